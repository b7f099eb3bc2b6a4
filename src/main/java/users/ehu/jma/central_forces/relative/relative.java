package users.ehu.jma.central_forces.relative;

import java.util.HashSet;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JFrame;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.external.ExternalApp;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
* relative the simulation model class
**/
public class relative extends org.colos.ejs.library.AbstractModel {

  /**
   * The simulation and view are set by the relativeSimulation constructor, not by these
   * initialisers.
   */
  public relativeSimulation _simulation=null;
  public relativeView _view=null;
  public relative _model=this;

  public static String _getEjsModel() { return "users/ehu/jma/central_forces/relative.xml"; }

  public static Set<String> _getEjsResources() {
    return new HashSet<String>();
  }

  static public void main (String[] _args) {
    // The library path is set whether osp_ejs is present, absent, or throws when read.
    OSPRuntime.javaLookAndFeel = true;
    JFrame.setDefaultLookAndFeelDecorated(true);
    JDialog.setDefaultLookAndFeelDecorated(true);
    ResourceLoader.addSearchPath("users/ehu/jma/central_forces/");
    int __pathSet = 0;
    try {
      if (System.getProperty("osp_ejs")!=null) {
        Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
        __pathSet = 1;
      }
    } catch (Exception _exception) { __pathSet = 0; }
    if (__pathSet==0) Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
    new relative(_args);
  }

  public relative()
    { this(null,null,null,null,null, false); }

  public relative(String[] _theArguments)
    { this(null,null,null,null,_theArguments, true); }

  public relative(
    String _modelName,
    java.awt.Frame _theFrame,
    java.net.URL _theCodeBase,
    org.colos.ejs.library.LauncherApplet  _theApplet,
    String[]    _theArguments,
    boolean     _isControl)
  {
     super();
     // Set the arguments
     __theArguments = _theArguments;
     // Set the applet
     __theApplet = _theApplet;
    // Sets '.' as the decimal separator on this NumberFormat instance, whatever the locale.
    java.text.NumberFormat __customFormat = java.text.NumberFormat.getInstance();
    if (__customFormat instanceof java.text.DecimalFormat)
      ((java.text.DecimalFormat)__customFormat).getDecimalFormatSymbols().setDecimalSeparator('.');
   _simulation = new relativeSimulation(this,_modelName,_theFrame,_theCodeBase,_isControl);
   // The view is built inside the relativeSimulation constructor, so it can only be read after that
   // call returns.
   _view = (relativeView) _simulation.getView();
   _simulation.processArguments(_theArguments);
  } // end of constructor

  @Override
  public org.colos.ejs.library.View getView()
  { return _view; }

  @Override
  public org.colos.ejs.library.Simulation getSimulation()
  { return _simulation; }

  @Override
  public void _resetSolvers() {
  	// This model has no ODE solver; the motion is computed from the closed-form orbit.
  	_external.resetIC();
  }

  @Override                              
  public String _externalInitCommand(String _externalName) {
    // No external on the model
    return new StringBuffer().toString();
  }

  @Override
  public synchronized void _externalSetValues( boolean _valuesToExternal, ExternalApp _app) {
  } /* end of external setValues */                         
    
  @Override
  public synchronized void _externalGetValues( boolean _valuesToExternal, ExternalApp _app) {
  } /* end of external getValues */                        

  /**
   * Two bodies of masses m1 and m2 = a*m1. The relative vector (x,y) goes from body 2 to body 1
   * and moves as in kepler: reduced angular momentum and force strength are both 1, so the orbit
   * is r = 1/(ecc*cos(phi-phi0)+k), with k = +1 attractive, -1 repulsive, and ecc = sqrt(1+2E).
   * The centre of mass (X,Y) moves uniformly with velocity (Vx,Vy); body 1 is at
   * (X,Y)+a/(1+a)*(x,y) and body 2 at (X,Y)-(x,y)/(1+a).
   */
  public double t = 0.0;
  public double r = 1.0;
  public double phi = 0.0;
  public double x = 0.0;
  public double y = 0.0;
  /**
   * E = -0.5 gives ecc = sqrt(1-1) = 0, the circular orbit r = 1, which matches the starting r and
   * ecc.
   */
  public double E = -0.5;
  public double phi0 = 0.0;
  public double ecc = 0.0;
  public double k = 1.0;
  public boolean attractive = true;
  /**
   * Chooses the branch of acos in putphi and putphir: true while r grows, moving away from the
   * pericentre.
   */
  public boolean away = false;
  public double a = 0.5;
  public double Vx = 0.0;
  public double Vy = 0.0;
  public double X = 0.0;
  public double Y = 0.0;
  public double dt = 0.1;
  public boolean orbits = true;
  /**
   * phimax, rmax and rmin stay 0 until update() runs the constraints.
   */
  public double phimax = 0.0;
  public double rmax = 0.0;
  public double rmin = 0.0;
  public double xmax = 4.0;
  /**
   * Kept equal to 0.05*xmax by _constraints4: 0.2 for xmax = 4.
   */
  public double zr = 0.2;
  public boolean vectors = false;
  public int Npoints = 500;

  public void _initialization1() {
    putphixy();
  }

  public void _evolution1() {
    // Angular momentum 1 gives dphi/dt = 1/r^2. r is read off the orbit equation rather than
    // integrated, so the relative position always stays on the orbit. Only the upper wrap is
    // needed because phi only grows.
    phi = phi + dt/r/r;
    // Keeping phi in (-PI, PI] matches the range phi0 is held to, and the away test in
    // _constraints1 depends on that.
    if(phi>Math.PI) phi = phi-2*Math.PI;
    // With ecc = 0 and k = 1, r = 1 for every phi.
    r = 1.0/(ecc*Math.cos(phi-phi0)+k);
    putxy();
    // No external force: the centre of mass moves uniformly.
    X = X + Vx*dt;
    Y = Y + Vy*dt;
    t = t + dt;
  }

  public void _constraints1() {
    // -0.5 is the minimum of the effective potential -1/r+1/(2r^2), reached at r=1 (circular
    // orbit). A repulsive force has no bound orbits, so E is forced positive.
    if(E < -0.5) E = -0.5;
    // E = 0.01 gives ecc = sqrt(1.02), about 1.00995, just above 1.
    if(!attractive && E <= 0.0) E = 0.01;
    // ecc = 0 is a circle (E = -0.5), ecc below 1 an ellipse, 1 a parabola (E = 0), above 1 a
    // hyperbola.
    ecc = Math.sqrt(1+2*E);
    k = attractive ? 1 : -1;
    while(phi0 > Math.PI) phi0 = phi0-2*Math.PI;
    while(phi0 <= -Math.PI) phi0 = phi0+2*Math.PI;
    // While playing, the direction of motion is read from phi relative to phi0.
    if(_isPlaying()) away = E>-0.5 &&
        ((phi>phi0 && phi<phi0+Math.PI) || phi<phi0-Math.PI);
  }

  public void _constraints2() {
    // Half-width of the drawn angle range around phi0; unbound orbits stop 0.1 rad short of the
    // asymptote.
    if(attractive) {
      // A bound orbit is drawn over a full turn. For the parabola acos(-1/ecc) is exactly PI, the
      // asymptote itself, so a fixed 3 rad is used instead.
      if(E<0.0) phimax = Math.PI;
      else if(E==0) phimax = 3.0;
      else phimax = Math.acos(-1/ecc)-0.1;
    } else {
      // Repulsive orbits always have ecc above 1, so the argument of acos stays in range. Example:
      // ecc = sqrt(2) gives PI/4 - 0.1, about 0.685.
      phimax = Math.acos(1/ecc)-0.1;
    }
  }

  public void _constraints3() {
    // Pericentre, plus apocentre for bound orbits; unbound orbits get a display cap of 50.
    rmin = 1.0/(ecc+k);
    // Clamps r into the allowed range [rmin, rmax].
    if(r<rmin) r = rmin;
    if(E<0.0) {
      rmax = 1.0/(1.0-ecc);
      if(r>rmax) r = rmax;
    } else
      rmax = 50;
  }

  public void _constraints4() {
    // The particles keep the same size on screen whatever the zoom.
    zr = 0.05*xmax;
  }

  public void putxy() {
    x = r*Math.cos(phi); y = r*Math.sin(phi);
  }

  public void pause() {
    _pause();
  }

  /**
   * Places the relative position on the orbit at the current r. If r lies outside the turning
   * points, E moves onto the effective-potential curve so that r becomes a turning point.
   */
  public void putphi() {
    // A non-positive r is replaced by 1.
    if(r<=0.0) r = 1.0;
    if(r<rmin || (attractive && r>rmax)) {
      // The energy for which r is a turning point is the effective potential -k/r+1/(2r^2).
      // Example: attractive, r = 2 gives -0.5+0.125 = -0.375.
      E = -k/r+0.5/r/r;
      E = Math.max(E,-0.5);
      ecc = Math.sqrt(1+2*E);
    }
    if(E==-0.5 || r<=rmin) {
      phi = phi0;
    } else {
      // From the orbit equation, cos(phi-phi0) = (1/r-k)/ecc; the argument is clamped to [-1,1] so
      // rounding cannot make acos return NaN.
      if(away) phi = phi0+Math.acos(Math.max(-1,Math.min(1,(1.0/r-k)/ecc)));
      else phi = phi0-Math.acos(Math.max(-1,Math.min(1,(1.0/r-k)/ecc)));
    }
  }

  /**
   * Inverse of putphi for a point set in the plane: keeps that point's r and phi and rotates the
   * orbit by choosing phi0 so the orbit passes through it.
   */
  public void putphir() {
    r = hypot(x,y);
    phi = Math.atan2(y,x);
    if(r<rmin || (attractive && r>rmax)) {
      E = -k/r+0.5/r/r;
      E = Math.max(E,-0.5);
      ecc = Math.sqrt(1+2*E);
    }
    if(E==-0.5 || r<=rmin) {
      phi0 = phi;
    } else {
      // Same relation as in putphi, solved for phi0 instead of phi, with the opposite sign on each
      // branch.
      if(away) phi0 = phi-Math.acos(Math.max(-1,Math.min(1,(1.0/r-k)/ecc)));
      else phi0 = phi+Math.acos(Math.max(-1,Math.min(1,(1.0/r-k)/ecc)));
    }
  }

  public void putphixy() {
    putphi(); putxy();
  }

  public final double HYPOTMIN = 0.0001;

  // Length of (x,y) computed from the ratio of the smaller to the larger component
  public double hypot(double x, double y) {
    if(x<0.0) x = -x;
    if(y<0.0) y = -y;
    if(x>y) {
      double t = x;
      x = y;
      y = t;
    }
    // Example: x = 3, y = 4 gives a ratio of 0.75 and a result of 4*sqrt(1.5625) = 5. If both are
    // zero, 0/0 makes the result NaN.
    double ratio = x/y;
    return ratio<HYPOTMIN ? y+0.5*ratio*ratio/y : y*Math.sqrt(1+ratio*ratio);
  }

  // Fraction of the relative vector from the centre of mass to body 1 (m1)
  public double f1() {
    // With a = 0.5, f1 = 1/3 and f2 = -2/3; f1 - f2 = 1, so the bodies are always exactly (x,y)
    // apart.
    return a/(1.0+a);
  }

  // Fraction of the relative vector from the centre of mass to body 2 (m2 = a*m1), with sign
  public double f2() {
    return -1.0/(1.0+a);
  }

  // The centre-of-mass curves are drawn about the panel origin, so they only match the bodies
  // while the centre of mass rests there.
  public boolean cmCurves() {
    // Exact comparison with 0.0: any nonzero centre-of-mass position or velocity switches to the
    // traced curves.
    return orbits && X==0.0 && Y==0.0 && Vx==0.0 && Vy==0.0;
  }

  public double _method_for_CM_minimumX() {
    return -xmax;
  }

  public double _method_for_CM_minimumY() {
    return -xmax;
  }

  public void _method_for_CM_pressaction() {
    _simulation.disableLoop();
    _view.resetTraces();
    _simulation.enableLoop();
  }

  public double _method_for_Runge2_x() {
    // The apse line through the centre of mass, long enough for the apocentres of both bodies.
    return X-(rmax+0.5)/(1.0+a)*Math.cos(phi0);
  }

  public double _method_for_Runge2_y() {
    return Y-(rmax+0.5)/(1.0+a)*Math.sin(phi0);
  }

  public double _method_for_Runge2_sizex() {
    return 2*(rmax+0.5)/(1.0+a)*Math.cos(phi0);
  }

  public double _method_for_Runge2_sizey() {
    return 2*(rmax+0.5)/(1.0+a)*Math.sin(phi0);
  }

  public boolean _method_for_Runge2_visible() {
    return cmCurves();
  }

  public double _method_for_PolarOrbit1_min() {
    return phi0-phimax;
  }

  public double _method_for_PolarOrbit1_max() {
    return phi0+phimax;
  }

  public boolean _method_for_PolarOrbit1_visible() {
    return cmCurves();
  }

  public double _method_for_PolarOrbit2_min() {
    return phi0-phimax;
  }

  public double _method_for_PolarOrbit2_max() {
    return phi0+phimax;
  }

  public boolean _method_for_PolarOrbit2_visible() {
    return cmCurves();
  }

  public boolean _method_for_Center2_enabled() {
    return _isPaused();
  }

  public void _method_for_Center2_dragaction() {
    _simulation.disableLoop();
    _view.resetTraces();
    _simulation.enableLoop();
  }

  public double _method_for_Pos2_sizex() {
    return f2()*x;
  }

  public double _method_for_Pos2_sizey() {
    return f2()*y;
  }

  public double _method_for_Particle2_x() {
    return X+f2()*x;
  }

  public double _method_for_Particle2_y() {
    return Y+f2()*y;
  }

  public void _method_for_Particle2_dragaction() {
    _simulation.disableLoop();
    _simulation.enableLoop();
  }

  public void _method_for_Particle2_action() {
    _simulation.disableLoop();
    _simulation.enableLoop();
  }

  public double _method_for_Orb2_x() {
    return X+f2()*x;
  }

  public double _method_for_Orb2_y() {
    return Y+f2()*y;
  }

  public boolean _method_for_Orb2_visible() {
    return !cmCurves();
  }

  public double _method_for_Pos1_sizex() {
    return f1()*x;
  }

  public double _method_for_Pos1_sizey() {
    return f1()*y;
  }

  public double _method_for_Particle1_x() {
    return X+f1()*x;
  }

  public double _method_for_Particle1_y() {
    return Y+f1()*y;
  }

  public void _method_for_Particle1_dragaction() {
    _simulation.disableLoop();
    _simulation.enableLoop();
  }

  public void _method_for_Particle1_action() {
    _simulation.disableLoop();
    _simulation.enableLoop();
  }

  public double _method_for_Orb1_x() {
    return X+f1()*x;
  }

  public double _method_for_Orb1_y() {
    return Y+f1()*y;
  }

  public boolean _method_for_Orb1_visible() {
    return !cmCurves();
  }

  public double _method_for_Relative_minimumX() {
    return -xmax;
  }

  public double _method_for_Relative_minimumY() {
    return -xmax;
  }

  public void _method_for_Relative_pressaction() {
    _simulation.disableLoop();
    pause();
    _simulation.enableLoop();
  }

  public double _method_for_Runge_x() {
    // Starts at distance rmax opposite phi0 and spans rmin+rmax, plus 0.5 beyond the pericentre.
    return -rmax*Math.cos(phi0);
  }

  public double _method_for_Runge_y() {
    return -rmax*Math.sin(phi0);
  }

  public double _method_for_Runge_sizex() {
    return (rmin+rmax+0.5)*Math.cos(phi0);
  }

  public double _method_for_Runge_sizey() {
    return (rmin+rmax+0.5)*Math.sin(phi0);
  }

  public double _method_for_PolarOrbit_min() {
    return phi0-phimax;
  }

  public double _method_for_PolarOrbit_max() {
    return phi0+phimax;
  }

  public void _method_for_Particle_pressaction() {
    _simulation.disableLoop();
    pause();
    _simulation.enableLoop();
  }

  public void _method_for_Particle_dragaction() {
    _simulation.disableLoop();
    // Keeps the dropped point and rotates the orbit through it by recomputing phi0.
    putphir();
    _view.resetTraces();
    _simulation.enableLoop();
  }

  public void _method_for_Particle_action() {
    _simulation.disableLoop();
    putphir();
    _view.resetTraces();
    _simulation.enableLoop();
  }

  public double _method_for_CoM_x() {
    // Seen from body 2, which sits at the origin of the relative panel.
    return x/(1.0+a);
  }

  public double _method_for_CoM_y() {
    return y/(1.0+a);
  }

  public void _method_for_BE_action() {
    _simulation.disableLoop();
    // Moves the relative position onto the orbit given by the changed value.
    putphixy();
    _view.resetTraces();
    _simulation.enableLoop();
  }

  public void _method_for_Br_action() {
    _simulation.disableLoop();
    putphixy();
    _view.resetTraces();
    _simulation.enableLoop();
  }

  public void _method_for_VVx_action() {
    _simulation.disableLoop();
    _view.resetTraces();
    _simulation.enableLoop();
  }

  public void _method_for_Battractive_action() {
    _simulation.disableLoop();
    putphixy();
    _view.resetTraces();
    _simulation.enableLoop();
  }

  public void _method_for_Bphi0_action() {
    _simulation.disableLoop();
    putphixy();
    _view.resetTraces();
    _simulation.enableLoop();
  }

  public void _method_for_VVy_action() {
    _simulation.disableLoop();
    _view.resetTraces();
    _simulation.enableLoop();
  }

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
   * These values must match the field initialisers.
   */
  public synchronized void reset() {
    t = 0.0;
    r = 1.0;
    phi = 0.0;
    x = 0.0;
    y = 0.0;
    E = -0.5;
    phi0 = 0.0;
    ecc = 0.0;
    k = 1.0;
    attractive = true;
    away = false;
    a = 0.5;
    Vx = 0.0;
    Vy = 0.0;
    X = 0.0;
    Y = 0.0;
    dt = 0.1;
    orbits = true;
    phimax = 0.0;
    rmax = 0.0;
    rmin = 0.0;
    xmax = 4.0;
    zr = 0.2;
    vectors = false;
    Npoints = 500;
  } // end of reset

  /**
  * Generated initialization method
  */
  public synchronized void initialize() {
    _initialization1();
    _resetSolvers();
  }

  /**
  * Generated method to do one step (or so) of the simulation
  */
  public synchronized void step() {
    _evolution1();
  }

  /**
  * Generated method that is called when the parameters are changed.
  */
  public synchronized void update() {
    // Order matters: _constraints1 sets ecc and k, which the next two read.
    _constraints1();
    _constraints2();
    _constraints3();
    // _constraints4 depends only on xmax, so its position in this sequence does not matter.
    _constraints4();
  }

  /**
  * Generated method that is called to free memory
  */
  public void _freeMemory() {
    System.gc();
  } // end of _freeMemory()

}  // end of class relative
