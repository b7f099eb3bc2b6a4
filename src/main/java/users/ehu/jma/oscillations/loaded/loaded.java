package users.ehu.jma.oscillations.loaded;

import java.awt.Frame;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.external.ExternalApp;

/**
 * Model of up to nMaxModes standing-wave modes. Each mode is drawn in its own horizontal band, has
 * nPoints points including the two fixed ends, and carries nModes interior masses.
 */
public class loaded extends AbstractModel {
  /**
   * Constructor loaded
   */
  public loaded () {
      this (null, null, null, null, null, false);
  } // End of loaded()
  
  /**
   * Constructor loaded with string arguments
   * @param _args String[]
   */
  public loaded (String[] _args) {
    this (null, null, null, null, _args, true);
  } // End of loaded(String[] _args)
  
  /**
   * Full constructor loaded
   * To show a model in an applet this EJS needs:
   * - Main frame and Simulation
   * - Codebase of the main frame
   * - Applet or main
   * - List of string arguments
   * - Flag indicating whether the reset function is to be executed
   */
  public loaded (String _applicationName, Frame _mainFrame,
                   java.net.URL _codeBase, LauncherApplet _applet, 
                   String[] _args, boolean _reset) {
    __theArguments = _args;
    __theApplet = _applet;
    NumberFormat format = NumberFormat.getInstance(); // get the default format
    if (format instanceof DecimalFormat) { // make sure it really is a DecimalFormat
      DecimalFormat decimal_format = (DecimalFormat) format;
      DecimalFormatSymbols symbols = decimal_format.getDecimalFormatSymbols();
      symbols.setDecimalSeparator('.'); // set the format to use '.' as the decimal separator
    }
    _simulation = new loadedSimulation(this, _applicationName, _mainFrame, _codeBase, _reset);
    // Finally set the correct View in Model
      _view = (loadedView) _simulation.getView();
    // Process the arguments
    _simulation.processArguments(_args);
  } // End of loaded(...)
  
  /**
   * Gets the View for this Model
   * @return View
   */
  public View getView() {
    return _view;
  } // End of View
  
  /**
   * Gets the Simulation for this Model
   * @return Simulation
   */
  public Simulation getSimulation() {
    return _simulation;
  } // End of getSimulation()
  
  /**
   * Resets the external applications
   */
  public void _resetSolvers() { 
          _external.resetIC();
  }

  /** 
   * External initialization command (for Maple and/or gonioPlayer)
   * @param _command String
   * @return String
   */
  public String _externalInitCommand(String _command) { 
          // Always returns an empty string, whatever the command.
          StringBuffer _sb=new StringBuffer();
          return _sb.toString();
  }

  /**
   * Sets external apps with values
   * @param _started boolean
   * @param _caller ExternalApp
   */
  public synchronized void _externalSetValues ( boolean _started, ExternalApp _caller ) {
  }
  
  /**
   * Gets values from external apps
   * @param _started boolean
   * @param _caller ExternalApp
   */
  public synchronized void _externalGetValues ( boolean _started, ExternalApp _caller ) {
  }
  
  /** 
   * Returns the name of the default EJS XML description file (without extension)
   * @return String
   */
  public static String _getEjsModel() {
    return "users/ehu/jma/oscillations/loaded.xml";
  } // End of _getEjsModel()
  
  /**
   * Returns a set of resources associated with a model or view
   * @return Set
   */
  public static Set<String> _getEjsResources() {
    Set<String> _ejsResourcesSet = new HashSet<String>();
    _ejsResourcesSet.add("users/ehu/jma/oscillations/amplitudes.gif");
    _ejsResourcesSet.add("users/ehu/jma/oscillations/equations.gif");
    _ejsResourcesSet.add("users/ehu/jma/oscillations/frequencies.gif");
    _ejsResourcesSet.add("users/ehu/jma/oscillations/string.gif");
    return _ejsResourcesSet;
  } // End of _getEjsResources()
  
  /**
   * The main method for the loaded program
   * @param _args String[] - command-line arguments
   */
  public static void main(String[] _args) {
    org.opensourcephysics.display.OSPRuntime.javaLookAndFeel = true;  // Swing LookAndFeel ?
    javax.swing.JFrame.setDefaultLookAndFeelDecorated(true); // Decorate Swing Frames ?
    javax.swing.JDialog.setDefaultLookAndFeelDecorated(true);// Decorate Swing Dialogs ?
    
    // Add the path to the model resources
    org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/ehu/jma/oscillations/");
    boolean _addPathToLibrary = false;
    try {
      // Reading the property can throw a SecurityException, which is caught below.
      if(System.getProperty("osp_ejs")!=null) {
         Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
         _addPathToLibrary = true;
      }
    }
    catch (Exception exc) {
       _addPathToLibrary = false;
    }
    // Add the path to the library 
    if(!_addPathToLibrary) Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
    
    new loaded(_args); // Instantiate the loaded model
  } // End of main

  // -----------------------------
  // Variables from _variable_declaration_
  // -----------------------------
  public double t = 0.0;
  /**
   * This must be at least nMaxModes + 2, because each mode array holds nModes interior points plus
   * two ends.
   */
  public int nMaxPoints = 12;
  /**
   * Upper bound for nModes. It also sizes ys (10) and xp/yp (10*10 = 100).
   */
  public int nMaxModes = 10;
  public int nPoints = 7;
  public int nModes = 5;
  public double A = 0.0;
  public double[] x0;
  public double[] y0;
  public double[] x1;
  public double[] y1;
  public double[] x2;
  public double[] y2;
  public double[] x3;
  public double[] y3;
  public double[] x4;
  public double[] y4;
  public double[] x5;
  public double[] y5;
  public double[] x6;
  public double[] y6;
  public double[] x7;
  public double[] y7;
  public double[] x8;
  public double[] y8;
  public double[] x9;
  public double[] y9;
  public double PI = 3.141592653589793;
  public double xmin = -0.1;
  public double xmax = 1.1;
  public double ymin = -0.6;
  public double ymax = 0.6;
  /**
   * t grows by 0.025 per step. cos(nπt) has period 2/n, so mode 1 repeats every 2/0.025 = 80
   * steps.
   */
  public double dt = 0.025;
  public int nPoints2 = 5;
  public boolean showMasses = true;
  /**
   * Flat list of the interior-mass positions of all modes, filled in order from mode nModes down
   * to mode 1.
   */
  public double[] xp;
  public double[] yp;
  /**
   * Baseline y of each mode band. Mode n uses index n-1.
   */
  public double[] ys;
  public boolean showAmplitude = false;
  public boolean showStrings = false;
  public int nSPoints = 100;
  public loadedSimulation _simulation = null;
  public loadedView _view = null;
  public loaded _model = this;

  // -----------------------------
  // End variables from _variable_declaration_
  // -----------------------------

  /**
   * Initialization method _initialization1
   */
  public void _initialization1 () {
        setInitial();
  } // End of _initialization1()
  
  /**
   * Evolution method _evolution1
   */
  public void _evolution1 () {
    t+=dt;
    updateAll();
  } // End of _evolution1()
  
  /**
   * Constraints method _constraints1
   */
  public void _constraints1 () {
    // Clamps nModes to [1, nMaxModes], which keeps nPoints = nModes+2 within nMaxPoints = 12.
    if(nModes<1) nModes=1; else if (nModes>nMaxModes) nModes=nMaxModes;
    nPoints2=nModes;
    nPoints=nPoints2+2;
  } // End of _constraints1()

  /**
   * Write cursor into xp and yp. It is reset to 0 by updateAll and shared across its updateOne
   * calls.
   */
  int nMass;
  /**
   * n is the 1-based mode number. x and y need at least nPoints entries, and ys[n-1] must already
   * be set by setInitial.
   */
  public void updateOne(int n, double[] x, double[] y) {
    double y0;
    y0=ymin+3*A*n-1.5*A;
    double frac=0.5*PI*n/(nPoints2+1);
    double yi;
    for(int i=0;i<nPoints;i++) {
      // At the ends, x = 0 and x = 1, so sin(0) and sin(nπ) are zero and the end points stay on
      // the band baseline ys[n-1].
      yi=ys[n-1]+A*Math.sin(n*PI*x[i])*Math.cos(n*PI*t);
      y[i]=yi;
      // Only interior points (i = 1 .. nPoints-2) are recorded as masses. That gives nModes per
      // mode and nModes² in total, at most 100, which fits xp and yp.
      if(showMasses&&(i>0)&&(i+1<nPoints)) { xp[nMass]=x[i]; yp[nMass++]=y[i]; }
    }
  }

  public void updateAll() {
    nMass=0;
    // The cases fall through, so case k updates modes k down to 1. A break here would draw only
    // one mode. If nModes is outside 1..10, nothing is drawn.
    switch(nModes) {
      case 10: updateOne(10,x9,y9);
      case 9: updateOne(9,x8,y8);
      case 8: updateOne(8,x7,y7);
      case 7: updateOne(7,x6,y6);
      case 6: updateOne(6,x5,y5);
      case 5: updateOne(5,x4,y4);
      case 4: updateOne(4,x3,y3);
      case 3: updateOne(3,x2,y2);
      case 2: updateOne(2,x1,y1);
      case 1: updateOne(1,x0,y0);
    }
  }

  /**
   * Precondition: nModes must be in 1..nMaxModes, or the array writes below run past nMaxPoints
   * and nMaxModes. This method does not clamp; _constraints1 does.
   */
  public void setInitial() {
    nPoints2=nModes;
    nPoints=nPoints2+2;
    t=0;
    // Each band is 3A tall, so amplitude A leaves a margin of A on each side. The default is (0.6
    // - (-0.6)) / (3*5) = 0.08.
    A=(ymax-ymin)/(3*nModes);
    for(int i=0;i<nPoints;i++) {
      // x_i = i/(nPoints-1). With nModes = 5 this gives 0, 1/6, ..., 1. All ten arrays get the
      // same x values, including hidden modes.
      x9[i]=x8[i]=x7[i]=x6[i]=x5[i]=x4[i]=x3[i]=x2[i]=x1[i]=x0[i]=((double) i)/(nPoints-1);
    }
    for(int i=0;i<nModes;i++)
    {
      // Band centre. For i = 0 with A = 0.08 it is -0.6 + 0.12 = -0.48.
      ys[i]=ymin+3*A*i+1.5*A;
    }
    
    updateAll();
  }

    /**
     * The number of modes can be changed only while the simulation is paused.
     */
    public boolean _method_for_Nmodes_enabled() {
         return _isPaused();
    }

    public void _method_for_Nmodes_dragaction() {
      // The loop is disabled so that no step runs while setInitial rebuilds t, A, x and ys.
      _simulation.disableLoop();
      setInitial();
      _simulation.enableLoop();
    }

    public void _method_for_Nmodes_action() {
        _simulation.disableLoop();
        setInitial();
        _simulation.enableLoop();
    }

    public boolean _method_for_ShowMasses_enabled() {
        // nPoints2 is kept equal to nModes, so this holds whenever nModes is within its clamp.
        return nPoints2<=nMaxModes;
    }
    public void _method_for_ShowMasses_actionon() {
      _simulation.disableLoop();
      updateAll();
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
     * Mode K is visible exactly when updateAll draws it, that is, when nModes > K.
     */
    public boolean _method_for_Mode0_visible()  { return nModes>0; }
    public boolean _method_for_Mode1_visible()  { return nModes>1; }
    public boolean _method_for_Mode2_visible()  { return nModes>2; }
    public boolean _method_for_Mode3_visible()  { return nModes>3; }
    public boolean _method_for_Mode4_visible()  { return nModes>4; }
    public boolean _method_for_Mode5_visible()  { return nModes>5; }
    public boolean _method_for_Mode6_visible()  { return nModes>6; }
    public boolean _method_for_Mode7_visible()  { return nModes>7; }
    public boolean _method_for_Mode8_visible()  { return nModes>8; }
    public boolean _method_for_Mode9_visible()  { return nModes>9; }

    public int _method_for_Masses_elementnumber() {
        // Must equal the number of masses updateAll writes: nPoints2*nModes = nModes², or 0 when
        // masses are hidden.
        return (showMasses)?(nPoints2*nModes):0;
    }

    /**
     * Sets default values for variables
     */
    synchronized public void reset () {
      t = 0;
      nMaxPoints = 12;
      nMaxModes = 10;
      nPoints = 7;
      nModes = 5;
      A = 0;
      x0 = new double[nMaxPoints];
      for (int i = 0; i < nMaxPoints; i++)  // initialize elements of x0
        x0[i] = 0;
      y0 = new double[nMaxPoints];
      for (int i = 0; i < nMaxPoints; i++)  // initialize elements of y0
        y0[i] = 0;
      x1 = new double[nMaxPoints];
      for (int i = 0; i < nMaxPoints; i++)  // initialize elements of x1
        x1[i] = 0;
      y1 = new double[nMaxPoints];
      for (int i = 0; i < nMaxPoints; i++)  // initialize elements of y1
        y1[i] = 0;
      x2 = new double[nMaxPoints];
      for (int i = 0; i < nMaxPoints; i++)  // initialize elements of x2
        x2[i] = 0;
      y2 = new double[nMaxPoints];
      for (int i = 0; i < nMaxPoints; i++)  // initialize elements of y2
        y2[i] = 0;
      x3 = new double[nMaxPoints];
      for (int i = 0; i < nMaxPoints; i++)  // initialize elements of x3
        x3[i] = 0;
      y3 = new double[nMaxPoints];
      for (int i = 0; i < nMaxPoints; i++)  // initialize elements of y3
        y3[i] = 0;
      x4 = new double[nMaxPoints];
      for (int i = 0; i < nMaxPoints; i++)  // initialize elements of x4
        x4[i] = 0;
      y4 = new double[nMaxPoints];
      for (int i = 0; i < nMaxPoints; i++)  // initialize elements of y4
        y4[i] = 0;
      x5 = new double[nMaxPoints];
      for (int i = 0; i < nMaxPoints; i++)  // initialize elements of x5
        x5[i] = 0;
      y5 = new double[nMaxPoints];
      for (int i = 0; i < nMaxPoints; i++)  // initialize elements of y5
        y5[i] = 0;
      x6 = new double[nMaxPoints];
      for (int i = 0; i < nMaxPoints; i++)  // initialize elements of x6
        x6[i] = 0;
      y6 = new double[nMaxPoints];
      for (int i = 0; i < nMaxPoints; i++)  // initialize elements of y6
        y6[i] = 0;
      x7 = new double[nMaxPoints];
      for (int i = 0; i < nMaxPoints; i++)  // initialize elements of x7
        x7[i] = 0;
      y7 = new double[nMaxPoints];
      for (int i = 0; i < nMaxPoints; i++)  // initialize elements of y7
        y7[i] = 0;
      x8 = new double[nMaxPoints];
      for (int i = 0; i < nMaxPoints; i++)  // initialize elements of x8
        x8[i] = 0;
      y8 = new double[nMaxPoints];
      for (int i = 0; i < nMaxPoints; i++)  // initialize elements of y8
        y8[i] = 0;
      x9 = new double[nMaxPoints];
      for (int i = 0; i < nMaxPoints; i++)  // initialize elements of x9
        x9[i] = 0;
      y9 = new double[nMaxPoints];
      for (int i = 0; i < nMaxPoints; i++)  // initialize elements of y9
        y9[i] = 0;
      PI = 3.141592653589793;
      xmin = -0.1;
      xmax = 1.1;
      ymin = -0.6;
      ymax = 0.6;
      dt = 0.025;
      nPoints2 = 5;
      showMasses = true;
      xp = new double[nMaxModes*nMaxModes];
      for (int i = 0; i < nMaxModes*nMaxModes; i++)  // initialize elements of xp
        xp[i] = 0;
      yp = new double[nMaxModes*nMaxModes];
      for (int i = 0; i < nMaxModes*nMaxModes; i++)  // initialize elements of yp
        yp[i] = 0;
      ys = new double[nMaxModes];
      for (int i = 0; i < nMaxModes; i++)  // initialize elements of ys
        ys[i] = 0;
      showAmplitude = false;
      showStrings = false;
      nSPoints = 100;
    }

    /**
     * Sets initial values for variables
     */
    synchronized public void initialize () {
      // Positions are set up by _initialization1 before the external apps are reset.
      _initialization1();
      _resetSolvers();
    }

    /**
     * Step method
     */
    synchronized public void step () {
      _evolution1();
    }

    /**
     * Update method
     */
    synchronized public void update () {
      _constraints1();
    }

    /**
     * Frees memory for garbage collection
     */
    public void _freeMemory () {
      // After this, updateAll and setInitial throw NullPointerException until reset reallocates
      // the arrays.
      x0 = null;
      y0 = null;
      x1 = null;
      y1 = null;
      x2 = null;
      y2 = null;
      x3 = null;
      y3 = null;
      x4 = null;
      y4 = null;
      x5 = null;
      y5 = null;
      x6 = null;
      y6 = null;
      x7 = null;
      y7 = null;
      x8 = null;
      y8 = null;
      x9 = null;
      y9 = null;
      xp = null;
      yp = null;
      ys = null;
      System.gc();
    }
} // End of loaded class
