/*
 * Builds the window for a linear oscillator simulation with the EJS control library and keeps its
 * widgets and the model's fields in step by variable name. The constructor registers the
 * simulation and model as named targets and resets the model. It then creates every element in
 * createControl and attaches a listener for each model variable. propagateValues pushes the
 * model's fields and the simulation's play/pause state into the view, and read(String) copies one
 * named value back into the model when the view changes it. reset reapplies the translated texts
 * and fixed look of each element before handing over to the library's own reset.
 */
package users.ehu.jma.oscillations.oscillator;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlAnalyticCurve;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDialog;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractivePoligon;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

/**
 * Each element is created once in createControl and then looked up by its string name. The public
 * fields below hold the Swing or drawing objects that getObject returned for those elements.
 */
class oscillatorView extends EjsControl implements View {
  /**
   * The simulation that owns this view. The start/pause state pushed in propagateValues is read
   * from it, and every translated label is looked up through it.
   */
  private oscillatorSimulation  _simulation = null;
  /**
   * The model whose public fields are read in propagateValues and written in read(String). Its
   * _method_for_ methods are named in the element properties.
   */
  private oscillator            _model = null;

  // Declaration of elements
  public    Component   Main; // frame
    /**
     * Left-hand column of inputs and buttons, filled in the order the elements are added in
     * createControl.
     */
    public    JPanel   Left; // jPanel
      public    JTextField   xx; // jTextField
      public    JTextField   vv; // jTextField
      public    JTextField   Gamma; // jTextField
      public    JTextField   Force; // jTextField
      public    JTextField   Omega; // jTextField
      public    JTextField   Phase; // jTextField
      public    JTextField   ddt; // jTextField
      public    JTextField   Tolerance; // jTextField
      public    JTextField   N; // jTextField
      public    JCheckBox   ShowV; // jCheckBox
      public    JButton   startButton; // jButton
      public    JButton   continueButton; // jButton
      public    JButton   stepButton; // jButton
      public    JButton   resetButton; // jButton
      public    JButton   Erase; // jButton
    /**
     * Central area that stacks the phase-space plot above the x(t) plot.
     */
    public    JPanel   DisplayOrbit; // jPanel
      /**
       * Phase-space plot with fixed axis limits, holding the orbit trace and the draggable point.
       */
      public    PlottingPanel2D   PhaseSpace; // plottingPanel
        public    InteractiveTrace   Orbit; // trace
        public    InteractiveParticle   Point; // particle
      public    PlottingPanel2D   Evolution; // plottingPanel
        public    InteractiveTrace   xt; // trace
    /**
     * Vertical slider on the east side of the frame, bound to the model's scale field.
     */
    public    JSlider   Zoom; // jSlider
    /**
     * Separate dialog for the energy plot, shown or hidden through the model's showV flag.
     */
    public    JDialog   VDialog; // jDialog
      public    PlottingPanel2D   Energiak; // plottingPanel
        public    InteractivePoligon   Vgraph; // analyticCurve
        public    InteractiveTrace   Egraph; // trace
        public    InteractiveParticle   PointE; // particle

  /**
   * oscillatorView constructor
   *
   * @param _simulation the simulation this view belongs to
   * @param _name java.lang.String
   * @param _frame java.awt.Frame
   */
  public oscillatorView(oscillatorSimulation _simulation, String _name, Frame _frame) {
    // The library base class receives the simulation, the view name and the parent frame before
    // any element exists.
    super(_simulation, _name, _frame);
    // Identify _simulation and _model
    this._simulation = _simulation;
    // The model is cast to oscillator, so getModel must return an oscillator here, or a
    // ClassCastException ends construction.
    _model = (oscillator) _simulation.getModel();
    // Identify self as a target
    addTarget("_simulation", _simulation);
    // These names are what the property strings such as "_model._method_for_xx_action()" and
    // "%_model._method_for_PhaseSpace_minimumX()%" refer to. Both targets are registered before
    // createControl builds the elements that use them.
    addTarget("_model", _model);
    // Reset the model before building the view
    _model.reset();
    // The model is reset first, so its fields already hold their starting values when the first
    // update copies them into the view.
    initialize();
    // Disable state updating
    setUpdateSimulation(false);
    // Use the JNLP codebase, if any
    try {
      // When the jnlp.codebase property is absent, getProperty returns null and the URL
      // constructor throws. The empty catch swallows any such exception, so the user codebase is
      // only set when the program was launched through JNLP with that property.
      URL codeBase = new URL(System.getProperty("jnlp.codebase"));
      // Only reached when the URL was built, so a bad or missing codebase never stops the view
      // from being built.
      setUserCodebase(codeBase);
    } catch(Exception exc) { }
    // Update the values on the view
    update();
    // Create the contents of this view and the working area
    createControl();
    // This runs after createControl, so every element named there already exists. The update that
    // follows copies the model's starting values into the newly built widgets, while updating is
    // still switched off.
    addElementsMenuEntries();
    // Update values on view
    update();
    // Enable state updating
    setUpdateSimulation(true);
    // Add all listeners
    addListener("t", "apply(\"t\")");
    // Each of the 21 names registered here matches exactly one branch in read(String) and one
    // setValue in propagateValues. A new model variable must be added to all three places.
    // _isPlaying and _isPaused are only pushed to the view, never listened for.
    addListener("x", "apply(\"x\")");
    addListener("v", "apply(\"v\")");
    addListener("Omega", "apply(\"Omega\")");
    addListener("phase0", "apply(\"phase0\")");
    addListener("gamma", "apply(\"gamma\")");
    addListener("f", "apply(\"f\")");
    addListener("dt", "apply(\"dt\")");
    addListener("x0", "apply(\"x0\")");
    addListener("v0", "apply(\"v0\")");
    addListener("tol", "apply(\"tol\")");
    addListener("x1", "apply(\"x1\")");
    addListener("y1", "apply(\"y1\")");
    addListener("x2", "apply(\"x2\")");
    addListener("y2", "apply(\"y2\")");
    addListener("N", "apply(\"N\")");
    addListener("Pi2", "apply(\"Pi2\")");
    addListener("showV", "apply(\"showV\")");
    addListener("v1", "apply(\"v1\")");
    addListener("v2", "apply(\"v2\")");
    addListener("scale", "apply(\"scale\")");
  }

  /**
   * Does nothing; variables are read one at a time by read(String)
   */
  public void read() {
  }

  /**
   * Copies the named variable from the view into the _model
   */
  public void read(String _name) {
    // The tests are separate ifs, not else-ifs, so all 21 are checked on every call. Since the
    // names are distinct, at most one assignment happens. An unknown name changes nothing. For
    // example, read("gamma") runs only the gamma branch and stores getDouble("gamma") into
    // _model.gamma.
    if("t".equals(_name))
      _model.t = getDouble("t");
    if("x".equals(_name))
      _model.x = getDouble("x");
    if("v".equals(_name))
      _model.v = getDouble("v");
    if("Omega".equals(_name))
      _model.Omega = getDouble("Omega");
    if("phase0".equals(_name))
      _model.phase0 = getDouble("phase0");
    if("gamma".equals(_name))
      _model.gamma = getDouble("gamma");
    if("f".equals(_name))
      _model.f = getDouble("f");
    if("dt".equals(_name))
      _model.dt = getDouble("dt");
    // x0 and v0 are the values edited in the xx and vv fields. x and v are the current state drawn
    // by the traces and the point.
    if("x0".equals(_name))
      _model.x0 = getDouble("x0");
    if("v0".equals(_name))
      _model.v0 = getDouble("v0");
    if("tol".equals(_name))
      _model.tol = getDouble("tol");
    if("x1".equals(_name))
      _model.x1 = getDouble("x1");
    if("y1".equals(_name))
      _model.y1 = getDouble("y1");
    if("x2".equals(_name))
      _model.x2 = getDouble("x2");
    if("y2".equals(_name))
      _model.y2 = getDouble("y2");
    // N is read with getInt rather than getDouble. The same value sets maxpoints for the Orbit, xt
    // and Egraph traces.
    if("N".equals(_name))
      _model.N = getInt("N");
    if("Pi2".equals(_name))
      _model.Pi2 = getDouble("Pi2");
    // showV is the only boolean here. It comes from the ShowV check box and also controls whether
    // VDialog is visible.
    if("showV".equals(_name))
      _model.showV = getBoolean("showV");
    if("v1".equals(_name))
      _model.v1 = getDouble("v1");
    if("v2".equals(_name))
      _model.v2 = getDouble("v2");
    // scale is the variable of the Zoom slider, so moving the slider arrives here as
    // read("scale").
    if("scale".equals(_name))
      _model.scale = getDouble("scale");
  }

  /**
   * Sends the values of the simulation and the _model to the view
   */
  @Override
  public void propagateValues() {
    // The two flags come from the simulation, not the model. startButton shows its play or pause
    // state from _isPaused, and continueButton is enabled from it.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    // From here on the order matches read(String) and the listener list in the constructor, one
    // setValue per model field.
    setValue("t", _model.t);
    setValue("x", _model.x);
    setValue("v", _model.v);
    setValue("Omega", _model.Omega);
    setValue("phase0", _model.phase0);
    setValue("gamma", _model.gamma);
    setValue("f", _model.f);
    setValue("dt", _model.dt);
    setValue("x0", _model.x0);
    setValue("v0", _model.v0);
    setValue("tol", _model.tol);
    setValue("x1", _model.x1);
    setValue("y1", _model.y1);
    setValue("x2", _model.x2);
    setValue("y2", _model.y2);
    // N is pushed as an int, the same type read(String) uses to read it back.
    setValue("N", _model.N);
    setValue("Pi2", _model.Pi2);
    setValue("showV", _model.showV);
    setValue("v1", _model.v1);
    setValue("v2", _model.v2);
    setValue("scale", _model.scale);
  }

  /**
   * Instantiates all the view objects
   */
  private void createControl() {
    // Set the frame properties
    addElement(new ControlFrame(), "_TOP_SECRET_")
      .setProperty("waitForReset", "true")
      .setProperty("visible", "false")
      .setProperty("background", "green")
      .setProperty("size", "100,100");
    // Main is the window the other elements attach to, through parent properties set to "Main".
    // Its title and size come from translateString, so a translation can change the window size as
    // well as the text. Closing it calls the model's _onExit method.
    Main = (Component) addElement(new ControlFrame(), "Main")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("exit", "true")
      .setProperty("onExit", "_model._onExit()")
      .setProperty("waitForReset", "true")
      .setProperty("title", _simulation.translateString("View.Main.title", "Linear oscillator"))
      .setProperty("layout", "border")
      .setProperty("visible", "true")
      .setProperty("location", "0,0")
      .setProperty("size", _simulation.translateString("View.Main.size", "638,443"))
      .getObject();
    // Its layout is 15 rows and one column, matching the 15 children added next, from xx through
    // Erase. A sixteenth child added to Left would need this grid changed.
    Left = (JPanel) addElement(new ControlPanel(), "Left")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "west")
      .setProperty("parent", "Main")
      .setProperty("layout", "grid:15,1,0,1")
      .setProperty("borderType", "LOWERED_ETCHED")
      .getObject();
    // This field is bound to x0, the initial elongation, not to the current x. Whether it can be
    // edited is decided by a model method in a %...% expression. Its action method runs when a
    // value is entered.
    xx = (JTextField) addElement(new ControlNumberField(), "xx")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Left")
      .setProperty("variable", "x0")
      .setProperty("format", _simulation.translateString("View.xx.format", "x = 0.##"))
      .setProperty("editable", "%_model._method_for_xx_editable()%")
      .setProperty("action", "_model._method_for_xx_action()")
      .setProperty("tooltip", _simulation.translateString("View.xx.tooltip", "Initial elongation"))
      .getObject();
    vv = (JTextField) addElement(new ControlNumberField(), "vv")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Left")
      .setProperty("variable", "v0")
      .setProperty("format", _simulation.translateString("View.vv.format", "v = 0.##"))
      .setProperty("editable", "%_model._method_for_vv_editable()%")
      .setProperty("action", "_model._method_for_vv_action()")
      .setProperty("tooltip", _simulation.translateString("View.vv.tooltip", "Initial velocity"))
      .getObject();
    // The damping, force, frequency and phase fields follow the same pattern as xx. Omega and
    // Phase set no action property, so an edit there only changes the bound variable.
    Gamma = (JTextField) addElement(new ControlNumberField(), "Gamma")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Left")
      .setProperty("variable", "gamma")
      .setProperty("format", _simulation.translateString("View.Gamma.format", "$\\gamma$ = 0.###"))
      .setProperty("editable", "%_model._method_for_Gamma_editable()%")
      .setProperty("action", "_model._method_for_Gamma_action()")
      .setProperty("tooltip", _simulation.translateString("View.Gamma.tooltip", "Damping coefficient"))
      .getObject();
    Force = (JTextField) addElement(new ControlNumberField(), "Force")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Left")
      .setProperty("variable", "f")
      .setProperty("format", _simulation.translateString("View.Force.format", "f = 0.###"))
      .setProperty("editable", "%_model._method_for_Force_editable()%")
      .setProperty("action", "_model._method_for_Force_action()")
      .setProperty("tooltip", _simulation.translateString("View.Force.tooltip", "Amplitude of external force"))
      .getObject();
    Omega = (JTextField) addElement(new ControlNumberField(), "Omega")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Left")
      .setProperty("variable", "Omega")
      .setProperty("format", _simulation.translateString("View.Omega.format", "$\\Omega$ = 0.###"))
      .setProperty("editable", "%_model._method_for_Omega_editable()%")
      .setProperty("tooltip", _simulation.translateString("View.Omega.tooltip", "Frequency of external force"))
      .getObject();
    Phase = (JTextField) addElement(new ControlNumberField(), "Phase")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Left")
      .setProperty("variable", "phase0")
      .setProperty("format", _simulation.translateString("View.Phase.format", "$\\delta$ = 0.###"))
      .setProperty("editable", "%_model._method_for_Phase_editable()%")
      .setProperty("tooltip", _simulation.translateString("View.Phase.tooltip", "Initial phase of external force"))
      .getObject();
    // ddt and Tolerance set neither editable nor action, so they only write dt and tol through
    // their bindings. The tolerance format shows the value in scientific notation.
    ddt = (JTextField) addElement(new ControlNumberField(), "ddt")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Left")
      .setProperty("variable", "dt")
      .setProperty("format", _simulation.translateString("View.ddt.format", "$\\Delta$t = 0.##"))
      .setProperty("tooltip", _simulation.translateString("View.ddt.tooltip", "Time interval between frames"))
      .getObject();
    Tolerance = (JTextField) addElement(new ControlNumberField(), "Tolerance")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Left")
      .setProperty("variable", "tol")
      .setProperty("format", _simulation.translateString("View.Tolerance.format", "tol = 0.##E0"))
      .setProperty("tooltip", _simulation.translateString("View.Tolerance.tooltip", "Maximum relative error in integration"))
      .getObject();
    // The format "N = 0" shows N with no decimals. The action method lets the model respond when
    // the number of stored points changes.
    N = (JTextField) addElement(new ControlNumberField(), "N")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Left")
      .setProperty("variable", "N")
      .setProperty("format", _simulation.translateString("View.N.format", "N = 0"))
      .setProperty("action", "_model._method_for_N_action()")
      .setProperty("tooltip", _simulation.translateString("View.N.tooltip", "Number of displayed solution points"))
      .getObject();
    // Ticking the box writes showV. VDialog's visible property is bound to showV, so this box
    // opens and closes the energy window.
    ShowV = (JCheckBox) addElement(new ControlCheckBox(), "ShowV")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Left")
      .setProperty("variable", "showV")
      .setProperty("text", _simulation.translateString("View.ShowV.text", "Energy"))
      .setProperty("mnemonic", _simulation.translateString("View.ShowV.mnemonic", "e"))
      .setProperty("tooltip", _simulation.translateString("View.ShowV.tooltip", "Show potential and mechanical energies"))
      .getObject();
    // A two-state button bound to _isPaused. The image, mnemonic and action each come in On and
    // Off variants, so a press calls _method_for_startButton_actionOn or
    // _method_for_startButton_actionOff depending on the current state.
    startButton = (JButton) addElement(new ControlTwoStateButton(), "startButton")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Left")
      .setProperty("variable", "_isPaused")
      .setProperty("tooltip", _simulation.translateString("View.startButton.tooltip", "Start and stop the simulation."))
      .setProperty("imageOn", _simulation.translateString("View.startButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
      .setProperty("mnemonicOn", _simulation.translateString("View.startButton.mnemonicOn", "g"))
      .setProperty("actionOn", "_model._method_for_startButton_actionOn()")
      .setProperty("imageOff", _simulation.translateString("View.startButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"))
      .setProperty("mnemonicOff", _simulation.translateString("View.startButton.mnemonicOff", "s"))
      .setProperty("actionOff", "_model._method_for_startButton_actionOff()")
      .getObject();
    // The enabled property is bound to _isPaused, so this button can only be used while the
    // simulation reports being paused.
    continueButton = (JButton) addElement(new ControlButton(), "continueButton")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Left")
      .setProperty("image", _simulation.translateString("View.continueButton.image", "/org/opensourcephysics/resources/controls/images/continue.gif"))
      .setProperty("enabled", "_isPaused")
      .setProperty("action", "_model._method_for_continueButton_action()")
      .setProperty("tooltip", _simulation.translateString("View.continueButton.tooltip", "Continue previous simulation"))
      .getObject();
    // Step, reset and erase are plain buttons. Each one hands its click to its own model action
    // method and carries no binding of its own.
    stepButton = (JButton) addElement(new ControlButton(), "stepButton")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Left")
      .setProperty("image", _simulation.translateString("View.stepButton.image", "/org/opensourcephysics/resources/controls/images/stepforward.gif"))
      .setProperty("action", "_model._method_for_stepButton_action()")
      .setProperty("tooltip", _simulation.translateString("View.stepButton.tooltip", "Step the simulation."))
      .getObject();
    resetButton = (JButton) addElement(new ControlButton(), "resetButton")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Left")
      .setProperty("image", _simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"))
      .setProperty("mnemonic", _simulation.translateString("View.resetButton.mnemonic", "h"))
      .setProperty("action", "_model._method_for_resetButton_action()")
      .setProperty("tooltip", _simulation.translateString("View.resetButton.tooltip", "Reset initial settings"))
      .getObject();
    Erase = (JButton) addElement(new ControlButton(), "Erase")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Left")
      .setProperty("image", _simulation.translateString("View.Erase.image", "/org/opensourcephysics/resources/controls/images/erase.gif"))
      .setProperty("mnemonic", _simulation.translateString("View.Erase.mnemonic", "a"))
      .setProperty("action", "_model._method_for_Erase_action()")
      .setProperty("tooltip", _simulation.translateString("View.Erase.tooltip", "Clear graphs"))
      .getObject();
    // A two-row, one-column grid, so the first child added, PhaseSpace, sits above the second,
    // Evolution.
    DisplayOrbit = (JPanel) addElement(new ControlPanel(), "DisplayOrbit")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "center")
      .setProperty("parent", "Main")
      .setProperty("layout", "grid:2,1,0,0")
      .getObject();
    // Autoscaling is off on both axes, so the visible range comes entirely from the four model
    // methods in %...% expressions, evaluated by the library.
    PhaseSpace = (PlottingPanel2D) addElement(new ControlPlottingPanel(), "PhaseSpace")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "center")
      .setProperty("parent", "DisplayOrbit")
      .setProperty("autoscaleX", "false")
      .setProperty("autoscaleY", "false")
      .setProperty("minimumX", "%_model._method_for_PhaseSpace_minimumX()%")
      .setProperty("maximumX", "%_model._method_for_PhaseSpace_maximumX()%")
      .setProperty("minimumY", "%_model._method_for_PhaseSpace_minimumY()%")
      .setProperty("maximumY", "%_model._method_for_PhaseSpace_maximumY()%")
      .setProperty("title", _simulation.translateString("View.PhaseSpace.title", "Phase space"))
      .setProperty("titleX", _simulation.translateString("View.PhaseSpace.titleX", "x"))
      .setProperty("titleY", _simulation.translateString("View.PhaseSpace.titleY", "v = x'"))
      .setProperty("square", "false")
      .setProperty("xFormat", _simulation.translateString("View.PhaseSpace.xFormat", "x = 0.###"))
      .setProperty("yFormat", _simulation.translateString("View.PhaseSpace.yFormat", "v = 0.###"))
      .getObject();
    // Plots the current (x, v) pair each time values are pushed, keeping at most N points. With
    // norepeat set, the trace leaves out a point identical to the last one, and connected joins
    // the points with lines. A model method decides whether it is shown.
    Orbit = (InteractiveTrace) addElement(new ControlTrace(), "Orbit")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "PhaseSpace")
      .setProperty("x", "x")
      .setProperty("y", "v")
      .setProperty("maxpoints", "N")
      .setProperty("norepeat", "true")
      .setProperty("connected", "true")
      .setProperty("visible", "%_model._method_for_Orbit_visible()%")
      .setProperty("color", "blue")
      .getObject();
    // Marks the current (x, v) state. It is enabled, so the user can interact with it, and the
    // drag and release actions go to two separate model methods. Its size of .04 by .1 is in plot
    // units.
    Point = (InteractiveParticle) addElement(new ControlParticle(), "Point")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "PhaseSpace")
      .setProperty("x", "x")
      .setProperty("y", "v")
      .setProperty("sizex", ".04")
      .setProperty("sizey", ".1")
      .setProperty("enabled", "true")
      .setProperty("dragaction", "_model._method_for_Point_dragaction()")
      .setProperty("action", "_model._method_for_Point_action()")
      .getObject();
    // Unlike PhaseSpace, both axes autoscale, with a 5 percent margin on y.
    Evolution = (PlottingPanel2D) addElement(new ControlPlottingPanel(), "Evolution")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "DisplayOrbit")
      .setProperty("autoscaleX", "true")
      .setProperty("autoscaleY", "true")
      .setProperty("yMarginPercentage", "5")
      .setProperty("title", _simulation.translateString("View.Evolution.title", "x(t) solution"))
      .setProperty("titleX", _simulation.translateString("View.Evolution.titleX", "t"))
      .setProperty("titleY", _simulation.translateString("View.Evolution.titleY", "x"))
      .setProperty("square", "false")
      .setProperty("xFormat", _simulation.translateString("View.Evolution.xFormat", "t = 0.###"))
      .setProperty("yFormat", _simulation.translateString("View.Evolution.yFormat", "x = 0.###"))
      .getObject();
    // Plots the current time against x, using the same N limit and line settings as Orbit.
    xt = (InteractiveTrace) addElement(new ControlTrace(), "xt")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Evolution")
      .setProperty("x", "t")
      .setProperty("y", "x")
      .setProperty("maxpoints", "N")
      .setProperty("norepeat", "true")
      .setProperty("connected", "true")
      .setProperty("visible", "%_model._method_for_xt_visible()%")
      .setProperty("color", "red")
      .getObject();
    // The slider writes scale between 0.25 and 5.0, with 20 ticks. The closest property is set to
    // true.
    Zoom = (JSlider) addElement(new ControlSlider(), "Zoom")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "east")
      .setProperty("parent", "Main")
      .setProperty("variable", "scale")
      .setProperty("minimum", "0.25")
      .setProperty("maximum", "5.0")
      .setProperty("orientation", "VERTICAL")
      .setProperty("ticks", "20")
      .setProperty("closest", "true")
      .setProperty("tooltip", _simulation.translateString("View.Zoom.tooltip", "Zoom"))
      .getObject();
    // The dialog's visible property is the showV variable itself, not a model method, so it tracks
    // the ShowV check box directly. The dialog is placed at 101,280 with a translatable size.
    VDialog = (JDialog) addElement(new ControlDialog(), "VDialog")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("waitForReset", "true")
      .setProperty("title", _simulation.translateString("View.VDialog.title", "Energy"))
      .setProperty("layout", "border")
      .setProperty("visible", "showV")
      .setProperty("location", "101,280")
      .setProperty("size", _simulation.translateString("View.VDialog.size", "506,300"))
      .getObject();
    // Fixed axes again: all four limits come from model methods, as in PhaseSpace.
    Energiak = (PlottingPanel2D) addElement(new ControlPlottingPanel(), "Energiak")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("position", "center")
      .setProperty("parent", "VDialog")
      .setProperty("autoscaleX", "false")
      .setProperty("autoscaleY", "false")
      .setProperty("minimumX", "%_model._method_for_Energiak_minimumX()%")
      .setProperty("maximumX", "%_model._method_for_Energiak_maximumX()%")
      .setProperty("minimumY", "%_model._method_for_Energiak_minimumY()%")
      .setProperty("maximumY", "%_model._method_for_Energiak_maximumY()%")
      .setProperty("title", _simulation.translateString("View.Energiak.title", "Mechanical energy"))
      .setProperty("titleX", _simulation.translateString("View.Energiak.titleX", "x"))
      .setProperty("titleY", _simulation.translateString("View.Energiak.titleY", "Energy"))
      .setProperty("square", "false")
      .setProperty("xFormat", _simulation.translateString("View.Energiak.xFormat", "x = 0.###"))
      .setProperty("yFormat", _simulation.translateString("View.Energiak.yFormat", "E = 0.###"))
      .getObject();
    // Draws the curve (s, 0.5*s*s) for s between the two model-computed limits. For example, s = 2
    // gives a point at (2, 2). It is disabled, so it cannot be picked or dragged.
    Vgraph = (InteractivePoligon) addElement(new ControlAnalyticCurve(), "Vgraph")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Energiak")
      .setProperty("min", "%_model._method_for_Vgraph_min()%")
      .setProperty("max", "%_model._method_for_Vgraph_max()%")
      .setProperty("variable", "s")
      .setProperty("functionx", "s")
      .setProperty("functiony", ".5*s*s")
      .setProperty("color", "red")
      .setProperty("stroke", "2")
      .setProperty("visible", "%_model._method_for_Vgraph_visible()%")
      .setProperty("enabled", "false")
      .getObject();
    // Traces x against an energy value computed by a model method, with the same N limit as the
    // other traces.
    Egraph = (InteractiveTrace) addElement(new ControlTrace(), "Egraph")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Energiak")
      .setProperty("x", "x")
      .setProperty("y", "%_model._method_for_Egraph_y()%")
      .setProperty("maxpoints", "N")
      .setProperty("norepeat", "true")
      .setProperty("connected", "true")
      .setProperty("visible", "%_model._method_for_Egraph_visible()%")
      .setProperty("color", "blue")
      .getObject();
    // A non-interactive marker at the current x and its model-computed energy. Its height of .02
    // is smaller than the .1 used for Point.
    PointE = (InteractiveParticle) addElement(new ControlParticle(), "PointE")
      .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
      .setProperty("parent", "Energiak")
      .setProperty("x", "x")
      .setProperty("y", "%_model._method_for_PointE_y()%")
      .setProperty("sizex", ".04")
      .setProperty("sizey", ".02")
      .setProperty("enabled", "false")
      .getObject();
  }

  /**
   * Resets the simulation context to initial values
   */
  @Override
  public void reset() {
    // Only translated texts and fixed look-and-feel properties are reapplied here. Bindings such
    // as variable, parent and the %...% expressions set in createControl are not touched, so the
    // links to the model survive a reset.
    getElement("Main")
      .setProperty("title", _simulation.translateString("View.Main.title", "Linear oscillator"))
      .setProperty("visible", "true");
    getElement("Left")
      .setProperty("borderType", "LOWERED_ETCHED");
    // Every text is looked up again through translateString with the same key and default as in
    // createControl, so the two methods must stay in step when a label changes.
    getElement("xx")
      .setProperty("format", _simulation.translateString("View.xx.format", "x = 0.##"))
      .setProperty("tooltip", _simulation.translateString("View.xx.tooltip", "Initial elongation"));
    getElement("vv")
      .setProperty("format", _simulation.translateString("View.vv.format", "v = 0.##"))
      .setProperty("tooltip", _simulation.translateString("View.vv.tooltip", "Initial velocity"));
    getElement("Gamma")
      .setProperty("format", _simulation.translateString("View.Gamma.format", "$\\gamma$ = 0.###"))
      .setProperty("tooltip", _simulation.translateString("View.Gamma.tooltip", "Damping coefficient"));
    getElement("Force")
      .setProperty("format", _simulation.translateString("View.Force.format", "f = 0.###"))
      .setProperty("tooltip", _simulation.translateString("View.Force.tooltip", "Amplitude of external force"));
    getElement("Omega")
      .setProperty("format", _simulation.translateString("View.Omega.format", "$\\Omega$ = 0.###"))
      .setProperty("tooltip", _simulation.translateString("View.Omega.tooltip", "Frequency of external force"));
    getElement("Phase")
      .setProperty("format", _simulation.translateString("View.Phase.format", "$\\delta$ = 0.###"))
      .setProperty("tooltip", _simulation.translateString("View.Phase.tooltip", "Initial phase of external force"));
    getElement("ddt")
      .setProperty("format", _simulation.translateString("View.ddt.format", "$\\Delta$t = 0.##"))
      .setProperty("tooltip", _simulation.translateString("View.ddt.tooltip", "Time interval between frames"));
    getElement("Tolerance")
      .setProperty("format", _simulation.translateString("View.Tolerance.format", "tol = 0.##E0"))
      .setProperty("tooltip", _simulation.translateString("View.Tolerance.tooltip", "Maximum relative error in integration"));
    getElement("N")
      .setProperty("format", _simulation.translateString("View.N.format", "N = 0"))
      .setProperty("tooltip", _simulation.translateString("View.N.tooltip", "Number of displayed solution points"));
    getElement("ShowV")
      .setProperty("text", _simulation.translateString("View.ShowV.text", "Energy"))
      .setProperty("mnemonic", _simulation.translateString("View.ShowV.mnemonic", "e"))
      .setProperty("tooltip", _simulation.translateString("View.ShowV.tooltip", "Show potential and mechanical energies"));
    // Only the tooltip, images and mnemonics of the two-state button are restored. Its binding to
    // _isPaused and its two actions stay as createControl set them.
    getElement("startButton")
      .setProperty("tooltip", _simulation.translateString("View.startButton.tooltip", "Start and stop the simulation."))
      .setProperty("imageOn", _simulation.translateString("View.startButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
      .setProperty("mnemonicOn", _simulation.translateString("View.startButton.mnemonicOn", "g"))
      .setProperty("imageOff", _simulation.translateString("View.startButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"))
      .setProperty("mnemonicOff", _simulation.translateString("View.startButton.mnemonicOff", "s"));
    getElement("continueButton")
      .setProperty("image", _simulation.translateString("View.continueButton.image", "/org/opensourcephysics/resources/controls/images/continue.gif"))
      .setProperty("tooltip", _simulation.translateString("View.continueButton.tooltip", "Continue previous simulation"));
    getElement("stepButton")
      .setProperty("image", _simulation.translateString("View.stepButton.image", "/org/opensourcephysics/resources/controls/images/stepforward.gif"))
      .setProperty("tooltip", _simulation.translateString("View.stepButton.tooltip", "Step the simulation."));
    getElement("resetButton")
      .setProperty("image", _simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"))
      .setProperty("mnemonic", _simulation.translateString("View.resetButton.mnemonic", "h"))
      .setProperty("tooltip", _simulation.translateString("View.resetButton.tooltip", "Reset initial settings"));
    getElement("Erase")
      .setProperty("image", _simulation.translateString("View.Erase.image", "/org/opensourcephysics/resources/controls/images/erase.gif"))
      .setProperty("mnemonic", _simulation.translateString("View.Erase.mnemonic", "a"))
      .setProperty("tooltip", _simulation.translateString("View.Erase.tooltip", "Clear graphs"));
    getElement("DisplayOrbit");
    // Autoscale is forced off again, so the axis limits keep coming from the model methods after a
    // reset.
    getElement("PhaseSpace")
      .setProperty("autoscaleX", "false")
      .setProperty("autoscaleY", "false")
      .setProperty("title", _simulation.translateString("View.PhaseSpace.title", "Phase space"))
      .setProperty("titleY", _simulation.translateString("View.PhaseSpace.titleY", "v = x'"))
      .setProperty("square", "false")
      .setProperty("xFormat", _simulation.translateString("View.PhaseSpace.xFormat", "x = 0.###"))
      .setProperty("yFormat", _simulation.translateString("View.PhaseSpace.yFormat", "v = 0.###"));
    getElement("Orbit")
      .setProperty("norepeat", "true")
      .setProperty("connected", "true")
      .setProperty("color", "blue");
    // Point stays enabled after a reset, so it can still be dragged.
    getElement("Point")
      .setProperty("sizex", ".04")
      .setProperty("sizey", ".1")
      .setProperty("enabled", "true");
    getElement("Evolution")
      .setProperty("autoscaleX", "true")
      .setProperty("autoscaleY", "true")
      .setProperty("yMarginPercentage", "5")
      .setProperty("title", _simulation.translateString("View.Evolution.title", "x(t) solution"))
      .setProperty("square", "false")
      .setProperty("xFormat", _simulation.translateString("View.Evolution.xFormat", "t = 0.###"))
      .setProperty("yFormat", _simulation.translateString("View.Evolution.yFormat", "x = 0.###"));
    getElement("xt")
      .setProperty("norepeat", "true")
      .setProperty("connected", "true")
      .setProperty("color", "red");
    // Restores the slider's 0.25 to 5.0 range and its tick settings. The value of scale itself
    // comes from the model, not from here.
    getElement("Zoom")
      .setProperty("minimum", "0.25")
      .setProperty("maximum", "5.0")
      .setProperty("orientation", "VERTICAL")
      .setProperty("ticks", "20")
      .setProperty("closest", "true")
      .setProperty("tooltip", _simulation.translateString("View.Zoom.tooltip", "Zoom"));
    // Only the dialog's title is reapplied. Its visibility stays bound to showV.
    getElement("VDialog")
      .setProperty("title", _simulation.translateString("View.VDialog.title", "Energy"));
    getElement("Energiak")
      .setProperty("autoscaleX", "false")
      .setProperty("autoscaleY", "false")
      .setProperty("title", _simulation.translateString("View.Energiak.title", "Mechanical energy"))
      .setProperty("titleY", _simulation.translateString("View.Energiak.titleY", "Energy"))
      .setProperty("square", "false")
      .setProperty("xFormat", _simulation.translateString("View.Energiak.xFormat", "x = 0.###"))
      .setProperty("yFormat", _simulation.translateString("View.Energiak.yFormat", "E = 0.###"));
    // The curve's variable and formula are set again, keeping y = .5*s*s over the same range
    // methods.
    getElement("Vgraph")
      .setProperty("variable", "s")
      .setProperty("functionx", "s")
      .setProperty("functiony", ".5*s*s")
      .setProperty("color", "red")
      .setProperty("stroke", "2")
      .setProperty("enabled", "false");
    getElement("Egraph")
      .setProperty("norepeat", "true")
      .setProperty("connected", "true")
      .setProperty("color", "blue");
    // PointE is disabled again, so the energy marker cannot be dragged after a reset.
    getElement("PointE")
      .setProperty("sizex", ".04")
      .setProperty("sizey", ".02")
      .setProperty("enabled", "false");
    // The library's own reset runs last, after every element has had its properties reapplied.
    super.reset();
  }

}
