package users.ehu.jma.oscillations.normal;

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
 * The model class of a simulation: two unit masses on a table between two walls, joined to the
 * walls by springs of stiffness k and to each other by a spring of stiffness kk.
 */
public class normal extends AbstractModel {

	/** A generic reference to the running simulation */
	public normalSimulation _simulation = null;

	/** A specific reference to the View (so that it does not have to be recasted all the time) */
	public normalView _view = null;

	/** A public accessor for the model */
	public normal _model = this;

// ------------------------------------------------------------
// Access points for the framework
// ------------------------------------------------------------

	/**
	 * Gets the name of this Model.
	 * @return the path of the model description
	 */
	public static String _getEjsModel() { return "users/ehu/jma/oscillations/normal.xml"; }

	/**
	 * Gets the names of the required resources.
	 * @return an empty set
	 */
	public static Set<String> _getEjsResources() {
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
		OSPRuntime.javaLookAndFeel = true;
		JFrame.setDefaultLookAndFeelDecorated(true);
		JDialog.setDefaultLookAndFeelDecorated(true);
		ResourceLoader.addSearchPath("users/ehu/jma/oscillations/");
		boolean standalone = false;
		try { if (System.getProperty("osp_ejs")!=null) {
			Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
			standalone = true;
			}
		}
		catch (Exception exc) { standalone = false; }
		if (!standalone) Simulation.setPathToLibrary("C:/prog/Ejs/bin/");

		new normal(args); // starts the simulation
	}

	/**
	 * Empty constructor only to allow creations in the outside simulation library
	 */
	public normal() { this(null,null,null,null,null,false); }

// ------------------------------------------------------------
// Main entry point of the whole simulation
// ------------------------------------------------------------

	/**
	 * Constructor that builds the simulation for Java Application
	 * @param args - the arguments line
	 */
	public normal(String[] args) { this(null,null,null,null,args,true); }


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
	public normal(final String rootPath, final Frame _parentFrame,
				URL _codeBase, LauncherApplet _applet, String[] _arguments, boolean _isStandAlone) {

		__theArguments = _arguments; __theApplet = _applet;

	    // Check the decimal separator
	    NumberFormat format = NumberFormat.getInstance();
	    if (format instanceof DecimalFormat) {
		    ((DecimalFormat) format).getDecimalFormatSymbols().setDecimalSeparator('.');
	    }

		// The simulation constructor runs reset(), so the fields and the ODE object exist when it
		// returns.
		_simulation = new normalSimulation(this, rootPath,_parentFrame,_codeBase,_isStandAlone);
		_view = (normalView) _simulation.getView();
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
		// Reloads the solver from the current x1, v1, x2, v2 and t, so call this after changing them.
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

	public double x1 = 0.5; // displacement of the left (blue) mass
	public double x2 = 0; // displacement of the right (red) mass
	public double v1 = 0; // velocity of the left mass
	public double v2 = 0; // velocity of the right mass
	public double k = 1; // stiffness of the springs joined to the walls
	public double kk = 0.25; // stiffness of the middle spring
	public double t = 0; // independent variable
	public double f = 0; // amplitude of the external force per unit mass, on the left mass
	public double W = 1; // frequency of the external force
	public double Q1 = 0; // normal coordinate (x1+x2)/sqrt(2)
	public double Q2 = 0; // normal coordinate (x1-x2)/sqrt(2)
	public double SQRT2 = Math.sqrt(2);
	public double g1 = 0; // damping coefficient of the left mass
	public double g2 = 0; // damping coefficient of the right mass
	public double dt = 0.1; // step length
	public double sl = 1; // equilibrium position of the left mass (and length of each spring at rest)
	public double d = 0.2; // size of the masses
	public double sr = 2.2; // equilibrium position of the right mass: 2*sl+d
	public double pos1 = 1.5; // drawn position of the left mass
	public double pos2 = 2.2; // drawn position of the right mass
	public double y1 = 0; // height of the left mass
	public double y2 = 0; // height of the right mass
	public boolean vectors = false; // show displacements and force
	public boolean phase = false; // show the configuration space
	public boolean graphicsi = false; // show the time evolution
	public int npoints = 1000; // number of points in the time traces
	public boolean fvisible = false; // show the force arrow
	public boolean showx1 = true;
	public boolean showx2 = true;
	public boolean showq1 = false;
	public boolean showq2 = false;
	public boolean showf = false;
	public boolean shownormal = false; // configuration space in normal coordinates

// ------------------------------------------------------------
// Default Differential equation evolution1
// ------------------------------------------------------------

	/**
	 * Initialization of method _initialization1
	 */
	public void _initialization1() {
		restart();
		setConfigurationTitles();
	} // end of _initialization1 method

	/**
	 * This is created by reset() and cleared by _freeMemory(); step() and _resetSolvers() need it
	 * to exist.
	 */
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
			// The state has five entries in this order: x1, v1, x2, v2, t. resetSolver(), step()
			// and getRate() all rely on that order, so a new variable must go in at the same
			// position in all three.
			__state = new double[5];
		}

		// reset solver method
		void resetSolver() {
			int __pos = 0;
			__state[__pos++] = x1;
			__state[__pos++] = v1;
			__state[__pos++] = x2;
			__state[__pos++] = v2;
			__state[__pos++] = t;
			// A new solver is built on every reset, so nothing from the earlier state carries
			// over; initialize(dt) must follow the filling of the state.
			__solver = new ODEMultistepSolver(this);
			__solver.initialize(dt); // this requires the arrays to be defined
		}

		// Step method
		void step() {
			// Tolerance and step size are set only when they differ, so a new dt from the view
			// takes effect on the next step without rebuilding the solver.
			if (0.00001 != __solver.getTolerance()) __solver.setTolerance(0.00001); // Set tolerance
			if (dt != __solver.getStepSize()) __solver.setStepSize(dt); // Set stepsize
			// Set state: the fields are copied in before each step, so values typed or dragged
			// between steps are picked up.
			int __pos = 0;
			__state[__pos++] = x1;
			__state[__pos++] = v1;
			__state[__pos++] = x2;
			__state[__pos++] = v2;
			__state[__pos++] = t;
			// Step
			__solver.step();
			// Get state
			__pos = 0;
			x1 = __state[__pos++];
			v1 = __state[__pos++];
			x2 = __state[__pos++];
			v2 = __state[__pos++];
			t = __state[__pos++];
		}

		// get state
		public double[] getState() { return __state; }

		// Class members
		private double _x1;
		/**
		 * These are scratch copies of the state, overwritten on every getRate() call.
		 */
		private double _v1;
		private double _x2;
		private double _v2;
		private double _t;

		// ODE methods
		public void getRate(double[] _state, double[] _rate) {
			int __pos = 0;
			_x1 = _state[__pos++];
			_v1 = _state[__pos++];
			_x2 = _state[__pos++];
			_v2 = _state[__pos++];
			_t = _state[__pos++];

			__pos = 0;
			_rate[__pos++] = _v1;
			_rate[__pos++] = _ODE_evolution1_2(_x1,_v1,_x2,_v2,_t);
			_rate[__pos++] = _v2;
			_rate[__pos++] = _ODE_evolution1_4(_x1,_v1,_x2,_v2,_t);
			// Time is carried as the last state component with rate 1.
			_rate[__pos++] = 1.0;
		}

		/**
		 * Acceleration of the left mass: its wall spring, the middle spring, its damping and the
		 * external force.
		 */
		private double _ODE_evolution1_2(double _x1, double _v1, double _x2, double _v2, double _t) {
			// For unit masses, x1'' = −k·x1 − kk·(x1 − x2) − 2·g1·v1 + f·cos(W·t). With g1 = g2
			// and f = 0, Q1 oscillates at √k and Q2 at √(k + 2·kk), which is 1 and 1.225 with the
			// defaults.
			return -k*_x1-kk*(_x1-_x2)-2*g1*_v1+f*Math.cos(W*_t);
		}

		/**
		 * Acceleration of the right mass: its wall spring, the middle spring and its damping.
		 */
		private double _ODE_evolution1_4(double _x1, double _v1, double _x2, double _v2, double _t) {
			// This has the same form as the left mass with x1 and x2 swapped, and no external
			// force acts on this mass.
			return -k*_x2-kk*(_x2-_x1)-2*g2*_v2;
		}
	} // end of _ODE_evolution1 class

// ------------------------------------------------------------
// Constraints
// ------------------------------------------------------------

	/**
	 * Normal coordinates, drawn positions and the visibility of the force arrow.
	 */
	public void _constraints1() {
		// Example: the default start x1 = 0.5, x2 = 0 gives Q1 = Q2 = 0.354, so both modes share
		// the motion, and their beat moves the swing to the right mass by about t = 14.
		Q1 = (x1+x2)/SQRT2;
		Q2 = (x1-x2)/SQRT2;
		// Drawn positions are the equilibrium positions plus the displacements: 1 + 0.5 = 1.5 and
		// 2.2 + 0 = 2.2 with the defaults.
		pos1 = sl+x1;
		pos2 = sr+x2;
		// The arrow shows only when vectors is on and a force exists; f = 0 hides it.
		fvisible = vectors && f!=0;
	}

// ------------------------------------------------------------
// Custom methods
// ------------------------------------------------------------

	/**
	 * Starts the motion from rest at the current displacements, at t = 0, with the traces
	 * cleared. _view must already exist.
	 */
	public void restart() {
		// These fields must be set before _resetSolvers(), which copies them into the solver
		// state.
		t = 0;
		v1 = 0;
		v2 = 0;
		y1 = 0;
		y2 = 0;
		_view.resetTraces();
		_resetSolvers();
	}

	/**
	 * Titles of the configuration space for the coordinates it shows.
	 */
	public void setConfigurationTitles() {
		// Normal-coordinate titles are fixed; only the x1, x2 titles go through the translation
		// table.
		if (shownormal) {
			_view.getElement("Configuration").setProperty("title","(Q1,Q2)").setProperty("titleX","Q1").setProperty("titleY","Q2");
		}
		else {
			_view.getElement("Configuration")
				.setProperty("title",_simulation.translateString("View.Configuration.title","(x1,x2)"))
				.setProperty("titleX",_simulation.translateString("View.Configuration.titleX","x1"))
				.setProperty("titleY",_simulation.translateString("View.Configuration.titleY","x2"));
		}
	}

	/**
	 * Equilibrium positions and wall faces. The left spring goes from the left wall to the left face
	 * of the blue mass, so the wall face is at -d/2; each spring is sl long at rest.
	 */
	public double leftWall() { return -d/2; }
	/**
	 * With the defaults, leftWall() = −0.1 and rightWall() = 2.2 + 0.1 + 1 = 3.3, so all three
	 * springs are 1.0 long at equilibrium.
	 */
	public double rightWall() { return sr+d/2+sl; }

// ------------------------------------------------------------
// User access methods (they should allow subclasses to be recompiled automatically)
// ------------------------------------------------------------

	// Variable p1
	public boolean _method_for_p1_enabled() {
		// The masses can be placed with the mouse only while paused.
		return _isPaused();
	}
	/**
	 * While dragging, only x1 follows the mouse and the mass is kept on the table; the solver is
	 * rebuilt only on release, in the action below.
	 */
	public void _method_for_p1_dragaction() {
		_simulation.disableLoop();
		y1 = 0;
		x1 = pos1-sl;
		_simulation.enableLoop();
	}
	/**
	 * On release the motion restarts from rest at t = 0 from the new displacement.
	 */
	public void _method_for_p1_action() {
		_simulation.disableLoop();
		x1 = pos1-sl;
		restart();
		_simulation.enableLoop();
	}

	// Variable p2
	public boolean _method_for_p2_enabled() {
		return _isPaused();
	}
	public void _method_for_p2_dragaction() {
		_simulation.disableLoop();
		y2 = 0;
		x2 = pos2-sr;
		_simulation.enableLoop();
	}
	public void _method_for_p2_action() {
		_simulation.disableLoop();
		x2 = pos2-sr;
		restart();
		_simulation.enableLoop();
	}

	// Springs: left wall to blue mass, blue mass to red mass, red mass to right wall
	public double _method_for_spring1_x() {
		// Its length is pos1, so it ends at pos1-d/2, the left face of the blue mass.
		return leftWall();
	}
	public double _method_for_spring2_x() {
		return pos1+d/2;
	}
	/**
	 * This is the gap between the facing sides of the masses: 2.2 − 1 − 0.2 = 1.0 at equilibrium.
	 */
	public double _method_for_spring2_sizex() {
		return pos2-pos1-d;
	}
	public double _method_for_spring3_x() {
		return pos2+d/2;
	}
	public double _method_for_spring3_sizex() {
		// This runs from the right face of the red mass to the right wall: 3.3 − 2.2 − 0.1 = 1.0
		// at equilibrium.
		return rightWall()-pos2-d/2;
	}

	// Variable table: from wall to wall, its top under the masses
	public double _method_for_table_x() {
		// Centre and width come from the wall faces, giving 1.6 and 3.4 with the defaults.
		return (leftWall()+rightWall())/2;
	}
	public double _method_for_table_y() {
		return -d/2-0.05;
	}
	public double _method_for_table_sizex() {
		return rightWall()-leftWall();
	}

	// Walls: from the bottom of the table to the top of the scene
	public double _method_for_wall1_x() {
		return leftWall();
	}
	public double _method_for_wall1_y() {
		return 0.05;
	}
	public double _method_for_wall1_sizey() {
		return 0.5;
	}
	public double _method_for_wall2_x() {
		return rightWall();
	}
	public double _method_for_wall2_y() {
		return 0.05;
	}
	public double _method_for_wall2_sizey() {
		return 0.5;
	}

	// Variable v2: the displacement of the red mass, from its equilibrium position
	public double _method_for_v2_x() {
		return sr;
	}

	// Variable vf: the external force, on the blue mass
	public double _method_for_vf_x() {
		return pos1;
	}
	public double _method_for_vf_sizex() {
		// This is the same force term as in the left mass's equation, so the arrow matches the
		// force being applied.
		return f*Math.cos(W*t);
	}

	// Initial displacements
	public void _method_for_kx1_action() {
		// A typed displacement starts a new motion from rest at t = 0, with the traces cleared.
		_simulation.disableLoop();
		restart();
		_simulation.enableLoop();
	}
	public void _method_for_kx2_action() {
		_simulation.disableLoop();
		restart();
		_simulation.enableLoop();
	}

	// Parameters: the motion goes on with the new value
	public void _method_for_kk1_action() {
		// The solver is rebuilt from the current state, keeping x1, v1, x2, v2 and t, so the
		// motion goes on from where it is; the actions below do the same for the other parameters.
		_simulation.disableLoop();
		_resetSolvers();
		_simulation.enableLoop();
	}
	public void _method_for_kk3_action() {
		_simulation.disableLoop();
		_resetSolvers();
		_simulation.enableLoop();
	}
	public void _method_for_kg1_action() {
		_simulation.disableLoop();
		_resetSolvers();
		_simulation.enableLoop();
	}
	public void _method_for_kg2_action() {
		_simulation.disableLoop();
		_resetSolvers();
		_simulation.enableLoop();
	}
	public void _method_for_fb_action() {
		_simulation.disableLoop();
		_resetSolvers();
		_simulation.enableLoop();
	}
	public void _method_for_wb_action() {
		_simulation.disableLoop();
		_resetSolvers();
		_simulation.enableLoop();
	}

	// Variable startButton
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

	// Variable resetButton
	public void _method_for_resetButton_action() {
		_simulation.disableLoop();
		_reset();
		_simulation.enableLoop();
	}

	// Variable tf
	public double _method_for_tf_y() {
		// This is the force per unit mass at the current t, the same value the arrow shows.
		return f*Math.cos(W*t);
	}

	// Variable EraseE
	public void _method_for_EraseE_action() {
		_simulation.disableLoop();
		// This clears the five time traces and leaves the motion untouched.
		_view.getElement("tx1").reset();
		_view.getElement("tx2").reset();
		_view.getElement("tq1").reset();
		_view.getElement("tq2").reset();
		_view.getElement("tf").reset();
		_simulation.enableLoop();
	}

	// Variable x1x2
	public boolean _method_for_x1x2_visible() {
		return !shownormal;
	}

	// Variable shq1q2
	public void _method_for_shq1q2_action() {
		_simulation.disableLoop();
		setConfigurationTitles();
		_simulation.enableLoop();
	}

	// Variable EraseP
	public void _method_for_EraseP_action() {
		_simulation.disableLoop();
		// This clears both configuration traces, whichever coordinates are shown.
		_view.getElement("x1x2").reset();
		_view.getElement("q1q2").reset();
		_simulation.enableLoop();
	}

// -------------------------------------------------------
// variables initialization
// -------------------------------------------------------

	/**
	 * Reset. If overwritten check the order: it should be the same as in the outside simulation library.
	 */
	public synchronized void reset() {
		x1 = 0.5; // displacement of the left (blue) mass
		x2 = 0; // displacement of the right (red) mass
		v1 = 0; // velocity of the left mass
		v2 = 0; // velocity of the right mass
		k = 1; // stiffness of the springs joined to the walls
		kk = 0.25; // stiffness of the middle spring
		t = 0; // independent variable
		f = 0; // amplitude of the external force per unit mass, on the left mass
		W = 1; // frequency of the external force
		Q1 = 0; // normal coordinate (x1+x2)/sqrt(2)
		Q2 = 0; // normal coordinate (x1-x2)/sqrt(2)
		SQRT2 = Math.sqrt(2);
		g1 = 0; // damping coefficient of the left mass
		g2 = 0; // damping coefficient of the right mass
		dt = 0.1; // step length
		sl = 1; // equilibrium position of the left mass (and length of each spring at rest)
		d = 0.2; // size of the masses
		// sr is derived from sl and d and must be reassigned whenever either changes; the field's
		// initial 2.2 matches only the defaults, 2·1 + 0.2.
		sr = 2*sl+d; // equilibrium position of the right mass
		// This needs x1, x2, sl and sr assigned above and uses the same formulas as
		// _constraints1().
		pos1 = sl+x1; // drawn position of the left mass
		pos2 = sr+x2; // drawn position of the right mass
		y1 = 0; // height of the left mass
		y2 = 0; // height of the right mass
		vectors = false; // show displacements and force
		phase = false; // show the configuration space
		graphicsi = false; // show the time evolution
		npoints = 1000; // number of points in the time traces
		fvisible = false; // show the force arrow
		showx1 = true;
		showx2 = true;
		showq1 = false;
		showq2 = false;
		showf = false;
		shownormal = false; // configuration space in normal coordinates
		// Must stay last: the new ODE object copies the state and reads dt as just assigned.
		_ODEi_evolution1 = new _ODE_evolution1();
	}

	/**
	 * Initialize. If overwritten check the order: it should be the same as in the outside simulation library.
	 */
	public synchronized void initialize() {
		_initialization1();
		_resetSolvers();
	}

// -------------------------------------------------------
// evolution
// -------------------------------------------------------

	public synchronized void step() {
		// Each call takes one solver step of length dt, and the fields x1, v1, x2, v2 and t are
		// updated in place.
		_ODEi_evolution1.step();
	}

// -------------------------------------------------------
// Update view
// -------------------------------------------------------

	public synchronized void update() {
		_constraints1();
	}

// -------------------------------------------------------
// Memory management
// -------------------------------------------------------

	public void _freeMemory() {
		_ODEi_evolution1 = null;
		System.gc();
	}

}
