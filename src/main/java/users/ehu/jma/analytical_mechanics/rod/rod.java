/*
 * Simulates a falling rod of unit length whose upper end starts against a wall. It integrates a
 * three-entry state (center x, angle from vertical, angular rate) with an Euler–Richardson solver
 * that also finds events by bisection. reset() sets defaults and builds the ODE wrapper,
 * initialize() derives the start state from y0 and restarts the solver, step() advances by dt, and
 * update() recomputes the drawing coordinates. The first event records t1 when the rod leaves the
 * wall, which switches der and the event test to their second form. The second records t2 when the
 * rod reaches the horizontal and pauses.
 */
package users.ehu.jma.analytical_mechanics.rod;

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

public class rod extends AbstractModel {
  public rodSimulation _simulation = null;
  public rodView _view = null;
  public rod _model = this;

  public static String _getEjsModel() { return  "users/ehu/jma/analytical_mechanics/rod.xml"; }
  public static Set<String> _getEjsResources() { Set<String> _resources = new HashSet<>(); return _resources; }
  public static void main(String[] _arguments) {
    OSPRuntime.javaLookAndFeel = true;
    JFrame.setDefaultLookAndFeelDecorated(true);
    JDialog.setDefaultLookAndFeelDecorated(true);
    ResourceLoader.addSearchPath("users/ehu/jma/analytical_mechanics/");
    boolean _useEjsLibraryPath = false;
    try { _useEjsLibraryPath = System.getProperty("osp_ejs")!=null; } catch (Exception _exc) {}
    if (_useEjsLibraryPath) Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
    else Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
    new rod(_arguments);
  }

  public rod() { this(null,null,null,null,null, false); }
  public rod(String[] _arguments) { this(null,null,null,null,_arguments, true); }
  /**
   * rodSimulation sets _simulation and _view on this model and calls reset; _deferReset is passed
   * on as its stand-alone flag.
   */
  public rod(String _simName, Frame _parentFrame, URL _codebase, LauncherApplet _applet, String[] _arguments, boolean _deferReset) {
    __theArguments = _arguments;
    __theApplet = _applet;
    NumberFormat _format = NumberFormat.getInstance();
    if (_format instanceof DecimalFormat) ((DecimalFormat)_format).getDecimalFormatSymbols().setDecimalSeparator('.');
    _simulation = new rodSimulation(this,_simName,_parentFrame,_codebase, _deferReset);
    _view = (rodView) _simulation.getView();
    _simulation.processArguments(_arguments);
  }

   public View getView() { return _view; }
   public Simulation getSimulation() { return _simulation; }

 // Model variable declaration

  public double t = 0.0;
  /**
   * Angle at which the rod leaves the wall; _initialization1 sets it from y0, and the event test
   * uses it only while t1 is zero.
   */
  public double phi1 = 0.0;
  /**
   * Event times; zero means the event has not happened yet, so der and the event test switch
   * regime on t1 == 0.
   */
  public double t1 = 0.0;
  public double t2 = 0.0;
  /**
   * state[0] is the center's x, state[1] the angle from vertical (its cosine is the upper end
   * height), state[2] the angle's rate.
   */
  public double[] state;
  /**
   * Initial height of the upper end; _initialization1 clamps it to [0.01, 0.999] before taking
   * acos.
   */
  public double y0 = 0.99;
  public double dt = 0.025;
  public double tol = 1E-6;
  /**
   * Event tolerance returned to the bisection solver.
   */
  public double eps = 1E-6;
  public boolean stopEvents = false;
  public double x1 = 0.0;
  public double y1 = 0.0;
  public double x2 = 0.0;
  public double y2 = 0.0;
  public double x3 = 0.0;
  public double y3 = 0.0;
  public String t1Label = " ";
  public String t2Label = " ";
  public String formatString = "0.00";
  public boolean showTraj = false;

  //Private methods
  private class _ODE_evolution1 implements ODE {
    /**
     * The solver works on __state, which holds the state entries followed by time in the last
     * slot; _state and _t are scratch copies that getRate and the event unpack into.
     */
    private  ODEBisectionEventSolver __solver = null;
    private  double[] __state = null;
    private  double[] _state;
    private  double _t;
    _ODE_evolution1() {
      initArrays();
      resetSolver();
    }

    private  void initArrays() {
      __state = new double[state.length +1];
      _state = new double[state.length];
    }

    /**
     * Only the length is compared, so a replaced array of the same size does not trigger
     * reallocation.
     */
    private  boolean arraysChanged() {	
      if (state.length != _state.length) return true;
      return false;
    }

    /**
     * Builds a new solver from the current model values, so earlier event bookkeeping is
     * discarded; initialize(dt) must run after the event is added.
     */
    void resetSolver() {
      if (arraysChanged()) initArrays();
      { int _i0 =0;

         for (int _i=0, _n=state.length;_i<_n; _i++) __state[_i0++] = state[_i];
        __state[_i0++] = t; // Additional variable: time
      }
      __solver = new ODEBisectionEventSolver(this, EulerRichardson.class);
      __solver.addEvent(new _ODE_evolution1_Event1()); // Event: rod horizontal
      __solver.initialize(dt);
    }

    /**
     * Copies model values in before stepping because the UI may change state or t between steps,
     * then copies the advanced values back out.
     */
    void step() {
      if (arraysChanged()) this.resetSolver();
      if (dt != __solver.getStepSize()) __solver.setStepSize(dt);
      {
        int _i0 =0;

         for (int _i=0, _n=state.length;_i<_n; _i++) __state[_i0++] = state[_i];
        __state[_i0++] = t; // Additional variable: time
      }
      __solver.step();
      {
        int _i0 =0;

         for (int _i=0, _n=state.length;_i<_n; _i++) state[_i] = __state[_i0++];
        t = __state[_i0++]; // Additional variable: time
      }
    }

    public double[] getState() { return __state; }
    /**
     * Unpacks the solver's array, takes the state rates from der, and gives time a rate of 1 so t
     * advances with the integration.
     */
    public void getRate(double[] _state, double[] _rate) {
      int _i0 =0;

       for (int _i=0, _n=state.length;_i<_n; _i++) this._state[_i] = _state[_i0++];
      this._t = _state[_i0++]; // Additional variable: time
      int _r0 =0;
      System.arraycopy(_ODE_evolution1_1(this._state,this._t),0,_rate,_r0,state.length);
      _r0+=state.length;
      _rate[_r0++] = 1.0; // Right hand side of t' = 1.0
    }

    private double[] _ODE_evolution1_1(double[] _state, double _t) { return der(_state); } // der

    /**
     * The solver evaluates this across a step and, on a sign change, bisects until the zero is
     * located within eps.
     */
    private class _ODE_evolution1_Event1 implements StateEvent {
      public String toString() { return "Rod horizontal";}
      public double getTolerance() { return eps; }
      public double evaluate(double[] _state) {
        {
          int _i0 =0;

           for (int _i=0, _n=state.length;_i<_n; _i++) _ODE_evolution1.this._state[_i] = _state[_i0++];
          _ODE_evolution1.this._t = _state[_i0++]; // Additional variable: time
        }
        return userEvaluate(_ODE_evolution1.this._state,_ODE_evolution1.this._t);
      }

      // Zero when the rod leaves the wall (angle phi1) and, after that, when it reaches the horizontal
      public double userEvaluate(double[] _state, double _t) { return t1 >0.0?Math.PI/2.0-_state[1]:phi1 - _state[1]; }

      /**
       * __state holds the state at the located event; it is copied into the model, the event is
       * recorded, and the values are copied back for the solver.
       */
      public boolean action() {
        {
          int _i0 =0;

           for (int _i=0, _n=state.length;_i<_n; _i++) state[_i] = __state[_i0++];
          t = __state[_i0++]; // Additional variable: time
        }
        // A nonzero t1 means this is the second event, at the horizontal, which always pauses; the
        // first pauses only when stopEvents is set.
        if (t1>0) {
          t2 = t;
          t2Label = "t = "+_format(t2,formatString);
          _pause();
        } else {
          t1 = t;
          // cos of the angle is the upper end's height at the moment it leaves the wall.
          t1Label = "t = "+_format(t1,formatString)+"     y = "+_format(Math.cos(state[1]),formatString);
          if (stopEvents) _pause();
        }
        {
          int _i0 =0;

           for (int _i=0, _n=state.length;_i<_n; _i++) __state[_i0++] = state[_i];
          __state[_i0++] = t; // Additional variable: time
        }
        return true;
      }
    }
  }

 // Model method declaration

  public void _initialization1() { // Initialization
    // Example: y0 = 0.99 gives angle acos(0.99) ≈ 0.1415 rad and center x = 0.5·sin ≈ 0.0705; the
    // rate starts at zero.
    state[2] = 0.0;
    t2 = 0;
    t1 = 0;
    t = 0;
    if (y0<0.01) y0 = 0.01;
    else if (y0>0.999) y0 = 0.999;
    state[1] = Math.acos(y0);
    state[0] = 0.5*Math.sin(state[1]);
    phi1 = Math.acos(2.0/3.0*y0);
    // Clears drawn trajectories so a new run does not join the previous one.
    _view.resetTraces();
    t2Label = " ";
    t1Label = " ";
  }

  public void _evolution2() { // Evolution
    if (state[0]<0) state[0] = 0;
    if (state[0]>Math.PI/2) state[0] = Math.PI/2;
  }

  public void _constraints1() {
    // Both events recorded means the motion is finished, so the run stays paused.
    if (t1>0 && t2>0) _pause();
  }

  /**
   * Unit-length geometry: upper end at (x1, y1), center at (x2, y2), lower end at (x3, y3) with y3
   * left at 0; the rod's size is then (sin, −cos).
   */
  public void _constraints2() {
    var cos = Math.cos(state[1]);
    var sin = Math.sin(state[1]);
    x2 = state[0];
    y2 = cos/2.0;
    x1 = x2 - 0.5*sin;
    y1 = cos;
    x3 = state[0] + 0.5*sin;
  }

  /**
   * Units are scaled so no gravity or length constants appear.
   */
  public double[] der(double[] _in) { // Right hand side of the first order system
    double[] _out = new double[3];
    var cos = Math.cos(_in[1]);
    var sin = Math.sin(_in[1]);

    _out[1] = _in[2];
    // Before t1 the center's x rate is 0.5·cos·φ′, with φ′ = √(3(y0 − cos)) from energy; after t1
    // it is held constant at y0^1.5/3.
    _out[0] = (t1==0)?0.5*cos*Math.sqrt(Math.abs(3*(y0-cos))):Math.pow(y0,1.5)/3.0;
    // While against the wall the angular acceleration is 1.5·sin; after leaving, it uses the
    // free-slide expression in cos and the angular rate.
    _out[2] = (t1==0)?1.5*sin:6*sin*(2 - cos*_in[2]*_in[2])/(8-6*cos*cos);
    return _out;
  }

  /**
   * Each handler stops the loop first, so stepping cannot run while the state is rebuilt.
   */
  public void _method_for_Height_dragaction() { // Code for Height:after drag action
    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  public void _method_for_Height_action() { // Code for Height:action
    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  public double _method_for_Rod_sizex() { // Code for Rod:sizex
    return x3-x1;
  }

  public double _method_for_Rod_sizey() { // Code for Rod:sizey
    return y3-y1;
  }

  public void _method_for_h_action() { // Code for h:action
    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  /**
   * Reinitializes before playing, so Start always begins from y0 with t1 and t2 cleared.
   */
  public void _method_for_Start_action() { // Code for Start:action
    _simulation.disableLoop();
    _initialize();
    _play();
    _simulation.enableLoop();
  }

  public boolean _method_for_Continue_enabled() { // Code for Continue:enabled
    // Continue is offered only when paused mid-run with at least one event still pending, since
    // the product is zero while t1 or t2 is zero.
    return  _isPaused() && t>0 && t1*t2==0;
  }

  public void _method_for_Continue_action() { // Code for Continue:action
    _simulation.disableLoop();
    _play();
    _simulation.enableLoop();
  }

  public void _method_for_Stop_action() { // Code for Stop:action
    _simulation.disableLoop();
    _pause();
    _simulation.enableLoop();
  }

  public void _method_for_Reset_action() { // Code for Reset:action
    _simulation.disableLoop();
    _reset();
    _simulation.enableLoop();
  }

  // Initialization of variables
  public synchronized void reset() { // Default values

    // Default values; the ODE wrapper is rebuilt last because it sizes its arrays from the new
    // state array.
    t = 0.0;
    phi1 = 0.0;
    t1 = 0.0;
    t2 = 0.0;
    state = new double[3];
    for (int _k=0; _k<3; _k++) state[_k] = 0.0;
    y0 = 0.99;
    dt = 0.025;
    tol = 1E-6;
    eps = 1E-6;
    stopEvents = false;
    x1 = 0.0;
    y1 = 0.0;
    x2 = 0.0;
    y2 = 0.0;
    x3 = 0.0;
    y3 = 0.0;
    t1Label = " ";
    t2Label = " ";
    formatString = "0.00";
    showTraj = false;
    _ODEi_evolution1 = new _ODE_evolution1();
  }

    /**
     * _initialization1 must run before _resetSolvers so the solver copies the fresh initial state
     * and time.
     */
    public synchronized void initialize() {
    _initialization1();
    _resetSolvers();
  }

  // Evolution of the system
  public synchronized void step() {
    // The solver advances first, then _evolution2 adjusts state[0] on the result.
    _ODEi_evolution1.step();
    _evolution2();
  }

  // Final constraints
  public synchronized void update() {
    _constraints1();
    _constraints2();
  }

  public void _freeMemory() { // Release memory
    state = null;
    _ODEi_evolution1 = null;
    System.gc();
  }

  private _ODE_evolution1 _ODEi_evolution1;
  /**
   * Also resets external ODE initial conditions through _external.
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
