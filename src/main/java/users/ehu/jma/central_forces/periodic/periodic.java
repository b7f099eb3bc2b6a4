package users.ehu.jma.central_forces.periodic;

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
import org.opensourcephysics.numerics.ODEMultistepSolver;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Periodic orbits of n bodies of equal mass attracting each other by Newton's law (unit masses and
 * gravitational constant). Each preset orbit is a periodic solution of these equations.
 */
public class periodic extends AbstractModel {

  public periodicSimulation _simulation=null;
  public periodicView _view = null;
  public periodic _model = this;

  //------------------------------------
  // Information for the outside simulation library
  //------------------------------------
  public static String _getEjsModel() { return "users/ehu/jma/central_forces/periodic.xml"; }
  public static Set<String> _getEjsResources() { return new HashSet<String>(); }


  static public void main(String[] theArgs){
    OSPRuntime.javaLookAndFeel=true;

    JFrame.setDefaultLookAndFeelDecorated(true);
    JDialog.setDefaultLookAndFeelDecorated(true);

    ResourceLoader.addSearchPath("users/ehu/jma/central_forces/");
    boolean diposable = false;
    try {
      if (System.getProperty("osp_ejs") != null) {
         Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
      diposable = true;
      }
    } catch (final Exception e) { }
    // The same library path is set either way; the flag only records whether the first call
    // already did it.
    if (!diposable) {
      Simulation.setPathToLibrary("C:/prog/Ejs/bin/");

    }
    // Runs as a standalone application, not as an applet.
    new periodic(theArgs);  // Launch simulation (NOT as applet)
  }

  //------------------------------------
  //CONSTRUCTORS
  //------------------------------------
  public periodic() { this(null,null,null,null,null,false); }
  public periodic(String[] theArgs) { this(null,null,null,null,theArgs,true); }
  public periodic(String fileName, Frame frameToUse, URL codebase,
             LauncherApplet applet, String[] theArgs, boolean standAlone) {

    __theArguments = theArgs;
    __theApplet = applet;
    NumberFormat dosDigitos = NumberFormat.getInstance();
    // Forces '.' as the decimal separator on the shared format instance, whatever the locale.
    if (dosDigitos instanceof DecimalFormat) ((DecimalFormat)dosDigitos).getDecimalFormatSymbols().setDecimalSeparator('.');   // use decimal point

    // The view is built inside the periodicSimulation constructor, so _view can only be read after
    // that call returns.
    _simulation = new periodicSimulation(this,fileName,frameToUse,codebase,standAlone);
    _view = (periodicView)_simulation.getView();

    // Arguments are processed only once the simulation and the view both exist.
    _simulation.processArguments(theArgs);
  }
  public View getView(){ return _view; }
  public Simulation getSimulation(){ return _simulation; }
  /**
   * Repacks the solver state from the current arrays and t, so it must follow any change to them
   * made outside step().
   */
  public void _resetSolvers(){
    _ODEi_evolution1.resetSolver();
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
  /**
   * Length of the body arrays: the largest number of bodies of any preset orbit.
   */
  public int nmax=6;
  /**
   * Only bodies 0 to n-1 take part in the orbit; slots n to nmax-1 stay at the origin and at rest.
   */
  public int n=6;
  public double[] x;
  public double[] y;
  public double[] u;
  public double[] v;
  public double t=0.0;
  public double tol=1.0E-8;
  public double dt=0.05;
  /**
   * Points kept in each trace; 0 hides the traces.
   */
  public int orbits=500;
  /**
   * Index of the selected preset orbit, 0 to norbits-1; the last one is "More particles.", the
   * text the view shows under the slider when it starts.
   */
  public int type=4;
  /**
   * One colour per body slot, which gives nmax entries.
   */
  public Object[] colors;
  public double xmax=1.5;
  /**
   * Must equal names.length, because setOrbit indexes names with a type that is only clamped to
   * norbits-1.
   */
  public int norbits=5;
  /**
   * Names of the preset orbits, in the order of the Type slider.
   */
  private String[] names = {"Two bodies.", "Lagrange triangle.", "Euler line.", "Figure eight.", "More particles."};
  /**
   * Created in reset() and dropped by _freeMemory().
   */
  private _ODE_evolution1 _ODEi_evolution1;

  public void _initialization1(){
    this.setOrbit();
  }
// ODE Solver inner class
  private class _ODE_evolution1 implements ODE{
    private ODEMultistepSolver __solver = null;
    private double[] __state = null;
    private double[] _x,_y,_u,_v;
    private double _t;

    _ODE_evolution1(){ this.initArrays(); this.resetSolver();}
    private void initArrays() {
      // The packed state is x, then y, then u, then v, then time last; every pack and unpack loop
      // below must keep this order and length.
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

    void resetSolver() {
      // A new solver is created on every reset, so it always restarts at step size dt with the
      // current state.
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
      __solver = new ODEMultistepSolver(this);
      __solver.initialize(dt);
    }

    void step() {
      if (this.arraysChanged()) this.resetSolver();
      // Tolerance and step size are pushed to the solver only when they differ, so edits take
      // effect on the next step.
      if (tol!=__solver.getTolerance()) __solver.setTolerance(tol);
      if (dt!=__solver.getStepSize()) __solver.setStepSize(dt);
      int i=0;
      // The arrays are packed before every step, because a body dragged with the mouse changes x
      // and y between steps.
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
      // The solver advances the array returned by getState in place, which is why the results are
      // read back from __state.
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
        _rate[i++] = _ODE_evolution1_1(j,_x,_y,_u,_v,_t);
      }
      for (int j=0,maxj=y.length;j<maxj;j++) {
        _rate[i++] = _ODE_evolution1_2(j,_x,_y,_u,_v,_t);
      }
      for (int j=0,maxj=u.length;j<maxj;j++) {
        _rate[i++] = _ODE_evolution1_3(j,_x,_y,_u,_v,_t);
      }
      for (int j=0,maxj=v.length;j<maxj;j++) {
        _rate[i++] = _ODE_evolution1_4(j,_x,_y,_u,_v,_t);
      }
      // Time is carried as the final state entry so the solver advances it with rate 1.
      _rate[i++] = 1;
    }


    private double _ODE_evolution1_1(int i,double[] x,double[] y,double[] u,double[] v,double t) {
      // Slots from n on get zero velocity and zero acceleration, so they never move.
      return (i<n)?u[i]:0;
    }

    private double _ODE_evolution1_2(int i,double[] x,double[] y,double[] u,double[] v,double t) {
      return (i<n)?v[i]:0;
    }

    private double _ODE_evolution1_3(int i,double[] x,double[] y,double[] u,double[] v,double t) {
      return ax(i,x,y);
    }

    private double _ODE_evolution1_4(int i,double[] x,double[] y,double[] u,double[] v,double t) {
      return ay(i,x,y);
    }
  }

  /**
   * Acceleration along x of body i: the sum over the other bodies j of (xj-xi)/rij^3. Bodies from
   * n on are not in the orbit: they neither move nor attract.
   */
  public double ax(int i,double[] x,double[] y){
    // Two coincident bodies give s = 0, which makes the result non-finite.
    if (i>=n) return 0;
    double a=0;
    for (int j=0;j<n;j++){
      if (j!=i){
        double s=Math.hypot(x[j]-x[i],y[j]-y[i]);
        a+=(x[j]-x[i])/(s*s*s);
      }
    }
    return a;
  }
  /**
   * Same sum as ax, taken along y.
   */
  public double ay(int i,double[] x,double[] y){
    if (i>=n) return 0;
    double a=0;
    for (int j=0;j<n;j++){
      if (j!=i){
        double s=Math.hypot(x[j]-x[i],y[j]-y[i]);
        a+=(y[j]-y[i])/(s*s*s);
      }
    }
    return a;
  }
  /**
   * Puts body i at (xi, yi) with velocity (ui, vi).
   */
  public void body(int i,double xi,double yi,double ui,double vi){
    x[i]=xi;
    y[i]=yi;
    u[i]=ui;
    v[i]=vi;
  }
  /**
   * Places m bodies on the circle of radius 1 at the vertices of a regular polygon, moving around it
   * with the speed at which the pull of the others is the centripetal force: for equal unit masses
   * the inward force on each is (1/4) times the sum over k=1..m-1 of 1/sin(k*PI/m).
   */
  public void ring(int m){
    // Sets n to m, so m must not exceed nmax. Worked values: m = 2 gives f = 1 and w = 0.5; m = 3
    // gives f = 4/sqrt(3) and w = 3^(-1/4), about 0.760; m = 6 gives f of about 7.31 and w of
    // about 1.352. If m is 1 or less the loop is empty and w = 0.
    n=m;
    double f=0;
    for (int k=1;k<m;k++) f+=1/Math.sin(k*Math.PI/m);
    double w=Math.sqrt(f/4);
    for (int i=0;i<m;i++){
      double phi=2*Math.PI*i/m;
      body(i,Math.cos(phi),Math.sin(phi),-w*Math.sin(phi),w*Math.cos(phi));
    }
  }
  /**
   * Loads the initial conditions of orbit number type. All have the centre of mass at rest at the
   * origin.
   */
  public void loadOrbit(){
    // Clamping here keeps names[type] in range when setOrbit uses it afterwards.
    if (type<0) type=0;
    if (type>norbits-1) type=norbits-1;
    // Every slot is cleared first, so bodies left over from an orbit with more bodies do not keep
    // their old state.
    for (int i=0;i<nmax;i++){
      body(i,0,0,0,0);
    }
    switch (type){
      case 0: // two bodies on a circle of radius 1, 2 apart: v^2/1 = 1/2^2
        ring(2);
        break;
      case 1: // Lagrange: equilateral triangle turning rigidly, v = 3^(-1/4)
        ring(3);
        break;
      case 2: // Euler: the middle body at rest, the outer ones with v^2/1 = 1+1/4
        n=3;
        // sqrt(1.25) is about 1.118.
        double w=Math.sqrt(1.25);
        body(0,-1,0,0,-w);
        body(1,0,0,0,0);
        body(2,1,0,0,w);
        break;
      case 3: // three bodies chasing each other along a figure eight (period 6.3259...)
        n=3;
        body(0,0.97000436,-0.24308753,0.466203685,0.43236573);
        body(1,-0.97000436,0.24308753,0.466203685,0.43236573);
        body(2,0,0,-0.93240737,-0.86473146);
        break;
      default: // more bodies: a regular hexagon turning rigidly
        ring(nmax);
        break;
    }
  }
  /**
   * Starts the selected orbit at t = 0, with its name under the slider and the traces cleared.
   * Uses _view, so it must not run before the view exists.
   */
  public void setOrbit(){
    t=0.0;
    loadOrbit();
    _view.getElement("NameLabel").setProperty("text",names[type]);
    _view.resetTraces();
    // The solver is reset last, after t and the body arrays have received their new values.
    _resetSolvers();
  }
  public void _method_for_startButton_actionOn(){
    _simulation.disableLoop();{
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
  public double _method_for_Type_maximum(){
    // The slider runs from 0 to norbits-1, one stop per preset orbit.
    return norbits-1;
  }
  public void _method_for_Type_pressaction(){
    _simulation.disableLoop();{
    this._pause();
	}
    _simulation.enableLoop();
  }
  /**
   * While the slider moves, the label names the orbit under it; the orbit is loaded on release.
   */
  public void _method_for_Type_dragaction(){
    _simulation.disableLoop();{
    // While dragging, type can briefly fall outside 0 to norbits-1, so it is checked before
    // indexing names.
    if (type>=0 && type<norbits) _view.getElement("NameLabel").setProperty("text",names[type]);
	}
    _simulation.enableLoop();
  }
  public void _method_for_Type_action(){
    _simulation.disableLoop();{
    setOrbit();
	}
    _simulation.enableLoop();
  }
  public double _method_for_Graph_minimumX(){
    return -xmax;
  }
  public double _method_for_Graph_minimumY(){
    return -xmax;
  }
  public void _method_for_Graph_pressaction(){
    _simulation.disableLoop();{
    _view.resetTraces();
	}
    _simulation.enableLoop();
  }
  public String _method_for_Graph_BRmessage(){
    return "t = "+_format(t,"0.00");
  }
  public boolean _method_for_Orbits_visible(){
    // Setting orbits to 0 hides the traces.
    return orbits>0;
  }
  public void _method_for_Particles_pressaction(){
    _simulation.disableLoop();{
    this._pause();
	}
    _simulation.enableLoop();
  }
  /**
   * A body has been moved with the mouse: the motion goes on from the new positions, with the
   * same velocities.
   */
  public void _method_for_Particles_action(){
    _simulation.disableLoop();{
    _view.resetTraces();
    // A fresh solver continues the motion from the dragged positions at step size dt.
    _resetSolvers();
	}
    _simulation.enableLoop();
  }
  public synchronized void reset(){
    this.nmax=6;
    this.n=6;
    // New arrays are allocated, so any reference to the previous arrays no longer follows the
    // model.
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
    this.t=0.0;
    this.tol=1.0E-8;
    this.dt=0.05;
    this.orbits=500;
    this.type=4;
    this.colors=(new Object[] {Color.red, Color.blue, new Color(0,128,0), Color.magenta, Color.orange, Color.cyan});
    this.xmax=1.5;
    this.norbits=5;
    // The solver is built last because its constructor sizes the state buffer from the arrays
    // allocated above.
    this._ODEi_evolution1 = new _ODE_evolution1();  // Constructor
  }
  public synchronized void initialize(){
    _initialization1();
    _resetSolvers();
  }
  public synchronized void step(){
    _ODEi_evolution1.step();
  }
  public synchronized void update(){
  }
  /**
   * Drops the arrays and the solver; the model is unusable afterwards until reset() rebuilds them.
   */
  public void _freeMemory(){
    x = null;
    y = null;
    u = null;
    v = null;
    colors = null;
    _ODEi_evolution1 = null;
    System.gc();
  }
}
