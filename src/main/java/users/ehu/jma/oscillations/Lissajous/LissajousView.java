/*
 * Builds the window for a two-oscillation figure and keeps it in step with the model by variable
 * name. It has a left column of number fields, a checkbox and run buttons, and a square drawing
 * panel with a red trace of (xx, yy). On the panel, optional phasor arrows, projection lines, axes
 * and labels are shown together when phasors is true. propagateValues pushes the model fields into
 * named view variables, read(String) copies one named variable back into the matching model field,
 * and the constructor registers an apply listener for each name. reset re-applies the translated
 * texts and fixed properties, then defers to the library reset.
 */
package users.ehu.jma.oscillations.Lissajous;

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
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlText;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractivePoligon;
import org.opensourcephysics.displayejs.InteractiveText;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/**
 * View half of the simulation, holding references to the model and simulation so that action
 * strings such as "_model._method_for_a1_action()" can reach them through the names registered
 * with addTarget.
 */
class LissajousView extends EjsControl implements View {
  /**
   * Kept alongside the superclass copy so propagateValues can ask directly whether the run is
   * playing or paused.
   */
  private LissajousSimulation         _simulation;
  /**
   * Model whose public fields are read and written by name in read(String) and propagateValues; it
   * is cast once in the constructor.
   */
  private Lissajous                   _model;

  /**
   * Component handles, each filled by createControl from getObject() and cast to its Swing or
   * drawing type; they stay null until createControl has run.
   */
  public Component Main;
  public JPanel Left;
  public JTextField a1,a2,w1,w2,f,dt,points;
  public JCheckBox Phasors;
  public JButton startButton,continueButton,stepButton,resetButton;
  public DrawingPanel2D Graphs;
  public InteractiveTrace Orbit;
  public InteractiveArrow Phasor1,Phasor2;
  public InteractivePoligon proj1,proj2;
  public InteractiveParticle Horizontal,Vertical;
  public InteractiveArrow Xaxis,Yaxis;
  public InteractiveText Xname,Yname;
  public JPanel Down;

  /**
   * The cast on the model requires simulation.getModel() to return a Lissajous, otherwise
   * construction fails with a ClassCastException.
   */
  public LissajousView(LissajousSimulation simulation, String _string, Frame frame) {
    super(simulation,_string,frame);
    _simulation = simulation;
    _model = (Lissajous) simulation.getModel();
    // The target names "_simulation" and "_model" must match the prefixes used in every action and
    // %...% expression in createControl.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    
    // Resets the model before any element exists, so the first update() already sees the model's
    // starting values.
    _model.reset(); 
    
    initialize();
    // Simulation updating stays off from here until the call near the end, covering both update()
    // calls and the building of all controls.
    setUpdateSimulation(false);
    // Use the JNLP codebase, if any, as the user codebase
    try {
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch(Exception exc) { /* ignore */ }

    // Runs before createControl, so no view element exists yet; the second update() after
    // createControl is the one that reaches the built controls.
    update();
    createControl();
    addElementsMenuEntries();

    update();
    setUpdateSimulation(true);
    // Each listener maps a variable name to apply("name"); the fifteen names here must match those
    // in read(String) and propagateValues. "_isPlaying" and "_isPaused" have no listener, so the
    // view never writes them back to the model.
    addListener("t","apply(\"t\")");
    addListener("xx","apply(\"xx\")");
    addListener("xy","apply(\"xy\")");
    addListener("yx","apply(\"yx\")");
    addListener("yy","apply(\"yy\")");
    addListener("a1","apply(\"a1\")");
    addListener("a2","apply(\"a2\")");
    addListener("w1","apply(\"w1\")");
    addListener("w2","apply(\"w2\")");
    addListener("f","apply(\"f\")");
    addListener("dt","apply(\"dt\")");
    addListener("x20","apply(\"x20\")");
    addListener("y10","apply(\"y10\")");
    addListener("p","apply(\"p\")");
    addListener("phasors","apply(\"phasors\")");
  }

  /**
   * Left empty: all copying from view to model goes through read(String), one variable at a time.
   */
  public void read() {}

  /**
   * Independent if tests rather than else-if, so every comparison runs; the names are distinct, so
   * at most one assignment happens. A null or unknown flag matches none and leaves the model
   * unchanged, because "t".equals(null) is false.
   */
  public void read(String _flag) {
    if("t".equals(_flag)) _model.t = getDouble("t");
    if("xx".equals(_flag)) _model.xx = getDouble("xx");
    if("xy".equals(_flag)) _model.xy = getDouble("xy");
    if("yx".equals(_flag)) _model.yx = getDouble("yx");
    if("yy".equals(_flag)) _model.yy = getDouble("yy");
    if("a1".equals(_flag)) _model.a1 = getDouble("a1");
    if("a2".equals(_flag)) _model.a2 = getDouble("a2");
    if("w1".equals(_flag)) _model.w1 = getDouble("w1");
    if("w2".equals(_flag)) _model.w2 = getDouble("w2");
    if("f".equals(_flag)) _model.f = getDouble("f");
    if("dt".equals(_flag)) _model.dt = getDouble("dt");
    if("x20".equals(_flag)) _model.x20 = getDouble("x20");
    if("y10".equals(_flag)) _model.y10 = getDouble("y10");
    // p is the only integer, read with getInt; it sets both the Orbit trace's maxpoints and the
    // "points" field. phasors is the only boolean.
    if("p".equals(_flag)) _model.p = getInt("p");
    if("phasors".equals(_flag)) _model.phasors = getBoolean("phasors");
  }

  /**
   * Pushes two run-state flags from the simulation and all fifteen model fields into view
   * variables. Elements bound by name, such as continueButton's enabled flag and every phasor
   * overlay's visible flag, get their values from these calls.
   */
  @Override
  public void propagateValues() {
    // _isPaused drives the two-state startButton and whether continueButton is enabled; neither is
    // a model field.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    setValue("t",_model.t);
    setValue("xx",_model.xx);
    setValue("xy",_model.xy);
    setValue("yx",_model.yx);
    setValue("yy",_model.yy);
    setValue("a1",_model.a1);
    setValue("a2",_model.a2);
    setValue("w1",_model.w1);
    setValue("w2",_model.w2);
    setValue("f",_model.f);
    setValue("dt",_model.dt);
    setValue("x20",_model.x20);
    setValue("y10",_model.y10);
    setValue("p",_model.p);
    setValue("phasors",_model.phasors);
  }

  /**
   * Creates every view element in a fixed order in which each parent (Main, Left, Graphs) is added
   * before any element naming it in "parent". Every element also carries _ejs_SecondAction_
   * updateAfterModelAction().
   */
  private void createControl() {
    // A hidden 100 by 100 frame registered under its own name and waiting for reset; nothing else
    // in this class refers to it.
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // Main window with a border layout; its children choose west, center or south. Closing it runs
    // _model._onExit(), and its title and size come through translateString with the given
    // defaults.
    Main = (Component) addElement(new ControlFrame(),"Main").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.Main.title","Lissajous figures")).setProperty("layout","border").setProperty("visible","true").setProperty("location","5,3").setProperty("size",_simulation.translateString("View.Main.size","498,409")).getObject();
    // A grid of 12 rows by 1 column with a 2-pixel vertical gap. It holds exactly the twelve
    // elements that follow with parent "Left": seven number fields, the checkbox and four buttons.
    Left = (JPanel) addElement(new ControlPanel(),"Left").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","Main").setProperty("layout","grid:12,1,0,2").setProperty("size",_simulation.translateString("View.Left.size","110,0")).setProperty("borderType","LOWERED_ETCHED").getObject();
    // "variable" binds the field to the model name a1, which read and propagateValues keep in
    // sync; after an edit, the action also calls the model's own a1 method.
    a1 = (JTextField) addElement(new ControlNumberField(),"a1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("variable","a1").setProperty("format",_simulation.translateString("View.a1.format","A1 = 0.##")).setProperty("action","_model._method_for_a1_action()").setProperty("tooltip",_simulation.translateString("View.a1.tooltip","Horizontal amplitude")).getObject();
    a2 = (JTextField) addElement(new ControlNumberField(),"a2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("variable","a2").setProperty("format",_simulation.translateString("View.a2.format","A2 = 0.##")).setProperty("action","_model._method_for_a2_action()").setProperty("tooltip",_simulation.translateString("View.a2.tooltip","Vertical amplitude")).getObject();
    w1 = (JTextField) addElement(new ControlNumberField(),"w1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("variable","w1").setProperty("format",_simulation.translateString("View.w1.format","$\\omega$1 = 0.###")).setProperty("action","_model._method_for_w1_action()").setProperty("tooltip",_simulation.translateString("View.w1.tooltip","Horizontal frequency")).getObject();
    w2 = (JTextField) addElement(new ControlNumberField(),"w2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("variable","w2").setProperty("format",_simulation.translateString("View.w2.format","$\\omega$2 = 0.###")).setProperty("action","_model._method_for_w2_action()").setProperty("tooltip",_simulation.translateString("View.w2.tooltip","Vertical frequency")).getObject();
    // The format "$\phi$ = 0" shows no decimals, and per its tooltip the phase difference is in
    // degrees.
    f = (JTextField) addElement(new ControlNumberField(),"f").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("variable","f").setProperty("format",_simulation.translateString("View.f.format","$\\phi$ = 0")).setProperty("action","_model._method_for_f_action()").setProperty("tooltip",_simulation.translateString("View.f.tooltip","Phase difference in degrees")).getObject();
    // dt and points have no action property, so an edit reaches the model only through the
    // variable binding and read(String).
    dt = (JTextField) addElement(new ControlNumberField(),"dt").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("variable","dt").setProperty("format",_simulation.translateString("View.dt.format","$\\Delta$t = 0.##")).setProperty("tooltip",_simulation.translateString("View.dt.tooltip","Interval between frames")).getObject();
    // The element is named "points" but bound to variable "p"; reset looks it up by the element
    // name, not the variable name.
    points = (JTextField) addElement(new ControlNumberField(),"points").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("variable","p").setProperty("format",_simulation.translateString("View.points.format","0 point(s)")).setProperty("tooltip",_simulation.translateString("View.points.tooltip","Number of points in traces")).getObject();
    Phasors = (JCheckBox) addElement(new ControlCheckBox(),"Phasors").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("variable","phasors").setProperty("text",_simulation.translateString("View.Phasors.text","Phasors")).setProperty("mnemonic",_simulation.translateString("View.Phasors.mnemonic","p")).setProperty("tooltip",_simulation.translateString("View.Phasors.tooltip","Show phasors?")).getObject();
    // Switches between the play and pause images according to _isPaused, calling a different model
    // method for each state.
    startButton = (JButton) addElement(new ControlTwoStateButton(),"startButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("variable","_isPaused").setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g")).setProperty("actionOn","_model._method_for_startButton_actionOn()").setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s")).setProperty("actionOff","_model._method_for_startButton_actionOff()").getObject();
    // Enabled only while _isPaused is true, as last pushed by propagateValues.
    continueButton = (JButton) addElement(new ControlButton(),"continueButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("image",_simulation.translateString("View.continueButton.image","/org/opensourcephysics/resources/controls/images/continue.gif")).setProperty("mnemonic",_simulation.translateString("View.continueButton.mnemonic","c")).setProperty("enabled","_isPaused").setProperty("action","_model._method_for_continueButton_action()").setProperty("tooltip",_simulation.translateString("View.continueButton.tooltip","Continue previous simulation")).getObject();
    stepButton = (JButton) addElement(new ControlButton(),"stepButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("action","_model._method_for_stepButton_action()").setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Step the simulation.")).getObject();
    resetButton = (JButton) addElement(new ControlButton(),"resetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","h")).setProperty("action","_model._method_for_resetButton_action()").setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Reset initial settings")).getObject();
    // Autoscaling is off. maximumX 1.75 and minimumY -1.75 are fixed, while minimumX and maximumY
    // are computed by model methods through the %...% expressions. Pressing on the panel calls the
    // model's pressaction method.
    Graphs = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"Graphs").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Main").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","%_model._method_for_Graphs_minimumX()%").setProperty("maximumX","1.75").setProperty("minimumY","-1.75").setProperty("maximumY","%_model._method_for_Graphs_maximumY()%").setProperty("pressaction","_model._method_for_Graphs_pressaction()").setProperty("square","true").setProperty("showCoordinates","false").setProperty("tooltip",_simulation.translateString("View.Graphs.tooltip","Click to erase")).getObject();
    // Draws the path of (xx, yy) as a connected red line, keeping at most p points and skipping
    // repeated points.
    Orbit = (InteractiveTrace) addElement(new ControlTrace(),"Orbit").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Graphs").setProperty("x","xx").setProperty("y","yy").setProperty("maxpoints","p").setProperty("norepeat","true").setProperty("connected","true").setProperty("enabled","false").setProperty("color","red").getObject();
    // Arrow with its tail at (0, y10) and components (xx, xy), so its tip is at (xx, y10+xy). Like
    // the nine elements after it, it is shown only while phasors is true, and it is not
    // interactive.
    Phasor1 = (InteractiveArrow) addElement(new ControlArrow(),"Phasor1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Graphs").setProperty("x","0").setProperty("y","y10").setProperty("sizex","xx").setProperty("sizey","xy").setProperty("visible","phasors").setProperty("enabled","false").setProperty("color","blue").setProperty("secondaryColor","blue").setProperty("stroke","3").getObject();
    // Arrow with its tail at (x20, 0) and components (yx, yy), so its tip is at (x20+yx, yy), in
    // green.
    Phasor2 = (InteractiveArrow) addElement(new ControlArrow(),"Phasor2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Graphs").setProperty("x","x20").setProperty("y","0").setProperty("sizex","yx").setProperty("sizey","yy").setProperty("visible","phasors").setProperty("enabled","false").setProperty("color","0,128,0,255").setProperty("secondaryColor","0,128,0,255").setProperty("stroke","3").getObject();
    // Two-point segment for s from 0 to 1 with x fixed at xx. At s=0, y = y10+xy, which is
    // Phasor1's tip; at s=1, y = y10+xy+(yy-xy-y10) = yy. It joins that tip vertically to the
    // trace point (xx, yy).
    proj1 = (InteractivePoligon) addElement(new ControlAnalyticCurve(),"proj1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Graphs").setProperty("points","2").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","xx").setProperty("functiony","y10+xy+(yy-xy-y10)*s").setProperty("color","blue").setProperty("visible","phasors").setProperty("enabled","false").getObject();
    // Two-point segment at height yy. At s=0, x = xx, the trace point; at s=1, x = xx+(x20+yx-xx)
    // = x20+yx, which is Phasor2's tip. It joins them horizontally.
    proj2 = (InteractivePoligon) addElement(new ControlAnalyticCurve(),"proj2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Graphs").setProperty("points","2").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","xx+(x20+yx-xx)*s").setProperty("functiony","yy").setProperty("color","0,128,0,255").setProperty("visible","phasors").setProperty("enabled","false").getObject();
    // Centered at (0, y10), the same point as Phasor1's tail, with both sizes computed by model
    // methods.
    Horizontal = (InteractiveParticle) addElement(new ControlParticle(),"Horizontal").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Graphs").setProperty("x","0").setProperty("y","y10").setProperty("sizex","%_model._method_for_Horizontal_sizex()%").setProperty("sizey","%_model._method_for_Horizontal_sizey()%").setProperty("visible","phasors").setProperty("enabled","false").setProperty("secondaryColor","blue").setProperty("color","null").setProperty("stroke","1").getObject();
    // Centered at (x20, 0), the same point as Phasor2's tail, with both sizes computed by model
    // methods.
    Vertical = (InteractiveParticle) addElement(new ControlParticle(),"Vertical").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Graphs").setProperty("x","x20").setProperty("y","0").setProperty("sizex","%_model._method_for_Vertical_sizex()%").setProperty("sizey","%_model._method_for_Vertical_sizey()%").setProperty("visible","phasors").setProperty("enabled","false").setProperty("secondaryColor","0,128,0,255").setProperty("color","null").setProperty("stroke","1").getObject();
    // With sizey 0 this arrow is horizontal at height y10, through Phasor1's tail. Its start and
    // length come from model methods.
    Xaxis = (InteractiveArrow) addElement(new ControlArrow(),"Xaxis").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Graphs").setProperty("x","%_model._method_for_Xaxis_x()%").setProperty("y","y10").setProperty("sizex","%_model._method_for_Xaxis_sizex()%").setProperty("sizey","0").setProperty("visible","phasors").setProperty("enabled","false").setProperty("color","blue").setProperty("secondaryColor","blue").getObject();
    // With sizex 0 this arrow is vertical at x20, through Phasor2's tail. Its start and length
    // come from model methods.
    Yaxis = (InteractiveArrow) addElement(new ControlArrow(),"Yaxis").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Graphs").setProperty("x","x20").setProperty("y","%_model._method_for_Yaxis_y()%").setProperty("sizex","0").setProperty("sizey","%_model._method_for_Yaxis_sizey()%").setProperty("visible","phasors").setProperty("enabled","false").setProperty("color","0,128,0,255").setProperty("secondaryColor","0,128,0,255").getObject();
    // Axis label whose position comes from model methods, in the same blue as the horizontal
    // phasor elements.
    Xname = (InteractiveText) addElement(new ControlText(),"Xname").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Graphs").setProperty("x","%_model._method_for_Xname_x()%").setProperty("y","%_model._method_for_Xname_y()%").setProperty("visible","phasors").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.Xname.text","x")).setProperty("color","blue").setProperty("font","Dialog,ITALIC,12").getObject();
    // Label for the green vertical elements; its position and rotation angle come from model
    // methods.
    Yname = (InteractiveText) addElement(new ControlText(),"Yname").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Graphs").setProperty("x","%_model._method_for_Yname_x()%").setProperty("y","%_model._method_for_Yname_y()%").setProperty("visible","phasors").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.Yname.text","y")).setProperty("angle","%_model._method_for_Yname_angle()%").setProperty("color","0,128,0,255").setProperty("font","Dialog,ITALIC,12").getObject();
    // Placed at the south edge of Main with a 1-row, 4-column grid and gaps of 4 and 2 pixels.
    Down = (JPanel) addElement(new ControlPanel(),"Down").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Main").setProperty("layout","grid:1,4,4,2").getObject();
  }

  /**
   * Repeats only constant or translated properties from createControl. Properties bound to
   * variables or %...% expressions are left to those bindings, and Main's size and location are
   * not re-applied. The element names must match those given in createControl.
   */
  @Override
  public void reset() {    // Re-applies translatable strings and fixed properties
    getElement("Main").setProperty("title",_simulation.translateString("View.Main.title","Lissajous figures")).setProperty("visible","true");
    getElement("Left").setProperty("size",_simulation.translateString("View.Left.size","110,0")).setProperty("borderType","LOWERED_ETCHED");
    getElement("a1").setProperty("format",_simulation.translateString("View.a1.format","A1 = 0.##")).setProperty("tooltip",_simulation.translateString("View.a1.tooltip","Horizontal amplitude"));
    getElement("a2").setProperty("format",_simulation.translateString("View.a2.format","A2 = 0.##")).setProperty("tooltip",_simulation.translateString("View.a2.tooltip","Vertical amplitude"));
    getElement("w1").setProperty("format",_simulation.translateString("View.w1.format","$\\omega$1 = 0.###")).setProperty("tooltip",_simulation.translateString("View.w1.tooltip","Horizontal frequency"));
    getElement("w2").setProperty("format",_simulation.translateString("View.w2.format","$\\omega$2 = 0.###")).setProperty("tooltip",_simulation.translateString("View.w2.tooltip","Vertical frequency"));
    getElement("f").setProperty("format",_simulation.translateString("View.f.format","$\\phi$ = 0")).setProperty("tooltip",_simulation.translateString("View.f.tooltip","Phase difference in degrees"));
    getElement("dt").setProperty("format",_simulation.translateString("View.dt.format","$\\Delta$t = 0.##")).setProperty("tooltip",_simulation.translateString("View.dt.tooltip","Interval between frames"));
    getElement("points").setProperty("format",_simulation.translateString("View.points.format","0 point(s)")).setProperty("tooltip",_simulation.translateString("View.points.tooltip","Number of points in traces"));
    getElement("Phasors").setProperty("text",_simulation.translateString("View.Phasors.text","Phasors")).setProperty("tooltip",_simulation.translateString("View.Phasors.tooltip","Show phasors?"));
    getElement("startButton").setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g")).setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s"));
    getElement("continueButton").setProperty("image",_simulation.translateString("View.continueButton.image","/org/opensourcephysics/resources/controls/images/continue.gif")).setProperty("mnemonic",_simulation.translateString("View.continueButton.mnemonic","c")).setProperty("tooltip",_simulation.translateString("View.continueButton.tooltip","Continue previous simulation"));
    getElement("stepButton").setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Step the simulation."));
    getElement("resetButton").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","h")).setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Reset initial settings"));
    // Re-sets only the fixed bounds maximumX and minimumY; the model-computed minimumX and
    // maximumY are not repeated here.
    getElement("Graphs").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("maximumX","1.75").setProperty("minimumY","-1.75").setProperty("square","true").setProperty("showCoordinates","false").setProperty("tooltip",_simulation.translateString("View.Graphs.tooltip","Click to erase"));
    getElement("Orbit").setProperty("norepeat","true").setProperty("connected","true").setProperty("enabled","false").setProperty("color","red");
    getElement("Phasor1").setProperty("x","0").setProperty("enabled","false").setProperty("color","blue").setProperty("secondaryColor","blue").setProperty("stroke","3");
    getElement("Phasor2").setProperty("y","0").setProperty("enabled","false").setProperty("color","0,128,0,255").setProperty("secondaryColor","0,128,0,255").setProperty("stroke","3");
    // Restores proj1's y formula, which places it between Phasor1's tip and the trace point; its x
    // stays bound to xx.
    getElement("proj1").setProperty("points","2").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functiony","y10+xy+(yy-xy-y10)*s").setProperty("color","blue").setProperty("enabled","false");
    // Restores proj2's x formula, which places it between the trace point and Phasor2's tip; its y
    // stays bound to yy.
    getElement("proj2").setProperty("points","2").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","xx+(x20+yx-xx)*s").setProperty("color","0,128,0,255").setProperty("enabled","false");
    getElement("Horizontal").setProperty("x","0").setProperty("enabled","false").setProperty("secondaryColor","blue").setProperty("color","null").setProperty("stroke","1");
    getElement("Vertical").setProperty("y","0").setProperty("enabled","false").setProperty("secondaryColor","0,128,0,255").setProperty("color","null").setProperty("stroke","1");
    getElement("Xaxis").setProperty("sizey","0").setProperty("enabled","false").setProperty("color","blue").setProperty("secondaryColor","blue");
    getElement("Yaxis").setProperty("sizex","0").setProperty("enabled","false").setProperty("color","0,128,0,255").setProperty("secondaryColor","0,128,0,255");
    getElement("Xname").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.Xname.text","x")).setProperty("color","blue").setProperty("font","Dialog,ITALIC,12");
    getElement("Yname").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.Yname.text","y")).setProperty("color","0,128,0,255").setProperty("font","Dialog,ITALIC,12");
    getElement("Down");
    // Runs after every property above has been re-applied, so the library reset works on the
    // restored settings.
    super.reset();
  }

}
