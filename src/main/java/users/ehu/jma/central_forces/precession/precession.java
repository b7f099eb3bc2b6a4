package users.ehu.jma.central_forces.precession;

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

/*
 * Class precession
 */
public class precession extends AbstractModel {
  // Specialized inner classes
  private class _ODE_evolution2 implements ODE {
    private ODEMultistepSolver __solver = null;
    private double[] __state = null;
    private double _r;
    private double _rv;
    private double _phi;
    private double _t;

    _ODE_evolution2() {
      initArrays();
      resetSolver();
    }

    private void initArrays() {
      this.__state = new double[4];
    }
    /**
     * Rebuilds the solver from the model's current r, rv, phi and t, with dtt as the first step
     * size. Any change to the state order must also be made in step and getRate.
     */
    void resetSolver() {
      int i0=0;
      this.__state[i0++] = r;
      this.__state[i0++] = rv;
      this.__state[i0++] = phi;
      this.__state[i0++] = t;
      __solver = new ODEMultistepSolver(this);
      __solver.initialize(dtt);
    }

    /**
     * Copies the model fields in before stepping and back out afterwards, so edits made by
     * dragging or by the controls take effect on the next step.
     */
    void step() {
      // Tolerance and step size are re-applied only when they differ, because both can change
      // between steps.
      if (tol != __solver.getTolerance()) __solver.setTolerance(tol);
      if (dtt != __solver.getStepSize()) __solver.setStepSize(dtt);
      int i0=0;
      this.__state[i0++] = r;
      this.__state[i0++] = rv;
      this.__state[i0++] = phi;
      this.__state[i0++] = t;
      __solver.step();
      i0=0;
      r = this.__state[i0++];
      rv = this.__state[i0++];
      phi = this.__state[i0++];
      t = this.__state[i0++];
    }

    public double[] getState() { return __state; }
    public void getRate(double[] _state, double[] _rate) {
      int i0=0;
      this._r = _state[i0++];
      this._rv = _state[i0++];
      this._phi = _state[i0++];
      this._t = _state[i0++];
      i0=0;
      _rate[i0++] = _ODE_evolution2_1(_r,_rv,_phi,_t);
      _rate[i0++] = _ODE_evolution2_2(_r,_rv,_phi,_t);
      _rate[i0++] = _ODE_evolution2_3(_r,_rv,_phi,_t);
      // Time is carried as a state variable with rate 1, so the solver advances t itself.
      _rate[i0++] = 1.0;
    }

    private double _ODE_evolution2_1(double _r, double _rv, double _phi, double _t) {
      return _rv;
    }

    private double _ODE_evolution2_2(double _r, double _rv, double _phi, double _t) {
      // Radial acceleration from the effective potential U(r) = 0.5*(1+sigma)/r^2 - 1/r. When
      // sigma is 0 this is the Newtonian case.
      return (1+sigma)/(_r*_r*_r) - 1/_r/_r;
    }

    private double _ODE_evolution2_3(double _r, double _rv, double _phi, double _t) {
      // The angular rate is 1/r^2 and is always positive, so phi only increases.
      return 1/(_r*_r);
    }

  }


  public precessionSimulation _simulation = null;
  public precessionView _view = null;
  public precession _model = this;

  public static String _getEjsModel () {
    return "users/ehu/jma/central_forces/precession.xml";
  }
  public static Set<String> _getEjsResources () {
    Set set = new HashSet<String>();
    set.add("users/ehu/jma/central_forces/orbits.gif");
    return set;
  }

  /**
   * The main method. Takes the initialization arguments
   * @param args String[]
   */
  public static void main(final String[] args) {
    OSPRuntime.javaLookAndFeel = true;
    JFrame.setDefaultLookAndFeelDecorated(true);
    JDialog.setDefaultLookAndFeelDecorated(true);
    ResourceLoader.addSearchPath("users/ehu/jma/central_forces/");

    boolean underEjs = false;
    try {
      underEjs = System.getProperty("osp_ejs") != null;
      if (underEjs) { Simulation.setPathToLibrary("C:/prog/Ejs/bin/"); }
    } catch (Exception _exc_) { underEjs = false; }
    if (underEjs == false) {
      Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
    }

    new precession(args);
  }

  /** A non-Applet undefined constructor */
  public precession() { this(null,null,null,null,null,false); }
  /** A non-Applet constructor with arguments */
  public precession(final String[] _the_arguments) { this(null,null,null,null,_the_arguments,true); }
  /**
   * The complete constructor
   * @param _my_name String   a name given to this model
   * @param _parent Frame  the parent
   * @param _my_code URL     the URL where this model is located (used for images and data)
   * @param _my_applet LauncherApplet an applet if this was one
   * @param _the_arguments String[] the arguments passed by the command line
   * @param _is_main boolean  true if the model was created from main
   */
  public precession(final String _my_name, final Frame _parent, final URL _my_code, final LauncherApplet _my_applet, final String[] _the_arguments, final boolean _is_main) {
    __theArguments = _the_arguments;
    __theApplet = _my_applet;
    // Use '.' as the decimal separator of the default number format
    final NumberFormat _default_format = NumberFormat.getInstance();
    if (_default_format instanceof DecimalFormat) {
        java.text.DecimalFormatSymbols _symbols=((DecimalFormat)_default_format).getDecimalFormatSymbols();
        _symbols.setDecimalSeparator('.');
    }
    _simulation = new precessionSimulation(this,_my_name,_parent,_my_code,_is_main);
    _view = (precessionView) _simulation.getView();
    _simulation.processArguments(_the_arguments);
  }

  /**
   * Gets the view as a View
   * @return View
   */
  public View getView() { return _view; }
  /**
   * Returns the underlying simulation
   * @return Simulation
   */
  public Simulation getSimulation() { return _simulation; }

  /**
   * Reset all the processors and ODE solvers
   */
  public void _resetSolvers() {
    _ODEi_evolution2.resetSolver();
    _external.resetIC();
  }

  /**
   * Gets the initialization command for the external application
   * @param _external_name String
   * @return String
   */
  public String _externalInitCommand (final String _external_name) {
    final StringBuffer _command = new StringBuffer();
    return _command.toString();
  }
  /**
   * Changes the external variables to the current values of the Java variables
   * @param _always boolean
   * @param _external_instance ExternalApp
   */
  public synchronized void _externalSetValues(final boolean _always , final ExternalApp _external_instance) {
  }
  /**
   * Changes the Java variables to the current values of the external variables
   * @param _always boolean
   * @param _external_instance ExternalApp
   */
  public synchronized void _externalGetValues(final boolean _always , final ExternalApp _external_instance) {
  }

  // Variable definitions
  public double t=0;
  public double r=1;
  public double phi=0;
  public double x=0;
  public double y=0;
  public double E=-0.3;
  public double rv=0;
  public double sigma=0;
  public double E0=-0.3;
  public boolean areavel=true;
  public double dt=0.1;
  public boolean orbits=true;
  public boolean apsides=true;
  public double phimax=0;
  public double rmax=1;
  public double rmin=1;
  public double tol=1.0E-6;
  public double dtt = 0.0;
  public double rr=6;
  private _ODE_evolution2 _ODEi_evolution2;

  /**
   * Method initialization1
   */
  public void _initialization1() {
    putphixy();
  }

  /**
   * Method evolution1
   */
  public void _evolution1() {
    // With areavel off, the step shrinks as the state speed hypot(dr/dt, dphi/dt) grows. For r=1
    // and rv=0 dtt equals dt (0.1); for r=0.5 and rv=0 it is 0.1/4 = 0.025.
    dtt = areavel?dt:dt/hypot(rv,1/r/r);
  }

  /**
   * Method evolution3
   */
  public void _evolution3() {
    // Only the upper bound is checked because phi never decreases. One wrap per step assumes phi
    // gains less than 2*pi in a single step.
    if (phi>Math.PI) {
      phi -= 2*Math.PI;
    }
    putxy();
  }

  /**
   * Method constraints1
   */
  public void _constraints1() {
    // E0 is the bottom of the well of U, at r = 1+sigma. For sigma=0, E0 = -0.5 and the circular
    // orbit has r = 1.
    E0 = -0.5/(1+sigma);
    if (E<E0) {
      E=E0;
    }
    // Apsides are found by 0.01 steps outward from the well bottom, so each one can overshoot the
    // true root by up to 0.01. When E equals E0, neither loop runs and rmin = rmax = 1+sigma.
    double deltar=0.01;
    rmin=1+sigma;
    while (0.5*(1+sigma)/rmin/rmin-1/rmin<E) {
      rmin-=deltar;
    }
    // A non-negative energy gives an unbound orbit, so rmax is set to a large fixed value rather
    // than searched for.
    if (E>=0) {
      rmax=10000;
    } else {
      // Example: sigma=0 and E=-0.3 give roots near 0.613 and 2.72, so the loops stop at about
      // 0.61 and 2.72.
      rmax=1+sigma;
      while (0.5*(1+sigma)/rmax/rmax-1/rmax<E) {
        rmax+=deltar;
      }
    }
  }

  /**
   * Method putE
   */
  public void putE() {
    // The energy is raised first to the well bottom and then to U(r), which keeps the square-root
    // argument non-negative. rv always comes out outward, never negative.
    if (E<-0.5/(1+sigma)) {
      E=-0.5/(1+sigma);
    }
    E = Math.max(E,0.5*(1+sigma)/r/r - 1/r); // Do not allow E smaller than that at r
    // Example: sigma=0, r=1 and E=-0.3 give rv = sqrt(2*0.2), about 0.632.
    rv = Math.sqrt(2*(E-0.5*(1+sigma)/r/r + 1/r));
  }

  /**
   * Method putxy
   */
  public void putxy() {
    x=r*Math.cos(phi);
    y=r*Math.sin(phi);
  }

  /**
   * Method putphixy
   */
  public void putphixy() {
    putE();
    putxy();
  }

  /**
   * Method putphir
   */
  public void putphir() {
    // Takes r from the dragged x,y, sets E and rv for that r, then takes phi from atan2, which
    // lies in -pi..pi.
    r = hypot(x,y);
    putE();
    phi = Math.atan2(y,x);
  }

  final public double HYPOTMIN=1.0E-4;
  /**
   * Method hypot
   * @param a double
   * @param b double
   * @return the double
   */
  public double hypot(double a, double b) {
    double temp;
    if (a<0) { //abs
        a = -a;
    }
    if (b<0) { //abs
        b = -b;
    }
    if (a>b) { // swap them
        temp = a;
        a = b;
        b = temp;
    }
    // here a<=b
    a = a / b;
    return  (a < HYPOTMIN)
            ? b + 0.5 * a * a * b
            : b * Math.sqrt(1 + a * a);
  }

  /**
   * Method _method_for_Dim1_minimumY
   */
  public double _method_for_Dim1_minimumY() {
    // The energy plot extends half a unit below the well bottom.
    return E0-0.5;
  }

  /**
   * Method _method_for_Dim1_pressaction
   */
  public void _method_for_Dim1_pressaction() {
    // Each handler brackets its change between disableLoop and enableLoop, so no step runs in the
    // middle of the change.
    _simulation.disableLoop();
    _pause();
    _simulation.enableLoop();
  }

  /**
   * Method _method_for_EnergyLevel_sizex
   */
  public double _method_for_EnergyLevel_sizex() {
    return rmax-rmin;
  }

  /**
   * Method _method_for_Particle1_sizex
   */
  public double _method_for_Particle1_sizex() {
    return rr/40;
  }

  /**
   * Method _method_for_Particle1_sizey
   */
  public double _method_for_Particle1_sizey() {
    return (3.5-E0)/40;
  }

  /**
   * Method _method_for_Particle1_dragaction
   */
  public void _method_for_Particle1_dragaction() {
    _simulation.disableLoop();
    putphixy();
    _simulation.enableLoop();
  }

  /**
   * Method _method_for_Particle1_action
   */
  public void _method_for_Particle1_action() {
    _simulation.disableLoop();
    putphixy();
    _view.resetTraces();
    _simulation.enableLoop();
  }

  /**
   * Method _method_for_Orb_minimumX
   */
  public double _method_for_Orb_minimumX() {
    // The orbit view spans rr in width, centred on the origin.
    return -rr/2;
  }

  /**
   * Method _method_for_Orb_maximumX
   */
  public double _method_for_Orb_maximumX() {
    return rr/2;
  }

  /**
   * Method _method_for_Orb_minimumY
   */
  public double _method_for_Orb_minimumY() {
    return -rr/2;
  }

  /**
   * Method _method_for_Orb_maximumY
   */
  public double _method_for_Orb_maximumY() {
    return rr/2;
  }

  /**
   * Method _method_for_Orb_pressaction
   */
  public void _method_for_Orb_pressaction() {
    _simulation.disableLoop();
    _view.resetTraces();
    _simulation.enableLoop();
  }

  /**
   * Method _method_for_zmin_sizex
   */
  public double _method_for_zmin_sizex() {
    // Circle sizes are diameters, so the apsidal circles are twice rmin and twice rmax.
    return 2*rmin;
  }

  /**
   * Method _method_for_zmin_sizey
   */
  public double _method_for_zmin_sizey() {
    return 2*rmin;
  }

  /**
   * Method _method_for_zmax_sizex
   */
  public double _method_for_zmax_sizex() {
    return 2*rmax;
  }

  /**
   * Method _method_for_zmax_sizey
   */
  public double _method_for_zmax_sizey() {
    return 2*rmax;
  }

  /**
   * Method _method_for_Particle_dragaction
   */
  public void _method_for_Particle_dragaction() {
    _simulation.disableLoop();
    putphir();
    _simulation.enableLoop();
  }

  /**
   * Method _method_for_Particle_action
   */
  public void _method_for_Particle_action() {
    _simulation.disableLoop();
    putphir();
    _view.resetTraces();
    _simulation.enableLoop();
  }

  /**
   * Method _method_for_sigmaParameter_editable
   * @return the boolean
   */
  public boolean _method_for_sigmaParameter_editable() {
    // sigma can be edited only while the simulation is paused.
    return _isPaused();
  }

  /**
   * Method _method_for_sigmaParameter_action
   */
  public void _method_for_sigmaParameter_action() {
    _simulation.disableLoop();
    putphixy();
    _simulation.enableLoop();
  }

  /**
   * Method _method_for_BE_action
   */
  public void _method_for_BE_action() {
    _simulation.disableLoop();
    putphixy();
    _simulation.enableLoop();
  }

  /**
   * Method _method_for_Br_action
   */
  public void _method_for_Br_action() {
    _simulation.disableLoop();
    putphixy();
    _simulation.enableLoop();
  }

  /**
   * Method _method_for_startButton_actionOn
   */
  public void _method_for_startButton_actionOn() {
    _simulation.disableLoop();
    _play();
    _simulation.enableLoop();
  }

  /**
   * Method _method_for_startButton_actionOff
   */
  public void _method_for_startButton_actionOff() {
    _simulation.disableLoop();
    _pause();
    _simulation.enableLoop();
  }

  /**
   * Method _method_for_stepButton_action
   */
  public void _method_for_stepButton_action() {
    _simulation.disableLoop();
    _step();
    _simulation.enableLoop();
  }

  /**
   * Method _method_for_resetButton_action
   */
  public void _method_for_resetButton_action() {
    _simulation.disableLoop();
    _reset();
    _simulation.enableLoop();
  }

  /**
   * The Java reset method.
   * Sets all variables to their initial values and creates the solver.
   */
  public synchronized void reset() {
    // These values must stay in step with the field initializers. The solver is created last
    // because its constructor reads r, rv, phi, t and dtt.
    t = 0;
    r = 1;
    phi = 0;
    x = 0;
    y = 0;
    E = -0.3;
    rv = 0;
    sigma = 0;
    E0 = -0.3;
    areavel = true;
    dt = 0.1;
    orbits = true;
    apsides = true;
    phimax = 0;
    rmax = 1;
    rmin = 1;
    tol = 1.0E-6;
    dtt = 0.0;
    rr = 6;
    _ODEi_evolution2 = new _ODE_evolution2();
  }

  /**
   * The Java initialize method.
   * Runs the initialization and resets all solvers.
   */
  public synchronized void initialize() {
    _initialization1();
    _resetSolvers();
  }

  /**
   * The Java step method. This is executed once in every integration loop.
   */
  public synchronized void step() {
    _evolution1();
    _ODEi_evolution2.step();
    _evolution3();
  }

  /**
   * Recomputes the variables that depend on the state variables.
   */
  public synchronized void update() {
    // Recomputes E0 and the apsides after every change, including steps.
    _constraints1();
  }

  /**
   * Releases the solver.
   */
  public void _freeMemory() {
    _ODEi_evolution2 = null;
    System.gc();
  }

}
