package users.ehu.jma.analytical_mechanics.cone;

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
 * Model of a particle on a cone of half-opening angle alpha under gravity, titled "Motion inside a
 * cone". The rates fix (r sin a)^2 phi' = 1, so the angular momentum about the axis is 1 and the
 * effective potential is 0.5/(r^2 sin^2 a) + r cos a.
 */
public class cone extends AbstractModel {

// -------------------------------------------------------------
// Main method and constructors
// -------------------------------------------------------------
	
	public coneSimulation _simulation = null;
	public coneView _view = null;
	public cone _model = this;

	static public String _getEjsModel () { return "users/ehu/jma/analytical_mechanics/cone.xml"; }
	static public Set<String> _getEjsResources () { return new HashSet<String>(); }

	/** Main method to start the simulation */
	static public void main(String[] args) { 
		OSPRuntime.javaLookAndFeel = true;
		JFrame.setDefaultLookAndFeelDecorated(true);
		JDialog.setDefaultLookAndFeelDecorated(true);		
		ResourceLoader.addSearchPath("users/ehu/jma/analytical_mechanics/");
		boolean _UnderEJS = false;
		try { if (System.getProperty("osp_ejs")!=null) { Simulation.setPathToLibrary("C:/prog/Ejs/bin/"); _UnderEJS=true; } } catch (Exception _exc) { _UnderEJS=false; }
		if (!_UnderEJS) Simulation.setPathToLibrary("C:/prog/Ejs/bin/"); 
		new  cone(args);
	}

	/** Default constructor for the model */
	public cone() { this(null,null,null,null,null,false); }

	/** Constructor with arguments */
	public cone(String[] args) { this(null,null,null,null,args,true); }

	/** Constructor for the model */ 
	public cone(String sName,Frame _main,URL _codebase,LauncherApplet _applet,String[] args,boolean _enterInitializeMode) { 
		__theArguments = args; __theApplet=_applet;
		NumberFormat _localnf = NumberFormat.getInstance();
		if (_localnf instanceof DecimalFormat) {
			((DecimalFormat)_localnf).getDecimalFormatSymbols().setDecimalSeparator('.'); 
		}
		_simulation = new coneSimulation(this,sName,_main,_codebase,_enterInitializeMode);
		_view = (coneView) _simulation.getView();
		_simulation.processArguments(args);
	}

// -------------------------------------------------------------
// Story board
// -------------------------------------------------------------
	
	/** Gets the view for this model */
	public View getView() { return _view;}

	/** Gets the underlying simulation */
	public Simulation getSimulation() { return _simulation;}

// -------------------------------------------------------------
// EjsS: Custom code
// -------------------------------------------------------------
	
	@Override
	public void _resetSolvers() {
		// Reloads r, rp, phi and t into a new solver, so edits made since the last step take
		// effect.
		_ODEi_evolution1.resetSolver();
		_external.resetIC();
	};

	/** External pre-section */
	@Override
	public String _externalInitCommand (String _externalName) { 
		StringBuffer _externalCmds = new StringBuffer();
		return _externalCmds.toString();
	}

	/** External post-section: set values */
	@Override
	public synchronized void _externalSetValues(boolean step, ExternalApp _extApp) {
	}

	/** External post-section: get values */
	@Override
	public synchronized void _externalGetValues(boolean step, ExternalApp _extApp) {
	}

// -------------------------------------------------------------
// EjsS: Variables
// -------------------------------------------------------------
	
	/** EjsS Variable: t */
	public double t = 0;
	/** EjsS Variable: r */
	public double r = 1;
	/** EjsS Variable: phi */
	public double phi = 0;
	/** EjsS Variable: x */
	public double x = 0;
	/** EjsS Variable: y */
	public double y = 0;
	/** EjsS Variable: z */
	public double z = 0;
	/** EjsS Variable: E */
	public double E = 2;
	/** EjsS Variable: rp */
	public double rp = 0;
	/** EjsS Variable: L */
	public double L = 3;
	/** EjsS Variable: r0 */
	public double r0 = 1;
	/** EjsS Variable: E0 */
	public double E0 = 0;
	/** EjsS Variable: alpha */
	public double alpha = 0;
	/** EjsS Variable: cosa */
	public double cosa = 0;
	/** EjsS Variable: sina */
	public double sina = 0;
	/** EjsS Variable: dt */
	public double dt = 0.2;
	/** EjsS Variable: orbits */
	public boolean orbits = false;
	/** EjsS Variable: limits */
	public boolean limits = false;
	/** EjsS Variable: showGravity */
	public boolean showGravity = true;
	/** EjsS Variable: showCone */
	public boolean showCone = true;
	/** EjsS Variable: phimax */
	public double phimax = 0;
	/** EjsS Variable: rmax */
	public double rmax = 1;
	/** EjsS Variable: rmin */
	public double rmin = 1;
	/** EjsS Variable: tol */
	public double tol = 1E-6;
	/** EjsS Variable: xmax */
	public double xmax = 2;
	/** EjsS Variable: R */
	public double R = 5;
	/** EjsS Variable: a */
	public double a = 0.2;
	/** EjsS Variable: alphaDegrees */
	public double alphaDegrees = 45;
	/** EjsS Variable: alphaMin */
	public double alphaMin = 15;
	/** EjsS Variable: alphaMax */
	public double alphaMax = 75;
	
// -------------------------------------------------------------
// EjsS: Initialization section (_initialization)
// -------------------------------------------------------------
	
	/** 
	 * EjsS: Initialization section (_initialization).<br>
	 */
	public void _initialization1 () { 

// Clamped to [alphaMin, alphaMax], 15 to 75 degrees by default. This keeps sina and cosa away from
// zero: the rates divide by sin^2 a, and r0 needs cos a sin^2 a > 0.
if (alphaDegrees < alphaMin) alphaDegrees = alphaMin;
else if (alphaDegrees > alphaMax) alphaDegrees = alphaMax;
alpha = Math.toRadians(alphaDegrees);
cosa = Math.cos(alpha);
sina = Math.sin(alpha);
// Recomputes rp and the 3-D position for the new angle.
putphixy();

	}

// -------------------------------------------------------------
// EjsS: Evolution 1 section (Differential equations)
// -------------------------------------------------------------
	
	/** 
	 * EjsS: Evolution 1 section (Differential equations). 
	 */
	private class _ODE_evolution1 implements ODE {
		private ODEMultistepSolver __solver = null;
		private double[] __state = null;
		
		/** 
		 * Constructor for _ODE_evolution1 
		 */
		_ODE_evolution1 () {
			initArrays();
			resetSolver();
		}
		
		/** 
		 * Internal method used to initialize the arrays needed to store states
		 */
    private void initArrays() { // initialize the state array
			__state = new double[4];
		}
		
		/** 
		 * Reset the ODE solver
		 */
		void resetSolver() {
			// The order r, rp, phi, t must match step() and getRate().
			int _index = 0;
			__state[_index++] = r;
			__state[_index++] = rp;
			__state[_index++] = phi;
			__state[_index++] = t;
			// A new solver is created on each reset, starting from the current field values with
			// step dt.
			__solver = new ODEMultistepSolver(this);
			__solver.initialize(dt);
		}
		
		/** 
		 * Perform a step in the evolution
		 */
		void step () {
			// tol and dt may be edited from the view; the solver is updated only when they differ.
			if (tol != __solver.getTolerance()) // change the tolerance
				__solver.setTolerance(tol);
			if (dt != __solver.getStepSize()) // change step size
				__solver.setStepSize(dt);
			int _index = 0;
			// The fields are copied in before every step because view actions can change r, rp,
			// phi or t between steps. The result is copied back afterwards.
			__state[_index++] = r;
			__state[_index++] = rp;
			__state[_index++] = phi;
			__state[_index++] = t;
			__solver.step();
			_index = 0;
			r = __state[_index++];
			rp = __state[_index++];
			phi = __state[_index++];
			t = __state[_index++];
		}
		
		/** 
		 * Gets the current state
		 * @return double[]
		 */
    public double[] getState() { return __state; }
		
		/** 
		 * Gets the rate
		 * @param _state double[] 
		 * @param _rate double[] 
		 */
		public void getRate(double[] _state , double[] _rate ) {
			int _index = 0;
			 // The state is read into instance fields rather than locals; the only array written
			 // is _rate.
			 _r = _state[_index++];
			 _rp = _state[_index++];
			 _phi = _state[_index++];
			 _t = _state[_index++];
			_index = 0;
			_rate[_index++] = _ODE_evolution1_1(_r,_rp,_phi,_t);
			_rate[_index++] = _ODE_evolution1_2(_r,_rp,_phi,_t);
			_rate[_index++] = _ODE_evolution1_3(_r,_rp,_phi,_t);
			// The fourth component is time itself, advanced at rate 1.
			_rate[_index++] = 1;
		}
		private double _ODE_evolution1_1 (double _r,double _rp,double _phi,double _t) {
			return _rp;
		}
		private double _ODE_evolution1_2 (double _r,double _rp,double _phi,double _t) {
			// Radial equation: the centrifugal term 1/(r^3 sin^2 a) against the gravity component
			// cos a along the slant line. It grows without bound as r approaches 0.
			return 1/(_r*_r*_r*sina*sina)-cosa;
		}
		private double _ODE_evolution1_3 (double _r,double _rp,double _phi,double _t) {
			// Angular rate from (r sin a)^2 phi' = 1. It is always positive, so phi only
			// increases.
			return 1/(_r*_r*sina*sina);
		}
		private double _r;
		private double _rp;
		private double _phi;
		private double _t;
	}; 
	private _ODE_evolution1 _ODEi_evolution1;
	
// -------------------------------------------------------------
// EjsS: Evolution 2 section (Custom)
// -------------------------------------------------------------
	
	/** 
	 * EjsS: Evolution 2 section (Custom).<br>
	 */
	public void _evolution2 () { 
 
// phi only grows, so it is wrapped from above only. One subtraction per step keeps it at or below
// pi only while a step advances phi by less than 2 pi.
if (phi > Math.PI) phi -= 2*Math.PI;
putxy();

	} 

// -------------------------------------------------------------
// EjsS: Constraints 1 section (_after evolution)
// -------------------------------------------------------------
	
	/** 
	 * EjsS: Constraints 1 section (_after evolution).<br>
	 */
	public void _constraints1 () { 
 
// Radius of the circular orbit, where the effective potential has zero slope: r^3 cos a sin^2 a =
// 1. At 45 degrees cos a sin^2 a = 0.3536, so r0 = 1.414.
r0 = Math.pow(cosa*sina*sina,-0.33333333333);
// Since r0 cos a equals 1/(r0^2 sin^2 a), the potential at r0 reduces to 1.5/(r0^2 sin^2 a); at 45
// degrees E0 = 1.5. No motion exists below E0, so E is raised to it.
E0 = 3.0/2/(r0*r0*sina*sina);
if (E < E0) E = E0;
double dr = 0.01;
// Walk inward in steps of dr until the effective potential reaches E. The turning point is found
// only to within dr, and rmin ends at it or just past it. When E equals E0 the loop stops at once
// and rmin stays at r0.
rmin = r0;
while (0.5/(rmin*rmin*sina*sina)+rmin*cosa<E) rmin -= dr;
// Same walk outward for the far turning point.
rmax = r0;
while (0.5/(rmax*rmax*sina*sina)+rmax*cosa<E) rmax += dr;
	} 

// -------------------------------------------------------------
// EjsS: Custom methods and functions
// -------------------------------------------------------------

public void putxy() {
	// Apex at the origin, axis along z. The point at slant distance r sits at height r cos a on a
	// circle of radius r sin a. At 45 degrees with r = 1.414, z = 1 and the circle radius is 1.
	x = r*sina*Math.cos(phi);
	y = r*sina*Math.sin(phi);
	z = r*cosa;
}

public void putE() {
	// A non-positive r would divide by zero below, so it falls back to the circular-orbit radius.
	if (r <= 0.0) r = r0;
	// E is raised to at least the effective potential at r, so the kinetic term below is not
	// negative. A point placed above the current energy level lifts the energy.
	E = Math.max(E, 0.5/(r*r*sina*sina)+r*cosa);
	// rp takes the non-negative root, so the particle starts moving outward or with no radial
	// speed.
	rp = Math.sqrt(2*(E-0.5/(r*r*sina*sina)-r*cosa));
	_view.resetTraces();
}

public void putphixy() {
	// putE runs first because putxy uses r, which putE may replace.
	putE();
	putxy();
}

// -------------------------------------------------------------
// EjsS: Init. fields
// -------------------------------------------------------------

/** 
 * EjsS Method: _reset all variables and fields to default values
 */
public synchronized void reset () { 

	// These values must mirror the field initialisers.
	t=0;
	r=1;
	phi=0;
	x=0;
	y=0;
	z=0;
	E=2;
	rp=0;
	L=3;
	r0=1;
	E0=0;
	alpha=0;
	cosa=0;
	sina=0;
	dt=0.2;
	orbits=false;
	limits=false;
	showGravity=true;
	showCone=true;
	phimax=0;
	rmax=1;
	rmin=1;
	tol=1E-6;
	xmax=2;
	R=5;
	a=0.2;
	alphaDegrees=45;
	alphaMin=15;
	alphaMax=75;

	// Built after the fields, so its state holds the default r, rp, phi and t.
	_ODEi_evolution1 = new _ODE_evolution1(); 
}

/** 
 * EjsS Method: _initialize variables
 */
public synchronized void initialize () { // Initialize method
	// Initialisation sets alpha, rp and the position before the solver reloads r, rp, phi and t.
	_initialization1 (); // Run initialization1
	_resetSolvers ();
}

/** 
 * EjsS Method: _step the model variables
 */
public synchronized void step () { // Step method
	// Integrate first, then wrap phi and recompute x, y, z from the new values.
	_ODEi_evolution1.step (); // Run evolution1
	_evolution2 (); // Run evolution2
}

/** 
 * EjsS Method: update the views and plots
 */
public synchronized void update () { // Update method
	// Turning points and E0 are recomputed on every view update, so they follow changes to the
	// angle and the energy.
	_constraints1 (); // Run constraints1
}

// -------------------------------------------------------------
// EjsS: Methods for the Space element
// -------------------------------------------------------------

public double _method_for_Space_minimumX () { // _methodValueRef= -xmax
	return -xmax;
}

public double _method_for_Space_minimumY () { // _methodValueRef= -xmax
	return -xmax;
}

public double _method_for_Space_minimumZ () { // _methodValueRef= -xmax
	return -xmax;
}

// -------------------------------------------------------------
// EjsS: Methods for the Cone element
// -------------------------------------------------------------

public double _method_for_Cone_z () { // _methodValueRef= 0.5*R*cosa-0.25
	return 0.5*R*cosa-0.25;
}

/**
 * The cone is 2R sin a across and R cos a deep, which gives a slant length of R; the Z size is
 * negative.
 */
public double _method_for_Cone_sizeX () { // _methodValueRef= 2*R*sina
	return 2*R*sina;
}

public double _method_for_Cone_sizeY () { // _methodValueRef= 2*R*sina
	return 2*R*sina;
}

public double _method_for_Cone_sizeZ () { // _methodValueRef= -R*cosa
	return -R*cosa;
}

// -------------------------------------------------------------
// EjsS: Methods for the Rminimum element
// -------------------------------------------------------------

public double _method_for_Rminimum_z () { // _methodValueRef= rmin*cosa
	// Circle at slant distance rmin, using the same mapping as putxy.
	return rmin*cosa;
}

public double _method_for_Rminimum_sizeX () { // _methodValueRef= 2*rmin*sina
	return 2*rmin*sina;
}

public double _method_for_Rminimum_sizeY () { // _methodValueRef= 2*rmin*sina
	return 2*rmin*sina;
}

// -------------------------------------------------------------
// EjsS: Methods for the Rmaximum element
// -------------------------------------------------------------

public double _method_for_Rmaximum_z () { // _methodValueRef= rmax*cosa
	// Circle at slant distance rmax.
	return rmax*cosa;
}

public double _method_for_Rmaximum_sizeX () { // _methodValueRef= 2*rmax*sina
	return 2*rmax*sina;
}

public double _method_for_Rmaximum_sizeY () { // _methodValueRef= 2*rmax*sina
	return 2*rmax*sina;
}

// -------------------------------------------------------------
// EjsS: Methods for the Dim1 element
// -------------------------------------------------------------

public void _method_for_Dim1_pressaction () { // _methodValueRef= {_simulation.disableLoop();  _pause(); _simulation.enableLoop();}
	// Like every view action below, the change is bracketed by disableLoop and enableLoop.
	_simulation.disableLoop(); 
	_pause(); 
	_simulation.enableLoop();
}

// -------------------------------------------------------------
// EjsS: Methods for the Energy element
// -------------------------------------------------------------

public double _method_for_Energy_sizex () { // _methodValueRef= rmax-rmin
	// The segment width equals the allowed range of r.
	return rmax-rmin;
}

// -------------------------------------------------------------
// EjsS: Methods for the Particle1 element
// -------------------------------------------------------------

public void _method_for_Particle1_dragaction () { // _methodValueRef= {_simulation.disableLoop();  putphixy(); _simulation.enableLoop();}
	_simulation.disableLoop(); 
	// Dragging re-derives rp and the position from the new r and E.
	putphixy(); 
	_simulation.enableLoop();
}

public void _method_for_Particle1_action () { // _methodValueRef= {_simulation.disableLoop();  putphixy(); _view.resetTraces(); _simulation.enableLoop();}
	_simulation.disableLoop(); 
	putphixy(); 
	_view.resetTraces(); 
	_simulation.enableLoop();
}

// -------------------------------------------------------------
// EjsS: Methods for the BE element
// -------------------------------------------------------------

public void _method_for_BE_action () { // _methodValueRef= {_simulation.disableLoop();  putphixy(); _simulation.enableLoop();}
	_simulation.disableLoop(); 
	putphixy(); 
	_simulation.enableLoop();
}

// -------------------------------------------------------------
// EjsS: Methods for the Br element
// -------------------------------------------------------------

public void _method_for_Br_action () { // _methodValueRef= {_simulation.disableLoop();  putphixy(); _simulation.enableLoop();}
	_simulation.disableLoop(); 
	putphixy(); 
	_simulation.enableLoop();
}

// -------------------------------------------------------------
// EjsS: Methods for the Angle element
// -------------------------------------------------------------

public boolean _method_for_Angle_editable () { // _methodValueRef= _isPaused()
	// The angle can be edited only while the simulation is paused.
	return _isPaused();
}

public void _method_for_Angle_action () { // _methodValueRef= {_simulation.disableLoop();  _initialize(); _simulation.enableLoop();}
	_simulation.disableLoop(); 
	// A new angle needs the full initialisation: clamp, trigonometric values, rp and the solver
	// state.
	_initialize(); 
	_simulation.enableLoop();
}

// -------------------------------------------------------------
// EjsS: Methods for the startButton element
// -------------------------------------------------------------

public void _method_for_startButton_actionOn () { // _methodValueRef= {_simulation.disableLoop();  _play(); _simulation.enableLoop();}
	_simulation.disableLoop(); 
	_play(); 
	_simulation.enableLoop();
}

public void _method_for_startButton_actionOff () { // _methodValueRef= {_simulation.disableLoop();  _pause(); _simulation.enableLoop();}
	_simulation.disableLoop(); 
	_pause(); 
	_simulation.enableLoop();
}

// -------------------------------------------------------------
// EjsS: Methods for the stepButton element
// -------------------------------------------------------------

public void _method_for_stepButton_action () { // _methodValueRef= {_simulation.disableLoop();  _step(); _simulation.enableLoop();}
	_simulation.disableLoop(); 
	_step(); 
	_simulation.enableLoop();
}

// -------------------------------------------------------------
// EjsS: Methods for the Reset element
// -------------------------------------------------------------

public void _method_for_Reset_action () { // _methodValueRef= {_simulation.disableLoop();  _reset(); _simulation.enableLoop();}
	_simulation.disableLoop(); 
	_reset(); 
	_simulation.enableLoop();
}

// -------------------------------------------------------------
// EjsS: Methods for the Clear element
// -------------------------------------------------------------

public void _method_for_Clear_action () { // _methodValueRef= {_simulation.disableLoop();  _view.resetTraces(); _simulation.enableLoop();}
	_simulation.disableLoop(); 
	_view.resetTraces(); 
	_simulation.enableLoop();
}

// -------------------------------------------------------------
// EjsS: Memory management
// -------------------------------------------------------------

/** 
 * EjsS Method: free memory resources used by the model.
 */
public void _freeMemory () {
	// Releases the ODE object; reset() creates a new one.
	_ODEi_evolution1 = null;
	java.lang.System.gc();
}

} // end of class
