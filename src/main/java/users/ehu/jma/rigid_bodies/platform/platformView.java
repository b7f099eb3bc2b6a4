/*
 * Builds the simulation's Swing window and keeps it in step with the public fields of the
 * `platform` model. The constructor resets the model and builds every element in `createControl`.
 * Element properties are bound either to view variables or to `%...%` expressions that call the
 * model's `_method_for_...` methods. `propagateValues` copies each model field into the view
 * variable of the same name. `read(String)` copies one edited view variable back into the model,
 * and `reset` re-applies the fixed look and text of every element.
 */
package users.ehu.jma.rigid_bodies.platform;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlArrowSet;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/**
 * View for the platform simulation: it owns the element tree, and the mirrored variables flow both
 * ways between the model and the widgets.
 */
class platformView extends EjsControl implements View {
  /**
   * Source of the play/pause state published as `_isPaused` and `_isPlaying`, and of every
   * translated title, tooltip and format string.
   */
  private platformSimulation _simulation;
  /**
   * Model whose public fields are read and written directly by `read(String)` and
   * `propagateValues`, with no copy in between.
   */
  private platform _model;
  /**
   * Top-level window; it is set only when `createControl` runs inside the constructor. Like the
   * other public widget fields, it holds the object returned by `getObject()` for the element of
   * the same name.
   */
  public Component Main;
  /**
   * Plotting area holding the floor, platform, cylinder and all arrows; its x range is bound to
   * `xmin` and `xmax`.
   */
  public DrawingPanel2D Space;
  public InteractiveParticle Floor;
  public InteractiveParticle Platform;
  public InteractiveParticle Cylinder;
  public ElementSet VField;
  public InteractiveArrow V;
  public ElementSet vPlatform;
  public JPanel Down;
  public JPanel Controls;
  public JPanel Values;
  public JTextField vValue;
  public JTextField aValue;
  public JTextField XValue;
  public JTextField VValue;
  public JTextField nPoints;
  public JTextField Scale;
  public JTextField dt;
  public JPanel Buttons;
  public JPanel lButtons;
  public JCheckBox ShowV;
  public JButton refFrame;
  public JPanel rButtons;
  public JButton startButton;
  public JButton continueButton;
  public JButton stepButton;
  public JButton resetButton;

  /**
   * Setup order matters. The model is reset before `initialize` and before any element exists, so
   * first-time bindings see reset values. Simulation updates stay off while the elements are
   * built. Listeners are attached only after updates are switched back on.
   */
  public platformView(platformSimulation _simulation, String _name, Frame _frame) {
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    this._model = (platform) _simulation.getModel();
    // Registers both objects under the names the action strings use, for example
    // "_model._method_for_resetButton_action()".
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    _model.reset();
    initialize();
    setUpdateSimulation(false);
    try {
      // Takes the codebase from the `jnlp.codebase` system property. When the property is absent
      // or not a valid URL, the constructor throws the exception away and no user codebase is set.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch(Exception exc){}
      // Runs once before any element exists. The second `update` below runs after `createControl`
      // and `addElementsMenuEntries` have added the elements.
      update();
      createControl();
      addElementsMenuEntries();
      update();
      setUpdateSimulation(true);
      // Add listeners to the variables that have links
      addListener("t","apply(\"t\")");
      addListener("X","apply(\"X\")");
      addListener("R","apply(\"R\")");
      addListener("Y","apply(\"Y\")");
      addListener("X0","apply(\"X0\")");
      addListener("V","apply(\"V\")");
      addListener("V0","apply(\"V0\")");
      addListener("x","apply(\"x\")");
      addListener("v","apply(\"v\")");
      addListener("v0","apply(\"v0\")");
      addListener("a","apply(\"a\")");
      addListener("D","apply(\"D\")");
      addListener("maxPoints","apply(\"maxPoints\")");
      addListener("nPoints","apply(\"nPoints\")");
      addListener("phi","apply(\"phi\")");
      addListener("omega","apply(\"omega\")");
      addListener("omega0","apply(\"omega0\")");
      addListener("xp","apply(\"xp\")");
      addListener("yp","apply(\"yp\")");
      addListener("up","apply(\"up\")");
      addListener("vp","apply(\"vp\")");
      addListener("nVel","apply(\"nVel\")");
      addListener("xv","apply(\"xv\")");
      addListener("scaleV","apply(\"scaleV\")");
      addListener("dt","apply(\"dt\")");
      addListener("platform","apply(\"platform\")");
      addListener("xmin","apply(\"xmin\")");
      addListener("xmax","apply(\"xmax\")");
      addListener("depth","apply(\"depth\")");
      addListener("ymax","apply(\"ymax\")");
      addListener("showV","apply(\"showV\")");
      addListener("PI2","apply(\"PI2\")");
      addListener("setInitial","apply(\"setInitial\")");
  }

  /**
   * The no-argument form does nothing. Changes reach the model only through the named form below.
   */
  public void read() { }

  /**
   * Copies the single view variable called `_name` into the model field of the same name. Each
   * test is independent, so a name that matches none of them, such as "_isPaused", leaves the
   * model untouched. `maxPoints`, `nPoints` and `nVel` are read as ints. `platform`, `showV` and
   * `setInitial` are read as booleans. All other scalars are read as doubles.
   */
  public void read(String _name) {
    if("t".equals(_name)) _model.t = getDouble("t");
    if("X".equals(_name)) _model.X = getDouble("X");
    if("R".equals(_name)) _model.R = getDouble("R");
    if("Y".equals(_name)) _model.Y = getDouble("Y");
    if("X0".equals(_name)) _model.X0 = getDouble("X0");
    if("V".equals(_name)) _model.V = getDouble("V");
    if("V0".equals(_name)) _model.V0 = getDouble("V0");
    if("x".equals(_name)) _model.x = getDouble("x");
    if("v".equals(_name)) _model.v = getDouble("v");
    if("v0".equals(_name)) _model.v0 = getDouble("v0");
    if("a".equals(_name)) _model.a = getDouble("a");
    if("D".equals(_name)) _model.D = getDouble("D");
    if("maxPoints".equals(_name)) _model.maxPoints = getInt("maxPoints");
    if("nPoints".equals(_name)) _model.nPoints = getInt("nPoints");
    if("phi".equals(_name)) _model.phi = getDouble("phi");
    if("omega".equals(_name)) _model.omega = getDouble("omega");
    if("omega0".equals(_name)) _model.omega0 = getDouble("omega0");
    // Arrays are copied element by element into the model's existing array, so the model keeps its
    // own array and its length. For example, a view array of 5 values and a model `xp` of length 3
    // copies only the first 3 values. A view array of 2 overwrites `xp[0]` and `xp[1]` and leaves
    // `xp[2]` as it was. If the stored object is not a `double[]`, the cast throws
    // `ClassCastException`.
    if("xp".equals(_name)) {
      double[] _vector = (double[]) (double[]) getValue("xp").getObject();
      int _n = _vector.length;
      if (_n>_model.xp.length) _n = _model.xp.length;
      for (int _i=0; _i<_n; _i++) _model.xp[_i] = _vector[_i];
    }
    if("yp".equals(_name)) {
      double[] _vector = (double[]) (double[]) getValue("yp").getObject();
      int _n = _vector.length;
      if (_n>_model.yp.length) _n = _model.yp.length;
      for (int _i=0; _i<_n; _i++) _model.yp[_i] = _vector[_i];
    }
    if("up".equals(_name)) {
      double[] _vector = (double[]) (double[]) getValue("up").getObject();
      int _n = _vector.length;
      if (_n>_model.up.length) _n = _model.up.length;
      for (int _i=0; _i<_n; _i++) _model.up[_i] = _vector[_i];
    }
    if("vp".equals(_name)) {
      double[] _vector = (double[]) (double[]) getValue("vp").getObject();
      int _n = _vector.length;
      if (_n>_model.vp.length) _n = _model.vp.length;
      for (int _i=0; _i<_n; _i++) _model.vp[_i] = _vector[_i];
    }
    // `nVel` is the element count of the `vPlatform` arrow set, so changing it changes how many
    // platform arrows are drawn.
    if("nVel".equals(_name)) _model.nVel = getInt("nVel");
    if("xv".equals(_name)) {
      double[] _vector = (double[]) (double[]) getValue("xv").getObject();
      int _n = _vector.length;
      if (_n>_model.xv.length) _n = _model.xv.length;
      for (int _i=0; _i<_n; _i++) _model.xv[_i] = _vector[_i];
    }
    if("scaleV".equals(_name)) _model.scaleV = getDouble("scaleV");
    if("dt".equals(_name)) _model.dt = getDouble("dt");
    if("platform".equals(_name)) _model.platform = getBoolean("platform");
    if("xmin".equals(_name)) _model.xmin = getDouble("xmin");
    if("xmax".equals(_name)) _model.xmax = getDouble("xmax");
    if("depth".equals(_name)) _model.depth = getDouble("depth");
    if("ymax".equals(_name)) _model.ymax = getDouble("ymax");
    if("showV".equals(_name)) _model.showV = getBoolean("showV");
    if("PI2".equals(_name)) _model.PI2 = getDouble("PI2");
    if("setInitial".equals(_name)) _model.setInitial = getBoolean("setInitial");
  }

  /**
   * Pushes every mirrored model field into the view, plus the simulation's play and pause state.
   * `startButton` is bound to `_isPaused` and `continueButton` is enabled by it, so these two
   * values drive those buttons.
   */
  public void propagateValues() {
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    setValue("t", _model.t);
    setValue("X", _model.X);
    setValue("R", _model.R);
    setValue("Y", _model.Y);
    setValue("X0", _model.X0);
    setValue("V", _model.V);
    setValue("V0", _model.V0);
    setValue("x", _model.x);
    setValue("v", _model.v);
    setValue("v0", _model.v0);
    setValue("a", _model.a);
    setValue("D", _model.D);
    setValue("maxPoints", _model.maxPoints);
    setValue("nPoints", _model.nPoints);
    setValue("phi", _model.phi);
    setValue("omega", _model.omega);
    setValue("omega0", _model.omega0);
    // The model's arrays themselves are handed to `setValue`; what the view does with them is up
    // to `setValue`.
    setValue("xp", _model.xp);
    setValue("yp", _model.yp);
    setValue("up", _model.up);
    setValue("vp", _model.vp);
    setValue("nVel", _model.nVel);
    setValue("xv", _model.xv);
    setValue("scaleV", _model.scaleV);
    setValue("dt", _model.dt);
    setValue("platform", _model.platform);
    setValue("xmin", _model.xmin);
    setValue("xmax", _model.xmax);
    setValue("depth", _model.depth);
    setValue("ymax", _model.ymax);
    setValue("showV", _model.showV);
    setValue("PI2", _model.PI2);
    setValue("setInitial", _model.setInitial);
  }

  /**
   * Builds the element tree in parent-before-child order, because each `parent` property names an
   * element added earlier. A plain property value such as "xmin" binds to that view variable. A
   * value in `%...%` is an expression calling a model method. The action properties name model
   * methods to run on events. Every element also has `updateAfterModelAction()` as its second
   * action.
   */
  private void createControl() {
    // A separate frame, kept invisible at 100 by 100 with `waitForReset` set. No other element
    // uses it as a parent.
    addElement(new ControlFrame(),"_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");
    // Main window in border layout; `Space` takes the centre and `Down` the south edge. Closing it
    // exits and calls `_model._onExit()`. Its title and size come from translation keys, falling
    // back to the strings given.
    Main = (Component) addElement(new ControlFrame(),"Main")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.Main.title","Accelerated platform and cylinder"))
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","2,0")
      .setProperty("size",_simulation.translateString("View.Main.size","640,218"))
      .getObject();
    // Autoscale is off on both axes, so the visible region is fixed to the x range `xmin`..`xmax`
    // and the y range from the model's minimum-Y method up to `ymax`. `square` keeps both axes on
    // the same scale. A mouse press anywhere in the panel calls the model's press handler.
    Space = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"Space")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Main")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","xmin")
      .setProperty("maximumX","xmax")
      .setProperty("minimumY","%_model._method_for_Space_minimumY()%")
      .setProperty("maximumY","ymax")
      .setProperty("pressaction","_model._method_for_Space_pressaction()")
      .setProperty("square","true")
      .setProperty("tooltip",_simulation.translateString("View.Space.tooltip","Use the mouse to move the cylinder (when the simulation is paused)"))
      .getObject();
    // Green rectangle anchored at its SOUTH_WEST corner. Its position and width come from model
    // methods, and its height is `depth`. It is disabled, so it cannot be picked up with the
    // mouse.
    Floor = (InteractiveParticle) addElement(new ControlParticle(),"Floor")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Space")
      .setProperty("x","%_model._method_for_Floor_x()%")
      .setProperty("y","%_model._method_for_Floor_y()%")
      .setProperty("sizex","%_model._method_for_Floor_sizex()%")
      .setProperty("sizey","depth")
      .setProperty("enabled","false")
      .setProperty("style","RECTANGLE")
      .setProperty("elementposition","SOUTH_WEST")
      .setProperty("secondaryColor","0,160,0,255")
      .setProperty("color","0,160,0,255")
      .getObject();
    // Same rectangle setup as `Floor`, drawn in blue, with x, y and width computed by the model.
    // The shared height `depth` keeps both rectangles the same thickness.
    Platform = (InteractiveParticle) addElement(new ControlParticle(),"Platform")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Space")
      .setProperty("x","%_model._method_for_Platform_x()%")
      .setProperty("y","%_model._method_for_Platform_y()%")
      .setProperty("sizex","%_model._method_for_Platform_sizex()%")
      .setProperty("sizey","depth")
      .setProperty("enabled","false")
      .setProperty("style","RECTANGLE")
      .setProperty("elementposition","SOUTH_WEST")
      .setProperty("secondaryColor","blue")
      .setProperty("color","blue")
      .getObject();
    // Wheel of diameter `D` centred at (`X`, `Y`) and turned by the model's angle method, so the
    // drawing shows its rotation. Whether it can be dragged is decided by the model's enabled
    // method. Press, drag and release each call their own model handler.
    Cylinder = (InteractiveParticle) addElement(new ControlParticle(),"Cylinder")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Space")
      .setProperty("x","X")
      .setProperty("y","Y")
      .setProperty("sizex","D")
      .setProperty("sizey","D")
      .setProperty("enabled","%_model._method_for_Cylinder_enabled()%")
      .setProperty("pressaction","_model._method_for_Cylinder_pressaction()")
      .setProperty("dragaction","_model._method_for_Cylinder_dragaction()")
      .setProperty("action","_model._method_for_Cylinder_action()")
      .setProperty("style","WHEEL")
      .setProperty("angle","%_model._method_for_Cylinder_angle()%")
      .setProperty("secondaryColor","black")
      .setProperty("color","green")
      .getObject();
    // One arrow per point, with `nPoints` elements. Arrow i starts at (`xp[i]`, `yp[i]`) with
    // components (`up[i]`, `vp[i]`), both multiplied by `scaleV`. For example, with `up[i]` = 2,
    // `vp[i]` = 1 and `scaleV` = 0.5, the drawn arrow spans (1, 0.5). Whether the set is shown is
    // decided by a model method.
    VField = (ElementSet) addElement(new ControlArrowSet(),"VField")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Space")
      .setProperty("elementnumber","nPoints")
      .setProperty("x","xp")
      .setProperty("y","yp")
      .setProperty("sizex","up")
      .setProperty("sizey","vp")
      .setProperty("scalex","scaleV")
      .setProperty("scaley","scaleV")
      .setProperty("visible","%_model._method_for_VField_visible()%")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","false")
      .setProperty("color","red")
      .setProperty("secondaryColor","red")
      .getObject();
    // Horizontal arrow from the cylinder centre (`X`, `Y`). Its drawn length is `V` times
    // `scaleV`, and it is shown only while `showV` is true. The `ShowV` check box edits that same
    // variable.
    V = (InteractiveArrow) addElement(new ControlArrow(),"V")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Space")
      .setProperty("x","X")
      .setProperty("y","Y")
      .setProperty("sizex","V")
      .setProperty("sizey","0")
      .setProperty("scalex","scaleV")
      .setProperty("visible","showV")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","false")
      .setProperty("color","magenta")
      .setProperty("secondaryColor","magenta")
      .getObject();
    // `nVel` horizontal arrows with x positions from `xv`. Their shared y and length come from
    // model methods, and lengths are scaled by `scaleV` like the other arrows, so all arrows use
    // the same scale.
    vPlatform = (ElementSet) addElement(new ControlArrowSet(),"vPlatform")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Space")
      .setProperty("elementnumber","nVel")
      .setProperty("x","xv")
      .setProperty("y","%_model._method_for_vPlatform_y()%")
      .setProperty("sizex","%_model._method_for_vPlatform_sizex()%")
      .setProperty("sizey","0")
      .setProperty("scalex","scaleV")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","false")
      .setProperty("color","white")
      .setProperty("secondaryColor","white")
      .getObject();
    // Bottom strip holding `Controls`; the number fields sit on its upper row and the button
    // panels below them.
    Down = (JPanel) addElement(new ControlPanel(),"Down")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","Main")
      .setProperty("layout","border")
      .setProperty("borderType","LOWERED_ETCHED")
      .getObject();
    Controls = (JPanel) addElement(new ControlPanel(),"Controls")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","Down")
      .setProperty("layout","VBOX")
      .getObject();
    // Holds the seven number fields in a single row of a grid.
    Values = (JPanel) addElement(new ControlPanel(),"Values")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Controls")
      .setProperty("layout","GRID:1,8,0,0")
      .getObject();
    // Each number field is bound two-way to its variable, here `v0`. A model method decides
    // whether the field can be edited, and the field's action calls a model handler. The format
    // mixes the label text with a number pattern of up to three decimals.
    vValue = (JTextField) addElement(new ControlNumberField(),"vValue")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Values")
      .setProperty("variable","v0")
      .setProperty("format",_simulation.translateString("View.vValue.format","v = 0.###"))
      .setProperty("editable","%_model._method_for_vValue_editable()%")
      .setProperty("action","_model._method_for_vValue_action()")
      .setProperty("background","white")
      .setProperty("foreground","blue")
      .setProperty("tooltip",_simulation.translateString("View.vValue.tooltip","Platform initial velocity"))
      .getObject();
    aValue = (JTextField) addElement(new ControlNumberField(),"aValue")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("variable","a")
      .setProperty("format",_simulation.translateString("View.aValue.format","a = 0.###"))
      .setProperty("editable","%_model._method_for_aValue_editable()%")
      .setProperty("action","_model._method_for_aValue_action()")
      .setProperty("background","white")
      .setProperty("foreground","blue")
      .setProperty("tooltip",_simulation.translateString("View.aValue.tooltip","Platform acceleration"))
      .getObject();
    XValue = (JTextField) addElement(new ControlNumberField(),"XValue")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("variable","X0")
      .setProperty("format",_simulation.translateString("View.XValue.format","X = 0.###"))
      .setProperty("editable","%_model._method_for_XValue_editable()%")
      .setProperty("action","_model._method_for_XValue_action()")
      .setProperty("background","white")
      .setProperty("tooltip",_simulation.translateString("View.XValue.tooltip","Cylinder initial position"))
      .getObject();
    VValue = (JTextField) addElement(new ControlNumberField(),"VValue")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("variable","V0")
      .setProperty("format",_simulation.translateString("View.VValue.format","V = 0.###"))
      .setProperty("editable","%_model._method_for_VValue_editable()%")
      .setProperty("action","_model._method_for_VValue_action()")
      .setProperty("background","white")
      .setProperty("tooltip",_simulation.translateString("View.VValue.tooltip","Cylinder initial velocity"))
      .getObject();
    // Edits `nPoints`, which is also the element count of `VField`. The value is shown as a whole
    // number (pattern "0").
    nPoints = (JTextField) addElement(new ControlNumberField(),"nPoints")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("variable","nPoints")
      .setProperty("format",_simulation.translateString("View.nPoints.format","N = 0"))
      .setProperty("editable","%_model._method_for_nPoints_editable()%")
      .setProperty("action","_model._method_for_nPoints_action()")
      .setProperty("background","white")
      .setProperty("foreground","red")
      .setProperty("tooltip",_simulation.translateString("View.nPoints.tooltip","Number of points in velocity field"))
      .getObject();
    // Bound to `scaleV`, the factor shared by all three arrow displays. It has no editable
    // expression and no action handler, unlike the fields before it.
    Scale = (JTextField) addElement(new ControlNumberField(),"Scale")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("variable","scaleV")
      .setProperty("format",_simulation.translateString("View.Scale.format","scale = 0.###"))
      .setProperty("foreground","red")
      .setProperty("tooltip",_simulation.translateString("View.Scale.tooltip","Scale for velocities"))
      .getObject();
    // Bound to `dt`. Like `Scale`, it sets no editable property and no action.
    dt = (JTextField) addElement(new ControlNumberField(),"dt")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("variable","dt")
      .setProperty("format",_simulation.translateString("View.dt.format","$\\Delta$t = 0.####"))
      .setProperty("tooltip",_simulation.translateString("View.dt.tooltip","Animation step length"))
      .getObject();
    // Splits the button row: check box and frame toggle on the west, simulation controls on the
    // east.
    Buttons = (JPanel) addElement(new ControlPanel(),"Buttons")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Controls")
      .setProperty("layout","BORDER:0,0")
      .getObject();
    lButtons = (JPanel) addElement(new ControlPanel(),"lButtons")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","Buttons")
      .setProperty("layout","GRID:1,2,0,0")
      .getObject();
    // Toggles `showV`, which sets whether arrow `V` is visible.
    ShowV = (JCheckBox) addElement(new ControlCheckBox(),"ShowV")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","lButtons")
      .setProperty("variable","showV")
      .setProperty("text",_simulation.translateString("View.ShowV.text","V                         "))
      .setProperty("mnemonic",_simulation.translateString("View.ShowV.mnemonic","v"))
      .setProperty("background","white")
      .setProperty("foreground","magenta")
      .setProperty("tooltip",_simulation.translateString("View.ShowV.tooltip","Show the velocity of the center of mass"))
      .getObject();
    // Two-state button bound to the boolean `platform`. On state: "Platform frame" on blue. Off
    // state: "Laboratory frame" on green. Each state change runs its own model action.
    refFrame = (JButton) addElement(new ControlTwoStateButton(),"refFrame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","lButtons")
      .setProperty("variable","platform")
      .setProperty("tooltip",_simulation.translateString("View.refFrame.tooltip","Select the reference frame: laboratory (green) or platform (blue)"))
      .setProperty("textOn",_simulation.translateString("View.refFrame.textOn","Platform frame"))
      .setProperty("actionOn","_model._method_for_refFrame_actionOn()")
      .setProperty("foreground","WHITE")
      .setProperty("background","BLUE")
      .setProperty("textOff",_simulation.translateString("View.refFrame.textOff","Laboratory frame"))
      .setProperty("actionOff","_model._method_for_refFrame_actionOff()")
      .setProperty("foregroundOff","WHITE")
      .setProperty("backgroundOff","0,128,0,255")
      .getObject();
    rButtons = (JPanel) addElement(new ControlPanel(),"rButtons")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","Buttons")
      .setProperty("layout","FLOW:left,0,0")
      .getObject();
    // Bound to `_isPaused`, which `propagateValues` refreshes from the simulation. Each state has
    // its own image, shortcut key and model action.
    startButton = (JButton) addElement(new ControlTwoStateButton(),"startButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","rButtons")
      .setProperty("variable","_isPaused")
      .setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation."))
      .setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
      .setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g"))
      .setProperty("actionOn","_model._method_for_startButton_actionOn()")
      .setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
      .setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s"))
      .setProperty("actionOff","_model._method_for_startButton_actionOff()")
      .getObject();
    // Enabled only while `_isPaused` is true.
    continueButton = (JButton) addElement(new ControlButton(),"continueButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","rButtons")
      .setProperty("image",_simulation.translateString("View.continueButton.image","/org/opensourcephysics/resources/controls/images/continue.gif"))
      .setProperty("mnemonic",_simulation.translateString("View.continueButton.mnemonic","c"))
      .setProperty("enabled","_isPaused")
      .setProperty("action","_model._method_for_continueButton_action()")
      .setProperty("tooltip",_simulation.translateString("View.continueButton.tooltip","Continue simulation"))
      .getObject();
    stepButton = (JButton) addElement(new ControlButton(),"stepButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","rButtons")
      .setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif"))
      .setProperty("action","_model._method_for_stepButton_action()")
      .setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Step the simulation."))
      .getObject();
    resetButton = (JButton) addElement(new ControlButton(),"resetButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","rButtons")
      .setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
      .setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","h"))
      .setProperty("action","_model._method_for_resetButton_action()")
      .setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Reset initial settings"))
      .getObject();
  }

  /**
   * Re-applies the constant and translated properties set in `createControl`, then calls the
   * inherited reset. Bound and computed properties such as `x`, `sizex` or `editable` are not
   * restated here. Element names must match those used in `createControl` exactly.
   */
  public void reset() {
    getElement("Main")
      .setProperty("title",_simulation.translateString("View.Main.title","Accelerated platform and cylinder"))
      .setProperty("visible","true");
    getElement("Space")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("square","true")
      .setProperty("tooltip",_simulation.translateString("View.Space.tooltip","Use the mouse to move the cylinder (when the simulation is paused)"));
    getElement("Floor")
      .setProperty("enabled","false")
      .setProperty("style","RECTANGLE")
      .setProperty("elementposition","SOUTH_WEST")
      .setProperty("secondaryColor","0,160,0,255")
      .setProperty("color","0,160,0,255");
    getElement("Platform")
      .setProperty("enabled","false")
      .setProperty("style","RECTANGLE")
      .setProperty("elementposition","SOUTH_WEST")
      .setProperty("secondaryColor","blue")
      .setProperty("color","blue");
    getElement("Cylinder")
      .setProperty("style","WHEEL")
      .setProperty("secondaryColor","black")
      .setProperty("color","green");
    getElement("VField")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","false")
      .setProperty("color","red")
      .setProperty("secondaryColor","red");
    getElement("V")
      .setProperty("sizey","0")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","false")
      .setProperty("color","magenta")
      .setProperty("secondaryColor","magenta");
    getElement("vPlatform")
      .setProperty("sizey","0")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","false")
      .setProperty("color","white")
      .setProperty("secondaryColor","white");
    getElement("Down")
      .setProperty("borderType","LOWERED_ETCHED");
    // Containers with no fixed properties to restore are only looked up, and nothing is set on
    // them.
    getElement("Controls");
    getElement("Values");
    getElement("vValue")
      .setProperty("format",_simulation.translateString("View.vValue.format","v = 0.###"))
      .setProperty("background","white")
      .setProperty("foreground","blue")
      .setProperty("tooltip",_simulation.translateString("View.vValue.tooltip","Platform initial velocity"));
    getElement("aValue")
      .setProperty("format",_simulation.translateString("View.aValue.format","a = 0.###"))
      .setProperty("background","white")
      .setProperty("foreground","blue")
      .setProperty("tooltip",_simulation.translateString("View.aValue.tooltip","Platform acceleration"));
    getElement("XValue")
      .setProperty("format",_simulation.translateString("View.XValue.format","X = 0.###"))
      .setProperty("background","white")
      .setProperty("tooltip",_simulation.translateString("View.XValue.tooltip","Cylinder initial position"));
    getElement("VValue")
      .setProperty("format",_simulation.translateString("View.VValue.format","V = 0.###"))
      .setProperty("background","white")
      .setProperty("tooltip",_simulation.translateString("View.VValue.tooltip","Cylinder initial velocity"));
    getElement("nPoints")
      .setProperty("format",_simulation.translateString("View.nPoints.format","N = 0"))
      .setProperty("background","white")
      .setProperty("foreground","red")
      .setProperty("tooltip",_simulation.translateString("View.nPoints.tooltip","Number of points in velocity field"));
    getElement("Scale")
      .setProperty("format",_simulation.translateString("View.Scale.format","scale = 0.###"))
      .setProperty("foreground","red")
      .setProperty("tooltip",_simulation.translateString("View.Scale.tooltip","Scale for velocities"));
    getElement("dt")
      .setProperty("format",_simulation.translateString("View.dt.format","$\\Delta$t = 0.####"))
      .setProperty("tooltip",_simulation.translateString("View.dt.tooltip","Animation step length"));
    getElement("Buttons");
    getElement("lButtons");
    getElement("ShowV")
      .setProperty("text",_simulation.translateString("View.ShowV.text","V                         "))
      .setProperty("background","white")
      .setProperty("foreground","magenta")
      .setProperty("tooltip",_simulation.translateString("View.ShowV.tooltip","Show the velocity of the center of mass"));
    getElement("refFrame")
      .setProperty("tooltip",_simulation.translateString("View.refFrame.tooltip","Select the reference frame: laboratory (green) or platform (blue)"))
      .setProperty("textOn",_simulation.translateString("View.refFrame.textOn","Platform frame"))
      .setProperty("foreground","WHITE")
      .setProperty("background","BLUE")
      .setProperty("textOff",_simulation.translateString("View.refFrame.textOff","Laboratory frame"))
      .setProperty("foregroundOff","WHITE")
      .setProperty("backgroundOff","0,128,0,255");
    getElement("rButtons");
    getElement("startButton")
      .setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation."))
      .setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
      .setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g"))
      .setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
      .setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s"));
    getElement("continueButton")
      .setProperty("image",_simulation.translateString("View.continueButton.image","/org/opensourcephysics/resources/controls/images/continue.gif"))
      .setProperty("mnemonic",_simulation.translateString("View.continueButton.mnemonic","c"))
      .setProperty("tooltip",_simulation.translateString("View.continueButton.tooltip","Continue simulation"));
    getElement("stepButton")
      .setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif"))
      .setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Step the simulation."));
    getElement("resetButton")
      .setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
      .setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","h"))
      .setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Reset initial settings"));
    // Runs last, after all fixed properties have been restored.
    super.reset();
  }
}
