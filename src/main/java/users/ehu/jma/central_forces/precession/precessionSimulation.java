/*
 * Builds the driver for the precession model. The constructor records whether the program runs
 * under EJS, links the model to this simulation and to a newly built precessionView, fixes the
 * frame rate and steps per frame, and resets the model with autoplay off. The precession
 * constructor then reads that view back through getView. getWindowsList and getMainWindow both
 * name one window, "Main". setViewLocale walks the view's elements, giving the labelled ones
 * titles, formats, tooltips, mnemonics and images through translateString, then hands over to the
 * superclass.
 */
package users.ehu.jma.central_forces.precession;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

/*
 * Class precessionSimulation
 */
class precessionSimulation extends Simulation {

  public precessionSimulation(final precession _model, final String _name, final Frame _parent, final URL _codebase, final boolean _main) {
    // Detect whether we are running under EJS
    try {
      // The flag is true only when the osp_ejs system property is exactly the string "true"; an
      // exception from reading it, such as a security restriction, leaves it false.
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception _ejs_exc) { setUnderEjs(false); }
    setCodebase(_codebase);

    setModel(_model);
    // These fields are set while the model's own constructor is still waiting on this call, so the
    // model can reach its simulation and view before new precessionSimulation returns.
    _model._simulation = this;
    _model._view = new precessionView(this,_name,_parent);
    setView(_model._view);
    // Up to 15 redraws a second with one model step between each, so every call to step() is
    // displayed.
    setFPS(15);
    setStepsPerDisplay(1);

    // Both branches reset the model and leave autoplay off; they differ only in the order of the
    // two calls.
    if (_main) { // For stand-alone
      setAutoplay(false); // user has to click on "Start" to start the simulation
      reset();
    }
    else { // For applet
      reset();
      setAutoplay(false);
    }
  }
  /**
   * The list holds only "Main", the same name that getMainWindow returns and that setViewLocale
   * gives a title and size.
   */
  public ArrayList getWindowsList() {
    ArrayList _list = new ArrayList();
    _list.add("Main");
    return _list;
  }
  public String getMainWindow() { return "Main"; }

  protected void setViewLocale() {
    // Each translateString call pairs a lookup key with English fallback text; the window size is
    // passed as a "width,height" string.
    getView().getElement("Main").setProperty("title", translateString("View.Main.title",
      "Non Newtonian central force") ).setProperty("size", translateString("View.Main.size",
      "636,354") );
    // Elements fetched without setProperty have no text to set here.
    getView().getElement("Graphs");
    getView().getElement("Dim1").setProperty("title", translateString("View.Dim1.title",
      "Equivalent problem") ).setProperty("titleY", translateString("View.Dim1.titleY",
      "Energy") ).setProperty("xFormat", translateString("View.Dim1.xFormat",
      "r=0.###") ).setProperty("yFormat", translateString("View.Dim1.yFormat",
      "E=0.###") ).setProperty("tooltip", translateString("View.Dim1.tooltip",
      "You may use the mouse to change E and r") );
    getView().getElement("Axis0");
    getView().getElement("Effective");
    getView().getElement("EnergyLevel");
    getView().getElement("Min");
    getView().getElement("Max");
    getView().getElement("Particle1");
    getView().getElement("Orb").setProperty("title", translateString("View.Orb.title",
      "Orbit") ).setProperty("tooltip", translateString("View.Orb.tooltip",
      "Click to erase the orbit") );
    getView().getElement("Center");
    getView().getElement("Orbit");
    getView().getElement("zmin");
    getView().getElement("zmax");
    getView().getElement("Particle");
    getView().getElement("Zoom").setProperty("tooltip", translateString("View.Zoom.tooltip",
      "Maximum r displayed") );
    getView().getElement("Bottom");
    getView().getElement("Buttons");
    // The #s after the decimal point allow up to seven decimals for sigma, and six for E below.
    getView().getElement("sigmaParameter").setProperty("format", translateString("View.sigmaParameter.format",
      "$\\sigma$ = 0.#######") ).setProperty("tooltip", translateString("View.sigmaParameter.tooltip",
      "Relative value of non-Newtonian term") );
    getView().getElement("BE").setProperty("format", translateString("View.BE.format",
      "E = 0.######") ).setProperty("tooltip", translateString("View.BE.tooltip",
      "Mechanical energy") );
    getView().getElement("Br").setProperty("format", translateString("View.Br.format",
      "r = 0.###") ).setProperty("tooltip", translateString("View.Br.tooltip",
      "Polar distance") );
    getView().getElement("Borbits").setProperty("text", translateString("View.Borbits.text",
      "Orbit") ).setProperty("mnemonic", translateString("View.Borbits.mnemonic",
      "o") ).setProperty("tooltip", translateString("View.Borbits.tooltip",
      "Draw orbit?") );
    getView().getElement("bLimits").setProperty("text", translateString("View.bLimits.text",
      "Apsides") ).setProperty("mnemonic", translateString("View.bLimits.mnemonic",
      "a") ).setProperty("tooltip", translateString("View.bLimits.tooltip",
      "Show circles of maximum and minimum distance?") );
    getView().getElement("AreaVel").setProperty("text", translateString("View.AreaVel.text",
      "Use L") ).setProperty("mnemonic", translateString("View.AreaVel.mnemonic",
      "u") ).setProperty("tooltip", translateString("View.AreaVel.tooltip",
      "Use angular momentum conservation in animation?") );
    getView().getElement("Bdt").setProperty("format", translateString("View.Bdt.format",
      "$\\Delta$t = 0.###") ).setProperty("tooltip", translateString("View.Bdt.tooltip",
      "Integration step") );
    // The pattern 0.##E0 shows the tolerance in scientific notation with up to two decimals in the
    // mantissa.
    getView().getElement("bTol").setProperty("format", translateString("View.bTol.format",
      "tol = 0.##E0") ).setProperty("tooltip", translateString("View.bTol.tooltip",
      "Maximum relative error in integration") );
    getView().getElement("Bphi").setProperty("format", translateString("View.Bphi.format",
      "$\\phi$ = 0.###") ).setProperty("tooltip", translateString("View.Bphi.tooltip",
      "Polar angle") );
    // The start button has two states: imageOn and mnemonicOn apply in one, imageOff and
    // mnemonicOff in the other, each image taken from the library's control icons.
    getView().getElement("startButton").setProperty("tooltip", translateString("View.startButton.tooltip",
      "Start and stop the simulation.") ).setProperty("imageOn", translateString("View.startButton.imageOn",
      "/org/opensourcephysics/resources/controls/images/play.gif") ).setProperty("mnemonicOn", translateString("View.startButton.mnemonicOn",
      "g") ).setProperty("imageOff", translateString("View.startButton.imageOff",
      "/org/opensourcephysics/resources/controls/images/pause.gif") ).setProperty("mnemonicOff", translateString("View.startButton.mnemonicOff",
      "s") );
    getView().getElement("stepButton").setProperty("image", translateString("View.stepButton.image",
      "/org/opensourcephysics/resources/controls/images/stepforward.gif") ).setProperty("tooltip", translateString("View.stepButton.tooltip",
      "Single step the simulation") );
    getView().getElement("resetButton").setProperty("image", translateString("View.resetButton.image",
      "/org/opensourcephysics/resources/controls/images/reset.gif") ).setProperty("tooltip", translateString("View.resetButton.tooltip",
      "Resets the initial conditions.") );
    // The superclass call comes last, after every element property above is set.
    super.setViewLocale();
  }

}
