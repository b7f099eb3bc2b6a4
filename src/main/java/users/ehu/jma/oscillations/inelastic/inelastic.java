/*
 * Integrates a two-body spring system on a line and feeds the resulting positions and velocities
 * to a drawing. The public fields are the shared model state. The framework's reset, initialize,
 * step and update methods set defaults, set initial conditions, advance the inner ODE solver and
 * recompute derived drawing quantities. The _method_for_ callbacks read those fields for the view,
 * or run button and field actions through the simulation with its loop disabled. The solver copies
 * x, y, vx, vy and t into its state array before each step and back afterwards, and three state
 * events pause the run, restart the solver, or reflect the first body's velocity when its position
 * crosses zero.
 */
package users.ehu.jma.oscillations.inelastic;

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
import org.opensourcephysics.numerics.Dopri853;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEBisectionEventSolver;
import org.opensourcephysics.numerics.StateEvent;
import org.opensourcephysics.tools.ResourceLoader;

public class inelastic extends AbstractModel {

  /** The simulation */
  public inelasticSimulation _simulation = null;

  /** The view */
  public inelasticView _view = null; 

  /** A link to this to be used from the inner classes */
  public inelastic _model = this;

  /** The time */
  public double t;

  public static String _getEjsModel() {
    return "users/ehu/jma/oscillations/inelastic.xml";
  }

  /**
   * Returns a new empty set on every call, so no extra resources are declared.
   */
  public static Set<String> _getEjsResources() {
    return new HashSet<String>();
  }

  /**
   * Standalone entry point: configures look and feel and the resource search path, sets the
   * library path, then builds the model from the command-line arguments.
   */
  public static void main(String[] args) {
    OSPRuntime.javaLookAndFeel = true;
    JFrame.setDefaultLookAndFeelDecorated(true);
    JDialog.setDefaultLookAndFeelDecorated(true);
    ResourceLoader.addSearchPath("users/ehu/jma/oscillations/");
    int libraryFlag = 0;
    try {
      // Whichever way this check goes, including an exception while reading the property, the
      // library path is set before the model is built.
      if (System.getProperty("osp_ejs")!=null) {
        Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
        libraryFlag = 1;
      }
    }
    catch(Exception exc) { libraryFlag = 0; }
    if (libraryFlag==0) {
      Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
    }
    new inelastic(args);
  }

  public inelastic() { this(null,null,null,null,null,false); }

  public inelastic(String[] args) { this(null,null,null,null,args,true); }

  /**
   * Stores the arguments and applet for the framework, then creates the simulation, which builds
   * the view; the view is fetched only after that, and arguments are processed last so they act on
   * a model that already has its view.
   */
  public inelastic(String titleBar, Frame fr, URL host, LauncherApplet applet, 
        String[] args, boolean discard) {
    __theArguments = args;
    __theApplet = applet;
    NumberFormat f = NumberFormat.getInstance();
    if (f instanceof DecimalFormat) {
      ((DecimalFormat)f).getDecimalFormatSymbols().setDecimalSeparator('.');
    }
    _simulation = new inelasticSimulation(this,titleBar,fr,host,discard);
    _view = (inelasticView)_simulation.getView();
    _simulation.processArguments(args);
  }

  public View getView() {
    return _view;
  }

  public Simulation getSimulation() {
    return _simulation;
  }

  /**
   * This resets the solvers
   */
  public void _resetSolvers() {
    // Rebuilding the ODE solver makes it pick up the current field values; any discontinuous
    // change to x, y, vx, vy or t must pass through here, or the solver keeps integrating from the
    // old state.
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }

  // _externalInitCommand, externalization
  public String _externalInitCommand (String name) { StringBuffer b = new StringBuffer(); return b.toString(); }
  public synchronized void _externalSetValues (boolean _memorySaving, ExternalApp _theExternal) {}
  public synchronized void _externalGetValues (boolean _refresh, ExternalApp _theExternal) {}

    /**
     * Model state: x and y are the two body positions, vx and vy their velocities, L is the spring
     * rest length, and alpha scales the second body's acceleration, acting as its mass relative to
     * the first.
     */
    public double x=1.0;
    public double y=2.0;
    public double vx;
    public double vy;
    public double L=2;
    public double alpha=0.5;
    public double dt=.1;
    public double tol=1.e-7;
    /**
     * a is the first block's drawn size and b the second's; update() keeps b equal to alpha*a,
     * which these defaults already satisfy (0.5*0.75 = 0.375).
     */
    public double a=.75;
    public double b = 0.375;
    public double xmax=8;
    public boolean stopcol;
    public int ncol;
    public boolean computed = false;
    public boolean com = true;
    public boolean boxed = true;
    /**
     * The derived drawing quantities below are computed once here from the initial field values,
     * then recomputed by _constraints1 on each update.
     */
    public double massX = x+0.5*a;
    public double massY = y+a+0.5*b;
    public double partX = (x+alpha*y)/(1+alpha) + 0.5*(a+b);
    public double R = a/4;
    public double boxX = 0.5*a + 0.5*b + 0.5*(x+y);
    public double boxSize = a+b+y-x;
    public boolean showVelocities;
    public boolean showElements = true;
    /**
     * Lower bound applied to alpha by _constraints1, which keeps the division by alpha in the
     * second velocity rate finite.
     */
    public double alphaMin = 1.e-3;
  
  
  // ----------------------------------------------------
  // Inner class for evolution1 variables and methods
  // ----------------------------------------------------
  
  private _ODE_evolution1 _ODEi_evolution1;
  
  /**
   * Places the bodies at x=1 and y=1+L, so the spring starts at its rest length, with equal
   * velocities of -1; the spring then exerts no force and both move uniformly. Setting t = x/vx =
   * -1 makes the first crossing of x=0, one time unit later, happen at t=0.
   */
  public void _initialization1 () { 
    x=1;
    y=x+L;
    vy = -1;
    vx = -1;
    t=x/vx;
    ncol=0;
    computed=false;
  }
  
  /**
   * ODE over the five-component state (x, y, vx, vy, t), integrated by an event-detecting Dopri853
   * solver; its own _x to _t fields are scratch copies used while rates and events are evaluated.
   */
  private class _ODE_evolution1 implements ODE {
    private ODEBisectionEventSolver __solver = null;
    private double[] __state = null;
    private double _x;
    private double _y;
    private double _vx;
    private double _vy;
    private double _t;
  
    _ODE_evolution1 () {
      initArrays();
      resetSolver();
    }
  
    private void initArrays() {
      // Five slots, in the order x, y, vx, vy, t, which every copy into and out of the state
      // follows.
      __state    = new double[5];
    }
  
    // Must be done each time a non continuous change occurs in variables
    void resetSolver () {
      // Snapshots the model fields into the state and builds a fresh solver with the three events,
      // initialised with the current dt; the same state array is reused, so step() keeps copying
      // through the array the solver integrates.
      int indexState = 0;
  
      __state[indexState++] = x;
      __state[indexState++] = y;
      __state[indexState++] = vx;
      __state[indexState++] = vy;
      __state[indexState++] = t;
  
      __solver = new ODEBisectionEventSolver(this,Dopri853.class);
      
    	__solver.addEvent( new _ODE_evolution1_Event1 () );
    	__solver.addEvent( new _ODE_evolution1_Event2 () );
    	__solver.addEvent( new _ODE_evolution1_Event3 () );    

      __solver.initialize(dt);
    }
  
    // This advances the solver
    void step() {
      // Tolerance and step size are re-read on each step, so edits to tol or dt take effect
      // without rebuilding the solver.
      if (tol != __solver.getTolerance()) {
        __solver.setTolerance(tol);
      }
      if (dt != __solver.getStepSize()) { // picks up step size changes
        __solver.setStepSize(dt);
      }
      int indexState = 0;
  
      // Fields are copied in before stepping because event actions, constraints or user input may
      // have changed them since the last step.
      __state[indexState++] = x;
      __state[indexState++] = y;
      __state[indexState++] = vx;
      __state[indexState++] = vy;
      __state[indexState++] = t;
  
      __solver.step();
      indexState = 0;
      // Results are copied back so the view and constraints see the advanced state.
      x = __state[indexState++];
      y = __state[indexState++];
      vx = __state[indexState++];
      vy = __state[indexState++];
      t = __state[indexState++];
    }
  
    public double[] getState () { return __state; }
  
    /**
     * Rates depend on the state alone: positions change at their velocities, the first body
     * accelerates by the spring extension y - x - L, and the second by minus that over alpha, so
     * vx + alpha*vy has zero rate. Example: x=1, y=4, L=2, alpha=0.5 gives extension 1 and
     * accelerations 1 and -2.
     */
    public void getRate (double[] _state_, double[] _rates_) {
      int indexRate = 0;
      int indexState = 0;
      _x = _state_[indexState++];
      _y = _state_[indexState++];
      _vx = _state_[indexState++];
      _vy = _state_[indexState++];
      _t = _state_[indexState++];
      indexRate = 0;
  
      _rates_[indexRate++] = _ODE_evolution1_1 (_x,_y,_vx,_vy,_t);
      _rates_[indexRate++] = _ODE_evolution1_2 (_x,_y,_vx,_vy,_t);
      _rates_[indexRate++] = _ODE_evolution1_3 (_x,_y,_vx,_vy,_t);
      _rates_[indexRate++] = _ODE_evolution1_4 (_x,_y,_vx,_vy,_t);
      // Time advances at unit rate so t stays in step with the integration variable.
      _rates_[indexRate++] = 1.0;
    }
  
    private double _ODE_evolution1_1 (double x,double y,double vx,double vy,double t) {
      return vx;
    }
  
    private double _ODE_evolution1_2 (double x,double y,double vx,double vy,double t) {
      return vy;
    }
  
    private double _ODE_evolution1_3 (double x,double y,double vx,double vy,double t) {
      return y - x - L;
    }
  
    private double _ODE_evolution1_4 (double x,double y,double vx,double vy,double t) {
      return -(y - x - L)/alpha;
    }
          
    /**
     * Fires when x crosses zero, located to within tol.
     */
    private class _ODE_evolution1_Event1 implements StateEvent {
      public String toString () { return "Collision"; } 
      public double getTolerance () { return tol; }
      public double evaluate (double[] _state_) { 
  
        int indexState = 0;
  
        _x=_state_[indexState++];
        _y=_state_[indexState++];
        _vx=_state_[indexState++];
        _vy=_state_[indexState++];
        _t=_state_[indexState++];
        return userEvaluate (_x,_y,_vx,_vy,_t);
      }
  
      public double userEvaluate (double x,double y,double vx,double vy,double t) {
                return x;
      }
  
      /**
       * Reflects the first body to a positive velocity, counts the collision and restarts the
       * solver from the changed fields; the edited fields are then written into the state array so
       * integration continues with the reflected velocity. Example: vx=-1 becomes 1 while x, y and
       * vy are unchanged.
       */
      public boolean action () {
  
        // Side effects on the model variables modify the state
        int indexState = 0;
  
        x = __state[indexState++];
        y = __state[indexState++];
        vx = __state[indexState++];
        vy = __state[indexState++];
        t = __state[indexState++];
  
        vx=Math.abs(vx);
        ncol++;
        _resetSolvers();
  	    // With stopcol set, the run pauses at every collision.
  	    if(stopcol) _pause();
  	    computed = true;
  
        // Revert the side effects from the event side effects        
        indexState = 0;
  
        __state[indexState++] = x;
        __state[indexState++] = y;
        __state[indexState++] = vx;
        __state[indexState++] = vy;
        __state[indexState++] = t;
        return true;
      }
    }
          
    /**
     * Fires when y - x reaches zero, the two positions meeting so the spring length is zero; its
     * tolerance is fixed at 0.001 instead of tol.
     */
    private class _ODE_evolution1_Event2 implements StateEvent {
      public String toString () { return "Spring"; } 
      public double getTolerance () { return .001; }
      public double evaluate (double[] _state_) { 
  
        int indexState = 0;
  
        _x=_state_[indexState++];
        _y=_state_[indexState++];
        _vx=_state_[indexState++];
        _vy=_state_[indexState++];
        _t=_state_[indexState++];
        return userEvaluate (_x,_y,_vx,_vy,_t);
      }
  
      public double userEvaluate (double x,double y,double vx,double vy,double t) {
                return y - x;
      }
  
      public boolean action () {
  
        // Side effects on the model variables modify the state
        int indexState = 0;
  
        x = __state[indexState++];
        y = __state[indexState++];
        vx = __state[indexState++];
        vy = __state[indexState++];
        t = __state[indexState++];
  
                // Warns the user, restarts the solver from the current fields and pauses the run.
                _alert ("Main","Simulation stopped","Spring too short");
                _resetSolvers ();
                _pause ();
  
        // Revert the side effects from the event side effects        
        indexState = 0;
  
        __state[indexState++] = x;
        __state[indexState++] = y;
        __state[indexState++] = vx;
        __state[indexState++] = vy;
        __state[indexState++] = t;
        return true;
      }
    }
          
    /**
     * Fires when x reaches xmax + a; its action only pauses the run.
     */
    private class _ODE_evolution1_Event3 implements StateEvent {
      public String toString () { return "Infinity"; } 
      public double getTolerance () { return .001; }
      public double evaluate (double[] _state_) { 
  
        int indexState = 0;
  
        _x=_state_[indexState++];
        _y=_state_[indexState++];
        _vx=_state_[indexState++];
        _vy=_state_[indexState++];
        _t=_state_[indexState++];
        return userEvaluate (_x,_y,_vx,_vy,_t);
      }
  
      public double userEvaluate (double x,double y,double vx,double vy,double t) {
                return xmax + a - x;
      }
  
      public boolean action () {
  
        // Side effects on the model variables modify the state
        int indexState = 0;
  
        x = __state[indexState++];
        y = __state[indexState++];
        vx = __state[indexState++];
        vy = __state[indexState++];
        t = __state[indexState++];
  
                _pause ();
  
        // Revert the side effects from the event side effects        
        indexState = 0;
  
        __state[indexState++] = x;
        __state[indexState++] = y;
        __state[indexState++] = vx;
        __state[indexState++] = vy;
        __state[indexState++] = t;
        return true;
      }
    }
          
  
  }

  // ----------------------------------------------------
  // Constraints
  // ----------------------------------------------------
  
  public void _constraints1 () {
    		// Clamps alpha to alphaMin before it is used as a divisor and size factor; b then
    		// scales the second block with alpha, e.g. alpha=0.5 and a=0.75 give b=0.375.
    		if(alpha<alphaMin) alpha = alphaMin;
    		b = alpha*a;
    		massX = x+0.5*a;
    		massY = y+a+0.5*b;
    		// partX is the alpha-weighted mean of x and y, shifted by half the two block sizes;
    		// with x=1, y=3, alpha=0.5 the mean is (1+1.5)/1.5, about 1.667.
    		partX = (x+alpha*y)/(1+alpha) + 0.5*(a+b);
    		// boxX and boxSize describe the span from x to y+a+b, the outer edges of both blocks:
    		// its centre is (x+y+a+b)/2 and its length y+a+b-x.
    		boxX = 0.5*a + 0.5*b + 0.5*(x+y);
    		boxSize = a+b+y-x;
  }
  
  
  
  // ----------------------------------------------------
  // Methods for Drawing
  // ----------------------------------------------------
  
  public double _method_for_Drawing_minimumX () {
    // The scene is drawn mirrored: element positions below are negated, so the model's positive x
    // axis runs leftwards out to -xmax.
    return -xmax;
  }
  
  public double _method_for_Drawing_minimumY () {
    return -0.2*a;
  }
  
  public void _method_for_Drawing_pressaction () {
     // The simulation loop is disabled around each action so it does not step the model while the
     // action changes it.
     _simulation.disableLoop();
    _pause();
     _simulation.enableLoop();
  }
  
  public double _method_for_Axis_y () {
    return -0.5*a;
  }
  
  public double _method_for_Axis_sizey () {
    return 2.5*a;
  }
  
  public double _method_for_xLeft_x () {
    return -massX;
  }
  
  public double _method_for_yLeft_x () {
    return -massY;
  }
  
  /**
   * The left spring spans from -(y+a) to -(x+a), the mirrored image of the right spring, which
   * starts at x+a with the same length y-x.
   */
  public double _method_for_springLeft_x () {
    return -y-a;
  }
  
  public double _method_for_springLeft_sizex () {
    return y-x;
  }
  
  public double _method_for_springRight_x () {
    return x+a;
  }
  
  public double _method_for_springRight_sizex () {
    return y-x;
  }
  
  public double _method_for_partLeft_x () {
    return -partX;
  }
  
  public double _method_for_Table_y () {
    return -.75*a;
  }
  
  public double _method_for_Table_sizex () {
    return 4*xmax;
  }
  
  public double _method_for_Table_sizey () {
    return a/2;
  }
  
  public double _method_for_boxLeft_x () {
    return -boxX;
  }
  
  
  /**
   * Velocity arrows appear only when both showVelocities and showElements are set.
   */
  public boolean _method_for_v1right_visible () {
    return showVelocities && showElements;
  }
  
  public double _method_for_v1left_x () {
    return -massX;
  }
  
  /**
   * Arrow lengths are negated along with positions so they point the correct way in the mirrored
   * drawing.
   */
  public double _method_for_v1left_sizex () {
    return -vx;
  }
  
  public boolean _method_for_v1left_visible () {
    return showVelocities&&showElements ;
  }
  
  
  public boolean _method_for_v2right_visible () {
    return showVelocities && showElements;
  }
  
  public double _method_for_v2left_x () {
    return -massY;
  }
  
  public double _method_for_v2left_sizex () {
    return -vy;
  }
  
  public boolean _method_for_v2left_visible () {
    return showVelocities&&showElements ;
  }
  
  public double _method_for_Vright_y () {
    return 1.5*a;
  }
  
  /**
   * Length of the mass-weighted velocity arrow, (vx + alpha*vy)/(1+alpha); it stays constant
   * between collisions because the spring terms cancel in vx + alpha*vy. With vx=vy=-1 it is -1
   * for any alpha.
   */
  public double _method_for_Vright_sizex () {
    return (vx+alpha*vy)/(1+alpha);
  }
  
  public boolean _method_for_Vright_visible () {
    return showVelocities&&com;
  }
  
  public double _method_for_Vleft_x () {
    return -partX;
  }
  
  public double _method_for_Vleft_y () {
    return 1.5*a;
  }
  
  public double _method_for_Vleft_sizex () {
    return -(vx+alpha*vy)/(1+alpha);
  }
  
  public boolean _method_for_Vleft_visible () {
    return showVelocities&&com;
  }
  
  // ----------------------------------------------------
  // Methods for entrada
  // ----------------------------------------------------
  
  public boolean _method_for_Alphavalue_editable () {
    // Alpha can be edited only while paused, and its action re-initializes the run.
    return _isPaused();
  }
  
  public void _method_for_Alphavalue_action () {
     _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }
  
  public boolean _method_for_Lvalue_editable () {
    return _isPaused();
  }
  
  public void _method_for_Lvalue_action () {
     _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }
  
  public double _method_for_vxValue_variable () {
    // Shows the same mass-weighted velocity as the Vright arrow.
    return (vx+alpha*vy)/(1+alpha);
  }
  
  // ----------------------------------------------------
  // Methods for sidebar
  // ----------------------------------------------------
  
  public void _method_for_startButton_actionOn () {
     _simulation.disableLoop();
    // Start calls initialize() directly, resetting initial conditions and the solver before
    // playing, whereas Continue resumes from the paused state.
    initialize();
    _play();
     _simulation.enableLoop();
  }
  
  public void _method_for_startButton_actionOff () {
     _simulation.disableLoop();
    _pause();
     _simulation.enableLoop();
  }
  
  public void _method_for_continueButton_action () {
     _simulation.disableLoop();
    _play();
     _simulation.enableLoop();
  }
  
  public void _method_for_stepButton_action () {
     _simulation.disableLoop();
    _step();
     _simulation.enableLoop();
  }
  
  public void _method_for_initialButton_action () {
     _simulation.disableLoop();
    _initialize();
     _simulation.enableLoop();
  }
  
  public void _method_for_resetButton_action () {
     _simulation.disableLoop();
    _reset();
     _simulation.enableLoop();
  }
  
  /**
   * Resets the entire simulation
   */
  public synchronized void reset() {
      // Restores parameter defaults and builds the new ODE object last, because its constructor
      // copies x, y, vx, vy, t and dt from the fields; vx, vy, t and ncol are not set here, and
      // _initialization1 assigns them.
      x=1.0;
      y=2.0;
      L=2;
      alpha=0.5;
      dt=.1;
      tol=1.e-7;
      a=.75;
      b = 0.375;
      xmax=8;
      computed=false;
      com = true;
      boxed = true;
      massX = x+0.5*a;
      massY = y+a+0.5*b;
      partX = (x+alpha*y)/(1+alpha) + 0.5*(a+b);
      R = a/4;
      boxX = 0.5*a + 0.5*b + 0.5*(x+y);
      boxSize = a+b+y-x;
      showElements = true;
      alphaMin = 1.e-3;
    _ODEi_evolution1 = new _ODE_evolution1 ();
    
  }
      
  /**
   * Resets all iterative behavior
   */
  public synchronized void initialize() {
  
  // Sets the initial conditions first, then rebuilds the solver from them; the reverse order would
  // start integration from the previous run's state.
  _initialization1 ();
    _resetSolvers();
  
  }
      
  /**
   * Advances all iterative behavior for delta_t
   */
  public synchronized void step() {
  
  // Advances one solver step of size dt, during which any of the three events may fire, change
  // fields or pause the run.
  _ODEi_evolution1.step();
  
  }
      
  /**
   * Updates all constraints behavior
   */
  public synchronized void update() {
  
  // Reapplies the alpha clamp and recomputes all derived sizes and positions from the current
  // state.
  _constraints1 ();
  
  }
      
  
  /**
   * This frees some memory
   */
  public void _freeMemory () {
    // After this, step() and _resetSolvers fail until reset() creates a new ODE object.
    _ODEi_evolution1 = null;
    System.gc();
  }
}
