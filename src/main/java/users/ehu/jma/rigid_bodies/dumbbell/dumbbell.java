/*
 * Models a rigid dumbbell whose rod turns on a cone about the z axis. Each step advances the
 * azimuth ph by om*dt in _evolution1. Each update recomputes the rod direction and trimmed end
 * points from the cone angle theta and ph in _constraints1. The _method_for_* callbacks read those
 * shared fields to place and size view elements. main and the constructors build the paired
 * dumbbellSimulation and dumbbellView, and the button handlers run play, pause, step and reset
 * through the simulation with its loop disabled.
 */
package users.ehu.jma.rigid_bodies.dumbbell;

import static java.lang.Math.*;

import java.awt.Frame;
import java.net.URL;

import javax.swing.JDialog;
import javax.swing.JFrame;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.external.ExternalApp;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * A class to represent the simulation model
 */
public class dumbbell extends AbstractModel 
{
	public dumbbellSimulation _simulation = null;
	public dumbbellView _view = null;
	public dumbbell _model = this;

	/**
	 * Gets the the path to the XML file that describes this Model
	 * @return
	 */
	public static String _getEjsModel() {
		return "users/ehu/jma/rigid_bodies/dumbbell.xml";
	}

	/**
	 * Gets the the paths to the resources used by the model
	 * @return
	 */
	public static java.util.Set<String> _getEjsResources() {
		java.util.Set<String> resources = new java.util.HashSet<String>();
		return resources;
	}

	public static void main(String[] args)
	{
		OSPRuntime.javaLookAndFeel = true;
		JFrame.setDefaultLookAndFeelDecorated(true);
		JDialog.setDefaultLookAndFeelDecorated(true);
		ResourceLoader.addSearchPath("users/ehu/jma/rigid_bodies/");
		boolean underOSP = false;
		try {
			if (System.getProperty("osp_ejs") != null) {
				Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
				underOSP = true;
			}
		} catch (Exception e) {
			underOSP = false;
		}
		if (!underOSP)
			Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
		new dumbbell(args);
	}

	public dumbbell() {
		this(null, null, null, null, null, false);
	}

	public dumbbell(String[] args) {
		this(null, null, null, null, args, true);
	}

	/**
	 * Stores args and applet in inherited fields, then builds the simulation, which also creates
	 * the view and resets the model; the arguments are processed only after that reset.
	 */
	public dumbbell(String _simName, Frame _frame, URL _codeBase,
			LauncherApplet _applet, String[] args, boolean _invokedByMain) {
		this.__theArguments = args;
		this.__theApplet = _applet;
		java.text.NumberFormat _ejsFormat = java.text.NumberFormat
				.getInstance();
		if (_ejsFormat instanceof java.text.DecimalFormat) {
			((java.text.DecimalFormat) _ejsFormat).getDecimalFormatSymbols()
					.setDecimalSeparator('.');
		}
		_simulation = new dumbbellSimulation(this, _simName, _frame, _codeBase,
				_invokedByMain);
		_view = (dumbbellView) _simulation.getView();
		_simulation.processArguments(args);
	}

	public View getView() {
		return _view;
	}

	public Simulation getSimulation() {
		return _simulation;
	}

	public void _resetSolvers() {
		// Reset all the solvers back to their initial condition
		_external.resetIC();
	}

	public String _externalInitCommand(String interfaceName) {
		StringBuffer cmd = new StringBuffer();
		return cmd.toString();
	}

	public synchronized void _externalSetValues(boolean writeAll,
			ExternalApp e) {
	}

	public synchronized void _externalGetValues(boolean writeAll,
			ExternalApp e) {
	}

	// Definiciones xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx

	// Resto de variables del modelo dumbbell

	public double th = 0.0;
	/**
	 * Azimuth of the rod in radians, grown by _evolution1 without wrapping into [0, 2π), which sin
	 * and cos do not need.
	 */
	public double ph = 0.0;
	public double om = 1.0;
	public double x = 0;
	public double y = 0;
	public double z = 0;
	public double cs = 0;
	public double sn = 0;
	public double theta = 45.0;
	public double dt = 0.01;
	public double pi = PI;
	public double pi2 = 2 * pi;
	public double alpha = 0.14790880982566373;
	public double beta = 0.28359730237044367;
	public double rho = 0;
	public boolean vectors;
	public boolean trajectories;
	/**
	 * Length cut from each end of the unit rod, so the drawn rod stops short of the masses at ±(x,
	 * y, z).
	 */
	public double r = 0.1;
	public double xh = 0;
	public double yh = 0;
	public double zh = 0;

	// Metodos xxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxxx

	public void _evolution1() {
		// Code for the Evolution block 1
		ph += om * dt;
	}

	/**
	 * (x, y, z) is the unit vector at polar angle th and azimuth ph, and (xh, yh, zh) is that
	 * vector scaled by 1 - r. With theta = 45 and ph = 0: rho = z ≈ 0.7071, x ≈ 0.7071, y = 0, xh
	 * = zh ≈ 0.6364.
	 */
	public void _constraints1() {
		// Code for the Constraints block 1
		th = theta*PI/180.0;
		rho = sin(th);
		z = cos(th);
		cs = cos(ph);
		sn = sin(ph);
		x = rho * cs;
		y = rho * sn;
		xh = (1-r)*x;
		yh = (1-r)*y;
		zh = (1-r)*z;
	}

	/**
	 * Each handler disables the simulation loop around its action and re-enables it afterwards.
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

	/**
	 * The D3 press action pauses the motion and the D3 action plays it again.
	 */
	public void _method_for_D3_pressaction() {
		_simulation.disableLoop();
		_pause();
		_simulation.enableLoop();
	}

	public void _method_for_D3_action() {
		_simulation.disableLoop();
		_play();
		_simulation.enableLoop();
	}

	/**
	 * (-z x, -z y, rho²) equals e_z minus z times (x, y, z), the part of the z axis perpendicular
	 * to the rod: its dot product with (x, y, z) is -z rho² + z rho² = 0. At theta 45, ph 0 it is
	 * (-0.5, 0, 0.5).
	 */
	public double _method_for_BL_sizex() {
		return -z*x;
	}

	public double _method_for_BL_sizey() {
		return -z*y;
	}

	public double _method_for_BL_sizez() {
		return rho*rho;
	}

	/**
	 * (z y, -z x, 0) is perpendicular to both the rod direction and the BL vector, with length
	 * z·rho; at theta 45, ph 0 it is (0, -0.5, 0).
	 */
	public double _method_for_BN_sizex() {
		return z*y;
	}

	public double _method_for_BN_sizey() {
		return -z*x;
	}

	/**
	 * The rod starts at -(xh, yh, zh) and spans 2(xh, yh, zh), running symmetrically through the
	 * origin.
	 */
	public double _method_for_Rod_x() {
		return -xh;
	}

	public double _method_for_Rod_y() {
		return -yh;
	}

	public double _method_for_Rod_z() {
		return -zh;
	}

	public double _method_for_Rod_sizex() {
		return 2*xh;
	}

	public double _method_for_Rod_sizey() {
		return 2*yh;
	}

	public double _method_for_Rod_sizez() {
		return 2*zh;
	}

	public double _method_for_m2_x() {
		return  -x;
	}

	public double _method_for_m2_y() {
		return  -y;
	}

	public double _method_for_m2_z() {
		return  -z;
	}

	public double _method_for_i1_min() {
		return -pi;
	}

	public double _method_for_i2_min() {
		return -pi;
	}

	public double _method_for_Alpha_minimum() {
		return -pi;
	}

	public double _method_for_Beta_minimum() {
		return -pi;
	}

	/**
	 * Restores each numeric field to its declared value; vectors and trajectories keep theirs, and
	 * x, y, z stay zero until update runs _constraints1.
	 */
	public synchronized void reset() {
		th = 0.0;
		ph = 0.0;
		om = 1.0;
		x = 0;
		y = 0;
		z = 0;
		cs = 0;
		sn = 0;
		theta = 45.0;
		dt = 0.01;
		pi = PI;
		pi2 = 2 * pi;
		alpha = 0.14790880982566373;
		beta = 0.28359730237044367;
		rho = 0;
		r = 0.1;
		xh = 0;
		yh = 0;
		zh = 0;
	}

	public synchronized void initialize() {
		_resetSolvers();
	}

	public synchronized void step() {
		_evolution1();
	}

	public synchronized void update() {
		_constraints1();
	}

	public void _freeMemory() {
		System.gc();
	}

}
