package users.ehu.jma.analytical_mechanics.phase_space;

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
 * Phase portrait of a damped pendulum or harmonic oscillator. The arrays q and qd always hold nmax
 * slots, but only the first n are initialised and evolved.
 */
public class phase_space extends AbstractModel {
	/**
	 * For internal use
	 *
	 * @return String Returns the base XML resource of the model
	 */
	public static String _getEjsModel() {
		return "users/ehu/jma/analytical_mechanics/phase_space.xml";
	}
	/**
	 * For internal use
	 *
	 * @return Set<String> Returns a Set with the names of the resources to be
	 *         loaded
	 */
	public static Set<String> _getEjsResources() {
		Set<String> resources = new HashSet<String>();
		return resources;
	}
	public phase_spaceSimulation _simulation = null;
	public phase_spaceView _view = null;
	public phase_space _model = this; // allows accessing the model from a
	// subcontext using _root_
	/**
	 * Builds the simulation of this model from the command line
	 *
	 * @param args
	 *            String[] The command line arguments
	 */
	public static void main(String[] args) {
		OSPRuntime.javaLookAndFeel = true;
		JFrame.setDefaultLookAndFeelDecorated(true);
		JDialog.setDefaultLookAndFeelDecorated(true);
		int macAdjust = 0;
		ResourceLoader.addSearchPath("users/ehu/jma/analytical_mechanics/");
		try {
			if (System.getProperty("osp_ejs") != null) {
				Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
				macAdjust = 1; // Ejs java
			}
		} catch (Exception exc) {
			macAdjust = 0;
		}
		if (macAdjust == 0)
			Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
		new phase_space(args);
	}
	public phase_space() {
		this(null, null, null, null, null, false);
	}
	public phase_space(String[] args) {
		this(null, null, null, null, args, true);
	} // From the command line
	public phase_space(String _ejsRefName, Frame _frame, URL _codeBase,
			LauncherApplet _applet, String[] _theArguments,
			boolean autoPlay) {
		__theArguments = _theArguments;
		__theApplet = _applet;
		NumberFormat nf = NumberFormat.getInstance();
		if (nf instanceof DecimalFormat) {
			((DecimalFormat) nf).getDecimalFormatSymbols().setDecimalSeparator(
					'.');
		}
		_simulation = new phase_spaceSimulation(this, _ejsRefName, _frame,
				_codeBase, autoPlay);
		_view = (phase_spaceView) _simulation.getView();
		_simulation.processArguments(_theArguments);
	}
	/**
	 * Gets the view of this simulation
	 *
	 * @return View
	 */
	@Override
	public View getView() {
		return _view;
	}
	/**
	 * Gets the simulation of this simulation
	 *
	 * @return Simulation
	 */
	@Override
	public Simulation getSimulation() {
		return _simulation;
	}
	/**
	 * For internal use. From AbstractModel, a template.
	 */
	@Override
	public void _resetSolvers() {
		// Reset all solvers
		_ODEi_evolution1.resetSolver();
		_external.resetIC(); // reset initial conditions
	}
	/**
	 * For internal use. From AbstractModel, a template.
	 */
	@Override
	public String _externalInitCommand(String string) {
		// No InitCommands
		return new StringBuffer().toString();
	}
	/**
	 * For internal use. From AbstractModel, a template.
	 */
	@Override
	public synchronized void _externalSetValues(boolean all, ExternalApp external) {
		// No Output variables
	}
	/**
	 * For internal use. From AbstractModel, a template.
	 */
	@Override
	public synchronized void _externalGetValues(boolean all, ExternalApp external) {
		// No Input variables
	}
	// ********* Variable definitions ************************
	public double t = 0;
	/**
	 * Sets the length of q and qd when reset() allocates them. _constraints1 keeps n at or below
	 * it so loops over n stay inside the arrays.
	 */
	public int nmax = 125;
	public double q[];
	public double qd[];
	public double gamma = 0;
	public boolean harmonic = false;
	public int n = 24;
	public double xmin = -4;
	public double xmax = 4;
	public double ymin = -3;
	public double ymax = 3;
	public double dt = 0.02;
	public double tol = 0.000001;
	public boolean cylinder = true;
	public boolean traj = true;
	// Evolution of q and qd is controlled by the ODE solver
	private _ODE_evolution1 _ODEi_evolution1;
	// *************InitializeEvolution* Action **********************
	public void _initialization1() {
		if (harmonic) {
			for (int i = 0; i < n; i++) {
				// Points lie on the positive q axis, at rest. With xmax=4 and n=24, dq=1/3, so q
				// runs from 1/3 up to 2*xmax=8.
				double dq = 2 * xmax / n;
				q[i] = (i + 1) * dq;
				qd[i] = 0;
			}
		} else {
			// On the angle axis, at rest
			for (int i = 0; i < n / 3; i++) {
				// On the cylinder, dq=3*PI/n keeps the n/3 points below PI. With n=24, dq=PI/8 and
				// q runs from 0 to 7*PI/8.
				double dq = cylinder ? 3 * Math.PI / n : 3 * xmax / n;
				q[i] = i * dq;
				qd[i] = 0;
			}
			// On the left edge, with growing positive velocities
			for (int i = n / 3; i < 2 * n / 3; i++) {
				// With ymax=3 and n=24, dv=0.375, so the velocities in this group run from 0 to
				// 2.625.
				double dv = 3 * ymax / n;
				// Starting points sit 0.01 inside the edge, within -PI..PI.
				q[i] = cylinder ? -Math.PI + 0.01 : xmin;
				qd[i] = (i - n / 3) * dv;
			}
			// On the right edge, with growing negative velocities
			for (int i = 2 * n / 3; i < n; i++) {
				double dv = 3 * ymax / n;
				q[i] = cylinder ? Math.PI - 0.01 : xmax;
				qd[i] = -(i - 2 * n / 3) * dv;
			}
		}
		canContinue = false;
		_view.resetTraces();
	}
	// *************end of InitializeEvolution* Action **********************
	public boolean canContinue = false;
	// Integrating q and qd
	private class _ODE_evolution1 implements ODE {
		private ODEMultistepSolver __solver = null;
		private double[] __state = null;
		private double[] _q;
		private double[] _qd;
		private double _t;
		_ODE_evolution1() {
			initArrays();
			resetSolver();
		}
		private void initArrays() {
			__state = new double[1 + q.length + qd.length];
			_q = new double[q.length];
			_qd = new double[qd.length];
		}
		/**
		 * Only lengths are compared. Replacing q or qd with arrays of the same size keeps the
		 * current buffers.
		 */
		private boolean arraysChanged() {
			if (q.length != _q.length)
				return true;
			if (qd.length != _qd.length)
				return true;
			return false;
		}
		void resetSolver() {
			if (arraysChanged())
				initArrays();
			int k = 0;
			int l = q.length;
			for (int i = 0; i < l; i++)
				__state[k++] = q[i];
			l = qd.length;
			for (int i = 0; i < l; i++)
				__state[k++] = qd[i];
			__state[k++] = t;
			// A new solver is built so the multistep history from earlier states is not reused
			// after a reset.
			__solver = new ODEMultistepSolver(this);
			__solver.initialize(dt);
		}
		/**
		 * Model values are copied in before every step. Edits to q, qd, t, dt or tol made between
		 * steps therefore take effect without a reset.
		 */
		void step() {
			if (arraysChanged())
				resetSolver();
			if (tol != __solver.getTolerance())
				__solver.setTolerance(tol);
			if (dt != __solver.getStepSize())
				__solver.setStepSize(dt);
			int k = 0;
			int l = q.length;
			for (int i = 0; i < l; i++)
				__state[k++] = q[i];
			l = qd.length;
			for (int i = 0; i < l; i++)
				__state[k++] = qd[i];
			__state[k++] = t;
			__solver.step();
			k = 0;
			l = q.length;
			for (int i = 0; i < l; i++)
				q[i] = __state[k++];
			l = qd.length;
			for (int i = 0; i < l; i++)
				qd[i] = __state[k++];
			t = __state[k++];
		}
		public double[] getState() {
			return __state;
		}
		/**
		 * Intermediate solver stages are unpacked into the scratch arrays _q and _qd, so the
		 * model's q and qd change only after a full step.
		 */
		public void getRate(double[] _state, double[] _rate) {
			int k = 0;
			int l = q.length;
			for (int i = 0; i < l; i++)
				_q[i] = _state[k++];
			l = qd.length;
			for (int i = 0; i < l; i++)
				_qd[i] = _state[k++];
			_t = _state[k++];
			k = 0;
			l = q.length;
			for (int i = 0; i < l; i++)
				_rate[k++] = _ODE_evolution1_1(i, _q, _qd, _t);
			l = qd.length;
			for (int i = 0; i < l; i++)
				_rate[k++] = _ODE_evolution1_2(i, _q, _qd, _t);
			// dt/dt = 1, so t advances together with the solver.
			_rate[k++] = 1;
		}
		private double _ODE_evolution1_1(int __i, double[] __q, double[] __qd, double _t) {
			return vel(__i, __q[__i], __qd[__i]);
		}
		private double _ODE_evolution1_2(int __i, double[] __q, double[] __qd, double _t) {
			return acc(__i, __q[__i], __qd[__i]);
		}
	}
	/**
	 * Wraps angles back into -PI..PI after each step. If any point crossed an edge, the trace is
	 * disconnected for that step so no line is drawn across the plot. A single shift of 2*PI is
	 * enough only while a point moves less than 2*PI per step.
	 */
	public void _evolution2() {
		// Make sure that all angular positions are inside -PI..PI
		if (cylinder) {
			_view.getElement("Trajectories").setProperty("connected", "true");
			for (int i = 0; i < n; i++)
				if ((q[i] < -Math.PI) || (q[i] > Math.PI)) {
					_view.getElement("Trajectories").setProperty("connected", "false");
					break;
				}
			for (int i = 0; i < n; i++)
				if (q[i] < -Math.PI) q[i] += 2 * Math.PI;
				else if (q[i] > Math.PI) q[i] -= 2 * Math.PI;
			return;
		}
	}
	public void _constraints1() {
		// Any n below 6 drops to 1, not 6.
		if (n < 6) {
			n = 1;
		} else if (n > nmax) {
			n = nmax;
		}
	}
	// _*****************user methods ****************************
	/**
	 * For internal use
	 */
	public double vel(int i, double q, double qd) {
		// Slots at index n or above get zero rate, so inactive points stay frozen.
		return i >= n ? 0 : qd;
	}
	/**
	 * For internal use
	 */
	public double acc(int i, double q, double qd) {
		if (i >= n) return 0;
		// Harmonic: q'' = -gamma*q' - q. Pendulum: q'' = -gamma*q' - sin(q).
		return harmonic ? -gamma * qd - q : -gamma * qd - Math.sin(q);
	}
	public final double HYPOTMIN = 0.0001;
	/**
	 * Scales by the larger magnitude so squaring cannot overflow. Example: hypot(3,4) gives ratio
	 * 0.75 and 4*sqrt(1.5625) = 5. When both inputs are zero the ratio is 0/0 and the result is
	 * NaN.
	 */
	public double hypot(double x, double y) {
		if (x < 0) x = -x;
		if (y < 0) y = -y;
		if (x > y) {
			double z = x;
			x = y;
			y = z;
		}
		x = x / y;
		// For very small ratios the series y*(1+x*x/2) avoids sqrt(1+x*x) rounding to 1.
		return x < HYPOTMIN ? y + 0.5 * x * x / y : y * Math.sqrt(1 + x * x);
	}
	// *****************user methods ****************************
	// *****method for PhaseSpace PressAction******
	public void _method_for_PhaseSpace_pressaction() {
		// The loop is held off while traces are cleared so a step cannot run in the middle of the
		// change.
		_simulation.disableLoop();
		_view.resetTraces();
		_simulation.enableLoop();
	}
	// *****method for mpi.x******
	/** 
 This method returns the value of the corresponding property
 */
	public double _method_for_mpi_x() {
		// Left boundary line of the cylinder, matching ppi at +PI.
		return -3.141592653589793;
	}
	// *****method for mpi.sizey******
	/** 
 This method returns the value of the corresponding property
 */
	public double _method_for_mpi_sizey() {
		// Boundary lines span the full vertical range of the plot.
		return ymax - ymin;
	}
	// *****method for ppi.x******
	/** 
 This method returns the value of the corresponding property
 */
	public double _method_for_ppi_x() {
		return Math.PI;
	}
	// *****method for ppi.sizey******
	/** 
 This method returns the value of the corresponding property
 */
	public double _method_for_ppi_sizey() {
		return ymax - ymin;
	}
	// *****method for Gamma.action******
	public void _method_for_Gamma_action() {
		_simulation.disableLoop();
		_initialize();
		_simulation.enableLoop();
	}
	// *****method for Kn.action******
	public void _method_for_Kn_action() {
		_simulation.disableLoop();
		_initialize();
		_simulation.enableLoop();
	}
	// *****method for Harmonics.enabled******
	/** 
 This method sets whether the tool is enabled
 */
	public boolean _method_for_Harmonics_enabled() {
		// The mode can be switched only while paused.
		return _isPaused();
	}
	// *****method for Harmonics.action******
	public void _method_for_Harmonics_action() {
		_simulation.disableLoop();
		_initialize();
		_simulation.enableLoop();
	}
	// *****method for Harmonics.actionon******
	public void _method_for_Harmonics_actionon() {
		_simulation.disableLoop();
		// In harmonic mode q is not wrapped, so turning harmonic on also switches the cylinder
		// off.
		cylinder = false;
		_simulation.enableLoop();
	}
	// *****method for Cylinder.enabled******
	/** 
 This method sets whether the tool is enabled
 */
	public boolean _method_for_Cylinder_enabled() {
		// Disabled in harmonic mode.
		return harmonic?false:_isPaused();
	}
	// *****method for Cylinder.action******
	public void _method_for_Cylinder_action() {
		_simulation.disableLoop();
		_initialize();
		_simulation.enableLoop();
	}
	// *****method for startButton.actionOn******
	public void _method_for_startButton_actionOn() {
		_simulation.disableLoop();
		_play();
		_simulation.enableLoop();
	}
	// *****method for startButton.actionOff******
	public void _method_for_startButton_actionOff() {
		_simulation.disableLoop();
		_pause();
		_simulation.enableLoop();
	}
	// *****method for stepButton.action******
	public void _method_for_stepButton_action() {
		_simulation.disableLoop();
		_step();
		_simulation.enableLoop();
	}
	// *****method for initialButton.action******
	public void _method_for_initialButton_action() {
		_simulation.disableLoop();
		_initialize();
		_simulation.enableLoop();
	}
	// *****method for Reset.action******
	public void _method_for_Reset_action() {
		_simulation.disableLoop();
		_reset();
		_simulation.enableLoop();
	}
	// ********** end of methods ****************************
	/**
	 * Resets the simulation context to its initial state
	 */
	public synchronized void reset() {
		t = 0;
		nmax = 125;
		// Arrays are sized by nmax, not n, so n can later grow up to nmax without reallocation.
		q = new double[nmax];
		for (int i = 0; i < nmax; i++)
			q[i] = 0.5;
		qd = new double[nmax];
		for (int i = 0; i < nmax; i++)
			qd[i] = 0;
		gamma = 0;
		harmonic = false;
		n = 24;
		xmin = -4;
		xmax = 4;
		ymin = -3;
		ymax = 3;
		dt = 0.02;
		tol = 0.000001;
		cylinder = true;
		traj = true;
		// Must come after q and qd are allocated, because the solver sizes its buffers from them.
		_ODEi_evolution1 = new _ODE_evolution1();
		canContinue = false;
	}
	/**
	 * Initializations to be done just before a loop of simulation steps
	 */
	public synchronized void initialize() {
		// Initial conditions are written first, then copied into the solver by _resetSolvers.
		_initialization1();
		_resetSolvers();
	}
	/**
	 * Performs one step in the simulation
	 */
	public synchronized void step() {
		// Integrating q and qd
		_ODEi_evolution1.step();
		// Wrapping runs after integration, on the values the step produced.
		_evolution2();
	}
	/**
	 * Updates the dependent variables
	 */
	public synchronized void update() {
		_constraints1();
	}
	/**
	 * For internal use. From AbstractModel, a template.
	 */
	public void _freeMemory() {
		q = null;
		qd = null;
		_ODEi_evolution1 = null;
		java.lang.System.gc();
	}
}
// end of class
