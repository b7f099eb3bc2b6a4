/*
 * Builds and drives the window for a simulation of a body moving inside a cone: a rotatable 3D
 * scene, a 2D energy plot and a bar of fields, check boxes and buttons. The view and the model
 * share state through named variables. read(String) copies one edited view variable into the
 * matching model field, and propagateValues() pushes every model field, plus the play and pause
 * flags, back out to the view. The constructor resets the model, builds every element in
 * createControl(), and only then registers a listener for each variable. reset() later restores
 * the fixed look of the elements, while bound values keep following the model.
 */
package users.ehu.jma.analytical_mechanics.cone;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.display3d.ControlDrawingPanel3D;
import org.colos.ejs.library.control.display3d.ControlElement3DArrow;
import org.colos.ejs.library.control.display3d.ControlElement3DCone;
import org.colos.ejs.library.control.display3d.ControlElement3DCylinder;
import org.colos.ejs.library.control.display3d.ControlElement3DSphere;
import org.colos.ejs.library.control.display3d.ControlElement3DText;
import org.colos.ejs.library.control.display3d.ControlElement3DTrail;
import org.colos.ejs.library.control.displayejs.ControlAnalyticCurve;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.display3d.core.DrawingPanel3D;
import org.opensourcephysics.display3d.core.ElementArrow;
import org.opensourcephysics.display3d.core.ElementCone;
import org.opensourcephysics.display3d.core.ElementCylinder;
import org.opensourcephysics.display3d.core.ElementSphere;
import org.opensourcephysics.display3d.core.ElementText;
import org.opensourcephysics.display3d.core.ElementTrail;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractivePoligon;
import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

/**
 * A view that keeps a reference to both the simulation and its model; the public fields hold the
 * Swing and drawing objects that createControl() gets from each element through getObject(), so
 * other code can reach them directly.
 */
class coneView extends EjsControl implements View {

  /**
   * The simulation that owns this view; it supplies translated labels, the play and pause state
   * and the model.
   */
  private coneSimulation    _simulation;
  /**
   * The model whose public fields are read and written by name in read(String) and
   * propagateValues(); it is also the receiver of every "_model._method_for_..." action and
   * expression given to the elements.
   */
  private cone              _model;

  /**
   * Top-level frame of the window; every other visible element sits inside it through the parent
   * chain.
   */
  public Component Main;
  public JPanel Graphics;
  public DrawingPanel3D Space;
  public ElementCone Cone;
  public ElementTrail Orbit;
  public ElementSphere Body;
  public ElementArrow g;
  public ElementText Label_g;
  public ElementCylinder Rminimum;
  public ElementCylinder Rmaximum;
  public PlottingPanel2D Dim1;
  public InteractiveParticle Axis0;
  public InteractivePoligon Effective;
  public InteractiveArrow Energy;
  public InteractiveParticle Particle1;
  public InteractivePoligon Potential;
  public InteractivePoligon Centrifugal;
  public InteractiveArrow Min;
  public InteractiveArrow Max;
  public JPanel DownPanel;
  public JPanel Buttons;
  public JTextField BE;
  public JTextField Br;
  public JCheckBox Borbits;
  public JCheckBox bLimits;
  public JCheckBox ShowCone;
  public JCheckBox gBox;
  public JTextField Angle;
  public JTextField Bdt;
  public JButton startButton;
  public JButton stepButton;
  public JButton Reset;
  public JButton Clear;

  /**
   * Order matters here: the model is reset before any element exists, so createControl() binds
   * elements to initial values rather than stale ones, and the listeners are added last, after the
   * view is complete.
   */
  public coneView(coneSimulation simulation, String _ref, Frame _frame) {
    super(simulation,_ref,_frame);
    _simulation = simulation;
    // The cast assumes the simulation's model is a cone; any other model would fail here with a
    // ClassCastException.
    _model = (cone) simulation.getModel();
    // Registers both objects under the names "_simulation" and "_model", which is how the action
    // and expression strings in createControl(), such as "_model._reset_action" style calls, find
    // their receiver.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    _model.reset();
    initialize();
    // Simulation updates stay off while the view is built and first updated, so that building and
    // filling elements does not feed back into the simulation; they are turned on again once the
    // elements exist.
    setUpdateSimulation(false);
    try {
      // When the program is not started through a JNLP launcher, the property is null, new
      // URL(null) throws MalformedURLException, and the empty catch leaves the user codebase
      // unset.
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    }
    catch(Exception exc) {}
    // The first update() runs before any element has been added; the second, after
    // createControl(), gives the new elements the model's current values.
    update();
    createControl();
    addElementsMenuEntries();
    update();
    setUpdateSimulation(true);
    // Add listeners for variables
    addListener("t","apply(\"t\")");
    addListener("r","apply(\"r\")");
    addListener("phi","apply(\"phi\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("z","apply(\"z\")");
    addListener("E","apply(\"E\")");
    addListener("rp","apply(\"rp\")");
    addListener("L","apply(\"L\")");
    addListener("r0","apply(\"r0\")");
    addListener("E0","apply(\"E0\")");
    addListener("alpha","apply(\"alpha\")");
    addListener("cosa","apply(\"cosa\")");
    addListener("sina","apply(\"sina\")");
    addListener("dt","apply(\"dt\")");
    addListener("orbits","apply(\"orbits\")");
    addListener("limits","apply(\"limits\")");
    addListener("showGravity","apply(\"showGravity\")");
    addListener("showCone","apply(\"showCone\")");
    addListener("phimax","apply(\"phimax\")");
    addListener("rmax","apply(\"rmax\")");
    addListener("rmin","apply(\"rmin\")");
    addListener("tol","apply(\"tol\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("R","apply(\"R\")");
    addListener("a","apply(\"a\")");
    addListener("alphaDegrees","apply(\"alphaDegrees\")");
    addListener("alphaMin","apply(\"alphaMin\")");
    addListener("alphaMax","apply(\"alphaMax\")");

  }

  /**
   * Bulk reading is empty; values reach the model only one variable at a time through
   * read(String).
   */
  public void read() {
  }

  /**
   * Copies a single view variable into the model field of the same name. The checks are separate
   * if statements with no else, but the names differ, so at most one branch runs; an unknown name
   * changes nothing. For example, read("dt") stores getDouble("dt") in the model's dt and skips
   * the rest.
   */
  public void read(String _vName) {
    if("t".equals(_vName)) {
      _model.t = getDouble("t");
    }
    if("r".equals(_vName)) {
      _model.r = getDouble("r");
    }
    if("phi".equals(_vName)) {
      _model.phi = getDouble("phi");
    }
    if("x".equals(_vName)) {
      _model.x = getDouble("x");
    }
    if("y".equals(_vName)) {
      _model.y = getDouble("y");
    }
    if("z".equals(_vName)) {
      _model.z = getDouble("z");
    }
    if("E".equals(_vName)) {
      _model.E = getDouble("E");
    }
    if("rp".equals(_vName)) {
      _model.rp = getDouble("rp");
    }
    if("L".equals(_vName)) {
      _model.L = getDouble("L");
    }
    if("r0".equals(_vName)) {
      _model.r0 = getDouble("r0");
    }
    if("E0".equals(_vName)) {
      _model.E0 = getDouble("E0");
    }
    if("alpha".equals(_vName)) {
      _model.alpha = getDouble("alpha");
    }
    if("cosa".equals(_vName)) {
      _model.cosa = getDouble("cosa");
    }
    if("sina".equals(_vName)) {
      _model.sina = getDouble("sina");
    }
    if("dt".equals(_vName)) {
      _model.dt = getDouble("dt");
    }
    if("orbits".equals(_vName)) {
      // The four display switches (orbits, limits, showGravity, showCone) are booleans and use
      // getBoolean; every other variable is a double.
      _model.orbits = getBoolean("orbits");
    }
    if("limits".equals(_vName)) {
      _model.limits = getBoolean("limits");
    }
    if("showGravity".equals(_vName)) {
      _model.showGravity = getBoolean("showGravity");
    }
    if("showCone".equals(_vName)) {
      _model.showCone = getBoolean("showCone");
    }
    if("phimax".equals(_vName)) {
      _model.phimax = getDouble("phimax");
    }
    if("rmax".equals(_vName)) {
      _model.rmax = getDouble("rmax");
    }
    if("rmin".equals(_vName)) {
      _model.rmin = getDouble("rmin");
    }
    if("tol".equals(_vName)) {
      _model.tol = getDouble("tol");
    }
    if("xmax".equals(_vName)) {
      _model.xmax = getDouble("xmax");
    }
    if("R".equals(_vName)) {
      _model.R = getDouble("R");
    }
    if("a".equals(_vName)) {
      _model.a = getDouble("a");
    }
    if("alphaDegrees".equals(_vName)) {
      _model.alphaDegrees = getDouble("alphaDegrees");
    }
    if("alphaMin".equals(_vName)) {
      _model.alphaMin = getDouble("alphaMin");
    }
    if("alphaMax".equals(_vName)) {
      _model.alphaMax = getDouble("alphaMax");
    }
  }

   /**
    * Mirror of read(String) in the other direction: it sets every shared variable from the model
    * in one pass.
    */
   public void propagateValues() {
    // The play and pause flags are not model fields; they come from the simulation and feed the
    // elements bound to "_isPaused", such as the start button and the editable state of the E and
    // r fields.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    setValue("t",_model.t);
    setValue("r",_model.r);
    setValue("phi",_model.phi);
    setValue("x",_model.x);
    setValue("y",_model.y);
    setValue("z",_model.z);
    setValue("E",_model.E);
    setValue("rp",_model.rp);
    setValue("L",_model.L);
    setValue("r0",_model.r0);
    setValue("E0",_model.E0);
    setValue("alpha",_model.alpha);
    setValue("cosa",_model.cosa);
    setValue("sina",_model.sina);
    setValue("dt",_model.dt);
    setValue("orbits",_model.orbits);
    setValue("limits",_model.limits);
    setValue("showGravity",_model.showGravity);
    setValue("showCone",_model.showCone);
    setValue("phimax",_model.phimax);
    setValue("rmax",_model.rmax);
    setValue("rmin",_model.rmin);
    setValue("tol",_model.tol);
    setValue("xmax",_model.xmax);
    setValue("R",_model.R);
    setValue("a",_model.a);
    setValue("alphaDegrees",_model.alphaDegrees);
    setValue("alphaMin",_model.alphaMin);
    setValue("alphaMax",_model.alphaMax);
  }

  /**
   * Creates every element in a fixed order. Each one names its parent, and every parent is added
   * before the elements that name it. A property value that is a variable name, such as "xmax" or
   * "showCone", follows that model variable; a value wrapped in percent signs calls the named
   * model method when it is evaluated; other values are constants.
   */
  private void createControl() {
    // A hidden 100 by 100 frame registered before the main window; it is never shown, since its
    // visible property is false.
    addElement(new ControlFrame(),"_TOP_SECRET_").
      setProperty("waitForReset","true").
      setProperty("visible","false").
      setProperty("background","green").
      setProperty("size","100,100");
    // The main frame uses a border layout: the graphics go in the center and the controls panel to
    // the south. Closing it exits and runs the model's exit method first.
    Main = (Component) addElement(new ControlFrame(),"Main").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("exit","true").
      setProperty("onExit","_model._onExit()").
      setProperty("waitForReset","true").
      setProperty("title",_simulation.translateString("View.Main.title","Motion inside a cone")).
      setProperty("layout","border").
      setProperty("visible","true").
      setProperty("size",_simulation.translateString("View.Main.size","642,518")).
      getObject();
    // A one-row, two-column grid that places the 3D scene and the 2D energy plot side by side.
    Graphics = (JPanel) addElement(new ControlPanel(),"Graphics").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("position","center").
      setProperty("parent","Main").
      setProperty("layout","grid:1,2,0,0").
      getObject();
    // The three upper bounds all follow xmax, while each lower bound comes from its own model
    // method, so the visible box changes when xmax or those methods change. The camera settings
    // here are the ones reset() puts back.
    Space = (DrawingPanel3D) addElement(new ControlDrawingPanel3D(),"Space").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Graphics").
      setProperty("minimumX","%_model._method_for_Space_minimumX()%").
      setProperty("maximumX","xmax").
      setProperty("minimumY","%_model._method_for_Space_minimumY()%").
      setProperty("maximumY","xmax").
      setProperty("minimumZ","%_model._method_for_Space_minimumZ()%").
      setProperty("maximumZ","xmax").
      setProperty("cameraAzimuth","-1.0").
      setProperty("cameraAltitude","0.8").
      setProperty("cameraFocusX","0.0").
      setProperty("cameraFocusY","0.0").
      setProperty("cameraFocusZ","2.0").
      setProperty("cameraRotation","0.0").
      setProperty("cameraDistanceToScreen","7.0").
      setProperty("decorationType","NONE").
      setProperty("squareAspect","true").
      setProperty("tooltip",_simulation.translateString("View.Space.tooltip","Use mouse to change projection")).
      getObject();
    // The cone stands on the z axis at x = y = 0; its height, base sizes and z position come from
    // model methods. It has an open bottom and shows only when showCone is true.
    Cone = (ElementCone) addElement(new ControlElement3DCone(),"Cone").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Space").
      setProperty("x","0").
      setProperty("y","0").
      setProperty("z","%_model._method_for_Cone_z()%").
      setProperty("sizeX","%_model._method_for_Cone_sizeX()%").
      setProperty("sizeY","%_model._method_for_Cone_sizeY()%").
      setProperty("sizeZ","%_model._method_for_Cone_sizeZ()%").
      setProperty("visible","showCone").
      setProperty("closedBottom","false").
      setProperty("lineColor","255,100,0,255").
      setProperty("fillColor","orange").
      setProperty("resolution","20,20,20").
      getObject();
    // The trail adds a point at (x, y, z) as the body moves and so draws its path; it is hidden
    // when orbits is false.
    Orbit = (ElementTrail) addElement(new ControlElement3DTrail(),"Orbit").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Space").
      setProperty("inputX","x").
      setProperty("inputY","y").
      setProperty("inputZ","z").
      setProperty("visible","orbits").
      setProperty("lineColor","blue").
      getObject();
    // The moving body is a filled sphere of radius 0.2 placed at the model's current x, y and z.
    Body = (ElementSphere) addElement(new ControlElement3DSphere(),"Body").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Space").
      setProperty("x","x").
      setProperty("y","y").
      setProperty("z","z").
      setProperty("radius",".2").
      setProperty("lineColor","null").
      setProperty("fillColor","lightGray").
      setProperty("drawingFill","true").
      getObject();
    // A fixed arrow that starts at height 4 and points straight down one unit, ending at z = 3, to
    // show the direction of gravity; it is visible only when showGravity is true.
    g = (ElementArrow) addElement(new ControlElement3DArrow(),"g").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Space").
      setProperty("z","4").
      setProperty("sizeX","0").
      setProperty("sizeY","0").
      setProperty("sizeZ","-1").
      setProperty("visible","showGravity").
      setProperty("lineColor","magenta").
      setProperty("fillColor","magenta").
      setProperty("lineWidth","2").
      getObject();
    // The label sits at z = 3.5, halfway along the gravity arrow, offset by 0.25 in x and y so it
    // does not overlap the shaft; it uses the same switch and color as the arrow.
    Label_g = (ElementText) addElement(new ControlElement3DText(),"Label_g").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Space").
      setProperty("x",".25").
      setProperty("y",".25").
      setProperty("z","3.5").
      setProperty("visible","showGravity").
      setProperty("text",_simulation.translateString("View.Label_g.text","g")).
      setProperty("lineColor","magenta").
      setProperty("font","Dialog,BOLD,14").
      getObject();
    // With height 0, open top and bottom and no fill, this cylinder is drawn as a single ring. Its
    // height and radius come from model methods. The same shape, driven by different methods, is
    // used for the maximum ring below.
    Rminimum = (ElementCylinder) addElement(new ControlElement3DCylinder(),"Rminimum").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Space").
      setProperty("z","%_model._method_for_Rminimum_z()%").
      setProperty("sizeX","%_model._method_for_Rminimum_sizeX()%").
      setProperty("sizeY","%_model._method_for_Rminimum_sizeY()%").
      setProperty("sizeZ","0.0").
      setProperty("visible","limits").
      setProperty("closedTop","false").
      setProperty("closedBottom","false").
      setProperty("lineColor","0,128,0,255").
      setProperty("drawingFill","false").
      setProperty("resolution","30,30,30").
      getObject();
    Rmaximum = (ElementCylinder) addElement(new ControlElement3DCylinder(),"Rmaximum").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Space").
      setProperty("z","%_model._method_for_Rmaximum_z()%").
      setProperty("sizeX","%_model._method_for_Rmaximum_sizeX()%").
      setProperty("sizeY","%_model._method_for_Rmaximum_sizeY()%").
      setProperty("sizeZ","0.0").
      setProperty("visible","limits").
      setProperty("closedTop","false").
      setProperty("closedBottom","false").
      setProperty("lineColor","0,128,0,255").
      setProperty("drawingFill","false").
      setProperty("resolution","30,30,30").
      getObject();
    // The energy plot has fixed axes from 0 to 4 in both r and energy, with autoscaling off, so
    // the curves and markers never rescale. A mouse press runs a model method, and the tooltip
    // invites choosing energy and starting distance there.
    Dim1 = (PlottingPanel2D) addElement(new ControlPlottingPanel() ,"Dim1").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("position","west").
      setProperty("parent","Graphics").
      setProperty("autoscaleX","false").
      setProperty("autoscaleY","false").
      setProperty("minimumX","0").
      setProperty("maximumX","4").
      setProperty("minimumY","0").
      setProperty("maximumY","4").
      setProperty("pressaction","_model._method_for_Dim1_pressaction()").
      setProperty("title",_simulation.translateString("View.Dim1.title","One-dimensional problem")).
      setProperty("axesType","Cartesian2").
      setProperty("titleX",_simulation.translateString("View.Dim1.titleX","r")).
      setProperty("titleY",_simulation.translateString("View.Dim1.titleY","Energia")).
      setProperty("square","true").
      setProperty("showCoordinates","true").
      setProperty("xFormat",_simulation.translateString("View.Dim1.xFormat","r=0.###")).
      setProperty("yFormat",_simulation.translateString("View.Dim1.yFormat","E=0.###")).
      setProperty("tooltip",_simulation.translateString("View.Dim1.tooltip","Select energy and initial distance")).
      getObject();
    // A disabled element at the origin, 10 units wide and 0 units tall, so it spans the whole
    // energy-zero level of the plot.
    Axis0 = (InteractiveParticle) addElement(new ControlParticle() ,"Axis0").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Dim1").
      setProperty("x","0").
      setProperty("y","0").
      setProperty("sizex","10").
      setProperty("sizey","0").
      setProperty("enabled","false").
      setProperty("color","null").
      getObject();
    // The effective curve is the sum of the Potential and Centrifugal curves below. It is sampled
    // at 100 points from s = 0.2 so the 1/(s*s) term stays finite. For example, with cosa = 0.6
    // and sina = 0.8 at s = 1: 0.6 + 0.5/0.64 = 0.6 + 0.78125 = 1.38125.
    Effective = (InteractivePoligon) addElement(new ControlAnalyticCurve(), "Effective").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Dim1").
      setProperty("points","100").
      setProperty("min",".2").
      setProperty("max","4").
      setProperty("variable","s").
      setProperty("functionx","s").
      setProperty("functiony","s*cosa+.5/(s*s*sina*sina)").
      setProperty("javaSyntax","true").
      setProperty("color","red").
      setProperty("stroke","2").
      setProperty("enabled","false").
      getObject();
    // A horizontal segment at the current energy E, starting at rmin, with a length from a model
    // method; it shows the energy level and appears only with the orbit.
    Energy = (InteractiveArrow) addElement(new ControlArrow(),"Energy").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Dim1").
      setProperty("x","rmin").
      setProperty("y","E").
      setProperty("sizex","%_model._method_for_Energy_sizex()%").
      setProperty("sizey","0").
      setProperty("visible","orbits").
      setProperty("enabled","false").
      setProperty("style","SEGMENT").
      setProperty("color","blue").
      getObject();
    // The only enabled marker on the plot, at (r, E). Dragging it and releasing it call separate
    // model methods, which is how the user picks a new distance and energy.
    Particle1 = (InteractiveParticle) addElement(new ControlParticle(),"Particle1").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Dim1").
      setProperty("x","r").
      setProperty("y","E").
      setProperty("z","0.0").
      setProperty("sizex","0.1").
      setProperty("sizey","0.1").
      setProperty("enabled","true").
      setProperty("dragaction","_model._method_for_Particle1_dragaction()").
      setProperty("action","_model._method_for_Particle1_action()").
      setProperty("color","magenta").
      getObject();
    // The straight line s*cosa, for example 0.6 at s = 1 when cosa = 0.6. Because it is linear it
    // needs only 10 sample points, and since it has no division it can start at s = 0.
    Potential = (InteractivePoligon) addElement(new ControlAnalyticCurve(),"Potential").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Dim1").
      setProperty("points","10").
      setProperty("min","0").
      setProperty("max","4").
      setProperty("variable","s").
      setProperty("functionx","s").
      setProperty("functiony","s*cosa").
      setProperty("javaSyntax","true").
      setProperty("color","green").
      setProperty("stroke","1").
      setProperty("enabled","false").
      getObject();
    // The term 0.5/(s*s*sina*sina), which grows fast near s = 0. It uses 100 points from 0.2 for
    // the same reason as the effective curve; with sina = 0.8 at s = 2 it gives 0.5/2.56 ≈ 0.195.
    Centrifugal = (InteractivePoligon) addElement(new ControlAnalyticCurve(),"Centrifugal").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Dim1").
      setProperty("points","100").
      setProperty("min",".2").
      setProperty("max","4").
      setProperty("variable","s").
      setProperty("functionx","s").
      setProperty("functiony",".5/(s*s*sina*sina)").
      setProperty("javaSyntax","true").
      setProperty("color","orange").
      setProperty("stroke","1").
      setProperty("enabled","false").
      getObject();
    // Vertical segments of height E at rmin and, in the next element, at rmax. They mark the
    // turning distances on the plot, matching the rings in the 3D scene, and both follow the
    // limits switch.
    Min = (InteractiveArrow) addElement(new ControlArrow(),"Min").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Dim1").
      setProperty("x","rmin").
      setProperty("sizex","0").
      setProperty("sizey","E").
      setProperty("visible","limits").
      setProperty("enabled","false").
      setProperty("style","SEGMENT").
      setProperty("color","0,128,0,255").
      getObject();
    Max = (InteractiveArrow) addElement(new ControlArrow(),"Max").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Dim1").
      setProperty("x","rmax").
      setProperty("sizex","0").
      setProperty("sizey","E").
      setProperty("visible","limits").
      setProperty("enabled","false").
      setProperty("style","SEGMENT").
      setProperty("color","0,128,0,255").
      getObject();
    // The bottom strip holds the button grid in its center, under an etched border.
    DownPanel = (JPanel) addElement(new ControlPanel(),"DownPanel").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("position","south").
      setProperty("parent","Main").
      setProperty("layout","border").
      setProperty("borderType","LOWERED_ETCHED").
      getObject();
    // A grid of 2 rows by 6 columns. The twelve controls added after it (BE through Clear) fill it
    // exactly in the order they are added, row by row, so adding or moving a control shifts the
    // ones after it.
    Buttons = (JPanel) addElement(new ControlPanel(),"Buttons").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("position","center").
      setProperty("parent","DownPanel").
      setProperty("layout","grid:2,6,0,0").
      getObject();
    // Shows and edits the energy E. It is editable only while paused, so a value cannot be typed
    // during a run. Entering a value calls a model method after the variable is stored.
    BE = (JTextField) addElement(new ControlNumberField(),"BE").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Buttons").
      setProperty("variable","E").
      setProperty("format",_simulation.translateString("View.BE.format","E = 0.######")).
      setProperty("editable","_isPaused").
      setProperty("action","_model._method_for_BE_action()").
      setProperty("foreground","blue").
      setProperty("tooltip",_simulation.translateString("View.BE.tooltip","Mechanical energy")).
      getObject();
    // Same pattern as the energy field, for the distance r.
    Br = (JTextField) addElement(new ControlNumberField(),"Br").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Buttons").
      setProperty("variable","r").
      setProperty("format",_simulation.translateString("View.Br.format","r = 0.###")).
      setProperty("editable","_isPaused").
      setProperty("action","_model._method_for_Br_action()").
      setProperty("foreground","magenta").
      setProperty("tooltip",_simulation.translateString("View.Br.tooltip","Polar distance (from cone apex)")).
      getObject();
    // The four check boxes write straight into the boolean variables that the visible properties
    // of the 3D and 2D elements read: orbits drives the trail and energy segment, limits drives
    // the rings and segments, showCone drives the cone, and showGravity drives the arrow and
    // label.
    Borbits = (JCheckBox) addElement(new ControlCheckBox(),"Borbits").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Buttons").
      setProperty("variable","orbits").
      setProperty("text",_simulation.translateString("View.Borbits.text","Orbit")).
      setProperty("mnemonic",_simulation.translateString("View.Borbits.mnemonic","o")).
      setProperty("tooltip",_simulation.translateString("View.Borbits.tooltip","Show orbit?")).
      getObject();
    bLimits = (JCheckBox) addElement(new ControlCheckBox(),"bLimits").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Buttons").
      setProperty("variable","limits").
      setProperty("text",_simulation.translateString("View.bLimits.text","Limits")).
      setProperty("mnemonic",_simulation.translateString("View.bLimits.mnemonic","l")).
      setProperty("tooltip",_simulation.translateString("View.bLimits.tooltip","Show circles of maximum and minimum radius?")).
      getObject();
    ShowCone = (JCheckBox) addElement(new ControlCheckBox(),"ShowCone").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Buttons").
      setProperty("variable","showCone").
      setProperty("text",_simulation.translateString("View.ShowCone.text","Cone")).
      setProperty("mnemonic",_simulation.translateString("View.ShowCone.mnemonic","c")).
      setProperty("tooltip",_simulation.translateString("View.ShowCone.tooltip","Show cone?")).
      getObject();
    gBox = (JCheckBox) addElement(new ControlCheckBox(),"gBox").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Buttons").
      setProperty("variable","showGravity").
      setProperty("text",_simulation.translateString("View.gBox.text","g")).
      getObject();
    // Edits the angle in degrees. Whether it can be edited comes from a model method rather than
    // from the pause flag, and the entry action is a separate model method.
    Angle = (JTextField) addElement(new ControlNumberField(),"Angle").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Buttons").
      setProperty("variable","alphaDegrees").
      setProperty("format",_simulation.translateString("View.Angle.format","$\\alpha$ = 0.###")).
      setProperty("editable","%_model._method_for_Angle_editable()%").
      setProperty("action","_model._method_for_Angle_action()").
      setProperty("tooltip",_simulation.translateString("View.Angle.tooltip","Half-opening angle")).
      getObject();
    // Edits the step length dt directly; it has no action, so a new value is only stored in the
    // variable.
    Bdt = (JTextField) addElement(new ControlNumberField(),"Bdt").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Buttons").
      setProperty("variable","dt").
      setProperty("format",_simulation.translateString("View.Bdt.format","$\\Delta$t = 0.###")).
      setProperty("tooltip",_simulation.translateString("View.Bdt.tooltip","Integration step length")).
      getObject();
    // A two-state button bound to _isPaused. Its on state shows the play image and runs actionOn,
    // and its off state shows the pause image and runs actionOff; which state shows follows the
    // simulation's pause flag pushed in propagateValues().
    startButton = (JButton) addElement(new ControlTwoStateButton(),"startButton").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Buttons").
      setProperty("variable","_isPaused").
      setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation.")).
      setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).
      setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g")).
      setProperty("actionOn","_model._method_for_startButton_actionOn()").
      setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).
      setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s")).
      setProperty("actionOff","_model._method_for_startButton_actionOff()").
      getObject();
    // The step, reset and clear buttons each run one model method; like every element here, each
    // also names updateAfterModelAction() as its second action.
    stepButton = (JButton) addElement(new ControlButton(),"stepButton").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Buttons").
      setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/step.gif")).
      setProperty("action","_model._method_for_stepButton_action()").
      setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Step simulation.")).
      getObject();
    Reset = (JButton) addElement(new ControlButton(),"Reset").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Buttons").
      setProperty("image",_simulation.translateString("View.Reset.image","/org/opensourcephysics/resources/controls/images/reset.gif")).
      setProperty("mnemonic",_simulation.translateString("View.Reset.mnemonic","r")).
      setProperty("action","_model._method_for_Reset_action()").
      setProperty("tooltip",_simulation.translateString("View.Reset.tooltip","Reset to the initial settings.")).
      getObject();
    Clear = (JButton) addElement(new ControlButton(),"Clear").
      setProperty("_ejs_SecondAction_","updateAfterModelAction()").
      setProperty("parent","Buttons").
      setProperty("image",_simulation.translateString("View.Clear.image","/org/opensourcephysics/resources/controls/images/erase.gif")).
      setProperty("mnemonic",_simulation.translateString("View.Clear.mnemonic","e")).
      setProperty("action","_model._method_for_Clear_action()").
      setProperty("tooltip",_simulation.translateString("View.Clear.tooltip","Clear the orbit.")).
      getObject();
  }

  /**
   * Puts back the constant properties set in createControl(): titles, colors, camera, formats,
   * tooltips, images and mnemonics. Properties bound to variables or model methods, such as
   * positions, sizes and visibility switches, are not touched here and keep following the model.
   * The base reset runs only after all of these are restored.
   */
  public void reset() {
    getElement("Main").setProperty("title",_simulation.translateString("View.Main.title","Motion inside a cone")).
      setProperty("visible","true");
    // Fetches the panel without setting anything on it; the same holds for Buttons below.
    getElement("Graphics");
    // Restores the camera angles, focus and distance, which the user can change by dragging in the
    // 3D view.
    getElement("Space").setProperty("cameraAzimuth","-1.0").
      setProperty("cameraAltitude","0.8").
      setProperty("cameraFocusX","0.0").
      setProperty("cameraFocusY","0.0").
      setProperty("cameraFocusZ","2.0").
      setProperty("cameraRotation","0.0").
      setProperty("cameraDistanceToScreen","7.0").
      setProperty("decorationType","NONE").
      setProperty("squareAspect","true").
      setProperty("tooltip",_simulation.translateString("View.Space.tooltip","Use mouse to change projection"));
    getElement("Cone").setProperty("x","0").
      setProperty("y","0").
      setProperty("closedBottom","false").
      setProperty("lineColor","255,100,0,255").
      setProperty("fillColor","orange").
      setProperty("resolution","20,20,20");
    getElement("Orbit").setProperty("lineColor","blue");
    getElement("Body").setProperty("radius",".2").
      setProperty("lineColor","null").
      setProperty("fillColor","lightGray").
      setProperty("drawingFill","true");
    getElement("g").setProperty("z","4").
      setProperty("sizeX","0").
      setProperty("sizeY","0").
      setProperty("sizeZ","-1").
      setProperty("lineColor","magenta").
      setProperty("fillColor","magenta").
      setProperty("lineWidth","2");
    getElement("Label_g").setProperty("x",".25").
      setProperty("y",".25").
      setProperty("z","3.5").
      setProperty("text",_simulation.translateString("View.Label_g.text","g")).
      setProperty("lineColor","magenta").
      setProperty("font","Dialog,BOLD,14");
    getElement("Rminimum").setProperty("sizeZ","0.0").
      setProperty("closedTop","false").
      setProperty("closedBottom","false").
      setProperty("lineColor","0,128,0,255").
      setProperty("drawingFill","false").
      setProperty("resolution","30,30,30");
    getElement("Rmaximum").setProperty("sizeZ","0.0").
      setProperty("closedTop","false").
      setProperty("closedBottom","false").
      setProperty("lineColor","0,128,0,255").
      setProperty("drawingFill","false").
      setProperty("resolution","30,30,30");
    getElement("Dim1").setProperty("autoscaleX","false").
      setProperty("autoscaleY","false").
      setProperty("minimumX","0").
      setProperty("maximumX","4").
      setProperty("minimumY","0").
      setProperty("maximumY","4").
      setProperty("title",_simulation.translateString("View.Dim1.title","One-dimensional problem")).
      setProperty("axesType","Cartesian2").
      setProperty("titleY",_simulation.translateString("View.Dim1.titleY","Energia")).
      setProperty("square","true").
      setProperty("showCoordinates","true").
      setProperty("xFormat",_simulation.translateString("View.Dim1.xFormat","r=0.###")).
      setProperty("yFormat",_simulation.translateString("View.Dim1.yFormat","E=0.###")).
      setProperty("tooltip",_simulation.translateString("View.Dim1.tooltip","Select energy and initial distance"));
    getElement("Axis0").setProperty("x","0").
      setProperty("y","0").
      setProperty("sizex","10").
      setProperty("sizey","0").
      setProperty("enabled","false").
      setProperty("color","null");
    // The curve formulas and sample ranges are set again here, so a change to a formula in
    // createControl() has to be repeated in this method, and in the Potential and Centrifugal
    // blocks below, to survive a reset.
    getElement("Effective").setProperty("points","100").
      setProperty("min",".2").
      setProperty("max","4").
      setProperty("variable","s").
      setProperty("functionx","s").
      setProperty("functiony","s*cosa+.5/(s*s*sina*sina)").
      setProperty("javaSyntax","true").
      setProperty("color","red").
      setProperty("stroke","2").
      setProperty("enabled","false");
    getElement("Energy").setProperty("sizey","0").
      setProperty("enabled","false").
      setProperty("style","SEGMENT").
      setProperty("color","blue");
    getElement("Particle1").setProperty("z","0.0").
      setProperty("sizex","0.1").
      setProperty("sizey","0.1").
      setProperty("enabled","true").
      setProperty("color","magenta");
    getElement("Potential").setProperty("points","10").
      setProperty("min","0").
      setProperty("max","4").
      setProperty("variable","s").
      setProperty("functionx","s").
      setProperty("functiony","s*cosa").
      setProperty("javaSyntax","true").
      setProperty("color","green").
      setProperty("stroke","1").
      setProperty("enabled","false");
    getElement("Centrifugal").setProperty("points","100").
      setProperty("min",".2").
      setProperty("max","4").
      setProperty("variable","s").
      setProperty("functionx","s").
      setProperty("functiony",".5/(s*s*sina*sina)").
      setProperty("javaSyntax","true").
      setProperty("color","orange").
      setProperty("stroke","1").
      setProperty("enabled","false");
    getElement("Min").setProperty("sizex","0").
      setProperty("enabled","false").
      setProperty("style","SEGMENT").
      setProperty("color","0,128,0,255");
    getElement("Max").setProperty("sizex","0").
      setProperty("enabled","false").
      setProperty("style","SEGMENT").
      setProperty("color","0,128,0,255");
    getElement("DownPanel").setProperty("borderType","LOWERED_ETCHED");
    getElement("Buttons");
    getElement("BE").setProperty("format",_simulation.translateString("View.BE.format","E = 0.######")).
      setProperty("foreground","blue").
      setProperty("tooltip",_simulation.translateString("View.BE.tooltip","Mechanical energy"));
    getElement("Br").setProperty("format",_simulation.translateString("View.Br.format","r = 0.###")).
      setProperty("foreground","magenta").
      setProperty("tooltip",_simulation.translateString("View.Br.tooltip","Polar distance (from cone apex)"));
    getElement("Borbits").setProperty("text",_simulation.translateString("View.Borbits.text","Orbit")).
      setProperty("mnemonic",_simulation.translateString("View.Borbits.mnemonic","o")).
      setProperty("tooltip",_simulation.translateString("View.Borbits.tooltip","Show orbit?"));
    getElement("bLimits").setProperty("text",_simulation.translateString("View.bLimits.text","Limits")).
      setProperty("mnemonic",_simulation.translateString("View.bLimits.mnemonic","l")).
      setProperty("tooltip",_simulation.translateString("View.bLimits.tooltip","Show circles of maximum and minimum radius?"));
    getElement("ShowCone").setProperty("text",_simulation.translateString("View.ShowCone.text","Cone")).
      setProperty("mnemonic",_simulation.translateString("View.ShowCone.mnemonic","c")).
      setProperty("tooltip",_simulation.translateString("View.ShowCone.tooltip","Show cone?"));
    getElement("gBox").setProperty("text",_simulation.translateString("View.gBox.text","g"));
    getElement("Angle").setProperty("format",_simulation.translateString("View.Angle.format","$\\alpha$ = 0.###")).
      setProperty("tooltip",_simulation.translateString("View.Angle.tooltip","Half-opening angle"));
    getElement("Bdt").setProperty("format",_simulation.translateString("View.Bdt.format","$\\Delta$t = 0.###")).
      setProperty("tooltip",_simulation.translateString("View.Bdt.tooltip","Integration step length"));
    getElement("startButton").setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation.")).
      setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).
      setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g")).
      setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).
      setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s"));
    getElement("stepButton").setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/step.gif")).
      setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Step simulation."));
    getElement("Reset").setProperty("image",_simulation.translateString("View.Reset.image","/org/opensourcephysics/resources/controls/images/reset.gif")).
      setProperty("tooltip",_simulation.translateString("View.Reset.tooltip","Reset to the initial settings."));
    getElement("Clear").setProperty("image",_simulation.translateString("View.Clear.image","/org/opensourcephysics/resources/controls/images/erase.gif")).
      setProperty("mnemonic",_simulation.translateString("View.Clear.mnemonic","e")).
      setProperty("tooltip",_simulation.translateString("View.Clear.tooltip","Clear the orbit."));
    // Called last, so the base class resets after every element already has its fixed settings
    // back.
    super.reset();
  }
}
