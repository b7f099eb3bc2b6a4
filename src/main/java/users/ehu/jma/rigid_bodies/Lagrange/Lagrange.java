package users.ehu.jma.rigid_bodies.Lagrange;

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
 * Model of the Lagrange top: a heavy symmetric top (a cylinder of unit mass, diameter r and height h)
 * whose symmetry axis turns about a fixed point at the origin, with its centre of mass at the distance R
 * along the axis and gravity g pointing down. theta is the angle between the axis and the upward
 * vertical. With the Lagrangian L = Ix (theta'^2 + phi'^2 sin^2 theta)/2 + Iz (phi' cos theta + psi')^2/2
 * - g R cos theta, the momenta p_phi and p_psi are constant, and the motion is integrated in canonical
 * form for theta, phi, psi and p_theta.
 */
public class Lagrange extends AbstractModel {
  public LagrangeSimulation _simulation = null;
  public LagrangeView _view = null;
  public Lagrange _model = this;

  public static String _getEjsModel() { return  "users/ehu/jma/rigid_bodies/Lagrange.xml"; }
  public static Set<String> _getEjsResources() {
    Set<String> _resources = new HashSet<>();
    // The one file resource this model lists.
    _resources.add("users/ehu/jma/rigid_bodies/euler.gif");
    return _resources;
  }
  public static void main(String[] _arguments) {
    OSPRuntime.javaLookAndFeel = true;
    JFrame.setDefaultLookAndFeelDecorated(true);
    JDialog.setDefaultLookAndFeelDecorated(true);
    ResourceLoader.addSearchPath("users/ehu/jma/rigid_bodies/");
    boolean _useEjsLibraryPath = false;
    // A SecurityException from getProperty is ignored and leaves the flag false.
    try { _useEjsLibraryPath = System.getProperty("osp_ejs")!=null; } catch (Exception _exc) {}
    if (_useEjsLibraryPath) Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
    else Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
    new Lagrange(_arguments);
  }

  public Lagrange() { this(null,null,null,null,null, false); }
  /**
   * Called from main with _deferReset true. The no-argument constructor passes false.
   */
  public Lagrange(String[] _arguments) { this(null,null,null,null,_arguments, true); }
  public Lagrange(String _simName, Frame _parentFrame, URL _codebase, LauncherApplet _applet, String[] _arguments, boolean _deferReset) {
    __theArguments = _arguments;
    __theApplet = _applet;
    NumberFormat _format = NumberFormat.getInstance();
    if (_format instanceof DecimalFormat) ((DecimalFormat)_format).getDecimalFormatSymbols().setDecimalSeparator('.');
    _simulation = new LagrangeSimulation(this,_simName,_parentFrame,_codebase, _deferReset);
    // The cast relies on LagrangeSimulation having built a LagrangeView.
    _view = (LagrangeView) _simulation.getView();
    _simulation.processArguments(_arguments);
  }

   public View getView() { return _view; }
   public Simulation getSimulation() { return _simulation; }

 // Model variable declaration

  /**
   * Height and diameter (the drawn width) of the cylinder. r follows from Izx (see _initialization1).
   */
  public double h = 0.1;
  /**
   * Replaced in _initialization1 by the diameter that gives the chosen Iz/Ix.
   */
  public double r = 0.5;
  /**
   * Moment of inertia about a transverse axis through the fixed point, and Iz/Ix.
   */
  public double Ix = 1.0;
  /**
   * Clamped to [0.01, 1.9] in _initialization1.
   */
  public double Izx = 0.5;
  /**
   * Distance from the fixed point to the centre of mass, and the acceleration of gravity.
   */
  public double R = 0.5;
  public double g = 1.0;
  /**
   * Centre of mass.
   */
  public double cx = 0.0;
  public double cy = 0.0;
  public double cz = 0.0;
  /**
   * Body x, y and z unit vectors in space coordinates (axes[0..2], axes[3..5], axes[6..8]).
   */
  public double[] axes;
  public double t = 0.0;
  /**
   * Euler angles in radians.
   */
  public double theta = 0.0;
  public double phi = 0.0;
  public double psi = 0.0;
  /**
   * Initial values: theta in degrees and the rates of the three Euler angles.
   */
  public double thetaDegrees = 30.0;
  /**
   * Rates in radians per unit time, turned into momenta in _initialization1.
   */
  public double thetad = 0.0;
  public double phid = 0.0;
  public double psid = 6.0;
  /**
   * Canonical momenta; p_phi and p_psi are constants of the motion.
   */
  public double ptheta = 0.0;
  public double pphi = 0.0;
  public double ppsi = 0.0;
  /**
   * Current rates of precession (phi'), nutation (theta') and spin (psi').
   */
  public double vp = 0.0;
  public double vn = 0.0;
  public double vs = 0.0;
  public double dt = 0.05;
  /**
   * Passed to the solver in step() whenever it differs from the solver's tolerance.
   */
  public double tol = 1.0E-6;
  /**
   * View angles of the 3-D panel.
   */
  public double alpha = 0.15;
  public double beta = 0.3;
  /**
   * Number of points of the orbit of the axis' end.
   */
  public int N = 1000;
  public boolean showBody = true;
  public boolean showEuler = false;
  public boolean showVelocities = false;
  public int Nvel = 10000;
  /**
   * Length of the drawn symmetry axis, from the fixed point.
   */
  public double axisLength = 1.2;
  /**
   * Moment of inertia about the symmetry axis, Izx*Ix.
   */
  public double Iz = 0.5;

  //Private methods
  private class _ODE_evolution1 implements ODE {
    private ODEMultistepSolver __solver = null;
    private double[] __state = null;

    _ODE_evolution1() {
      // The array must exist before resetSolver, whose pack() writes into it.
      initArrays();
      resetSolver();
    }

    /**
     * State layout is [theta, phi, psi, ptheta, pphi, ppsi, t].
     */
    private void initArrays() { __state = new double[7]; }

    /**
     * The order must match the indices read in getRate and the read-back in step().
     */
    private void pack() {
      int k = 0;
      __state[k++] = theta;
      __state[k++] = phi;
      __state[k++] = psi;
      __state[k++] = ptheta;
      __state[k++] = pphi;
      __state[k++] = ppsi;
      __state[k++] = t;
    }

    void resetSolver() {
      pack();
      // A fresh solver drops any history from the previous run.
      __solver = new ODEMultistepSolver(this);
      // dt is the starting step size. step() updates it when dt changes.
      __solver.initialize(dt);
    }

    void step() {
      if (tol != __solver.getTolerance()) __solver.setTolerance(tol);
      if (dt != __solver.getStepSize()) __solver.setStepSize(dt);
      // Copied in on every step, so values changed outside the solver are what gets integrated.
      pack();
      // The solver advances __state in place, and it is read back in the same order as pack.
      __solver.step();
      int k = 0;
      theta = __state[k++];
      phi = __state[k++];
      psi = __state[k++];
      ptheta = __state[k++];
      pphi = __state[k++];
      ppsi = __state[k++];
      t = __state[k++];
    }

    public double[] getState() { return __state; }

    /**
     * Indices follow pack: 0 theta, 3 ptheta, 4 pphi, 5 ppsi. phi, psi and t do not enter the
     * rates.
     */
    public void getRate(double[] state, double[] rate) {
      // Computed from the argument only: the solver passes its own trial arrays.
      double _theta = state[0], _ptheta = state[3], _pphi = state[4], _ppsi = state[5];
      double cost = Math.cos(_theta);
      double sint = Math.sin(_theta);
      // Velocities from the momenta. The division by sin(theta) makes phi' grow without bound as the
      // axis nears the vertical.
      double _phid = (_pphi-_ppsi*cost)/(Ix*sint*sint);
      rate[0] = _ptheta/Ix; // theta
      rate[1] = _phid; // phi
      rate[2] = _ppsi/Iz-_phid*cost; // psi
      // At the default start (theta = 30°, theta' = phi' = 0) only g R sin theta = 0.5·1·0.5 =
      // 0.25 is left, so p_theta grows and the axis tilts away from the upward vertical.
      rate[3] = Ix*_phid*_phid*sint*cost-_ppsi*_phid*sint+g*R*sint; // p_theta = dL/dtheta
      rate[4] = 0.0; // p_phi
      rate[5] = 0.0; // p_psi
      rate[6] = 1.0; // t with rate = 1
    }
  }

  private _ODE_evolution1 _ODEi_evolution1;

 // Model method declaration

  /**
   * Sets the body from Iz/Ix and the initial conditions.
   */
  public void _initialization1() {
    // A cylinder of unit mass and diameter r has Iz = r^2/8 and, about the fixed point,
    // Ix = r^2/16 + h^2/12 + R^2; the diameter that gives the chosen ratio is drawn. Iz/Ix stays below
    // 2, the largest a body allows. Example: Izx = 0.5 gives r ≈ 1.157, Ix ≈ 0.335.
    if (Izx<0.01) Izx = 0.01;
    else if (Izx>1.9) Izx = 1.9;
    // Solves r^2/8 = Izx(r^2/16 + h^2/12 + R^2) for r^2. The clamp keeps 2 - Izx at least 0.1, so
    // the root is real and finite.
    r = Math.sqrt(16.0*Izx*(h*h/12.0+R*R)/(2.0-Izx));
    Ix = r*r/16.0+h*h/12.0+R*R;
    Iz = Izx*Ix;
    t = 0.0;
    // Keeps the axis off the vertical, where the Euler angles are singular.
    if (thetaDegrees<1) thetaDegrees = 1;
    else if (thetaDegrees>179) thetaDegrees = 179;
    // Clamped to [1°, 179°] before conversion, so sin theta is at least about 0.0175 at the start.
    theta = Math.toRadians(thetaDegrees);
    phi = 0.0;
    psi = 0.0;
    double cost = Math.cos(theta);
    double sint = Math.sin(theta);
    ptheta = Ix*thetad;
    // Example with the defaults: Iz ≈ 0.1672 and psid = 6 give ppsi ≈ 1.0033.
    ppsi = Iz*(phid*cost+psid);
    // With this p_phi, p_phi - p_psi cos theta = Ix phid sin^2 theta, so the first rate phi' in
    // getRate equals phid.
    pphi = Ix*phid*sint*sint+ppsi*cost;
    // Cleared so the new run is not joined to the traces of the previous one.
    _view.resetTraces();
  }

  /**
   * Computes the rates, the body axes in space and the centre of mass. Called each time the state is
   * updated.
   */
  public void _constraints1() {
    double cosphi = Math.cos(phi);
    double sinphi = Math.sin(phi);
    double costheta = Math.cos(theta);
    double sintheta = Math.sin(theta);
    double cospsi = Math.cos(psi);
    double sinpsi = Math.sin(psi);

    vn = ptheta/Ix;
    // Same formula as in getRate, so vp matches the rate being integrated and grows without bound
    // as theta nears 0 or π.
    vp = (pphi-ppsi*costheta)/(Ix*sintheta*sintheta);
    vs = ppsi/Iz-vp*costheta;

    // Rows of the rotation built from phi, theta and psi. At phi = theta = psi = 0 the three
    // vectors are the space x, y and z axes.
    axes[0] = cosphi*cospsi-costheta*sinphi*sinpsi; // x-axis
    axes[1] = cospsi*sinphi+cosphi*costheta*sinpsi;
    axes[2] = sintheta*sinpsi;

    axes[3] = -costheta*cospsi*sinphi-cosphi*sinpsi; // y-axis
    axes[4] = cosphi*costheta*cospsi-sinphi*sinpsi;
    axes[5] = cospsi*sintheta;

    axes[6] = sinphi*sintheta;  // z-axis
    axes[7] = -cosphi*sintheta;
    axes[8] = costheta;

    // The centre of mass lies at distance R along the body z axis from the fixed point at the
    // origin.
    cx = R*axes[6];
    cy = R*axes[7];
    cz = R*axes[8];
  }

  /**
   * Energy, conserved by the motion.
   */
  public double energy() {
    double cost = Math.cos(theta);
    double sint = Math.sin(theta);
    double _thetad = ptheta/Ix;
    double _phid = (pphi-ppsi*cost)/(Ix*sint*sint);
    // Kinetic energy of the axis, plus the spin term ppsi^2/(2 Iz), plus gravity. With the
    // defaults: 0.5·1.0033^2/0.1672 + 0.5·0.866 ≈ 3.443.
    return 0.5*Ix*(_thetad*_thetad+_phid*_phid*sint*sint)+0.5*ppsi*ppsi/Iz+g*R*cost;
  }

  /**
   * Clears the precession, nutation and spin plots.
   */
  public void resetVelocities() {
    // These names must match elements of the view, or the lookups here fail.
    _view.getElement("Precession").reset();
    _view.getElement("Nutation").reset();
    _view.getElement("Spin").reset();
  }

  public double _method_for_Alpha_minimum() { // Code for Alpha:minimum
    // The view angles range over one full turn, from -π to π.
    return -Math.PI;
  }

  public double _method_for_Alpha_maximum() { // Code for Alpha:maximum
    return Math.PI;
  }

  public double _method_for_Beta_minimum() { // Code for Beta:minimum
    return -Math.PI;
  }

  public double _method_for_Beta_maximum() { // Code for Beta:maximum
    return Math.PI;
  }

  public void _method_for_Panel3D_pressaction() { // Code for Panel3D:pressaction
    _simulation.disableLoop();
    _view.getElement("Orbit").reset();
    _simulation.enableLoop();
  }

  /**
   * The thin cone drawn along the symmetry axis has its base at the axis' end and its tip at the fixed
   * point.
   */
  public double _method_for_Cone_x() { // Code for Cone:x
    return axisLength*axes[6];
  }

  public double _method_for_Cone_y() { // Code for Cone:y
    return axisLength*axes[7];
  }

  public double _method_for_Cone_z() { // Code for Cone:z
    return axisLength*axes[8];
  }

  public double _method_for_Cone_sizez() { // Code for Cone:sizez
    return -axisLength;
  }

  /**
   * The cylinder is placed by the centre of its base, half its height below its centre of mass along
   * the axis.
   */
  public double _method_for_Body_x() { // Code for Body:x
    return (R-0.5*h)*axes[6];
  }

  public double _method_for_Body_y() { // Code for Body:y
    return (R-0.5*h)*axes[7];
  }

  public double _method_for_Body_z() { // Code for Body:z
    return (R-0.5*h)*axes[8];
  }

  /**
   * The orbit is that of the axis' end.
   */
  public double _method_for_Orbit_x() { // Code for Orbit:x
    return axisLength*axes[6];
  }

  public double _method_for_Orbit_y() { // Code for Orbit:y
    return axisLength*axes[7];
  }

  public double _method_for_Orbit_z() { // Code for Orbit:z
    return axisLength*axes[8];
  }

  public boolean _method_for_Orbit_active() { // Code for Orbit:active
    // N of zero or less turns the orbit off.
    return N>0;
  }

  public void _method_for_N_action() { // Code for N:action
    _simulation.disableLoop();
    // Negative counts are stored as 0, which also turns the orbit off.
    if (N<0) N = 0;
    _simulation.enableLoop();
  }

  public void _method_for_ShowVelocities_action() { // Code for ShowVelocities:action
    _simulation.disableLoop();
    resetVelocities();
    _simulation.enableLoop();
  }

  public void _method_for_Theta_action() { // Code for Theta:action
    _simulation.disableLoop();
    // A new initial value restarts the motion from the initial values, as a new Iz/Ix does.
    _initialize();
    _simulation.enableLoop();
  }

  public void _method_for_PhiD_action() { // Code for PhiD:action
    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  public void _method_for_ThetaD_action() { // Code for ThetaD:action
    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  public void _method_for_PsiD_action() { // Code for PsiD:action
    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  public void _method_for_startButton_actionOn() { // Code for startButton:actionOn
    _simulation.disableLoop();
    // Starting always runs from the initial values. The continue button resumes play without
    // re-initializing.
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

  /**
   * A new Iz/Ix changes the body, so the motion starts again from the initial values.
   */
  public void _method_for_Izx_action() { // Code for Izx:action
    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  public void _method_for_Graph_pressaction() { // Code for Graph:pressaction
    _simulation.disableLoop();
    resetVelocities();
    _simulation.enableLoop();
  }

  // Initialization of variables
  public synchronized void reset() { // Default values

    h = 0.1;
    r = 0.5;
    Ix = 1.0;
    Izx = 0.5;
    R = 0.5;
    g = 1.0;
    cx = 0.0;
    cy = 0.0;
    cz = 0.0;
    // The array is allocated here, so reset() must run before _constraints1, including after
    // _freeMemory has nulled it.
    axes = new double[9];
    for (int _k=0; _k<9; _k++) axes[_k] = 0.0;
    t = 0.0;
    theta = 0.0;
    phi = 0.0;
    psi = 0.0;
    thetaDegrees = 30.0;
    thetad = 0.0;
    phid = 0.0;
    psid = 6.0;
    ptheta = 0.0;
    pphi = 0.0;
    ppsi = 0.0;
    vp = 0.0;
    vn = 0.0;
    vs = 0.0;
    dt = 0.05;
    tol = 1.0E-6;
    alpha = 0.15;
    beta = 0.3;
    N = 1000;
    showBody = true;
    showEuler = false;
    showVelocities = false;
    Nvel = 10000;
    axisLength = 1.2;
    Iz = 0.5;
    // The solver is built with the default values; initialize() sets the real start state.
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  public synchronized void initialize() {
    // Order matters: the initial state is set before _resetSolvers copies it into the solver.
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

  public void _freeMemory() { // Release memory
    // Once freed, step(), update() and _resetSolvers() would fail on null until reset() builds
    // both again.
    axes = null;
    _ODEi_evolution1 = null;
    System.gc();
  }

  public void _resetSolvers() {
  _ODEi_evolution1.resetSolver();
  _external.resetIC(); // Reset external ODEs
  }

  public String _externalInitCommand(String _cmd) {
  // No external program, so the command is always empty.
  return (new StringBuffer()).toString();
  }

  public synchronized void _externalSetValues(boolean _ejsRun, ExternalApp _externalInterface) {
  }

  public synchronized void _externalGetValues(boolean _ejsRun, ExternalApp _externalInterface) {
  }

}
