/*
 * Models a particle under an inverse-square central force, in units where the orbit is r =
 * 1/(ecc·cos(phi−phi0) + k) with k = +1 for attraction and −1 for repulsion. The model shows the
 * particle both on a polar plot and on an energy-versus-r plot. update runs the three constraint
 * methods in order to derive ecc, k, phimax, rmin and rmax from E and attractive, and step
 * advances phi and then recomputes r, x and y. The public fields hold the shared state. Drag, edit
 * and button handlers call putphixy or putphir to place the particle on the current orbit, or
 * forward to the play controls.
 */
package users.ehu.jma.central_forces.kepler;

import java.util.HashSet;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JFrame;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.external.ExternalApp;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
* kepler the simulation model class
**/
public class kepler extends org.colos.ejs.library.AbstractModel {

  /**
   * The keplerSimulation constructor assigns both of these fields before the kepler constructor
   * reads getView.
   */
  public keplerSimulation _simulation=null;
  public keplerView _view=null;
  public kepler _model=this;

  public static String _getEjsModel() { return "users/ehu/jma/central_forces/kepler.xml"; }

  public static Set<String> _getEjsResources() {
    return new HashSet<String>();
  }

  /**
   * Look-and-feel, resource search path and library path are all set before the model exists; the
   * model is then built with the command-line arguments and _isControl true.
   */
  static public void main (String[] _args) {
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
    new kepler(_args);
  }

  public kepler()
    { this(null,null,null,null,null, false); }

  public kepler(String[] _theArguments)
    { this(null,null,null,null,_theArguments, true); }

  /**
   * Arguments and applet are stored before the controller is created, and that controller writes
   * _simulation and _view into this model. processArguments runs only after the view exists.
   */
  public kepler(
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
    java.text.NumberFormat __customFormat = java.text.NumberFormat.getInstance();
    if (__customFormat instanceof java.text.DecimalFormat)
      ((java.text.DecimalFormat)__customFormat).getDecimalFormatSymbols().setDecimalSeparator('.');
   _simulation = new keplerSimulation(this,_modelName,_theFrame,_theCodeBase,_isControl);
   _view = (keplerView) _simulation.getView();
   _simulation.processArguments(_theArguments);
  } // end of constructor

  @Override
  public org.colos.ejs.library.View getView()
  { return _view; }

  @Override
  public org.colos.ejs.library.Simulation getSimulation()
  { return _simulation; }

  /**
   * initialize calls this after _initialization1.
   */
  @Override
  public void _resetSolvers() {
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
   * In the initial state r = 1 with E = -0.5 is the circular attractive orbit: ecc = sqrt(1+2E) =
   * 0 and rmin = 1/(0+1) = 1.
   */
  public double t = 0.0;
  public double r = 1.0;
  public double phi = 0.0;
  public double x = 0.0;
  public double y = 0.0;
  public double E = -0.5;
  public double phi0 = 0.0;
  public double ecc = 0.0;
  public double k = 1.0;
  public boolean attractive = true;
  /**
   * away is true when phi lies within half a turn after phi0, meaning the particle is past
   * pericentre and r is growing.
   */
  public boolean away = false;
  public double dt = 0.1;
  public boolean orbits = true;
  /**
   * phimax, rmin and rmax are derived by update and stay at zero until it runs.
   */
  public double phimax = 0.0;
  public double rmax = 0.0;
  public double rmin = 0.0;
  public double xmax = 4.0;

  public void _initialization1() {
    putphixy();
  }

  public void _evolution1() {
    // phi grows by dt/r², which is dphi/dt = 1/r² with unit angular momentum. For example, r=1 and
    // dt=0.1 give phi += 0.1, and r then follows from the orbit equation.
    phi = phi + dt/r/r;
    // One subtraction is enough to keep phi at most π while a single step adds less than 2π.
    if(phi>Math.PI) phi = phi-2*Math.PI;
    r = 1.0/(ecc*Math.cos(phi-phi0)+k);
    putxy();
  }

  public void _constraints1() {
    // -0.5 is the lowest energy allowed; for k=1 it is the minimum of the effective potential
    // -k/r+1/(2r²), reached at r=1.
    if(E < -0.5) E = -0.5;
    // A repulsive force gives no bound orbits, so a non-positive E is raised to 0.01.
    if(!attractive && E <= 0.0) E = 0.01;
    // For example, E=-0.375 gives ecc=0.5 and E=0 gives ecc=1.
    ecc = Math.sqrt(1+2*E);
    k = attractive ? 1 : -1;
    while(phi0 > Math.PI) phi0 = phi0-2*Math.PI;
    while(phi0 <= -Math.PI) phi0 = phi0+2*Math.PI;
    // away is recomputed only while playing, so a value set by the user survives while paused. The
    // second alternative covers phi wrapped below phi0: with phi0=3 and phi=-3 we get -3 < -0.14,
    // so phi counts as 0.28 rad past phi0.
    if(_isPlaying()) away = E>-0.5 && 
        ((phi>phi0 && phi<phi0+Math.PI) || phi<phi0-Math.PI);    
  }

  /**
   * phimax is the half-width of the phi range drawn around phi0. It is π for an ellipse and 3.0
   * for a parabola, whose r diverges at π. For a hyperbola it is the asymptote angle where
   * ecc·cos+k vanishes, less 0.1; for example, attractive with ecc=2 gives acos(-0.5)-0.1 ≈ 1.994.
   * In the repulsive case E ≥ 0.01 keeps ecc above 1, so the acos argument 1/ecc stays below 1.
   */
  public void _constraints2() {
    if(attractive) {
      if(E<0.0) phimax = Math.PI;
      else if(E==0) phimax = 3.0;
      else phimax = Math.acos(-1/ecc)-0.1;
    } else {
      phimax = Math.acos(1/ecc)-0.1;     
    }
  }

  /**
   * rmin is r at phi=phi0, where the cosine is 1, and r is clamped to it.
   */
  public void _constraints3() {
    rmin = 1.0/(ecc+k);
    if(r<rmin) r = rmin;
    // E<0 only occurs for attractive orbits, so 1-ecc > 0 and rmax is the apocentre; for example,
    // E=-0.375 gives rmin=0.667 and rmax=2. Unbound orbits use a fixed rmax of 50 and leave r
    // unclamped above.
    if(E<0.0) {
      rmax = 1.0/(1.0-ecc);    
      if(r>rmax) r = rmax;
    } else
      rmax = 50;
  }

  public void putxy() {
    x = r*Math.cos(phi); y = r*Math.sin(phi);
  }

  public void pause() {
    _pause();
  }

  /**
   * Places the particle on the orbit at the current r. If r lies outside the turning points, E
   * moves onto the effective-potential curve so that r becomes a turning point; the acos
   * argument, ±1 there up to rounding, is kept within [-1,1].
   */
  public void putphi() {
    // A non-positive r is replaced by 1 before 1/r is used.
    if(r<=0.0) r = 1.0;
    // rmin and rmax here are the values from the last update.
    if(r<rmin || (attractive && r>rmax)) {
      // For example, attractive r=2 gives E=-0.5+0.125=-0.375 and ecc=0.5, and the apocentre
      // 1/(1-0.5)=2 equals r.
      E = -k/r+0.5/r/r;
      E = Math.max(E,-0.5);
      ecc = Math.sqrt(1+2*E);  
    }
    // Circular orbits and the pericentre have phi=phi0. Otherwise acos gives the angle from
    // pericentre, and away chooses the side after it or before it.
    if(E==-0.5 || r<=rmin) {
      phi = phi0;
    } else {
      if(away) phi = phi0+Math.acos(Math.max(-1,Math.min(1,(1.0/r-k)/ecc)));
      else phi = phi0-Math.acos(Math.max(-1,Math.min(1,(1.0/r-k)/ecc)));
    }  
  }

  /**
   * Reverses putphi: r and phi come from the dragged (x,y), E gets the same turning-point
   * adjustment, and phi0 is rotated so the orbit passes through that point. away decides whether
   * the point lies after or before the pericentre.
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
      if(away) phi0 = phi-Math.acos(Math.max(-1,Math.min(1,(1.0/r-k)/ecc)));
      else phi0 = phi+Math.acos(Math.max(-1,Math.min(1,(1.0/r-k)/ecc)));
    }  
  }

  public void putphixy() {
    putphi(); putxy();
  }

  /**
   * This is the ratio below which hypot takes the branch without a square root.
   */
  public final double HYPOTMIN = 0.0001;

  // Length of (x,y) computed from the ratio of the smaller to the larger component
  public double hypot(double x, double y) {
    if(x<0.0) x = -x;
    if(y<0.0) y = -y;
    // After the swap y holds the larger magnitude, so ratio lies in [0,1].
    if(x>y) { 
      double t = x;
      x = y;
      y = t;
    }
    double ratio = x/y;
    return ratio<HYPOTMIN ? y+0.5*ratio*ratio/y : y*Math.sqrt(1+ratio*ratio);  
  }

  /**
   * Every view handler below does its work between disableLoop and enableLoop on the controller.
   * Presses pause the run.
   */
  public void _method_for_Dim1_pressaction() {
    _simulation.disableLoop();
    pause();
    _simulation.enableLoop();
  }

  /**
   * The axis is placed at half of xmax.
   */
  public double _method_for_Axis0_x() {
    return 0.5*xmax;
  }

  /**
   * Both Particle1 handlers rebuild phi, x and y from the current r and E through putphixy.
   */
  public void _method_for_Particle1_dragaction() {
    _simulation.disableLoop();
    putphixy();
    _simulation.enableLoop();
  }

  public void _method_for_Particle1_action() {
    _simulation.disableLoop();
    putphixy();
    _simulation.enableLoop();
  }

  /**
   * The polar plot's lower bounds are -xmax on both axes.
   */
  public double _method_for_Dim2_minimumX() {
    return -xmax;
  }

  public double _method_for_Dim2_minimumY() {
    return -xmax;
  }

  public void _method_for_Dim2_pressaction() {
    _simulation.disableLoop();
    pause();
    _simulation.enableLoop();
  }

  /**
   * The Runge arrow lies along the apsidal line. It starts rmax from the origin, opposite the
   * pericentre direction phi0, and with length rmin+rmax+0.5 it ends 0.5 beyond the pericentre.
   */
  public double _method_for_Runge_x() {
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

  /**
   * The polar orbit is drawn for phi from phi0-phimax to phi0+phimax.
   */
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

  /**
   * Dragging the polar-plot particle keeps the dropped point and moves the orbit through it with
   * putphir.
   */
  public void _method_for_Particle_dragaction() {
    _simulation.disableLoop();
    putphir();
    _simulation.enableLoop();
  }

  public void _method_for_Particle_action() {
    _simulation.disableLoop();
    putphir();
    _simulation.enableLoop();
  }

  /**
   * Editing E, r, attractive, away or phi0 places the particle on the changed orbit with putphixy.
   */
  public void _method_for_BE_action() {
    _simulation.disableLoop();
    putphixy();
    _simulation.enableLoop();
  }

  public void _method_for_Br_action() {
    _simulation.disableLoop();
    putphixy();
    _simulation.enableLoop();
  }

  public void _method_for_Battractive_action() {
    _simulation.disableLoop();
    putphixy();
    _simulation.enableLoop();
  }

  public void _method_for_Baway_action() {
    _simulation.disableLoop();
    putphixy();
    _simulation.enableLoop();
  }

  public void _method_for_Bphi0_action() {
    _simulation.disableLoop();
    putphixy();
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
   * Restores every field to its declared initial value.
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
    dt = 0.1;
    orbits = true;
    phimax = 0.0;
    rmax = 0.0;
    rmin = 0.0;
    xmax = 4.0;
  } // end of reset

  /**
  * Generated initialization method
  */
  public synchronized void initialize() {
    // _initialization1 places the particle with putphixy before _resetSolvers runs.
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
    // Order matters here, because ecc and k from _constraints1 feed both of the later methods.
    _constraints1();
    _constraints2();
    _constraints3();
  }

  /**
  * Generated method that is called to free memory
  */
  public void _freeMemory() {
    System.gc();
  } // end of _freeMemory()

}  // end of class kepler
