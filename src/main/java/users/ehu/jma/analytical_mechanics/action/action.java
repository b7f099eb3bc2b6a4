package users.ehu.jma.analytical_mechanics.action;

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
import org.opensourcephysics.tools.ResourceLoader;

/**
 * This model computes the action of the harmonic oscillator along a polygonal trajectory with fixed
 * ends, and along the physical solution through the same ends.
 */
public class action extends AbstractModel {
  public actionSimulation _simulation = null;
  public actionView _view = null;
  public action _model = this;

  public static String _getEjsModel() {
    return "users/ehu/jma/analytical_mechanics/action.xml"; 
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

    new action(Arguments);
  }

  public action() {
    this(null, null, null, null, null, false);
  }

  public action(String[] Arguments) {
    this(null, null, null, null , Arguments, true);
  }

  /**
   * Constructs the model
   */
  public action(String _viewName, Frame frame, URL _codebase, LauncherApplet _applet, String[] Arguments, boolean _isStandAlone) {
     __theArguments = Arguments;
     __theApplet = _applet;
    
    NumberFormat numberFormat = NumberFormat.getInstance();
    if (numberFormat instanceof DecimalFormat) {
      DecimalFormat decimalFormat = (DecimalFormat) numberFormat;
      DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
      symbols.setDecimalSeparator('.');
    }
    _simulation = new actionSimulation(this, _viewName, frame, _codebase, _isStandAlone);
    _view = (actionView) _simulation.getView();
    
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

  /**
   * N is the vertex count of the polygon, ends included. set_path raises it to at least 3.
   */
  public int N = 11;
  public double [] t;
  public double [] x;
  public double omega = 1.0;
  public double action = 0;
  public double actionmin = 0;
  public double t1 = 0;
  public double t2 = Math.PI/2;
  public double x1 = 0;
  public double x2 = 1;
  public boolean [] mov;
  public double tmin = -0.5;
  public double tmax = 4;
  public double xmin = -2;
  public double xmax = 2;
  public int cur = -1;
  public double eps = 0.01;
  public boolean physical = false;

  public void _initialization1() {


    set_path();

  }

  public void _constraints1() {


    set_path();

  }

  /**
   * Keeps the ends valid: t2 at least eps after t1, and omega*(t2-t1) at least eps away from a
   * nonzero multiple of PI, where the physical path through both ends does not exist or is not
   * unique.
   */
  public void check_ends() {

    // Keeps the sign of omega. An omega of exactly 0 becomes +eps.
    if (Math.abs(omega) < eps) {omega = omega < 0 ? -eps : eps;}
    if (t2 < t1+eps) {t2 = t1+eps;}
    double w = Math.abs(omega);
    double phase = w*(t2-t1);
    // Example: omega = 1, t1 = 0, t2 = 3.14 gives phase 3.14 and k = 1. The phase is under eps
    // from PI and below it, so it becomes PI-0.01 and t2 becomes 3.1316. Near k = 0 only the t2 >=
    // t1+eps rule applies.
    double k = Math.rint(phase/Math.PI);
    if (k >= 1 && Math.abs(phase-k*Math.PI) < eps) {
      phase = phase >= k*Math.PI ? k*Math.PI+eps : k*Math.PI-eps;
      t2 = t1+phase/w;
    }
  }

  /**
   * Resizes the path to N points, keeps the vertices evenly spaced in time between the ends, so
   * that moving a vertex only changes its position, puts the end vertices at (t1,x1) and (t2,x2)
   * and computes both actions.
   */
  public void set_path() {

    // At least one point between the ends, so that there is something to move. A new N gives a
    // new straight path.
    if (N < 3) {N = 3;}
    // Arrays are rebuilt only when N changes. Otherwise the dragged interior vertices keep their
    // positions.
    if (t.length != N) {
      allocate();
      straight();
    }
    // check_ends must run before the times are spread and before either action is computed,
    // because both actions divide by h and by sin(omega*T).
    check_ends();
    // Defaults N = 11, t1 = 0, t2 = PI/2 give h = PI/20, about 0.157.
    double h = (t2-t1)/(N-1);
    for (int i = 0; i < N; i++) {t[i] = t1+i*h;}
    // The ends always come from x1 and x2, whatever the end vertices held.
    x[0] = x1;
    x[N-1] = x2;
    action = path_action();
    actionmin = physical_action();
  }

  /**
   * The straight path from (t1,x1) to (t2,x2).
   */
  public void straight() {

    // N = 11, x1 = 0, x2 = 1 gives x = 0, 0.1, ..., 1.
    for (int i = 0; i < N; i++) {x[i] = x1+(x2-x1)*i/(N-1.0);}
  }

  /**
   * Allocates the arrays for N points. Only the two ends are fixed in the polygon; they move
   * with LeftEnd and RightEnd.
   */
  public void allocate() {

    t = new double[N];
    x = new double[N];
    mov = new boolean[N];
    for (int i = 0; i < N; i++) {mov[i] = (i == 0 || i == N-1);}
  }

  /**
   * Action of the polygon for L = v^2/2 - omega^2 x^2/2. On each straight segment the integral is
   * exact: (xb-xa)^2/(2 h) - omega^2 h (xa^2+xa xb+xb^2)/6.
   */
  public double path_action() {

    double sum = 0;
    for (int i = 0; i < N-1; i++) {
      double h = t[i+1]-t[i];
      double xa = x[i], xb = x[i+1];
      // For the default straight path, with omega = 1, T = PI/2 and x from 0 to 1, the sum is 1/PI
      // - PI/12, about 0.056. The physical action for the same ends is 0.
      sum += (xb-xa)*(xb-xa)/(2*h) - omega*omega*h*(xa*xa+xa*xb+xb*xb)/6;
    }
    return sum;
  }

  /**
   * Action along the physical path x(t) = [x2 sin w(t-t1) - x1 sin w(t-t2)]/sin w(t2-t1):
   * w [(x1^2+x2^2) cos wT - 2 x1 x2]/(2 sin wT), with T = t2-t1.
   */
  public double physical_action() {

    double wT = omega*(t2-t1);
    // Finite only because check_ends keeps omega*T away from nonzero multiples of PI.
    return omega*((x1*x1+x2*x2)*Math.cos(wT)-2*x1*x2)/(2*Math.sin(wT));
  }

  /**
   * Position on the physical path at time tt (the curve PhysicalSol draws).
   */
  public double physical_x(double tt) {

    return (x2*Math.sin(omega*(tt-t1))-x1*Math.sin(omega*(tt-t2)))/Math.sin(omega*(t2-t1));
  }

  public void _method_for_Bt1_action() {


    _simulation.disableLoop();
    set_path();
    _simulation.enableLoop();
  }

  public void _method_for_Bt2_action() {


    _simulation.disableLoop();
    set_path();
    _simulation.enableLoop();
  }

  public void _method_for_Bx1_action() {


    _simulation.disableLoop();
    set_path();
    _simulation.enableLoop();
  }

  public void _method_for_Bx2_action() {


    _simulation.disableLoop();
    set_path();
    _simulation.enableLoop();
  }

  public void _method_for_BN_action() {


    _simulation.disableLoop();
    set_path();
    _simulation.enableLoop();
  }

  public void _method_for_Physical_action() {


    _simulation.disableLoop();
    set_path();
    // The first set_path fixes the ends and the vertex times. The interior vertices are then put
    // on the physical path, and the second set_path recomputes the action. The polygon's action
    // comes close to actionmin but is not equal to it.
    for (int i = 1; i < N-1; i++) {x[i] = physical_x(t[i]);}
    set_path();
    _simulation.enableLoop();
  }

  public void _method_for_Start_action() {


    _simulation.disableLoop();
    _reset();
    _simulation.enableLoop();
  }

  public int _method_for_Trajectory_maxpoints() {


    return N;
  }

  public void _method_for_RightEnd_dragaction() {


    _simulation.disableLoop();
    // set_path applies check_ends, so a dragged end too close to t1, or at a multiple of PI/omega,
    // is moved back.
    set_path();
    _simulation.enableLoop();
  }

  public synchronized void reset() {
    this.N = 11;
    this.omega = 1.0;
    this.action = 0;
    this.actionmin = 0;
    this.t1 = 0;
    this.t2 = Math.PI/2;
    this.x1 = 0;
    this.x2 = 1;
    // The arrays are sized by N; the path starts as the straight line between the ends.
    allocate();
    straight();
    this.tmin = -0.5;
    this.tmax = 4;
    this.xmin = -2;
    this.xmax = 2;
    this.cur = -1;
    this.eps = 0.01;
    this.physical = false;
  }

  public synchronized void initialize() {
    this._initialization1();
    this._resetSolvers();
  }

  public synchronized void step() {
    // Nothing evolves in time: the model only reacts to the user's changes.
  }

  public synchronized void update() {
    this._constraints1();
  }

  public void _freeMemory() {
    this.t = null;
    this.x = null;
    this.mov = null;
    System.gc();
  }

}
