/*
 * Builds the window for a two-body simulation and keeps it in step with the model's fields. The
 * window has two square drawing panels side by side. The left one shows both bodies, their traces
 * and their analytic orbits; the right one shows the relative coordinate and a centre-of-mass
 * marker. Below them sit number fields, check boxes, run buttons and a mass-ratio slider. The
 * constructor resets the model, builds every element with createControl, and then registers one
 * listener for each model variable. A change in the view reaches the model through read(String),
 * and propagateValues copies every model field back into the view. Plain property values such as
 * "xmax" bind an element to the model variable of that name. Values written between percent signs,
 * and every action string, call a method on the model registered under the name "_model".
 */
package users.ehu.jma.central_forces.relative;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlAnalyticCurve;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlSeparator;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;

/**
 * Acts as both the element container and the View that the simulation drives: the simulation calls
 * read, propagateValues and reset on it. Each public field holds the Swing or drawing object that
 * createControl builds for the element of the same name, so these fields stay null until the
 * constructor has run createControl.
 */
class relativeView extends EjsControl implements View {

  // Variables
  private relativeSimulation _simulation = null;
  /**
   * Holds the simulation's model, cast once in the constructor; read(String) and propagateValues
   * then use it to copy variables in both directions.
   */
  private relative _model = null;
  /**
   * Holds the top-level frame that all other visible elements are placed in, directly or through
   * nested panels.
   */
  public java.awt.Component Main;
  public javax.swing.JPanel Up;
  /**
   * Holds the slider bound to xmax. Because both drawing panels use xmax as their maximum X and Y,
   * moving this slider rescales both views together.
   */
  public javax.swing.JSlider Zoom;
  public javax.swing.JPanel Labels;
  public javax.swing.JLabel cm;
  public javax.swing.JLabel rel;
  public javax.swing.JPanel Graphics ;
  /**
   * Holds the left, inertial-frame panel. Its children are the arrows, particles, traces and
   * analytic curves whose parent is "CM".
   */
  public org.opensourcephysics.drawing.drawing2d.DrawingPanel2D CM;
  /**
   * Holds the magenta arrow in the inertial panel. Its position, size and visibility all come from
   * model methods, not from plain variables.
   */
  public org.opensourcephysics.displayejs.InteractiveArrow Runge2;
  public org.opensourcephysics.displayejs.InteractivePoligon PolarOrbit1;
  public org.opensourcephysics.displayejs.InteractivePoligon PolarOrbit2;
  /**
   * Holds the green marker drawn at (X, Y), the same point where both position arrows Pos1 and
   * Pos2 start.
   */
  public org.opensourcephysics.displayejs.InteractiveParticle Center2;
  public org.opensourcephysics.displayejs.InteractiveArrow Pos2;
  public org.opensourcephysics.displayejs.InteractiveParticle Particle2;
  /**
   * Holds the trace of the orange body. Its length is capped at Npoints and it is joined into a
   * line.
   */
  public org.opensourcephysics.displayejs.InteractiveTrace Orb2;
  public org.opensourcephysics.displayejs.InteractiveArrow Pos1;
  public org.opensourcephysics.displayejs.InteractiveParticle Particle1;
  public org.opensourcephysics.displayejs.InteractiveTrace Orb1;
  public javax.swing.JSeparator Separator;
  /**
   * Holds the right panel, which shows the relative position (x, y) and the centre-of-mass marker.
   */
  public org.opensourcephysics.drawing.drawing2d.DrawingPanel2D Relative;
  public org.opensourcephysics.displayejs.InteractiveArrow Runge;
  public org.opensourcephysics.displayejs.InteractivePoligon PolarOrbit;
  public org.opensourcephysics.displayejs.InteractiveArrow RelativePos;
  /**
   * Holds the particle at (x, y). It is the only drawn element that starts enabled, so it is the
   * one the user can press and drag to set the relative position.
   */
  public org.opensourcephysics.displayejs.InteractiveParticle Particle;
  public org.opensourcephysics.displayejs.InteractiveParticle Center;
  public org.opensourcephysics.displayejs.InteractiveParticle CoM;
  public javax.swing.JPanel Down;
  public javax.swing.JPanel Left;
  public javax.swing.JPanel Buttons;
  /**
   * Holds the energy field. It is editable only while the simulation is paused, because it is
   * bound to _isPaused.
   */
  public javax.swing.JTextField BE;
  public javax.swing.JTextField Br;
  public javax.swing.JTextField Bphi;
  public javax.swing.JTextField VVx;
  /**
   * Holds the check box that sets attractive. It is enabled only while the simulation is paused.
   */
  public javax.swing.JCheckBox Battractive;
  /**
   * Holds the check box that edits vectors, not away. Ticking it shows or hides the Pos1, Pos2 and
   * RelativePos arrows.
   */
  public javax.swing.JCheckBox Baway;
  public javax.swing.JCheckBox Borbits;
  public javax.swing.JTextField Becc;
  public javax.swing.JTextField Bdt;
  public javax.swing.JTextField Bphi0;
  public javax.swing.JTextField VVy;
  /**
   * Holds the play/pause button. It is a two-state button bound to _isPaused, so its image and
   * action follow the paused flag.
   */
  public javax.swing.JButton startButton;
  public javax.swing.JButton stepButton;
  public javax.swing.JButton resetButton;
  public javax.swing.JPanel Right;
  /**
   * Holds the slider for a, the mass ratio. Besides the model, its value feeds the scale factors
   * a/(1+a) and -1/(1+a) used by the two orbit curves in the inertial panel.
   */
  public javax.swing.JSlider alpha;

  // Constructor
  public relativeView(relativeSimulation sim,String _tabbedname,java.awt.Frame _f) {
    // The superclass needs the simulation, the tab name and the parent frame before any element
    // can be added.
    super(sim,_tabbedname,_f);
    _simulation = sim;
    // The model must be of type relative; any other model type makes this cast throw
    // ClassCastException and construction fails.
    _model = (relative) sim.getModel();
    // Registers the simulation under the name "_simulation" so that element property strings can
    // refer to it.
    addTarget("_simulation",_simulation);
    // Registers the model under "_model". Every action and percent-sign property string in
    // createControl calls methods on it through this name, so the registration must come before
    // createControl.
    addTarget("_model",_model);
    // Puts the model's variables at their starting values before the first update() copies them
    // into the view.
    _model.reset();
    initialize();
    // Updates to the simulation are switched off while the elements are built, and switched back
    // on once construction ends.
    setUpdateSimulation(false);
    try {
      // When the jnlp.codebase system property is absent, getProperty returns null and the URL
      // constructor throws MalformedURLException. The empty catch then leaves the codebase unset,
      // so the view also works outside a Web Start launch.
      setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase")));
    } catch(Exception _exc) { /* No code for this */ }
    // Runs an update before any element exists, so the view's variables hold the freshly reset
    // model values when createControl binds the elements to them.
    update();
    createControl(); // creates the control's parts, and adds them to the control
    addElementsMenuEntries(); // updates the element context menu
    update(); // updates the control's parts, and sets the states in this object
    // Turns simulation updates back on only after the controls have been created and updated, so
    // none of the steps above triggers a simulation update.
    setUpdateSimulation(true);
    // Registers the first of 25 listeners, one for each variable handled by read(String); the
    // names here and there must match. Each listener's script is apply("name") for its own
    // variable. A variable added to the model needs a line here, a branch in read(String) and a
    // setValue in propagateValues.
    addListener("t","apply(\"t\")");
    addListener("r","apply(\"r\")");
    addListener("phi","apply(\"phi\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("E","apply(\"E\")");
    addListener("phi0","apply(\"phi0\")");
    addListener("ecc","apply(\"ecc\")");
    addListener("k","apply(\"k\")");
    addListener("attractive","apply(\"attractive\")");
    addListener("away","apply(\"away\")");
    addListener("a","apply(\"a\")");
    addListener("Vx","apply(\"Vx\")");
    addListener("Vy","apply(\"Vy\")");
    addListener("X","apply(\"X\")");
    addListener("Y","apply(\"Y\")");
    addListener("dt","apply(\"dt\")");
    addListener("orbits","apply(\"orbits\")");
    addListener("phimax","apply(\"phimax\")");
    addListener("rmax","apply(\"rmax\")");
    addListener("rmin","apply(\"rmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("zr","apply(\"zr\")");
    addListener("vectors","apply(\"vectors\")");
    // Npoints is the only integer in the list. read(String) reads it with getInt, and it caps both
    // traces through their maxpoints property.
    addListener("Npoints","apply(\"Npoints\")");
  }

  // Nothing is read in bulk; values are read one variable at a time
  public void read() {}

  // Copies the named view variable into the model
  public void read(String _vname) {
    // The checks are separate if statements, not an if-else chain, so each call tests the name
    // against all 25 entries. A name that matches none of them leaves the model unchanged.
    if ("t".equals(_vname)) _model.t = getDouble("t");
    if ("r".equals(_vname)) _model.r = getDouble("r");
    if ("phi".equals(_vname)) _model.phi = getDouble("phi");
    if ("x".equals(_vname)) _model.x = getDouble("x");
    if ("y".equals(_vname)) _model.y = getDouble("y");
    if ("E".equals(_vname)) _model.E = getDouble("E");
    if ("phi0".equals(_vname)) _model.phi0 = getDouble("phi0");
    if ("ecc".equals(_vname)) _model.ecc = getDouble("ecc");
    if ("k".equals(_vname)) _model.k = getDouble("k");
    // Boolean variables such as attractive are read with getBoolean. Using getDouble for a
    // check-box variable would read the wrong type.
    if ("attractive".equals(_vname)) _model.attractive = getBoolean("attractive");
    if ("away".equals(_vname)) _model.away = getBoolean("away");
    if ("a".equals(_vname)) _model.a = getDouble("a");
    // Vx and Vy are edited through the VVx and VVy fields, which call their own model actions
    // after the value has been copied here.
    if ("Vx".equals(_vname)) _model.Vx = getDouble("Vx");
    if ("Vy".equals(_vname)) _model.Vy = getDouble("Vy");
    if ("X".equals(_vname)) _model.X = getDouble("X");
    if ("Y".equals(_vname)) _model.Y = getDouble("Y");
    if ("dt".equals(_vname)) _model.dt = getDouble("dt");
    if ("orbits".equals(_vname)) _model.orbits = getBoolean("orbits");
    // phimax, rmax and rmin are bound to no control in createControl, yet they still have
    // listeners and branches here, so a value set through the view still reaches the model.
    if ("phimax".equals(_vname)) _model.phimax = getDouble("phimax");
    if ("rmax".equals(_vname)) _model.rmax = getDouble("rmax");
    if ("rmin".equals(_vname)) _model.rmin = getDouble("rmin");
    if ("xmax".equals(_vname)) _model.xmax = getDouble("xmax");
    if ("zr".equals(_vname)) _model.zr = getDouble("zr");
    if ("vectors".equals(_vname)) _model.vectors = getBoolean("vectors");
    // Npoints is read with getInt because the model stores it as an int; the trace elements use it
    // as their maximum number of points.
    if ("Npoints".equals(_vname)) _model.Npoints = getInt("Npoints");
  }

  /**
   * Overrides the library method that copies model state into the view; this is the model-to-view
   * half of the binding that read(String) completes in the other direction.
   */
  @Override
  public void propagateValues() {
    // _isPlaying and _isPaused are not model fields; they are taken from the simulation. They must
    // be pushed first so that the fields, check box and button bound to _isPaused update their
    // editable, enabled and on/off states.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // Each line below copies one model field into the view variable of the same name, for the same
    // 25 names that read(String) handles.
    setValue("t",_model.t);
    setValue("r",_model.r);
    setValue("phi",_model.phi);
    setValue("x",_model.x);
    setValue("y",_model.y);
    setValue("E",_model.E);
    setValue("phi0",_model.phi0);
    setValue("ecc",_model.ecc);
    setValue("k",_model.k);
    setValue("attractive",_model.attractive);
    setValue("away",_model.away);
    setValue("a",_model.a);
    setValue("Vx",_model.Vx);
    setValue("Vy",_model.Vy);
    setValue("X",_model.X);
    setValue("Y",_model.Y);
    setValue("dt",_model.dt);
    setValue("orbits",_model.orbits);
    setValue("phimax",_model.phimax);
    setValue("rmax",_model.rmax);
    setValue("rmin",_model.rmin);
    setValue("xmax",_model.xmax);
    setValue("zr",_model.zr);
    setValue("vectors",_model.vectors);
    // Npoints is pushed last; it takes effect through the maxpoints property of Orb1 and Orb2.
    setValue("Npoints",_model.Npoints);
  }

  // Method to create the internal elements of the control
  private void createControl() {
    // Adds a hidden 100x100 frame that is never shown. Like Main, it waits for a reset.
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // Main is a frame with a border layout. Closing it exits and calls the model's _onExit. Its
    // title and its "720,480" size pass through translateString, so a translation can change them.
    // Every element in this method sets updateAfterModelAction() as its second action, which runs
    // after that element's own action.
    Main = (java.awt.Component) addElement(new ControlFrame(),"Main").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.Main.title","Relative motion and center-of-mass")).setProperty("layout","border").setProperty("visible","true").setProperty("size",_simulation.translateString("View.Main.size","720,480")).getObject();
    Up = (javax.swing.JPanel) addElement(new ControlPanel(),"Up").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","Main").setProperty("layout","border").getObject();
    // Binds the slider to xmax over the range 0.1 to 10. Only the maximum of each drawing panel
    // uses xmax directly; the minimums come from separate model methods.
    Zoom = (javax.swing.JSlider) addElement(new ControlSlider(),"Zoom").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","Up").setProperty("variable","xmax").setProperty("minimum",".1").setProperty("maximum","10").setProperty("tooltip",_simulation.translateString("View.Zoom.tooltip","Zoom")).getObject();
    // Lays the two caption labels out as a grid of one row and two columns, so each caption sits
    // over one of the two drawing panels below.
    Labels = (javax.swing.JPanel) addElement(new ControlPanel(),"Labels").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Up").setProperty("layout","grid:1,2,0,0").getObject();
    cm = (javax.swing.JLabel) addElement(new ControlLabel(),"cm").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Labels").setProperty("text",_simulation.translateString("View.cm.text","Inertial frame")).setProperty("alignment","CENTER").setProperty("background","WHITE").setProperty("foreground","0,128,0,255").getObject();
    rel = (javax.swing.JLabel) addElement(new ControlLabel(),"rel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Labels").setProperty("text",_simulation.translateString("View.rel.text","Relative motion")).setProperty("alignment","CENTER").setProperty("background","WHITE").setProperty("foreground","RED").getObject();
    // Uses an hbox layout so the CM panel, the Separator and the Relative panel sit side by side
    // in the centre of Main.
    Graphics  = (javax.swing.JPanel) addElement(new ControlPanel(),"Graphics").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Main").setProperty("layout","hbox").getObject();
    // Autoscale is off and square is on, so the visible range comes only from the model's minimum
    // methods and xmax. Equal axis units keep the orbits from looking stretched. A mouse press
    // runs the model's press action; the tooltip describes this as erasing.
    CM = (org.opensourcephysics.drawing.drawing2d.DrawingPanel2D) addElement(new ControlDrawingPanel(),"CM").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Graphics").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","%_model._method_for_CM_minimumX()%").setProperty("maximumX","xmax").setProperty("minimumY","%_model._method_for_CM_minimumY()%").setProperty("maximumY","xmax").setProperty("pressaction","_model._method_for_CM_pressaction()").setProperty("square","true").setProperty("background","white").setProperty("tooltip",_simulation.translateString("View.CM.tooltip","Click to erase")).getObject();
    // Draws an arrow whose origin, size and visibility each come from a separate model method. It
    // cannot be dragged, because enabled is false.
    Runge2 = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow(),"Runge2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","CM").setProperty("x","%_model._method_for_Runge2_x()%").setProperty("y","%_model._method_for_Runge2_y()%").setProperty("sizex","%_model._method_for_Runge2_sizex()%").setProperty("sizey","%_model._method_for_Runge2_sizey()%").setProperty("visible","%_model._method_for_Runge2_visible()%").setProperty("enabled","false").setProperty("color","magenta").setProperty("secondaryColor","magenta").getObject();
    // Plots 100 points for s from the model's min to its max, at radius
    // (a/(1+a))/(ecc*cos(s-phi0)+k). For example, with a = 0.5, ecc = 0 and k = 1 this gives a
    // circle of radius 1/3. Where the denominator reaches zero, Java double division gives an
    // infinite value.
    PolarOrbit1 = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new ControlAnalyticCurve(),"PolarOrbit1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","CM").setProperty("points","100").setProperty("min","%_model._method_for_PolarOrbit1_min()%").setProperty("max","%_model._method_for_PolarOrbit1_max()%").setProperty("variable","s").setProperty("functionx","a/(1.+a)*Math.cos(s)/(ecc*Math.cos(s-phi0)+k)").setProperty("functiony","a/(1.+a)*Math.sin(s)/(ecc*Math.cos(s-phi0)+k)").setProperty("javaSyntax","true").setProperty("color","255,128,0,255").setProperty("visible","%_model._method_for_PolarOrbit1_visible()%").setProperty("enabled","false").getObject();
    // Uses the same denominator as PolarOrbit1 but the factor -1/(1+a), so it points the opposite
    // way. With a = 0.5, ecc = 0 and k = 1 the factor is -2/3, a circle of radius 2/3 on the far
    // side. The two radii, 1/3 and 2/3, add up to the relative radius 1 that PolarOrbit draws.
    PolarOrbit2 = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new ControlAnalyticCurve(),"PolarOrbit2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","CM").setProperty("points","100").setProperty("min","%_model._method_for_PolarOrbit2_min()%").setProperty("max","%_model._method_for_PolarOrbit2_max()%").setProperty("variable","s").setProperty("functionx","-1./(1.+a)*Math.cos(s)/(ecc*Math.cos(s-phi0)+k)").setProperty("functiony","-1./(1.+a)*Math.sin(s)/(ecc*Math.cos(s-phi0)+k)").setProperty("javaSyntax","true").setProperty("color","blue").setProperty("visible","%_model._method_for_PolarOrbit2_visible()%").setProperty("enabled","false").getObject();
    // Sits at (X, Y), the point where both position arrows begin. Whether it can be dragged is
    // decided each update by a model method, and dragging runs the model's drag action.
    Center2 = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle(),"Center2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","CM").setProperty("x","X").setProperty("y","Y").setProperty("enabled","%_model._method_for_Center2_enabled()%").setProperty("dragaction","_model._method_for_Center2_dragaction()").setProperty("secondaryColor","0,128,0,255").setProperty("color","0,128,0,255").getObject();
    // Starts at (X, Y) and takes its components from model methods. It shows only when vectors is
    // true, the value the Baway check box edits.
    Pos2 = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow(),"Pos2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","CM").setProperty("x","X").setProperty("y","Y").setProperty("sizex","%_model._method_for_Pos2_sizex()%").setProperty("sizey","%_model._method_for_Pos2_sizey()%").setProperty("visible","vectors").setProperty("enabled","false").setProperty("color","255,128,0,255").setProperty("secondaryColor","255,128,0,255").getObject();
    // Gets its position from model methods and uses zr for its width and height. It starts
    // disabled, so its drag and action handlers fire only if it is enabled by other means.
    Particle2 = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle(),"Particle2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","CM").setProperty("x","%_model._method_for_Particle2_x()%").setProperty("y","%_model._method_for_Particle2_y()%").setProperty("sizex","zr").setProperty("sizey","zr").setProperty("enabled","false").setProperty("dragaction","_model._method_for_Particle2_dragaction()").setProperty("action","_model._method_for_Particle2_action()").setProperty("secondaryColor","255,128,0,255").setProperty("color","255,128,0,255").getObject();
    // With norepeat on, a point equal to the last one is not stored again, so a paused simulation
    // does not fill the trace. maxpoints = Npoints bounds its length. Its visibility comes from a
    // model method.
    Orb2 = (org.opensourcephysics.displayejs.InteractiveTrace) addElement(new ControlTrace(),"Orb2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","CM").setProperty("x","%_model._method_for_Orb2_x()%").setProperty("y","%_model._method_for_Orb2_y()%").setProperty("maxpoints","Npoints").setProperty("norepeat","true").setProperty("connected","true").setProperty("visible","%_model._method_for_Orb2_visible()%").setProperty("color","255,128,0,255").getObject();
    // Mirrors Pos2 for the blue body: it also starts at (X, Y) and its components come from model
    // methods.
    Pos1 = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow(),"Pos1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","CM").setProperty("x","X").setProperty("y","Y").setProperty("sizex","%_model._method_for_Pos1_sizex()%").setProperty("sizey","%_model._method_for_Pos1_sizey()%").setProperty("visible","vectors").setProperty("enabled","false").setProperty("color","blue").setProperty("secondaryColor","blue").getObject();
    // Mirrors Particle2 in blue, with its position from model methods and its size from zr.
    Particle1 = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle(),"Particle1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","CM").setProperty("x","%_model._method_for_Particle1_x()%").setProperty("y","%_model._method_for_Particle1_y()%").setProperty("sizex","zr").setProperty("sizey","zr").setProperty("enabled","false").setProperty("dragaction","_model._method_for_Particle1_dragaction()").setProperty("action","_model._method_for_Particle1_action()").setProperty("secondaryColor","blue").setProperty("color","blue").getObject();
    // Mirrors Orb2 for the blue body, with the same Npoints cap and norepeat behaviour.
    Orb1 = (org.opensourcephysics.displayejs.InteractiveTrace) addElement(new ControlTrace(),"Orb1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","CM").setProperty("x","%_model._method_for_Orb1_x()%").setProperty("y","%_model._method_for_Orb1_y()%").setProperty("maxpoints","Npoints").setProperty("norepeat","true").setProperty("connected","true").setProperty("visible","%_model._method_for_Orb1_visible()%").setProperty("color","blue").getObject();
    // Draws a vertical line between the two drawing panels inside the hbox.
    Separator = (javax.swing.JSeparator) addElement(new ControlSeparator(),"Separator").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Graphics").setProperty("orientation","VERTICAL").getObject();
    // Has the same square, fixed-range setup as CM, with its own minimum methods and xmax as
    // maximum. A press runs the model's press action; the tooltip says the mouse picks the
    // relative position.
    Relative = (org.opensourcephysics.drawing.drawing2d.DrawingPanel2D) addElement(new ControlDrawingPanel(),"Relative").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Graphics").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","%_model._method_for_Relative_minimumX()%").setProperty("maximumX","xmax").setProperty("minimumY","%_model._method_for_Relative_minimumY()%").setProperty("maximumY","xmax").setProperty("pressaction","_model._method_for_Relative_pressaction()").setProperty("square","true").setProperty("background","white").setProperty("tooltip",_simulation.translateString("View.Relative.tooltip","Use mouse to choose relative position")).getObject();
    // Unlike Runge2, whose visibility comes from a model method, this arrow is shown directly
    // whenever orbits is true, so the Borbits check box toggles it together with PolarOrbit.
    Runge = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow(),"Runge").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Relative").setProperty("x","%_model._method_for_Runge_x()%").setProperty("y","%_model._method_for_Runge_y()%").setProperty("sizex","%_model._method_for_Runge_sizex()%").setProperty("sizey","%_model._method_for_Runge_sizey()%").setProperty("visible","orbits").setProperty("enabled","false").setProperty("color","magenta").setProperty("secondaryColor","magenta").getObject();
    // Plots 100 points at radius 1/(ecc*cos(s-phi0)+k) for s between the model's min and max. For
    // example, with ecc = 0.5, k = 1 and phi0 = 0, s = 0 gives 1/1.5 ≈ 0.667 and s = π gives 1/0.5
    // = 2. It is shown only while orbits is true.
    PolarOrbit = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new ControlAnalyticCurve(),"PolarOrbit").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Relative").setProperty("points","100").setProperty("min","%_model._method_for_PolarOrbit_min()%").setProperty("max","%_model._method_for_PolarOrbit_max()%").setProperty("variable","s").setProperty("functionx","Math.cos(s)/(ecc*Math.cos(s-phi0)+k)").setProperty("functiony","Math.sin(s)/(ecc*Math.cos(s-phi0)+k)").setProperty("javaSyntax","true").setProperty("color","blue").setProperty("visible","orbits").setProperty("enabled","false").getObject();
    // Takes its components directly from x and y, so its length equals the relative position. It
    // shows only when vectors is true.
    RelativePos = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow(),"RelativePos").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Relative").setProperty("sizex","x").setProperty("sizey","y").setProperty("visible","vectors").setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red").getObject();
    // Bound directly to x and y, so dragging it writes those variables. The press, drag and
    // release handlers then pass the new position to the model through its methods.
    Particle = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle(),"Particle").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Relative").setProperty("x","x").setProperty("y","y").setProperty("sizex","zr").setProperty("sizey","zr").setProperty("enabled","true").setProperty("pressaction","_model._method_for_Particle_pressaction()").setProperty("dragaction","_model._method_for_Particle_dragaction()").setProperty("action","_model._method_for_Particle_action()").setProperty("secondaryColor","blue").setProperty("color","blue").getObject();
    // No x or y property is set, so this marker keeps its default position. It only sets the
    // orange colour and the zr size.
    Center = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle(),"Center").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Relative").setProperty("sizex","zr").setProperty("sizey","zr").setProperty("enabled","false").setProperty("secondaryColor","255,128,0,255").setProperty("color","255,128,0,255").getObject();
    // Gets its position each update from model methods and cannot be dragged.
    CoM = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle(),"CoM").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Relative").setProperty("x","%_model._method_for_CoM_x()%").setProperty("y","%_model._method_for_CoM_y()%").setProperty("enabled","false").setProperty("secondaryColor","0,128,0,255").setProperty("color","0,128,0,255").getObject();
    // Holds the control strip at the bottom of Main, with Left in the centre and Right to the
    // east.
    Down = (javax.swing.JPanel) addElement(new ControlPanel(),"Down").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Main").setProperty("layout","border").setProperty("borderType","LOWERED_ETCHED").getObject();
    Left = (javax.swing.JPanel) addElement(new ControlPanel(),"Left").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Down").setProperty("layout","border").getObject();
    // The grid of 2 rows and 7 columns fits exactly the 14 controls added below: seven fields,
    // three check boxes and four buttons, filled row by row in the order they are added.
    Buttons  = (javax.swing.JPanel) addElement(new ControlPanel(),"Buttons").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Left").setProperty("layout","grid:2,7,0,0").getObject();
    // Bound to E and editable only while _isPaused is true. After an edit, the model's BE action
    // runs so it can act on the typed energy.
    BE = (javax.swing.JTextField) addElement(new ControlNumberField(),"BE").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","E").setProperty("format",_simulation.translateString("View.BE.format","E = 0.###")).setProperty("editable","_isPaused").setProperty("action","_model._method_for_BE_action()").setProperty("tooltip",_simulation.translateString("View.BE.tooltip","Mechanical energy")).getObject();
    // Works like BE for r: it can be edited only while paused, and a model action follows each
    // edit.
    Br = (javax.swing.JTextField) addElement(new ControlNumberField(),"Br").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","r").setProperty("format",_simulation.translateString("View.Br.format","r = 0.###")).setProperty("editable","_isPaused").setProperty("action","_model._method_for_Br_action()").setProperty("tooltip",_simulation.translateString("View.Br.tooltip","Polar distance")).getObject();
    // Shows phi as read-only at all times, so no action is attached; phi changes only through the
    // model.
    Bphi = (javax.swing.JTextField) addElement(new ControlNumberField(),"Bphi").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","phi").setProperty("format",_simulation.translateString("View.Bphi.format","$\\phi$ = 0.###")).setProperty("editable","false").setProperty("tooltip",_simulation.translateString("View.Bphi.tooltip","Polar angle")).getObject();
    // Edits Vx, the x velocity of the centre of mass, while paused; a model action runs after each
    // edit.
    VVx = (javax.swing.JTextField) addElement(new ControlNumberField(),"VVx").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","Vx").setProperty("format",_simulation.translateString("View.VVx.format","Vx = 0.###")).setProperty("editable","_isPaused").setProperty("action","_model._method_for_VVx_action()").setProperty("tooltip",_simulation.translateString("View.VVx.tooltip","x component of the center-of-mass velocity")).getObject();
    // Bound to attractive and enabled only while paused. The "selected" true value is the initial
    // state, which the bound variable can override on update.
    Battractive = (javax.swing.JCheckBox) addElement(new ControlCheckBox(),"Battractive").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","attractive").setProperty("selected","true").setProperty("text",_simulation.translateString("View.Battractive.text","Attractive")).setProperty("mnemonic",_simulation.translateString("View.Battractive.mnemonic","a")).setProperty("enabled","_isPaused").setProperty("action","_model._method_for_Battractive_action()").setProperty("tooltip",_simulation.translateString("View.Battractive.tooltip","Is force attractive?")).getObject();
    // Edits vectors, which shows or hides the three position arrows. It has no action and works
    // whether the simulation is running or paused.
    Baway = (javax.swing.JCheckBox) addElement(new ControlCheckBox(),"Baway").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","vectors").setProperty("text",_simulation.translateString("View.Baway.text","Vectors")).setProperty("mnemonic",_simulation.translateString("View.Baway.mnemonic","v")).setProperty("tooltip",_simulation.translateString("View.Baway.tooltip","Draw position vectors?")).getObject();
    // Edits orbits, which shows the Runge arrow and PolarOrbit in the relative panel. It has no
    // action of its own.
    Borbits = (javax.swing.JCheckBox) addElement(new ControlCheckBox(),"Borbits").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","orbits").setProperty("text",_simulation.translateString("View.Borbits.text","Orbit")).setProperty("mnemonic",_simulation.translateString("View.Borbits.mnemonic","o")).setProperty("tooltip",_simulation.translateString("View.Borbits.tooltip","Show orbit?")).getObject();
    // Shows ecc as read-only; the value appears in all three polar curves.
    Becc = (javax.swing.JTextField) addElement(new ControlNumberField(),"Becc").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","ecc").setProperty("format",_simulation.translateString("View.Becc.format","$\\epsilon$ = 0.###")).setProperty("editable","false").setProperty("tooltip",_simulation.translateString("View.Becc.tooltip","Eccentricity")).getObject();
    // Edits dt directly, with no model action and no paused condition, so the step can be changed
    // while the simulation runs.
    Bdt = (javax.swing.JTextField) addElement(new ControlNumberField(),"Bdt").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","dt").setProperty("format",_simulation.translateString("View.Bdt.format","$\\Delta$t = 0.###")).setProperty("tooltip",_simulation.translateString("View.Bdt.tooltip","Integration step")).getObject();
    // Edits phi0, which shifts the angle s - phi0 in all three orbit formulas. It is editable only
    // while paused, and a model action follows each edit.
    Bphi0 = (javax.swing.JTextField) addElement(new ControlNumberField(),"Bphi0").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","phi0").setProperty("format",_simulation.translateString("View.Bphi0.format","per = 0.###")).setProperty("editable","_isPaused").setProperty("action","_model._method_for_Bphi0_action()").setProperty("tooltip",_simulation.translateString("View.Bphi0.tooltip","Pericentron direction")).getObject();
    // Edits Vy while paused, the counterpart of VVx, with its own model action.
    VVy = (javax.swing.JTextField) addElement(new ControlNumberField(),"VVy").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","Vy").setProperty("format",_simulation.translateString("View.VVy.format","Vy = 0.###")).setProperty("editable","_isPaused").setProperty("action","_model._method_for_VVy_action()").setProperty("tooltip",_simulation.translateString("View.VVy.tooltip","y component of the center-of-mass velocity")).getObject();
    // Shows the play image while _isPaused is true and the pause image otherwise. Pressing it runs
    // actionOn or actionOff on the model, depending on that state.
    startButton = (javax.swing.JButton) addElement(new ControlTwoStateButton(),"startButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","_isPaused").setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g")).setProperty("actionOn","_model._method_for_startButton_actionOn()").setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s")).setProperty("actionOff","_model._method_for_startButton_actionOff()").getObject();
    // Each press runs the model's single-step method once.
    stepButton = (javax.swing.JButton) addElement(new ControlButton(),"stepButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("action","_model._method_for_stepButton_action()").setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Single step the simulation")).getObject();
    // Calls the model's reset action. Its mnemonic "r" passes through translateString like the
    // other labels.
    resetButton = (javax.swing.JButton) addElement(new ControlButton(),"resetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","r")).setProperty("action","_model._method_for_resetButton_action()").setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Resets the initial conditions.")).getObject();
    // Is given a size of 100 by 0, which gives the slider a fixed width on the east side of the
    // control strip.
    Right = (javax.swing.JPanel) addElement(new ControlPanel(),"Right").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","Down").setProperty("layout","border").setProperty("size",_simulation.translateString("View.Right.size","100,0")).getObject();
    // Binds a to the range 0 to 1. The "m2/m1" label and the tooltip describe it as a mass ratio,
    // and it drives the a/(1+a) and -1/(1+a) scales of the inertial orbits.
    alpha = (javax.swing.JSlider) addElement(new ControlSlider(),"alpha").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Right").setProperty("variable","a").setProperty("minimum","0.0").setProperty("maximum","1.0").setProperty("format",_simulation.translateString("View.alpha.format","m2/m1 = 0.##")).setProperty("ticks","9").setProperty("tooltip",_simulation.translateString("View.alpha.tooltip","Quotient of masses in the range [0,1]")).getObject();
  }

  // Method called by the simulation to reset the _view to its initial state
  @Override
  public void reset() {
    // Reset element Main
    (getElement("Main")).setProperty("title",_simulation.translateString("View.Main.title","Relative motion and center-of-mass")).setProperty("visible","true");
    // Reset element Up
    getElement("Up");
    // Reset element Zoom
    (getElement("Zoom")).setProperty("minimum",".1").setProperty("maximum","10").setProperty("tooltip",_simulation.translateString("View.Zoom.tooltip","Zoom"));
    // Reset element Labels
    getElement("Labels");
    // Reset element cm
    (getElement("cm")).setProperty("text",_simulation.translateString("View.cm.text","Inertial frame")).setProperty("alignment","CENTER").setProperty("background","WHITE").setProperty("foreground","0,128,0,255");
    // Reset element rel
    (getElement("rel")).setProperty("text",_simulation.translateString("View.rel.text","Relative motion")).setProperty("alignment","CENTER").setProperty("background","WHITE").setProperty("foreground","RED");
    // Reset element Graphics
    getElement("Graphics");
    // Reset element CM
    (getElement("CM")).setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","true").setProperty("background","white").setProperty("tooltip",_simulation.translateString("View.CM.tooltip","Click to erase"));
    // Reset element Runge2
    (getElement("Runge2")).setProperty("enabled","false").setProperty("color","magenta").setProperty("secondaryColor","magenta");
    // Reset element PolarOrbit1
    (getElement("PolarOrbit1")).setProperty("points","100").setProperty("variable","s").setProperty("functionx","a/(1.+a)*Math.cos(s)/(ecc*Math.cos(s-phi0)+k)").setProperty("functiony","a/(1.+a)*Math.sin(s)/(ecc*Math.cos(s-phi0)+k)").setProperty("javaSyntax","true").setProperty("color","255,128,0,255").setProperty("enabled","false");
    // Reset element PolarOrbit2
    (getElement("PolarOrbit2")).setProperty("points","100").setProperty("variable","s").setProperty("functionx","-1./(1.+a)*Math.cos(s)/(ecc*Math.cos(s-phi0)+k)").setProperty("functiony","-1./(1.+a)*Math.sin(s)/(ecc*Math.cos(s-phi0)+k)").setProperty("javaSyntax","true").setProperty("color","blue").setProperty("enabled","false");
    // Reset element Center2
    (getElement("Center2")).setProperty("secondaryColor","0,128,0,255").setProperty("color","0,128,0,255");
    // Reset element Pos2
    (getElement("Pos2")).setProperty("enabled","false").setProperty("color","255,128,0,255").setProperty("secondaryColor","255,128,0,255");
    // Reset element Particle2
    (getElement("Particle2")).setProperty("enabled","false").setProperty("secondaryColor","255,128,0,255").setProperty("color","255,128,0,255");
    // Reset element Orb2
    (getElement("Orb2")).setProperty("norepeat","true").setProperty("connected","true").setProperty("color","255,128,0,255");
    // Reset element Pos1
    (getElement("Pos1")).setProperty("enabled","false").setProperty("color","blue").setProperty("secondaryColor","blue");
    // Reset element Particle1
    (getElement("Particle1")).setProperty("enabled","false").setProperty("secondaryColor","blue").setProperty("color","blue");
    // Reset element Orb1
    (getElement("Orb1")).setProperty("norepeat","true").setProperty("connected","true").setProperty("color","blue");
    // Reset element Separator
    (getElement("Separator")).setProperty("orientation","VERTICAL");
    // Reset element Relative
    (getElement("Relative")).setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","true").setProperty("background","white").setProperty("tooltip",_simulation.translateString("View.Relative.tooltip","Use mouse to choose relative position"));
    // Reset element Runge
    (getElement("Runge")).setProperty("enabled","false").setProperty("color","magenta").setProperty("secondaryColor","magenta");
    // Reset element PolarOrbit
    (getElement("PolarOrbit")).setProperty("points","100").setProperty("variable","s").setProperty("functionx","Math.cos(s)/(ecc*Math.cos(s-phi0)+k)").setProperty("functiony","Math.sin(s)/(ecc*Math.cos(s-phi0)+k)").setProperty("javaSyntax","true").setProperty("color","blue").setProperty("enabled","false");
    // Reset element RelativePos
    (getElement("RelativePos")).setProperty("enabled","false").setProperty("color","red").setProperty("secondaryColor","red");
    // Reset element Particle
    (getElement("Particle")).setProperty("enabled","true").setProperty("secondaryColor","blue").setProperty("color","blue");
    // Reset element Center
    (getElement("Center")).setProperty("enabled","false").setProperty("secondaryColor","255,128,0,255").setProperty("color","255,128,0,255");
    // Reset element CoM
    (getElement("CoM")).setProperty("enabled","false").setProperty("secondaryColor","0,128,0,255").setProperty("color","0,128,0,255");
    // Reset element Down
    (getElement("Down")).setProperty("borderType","LOWERED_ETCHED");
    // Reset element Left
    getElement("Left");
    // Reset element Buttons
    getElement("Buttons");
    // Reset element BE
    (getElement("BE")).setProperty("format",_simulation.translateString("View.BE.format","E = 0.###")).setProperty("tooltip",_simulation.translateString("View.BE.tooltip","Mechanical energy"));
    // Reset element Br
    (getElement("Br")).setProperty("format",_simulation.translateString("View.Br.format","r = 0.###")).setProperty("tooltip",_simulation.translateString("View.Br.tooltip","Polar distance"));
    // Reset element Bphi
    (getElement("Bphi")).setProperty("format",_simulation.translateString("View.Bphi.format","$\\phi$ = 0.###")).setProperty("editable","false").setProperty("tooltip",_simulation.translateString("View.Bphi.tooltip","Polar angle"));
    // Reset element VVx
    (getElement("VVx")).setProperty("format",_simulation.translateString("View.VVx.format","Vx = 0.###")).setProperty("tooltip",_simulation.translateString("View.VVx.tooltip","x component of the center-of-mass velocity"));
    // Reset element Battractive
    (getElement("Battractive")).setProperty("selected","true").setProperty("text",_simulation.translateString("View.Battractive.text","Attractive")).setProperty("tooltip",_simulation.translateString("View.Battractive.tooltip","Is force attractive?"));
    // Reset element Baway
    (getElement("Baway")).setProperty("text",_simulation.translateString("View.Baway.text","Vectors")).setProperty("mnemonic",_simulation.translateString("View.Baway.mnemonic","v")).setProperty("tooltip",_simulation.translateString("View.Baway.tooltip","Draw position vectors?"));
    // Reset element Borbits
    (getElement("Borbits")).setProperty("text",_simulation.translateString("View.Borbits.text","Orbit")).setProperty("mnemonic",_simulation.translateString("View.Borbits.mnemonic","o")).setProperty("tooltip",_simulation.translateString("View.Borbits.tooltip","Show orbit?"));
    // Reset element Becc
    (getElement("Becc")).setProperty("format",_simulation.translateString("View.Becc.format","$\\epsilon$ = 0.###")).setProperty("editable","false").setProperty("tooltip",_simulation.translateString("View.Becc.tooltip","Eccentricity"));
    // Reset element Bdt
    (getElement("Bdt")).setProperty("format",_simulation.translateString("View.Bdt.format","$\\Delta$t = 0.###")).setProperty("tooltip",_simulation.translateString("View.Bdt.tooltip","Integration step"));
    // Reset element Bphi0
    (getElement("Bphi0")).setProperty("format",_simulation.translateString("View.Bphi0.format","per = 0.###")).setProperty("tooltip",_simulation.translateString("View.Bphi0.tooltip","Pericentron direction"));
    // Reset element VVy
    (getElement("VVy")).setProperty("format",_simulation.translateString("View.VVy.format","Vy = 0.###")).setProperty("tooltip",_simulation.translateString("View.VVy.tooltip","y component of the center-of-mass velocity"));
    // Reset element startButton
    (getElement("startButton")).setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g")).setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s"));
    // Reset element stepButton
    (getElement("stepButton")).setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Single step the simulation"));
    // Reset element resetButton
    (getElement("resetButton")).setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Resets the initial conditions."));
    // Reset element Right
    (getElement("Right")).setProperty("size",_simulation.translateString("View.Right.size","100,0"));
    // Reset element alpha
    (getElement("alpha")).setProperty("minimum","0.0").setProperty("maximum","1.0").setProperty("format",_simulation.translateString("View.alpha.format","m2/m1 = 0.##")).setProperty("ticks","9").setProperty("tooltip",_simulation.translateString("View.alpha.tooltip","Quotient of masses in the range [0,1]"));
    // Each element above has its fixed properties set back to their createControl values. Bound
    // properties are not touched, because propagateValues refreshes those. The library's own reset
    // then runs last.
    super.reset();
  }
}
