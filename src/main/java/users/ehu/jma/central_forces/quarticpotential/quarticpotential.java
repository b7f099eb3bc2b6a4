/*
 * Models a particle whose radial motion follows the effective potential 0.5/r² − 0.25/r⁴,
 * integrating radial distance r, radial velocity rp, angle phi and time t with a multistep ODE
 * solver. The framework calls reset, initialize, step and update. Each step advances the solver,
 * sets the next step size to r·dt and refreshes the Cartesian position x, y. Update recomputes the
 * turning radii rmin and rmax from the energy E. View handlers rewrite r, phi and rp from user
 * edits while the loop is disabled.
 */
package users.ehu.jma.central_forces.quarticpotential;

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
 * This class is the model for the simulation
 */
public class quarticpotential extends AbstractModel {
  /**
   * Integrator that reset() builds anew; every step reads and writes the model's r, rp, phi and t
   * fields directly.
   */
  private _ODE_evolution1 _ODEi_evolution1;
  public quarticpotentialSimulation _simulation = null;
  public quarticpotentialView _view = null;
  public quarticpotential _model = this;

  public quarticpotential() {
    this(null, null, null, null, null, false);
  }

  public quarticpotential(String[]_args) {
    this(null, null, null, null, _args, true);
  }

  /**
   * Builds the simulation, which creates the view and resets the model, then fetches the view and
   * hands the arguments to the simulation; the no-argument constructor arrives here with
   * _withControl false.
   */
  public quarticpotential(String _name, Frame _frame,
      URL _codeBase, LauncherApplet _applet, String[]_args,
      boolean _withControl) {
    __theArguments = _args;
    __theApplet = _applet;
    NumberFormat _nf1 = NumberFormat.getInstance();
    if(_nf1 instanceof DecimalFormat) {
      DecimalFormat _df1 = (DecimalFormat) _nf1;
      _df1.getDecimalFormatSymbols().setDecimalSeparator('.');
    }
    _simulation = new quarticpotentialSimulation(this, _name, _frame, _codeBase, _withControl);
    _view = (quarticpotentialView) _simulation.getView();
    _simulation.processArguments(_args);
  }

  public static String _getEjsModel() {
      return "users/ehu/jma/central_forces/quarticpotential.xml";
  }

  public static Set<String> _getEjsResources(){
      Set<String> _ejsResources = new HashSet<String>();
    return _ejsResources;
  }

  public View getView() { return _view; }

  public Simulation getSimulation() { return _simulation; }

  /**
   * Rebuilds the solver from the current fields so edits to r, rp, phi, t or dtt take effect, and
   * calls resetIC on the inherited _external.
   */
  public void _resetSolvers() {
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }

  public String _externalInitCommand(String _commandLine) { return new StringBuffer()
      .toString();
  }

  public synchronized void _externalSetValues(boolean _queued,
      ExternalApp _external) { 
  }

  public synchronized void _externalGetValues(boolean _queued,
      ExternalApp _external) { 
  }

  public static void main(String[]_args) {
    OSPRuntime.javaLookAndFeel=true;
    JFrame.setDefaultLookAndFeelDecorated(true);
    JDialog.setDefaultLookAndFeelDecorated(true);   
    ResourceLoader.addSearchPath("users/ehu/jma/central_forces/");
    boolean _askForDebugLog = false;
    try {
      String _debugLog = System.getProperty("osp_ejs");
      if(_debugLog!=null) {
      	Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
      	_askForDebugLog = true;
      }
    } catch(Exception _exc) {};
    if(!_askForDebugLog) Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
    new quarticpotential(_args);
  }

  /**
   * State shared with the view: E is the energy, and 0.25 is the peak of the effective potential,
   * reached at r=1; rmin and rmax are turning radii recomputed in _constraints1; dtt is the step
   * actually used, kept at r·dt.
   */
  public double t=0;
  public double r=1;
  public double phi=0;
  public double x=0;
  public double y=0;
  public double E=0.25;
  public double k=1;
  public double rp=0;
  public double dt=0.1;
  public boolean orbits=true;
  public boolean limits=true;
  public double phimax=0;
  public double rmax=1;
  public double rmin=1;
  public double tol=1e-10;
  public double xmax=3;
  public boolean forward=false;
  public double dtt=0;
  /**
   * ODE in the state order r, rp, phi, t; the solver works on __state, and step() copies it to and
   * from the model fields.
   */
  private class _ODE_evolution1 implements ODE {
    private ODEMultistepSolver __solver = null;
    private double[] __state = null;
    private double _r=0;
    private double _rp=0;
    private double _phi=0;
    private double _t=0;
    _ODE_evolution1() {
      initArrays();
      resetSolver();
    }
    private void initArrays() {
      this.__state=new double[4];
    }
    /**
     * Loads the current fields and creates a fresh solver initialised with dtt, discarding the
     * multistep history.
     */
    void resetSolver() {
      int _stateArrayIndex0=0;
      this.__state[_stateArrayIndex0++]=r;
      this.__state[_stateArrayIndex0++]=rp;
      this.__state[_stateArrayIndex0++]=phi;
      this.__state[_stateArrayIndex0++]=t;
      this.__solver = new ODEMultistepSolver(this);
      this.__solver.initialize(dtt);
    }
    void step() {
      // Tolerance and step size are sent to the solver only when they differ, so tol edits and the
      // r-dependent dtt reach the next step.
      if (tol != this.__solver.getTolerance()) { this.__solver.setTolerance(tol); };
      if (dtt != this.__solver.getStepSize()) { this.__solver.setStepSize(dtt); };
      int _stateArrayIndex0=0;
      this.__state[_stateArrayIndex0++]=r;
      this.__state[_stateArrayIndex0++]=rp;
      this.__state[_stateArrayIndex0++]=phi;
      this.__state[_stateArrayIndex0++]=t;
      this.__solver.step();
      int _resultStateArrayIndex0=0;
      r=this.__state[_resultStateArrayIndex0++];
      rp=this.__state[_resultStateArrayIndex0++];
      phi=this.__state[_resultStateArrayIndex0++];
      t=this.__state[_resultStateArrayIndex0++];
    }
    public double[] getState() {
      return this.__state;
    }
    /**
     * dr/dt = rp, drp/dt = ar(r), dphi/dt = vf(r) and dt/dt = 1, so the fourth component advances
     * time.
     */
    public void getRate(double[] state, double[] rate){
      int _stateArrayIndex0=0;
      this._r=state[_stateArrayIndex0++];
      this._rp=state[_stateArrayIndex0++];
      this._phi=state[_stateArrayIndex0++];
      this._t=state[_stateArrayIndex0++];
      int _rateArrayIndex0=0;
      rate[_rateArrayIndex0++]=_ODE_evolution1_1(this._r,this._rp,this._phi,this._t);
      rate[_rateArrayIndex0++]=_ODE_evolution1_2(this._r,this._rp,this._phi,this._t);
      rate[_rateArrayIndex0++]=_ODE_evolution1_3(this._r,this._rp,this._phi,this._t);
      rate[_rateArrayIndex0++]=1;
    }
    private double _ODE_evolution1_1( double _r , double _rp , double _phi , double _t ) {return _rp;
    }
    private double _ODE_evolution1_2( double _r , double _rp , double _phi , double _t ) {return ar(_r);
    }
    private double _ODE_evolution1_3( double _r , double _rp , double _phi , double _t ) {return vf(_r);
    }
  }

  public void _initialization1() {putphixy();
  }

  public void _evolution2() { 
    // Step length scales with radius: r=0.5 with dt=0.1 gives dtt=0.05.
    dtt=r*dt;
  }

  public void _evolution3() {putxy();
  }

  /**
   * Turning radii for the current E; above the peak 0.25 there is no barrier, and both radii
   * become 1000.
   */
  public void _constraints1() {
    if (E>0.25) {
      {
          rmax=1000;
          rmin=1000;
      };
    }
    else if (E==0.25) {
      {
          // At exactly the peak, the range runs from the centre to the barrier top at r=1.
          rmin=0;
          rmax=1;
      };
    }
    else {
      {
          // Walk outwards from r=1 to the turning points of the effective potential
          double _drmin=0.01;
          {
              rmin=1;
              // Example E=0.1: 0.5/r² − 0.25/r⁴ = 0.1 at r≈0.751 and r≈2.106, so this loop stops
              // near rmin=0.75 and the next near rmax=2.11, to the resolution of the 0.01 step.
              while (0.5/rmin/rmin-0.25/(rmin*rmin*rmin*rmin)>E) {
                  {
                      rmin=rmin-_drmin;
                  };
              }
          };
          {
              rmax=1;
              // The 1000 cap stops the walk when E ≤ 0, because beyond the barrier the potential
              // then stays above E for every r.
              while (rmax<1000 && 0.5/rmax/rmax-0.25/(rmax*rmax*rmax*rmax)>E) {
                  {
                      rmax=rmax+_drmin;
                  };
              }
          };
      };
    }
    if (_isPlaying()) {
      {
          // While running, forward follows the sign of rp, so a later putE keeps the current
          // direction; for E ≤ -0.5 it is cleared.
          forward=(E>-0.5 && rp>0);
      };
    }
  }

  public void putxy() {
    x=r*Math.cos(phi);
    y=r*Math.sin(phi);
  }

  public void putphixy() {
    putE();
    putxy();
  }

  /**
   * r is set before putE so the energy check uses the new radius; putxy then rewrites x, y from
   * the possibly moved r.
   */
  public void putphir() {
    r=hypot(x,y);
    putE();
    phi=Math.atan2(y,x);
    putxy();
  }

  public void putE() { 
    // Below the peak, an r strictly between the turning radii lies where the potential exceeds E,
    // so r is moved to rmin if r<1 and to rmax otherwise.
    if (E<0.25) {
      if (r>rmin) {
        if (r<rmax) {
          {
              r=(r<1 ? rmin : rmax);
          };
        }
      }
    }
    // Energy conservation: E=0.25 at r=2 gives sqrt(2(0.25 − 0.125 + 0.015625)) ≈ 0.53.
    rp=Math.sqrt(2*(E-0.5/r/r+0.25/(r*r*r*r)));
    rp=(forward ? rp : -rp);
    _view.resetTraces();
  }

  /**
   * Negative slope of the effective potential, (r² − 1)/r⁵: zero at r=1, negative inside and
   * positive outside.
   */
  public double ar( double _r) { return 1/(_r*_r*_r)-1/(_r*_r*_r*_r*_r) ;
  }

  public double vf( double _r) { return 1/(_r*_r) ;
  }

  public final double HYPOTMIN=0.0001;
  // Hypotenuse computed from the ratio of the smaller to the larger side
  public double hypot(double _x,double _y) { 
    double _r=0;
    double _q=0;
    _x=(_x<0 ? -_x : _x);
    _y=(_y<0 ? -_y : _y);
    // The swap leaves the larger magnitude in _y, so the ratio _q stays in [0,1].
    if (_x>_y) {
      {
          _r=_x;
          _x=_y;
          _y=_r;
      };
    };
    _q=_x/_y;
    // Example: hypot(3,-4) gives _q=0.75 and 4·sqrt(1.5625) = 5.
    _r=(_q<HYPOTMIN ? _y+0.5*_q*_q/_y : _y*Math.sqrt(1+_q*_q));
    return _r;
  }

  /**
   * Each handler below disables the loop around its change so the model is not stepped while
   * fields are rewritten.
   */
  public void _method_for_Dim1_pressaction() {
    _simulation.disableLoop();
    _pause();
    _simulation.enableLoop();
  }

  public double _method_for_Axis0_x() {
      return 0.5*xmax ;
  }

  public double _method_for_Energy_sizex() {
      return E>=0.25 ? 1000 : rmin ;
  }

  public void _method_for_Particle1_dragaction() {
    _simulation.disableLoop();
    putphixy();
    _simulation.enableLoop();
  }

  public void _method_for_Particle1_action() {
    _simulation.disableLoop();
    putphixy();
    _view.resetTraces();
    _simulation.enableLoop();
  }

  public double _method_for_Plane_minimumX() {
      return -xmax ;
  }

  public double _method_for_Plane_minimumY() {
      return -xmax ;
  }

  public void _method_for_Plane_pressaction() {
    _simulation.disableLoop();
    _view.resetTraces();
    _simulation.enableLoop();
  }

  public double _method_for_zmin_sizex() {
      return 2*rmin ;
  }

  public double _method_for_zmin_sizey() {
      return 2*rmin ;
  }

  public double _method_for_zmax_sizex() {
      return 2*rmax ;
  }

  public double _method_for_zmax_sizey() {
      return 2*rmax ;
  }

  public void _method_for_Particle_dragaction() {
    _simulation.disableLoop();
    putphir();
    _simulation.enableLoop();
  }

  public void _method_for_Particle_action() {
    _simulation.disableLoop();
    putphir();
    _view.resetTraces();
    _simulation.enableLoop();
  }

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

  /**
   * Only the sign of rp flips; its magnitude is kept.
   */
  public void _method_for_Forward_actionon() {
    _simulation.disableLoop();
    rp=Math.abs(rp);
    _simulation.enableLoop();
  }

  public void _method_for_Forward_actionoff() {
    _simulation.disableLoop();
    rp=-Math.abs(rp);
    _simulation.enableLoop();
  }

  public void _method_for_Bdt_action() {
    _simulation.disableLoop();
    _resetSolvers();
    _simulation.enableLoop();
  }

  public void _method_for_bTol_action() {
    _simulation.disableLoop();
    _resetSolvers();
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
   * E=0.25, r=1 and rp=0 put the particle at the barrier top with no radial motion; the new
   * integrator reads these fields.
   */
  public synchronized void reset() {
    t=0;
    r=1;
    phi=0;
    x=0;
    y=0;
    E=0.25;
    k=1;
    rp=0;
    dt=0.1;
    orbits=true;
    limits=true;
    phimax=0;
    rmax=1;
    rmin=1;
    tol=1e-10;
    xmax=3;
    forward=false;
    dtt=0;
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  /**
   * _initialization1 fixes rp and x, y before the solver is rebuilt, so integration starts from
   * the adjusted state.
   */
  public synchronized void initialize() {
    _initialization1();
    _resetSolvers();
  }

  /**
   * dtt is recomputed from the new r before x, y are refreshed, and the next solver step uses it.
   */
  public synchronized void step() {
    _ODEi_evolution1.step();
    _evolution2();
    _evolution3();
  }

  public synchronized void update() {
    _constraints1();
  }

  public void _freeMemory() {
    _ODEi_evolution1=null;
    java.lang.System.gc();
  }

} // End of class quarticpotential
