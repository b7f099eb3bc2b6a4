/*
 * Builds the on-screen view of a particle tied by a spring to the origin in a plane, and keeps
 * that view in step with the model's public fields in both directions. The constructor resets the
 * model and builds the element tree in createControl. It then registers listeners so that a value
 * changed in the view is copied back through read(String) into the model. propagateValues pushes
 * the nineteen model fields, plus the play and pause state, back into view variables of the same
 * names. reset() reapplies the fixed properties of the elements before the superclass reset runs.
 * A new model field therefore needs a matching entry in read, in propagateValues and in the
 * listener list.
 */
package users.ehu.jma.central_forces.spring;

import java.awt.Component;
import java.awt.Frame;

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
import org.colos.ejs.library.control.displayejs.ControlSpring;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDialog;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractivePoligon;
import org.opensourcephysics.displayejs.InteractiveSpring;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

/**
 * This class is the view of the Spring Model
 */
class springView extends EjsControl implements View {
  /**
   * Owning simulation; used for the play and pause state and for every translateString lookup of
   * titles, tooltips, formats and images.
   */
  private springSimulation _simulation;
  /**
   * Model cast from the simulation; read(String) writes its public fields and propagateValues
   * reads them. The cast throws ClassCastException if the simulation holds a model of another
   * type.
   */
  private spring _model;

  /**
   * The public widget fields below are null until createControl assigns each one from getObject()
   * on its element.
   */
  public Component Main;
  public DrawingPanel2D Evolution;
  public InteractiveParticle Rod;
  public InteractiveSpring Spring;
  public InteractiveParticle Particle;
  public InteractiveParticle Center;
  public PlottingPanel2D Drawing;
  public InteractiveTrace Orbit;
  public InteractiveParticle Rmax;
  public InteractiveParticle Rmin;
  public JPanel Down;
  public JPanel Values;
  public JTextField xx;
  public JTextField yy;
  public JTextField uu;
  public JTextField vv;
  public JTextField ddt;
  public JTextField bTol;
  public JTextField kk;
  public JTextField ll;
  public JCheckBox Graph;
  public JButton startButton;
  public JButton stepButton;
  public JButton resetButton;
  public JSlider Zoom;
  public JDialog GraphL;
  public PlottingPanel2D Graphs;
  public InteractivePoligon Effective;
  public InteractiveParticle Current;
  public InteractivePoligon EnergyLevel;

  /**
   * Construction order matters: the model must be reset before initialize and the first update,
   * and the elements must exist before the second update fills them.
   */
  public springView(springSimulation _simulation, String _name, Frame _frame) {
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    _model = (spring) _simulation.getModel();
    
    addTarget("_simulation", _simulation);  // so that they can be accesed by 
    addTarget("_model", _model);            // EjsS expressions
    
    _model.reset(); // Make sure that parameters are initialized before anything else
    
    initialize();
    setUpdateSimulation(false); // Temporary, until we init the fields
    // When the jnlp.codebase system property is absent, getProperty returns null and new URL(null)
    // throws MalformedURLException; the empty catch leaves the user codebase unset.
    try {
      setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase")));
    } catch (Exception any) {}
    // This first update runs before any element exists, so the view variables already hold the
    // model's reset values when createControl binds properties such as maximumX to "xmax".
    update();
    createControl();
    addElementsMenuEntries();
    // This second update, after the elements exist, fills the new elements with the current
    // values.
    update();
    setUpdateSimulation(true); // Ok, now we can get the updates
    
    // One listener per model field: each names its variable and applies a change in the view back
    // to the model. A field left out here would still be shown, but edits to it would not reach
    // the model.
    addListener("t","apply(\"t\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("u","apply(\"u\")");
    addListener("v","apply(\"v\")");
    addListener("dt","apply(\"dt\")");
    addListener("E","apply(\"E\")");
    addListener("L","apply(\"L\")");
    addListener("phi","apply(\"phi\")");
    addListener("r","apply(\"r\")");
    addListener("rmin","apply(\"rmin\")");
    addListener("rmax","apply(\"rmax\")");
    addListener("L0","apply(\"L0\")");
    addListener("tol","apply(\"tol\")");
    addListener("graph","apply(\"graph\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("Emax","apply(\"Emax\")");
    addListener("k","apply(\"k\")");
    addListener("l","apply(\"l\")");
  }

  /**
   * Does nothing; all copying into the model is done one variable at a time in read(String).
   */
  public void read() {
 }

  /**
   * Copies one view variable into the matching model field, for example read("k") sets _model.k to
   * getDouble("k"). Names are compared case-sensitively, so "L", "l" and "L0" are three different
   * fields. An unknown or null name matches no test and changes nothing. The tests are independent
   * ifs, not else-ifs, so all nineteen comparisons run on every call.
   */
  public void read(String _name) {
   if ("t".equals(_name)) _model.t = getDouble("t") ;
   if ("x".equals(_name)) _model.x = getDouble("x") ;
   if ("y".equals(_name)) _model.y = getDouble("y") ;
   if ("u".equals(_name)) _model.u = getDouble("u") ;
   if ("v".equals(_name)) _model.v = getDouble("v") ;
   if ("dt".equals(_name)) _model.dt = getDouble("dt") ;
   if ("E".equals(_name)) _model.E = getDouble("E") ;
   if ("L".equals(_name)) _model.L = getDouble("L") ;
   if ("phi".equals(_name)) _model.phi = getDouble("phi") ;
   if ("r".equals(_name)) _model.r = getDouble("r") ;
   if ("rmin".equals(_name)) _model.rmin = getDouble("rmin") ;
   if ("rmax".equals(_name)) _model.rmax = getDouble("rmax") ;
   if ("L0".equals(_name)) _model.L0 = getDouble("L0") ;
   if ("tol".equals(_name)) _model.tol = getDouble("tol") ;
   // The only boolean variable, so it alone is read with getBoolean.
   if ("graph".equals(_name)) _model.graph = getBoolean("graph") ;
   if ("xmax".equals(_name)) _model.xmax = getDouble("xmax") ;
   if ("Emax".equals(_name)) _model.Emax = getDouble("Emax") ;
   if ("k".equals(_name)) _model.k = getDouble("k") ;
   if ("l".equals(_name)) _model.l = getDouble("l") ;
 }

  @Override
  public void propagateValues() {
    // _isPlaying and _isPaused come from the simulation, not the model, so read(String) has no
    // entries for them.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());  // Needed by startButton
    setValue("t",_model.t);
    setValue("x",_model.x);
    setValue("y",_model.y);
    setValue("u",_model.u);
    setValue("v",_model.v);
    setValue("dt",_model.dt);
    setValue("E",_model.E);
    setValue("L",_model.L);
    setValue("phi",_model.phi);
    setValue("r",_model.r);
    setValue("rmin",_model.rmin);
    setValue("rmax",_model.rmax);
    setValue("L0",_model.L0);
    setValue("tol",_model.tol);
    setValue("graph",_model.graph);
    setValue("xmax",_model.xmax);
    setValue("Emax",_model.Emax);
    setValue("k",_model.k);
    setValue("l",_model.l);
  }

  /**
   * Builds every element in parent-before-child order. Each child finds its container through the
   * "parent" property, using the name its parent was given in addElement. Within Values, the order
   * of creation also sets the order of the grid cells.
   */
  private void createControl() {
    // An extra frame that is never made visible. No element here names it as parent.
    this.addElement(new ControlFrame(),"_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");
 
    // The frame's border layout places Evolution west, Drawing in the centre, Down south and Zoom
    // east. Its size goes through translateString with "620,360" as the default, so a translation
    // resource can change it.
    Main = (Component) this.addElement(new ControlFrame(),"Main")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.Main.title","Spring"))
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","3,1")
      .setProperty("size",_simulation.translateString("View.Main.size","620,360"))
      .getObject();
 
    // The axis maxima are bound to xmax and the minima come from model methods, so a change to
    // xmax rescales this panel. With autoscale off, the range is set only by those bindings.
    // square keeps equal units on both axes.
    Evolution = (DrawingPanel2D) this.addElement(new ControlDrawingPanel(),"Evolution")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","Main")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","%_model._method_for_Evolution_minimumX()%")
      .setProperty("maximumX","xmax")
      .setProperty("minimumY","%_model._method_for_Evolution_minimumY()%")
      .setProperty("maximumY","xmax")
      .setProperty("pressaction","_model._method_for_Evolution_pressaction()")
      .setProperty("square","true")
      .setProperty("background","orange")
      .setProperty("tooltip",_simulation.translateString("View.Evolution.tooltip","You may use mouse to select initial position"))
      .getObject();
 
    // Not draggable. Its rectangle is L0 long and 0.05 thick and is turned by the angle phi. Its
    // position comes from two model methods.
    Rod = (InteractiveParticle) this.addElement(new ControlParticle(),"Rod")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Evolution")
      .setProperty("x","%_model._method_for_Rod_x()%")
      .setProperty("y","%_model._method_for_Rod_y()%")
      .setProperty("sizex","L0")
      .setProperty("sizey","0.05")
      .setProperty("enabled","false")
      .setProperty("style","RECTANGLE")
      .setProperty("angle","phi")
      .setProperty("color","0,128,0,255")
      .getObject();
 
    // Anchored at the origin with size (x, y), so its free end always lands on the particle's
    // position.
    Spring = (InteractiveSpring) this.addElement(new ControlSpring(),"Spring")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Evolution")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("sizex","x")
      .setProperty("sizey","y")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","true")
      .getObject();
 
    // The only draggable element on this panel; dragging runs the model's drag handler. It is
    // centred on (x, y), 0.4 by 0.4 in size, and turned by phi like the Rod.
    Particle = (InteractiveParticle) this.addElement(new ControlParticle(),"Particle")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Evolution")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("sizex",".4")
      .setProperty("sizey",".4")
      .setProperty("enabled","true")
      .setProperty("dragaction","_model._method_for_Particle_dragaction()")
      .setProperty("style","RECTANGLE")
      .setProperty("elementposition","CENTERED")
      .setProperty("angle","phi")
      .getObject();
 
    // Fixed, non-interactive marker at the origin, the point where Spring is anchored.
    Center = (InteractiveParticle) this.addElement(new ControlParticle(),"Center")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Evolution")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("enabled","false")
      .setProperty("style","ELLIPSE")
      .setProperty("color","cyan")
      .getObject();
 
    // Uses the same xmax maxima as Evolution but its own model methods for the minima. Clicking
    // the panel calls the model's press handler.
    Drawing = (PlottingPanel2D) this.addElement(new ControlPlottingPanel(),"Drawing")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Main")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","%_model._method_for_Drawing_minimumX()%")
      .setProperty("maximumX","xmax")
      .setProperty("minimumY","%_model._method_for_Drawing_minimumY()%")
      .setProperty("maximumY","xmax")
      .setProperty("pressaction","_model._method_for_Drawing_pressaction()")
      .setProperty("axesType","Cartesian3")
      .setProperty("titleX",_simulation.translateString("View.Drawing.titleX","x"))
      .setProperty("majorTicksX","false")
      .setProperty("titleY",_simulation.translateString("View.Drawing.titleY","y"))
      .setProperty("majorTicksY","false")
      .setProperty("square","true")
      .setProperty("gutters","0,0,0,0")
      .setProperty("tooltip",_simulation.translateString("View.Drawing.tooltip","Click to erase"))
      .getObject();
 
    // Collects successive (x, y) positions as a connected blue line on the Drawing panel.
    Orbit = (InteractiveTrace) this.addElement(new ControlTrace(),"Orbit")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Drawing")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("color","blue")
      .getObject();
 
    // Gives no x or y here; only its sizes, which come from model methods, are bound. A null fill
    // colour with an orange secondary colour leaves only the outline drawn.
    Rmax = (InteractiveParticle) this.addElement(new ControlParticle(),"Rmax")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Drawing")
      .setProperty("sizex","%_model._method_for_Rmax_sizex()%")
      .setProperty("sizey","%_model._method_for_Rmax_sizey()%")
      .setProperty("enabled","false")
      .setProperty("secondaryColor","orange")
      .setProperty("color","null")
      .getObject();
 
    // Set up the same way as Rmax, with its sizes taken from the Rmin model methods.
    Rmin = (InteractiveParticle) this.addElement(new ControlParticle(),"Rmin")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Drawing")
      .setProperty("sizex","%_model._method_for_Rmin_sizex()%")
      .setProperty("sizey","%_model._method_for_Rmin_sizey()%")
      .setProperty("enabled","false")
      .setProperty("secondaryColor","orange")
      .setProperty("color","null")
      .getObject();
 
    // Border-layout strip along the bottom of Main; Values fills its centre.
    Down = (JPanel) this.addElement(new ControlPanel(),"Down")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","Main")
      .setProperty("layout","border")
      .getObject();
 
    // Grid of 2 rows by 6 columns. The twelve children from xx through resetButton fill it
    // exactly. Because Swing's GridLayout keeps the row count and derives the columns, a
    // thirteenth child would turn it into 2 by 7.
    Values = (JPanel) this.addElement(new ControlPanel(),"Values")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Down")
      .setProperty("layout","grid:2,6,0,1")
      .getObject();
 
    // Bound to x. Whether it accepts typing is decided by a model method, and the model's action
    // handler runs after an edit. Its format comes through translateString.
    xx = (JTextField) this.addElement(new ControlNumberField(),"xx")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("variable","x")
      .setProperty("format",_simulation.translateString("View.xx.format","x = 0.##"))
      .setProperty("editable","%_model._method_for_xx_editable()%")
      .setProperty("action","_model._method_for_xx_action()")
      .setProperty("tooltip",_simulation.translateString("View.xx.tooltip","x coordinate"))
      .getObject();
 
    // Same pattern as xx, for y.
    yy = (JTextField) this.addElement(new ControlNumberField(),"yy")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("variable","y")
      .setProperty("format",_simulation.translateString("View.yy.format","y = 0.##"))
      .setProperty("editable","%_model._method_for_yy_editable()%")
      .setProperty("action","_model._method_for_yy_action()")
      .setProperty("tooltip",_simulation.translateString("View.yy.tooltip","y coordinate"))
      .getObject();
 
    // Same pattern for u, shown with the label vx.
    uu = (JTextField) this.addElement(new ControlNumberField(),"uu")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("variable","u")
      .setProperty("format",_simulation.translateString("View.uu.format","vx = 0.##"))
      .setProperty("editable","%_model._method_for_uu_editable()%")
      .setProperty("action","_model._method_for_uu_action()")
      .setProperty("tooltip",_simulation.translateString("View.uu.tooltip","x component of velocity"))
      .getObject();
 
    // Same pattern for v, shown with the label vy.
    vv = (JTextField) this.addElement(new ControlNumberField(),"vv")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("variable","v")
      .setProperty("format",_simulation.translateString("View.vv.format","vy = 0.##"))
      .setProperty("editable","%_model._method_for_vv_editable()%")
      .setProperty("action","_model._method_for_vv_action()")
      .setProperty("tooltip",_simulation.translateString("View.vv.tooltip","y component of velocity"))
      .getObject();
 
    // Unlike the position, velocity, k and l fields, this one and bTol set no editable or action
    // property, so no model handler runs when they change.
    ddt = (JTextField) this.addElement(new ControlNumberField(),"ddt")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("variable","dt")
      .setProperty("format",_simulation.translateString("View.ddt.format","$\\Delta$t = 0.##"))
      .setProperty("tooltip",_simulation.translateString("View.ddt.tooltip","Simulation step"))
      .getObject();
 
    // The format "0.##E0" shows tol in scientific notation, for example 0.00001 as "1E-5".
    bTol = (JTextField) this.addElement(new ControlNumberField(),"bTol")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("variable","tol")
      .setProperty("format",_simulation.translateString("View.bTol.format","tol = 0.##E0"))
      .setProperty("tooltip",_simulation.translateString("View.bTol.tooltip","Maximum relative error in integration"))
      .getObject();
 
    // Bound to k, labelled as a ratio to mass. Its editability and action come from model methods,
    // as for xx.
    kk = (JTextField) this.addElement(new ControlNumberField(),"kk")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("variable","k")
      .setProperty("format",_simulation.translateString("View.kk.format","k/m = 0.##"))
      .setProperty("editable","%_model._method_for_kk_editable()%")
      .setProperty("action","_model._method_for_kk_action()")
      .setProperty("tooltip",_simulation.translateString("View.kk.tooltip","Spring constant / mass"))
      .getObject();
 
    // Bound to l, which is also the length used in the Effective curve's formula.
    ll = (JTextField) this.addElement(new ControlNumberField(),"ll")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("variable","l")
      .setProperty("format",_simulation.translateString("View.ll.format","l = 0.##"))
      .setProperty("editable","%_model._method_for_ll_editable()%")
      .setProperty("action","_model._method_for_ll_action()")
      .setProperty("tooltip",_simulation.translateString("View.ll.tooltip","Spring proper length"))
      .getObject();
 
    // Bound to graph, which also drives GraphL's visible property, so ticking this box shows the
    // dialog and unticking it hides it.
    Graph = (JCheckBox) this.addElement(new ControlCheckBox(),"Graph")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("variable","graph")
      .setProperty("selected","false")
      .setProperty("text",_simulation.translateString("View.Graph.text","Graph?"))
      .setProperty("mnemonic",_simulation.translateString("View.Graph.mnemonic","a"))
      .setProperty("tooltip",_simulation.translateString("View.Graph.tooltip","Display equivalent one-dimensional problem?"))
      .getObject();
 
    // Bound to _isPaused, which propagateValues refreshes from the simulation, so the icon follows
    // the real state. Each state has its own image, mnemonic and model action.
    startButton = (JButton) this.addElement(new ControlTwoStateButton(),"startButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("variable","_isPaused")
      .setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation."))
      .setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
      .setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g"))
      .setProperty("actionOn","_model._method_for_startButton_actionOn()")
      .setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
      .setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s"))
      .setProperty("actionOff","_model._method_for_startButton_actionOff()")
      .getObject();
 
    // Runs the model's step handler. It is not bound to any variable.
    stepButton = (JButton) this.addElement(new ControlButton(),"stepButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif"))
      .setProperty("action","_model._method_for_stepButton_action()")
      .setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Single step the simulation"))
      .getObject();
 
    // Runs the model's reset handler; its image and mnemonic go through translateString.
    resetButton = (JButton) this.addElement(new ControlButton(),"resetButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
      .setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","r"))
      .setProperty("action","_model._method_for_resetButton_action()")
      .setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Resets the initial conditions."))
      .getObject();
 
    // Bound to xmax with range 1 to 10. xmax is the maximum of both the Evolution and Drawing
    // axes, so moving the slider zooms both panels at once.
    Zoom = (JSlider) this.addElement(new ControlSlider(),"Zoom")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","Main")
      .setProperty("variable","xmax")
      .setProperty("minimum","1")
      .setProperty("maximum","10")
      .setProperty("orientation","VERTICAL")
      .setProperty("tooltip",_simulation.translateString("View.Zoom.tooltip","Zoom"))
      .getObject();
 
    // visible is bound to graph rather than fixed. At x = 640 it sits just right of Main, which
    // starts at x = 3 and is 620 wide, ending at 623.
    GraphL = (JDialog) this.addElement(new ControlDialog(),"GraphL")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.GraphL.title","Equivalent problem"))
      .setProperty("layout","border")
      .setProperty("visible","graph")
      .setProperty("location","640,0")
      .setProperty("size",_simulation.translateString("View.GraphL.size","300,300"))
      .getObject();
 
    // r runs from 0 to a model-computed maximum and energy from 0 to Emax, with no square aspect,
    // since the two axes measure different quantities.
    Graphs = (PlottingPanel2D) this.addElement(new ControlPlottingPanel(),"Graphs")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","GraphL")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","0")
      .setProperty("maximumX","%_model._method_for_Graphs_maximumX()%")
      .setProperty("minimumY","0")
      .setProperty("maximumY","Emax")
      .setProperty("pressaction","_model._method_for_Graphs_pressaction()")
      .setProperty("titleX",_simulation.translateString("View.Graphs.titleX","r"))
      .setProperty("titleY",_simulation.translateString("View.Graphs.titleY","Energy"))
      .setProperty("square","false")
      .setProperty("xFormat",_simulation.translateString("View.Graphs.xFormat","r = 0.###"))
      .setProperty("yFormat",_simulation.translateString("View.Graphs.yFormat","E = 0.###"))
      .setProperty("tooltip",_simulation.translateString("View.Graphs.tooltip","Click to erase"))
      .getObject();
 
    // Plots 0.5*L*L/s² + 0.5*k*(s-l)² against s at 100 points. The curve starts at 0.05, not 0,
    // because the first term divides by s*s. For example, L = 1, k = 1, l = 1 and s = 0.5 give
    // 0.5/0.25 + 0.5*0.25 = 2.125.
    Effective = (InteractivePoligon) this.addElement(new ControlAnalyticCurve(),"Effective")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Graphs")
      .setProperty("points","100")
      .setProperty("min","0.05")
      .setProperty("max","%_model._method_for_Effective_max()%")
      .setProperty("variable","s")
      .setProperty("functionx","s")
      .setProperty("functiony","0.5*L*L/(s*s)+0.5*k*(s-l)*(s-l)")
      .setProperty("color","red")
      .setProperty("stroke","2")
      .setProperty("enabled","false")
      .getObject();
 
    // Marks the current (r, E) point on the energy plot.
    Current = (InteractiveParticle) this.addElement(new ControlParticle(),"Current")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Graphs")
      .setProperty("x","r")
      .setProperty("y","E")
      .setProperty("enabled","false")
      .setProperty("secondaryColor","blue")
      .getObject();
 
    // Plots y = E from rmin to rmax. Two points suffice because the line is flat, so it spans
    // exactly the r range between rmin and rmax.
    EnergyLevel = (InteractivePoligon) this.addElement(new ControlAnalyticCurve(),"EnergyLevel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Graphs")
      .setProperty("points","2")
      .setProperty("min","rmin")
      .setProperty("max","rmax")
      .setProperty("variable","s")
      .setProperty("functionx","s")
      .setProperty("functiony","E")
      .setProperty("color","blue")
      .setProperty("enabled","false")
      .getObject();
  }

  @Override
  public void reset() {
    this.getElement("Main")
      .setProperty("title",_simulation.translateString("View.Main.title","Spring"))
      .setProperty("visible","true");
    this.getElement("Evolution")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("square","true")
      .setProperty("background","orange")
      .setProperty("tooltip",_simulation.translateString("View.Evolution.tooltip","You may use mouse to select initial position"));
    this.getElement("Rod")
      .setProperty("sizey","0.05")
      .setProperty("enabled","false")
      .setProperty("style","RECTANGLE")
      .setProperty("color","0,128,0,255");
    this.getElement("Spring")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("enabledSecondary","false")
      .setProperty("enabled","true");
    this.getElement("Particle")
      .setProperty("sizex",".4")
      .setProperty("sizey",".4")
      .setProperty("enabled","true")
      .setProperty("style","RECTANGLE")
      .setProperty("elementposition","CENTERED");
    this.getElement("Center")
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("enabled","false")
      .setProperty("style","ELLIPSE")
      .setProperty("color","cyan");
    this.getElement("Drawing")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("axesType","Cartesian3")
      .setProperty("majorTicksX","false")
      .setProperty("majorTicksY","false")
      .setProperty("square","true")
      .setProperty("gutters","0,0,0,0")
      .setProperty("tooltip",_simulation.translateString("View.Drawing.tooltip","Click to erase"));
    this.getElement("Orbit")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("color","blue");
    this.getElement("Rmax")
      .setProperty("enabled","false")
      .setProperty("secondaryColor","orange")
      .setProperty("color","null");
    this.getElement("Rmin")
      .setProperty("enabled","false")
      .setProperty("secondaryColor","orange")
      .setProperty("color","null");
    // Down and Values are only looked up; none of their properties are changed here.
    this.getElement("Down");
    this.getElement("Values");
    this.getElement("xx")
      .setProperty("format",_simulation.translateString("View.xx.format","x = 0.##"))
      .setProperty("tooltip",_simulation.translateString("View.xx.tooltip","x coordinate"));
    this.getElement("yy")
      .setProperty("format",_simulation.translateString("View.yy.format","y = 0.##"))
      .setProperty("tooltip",_simulation.translateString("View.yy.tooltip","y coordinate"));
    this.getElement("uu")
      .setProperty("format",_simulation.translateString("View.uu.format","vx = 0.##"))
      .setProperty("tooltip",_simulation.translateString("View.uu.tooltip","x component of velocity"));
    this.getElement("vv")
      .setProperty("format",_simulation.translateString("View.vv.format","vy = 0.##"))
      .setProperty("tooltip",_simulation.translateString("View.vv.tooltip","y component of velocity"));
    this.getElement("ddt")
      .setProperty("format",_simulation.translateString("View.ddt.format","$\\Delta$t = 0.##"))
      .setProperty("tooltip",_simulation.translateString("View.ddt.tooltip","Simulation step"));
    this.getElement("bTol")
      .setProperty("format",_simulation.translateString("View.bTol.format","tol = 0.##E0"))
      .setProperty("tooltip",_simulation.translateString("View.bTol.tooltip","Maximum relative error in integration"));
    this.getElement("kk")
      .setProperty("format",_simulation.translateString("View.kk.format","k/m = 0.##"))
      .setProperty("tooltip",_simulation.translateString("View.kk.tooltip","Spring constant / mass"));
    this.getElement("ll")
      .setProperty("format",_simulation.translateString("View.ll.format","l = 0.##"))
      .setProperty("tooltip",_simulation.translateString("View.ll.tooltip","Spring proper length"));
    this.getElement("Graph")
      .setProperty("selected","false")
      .setProperty("text",_simulation.translateString("View.Graph.text","Graph?"))
      .setProperty("mnemonic",_simulation.translateString("View.Graph.mnemonic","a"))
      .setProperty("tooltip",_simulation.translateString("View.Graph.tooltip","Display equivalent one-dimensional problem?"));
    this.getElement("startButton")
      .setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation."))
      .setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
      .setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g"))
      .setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
      .setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s"));
    this.getElement("stepButton")
      .setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif"))
      .setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Single step the simulation"));
    this.getElement("resetButton")
      .setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
      .setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Resets the initial conditions."));
    this.getElement("Zoom")
      .setProperty("minimum","1")
      .setProperty("maximum","10")
      .setProperty("orientation","VERTICAL")
      .setProperty("tooltip",_simulation.translateString("View.Zoom.tooltip","Zoom"));
    // Only the title is reapplied; visible stays bound to graph, so the dialog's state still
    // follows the checkbox.
    this.getElement("GraphL")
      .setProperty("title",_simulation.translateString("View.GraphL.title","Equivalent problem"));
    this.getElement("Graphs")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","0")
      .setProperty("minimumY","0")
      .setProperty("titleY",_simulation.translateString("View.Graphs.titleY","Energy"))
      .setProperty("square","false")
      .setProperty("xFormat",_simulation.translateString("View.Graphs.xFormat","r = 0.###"))
      .setProperty("yFormat",_simulation.translateString("View.Graphs.yFormat","E = 0.###"))
      .setProperty("tooltip",_simulation.translateString("View.Graphs.tooltip","Click to erase"));
    // Reapplies the formula, sampling and 0.05 lower bound; the upper bound stays with its model
    // method.
    this.getElement("Effective")
      .setProperty("points","100")
      .setProperty("min","0.05")
      .setProperty("variable","s")
      .setProperty("functionx","s")
      .setProperty("functiony","0.5*L*L/(s*s)+0.5*k*(s-l)*(s-l)")
      .setProperty("color","red")
      .setProperty("stroke","2")
      .setProperty("enabled","false");
    this.getElement("Current")
      .setProperty("enabled","false")
      .setProperty("secondaryColor","blue");
    // min and max are left as set in createControl, so they keep tracking rmin and rmax.
    this.getElement("EnergyLevel")
      .setProperty("points","2")
      .setProperty("variable","s")
      .setProperty("functionx","s")
      .setProperty("color","blue")
      .setProperty("enabled","false");
    super.reset();
  }

}
