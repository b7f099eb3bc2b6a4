/*
 * Builds and runs the window for a simulation of the action of a harmonic oscillator. The window
 * has a left column of number fields, a checkbox and two buttons. A plot shows a dragged
 * trajectory, the analytic physical solution and two endpoint markers. Elements are tied to model
 * fields by variable names such as "omega" or "t1". propagateValues pushes every model field to
 * its view variable, and read(String) copies one changed view variable back into its model field.
 * The constructor must reset the model, build the elements with simulation updates off, then turn
 * updates on and register one listener per variable name.
 */
package users.ehu.jma.analytical_mechanics.action;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlAnalyticCurve;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlPoligon;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractivePoligon;
import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

/**
 * This class contains the view elements for the simulation
 */
class actionView extends EjsControl implements View {
  /**
   * Simulation that owns the model; used for the play and pause flags and for every
   * translateString lookup of titles, formats and tooltips.
   */
  private actionSimulation _simulation;
  /**
   * Model whose public fields are mirrored into view variables; obtained by casting the
   * simulation's model in the constructor.
   */
  private action _model;

  // Variable declarations
  public Component Main;
  /**
   * Left column container; createControl adds the eleven fields, checkbox and buttons below it to
   * this panel in declaration order.
   */
  public JPanel Left;
  public JTextField Bomega;
  public JTextField Bt1;
  public JTextField Bt2;
  public JTextField Bx1;
  public JTextField Bx2;
  public JTextField BN;
  public JTextField Baction;
  public JTextField Bmin;
  public JCheckBox Bphysical;
  public JButton Physical;
  public JButton Start;
  /**
   * Plot area for the t-x configuration plane; the four drawables below are its children.
   */
  public PlottingPanel2D Configuration;
  public InteractivePoligon PhysicalSol;
  public InteractivePoligon Trajectory;
  public InteractiveParticle LeftEnd;
  public InteractiveParticle RightEnd;

  /**
   * actionView constructor
   *
   * @param _simulation actionSimulation
   * @param _string String
   * @param _frame Frame
   */
  public actionView(actionSimulation _simulation, String _string, Frame _frame) {
    super(_simulation, _string, _frame);
    this._simulation = _simulation;
    // The cast requires the simulation's model to be an action instance, or construction fails
    // with a ClassCastException.
    _model = (action) _simulation.getModel();
    // The target names registered here are the prefixes used in action strings such as
    // "_model._method_for_Bt1_action()" and "_model._onExit()", so they must be added before
    // createControl.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    _model.reset(); // Make sure model variables coincide with those of the view and the simulation
    initialize();
    // Simulation updates stay off while elements are created and first refreshed, and are switched
    // back on once everything exists.
    setUpdateSimulation(false);
    try {
      // When the jnlp.codebase property is unset or malformed, building the URL throws; the empty
      // catch leaves the user codebase unset and construction goes on.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    }
    catch (Exception exc) {}
    // update runs once before the elements exist and again after they and the menu entries are
    // added, so the new elements are refreshed with the model's current values.
    update();
    createControl();
    addElementsMenuEntries();
    update();
    setUpdateSimulation(true);
    // One listener per model variable, eighteen in all, each applying the variable by its name;
    // these names must match the ones tested in read(String) and set in propagateValues.
    addListener("N", "apply(\"N\")");
    addListener("t", "apply(\"t\")");
    addListener("x", "apply(\"x\")");
    addListener("omega", "apply(\"omega\")");
    addListener("action", "apply(\"action\")");
    addListener("actionmin", "apply(\"actionmin\")");
    addListener("t1", "apply(\"t1\")");
    addListener("t2", "apply(\"t2\")");
    addListener("x1", "apply(\"x1\")");
    addListener("x2", "apply(\"x2\")");
    addListener("mov", "apply(\"mov\")");
    addListener("tmin", "apply(\"tmin\")");
    addListener("tmax", "apply(\"tmax\")");
    addListener("xmin", "apply(\"xmin\")");
    addListener("xmax", "apply(\"xmax\")");
    addListener("cur", "apply(\"cur\")");
    addListener("eps", "apply(\"eps\")");
    addListener("physical", "apply(\"physical\")");
  }

  /**
   * Does nothing; view variables are read one at a time by read(String)
   */
  public void read() {}

  /**
   * Reads data from a view variable and assigns the value to a model variable
   *
   * @param _string String
   */
  public void read(String _string) {
    // Each test compares the exact variable name, so at most one branch matches; an unknown or
    // null name changes nothing.
    if ("N".equals(_string)) {
      _model.N = getInt("N");
    }
    if ("t".equals(_string)) {
      // Copies into the model's existing array only as many entries as both arrays hold. With 12
      // view values and a 10-element model array, the first 10 are copied and the rest dropped;
      // with fewer view values, the model's tail keeps its old entries.
      double[] value = (double[]) getValue("t").getObject();
      int index, length = value.length;
      if (length > _model.t.length) length = _model.t.length;
      for (index = 0; index < length; index++) {
        _model.t[index] = value[index];
      }
    }
    // Same bounded copy as for t, into the model's existing x array.
    if ("x".equals(_string)) {
      double[] value = (double[]) getValue("x").getObject();
      int index, length = value.length;
      if (length > _model.x.length) length = _model.x.length;
      for (index = 0; index < length; index++) {
        _model.x[index] = value[index];
      }
    }
    if ("omega".equals(_string)) {
      _model.omega = getDouble("omega");
    }
    if ("action".equals(_string)) {
      _model.action = getDouble("action");
    }
    if ("actionmin".equals(_string)) {
      _model.actionmin = getDouble("actionmin");
    }
    if ("t1".equals(_string)) {
      _model.t1 = getDouble("t1");
    }
    if ("t2".equals(_string)) {
      _model.t2 = getDouble("t2");
    }
    if ("x1".equals(_string)) {
      _model.x1 = getDouble("x1");
    }
    if ("x2".equals(_string)) {
      _model.x2 = getDouble("x2");
    }
    if ("mov".equals(_string)) {
      // Bounded copy of the boolean flags; these same values are bound to the trajectory's fixed
      // property.
      boolean[] value = (boolean[]) getValue("mov").getObject();
      int index, length = value.length;
      if (length > _model.mov.length) length = _model.mov.length;
      for (index = 0; index < length; index++) {
        _model.mov[index] = value[index];
      }
    }
    if ("tmin".equals(_string)) {
      _model.tmin = getDouble("tmin");
    }
    if ("tmax".equals(_string)) {
      _model.tmax = getDouble("tmax");
    }
    if ("xmin".equals(_string)) {
      _model.xmin = getDouble("xmin");
    }
    if ("xmax".equals(_string)) {
      _model.xmax = getDouble("xmax");
    }
    if ("cur".equals(_string)) {
      // Index of the selected trajectory point, the same variable bound to the trajectory's
      // indexSelected.
      _model.cur = getInt("cur");
    }
    if ("eps".equals(_string)) {
      _model.eps = getDouble("eps");
    }
    // The checkbox's boolean; it also controls whether the analytic curve is visible.
    if ("physical".equals(_string)) {
      _model.physical = getBoolean("physical");
    }
  }

  /**
   * Assigns values from model variables to view variables
   *
   */
  public void propagateValues() {
    // The play and pause flags are pushed to the view but never read back, since read(String) has
    // no branch for them.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    // The remaining values are set in the same order as the listeners in the constructor, one per
    // model field.
    setValue("N", _model.N);
    setValue("t", _model.t);
    setValue("x", _model.x);
    setValue("omega", _model.omega);
    setValue("action", _model.action);
    setValue("actionmin", _model.actionmin);
    setValue("t1", _model.t1);
    setValue("t2", _model.t2);
    setValue("x1", _model.x1);
    setValue("x2", _model.x2);
    setValue("mov", _model.mov);
    setValue("tmin", _model.tmin);
    setValue("tmax", _model.tmax);
    setValue("xmin", _model.xmin);
    setValue("xmax", _model.xmax);
    setValue("cur", _model.cur);
    setValue("eps", _model.eps);
    setValue("physical", _model.physical);
  }

  /**
   * Creates the visible components of the view
   */
  private void createControl() {
    // A hidden 100x100 frame is added first with visible set to false; no other code in this class
    // refers to it by name.
    addElement(new ControlFrame(), "_TOP_SECRET_").setProperty("waitForReset", "true").setProperty("visible", "false")
      .setProperty("background", "green").setProperty("size", "100,100");
    // Closing this frame exits and first runs the model's _onExit method. Every element gets
    // updateAfterModelAction as its second action, and each translated string falls back to the
    // literal default shown.
    Main = (Component) addElement(new ControlFrame(), "Main").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("exit", "true").setProperty("onExit", "_model._onExit()").setProperty("waitForReset", "true")
      .setProperty("title", _simulation.translateString("View.Main.title", "Action of the harmonic oscillator"))
      .setProperty("layout", "border").setProperty("visible", "true")
      .setProperty("size", _simulation.translateString("View.Main.size", "640,440")).getObject();
    // Its grid has 11 rows and 1 column, one row for each of the 11 elements parented to Left
    // below; adding a twelfth child would need a larger grid.
    Left = (JPanel) addElement(new ControlPanel(), "Left").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "west").setProperty("parent", "Main").setProperty("layout", "grid:11,1,0,0")
      .setProperty("size", _simulation.translateString("View.Left.size", "104,0"))
      .setProperty("borderType", "LOWERED_ETCHED").getObject();
    // Bound to omega with a starting value of 1.0 and no action, so an edit only changes the
    // variable.
    Bomega = (JTextField) addElement(new ControlNumberField(), "Bomega")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Left")
      .setProperty("variable", "omega").setProperty("value", "1.0")
      .setProperty("format", _simulation.translateString("View.Bomega.format", "$\\omega$ = 0.##"))
      .setProperty("tooltip", _simulation.translateString("View.Bomega.tooltip", "Frequency")).getObject();
    // Edits to t1 also call the model's Bt1 method, and the same pattern holds for Bt2, Bx1, Bx2
    // and BN.
    Bt1 = (JTextField) addElement(new ControlNumberField(), "Bt1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Left").setProperty("variable", "t1")
      .setProperty("format", _simulation.translateString("View.Bt1.format", "t1 = 0.##"))
      .setProperty("action", "_model._method_for_Bt1_action()")
      .setProperty("tooltip", _simulation.translateString("View.Bt1.tooltip", "Initial time")).getObject();
    Bt2 = (JTextField) addElement(new ControlNumberField(), "Bt2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Left").setProperty("variable", "t2")
      .setProperty("format", _simulation.translateString("View.Bt2.format", "t2  = 0.##"))
      .setProperty("action", "_model._method_for_Bt2_action()")
      .setProperty("tooltip", _simulation.translateString("View.Bt2.tooltip", "Final time")).getObject();
    Bx1 = (JTextField) addElement(new ControlNumberField(), "Bx1").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Left").setProperty("variable", "x1")
      .setProperty("format", _simulation.translateString("View.Bx1.format", "x1  = 0.##"))
      .setProperty("action", "_model._method_for_Bx1_action()")
      .setProperty("tooltip", _simulation.translateString("View.Bx1.tooltip", "Initial position")).getObject();
    Bx2 = (JTextField) addElement(new ControlNumberField(), "Bx2").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Left").setProperty("variable", "x2")
      .setProperty("format", _simulation.translateString("View.Bx2.format", "x2 = 0.##"))
      .setProperty("action", "_model._method_for_Bx2_action()")
      .setProperty("tooltip", _simulation.translateString("View.Bx2.tooltip", "Final position")).getObject();
    // The pattern "N = 0" shows the point count with no decimal places.
    BN = (JTextField) addElement(new ControlNumberField(), "BN").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Left").setProperty("variable", "N")
      .setProperty("format", _simulation.translateString("View.BN.format", "N = 0"))
      .setProperty("action", "_model._method_for_BN_action()")
      .setProperty("tooltip", _simulation.translateString("View.BN.tooltip", "Number of points in the mathematical trajectory"))
      .getObject();
    // Display-only field, blue and bold, showing the action of the current trajectory.
    Baction = (JTextField) addElement(new ControlNumberField(), "Baction")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Left")
      .setProperty("variable", "action")
      .setProperty("format", _simulation.translateString("View.Baction.format", "I = 0.##"))
      .setProperty("editable", "false").setProperty("foreground", "blue").setProperty("font", "Dialog,BOLD,12")
      .setProperty("tooltip", _simulation.translateString("View.Baction.tooltip", "Action")).getObject();
    // Display-only field in red, matching the red analytic curve, showing the action along the
    // physical solution.
    Bmin = (JTextField) addElement(new ControlNumberField(), "Bmin").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Left").setProperty("variable", "actionmin")
      .setProperty("format", _simulation.translateString("View.Bmin.format", "Imin  = 0.##"))
      .setProperty("editable", "false").setProperty("foreground", "red").setProperty("font", "Dialog,BOLD,12")
      .setProperty("tooltip", _simulation.translateString("View.Bmin.tooltip", "Action along the physical solution"))
      .getObject();
    // Bound to physical, the same variable that drives PhysicalSol's visible property, so ticking
    // the box shows or hides the red curve.
    Bphysical = (JCheckBox) addElement(new ControlCheckBox(), "Bphysical")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Left")
      .setProperty("variable", "physical")
      .setProperty("text", _simulation.translateString("View.Bphysical.text", "Physical"))
      .setProperty("mnemonic", _simulation.translateString("View.Bphysical.mnemonic", "p"))
      .setProperty("tooltip", _simulation.translateString("View.Bphysical.tooltip", "Always show the physical solution (in red)."))
      .getObject();
    // Runs the model's Physical method; it has no bound variable of its own.
    Physical = (JButton) addElement(new ControlButton(), "Physical").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Left")
      .setProperty("text", _simulation.translateString("View.Physical.text", "Solution"))
      .setProperty("mnemonic", _simulation.translateString("View.Physical.mnemonic", "s"))
      .setProperty("action", "_model._method_for_Physical_action()")
      .setProperty("tooltip", _simulation.translateString("View.Physical.tooltip", "Show the physical trajectory."))
      .getObject();
    // Runs the model's Start method; its label is an image resource path.
    Start = (JButton) addElement(new ControlButton(), "Start").setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Left")
      .setProperty("image", _simulation.translateString("View.Start.image", "/org/opensourcephysics/resources/controls/images/reset.gif"))
      .setProperty("mnemonic", _simulation.translateString("View.Start.mnemonic", "r"))
      .setProperty("action", "_model._method_for_Start_action()")
      .setProperty("tooltip", _simulation.translateString("View.Start.tooltip", "Reset the initial conditions.")).getObject();
    // Autoscaling is off, so the axes follow the tmin to tmax and xmin to xmax variables instead
    // of the plotted data.
    Configuration = (PlottingPanel2D) addElement(new ControlPlottingPanel(), "Configuration")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center")
      .setProperty("parent", "Main").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false")
      .setProperty("minimumX", "tmin").setProperty("maximumX", "tmax").setProperty("minimumY", "xmin")
      .setProperty("maximumY", "xmax")
      .setProperty("title", _simulation.translateString("View.Configuration.title", "Configuration"))
      .setProperty("titleX", _simulation.translateString("View.Configuration.titleX", "t"))
      .setProperty("titleY", _simulation.translateString("View.Configuration.titleY", "x"))
      .setProperty("xFormat", _simulation.translateString("View.Configuration.xFormat", "t=0.### /"))
      .setProperty("yFormat", _simulation.translateString("View.Configuration.yFormat", "x=0.###"))
      .setProperty("tooltip", _simulation.translateString("View.Configuration.tooltip", "Use mouse to move trajectory points"))
      .getObject();
    // Samples 100 values of tt from t1 to t2 and plots y = −(x2·sin((tt−t1)ω) − x1·sin((tt−t2)ω))
    // / sin((t1−t2)ω). At tt = t1 this reduces to x1 and at tt = t2 to x2. With ω = 1, t1 = 0, t2
    // = π/2, x1 = 0 and x2 = 1, it gives y = sin(tt). The formula needs sin((t1−t2)ω) to be
    // nonzero. Being disabled, the curve cannot be dragged.
    PhysicalSol = (InteractivePoligon) addElement(new ControlAnalyticCurve(), "PhysicalSol")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Configuration")
      .setProperty("points", "100").setProperty("min", "t1").setProperty("max", "t2").setProperty("variable", "tt")
      .setProperty("functionx", "tt")
      .setProperty("functiony", "-(1./Math.sin((t1 - t2)*omega)*(x2*Math.sin((tt - t1)*omega) - x1*Math.sin((tt - t2)*omega)))")
      .setProperty("functionz", "0").setProperty("color", "red").setProperty("visible", "physical")
      .setProperty("enabled", "false").getObject();
    // Open polyline through the model's t and x arrays, capped by the point count the model method
    // returns. Only its secondary interaction is enabled, and the selected point index and
    // per-point fixed flags are bound to cur and mov.
    Trajectory = (InteractivePoligon) addElement(new ControlPoligon(), "Trajectory")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Configuration")
      .setProperty("maxpoints", "%_model._method_for_Trajectory_maxpoints()%").setProperty("x", "t").setProperty("y", "x")
      .setProperty("enabled", "false").setProperty("enabledSecondary", "true").setProperty("indexSelected", "cur")
      .setProperty("fixed", "mov").setProperty("closed", "false").setProperty("secondaryColor", "blue")
      .setProperty("color", "null").setProperty("stroke", "3").getObject();
    // Draggable marker at (t1, x1); it has no drag action, so dragging only changes t1 and x1
    // through the bindings.
    LeftEnd = (InteractiveParticle) addElement(new ControlParticle(), "LeftEnd")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Configuration")
      .setProperty("x", "t1").setProperty("y", "x1").setProperty("enabled", "true").getObject();
    // Draggable marker at (t2, x2); unlike LeftEnd, each drag also calls the model's RightEnd
    // method.
    RightEnd = (InteractiveParticle) addElement(new ControlParticle(), "RightEnd")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Configuration")
      .setProperty("x", "t2").setProperty("y", "x2").setProperty("enabled", "true")
      .setProperty("dragaction", "_model._method_for_RightEnd_dragaction()").getObject();
  }

  /**
   * Resets the view to its default values
   *
   */
  public void reset() {
    // Reapplies only the fixed display properties set in createControl. Bindings such as variable,
    // parent, axis limits and curve bounds are not repeated here and stay as they were.
    getElement("Main").setProperty("title", _simulation.translateString("View.Main.title", "Action of the harmonic oscillator"))
      .setProperty("visible", "true");
    getElement("Left").setProperty("size", _simulation.translateString("View.Left.size", "104,0"))
      .setProperty("borderType", "LOWERED_ETCHED");
    // Restores the frequency field's starting value to 1.0 on every reset.
    getElement("Bomega").setProperty("value", "1.0")
      .setProperty("format", _simulation.translateString("View.Bomega.format", "$\\omega$ = 0.##"))
      .setProperty("tooltip", _simulation.translateString("View.Bomega.tooltip", "Frequency"));
    getElement("Bt1").setProperty("format", _simulation.translateString("View.Bt1.format", "t1 = 0.##"))
      .setProperty("tooltip", _simulation.translateString("View.Bt1.tooltip", "Initial time"));
    getElement("Bt2").setProperty("format", _simulation.translateString("View.Bt2.format", "t2  = 0.##"))
      .setProperty("tooltip", _simulation.translateString("View.Bt2.tooltip", "Final time"));
    getElement("Bx1").setProperty("format", _simulation.translateString("View.Bx1.format", "x1  = 0.##"))
      .setProperty("tooltip", _simulation.translateString("View.Bx1.tooltip", "Initial position"));
    getElement("Bx2").setProperty("format", _simulation.translateString("View.Bx2.format", "x2 = 0.##"))
      .setProperty("tooltip", _simulation.translateString("View.Bx2.tooltip", "Final position"));
    getElement("BN").setProperty("format", _simulation.translateString("View.BN.format", "N = 0"))
      .setProperty("tooltip", _simulation.translateString("View.BN.tooltip", "Number of points in the mathematical trajectory"));
    getElement("Baction").setProperty("format", _simulation.translateString("View.Baction.format", "I = 0.##"))
      .setProperty("editable", "false").setProperty("foreground", "blue").setProperty("font", "Dialog,BOLD,12")
      .setProperty("tooltip", _simulation.translateString("View.Baction.tooltip", "Action"));
    getElement("Bmin").setProperty("format", _simulation.translateString("View.Bmin.format", "Imin  = 0.##"))
      .setProperty("editable", "false").setProperty("foreground", "red").setProperty("font", "Dialog,BOLD,12")
      .setProperty("tooltip", _simulation.translateString("View.Bmin.tooltip", "Action along the physical solution"));
    getElement("Bphysical").setProperty("text", _simulation.translateString("View.Bphysical.text", "Physical"))
      .setProperty("mnemonic", _simulation.translateString("View.Bphysical.mnemonic", "p"))
      .setProperty("tooltip", _simulation.translateString("View.Bphysical.tooltip", "Always show the physical solution (in red)."));
    getElement("Physical").setProperty("text", _simulation.translateString("View.Physical.text", "Solution"))
      .setProperty("mnemonic", _simulation.translateString("View.Physical.mnemonic", "s"))
      .setProperty("tooltip", _simulation.translateString("View.Physical.tooltip", "Show the physical trajectory."));
    getElement("Start")
      .setProperty("image", _simulation.translateString("View.Start.image", "/org/opensourcephysics/resources/controls/images/reset.gif"))
      .setProperty("mnemonic", _simulation.translateString("View.Start.mnemonic", "r"))
      .setProperty("tooltip", _simulation.translateString("View.Start.tooltip", "Reset the initial conditions."));
    getElement("Configuration").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false")
      .setProperty("title", _simulation.translateString("View.Configuration.title", "Configuration"))
      .setProperty("xFormat", _simulation.translateString("View.Configuration.xFormat", "t=0.### /"))
      .setProperty("yFormat", _simulation.translateString("View.Configuration.yFormat", "x=0.###"))
      .setProperty("tooltip", _simulation.translateString("View.Configuration.tooltip", "Use mouse to move trajectory points"));
    // Restores the curve's formula and look; its t1 to t2 range and its visible binding to
    // physical are left as they are.
    getElement("PhysicalSol").setProperty("points", "100").setProperty("variable", "tt").setProperty("functionx", "tt")
      .setProperty("functiony", "-(1./Math.sin((t1 - t2)*omega)*(x2*Math.sin((tt - t1)*omega) - x1*Math.sin((tt - t2)*omega)))")
      .setProperty("functionz", "0").setProperty("color", "red").setProperty("enabled", "false");
    // Reapplies the trajectory's interaction and style settings; its data, selection and fixed
    // bindings are untouched.
    getElement("Trajectory").setProperty("enabled", "false").setProperty("enabledSecondary", "true")
      .setProperty("closed", "false").setProperty("secondaryColor", "blue").setProperty("color", "null")
      .setProperty("stroke", "3");
    getElement("LeftEnd").setProperty("enabled", "true");
    getElement("RightEnd").setProperty("enabled", "true");
    // The base reset runs last, after this view's own element properties have been restored.
    super.reset();
  }
}
