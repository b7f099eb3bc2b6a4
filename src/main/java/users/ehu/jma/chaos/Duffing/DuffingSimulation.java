/*
 * Builds the simulation that drives the Duffing model and its view. The constructor decides
 * whether the run is under EJS, links model and view to each other, sets the playback rate and
 * resets everything before any frame is drawn. The window list names the main window and two
 * dialogs. setViewLocale then gives each view element its texts, formats, tooltips and images
 * through the translation lookup, and calls the superclass last.
 */
package users.ehu.jma.chaos.Duffing;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

//---------------------------------------------------------------------------------------------------
// Class for the Simulation
//---------------------------------------------------------------------------------------------------
class DuffingSimulation extends Simulation {

  public DuffingSimulation(final Duffing _model, final String _viewName, final Frame _frame, final URL _codeBase, final boolean _haveFrame) {
    try {
      // Only the exact property value "true" counts as running under EJS; if reading the property
      // throws, the run counts as not under EJS.
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch(Exception exc) {
      setUnderEjs(false);
    }
    setCodebase(_codeBase);
    setModel(_model);
    // The model gets its back-reference to the simulation before the view is created, and its view
    // before the first reset, because the model's initialization clears the view's drawings.
    _model._simulation=this;
    setView(_model._view = new DuffingView(this,_viewName,_frame));
    // Each frame advances the model by one step, so with the model's default dt = 0.1 the orbit
    // covers 25 × 1 × 0.1 = 2.5 time units per second of wall time.
    setFPS(25);
    setStepsPerDisplay(1);
    // The standalone constructor of the model passes true and the no-argument one passes false.
    // Both branches turn autoplay off and reset; only the order of the two calls differs.
    if (_haveFrame) {
      setAutoplay(false);
      reset();
    } else {
      reset();
      setAutoplay(false);
    }
  }
  /**
   * The main window first, then the dialogs, in the order the view creates them.
   */
  public ArrayList getWindowsList() {
    ArrayList windowsList = new ArrayList();
    // These names are the same element names whose titles and sizes setViewLocale sets, and they
    // must match the names the view gives its windows.
    windowsList.add("Main");
    windowsList.add("PoincareDialog");
    windowsList.add("VDialog");
    return windowsList;
  }
  public String getMainWindow() {
    // "Main" is also the first entry of the window list.
    return "Main";
  }
  /**
   * Each translateString call takes a key and a literal default, so the texts here apply when no
   * translation is found. Element names and defaults must match those in the view.
   */
  protected void setViewLocale() {
    // Window sizes go through the translation lookup too, so a locale may change them; "625,458"
    // gives the width first, then the height.
    getView().getElement("Main").setProperty("title", translateString("View.Main.title", "Duffing")).setProperty("size", translateString("View.Main.size", "625,458"));
    // Elements fetched without any setProperty call have no text of their own, so nothing is
    // changed for them here.
    getView().getElement("Left");
    getView().getElement("xx").setProperty("format", translateString("View.xx.format", "x = 0.##")).setProperty("tooltip", translateString("View.xx.tooltip", "Initial x"));
    getView().getElement("vv").setProperty("format", translateString("View.vv.format", "v = 0.##")).setProperty("tooltip", translateString("View.vv.tooltip", "Initial velocity"));
    // Each format puts a label before a number pattern; "0.###" shows at most three decimals, so
    // the default gamma 0.1 shows as "γ = 0.1".
    getView().getElement("Gamma").setProperty("format", translateString("View.Gamma.format", "$\\gamma$ = 0.###")).setProperty("tooltip", translateString("View.Gamma.tooltip", "Damping coefficient"));
    getView().getElement("Force").setProperty("format", translateString("View.Force.format", "f = 0.###")).setProperty("tooltip", translateString("View.Force.tooltip", "Amplitude of external force"));
    getView().getElement("ddt").setProperty("format", translateString("View.ddt.format", "$\\Delta$t = 0.##")).setProperty("tooltip", translateString("View.ddt.tooltip", "Interval between frames"));
    // "0.##E0" is scientific notation, so the model's default tolerance of 1e-5 shows as "tol =
    // 1E-5".
    getView().getElement("Tolerance").setProperty("format", translateString("View.Tolerance.format", "tol = 0.##E0")).setProperty("tooltip", translateString("View.Tolerance.tooltip", "Maximum error in integration"));
    // "0" shows N as a whole number, which matches the int field in the model.
    getView().getElement("N").setProperty("format", translateString("View.N.format", "N = 0")).setProperty("tooltip", translateString("View.N.tooltip", "Number of solution points"));
    getView().getElement("ShowPhase").setProperty("text", translateString("View.ShowPhase.text", "Phase space")).setProperty("mnemonic", translateString("View.ShowPhase.mnemonic", "a")).setProperty("tooltip", translateString("View.ShowPhase.tooltip", "Show the phase space (x,x')"));
    getView().getElement("Showxt").setProperty("text", translateString("View.Showxt.text", "x(t)")).setProperty("mnemonic", translateString("View.Showxt.mnemonic", "x")).setProperty("tooltip", translateString("View.Showxt.tooltip", "Show solution x(t)"));
    getView().getElement("ShowPoincare").setProperty("text", translateString("View.ShowPoincare.text", "Poincaré")).setProperty("mnemonic", translateString("View.ShowPoincare.mnemonic", "p")).setProperty("tooltip", translateString("View.ShowPoincare.tooltip", "Compute Poincaré section dr/dt=0"));
    getView().getElement("ShowV").setProperty("text", translateString("View.ShowV.text", "Energy")).setProperty("mnemonic", translateString("View.ShowV.mnemonic", "e")).setProperty("tooltip", translateString("View.ShowV.tooltip", "Show mechanical and potential energies"));
    // The start button has an image and a mnemonic for each of its two states, matching the
    // model's actionOn, which plays, and actionOff, which pauses.
    getView().getElement("startButton").setProperty("tooltip", translateString("View.startButton.tooltip", "Start and stop the simulation.")).setProperty("imageOn", translateString("View.startButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn", translateString("View.startButton.mnemonicOn", "g")).setProperty("imageOff", translateString("View.startButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff", translateString("View.startButton.mnemonicOff", "s"));
    getView().getElement("continueButton").setProperty("image", translateString("View.continueButton.image", "/org/opensourcephysics/resources/controls/images/continue.gif")).setProperty("mnemonic", translateString("View.continueButton.mnemonic", "c")).setProperty("tooltip", translateString("View.continueButton.tooltip", "Single step the simulation"));
    getView().getElement("resetButton").setProperty("image", translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic", translateString("View.resetButton.mnemonic", "r")).setProperty("tooltip", translateString("View.resetButton.tooltip", "Resets the initial conditions."));
    getView().getElement("Zoom").setProperty("tooltip", translateString("View.Zoom.tooltip", "Zoom"));
    getView().getElement("splitPanel");
    // "Click to erase" describes the model's press action on this panel, which resets the Orbit
    // trace.
    getView().getElement("PhaseSpace").setProperty("title", translateString("View.PhaseSpace.title", "Phase space")).setProperty("titleX", translateString("View.PhaseSpace.titleX", "x")).setProperty("titleY", translateString("View.PhaseSpace.titleY", "v = x'")).setProperty("xFormat", translateString("View.PhaseSpace.xFormat", "x = 0.###")).setProperty("yFormat", translateString("View.PhaseSpace.yFormat", "v = 0.###")).setProperty("tooltip", translateString("View.PhaseSpace.tooltip", "Click to erase"));
    getView().getElement("Orbit");
    getView().getElement("Point");
    // The press action for this panel resets the xt trace in the same way.
    getView().getElement("Evolution").setProperty("title", translateString("View.Evolution.title", "x(t)")).setProperty("titleX", translateString("View.Evolution.titleX", "t")).setProperty("titleY", translateString("View.Evolution.titleY", "x")).setProperty("xFormat", translateString("View.Evolution.xFormat", "t = 0.###")).setProperty("yFormat", translateString("View.Evolution.yFormat", "x = 0.###")).setProperty("tooltip", translateString("View.Evolution.tooltip", "Click to erase"));
    getView().getElement("xt");
    // The section dialog is square, 460 by 460, which gives the x range of 3 and the v range of 2
    // of the section window the same frame on both axes.
    getView().getElement("PoincareDialog").setProperty("title", translateString("View.PoincareDialog.title", "Poincare section")).setProperty("size", translateString("View.PoincareDialog.size", "460,460"));
    getView().getElement("Section").setProperty("title", translateString("View.Section.title", "Stroboscopic section")).setProperty("titleX", translateString("View.Section.titleX", "x")).setProperty("titleY", translateString("View.Section.titleY", "v = x'")).setProperty("xFormat", translateString("View.Section.xFormat", "x = 0.###")).setProperty("yFormat", translateString("View.Section.yFormat", "v = 0.###"));
    getView().getElement("PoincarePoints");
    getView().getElement("Buttons");
    // The value of φ is the phase of the external force at which each section point is taken; the
    // model reads it as phase00.
    getView().getElement("Phase0").setProperty("format", translateString("View.Phase0.format", "$\\phi$ = 0.###")).setProperty("tooltip", translateString("View.Phase0.tooltip", "Poincaré section is omega t = phi"));
    // The ε shown here is epsPoincare, which the section event returns as its tolerance.
    getView().getElement("PoincareTolerance").setProperty("format", translateString("View.PoincareTolerance.format", "$\\epsilon$ = 0.##E0")).setProperty("tooltip", translateString("View.PoincareTolerance.tooltip", "Maximum error in Poincaré section"));
    // The Clear and Close images use relative paths, unlike the library's absolute control images;
    // main adds users/ehu/jma/chaos/ as a search path for resources.
    getView().getElement("Clear").setProperty("text", translateString("View.Clear.text", "Erase")).setProperty("image", translateString("View.Clear.image", "images/erase.gif")).setProperty("mnemonic", translateString("View.Clear.mnemonic", "e")).setProperty("tooltip", translateString("View.Clear.tooltip", "Clear screen"));
    getView().getElement("Close").setProperty("text", translateString("View.Close.text", "Close")).setProperty("image", translateString("View.Close.image", "images/close.gif")).setProperty("mnemonic", translateString("View.Close.mnemonic", "c")).setProperty("tooltip", translateString("View.Close.tooltip", "Close this window"));
    getView().getElement("VDialog").setProperty("title", translateString("View.VDialog.title", "Energy")).setProperty("size", translateString("View.VDialog.size", "506,300"));
    // "Click to clear" describes the model's press action on this panel, which resets the Egraph
    // trace of the energy.
    getView().getElement("Energiak").setProperty("title", translateString("View.Energiak.title", "Mechanical energy")).setProperty("titleX", translateString("View.Energiak.titleX", "x")).setProperty("titleY", translateString("View.Energiak.titleY", "Energy")).setProperty("xFormat", translateString("View.Energiak.xFormat", "x = 0.###")).setProperty("yFormat", translateString("View.Energiak.yFormat", "E = 0.###")).setProperty("tooltip", translateString("View.Energiak.tooltip", "Click to clear"));
    getView().getElement("Vgraph");
    getView().getElement("Egraph");
    getView().getElement("PointE");
    super.setViewLocale();
  }
}
