/*
 * Builds the window for a damped, externally forced oscillator simulation, draws its phase space
 * in 3D, and keeps that display in step with the model object in both directions. The constructor
 * resets the model, creates every on-screen element by name in createControl(), and then registers
 * a listener for each model variable. read(String) copies one named view value into the matching
 * _model field. propagateValues() pushes the simulation's play and pause state and every _model
 * field back out under the same names. reset() restores the fixed and translated element
 * properties and then hands over to the library's own reset, so the variable names used in
 * properties, listeners, read(String), propagateValues() and the model must stay in agreement.
 */
package users.ehu.jma.chaos.Duffing_attractor;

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
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlDrawingPanel3D;
import org.colos.ejs.library.control.displayejs.ControlParticleSet;
import org.colos.ejs.library.control.displayejs.ControlPlane;
import org.colos.ejs.library.control.displayejs.ControlText;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.DrawingPanel3D;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractivePlane;
import org.opensourcephysics.displayejs.InteractivePoligon;
import org.opensourcephysics.displayejs.InteractiveText;
import org.opensourcephysics.displayejs.InteractiveTrace;

/**
 * Package-private view class. As an EjsControl it owns the named elements and their bindings to
 * model variables, and as a View it supplies read, propagateValues and reset. Elements are looked
 * up by the string names given in createControl(), not through the public fields.
 */
class Duffing_attractorView extends EjsControl implements View {
  /**
   * Simulation passed to the constructor. It supplies the model, the isPlaying and isPaused state
   * that propagateValues() publishes, and every translated title, format, tooltip, mnemonic and
   * image path.
   */
  private Duffing_attractorSimulation _simulation;
  /**
   * Model taken from _simulation.getModel() and cast in the constructor, so a simulation holding
   * another model type fails there with a ClassCastException. Each read(String) branch writes one
   * of its fields, and propagateValues() reads all of them.
   */
  private Duffing_attractor _model;

  /**
   * Widgets created in createControl(), each the getObject() result of its control element cast to
   * its Swing or 3D type. They are null until the constructor has reached createControl().
   */
  public Component Main;
  public JPanel Left;
  public JPanel Values;
  public JTextField xx;
  public JTextField vv;
  public JTextField Gamma;
  public JTextField Force;
  public JTextField Tolerance;
  public JTextField Phase0;
  public JTextField Omega;
  public JCheckBox ShowOrbit;
  public JCheckBox ShowPoincare;
  public JCheckBox ShowAxes;
  public JCheckBox ShowLabels;
  public JPanel Buttons;
  public JButton startButton;
  public JButton continueButton;
  public JButton resetButton;
  public JButton Clear;
  /**
   * Centre panel of Main. Every plane, arrow, curve, text, trace and particle set created below
   * names it as parent.
   */
  public DrawingPanel3D Phase_space;
  public InteractivePlane Section1;
  public InteractivePlane Section2;
  public InteractivePlane Section3;
  public InteractiveArrow AxisPhase;
  public InteractiveArrow Axisx1;
  public InteractiveArrow Axisv1;
  public InteractiveArrow Axisx2;
  public InteractiveArrow Axisv2;
  public InteractiveArrow Axisv3;
  public InteractiveArrow Axisx3;
  public InteractivePoligon Phase;
  public InteractiveText PhaseLabel;
  public InteractiveText Label1;
  public InteractiveText Label2;
  public InteractiveText Label3;
  public InteractiveTrace Orbit;
  /**
   * Particle set that draws the stored section points from the PoincareX, PoincareY and PoincareZ
   * arrays.
   */
  public ElementSet Points;

  /**
   * Construction order matters here: model reset, initialize, a first update, building the
   * elements, menu entries, a second update, and only then the listeners. Elements created in
   * createControl() read model values through names and _model calls, so the model must already
   * hold reset values when they are built.
   */
  public Duffing_attractorView(Duffing_attractorSimulation _simulation, String _string, Frame _frame) {
    // The simulation, string and frame go to the superclass unchanged before any field of this
    // class is set.
    super(_simulation, _string, _frame);
    this._simulation = _simulation;
    // The cast happens once. Every later read and write in this class goes through this same model
    // reference.
    _model = (Duffing_attractor) _simulation.getModel();
    // These two targets are what property and action strings such as
    // _model._method_for_xx_action() and %_model._method_for_Label1_x()% name, so both are
    // registered before createControl() uses them.
    addTarget("_simulation", this._simulation);
    addTarget("_model", _model);
    // Resetting the model before initialize() and before the first update() means the first values
    // the view sees are the model's reset values, not default field values.
    _model.reset();
    initialize();
    // Simulation updates stay off while the two update() calls and element creation below run.
    // They are switched back on only after the controls and menu entries exist.
    setUpdateSimulation(false);

    // The codebase comes from the jnlp.codebase system property. When that property is unset or is
    // not a valid URL, the URL constructor throws, the exception is ignored, and construction
    // continues without a user codebase.
    try {
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch (Exception _exc) {
    }
    // This first update() runs before any element exists. The second, after createControl() and
    // the menu entries, is the one that gives the new elements their values.
    update();
    createControl();
    addElementsMenuEntries();
    update();
    setUpdateSimulation(true);
    // One listener per model variable, each with the expression apply on that same name. The names
    // and their order match the branches of read(String) and the calls in propagateValues(), so a
    // variable added to one list needs adding to the others.
    addListener("t", "apply(\"t\")");
    addListener("x", "apply(\"x\")");
    addListener("v", "apply(\"v\")");
    addListener("phase", "apply(\"phase\")");
    addListener("gamma", "apply(\"gamma\")");
    addListener("f", "apply(\"f\")");
    addListener("Pi2", "apply(\"Pi2\")");
    addListener("dt", "apply(\"dt\")");
    addListener("x0", "apply(\"x0\")");
    addListener("v0", "apply(\"v0\")");
    addListener("tol", "apply(\"tol\")");
    addListener("rho", "apply(\"rho\")");
    addListener("xx", "apply(\"xx\")");
    addListener("yy", "apply(\"yy\")");
    addListener("showOrbit", "apply(\"showOrbit\")");
    addListener("showAxes", "apply(\"showAxes\")");
    addListener("showLabels", "apply(\"showLabels\")");
    addListener("alpha", "apply(\"alpha\")");
    addListener("beta", "apply(\"beta\")");
    addListener("omega", "apply(\"omega\")");
    addListener("label1", "apply(\"label1\")");
    addListener("label2", "apply(\"label2\")");
    addListener("label3", "apply(\"label3\")");
    addListener("phase0", "apply(\"phase0\")");
    addListener("phi", "apply(\"phi\")");
    addListener("phaseDegrees", "apply(\"phaseDegrees\")");
    addListener("N", "apply(\"N\")");
    addListener("epsPoincare", "apply(\"epsPoincare\")");
    addListener("showPoincare", "apply(\"showPoincare\")");
    addListener("nPoincare", "apply(\"nPoincare\")");
    addListener("PoincareMax", "apply(\"PoincareMax\")");
    addListener("PoincareX", "apply(\"PoincareX\")");
    addListener("PoincareY", "apply(\"PoincareY\")");
    addListener("PoincareZ", "apply(\"PoincareZ\")");
    addListener("r", "apply(\"r\")");
    addListener("OX1", "apply(\"OX1\")");
    addListener("OX2", "apply(\"OX2\")");
    addListener("OX3", "apply(\"OX3\")");
    addListener("OZ", "apply(\"OZ\")");
    addListener("x1", "apply(\"x1\")");
    addListener("y1", "apply(\"y1\")");
    addListener("x2", "apply(\"x2\")");
    addListener("y2", "apply(\"y2\")");
    addListener("x3", "apply(\"x3\")");
    addListener("y3", "apply(\"y3\")");
  }

  /**
   * The no-argument read is empty. Values come into the model one name at a time through
   * read(String).
   */
  public void read() {
  }

  /**
   * Copies the view's current value for one variable name into the matching _model field,
   * converting it with getDouble, getInt, getBoolean, getString or an array copy to suit the
   * field's type. The checks are separate ifs rather than else-ifs, so every name is compared each
   * call. Because the names are distinct, at most one branch runs, and a name not listed leaves
   * the model untouched.
   */
  public void read(String _name) {
     // t, x, v and phase are read like any other double. Nothing here stops a value from the view
     // from overwriting state that is also changed elsewhere.
     if("t".equals(_name)) {
             _model.t = getDouble("t");
     }
     if("x".equals(_name)) {
             _model.x = getDouble("x");
     }
     if("v".equals(_name)) {
             _model.v = getDouble("v");
     }
     if("phase".equals(_name)) {
             _model.phase = getDouble("phase");
     }
     if("gamma".equals(_name)) {
             _model.gamma = getDouble("gamma");
     }
     if("f".equals(_name)) {
             _model.f = getDouble("f");
     }
     if("Pi2".equals(_name)) {
             _model.Pi2 = getDouble("Pi2");
     }
     if("dt".equals(_name)) {
             _model.dt = getDouble("dt");
     }
     if("x0".equals(_name)) {
             _model.x0 = getDouble("x0");
     }
     if("v0".equals(_name)) {
             _model.v0 = getDouble("v0");
     }
     if("tol".equals(_name)) {
             _model.tol = getDouble("tol");
     }
     if("rho".equals(_name)) {
             _model.rho = getDouble("rho");
     }
     // This is the model variable named xx, which feeds the Orbit trace's x coordinate. The number
     // field called xx is a different thing and is bound to x0.
     if("xx".equals(_name)) {
             _model.xx = getDouble("xx");
     }
     if("yy".equals(_name)) {
             _model.yy = getDouble("yy");
     }
     if("showOrbit".equals(_name)) {
             _model.showOrbit = getBoolean("showOrbit");
     }
     if("showAxes".equals(_name)) {
             _model.showAxes = getBoolean("showAxes");
     }
     if("showLabels".equals(_name)) {
             _model.showLabels = getBoolean("showLabels");
     }
     if("alpha".equals(_name)) {
             _model.alpha = getDouble("alpha");
     }
     if("beta".equals(_name)) {
             _model.beta = getDouble("beta");
     }
     if("omega".equals(_name)) {
             _model.omega = getDouble("omega");
     }
     // The three label strings are shown by Label1, Label2 and Label3 through their %label1%,
     // %label2% and %label3% text defaults.
     if("label1".equals(_name)) {
             _model.label1 = getString("label1");
     }
     if("label2".equals(_name)) {
             _model.label2 = getString("label2");
     }
     if("label3".equals(_name)) {
             _model.label3 = getString("label3");
     }
     if("phase0".equals(_name)) {
             _model.phase0 = getDouble("phase0");
     }
     if("phi".equals(_name)) {
             _model.phi = getDouble("phi");
     }
     if("phaseDegrees".equals(_name)) {
             _model.phaseDegrees = getDouble("phaseDegrees");
     }
     // N, nPoincare and PoincareMax are the only values read with getInt. Every other scalar here
     // is a double, a boolean or a string.
     if("N".equals(_name)) {
             _model.N = getInt("N");
     }
     if("epsPoincare".equals(_name)) {
             _model.epsPoincare = getDouble("epsPoincare");
     }
     if("showPoincare".equals(_name)) {
             _model.showPoincare = getBoolean("showPoincare");
     }
     if("nPoincare".equals(_name)) {
             _model.nPoincare = getInt("nPoincare");
     }
     if("PoincareMax".equals(_name)) {
             _model.PoincareMax = getInt("PoincareMax");
     }
     // Array values are copied element by element into the model's existing array rather than
     // replacing it, so the model keeps its own array object. The stored value must be a double[]
     // for the cast to succeed.
     if("PoincareX".equals(_name)) {
       	  double[] _value = (double[]) getValue("PoincareX").getObject();
       	  int n = _value.length;
       	  // Copies only as many entries as the shorter array holds. For example, a view array of
       	  // length 5 into a model array of length 3 gives n = 3, so indices 0 to 2 are copied and
       	  // 3 and 4 are dropped. A shorter view array leaves the model's trailing entries with
       	  // their old values.
       	  if (n> _model.PoincareX.length) n = _model.PoincareX.length;
       	  for(int i=0; i<n; i++) _model.PoincareX[i] = _value[i];
     }
     if("PoincareY".equals(_name)) {
       	  double[] _value = (double[]) getValue("PoincareY").getObject();
       	  int n = _value.length;
       	  if (n> _model.PoincareY.length) n = _model.PoincareY.length;
       	  for(int i=0; i<n; i++) _model.PoincareY[i] = _value[i];
     }
     if("PoincareZ".equals(_name)) {
       	  double[] _value = (double[]) getValue("PoincareZ").getObject();
       	  int n = _value.length;
       	  if (n> _model.PoincareZ.length) n = _model.PoincareZ.length;
       	  for(int i=0; i<n; i++) _model.PoincareZ[i] = _value[i];
     }
     if("r".equals(_name)) {
             _model.r = getDouble("r");
     }
     // OX1, OX2, OX3 and OZ use the same clipped copy. These four arrays are the direction vectors
     // of the three section planes in createControl().
     if("OX1".equals(_name)) {
       	  double[] _value = (double[]) getValue("OX1").getObject();
       	  int n = _value.length;
       	  if (n> _model.OX1.length) n = _model.OX1.length;
       	  for(int i=0; i<n; i++) _model.OX1[i] = _value[i];
     }
     if("OX2".equals(_name)) {
       	  double[] _value = (double[]) getValue("OX2").getObject();
       	  int n = _value.length;
       	  if (n> _model.OX2.length) n = _model.OX2.length;
       	  for(int i=0; i<n; i++) _model.OX2[i] = _value[i];
     }
     if("OX3".equals(_name)) {
       	  double[] _value = (double[]) getValue("OX3").getObject();
       	  int n = _value.length;
       	  if (n> _model.OX3.length) n = _model.OX3.length;
       	  for(int i=0; i<n; i++) _model.OX3[i] = _value[i];
     }
     if("OZ".equals(_name)) {
       	  double[] _value = (double[]) getValue("OZ").getObject();
       	  int n = _value.length;
       	  if (n> _model.OZ.length) n = _model.OZ.length;
       	  for(int i=0; i<n; i++) _model.OZ[i] = _value[i];
     }
     // x1, y1, x2, y2, x3 and y3 are the base points of the three pairs of green axis arrows.
     if("x1".equals(_name)) {
             _model.x1 = getDouble("x1");
     }
     if("y1".equals(_name)) {
             _model.y1 = getDouble("y1");
     }
     if("x2".equals(_name)) {
             _model.x2 = getDouble("x2");
     }
     if("y2".equals(_name)) {
             _model.y2 = getDouble("y2");
     }
     if("x3".equals(_name)) {
             _model.x3 = getDouble("x3");
     }
     if("y3".equals(_name)) {
             _model.y3 = getDouble("y3");
     }
  }

  /**
   * Pushes state out to the view under the same names that read(String) accepts, plus _isPlaying
   * and _isPaused. Array fields are handed over as the model's array references, the reverse of
   * the element-wise copy in read(String).
   */
  public void propagateValues() {
     // _isPlaying and _isPaused are not model fields. They come from the simulation, and
     // startButton's variable and continueButton's enabled property both name _isPaused, so these
     // two lines drive the button states.
     setValue("_isPlaying", _simulation.isPlaying());
     setValue("_isPaused", _simulation.isPaused());
     setValue("t", _model.t);
     setValue("x", _model.x);
     setValue("v", _model.v);
     setValue("phase", _model.phase);
     setValue("gamma", _model.gamma);
     setValue("f", _model.f);
     setValue("Pi2", _model.Pi2);
     setValue("dt", _model.dt);
     setValue("x0", _model.x0);
     setValue("v0", _model.v0);
     setValue("tol", _model.tol);
     setValue("rho", _model.rho);
     setValue("xx", _model.xx);
     setValue("yy", _model.yy);
     setValue("showOrbit", _model.showOrbit);
     setValue("showAxes", _model.showAxes);
     setValue("showLabels", _model.showLabels);
     setValue("alpha", _model.alpha);
     setValue("beta", _model.beta);
     setValue("omega", _model.omega);
     setValue("label1", _model.label1);
     setValue("label2", _model.label2);
     setValue("label3", _model.label3);
     setValue("phase0", _model.phase0);
     setValue("phi", _model.phi);
     setValue("phaseDegrees", _model.phaseDegrees);
     // N, nPoincare and PoincareMax go out as ints. Points uses nPoincare as its element count.
     setValue("N", _model.N);
     setValue("epsPoincare", _model.epsPoincare);
     setValue("showPoincare", _model.showPoincare);
     setValue("nPoincare", _model.nPoincare);
     setValue("PoincareMax", _model.PoincareMax);
     // These three arrays supply the coordinates of the Points set. Only nPoincare of their
     // entries are named by that set's element count.
     setValue("PoincareX", _model.PoincareX);
     setValue("PoincareY", _model.PoincareY);
     setValue("PoincareZ", _model.PoincareZ);
     setValue("r", _model.r);
     setValue("OX1", _model.OX1);
     setValue("OX2", _model.OX2);
     setValue("OX3", _model.OX3);
     setValue("OZ", _model.OZ);
     setValue("x1", _model.x1);
     setValue("y1", _model.y1);
     setValue("x2", _model.x2);
     setValue("y2", _model.y2);
     setValue("x3", _model.x3);
     setValue("y3", _model.y3);		
  }

  /**
   * Creates every element in parent-before-child order, since each child names its parent by
   * string. Each addElement call registers the element under its name, and every element gets
   * updateAfterModelAction() as its second action. Property values that are bare names such as
   * showPoincare or Pi2 are variables listed in propagateValues(). Values wrapped in percent signs
   * call _model methods. All other values are literals or translateString results whose second
   * argument is the default text.
   */
  private void createControl() {
    // _TOP_SECRET_ is a hidden 100 by 100 frame added before Main. Nothing in this class makes it
    // visible, and it is never stored in a field.
    addElement(new ControlFrame(), "_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // Main is the visible top-level frame at 0,0 with a border layout, and its default size is
    // 640,480. Closing it exits and runs _model._onExit().
    Main = (Component) addElement(new ControlFrame(), "Main").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.Main.title","Duffing attractor")).setProperty("layout","border").setProperty("visible","true").setProperty("location","0,0").setProperty("size",_simulation.translateString("View.Main.size","640,480")).getObject();
    // Left sits on the west side of Main with a default size of 120,0. It holds Values in its
    // centre and Buttons in its south part.
    Left = (JPanel) addElement(new ControlPanel(), "Left").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","Main").setProperty("layout","border").setProperty("size",_simulation.translateString("View.Left.size","120,0")).setProperty("borderType","LOWERED_ETCHED").getObject();
    // grid:11,1 gives eleven rows in one column. That matches the seven number fields and four
    // check boxes added to Values below, so adding or removing one of them means changing this row
    // count.
    Values = (JPanel) addElement(new ControlPanel(), "Values").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Left").setProperty("layout","grid:11,1,0,0").getObject();
    // The field named xx is bound to the variable x0, not to the model's xx, and starts with the
    // literal value 1.0. Whether it can be edited is decided by _model._method_for_xx_editable(),
    // and editing it runs _model._method_for_xx_action().
    xx = (JTextField) addElement(new ControlNumberField(), "xx").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Values").setProperty("variable","x0").setProperty("value","1.0").setProperty("format",_simulation.translateString("View.xx.format","x = 0.##")).setProperty("editable","%_model._method_for_xx_editable()%").setProperty("action","_model._method_for_xx_action()").setProperty("tooltip",_simulation.translateString("View.xx.tooltip","Initial elongation")).getObject();
    // vv, Gamma and Force follow the same pattern as xx: bound to v0, gamma and f, each with its
    // own _model editable check and action method.
    vv = (JTextField) addElement(new ControlNumberField(), "vv").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("variable","v0").setProperty("format",_simulation.translateString("View.vv.format","v = 0.##")).setProperty("editable","%_model._method_for_vv_editable()%").setProperty("action","_model._method_for_vv_action()").setProperty("tooltip",_simulation.translateString("View.vv.tooltip","Initial velocity")).getObject();
    Gamma = (JTextField) addElement(new ControlNumberField(), "Gamma").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("variable","gamma").setProperty("format",_simulation.translateString("View.Gamma.format","$\\gamma$ = 0.###")).setProperty("editable","%_model._method_for_Gamma_editable()%").setProperty("action","_model._method_for_Gamma_action()").setProperty("tooltip",_simulation.translateString("View.Gamma.tooltip","Damping coefficient")).getObject();
    Force = (JTextField) addElement(new ControlNumberField(), "Force").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("variable","f").setProperty("format",_simulation.translateString("View.Force.format","f = 0.###")).setProperty("editable","%_model._method_for_Force_editable()%").setProperty("action","_model._method_for_Force_action()").setProperty("tooltip",_simulation.translateString("View.Force.tooltip","Amplitude of external force")).getObject();
    // Tolerance and Omega have no editable or action property, unlike the other number fields in
    // Values. Changing them only updates tol or omega.
    Tolerance = (JTextField) addElement(new ControlNumberField(), "Tolerance").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("variable","tol").setProperty("format",_simulation.translateString("View.Tolerance.format","tol = 0.##E0")).setProperty("tooltip",_simulation.translateString("View.Tolerance.tooltip","Tolerance in integration method")).getObject();
    // Phase0 is bound to phaseDegrees, not to phase0 or phi. Its tooltip describes the value as
    // degrees.
    Phase0 = (JTextField) addElement(new ControlNumberField(), "Phase0").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("variable","phaseDegrees").setProperty("format",_simulation.translateString("View.Phase0.format","$\\phi$ = 0.###")).setProperty("editable","%_model._method_for_Phase0_editable()%").setProperty("action","_model._method_for_Phase0_action()").setProperty("tooltip",_simulation.translateString("View.Phase0.tooltip","The first Poincar\u00e9 section is t = phi (in degrees)")).getObject();
    Omega = (JTextField) addElement(new ControlNumberField(), "Omega").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("variable","omega").setProperty("format",_simulation.translateString("View.Omega.format","$\\Omega$ = 0.##")).setProperty("tooltip",_simulation.translateString("View.Omega.tooltip","Angular velocity of presentation")).getObject();
    // ShowOrbit sets only an action for being switched off. Switching it on just sets showOrbit,
    // which also controls whether the Orbit trace is active and visible.
    ShowOrbit = (JCheckBox) addElement(new ControlCheckBox(), "ShowOrbit").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("variable","showOrbit").setProperty("text",_simulation.translateString("View.ShowOrbit.text","Orbit")).setProperty("mnemonic",_simulation.translateString("View.ShowOrbit.mnemonic","o")).setProperty("actionoff","_model._method_for_ShowOrbit_actionoff()").setProperty("foreground","blue").setProperty("tooltip",_simulation.translateString("View.ShowOrbit.tooltip","Show orbit projection")).getObject();
    ShowPoincare = (JCheckBox) addElement(new ControlCheckBox(), "ShowPoincare").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("variable","showPoincare").setProperty("text",_simulation.translateString("View.ShowPoincare.text","Sections")).setProperty("mnemonic",_simulation.translateString("View.ShowPoincare.mnemonic","e")).setProperty("foreground","red").setProperty("tooltip",_simulation.translateString("View.ShowPoincare.tooltip","Show Poincar\u00e9 sections")).getObject();
    ShowAxes = (JCheckBox) addElement(new ControlCheckBox(), "ShowAxes").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("variable","showAxes").setProperty("text",_simulation.translateString("View.ShowAxes.text","Axes")).setProperty("mnemonic",_simulation.translateString("View.ShowAxes.mnemonic","a")).setProperty("foreground","0,128,0,255").setProperty("tooltip",_simulation.translateString("View.ShowAxes.tooltip","Show axes")).getObject();
    ShowLabels = (JCheckBox) addElement(new ControlCheckBox(), "ShowLabels").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("variable","showLabels").setProperty("text",_simulation.translateString("View.ShowLabels.text","Labels")).setProperty("mnemonic",_simulation.translateString("View.ShowLabels.mnemonic","l")).setProperty("foreground","magenta").setProperty("tooltip",_simulation.translateString("View.ShowLabels.tooltip","Show section phase")).getObject();
    // grid:4,1 matches the four buttons added to Buttons: start, continue, reset and Clear.
    Buttons = (JPanel) addElement(new ControlPanel(), "Buttons").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Left").setProperty("layout","grid:4,1,0,0").getObject();
    // Two-state button bound to _isPaused. It shows the play or pause image with its own mnemonic
    // and runs actionOn or actionOff depending on that state, which propagateValues() refreshes
    // from the simulation.
    startButton = (JButton) addElement(new ControlTwoStateButton(), "startButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","_isPaused").setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g")).setProperty("actionOn","_model._method_for_startButton_actionOn()").setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s")).setProperty("actionOff","_model._method_for_startButton_actionOff()").getObject();
    // Enabled only while _isPaused is true, so continuing is offered only after the simulation has
    // been paused.
    continueButton = (JButton) addElement(new ControlButton(), "continueButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("image",_simulation.translateString("View.continueButton.image","/org/opensourcephysics/resources/controls/images/continue.gif")).setProperty("mnemonic",_simulation.translateString("View.continueButton.mnemonic","c")).setProperty("enabled","_isPaused").setProperty("action","_model._method_for_continueButton_action()").setProperty("tooltip",_simulation.translateString("View.continueButton.tooltip","Continue previous simulation")).getObject();
    // resetButton and Clear each run a single _model action method. Neither is bound to a
    // variable.
    resetButton = (JButton) addElement(new ControlButton(), "resetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","r")).setProperty("action","_model._method_for_resetButton_action()").setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Resets the initial conditions.")).getObject();
    Clear = (JButton) addElement(new ControlButton(), "Clear").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("image",_simulation.translateString("View.Clear.image","/org/opensourcephysics/resources/controls/images/erase.gif")).setProperty("mnemonic",_simulation.translateString("View.Clear.mnemonic","c")).setProperty("action","_model._method_for_Clear_action()").setProperty("tooltip",_simulation.translateString("View.Clear.tooltip","Erase display")).getObject();
    // The viewing angles alpha and beta are bound to model variables, while zoom 0.4 and pan 5,22
    // are fixed literals. Autoscale on all three axes lets the panel fit the fixed-position
    // planes, arrows and labels along with the trace and points.
    Phase_space = (DrawingPanel3D) addElement(new ControlDrawingPanel3D(), "Phase_space").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Main").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("autoscaleZ","true").setProperty("alpha","alpha").setProperty("beta","beta").setProperty("zoom","0.4").setProperty("panx","5").setProperty("pany","22").setProperty("decoration","NONE").setProperty("background","white").setProperty("tooltip",_simulation.translateString("View.Phase_space.tooltip","Use the mouse to change the projection")).getObject();
    // Section1, Section2 and Section3 share the centre (0,0,-1.5) and the 4 by 3 size, and differ
    // only in direction1: OX1, OX2 or OX3, each with OZ as direction2. All three follow
    // showPoincare, and their secondary colour has alpha 16, so they draw almost transparent.
    Section1 = (InteractivePlane) addElement(new ControlPlane(), "Section1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Phase_space").setProperty("x","0").setProperty("y","0").setProperty("z","-1.5").setProperty("sizex","4").setProperty("sizey","3").setProperty("visible","showPoincare").setProperty("enabled","false").setProperty("direction1","OX1").setProperty("direction2","OZ").setProperty("secondaryColor","255,255,0,16").getObject();
    Section2 = (InteractivePlane) addElement(new ControlPlane(), "Section2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Phase_space").setProperty("x","0").setProperty("y","0").setProperty("z","-1.5").setProperty("sizex","4").setProperty("sizey","3").setProperty("visible","showPoincare").setProperty("enabled","false").setProperty("direction1","OX2").setProperty("direction2","OZ").setProperty("secondaryColor","255,255,0,16").getObject();
    Section3 = (InteractivePlane) addElement(new ControlPlane(), "Section3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Phase_space").setProperty("x","0").setProperty("y","0").setProperty("z","-1.5").setProperty("sizex","4").setProperty("sizey","3").setProperty("visible","showPoincare").setProperty("enabled","false").setProperty("direction1","OX3").setProperty("direction2","OZ").setProperty("secondaryColor","255,255,0,16").getObject();
    // Vertical arrow from (0,0,2.5) up 0.5 to z = 3.0, shown with showAxes. It rises from the
    // centre of the Phase circle drawn below.
    AxisPhase = (InteractiveArrow) addElement(new ControlArrow(), "AxisPhase").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Phase_space").setProperty("x","0").setProperty("y","0").setProperty("z","2.5").setProperty("sizex","0").setProperty("sizey","0").setProperty("sizez",".5").setProperty("visible","showAxes").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("color","magenta").setProperty("secondaryColor","magenta").getObject();
    // Each of the three bases (x1,y1), (x2,y2) and (x3,y3) carries two arrows in z = 0. The Axisx
    // arrow has x and y lengths and visibility from _model methods, with sizez 0 keeping it flat,
    // and the Axisv arrow points straight up one unit.
    Axisx1 = (InteractiveArrow) addElement(new ControlArrow(), "Axisx1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Phase_space").setProperty("x","x1").setProperty("y","y1").setProperty("z","0").setProperty("sizex","%_model._method_for_Axisx1_sizex()%").setProperty("sizey","%_model._method_for_Axisx1_sizey()%").setProperty("sizez","0").setProperty("visible","%_model._method_for_Axisx1_visible()%").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("color","0,128,0,255").setProperty("secondaryColor","0,128,0,255").getObject();
    Axisv1 = (InteractiveArrow) addElement(new ControlArrow(), "Axisv1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Phase_space").setProperty("x","x1").setProperty("y","y1").setProperty("z","0").setProperty("sizex","0").setProperty("sizey","0").setProperty("sizez","1").setProperty("visible","%_model._method_for_Axisv1_visible()%").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("color","0,128,0,255").setProperty("secondaryColor","0,128,0,255").getObject();
    Axisx2 = (InteractiveArrow) addElement(new ControlArrow(), "Axisx2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Phase_space").setProperty("x","x2").setProperty("y","y2").setProperty("z","0").setProperty("sizex","%_model._method_for_Axisx2_sizex()%").setProperty("sizey","%_model._method_for_Axisx2_sizey()%").setProperty("sizez","0").setProperty("visible","%_model._method_for_Axisx2_visible()%").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("color","0,128,0,255").setProperty("secondaryColor","0,128,0,255").getObject();
    Axisv2 = (InteractiveArrow) addElement(new ControlArrow(), "Axisv2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Phase_space").setProperty("x","x2").setProperty("y","y2").setProperty("z","0").setProperty("sizex","0").setProperty("sizey","0").setProperty("sizez","1").setProperty("visible","%_model._method_for_Axisv2_visible()%").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("color","0,128,0,255").setProperty("secondaryColor","0,128,0,255").getObject();
    Axisv3 = (InteractiveArrow) addElement(new ControlArrow(), "Axisv3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Phase_space").setProperty("x","x3").setProperty("y","y3").setProperty("z","0").setProperty("sizex","0").setProperty("sizey","0").setProperty("sizez","1").setProperty("visible","%_model._method_for_Axisv3_visible()%").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("color","0,128,0,255").setProperty("secondaryColor","0,128,0,255").getObject();
    Axisx3 = (InteractiveArrow) addElement(new ControlArrow(), "Axisx3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Phase_space").setProperty("x","x3").setProperty("y","y3").setProperty("z","0").setProperty("sizex","%_model._method_for_Axisx3_sizex()%").setProperty("sizey","%_model._method_for_Axisx3_sizey()%").setProperty("sizez","0").setProperty("visible","%_model._method_for_Axisx3_visible()%").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("color","0,128,0,255").setProperty("secondaryColor","0,128,0,255").getObject();
    // Curve traced over s from 0 to the model's Pi2 in 100 points, at x = .5*cos(s), y =
    // .5*sin(s), z = 2.5: an arc of radius 0.5 around AxisPhase's base. For example, s = 0 gives
    // the point (0.5, 0, 2.5). The javaSyntax flag lets the function strings use Math.cos and
    // Math.sin.
    Phase = (InteractivePoligon) addElement(new ControlAnalyticCurve(), "Phase").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Phase_space").setProperty("points","100").setProperty("min","0.0").setProperty("max","Pi2").setProperty("variable","s").setProperty("functionx",".5*Math.cos(s)").setProperty("functiony",".5*Math.sin(s)").setProperty("functionz","2.5").setProperty("javaSyntax","true").setProperty("color","magenta").setProperty("visible","showAxes").setProperty("enabled","false").getObject();
    // Placed at (0,0,2.2), just below the Phase arc at z = 2.5. Its visibility comes from a _model
    // method rather than a variable.
    PhaseLabel = (InteractiveText) addElement(new ControlText(), "PhaseLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Phase_space").setProperty("x","0").setProperty("y","0").setProperty("z","2.2").setProperty("visible","%_model._method_for_PhaseLabel_visible()%").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.PhaseLabel.text","$\\phi$")).setProperty("color","magenta").setProperty("font","Dialog,PLAIN,14").getObject();
    // Each of the three labels sits at z = 2, with x, y and visibility computed by _model methods.
    // Its default text %label1%, %label2% or %label3% shows the matching model string.
    Label1 = (InteractiveText) addElement(new ControlText(), "Label1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Phase_space").setProperty("x","%_model._method_for_Label1_x()%").setProperty("y","%_model._method_for_Label1_y()%").setProperty("z","2").setProperty("visible","%_model._method_for_Label1_visible()%").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.Label1.text","%label1%")).setProperty("color","magenta").setProperty("font","Dialog,PLAIN,12").getObject();
    Label2 = (InteractiveText) addElement(new ControlText(), "Label2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Phase_space").setProperty("x","%_model._method_for_Label2_x()%").setProperty("y","%_model._method_for_Label2_y()%").setProperty("z","2").setProperty("visible","%_model._method_for_Label2_visible()%").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.Label2.text","%label2%")).setProperty("color","magenta").setProperty("font","Dialog,PLAIN,12").getObject();
    Label3 = (InteractiveText) addElement(new ControlText(), "Label3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Phase_space").setProperty("x","%_model._method_for_Label3_x()%").setProperty("y","%_model._method_for_Label3_y()%").setProperty("z","2").setProperty("visible","%_model._method_for_Label3_visible()%").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.Label3.text","%label3%")).setProperty("color","magenta").setProperty("font","Dialog,PLAIN,12").getObject();
    // Trace of the point (xx, yy, v), drawn in blue. Both active and visible follow showOrbit, and
    // norepeat together with connected joins successive points into one line.
    Orbit = (InteractiveTrace) addElement(new ControlTrace(), "Orbit").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Phase_space").setProperty("x","xx").setProperty("y","yy").setProperty("z","v").setProperty("active","showOrbit").setProperty("norepeat","true").setProperty("connected","true").setProperty("visible","showOrbit").setProperty("enabled","false").setProperty("color","blue").getObject();
    // Draws nPoincare red particles at the matching entries of PoincareX, PoincareY and PoincareZ.
    // The size r is used on all three axes, so a change to r resizes every point.
    Points = (ElementSet) addElement(new ControlParticleSet(), "Points").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Phase_space").setProperty("elementnumber","nPoincare").setProperty("x","PoincareX").setProperty("y","PoincareY").setProperty("z","PoincareZ").setProperty("sizex","r").setProperty("sizey","r").setProperty("sizez","r").setProperty("visible","%_model._method_for_Points_visible()%").setProperty("enabled","false").setProperty("secondaryColor","red").setProperty("color","red").getObject();
  }

  /**
   * Sets back only the literal and translated properties of each element. Bindings to variables
   * and _model methods, such as variable, visible, direction1, Phase's max and the arrow and label
   * positions, are left as they are. super.reset() runs last, after those properties are restored.
   */
  public void reset() {
     // Main gets its title and visibility again. Its size, location, layout and exit behaviour are
     // not set here.
     getElement("Main").setProperty("title",_simulation.translateString("View.Main.title","Duffing attractor")).setProperty("visible","true");
     getElement("Left").setProperty("size",_simulation.translateString("View.Left.size","120,0")).setProperty("borderType","LOWERED_ETCHED");
     // Values and Buttons have no fixed properties to restore and are only looked up, as is done
     // for Buttons further down.
     getElement("Values");
     // xx goes back to its literal starting value 1.0 along with its format and tooltip.
     getElement("xx").setProperty("value","1.0").setProperty("format",_simulation.translateString("View.xx.format","x = 0.##")).setProperty("tooltip",_simulation.translateString("View.xx.tooltip","Initial elongation"));
     getElement("vv").setProperty("format",_simulation.translateString("View.vv.format","v = 0.##")).setProperty("tooltip",_simulation.translateString("View.vv.tooltip","Initial velocity"));
     getElement("Gamma").setProperty("format",_simulation.translateString("View.Gamma.format","$\\gamma$ = 0.###")).setProperty("tooltip",_simulation.translateString("View.Gamma.tooltip","Damping coefficient"));
     getElement("Force").setProperty("format",_simulation.translateString("View.Force.format","f = 0.###")).setProperty("tooltip",_simulation.translateString("View.Force.tooltip","Amplitude of external force"));
     getElement("Tolerance").setProperty("format",_simulation.translateString("View.Tolerance.format","tol = 0.##E0")).setProperty("tooltip",_simulation.translateString("View.Tolerance.tooltip","Tolerance in integration method"));
     getElement("Phase0").setProperty("format",_simulation.translateString("View.Phase0.format","$\\phi$ = 0.###")).setProperty("tooltip",_simulation.translateString("View.Phase0.tooltip","The first Poincar\u00e9 section is t = phi (in degrees)"));
     getElement("Omega").setProperty("format",_simulation.translateString("View.Omega.format","$\\Omega$ = 0.##")).setProperty("tooltip",_simulation.translateString("View.Omega.tooltip","Angular velocity of presentation"));
     getElement("ShowOrbit").setProperty("text",_simulation.translateString("View.ShowOrbit.text","Orbit")).setProperty("mnemonic",_simulation.translateString("View.ShowOrbit.mnemonic","o")).setProperty("foreground","blue").setProperty("tooltip",_simulation.translateString("View.ShowOrbit.tooltip","Show orbit projection"));
     getElement("ShowPoincare").setProperty("text",_simulation.translateString("View.ShowPoincare.text","Sections")).setProperty("mnemonic",_simulation.translateString("View.ShowPoincare.mnemonic","e")).setProperty("foreground","red").setProperty("tooltip",_simulation.translateString("View.ShowPoincare.tooltip","Show Poincar\u00e9 sections"));
     getElement("ShowAxes").setProperty("text",_simulation.translateString("View.ShowAxes.text","Axes")).setProperty("mnemonic",_simulation.translateString("View.ShowAxes.mnemonic","a")).setProperty("foreground","0,128,0,255").setProperty("tooltip",_simulation.translateString("View.ShowAxes.tooltip","Show axes"));
     getElement("ShowLabels").setProperty("text",_simulation.translateString("View.ShowLabels.text","Labels")).setProperty("mnemonic",_simulation.translateString("View.ShowLabels.mnemonic","l")).setProperty("foreground","magenta").setProperty("tooltip",_simulation.translateString("View.ShowLabels.tooltip","Show section phase"));
     getElement("Buttons");
     getElement("startButton").setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g")).setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s"));
     getElement("continueButton").setProperty("image",_simulation.translateString("View.continueButton.image","/org/opensourcephysics/resources/controls/images/continue.gif")).setProperty("mnemonic",_simulation.translateString("View.continueButton.mnemonic","c")).setProperty("tooltip",_simulation.translateString("View.continueButton.tooltip","Continue previous simulation"));
     getElement("resetButton").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Resets the initial conditions."));
     getElement("Clear").setProperty("image",_simulation.translateString("View.Clear.image","/org/opensourcephysics/resources/controls/images/erase.gif")).setProperty("mnemonic",_simulation.translateString("View.Clear.mnemonic","c")).setProperty("tooltip",_simulation.translateString("View.Clear.tooltip","Erase display"));
     getElement("Phase_space").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("autoscaleZ","true").setProperty("zoom","0.4").setProperty("panx","5").setProperty("pany","22").setProperty("decoration","NONE").setProperty("background","white").setProperty("tooltip",_simulation.translateString("View.Phase_space.tooltip","Use the mouse to change the projection"));
     // The section planes get their fixed centre, size and colour back, while their direction
     // arrays and showPoincare visibility are untouched.
     getElement("Section1").setProperty("x","0").setProperty("y","0").setProperty("z","-1.5").setProperty("sizex","4").setProperty("sizey","3").setProperty("enabled","false").setProperty("secondaryColor","255,255,0,16");
     getElement("Section2").setProperty("x","0").setProperty("y","0").setProperty("z","-1.5").setProperty("sizex","4").setProperty("sizey","3").setProperty("enabled","false").setProperty("secondaryColor","255,255,0,16");
     getElement("Section3").setProperty("x","0").setProperty("y","0").setProperty("z","-1.5").setProperty("sizex","4").setProperty("sizey","3").setProperty("enabled","false").setProperty("secondaryColor","255,255,0,16");
     getElement("AxisPhase").setProperty("x","0").setProperty("y","0").setProperty("z","2.5").setProperty("sizex","0").setProperty("sizey","0").setProperty("sizez",".5").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("color","magenta").setProperty("secondaryColor","magenta");
     // For the Axisx arrows only z, sizez, colours and enabled flags are literal. Their x, y,
     // sizex, sizey and visibility are bindings and are skipped here.
     getElement("Axisx1").setProperty("z","0").setProperty("sizez","0").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("color","0,128,0,255").setProperty("secondaryColor","0,128,0,255");
     getElement("Axisv1").setProperty("z","0").setProperty("sizex","0").setProperty("sizey","0").setProperty("sizez","1").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("color","0,128,0,255").setProperty("secondaryColor","0,128,0,255");
     getElement("Axisx2").setProperty("z","0").setProperty("sizez","0").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("color","0,128,0,255").setProperty("secondaryColor","0,128,0,255");
     getElement("Axisv2").setProperty("z","0").setProperty("sizex","0").setProperty("sizey","0").setProperty("sizez","1").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("color","0,128,0,255").setProperty("secondaryColor","0,128,0,255");
     getElement("Axisv3").setProperty("z","0").setProperty("sizex","0").setProperty("sizey","0").setProperty("sizez","1").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("color","0,128,0,255").setProperty("secondaryColor","0,128,0,255");
     getElement("Axisx3").setProperty("z","0").setProperty("sizez","0").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("color","0,128,0,255").setProperty("secondaryColor","0,128,0,255");
     // max is left out because it is bound to Pi2. Every other curve property here is the same
     // literal used in createControl().
     getElement("Phase").setProperty("points","100").setProperty("min","0.0").setProperty("variable","s").setProperty("functionx",".5*Math.cos(s)").setProperty("functiony",".5*Math.sin(s)").setProperty("functionz","2.5").setProperty("javaSyntax","true").setProperty("color","magenta").setProperty("enabled","false");
     getElement("PhaseLabel").setProperty("x","0").setProperty("y","0").setProperty("z","2.2").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.PhaseLabel.text","$\\phi$")).setProperty("color","magenta").setProperty("font","Dialog,PLAIN,14");
     // The labels' x, y, visibility and text come from _model methods or model strings, so only
     // their height, colour, font and enabled flag are restored.
     getElement("Label1").setProperty("z","2").setProperty("enabled","false").setProperty("color","magenta").setProperty("font","Dialog,PLAIN,12");
     getElement("Label2").setProperty("z","2").setProperty("enabled","false").setProperty("color","magenta").setProperty("font","Dialog,PLAIN,12");
     getElement("Label3").setProperty("z","2").setProperty("enabled","false").setProperty("color","magenta").setProperty("font","Dialog,PLAIN,12");
     // Orbit and Points get back only their drawing options and colours. Their coordinate sources
     // and showOrbit or nPoincare bindings stay as created.
     getElement("Orbit").setProperty("norepeat","true").setProperty("connected","true").setProperty("enabled","false").setProperty("color","blue");
     getElement("Points").setProperty("enabled","false").setProperty("secondaryColor","red").setProperty("color","red");
     // The library reset runs after every element above has had its fixed properties restored.
     super.reset();
  }
}
