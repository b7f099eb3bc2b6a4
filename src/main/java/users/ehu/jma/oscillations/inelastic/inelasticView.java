/*
 * Builds and keeps current the window of a one-dimensional collision simulation: a drawing of
 * blocks, springs, horizontal velocity arrows, centre-of-mass markers and an outlined body, above
 * a panel of number fields, check boxes and run buttons. The constructor resets the model, builds
 * every element in createControl, fills them with two update() passes while writing back to the
 * simulation is off, and then registers one listener per model variable. propagateValues copies
 * the model's public fields and the simulation's playing and paused flags into named view
 * variables, and read(String) copies one named variable back into the matching model field.
 * Property strings wrapped in percent signs, and every action string, name methods of the model
 * instead of plain variables. reset() restores the fixed look of each element and then hands over
 * to the superclass.
 */
package users.ehu.jma.oscillations.inelastic;

/**
 * One instance serves the single simulation passed to its constructor, and reaches that
 * simulation's model only through the _model field. The view variable names used here form one
 * shared vocabulary: each name in addListener, read(String) and propagateValues, and each bare
 * variable name in a property string, must match a public field of the model.
 */
class inelasticView extends org.colos.ejs.library.control.EjsControl implements org.colos.ejs.library.View
{
  /**
   * Set once in the constructor and never reassigned; used for the playing and paused flags in
   * propagateValues and for every translateString lookup of a visible text.
   */
  private inelasticSimulation _simulation = null;
  /**
   * The simulation's model, cast from getModel(); propagateValues reads its public fields and
   * read(String) assigns them directly, so each field's Java type must match the getter used for
   * it there.
   */
  private inelastic _model = null;
  /**
   * The top-level window. This and the public fields below hold the objects that the addElement
   * calls in createControl return, cast to their concrete Swing or drawing types; they stay null
   * until createControl has run inside the constructor.
   */
  public java.awt.Component Main;
  
  public javax.swing.JPanel Upper;
  public javax.swing.JPanel Figures;
  public javax.swing.JSlider Zoom;
  /**
   * World-coordinate panel in which every body is placed at y = 0 and every velocity arrow has
   * sizey 0, so all motion shown is along the x axis.
   */
  public org.opensourcephysics.drawing.drawing2d.DrawingPanel2D Drawing;
  /**
   * Vertical marker at x = 0 whose height and base come from model methods; it is disabled for
   * both primary and secondary interaction, so it cannot be dragged.
   */
  public org.opensourcephysics.displayejs.InteractiveArrow Axis;
  /**
   * Four rectangles: xLeft and xRigth are a wide by a tall, yLeft and yRight are b wide by a tall
   * and green; all four, with the two springs, appear only while showElements is true.
   */
  public org.opensourcephysics.displayejs.InteractiveParticle xLeft;
  public org.opensourcephysics.displayejs.InteractiveParticle xRigth;
  public org.opensourcephysics.displayejs.InteractiveParticle yLeft;
  public org.opensourcephysics.displayejs.InteractiveParticle yRight;
  public org.opensourcephysics.displayejs.InteractiveSpring springLeft;
  public org.opensourcephysics.displayejs.InteractiveSpring springRight;
  /**
   * Magenta markers of size R by R, visible only while com is true.
   */
  public org.opensourcephysics.displayejs.InteractiveParticle partLeft;
  public org.opensourcephysics.displayejs.InteractiveParticle partRight;
  /**
   * Orange strip whose y position and both sizes come from model methods, anchored at x = 0.
   */
  public org.opensourcephysics.displayejs.InteractiveParticle Table;
  /**
   * Outlined rectangles boxSize wide and a tall, shown only while boxed is true.
   */
  public org.opensourcephysics.displayejs.InteractiveParticle boxLeft;
  public org.opensourcephysics.displayejs.InteractiveParticle boxRight;
  /**
   * Velocity arrows drawn at height a above the line: the v1 pair is blue, the v2 pair green and
   * the V pair magenta. Each pair's visibility comes from its own model method, not straight from
   * showVelocities.
   */
  public org.opensourcephysics.displayejs.InteractiveArrow v1right;
  public org.opensourcephysics.displayejs.InteractiveArrow v1left;
  public org.opensourcephysics.displayejs.InteractiveArrow v2right;
  public org.opensourcephysics.displayejs.InteractiveArrow v2left;
  public org.opensourcephysics.displayejs.InteractiveArrow Vright;
  public org.opensourcephysics.displayejs.InteractiveArrow Vleft;
  /**
   * Container panels whose nesting is fixed by each element's parent property in createControl.
   */
  public javax.swing.JPanel Controls;
  public javax.swing.JPanel Upanel;
  public javax.swing.JPanel Lpanel;
  /**
   * Number fields and check boxes of the control area; each writes to the model variable named in
   * its variable property.
   */
  public javax.swing.JTextField Alphavalue;
  public javax.swing.JTextField Lvalue;
  public javax.swing.JTextField dtValue;
  public javax.swing.JCheckBox stopCol;
  public javax.swing.JPanel Colnumber;
  public javax.swing.JTextField Collisions;
  public javax.swing.JPanel restitution;
  public javax.swing.JTextField vxValue;
  public javax.swing.JPanel Rpanel;
  public javax.swing.JCheckBox ShowCOM;
  public javax.swing.JCheckBox Velocities;
  public javax.swing.JCheckBox ShowBox;
  public javax.swing.JCheckBox ShoeEl;
  public javax.swing.JPanel Dpanel;
  /**
   * Run controls; their enabled state and two-state icon follow the _isPaused view variable, which
   * only propagateValues sets.
   */
  public javax.swing.JButton startButton;
  public javax.swing.JButton continueButton;
  public javax.swing.JButton stepButton;
  public javax.swing.JButton initialButton;
  public javax.swing.JButton resetButton;
  public javax.swing.JLabel Copyright;

  /**
   * Builds the whole view for the given simulation. The order is required: the model must be reset
   * before update() pushes values, elements must exist before the second update() fills them, and
   * listeners are added last, once writing back is on again.
   */
  public inelasticView(inelasticSimulation _simulation, String _viewName, java.awt.Frame _frame) {
    super(_simulation,_viewName,_frame);
    this._simulation = _simulation;
    // The cast fails with a ClassCastException if getModel() returns anything other than an
    // inelastic instance.
    this._model = (inelastic) _simulation.getModel();
    // Registers the simulation and model under the names _simulation and _model, which are the
    // prefixes used by every action and percent-wrapped method string built in createControl.
    addTarget("_simulation", _simulation);
    addTarget("_model",_model);
    // Puts the model in its initial state before any value is copied into the view, so the first
    // update() starts from those initial values.
    _model.reset();
    initialize();
    // Writing back to the simulation stays off while the elements are created and first filled,
    // and is turned on again only after the second update().
    setUpdateSimulation(false);
    try {
      // Takes the codebase from the jnlp.codebase system property; when that property is absent,
      // getProperty returns null, the URL constructor throws, and the catch leaves the codebase
      // unchanged.
      setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase")));
    } catch (Exception e) {
    }
    // This pass runs before any element exists; the second update() after createControl is the one
    // that fills the new elements with model values.
    update();
    createControl();
    addElementsMenuEntries();
    update();
    // From here on, changes made in the view may be written back into the simulation.
    setUpdateSimulation(true);
    // Each listener pairs a model variable name with the action string apply("name") for that same
    // name. Adding a model variable means adding a line here, in read(String) and in
    // propagateValues, keeping the three lists in step.
    addListener("t","apply(\"t\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("vx","apply(\"vx\")");
    addListener("vy","apply(\"vy\")");
    addListener("L","apply(\"L\")");
    addListener("alpha","apply(\"alpha\")");
    addListener("dt","apply(\"dt\")");
    addListener("tol","apply(\"tol\")");
    addListener("a","apply(\"a\")");
    addListener("b","apply(\"b\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("stopcol","apply(\"stopcol\")");
    addListener("ncol","apply(\"ncol\")");
    addListener("computed","apply(\"computed\")");
    addListener("com","apply(\"com\")");
    addListener("boxed","apply(\"boxed\")");
    addListener("massX","apply(\"massX\")");
    addListener("massY","apply(\"massY\")");
    addListener("partX","apply(\"partX\")");
    addListener("R","apply(\"R\")");
    addListener("boxX","apply(\"boxX\")");
    addListener("boxSize","apply(\"boxSize\")");
    addListener("showVelocities","apply(\"showVelocities\")");
    addListener("showElements","apply(\"showElements\")");
    addListener("alphaMin","apply(\"alphaMin\")");
  }

  /**
   * The no-argument read does nothing; values come back one name at a time through read(String).
   */
  public void read() {}

  /**
   * Copies the view value of one named variable into the model field with the same name. Each test
   * compares against a distinct literal, so at most one branch runs; an unknown name changes
   * nothing. Because the literal is the receiver of equals, a null name matches no branch instead
   * of throwing.
   */
  public void read(String _name) {
    if (("t").equals(_name))  _model.t = getDouble("t");
    if (("x").equals(_name))  _model.x = getDouble("x");
    if (("y").equals(_name))  _model.y = getDouble("y");
    if (("vx").equals(_name))  _model.vx = getDouble("vx");
    if (("vy").equals(_name))  _model.vy = getDouble("vy");
    if (("L").equals(_name))  _model.L = getDouble("L");
    if (("alpha").equals(_name))  _model.alpha = getDouble("alpha");
    if (("dt").equals(_name))  _model.dt = getDouble("dt");
    if (("tol").equals(_name))  _model.tol = getDouble("tol");
    if (("a").equals(_name))  _model.a = getDouble("a");
    if (("b").equals(_name))  _model.b = getDouble("b");
    if (("xmax").equals(_name))  _model.xmax = getDouble("xmax");
    // stopcol, computed, com, boxed, showVelocities and showElements are booleans and are read
    // with getBoolean; using getDouble for them would not match the field type.
    if (("stopcol").equals(_name))  _model.stopcol = getBoolean("stopcol");
    // ncol is the only integer field here, so it alone is read with getInt.
    if (("ncol").equals(_name))  _model.ncol = getInt("ncol");
    if (("computed").equals(_name))  _model.computed = getBoolean("computed");
    if (("com").equals(_name))  _model.com = getBoolean("com");
    if (("boxed").equals(_name))  _model.boxed = getBoolean("boxed");
    if (("massX").equals(_name))  _model.massX = getDouble("massX");
    if (("massY").equals(_name))  _model.massY = getDouble("massY");
    if (("partX").equals(_name))  _model.partX = getDouble("partX");
    if (("R").equals(_name))  _model.R = getDouble("R");
    if (("boxX").equals(_name))  _model.boxX = getDouble("boxX");
    if (("boxSize").equals(_name))  _model.boxSize = getDouble("boxSize");
    if (("showVelocities").equals(_name))  _model.showVelocities = getBoolean("showVelocities");
    if (("showElements").equals(_name))  _model.showElements = getBoolean("showElements");
    if (("alphaMin").equals(_name))  _model.alphaMin = getDouble("alphaMin");
  }

  /**
   * Pushes the current value of every model field, plus the simulation's playing and paused flags,
   * into the view under the same names that read(String) uses.
   */
  public void propagateValues()
  {
    // _isPlaying and _isPaused have no branch in read(String), so they travel only from simulation
    // to view; the start button's two-state display follows them but never writes them into the
    // model.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    setValue("t", _model.t);
    setValue("x", _model.x);
    setValue("y", _model.y);
    setValue("vx", _model.vx);
    setValue("vy", _model.vy);
    setValue("L", _model.L);
    setValue("alpha", _model.alpha);
    setValue("dt", _model.dt);
    setValue("tol", _model.tol);
    setValue("a", _model.a);
    setValue("b", _model.b);
    setValue("xmax", _model.xmax);
    setValue("stopcol", _model.stopcol);
    // ncol is passed as an int, matching the getInt call that reads it back.
    setValue("ncol", _model.ncol);
    setValue("computed", _model.computed);
    setValue("com", _model.com);
    setValue("boxed", _model.boxed);
    setValue("massX", _model.massX);
    setValue("massY", _model.massY);
    setValue("partX", _model.partX);
    setValue("R", _model.R);
    setValue("boxX", _model.boxX);
    setValue("boxSize", _model.boxSize);
    setValue("showVelocities", _model.showVelocities);
    setValue("showElements", _model.showElements);
    setValue("alphaMin", _model.alphaMin);
  }

  /**
   * Creates every element in parent-before-child order: each element names an already created
   * parent, and children of one box or grid layout are placed in the order they are created here.
   * Every element carries the same second action, updateAfterModelAction(). A bare word in a
   * property, such as xmax, matches a view variable, while a string wrapped in percent signs names
   * a model method.
   */
  private void createControl() {
    // An invisible 100 by 100 frame created ahead of Main; no field keeps a reference to it.
    addElement(
      new org.colos.ejs.library.control.swing.ControlFrame(), "_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");
    Main = (java.awt.Component)addElement(
      new org.colos.ejs.library.control.swing.ControlFrame(), "Main")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.Main.title","Inelastic collision"))
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("size",_simulation.translateString("View.Main.size","640,280"))
      .getObject();
    // Border-layout panel that puts the figures in the centre and the Controls panel to the south.
    Upper = (javax.swing.JPanel)addElement(
      new org.colos.ejs.library.control.swing.ControlPanel(), "Upper")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Main")
      .setProperty("layout","border")
      .getObject();
    // Vertical box that stacks the Zoom slider above the Drawing, in that creation order.
    Figures = (javax.swing.JPanel)addElement(
      new org.colos.ejs.library.control.swing.ControlPanel(), "Figures")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Upper")
      .setProperty("layout","VBOX")
      .getObject();
    // Slider bound to xmax, the same variable the Drawing uses for maximumX, so moving it changes
    // the right edge of the plotted region. With 21 ticks over 0 to 40 there is one tick every 2
    // units, so the start value 8.0 sits on the fifth tick.
    Zoom = (javax.swing.JSlider)addElement(
      new org.colos.ejs.library.control.swing.ControlSlider(), "Zoom")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Figures")
      .setProperty("variable","xmax")
      .setProperty("value","8.0")
      .setProperty("minimum","0.0")
      .setProperty("maximum","40.0")
      .setProperty("ticks","21")
      .setProperty("closest","true")
      .setProperty("tooltip",_simulation.translateString("View.Zoom.tooltip","Zoom"))
      .getObject();
    // Autoscaling is off on both axes, so the visible region is set only by the four bounds: the
    // minima from model methods, maximumX from xmax and maximumY from a. The press action calls a
    // model method, and square keeps one scale on both axes.
    Drawing = (org.opensourcephysics.drawing.drawing2d.DrawingPanel2D)addElement(
      new org.colos.ejs.library.control.swing.ControlDrawingPanel(), "Drawing")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Figures")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","%_model._method_for_Drawing_minimumX()%")
      .setProperty("maximumX","xmax")
      .setProperty("minimumY","%_model._method_for_Drawing_minimumY()%")
      .setProperty("maximumY","a")
      .setProperty("pressaction","_model._method_for_Drawing_pressaction()")
      .setProperty("square","true")
      .setProperty("tooltip",_simulation.translateString("View.Drawing.tooltip","Evolution"))
      .getObject();
    // With x 0 and sizex 0 this arrow is a vertical segment at the origin; its base y and height
    // come from model methods.
    Axis = (org.opensourcephysics.displayejs.InteractiveArrow)addElement(
      new org.colos.ejs.library.control.displayejs.ControlArrow(), "Axis")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Drawing")
      .setProperty("x","0")
      .setProperty("y","%_model._method_for_Axis_y()%")
      .setProperty("sizex","0")
      .setProperty("sizey","%_model._method_for_Axis_sizey()%")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","false")
      .getObject();
    // Left block, a by a, placed at an x computed by a model method and hidden when showElements
    // is false.
    xLeft = (org.opensourcephysics.displayejs.InteractiveParticle)addElement(
      new org.colos.ejs.library.control.displayejs.ControlParticle(), "xLeft")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Drawing")
      .setProperty("x","%_model._method_for_xLeft_x()%")
      .setProperty("y","0")
      .setProperty("sizex","a")
      .setProperty("sizey","a")
      .setProperty("visible","showElements")
      .setProperty("enabled","false")
      .setProperty("style","RECTANGLE")
      .getObject();
    // Right block placed directly at massX; its left-hand partner takes its position from a model
    // method instead.
    xRigth = (org.opensourcephysics.displayejs.InteractiveParticle)addElement(
      new org.colos.ejs.library.control.displayejs.ControlParticle(), "xRigth")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Drawing")
      .setProperty("x","massX")
      .setProperty("y","0")
      .setProperty("sizex","a")
      .setProperty("sizey","a")
      .setProperty("visible","showElements")
      .setProperty("enabled","false")
      .setProperty("style","RECTANGLE")
      .getObject();
    // Green block b wide and a tall at a model-computed x, sharing the showElements switch with
    // the other blocks.
    yLeft = (org.opensourcephysics.displayejs.InteractiveParticle)addElement(
      new org.colos.ejs.library.control.displayejs.ControlParticle(), "yLeft")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Drawing")
      .setProperty("x","%_model._method_for_yLeft_x()%")
      .setProperty("y","0")
      .setProperty("sizex","b")
      .setProperty("sizey","a")
      .setProperty("visible","showElements")
      .setProperty("enabled","false")
      .setProperty("style","RECTANGLE")
      .setProperty("color","0,128,0,255")
      .getObject();
    // Green block placed directly at massY; it pairs with yLeft as xRigth pairs with xLeft.
    yRight = (org.opensourcephysics.displayejs.InteractiveParticle)addElement(
      new org.colos.ejs.library.control.displayejs.ControlParticle(), "yRight")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Drawing")
      .setProperty("x","massY")
      .setProperty("y","0")
      .setProperty("sizex","b")
      .setProperty("sizey","a")
      .setProperty("visible","showElements")
      .setProperty("enabled","false")
      .setProperty("style","RECTANGLE")
      .setProperty("color","0,128,0,255")
      .getObject();
    // Springs lie flat on y = 0 with sizey 0; their start and length both come from model methods
    // and they are disabled for dragging.
    springLeft = (org.opensourcephysics.displayejs.InteractiveSpring)addElement(
      new org.colos.ejs.library.control.displayejs.ControlSpring(), "springLeft")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Drawing")
      .setProperty("x","%_model._method_for_springLeft_x()%")
      .setProperty("y","0")
      .setProperty("sizex","%_model._method_for_springLeft_sizex()%")
      .setProperty("sizey","0")
      .setProperty("visible","showElements")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","false")
      .getObject();
    springRight = (org.opensourcephysics.displayejs.InteractiveSpring)addElement(
      new org.colos.ejs.library.control.displayejs.ControlSpring(), "springRight")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Drawing")
      .setProperty("x","%_model._method_for_springRight_x()%")
      .setProperty("y","0")
      .setProperty("sizex","%_model._method_for_springRight_sizex()%")
      .setProperty("sizey","0")
      .setProperty("visible","showElements")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","false")
      .getObject();
    // Left centre-of-mass marker, R by R, at a model-computed x and visible only while com is
    // true.
    partLeft = (org.opensourcephysics.displayejs.InteractiveParticle)addElement(
      new org.colos.ejs.library.control.displayejs.ControlParticle(), "partLeft")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Drawing")
      .setProperty("x","%_model._method_for_partLeft_x()%")
      .setProperty("sizex","R")
      .setProperty("sizey","R")
      .setProperty("visible","com")
      .setProperty("enabled","false")
      .setProperty("secondaryColor","MAGENTA")
      .setProperty("color","MAGENTA")
      .getObject();
    // Right centre-of-mass marker placed at partX; the Vright arrow starts from the same x.
    partRight = (org.opensourcephysics.displayejs.InteractiveParticle)addElement(
      new org.colos.ejs.library.control.displayejs.ControlParticle(), "partRight")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Drawing")
      .setProperty("x","partX")
      .setProperty("sizex","R")
      .setProperty("sizey","R")
      .setProperty("visible","com")
      .setProperty("enabled","false")
      .setProperty("secondaryColor","MAGENTA")
      .setProperty("color","MAGENTA")
      .getObject();
    // Orange rectangle whose y, width and height all come from model methods, with its x fixed at
    // 0.
    Table = (org.opensourcephysics.displayejs.InteractiveParticle)addElement(
      new org.colos.ejs.library.control.displayejs.ControlParticle(), "Table")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Drawing")
      .setProperty("x","0")
      .setProperty("y","%_model._method_for_Table_y()%")
      .setProperty("sizex","%_model._method_for_Table_sizex()%")
      .setProperty("sizey","%_model._method_for_Table_sizey()%")
      .setProperty("enabled","false")
      .setProperty("style","RECTANGLE")
      .setProperty("secondaryColor","ORANGE")
      .setProperty("color","ORANGE")
      .getObject();
    // Left outline of the body, boxSize wide and a tall, at a model-computed x; it appears only
    // while boxed is true, the value the ShowBox check box sets.
    boxLeft = (org.opensourcephysics.displayejs.InteractiveParticle)addElement(
      new org.colos.ejs.library.control.displayejs.ControlParticle(), "boxLeft")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Drawing")
      .setProperty("x","%_model._method_for_boxLeft_x()%")
      .setProperty("sizex","boxSize")
      .setProperty("sizey","a")
      .setProperty("visible","boxed")
      .setProperty("enabled","false")
      .setProperty("style","RECTANGLE")
      .setProperty("secondaryColor","MAGENTA")
      .setProperty("color","NULL")
      .getObject();
    // Right outline of the body placed at boxX, with the same size and visibility rule as boxLeft.
    boxRight = (org.opensourcephysics.displayejs.InteractiveParticle)addElement(
      new org.colos.ejs.library.control.displayejs.ControlParticle(), "boxRight")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Drawing")
      .setProperty("x","boxX")
      .setProperty("sizex","boxSize")
      .setProperty("sizey","a")
      .setProperty("visible","boxed")
      .setProperty("enabled","false")
      .setProperty("style","RECTANGLE")
      .setProperty("secondaryColor","MAGENTA")
      .setProperty("color","NULL")
      .getObject();
    // Blue arrow starting at massX, at height a, whose x length is vx itself in world units: with
    // massX = 2 and vx = 1.5 it runs from x = 2 to x = 3.5. Visibility comes from a model method.
    v1right = (org.opensourcephysics.displayejs.InteractiveArrow)addElement(
      new org.colos.ejs.library.control.displayejs.ControlArrow(), "v1right")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Drawing")
      .setProperty("x","massX")
      .setProperty("y","a")
      .setProperty("sizex","vx")
      .setProperty("sizey","0")
      .setProperty("visible","%_model._method_for_v1right_visible()%")
      .setProperty("enabled","true")
      .setProperty("color","BLUE")
      .setProperty("secondaryColor","BLUE")
      .getObject();
    // Left blue arrow; its start, length and visibility all come from model methods, since only
    // the right-hand arrow of each pair uses a model field directly.
    v1left = (org.opensourcephysics.displayejs.InteractiveArrow)addElement(
      new org.colos.ejs.library.control.displayejs.ControlArrow(), "v1left")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Drawing")
      .setProperty("x","%_model._method_for_v1left_x()%")
      .setProperty("y","a")
      .setProperty("sizex","%_model._method_for_v1left_sizex()%")
      .setProperty("sizey","0")
      .setProperty("visible","%_model._method_for_v1left_visible()%")
      .setProperty("enabled","true")
      .setProperty("color","BLUE")
      .setProperty("secondaryColor","BLUE")
      .getObject();
    // Green arrow starting at massY with x length vy, drawn at the same height a as the blue
    // arrows.
    v2right = (org.opensourcephysics.displayejs.InteractiveArrow)addElement(
      new org.colos.ejs.library.control.displayejs.ControlArrow(), "v2right")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Drawing")
      .setProperty("x","massY")
      .setProperty("y","a")
      .setProperty("sizex","vy")
      .setProperty("sizey","0")
      .setProperty("visible","%_model._method_for_v2right_visible()%")
      .setProperty("enabled","true")
      .setProperty("color","0,128,0,255")
      .setProperty("secondaryColor","0,128,0,255")
      .getObject();
    // Left green arrow whose start, length and visibility are all computed by model methods.
    v2left = (org.opensourcephysics.displayejs.InteractiveArrow)addElement(
      new org.colos.ejs.library.control.displayejs.ControlArrow(), "v2left")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Drawing")
      .setProperty("x","%_model._method_for_v2left_x()%")
      .setProperty("y","a")
      .setProperty("sizex","%_model._method_for_v2left_sizex()%")
      .setProperty("sizey","0")
      .setProperty("visible","%_model._method_for_v2left_visible()%")
      .setProperty("enabled","true")
      .setProperty("color","0,128,0,255")
      .setProperty("secondaryColor","0,128,0,255")
      .getObject();
    // Magenta arrow starting at partX, the right centre-of-mass marker's x; its height, length and
    // visibility come from model methods.
    Vright = (org.opensourcephysics.displayejs.InteractiveArrow)addElement(
      new org.colos.ejs.library.control.displayejs.ControlArrow(), "Vright")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Drawing")
      .setProperty("x","partX")
      .setProperty("y","%_model._method_for_Vright_y()%")
      .setProperty("sizex","%_model._method_for_Vright_sizex()%")
      .setProperty("sizey","0")
      .setProperty("visible","%_model._method_for_Vright_visible()%")
      .setProperty("enabled","true")
      .setProperty("color","MAGENTA")
      .setProperty("secondaryColor","MAGENTA")
      .getObject();
    // Left magenta arrow; every position, length and visibility value comes from a model method.
    Vleft = (org.opensourcephysics.displayejs.InteractiveArrow)addElement(
      new org.colos.ejs.library.control.displayejs.ControlArrow(), "Vleft")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Drawing")
      .setProperty("x","%_model._method_for_Vleft_x()%")
      .setProperty("y","%_model._method_for_Vleft_y()%")
      .setProperty("sizex","%_model._method_for_Vleft_sizex()%")
      .setProperty("sizey","0")
      .setProperty("visible","%_model._method_for_Vleft_visible()%")
      .setProperty("enabled","true")
      .setProperty("color","MAGENTA")
      .setProperty("secondaryColor","MAGENTA")
      .getObject();
    // Lower control area, a vertical box of Upanel above Dpanel with a lowered etched border,
    // placed south within Upper.
    Controls = (javax.swing.JPanel)addElement(
      new org.colos.ejs.library.control.swing.ControlPanel(), "Controls")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","Upper")
      .setProperty("layout","VBOX")
      .setProperty("borderType","LOWERED_ETCHED")
      .getObject();
    // Horizontal box holding Lpanel and then Rpanel, in creation order.
    Upanel = (javax.swing.JPanel)addElement(
      new org.colos.ejs.library.control.swing.ControlPanel(), "Upanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Controls")
      .setProperty("layout","HBOX")
      .getObject();
    // A 2 by 3 grid with no gaps; the six children created next (three number fields, the stopCol
    // box and two result panels) fill its six cells row by row.
    Lpanel = (javax.swing.JPanel)addElement(
      new org.colos.ejs.library.control.swing.ControlPanel(), "Lpanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Upanel")
      .setProperty("layout","GRID:2,3,0,0")
      .getObject();
    // Number field bound to alpha; whether it can be edited and what runs after an edit both come
    // from model methods, so the model decides when alpha may change.
    Alphavalue = (javax.swing.JTextField)addElement(
      new org.colos.ejs.library.control.swing.ControlParsedNumberField(), "Alphavalue")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Lpanel")
      .setProperty("variable","alpha")
      .setProperty("format",_simulation.translateString("View.Alphavalue.format","$\\alpha$ = 0.##"))
      .setProperty("editable","%_model._method_for_Alphavalue_editable()%")
      .setProperty("action","_model._method_for_Alphavalue_action()")
      .setProperty("foreground","0,192,0,255")
      .setProperty("tooltip",_simulation.translateString("View.Alphavalue.tooltip","Alpha parameter"))
      .getObject();
    // Number field bound to L, gated and handled by model methods in the same way as the alpha
    // field.
    Lvalue = (javax.swing.JTextField)addElement(
      new org.colos.ejs.library.control.swing.ControlParsedNumberField(), "Lvalue")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Lpanel")
      .setProperty("variable","L")
      .setProperty("format",_simulation.translateString("View.Lvalue.format","L = 0.##"))
      .setProperty("editable","%_model._method_for_Lvalue_editable()%")
      .setProperty("action","_model._method_for_Lvalue_action()")
      .setProperty("tooltip",_simulation.translateString("View.Lvalue.tooltip","Natural length of springs"))
      .getObject();
    // Number field bound to dt with no editable or action property, so this file adds no gate or
    // follow-up action to its edits.
    dtValue = (javax.swing.JTextField)addElement(
      new org.colos.ejs.library.control.swing.ControlParsedNumberField(), "dtValue")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Lpanel")
      .setProperty("variable","dt")
      .setProperty("format",_simulation.translateString("View.dtValue.format","$\\delta$t = 0.###"))
      .setProperty("tooltip",_simulation.translateString("View.dtValue.tooltip","Integration setp"))
      .getObject();
    // Check box bound to stopcol; this view only stores the flag, and what happens on a collision
    // is left to the model.
    stopCol = (javax.swing.JCheckBox)addElement(
      new org.colos.ejs.library.control.swing.ControlCheckBox(), "stopCol")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Lpanel")
      .setProperty("variable","stopcol")
      .setProperty("text",_simulation.translateString("View.stopCol.text","Stop on collision"))
      .setProperty("mnemonic",_simulation.translateString("View.stopCol.mnemonic","o"))
      .setProperty("tooltip",_simulation.translateString("View.stopCol.tooltip","Stop every time the inner masses collide?"))
      .getObject();
    // Holder for the collision count, shown only while computed is true.
    Colnumber = (javax.swing.JPanel)addElement(
      new org.colos.ejs.library.control.swing.ControlPanel(), "Colnumber")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Lpanel")
      .setProperty("layout","border")
      .setProperty("visible","computed")
      .getObject();
    // Read-only field showing ncol in white on red; with a 0 digit pattern an ncol of 3 is written
    // as "3 collision(s)".
    Collisions = (javax.swing.JTextField)addElement(
      new org.colos.ejs.library.control.swing.ControlParsedNumberField(), "Collisions")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Colnumber")
      .setProperty("variable","ncol")
      .setProperty("format",_simulation.translateString("View.Collisions.format","0 collision(s)"))
      .setProperty("editable","false")
      .setProperty("background","RED")
      .setProperty("foreground","WHITE")
      .setProperty("tooltip",_simulation.translateString("View.Collisions.tooltip","Number of collisions so far"))
      .getObject();
    // Holder for the restitution readout, shown only while computed is true like the collision
    // count.
    restitution = (javax.swing.JPanel)addElement(
      new org.colos.ejs.library.control.swing.ControlPanel(), "restitution")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Lpanel")
      .setProperty("layout","border")
      .setProperty("visible","computed")
      .setProperty("tooltip",_simulation.translateString("View.restitution.tooltip","Coefficient of restitution = Velocity of the center-of-mass / |v|"))
      .getObject();
    // Read-only field whose value comes from a model method rather than a stored field, shown with
    // up to three decimal places.
    vxValue = (javax.swing.JTextField)addElement(
      new org.colos.ejs.library.control.swing.ControlParsedNumberField(), "vxValue")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","restitution")
      .setProperty("variable","%_model._method_for_vxValue_variable()%")
      .setProperty("format",_simulation.translateString("View.vxValue.format","e = 0.###"))
      .setProperty("editable","false")
      .setProperty("background","RED")
      .setProperty("foreground","WHITE")
      .setProperty("tooltip",_simulation.translateString("View.vxValue.tooltip","Coefficient of restitution = Velocity of the center-of-mass / |v|"))
      .getObject();
    // A 2 by 2 grid with no gaps; its four check boxes fill the cells in creation order, two per
    // row.
    Rpanel = (javax.swing.JPanel)addElement(
      new org.colos.ejs.library.control.swing.ControlPanel(), "Rpanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","Upanel")
      .setProperty("layout","GRID:2,2,0,0")
      .getObject();
    // Bound to com, which also sets the visibility of both centre-of-mass markers; the magenta
    // text matches their colour.
    ShowCOM = (javax.swing.JCheckBox)addElement(
      new org.colos.ejs.library.control.swing.ControlCheckBox(), "ShowCOM")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Rpanel")
      .setProperty("variable","com")
      .setProperty("text",_simulation.translateString("View.ShowCOM.text","Center-of-mass"))
      .setProperty("mnemonic",_simulation.translateString("View.ShowCOM.mnemonic","m"))
      .setProperty("foreground","MAGENTA")
      .setProperty("tooltip",_simulation.translateString("View.ShowCOM.tooltip","Show center-of-mass?"))
      .getObject();
    // Bound to showVelocities; in this file the arrows' visibility comes from model methods, not
    // directly from this flag.
    Velocities = (javax.swing.JCheckBox)addElement(
      new org.colos.ejs.library.control.swing.ControlCheckBox(), "Velocities")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Rpanel")
      .setProperty("variable","showVelocities")
      .setProperty("text",_simulation.translateString("View.Velocities.text","Velocities"))
      .setProperty("mnemonic",_simulation.translateString("View.Velocities.mnemonic","v"))
      .setProperty("tooltip",_simulation.translateString("View.Velocities.tooltip","Show velocity vectors"))
      .getObject();
    // Bound to boxed, the flag that shows both body outlines.
    ShowBox = (javax.swing.JCheckBox)addElement(
      new org.colos.ejs.library.control.swing.ControlCheckBox(), "ShowBox")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Rpanel")
      .setProperty("variable","boxed")
      .setProperty("text",_simulation.translateString("View.ShowBox.text","Body"))
      .setProperty("mnemonic",_simulation.translateString("View.ShowBox.mnemonic","b"))
      .setProperty("foreground","MAGENTA")
      .setProperty("tooltip",_simulation.translateString("View.ShowBox.tooltip","Show macroscopic body?"))
      .getObject();
    // Bound to showElements, the flag that shows the four blocks and both springs.
    ShoeEl = (javax.swing.JCheckBox)addElement(
      new org.colos.ejs.library.control.swing.ControlCheckBox(), "ShoeEl")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Rpanel")
      .setProperty("variable","showElements")
      .setProperty("text",_simulation.translateString("View.ShoeEl.text","Elements"))
      .setProperty("mnemonic",_simulation.translateString("View.ShoeEl.mnemonic","e"))
      .setProperty("tooltip",_simulation.translateString("View.ShoeEl.tooltip","Show microscopic components?"))
      .getObject();
    // Centred flow row with no gaps for the five run buttons, in creation order.
    Dpanel = (javax.swing.JPanel)addElement(
      new org.colos.ejs.library.control.swing.ControlPanel(), "Dpanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Controls")
      .setProperty("layout","FLOW:center,0,0")
      .getObject();
    // Two-state button bound to _isPaused; it shows the play image and actionOn in one state and
    // the pause image and actionOff in the other, each action being a model method.
    startButton = (javax.swing.JButton)addElement(
      new org.colos.ejs.library.control.swing.ControlTwoStateButton(), "startButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Dpanel")
      .setProperty("variable","_isPaused")
      .setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation."))
      .setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
      .setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g"))
      .setProperty("actionOn","_model._method_for_startButton_actionOn()")
      .setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
      .setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s"))
      .setProperty("actionOff","_model._method_for_startButton_actionOff()")
      .getObject();
    // Enabled only while _isPaused is true, so continuing is offered only when the run is paused.
    continueButton = (javax.swing.JButton)addElement(
      new org.colos.ejs.library.control.swing.ControlButton(), "continueButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Dpanel")
      .setProperty("image",_simulation.translateString("View.continueButton.image","/org/opensourcephysics/resources/controls/images/continue.gif"))
      .setProperty("mnemonic",_simulation.translateString("View.continueButton.mnemonic","c"))
      .setProperty("enabled","_isPaused")
      .setProperty("action","_model._method_for_continueButton_action()")
      .setProperty("tooltip",_simulation.translateString("View.continueButton.tooltip","Continue previous simulation"))
      .getObject();
    // Step button with no enabled property, so nothing in this file disables it while the
    // simulation runs.
    stepButton = (javax.swing.JButton)addElement(
      new org.colos.ejs.library.control.swing.ControlButton(), "stepButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Dpanel")
      .setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif"))
      .setProperty("action","_model._method_for_stepButton_action()")
      .setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Step the simulation."))
      .getObject();
    // Enabled only while _isPaused is true, like the continue button; its action is a model
    // method.
    initialButton = (javax.swing.JButton)addElement(
      new org.colos.ejs.library.control.swing.ControlButton(), "initialButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Dpanel")
      .setProperty("image",_simulation.translateString("View.initialButton.image","/org/opensourcephysics/resources/controls/images/initial.gif"))
      .setProperty("enabled","_isPaused")
      .setProperty("action","_model._method_for_initialButton_action()")
      .setProperty("tooltip",_simulation.translateString("View.initialButton.tooltip","Put the system in the initial configuration"))
      .getObject();
    // Always enabled in this file; the model method it calls decides what is reset.
    resetButton = (javax.swing.JButton)addElement(
      new org.colos.ejs.library.control.swing.ControlButton(), "resetButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Dpanel")
      .setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
      .setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","h"))
      .setProperty("action","_model._method_for_resetButton_action()")
      .setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Reset initial settings"))
      .getObject();
    // Small centred footer across the south edge of Main, with orange text on white.
    Copyright = (javax.swing.JLabel)addElement(
      new org.colos.ejs.library.control.swing.ControlLabel(), "Copyright")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","Main")
      .setProperty("text",_simulation.translateString("View.Copyright.text","Copyright \u00a9 2008 Jane Doe, John Roe and Alex Poe. Program released under GNU GPL license."))
      .setProperty("alignment","CENTER")
      .setProperty("background","WHITE")
      .setProperty("foreground","255,128,0,255")
      .setProperty("font","Dialog,PLAIN,10")
      .getObject();
  }

  /**
   * Restores the fixed appearance of each element and then calls the superclass reset last. It
   * never sets a property whose value is a variable name or a percent-wrapped method, nor parent,
   * position or layout, so bindings and layout built in createControl survive.
   */
  public void reset() {
    getElement("Main")
      .setProperty("title",_simulation.translateString("View.Main.title","Inelastic collision"))
      .setProperty("visible","true");
    // Elements without fixed appearance properties are only looked up here; their bound values are
    // refreshed by propagateValues, not by this method.
    getElement("Upper");
    getElement("Figures");
    // Puts back the slider's range, tick count and starting value of 8.0, but not its binding to
    // xmax.
    getElement("Zoom")
      .setProperty("value","8.0")
      .setProperty("minimum","0.0")
      .setProperty("maximum","40.0")
      .setProperty("ticks","21")
      .setProperty("closest","true")
      .setProperty("tooltip",_simulation.translateString("View.Zoom.tooltip","Zoom"));
    // Turns autoscaling off again; the four axis bounds stay bound to their variables and model
    // methods.
    getElement("Drawing")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("square","true")
      .setProperty("tooltip",_simulation.translateString("View.Drawing.tooltip","Evolution"));
    // Only the constant parts of the axis marker are restored; its y and height remain computed by
    // the model.
    getElement("Axis")
      .setProperty("x","0")
      .setProperty("sizex","0")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","false");
    // For the four blocks only the fixed y of 0, the disabled state, the rectangle style and the
    // green colour of the y pair are restored; positions and sizes stay bound.
    getElement("xLeft")
      .setProperty("y","0")
      .setProperty("enabled","false")
      .setProperty("style","RECTANGLE");
    getElement("xRigth")
      .setProperty("y","0")
      .setProperty("enabled","false")
      .setProperty("style","RECTANGLE");
    getElement("yLeft")
      .setProperty("y","0")
      .setProperty("enabled","false")
      .setProperty("style","RECTANGLE")
      .setProperty("color","0,128,0,255");
    getElement("yRight")
      .setProperty("y","0")
      .setProperty("enabled","false")
      .setProperty("style","RECTANGLE")
      .setProperty("color","0,128,0,255");
    // Springs get back their flat geometry and disabled state, while start and length stay
    // computed by the model.
    getElement("springLeft")
      .setProperty("y","0")
      .setProperty("sizey","0")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","false");
    getElement("springRight")
      .setProperty("y","0")
      .setProperty("sizey","0")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","false");
    // Marker and body outlines get back colours and style; their sizes, positions and visibility
    // stay tied to R, partX, boxSize, boxX, com and boxed.
    getElement("partLeft")
      .setProperty("enabled","false")
      .setProperty("secondaryColor","MAGENTA")
      .setProperty("color","MAGENTA");
    getElement("partRight")
      .setProperty("enabled","false")
      .setProperty("secondaryColor","MAGENTA")
      .setProperty("color","MAGENTA");
    getElement("Table")
      .setProperty("x","0")
      .setProperty("enabled","false")
      .setProperty("style","RECTANGLE")
      .setProperty("secondaryColor","ORANGE")
      .setProperty("color","ORANGE");
    getElement("boxLeft")
      .setProperty("enabled","false")
      .setProperty("style","RECTANGLE")
      .setProperty("secondaryColor","MAGENTA")
      .setProperty("color","NULL");
    getElement("boxRight")
      .setProperty("enabled","false")
      .setProperty("style","RECTANGLE")
      .setProperty("secondaryColor","MAGENTA")
      .setProperty("color","NULL");
    // Each velocity arrow gets back its zero height, enabled state and colour pair; start, length
    // and visibility keep their bindings.
    getElement("v1right")
      .setProperty("sizey","0")
      .setProperty("enabled","true")
      .setProperty("color","BLUE")
      .setProperty("secondaryColor","BLUE");
    getElement("v1left")
      .setProperty("sizey","0")
      .setProperty("enabled","true")
      .setProperty("color","BLUE")
      .setProperty("secondaryColor","BLUE");
    getElement("v2right")
      .setProperty("sizey","0")
      .setProperty("enabled","true")
      .setProperty("color","0,128,0,255")
      .setProperty("secondaryColor","0,128,0,255");
    getElement("v2left")
      .setProperty("sizey","0")
      .setProperty("enabled","true")
      .setProperty("color","0,128,0,255")
      .setProperty("secondaryColor","0,128,0,255");
    getElement("Vright")
      .setProperty("sizey","0")
      .setProperty("enabled","true")
      .setProperty("color","MAGENTA")
      .setProperty("secondaryColor","MAGENTA");
    getElement("Vleft")
      .setProperty("sizey","0")
      .setProperty("enabled","true")
      .setProperty("color","MAGENTA")
      .setProperty("secondaryColor","MAGENTA");
    // Restores only the border of the control area.
    getElement("Controls")
      .setProperty("borderType","LOWERED_ETCHED");
    getElement("Upanel");
    getElement("Lpanel");
    // Number fields get back their formats, colours and tooltips; editability and actions stay
    // with the model methods.
    getElement("Alphavalue")
      .setProperty("format",_simulation.translateString("View.Alphavalue.format","$\\alpha$ = 0.##"))
      .setProperty("foreground","0,192,0,255")
      .setProperty("tooltip",_simulation.translateString("View.Alphavalue.tooltip","Alpha parameter"));
    getElement("Lvalue")
      .setProperty("format",_simulation.translateString("View.Lvalue.format","L = 0.##"))
      .setProperty("tooltip",_simulation.translateString("View.Lvalue.tooltip","Natural length of springs"));
    getElement("dtValue")
      .setProperty("format",_simulation.translateString("View.dtValue.format","$\\delta$t = 0.###"))
      .setProperty("tooltip",_simulation.translateString("View.dtValue.tooltip","Integration setp"));
    getElement("stopCol")
      .setProperty("text",_simulation.translateString("View.stopCol.text","Stop on collision"))
      .setProperty("mnemonic",_simulation.translateString("View.stopCol.mnemonic","o"))
      .setProperty("tooltip",_simulation.translateString("View.stopCol.tooltip","Stop every time the inner masses collide?"));
    getElement("Colnumber");
    // The read-only result fields get back their red background and white text along with their
    // formats.
    getElement("Collisions")
      .setProperty("format",_simulation.translateString("View.Collisions.format","0 collision(s)"))
      .setProperty("editable","false")
      .setProperty("background","RED")
      .setProperty("foreground","WHITE")
      .setProperty("tooltip",_simulation.translateString("View.Collisions.tooltip","Number of collisions so far"));
    getElement("restitution")
      .setProperty("tooltip",_simulation.translateString("View.restitution.tooltip","Coefficient of restitution = Velocity of the center-of-mass / |v|"));
    getElement("vxValue")
      .setProperty("format",_simulation.translateString("View.vxValue.format","e = 0.###"))
      .setProperty("editable","false")
      .setProperty("background","RED")
      .setProperty("foreground","WHITE")
      .setProperty("tooltip",_simulation.translateString("View.vxValue.tooltip","Coefficient of restitution = Velocity of the center-of-mass / |v|"));
    getElement("Rpanel");
    // Check boxes get back their translated texts, mnemonics, colours and tooltips; their bindings
    // are untouched.
    getElement("ShowCOM")
      .setProperty("text",_simulation.translateString("View.ShowCOM.text","Center-of-mass"))
      .setProperty("mnemonic",_simulation.translateString("View.ShowCOM.mnemonic","m"))
      .setProperty("foreground","MAGENTA")
      .setProperty("tooltip",_simulation.translateString("View.ShowCOM.tooltip","Show center-of-mass?"));
    getElement("Velocities")
      .setProperty("text",_simulation.translateString("View.Velocities.text","Velocities"))
      .setProperty("mnemonic",_simulation.translateString("View.Velocities.mnemonic","v"))
      .setProperty("tooltip",_simulation.translateString("View.Velocities.tooltip","Show velocity vectors"));
    getElement("ShowBox")
      .setProperty("text",_simulation.translateString("View.ShowBox.text","Body"))
      .setProperty("foreground","MAGENTA")
      .setProperty("tooltip",_simulation.translateString("View.ShowBox.tooltip","Show macroscopic body?"));
    getElement("ShoeEl")
      .setProperty("text",_simulation.translateString("View.ShoeEl.text","Elements"))
      .setProperty("mnemonic",_simulation.translateString("View.ShoeEl.mnemonic","e"))
      .setProperty("tooltip",_simulation.translateString("View.ShoeEl.tooltip","Show microscopic components?"));
    getElement("Dpanel");
    // Button images, mnemonics and tooltips are restored; the _isPaused bindings and the model
    // actions are left as built.
    getElement("startButton")
      .setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation."))
      .setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
      .setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g"))
      .setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
      .setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s"));
    getElement("continueButton")
      .setProperty("image",_simulation.translateString("View.continueButton.image","/org/opensourcephysics/resources/controls/images/continue.gif"))
      .setProperty("mnemonic",_simulation.translateString("View.continueButton.mnemonic","c"))
      .setProperty("tooltip",_simulation.translateString("View.continueButton.tooltip","Continue previous simulation"));
    getElement("stepButton")
      .setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif"))
      .setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Step the simulation."));
    getElement("initialButton")
      .setProperty("image",_simulation.translateString("View.initialButton.image","/org/opensourcephysics/resources/controls/images/initial.gif"))
      .setProperty("tooltip",_simulation.translateString("View.initialButton.tooltip","Put the system in the initial configuration"));
    getElement("resetButton")
      .setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
      .setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","h"))
      .setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Reset initial settings"));
    // Footer text, alignment, colours and font are set again through translateString.
    getElement("Copyright")
      .setProperty("text",_simulation.translateString("View.Copyright.text","Copyright \u00a9 2008 Jane Doe, John Roe and Alex Poe. Program released under GNU GPL license."))
      .setProperty("alignment","CENTER")
      .setProperty("background","WHITE")
      .setProperty("foreground","255,128,0,255")
      .setProperty("font","Dialog,PLAIN,10");
    // Runs after every element has its fixed appearance back, so any reset logic in the superclass
    // sees the restored elements.
    super.reset();
  }
}
