package users.ehu.jma.oscillations.anisotropic;

import java.awt.Frame;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.external.ExternalApp;
import org.opensourcephysics.numerics.EulerRichardson;
import org.opensourcephysics.numerics.ODE;

// Simulation part of the model. Extends AbstractModel over which
// a demo of oscillations will be mounted.
public class anisotropic extends AbstractModel {
 // ----------- Variables for the simulation (non view)

 public anisotropicSimulation _simulation = null; /* constructor will initialize */
 public anisotropicView _view = null;
 public anisotropic _model = this;
  // ----------------------------------------
  // Utilities and basic support methods
  // ----------------------------------------
  public static String _getEjsModel() { // Path of the EJS model file
       return "users/ehu/jma/oscillations/anisotropic.xml";
  }

  public static Set<String> _getEjsResources() { // Resources needed by the model
      Set set = new HashSet();
      set.add("users/ehu/jma/oscillations/center.gif");
      return set;
  }

  public static void main (String[] args) {
    org.opensourcephysics.display.OSPRuntime.javaLookAndFeel = true; // Swing Look and Feel
    javax.swing.JFrame.setDefaultLookAndFeelDecorated(true);
    javax.swing.JDialog.setDefaultLookAndFeelDecorated(true);
    org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/ehu/jma/oscillations/");
    boolean ejs = false;
    try {
      if (System.getProperty("osp_ejs")!=null) {
        org.colos.ejs.library.Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
        ejs = true;
      }
    } catch (Exception exc) { ejs = false; }
    if (!ejs) org.colos.ejs.library.Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
    new anisotropic(args);
  }

  public anisotropic () {
    this(null,null,null,null,null,false);
  }

  public anisotropic (String[] args) {
    this(null,null,null,null,args,true); // Used when running as a FRAME
  }

  public anisotropic (String _name, Frame _frame, URL _codebase, LauncherApplet _applet, String[] _arguments, boolean _enableExit) {
    __theArguments = _arguments;
    __theApplet = _applet;                                      // Applet for this Simulation
    java.text.NumberFormat _numberFormat = java.text.NumberFormat.getInstance();
    if (_numberFormat instanceof java.text.DecimalFormat) (((java.text.DecimalFormat) _numberFormat).getDecimalFormatSymbols()).setDecimalSeparator('.'); // English decimal format
    _simulation = new anisotropicSimulation(this,_name,_frame,_codebase,_enableExit); // Links simulation
    _view = (anisotropicView) _simulation.getView();
    _simulation.processArguments(_arguments); // Must be after setModel and setView because it might set variables

  }

  public View getView() { return _view; }

  public Simulation getSimulation() { return _simulation; }

  // Solvers reset
  public void _resetSolvers() {
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }

  // Commands for external applications
  public String _externalInitCommand (String _config) {
    return new StringBuffer().toString();
  }

  // Communication for external applications
  public synchronized void _externalSetValues (boolean _reset, ExternalApp _we_are_here) {
  }

  public synchronized void _externalGetValues (boolean _always, ExternalApp _we_are_here) {
  }

  // ----------- In the following there are three main groups:

  // 1) Initial values

  public double l = 1.0;                                 // Proper length of both springs

  //   t                     Time since the start
  //   x                     x coordinate of the particle
  //   y                     y coordinate of the particle
  //   vx                    x component of the velocity of the particle
  //   vy                    y component of the velocity of the particle
  //   dt                    Time interval between solution points

  public double t = 0.0;
  public double x = 0.0;
  public double y = 0.0;
  public double vx = 0.0;
  public double vy = 0.0;
  public double dt = 0.1;

  // 2) Functions used by the model

  // Equations of oscillations

  // ODE for state [x,y,vx,vy,t]

  private _ODE_evolution1 _ODEi_evolution1;
    /**
     * State order is [x,y,vx,vy,t]. Time is integrated as a fifth variable with rate 1.0, so each
     * step advances t by dt.
     */
    private class _ODE_evolution1 implements ODE {
      private EulerRichardson __solver = null;
      private double[] __state = null;

      // Auxiliary variables for each ODE (to avoid recreating them)
      private double _x, _y, _vx, _vy, _t;

      // ----------------------------------------
      // Internal methods required for the ODE
      // ----------------------------------------

      _ODE_evolution1 () {
        initArrays();
        resetSolver();
      }

      private void initArrays() {
        __state = new double[5];
      }

      /**
       * Builds a new solver from the current model values, so those values, and dt, must be set
       * before this runs.
       */
      void resetSolver () {
        int _stateIndex = 0;
        __state[_stateIndex++] = x; // Initialize from current x value
        __state[_stateIndex++] = y; // Initialize from current y value
        __state[_stateIndex++] = vx; // Initialize from current vx value
        __state[_stateIndex++] = vy; // Initialize from current vy value
        __state[_stateIndex++] = t; // Initialize from current t value
        __solver = new EulerRichardson(this); // All ODEs are controlled by this
        __solver.initialize(dt); // Initialize step size
      }

      /**
       * The model variables are copied in before every step because user actions (Center,
       * Particle, a changed dt) write them directly between steps. The results are copied back so
       * the view reads the new values.
       */
      void step () {
        // dt is compared on every step, so a changed dt takes effect at the next step without a
        // reset.
        if (dt != __solver.getStepSize())
          __solver.setStepSize(dt); // Just in case it was changed by some user action
        // Copy all current values into __state
        int _stateIndex = 0;
        __state[_stateIndex++] = x;
        __state[_stateIndex++] = y;
        __state[_stateIndex++] = vx;
        __state[_stateIndex++] = vy;
        __state[_stateIndex++] = t;

        __solver.step(); // Make one step with this solver taking dt time step
        // Copy new __state values into the ODE variables
        _stateIndex = 0;
        x = __state[_stateIndex++];
        y = __state[_stateIndex++];
        vx = __state[_stateIndex++];
        vy = __state[_stateIndex++];
        t = __state[_stateIndex++];
      }

      /**
       * The solver reads and overwrites this array in place. Its order must stay x, y, vx, vy, t,
       * as in step and getRate.
       */
      public double[] getState() {
        return __state;
      }

      public void getRate(double[] _state, double[] _rate) {
        // Copy __state values into this ODE auxiliary variables
        int _stateIndex = 0;
        _x = _state[_stateIndex++];
        _y = _state[_stateIndex++];
        _vx = _state[_stateIndex++];
        _vy = _state[_stateIndex++];
        _t = _state[_stateIndex++];
        // Calculate the rates using auxiliary variables
        _stateIndex = 0;
        _rate[_stateIndex++] = _ODE_evolution1_1 (_x,_y,_vx,_vy,_t);
        _rate[_stateIndex++] = _ODE_evolution1_2 (_x,_y,_vx,_vy,_t);
        _rate[_stateIndex++] = _ODE_evolution1_3 (_x,_y,_vx,_vy,_t);
        _rate[_stateIndex++] = _ODE_evolution1_4 (_x,_y,_vx,_vy,_t);
        _rate[_stateIndex++] = 1.0; // Rate for time
      } // End method

    // -----------------------------------------
    // Methods to evaluate each of the rates
    // -----------------------------------------
    private double _ODE_evolution1_1 (double _x, double _y, double _vx, double _vy, double _t) {
    //Rate for state x
      return _vx;
    }

    private double _ODE_evolution1_2 (double _x, double _y, double _vx, double _vy, double _t) {
    //Rate for state y
      return _vy;
    }

    /**
     * Force of unit-stiffness springs on a unit mass, anchored at (1,0) and (-1,0). Each spring
     * pulls along its own axis by (distance - l). Example with l=1 at (0.5,0): -(-0.5)(1-1/0.5) =
     * -0.5 and -(1.5)(1-1/1.5) = -0.5, so the rate is -1.0, back towards the centre.
     */
    private double _ODE_evolution1_3 (double _x, double _y, double _vx, double _vy, double _t) {
    //Rate for state vx: forces of the springs fixed at (1,0) and (-1,0)
      return -(_x-1.0)*(1.0-l/hypot(_x-1.0,_y))-(_x+1.0)*(1-l/hypot(_x+1.0,_y));
    }

    /**
     * Same spring factors as for vx, but multiplied by y. On the axis y=0 this rate is zero, so a
     * particle started there with vy=0 stays on the axis.
     */
    private double _ODE_evolution1_4 (double _x, double _y, double _vx, double _vy, double _t) {
    //Rate for state vy: forces of the springs fixed at (1,0) and (-1,0)
      return -_y*(1.0-l/hypot(_x-1.0,_y))-_y*(1-l/hypot(_x+1.0,_y));
    }

  } // End of ODE

  public void erase () {
    _view.getElement("Orbit").reset();
  } // end of method

  /**
   * Pauses first so no loop step runs while the state is rewritten. At (0,0) the two spring forces
   * cancel for any l. No solver reset is needed because step copies these values into the state.
   */
  public void equilibrium () {
  
    _pause();
     vy = 0.0;
     vx = 0.0;
     y = 0.0;
     x = 0.0;
    t = 0.0;
    _view.resetTraces();
  } // end of method

  // Threshold of the ratio below which hypot uses a series approximation
  public final double HYPOTMIN = 0.0001;

  /**
   * Magnitudes are swapped so _y holds the larger one and the ratio stays in [0,1]. Example (3,4):
   * ratio 0.75, 4*sqrt(1.5625) = 5. Below HYPOTMIN the square root is skipped.
   */
  public double hypot (double _x, double _y) { 
 // Euclidean length of (_x,_y), computed without squaring the larger value
    _x = (_x < 0 ?-_x:_x); // absolute values
    _y = (_y < 0 ?-_y:_y);
    double temp;
    if(_x > _y){
       temp = _x;   // This code orders the values, so x<=y
       _x = _y;
      _y = temp;
    }
    double hypot_rel = _x/_y;  
                     // so 0 <= hypot_rel <= 1
    return (hypot_rel<HYPOTMIN ? _y+0.5*hypot_rel*hypot_rel/_y : _y*Math.sqrt(1.0+hypot_rel*hypot_rel));
  } // end of method

  /**
   * The orbit trace records only while the simulation is playing.
   */
  public boolean _method_for_Orbit_active () {
    return (_isPlaying());
  } // end of method

  /**
   * Pauses so a running integration does not move the particle while a new initial position is
   * chosen.
   */
  public void _method_for_Table_pressaction () {
    _simulation.disableLoop();
    _pause();
    _simulation.enableLoop();
  } // end of method

  /**
   * Signed horizontal distance from x=-1 to the particle.
   */
  public double _method_for_Spring1_sizex () {
    return	1.0+x;
  } // end of method

  /**
   * Signed horizontal distance from x=1 to the particle, negative while the particle is left of 1.
   */
  public double _method_for_Spring2_sizex () {
    return (x-1.0);
  } // end of method


  /**
   * Restarts the clock at 0 and clears the traces, keeping the current x and y as the new starting
   * point.
   */
  public void _method_for_Particle_action () {
    _simulation.disableLoop();
    _view.resetTraces();
		t = 0;
		_simulation.enableLoop();
  } // end of method


  public void _method_for_startButton_actionOn () {
    _simulation.disableLoop();
    _play();
    _simulation.enableLoop();
  } // end of method

  public void _method_for_startButton_actionOff () {
    _simulation.disableLoop();
    _pause();
    _simulation.enableLoop();
  } // end of method

  public void _method_for_stepButton_action () {
    _simulation.disableLoop();
    _step();
    _simulation.enableLoop();
  } // end of method

  public void _method_for_resetButton_action () {
    _simulation.disableLoop();
    _reset();
    _simulation.enableLoop();
  } // end of method

  public void _method_for_Clear_action () {
    _simulation.disableLoop();
    _view.resetTraces();
    _simulation.enableLoop();
  } // end of method

  /**
   * Center is enabled only while paused, though equilibrium() also pauses on its own.
   */
  public boolean _method_for_Equilibrium_enabled () {
    return _isPaused();
  } // end of method

  public void _method_for_Equilibrium_action () {
    _simulation.disableLoop();
    equilibrium();
    _simulation.enableLoop();
  } // end of method

  // 3) The main ODE-UI loop if this is the main model
  // Three standard methods: reset, initialize, step

  public synchronized void reset () {
    l = 1.0;
    t = 0.0;
    x = 0.0;
    y = 0.0;
    vx = 0.0;
    vy = 0.0;
    dt = 0.1;
    // Must follow the assignments above, since the constructor copies x, y, vx, vy, t and dt into
    // the new solver.
    _ODEi_evolution1  = new _ODE_evolution1(); // Create ODE from the initial values
  }

  public synchronized void initialize () {
    // Unlike reset, keeps the current values and only re-seeds the existing state array and solver
    // from them.
    _resetSolvers(); // Reset solver (avoid creating new arrays)

  }

  public synchronized void step () {
   // Execute integrator steps
    _ODEi_evolution1.step();
  }

  public synchronized void update () {
  }

  /**
   * After this, step() fails until reset() creates a new ODE.
   */
  public void _freeMemory () {
    _ODEi_evolution1  = null;
    System.gc();
  }


} // end of class anisotropic
