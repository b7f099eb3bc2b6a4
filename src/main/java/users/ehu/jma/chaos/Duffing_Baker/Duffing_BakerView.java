package users.ehu.jma.chaos.Duffing_Baker;

/**
 * This class is the Swing view of the Duffing_Baker model. Each named element is bound to a model
 * field by name, and values are kept in step through read(String) in one direction and
 * propagateValues() in the other.
 */
class Duffing_BakerView extends org.colos.ejs.library.control.EjsControl implements org.colos.ejs.library.View {
  private Duffing_BakerSimulation _simulation;
  private Duffing_Baker _model;

// VARIABLES declarations
  public java.awt.Component Main;
  public javax.swing.JPanel Left, Values;
  public javax.swing.JTextField xx, vv, Gamma, Force, Tolerance, Phase0, Skip;
  public javax.swing.JCheckBox Colors;
  public javax.swing.JPanel Buttons;
  public javax.swing.JButton startButton, continueButton, resetButton, Clear;
  public javax.swing.JSlider Number;
  public org.opensourcephysics.drawing.drawing2d.DrawingPanel2D Sections;
  public org.opensourcephysics.display2d.DataRaster Points;
  public org.opensourcephysics.displayejs.InteractiveText Transitory;
// End of VARIABLES declarations


  public Duffing_BakerView(Duffing_BakerSimulation _simulation, String _xmlName, java.awt.Frame frame) {
    super(_simulation,_xmlName,frame);
    this._simulation = _simulation;
    // The cast assumes the simulation's model is a Duffing_Baker; any other model type fails here
    // with a ClassCastException.
    _model = (Duffing_Baker) _simulation.getModel();
    // These targets let the action strings such as "_model._method_for_xx_action()" be resolved
    // against these two objects by name.
    addTarget ("_simulation", _simulation);
    addTarget ("_model", _model);
    // The model is reset before any element exists, so every variable already holds its start
    // value when createControl() binds the elements to it.
    _model.reset();
    initialize();
    // Model updates are switched off while the controls are built, so the default values the
    // elements start with are not written back into the model fields that reset() just set.
    setUpdateSimulation(false);
    // When the jnlp.codebase property is unset or not a valid URL, the URL constructor throws and
    // the exception is swallowed, so the user codebase is left unset rather than aborting
    // construction.
    try { setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase"))); } catch (Exception exc) { }
    update();
    createControl();
    addElementsMenuEntries();
    // The second update() runs after createControl(), so the newly created elements receive the
    // model values; the first one ran before any element was bound.
    update();
    // From here on, user edits flow back into the model again. This must stay after
    // createControl() and the update() calls, or building the view would overwrite the model.
    setUpdateSimulation(true);

// assigns listeners
    addListener ("t", "apply(\"t\")");
    addListener ("x", "apply(\"x\")");
    addListener ("v", "apply(\"v\")");
    addListener ("phase", "apply(\"phase\")");
    addListener ("gamma", "apply(\"gamma\")");
    addListener ("f", "apply(\"f\")");
    addListener ("Pi2", "apply(\"Pi2\")");
    addListener ("dt", "apply(\"dt\")");
    addListener ("skip", "apply(\"skip\")");
    addListener ("x0", "apply(\"x0\")");
    addListener ("v0", "apply(\"v0\")");
    addListener ("tol", "apply(\"tol\")");
    addListener ("x1", "apply(\"x1\")");
    addListener ("y1", "apply(\"y1\")");
    addListener ("cx", "apply(\"cx\")");
    addListener ("cy", "apply(\"cy\")");
    addListener ("transitory", "apply(\"transitory\")");
    addListener ("phase0", "apply(\"phase0\")");
    addListener ("phaseDegrees", "apply(\"phaseDegrees\")");
    addListener ("N", "apply(\"N\")");
    addListener ("N2", "apply(\"N2\")");
    addListener ("n", "apply(\"n\")");
    addListener ("colors", "apply(\"colors\")");
    addListener ("nColor", "apply(\"nColor\")");
  }

  /**
   * This re-applies every translatable text, format, image and tooltip on the existing elements,
   * then lets the superclass finish the reset. The values must match those given in
   * createControl(), or a reset would change the look of the window.
   */
  public void reset() {
    // Main is made visible again here, so a reset cannot leave the window hidden.
    getElement("Main").setProperty("title",_simulation.translateString("View.Main.title", "Baker transformation")).setProperty("visible","true"); //$NON-NLS-1$ //$NON-NLS-2$ 
    getElement("Left").setProperty("size",_simulation.translateString("View.Left.size", "120,0")).setProperty("borderType","LOWERED_ETCHED"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
    // This is a lookup with no properties to re-apply; it only touches the element by name.
    getElement("Values"); //$NON-NLS-1$ 
    getElement("xx").setProperty("format",_simulation.translateString("View.xx.format", "x = 0.##")).setProperty("tooltip",_simulation.translateString("View.xx.tooltip", "Initial elongation")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
    getElement("vv").setProperty("format",_simulation.translateString("View.vv.format", "v = 0.##")).setProperty("tooltip",_simulation.translateString("View.vv.tooltip", "Initial velocity")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
    getElement("Gamma").setProperty("format",_simulation.translateString("View.Gamma.format", "$\\gamma$ = 0.###")).setProperty("tooltip",_simulation.translateString("View.Gamma.tooltip", "Damping coefficient")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
    getElement("Force").setProperty("format",_simulation.translateString("View.Force.format", "f = 0.###")).setProperty("tooltip",_simulation.translateString("View.Force.tooltip", "Amplitude of external force")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
    getElement("Tolerance").setProperty("format",_simulation.translateString("View.Tolerance.format", "tol = 0.##E0")).setProperty("tooltip",_simulation.translateString("View.Tolerance.tooltip", "Maximum relative error")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
    getElement("Phase0").setProperty("format",_simulation.translateString("View.Phase0.format", "$\\phi$ = 0.###")).setProperty("tooltip",_simulation.translateString("View.Phase0.tooltip", "Poincaré sections are t = phi+360 n/N^2 (in degrees)")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
    getElement("Skip").setProperty("format",_simulation.translateString("View.Skip.format", "forget 0 cycle(s)")).setProperty("tooltip",_simulation.translateString("View.Skip.tooltip", "Length of the transitory to be erased")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
    getElement("Colors").setProperty("text",_simulation.translateString("View.Colors.text", "Colors")).setProperty("mnemonic",_simulation.translateString("View.Colors.mnemonic", "c")).setProperty("tooltip",_simulation.translateString("View.Colors.tooltip", "Use colors")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ 
    getElement("Buttons"); //$NON-NLS-1$ 
    getElement("startButton").setProperty("tooltip",_simulation.translateString("View.startButton.tooltip", "Start and stop the simulation.")).setProperty("imageOn",_simulation.translateString("View.startButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn", "g")).setProperty("imageOff",_simulation.translateString("View.startButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff", "s")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ 
    getElement("continueButton").setProperty("image",_simulation.translateString("View.continueButton.image", "/org/opensourcephysics/resources/controls/images/continue.gif")).setProperty("mnemonic",_simulation.translateString("View.continueButton.mnemonic", "c")).setProperty("tooltip",_simulation.translateString("View.continueButton.tooltip", "Continue previous simulation")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ 
    getElement("resetButton").setProperty("image",_simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic", "r")).setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip", "Resets the initial conditions.")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ 
    getElement("Clear").setProperty("image",_simulation.translateString("View.Clear.image", "/org/opensourcephysics/resources/controls/images/erase.gif")).setProperty("mnemonic",_simulation.translateString("View.Clear.mnemonic", "e")).setProperty("tooltip",_simulation.translateString("View.Clear.tooltip", "Clear screen")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ 
    // The slider limits are repeated here as fixed strings. They must stay equal to those in
    // createControl(), or a reset would change the allowed range of N.
    getElement("Number").setProperty("minimum","1").setProperty("maximum","6").setProperty("format",_simulation.translateString("View.Number.format", "N = 0")).setProperty("ticks","6").setProperty("closest","true").setProperty("size",_simulation.translateString("View.Number.size", "120,50")).setProperty("tooltip",_simulation.translateString("View.Number.tooltip", "Square root of the number of sections")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ 
    getElement("Sections").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","false").setProperty("showCoordinates","false").setProperty("background","white"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ 
    getElement("Points"); //$NON-NLS-1$ 
    // Disabled and centred as at creation; its visibility is not reset here because it comes from
    // the model method.
    getElement("Transitory").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.Transitory.text", "Transitory solution")).setProperty("elementposition","CENTERED").setProperty("color","red"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ 
    super.reset();
  }

  /**
   * This is an intentional no-op. Values reach the model one variable at a time through
   * read(String), driven by the listeners.
   */
  public void read() { }

  /**
   * This copies one named view variable into the model field of the same name. Names not listed
   * here are ignored. The integer fields (skip, N, N2, n, nColor) are read with getInt and the
   * flags with getBoolean, so a binding's type must match the field it targets.
   */
  public void read(String _element) {
    if("t".equals(_element)) _model.t = getDouble("t"); //$NON-NLS-1$ 
    if("x".equals(_element)) _model.x = getDouble("x"); //$NON-NLS-1$ 
    if("v".equals(_element)) _model.v = getDouble("v"); //$NON-NLS-1$ 
    if("phase".equals(_element)) _model.phase = getDouble("phase"); //$NON-NLS-1$ 
    if("gamma".equals(_element)) _model.gamma = getDouble("gamma"); //$NON-NLS-1$ 
    if("f".equals(_element)) _model.f = getDouble("f"); //$NON-NLS-1$ 
    if("Pi2".equals(_element)) _model.Pi2 = getDouble("Pi2"); //$NON-NLS-1$ 
    if("dt".equals(_element)) _model.dt = getDouble("dt"); //$NON-NLS-1$ 
    if("skip".equals(_element)) _model.skip = getInt("skip"); //$NON-NLS-1$ 
    if("x0".equals(_element)) _model.x0 = getDouble("x0"); //$NON-NLS-1$ 
    if("v0".equals(_element)) _model.v0 = getDouble("v0"); //$NON-NLS-1$ 
    if("tol".equals(_element)) _model.tol = getDouble("tol"); //$NON-NLS-1$ 
    if("x1".equals(_element)) _model.x1 = getDouble("x1"); //$NON-NLS-1$ 
    if("y1".equals(_element)) _model.y1 = getDouble("y1"); //$NON-NLS-1$ 
    if("cx".equals(_element)) _model.cx = getDouble("cx"); //$NON-NLS-1$ 
    if("cy".equals(_element)) _model.cy = getDouble("cy"); //$NON-NLS-1$ 
    if("transitory".equals(_element)) _model.transitory = getBoolean("transitory"); //$NON-NLS-1$ 
    if("phase0".equals(_element)) _model.phase0 = getDouble("phase0"); //$NON-NLS-1$ 
    if("phaseDegrees".equals(_element)) _model.phaseDegrees = getDouble("phaseDegrees"); //$NON-NLS-1$ 
    if("N".equals(_element)) _model.N = getInt("N"); //$NON-NLS-1$ 
    if("N2".equals(_element)) _model.N2 = getInt("N2"); //$NON-NLS-1$ 
    if("n".equals(_element)) _model.n = getInt("n"); //$NON-NLS-1$ 
    if("colors".equals(_element)) _model.colors = getBoolean("colors"); //$NON-NLS-1$ 
    if("nColor".equals(_element)) _model.nColor = getInt("nColor"); //$NON-NLS-1$ 
  }

  /**
   * This pushes every model field, plus the simulation's playing and paused state, into the view.
   * _isPlaying and _isPaused flow only this way: read(String) has no case for them, so the view
   * cannot set them directly.
   */
  public void propagateValues() {
    setValue("_isPlaying", _simulation.isPlaying()); //$NON-NLS-1$ 
    setValue("_isPaused", _simulation.isPaused()); //$NON-NLS-1$ 
    setValue("t", _model.t); //$NON-NLS-1$ 
    setValue("x", _model.x); //$NON-NLS-1$ 
    setValue("v", _model.v); //$NON-NLS-1$ 
    setValue("phase", _model.phase); //$NON-NLS-1$ 
    setValue("gamma", _model.gamma); //$NON-NLS-1$ 
    setValue("f", _model.f); //$NON-NLS-1$ 
    setValue("Pi2", _model.Pi2); //$NON-NLS-1$ 
    setValue("dt", _model.dt); //$NON-NLS-1$ 
    setValue("skip", _model.skip); //$NON-NLS-1$ 
    setValue("x0", _model.x0); //$NON-NLS-1$ 
    setValue("v0", _model.v0); //$NON-NLS-1$ 
    setValue("tol", _model.tol); //$NON-NLS-1$ 
    setValue("x1", _model.x1); //$NON-NLS-1$ 
    setValue("y1", _model.y1); //$NON-NLS-1$ 
    setValue("cx", _model.cx); //$NON-NLS-1$ 
    setValue("cy", _model.cy); //$NON-NLS-1$ 
    setValue("transitory", _model.transitory); //$NON-NLS-1$ 
    setValue("phase0", _model.phase0); //$NON-NLS-1$ 
    setValue("phaseDegrees", _model.phaseDegrees); //$NON-NLS-1$ 
    setValue("N", _model.N); //$NON-NLS-1$ 
    setValue("N2", _model.N2); //$NON-NLS-1$ 
    setValue("n", _model.n); //$NON-NLS-1$ 
    setValue("colors", _model.colors); //$NON-NLS-1$ 
    setValue("nColor", _model.nColor); //$NON-NLS-1$ 
  }

  /**
   * This builds every element in parent-before-child order: frames, then panels, then the controls
   * inside them. A "parent" name must already be added before any child that refers to it.
   */
  private void createControl() {
    // A hidden helper frame created before the real views, with waitForReset set. It is never
    // shown, and its name is used exactly as it stands.
    addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ 
    // Closing this frame exits the application, and _model._onExit() runs on exit. The title and
    // size go through translateString, so a translation can replace them.
    Main = (java.awt.Component) addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "Main").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.Main.title", "Baker transformation")).setProperty("layout","border").setProperty("visible","true").setProperty("location","0,0").setProperty("size",_simulation.translateString("View.Main.size", "640,480")).getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ //$NON-NLS-15$ //$NON-NLS-16$ //$NON-NLS-17$ //$NON-NLS-18$ //$NON-NLS-19$ //$NON-NLS-20$ //$NON-NLS-21$ //$NON-NLS-22$ //$NON-NLS-23$ //$NON-NLS-24$ //$NON-NLS-25$ //$NON-NLS-26$ 
    Left = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "Left").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","Main").setProperty("layout","border:0,1").setProperty("size",_simulation.translateString("View.Left.size", "120,0")).setProperty("borderType","LOWERED_ETCHED").getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ 
    // Eight grid rows hold exactly the seven number fields plus the Colors checkbox. Adding
    // another child requires changing the row count.
    Values = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "Values").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Left").setProperty("layout","grid:8,1,0,0").getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ 
    // Values wrapped in % signs are computed by model methods each time the view refreshes. Plain
    // strings, such as the variable name x0, are bound to a view variable instead.
    xx = (javax.swing.JTextField) addElement(new org.colos.ejs.library.control.swing.ControlNumberField(), "xx").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Values").setProperty("variable","x0").setProperty("format",_simulation.translateString("View.xx.format", "x = 0.##")).setProperty("editable","%_model._method_for_xx_editable()%").setProperty("action","_model._method_for_xx_action()").setProperty("tooltip",_simulation.translateString("View.xx.tooltip", "Initial elongation")).getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ 
    vv = (javax.swing.JTextField) addElement(new org.colos.ejs.library.control.swing.ControlNumberField(), "vv").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("variable","v0").setProperty("format",_simulation.translateString("View.vv.format", "v = 0.##")).setProperty("editable","%_model._method_for_vv_editable()%").setProperty("action","_model._method_for_vv_action()").setProperty("tooltip",_simulation.translateString("View.vv.tooltip", "Initial velocity")).getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ 
    Gamma = (javax.swing.JTextField) addElement(new org.colos.ejs.library.control.swing.ControlNumberField(), "Gamma").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("variable","gamma").setProperty("format",_simulation.translateString("View.Gamma.format", "$\\gamma$ = 0.###")).setProperty("editable","%_model._method_for_Gamma_editable()%").setProperty("action","_model._method_for_Gamma_action()").setProperty("tooltip",_simulation.translateString("View.Gamma.tooltip", "Damping coefficient")).getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ 
    Force = (javax.swing.JTextField) addElement(new org.colos.ejs.library.control.swing.ControlNumberField(), "Force").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("variable","f").setProperty("format",_simulation.translateString("View.Force.format", "f = 0.###")).setProperty("editable","%_model._method_for_Force_editable()%").setProperty("action","_model._method_for_Force_action()").setProperty("tooltip",_simulation.translateString("View.Force.tooltip", "Amplitude of external force")).getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ 
    // Unlike the other number fields, this one has no editable or action hook. Editing tol only
    // updates the variable through the binding, and no model method runs.
    Tolerance = (javax.swing.JTextField) addElement(new org.colos.ejs.library.control.swing.ControlNumberField(), "Tolerance").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("variable","tol").setProperty("format",_simulation.translateString("View.Tolerance.format", "tol = 0.##E0")).setProperty("tooltip",_simulation.translateString("View.Tolerance.tooltip", "Maximum relative error")).getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ 
    // This field is bound to phaseDegrees, not phase0. Edits therefore land in the degree value,
    // and any conversion into phase0 is left to the model's action method.
    Phase0 = (javax.swing.JTextField) addElement(new org.colos.ejs.library.control.swing.ControlNumberField(), "Phase0").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("variable","phaseDegrees").setProperty("format",_simulation.translateString("View.Phase0.format", "$\\phi$ = 0.###")).setProperty("editable","%_model._method_for_Phase0_editable()%").setProperty("action","_model._method_for_Phase0_action()").setProperty("tooltip",_simulation.translateString("View.Phase0.tooltip", "Poincaré sections are t = phi+360 n/N^2 (in degrees)")).getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ 
    Skip = (javax.swing.JTextField) addElement(new org.colos.ejs.library.control.swing.ControlNumberField(), "Skip").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("variable","skip").setProperty("format",_simulation.translateString("View.Skip.format", "forget 0 cycle(s)")).setProperty("editable","%_model._method_for_Skip_editable()%").setProperty("action","_model._method_for_Skip_action()").setProperty("tooltip",_simulation.translateString("View.Skip.tooltip", "Length of the transitory to be erased")).getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ 
    Colors = (javax.swing.JCheckBox) addElement(new org.colos.ejs.library.control.swing.ControlCheckBox(), "Colors").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("variable","colors").setProperty("text",_simulation.translateString("View.Colors.text", "Colors")).setProperty("mnemonic",_simulation.translateString("View.Colors.mnemonic", "c")).setProperty("action","_model._method_for_Colors_action()").setProperty("tooltip",_simulation.translateString("View.Colors.tooltip", "Use colors")).getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ 
    // Four grid rows hold the start, continue, reset and Clear buttons. Keep the row count in step
    // with the number of children.
    Buttons = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "Buttons").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Left").setProperty("layout","grid:4,1,0,0").getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ 
    // The two-state button is bound to _isPaused. Its on and off images and actions swap with that
    // flag, which propagateValues() refreshes from the simulation.
    startButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlTwoStateButton(), "startButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","_isPaused").setProperty("tooltip",_simulation.translateString("View.startButton.tooltip", "Start and stop the simulation.")).setProperty("imageOn",_simulation.translateString("View.startButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn", "g")).setProperty("actionOn","_model._method_for_startButton_actionOn()").setProperty("imageOff",_simulation.translateString("View.startButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff", "s")).setProperty("actionOff","_model._method_for_startButton_actionOff()").getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ //$NON-NLS-15$ //$NON-NLS-16$ //$NON-NLS-17$ //$NON-NLS-18$ //$NON-NLS-19$ //$NON-NLS-20$ //$NON-NLS-21$ 
    // Continue is enabled only while _isPaused is true, so it cannot be pressed while the
    // simulation is already running.
    continueButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(), "continueButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("image",_simulation.translateString("View.continueButton.image", "/org/opensourcephysics/resources/controls/images/continue.gif")).setProperty("mnemonic",_simulation.translateString("View.continueButton.mnemonic", "c")).setProperty("enabled","_isPaused").setProperty("action","_model._method_for_continueButton_action()").setProperty("tooltip",_simulation.translateString("View.continueButton.tooltip", "Continue previous simulation")).getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ //$NON-NLS-15$ //$NON-NLS-16$ //$NON-NLS-17$ 
    resetButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(), "resetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("image",_simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic", "r")).setProperty("action","_model._method_for_resetButton_action()").setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip", "Resets the initial conditions.")).getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ //$NON-NLS-15$ //$NON-NLS-16$ //$NON-NLS-17$ 
    Clear = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(), "Clear").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("image",_simulation.translateString("View.Clear.image", "/org/opensourcephysics/resources/controls/images/erase.gif")).setProperty("mnemonic",_simulation.translateString("View.Clear.mnemonic", "e")).setProperty("action","_model._method_for_Clear_action()").setProperty("tooltip",_simulation.translateString("View.Clear.tooltip", "Clear screen")).getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ 
    // The slider is bound to N and limited to the range 1..6 with closest snapping, so N is always
    // a whole number within that range. The tooltip calls N the square root of the section count,
    // so N = 6 gives 36 sections.
    Number = (javax.swing.JSlider) addElement(new org.colos.ejs.library.control.swing.ControlSlider(), "Number").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","Left").setProperty("variable","N").setProperty("minimum","1").setProperty("maximum","6").setProperty("format",_simulation.translateString("View.Number.format", "N = 0")).setProperty("ticks","6").setProperty("closest","true").setProperty("action","_model._method_for_Number_action()").setProperty("size",_simulation.translateString("View.Number.size", "120,50")).setProperty("tooltip",_simulation.translateString("View.Number.tooltip", "Square root of the number of sections")).getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ //$NON-NLS-15$ //$NON-NLS-16$ //$NON-NLS-17$ //$NON-NLS-18$ //$NON-NLS-19$ //$NON-NLS-20$ //$NON-NLS-21$ //$NON-NLS-22$ //$NON-NLS-23$ //$NON-NLS-24$ //$NON-NLS-25$ //$NON-NLS-26$ //$NON-NLS-27$ //$NON-NLS-28$ //$NON-NLS-29$ //$NON-NLS-30$ //$NON-NLS-31$ //$NON-NLS-32$ //$NON-NLS-33$ //$NON-NLS-34$ //$NON-NLS-35$ //$NON-NLS-36$ //$NON-NLS-37$ //$NON-NLS-38$ //$NON-NLS-39$ //$NON-NLS-40$ //$NON-NLS-41$ //$NON-NLS-42$ //$NON-NLS-43$ //$NON-NLS-44$ //$NON-NLS-45$ //$NON-NLS-46$ //$NON-NLS-47$ //$NON-NLS-48$ //$NON-NLS-49$ 
    // minimumX is bound directly to the variable x1, while the other limits are computed by model
    // methods. Because autoscaling is off, these four values alone decide the visible region.
    Sections = (org.opensourcephysics.drawing.drawing2d.DrawingPanel2D) addElement(new org.colos.ejs.library.control.swing.ControlDrawingPanel(), "Sections").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Main").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","x1").setProperty("maximumX","%_model._method_for_Sections_maximumX()%").setProperty("minimumY","%_model._method_for_Sections_minimumY()%").setProperty("maximumY","%_model._method_for_Sections_maximumY()%").setProperty("square","false").setProperty("showCoordinates","false").setProperty("background","white").getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ //$NON-NLS-15$ //$NON-NLS-16$ //$NON-NLS-17$ //$NON-NLS-18$ //$NON-NLS-19$ //$NON-NLS-20$ //$NON-NLS-21$ //$NON-NLS-22$ //$NON-NLS-23$ //$NON-NLS-24$ //$NON-NLS-25$ 
    // The raster uses the same x1 left edge as the panel, so its cells line up with the panel
    // axes. The colour of each plotted cell comes from nColor.
    Points = (org.opensourcephysics.display2d.DataRaster) addElement(new org.colos.ejs.library.control.drawables.ControlDataRaster(), "Points").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Sections").setProperty("x","%_model._method_for_Points_x()%").setProperty("y","%_model._method_for_Points_y()%").setProperty("index","nColor").setProperty("minimumX","x1").setProperty("maximumX","%_model._method_for_Points_maximumX()%").setProperty("minimumY","%_model._method_for_Points_minimumY()%").setProperty("maximumY","%_model._method_for_Points_maximumY()%").getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ //$NON-NLS-15$ //$NON-NLS-16$ //$NON-NLS-17$ //$NON-NLS-18$ //$NON-NLS-19$ //$NON-NLS-20$ //$NON-NLS-21$ //$NON-NLS-22$ //$NON-NLS-23$ //$NON-NLS-24$ //$NON-NLS-25$ 
    // The label is disabled so the user cannot drag it. A model method decides whether it is
    // visible, so it appears only when that method allows.
    Transitory = (org.opensourcephysics.displayejs.InteractiveText) addElement(new org.colos.ejs.library.control.displayejs.ControlText(), "Transitory").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Sections").setProperty("x","%_model._method_for_Transitory_x()%").setProperty("y","%_model._method_for_Transitory_y()%").setProperty("visible","%_model._method_for_Transitory_visible()%").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.Transitory.text", "Transitory solution")).setProperty("elementposition","CENTERED").setProperty("color","red").getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ //$NON-NLS-15$ //$NON-NLS-16$ //$NON-NLS-17$ //$NON-NLS-18$ 
  }

}
