/*
 * Builds the window for a two-oscillation phasor simulation and keeps its widgets and the model's
 * public fields in step. Number fields, play/step/reset/clear buttons and checkboxes sit in a left
 * column. A phasor plot shows arrows, and a time plot below it shows traces. Each element is bound
 * by name to a model variable: propagateValues pushes all the values into the view, and
 * read(String) copies one edited value back. The constructor resets the model, pauses the
 * simulation, builds the elements, updates, resumes, and only then registers one listener per
 * variable.
 */
package users.ehu.jma.oscillations.beats;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

/**
 * The view of the beats simulation: builds the EJS elements and
 * keeps them in step with the model variables.
 */
class beatsView extends EjsControl implements View {

// --------------------------
// Private variables
// --------------------------

  private beatsSimulation  _simulation;
  /**
   * The simulation's model, cast to the concrete model type; every read and write in read(String)
   * and propagateValues goes straight to its public fields, so the cast must succeed or
   * construction fails with a ClassCastException.
   */
  private beats  _model;

// ---------------------------
// Variable declarations
// ---------------------------

  public Component  Main;
  public JPanel  Left;
  public JPanel  Up;
  public JPanel  Values;
  /**
   * Bound to the model variable "A2"; the element and the variable share the name, but the
   * variable named "w2" feeds the field named W2.
   */
  public JTextField  A2;
  public JTextField  W2;
  /**
   * This field shows and edits deltaDegrees, not delta.
   */
  public JTextField  Delta;
  public JTextField  Step;
  public JTextField  Npoints;
  public JPanel  Buttons;
  public JButton  startButton;
  public JButton  stepButton;
  public JButton  resetButton;
  public JButton  Clear;
  public JPanel  Options;
  public JCheckBox  ShowProj;
  public JCheckBox  BothPhasors;
  public JCheckBox  ShowSum;
  public JCheckBox  BothGraphs;
  public JCheckBox  ShowEnvolvent;
  /**
   * Holds f1, f2, f3, f13, f23, x3 and Projection; its axis limits come from xmax and two model
   * methods.
   */
  public PlottingPanel2D  Phasors;
  public InteractiveArrow  f1;
  public InteractiveArrow  f2;
  public InteractiveArrow  f3;
  public InteractiveArrow  f13;
  public InteractiveArrow  f23;
  /**
   * An arrow element that happens to share its name with the model variable x3, which supplies its
   * horizontal position.
   */
  public InteractiveArrow  x3;
  public InteractiveParticle  Projection;
  public JPanel  Down;
  public JPanel  Evolution;
  public PlottingPanel2D  Graph;
  /**
   * Osc1 through Sum are all drawn in Graph against t, each capped at npoints points.
   */
  public InteractiveTrace  Osc1;
  public InteractiveTrace  Osc2;
  public InteractiveTrace  Inguratzailea1;
  public InteractiveTrace  Inguratzailea2;
  /**
   * The trace of x3 against t; unlike Osc1 and Osc2 it has no visible property, so it always
   * shows.
   */
  public InteractiveTrace  Sum;

// ---------------------------
// Constructors
// ---------------------------

  public beatsView(beatsSimulation _simulation,String _name,Frame _frame) {
    // The superclass gets the simulation, the element name and the parent frame before any element
    // exists.
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    this._model = (beats) _simulation.getModel();
    // Registers both objects under the names used inside the action strings and %...% expressions
    // in createControl, such as "_model._method_for_A2_action()"; this must come before
    // createControl so those strings resolve.
    addTarget("_simulation",this._simulation);
    addTarget("_model",this._model);
    // The model is reset before any update, so the first values the view reads are the model's
    // initial ones.
    _model.reset();
    initialize();

    setUpdateSimulation(false); // to pause the simulation to avoid interferences during initialization of view

    try {
      // If the jnlp.codebase property is not set, getProperty returns null and the URL constructor
      // throws MalformedURLException; the exception is dropped and construction goes on with the
      // codebase unchanged.
      setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase")));
    }
    catch(Exception exc) {
    }

    // update runs once before and once after the elements and menu entries are created; the second
    // call is the one made with every element in place.
    update();
    // createControl needs the targets added above, and it runs while the simulation is paused.
    createControl();
    addElementsMenuEntries();
    update();
	  setUpdateSimulation(true); // to end pause started at start

    // One listener per model variable, 20 in all, each naming apply with the same variable name;
    // these are the same 20 names handled in read(String), so a new variable needs a line here, a
    // branch in read and a setValue in propagateValues.
    addListener("t", "apply(\"t\")");
    addListener("x1", "apply(\"x1\")");
    addListener("y1", "apply(\"y1\")");
    addListener("x2", "apply(\"x2\")");
    addListener("y2", "apply(\"y2\")");
    addListener("x3", "apply(\"x3\")");
    addListener("y3", "apply(\"y3\")");
    addListener("A2", "apply(\"A2\")");
    addListener("w2", "apply(\"w2\")");
    addListener("delta", "apply(\"delta\")");
    addListener("deltaDegrees", "apply(\"deltaDegrees\")");
    addListener("amp", "apply(\"amp\")");
    addListener("dt", "apply(\"dt\")");
    addListener("npoints", "apply(\"npoints\")");
    addListener("xmax", "apply(\"xmax\")");
    addListener("showProj", "apply(\"showProj\")");
    addListener("showAllPhasors", "apply(\"showAllPhasors\")");
    addListener("showSum", "apply(\"showSum\")");
    addListener("showAllGraphs", "apply(\"showAllGraphs\")");
    addListener("showEnvolvent", "apply(\"showEnvolvent\")");

  }

// ------------------------------------------
// Methods to read and write several variables
// ------------------------------------------

  /**
   * Does nothing; variables are read one at a time by name.
   */
  public void read () {
  }

  /**
   * Reads the named variable from the view into the model.
   * @param vars String
   */
  public void read(String vars) {
    if("t".equals(vars)) {
      // t is copied back like any other variable, so an edit in the view can move the model's
      // time.
      _model.t = getDouble("t");
    }
    if("x1".equals(vars)) {
      _model.x1 = getDouble("x1");
    }
    if("y1".equals(vars)) {
      _model.y1 = getDouble("y1");
    }
    if("x2".equals(vars)) {
      _model.x2 = getDouble("x2");
    }
    if("y2".equals(vars)) {
      _model.y2 = getDouble("y2");
    }
    if("x3".equals(vars)) {
      _model.x3 = getDouble("x3");
    }
    if("y3".equals(vars)) {
      _model.y3 = getDouble("y3");
    }
    if("A2".equals(vars)) {
      _model.A2 = getDouble("A2");
    }
    if("w2".equals(vars)) {
      _model.w2 = getDouble("w2");
    }
    if("delta".equals(vars)) {
      _model.delta = getDouble("delta");
    }
    if("deltaDegrees".equals(vars)) {
      // delta and deltaDegrees are read as two separate variables; nothing here derives one from
      // the other, and the Delta field is bound only to deltaDegrees.
      _model.deltaDegrees = getDouble("deltaDegrees");
    }
    if("amp".equals(vars)) {
      _model.amp = getDouble("amp");
    }
    if("dt".equals(vars)) {
      _model.dt = getDouble("dt");
    }
    if("npoints".equals(vars)) {
      // npoints is the only value read with getInt; every trace uses it as its maxpoints.
      _model.npoints = getInt("npoints");
    }
    if("xmax".equals(vars)) {
      _model.xmax = getDouble("xmax");
    }
    // The five booleans below drive element visibility: showProj for x3 and Projection,
    // showAllPhasors for f1 and f2, showSum for f13 and f23, showAllGraphs for Osc1 and Osc2,
    // showEnvolvent for the two Inguratzailea traces.
    if("showProj".equals(vars)) {
      _model.showProj = getBoolean("showProj");
    }
    if("showAllPhasors".equals(vars)) {
      _model.showAllPhasors = getBoolean("showAllPhasors");
    }
    if("showSum".equals(vars)) {
      _model.showSum = getBoolean("showSum");
    }
    if("showAllGraphs".equals(vars)) {
      _model.showAllGraphs = getBoolean("showAllGraphs");
    }
    if("showEnvolvent".equals(vars)) {
      _model.showEnvolvent = getBoolean("showEnvolvent");
    }
  }

  /**
   * Copies the simulation state and the model variables into the view.
   */
  public void propagateValues() {
    // _isPlaying and _isPaused come from the simulation, not the model, and are only pushed, never
    // read back; startButton is bound to _isPaused to choose its image and action.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // Pushes the same 20 model variables that read(String) accepts, so the elements bound by name
    // in createControl see current model values.
    setValue("t", _model.t);
    setValue("x1", _model.x1);
    setValue("y1", _model.y1);
    setValue("x2", _model.x2);
    setValue("y2", _model.y2);
    setValue("x3", _model.x3);
    setValue("y3", _model.y3);
    setValue("A2", _model.A2);
    setValue("w2", _model.w2);
    setValue("delta", _model.delta);
    setValue("deltaDegrees", _model.deltaDegrees);
    setValue("amp", _model.amp);
    setValue("dt", _model.dt);
    // Changing npoints changes the maxpoints of every trace on the next push.
    setValue("npoints", _model.npoints);
    // xmax is the upper limit of both Phasors axes and of Graph's y axis.
    setValue("xmax", _model.xmax);
    setValue("showProj", _model.showProj);
    setValue("showAllPhasors", _model.showAllPhasors);
    setValue("showSum", _model.showSum);
    setValue("showAllGraphs", _model.showAllGraphs);
    setValue("showEnvolvent", _model.showEnvolvent);
  }

// ---------------------------
// Initialization
// ---------------------------

  private void createControl() {
    // An invisible 100 by 100 frame added first, before Main, with waitForReset set; no other
    // element uses it as a parent.
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // The main window, with a border layout; closing it exits and calls _model._onExit(). Its
    // title and size go through translateString with a key and default text, as do all shown texts
    // below. Every element carries the same _ejs_SecondAction_ naming updateAfterModelAction().
    Main=(Component) addElement(new ControlFrame(),"Main").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.Main.title","Beats")).setProperty("layout","border").setProperty("visible","true").setProperty("size",_simulation.translateString("View.Main.size","645,429")).getObject();
    // Left is the west column; its vertical box stacks Up over Options.
    Left=(JPanel) addElement(new ControlPanel(),"Left").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","Main").setProperty("layout","vbox").setProperty("borderType","LOWERED_ETCHED").getObject();
    // A 1 by 2 grid that puts Values and Buttons side by side.
    Up=(JPanel) addElement(new ControlPanel(),"Up").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("layout","grid:1,2,0,0").getObject();
    // A 5 by 1 grid for the five number fields, added below in order.
    Values=(JPanel) addElement(new ControlPanel(),"Values").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Up").setProperty("layout","grid:5,1,0,0").getObject();
    // Shows A2 with the pattern "A2/A1 = 0.###". Whether it can be edited comes from a model
    // method wrapped in %...%, and entering a value runs another model method.
    A2=(JTextField) addElement(new ControlNumberField(),"A2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Values").setProperty("variable","A2").setProperty("format",_simulation.translateString("View.A2.format","A2/A1 = 0.###")).setProperty("editable","%_model._method_for_A2_editable()%").setProperty("action","_model._method_for_A2_action()").setProperty("tooltip",_simulation.translateString("View.A2.tooltip","Quotient of amplitudes")).getObject();
    W2=(JTextField) addElement(new ControlNumberField(),"W2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("variable","w2").setProperty("format",_simulation.translateString("View.W2.format","$\\omega$2/$\\omega$1 = 0.######")).setProperty("editable","%_model._method_for_W2_editable()%").setProperty("action","_model._method_for_W2_action()").setProperty("tooltip",_simulation.translateString("View.W2.tooltip","Quotient of frequencies")).getObject();
    // Bound to deltaDegrees; like A2 and W2 it has a model-computed editable flag and a model
    // action.
    Delta=(JTextField) addElement(new ControlNumberField(),"Delta").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("variable","deltaDegrees").setProperty("format",_simulation.translateString("View.Delta.format","$\\delta$ = 0.###")).setProperty("editable","%_model._method_for_Delta_editable()%").setProperty("action","_model._method_for_Delta_action()").setProperty("tooltip",_simulation.translateString("View.Delta.tooltip","Phase difference (in degrees)")).getObject();
    // Step and Npoints have no editable or action property, unlike the three fields above them.
    Step=(JTextField) addElement(new ControlNumberField(),"Step").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("variable","dt").setProperty("format",_simulation.translateString("View.Step.format","dt = 0.##")).setProperty("tooltip",_simulation.translateString("View.Step.tooltip","Time interval between solution points")).getObject();
    Npoints=(JTextField) addElement(new ControlNumberField(),"Npoints").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("variable","npoints").setProperty("format",_simulation.translateString("View.Npoints.format","N = 0")).setProperty("tooltip",_simulation.translateString("View.Npoints.tooltip","Number of evolution points")).getObject();
    // A 4 by 1 grid holding the four buttons below.
    Buttons=(JPanel) addElement(new ControlPanel(),"Buttons").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Up").setProperty("layout","grid:4,1,0,0").getObject();
    // Bound to _isPaused. The On state shows the play image and runs the actionOn method, and the
    // Off state shows pause and runs actionOff.
    startButton=(JButton) addElement(new ControlTwoStateButton(),"startButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","_isPaused").setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g")).setProperty("actionOn","_model._method_for_startButton_actionOn()").setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s")).setProperty("actionOff","_model._method_for_startButton_actionOff()").getObject();
    // The step, reset and clear buttons each call their own model method through an action string.
    stepButton=(JButton) addElement(new ControlButton(),"stepButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("action","_model._method_for_stepButton_action()").setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Step the simulation.")).getObject();
    resetButton=(JButton) addElement(new ControlButton(),"resetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","h")).setProperty("action","_model._method_for_resetButton_action()").setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Reset initial settings")).getObject();
    Clear=(JButton) addElement(new ControlButton(),"Clear").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("image",_simulation.translateString("View.Clear.image","/org/opensourcephysics/resources/controls/images/erase.gif")).setProperty("mnemonic",_simulation.translateString("View.Clear.mnemonic","c")).setProperty("action","_model._method_for_Clear_action()").setProperty("tooltip",_simulation.translateString("View.Clear.tooltip","Erase solution")).getObject();
    // A 5 by 1 grid for the five display checkboxes.
    Options=(JPanel) addElement(new ControlPanel(),"Options").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("layout","grid:5,1,0,0").getObject();
    // Each checkbox is bound to one boolean and shows or hides the elements that use it as their
    // visible property.
    ShowProj=(JCheckBox) addElement(new ControlCheckBox(),"ShowProj").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Options").setProperty("variable","showProj").setProperty("text",_simulation.translateString("View.ShowProj.text","Projection")).setProperty("mnemonic",_simulation.translateString("View.ShowProj.mnemonic","p")).setProperty("tooltip",_simulation.translateString("View.ShowProj.tooltip","Show projection of sum and its real part")).getObject();
    // The only checkbox with an actionoff property; it calls a model method when unticked.
    BothPhasors=(JCheckBox) addElement(new ControlCheckBox(),"BothPhasors").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Options").setProperty("variable","showAllPhasors").setProperty("text",_simulation.translateString("View.BothPhasors.text","All phasors")).setProperty("mnemonic",_simulation.translateString("View.BothPhasors.mnemonic","a")).setProperty("actionoff","_model._method_for_BothPhasors_actionoff()").setProperty("tooltip",_simulation.translateString("View.BothPhasors.tooltip","Show the phasors for both oscillations and their sum")).getObject();
    ShowSum=(JCheckBox) addElement(new ControlCheckBox(),"ShowSum").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Options").setProperty("variable","showSum").setProperty("text",_simulation.translateString("View.ShowSum.text","Sum paralelogram")).setProperty("mnemonic",_simulation.translateString("View.ShowSum.mnemonic","u")).setProperty("tooltip",_simulation.translateString("View.ShowSum.tooltip","Use a paralelogram to show the phasor sum")).getObject();
    BothGraphs=(JCheckBox) addElement(new ControlCheckBox(),"BothGraphs").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Options").setProperty("variable","showAllGraphs").setProperty("text",_simulation.translateString("View.BothGraphs.text","All graphs")).setProperty("mnemonic",_simulation.translateString("View.BothGraphs.mnemonic","g")).setProperty("tooltip",_simulation.translateString("View.BothGraphs.tooltip","Show the time evolution of both oscillations and that of their sum")).getObject();
    ShowEnvolvent=(JCheckBox) addElement(new ControlCheckBox(),"ShowEnvolvent").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Options").setProperty("variable","showEnvolvent").setProperty("text",_simulation.translateString("View.ShowEnvolvent.text","Amplitude evolution")).setProperty("mnemonic",_simulation.translateString("View.ShowEnvolvent.mnemonic","e")).setProperty("tooltip",_simulation.translateString("View.ShowEnvolvent.tooltip","Show the time evolution of amplitude")).getObject();
    // Fills the center of Main. Autoscaling is off, so the axes run from two model-method values
    // up to xmax, and square keeps one unit the same length on both axes.
    Phasors=(PlottingPanel2D) addElement(new ControlPlottingPanel(),"Phasors").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Main").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","%_model._method_for_Phasors_minimumX()%").setProperty("maximumX","xmax").setProperty("minimumY","%_model._method_for_Phasors_minimumY()%").setProperty("maximumY","xmax").setProperty("title",_simulation.translateString("View.Phasors.title","Phasors")).setProperty("axesType","Cartesian3").setProperty("titleX",_simulation.translateString("View.Phasors.titleX","x")).setProperty("majorTicksX","false").setProperty("titleY",_simulation.translateString("View.Phasors.titleY","y")).setProperty("majorTicksY","false").setProperty("square","true").getObject();
    // Drawn by size (x1, y1) with no x or y property set here; shown only when showAllPhasors is
    // true, and not user-movable.
    f1=(InteractiveArrow) addElement(new ControlArrow(),"f1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Phasors").setProperty("sizex","x1").setProperty("sizey","y1").setProperty("visible","showAllPhasors").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("color","0,128,0,255").setProperty("secondaryColor","0,128,0,255").setProperty("stroke","2").getObject();
    f2=(InteractiveArrow) addElement(new ControlArrow(),"f2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Phasors").setProperty("sizex","x2").setProperty("sizey","y2").setProperty("visible","showAllPhasors").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("color","blue").setProperty("secondaryColor","blue").setProperty("stroke","2").getObject();
    // Drawn by size (x3, y3). It has no visible property, so it always shows, and it is the only
    // arrow set enabled true.
    f3=(InteractiveArrow) addElement(new ControlArrow(),"f3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Phasors").setProperty("sizex","x3").setProperty("sizey","y3").setProperty("enabledSecondary","false").setProperty("enabled","true").setProperty("color","red").setProperty("secondaryColor","red").setProperty("stroke","3").getObject();
    // Starts at (x1, y1) and extends by (x2, y2), ending at (x1+x2, y1+y2); f23 starts at (x2, y2)
    // and extends by (x1, y1) to the same point. For x1=1, y1=0, x2=0, y2=0.5 both end at (1,
    // 0.5), closing a parallelogram with f1 and f2.
    f13=(InteractiveArrow) addElement(new ControlArrow(),"f13").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Phasors").setProperty("x","x1").setProperty("y","y1").setProperty("sizex","x2").setProperty("sizey","y2").setProperty("visible","showSum").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","0,128,0,255").setProperty("secondaryColor","0,128,0,255").getObject();
    f23=(InteractiveArrow) addElement(new ControlArrow(),"f23").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Phasors").setProperty("x","x2").setProperty("y","y2").setProperty("sizex","x1").setProperty("sizey","y1").setProperty("visible","showSum").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","blue").setProperty("secondaryColor","blue").getObject();
    // With sizex 0 this segment is vertical: it sits at horizontal position x3 and has length y3.
    // Projection marks x3 on the axis, and both show only when showProj is true.
    x3=(InteractiveArrow) addElement(new ControlArrow(),"x3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Phasors").setProperty("x","x3").setProperty("sizex","0").setProperty("sizey","y3").setProperty("visible","showProj").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","red").setProperty("secondaryColor","red").getObject();
    Projection=(InteractiveParticle) addElement(new ControlParticle(),"Projection").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Phasors").setProperty("x","x3").setProperty("visible","showProj").setProperty("enabled","false").setProperty("color","red").getObject();
    // Down is the south strip of Main; Evolution inside it uses a 1 by 6 grid with Graph as its
    // only child and a size of "0,160".
    Down=(JPanel) addElement(new ControlPanel(),"Down").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Main").setProperty("layout","border").getObject();
    Evolution=(JPanel) addElement(new ControlPanel(),"Evolution").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Down").setProperty("layout","grid:1,6,0,0").setProperty("size",_simulation.translateString("View.Evolution.size","0,160")).getObject();
    // The x axis autoscales to the t values held in the traces, and the y axis is fixed from a
    // model-method value to xmax with a 5 percent margin.
    Graph=(PlottingPanel2D) addElement(new ControlPlottingPanel(),"Graph").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Evolution").setProperty("autoscaleX","true").setProperty("autoscaleY","false").setProperty("minimumY","%_model._method_for_Graph_minimumY()%").setProperty("maximumY","xmax").setProperty("yMarginPercentage","5").setProperty("title",_simulation.translateString("View.Graph.title","Time evolution")).setProperty("titleX",_simulation.translateString("View.Graph.titleX","t")).setProperty("titleY",_simulation.translateString("View.Graph.titleY","x")).setProperty("xFormat",_simulation.translateString("View.Graph.xFormat","t=0.###")).setProperty("yFormat",_simulation.translateString("View.Graph.yFormat","x=0.###")).getObject();
    // Plots (t, x1) with norepeat and connected set; maxpoints comes from npoints, and the trace
    // shows only when showAllGraphs is true.
    Osc1=(InteractiveTrace) addElement(new ControlTrace(),"Osc1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Graph").setProperty("x","t").setProperty("y","x1").setProperty("maxpoints","npoints").setProperty("norepeat","true").setProperty("connected","true").setProperty("visible","showAllGraphs").setProperty("enabled","false").setProperty("color","0,128,0,255").getObject();
    Osc2=(InteractiveTrace) addElement(new ControlTrace(),"Osc2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Graph").setProperty("x","t").setProperty("y","x2").setProperty("maxpoints","npoints").setProperty("norepeat","true").setProperty("connected","true").setProperty("visible","showAllGraphs").setProperty("color","blue").getObject();
    // Plots amp against t; Inguratzailea2 takes its y from a model method instead, and both show
    // only when showEnvolvent is true.
    Inguratzailea1=(InteractiveTrace) addElement(new ControlTrace(),"Inguratzailea1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Graph").setProperty("x","t").setProperty("y","amp").setProperty("maxpoints","npoints").setProperty("norepeat","true").setProperty("connected","true").setProperty("visible","showEnvolvent").setProperty("enabled","false").setProperty("color","orange").getObject();
    Inguratzailea2=(InteractiveTrace) addElement(new ControlTrace(),"Inguratzailea2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Graph").setProperty("x","t").setProperty("y","%_model._method_for_Inguratzailea2_y()%").setProperty("maxpoints","npoints").setProperty("norepeat","true").setProperty("connected","true").setProperty("visible","showEnvolvent").setProperty("enabled","false").setProperty("color","orange").getObject();
    // Drawn with stroke 2 and no visible property, so the sum's trace always shows.
    Sum=(InteractiveTrace) addElement(new ControlTrace(),"Sum").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Graph").setProperty("x","t").setProperty("y","x3").setProperty("maxpoints","npoints").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","red").setProperty("stroke","2").getObject();
  }

  /**
   * Restores the constant properties of the elements and resets the control.
   */
  public void reset() {
    // Re-applies only the fixed properties given in createControl: texts, images, mnemonics,
    // colors, styles and flags. Properties bound to variables or model expressions, such as
    // variable, sizex, visible and the axis limits, are not set again here.
    getElement("Main").setProperty("title",_simulation.translateString("View.Main.title","Beats")).setProperty("visible","true");
    getElement("Left").setProperty("borderType","LOWERED_ETCHED");
    getElement("Up");
    getElement("Values");
    getElement("A2").setProperty("format",_simulation.translateString("View.A2.format","A2/A1 = 0.###")).setProperty("tooltip",_simulation.translateString("View.A2.tooltip","Quotient of amplitudes"));
    getElement("W2").setProperty("format",_simulation.translateString("View.W2.format","$\\omega$2/$\\omega$1 = 0.######")).setProperty("tooltip",_simulation.translateString("View.W2.tooltip","Quotient of frequencies"));
    getElement("Delta").setProperty("format",_simulation.translateString("View.Delta.format","$\\delta$ = 0.###")).setProperty("tooltip",_simulation.translateString("View.Delta.tooltip","Phase difference (in degrees)"));
    getElement("Step").setProperty("format",_simulation.translateString("View.Step.format","dt = 0.##")).setProperty("tooltip",_simulation.translateString("View.Step.tooltip","Time interval between solution points"));
    getElement("Npoints").setProperty("format",_simulation.translateString("View.Npoints.format","N = 0")).setProperty("tooltip",_simulation.translateString("View.Npoints.tooltip","Number of evolution points"));
    getElement("Buttons");
    getElement("startButton").setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g")).setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s"));
    getElement("stepButton").setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Step the simulation."));
    getElement("resetButton").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","h")).setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Reset initial settings"));
    getElement("Clear").setProperty("image",_simulation.translateString("View.Clear.image","/org/opensourcephysics/resources/controls/images/erase.gif")).setProperty("mnemonic",_simulation.translateString("View.Clear.mnemonic","c")).setProperty("tooltip",_simulation.translateString("View.Clear.tooltip","Erase solution"));
    getElement("Options");
    getElement("ShowProj").setProperty("text",_simulation.translateString("View.ShowProj.text","Projection")).setProperty("mnemonic",_simulation.translateString("View.ShowProj.mnemonic","p")).setProperty("tooltip",_simulation.translateString("View.ShowProj.tooltip","Show projection of sum and its real part"));
    getElement("BothPhasors").setProperty("text",_simulation.translateString("View.BothPhasors.text","All phasors")).setProperty("mnemonic",_simulation.translateString("View.BothPhasors.mnemonic","a")).setProperty("tooltip",_simulation.translateString("View.BothPhasors.tooltip","Show the phasors for both oscillations and their sum"));
    getElement("ShowSum").setProperty("text",_simulation.translateString("View.ShowSum.text","Sum paralelogram")).setProperty("mnemonic",_simulation.translateString("View.ShowSum.mnemonic","u")).setProperty("tooltip",_simulation.translateString("View.ShowSum.tooltip","Use a paralelogram to show the phasor sum"));
    getElement("BothGraphs").setProperty("text",_simulation.translateString("View.BothGraphs.text","All graphs")).setProperty("mnemonic",_simulation.translateString("View.BothGraphs.mnemonic","g")).setProperty("tooltip",_simulation.translateString("View.BothGraphs.tooltip","Show the time evolution of both oscillations and that of their sum"));
    getElement("ShowEnvolvent").setProperty("text",_simulation.translateString("View.ShowEnvolvent.text","Amplitude evolution")).setProperty("mnemonic",_simulation.translateString("View.ShowEnvolvent.mnemonic","e")).setProperty("tooltip",_simulation.translateString("View.ShowEnvolvent.tooltip","Show the time evolution of amplitude"));
    getElement("Phasors").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("title",_simulation.translateString("View.Phasors.title","Phasors")).setProperty("axesType","Cartesian3").setProperty("titleX",_simulation.translateString("View.Phasors.titleX","x")).setProperty("majorTicksX","false").setProperty("titleY",_simulation.translateString("View.Phasors.titleY","y")).setProperty("majorTicksY","false").setProperty("square","true");
    getElement("f1").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("color","0,128,0,255").setProperty("secondaryColor","0,128,0,255").setProperty("stroke","2");
    getElement("f2").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("color","blue").setProperty("secondaryColor","blue").setProperty("stroke","2");
    getElement("f3").setProperty("enabledSecondary","false").setProperty("enabled","true").setProperty("color","red").setProperty("secondaryColor","red").setProperty("stroke","3");
    getElement("f13").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","0,128,0,255").setProperty("secondaryColor","0,128,0,255");
    getElement("f23").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","blue").setProperty("secondaryColor","blue");
    // sizex "0" is a fixed value, not a binding, so it is set again here along with the style and
    // colors.
    getElement("x3").setProperty("sizex","0").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","red").setProperty("secondaryColor","red");
    getElement("Projection").setProperty("enabled","false").setProperty("color","red");
    getElement("Down");
    getElement("Evolution").setProperty("size",_simulation.translateString("View.Evolution.size","0,160"));
    // Re-applies Graph's fixed axis settings, titles and formats; its y limits stay bound to the
    // model and are not set here.
    getElement("Graph").setProperty("autoscaleX","true").setProperty("autoscaleY","false").setProperty("yMarginPercentage","5").setProperty("title",_simulation.translateString("View.Graph.title","Time evolution")).setProperty("titleY",_simulation.translateString("View.Graph.titleY","x")).setProperty("xFormat",_simulation.translateString("View.Graph.xFormat","t=0.###")).setProperty("yFormat",_simulation.translateString("View.Graph.yFormat","x=0.###"));
    getElement("Osc1").setProperty("norepeat","true").setProperty("connected","true").setProperty("enabled","false").setProperty("color","0,128,0,255");
    getElement("Osc2").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","blue");
    getElement("Inguratzailea1").setProperty("norepeat","true").setProperty("connected","true").setProperty("enabled","false").setProperty("color","orange");
    getElement("Inguratzailea2").setProperty("norepeat","true").setProperty("connected","true").setProperty("enabled","false").setProperty("color","orange");
    getElement("Sum").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","red").setProperty("stroke","2");
    // The superclass reset runs last, after all the fixed properties are back in place.
    super.reset();
  }

} // end of beatsView class
