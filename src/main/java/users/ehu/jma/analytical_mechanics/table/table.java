package users.ehu.jma.analytical_mechanics.table;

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
 * Model of a body on a table with angular momentum fixed at 1. The state (r, rp, phi, t) obeys r''
 * = (1/r³ − Mm)/(1+Mm) and phi' = 1/r². The energy is E = (1+Mm)·rp²/2 + 0.5/r² + Mm·r, and the
 * last two terms form the effective potential used throughout.
 */
public class table extends AbstractModel
{

  /** The subsystem or sub-simulation associated to this model */
  public tableSimulation _simulation = null;

  /** The main view associated to this model */
  public tableView _view = null;

  /** The reference to the model (used in the view) */
  public table _model = this;

// --------------------------
// Simulation methods
// --------------------------

  /**
   * Gets the ejs model file name associated to this model
   */
  static public String _getEjsModel () {
    return "users/ehu/jma/analytical_mechanics/table.xml";
  }

  /**
   * Gets the ejs resources associated to this model
   */
  static public Set<String> _getEjsResources () {
    Set<String> resources = new HashSet<String>();
    return resources;
  }

  /**
   * Main method
   */
  static public void main ( String[] args) {
    OSPRuntime.javaLookAndFeel =  true;
    JFrame.setDefaultLookAndFeelDecorated (true);
    JDialog.setDefaultLookAndFeelDecorated (true);
    ResourceLoader.addSearchPath("users/ehu/jma/analytical_mechanics/");
    boolean isUnderEjs = false;
    try {
      // Only the presence of osp_ejs is tested here. Any exception while reading it counts as not
      // running under Ejs.
      isUnderEjs = System.getProperty("osp_ejs")!=null;
      if (isUnderEjs) Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
    } catch (Exception exc) { isUnderEjs = false; }
    if (!isUnderEjs) Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
    new table (args);
  }

  /**
   * Default constructor (for standalone simulation)
   */
  public table () {
    // The no-argument form is not standalone; the form taking args is.
    this(null,null,null,null,null,false);
  }

  /**
   * Default constructor (for standalone simulation with arguments)
   */
  public table ( String[] args) {
    this(null,null,null,null,args,true);
  }

  /**
   * Constructor with window name, frame, codebase, applet and arguments
   */
  public table ( String _name,  Frame _frame,  URL _codebase,  LauncherApplet _applet,
       String[] _theArguments, boolean _isStandalone) {
    // Initial setup
    __theArguments = _theArguments; // Sets the arguments received in the main method
    __theApplet = _applet; // Sets the reference to the (eventual) applet
    NumberFormat _nf = NumberFormat.getInstance();
    if (_nf instanceof DecimalFormat) ((DecimalFormat) _nf).getDecimalFormatSymbols().setDecimalSeparator('.');
    // Creates the view simulation and model
    _simulation = new tableSimulation(this,_name,_frame,_codebase,_isStandalone);
    _view = (tableView) _simulation.getView();
    _simulation.processArguments(_theArguments);
  }

  public View getView () { return _view; }
  public Simulation getSimulation () { return _simulation; }
  public void _resetSolvers() {
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }
  public String _externalInitCommand (String initCommand) {
    StringBuffer _str = new StringBuffer();
    return _str.toString();
  }
  synchronized public void _externalSetValues (boolean commandsSent, ExternalApp _external) {
  }
  synchronized public void _externalGetValues (boolean commandsSent, ExternalApp _external) {
  }

// --------------------------
// Variable declaration
// --------------------------

  //----- Init section ------

  /** initial value for t */
  public double t = 0 ; 

  /** initial value for r */
  public double r = 1 ; 

  /** initial value for phi */
  public double phi = 0 ; 

  /** initial value for x */
  public double x = 0 ; 

  /** initial value for y */
  public double y = 0 ; 

  /** initial value for z */
  public double z = 0 ; 

  /** initial value for E */
  public double E = 2 ; 

  /** initial value for rp */
  public double rp = 0 ; 

  /** initial value for Mm */
  public double Mm = 1 ; 

  /** initial value for L */
  public double L = 3 ; 

  /** initial value for r0 */
  public double r0 = 1 ; 

  /** initial value for E0 */
  public double E0 = 0 ; 

  /** initial value for dt */
  public double dt = 0.2 ; 

  /** initial value for orbits */
  public boolean orbits = false ; 

  /** initial value for limits */
  public boolean limits = false ; 

  /** initial value for showGravity */
  public boolean showGravity = true ; 

  /** initial value for phimax */
  public double phimax = 0 ; 

  /** initial value for rmax */
  public double rmax = 1 ; 

  /** initial value for rmin */
  public double rmin = 1 ; 

  /** initial value for tol */
  public double tol = 1.0E-6 ; 

  /** initial value for xmax */
  public double xmax = 2 ; 

  /** initial value for axes */
  public double[] axes ; 

  /** initial value for R */
  public double R = 5 ; 

  /** initial value for a */
  public double a = 0.2 ; 


  // Auxiliary variables
  private _ODE_evolution1 _ODEi_evolution1; // For the _ODE_evolution1 solver

  //----- Initialization section ------

  public void _initialization1 () { 
    // axes must already be allocated by reset(), because putxy writes axes[0].
    putphixy();
    axes[1] = 0;
    axes[2] = 0;
    axes[3] = 1;
  }
  /**
   * Solver wrapper. The model fields hold the live values, and __state is only a copy exchanged
   * with ODEMultistepSolver.
   */
  private class _ODE_evolution1 implements ODE { 

    private ODEMultistepSolver __solver = null;
    private double[] __state = null;
    private double _r;
    private double _rp;
    private double _phi;
    private double _t;

    _ODE_evolution1 () { 
      initArrays();
      resetSolver();
    }

    private void initArrays () { 
      __state = new double[4];
    }

    void resetSolver () { 
      // The order r, rp, phi, t must match step() and getRate().
      int index = 0;
      __state[index++] = r;
      __state[index++] = rp;
      __state[index++] = phi;
      __state[index++] = t;
      // A new solver object is built on each reset, so nothing from the earlier run carries over.
      __solver = new ODEMultistepSolver(this);
      __solver.initialize(dt);
    }

    void step () { 
      // Tolerance and step size are re-read from the fields each step, so edits take effect
      // without a reset.
      if (tol!=__solver.getTolerance()) __solver.setTolerance(tol);
      if (dt!=__solver.getStepSize()) __solver.setStepSize(dt);
      int index = 0;
      // Fields are copied in before every step because handlers such as putE may change r or rp
      // between steps.
      __state[index++] = r;
      __state[index++] = rp;
      __state[index++] = phi;
      __state[index++] = t;
      __solver.step();
      index = 0;
      r = __state[index++];
      rp = __state[index++];
      phi = __state[index++];
      t = __state[index++];
    }

    /** Gets the current state of the state variables */
    public double[] getState() {  return __state; }

    /** Computes the rates of change of all state variables */
    public void getRate(double[] _state,double[] _rate) { 
      int index = 0;
      _r = _state[index++];
      _rp = _state[index++];
      _phi = _state[index++];
      _t = _state[index++];
      index = 0;
      _rate[index++] = _ODE_evolution1_1(_r,_rp,_phi,_t);
      _rate[index++] = _ODE_evolution1_2(_r,_rp,_phi,_t);
      _rate[index++] = _ODE_evolution1_3(_r,_rp,_phi,_t);
      // t is carried as a state variable with unit rate, so the solver advances it by the step
      // size.
      _rate[index++] = 1;
    }

    private double _ODE_evolution1_1 (double _r,double _rp,double _phi,double _t) {
      return _rp ; 
    } 

    private double _ODE_evolution1_2 (double _r,double _rp,double _phi,double _t) {
      // Radial force from the effective potential divided by the effective mass 1+Mm. It is zero
      // at r0 = Mm^(-1/3).
      return (1/(_r*_r*_r)-Mm)/(1+Mm) ; 
    } 

    private double _ODE_evolution1_3 (double _r,double _rp,double _phi,double _t) {
      // Angular rate for unit angular momentum. It is always positive, so phi only increases.
      return 1/(_r*_r) ; 
    } 

  }

  public void _evolution2 () { 
    // Because phi only grows, wrapping above π is the only direction needed. One 2π subtraction
    // per step suffices while a step adds less than 2π.
    if(phi > Math.PI) phi = phi - 2*Math.PI;
  	putxy();
  }
  public void _constraints1 () { 
    // Minimum of the effective potential: the derivative −1/r³ + Mm vanishes at r0 = Mm^(-1/3). Mm
    // must be positive, since Mm = 0 makes r0 infinite.
    r0 = Math.pow(Mm,-0.33333333333);
    // E0 is the potential at r0: 0.5/r0² + Mm·r0 = 1.5/r0². With Mm = 1, r0 = 1 and E0 = 1.5.
    E0 = 1.5/(r0*r0);
    // Energies below the potential minimum allow no real motion, so E is clamped.
    if(E < E0) E = E0;
    double dr = 0.01;
    //Find approximately the turning points with a simple grid (very inefficient and maybe inexact)
    rmin = r0;
     while(0.5/rmin/rmin+Mm*rmin < E) rmin = rmin - dr;
    rmax = r0;
     while(0.5/rmax/rmax+Mm*rmax < E) rmax = rmax + dr;	
  }
  public void _constraints2 () { 
    // With L = 3 and a = 0.2, any r ≥ 2.8 triggers the alert and a full reset.
    z = r - L;
    if(z > -a){
    	_alert("Space","Oops!","The string is too short!");
    	_reset();
    }
  }

// --------------------------
// Custom methods
// --------------------------

  public void putxy() {
    x = r*Math.cos(phi);
    y = r*Math.sin(phi);
    axes[0] = phi; 
  }

  public void putE() {
      // A non-positive radius is replaced by r0 so that 0.5/r/r stays finite.
      if (r<=0) r = r0;
  	  // Raising E to the potential at r keeps the square-root argument non-negative. The resulting
  	  // rp is never negative, so every edit restarts the motion outward. Example with r = 1, Mm =
  	  // 1, E = 2: rp = sqrt(2·(2 − 1.5)/2) ≈ 0.707.
  	  E = Math.max(E, 0.5/r/r+Mm*r);
    	rp = Math.sqrt(2*(E-0.5/r/r-Mm*r)/(1+Mm));
      _view.resetTraces();
  }

  public void putphixy() {
    putE(); putxy();
  }

  public void putphir() {
    // putE runs before phi is set and may replace a zero radius by r0, while phi still comes from
    // (x, y).
    r = hypot(x,y); putE();
    phi = Math.atan2(y,x);
  }

  /**
   * Below this ratio the next term of the expansion, ratio⁴/8, is under 1.25e-17 relative, beyond
   * double precision.
   */
  public final double HYPOTMIN = 1e-4;
  public double hypot(double l,double m) {
     double x , y;
     if(l<0)
        x =-l ;
     else
        x =l ;
     if(m<0)
        y =-m ;
     else
        y =m ;
     double hold;
     // Swapping so that x ≥ y keeps y/x in [0, 1], so the ratio cannot overflow.
     if(y>x) {
        hold =x ;
        x =y ;
        y =hold ;
     }
     // Both arguments are zero
     if(x==0) return 0;

     double dabs, hyp, euro;
     dabs =x ;
     euro =y/x ;

     // First-order expansion of sqrt(1+euro^2) for a very small ratio
     if(euro<HYPOTMIN)
        hyp =dabs+ euro*(euro*x/2) ;
     else
        hyp =dabs*Math.sqrt(1+ euro*euro) ;

     return hyp;
  }

  public double _method_for_Space_minimumX() {
     return  -xmax; }
  public double _method_for_Space_minimumY() {
     return  -xmax; }
  public double _method_for_Space_minimumZ() {
     return  -xmax; }
  public double _method_for_Horizontal_sizeZ() {
    return 0.5*a;
  }
  public double _method_for_Blockm_z() {
  	return 0.5*a;
  }
  public double _method_for_Orbit_inputZ() {
  	return 0.25*a;
  }
  public double _method_for_Rminimum_z() {
  	return 0.25*a;
  }
  public double _method_for_Rminimum_sizeX() {
  	return 2*rmin;
  }
  public double _method_for_Rminimum_sizeY() {
  	return 2*rmin;
  }
  public double _method_for_Rmaximum_z() {
  	return 0.25*a;
  }
  public double _method_for_Rmaximum_sizeX() {
  	return 2*rmax;
  }
  public double _method_for_Rmaximum_sizeY() {
  	return 2*rmax;
  }
  public double _method_for_Leg1_z() {
  	return -0.5*L;
  }
  public double _method_for_Leg2_x() {
  	return -0.5*xmax;
  }
  public double _method_for_Leg2_y() {
  	// (−0.5, ±0.866…)·xmax are the cosine and sine of ±120° scaled by xmax, so legs 2 and 3 sit on
  	// a circle of radius xmax.
  	return 0.8660254037844386*xmax;
  }
  public double _method_for_Leg2_z() {
  	return -0.5*L;
  }
  public double _method_for_Leg3_x() {
  	return -0.5*xmax;
  }
  public double _method_for_Leg3_y() {
  	return -0.8660254037844386*xmax;
  }
  public double _method_for_Leg3_z() {
  	return -0.5*L;
  }
  /**
   * Every view handler below brackets its work between disableLoop and enableLoop.
   */
  public void _method_for_Dim1_pressaction() { 
    _simulation.disableLoop();
  	_pause();
    _simulation.enableLoop();
  }
  public double _method_for_Energy_sizex() {
  	return rmax - rmin;
  }
  public void _method_for_Particle1_dragaction() { 
    _simulation.disableLoop();
  	putphixy();
    _simulation.enableLoop();
  }
  public void _method_for_Particle1_action() { 
    _simulation.disableLoop();
  	putphixy();
	 _view.resetTraces();
	 _simulation.enableLoop();
  }
  public void _method_for_BE_action() { 
    _simulation.disableLoop();
  	putphixy();
    _simulation.enableLoop();
  }
  public void _method_for_Br_action() { 
    _simulation.disableLoop();
  	putphixy();
    _simulation.enableLoop();
  }
  /**
   * M/m can be edited only while paused. Its action re-runs _initialize, so rp is recomputed for
   * the new mass ratio.
   */
  public boolean _method_for_bMm_editable() {
    return  _isPaused();
  }
  public void _method_for_bMm_action() { 
    _simulation.disableLoop();
  	  _initialize();
    _simulation.enableLoop();
  }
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
  public void _method_for_stepButton_action() { 
    _simulation.disableLoop();
  	_step();
    _simulation.enableLoop();
  }
  public void _method_for_Reset_action() { 
    _simulation.disableLoop();
  	_reset();
    _simulation.enableLoop();
  }
  public void _method_for_Clear_action() { 
    _simulation.disableLoop();
	_view.resetTraces();
	_simulation.enableLoop();
  }

// --------------------------
// Simulation control methods
// --------------------------

  synchronized public void reset () { 
    // These values must match the field initializers, since tableSimulation calls reset() on
    // construction.
    t = 0 ;
    r = 1 ;
    phi = 0 ;
    x = 0 ;
    y = 0 ;
    z = 0 ;
    E = 2 ;
    rp = 0 ;
    Mm = 1 ;
    L = 3 ;
    r0 = 1 ;
    E0 = 0 ;
    dt = 0.2 ;
    orbits = false ;
    limits = false ;
    showGravity = true ;
    phimax = 0 ;
    rmax = 1 ;
    rmin = 1 ;
    tol = 1.0E-6 ;
    xmax = 2 ;
    // A fresh four-element array; _initialization1 and putxy write into it.
    axes = new double[4] ;
    for(int i=0;i<4;i++) axes[i] = 0 ;
    R = 5 ;
    a = 0.2 ;
    // Created last because its constructor copies r, rp, phi, t and dt into the solver.
    _ODEi_evolution1 = new _ODE_evolution1();
  }
  synchronized public void initialize () { 
    // Order matters: _initialization1 recomputes rp via putE before the solver copies the state.
    _initialization1();
    _resetSolvers();
  }
  synchronized public void step () { 
    // Integration runs first, then the phi wrap and the x, y update from the new state.
    _ODEi_evolution1.step();
    _evolution2();
  }
  synchronized public void update () { 
    // _constraints1 may raise E before _constraints2 checks r against the string length.
    _constraints1();
    _constraints2();
  }

// --------------------------
// Method to free resources
// --------------------------

  public void _freeMemory() { 
    // After this the model must not step or update until reset() rebuilds axes and the solver.
    axes = null;
    _ODEi_evolution1 = null;
    System.gc();
  }

} // End of class table
