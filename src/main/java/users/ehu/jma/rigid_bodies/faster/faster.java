package users.ehu.jma.rigid_bodies.faster;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JFrame;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.external.ExternalApp;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.EulerRichardson;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEBisectionEventSolver;
import org.opensourcephysics.numerics.StateEvent;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Model class for faster.xml simulation
 */
public class faster extends AbstractModel {
  
  //_______________________________ attributes ________________________________________

  public fasterSimulation _simulation = null;
  public fasterView _view = null;
  public faster _model = this;

  
  //_____________________________ static methods ______________________________________

  public static String _getEjsModel() { 
    // Path of the model description this class corresponds to, relative to the source root.
    return "users/ehu/jma/rigid_bodies/faster.xml"; 
  }

  public static Set<String> _getEjsResources() {
    // Returns a new empty set on each call, so callers may modify it freely.
    return new HashSet<String>();
  }

  /**
   * Main method needed to run in standalone mode
   */
  public static void main(String[] args) {
    OSPRuntime.javaLookAndFeel = true; // sets Ejs LnF in all environments unless directed otherwise
    JFrame.setDefaultLookAndFeelDecorated(true);
    JDialog.setDefaultLookAndFeelDecorated(true);
    ResourceLoader.addSearchPath("users/ehu/jma/rigid_bodies/");

    // Determine if we are running from the Java Launch Protocol (Java Web Start or OSPLauncher)
    boolean isJNLP = false;
    // Reading a system property can throw under a security manager. The catch then leaves the
    // launch treated as not from OSPLauncher.
    try { // System.getProperty() may not be permitted
      if (System.getProperty("osp_ejs") != null) { // launched from OSPLauncher
        Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
        isJNLP = true;
      }
    } catch (Exception exc) { isJNLP = false; }
    // The library path is set in every path through this block, before the model and its view are
    // built.
    if (!isJNLP) Simulation.setPathToLibrary("C:/prog/Ejs/bin/");

    new faster(args);
  }

  //_______________________________ constructors ______________________________________

  /**
   * Constructor faster
   */
  public faster() { this(null, null, null, null, null, false); }
  
  /**
   * Constructor faster
   */
  public faster(String[] args) { this(null, null, null, null, args, true); }

  /**
   * Constructor faster
   */
  public faster(String name, Frame frame, URL codebase, LauncherApplet applet, String[] arguments, boolean isStandAlone) {
    __theArguments = arguments;
    __theApplet = applet;

    NumberFormat numFormat = NumberFormat.getInstance();
    if (numFormat instanceof DecimalFormat) {
       DecimalFormat form = (DecimalFormat) numFormat;
       DecimalFormatSymbols symb = form.getDecimalFormatSymbols();
       symb.setDecimalSeparator('.');
    }

    // The simulation constructor creates the view and stores it in _view and _simulation. The cast
    // below relies on that view being a fasterView.
    _simulation = new fasterSimulation(this,name,frame,codebase,isStandAlone);
    _view = (fasterView) _simulation.getView();
    // Arguments are applied only after the simulation and view exist, because they may refer to
    // either.
    _simulation.processArguments(arguments); // simulation must have been built
  }
  
  // -------------------------------------------------------------------------
  // Methods needed by other Ejs elements, for instance for linking
  // EjsControl must call this to get the actual view
  // -------------------------------------------------------------------------

  public View getView() { return _view; }
  
  /**
   * Gets the _simulation object
   */
  public Simulation getSimulation() { return _simulation; }

  // -------------------------------------------------------------------------
  //  ______________________________ variables ______________________________ 
  // -------------------------------------------------------------------------

  public void _resetSolvers() {
    // Rebuilds the solver from the current phi, phid and t. Call it only after those fields hold
    // the new initial state.
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }
  
  /**
   * Used to set up additional commands to communicate with Calling Program
   */  
  public String _externalInitCommand(String command) {
    return new StringBuffer()
        .toString();
  }
  
  /**
   * Used to set Java values of the variables shared with Calling Program
   */
  public synchronized void _externalSetValues(boolean setIC, ExternalApp app) {
  }
  
  /**
   * Used to get Java values of the variables shared with Calling Program
   */
  public synchronized void _externalGetValues(boolean onlyTime, ExternalApp app) {
  }

  public double t = 0;
  public double phi = 0;
  public double phid = 0;
  public double z = 0;
  /**
   * Initial rod angle in degrees above the horizontal. _initialization1 clamps it to [0, 89.9].
   */
  public double phi0 = 89;
  /**
   * Recomputed as sin(phi0) on every initialization. The particle therefore starts at the height
   * of the rod's free end.
   */
  public double z0 = 0.99;
  public double t1 = 0;
  public double t2 = 0;
  public double dt = 0.01;
  public double tol = 0.000001;
  /**
   * Time tolerance handed to the bisection event solver for the rod-horizontal event.
   */
  public double eps = 0.000001;
  public boolean stopEvents = false;
  public boolean showVelocities = false;
  /**
   * Horizontal offset of the rod trace, so the rod and particle traces are drawn apart.
   */
  public double x1 = -0.75;
  public double x2 = 0.75;
  public String t1Label = " ";
  public String t2Label = " ";
  public String formatString = "0.0000";
	private _ODE_evolution1 _ODEi_evolution1;

  // -------------------------------------------------------------------------
  //  ______________________________ methods ______________________________
  // -------------------------------------------------------------------------

  /**
   * Method _initialization1
   */
  public void _initialization1() {
    phid = 0.0;
    t2 = 0.0;
    t1 = 0.0;
    t = 0.0;
    // Example: phi0 = -5 becomes 0 and phi0 = 95 becomes 89.9. Below 90 degrees the rod is never
    // vertical, so gravity always has a torque to start the fall.
    if (phi0<0) {
    	phi0 = 0;
    } else if (phi0>=89.9) {
    	phi0 = 89.9;
    }
    // Sets phi in radians and z0 in the same step. Example: phi0 = 30 gives phi ≈ 0.5236 and z0 =
    // 0.5.
    z0 = Math.sin(phi = (Math.toRadians(phi0)));
    z = z0;
    _view.resetTraces();
    t2Label = " ";
    t1Label = " ";
  }
  
  /**
   * Inner class _ODE_evolution1
   */
  private class _ODE_evolution1 implements ODE {

    // -------------------------------------------------------------------
    // Inner class _ODE_evolution1 ____________ initialization ___________
    // -------------------------------------------------------------------

    private ODEBisectionEventSolver __solver = null;
    private double[] __state = null;

    _ODE_evolution1() {
      // constructor
      initArrays();
      resetSolver();
    }

    /**
     * State layout is [phi, phid, t]. getRate, step, evaluate and action all index it in this
     * order.
     */
    private void initArrays() { __state = new double[3]; }

    void resetSolver() {
      int k = 0;
      // Set initial state array
      k = 0;
      __state[k++] = phi; 
      __state[k++] = phid; 
      __state[k++] = t; 
      // Create simulation engine
      __solver = new ODEBisectionEventSolver(this, EulerRichardson.class);
      _ODE_evolution1_Event1 __evt1 = new _ODE_evolution1_Event1();
      __solver.addEvent(__evt1);
      __solver.initialize(dt);
    }

    void step() {
      // A dt edited in the view takes effect on the next step, with no reset needed.
      if (dt!=__solver.getStepSize()) __solver.setStepSize(dt); /* allows changing dt on the fly */ 
      int k = 0;
      // Set initial state array
      k = 0;
      // Copies the fields into the state because constraints or initialization may have changed
      // them since the last step.
      __state[k++] = phi; 
      __state[k++] = phid; 
      __state[k++] = t; 
      // Step solver
      __solver.step(); // step the numerical solver
      // Retrieve values from state array
      k = 0;
      // Writes the solver result back to the fields that the view and _evolution2 read.
      phi = __state[k++]; 
      phid = __state[k++]; 
      t = __state[k++]; 
    }

    // ---------------------------------------------------------------
    // Inner class _ODE_evolution1 _________ ODE interface ___________
    // ---------------------------------------------------------------

    public double[] getState() { return __state; }

    public void getRate(double[] state, double[] rate) {
      int k = 0;
      // Retrieve values from state array
      k = 0;
      _phi = state[k++]; // state
      _phid = state[k++]; // rate 
      _t = state[k++]; // state
      // Compute rates
      k = 0;
      // The rod is taken as one unit long with a fall acceleration of 1. Integrating gives phid² =
      // 3·(z0 − sin phi).
      rate[k++] = _ODE_evolution1_1(_phi,_phid,_t); // phi
      rate[k++] = _ODE_evolution1_2(_phi,_phid,_t); // phid
      // Time is integrated as a state component. Event bisection can then locate the crossing time
      // exactly.
      rate[k++] = 1.0; // t with rate = 1
    }

    private double _ODE_evolution1_1(double phiValue,double phidValue,double tValue) {
      return phidValue;
    }

    private double _ODE_evolution1_2(double phiValue,double phidValue,double tValue) {
      // At phi = 0 the free end accelerates at 1.5, compared with 1 for the particle in
      // _evolution2. This is why the rod end can be faster than g.
      return -1.5*Math.cos(phiValue);
    }

    private double _phi,_phid,_t; // state variables
  
    // ---------------------------------------------------------------
    // Inner class _ODE_evolution1 _________ events __________
    // ---------------------------------------------------------------

    private class _ODE_evolution1_Event1 implements StateEvent {

      public String toString() {
        return "Rod horizontal";
      }

      public double getTolerance() {
        // Uses eps, not tol, as the event tolerance.
        return eps;
      }

      public double evaluate(double[] eventState) {
        int k = 0;
        // Retrieve values from state array
        k = 0;
        _phi = eventState[k++]; // state
        _phid = eventState[k++]; // rate 
        _t = eventState[k++]; // state
        return userEvaluate(_phi,_phid,_t);
      }

      public double userEvaluate(double phiValue,double phidValue,double tValue) {
      	// phi crosses zero when the rod becomes horizontal. Once t1 is set, the constant 1 stops
      	// the event from firing again.
      	return (t1 > 0)?1:phiValue;
      }

      public boolean action() {
        int k = 0;
        // Retrieve values from state array
        k = 0;
        // At this point the solver state has been moved to the located crossing.
        phi = __state[k++]; // state
        phid = __state[k++]; // rate 
        t = __state[k++]; // state
        // t1 is written before the labels are built, and it disables the event through
        // userEvaluate.
        t1 = t;
          _ODEi_evolution1_Event1();
        // Write values back to state array
        k = 0;
        __state[k++] = phi; // state
        __state[k++] = phid; // rate 
        __state[k++] = t; // state
        return true;
      }

      private void _ODEi_evolution1_Event1() {
              // The rod rests on the table. phi and phid are zeroed in the fields and then written
              // back to the solver state below.
              phid = phi = 0.0; 
      	t1Label = "t = "+_format(t1,formatString);
      	// Pauses here when the particle has already landed, so a run stops once both bodies are
      	// down.
      	if (stopEvents || t2 != 0) _pause();
      }

    }

  }

  /**
   * Method _evolution2
   */
  public void _evolution2() {
    // The particle falls analytically with unit acceleration, not through the ODE solver. It uses
    // t as advanced by the solver step.
    z = z0 - 0.5*t*t;
    // The t2 == 0 guard makes the landing handling run only once per run.
    if ((z<0) && (t2 == 0)) { 
    	// Exact landing time, independent of dt. Example: z0 = 0.99 gives t2 = sqrt(1.98) ≈
    	// 1.4071.
    	t2 = Math.sqrt(2*z0);
    	if (stopEvents || t1 != 0) _pause();
    	t2Label = "t = "+_format(t2,formatString);
    }
  }

  /**
   * Method _constraints1
   */
  public void _constraints1() {
    // A step may overshoot below zero. Both values are clamped to the table before display.
    if (phi<0) phi = 0;
    if (z<0) z = 0;
  }

  /**
   * Method _method_for_Height_dragaction
   */
  public void _method_for_Height_dragaction() {
    // The loop is suspended while reinitializing, so no step runs on half-reset state.
    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  /**
   * Method _method_for_Height_action
   */
  public void _method_for_Height_action() {
    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  /**
   * Method _method_for_LeftHeight_y
   */
  public double _method_for_LeftHeight_y() {
    return Math.sin(phi);
  }

  /**
   * Method _method_for_Rod_sizex
   */
  public double _method_for_Rod_sizex() {
    return Math.cos(phi);
  }

  /**
   * Method _method_for_Rod_sizey
   */
  public double _method_for_Rod_sizey() {
    return Math.sin(phi);
  }

  /**
   * Method _method_for_RodTrace_x
   */
  public double _method_for_RodTrace_x() {
    // Free end of the unit rod, shifted left by x1.
    return x1+Math.cos(phi);
  }

  /**
   * Method _method_for_RodTrace_y
   */
  public double _method_for_RodTrace_y() {
    return Math.sin(phi);
  }

  /**
   * Method _method_for_z0_action
   */
  public void _method_for_z0_action() {
    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  /**
   * Method _method_for_startButton_actionOn
   */
  public void _method_for_startButton_actionOn() {
    _simulation.disableLoop();
    _initialize();
    _play();
    _simulation.enableLoop();
  }

  /**
   * Method _method_for_startButton_actionOff
   */
  public void _method_for_startButton_actionOff() {
    _simulation.disableLoop();
    _pause();
    _simulation.enableLoop();
  }

  /**
   * Method _method_for_continueButton_action
   */
  public void _method_for_continueButton_action() {
    _simulation.disableLoop();
    _play();
    _simulation.enableLoop();
  }

  /**
   * Method _method_for_stepButton_action
   */
  public void _method_for_stepButton_action() {
    _simulation.disableLoop();
    _step();
    _simulation.enableLoop();
  }

  /**
   * Method _method_for_resetButton_action
   */
  public void _method_for_resetButton_action() {
    _simulation.disableLoop();
    _reset();
    _simulation.enableLoop();
  }

  /**
   * Method _method_for_Velocities_pressaction
   */
  public void _method_for_Velocities_pressaction() {
    _simulation.disableLoop();
    _view.getElement("vel1").reset();
    _view.getElement("vel2").reset();
    _simulation.enableLoop();
  }

  /**
   * Method _method_for_vel1_x
   */
  public double _method_for_vel1_x() {
    return Math.sin(phi);
  }

  /**
   * Method _method_for_vel1_y
   */
  public double _method_for_vel1_y() {
    // The vertical speed of the free end is −phid·cos(phi), and phid is negative while falling. At
    // phi = 0 the code uses the formula sqrt(3·z0) instead. Example: z0 = 0.99 gives ≈ 1.7234.
    return (phi > 0)? -phid*Math.cos(phi):Math.sqrt(3*z0);
  }

  /**
   * Method _method_for_vel1_enabled
   */
  public boolean _method_for_vel1_enabled() {
    // The rod velocity is plotted only until the rod lands.
    return (t1 == 0);
  }

  /**
   * Method _method_for_vel2_y
   */
  public double _method_for_vel2_y() {
    // Speed from the fall distance. After z is clamped to 0 this stays at sqrt(2·z0).
    return Math.sqrt(2*(z0-z));
  }

  /**
   * Method _method_for_vel2_enabled
   */
  public boolean _method_for_vel2_enabled() {
    return (t2 == 0);
  }

  /**
   * Sets the default values for variables
   */
  public synchronized void reset() {
    // Initial values of model variables
    t = 0.0; // t
    phi = 0.0; // rod angle in radians
    phid = 0.0;
    z = 0.0; // height of the particle
    phi0 = 89.0; // initial angle in degrees
    z0 = 0.99; // initial height
    t1 = 0.0; // time rod reaches the horizontal
    t2 = 0.0; // time particle reaches the table
    dt = 0.01; // time step
    tol = 0.000001;
    eps = 0.000001; // event tolerance
    stopEvents = false;
    showVelocities = false;
    x1 = -0.75; // left of Rod trace
    x2 = 0.75; // right of particle trace
    t1Label = " ";
    t2Label = " ";
    formatString = "0.0000";
    // Create solvers
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  /**
   * Initializes all variables
   */
  public synchronized void initialize() {
    // Sets phi, phid and t before the solver copies them.
    _initialization1();
    _resetSolvers();
  }

  /**
   * Performs calculations
   */
  public synchronized void step() {
    // The ODE step advances t first, and _evolution2 then uses that new t.
    _ODEi_evolution1.step();
    _evolution2();
  }

  /**
   * Updates variable dependent objects
   */
  public synchronized void update() {
    // Runs after the step, so the view never sees negative phi or z.
    _constraints1();
  }

  /**
   * Disposes memory
   */
  public void _freeMemory() {
    _ODEi_evolution1 = null;
    System.gc();
  }


}
