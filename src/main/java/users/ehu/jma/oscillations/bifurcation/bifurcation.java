/*
 * Models an angle theta that obeys theta'' = sin(theta)·(w²·cos(theta) − 1), and an angle phi that
 * turns at rate w, and maps both onto a point (x, y, z) on the unit sphere. The constructor hands
 * itself to bifurcationSimulation, which builds the view and calls reset; reset creates the ODE
 * holder _ODE_evolution1. initialize then sets theta from thetaDegrees and rebuilds the solver
 * from the current fields. Each step integrates theta, thetap and t, then advances phi and
 * recomputes x, y, z. The view handlers run their work between disableLoop and enableLoop on the
 * simulation.
 */
package users.ehu.jma.oscillations.bifurcation;

import org.colos.ejs.library.LauncherApplet;

public class bifurcation
				extends org.colos.ejs.library.AbstractModel
{
  /**
   * Constructor for bifurcation
   */
  public bifurcation() {
  	this(null,null,null,null,null,false);
  }

  public bifurcation(String[] _args) {
  	this(null,null,null,null,_args,true);
  }

  public bifurcation(String _name, java.awt.Frame _frame, java.net.URL _codebase,
                      LauncherApplet _applet, String[] _args, boolean _isStandAlone) {
    __theApplet = _applet;
    __theArguments = _args;
    // always use dots as number decimal symbol
    java.text.NumberFormat f = java.text.NumberFormat.getInstance();
    if(f instanceof java.text.DecimalFormat) {
        java.text.DecimalFormatSymbols dfs = ( (java.text.DecimalFormat) f).getDecimalFormatSymbols();
        dfs.setDecimalSeparator('.');
    }
    // The simulation constructor itself sets _model._simulation and _model._view and calls reset,
    // so the fields and the ODE object exist before processArguments runs.
    _simulation = new bifurcationSimulation(this,_name,_frame,_codebase,_isStandAlone);
    _view = (bifurcationView) _simulation.getView();
    // The no-argument constructor passes false for stand-alone, so the simulation resets and then
    // turns autoplay off; the argument constructor passes true and leaves autoplay to this call.
    _simulation.processArguments(_args);
  }

  /**
  * Gets the view
  * @return the view
  */
  public org.colos.ejs.library.View getView() {
    return _view;
  }
  /**
  * Gets the simulation
  * @return the simulation
  */
  public org.colos.ejs.library.Simulation getSimulation() {
    return _simulation;
  }
  /**
  * Returns the path to the EJS model file of this simulation
  * @return path
  */
  public static String _getEjsModel() {
    return "users/ehu/jma/oscillations/bifurcation.xml";
  }
  /**
  * Returns a set of strings with the paths to all required ejs resources
  * @return the resource paths
  */
  public static java.util.Set<String> _getEjsResources() {
	  // Always returns an empty set, so no extra resources are listed for this model.
	  java.util.Set<String> _ejsList = new java.util.HashSet<String>();
	  return _ejsList;
  }

//------------------------------------------------------------
// Creates and runs the control
//------------------------------------------------------------

  public static void main(String[] _args) {
    org.opensourcephysics.display.OSPRuntime.javaLookAndFeel = true;
    javax.swing.JFrame.setDefaultLookAndFeelDecorated(true);
    javax.swing.JDialog.setDefaultLookAndFeelDecorated(true);
    org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/ehu/jma/oscillations/");
    boolean isEjsRun = false;
    try {
      // Only the presence of the osp_ejs property is tested here. Either way the same library
      // folder is set; isEjsRun only decides whether that happens inside the try or after it.
      if(System.getProperty("osp_ejs")!=null) {
          org.colos.ejs.library.Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
          isEjsRun = true;
      }
    } catch(Exception exc) {
        isEjsRun = false;
    }
    if(!isEjsRun)
      org.colos.ejs.library.Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
    new bifurcation(_args);
  }
//------------------------------------------------------------
// Variable definition
//------------------------------------------------------------

/** _simulation is the Simulation that runs this Model.*/
  public bifurcationSimulation _simulation = null;
/** _view is the View of this Model. Binds together all Views.*/
  public bifurcationView _view = null;
/** _model is the Model that contains the fields defined using EJS.*/
  public bifurcation _model = this;

// -----------------------------------------
// Definition of methods to be called by external windows
// -----------------------------------------
  public void _resetSolvers() {
          // Rebuilds the multistep solver from the present theta, thetap and t, so values set by
          // initialization take effect.
          _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }
  public String _externalInitCommand(String _command) {
      StringBuffer _initCommand = new StringBuffer();

      return _initCommand.toString();
  }
  public synchronized void _externalSetValues(boolean _seekFocus, org.colos.ejs.library.external.ExternalApp _app) { }
  public synchronized void _externalGetValues(boolean _seekFocus, org.colos.ejs.library.external.ExternalApp _app) { }

  /**
   * theta is in radians because the rate and putxyz feed it straight into sin and cos; thetap is
   * its time derivative.
   */
  public double t  = 0.0 ;
  public double theta  = 1.0 ;
  /**
   * phi is the angle turned at rate w, kept below pi by _evolution2.
   */
  public double phi  = 0.0 ;
  public double x  = 0.0 ;
  public double y  = 0.0 ;
  public double z  = 0.0 ;
  public double w  = 0.6 ;
  public double thetap  = 0.0 ;
  /**
   * dt is both the solver step and the phi increment per step; tol is pushed into the solver on
   * each step when it has changed.
   */
  public double dt  = 0.09999730000000001 ;
  public double tol  = 1.0E-6 ;
  public double alpha  = 1.0 ;
  public double beta  = 0.0 ;
  /**
   * thetaDegrees is the starting angle in degrees; _initialization1 converts it, so the default
   * theta of 1.0 is overwritten on initialize.
   */
  public double thetaDegrees  = 10.0 ;
  public boolean showg  = true ;

//------------------------------------------------------------
// Support Classes
//------------------------------------------------------------
  private _ODE_evolution1 _ODEi_evolution1;

  /**
   * State layout is [theta, thetap, t]; the rate of t is 1, so the solver advances time together
   * with the angle.
   */
  private class _ODE_evolution1 implements org.opensourcephysics.numerics.ODE {
      
      _ODE_evolution1() {
        initArrays();
        resetSolver();
      }
      
      private void initArrays() {
          __state = new double[3];
      }
    private org.opensourcephysics.numerics.ODEMultistepSolver __solver=null;
    private double[] __state = null;
    void resetSolver() {
       int idx = 0;
       __state[idx++] = theta;
       __state[idx++] = thetap;
       __state[idx++] = t;
       __solver = new org.opensourcephysics.numerics.ODEMultistepSolver(this);
       // Must follow the state copy, since the solver starts from whatever __state holds at this
       // point.
       __solver.initialize(dt);
    }
    void step() {
      // Applies tol and dt only when they differ from the solver's, so edits made while running
      // take effect on the next step.
      if(tol != __solver.getTolerance()) __solver.setTolerance(tol);
      if(dt != __solver.getStepSize()) __solver.setStepSize(dt);
      int idx = 0;
      // Recopies the fields because a handler may have changed theta or thetap since the last
      // step; the results are read back below.
      __state[idx++] = theta;
      __state[idx++] = thetap;
      __state[idx++] = t;
      __solver.step();
      idx = 0;
      theta = __state[idx++];
      thetap = __state[idx++];
      t = __state[idx++];
  }
    /**
     * Returns the live array the solver reads and writes, not a copy.
     */
    public double[] getState() {
        return __state;
    }
    private double _theta;
    private double _thetap;
    private double _t;
    public void getRate(double[] _states_, double[] _rates_) {
        int idx = 0;
        _theta = _states_[idx++];
        _thetap = _states_[idx++];
        _t = _states_[idx++];
        idx = 0;
        _rates_[idx++] = _ODE_evolution1_1(_theta,_thetap,_t);
        _rates_[idx++] = _ODE_evolution1_2(_theta,_thetap,_t);
        _rates_[idx++] = 1.0;
    }
    
    
    private double _ODE_evolution1_1( double _theta, double _thetap, double _t) {
        return          _thetap         ;
    }
    
    private double _ODE_evolution1_2( double _theta, double _thetap, double _t) {
        // For w = 0.6, w² = 0.36, so the bracket is at most −0.64 and the force always pulls theta
        // back toward 0. For w = 1.5 the bracket vanishes at cos(theta) = 1/2.25, about 63.6°, the
        // value _method_for_theta1_y reports.
        return           Math.sin(_theta)*(w*w*Math.cos(_theta)-1.0)         ;
    }
    

  }
//------------------------------------------------------------
// Method definition
//------------------------------------------------------------

  public void _initialization1(){
     t  = 0.0 ;
       // For the default 10°, theta becomes about 0.1745 rad.
       theta  =  Math.toRadians(thetaDegrees) ;
       thetap  = 0.0 ;
       putxyz ();
    _view.resetTraces();
  }
  public void _evolution2(){
     // With w = 0.6 and dt ≈ 0.1, phi grows by about 0.06 per step. Only one turn is removed and
     // only on the upper side, which keeps phi in range as long as w·dt stays below 2π and w is
     // not negative.
     phi  = phi  + w * dt ;
     // keep the ring angle within one turn
     if( (phi > Math.PI)) {
          phi  = phi  - 2.0 * Math.PI ;
     }
     putxyz ();
  }
  public void putxyz() {
      // theta = 0 gives (0, 0, −1), the lowest point of the sphere; phi only turns the point about
      // the z axis.
      x  =  Math.sin(theta)*Math.cos(phi) ;
       y  =  Math.sin(theta)*Math.sin(phi) ;
       z  =  - Math.cos(theta) ;
  }
  public double _method_for_Ring2_max() {
    return 2 * Math.PI ;
  }
  public double _method_for_Alpha_minimum() {
    return - Math.PI ;
  }
  public double _method_for_Alpha_maximum() {
    return Math.PI ;
  }
  public double _method_for_Beta_minimum() {
    return - Math.PI ;
  }
  public double _method_for_Beta_maximum() {
    return Math.PI ;
  }
  public void _method_for_Evolution_pressaction() {
    _simulation.disableLoop();
     // Traces are cleared while the loop is disabled, so no step draws into them midway.
     _view.resetTraces();
    _simulation.enableLoop();
  }
  public double _method_for_theta1_y() {
    // acos(1/w²) is defined only for w ≥ 1; below that it is NaN, which is why the matching
    // visibility test requires w > 1. For w = 1.5 this is about 63.6°.
    return Math.toDegrees(  Math.acos(1.0/w/w)) ;
  }
  public boolean _method_for_theta1_visible() {
    return w>1.0;
  }
  public double _method_for_theta2_y() {
    return -Math.toDegrees(  Math.acos(1.0/w/w)) ;
  }
  public boolean _method_for_theta2_visible() {
    return w>1.0;
  }
  public double _method_for_thetat_y() {
    return Math.toDegrees(theta) ;
  }
  public void _method_for_W_action() {
    _simulation.disableLoop();
     _view.resetTraces();
    _simulation.enableLoop();
  }
  public boolean _method_for_Theta_enabled() {
    // The Theta control can be changed only while the simulation is paused.
    return _isPaused();
  }
  public void _method_for_Theta_action() {
    _simulation.disableLoop();
     // Reruns initialize, so theta is taken from the new thetaDegrees and the solver is rebuilt.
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
  public void _method_for_resetButton_action() {
    _simulation.disableLoop();
     _reset();
    _simulation.enableLoop();
  }

//------------------------------------------------------------
// Main Methods
//------------------------------------------------------------

  public synchronized void reset() {
    // Init fields
    t  = 0.0 ;
    // Restores every field to its declared default before the new ODE object copies theta, thetap
    // and t into its state.
    theta  = 1.0 ;
    phi  = 0.0 ;
    x  = 0.0 ;
    y  = 0.0 ;
    z  = 0.0 ;
    w  = 0.6 ;
    thetap  = 0.0 ;
    dt  = 0.09999730000000001 ;
    tol  = 1.0E-6 ;
    alpha  = 1.0 ;
    beta  = 0.0 ;
    thetaDegrees  = 10.0 ;
    showg  = true ;
        _ODEi_evolution1 = new _ODE_evolution1();
  }
  public synchronized void initialize() {
    // _initialization1 must run first, so the rebuilt solver starts from the new theta and not the
    // old one.
    _initialization1();
    _resetSolvers();
  }
  public synchronized void update() {
  }
  public synchronized void step() {
    // The ODE step comes first so _evolution2 computes x, y, z from the new theta.
    _ODEi_evolution1.step();
    _evolution2();
  }
  /* Free all memory resources and call for the gc */
  public void _freeMemory() {
    // Until reset builds a new ODE object, step and _resetSolvers would dereference null.
    _ODEi_evolution1 = null;
    System.gc();
  }
}
// End of class
