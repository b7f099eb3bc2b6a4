package users.ehu.jma.chaos.Duffing_chaos;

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
import org.opensourcephysics.tools.ResourceLoader;

/**
*
* The Model class in a simulation
*
*/
public class Duffing_chaos  extends AbstractModel {

	/**
	 * These three fields are filled in the constructor. _view is only available after the
	 * simulation has created it.
	 */
	public Duffing_chaosSimulation _simulation = null;
	public Duffing_chaosView _view = null;
	public Duffing_chaos  _model = this;

	/**
	* Returns the configuration file for this model
	*
	* @return String
	*/
	public static String _getEjsModel () { return "users/ehu/jma/chaos/Duffing_chaos.xml"; }

	/**
	* Returns a resource set for the XML configuration file for this model.
	* @return Set
	*/
	public static Set <String> _getEjsResources() {
		Set <String> hashSet = new HashSet<String>();
		return hashSet;
	}

	/**
	* Method main
	* @param args String[]
	*/
	public static void main( final String[] args ) {
		// Look-and-feel settings are made before the model creates any frame or dialog.
		OSPRuntime.javaLookAndFeel = true;
		JFrame.setDefaultLookAndFeelDecorated(true);
		JDialog.setDefaultLookAndFeelDecorated(true);
		ResourceLoader.addSearchPath("users/ehu/jma/chaos/");
		boolean retValue = false;
		// Read the path to Library if it exists
		try {
			// If the security manager blocks reading the property, the catch below leaves retValue
			// false and line 145 still sets the library path.
			if(System.getProperty("osp_ejs")!=null) {
				Simulation.setPathToLibrary("C:/prog/Ejs/bin/"); retValue=true;
			}
		}
		catch(Exception exc) {
			// The security manager may have turned off the execution of this code.
			retValue = false;
		}
		if(!retValue) Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
		// create the model
		new Duffing_chaos (args);
	}

	/**
	* The main constructor when using with Java Applications
	*/
	public Duffing_chaos () { this (null,null,null,null,null,false); }

	public Duffing_chaos (String[] _commands) {
		// Passing command-line arguments also turns on loading of EJS data.
		this (null,null,null,null,_commands,true);
	}
	/**
	* The main constructor
	* @param _viewClass String
	* @param _classFrame Frame
	* @param _codebase URL
	* @param _applet LauncherApplet
	* @param _commands String[]
	* @param _loadEJSData boolean
	*/
	public Duffing_chaos  (final String _viewClass, final Frame _classFrame, final URL _codebase, final LauncherApplet _applet, final String[] _commands, final boolean _loadEJSData) {
		__theArguments = _commands;
		__theApplet = _applet;
		NumberFormat openCodeFormat = NumberFormat.getInstance();
		if(openCodeFormat instanceof DecimalFormat) {
			((DecimalFormat)openCodeFormat).getDecimalFormatSymbols().setDecimalSeparator('.');
		}
		// The simulation constructor creates the view and runs reset, so _view can only be read
		// after this call.
		_simulation = new Duffing_chaosSimulation(this, _viewClass, _classFrame,_codebase,_loadEJSData);
		_view = (Duffing_chaosView) _simulation.getView();
		// Arguments are processed after the view exists, so they can act on it.
		_simulation.processArguments(_commands);
	}
	/**
	* Gets the view.
	*  @return View
	*/
	public View getView() { return _view; }

	/**
	* Gets the simulation.
	*  @return Simulation
	*/
	public Simulation getSimulation() { return _simulation; }

	// additional java code
	 public double t=0,x=0,v=0,xx=0,vv=0,phase=0,gamma=0,f=0,dt=0.1,x0=1.5,v0=0,xx0=1.48,vv0=0,tol=1E-5;
	 /**
	  * Base bounds of the phase-space plot. They are multiplied by scale in the minimum/maximum
	  * handlers.
	  */
	 public double x1=-1.5,y1=-1.0,x2=1.5,y2=1.0;
	 public int N=1000;
	 public double Pi2=2*Math.PI,v1=-.3,v2=.3,scale = 1;


	// private method for solvers
	 public void _resetSolvers() {
		 // Copies the current fields into a new solver. Call this only after x, v, xx, vv, phase
		 // and t hold the intended start values.
		 _ODEi_evolution1.resetSolver();
		 _external.resetIC();
	}
	// Define here the INIT section
	 public void _initialization1() {
		 // Both oscillators restart from their stored initial conditions, and phase and t both
		 // restart at 0.
		 phase=0;t = 0;x = x0;v = v0;xx = xx0;vv = vv0;
		 _view.resetTraces();
		 _resetSolvers();
	}
	// define the solver
	 private _ODE_evolution1 _ODEi_evolution1;
	/**
	 * Integrates two copies of the same forced oscillator. The state layout is [x, v, xx, vv,
	 * phase, t], and resetSolver, step and getRate must all use this same order.
	 */
	private  class _ODE_evolution1 implements ODE {
		private Dopri853 __solver = null;
		private double[] __state = null;
		// Define aliases
		private double _x, _v, _xx, _vv, _phase, _t;
		
		_ODE_evolution1() {
			initArrays();
			resetSolver();
		}
		// initialize the arrays for the solver
		private void initArrays() {
			// Five equations plus the independent variable t.
			__state = new double[6];
		}
		// reset the solver
		void resetSolver() {
			int n = 0;
			__state[n++] = x;
			__state[n++] = v;
			__state[n++] = xx;
			__state[n++] = vv;
			__state[n++] = phase;
			__state[n++] = t;
			__solver = new Dopri853(this);
			__solver.initialize(dt);
		}
		// compute one more step
		void step() {
			// Tolerance and step size are re-read on every step, so edits to tol or dt take effect
			// without a reset.
			if(tol!=__solver.getTolerance()) __solver.setTolerance(tol);
			if(dt!=__solver.getStepSize()) __solver.setStepSize(dt);
			int n = 0;
			// Fields are copied into the state before each step, so values changed between steps,
			// such as by dragging, are integrated from. After the step, the results are copied
			// back.
			__state[n++] = x;
			__state[n++] = v;
			__state[n++] = xx;
			__state[n++] = vv;
			__state[n++] = phase;
			__state[n++] = t;
			__solver.step();
			n = 0;
			x = __state[n++];
			v = __state[n++];
			xx = __state[n++];
			vv = __state[n++];
			phase = __state[n++];
			t = __state[n++];
		}
		// the state array of the solver
		public double[] getState() { return __state ; }
		// Implementing the diff eq from ODE interface
		public void getRate(double[] _statetmp, double[] _ratetmp) {
			// Reads from the array the solver passes in, not from __state, because the solver
			// evaluates rates at intermediate states.
			int i = 0;
			_x = _statetmp[i++];
			_v = _statetmp[i++];
			_xx = _statetmp[i++];
			_vv = _statetmp[i++];
			_phase = _statetmp[i++];
			_t = _statetmp[i++];
			i = 0;
			_ratetmp[i++] = _ODE_evolution1_1(_x,_v,_xx,_vv,_phase,_t);
			_ratetmp[i++] = _ODE_evolution1_2(_x,_v,_xx,_vv,_phase,_t);
			_ratetmp[i++] = _ODE_evolution1_3(_x,_v,_xx,_vv,_phase,_t);
			_ratetmp[i++] = _ODE_evolution1_4(_x,_v,_xx,_vv,_phase,_t);
			_ratetmp[i++] = _ODE_evolution1_5(_x,_v,_xx,_vv,_phase,_t);
			_ratetmp[i++] = 1.0; // rate of the independent variable t
		}
		// Define the equations (one by one)
		private double _ODE_evolution1_1(double _x,double _v,double _xx,double _vv,double _phase,double _t) {
			return _v;
		}
		private double _ODE_evolution1_2(double _x,double _v,double _xx,double _vv,double _phase,double _t) {
			// Example: with x = 1.5, v = 0, gamma = 0 and f = 0, the acceleration is 1.5*(1-2.25)
			// = -1.875.
			return -2*gamma*_v+_x*(1-_x*_x)+f*Math.cos(_phase);
		}
		private double _ODE_evolution1_3(double _x,double _v,double _xx,double _vv,double _phase,double _t) {
			return _vv;
		}
		private double _ODE_evolution1_4(double _x,double _v,double _xx,double _vv,double _phase,double _t) {
			// Same equation and the same forcing term as the first oscillator, so the two differ
			// only in their starting values (x0 = 1.5 against xx0 = 1.48 by default).
			return -2*gamma*_vv+_xx*(1-_xx*_xx)+f*Math.cos(_phase);
		}
		private double _ODE_evolution1_5(double _x,double _v,double _xx,double _vv,double _phase,double _t) {
			// Since phase and t both start at 0 and grow at rate 1, phase stays equal to t.
			return 1.0; // the phase grows at unit rate
		}
		
	} // End of solver for ODE _ODEi_evolution1 :

	/** 
	* Handle the INPUT xx 
	* @return boolean
	*/
	public boolean _method_for_xx_editable(){
		// The field can be edited only while the simulation is paused.
		return _isPaused();
	}
	/** 
	* Handle the ACTION xx 
	*/
	public void _method_for_xx_action() {
		// The loop is stopped while the state changes so that no step runs on partly updated
		// values.
		_simulation.disableLoop(); // stops and disables the thread
		_initialize();
		_simulation.enableLoop(); // enables and resumes the thread
	}

	/** 
	* Handle the INPUT vv 
	* @return boolean
	*/
	public boolean _method_for_vv_editable(){
		return _isPaused();
	}
	/** 
	* Handle the ACTION vv 
	*/
	public void _method_for_vv_action() {
		_simulation.disableLoop(); // stops and disables the thread
		_initialize();
		_simulation.enableLoop(); // enables and resumes the thread
	}

	/** 
	* Handle the INPUT xx2 
	* @return boolean
	*/
	public boolean _method_for_xx2_editable(){
		return _isPaused();
	}
	/** 
	* Handle the ACTION xx2 
	*/
	public void _method_for_xx2_action() {
		_simulation.disableLoop(); // stops and disables the thread
		_initialize();
		_simulation.enableLoop(); // enables and resumes the thread
	}

	/** 
	* Handle the INPUT vv2 
	* @return boolean
	*/
	public boolean _method_for_vv2_editable(){
		return _isPaused();
	}
	/** 
	* Handle the ACTION vv2 
	*/
	public void _method_for_vv2_action() {
		_simulation.disableLoop(); // stops and disables the thread
		_initialize();
		_simulation.enableLoop(); // enables and resumes the thread
	}

	/** 
	* Handle the INPUT Gamma 
	* @return boolean
	*/
	public boolean _method_for_Gamma_editable(){
		return _isPaused();
	}
	/** 
	* Handle the ACTION Gamma 
	*/
	public void _method_for_Gamma_action() {
		_simulation.disableLoop(); // stops and disables the thread
		_initialize();
		_simulation.enableLoop(); // enables and resumes the thread
	}

	/** 
	* Handle the INPUT Force 
	* @return boolean
	*/
	public boolean _method_for_Force_editable(){
		return _isPaused();
	}
	/** 
	* Handle the ACTION Force 
	*/
	public void _method_for_Force_action() {
		_simulation.disableLoop(); // stops and disables the thread
		_initialize();
		_simulation.enableLoop(); // enables and resumes the thread
	}

	/** 
	* Handle the ACTION N 
	*/
	public void _method_for_N_action() {
		_simulation.disableLoop(); // stops and disables the thread
		// A negative N is clamped to 0.
		if(N<0) N=0;
		_simulation.enableLoop(); // enables and resumes the thread
	}

	/** 
	* Handle the ACTION startButton 
	*/
	public void _method_for_startButton_actionOn() {
		_simulation.disableLoop(); // stops and disables the thread
		// Start always restarts from the stored initial conditions. Continue (below) resumes from
		// the current state instead.
		_initialize();
		_view.resetTraces();
		_play();
		_simulation.enableLoop(); // enables and resumes the thread
	}
	/** 
	* Handle the ACTION startButton 
	*/
	public void _method_for_startButton_actionOff() {
		_simulation.disableLoop(); // stops and disables the thread
		_pause();
		_simulation.enableLoop(); // enables and resumes the thread
	}

	/** 
	* Handle the ACTION continueButton 
	*/
	public void _method_for_continueButton_action() {
		_simulation.disableLoop(); // stops and disables the thread
		_play();
		_simulation.enableLoop(); // enables and resumes the thread
	}

	/** 
	* Handle the ACTION stepButton 
	*/
	public void _method_for_stepButton_action() {
		_simulation.disableLoop(); // stops and disables the thread
		_step();
		_simulation.enableLoop(); // enables and resumes the thread
	}

	/** 
	* Handle the ACTION resetButton 
	*/
	public void _method_for_resetButton_action() {
		_simulation.disableLoop(); // stops and disables the thread
		_reset();
		_simulation.enableLoop(); // enables and resumes the thread
	}

	/** 
	* Handle the ACTION Clear 
	*/
	public void _method_for_Clear_action() {
		_simulation.disableLoop(); // stops and disables the thread
		_view.resetTraces();
		_simulation.enableLoop(); // enables and resumes the thread
	}

	/** 
	* Handle the minimumX 
	* @return double
	*/
	public double _method_for_PhaseSpace_minimumX(){
		// With scale 1 the x range is [-1.5, 1.5]; with scale 2 it becomes [-3, 3]. The y range
		// scales the same way.
		return x1*scale;
	}
	/** 
	* Handle the maximumX 
	* @return double
	*/
	public double _method_for_PhaseSpace_maximumX(){
		return x2*scale;
	}
	/** 
	* Handle the minimumY 
	* @return double
	*/
	public double _method_for_PhaseSpace_minimumY(){
		return y1*scale;
	}
	/** 
	* Handle the maximumY 
	* @return double
	*/
	public double _method_for_PhaseSpace_maximumY(){
		return y2*scale;
	}

	/** 
	* Handle the dragaction Point 
	*/
	public void _method_for_Point_dragaction() {
		_simulation.disableLoop(); // stops and disables the thread
		// While dragging, the point's position is only recorded as the new initial condition. The
		// restart happens in the action handler when the drag ends.
		x0=x;
		v0=v;
		_simulation.enableLoop(); // enables and resumes the thread
	}

	/** 
	* Handle the ACTION Point 
	*/
	public void _method_for_Point_action() {
		_simulation.disableLoop(); // stops and disables the thread
		x0=x;
		v0=v;
		_initialize();
		_simulation.enableLoop(); // enables and resumes the thread
	}

	/** 
	* Handle the dragaction Point2 
	*/
	public void _method_for_Point2_dragaction() {
		_simulation.disableLoop(); // stops and disables the thread
		xx0=xx;
		vv0=vv;
		_simulation.enableLoop(); // enables and resumes the thread
	}

	/** 
	* Handle the ACTION Point2 
	*/
	public void _method_for_Point2_action() {
		_simulation.disableLoop(); // stops and disables the thread
		xx0=xx;
		vv0=vv;
		_initialize();
		_simulation.enableLoop(); // enables and resumes the thread
	}

	// Define here the RESET section
	public synchronized void reset() {
		// Defaults must be assigned before the solver is built, because its constructor copies
		// these fields into the state.
		t = 0;x = 0;v = 0;xx = 0;vv = 0;phase = 0;gamma = 0;f = 0;dt = 0.1;x0 = 1.5;v0 = 0;xx0 = 1.48;vv0 = 0;tol = 1E-5;
		x1 = -1.5;y1 = -1.0;x2 = 1.5;y2 = 1.0;N = 1000;Pi2 = 2*Math.PI;v1 = -.3;v2 = .3;scale = 1;
		_ODEi_evolution1 = new _ODE_evolution1(); // Solver for _ODEi_evolution1
	}

	// Define here the INITIALIZATION
	public synchronized void initialize() {
		_initialization1();
		_resetSolvers();
	}

	// Define here the STEP
	public synchronized void step() {
		_ODEi_evolution1.step(); // Solver for _ODEi_evolution1
	}
	// Define here the UPDATE
	public synchronized void update() {
	}

	// Define here the TERMINATION
	public void _freeMemory() {
		// After this, step would fail with a null solver until reset builds a new one.
		_ODEi_evolution1 = null;
		System.gc();
	}

	// Define here how to set the external values (called by its corresponding ExternalApp)
	public synchronized void _externalSetValues(final boolean _linkout, final ExternalApp _externalApp) {
	}
	// Synchronize the variables of the external app with the corresponding values of the model (called by the timer)
	public synchronized void _externalGetValues(final boolean _linkout, final ExternalApp _externalApp) {
	}
	// Define here the code to initialize a new external INIT string
	public String _externalInitCommand(String _initCommand) {
		// Always returns an empty string.
		return new StringBuffer().toString();
	}

}
