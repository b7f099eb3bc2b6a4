/*
 * Builds the simulation for the Liouville model and links it with its view. The constructor takes
 * the outside-library flag from a system property, registers the model, creates the view and sets
 * the playback rate, then resets with autoplay off. The window list and main-window name give the
 * view's two windows. setViewLocale re-applies the text, format and tooltip of each labelled view
 * element before deferring to the superclass.
 */
package users.ehu.jma.analytical_mechanics.Liouville;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

//---------------------------------------------------------------------------------------------------
// Class for the Simulation
//---------------------------------------------------------------------------------------------------
class LiouvilleSimulation extends Simulation {

  public LiouvilleSimulation(final Liouville _model, final String _viewName, final Frame _frame, final URL _codeBase, final boolean _haveFrame) {
    try {
      // Reading a system property can throw, for example under a security manager, so any failure
      // is treated as not running under the outside simulation library.
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch(Exception exc) {
      setUnderEjs(false);
    }
    setCodebase(_codeBase);
    setModel(_model);
    // The model's back-reference is set here so it is not null while the view is built and reset
    // runs. The model's own constructor assigns the same simulation and view again once this
    // returns.
    _model._simulation=this;
    setView(_model._view = new LiouvilleView(this,_viewName,_frame));
    // With one model step per frame, 25 frames a second at the model's default dt of 0.05 advance
    // simulated time by 1.25 for each second of display.
    setFPS(25);
    setStepsPerDisplay(1);
    // Both branches end with autoplay off and the model reset. They differ only in whether
    // autoplay is switched off before or after the reset.
    if (_haveFrame) {
      setAutoplay(false);
      reset();
    } else {
      reset();
      setAutoplay(false);
    }
  }
  /**
   * The windows in creation order; the first one is the main window.
   */
  public ArrayList getWindowsList() {
    // The entries are view element names: "Main" holds the phase-space plot and controls, and
    // "Pendulum" holds the space view. The same names are looked up in setViewLocale.
    ArrayList windowsList = new ArrayList();
    windowsList.add("Main");
    windowsList.add("Pendulum");
    return windowsList;
  }
  public String getMainWindow() {
    return "Main";
  }
  /**
   * Re-applies every translated property of the view, with the same keys and defaults.
   */
  protected void setViewLocale() {
    getView().getElement("Main").setProperty("title", translateString("View.Main.title","Liouville's theorem")).setProperty("size", translateString("View.Main.size","666,480"));
    // The axes are the angle and its rate, matching the model's q and qd arrays. The tooltip's
    // dragging of the centre moves q0 and qd0.
    getView().getElement("PhaseSpace").setProperty("title", translateString("View.PhaseSpace.title","Phase-space")).setProperty("titleX", translateString("View.PhaseSpace.titleX","$\\phi$")).setProperty("titleY", translateString("View.PhaseSpace.titleY","d$\\phi$/dt")).setProperty("xFormat", translateString("View.PhaseSpace.xFormat","$\\phi$=0.### /")).setProperty("yFormat", translateString("View.PhaseSpace.yFormat","d$\\phi$/dt=0.###")).setProperty("tooltip", translateString("View.PhaseSpace.tooltip","Use mouse to change center's position"));
    getView().getElement("PointSet");
    getView().getElement("Trajectory");
    getView().getElement("Center");
    getView().getElement("Origin");
    getView().getElement("mpi");
    getView().getElement("ppi");
    getView().getElement("Down");
    getView().getElement("Controls");
    getView().getElement("Kq").setProperty("format", translateString("View.Kq.format","$\\phi$ = 0.##")).setProperty("tooltip", translateString("View.Kq.tooltip","Center point's angular position"));
    getView().getElement("Kqd").setProperty("format", translateString("View.Kqd.format","d$\\phi$/dt = 0.##")).setProperty("tooltip", translateString("View.Kqd.tooltip","Center point's angular velocity"));
    // In the model the acceleration carries -gamma*qd, so the divergence of the phase-space flow
    // is -gamma. That is why an area of ensemble points shrinks as exp(-gamma*t).
    getView().getElement("Gamma").setProperty("format", translateString("View.Gamma.format","$\\gamma$ = 0.###")).setProperty("tooltip", translateString("View.Gamma.tooltip","Double of the damping coefficient"));
    getView().getElement("Harmonics").setProperty("text", translateString("View.Harmonics.text","SHO")).setProperty("mnemonic", translateString("View.Harmonics.mnemonic","h")).setProperty("tooltip", translateString("View.Harmonics.tooltip","Simple harmonic oscillator instead of pendulum"));
    // The model forces N to be positive and odd before using it: 0 becomes 1, and 10 becomes 11.
    // For Square and Disk, N is also capped at nmax.
    getView().getElement("Kn").setProperty("format", translateString("View.Kn.format","N = 0")).setProperty("tooltip", translateString("View.Kn.tooltip","Number of points along a diameter"));
    getView().getElement("Kd").setProperty("format", translateString("View.Kd.format","d = 0.##")).setProperty("tooltip", translateString("View.Kd.tooltip","Set diameter"));
    // The model compares type with "Square", "Hollow" and "Disk", so these option strings must
    // match those literals. Any other value, "Circle" included, takes the circle branch.
    getView().getElement("Type").setProperty("options", translateString("View.Type.options","Square;Hollow;Disk;Circle")).setProperty("tooltip", translateString("View.Type.tooltip","Geometrical form"));
    getView().getElement("Kdt").setProperty("format", translateString("View.Kdt.format","$\\Delta$t = 0.##")).setProperty("tooltip", translateString("View.Kdt.tooltip","Integration step length"));
    // In the model this box only has an effect for the pendulum. The harmonic action clears
    // cylinder, and the box is enabled only while paused and not harmonic.
    getView().getElement("Cylinder").setProperty("text", translateString("View.Cylinder.text","Cylinder")).setProperty("mnemonic", translateString("View.Cylinder.mnemonic","c")).setProperty("tooltip", translateString("View.Cylinder.tooltip","The angle goes from -pi to pi"));
    getView().getElement("Traj").setProperty("text", translateString("View.Traj.text","Trajectory")).setProperty("mnemonic", translateString("View.Traj.mnemonic","a")).setProperty("tooltip", translateString("View.Traj.tooltip","Draw center point's phase-trajectory"));
    getView().getElement("showSpace").setProperty("text", translateString("View.showSpace.text","Space View")).setProperty("mnemonic", translateString("View.showSpace.mnemonic","p")).setProperty("tooltip", translateString("View.showSpace.tooltip","Show pendulum true evolution?"));
    getView().getElement("startButton").setProperty("tooltip", translateString("View.startButton.tooltip","Start and Stop the simulation.")).setProperty("imageOn", translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn", translateString("View.startButton.mnemonicOn","g")).setProperty("imageOff", translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff", translateString("View.startButton.mnemonicOff","s"));
    getView().getElement("stepButton").setProperty("image", translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("tooltip", translateString("View.stepButton.tooltip","Step the simulation."));
    getView().getElement("resetButton").setProperty("image", translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("tooltip", translateString("View.resetButton.tooltip","Reset the simulation."));
    getView().getElement("Pendulum").setProperty("title", translateString("View.Pendulum.title","Space view")).setProperty("size", translateString("View.Pendulum.size","300,300"));
    getView().getElement("DrawingPanel");
    getView().getElement("String");
    getView().getElement("pendulumMass");
    getView().getElement("spring");
    getView().getElement("shoMass");
    super.setViewLocale();
  }
}
