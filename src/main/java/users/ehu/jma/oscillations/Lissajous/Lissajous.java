package users.ehu.jma.oscillations.Lissajous;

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
 * This class uses the outside simulation library to model Lissajous figures: the point (xx, yy) moves as the superposition of
 * two perpendicular simple harmonic motions, xx = a1·cos(w1·t) and yy = a2·cos(w2·t + φ), with
 * φ = f in degrees. Each coordinate is the projection of a phasor turning counterclockwise:
 * phasor 1, (xx, xy) = a1·(cos, sin)(w1·t), drawn from (0, y10) above the figure, and phasor 2,
 * (yx, yy) = a2·(−sin, cos)(w2·t + φ), drawn from (x20, 0) to its left and measured from the
 * vertical axis.
 */
public class Lissajous extends AbstractModel {

// Simulation object
  public LissajousSimulation _simulation = null;
  public LissajousView _view = null;
  public Lissajous _model = this;

// Constructor, launch and applet factory methods -----------------------------------------

  /**
   * Gets the xml model file of the outside simulation library.
   *
   */
  public static String _getEjsModel () {
    return "users/ehu/jma/oscillations/Lissajous.xml";
  }

  /**
   * Gets the file resources of the outside simulation library.
   * @return Set
   */
  public static java.util.Set<String> _getEjsResources () {
    // No extra resource files; the returned set is always empty.
    java.util.Set<String> _resources = new java.util.HashSet<String> ();
    return _resources;
  }

  /**
   * Main class for Lissajous.
   * If the system property "osp_ejs" is not defined, it attempts to set the path to the library.
   * @param _args String[]
   */
  public static void main (String[] _args) {
    // Look-and-feel flags go first: the Swing decoration settings only apply to frames and dialogs
    // created afterwards, and the constructor below builds the view.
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
    new Lissajous (_args);
}

  /**
   * Default constructor
   *
   */
  public Lissajous () {
    // No name, frame, applet or arguments, with the non-strict order of reset and autoplay.
    this (null, null, null, null, null, false);
  }

  /**
   * Constructor used by the main method, taking the command line arguments.
   * @param _args String[]
   */
  public Lissajous (String[] _args) {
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
  public Lissajous (String _name, Frame _frame, URL _vmbase, LauncherApplet _applet, String[] _args, boolean _strict) {
    __theArguments = _args;
    __theApplet = _applet;
  // Set default decimal point to period (".")
    NumberFormat _nf = NumberFormat.getInstance();
    // NumberFormat.getInstance() need not return a DecimalFormat, so the cast is guarded.
    if (_nf instanceof DecimalFormat) {
      ((DecimalFormat) _nf).getDecimalFormatSymbols().setDecimalSeparator('.');
    }

    // The simulation constructor creates the view, stores it in _view and calls reset(); the next
    // line reads the view back from the simulation.
    _simulation = new LissajousSimulation (this, _name, _frame, _vmbase, _strict);
    _view  = (LissajousView) _simulation.getView(); // the high level elements are cast to the subclass
    // Runs only after the simulation, its view and the first reset() in its constructor are done.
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
  public double xx=1.0; // Horizontal coordinate of the point (projection of phasor 1)
  public double xy=0.0; // Vertical component of phasor 1
  public double yx=-1.0; // Horizontal component of phasor 2
  public double yy=0.0; // Vertical coordinate of the point (projection of phasor 2)
  public double a1=1.0; // Horizontal amplitude
  public double a2=1.0; // Vertical amplitude
  public double w1=1.0; // Horizontal frequency
  public double w2=2.0; // Vertical frequency
  public double f=90.0; // Phase difference in degrees
  public double dt=0.05; // Interval between frames
  public double x20=-2.75; // x of the origin of phasor 2
  public double y10=2.75; // y of the origin of phasor 1
  public int p=1000; // Number of points in the orbit trace
  public boolean phasors=true; // Show the phasors
  final public double SIDE = 1.75; // Half side of the square kept for the figure (maximumX, -minimumY)
  final public double GAP = 0.25; // Margin around the phasor circles

// Method for "initialization1"
  /**
   * Starts the motion at t = 0 and clears the orbit.
   */
  public void _initialization1 () {
    // Same steps as restart(): t = 0, positions recomputed, traces cleared.
    t = 0;
    _constraints1 ();
    _view.resetTraces();
  }

// Method for "evolution1"
  /**
   * Only t advances; the point and the phasors are recomputed from t in update().
   */
  public void _evolution1 () {
    t += dt;
  }

// Method for "constraints1"
  /**
   * Phasor 1 sits above the figure and phasor 2 to its left, each outside the square of half side
   * SIDE. Example: a1 = a2 = 1 gives y10 = 2.75 and x20 = -2.75; at t = 0 with w2 = 2 and f = 90,
   * the point is at (1, 0) and phasor 2 is (-1, 0).
   */
  public void _constraints1 () {
    // The circle of phasor 1 spans y from SIDE to SIDE + 2·a1, so it only touches the top of the
    // figure's square; with a1 = 1 it spans 1.75 to 3.75.
    y10 = SIDE + a1;
    x20 = -(SIDE + a2);
    double phase1 = w1*t;
    // Phase difference from degrees to radians: f = 90 adds π/2.
    double phase2 = w2*t + f*Math.PI/180;
    xx = a1*Math.cos(phase1);
    xy = a1*Math.sin(phase1);
    // The tip of phasor 2, (x20 + yx, yy), turns counterclockwise from straight up; with the
    // defaults at t = 0 it is at (-3.75, 0), left of its origin.
    yx = -a2*Math.sin(phase2);
    yy = a2*Math.cos(phase2);
  }

// Method for "restart"
  /**
   * A new parameter starts a new figure: t = 0 and the orbit is erased.
   */
  public void restart () {
    t = 0;
    _constraints1 ();
    _view.resetTraces();
  }

// Method for "/a1_action"
  public void _method_for_a1_action () {
// A new amplitude changes the shape, so the figure restarts; a2, w1, w2 and f are handled the same
// way.
_simulation.disableLoop(); restart (); _simulation.enableLoop();
  }

// Method for "/a2_action"
  public void _method_for_a2_action () {
_simulation.disableLoop(); restart (); _simulation.enableLoop();
  }

// Method for "/w1_action"
  public void _method_for_w1_action () {
_simulation.disableLoop(); restart (); _simulation.enableLoop();
  }

// Method for "/w2_action"
  public void _method_for_w2_action () {
_simulation.disableLoop(); restart (); _simulation.enableLoop();
  }

// Method for "/f_action"
  public void _method_for_f_action () {
_simulation.disableLoop(); restart (); _simulation.enableLoop();
  }

// Method for "/startButton_actionOn"
  public void _method_for_startButton_actionOn () {
// Start draws a new figure from t = 0; the continue button resumes the current one.
_simulation.disableLoop();
// restart() comes before _play() so the run begins at t = 0 with empty traces.
restart ();
_play ();
_simulation.enableLoop();
  }

// Method for "/startButton_actionOff"
  public void _method_for_startButton_actionOff () {
_simulation.disableLoop();
_pause ();
_simulation.enableLoop();
  }

// Method for "/continueButton_action"
  public void _method_for_continueButton_action () {
_simulation.disableLoop();
// No restart: the run resumes from the current t and keeps the traces drawn so far.
_play ();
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

// Method for "/Graphs_minimumX"
  public double _method_for_Graphs_minimumX () {
    // Leaves room for the circle of phasor 2, centred at (x20, 0) with radius a2.
    return  x20 - a2 - GAP;
  }

// Method for "/Graphs_maximumY"
  public double _method_for_Graphs_maximumY () {
    // Leaves room for the circle of phasor 1, centred at (0, y10) with radius a1.
    return  y10 + a1 + GAP;
  }

// Method for "/Graphs_pressaction"
  public void _method_for_Graphs_pressaction () {
// Clicking the graph erases only the orbit; t and the phasors are left as they are.
_simulation.disableLoop(); _view.resetTraces (); _simulation.enableLoop();
  }

// Method for "/Horizontal_sizex"
  public double _method_for_Horizontal_sizex () {
    // Side 2·a1, the diameter of the circle swept by phasor 1; its height below uses the same
    // value.
    return  2*a1;
  }

// Method for "/Horizontal_sizey"
  public double _method_for_Horizontal_sizey () {
    return  2*a1;
  }

// Method for "/Vertical_sizex"
  public double _method_for_Vertical_sizex () {
    // Side 2·a2, the diameter of the circle swept by phasor 2.
    return  2*a2;
  }

// Method for "/Vertical_sizey"
  public double _method_for_Vertical_sizey () {
    return  2*a2;
  }

// Method for "/Xaxis_x"
  public double _method_for_Xaxis_x () {
    // The x axis runs from -(a1 + GAP) to a1 + GAP; with a1 = 1, from -1.25 to 1.25, size 2.5.
    return  -a1 - GAP;
  }

// Method for "/Xaxis_sizex"
  public double _method_for_Xaxis_sizex () {
    return  2*(a1 + GAP);
  }

// Method for "/Yaxis_y"
  public double _method_for_Yaxis_y () {
    // The y axis runs from -(a2 + GAP) to a2 + GAP; with a2 = 1, from -1.25 to 1.25.
    return  -a2 - GAP;
  }

// Method for "/Yaxis_sizey"
  public double _method_for_Yaxis_sizey () {
    return  2*(a2 + GAP);
  }

// Method for "/Xname_x"
  public double _method_for_Xname_x () {
    // Just past the tip of the x axis arrow.
    return  a1 + 1.4*GAP;
  }

// Method for "/Xname_y"
  public double _method_for_Xname_y () {
    // At the height of the origin of phasor 1.
    return  y10;
  }

// Method for "/Yname_x"
  public double _method_for_Yname_x () {
    // Level with the origin of phasor 2.
    return  x20;
  }

// Method for "/Yname_y"
  public double _method_for_Yname_y () {
    // Just past the tip of the y axis arrow.
    return  a2 + 1.6*GAP;
  }

// Method for "/Yname_angle"
  public double _method_for_Yname_angle () {
    // Written along the vertical axis.
    return  Math.PI/2;
  }

  public synchronized void reset (){
    // Every parameter goes back to its field default, so reset() and a fresh object agree.
    t = 0.0;
    a1 = 1.0;
    a2 = 1.0;
    w1 = 1.0;
    w2 = 2.0;
    f = 90.0;
    dt = 0.05;
    p = 1000;
    phasors = true;
    // The point, the phasors and their origins follow from the values above.
    _constraints1 ();
  }

  public synchronized void initialize () {
    // The motion is set to t = 0 before the library resets the external initial conditions.
    _initialization1 ();
    _resetSolvers();
  }

  public synchronized void step () {
    // Only t moves here; update() recomputes the point and the phasors afterwards.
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
