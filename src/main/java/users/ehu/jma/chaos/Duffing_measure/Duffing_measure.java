/*
 * Integrates an ensemble of forced, damped Duffing oscillators whose starting points are laid out
 * around a centre (q0, qd0) as a filled square, a square outline or a circle. The inner ODE class
 * packs every position, every velocity and the time into one state vector for a multistep solver,
 * and each model step advances all points by dt, one forcing period by default. After each step
 * the central trajectory is read out and, once a number of transient steps has passed, recorded as
 * Poincaré points, and time is wrapped back into one period. The constraint method keeps the point
 * count odd and in range and derives the number of active points and the index of the centre. The
 * widget action handlers pause the simulation loop, re-lay out the ensemble or change a setting,
 * and then resume.
 */
package users.ehu.jma.chaos.Duffing_measure;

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
import org.opensourcephysics.numerics.ODEMultistepSolver;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * This model simulates the Duffing equation for an ensemble of initial conditions.
 */
public class Duffing_measure extends AbstractModel {
  /**
   * Both are filled in by the constructor: the simulation first, then the view taken from it.
   */
  public Duffing_measureSimulation _simulation = null;
  public Duffing_measureView _view = null;
  public Duffing_measure _model = this;

  public static String _getEjsModel() {
    return "users/ehu/jma/chaos/Duffing_measure.xml"; 
  }

  /**
   * No extra resources are listed, so the returned set is always empty.
   */
  public static Set<String> _getEjsResources() {
    Set<String> _resources = new HashSet<String>();
    return _resources;
  }

  /**
   * Main method to start the model
   * @param Arguments command line arguments
   */
  public static void main(String[] Arguments) {
    // Look-and-feel flags are set before the model builds any window.
    OSPRuntime.javaLookAndFeel = true;
    JFrame.setDefaultLookAndFeelDecorated(true);
    JDialog.setDefaultLookAndFeelDecorated(true);

    ResourceLoader.addSearchPath("users/ehu/jma/chaos/");

    String optionsXML = "C:/prog/Ejs/bin/";
    boolean forceEjsPath = true;
    try {
      if(System.getProperty("osp_ejs") != null) {
        Simulation.setPathToLibrary(optionsXML);
        forceEjsPath = false;
      }
    } catch(Exception exc) { }
     if(forceEjsPath) {
      Simulation.setPathToLibrary(optionsXML);
    }

    // Runs as standalone with the command-line arguments.
    new Duffing_measure(Arguments);
  }

  /**
   * Used when the model is created without arguments; it runs as not standalone.
   */
  public Duffing_measure() {
    this(null, null, null, null, null, false);
  }

  public Duffing_measure(String[] Arguments) {
    this(null, null, null, null , Arguments, true);
  }

  /**
   * Constructs the model
   */
  public Duffing_measure(String _viewName, Frame frame, URL _codebase, LauncherApplet _applet, String[] Arguments, boolean _isStandAlone) {
     __theArguments = Arguments;
     __theApplet = _applet;
    
    NumberFormat numberFormat = NumberFormat.getInstance();
    if (numberFormat instanceof DecimalFormat) {
      DecimalFormat decimalFormat = (DecimalFormat) numberFormat;
      DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
      symbols.setDecimalSeparator('.');
    }
    // The simulation constructor builds the view, so the view can only be read back after this
    // line.
    _simulation = new Duffing_measureSimulation(this, _viewName, frame, _codebase, _isStandAlone);
    _view = (Duffing_measureView) _simulation.getView();
    
    // Arguments are applied after the model and view exist, so they can act on both.
    _simulation.processArguments(Arguments);
  }

  @Override
  public View getView() {
    return _view;
  }

  @Override
  public Simulation getSimulation() {
    return _simulation;
  }

  @Override
  public void _resetSolvers() {
    // Reloads the solver's state vector from the current q, qd and t and builds a fresh solver.
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }

  /**
   * Processes the argument command from the external interface
   */
  @Override
  public String _externalInitCommand(String _in) {
    // Returns an empty string whatever the input.
    StringBuffer _out = new StringBuffer();
    return _out.toString();
  }

  /**
   * Sets values in the external interface
   */
  @Override
  public synchronized void _externalSetValues(boolean _first, ExternalApp _external) {
  }

  /**
   * Sets values from the external interface
   */
  @Override
  public synchronized void _externalGetValues(boolean _first, ExternalApp _external) {
  }

  public double t = 0;
  /**
   * Position and velocity arrays hold nmax*nmax slots, 10201 for 101, but only the first npoints
   * are integrated.
   */
  public int nmax = 101;
  public double [] q;
  public double [] qd;
  public double gamma = 0.1;
  public double q0 = 1.0;
  public double qd0 = 0;
  public double x0 = 0;
  public double y0 = 0;
  public double f = 0.3;
  public double R = 0.02;
  public double RR = 0.04;
  /**
   * Points per side of the layout; the constraints keep it positive and odd so that a centre point
   * exists.
   */
  public int n = 11;
  public double xmin = -2;
  public double xmax = 2;
  public double ymin = -0.6;
  public double ymax = 1;
  public double Pi2 = 2*Math.PI;
  /**
   * The default step equals the forcing period 2π, so each step samples the flow once per period
   * of cos(t).
   */
  public double dt = Pi2;
  public double tol = 1e-6;
  public double d = 0.1;
  /**
   * Index of the central point, whose trajectory is drawn and recorded.
   */
  public int n0 = 2;
  public int npoints = 121;
  public String type = "Square";
  public int nPoincare = 0;
  public int nPoincareMax = 10000;
  public double [] PoincareX;
  public double [] PoincareY;
  public int skip = 10;
  /**
   * Transient countdown: above zero means still skipping, and -1 means recording has started.
   */
  public int remaining = 0;
  private _ODE_evolution1 _ODEi_evolution1;

  public void _initialization1() {


    set_type();

  }

  /**
   * The state vector layout is [q_0..q_{N-1}, qd_0..qd_{N-1}, t], length 2N+1; with N = 10201 that
   * is 20403 entries.
   */
  private class _ODE_evolution1 implements ODE {
    private ODEMultistepSolver __solver= null;
    private double[] __state= null;
    private double[] _q;
    private double[] _qd;
    private double _t;

    /**
     * The constructor reads the model's q and qd, so both must be allocated before it runs, as
     * reset() does.
     */
    _ODE_evolution1() {
      initArrays();
      resetSolver();
    }
    private void initArrays() {
      this.__state = new double[1+  Duffing_measure.this.q.length+  Duffing_measure.this.qd.length];
      this._q = new double[ Duffing_measure.this.q.length];
      this._qd = new double[ Duffing_measure.this.qd.length];
    }
    /**
     * Only array lengths are compared, so replacing an array with one of the same length does not
     * trigger a rebuild.
     */
    private boolean arraysChanged() {
      if ( Duffing_measure.this.q.length != this._q.length) {return true;}
      if ( Duffing_measure.this.qd.length != this._qd.length) {return true;}
      return false;
    }
    /**
     * Copies the model values into the state, then replaces the solver and initializes it with the
     * current dt.
     */
    void resetSolver() {
      if (this.arraysChanged()) {initArrays();}
      int j= 0;
      int n =  Duffing_measure.this.q.length;
      for (int i= 0; i < n; i++) {this.__state[j++] =  Duffing_measure.this.q[i];}
      n =  Duffing_measure.this.qd.length;
      for (int i= 0; i < n; i++) {this.__state[j++] =  Duffing_measure.this.qd[i];}
      this.__state[j++] =  Duffing_measure.this.t;
      this.__solver= new ODEMultistepSolver(this);
      this.__solver.initialize( Duffing_measure.this.dt);
    }
    /**
     * Model values are copied in before each solver step, so edits made between steps, including
     * the wrap of t, are picked up; the results are copied back afterwards.
     */
    void step() {
      if (this.arraysChanged()) {this.resetSolver();}
      // Tolerance and step size are re-synced from the model only when they differ from the
      // solver's values.
      if ( Duffing_measure.this.tol!= this.__solver.getTolerance()) {this.__solver.setTolerance( Duffing_measure.this.tol);}
      if ( Duffing_measure.this.dt!= this.__solver.getStepSize()) {this.__solver.setStepSize( Duffing_measure.this.dt);}
      int j= 0;
      int n =  Duffing_measure.this.q.length;
      for (int i= 0; i < n; i++) {this.__state[j++] =  Duffing_measure.this.q[i];}
      n =  Duffing_measure.this.qd.length;
      for (int i= 0; i < n; i++) {this.__state[j++] =  Duffing_measure.this.qd[i];}
      this.__state[j++] =  Duffing_measure.this.t;
      this.__solver.step();
      j= 0;
      n =  Duffing_measure.this.q.length;
      for (int i= 0; i < n; i++) {Duffing_measure.this.q[i] = this.__state[j++];}
      n =  Duffing_measure.this.qd.length;
      for (int i= 0; i < n; i++) {Duffing_measure.this.qd[i] = this.__state[j++];}
      Duffing_measure.this.t = this.__state[j++];
    }
    public double[] getState() {return __state;}
    /**
     * Unpacks the trial state into scratch arrays, fills in one rate per slot, and gives t a rate
     * of 1 so that it tracks integration time.
     */
    public void getRate(double[] _oldState, double[] _rate) {
      int j= 0;
      int n =  Duffing_measure.this.q.length;
      for (int i= 0; i < n; i++) {this._q[i] = _oldState[j++];}
      n =  Duffing_measure.this.qd.length;
      for (int i= 0; i < n; i++) {this._qd[i] = _oldState[j++];}
      this._t = _oldState[j++];
      j= 0;
      n =  Duffing_measure.this.q.length;
      for (int i= 0; i < n; i++) {_rate[j++] = this._ODE_evolution1_1(i, this._q, this._qd, this._t);}
      n =  Duffing_measure.this.qd.length;
      for (int i= 0; i < n; i++) {_rate[j++] = this._ODE_evolution1_2(i, this._q, this._qd, this._t);}
      _rate[j++] = 1;
    }

    private double _ODE_evolution1_1(int i, double[] _q, double[] _qd, double t) { return  Duffing_measure.this.vel(i, t, _q[i], _qd[i]); } // q

    private double _ODE_evolution1_2(int i, double[] _q, double[] _qd, double t) { return  Duffing_measure.this.acc(i, t, _q[i], _qd[i]); } // qd

  }
  /**
   * Reads the central trajectory. With skip = 10, set_type sets remaining to 10; the first 10
   * steps count it down to 0, the 11th step records a point and sets it to -1, and every later
   * step records until 10000 points are stored.
   */
  public void _evolution2() {


    q0 = q[n0];
    qd0 = qd[n0];
    x0 = Math.sin(q0);
    y0 = -Math.cos(q0);

    if (remaining > 0) { remaining --; }
    else if (nPoincare < nPoincareMax) {
      // Once remaining is -1 the countdown branch is never taken again, so each step records until
      // the arrays are full.
      remaining = -1; // don't skip anymore
      PoincareX[nPoincare] = q0;
      PoincareY[nPoincare] = qd0;
      nPoincare ++;
    }
  }

  public void _evolution3() {


    // Subtracting 2π until t is below it keeps t in [0, 2π) for t ≥ 0; for example, 6.3 becomes
    // about 0.0168. Because the step copies t back into the solver, the wrap carries into the next
    // step.
    while (t >= Pi2) {t -= Pi2;} // modulo 2pi
  }

  public void _constraints1() {


    // Forces n to be positive and odd: 0 becomes 1 and 4 becomes 5.
    if (n <= 0) {n = 1;}
    if (n %2 == 0) {n ++;}

    // A full grid uses n*n points with the centre in the middle slot; for n = 11, npoints = 121
    // and n0 = 60, which is row 5, column 5.
    if (type.equals("Square") || type.equals("Diskoa")) {
      if (n > nmax) {n = nmax;}
      npoints = n*n;
      n0 = npoints/2;
    }
    else if (type.equals("Hollow")) {
      // An outline uses 4(n-1) edge points plus the centre stored at index 4(n-1); for n = 11 that
      // gives n0 = 40 and npoints = 41.
      if (4*n-3 > nmax*nmax)  {n = (nmax*nmax+3)/4;}
      n0 = 4*(n-1);
      npoints = n0+1;
    }
    else {
      // A circle uses 2(n-1) points plus the centre at index 2(n-1); for n = 11 that gives n0 = 20
      // and npoints = 21.
      if (2*n-1 > nmax*nmax)  {n = (nmax*nmax+1)/2;}
      n0 = 2*(n-1);
      npoints = n0+1;
    }

    x0 = Math.sin(q[n0]);
    y0 = -Math.cos(q[n0]);
  }

  /**
   * Restarts time and Poincaré recording, resets the transient countdown, then rebuilds the layout
   * for the current type.
   */
  public void set_type() {

    t = 0;
    nPoincare = 0;
    remaining = skip;
    if    (type.equals("Square")) {set_sqdi();}
    else if (type.equals("Hollow")) {set_void();}
    else if (type.equals("Circle")) {set_circ();}
  }

  /**
   * The grid spacing is dx = d/(n/2); for n = 11 and d = 0.1, dx = 0.02, so points span ±0.1
   * around the centre, and slot i*n+j with i = j = n/2 is exactly n0.
   */
  public void set_sqdi() {

    q[n0] = q0;
    qd[n0] = qd0;
    // With n = 1 only the central point is set.
    if (n < 3) {return;}

    int n2 = n/2;
    double dx = d/n2;

    for (int i = 0; i < n; i++) {
      for (int j = 0; j < n; j++) {
        q[i*n+j] = q0+(i-n2)*dx;
        qd[i*n+j] = qd0+(j-n2)*dx;
      }
    }
  }

  /**
   * Fills the four sides of the square in turn, n-1 points each, at offsets ±n2*dx; the centre
   * slot 4(n-1) is never overwritten because the loop writes only up to index 4(n-1)-1.
   */
  public void set_void() {

    q[n0] = q0;
    qd[n0] = qd0;
    if (n < 3) {return;}

    int n2 = n/2;
    double dx = d/n2;

    for (int i = 0; i < n-1; i++) {
      q[i] = q0+(i-n2)*dx;
      qd[i] = qd0+(n-1-n2)*dx;
      q[i+n-1] = q0+(n-1-n2)*dx;
      qd[i+n-1] = qd0-(i-n2)*dx;
      q[i+2*(n-1)] = q0-(i-n2)*dx;
      qd[i+2*(n-1)] = qd0-n2*dx;
      q[i+3*(n-1)] = q0-n2*dx;
      qd[i+3*(n-1)] = qd0+(i-n2)*dx;
    }
  }

  /**
   * Places 2(n-1) points on a circle of radius d at angle steps of π/(n-1); for n = 11 these are
   * 20 points 18° apart. The centre at index 2(n-1) lies past the last point written.
   */
  public void set_circ() {

    q[n0] = q0;
    qd[n0] = qd0;
    if (n < 3) {return;}

    double r = d;
    double delta = Math.PI/(n-1);

    for (int i = 0; i < 2*n-2; i++) {
      q[i] = q0+r*Math.cos(i*delta);
      qd[i] = qd0+r*Math.sin(i*delta);
    }
  }

  /**
   * Slots at or beyond npoints get zero rates, so unused entries stay fixed.
   */
  public double vel(int i, double t, double q, double qd) {


    if (i >= npoints) {return 0;}
    else {
      return qd;
    }
  }

  /**
   * Implements q'' = -2γq' + q - q³ + f·cos(t).
   */
  public double acc(int i, double t, double q, double qd) {


    if (i >= npoints) {return 0;}
    else {
      return -2*gamma*qd+q*(1-q*q)+f*Math.cos(t);
    }
  }

  /**
   * Clamps R to be non-negative and sets RR to 2R with a floor of 0.02; for example, R = 0.005
   * gives RR = 0.02.
   */
  public void set_radius() {


     if (R < 0) {R = 0;}
     RR = 2*R;
     if (RR < 0.02) {RR = 0.02;}
  }

  /**
   * Each of these handlers brackets its change between disableLoop and enableLoop on the
   * simulation.
   */
  public void _method_for_Kq_action() {


    _simulation.disableLoop();
    set_type();
    _simulation.enableLoop();
  }

  public void _method_for_Kqd_action() {


    _simulation.disableLoop();
    set_type();
    _simulation.enableLoop();
  }

  public void _method_for_Gamma_action() {


    _simulation.disableLoop();
    set_type();
    _simulation.enableLoop();
  }

  public void _method_for_f0_action() {


    _simulation.disableLoop();
    set_type();
    _simulation.enableLoop();
  }

  public void _method_for_Kn_action() {


    _simulation.disableLoop();
    set_type();
    _simulation.enableLoop();
  }

  public void _method_for_Kd_action() {


    _simulation.disableLoop();
    set_type();
    _simulation.enableLoop();
  }

  /**
   * Changing the radius alters only R and RR and leaves the ensemble in place.
   */
  public void _method_for_Rval_action() {


    _simulation.disableLoop();
    set_radius();
    _simulation.enableLoop();
  }

  public void _method_for_Type_action() {


    _simulation.disableLoop();
    set_type();
    _simulation.enableLoop();
  }

  /**
   * Starting re-runs initialization, which re-lays out the ensemble, before play begins.
   */
  public void _method_for_startButton_actionOn() {


    _simulation.disableLoop();
    _initialize();
    _play();
    _simulation.enableLoop();
  }

  public void _method_for_startButton_actionOff() {


    _simulation.disableLoop();
    _pause();
    _simulation.enableLoop();
  }

  public void _method_for_stepButton_action() {


    _simulation.disableLoop();
    _step();
    _simulation.enableLoop();
  }

  public void _method_for_resetButton_action() {


    _simulation.disableLoop();
    _reset();
    _simulation.enableLoop();
  }

  public void _method_for_Ensemble_pressaction() {


    _simulation.disableLoop();
    _pause();
    _simulation.enableLoop();
  }

  public void _method_for_Center_action() {


    _simulation.disableLoop();
    set_type();
    _simulation.enableLoop();
  }

  public void _method_for_Point_pressaction() {


    _simulation.disableLoop();
    _pause();
    _simulation.enableLoop();
  }

  /**
   * Visible only while playing and still in the transient countdown.
   */
  public boolean _method_for_Transitory_visible() {


    return (_isPlaying() && remaining >= 0);
  }

  /**
   * Visible once recording has started.
   */
  public boolean _method_for_Poincare_visible() {


    return (remaining < 0);
  }

  public void _method_for_Center2_action() {


    _simulation.disableLoop();
    set_type();
    _simulation.enableLoop();
  }

  /**
   * Restores defaults and allocates the arrays; the ODE helper is created last because its
   * constructor reads q and qd.
   */
  public synchronized void reset() {
    this.t = 0;
    this.nmax = 101;
    this.q = new double[nmax*nmax];
    for (int i = 0; i < nmax*nmax; i++) { this.q[i] = 1/2.;}
    this.qd = new double[nmax*nmax];
    for (int i = 0; i < nmax*nmax; i++) { this.qd[i] = 0;}
    this.gamma = 0.1;
    this.q0 = 1.0;
    this.qd0 = 0;
    this.x0 = 0;
    this.y0 = 0;
    this.f = 0.3;
    this.R = 0.02;
    this.RR = 0.04;
    this.n = 11;
    this.xmin = -2;
    this.xmax = 2;
    this.ymin = -0.6;
    this.ymax = 1;
    this.Pi2 = 2*Math.PI;
    this.dt = Pi2;
    this.tol = 1e-6;
    this.d = 0.1;
    this.n0 = 2;
    this.npoints = 121;
    this.type = "Square";
    this.nPoincare = 0;
    this.nPoincareMax = 10000;
    this.PoincareX = new double[nPoincareMax];
    for (int i = 0; i < nPoincareMax; i++) { this.PoincareX[i] = 0;}
    this.PoincareY = new double[nPoincareMax];
    for (int i = 0; i < nPoincareMax; i++) { this.PoincareY[i] = 0;}
    this.skip = 10;
    this.remaining = 0;
    this._ODEi_evolution1 = new _ODE_evolution1();
  }

  /**
   * Lays out the ensemble first, so that the solver is then loaded with the new positions.
   */
  public synchronized void initialize() {
    this._initialization1();
    this._resetSolvers();
  }

  /**
   * The order is integrate, then record the centre, then wrap t into one period.
   */
  public synchronized void step() {
    this._ODEi_evolution1.step();
    this._evolution2();
    this._evolution3();
  }

  /**
   * Applying the constraints keeps n, npoints and n0 consistent after parameter changes.
   */
  public synchronized void update() {
    this._constraints1();
  }

  public void _freeMemory() {
    this.q = null;
    this.qd = null;
    this.PoincareX = null;
    this.PoincareY = null;
    this._ODEi_evolution1 = null;
    System.gc();
  }

}
