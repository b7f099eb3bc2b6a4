package users.ehu.jma.rigid_bodies.platform;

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
import org.opensourcephysics.tools.ResourceLoader;

//------------------------------------------------------------------------------------------------------
// The model class
//------------------------------------------------------------------------------------------------------
public class platform extends AbstractModel {
	/**
	 * Model of a cylinder rolling without slipping on a platform with constant acceleration a.
	 * Every displayed quantity is a closed-form function of t, so only t is stepped.
	 */
	public platformSimulation _simulation          = null;
	public platformView       _view                = null;
	public platform           _model               = (platform) this;	

	//------------------------------------------------------------------------------------------------------
	// Static initializations and check
	//------------------------------------------------------------------------------------------------------
	static public String _getEjsModel() { return "users/ehu/jma/rigid_bodies/platform.xml"; }
	static public Set<String> _getEjsResources() { return new HashSet<String>(); }

	//------------------------------------------------------------------------------------------------------
	// Main (when launched in stand-alone mode) or launched from another model
	//------------------------------------------------------------------------------------------------------
	static public void main(String[] args) {
		OSPRuntime.javaLookAndFeel = true;
		JFrame.setDefaultLookAndFeelDecorated(true);
		JDialog.setDefaultLookAndFeelDecorated(true);
		ResourceLoader.addSearchPath("users/ehu/jma/rigid_bodies/");
		boolean ejsMode = false;
		try {
			// Any value of osp_ejs sets ejsMode; the library path is the same either way.
			if (System.getProperty("osp_ejs")!=null) {
				Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
				ejsMode = true;
			}
		} catch (Exception exc) {ejsMode = false;}
		if (!ejsMode) {
			Simulation.setPathToLibrary("C:/prog/Ejs/bin/"); 
		}
		new platform(args);
	}

	/**
	 * The no-argument form is not treated as an application; the String[] form is.
	 */
	public platform() { this(null,null,null,null,null,false); }
	public platform(String[] arg0) { this(null,null,null,null,arg0,true); }
	public platform(String arg0, Frame arg1, URL arg2, LauncherApplet arg3, String[] arg4, boolean arg5) {
		__theArguments = arg4;
		__theApplet = arg3;	
		NumberFormat fmt = NumberFormat.getInstance();
		if (fmt instanceof DecimalFormat) {
			((DecimalFormat) fmt).getDecimalFormatSymbols().setDecimalSeparator('.');
		}
		// platformSimulation also assigns _simulation and builds the view. Arguments are processed
		// only once the view exists.
		_simulation = new platformSimulation(this, arg0, arg1, arg2, arg5);
		_view       = (platformView) _simulation.getView();
		_simulation.processArguments(arg4);
	}

	@Override
	public View getView() { return _view; }
	@Override
	public Simulation getSimulation() { return _simulation; }

	@Override
	public void _resetSolvers() {
		_external.resetIC();	
	}

	@Override
	public String _externalInitCommand(String cmd) {
		return new StringBuffer().toString();		
	}

	@Override
	public synchronized void _externalSetValues(boolean discrete, ExternalApp externApp ) {

	}

	@Override
	public synchronized void _externalGetValues(boolean discrete, ExternalApp externApp ) {

	}

	//------------------------------------------------------------------------------------------------------
	// Model Variables
	//------------------------------------------------------------------------------------------------------
	public double t = 0.0; // System Time
	public double X = 2.5; // x of cylinder center of mass
	public double R = 0.5; // Cylinder radius
	/**
	 * Field initializers run in declaration order, so Y, D and ymax must stay after R.
	 */
	public double Y = R; // Cylinder y position
	public double X0 = 0.0; // Intial x of cylinder center of mass
	public double V = 0.0; // Cylinder center of mass velocity <x>
	public double V0 = -0.1; // Intial velocity of cylinder center of mass
	public double x = 0.0; // Platform x component
	public double v = 0.0; // Platform velocity
	public double v0 = 0.0; // Intial velocity of platform
	public double a = 0.04; // Platform acceleration
	public double D = 2*R; // Diameter of Cylinder
	/**
	 * Length of xp, yp, up and vp; nPoints is clamped to this value.
	 */
	public int maxPoints = 32; // Maximun number of points in cilinder
	public int nPoints = 8; // Number of points in cilinder
	public double phi = 0.0; // Cilinder rotation angle
	public double omega = 0.0; // Cilinder angular velocity
	public double omega0 = 0.0; // Intial cilinder angular velocity
	public double [] xp; // Position/velocity arrays of points of cylinder
	public double [] yp;
	public double [] up;
	public double [] vp;
	public int nVel = 6; // Number of velocity vectors
	public double [] xv; // Positions of velocity vectors
	public double scaleV = 1.0; // Velocity scaling
	public double dt = 0.02; // Time step
	public boolean platform = false; // Whether positions and velocities are shown in the platform frame
	// Platform dimensions
	public double xmin = -4.0;
	public double xmax = 4.0;
	public double depth = 0.2;
	public double ymax = 3*R;
	public boolean showV = true; // Flag to show velocity arrows
	public double PI2 = 2*Math.PI;
	public boolean setInitial = false; // Flag to set initial conditions

	//------------------------------------------------------------------------------------------------------
	// Initialization Method _initialization1
	//------------------------------------------------------------------------------------------------------
	public void _initialization1( ) {
		t = 0.0;
		X = X0;
	}

	//------------------------------------------------------------------------------------------------------
	// Evolution Step Method _evolution1
	//------------------------------------------------------------------------------------------------------
	public void _evolution1( ) {
		t += dt;
	}

	//------------------------------------------------------------------------------------------------------
	// Constraint Method _constraints1
	//------------------------------------------------------------------------------------------------------
	public void _constraints1( ) {
		Y = R;
	}

	//------------------------------------------------------------------------------------------------------
	// Constraint Method _constraints2
	//------------------------------------------------------------------------------------------------------
	public void _constraints2( ) {
		// Motion follows in closed form from t. The platform moves as x = v0 t + a t²/2. Rolling
		// without slipping gives angular acceleration -2a/(3R), so the center of mass gains only
		// a/3. Example with the defaults a=0.04, R=0.5, V0=-0.1, v0=0 at t=1: v=0.04,
		// omega=-0.2533, V=-0.0867.
		x = (v0 + 0.5*a*t)*t;
		v = v0 + a*t;
		// Rolling condition at t=0: the contact point moves with the platform, so V0 - R*omega0 =
		// v0.
		omega0 = (V0-v0)/R;
		omega = omega0 - 2/3.*a*t/R;
		// Integral of omega from 0 to t, so phi is 0 at t=0.
		phi = (omega0 - a*t/3/R)*t;
		// Keeps the contact-point velocity V - R*omega equal to v at every t; algebraically this
		// is V = V0 + a*t/3.
		V = V0 + (v-v0) + R*(omega-omega0);
		// While the cylinder is being dragged (setInitial), X comes from the drag and is not
		// overwritten here.
		if (!setInitial) X = X0 + x + R*phi;
		// In the platform frame the platform's motion is subtracted. The point velocities below
		// use the shifted V, so the contact point shows zero velocity.
		if (platform) {
			V -= v; X -= x;
		}
		// With no marker points, one point is still placed at angle phi so the rotation stays
		// visible. up and vp are left unchanged, and the velocity field is hidden.
		if (nPoints==0) {
			xp[0] = X + R*(Math.sin(phi));
			yp[0] = Y + R*(Math.cos(phi));
		}
		else for (int i=0; i<nPoints; i++) {
			// Points are spaced evenly starting from the top, and psi grows toward +x (clockwise).
			// With nPoints=8 the spacing is 45 degrees. nPoints must not exceed maxPoints, the
			// array length.
			double psi = phi + PI2/nPoints*i;
			xp[i] = X + R*(Math.sin(psi));
			yp[i] = Y + R*(Math.cos(psi));
			// Rigid-body velocity of each point: the top point (psi=0) moves at V + R*omega, the
			// contact point (psi=pi) at V - R*omega.
			up[i] = V + R*omega*(Math.cos(psi));
			vp[i] = -R*omega*(Math.sin(psi));
		}
	}

	//------------------------------------------------------------------------------------------------------
	// Constraint Method _constraints3
	//------------------------------------------------------------------------------------------------------
	public void _constraints3( ) {
		for (int i=0; i<nVel; i++) {
			// Arrows start at the platform displacement x and are spaced over the platform width,
			// so they travel with it. With the defaults the spacing is 8/5 = 1.6. nVel must be at
			// least 2 for the spacing to be finite.
			double xval = x + (xmax-xmin)/(nVel-1)*i;
			// In the platform frame the arrows mark the ground, which moves the other way.
			if (platform) xval = -xval;
			// Shift by the full width until the arrow's tail or tip is back inside [xmin, xmax].
			// An arrow that is partly inside stays where it is.
			while((xval > xmax) && ((xval + v*scaleV) > xmax)) {
				xval -= xmax-xmin;
			}
			while((xval < xmin) && ((xval + v*scaleV) < xmin)) {
				xval += xmax-xmin;
			}
			xv[i] = xval;
		}
	}

	//------------------------------------------------------------------------------------------------------
	// Constraint Method _constraints4
	//------------------------------------------------------------------------------------------------------
	public void _constraints4( ) {
		// Pauses once the cylinder passes 1.5 times the platform limits (beyond ±6 with the
		// defaults). X here is already in the chosen frame.
		if ((X> 1.5*xmax) || (X< 1.5*xmin)) _pause();
	}

	//------------------------------------------------------------------------------------------------------
	// Method: Equation for Space minimumY
	//------------------------------------------------------------------------------------------------------
	public double _method_for_Space_minimumY() {
		return -2*depth;
	}

	//------------------------------------------------------------------------------------------------------
	// Method: Equation for Space pressaction
	//------------------------------------------------------------------------------------------------------
	public void _method_for_Space_pressaction() {
		_simulation.disableLoop();
		_pause();
		_simulation.enableLoop();
	}

	//------------------------------------------------------------------------------------------------------
	// Method: Equation for Floor x
	//------------------------------------------------------------------------------------------------------
	public double _method_for_Floor_x() {
		// Floor and platform are drawn from 2*xmin with width 2*(xmax-xmin), spanning -8 to 8 with
		// the defaults. This is wider than the pause limits in _constraints4.
		return 2*xmin;
	}

	//------------------------------------------------------------------------------------------------------
	// Method: Equation for Floor y
	//------------------------------------------------------------------------------------------------------
	public double _method_for_Floor_y() {
		return -2*depth;
	}

	//------------------------------------------------------------------------------------------------------
	// Method: Equation for Floor sizex
	//------------------------------------------------------------------------------------------------------
	public double _method_for_Floor_sizex() {
		return 2*(xmax-xmin);
	}

	//------------------------------------------------------------------------------------------------------
	// Method: Equation for Platform x
	//------------------------------------------------------------------------------------------------------
	public double _method_for_Platform_x() {
		return 2*xmin;
	}

	//------------------------------------------------------------------------------------------------------
	// Method: Equation for Platform y
	//------------------------------------------------------------------------------------------------------
	public double _method_for_Platform_y() {
		return -depth;
	}

	//------------------------------------------------------------------------------------------------------
	// Method: Equation for Platform sizex
	//------------------------------------------------------------------------------------------------------
	public double _method_for_Platform_sizex() {
		return 2*(xmax-xmin);
	}

	//------------------------------------------------------------------------------------------------------
	// Method: Equation for Cylinder enabled
	//------------------------------------------------------------------------------------------------------
	public boolean _method_for_Cylinder_enabled() {
		// The cylinder can be grabbed only while paused.
		return _isPaused();
	}

	//------------------------------------------------------------------------------------------------------
	// Method: Equation for Cylinder pressaction
	//------------------------------------------------------------------------------------------------------
	public void _method_for_Cylinder_pressaction() {
		_simulation.disableLoop();
		// Freezes X against _constraints2 and restarts time, so after release x and phi start at 0
		// and the motion resumes from the new X0.
		setInitial = true;
		t = 0.0;
		_simulation.enableLoop();
	}

	//------------------------------------------------------------------------------------------------------
	// Method: Equation for Cylinder dragaction
	//------------------------------------------------------------------------------------------------------
	public void _method_for_Cylinder_dragaction() {
		_simulation.disableLoop();
		// The dragged position becomes the initial position.
		X0 = X;
		_simulation.enableLoop();
	}

	//------------------------------------------------------------------------------------------------------
	// Method: Equation for Cylinder action
	//------------------------------------------------------------------------------------------------------
	public void _method_for_Cylinder_action() {
		_simulation.disableLoop();
		// Drag finished: _constraints2 computes X from X0 again.
		setInitial = false;
		_simulation.enableLoop();
	}

	//------------------------------------------------------------------------------------------------------
	// Method: Equation for Cylinder angle
	//------------------------------------------------------------------------------------------------------
	public double _method_for_Cylinder_angle() {
		// phi grows clockwise (see _constraints2), so the drawn angle is its negative.
		return -phi;
	}

	//------------------------------------------------------------------------------------------------------
	// Method: Equation for VField visible
	//------------------------------------------------------------------------------------------------------
	public boolean _method_for_VField_visible() {
		// Hidden when nPoints is 0, since up and vp are not filled then.
		return (nPoints>0);
	}

	//------------------------------------------------------------------------------------------------------
	// Method: Equation for vPlatform y
	//------------------------------------------------------------------------------------------------------
	public double _method_for_vPlatform_y() {
		// Placed at -0.5*depth, or at -1.5*depth in the platform frame. That is nearer the floor
		// level -2*depth, because the arrow there stands for the floor.
		double y = 0.5;
		if (platform) y = 1.5;
		return -y*depth;
	}

	//------------------------------------------------------------------------------------------------------
	// Method: Equation for vPlatform sizex
	//------------------------------------------------------------------------------------------------------
	public double _method_for_vPlatform_sizex() {
		// Seen from the platform, the floor moves at -v.
		if (platform) return -v;
		return v;
	}

	//------------------------------------------------------------------------------------------------------
	// Method: Equation for vValue editable
	//------------------------------------------------------------------------------------------------------
	public boolean _method_for_vValue_editable() {
		return _isPaused();
	}

	//------------------------------------------------------------------------------------------------------
	// Method: Equation for vValue action
	//------------------------------------------------------------------------------------------------------
	public void _method_for_vValue_action() {
		_simulation.disableLoop();
		// An edited initial value restarts from t=0 with X = X0.
		_initialize();
		_simulation.enableLoop();
	}

	//------------------------------------------------------------------------------------------------------
	// Method: Equation for aValue editable
	//------------------------------------------------------------------------------------------------------
	public boolean _method_for_aValue_editable() {
		return _isPaused();
	}

	//------------------------------------------------------------------------------------------------------
	// Method: Equation for aValue action
	//------------------------------------------------------------------------------------------------------
	public void _method_for_aValue_action() {
		_simulation.disableLoop();
		_initialize();
		_simulation.enableLoop();
	}

	//------------------------------------------------------------------------------------------------------
	// Method: Equation for XValue editable
	//------------------------------------------------------------------------------------------------------
	public boolean _method_for_XValue_editable() {
		return _isPaused();
	}

	//------------------------------------------------------------------------------------------------------
	// Method: Equation for XValue action
	//------------------------------------------------------------------------------------------------------
	public void _method_for_XValue_action() {
		_simulation.disableLoop();
		_initialize();
		_simulation.enableLoop();
	}

	//------------------------------------------------------------------------------------------------------
	// Method: Equation for VValue editable
	//------------------------------------------------------------------------------------------------------
	public boolean _method_for_VValue_editable() {
		return _isPaused();
	}

	//------------------------------------------------------------------------------------------------------
	// Method: Equation for VValue action
	//------------------------------------------------------------------------------------------------------
	public void _method_for_VValue_action() {
		_simulation.disableLoop();
		_initialize();
		_simulation.enableLoop();
	}

	//------------------------------------------------------------------------------------------------------
	// Method: Equation for nPoints editable
	//------------------------------------------------------------------------------------------------------
	public boolean _method_for_nPoints_editable() {
		return _isPaused();
	}

	//------------------------------------------------------------------------------------------------------
	// Method: Equation for nPoints action
	//------------------------------------------------------------------------------------------------------
	public void _method_for_nPoints_action() {
		// Clamp to [0, maxPoints]: the point arrays have maxPoints entries and _constraints2
		// writes nPoints of them.
		_simulation.disableLoop();    if (nPoints<0) nPoints = 0; else if (nPoints>maxPoints) nPoints = maxPoints;
		_initialize();
		_simulation.enableLoop();
	}

	//------------------------------------------------------------------------------------------------------
	// Method: Equation for refFrame actionOn
	//------------------------------------------------------------------------------------------------------
	public void _method_for_refFrame_actionOn() {
		_simulation.disableLoop();
		// Switching frame restarts from t=0; X and V are shifted by the frame only in
		// _constraints2.
		_initialize();
		_simulation.enableLoop();
	}

	//------------------------------------------------------------------------------------------------------
	// Method: Equation for refFrame actionOff
	//------------------------------------------------------------------------------------------------------
	public void _method_for_refFrame_actionOff() {
		_simulation.disableLoop();
		_initialize();
		_simulation.enableLoop();
	}

	//------------------------------------------------------------------------------------------------------
	// Method: Equation for startButton actionOn
	//------------------------------------------------------------------------------------------------------
	public void _method_for_startButton_actionOn() {
		_simulation.disableLoop();
		// Start always begins from the initial conditions; continueButton resumes without
		// initializing.
		_initialize();
		_play();
		_simulation.enableLoop();
	}

	//------------------------------------------------------------------------------------------------------
	// Method: Equation for startButton actionOff
	//------------------------------------------------------------------------------------------------------
	public void _method_for_startButton_actionOff() {
		_simulation.disableLoop();
		_pause();
		_simulation.enableLoop();
	}

	//------------------------------------------------------------------------------------------------------
	// Method: Equation for continueButton action
	//------------------------------------------------------------------------------------------------------
	public void _method_for_continueButton_action() {
		_simulation.disableLoop();
		_play();
		_simulation.enableLoop();
	}

	//------------------------------------------------------------------------------------------------------
	// Method: Equation for stepButton action
	//------------------------------------------------------------------------------------------------------
	public void _method_for_stepButton_action() {
		_simulation.disableLoop();
		_step();
		_simulation.enableLoop();
	}

	//------------------------------------------------------------------------------------------------------
	// Method: Equation for resetButton action
	//------------------------------------------------------------------------------------------------------
	public void _method_for_resetButton_action() {
		_simulation.disableLoop();
		_reset();
		_simulation.enableLoop();
	}

	//------------------------------------------------------------------------------------------------------
	// Model: Reset
	//------------------------------------------------------------------------------------------------------
	public synchronized void reset() {
		// Restores every field to its declared initial value, so this list must match the
		// declarations. R is set before Y, D and ymax, which derive from it.
		t = 0.0; // System Time
		X = 2.5; // x of cylinder center of mass
		R = 0.5; // Cylinder radius
		Y = R; // Cylinder y position
		X0 = 0.0; // Intial x of cylinder center of mass
		V = 0.0; // Cylinder center of mass velocity <x>
		V0 = -0.1; // Intial velocity of cylinder center of mass
		x = 0.0; // Platform x component
		v = 0.0; // Platform velocity
		v0 = 0.0; // Intial velocity of platform
		a = 0.04; // Platform acceleration
		D = 2*R; // Diameter of Cylinder
		maxPoints = 32; // Maximun number of points in cilinder
		nPoints = 8; // Number of points in cilinder
		phi = 0.0; // Cilinder rotation angle
		omega = 0.0; // Cilinder angular velocity
		omega0 = 0.0; // Intial cilinder angular velocity
		// The arrays exist only after reset. They are sized by maxPoints and nVel, so changing
		// either requires reallocation here.
		xp = new double[maxPoints]; // Position/velocity arrays of points of cylinder
		for (int i0 = 0; i0< maxPoints; i0++) {
			xp[i0] = 0.0;
		}
		yp = new double[maxPoints];
		for (int i0 = 0; i0< maxPoints; i0++) {
			yp[i0] = 0.0;
		}
		up = new double[maxPoints];
		for (int i0 = 0; i0< maxPoints; i0++) {
			up[i0] = 0.0;
		}
		vp = new double[maxPoints];
		for (int i0 = 0; i0< maxPoints; i0++) {
			vp[i0] = 0.0;
		}
		nVel = 6; // Number of velocity vectors
		xv = new double[nVel]; // Positions of velocity vectors
		for (int i0 = 0; i0< nVel; i0++) {
			xv[i0] = 0.0;
		}
		scaleV = 1.0; // Velocity scaling
		dt = 0.02; // Time step
		platform = false; // Whether positions and velocities are shown in the platform frame
		// Platform dimensions
		xmin = -4.0;
		xmax = 4.0;
		depth = 0.2;
		ymax = 3*R;
		showV = true; // Flag to show velocity arrows
		PI2 = 2*Math.PI;
		setInitial = false; // Flag to set initial conditions
	}

	//------------------------------------------------------------------------------------------------------
	// Model: Initialize
	//------------------------------------------------------------------------------------------------------
	public synchronized void initialize() {
		// Sets t=0 and X=X0, replacing the declared X of 2.5.
		_initialization1( );
		_resetSolvers();
	}

	//------------------------------------------------------------------------------------------------------
	// Model: Step
	//------------------------------------------------------------------------------------------------------
	public synchronized void step() {
		// Only t advances; every other quantity is recomputed from t in update(). dt therefore
		// sets the animation speed, not the accuracy.
		_evolution1( );
	}

	//------------------------------------------------------------------------------------------------------
	// Model: Update
	//------------------------------------------------------------------------------------------------------
	public synchronized void update() {
		// Order matters. Y is fixed before _constraints2 places points from it, _constraints3 uses
		// x and v from _constraints2, and _constraints4 tests the frame-shifted X.
		_constraints1( );
		_constraints2( );
		_constraints3( );
		_constraints4( );
	}

	/**
	 * Drops the arrays; reset() must run before update() is used again.
	 */
	public void _freeMemory() {
		xp = null;
		yp = null;
		up = null;
		vp = null;
		xv = null;
		System.gc();
	}
} // End of class platform
