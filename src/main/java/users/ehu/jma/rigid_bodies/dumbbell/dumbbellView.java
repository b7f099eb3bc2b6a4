/*
 * Builds and drives the Swing and 3D display of a dumbbell simulation in the EJS framework, tying
 * each on-screen element to fields of the dumbbell model. The constructor resets the model and
 * creates every element in createControl. It then registers one listener per shared variable, so a
 * change made in the view calls apply with that variable's name. read(String) copies one named
 * view value into the matching model field, and propagateValues sends all of those fields, plus
 * the play and pause flags, back to the view. Element properties reach model state either by a
 * variable name such as "om" or "vectors", or through strings naming _model methods between
 * percent signs.
 */
package users.ehu.jma.rigid_bodies.dumbbell;

import java.awt.Frame;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;

/**
 * dumbbellView is the View for Simulation dumbbell.
 * It is used within EJS.
 * 
 */
class dumbbellView extends EjsControl implements View {

  // -- Variables section --
  private dumbbellSimulation _simulation = null;
  /**
   * Same object the simulation returns from getModel, cast to dumbbell. read(String) writes its
   * public fields and propagateValues reads them, so every variable name used in those two methods
   * must match a field of that class.
   */
  private dumbbell _model = null;

  // -- View elements --

  public java.awt.Component Main;
  /**
   * Left-hand control column. Its 10-by-1 grid matches the ten elements created with parent Right:
   * Omega, Theta, the two check boxes, three labels and three buttons.
   */
  public javax.swing.JPanel Right;
  /**
   * Number field bound to model variable om. Its blue foreground matches the blue OmegaLabel and
   * the blue Bomega arrow.
   */
  public javax.swing.JTextField Omega;
  public javax.swing.JTextField Theta;
  public javax.swing.JCheckBox trajectories;
  public javax.swing.JCheckBox vectors;
  /**
   * OmegaLabel, L and Torque act as a colour key: their foregrounds (blue, the 0,128,0 green and
   * red) are the colours of the arrows Bomega, BL and BN.
   */
  public javax.swing.JLabel OmegaLabel;
  public javax.swing.JLabel L;
  public javax.swing.JLabel Torque;
  /**
   * Two-state button whose state follows the _isPaused view variable.
   */
  public javax.swing.JButton startButton;
  public javax.swing.JButton stepButton;
  public javax.swing.JButton resetButton;
  public javax.swing.JPanel Panel3D;
  /**
   * 3D drawing panel that is the parent of every arrow, sphere and curve below.
   */
  public org.opensourcephysics.displayejs.DrawingPanel3D D3;
  /**
   * Bomega, BL and BN are the three arrows whose visible property is bound to the model's vectors
   * flag.
   */
  public org.opensourcephysics.displayejs.InteractiveArrow Bomega;
  public org.opensourcephysics.displayejs.InteractiveArrow BL;
  public org.opensourcephysics.displayejs.InteractiveArrow BN;
  /**
   * Gray segment for the rod. Its start and extent come from model methods.
   */
  public org.opensourcephysics.displayejs.InteractiveArrow Rod;
  public org.opensourcephysics.displayejs.InteractiveArrow Axis;
  /**
   * The two spheres. m1 is placed by the model fields x, y and z; m2 is placed by model methods.
   */
  public org.opensourcephysics.displayejs.InteractiveSphere m1;
  public org.opensourcephysics.displayejs.InteractiveSphere m2;
  /**
   * Analytic curves drawn only while trajectories is true.
   */
  public org.opensourcephysics.displayejs.InteractivePoligon i1;
  public org.opensourcephysics.displayejs.InteractivePoligon i2;
  /**
   * Sliders that set the model's alpha and beta, which D3 reads as its own alpha and beta.
   */
  public javax.swing.JSlider Alpha;
  public javax.swing.JSlider Beta;

  /**
   * dumbbellView constructor.
   */
  public dumbbellView(dumbbellSimulation _simulation, String _name, Frame _frame) {
    // The parent EjsControl receives the simulation, the view name and the owning frame.
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    this._model = (dumbbell) _simulation.getModel();
    // Registers the simulation and the model under the names "_simulation" and "_model". Property
    // strings in createControl, such as "_model._onExit()", refer to these names, so this must
    // come before createControl.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // Puts the model in its starting state before initialize and the first update. The first
    // values the view receives are therefore the reset values.
    _model.reset();
    initialize();
    // Simulation updates stay off while the elements are built and filled. They are turned back on
    // only after the second update.
    setUpdateSimulation (false);
    // Takes the user codebase from the jnlp.codebase system property. If the property is absent or
    // not a valid URL, the URL constructor throws and the empty catch leaves the codebase unset,
    // so construction still goes on.
    try {
      setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase")));
    } catch (Exception exc) {}
    // This first update runs before any element exists. The second runs after createControl and
    // the menu entries, so the new elements receive the current model values.
    update();
    createControl();
    addElementsMenuEntries();
    update();
    setUpdateSimulation (true);
    // One listener per model variable, each with an action string that calls apply with the same
    // name. These 21 names are the same set that read(String) tests and propagateValues sends, so
    // a new model variable needs an entry in all three places.
    addListener("th","apply(\"th\")");
    addListener("ph","apply(\"ph\")");
    addListener("om","apply(\"om\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("z","apply(\"z\")");
    addListener("cs","apply(\"cs\")");
    addListener("sn","apply(\"sn\")");
    addListener("theta","apply(\"theta\")");
    addListener("dt","apply(\"dt\")");
    addListener("pi","apply(\"pi\")");
    addListener("pi2","apply(\"pi2\")");
    addListener("alpha","apply(\"alpha\")");
    addListener("beta","apply(\"beta\")");
    addListener("rho","apply(\"rho\")");
    addListener("vectors","apply(\"vectors\")");
    addListener("trajectories","apply(\"trajectories\")");
    addListener("r","apply(\"r\")");
    addListener("xh","apply(\"xh\")");
    addListener("yh","apply(\"yh\")");
    addListener("zh","apply(\"zh\")");
  }

  /**
   * Reads view variables to model variables.
   */
  public void read() {}

  /**
   * Reads view variable <b>_name</b> to model.
   */
  public void read(String _name) {
    // Each test is a separate if rather than an else-if, so all 21 comparisons run, but at most
    // one can match because the names differ. A name with no match leaves the model untouched, and
    // so does null, since "th".equals(null) is false. Example: read("om") fails the th and ph
    // tests, then sets _model.om from getDouble("om").
    if ("th".equals(_name)) _model.th = getDouble("th"); // Reads parameter th
    if ("ph".equals(_name)) _model.ph = getDouble("ph"); // Reads parameter ph
    if ("om".equals(_name)) _model.om = getDouble("om"); // Reads parameter om
    if ("x".equals(_name)) _model.x = getDouble("x"); // Reads parameter x
    if ("y".equals(_name)) _model.y = getDouble("y"); // Reads parameter y
    if ("z".equals(_name)) _model.z = getDouble("z"); // Reads parameter z
    if ("cs".equals(_name)) _model.cs = getDouble("cs"); // Reads parameter cs
    if ("sn".equals(_name)) _model.sn = getDouble("sn"); // Reads parameter sn
    // theta is a field of its own, separate from th. The Theta number field is bound to theta.
    if ("theta".equals(_name)) _model.theta = getDouble("theta"); // Reads parameter theta
    if ("dt".equals(_name)) _model.dt = getDouble("dt"); // Reads parameter dt
    // pi is read like any other double. It is also the upper bound named by the i1, i2, Alpha and
    // Beta elements.
    if ("pi".equals(_name)) _model.pi = getDouble("pi"); // Reads parameter pi
    if ("pi2".equals(_name)) _model.pi2 = getDouble("pi2"); // Reads parameter pi2
    if ("alpha".equals(_name)) _model.alpha = getDouble("alpha"); // Reads parameter alpha
    if ("beta".equals(_name)) _model.beta = getDouble("beta"); // Reads parameter beta
    if ("rho".equals(_name)) _model.rho = getDouble("rho"); // Reads parameter rho
    // vectors and trajectories are the only two booleans and are read with getBoolean; every other
    // field uses getDouble. A new field must be read with the getter that matches its type.
    if ("vectors".equals(_name)) _model.vectors = getBoolean("vectors"); // Reads parameter vectors
    if ("trajectories".equals(_name)) _model.trajectories = getBoolean("trajectories"); // Reads parameter trajectories
    // r is a plain double field, read the same way as the others.
    if ("r".equals(_name)) _model.r = getDouble("r"); // Reads parameter r
    if ("xh".equals(_name)) _model.xh = getDouble("xh"); // Reads parameter xh
    if ("yh".equals(_name)) _model.yh = getDouble("yh"); // Reads parameter yh
    if ("zh".equals(_name)) _model.zh = getDouble("zh"); // Reads parameter zh
  }

  /**
   * Writes from model variables to view variables.
   */
  public void propagateValues() {
    // _isPaused drives startButton, whose variable property is "_isPaused". Both flags come from
    // the simulation, not the model.
    setValue("_isPlaying", _simulation.isPlaying()); // Updates the playing button
    setValue("_isPaused", _simulation.isPaused()); // Updates the pause button
    // The same 21 model fields as read(String), in the same order, each sent under its own name.
    // Elements bound to these names, such as m1 at x, y and z or the sliders at alpha and beta,
    // take their values from these calls.
    setValue("th",_model.th); // Sends variable th to view
    setValue("ph",_model.ph); // Sends variable ph to view
    setValue("om",_model.om); // Sends variable om to view
    setValue("x",_model.x); // Sends variable x to view
    setValue("y",_model.y); // Sends variable y to view
    setValue("z",_model.z); // Sends variable z to view
    setValue("cs",_model.cs); // Sends variable cs to view
    setValue("sn",_model.sn); // Sends variable sn to view
    setValue("theta",_model.theta); // Sends variable theta to view
    setValue("dt",_model.dt); // Sends variable dt to view
    setValue("pi",_model.pi); // Sends variable pi to view
    setValue("pi2",_model.pi2); // Sends variable pi2 to view
    setValue("alpha",_model.alpha); // Sends variable alpha to view
    setValue("beta",_model.beta); // Sends variable beta to view
    setValue("rho",_model.rho); // Sends variable rho to view
    // These two booleans feed the visible property of the vector arrows and of the trajectory
    // curves.
    setValue("vectors",_model.vectors); // Sends variable vectors to view
    setValue("trajectories",_model.trajectories); // Sends variable trajectories to view
    setValue("r",_model.r); // Sends variable r to view
    setValue("xh",_model.xh); // Sends variable xh to view
    setValue("yh",_model.yh); // Sends variable yh to view
    setValue("zh",_model.zh); // Sends variable zh to view
  }

  /**
   * Creates the view elements.
   */
  private void createControl() {
    // The first element is a frame that is never shown: visible is false and its size is 100 by
    // 100. Like Main, it waits for reset.
    addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "_TOP_SECRET_").setProperty("waitForReset", "true")
					.setProperty("visible", "false")
					.setProperty("background", "green")
					.setProperty("size", "100,100");
    // Every element below carries _ejs_SecondAction_ set to updateAfterModelAction(). Main uses a
    // border layout, with Right placed west and Panel3D in the center. exit is true, and closing
    // the frame runs _model._onExit(). Title and size come from translateString under keys of the
    // form View.<element>.<property>.
    Main = (java.awt.Component) addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "Main")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("exit", "true")
					.setProperty("onExit", "_model._onExit()")
					.setProperty("waitForReset", "true")
					.setProperty("title", _simulation.translateString("View.Main.title", "Dumbbell"))
					.setProperty("layout", "border")
					.setProperty("visible", "true")
					.setProperty("size", _simulation.translateString("View.Main.size", "480,317"))
					.getObject();
    // Holds the controls in a single column and has a lowered etched border.
    Right = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "Right")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("position", "west")
					.setProperty("parent", "Main")
					.setProperty("layout", "grid:10,1,0,0")
					.setProperty("borderType", "LOWERED_ETCHED")
					.getObject();
    // Bound to om, so typing a value here changes the om view variable, whose listener calls
    // apply("om").
    Omega = (javax.swing.JTextField) addElement(new org.colos.ejs.library.control.swing.ControlNumberField(), "Omega")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Right")
					.setProperty("variable", "om")
					.setProperty("format", _simulation.translateString("View.Omega.format", "$\\omega$ = 0.##"))
					.setProperty("foreground", "blue")
					.setProperty("tooltip", _simulation.translateString("View.Omega.tooltip", "Angular velocity"))
					.getObject();
    // Bound to theta, not th. read(String) treats the two as separate model fields.
    Theta = (javax.swing.JTextField) addElement(new org.colos.ejs.library.control.swing.ControlNumberField(), "Theta")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Right")
					.setProperty("variable", "theta")
					.setProperty("format", _simulation.translateString("View.Theta.format", "$\\theta$ = 0"))
					.setProperty("tooltip", _simulation.translateString("View.Theta.tooltip", "Angle between angular velocity and momentum"))
					.getObject();
    // Writes the boolean trajectories. That same variable is the visible property of curves i1 and
    // i2, so the box shows or hides both curves together.
    trajectories = (javax.swing.JCheckBox) addElement(new org.colos.ejs.library.control.swing.ControlCheckBox(), "trajectories")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Right")
					.setProperty("variable", "trajectories")
					.setProperty("text", _simulation.translateString("View.trajectories.text", "Trajectories"))
					.setProperty("mnemonic", _simulation.translateString("View.trajectories.mnemonic", "t"))
					.setProperty("tooltip", _simulation.translateString("View.trajectories.tooltip", "Display the trajectories of both masses"))
					.getObject();
    // Writes the boolean vectors. That same variable is the visible property of arrows Bomega, BL
    // and BN, so the box shows or hides all three.
    vectors = (javax.swing.JCheckBox) addElement(new org.colos.ejs.library.control.swing.ControlCheckBox(), "vectors")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Right")
					.setProperty("variable", "vectors")
					.setProperty("text", _simulation.translateString("View.vectors.text", "Vectors:"))
					.setProperty("mnemonic", _simulation.translateString("View.vectors.mnemonic", "v"))
					.setProperty("tooltip", _simulation.translateString("View.vectors.tooltip", "Show angular velocity and momentum, as well as the torque"))
					.getObject();
    // The three labels carry no variable; only their text, alignment and colour are set.
    OmegaLabel = (javax.swing.JLabel) addElement(new org.colos.ejs.library.control.swing.ControlLabel(), "OmegaLabel")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("position", "center")
					.setProperty("parent", "Right")
					.setProperty("text", _simulation.translateString("View.OmegaLabel.text", "Angular velocity"))
					.setProperty("alignment", "CENTER")
					.setProperty("foreground", "blue")
					.getObject();
    L = (javax.swing.JLabel) addElement(new org.colos.ejs.library.control.swing.ControlLabel(), "L")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Right")
					.setProperty("text", _simulation.translateString("View.L.text", "Angular momentum"))
					.setProperty("alignment", "CENTER")
					.setProperty("foreground", "0,128,0,255")
					.getObject();
    Torque = (javax.swing.JLabel) addElement(new org.colos.ejs.library.control.swing.ControlLabel(), "Torque")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Right")
					.setProperty("text", _simulation.translateString("View.Torque.text", "Torque"))
					.setProperty("alignment", "CENTER")
					.setProperty("foreground", "red")
					.getObject();
    // Two-state button tied to _isPaused, which propagateValues refreshes from
    // _simulation.isPaused(). Each state has its own image and its own model action,
    // _method_for_startButton_actionOn or _method_for_startButton_actionOff.
    startButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlTwoStateButton(), "startButton")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Right")
					.setProperty("variable", "_isPaused")
					.setProperty("tooltip", _simulation.translateString("View.startButton.tooltip", "Start and stop the simulation."))
					.setProperty("imageOn", _simulation.translateString("View.startButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
					.setProperty("actionOn", "_model._method_for_startButton_actionOn()")
					.setProperty("imageOff", _simulation.translateString("View.startButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"))
					.setProperty("actionOff", "_model._method_for_startButton_actionOff()")
					.getObject();
    // Single-step button. It calls _model._method_for_stepButton_action() and has no variable.
    stepButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(), "stepButton")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Right")
					.setProperty("image", _simulation.translateString("View.stepButton.image", "/org/opensourcephysics/resources/controls/images/stepforward.gif"))
					.setProperty("action", "_model._method_for_stepButton_action()")
					.setProperty("tooltip", _simulation.translateString("View.stepButton.tooltip", "Step the simulation."))
					.getObject();
    // Reset button with mnemonic h. It calls _model._method_for_resetButton_action().
    resetButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(), "resetButton")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "Right")
					.setProperty("image", _simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"))
					.setProperty("mnemonic", _simulation.translateString("View.resetButton.mnemonic", "h"))
					.setProperty("action", "_model._method_for_resetButton_action()")
					.setProperty("tooltip", _simulation.translateString("View.resetButton.tooltip", "Reset initial settings"))
					.getObject();
    // Center of Main. Its border layout holds D3 in the center, Alpha to the north and Beta to the
    // east.
    Panel3D = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "Panel3D")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("position", "center")
					.setProperty("parent", "Main")
					.setProperty("layout", "border")
					.getObject();
    // Autoscale is off on all three axes, so the view stays fixed to the cube from -0.75 to 0.75
    // on each axis whatever the model values. square keeps the axis scales equal. The alpha and
    // beta properties are bound to the model variables of the same names, which the Alpha and Beta
    // sliders set. Press events and action events call two separate model methods.
    D3 = (org.opensourcephysics.displayejs.DrawingPanel3D) addElement(new org.colos.ejs.library.control.displayejs.ControlDrawingPanel3D(), "D3")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("position", "center")
					.setProperty("parent", "Panel3D")
					.setProperty("autoscaleX", "false")
					.setProperty("autoscaleY", "false")
					.setProperty("autoscaleZ", "false")
					.setProperty("minimumX", "-.75")
					.setProperty("maximumX", ".75")
					.setProperty("minimumY", "-.75")
					.setProperty("maximumY", ".75")
					.setProperty("minimumZ", "-.75")
					.setProperty("maximumZ", ".75")
					.setProperty("displayMode", "PERSPECTIVE")
					.setProperty("square", "true")
					.setProperty("hideLines", "true")
					.setProperty("alpha", "alpha")
					.setProperty("beta", "beta")
					.setProperty("panx", "0.75")
					.setProperty("pany", "0.75")
					.setProperty("pressaction", "_model._method_for_D3_pressaction()")
					.setProperty("action", "_model._method_for_D3_action()")
					.setProperty("decoration", "AXES")
					.getObject();
    // Bomega is a fixed vertical arrow. It starts at (0, 0, 0.6) with size (0, 0, 0.5), so its tip
    // sits at z = 1.1. No model value moves it; only its visibility follows vectors.
    Bomega = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(), "Bomega")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "D3")
					.setProperty("x", "0")
					.setProperty("y", "0")
					.setProperty("z", ".6")
					.setProperty("sizex", "0")
					.setProperty("sizey", "0")
					.setProperty("sizez", ".5")
					.setProperty("visible", "vectors")
					.setProperty("enabled", "true")
					.setProperty("style", "ARROW")
					.setProperty("color", "blue")
					.setProperty("secondaryColor", "blue")
					.setProperty("stroke", "3")
					.getObject();
    // BL starts at the origin and takes all three components from model methods, so its direction
    // is recomputed from model state rather than kept in a view variable.
    BL = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(), "BL")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "D3")
					.setProperty("x", "0")
					.setProperty("y", "0")
					.setProperty("z", "0")
					.setProperty("sizex", "%_model._method_for_BL_sizex()%")
					.setProperty("sizey", "%_model._method_for_BL_sizey()%")
					.setProperty("sizez", "%_model._method_for_BL_sizez()%")
					.setProperty("visible", "vectors")
					.setProperty("enabled", "true")
					.setProperty("style", "ARROW")
					.setProperty("color", "0,128,0,255")
					.setProperty("secondaryColor", "0,128,0,255")
					.setProperty("stroke", "3")
					.getObject();
    // BN also starts at the origin, but its z size is fixed at 0, so it always lies in the x-y
    // plane. Only its x and y sizes come from model methods.
    BN = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(), "BN")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "D3")
					.setProperty("x", "0")
					.setProperty("y", "0")
					.setProperty("z", "0")
					.setProperty("sizex", "%_model._method_for_BN_sizex()%")
					.setProperty("sizey", "%_model._method_for_BN_sizey()%")
					.setProperty("sizez", "0")
					.setProperty("visible", "vectors")
					.setProperty("enabled", "true")
					.setProperty("style", "ARROW")
					.setProperty("color", "red")
					.setProperty("secondaryColor", "red")
					.setProperty("stroke", "3")
					.getObject();
    // Rod takes both its start point and its extent from six model methods, unlike m1, which is
    // placed directly by x, y and z.
    Rod = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(), "Rod")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "D3")
					.setProperty("x", "%_model._method_for_Rod_x()%")
					.setProperty("y", "%_model._method_for_Rod_y()%")
					.setProperty("z", "%_model._method_for_Rod_z()%")
					.setProperty("sizex", "%_model._method_for_Rod_sizex()%")
					.setProperty("sizey", "%_model._method_for_Rod_sizey()%")
					.setProperty("sizez", "%_model._method_for_Rod_sizez()%")
					.setProperty("enabled", "true")
					.setProperty("style", "SEGMENT")
					.setProperty("color", "gray")
					.setProperty("secondaryColor", "gray")
					.setProperty("stroke", "5")
					.getObject();
    // Axis is a fixed vertical segment starting at z = -0.5 with length 1, so it runs from -0.5 to
    // 0.5 through the origin.
    Axis = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(), "Axis")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "D3")
					.setProperty("x", "0")
					.setProperty("y", "0")
					.setProperty("z", "-.5")
					.setProperty("sizex", "0")
					.setProperty("sizey", "0")
					.setProperty("sizez", "1")
					.setProperty("enabled", "true")
					.setProperty("style", "SEGMENT")
					.setProperty("stroke", "5")
					.getObject();
    // m1 is centred on the model's x, y and z and is 0.2 across on each axis. Unlike m2, it leaves
    // enabled unset.
    m1 = (org.opensourcephysics.displayejs.InteractiveSphere) addElement(new org.colos.ejs.library.control.displayejs.ControlSphere(), "m1")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "D3")
					.setProperty("x", "x")
					.setProperty("y", "y")
					.setProperty("z", "z")
					.setProperty("sizex", ".2")
					.setProperty("sizey", ".2")
					.setProperty("sizez", ".2")
					.setProperty("secondaryColor", "gray")
					.setProperty("color", "lightGray")
					.getObject();
    // m2 is positioned by three model methods and has enabled set to false. It shares m1's size
    // and colours.
    m2 = (org.opensourcephysics.displayejs.InteractiveSphere) addElement(new org.colos.ejs.library.control.displayejs.ControlSphere(), "m2")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "D3")
					.setProperty("x", "%_model._method_for_m2_x()%")
					.setProperty("y", "%_model._method_for_m2_y()%")
					.setProperty("z", "%_model._method_for_m2_z()%")
					.setProperty("sizex", ".2")
					.setProperty("sizey", ".2")
					.setProperty("sizez", ".2")
					.setProperty("enabled", "false")
					.setProperty("secondaryColor", "gray")
					.setProperty("color", "lightGray")
					.getObject();
    // i1 draws 100 points of (rho cos s, rho sin s, z) for s from a minimum supplied by a model
    // method up to the variable pi. This is an arc of radius rho in the horizontal plane at m1's
    // height. For example, with rho = 0.3 the point at s = 0 is (0.3, 0, z). javaSyntax is false,
    // so these formulas are plain expressions rather than Java.
    i1 = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.displayejs.ControlAnalyticCurve(), "i1")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "D3")
					.setProperty("points", "100")
					.setProperty("min", "%_model._method_for_i1_min()%")
					.setProperty("max", "pi")
					.setProperty("variable", "s")
					.setProperty("functionx", "rho*cos(s)")
					.setProperty("functiony", "rho*sin(s)")
					.setProperty("functionz", "z")
					.setProperty("javaSyntax", "false")
					.setProperty("color", "magenta")
					.setProperty("visible", "trajectories")
					.setProperty("enabled", "false")
					.getObject();
    // i2 is the same arc at height -z, the mirror image of i1 through the x-y plane.
    i2 = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.displayejs.ControlAnalyticCurve(), "i2")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("parent", "D3")
					.setProperty("points", "100")
					.setProperty("min", "%_model._method_for_i2_min()%")
					.setProperty("max", "pi")
					.setProperty("variable", "s")
					.setProperty("functionx", "rho*cos(s)")
					.setProperty("functiony", "rho*sin(s)")
					.setProperty("functionz", "-z")
					.setProperty("javaSyntax", "false")
					.setProperty("color", "magenta")
					.setProperty("visible", "trajectories")
					.setProperty("enabled", "false")
					.getObject();
    // Slider north of the 3D panel that writes alpha, which D3 uses as its alpha. The minimum
    // comes from a model method and the maximum from the variable pi. The literal value is the
    // starting position, and reset sets it again.
    Alpha = (javax.swing.JSlider) addElement(new org.colos.ejs.library.control.swing.ControlSlider(), "Alpha")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("position", "north")
					.setProperty("parent", "Panel3D")
					.setProperty("variable", "alpha")
					.setProperty("value", "0.46790880982566385")
					.setProperty("minimum", "%_model._method_for_Alpha_minimum()%")
					.setProperty("maximum", "pi")
					.setProperty("tooltip", _simulation.translateString("View.Alpha.tooltip", "Point of view"))
					.getObject();
    // Vertical slider east of the 3D panel that writes beta, which D3 uses as its beta. Its limits
    // are set the same way as Alpha's.
    Beta = (javax.swing.JSlider) addElement(new org.colos.ejs.library.control.swing.ControlSlider(), "Beta")
					.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
					.setProperty("position", "east")
					.setProperty("parent", "Panel3D")
					.setProperty("variable", "beta")
					.setProperty("value", "0.5035973023704439")
					.setProperty("minimum", "%_model._method_for_Beta_minimum()%")
					.setProperty("maximum", "pi")
					.setProperty("orientation", "VERTICAL")
					.setProperty("tooltip", _simulation.translateString("View.Beta.tooltip", "Point of view"))
					.getObject();
  }

  /**
   * Restores the view elements' initial properties
   * (to return the view to its installation state).
   * It overrides the parent's similar method.
   * @see org.colos.ejs.library.View
   */
  public void reset() {
    // Re-applies, element by element, the literal properties from createControl. Bindings to
    // variables and model-method strings are not set again here: positions, visibility, D3's alpha
    // and beta, and slider limits. Any literal changed in createControl must be changed here too,
    // or a reset view will differ from a freshly built one.
    getElement("Main")
					.setProperty("title", _simulation.translateString("View.Main.title", "Dumbbell"))
					.setProperty("visible", "true");
    getElement("Right")
					.setProperty("borderType", "LOWERED_ETCHED");
    getElement("Omega")
					.setProperty("format", _simulation.translateString("View.Omega.format", "$\\omega$ = 0.##"))
					.setProperty("foreground", "blue")
					.setProperty("tooltip", _simulation.translateString("View.Omega.tooltip", "Angular velocity"));
    getElement("Theta")
					.setProperty("format", _simulation.translateString("View.Theta.format", "$\\theta$ = 0"))
					.setProperty("tooltip", _simulation.translateString("View.Theta.tooltip", "Angle between angular velocity and momentum"));
    getElement("trajectories")
					.setProperty("text", _simulation.translateString("View.trajectories.text", "Trajectories"))
					.setProperty("mnemonic", _simulation.translateString("View.trajectories.mnemonic", "t"))
					.setProperty("tooltip", _simulation.translateString("View.trajectories.tooltip", "Display the trajectories of both masses"));
    getElement("vectors")
					.setProperty("text", _simulation.translateString("View.vectors.text", "Vectors:"))
					.setProperty("mnemonic", _simulation.translateString("View.vectors.mnemonic", "v"))
					.setProperty("tooltip", _simulation.translateString("View.vectors.tooltip", "Show angular velocity and momentum, as well as the torque"));
    getElement("OmegaLabel")
					.setProperty("text", _simulation.translateString("View.OmegaLabel.text", "Angular velocity"))
					.setProperty("alignment", "CENTER")
					.setProperty("foreground", "blue");
    getElement("L")
					.setProperty("text", _simulation.translateString("View.L.text", "Angular momentum"))
					.setProperty("alignment", "CENTER")
					.setProperty("foreground", "0,128,0,255");
    getElement("Torque")
					.setProperty("text", _simulation.translateString("View.Torque.text", "Torque"))
					.setProperty("alignment", "CENTER")
					.setProperty("foreground", "red");
    getElement("startButton")
					.setProperty("tooltip", _simulation.translateString("View.startButton.tooltip", "Start and stop the simulation."))
					.setProperty("imageOn", _simulation.translateString("View.startButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
					.setProperty("imageOff", _simulation.translateString("View.startButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));
    getElement("stepButton")
					.setProperty("image", _simulation.translateString("View.stepButton.image", "/org/opensourcephysics/resources/controls/images/stepforward.gif"))
					.setProperty("tooltip", _simulation.translateString("View.stepButton.tooltip", "Step the simulation."));
    getElement("resetButton")
					.setProperty("image", _simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"))
					.setProperty("mnemonic", _simulation.translateString("View.resetButton.mnemonic", "h"))
					.setProperty("tooltip", _simulation.translateString("View.resetButton.tooltip", "Reset initial settings"));
    // Panel3D is looked up, but no properties are re-applied to it.
    getElement("Panel3D");
    // Restores the same fixed cube from -0.75 to 0.75, with autoscale off, perspective mode and
    // axes decoration.
    getElement("D3")
					.setProperty("autoscaleX", "false")
					.setProperty("autoscaleY", "false")
					.setProperty("autoscaleZ", "false")
					.setProperty("minimumX", "-.75")
					.setProperty("maximumX", ".75")
					.setProperty("minimumY", "-.75")
					.setProperty("maximumY", ".75")
					.setProperty("minimumZ", "-.75")
					.setProperty("maximumZ", ".75")
					.setProperty("displayMode", "PERSPECTIVE")
					.setProperty("square", "true")
					.setProperty("hideLines", "true")
					.setProperty("panx", "0.75")
					.setProperty("pany", "0.75")
					.setProperty("decoration", "AXES");
    // Bomega gets back its fixed position and size; its visible binding to vectors is left as it
    // is.
    getElement("Bomega")
					.setProperty("x", "0")
					.setProperty("y", "0")
					.setProperty("z", ".6")
					.setProperty("sizex", "0")
					.setProperty("sizey", "0")
					.setProperty("sizez", ".5")
					.setProperty("enabled", "true")
					.setProperty("style", "ARROW")
					.setProperty("color", "blue")
					.setProperty("secondaryColor", "blue")
					.setProperty("stroke", "3");
    // Only BL's origin and style are restored; its sizes stay tied to the model methods.
    getElement("BL")
					.setProperty("x", "0")
					.setProperty("y", "0")
					.setProperty("z", "0")
					.setProperty("enabled", "true")
					.setProperty("style", "ARROW")
					.setProperty("color", "0,128,0,255")
					.setProperty("secondaryColor", "0,128,0,255")
					.setProperty("stroke", "3");
    // BN's z size goes back to 0, keeping the arrow in the x-y plane.
    getElement("BN")
					.setProperty("x", "0")
					.setProperty("y", "0")
					.setProperty("z", "0")
					.setProperty("sizez", "0")
					.setProperty("enabled", "true")
					.setProperty("style", "ARROW")
					.setProperty("color", "red")
					.setProperty("secondaryColor", "red")
					.setProperty("stroke", "3");
    getElement("Rod")
					.setProperty("enabled", "true")
					.setProperty("style", "SEGMENT")
					.setProperty("color", "gray")
					.setProperty("secondaryColor", "gray")
					.setProperty("stroke", "5");
    getElement("Axis")
					.setProperty("x", "0")
					.setProperty("y", "0")
					.setProperty("z", "-.5")
					.setProperty("sizex", "0")
					.setProperty("sizey", "0")
					.setProperty("sizez", "1")
					.setProperty("enabled", "true")
					.setProperty("style", "SEGMENT")
					.setProperty("stroke", "5");
    // Only m1's size and colours are restored; its position stays bound to x, y and z.
    getElement("m1")
					.setProperty("sizex", ".2")
					.setProperty("sizey", ".2")
					.setProperty("sizez", ".2")
					.setProperty("secondaryColor", "gray")
					.setProperty("color", "lightGray");
    getElement("m2")
					.setProperty("sizex", ".2")
					.setProperty("sizey", ".2")
					.setProperty("sizez", ".2")
					.setProperty("enabled", "false")
					.setProperty("secondaryColor", "gray")
					.setProperty("color", "lightGray");
    // The curves get back their point count, parameter, formulas and colour; their min and max
    // bindings are untouched.
    getElement("i1")
					.setProperty("points", "100")
					.setProperty("variable", "s")
					.setProperty("functionx", "rho*cos(s)")
					.setProperty("functiony", "rho*sin(s)")
					.setProperty("javaSyntax", "false")
					.setProperty("color", "magenta")
					.setProperty("enabled", "false");
    getElement("i2")
					.setProperty("points", "100")
					.setProperty("variable", "s")
					.setProperty("functionx", "rho*cos(s)")
					.setProperty("functiony", "rho*sin(s)")
					.setProperty("functionz", "-z")
					.setProperty("javaSyntax", "false")
					.setProperty("color", "magenta")
					.setProperty("enabled", "false");
    // Alpha and Beta return to the same starting values used in createControl.
    getElement("Alpha")
					.setProperty("value", "0.46790880982566385")
					.setProperty("tooltip", _simulation.translateString("View.Alpha.tooltip", "Point of view"));
    getElement("Beta")
					.setProperty("value", "0.5035973023704439")
					.setProperty("orientation", "VERTICAL")
					.setProperty("tooltip", _simulation.translateString("View.Beta.tooltip", "Point of view"));
    // The parent reset runs last, after every element's properties have been restored.
    super.reset();
  }

}
