/*
 * Connects the phase-space model's public fields to an Easy Java Simulations (EJS) window that has
 * a plotting panel, number fields, check boxes and run buttons. The constructor registers the
 * simulation and the model as targets, resets the model, builds the element tree in createControl,
 * then adds a listener for each of 16 variable names. read(String) copies one named view value
 * into the matching model field, and propagateValues copies every model field, plus the play and
 * pause state, back into the view. reset reapplies each element's fixed text, image and style
 * properties before the base reset runs.
 */
package users.ehu.jma.analytical_mechanics.phase_space;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlParticleSet;
import org.colos.ejs.library.control.displayejs.ControlTraceSet;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.TraceSet;
import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

/**
 * A class to control the simulation
 */
class phase_spaceView extends EjsControl implements View {
  /**
   * Typed handle kept so propagateValues can ask whether the simulation is playing or paused.
   */
  private phase_spaceSimulation _simulation;
  /**
   * Model whose public fields are read and written directly by name; it is the same object the
   * simulation returns from getModel.
   */
  private phase_space _model;

  public phase_spaceView(phase_spaceSimulation simulation, String _ID_, Frame _frame) {
    super(simulation, _ID_, _frame);
    _simulation = simulation;
    _model = (phase_space) simulation.getModel();
    // Action strings in createControl, such as "_model._onExit()", begin with these target names,
    // so both targets are registered before any element is built.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    // The model is reset before initialize and before the elements exist, so the first update
    // pushes its starting values rather than defaults.
    _model.reset();
    initialize();
    // Simulation updates stay off while the view is assembled and are turned back on only after
    // the second update.
    setUpdateSimulation(false);
    // When the jnlp.codebase property is missing or malformed, constructing the URL throws and the
    // empty catch ignores it, so the user codebase is simply left unset.
    try{setUserCodebase(new URL(System.getProperty("jnlp.codebase")));}catch(Exception ex){}
    // The first update runs before any elements exist; the second runs after createControl and the
    // menu entries, so the new widgets receive the current model values.
    update();
    createControl();
    addElementsMenuEntries();
    update();
    setUpdateSimulation(true);

    // listeners
    addListener("t","apply(\"t\")");
    // Together with the "t" listener above, 16 names are registered, matching the 16 branches of
    // read(String) one for one; a new model variable needs an entry in both places and in
    // propagateValues.
    addListener("nmax","apply(\"nmax\")");
    addListener("q","apply(\"q\")");
    addListener("qd","apply(\"qd\")");
    addListener("gamma","apply(\"gamma\")");
    addListener("harmonic","apply(\"harmonic\")");
    addListener("n","apply(\"n\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("dt","apply(\"dt\")");
    addListener("tol","apply(\"tol\")");
    addListener("cylinder","apply(\"cylinder\")");
    addListener("traj","apply(\"traj\")");
    addListener("canContinue","apply(\"canContinue\")");
  }


  /**
   * The bulk read does nothing; view-to-model copying happens only through read(String), one
   * variable at a time.
   */
  public void read() {
  }

  /**
   * The checks are independent ifs on exact, case-sensitive names, so an unknown name changes
   * nothing and each known name updates only its own field.
   */
  public void read(String _name_) {
    if ("t".equals(_name_)) {
      _model.t = getDouble("t");
    }
    if ("nmax".equals(_name_)) {
      _model.nmax = getInt("nmax");
    }
    if ("q".equals(_name_)) {
      // The incoming array is copied element by element into the model's existing array rather
      // than replacing it, so other code holding _model.q keeps a live reference.
      double[] _value_ = (double[]) getValue("q").getObject();
      int len = _value_.length;
      // Only the shorter length is copied. A view array of 5 into a model array of 3 copies
      // indices 0 to 2. A view array of 2 into a model array of 3 leaves index 2 with its old
      // value.
      if(len>_model.q.length) len = _model.q.length;
      for(int i = 0; i<len; i++) {
        _model.q[i] = _value_[i];
      }
    }
    if ("qd".equals(_name_)) {
      // Same element-wise, shorter-length copy as for q, writing into the model's existing qd
      // array.
      double[] _value_ = (double[]) getValue("qd").getObject();
      int len = _value_.length;
      if(len>_model.qd.length) len = _model.qd.length;
      for(int i = 0; i<len; i++) {
        _model.qd[i] = _value_[i];
      }
    }
    if ("gamma".equals(_name_)) {
      _model.gamma = getDouble("gamma");
    }
    if ("harmonic".equals(_name_)) {
      _model.harmonic = getBoolean("harmonic");
    }
    if ("n".equals(_name_)) {
      // n is also the element count of the Points and Trajectories sets in createControl, so
      // changing it changes how many entries are drawn.
      _model.n = getInt("n");
    }
    if ("xmin".equals(_name_)) {
      _model.xmin = getDouble("xmin");
    }
    if ("xmax".equals(_name_)) {
      // xmin, xmax, ymin and ymax are the plot limits set by name in createControl, with
      // autoscaling off.
      _model.xmax = getDouble("xmax");
    }
    if ("ymin".equals(_name_)) {
      _model.ymin = getDouble("ymin");
    }
    if ("ymax".equals(_name_)) {
      _model.ymax = getDouble("ymax");
    }
    if ("dt".equals(_name_)) {
      _model.dt = getDouble("dt");
    }
    if ("tol".equals(_name_)) {
      _model.tol = getDouble("tol");
    }
    if ("cylinder".equals(_name_)) {
      _model.cylinder = getBoolean("cylinder");
    }
    if ("traj".equals(_name_)) {
      _model.traj = getBoolean("traj");
    }
    if ("canContinue".equals(_name_)) {
      _model.canContinue = getBoolean("canContinue");
    }
  }

  @Override
  public void propagateValues() {
    // _isPaused is the variable bound to startButton, so this line decides which of its two images
    // and actions is shown.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    setValue("t",_model.t);
    setValue("nmax",_model.nmax);
    // The model arrays themselves are passed; the Points and Trajectories elements read their x
    // and y values from the view variables q and qd.
    setValue("q",_model.q);
    setValue("qd",_model.qd);
    setValue("gamma",_model.gamma);
    setValue("harmonic",_model.harmonic);
    setValue("n",_model.n);
    setValue("xmin",_model.xmin);
    setValue("xmax",_model.xmax);
    setValue("ymin",_model.ymin);
    setValue("ymax",_model.ymax);
    setValue("dt",_model.dt);
    setValue("tol",_model.tol);
    setValue("cylinder",_model.cylinder);
    setValue("traj",_model.traj);
    setValue("canContinue",_model.canContinue);
  }

  /**
   * Elements are added parent-first, because each child names its container through the "parent"
   * property. Values given as variable names (such as "n" or "xmin") bind to model fields. Values
   * between % signs name a model method. Nearly every element carries the same second action
   * string.
   */
  private void createControl() {
    ControlElement el;
    // An invisible 100x100 frame with its own reset wait; no other element in this method names it
    // as a parent.
    el = addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset", "true");
      el.setProperty("visible", "false");
      el.setProperty("background", "green");
      el.setProperty("size", "100,100");
    // Main frame with border layout; closing it exits and first calls the model's _onExit. The
    // title and size come from translateString with "Phase space" and "640,480" as the defaults.
    Main = (java.awt.Component) addElement(new ControlFrame(),"Main").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("exit", "true").setProperty("onExit", "_model._onExit()").setProperty("waitForReset", "true").setProperty("title", _simulation.translateString("View.Main.title", "Phase space")).setProperty("layout", "border").setProperty("visible", "true").setProperty("size", _simulation.translateString("View.Main.size", "640,480")).getObject();
    // Autoscaling is off, so the axes follow xmin, xmax, ymin and ymax exactly, and "square" keeps
    // equal scales. A mouse press calls the model's press method, and the tooltip says that
    // clicking erases.
    el = addElement(new ControlPlottingPanel(),"PhaseSpace").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "Main").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("minimumX", "xmin").setProperty("maximumX", "xmax").setProperty("minimumY", "ymin").setProperty("maximumY", "ymax").setProperty("pressaction", "_model._method_for_PhaseSpace_pressaction()").setProperty("title", _simulation.translateString("View.PhaseSpace.title", "Phase space")).setProperty("titleX", _simulation.translateString("View.PhaseSpace.titleX", "$\\phi$")).setProperty("titleY", _simulation.translateString("View.PhaseSpace.titleY", "d$\\phi$/dt")).setProperty("square", "true").setProperty("xFormat", _simulation.translateString("View.PhaseSpace.xFormat", "$\\phi$=0.### /")).setProperty("yFormat", _simulation.translateString("View.PhaseSpace.yFormat", "d$\\phi$/dt=0.###")).setProperty("tooltip", _simulation.translateString("View.PhaseSpace.tooltip", "Click to erase"));
    PhaseSpace = (PlottingPanel2D) el.getObject();
    // One point per index i, drawn at (q[i], qd[i]); the count comes from n. Points are disabled,
    // so the mouse cannot drag them.
    el = addElement(new ControlParticleSet(),"Points").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "PhaseSpace").setProperty("elementnumber", "n").setProperty("x", "q").setProperty("y", "qd").setProperty("sizex", "0.1").setProperty("sizey", "0.1").setProperty("enabled", "false").setProperty("secondaryColor", "red");
    Points = (ElementSet) el.getObject();
    // Traces follow the same (q[i], qd[i]) pairs as Points and are shown only while traj is true.
    el = addElement(new ControlTraceSet(),"Trajectories").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "PhaseSpace").setProperty("elementnumber", "n").setProperty("x", "q").setProperty("y", "qd").setProperty("visible", "traj").setProperty("color", "blue");
    Trajectories = (TraceSet) el.getObject();
    // With sizex 0 each arrow is a vertical segment that starts at ymin, with its x position and
    // height supplied by model methods. It is visible only while cylinder is true. ppi below is
    // built the same way with its own methods.
    el = addElement(new ControlArrow(),"mpi").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "PhaseSpace").setProperty("x", "%_model._method_for_mpi_x()%").setProperty("y", "ymin").setProperty("sizex", "0").setProperty("sizey", "%_model._method_for_mpi_sizey()%").setProperty("visible", "cylinder").setProperty("enabled", "false").setProperty("style", "SEGMENT").setProperty("color", "green");
    mpi = (InteractiveArrow) el.getObject();
    el = addElement(new ControlArrow(),"ppi").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "PhaseSpace").setProperty("x", "%_model._method_for_ppi_x()%").setProperty("y", "ymin").setProperty("sizex", "0").setProperty("sizey", "%_model._method_for_ppi_sizey()%").setProperty("visible", "cylinder").setProperty("enabled", "false").setProperty("style", "SEGMENT").setProperty("color", "green");
    ppi = (InteractiveArrow) el.getObject();
    el = addElement(new ControlPanel(),"Down").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent", "Main").setProperty("layout", "border").setProperty("borderType", "LOWERED_ETCHED");
    Down = (JPanel) el.getObject();
    // The grid has 2 rows of 7 cells, 14 in all. The ten widgets that follow fill it in the order
    // they are added.
    el = addElement(new ControlPanel(),"Controls").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "Down").setProperty("layout", "grid:2,7,0,0");
    Controls = (JPanel) el.getObject();
    // Edits are written to gamma and then run the model's Gamma action; the display uses the
    // translated pattern with three decimals.
    el = addElement(new ControlNumberField(),"Gamma").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Controls").setProperty("variable", "gamma").setProperty("format", _simulation.translateString("View.Gamma.format", "$\\gamma$ = 0.###")).setProperty("action", "_model._method_for_Gamma_action()").setProperty("tooltip", _simulation.translateString("View.Gamma.tooltip", "Double of the damping coefficient"));
    Gamma = (JTextField) el.getObject();
    // Bound to n, the same count that sizes the point and trace sets, and formatted as a whole
    // number.
    el = addElement(new ControlNumberField(),"Kn").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Controls").setProperty("variable", "n").setProperty("format", _simulation.translateString("View.Kn.format", "N = 0")).setProperty("action", "_model._method_for_Kn_action()").setProperty("tooltip", _simulation.translateString("View.Kn.tooltip", "Number of trajectories"));
    Kn = (JTextField) el.getObject();
    // Whether the box can be clicked is recomputed from a model method. Toggling runs the model's
    // action, and turning it on also runs the separate actionon method.
    el = addElement(new ControlCheckBox(),"Harmonics").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Controls").setProperty("variable", "harmonic").setProperty("text", _simulation.translateString("View.Harmonics.text", "Harmonic")).setProperty("mnemonic", _simulation.translateString("View.Harmonics.mnemonic", "h")).setProperty("enabled", "%_model._method_for_Harmonics_enabled()%").setProperty("action", "_model._method_for_Harmonics_action()").setProperty("actionon", "_model._method_for_Harmonics_actionon()").setProperty("tooltip", _simulation.translateString("View.Harmonics.tooltip", "Harmonic oscillator instead of pendulum"));
    Harmonics = (JCheckBox) el.getObject();
    // Bound to cylinder, which also controls whether the mpi and ppi segments are visible.
    el = addElement(new ControlCheckBox(),"Cylinder").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Controls").setProperty("variable", "cylinder").setProperty("text", _simulation.translateString("View.Cylinder.text", "Cylinder")).setProperty("mnemonic", _simulation.translateString("View.Cylinder.mnemonic", "c")).setProperty("enabled", "%_model._method_for_Cylinder_enabled()%").setProperty("action", "_model._method_for_Cylinder_action()").setProperty("tooltip", _simulation.translateString("View.Cylinder.tooltip", "Angle goes only from -pi to pi"));
    Cylinder = (JCheckBox) el.getObject();
    el = addElement(new ControlCheckBox(),"Traj").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Controls").setProperty("variable", "traj").setProperty("text", _simulation.translateString("View.Traj.text", "Trajectories")).setProperty("mnemonic", _simulation.translateString("View.Traj.mnemonic", "t")).setProperty("tooltip", _simulation.translateString("View.Traj.tooltip", "Draw phase trajectories"));
    Traj = (JCheckBox) el.getObject();
    // Bound to dt with no action of its own, so a new step is only stored in the model.
    el = addElement(new ControlNumberField(),"Kdt").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Controls").setProperty("variable", "dt").setProperty("format", _simulation.translateString("View.Kdt.format", "$\\Delta$t = 0.##")).setProperty("tooltip", _simulation.translateString("View.Kdt.tooltip", "Integration step"));
    Kdt = (JTextField) el.getObject();
    // Two-state button driven by _isPaused. actionOn and actionOff call different model methods,
    // and each state has its own image and mnemonic.
    el = addElement(new ControlTwoStateButton(),"startButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Controls").setProperty("variable", "_isPaused").setProperty("tooltip", _simulation.translateString("View.startButton.tooltip", "Start and stop the simulation.")).setProperty("imageOn", _simulation.translateString("View.startButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn", _simulation.translateString("View.startButton.mnemonicOn", "g")).setProperty("actionOn", "_model._method_for_startButton_actionOn()").setProperty("imageOff", _simulation.translateString("View.startButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff", _simulation.translateString("View.startButton.mnemonicOff", "s")).setProperty("actionOff", "_model._method_for_startButton_actionOff()");
    startButton = (JButton) el.getObject();
    el = addElement(new ControlButton(),"stepButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Controls").setProperty("image", _simulation.translateString("View.stepButton.image", "/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("action", "_model._method_for_stepButton_action()").setProperty("tooltip", _simulation.translateString("View.stepButton.tooltip", "Step the simulation"));
    stepButton = (JButton) el.getObject();
    // The translated text defaults to empty, so the button normally shows only its image.
    el = addElement(new ControlButton(),"initialButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Controls").setProperty("text", _simulation.translateString("View.initialButton.text", "")).setProperty("image", _simulation.translateString("View.initialButton.image", "/org/opensourcephysics/resources/controls/images/initial.gif")).setProperty("action", "_model._method_for_initialButton_action()").setProperty("tooltip", _simulation.translateString("View.initialButton.tooltip", "Start from initial conditions"));
    initialButton = (JButton) el.getObject();
    el = addElement(new ControlButton(),"Reset").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Controls").setProperty("image", _simulation.translateString("View.Reset.image", "/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic", _simulation.translateString("View.Reset.mnemonic", "r")).setProperty("action", "_model._method_for_Reset_action()").setProperty("tooltip", _simulation.translateString("View.Reset.tooltip", "Recover initial settings"));
    Reset = (JButton) el.getObject();
  }

  /**
   * Only constant properties are reapplied here, such as titles, formats, tooltips, images,
   * colours and sizes. Variable bindings and actions set in createControl are not repeated. The
   * base reset runs last, after all elements hold their fixed properties.
   */
  @Override
  public void reset() {
      getElement("Main").setProperty("title", _simulation.translateString("View.Main.title", "Phase space")).setProperty("visible", "true");
      getElement("PhaseSpace").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("title", _simulation.translateString("View.PhaseSpace.title", "Phase space")).setProperty("titleX", _simulation.translateString("View.PhaseSpace.titleX", "$\\phi$")).setProperty("titleY", _simulation.translateString("View.PhaseSpace.titleY", "d$\\phi$/dt")).setProperty("square", "true").setProperty("xFormat", _simulation.translateString("View.PhaseSpace.xFormat", "$\\phi$=0.### /")).setProperty("yFormat", _simulation.translateString("View.PhaseSpace.yFormat", "d$\\phi$/dt=0.###")).setProperty("tooltip", _simulation.translateString("View.PhaseSpace.tooltip", "Click to erase"));
      getElement("Points").setProperty("sizex", "0.1").setProperty("sizey", "0.1").setProperty("enabled", "false").setProperty("secondaryColor", "red");
      getElement("Trajectories").setProperty("color", "blue");
      // The arrows' x, y and height are not reset here, because they stay tied to model methods
      // and ymin.
      getElement("mpi").setProperty("sizex", "0").setProperty("enabled", "false").setProperty("style", "SEGMENT").setProperty("color", "green");
      getElement("ppi").setProperty("sizex", "0").setProperty("enabled", "false").setProperty("style", "SEGMENT").setProperty("color", "green");
      getElement("Down").setProperty("borderType", "LOWERED_ETCHED");
      getElement("Controls");
      // Rerunning translateString lets the formats and tooltips pick up the current translation,
      // with the same defaults as in createControl.
      getElement("Gamma").setProperty("format", _simulation.translateString("View.Gamma.format", "$\\gamma$ = 0.###")).setProperty("tooltip", _simulation.translateString("View.Gamma.tooltip", "Double of the damping coefficient"));
      getElement("Kn").setProperty("format", _simulation.translateString("View.Kn.format", "N = 0")).setProperty("tooltip", _simulation.translateString("View.Kn.tooltip", "Number of trajectories"));
      getElement("Harmonics").setProperty("text", _simulation.translateString("View.Harmonics.text", "Harmonic")).setProperty("mnemonic", _simulation.translateString("View.Harmonics.mnemonic", "h")).setProperty("tooltip", _simulation.translateString("View.Harmonics.tooltip", "Harmonic oscillator instead of pendulum"));
      getElement("Cylinder").setProperty("text", _simulation.translateString("View.Cylinder.text", "Cylinder")).setProperty("mnemonic", _simulation.translateString("View.Cylinder.mnemonic", "c")).setProperty("tooltip", _simulation.translateString("View.Cylinder.tooltip", "Angle goes only from -pi to pi"));
      getElement("Traj").setProperty("text", _simulation.translateString("View.Traj.text", "Trajectories")).setProperty("tooltip", _simulation.translateString("View.Traj.tooltip", "Draw phase trajectories"));
      getElement("Kdt").setProperty("format", _simulation.translateString("View.Kdt.format", "$\\Delta$t = 0.##")).setProperty("tooltip", _simulation.translateString("View.Kdt.tooltip", "Integration step"));
      // Both images and both mnemonics are reset, but the button's variable and two actions are
      // left as createControl set them.
      getElement("startButton").setProperty("tooltip", _simulation.translateString("View.startButton.tooltip", "Start and stop the simulation.")).setProperty("imageOn", _simulation.translateString("View.startButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn", _simulation.translateString("View.startButton.mnemonicOn", "g")).setProperty("imageOff", _simulation.translateString("View.startButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff", _simulation.translateString("View.startButton.mnemonicOff", "s"));
      getElement("stepButton").setProperty("image", _simulation.translateString("View.stepButton.image", "/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("tooltip", _simulation.translateString("View.stepButton.tooltip", "Step the simulation"));
      getElement("initialButton").setProperty("text", _simulation.translateString("View.initialButton.text", "")).setProperty("image", _simulation.translateString("View.initialButton.image", "/org/opensourcephysics/resources/controls/images/initial.gif")).setProperty("tooltip", _simulation.translateString("View.initialButton.tooltip", "Start from initial conditions"));
      getElement("Reset").setProperty("image", _simulation.translateString("View.Reset.image", "/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic", _simulation.translateString("View.Reset.mnemonic", "r")).setProperty("tooltip", _simulation.translateString("View.Reset.tooltip", "Recover initial settings"));
    super.reset();
  }

  /**
   * Each public widget field is assigned from its element's object in createControl and stays null
   * until the constructor calls that method.
   */
  public Component Main; // visible variable
  public PlottingPanel2D PhaseSpace; // visible variable
  public ElementSet Points; // visible variable
  public TraceSet Trajectories; // visible variable
  public InteractiveArrow mpi; // visible variable
  public InteractiveArrow ppi; // visible variable
  public JPanel Down; // visible variable
  public JPanel Controls; // visible variable
  public JTextField Gamma; // visible variable
  public JTextField Kn; // visible variable
  public JCheckBox Harmonics; // visible variable
  public JCheckBox Cylinder; // visible variable
  public JCheckBox Traj; // visible variable
  public JTextField Kdt; // visible variable
  public JButton startButton; // visible variable
  public JButton stepButton; // visible variable
  public JButton initialButton; // visible variable
  public JButton Reset; // visible variable

}
