/*
 * Builds the top-level EJS simulation that ties a Duffing_chaos model to its Duffing_chaosView.
 * The constructor links model, simulation and view to each other, sets the frame rate and resets
 * the model. setViewLocale then pushes translatable titles, number formats, tooltips and button
 * images into the named view elements. The window named "Main" is reported both as the main window
 * and as the only window that is refreshed often.
 */
package users.ehu.jma.chaos.Duffing_chaos;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

/**
 * Duffing_chaosSimulation defines the top level simulation for an Ejs model.
 *
 * The view for the simulation is: Duffing_chaosView.
 */
class Duffing_chaosSimulation extends Simulation {

  /**
    * Creates the top level simulation for the model and its view.
    * @param _model Duffing_chaos the main model.
    */
  public Duffing_chaosSimulation(Duffing_chaos _model, String _name, Frame frame, URL _codebase, boolean _isStandAlone)  {

    // Reading the system property can throw, for example when property access is restricted, so
    // any exception falls back to not running under EJS.
    try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); }
    catch(Exception exc) { setUnderEjs(false); }

    setCodebase(_codebase);
    setModel(_model);
    // The model keeps a back-reference to this simulation, so the model must be registered before
    // the view is built.
    _model._simulation = this;

    // The view is created only after the model is linked, and the same instance is stored in both
    // the model and this simulation.
    setView(_model._view= new Duffing_chaosView(this, _name, frame));

    // 25 frames per second with one model step per redraw gives at most 25 integration steps per
    // second while playing.
    setFPS(25);
    setStepsPerDisplay(1);

    // Both branches reset the model with autoplay off; standalone runs switch autoplay off before
    // the reset, embedded runs switch it off after the reset.
    if (_isStandAlone) {
      setAutoplay(false);
      reset();
    }
    else {
      reset();
      setAutoplay(false);
    }
  }

  /**
    * Gets a list of the windows that will be modified frequently
    * during simulation in order to accelerate the refresh cycle.
    */
  @Override
  public ArrayList getWindowsList() {
    // The list holds only "Main", the same name getMainWindow returns and that setViewLocale uses
    // for the frame element.
    ArrayList ret= new ArrayList();
    ret.add("Main");
    return ret;
  }

  /**
    * Gets the name of the main window
    */
  @Override
  public String getMainWindow() {
    // This must match the id of the frame element in the view, or the lookups by this name will
    // not find it.
    return "Main";
  }

  /**
    * Sets the locale dependent data for the simulation
    */
  @Override
  protected void setViewLocale() {
    // Each translateString call takes a resource key and the default text to use for it; here the
    // default title is "Duffing equation" and the default size is 640 by 480.
    getView().getElement("Main").setProperty("title", translateString("View.Main.title", "Duffing equation")).setProperty("size", translateString("View.Main.size", "640,480"));
    getView().getElement("Left").setProperty("size", translateString("View.Left.size", "120,0"));
    // Format strings use DecimalFormat-style patterns after a label, so "x1 = 0.#########" shows
    // up to nine decimals.
    getView().getElement("xx").setProperty("format", translateString("View.xx.format", "x1 = 0.#########")).setProperty("tooltip", translateString("View.xx.tooltip", "Initial elongation (first solution)"));
    getView().getElement("vv").setProperty("format", translateString("View.vv.format", "v1 = 0.#########")).setProperty("tooltip", translateString("View.vv.tooltip", "Initial velocitiy (first solution)"));
    getView().getElement("xx2").setProperty("format", translateString("View.xx2.format", "x2 = 0.##########")).setProperty("tooltip", translateString("View.xx2.tooltip", "Initial elongation (second solution)"));
    getView().getElement("vv2").setProperty("format", translateString("View.vv2.format", "v2 = 0.#########")).setProperty("tooltip", translateString("View.vv2.tooltip", "Initial velocity (second solution)"));
    // The "$\\gamma$" and "$\\Delta$" sequences are markup for Greek letters inside the field
    // labels.
    getView().getElement("Gamma").setProperty("format", translateString("View.Gamma.format", "$\\gamma$ = 0.###")).setProperty("tooltip", translateString("View.Gamma.tooltip", "Damping coefficient"));
    getView().getElement("Force").setProperty("format", translateString("View.Force.format", "f = 0.###")).setProperty("tooltip", translateString("View.Force.tooltip", "Amplitude of external force"));
    getView().getElement("ddt").setProperty("format", translateString("View.ddt.format", "$\\Delta$t = 0.##")).setProperty("tooltip", translateString("View.ddt.tooltip", "Integration step length"));
    // The "0.##E0" pattern shows the tolerance in scientific notation, for example 1.0E-6.
    getView().getElement("Tolerance").setProperty("format", translateString("View.Tolerance.format", "tol = 0.##E0")).setProperty("tooltip", translateString("View.Tolerance.tooltip", "Maximum relative error"));
    getView().getElement("N").setProperty("format", translateString("View.N.format", "N = 0")).setProperty("tooltip", translateString("View.N.tooltip", "Number of solution points in memory"));
    getView().getElement("startButton").setProperty("tooltip", translateString("View.startButton.tooltip", "Start and stop the simulation.")).setProperty("imageOn", translateString("View.startButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("imageOff", translateString("View.startButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));
    getView().getElement("continueButton").setProperty("image", translateString("View.continueButton.image", "/org/opensourcephysics/resources/controls/images/continue.gif")).setProperty("mnemonic", translateString("View.continueButton.mnemonic", "c")).setProperty("tooltip", translateString("View.continueButton.tooltip", "Single step the simulation"));
    getView().getElement("stepButton").setProperty("image", translateString("View.stepButton.image", "/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("tooltip", translateString("View.stepButton.tooltip", "A single integration step"));
    getView().getElement("resetButton").setProperty("image", translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic", translateString("View.resetButton.mnemonic", "r")).setProperty("tooltip", translateString("View.resetButton.tooltip", "Resets the initial conditions."));
    getView().getElement("Clear").setProperty("image", translateString("View.Clear.image", "/org/opensourcephysics/resources/controls/images/erase.gif")).setProperty("mnemonic", translateString("View.Clear.mnemonic", "c")).setProperty("tooltip", translateString("View.Clear.tooltip", "Erase solutions"));
    // Elements with no localizable text are only looked up; no properties are set on them.
    getView().getElement("DisplayOrbit");
    getView().getElement("PhaseSpace").setProperty("title", translateString("View.PhaseSpace.title", "Phase space")).setProperty("titleY", translateString("View.PhaseSpace.titleY", "v = x'")).setProperty("xFormat", translateString("View.PhaseSpace.xFormat", "x = 0.###")).setProperty("yFormat", translateString("View.PhaseSpace.yFormat", "v = 0.###"));
    getView().getElement("Orbit");
    getView().getElement("Point");
    getView().getElement("Orbit2");
    getView().getElement("Point2");
    getView().getElement("Evolution").setProperty("title", translateString("View.Evolution.title", "x(t)")).setProperty("xFormat", translateString("View.Evolution.xFormat", "t = 0.###")).setProperty("yFormat", translateString("View.Evolution.yFormat", "x = 0.###"));
    getView().getElement("xt");
    getView().getElement("xt2");
    getView().getElement("Zoom").setProperty("tooltip", translateString("View.Zoom.tooltip", "Zoom"));
    // The superclass call comes after all element-specific properties have been applied.
    super.setViewLocale();
  }


}
