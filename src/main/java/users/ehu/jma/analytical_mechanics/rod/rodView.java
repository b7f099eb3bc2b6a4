/*
 * Builds and drives the window for a rod simulation that runs on the EJS control library, and
 * links its widgets to a model obtained from the simulation. The constructor registers the
 * simulation and model as named targets, resets the model and builds the element tree in
 * createControl. It then registers a listener for each model variable name. The same names appear
 * in the branches of read(String), which copies one view variable into the model, and in
 * propagateValues, which pushes every model value, plus the play and pause flags, out to the view.
 * Widgets refer to model values and model methods only through name strings, so a renamed model
 * member must also be renamed in those strings. reset reapplies the constant widget properties and
 * then defers to the superclass.
 */
package users.ehu.jma.analytical_mechanics.rod;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

/**
 * Holds the simulation, the model and one public field for each named element. Each field stays
 * null until createControl assigns it the Swing or drawing object of the element added under the
 * same name.
 */
class rodView extends EjsControl implements View {
  /**
   * Kept typed as rodSimulation so that isPlaying, isPaused and translateString can be called
   * without casts.
   */
  private rodSimulation _simulation;
  /**
   * The model whose public fields are read and written by name in read(String) and
   * propagateValues; it comes from the simulation's getModel and is cast to rod.
   */
  private rod _model;
  /**
   * Typed as Component rather than a frame class because it receives the generic getObject result
   * of a ControlFrame element.
   */
  public Component Main;
  public JPanel Left;
  public JPanel Void;
  public JSlider Height;
  public JPanel Center;
  public JPanel Graph;
  public PlottingPanel2D Evolution;
  public InteractiveTrace HeightEvolution;
  public DrawingPanel2D Space;
  public InteractiveArrow Table;
  public InteractiveArrow Wall;
  public InteractiveArrow Rod;
  public InteractiveParticle Upper;
  public InteractiveParticle CenterPoint;
  public InteractiveTrace UpperTraj;
  public InteractiveTrace CenterTraj;
  public JPanel Times;
  public JLabel t1;
  public JLabel t2;
  public JPanel Bottom;
  public JPanel Controls;
  public JPanel Display;
  public JTextField h;
  public JTextField dt;
  public JCheckBox Pause;
  public JCheckBox ShowTrajectories;
  public JPanel Buttons;
  public JButton Start;
  public JButton Continue;
  public JButton Stop;
  public JButton Reset;

  /**
   * The order of steps matters: the model is reset before the view exists so the first update sees
   * initialized values, and the elements are created only after that first update.
   */
  public rodView(rodSimulation _simulation, String _name, Frame _frame) {
    super(_simulation, _name, _frame);
    this._simulation = (rodSimulation) _simulation;
    this._model = (rod) _simulation.getModel();
    // Registering the targets under these names is what lets property strings such as
    // "_model._method_for_Start_action()" and "_model._onExit()" refer to these objects.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    _model.reset();
    initialize();
    // Simulation updating stays off while the elements are built and updated, and is turned back
    // on only after the second update.
    setUpdateSimulation(false);
    try {
      // When the jnlp.codebase property is absent, getProperty returns null and the URL
      // constructor throws, so the catch leaves the user codebase unset and construction goes on.
      URL url = new URL(System.getProperty("jnlp.codebase"));
      setUserCodebase(url);
    } catch (Exception ex) {}
    update();
    createControl();
    addElementsMenuEntries();
    update();
    setUpdateSimulation(true);
    // Each listener expression passes the same variable name to apply. This list must match the
    // names handled in read(String) and pushed in propagateValues, so a new model variable needs
    // an entry in all three places.
    addListener("t", "apply(\"t\")");
    addListener("phi1", "apply(\"phi1\")");
    addListener("t1", "apply(\"t1\")");
    addListener("t2", "apply(\"t2\")");
    addListener("state", "apply(\"state\")");
    addListener("y0", "apply(\"y0\")");
    addListener("dt", "apply(\"dt\")");
    addListener("tol", "apply(\"tol\")");
    addListener("eps", "apply(\"eps\")");
    addListener("stopEvents", "apply(\"stopEvents\")");
    addListener("x1", "apply(\"x1\")");
    addListener("y1", "apply(\"y1\")");
    addListener("x2", "apply(\"x2\")");
    addListener("y2", "apply(\"y2\")");
    addListener("x3", "apply(\"x3\")");
    addListener("y3", "apply(\"y3\")");
    addListener("t1Label", "apply(\"t1Label\")");
    addListener("t2Label", "apply(\"t2Label\")");
    addListener("formatString", "apply(\"formatString\")");
    addListener("showTraj", "apply(\"showTraj\")");
  }

  /**
   * Does nothing; copying from view to model happens one variable at a time in read(String).
   */
  public void read() {
  }

  /**
   * Compares the name with each known variable in turn; the branches are independent and the names
   * are distinct, so at most one matches, and an unknown name changes nothing.
   */
  public void read(String _vname) {
    if ("t".equals(_vname)) {
      _model.t = getDouble("t");
    }
    if ("phi1".equals(_vname)) {
      _model.phi1 = getDouble("phi1");
    }
    if ("t1".equals(_vname)) {
      _model.t1 = getDouble("t1");
    }
    if ("t2".equals(_vname)) {
      _model.t2 = getDouble("t2");
    }
    if ("state".equals(_vname)) {
      // The new values are copied into the model's existing array rather than replacing it, so any
      // code holding a reference to the model's state array sees the new numbers.
      double[] _newState = ((double[]) getValue("state").getObject());
      // Copies only as many elements as both arrays hold. With a 5-element view array and a
      // 4-element model array, _size is clamped to 4 and the fifth value is dropped; with a
      // shorter view array, the model's tail keeps its old values.
      int _size = _newState.length;
      if (_size > _model.state.length) {
        _size = _model.state.length;
      }
      for (int _i = 0; _i < _size; _i++) {
        _model.state[_i] = _newState[_i];
      }
    }
    if ("y0".equals(_vname)) {
      _model.y0 = getDouble("y0");
    }
    if ("dt".equals(_vname)) {
      _model.dt = getDouble("dt");
    }
    if ("tol".equals(_vname)) {
      _model.tol = getDouble("tol");
    }
    if ("eps".equals(_vname)) {
      _model.eps = getDouble("eps");
    }
    if ("stopEvents".equals(_vname)) {
      // stopEvents is the variable edited by the checkbox named Pause, so a widget named Pause
      // writes this flag and not the pause state.
      _model.stopEvents = getBoolean("stopEvents");
    }
    if ("x1".equals(_vname)) {
      _model.x1 = getDouble("x1");
    }
    if ("y1".equals(_vname)) {
      _model.y1 = getDouble("y1");
    }
    if ("x2".equals(_vname)) {
      _model.x2 = getDouble("x2");
    }
    if ("y2".equals(_vname)) {
      _model.y2 = getDouble("y2");
    }
    if ("x3".equals(_vname)) {
      _model.x3 = getDouble("x3");
    }
    if ("y3".equals(_vname)) {
      _model.y3 = getDouble("y3");
    }
    if ("t1Label".equals(_vname)) {
      _model.t1Label = getString("t1Label");
    }
    if ("t2Label".equals(_vname)) {
      _model.t2Label = getString("t2Label");
    }
    if ("formatString".equals(_vname)) {
      _model.formatString = getString("formatString");
    }
    if ("showTraj".equals(_vname)) {
      _model.showTraj = getBoolean("showTraj");
    }
  }

  /**
   * The two flags are pushed first; they are not model fields, and the Height slider, the h field,
   * the Start button and the Stop button read them as their enabled or editable expressions.
   */
  public void propagateValues() {
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    setValue("t", _model.t);
    setValue("phi1", _model.phi1);
    setValue("t1", _model.t1);
    setValue("t2", _model.t2);
    // Passes the model's array itself, and read(String) writes back into that same array element
    // by element.
    setValue("state", _model.state);
    setValue("y0", _model.y0);
    setValue("dt", _model.dt);
    setValue("tol", _model.tol);
    setValue("eps", _model.eps);
    setValue("stopEvents", _model.stopEvents);
    setValue("x1", _model.x1);
    setValue("y1", _model.y1);
    setValue("x2", _model.x2);
    setValue("y2", _model.y2);
    setValue("x3", _model.x3);
    setValue("y3", _model.y3);
    setValue("t1Label", _model.t1Label);
    setValue("t2Label", _model.t2Label);
    setValue("formatString", _model.formatString);
    setValue("showTraj", _model.showTraj);
  }

  /**
   * Builds the whole element tree. Each element names its container through the "parent" property,
   * so a parent must be added before its children. Every element gets the same second action,
   * updateAfterModelAction(), next to any action of its own. Displayed texts go through
   * translateString with a key and a default, and the default is used when no translation is
   * found.
   */
  private void createControl() {
    // Adds a frame that is never made visible, 100 by 100 with a green background, before the main
    // frame.
    addElement(new ControlFrame(), "_TOP_SECRET_").setProperty("waitForReset", "true").setProperty("visible", "false").setProperty("background", "green").setProperty("size", "100,100");
    // The main window uses a border layout; exit is set to true and its onExit runs the model's
    // _onExit method. The title and the size "640,460" can both be replaced by a translation.
    Main = (Component) addElement(new ControlFrame(), "Main").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("exit", "true").setProperty("onExit", "_model._onExit()").setProperty("waitForReset", "true").setProperty("title", _simulation.translateString("View.Main.title", "Falling rod")).setProperty("layout", "border").setProperty("visible", "true").setProperty("location", "0,-4").setProperty("size", _simulation.translateString("View.Main.size", "640,460")).getObject();
    // The west column is a two-row grid whose cells are filled in the order the children are
    // added: first the Void panel, then the Height slider.
    Left = (JPanel) addElement(new ControlPanel(), "Left").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "west").setProperty("parent", "Main").setProperty("layout", "grid:2,1,0,0").getObject();
    Void = (JPanel) addElement(new ControlPanel(), "Void").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Left").setProperty("layout", "border").setProperty("background", "239,239,255,255").getObject();
    // The slider and the h number field below are both bound to y0, so moving either one updates
    // the other. The range is 0.01 to 0.999, and the slider is enabled only while _isPaused is
    // true.
    Height = (JSlider) addElement(new ControlSlider(), "Height").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "Left").setProperty("variable", "y0").setProperty("minimum", "0.01").setProperty("maximum", ".999").setProperty("orientation", "VERTICAL").setProperty("enabled", "_isPaused").setProperty("dragaction", "_model._method_for_Height_dragaction()").setProperty("action", "_model._method_for_Height_action()").setProperty("background", "239,239,255,255").setProperty("tooltip", _simulation.translateString("View.Height.tooltip", "Initial height of upper end")).getObject();
    Center = (JPanel) addElement(new ControlPanel(), "Center").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "Main").setProperty("layout", "border").getObject();
    Graph = (JPanel) addElement(new ControlPanel(), "Graph").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "Center").setProperty("layout", "grid:2,1,0,0").getObject();
    // X autoscales as time grows, while Y is fixed at -0.1 to 1.1, a little wider than the 0 to 1
    // range allowed for y0 by the slider.
    Evolution = (PlottingPanel2D) addElement(new ControlPlottingPanel(), "Evolution").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Graph").setProperty("autoscaleX", "true").setProperty("autoscaleY", "false").setProperty("minimumY", "-.1").setProperty("maximumY", "1.1").setProperty("title", _simulation.translateString("View.Evolution.title", "Evolution of the upper end height")).setProperty("titleX", _simulation.translateString("View.Evolution.titleX", "t")).setProperty("titleY", _simulation.translateString("View.Evolution.titleY", "y")).setProperty("xFormat", _simulation.translateString("View.Evolution.xFormat", "t = 0.###")).setProperty("yFormat", _simulation.translateString("View.Evolution.yFormat", "y = 0.###")).getObject();
    // Plots y1 against t; norepeat and connected draw one continuous line that skips repeated
    // points.
    HeightEvolution = (InteractiveTrace) addElement(new ControlTrace(), "HeightEvolution").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Evolution").setProperty("x", "t").setProperty("y", "y1").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "red").setProperty("stroke", "2").getObject();
    // The drawing area keeps a fixed, square-scaled window of x from -0.5 to 1.5 and y from -0.05
    // to 1.05, so geometry is drawn without distortion.
    Space = (DrawingPanel2D) addElement(new ControlDrawingPanel(), "Space").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Graph").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("minimumX", "-.5").setProperty("maximumX", "1.5").setProperty("minimumY", "-.05").setProperty("maximumY", "1.05").setProperty("square", "true").setProperty("xFormat", _simulation.translateString("View.Space.xFormat", "null")).setProperty("yFormat", _simulation.translateString("View.Space.yFormat", "y = 0.###")).getObject();
    // The floor segment starts at x = -2 with length 5 and so spans -2 to 3, covering the whole
    // visible x range of -0.5 to 1.5. It sits at y = -0.03 so its thick stroke stays just below y
    // = 0.
    Table = (InteractiveArrow) addElement(new ControlArrow(), "Table").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Space").setProperty("x", "-2").setProperty("y", "-.03").setProperty("sizex", "5").setProperty("sizey", "0").setProperty("enabledSecondary", "false").setProperty("enabled", "true").setProperty("style", "SEGMENT").setProperty("color", "orange").setProperty("stroke", "9").getObject();
    // The wall segment runs from y = 0 to 1.1 at x = -0.03, just left of x = 0, mirroring the
    // floor offset.
    Wall = (InteractiveArrow) addElement(new ControlArrow(), "Wall").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Space").setProperty("x", "-.03").setProperty("y", "0").setProperty("sizex", "0").setProperty("sizey", "1.1").setProperty("enabledSecondary", "false").setProperty("enabled", "true").setProperty("style", "SEGMENT").setProperty("color", "orange").setProperty("stroke", "9").getObject();
    // The segment starts at (x1, y1), and its extent comes from two model methods; the percent
    // signs mark the value as an expression to evaluate, not a literal.
    Rod = (InteractiveArrow) addElement(new ControlArrow(), "Rod").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Space").setProperty("x", "x1").setProperty("y", "y1").setProperty("sizex", "%_model._method_for_Rod_sizex()%").setProperty("sizey", "%_model._method_for_Rod_sizey()%").setProperty("enabledSecondary", "false").setProperty("enabled", "true").setProperty("style", "SEGMENT").setProperty("color", "black").setProperty("stroke", "5").getObject();
    // Red marker at (x1, y1), the same point as the start of the rod segment and the red trace;
    // shown only while showTraj is true.
    Upper = (InteractiveParticle) addElement(new ControlParticle(), "Upper").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Space").setProperty("x", "x1").setProperty("y", "y1").setProperty("sizex", ".03").setProperty("sizey", ".03").setProperty("visible", "showTraj").setProperty("enabled", "false").setProperty("secondaryColor", "null").setProperty("color", "red").getObject();
    // Blue marker at (x2, y2), drawn and hidden together with its blue trace through showTraj.
    CenterPoint = (InteractiveParticle) addElement(new ControlParticle(), "CenterPoint").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Space").setProperty("x", "x2").setProperty("y", "y2").setProperty("sizex", ".03").setProperty("sizey", ".03").setProperty("visible", "showTraj").setProperty("enabled", "false").setProperty("secondaryColor", "null").setProperty("color", "blue").getObject();
    // The trace colors match the markers: red follows (x1, y1) and blue follows (x2, y2), and both
    // are hidden when showTraj is false.
    UpperTraj = (InteractiveTrace) addElement(new ControlTrace(), "UpperTraj").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Space").setProperty("x", "x1").setProperty("y", "y1").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("visible", "showTraj").setProperty("color", "red").getObject();
    CenterTraj = (InteractiveTrace) addElement(new ControlTrace(), "CenterTraj").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Space").setProperty("x", "x2").setProperty("y", "y2").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("visible", "showTraj").setProperty("color", "blue").getObject();
    // A one-row, two-column grid under the plots that holds the two time labels side by side.
    Times = (JPanel) addElement(new ControlPanel(), "Times").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent", "Center").setProperty("layout", "grid:1,2,0,0").getObject();
    // The label text is the model string t1Label, which propagateValues refreshes, so the model
    // decides how the time is formatted.
    t1 = (JLabel) addElement(new ControlLabel(), "t1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Times").setProperty("text", _simulation.translateString("View.t1.text", "%t1Label%")).setProperty("alignment", "CENTER").setProperty("background", "white").setProperty("foreground", "red").setProperty("tooltip", _simulation.translateString("View.t1.tooltip", "At this time the rod leaves the wall")).getObject();
    t2 = (JLabel) addElement(new ControlLabel(), "t2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Times").setProperty("text", _simulation.translateString("View.t2.text", "%t2Label%")).setProperty("alignment", "CENTER").setProperty("background", "white").setProperty("foreground", "blue").setProperty("tooltip", _simulation.translateString("View.t2.tooltip", "At this time the rod reaches the horizontal")).getObject();
    Bottom = (JPanel) addElement(new ControlPanel(), "Bottom").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent", "Main").setProperty("layout", "border").getObject();
    Controls = (JPanel) addElement(new ControlPanel(), "Controls").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "Bottom").setProperty("layout", "border").getObject();
    Display = (JPanel) addElement(new ControlPanel(), "Display").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "Controls").setProperty("layout", "hbox").getObject();
    // Editable only while _isPaused, so the starting height cannot be typed in during a run; its
    // action calls the model's h action method.
    h = (JTextField) addElement(new ControlNumberField(), "h").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Display").setProperty("variable", "y0").setProperty("format", _simulation.translateString("View.h.format", "h = 0.###")).setProperty("editable", "_isPaused").setProperty("action", "_model._method_for_h_action()").setProperty("tooltip", _simulation.translateString("View.h.tooltip", "Initial height of upper end")).getObject();
    // The integration step field has no enabled or editable expression, so dt can be changed while
    // the simulation runs.
    dt = (JTextField) addElement(new ControlNumberField(), "dt").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Display").setProperty("variable", "dt").setProperty("format", _simulation.translateString("View.dt.format", "$\\Delta$t = 0.####")).setProperty("tooltip", _simulation.translateString("View.dt.tooltip", "Integration step")).getObject();
    // Despite its name, this checkbox edits stopEvents; its tooltip says the run pauses when the
    // rod leaves the wall or reaches the horizontal.
    Pause = (JCheckBox) addElement(new ControlCheckBox(), "Pause").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Display").setProperty("variable", "stopEvents").setProperty("text", _simulation.translateString("View.Pause.text", "Events")).setProperty("mnemonic", _simulation.translateString("View.Pause.mnemonic", "e")).setProperty("tooltip", _simulation.translateString("View.Pause.tooltip", "Pause when the rod leaves the wall or reaches the horizontal")).getObject();
    ShowTrajectories = (JCheckBox) addElement(new ControlCheckBox(), "ShowTrajectories").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Display").setProperty("variable", "showTraj").setProperty("text", _simulation.translateString("View.ShowTrajectories.text", "Trajectories")).setProperty("mnemonic", _simulation.translateString("View.ShowTrajectories.mnemonic", "t")).setProperty("tooltip", _simulation.translateString("View.ShowTrajectories.tooltip", "Show the trajectories of the upper end and the center point")).getObject();
    // A one-row, four-column grid: the buttons take their cells in the order Start, Continue,
    // Stop, Reset.
    Buttons = (JPanel) addElement(new ControlPanel(), "Buttons").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "east").setProperty("parent", "Controls").setProperty("layout", "grid:1,4,0,0").getObject();
    // Start is enabled only while paused, and Stop only while playing, so the pair switches from
    // the flags pushed by propagateValues.
    Start = (JButton) addElement(new ControlButton(), "Start").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Buttons").setProperty("image", _simulation.translateString("View.Start.image", "/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonic", _simulation.translateString("View.Start.mnemonic", "g")).setProperty("enabled", "_isPaused").setProperty("action", "_model._method_for_Start_action()").setProperty("tooltip", _simulation.translateString("View.Start.tooltip", "Start simulation from initial conditions")).getObject();
    // Unlike Start and Stop, whether Continue is enabled comes from a model method rather than
    // from a play flag.
    Continue = (JButton) addElement(new ControlButton(), "Continue").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Buttons").setProperty("image", _simulation.translateString("View.Continue.image", "/org/opensourcephysics/resources/controls/images/continue.gif")).setProperty("mnemonic", _simulation.translateString("View.Continue.mnemonic", "c")).setProperty("enabled", "%_model._method_for_Continue_enabled()%").setProperty("action", "_model._method_for_Continue_action()").setProperty("tooltip", _simulation.translateString("View.Continue.tooltip", "Continue simulation")).getObject();
    Stop = (JButton) addElement(new ControlButton(), "Stop").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Buttons").setProperty("image", _simulation.translateString("View.Stop.image", "/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonic", _simulation.translateString("View.Stop.mnemonic", "s")).setProperty("enabled", "_isPlaying").setProperty("action", "_model._method_for_Stop_action()").setProperty("tooltip", _simulation.translateString("View.Stop.tooltip", "Stop simulation")).getObject();
    // Reset has no enabled expression, so it stays usable in every state.
    Reset = (JButton) addElement(new ControlButton(), "Reset").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Buttons").setProperty("text", _simulation.translateString("View.Reset.text", "Reset")).setProperty("image", _simulation.translateString("View.Reset.image", "/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic", _simulation.translateString("View.Reset.mnemonic", "r")).setProperty("action", "_model._method_for_Reset_action()").setProperty("tooltip", _simulation.translateString("View.Reset.tooltip", "Reciver initial settings")).getObject();
  }

  /**
   * Restores only the constant properties, such as texts, colors, ranges and strokes. Properties
   * bound to model names or expressions, such as variable, x, y, visible and enabled, are not set
   * here. super.reset() is called last, after these values are in place.
   */
  public void reset() {
    getElement("Main").setProperty("title", _simulation.translateString("View.Main.title", "Falling rod")).setProperty("visible", "true");
    getElement("Left");
    getElement("Void").setProperty("background", "239,239,255,255");
    getElement("Height").setProperty("minimum", "0.01").setProperty("maximum", ".999").setProperty("orientation", "VERTICAL").setProperty("background", "239,239,255,255").setProperty("tooltip", _simulation.translateString("View.Height.tooltip", "Initial height of upper end"));
    getElement("Center");
    getElement("Graph");
    getElement("Evolution").setProperty("autoscaleX", "true").setProperty("autoscaleY", "false").setProperty("minimumY", "-.1").setProperty("maximumY", "1.1").setProperty("title", _simulation.translateString("View.Evolution.title", "Evolution of the upper end height")).setProperty("titleY", _simulation.translateString("View.Evolution.titleY", "y")).setProperty("xFormat", _simulation.translateString("View.Evolution.xFormat", "t = 0.###")).setProperty("yFormat", _simulation.translateString("View.Evolution.yFormat", "y = 0.###"));
    getElement("HeightEvolution").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "red").setProperty("stroke", "2");
    // Repeats the fixed window and formats given in createControl, so a reset restores the square
    // drawing window even if the user changed it.
    getElement("Space").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("minimumX", "-.5").setProperty("maximumX", "1.5").setProperty("minimumY", "-.05").setProperty("maximumY", "1.05").setProperty("square", "true").setProperty("xFormat", _simulation.translateString("View.Space.xFormat", "null")).setProperty("yFormat", _simulation.translateString("View.Space.yFormat", "y = 0.###"));
    getElement("Table").setProperty("x", "-2").setProperty("y", "-.03").setProperty("sizex", "5").setProperty("sizey", "0").setProperty("enabledSecondary", "false").setProperty("enabled", "true").setProperty("style", "SEGMENT").setProperty("color", "orange").setProperty("stroke", "9");
    getElement("Wall").setProperty("x", "-.03").setProperty("y", "0").setProperty("sizex", "0").setProperty("sizey", "1.1").setProperty("enabledSecondary", "false").setProperty("enabled", "true").setProperty("style", "SEGMENT").setProperty("color", "orange").setProperty("stroke", "9");
    // Only the style of the rod segment is restored; its position and extent stay bound to x1, y1
    // and the model's size methods.
    getElement("Rod").setProperty("enabledSecondary", "false").setProperty("enabled", "true").setProperty("style", "SEGMENT").setProperty("color", "black").setProperty("stroke", "5");
    getElement("Upper").setProperty("sizex", ".03").setProperty("sizey", ".03").setProperty("enabled", "false").setProperty("secondaryColor", "null").setProperty("color", "red");
    getElement("CenterPoint").setProperty("sizex", ".03").setProperty("sizey", ".03").setProperty("enabled", "false").setProperty("secondaryColor", "null").setProperty("color", "blue");
    getElement("UpperTraj").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "red");
    getElement("CenterTraj").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "blue");
    getElement("Times");
    getElement("t1").setProperty("alignment", "CENTER").setProperty("background", "white").setProperty("foreground", "red").setProperty("tooltip", _simulation.translateString("View.t1.tooltip", "At this time the rod leaves the wall"));
    getElement("t2").setProperty("alignment", "CENTER").setProperty("background", "white").setProperty("foreground", "blue").setProperty("tooltip", _simulation.translateString("View.t2.tooltip", "At this time the rod reaches the horizontal"));
    getElement("Bottom");
    getElement("Controls");
    getElement("Display");
    getElement("h").setProperty("format", _simulation.translateString("View.h.format", "h = 0.###")).setProperty("tooltip", _simulation.translateString("View.h.tooltip", "Initial height of upper end"));
    getElement("dt").setProperty("format", _simulation.translateString("View.dt.format", "$\\Delta$t = 0.####")).setProperty("tooltip", _simulation.translateString("View.dt.tooltip", "Integration step"));
    getElement("Pause").setProperty("text", _simulation.translateString("View.Pause.text", "Events")).setProperty("mnemonic", _simulation.translateString("View.Pause.mnemonic", "e")).setProperty("tooltip", _simulation.translateString("View.Pause.tooltip", "Pause when the rod leaves the wall or reaches the horizontal"));
    getElement("ShowTrajectories").setProperty("text", _simulation.translateString("View.ShowTrajectories.text", "Trajectories")).setProperty("tooltip", _simulation.translateString("View.ShowTrajectories.tooltip", "Show the trajectories of the upper end and the center point"));
    getElement("Buttons");
    getElement("Start").setProperty("image", _simulation.translateString("View.Start.image", "/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonic", _simulation.translateString("View.Start.mnemonic", "g")).setProperty("tooltip", _simulation.translateString("View.Start.tooltip", "Start simulation from initial conditions"));
    getElement("Continue").setProperty("image", _simulation.translateString("View.Continue.image", "/org/opensourcephysics/resources/controls/images/continue.gif")).setProperty("mnemonic", _simulation.translateString("View.Continue.mnemonic", "c")).setProperty("tooltip", _simulation.translateString("View.Continue.tooltip", "Continue simulation"));
    getElement("Stop").setProperty("image", _simulation.translateString("View.Stop.image", "/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonic", _simulation.translateString("View.Stop.mnemonic", "s")).setProperty("tooltip", _simulation.translateString("View.Stop.tooltip", "Stop simulation"));
    getElement("Reset").setProperty("text", _simulation.translateString("View.Reset.text", "Reset")).setProperty("image", _simulation.translateString("View.Reset.image", "/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic", _simulation.translateString("View.Reset.mnemonic", "r")).setProperty("tooltip", _simulation.translateString("View.Reset.tooltip", "Reciver initial settings"));
    super.reset();
  }
}
