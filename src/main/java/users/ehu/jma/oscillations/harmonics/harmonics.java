package users.ehu.jma.oscillations.harmonics;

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
 * This class uses the outside simulation library to model Fourier synthesis over one period 0 ≤ t ≤ 2π: the partial sum
 * x(t) = Σ_{k=1..kmax} A_k·sin(k·t + 2π·f_k), with each phase f_k given as a fraction of a cycle.
 * The amplitudes and phases are dragged by hand or taken from a profile, whose infinite series
 * (the profile less its mean value) is drawn for comparison.
 */
public class harmonics extends AbstractModel {

// Simulation object
  public harmonicsSimulation _simulation = null;
  public harmonicsView _view = null;
  public harmonics _model = this;

// Constructor, launch and applet factory methods -----------------------------------------

  /**
   * Gets the xml model file of the outside simulation library.
   *
   */
  public static String _getEjsModel () {
    return "users/ehu/jma/oscillations/harmonics.xml";
  }

  /**
   * Gets the file resources of the outside simulation library.
   * @return Set
   */
  public static java.util.Set<String> _getEjsResources () {
    java.util.Set<String> _resources = new java.util.HashSet<String> ();
    return _resources;
  }

  /**
   * Main class for harmonics.
   * If the system property "osp_ejs" is not defined, it attempts to set the path to the library.
   * @param _args String[]
   */
  public static void main (String[] _args) {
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

    if (!_onejar)
      Simulation.setPathToLibrary ("C:/prog/Ejs/bin/");
    new harmonics (_args);
}

  /**
   * Default constructor
   *
   */
  public harmonics () {
    this (null, null, null, null, null, false);
  }

  /**
   * Constructor used by the main method, taking the command line arguments.
   * @param _args String[]
   */
  public harmonics (String[] _args) {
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
  public harmonics (String _name, Frame _frame, URL _vmbase, LauncherApplet _applet, String[] _args, boolean _strict) {
    __theArguments = _args;
    __theApplet = _applet;
  // Set default decimal point to period (".")
    NumberFormat _nf = NumberFormat.getInstance();
    if (_nf instanceof DecimalFormat) {
      ((DecimalFormat) _nf).getDecimalFormatSymbols().setDecimalSeparator('.');
    }

    // The simulation constructor sets _simulation and _view itself and runs reset() before it
    // returns.
    _simulation = new harmonicsSimulation (this, _name, _frame, _vmbase, _strict);
    _view  = (harmonicsView) _simulation.getView(); // the high level elements are cast to the subclass
    // Arguments are processed only after the view exists and the model has been reset.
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
   * There is no ODE and nothing evolves: the sums are computed in update().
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
  public int nmax=401; // Length of t, x and xf
  public int N=400; // Number of sampling intervals in one period
  public double[] x; // Partial sum at each sample time
  public double[] xf; // Sum of the infinite series of the chosen profile
  public double[] t; // Sample times
  public int kmaxx=40; // Largest number of harmonics
  public int kmax=10; // Number of harmonics summed
  public double[] kk; // Horizontal position of each harmonic's handles
  public double[] A; // Amplitude of each harmonic
  public double[] f; // Phase of each harmonic, as a fraction of a cycle
  public double xmin=-0.2; // Horizontal range of the three panels
  public double xmax=6.5;
  public double ymin=-1.5; // Vertical range of the series
  public double ymax=1.5;
  public String type="Square"; // Profile
  public int nA=0; // Index of the dragged amplitude
  public int nf=0; // Index of the dragged phase
  public boolean full=false; // Show the sum of the infinite series
  public double PI=Math.PI;
  public double PI2=2*Math.PI;
  public double dt=0.0; // Spacing of the sample times
  public double dk=0.0; // Spacing of the handles
  final public double AMAX = 1.5; // Height of the amplitude bars
  final public double FMAX = 1.0; // Height of the phase bars

// Method for "initialization1"
  public void _initialization1 () {
    _constraints1 ();
    // Index 0 always exists, since _constraints1() keeps kmax at least 1.
    showAmplitude (0);
    showPhase (0);
  }

// Method for "profile"
  /**
   * Amplitudes and phases of the profile named by type, for every harmonic up to kmaxx, and the
   * profile itself (less its mean) in xf. Each profile has unit size: Linear is t/π and Triangle
   * (2|t| − π)/π on −π < t < π, Saw is (π − t)/π and Square ±1 on 0 < t < 2π, Parabola is
   * (t² − π²/3)/(2π²/3) on −π < t < π, and Direct and Half cycle are the full and half rectified
   * sine. A cosine term −cos(k·t) is sin(k·t + 2π·0.75) and +cos(k·t) is sin(k·t + 2π·0.25).
   * Example: Square gives A_1 = 4/π = 1.273, A_2 = 0 and A_3 = 0.424, all with phase 0.
   */
  public void profile () {
    // Every harmonic up to kmaxx is filled, not only the kmax summed, so raising kmax later shows
    // the profile's values at once.
    for (int i = 0; i < kmaxx; i++) {
      int k = i + 1;
      boolean odd = (k % 2 == 1);
      double a = 0, phase = 0;
      // A type matching none of the names below leaves every A, f and xf entry at zero.
      if ("Fundamental".equals(type)) {
        if (k == 1) a = 1;
      } else if ("Linear".equals(type)) {
        a = 2/(PI*k);
        // Example: Linear at k = 2 gives A_2 = 1/π = 0.318 with phase 0.5, that is −sin(2t),
        // because the series of t/π alternates in sign.
        phase = odd ? 0 : 0.5;
      } else if ("Triangle".equals(type)) {
        if (odd) a = 8/(PI*PI*k*k);
        phase = 0.75;
      } else if ("Saw".equals(type)) {
        a = 2/(PI*k);
      } else if ("Square".equals(type)) {
        if (odd) a = 4/(PI*k);
      } else if ("Parabola".equals(type)) {
        a = 6/(PI*PI*k*k);
        // Parabola alternates between −cos for odd k and +cos for even k; k = 1 gives 6/π² =
        // 0.608.
        phase = odd ? 0.75 : 0.25;
      } else if ("Direct".equals(type)) {
        // The rectified sines have only even harmonics, besides the half cycle's 0.5·sin t, and
        // all of them are −cos terms; k = 2 gives 4/(3π) = 0.424.
        if (!odd) a = 4/(PI*(k*k - 1));
        phase = 0.75;
      } else if ("Half cycle".equals(type)) {
        if (k == 1) a = 0.5;
        else if (!odd) {
          a = 2/(PI*(k*k - 1));
          phase = 0.75;
        }
      }
      A[i] = a;
      f[i] = a != 0 ? phase : 0; // a harmonic that is absent has no phase
    }
    // xf is filled for every sample whether or not full is set; it holds the closed form of the
    // profile, not a sum of terms.
    for (int j = 0; j < nmax; j++) {
      double s = t[j];
      double tau = (s < PI) ? s : s - PI2; // the same time moved into −π ≤ τ < π
      double value = 0;
      if ("Fundamental".equals(type)) value = Math.sin(s);
      else if ("Linear".equals(type)) value = tau/PI;
      else if ("Triangle".equals(type)) value = (2*Math.abs(tau) - PI)/PI;
      else if ("Saw".equals(type)) value = (PI - s)/PI;
      else if ("Square".equals(type)) value = Math.abs(Math.sin(s)) < 1e-9 ? 0 : Math.signum(Math.sin(s)); // 0 at the jumps
      else if ("Parabola".equals(type)) value = (tau*tau - PI*PI/3)/(2*PI*PI/3);
      else if ("Direct".equals(type)) value = Math.abs(Math.sin(s)) - 2/PI;
      else if ("Half cycle".equals(type)) value = Math.max(Math.sin(s), 0) - 1/PI;
      xf[j] = value;
    }
  }

// Method for "constraints1"
  /**
   * Keeps kmax in 1..kmaxx, places the handles, and sums the series. The vertical range is
   * symmetric and fits both curves with a tenth to spare, never less than 1.2.
   */
  public void _constraints1 () {
    // Clamping first keeps the loops below within the kmaxx entries of A, f and kk, and leaves at
    // least one harmonic, so index 0 is always valid.
    if (kmax < 1) kmax = 1;
    if (kmax > kmaxx) kmax = kmaxx;
    // kmax + 1 gaps keep the handles strictly inside 0..2π: kmax = 10 gives dk = 0.571, with
    // handles from 0.571 to 5.71.
    dk = PI2/(kmax + 1);
    // Handles past kmax are placed too but are not drawn, since the element counts return kmax.
    for (int i = 0; i < kmaxx; i++) kk[i] = (i + 1)*dk;
    // Example: Fundamental peaks at 1, giving 1.1, so the range stays ±1.2; the Square partial sum
    // overshoots to about 1.18 near the jumps, giving about ±1.3.
    double top = 1.2;
    for (int j = 0; j < nmax; j++) {
      double sum = 0;
      // This runs kmax terms at each of the nmax samples, so the defaults cost 10 × 401 sine calls
      // on every update().
      for (int i = 0; i < kmax; i++) sum += A[i]*Math.sin((i + 1)*t[j] + PI2*f[i]);
      x[j] = sum;
      top = Math.max(top, 1.1*Math.abs(sum));
      top = Math.max(top, 1.1*Math.abs(xf[j]));
    }
    ymax = top;
    ymin = -top;
  }

// Method for "showAmplitude"
  public void showAmplitude (int i) {
    // i counts from 0, while the label numbers harmonics from 1; 4/π shows as 1.273.
    _view.getElement("InfoA").setProperty("text", "A" + (i + 1) + " = " + _format(A[i], "0.###"));
  }

// Method for "showPhase"
  public void showPhase (int i) {
    // The phase fraction is shown in degrees, so f = 0.75 reads 270°.
    _view.getElement("InfoF").setProperty("text", "\u03c6" + (i + 1) + " = " + _format(360*f[i], "0") + "\u00b0");
  }

// Method for "/xgraf_maxpoints"
  public int _method_for_xgraf_maxpoints () {
    // One point per sample: N + 1 = 401, the length of t, x and xf.
    return  N + 1;
  }

// Method for "/gFull_maxpoints"
  public int _method_for_gFull_maxpoints () {
    return  N + 1;
  }

// Method for "/amp_elementnumber"
  public int _method_for_amp_elementnumber () {
    // There are as many handles as harmonics summed; values beyond kmax stay in A and f and come
    // back when kmax grows.
    return  kmax;
  }

// Method for "/amp_action"
  public void _method_for_amp_action () {
// The handle stays over its bar (update() puts kk back) and its height within the bar.
_simulation.disableLoop();
// An index outside the summed range is ignored. Amplitudes stay within 0..AMAX, so a change of
// sign can only be made through the phase.
if (nA >= 0 && nA < kmax) {
  if (A[nA] < 0) A[nA] = 0;
  if (A[nA] > AMAX) A[nA] = AMAX;
  showAmplitude (nA);
}
_simulation.enableLoop();
  }

// Method for "/avect_elementnumber"
  public int _method_for_avect_elementnumber () {
    return  kmax;
  }

// Method for "/phas_elementnumber"
  public int _method_for_phas_elementnumber () {
    return  kmax;
  }

// Method for "/phas_action"
  public void _method_for_phas_action () {
_simulation.disableLoop();
// Phases stay within 0..FMAX, which is one full cycle.
if (nf >= 0 && nf < kmax) {
  if (f[nf] < 0) f[nf] = 0;
  if (f[nf] > FMAX) f[nf] = FMAX;
  showPhase (nf);
}
_simulation.enableLoop();
  }

// Method for "/phasvect_elementnumber"
  public int _method_for_phasvect_elementnumber () {
    return  kmax;
  }

// Method for "/Type_action"
  public void _method_for_Type_action () {
_simulation.disableLoop();
// profile() must come first, because _constraints1() sums with the new A and f and sizes the range
// to the new xf.
profile ();
_constraints1 ();
// This shows the first harmonic's new values, whichever handle was dragged last.
showAmplitude (0);
showPhase (0);
_simulation.enableLoop();
  }

// Method for "/bkmax_action"
  public void _method_for_bkmax_action () {
_simulation.disableLoop(); _constraints1 (); _simulation.enableLoop();
  }

  public synchronized void reset (){
    nmax = 401;
    N = 400;
    PI = Math.PI;
    PI2 = 2*Math.PI;
    // dt must be set before t is filled: 2π/400 = 0.0157, so t runs from 0 to t[400] = 2π.
    dt = PI2/N;
    // nmax must stay N + 1 so that the last sample closes the period.
    x = new double[nmax];
    xf = new double[nmax];
    t = new double[nmax];
    for (int j = 0; j < nmax; j++) t[j] = j*dt;
    kmaxx = 40;
    kmax = 10;
    // The arrays are new, so values dragged before a reset are lost; profile() then fills them for
    // type.
    kk = new double[kmaxx];
    A = new double[kmaxx];
    f = new double[kmaxx];
    xmin = -0.2;
    // 2π + 0.2 = 6.48, which leaves a 0.2 margin on each side of the period, matching xmin.
    xmax = PI2 + 0.2;
    type = "Square";
    nA = 0;
    nf = 0;
    full = false;
    // profile() needs t, A, f and xf allocated, and _constraints1() needs what profile() wrote.
    profile ();
    _constraints1 ();
  }

  public synchronized void initialize () {
    _initialization1 ();
    _resetSolvers();
  }

  public synchronized void step () {
  }

  public synchronized void update () {
    _constraints1 ();
  }

// Free memory -----------------------------------------------------------------

  public void _freeMemory () {
    x = null;
    xf = null;
    t = null;
    kk = null;
    A = null;
    f = null;
    System.gc();
  }

}
