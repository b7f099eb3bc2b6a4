package users.ehu.jma.analytical_mechanics.Liouville;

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
 * This model shows Liouville's theorem: an ensemble of pendulums (or harmonic oscillators)
 * whose phase-space area is kept when there is no damping and shrinks as exp(-gamma*t) otherwise.
 */
public class Liouville extends AbstractModel {
  /**
   * The simulation and view are created in the constructor, so both are null while field
   * initialisers run.
   */
  public LiouvilleSimulation _simulation = null;
  public LiouvilleView _view = null;
  public Liouville _model = this;

  public static String _getEjsModel() {
    return "users/ehu/jma/analytical_mechanics/Liouville.xml"; 
  }

  public static Set<String> _getEjsResources() {
    Set<String> _resources = new HashSet<String>();
    return _resources;
  }

  /**
   * Main method to start the model
   * @param Arguments command line arguments
   */
  public static void main(String[] Arguments) {
    OSPRuntime.javaLookAndFeel = true;
    JFrame.setDefaultLookAndFeelDecorated(true);
    JDialog.setDefaultLookAndFeelDecorated(true);

    ResourceLoader.addSearchPath("users/ehu/jma/analytical_mechanics/");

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

    new Liouville(Arguments);
  }

  public Liouville() {
    this(null, null, null, null, null, false);
  }

  public Liouville(String[] Arguments) {
    this(null, null, null, null , Arguments, true);
  }

  /**
   * Constructs the model
   */
  public Liouville(String _viewName, Frame frame, URL _codebase, LauncherApplet _applet, String[] Arguments, boolean _isStandAlone) {
     __theArguments = Arguments;
     __theApplet = _applet;
    
    NumberFormat numberFormat = NumberFormat.getInstance();
    if (numberFormat instanceof DecimalFormat) {
      DecimalFormat decimalFormat = (DecimalFormat) numberFormat;
      DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
      symbols.setDecimalSeparator('.');
    }
    _simulation = new LiouvilleSimulation(this, _viewName, frame, _codebase, _isStandAlone);
    _view = (LiouvilleView) _simulation.getView();
    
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
    // Rebuilds the multistep solver from the current q, qd, t and dt, dropping the history of
    // earlier steps.
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }

  /**
   * Processes the argument command from the external interface
   */
  @Override
  public String _externalInitCommand(String _in) {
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
  public int nmax = 101;
  public double [] q;
  public double [] qd;
  public double gamma = 0;
  public double q0 = 1.0;
  public double qd0 = 0;
  public boolean harmonic = false;
  public double x0 = 0;
  public double y0 = 0;
  public int n = 11;
  public double xmin = -4;
  public double xmax = 4;
  public double ymin = -3;
  public double ymax = 3;
  public double dt = 0.05;
  public double tol = 1e-6;
  public String type = "Square";
  public double d = 1.0;
  public int n0 = 60;
  public boolean cylinder = true;
  public boolean traj = true;
  public int npoints = 121;
  public boolean showSpace = false;
  private _ODE_evolution1 _ODEi_evolution1;

  public void _initialization1() {


    set_type();

  }

  /**
   * The equations for the ensemble. With nmax = 101 the arrays have 10201 slots each, so the state
   * has 2*10201+1 = 20403 entries, whatever npoints is.
   */
  private class _ODE_evolution1 implements ODE {
    private ODEMultistepSolver __solver= null;
    private double[] __state= null;
    private double[] _q;
    private double[] _qd;
    private double _t;

    _ODE_evolution1() {
      initArrays();
      resetSolver();
    }
    private void initArrays() {
      // Solver state layout: all q values, then all qd values, then t as the last entry.
      this.__state = new double[1+  Liouville.this.q.length+  Liouville.this.qd.length];
      this._q = new double[ Liouville.this.q.length];
      this._qd = new double[ Liouville.this.qd.length];
    }
    private boolean arraysChanged() {
      if ( Liouville.this.q.length != this._q.length) {return true;}
      if ( Liouville.this.qd.length != this._qd.length) {return true;}
      return false;
    }
    void resetSolver() {
      if (this.arraysChanged()) {initArrays();}
      int j= 0;
      int n =  Liouville.this.q.length;
      for (int i= 0; i < n; i++) {this.__state[j++] =  Liouville.this.q[i];}
      n =  Liouville.this.qd.length;
      for (int i= 0; i < n; i++) {this.__state[j++] =  Liouville.this.qd[i];}
      this.__state[j++] =  Liouville.this.t;
      this.__solver= new ODEMultistepSolver(this);
      // Every reset makes a new solver, so no step history carries over to a rebuilt ensemble.
      this.__solver.initialize( Liouville.this.dt);
    }
    void step() {
      if (this.arraysChanged()) {this.resetSolver();}
      // tol and dt are compared on every step, so slider changes take effect without a reset.
      if ( Liouville.this.tol!= this.__solver.getTolerance()) {this.__solver.setTolerance( Liouville.this.tol);}
      if ( Liouville.this.dt!= this.__solver.getStepSize()) {this.__solver.setStepSize( Liouville.this.dt);}
      // The state is reloaded from the model fields before each step, so a new ensemble or a
      // wrapped angle is integrated from where it is.
      int j= 0;
      int n =  Liouville.this.q.length;
      for (int i= 0; i < n; i++) {this.__state[j++] =  Liouville.this.q[i];}
      n =  Liouville.this.qd.length;
      for (int i= 0; i < n; i++) {this.__state[j++] =  Liouville.this.qd[i];}
      this.__state[j++] =  Liouville.this.t;
      this.__solver.step();
      j= 0;
      n =  Liouville.this.q.length;
      for (int i= 0; i < n; i++) {Liouville.this.q[i] = this.__state[j++];}
      n =  Liouville.this.qd.length;
      for (int i= 0; i < n; i++) {Liouville.this.qd[i] = this.__state[j++];}
      Liouville.this.t = this.__state[j++];
    }
    public double[] getState() {return __state;}
    public void getRate(double[] _oldState, double[] _rate) {
      int j= 0;
      int n =  Liouville.this.q.length;
      for (int i= 0; i < n; i++) {this._q[i] = _oldState[j++];}
      n =  Liouville.this.qd.length;
      for (int i= 0; i < n; i++) {this._qd[i] = _oldState[j++];}
      this._t = _oldState[j++];
      j= 0;
      n =  Liouville.this.q.length;
      // vel and acc return 0 for indices at or beyond npoints, so unused slots stay frozen.
      for (int i= 0; i < n; i++) {_rate[j++] = this._ODE_evolution1_1(i, this._q, this._qd, this._t);}
      n =  Liouville.this.qd.length;
      for (int i= 0; i < n; i++) {_rate[j++] = this._ODE_evolution1_2(i, this._q, this._qd, this._t);}
      // The rate of t is 1, so t grows by the time actually covered by the step.
      _rate[j++] = 1;
    }

    private double _ODE_evolution1_1(int i, double[] _q, double[] _qd, double t) { return  Liouville.this.vel(i, _q[i], _qd[i]); } // q

    private double _ODE_evolution1_2(int i, double[] _q, double[] _qd, double t) { return  Liouville.this.acc(i, _q[i], _qd[i]); } // qd

  }
  public void _evolution2() {


    // On the cylinder every angle is brought back into -PI..PI. The centre's trace is not
    // connected across a jump of the centre point.
    if (cylinder) {
      // The jump test must come before the wrap below, which brings q[n0] back into range.
      boolean jump = (q[n0] < -Math.PI) || (q[n0] > Math.PI);
      _view.getElement("Trajectory").setProperty("connected", jump ? "false" : "true");
      // Only the first npoints angles are wrapped, since the rest are frozen. Each angle is
      // corrected by at most one 2*PI per step.
      for (int i = 0; i < npoints; i++) {
        if (q[i] < -Math.PI) {q[i] += 2*Math.PI;}
        else if (q[i] > Math.PI) {q[i] -= 2*Math.PI;}
      }
    }
    // Index n0 is the centre point of the ensemble.
    q0 = q[n0];
    qd0 = qd[n0];
    put_mass();
  }

  /**
   * Makes n, npoints and n0 consistent and keeps npoints within nmax*nmax. Square, n = 11 gives
   * npoints = 121 and n0 = 60. Hollow, n = 11 gives n0 = 40 and npoints = 41.
   */
  public void _constraints1() {


    // n is forced to be positive and odd so that a centre index exists.
    if (n <= 0) {n = 1;}
    if (n %2 == 0) {n ++;}

    if (type.equals("Square") || type.equals("Disk")) {
      // n*n points, with the centre at n0 = npoints/2.
      if (n > nmax) {n = nmax;}
      npoints = n*n;
      n0 = npoints/2;
    }
    else if (type.equals("Hollow")) {
      // The 4(n-1) points of the square's perimeter, then the centre.
      if (4*n-3 > nmax*nmax)  {n = (nmax*nmax+3)/4;}
      n0 = 4*(n-1);
      npoints = n0+1;
    }
    else {
      // Circle: 2(n-1) points on the circle, then the centre.
      if (2*n-1 > nmax*nmax)  {n = (nmax*nmax+1)/2;}
      n0 = 2*(n-1);
      npoints = n0+1;
    }
    // x0 and y0 follow q0, which this method does not change.
    put_mass();
  }

  /**
   * Places the mass of the space view: the bob of a pendulum of unit length hanging from the
   * origin, or the harmonic oscillator's mass on the x axis, at q0 scaled so that the phase-space
   * window fits the view.
   */
  public void put_mass() {
    if (harmonic) {
      // With xmax = 4, q0 = 1 puts the mass at x0 = 0.25.
      x0 = q0/xmax;
      y0 = 0;
    }
    else {
      x0 = Math.sin(q0);
      y0 = -Math.cos(q0);
    }
  }

  /**
   * Builds the ensemble around (q0,qd0) with the selected form, restarts time and clears the
   * trace of the centre point.
   */
  public void set_type() {

    // Constraints run first, so n, n0 and npoints are valid before any array slot is written.
    _constraints1();
    if (cylinder) {
      // These are while loops, so a q0 several turns away from the range is still brought into
      // -PI..PI.
      while (q0 > Math.PI) {q0 -= 2*Math.PI;}
      while (q0 < -Math.PI) {q0 += 2*Math.PI;}
    }
    t = 0;
    if    (type.equals("Square")) {set_sqdi();}
    else if (type.equals("Hollow")) {set_void();}
    else if (type.equals("Disk")) {set_disk();}
    else {set_circ();}
    put_mass();
    // Traces are only cleared once the view exists.
    if (_view != null) {_view.resetTraces();}
  }

  public void set_sqdi() {

    q[n0] = q0;
    qd[n0] = qd0;
    // n is odd and positive, so n < 3 means n = 1: the centre alone. With n2 = 0, dx would be
    // infinite.
    if (n < 3) {return;}

    int n2 = n/2;
    // d is the side of the square.
    double dx = 0.5*d/n2;

    for (int i = 0; i < n; i++) {
      for (int j = 0; j < n; j++) {
        q[i*n+j] = q0+(i-n2)*dx;
        qd[i*n+j] = qd0+(j-n2)*dx;
      }
    }
  }

  public void set_void() {

    q[n0] = q0;
    qd[n0] = qd0;
    if (n < 3) {return;}

    int n2 = n/2;
    double dx = 0.5*d/n2;

    // The four sides of the square with n-1 points each; the centre at 4(n-1) is set above.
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

  public void set_disk() {

    q[n0] = q0;
    qd[n0] = qd0;
    if (n < 3) {return;}

    int n2 = n/2;
    // n diameters of diameter d, n points on each; every diameter passes through the centre,
    // which is the middle point (index n0 = n2*n+n2) of the middle diameter.
    double dr = 0.5*d/n2;
    // The angles j*delta run from 0 to PI*(n-1)/n, so no diameter is drawn twice. Row i = n2 puts
    // all n of its points on the centre.
    double delta = Math.PI/n;

    for (int i = 0; i < n; i++) {
      for (int j = 0; j < n; j++) {
        q[i*n+j] = q0+(i-n2)*dr*Math.cos(j*delta);
        qd[i*n+j] = qd0+(i-n2)*dr*Math.sin(j*delta);
      }
    }
  }

  public void set_circ() {

    q[n0] = q0;
    qd[n0] = qd0;
    if (n < 3) {return;}

    double r = 0.5*d;
    // 2(n-1) points spaced PI/(n-1) around the circle of diameter d.
    double delta = Math.PI/(n-1);

    for (int i = 0; i < 2*n-2; i++) {
      q[i] = q0+r*Math.cos(i*delta);
      qd[i] = qd0+r*Math.sin(i*delta);
    }
  }

  public double vel(int i, double q, double qd) {


    // Indices at or beyond npoints get zero velocity and acceleration, so those slots never move.
    if (i >= npoints) {return 0;}
    else {
      return qd;
    }
  }

  public double acc(int i, double q, double qd) {


    if (i >= npoints) {return 0;}
    // Harmonic: q'' = -gamma*q' - q. Pendulum: q'' = -gamma*q' - sin(q).
    return harmonic ? -gamma*qd - q : -gamma*qd - Math.sin(q);
  }

  public void _method_for_PhaseSpace_pressaction() {


    _simulation.disableLoop();
    _pause();
    _simulation.enableLoop();
  }

  public int _method_for_PointSet_elementnumber() {


    return npoints;
  }

  public void _method_for_Center_action() {


    _simulation.disableLoop();
    set_type();
    _simulation.enableLoop();
  }

  public double _method_for_mpi_x() {


    return -Math.PI;
  }

  public double _method_for_mpi_sizey() {


    return ymax - ymin;
  }

  public double _method_for_ppi_x() {


    return Math.PI;
  }

  public double _method_for_ppi_sizey() {


    return ymax - ymin;
  }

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

  public void _method_for_Harmonics_action() {


    _simulation.disableLoop();
    // The harmonic oscillator's coordinate is not an angle, so it is not wrapped.
    if (harmonic) {cylinder = false;}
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

  public void _method_for_Type_action() {


    _simulation.disableLoop();
    set_type();
    _simulation.enableLoop();
  }

  public boolean _method_for_Cylinder_enabled() {


    // Cylinder can be toggled only while paused, and never for the harmonic oscillator.
    return harmonic ? false : _isPaused();
  }

  public void _method_for_Cylinder_action() {


    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  public void _method_for_Traj_action() {


    _simulation.disableLoop();
    _view.resetTraces();
    _simulation.enableLoop();
  }

  public void _method_for_startButton_actionOn() {


    _simulation.disableLoop();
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

  public boolean _method_for_String_visible() {


    return !harmonic;
  }

  public boolean _method_for_pendulumMass_visible() {


    return !harmonic;
  }

  public double _method_for_spring_sizex() {


    // The spring goes from the wall at x = -1.1 to the mass at x0.
    return x0 + 1.1;
  }

  public synchronized void reset() {
    this.t = 0;
    // nmax is set before the arrays, because their size depends on it.
    this.nmax = 101;
    // Arrays always hold nmax*nmax slots, whatever npoints is. _constraints1 caps n so that
    // npoints fits inside them.
    this.q = new double[nmax*nmax];
    for (int i = 0; i < nmax*nmax; i++) { this.q[i] = 0;}
    this.qd = new double[nmax*nmax];
    for (int i = 0; i < nmax*nmax; i++) { this.qd[i] = 0;}
    this.gamma = 0;
    this.q0 = 1.0;
    this.qd0 = 0;
    this.harmonic = false;
    this.x0 = 0;
    this.y0 = 0;
    this.n = 11;
    this.xmin = -4;
    this.xmax = 4;
    this.ymin = -3;
    this.ymax = 3;
    this.dt = 0.05;
    this.tol = 1e-6;
    this.type = "Square";
    this.d = 1.0;
    this.n0 = 60;
    this.cylinder = true;
    this.traj = true;
    this.npoints = 121;
    this.showSpace = false;
    // The solver is built last because its constructor reads q, qd, t and dt.
    this._ODEi_evolution1 = new _ODE_evolution1();
  }

  public synchronized void initialize() {
    this._initialization1();
    // The solver is reset after _initialization1, so it starts from the freshly built ensemble.
    this._resetSolvers();
  }

  public synchronized void step() {
    this._ODEi_evolution1.step();
    this._evolution2();
  }

  public synchronized void update() {
    this._constraints1();
  }

  public void _freeMemory() {
    this.q = null;
    this.qd = null;
    this._ODEi_evolution1 = null;
    System.gc();
  }

}
