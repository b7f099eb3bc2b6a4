/*
 * Builds and drives the graphical interface of the two-rods simulation and keeps it in step with a
 * tworods model. The constructor registers the simulation and model under the names used in
 * property and action strings, resets the model, creates every panel, plot, drawing element and
 * control in createControl, and then registers one listener per model variable. GUI edits reach
 * the model through read(String), which copies one named value into the matching model field.
 * propagateValues pushes every model field, plus the simulation's play and pause flags, back to
 * the GUI. reset restores the fixed look of each element and then defers to the superclass.
 */
package users.ehu.jma.rigid_bodies.tworods;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;

/**
 * View of the two rods simulation.
 */
class tworodsView extends EjsControl implements View {
  /**
   * Kept to query whether the simulation is playing or paused in propagateValues and to look up
   * localized labels, formats, images and tooltips through translateString, each with a built-in
   * default text.
   */
  private tworodsSimulation _simulation;
  /**
   * Model obtained by casting simulation.getModel(); read(String) and propagateValues access its
   * public fields directly, so field names here must match the model's declarations.
   */
  private tworods          _model;
  /**
   * Each public field below holds the underlying Swing or drawing object returned by getObject()
   * in createControl, so all of them are null until createControl has run during construction.
   */
  public java.awt.Component Main;
  public javax.swing.JPanel Left;
  public javax.swing.JPanel Void;
  public javax.swing.JSlider Height;
  public javax.swing.JPanel Center;
  public javax.swing.JPanel Graph;
  public org.opensourcephysics.drawing.drawing2d.PlottingPanel2D Angles;
  public org.opensourcephysics.displayejs.InteractiveTrace LeftAngle;
  public org.opensourcephysics.displayejs.InteractiveTrace RightAngle;
  public org.opensourcephysics.drawing.drawing2d.DrawingPanel2D Rods;
  public org.opensourcephysics.displayejs.InteractiveArrow LeftRod;
  public org.opensourcephysics.displayejs.InteractiveArrow RightRod;
  public org.opensourcephysics.displayejs.InteractiveParticle Articulation;
  public org.opensourcephysics.displayejs.InteractiveParticle Axis;
  public org.opensourcephysics.displayejs.InteractiveArrow Table;
  public org.opensourcephysics.displayejs.InteractiveTrace LeftTrace;
  public org.opensourcephysics.displayejs.InteractiveTrace LeftTrace2;
  public org.opensourcephysics.displayejs.InteractiveTrace RightTrace;
  public org.opensourcephysics.displayejs.InteractiveTrace RightTrace2;
  public javax.swing.JPanel Bottom;
  public javax.swing.JPanel Controls;
  public javax.swing.JPanel Display;
  /**
   * Despite its name, this text field is bound to the phi0 variable, not to the model's z0 field,
   * as set in createControl.
   */
  public javax.swing.JTextField z0;
  public javax.swing.JTextField dt;
  public javax.swing.JCheckBox Trajectories;
  public javax.swing.JCheckBox Pause;
  public javax.swing.JPanel Buttons;
  public javax.swing.JButton startButton;
  public javax.swing.JButton continueButton;
  public javax.swing.JButton stepButton;
  public javax.swing.JButton resetButton;

  /**
   * tworodsView constructor
   */
  public tworodsView(tworodsSimulation simulation, String _name, java.awt.Frame _frame) {
    // Passes the simulation, element name and owner frame to EjsControl before any local state is
    // set.
    super(simulation,_name,_frame);
    _simulation = simulation;
    // The cast throws ClassCastException if the simulation's model is not a tworods instance, so
    // this view works only with that model type.
    _model = (tworods) simulation.getModel();
    // The two targets are registered under the names that the action and expression strings in
    // createControl begin with, such as _model._method_for_Height_action().
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // The model is reset before the GUI is initialized and built, so the first values the controls
    // show are the model's initial ones.
    _model.reset();
    initialize();
    // Simulation updating is switched off while the elements are created and the first updates
    // run, and switched back on once construction is done.
    setUpdateSimulation(false);
    // When the jnlp.codebase property is absent or is not a valid URL, the URL constructor throws,
    // the exception is ignored and construction continues with no user codebase set.
    try { setUserCodebase(new java.net.URL (System.getProperty("jnlp.codebase"))); }
    catch (Exception exc) { }
    // update runs once before the elements exist and again after createControl, so the freshly
    // built elements receive the current model values.
    update();
    createControl();
    addElementsMenuEntries();
    update();
    setUpdateSimulation(true);
    // One listener per model variable, each with the expression apply("name") for that variable.
    // The names match those handled by read(String) and set in propagateValues; _isPlaying and
    // _isPaused get no listener and are never copied back into the model.
    addListener("t","apply(\"t\")");
    addListener("phi1","apply(\"phi1\")");
    addListener("phi2","apply(\"phi2\")");
    addListener("phi0","apply(\"phi0\")");
    addListener("z0","apply(\"z0\")");
    addListener("t1","apply(\"t1\")");
    addListener("t2","apply(\"t2\")");
    addListener("dt","apply(\"dt\")");
    addListener("tol","apply(\"tol\")");
    addListener("state","apply(\"state\")");
    addListener("eps","apply(\"eps\")");
    addListener("stopEvents","apply(\"stopEvents\")");
    addListener("showTraj","apply(\"showTraj\")");
    addListener("x1","apply(\"x1\")");
    addListener("x2","apply(\"x2\")");
  }
  
// -------------------------------------------------------------
// visual components interaction
// -------------------------------------------------------------

  /**
   * Does nothing; changes are applied per variable by read(String)
   */
  public void read () {
  }

  /**
   * Applies the changes in the GUI to the simulation model
   * @param _name the name of the variable that changed
   */
  public void read (String _name) {
    // The tests are independent ifs rather than else-ifs, so every comparison is evaluated, but a
    // given name matches at most one. For example, "dt" only updates _model.dt, and an unknown
    // name changes nothing.
    if("t".equals(_name)) _model.t = getDouble("t");
    if("phi1".equals(_name)) _model.phi1 = getDouble("phi1");
    if("phi2".equals(_name)) _model.phi2 = getDouble("phi2");
    if("phi0".equals(_name)) _model.phi0 = getDouble("phi0");
    if("z0".equals(_name)) _model.z0 = getDouble("z0");
    if("t1".equals(_name)) _model.t1 = getDouble("t1");
    if("t2".equals(_name)) _model.t2 = getDouble("t2");
    if("dt".equals(_name)) _model.dt = getDouble("dt");
    if("tol".equals(_name)) _model.tol = getDouble("tol");
    // The GUI array is copied element by element into the model's existing state array instead of
    // replacing the reference, so anything already holding _model.state sees the new values.
    if("state".equals(_name)) {
      // The cast assumes the state variable holds a double[]; any other object type makes it throw
      // ClassCastException.
      double[] data = (double[]) getValue("state").getObject();
      int dataLength = data.length; // Copy no more than the model array can hold
      // Worked case: a 5-element GUI array with a 4-element model array copies 4 values; a
      // 3-element GUI array overwrites only the first 3, and the model's fourth value is kept.
      if (dataLength>_model.state.length) dataLength=_model.state.length;
      for (int i=0; i<dataLength; i++) _model.state[i] = data[i];
    }
    if("eps".equals(_name)) _model.eps = getDouble("eps");
    // The two flags are read with getBoolean because they back check boxes: stopEvents for Pause
    // and showTraj for Trajectories.
    if("stopEvents".equals(_name)) _model.stopEvents = getBoolean("stopEvents");
    if("showTraj".equals(_name)) _model.showTraj = getBoolean("showTraj");
    if("x1".equals(_name)) _model.x1 = getDouble("x1");
    if("x2".equals(_name)) _model.x2 = getDouble("x2");
  }

  /**
   * Sets the values in the GUI
   */
  public void propagateValues() {
    // These two values come from the simulation rather than the model. They drive the enabled
    // state of Height and continueButton, the editable state of the z0 field and the state of
    // startButton.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    setValue("t",_model.t);
    setValue("phi1",_model.phi1);
    setValue("phi2",_model.phi2);
    setValue("phi0",_model.phi0);
    setValue("z0",_model.z0);
    setValue("t1",_model.t1);
    setValue("t2",_model.t2);
    setValue("dt",_model.dt);
    setValue("tol",_model.tol);
    // The model's array is passed as it stands; read(String) later copies values back into this
    // same array rather than replacing it.
    setValue("state",_model.state);
    setValue("eps",_model.eps);
    setValue("stopEvents",_model.stopEvents);
    setValue("showTraj",_model.showTraj);
    setValue("x1",_model.x1);
    setValue("x2",_model.x2);
  }

// -------------------------------------------------------------
// EjsControl creation
// -------------------------------------------------------------

/** Creates the visual components */
private void createControl() {
 // A frame named _TOP_SECRET_ that is never made visible, has a fixed 100 by 100 size and is not
 // stored in any field of this class.
 addElement( new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
 // Main frame with border layout, whose title and size come from translateString with defaults.
 // Closing it exits and runs _model._onExit(). Every element created here also gets
 // updateAfterModelAction() as its second action.
 Main = (java.awt.Component) addElement( new ControlFrame(),"Main").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.Main.title","Falling rods")).setProperty("layout","border").setProperty("visible","true").setProperty("location","0,-4").setProperty("size",_simulation.translateString("View.Main.size","640,460")).getObject();
 // The west panel uses a two-row, one-column grid, so elements fill it in the order they are
 // added: Void in the top cell and the Height slider in the bottom cell.
 Left = (javax.swing.JPanel) addElement( new ControlPanel(),"Left").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","Main").setProperty("layout","grid:2,1,0,0").getObject();
 Void = (javax.swing.JPanel) addElement( new ControlPanel(),"Void").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("layout","border").setProperty("background","239,239,255,255").getObject();
 // The slider edits phi0 between 0 and 89.9 and is enabled only while _isPaused is true. Dragging
 // and releasing call two different model methods, so the model can react during the drag as well
 // as at the end.
 Height = (javax.swing.JSlider) addElement( new ControlSlider(),"Height").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Left").setProperty("variable","phi0").setProperty("minimum","0.0").setProperty("maximum","89.9").setProperty("orientation","VERTICAL").setProperty("enabled","_isPaused").setProperty("dragaction","_model._method_for_Height_dragaction()").setProperty("action","_model._method_for_Height_action()").setProperty("background","239,239,255,255").setProperty("tooltip",_simulation.translateString("View.Height.tooltip","Initial height of the free end")).getObject();
 Center = (javax.swing.JPanel) addElement( new ControlPanel(),"Center").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Main").setProperty("layout","border").getObject();
 // Graph is another two-row grid, so Angles, added first, sits above the Rods drawing panel.
 Graph = (javax.swing.JPanel) addElement( new ControlPanel(),"Graph").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Center").setProperty("layout","grid:2,1,0,0").getObject();
 // The y range is fixed from -5 to 95 so angles from 0 to 90 degrees fit with a 5-unit margin at
 // each end, while the x axis autoscales as t grows.
 Angles = (org.opensourcephysics.drawing.drawing2d.PlottingPanel2D) addElement( new ControlPlottingPanel(),"Angles").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Graph").setProperty("autoscaleX","true").setProperty("autoscaleY","false").setProperty("minimumY","-5").setProperty("maximumY","95").setProperty("title",_simulation.translateString("View.Angles.title","Angles")).setProperty("titleX",_simulation.translateString("View.Angles.titleX","t")).setProperty("titleY",_simulation.translateString("View.Angles.titleY","\u00b0")).setProperty("xFormat",_simulation.translateString("View.Angles.xFormat","t = 0.###")).setProperty("yFormat",_simulation.translateString("View.Angles.yFormat","$\\phi$ = 0.###")).setProperty("tooltip",_simulation.translateString("View.Angles.tooltip","Evolution of the free ends")).getObject();
 // Each trace plots t against a value computed by a model method (the %...% form). norepeat and
 // connected are set, and red and blue distinguish the left and right curves.
 LeftAngle = (org.opensourcephysics.displayejs.InteractiveTrace) addElement( new ControlTrace(),"LeftAngle").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Angles").setProperty("x","t").setProperty("y","%_model._method_for_LeftAngle_y()%").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","red").getObject();
 RightAngle = (org.opensourcephysics.displayejs.InteractiveTrace) addElement( new ControlTrace(),"RightAngle").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Angles").setProperty("x","t").setProperty("y","%_model._method_for_RightAngle_y()%").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","blue").getObject();
 // Fixed world window: x from -1 to 1.6 and y from -0.05 to 1, with square scaling, so the rods
 // are drawn without distortion.
 Rods = (org.opensourcephysics.drawing.drawing2d.DrawingPanel2D) addElement( new ControlDrawingPanel(),"Rods").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Graph").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-1").setProperty("maximumX","1.6").setProperty("minimumY","-.05").setProperty("maximumY","1.").setProperty("square","true").setProperty("showCoordinates","false").getObject();
 // Each rod is a segment starting on the y = 0 line. The left rod starts at x1, while the right
 // rod's start and both rods' extents come from model methods, so changes in the model move both
 // segments.
 LeftRod = (org.opensourcephysics.displayejs.InteractiveArrow) addElement( new ControlArrow(),"LeftRod").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Rods").setProperty("x","x1").setProperty("y","0").setProperty("sizex","%_model._method_for_LeftRod_sizex()%").setProperty("sizey","%_model._method_for_LeftRod_sizey()%").setProperty("enabledSecondary","false").setProperty("enabled","true").setProperty("style","SEGMENT").setProperty("color","red").setProperty("stroke","3").getObject();
 RightRod = (org.opensourcephysics.displayejs.InteractiveArrow) addElement( new ControlArrow(),"RightRod").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Rods").setProperty("x","%_model._method_for_RightRod_x()%").setProperty("y","0").setProperty("sizex","%_model._method_for_RightRod_sizex()%").setProperty("sizey","%_model._method_for_RightRod_sizey()%").setProperty("enabledSecondary","false").setProperty("enabled","true").setProperty("style","SEGMENT").setProperty("color","blue").setProperty("stroke","3").getObject();
 // Articulation and Axis are both placed at x1 and are disabled, so the user cannot drag them.
 Articulation = (org.opensourcephysics.displayejs.InteractiveParticle) addElement( new ControlParticle(),"Articulation").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Rods").setProperty("x","x1").setProperty("sizex",".1").setProperty("enabled","false").getObject();
 Axis = (org.opensourcephysics.displayejs.InteractiveParticle) addElement( new ControlParticle(),"Axis").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Rods").setProperty("x","x1").setProperty("sizex",".05").setProperty("sizey",".05").setProperty("enabled","false").setProperty("color","red").getObject();
 // The table line runs from x = -2 to x = 3 (-2 + 5) at y = -0.03, wider than the visible -1 to
 // 1.6 window, so it spans the whole panel just below the rods.
 Table = (org.opensourcephysics.displayejs.InteractiveArrow) addElement( new ControlArrow(),"Table").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Rods").setProperty("x","-2").setProperty("y","-.03").setProperty("sizex","5").setProperty("sizey","0").setProperty("enabled","true").setProperty("style","SEGMENT").setProperty("color","green").setProperty("stroke","9").getObject();
 // The four trajectory traces are visible only while showTraj is true, which the Trajectories
 // check box toggles. Lighter red and blue tints match them to their rods.
 LeftTrace = (org.opensourcephysics.displayejs.InteractiveTrace) addElement( new ControlTrace(),"LeftTrace").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Rods").setProperty("x","%_model._method_for_LeftTrace_x()%").setProperty("y","%_model._method_for_LeftTrace_y()%").setProperty("norepeat","true").setProperty("connected","true").setProperty("visible","showTraj").setProperty("color","255,128,128,255").getObject();
 LeftTrace2 = (org.opensourcephysics.displayejs.InteractiveTrace) addElement( new ControlTrace(),"LeftTrace2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Rods").setProperty("x","%_model._method_for_LeftTrace2_x()%").setProperty("y","%_model._method_for_LeftTrace2_y()%").setProperty("norepeat","true").setProperty("connected","true").setProperty("visible","showTraj").setProperty("color","255,128,128,255").getObject();
 RightTrace = (org.opensourcephysics.displayejs.InteractiveTrace) addElement( new ControlTrace(),"RightTrace").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Rods").setProperty("x","%_model._method_for_RightTrace_x()%").setProperty("y","%_model._method_for_RightTrace_y()%").setProperty("norepeat","true").setProperty("connected","true").setProperty("visible","showTraj").setProperty("color","128,128,255,255").getObject();
 // Unlike the other traces, this one takes its x coordinate directly from the x2 variable instead
 // of a model method.
 RightTrace2 = (org.opensourcephysics.displayejs.InteractiveTrace) addElement( new ControlTrace(),"RightTrace2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Rods").setProperty("x","x2").setProperty("y","%_model._method_for_RightTrace2_y()%").setProperty("norepeat","true").setProperty("connected","true").setProperty("visible","showTraj").setProperty("color","128,128,255,255").getObject();
 Bottom = (javax.swing.JPanel) addElement( new ControlPanel(),"Bottom").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Main").setProperty("layout","border").getObject();
 Controls = (javax.swing.JPanel) addElement( new ControlPanel(),"Controls").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Bottom").setProperty("layout","border").getObject();
 Display = (javax.swing.JPanel) addElement( new ControlPanel(),"Display").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Controls").setProperty("layout","hbox").getObject();
 // Bound to phi0, the same variable as the Height slider, so the two controls always show the same
 // value. The field is editable only while _isPaused is true, and its action calls a model method.
 z0 = (javax.swing.JTextField) addElement( new ControlNumberField(),"z0").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Display").setProperty("variable","phi0").setProperty("format",_simulation.translateString("View.z0.format","$\\phi$ = 0.##")).setProperty("editable","_isPaused").setProperty("action","_model._method_for_z0_action()").setProperty("tooltip",_simulation.translateString("View.z0.tooltip","Initial orientation (in degrees)")).getObject();
 // The step field has no enabled or editable binding, so dt can be changed while the simulation
 // runs.
 dt = (javax.swing.JTextField) addElement( new ControlNumberField(),"dt").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Display").setProperty("variable","dt").setProperty("format",_simulation.translateString("View.dt.format","$\\Delta$t = 0.####")).setProperty("tooltip",_simulation.translateString("View.dt.tooltip","Integration step")).getObject();
 Trajectories = (javax.swing.JCheckBox) addElement( new ControlCheckBox(),"Trajectories").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Display").setProperty("variable","showTraj").setProperty("text",_simulation.translateString("View.Trajectories.text","Trajectories")).setProperty("mnemonic",_simulation.translateString("View.Trajectories.mnemonic","t")).setProperty("tooltip",_simulation.translateString("View.Trajectories.tooltip","Show trajectories of center-of-mass and free end")).getObject();
 // This check box is bound to stopEvents, not to the play or pause state. Its label and tooltip
 // describe pausing when a rod reaches the horizontal.
 Pause = (javax.swing.JCheckBox) addElement( new ControlCheckBox(),"Pause").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Display").setProperty("variable","stopEvents").setProperty("text",_simulation.translateString("View.Pause.text","Events")).setProperty("mnemonic",_simulation.translateString("View.Pause.mnemonic","e")).setProperty("tooltip",_simulation.translateString("View.Pause.tooltip","Pause when a rod reaches the horizontal")).getObject();
 // A one-row, four-column grid on the east side holds the start, continue, step and reset buttons
 // in that order.
 Buttons = (javax.swing.JPanel) addElement( new ControlPanel(),"Buttons").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","Controls").setProperty("layout","grid:1,4,0,0").getObject();
 // Two-state button bound to _isPaused. actionOn and actionOff call separate model methods, and
 // the play and pause images swap with the state.
 startButton = (javax.swing.JButton) addElement( new ControlTwoStateButton(),"startButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","_isPaused").setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g")).setProperty("actionOn","_model._method_for_startButton_actionOn()").setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s")).setProperty("actionOff","_model._method_for_startButton_actionOff()").getObject();
 // Continue is enabled only while the simulation is paused.
 continueButton = (javax.swing.JButton) addElement( new ControlButton(),"continueButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("image",_simulation.translateString("View.continueButton.image","/org/opensourcephysics/resources/controls/images/continue.gif")).setProperty("mnemonic",_simulation.translateString("View.continueButton.mnemonic","c")).setProperty("enabled","_isPaused").setProperty("action","_model._method_for_continueButton_action()").setProperty("tooltip",_simulation.translateString("View.continueButton.tooltip","COntinue simulation")).getObject();
 stepButton = (javax.swing.JButton) addElement( new ControlButton(),"stepButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("action","_model._method_for_stepButton_action()").setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Step the simulation.")).getObject();
 resetButton = (javax.swing.JButton) addElement( new ControlButton(),"resetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","h")).setProperty("action","_model._method_for_resetButton_action()").setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Reset initial settings")).getObject();
}

  /** Resets the GUI to display it in a known state */
  public void reset() {
 // Re-applies only the constant properties set in createControl, such as ranges, colors, styles,
 // texts and tooltips. Variable bindings, parents and actions are not touched, and the bare
 // getElement calls have no such properties to restore.
 getElement("Main").setProperty("title",_simulation.translateString("View.Main.title","Falling rods")).setProperty("visible","true");
 getElement("Left");
 getElement("Void").setProperty("background","239,239,255,255");
 getElement("Height").setProperty("minimum","0.0").setProperty("maximum","89.9").setProperty("orientation","VERTICAL").setProperty("background","239,239,255,255").setProperty("tooltip",_simulation.translateString("View.Height.tooltip","Initial height of the free end"));
 getElement("Center");
 getElement("Graph");
 getElement("Angles").setProperty("autoscaleX","true").setProperty("autoscaleY","false").setProperty("minimumY","-5").setProperty("maximumY","95").setProperty("title",_simulation.translateString("View.Angles.title","Angles")).setProperty("titleY",_simulation.translateString("View.Angles.titleY","\u00b0")).setProperty("xFormat",_simulation.translateString("View.Angles.xFormat","t = 0.###")).setProperty("yFormat",_simulation.translateString("View.Angles.yFormat","$\\phi$ = 0.###")).setProperty("tooltip",_simulation.translateString("View.Angles.tooltip","Evolution of the free ends"));
 getElement("LeftAngle").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","red");
 getElement("RightAngle").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","blue");
 getElement("Rods").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-1").setProperty("maximumX","1.6").setProperty("minimumY","-.05").setProperty("maximumY","1.").setProperty("square","true").setProperty("showCoordinates","false");
 getElement("LeftRod").setProperty("y","0").setProperty("enabledSecondary","false").setProperty("enabled","true").setProperty("style","SEGMENT").setProperty("color","red").setProperty("stroke","3");
 getElement("RightRod").setProperty("y","0").setProperty("enabledSecondary","false").setProperty("enabled","true").setProperty("style","SEGMENT").setProperty("color","blue").setProperty("stroke","3");
 getElement("Articulation").setProperty("sizex",".1").setProperty("enabled","false");
 getElement("Axis").setProperty("sizex",".05").setProperty("sizey",".05").setProperty("enabled","false").setProperty("color","red");
 getElement("Table").setProperty("x","-2").setProperty("y","-.03").setProperty("sizex","5").setProperty("sizey","0").setProperty("enabled","true").setProperty("style","SEGMENT").setProperty("color","green").setProperty("stroke","9");
 getElement("LeftTrace").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","255,128,128,255");
 getElement("LeftTrace2").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","255,128,128,255");
 getElement("RightTrace").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","128,128,255,255");
 getElement("RightTrace2").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","128,128,255,255");
 getElement("Bottom");
 getElement("Controls");
 getElement("Display");
 getElement("z0").setProperty("format",_simulation.translateString("View.z0.format","$\\phi$ = 0.##")).setProperty("tooltip",_simulation.translateString("View.z0.tooltip","Initial orientation (in degrees)"));
 getElement("dt").setProperty("format",_simulation.translateString("View.dt.format","$\\Delta$t = 0.####")).setProperty("tooltip",_simulation.translateString("View.dt.tooltip","Integration step"));
 getElement("Trajectories").setProperty("text",_simulation.translateString("View.Trajectories.text","Trajectories")).setProperty("tooltip",_simulation.translateString("View.Trajectories.tooltip","Show trajectories of center-of-mass and free end"));
 getElement("Pause").setProperty("text",_simulation.translateString("View.Pause.text","Events")).setProperty("mnemonic",_simulation.translateString("View.Pause.mnemonic","e")).setProperty("tooltip",_simulation.translateString("View.Pause.tooltip","Pause when a rod reaches the horizontal"));
 getElement("Buttons");
 getElement("startButton").setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g")).setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s"));
 getElement("continueButton").setProperty("image",_simulation.translateString("View.continueButton.image","/org/opensourcephysics/resources/controls/images/continue.gif")).setProperty("mnemonic",_simulation.translateString("View.continueButton.mnemonic","c")).setProperty("tooltip",_simulation.translateString("View.continueButton.tooltip","COntinue simulation"));
 getElement("stepButton").setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Step the simulation."));
 getElement("resetButton").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","h")).setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Reset initial settings"));
    // The superclass reset runs last, after every element's fixed properties have been restored.
    super.reset();
  }

}
