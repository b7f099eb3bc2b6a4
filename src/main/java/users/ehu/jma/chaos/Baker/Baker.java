package users.ehu.jma.chaos.Baker;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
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
 * This model iterates the baker map of the unit square for two nearby initial points. The square
 * is cut into a vertical strips, each strip is stretched a times horizontally and squeezed b times
 * vertically, and strip k is laid at height k/a. With b = a the map preserves area; with b > a the
 * orbit falls onto a fractal attractor, a Cantor set of horizontal segments.
 */
public class Baker extends AbstractModel {
  /**
   * The BakerSimulation constructor sets both of these, so they are already in place while it runs
   * reset(); the Baker constructor then sets them again from the simulation.
   */
  public BakerSimulation _simulation = null;
  public BakerView _view = null;
  public Baker _model = this;

  public static String _getEjsModel() {
    return "users/ehu/jma/chaos/Baker.xml"; 
  }

  /**
   * An empty set: this model needs no extra resource files.
   */
  public static Set<String> _getEjsResources() {
    Set<String> _resources = new HashSet<String>();
    return _resources;
  }

  /**
   * Main method to start the model
   * @param Arguments command line arguments
   */
  public static void main(String[] Arguments) {
    // The look and feel is set before any window exists, because setDefaultLookAndFeelDecorated
    // only affects frames and dialogs created after the call.
    OSPRuntime.javaLookAndFeel = true;
    JFrame.setDefaultLookAndFeelDecorated(true);
    JDialog.setDefaultLookAndFeelDecorated(true);

    ResourceLoader.addSearchPath("users/ehu/jma/chaos/");

    String optionsXML = "C:/prog/Ejs/bin/";
    boolean forceEjsPath = true;
    // Reading the property can throw where access is restricted; the exception is ignored and the
    // library path is still set below.
    try {
      if(System.getProperty("osp_ejs") != null) {
        Simulation.setPathToLibrary(optionsXML);
        forceEjsPath = false;
      }
    } catch(Exception exc) { }
     if(forceEjsPath) {
      Simulation.setPathToLibrary(optionsXML);
    }

    new Baker(Arguments);
  }

  /**
   * No arguments and not stand-alone.
   */
  public Baker() {
    this(null, null, null, null, null, false);
  }

  /**
   * Used by main: stand-alone, with the command-line arguments.
   */
  public Baker(String[] Arguments) {
    this(null, null, null, null , Arguments, true);
  }

  /**
   * Constructs the model
   */
  public Baker(String _viewName, Frame frame, URL _codebase, LauncherApplet _applet, String[] Arguments, boolean _isStandAlone) {
     __theArguments = Arguments;
     __theApplet = _applet;
    
    NumberFormat numberFormat = NumberFormat.getInstance();
    if (numberFormat instanceof DecimalFormat) {
      DecimalFormat decimalFormat = (DecimalFormat) numberFormat;
      DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
      symbols.setDecimalSeparator('.');
    }
    // Creating the simulation builds the view and resets the model, so _view can only be read from
    // it afterwards.
    _simulation = new BakerSimulation(this, _viewName, frame, _codebase, _isStandAlone);
    _view = (BakerView) _simulation.getView();
    
    // Arguments are handled last, once the model, view and simulation all exist.
    _simulation.processArguments(Arguments);
  }

  @Override
  public View getView() {
    return _view;
  }

  @Override
  public Simulation getSimulation() {
    return _simulation;
  }

  /**
   * The map is iterated directly, so there is no solver to reset.
   */
  @Override
  public void _resetSolvers() {
    _external.resetIC();
  }

  /**
   * Processes the argument command from the external interface
   */
  @Override
  public String _externalInitCommand(String _in) {
    StringBuffer _out = new StringBuffer();
    return _out.toString();
  }

  /**
   * Sets values in the external interface
   */
  @Override
  public synchronized void _externalSetValues(boolean _first, ExternalApp _external) {
  }

  /**
   * Sets values from the external interface
   */
  @Override
  public synchronized void _externalGetValues(boolean _first, ExternalApp _external) {
  }

  /**
   * (x, y) and (xd, yd) are the two orbits, (x0, y0) the initial point, (x10, y10)-(x20, y20) the
   * full window and (x1, y1)-(x2, y2) the window shown; mx, my is the mouse, and wx1..wy2 the
   * rectangle being dragged.
   */
  public int n = 0;
  public double x = 0.31;
  public double y = 0.7;
  public double xd = 0.31;
  public double yd = 0.7;
  public double deltaX = 1e-6;
  public double deltaY = 0;
  public int a = 3;
  public int b = 5;
  public double x0 = 0.31;
  public double y0 = 0.7;
  public double x10 = 0;
  public double y10 = 0;
  public double x20 = 1;
  public double y20 = 1;
  public double x1 = 0;
  public double y1 = 0;
  public double x2 = 1;
  public double y2 = 1;
  public boolean transitory = true;
  public int skip = 10;
  public boolean distance = false;
  public boolean selecting = false;
  public boolean first = false;
  public double mx = 0;
  public double my = 0;
  public double mx1 = 0;
  public double my1 = 0;
  public double mx2 = 0;
  public double my2 = 0;
  public double wx1 = 0;
  public double wy1 = 0;
  public double wx2 = 0;
  public double wy2 = 0;

  /**
   * With skip = 0, transitory starts false, so the points are never erased by the step count.
   */
  public void _initialization1() {


    // Both orbits restart from the initial point; the second one is displaced by (deltaX, deltaY).
    n = 0;
    x = x0;
    y = y0;
    xd = x0+deltaX;
    yd = y0+deltaY;
    transitory = (skip > 0);
    clearPoints();
    _view.resetTraces();
  }

  /**
   * Example with a = 3 and b = 5 from (0.31, 0.7): k = 0 gives (0.93, 0.14); then k = 2 gives
   * (0.79, 0.6947). x must stay in [0, 1) for k to stay between 0 and a-1.
   */
  public void _evolution1() {


    // One iteration of the map for each orbit: strip k = floor(a x) is stretched onto the whole
    // width and squeezed onto the band of height 1/b that starts at k/a.
    int k = (int) Math.floor(a*x);
    x = a*x-k;
    y = (double) k/a+y/b;
    k = (int) Math.floor(a*xd);
    xd = a*xd-k;
    yd = (double) k/a+yd/b;
    n ++;
    // When the first skip steps are over, the points drawn so far are erased, so that only the
    // attractor remains.
    if (transitory && n >= skip) {
      transitory = false;
      clearPoints();
    }
  }

  public void _constraints1() {


    // At least one strip, and strips squeezed at least as much as they are stretched, so that the
    // image of the square stays inside the square: for b < a the top strip would go beyond y = 1.
    if (a < 1) {a = 1;}
    if (b < a) {b = a;}
  }

  public void clearPoints() {

    // Empties the raster of the phase space; the point shown next is drawn again.
    _view.getElement("Points").reset();
  }

  /**
   * The parameter fields accept input only while paused; each change then reinitializes between
   * disableLoop and enableLoop.
   */
  public boolean _method_for_aa_editable() {


    return _isPaused();
  }

  public void _method_for_aa_action() {


    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  public boolean _method_for_bb_editable() {


    return _isPaused();
  }

  public void _method_for_bb_action() {


    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  public boolean _method_for_xx_editable() {


    return _isPaused();
  }

  public void _method_for_xx_action() {


    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  public boolean _method_for_vv_editable() {


    return _isPaused();
  }

  public void _method_for_vv_action() {


    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  public boolean _method_for_dx_editable() {


    return _isPaused();
  }

  public void _method_for_dx_action() {


    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  public boolean _method_for_dy_editable() {


    return _isPaused();
  }

  public void _method_for_dy_action() {


    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  /**
   * Skip has no action of its own: its value is read by _initialization1, and by each step while
   * transitory holds.
   */
  public boolean _method_for_Skip_editable() {


    return _isPaused();
  }

  public void _method_for_startButton_actionOn() {


    _simulation.disableLoop();
    // Start always restarts both orbits from the initial point; continue resumes them.
    _initialize();
    _play();
    _simulation.enableLoop();
  }

  public void _method_for_startButton_actionOff() {


    _simulation.disableLoop();
    _pause();
    _simulation.enableLoop();
  }

  /**
   * Unlike start, this does not reinitialize, so both orbits go on from where they stopped.
   */
  public void _method_for_continueButton_action() {


    _simulation.disableLoop();
    _play();
    _simulation.enableLoop();
  }

  public void _method_for_resetButton_action() {


    _simulation.disableLoop();
    _reset();
    _simulation.enableLoop();
  }

  public void _method_for_Clear_action() {


    _simulation.disableLoop();
    clearPoints();
    _simulation.enableLoop();
  }

  /**
   * Enabled only while the window shown differs from the full square.
   */
  public boolean _method_for_FullSize_enabled() {


    return (x1 != x10 || y1 != y10 || x2 != x20 || y2 != y20);
  }

  public void _method_for_FullSize_action() {


    _simulation.disableLoop();
    x1 = x10;
    y1 = y10;
    x2 = x20;
    y2 = y20;
    clearPoints();
    _simulation.enableLoop();
  }

  public void _method_for_Section_pressaction() {


    _simulation.disableLoop();
    // The press fixes one corner of the new window; nothing is selected until the mouse moves.
    mx1 = mx;
    my1 = my;
    first = true;
    selecting = false;
    _simulation.enableLoop();
  }

  public void _method_for_Section_dragaction() {


    _simulation.disableLoop();
    // The rectangle spans the press point and the current one, whatever the drag direction.
    first = false;
    mx2 = mx;
    my2 = my;
    wx1 = Math.min(mx1, mx2);
    wy1 = Math.min(my1, my2);
    wx2 = Math.max(mx1, mx2);
    wy2 = Math.max(my1, my2);
    selecting = true;
    _simulation.enableLoop();
  }

  public void _method_for_Section_action() {


    _simulation.disableLoop();
    // On release a dragged, non-empty rectangle becomes the window, and the raster starts again
    // with the finer grid of the smaller window. A click without a drag changes nothing.
    if (selecting && !first && wx2 > wx1 && wy2 > wy1) {
      x1 = wx1;
      y1 = wy1;
      x2 = wx2;
      y2 = wy2;
      clearPoints();
    }
    selecting = false;
    _simulation.enableLoop();
  }

  /**
   * Both sizes are 0 until the first drag, since reset sets wx1..wy2 to 0.
   */
  public double _method_for_Window_sizex() {


    return wx2-wx1;
  }

  public double _method_for_Window_sizey() {


    return wy2-wy1;
  }

  public boolean _method_for_Window_visible() {


    return selecting;
  }

  public boolean _method_for_Transitory_visible() {


    return transitory;
  }

  /**
   * A press on the distance plot erases the trace drawn so far.
   */
  public void _method_for_Evolution_pressaction() {


    _simulation.disableLoop();
    _view.getElement("traceDist").reset();
    _simulation.enableLoop();
  }

  /**
   * With deltaX = 1e-6 and a = 3, the distance reaches the size of the square after about 13
   * steps, since 3^13 is about 1.6e6.
   */
  public double _method_for_traceDist_y() {


    // Distance between the two orbits: it grows a times per step along x until it is as large as
    // the square, while the vertical separation shrinks b times per step.
    return Math.sqrt((x-xd)*(x-xd)+(y-yd)*(y-yd));
  }

  /**
   * Restores every field to the same value as its declaration, including the full window and the
   * mouse state.
   */
  public synchronized void reset() {
    this.n = 0;
    this.x = 0.31;
    this.y = 0.7;
    this.xd = 0.31;
    this.yd = 0.7;
    this.deltaX = 1e-6;
    this.deltaY = 0;
    // With a = 3 and b = 5 the attractor is made of three bands of height 1/5 at y = 0, 1/3 and
    // 2/3, each of them made of three thinner bands, and so on.
    this.a = 3;
    this.b = 5;
    this.x0 = 0.31;
    this.y0 = 0.7;
    // The whole window is the unit square, which the map sends into itself.
    this.x10 = 0;
    this.y10 = 0;
    this.x20 = 1;
    this.y20 = 1;
    this.x1 = 0;
    this.y1 = 0;
    this.x2 = 1;
    this.y2 = 1;
    this.transitory = true;
    this.skip = 10;
    this.distance = false;
    this.selecting = false;
    this.first = false;
    this.mx = 0;
    this.my = 0;
    this.mx1 = 0;
    this.my1 = 0;
    this.mx2 = 0;
    this.my2 = 0;
    this.wx1 = 0;
    this.wy1 = 0;
    this.wx2 = 0;
    this.wy2 = 0;
  }

  /**
   * The orbits and the view are reset before _resetSolvers runs.
   */
  public synchronized void initialize() {
    this._initialization1();
    this._resetSolvers();
  }

  public synchronized void step() {
    this._evolution1();
  }

  /**
   * Parameters are clamped here, not in step, so step can run with whatever a and b were last set
   * to.
   */
  public synchronized void update() {
    this._constraints1();
  }

  public void _freeMemory() {
    System.gc();
  }

}
