/*
 * Simulates a harmonic oscillator whose angular frequency grows over time as omega0 +
 * alpha·t^beta, and tracks how the area integral, frequency and energy change from one oscillation
 * to the next. The public fields hold the live state, and the inner _ODE_evolution1 copies x, v,
 * omega, area and t into its state array before each solver step and back out afterwards, so the
 * fields stay the source of truth. A state event fires at every velocity reversal. On alternate
 * reversals it records the time and accumulated area, updates the ΔJ/J, Δω/ω and ΔE/E labels and
 * restarts the per-cycle area. reset() must run before initialize(), because it allocates the
 * arrays and the integrator that initialize, step and the event use.
 */
package users.ehu.jma.analytical_mechanics.adiabatic;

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
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEBisectionEventSolver;
import org.opensourcephysics.numerics.ODEMultistepSolver;
import org.opensourcephysics.numerics.StateEvent;
import org.opensourcephysics.tools.ResourceLoader;

public class adiabatic extends AbstractModel {

  /**
   * Integrator for the five-variable state. It is created in reset(), and its inner solver is
   * rebuilt by every _resetSolvers() call.
   */
  private _ODE_evolution1    _ODEi_evolution1;

  public adiabaticSimulation _simulation         = null;
  public adiabaticView       _view               = null;
  public adiabatic           _model              = this;

  public static String _getEjsModel() {
	  return "users/ehu/jma/analytical_mechanics/adiabatic.xml";
  }

  public static Set<String> _getEjsResources() {
	  return new HashSet<String>();
  }

  /**
   * Standalone entry point: sets the Swing look and feel and the resource search path, then
   * constructs the model, which builds its own simulation and view.
   */
  public static void main(String[] args) {
	  OSPRuntime.javaLookAndFeel = true;
	  JFrame.setDefaultLookAndFeelDecorated(true); JDialog.setDefaultLookAndFeelDecorated(true);
	  ResourceLoader.addSearchPath("users/ehu/jma/analytical_mechanics/");
	  boolean js = false; try { if (System.getProperty("osp_ejs") != null) js=true; } catch(Exception _exc) {js = false; }
	  if (js) Simulation.setPathToLibrary("C:/prog/Ejs/bin/"); else Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
	  new adiabatic(args);
  }

  public adiabatic() {  this(null,null,null,null,null,false); }

  public adiabatic(String[] _args){  this(null,null,null,null,_args,true); }


  // Constructor used by the applet
  public adiabatic(   String name, Frame parentFrame, URL codeBase,
            LauncherApplet applet, String[] _args, boolean isApplication) {
    this.__theArguments = _args;
    this.__theApplet = applet;
    NumberFormat nf = NumberFormat.getInstance();
    if(nf instanceof DecimalFormat){
      DecimalFormatSymbols dfs = ((DecimalFormat)nf).getDecimalFormatSymbols();
      dfs.setDecimalSeparator('.');
    }
    // All programs start with these two steps:
    this._simulation = new adiabaticSimulation(this,name,parentFrame,codeBase,isApplication);
    // The view exists only after the simulation constructor has run, so this cast must follow it.
    this._view = (adiabaticView)this._simulation.getView();
    this._simulation.processArguments(_args);
  }

  /**
   * Returns the view
   * @return View
   */
  @Override
public View getView() {
    return this._view;
  }

  /**
  * Returns the simulation
  * @return Simulation
  */
  @Override
public Simulation getSimulation() {
    return this._simulation;
  }

  @Override
  public void _resetSolvers() {
    // Copies the current field values into the solver state and rebuilds the event solver, so
    // edits to x, v, omega, area or t take effect from here.
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }

  @Override
  public String _externalInitCommand(String _commandName) {
    StringBuffer _res = new StringBuffer();
    return _res.toString();
  }

  @Override
public synchronized void _externalSetValues(boolean _recording, ExternalApp _theApp) {
  }

  @Override
public synchronized void _externalGetValues(boolean _recording, ExternalApp _theApp) {
  }

  // Variables
  public double t = 0.;
  public double x = 0.;
  public double v = 0.;
  public double Pi2 = Math.PI*2;
  public double dt = 0.025;
  public double area = 0.;
  public double omega = 0.;
  public double alpha = 0.025;
  public double m = .5;
  public double beta = 1.;
  public double x0 = 1.;
  public double v0 = 0.;
  public double omega0 = 1.;
  public int nPoincare = 0;
  public int nPoincareMax = 10000;
  /**
   * Per-cycle area and crossing time, indexed by nPoincare; reset() allocates them with
   * nPoincareMax entries.
   */
  public double[] areas;
  public double[] periods;
  /**
   * Either +1 or -1 once initialized: the sign v is currently expected to have, flipped at every
   * velocity reversal.
   */
  public double sign = 0.;
  /**
   * Omega and energy at the previous recorded crossing, used as denominators for the
   * relative-change labels.
   */
  public double lastOmega = 0.;
  public double lastE = 0.;
  public double tol = 1.E-6;
  public boolean partial = true;
  public boolean fill = false;
  public double wide = 0.;
  public int nFillMax = 10000;
  public int nFill = 0;
  /**
   * Phase-space points of the current cycle for the fill display, holding at most nFillMax-1
   * points and cleared at each recorded crossing.
   */
  public double[] fillX;
  public double[] fillY;
  public boolean showFill = false;
  public boolean[] fillVisible;
  public String Jformat = "0.00E00";



  public void _initialization1() {
    // initialize variables
    t = 0;
    x = x0;
    v = v0;
    area = 0.;
    omega = omega0;
    nPoincare = 0;
    // Chooses sign so that sign*v is positive as motion starts; e.g. x0=1, v0=0 gives -1, because
    // the restoring force makes v negative and -1·v is then positive.
    sign = v0>0.?1.0:(v0<0.?-1.:(x0>0.?-1.:1.));
    _view.getElement("areaVal").setProperty("text", "");
    _view.getElement("Eval").setProperty("text", "");
    _view.getElement("omegaVal").setProperty("text", "");
    // empty traces
    _view.resetTraces();
    // reset the solvers to initial conditions
    _resetSolvers();
  }

  /**
   * Adapts the model fields to the ODE interface; the state order is x, v, omega, area, t, and
   * every copy in or out uses that same order.
   */
  private class _ODE_evolution1 implements ODE  {

    private ODEBisectionEventSolver __solver = null;
    private double[] __state = null;
    private double _x;
    private double _v;
    private double _omega;
    private double _area;
    private double _t;

    _ODE_evolution1() {
     initArrays();
     resetSolver();
    }

    private void initArrays() {
      __state = new double[5];
    }

    void resetSolver() {
      int idx=0;
      __state[idx++] = x;
      __state[idx++] = v;
      __state[idx++] = omega;
      __state[idx++] = area;
      __state[idx++] = t;
      // A multistep integrator wrapped in bisection event handling, so a step stops at the
      // velocity reversal instead of passing it.
      __solver = new ODEBisectionEventSolver(this,ODEMultistepSolver.class);
      __solver.addEvent(new _ODE_evolution1_Event1());
      // Initialize the solvers
      __solver.initialize(dt);
    }

    void step() {
      // tol and dt are user-editable fields, so they are pushed to the solver before each step,
      // and only when they differ.
      if (tol != __solver.getTolerance()) { // Update if needed
        __solver.setTolerance(tol);
      }
      if (dt != __solver.getStepSize()) { // Update if needed
        __solver.setStepSize(dt);
      }
      // Fields may have changed since the last step through the view or an event, so they are
      // copied in first and the result is copied back after the step.
      int idx=0;
      __state[idx++] = x;
      __state[idx++] = v;
      __state[idx++] = omega;
      __state[idx++] = area;
      __state[idx++] = t;
      __solver.step();
      idx=0;
      x = __state[idx++];
      v = __state[idx++];
      omega = __state[idx++];
      area = __state[idx++];
      t = __state[idx++];
    }

    @Override
    public double[] getState() {
      return __state;
    }

    @Override
    public void getRate(double[] _state_, double[] _rate_) {
      int idx = 0;
    	_x = _state_[idx++];
    	_v = _state_[idx++];
    	_omega = _state_[idx++];
    	_area = _state_[idx++];
    	_t = _state_[idx++];
    	idx = 0;
      _rate_[idx++] = _ODE_evolution1_1(_x,_v,_omega,_area,_t);
      _rate_[idx++] = _ODE_evolution1_2(_x,_v,_omega,_area,_t);
      _rate_[idx++] = _ODE_evolution1_3(_x,_v,_omega,_area,_t);
      _rate_[idx++] = _ODE_evolution1_4(_x,_v,_omega,_area,_t);
      // t is carried as a state variable with rate 1, so it advances with the integration and is
      // located by bisection together with the other variables.
      _rate_[idx++] = 1;
    }

    private double _ODE_evolution1_1(double _x,double _v,double _omega,double _area,double _t) {
      // dx/dt = v/m, so v plays the role of momentum.
      return _v/m;
    }

    private double _ODE_evolution1_2(double _x,double _v,double _omega,double _area,double _t) {
      // dv/dt = -omega²·m·x.
      return -_omega*_omega*_x*m;
    }

    private double _ODE_evolution1_3(double _x,double _v,double _omega,double _area,double _t) {
      // Integrates to omega = omega0 + alpha·t^beta; e.g. beta=1 and alpha=0.025 raise omega by
      // 0.025 per time unit. beta must be at least 1 here for t=0, which _constraints2 enforces.
      return alpha*beta*Math.pow(_t,beta-1);
    }
    private double _ODE_evolution1_4(double _x,double _v,double _omega,double _area,double _t) {
      // area accumulates ∫v² dt; since dx = (v/m) dt, this equals m·∫v dx over the cycle.
      return _v*_v;
    }



    private class _ODE_evolution1_Event1 implements StateEvent {

      @Override
      public String toString() {
        return "Sections";
      }

      @Override
      public double getTolerance() {
        // The event is located to ten times the integration tolerance; the default 1e-6 gives
        // 1e-5.
        return tol*10;
      }

      @Override
      public double evaluate(double[] _state_) {
    	int idx = 0;
        _x = _state_[idx++];
        _v = _state_[idx++];
        _omega = _state_[idx++];
        _area = _state_[idx++];
        _t = _state_[idx++];
        return userEvaluate(_x,_v,_omega,_area,_t);
      }
      // Crosses zero when the velocity changes sign in the expected direction
      public double userEvaluate(double _x,double _v,double _omega,double _area,double _t) {
        // Positive while v keeps the expected sign, and reaches zero when v reverses.
        return sign*_v;
      }

      @Override
      public boolean action() {
    	// Runs at the located zero of v. It copies the state into the fields, records on alternate
    	// reversals, flips sign and writes the state back.
    	int idx = 0;
    	x = __state[idx++];
        v = __state[idx++];
        omega = __state[idx++];
        area = __state[idx++];
        t = __state[idx++];
        // With positive m, sign>0 means v was positive just before stopping, so x is at its
        // maximum; this gives one record per full oscillation, up to nPoincareMax records.
        if(sign>0. && nPoincare<nPoincareMax) {
            periods[nPoincare] = t;
            areas[nPoincare] = area;
            double omegaNow = omega;
            // At a turning point v is zero, so the energy is all potential: ½·m·omega²·x².
            double EnergyNow = (0.5*m)*omega*omega*x*x;
      	    if(nPoincare>0){
      	    	// Compares this cycle's area with the previous one; e.g. 2.02 after 2.00 shows
      	    	// 1.00E-02 with the format 0.00E00.
      	    	_view.getElement("areaVal").setProperty("text", "\u0394J/J = "+_format(area/areas[nPoincare-1]-1.,Jformat));
      	    	_view.getElement("omegaVal").setProperty("text", "\u0394\u03C9/\u03C9 = "+_format((omegaNow/lastOmega-1.),Jformat));
      	    	_view.getElement("Eval").setProperty("text", "\u0394E/E = "+_format((EnergyNow/lastE-1.),Jformat));
      	    }
      	    lastOmega = omegaNow;
      	    lastE = EnergyNow;
      	    // Restarts the area integral and the fill points for the next cycle.
      	    area = 0.;
      	    nFill = 0;
      	    for (int i = 0; i<nFillMax; i++) {
      	      fillVisible[i] = false;
      	    }
      	    nPoincare = nPoincare+1;
            _view.getElement("orbit2").reset();
            if(!partial) _view.getElement("areatrace").reset();
            }
    // Flipping sign makes sign*v positive again while v keeps its new sign, which arms the next
    // reversal.
    sign = -sign;
    idx=0;
    // Writing the state back lets the zeroed area reach the solver, which continues from this
    // state.
    __state[idx++] = x;
    __state[idx++] = v;
    __state[idx++] = omega;
    __state[idx++] = area;
    __state[idx++] = t;
    return true;
      }

    }

  }

  /**
   * Called after each integration step. It stores the current phase point for the fill display and
   * leaves the last array slot unused.
   */
  public void _evolution2() {
    if(nFill+1<nFillMax){
      fillVisible[nFill] = showFill;
      fillX[nFill] = x;
      fillY[nFill++]=v;
    }
  }
  public void _constraints1() {

    // wide is one fiftieth of the area plot's current x range; e.g. a maximumX of 100 gives 2.
    wide = Double.valueOf(_view.getElement("evolution").getProperty("maximumX"))/50;
  }
  public void _constraints2() {

  // A beta below 1 would make t^(beta-1) infinite at t=0 in the omega rate.
  if (beta<1.)  {
    beta = 1.;
  }
  }
  public void _method_for_phase_pressaction() {
    // The trace reset is bracketed by disableLoop and enableLoop, so it happens while the loop is
    // disabled.
    this._simulation.disableLoop();
    _view.getElement("orbit").reset();
    this._simulation.enableLoop();
  }
  public void _method_for_partial_actionoff() {
    this._simulation.disableLoop();
    _view.getElement("areatrace").reset();
    this._simulation.enableLoop();
  }
  public void _method_for_fillarea_actionon() {
    this._simulation.disableLoop();
    // Only the points recorded so far in this cycle are made visible.
    for (int i = 0; i<nFill; i++)  {
      fillVisible[i] = true;
    }
    this._simulation.enableLoop();
  }
  public void _method_for_fillarea_actionoff() {
    this._simulation.disableLoop();
    for (int i = 0; i<nFillMax; i++)  {
      fillVisible[i] = false;
    }
    this._simulation.enableLoop();
  }
  public void _method_for_startButton_actionOn() {
    this._simulation.disableLoop();
  //------------------------------------
    _initialize();
    _play();
    //------------------------------------
    this._simulation.enableLoop();
  }
  public void _method_for_startButton_actionOff() {
    this._simulation.disableLoop();
  //------------------------------------
    _pause();
    //------------------------------------
    this._simulation.enableLoop();
  }
  public void _method_for_stepButton_action() {
    this._simulation.disableLoop();
  //------------------------------------
    _step();
    //------------------------------------
    this._simulation.enableLoop();
  }
  public void _method_for_resetButton_action() {
    this._simulation.disableLoop();
  //------------------------------------
    _reset();
    //------------------------------------
    this._simulation.enableLoop();
  }
  public boolean _method_for_endareas_visible() {
    // The end-of-cycle areas are shown only after the first recorded crossing.
    return nPoincare>0;
  }

  /**
   * Restores every variable to its default, reallocates the arrays at their maximum sizes and
   * builds a new integrator from these values.
   */
  public synchronized void reset() {

  //-------------------------------
    t = 0.;
    x = 0.;
    v = 0.;
    Pi2 = Math.PI*2;
    dt = 0.025;
    area = 0.;
    omega = 0.;
    alpha = 0.025;
    m = .5;
    beta = 1.;
    x0 = 1.;
    v0 = 0.;
    omega0 = 1.;
    nPoincare = 0;
    nPoincareMax = 10000;
    areas = new double[nPoincareMax];
    for(int i=0;i<nPoincareMax;i++){areas[i] = 0.;};
    periods = new double[nPoincareMax];
    for(int i=0;i<nPoincareMax;i++){periods[i] = 0.;};
    sign = 0.;
    lastOmega = 0.;
    lastE = 0.;
    tol = 1.E-6;
    partial = true;
    fill = false;
    wide = 0.;
    nFillMax = 10000;
    nFill = 0;
    fillX = new double[nFillMax];
    for(int i=0;i<nFillMax;i++){fillX[i] = 0.;};
    fillY = new double[nFillMax];
    for(int i=0;i<nFillMax;i++){fillY[i] = 0.;};
    showFill = false;
    fillVisible = new boolean[nFillMax];
    for(int i=0;i<nFillMax;i++){fillVisible[i] = showFill;};
    Jformat = "0.00E00";
  //-------------------------------
    // Construct the solver
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  synchronized public void initialize() {

    // _initialization1 already resets the solvers; the second reset below uses the same field
    // values.
    _initialization1();
    // After initialization,  reset the solvers' ICs
    _resetSolvers();
  }

  /**
   * One integration step; the fill point is then taken at the new state.
   */
  synchronized public void step() {
  //-------------------------------
    _ODEi_evolution1.step();
    _evolution2();
  //-------------------------------
  }

  /**
   * Runs the constraints in order: first wide from the plot, then the clamp on beta.
   */
  synchronized public void update() {
  //-------------------------------
    _constraints1();
    _constraints2();
  //-------------------------------
  }

  /**
   * Releases the arrays and the integrator; reset() must run again before any step.
   */
  public void _freeMemory() {

    areas = null;
    periods = null;
    fillX = null;
    fillY = null;
    fillVisible = null;
    _ODEi_evolution1 = null;
    System.gc();
  }
}
