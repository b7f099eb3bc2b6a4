/*
 * Connects the coin model's variables to an on-screen interface built with the EJS control
 * library: a drawing area with the coin, floor, velocity arrows and a sliding label; a row of
 * number fields and check boxes; play controls; and a separate velocity plot. The constructor
 * resets the model, builds every element in createControl and then registers one listener per
 * model variable. Values move between model and view by name: propagateValues pushes each model
 * field into the view, and read(String) copies one view value back into the matching model field.
 * Element properties either name a variable, which binds them to it, or wrap a model method call
 * in percent signs, so the geometry is computed in the model. reset restores each element's fixed
 * properties and then calls the superclass reset.
 */
package users.ehu.jma.rigid_bodies.coin;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlArrowSet;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlText;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDialog;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;

/**
 * coinView is the view interface class for the coinSimulation class
 */

class coinView extends EjsControl implements View {
  /**
   * Owning simulation; it supplies the play and pause state and every translated string used
   * below.
   */
  private coinSimulation _simulation;
  /**
   * Model whose public fields are read and written by name. It comes from casting the simulation's
   * model, so the simulation must hold a coin instance or the constructor throws
   * ClassCastException.
   */
  private coin _model;

  /**
   * Public handles to the created components, each taken from an element's getObject() in
   * createControl. They are null until createControl has run.
   */
  public java.awt.Component Main;
  public org.opensourcephysics.drawing.drawing2d.DrawingPanel2D Space;
  public org.opensourcephysics.displayejs.InteractiveParticle Floor;
  public org.opensourcephysics.displayejs.InteractiveParticle Coin;
  /**
   * Set of arrows for the velocity field; its element count follows nPoints and each arrow reads
   * its own entry of the xp, yp, up and vp arrays.
   */
  public org.opensourcephysics.displayejs.ElementSet VField;
  /**
   * Single arrow for the centre velocity, drawn from the coin centre.
   */
  public org.opensourcephysics.displayejs.InteractiveArrow V;
  public org.opensourcephysics.displayejs.InteractiveText Sliding;
  public javax.swing.JPanel Down;
  public javax.swing.JPanel Controls;
  public javax.swing.JPanel Values;
  public javax.swing.JTextField Omega;
  public javax.swing.JTextField Mu;
  public javax.swing.JTextField nPoints;
  public javax.swing.JTextField Scale;
  public javax.swing.JTextField dt;
  public javax.swing.JCheckBox ShowV;
  public javax.swing.JCheckBox ShowGraphics;
  public javax.swing.JPanel Buttons;
  public javax.swing.JButton startButton;
  public javax.swing.JButton continueButton;
  public javax.swing.JButton stepButton;
  public javax.swing.JButton resetButton;
  /**
   * Separate dialog holding the velocity plot; its visibility is bound to the graphics variable.
   */
  public javax.swing.JDialog Graphics;
  public org.opensourcephysics.drawing.drawing2d.PlottingPanel2D Evolution;
  /**
   * The three plot traces each add one point per update, with time t on the horizontal axis.
   */
  public org.opensourcephysics.displayejs.InteractiveTrace vContact;
  public org.opensourcephysics.displayejs.InteractiveTrace OmegaR;
  public org.opensourcephysics.displayejs.InteractiveTrace vCenter;
  public javax.swing.JPanel ControlsD;
  public javax.swing.JLabel Contact;
  public javax.swing.JLabel Angular;
  public javax.swing.JLabel Center;
  public javax.swing.JButton Erase;

  /**
   * Builds the whole view in a fixed order: the model is reset, the base control initialised, the
   * components created and filled twice by update, and only then are the variable listeners added.
   * Changing this order can leave elements reading values before the model or the elements exist.
   */
  public coinView(coinSimulation simulation, String _interface, java.awt.Frame _frame) {
    super(simulation,_interface,_frame);
    _simulation = simulation;
    // The model is taken from the simulation rather than passed in, so the view and the simulation
    // share one model object.
    _model = (coin) simulation.getModel();
    // Registers both objects under the names that the action strings in createControl use, such as
    // "_model._method_for_Erase_action()".
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // Resetting first gives every model field its starting value before any element reads it.
    _model.reset();
    initialize();
    // Turned off while the elements are built and filled, and turned back on once the view is
    // complete.
    setUpdateSimulation(false);
    // The codebase is taken from the jnlp.codebase system property when it forms a valid URL; if
    // building the URL throws, the exception is swallowed and no codebase is set.
    try {
      setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase")));
    } catch(Exception exception) {
    }
    // This first update runs before any visual element exists.
    update();
    createControl();
    // Runs after createControl, because the menu entries refer to elements that must already
    // exist.
    addElementsMenuEntries();
    // Second update fills the newly created elements with the current model values.
    update();
    setUpdateSimulation(true);
    // One listener per model variable, each calling apply with that variable's name. The 33 names
    // here are the same ones handled in read(String) and pushed by propagateValues, so a new model
    // variable needs an entry in all three places.
    addListener("t","apply(\"t\")");
    addListener("x","apply(\"x\")");
    addListener("R","apply(\"R\")");
    addListener("y","apply(\"y\")");
    addListener("x0","apply(\"x0\")");
    addListener("x1","apply(\"x1\")");
    addListener("v","apply(\"v\")");
    addListener("v0","apply(\"v0\")");
    addListener("v1","apply(\"v1\")");
    addListener("omega","apply(\"omega\")");
    addListener("omega0","apply(\"omega0\")");
    addListener("omega1","apply(\"omega1\")");
    addListener("D","apply(\"D\")");
    addListener("mu","apply(\"mu\")");
    addListener("t1","apply(\"t1\")");
    addListener("maxPoints","apply(\"maxPoints\")");
    addListener("nPoints","apply(\"nPoints\")");
    addListener("phi","apply(\"phi\")");
    addListener("phi1","apply(\"phi1\")");
    addListener("xp","apply(\"xp\")");
    addListener("yp","apply(\"yp\")");
    addListener("up","apply(\"up\")");
    addListener("vp","apply(\"vp\")");
    addListener("scaleV","apply(\"scaleV\")");
    addListener("dt","apply(\"dt\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("depth","apply(\"depth\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("showV","apply(\"showV\")");
    addListener("graphics","apply(\"graphics\")");
    addListener("PI2","apply(\"PI2\")");
    addListener("setInitial","apply(\"setInitial\")");
  }

  /**
   * The no-argument form does nothing; values come back from the view one element at a time
   * through read(String).
   */
  public void read() {}

  /**
   * Copies the single view value named by _element into the model field of the same name. The name
   * is compared against every case, so an unknown name changes nothing. Doubles use getDouble,
   * maxPoints and nPoints use getInt, and showV, graphics and setInitial use getBoolean.
   */
  public void read(final String _element) {
    if("t".equals(_element))
      _model.t = getDouble("t");
    if("x".equals(_element))
      _model.x = getDouble("x");
    if("R".equals(_element))
      _model.R = getDouble("R");
    if("y".equals(_element))
      _model.y = getDouble("y");
    if("x0".equals(_element))
      _model.x0 = getDouble("x0");
    if("x1".equals(_element))
      _model.x1 = getDouble("x1");
    if("v".equals(_element))
      _model.v = getDouble("v");
    if("v0".equals(_element))
      _model.v0 = getDouble("v0");
    if("v1".equals(_element))
      _model.v1 = getDouble("v1");
    if("omega".equals(_element))
      _model.omega = getDouble("omega");
    if("omega0".equals(_element))
      _model.omega0 = getDouble("omega0");
    if("omega1".equals(_element))
      _model.omega1 = getDouble("omega1");
    if("D".equals(_element))
      _model.D = getDouble("D");
    if("mu".equals(_element))
      _model.mu = getDouble("mu");
    if("t1".equals(_element))
      _model.t1 = getDouble("t1");
    // maxPoints and nPoints are the only integer fields; reading them with getDouble would not
    // match their type.
    if("maxPoints".equals(_element))
      _model.maxPoints = getInt("maxPoints");
    if("nPoints".equals(_element))
      _model.nPoints = getInt("nPoints");
    if("phi".equals(_element))
      _model.phi = getDouble("phi");
    if("phi1".equals(_element))
      _model.phi1 = getDouble("phi1");
    // Array values are copied element by element into the model's existing array rather than
    // replacing it, so the model keeps its own array object.
    if("xp".equals(_element)) {
      // Takes the raw array held by the view under this name; the cast assumes the stored object
      // is a double array.
      double[] _array = (double[])(double[]) getValue("xp").getObject();
      int _length = _array.length;
      // Copies only as many entries as both arrays hold. Example: a view array of 5 and a model
      // array of 3 copies indices 0 to 2 and drops the rest; a view array of 2 and a model array
      // of 3 copies indices 0 and 1 and leaves index 2 with its old value.
      if(_length>_model.xp.length) _length=_model.xp.length;
      for(int _index=0;_index<_length;_index++) _model.xp[_index] = _array[_index];
    }
    if("yp".equals(_element)) {
      double[] _array = (double[])(double[]) getValue("yp").getObject();
      int _length = _array.length;
      if(_length>_model.yp.length) _length=_model.yp.length;
      for(int _index=0;_index<_length;_index++) _model.yp[_index] = _array[_index];
    }
    if("up".equals(_element)) {
      double[] _array = (double[])(double[]) getValue("up").getObject();
      int _length = _array.length;
      if(_length>_model.up.length) _length=_model.up.length;
      for(int _index=0;_index<_length;_index++) _model.up[_index] = _array[_index];
    }
    if("vp".equals(_element)) {
      double[] _array = (double[])(double[]) getValue("vp").getObject();
      int _length = _array.length;
      if(_length>_model.vp.length) _length=_model.vp.length;
      for(int _index=0;_index<_length;_index++) _model.vp[_index] = _array[_index];
    }
    if("scaleV".equals(_element))
      _model.scaleV = getDouble("scaleV");
    if("dt".equals(_element))
      _model.dt = getDouble("dt");
    if("xmin".equals(_element))
      _model.xmin = getDouble("xmin");
    if("xmax".equals(_element))
      _model.xmax = getDouble("xmax");
    if("depth".equals(_element))
      _model.depth = getDouble("depth");
    if("ymax".equals(_element))
      _model.ymax = getDouble("ymax");
    // The check box values feed the visibility of the centre arrow and of the plot dialog, which
    // are bound to showV and graphics.
    if("showV".equals(_element))
      _model.showV = getBoolean("showV");
    if("graphics".equals(_element))
      _model.graphics = getBoolean("graphics");
    if("PI2".equals(_element))
      _model.PI2 = getDouble("PI2");
    if("setInitial".equals(_element))
      _model.setInitial = getBoolean("setInitial");
  }

  /**
   * Pushes every model field into the view under its own name, plus the simulation's play state.
   * It is the reverse of read(String) and must list the same names for the two directions to stay
   * in step.
   */
  public void propagateValues() {
    // _isPaused drives the two-state start button and enables the continue button, so these two
    // values must be pushed along with the model fields.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    setValue("t",_model.t);
    setValue("x",_model.x);
    setValue("R",_model.R);
    setValue("y",_model.y);
    setValue("x0",_model.x0);
    setValue("x1",_model.x1);
    setValue("v",_model.v);
    setValue("v0",_model.v0);
    setValue("v1",_model.v1);
    setValue("omega",_model.omega);
    setValue("omega0",_model.omega0);
    setValue("omega1",_model.omega1);
    setValue("D",_model.D);
    setValue("mu",_model.mu);
    setValue("t1",_model.t1);
    setValue("maxPoints",_model.maxPoints);
    setValue("nPoints",_model.nPoints);
    setValue("phi",_model.phi);
    setValue("phi1",_model.phi1);
    // The arrays are passed as they are; the arrow set reads them using the nPoints element count.
    setValue("xp",_model.xp);
    setValue("yp",_model.yp);
    setValue("up",_model.up);
    setValue("vp",_model.vp);
    setValue("scaleV",_model.scaleV);
    setValue("dt",_model.dt);
    setValue("xmin",_model.xmin);
    setValue("xmax",_model.xmax);
    setValue("depth",_model.depth);
    setValue("ymax",_model.ymax);
    setValue("showV",_model.showV);
    setValue("graphics",_model.graphics);
    setValue("PI2",_model.PI2);
    setValue("setInitial",_model.setInitial);
  }

  /**
   * Creates every element, names it and sets its properties, with each parent created before its
   * children, which attach by name. A property whose value is a variable name binds to that
   * variable, and a property with a percent-wrapped model call takes its value from that method.
   * Every element also gets updateAfterModelAction() as its second action, so the view refreshes
   * after any user action.
   */
  private void createControl() {
    // Hidden frame, created invisible with a fixed small size and green background; it has no
    // children here.
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");;
    // Main window with a border layout. Closing it exits the program after calling the model's
    // _onExit method; its title and its default size of 640 by 320 go through translateString, so
    // a translation can change them.
    Main = (java.awt.Component) addElement(new ControlFrame(),"Main").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.Main.title","Coin")).setProperty("layout","border").setProperty("visible","true").setProperty("location","2,0").setProperty("size",_simulation.translateString("View.Main.size","640,320")).getObject();
    // Drawing area for the coin. Autoscaling is off and the horizontal range is bound to xmin and
    // xmax, the top to ymax and the bottom to a model method; square keeps one unit the same
    // length on both axes. A press on empty space calls the model's press action.
    Space = (org.opensourcephysics.drawing.drawing2d.DrawingPanel2D) addElement(new ControlDrawingPanel(),"Space").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Main").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","%_model._method_for_Space_minimumY()%").setProperty("maximumY","ymax").setProperty("pressaction","_model._method_for_Space_pressaction()").setProperty("square","true").setProperty("tooltip",_simulation.translateString("View.Space.tooltip","Use mouse to change coin position")).getObject();
    // Floor rectangle anchored at its south-west corner, so x and y from the model give its
    // lower-left point; its height is bound to depth and its width comes from a model method. It
    // is disabled and cannot be dragged.
    Floor = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle(),"Floor").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Space").setProperty("x","%_model._method_for_Floor_x()%").setProperty("y","%_model._method_for_Floor_y()%").setProperty("sizex","%_model._method_for_Floor_sizex()%").setProperty("sizey","depth").setProperty("enabled","false").setProperty("style","RECTANGLE").setProperty("elementposition","SOUTH_WEST").setProperty("secondaryColor","orange").setProperty("color","orange").getObject();
    // The coin is centred at x and y with diameter D on both axes and drawn as a wheel rotated by
    // the angle the model returns. Whether it can be dragged comes from a model method; press,
    // drag and release each call their own model action.
    Coin = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle(),"Coin").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Space").setProperty("x","x").setProperty("y","y").setProperty("sizex","D").setProperty("sizey","D").setProperty("enabled","%_model._method_for_Coin_enabled()%").setProperty("pressaction","_model._method_for_Coin_pressaction()").setProperty("dragaction","_model._method_for_Coin_dragaction()").setProperty("action","_model._method_for_Coin_action()").setProperty("style","WHEEL").setProperty("angle","%_model._method_for_Coin_angle()%").setProperty("secondaryColor","blue").setProperty("color","green").getObject();
    // Arrow set for the velocity field with nPoints arrows. Arrow i starts at xp[i], yp[i] and has
    // components up[i], vp[i], both scaled by scaleV; its visibility comes from a model method.
    VField = (org.opensourcephysics.displayejs.ElementSet) addElement(new ControlArrowSet(),"VField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Space").setProperty("elementnumber","nPoints").setProperty("x","xp").setProperty("y","yp").setProperty("sizex","up").setProperty("sizey","vp").setProperty("scalex","scaleV").setProperty("scaley","scaleV").setProperty("visible","%_model._method_for_VField_visible()%").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red").getObject();
    // Centre velocity arrow from x, y with horizontal length v scaled by scaleV and a fixed
    // vertical size of 0, so it always points along the floor; it shows only while showV is true.
    V = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow(),"V").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Space").setProperty("x","x").setProperty("y","y").setProperty("sizex","v").setProperty("sizey","0").setProperty("scalex","scaleV").setProperty("visible","showV").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("color","magenta").setProperty("secondaryColor","magenta").getObject();
    // Label placed at height ymax, shown only when the model method says the coin is sliding.
    Sliding = (org.opensourcephysics.displayejs.InteractiveText) addElement(new ControlText(),"Sliding").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Space").setProperty("y","ymax").setProperty("visible","%_model._method_for_Sliding_visible()%").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.Sliding.text","Sliding")).setProperty("color","orange").getObject();
    // Bottom panel of the main window: Controls holds the row of values above the row of buttons.
    Down = (javax.swing.JPanel) addElement(new ControlPanel(),"Down").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Main").setProperty("layout","border").setProperty("borderType","LOWERED_ETCHED").getObject();
    Controls = (javax.swing.JPanel) addElement(new ControlPanel(),"Controls").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","Down").setProperty("layout","VBOX").getObject();
    // One-row grid of seven cells holding the five number fields and the two check boxes below, in
    // the order created.
    Values = (javax.swing.JPanel) addElement(new ControlPanel(),"Values").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Controls").setProperty("layout","GRID:1,7,0,0").getObject();
    // Edits omega0, the starting angular velocity, not the current omega. Whether it can be edited
    // and what happens after an edit are both decided by model methods.
    Omega = (javax.swing.JTextField) addElement(new ControlNumberField(),"Omega").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Values").setProperty("variable","omega0").setProperty("format",_simulation.translateString("View.Omega.format","$\\omega$ = 0.###")).setProperty("editable","%_model._method_for_Omega_editable()%").setProperty("action","_model._method_for_Omega_action()").setProperty("foreground","0,128,0,255").setProperty("tooltip",_simulation.translateString("View.Omega.tooltip","Initial angular velocity")).getObject();
    Mu = (javax.swing.JTextField) addElement(new ControlNumberField(),"Mu").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("variable","mu").setProperty("format",_simulation.translateString("View.Mu.format","$\\mu$ = 0.###")).setProperty("editable","%_model._method_for_Mu_editable()%").setProperty("action","_model._method_for_Mu_action()").setProperty("tooltip",_simulation.translateString("View.Mu.tooltip","Friction coefficient")).getObject();
    // Edits the number of velocity-field points; the format "N = 0" shows it as a whole number.
    nPoints = (javax.swing.JTextField) addElement(new ControlNumberField(),"nPoints").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("variable","nPoints").setProperty("format",_simulation.translateString("View.nPoints.format","N = 0")).setProperty("editable","%_model._method_for_nPoints_editable()%").setProperty("action","_model._method_for_nPoints_action()").setProperty("foreground","red").setProperty("tooltip",_simulation.translateString("View.nPoints.tooltip","Number of points in velocity field")).getObject();
    // Scale and time-step fields have no editable or action property, so they stay editable and
    // only change the bound variable.
    Scale = (javax.swing.JTextField) addElement(new ControlNumberField(),"Scale").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("variable","scaleV").setProperty("format",_simulation.translateString("View.Scale.format","scale = 0.###")).setProperty("foreground","red").setProperty("tooltip",_simulation.translateString("View.Scale.tooltip","Velocity scale")).getObject();
    dt = (javax.swing.JTextField) addElement(new ControlNumberField(),"dt").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("variable","dt").setProperty("format",_simulation.translateString("View.dt.format","$\\Delta$t = 0.####")).setProperty("tooltip",_simulation.translateString("View.dt.tooltip","Animation step length")).getObject();
    // Bound to showV, which controls the centre velocity arrow; its magenta text matches that
    // arrow.
    ShowV = (javax.swing.JCheckBox) addElement(new ControlCheckBox(),"ShowV").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("variable","showV").setProperty("text",_simulation.translateString("View.ShowV.text","Center V")).setProperty("mnemonic",_simulation.translateString("View.ShowV.mnemonic","v")).setProperty("foreground","magenta").setProperty("tooltip",_simulation.translateString("View.ShowV.tooltip","Show center velocity")).getObject();
    // Bound to graphics, which opens and closes the velocity plot dialog.
    ShowGraphics = (javax.swing.JCheckBox) addElement(new ControlCheckBox(),"ShowGraphics").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("variable","graphics").setProperty("text",_simulation.translateString("View.ShowGraphics.text","V Graph")).setProperty("mnemonic",_simulation.translateString("View.ShowGraphics.mnemonic","r")).setProperty("tooltip",_simulation.translateString("View.ShowGraphics.tooltip","Show evolution of velocities in another window")).getObject();
    Buttons = (javax.swing.JPanel) addElement(new ControlPanel(),"Buttons").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Controls").setProperty("layout","FLOW:center,0,0").getObject();
    // Two-state button bound to _isPaused: one state shows the play image and calls the model's
    // actionOn method, the other shows the pause image and calls actionOff.
    startButton = (javax.swing.JButton) addElement(new ControlTwoStateButton(),"startButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","_isPaused").setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g")).setProperty("actionOn","_model._method_for_startButton_actionOn()").setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s")).setProperty("actionOff","_model._method_for_startButton_actionOff()").getObject();
    // Enabled only while _isPaused is true.
    continueButton = (javax.swing.JButton) addElement(new ControlButton(),"continueButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("image",_simulation.translateString("View.continueButton.image","/org/opensourcephysics/resources/controls/images/continue.gif")).setProperty("mnemonic",_simulation.translateString("View.continueButton.mnemonic","c")).setProperty("enabled","_isPaused").setProperty("action","_model._method_for_continueButton_action()").setProperty("tooltip",_simulation.translateString("View.continueButton.tooltip","Continue previous simulation")).getObject();
    stepButton = (javax.swing.JButton) addElement(new ControlButton(),"stepButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("action","_model._method_for_stepButton_action()").setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Step the simulation.")).getObject();
    resetButton = (javax.swing.JButton) addElement(new ControlButton(),"resetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","h")).setProperty("action","_model._method_for_resetButton_action()").setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Reset initial settings")).getObject();
    // Plot dialog placed at 650,0, just to the right of the main window at 2,0 with width 640; its
    // visibility follows graphics.
    Graphics = (javax.swing.JDialog) addElement(new ControlDialog(),"Graphics").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.Graphics.title","Evolution")).setProperty("layout","border").setProperty("visible","graphics").setProperty("location","650,0").setProperty("size",_simulation.translateString("View.Graphics.size","480,324")).getObject();
    // Both axes autoscale with a 10 percent margin, so the plot grows as the three traces add
    // points.
    Evolution = (org.opensourcephysics.drawing.drawing2d.PlottingPanel2D) addElement(new ControlPlottingPanel(),"Evolution").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Graphics").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("xMarginPercentage","10").setProperty("yMarginPercentage","10").setProperty("title",_simulation.translateString("View.Evolution.title","Velocities")).setProperty("titleX",_simulation.translateString("View.Evolution.titleX","t")).setProperty("titleY",_simulation.translateString("View.Evolution.titleY","v,   $\\omega$ R,   V")).setProperty("xFormat",_simulation.translateString("View.Evolution.xFormat","t=0.###")).setProperty("yFormat",_simulation.translateString("View.Evolution.yFormat","v=0.###")).getObject();
    // Trace of the contact-point velocity, computed by a model method, against t; norepeat skips a
    // point equal to the last one added.
    vContact = (org.opensourcephysics.displayejs.InteractiveTrace) addElement(new ControlTrace(),"vContact").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Evolution").setProperty("x","t").setProperty("y","%_model._method_for_vContact_y()%").setProperty("norepeat","true").setProperty("connected","true").setProperty("enabled","false").setProperty("color","red").setProperty("stroke","2").getObject();
    // Trace of the value returned by a model method for angular velocity times radius, in the same
    // green as its legend label.
    OmegaR = (org.opensourcephysics.displayejs.InteractiveTrace) addElement(new ControlTrace(),"OmegaR").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Evolution").setProperty("x","t").setProperty("y","%_model._method_for_OmegaR_y()%").setProperty("norepeat","true").setProperty("connected","true").setProperty("enabled","false").setProperty("color","0,128,0,255").setProperty("stroke","2").getObject();
    // Trace of the centre velocity v against t.
    vCenter = (org.opensourcephysics.displayejs.InteractiveTrace) addElement(new ControlTrace(),"vCenter").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Evolution").setProperty("x","t").setProperty("y","v").setProperty("norepeat","true").setProperty("connected","true").setProperty("enabled","false").setProperty("color","magenta").setProperty("stroke","2").getObject();
    // One-row grid of four cells below the plot: three colour-coded labels serving as a legend,
    // then the erase button.
    ControlsD = (javax.swing.JPanel) addElement(new ControlPanel(),"ControlsD").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Graphics").setProperty("layout","GRID:1,4,0,0").setProperty("borderType","LOWERED_ETCHED").getObject();
    Contact = (javax.swing.JLabel) addElement(new ControlLabel(),"Contact").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ControlsD").setProperty("text",_simulation.translateString("View.Contact.text","v at contact point")).setProperty("alignment","CENTER").setProperty("background","white").setProperty("foreground","red").setProperty("tooltip",_simulation.translateString("View.Contact.tooltip","Velocity at contact point")).getObject();
    Angular = (javax.swing.JLabel) addElement(new ControlLabel(),"Angular").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ControlsD").setProperty("text",_simulation.translateString("View.Angular.text","$\\omega$ R")).setProperty("alignment","CENTER").setProperty("background","white").setProperty("foreground","0,128,0,255").setProperty("font","Dialog,ITALIC,12").setProperty("tooltip",_simulation.translateString("View.Angular.tooltip","Angular velocity times radius")).getObject();
    Center = (javax.swing.JLabel) addElement(new ControlLabel(),"Center").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ControlsD").setProperty("text",_simulation.translateString("View.Center.text","V at center")).setProperty("alignment","CENTER").setProperty("background","white").setProperty("foreground","magenta").setProperty("tooltip",_simulation.translateString("View.Center.tooltip","Velocity of center-of-mass")).getObject();
    // Calls the model's erase action to clear the plot.
    Erase = (javax.swing.JButton) addElement(new ControlButton(),"Erase").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","ControlsD").setProperty("image",_simulation.translateString("View.Erase.image","/org/opensourcephysics/resources/controls/images/erase.gif")).setProperty("mnemonic",_simulation.translateString("View.Erase.mnemonic","e")).setProperty("action","_model._method_for_Erase_action()").setProperty("tooltip",_simulation.translateString("View.Erase.tooltip","Erase graphics (Alt+E)")).getObject();
  }

  /**
   * Restores the properties set to constant values in createControl, looking each element up by
   * name; properties bound to variables or model methods are left as they are. super.reset() runs
   * last, after the constants are back in place.
   */
  public void reset() {
    // Translated strings are requested again, so a locale change takes effect on reset.
    getElement("Main").setProperty("title",_simulation.translateString("View.Main.title","Coin")).setProperty("visible","true");
    getElement("Space").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","true").setProperty("tooltip",_simulation.translateString("View.Space.tooltip","Use mouse to change coin position"));
    getElement("Floor").setProperty("enabled","false").setProperty("style","RECTANGLE").setProperty("elementposition","SOUTH_WEST").setProperty("secondaryColor","orange").setProperty("color","orange");
    getElement("Coin").setProperty("style","WHEEL").setProperty("secondaryColor","blue").setProperty("color","green");
    getElement("VField").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red");
    getElement("V").setProperty("sizey","0").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("color","magenta").setProperty("secondaryColor","magenta");
    getElement("Sliding").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.Sliding.text","Sliding")).setProperty("color","orange");
    getElement("Down").setProperty("borderType","LOWERED_ETCHED");
    // Controls, Values and Buttons have no constant properties to restore, so these calls only
    // look up the elements.
    getElement("Controls");
    getElement("Values");
    getElement("Omega").setProperty("format",_simulation.translateString("View.Omega.format","$\\omega$ = 0.###")).setProperty("foreground","0,128,0,255").setProperty("tooltip",_simulation.translateString("View.Omega.tooltip","Initial angular velocity"));
    getElement("Mu").setProperty("format",_simulation.translateString("View.Mu.format","$\\mu$ = 0.###")).setProperty("tooltip",_simulation.translateString("View.Mu.tooltip","Friction coefficient"));
    getElement("nPoints").setProperty("format",_simulation.translateString("View.nPoints.format","N = 0")).setProperty("foreground","red").setProperty("tooltip",_simulation.translateString("View.nPoints.tooltip","Number of points in velocity field"));
    getElement("Scale").setProperty("format",_simulation.translateString("View.Scale.format","scale = 0.###")).setProperty("foreground","red").setProperty("tooltip",_simulation.translateString("View.Scale.tooltip","Velocity scale"));
    getElement("dt").setProperty("format",_simulation.translateString("View.dt.format","$\\Delta$t = 0.####")).setProperty("tooltip",_simulation.translateString("View.dt.tooltip","Animation step length"));
    getElement("ShowV").setProperty("text",_simulation.translateString("View.ShowV.text","Center V")).setProperty("foreground","magenta").setProperty("tooltip",_simulation.translateString("View.ShowV.tooltip","Show center velocity"));
    getElement("ShowGraphics").setProperty("text",_simulation.translateString("View.ShowGraphics.text","V Graph")).setProperty("mnemonic",_simulation.translateString("View.ShowGraphics.mnemonic","r")).setProperty("tooltip",_simulation.translateString("View.ShowGraphics.tooltip","Show evolution of velocities in another window"));
    getElement("Buttons");
    getElement("startButton").setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g")).setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s"));
    getElement("continueButton").setProperty("image",_simulation.translateString("View.continueButton.image","/org/opensourcephysics/resources/controls/images/continue.gif")).setProperty("mnemonic",_simulation.translateString("View.continueButton.mnemonic","c")).setProperty("tooltip",_simulation.translateString("View.continueButton.tooltip","Continue previous simulation"));
    getElement("stepButton").setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Step the simulation."));
    getElement("resetButton").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","h")).setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Reset initial settings"));
    getElement("Graphics").setProperty("title",_simulation.translateString("View.Graphics.title","Evolution"));
    // Autoscale and margins are restored along with the plot's labels and number formats.
    getElement("Evolution").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("xMarginPercentage","10").setProperty("yMarginPercentage","10").setProperty("title",_simulation.translateString("View.Evolution.title","Velocities")).setProperty("titleY",_simulation.translateString("View.Evolution.titleY","v,   $\\omega$ R,   V")).setProperty("xFormat",_simulation.translateString("View.Evolution.xFormat","t=0.###")).setProperty("yFormat",_simulation.translateString("View.Evolution.yFormat","v=0.###"));
    getElement("vContact").setProperty("norepeat","true").setProperty("connected","true").setProperty("enabled","false").setProperty("color","red").setProperty("stroke","2");
    getElement("OmegaR").setProperty("norepeat","true").setProperty("connected","true").setProperty("enabled","false").setProperty("color","0,128,0,255").setProperty("stroke","2");
    getElement("vCenter").setProperty("norepeat","true").setProperty("connected","true").setProperty("enabled","false").setProperty("color","magenta").setProperty("stroke","2");
    getElement("ControlsD").setProperty("borderType","LOWERED_ETCHED");
    getElement("Contact").setProperty("text",_simulation.translateString("View.Contact.text","v at contact point")).setProperty("alignment","CENTER").setProperty("background","white").setProperty("foreground","red").setProperty("tooltip",_simulation.translateString("View.Contact.tooltip","Velocity at contact point"));
    getElement("Angular").setProperty("text",_simulation.translateString("View.Angular.text","$\\omega$ R")).setProperty("alignment","CENTER").setProperty("background","white").setProperty("foreground","0,128,0,255").setProperty("font","Dialog,ITALIC,12").setProperty("tooltip",_simulation.translateString("View.Angular.tooltip","Angular velocity times radius"));
    getElement("Center").setProperty("text",_simulation.translateString("View.Center.text","V at center")).setProperty("alignment","CENTER").setProperty("background","white").setProperty("foreground","magenta").setProperty("tooltip",_simulation.translateString("View.Center.tooltip","Velocity of center-of-mass"));
    getElement("Erase").setProperty("image",_simulation.translateString("View.Erase.image","/org/opensourcephysics/resources/controls/images/erase.gif")).setProperty("mnemonic",_simulation.translateString("View.Erase.mnemonic","e")).setProperty("tooltip",_simulation.translateString("View.Erase.tooltip","Erase graphics (Alt+E)"));
    // The base class reset runs after every element's constant properties have been restored.
    super.reset();
  }

}
