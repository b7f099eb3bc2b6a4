/*
 * Integrates the planar motion of a particle in the effective potential 0.5/r² + k·r, a radial
 * pull of constant size k plus a unit angular-momentum term. The state (r, r', phi, t) is advanced
 * by a multistep ODE solver. The framework calls reset, then initialize, then alternates step and
 * update: step advances the solver, wraps phi and recomputes x and y, and update recomputes the
 * turning radii rmin and rmax. The public fields are shared with the view, and its handlers edit r
 * or x and y, then call putphixy or putphir to make E, rp, phi, x and y agree again.
 */
package users.ehu.jma.central_forces.constant;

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
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEMultistepSolver;
import org.opensourcephysics.tools.ResourceLoader;

public class constant extends AbstractModel {
  public constantSimulation _simulation = null;
  public constantView _view = null;
  public constant _model = this;


  public static String _getEjsModel() {
    return "users/ehu/jma/central_forces/constant.xml";
  }

  public static Set<String> _getEjsResources () {
    return new HashSet<String>();
  }

  public static void main(String[] args) {
    OSPRuntime.javaLookAndFeel = true;
    JFrame.setDefaultLookAndFeelDecorated(true);
    JDialog.setDefaultLookAndFeelDecorated(true);
      ResourceLoader.addSearchPath("users/ehu/jma/central_forces/");

    boolean under_ejs = false;
    try {
      // Only the presence of the property is tested here, so any value counts as running under the
      // authoring tool.
      under_ejs = System.getProperty("osp_ejs") != null;
      if (under_ejs) Simulation.setPathToLibrary("C:/prog/Ejs/bin/") ;
    } catch (Exception exc) {
        under_ejs = false;
    }
      if (!under_ejs) Simulation.setPathToLibrary("C:/prog/Ejs/bin/") ;
    new constant(args);
  }

  public constant() {
    this(null, null, null, null, null, false);
  }

  public constant(String[] args) {
    this(null, null, null, null, args, true);
  }

  /**
   * The simulation must be built before getView() is read, and the arguments are processed only
   * once model and view both exist.
   */
  public constant(String _interfaceTitle, Frame _interfaceFrame,
                           URL _codebase, LauncherApplet _applet,
                           String[] _args, boolean _addToTabs) {
    this.__theArguments = _args;
    this.__theApplet = _applet;
    java.text.NumberFormat _format = java.text.NumberFormat.getInstance();
    if ( _format instanceof java.text.DecimalFormat)
      ( (java.text.DecimalFormat) _format).getDecimalFormatSymbols().setDecimalSeparator('.');
    _simulation = new constantSimulation(this,_interfaceTitle,_interfaceFrame,_codebase,_addToTabs);
    _view = (constantView) _simulation.getView();
    _simulation.processArguments(_args);
  }

  public View getView() {
    return _view;
  }

  public Simulation getSimulation() {
    return _simulation;
  }


  public void _resetSolvers() { // Reset the solvers associated to ode

    _ODEi_evolution1.resetSolver();
    _external.resetIC();

  }

  public String _externalInitCommand(String _options) {

     StringBuffer _command = new StringBuffer();

    return _command.toString();
  }

  public synchronized void _externalSetValues(boolean _initialize,ExternalApp _application) {

  }

  public synchronized void _externalGetValues(boolean _initialize,ExternalApp _application) {

  }


      // Variables declared inside the Easy Java Simulation
      // The initial values are also set in reset()
    public double t = 0.0;
    public double r = 1.0;
    public double phi = 0.0;
    public double x = 0.0;
    public double y = 0.0;
    /**
     * With the defaults r = 1 and k = 1 the effective potential is 1.5, so putE gives rp =
     * sqrt(2·0.19741) ≈ 0.628.
     */
    public double E = 1.69741;
    public double k = 1.0;
    public double rp = 0.0;
    public double dt = 0.1;
    public boolean orbits = true;
    public boolean limits = true;
    public double phimax = 0.0;
    public double rmax = 1.0;
    public double rmin = 1.0;
    public double tol = 1.0E-10;
    public double xmax = 2.0;

    // Methods from Easy Java Simulation
  public void _initialization1() {putphixy(); }

    // Inner class of the model
    // is an interface to Ejs to solve ODE (r, rp, phi, t)


    private _ODE_evolution1 _ODEi_evolution1;

  /**
   * Adapts the model fields to the solver's ODE interface: state index 0 is r, 1 is r', 2 is phi
   * and 3 is t.
   */
  private class _ODE_evolution1 implements ODE{
     private ODEMultistepSolver __solver=null;
     private double[] __state=null;
     private double _r;
     private double _rp;
     private double _phi;
     private double _t;
     _ODE_evolution1(){
       initArrays();
       resetSolver();
     }
     private void initArrays(){
       __state=new double[4];
     }
     void resetSolver(){
        int __i=0;
       __state[__i++]=r; // index 0
       __state[__i++]=rp; // index 1
       __state[__i++]=phi;
       __state[__i++]=t;

       // A new solver is built on every reset, so no step history from before the reset carries
       // over.
       __solver=new ODEMultistepSolver(this);
        __solver.initialize(dt); // initial step
     }
     void step(){ // Calls ODESolver
       // Tolerance and step size are pushed to the solver only when they differ, so changes made
       // in the view take effect on the next step.
       if (tol!=__solver.getTolerance()) __solver.setTolerance(tol);
       if (dt!=__solver.getStepSize()) __solver.setStepSize(dt);
       int __i=0;
       // The state is reloaded from the fields before each step, so a value the view changed
       // between steps, such as a dragged r, is what gets integrated.
       __state[__i++]=r; // index 0
       __state[__i++]=rp; // index 1
       __state[__i++]=phi;
       __state[__i++]=t;
       __solver.step();
       __i=0;
       r=__state[__i++]; // index 0
       rp=__state[__i++]; // index 1
       phi=__state[__i++];
       t = __state[__i++];
     }
     public double[] getState(){
         return __state;
     }
     public void getRate(double[] _in,double[] _out){
       int __i=0;
       _r=_in[__i++];
       _rp=_in[__i++];
       _phi=_in[__i++];
       _t = _in[__i++];
       __i=0;
       _out[__i++]=_ODE_evolution1_1(_r,_rp,_phi,_t);
       _out[__i++]=_ODE_evolution1_2(_r,_rp,_phi,_t);
       _out[__i++]=_ODE_evolution1_3(_r,_rp,_phi,_t);
       // t has rate 1, so it advances by exactly the integration step.
       _out[__i++]=1;
     }

    private double _ODE_evolution1_1(double _r, double _rp, double _phi, double _t) {
      double result=0;
      result=_rp;

      return result;
    }
    private double _ODE_evolution1_2(double _r, double _rp, double _phi, double _t) {
      double result=0;
      // Radial acceleration r'' = 1/r³ − k, which is zero at r = k^(−1/3), the circular orbit; for
      // k = 1 that is r = 1.
      result=1/(_r*_r*_r)-k;
      return result;
    }
    private double _ODE_evolution1_3(double _r, double _rp, double _phi, double _t) {
      double result=0;
      // Angular speed 1/r², which holds the angular momentum r²·phi' at 1.
      result=1/(_r*_r);
     return result;
   }
  }

 // Methods from Easy Java Simulation
  public void _evolution2() {
    // One subtraction of 2π keeps phi in the range (−π, π] that atan2 returns, as long as a single
    // step adds less than 2π.
    if (phi > Math.PI) phi -= 2.0*Math.PI;;
    putxy();
  }

  public void _constraints1() {
    // For k = 1 the effective potential has its minimum 0.5 + 1 = 1.5 at r = 1, so lower energies
    // have no orbit.
    if (E < 1.5) E = 1.5;  // The energy must be at least 3/2...
    double dr = 0.01;
    // rmin and rmax are found by stepping 0.01 from r = 1 inward and outward until the effective
    // potential reaches E; at E = 1.5 neither loop runs and both stay 1.0.
    rmin = 1.0;
    while (0.5/rmin/rmin + k*rmin < E) rmin -= dr;
    rmax = 1.0;
    while (0.5/rmax/rmax + k*rmax < E) rmax += dr;
  }
  /** 
   * This method puts the calculated values of R and PHI
   * (from the radial component of the ODE evolution)
   * into X and Y positions
   */
  public void putxy() {
    x = r*Math.cos(phi);
    y = r*Math.sin(phi);
  }
  /**
   * This method adjusts the energy and the radial velocity
   * to the current radius. A non-positive r is reset to 1
   * and E is kept at least 3/2 and at least the effective potential
   */
  public void putE() {
    if (r <= 0.0) r = 1.0;   // r must be positive...
    if (E < 1.5) E = 1.5;         // then E must be at least 3/2...
    // but not less than the potential (wrong initial conditions)
    E = Math.max(E, 0.5/r/r + k*r);
    // The max above keeps the root's argument non-negative, and the positive root always starts
    // the particle moving outward or at rest.
    rp = Math.sqrt(2.0*(E - 0.5/r/r -k*r));
    // Any change of r or E starts a new orbit, so the traced path is cleared.
    _view.resetTraces();
  }
  public void putphixy() {
    putE();
    putxy();
  }
	/**
	 * This method computes the radial distance,
	 *  the energy and the polar angle
	 * based on the values of X and Y
	 */
  public void putphir() {
    // r is set first because putE reads it and may reset a non-positive r to 1.
    r = hypot(x,y);
    putE();
    phi = Math.atan2(y,x);
  }

  public final double HYPOTMIN = 0.0001;

  public double hypot(double a, double b) { 
    if (a < 0.0) a = -a; if (b < 0.0) b = -b;    // a and b must be positive
    // The smaller value must be the first one
    if (a > b) { 
      // After the swap a ≤ b, so c below lies in [0, 1] and neither input is squared directly.
      double temp = a; a = b; b = temp;
    }
    // When both inputs are zero, c is 0/0, which is NaN, and the result is NaN.
    double c = a/b;
    double hypot;
    if (c < HYPOTMIN) hypot = b + 0.5*c*c/b;
    else hypot = b*Math.sqrt(1 + c*c);
    return hypot;
  }  
      /**
       * Each handler runs its change between disableLoop and enableLoop around the model call.
       */
      public  void _method_for_Dim1_pressaction() {
 _simulation.disableLoop();
 _pause();_simulation.enableLoop();
}
  public double _method_for_Axis0_x() {
   return 0.5*xmax;
}
  public double _method_for_Energy_sizex() {
   return rmax - rmin;
}
  /**
   * Dragging the particle on the energy plot changes r, and putphixy then recomputes E, rp, x and
   * y from it.
   */
  public  void _method_for_Particle1_dragaction() {
 _simulation.disableLoop();
 putphixy();_simulation.enableLoop();
}
  public  void _method_for_Particle1_action() {
 _simulation.disableLoop();
 putphixy();
 _view.resetTraces();
 _simulation.enableLoop();
}
  public double _method_for_Plane_minimumX() {
   return -xmax;
}
  public double _method_for_Plane_minimumY() {
   return -xmax;
}
  public  void _method_for_Plane_pressaction() {
 _simulation.disableLoop();
 _view.resetTraces();_simulation.enableLoop();
}
  public double _method_for_zmin_sizex() {
   // rmin and rmax are radii, so the limit circles are drawn with sizes equal to their diameters.
   return 2*rmin;
}
  public double _method_for_zmin_sizey() {
   return 2*rmin;
}
  public double _method_for_zmax_sizex() {
   return 2*rmax;
}
  public double _method_for_zmax_sizey() {
   return 2*rmax;
}
  /**
   * Dragging in the plane changes x and y, and putphir derives r, E, rp and phi from them.
   */
  public  void _method_for_Particle_dragaction() {
 _simulation.disableLoop();
 putphir();_simulation.enableLoop();
}
  public  void _method_for_Particle_action() {
 _simulation.disableLoop();
 putphir();
 _view.resetTraces();_simulation.enableLoop();
}
  public  void _method_for_BE_action() {
 _simulation.disableLoop();
 putphixy();_simulation.enableLoop();
}
  public  void _method_for_Br_action() {
 _simulation.disableLoop();
 putphixy();_simulation.enableLoop();
}
  public  void _method_for_startButton_actionOn() {
 _simulation.disableLoop();
 _play();_simulation.enableLoop();
}
  public  void _method_for_startButton_actionOff() {
 _simulation.disableLoop();
 _pause();_simulation.enableLoop();
}
  public  void _method_for_stepButton_action() {
 _simulation.disableLoop();
 _step();_simulation.enableLoop();
}
  public  void _method_for_Reset_action() {
 _simulation.disableLoop();
 _reset();
 _simulation.enableLoop();
}

  /**
   * Mirrors the field initializers, and the solver wrapper is created last because its constructor
   * copies r, rp, phi, t and dt into the state.
   */
  public synchronized void reset() {
  t=0.0;
  r=1.0;
  phi=0.0;
  x=0.0;
  y=0.0;
  E=1.69741;
  k=1.0;
  rp=0.0;
  dt=0.1;
  orbits=true;
  limits=true;
  phimax=0.0;
  rmax=1.0;
  rmin=1.0;
  tol=1.0E-10;
  xmax=2.0;
  _ODEi_evolution1 = new _ODE_evolution1();
  }

  /**
   * _initialization1 changes rp through putE, so the solvers are reset afterwards to pick up the
   * new value.
   */
  public synchronized void initialize() {_initialization1();_resetSolvers();
  }

  public synchronized void step() {
    _ODEi_evolution1.step();
    _evolution2();
  }

  public synchronized void update() {_constraints1();
  }



    public void _freeMemory(){
      // After this, step and _resetSolvers cannot run until reset builds a new solver wrapper.
      _ODEi_evolution1=null;
      System.gc();
    }

}
