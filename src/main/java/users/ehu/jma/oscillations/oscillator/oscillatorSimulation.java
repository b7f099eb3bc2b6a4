package users.ehu.jma.oscillations.oscillator;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

/**
 * Simulation for the oscillator model: it links the model to oscillatorView, names the windows,
 * and supplies the translatable texts of the view elements.
 */
class oscillatorSimulation extends Simulation {

  /**
   * The codebase, the model link and the view must all be in place before reset() runs at the end
   * of this constructor.
   */
  public oscillatorSimulation (oscillator _model,String _name,Frame _frame,URL _codebase,boolean _isStrict) {
  // Program running under the outside simulation library ?
    try {
      // System.getProperty can throw SecurityException when access is restricted, as in an applet;
      // the program is then treated as not running under the outside simulation library.
      setUnderEjs ("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception _exc) {
      setUnderEjs (false);
    }
    setCodebase(_codebase);
  // Link model and simulation

    setModel(_model);
    // Set here so the model already points to this simulation while the view is built and reset()
    // runs below; the oscillator constructor assigns it again only after this constructor returns.
    _model._simulation = this;

  // Create the View and link to the simulation and model.
  // The view is stored in the model before reset(), because the model's initialization uses _view.

    setView (_model._view = new oscillatorView (this, _name, _frame));

  // Set control variables

    setFPS(25);
    // With 25 frames per second and one step per frame, the model takes 25 steps for each second
    // of running.
    setStepsPerDisplay(1);
  // Autoplay stays off; only the order of reset and setAutoplay depends on the strict flag
    if (_isStrict) {
      setAutoplay (false);
      reset();
    } else {
      reset();
      setAutoplay(false);
    }
  }

// Additional code for the simulation object

  public ArrayList getWindowsList () {
    // Window names as created by oscillatorView, main frame first; "Main" is the frame the applet captures.
    ArrayList list = new ArrayList();
    list.add("Main");
    list.add("VDialog");
    return list;
  }

  /**
   * This must match the first name in getWindowsList and the element "Main" whose title and size
   * setViewLocale sets.
   */
  public String getMainWindow () { //overridden from class Simulation
    return "Main";
  }


// Method to set locale-specific strings

  protected void setViewLocale() {
    // Keys and default texts are the same as those oscillatorView uses when it builds and resets its elements.
    getView().getElement("Main").setProperty("title",translateString("View.Main.title","Linear oscillator")).setProperty("size",translateString("View.Main.size","638,443"));
    getView().getElement("Left"); // Empty statement
    // A translation replaces the whole format string, so it carries both the label and the number
    // pattern after it.
    getView().getElement("xx").setProperty("format",translateString("View.xx.format","x = 0.##")).setProperty("tooltip",translateString("View.xx.tooltip","Initial elongation"));
    getView().getElement("vv").setProperty("format",translateString("View.vv.format","v = 0.##")).setProperty("tooltip",translateString("View.vv.tooltip","Initial velocity"));
    // The doubled backslash is Java string escaping: the default text holds a single backslash
    // before gamma.
    getView().getElement("Gamma").setProperty("format",translateString("View.Gamma.format","$\\gamma$ = 0.###")).setProperty("tooltip",translateString("View.Gamma.tooltip","Damping coefficient"));
    getView().getElement("Force").setProperty("format",translateString("View.Force.format","f = 0.###")).setProperty("tooltip",translateString("View.Force.tooltip","Amplitude of external force"));
    getView().getElement("Omega").setProperty("format",translateString("View.Omega.format","$\\Omega$ = 0.###")).setProperty("tooltip",translateString("View.Omega.tooltip","Frequency of external force"));
    getView().getElement("Phase").setProperty("format",translateString("View.Phase.format","$\\delta$ = 0.###")).setProperty("tooltip",translateString("View.Phase.tooltip","Initial phase of external force"));
    getView().getElement("ddt").setProperty("format",translateString("View.ddt.format","$\\Delta$t = 0.##")).setProperty("tooltip",translateString("View.ddt.tooltip","Time interval between frames"));
    // The tolerance is shown with an exponent pattern, unlike the fixed decimals of the other
    // fields.
    getView().getElement("Tolerance").setProperty("format",translateString("View.Tolerance.format","tol = 0.##E0")).setProperty("tooltip",translateString("View.Tolerance.tooltip","Maximum relative error in integration"));
    getView().getElement("N").setProperty("format",translateString("View.N.format","N = 0")).setProperty("tooltip",translateString("View.N.tooltip","Number of displayed solution points"));
    getView().getElement("ShowV").setProperty("text",translateString("View.ShowV.text","Energy")).setProperty("mnemonic",translateString("View.ShowV.mnemonic","e")).setProperty("tooltip",translateString("View.ShowV.tooltip","Show potential and mechanical energies"));
    // Image paths and mnemonics go through translateString under their own keys, just like the
    // texts, so a locale can replace them.
    getView().getElement("startButton").setProperty("tooltip",translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn",translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn",translateString("View.startButton.mnemonicOn","g")).setProperty("imageOff",translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff",translateString("View.startButton.mnemonicOff","s"));
    getView().getElement("continueButton").setProperty("image",translateString("View.continueButton.image","/org/opensourcephysics/resources/controls/images/continue.gif")).setProperty("tooltip",translateString("View.continueButton.tooltip","Continue previous simulation"));
    getView().getElement("stepButton").setProperty("image",translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("tooltip",translateString("View.stepButton.tooltip","Step the simulation."));
    getView().getElement("resetButton").setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",translateString("View.resetButton.mnemonic","h")).setProperty("tooltip",translateString("View.resetButton.tooltip","Reset initial settings"));
    getView().getElement("Erase").setProperty("image",translateString("View.Erase.image","/org/opensourcephysics/resources/controls/images/erase.gif")).setProperty("mnemonic",translateString("View.Erase.mnemonic","a")).setProperty("tooltip",translateString("View.Erase.tooltip","Clear graphs"));
    getView().getElement("DisplayOrbit"); // Empty statement
    getView().getElement("PhaseSpace").setProperty("title",translateString("View.PhaseSpace.title","Phase space")).setProperty("titleX",translateString("View.PhaseSpace.titleX","x")).setProperty("titleY",translateString("View.PhaseSpace.titleY","v = x'")).setProperty("xFormat",translateString("View.PhaseSpace.xFormat","x = 0.###")).setProperty("yFormat",translateString("View.PhaseSpace.yFormat","v = 0.###"));
    getView().getElement("Orbit"); // Empty statement
    getView().getElement("Point"); // Empty statement
    getView().getElement("Evolution").setProperty("title",translateString("View.Evolution.title","x(t) solution")).setProperty("titleX",translateString("View.Evolution.titleX","t")).setProperty("titleY",translateString("View.Evolution.titleY","x")).setProperty("xFormat",translateString("View.Evolution.xFormat","t = 0.###")).setProperty("yFormat",translateString("View.Evolution.yFormat","x = 0.###"));
    getView().getElement("xt"); // Empty statement
    getView().getElement("Zoom").setProperty("tooltip",translateString("View.Zoom.tooltip","Zoom"));
    getView().getElement("VDialog").setProperty("title",translateString("View.VDialog.title","Energy")).setProperty("size",translateString("View.VDialog.size","506,300"));
    getView().getElement("Energiak").setProperty("title",translateString("View.Energiak.title","Mechanical energy")).setProperty("titleX",translateString("View.Energiak.titleX","x")).setProperty("titleY",translateString("View.Energiak.titleY","Energy")).setProperty("xFormat",translateString("View.Energiak.xFormat","x = 0.###")).setProperty("yFormat",translateString("View.Energiak.yFormat","E = 0.###"));
    getView().getElement("Vgraph"); // Empty statement
    getView().getElement("Egraph"); // Empty statement
    getView().getElement("PointE"); // Empty statement
    super.setViewLocale ();
  }

}
