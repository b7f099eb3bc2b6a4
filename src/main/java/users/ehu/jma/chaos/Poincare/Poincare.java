/*
 * Integrates a three-variable ODE, with time carried as a fourth state entry, and records a
 * section point each time y crosses zero. The solver is an ODEBisectionEventSolver built on
 * ODEMultistepSolver. The run goes through reset (defaults, arrays, new solver), then initialize
 * (x0, y0, z0 copied into x, y, z, traces cleared, solver rebuilt), then repeated step (one solver
 * step, then rotation of the view angle alpha) and update (pause when the section buffer is full
 * or the orbit runs away). The public fields are the shared state, copied into the solver's array
 * before each step and back after it. UI callbacks wrap their work in disableLoop and enableLoop.
 */
package users.ehu.jma.chaos.Poincare;

import java.util.HashSet;
import java.util.Set;

/**
 * The Model-part of your simulation.
 * <br>It contains all the variables and methods necessary to run the simulation.
 */

public class Poincare extends org.colos.ejs.library.AbstractModel {

  /**
   * The reference to the Simulation (part of the Control architecture)
   */
  public PoincareSimulation _simulation = null;

  /**
   * The reference to the View (part of the Control architecture)
   */
  public PoincareView _view = null;

  /**
   * The reference to the Model (part of the Control architecture)
   */
  public Poincare _model = this;

  /**
   * Resource path of the Ejs model description.
   */
  public static String _getEjsModel() { return "users/ehu/jma/chaos/Poincare.xml"; }

  /**
   * A new empty set, so no extra resources are declared.
   */
  public static Set<String> _getEjsResources() {
    return new HashSet<String>();
  }

  /**
   * The constructor receives references to the Control architecture of this Model
   */
  public Poincare(String _name,java.awt.Frame _mainFrame, java.net.URL _codeBase, org.colos.ejs.library.LauncherApplet _theApplet,String[] _theArguments, boolean _useControl) {
    __theArguments = _theArguments;
    __theApplet = _theApplet;

    java.text.NumberFormat my_format = java.text.NumberFormat.getInstance();
    if (my_format instanceof java.text.DecimalFormat) {
      java.text.DecimalFormatSymbols symbols = ((java.text.DecimalFormat) my_format).getDecimalFormatSymbols();
      symbols.setDecimalSeparator('.');
    }

    // The simulation constructor builds the view, and the view is read back from it, so _view is
    // set only after this call; arguments are processed last.
    _simulation = new PoincareSimulation(this,_name,_mainFrame,_codeBase,_useControl);
    _view = (PoincareView) _simulation.getView();

    _simulation.processArguments(_theArguments);
  }

  @Override
  public org.colos.ejs.library.View getView() { return _view; }

  @Override
  public org.colos.ejs.library.Simulation getSimulation() { return _simulation; }

  @Override
  public void _resetSolvers() {
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }

  @Override
  public String _externalInitCommand(String _command) { return new StringBuffer().toString(); }

  @Override
  synchronized public void _externalSetValues(boolean _initCommand,org.colos.ejs.library.external.ExternalApp _externalApp) { }

  @Override
  synchronized public void _externalGetValues(boolean _initCommand,org.colos.ejs.library.external.ExternalApp _externalApp) { }

  /**
   * The main method used to launch the simulation from command-line.
   * @param _args String[]
   */
  public static void main(String[] _args) {
    org.opensourcephysics.display.OSPRuntime.javaLookAndFeel = true;
    javax.swing.JFrame.setDefaultLookAndFeelDecorated(true);
    javax.swing.JDialog.setDefaultLookAndFeelDecorated(true);
    org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/ehu/jma/chaos/");
    boolean underEJS = false;
    try {
      if (System.getProperty("osp_ejs")!= null) {
        underEJS = true;
        org.colos.ejs.library.Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
      }
    } catch (Exception exc) {
      underEJS = false;
    }
    if (!underEJS) org.colos.ejs.library.Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
    new Poincare(_args);
  }

  /**
   * This method allows to run the model with no arguments.
   */
  public Poincare() {
    // Runs with _useControl false and no arguments.
    this(null,null,null,null,null,false);
  }

  /**
   * This method allows to run the model using arguments.
   * @param _theArguments String[]
   */
  public Poincare(String[] _theArguments) {
    // Runs with _useControl true.
    this(null,null,null,null,_theArguments,true);
  }

  public double t = 0.000000000000000E+000;
  public double x = 0.000000000000000E+000;
  public double y = 0.000000000000000E+000;
  public double z = 0.000000000000000E+000;
  public double Pi2 = 6.283185307179586E+000;
  public double dt = 3.000000000000000E-001;
  /**
   * a, b, c and d are the coefficients used by the three rate functions of _ODE_evolution1.
   */
  public double a = 2.010000000000000E+000;
  public double b = 3.000000000000000E+000;
  public double c = 2.500000000000000E-001;
  public double d = 2.000000000000000E-001;
  /**
   * Copied into x, y, z by _initialization1; the sign of y0 also fixes the direction of the first
   * crossing that is detected.
   */
  public double x0 = 1.000000000000000E-001;
  public double y0 = 1.000000000000000E-001;
  public double z0 = 1.100000000000000E+000;
  public double tol = 1.000000000000000E-004;
  public boolean showAxes = true;
  /**
   * View angles in radians; _evolution2 advances alpha on each step.
   */
  public double alpha = Math.toRadians(3.000000000000000E+001);
  public double beta = Math.toRadians(3.000000000000000E+001);
  public double omega = 1.000000000000000E-002;
  /**
   * Runaway bound: _constraints1 alerts and pauses once |x|, |y| or |z| exceeds it.
   */
  public double maxd = 1.000000000000000E+001;
  /**
   * Returned to the event solver as the tolerance for locating a y = 0 crossing.
   */
  public double epsPoincare = 1.000000000000000E-004;
  public boolean showPoincare = true;
  /**
   * Number of stored section points, which is also the index of the next free slot in PoincareX,
   * PoincareY and PoincareZ.
   */
  public int nPoincare = 0;
  /**
   * reset allocates the three section arrays with this length.
   */
  public int PoincareMax = 10000;
  public double PoincareX[];
  public double PoincareY[];
  public double PoincareZ[];
  public double r = 5.000000000000000E-002;
  /**
   * Is 0 after reset until _initialization1 sets it to +1 or -1; the event handler flips it at
   * each crossing.
   */
  public double sign = 0.000000000000000E+000;
  public double OX[];
  public double OZ[];
  private _ODE_evolution1 _ODEi_evolution1;

  public void _initialization1() {
    t = 0;
    x = x0;
    y = y0;
    z = z0;
    nPoincare = 0;
    // Example: y0 = 0.1 gives sign 1, so the event function starts at 0.1; with y0 = 0 the sign is
    // -1 and the function starts at exactly 0.
    sign = y0 > 0 ? 1 : -1;
    _view.resetTraces();
    _resetSolvers();
  };
  /**
   * The solver's state array is laid out as [x, y, z, t].
   */
  private class _ODE_evolution1 implements org.opensourcephysics.numerics.ODE {
    private org.opensourcephysics.numerics.ODEBisectionEventSolver __solver = null;
    private double[] __state = null;
    private double _x;
    private double _y;
    private double _z;
    private double _t;
    _ODE_evolution1() {
      initArrays();
      resetSolver();
    }
    private void initArrays() {
      __state = new double[4];
    };
    void resetSolver() {
      // Copies the current fields into the state, so x, y, z and t must already be set; the new
      // solver then has the crossing event registered and is initialized with step dt.
      int _stateIdx = 0;
      __state[_stateIdx++] = x;
      __state[_stateIdx++] = y;
      __state[_stateIdx++] = z;
      __state[_stateIdx++] = t;
      __solver = new org.opensourcephysics.numerics.ODEBisectionEventSolver(this,org.opensourcephysics.numerics.ODEMultistepSolver.class);
      __solver.addEvent(new _ODE_evolution1_Event1());
      __solver.initialize(dt);
    }
    void step() {
      // Tolerance and step size are pushed to the solver only when the fields differ, so edits to
      // tol or dt take effect on the next step.
      if (tol != __solver.getTolerance()) __solver.setTolerance(tol);
      if (dt != __solver.getStepSize()) __solver.setStepSize(dt);
      // The fields are copied into the state and read back after the step, so values edited in the
      // UI between steps are the ones integrated.
      int _stateIdx = 0;
      __state[_stateIdx++] = x;
      __state[_stateIdx++] = y;
      __state[_stateIdx++] = z;
      __state[_stateIdx++] = t;
      __solver.step();
      _stateIdx = 0;
      x = __state[_stateIdx++];
      y = __state[_stateIdx++];
      z = __state[_stateIdx++];
      t = __state[_stateIdx++];
    }
    public double[] getState() {
      return __state;
    }
    public void getRate(double[] _state, double[] _rate) {
      int _stateIdx = 0;
      _x = _state[_stateIdx++];
      _y = _state[_stateIdx++];
      _z = _state[_stateIdx++];
      _t = _state[_stateIdx++];
      _stateIdx = 0;
      _rate[_stateIdx++] = _ODE_evolution1_1(_x,_y,_z,_t);
      _rate[_stateIdx++] = _ODE_evolution1_2(_x,_y,_z,_t);
      _rate[_stateIdx++] = _ODE_evolution1_3(_x,_y,_z,_t);
      // The rate of t is 1, so t advances with the integration variable.
      _rate[_stateIdx++] = 1;
    }
    private double _ODE_evolution1_1(double _x,double _y,double _z,double _t) {
      // Example at x = y = 0.1 and z = 1.1: the common factor is 2.01 - 3 + 1.1 + 0.2·(1 - 1.21) =
      // 0.068, so dx/dt = 0.0068 - 0.025 = -0.0182 and dy/dt = 0.0068 + 0.025 = 0.0318.
      return _x*(a-b+_z+d*(1-_z*_z))-c*_y;
    }
    private double _ODE_evolution1_2(double _x,double _y,double _z,double _t) {
      return _y*(a-b+_z+d*(1-_z*_z))+c*_x;
    }
    private double _ODE_evolution1_3(double _x,double _y,double _z,double _t) {
      // At the same point, dz/dt = 2.01·1.1 - (0.01 + 0.01 + 1.21) = 0.981.
      return a*_z-(_x*_x+_y*_y+_z*_z);
    }
    private class _ODE_evolution1_Event1 implements org.opensourcephysics.numerics.StateEvent {
      public String toString() {
        return "Sections";
      }
      public double getTolerance() {
        return epsPoincare;
      }
      public double evaluate(double[] _state) {
        int _stateIdx = 0;
        // Unpacks into the ODE's scratch fields, which getRate also uses.
        _x = _state[_stateIdx++];
        _y = _state[_stateIdx++];
        _z = _state[_stateIdx++];
        _t = _state[_stateIdx++];
        return userEvaluate(_x,_y,_z,_t);
      }
      public double userEvaluate(double x, double y, double z, double t) {
        // sign·y starts positive and falls through zero when y crosses zero in the current
        // direction. For example, with sign = 1 a crossing from y > 0 to y < 0 is caught.
        return sign*y;
      }
      public boolean action() {
        int _stateIdx = 0;
        // Loads the located crossing point from the solver's state into the model fields.
        x = __state[_stateIdx++];
        y = __state[_stateIdx++];
        z = __state[_stateIdx++];
        t = __state[_stateIdx++];
        // nPoincare never passes PoincareMax. _constraints1 pauses the run once the count
        // reaches that limit, and crossings beyond it are not stored.
        if (nPoincare < PoincareMax) {
          PoincareX[nPoincare] = x;
          PoincareY[nPoincare] = y;
          PoincareZ[nPoincare] = z;
          nPoincare++;
        }
        // After the flip, sign·y is positive again on the new side of the plane, so the next
        // crossing, in the opposite direction, is also caught.
        sign = -sign;
        _stateIdx = 0;
        __state[_stateIdx++] = x;
        __state[_stateIdx++] = y;
        __state[_stateIdx++] = z;
        __state[_stateIdx++] = t;
        return true;
      }
    }
  }

  public void _evolution2() {
    // Example: omega = 0.01 and dt = 0.3 turn alpha by 0.003 rad per step.
    if (omega != 0) alpha += omega*dt;
  }

  public void _constraints1() {
    if (nPoincare>=PoincareMax) {
      _pause();
    }
    // Checked only while playing, so once paused the same out-of-range state raises no further
    // alert. Example: with maxd = 10, |z| = 10.5 triggers it.
    if (_isPlaying() && (Math.abs(x)>maxd || Math.abs(y)>maxd || Math.abs(z)>maxd)) {
      _alert("Main","Simulation is over","Solution went too far!");
      _pause();
    }
  }

  public void clearOrbit() {
    _view.getElement("Orbit").reset();
  }

  public void clearAll() {
    // Setting the count to zero hides the section points through the visibility methods below. New
    // crossings then overwrite the arrays from index 0, because the arrays themselves are not
    // cleared.
    clearOrbit();
    nPoincare = 0;
  }

  public boolean _method_for_Points_visible() {
    // Points are shown only when showPoincare is set and at least one crossing has been stored.
    return showPoincare && nPoincare>0;
  }

  public boolean _method_for_SectionPoints_visible() {
    return nPoincare>0;
  }

  /**
   * Initial values and coefficients are editable only while paused; each matching action reruns
   * _initialize so the edit restarts the orbit.
   */
  public boolean _method_for_xx_editable() {
    return _isPaused();
  }

  public void _method_for_xx_action() {
    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  public boolean _method_for_yy_editable() {
    return _isPaused();
  }

  public void _method_for_yy_action() {
    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  public boolean _method_for_zz_editable() {
    return _isPaused();
  }

  public void _method_for_zz_action() {
    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  public boolean _method_for_aValue_editable() {
    return _isPaused();
  }

  public void _method_for_aValue_action() {
    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  public boolean _method_for_bValue_editable() {
    return _isPaused();
  }

  public void _method_for_bValue_action() {
    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  public boolean _method_for_cValue_editable() {
    return _isPaused();
  }

  public void _method_for_cValue_action() {
    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  public boolean _method_for_dValue_editable() {
    return _isPaused();
  }

  public void _method_for_dValue_action() {
    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  /**
   * The start button's on and off actions map to _play and _pause.
   */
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

  public void _method_for_resetButton_action() {
    _simulation.disableLoop();
    _reset();
    _simulation.enableLoop();
  }

  public void _method_for_Clear_action() {
    _simulation.disableLoop();
    clearAll();
    _simulation.enableLoop();
  }

  synchronized public void reset() {
    // Restores every default, reallocates the three section arrays at PoincareMax and rebuilds the
    // solver wrapper.
    t = 0.000000000000000E+000;
    x = 0.000000000000000E+000;
    y = 0.000000000000000E+000;
    z = 0.000000000000000E+000;
    Pi2 = 6.283185307179586E+000;
    dt = 3.000000000000000E-001;
    a = 2.010000000000000E+000;
    b = 3.000000000000000E+000;
    c = 2.500000000000000E-001;
    d = 2.000000000000000E-001;
    x0 = 1.000000000000000E-001;
    y0 = 1.000000000000000E-001;
    z0 = 1.100000000000000E+000;
    tol = 1.000000000000000E-004;
    showAxes = true;
    alpha = Math.toRadians(3.000000000000000E+001);
    beta = Math.toRadians(3.000000000000000E+001);
    omega = 1.000000000000000E-002;
    maxd = 1.000000000000000E+001;
    epsPoincare = 1.000000000000000E-004;
    showPoincare = true;
    nPoincare = 0;
    PoincareMax = 10000;
    PoincareX = new double[PoincareMax];
    for (int _k = 0; _k<PoincareMax; _k++) {
      PoincareX[_k] = 0.000000000000000E+000;
    }
    PoincareY = new double[PoincareMax];
    for (int _k = 0; _k<PoincareMax; _k++) {
      PoincareY[_k] = 0.000000000000000E+000;
    }
    PoincareZ = new double[PoincareMax];
    for (int _k = 0; _k<PoincareMax; _k++) {
      PoincareZ[_k] = 0.000000000000000E+000;
    }
    r = 5.000000000000000E-002;
    sign = 0.000000000000000E+000;
    OX  = new double[]{1,0,0};
    OZ  = new double[]{0,0,1};
    // Must run last: the wrapper's constructor copies the just-reset x, y, z, t and dt into a new
    // solver.
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  synchronized public void initialize() {
    _initialization1();
    _resetSolvers();
  }

  synchronized public void step() {
    // One ODE step runs first, then the view rotation, which uses the same dt.
    _ODEi_evolution1.step();
    _evolution2();
  }

  synchronized public void update() {
    // Runs after each step, so a full buffer or a runaway orbit pauses the loop.
    _constraints1();
  }

  public void _freeMemory() {
    // After this the arrays and solver are null, so reset has to run again before step is called.
    PoincareX = null;
    PoincareY = null;
    PoincareZ = null;
    OX = null;
    OZ = null;
    _ODEi_evolution1 = null;
    System.gc();
  }

} // End of Model class
