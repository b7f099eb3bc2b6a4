package users.ehu.jma.oscillations.oscillator;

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
 * The model class of a simulation.
 */
public class oscillator extends AbstractModel {

	/** A generic reference to the running simulation */
	public oscillatorSimulation _simulation = null;

	/** A specific reference to the View (so that it does not have to be recasted all the time) */
	public oscillatorView _view = null;

	/** A public accessor for the model */
	public oscillator _model = this;

// ------------------------------------------------------------
// Access points for the framework
// ------------------------------------------------------------

	/**
	 * Gets the name of this Model.
	 * @return the path of the model description
	 */
	public static String _getEjsModel() { return "users/ehu/jma/oscillations/oscillator.xml"; }

	/**
	 * Gets the names of the required resources.
	 * @return an empty set
	 */
	public static Set<String> _getEjsResources() { 
		// A new empty set on each call; this model lists no extra resources.
		HashSet<String> resources = new HashSet<String>();
		return resources; 
	}

// ------------------------------------------------------------
// Main to run a simulation.
// ------------------------------------------------------------

	/**
	 * Main method to execute the simulation with a default name
	 * @param args
	 */
	public static void main(final String[] args) {
		// Decoration defaults apply to frames and dialogs created afterwards, so they are set
		// before the simulation builds any window.
		OSPRuntime.javaLookAndFeel = true; 
		JFrame.setDefaultLookAndFeelDecorated(true);
		JDialog.setDefaultLookAndFeelDecorated(true);
		ResourceLoader.addSearchPath("users/ehu/jma/oscillations/");
		boolean standalone = false;
		// Either branch sets the same library path. A failure reading the property leaves
		// standalone false, and the call below still runs.
		try { if (System.getProperty("osp_ejs")!=null) { 
			Simulation.setPathToLibrary("C:/prog/Ejs/bin/"); 
			standalone = true; 
			}
		} 
		catch (Exception exc) { standalone = false; }
		if (!standalone) Simulation.setPathToLibrary("C:/prog/Ejs/bin/"); 
				 
		new oscillator(args); // starts the simulation
	}

	/**
	 * Empty constructor only to allow creations in Ejs
	 */
	public oscillator() { this(null,null,null,null,null,false); }

// ------------------------------------------------------------
// Main entry point of the whole simulation
// ------------------------------------------------------------

	/**
	 * Constructor that builds the simulation for Java Application
	 * @param args - the arguments line
	 */
	public oscillator(String[] args) { this(null,null,null,null,args,true); }


	/**
	 * General main constructor for simulations
	 *
	 * @param rootPath - the root of the xml description hierarchy for views
	 * @param _parentFrame - if not null, the parent frame
	 * @param _codeBase - the URL of the location of the xml description hierarchy for views
	 * @param _applet - if not null, the Simulation Applet
	 * @param _arguments - the arguments line
	 * @param _isStandAlone - true if running as Java Application, else false
	 */
	public oscillator(final String rootPath, final Frame _parentFrame,  
				URL _codeBase, LauncherApplet _applet, String[] _arguments, boolean _isStandAlone) {

		__theArguments = _arguments; __theApplet = _applet;

	    // Check the decimal separator
	    NumberFormat format = NumberFormat.getInstance();
	    if (format instanceof DecimalFormat) { 
		    ((DecimalFormat) format).getDecimalFormatSymbols().setDecimalSeparator('.');
	    }
	    
		_simulation = new oscillatorSimulation(this, rootPath,_parentFrame,_codeBase,_isStandAlone); 
		// The cast relies on the simulation's view being an oscillatorView.
		_view = (oscillatorView) _simulation.getView();	
		// Arguments are processed only after the simulation and its view exist.
		_simulation.processArguments(_arguments);
		
	}

	/**
	 * Gets the View of this model
	 * @return the root View
	 */
	public View getView() { return _view; }

	/**
	 * Gets the Simulation of this model
	 * @return the simulation
	 */
	public Simulation getSimulation() { return _simulation; }

	/**
	 * Resets the solver of the default differential equation
	 */
	public void _resetSolvers() {
		// Reloads the solver from the current x, v and t, so call this after changing them.
		_ODEi_evolution1.resetSolver();
		_external.resetIC();
	}

	/**
	 * Builds the initialization command for an external application (empty)
	 */
	public String _externalInitCommand(String _extClass) {
		StringBuffer command = new StringBuffer();
		return command.toString();
	}

	/** 
	 * Gets values for an external application (nothing to do)
	 * @param usesControl 
	 * @param _app 
	 */
	synchronized public void _externalGetValues(boolean usesControl, ExternalApp _app) {
	}

	/**
	 * Sets values from an external application (nothing to do)
	 * @param _external_control 
	 * @param _app 
	 */
	synchronized public void _externalSetValues(boolean _external_control, ExternalApp _app) {
	}

// ------------------------------------------------------------
// Variable declarations
// ------------------------------------------------------------

	public double t = 0; // independent variable
	public double x = 0; // Oscillator state
	public double v = 0; // Oscillator state
	public double Omega = 1.5;
	public double phase0 = 0;
	public double gamma = 0; // constant damping
	public double f = 0; // force amplitude
	public double dt = 0.1; // step length
	public double x0 = 0.9; // Initial conditions
	public double v0 = 0; // Initial conditions
	public double tol = 0.00001; // the ODE tolerance
	public double x1 = -1; // Plot window
	public double y1 = -1; // Plot window
	public double x2 = 1; // Plot window
	public double y2 = 1; // Plot window
	public int N = 1000; // number of points in trajectories
	public double Pi2 = 2*Math.PI; // 2*pi
	public boolean showV = false; // show velocity
	public double v1 = -0.1; // velocity plot
	public double v2 = 0.5; // velocity plot
	public double scale = 1; // scale

// ------------------------------------------------------------
// Default Differential equation evolution1
// ------------------------------------------------------------

	/**
	 * Initialization of method _initialization1
	 */
	public void _initialization1() { setZero(); } // end of _initialization1 method

	private _ODE_evolution1 _ODEi_evolution1;
	private class _ODE_evolution1 implements ODE {

		// State for the ODE 
		private ODEMultistepSolver __solver = null;
		private double[] __state = null;

		_ODE_evolution1() { 
			initArrays();
			resetSolver();
		}

		// Initizalization method
		private void initArrays() {
			__state = new double[3];
		}

		// reset solver method
		void resetSolver() {
			int __pos = 0;
			__state[__pos++] = x;
			__state[__pos++] = v;
			__state[__pos++] = t;
			// A new solver is built on every reset and initialized with the current dt, only after
			// the state array has been filled.
			__solver = new ODEMultistepSolver(this);
			__solver.initialize(dt); // this requires the arrays to be defined
		}

		// Step method
		void step() {
			// Tolerance and step size are passed to the solver only when they differ from its
			// current values, so edits to tol or dt take effect on the next step.
			if (tol != __solver.getTolerance()) __solver.setTolerance(tol); // Set tolerance
			if (dt != __solver.getStepSize()) __solver.setStepSize(dt); // Set stepsize
			// Set state
			int __pos = 0;
			// Fields are copied in before each step, so edits to x, v or t made between steps are
			// picked up. The results are copied back afterwards.
			__state[__pos++] = x;
			__state[__pos++] = v;
			__state[__pos++] = t;
			// Step
			__solver.step();
			// Get state
			__pos = 0;
			x = __state[__pos++];
			v = __state[__pos++];
			t = __state[__pos++];
		}

		// get state
		public double[] getState() { return __state; }

		// Class members
		private double _x;
		private double _v;
		private double _t;

		// ODE methods
		public void getRate(double[] _state, double[] _rate) {
			int __pos = 0;
			_x = _state[__pos++];
			_v = _state[__pos++];
			_t = _state[__pos++];

			__pos = 0;
			_rate[__pos++] = _ODE_evolution1_1(_x,_v,_t);
			_rate[__pos++] = _ODE_evolution1_2(_x,_v,_t);
			// Time is carried as a third state component with rate 1, so the solver advances t
			// along with x and v. The state and rate arrays must keep the order x, v, t.
			_rate[__pos++] = 1.0;
		}

		/**
		 * Rate 1 for differential equation evolution1
		 */
		private double _ODE_evolution1_1(double _x, double _v, double _t) {
			return _v;
		}

		/**
		 * Rate 2 for differential equation evolution1
		 */
		private double _ODE_evolution1_2(double _x, double _v, double _t) {
			// Damped, driven oscillator with unit natural frequency: x'' = -2*gamma*x' - x +
			// f*cos(Omega*t + phase0). With the defaults gamma = 0 and f = 0 it is a free
			// oscillation of period 2*pi.
			return -(2*gamma*_v)-_x+f*Math.cos(Omega*_t+phase0);
		}
	} // end of _ODE_evolution1 class

// ------------------------------------------------------------
// Custom methods
// ------------------------------------------------------------

	public void setZero() {
		// Restarts from the initial conditions at t = 0 and clears the traces. The solvers are
		// reset after that, so they load the new x, v and t. _view must already exist.
		t = 0; 
		x = x0;
		v = v0;
		_view.resetTraces(); 
		_resetSolvers();
	}

// ------------------------------------------------------------
// User access methods (they should allow subclasses to be recompiled automatically)
// ------------------------------------------------------------

	// Variable xx
	public boolean _method_for_xx_editable() {
		// These fields can be edited only while paused.
		return _isPaused();
	}
	public void _method_for_xx_action() {
		_simulation.disableLoop();
		// Changing xx, vv, Gamma or Force restarts the motion from x0, v0 with the traces cleared.
		setZero();
		_simulation.enableLoop();
	}

	// Variable vv
	public boolean _method_for_vv_editable() {
		return _isPaused();
	}
	public void _method_for_vv_action() {
		_simulation.disableLoop();
		setZero();
		_simulation.enableLoop();
	}

	// Variable Gamma
	public boolean _method_for_Gamma_editable() {
		return _isPaused();
	}
	public void _method_for_Gamma_action() {
		_simulation.disableLoop();
		setZero();
		_simulation.enableLoop();
	}

	// Variable Force
	public boolean _method_for_Force_editable() {
		return _isPaused();
	}
	public void _method_for_Force_action() {
		_simulation.disableLoop();
		setZero();
		_simulation.enableLoop();
	}

	// Variable Omega
	public boolean _method_for_Omega_editable() {
		return _isPaused();
	}

	// Variable Phase
	public boolean _method_for_Phase_editable() {
		return _isPaused();
	}

	// Variable N
	public void _method_for_N_action() {
		_simulation.disableLoop();
		// Negative counts are clamped to 0. N = 0 hides Orbit, xt and Egraph.
		if (N<0) N=0;
		_simulation.enableLoop();
	}

	// Variable startButton
	public void _method_for_startButton_actionOn() {
		// Unlike continueButton, starting always restarts from x0, v0 at t = 0.
		_simulation.disableLoop(); 
		setZero();
		_play();
		_simulation.enableLoop();
	}
	public void _method_for_startButton_actionOff() {
		_simulation.disableLoop(); 
		_pause();
		_simulation.enableLoop();
	}

	// Variable continueButton
	public void _method_for_continueButton_action() {
		_simulation.disableLoop(); 
		_play();
		_simulation.enableLoop();
	}

	// Variable stepButton
	public void _method_for_stepButton_action() {
		_simulation.disableLoop(); 
		_step();
		_simulation.enableLoop();
	}

	// Variable resetButton
	public void _method_for_resetButton_action() {
		_simulation.disableLoop();
		_reset();
		_simulation.enableLoop();
	}

	// Variable Erase
	public void _method_for_Erase_action() {
		_simulation.disableLoop();
		_view.resetTraces();
		_simulation.enableLoop();
	}

	// Variable PhaseSpace
	public double _method_for_PhaseSpace_minimumX() {
		// All plot limits scale together: scale = 2 widens the default -1..1 window to -2..2.
		return x1*scale;
	}

	// Variable PhaseSpace
	public double _method_for_PhaseSpace_maximumX() {
		return x2*scale;
	}

	// Variable PhaseSpace
	public double _method_for_PhaseSpace_minimumY() {
		return y1*scale;
	}

	// Variable PhaseSpace
	public double _method_for_PhaseSpace_maximumY() {
		return y2*scale;
	}

	// Variable Orbit
	public boolean _method_for_Orbit_visible() {
		return N>0;
	}

	// Variable Point
	public void _method_for_Point_dragaction() {
		_simulation.disableLoop();
		// Dragging only records the point as the new initial conditions. The restart happens in
		// _method_for_Point_action.
		x0 = x;
		v0 = v;
		_simulation.enableLoop();
	}
	public void _method_for_Point_action() {
		_simulation.disableLoop();
		x0 = x;
		v0 = v;
		setZero();
		_simulation.enableLoop();
	}

	// Variable xt
	public boolean _method_for_xt_visible() {
		return N>0;
	}

	// Variable Energiak
	public double _method_for_Energiak_minimumX() {
		return x1*scale;
	}

	// Variable Energiak
	public double _method_for_Energiak_maximumX() {
		return x2*scale;
	}

	// Variable Energiak
	public double _method_for_Energiak_minimumY() {
		// With scale = 1 the vertical range is -0.1 to 0.5, which holds the default starting
		// energy of 0.405.
		return v1*scale;
	}

	// Variable Energiak
	public double _method_for_Energiak_maximumY() {
		return v2*scale;
	}

	// Variable Vgraph
	public double _method_for_Vgraph_min() {
		return x1*scale;
	}

	// Variable Vgraph
	public double _method_for_Vgraph_max() {
		return x2*scale;
	}

	// Variable Vgraph
	public boolean _method_for_Vgraph_visible() {
		// Shown only when the force amplitude is exactly zero.
		return f==0;
	}

	// Variable Egraph
	public double _method_for_Egraph_y() {
		// Energy for unit mass and unit stiffness, matching the rate equation. The default start x
		// = 0.9, v = 0 gives 0.405.
		return 0.5*v*v+0.5*x*x;
	}

	// Variable Egraph
	public boolean _method_for_Egraph_visible() {
		return N>0;
	}

	// Variable PointE
	public double _method_for_PointE_y() {
		return 0.5*v*v+0.5*x*x;
	}

// -------------------------------------------------------
// variables initialization
// -------------------------------------------------------

	/**
	 * Reset. If overwritten check the order: it should be the same as in Ejs.
	 */
	public synchronized void reset() {
		t = 0; // independent variable
		x = 0; // Oscillator state
		v = 0; // Oscillator state
		Omega = 1.5;
		phase0 = 0;
		gamma = 0; // constant damping
		f = 0; // force amplitude
		dt = 0.1; // step length
		x0 = 0.9; // Initial conditions
		v0 = 0; // Initial conditions
		tol = 0.00001; // the ODE tolerance
		x1 = -1; // Plot window
		y1 = -1; // Plot window
		x2 = 1; // Plot window
		y2 = 1; // Plot window
		N = 1000; // number of points in trajectories
		Pi2 = 2*Math.PI; // 2*pi
		showV = false; // show velocity
		v1 = -0.1; // velocity plot
		v2 = 0.5; // velocity plot
		scale = 1; // scale
		// Must stay last: the new ODE object copies x, v and t and reads dt as just assigned, so
		// it starts from x = 0, v = 0, t = 0 with dt = 0.1.
		_ODEi_evolution1 = new _ODE_evolution1();
	}

	/**
	 * Initialize. If overwritten check the order: it should be the same as in Ejs.
	 */
	public synchronized void initialize() {
		_initialization1();
		_resetSolvers();
	}

// -------------------------------------------------------
// evolution
// -------------------------------------------------------

	public synchronized void step() {
		_ODEi_evolution1.step();
	}

// -------------------------------------------------------
// Update view
// -------------------------------------------------------

	public synchronized void update() {
		// Override this method to automatically update the view

	}

// -------------------------------------------------------
// Memory management
// -------------------------------------------------------

	public void _freeMemory() {
		// After this the model cannot step until reset() builds a new ODE object.
		_ODEi_evolution1 = null;
		System.gc();
	}

}
