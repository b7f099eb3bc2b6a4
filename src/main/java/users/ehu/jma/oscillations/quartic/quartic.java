package users.ehu.jma.oscillations.quartic;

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
import org.opensourcephysics.numerics.EulerRichardson;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * This class uses Ejs to model Quartic oscillations in phase space
 */ 
public class quartic extends AbstractModel {

// Simulation object
  public quarticSimulation _simulation = null;
  public quarticView _view = null;
  public quartic _model = this;

// Constructor, launch and applet factory methods -----------------------------------------

  /**
   * Gets the ejs xml model file.
   *
   */
  public static String _getEjsModel () {
    return "users/ehu/jma/oscillations/quartic.xml";
  }

  /**
   * Gets the ejs file resources.
   * @return Set
   */
  public static java.util.Set<String> _getEjsResources () {
    java.util.Set<String> _resources = new java.util.HashSet<String> ();
    _resources.add("users/ehu/jma/oscillations/center.gif");
    return _resources;
  }

  /**
   * Main class for quartic. 
   * If the system property "osp_ejs" is not defined, it attempts to set the path to the library.
   * @param _args String[]
   */
  public static void main (String[] _args) {
    OSPRuntime.javaLookAndFeel = true;
    // Decoration only applies to frames and dialogs created afterwards, so it is set before the
    // simulation and its windows are built.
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

    if (!_onejar)
      Simulation.setPathToLibrary ("C:/prog/Ejs/bin/");
    new quartic (_args);
}

  /**
   * Default constructor
   *
   */
  public quartic () {
    this (null, null, null, null, null, false);
  }

  /**
   * Constructor used by the main method, taking the command line arguments.
   * @param _args String[]
   */
  public quartic (String[] _args) {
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
  public quartic (String _name, Frame _frame, URL _vmbase, LauncherApplet _applet, String[] _args, boolean _strict) {
    __theArguments = _args;
    __theApplet = _applet;
  // Set default decimal point to period (".")
    NumberFormat _nf = NumberFormat.getInstance();
    if (_nf instanceof DecimalFormat) {
      ((DecimalFormat) _nf).getDecimalFormatSymbols().setDecimalSeparator('.');
    }

    _simulation = new quarticSimulation (this, _name, _frame, _vmbase, _strict);
    // The simulation's constructor has already built the view; keeping the subclass type allows
    // calls such as resetTraces.
    _view  = (quarticView) _simulation.getView(); // the high level elements are cast to the subclass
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
   */
  public void _resetSolvers () {
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }

  /**
   * Gets a command to initialize the external program. Do not call this directly.
   * @param _target String
   * @return String the commands
   */
  public String _externalInitCommand (String _target) {
    // No external program is used, so the command is empty.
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

// ODE for evolution ----------------------------------------------------------------------
  public double q=0.0; // Oscillator position
  public double v=0.0; // Oscillator velocity
  public double L=1.0; // Oscillator length at rest
  public double t=0.; // Time
  public double x=1.0;
  public double dt=0.1; // Step interval
  public int npoints=1000;
  private _ODE_evolution1 _ODEi_evolution1;

  /**
   * Equation of motion q'' = -q(1 - L/sqrt(q² + 1)), integrated with Euler-Richardson over the
   * state [q, v, t]. For L = 1 the bracket is about q²/2 near q = 0, so the force goes like -q³/2,
   * which gives a quartic potential.
   */
  private class _ODE_evolution1 implements ODE {
  // The actual solver
    private EulerRichardson __solver = null;
  // The array for the state of the ODE
    private double[] __state = null;
  // Variables for the names of the variables specific to the ODE
    private double _q;
    private double _v;
    private double _t;

  // Basic constructor. Calls always initArrays() and resetSolver() (the solver is created and initialized)
    _ODE_evolution1 () {
      initArrays();
      resetSolver();
    }

  // Sets up all internal state and rate arrays
    private void initArrays () {
      // Index 0 is q, 1 is v and 2 is t; resetSolver, step and getRate all rely on this order.
      __state = new double[3];
    }

  // Sets up the initial state of the solver
    void resetSolver () {
      int index = 0;
      // Sets initial values for the state of the ODE
      __state[index++] = q;
      __state[index++] = v;
      __state[index++] = t;
      // A fresh solver is built on every reset, starting from the current q, v, t and step dt.
      __solver = new EulerRichardson(this);
      __solver.initialize(dt);
    }

  // Does a step of the solver and updates the values in the model
    void step () {
      // dt can change between steps, so the solver gets the new value before stepping.
      if (dt != __solver.getStepSize()) {
        __solver.setStepSize(dt);
      }
      // Sets the actual parameters to the solver.step() code
      int index = 0;
      // The state is reloaded from the model fields before each step, so values changed from the
      // view since the last step are the ones integrated.
      __state[index++] = q;
      __state[index++] = v;
      __state[index++] = t;
      __solver.step();
      // Updates the values of the model from the state
      index = 0;
      // Results are copied back to the model fields, which the view and the other methods read.
      q = __state[index++];
      v = __state[index++];
      t = __state[index++];
    }

  // Returns the state of the internal variables
    public double[] getState () {
      return __state;
    }

  // Never call this method directly!
    public void getRate (double[] _state_, double[] _rate_) {
      // Sets the local variables to the actual state values
      int index = 0;
      _q = _state_[index++];
      _v = _state_[index++];
      _t = _state_[index++];

      // Calls the ODE methods for the values of the acceleration
      index = 0;
      _rate_[index++] = _ODE_evolution1_1(_q,_v,_t);
      _rate_[index++] = _ODE_evolution1_2(_q,_v,_t);
      // Time has rate 1, so t advances by exactly the step size.
      _rate_[index++] = 1;
    }

  // Method value_1
    private double _ODE_evolution1_1 (double _q,double _v,double _t) {
      return _v;
    }

  // Method value_2
    private double _ODE_evolution1_2 (double _q,double _v,double _t) {
      // Example with L = 1: q = 1 gives hypot = 1.4142 and acceleration -(1 - 0.7071) = -0.2929; q
      // = 0.1 gives about -0.0005, close to -q³/2.
      return - _q*(1-L/hypot(_q,1));
    }

  } // End of the ODE code ------------------------------------------------------------------

// Method for "constraints1" 
  public void _constraints1 () {
    // Called from update() after every step, so x is held at 1.
    x = 1;
  }

// Method for "equilibrium" 
  public void equilibrium () {
    // Paused first so no step runs while the state is moved to the origin; traces are cleared so
    // the old orbit is not drawn around the new start.
    _pause ();
    v = 0.0;
    q = 0.0;
    t = 0.0;
    _view.resetTraces();
  }

// Method for "fix" 
  final public double HYPOTMIN = 0.0001;
  /**
   * Length of the vector (_u, _v), computed as the larger component times sqrt(1 + ratio²).
   * Example: hypot(3, 4) = 4 * sqrt(1.5625) = 5.
   */
  public double hypot (double _u,double _v) {
    double _eps,_q;
    if (_u < 0) _u = - _u;
    if (_v < 0) _v = - _v;
    // After the swap _v holds the larger magnitude, so the ratio lies in [0, 1] and its square
    // cannot overflow. The ODE passes 1 as the second argument, so the divisor is then at least 1.
    if (_u > _v) { _eps=_u; _u=_v; _v=_eps;}
    _q = _u/_v;
    // Use a series expansion when the ratio is very small
    if (_q < HYPOTMIN) return _v + 0.5*_q*_q/_v;
    return _v*Math.sqrt(1+_q*_q);
  }

// Method for "/Table_pressaction" 
  public void _method_for_Table_pressaction () {
// Each action holds the loop with disableLoop/enableLoop so the model is changed between steps,
// not during one.
_simulation.disableLoop(); _pause (); _simulation.enableLoop();
  }

// Method for "/Bead_action" 
  public void _method_for_Bead_action () {
// q is kept as placed; velocity and time restart from zero so the new run starts at rest.
_simulation.disableLoop();
_view.resetTraces();
v = 0;
t = 0;
_simulation.enableLoop();
  }

// Method for "/startButton_actionOn" 
  public void _method_for_startButton_actionOn () {
_simulation.disableLoop();
_view.resetTraces();
v = 0;
t = 0;
_play ();
_simulation.enableLoop();
  }

// Method for "/startButton_actionOff" 
  public void _method_for_startButton_actionOff () {
_simulation.disableLoop();
_pause ();
_simulation.enableLoop();
  }

// Method for "/continueButton_enabled" 
  public boolean _method_for_continueButton_enabled () {
    // t > 0 means a run has started since the last reset or restart, so there is something to
    // continue.
    return  (_isPaused () && (t > 0));
  }

// Method for "/continueButton_action" 
  public void _method_for_continueButton_action () {
_simulation.disableLoop();
_play ();
_simulation.enableLoop();
  }

// Method for "/resetButton_action" 
  public void _method_for_resetButton_action () {
_simulation.disableLoop(); _reset (); _simulation.enableLoop();
  }

// Method for "/Clear_action" 
  public void _method_for_Clear_action () {
_simulation.disableLoop(); _view.resetTraces (); _simulation.enableLoop();
  }

// Method for "/Equilibrium_enabled" 
  public boolean _method_for_Equilibrium_enabled () {
    // Only offered while paused, since equilibrium() pauses and rewrites the state.
    return  ( _isPaused ());
  }

// Method for "/Equilibrium_action" 
  public void _method_for_Equilibrium_action () {
_simulation.disableLoop(); equilibrium (); _simulation.enableLoop();
  }

  public synchronized void reset (){
    q = 0;
    v = 0;
    L = 1;
    t = 0;
    x = 1;
    dt = 0.1;
    npoints = 1000;
    // Must follow the field assignments: the ODE constructor copies q, v, t and dt into a new
    // solver.
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  public synchronized void initialize () {
    // Restarts the solver from the current q, v and t, so edits made while paused take effect.
    _resetSolvers();
  }

  public synchronized void step () {
     _ODEi_evolution1.step();
  }

  public synchronized void update () {
    _constraints1 ();
  }

// Free memory -----------------------------------------------------------------

  public void _freeMemory () {
    _ODEi_evolution1 = null;
    System.gc();
  }

}
