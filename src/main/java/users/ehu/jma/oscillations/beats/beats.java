package users.ehu.jma.oscillations.beats;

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
 * This class uses the outside simulation library to model beats: the sum of two harmonic oscillations of close frequencies.
 * Only ratios are given, so the first oscillation has unit amplitude and unit frequency. Each
 * oscillation is the real part of a phasor turning counterclockwise: (x1, y1) = (cos t, sin t) and
 * (x2, y2) = A2·(cos, sin)(w2·t + δ). Their sum (x3, y3) has the amplitude
 * amp = √(1 + A2² + 2·A2·cos((w2 − 1)·t + δ)), which rises and falls at the beat frequency w2 − 1.
 */
public class beats extends AbstractModel {

// Simulation object
  public beatsSimulation _simulation = null;
  public beatsView _view = null;
  public beats _model = this;

// Constructor, launch and applet factory methods -----------------------------------------

  /**
   * Gets the xml model file of the outside simulation library.
   *
   */
  public static String _getEjsModel () {
    return "users/ehu/jma/oscillations/beats.xml";
  }

  /**
   * Gets the file resources of the outside simulation library.
   * @return Set
   */
  public static java.util.Set<String> _getEjsResources () {
    java.util.Set<String> _resources = new java.util.HashSet<String> ();
    return _resources;
  }

  /**
   * Main class for beats.
   * If the system property "osp_ejs" is not defined, it attempts to set the path to the library.
   * @param _args String[]
   */
  public static void main (String[] _args) {
    // Look-and-feel flags go first: Swing decoration settings apply only to frames and dialogs
    // created later, and the constructor below builds the view.
    OSPRuntime.javaLookAndFeel = true;
    javax.swing.JFrame.setDefaultLookAndFeelDecorated(true);
    javax.swing.JDialog.setDefaultLookAndFeelDecorated(true);
    ResourceLoader.addSearchPath("users/ehu/jma/oscillations/");
    boolean _onejar = false;
    try {
      if (System.getProperty("osp_ejs") != null) { // the property exists
        Simulation.setPathToLibrary ("C:/prog/Ejs/bin/");
        _onejar = true;
      }
    } catch (Exception _exc) {}

    // Reached when the property is missing or could not be read, since an exception skips setting
    // _onejar.
    if (!_onejar)
      Simulation.setPathToLibrary ("C:/prog/Ejs/bin/");
    new beats (_args);
}

  /**
   * Default constructor
   *
   */
  public beats () {
    this (null, null, null, null, null, false);
  }

  /**
   * Constructor used by the main method, taking the command line arguments.
   * @param _args String[]
   */
  public beats (String[] _args) {
    // Strict mode: the simulation turns autoplay off before its reset rather than after.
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
  public beats (String _name, Frame _frame, URL _vmbase, LauncherApplet _applet, String[] _args, boolean _strict) {
    __theArguments = _args;
    __theApplet = _applet;
  // Set default decimal point to period (".")
    NumberFormat _nf = NumberFormat.getInstance();
    // NumberFormat.getInstance() need not return a DecimalFormat, so the cast is guarded.
    if (_nf instanceof DecimalFormat) {
      ((DecimalFormat) _nf).getDecimalFormatSymbols().setDecimalSeparator('.');
    }

    // The simulation constructor creates the view, stores it in _view and calls reset(); the next
    // line reads it back.
    _simulation = new beatsSimulation (this, _name, _frame, _vmbase, _strict);
    _view  = (beatsView) _simulation.getView(); // the high level elements are cast to the subclass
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
   * There is no ODE: only t advances and the motion is computed from it in closed form.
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
  public double t=0.0; // Time
  public double x1=1.0; // Phasor of the first oscillation
  public double y1=0.0;
  public double x2=1.0; // Phasor of the second oscillation
  public double y2=0.0;
  public double x3=2.0; // Phasor of the sum
  public double y3=0.0;
  public double A2=1.0; // Quotient of amplitudes A2/A1
  public double w2=1.1; // Quotient of frequencies w2/w1
  /**
   * Set from deltaDegrees only in _initialization1(); reset() sets both to 0 so they agree.
   */
  public double delta=0.0; // Phase difference in radians
  public double deltaDegrees=0.0; // Phase difference in degrees
  public double amp=2.0; // Amplitude of the sum
  public double dt=0.1; // Time interval between solution points
  public int npoints=1000; // Number of points in the traces
  /**
   * Follows A2 through _initialization1(); the default 2.2 is 1.1·(1 + 1) for A2 = 1.
   */
  public double xmax=2.2; // Half size of the phasor panel and top of the time plot
  public boolean showProj=true; // Show the projection of the sum
  public boolean showAllPhasors=true; // Show both phasors
  public boolean showSum=true; // Show the sum parallelogram
  public boolean showAllGraphs=false; // Show both oscillations against time
  public boolean showEnvolvent=true; // Show the amplitude against time

// Method for "initialization1"
  /**
   * Takes the phase from its value in degrees, sizes the panels for the largest possible sum,
   * 1 + A2, plus a tenth, and starts from t = 0 with clear traces.
   */
  public void _initialization1 () {
    // Degrees to radians: 90 becomes π/2.
    delta = Math.toRadians(deltaDegrees);
    // The absolute value keeps room for a negative A2: A2 = -0.5 gives 1.1·1.5 = 1.65, the same as
    // A2 = 0.5.
    xmax = 1.1*(1 + Math.abs(A2));
    t = 0;
    _constraints1 ();
    _view.resetTraces();
  }

// Method for "evolution1"
  /**
   * Only t advances; the phasors are recomputed from t in update().
   */
  public void _evolution1 () {
    t += dt;
  }

// Method for "constraints1"
  /**
   * Example: A2 = 1, w2 = 1.1 and δ = 0 give amp = 2 at t = 0 and amp = 0 at t = π/0.1 ≈ 31.4,
   * when the phasors point in opposite directions.
   */
  public void _constraints1 () {
    double phase2 = w2*t + delta;
    // The first oscillation has unit amplitude and unit frequency, so its phase is just t.
    x1 = Math.cos(t);
    y1 = Math.sin(t);
    x2 = A2*Math.cos(phase2);
    y2 = A2*Math.sin(phase2);
    x3 = x1 + x2;
    y3 = y1 + y2;
    // Length of the sum phasor, equal to the closed form for amp in the class comment.
    amp = Math.sqrt(x3*x3 + y3*y3);
  }

// Method for "/A2_editable"
  public boolean _method_for_A2_editable () {
    // A2, w2 and delta can be edited only while paused; each edit re-runs _initialization1(),
    // which resizes the panels and clears the traces.
    return  _isPaused ();
  }

// Method for "/A2_action"
  public void _method_for_A2_action () {
// Re-initializing makes xmax follow the new A2 and restarts the traces at t = 0.
_simulation.disableLoop(); _initialization1 (); _simulation.enableLoop();
  }

// Method for "/W2_editable"
  public boolean _method_for_W2_editable () {
    return  _isPaused ();
  }

// Method for "/W2_action"
  public void _method_for_W2_action () {
_simulation.disableLoop(); _initialization1 (); _simulation.enableLoop();
  }

// Method for "/Delta_editable"
  public boolean _method_for_Delta_editable () {
    return  _isPaused ();
  }

// Method for "/Delta_action"
  public void _method_for_Delta_action () {
_simulation.disableLoop(); _initialization1 (); _simulation.enableLoop();
  }

// Method for "/startButton_actionOn"
  public void _method_for_startButton_actionOn () {
_simulation.disableLoop();
// Start resumes from the current t; only parameter edits and reset() return to t = 0.
_play ();
_simulation.enableLoop();
  }

// Method for "/startButton_actionOff"
  public void _method_for_startButton_actionOff () {
_simulation.disableLoop();
_pause ();
_simulation.enableLoop();
  }

// Method for "/stepButton_action"
  public void _method_for_stepButton_action () {
_simulation.disableLoop(); _step (); _simulation.enableLoop();
  }

// Method for "/resetButton_action"
  public void _method_for_resetButton_action () {
_simulation.disableLoop(); _reset (); _simulation.enableLoop();
  }

// Method for "/Clear_action"
  public void _method_for_Clear_action () {
// Only the traces are erased; t and the phasors keep their values.
_simulation.disableLoop(); _view.resetTraces (); _simulation.enableLoop();
  }

// Method for "/BothPhasors_actionoff"
  public void _method_for_BothPhasors_actionoff () {
// The parallelogram is drawn from the tips of the two phasors being hidden, so it goes too.
_simulation.disableLoop(); showSum = false; _simulation.enableLoop();
  }

// Method for "/Phasors_minimumX"
  public double _method_for_Phasors_minimumX () {
    // The phasor panel is the square from -xmax to xmax on both axes; with A2 = 1 that is ±2.2.
    return  -xmax;
  }

// Method for "/Phasors_minimumY"
  public double _method_for_Phasors_minimumY () {
    return  -xmax;
  }

// Method for "/Graph_minimumY"
  public double _method_for_Graph_minimumY () {
    // The time plot goes down to -xmax, so the lower envelope -amp, at least -(1 + |A2|), always
    // fits with a tenth to spare.
    return  -xmax;
  }

// Method for "/Inguratzailea2_y"
  public double _method_for_Inguratzailea2_y () {
    // Lower envelope of the sum.
    return  -amp;
  }

  public synchronized void reset (){
    // _initialization1() is not called here, so xmax and delta are set by hand to match A2 = 1 and
    // deltaDegrees = 0.
    t = 0.0;
    A2 = 1.0;
    w2 = 1.1;
    deltaDegrees = 0.0;
    delta = 0.0;
    dt = 0.1;
    npoints = 1000;
    xmax = 2.2;
    showProj = true;
    showAllPhasors = true;
    showSum = true;
    showAllGraphs = false;
    showEnvolvent = true;
    // The phasors and the amplitude follow from the values above.
    _constraints1 ();
  }

  public synchronized void initialize () {
    // The phase, panel size and t = 0 are set before the library resets the external initial
    // conditions.
    _initialization1 ();
    _resetSolvers();
  }

  public synchronized void step () {
    // Only t moves here; update() recomputes the phasors and the amplitude afterwards.
    _evolution1 ();
  }

  public synchronized void update () {
    _constraints1 ();
  }

// Free memory -----------------------------------------------------------------

  public void _freeMemory () {
    System.gc();
  }

}
