package users.ehu.jma.analytical_mechanics.pendulum;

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
 * A Model class for the mathematical pendulum.
 *    This is an Easy Java Simulations automagically generated class.
 *    It expects a compiled and fully functional view class (a descendant of View).
 */
public class pendulum extends AbstractModel {
  /**
   * The simulation.
   */
  public pendulumSimulation _simulation=null;

  /**
   * The view.
   */
  public pendulumView _view=null;

  /**
   * A convenient reference to this model.
   */
  public pendulum _model=this;

  /**
   * Gets the path of the model description file.
   */
  public static String _getEjsModel () {
    return "users/ehu/jma/analytical_mechanics/pendulum.xml";
  }

  /**
   * Gets the set of resources used by the model (none).
   */
  public static Set<String> _getEjsResources() {
    Set<String> ejsRecources = new HashSet<String>();
    return ejsRecources;
  }

  // ---- Constructs the model (main)----------
  public static void main (String[] args) {
    OSPRuntime.javaLookAndFeel = true;
    JFrame.setDefaultLookAndFeelDecorated(true);
    JDialog.setDefaultLookAndFeelDecorated(true);
    ResourceLoader.addSearchPath("users/ehu/jma/analytical_mechanics/");
    boolean launchApplet = false;
    try {
      // Reading a system property can throw a SecurityException. In that case the program is
      // treated as running outside EJS.
      if (System.getProperty("osp_ejs")!=null) {
        Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
        launchApplet = true;
      }
    }
    catch (Exception ex) {
      launchApplet = false;
    }
    if (launchApplet==false) {
      Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
    }
    new pendulum(args);
  }

  /**
   * Default constructor.
   */
  public pendulum () {
    this(null, null, null,null,null, false);
  }

  // ---- Constructs the model (string array)----------
  public pendulum (String[] args) {
    this(null, null, null,null,args, true);
  }

  // ---- Constructs the model (all parameters)----------
  public pendulum (String _Ejs_file, Frame _Ejs_parent, URL _Ejs_codebase, LauncherApplet _Ejs_applet, String[] _Ejs_arguments, boolean _Ejs_autoLaunch) {
    __theArguments  = _Ejs_arguments;
    __theApplet = _Ejs_applet;
    // Decimal symbols
    NumberFormat fr = NumberFormat.getInstance();
    // Only a DecimalFormat exposes decimal symbols. Any other NumberFormat returned here is left
    // untouched.
    if (fr instanceof DecimalFormat) {
      DecimalFormatSymbols sym = ((DecimalFormat) fr).getDecimalFormatSymbols();
      sym.setDecimalSeparator('.');
    }
    // Creates the simulation
    this._simulation = new pendulumSimulation(this,_Ejs_file,_Ejs_parent, _Ejs_codebase, _Ejs_autoLaunch);
    // The simulation constructor has already built the view and stored it on this model. This line
    // reads it back through the simulation.
    this._view = (pendulumView) _simulation.getView();
    _simulation.processArguments(_Ejs_arguments);
  }

	/**
	* Gets the View object.
	* @return View
	*/
  @Override
	public View getView() { return _view;}

  /**
	* Gets the Simulation object.
	* @return Simulation
	*/
  @Override
	public Simulation getSimulation() { return _simulation;}

  /**
	* Resets ODE solvers.
	*/
  @Override
	public void _resetSolvers() {
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }

  /**
	* Processes external initialization commands.
  * @param command String
  * @return String
	*/
  @Override
	public String _externalInitCommand(String command) {
    StringBuffer result=new StringBuffer();
    return result.toString();
	}

  /**
	* Sets external values.
  * @param store boolean
  * @param pipe ExternalApp
	*/
  @Override
	public synchronized void _externalSetValues(boolean store, ExternalApp pipe) {
  }

  /**
	* Gets external values.
  * @param show boolean
  * @param pipe ExternalApp
	*/
  @Override
	public synchronized void _externalGetValues(boolean show, ExternalApp pipe) {
  }

  /**
   * int Norb
  **/
  public int Norb = 14;
  /**
   * int Nl
  **/
  public int Nl = 4;
  /**
   * int Norbmax
  **/
  public int Norbmax = 14;
  /**
   * double[]  phi
  **/
  public double[]  phi;
  /**
   * double[]  omega
  **/
  public double[]  omega;
  /**
   * double gl
  **/
  public double gl = 1;
  /**
   * double t
  **/
  public double t = 0;
  /**
   * double[]  x
  **/
  public double[]  x;
  /**
   * double[]  y
  **/
  public double[]  y;
  /**
   * double[]  z
  **/
  public double[]  z;
  /**
   * double h
  **/
  public double h = 0.1;
  /**
   * double xmax
  **/
  public double xmax = 4;
  private _ODE_evolution1 _ODEi_evolution1;
  // Initial conditions
  public void _initialization1 () {
    // Slightly below pi
    double pi = 3.1315926535897933;
    // Nfix counts the orbits set by the first loop and Nl those launched from the edges of the
    // phase plot. With Norb=14 and Nl=4, Nfix=14-2*4=6.
    int Nlx = Nl; int Nfix = Norb-2*Nl;
    t = 0;
    // With Nfix=6 this sets phi[0], phi[1] and phi[2] to -pi, -pi+2pi/5 and -pi+4pi/5, where pi is
    // the local value above.
    for(int _i = 0;_i<(Nfix/2);_i+=1){
phi[_i] = -pi+((2*pi)/((Nfix-1)))*_i;
    }
    // The launched orbits occupy indices Nfix to Nfix+Nl-1, which is 6 to 9 by default. The first
    // half start at phi=xmax and the rest at -xmax. Nfix+Nl must not exceed Norbmax.
    for(int _i = 0;_i<Nlx;_i+=1){
phi[_i+Nfix] = _i<(Nlx/2) ? xmax : -xmax;
// The speeds are spread evenly over [-1.5, 1.5]; with Nl=4 they are -1.5, -0.5, 0.5 and 1.5. Nl
// must be at least 2, otherwise the division becomes 0.0/0 and omega is NaN.
omega[_i+Nfix] = -1.5+(3.0*_i)/((Nlx-1));
    }
  }
  // Equation solving
  private  class _ODE_evolution1 implements ODE {
    private ODEMultistepSolver __solver = null;
    private double[] __state = null;
    // Internal variables
    private double[]  _phi;
    private double[]  _omega;
    private double _t;
    // Constructor
    _ODE_evolution1 () {
      initArrays();
      resetSolver();
    }
    private void initArrays() {
      // One slot per angle, one per angular velocity and one for t. With the default sizes that is
      // 14+14+1=29.
      __state = new double[1 + (phi.length) + (omega.length) + 0];
      _phi = new double[ phi.length];
      _omega = new double[ omega.length];
    }
    /**
     * Only a change of length triggers new buffers. A replacement array of the same length reuses
     * the old ones.
     */
    private boolean arraysChanged() {
      if ((phi.length) != (_phi.length)) return true;
      if ((omega.length) != (_omega.length)) return true;
      return false;
    }
    /**
     * This always builds a new solver, so the history of earlier steps is discarded. Call it
     * whenever phi, omega or t are set from outside the integration.
     */
    void resetSolver() {
      if ( arraysChanged() ) {
        initArrays();
      }
      int __index=0;
      int phi_length = phi.length;
      for (int __auxVar=0; __auxVar<phi_length; __auxVar++) {
         __state[__index++] = phi[__auxVar];
      }
      int omega_length = omega.length;
      for (int __auxVar=0; __auxVar<omega_length; __auxVar++) {
         __state[__index++] = omega[__auxVar];
      }
      // t must stay last. getRate gives it a rate of 1.0, so the solver advances it by exactly the
      // step taken.
      __state[__index++] = t;
      __solver = new ODEMultistepSolver(this);
      __solver.initialize(h);
    }
    void step() {
      if (arraysChanged()) resetSolver();
      // Tolerance and step size are checked on every step, so a changed h takes effect on the next
      // step without a reset.
      double __tolerance_check__ = 0.00001;
      if (__tolerance_check__!=__solver.getTolerance()) {
        __solver.setTolerance(0.00001);
      }
      if (h!=__solver.getStepSize()) {
        __solver.setStepSize(h);
      }
      // The model arrays are copied into the state before each step so that changes made between
      // steps reach the solver. The results are copied back afterwards in the same order.
      int __index=0;
      int phi_length = phi.length;
      for (int __auxVar=0; __auxVar<phi_length; __auxVar++) {
         __state[__index++] = phi[__auxVar];
      }
      int omega_length = omega.length;
      for (int __auxVar=0; __auxVar<omega_length; __auxVar++) {
         __state[__index++] = omega[__auxVar];
      }
      __state[__index++] = t;
      __solver.step();
      __index=0;
      int phi_length1 = phi.length;
      for (int __auxVar=0; __auxVar<phi_length1; __auxVar++) {
         phi[__auxVar] = __state[__index++];
      }
      int omega_length1 = omega.length;
      for (int __auxVar=0; __auxVar<omega_length1; __auxVar++) {
         omega[__auxVar] = __state[__index++];
      }
      t = __state[__index++];
    }
    public double[] getState() { return __state;}
    /**
     * Rates are computed only from _state_, never from phi or omega. The solver evaluates them at
     * intermediate states that differ from the model's current values.
     */
    public void getRate (double[] _state_, double[] _rate_) {
      int __index=0;
      int phi_length = phi.length;
      for (int __auxVar=0; __auxVar<phi_length; __auxVar++) {
         _phi[__auxVar] = _state_[__index++];
      }
      int omega_length = omega.length;
      for (int __auxVar=0; __auxVar<omega_length; __auxVar++) {
         _omega[__auxVar] = _state_[__index++];
      }
      _t = _state_[__index++];
      __index=0;
      int phi_length2 = phi.length;
      for (int _auxIndex=0; _auxIndex<phi_length2; _auxIndex++) {
         _rate_[__index++] = _ODE_evolution1_1 (_auxIndex, _phi, _omega, _t);
      }
      int omega_length2 = omega.length;
      for (int _auxIndex=0; _auxIndex<omega_length2; _auxIndex++) {
         _rate_[__index++] = _ODE_evolution1_2 (_auxIndex, _phi, _omega, _t);
      }
      // Rate of t itself: dt/dt = 1.
      _rate_[__index++] = 1.0;
    }
    private double _ODE_evolution1_1(int _auxIndex, double[] _phi, double[] _omega, double _t) {
      /** dphi/dt = omega */
      return _omega[_auxIndex];
    }
    private double _ODE_evolution1_2(int _auxIndex, double[] _phi, double[] _omega, double _t) {
      /** domega/dt = -gl*sin(phi) */
      return -gl*Math.sin(_phi[_auxIndex]);
    }
  }
  /**
   * Each orbit is placed on the unit circle in x and y by its angle, so phi and phi+2pi map to the
   * same point. z is half the angular velocity. The loop runs to Norb, which must not exceed
   * Norbmax.
   */
  public void _constraints1 () {
    for(int _i = 0;_i<Norb;_i+=1){
x[_i] = Math.cos((phi[_i]));
y[_i] = Math.sin((phi[_i]));
z[_i] = 0.5*omega[_i];
    }
  }
  // Behaviours.
  /**
	* Gets the method_for_phaseSpace_minimumX property value.
	*/
	public double  _method_for_phaseSpace_minimumX() { return -xmax;}

  /**
	* Gets the method_for_ppi_x property value.
	*/
	public double  _method_for_ppi_x() { return Math.PI;}

  /**
	* Gets the method_for_mpi_x property value.
	*/
	public double  _method_for_mpi_x() { return -Math.PI;}

  /**
	* Gets the method_for_Xaxis_x property value.
	*/
	public double  _method_for_Xaxis_x() { return -xmax;}

  /**
	* Gets the method_for_Xaxis_sizex property value.
	*/
	public double  _method_for_Xaxis_sizex() { return 2*xmax;}

  /**
   * <code>#method_for_cylinder_releaseAction</code> method.
  */
  public void _method_for_cylinder_releaseAction () {
    // Each action runs with the simulation loop disabled and re-enables it afterwards, so the
    // model is not stepped while the action changes it.
    _simulation.disableLoop();
    _view.resetTraces();
    _simulation.enableLoop();
  }

  /**
   * <code>#method_for_startButton_actionOn</code> method.
  */
  public void _method_for_startButton_actionOn () {
    _simulation.disableLoop();
    _play();
    _simulation.enableLoop();
  }

  /**
   * <code>#method_for_startButton_actionOff</code> method.
  */
  public void _method_for_startButton_actionOff () {
    _simulation.disableLoop();
    _pause();
    _simulation.enableLoop();
  }

  /**
   * <code>#method_for_resetButton_action</code> method.
  */
  public void _method_for_resetButton_action () {
    _simulation.disableLoop();
    _reset();
    _simulation.enableLoop();
  }

  /**
   * <code>#method_for_clearButton_action</code> method.
  */
  public void _method_for_clearButton_action () {
    _simulation.disableLoop();
    _view.resetTraces();
    _simulation.enableLoop();
  }

	/**
	 * Resets the Model and View variables to their default values.
	 */
  @Override
	public synchronized void reset() {
    Norb = 14;
    Nl = 4;
    Norbmax = 14;
    // Arrays are sized by Norbmax, not Norb. Every index used by _initialization1 and
    // _constraints1 must stay below this size.
    phi = new double[Norbmax];
    for(int _i = 0;_i<Norbmax;_i+=1){
phi[_i] = 0;
    }
    omega = new double[Norbmax];
    for(int _i = 0;_i<Norbmax;_i+=1){
omega[_i] = 0;
    }
    gl = 1;
    t = 0;
    x = new double[Norbmax];
    for(int _i = 0;_i<Norbmax;_i+=1){
x[_i] = 0;
    }
    y = new double[Norbmax];
    for(int _i = 0;_i<Norbmax;_i+=1){
y[_i] = 0;
    }
    z = new double[Norbmax];
    for(int _i = 0;_i<Norbmax;_i+=1){
z[_i] = 0;
    }
    h = 0.1;
    xmax = 4;
      // This must come after the arrays, t and h are set. The solver constructor sizes its state
      // from phi and omega and initializes with h.
      _ODEi_evolution1 = new _ODE_evolution1 ();
  }

	/**
	 * Initializes the Model variables.
	 */
  @Override
	public synchronized void initialize() {
    // Initial conditions come first, then the solver reset, so the solver state is loaded from the
    // new phi, omega and t.
    _initialization1 ();
    _resetSolvers();
  }

	/**
	 * Advances the Model variables one step.
	 */
  @Override
	public synchronized void step() {
    _ODEi_evolution1.step();
  }

	/**
	 * Updates the Model auxiliary variables (constraints).
	 */
  @Override
	public synchronized void update() {
    _constraints1 ();
  }

  /**
   * Releases the model arrays and the solver.
   */
  public void _freeMemory() {
phi = null;
omega = null;
x = null;
y = null;
z = null;
// After this, step() and update() throw a NullPointerException until reset() rebuilds the arrays
// and the solver.
_ODEi_evolution1 = null;
    System.gc();
  }
}
