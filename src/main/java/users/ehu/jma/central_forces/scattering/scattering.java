/*
 * Simulates a beam of particles fired along +x from x0 at speed v0, with impact parameters spread
 * evenly over [-bmax, bmax], moving under the central acceleration -k·r/|r|³ toward a circular
 * target of radius R at the origin. The framework calls reset() to allocate the state arrays and
 * build the ODE wrapper, then initialize() to place the particles, then step() and update()
 * repeatedly. Each step first checks whether every active particle is stopped or has passed radius
 * rmax, pausing if so, and then advances the packed state x, y, u, v, t with a bisection event
 * solver. A collision event freezes any particle that enters the target by marking it stopped and
 * zeroing its velocity, after which its rates stay zero. UI callbacks keep the simulation loop
 * disabled while they re-run initial() or change the play state.
 */
package users.ehu.jma.central_forces.scattering;

import java.awt.Color;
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
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEBisectionEventSolver;
import org.opensourcephysics.numerics.ODEMultistepSolver;
import org.opensourcephysics.numerics.StateEvent;
import org.opensourcephysics.tools.ResourceLoader;

public class scattering extends AbstractModel {
  
  public scatteringSimulation _simulation=null;
  public scatteringView _view = null;
  public scattering _model = this;
  
  //------------------------------------
  //INFORMACION DEL EJS
  //------------------------------------
  public static String _getEjsModel() { return "users/ehu/jma/central_forces/scattering.xml"; }
  /**
   * No extra resource files are declared; an empty set is created on each call.
   */
  public static Set<String> _getEjsResources() { return new HashSet<String>(); }
  

  @SuppressWarnings("unused")
  static public void main(String[] theArgs){
    // Look-and-feel settings are applied before any window is built, so frames and dialogs created
    // later use them.
    OSPRuntime.javaLookAndFeel=true; 
            
    JFrame.setDefaultLookAndFeelDecorated(true);
    JDialog.setDefaultLookAndFeelDecorated(true);

    ResourceLoader.addSearchPath("users/ehu/jma/central_forces/");
    boolean diposable = false;
    // The flag is raised only when the osp_ejs system property is set; any exception from reading
    // it is swallowed and leaves the flag false, and both branches set the same library path.
    try {
      if (System.getProperty("osp_ejs") != null) {
         Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
      diposable = true;
      }
    } catch (final Exception e) { }
    if (!diposable) {
      Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
 
    }
    new scattering(theArgs);  // Launch simulation (NOT as applet)
  }

  //------------------------------------
  //CONSTRUCTORS
  //------------------------------------
  public scattering() { this(null,null,null,null,null,false); }
  /**
   * A stand-alone launch passes the command-line arguments through, while the no-argument
   * constructor passes none and is not stand-alone.
   */
  public scattering(String[] theArgs) { this(null,null,null,null,theArgs,true); }
  public scattering(String fileName, Frame frameToUse, URL codebase,
             LauncherApplet applet, String[] theArgs, boolean standAlone) {
               
    __theArguments = theArgs;
	__theApplet = applet;
    NumberFormat dosDigitos = NumberFormat.getInstance();
    if (dosDigitos instanceof DecimalFormat) ((DecimalFormat)dosDigitos).getDecimalFormatSymbols().setDecimalSeparator('.');   // use decimal point
 
    // The view is taken from the simulation right after it is built; initial() relies on _view to
    // clear traces.
    _simulation = new scatteringSimulation(this,fileName,frameToUse,codebase,standAlone);
    _view = (scatteringView)_simulation.getView();
    
    _simulation.processArguments(theArgs);
  }
  public View getView(){ return _view; }
  public Simulation getSimulation(){ return _simulation; }
  /**
   * Repacks the current fields into the ODE state and rebuilds its solver, so the solver never
   * integrates from stale positions after initial().
   */
  public void _resetSolvers(){
    _ODEi_evolution2.resetSolver();
    _external.resetIC();
  }
  public String _externalInitCommand(String message) { 
        return new StringBuffer().append("").toString();
  }
  public synchronized void _externalSetValues(boolean check, ExternalApp externalApp) {}
  public synchronized void _externalGetValues(boolean check, ExternalApp externalApp) {}
  //------------------------------------
  //Variables
  //------------------------------------
  public int n=40;
  /**
   * Length of every per-particle array, fixed at 100 by reset(), so changing n never reallocates.
   */
  public int nmax=100;
  /**
   * Positions (x, y) and velocities (u, v) per particle, all of length nmax and packed in that
   * order into the ODE state.
   */
  public double[] x;
  public double[] y;
  public double[] u;
  public double[] v;
  /**
   * True once a particle has hit the target or lies at index n or above; its rates are then zero.
   */
  public boolean[] stopped;
  /**
   * Strength of the acceleration -k·r/|r|³; a positive k pulls particles toward the origin.
   */
  public double k=15.0;
  /**
   * Target radius; a moving particle closer than R to the origin triggers the collision event.
   */
  public double R=0.5;
  public double t=0.0;
  /**
   * Half-width of the spread of starting y values.
   */
  public double bmax=2.0;
  public double x0=-(10.0);
  public double v0=5.0;
  public double xmin=-(10.0);
  public double xmax=2.0;
  public double ymin=-(3.0);
  public double ymax=3.0;
  /**
   * Escape radius for the stop test in _evolution1(); update() replaces the default 20 with the
   * corner distance set in _constraints1().
   */
  public double rmax=20.0;
  public double dt=0.01;
  /**
   * Tolerance and step size are pushed into the solver at each step whenever they differ from its
   * current values.
   */
  public double tol=1.0E-6;
  public boolean stop=false;
  /**
   * Per-particle display colour, filled by initial() only for indices below n.
   */
  public Object[] color;
  private _ODE_evolution2 _ODEi_evolution2;
  public void _initialization1(){
    this.initial();
  }
  /**
   * Runs before each ODE step: stop starts true and is cleared by the first of the n active
   * particles that is neither stopped nor at or beyond rmax; if none qualifies, the simulation
   * pauses.
   */
  public void _evolution1(){
    stop=(true);
    for (int i=0;i<n;i++){
      double s=hypot(x[i],y[i]);
      if ((!stopped[i]&&(s<rmax))){
         stop=false;
         break;
	  }
	}
    if (stop){
      this._pause();
	}
  }
// ODE Solver inner class
  private class _ODE_evolution2 implements ODE{
    private ODEBisectionEventSolver __solver = null;
    private double[] __state = null;
    private double[] _x,_y,_u,_v;
    private double _t;

    /**
     * Arrays must exist before resetSolver() fills them, so initArrays() runs first.
     */
    _ODE_evolution2(){ this.initArrays(); this.resetSolver();}
    private void initArrays() {
      // The one extra slot at the end holds time.
      __state = new double[1+x.length+y.length+u.length+v.length];
      _x = new double[x.length];
      _y = new double[y.length];
      _u = new double[u.length];
      _v = new double[v.length];
    }
    private boolean arraysChanged() { // Returns true if any array changed length;
      if (x.length!=_x.length) return true;
      if (y.length!=_y.length) return true;
      if (u.length!=_u.length) return true;
      if (v.length!=_v.length) return true;
      return false;
    }

    /**
     * Reallocates if any model array changed length, repacks the fields, and builds a fresh
     * bisection solver over a multistep integrator with the collision event attached, discarding
     * any earlier solver history.
     */
    void resetSolver() {
      if (this.arraysChanged()) this.initArrays();
      int i=0;
      for (int j=0,maxj=x.length;j<maxj;j++) {
        __state[i++] = x[j];
      }
      for (int j=0,maxj=y.length;j<maxj;j++) {
        __state[i++] = y[j];
      }
      for (int j=0,maxj=u.length;j<maxj;j++) {
        __state[i++] = u[j];
      }
      for (int j=0,maxj=v.length;j<maxj;j++) {
        __state[i++] = v[j];
      }
      __state[i++] = t;
      __solver = new ODEBisectionEventSolver(this,ODEMultistepSolver.class);
      __solver.addEvent(new _ODE_evolution2_Event1());
      __solver.initialize(dt);
    }

  /**
   * Repacks the fields so edits made between steps (for example by initial()) are seen, advances
   * one step of size dt, then unpacks the result back into the fields.
   */
  void step() {
      // A length change rebuilds the solver, which also repacks the state.
      if (this.arraysChanged()) this.resetSolver();
      if (tol!=__solver.getTolerance()) __solver.setTolerance(tol);
      if (dt!=__solver.getStepSize()) __solver.setStepSize(dt);
      int i=0;
      for (int j=0,maxj=x.length;j<maxj;j++) {
        __state[i++] = x[j];
      }
      for (int j=0,maxj=y.length;j<maxj;j++) {
        __state[i++] = y[j];
      }
      for (int j=0,maxj=u.length;j<maxj;j++) {
        __state[i++] = u[j];
      }
      for (int j=0,maxj=v.length;j<maxj;j++) {
        __state[i++] = v[j];
      }
      __state[i++] = t;
      __solver.step();
      i = 0;
      for (int j=0,maxj=x.length;j<maxj;j++) {
        x[j] = __state[i++];
      }
      for (int j=0,maxj=y.length;j<maxj;j++) {
        y[j] = __state[i++];
      }
      for (int j=0,maxj=u.length;j<maxj;j++) {
        u[j] = __state[i++];
      }
      for (int j=0,maxj=v.length;j<maxj;j++) {
        v[j] = __state[i++];
      }
      t = __state[i++];
    }

    public double[] getState() { return __state; }

    /**
     * Unpacks the trial state into scratch arrays and writes rates in the same layout: dx/dt = u,
     * dy/dt = v, du/dt = ax, dv/dt = ay, each zero for a stopped particle, and dt/dt = 1.
     */
    public void getRate(double[] _state,double[] _rate) {
      int i=0;
      for (int j=0,maxj=x.length;j<maxj;j++) {
        _x[j] = _state[i++];
      }
      for (int j=0,maxj=y.length;j<maxj;j++) {
        _y[j] = _state[i++];
      }
      for (int j=0,maxj=u.length;j<maxj;j++) {
        _u[j] = _state[i++];
      }
      for (int j=0,maxj=v.length;j<maxj;j++) {
        _v[j] = _state[i++];
      }
      _t = _state[i++];
      i=0;
      for (int j=0,maxj=x.length;j<maxj;j++) {
        _rate[i++] = _ODE_evolution2_1(j,_x,_y,_u,_v,_t);
      }
      for (int j=0,maxj=y.length;j<maxj;j++) {
        _rate[i++] = _ODE_evolution2_2(j,_x,_y,_u,_v,_t);
      }
      for (int j=0,maxj=u.length;j<maxj;j++) {
        _rate[i++] = _ODE_evolution2_3(j,_x,_y,_u,_v,_t);
      }
      for (int j=0,maxj=v.length;j<maxj;j++) {
        _rate[i++] = _ODE_evolution2_4(j,_x,_y,_u,_v,_t);
      }
      _rate[i++] = 1;
    }


    private double _ODE_evolution2_1(int i,double[] x,double[] y,double[] u,double[] v,double t) {
      return vv(i,u[i]);
    }

    private double _ODE_evolution2_2(int i,double[] x,double[] y,double[] u,double[] v,double t) {
      return vv(i,v[i]);
    }

    private double _ODE_evolution2_3(int i,double[] x,double[] y,double[] u,double[] v,double t) {
      return ax(i,x[i],y[i]);
    }

    private double _ODE_evolution2_4(int i,double[] x,double[] y,double[] u,double[] v,double t) {
      return ay(i,x[i],y[i]);
    }

    /**
     * Collision event: the solver watches the sign of evaluate() and bisects to within 1e-3 to
     * find when a moving particle enters the target.
     */
    private class _ODE_evolution2_Event1 implements StateEvent {
      public String toString() { return "Collision"; }

      public double getTolerance() { return 1.0E-3; }

      public double evaluate(double[] _state) {
        int i = 0;
        for (int j=0,maxj=x.length;j<maxj;j++) {
          _x[j] = _state[i++];
        }
        for (int j=0,maxj=y.length;j<maxj;j++) {
          _y[j] = _state[i++];
        }
        for (int j=0,maxj=u.length;j<maxj;j++) {
          _u[j] = _state[i++];
        }
        for (int j=0,maxj=v.length;j<maxj;j++) {
          _v[j] = _state[i++];
        }
        _t = _state[i++];
        return userEvaluate(_x,_y,_u,_v,_t);
      }

      /**
       * Returns 1e-3 while no unstopped particle lies inside radius R; otherwise hypo - R is
       * negative, so min_step ends at the most negative value, that of the deepest particle. For
       * example a particle at distance 0.4 with R = 0.5 gives -0.1, turning the result negative.
       */
      public double userEvaluate(double[] x,double[] y,double[] u,double[] v,double t) {
        double min_step=1E-3;
        for (int i=0;i<n;i++){
          if (!stopped[i]){
              double hypo=hypot(x[i],y[i]);
			  if (hypo<R){
			  	if (hypo-R<min_step) min_step=hypo-R;
			  }
		  }
		}
        return min_step;
      }

      /**
       * Runs at the located event: copies the solver state into the model fields, freezes every
       * unstopped particle now inside R by setting stopped and zeroing u and v, then writes the
       * fields back so integration continues from the changed velocities.
       */
      public boolean action() {
        int i=0;
        for (int j=0,maxj=x.length;j<maxj;j++) {
          x[j] = __state[i++];
        }
        for (int j=0,maxj=y.length;j<maxj;j++) {
          y[j] = __state[i++];
        }
        for (int j=0,maxj=u.length;j<maxj;j++) {
          u[j] = __state[i++];
        }
        for (int j=0,maxj=v.length;j<maxj;j++) {
          v[j] = __state[i++];
        }
        t = __state[i++];
        for (int i0=0;i0<n;i0++){
          if (!stopped[i0]){
              if (hypot(x[i0],y[i0])<R){
                stopped[i0]=true;
                v[i0]=u[i0]=0.0;
				}
            
		  }
		}
        i=0;
        for (int j=0,maxj=x.length;j<maxj;j++) {
          __state[i++] = x[j];
        }
        for (int j=0,maxj=y.length;j<maxj;j++) {
          __state[i++] = y[j];
        }
        for (int j=0,maxj=u.length;j<maxj;j++) {
          __state[i++] = u[j];
        }
        for (int j=0,maxj=v.length;j<maxj;j++) {
          __state[i++] = v[j];
        }
        __state[i++] = t;
        return false;
      }
    }
  }

  /**
   * Clamps n into [1, nmax] and sets rmax just past the view corner (xmin, ymax); with the
   * defaults hypot(-10, 3) ≈ 10.44 gives rmax ≈ 10.54.
   */
  public void _constraints1(){
    if (n<1) n=1;
    if (n>nmax) n=nmax;
    rmax=(hypot(xmin,ymax))+0.1;
  }
  /**
   * Places all nmax particles at x0 and resets time, traces and solver. With n > 1 the y values
   * step by 2·bmax/(n-1) from -bmax, so n = 40 and bmax = 2 give -2, -1.897, …, 2 at i = 39; with
   * n = 1 the lone particle starts at y = bmax. Indices from n up keep counting past bmax but are
   * stopped with zero velocity.
   */
  public void initial(){
    t=(0.0);
    _view.resetTraces();
    for (int i=0;i<nmax;i++){
      x[i]=(x0);
      double y0=((n>1)?(-bmax+2*bmax/(n-1)*i):bmax);
      y[i]=(y0);
      if (i<n){
        stopped[i]=false;
        u[i]=v0;
        v[i]=(0);
        // l is the impact parameter whose orbit, by conservation of energy and angular momentum
        // under this attraction, just grazes radius R. With the defaults at y0 = 0 it is
        // 0.1·sqrt(2·(30 - 1.5) + 25) ≈ 0.906, so starts with |y0| ≤ 0.906 are red and the rest
        // orange.
        double l=R/v0*Math.sqrt(2*(k/R-k/hypot(x0,y0))+v0*v0);
        color[i]=((Math.abs(y0)<=l)?Color.red:Color.orange);
	  } else {
        stopped[i]=true;
        v[i]=u[i]=0.0;
	  }
	}
    // Must follow the position updates so the solver restarts from the new state.
    _resetSolvers();
  }
  /**
   * Rate used for dx/dt and dy/dt; returning zero keeps a stopped particle in place.
   */
  public double vv(int i,double s){
    return (stopped[i])?(0):s;
  }
  /**
   * Acceleration components are -k·x/s³ and -k·y/s³ with s the distance to the origin; a stopped
   * particle gets zero.
   */
  public double ax(int i,double xi,double yi){
    if (stopped[i]) return 0;
    else{
      double s=hypot(xi,yi);
      return (-k*xi/s/s/s);
	}
  }
  public double ay(int i,double xi,double yi){
    if (stopped[i]) return 0;
    else{
      double s=hypot(xi,yi);
      return (-k*yi/s/s/s);
	}
  }
  /**
   * Ratio below which hypot() replaces the square root with a correction term.
   */
  public final double HYPOTMIN=1E-4;
  /**
   * Computes sqrt(v1² + v2²) as max·sqrt(1 + (min/max)²) on absolute values, so no full square is
   * formed; for (3, 4): max = 4, ratio 0.75, 4·sqrt(1.5625) = 5. When the ratio is below HYPOTMIN
   * the result is max + 0.5·ratio²/max instead.
   */
  public double hypot(double _v1,double _v2){
    double ccs=_v1;
    if (ccs<0) ccs=-ccs;
    double ccc=_v2;
    if (ccc<0) ccc=-ccc;
    double max=ccs;
    double min=ccc;
    if (min>max){
     double rrs=min;
     min=max;
     max=rrs;
	}
    double rss=min/max;
    double rrs;
    if (rss<HYPOTMIN){
     rrs=max+0.5*rss*rss/max;
	} else {
     rrs=max*Math.sqrt(1+rss*rss);
	}
    return rrs;
  }
  /**
   * Each UI callback below brackets its work with disableLoop() and enableLoop(), keeping the
   * simulation loop disabled while the model state changes.
   */
  public void _method_for_Evolution_pressaction(){
    _simulation.disableLoop();{
    _pause();
	}
    _simulation.enableLoop();
  }
  /**
   * Target size in both directions is the diameter 2R.
   */
  public double _method_for_Target_sizex(){
    return 2*R;
  }
  public double _method_for_Target_sizey(){
    return 2*R;
  }
  /**
   * Inputs are editable only while paused; x0, bmax and n re-run initial() on change, v0 takes
   * effect at the next initial(), and k, R, dt and tol are read directly during stepping.
   */
  public boolean _method_for_x0_editable(){
    return (_isPaused());
  }
  public void _method_for_x0_action(){
    _simulation.disableLoop();{
    initial();
	}
    _simulation.enableLoop();
  }
  public boolean _method_for_bmax_editable(){
    return (_isPaused());
  }
  public void _method_for_bmax_action(){
    _simulation.disableLoop();{
    initial();
	}
    _simulation.enableLoop();
  }
  public boolean _method_for_v0_editable(){
    return (_isPaused());
  }
  public boolean _method_for_k_editable(){
    return (_isPaused());
  }
  public boolean _method_for_R_editable(){
    return (_isPaused());
  }
  public boolean _method_for_n_editable(){
    return (_isPaused());
  }
  public void _method_for_n_action(){
    _simulation.disableLoop();{
    initial();
	}
    _simulation.enableLoop();
  }
  public boolean _method_for_dt_editable(){
    return (_isPaused());
  }
  public boolean _method_for_tol_editable(){
    return (_isPaused());
  }
  /**
   * Starting always re-places the particles before playing, so a run never resumes from where it
   * was paused.
   */
  public void _method_for_startButton_actionOn(){
    _simulation.disableLoop();{
    initial();
    this._play();
	}
    _simulation.enableLoop();
  }
  public void _method_for_startButton_actionOff(){
    _simulation.disableLoop();{
    this._pause();
	}
    _simulation.enableLoop();
  }
  public void _method_for_stepButton_action(){
    _simulation.disableLoop();{
     this._step();
	}
    _simulation.enableLoop();
  }
  public void _method_for_resetButton_action(){
    _simulation.disableLoop();{
     this._reset();
	}
    _simulation.enableLoop();
  }
  /**
   * Clears the drawn traces only; particle state is untouched.
   */
  public void _method_for_Clear_action(){
    _simulation.disableLoop();{
    _view.resetTraces();
	}
    _simulation.enableLoop();
  }
  /**
   * Restores every default and reallocates all arrays at length nmax; the ODE wrapper is built
   * last because its constructor sizes and fills its state from these arrays.
   */
  public synchronized void reset(){
    this.n=40;
    this.nmax=100;
    this.x=(new double[nmax]);
    for (int i0=0;i0<nmax;i0++){
      this.x[i0]=0.0;
	}
    this.y=(new double[nmax]);
    for (int i0=0;i0<nmax;i0++){
      this.y[i0]=0.0;
	}
    this.u=(new double[nmax]);
    for (int i0=0;i0<nmax;i0++){
      this.u[i0]=0.0;
	}
    this.v=(new double[nmax]);
    for (int i0=0;i0<nmax;i0++){
      this.v[i0]=0.0;
	}
    this.stopped=(new boolean[nmax]);
    for (int i0=0;i0<nmax;i0++){
      this.stopped[i0]=false;
	}
    this.k=15.0;
    this.R=0.5;
    this.t=0.0;
    this.bmax=2.0;
    this.x0=-(10.0);
    this.v0=5.0;
    this.xmin=-(10.0);
    this.xmax=2.0;
    this.ymin=-(3.0);
    this.ymax=3.0;
    this.rmax=20.0;
    this.dt=0.01;
    this.tol=1.0E-6;
    this.stop=false;
    this.color=(new Object[nmax]);
    this._ODEi_evolution2 = new _ODE_evolution2();  // Constructor
  }
  /**
   * Runs initial(), which already resets the solvers, then repacks them a second time; reset()
   * must have run first so the arrays and ODE wrapper exist.
   */
  public synchronized void initialize(){
    _initialization1();
    _resetSolvers();
  }
  /**
   * The stop check runs before integration, so a step that pauses the run still advances the ODE
   * once.
   */
  public synchronized void step(){
    _evolution1();
    _ODEi_evolution2.step();  
  }
  public synchronized void update(){
    _constraints1();
  }
  /**
   * Drops all arrays and the ODE wrapper; reset() must run again before any further step.
   */
  public void _freeMemory(){
    x = null;
    y = null;
    u = null;
    v = null;
    stopped = null;
    color = null;
    _ODEi_evolution2 = null;  
    System.gc();
  }
}
