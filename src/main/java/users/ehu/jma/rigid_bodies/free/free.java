package users.ehu.jma.rigid_bodies.free;

import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.external.ExternalApp;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEMultistepSolver;

/**
 * Model for the free rotation of a rigid body. This class extends the AbstractModel class.
 */


public class free extends AbstractModel {
                /** Holds a reference to the simulation that contains this model */
  public freeSimulation _simulation = null;
                /** Holds a reference to the view of this model */
  public freeView _view = null;
                /** Holds a reference to this model */
  public free _model = this;

                /** Returns the path to the model XML definition file relative to the ejs package */
  public static String _getEjsModel ()  {
    return "users/ehu/jma/rigid_bodies/free.xml"; //$NON-NLS-1$
  }

                /** Returns a list of the resources used by this class */
  public static Set<String> _getEjsResources ()  {
    Set<String> _ejsResources = new HashSet<String>();
    _ejsResources.add("users/ehu/jma/rigid_bodies/euler.gif"); //$NON-NLS-1$
    return _ejsResources;
  }

                /** Main method to create and run this simulation as an application */
  public static void main (String[] _args)  {
    org.opensourcephysics.display.OSPRuntime.javaLookAndFeel = true;
    javax.swing.JFrame.setDefaultLookAndFeelDecorated(true);
    javax.swing.JDialog.setDefaultLookAndFeelDecorated(true);
    org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/ehu/jma/rigid_bodies/"); //$NON-NLS-1$
    boolean _load = false;
    try {
      if(System.getProperty("osp_ejs")!=null) { Simulation.setPathToLibrary("C:/prog/Ejs/bin/"); _load = true; } //$NON-NLS-1$
    } catch (Exception e) { _load = false; }
    if(!_load) Simulation.setPathToLibrary("C:/prog/Ejs/bin/"); //$NON-NLS-1$
    new free(_args);
  }

/**
 * Constructor free
 */
  public free ()  {
    this(null,null,null,null,null,false);
  }

/**
 * Constructor free
 * @param _args String[]
 */
  public free (String _args[])  {
    this(null,null,null,null,_args,true);
  }
/**
 * This constructor uses the specified parameters.
 */
  public free(String _name, java.awt.Frame _frame, URL _codebase, LauncherApplet _applet, String[] _arguments, boolean _inPlace) {
    __theArguments = _arguments;
    __theApplet = _applet;
    java.text.NumberFormat nf = java.text.NumberFormat.getInstance();
    if (nf instanceof java.text.DecimalFormat) {
      java.text.DecimalFormatSymbols symbols = ((java.text.DecimalFormat)nf).getDecimalFormatSymbols ();
      symbols.setDecimalSeparator ('.');
    }
    // The view is taken from the simulation just built, and arguments are processed only once both
    // exist.
    _simulation = new freeSimulation(this,_name,_frame,_codebase,_inPlace);
    _view = (freeView) _simulation.getView();
    _simulation.processArguments(_arguments);
  }

                /** Returns a reference to the view of this model */
  public View getView ()  {
    return _view;
  }

                /** Returns a reference to the simulation that contains this model */
  public Simulation getSimulation ()  {
    return _simulation;
  }

                /** Resets all the solvers contained within this model */
  public void _resetSolvers ()  {
    // Rebuilds the solver from the current state and t. initialize calls this after
    // _initialization1, so the solver starts from the new initial conditions.
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }

                /** Generates the initialization arguments for an external simulation */
  public String _externalInitCommand (String _variables)  {
    StringBuffer _out = new StringBuffer();
    return _out.toString();
  }

                /** Transfers values from this model to an external simulation */
  public synchronized void _externalSetValues (boolean _initial, ExternalApp _external)  {
  }

                /** Transfers values from an external simulation to this model */
  public synchronized void _externalGetValues (boolean _initial, ExternalApp _external)  {
  }

  public double h = 1.0;
  public double dx = 0.0;
  public double dy = 0.0;
  public double dz = 0.0;
  public double Ix = 1.0;
  public double Iy = 1.5;
  public double Iz = 1.2;
  /**
   * Rows of the body-to-space rotation: [0..2] is body X, [3..5] is body Y and [6..8] is body Z,
   * each given in space coordinates. Length 9.
   */
  public double[] axes;
  public double t = 0.0;
  public double thetaDegrees = 60.0;
  public double phiDegrees = 0.0;
  public double psiDegrees = 0.0;
  public double thetad0 = 0.2;
  public double phid0 = -0.3;
  public double psid0 = 10;
  /**
   * Holds [phi, theta, psi] in radians, then their time derivatives. Length 6, and eqs reads it in
   * this order.
   */
  public double[] state;
  /**
   * Screen scales for omega and L. A scaleW of 0 marks both as not yet set (see _constraints3).
   */
  public double scaleW = 0.0;
  public double scaleL = 0.0;
  public double wx = 0.0;
  public double wy = 0.0;
  public double wz = 0.0;
  public double wsx = 0.0;
  public double wsy = 0.0;
  public double wsz = 0.0;
  public double Lx = 0.0;
  public double Ly = 0.0;
  public double Lz = 0.0;
  public double Lsx = 0.0;
  public double Lsy = 0.0;
  public double Lsz = 0.0;
  public double dt = 0.01;
  public double tol = 0.000001;
  public double alpha = 0.15;
  public double alphab = 0.15;
  public double beta = 0.3;
  public double betab = 0.3;
  public boolean showBody;
  public boolean showEuler;
  public boolean showAxes;
  public boolean showVelocities;
  public boolean showVectors;
  public boolean showTrajectories;
  public int Nvel = 10000;
  /**
   * Drawn length of the body axes: 0.7 times the largest of dx, dy and dz.
   */
  public double dd = 0.0;
  public double xmax = 0.7;
  public boolean canContinue = true;
  public double zoom = 1.0;
  public String labelZ0 = "Principal axis Z";
  public String labelZ = labelZ0;
  public String labelL0 = "Angular momentum";
  public String labelL = " ";
  public String labelOmega0 = "Angular velocity";
  public String labelOmega = " ";
                private _ODE_evolution1 _ODEi_evolution1;

                /** Initializes the internal variables of this model */
  public void _initialization1 ()  {
    t = 0.0;
    // Angles are entered in degrees but integrated in radians. The rates phid0, thetad0 and psid0
    // are used as they are.
    state[0] = Math.toRadians(phiDegrees);
    state[1] = Math.toRadians(thetaDegrees);
    state[2] = Math.toRadians(psiDegrees);
    state[3] = phid0;
    state[4] = thetad0;
    state[5] = psid0;
    // Zero forces _constraints3 to rescale omega and L from the new initial state.
    scaleW = 0.0;
    canContinue = false;
    _view.resetTraces();
  }

// ---------------------
// Classes for 'ode'
// ---------------------
  private class _ODE_evolution1 implements ODE  {
    /**
     * The solver state is state followed by t, so __state has length state.length+1. The last rate
     * is 1, which lets the solver advance time itself.
     */
    private ODEMultistepSolver __solver = null;
    private double[] __state = null;
    private double[] _state;
    private double _t;
    _ODE_evolution1 ()  {
      initArrays(); resetSolver();
    }
    private void initArrays ()  {
      __state = new double[1+state.length];
      _state = new double[state.length];
    }
    private boolean arraysChanged ()  {
      boolean _rebuild = false;
      if(state.length!=_state.length) { _rebuild=true; }
      return _rebuild;
    }
    void resetSolver ()  {
      // A change in the length of state reallocates the buffers before anything is copied.
      if(arraysChanged()) { initArrays(); }
      int _baseIndex = 0;
      for(int _i=0, _size=state.length;_i<_size;_i++) {
        __state[_baseIndex++] = state[_i];
      }
      __state[_baseIndex++] = t;
      // A new solver is made on each reset, so nothing from earlier steps carries over.
      __solver = new ODEMultistepSolver(this);
      __solver.initialize(dt);
    }
    void step ()  {
      if(arraysChanged()) { resetSolver(); }
      // Tolerance and step size are synced before every step, so edits to tol or dt take effect
      // without a reset.
      if(tol!=__solver.getTolerance())
        __solver.setTolerance(tol);
      if(dt!=__solver.getStepSize())
        __solver.setStepSize(dt);
      // state and t are copied in before each step, so values changed from outside since the last
      // step become the starting point.
      int _baseIndex = 0;
      for(int _i=0, _size=state.length;_i<_size;_i++) {
        __state[_baseIndex++] = state[_i];
      }
      __state[_baseIndex++] = t;
      __solver.step();
      // Results are copied back from the solver array into the model's state and t.
      _baseIndex = 0;
      for(int _i=0, _size=state.length;_i<_size;_i++) {
        state[_i] = __state[_baseIndex++];
      }
      t = __state[_baseIndex++];
    }
    public double[] getState ()  {
      // The solver reads and writes this array directly. It is the same array that step and
      // resetSolver fill.
      return __state;
    }
    public void getRate (double[] _state, double[] _rate)  {
      int _baseIndex = 0;
      for(int _i=0, _size=state.length;_i<_size;_i++) {
        // The solver's trial state is unpacked into scratch arrays, so the model's own state is
        // untouched during substeps.
        this._state[_i] = _state[_baseIndex++];
      }
      this._t = _state[_baseIndex++];
      int _offset = 0;
      double[] _data = _ODE_evolution1_1(this._state,this._t);
      System.arraycopy(_data,0,_rate,_offset,state.length);
      _offset+=state.length;
      _rate[_offset++] = 1;
    }
    private double[] _ODE_evolution1_1 (double[]_state, double t)  {
      double[] state = _state;
      double _t = t;
      return free.this.eqs(_t,state);
    }
  } // end of 'ODE' Class for 'evolution1'

                /** Executes the _constraints1 method associated to this model */
  public void _constraints1 ()  {
    // Each moment is held in [tol, 2]. tol keeps it positive, since eqs divides by Ix, Iy and Iz.
    if(Ix<tol) { Ix=tol; } else if(Ix>2) { Ix=2; }
    if(Iy<tol) { Iy=tol; } else if(Iy>2) { Iy=2; }
    if(Iz<tol) { Iz=tol; } else if(Iz>2) { Iz=2; }
    // Triangle inequalities: each moment is at most the sum of the other two, so the square roots
    // below never get a negative argument. Lowering one moment cannot undo a check already passed.
    if(Ix>=Iy+Iz) { Ix=Iy+Iz; }
    if(Iy>=Ix+Iz) { Iy=Ix+Iz; }
    if(Iz>=Ix+Iy) { Iz=Ix+Iy; }
    // These are proportional to the semi-axes of a uniform ellipsoid with these principal moments.
    // The defaults 1, 1.5, 1.2 give dx≈1.304, dy≈0.837 and dz≈1.140, so dd≈0.7·1.304≈0.913.
    dx = Math.sqrt(Iy+Iz-Ix);
    dy = Math.sqrt(Ix+Iz-Iy);
    dz = Math.sqrt(Ix+Iy-Iz);
    dd = dx;
    if(dy>dd) { dd = dy; }
    if(dz>dd) { dd = dz; }
    dd*=.7;
  }

                /** Executes the _constraints2 method associated to this model */
  public void _constraints2 ()  {
    double cosPhi = Math.cos(state[0]);
    double sinPhi = Math.sin(state[0]);
    double cosTheta = Math.cos(state[1]);
    double sinTheta = Math.sin(state[1]);
    double cosPsi = Math.cos(state[2]);
    double sinPsi = Math.sin(state[2]);
    double phiDot = state[3];
    double thetaDot = state[4];
    double psiDot = state[5];
    // z-x-z Euler angles: axes receives the body X, Y and Z unit vectors in space coordinates.
    axes[0] = cosPhi*cosPsi-cosTheta*sinPhi*sinPsi;
    axes[1] = cosPsi*sinPhi+cosPhi*cosTheta*sinPsi;
    axes[2] = sinTheta*sinPsi;
    axes[3] = -cosTheta*cosPsi*sinPhi-cosPhi*sinPsi;
    axes[4] = cosPhi*cosTheta*cosPsi-sinPhi*sinPsi;
    axes[5] = cosPsi*sinTheta;
    axes[6] = sinPhi*sinTheta;
    axes[7] = -cosPhi*sinTheta;
    axes[8] = cosTheta;
    // Body-frame angular velocity from Euler's kinematic equations. The inertia tensor is diagonal
    // in this frame, so L = I·omega componentwise.
    wx = phiDot*sinTheta*sinPsi+thetaDot*cosPsi;
    wy = phiDot*sinTheta*cosPsi-thetaDot*sinPsi;
    wz = phiDot*cosTheta+psiDot;
    Lx = Ix*wx;
    Ly = Iy*wy;
    Lz = Iz*wz;
    // The same angular velocity expressed in space coordinates.
    wsx = thetaDot*cosPhi+psiDot*sinPhi*sinTheta;
    wsy = thetaDot*sinPhi-psiDot*cosPhi*sinTheta;
    wsz = phiDot+psiDot*cosTheta;
    // Space-frame L = Lx·(body X) + Ly·(body Y) + Lz·(body Z), so the coefficients equal axes[0],
    // axes[3], axes[6] and so on. With no torque it should stay constant, so any drift shows
    // integration error.
    Lsx = Lx*(cosPhi*cosPsi-sinPhi*cosTheta*sinPsi)+Ly*(-cosPhi*sinPsi-sinPhi*cosTheta*cosPsi)+Lz*sinPhi*sinTheta;
    Lsy = Lx*(sinPhi*cosPsi+cosPhi*cosTheta*sinPsi)+Ly*(-sinPhi*sinPsi+cosPhi*cosTheta*cosPsi)+Lz*(-cosPhi*sinTheta);
    Lsz = Lx*(sinTheta*sinPsi)+Ly*(sinTheta*cosPsi)+Lz*cosTheta;
  }

                /** Executes the _constraints3 method associated to this model */
  public void _constraints3 ()  {
    // Scales are fixed once per initialization: the initial |omega| is drawn as 1.1·dd and |L| as
    // 1.2·dd. Later steps keep these scales, so changes in magnitude show on screen.
    if(scaleW==0) {
      scaleW = 1.1*dd/Math.sqrt(wx*wx+wy*wy+wz*wz);
      scaleL = 1.2*dd/Math.sqrt(Lx*Lx+Ly*Ly+Lz*Lz);
    }
  }

                /** Rates of change of the Euler angles and of their derivatives */
                public double[] eqs (double t, double[]state)  {
    // Returns a new array on each call, holding the rates of [phi, theta, psi, phiDot, thetaDot,
    // psiDot]. The phi and psi accelerations divide by sin(theta), so theta at 0 or π is singular.
    double[] _out_ = new double[6];
    double phi = state[0];
    double theta = state[1];
    double psi = state[2];
    double phiDot = state[3];
    double thetaDot = state[4];
    double psiDot = state[5];
    // Definir las funciones trigonométricas del theta y del phi.
    double ct = Math.cos(theta);
    double st = Math.sin(theta);
    double cphi = Math.cos(phi);
    double sphi = Math.sin(phi);
    double cpsi = Math.cos(psi);
    double spsi = Math.sin(psi);
    // Ecuaciones del movimiento
    _out_[0] = phiDot; // Evolución del phi
    _out_[1] = thetaDot; // Evolución del theta
    _out_[2] = psiDot; // Evolución del psi
    _out_[3] = -(cpsi*(Ix-Iy)*(Ix+Iy-Iz)*phiDot*(ct*phiDot+psiDot)*st*spsi+(ct*(cpsi*cpsi*(Ix-Iy)+Iy)*(Ix+Iy-Iz)*phiDot+(Iy*(-Ix+Iy-Iz)+cpsi*cpsi*(Ix-Iy)*(Ix+Iy-Iz))*psiDot)*thetaDot)/(Ix*Iy*st); /* Aceleración de phi */
    _out_[4] = -(-(Ix-Iy)*(Ix+Iy-Iz)*phiDot*(ct*phiDot+psiDot)*st+2*cpsi*cpsi*(Ix-Iy)*(Ix+Iy-Iz)*phiDot*(ct*phiDot+psiDot)*st+phiDot*(-(ct*(Ix*Ix+Iy*Iy-(Ix+Iy)*Iz)*phiDot)+(-((Ix-Iy)*(Ix-Iy))+(Ix+Iy)*Iz)*psiDot)*st-2*cpsi*(Ix-Iy)*(Ix+Iy-Iz)*(ct*phiDot+psiDot)*spsi*thetaDot)/(2*Ix*Iy); /* Aceleración de theta */
    _out_[5] = (cpsi*cpsi*(Ix-Iy)*(ct*(Ix+Iy-Iz)*Iz*(ct*phiDot+psiDot)+2*Ix*Iy*phiDot*st*st)*thetaDot+Iy*(ct*ct*(Ix+Iy-Iz)*Iz*phiDot-ct*Iz*(Ix-Iy+Iz)*psiDot+Ix*(-Ix+Iy+Iz)*phiDot*st*st)*thetaDot+cpsi*(Ix-Iy)*st*spsi*(ct*(Iy-Iz)*Iz*phiDot*(ct*phiDot+psiDot)+Ix*(ct*Iz*phiDot*(ct*phiDot+psiDot)-Iy*((-1+ct*ct)*phiDot*phiDot+thetaDot*thetaDot))))/(Ix*Iy*Iz*st); /* Aceleración de psi */
    return _out_;
  }

                /** Executes the resetVelocities method associated to this model */
  public void resetVelocities ()  {
    // Elements are looked up by name in the view, so these names must match the view's element
    // names.
    _view.getElement("Wx").reset();
    _view.getElement("Wy").reset();
    _view.getElement("Wz").reset();
    _view.getElement("Wsx").reset();
    _view.getElement("Wsy").reset();
    _view.getElement("Wsz").reset();
  }

                /** Executes the resetTrajectories method associated to this model */
  public void resetTrajectories ()  {
    _view.getElement("OmegaTraj").reset();
    _view.getElement("ZTraj").reset();
    _view.getElement("OmegaTrajB").reset();
    _view.getElement("Ltraj").reset();
  }

                /** Executes the setLabelAxis method associated to this model */
  public void setLabelAxis ()  {
    labelZ = showAxes?labelZ0:" ";
  }

                /** Executes the setLabelVectors method associated to this model */
  public void setLabelVectors ()  {
    labelL = showVectors?labelL0:" ";
    labelOmega = showVectors?labelOmega0:" ";
  }

                /** Executes the _initialize method associated to this model */
  public void _method_for_Ix_action ()  {
    // Like every action below, this runs between disableLoop and enableLoop. Changing a moment, an
    // initial angle or an initial rate reruns the initialization.
    _simulation.disableLoop();
      _initialize();
    _simulation.enableLoop();
  }

                /** Executes the _initialize method associated to this model */
  public void _method_for_Iy_action ()  {
    _simulation.disableLoop();
      _initialize();
    _simulation.enableLoop();
  }

                /** Executes the _initialize method associated to this model */
  public void _method_for_Iz_action ()  {
    _simulation.disableLoop();
      _initialize();
    _simulation.enableLoop();
  }

                /** Executes the _initialize method associated to this model */
  public void _method_for_Phi_action ()  {
    _simulation.disableLoop();
      _initialize();
    _simulation.enableLoop();
  }

                /** Executes the _initialize method associated to this model */
  public void _method_for_Theta_action ()  {
    _simulation.disableLoop();
      _initialize();
    _simulation.enableLoop();
  }

                /** Executes the _initialize method associated to this model */
  public void _method_for_Psi_action ()  {
    _simulation.disableLoop();
      _initialize();
    _simulation.enableLoop();
  }

                /** Executes the _initialize method associated to this model */
  public void _method_for_PhiD_action ()  {
    _simulation.disableLoop();
      _initialize();
    _simulation.enableLoop();
  }

                /** Executes the _initialize method associated to this model */
  public void _method_for_ThetaD_action ()  {
    _simulation.disableLoop();
      _initialize();
    _simulation.enableLoop();
  }

                /** Executes the _initialize method associated to this model */
  public void _method_for_PsiD_action ()  {
    _simulation.disableLoop();
      _initialize();
    _simulation.enableLoop();
  }

                /** Initializes the model and executes the _play method */
  public void _method_for_startButton_actionOn ()  {
    _simulation.disableLoop();
      // initialize reruns _initialization1 and _resetSolvers, so every start begins from the
      // initial conditions.
      initialize();
      _play();
    _simulation.enableLoop();
  }

                /** Executes the _pause method associated to this model */
  public void _method_for_startButton_actionOff ()  {
    _simulation.disableLoop();
      _pause();
    _simulation.enableLoop();
  }

                /** Executes the _play method associated to this model */
  public void _method_for_continueButton_action ()  {
    _simulation.disableLoop();
      // Continues from the current state without reinitializing.
      _play();
    _simulation.enableLoop();
  }

                /** Executes the _step method associated to this model */
  public void _method_for_stepButton_action ()  {
    _simulation.disableLoop();
      _step();
    _simulation.enableLoop();
  }

                /** Executes the _reset method associated to this model */
  public void _method_for_resetButton_action ()  {
    _simulation.disableLoop();
      _reset();
    _simulation.enableLoop();
  }

  public double _method_for_Alpha_minimum ()  {
    return -Math.PI;
  }

  public double _method_for_Alpha_maximum ()  {
    return Math.PI;
  }

  public double _method_for_Beta_minimum ()  {
    return -Math.PI;
  }

  public double _method_for_Beta_maximum ()  {
    return Math.PI;
  }

  public double _method_for_Projection_minimumX ()  {
    return -xmax;
  }

  public double _method_for_Projection_minimumY ()  {
    return -xmax;
  }

  public double _method_for_Projection_minimumZ ()  {
    return -xmax;
  }

  public double _method_for_AxisX_sizex ()  {
    // axes holds unit vectors, so each body axis is drawn with length dd.
    return dd*axes[0];
  }

  public double _method_for_AxisX_sizey ()  {
    return dd*axes[1];
  }

  public double _method_for_AxisX_sizez ()  {
    return dd*axes[2];
  }

  public double _method_for_AxisY_sizex ()  {
    return dd*axes[3];
  }

  public double _method_for_AxisY_sizey ()  {
    return dd*axes[4];
  }

  public double _method_for_AxisY_sizez ()  {
    return dd*axes[5];
  }

  public double _method_for_AxisZ_sizex ()  {
    return dd*axes[6];
  }

  public double _method_for_AxisZ_sizey ()  {
    return dd*axes[7];
  }

  public double _method_for_AxisZ_sizez ()  {
    return dd*axes[8];
  }

  public double _method_for_OmegaTraj_x ()  {
    // Space-frame omega, scaled; its tip traces the herpolhode.
    return wsx*scaleW;
  }

  public double _method_for_OmegaTraj_y ()  {
    return wsy*scaleW;
  }

  public double _method_for_OmegaTraj_z ()  {
    return wsz*scaleW;
  }

  public boolean _method_for_OmegaTraj_visible ()  {
    return  showTrajectories && showVectors;
  }

  public double _method_for_ZTraj_x ()  {
    // Tip of the drawn body Z axis, the same point as the end of AxisZ.
    return dd*axes[6];
  }

  public double _method_for_ZTraj_y ()  {
    return dd*axes[7];
  }

  public double _method_for_ZTraj_z ()  {
    return dd*axes[8];
  }

  public boolean _method_for_ZTraj_visible ()  {
    return  showTrajectories && showAxes;
  }

  public double _method_for_AlphaB_minimum ()  {
    return -Math.PI;
  }

  public double _method_for_AlphaB_maximum ()  {
    return Math.PI;
  }

  public double _method_for_BetaB_minimum ()  {
    return -Math.PI;
  }

  public double _method_for_BetaB_maximum ()  {
    return Math.PI;
  }

  public double _method_for_ProjectionB_minimumX ()  {
    return -xmax;
  }

  public double _method_for_ProjectionB_minimumY ()  {
    return -xmax;
  }

  public double _method_for_ProjectionB_minimumZ ()  {
    return -xmax;
  }

  public double _method_for_OmegaTrajB_x ()  {
    // Body-frame omega, scaled; its tip traces the polhode.
    return wx*scaleW;
  }

  public double _method_for_OmegaTrajB_y ()  {
    return wy*scaleW;
  }

  public double _method_for_OmegaTrajB_z ()  {
    return wz*scaleW;
  }

  public boolean _method_for_OmegaTrajB_visible ()  {
    return  showTrajectories && showVectors;
  }

  public double _method_for_Ltraj_x ()  {
    // Body-frame L, scaled by scaleL.
    return Lx*scaleL;
  }

  public double _method_for_Ltraj_y ()  {
    return Ly*scaleL;
  }

  public double _method_for_Ltraj_z ()  {
    return Lz*scaleL;
  }

  public boolean _method_for_Ltraj_visible ()  {
    return  showTrajectories && showVectors;
  }

                /** Executes the resetVelocities method associated to this model */
  public void _method_for_ShowVelocities_action ()  {
    _simulation.disableLoop();
      resetVelocities();
    _simulation.enableLoop();
  }

                /** Executes the setLabelAxis method associated to this model */
  public void _method_for_ShowAxes_action ()  {
    _simulation.disableLoop();
      setLabelAxis();
    _simulation.enableLoop();
  }

                /** Executes the setLabelVectors method associated to this model */
  public void _method_for_ShowVectors_action ()  {
    _simulation.disableLoop();
      setLabelVectors();
    _simulation.enableLoop();
  }

                /** Executes the resetTrajectories method associated to this model */
  public void _method_for_Clear_action ()  {
    _simulation.disableLoop();
      resetTrajectories();
    _simulation.enableLoop();
  }

                /** Executes the resetVelocities method associated to this model */
  public void _method_for_ResetTraj_action ()  {
    _simulation.disableLoop();
      resetVelocities();
    _simulation.enableLoop();
  }

                /** Resets the variables of this model to their default values */
  public synchronized void reset ()  {
                h = 1.0;
                dx = 0.0;
                dy = 0.0;
                dz = 0.0;
                Ix = 1.0;
                Iy = 1.5;
                Iz = 1.2;
                // Arrays are reallocated here with their fixed lengths of 9 and 6.
                axes = new double[9];
                for(int k = 0; k < 9; k++) axes[k] = 0.0;
                t = 0.0;
                thetaDegrees = 60.0;
                phiDegrees = 0.0;
                psiDegrees = 0.0;
                thetad0 = 0.2;
                phid0 = -0.3;
                psid0 = 10;
                // state must exist before _ODE_evolution1 is built below, because its constructor
                // sizes its buffers from state.length.
                state = new double[6];
                for(int k = 0; k < 6; k++) state[k] = 0.0;
                scaleW = 0.0;
                scaleL = 0.0;
                wx = 0.0;
                wy = 0.0;
                wz = 0.0;
                wsx = 0.0;
                wsy = 0.0;
                wsz = 0.0;
                Lx = 0.0;
                Ly = 0.0;
                Lz = 0.0;
                Lsx = 0.0;
                Lsy = 0.0;
                Lsz = 0.0;
                dt = 0.01;
                tol = 0.000001;
                alpha = 0.15;
                alphab = 0.15;
                beta = 0.3;
                betab = 0.3;
                Nvel = 10000;
                dd = 0.0;
                xmax = 0.7;
                canContinue = true;
                zoom = 1.0;
                labelZ0 = "Principal axis Z";
                labelZ = labelZ0;
                labelL0 = "Angular momentum";
                labelL = " ";
                labelOmega0 = "Angular velocity";
                labelOmega = " ";
                // Variables for 'ode'
                _ODEi_evolution1 = new _ODE_evolution1();
  }

                /** Executes the _initialization transition associated to this model */
  public synchronized void initialize ()  {
    _initialization1();
    _resetSolvers();
  }

                /** Executes the _dynamical transition associated to this model */
  public synchronized void step ()  {
    _ODEi_evolution1.step();
  }

                /** Executes the _constraints transitions associated to this model */
  public synchronized void update ()  {
    // Order matters: _constraints3 uses dd from _constraints1 and omega and L from _constraints2.
    _constraints1();
    _constraints2();
    _constraints3();
  }

                /** Frees memory at the end of simulation */
  public void _freeMemory ()  {
    // After this, step and update fail on null arrays until reset runs again.
    axes = null;
    state = null;
    // Free memory for 'ode' declarations
    _ODEi_evolution1 = null;
    System.gc();
  }

}
