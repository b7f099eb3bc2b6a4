package users.ehu.jma.chaos.Duffing_Baker;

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
 * This model draws N*N stroboscopic Poincaré sections of the damped and driven Duffing oscillator,
 * taken at the phases phi + 360 n/N^2 (n = 0 ... N*N-1) of the external force, each in its own tile
 * of a mosaic. Read in order, the tiles show how the flow stretches and folds the strange attractor
 * along one period of the force, as a baker kneads dough.
 */
public class Duffing_Baker extends AbstractModel {
  /**
   * The simulation and the view are set while the constructor runs, by the simulation class; until
   * then both are null.
   */
  public Duffing_BakerSimulation _simulation = null;
  public Duffing_BakerView _view = null;
  public Duffing_Baker _model = this;

  public static String _getEjsModel() {
    return "users/ehu/jma/chaos/Duffing_Baker.xml"; 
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

    new Duffing_Baker(Arguments);
  }

  public Duffing_Baker() {
    this(null, null, null, null, null, false);
  }

  public Duffing_Baker(String[] Arguments) {
    this(null, null, null, null , Arguments, true);
  }

  /**
   * Constructs the model
   */
  public Duffing_Baker(String _viewName, Frame frame, URL _codebase, LauncherApplet _applet, String[] Arguments, boolean _isStandAlone) {
     __theArguments = Arguments;
     __theApplet = _applet;
    
    NumberFormat numberFormat = NumberFormat.getInstance();
    if (numberFormat instanceof DecimalFormat) {
      DecimalFormat decimalFormat = (DecimalFormat) numberFormat;
      DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
      symbols.setDecimalSeparator('.');
    }
    _simulation = new Duffing_BakerSimulation(this, _viewName, frame, _codebase, _isStandAlone);
    _view = (Duffing_BakerView) _simulation.getView();
    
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
  public double x = 1;
  public double v = 0;
  public double phase = 0;
  public double gamma = 0.1;
  public double f = 0.3;
  public double Pi2 = 2*Math.PI;
  /**
   * One section step: 2π/9 for the default N = 3.
   */
  public double dt = Pi2/9;
  public int skip = 10;
  public double x0 = 1;
  public double v0 = 0;
  public double tol = 1e-6;
  public double x1 = -1.6;
  public double y1 = -1;
  public double cx = 3.2;
  public double cy = 2;
  public boolean transitory = true;
  public double phase0 = 0;
  public double phaseDegrees = 0;
  /**
   * N is the number of tiles per side. _initialization1() keeps N2 = N*N in step with it.
   */
  public int N = 3;
  public int N2 = 9;
  public int n = 0;
  public boolean colors = false;
  public int nColor = 0;
  private _ODE_evolution1 _ODEi_evolution1;

  /**
   * Example: N = 3 gives N2 = 9 and dt = 2π/9 ≈ 0.698, which is 40° of the force per step.
   * phaseDegrees = 90 gives phase0 = π/2 ≈ 1.571.
   */
  public void _initialization1() {


    // The motion starts at the first section: at t = 0 the phase of the external force is phi.
    // Each step advances 1/N^2 of a period, from one section to the next.
    phase0 = Math.toRadians(phaseDegrees);
    N2 = N*N;
    dt = Pi2/N2;
    t = 0;
    phase = phase0;
    x = x0;
    v = v0;
    n = 0;
    set_color();
    // skip = 0 means there is no transient, and points are drawn from the first step.
    transitory = (skip > 0);
    clearPoints();
  }

  /**
   * No event solver is needed here, because dt divides the period exactly and every step ends on a
   * section.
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
      this.__state[j++] = Duffing_Baker.this.x;
      this.__state[j++] = Duffing_Baker.this.v;
      this.__state[j++] = Duffing_Baker.this.phase;
      this.__state[j++] = Duffing_Baker.this.t;
      // A fresh solver drops any step history, so integration restarts from the current state.
      this.__solver = new ODEMultistepSolver(this);
      this.__solver.initialize(Duffing_Baker.this.dt);
    }
    /**
     * Model fields are copied in before the step and out after it, so edits made between steps are
     * integrated.
     */
    void step() {
      // Tolerance and step size are re-read on every step, so a new tolerance takes effect at once.
      if (Duffing_Baker.this.tol != this.__solver.getTolerance()) {this.__solver.setTolerance(Duffing_Baker.this.tol);}
      if (Duffing_Baker.this.dt != this.__solver.getStepSize()) {this.__solver.setStepSize(Duffing_Baker.this.dt);}
      int j = 0;
      this.__state[j++] = Duffing_Baker.this.x;
      this.__state[j++] = Duffing_Baker.this.v;
      this.__state[j++] = Duffing_Baker.this.phase;
      this.__state[j++] = Duffing_Baker.this.t;
      this.__solver.step();
      j = 0;
      Duffing_Baker.this.x = this.__state[j++];
      Duffing_Baker.this.v = this.__state[j++];
      Duffing_Baker.this.phase = this.__state[j++];
      Duffing_Baker.this.t = this.__state[j++];
    }
    public double[] getState() {return __state;}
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
      // phase and t both grow at rate 1, so phase - t stays equal to phase0 up to whole periods.
      _rate[j++] = 1;
    }

    private double _ODE_evolution1_1(double x, double v, double phase, double t) { return v; } // x

    // x'' = -2γx' + x - x³ + f cos(phase): a double well with minima at x = ±1, damped and driven.
    private double _ODE_evolution1_2(double x, double v, double phase, double t) { return -2*gamma*v+x*(1-x*x)+f*Math.cos(phase); } // v

    private double _ODE_evolution1_3(double x, double v, double phase, double t) { return 1; } // phase

  }

  /**
   * Runs after each step, so n and the colour refer to the point just reached. Example: with N2 =
   * 9, after 10 steps n = 1, the section at phi + 40°. Adding 0.5 before floor rounds to the
   * nearest whole period, so a phase slightly under or over phi + 2πk is brought back to phi
   * either way.
   */
  public void _evolution2() {


    // n is the section the new point belongs to.
    n = (n+1)%N2;
    set_color();

    // After a whole period the phase is brought back to phi, so that it does not grow without bound.
    if (n == 0) {phase -= Pi2*Math.floor((phase-phase0)/Pi2+0.5);}

    // The first skip periods are the transient: when they are over, the points drawn so far are
    // erased and only the attractor is drawn from then on.
    if (transitory && t >= skip*Pi2-0.5*dt) {
      // Half a step of margin keeps rounding in t from delaying this by one step. With skip = 10
      // and dt ≈ 0.698 the test passes at t ≥ 62.48, when the 90th step ends near 62.83.
      transitory = false;
      clearPoints();
    }
  }

  public void set_color() {

    // With colours each section has its own; index 0 is the single colour used otherwise.
    nColor = colors ? n+1 : 0;
  }

  public void clearPoints() {

    // Empties the raster of the sections; the point shown next is drawn again.
    _view.getElement("Points").reset();
  }

  /**
   * Initial conditions and parameters can be edited only while paused, and each edit restarts the
   * run from the new values.
   */
  public boolean _method_for_xx_editable() {


    return _isPaused();
  }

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

  public boolean _method_for_Skip_editable() {


    return _isPaused();
  }

  public void _method_for_Skip_action() {


    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  public void _method_for_Colors_action() {


    _simulation.disableLoop();
    // The points already drawn keep their colours, so they are erased.
    set_color();
    clearPoints();
    _simulation.enableLoop();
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

  public void _method_for_continueButton_action() {


    _simulation.disableLoop();
    _play();
    _simulation.enableLoop();
  }

  public void _method_for_resetButton_action() {


    _simulation.disableLoop();
    _reset();
    _simulation.enableLoop();
  }

  public void _method_for_Clear_action() {


    _simulation.disableLoop();
    clearPoints();
    _simulation.enableLoop();
  }

  public void _method_for_Number_action() {


    _simulation.disableLoop();
    // A new number of sections means a new step: the run starts again from the first section.
    _initialize();
    _simulation.enableLoop();
  }

  // The mosaic has N columns and N rows of tiles, each cx wide and cy high. Tile (i, j), in column
  // i from the left and row j from the top, shows the section n = j*N+i over the window
  // x1 < x < x1+cx, y1 < v < y1+cy, shifted by i*cx to the right and j*cy down.

  public double _method_for_Sections_maximumX() {


    // Example with N = 3: the mosaic reaches x = -1.6 + 9.6 = 8.0, and v runs from -1 - 4 = -5 to
    // 1.
    return x1+N*cx;
  }

  public double _method_for_Sections_minimumY() {


    return y1-(N-1)*cy;
  }

  public double _method_for_Sections_maximumY() {


    return y1+cy;
  }

  public double _method_for_Points_x() {


    // Example: n = 5 with N = 3 is column 5 % 3 = 2 and row 5 / 3 = 1 (integer division). The
    // point is shifted 6.4 to the right and 2 down.
    return x+(n%N)*cx;
  }

  public double _method_for_Points_y() {


    return v-(n/N)*cy;
  }

  public double _method_for_Points_maximumX() {


    return x1+N*cx;
  }

  public double _method_for_Points_minimumY() {


    return y1-(N-1)*cy;
  }

  public double _method_for_Points_maximumY() {


    return y1+cy;
  }

  /**
   * Centre of the mosaic. With N = 3, x = -1.6 + 4.8 = 3.2 and y = 1 - 3 = -2.
   */
  public double _method_for_Transitory_x() {


    return x1+N*cx/2;
  }

  public double _method_for_Transitory_y() {


    return y1+cy-N*cy/2;
  }

  public boolean _method_for_Transitory_visible() {


    return transitory;
  }

  /**
   * Restores every default. dt = Pi2/9 matches the default N = 3.
   */
  public synchronized void reset() {
    this.t = 0;
    this.x = 1;
    this.v = 0;
    this.phase = 0;
    this.gamma = 0.1;
    this.f = 0.3;
    this.Pi2 = 2*Math.PI;
    this.dt = Pi2/9;
    this.skip = 10;
    this.x0 = 1;
    this.v0 = 0;
    this.tol = 1e-6;
    // Each tile is the window -1.6 < x < 1.6, -1 < v < 1, which holds the attractor at every phase
    // with the default gamma and f.
    this.x1 = -1.6;
    this.y1 = -1;
    this.cx = 3.2;
    this.cy = 2;
    this.transitory = true;
    this.phase0 = 0;
    this.phaseDegrees = 0;
    this.N = 3;
    this.N2 = 9;
    this.n = 0;
    this.colors = false;
    this.nColor = 0;
    // The solver is built last because its constructor reads x, v, phase, t and dt.
    this._ODEi_evolution1 = new _ODE_evolution1();
  }

  public synchronized void initialize() {
    this._initialization1();
    this._resetSolvers();
  }

  /**
   * The section index and colour are updated after the integration step, so they belong to the new
   * point.
   */
  public synchronized void step() {
    this._ODEi_evolution1.step();
    this._evolution2();
  }

  public synchronized void update() {
  }

  /**
   * Drops the solver. reset() has to build it again before the next step.
   */
  public void _freeMemory() {
    this._ODEi_evolution1 = null;
    System.gc();
  }

}
