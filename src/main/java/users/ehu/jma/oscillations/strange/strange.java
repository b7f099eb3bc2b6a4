package users.ehu.jma.oscillations.strange;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.external.ExternalApp;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * This class uses the outside simulation library to model a strange oscillator: two unit masses, one sliding along the
 * horizontal axis at (x, 0) and the other along the vertical axis at (0, y), joined by a rigid rod
 * of unit length, so x² + y² = 1. With no other force the energy is only kinetic,
 * E = ½(x'² + y'²) = ½θ'² for x = cos θ, y = sin θ, so the rod turns at the constant rate
 * θ' = √(2E) and each mass oscillates harmonically with a frequency fixed by the energy.
 */
public class strange extends AbstractModel {

// Simulation object
  public strangeSimulation _simulation = null;
  /**
   * Set by the strangeSimulation constructor before it calls reset(), so it is not null once that
   * constructor returns.
   */
  public strangeView _view = null;
  public strange _model = this;

// Constructor, launch and applet factory methods -----------------------------------------

  /**
   * Gets the xml model file of the outside simulation library.
   *
   */
  public static String _getEjsModel () {
    return "users/ehu/jma/oscillations/strange.xml";
  }

  /**
   * Gets the file resources of the outside simulation library.
   * @return Set
   */
  public static java.util.Set<String> _getEjsResources () {
    // No file resources: the set is always empty.
    java.util.Set<String> _resources = new java.util.HashSet<String> ();
    return _resources;
  }

  /**
   * Main class for strange.
   * If the system property "osp_ejs" is not defined, it attempts to set the path to the library.
   * @param _args String[]
   */
  public static void main (String[] _args) {
    // Set before any window is created, since setDefaultLookAndFeelDecorated only affects frames
    // and dialogs created afterwards.
    OSPRuntime.javaLookAndFeel = true;
    javax.swing.JFrame.setDefaultLookAndFeelDecorated(true);
    javax.swing.JDialog.setDefaultLookAndFeelDecorated(true);
    ResourceLoader.addSearchPath("users/ehu/jma/oscillations/");
    boolean _onejar = false;
    // A SecurityException from getProperty is ignored and leaves _onejar false.
    try {
      if (System.getProperty("osp_ejs") != null) { // the property exists
        Simulation.setPathToLibrary ("C:/prog/Ejs/bin/");
        _onejar = true;
      }
    } catch (Exception _exc) {}

    if (!_onejar)
      Simulation.setPathToLibrary ("C:/prog/Ejs/bin/");
    new strange (_args);
}

  /**
   * Default constructor
   *
   */
  public strange () {
    // No arguments and not strict, so reset() runs before autoplay is turned off.
    this (null, null, null, null, null, false);
  }

  /**
   * Constructor used by the main method, taking the command line arguments.
   * @param _args String[]
   */
  public strange (String[] _args) {
    // Strict: autoplay is turned off before reset() runs.
    this (null, null, null, null, _args, true);
  }

  /**
   * General constructor with all arguments
   * @param _name String
   * @param _frame Frame
   * @param _vmbase URL
   * @param _applet LauncherApplet
   * @param _args String[]
   * @param _strict boolean
   */
  public strange (String _name, Frame _frame, URL _vmbase, LauncherApplet _applet, String[] _args, boolean _strict) {
    __theArguments = _args;
    __theApplet = _applet;
  // Set default decimal point to period (".")
    NumberFormat _nf = NumberFormat.getInstance();
    if (_nf instanceof DecimalFormat) {
      ((DecimalFormat) _nf).getDecimalFormatSymbols().setDecimalSeparator('.');
    }

    // The simulation constructor also assigns _simulation and _view on this model and runs reset()
    // before returning.
    _simulation = new strangeSimulation (this, _name, _frame, _vmbase, _strict);
    // The cast holds because the simulation constructor always builds a strangeView.
    _view  = (strangeView) _simulation.getView(); // the high level elements are cast to the subclass
    // Arguments are processed only after the model, the simulation and the view are linked.
    _simulation.processArguments (_args);
  }

  /**
   * Gets the subclassed View object
   *
   * @return View
   */
  public View getView () {
    return _view;
  }

  /**
   * Gets the simulation object
   *
   * @return Simulation
   */
  public Simulation getSimulation () {
    return _simulation;
  }

// Methods for external data integration ---------------------------------------------------

  /**
   * Resets the results of the simulation to their initial conditions. Do not call this directly.
   * There is no ODE: the motion is advanced in closed form by _evolution1.
   */
  public void _resetSolvers () {
    _external.resetIC();
  }

  /**
   * Gets a command to initialize the external program. Do not call this directly.
   * @param _target String
   * @return String the commands
   */
  public String _externalInitCommand (String _target) {
    // No external program, so the command is always empty.
    StringBuffer command = new StringBuffer();
    return command.toString();
  }

  /**
   * Sets values from the model to external data integration. Do not call this directly.
   * @param _once boolean
   * @param _theExtApp ExternalApp
   */
  public synchronized void _externalSetValues (boolean _once, ExternalApp _theExtApp) {
  }

  /**
   * Retrieves values from external data integration to the model. Do not call this directly.
   * @param _once boolean
   * @param _theExtApp ExternalApp
   */
  public synchronized void _externalGetValues (boolean _once, ExternalApp _theExtApp) {
  }

// Variables -------------------------------------------------------------------------------
  public double x=1.0; // Position of the horizontal (blue) mass
  public double y=0.0; // Position of the vertical (red) mass
  /**
   * E = 0.5 gives a turning rate of √(2·0.5) = 1 rad per unit time.
   */
  public double E=0.5; // Energy (kinetic only)
  public double t=0.0; // Time
  public double dt=0.05; // Time step
  public boolean graph=false; // Show the x(t), y(t) dialog
  public int npoints=1000; // Points kept by each trace

// Method for "evolution1"
  /**
   * Turns the rod by √(2E)·dt from its present angle. Example: E = 0.5 and dt = 0.05 turn it by
   * 0.05 rad, so from (1, 0) the masses go to (0.99875, 0.04998).
   */
  public void _evolution1 () {
    // The angle is read again from (x, y) every step, so values typed into x or y are picked up. A
    // negative E makes the square root NaN, so x and y become NaN. _constraints1 then puts the
    // masses back at (1, 0), since NaN > 0 is false.
    double theta = Math.atan2(y, x) + Math.sqrt(2*E)*dt;
    x = Math.cos(theta);
    y = Math.sin(theta);
    // Time runs on by dt whatever the energy, including E = 0, where the rod stands still.
    t += dt;
  }

// Method for "constraints1"
  /**
   * Keeps the two masses at unit distance, whatever was typed or rounded.
   */
  public void _constraints1 () {
    // Example: (3, 4) gives r = 5 and moves the masses to (0.6, 0.8).
    double r = Math.sqrt(x*x + y*y);
    // This test also fails for NaN coordinates, not only for r = 0, so both cases fall back to (1,
    // 0).
    if (r > 0) {
      x /= r;
      y /= r;
    } else {
      x = 1;
      y = 0;
    }
  }

// Method for "/Energy_action"
  public void _method_for_Energy_action () {
// The masses stay where they are; only the rate changes, so the graph restarts at t = 0.
_simulation.disableLoop();
t = 0;
_view.resetTraces();
_simulation.enableLoop();
  }

// Method for "/startButton_actionOn"
  public void _method_for_startButton_actionOn () {
_simulation.disableLoop();
_play ();
_simulation.enableLoop();
  }

// Method for "/startButton_actionOff"
  public void _method_for_startButton_actionOff () {
_simulation.disableLoop();
_pause ();
_simulation.enableLoop();
  }

// Method for "/resetButton_action"
  public void _method_for_resetButton_action () {
_simulation.disableLoop(); _reset (); _simulation.enableLoop();
  }

// Method for "/Figure_pressaction"
  public void _method_for_Figure_pressaction () {
// Pressing the figure pauses the run, as its tooltip says.
_simulation.disableLoop(); _pause (); _simulation.enableLoop();
  }

// Method for "/Rod_sizex"
  public double _method_for_Rod_sizex () {
    // The rod starts at (x, 0); with sizex = -x and sizey = y it ends at (0, y).
    return  -x;
  }

// Method for "/Axis_pressaction"
  public void _method_for_Axis_pressaction () {
// Clicking the graph clears the traces but leaves t and the masses as they are.
_simulation.disableLoop(); _view.resetTraces (); _simulation.enableLoop();
  }

  /**
   * Must restore the same values as the field initializers above.
   */
  public synchronized void reset (){
    x = 1.0;
    y = 0.0;
    E = 0.5;
    t = 0.0;
    dt = 0.05;
    graph = false;
    npoints = 1000;
  }

  public synchronized void initialize () {
    // No state is computed here: the positions come from reset() and from the user.
    _resetSolvers();
  }

  public synchronized void step () {
    _evolution1 ();
  }

  public synchronized void update () {
    // Runs after each step, so rounding drift and typed values are pulled back onto the unit
    // circle before display.
    _constraints1 ();
  }

// Free memory -----------------------------------------------------------------

  public void _freeMemory () {
    System.gc();
  }

}
