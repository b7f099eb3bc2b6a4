/*
 * Builds the window for a particle held between two horizontal springs and keeps it in step with
 * the model through seven named variables: l, t, x, y, vx, vy and dt. The constructor registers
 * the simulation and model as targets, resets the model, creates the elements in createControl and
 * then adds one listener per variable. propagateValues copies model fields and play state out to
 * the elements, and read(String) copies one edited variable back into its model field. Element
 * properties that name a model method, or are wrapped in %...%, send drawing values and button
 * actions to the model. reset reapplies constant element properties before the library reset.
 */
package users.ehu.jma.oscillations.anisotropic;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlSpring;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveSpring;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

/**
 * anisotropicView is the view for the anisotropicSimulation.
 */
class anisotropicView extends EjsControl implements View {
  /**
   * Used for the play and pause flags in propagateValues and for every translateString lookup of
   * titles, tooltips, formats and image paths.
   */
  private anisotropicSimulation _simulation;
  /**
   * The model's public fields are read and written directly by read and propagateValues, so those
   * fields must keep these exact names.
   */
  private anisotropic _model;

  /**
   * Holds the Main frame's component, assigned in createControl; it stays null until createControl
   * runs.
   */
  public Component Main;
  /**
   * Layout tree: Main holds Phase (east), Middle (center) and Bottom (south); Bottom holds
   * Buttons, which holds Values and But.
   */
  public JPanel Phase, Middle, Bottom, Buttons, Values, But;
  /**
   * Both are placed in the But panel, and their clicks call model methods.
   */
  public JButton Clear, Equilibrium;
  public JButton startButton, stepButton, resetButton;
  /**
   * Length edits variable l and Step edits dt, so typing in either one reaches read(String)
   * through the matching listener.
   */
  public JTextField Length, Step;
  /**
   * Lives in Phase and autoscales both axes to hold the Orbit trace.
   */
  public PlottingPanel2D Space;
  /**
   * Draws the path of x and y inside Space.
   */
  public InteractiveTrace Orbit;
  /**
   * Has fixed limits rather than autoscaling, so the springs and anchors stay in the same place on
   * screen.
   */
  public DrawingPanel2D Table;
  /**
   * Particle follows x and y and can be dragged; Fixed1 and Fixed2 are disabled markers at the
   * spring anchors.
   */
  public InteractiveParticle Particle, Fixed1, Fixed2;
  /**
   * Anchored at x = -1 and x = 1; their sizes come from a model method and from y.
   */
  public InteractiveSpring Spring1, Spring2;

  /**
   * anisotropicView constructor
   */
  public anisotropicView(anisotropicSimulation _simulation, String _name, Frame _frame) {
    // The superclass must be built first, because every later call uses its element and variable
    // registry.
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    // Throws ClassCastException if the simulation's model is not an anisotropic.
    _model = (anisotropic)_simulation.getModel();
    // These target names are what property strings such as "_model._method_for_Clear_action()"
    // resolve against, so they must match those strings exactly.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    // The model is reset before initialize and the first update, so the values pushed to the
    // elements come from the reset model.
    _model.reset();
    initialize();
    // Simulation updating is switched off here and switched back on after the second update, so
    // the construction updates run with it disabled.
    setUpdateSimulation(false);
    // Any exception, for example when jnlp.codebase is absent or is not a valid URL, is ignored
    // and the user codebase is left unset.
    try{ setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); }catch(Exception exc){ };
    update();
    // The elements only exist after this call, so the update that follows is the first one that
    // can reach them.
    createControl();
    addElementsMenuEntries();
    update();
    setUpdateSimulation(true);
    // Each listener passes its variable name to apply when a control changes that variable; each
    // name matches one branch of read(String).
    addListener("l","apply(\"l\")");
    addListener("t","apply(\"t\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("vx","apply(\"vx\")");
    addListener("vy","apply(\"vy\")");
    addListener("dt","apply(\"dt\")");
  }

  /**
   * Reads one or more values from the elements.
   */
  public void read() { }
  /**
   * Tests the name against the seven variables with independent ifs. An unknown name changes
   * nothing. Example: typing 0.05 into Step changes dt, getDouble("dt") returns 0.05, and that
   * value is stored in _model.dt.
   */
  public void read(final String _name) {
    if("l".equals(_name)) _model.l = getDouble("l");
    if("t".equals(_name)) _model.t = getDouble("t");
    if("x".equals(_name)) _model.x = getDouble("x");
    if("y".equals(_name)) _model.y = getDouble("y");
    if("vx".equals(_name)) _model.vx = getDouble("vx");
    if("vy".equals(_name)) _model.vy = getDouble("vy");
    if("dt".equals(_name)) _model.dt = getDouble("dt");
  }

  /**
   * Propagates the values to the elements where they are used.
   */
  public void propagateValues() {
    // startButton is bound to _isPaused, so its two states follow the simulation's paused flag.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // Elements bound to these names get the new values: Orbit and Particle use x and y, both
    // springs use y for sizey, Length uses l and Step uses dt.
    setValue("l",_model.l);
    setValue("t",_model.t);
    setValue("x",_model.x);
    setValue("y",_model.y);
    setValue("vx",_model.vx);
    setValue("vy",_model.vy);
    setValue("dt",_model.dt);
  }

  /**
   * Creates the control elements.
   */
  private void createControl() {
    // First create an invisible helper frame
    addElement(new ControlFrame(),"_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");
    // Closing the frame runs the model's _onExit method. The size comes from translateString, with
    // "667,431" as its fallback. Every element here has a second action that calls
    // updateAfterModelAction() after its own action.
    Main = (Component)
    addElement(new ControlFrame(),"Main")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.Main.title","Anharmonic anisotropic oscillator"))
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("size",_simulation.translateString("View.Main.size","667,431"))
      .getObject();
    // Placed east in Main, so the orbit plot sits beside the spring table.
    Phase = (JPanel)
    addElement(new ControlPanel(),"Phase")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","Main")
      .setProperty("layout","border")
      .getObject();
    // Autoscales both axes with a 10 percent margin, so the plot range follows the orbit's extent.
    Space = (PlottingPanel2D)
    addElement(new ControlPlottingPanel(),"Space")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Phase")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("xMarginPercentage","10")
      .setProperty("yMarginPercentage","10")
      .setProperty("title",_simulation.translateString("View.Space.title","Orbit"))
      .setProperty("axesType","Cartesian1")
      .setProperty("titleX",_simulation.translateString("View.Space.titleX","x"))
      .setProperty("titleY",_simulation.translateString("View.Space.titleY","y"))
      .getObject();
    // Plots x against y as a connected line. Its active flag is taken from a model method on every
    // update rather than being fixed.
    Orbit = (InteractiveTrace)
    addElement(new ControlTrace(),"Orbit")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Space")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("active","%_model._method_for_Orbit_active()%")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("color","blue")
      .getObject();
    Middle = (JPanel)
    addElement(new ControlPanel(),"Middle")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Main")
      .setProperty("layout","border")
      .getObject();
    // The world spans 2.5 units in x (-1.25 to 1.25) and 1.0 in y (-0.5 to 0.5). With square on,
    // both axes use the same scale, giving a 2.5 to 1 view. A mouse press calls a model method.
    Table = (DrawingPanel2D)
    addElement(new ControlDrawingPanel(),"Table")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Middle")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","-1.25")
      .setProperty("maximumX","1.25")
      .setProperty("minimumY","-0.5")
      .setProperty("maximumY","0.5")
      .setProperty("pressaction","_model._method_for_Table_pressaction()")
      .setProperty("square","true")
      .setProperty("tooltip",_simulation.translateString("View.Table.tooltip","Use mouse to choose initial position"))
      .getObject();
    // Centred at -1.025 with width .05, so it spans -1.05 to -1.0 and its inner edge meets
    // Spring1's anchor at -1.
    Fixed1 = (InteractiveParticle)
    addElement(new ControlParticle(),"Fixed1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Table")
      .setProperty("x","-1.025")
      .setProperty("y","0")
      .setProperty("sizex",".05")
      .setProperty("sizey",".05")
      .setProperty("enabled","false")
      .setProperty("style","ELLIPSE")
      .setProperty("color","orange")
      .getObject();
    // Mirror of Fixed1, spanning 1.0 to 1.05, so its inner edge meets Spring2's anchor at 1.
    Fixed2 = (InteractiveParticle)
    addElement(new ControlParticle(),"Fixed2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Table")
      .setProperty("x","1.025")
      .setProperty("y","0")
      .setProperty("sizex",".05")
      .setProperty("sizey","0.05")
      .setProperty("enabled","false")
      .setProperty("style","ELLIPSE")
      .setProperty("color","orange")
      .getObject();
    // Starts at (-1, 0). Its x extent comes from a model method on every update, and its y extent
    // equals y, so the free end rises and falls with the particle.
    Spring1 = (InteractiveSpring)
    addElement(new ControlSpring(),"Spring1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Table")
      .setProperty("x","-1")
      .setProperty("y","0")
      .setProperty("sizex","%_model._method_for_Spring1_sizex()%")
      .setProperty("sizey","y")
      .setProperty("enabled","false")
      .setProperty("radius",".05")
      .getObject();
    // Mirror of Spring1, starting at (1, 0), with its own model method for the x extent.
    Spring2 = (InteractiveSpring)
    addElement(new ControlSpring(),"Spring2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Table")
      .setProperty("x","1")
      .setProperty("y","0")
      .setProperty("sizex","%_model._method_for_Spring2_sizex()%")
      .setProperty("sizey","y")
      .setProperty("enabled","false")
      .setProperty("radius",".05")
      .getObject();
    // Drawn at (x, y) and left enabled so it can be dragged; its action calls a model method.
    Particle = (InteractiveParticle)
    addElement(new ControlParticle(),"Particle")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Table")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("enabled","true")
      .setProperty("action","_model._method_for_Particle_action()")
      .getObject();
    // Sits south in Main with an etched border and holds the controls row.
    Bottom = (JPanel)
    addElement(new ControlPanel(),"Bottom")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","Main")
      .setProperty("layout","border")
      .setProperty("borderType","LOWERED_ETCHED")
      .getObject();
    // HBOX layout puts Values and But side by side.
    Buttons = (JPanel)
    addElement(new ControlPanel(),"Buttons")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Bottom")
      .setProperty("layout","HBOX")
      .getObject();
    // One row, two columns, filled in creation order: Length, then Step.
    Values = (JPanel)
    addElement(new ControlPanel(),"Values")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Buttons")
      .setProperty("layout","GRID:1,2,0,0")
      .getObject();
    // The format string sets the display pattern for l.
    Length = (JTextField)
    addElement(new ControlNumberField(),"Length")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("variable","l")
      .setProperty("format",_simulation.translateString("View.Length.format","L = 0.##"))
      .setProperty("tooltip",_simulation.translateString("View.Length.tooltip","Proper length of both springs"))
      .getObject();
    // The format string sets the display pattern for dt.
    Step = (JTextField)
    addElement(new ControlNumberField(),"Step")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("variable","dt")
      .setProperty("format",_simulation.translateString("View.Step.format","$\\Delta$t = 0.##"))
      .setProperty("tooltip",_simulation.translateString("View.Step.tooltip","Time interval between solution points"))
      .getObject();
    // One row, five columns, filled in creation order: startButton, stepButton, resetButton,
    // Clear, Equilibrium.
    But = (JPanel)
    addElement(new ControlPanel(),"But")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Buttons")
      .setProperty("layout","GRID:1,5,0,0")
      .getObject();
    // Two-state button: actionOn and actionOff call separate model methods, and the image and
    // mnemonic change with the _isPaused state.
    startButton = (JButton)
    addElement(new ControlTwoStateButton(),"startButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","But")
      .setProperty("variable","_isPaused")
      .setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation."))
      .setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
      .setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g"))
      .setProperty("actionOn","_model._method_for_startButton_actionOn()")
      .setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
      .setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s"))
      .setProperty("actionOff","_model._method_for_startButton_actionOff()")
      .getObject();
    // Each click calls the model's step action method.
    stepButton = (JButton)
    addElement(new ControlButton(),"stepButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","But")
      .setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif"))
      .setProperty("action","_model._method_for_stepButton_action()")
      .setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Step the simulation."))
      .getObject();
    // Clicking calls a model method; the mnemonic comes from translateString with "r" as fallback.
    resetButton = (JButton)
    addElement(new ControlButton(),"resetButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","But")
      .setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
      .setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","r"))
      .setProperty("action","_model._method_for_resetButton_action()")
      .setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Reset the initial conditions."))
      .getObject();
    // Calls a model method; its tooltip describes it as clearing the phase-space plot.
    Clear = (JButton)
    addElement(new ControlButton(),"Clear")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","But")
      .setProperty("image",_simulation.translateString("View.Clear.image","/org/opensourcephysics/resources/controls/images/erase.gif"))
      .setProperty("mnemonic",_simulation.translateString("View.Clear.mnemonic","c"))
      .setProperty("action","_model._method_for_Clear_action()")
      .setProperty("tooltip",_simulation.translateString("View.Clear.tooltip","Clear phase space"))
      .getObject();
    // Whether the button is enabled comes from a model method on every update, so the model
    // decides when centring is allowed.
    Equilibrium = (JButton)
    addElement(new ControlButton(),"Equilibrium")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","But")
      .setProperty("text",_simulation.translateString("View.Equilibrium.text","Center"))
      .setProperty("image",_simulation.translateString("View.Equilibrium.image","./center.gif"))
      .setProperty("mnemonic",_simulation.translateString("View.Equilibrium.mnemonic","e"))
      .setProperty("enabled","%_model._method_for_Equilibrium_enabled()%")
      .setProperty("action","_model._method_for_Equilibrium_action()")
      .setProperty("tooltip",_simulation.translateString("View.Equilibrium.tooltip","Set particle at the center point"))
      .getObject();
  }

  /**
   * Resets all the elements defined in this view to their default value.
   */
  public void reset() {
    // Reapplies only constant property values. Properties bound to variables or model expressions,
    // such as x, y, sizex, active and actions, are not set again here.
    getElement("Main")
      .setProperty("title",_simulation.translateString("View.Main.title","Anharmonic anisotropic oscillator"))
      .setProperty("visible","true");
    getElement("Phase");
    getElement("Space")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("xMarginPercentage","10")
      .setProperty("yMarginPercentage","10")
      .setProperty("title",_simulation.translateString("View.Space.title","Orbit"))
      .setProperty("axesType","Cartesian1");
    getElement("Orbit")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("color","blue");
    getElement("Middle");
    // Restores the fixed world limits and square scaling, in case they were changed at run time.
    getElement("Table")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","-1.25")
      .setProperty("maximumX","1.25")
      .setProperty("minimumY","-0.5")
      .setProperty("maximumY","0.5")
      .setProperty("square","true")
      .setProperty("tooltip",_simulation.translateString("View.Table.tooltip","Use mouse to choose initial position"));
    // Same anchor geometry as in createControl, so the marker again meets the spring end at -1.
    getElement("Fixed1")
      .setProperty("x","-1.025")
      .setProperty("y","0")
      .setProperty("sizex",".05")
      .setProperty("sizey",".05")
      .setProperty("enabled","false")
      .setProperty("style","ELLIPSE")
      .setProperty("color","orange");
    getElement("Fixed2")
      .setProperty("x","1.025")
      .setProperty("y","0")
      .setProperty("sizex",".05")
      .setProperty("sizey","0.05")
      .setProperty("enabled","false")
      .setProperty("style","ELLIPSE")
      .setProperty("color","orange");
    getElement("Spring1")
      .setProperty("x","-1")
      .setProperty("y","0")
      .setProperty("enabled","false")
      .setProperty("radius",".05");
    getElement("Spring2")
      .setProperty("x","1")
      .setProperty("y","0")
      .setProperty("enabled","false")
      .setProperty("radius",".05");
    // Only the enabled flag is restored; position stays bound to x and y.
    getElement("Particle")
      .setProperty("enabled","true");
    getElement("Bottom")
      .setProperty("borderType","LOWERED_ETCHED");
    getElement("Buttons");
    getElement("Values");
    getElement("Length")
      .setProperty("format",_simulation.translateString("View.Length.format","L = 0.##"))
      .setProperty("tooltip",_simulation.translateString("View.Length.tooltip","Proper length of both springs"));
    getElement("Step")
      .setProperty("format",_simulation.translateString("View.Step.format","$\\Delta$t = 0.##"))
      .setProperty("tooltip",_simulation.translateString("View.Step.tooltip","Time interval between solution points"));
    getElement("But");
    getElement("startButton")
      .setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation."))
      .setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
      .setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g"))
      .setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
      .setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s"));
    getElement("stepButton")
      .setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif"))
      .setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Step the simulation."));
    getElement("resetButton")
      .setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
      .setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","r"))
      .setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Reset the initial conditions."));
    getElement("Clear")
      .setProperty("image",_simulation.translateString("View.Clear.image","/org/opensourcephysics/resources/controls/images/erase.gif"))
      .setProperty("mnemonic",_simulation.translateString("View.Clear.mnemonic","c"))
      .setProperty("tooltip",_simulation.translateString("View.Clear.tooltip","Clear phase space"));
    getElement("Equilibrium")
      .setProperty("text",_simulation.translateString("View.Equilibrium.text","Center"))
      .setProperty("image",_simulation.translateString("View.Equilibrium.image","./center.gif"))
      .setProperty("mnemonic",_simulation.translateString("View.Equilibrium.mnemonic","e"))
      .setProperty("tooltip",_simulation.translateString("View.Equilibrium.tooltip","Set particle at the center point"));
    // Runs after the constant properties are reapplied, so the library reset sees the restored
    // values.
    super.reset();
  }

}
