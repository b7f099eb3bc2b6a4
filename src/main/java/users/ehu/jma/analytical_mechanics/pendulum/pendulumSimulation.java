package users.ehu.jma.analytical_mechanics.pendulum;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

/**
 *  A descendant of Simulation for a pendulum model.
 *    This is an Easy Java Simulations automagically generated class.
 *    The model is in a different layer, and communications between the model
 *    and the view should be done using the data exchange mechanism of the library.
 */
class pendulumSimulation extends Simulation {
  /**
   * Constructor pendulumSimulation
   * @param _model pendulum
   * @param _simName String
   * @param _view_parent Frame
   * @param _codebase URL
   * @param _autoplay boolean
   */
  public pendulumSimulation (pendulum _model, String _simName, Frame _view_parent, URL _codebase, boolean _autoplay) {
    try {
      // getProperty may throw a SecurityException. The simulation then runs as not under EJS.
      this.setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception ex) {
      this.setUnderEjs(false);
    }
    this.setCodebase(_codebase);
    this.setModel(_model);
    // This is set here so the model already refers to this simulation while the view is built and
    // reset() runs below, before the model's own constructor stores it again.
    _model._simulation = this;
    // Builds the view
    _model._view = new pendulumView(this, _simName, _view_parent);
    this.setView(_model._view);
    // Frames per second
    this.setFPS(20);
    // Steps per display
    this.setStepsPerDisplay(1);
    // Launch
    if (_autoplay) {
      this.setAutoplay(false);
      this.reset();
    }
    else {
      this.reset();
      this.setAutoplay(false);
    }
  }

  /**
   * Gets the array of windows that can be cleared.
   * @return ArrayList
   */
  @Override
  public ArrayList getWindowsList () {
    // Only the "main" window is offered for clearing.
    ArrayList winNames = new ArrayList();
    winNames.add("main");
    return winNames;
  }

	/**
	* Gets the name of the main window.
	* @return String
	*/
  @Override
	public String getMainWindow() {
    return "main";
  }

	/**
	* Sets the locale handling for the view (resource text).
	*/
  @Override
	protected void setViewLocale() {
    // Each translateString call has a literal default for when no translation exists for the key.
    // The size "747,436" gives width and height.
    getView().getElement("main").setProperty("title", translateString("View.main.title", "Mathematical pendulum")).setProperty("size", translateString("View.main.size", "747,436"));
    getView().getElement("drawingPanel");
    getView().getElement("phaseSpace").setProperty("title", translateString("View.phaseSpace.title", "Phase space")).setProperty("titleX", translateString("View.phaseSpace.titleX", "$\\phi$")).setProperty("titleY", translateString("View.phaseSpace.titleY", "d$\\phi$/dt"));
    getView().getElement("ppi");
    getView().getElement("mpi");
    getView().getElement("porbits");
    getView().getElement("ppoints");
    getView().getElement("Yaxis");
    getView().getElement("Xaxis");
    getView().getElement("cylinder");
    getView().getElement("phase");
    getView().getElement("xaxis");
    getView().getElement("YAxis");
    getView().getElement("Ident");
    getView().getElement("orbits");
    getView().getElement("points");
    getView().getElement("controlPanel");
    getView().getElement("buttonsPanel");
    getView().getElement("startButton").setProperty("tooltip", translateString("View.startButton.tooltip", "Start and stop the simulation.")).setProperty("imageOn", translateString("View.startButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn", translateString("View.startButton.mnemonicOn", "g")).setProperty("imageOff", translateString("View.startButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff", translateString("View.startButton.mnemonicOff", "s"));
    getView().getElement("resetButton").setProperty("image", translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic", translateString("View.resetButton.mnemonic", "r")).setProperty("tooltip", translateString("View.resetButton.tooltip", "Reset the initial conditions."));
    getView().getElement("clearButton").setProperty("image", translateString("View.clearButton.image", "/org/opensourcephysics/resources/controls/images/erase.gif")).setProperty("mnemonic", translateString("View.clearButton.mnemonic", "e")).setProperty("tooltip", translateString("View.clearButton.tooltip", "Erase the orbits."));
    getView().getElement("parameterPanel");
    getView().getElement("dtLabel").setProperty("text", translateString("View.dtLabel.text", "$\\Delta$t = "));
    // The pattern "0.#######" shows up to seven decimals of the time step and drops trailing
    // zeros.
    getView().getElement("dt").setProperty("format", translateString("View.dt.format", "0.#######")).setProperty("size", translateString("View.dt.size", "40,20")).setProperty("tooltip", translateString("View.dt.tooltip", "Time step."));
    super.setViewLocale();
  }
}
