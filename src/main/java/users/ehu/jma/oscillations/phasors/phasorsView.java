/*
 * Builds the window set of a phasor simulation of an oscillator with damping and an external
 * force, and keeps it in step with the model object. Element properties are bound by name to
 * control variables, and the model values flow both ways. propagateValues copies model fields into
 * those variables, which drive the bound properties. When a widget edits a variable, read(String)
 * writes it back into the model field of the same name. The constructor must build the elements
 * before the first full update. reset reapplies only the fixed properties and then hands over to
 * EjsControl.reset.
 */
package users.ehu.jma.oscillations.phasors;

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
import org.colos.ejs.library.control.displayejs.ControlArrow;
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
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

/**
 * View for the phasors model: an EjsControl whose named elements are created in createControl and
 * whose variable names match the model's field names one for one.
 */
class phasorsView extends EjsControl implements View {
  /**
   * Simulation that owns this view; it is queried for play/pause state and for translated strings.
   */
  private phasorsSimulation _simulation;
  /**
   * Model object read from the simulation in the constructor; read(String) writes its fields and
   * propagateValues reads them.
   */
  private phasors _model;
  /**
   * Main frame, stored as a plain Component because only the result of getObject() is kept.
   */
  public Component Main;
  public JPanel Controls;
  public JTextField w;
  public JTextField gamma;
  public JTextField F;
  public JTextField W;
  public JTextField delta;
  public JCheckBox Velocity;
  public JCheckBox Acceleration;
  public JCheckBox Force;
  public JCheckBox Graph;
  public JTextField Points;
  public JTextField dt;
  public JButton startButton;
  public JButton stepButton;
  public JButton resetButton;
  /**
   * Square phasor panel whose axes run up to xmax, the variable the Zoom slider controls.
   */
  public PlottingPanel2D Figure;
  public InteractiveTrace trajectory;
  /**
   * Thick red arrow drawn from the origin to the point (x, y); it is the only element here created
   * with enabled set to true.
   */
  public InteractiveArrow fz;
  /**
   * Red segment from (x, 0) up to (x, y), linking the tip of fz to its projection on the
   * horizontal axis.
   */
  public InteractiveArrow zp;
  /**
   * Red marker whose horizontal position is bound to x; its vertical position is not bound here.
   */
  public InteractiveParticle xp;
  public InteractiveArrow fv;
  public InteractiveArrow vvp;
  public InteractiveParticle vp;
  public InteractiveArrow fa;
  public InteractiveArrow aap;
  public InteractiveParticle ap;
  public InteractiveArrow ff;
  public InteractiveArrow ffp;
  public InteractiveParticle fj;
  /**
   * Vertical slider bound to xmax, so moving it rescales the phasor panel and the marker sizes
   * together.
   */
  public JSlider Zoom;
  /**
   * Dialog with the time traces; its visibility follows the graph flag that the Graph checkbox
   * edits.
   */
  public JDialog Evolution;
  public PlottingPanel2D Graphics;
  public InteractiveTrace xt;
  public InteractiveTrace vt;
  public InteractiveTrace at;
  public InteractiveTrace ft;

  /**
   * Order matters here. The model is reset and the view initialized before any element exists. The
   * elements are then created and filled by a second update(). Listeners are registered only after
   * updates to the simulation are switched back on.
   */
  public phasorsView(phasorsSimulation _simulation, String _name, Frame _frame) {
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    _model = (phasors)_simulation.getModel();
    // Registers the simulation and the model under these names so that action strings such as
    // "_model._method_for_w_action()" can find them.
    addTarget("_simulation",this._simulation);
    addTarget("_model",this._model);
    _model.reset();
    initialize();
    // Update of the simulation stays off while the elements are built and filled, and is switched
    // back on below.
    setUpdateSimulation(false);
    // The codebase comes from the jnlp.codebase system property. Any exception is swallowed,
    // including the one raised when the property is absent, and the codebase is then left unset.
    try { setUserCodebase( new URL(System.getProperty("jnlp.codebase")) ); } catch(Exception exc) {}
    // This update runs before createControl, so no element exists yet to receive values.
    update();
    createControl();
    addElementsMenuEntries();
    // The second update runs once every element exists, so the bound properties receive the
    // current model values.
    update();
    setUpdateSimulation(true);
    // One listener per model variable. Each uses the same name in its apply string as the matching
    // branch in read(String), so an edit made from the view reaches the right model field.
    addListener("t","apply(\"t\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("vx","apply(\"vx\")");
    addListener("vy","apply(\"vy\")");
    addListener("ax","apply(\"ax\")");
    addListener("ay","apply(\"ay\")");
    addListener("w","apply(\"w\")");
    addListener("wg","apply(\"wg\")");
    addListener("gamma","apply(\"gamma\")");
    addListener("F","apply(\"F\")");
    addListener("delta","apply(\"delta\")");
    addListener("W","apply(\"W\")");
    addListener("A","apply(\"A\")");
    addListener("phi","apply(\"phi\")");
    addListener("B","apply(\"B\")");
    addListener("alpha","apply(\"alpha\")");
    addListener("fx","apply(\"fx\")");
    addListener("fy","apply(\"fy\")");
    addListener("dt","apply(\"dt\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("velocity","apply(\"velocity\")");
    addListener("acceleration","apply(\"acceleration\")");
    addListener("force","apply(\"force\")");
    addListener("N","apply(\"N\")");
    addListener("Nmax","apply(\"Nmax\")");
    addListener("eps","apply(\"eps\")");
    addListener("rp","apply(\"rp\")");
    addListener("rv","apply(\"rv\")");
    addListener("graph","apply(\"graph\")");
  }

  /**
   * The no-argument form does nothing; values flow back to the model one variable at a time
   * through read(String).
   */
  public void read() {}

  /**
   * Copies the control's current value for the variable _vName into the model field of the same
   * name. The branches are independent ifs, but the names are all distinct, so at most one fires.
   * Because equals is case sensitive, "w" and "W" reach different fields, and "F" is a different
   * variable from "fx". An unknown name leaves the model untouched, and a null name matches
   * nothing, since "t".equals(null) is false.
   */
  public void read(String _vName) {
    if("t".equals(_vName)) _model.t = getDouble("t");
    if("x".equals(_vName)) _model.x = getDouble("x");
    if("y".equals(_vName)) _model.y = getDouble("y");
    if("vx".equals(_vName)) _model.vx = getDouble("vx");
    if("vy".equals(_vName)) _model.vy = getDouble("vy");
    if("ax".equals(_vName)) _model.ax = getDouble("ax");
    if("ay".equals(_vName)) _model.ay = getDouble("ay");
    if("w".equals(_vName)) _model.w = getDouble("w");
    if("wg".equals(_vName)) _model.wg = getDouble("wg");
    if("gamma".equals(_vName)) _model.gamma = getDouble("gamma");
    if("F".equals(_vName)) _model.F = getDouble("F");
    if("delta".equals(_vName)) _model.delta = getDouble("delta");
    if("W".equals(_vName)) _model.W = getDouble("W");
    if("A".equals(_vName)) _model.A = getDouble("A");
    if("phi".equals(_vName)) _model.phi = getDouble("phi");
    if("B".equals(_vName)) _model.B = getDouble("B");
    if("alpha".equals(_vName)) _model.alpha = getDouble("alpha");
    if("fx".equals(_vName)) _model.fx = getDouble("fx");
    if("fy".equals(_vName)) _model.fy = getDouble("fy");
    if("dt".equals(_vName)) _model.dt = getDouble("dt");
    if("xmax".equals(_vName)) _model.xmax = getDouble("xmax");
    // The four display flags are read as booleans and the point counts N and Nmax as ints; every
    // other field is read as a double.
    if("velocity".equals(_vName)) _model.velocity = getBoolean("velocity");
    if("acceleration".equals(_vName)) _model.acceleration = getBoolean("acceleration");
    if("force".equals(_vName)) _model.force = getBoolean("force");
    if("N".equals(_vName)) _model.N = getInt("N");
    if("Nmax".equals(_vName)) _model.Nmax = getInt("Nmax");
    if("eps".equals(_vName)) _model.eps = getDouble("eps");
    if("rp".equals(_vName)) _model.rp = getDouble("rp");
    if("rv".equals(_vName)) _model.rv = getDouble("rv");
    if("graph".equals(_vName)) _model.graph = getBoolean("graph");
  }

  /**
   * Pushes every model field into the control variable of the same name so that bound properties
   * such as a trace's maxpoints or a dialog's visibility follow the model. It is the opposite
   * direction of read(String).
   */
  public void propagateValues() {
    // _isPlaying and _isPaused come from the simulation, not the model. The startButton is bound
    // to _isPaused, so its image follows the paused state.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    setValue("t",_model.t);
    setValue("x",_model.x);
    setValue("y",_model.y);
    setValue("vx",_model.vx);
    setValue("vy",_model.vy);
    setValue("ax",_model.ax);
    setValue("ay",_model.ay);
    setValue("w",_model.w);
    setValue("wg",_model.wg);
    setValue("gamma",_model.gamma);
    setValue("F",_model.F);
    setValue("delta",_model.delta);
    setValue("W",_model.W);
    setValue("A",_model.A);
    setValue("phi",_model.phi);
    setValue("B",_model.B);
    setValue("alpha",_model.alpha);
    setValue("fx",_model.fx);
    setValue("fy",_model.fy);
    setValue("dt",_model.dt);
    setValue("xmax",_model.xmax);
    setValue("velocity",_model.velocity);
    setValue("acceleration",_model.acceleration);
    setValue("force",_model.force);
    setValue("N",_model.N);
    setValue("Nmax",_model.Nmax);
    setValue("eps",_model.eps);
    setValue("rp",_model.rp);
    setValue("rv",_model.rv);
    setValue("graph",_model.graph);
  }

  /**
   * Creates every element once, in parent-before-child order: Main, then Controls and its
   * children, Figure and its children, Zoom, then Evolution, Graphics and its traces. String
   * properties bound to variables, such as "x" or "xmax", stay live. Values wrapped in % call
   * model methods. Fixed values are the only ones reset() later reapplies. Every element after the
   * first gets updateAfterModelAction() as a second action.
   */
  private void createControl() {
    // An extra frame that is never visible, sized 100 by 100 and waiting for reset; unlike every
    // other element it has no second action.
    addElement(new ControlFrame(), "_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // Closing Main exits and first runs _model._onExit(). The size comes from the translation
    // table, with 520 by 401 as the default.
    Main = (Component) addElement(new ControlFrame(), "Main").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.Main.title", "Phasors")).setProperty("layout","border").setProperty("visible","true").setProperty("size",_simulation.translateString("View.Main.size", "520,401")).getObject();
    // The grid has 14 rows and 1 column, one row for each element whose parent is Controls, from w
    // down to resetButton. Adding a control without enlarging the grid changes the layout.
    Controls = (JPanel) addElement(new ControlPanel(), "Controls").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","Main").setProperty("layout","grid:14,1,0,0").setProperty("size",_simulation.translateString("View.Controls.size", "110,0")).setProperty("borderType","LOWERED_ETCHED").getObject();
    // A number field bound to w; editing it stores the value and then runs the model's w action.
    // The format string puts a label in front of a three-decimal number.
    w = (JTextField) addElement(new ControlNumberField(), "w").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Controls").setProperty("variable","w").setProperty("format",_simulation.translateString("View.w.format", "$\\omega$ = 0.###")).setProperty("action","_model._method_for_w_action()").setProperty("tooltip",_simulation.translateString("View.w.tooltip", "Natural frequency")).getObject();
    gamma = (JTextField) addElement(new ControlNumberField(), "gamma").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Controls").setProperty("variable","gamma").setProperty("format",_simulation.translateString("View.gamma.format", "$\\gamma$ = 0.###")).setProperty("action","_model._method_for_gamma_action()").setProperty("tooltip",_simulation.translateString("View.gamma.tooltip", "Damping coefficient")).getObject();
    F = (JTextField) addElement(new ControlNumberField(), "F").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Controls").setProperty("variable","F").setProperty("format",_simulation.translateString("View.F.format", "f = 0.###")).setProperty("action","_model._method_for_F_action()").setProperty("tooltip",_simulation.translateString("View.F.tooltip", "External force amplitude")).getObject();
    W = (JTextField) addElement(new ControlNumberField(), "W").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Controls").setProperty("variable","W").setProperty("format",_simulation.translateString("View.W.format", "$\\Omega$ = 0.###")).setProperty("action","_model._method_for_W_action()").setProperty("tooltip",_simulation.translateString("View.W.tooltip", "Frequency of external force")).getObject();
    delta = (JTextField) addElement(new ControlNumberField(), "delta").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Controls").setProperty("variable","delta").setProperty("format",_simulation.translateString("View.delta.format", "$\\alpha$ = 0.###")).setProperty("action","_model._method_for_delta_action()").setProperty("tooltip",_simulation.translateString("View.delta.tooltip", "Phase of external force")).getObject();
    // Toggles the velocity flag. The same flag sets the visibility of the green arrow, segment and
    // marker in Figure and of the vt trace in Evolution.
    Velocity = (JCheckBox) addElement(new ControlCheckBox(), "Velocity").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Controls").setProperty("variable","velocity").setProperty("text",_simulation.translateString("View.Velocity.text", "Velocity")).setProperty("mnemonic",_simulation.translateString("View.Velocity.mnemonic", "v")).setProperty("foreground","0,128,0,255").setProperty("tooltip",_simulation.translateString("View.Velocity.tooltip", "Show velocity phasor?")).getObject();
    Acceleration = (JCheckBox) addElement(new ControlCheckBox(), "Acceleration").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Controls").setProperty("variable","acceleration").setProperty("text",_simulation.translateString("View.Acceleration.text", "Acceleration")).setProperty("mnemonic",_simulation.translateString("View.Acceleration.mnemonic", "a")).setProperty("foreground","blue").setProperty("tooltip",_simulation.translateString("View.Acceleration.tooltip", "Show acceleration phasor?")).getObject();
    Force = (JCheckBox) addElement(new ControlCheckBox(), "Force").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Controls").setProperty("variable","force").setProperty("text",_simulation.translateString("View.Force.text", "Force")).setProperty("mnemonic",_simulation.translateString("View.Force.mnemonic", "f")).setProperty("foreground","magenta").setProperty("tooltip",_simulation.translateString("View.Force.tooltip", "Show force phasor?")).getObject();
    Graph = (JCheckBox) addElement(new ControlCheckBox(), "Graph").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Controls").setProperty("variable","graph").setProperty("text",_simulation.translateString("View.Graph.text", "Graph")).setProperty("mnemonic",_simulation.translateString("View.Graph.mnemonic", "g")).setProperty("tooltip",_simulation.translateString("View.Graph.tooltip", "Show evolution x(t)?")).getObject();
    // Edits N, which is also the maxpoints of all five traces. Setting it to 100, for example,
    // limits each trace to 100 stored points.
    Points = (JTextField) addElement(new ControlNumberField(), "Points").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Controls").setProperty("variable","N").setProperty("format",_simulation.translateString("View.Points.format", "N = 0")).setProperty("tooltip",_simulation.translateString("View.Points.tooltip", "Number of trajectory points")).getObject();
    dt = (JTextField) addElement(new ControlNumberField(), "dt").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Controls").setProperty("variable","dt").setProperty("format",_simulation.translateString("View.dt.format", "$\\Delta$t = 0.##")).setProperty("tooltip",_simulation.translateString("View.dt.tooltip", "Animation step")).getObject();
    // A two-state button bound to _isPaused. Its actionOn and actionOff call separate model
    // methods for starting and pausing, and its images are resource paths that can be overridden
    // through translation.
    startButton = (JButton) addElement(new ControlTwoStateButton(), "startButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Controls").setProperty("variable","_isPaused").setProperty("tooltip",_simulation.translateString("View.startButton.tooltip", "Start and stop the simulation.")).setProperty("imageOn",_simulation.translateString("View.startButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("actionOn","_model._method_for_startButton_actionOn()").setProperty("imageOff",_simulation.translateString("View.startButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("actionOff","_model._method_for_startButton_actionOff()").getObject();
    stepButton = (JButton) addElement(new ControlButton(), "stepButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Controls").setProperty("image",_simulation.translateString("View.stepButton.image", "/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("action","_model._method_for_stepButton_action()").setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip", "Step the simulation.")).getObject();
    resetButton = (JButton) addElement(new ControlButton(), "resetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Controls").setProperty("image",_simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic", "h")).setProperty("action","_model._method_for_resetButton_action()").setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip", "Reset initial settings")).getObject();
    // Fixed axes: minimumX and minimumY come from model methods wrapped in %, while maximumX and
    // maximumY are both the variable xmax. With xmax = 2 both upper limits are 2. The square
    // setting keeps one unit the same length on both axes.
    Figure = (PlottingPanel2D) addElement(new ControlPlottingPanel(), "Figure").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Main").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","%_model._method_for_Figure_minimumX()%").setProperty("maximumX","xmax").setProperty("minimumY","%_model._method_for_Figure_minimumY()%").setProperty("maximumY","xmax").setProperty("action","_model._method_for_Figure_action()").setProperty("title",_simulation.translateString("View.Figure.title", "Harmonic oscillator")).setProperty("axesType","Cartesian3").setProperty("titleX",_simulation.translateString("View.Figure.titleX", "x")).setProperty("majorTicksX","false").setProperty("titleY",_simulation.translateString("View.Figure.titleY", "y")).setProperty("majorTicksY","false").setProperty("square","true").setProperty("xFormat",_simulation.translateString("View.Figure.xFormat", "x=0.### /")).setProperty("yFormat",_simulation.translateString("View.Figure.yFormat", "y=0.###")).setProperty("tooltip",_simulation.translateString("View.Figure.tooltip", "Use mouse to set initial values and click to erase")).getObject();
    // Red trace of the point (x, y), limited to N points. Its visibility comes from a model method
    // rather than from a flag, and it takes no mouse input.
    trajectory = (InteractiveTrace) addElement(new ControlTrace(), "trajectory").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Figure").setProperty("x","x").setProperty("y","y").setProperty("maxpoints","N").setProperty("norepeat","true").setProperty("connected","true").setProperty("visible","%_model._method_for_trajectory_visible()%").setProperty("enabled","false").setProperty("color","red").getObject();
    // Only the main part of fz reacts to the mouse, because enabledSecondary is false. Its action
    // runs _model._method_for_fz_action().
    fz = (InteractiveArrow) addElement(new ControlArrow(), "fz").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Figure").setProperty("x","0").setProperty("y","0").setProperty("sizex","x").setProperty("sizey","y").setProperty("enabledSecondary","false").setProperty("enabled","true").setProperty("action","_model._method_for_fz_action()").setProperty("color","red").setProperty("secondaryColor","red").setProperty("stroke","2").getObject();
    zp = (InteractiveArrow) addElement(new ControlArrow(), "zp").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Figure").setProperty("x","x").setProperty("y","0").setProperty("sizex","0").setProperty("sizey","y").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","red").getObject();
    // The marker sizes rp and the scale xmax are both given, so its drawn size depends on rp
    // together with the Zoom setting.
    xp = (InteractiveParticle) addElement(new ControlParticle(), "xp").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Figure").setProperty("x","x").setProperty("sizex","rp").setProperty("sizey","rp").setProperty("scalex","xmax").setProperty("scaley","xmax").setProperty("enabled","false").setProperty("pressaction","_model._method_for_xp_pressaction()").setProperty("secondaryColor","null").setProperty("color","red").getObject();
    // No position is bound, so the velocity arrow starts where the element starts by default and
    // extends by (vx, vy). Like the two elements after it, it is shown only while velocity is
    // true.
    fv = (InteractiveArrow) addElement(new ControlArrow(), "fv").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Figure").setProperty("sizex","vx").setProperty("sizey","vy").setProperty("visible","velocity").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("color","0,128,0,255").setProperty("secondaryColor","0,128,0,255").setProperty("stroke","2").getObject();
    // Green segment from (vx, 0) to (vx, vy), the velocity counterpart of zp.
    vvp = (InteractiveArrow) addElement(new ControlArrow(), "vvp").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Figure").setProperty("x","vx").setProperty("sizex","0").setProperty("sizey","vy").setProperty("visible","velocity").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","0,128,0,255").getObject();
    vp = (InteractiveParticle) addElement(new ControlParticle(), "vp").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Figure").setProperty("x","vx").setProperty("sizex","rv").setProperty("sizey","rv").setProperty("scalex","xmax").setProperty("scaley","xmax").setProperty("visible","velocity").setProperty("enabled","false").setProperty("secondaryColor","null").setProperty("color","0,128,0,255").getObject();
    // The acceleration phasor uses the same three-element pattern as velocity, with components ax
    // and ay, blue colour, and the acceleration flag.
    fa = (InteractiveArrow) addElement(new ControlArrow(), "fa").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Figure").setProperty("sizex","ax").setProperty("sizey","ay").setProperty("visible","acceleration").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("color","blue").setProperty("secondaryColor","blue").setProperty("stroke","2").getObject();
    aap = (InteractiveArrow) addElement(new ControlArrow(), "aap").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Figure").setProperty("x","ax").setProperty("sizex","0").setProperty("sizey","ay").setProperty("visible","acceleration").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","blue").getObject();
    ap = (InteractiveParticle) addElement(new ControlParticle(), "ap").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Figure").setProperty("x","ax").setProperty("sizex","rv").setProperty("sizey","rv").setProperty("scalex","xmax").setProperty("scaley","xmax").setProperty("visible","acceleration").setProperty("enabled","false").setProperty("secondaryColor","null").setProperty("color","blue").getObject();
    // The force phasor uses the same pattern again, with components fx and fy, magenta colour, and
    // the force flag.
    ff = (InteractiveArrow) addElement(new ControlArrow(), "ff").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Figure").setProperty("sizex","fx").setProperty("sizey","fy").setProperty("visible","force").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("color","magenta").setProperty("secondaryColor","magenta").setProperty("stroke","2").getObject();
    ffp = (InteractiveArrow) addElement(new ControlArrow(), "ffp").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Figure").setProperty("x","fx").setProperty("sizex","0").setProperty("sizey","fy").setProperty("visible","force").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","magenta").getObject();
    fj = (InteractiveParticle) addElement(new ControlParticle(), "fj").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Figure").setProperty("x","fx").setProperty("sizex","rv").setProperty("sizey","rv").setProperty("scalex","xmax").setProperty("scaley","xmax").setProperty("visible","force").setProperty("enabled","false").setProperty("secondaryColor","null").setProperty("color","magenta").getObject();
    // Slider limits 0.1 to 5.0 bound xmax, and so the upper limits of both Figure axes.
    Zoom = (JSlider) addElement(new ControlSlider(), "Zoom").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","Main").setProperty("variable","xmax").setProperty("minimum","0.1").setProperty("maximum","5.0").setProperty("orientation","VERTICAL").getObject();
    // Placed at x = 520, the default width of Main, so by default it opens beside the main frame.
    Evolution = (JDialog) addElement(new ControlDialog(), "Evolution").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.Evolution.title", "Evolution")).setProperty("layout","border").setProperty("visible","graph").setProperty("location","520,0").setProperty("size",_simulation.translateString("View.Evolution.size", "500,300")).getObject();
    // Unlike Figure, both axes autoscale to fit the traces; clicks run the model's Graphics
    // action.
    Graphics = (PlottingPanel2D) addElement(new ControlPlottingPanel(), "Graphics").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Evolution").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("action","_model._method_for_Graphics_action()").setProperty("titleX",_simulation.translateString("View.Graphics.titleX", "t")).setProperty("titleY",_simulation.translateString("View.Graphics.titleY", "x")).setProperty("xFormat",_simulation.translateString("View.Graphics.xFormat", "t=0.##")).setProperty("yFormat",_simulation.translateString("View.Graphics.yFormat", "x=0.##")).setProperty("tooltip",_simulation.translateString("View.Graphics.tooltip", "Click to erase")).getObject();
    // Plots x against t. It has no visibility binding, so it shows whenever the dialog does, while
    // vt, at and ft follow the velocity, acceleration and force flags.
    xt = (InteractiveTrace) addElement(new ControlTrace(), "xt").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Graphics").setProperty("x","t").setProperty("y","x").setProperty("maxpoints","N").setProperty("norepeat","true").setProperty("connected","true").setProperty("enabled","false").setProperty("color","red").getObject();
    vt = (InteractiveTrace) addElement(new ControlTrace(), "vt").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Graphics").setProperty("x","t").setProperty("y","vx").setProperty("maxpoints","N").setProperty("norepeat","true").setProperty("connected","true").setProperty("visible","velocity").setProperty("enabled","false").setProperty("color","0,128,0,255").getObject();
    at = (InteractiveTrace) addElement(new ControlTrace(), "at").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Graphics").setProperty("x","t").setProperty("y","ax").setProperty("maxpoints","N").setProperty("norepeat","true").setProperty("connected","true").setProperty("visible","acceleration").setProperty("enabled","false").setProperty("color","blue").getObject();
    ft = (InteractiveTrace) addElement(new ControlTrace(), "ft").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Graphics").setProperty("x","t").setProperty("y","fx").setProperty("maxpoints","N").setProperty("norepeat","true").setProperty("connected","true").setProperty("visible","force").setProperty("enabled","false").setProperty("color","magenta").getObject();
  }

  /**
   * Reapplies the fixed and translated properties of each element, but not the variable bindings
   * or parents, which keep their links. It fetches each translated string again, falling back to
   * the same defaults as createControl. Properties set here must be kept in step with
   * createControl, or a reset will change how an element looks.
   */
  public void reset() {
    getElement("Main").setProperty("title",_simulation.translateString("View.Main.title", "Phasors")).setProperty("visible","true");
    getElement("Controls").setProperty("size",_simulation.translateString("View.Controls.size", "110,0")).setProperty("borderType","LOWERED_ETCHED");
    getElement("w").setProperty("format",_simulation.translateString("View.w.format", "$\\omega$ = 0.###")).setProperty("tooltip",_simulation.translateString("View.w.tooltip", "Natural frequency"));
    getElement("gamma").setProperty("format",_simulation.translateString("View.gamma.format", "$\\gamma$ = 0.###")).setProperty("tooltip",_simulation.translateString("View.gamma.tooltip", "Damping coefficient"));
    getElement("F").setProperty("format",_simulation.translateString("View.F.format", "f = 0.###")).setProperty("tooltip",_simulation.translateString("View.F.tooltip", "External force amplitude"));
    getElement("W").setProperty("format",_simulation.translateString("View.W.format", "$\\Omega$ = 0.###")).setProperty("tooltip",_simulation.translateString("View.W.tooltip", "Frequency of external force"));
    getElement("delta").setProperty("format",_simulation.translateString("View.delta.format", "$\\alpha$ = 0.###")).setProperty("tooltip",_simulation.translateString("View.delta.tooltip", "Phase of external force"));
    getElement("Velocity").setProperty("text",_simulation.translateString("View.Velocity.text", "Velocity")).setProperty("mnemonic",_simulation.translateString("View.Velocity.mnemonic", "v")).setProperty("foreground","0,128,0,255").setProperty("tooltip",_simulation.translateString("View.Velocity.tooltip", "Show velocity phasor?"));
    getElement("Acceleration").setProperty("text",_simulation.translateString("View.Acceleration.text", "Acceleration")).setProperty("mnemonic",_simulation.translateString("View.Acceleration.mnemonic", "a")).setProperty("foreground","blue").setProperty("tooltip",_simulation.translateString("View.Acceleration.tooltip", "Show acceleration phasor?"));
    getElement("Force").setProperty("text",_simulation.translateString("View.Force.text", "Force")).setProperty("mnemonic",_simulation.translateString("View.Force.mnemonic", "f")).setProperty("foreground","magenta").setProperty("tooltip",_simulation.translateString("View.Force.tooltip", "Show force phasor?"));
    getElement("Graph").setProperty("text",_simulation.translateString("View.Graph.text", "Graph")).setProperty("mnemonic",_simulation.translateString("View.Graph.mnemonic", "g")).setProperty("tooltip",_simulation.translateString("View.Graph.tooltip", "Show evolution x(t)?"));
    getElement("Points").setProperty("format",_simulation.translateString("View.Points.format", "N = 0")).setProperty("tooltip",_simulation.translateString("View.Points.tooltip", "Number of trajectory points"));
    getElement("dt").setProperty("format",_simulation.translateString("View.dt.format", "$\\Delta$t = 0.##")).setProperty("tooltip",_simulation.translateString("View.dt.tooltip", "Animation step"));
    getElement("startButton").setProperty("tooltip",_simulation.translateString("View.startButton.tooltip", "Start and stop the simulation.")).setProperty("imageOn",_simulation.translateString("View.startButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("imageOff",_simulation.translateString("View.startButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));
    getElement("stepButton").setProperty("image",_simulation.translateString("View.stepButton.image", "/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip", "Step the simulation."));
    getElement("resetButton").setProperty("image",_simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic", "h")).setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip", "Reset initial settings"));
    getElement("Figure").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("title",_simulation.translateString("View.Figure.title", "Harmonic oscillator")).setProperty("axesType","Cartesian3").setProperty("majorTicksX","false").setProperty("majorTicksY","false").setProperty("square","true").setProperty("xFormat",_simulation.translateString("View.Figure.xFormat", "x=0.### /")).setProperty("yFormat",_simulation.translateString("View.Figure.yFormat", "y=0.###")).setProperty("tooltip",_simulation.translateString("View.Figure.tooltip", "Use mouse to set initial values and click to erase"));
    getElement("trajectory").setProperty("norepeat","true").setProperty("connected","true").setProperty("enabled","false").setProperty("color","red");
    // Only fz keeps enabled set to true after a reset, matching its creation.
    getElement("fz").setProperty("x","0").setProperty("y","0").setProperty("enabledSecondary","false").setProperty("enabled","true").setProperty("color","red").setProperty("secondaryColor","red").setProperty("stroke","2");
    getElement("zp").setProperty("y","0").setProperty("sizex","0").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","red");
    getElement("xp").setProperty("enabled","false").setProperty("secondaryColor","null").setProperty("color","red");
    getElement("fv").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("color","0,128,0,255").setProperty("secondaryColor","0,128,0,255").setProperty("stroke","2");
    getElement("vvp").setProperty("sizex","0").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","0,128,0,255");
    getElement("vp").setProperty("enabled","false").setProperty("secondaryColor","null").setProperty("color","0,128,0,255");
    getElement("fa").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("color","blue").setProperty("secondaryColor","blue").setProperty("stroke","2");
    getElement("aap").setProperty("sizex","0").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","blue");
    getElement("ap").setProperty("enabled","false").setProperty("secondaryColor","null").setProperty("color","blue");
    getElement("ff").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("color","magenta").setProperty("secondaryColor","magenta").setProperty("stroke","2");
    getElement("ffp").setProperty("sizex","0").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","magenta");
    getElement("fj").setProperty("enabled","false").setProperty("secondaryColor","null").setProperty("color","magenta");
    // The slider limits are restored, while its binding to xmax is left as it was.
    getElement("Zoom").setProperty("minimum","0.1").setProperty("maximum","5.0").setProperty("orientation","VERTICAL");
    getElement("Evolution").setProperty("title",_simulation.translateString("View.Evolution.title", "Evolution"));
    getElement("Graphics").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("xFormat",_simulation.translateString("View.Graphics.xFormat", "t=0.##")).setProperty("yFormat",_simulation.translateString("View.Graphics.yFormat", "x=0.##")).setProperty("tooltip",_simulation.translateString("View.Graphics.tooltip", "Click to erase"));
    getElement("xt").setProperty("norepeat","true").setProperty("connected","true").setProperty("enabled","false").setProperty("color","red");
    getElement("vt").setProperty("norepeat","true").setProperty("connected","true").setProperty("enabled","false").setProperty("color","0,128,0,255");
    getElement("at").setProperty("norepeat","true").setProperty("connected","true").setProperty("enabled","false").setProperty("color","blue");
    getElement("ft").setProperty("norepeat","true").setProperty("connected","true").setProperty("enabled","false").setProperty("color","magenta");
    // The base reset runs last, after every element's fixed properties have been restored.
    super.reset();
  }

}
