/*
 * Simulates a forced Duffing oscillator, x'' = -2·gamma·x' + x(1−x²) + f·cos(phase), with phase
 * and time each advancing at rate 1, and places the trajectory on a ring at angle phase and
 * distance rho+x. reset() allocates the arrays and builds the solver, initialize() loads the start
 * values, step() integrates one dt, refreshes the ring coordinates and turns alpha, and update()
 * applies the stop rule. A solver event fires each time phase reaches phase0, stores a section
 * point and advances phase0 by Pi2/N, so sections are taken at N evenly spaced angles. Button and
 * field handlers reinitialize, pause or clear the run, and small getters feed positions and
 * visibility flags to the view.
 */
package users.ehu.jma.chaos.Duffing_attractor;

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
import org.opensourcephysics.numerics.ODEBisectionEventSolver;
import org.opensourcephysics.numerics.ODEMultistepSolver;
import org.opensourcephysics.numerics.StateEvent;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * An Easy Java Simulations generated model
 * as a running applet or application
 */
public class Duffing_attractor extends AbstractModel {
  public Duffing_attractorSimulation _simulation = null;
  public Duffing_attractorView _view = null;
  public Duffing_attractor _model = this;

  public static String _getEjsModel () {return "users/ehu/jma/chaos/Duffing_attractor.xml";}

  /**
   * Returns an empty set, so the model declares no extra resource files.
   */
  public static Set<String> _getEjsResources () {
      Set<String> resourcePaths = new HashSet<String>();
      return resourcePaths;
  }

  /**
   * Application entry point: turns on Swing window decorations, adds the model folder to the
   * resource search path, sets the library path and builds the model from the command-line
   * arguments.
   */
  public static void main (String[] _args) {
      OSPRuntime.javaLookAndFeel = true;
      JFrame.setDefaultLookAndFeelDecorated (true);
      JDialog.setDefaultLookAndFeelDecorated (true);
      ResourceLoader.addSearchPath("users/ehu/jma/chaos/");

      int embededMode = 0;
      try {
        // Embedded mode is chosen only by the presence of the osp_ejs system property; if reading
        // it throws, standalone mode is kept.
        if (System.getProperty("osp_ejs") != null) {embededMode = 1;}
      } catch (Exception ex1) { embededMode=0; }
      if (embededMode==0) {
          Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
      } else { Simulation.setPathToLibrary("C:/prog/Ejs/bin/"); }
      new Duffing_attractor(_args);
  }


  public Duffing_attractor () { this(null,null,null,null,null,false); }
  public Duffing_attractor (String[] _args) { this(null,null,null,null,_args,true); }
  /**
   * Shared constructor: stores the arguments and applet, creates the simulation that supplies the
   * view, then lets the simulation process the arguments; the shorter constructors pass nulls with
   * _launched false or true.
   */
  public Duffing_attractor (String _simName, Frame _parentFrame, URL _codeBase, LauncherApplet _applet, String[] _args, boolean _launched) {
    __theArguments = _args;
    __theApplet = _applet;
    //---------
    NumberFormat _numberFormat = NumberFormat.getInstance();
    if (_numberFormat instanceof DecimalFormat) ((DecimalFormat) _numberFormat).getDecimalFormatSymbols().setDecimalSeparator('.');
    //---------
    _simulation = new Duffing_attractorSimulation(this,_simName,_parentFrame,_codeBase,_launched);
    _view = (Duffing_attractorView)_simulation.getView();
    //------------
    _simulation.processArguments(_args);
  }

  public View getView() {return _view; }

  public Simulation getSimulation() {return _simulation; }

  /**
   * Restarts the ODE solver from the current x, v, phase and t, so it must run after those fields
   * change.
   */
  public void _resetSolvers () { 
       _ODEi_evolution1.resetSolver ();
       _external.resetIC ();
  }

  public String _externalInitCommand (String launchControl) {
    StringBuffer initCommand = new StringBuffer();
    return initCommand.toString();
  }

  public synchronized void _externalSetValues (boolean invert, ExternalApp _theExternal_App) {
  }

  public synchronized void _externalGetValues (boolean invert, ExternalApp _theExternal_App) {
  }

  // ------------------------------
  // Model part
  // ------------------------------
public double t=0.0; 

public double x=0.0; 

public double v=0.0; 

/**
 * Forcing phase in radians; it grows at rate 1 and is never wrapped.
 */
public double phase=0.0; 

/**
 * Damping coefficient; the velocity equation uses -2*gamma*v.
 */
public double gamma=0.1; 

public double f=0.3; 

/**
 * A full turn in radians, also used for the section spacing Pi2/N.
 */
public double Pi2=6.283185307179586; 

/**
 * Solver step size; each step pushes a changed value into the solver first.
 */
public double dt=0.1; 

public double x0=1; 

public double v0=0; 

public double tol=0.00001; 

/**
 * Ring radius: a state is drawn at distance rho+x, so x=0 lies on the circle of radius rho.
 */
public double rho=2; 

public double xx=0.0; 

public double yy=0.0; 

public boolean showOrbit=true; 

public boolean showAxes=true; 

public boolean showLabels=true; 

/**
 * Turned by omega*dt each step and kept strictly between -Pi2 and Pi2.
 */
public double alpha=-0.01; 

public double beta=Math.toRadians(30); 

public double omega=0.0; 

public String label1=""; 

public String label2=""; 

public String label3=""; 

/**
 * Phase at which the next section event fires; starts at phi and grows by Pi2/N after each
 * crossing.
 */
public double phase0=0.0; 

public double phi=0.0; 

/**
 * Angle of the first section in degrees; phi and phase0 start at this value in radians.
 */
public double phaseDegrees=45; 

public int N=3; 

/**
 * Tolerance the solver uses to locate a section crossing.
 */
public double epsPoincare=0.001; 

public boolean showPoincare=true; 

/**
 * Count of stored section points, which is also the next free index in the three Poincare arrays.
 */
public int nPoincare=0; 

public int PoincareMax=10000; 

/**
 * PoincareX and PoincareY hold the ring position at each crossing, PoincareZ the velocity there.
 */
public double[] PoincareX; 

public double[] PoincareY; 

public double[] PoincareZ; 

public double r=0.05; 

/**
 * Three-component unit vectors along the section angles phi, phi+Pi2/N and phi+2*Pi2/N; OZ is the
 * vertical unit vector.
 */
public double[] OX1; 

public double[] OX2; 

public double[] OX3; 

public double[] OZ; 

/**
 * Points at radius rho along OX1, OX2 and OX3.
 */
public double x1=0.0; 

public double y1=0.0; 

public double x2=0.0; 

public double y2=0.0; 

public double x3=0.0; 

public double y3=0.0; 

private _ODE_evolution1 _ODEi_evolution1;

  // ------------------------------
  // ODE evolution1
  // ------------------------------

  public void _initialization1 () { 
    // Needs the OX and OZ arrays from reset(); sets the start state, places the axes for
    // phaseDegrees, then clears traces and restarts the solver from x0, v0. Example: phaseDegrees
    // 45 with N 3 puts axes at 45, 165 and 285 degrees.
    phase=0.0; 
    t=0.0; 
    x=x0; 
    v=v0; 
    // Computed here so the view shows the start position before the first step.
    xx = (rho+x)*Math.cos(phase);
    yy = (rho+x)*Math.sin(phase);
    phi=phase0=Math.toRadians(phaseDegrees); 
    OX1[0] = Math.cos(phi);
    OX1[1] = Math.sin(phi);
    OX2[0] = Math.cos(phi+Pi2/N); 
    OX2[1] = Math.sin(phi+Pi2/N); 
    OX3[0] = Math.cos(phi+2*Pi2/N); 
    OX3[1] = Math.sin(phi+2*Pi2/N); 
    OZ[2] = 1; 
    x1=rho*OX1[0]; 
    y1=rho*OX1[1]; 
    x2=rho*OX2[0]; 
    y2=rho*OX2[1]; 
    x3=rho*OX3[0]; 
    y3=rho*OX3[1]; 
    // Labels use fixed offsets of 120 and 240 degrees, while the axes above use Pi2/N; the two
    // agree when N is 3.
    label1="\u03c6="+_format(phaseDegrees,"0.##"); 
    label2="\u03c6="+_format(phaseDegrees+120,"0.##"); 
    label3="\u03c6="+_format(phaseDegrees+240,"0.##"); 
    _view.resetTraces(); 
    _resetSolvers(); 
  }

  /**
   * Adapts the equations to the solver with state [x, v, phase, t], copied from the model fields
   * before each step and back afterwards.
   */
  private class _ODE_evolution1 implements ODE {
    private ODEBisectionEventSolver __solver = null;
    private double[] __state = null;
    private double _x;
    private double _v;
    private double _phase;
    private double _t;
    _ODE_evolution1 () {
      initArrays();
      resetSolver ();
    }
    private void initArrays() {
      __state = new double[4];
    }
    /**
     * Seeds the state from the model fields and builds a fresh event solver around a multistep
     * solver, with the section event attached and dt as step.
     */
    void resetSolver () {
      int __index = 0;
      __state[__index++] = x;
      __state[__index++] = v;
      __state[__index++] = phase;
      __state[__index++] = t;
      __solver = new ODEBisectionEventSolver(this,ODEMultistepSolver.class);
      __solver.addEvent( new _ODE_evolution1_Event1() );
      __solver.initialize(dt);
    }
    void step () {
      // Syncing tolerance and step size here lets edits take effect without a reset.
      if (tol!=__solver.getTolerance()) __solver.setTolerance(tol);
      if (dt!=__solver.getStepSize()) __solver.setStepSize(dt);
      int __index=0;
      // Reloads the state because handlers may have changed the fields since the last step.
      __state[__index++] = x;
      __state[__index++] = v;
      __state[__index++] = phase;
      __state[__index++] = t;
      // The solver may stop at a section crossing inside this step and run the event action.
      __solver.step();
      __index=0;
      x = __state[__index++];
      v = __state[__index++];
      phase = __state[__index++];
      t = __state[__index++];
    }

    public double [] getState() { return __state; }

    public void getRate (double[] __state, double[] __rate) {
      int __index = 0;
      _x = __state[__index++];
      _v = __state[__index++];
      _phase = __state[__index++];
      _t = __state[__index++];
      __index = 0;
      __rate[__index++] = _ODE_evolution1_1  (_x, _v, _phase, _t);
      __rate[__index++] = _ODE_evolution1_2  (_x, _v, _phase, _t);
      __rate[__index++] = _ODE_evolution1_3  (_x, _v, _phase, _t);
      __rate[__index++] = 1;
    }
    private double _ODE_evolution1_1  (double x, double v, double phase, double t) {
       return v  ; 
    }
    private double _ODE_evolution1_2  (double x, double v, double phase, double t) {
       // Damping -2*gamma*v, double-well force x(1-x^2) and forcing f*cos(phase). Example: x=1,
       // v=0, phase=0 with f 0.3 gives 0 + 0 + 0.3 = 0.3.
       return -2*gamma*v+x*(1-x*x)+f*Math.cos(phase)  ; 
    }
    private double _ODE_evolution1_3  (double x, double v, double phase, double t) {
       return 1  ; 
    }
    /**
     * Its value phase0-phase changes sign as phase passes phase0, and the solver locates that
     * crossing within epsPoincare.
     */
    private class _ODE_evolution1_Event1  implements StateEvent {
      public String toString() {return "Sections";}
      public double getTolerance() {return epsPoincare;}
      public double evaluate(double[] __state) {
        int __index = 0;
        _x = __state[__index++];
        _v = __state[__index++];
        _phase = __state[__index++];
        _t = __state[__index++];
        return userEvaluate(_x, _v, _phase, _t);
      }
      public double userEvaluate (double x, double v, double phase, double t) {
       // Positive before the crossing and negative after it, since phase only grows.
       return phase0-phase  ; 
      }
      /**
       * Runs at the located crossing, so the stored point uses crossing values rather than
       * end-of-step values.
       */
      public boolean action() {
        int __index = 0;
        // Reads the enclosing wrapper's state array, the one the solver integrates.
        x = __state[__index++];
        v = __state[__index++];
        phase = __state[__index++];
        t = __state[__index++];
          // Moving the target makes the event value positive again, so the same crossing is not
          // found twice; with N 3 a target of 45 degrees becomes 165.
          phase0+=Pi2/N;
          // The arrays hold PoincareMax entries, so points are stored only while room remains; the
          // constraint in update() also pauses the run when showPoincare is true.
          if (nPoincare<PoincareMax) {
            PoincareX[nPoincare]=(rho+x)*Math.cos(phase);
            PoincareY[nPoincare]=(rho+x)*Math.sin(phase);
            PoincareZ[nPoincare]=v;
            nPoincare++;
          }
        // Writes the crossing values back into the state array.
        __index = 0;
        __state[__index++] = x;
        __state[__index++] = v;
        __state[__index++] = phase;
        __state[__index++] = t;
        return true;
      }
    }
  }


  /**
   * Maps the state onto the ring. Example: x=1, phase=0 with rho 2 gives (3, 0).
   */
  public void _evolution2 () {  // Code for xx
    xx = (rho+x)*Math.cos(phase);
    yy = (rho+x)*Math.sin(phase);
  }


  /**
   * Wraps by whole turns, so alpha 6.3 becomes about 0.017.
   */
  public void _evolution3 () {  // Code for alpha
    if (omega != 0) alpha += omega*dt;
    while (alpha>=Pi2) alpha -= Pi2;
    while (alpha<=-Pi2) alpha += Pi2;
  }


  public void _constraints1 () {  // Code for Stop
    if (showPoincare && nPoincare>=PoincareMax)  _pause(); 
  }



/**
 * Clears only the drawn trail of the view element named Orbit.
 */
public void clearOrbit() {_view.getElement("Orbit").reset();}

/**
 * Resetting the count hides the points and lets new ones overwrite old entries; the arrays are
 * kept.
 */
public void clearAll() {
  clearOrbit();
  nPoincare=0;
}

/**
 * Ratio below which hypot skips the square root.
 */
public final double HYPOTMIN=0.0001;

/**
 * Takes absolute values, orders them so x2 is the larger, and scales by x2 using the ratio x1/x2.
 * Example: (3, -4) gives ratio 0.75 and 4*sqrt(1.5625) = 5.
 */
public double hypot(double x1, double x2){
double swap;
if (x1<0) x1=-x1;
if (x2<0) x2=-x2;
if (x1>x2) {swap = x1; x1 = x2; x2 = swap;}
swap=x1/x2;
return swap<HYPOTMIN? x2+0.5*swap*swap/x2 : x2*Math.sqrt(1+swap*swap);
}



  /**
   * Parameter fields are editable only while paused.
   */
  public boolean _method_for_xx_editable () {
  return  _isPaused();  
}


  /**
   * The loop is disabled around _initialize() so no step runs against half-set values.
   */
  public void _method_for_xx_action () {
  _simulation.disableLoop(); 
    _initialize();
  _simulation.enableLoop(); 
}

  public boolean _method_for_vv_editable () {
  return  _isPaused();  

}


  public void _method_for_vv_action () {
  _simulation.disableLoop(); 
    _initialize();
  _simulation.enableLoop(); 

}

  public boolean _method_for_Gamma_editable () {
  return  _isPaused();  
  
}


  public void _method_for_Gamma_action () {
  _simulation.disableLoop(); 
    _initialize();
  _simulation.enableLoop(); 

}

  public boolean _method_for_Force_editable () {
  return  _isPaused();  
}


  public void _method_for_Force_action () {
  _simulation.disableLoop(); 
    _initialize();
  _simulation.enableLoop(); 
}

  public boolean _method_for_Phase0_editable () {
  return  _isPaused();  
  
}


  public void _method_for_Phase0_action () {
  _simulation.disableLoop(); 
    _initialize();
  _simulation.enableLoop(); 

}

  public void _method_for_ShowOrbit_actionoff () {
  _simulation.disableLoop(); 
     clearOrbit();
  _simulation.enableLoop(); 
}

  /**
   * Start reinitializes, clears the trail and stored points, then plays.
   */
  public void _method_for_startButton_actionOn () {
  _simulation.disableLoop(); 
   _initialize();
   clearAll();
   _play();
  _simulation.enableLoop(); 
}

  public void _method_for_startButton_actionOff () {
  _simulation.disableLoop(); 
   _pause();
  _simulation.enableLoop(); 
}

  /**
   * Resumes without reinitializing, keeping the state and stored points.
   */
  public void _method_for_continueButton_action () {
  _simulation.disableLoop(); 
   _play();
  _simulation.enableLoop(); 

}

  public void _method_for_resetButton_action () {
  _simulation.disableLoop(); 
   _reset();
  _simulation.enableLoop(); 
}

  public void _method_for_Clear_action () {
  _simulation.disableLoop(); 
   clearAll();
  _simulation.enableLoop(); 
}

  /**
   * Axis sizes are unit-vector components, so each axis has length one.
   */
  public double _method_for_Axisx1_sizex () {
  return  OX1[0];  
}

  public double _method_for_Axisx1_sizey () {
  return  OX1[1];  
}

  /**
   * Axes show only when sections and axes are both enabled.
   */
  public boolean _method_for_Axisx1_visible () {
  return  showPoincare && showAxes;  
}

  public boolean _method_for_Axisv1_visible () {
  return  showPoincare && showAxes;  
}

  public double _method_for_Axisx2_sizex () {
  return  OX2[0];  
}

  public double _method_for_Axisx2_sizey () {
  return  OX2[1];  
}

  public boolean _method_for_Axisx2_visible () {
  return  showPoincare && showAxes;  
}

  public boolean _method_for_Axisv2_visible () {
  return  showPoincare && showAxes;  
}

  public boolean _method_for_Axisv3_visible () {
  return  showPoincare && showAxes;  
}

  public double _method_for_Axisx3_sizex () {
  return  OX3[0];  
}

  public double _method_for_Axisx3_sizey () {
  return  OX3[1];  
}

  public boolean _method_for_Axisx3_visible () {
  return  showPoincare && showAxes;  
}

  public boolean _method_for_PhaseLabel_visible () {
  return  showAxes && showLabels;  
}

  /**
   * Labels sit at twice the radius-rho points; rho 2 and phi 45 degrees put label 1 near (2.83,
   * 2.83).
   */
  public double _method_for_Label1_x () {
  return  2*x1;  
}

  public double _method_for_Label1_y () {
  return  2*y1;  
}

  public boolean _method_for_Label1_visible () {
  return  showPoincare && showLabels;  
}

  public double _method_for_Label2_x () {
  return  2*x2;  
}

  public double _method_for_Label2_y () {
  return  2*y2;  
}

  public boolean _method_for_Label2_visible () {
  return  showPoincare && showLabels;  
}

  public double _method_for_Label3_x () {
  return  2*x3;  
}

  public double _method_for_Label3_y () {
  return  2*y3;  
}

  public boolean _method_for_Label3_visible () {
  return  showPoincare && showLabels;  
}

  /**
   * Hidden until a section point is stored, and again after clearAll().
   */
  public boolean _method_for_Points_visible () {
  return  showPoincare && nPoincare>0;  
}

/** 
 * Resets the model variables to their initial values and creates new arrays
 */
public synchronized void reset() {
t=0.0;
x=0.0;
v=0.0;
phase=0.0;
gamma=0.1;
f=0.3;
Pi2=6.283185307179586;
dt=0.1;
x0=1;
v0=0;
tol=0.00001;
rho=2;
xx=0.0;
yy=0.0;
showOrbit=true;
showAxes=true;
showLabels=true;
alpha=-0.01;
beta=Math.toRadians(30);
omega=0.0;
label1="";
label2="";
label3="";
phase0=0.0;
phi=0.0;
phaseDegrees=45;
N=3;
epsPoincare=0.001;
showPoincare=true;
nPoincare=0;
PoincareMax=10000;
// Array capacity follows the PoincareMax value set just above.
PoincareX = new double[PoincareMax];
for (int i=0; i<PoincareMax; i++) PoincareX[i]=0.0;
PoincareY = new double[PoincareMax];
for (int i=0; i<PoincareMax; i++) PoincareY[i]=0.0;
PoincareZ = new double[PoincareMax];
for (int i=0; i<PoincareMax; i++) PoincareZ[i]=0.0;
r=0.05;
OX1 = new double[3];
for (int i=0; i<3; i++) OX1[i]=0.0;
OX2 = new double[3];
for (int i=0; i<3; i++) OX2[i]=0.0;
OX3 = new double[3];
for (int i=0; i<3; i++) OX3[i]=0.0;
OZ = new double[3];
for (int i=0; i<3; i++) OZ[i]=0.0;
x1=0.0;
y1=0.0;
x2=0.0;
y2=0.0;
x3=0.0;
y3=0.0;
// Built last because its constructor reads x, v, phase, t and dt to seed the solver.
_ODEi_evolution1=new _ODE_evolution1();
}

/** 
 * Performs the initialization actions
 */
public synchronized void initialize() {
_initialization1();
_resetSolvers();
}

/** 
 * Performs one iteration
 */
public synchronized void step() {
// The ODE step runs first so xx and yy come from the new state.
_ODEi_evolution1.step();
_evolution2();
_evolution3();
}

/** 
 * Updates the variable values
 */
public synchronized void update() {
_constraints1();
}

  // ------------------------------
  // Main part
  // ------------------------------

public void _freeMemory () {
// After this, reset() must run again before the model can step.
PoincareX = null;
PoincareY = null;
PoincareZ = null;
OX1 = null;
OX2 = null;
OX3 = null;
OZ = null;
_ODEi_evolution1 = null;
System.gc();
     } 
  }
