/*
 * Builds the window for a simulation that shows an evolving set of points in the x–v plane beside
 * a Poincaré section, and keeps its widgets and the model's fields in step. The constructor resets
 * the model, builds the element tree in createControl and then registers one listener per model
 * variable. Values reach the view through propagateValues, which publishes each model field plus
 * the play and pause flags under the field's own name. They come back through read(String), which
 * copies one named value into the model field of the same name. reset restores each element's
 * fixed look (formats, tooltips, colors, images) before calling the base class.
 */
package users.ehu.jma.chaos.Duffing_measure;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlParticleSet;
import org.colos.ejs.library.control.displayejs.ControlText;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlComboBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveText;
import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

/**
 * Binds one Duffing_measure model to its Swing window, using the variable names shared by the
 * listeners, read(String) and propagateValues as the link between widgets and model fields.
 */
class Duffing_measureView extends EjsControl implements View {
  /**
   * Kept so that reset and createControl can look up translated display strings, and so that
   * propagateValues can read the play and pause state.
   */
  private Duffing_measureSimulation _simulation;
  /**
   * Set by casting _simulation.getModel() in the constructor, so the simulation's model must be a
   * Duffing_measure or a ClassCastException is thrown; every read and propagate goes through this
   * reference.
   */
  private Duffing_measure _model;

  /**
   * Public handles to the Swing and drawing objects, each assigned exactly once in createControl
   * from its element's getObject(); all of them stay null until the constructor has reached
   * createControl.
   */
  public Component Main;
  public JPanel Controls;
  public JTextField Kq;
  public JTextField Kqd;
  public JTextField Gamma;
  public JTextField f0;
  public JTextField Kn;
  public JTextField Kd;
  public JTextField Rval;
  public JTextField Skipping;
  public JComboBox Type;
  public JButton startButton;
  public JButton stepButton;
  public JButton resetButton;
  public JPanel Graph;
  /**
   * Upper of the two plots stacked in Graph: it draws PointSet and the red Center marker over a
   * fixed range taken from xmin, xmax, ymin and ymax.
   */
  public PlottingPanel2D Ensemble;
  public ElementSet PointSet;
  public InteractiveParticle Center;
  /**
   * Lower plot, with the same fixed axis range as Ensemble; it holds the Transitory label, the
   * Poincare point set and the Center2 marker.
   */
  public PlottingPanel2D Point;
  public InteractiveText Transitory;
  public ElementSet Poincare;
  public InteractiveParticle Center2;

  /**
   * Construction order matters: the model is reset before elements exist, model updates stay off
   * while elements are created and given first values, and listeners are added only once every
   * element is in place.
   */
  public Duffing_measureView(final Duffing_measureSimulation _simulation, final String _replaceName, final Frame _frame) {
    super(_simulation, _replaceName, _frame);
    this._simulation = _simulation;
    // The cast happens before any target or element is created, so a model of the wrong type fails
    // here and nothing is half-built.
    this._model = (Duffing_measure) _simulation.getModel();
    // add targets
    addTarget("_simulation", _simulation);
    // Registering the model under the name "_model" is what lets the action strings in
    // createControl, such as "_model._method_for_Kq_action()", reach the model's methods.
    addTarget("_model", _model);
    // initialize model if necessary
    _model.reset();
    // create elements
    initialize();
    // Turned off so that the first update and the element creation do not push half-initialised
    // widget values into the model; it is turned on again after the second update.
    setUpdateSimulation(false);
    // add and remove additional funcionality
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch(Exception exc) { /* ignore */ }
    // This first update runs before createControl, so it sets the shared variables while no widget
    // exists yet to overwrite them.
    update(); // to set the variables to the correct value
    // Builds every visual element; the public fields above are non-null only after this call
    // returns.
    createControl();
    // Called after createControl, so the menu entries are added once all elements already exist.
    addElementsMenuEntries();
    // update values
    update();
    // From here on, widget edits flow back into the model through read(String).
    setUpdateSimulation(true);
    // add listeners
    addListener("t", "apply(\"t\")");
    addListener("nmax", "apply(\"nmax\")");
    addListener("q", "apply(\"q\")");
    addListener("qd", "apply(\"qd\")");
    addListener("gamma", "apply(\"gamma\")");
    addListener("q0", "apply(\"q0\")");
    addListener("qd0", "apply(\"qd0\")");
    addListener("x0", "apply(\"x0\")");
    addListener("y0", "apply(\"y0\")");
    addListener("f", "apply(\"f\")");
    addListener("R", "apply(\"R\")");
    addListener("RR", "apply(\"RR\")");
    addListener("n", "apply(\"n\")");
    addListener("xmin", "apply(\"xmin\")");
    addListener("xmax", "apply(\"xmax\")");
    addListener("ymin", "apply(\"ymin\")");
    addListener("ymax", "apply(\"ymax\")");
    addListener("Pi2", "apply(\"Pi2\")");
    addListener("dt", "apply(\"dt\")");
    addListener("tol", "apply(\"tol\")");
    addListener("d", "apply(\"d\")");
    addListener("n0", "apply(\"n0\")");
    addListener("npoints", "apply(\"npoints\")");
    addListener("type", "apply(\"type\")");
    addListener("nPoincare", "apply(\"nPoincare\")");
    addListener("nPoincareMax", "apply(\"nPoincareMax\")");
    addListener("PoincareX", "apply(\"PoincareX\")");
    addListener("PoincareY", "apply(\"PoincareY\")");
    addListener("skip", "apply(\"skip\")");
    addListener("remaining", "apply(\"remaining\")");
    // listeners done
  }

  /**
   * Left empty: values come back one variable at a time through read(String), never in bulk.
   */
  public void read() { }

  /**
   * Copies the value named by _variable from the view into the model field of the same name. The
   * tests are independent ifs rather than else-ifs, so every comparison runs, but at most one can
   * match because the names are distinct; an unknown name changes nothing.
   */
  public void read(final String _variable) {
    if("t".equals(_variable))
      _model.t = getDouble("t");
    if("nmax".equals(_variable))
      _model.nmax = getInt("nmax");
    if("q".equals(_variable)) {
      // Array variables are copied element by element into the model's existing array rather than
      // replacing the field, so the model keeps its own array object.
      double[] _ini = (double[]) getValue("q").getObject();
      int _size = _ini.length;
      // The copy is capped at the shorter length: with 5 incoming values and a model array of 3,
      // only q[0]..q[2] are written; with 2 incoming values and 3 slots, q[2] keeps its old value.
      if(_size>_model.q.length) _size=_model.q.length;
      for(int _i=0;_i<_size;_i++) {
        _model.q[_i] = _ini[_i];
      }
    }
    if("qd".equals(_variable)) {
      double[] _ini = (double[]) getValue("qd").getObject();
      int _size = _ini.length;
      if(_size>_model.qd.length) _size=_model.qd.length;
      for(int _i=0;_i<_size;_i++) {
        _model.qd[_i] = _ini[_i];
      }
    }
    if("gamma".equals(_variable))
      _model.gamma = getDouble("gamma");
    if("q0".equals(_variable))
      _model.q0 = getDouble("q0");
    if("qd0".equals(_variable))
      _model.qd0 = getDouble("qd0");
    if("x0".equals(_variable))
      _model.x0 = getDouble("x0");
    if("y0".equals(_variable))
      _model.y0 = getDouble("y0");
    if("f".equals(_variable))
      _model.f = getDouble("f");
    if("R".equals(_variable))
      _model.R = getDouble("R");
    if("RR".equals(_variable))
      _model.RR = getDouble("RR");
    if("n".equals(_variable))
      _model.n = getInt("n");
    if("xmin".equals(_variable))
      _model.xmin = getDouble("xmin");
    if("xmax".equals(_variable))
      _model.xmax = getDouble("xmax");
    if("ymin".equals(_variable))
      _model.ymin = getDouble("ymin");
    if("ymax".equals(_variable))
      _model.ymax = getDouble("ymax");
    if("Pi2".equals(_variable))
      _model.Pi2 = getDouble("Pi2");
    if("dt".equals(_variable))
      _model.dt = getDouble("dt");
    if("tol".equals(_variable))
      _model.tol = getDouble("tol");
    if("d".equals(_variable))
      _model.d = getDouble("d");
    if("n0".equals(_variable))
      _model.n0 = getInt("n0");
    if("npoints".equals(_variable))
      _model.npoints = getInt("npoints");
    // The only string-valued variable; it receives the combo box choice that Type binds through
    // "%type%".
    if("type".equals(_variable))
      _model.type = getString("type");
    if("nPoincare".equals(_variable))
      _model.nPoincare = getInt("nPoincare");
    if("nPoincareMax".equals(_variable))
      _model.nPoincareMax = getInt("nPoincareMax");
    // PoincareX and PoincareY are copied independently with the same length cap, so view and model
    // arrays of different sizes are truncated or partly kept as shown for q.
    if("PoincareX".equals(_variable)) {
      double[] _ini = (double[]) getValue("PoincareX").getObject();
      int _size = _ini.length;
      if(_size>_model.PoincareX.length) _size=_model.PoincareX.length;
      for(int _i=0;_i<_size;_i++) {
        _model.PoincareX[_i] = _ini[_i];
      }
    }
    if("PoincareY".equals(_variable)) {
      double[] _ini = (double[]) getValue("PoincareY").getObject();
      int _size = _ini.length;
      if(_size>_model.PoincareY.length) _size=_model.PoincareY.length;
      for(int _i=0;_i<_size;_i++) {
        _model.PoincareY[_i] = _ini[_i];
      }
    }
    if("skip".equals(_variable))
      _model.skip = getInt("skip");
    if("remaining".equals(_variable))
      _model.remaining = getInt("remaining");
  }

  /** Return to default values */
  public void reset() {
    // Each property set here repeats a fixed value from createControl, so after a reset the
    // element looks as it did when first built; variable bindings and actions are not touched.
    getElement("Main").setProperty("title",_simulation.translateString("View.Main.title","Duffing oscillator")).setProperty("visible","true");
    getElement("Controls").setProperty("borderType","LOWERED_ETCHED");
    getElement("Kq").setProperty("format",_simulation.translateString("View.Kq.format","x = 0.##")).setProperty("foreground","red").setProperty("tooltip",_simulation.translateString("View.Kq.tooltip","Center position"));
    getElement("Kqd").setProperty("format",_simulation.translateString("View.Kqd.format","dx/dt = 0.##")).setProperty("foreground","red").setProperty("tooltip",_simulation.translateString("View.Kqd.tooltip","Center velocity"));
    getElement("Gamma").setProperty("format",_simulation.translateString("View.Gamma.format","$\\gamma$ = 0.###")).setProperty("tooltip",_simulation.translateString("View.Gamma.tooltip","Damping coefficient"));
    getElement("f0").setProperty("format",_simulation.translateString("View.f0.format","f = 0.###")).setProperty("tooltip",_simulation.translateString("View.f0.tooltip","Amplitude of external force"));
    getElement("Kn").setProperty("format",_simulation.translateString("View.Kn.format","N = 0")).setProperty("tooltip",_simulation.translateString("View.Kn.tooltip","Number of points in a diameter"));
    getElement("Kd").setProperty("format",_simulation.translateString("View.Kd.format","d = 0.##")).setProperty("tooltip",_simulation.translateString("View.Kd.tooltip","Set diameter"));
    getElement("Rval").setProperty("format",_simulation.translateString("View.Rval.format","R = 0.###")).setProperty("tooltip",_simulation.translateString("View.Rval.tooltip","Point radius"));
    getElement("Skipping").setProperty("format",_simulation.translateString("View.Skipping.format","skip 0 cycles")).setProperty("tooltip",_simulation.translateString("View.Skipping.tooltip","How many cycles to skip before drawing the Poincaré section"));
    // The options string holds three semicolon-separated choices, and the selected text is what
    // reaches _model.type through read(String).
    getElement("Type").setProperty("options",_simulation.translateString("View.Type.options","Square;Hollow;Circle")).setProperty("tooltip",_simulation.translateString("View.Type.tooltip","Geomery of point set"));
    getElement("startButton").setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
    getElement("stepButton").setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("mnemonic",_simulation.translateString("View.stepButton.mnemonic","s")).setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Single step the simulation"));
    getElement("resetButton").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","r")).setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Resets the initial conditions."));
    // Looked up with no properties to restore, since Graph only has layout and parent settings,
    // which this method does not reset.
    getElement("Graph");
    getElement("Ensemble").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("title",_simulation.translateString("View.Ensemble.title","Set evolution")).setProperty("titleX",_simulation.translateString("View.Ensemble.titleX","x")).setProperty("titleY",_simulation.translateString("View.Ensemble.titleY","v = x'")).setProperty("square","true").setProperty("xFormat",_simulation.translateString("View.Ensemble.xFormat","x=0.### /")).setProperty("yFormat",_simulation.translateString("View.Ensemble.yFormat","v=0.###")).setProperty("tooltip",_simulation.translateString("View.Ensemble.tooltip","Use the mouse to choose the position of the middle point"));
    // The two particle sets are restored with enabled set to false, while Center and Center2,
    // which carry click actions, are restored with enabled set to true.
    getElement("PointSet").setProperty("enabled","false").setProperty("secondaryColor","BLUE").setProperty("color","BLUE");
    getElement("Center").setProperty("enabled","true").setProperty("color","red");
    getElement("Point").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("title",_simulation.translateString("View.Point.title","Poincaré section")).setProperty("titleX",_simulation.translateString("View.Point.titleX","x")).setProperty("titleY",_simulation.translateString("View.Point.titleY","v = x'")).setProperty("square","true").setProperty("xFormat",_simulation.translateString("View.Point.xFormat","x=0.### /")).setProperty("yFormat",_simulation.translateString("View.Point.yFormat","v=0.###")).setProperty("tooltip",_simulation.translateString("View.Point.tooltip","Use the mouse to choose the position of the middle point"));
    getElement("Transitory").setProperty("y",".2").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.Transitory.text","Transitory")).setProperty("elementposition","CENTERED").setProperty("color","RED");
    getElement("Poincare").setProperty("enabled","false").setProperty("secondaryColor","BLUE").setProperty("color","BLUE");
    getElement("Center2").setProperty("enabled","true").setProperty("color","red");
    // The base reset runs last, after this class has restored its own element properties.
    super.reset();
  }

  /**
   * Publishes the play and pause flags and each of the 30 model fields under their own names,
   * which the "variable", "x", "y", "sizex" and "elementnumber" properties in createControl refer
   * to.
   */
  public void propagateValues() {
    // These two flags are not model fields; startButton, Center and Center2 read _isPaused to
    // choose their state and visibility.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    setValue("t", _model.t);
    setValue("nmax", _model.nmax);
    setValue("q", _model.q);
    setValue("qd", _model.qd);
    setValue("gamma", _model.gamma);
    setValue("q0", _model.q0);
    setValue("qd0", _model.qd0);
    setValue("x0", _model.x0);
    setValue("y0", _model.y0);
    setValue("f", _model.f);
    setValue("R", _model.R);
    setValue("RR", _model.RR);
    setValue("n", _model.n);
    setValue("xmin", _model.xmin);
    setValue("xmax", _model.xmax);
    setValue("ymin", _model.ymin);
    setValue("ymax", _model.ymax);
    setValue("Pi2", _model.Pi2);
    setValue("dt", _model.dt);
    setValue("tol", _model.tol);
    setValue("d", _model.d);
    setValue("n0", _model.n0);
    setValue("npoints", _model.npoints);
    setValue("type", _model.type);
    setValue("nPoincare", _model.nPoincare);
    setValue("nPoincareMax", _model.nPoincareMax);
    setValue("PoincareX", _model.PoincareX);
    setValue("PoincareY", _model.PoincareY);
    setValue("skip", _model.skip);
    setValue("remaining", _model.remaining);
  }

  /**
   * Builds the whole element tree, parents before children: the Main frame, the Controls column on
   * its west side and the Graph panel in its center with two stacked plots. Property values that
   * are plain names such as "q0" or "xmin" refer to variables published by propagateValues.
   */
  private void createControl() {
    // Instantiate objects
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // Closing Main exits and calls _model._onExit(); the size comes through translateString, so a
    // translation can change the window size.
    Main  = (Component) addElement(new ControlFrame(),"Main").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.Main.title","Duffing oscillator")).setProperty("layout","border").setProperty("visible","true").setProperty("location","2,0").setProperty("size",_simulation.translateString("View.Main.size","604,505")).getObject();
    // The grid has 12 rows in one column, which matches the 12 children added below: eight number
    // fields, the Type combo box and three buttons.
    Controls  = (JPanel) addElement(new ControlPanel(),"Controls").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","Main").setProperty("layout","grid:12,1,0,0").setProperty("borderType","LOWERED_ETCHED").getObject();
    // Bound to q0 rather than the array q, so typing here moves the center point that Center and
    // Center2 also draw; Kqd does the same for qd0.
    Kq  = (JTextField) addElement(new ControlNumberField(),"Kq").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Controls").setProperty("variable","q0").setProperty("format",_simulation.translateString("View.Kq.format","x = 0.##")).setProperty("action","_model._method_for_Kq_action()").setProperty("foreground","red").setProperty("tooltip",_simulation.translateString("View.Kq.tooltip","Center position")).getObject();
    Kqd  = (JTextField) addElement(new ControlNumberField(),"Kqd").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Controls").setProperty("variable","qd0").setProperty("format",_simulation.translateString("View.Kqd.format","dx/dt = 0.##")).setProperty("action","_model._method_for_Kqd_action()").setProperty("foreground","red").setProperty("tooltip",_simulation.translateString("View.Kqd.tooltip","Center velocity")).getObject();
    Gamma  = (JTextField) addElement(new ControlNumberField(),"Gamma").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Controls").setProperty("variable","gamma").setProperty("format",_simulation.translateString("View.Gamma.format","$\\gamma$ = 0.###")).setProperty("action","_model._method_for_Gamma_action()").setProperty("tooltip",_simulation.translateString("View.Gamma.tooltip","Damping coefficient")).getObject();
    // f0, Rval and Skipping use ControlParsedNumberField, while the other number fields use
    // ControlNumberField.
    f0  = (JTextField) addElement(new ControlParsedNumberField(),"f0").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Controls").setProperty("variable","f").setProperty("format",_simulation.translateString("View.f0.format","f = 0.###")).setProperty("action","_model._method_for_f0_action()").setProperty("tooltip",_simulation.translateString("View.f0.tooltip","Amplitude of external force")).getObject();
    Kn  = (JTextField) addElement(new ControlNumberField(),"Kn").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Controls").setProperty("variable","n").setProperty("format",_simulation.translateString("View.Kn.format","N = 0")).setProperty("action","_model._method_for_Kn_action()").setProperty("tooltip",_simulation.translateString("View.Kn.tooltip","Number of points in a diameter")).getObject();
    Kd  = (JTextField) addElement(new ControlNumberField(),"Kd").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Controls").setProperty("variable","d").setProperty("format",_simulation.translateString("View.Kd.format","d = 0.##")).setProperty("action","_model._method_for_Kd_action()").setProperty("tooltip",_simulation.translateString("View.Kd.tooltip","Set diameter")).getObject();
    Rval  = (JTextField) addElement(new ControlParsedNumberField(),"Rval").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Controls").setProperty("variable","R").setProperty("format",_simulation.translateString("View.Rval.format","R = 0.###")).setProperty("action","_model._method_for_Rval_action()").setProperty("tooltip",_simulation.translateString("View.Rval.tooltip","Point radius")).getObject();
    // Skipping has no action property, so an edit only changes skip through its listener and
    // read(String), without calling any model method.
    Skipping  = (JTextField) addElement(new ControlParsedNumberField(),"Skipping").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Controls").setProperty("variable","skip").setProperty("format",_simulation.translateString("View.Skipping.format","skip 0 cycles")).setProperty("tooltip",_simulation.translateString("View.Skipping.tooltip","How many cycles to skip before drawing the Poincaré section")).getObject();
    // The variable is given as "%type%" rather than a bare name, and the chosen option text ends
    // up in _model.type.
    Type  = (JComboBox) addElement(new ControlComboBox(),"Type").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Controls").setProperty("options",_simulation.translateString("View.Type.options","Square;Hollow;Circle")).setProperty("variable","%type%").setProperty("action","_model._method_for_Type_action()").setProperty("tooltip",_simulation.translateString("View.Type.tooltip","Geomery of point set")).getObject();
    // The two-state button follows _isPaused: imageOn and actionOn (play) pair together, as do
    // imageOff and actionOff (pause).
    startButton  = (JButton) addElement(new ControlTwoStateButton(),"startButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Controls").setProperty("variable","_isPaused").setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("actionOn","_model._method_for_startButton_actionOn()").setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("actionOff","_model._method_for_startButton_actionOff()").getObject();
    stepButton  = (JButton) addElement(new ControlButton(),"stepButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Controls").setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("mnemonic",_simulation.translateString("View.stepButton.mnemonic","s")).setProperty("action","_model._method_for_stepButton_action()").setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Single step the simulation")).getObject();
    resetButton  = (JButton) addElement(new ControlButton(),"resetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Controls").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","r")).setProperty("action","_model._method_for_resetButton_action()").setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Resets the initial conditions.")).getObject();
    Graph  = (JPanel) addElement(new ControlPanel(),"Graph").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Main").setProperty("layout","grid:2,1,0,0").getObject();
    // The axis limits name the variables xmin, xmax, ymin and ymax, so changing them in the model
    // moves the range on the next propagate; a mouse press calls _method_for_Ensemble_pressaction.
    Ensemble  = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"Ensemble").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Graph").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("pressaction","_model._method_for_Ensemble_pressaction()").setProperty("title",_simulation.translateString("View.Ensemble.title","Set evolution")).setProperty("titleX",_simulation.translateString("View.Ensemble.titleX","x")).setProperty("titleY",_simulation.translateString("View.Ensemble.titleY","v = x'")).setProperty("square","true").setProperty("xFormat",_simulation.translateString("View.Ensemble.xFormat","x=0.### /")).setProperty("yFormat",_simulation.translateString("View.Ensemble.yFormat","v=0.###")).setProperty("tooltip",_simulation.translateString("View.Ensemble.tooltip","Use the mouse to choose the position of the middle point")).getObject();
    // Draws npoints particles at (q[i], qd[i]), each sized R in both directions.
    PointSet  = (ElementSet) addElement(new ControlParticleSet(),"PointSet").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Ensemble").setProperty("elementnumber","npoints").setProperty("x","q").setProperty("y","qd").setProperty("sizex","R").setProperty("sizey","R").setProperty("enabled","false").setProperty("secondaryColor","BLUE").setProperty("color","BLUE").getObject();
    // Drawn at (q0, qd0) with size RR, shown only while _isPaused is true, and its action calls
    // _method_for_Center_action when the marker is used.
    Center  = (InteractiveParticle) addElement(new ControlParticle(),"Center").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Ensemble").setProperty("x","q0").setProperty("y","qd0").setProperty("sizex","RR").setProperty("sizey","RR").setProperty("visible","_isPaused").setProperty("enabled","true").setProperty("action","_model._method_for_Center_action()").setProperty("color","red").getObject();
    Point  = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"Point").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Graph").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("pressaction","_model._method_for_Point_pressaction()").setProperty("title",_simulation.translateString("View.Point.title","Poincaré section")).setProperty("titleX",_simulation.translateString("View.Point.titleX","x")).setProperty("titleY",_simulation.translateString("View.Point.titleY","v = x'")).setProperty("square","true").setProperty("xFormat",_simulation.translateString("View.Point.xFormat","x=0.### /")).setProperty("yFormat",_simulation.translateString("View.Point.yFormat","v=0.###")).setProperty("tooltip",_simulation.translateString("View.Point.tooltip","Use the mouse to choose the position of the middle point")).getObject();
    // Visibility comes from a model method rather than a plain variable, so the label appears or
    // hides according to whatever _method_for_Transitory_visible returns.
    Transitory  = (InteractiveText) addElement(new ControlText(),"Transitory").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Point").setProperty("y",".2").setProperty("visible","%_model._method_for_Transitory_visible()%").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.Transitory.text","Transitory")).setProperty("elementposition","CENTERED").setProperty("color","RED").getObject();
    // Draws nPoincare particles at (PoincareX[i], PoincareY[i]) with size R, and is shown or
    // hidden by _method_for_Poincare_visible.
    Poincare  = (ElementSet) addElement(new ControlParticleSet(),"Poincare").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Point").setProperty("elementnumber","nPoincare").setProperty("x","PoincareX").setProperty("y","PoincareY").setProperty("sizex","R").setProperty("sizey","R").setProperty("visible","%_model._method_for_Poincare_visible()%").setProperty("enabled","false").setProperty("secondaryColor","BLUE").setProperty("color","BLUE").getObject();
    // Mirrors Center on the lower plot: same position q0, qd0 and size RR, shown only while
    // paused, but its action calls _method_for_Center2_action.
    Center2  = (InteractiveParticle) addElement(new ControlParticle(),"Center2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Point").setProperty("x","q0").setProperty("y","qd0").setProperty("sizex","RR").setProperty("sizey","RR").setProperty("visible","_isPaused").setProperty("enabled","true").setProperty("action","_model._method_for_Center2_action()").setProperty("color","red").getObject();
  }

}
