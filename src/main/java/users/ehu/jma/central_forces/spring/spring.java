/*
 * Models a point mass on a spring anchored at the origin, moving in the plane, and keeps the state
 * that the generated view binds to. Each step copies x, y, u, v and t into an ODEMultistepSolver,
 * advances it by dt, and copies the results back. After each step, update derives the polar angle
 * phi and radius r. rmaxmin recomputes E, L and the bounding radii rmin and rmax whenever the user
 * edits a value or drags the particle. reset restores the default fields and builds a fresh solver
 * wrapper, and initialize then runs rmaxmin before resetting the solvers.
 */
package users.ehu.jma.central_forces.spring;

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

public class spring
	extends AbstractModel {
	public spring() {
		this(null, null, null, null, null, false);
	}

	/**
	 * Same as the no-argument constructor, except that the command-line arguments are kept and
	 * isStandAlone is true.
	 */
	public spring(String[] args) {
		this(null, null, null, null, args, true);
	}

	public spring(String collectionTag, Frame invoker, URL codeBase,
			LauncherApplet applet, String[] arguments,
			boolean isStandAlone) {
		__theArguments = arguments;
		__theApplet = applet;
		NumberFormat format = NumberFormat.getInstance();
		if(format instanceof DecimalFormat)
			((DecimalFormat)format)
				.getDecimalFormatSymbols().setDecimalSeparator('.');

		// The springSimulation constructor already stores itself and a new springView into this
		// model, so _view is read back from it here. Arguments are processed only once the view
		// exists.
		_simulation = new springSimulation(this, collectionTag, invoker, codeBase,
				isStandAlone);
		_view = ( (springView) _simulation.getView());
		_simulation.processArguments(arguments);
	}

	public static String _getEjsModel() {
		return "users/ehu/jma/central_forces/spring.xml";
	}

	/**
	 * Returns a new empty set on each call.
	 */
	public static Set<String> _getEjsResources() {
		Set<String> _resources = new HashSet<String>();
		return _resources;
	}

	public static void main(String[] args) {
		OSPRuntime.javaLookAndFeel = true;
		JFrame.setDefaultLookAndFeelDecorated(true);
		JDialog.setDefaultLookAndFeelDecorated(true);
		ResourceLoader.addSearchPath(
				"users/ehu/jma/central_forces/");
		boolean under_ejs = false;
		// System.getProperty can throw a SecurityException, and that case is treated as not
		// running under Ejs.
		try {
			if( (System.getProperty("osp_ejs")) != null) {
				under_ejs = true;
				Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
			}
		}
		catch(Exception exc) {
			under_ejs = false;
		}

		if(!under_ejs) {
			Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
		}

		new spring(args);
	}

	@Override
	public View getView() {
		return _view;
	}

	@Override
	public Simulation getSimulation() {
		return _simulation;
	}

	/**
	 * Copies the current x, y, u, v and t into a new solver, so any value edited while paused
	 * becomes the new starting point.
	 */
	@Override
	public void _resetSolvers() {
		_ODEi_evolution1.resetSolver();
		_external.resetIC();
	}

	@Override
	public String _externalInitCommand(String initCommand) {
		// Always returns an empty string, whatever initCommand holds.
		StringBuffer str = new StringBuffer();
		return str.toString();
	}

	@Override
	public synchronized void _externalSetValues(boolean showgui,
			ExternalApp externalApp) {
	}

	@Override
	public synchronized void _externalGetValues(boolean showgui,
			ExternalApp externalApp) {}

	public springSimulation _simulation = null;
	public springView _view = null;
	public spring _model = this;

	/**
	 * These starting values are repeated in reset, so the two lists must be changed together.
	 */
	public double t = 0.0;
	public double x = 1.0;
	public double y = 0.0;
	public double u = 1.0;
	public double v = 1.0;
	public double dt = 0.05;
	public double E = 0.0;
	public double L = 1.0;
	public double phi = 0.0;
	public double r = 0.0;
	public double rmin = 0.730675;
	public double rmax = 2.0;
	public double L0 = 4.0;
	public double tol = 1.0E-6;
	public boolean graph = false;
	public double xmax = 2.2;
	public double Emax = 3.0;
	public double k = 1.75;
	public double l = 1.0;
	/**
	 * Created in reset; step, _resetSolvers and _freeMemory all go through this reference.
	 */
	private _ODE_evolution1 _ODEi_evolution1;

	/**
	 * rmaxmin calls _view.resetTraces, so this needs the view to be built first.
	 */
	public void _initialization1() {
		rmaxmin();
	}

	/**
	 * Packs the state as x, y, u, v, t in a five-element array. getRate gives the solver the
	 * derivatives of that array, read in the same order.
	 */
	private class _ODE_evolution1
		implements ODE {
		private ODEMultistepSolver __solver;
		private double[] __state;

		_ODE_evolution1() {
			__solver = null;
			__state = null;
			initArrays();
			resetSolver();
		}

		private void initArrays() {
			__state = new double[5];
		}

		/**
		 * Builds a new solver each time, so any history the multistep method has kept is dropped,
		 * and its step size is set from the current dt.
		 */
		void resetSolver() {
			int indexState = 0;
			__state[indexState++] = x;
			__state[indexState++] = y;
			__state[indexState++] = u;
			__state[indexState++] = v;
			__state[indexState++] = t;
			__solver = new ODEMultistepSolver(this);
			__solver.initialize(dt);
		}

		void step() {
			// Tolerance and step size are re-read from the fields on every step, so edits to tol
			// or dt take effect on the next step without a reset.
			if(tol != __solver.getTolerance())
				__solver.setTolerance(tol);
			if(dt != __solver.getStepSize())
				__solver.setStepSize(dt);

			// Copies the fields in before stepping because the user or the view may have changed
			// them since the last step.
			int indexState = 0;
			__state[indexState++] = x;
			__state[indexState++] = y;
			__state[indexState++] = u;
			__state[indexState++] = v;
			__state[indexState++] = t;
			__solver.step();
			// Writes the solver's result back so the view and update see the new position,
			// velocity and time.
			indexState = 0;
			x = __state[indexState++];
			y = __state[indexState++];
			u = __state[indexState++];
			v = __state[indexState++];
			t = __state[indexState++];
		}

		public double[] getState() {
			return __state;
		}

		private double _x, _y, _u, _v, _t;

		/**
		 * The index order here must match resetSolver and step: x, y, u, v, then t.
		 */
		public void getRate(double[] transferState, double[] transferRate) {
			int indexState = 0;
			_x = transferState[indexState++];
			_y = transferState[indexState++];
			_u = transferState[indexState++];
			_v = transferState[indexState++];
			_t = transferState[indexState++];
			indexState = 0;
			transferRate[indexState++] = _ODE_evolution1_1(_x, _y, _u, _v, _t);
			transferRate[indexState++] = _ODE_evolution1_2(_x, _y, _u, _v, _t);
			transferRate[indexState++] = _ODE_evolution1_3(_x, _y, _u, _v, _t);
			transferRate[indexState++] = _ODE_evolution1_4(_x, _y, _u, _v, _t);
			// A rate of 1 makes t advance by exactly the solver's time step.
			transferRate[indexState++] = 1.0;
		}

		private double _ODE_evolution1_1(double x, double y, double u, double v,
				double t) {
			return u;
		}

		private double _ODE_evolution1_2(double x, double y, double u, double v,
				double t) {
			return v;
		}

		private double _ODE_evolution1_3(double x, double y, double u, double v,
				double t) {
			// The acceleration is -k·x·(1 - l/r), where r is hypot(x, y), and it is zero when r
			// equals l. For example, at x=2, y=0, k=1.75 and l=1 it gives -1.75·2·0.5 = -1.75.
			return -k * x * ( (1 - l / hypot(x, y)));
		}

		private double _ODE_evolution1_4(double x, double y, double u, double v,
				double t) {
			return -k * y * ( (1 - l / hypot(x, y)));
		}
	}

	public void _constraints1() {
		phi = Math.atan2(y, x);
		r = hypot(x, y);
		// L0 follows xmax and overrides the 4.0 set in reset: with xmax 2.2 it is about 3.11, so
		// the rod drawn from the center has a half-length of about 1.56.
		L0 = Math.sqrt(2) * xmax;
	}

	/**
	 * Sets E to ½(u²+v²)+½k(r−l)² and L to x·v−y·u. It then walks rtest in steps of 0.01 to where
	 * −L²/r³+k(r−l) changes sign, and from there steps outward until ½L²/r²+½k(r−l)² is at least
	 * E. With the defaults (r=1, E=1, L=1, k=1.75), rtest stops near 1.28, rmin walks down to
	 * about 0.73 and rmax walks up to about 2.0. Those values match the initial rmin and rmax
	 * fields.
	 */
	public void rmaxmin() {
		_view.resetTraces();
		final double step = 0.01;
		double rtest = l;
		r = hypot(x, y);
		E = 0.5 * (u * u + v * v) + 0.5 * k * (r - l) * (r - l);
		L = x * v - y * u;

		// L·L is never negative, so the downward search can only be taken when l is negative.
		if( (L * L / (l * l * l) < 0.0)) {
			while( ( ( ( -L * L / (rtest * rtest * rtest)) + (k * (rtest - l))) > 0.0)) {
				rtest -= step;
			}
		}
		else {
			// If k is not positive the loop does not run, and rtest stays at l.
			while( k > 0.0 && ( ( ( -L * L / (rtest * rtest * rtest)) + (k * (rtest - l))) < 0.0)) {
				rtest += step;
			}
		}
		rmin = rtest;
		// Unlike the rmax loop below, this one has no k > 0 test, so it stops only once the
		// expression reaches E.
		while( ( ( 0.5 * L * L / (rmin * rmin)) + (0.5 * k * (rmin - l) * (rmin - l))) <E) {
			rmin -= step;
		}
		rmax = rtest;
		// If k is not positive, rmax stays equal to rtest.
		while( k > 0.0 && ( ( 0.5 * L * L / (rmax * rmax)) + (0.5 * k * (rmax - l) * (rmax - l))) <E) {
			rmax += step;
		}
	}

	/**
	 * The ratio of the smaller to the larger magnitude below which hypot uses its short series
	 * form.
	 */
	public final double HYPOTMIN = 0.0001;

	/**
	 * Orders the two magnitudes so that a ≤ b, then returns b·√(1+q²) with q = a/b. For example,
	 * (3, 4) gives q=0.75 and 4·1.25 = 5. With both arguments zero, q is 0/0 and the result is
	 * NaN.
	 */
	public double hypot(double a, double b) {
		if( (a < 0.0))
			a = -a;
		if( (b < 0.0))
			b = -b;

		if( (a > b)) {
			double c = a;
			a = b;
			b = c;
		}

		double q = a / b;
		// For tiny q, b·√(1+q²) ≈ b + ½q²·b is used instead, so that (1e-5, 1) yields 1 + 5e-11.
		// The code divides by b, which gives the same value only when b is 1.
		if(q < HYPOTMIN) {
			return b + 0.5*q*q/b;
		}
		else
			return b * Math.sqrt(1 + q * q);
	}


	public double _method_for_Evolution_minimumX() {
		return  -xmax;
	}

	public double _method_for_Evolution_minimumY() {
		return  -xmax;
	}

	/**
	 * Pressing on the trajectory panel pauses the run, which lets a drag set a new initial
	 * position.
	 */
	public void _method_for_Evolution_pressaction() {
		_simulation.disableLoop();
		_pause();
		_simulation.enableLoop();
	}

	/**
	 * The rod's end lies half of L0 from the center along the particle's current angle phi.
	 */
	public double _method_for_Rod_x() {
		return  0.5 * L0 * Math.cos(phi);
	}

	public double _method_for_Rod_y() {
		return  0.5 * L0 * Math.sin(phi);
	}

	/**
	 * Like the other edit and press handlers, this runs rmaxmin between disableLoop and
	 * enableLoop, so the new E, L, rmin and rmax follow the user's change.
	 */
	public void _method_for_Particle_dragaction() {
		_simulation.disableLoop();
		rmaxmin();
		_simulation.enableLoop();
	}

	public double _method_for_Drawing_minimumX() {
		return  -xmax;
	}

	public double _method_for_Drawing_minimumY() {
		return  -xmax;
	}

	public void _method_for_Drawing_pressaction() {
		_simulation.disableLoop();
		rmaxmin();
		_simulation.enableLoop();
	}

	/**
	 * These sizes are diameters, so the default rmax of 2.0 draws a circle 4.0 across.
	 */
	public double _method_for_Rmax_sizex() {
		return  2 * rmax;
	}

	public double _method_for_Rmax_sizey() {
		return  2 * rmax;
	}

	public double _method_for_Rmin_sizex() {
		return  2 * rmin;
	}

	public double _method_for_Rmin_sizey() {
		return  2 * rmin;
	}

	/**
	 * The input fields are editable only while the simulation is paused.
	 */
	public boolean _method_for_xx_editable() {
		return  _isPaused();
	}

	public void _method_for_xx_action() {
		_simulation.disableLoop();
		rmaxmin();
		_simulation.enableLoop();
	}

	public boolean _method_for_yy_editable() {
		return  _isPaused();
	}

	public void _method_for_yy_action() {
		_simulation.disableLoop();
		rmaxmin();
		_simulation.enableLoop();
	}

	public boolean _method_for_uu_editable() {
		return  _isPaused();
	}

	public void _method_for_uu_action() {
		_simulation.disableLoop();
		rmaxmin();
		_simulation.enableLoop();
	}

	public boolean _method_for_vv_editable() {
		return  _isPaused();
	}

	public void _method_for_vv_action() {
		_simulation.disableLoop();
		rmaxmin();
		_simulation.enableLoop();
	}

	public boolean _method_for_kk_editable() {
		return  _isPaused();
	}

	public void _method_for_kk_action() {
		_simulation.disableLoop();
		rmaxmin();
		_simulation.enableLoop();
	}

	public boolean _method_for_ll_editable() {
		return  _isPaused();
	}

	public void _method_for_ll_action() {
		_simulation.disableLoop();
		rmaxmin();
		_simulation.enableLoop();
	}

	/**
	 * The start, step and reset buttons only forward to the base model's _play, _pause, _step and
	 * _reset, each wrapped in disableLoop and enableLoop.
	 */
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

	public void _method_for_resetButton_action() {
		_simulation.disableLoop();
		_reset();
		_simulation.enableLoop();
	}

	public double _method_for_Graphs_maximumX() {
		return  1.5 * xmax;
	}

	/**
	 * Clicking the graph clears its traces without touching the state.
	 */
	public void _method_for_Graphs_pressaction() {
		_simulation.disableLoop();
		_view.resetTraces();
		_simulation.enableLoop();
	}

	public double _method_for_Effective_max() {
		return  1.5 * xmax;
	}

	/**
	 * Every assignment must run before the new _ODE_evolution1 is built, because its constructor
	 * copies x, y, u, v, t and dt into the solver.
	 */
	public synchronized void reset() {
		t = 0.0;
		x = 1.0;
		y = 0.0;
		u = 1.0;
		v = 1.0;
		dt = 0.05;
		E = 0.0;
		L = 1.0;
		phi = 0.0;
		r = 0.0;
		rmin = 0.730675;
		rmax = 2.0;
		L0 = 4.0;
		tol = 1.0E-6;
		graph = false;
		xmax = 2.2;
		Emax = 3.0;
		k = 1.75;
		l = 1.0;
		_ODEi_evolution1 = new _ODE_evolution1();
	}

	/**
	 * rmaxmin runs first so E, L, rmin and rmax match the initial conditions, then the solver is
	 * reloaded from the fields.
	 */
	public synchronized void initialize() {
		_initialization1();
		_resetSolvers();
	}

	public synchronized void step() {
		_ODEi_evolution1.step();
	}

	/**
	 * Runs after each step so phi and r, which the rod and the graphs use, follow the new x and y.
	 */
	public synchronized void update() {
		_constraints1();
	}

	/**
	 * Once this clears the solver wrapper, step and _resetSolvers have nothing to call until reset
	 * builds a new one.
	 */
	public void _freeMemory() {
		_ODEi_evolution1 = null;
		System.gc();
	}
}
