package users.ehu.jma.oscillations.cylinders;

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
import org.opensourcephysics.numerics.EulerRichardson;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.tools.ResourceLoader;

public class cylinders extends AbstractModel{

  public cylindersSimulation _simulation = null;
  public cylindersView _view = null;
  public cylinders _model = this;
  
  static public String _getEjsModel() {
    return _MODEL;
  }

  static public Set<String> _getEjsResources() {
    // This model declares no extra resources, so the set is always empty.
    Set<String> resources = new HashSet<String>();
    return resources;
  }
  
  private static final String _MODEL = "users/ehu/jma/oscillations/cylinders.xml";

  /**
   * The main method used for a stand alone application
   */
  static public void main (String[] args) {
  	OSPRuntime.javaLookAndFeel = true;
    JFrame.setDefaultLookAndFeelDecorated(true);
    JDialog.setDefaultLookAndFeelDecorated(true);
    ResourceLoader.addSearchPath("users/ehu/jma/oscillations/");
    boolean invokedByEjs = false;
    try {
      // Only the presence of the osp_ejs property is checked here. A SecurityException from
      // reading it leaves invokedByEjs false.
      if(System.getProperty("osp_ejs")!=null) {
    		Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
        invokedByEjs = true;
      }
    } catch(Exception exc) { }
    if(!invokedByEjs) {
		Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
    }
    new cylinders(args);
  }
  
  /**
   * Constructor without arguments
   */
  public cylinders() {
    this(null,null,null,null,null,false);	
  }

  /**
   * Constructor used by a stand alone application
   */
  public cylinders(String[] args) {
    this(null,null,null,null,args,true);
  }

  /**
   * Full constructor
   */
  public cylinders(String simName, Frame parentFrame, URL codebaseURL, LauncherApplet applet,
  		String[] theArguments, final boolean processArguments) {
    __theArguments = theArguments;
    __theApplet = applet;
    NumberFormat f = NumberFormat.getInstance();               
    if (f instanceof DecimalFormat) {                          
      DecimalFormatSymbols symb =                              
      ((DecimalFormat)f).getDecimalFormatSymbols();   
      symb.setDecimalSeparator('.');                           
    }   
   _simulation = new cylindersSimulation (this,simName,parentFrame,codebaseURL,processArguments);
   _view = (cylindersView)_simulation.getView();
  	_simulation.processArguments(theArguments);
  }

  /**
   * Returns the complete view
   */
  public View getView() { return _view; }

  /**
   * Returns the simulation
   */
  public Simulation getSimulation() { return _simulation; }

  /**
   * Resets the ODE solvers using current values
   */
 public void _resetSolvers() {
    // The ODE solver is reset before the external initial conditions.
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }
  
  /**
   * Preprocess an initialization command. This model returns an empty command
   * @param cmd The initialization command
   * @return String An empty string
   */
  public String _externalInitCommand(String cmd) {
    // Every command maps to an empty string.
    StringBuffer newCmd = new StringBuffer();
    return newCmd.toString();
  }
  
  /**
   * Update the variables after running an external application
   * Does nothing in this model
   * @param read  True when reading the variables
   * @param app The external application
   */
  synchronized public void _externalSetValues(boolean read, ExternalApp app) {
  }

  /**
   * Update the variables after running an external application
   * Does nothing in this model
   * @param app The external application
   */
  synchronized public void _externalGetValues(boolean write, ExternalApp app) {
  }


  /** 
   * Variable t
   */
  public double t = 0.0;
  
  /** 
   * Variable x
   */
  
  public double x = 0.0;
  
  /** 
   * Variable y
   */
  public double y = 0.0;
  /** 
   * Variable v
   */
  public double v = 0.0;
  /** 
   * Variable g
   */
  public double g = 9.81;
  /** 
   * Variable w
   */
  public double w = 0.0;
  /** 
   * Variable mu
   */
  public double mu = 0.3;
  /** 
   * Variable dt
   */
  public double dt = 0.05;
  /** 
   * Variable N1
   */
  public double N1 = 0.0;
  /** 
   * Variable N2
   */
  public double N2 = 0.0;
  /** 
   * Variable R1
   */
  public double R1 = 0.0;
  /** 
   * Variable R2
   */
  public double R2 = 0.0;
  /** 
   * Variable L
   */
  public double L = 3.0;
  /** 
   * Variable db
   */
  public double db = 0.1;
  /** 
   * Variable xc
   */
  public double xc = 0.5;
  /** 
   * Variable W
   */
  public double W = 10.0;
  /** 
   * Variable rc
   */
  public double rc = 0.4;
  /** 
   * Variable xp
   */
  public double xp = 0.0;
  /** 
   * Variable yp
   */
  public double yp = 0.0;
  /** 
   * Variable N
   */
  public int N = 0;
  /** 
   * Variable Nmax
   */
  public int Nmax = 1000;
  /** 
   * Variable vectors
   */
  public boolean vectors = false;
  
  
  // ------------------------------
  // Evolution with Euler-Richardson
  // ------------------------------
  private class _ODE_evolution1 implements ODE{
    private EulerRichardson __solver= null;
    private double[] __state = null;
    private double _x, _v, _t;

    _ODE_evolution1() {
      initArrays();
      resetSolver();
    }
    
    private void initArrays() { // create arrays and matrices without resetting them
      __state = new double[3]; 
    }
    
    void resetSolver() { // reset arrays and matrices with current values without reallocation 
      int index = 0;
      __state[index++] = x;
      __state[index++] = v;
      __state[index++] = t;
      // A new solver is built on every reset and initialized with the current dt.
      __solver = new EulerRichardson(this);
      
      __solver.initialize(dt);
      
    }
    
    void step() {
      // dt is re-read on every step, so changing it takes effect without a reset.
      if(dt!=__solver.getStepSize())
        __solver.setStepSize(dt);
      int index = 0;
      // The state is reloaded from the fields before every step, so any x, v or t changed by the
      // view or by the constraints is used.
      __state[index++] = x;
      __state[index++] = v;
      __state[index++] = t;
      __solver.step();
      // Get new values
      int stateIndex = 0;
      x = __state[stateIndex++];
      v = __state[stateIndex++];
      t = __state[stateIndex++];
      
    }
    
    public double[] getState() {
      return __state;
    }
       
    public void getRate(double[] state, double[] rate) { 
      int index = 0;
      _x = state[index++];
      _v = state[index++];
      _t = state[index++];
      int rateIndex = 0;
      rate[rateIndex++] = _ODE_evolution1_1(_x,_v,_t);
      rate[rateIndex++] = _ODE_evolution1_2(_x,_v,_t);
      // dt/dt = 1, so t advances by exactly the step size.
      rate[rateIndex++] = 1;
      
    }
    private double _ODE_evolution1_1(final double _x, final double _v, final double _t) {
      
      return _v;
    }
    private double _ODE_evolution1_2(final double _x, final double _v, final double _t) {
      
      // Simple harmonic motion, x'' = -w²x, with w computed in _constraints1.
      return -w*w*_x;
    }
  };
  private _ODE_evolution1 _ODEi_evolution1;
    

  /**
   * Angular frequency of the bar oscillation.
   */
  public void _constraints1() {
	  // Angular frequency of the oscillation, w = sqrt(mu*g/xc). With the defaults mu=0.3, g=9.81
	  // and xc=0.5 this gives sqrt(5.886) ≈ 2.43 rad/s, a period of about 2.59 s. _constraints2
	  // runs this again once it has clamped xc.
	  w = Math.sqrt(mu*g/xc);
  }

  /**
   * Keeps the input parameters within valid ranges.
   */
  public void _constraints2() {
  	// Keeps xc at least rc/2 (0.2 for rc=0.4) and at most L/3 (1.0 for L=3). The upper clamp runs
  	// second, so it wins if the two conflict.
  	if(xc<rc/2){
  		xc=rc/2;
  	}
  	if(L<3*xc){
  		xc=L/3;
  	}
  	_constraints1();
  	// A dt outside [0.0001, 0.1] is set to 0.1, not to the nearest bound.
  	if(dt<0.0001 || dt>0.1){
  		dt=0.1;
  	}
  }

  /**
   * Normal and friction forces at the cylinders.
   */
  public void _constraints3() {
	  
	  // Simplifies to N1 = 1 + x/xc, so N1 + N2 = 2 always. For example, x=0.25 and xc=0.5 give
	  // N1=1.5 and N2=0.5. At x=±xc one normal force reaches zero, which is the same limit
	  // _constraints5 checks.
	  N1 = 2*(1+x/xc)/2;
	  N2 = 2-N1;
	  // The two friction forces have opposite signs, each proportional to its own normal force.
	  // With equal normals, at x=0, they cancel.
	  R1 = -mu*N1;
	  R2 = mu*N2;
  }

  /**
   * Position of the marker point on the rotating cylinders.
   */
  public void _constraints4() {
  
	  // The marker turns at W rad/s on a circle of radius 7*rc/16, centered at height -rc/2 like
	  // the cylinders.
	  xp = 7*rc/16*Math.cos(W*t);
	  yp = 7*rc/16*Math.sin(W*t)-rc/2;
	 
  }

  /**
   * Stops the simulation when the bar falls off the cylinders.
   */
  public void _constraints5() {
	  // The bar has fallen if its center leaves [-xc, xc], or if either end no longer reaches past
	  // a cylinder at ±xc.
	  if(x<-xc || x>xc || (x+L/2)<xc || (x-L/2)>-xc){
	  	_pause();
			_alert("Irudia","Oops!","The bar fell!");
			// x and v are zeroed after pausing so the next update does not raise the alert again.
			// step() copies these fields into the solver state, so the next step starts from rest
			// at the center.
			v=0;
			x=0;
		}
  }

  /**
   * Clamps the number of plotted points and sets the bar height.
   */
  public void _constraints6() {
    // Keeps N in [0, Nmax]. N=0 also hides the Graphics window.
    if(N<0) N = 0;
    else if (N>Nmax) N = Nmax;
    y = db/2;
  }

  /**
   * Action of the Bmu field: clears the traces.
   */
  public void _method_for_Bmu_action() {
    // The simulation loop is disabled around the action and enabled again afterwards; every view
    // action below uses the same bracket.
    _simulation.disableLoop();
		_view.resetTraces();
		_simulation.enableLoop();
  }

  /**
   * Action of the Bxc field: clears the traces.
   */
  public void _method_for_Bxc_action() {
    _simulation.disableLoop();
		_view.resetTraces();
		_simulation.enableLoop();
  }

  /**
   * Action of the Number field: clears the traces.
   */
  public void _method_for_Number_action() {
    _simulation.disableLoop();
		_view.resetTraces();
		_simulation.enableLoop();
  }

  /**
   * Starts the simulation.
   */
  public void _method_for_startButton_actionOn() {
    _simulation.disableLoop();
		_play();
		_simulation.enableLoop();
  }

  /**
   * Pauses the simulation.
   */
  public void _method_for_startButton_actionOff() {
    _simulation.disableLoop();
		_pause();
		_simulation.enableLoop();
  }

  /**
   * Advances the simulation one step.
   */
  public void _method_for_stepButton_action() {
    _simulation.disableLoop();
		_step();
		_simulation.enableLoop();
  }

  /**
   * Resets the simulation.
   */
  public void _method_for_resetButton_action() {
    _simulation.disableLoop();
		_reset();
		_simulation.enableLoop();
  }

  /**
   * Pauses the simulation when the figure is pressed.
   */
  public void _method_for_Figure_pressaction() {
    _simulation.disableLoop();
		_pause();
		_simulation.enableLoop();
  }

  /**
   * Vertical position of the first cylinder.
   */
  public double _method_for_Cylinder1_y() {
    // Both cylinders, their contact points and the marker circle share the height -rc/2.
    return -rc/2;
  }

  /**
   * Action of the first cylinder: clears the traces.
   */
  public void _method_for_Cylinder1_action() {
    _simulation.disableLoop();
		_view.resetTraces();
		_simulation.enableLoop();
  }

  /**
   * Horizontal position of the second cylinder.
   */
  public double _method_for_Cylinder2_x() {
    return -xc;
  }

  /**
   * Vertical position of the second cylinder.
   */
  public double _method_for_Cylinder2_y() {
    return -rc/2;
  }

  /**
   * Horizontal position of the marker on the first cylinder.
   */
  public double _method_for_CylinderCenter1_x() {
    return xc+xp;
  }

  /**
   * Width of the marker on the first cylinder.
   */
  public double _method_for_CylinderCenter1_sizex() {
    return rc/8;
  }

  /**
   * Height of the marker on the first cylinder.
   */
  public double _method_for_CylinderCenter1_sizey() {
    return rc/8;
  }

  /**
   * Horizontal position of the marker on the second cylinder.
   */
  public double _method_for_CylinderCenter2_x() {
    return -xc-xp;
  }

  /**
   * Width of the marker on the second cylinder.
   */
  public double _method_for_CylinderCenter2_sizex() {
    return rc/8;
  }

  /**
   * Height of the marker on the second cylinder.
   */
  public double _method_for_CylinderCenter2_sizey() {
    return rc/8;
  }

  /**
   * Action of the bar: clears the traces.
   */
  public void _method_for_Bar_action() {
    _simulation.disableLoop();
		_view.resetTraces();
		_simulation.enableLoop();
  }

  /**
   * Horizontal position of the second normal force.
   */
  public double _method_for_N2_x() {
    return -xc;
  }

  /**
   * Horizontal position of the second friction force.
   */
  public double _method_for_R2_x() {
    return -xc;
  }

  /**
   * Width of the bar center mark.
   */
  public double _method_for_Center_sizex() {
    return db/1.5;
  }

  /**
   * Height of the bar center mark.
   */
  public double _method_for_Center_sizey() {
    return db/1.5;
  }

  /**
   * Vertical position of the first contact point.
   */
  public double _method_for_Point1_y() {
    return -rc/2;
  }

  /**
   * Width of the first contact point.
   */
  public double _method_for_Point1_sizex() {
    return rc/6;
  }

  /**
   * Height of the first contact point.
   */
  public double _method_for_Point1_sizey() {
    return rc/6;
  }

  /**
   * Horizontal position of the second contact point.
   */
  public double _method_for_Point2_x() {
    return -xc;
  }

  /**
   * Vertical position of the second contact point.
   */
  public double _method_for_Point2_y() {
    return -rc/2;
  }

  /**
   * Width of the second contact point.
   */
  public double _method_for_Point2_sizex() {
    return rc/6;
  }

  /**
   * Height of the second contact point.
   */
  public double _method_for_Point2_sizey() {
    return rc/6;
  }

  /**
   * The graphics window is shown only when points are plotted.
   */
  public boolean _method_for_Graphics_visible() {
    // The graphics window is shown only while N > 0.
    return(N>0);
  }

  /**
   * Clears the graph when it is pressed.
   */
  public void _method_for_GraphPanel_pressaction() {
    _simulation.disableLoop();
		_resetView();
		_simulation.enableLoop();
  }

  /**
   * The method called by EJS to reset the variable values.
   */
  synchronized public void reset() {
    t = 0.0; // Variable t
		x = 0.0; // Variable x
		y = 0.0; // Variable y
		v = 0.0; // Variable v
		g = 9.81; // Variable g
		w = 0.0; // Variable w
		mu = 0.3; // Variable mu
		dt = 0.05; // Variable dt
		N1 = 0.0; // Variable N1
		N2 = 0.0; // Variable N2
		R1 = 0.0; // Variable R1
		R2 = 0.0; // Variable R2
		L = 3.0; // Variable L
		db = 0.1; // Variable db
		xc = 0.5; // Variable xc
		W = 10.0; // Variable W
		rc = 0.4; // Variable rc
		xp = 0.0; // Variable xp
		yp = 0.0; // Variable yp
		N = 0; // Variable N
		Nmax = 1000; // Variable Nmax
		vectors = false; // Variable vectors
    // The solver is recreated last because its constructor copies the reset values of x, v, t and
    // dt.
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  /**
   * Resets the ODE solvers with the current values.
   */
  synchronized public void initialize() {
    _resetSolvers();
  }

  /**
   * The method called by EJS in each simulation step.
   */
  synchronized public void step() {
    _ODEi_evolution1.step();
  }

  /**
   * The method called by EJS when the parameters of the simulation are changed
   */
  synchronized public void update() {
    // The constraints run in this fixed order: frequency, parameter limits, forces, marker, fall
    // check, N limits.
    _constraints1();
    _constraints2();
    _constraints3();
    _constraints4();
    _constraints5();
    _constraints6();
  }
  /** 
   * The method called by EJS to free the memory used for the arrays and matrices
   */
  public void _freeMemory() {
    // After this, step() and _resetSolvers() need reset() to run again before they can be used.
    _ODEi_evolution1 = null;
    System.gc();
  }

}
