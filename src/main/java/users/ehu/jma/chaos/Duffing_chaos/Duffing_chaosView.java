/*
 * Builds the Swing controls and plots for a simulation of two solutions of a damped, externally
 * driven oscillator, shown side by side: the first in red from x and v, and the second in blue
 * from xx and vv. The constructor resets the model and builds the element tree in createControl()
 * while simulation updates are switched off. It then registers one listener for each model
 * variable. Values flow from the model to the widgets through propagateValues(), and from a widget
 * back to one model field through read(String). reset() reapplies the fixed display properties
 * before the library's own reset runs.
 */
package users.ehu.jma.chaos.Duffing_chaos;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

/**
 * Duffing_chaosView defines the view for the Duffing_chaos simulation. <UL>
 * <LI> createControl() creates the element tree.
 * <LI> reset() restores the tree properties.
 * </UL>
 */
class Duffing_chaosView extends EjsControl implements View {

// -----------------------------------------------------
// Instance Fields
// -----------------------------------------------------

  private Duffing_chaosSimulation _simulation = null;
  /**
   * Typed reference to the simulation's model. Every read and propagate call reaches the model's
   * public fields through it, and the constructor's cast throws ClassCastException if the model is
   * of any other type.
   */
  private Duffing_chaos _model = null;

// -----------------------------------------------------
// Public elements
// -----------------------------------------------------

  public Component Main;
  /**
   * Left column that holds the fourteen input fields and buttons, one per row of its grid layout.
   */
  public JPanel Left;
  /**
   * Shows and edits model variable x0, not xx. The widget name and the bound variable differ, and
   * the same holds for vv (v0), xx2 (xx0) and vv2 (vv0).
   */
  public JTextField xx;
  public JTextField vv;
  public JTextField xx2;
  public JTextField vv2;
  public JTextField Gamma;
  public JTextField Force;
  public JTextField ddt;
  public JTextField Tolerance;
  public JTextField N;
  public JButton startButton;
  public JButton continueButton;
  public JButton stepButton;
  public JButton resetButton;
  public JButton Clear;
  public JPanel DisplayOrbit;
  /**
   * Upper plot of the phase plane, holding both solutions' traces and current points. Its axis
   * limits come from model methods rather than from autoscaling.
   */
  public PlottingPanel2D PhaseSpace;
  /**
   * Red trail of (x, v) values for the first solution, capped at N points. Orbit2 is the blue
   * counterpart for (xx, vv).
   */
  public InteractiveTrace Orbit;
  /**
   * Draggable red marker at the current (x, v). Point2 does the same for (xx, vv).
   */
  public InteractiveParticle Point;
  public InteractiveTrace Orbit2;
  public InteractiveParticle Point2;
  /**
   * Lower plot of position against time for both solutions, autoscaled on both axes.
   */
  public PlottingPanel2D Evolution;
  public InteractiveTrace xt;
  public InteractiveTrace xt2;
  /**
   * Vertical slider on the right edge that writes the model's scale variable.
   */
  public JSlider Zoom;

// -----------------------------------------------------
// Constructor and initializer
// -----------------------------------------------------
  
  /** The constructor */
  public Duffing_chaosView(Duffing_chaosSimulation _simulation, String _string, Frame _frame) {
    // The superclass gets the simulation, string and frame first, so target and element
    // registration below act on a constructed control.
    super(_simulation, _string,_frame);
    this._simulation = _simulation;
    _model = (Duffing_chaos) _simulation.getModel();
    // Registering the targets under these names lets the property strings in createControl(), such
    // as _model._method_for_xx_action(), refer to these objects.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    // The model is reset before initialize() and before any element exists, so the first update()
    // below already sees the model's starting values.
    _model.reset();
    initialize();
    // Simulation updates stay off while the tree is built and are switched back on once the
    // elements exist, so building elements does not drive the simulation.
    setUpdateSimulation(false);
    // Use the JNLP codebase when one is given
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch (Exception exc) { /* ok to be null */ } 
    // First update() before any widget exists. The try just above leaves the codebase unset when
    // jnlp.codebase is absent, because new URL(null) throws MalformedURLException and the catch
    // swallows it.
    update();
    // Builds every widget. It must come after the targets are registered, because the property
    // strings name _model and _simulation.
    createControl();
    addElementsMenuEntries();
    // Second update() pushes the model values into the newly created widgets.
    update();
    setUpdateSimulation(true);
    // Add the listeners
    addListener("t","apply(\"t\")");
    // Together with the t listener above, twenty-three names are registered, each calling apply
    // with its own name. They are the same twenty-three names read(String) accepts, so a new model
    // variable shown in the view needs an entry here, in read(String) and in propagateValues().
    addListener("x","apply(\"x\")");
    addListener("v","apply(\"v\")");
    addListener("xx","apply(\"xx\")");
    addListener("vv","apply(\"vv\")");
    addListener("phase","apply(\"phase\")");
    addListener("gamma","apply(\"gamma\")");
    addListener("f","apply(\"f\")");
    addListener("dt","apply(\"dt\")");
    addListener("x0","apply(\"x0\")");
    addListener("v0","apply(\"v0\")");
    addListener("xx0","apply(\"xx0\")");
    addListener("vv0","apply(\"vv0\")");
    addListener("tol","apply(\"tol\")");
    addListener("x1","apply(\"x1\")");
    addListener("y1","apply(\"y1\")");
    addListener("x2","apply(\"x2\")");
    addListener("y2","apply(\"y2\")");
    addListener("N","apply(\"N\")");
    addListener("Pi2","apply(\"Pi2\")");
    addListener("v1","apply(\"v1\")");
    addListener("v2","apply(\"v2\")");
    addListener("scale","apply(\"scale\")");
  }

// -----------------------------------------------------
// Reading values from the view into the model
// -----------------------------------------------------
  
  /** Nothing to do; values are read one by one in read(String) */
  public void read() { }

  /**
   * Copies one named view variable into the matching model field. The tests are separate ifs on
   * distinct names, so at most one assignment runs, and an unknown name leaves the model
   * unchanged.
   */
  public void read(String _name) {
    if("t".equals(_name)) _model.t = getDouble("t");
    if("x".equals(_name)) _model.x = getDouble("x");
    if("v".equals(_name)) _model.v = getDouble("v");
    if("xx".equals(_name)) _model.xx = getDouble("xx");
    if("vv".equals(_name)) _model.vv = getDouble("vv");
    if("phase".equals(_name)) _model.phase = getDouble("phase");
    if("gamma".equals(_name)) _model.gamma = getDouble("gamma");
    if("f".equals(_name)) _model.f = getDouble("f");
    if("dt".equals(_name)) _model.dt = getDouble("dt");
    if("x0".equals(_name)) _model.x0 = getDouble("x0");
    if("v0".equals(_name)) _model.v0 = getDouble("v0");
    if("xx0".equals(_name)) _model.xx0 = getDouble("xx0");
    if("vv0".equals(_name)) _model.vv0 = getDouble("vv0");
    if("tol".equals(_name)) _model.tol = getDouble("tol");
    if("x1".equals(_name)) _model.x1 = getDouble("x1");
    if("y1".equals(_name)) _model.y1 = getDouble("y1");
    if("x2".equals(_name)) _model.x2 = getDouble("x2");
    if("y2".equals(_name)) _model.y2 = getDouble("y2");
    // N is the only integer field and is read with getInt; every other variable is read as a
    // double.
    if("N".equals(_name)) _model.N = getInt("N");
    if("Pi2".equals(_name)) _model.Pi2 = getDouble("Pi2");
    if("v1".equals(_name)) _model.v1 = getDouble("v1");
    if("v2".equals(_name)) _model.v2 = getDouble("v2");
    if("scale".equals(_name)) _model.scale = getDouble("scale");
  }

// -----------------------------------------------------
// Propagating the model values to the view
// -----------------------------------------------------
  
  @Override
  public void propagateValues() {
    // The two play-state flags come from the simulation, not the model. startButton and
    // continueButton are bound to _isPaused.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    // Every variable that read(String) accepts is pushed here as well, making twenty-five values
    // in all together with the two flags.
    setValue("t", _model.t);
    setValue("x", _model.x);
    setValue("v", _model.v);
    setValue("xx", _model.xx);
    setValue("vv", _model.vv);
    setValue("phase", _model.phase);
    setValue("gamma", _model.gamma);
    setValue("f", _model.f);
    setValue("dt", _model.dt);
    setValue("x0", _model.x0);
    setValue("v0", _model.v0);
    setValue("xx0", _model.xx0);
    setValue("vv0", _model.vv0);
    setValue("tol", _model.tol);
    setValue("x1", _model.x1);
    setValue("y1", _model.y1);
    setValue("x2", _model.x2);
    setValue("y2", _model.y2);
    setValue("N", _model.N);
    setValue("Pi2", _model.Pi2);
    setValue("v1", _model.v1);
    setValue("v2", _model.v2);
    setValue("scale", _model.scale);
  }

// -----------------------------------------------------
// Method that creates the view tree structure
// -----------------------------------------------------
  
  private void createControl() {
		// Hidden 100 by 100 frame added before Main. It is set invisible and no element in this
		// tree uses it as a parent.
		addElement(new ControlFrame(),"_TOP_SECRET_")
		     .setProperty("waitForReset","true")
		     .setProperty("visible","false")
		     .setProperty("background","green")
		     .setProperty("size","100,100");
		// Main frame with border layout: Left sits west, DisplayOrbit in the centre and Zoom east.
		// Its onExit runs the model's _onExit(). Each translateString call pairs a lookup key with
		// the default text shown here.
		Main = (Component) addElement(new ControlFrame(),"Main")
		     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		     .setProperty("exit","true")
		     .setProperty("onExit","_model._onExit()")
		     .setProperty("waitForReset","true")
		     .setProperty("title",_simulation.translateString("View.Main.title","Duffing equation"))
		     .setProperty("layout","border")
		     .setProperty("visible","true")
		     .setProperty("location","0,0")
		     .setProperty("size",_simulation.translateString("View.Main.size","640,480"))
		     .getObject();
		// Grid of 14 rows and 1 column with gaps of 0 and 1. The children added next fill it in
		// order: four initial-value fields, Gamma, Force, ddt, Tolerance, N, then five buttons,
		// which makes 14 in all.
		Left = (JPanel) addElement(new ControlPanel(),"Left")
		     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		     .setProperty("position","west")
		     .setProperty("parent","Main")
		     .setProperty("layout","grid:14,1,0,1")
		     .setProperty("size",_simulation.translateString("View.Left.size","120,0"))
		     .setProperty("borderType","LOWERED_ETCHED")
		     .getObject();
		// Edits x0, the first solution's starting position. Whether it is editable and what its
		// action does are both decided by model methods, and the x1 prefix in the format labels
		// the value.
		xx = (JTextField) addElement(new ControlNumberField(),"xx")
		     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		     .setProperty("parent","Left")
		     .setProperty("variable","x0")
		     .setProperty("format",_simulation.translateString("View.xx.format","x1 = 0.#########"))
		     .setProperty("editable","%_model._method_for_xx_editable()%")
		     .setProperty("action","_model._method_for_xx_action()")
		     .setProperty("foreground","red")
		     .setProperty("tooltip",_simulation.translateString("View.xx.tooltip","Initial elongation (first solution)"))
		     .getObject();
		// Starting velocity v0 of the first solution, red like xx. The blue fields xx2 and vv2
		// hold the second solution's pair.
		vv = (JTextField) addElement(new ControlNumberField(),"vv")
		     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		     .setProperty("parent","Left")
		     .setProperty("variable","v0")
		     .setProperty("format",_simulation.translateString("View.vv.format","v1 = 0.#########"))
		     .setProperty("editable","%_model._method_for_vv_editable()%")
		     .setProperty("action","_model._method_for_vv_action()")
		     .setProperty("foreground","red")
		     .setProperty("tooltip",_simulation.translateString("View.vv.tooltip","Initial velocitiy (first solution)"))
		     .getObject();
		// Starting position xx0 of the second solution, formatted with up to ten fraction digits
		// against nine for the other initial values.
		xx2 = (JTextField) addElement(new ControlNumberField(),"xx2")
		     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		     .setProperty("parent","Left")
		     .setProperty("variable","xx0")
		     .setProperty("format",_simulation.translateString("View.xx2.format","x2 = 0.##########"))
		     .setProperty("editable","%_model._method_for_xx2_editable()%")
		     .setProperty("action","_model._method_for_xx2_action()")
		     .setProperty("foreground","blue")
		     .setProperty("tooltip",_simulation.translateString("View.xx2.tooltip","Initial elongation (second solution)"))
		     .getObject();
		vv2 = (JTextField) addElement(new ControlNumberField(),"vv2")
		     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		     .setProperty("parent","Left")
		     .setProperty("variable","vv0")
		     .setProperty("format",_simulation.translateString("View.vv2.format","v2 = 0.#########"))
		     .setProperty("editable","%_model._method_for_vv2_editable()%")
		     .setProperty("action","_model._method_for_vv2_action()")
		     .setProperty("foreground","blue")
		     .setProperty("tooltip",_simulation.translateString("View.vv2.tooltip","Initial velocity (second solution)"))
		     .getObject();
		// The damping and force fields carry model-decided editability and actions, unlike ddt and
		// Tolerance below, which are plain bindings with no action.
		Gamma = (JTextField) addElement(new ControlNumberField(),"Gamma")
		     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		     .setProperty("parent","Left")
		     .setProperty("variable","gamma")
		     .setProperty("format",_simulation.translateString("View.Gamma.format","$\\gamma$ = 0.###"))
		     .setProperty("editable","%_model._method_for_Gamma_editable()%")
		     .setProperty("action","_model._method_for_Gamma_action()")
		     .setProperty("tooltip",_simulation.translateString("View.Gamma.tooltip","Damping coefficient"))
		     .getObject();
		Force = (JTextField) addElement(new ControlNumberField(),"Force")
		     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		     .setProperty("parent","Left")
		     .setProperty("variable","f")
		     .setProperty("format",_simulation.translateString("View.Force.format","f = 0.###"))
		     .setProperty("editable","%_model._method_for_Force_editable()%")
		     .setProperty("action","_model._method_for_Force_action()")
		     .setProperty("tooltip",_simulation.translateString("View.Force.tooltip","Amplitude of external force"))
		     .getObject();
		ddt = (JTextField) addElement(new ControlNumberField(),"ddt")
		     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		     .setProperty("parent","Left")
		     .setProperty("variable","dt")
		     .setProperty("format",_simulation.translateString("View.ddt.format","$\\Delta$t = 0.##"))
		     .setProperty("tooltip",_simulation.translateString("View.ddt.tooltip","Integration step length"))
		     .getObject();
		// Relative error tolerance in scientific notation with up to two fraction digits, so under
		// the 0.##E0 pattern a value of 0.000015 appears as 1.5E-5 after the tol = label.
		Tolerance = (JTextField) addElement(new ControlNumberField(),"Tolerance")
		     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		     .setProperty("parent","Left")
		     .setProperty("variable","tol")
		     .setProperty("format",_simulation.translateString("View.Tolerance.format","tol = 0.##E0"))
		     .setProperty("tooltip",_simulation.translateString("View.Tolerance.tooltip","Maximum relative error"))
		     .getObject();
		// N sets the point cap of all four traces, since each takes maxpoints from N. Editing it
		// also runs a model method.
		N = (JTextField) addElement(new ControlNumberField(),"N")
		     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		     .setProperty("parent","Left")
		     .setProperty("variable","N")
		     .setProperty("format",_simulation.translateString("View.N.format","N = 0"))
		     .setProperty("action","_model._method_for_N_action()")
		     .setProperty("tooltip",_simulation.translateString("View.N.tooltip","Number of solution points in memory"))
		     .getObject();
		// Two-state button bound to _isPaused. Which image it shows, play or pause, and whether
		// actionOn or actionOff runs both follow that flag.
		startButton = (JButton) addElement(new ControlTwoStateButton(),"startButton")
		     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		     .setProperty("parent","Left")
		     .setProperty("variable","_isPaused")
		     .setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation."))
		     .setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
		     .setProperty("actionOn","_model._method_for_startButton_actionOn()")
		     .setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
		     .setProperty("actionOff","_model._method_for_startButton_actionOff()")
		     .getObject();
		// Enabled only while _isPaused is true, so it cannot be pressed during a run.
		continueButton = (JButton) addElement(new ControlButton(),"continueButton")
		     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		     .setProperty("parent","Left")
		     .setProperty("image",_simulation.translateString("View.continueButton.image","/org/opensourcephysics/resources/controls/images/continue.gif"))
		     .setProperty("mnemonic",_simulation.translateString("View.continueButton.mnemonic","c"))
		     .setProperty("enabled","_isPaused")
		     .setProperty("action","_model._method_for_continueButton_action()")
		     .setProperty("tooltip",_simulation.translateString("View.continueButton.tooltip","Single step the simulation"))
		     .getObject();
		// Runs the model's step action. Unlike continueButton, it has no enabled binding.
		stepButton = (JButton) addElement(new ControlButton(),"stepButton")
		     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		     .setProperty("parent","Left")
		     .setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif"))
		     .setProperty("action","_model._method_for_stepButton_action()")
		     .setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","A single integration step"))
		     .getObject();
		// The reset and Clear buttons each run their own model method. The reset tooltip refers to
		// the initial conditions, and the Clear tooltip to erasing the drawn solutions.
		resetButton = (JButton) addElement(new ControlButton(),"resetButton")
		     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		     .setProperty("parent","Left")
		     .setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
		     .setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","r"))
		     .setProperty("action","_model._method_for_resetButton_action()")
		     .setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Resets the initial conditions."))
		     .getObject();
		Clear = (JButton) addElement(new ControlButton(),"Clear")
		     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		     .setProperty("parent","Left")
		     .setProperty("image",_simulation.translateString("View.Clear.image","/org/opensourcephysics/resources/controls/images/erase.gif"))
		     .setProperty("mnemonic",_simulation.translateString("View.Clear.mnemonic","c"))
		     .setProperty("action","_model._method_for_Clear_action()")
		     .setProperty("tooltip",_simulation.translateString("View.Clear.tooltip","Erase solutions"))
		     .getObject();
		// Centre panel split into two rows, PhaseSpace on top and Evolution below, in the order
		// they are added.
		DisplayOrbit = (JPanel) addElement(new ControlPanel(),"DisplayOrbit")
		     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		     .setProperty("position","center")
		     .setProperty("parent","Main")
		     .setProperty("layout","grid:2,1,0,0")
		     .getObject();
		// Autoscaling is turned off, so the four bound limits, each computed by a model method,
		// fix the visible window instead of following the data.
		PhaseSpace = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"PhaseSpace")
		     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		     .setProperty("position","center")
		     .setProperty("parent","DisplayOrbit")
		     .setProperty("autoscaleX","false")
		     .setProperty("autoscaleY","false")
		     .setProperty("minimumX","%_model._method_for_PhaseSpace_minimumX()%")
		     .setProperty("maximumX","%_model._method_for_PhaseSpace_maximumX()%")
		     .setProperty("minimumY","%_model._method_for_PhaseSpace_minimumY()%")
		     .setProperty("maximumY","%_model._method_for_PhaseSpace_maximumY()%")
		     .setProperty("title",_simulation.translateString("View.PhaseSpace.title","Phase space"))
		     .setProperty("titleX",_simulation.translateString("View.PhaseSpace.titleX","x"))
		     .setProperty("titleY",_simulation.translateString("View.PhaseSpace.titleY","v = x'"))
		     .setProperty("square","false")
		     .setProperty("xFormat",_simulation.translateString("View.PhaseSpace.xFormat","x = 0.###"))
		     .setProperty("yFormat",_simulation.translateString("View.PhaseSpace.yFormat","v = 0.###"))
		     .getObject();
		// Draws successive (x, v) values connected into a line and keeps at most N of them.
		Orbit = (InteractiveTrace) addElement(new ControlTrace(),"Orbit")
		     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		     .setProperty("parent","PhaseSpace")
		     .setProperty("x","x")
		     .setProperty("y","v")
		     .setProperty("maxpoints","N")
		     .setProperty("norepeat","true")
		     .setProperty("connected","true")
		     .setProperty("color","red")
		     .getObject();
		// Marker .05 wide on the current (x, v). Its dragaction and action each call their own
		// model method.
		Point = (InteractiveParticle) addElement(new ControlParticle(),"Point")
		     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		     .setProperty("parent","PhaseSpace")
		     .setProperty("x","x")
		     .setProperty("y","v")
		     .setProperty("sizex",".05")
		     .setProperty("enabled","true")
		     .setProperty("dragaction","_model._method_for_Point_dragaction()")
		     .setProperty("action","_model._method_for_Point_action()")
		     .setProperty("color","red")
		     .getObject();
		// Same settings as Orbit but reading xx and vv in blue, so both solutions overlay on one
		// phase plane.
		Orbit2 = (InteractiveTrace) addElement(new ControlTrace(),"Orbit2")
		     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		     .setProperty("parent","PhaseSpace")
		     .setProperty("x","xx")
		     .setProperty("y","vv")
		     .setProperty("maxpoints","N")
		     .setProperty("norepeat","true")
		     .setProperty("connected","true")
		     .setProperty("color","blue")
		     .getObject();
		// Second marker on (xx, vv), with its own drag and action methods.
		Point2 = (InteractiveParticle) addElement(new ControlParticle(),"Point2")
		     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		     .setProperty("parent","PhaseSpace")
		     .setProperty("x","xx")
		     .setProperty("y","vv")
		     .setProperty("sizex",".05")
		     .setProperty("enabled","true")
		     .setProperty("dragaction","_model._method_for_Point2_dragaction()")
		     .setProperty("action","_model._method_for_Point2_action()")
		     .getObject();
		// Both axes autoscale, with a 5 percent margin added on the y axis, so the curves stay in
		// view as t grows.
		Evolution = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"Evolution")
		     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		     .setProperty("parent","DisplayOrbit")
		     .setProperty("autoscaleX","true")
		     .setProperty("autoscaleY","true")
		     .setProperty("yMarginPercentage","5")
		     .setProperty("title",_simulation.translateString("View.Evolution.title","x(t)"))
		     .setProperty("titleX",_simulation.translateString("View.Evolution.titleX","t"))
		     .setProperty("titleY",_simulation.translateString("View.Evolution.titleY","x"))
		     .setProperty("square","false")
		     .setProperty("xFormat",_simulation.translateString("View.Evolution.xFormat","t = 0.###"))
		     .setProperty("yFormat",_simulation.translateString("View.Evolution.yFormat","x = 0.###"))
		     .getObject();
		// Red x against t for the first solution. xt2 below draws xx against the same t in blue,
		// so a growing gap between the two solutions shows as the curves separating.
		xt = (InteractiveTrace) addElement(new ControlTrace(),"xt")
		     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		     .setProperty("parent","Evolution")
		     .setProperty("x","t")
		     .setProperty("y","x")
		     .setProperty("maxpoints","N")
		     .setProperty("norepeat","true")
		     .setProperty("connected","true")
		     .setProperty("color","red")
		     .getObject();
		xt2 = (InteractiveTrace) addElement(new ControlTrace(),"xt2")
		     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		     .setProperty("parent","Evolution")
		     .setProperty("x","t")
		     .setProperty("y","xx")
		     .setProperty("maxpoints","N")
		     .setProperty("norepeat","true")
		     .setProperty("connected","true")
		     .setProperty("color","blue")
		     .getObject();
		// Slider from 0.25 to 5.0 that writes scale, with 20 ticks and snapping to the closest
		// one.
		Zoom = (JSlider) addElement(new ControlSlider(),"Zoom")
		     .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		     .setProperty("position","east")
		     .setProperty("parent","Main")
		     .setProperty("variable","scale")
		     .setProperty("minimum","0.25")
		     .setProperty("maximum","5.0")
		     .setProperty("orientation","VERTICAL")
		     .setProperty("ticks","20")
		     .setProperty("closest","true")
		     .setProperty("tooltip",_simulation.translateString("View.Zoom.tooltip","Zoom"))
		     .getObject();
	}

// -----------------------------------------------------
// Method that sets the block properties to previous values 
// -----------------------------------------------------
  
  /** Restores the element properties to their initial values. */
  @Override
  public void reset() {
    // Reapplies only the fixed literal properties set in createControl(). Parent, variable, action
    // and bound-expression properties are not touched here.
    getElement("Main").setProperty("title",_simulation.translateString("View.Main.title","Duffing equation")).setProperty("visible","true");
    getElement("Left").setProperty("size",_simulation.translateString("View.Left.size","120,0")).setProperty("borderType","LOWERED_ETCHED");
    getElement("xx").setProperty("format",_simulation.translateString("View.xx.format","x1 = 0.#########")).setProperty("foreground","red").setProperty("tooltip",_simulation.translateString("View.xx.tooltip","Initial elongation (first solution)"));
    getElement("vv").setProperty("format",_simulation.translateString("View.vv.format","v1 = 0.#########")).setProperty("foreground","red").setProperty("tooltip",_simulation.translateString("View.vv.tooltip","Initial velocitiy (first solution)"));
    getElement("xx2").setProperty("format",_simulation.translateString("View.xx2.format","x2 = 0.##########")).setProperty("foreground","blue").setProperty("tooltip",_simulation.translateString("View.xx2.tooltip","Initial elongation (second solution)"));
    getElement("vv2").setProperty("format",_simulation.translateString("View.vv2.format","v2 = 0.#########")).setProperty("foreground","blue").setProperty("tooltip",_simulation.translateString("View.vv2.tooltip","Initial velocity (second solution)"));
    getElement("Gamma").setProperty("format",_simulation.translateString("View.Gamma.format","$\\gamma$ = 0.###")).setProperty("tooltip",_simulation.translateString("View.Gamma.tooltip","Damping coefficient"));
    getElement("Force").setProperty("format",_simulation.translateString("View.Force.format","f = 0.###")).setProperty("tooltip",_simulation.translateString("View.Force.tooltip","Amplitude of external force"));
    getElement("ddt").setProperty("format",_simulation.translateString("View.ddt.format","$\\Delta$t = 0.##")).setProperty("tooltip",_simulation.translateString("View.ddt.tooltip","Integration step length"));
    getElement("Tolerance").setProperty("format",_simulation.translateString("View.Tolerance.format","tol = 0.##E0")).setProperty("tooltip",_simulation.translateString("View.Tolerance.tooltip","Maximum relative error"));
    getElement("N").setProperty("format",_simulation.translateString("View.N.format","N = 0")).setProperty("tooltip",_simulation.translateString("View.N.tooltip","Number of solution points in memory"));
    getElement("startButton").setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
    getElement("continueButton").setProperty("image",_simulation.translateString("View.continueButton.image","/org/opensourcephysics/resources/controls/images/continue.gif")).setProperty("mnemonic",_simulation.translateString("View.continueButton.mnemonic","c")).setProperty("tooltip",_simulation.translateString("View.continueButton.tooltip","Single step the simulation"));
    getElement("stepButton").setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","A single integration step"));
    getElement("resetButton").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","r")).setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Resets the initial conditions."));
    getElement("Clear").setProperty("image",_simulation.translateString("View.Clear.image","/org/opensourcephysics/resources/controls/images/erase.gif")).setProperty("mnemonic",_simulation.translateString("View.Clear.mnemonic","c")).setProperty("tooltip",_simulation.translateString("View.Clear.tooltip","Erase solutions"));
    getElement("DisplayOrbit");
    // The autoscale flags go back to false, so the model-computed limits keep setting the
    // phase-plane window after a reset.
    getElement("PhaseSpace").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("title",_simulation.translateString("View.PhaseSpace.title","Phase space")).setProperty("titleY",_simulation.translateString("View.PhaseSpace.titleY","v = x'")).setProperty("square","false").setProperty("xFormat",_simulation.translateString("View.PhaseSpace.xFormat","x = 0.###")).setProperty("yFormat",_simulation.translateString("View.PhaseSpace.yFormat","v = 0.###"));
    getElement("Orbit").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","red");
    getElement("Point").setProperty("sizex",".05").setProperty("enabled","true").setProperty("color","red");
    getElement("Orbit2").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","blue");
    getElement("Point2").setProperty("sizex",".05").setProperty("enabled","true");
    getElement("Evolution").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("yMarginPercentage","5").setProperty("title",_simulation.translateString("View.Evolution.title","x(t)")).setProperty("square","false").setProperty("xFormat",_simulation.translateString("View.Evolution.xFormat","t = 0.###")).setProperty("yFormat",_simulation.translateString("View.Evolution.yFormat","x = 0.###"));
    getElement("xt").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","red");
    getElement("xt2").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","blue");
    getElement("Zoom").setProperty("minimum","0.25").setProperty("maximum","5.0").setProperty("orientation","VERTICAL").setProperty("ticks","20").setProperty("closest","true").setProperty("tooltip",_simulation.translateString("View.Zoom.tooltip","Zoom"));
    // The superclass reset runs last, after the properties above have been restored.
    super.reset();
  }

}
