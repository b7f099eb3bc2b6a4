package users.ehu.jma.chaos.Duffing;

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
import org.opensourcephysics.numerics.ODEBisectionEventSolver;
import org.opensourcephysics.numerics.ODEMultistepSolver;
import org.opensourcephysics.numerics.StateEvent;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * This model solves the damped and driven Duffing oscillator x'' = -2 gamma x' + x - x^3 + f cos(t),
 * a particle in the double well V(x) = -x^2/2 + x^4/4, and shows its orbit in phase space, x(t),
 * its mechanical energy and its stroboscopic Poincaré section, the point (x, x') at the phase phi
 * of the external force in every period.
 */
public class Duffing extends AbstractModel {
  /**
   * The simulation and the view are set while the constructor runs, by DuffingSimulation; until
   * then both are null.
   */
  public DuffingSimulation _simulation = null;
  public DuffingView _view = null;
  public Duffing _model = this;

  public static String _getEjsModel() {
    return "users/ehu/jma/chaos/Duffing.xml"; 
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
    // The look and feel is set before any frame or dialog exists, because the decorated flag
    // applies only to windows created afterwards.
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

    new Duffing(Arguments);
  }

  public Duffing() {
    this(null, null, null, null, null, false);
  }

  public Duffing(String[] Arguments) {
    this(null, null, null, null , Arguments, true);
  }

  /**
   * Constructs the model
   */
  public Duffing(String _viewName, Frame frame, URL _codebase, LauncherApplet _applet, String[] Arguments, boolean _isStandAlone) {
     __theArguments = Arguments;
     __theApplet = _applet;
    
    NumberFormat numberFormat = NumberFormat.getInstance();
    if (numberFormat instanceof DecimalFormat) {
      DecimalFormat decimalFormat = (DecimalFormat) numberFormat;
      DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
      symbols.setDecimalSeparator('.');
    }
    _simulation = new DuffingSimulation(this, _viewName, frame, _codebase, _isStandAlone);
    _view = (DuffingView) _simulation.getView();
    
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

  /**
   * Rebuilds the solver from the present x, v, phase and t, so it must run after those fields hold
   * the new initial state.
   */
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

  /**
   * phase is the argument of the external force. It grows at rate 1, like t, so one period of the
   * force is Pi2.
   */
  public double t = 0;
  public double x = 0;
  public double v = 0;
  public double phase = 0;
  public double gamma = 0.1;
  public double f = 0.3;
  public double dt = 0.1;
  public double x0 = 1;
  public double v0 = 0;
  public double phase00 = 0;
  public double tol = 1e-5;
  public double x1 = -1.5;
  public double y1 = -1;
  public double x2 = 1.5;
  public double y2 = 1;
  public int N = 1000;
  public double Pi2 = 2*Math.PI;
  public boolean showPhase = true;
  public boolean showxt = true;
  public boolean showV = false;
  public double v1 = -0.3;
  public double v2 = 0.3;
  public double scale = 1;
  public boolean showPoincare = false;
  /**
   * reset() allocates the section arrays with PoincareMax entries. nPoincare counts the entries in
   * use and stays between 0 and PoincareMax.
   */
  public int PoincareMax = 10000;
  public int nPoincare = 0;
  public double [] PoincareX;
  public double [] PoincareY;
  public double sign = 1;
  public double epsPoincare = 0.001;
  public double phase0 = 0;
  public double sx = 0.02;
  public double sy = 0.015;
  private _ODE_evolution1 _ODEi_evolution1;

  /**
   * With phase00 = 0 and phase = 0, set_section() gives phase0 = 2π, so the first section point is
   * taken after one full period, not at t = 0.
   */
  public void _initialization1() {


    // The orbit restarts from the initial conditions with the external force at phase 0, and the
    // section starts empty.
    phase = 0;
    t = 0;
    x = x0;
    v = v0;
    nPoincare = 0;
    set_section();
    _view.resetTraces();
  }

  /**
   * Right-hand side of the first-order system for (x, v, phase, t). It is stepped by a bisection
   * event solver that stops at each section crossing.
   */
  private class _ODE_evolution1 implements ODE {
    private ODEBisectionEventSolver __solver = null;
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
      this.__state[j++] = Duffing.this.x;
      this.__state[j++] = Duffing.this.v;
      this.__state[j++] = Duffing.this.phase;
      this.__state[j++] = Duffing.this.t;
      // A fresh solver drops any step history. The section event is added before initialize(), so
      // that it is watched from the first step.
      this.__solver = new ODEBisectionEventSolver(this, ODEMultistepSolver.class);
      this.__solver.addEvent(new _ODE_evolution1_Event1());
      this.__solver.initialize(Duffing.this.dt);
    }
    /**
     * Model fields are copied in before the step and out after it. Edits made between steps, such
     * as dragging the point, are integrated, and a section taken during the step shows up in the
     * fields.
     */
    void step() {
      // Tolerance and step size are re-read on every step, so new values take effect at once.
      if (Duffing.this.tol != this.__solver.getTolerance()) {this.__solver.setTolerance(Duffing.this.tol);}
      if (Duffing.this.dt != this.__solver.getStepSize()) {this.__solver.setStepSize(Duffing.this.dt);}
      int j = 0;
      this.__state[j++] = Duffing.this.x;
      this.__state[j++] = Duffing.this.v;
      this.__state[j++] = Duffing.this.phase;
      this.__state[j++] = Duffing.this.t;
      this.__solver.step();
      j = 0;
      Duffing.this.x = this.__state[j++];
      Duffing.this.v = this.__state[j++];
      Duffing.this.phase = this.__state[j++];
      Duffing.this.t = this.__state[j++];
    }
    public double[] getState() {return __state;}
    /**
     * The last rate is dt/dt = 1. phase also advances at rate 1, so phase - t stays constant along
     * the motion.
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

    // x'' = -2γx' + x - x³ + f cos(phase): the force -dV/dx of the double well, damping and the
    // external force.
    private double _ODE_evolution1_2(double x, double v, double phase, double t) { return -2*gamma*v+x*(1-x*x)+f*Math.cos(phase); } // v

    private double _ODE_evolution1_3(double x, double v, double phase, double t) { return 1; } // phase

    /**
     * The stroboscopic section: the event happens when the phase of the force reaches phase0.
     */
    private class _ODE_evolution1_Event1 implements StateEvent {
      public String toString() {return "Sections";}
      public double getTolerance() {return epsPoincare;}
      /**
       * phase0 - phase is positive before the section and falls through zero at it. The solver
       * locates the crossing to within epsPoincare.
       */
      public double evaluate(double[] __state) {
        int j = 0;
        _x = __state[j++];
        _v = __state[j++];
        _phase = __state[j++];
        _t = __state[j++];
        return phase0-_phase;
      }
      public boolean action() {
        int j = 0;
        // The solver has moved the state to the crossing: the point is taken from there, and the
        // next section is one period later.
        Duffing.this.x = __state[j++];
        Duffing.this.v = __state[j++];
        Duffing.this.phase = __state[j++];
        Duffing.this.t = __state[j++];
        // A point is stored only while recording is on and there is room, so the index never
        // passes PoincareMax - 1.
        if (showPoincare && nPoincare < PoincareMax) {
          PoincareX[nPoincare] = Duffing.this.x;
          PoincareY[nPoincare] = Duffing.this.v;
          nPoincare ++;
        }
        // Moving the target one period ahead makes evaluate() positive again, by about 2π, so the
        // same crossing is not reported twice.
        phase0 += Pi2;
        j = 0;
        __state[j++] = Duffing.this.x;
        __state[j++] = Duffing.this.v;
        __state[j++] = Duffing.this.phase;
        __state[j++] = Duffing.this.t;
        return true;
      }
    }

  }

  /**
   * Runs after every step, through update().
   */
  public void _constraints1() {


    // The section arrays hold PoincareMax points: the motion stops when they are full.
    if (showPoincare && nPoincare >= PoincareMax) {_pause();}
  }

  /**
   * Example: phase00 = 0 and phase = 7 give floor(7/6.283) + 1 = 2, so phase0 = 4π ≈ 12.57. A
   * phase lying exactly on a section, such as 2π, also moves on to the next one, 4π.
   */
  public void set_section() {

    // The next section is the first phase phi + 2πk beyond the present phase of the force.
    phase0 = phase00+Pi2*(Math.floor((phase-phase00)/Pi2)+1);
  }

  /**
   * Example: at the bottoms of the wells, x = ±1 and v = 0, E = -0.25. At x = 0, v = 0 it is 0.
   */
  public double energy() {

    // E = v²/2 + V(x), with V(x) = -x²/2 + x⁴/4 as drawn by the potential curve.
    return 0.5*v*v-0.25*x*x*(2-x*x);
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

  /**
   * N is kept non-negative. N = 0 hides the orbit, x(t) and the energy trail.
   */
  public void _method_for_N_action() {


    _simulation.disableLoop();
    if (N < 0) {N = 0;}
    _simulation.enableLoop();
  }

  public void _method_for_ShowPoincare_actionon() {


    _simulation.disableLoop();
    // A new section starts from the present state.
    nPoincare = 0;
    set_section();
    _simulation.enableLoop();
  }

  public void _method_for_startButton_actionOn() {


    _simulation.disableLoop();
    // Start always restarts from the initial conditions; continue resumes the motion.
    _initialize();
    _view.resetTraces();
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

  /**
   * The phase space window runs from x1 to x2 and from y1 to y2, each multiplied by scale.
   */
  public double _method_for_PhaseSpace_minimumX() {


    return x1*scale;
  }

  public double _method_for_PhaseSpace_maximumX() {


    return x2*scale;
  }

  public double _method_for_PhaseSpace_minimumY() {


    return y1*scale;
  }

  public double _method_for_PhaseSpace_maximumY() {


    return y2*scale;
  }

  /**
   * A click on the panel erases the orbit drawn so far.
   */
  public void _method_for_PhaseSpace_pressaction() {


    _simulation.disableLoop();
    _view.getElement("Orbit").reset();
    _simulation.enableLoop();
  }

  public boolean _method_for_Orbit_visible() {


    return N > 0;
  }

  public void _method_for_Point_dragaction() {


    _simulation.disableLoop();
    // While dragging, the point only becomes the new initial condition; the run restarts on release.
    x0 = x;
    v0 = v;
    _simulation.enableLoop();
  }

  /**
   * x0 and v0 are set before _initialize(), which copies them into x and v.
   */
  public void _method_for_Point_action() {


    _simulation.disableLoop();
    x0 = x;
    v0 = v;
    _initialize();
    _simulation.enableLoop();
  }

  public void _method_for_Evolution_pressaction() {


    _simulation.disableLoop();
    _view.getElement("xt").reset();
    _simulation.enableLoop();
  }

  public boolean _method_for_xt_visible() {


    return N > 0;
  }

  // The section is drawn in the same window as the phase space.

  public double _method_for_Section_minimumX() {


    return x1*scale;
  }

  public double _method_for_Section_maximumX() {


    return x2*scale;
  }

  public double _method_for_Section_minimumY() {


    return y1*scale;
  }

  public double _method_for_Section_maximumY() {


    return y2*scale;
  }

  public boolean _method_for_PoincarePoints_visible() {


    return nPoincare > 0;
  }

  public boolean _method_for_Phase0_editable() {


    return _isPaused();
  }

  public void _method_for_Phase0_action() {


    _simulation.disableLoop();
    // A new phase means a new section, which starts empty.
    nPoincare = 0;
    set_section();
    _simulation.enableLoop();
  }

  public boolean _method_for_Clear_enabled() {


    return nPoincare > 0;
  }

  /**
   * Erasing only resets the count. The arrays keep their old values, which are overwritten
   * starting from index 0.
   */
  public void _method_for_Clear_action() {


    _simulation.disableLoop();
    nPoincare = 0;
    _simulation.enableLoop();
  }

  /**
   * Only recording stops; the stored points are kept.
   */
  public void _method_for_Close_action() {


    _simulation.disableLoop();
    showPoincare = false;
    _simulation.enableLoop();
  }

  /**
   * The energy window has x from x1 to x2 and the energy from v1 to v2, each multiplied by scale.
   */
  public double _method_for_Energiak_minimumX() {


    return x1*scale;
  }

  public double _method_for_Energiak_maximumX() {


    return x2*scale;
  }

  public double _method_for_Energiak_minimumY() {


    return v1*scale;
  }

  public double _method_for_Energiak_maximumY() {


    return v2*scale;
  }

  public void _method_for_Energiak_pressaction() {


    _simulation.disableLoop();
    _view.getElement("Egraph").reset();
    _simulation.enableLoop();
  }

  public double _method_for_Vgraph_min() {


    return x1*scale;
  }

  public double _method_for_Vgraph_max() {


    return x2*scale;
  }

  public boolean _method_for_Vgraph_visible() {


    // The potential is drawn only for the free oscillator, whose energy moves along it.
    return f == 0;
  }

  public double _method_for_Egraph_y() {


    return energy();
  }

  public boolean _method_for_Egraph_visible() {


    return N > 0;
  }

  public double _method_for_PointE_y() {


    return energy();
  }

  /**
   * Sets every field back to its default and allocates new section arrays of PoincareMax points.
   */
  public synchronized void reset() {
    this.t = 0;
    this.x = 0;
    this.v = 0;
    this.phase = 0;
    this.gamma = 0.1;
    this.f = 0.3;
    this.dt = 0.1;
    this.x0 = 1;
    this.v0 = 0;
    this.phase00 = 0;
    this.tol = 1e-5;
    this.x1 = -1.5;
    this.y1 = -1;
    this.x2 = 1.5;
    this.y2 = 1;
    this.N = 1000;
    this.Pi2 = 2*Math.PI;
    this.showPhase = true;
    this.showxt = true;
    this.showV = false;
    // The energy window holds the energies of the default motion, between -0.25 and about 0.27.
    this.v1 = -0.3;
    this.v2 = 0.3;
    this.scale = 1;
    this.showPoincare = false;
    this.PoincareMax = 10000;
    this.nPoincare = 0;
    this.PoincareX = new double[PoincareMax];
    for (int i = 0; i < PoincareMax; i++) { this.PoincareX[i] = 0;}
    this.PoincareY = new double[PoincareMax];
    for (int i = 0; i < PoincareMax; i++) { this.PoincareY[i] = 0;}
    // The section here is stroboscopic, so the crossing direction flag keeps its value.
    this.sign = 1;
    this.epsPoincare = 0.001;
    this.phase0 = 0;
    this.sx = 0.02;
    this.sy = 0.015;
    // The solver is built last because its constructor reads x, v, phase, t and dt.
    this._ODEi_evolution1 = new _ODE_evolution1();
  }

  /**
   * Initial conditions are set first, then the solver is reset, because the solver reads them.
   */
  public synchronized void initialize() {
    this._initialization1();
    this._resetSolvers();
  }

  public synchronized void step() {
    this._ODEi_evolution1.step();
  }

  /**
   * Runs after each step and pauses the motion once the section arrays are full.
   */
  public synchronized void update() {
    this._constraints1();
  }

  /**
   * Drops the arrays and the solver. reset() has to build them again before the model can step.
   */
  public void _freeMemory() {
    this.PoincareX = null;
    this.PoincareY = null;
    this._ODEi_evolution1 = null;
    System.gc();
  }

}
