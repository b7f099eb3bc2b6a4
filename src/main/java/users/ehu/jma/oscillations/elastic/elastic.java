package users.ehu.jma.oscillations.elastic;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.external.ExternalApp;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEBisectionEventSolver;
import org.opensourcephysics.numerics.ODEMultistepSolver;
import org.opensourcephysics.numerics.StateEvent;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * This class uses the outside simulation library to model an elastic pendulum: a unit mass hanging from the origin on a
 * spring, moving in the vertical plane. Lengths are in units of the natural length l and time in
 * units of √(l/g), so the only parameter is the dimensionless constant k = kl/mg and
 * x'' = −k·x·(1 − 1/r), y'' = −k·y·(1 − 1/r) − 1, with r = √(x² + y²). The Poincaré section
 * records the points where dr/dt = 0, the turning points of the spring length.
 */
public class elastic extends AbstractModel {

// Simulation object
  public elasticSimulation _simulation = null;
  public elasticView _view = null;
  public elastic _model = this;

// Constructor, launch and applet factory methods -----------------------------------------

  /**
   * Gets the xml model file of the outside simulation library.
   *
   */
  public static String _getEjsModel () {
    // Classpath-relative path of the model description, under the same folder that main() adds as
    // a resource search path.
    return "users/ehu/jma/oscillations/elastic.xml";
  }

  /**
   * Gets the file resources of the outside simulation library.
   * @return Set
   */
  public static java.util.Set<String> _getEjsResources () {
    java.util.Set<String> _resources = new java.util.HashSet<String> ();
    return _resources;
  }

  /**
   * Main class for elastic.
   * If the system property "osp_ejs" is not defined, it attempts to set the path to the library.
   * @param _args String[]
   */
  public static void main (String[] _args) {
    // Look-and-feel settings must come before any frame or dialog is created, or they do not apply
    // to them.
    OSPRuntime.javaLookAndFeel = true;
    javax.swing.JFrame.setDefaultLookAndFeelDecorated(true);
    javax.swing.JDialog.setDefaultLookAndFeelDecorated(true);
    ResourceLoader.addSearchPath("users/ehu/jma/oscillations/");
    boolean _onejar = false;
    try {
      // System.getProperty can throw a security exception. The empty catch then leaves _onejar
      // false and lets the fallback below set the path.
      if (System.getProperty("osp_ejs") != null) { // the property exists
        Simulation.setPathToLibrary ("C:/prog/Ejs/bin/");
        _onejar = true;
      }
    } catch (Exception _exc) {}

    if (!_onejar)
      Simulation.setPathToLibrary ("C:/prog/Ejs/bin/");
    // The constructor builds the simulation and its window, so the returned object is not kept.
    new elastic (_args);
}

  /**
   * Default constructor
   *
   */
  public elastic () {
    // Non-strict mode: reset() runs before autoplay is switched off.
    this (null, null, null, null, null, false);
  }

  /**
   * Constructor used by the main method, taking the command line arguments.
   * @param _args String[]
   */
  public elastic (String[] _args) {
    this (null, null, null, null, _args, true);
  }

  /**
   * General constructor with all arguments
   * @param _name String
   * @param _frame Frame
   * @param _vmbase URL
   * @param _applet LauncherApplet
   * @param _args String[]
   * @param _strict boolean
   */
  public elastic (String _name, Frame _frame, URL _vmbase, LauncherApplet _applet, String[] _args, boolean _strict) {
    __theArguments = _args;
    __theApplet = _applet;
  // Set default decimal point to period (".")
    NumberFormat _nf = NumberFormat.getInstance();
    if (_nf instanceof DecimalFormat) {
      ((DecimalFormat) _nf).getDecimalFormatSymbols().setDecimalSeparator('.');
    }

    // This constructor stores itself and the view in this model and calls reset(), so _simulation
    // and _view are set once it returns.
    _simulation = new elasticSimulation (this, _name, _frame, _vmbase, _strict);
    _view  = (elasticView) _simulation.getView(); // the high level elements are cast to the subclass
    // Arguments are applied after reset(), so they override the default values.
    _simulation.processArguments (_args);
  }

  /**
   * Gets the subclassed View object
   *
   * @return View
   */
  public View getView () {
    return _view;
  }

  /**
   * Gets the simulation object
   *
   * @return Simulation
   */
  public Simulation getSimulation () {
    return _simulation;
  }

// Methods for external data integration ---------------------------------------------------

  /**
   * Resets the results of the simulation to their initial conditions. Do not call this directly.
   */
  public void _resetSolvers () {
    // resetSolver() copies the current x, y, u, v, t and dt into a new solver. Change those fields
    // before this call, never after.
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }

  /**
   * Gets a command to initialize the external program. Do not call this directly.
   * @param _target String
   * @return String the commands
   */
  public String _externalInitCommand (String _target) {
    StringBuffer command = new StringBuffer();
    return command.toString();
  }

  /**
   * Sets values from the model to external data integration. Do not call this directly.
   * @param _once boolean
   * @param _theExtApp ExternalApp
   */
  public synchronized void _externalSetValues (boolean _once, ExternalApp _theExtApp) {
  }

  /**
   * Retrieves values from external data integration to the model. Do not call this directly.
   * @param _once boolean
   * @param _theExtApp ExternalApp
   */
  public synchronized void _externalGetValues (boolean _once, ExternalApp _theExtApp) {
  }

// Variables -------------------------------------------------------------------------------
  public double t=0.0; // Time
  public double x=0.5; // Position of the bob
  public double y=-1.2;
  public double u=0.0; // Velocity of the bob
  public double v=0.0;
  public double dt=0.05; // Integration step length
  public double E=0.0; // Energy
  public double L=0.0; // Angular momentum about the suspension point
  public double phi=0.0; // Polar angle
  public double r=1.0; // Length of the spring
  public double rd=0.0; // dr/dt
  public double phid=0.0; // dphi/dt
  public double k=3.0; // Dimensionless spring constant kl/mg
  public double L0=3.1; // Length of the rod drawn along the spring
  public double tol=1.0E-6; // ODE tolerance
  public boolean graph=false; // Show the r(t), phi(t) dialog
  public double xmax=2.2; // Half size of both panels
  public double Emax=3.0;
  public double a=0.11; // Size of the bob
  public boolean showOrbit=true; // Show the orbit
  public boolean showPoincare=false; // Record the section dr/dt = 0
  public int PoincareMax=10000; // Capacity of the section arrays
  public int nPoincare=0; // Number of section points
  /**
   * Allocated in reset() with length PoincareMax. The event action checks nPoincare against
   * PoincareMax, so both arrays must be reallocated whenever PoincareMax changes.
   */
  public double[] PoincareX; // Section points
  public double[] PoincareY;
  public double sign=1.0; // Sign that makes the section function positive after the last crossing
  public double epsPoincare=1.0E-6; // Tolerance of the section event
  private _ODE_evolution1 _ODEi_evolution1;

// Method for "initialization1"
  public void _initialization1 () {
    newState ();
  }

  /**
   * State layout is x, y, u, v, t; every copy in or out of __state keeps this order.
   */
  private class _ODE_evolution1 implements ODE {
    /**
     * __state is the array the solver advances. step() copies the model fields into it and reads
     * them back afterwards.
     */
    private ODEBisectionEventSolver __solver = null;
    private double[] __state = null;
    private double _x;
    private double _y;
    private double _u;
    private double _v;
    private double _t;

    _ODE_evolution1 () {
      initArrays();
      resetSolver();
    }

    private void initArrays () {
      __state = new double[5];
    }

    void resetSolver () {
      int index = 0;
      __state[index++] = x;
      __state[index++] = y;
      __state[index++] = u;
      __state[index++] = v;
      __state[index++] = t;
      // A new solver is built on every reset. The section event has to be added again each time,
      // before initialize(dt).
      __solver = new ODEBisectionEventSolver(this,ODEMultistepSolver.class);
      __solver.addEvent(new _ODE_evolution1_Event1());
      __solver.initialize(dt);
    }

    void step () {
      // Edits to tol or dt reach the solver on the next step, without a reset.
      if (tol != __solver.getTolerance()) __solver.setTolerance(tol);
      if (dt != __solver.getStepSize()) __solver.setStepSize(dt);
      // Fields are copied in on every step, because a drag or an edited field can change x, y, u
      // or v between steps.
      int index = 0;
      __state[index++] = x;
      __state[index++] = y;
      __state[index++] = u;
      __state[index++] = v;
      __state[index++] = t;
      // The solver writes the advanced state into the array returned by getState(), which the
      // lines below copy back into the fields.
      __solver.step();
      index = 0;
      x = __state[index++];
      y = __state[index++];
      u = __state[index++];
      v = __state[index++];
      t = __state[index++];
    }

    public double[] getState () {
      return __state;
    }

    /**
     * Rates come only from _state_, never from the model fields, because the solver evaluates them
     * at trial states of its own.
     */
    public void getRate (double[] _state_, double[] _rate_) {
      int index = 0;
      _x = _state_[index++];
      _y = _state_[index++];
      _u = _state_[index++];
      _v = _state_[index++];
      _t = _state_[index++];
      index = 0;
      _rate_[index++] = _u;
      _rate_[index++] = _v;
      _rate_[index++] = _ODE_evolution1_3(_x,_y);
      _rate_[index++] = _ODE_evolution1_4(_x,_y);
      // dt/dt = 1: time is integrated as the fifth state variable.
      _rate_[index++] = 1;
    }

    /**
     * Spring force per mass, −k(r − 1) along the radius. Example: k = 3 at (0, −1.2) gives
     * x'' = 0 and y'' = 3·1.2·(1 − 1/1.2) − 1 = −0.4.
     */
    private double _ODE_evolution1_3 (double _x,double _y) {
      return -k*_x*(1 - 1/Math.sqrt(_x*_x + _y*_y));
    }

    // The same spring force plus the weight, −1 in units of g.
    private double _ODE_evolution1_4 (double _x,double _y) {
      return -k*_y*(1 - 1/Math.sqrt(_x*_x + _y*_y)) - 1;
    }

    /**
     * Section event dr/dt = 0. Its value is sign·(x·u + y·v), which has the sign of dr/dt, and
     * sign is flipped after every crossing, so both the maxima and the minima of r are found.
     */
    private class _ODE_evolution1_Event1 implements StateEvent {
      public String toString () {
        return "Turning points of r";
      }

      public double getTolerance () {
        return epsPoincare;
      }

      public double evaluate (double[] _state) {
        return sign*(_state[0]*_state[2] + _state[1]*_state[3]);
      }

      /**
       * At this point __state holds the state at the crossing; it is stored while the section is
       * on and there is room for it.
       */
      public boolean action () {
        // The sign is flipped even when nothing is stored, so later crossings are still detected
        // once recording resumes or the arrays are full.
        if (showPoincare && nPoincare < PoincareMax) {
          PoincareX[nPoincare] = __state[0];
          PoincareY[nPoincare] = __state[1];
          nPoincare++;
        }
        sign = -sign;
        return true;
      }
    }
  } // End of the ODE code ------------------------------------------------------------------

// Method for "constraints1"
  /**
   * Polar variables, energy and angular momentum of the present state, and the sizes that follow
   * the zoom. Example: (0.5, −1.2) at rest with k = 3 gives r = 1.3, E = 0.135 − 1.2 = −1.065.
   */
  public void _constraints1 () {
    r = Math.sqrt(x*x + y*y);
    phi = Math.atan2(y, x);
    // Radial velocity, r·dr/dt = x·u + y·v. Example: (0.5, −1.2) with u = 0 and v = 0.5 gives rd =
    // −0.6/1.3 ≈ −0.46.
    rd = (x*u + y*v)/r;
    L = x*v - y*u;
    // For a given L, phid falls with r². L = 0.5 at r = 1.3 gives phid ≈ 0.30.
    phid = L/(r*r);
    E = 0.5*(u*u + v*v) + 0.5*k*(r - 1)*(r - 1) + y;
    // √2·xmax reaches the corner of the square panel from its centre. With xmax = 2.2 this gives
    // 3.11, close to the field's default of 3.1.
    L0 = Math.sqrt(2)*xmax;
    // With xmax = 2.2 this gives a = 0.11, the field's default, so the bob keeps its relative size
    // when zoomed.
    a = 0.05*xmax;
  }

// Method for "newState"
  /**
   * The present state becomes a new initial state: t = 0, no section points, clear traces and a
   * fresh solver.
   */
  public void newState () {
    t = 0;
    _constraints1 ();
    nPoincare = 0;
    // Chosen so the section function starts positive. At rest, as in the defaults, x·u + y·v is 0
    // and sign becomes −1.
    sign = (x*u + y*v) > 0 ? 1 : -1;
    // Traces are cleared here, so a new initial state never joins the old orbit.
    _view.resetTraces();
    _resetSolvers();
  }

// Method for "/Evolution_minimumX"
  public double _method_for_Evolution_minimumX () {
    return  -xmax;
  }

// Method for "/Evolution_minimumY"
  public double _method_for_Evolution_minimumY () {
    return  -xmax;
  }

// Method for "/Evolution_pressaction"
  public void _method_for_Evolution_pressaction () {
// Model changes made from the view are always bracketed by disableLoop() and enableLoop().
_simulation.disableLoop(); _pause (); _simulation.enableLoop();
  }

// Method for "/Rod_sizex"
  public double _method_for_Rod_sizex () {
    // The rod runs from the suspension point along the spring, out to the corner of the panel.
    return  L0*Math.cos(phi);
  }

// Method for "/Rod_sizey"
  public double _method_for_Rod_sizey () {
    return  L0*Math.sin(phi);
  }

// Method for "/Spring_radius"
  public double _method_for_Spring_radius () {
    // Scales with the zoom, like the rod and the bob.
    return  0.04*xmax;
  }

// Method for "/Particle_dragaction"
  public void _method_for_Particle_dragaction () {
// Dropping the bob makes its position a new initial state, with t back to 0 and the section
// emptied.
_simulation.disableLoop(); newState (); _simulation.enableLoop();
  }

// Method for "/Drawing_minimumX"
  public double _method_for_Drawing_minimumX () {
    return  -xmax;
  }

// Method for "/Drawing_minimumY"
  public double _method_for_Drawing_minimumY () {
    return  -xmax;
  }

// Method for "/Drawing_pressaction"
  public void _method_for_Drawing_pressaction () {
// Erases the orbit and the section points drawn over it; the motion goes on.
_simulation.disableLoop();
_view.getElement("Orbit").reset();
// The arrays are kept; only the count is cleared, so new points overwrite the old ones.
nPoincare = 0;
_simulation.enableLoop();
  }

// Method for "/PoincarePoints_visible"
  public boolean _method_for_PoincarePoints_visible () {
    // Hidden while the section is off or still empty.
    return  showPoincare && nPoincare > 0;
  }

// Method for "/k_editable"
  public boolean _method_for_k_editable () {
    // Initial values can only be typed while the simulation is paused.
    return  _isPaused ();
  }

// Method for "/k_action"
  public void _method_for_k_action () {
_simulation.disableLoop(); newState (); _simulation.enableLoop();
  }

// Method for "/xx_editable"
  public boolean _method_for_xx_editable () {
    return  _isPaused ();
  }

// Method for "/xx_action"
  public void _method_for_xx_action () {
_simulation.disableLoop(); newState (); _simulation.enableLoop();
  }

// Method for "/yy_editable"
  public boolean _method_for_yy_editable () {
    return  _isPaused ();
  }

// Method for "/yy_action"
  public void _method_for_yy_action () {
_simulation.disableLoop(); newState (); _simulation.enableLoop();
  }

// Method for "/uu_editable"
  public boolean _method_for_uu_editable () {
    return  _isPaused ();
  }

// Method for "/uu_action"
  public void _method_for_uu_action () {
_simulation.disableLoop(); newState (); _simulation.enableLoop();
  }

// Method for "/vv_editable"
  public boolean _method_for_vv_editable () {
    return  _isPaused ();
  }

// Method for "/vv_action"
  public void _method_for_vv_action () {
_simulation.disableLoop(); newState (); _simulation.enableLoop();
  }

// Method for "/ShowPoincare_actionon"
  public void _method_for_ShowPoincare_actionon () {
// A fresh section from the present state.
_simulation.disableLoop();
nPoincare = 0;
// The same sign rule as newState(). A fresh solver then starts event detection from the present
// state, and unlike newState() the time t is kept.
sign = (x*u + y*v) > 0 ? 1 : -1;
_resetSolvers();
_simulation.enableLoop();
  }

// Method for "/ShowPoincare_actionoff"
  public void _method_for_ShowPoincare_actionoff () {
// Clears the section count. Crossings still flip the sign in the event action but are no longer
// stored.
_simulation.disableLoop(); nPoincare = 0; _simulation.enableLoop();
  }

// Method for "/startButton_actionOn"
  public void _method_for_startButton_actionOn () {
_simulation.disableLoop();
_play ();
_simulation.enableLoop();
  }

// Method for "/startButton_actionOff"
  public void _method_for_startButton_actionOff () {
_simulation.disableLoop();
_pause ();
_simulation.enableLoop();
  }

// Method for "/stepButton_action"
  public void _method_for_stepButton_action () {
_simulation.disableLoop(); _step (); _simulation.enableLoop();
  }

// Method for "/resetButton_action"
  public void _method_for_resetButton_action () {
_simulation.disableLoop(); _reset (); _simulation.enableLoop();
  }

// Method for "/Graphs_pressaction"
  public void _method_for_Graphs_pressaction () {
// Clears only the r(t) and phi(t) graphs. The orbit and the section are left as they are.
_simulation.disableLoop(); _view.getElement("Evolutionr").reset(); _view.getElement("Evolutionphi").reset(); _simulation.enableLoop();
  }

  public synchronized void reset (){
    t = 0.0;
    x = 0.5;
    y = -1.2;
    u = 0.0;
    v = 0.0;
    dt = 0.05;
    k = 3.0;
    tol = 1.0E-6;
    graph = false;
    xmax = 2.2;
    Emax = 3.0;
    showOrbit = true;
    showPoincare = false;
    PoincareMax = 10000;
    nPoincare = 0;
    // Allocated after PoincareMax is set, so their length always matches the bound checked in the
    // event action.
    PoincareX = new double[PoincareMax];
    PoincareY = new double[PoincareMax];
    sign = 1.0;
    epsPoincare = 1.0E-6;
    // The ODE object below copies the derived state, so the fields must be in place before it is
    // built.
    _constraints1 ();
    // Must follow the field assignments: the ODE constructor copies x, y, u, v, t and dt.
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  public synchronized void initialize () {
    _initialization1 ();
    _resetSolvers();
  }

  public synchronized void step () {
    _ODEi_evolution1.step();
  }

  /**
   * Keeps r, phi, E, L and the drawing sizes in step with the state after every step.
   */
  public synchronized void update () {
    _constraints1 ();
  }

// Free memory -----------------------------------------------------------------

  public void _freeMemory () {
    // Drops the solver and the section arrays. reset() allocates them again.
    _ODEi_evolution1 = null;
    PoincareX = null;
    PoincareY = null;
    System.gc();
  }

}
