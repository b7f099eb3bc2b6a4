package users.ehu.jma.rigid_bodies.tworods;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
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
 * Model of two unit rods that start at the same angle phi0 above the table and fall (g = 1). The left
 * rod turns about a hinge at x1. The lower end of the right rod slides without friction on the table,
 * so no horizontal force acts and its centre of mass stays on the vertical line x = x2. t1 and t2 are
 * the times at which the left and the right rod reach the horizontal.
 */
public class tworods extends AbstractModel {
  public tworodsSimulation _simulation = null;
  public tworodsView _view = null;
  public tworods _model = this;

  public static String _getEjsModel() { return  "users/ehu/jma/rigid_bodies/tworods.xml"; }
  public static Set<String> _getEjsResources() { Set<String> _resources = new HashSet<>(); return _resources; }
  public static void main(String[] _arguments) {
    OSPRuntime.javaLookAndFeel = true;
    JFrame.setDefaultLookAndFeelDecorated(true);
    JDialog.setDefaultLookAndFeelDecorated(true);
    ResourceLoader.addSearchPath("users/ehu/jma/rigid_bodies/");
    boolean _useEjsLibraryPath = false;
    // System.getProperty can throw a SecurityException; the flag then stays false.
    try { _useEjsLibraryPath = System.getProperty("osp_ejs")!=null; } catch (Exception _exc) {}
    if (_useEjsLibraryPath) Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
    else Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
    new tworods(_arguments);
  }

  public tworods() { this(null,null,null,null,null, false); }
  public tworods(String[] _arguments) { this(null,null,null,null,_arguments, true); }
  public tworods(String _simName, Frame _parentFrame, URL _codebase, LauncherApplet _applet, String[] _arguments, boolean _deferReset) {
    __theArguments = _arguments;
    __theApplet = _applet;
    NumberFormat _format = NumberFormat.getInstance();
    if (_format instanceof DecimalFormat) ((DecimalFormat)_format).getDecimalFormatSymbols().setDecimalSeparator('.');
    // The simulation constructor builds the view and resets the model, so the arguments are
    // processed only after both exist.
    _simulation = new tworodsSimulation(this,_simName,_parentFrame,_codebase, _deferReset);
    _view = (tworodsView) _simulation.getView();
    _simulation.processArguments(_arguments);
  }

   public View getView() { return _view; }
   public Simulation getSimulation() { return _simulation; }

 // Model variable declaration

  public double t = 0.0;
  /**
   * Angle of the left (hinged) rod above the horizontal, in radians. Copied from state[0].
   */
  public double phi1 = 0.0;
  /**
   * Angle of the right (sliding) rod above the horizontal, in radians. Copied from state[2].
   */
  public double phi2 = 0.0;
  /**
   * Initial angle of both rods in degrees, edited by the Height slider and the z0 field.
   * _initialization1 clamps it to [0, 89.9].
   */
  public double phi0 = 89.0;
  /**
   * Initial height of the free ends, recomputed as sin(phi0) on every initialization.
   */
  public double z0 = 0.99;
  /**
   * Stay 0 until the left (t1) or the right (t2) rod reaches the horizontal.
   */
  public double t1 = 0.0;
  /**
   * A positive t1 or t2 marks that rod as down. Its event then returns a constant and der()
   * freezes it. Only _initialization1 and reset() clear them.
   */
  public double t2 = 0.0;
  public double dt = 0.01;
  public double tol = 1E-6;
  /**
   * Layout: [0] phi1, [1] its rate, [2] phi2, [3] its rate. Length 4 is assumed by der().
   */
  public double[] state;
  /**
   * Tolerance of both events. The event functions are angles, so it is in radians.
   */
  public double eps = 1E-6;
  /**
   * When true, every event pauses the run, not only the second one.
   */
  public boolean stopEvents = false;
  public boolean showTraj = false;
  /**
   * x of the left rod's hinge and x of the vertical line on which the right rod's centre moves.
   */
  public double x1 = -0.75;
  public double x2 = 0.75;

  //Private methods
  private class _ODE_evolution1 implements ODE {
    /**
     * Solver buffer: the four state values followed by t.
     */
    private  ODEBisectionEventSolver __solver = null;
    private  double[] __state = null;
    /**
     * Scratch copy of the state part, unpacked in getRate and in the event functions.
     */
    private  double[] _state;
    private  double _t;
    _ODE_evolution1() {
      initArrays();
      resetSolver();
    }

    private  void initArrays() {
      // One extra slot holds t, whose rate is fixed at 1.
      __state = new double[state.length +1];
      _state = new double[state.length];
    }

    private  boolean arraysChanged() {
      // Only the length is compared; the contents are copied again on every step anyway.
      if (state.length != _state.length) return true;
      return false;
    }

    void resetSolver() {
      if (arraysChanged()) initArrays();
      { int _i0 =0;

         for (int _i=0, _n=state.length;_i<_n; _i++) __state[_i0++] = state[_i];
        __state[_i0++] = t; // Additional variable: time
      }
      // A fresh solver is built on every reset, so both events must be added again each time.
      __solver = new ODEBisectionEventSolver(this, EulerRichardson.class);
      __solver.addEvent(new _ODE_evolution1_Event1()); // Event: left rod horizontal
      __solver.addEvent(new _ODE_evolution1_Event2()); // Event: right rod horizontal
      // The solver's step size starts at dt; step() follows later changes of dt.
      __solver.initialize(dt);
    }

    /**
     * Copies the model into the solver buffer, advances one step, and copies the result back.
     */
    void step() {
      if (arraysChanged()) this.resetSolver();
      // dt can be edited between steps. The step size changes without rebuilding the solver or
      // re-adding its events.
      if (dt != __solver.getStepSize()) __solver.setStepSize(dt);
      {
        int _i0 =0;

         for (int _i=0, _n=state.length;_i<_n; _i++) __state[_i0++] = state[_i];
        __state[_i0++] = t; // Additional variable: time
      }
      // Events found during this step run their actions here. Those actions write into __state
      // through pack(), so the copy below carries the zeroed rod back into state.
      __solver.step();
      {
        int _i0 =0;

         for (int _i=0, _n=state.length;_i<_n; _i++) state[_i] = __state[_i0++];
        t = __state[_i0++]; // Additional variable: time
      }
    }

    /**
     * The solver reads and advances this array in place.
     */
    public double[] getState() { return __state; }
    public void getRate(double[] _state, double[] _rate) {
      int _i0 =0;

       // The solver may pass a trial array rather than __state, so values are unpacked from the
       // argument.
       for (int _i=0, _n=state.length;_i<_n; _i++) this._state[_i] = _state[_i0++];
      this._t = _state[_i0++]; // Additional variable: time
      int _r0 =0;
      // der returns a fresh length-4 array. Only its values are copied into the first four rate
      // slots.
      System.arraycopy(_ODE_evolution1_1(this._state,this._t),0,_rate,_r0,state.length);
      _r0+=state.length;
      _rate[_r0++] = 1.0; // Right hand side of t' = 1.0
    }

    /**
     * The system is autonomous: the time argument is not used.
     */
    private double[] _ODE_evolution1_1(double[] _state, double _t) { return der(_state); } // der

    /**
     * Copies the event-time solver buffer into the model.
     */
    private void unpack() {
      int _i0 =0;

       for (int _i=0, _n=state.length;_i<_n; _i++) state[_i] = __state[_i0++];
      t = __state[_i0++]; // Additional variable: time
    }

    /**
     * Copies the model back so the solver continues from the model values.
     */
    private void pack() {
      int _i0 =0;

       for (int _i=0, _n=state.length;_i<_n; _i++) __state[_i0++] = state[_i];
      __state[_i0++] = t; // Additional variable: time
    }

    private class _ODE_evolution1_Event1 implements StateEvent {
      public String toString() { return "Left rod horizontal";}
      public double getTolerance() { return eps; }
      public double evaluate(double[] _state) {
        {
          int _i0 =0;

           for (int _i=0, _n=state.length;_i<_n; _i++) _ODE_evolution1.this._state[_i] = _state[_i0++];
          _ODE_evolution1.this._t = _state[_i0++]; // Additional variable: time
        }
        return userEvaluate(_ODE_evolution1.this._state,_ODE_evolution1.this._t);
      }

      // Zero when the left rod reaches the horizontal; once t1 is set, the constant 1 disarms it
      public double userEvaluate(double[] _state, double _t) { return t1>0.0?1.0:_state[0]; }

      /**
       * unpack runs first so that t is the event time when it is stored in t1. pack runs last so
       * the zeroed angle and rate reach the solver.
       */
      public boolean action() {
        unpack();
        t1 = t;
        // The rod lies on the table from now on: der() keeps it there.
        state[0] = state[1] = 0.0;
        // Pauses when asked to, or when the other rod is already down, so a run stops once both
        // rods lie on the table.
        if (stopEvents || t2>0) _pause();
        pack();
        return true;
      }
    }

    private class _ODE_evolution1_Event2 implements StateEvent {
      public String toString() { return "Right rod horizontal";}
      public double getTolerance() { return eps; }
      public double evaluate(double[] _state) {
        {
          int _i0 =0;

           for (int _i=0, _n=state.length;_i<_n; _i++) _ODE_evolution1.this._state[_i] = _state[_i0++];
          _ODE_evolution1.this._t = _state[_i0++]; // Additional variable: time
        }
        return userEvaluate(_ODE_evolution1.this._state,_ODE_evolution1.this._t);
      }

      // Zero when the right rod reaches the horizontal; once t2 is set, the constant 1 disarms it
      public double userEvaluate(double[] _state, double _t) { return t2>0.0?1.0:_state[2]; }

      public boolean action() {
        unpack();
        t2 = t;
        // As for the left rod, der() keeps the right rod on the table from now on.
        state[2] = state[3] = 0.0;
        if (stopEvents || t1>0) _pause();
        pack();
        return true;
      }
    }
  }

 // Model method declaration

  public void _initialization1() { // Initialization
    // Clearing t1 and t2 re-arms both events and lets der() move both rods again.
    t2 = 0;
    t1 = 0;
    t = 0;
    // Below 90 degrees a rod is never vertical, so gravity always has a torque to start the fall.
    if (phi0<0) phi0 = 0;
    else if (phi0>89.9) phi0 = 89.9;
    // Example: phi0 = 30 gives phi1 = phi2 ≈ 0.5236 and z0 = 0.5.
    z0 = Math.sin(phi1 = phi2 = Math.toRadians(phi0));
    // Both rods start at rest from the same angle.
    state[0] = phi1;
    state[1] = 0.0;
    state[2] = phi2;
    state[3] = 0.0;
    // Clears the trajectories of the previous run.
    _view.resetTraces();
  }

  public void _constraints1() {
    // A step may overshoot below the table when an event is missed (phi0 = 0); the rod then stays
    // on the table.
    if (state[0]<0) state[0] = state[1] = 0.0;
    if (state[2]<0) state[2] = state[3] = 0.0;
    // The view reads phi1 and phi2, so they are copied only after the clamping above.
    phi1 = state[0];
    phi2 = state[2];
  }

  /**
   * Right hand side of the first order system. Left rod, hinged at its lower end (moment of inertia
   * 1/3 about the hinge, torque cos(phi)/2): phi'' = -1.5 cos(phi). Right rod, centre of mass moving
   * only vertically at height sin(phi)/2 (kinetic energy (1 + 3 cos²phi) phi'²/24):
   * phi'' = -3 cos(phi) (2 - sin(phi) phi'²) / (1 + 3 cos²phi). A rod that has reached the table
   * (t1 or t2 set) stays there.
   */
  public double[] der(double[] _in) {
    // A new array is built on every call, and getRate copies its values out.
    double[] _out = new double[4];
    var cos1 = Math.cos(_in[0]);
    var cos2 = Math.cos(_in[2]);
    var sin2 = Math.sin(_in[2]);
    // Once t1 is set, both rates are 0, so the rod keeps angle 0 with no velocity.
    _out[0] = (t1==0)?_in[1]:0.0;
    _out[1] = (t1==0)?-1.5*cos1:0.0;
    _out[2] = (t2==0)?_in[3]:0.0;
    // Example at rest (phi' = 0) with phi = 60°, cos = 0.5: the right rod gets -3·0.5·2/1.75 ≈
    // -1.714, against -0.75 for the left rod. At phi = 0 both give -1.5 whatever the rate.
    _out[3] = (t2==0)?-3.0*cos2*(2.0 - sin2*_in[3]*_in[3])/(1.0 + 3.0*cos2*cos2):0.0;
    return _out;
  }

  public void _method_for_Height_dragaction() { // Code for Height:after drag action
    // The loop is held off so no step runs while the state and the solver are rebuilt.
    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  public void _method_for_Height_action() { // Code for Height:action
    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  public double _method_for_LeftAngle_y() { // Code for LeftAngle:y
    // Plotted in degrees; the state holds radians.
    return Math.toDegrees(phi1);
  }

  public double _method_for_RightAngle_y() { // Code for RightAngle:y
    return Math.toDegrees(phi2);
  }

  /**
   * The left rod is drawn from its hinge (x1, 0) to its free end.
   */
  public double _method_for_LeftRod_sizex() { // Code for LeftRod:sizex
    // The rod has unit length, so its extent is the cos and sin of its angle.
    return Math.cos(phi1);
  }

  public double _method_for_LeftRod_sizey() { // Code for LeftRod:sizey
    return Math.sin(phi1);
  }

  /**
   * The right rod is drawn from its lower end on the table, half a rod to the left of its centre x2.
   */
  public double _method_for_RightRod_x() { // Code for RightRod:x
    // Example: phi2 = 90° gives x2, and phi2 = 0 gives x2 - 0.5 = 0.25.
    return x2-0.5*Math.cos(phi2);
  }

  public double _method_for_RightRod_sizex() { // Code for RightRod:sizex
    return Math.cos(phi2);
  }

  public double _method_for_RightRod_sizey() { // Code for RightRod:sizey
    return Math.sin(phi2);
  }

  /**
   * Centre of mass of the left rod.
   */
  public double _method_for_LeftTrace_x() { // Code for LeftTrace:x
    return x1+0.5*Math.cos(phi1);
  }

  public double _method_for_LeftTrace_y() { // Code for LeftTrace:y
    return 0.5*Math.sin(phi1);
  }

  /**
   * Free end of the left rod.
   */
  public double _method_for_LeftTrace2_x() { // Code for LeftTrace2:x
    return x1+Math.cos(phi1);
  }

  public double _method_for_LeftTrace2_y() { // Code for LeftTrace2:y
    return Math.sin(phi1);
  }

  /**
   * Free (upper) end of the right rod.
   */
  public double _method_for_RightTrace_x() { // Code for RightTrace:x
    // Example: phi2 = 0 puts the free end on the table at x2 + 0.5 = 1.25.
    return x2+0.5*Math.cos(phi2);
  }

  public double _method_for_RightTrace_y() { // Code for RightTrace:y
    return Math.sin(phi2);
  }

  /**
   * Centre of mass of the right rod, on the line x = x2.
   */
  public double _method_for_RightTrace2_y() { // Code for RightTrace2:y
    return 0.5*Math.sin(phi2);
  }

  public void _method_for_z0_action() { // Code for z0:action
    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  /**
   * Start always restarts from phi0; the continue button resumes instead.
   */
  public void _method_for_startButton_actionOn() { // Code for startButton:actionOn
    _simulation.disableLoop();
    _initialize();
    _play();
    _simulation.enableLoop();
  }

  public void _method_for_startButton_actionOff() { // Code for startButton:actionOff
    _simulation.disableLoop();
    _pause();
    _simulation.enableLoop();
  }

  public void _method_for_continueButton_action() { // Code for continueButton:action
    _simulation.disableLoop();
    _play();
    _simulation.enableLoop();
  }

  public void _method_for_stepButton_action() { // Code for stepButton:action
    _simulation.disableLoop();
    _step();
    _simulation.enableLoop();
  }

  public void _method_for_resetButton_action() { // Code for resetButton:action
    _simulation.disableLoop();
    _reset();
    _simulation.enableLoop();
  }

  // Initialization of variables
  public synchronized void reset() { // Default values

    t = 0.0;
    phi1 = 0.0;
    phi2 = 0.0;
    phi0 = 89.0;
    z0 = 0.99;
    t1 = 0.0;
    t2 = 0.0;
    dt = 0.01;
    tol = 1E-6;
    state = new double[4];
    for (int _k=0; _k<4; _k++) state[_k] = 0.0;
    eps = 1E-6;
    stopEvents = false;
    showTraj = false;
    x1 = -0.75;
    x2 = 0.75;
    // Creates the solver only after state has its length-4 array, since the constructor sizes its
    // buffers from it.
    _ODEi_evolution1 = new _ODE_evolution1();
  }

    /**
     * The solver is re-seeded after initialization so it starts from the new state and t = 0.
     */
    public synchronized void initialize() {
    _initialization1();
    _resetSolvers();
  }

  // Evolution of the system
  public synchronized void step() {
    _ODEi_evolution1.step();
  }

  // Final constraints
  public synchronized void update() {
    _constraints1();
  }

  /**
   * After this, step() and _initialization1 need reset() to rebuild state and the solver.
   */
  public void _freeMemory() { // Release memory
    state = null;
    _ODEi_evolution1 = null;
    System.gc();
  }

  private _ODE_evolution1 _ODEi_evolution1;
  /**
   * Rebuilds the solver from the current state and t, discarding its previous step data.
   */
  public void _resetSolvers() {
  _ODEi_evolution1.resetSolver();
  _external.resetIC(); // Reset external ODEs
  }

  public String _externalInitCommand(String _cmd) {
  return (new StringBuffer()).toString();
  }

  public synchronized void _externalSetValues(boolean _ejsRun, ExternalApp _externalInterface) {
  }

  public synchronized void _externalGetValues(boolean _ejsRun, ExternalApp _externalInterface) {
  }

}
