package users.ehu.jma.chaos.Duffing_Poincare;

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
 * This model draws the stroboscopic Poincaré section of the damped and driven Duffing oscillator:
 * the point (x, x') once per period of the external force, always at the same phase phi of the
 * force. After the transient the points fall onto the strange attractor.
 */
public class Duffing_Poincare extends AbstractModel {
  /**
   * _model refers to this same object.
   */
  public Duffing_PoincareSimulation _simulation = null;
  public Duffing_PoincareView _view = null;
  public Duffing_Poincare _model = this;

  public static String _getEjsModel() {
    return "users/ehu/jma/chaos/Duffing_Poincare.xml"; 
  }

  /**
   * A new empty set is returned on each call.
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
    // These look-and-feel settings only apply to frames and dialogs created later, so they must
    // come before the model builds its view.
    OSPRuntime.javaLookAndFeel = true;
    JFrame.setDefaultLookAndFeelDecorated(true);
    JDialog.setDefaultLookAndFeelDecorated(true);

    ResourceLoader.addSearchPath("users/ehu/jma/chaos/");

    // The library path ends up set either way. It is set inside the try when the property exists,
    // and afterwards when it is absent or reading it throws.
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

    new Duffing_Poincare(Arguments);
  }

  /**
   * With no view name, frame or arguments, the model is not stand-alone.
   */
  public Duffing_Poincare() {
    this(null, null, null, null, null, false);
  }

  public Duffing_Poincare(String[] Arguments) {
    this(null, null, null, null , Arguments, true);
  }

  /**
   * Constructs the model
   */
  public Duffing_Poincare(String _viewName, Frame frame, URL _codebase, LauncherApplet _applet, String[] Arguments, boolean _isStandAlone) {
     __theArguments = Arguments;
     __theApplet = _applet;
    
    NumberFormat numberFormat = NumberFormat.getInstance();
    if (numberFormat instanceof DecimalFormat) {
      DecimalFormat decimalFormat = (DecimalFormat) numberFormat;
      DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
      symbols.setDecimalSeparator('.');
    }
    // Building the simulation creates the view and runs the first reset, so _view is only read
    // afterwards.
    _simulation = new Duffing_PoincareSimulation(this, _viewName, frame, _codebase, _isStandAlone);
    _view = (Duffing_PoincareView) _simulation.getView();
    
    // Arguments are processed only once the view exists.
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
    // This reloads x, v, phase and t into a new solver, so it must follow any code that changes
    // them.
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }

  /**
   * Processes the argument command from the external interface
   */
  @Override
  public String _externalInitCommand(String _in) {
    // Every command gets an empty reply.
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
   * This is the integrated state. Phase is in radians, and phase minus t stays at phase0 apart
   * from the whole periods removed in _evolution2.
   */
  public double t = 0;
  public double x = 1;
  public double v = 0;
  public double phase = 0;
  public double gamma = 0.1;
  public double f = 0.3;
  public double Pi2 = 2*Math.PI;
  /**
   * One step of dt = 2π is one period of the external force.
   */
  public double dt = Pi2;
  public double x0 = 1;
  public double v0 = 0;
  public double tol = 1e-6;
  /**
   * x10..y20 is the full window, and x1..y2 is the window shown. The shown window starts equal to
   * the full one and changes by mouse selection or FullSize.
   */
  public double x10 = -1.6;
  public double y10 = -1;
  public double x20 = 1.6;
  public double y20 = 1;
  public double x1 = -1.6;
  public double y1 = -1;
  public double x2 = 1.6;
  public double y2 = 1;
  public boolean transitory = true;
  /**
   * Skip counts forcing periods. Zero or a negative value means there is no transient.
   */
  public int skip = 10;
  public double phase0 = 0;
  /**
   * phaseDegrees is the value the user edits, and phase0 is derived from it in radians. For
   * example, 90 gives π/2 ≈ 1.5708.
   */
  public double phaseDegrees = 0;
  /**
   * first is true between a press and the first drag; selecting is true from the first drag until
   * release.
   */
  public boolean selecting = false;
  public boolean first = false;
  public double mx = 0;
  public double my = 0;
  public double mx1 = 0;
  public double my1 = 0;
  public double mx2 = 0;
  public double my2 = 0;
  /**
   * The selection rectangle is kept ordered: wx1 ≤ wx2 and wy1 ≤ wy2.
   */
  public double wx1 = 0;
  public double wy1 = 0;
  public double wx2 = 0;
  public double wy2 = 0;
  private _ODE_evolution1 _ODEi_evolution1;

  public void _initialization1() {


    // The motion starts at the section itself: at t = 0 the phase of the external force is phi,
    // so each step of one forcing period lands on the section again.
    phase0 = Math.toRadians(phaseDegrees);
    t = 0;
    phase = phase0;
    x = x0;
    v = v0;
    // This must match the threshold in _evolution2. With skip ≤ 0 the transient flag is off from
    // the start, and nothing is cleared later.
    transitory = (skip > 0);
    // Points from an earlier run are erased. This needs _view, so it cannot run before the view
    // exists.
    clearPoints();
  }

  /**
   * The state order x, v, phase, t must match getRate and both copy loops in step.
   */
  private class _ODE_evolution1 implements ODE {
    private ODEMultistepSolver __solver = null;
    private double[] __state = null;
    private double _x;
    private double _v;
    private double _phase;
    private double _t;

    _ODE_evolution1() {
      initArrays();
      resetSolver();
    }
    private void initArrays() {
      // State layout: x, v, phase, then t as the last entry.
      this.__state = new double[4];
    }
    void resetSolver() {
      int j = 0;
      this.__state[j++] = Duffing_Poincare.this.x;
      this.__state[j++] = Duffing_Poincare.this.v;
      this.__state[j++] = Duffing_Poincare.this.phase;
      this.__state[j++] = Duffing_Poincare.this.t;
      // A fresh solver drops any step history, so integration restarts from the current state.
      this.__solver = new ODEMultistepSolver(this);
      this.__solver.initialize(Duffing_Poincare.this.dt);
    }
    /**
     * Fields are copied into the state before every step. That way changes from the view, and the
     * phase reduction in _evolution2, enter the integration.
     */
    void step() {
      // Tolerance and step size are re-read on every step, so a new tolerance takes effect at once.
      if (Duffing_Poincare.this.tol != this.__solver.getTolerance()) {this.__solver.setTolerance(Duffing_Poincare.this.tol);}
      if (Duffing_Poincare.this.dt != this.__solver.getStepSize()) {this.__solver.setStepSize(Duffing_Poincare.this.dt);}
      int j = 0;
      this.__state[j++] = Duffing_Poincare.this.x;
      this.__state[j++] = Duffing_Poincare.this.v;
      this.__state[j++] = Duffing_Poincare.this.phase;
      this.__state[j++] = Duffing_Poincare.this.t;
      this.__solver.step();
      j = 0;
      Duffing_Poincare.this.x = this.__state[j++];
      Duffing_Poincare.this.v = this.__state[j++];
      Duffing_Poincare.this.phase = this.__state[j++];
      Duffing_Poincare.this.t = this.__state[j++];
    }
    public double[] getState() {return __state;}
    /**
     * Both phase and t have rate 1, so within a step they advance together by dt.
     */
    public void getRate(double[] _oldState, double[] _rate) {
      int j = 0;
      this._x = _oldState[j++];
      this._v = _oldState[j++];
      this._phase = _oldState[j++];
      this._t = _oldState[j++];
      j = 0;
      _rate[j++] = this._ODE_evolution1_1(this._x, this._v, this._phase, this._t);
      _rate[j++] = this._ODE_evolution1_2(this._x, this._v, this._phase, this._t);
      _rate[j++] = this._ODE_evolution1_3(this._x, this._v, this._phase, this._t);
      _rate[j++] = 1;
    }

    private double _ODE_evolution1_1(double x, double v, double phase, double t) { return v; } // x

    // x'' = -2γx' + x - x³ + f cos(phase): a double well with minima at x = ±1, damped and driven.
    private double _ODE_evolution1_2(double x, double v, double phase, double t) { return -2*gamma*v+x*(1-x*x)+f*Math.cos(phase); } // v

    /**
     * The force advances at angular frequency 1, so its period is 2π, equal to dt.
     */
    private double _ODE_evolution1_3(double x, double v, double phase, double t) { return 1; } // phase

  }

  public void _evolution2() {


    // The phase is brought back to phi after each whole period, so that it does not grow without
    // bound and the force keeps its accuracy on long runs.
    phase -= Pi2*Math.floor((phase-phase0)/Pi2+0.5);

    // The first skip periods are the transient: when they are over, the points drawn so far are
    // erased and only the attractor is drawn from then on.
    if (transitory && t >= (skip-0.5)*Pi2) {
      // With skip = 10 the threshold is 9.5·2π ≈ 59.69, which is crossed by the 10th step at t ≈
      // 62.83. The half period of margin covers t landing just below 10·2π.
      transitory = false;
      clearPoints();
    }
  }

  public void clearPoints() {

    // Empties the raster of the section; the point shown next is drawn again.
    _view.getElement("Points").reset();
  }

  /**
   * Each parameter and initial-condition field accepts input only while paused. The same holds for
   * the fields below.
   */
  public boolean _method_for_xx_editable() {


    return _isPaused();
  }

  /**
   * The loop is disabled, so the restart from x0, v0 at t = 0 does not overlap a step. It also
   * clears the points.
   */
  public void _method_for_xx_action() {


    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  public boolean _method_for_vv_editable() {


    return _isPaused();
  }

  public void _method_for_vv_action() {


    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  public boolean _method_for_Gamma_editable() {


    return _isPaused();
  }

  public void _method_for_Gamma_action() {


    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  public boolean _method_for_Force_editable() {


    return _isPaused();
  }

  public void _method_for_Force_action() {


    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  public boolean _method_for_Phase0_editable() {


    return _isPaused();
  }

  public void _method_for_Phase0_action() {


    _simulation.disableLoop();
    // The initialization converts the new phi into radians.
    _initialize();
    _simulation.enableLoop();
  }

  /**
   * Skip has no action. While the transient lasts, _evolution2 reads the new value directly;
   * transitory itself is recomputed from it only on initialization.
   */
  public boolean _method_for_Skip_editable() {


    return _isPaused();
  }

  public void _method_for_startButton_actionOn() {


    _simulation.disableLoop();
    // Start always restarts from the initial conditions; continue resumes the motion.
    _initialize();
    _play();
    _simulation.enableLoop();
  }

  public void _method_for_startButton_actionOff() {


    _simulation.disableLoop();
    _pause();
    _simulation.enableLoop();
  }

  /**
   * No initialization happens here, so the motion resumes from the current x, v, phase and t.
   */
  public void _method_for_continueButton_action() {


    _simulation.disableLoop();
    _play();
    _simulation.enableLoop();
  }

  public void _method_for_resetButton_action() {


    _simulation.disableLoop();
    // This restores every default, including parameters and the window, and rebuilds the solver.
    _reset();
    _simulation.enableLoop();
  }

  public void _method_for_Clear_action() {


    _simulation.disableLoop();
    // Only the points are erased; the motion and the transient flag are left as they are.
    clearPoints();
    _simulation.enableLoop();
  }

  public boolean _method_for_FullSize_enabled() {


    // This is enabled only when the shown window differs from the full one.
    return (x1 != x10 || y1 != y10 || x2 != x20 || y2 != y20);
  }

  public void _method_for_FullSize_action() {


    _simulation.disableLoop();
    x1 = x10;
    y1 = y10;
    x2 = x20;
    y2 = y20;
    // The raster was built for the old window, so its points are dropped.
    clearPoints();
    _simulation.enableLoop();
  }

  public void _method_for_Section_pressaction() {


    _simulation.disableLoop();
    // The press fixes one corner of the new window; nothing is selected until the mouse moves.
    mx1 = mx;
    my1 = my;
    first = true;
    selecting = false;
    _simulation.enableLoop();
  }

  public void _method_for_Section_dragaction() {


    _simulation.disableLoop();
    // The rectangle spans the press point and the current one, whatever the drag direction.
    first = false;
    mx2 = mx;
    my2 = my;
    wx1 = Math.min(mx1, mx2);
    wy1 = Math.min(my1, my2);
    wx2 = Math.max(mx1, mx2);
    wy2 = Math.max(my1, my2);
    selecting = true;
    _simulation.enableLoop();
  }

  public void _method_for_Section_action() {


    _simulation.disableLoop();
    // On release a dragged, non-empty rectangle becomes the window, and the raster starts again
    // with the finer grid of the smaller window. A click without a drag changes nothing.
    if (selecting && !first && wx2 > wx1 && wy2 > wy1) {
      x1 = wx1;
      y1 = wy1;
      x2 = wx2;
      y2 = wy2;
      clearPoints();
    }
    selecting = false;
    _simulation.enableLoop();
  }

  public double _method_for_Window_sizex() {


    // This is never negative, because the rectangle is ordered in the drag action.
    return wx2-wx1;
  }

  public double _method_for_Window_sizey() {


    return wy2-wy1;
  }

  public boolean _method_for_Window_visible() {


    // The rectangle is drawn only while dragging.
    return selecting;
  }

  public boolean _method_for_Transitory_visible() {


    return transitory;
  }

  /**
   * These defaults must be kept equal to the field initializers.
   */
  public synchronized void reset() {
    this.t = 0;
    this.x = 1;
    this.v = 0;
    this.phase = 0;
    this.gamma = 0.1;
    this.f = 0.3;
    this.Pi2 = 2*Math.PI;
    // One step is one period of the external force.
    this.dt = Pi2;
    this.x0 = 1;
    this.v0 = 0;
    this.tol = 1e-6;
    // The whole window holds the attractor for every phase phi with the default gamma and f, and
    // it is centred on the origin, where the transient label is shown.
    this.x10 = -1.6;
    this.y10 = -1;
    this.x20 = 1.6;
    this.y20 = 1;
    this.x1 = -1.6;
    this.y1 = -1;
    this.x2 = 1.6;
    this.y2 = 1;
    this.transitory = true;
    this.skip = 10;
    this.phase0 = 0;
    this.phaseDegrees = 0;
    this.selecting = false;
    this.first = false;
    this.mx = 0;
    this.my = 0;
    this.mx1 = 0;
    this.my1 = 0;
    this.mx2 = 0;
    this.my2 = 0;
    this.wx1 = 0;
    this.wy1 = 0;
    this.wx2 = 0;
    this.wy2 = 0;
    // The solver is built last because its constructor reads x, v, phase, t and dt.
    this._ODEi_evolution1 = new _ODE_evolution1();
  }

  public synchronized void initialize() {
    // Initialization sets x, v, phase and t first, and then the solver is reloaded from them.
    this._initialization1();
    this._resetSolvers();
  }

  public synchronized void step() {
    // Integration comes first, so the phase reduction and the transient test see the state at the
    // end of the period.
    this._ODEi_evolution1.step();
    this._evolution2();
  }

  public synchronized void update() {
  }

  public void _freeMemory() {
    // After this, step and _resetSolvers need reset to rebuild the solver.
    this._ODEi_evolution1 = null;
    System.gc();
  }

}
