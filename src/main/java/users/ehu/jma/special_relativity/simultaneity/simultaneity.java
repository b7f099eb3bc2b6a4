package users.ehu.jma.special_relativity.simultaneity;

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
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Model of the relativity of simultaneity (c = 1). A source between two detectors, each at the proper
 * distance d from it, emits a wave at t = 0 (event 0); events 1 and 2 are its arrivals at the left and
 * the right detector. Source and detectors are at rest in S' and move with velocity beta in S; the
 * origins O and O' coincide at event 0. Light moves at speed 1 in every frame, so in S the arrivals are
 * not simultaneous. Sound moves at speed 1 with respect to air at rest in S' and, with the Galilean
 * transformation, its arrivals are simultaneous in both frames. The motion is a closed form: only t
 * advances, and every position is computed from it.
 */
public class simultaneity extends AbstractModel {
  public simultaneitySimulation _simulation = null;
  public simultaneityView _view = null;
  public simultaneity _model = this;

  public static String _getEjsModel() { return  "users/ehu/jma/special_relativity/simultaneity.xml"; }
  public static Set<String> _getEjsResources() { Set<String> _resources = new HashSet<>(); return _resources; }
  public static void main(String[] _arguments) {
    OSPRuntime.javaLookAndFeel = true;
    JFrame.setDefaultLookAndFeelDecorated(true);
    JDialog.setDefaultLookAndFeelDecorated(true);
    ResourceLoader.addSearchPath("users/ehu/jma/special_relativity/");
    boolean _useEjsLibraryPath = false;
    // A SecurityException from getProperty leaves the flag false.
    try { _useEjsLibraryPath = System.getProperty("osp_ejs")!=null; } catch (Exception _exc) {}
    if (_useEjsLibraryPath) Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
    else Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
    new simultaneity(_arguments);
  }

  public simultaneity() { this(null,null,null,null,null, false); }
  public simultaneity(String[] _arguments) { this(null,null,null,null,_arguments, true); }
  public simultaneity(String _simName, Frame _parentFrame, URL _codebase, LauncherApplet _applet, String[] _arguments, boolean _deferReset) {
    __theArguments = _arguments;
    __theApplet = _applet;
    NumberFormat _format = NumberFormat.getInstance();
    if (_format instanceof DecimalFormat) ((DecimalFormat)_format).getDecimalFormatSymbols().setDecimalSeparator('.');
    // The simulation constructor builds the view and resets the model, so the arguments are
    // processed only after both exist.
    _simulation = new simultaneitySimulation(this,_simName,_parentFrame,_codebase, _deferReset);
    _view = (simultaneityView) _simulation.getView();
    _simulation.processArguments(_arguments);
  }

   public View getView() { return _view; }
   public Simulation getSimulation() { return _simulation; }

 // Model variable declaration

  /**
   * Velocity of S' (source and detectors) with respect to S, in units of c. Kept in [0, 0.99].
   */
  public double beta = 0.6;
  /**
   * Kept equal to 1/sqrt(1 - beta²). The value 1.25 matches the default beta = 0.6.
   */
  public double gamma = 1.25;
  /**
   * Proper distance from the source to each detector.
   */
  public double d = 1.0;
  public double t = 0.0;
  /**
   * Events in the displayed frame: 1 and 2 are the arrivals at the left and right detectors, 0 the
   * emission at (x0, 0).
   */
  public double t1 = 0.0;
  public double x1 = 0.0;
  public double t2 = 0.0;
  public double x2 = 0.0;
  public double x0 = 1.0;
  /**
   * x of the origins O (frame S, red) and O' (frame S', green).
   */
  public double wr = 1.0;
  public double wg = 1.0;
  /**
   * x of the source and of the left and right detectors.
   */
  public double w0 = 1.0;
  public double w1 = 0.0;
  public double w2 = 2.0;
  /**
   * x of the backward and forward wave fronts, which go on past the detectors.
   */
  public double u1 = 1.0;
  public double u2 = 1.0;
  /**
   * True when S is the displayed frame (radio button "S system"), false for S'.
   */
  public boolean showRed = false;
  public boolean showDiagram = false;
  public boolean showAxes = false;
  /**
   * True for light (relativistic case), false for sound (Galilean case).
   */
  public boolean showLight = false;
  public double dt = 0.01;
  public double xmin = -0.5;
  public double xmax = 2.5;
  public double ymin = -0.25;
  public double ymax = 1.2;
  public double hvert = 0.8;
  /**
   * Distance from the source to each detector in the displayed frame: d/gamma for light in S, d
   * otherwise.
   */
  public double xx0 = 1.0;
  public double y0 = 0.4;
  /**
   * When true, the run also pauses at the first detection.
   */
  public boolean stopEvent = false;
  public boolean stopped1 = false;
  public boolean stopped2 = false;
  /**
   * True once both detections have happened; the run is over.
   */
  public boolean stoppedd = false;
  /**
   * sin and cos of the angle a with tan(a) = beta: the slope of the other frame's lines of
   * simultaneity in the diagram.
   */
  public double sina = 0.0;
  public double cosa = 1.0;
  /**
   * Centre of the wave front circle.
   */
  public double xw = 1.0;
  /**
   * Velocities in the displayed frame of the source and detectors (vs), of the backward (vb) and
   * forward (vf) fronts, and the time of the last detection (tEnd).
   */
  public double vs = 0.0;
  public double vb = -1.0;
  public double vf = 1.0;
  public double tEnd = 1.0;

 // Model method declaration

  public void _initialization1() { // Initialization
    // The upper bound keeps 1 - vs at least 0.01, so t2 below stays finite. At beta = 0.99, gamma
    // ≈ 7.09.
    if (beta<0) beta = 0;
    else if (beta>0.99) beta = 0.99;
    gamma = 1.0/Math.sqrt(1.0-beta*beta);
    // sina/cosa equals beta. For beta = 0.6, sina ≈ 0.514 and cosa ≈ 0.857.
    sina = beta/Math.sqrt(1.0+beta*beta);
    cosa = 1.0/Math.sqrt(1.0+beta*beta);
    t = 0.0;
    stopped1 = stopped2 = stoppedd = false;
    // Source and detectors move in S only; lengths contract only with light.
    vs = showRed?beta:0.0;
    // Example: beta = 0.6 with light in S gives xx0 = 1/1.25 = 0.8.
    xx0 = (showRed && showLight)?d/gamma:d;
    if (showLight) { // light moves at speed 1 in every frame
      vb = -1.0;
      vf = 1.0;
    }
    else { // sound moves at speed 1 with respect to the air, which moves with the source
      vb = vs-1.0;
      vf = vs+1.0;
    }
    // The left detector starts at x = 0, so the diagram (from x = -0.5) shows every world line.
    x0 = d;
    // Each detection happens when a front closes the gap xx0 to its moving detector. Example with
    // light in S, beta = 0.6 and d = 1: t1 = 0.8/1.6 = 0.5 and t2 = 0.8/0.4 = 2, so x1 = 0.5 and
    // x2 = 3. With sound, t1 = t2 = 1 in either frame.
    t1 = xx0/(vs-vb);
    t2 = xx0/(vf-vs);
    x1 = x0-xx0+vs*t1;
    x2 = x0+xx0+vs*t2;
    tEnd = Math.max(t1,t2);
    xmin = -0.5;
    // The right edge is the right detector at tEnd plus a margin; 3.5 in the example above.
    xmax = x0+xx0+vs*tEnd+0.5;
    ymin = -0.25;
    // The height is at least 1.45 and otherwise the width divided by 3.5. For xmax = 3.5 the width
    // 4 gives 1.14, so 1.45 is used and ymax = 1.2.
    ymax = ymin+Math.max(1.45,(xmax-xmin)/3.5);
    _view.resetTraces();
  }

  public void _evolution1() { // Evolution
    // After both detections nothing moves any more.
    if (stoppedd) {
      _pause();
      return;
    }
    // The step is shortened to land exactly on the next detection.
    double next = t+dt;
    // t1 and t2 are never below t here, so the step can only shorten. With sound both equal 1, and
    // one step reaches both.
    if (!stopped1 && next>t1) next = t1;
    if (!stopped2 && next>t2) next = t2;
    t = next;
    boolean event = false;
    // t was set to exactly t1 or t2 above, so >= marks the detection on the step that lands on it.
    if (!stopped1 && t>=t1) stopped1 = event = true;
    if (!stopped2 && t>=t2) stopped2 = event = true;
    if (stopped1 && stopped2) {
      stoppedd = true;
      _pause();
    }
    else if (event && stopEvent) _pause();
  }

  public void _constraints1() { // Positions at time t
    // Closed form: positions depend only on t, not on the path of earlier steps.
    w0 = x0+vs*t;
    w1 = w0-xx0;
    w2 = w0+xx0;
    u1 = x0+vb*t;
    u2 = x0+vf*t;
    // Midpoint of the two fronts. With light it stays at x0; with sound it moves with the source
    // at vs.
    xw = x0+0.5*(vb+vf)*t;
    if (showRed) { // S at rest, S' moves with the source
      wr = x0;
      // Both origins are at x0 when t = 0 and separate at the rate beta.
      wg = x0+beta*t;
    }
    else { // S' at rest, S moves to the left
      wg = x0;
      wr = x0-beta*t;
    }
  }

  /**
   * Time and position of event k (0: emission, 1 and 2: detections) in the displayed frame.
   */
  private double eventT(int k) { return k==1?t1:(k==2?t2:0.0); }
  private double eventX(int k) { return k==1?x1:(k==2?x2:x0); }
  private boolean eventHappened(int k) { return k==1?stopped1:(k==2?stopped2:true); }

  /**
   * Slope in the diagram of the lines of simultaneity of S' (green) or S (red). Lines of the displayed
   * frame are horizontal. With light, t' = const is t = beta x + const in S and t = const is
   * t' = -beta x' + const in S'; with sound the time is the same in both frames.
   */
  private double slope(boolean green) {
    // Zero means horizontal. That holds for every line with sound, and for the displayed frame's
    // own lines. Example: beta = 0.6 gives slope 0.6 in S and -0.6 in S'.
    if (!showLight || green!=showRed) return 0.0;
    return showRed?sina/cosa:-sina/cosa;
  }

  /**
   * Segment of a line of simultaneity through event k across the whole diagram, from x = -0.5 to xmax.
   */
  private double segmentX(int k, boolean green) { return -0.5; }
  /**
   * y where the line through event k meets x = -0.5. The size in y is the rise over the full width
   * xmax + 0.5.
   */
  private double segmentY(int k, boolean green) { return eventT(k)+slope(green)*(-0.5-eventX(k)); }
  private double segmentSizeX(int k, boolean green) { return xmax+0.5; }
  private double segmentSizeY(int k, boolean green) { return slope(green)*(xmax+0.5); }

  /**
   * The lines of the displayed frame show once their event has happened; those of the other frame
   * also need "Show simultaneous" (with light only).
   */
  private boolean segmentVisible(int k, boolean green) {
    // No line shows for a detection that has not happened yet.
    if (!eventHappened(k)) return false;
    if (green!=showRed) return true;
    return showAxes && showLight;
  }

  public double _method_for_XRedAxis_sizex() { // Code for XRedAxis:sizex
    return xmax-wr;
  }

  /**
   * The red X axis shows only where it is not covered by the common axis drawn from O'.
   */
  public boolean _method_for_XRedAxis_visible() { // Code for XRedAxis:visible
    // wr and wg are equal at t = 0, and at all times when beta is 0. So the red axis shows only
    // once they part.
    return wr<wg;
  }

  public double _method_for_Xaxis_sizex() { // Code for Xaxis:sizex
    return xmax-wg;
  }

  public double _method_for_RedLabel_x() { // Code for RedLabel:x
    return wr+0.1;
  }

  public double _method_for_GreenLabel_x() { // Code for GreenLabel:x
    return wg+0.1;
  }

  public double _method_for_RedOrigin_x() { // Code for RedOrigin:x
    return wr-0.1;
  }

  public double _method_for_GreenOrigin_x() { // Code for GreenOrigin:x
    return wg+0.1;
  }

  public double _method_for_Xlabel_x() { // Code for Xlabel:x
    return xmax-0.4;
  }

  /**
   * Diameter of the wave front: each front has travelled the distance t from the centre.
   */
  public double _method_for_Wavefront_sizex() { // Code for Wavefront:sizex
    // vf - vb is 2 for both light and sound, so the diameter is 2t.
    return (vf-vb)*t;
  }

  public double _method_for_Wavefront_sizey() { // Code for Wavefront:sizey
    return (vf-vb)*t;
  }

  public boolean _method_for_Ssystem_enabled() { // Code for Ssystem:enabled
    // Frame, wave and velocity can change only while paused. Each change restarts the run from t =
    // 0.
    return _isPaused();
  }

  public void _method_for_Ssystem_actionon() { // Code for Ssystem:actionon
    _simulation.disableLoop();
    showRed = true;
    // Events and extents depend on the frame, so everything is recomputed from t = 0.
    _initialize();
    _simulation.enableLoop();
  }

  /**
   * Nothing to do: the action of the button selected instead sets the frame.
   */
  public void _method_for_Ssystem_actionoff() { // Code for Ssystem:actionoff
  }

  public boolean _method_for_Sprime_enabled() { // Code for Sprime:enabled
    return _isPaused();
  }

  public void _method_for_Sprime_actionon() { // Code for Sprime:actionon
    _simulation.disableLoop();
    showRed = false;
    _initialize();
    _simulation.enableLoop();
  }

  public void _method_for_Sprime_actionoff() { // Code for Sprime:actionoff
  }

  public boolean _method_for_Argia_enabled() { // Code for Argia:enabled
    return _isPaused();
  }

  public void _method_for_Argia_actionon() { // Code for Argia:actionon
    _simulation.disableLoop();
    showLight = true;
    _initialize();
    _simulation.enableLoop();
  }

  /**
   * Nothing to do: the action of the button selected instead sets the kind of wave.
   */
  public void _method_for_Argia_actionoff() { // Code for Argia:actionoff
  }

  public boolean _method_for_Sound_enabled() { // Code for Sound:enabled
    return _isPaused();
  }

  public void _method_for_Sound_actionon() { // Code for Sound:actionon
    _simulation.disableLoop();
    showLight = false;
    _initialize();
    _simulation.enableLoop();
  }

  public void _method_for_Sound_actionoff() { // Code for Sound:actionoff
  }

  public boolean _method_for_Velocity_editable() { // Code for Velocity:editable
    return _isPaused();
  }

  public void _method_for_Velocity_action() { // Code for Velocity:action
    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  public boolean _method_for_StepLength_editable() { // Code for StepLength:editable
    return _isPaused();
  }

  public boolean _method_for_StopEvents_enabled() { // Code for StopEvents:enabled
    return _isPaused();
  }

  public void _method_for_startButton_actionOn() { // Code for startButton:actionOn
    _simulation.disableLoop();
    // Start always restarts from t = 0; the continue button resumes instead.
    _initialize();
    _play();
    _simulation.enableLoop();
  }

  public void _method_for_startButton_actionOff() { // Code for startButton:actionOff
    _simulation.disableLoop();
    _pause();
    _simulation.enableLoop();
  }

  public void _method_for_continueButton_action() { // Code for continueButton:action
    _simulation.disableLoop();
    _play();
    _simulation.enableLoop();
  }

  public void _method_for_resetButton_action() { // Code for resetButton:action
    _simulation.disableLoop();
    _reset();
    _simulation.enableLoop();
  }

  /**
   * The diagram spans the whole run: every world line up to the last detection.
   */
  public double _method_for_Diagram_maximumX() { // Code for Diagram:maximumX
    return xmax;
  }

  public double _method_for_Diagram_maximumY() { // Code for Diagram:maximumY
    // Half a unit above the last detection.
    return tEnd+0.5;
  }

  /**
   * time1 to time3 are the green (S') lines through events 1, 2 and 0; time4 to time6 are the red
   * (S) ones.
   */
  public double _method_for_time1_x() { return segmentX(1,true); } // Code for time1:x
  public double _method_for_time1_y() { return segmentY(1,true); } // Code for time1:y
  public double _method_for_time1_sizex() { return segmentSizeX(1,true); } // Code for time1:sizex
  public double _method_for_time1_sizey() { return segmentSizeY(1,true); } // Code for time1:sizey
  public boolean _method_for_time1_visible() { return segmentVisible(1,true); } // Code for time1:visible

  public double _method_for_time2_x() { return segmentX(2,true); } // Code for time2:x
  public double _method_for_time2_y() { return segmentY(2,true); } // Code for time2:y
  public double _method_for_time2_sizex() { return segmentSizeX(2,true); } // Code for time2:sizex
  public double _method_for_time2_sizey() { return segmentSizeY(2,true); } // Code for time2:sizey
  public boolean _method_for_time2_visible() { return segmentVisible(2,true); } // Code for time2:visible

  public double _method_for_time3_x() { return segmentX(0,true); } // Code for time3:x
  public double _method_for_time3_y() { return segmentY(0,true); } // Code for time3:y
  public double _method_for_time3_sizex() { return segmentSizeX(0,true); } // Code for time3:sizex
  public double _method_for_time3_sizey() { return segmentSizeY(0,true); } // Code for time3:sizey
  public boolean _method_for_time3_visible() { return segmentVisible(0,true); } // Code for time3:visible

  public double _method_for_time4_x() { return segmentX(1,false); } // Code for time4:x
  public double _method_for_time4_y() { return segmentY(1,false); } // Code for time4:y
  public double _method_for_time4_sizex() { return segmentSizeX(1,false); } // Code for time4:sizex
  public double _method_for_time4_sizey() { return segmentSizeY(1,false); } // Code for time4:sizey
  public boolean _method_for_time4_visible() { return segmentVisible(1,false); } // Code for time4:visible

  public double _method_for_time5_x() { return segmentX(2,false); } // Code for time5:x
  public double _method_for_time5_y() { return segmentY(2,false); } // Code for time5:y
  public double _method_for_time5_sizex() { return segmentSizeX(2,false); } // Code for time5:sizex
  public double _method_for_time5_sizey() { return segmentSizeY(2,false); } // Code for time5:sizey
  public boolean _method_for_time5_visible() { return segmentVisible(2,false); } // Code for time5:visible

  public double _method_for_time6_x() { return segmentX(0,false); } // Code for time6:x
  public double _method_for_time6_y() { return segmentY(0,false); } // Code for time6:y
  public double _method_for_time6_sizex() { return segmentSizeX(0,false); } // Code for time6:sizex
  public double _method_for_time6_sizey() { return segmentSizeY(0,false); } // Code for time6:sizey
  public boolean _method_for_time6_visible() { return segmentVisible(0,false); } // Code for time6:visible

  public boolean _method_for_Event1_visible() { // Code for Event1:visible
    return stopped1;
  }

  public boolean _method_for_Event2_visible() { // Code for Event2:visible
    return stopped2;
  }

  /**
   * The emission happens at t = 0, so its event shows from the start.
   */
  public boolean _method_for_Event0_visible() { // Code for Event0:visible
    return true;
  }

  // Initialization of variables
  public synchronized void reset() { // Default values

    beta = 0.6;
    // The derived values from here on match beta = 0.6. _initialization1 and _constraints1
    // recompute them from beta, d and the switches.
    gamma = 1.25;
    d = 1.0;
    t = 0.0;
    t1 = 0.0;
    x1 = 0.0;
    t2 = 0.0;
    x2 = 0.0;
    x0 = 1.0;
    wr = 1.0;
    wg = 1.0;
    w0 = 1.0;
    w1 = 0.0;
    w2 = 2.0;
    u1 = 1.0;
    u2 = 1.0;
    showRed = false;
    showDiagram = false;
    showAxes = false;
    showLight = false;
    dt = 0.01;
    xmin = -0.5;
    xmax = 2.5;
    ymin = -0.25;
    ymax = 1.2;
    hvert = 0.8;
    xx0 = 1.0;
    y0 = 0.4;
    stopEvent = false;
    stopped1 = false;
    stopped2 = false;
    stoppedd = false;
    sina = 0.0;
    cosa = 1.0;
    xw = 1.0;
    vs = 0.0;
    vb = -1.0;
    vf = 1.0;
    tEnd = 1.0;
  }

  public synchronized void initialize() {
    _initialization1();
    _resetSolvers();
  }

  // Evolution of the system
  public synchronized void step() {
    _evolution1();
  }

  // Final constraints
  public synchronized void update() {
    _constraints1();
  }

  public void _freeMemory() { // Release memory
    // Nothing is allocated per run, so only a collection is requested.
    System.gc();
  }

  public void _resetSolvers() {
  _external.resetIC(); // Reset external ODEs
  }

  public String _externalInitCommand(String _cmd) {
  return (new StringBuffer()).toString();
  }

  public synchronized void _externalSetValues(boolean _ejsRun, ExternalApp _externalInterface) {
  }

  public synchronized void _externalGetValues(boolean _ejsRun, ExternalApp _externalInterface) {
  }

}
