package users.ehu.jma.oscillations.phasors;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.external.ExternalApp;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * This class uses the outside simulation library to model the phasors of a damped, driven harmonic oscillator,
 * x'' + 2γx' + w²x = F·cos(W·t + δ). The displacement is the real part of the complex solution
 * z = x + i·y of z'' + 2γz' + w²z = F·e^{i(W·t + δ)}, which is the sum of a transient and a
 * steady-state phasor, z = A·e^{λt}·e^{i(wg·t + phi)} + B·e^{i(W·t + alpha)}. Velocity,
 * acceleration and force are the phasors z', z'' and F·e^{i(W·t + δ)}; their real parts are
 * plotted against t.
 */
public class phasors extends AbstractModel {

// Simulation object
  public phasorsSimulation _simulation = null;
  public phasorsView _view = null;
  public phasors _model = this;

// Constructor, launch and applet factory methods -----------------------------------------

  /**
   * Gets the xml model file of the outside simulation library.
   *
   */
  public static String _getEjsModel () {
    return "users/ehu/jma/oscillations/phasors.xml";
  }

  /**
   * Gets the file resources of the outside simulation library.
   * @return Set
   */
  public static java.util.Set<String> _getEjsResources () {
    // No extra resource files are listed, so the set is always empty.
    java.util.Set<String> _resources = new java.util.HashSet<String> ();
    return _resources;
  }

  /**
   * Main class for phasors.
   * If the system property "osp_ejs" is not defined, it attempts to set the path to the library.
   * @param _args String[]
   */
  public static void main (String[] _args) {
    // These settings affect only frames and dialogs created afterwards, so they come before the
    // model builds its windows.
    OSPRuntime.javaLookAndFeel = true;
    javax.swing.JFrame.setDefaultLookAndFeelDecorated(true);
    javax.swing.JDialog.setDefaultLookAndFeelDecorated(true);
    ResourceLoader.addSearchPath("users/ehu/jma/oscillations/");
    boolean _onejar = false;
    try {
      if (System.getProperty("osp_ejs") != null) { // the property exists
        Simulation.setPathToLibrary ("C:/prog/Ejs/bin/");
        _onejar = true;
      }
    } catch (Exception _exc) {}

    // This branch runs when osp_ejs is unset or when reading it threw an exception.
    if (!_onejar)
      Simulation.setPathToLibrary ("C:/prog/Ejs/bin/");
    new phasors (_args);
}

  /**
   * Default constructor
   *
   */
  public phasors () {
    this (null, null, null, null, null, false);
  }

  /**
   * Constructor used by the main method, taking the command line arguments.
   * @param _args String[]
   */
  public phasors (String[] _args) {
    // A command-line launch is strict, while the default constructor is not.
    this (null, null, null, null, _args, true);
  }

  /**
   * General constructor with all arguments
   * @param _name String
   * @param _frame Frame
   * @param _vmbase URL
   * @param _applet LauncherApplet
   * @param _args String[]
   * @param _strict boolean
   */
  public phasors (String _name, Frame _frame, URL _vmbase, LauncherApplet _applet, String[] _args, boolean _strict) {
    __theArguments = _args;
    __theApplet = _applet;
  // Set default decimal point to period (".")
    NumberFormat _nf = NumberFormat.getInstance();
    if (_nf instanceof DecimalFormat) {
      ((DecimalFormat) _nf).getDecimalFormatSymbols().setDecimalSeparator('.');
    }

    _simulation = new phasorsSimulation (this, _name, _frame, _vmbase, _strict);
    // _view is assigned again from the simulation and cast, so typed fields such as fz can be
    // reached. restart() and the action methods use _view.
    _view  = (phasorsView) _simulation.getView(); // the high level elements are cast to the subclass
    _simulation.processArguments (_args);
  }

  /**
   * Gets the subclassed View object
   *
   * @return View
   */
  public View getView () {
    return _view;
  }

  /**
   * Gets the simulation object
   *
   * @return Simulation
   */
  public Simulation getSimulation () {
    return _simulation;
  }

// Methods for external data integration ---------------------------------------------------

  /**
   * Resets the results of the simulation to their initial conditions. Do not call this directly.
   * There is no ODE: only t advances and the motion is computed from it in closed form.
   */
  public void _resetSolvers () {
    _external.resetIC();
  }

  /**
   * Gets a command to initialize the external program. Do not call this directly.
   * @param _target String
   * @return String the commands
   */
  public String _externalInitCommand (String _target) {
    // The external program gets no initialization, because the command is always empty.
    StringBuffer command = new StringBuffer();
    return command.toString();
  }

  /**
   * Sets values from the model to external data integration. Do not call this directly.
   * @param _once boolean
   * @param _theExtApp ExternalApp
   */
  public synchronized void _externalSetValues (boolean _once, ExternalApp _theExtApp) {
  }

  /**
   * Retrieves values from external data integration to the model. Do not call this directly.
   * @param _once boolean
   * @param _theExtApp ExternalApp
   */
  public synchronized void _externalGetValues (boolean _once, ExternalApp _theExtApp) {
  }

// Variables -------------------------------------------------------------------------------
  public double t=0.0; // Time
  public double x=1.0; // Displacement phasor z = x + i·y
  public double y=0.0;
  public double vx=0.0; // Velocity phasor z'
  public double vy=0.0;
  public double ax=0.0; // Acceleration phasor z''
  public double ay=0.0;
  public double w=1.0; // Natural frequency
  public double wg=1.0; // Frequency of the transient, √(w² − γ²), or 0 without oscillation
  public double gamma=0.1; // Damping coefficient
  public double F=0.5; // External force amplitude
  public double delta=0.0; // Phase of the external force
  public double W=0.5; // Frequency of the external force
  public double A=0.0; // Amplitude of the transient at t = 0
  public double phi=0.0; // Phase of the transient at t = 0
  public double B=0.0; // Amplitude of the steady state
  public double alpha=0.0; // Phase of the steady state
  public double fx=0.0; // Force phasor
  public double fy=0.0;
  public double dt=0.05; // Animation step
  public double xmax=2.0; // Zoom: half size of the figure
  public boolean velocity=true; // Show the velocity phasor
  public boolean acceleration=true; // Show the acceleration phasor
  public boolean force=true; // Show the force phasor
  public int N=500; // Number of trajectory points
  public int Nmax=10000; // Largest number of trajectory points
  public double eps=1.0E-6; // Tolerance for resonance without damping
  public double rp=0.05; // Size of the position marker, in units of xmax
  public double rv=0.04; // Size of the other markers, in units of xmax
  public boolean graph=false; // Show the evolution dialog
  public double lambda=-0.1; // Rate of the transient: −γ, or the slow root when w ≤ γ
  public int resonance=0; // 0: steady state; 1: resonance without damping; 2: w = W = γ = 0

// Method for "initialization1"
  public void _initialization1 () {
    restart ();
  }

// Method for "evolution1"
  /**
   * Only t advances; the phasors are recomputed from t in update().
   */
  public void _evolution1 () {
    t += dt;
  }

// Method for "constants"
  /**
   * The constants of the solution that depend only on the parameters. The transient solves
   * λ² + 2γλ + w² = 0: λ = −γ ± i·wg with wg = √(w² − γ²) when w > γ, else the slower real root.
   * The steady state has B = F/√((w² − W²)² + 4γ²W²) and lags the force by atan2(2γW, w² − W²).
   * Example: w = 1, γ = 0.1, F = 0.5, W = 0.5 give wg = 0.995, B = 0.662, alpha = −0.133.
   */
  public void constants () {
    // The test is strict, so at w = γ (critical damping) wg is 0 and λ = −γ. In the overdamped
    // case w = 0.6, γ = 1 gives λ = −1 + 0.8 = −0.2, the slower of the two real roots.
    if (w > gamma) {
      wg = Math.sqrt(w*w - gamma*gamma);
      lambda = -gamma;
    } else {
      wg = 0;
      lambda = -gamma + Math.sqrt(gamma*gamma - w*w);
    }
    double d = Math.sqrt((w*w - W*W)*(w*w - W*W) + 4*gamma*gamma*W*W);
    // Below eps the denominator counts as zero, so B = F/d would blow up: this is driving at w = W
    // with no damping, where no bounded steady state exists.
    if (d >= eps) {
      resonance = 0;
      B = F/d;
      alpha = delta - Math.atan2(2*gamma*W, w*w - W*W);
    } else if (Math.abs(W) >= eps) {
      // Amplitude growing as B·t, a quarter cycle behind the force
      resonance = 1;
      B = F/(2*W);
      alpha = delta - Math.PI/2;
    } else {
      // z'' = F·e^{iδ}: z grows as B·t² with B = F/2
      resonance = 2;
      B = F/2;
      alpha = delta;
    }
  }

// Method for "restart"
  /**
   * Starts again from the present z, with clear traces.
   */
  public void restart () {
    fit ();
    _view.resetTraces();
  }

// Method for "fit"
  /**
   * The present z becomes the value at t = 0: the transient takes whatever the steady state does
   * not give, A·e^{i·phi} = z − B·e^{i·alpha} (the growing solutions start from 0).
   */
  public void fit () {
    constants ();
    double zx = x, zy = y;
    if (resonance == 0) {
      zx -= B*Math.cos(alpha);
      zy -= B*Math.sin(alpha);
    }
    // Only the position is matched, and the starting velocity follows from the modes as v = m·h +
    // p'. A zero remainder gives A = 0 and phi = atan2(0, 0) = 0.
    A = Math.sqrt(zx*zx + zy*zy);
    phi = Math.atan2(zy, zx);
    // t goes back to 0 because A, phi and alpha are referred to this instant.
    t = 0;
    _constraints1 ();
  }

// Method for "constraints1"
  /**
   * Phasors at time t: z = transient + steady state, v = z', a = z'' and the force.
   */
  public void _constraints1 () {
    // N is clamped to the range 0 to Nmax, so 20000 becomes 10000, and N = 0 hides the trajectory.
    if (N < 0) N = 0;
    if (N > Nmax) N = Nmax;
    // Transient h = A·e^{λt}·e^{i(wg·t + phi)}, with h' = m·h and h'' = m²·h for m = λ + i·wg
    double h = A*Math.exp(lambda*t);
    double hx = h*Math.cos(wg*t + phi), hy = h*Math.sin(wg*t + phi);
    double mx = lambda, my = wg;
    // m² = (λ² − wg²) + i·2λ·wg, so λ = −0.1 and wg = 0.995 give −0.980 − 0.199i.
    double m2x = mx*mx - my*my, m2y = 2*mx*my;
    x = hx;
    y = hy;
    vx = mx*hx - my*hy;
    vy = mx*hy + my*hx;
    ax = m2x*hx - m2y*hy;
    ay = m2x*hy + m2y*hx;
    // Steady state p = P·e^{iθ}, with p' and p'' written as factors of e^{iθ}
    double theta = W*t + alpha;
    double c = Math.cos(theta), s = Math.sin(theta);
    double pr, pi, dr, di, ddr, ddi; // p, p' and p'' divided by e^{iθ}
    if (resonance == 0) {
      pr = B; pi = 0;
      // Here p = B·e^{iθ}, so p' = iW·p and p'' = −W²·p.
      dr = 0; di = W*B;
      ddr = -W*W*B; ddi = 0;
    } else if (resonance == 1) {
      pr = B*t; pi = 0;
      // From p = B·t·e^{iθ} we get p' = B·e^{iθ}(1 + iWt) and p'' = B·e^{iθ}(2iW − W²t).
      dr = B; di = B*W*t;
      ddr = -B*W*W*t; ddi = 2*B*W;
    } else {
      pr = B*t*t; pi = 0;
      dr = 2*B*t; di = 0;
      ddr = 2*B; ddi = 0;
    }
    // The complex product (pr + i·pi)(c + i·s) is added on top of the transient already stored in
    // x, y, vx, vy, ax and ay.
    x += pr*c - pi*s;
    y += pr*s + pi*c;
    vx += dr*c - di*s;
    vy += dr*s + di*c;
    ax += ddr*c - ddi*s;
    ay += ddr*s + ddi*c;
    // The force phasor depends only on t, not on the solution.
    fx = F*Math.cos(W*t + delta);
    fy = F*Math.sin(W*t + delta);
  }

// Method for "/w_action"
  public void _method_for_w_action () {
// Every parameter change refits the motion from the present position, with the loop disabled while
// it happens.
_simulation.disableLoop(); restart (); _simulation.enableLoop();
  }

// Method for "/gamma_action"
  public void _method_for_gamma_action () {
_simulation.disableLoop(); restart (); _simulation.enableLoop();
  }

// Method for "/F_action"
  public void _method_for_F_action () {
_simulation.disableLoop(); restart (); _simulation.enableLoop();
  }

// Method for "/W_action"
  public void _method_for_W_action () {
_simulation.disableLoop(); restart (); _simulation.enableLoop();
  }

// Method for "/delta_action"
  public void _method_for_delta_action () {
_simulation.disableLoop(); restart (); _simulation.enableLoop();
  }

// Method for "/startButton_actionOn"
  public void _method_for_startButton_actionOn () {
_simulation.disableLoop();
_play ();
_simulation.enableLoop();
  }

// Method for "/startButton_actionOff"
  public void _method_for_startButton_actionOff () {
_simulation.disableLoop();
_pause ();
_simulation.enableLoop();
  }

// Method for "/stepButton_action"
  public void _method_for_stepButton_action () {
_simulation.disableLoop(); _step (); _simulation.enableLoop();
  }

// Method for "/resetButton_action"
  public void _method_for_resetButton_action () {
_simulation.disableLoop(); _reset (); _simulation.enableLoop();
  }

// Method for "/Figure_minimumX"
  public double _method_for_Figure_minimumX () {
    // The figure is the square from −xmax to xmax on both axes.
    return  -xmax;
  }

// Method for "/Figure_minimumY"
  public double _method_for_Figure_minimumY () {
    return  -xmax;
  }

// Method for "/Figure_action"
  public void _method_for_Figure_action () {
_simulation.disableLoop(); _view.getElement("trajectory").reset(); _simulation.enableLoop();
  }

// Method for "/trajectory_visible"
  public boolean _method_for_trajectory_visible () {
    return  N > 0;
  }

// Method for "/fz_action"
  public void _method_for_fz_action () {
// The displacement phasor was dropped at a new (x, y): the motion starts again from there, and the
// arrow is drawn from the origin again.
_simulation.disableLoop();
x = _view.fz.getX(); y = _view.fz.getY();
_view.getElement("fz").setProperty("x","0").setProperty("y","0");
restart (); _simulation.enableLoop();
  }

// Method for "/xp_pressaction"
  public void _method_for_xp_pressaction () {
_simulation.disableLoop(); _pause (); _simulation.enableLoop();
  }

// Method for "/Graphics_action"
  public void _method_for_Graphics_action () {
_simulation.disableLoop();
_view.getElement("xt").reset();
_view.getElement("vt").reset();
_view.getElement("at").reset();
_view.getElement("ft").reset();
_simulation.enableLoop();
  }

  /**
   * Keep these defaults equal to the field initializers.
   */
  public synchronized void reset (){
    t = 0.0;
    x = 1.0;
    y = 0.0;
    w = 1.0;
    gamma = 0.1;
    F = 0.5;
    delta = 0.0;
    W = 0.5;
    dt = 0.05;
    xmax = 2.0;
    velocity = true;
    acceleration = true;
    force = true;
    N = 500;
    Nmax = 10000;
    eps = 1.0E-6;
    rp = 0.05;
    rv = 0.04;
    graph = false;
    // The constants of the solution and the phasors follow from the values above.
    fit ();
  }

  /**
   * restart() clears the view's traces, so the view must already be set when this runs.
   */
  public synchronized void initialize () {
    _initialization1 ();
    _resetSolvers();
  }

  public synchronized void step () {
    _evolution1 ();
  }

  public synchronized void update () {
    _constraints1 ();
  }

// Free memory -----------------------------------------------------------------

  public void _freeMemory () {
    // System.gc only requests a collection.
    System.gc();
  }

}
