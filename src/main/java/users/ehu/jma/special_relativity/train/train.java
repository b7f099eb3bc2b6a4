package users.ehu.jma.special_relativity.train;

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
 * Model of Einstein's train in a tunnel (c = 1). The train has proper length 1 and the tunnel proper
 * length L; the train moves to the right through the tunnel with velocity beta. Both doors are open
 * until, in the tunnel frame, they close at the same time: the left one (event 1) when the rear of the
 * train passes it, the right one (event 2) at the same tunnel time. If the contracted train 1/gamma fits
 * in the tunnel it is caught between the closed doors, and its front then breaks the right door (event
 * d); if it does not fit, the right door closes on the train and breaks at once (event d = event 2). The
 * events are computed in the tunnel frame, with event 1 at the origin of both frames, and shown in the
 * chosen frame through the Lorentz transformation x' = gamma (x - beta t), t' = gamma (t - beta x), so
 * whether the door breaks does not depend on the frame, while whether the train is caught does.
 */
public class train extends AbstractModel {
  public trainSimulation _simulation = null;
  public trainView _view = null;
  public train _model = this;

  public static String _getEjsModel() { return  "users/ehu/jma/special_relativity/train.xml"; }
  public static Set<String> _getEjsResources() {
    Set<String> _resources = new HashSet<>();
    _resources.add("users/ehu/jma/special_relativity/train3.gif");
    return _resources;
  }
  public static void main(String[] _arguments) {
    OSPRuntime.javaLookAndFeel = true;
    JFrame.setDefaultLookAndFeelDecorated(true);
    JDialog.setDefaultLookAndFeelDecorated(true);
    ResourceLoader.addSearchPath("users/ehu/jma/special_relativity/");
    boolean _useEjsLibraryPath = false;
    try { _useEjsLibraryPath = System.getProperty("osp_ejs")!=null; } catch (Exception _exc) {}
    if (_useEjsLibraryPath) Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
    else Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
    new train(_arguments);
  }

  public train() { this(null,null,null,null,null, false); }
  public train(String[] _arguments) { this(null,null,null,null,_arguments, true); }
  public train(String _simName, Frame _parentFrame, URL _codebase, LauncherApplet _applet, String[] _arguments, boolean _deferReset) {
    __theArguments = _arguments;
    __theApplet = _applet;
    NumberFormat _format = NumberFormat.getInstance();
    if (_format instanceof DecimalFormat) ((DecimalFormat)_format).getDecimalFormatSymbols().setDecimalSeparator('.');
    _simulation = new trainSimulation(this,_simName,_parentFrame,_codebase, _deferReset);
    _view = (trainView) _simulation.getView();
    _simulation.processArguments(_arguments);
  }

   public View getView() { return _view; }
   public Simulation getSimulation() { return _simulation; }

 // Model variable declaration

  /**
   * Velocity of the train with respect to the tunnel, in units of c. Kept in [0.05, 0.99].
   */
  public double beta = 0.6;
  /**
   * Lorentz factor 1/sqrt(1-beta^2), recomputed from beta at initialization.
   */
  public double gamma = 1.25;
  /**
   * Proper length of the tunnel divided by that of the train. Kept at 0.1 or more.
   */
  public double L = 0.9;
  public double t = 0.0;
  /**
   * Events in the displayed frame: 1 the left door closes, 2 the right door closes, d the right door
   * breaks.
   */
  public double t1 = 0.0;
  public double x1 = 0.0;
  public double t2 = 0.0;
  public double x2 = 0.0;
  public double td = 0.0;
  public double xd = 0.0;
  /**
   * Tunnel ends in the tunnel frame, and at t' = 0 in the train frame.
   */
  public double xu1 = 0.0;
  public double xu2 = 0.9;
  public double xup1 = 0.0;
  public double xup2 = 0.72;
  /**
   * Train ends (rear, front) at t = 0 in the tunnel frame, and in the train frame.
   */
  public double xr1 = 0.0;
  public double xr2 = 0.8;
  public double xrp1 = 0.0;
  public double xrp2 = 1.0;
  /**
   * True when the train frame is displayed (radio button "Train frame"), false for the tunnel frame.
   */
  public boolean showTrain = false;
  public boolean showDiagram = false;
  public boolean showAxes = false;
  /**
   * A step is cut short to land on the next event or on tEnd.
   */
  public double dt = 0.02;
  /**
   * Current x of the tunnel ends and of the rear and front of the train.
   */
  public double u1 = 0.0;
  public double u2 = 0.9;
  public double r1 = 0.0;
  public double r2 = 0.8;
  /**
   * Time at which the run starts, with the train (or the tunnel) still away from the other.
   */
  public double t0 = 0.0;
  /**
   * These drawing limits are set at initialization for the displayed frame.
   */
  public double xmin = -1.5;
  public double xmax = 2.4;
  public double ymin = -0.1;
  public double ymax = 1.3;
  public double htunnel = 0.6;
  public boolean stopEvent = false;
  /**
   * These flags mean the event has happened in this run, not that the run is paused.
   */
  public boolean stopped1 = false;
  public boolean stopped2 = false;
  public boolean stoppedd = false;
  /**
   * sin and cos of the angle a with tan(a) = beta: the slope of the other frame's lines of
   * simultaneity in the diagram.
   */
  public double sina = 0.0;
  public double cosa = 1.0;
  /**
   * Time at which the run ends, when the train has left the tunnel.
   */
  public double tEnd = 1.0;

 // Model method declaration

  public void _initialization1() { // Initialization
    // beta stays above zero because Td, t0 and tEnd divide by it. It stays below one so that gamma
    // is finite, at most about 7.09.
    if (beta<0.05) beta = 0.05;
    else if (beta>0.99) beta = 0.99;
    // At L = 0.1 the train never fits, since 1/gamma is at least about 0.14.
    if (L<0.1) L = 0.1;
    gamma = 1.0/Math.sqrt(1.0-beta*beta);
    // sina/cosa equals beta; for beta 0.6 they are about 0.514 and 0.857.
    sina = beta/Math.sqrt(1.0+beta*beta);
    cosa = 1.0/Math.sqrt(1.0+beta*beta);
    // Ends at the moment the rear of the train passes the left door, event 1, taken as the common
    // origin of both frames.
    xu1 = 0.0;
    xu2 = L;
    xup1 = 0.0;
    // The tunnel as seen from the train is contracted: 0.9/1.25 = 0.72.
    xup2 = L/gamma;
    xr1 = 0.0;
    // The train as seen from the tunnel is contracted: 1/1.25 = 0.8.
    xr2 = 1.0/gamma;
    xrp1 = 0.0;
    xrp2 = 1.0;
    // Events in the tunnel frame
    double T1 = 0.0, X1 = 0.0, T2 = 0.0, X2 = L, Td = 0.0, Xd = L;
    // With the defaults the front starts at 0.8 and reaches 0.9 at Td = 0.1/0.6 ≈ 0.167.
    if (xr2<=L) Td = (L-xr2)/beta; // the front reaches the closed right door
    if (showTrain) {
      // Lorentz transformation of each event into the train frame. With the defaults, event 2 goes
      // to t2 = -0.675, x2 = 1.125 and event d to td ≈ -0.467, xd = 1.0. Both come before event 1
      // at t1 = 0, so in this frame the right door closes and breaks before the left one closes.
      t1 = gamma*(T1-beta*X1);
      x1 = gamma*(X1-beta*T1);
      t2 = gamma*(T2-beta*X2);
      x2 = gamma*(X2-beta*T2);
      td = gamma*(Td-beta*Xd);
      xd = gamma*(Xd-beta*Td);
      // The tunnel comes from the right, half a unit away from the front, and leaves half a unit past
      // the rear; the run starts before the right door closes.
      t0 = Math.min(-(xrp2+0.5)/beta,t2-0.25);
      // At tEnd the tunnel's right end is at -0.5, half a unit past the rear at 0. With the
      // defaults this gives (0.72+0.5)/0.6 ≈ 2.03.
      tEnd = (xup2+0.5)/beta;
      // Both limits leave 0.2 beyond the farthest the tunnel reaches. Its left end finishes at
      // -(xup2+0.5), and its right end starts at -beta*t0+xup2.
      xmin = -xup2-0.7;
      xmax = -beta*t0+xup2+0.2;
    }
    else {
      t1 = T1;
      x1 = X1;
      t2 = T2;
      x2 = X2;
      td = Td;
      xd = Xd;
      // The train comes from the left, its front half a unit away from the tunnel, and leaves when
      // its rear is half a unit past the tunnel.
      t0 = -(xr2+0.5)/beta;
      tEnd = (xu2+0.5)/beta;
      // The limits leave 0.2 past the rear at t0 and past the front at tEnd. For the defaults they
      // give -1.5 and 2.4, the values in reset().
      xmin = -xr2-0.7;
      xmax = xu2+0.5+xr2+0.2;
    }
    ymin = -0.1;
    // This leaves room above the tunnel for the raised doors: 1.3 for htunnel 0.6.
    ymax = 2*htunnel+0.1;
    t = t0;
    // Clearing the flags makes all three events happen again after t0.
    stopped1 = stopped2 = stoppedd = false;
    _view.resetTraces();
  }

  public void _evolution1() { // Evolution
    // After the train has left the tunnel nothing moves any more.
    if (t>=tEnd) {
      _pause();
      return;
    }
    // The step is shortened to land exactly on the next event.
    double next = Math.min(t+dt,tEnd);
    // Every event time is later than t0, so these lines only shorten the step and never move t
    // back. In the tunnel frame t1 = t2 = 0, so one step lands on both events.
    if (!stopped1 && next>t1) next = t1;
    if (!stopped2 && next>t2) next = t2;
    if (!stoppedd && next>td) next = td;
    t = next;
    boolean event = false;
    // The >= catches an event the step landed on exactly. When two events share a time (td = t2
    // when the train does not fit), both are flagged in the same step.
    if (!stopped1 && t>=t1) stopped1 = event = true;
    if (!stopped2 && t>=t2) stopped2 = event = true;
    if (!stoppedd && t>=td) stoppedd = event = true;
    // With Events checked, the run pauses after the step that reaches each event.
    if (t>=tEnd || (event && stopEvent)) _pause();
  }

  public void _constraints1() { // Positions at time t
    if (showTrain) { // the train is at rest and the tunnel moves to the left
      r1 = xrp1;
      r2 = xrp2;
      // The tunnel ends move left with speed beta; at t = 0 the left end is at the rear, which is
      // event 1.
      u1 = xup1-beta*t;
      u2 = xup2-beta*t;
    }
    else { // the tunnel is at rest and the train moves to the right
      u1 = xu1;
      u2 = xu2;
      r1 = xr1+beta*t;
      r2 = xr2+beta*t;
    }
  }

  /**
   * Time and position of event k (1, 2, or 3 for event d) in the displayed frame.
   */
  private double eventT(int k) { return k==1?t1:(k==2?t2:td); }
  private double eventX(int k) { return k==1?x1:(k==2?x2:xd); }
  private boolean eventHappened(int k) { return k==1?stopped1:(k==2?stopped2:stoppedd); }

  /**
   * Slope in the diagram of the lines of simultaneity of the train frame (green) or the tunnel frame
   * (red). Lines of the displayed frame are horizontal; t' = const is t = beta x + const in the tunnel
   * frame, and t = const is t' = -beta x' + const in the train frame.
   */
  private double slope(boolean green) {
    if (green==showTrain) return 0.0;
    // sina/cosa equals beta, and the slope is negative when the train frame is shown.
    return showTrain?-sina/cosa:sina/cosa;
  }

  /**
   * Segment of a line of simultaneity through event k across the whole diagram, from xmin to xmax.
   */
  private double segmentX(int k, boolean green) { return xmin; }
  /**
   * This is the height at xmin of the line through the event. For the green line through event 2
   * (0.9, 0) in the tunnel frame with the defaults: 0.6*(-1.5-0.9) = -1.44, with size 0.6*3.9 =
   * 2.34, reaching t = 0.9 at xmax.
   */
  private double segmentY(int k, boolean green) { return eventT(k)+slope(green)*(xmin-eventX(k)); }
  private double segmentSizeX(int k, boolean green) { return xmax-xmin; }
  private double segmentSizeY(int k, boolean green) { return slope(green)*(xmax-xmin); }

  /**
   * The lines of the displayed frame show once their event has happened; those of the other frame
   * also need "Show simultaneous".
   */
  private boolean segmentVisible(int k, boolean green) {
    if (!eventHappened(k)) return false;
    return green==showTrain || showAxes;
  }

  public double _method_for_Rails_sizex() { // Code for Rails:sizex
    return xmax-xmin;
  }

  public double _method_for_Loco0_sizex() { // Code for Loco0:sizex
    return r2-r1;
  }

  public double _method_for_Tunnel_sizex() { // Code for Tunnel:sizex
    return u2-u1;
  }

  /**
   * A closed door spans the tunnel's height; an open one is raised above the roof.
   */
  public double _method_for_LeftDoor_y() { // Code for LeftDoor:y
    return stopped1?0.0:htunnel;
  }

  /**
   * Once broken, the right door moves with the train from the place where it broke.
   */
  public double _method_for_RightDoor_x() { // Code for RightDoor:x
    if (!stoppedd) return u2;
    // In the tunnel frame the broken door moves at beta from xd, starting at time td. In the train
    // frame it stays at xd, which is 1.0 for the defaults, the front of the train.
    return showTrain?xd:xd+beta*(t-td);
  }

  public double _method_for_RightDoor_y() { // Code for RightDoor:y
    // The right door is also drawn closed once it has broken.
    return (stopped2 || stoppedd)?0.0:htunnel;
  }

  public double _method_for_Inside_x() { // Code for Inside:x
    return 0.5*(u1+u2);
  }

  public double _method_for_Inside_y() { // Code for Inside:y
    return 0.5*htunnel;
  }

  /**
   * Caught: both doors are closed, the right one is still whole, and the train is between them.
   */
  public boolean _method_for_Inside_visible() { // Code for Inside:visible
    // The 1e-9 margin absorbs rounding when an end of the train lies on a door, as the rear does
    // at event 1. With the defaults this is true for 0 <= t < 0.167 in the tunnel frame, and never
    // in the train frame, where td ≈ -0.467 comes before t1 = 0.
    return stopped1 && stopped2 && !stoppedd && r1>=u1-1e-9 && r2<=u2+1e-9;
  }

  public double _method_for_Broken_x() { // Code for Broken:x
    return _method_for_RightDoor_x()+0.05;
  }

  public double _method_for_Broken_y() { // Code for Broken:y
    return htunnel;
  }

  public boolean _method_for_Broken_visible() { // Code for Broken:visible
    return stoppedd;
  }

  public double _method_for_TunnelName_x() { // Code for TunnelName:x
    return 0.5*(u1+u2);
  }

  public double _method_for_TunnelName_y() { // Code for TunnelName:y
    return htunnel+0.05;
  }

  public void _method_for_Stun_actionon() { // Code for Stun:actionon
    _simulation.disableLoop();
    // Switching frame reinitializes, so the events, t0, tEnd and the limits are recomputed in the
    // new frame and the run restarts at t0.
    showTrain = false;
    _initialize();
    _simulation.enableLoop();
  }

  /**
   * Nothing to do: the action of the button selected instead sets the frame.
   */
  public void _method_for_Stun_actionoff() { // Code for Stun:actionoff
  }

  public void _method_for_Stra_actionon() { // Code for Stra:actionon
    _simulation.disableLoop();
    showTrain = true;
    _initialize();
    _simulation.enableLoop();
  }

  public void _method_for_Stra_actionoff() { // Code for Stra:actionoff
  }

  public boolean _method_for_Velocity_editable() { // Code for Velocity:editable
    // Velocity can change only while paused. Its action reinitializes, restarting the run from t0
    // with the clamped value.
    return _isPaused();
  }

  public void _method_for_Velocity_action() { // Code for Velocity:action
    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  public boolean _method_for_Luzera_editable() { // Code for Luzera:editable
    return _isPaused();
  }

  public void _method_for_Luzera_action() { // Code for Luzera:action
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
    // Start restarts from t0 with the current beta and L, while continue goes on from the current
    // t.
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
   * The time axis of the diagram ends where the run ends.
   */
  public double _method_for_Diagram_maximumY() { // Code for Diagram:maximumY
    return tEnd;
  }

  /**
   * time1 to time3 are train-frame (green) lines through events 1, 2 and d; time4 to time6 are the
   * tunnel-frame (red) ones.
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

  public double _method_for_time3_x() { return segmentX(3,true); } // Code for time3:x
  public double _method_for_time3_y() { return segmentY(3,true); } // Code for time3:y
  public double _method_for_time3_sizex() { return segmentSizeX(3,true); } // Code for time3:sizex
  public double _method_for_time3_sizey() { return segmentSizeY(3,true); } // Code for time3:sizey
  public boolean _method_for_time3_visible() { return segmentVisible(3,true); } // Code for time3:visible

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

  public double _method_for_time6_x() { return segmentX(3,false); } // Code for time6:x
  public double _method_for_time6_y() { return segmentY(3,false); } // Code for time6:y
  public double _method_for_time6_sizex() { return segmentSizeX(3,false); } // Code for time6:sizex
  public double _method_for_time6_sizey() { return segmentSizeY(3,false); } // Code for time6:sizey
  public boolean _method_for_time6_visible() { return segmentVisible(3,false); } // Code for time6:visible

  public boolean _method_for_Event1_visible() { // Code for Event1:visible
    return stopped1;
  }

  public boolean _method_for_Event2_visible() { // Code for Event2:visible
    return stopped2;
  }

  public boolean _method_for_Eventd_visible() { // Code for Eventd:visible
    return stoppedd;
  }

  // Initialization of variables
  public synchronized void reset() { // Default values

    // These defaults agree with _initialization1 for beta 0.6 and L 0.9 in the tunnel frame: gamma
    // 1.25, xup2 0.72, xr2 0.8, xmin -1.5, xmax 2.4, ymax 1.3.
    beta = 0.6;
    gamma = 1.25;
    L = 0.9;
    t = 0.0;
    t1 = 0.0;
    x1 = 0.0;
    t2 = 0.0;
    x2 = 0.0;
    td = 0.0;
    xd = 0.0;
    xu1 = 0.0;
    xu2 = 0.9;
    xup1 = 0.0;
    xup2 = 0.72;
    xr1 = 0.0;
    xr2 = 0.8;
    xrp1 = 0.0;
    xrp2 = 1.0;
    showTrain = false;
    showDiagram = false;
    showAxes = false;
    dt = 0.02;
    u1 = 0.0;
    u2 = 0.9;
    r1 = 0.0;
    r2 = 0.8;
    t0 = 0.0;
    xmin = -1.5;
    xmax = 2.4;
    ymin = -0.1;
    ymax = 1.3;
    htunnel = 0.6;
    stopEvent = false;
    stopped1 = false;
    stopped2 = false;
    stoppedd = false;
    sina = 0.0;
    cosa = 1.0;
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
