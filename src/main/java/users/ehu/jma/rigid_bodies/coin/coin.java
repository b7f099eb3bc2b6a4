/*
 * Models a coin set down spinning at omega0 with no forward speed on a floor with friction mu,
 * using closed-form formulas instead of integration. Each loop pass calls step, which only
 * advances t by dt, and then update. update's three constraint methods set the height, derive
 * position, speed, spin and rim-point velocities from t, and pause once the coin leaves the view.
 * reset restores defaults and allocates the point arrays, and initialize rewinds t and x. The
 * _method_for_ handlers are bound to view elements and change fields between disableLoop and
 * enableLoop.
 */
package users.ehu.jma.rigid_bodies.coin;

import java.awt.Frame;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JFrame;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.external.ExternalApp;

public class coin
			extends AbstractModel {
	public coinSimulation _simulation = null;
	public coinView _view = null;
	public coin _model = this;

	public static String _getEjsModel() {
		return "users/ehu/jma/rigid_bodies/coin.xml";
	}

	public static Set<String> _getEjsResources() {
		Set<String> set = new HashSet<String>();
		return set;
	}

	/**
	 * Standalone entry point: turns on the Java look and feel with decorated frames and dialogs,
	 * registers the resource search path, sets the library path and builds the model as launched.
	 */
	public static void main(String[] args) {
		org.opensourcephysics.display.OSPRuntime.javaLookAndFeel = true;
		JFrame.setDefaultLookAndFeelDecorated(true);
		JDialog.setDefaultLookAndFeelDecorated(true);
		// Initialize resource loader
		org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/ehu/jma/rigid_bodies/");
		boolean _linkingBlocked = false;
		try {
			if (System.getProperty("osp_ejs") != null) {
				Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
				_linkingBlocked = true;
			}
		} catch (Exception e) {
			_linkingBlocked = false;
		}
		if (!_linkingBlocked) {
			Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
		}
		new coin(args);
	}

		public coin() {
		this(null,null,null,null,null,false);
	}

	/**
	 * Used by main; passes the command-line arguments with _launched true, while the no-argument
	 * constructor passes false.
	 */
	public coin(String[] args) {
		this(null,null,null,null,args,true);
	}

	/**
	 * The simulation is created first, and its constructor stores itself and the view into this
	 * model, so _view is readable on the next line; arguments are processed last, once the view
	 * exists.
	 */
	public coin(String _name,Frame _frame,URL _codebase,LauncherApplet _applet,String[] args,boolean _launched) {
		__theArguments = args;
		__theApplet = _applet;
		java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
		if (nf instanceof java.text.DecimalFormat) {
			((java.text.DecimalFormat) nf) .getDecimalFormatSymbols().setDecimalSeparator('.');
		}
		_simulation = new coinSimulation(this,_name,_frame,_codebase,_launched);
		_view = (coinView) _simulation.getView();
		_simulation.processArguments(args);
	}

	// Implementation
	public View getView() {
		return _view;
	}

	public Simulation getSimulation() {
		return _simulation;
	}

	public void _resetSolvers() {
		_external.resetIC();
	}

	public String _externalInitCommand(String _extName) {
		StringBuffer __command = new StringBuffer();
 
		return __command.toString();
	}

	public synchronized void _externalSetValues(boolean _runTest,ExternalApp _external) {
 
	}

	public synchronized void _externalGetValues(boolean _runTest,ExternalApp _external) {

	}

	/**
	 * Default state; reset assigns every one of these values again, so a default changed here must
	 * also be changed there.
	 */
	public double t=0;
	public double x=2.5;
	public double R=1;
	/**
	 * y and D are computed from R only at construction; reset recomputes them after R in the same
	 * order.
	 */
	public double y=R;
	public double x0=-2;
	public double x1=0;
	public double v=0;
	public double v0=-0.1;
	public double v1=0;
	public double omega=0;
	public double omega0=3;
	public double omega1=0;
	public double D=2*R;
	public double mu=0.2;
	public double t1=0;
	/**
	 * Number of rim points drawn; the nPoints handler keeps it within 0..maxPoints so it never
	 * passes the array length.
	 */
	public int nPoints=8;
	public double phi=0;
	public double phi1=0;
	public int maxPoints = 32;
	public double xp[], yp[]; // coordinates of velocity points
	public double up[], vp[]; // velocity components at those points
	public double scaleV=0.3;
	public double dt=0.02;
	public double xmin=-4, xmax=4;
	public double depth=0.2;
	public double ymax=2.5;

	public boolean showV, graphics;
	public double PI2 = 2*Math.PI;
	/**
	 * True while the user drags the coin, so _constraints2 leaves x where the mouse put it.
	 */
	public boolean setInitial = false;
  /**
   * Rewinds time, puts the coin back at its start x0 and clears the plotted traces.
   */
  public void _initialization1 () {
  	t=0;
  	x=x0;
  	_view.resetTraces();
  } // end of _initialization1 method

  /**
   * Time is the only stepped state; everything else follows from t in _constraints2, so dt only
   * sets how far each frame jumps.
   */
  public void _evolution1 () {
  	t += dt;
  } // end of _evolution1 method

  public void _constraints1 () {
  	y = R;
  } // end of _constraints1 method

  /**
   * Friction accelerates the centre at mu and slows the spin at 2mu/R until the contact point
   * stops slipping (v = omega R): mu t = omega0 R - 2 mu t gives t1 = omega0 R/(3mu) and v1 =
   * omega0 R/3, after which the coin rolls at constant v1 and omega1. With defaults omega0=3, R=1,
   * mu=0.2: omega1=1, v1=1, t1=5, x1=-2+2.5=0.5, phi1=15-5=10.
   */
  public void _constraints2 () {
  	omega1 = omega0/3;
    v1     = omega1*R;
    t1     = v1/mu;
    x1     = x0+0.5*mu*t1*t1;
    phi1   = omega0*t1-mu*t1*t1/R;
  	omega  = t>=t1 ? omega1 : omega0-2*mu*t/R;
  	v      = t>=t1 ? v1     : mu*t;
  	if (!setInitial) x  = t>=t1 ? x1+v1*(t-t1)      : x0+0.5*mu*t*t;
  	phi    = t>=t1 ? phi1+omega1*(t-t1) : omega0*t-mu*t*t/R;
  	// With no field points, only a single rim marker at index 0 is placed, with no velocity.
  	if (nPoints==0) {
  		xp[0]=x+R*Math.sin(phi);
  		yp[0]=y+R*Math.cos(phi);   	  		
  	} else {
    	// Points are spaced 2pi/nPoints apart from phi, with angles measured from the top so sin
    	// gives x and cos gives y. Velocity is the centre velocity plus the rotation term; the
    	// bottom point (angle pi) gets v - R omega, which is zero once rolling.
    	for (int i=0; i<nPoints; i++) {
    		double angle=phi+PI2/nPoints*i;
    		xp[i]=x+R*Math.sin(angle);
    		yp[i]=y+R*Math.cos(angle);
    		up[i]=v+R*omega*Math.cos(angle);
    		vp[i]=-R*omega*Math.sin(angle);
    	}  		
  	}
  } // end of _constraints2 method

  public void _constraints3 () {
  	// Pauses when the centre passes 1.5 times either view edge, with the defaults outside -6..6.
  	if (x>1.5*xmax || x<1.5*xmin ) _pause();
  } // end of _constraints3 method

public double _method_for_Space_minimumY () {
  return -depth;
} // end of Space_minimumY method

public void _method_for_Space_pressaction () {
  _simulation . disableLoop ( ); _pause ( ); _simulation . enableLoop ( );
} // end of Space_pressaction method

public double _method_for_Floor_x () {
  return 2*xmin;
} // end of Floor_x method

public double _method_for_Floor_y () {
  return -depth;
} // end of Floor_y method

public double _method_for_Floor_sizex () {
  return 2*(xmax-xmin);
} // end of Floor_sizex method

/**
 * The coin can only be grabbed while paused.
 */
public boolean _method_for_Coin_enabled () {
  return _isPaused ( );
} // end of Coin_enabled method

/**
 * Grabbing freezes x against _constraints2 and rewinds t, so the drag starts a fresh run.
 */
public void _method_for_Coin_pressaction () {
  _simulation.disableLoop();
	setInitial=true;
	t=0;
	_simulation.enableLoop();
} // end of Coin_pressaction method

/**
 * Each drag event makes the current position the new start x0.
 */
public void _method_for_Coin_dragaction () {
  _simulation.disableLoop();
	x0=x;
	_simulation.enableLoop();
} // end of Coin_dragaction method

/**
 * On release x is again computed from t, which is 0, so the coin sits at the new x0.
 */
public void _method_for_Coin_action () {
  _simulation.disableLoop();
	setInitial=false;
	_simulation.enableLoop();
} // end of Coin_action method

public double _method_for_Coin_angle () {
  return -phi;
} // end of Coin_angle method

public boolean _method_for_VField_visible () {
  return nPoints>0 && t>0;
} // end of VField_visible method

/**
 * The Sliding label shows only between start and the rolling time t1.
 */
public boolean _method_for_Sliding_visible () {
  return t>0 && t<t1;
} // end of Sliding_visible method

public boolean _method_for_Omega_editable () {
  return _isPaused ( );
} // end of Omega_editable method

/**
 * A new omega0 reruns initialize, restarting from t=0; the Mu handler does the same.
 */
public void _method_for_Omega_action () {
  _simulation.disableLoop(); _initialize(); _simulation.enableLoop();
} // end of Omega_action method

public boolean _method_for_Mu_editable () {
  return _isPaused ( );
} // end of Mu_editable method

public void _method_for_Mu_action () {
  _simulation.disableLoop(); _initialize(); _simulation.enableLoop();
} // end of Mu_action method

public boolean _method_for_nPoints_editable () {
  return _isPaused ( );
} // end of nPoints_editable method

/**
 * Clamps typed values into 0..maxPoints before restarting, since the point arrays hold exactly
 * maxPoints entries.
 */
public void _method_for_nPoints_action () {
  _simulation . disableLoop ( );
  if (nPoints<0) nPoints=0;
  else if (nPoints>maxPoints) nPoints = maxPoints;
  _initialize();
  _simulation . enableLoop  ( );
} // end of nPoints_action method

public void _method_for_startButton_actionOn () {
  _simulation . disableLoop ( );
  _initialize ( ) ;
  _play ( );
  _simulation . enableLoop  ( );
} // end of startButton_actionOn method

public void _method_for_startButton_actionOff () {
  _simulation . disableLoop ( );
  _pause ( ) ;
  _simulation . enableLoop  ( );
} // end of startButton_actionOff method

public void _method_for_continueButton_action () {
  _simulation . disableLoop ( );
  _play ( );
  _simulation . enableLoop  ( );
} // end of continueButton_action method

public void _method_for_stepButton_action () {
  _simulation . disableLoop ( );
  _step ( ) ;
  _simulation . enableLoop  ( );
} // end of stepButton_action method

public void _method_for_resetButton_action () {
  _simulation . disableLoop ( );
  _reset ( ) ;
  _simulation . enableLoop  ( );
} // end of resetButton_action method

/**
 * Speed of the contact point, v - omega R: -3 at t=0 with the defaults, reaching 0 at t1.
 */
public double _method_for_vContact_y () {
  return v-omega*R;
} // end of vContact_y method

public double _method_for_OmegaR_y () {
  return omega*R;
} // end of OmegaR_y method

public void _method_for_Erase_action () {
  _simulation.disableLoop();
  _view.resetTraces();
  _simulation.enableLoop();
} // end of Erase_action method



	/**
	 * maxPoints is assigned before the arrays are allocated, and R before y and D, because those
	 * are computed from them.
	 */
	public synchronized void reset() {
		t=0;
		x=2.5;
		R=1;
		y=R;
		x0=-2;
		x1=0;
		v=0;
		v0=-0.1;
		v1=0;
		omega=0;
		omega0=3;
		omega1=0;
		D=2*R;
		mu=0.2;
		t1=0;
		maxPoints = 32;
		nPoints=8;
		phi=0;
		phi1=0;
		xp = new double[maxPoints];
		for (int i=0; i<xp.length; i++) xp[i] = 0;
		yp = new double[maxPoints];
		for (int i=0; i<yp.length; i++) yp[i] = 0;
		up = new double[maxPoints];
		for (int i=0; i<up.length; i++) up[i] = 0;
		vp = new double[maxPoints];
		for (int i=0; i<vp.length; i++) vp[i] = 0;
		scaleV=0.3;
		dt=0.02;
		xmin=-4;
		xmax=4;
		depth=0.2;
		ymax=2.5;
		PI2 = 2*Math.PI;
		setInitial = false;
	} // end of reset method

	public synchronized void initialize() {
		_initialization1();
		_resetSolvers();
	} // end of initialize method

	public synchronized void step() {
		_evolution1();
	} // end of step method

	/**
	 * Order is needed: y must be set before _constraints2 reads it, and _constraints3 tests the x
	 * just computed.
	 */
	public synchronized void update() {
		_constraints1();
		_constraints2();
		_constraints3();
	} // end of update method

	/**
	 * Drops the point arrays; _constraints2 writes into them, so update must not run again until
	 * reset reallocates them.
	 */
	public void _freeMemory() {
		xp = null;
		yp = null;
		up = null;
		vp = null;
		System.gc();
	}

}
