/*
 * Builds and drives the Swing window for a driven, damped oscillator whose state (x, v) is sampled
 * once per forcing cycle and drawn as a stroboscopic Poincare section. The view sits between a
 * Duffing_PoincareSimulation and its Duffing_Poincare model: the constructor creates every
 * element, read(String) copies an edited view value into the matching public model field, and
 * propagateValues pushes all model fields back into the view. Elements are bound by variable name
 * strings such as "x1" or "wx1", and button and mouse actions are strings that call model methods
 * through the "_model" target. The same 35 variable names appear in the listener list, in
 * read(String) and in propagateValues, so a new model variable needs an entry in all three.
 */
package users.ehu.jma.chaos.Duffing_Poincare;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlText;
import org.colos.ejs.library.control.drawables.ControlDataRaster;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;

/**
 * View for the Poincare section simulation; it holds references to both the simulation and its
 * model and exposes each created Swing or drawing object as a public field.
 */
class Duffing_PoincareView extends EjsControl implements View {
  /**
   * Simulation that owns this view; it supplies play and pause state, the model instance and
   * translated strings.
   */
  private Duffing_PoincareSimulation _simulation;
  /**
   * Model whose public fields are read and written by name in read(String) and propagateValues; it
   * is obtained by casting simulation.getModel(), so a simulation with another model type fails at
   * construction.
   */
  private Duffing_Poincare _model;

  // View elements
  public java.awt.Component Main;
  /**
   * Left-hand column of controls; its 12-row grid holds exactly the 12 elements whose parent is
   * "Left".
   */
  public javax.swing.JPanel Left;

  /**
   * Number field for the initial position, bound to the model variable x0 rather than x.
   */
  public javax.swing.JTextField xx;

  public javax.swing.JTextField vv;

  /**
   * Damping coefficient field, bound to gamma.
   */
  public javax.swing.JTextField Gamma;

  public javax.swing.JTextField Force;

  public javax.swing.JTextField Tolerance;

  public javax.swing.JTextField Phase0;

  /**
   * Integer field for the number of initial cycles to leave out, bound to the int model field
   * skip.
   */
  public javax.swing.JTextField Skip;

  /**
   * Two-state play/pause button whose state follows _isPaused, which propagateValues takes from
   * the simulation.
   */
  public javax.swing.JButton startButton;

  public javax.swing.JButton continueButton;

  public javax.swing.JButton resetButton;

  public javax.swing.JButton Clear;

  public javax.swing.JButton FullSize;

  /**
   * Plotting panel that shows the section, with fixed axis limits and mouse coordinates reported
   * into mx and my.
   */
  public org.opensourcephysics.drawing.drawing2d.PlottingPanel2D Section;

  /**
   * Raster that plots one point at the current (x, v) each time the view is updated.
   */
  public org.opensourcephysics.display2d.DataRaster Points;

  /**
   * Translucent rectangle drawn over the section to mark the selection window set with the mouse.
   */
  public org.opensourcephysics.displayejs.InteractiveParticle Window;

  /**
   * Red text label placed over the section; the model decides when it is visible.
   */
  public org.opensourcephysics.displayejs.InteractiveText Transitory;

  // Constructor


  
  public Duffing_PoincareView(Duffing_PoincareSimulation simulation, String name, java.awt.Frame frame) {
    // The superclass is given the simulation and frame first, so the element registry that
    // addTarget, addElement and addListener use exists before anything below runs.
    super(simulation,name,frame);
    _simulation = simulation;
    // Casting here ties this view to the Duffing_Poincare model; every field access in
    // read(String) and propagateValues relies on it.
    _model = (Duffing_Poincare) simulation.getModel();
    // Registering the names "_simulation" and "_model" lets action strings such as
    // "_model._method_for_Clear_action()" and the onExit string resolve to these objects.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // The model is reset before any element exists, so the bindings created in createControl start
    // from the model's initial field values.
    _model.reset();
    initialize();
    // Updates to the simulation stay switched off while the codebase is set, update() runs twice
    // and the elements are built, and are switched back on only at the end.
    setUpdateSimulation(false);
    // The codebase is taken from the jnlp.codebase system property; if that property is missing or
    // not a valid URL the constructor throws, the catch swallows any exception, and the codebase
    // is left as it was.
    try { setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase"))); } catch(Exception _e) {};
    update();
    // Elements are created only after the first update(), and the second update() then fills them
    // with current model values before simulation updates resume.
    createControl();
    addElementsMenuEntries();
    update();
    setUpdateSimulation(true);
    // Set up the model's listeners
    addListener("t","apply(\"t\")");
    // Each model variable is registered under its own name with an apply call for that same name,
    // so a change to, say, "gamma" in the view leads to read("gamma") copying it into the model;
    // the list matches the branches of read(String) one for one.
    addListener("x","apply(\"x\")");
    addListener("v","apply(\"v\")");
    addListener("phase","apply(\"phase\")");
    addListener("gamma","apply(\"gamma\")");
    addListener("f","apply(\"f\")");
    addListener("Pi2","apply(\"Pi2\")");
    addListener("dt","apply(\"dt\")");
    addListener("x0","apply(\"x0\")");
    addListener("v0","apply(\"v0\")");
    addListener("tol","apply(\"tol\")");
    addListener("x10","apply(\"x10\")");
    addListener("y10","apply(\"y10\")");
    addListener("x20","apply(\"x20\")");
    addListener("y20","apply(\"y20\")");
    addListener("x1","apply(\"x1\")");
    addListener("y1","apply(\"y1\")");
    addListener("x2","apply(\"x2\")");
    addListener("y2","apply(\"y2\")");
    addListener("transitory","apply(\"transitory\")");
    addListener("skip","apply(\"skip\")");
    addListener("phase0","apply(\"phase0\")");
    addListener("phaseDegrees","apply(\"phaseDegrees\")");
    addListener("selecting","apply(\"selecting\")");
    addListener("first","apply(\"first\")");
    addListener("mx","apply(\"mx\")");
    addListener("my","apply(\"my\")");
    addListener("mx1","apply(\"mx1\")");
    addListener("my1","apply(\"my1\")");
    addListener("mx2","apply(\"mx2\")");
    addListener("my2","apply(\"my2\")");
    addListener("wx1","apply(\"wx1\")");
    addListener("wy1","apply(\"wy1\")");
    addListener("wx2","apply(\"wx2\")");
    addListener("wy2","apply(\"wy2\")");
  }
  /**
   * Reading all values at once does nothing; values reach the model only one name at a time
   * through read(String).
   */
  public void read() {}
  /**
   * Copies the view value named by _name into the model field of the same name, using getDouble,
   * getBoolean or getInt to match the field's type. Names are compared exactly and are all
   * distinct, so at most one branch runs; an unknown name or a null _name matches nothing, because
   * "t".equals(null) is false, and the model is left unchanged.
   */
  public void read(String _name) {
    if("t".equals(_name)) _model.t = getDouble("t");
    if("x".equals(_name)) _model.x = getDouble("x");
    if("v".equals(_name)) _model.v = getDouble("v");
    if("phase".equals(_name)) _model.phase = getDouble("phase");
    if("gamma".equals(_name)) _model.gamma = getDouble("gamma");
    if("f".equals(_name)) _model.f = getDouble("f");
    if("Pi2".equals(_name)) _model.Pi2 = getDouble("Pi2");
    if("dt".equals(_name)) _model.dt = getDouble("dt");
    if("x0".equals(_name)) _model.x0 = getDouble("x0");
    if("v0".equals(_name)) _model.v0 = getDouble("v0");
    if("tol".equals(_name)) _model.tol = getDouble("tol");
    if("x10".equals(_name)) _model.x10 = getDouble("x10");
    if("y10".equals(_name)) _model.y10 = getDouble("y10");
    if("x20".equals(_name)) _model.x20 = getDouble("x20");
    if("y20".equals(_name)) _model.y20 = getDouble("y20");
    if("x1".equals(_name)) _model.x1 = getDouble("x1");
    if("y1".equals(_name)) _model.y1 = getDouble("y1");
    if("x2".equals(_name)) _model.x2 = getDouble("x2");
    if("y2".equals(_name)) _model.y2 = getDouble("y2");
    // transitory, selecting and first are the only boolean fields, so they alone use getBoolean.
    if("transitory".equals(_name)) _model.transitory = getBoolean("transitory");
    // skip is the only int field; getInt is used so the value typed in the Skip field lands in an
    // int.
    if("skip".equals(_name)) _model.skip = getInt("skip");
    if("phase0".equals(_name)) _model.phase0 = getDouble("phase0");
    if("phaseDegrees".equals(_name)) _model.phaseDegrees = getDouble("phaseDegrees");
    if("selecting".equals(_name)) _model.selecting = getBoolean("selecting");
    if("first".equals(_name)) _model.first = getBoolean("first");
    if("mx".equals(_name)) _model.mx = getDouble("mx");
    if("my".equals(_name)) _model.my = getDouble("my");
    if("mx1".equals(_name)) _model.mx1 = getDouble("mx1");
    if("my1".equals(_name)) _model.my1 = getDouble("my1");
    if("mx2".equals(_name)) _model.mx2 = getDouble("mx2");
    if("my2".equals(_name)) _model.my2 = getDouble("my2");
    if("wx1".equals(_name)) _model.wx1 = getDouble("wx1");
    if("wy1".equals(_name)) _model.wy1 = getDouble("wy1");
    if("wx2".equals(_name)) _model.wx2 = getDouble("wx2");
    if("wy2".equals(_name)) _model.wy2 = getDouble("wy2");
  }

  /**
   * Pushes the current model state into the view under the same names that read(String) uses, so
   * the elements bound to those names show the new values after each step.
   */
  public void propagateValues( ) {
    // The play and pause flags come from the simulation, not the model; startButton takes its
    // state from _isPaused and continueButton is enabled by it.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    // The remaining 35 values follow the same order as the listener list, so the names can be
    // checked against it line for line.
    setValue("t", _model.t);
    setValue("x", _model.x);
    setValue("v", _model.v);
    setValue("phase", _model.phase);
    setValue("gamma", _model.gamma);
    setValue("f", _model.f);
    setValue("Pi2", _model.Pi2);
    setValue("dt", _model.dt);
    setValue("x0", _model.x0);
    setValue("v0", _model.v0);
    setValue("tol", _model.tol);
    setValue("x10", _model.x10);
    setValue("y10", _model.y10);
    setValue("x20", _model.x20);
    setValue("y20", _model.y20);
    setValue("x1", _model.x1);
    setValue("y1", _model.y1);
    setValue("x2", _model.x2);
    setValue("y2", _model.y2);
    setValue("transitory", _model.transitory);
    setValue("skip", _model.skip);
    setValue("phase0", _model.phase0);
    setValue("phaseDegrees", _model.phaseDegrees);
    setValue("selecting", _model.selecting);
    setValue("first", _model.first);
    setValue("mx", _model.mx);
    setValue("my", _model.my);
    setValue("mx1", _model.mx1);
    setValue("my1", _model.my1);
    setValue("mx2", _model.mx2);
    setValue("my2", _model.my2);
    setValue("wx1", _model.wx1);
    setValue("wy1", _model.wy1);
    setValue("wx2", _model.wx2);
    setValue("wy2", _model.wy2);
  }

  /**
   * Creates every element and wires it to model variables and methods. A property value wrapped in
   * percent signs calls a model method each time it is evaluated, while a plain value such as "x1"
   * or "_isPaused" names a variable set in propagateValues. Every element carries the same second
   * action string, updateAfterModelAction().
   */
  private void createControl() {
    // Hidden 100 by 100 frame that is created first and never shown; it is registered under the
    // name "_TOP_SECRET_".
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // Main window with a border layout; closing it calls _model._onExit(). Its title and its
    // "640,473" size both go through translateString, so a translation can change the window size
    // as well as the text.
    Main = (java.awt.Component) addElement(new ControlFrame(),"Main").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.Main.title","Duffing attractor")).setProperty("layout","border").setProperty("visible","true").setProperty("location","0,0").setProperty("size",_simulation.translateString("View.Main.size","640,473")).getObject();
    // GRID:12,1,0,0 gives 12 rows in one column with no gaps, matching the 12 controls below that
    // name "Left" as parent; adding another control to this panel also needs the row count raised.
    Left = (javax.swing.JPanel) addElement(new ControlPanel(),"Left").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","Main").setProperty("layout","GRID:12,1,0,0").setProperty("borderType","LOWERED_ETCHED").getObject();
    // Editable state and the edit action both come from model methods, so the model decides when
    // the initial position may be changed and what happens after an edit.
    xx = (javax.swing.JTextField) addElement(new ControlNumberField(),"xx").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("variable","x0").setProperty("format",_simulation.translateString("View.xx.format","x = 0.##")).setProperty("editable","%_model._method_for_xx_editable()%").setProperty("action","_model._method_for_xx_action()").setProperty("tooltip",_simulation.translateString("View.xx.tooltip","Initial x")).getObject();
    vv = (javax.swing.JTextField) addElement(new ControlNumberField(),"vv").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("variable","v0").setProperty("format",_simulation.translateString("View.vv.format","dx/dt = 0.##")).setProperty("editable","%_model._method_for_vv_editable()%").setProperty("action","_model._method_for_vv_action()").setProperty("tooltip",_simulation.translateString("View.vv.tooltip","Initial velocity")).getObject();
    Gamma = (javax.swing.JTextField) addElement(new ControlNumberField(),"Gamma").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("variable","gamma").setProperty("format",_simulation.translateString("View.Gamma.format","gamma = 0.###")).setProperty("editable","%_model._method_for_Gamma_editable()%").setProperty("action","_model._method_for_Gamma_action()").setProperty("tooltip",_simulation.translateString("View.Gamma.tooltip","Damping coefficient")).getObject();
    Force = (javax.swing.JTextField) addElement(new ControlNumberField(),"Force").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("variable","f").setProperty("format",_simulation.translateString("View.Force.format","f = 0.###")).setProperty("editable","%_model._method_for_Force_editable()%").setProperty("action","_model._method_for_Force_action()").setProperty("tooltip",_simulation.translateString("View.Force.tooltip","Amplitude of external force")).getObject();
    // The format "0.##E0" shows the tolerance in scientific notation; this field sets no editable
    // or action property and relies on the tol binding alone.
    Tolerance = (javax.swing.JTextField) addElement(new ControlNumberField(),"Tolerance").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("variable","tol").setProperty("format",_simulation.translateString("View.Tolerance.format","tol = 0.##E0")).setProperty("tooltip",_simulation.translateString("View.Tolerance.tooltip","Maximum relative error in integration")).getObject();
    // This field edits phaseDegrees, not phase0; phase0 reaches the view only through the listener
    // list and propagateValues.
    Phase0 = (javax.swing.JTextField) addElement(new ControlNumberField(),"Phase0").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("variable","phaseDegrees").setProperty("format",_simulation.translateString("View.Phase0.format","$\\phi$ = 0.###")).setProperty("editable","%_model._method_for_Phase0_editable()%").setProperty("action","_model._method_for_Phase0_action()").setProperty("tooltip",_simulation.translateString("View.Phase0.tooltip","Poincare section for t = phi (in degrees)")).getObject();
    // The format "skip 0 cycle(s)" shows skip as a whole number between the words; the field has
    // an editable property but no action.
    Skip = (javax.swing.JTextField) addElement(new ControlNumberField(),"Skip").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("variable","skip").setProperty("format",_simulation.translateString("View.Skip.format","skip 0 cycle(s)")).setProperty("editable","%_model._method_for_Skip_editable()%").setProperty("tooltip",_simulation.translateString("View.Skip.tooltip","How many initial cycles must be erased")).getObject();
    // actionOn runs the model's start method and actionOff its stop method; the images and
    // mnemonics for both states are translated strings with built-in defaults.
    startButton = (javax.swing.JButton) addElement(new ControlTwoStateButton(),"startButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("variable","_isPaused").setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g")).setProperty("actionOn","_model._method_for_startButton_actionOn()").setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s")).setProperty("actionOff","_model._method_for_startButton_actionOff()").getObject();
    // Enabled only while _isPaused is true, so continuing is offered only from the paused state.
    continueButton = (javax.swing.JButton) addElement(new ControlButton(),"continueButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("image",_simulation.translateString("View.continueButton.image","/org/opensourcephysics/resources/controls/images/continue.gif")).setProperty("mnemonic",_simulation.translateString("View.continueButton.mnemonic","c")).setProperty("enabled","_isPaused").setProperty("action","_model._method_for_continueButton_action()").setProperty("tooltip",_simulation.translateString("View.continueButton.tooltip","Continue simulation")).getObject();
    resetButton = (javax.swing.JButton) addElement(new ControlButton(),"resetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","r")).setProperty("action","_model._method_for_resetButton_action()").setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Resets the initial conditions.")).getObject();
    Clear = (javax.swing.JButton) addElement(new ControlButton(),"Clear").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("image",_simulation.translateString("View.Clear.image","/org/opensourcephysics/resources/controls/images/erase.gif")).setProperty("mnemonic",_simulation.translateString("View.Clear.mnemonic","c")).setProperty("action","_model._method_for_Clear_action()").setProperty("tooltip",_simulation.translateString("View.Clear.tooltip","Clear window")).getObject();
    // Enabled state comes from a model method; the tooltip describes it as restoring the initial
    // window.
    FullSize = (javax.swing.JButton) addElement(new ControlButton(),"FullSize").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("text",_simulation.translateString("View.FullSize.text","Window")).setProperty("image",_simulation.translateString("View.FullSize.image","/org/opensourcephysics/resources/controls/images/window.gif")).setProperty("mnemonic",_simulation.translateString("View.FullSize.mnemonic","w")).setProperty("enabled","%_model._method_for_FullSize_enabled()%").setProperty("action","_model._method_for_FullSize_action()").setProperty("tooltip",_simulation.translateString("View.FullSize.tooltip","Recover initial window")).getObject();
    // Axes are not autoscaled: x runs from x1 to x2 and y from y1 to y2, so zooming is done by
    // changing those four model variables. Press, drag and release each call their own model
    // method, and the mouse position is written to mx and my before those methods read it.
    Section = (org.opensourcephysics.drawing.drawing2d.PlottingPanel2D) addElement(new ControlPlottingPanel(),"Section").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Main").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","x1").setProperty("maximumX","x2").setProperty("minimumY","y1").setProperty("maximumY","y2").setProperty("x","mx").setProperty("y","my").setProperty("pressaction","_model._method_for_Section_pressaction()").setProperty("dragaction","_model._method_for_Section_dragaction()").setProperty("action","_model._method_for_Section_action()").setProperty("title",_simulation.translateString("View.Section.title","Stroboscopic Poincare section")).setProperty("titleX",_simulation.translateString("View.Section.titleX","x")).setProperty("majorTicksX","false").setProperty("titleY",_simulation.translateString("View.Section.titleY","v = x'")).setProperty("majorTicksY","false").setProperty("square","false").setProperty("xFormat",_simulation.translateString("View.Section.xFormat","x = 0.###")).setProperty("yFormat",_simulation.translateString("View.Section.yFormat","v = 0.###")).setProperty("tooltip",_simulation.translateString("View.Section.tooltip","Use the mouse to select the window")).getObject();
    // Points share the panel's x1..x2 and y1..y2 limits, so the raster and the axes zoom together;
    // each point is taken from the model's x and v.
    Points = (org.opensourcephysics.display2d.DataRaster) addElement(new ControlDataRaster(),"Points").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Section").setProperty("x","x").setProperty("y","v").setProperty("index","0").setProperty("minimumX","x1").setProperty("maximumX","x2").setProperty("minimumY","y1").setProperty("maximumY","y2").getObject();
    // The rectangle is anchored at its south-west corner at (wx1, wy1), with width and height from
    // model methods; it is drawn in yellow at alpha 64 of 255 and cannot be dragged because
    // enabled is false.
    Window = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle(),"Window").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Section").setProperty("x","wx1").setProperty("y","wy1").setProperty("sizex","%_model._method_for_Window_sizex()%").setProperty("sizey","%_model._method_for_Window_sizey()%").setProperty("visible","%_model._method_for_Window_visible()%").setProperty("enabled","false").setProperty("style","RECTANGLE").setProperty("elementposition","SOUTH_WEST").setProperty("secondaryColor","blue").setProperty("color","255,255,0,64").setProperty("stroke","1").getObject();
    // Visibility is recomputed from a model method on each update; the text itself is a translated
    // string.
    Transitory = (org.opensourcephysics.displayejs.InteractiveText) addElement(new ControlText(),"Transitory").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Section").setProperty("visible","%_model._method_for_Transitory_visible()%").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.Transitory.text","Transitory solution")).setProperty("color","red").getObject();
  }
  /**
   * Reapplies the constant properties set in createControl, that is titles, formats, tooltips,
   * images, mnemonics and styles, using the same keys and default texts, then hands over to the
   * superclass. Parents, layouts, variable bindings and action strings are not set again here.
   */
  public void reset() {
    getElement("Main").setProperty("title",_simulation.translateString("View.Main.title","Duffing attractor")).setProperty("visible","true");
    getElement("Left").setProperty("borderType","LOWERED_ETCHED");
    getElement("xx").setProperty("format",_simulation.translateString("View.xx.format","x = 0.##")).setProperty("tooltip",_simulation.translateString("View.xx.tooltip","Initial x"));
    getElement("vv").setProperty("format",_simulation.translateString("View.vv.format","dx/dt = 0.##")).setProperty("tooltip",_simulation.translateString("View.vv.tooltip","Initial velocity"));
    getElement("Gamma").setProperty("format",_simulation.translateString("View.Gamma.format","gamma = 0.###")).setProperty("tooltip",_simulation.translateString("View.Gamma.tooltip","Damping coefficient"));
    getElement("Force").setProperty("format",_simulation.translateString("View.Force.format","f = 0.###")).setProperty("tooltip",_simulation.translateString("View.Force.tooltip","Amplitude of external force"));
    getElement("Tolerance").setProperty("format",_simulation.translateString("View.Tolerance.format","tol = 0.##E0")).setProperty("tooltip",_simulation.translateString("View.Tolerance.tooltip","Maximum relative error in integration"));
    getElement("Phase0").setProperty("format",_simulation.translateString("View.Phase0.format","$\\phi$ = 0.###")).setProperty("tooltip",_simulation.translateString("View.Phase0.tooltip","Poincare section for t = phi (in degrees)"));
    getElement("Skip").setProperty("format",_simulation.translateString("View.Skip.format","skip 0 cycle(s)")).setProperty("tooltip",_simulation.translateString("View.Skip.tooltip","How many initial cycles must be erased"));
    getElement("startButton").setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g")).setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s"));
    getElement("continueButton").setProperty("image",_simulation.translateString("View.continueButton.image","/org/opensourcephysics/resources/controls/images/continue.gif")).setProperty("mnemonic",_simulation.translateString("View.continueButton.mnemonic","c")).setProperty("tooltip",_simulation.translateString("View.continueButton.tooltip","Continue simulation"));
    getElement("resetButton").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","r")).setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Resets the initial conditions."));
    getElement("Clear").setProperty("image",_simulation.translateString("View.Clear.image","/org/opensourcephysics/resources/controls/images/erase.gif")).setProperty("mnemonic",_simulation.translateString("View.Clear.mnemonic","c")).setProperty("tooltip",_simulation.translateString("View.Clear.tooltip","Clear window"));
    getElement("FullSize").setProperty("text",_simulation.translateString("View.FullSize.text","Window")).setProperty("image",_simulation.translateString("View.FullSize.image","/org/opensourcephysics/resources/controls/images/window.gif")).setProperty("mnemonic",_simulation.translateString("View.FullSize.mnemonic","w")).setProperty("tooltip",_simulation.translateString("View.FullSize.tooltip","Recover initial window"));
    getElement("Section").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("title",_simulation.translateString("View.Section.title","Stroboscopic Poincare section")).setProperty("majorTicksX","false").setProperty("titleY",_simulation.translateString("View.Section.titleY","v = x'")).setProperty("majorTicksY","false").setProperty("square","false").setProperty("xFormat",_simulation.translateString("View.Section.xFormat","x = 0.###")).setProperty("yFormat",_simulation.translateString("View.Section.yFormat","v = 0.###")).setProperty("tooltip",_simulation.translateString("View.Section.tooltip","Use the mouse to select the window"));
    // Only the raster's index is set again; its bindings to x, v and the window limits stay as
    // created.
    getElement("Points").setProperty("index","0");
    getElement("Window").setProperty("enabled","false").setProperty("style","RECTANGLE").setProperty("elementposition","SOUTH_WEST").setProperty("secondaryColor","blue").setProperty("color","255,255,0,64").setProperty("stroke","1");
    getElement("Transitory").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.Transitory.text","Transitory solution")).setProperty("color","red");
    // The superclass reset runs last, after this view's own properties have been set again.
    super.reset();
  }
}
