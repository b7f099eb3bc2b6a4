/*
 * Builds and drives the Swing window for a particle-scattering simulation and keeps its widgets
 * and drawing elements in step with the fields of the scattering model. The constructor resets the
 * model, builds every element in createControl, and registers one listener per model variable.
 * Model values flow to the view through propagateValues, which pushes each field under its own
 * name. Edits flow back through read(String), which copies the named value into the model. The
 * element properties name these same variables, so the two methods and createControl must use
 * identical names for the binding to hold.
 */
package users.ehu.jma.central_forces.scattering;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlParticleSet;
import org.colos.ejs.library.control.displayejs.ControlTraceSet;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.TraceSet;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/**
 * scatteringView is the default view for the model
 */
@SuppressWarnings("serial")
class scatteringView extends EjsControl implements View {
  /**
   * Simulation that owns this view; it supplies the model, the play/pause state and the translated
   * strings used for every label and tooltip.
   */
  private scatteringSimulation _simulation;
  /**
   * Model whose public fields are read in propagateValues and written in read(String); it is taken
   * from the simulation once, in the constructor.
   */
  private scattering _model;

  
  /**
   * Top-level window; the public fields from here on hold the objects returned by getObject() for
   * each element built in createControl, cast to their concrete types, and stay null until
   * createControl has run.
   */
  public Component Main;
  /**
   * Plotting area whose axis range comes from the model's xmin, xmax, ymin and ymax.
   */
  public DrawingPanel2D Evolution;
  /**
   * One connected trace per particle, drawn from the x and y arrays.
   */
  public TraceSet Orbits;
  public ElementSet Particles;
  public InteractiveParticle Target;
  public JPanel Controls;
  public JPanel Values;
  /**
   * Number fields whose names match the model variables they display, so each field edits the
   * model field of the same name.
   */
  public JTextField x0;
  public JTextField bmax;
  public JTextField v0;
  public JTextField k;
  public JTextField R;
  public JTextField n;
  public JTextField dt;
  public JTextField tol;
  /**
   * Two-state button bound to _isPaused; it swaps between its play and pause images and actions.
   */
  public JButton startButton;
  public JButton stepButton;
  public JButton resetButton;
  public JButton Clear;
  
  /**
   * Constructor scatteringView
   *
   * @param _simulation scatteringSimulation
   * @param _string String
   * @param frame Frame
   */
  public scatteringView(scatteringSimulation _simulation, String _string, Frame frame) {
    // The superclass gets the simulation, a string and the parent frame before any model access,
    // so _model cannot be used until the next lines assign it.
    super(_simulation, _string, frame);
    this._simulation = _simulation;
    // The cast assumes the simulation was built around a scattering model; any other model type
    // fails here with a ClassCastException.
    _model = (scattering) _simulation.getModel();
    // Registers the simulation and model under the names "_simulation" and "_model", which the
    // action strings in createControl such as "_model._onExit()" refer to.
    addTarget("_simulation", this._simulation);
    addTarget("_model", _model);
    // The model is reset before initialize and the first update, so the view starts from the
    // model's initial values rather than from default field values.
    _model.reset();
    initialize();
    // Updates to the simulation are switched off while elements are built and first filled, and
    // switched back on only after the second update below.
    setUpdateSimulation(false);
    // System.getProperty returns null when the program was not launched with a jnlp.codebase
    // property; new URL(null) then throws and the exception is swallowed, leaving the user
    // codebase unset.
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch (Exception _exc){ /* ignore */ }
    // First update runs before any element exists; the second, after createControl and the menu
    // entries, fills the newly built elements.
    update();
    createControl();
    addElementsMenuEntries();
    update();
    setUpdateSimulation(true);
    // Each of the 22 model variables gets a listener that calls apply with its own name; these are
    // the same 22 names handled by read(String) and pushed by propagateValues.
    addListener("n", "apply(\"n\")");
    addListener("nmax", "apply(\"nmax\")");
    addListener("x", "apply(\"x\")");
    addListener("y", "apply(\"y\")");
    addListener("u", "apply(\"u\")");
    addListener("v", "apply(\"v\")");
    addListener("stopped", "apply(\"stopped\")");
    addListener("k", "apply(\"k\")");
    addListener("R", "apply(\"R\")");
    addListener("t", "apply(\"t\")");
    addListener("bmax", "apply(\"bmax\")");
    addListener("x0", "apply(\"x0\")");
    addListener("v0", "apply(\"v0\")");
    addListener("xmin", "apply(\"xmin\")");
    addListener("xmax", "apply(\"xmax\")");
    addListener("ymin", "apply(\"ymin\")");
    addListener("ymax", "apply(\"ymax\")");
    addListener("rmax", "apply(\"rmax\")");
    addListener("dt", "apply(\"dt\")");
    addListener("tol", "apply(\"tol\")");
    addListener("stop", "apply(\"stop\")");
    addListener("color", "apply(\"color\")");
  }
  
  /**
   * Reads a value from the view.
   */
  public void read() {}
  /**
   * Copies one named view value into the model; an unknown name matches no branch and changes
   * nothing.
   */
  public void read(String _string){
    if ("n".equals(_string)) {
        // Scalar values are read with getInt, getDouble or getBoolean to match the model field's
        // type.
        _model.n = getInt("n");
    }
    if ("nmax".equals(_string)) {
        _model.nmax = getInt("nmax");
    }
    if ("x".equals(_string)) {
        // The double cast is redundant but harmless; the returned object must really be a double[]
        // or this throws ClassCastException.
        double x_[] = (double[]) (double[]) getValue("x").getObject();
        int len = x_.length;
        // Copies only as many elements as both arrays hold and keeps the model's own array, so its
        // length never changes. For example, a view array of 5 into a model array of 3 copies 3
        // values, and a view array of 2 updates only indices 0 and 1.
        if (len > _model.x.length) len = _model.x.length;
        for (int i = 0; i < len; i++) _model.x[i] = x_[i];
    }
    if ("y".equals(_string)) {
        double y_[] = (double[]) (double[]) getValue("y").getObject();
        int len = y_.length;
        if (len > _model.y.length) len = _model.y.length;
        for (int i = 0; i < len; i++) _model.y[i] = y_[i];
    }
    if ("u".equals(_string)) {
        double u_[] = (double[]) (double[]) getValue("u").getObject();
        int len = u_.length;
        if (len > _model.u.length) len = _model.u.length;
        for (int i = 0; i < len; i++) _model.u[i] = u_[i];
    }
    if ("v".equals(_string)) {
        double v_[] = (double[]) (double[]) getValue("v").getObject();
        int len = v_.length;
        if (len > _model.v.length) len = _model.v.length;
        for (int i = 0; i < len; i++) _model.v[i] = v_[i];
    }
    if ("stopped".equals(_string)) {
        // The stopped flags follow the same capped element-by-element copy as the coordinate
        // arrays.
        boolean stopped_[] = (boolean[]) (boolean[]) getValue("stopped").getObject();
        int len = stopped_.length;
        if (len > _model.stopped.length) len = _model.stopped.length;
        for (int i = 0; i < len; i++) _model.stopped[i] = stopped_[i];
    }
    if ("k".equals(_string)) {
        _model.k = getDouble("k");
    }
    if ("R".equals(_string)) {
        _model.R = getDouble("R");
    }
    if ("t".equals(_string)) {
        _model.t = getDouble("t");
    }
    if ("bmax".equals(_string)) {
        _model.bmax = getDouble("bmax");
    }
    if ("x0".equals(_string)) {
        _model.x0 = getDouble("x0");
    }
    if ("v0".equals(_string)) {
        _model.v0 = getDouble("v0");
    }
    if ("xmin".equals(_string)) {
        _model.xmin = getDouble("xmin");
    }
    if ("xmax".equals(_string)) {
        _model.xmax = getDouble("xmax");
    }
    if ("ymin".equals(_string)) {
        _model.ymin = getDouble("ymin");
    }
    if ("ymax".equals(_string)) {
        _model.ymax = getDouble("ymax");
    }
    if ("rmax".equals(_string)) {
        _model.rmax = getDouble("rmax");
    }
    if ("dt".equals(_string)) {
        _model.dt = getDouble("dt");
    }
    if ("tol".equals(_string)) {
        _model.tol = getDouble("tol");
    }
    if ("stop".equals(_string)) {
        _model.stop = getBoolean("stop");
    }
    if ("color".equals(_string)) {
        // Colors are copied as plain Objects, so any element type the view holds is stored into
        // the model's color array unchecked.
        Object color_[] = (Object[]) (Object[]) getValue("color").getObject();
        int len = color_.length;
        if (len > _model.color.length) len = _model.color.length;
        for (int i = 0; i < len; i++) _model.color[i] = color_[i];
    }

  }



  /**
   * Override propagateValues
   */
  @Override
  public void propagateValues() {
    // Pushes the simulation's play and pause state first; startButton is bound to _isPaused, so
    // its image follows the simulation's state.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    // Pushes every model field under the same name the elements and listeners use; a field left
    // out here would no longer update its element.
    setValue("n", _model.n);
    setValue("nmax", _model.nmax);
    // Arrays are passed as references, so elements bound to x, y and color read the model's arrays
    // at each refresh.
    setValue("x", _model.x);
    setValue("y", _model.y);
    setValue("u", _model.u);
    setValue("v", _model.v);
    setValue("stopped", _model.stopped);
    setValue("k", _model.k);
    setValue("R", _model.R);
    setValue("t", _model.t);
    setValue("bmax", _model.bmax);
    setValue("x0", _model.x0);
    setValue("v0", _model.v0);
    setValue("xmin", _model.xmin);
    setValue("xmax", _model.xmax);
    setValue("ymin", _model.ymin);
    setValue("ymax", _model.ymax);
    setValue("rmax", _model.rmax);
    setValue("dt", _model.dt);
    setValue("tol", _model.tol);
    setValue("stop", _model.stop);
    setValue("color", _model.color);
  }
  
  
  
  /**
   * Creates and adds the visible elements
   */
  private void createControl() {
    // An invisible 100 by 100 frame named "_TOP_SECRET_" is added before Main; it has no parent
    // and nothing else refers to it.
    addElement(new ControlFrame(), "_TOP_SECRET_").setProperty("waitForReset", "true").setProperty("visible", "false").setProperty("background", "green").setProperty("size", "100,100");
    // Every element gets "updateAfterModelAction()" as its second action, so that call follows
    // each user action. Closing Main calls _model._onExit(), and exit is set to true.
    Main = (Component) addElement(new ControlFrame(), "Main").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("exit", "true").setProperty("onExit", "_model._onExit()").setProperty("waitForReset", "true").setProperty("title", _simulation.translateString("View.Main.title", "Newtonian scattering")).setProperty("layout", "border").setProperty("visible", "true").setProperty("size", _simulation.translateString("View.Main.size", "602,364")).getObject();
    // Autoscaling is off, so the visible range is always the bounds named by xmin to xmax and ymin
    // to ymax. A mouse press calls the model's press method, which the tooltip describes as
    // erasing.
    Evolution = (DrawingPanel2D) addElement(new ControlDrawingPanel(), "Evolution").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "Main").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("minimumX", "xmin").setProperty("maximumX", "xmax").setProperty("minimumY", "ymin").setProperty("maximumY", "ymax").setProperty("pressaction", "_model._method_for_Evolution_pressaction()").setProperty("square", "true").setProperty("background", "white").setProperty("tooltip", _simulation.translateString("View.Evolution.tooltip", "Click to erase")).getObject();
    // Orbits and Particles both take their element count from n and their coordinates from the x
    // and y arrays, so trace i and particle i always describe the same particle.
    Orbits = (TraceSet) addElement(new ControlTraceSet(), "Orbits").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Evolution").setProperty("elementnumber", "n").setProperty("x", "x").setProperty("y", "y").setProperty("connected", "true").setProperty("color", "color").getObject();
    // Particles are disabled for interaction, so the user cannot drag them; their positions come
    // only from the model.
    Particles = (ElementSet) addElement(new ControlParticleSet(), "Particles").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Evolution").setProperty("elementnumber", "n").setProperty("x", "x").setProperty("y", "y").setProperty("enabled", "false").setProperty("secondaryColor", "red").setProperty("color", "red").getObject();
    // Target size is given by %...% expressions naming model methods rather than by plain variable
    // names, so its size is computed by the model.
    Target = (InteractiveParticle) addElement(new ControlParticle(), "Target").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Evolution").setProperty("sizex", "%_model._method_for_Target_sizex()%").setProperty("sizey", "%_model._method_for_Target_sizey()%").setProperty("enabled", "false").setProperty("secondaryColor", "blue").setProperty("color", "blue").getObject();
    Controls = (JPanel) addElement(new ControlPanel(), "Controls").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent", "Main").setProperty("layout", "border").getObject();
    // The grid of 2 rows by 6 columns holds exactly the 12 children below: eight number fields and
    // four buttons, placed in the order they are added.
    Values = (JPanel) addElement(new ControlPanel(), "Values").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "Controls").setProperty("layout", "grid:2,6,0,0").getObject();
    // Only x0, bmax and n have an action when edited; v0, k, R, dt and tol just write their
    // variable. Whether a field can be edited is decided by a model method.
    x0 = (JTextField) addElement(new ControlNumberField(), "x0").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Values").setProperty("variable", "x0").setProperty("format", _simulation.translateString("View.x0.format", "x = 0.##")).setProperty("editable", "%_model._method_for_x0_editable()%").setProperty("action", "_model._method_for_x0_action()").setProperty("tooltip", _simulation.translateString("View.x0.tooltip", "Initial abscissa")).getObject();
    bmax = (JTextField) addElement(new ControlNumberField(), "bmax").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Values").setProperty("variable", "bmax").setProperty("format", _simulation.translateString("View.bmax.format", "bmax = 0.##")).setProperty("editable", "%_model._method_for_bmax_editable()%").setProperty("action", "_model._method_for_bmax_action()").setProperty("tooltip", _simulation.translateString("View.bmax.tooltip", "Maximum impact parameter")).getObject();
    // Each format string goes through translateString with a key and a default pattern; the "0.##"
    // part sets how many decimals are shown.
    v0 = (JTextField) addElement(new ControlNumberField(), "v0").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Values").setProperty("variable", "v0").setProperty("format", _simulation.translateString("View.v0.format", "v = 0.##")).setProperty("editable", "%_model._method_for_v0_editable()%").setProperty("tooltip", _simulation.translateString("View.v0.tooltip", "Initial velocity")).getObject();
    k = (JTextField) addElement(new ControlNumberField(), "k").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Values").setProperty("variable", "k").setProperty("format", _simulation.translateString("View.k.format", "k = 0.##")).setProperty("editable", "%_model._method_for_k_editable()%").setProperty("tooltip", _simulation.translateString("View.k.tooltip", "Force constant")).getObject();
    R = (JTextField) addElement(new ControlNumberField(), "R").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Values").setProperty("variable", "R").setProperty("format", _simulation.translateString("View.R.format", "R = 0.##")).setProperty("editable", "%_model._method_for_R_editable()%").setProperty("tooltip", _simulation.translateString("View.R.tooltip", "Target radius")).getObject();
    n = (JTextField) addElement(new ControlNumberField(), "n").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Values").setProperty("variable", "n").setProperty("format", _simulation.translateString("View.n.format", "n = 0")).setProperty("editable", "%_model._method_for_n_editable()%").setProperty("action", "_model._method_for_n_action()").setProperty("tooltip", _simulation.translateString("View.n.tooltip", "Number of particles")).getObject();
    dt = (JTextField) addElement(new ControlNumberField(), "dt").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Values").setProperty("variable", "dt").setProperty("format", _simulation.translateString("View.dt.format", "$\\Delta$t = 0.##")).setProperty("editable", "%_model._method_for_dt_editable()%").setProperty("tooltip", _simulation.translateString("View.dt.tooltip", "Integration step length")).getObject();
    tol = (JTextField) addElement(new ControlNumberField(), "tol").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Values").setProperty("variable", "tol").setProperty("format", _simulation.translateString("View.tol.format", "tol = 0.0E0")).setProperty("editable", "%_model._method_for_tol_editable()%").setProperty("tooltip", _simulation.translateString("View.tol.tooltip", "Maximum relative error in integration")).getObject();
    // The on and off states each have their own image, mnemonic and model action, so clicking
    // calls actionOn or actionOff depending on _isPaused.
    startButton = (JButton) addElement(new ControlTwoStateButton(), "startButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Values").setProperty("variable", "_isPaused").setProperty("tooltip", _simulation.translateString("View.startButton.tooltip", "Start/stop the simulation.")).setProperty("imageOn", _simulation.translateString("View.startButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn", _simulation.translateString("View.startButton.mnemonicOn", "g")).setProperty("actionOn", "_model._method_for_startButton_actionOn()").setProperty("imageOff", _simulation.translateString("View.startButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff", _simulation.translateString("View.startButton.mnemonicOff", "s")).setProperty("actionOff", "_model._method_for_startButton_actionOff()").getObject();
    stepButton = (JButton) addElement(new ControlButton(), "stepButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Values").setProperty("image", _simulation.translateString("View.stepButton.image", "/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("action", "_model._method_for_stepButton_action()").setProperty("tooltip", _simulation.translateString("View.stepButton.tooltip", "Single step the simulation")).getObject();
    resetButton = (JButton) addElement(new ControlButton(), "resetButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Values").setProperty("image", _simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic", _simulation.translateString("View.resetButton.mnemonic", "r")).setProperty("action", "_model._method_for_resetButton_action()").setProperty("tooltip", _simulation.translateString("View.resetButton.tooltip", "Resets the initial conditions.")).getObject();
    // Clear is the last button, so it fills the last cell of the Values grid.
    Clear = (JButton) addElement(new ControlButton(), "Clear").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Values").setProperty("image", _simulation.translateString("View.Clear.image", "/org/opensourcephysics/resources/controls/images/erase.gif")).setProperty("mnemonic", _simulation.translateString("View.Clear.mnemonic", "c")).setProperty("action", "_model._method_for_Clear_action()").setProperty("tooltip", _simulation.translateString("View.Clear.tooltip", "Clear screen")).getObject();
  }
  
  /**
   * Overrides reset
   */
  @Override
  public void reset() {
    // Reapplies only the fixed properties: titles, formats, tooltips, images, mnemonics and
    // colors. Bindings to model variables and actions set in createControl are left as they are.
    getElement("Main").setProperty("title", _simulation.translateString("View.Main.title", "Newtonian scattering")).setProperty("visible", "true");
    getElement("Evolution").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("square", "true").setProperty("background", "white").setProperty("tooltip", _simulation.translateString("View.Evolution.tooltip", "Click to erase"));
    getElement("Orbits").setProperty("connected", "true");
    getElement("Particles").setProperty("enabled", "false").setProperty("secondaryColor", "red").setProperty("color", "red");
    getElement("Target").setProperty("enabled", "false").setProperty("secondaryColor", "blue").setProperty("color", "blue");
    getElement("Controls");
    getElement("Values");
    getElement("x0").setProperty("format", _simulation.translateString("View.x0.format", "x = 0.##")).setProperty("tooltip", _simulation.translateString("View.x0.tooltip", "Initial abscissa"));
    getElement("bmax").setProperty("format", _simulation.translateString("View.bmax.format", "bmax = 0.##")).setProperty("tooltip", _simulation.translateString("View.bmax.tooltip", "Maximum impact parameter"));
    getElement("v0").setProperty("format", _simulation.translateString("View.v0.format", "v = 0.##")).setProperty("tooltip", _simulation.translateString("View.v0.tooltip", "Initial velocity"));
    getElement("k").setProperty("format", _simulation.translateString("View.k.format", "k = 0.##")).setProperty("tooltip", _simulation.translateString("View.k.tooltip", "Force constant"));
    getElement("R").setProperty("format", _simulation.translateString("View.R.format", "R = 0.##")).setProperty("tooltip", _simulation.translateString("View.R.tooltip", "Target radius"));
    getElement("n").setProperty("format", _simulation.translateString("View.n.format", "n = 0")).setProperty("tooltip", _simulation.translateString("View.n.tooltip", "Number of particles"));
    getElement("dt").setProperty("format", _simulation.translateString("View.dt.format", "$\\Delta$t = 0.##")).setProperty("tooltip", _simulation.translateString("View.dt.tooltip", "Integration step length"));
    getElement("tol").setProperty("format", _simulation.translateString("View.tol.format", "tol = 0.0E0")).setProperty("tooltip", _simulation.translateString("View.tol.tooltip", "Maximum relative error in integration"));
    getElement("startButton").setProperty("tooltip", _simulation.translateString("View.startButton.tooltip", "Start/stop the simulation.")).setProperty("imageOn", _simulation.translateString("View.startButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn", _simulation.translateString("View.startButton.mnemonicOn", "g")).setProperty("imageOff", _simulation.translateString("View.startButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff", _simulation.translateString("View.startButton.mnemonicOff", "s"));
    getElement("stepButton").setProperty("image", _simulation.translateString("View.stepButton.image", "/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("tooltip", _simulation.translateString("View.stepButton.tooltip", "Single step the simulation"));
    getElement("resetButton").setProperty("image", _simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic", _simulation.translateString("View.resetButton.mnemonic", "r")).setProperty("tooltip", _simulation.translateString("View.resetButton.tooltip", "Resets the initial conditions."));
    getElement("Clear").setProperty("image", _simulation.translateString("View.Clear.image", "/org/opensourcephysics/resources/controls/images/erase.gif")).setProperty("mnemonic", _simulation.translateString("View.Clear.mnemonic", "c")).setProperty("tooltip", _simulation.translateString("View.Clear.tooltip", "Clear screen"));
    // The superclass reset runs last, after the fixed properties have been set again.
    super.reset();
  }  
}
