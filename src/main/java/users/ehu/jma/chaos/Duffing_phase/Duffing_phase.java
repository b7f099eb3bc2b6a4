package users.ehu.jma.chaos.Duffing_phase;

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

//=========================================================================
/**
 * Class <code>Duffing_phase</code> is the model class that holds all the data 
 * and computes the rates of change of the variables of the system.
 */
public class Duffing_phase extends AbstractModel {
// Variables

  /** a reference to the simulation */
  public Duffing_phaseSimulation _simulation = null;

  /** a reference to the view */
  public Duffing_phaseView _view = null;

  /** a reference to the model */
  public Duffing_phase _model = this;

// Constructors

  /** Get the name of the Ejs XML file. */
  public static String _getEjsModel() {
    return "users/ehu/jma/chaos/Duffing_phase.xml";
  }

  /** Get the resources used by the model (none). */
  public static Set<String> _getEjsResources() {
    Set<String> resources = new HashSet<String>();
    return resources;
  }

  /**
   * The main method is called each time the application is run.
   * @param _args String[]
   */
  public static void main(String[] _args) {
    OSPRuntime.javaLookAndFeel=true;  // sets the look and feel
    JFrame.setDefaultLookAndFeelDecorated(true);
    JDialog.setDefaultLookAndFeelDecorated(true);
    ResourceLoader.addSearchPath("users/ehu/jma/chaos/");
    boolean _runsUnderEJS=false;
    // Reading the property can throw, so the catch falls back to the standalone path. Both paths
    // set the same library location.
    try {
      if (System.getProperty("osp_ejs") != null) {
        Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
        _runsUnderEJS=true;
      }
    } catch (Exception exc) { 
      _runsUnderEJS=false;
    }
    if (!_runsUnderEJS) Simulation.setPathToLibrary("C:/prog/Ejs/bin/"); 
    new Duffing_phase(_args);
  }


  /**
   * Creates a Duffing_phase model without arguments.
   */
  public Duffing_phase() {
    // This constructor passes false for _disableInvokeLater, while the constructor that takes
    // arguments, used by main, passes true.
    this(null,null,null,null,null,false);
  }

  /**
   * Creates a Duffing_phase model with the given arguments.
   * @param _args String[]
   */
   public Duffing_phase(String[] _args) {
    this(null,null,null,null,_args,true);
  }

  
  /**
   * Creates a Duffing_phase model together with its simulation and view.
   * @param _theView a title for the default view
   * @param _frame the frame where the default view will be placed
   * @param _codeBase the code base
   * @param _applet the launching applet, if any
   * @param _args String[]
   * @param _disableInvokeLater passed on to the simulation
   */
  public Duffing_phase(final String _theView, 
              final Frame _frame, 
              final URL _codeBase, 
              final LauncherApplet _applet,
              final String[] _args,
              final boolean _disableInvokeLater ) {
    super();
    __theArguments = _args;
    __theApplet = _applet;
    // ensure decimals become separated with a dot '.'
    NumberFormat numberFormat = NumberFormat.getInstance();
    if (numberFormat instanceof DecimalFormat) {
      DecimalFormatSymbols symbols = ((DecimalFormat)numberFormat).getDecimalFormatSymbols();
      symbols.setDecimalSeparator('.');
    }
    // Create the default view (frame)
    _simulation = new Duffing_phaseSimulation(this,_theView,_frame,_codeBase,_disableInvokeLater);
    // The cast relies on the simulation having created a Duffing_phaseView.
    _view = (Duffing_phaseView)_simulation.getView();
    // Parse initialization arguments, if any
    _simulation.processArguments(_args);
  } // end of constructor

// Interface methods

  /** 
   * Get the simulation view.
   * @return View
   */
  public View getView() {
    return _view;
  }

  /** 
   * Get the simulation.
   * @return Simulation
   */
  public Simulation getSimulation() {
    return _simulation;
  }

  /** 
   * Reset the solvers with new initial conditions.
   */
  public void _resetSolvers() {
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
 } 

  /** 
   * Do something in response to an initialization command.
   * @param _command String
   * @return the command to be send to the executable
   */
  public String _externalInitCommand(String _command) {
    StringBuffer _out = new StringBuffer();
    return _out.toString();
  }

  /** 
   * Set model values to the external fields.
   * @param _external ExternalApp
   */
  public synchronized void _externalSetValues(boolean onlyInitCnd, ExternalApp _external) {
  }

  /** 
   * Set external fields to model values.
   * @param  _external ExternalApp
   */
  public synchronized void _externalGetValues(boolean onlyInitCnd, ExternalApp _external) {
  }

  
// Variables declaration

  /**
   * Time variable.
   */
  public double t = 0.0;

  /**
   * Maximum number of points in a diameter.
   */
  public int nmax = 101;

  /**
   * State variable in the x direction.
   */
  public double[] q;

  /**
   * State variable in the y direction.
   */
  public double[] qd;

  /**
   * Gamma
   */
  public double gamma = 0.0;

  /**
   * Center x-value.
   */
  public double q0 = 1.0;

  /**
   * Center y-value.
   */
  public double qd0 = 0.0;

  /**
   * Center x-vaue of plane section.
   */
  public double x0 = 0.0;

  /**
   * Center y-value of plane section.
   */
  public double y0 = 0.0;

  /**
   * amplitude of external force
   */
  public double f = 0.0;

  /**
   * Number of points in a diameter
   */
  public int n = 11;

  /**
   * xmin
   */
  public double xmin = -2.0;

  /**
   * xmax
   */
  public double xmax = 2.0;

  /**
   * ymin
   */
  public double ymin = -1.2;

  /**
   * ymax
   */
  public double ymax = 1.2;

  /**
   * Time step
   */
  public double dt = 0.05;

  /**
   * Accuracy
   */
  public double tol = 1.0E-6;

  /**
   * Diameter
   */
  public double d = 0.1;

  /**
   * Index of the center point
   */
  public int n0 = 2;

  /**
   * Trajectory option
   */
  public boolean traj = false;

  /**
   * Number of points in set
   */
  public int npoints = 121;

  /**
   * Point set type
   */
  public String type = "Square";

  /**
   * plane point radius
   */
  public double R = 0.02;

  /**
   * phse point radius
   */
  public double RR = 0.04;


  /**
   * The ODE evolution1
   */
  private _ODE_evolution1 _ODEi_evolution1;

  /**
   * Class for the differential equations.
   */

  private class _ODE_evolution1 implements ODE {

    // Instance fields
    private ODEMultistepSolver solver  = null;  // The embedded solver
    /**
     * The layout is [q..., qd..., t]. With nmax = 101 that is 10201 + 10201 + 1 = 20403 entries.
     */
    private double[] state = null;                 // The state of this system
    
  private double[] rateQ;
  private double[] rateQd;
  private double rateT;

    // Constructor
    _ODE_evolution1() {
      initArrays();
      resetSolver();  // make it ready to go
    }
    
    private void initArrays() {
      state = new double[1+q.length+qd.length];
    rateQ = new double [q.length];
    rateQd = new double [qd.length];
    }

    /**
     * Only lengths are compared. A new q or qd array of the same size is not noticed here, but
     * step copies the current values in anyway.
     */
    private boolean arraysChanged(){
      if (q.length!=rateQ.length) return true;
      if (qd.length!=rateQd.length) return true;
      return false;
    }
    
    // Set and reset methods
    void resetSolver() {  // Resets the solver and sets the initial conditions
      if (arraysChanged()) initArrays();
      int i=0;
    for (int k1=0,n0 = q.length; k1<n0; k1++) { 
      state[i++] = q[k1];
    }
    for (int k1=0,n0 = qd.length; k1<n0; k1++) { 
      state[i++] = qd[k1];
    }
      state[i++] = t;
      // A new solver is built on every reset, so nothing from earlier steps carries over.
      solver = new ODEMultistepSolver(this);
      solver.initialize(dt);
    }

    void step() {  // Steps the solver one time step
      // A change in array size forces a full reset, which reallocates state and rebuilds the
      // solver.
      if (arraysChanged()) resetSolver();
      // Tolerance and step size are re-read on every step, so edits to tol or dt take effect
      // without a reset.
      if(tol!=solver.getTolerance()) solver.setTolerance(tol);
      if(dt !=solver.getStepSize()) solver.setStepSize(dt);
      // Fill in the state vector
      int i=0;
    for (int k2=0,n0 = q.length; k2<n0; k2++) { 
      state[i++] = q[k2];
    }
    for (int k2=0,n0 = qd.length; k2<n0; k2++) { 
      state[i++] = qd[k2];
    }
      state[i++] = t;

      // The state array is updated in place. It is unpacked below in the same order it was filled.
      solver.step();
      // Empty the new state vector
      i=0;
    for (int k3=0,n0 = q.length; k3<n0; k3++) { 
      q[k3] = state[i++];
    }
    for (int k3=0,n0 = qd.length; k3<n0; k3++) { 
      qd[k3] = state[i++];
    }
      t = state[i++];
    }

    // Methods that implement  the ODE interface
    public double[] getState() {
      return state;
    }

    /**
     * The solver's intermediate states are unpacked into scratch arrays, so q, qd and t change
     * only after a full step.
     */
    public void getRate(double[] _state, double[] _rate) {
      // Empty the _state values
      int i=0;
    for (int k4=0,n0 = q.length; k4<n0; k4++) { 
      rateQ[k4] = _state[i++];
    }
    for (int k4=0,n0 = qd.length; k4<n0; k4++) { 
      rateQd[k4] = _state[i++];
    }
      rateT =  _state[i++];

      // Compute and fill in the rates
      i=0;
    for (int k5=0,n0 = q.length; k5<n0; k5++) { 
      _rate[i++] = velRate(k5,rateQ, rateQd,rateT);
    }
    for (int k6=0,n0 = qd.length; k6<n0; k6++) { 
      _rate[i++] = accRate(k6,rateQ, rateQd,rateT);
    }
      // The rate of t is 1, so time advances with the integration and feeds the forcing term in
      // acc.
      _rate[i++] = 1.0;
    }

    // Internal methods that compute the rates.

    private double velRate(int n, double[] q, double[] qd, double t) {
      return vel(n,t,q[n],qd[n]);
    }
    private double accRate(int n, double[] q, double[] qd, double t) {
      return acc(n,t,q[n],qd[n]);
    }
  }

  /**
   * Provides evolution1 data to the plotting element(s).
   */
  public void _evolution2() {
    // n0 indexes the centre point, so the centre fields follow that point along its trajectory.
    q0 = q[n0];
    qd0 = qd[n0];
    // This maps q0 to a point on the unit circle. For example, q0 = 0 gives (0, -1).
    x0 = Math.sin( q0);
    y0 = -Math.cos( q0);
  }

  /**
   * Enforces model constraint(s).
   */
  public void _constraints1() {
    // n is kept positive and odd so a middle point exists. For example, 0 becomes 1 and 10 becomes
    // 11.
    if ((n <= 0)) {
      n = 1;
    }

    if ((n % 2 == 0)
    ) {
      n = (n + 1);
    }

    if ((type.equals( "Square")) || (type.equals( "Disk"))){
    if (n > nmax){
      n = nmax;
    }

    // With n = 11 this gives npoints = 121 and n0 = 60, which is the grid centre (5*11 + 5).
    npoints = n * n;
    n0 = npoints / 2;
  } 
  else{
  if (type.equals( "Hollow")){
    // A hollow square uses 4(n-1) perimeter points plus the centre. n is capped so all of them fit
    // in the nmax*nmax arrays.
    if (((4) * n - 3) > (nmax * nmax)){
      n = (nmax * nmax + 3) / 4;
    }

    // The centre is stored after the perimeter. For example, n = 11 gives n0 = 40 and npoints =
    // 41.
    n0 = 4 * (n - 1);
    npoints = n0 + 1;
  } 
  else{
  // Any other type is counted as a circle: 2(n-1) points on the rim plus the centre. For example,
  // n = 11 gives n0 = 20 and npoints = 21.
  if (((2) * n - 1) > (nmax * nmax)){
    n = (nmax * nmax + 1) / 2;
  }

  n0 = 2 * (n - 1);
  npoints = n0 + 1;
  } 
  }

  // The caps above keep n0 below nmax*nmax, so this index stays within q.
  x0 = Math.sin( q[n0]);
  y0 = -Math.cos( q[n0]);
  }

 /** 
  * Initializes model parameters.
  */
public void _initialization1() {
  set_type();
}

  /**
   * Set the initial conditions according to the point set type.
   */
  public void set_type() {
    // Rebuilding the set restarts time at zero and clears the drawn trajectory. Only the three
    // names below rebuild the points; any other value leaves q and qd as they are.
    t = 0.0;
    _view.getElement("Trajectory").reset();

    if (type.equals( "Square")){
      set_sqdi();
    } 
    else{
    if (type.equals( "Hollow")){
      set_void();
    } 
    else{
    if (type.equals( "Circle")){
      set_circ();
    } 
    }
    }
  }


  /**
   * Set a square shaped set of initial conditions
   */
  public void set_sqdi() {
        q[n0] = q0;
        qd[n0] = qd0;

    if (n >= 3){
        int n02 = (n / 2);

        // The grid spans q0 ± d on each axis. For example, n = 11 and d = 0.1 give n02 = 5 and a
        // spacing of 0.02. The middle cell (i = j = n02) is index n0.
        double xd = d / n02;
        for (int i=0; i< n; i++){
        	for (int j=0; j< n; j++){
        		q[i*n+j] = (q0 + (xd * (i- n02)));
        		qd[i*n+j] = (qd0 + (xd * (j- n02)));
        	}
        }
    }
  }

  /**
   * Set a hollow square shaped set of initial conditions
   */
  public void set_void() {
        q[n0] = q0;
        qd[n0] = qd0;

    if (n >= 3){
        int xk = (n  / 2);
        double xd = d / xk;
        // Each pass writes one point on each of the four sides, n-1 points per side, so the
        // corners sit at ±d from the centre.
        for (int xi=0; xi< (n-1); xi++){
	        q[xi] = (q0 + (xd * (xi- xk)));
	        qd[xi] = (qd0 + (xd * (n -1- xk)));
	        q[xi+ (n -1 )] = (q0 + (xd * (n- 1- xk)));
	        qd[xi+ (n -1 )] = (qd0 - (xd * (xi- xk)));
	        q[xi+ (2 *(   n -1) )] = (q0 - (xd * (xi- xk)));
	        qd[xi+ (2 *(   n -1) )] = (qd0 - (xd * xk));
	        q[xi+ (3 *(n -1) )] = (q0 - (xd * xk));
	        qd[xi+ (3 *(n -1))] = (qd0 + (xd * (xi- xk)));
        }
      }
  }

  /**
   * Set a circular set of initial conditions.
   */
  public void set_circ() {
        q[n0] = q0;
        qd[n0] = qd0;

    if (n >= 3){
        double dr = d;
        // The 2n-2 points are spaced π/(n-1) apart, which covers a full circle of radius d. For
        // example, n = 11 gives 20 points 18° apart.
        double dw = (Math.PI /  (n - 1));
        for (int xi = 0; xi< ( 2 * n - 2); xi++){
	        q[xi] = (q0 + ( dr * Math.cos(xi * dw)));
	        qd[xi] = (qd0 + (( dr *  Math.sin(xi * dw))));
	    }
    }
  }

  /**
   * Function velocity.
   * @param _i int
   * @param _t double
   * @param _q double
   * @param _qd double
   * @return double
   */
  public double vel(int _i, double _t, double _q, double _qd) {
    // Slots at or beyond npoints get zero rates, so unused array entries stay where they are while
    // still being integrated.
    if (_i >= npoints) return 0;

    return _qd ;
  }

  /**
   * Function acceleration.
   * @param _i int
   * @param _t double
   * @param _q double
   * @param _qd double
   * @return double
   */
  public double acc(int _i, double _t, double _q, double _qd) {
    if (_i >= npoints) return 0;

    // This is x'' = -2γx' + x(1 - x²) + f·cos t.
    return  -2.0 * gamma * _qd + _q * (1.0 - _q*_q) + f * Math.cos( _t);
  }


  /**
   * Set phase space and plane point radious
   */
  public void set_radius() {
    if (R < 0){
      R = .0;
    }

    // The phase point is twice the plane radius, but never below 0.02. For example, R = 0.005
    // gives RR = 0.02, and R = 0.02 gives 0.04.
    RR = 2 * R;
    if (RR < .02){
      RR = .02;
    }

  }

  /**
   * Input method called by view when element PhaseSpace performs pressaction.
   */
  public void _method_for_PhaseSpace_pressaction() {
// Every handler brackets its work with disableLoop and enableLoop, so the change is made while the
// loop is held.
_simulation.disableLoop();
_pause();
_simulation.enableLoop();
  }

  /**
   * Input method called by view when element Center performs action.
   */
  public void _method_for_Center_action() {
_simulation.disableLoop();
set_type();
_simulation.enableLoop();
  }

  /**
   * Input method called by view when element Kq performs action.
   */
  public void _method_for_Kq_action() {
_simulation.disableLoop();
set_type();
_simulation.enableLoop();
  }

  /**
   * Input method called by view when element Kqd performs action.
   */
  public void _method_for_Kqd_action() {
_simulation.disableLoop();
set_type();
_simulation.enableLoop();
  }

  /**
   * Input method called by view when element Gamma performs action.
   */
  public void _method_for_Gamma_action() {
// Changing the damping, or the force below, also rebuilds the set and restarts t at zero.
_simulation.disableLoop();
set_type();
_simulation.enableLoop();
  }

  /**
   * Input method called by view when element f0 performs action.
   */
  public void _method_for_f0_action() {
_simulation.disableLoop();
set_type();
_simulation.enableLoop();
  }

  /**
   * Input method called by view when element Traj performs action.
   */
  public void _method_for_Traj_action() {
_simulation.disableLoop();
_view.getElement("Trajectory").reset();
_simulation.enableLoop();
  }

  /**
   * Input method called by view when element Kn performs action.
   */
  public void _method_for_Kn_action() {
_simulation.disableLoop();
set_type();
_simulation.enableLoop();
  }

  /**
   * Input method called by view when element Kd performs action.
   */
  public void _method_for_Kd_action() {
_simulation.disableLoop();
set_type();
_simulation.enableLoop();
  }

  /**
   * Input method called by view when element Rval performs action.
   */
  public void _method_for_Rval_action() {
_simulation.disableLoop();
set_radius();
_simulation.enableLoop();
  }

  /**
   * Input method called by view when element Type performs action.
   */
  public void _method_for_Type_action() {
_simulation.disableLoop();
set_type();
_simulation.enableLoop();
  }

  /**
   * Input method called by view when element startButton performs actionOn.
   */
  public void _method_for_startButton_actionOn() {
_simulation.disableLoop();
_play();
_simulation.enableLoop();
  }

  /**
   * Input method called by view when element startButton performs actionOff.
   */
  public void _method_for_startButton_actionOff() {
_simulation.disableLoop();
_pause();
_simulation.enableLoop();
  }

  /**
   * Input method called by view when element stepButton performs action.
   */
  public void _method_for_stepButton_action() {
_simulation.disableLoop();
_step();
_simulation.enableLoop();
  }

  /**
   * Input method called by view when element resetButton performs action.
   */
  public void _method_for_resetButton_action() {
_simulation.disableLoop();
_reset();
_simulation.enableLoop();
  }

  /** 
   * Reset all the variables.
   */
  public synchronized void reset() {
    t = 0.0;
    nmax = 101;
    // The arrays always hold nmax*nmax entries, whatever the type. npoints decides how many of
    // them move.
    q = new double[nmax * nmax];
for (int k1=0;k1 <nmax * nmax;k1++) { 
q[k1] = 0.5;
          } 
    qd = new double[nmax * nmax];
for (int k2=0;k2 <nmax * nmax;k2++) { 
qd[k2] = 0.0;
          } 
    gamma = 0.0;
    q0 = 1.0;
    qd0 = 0.0;
    x0 = 0.0;
    y0 = 0.0;
    f = 0.0;
    n = 11;
    xmin = -2.0;
    xmax = 2.0;
    ymin = -1.2;
    ymax = 1.2;
    dt = 0.05;
    tol = 1.0E-6;
    d = 0.1;
    n0 = 2;
    traj = false;
    npoints = 121;
    type = "Square";
    R = 0.02;
    RR = 0.04;
    // This must come after q, qd, t and dt are set, because the constructor sizes its arrays from
    // q and qd and initialises the solver with dt.
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  /**
   * Initializes this object.
   */
  public synchronized void initialize() {
    // The points are placed first, so the solver reset copies the new set into its state.
    _initialization1();
    _resetSolvers();
  }

  /**
   * Steps the simulation.
   */
  public synchronized void step() {
    _ODEi_evolution1.step();
    // The centre fields are updated after integrating, so they show the post-step values.
    _evolution2();
  }

  /**
   * Enforces the model constraints.
   */
  public synchronized void update() {
    _constraints1();
  }

  /**
   * Frees allocated resources prior to garbge collection.
   */
  public void _freeMemory() {
    q = null;
    qd = null;
    _ODEi_evolution1 = null;
    System.gc ();
  }

}
