package users.ehu.jma.chaos.Henon_Poincare;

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
import org.opensourcephysics.numerics.Dopri853;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEBisectionEventSolver;
import org.opensourcephysics.numerics.StateEvent;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Model of the Hénon–Heiles system, with the Poincaré section taken at x = 0. The rates in getRate
 * follow from the potential V = (x²+y²)/2 + x²y − y³/3, so the total energy (px²+py²)/2 + V is
 * conserved along an orbit.
 */
public class Henon_Poincare extends AbstractModel {
  /** The simulation that runs this model */
  public Henon_PoincareSimulation _simulation = null;
  /** The view of this model */
  public Henon_PoincareView _view = null;
  /** This model */
  public Henon_Poincare _model = this;
  
  /** Returns the name of the xml document of the Ejs model */
  static public String _getEjsModel() {
    return "users/ehu/jma/chaos/Henon_Poincare.xml";
  };
  
  /** Returns the set of non-image resources files needed by the Ejs model */
  static public Set<String> _getEjsResources() {
    Set<String> resources = new HashSet<String>();
    return resources; 
  };
  
  
// ----------------------------
// Main function (standalone execution)
// ----------------------------
  /**
   * Main method for standalone application execution
   * @param args the command line arguments
   */
  static public void main(String[] args) {
    OSPRuntime.javaLookAndFeel = true;
    JFrame.setDefaultLookAndFeelDecorated(true);
    JDialog.setDefaultLookAndFeelDecorated(true);
    ResourceLoader.addSearchPath("users/ehu/jma/chaos/");
    boolean libFound = false;
    try {
      if (System.getProperty("osp_ejs")!=null) {
        Simulation.setPathToLibrary("C:/prog/Ejs/bin/"); // set if EJS is installed 
        libFound = true;
      }
    } catch (Exception ex) {
      libFound = false;
    }
    if (!libFound) {
      Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
    }
    new Henon_Poincare(args);
  }
  
  /** Standard application controller */
  public Henon_Poincare() {
    this(null,null,null,null,null,false);
  }

  /** Constructs the Henon_Poincare in standalone 
   */
  public Henon_Poincare(String[] args) {
    this(null,null,null,null,args,true);
  }

  /** 
   * Constructs the Henon_Poincare in applet mode with a name, codebase and possibly an applet 
   * @param sname the name of the main frame if any 
   * @param topmost the top frame
   * @param cbase the codebase
   * @param applet the applet
   */
  public Henon_Poincare(final String sname, Frame topmost, URL cbase, LauncherApplet applet, final String[] _args, boolean _standAlone) {
    __theArguments    = _args;
    __theApplet       = applet;
    NumberFormat theFormat = NumberFormat.getInstance();
    if (theFormat instanceof DecimalFormat) {
      java.text.DecimalFormatSymbols theSymbols = ((DecimalFormat) theFormat).getDecimalFormatSymbols();
      theSymbols.setDecimalSeparator('.');
    }
    _simulation       = new Henon_PoincareSimulation(this,sname,topmost,cbase,_standAlone);
    _view             = (Henon_PoincareView) _simulation.getView();
    _simulation.processArguments(_args);
  }
  
  public View getView() {
    return _view;
  }
  
  public Simulation getSimulation() {
    return _simulation;
  }
 

// -------------------------
// Reset solvers
// -------------------------
  public void _resetSolvers() {
    _ODEi_evolution1.resetSolver();
    _external.resetIC();
  }

  public String _externalInitCommand(String _theMethod)
  {
    return new StringBuffer().toString();
  }

  synchronized public void _externalSetValues(boolean _theInitializationPhase, ExternalApp _extApp) {}
  synchronized public void _externalGetValues(boolean _theInitializationPhase, ExternalApp _extApp) {}
  
// -------------------------
// Model Variables
// -------------------------
  public double t=0.0;
  
  public double x=0.0;
  
  public double y=0.0;
  
  public double px=0.0;
  
  public double py=0.0;
  
  public double Pi2=Math.PI*2;
  
  public double dt=0.3;
  
  public double Energy=0.0833333;
  
  public double x0=0.0;
  
  public double y0=0.1;
  
  public double px0=1.1;
  
  public double py0=0.0;
  
  public double xx=0.0;
  
  public double tol=0.0000001;
  
  public boolean showAxes=true;
  
  public double alpha=Math.toRadians(30);
  
  public double beta=Math.toRadians(30);
  
  public double omega=0.01; // angular velocity for View rotation
  
  public double maxd=10.0; // maximum allowed displacement
  
  public double xmin=-0.4;

  public double xmax=0.6;

  public double ymax=0.5;
  
  public int bordern=1000; // number of points to display the Energy border
  
  public double[] borderx; // abscissae of the border 
  
  public double[] borderyu; // upper half of the border 
  
  public double[] borderyd; // lower half of the border 
  
  public double epsPoincare=0.0001;
  
  public boolean showPoincare=true;
  
  /**
   * Holds the number of recorded section points and is also the next write index. It must stay
   * below PoincareMax; _constraints1 pauses the run once it reaches that.
   */
  public int nPoincare=0;
  
  public int PoincareMax=10000;
  
  public double PoincareX[];
  
  public double PoincareY[];
  
  public double PoincarePy[];
  
  public double r=0.02;
  
  /**
   * Multiplies x in the section event. It is set to +1 or -1 by initial() and flipped at every
   * recorded crossing.
   */
  public double sign=0;
  
  public double OY[];
  
  public double OZ[];
  
  
  /** _ODE_evolution1 ODE Solver, x = [x,y,px,py,t]*/
  private _ODE_evolution1 _ODEi_evolution1;
  /** _ODE_evolution1 ODE Solver, x = [x,y,px,py,t]*/
  private class _ODE_evolution1 implements ODE {
    private ODEBisectionEventSolver __solver = null;
    private double [] __state = null;
    private double _x;
    private double _y;
    private double _px;
    private double _py;
    private double _t;

    _ODE_evolution1() {
      initArrays();
      resetSolver();
    }

    private void initArrays() {
      __state = new double [5];
    }

    /**
     * Builds a new solver from the current model variables and dt. It must run after those have
     * their new values.
     */
    void resetSolver() {
      int indx0 = 0;
      __state[indx0++] = x; // 0
      __state[indx0++] = y; // 1
      __state[indx0++] = px; // 2
      __state[indx0++] = py; // 3
      __state[indx0++] = t; // 4
      __solver = new ODEBisectionEventSolver(this, Dopri853.class);
      __solver.addEvent(new _ODE_evolution1_Event1());

      __solver.initialize(dt);
    }

    /**
     * The model variables are copied in before every step, so edits made from the view between
     * steps take effect. They are copied back out afterwards.
     */
    void step() {
      if (tol != __solver.getTolerance()) { // Change to the solver tolerance
         __solver.setTolerance(tol);
      }
      if (dt != __solver.getStepSize()) { // Change to the solver step size
         __solver.setStepSize(dt);
      }
      // Initialize state
      int indx=0;
      __state[indx++]=x;
      __state[indx++]=y;
      __state[indx++]=px;
      __state[indx++]=py;
      __state[indx++]=t;

      __solver.step();

      indx=0;
      x=__state[indx++];
      y=__state[indx++];
      px=__state[indx++];
      py=__state[indx++];
      t=__state[indx++];
    }

    public double [] getState() { 
      return __state;
    }

    public void getRate(double[] _state_, double[] _rate_) {
      int indx=0;
      _x = _state_[indx++];
      _y = _state_[indx++];
      _px = _state_[indx++];
      _py = _state_[indx++];
      _t = _state_[indx++];
      indx=0;
      _rate_[indx++] = _ODE_evolution1_1(_x,_y,_px,_py,_t);
      _rate_[indx++] = _ODE_evolution1_2(_x,_y,_px,_py,_t);
      _rate_[indx++] = _ODE_evolution1_3(_x,_y,_px,_py,_t);
      _rate_[indx++] = _ODE_evolution1_4(_x,_y,_px,_py,_t);

      // The fifth component advances at unit rate, so it integrates the time t.
      _rate_[indx++] = 1 ;



    }

    private double _ODE_evolution1_1(double _x, double _y, double _px, double _py, double _t) {
      return _px;
    }

    private double _ODE_evolution1_2(double _x, double _y, double _px, double _py, double _t) {
      return _py;
    }

    private double _ODE_evolution1_3(double _x, double _y, double _px, double _py, double _t) {
      return -_x-2*_x*_y;
    }

    private double _ODE_evolution1_4(double _x, double _y, double _px, double _py, double _t) {
      return -_y-sqr(_x)+sqr(_y);
    }

    /** Poincare section event: crossing of the plane x=0 */
    private class _ODE_evolution1_Event1 implements StateEvent {
      public String toString() {
        return "Sections";
      }

      public double getTolerance() {
        return epsPoincare;
      }

      public double evaluate(double[] state) {
        int indx=0;
        _x = state[indx++]; // x
        _y = state[indx++]; // y
        _px = state[indx++]; // px
        _py = state[indx++]; // py
        _t = state[indx++]; // t
        return userEvaluate(_x,_y,_px,_py,_t);  // User defined double value
      }

      public double userEvaluate(double _x,double _y,double _px,double _py,double _t) {
        // After a crossing x has changed sign and action() flips sign, so sign*x keeps the same
        // sign until the next crossing. This lets crossings in both directions be recorded.
        return sign*_x;
      }

      public boolean action() {
        // Update variables
        int indx=0;
        // The solver has already moved __state to the located crossing, so the model variables
        // take that position.
        x=__state[indx++];
        y=__state[indx++];
        px=__state[indx++];
        py=__state[indx++];
        t=__state[indx++];
        // px is not stored, because at the section it is fixed up to its sign by Energy through
        // xx.
        if (nPoincare<PoincareMax) {
          PoincareX[nPoincare]=x;
          PoincareY[nPoincare]=y;
          PoincarePy[nPoincare]=py;
          nPoincare++;
        }
        sign=-sign;
        // Now update state with new values
        indx=0;
        __state[indx++]=x;
        __state[indx++]=y;
        __state[indx++]=px;
        __state[indx++]=py;
        __state[indx++]=t;
        return true;
      }
    }

  }











  
  
// ------------------------------
// Model methods
// ------------------------------

// Evolutions

  /** _initialization1 Evolution */
  public void _initialization1() {
    // methods
    allowed();
    initial();
  }
  
  /** _evolution2 Evolution */
  public void _evolution2() {
    if (omega!=0.0) 
      alpha+=omega*dt;
  }
  
  /** _constraints1 Evolution */
  public void _constraints1() {
    if (nPoincare>=PoincareMax)
      _pause();
    // Initial values with negative xx would make px NaN in initial(). They are moved to y0 = py0 =
    // 0, where xx equals 2*Energy − x0².
    if (xx(y0,py0)<0.0){
      _alert("Section","Error","Forbidden initial conditions outside the energy surface");
      py0=0.0;
      y0=0.0;
    }
    // This check runs only while playing, so a paused model with a large state raises no alert.
    if (_isPlaying()&&(Math.abs(x)>maxd||Math.abs(y)>maxd||Math.abs(px)>maxd||Math.abs(py)>maxd)){
      _alert("Main","Simulation is over","Solution went too far!");
      _view.getElement("startButton").setProperty("image","images/play.gif");
      _pause();
    }    
  }
  
// Methods
  /** clearOrbit method*/
  public void clearOrbit() {
    _view.getElement("Orbit").reset();
  }
  
  /** clearAll method*/
  public void clearAll() {
    // methods
    clearOrbit();
    // commands
    nPoincare=0;
  }
  
  /** sqr method*/
  public double sqr(double x) {
    return x*x;
  }
  
  /** xx method*/
  public double xx(double x, double py) {
    // The first argument is used as the y coordinate and the second as py. The result is px² at x
    // = x0 for the given Energy, and negative means outside the energy surface. Example: Energy
    // 0.0833333, x0 0, y 0.1, py 0 gives 0.1666666 − 0.01 + 0.000667 ≈ 0.15733, so px ≈ 0.3967.
    return 2*Energy-(sqr(py)+sqr(x0)+sqr(x)+2*(sqr(x0)-sqr(x)/3)*x);
  }
  
  /** allowed method*/
  public void allowed() {
    // The coarse 0.1 searches stop at the first point outside the surface; the positive search
    // also stops at maxd. Example: Energy 0.0833333 and x0 0 leave xmin at −0.4.
    double xposdx=0.001;
    xmin=-0.1;
    while(!(xx(xmin,0.0)<0.0)) xmin-=0.1;
    xmax=0.1;
    while(!(xx(xmax,0.0)<0.0)&&xmax<maxd) xmax+=0.1;
    ymax=0.1;
    while(!(xx(0.0,ymax)<0.0)) ymax+=0.1;
    // The search walks inward from the outside point in steps of xposdx, so both border ends lie
    // inside the surface within 0.001 of its edge.
    double xposleft=xmin;
    while(xx(xposleft,0.0)<0.0) xposleft+=xposdx;
    double xposright=xmax;
    while(xx(xposright,0.0)<0.0) xposright-=xposdx;
    for(int i=0;i<bordern;i++) {
      // Dividing by bordern − 1 requires bordern ≥ 2. The first and last points land exactly on
      // xposleft and xposright.
      borderx[i]=xposleft+i*(xposright-xposleft)/(bordern-1);
      borderyu[i]=borderpy(borderx[i]);
      borderyd[i]=-borderyu[i];
    }
  }
  
  /** borderpy method*/
  public double borderpy(double x) {
    // This returns the first multiple of dpy at which xx is no longer positive, so the border lies
    // up to 0.01 outside the true curve.
    double dpy=0.01;
    double py=0.0;
    while(xx(x,py)>0.0) py+=dpy;    
    return py;
  }
  
  /** initial method*/
  public void initial() {
    t=0.0;
    x=x0;
    y=y0;
    py=py0;
    // The positive root is taken, so the orbit starts with px ≥ 0.
    px=Math.sqrt(xx(y0,py0));
    nPoincare=0;
    // A y0 of exactly 0 gives −1.
    sign = y0>0.0 ? 1.0 : -1.0;
    _view.resetTraces();
    _resetSolvers();
  }
  
//--------------------------------------------------------------
// Method for string evaluation 
//--------------------------------------------------------------

  /** _method_for_Phase_space_minimumZ method for EJS*/
  public double _method_for_Phase_space_minimumZ() {
    return -ymax;
  }
  
  /** _method_for_SectionPlane_z method for EJS*/
  public double _method_for_SectionPlane_z() {
    return -ymax;
  }
  
  /** _method_for_SectionPlane_sizex method for EJS*/
  public double _method_for_SectionPlane_sizex() {
    return xmax-xmin;
  }
  
  /** _method_for_SectionPlane_sizey method for EJS*/
  public double _method_for_SectionPlane_sizey() {
    return 2*ymax;
  }
  
  /** _method_for_Xaxis_sizex method for EJS*/
  public double _method_for_Xaxis_sizex() {
    return xmax+0.1;
  }
  
  /** _method_for_Yaxis_sizey method for EJS*/
  public double _method_for_Yaxis_sizey() {
    return xmax+0.1;
  }
  
  /** _method_for_Zaxis_sizez method for EJS*/
  public double _method_for_Zaxis_sizez() {
    return ymax+0.1;
  }
  
  /** _method_for_Xlabel_x method for EJS*/
  public double _method_for_Xlabel_x() {
    return xmax+0.15;
  }
  
  /** _method_for_Ylabel_y method for EJS*/
  public double _method_for_Ylabel_y() {
    return xmax+0.15;
  }
  
  /** _method_for_Zlabel_z method for EJS*/
  public double _method_for_Zlabel_z() {
    return ymax+0.15;
  }
  
  /** _method_for_Points_visible method for EJS*/
  public boolean _method_for_Points_visible() {
    // The points are hidden while no crossing is recorded, including after clearAll.
    return showPoincare&&nPoincare>0;
  }
  
  /** _method_for_Section_minimumY method for EJS*/
  public double _method_for_Section_minimumY() {
    return -ymax;
  }
  
  /** _method_for_SectionPoints_visible method for EJS*/
  public boolean _method_for_SectionPoints_visible() {
    return nPoincare>0;
  }
  
  /** _method_for_yy_editable method for EJS*/
  public boolean _method_for_yy_editable() {
    return _isPaused();
  }
  
  /** _method_for_yy_action method for EJS*/
  public void _method_for_yy_action() {
 // The loop is disabled around the change so no step runs while the model is being reinitialised.
 _simulation.disableLoop();
 _initialize();
 _simulation.enableLoop();
    ;
  }
  
  /** _method_for_pyy_editable method for EJS*/
  public boolean _method_for_pyy_editable() {
    return _isPaused();
  }
  
  /** _method_for_pyy_action method for EJS*/
  public void _method_for_pyy_action() {
 _simulation.disableLoop();
 _initialize();
 _simulation.enableLoop();
    ;
  }
  
  /** _method_for_energy_editable method for EJS*/
  public boolean _method_for_energy_editable() {
    return _isPaused();
  }
  
  /** _method_for_energy_action method for EJS*/
  public void _method_for_energy_action() {
 _simulation.disableLoop();
 // The extents and border depend on Energy, so they are recomputed for the new value.
 allowed();
 _initialize();
 _simulation.enableLoop();
    ;
  }
  
  /** _method_for_startButton_actionOn method for EJS*/
  public void _method_for_startButton_actionOn() {
 _simulation.disableLoop();
 _play();
 _simulation.enableLoop();
    ;
  }
  
  /** _method_for_startButton_actionOff method for EJS*/
  public void _method_for_startButton_actionOff() {
 _simulation.disableLoop();
 _pause();
 _simulation.enableLoop();
    ;
  }
  
  /** _method_for_resetButton_action method for EJS*/
  public void _method_for_resetButton_action() {
 _simulation.disableLoop();
 _reset();
 _simulation.enableLoop();
    ;
  }
  
  /** _method_for_clearOrbit_action method for EJS*/
  public void _method_for_clearOrbit_action() {
 _simulation.disableLoop();
 clearOrbit();
 _simulation.enableLoop();
    ;
  }
  
  /** _method_for_clearAll_action method for EJS*/
  public void _method_for_clearAll_action() {
 _simulation.disableLoop();
 clearAll();
 _simulation.enableLoop();
    ;
  }
  
//--------------------------------------------------------------
// Fundamental methods
//--------------------------------------------------------------
  /** reset method */
  synchronized public void reset() {
    t=0.0;
    
    x=0.0;
    
    y=0.0;
    
    px=0.0;
    
    py=0.0;
    
    Pi2=Math.PI*2;
    
    dt=0.3;
    
    Energy=0.0833333;
    
    x0=0.0;
    
    y0=0.1;
    
    px0=1.1;
    
    py0=0.0;
    
    xx=0.0;
    
    tol=0.0000001;
    
    showAxes=true;
    
    alpha=Math.toRadians(30);
    
    beta=Math.toRadians(30);
    
    omega=0.01; // angular velocity for View rotation
    
    maxd=10.0; // maximum allowed displacement
    
    xmin=-0.4;
    
    xmax=0.6;
    
    ymax=0.5;
    
    bordern=1000;
    
    // The border and section arrays are allocated here, sized by bordern and PoincareMax.
    // allowed() and the section event write into them, so reset must run first.
    borderx=new double[bordern];
    for (int _i0=0; _i0<bordern;_i0++) {
      borderx[_i0] = 0.0;
    }
    
    borderyu=new double[bordern];
    for (int _i0=0; _i0<bordern;_i0++) {
      borderyu[_i0] = 0.0;
    }
    
    borderyd=new double[bordern];
    for (int _i0=0; _i0<bordern;_i0++) {
      borderyd[_i0] = 0.0;
    }
    
    epsPoincare=0.0001;
    
    showPoincare=true;
    
    nPoincare=0;
    
    PoincareMax=10000;
    
    PoincareX=new double[PoincareMax];
    for (int _i0=0; _i0<PoincareMax;_i0++) {
      PoincareX[_i0] = 0.0;
    }
    
    PoincareY=new double[PoincareMax];
    for (int _i0=0; _i0<PoincareMax;_i0++) {
      PoincareY[_i0] = 0.0;
    }
    
    PoincarePy=new double[PoincareMax];
    for (int _i0=0; _i0<PoincareMax;_i0++) {
      PoincarePy[_i0] = 0.0;
    }
    
    r=0.02;
    
    sign=0;
    
    OY=new double[] {0,1,0};
    
    OZ=new double[] {0,0,1};
    
    
    // This must come last, because the solver copies x, y, px, py, t and dt as set above.
    _ODEi_evolution1 = new _ODE_evolution1();
  }
  
  /** initialize method */
  synchronized public void initialize() {
    
    // Evolution: initialization
    _initialization1();
    _resetSolvers();
  }
  
  /** step method */
  synchronized public void step() {
    _ODEi_evolution1.step();
    // Evolution: evolution
    _evolution2();
  }
  
  /** update method */
  synchronized public void update() {
    // Evolution: constraints
    _constraints1();
  }
  
 
  /** This method should free the memory allocated by the model; useful for heavy models */
  public void _freeMemory() {
    borderx=null;
    borderyu=null;
    borderyd=null;
    PoincareX=null;
    PoincareY=null;
    PoincarePy=null;
    OY=null;
    OZ=null;
    _ODEi_evolution1 = null;
    System.gc();
  }
  

} // end of class
