/*
 * Builds the window and controls for a simulation of a train passing through a tunnel. The main
 * window shows rails, a train image, a tunnel with two doors and status labels, above a strip of
 * fields and buttons; a separate dialog plots world lines and events on an (x, ct) diagram. The
 * constructor resets the model, builds every element in createControl, then registers one listener
 * per model variable. Values move by name: propagateValues copies each model field into a control
 * variable of the same name, and read(String) copies one named variable back into its model field.
 * Elements bind either to those names or to %-wrapped _model method calls.
 */
package users.ehu.jma.special_relativity.train;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlImage;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlText;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDialog;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlRadioButton;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveImage;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveText;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

/**
 * The view is also the EjsControl that owns every element, so the properties set in createControl
 * refer to variables and targets held by this same object.
 */
class trainView extends EjsControl implements View {
  /**
   * Registered under the target name "_simulation"; it supplies the play and pause state and the
   * translated strings used for labels.
   */
  private trainSimulation _simulation;
  /**
   * Obtained by casting the simulation's model to train, so a model of any other class makes the
   * constructor throw ClassCastException. Registered as "_model", the prefix used by every action
   * and %-expression string below.
   */
  private train _model;
  /**
   * Public handles to the Swing and drawing objects; each is null until createControl assigns it
   * from getObject() of its control element.
   */
  public Component Main;
  public JPanel Upper;
  public DrawingPanel2D Space;
  public InteractiveArrow Rails;
  public InteractiveImage Loco0;
  public InteractiveArrow Tunnel;
  public InteractiveArrow TunnelLeft;
  public InteractiveArrow TunnelRight;
  public InteractiveArrow LeftDoor;
  public InteractiveArrow RightDoor;
  public InteractiveText Inside;
  public InteractiveText Broken;
  public InteractiveText TunnelName;
  public JPanel Lower;
  public JPanel Systems;
  public JRadioButton Stun;
  public JRadioButton Stra;
  public JPanel Control;
  public JTextField Velocity;
  public JTextField Luzera;
  public JTextField StepLength;
  public JCheckBox StopEvents;
  public JCheckBox ShowDiagrama;
  public JTextField Gamma;
  public JPanel panel;
  public JButton startButton;
  public JButton continueButton;
  public JButton resetButton;
  public JDialog Minkowski;
  public PlottingPanel2D Diagram;
  public InteractiveTrace tunnelLeft;
  public InteractiveTrace tunnelRight;
  public InteractiveTrace trainLeft;
  public InteractiveTrace trainRight;
  public InteractiveArrow time1;
  public InteractiveArrow time2;
  public InteractiveArrow time3;
  public InteractiveArrow time4;
  public InteractiveArrow time5;
  public InteractiveArrow time6;
  public InteractiveParticle Event1;
  public InteractiveParticle Event2;
  public InteractiveParticle Eventd;
  public JCheckBox ShowAxes;

  /**
   * Construction order matters. The model is reset before any element exists, and elements are
   * built while simulation updates are switched off. Listeners are attached last, after both
   * update() calls, so building the elements does not trigger apply callbacks.
   */
  public trainView(trainSimulation _simulation, String name, Frame _frame) {
    super(_simulation,name,_frame);
    this._simulation = _simulation;
    this._model = (train)_simulation.getModel();
    // These two names must match the prefixes in strings such as "_model._onExit()" and
    // "%_model._method_for_Rails_sizex()%". Renaming a target breaks every string that uses it.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);

    // Runs before initialize() and before any element is created, so the first values pushed to
    // the view come from the model's reset state.
    _model.reset();
    initialize();
    // Stays false through both update() calls and createControl, and is set back to true only
    // after the second update().
    setUpdateSimulation(false);


    // Uses the jnlp.codebase system property as the base URL. When the property is unset or not a
    // valid URL, the URL constructor throws, the exception is discarded, and the user codebase is
    // left as it was.
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch(Exception exc) { }
    // This first update runs before createControl, so no element has been added yet when it
    // happens.
    update();
    createControl();
    addElementsMenuEntries();
    // Runs again after createControl, so the elements just created receive the current variable
    // values.
    update();
    setUpdateSimulation(true);
    // Each listener ties a variable name to the script apply("name") with that same name. This
    // list holds exactly the 38 names that read(String) handles and propagateValues sets, so any
    // variable added to the model must be added in all three places.
    addListener("beta","apply(\"beta\")");
    addListener("gamma","apply(\"gamma\")");
    addListener("L","apply(\"L\")");
    addListener("t","apply(\"t\")");
    addListener("t1","apply(\"t1\")");
    addListener("x1","apply(\"x1\")");
    addListener("t2","apply(\"t2\")");
    addListener("x2","apply(\"x2\")");
    addListener("td","apply(\"td\")");
    addListener("xd","apply(\"xd\")");
    addListener("xu1","apply(\"xu1\")");
    addListener("xu2","apply(\"xu2\")");
    addListener("xup1","apply(\"xup1\")");
    addListener("xup2","apply(\"xup2\")");
    addListener("xr1","apply(\"xr1\")");
    addListener("xr2","apply(\"xr2\")");
    addListener("xrp1","apply(\"xrp1\")");
    addListener("xrp2","apply(\"xrp2\")");
    addListener("showTrain","apply(\"showTrain\")");
    addListener("showDiagram","apply(\"showDiagram\")");
    addListener("showAxes","apply(\"showAxes\")");
    addListener("dt","apply(\"dt\")");
    addListener("u1","apply(\"u1\")");
    addListener("u2","apply(\"u2\")");
    addListener("r1","apply(\"r1\")");
    addListener("r2","apply(\"r2\")");
    addListener("t0","apply(\"t0\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    addListener("htunnel","apply(\"htunnel\")");
    addListener("stopEvent","apply(\"stopEvent\")");
    addListener("stopped1","apply(\"stopped1\")");
    addListener("stopped2","apply(\"stopped2\")");
    addListener("stoppedd","apply(\"stoppedd\")");
    addListener("sina","apply(\"sina\")");
    addListener("cosa","apply(\"cosa\")");
  }

  /**
   * Has an empty body. Values are copied back one variable at a time through read(String) instead.
   */
  public void read() { }

  /**
   * Copies one control variable back into the matching public field of the model. The if
   * statements are independent and not chained with else, so only the test whose literal equals
   * _name does anything. An unknown name, or null, changes nothing, because the calls are made on
   * the literal and never dereference _name.
   */
  public void read(String _name) {
    // Numeric variables use getDouble. The seven flags (showTrain, showDiagram, showAxes,
    // stopEvent, stopped1, stopped2, stoppedd) use getBoolean. A new entry must use the getter
    // that matches the model field's type.
    if("beta".equals(_name)) _model.beta = getDouble("beta"); //$NON-NLS-1$
    if("gamma".equals(_name)) _model.gamma = getDouble("gamma"); //$NON-NLS-1$
    if("L".equals(_name)) _model.L = getDouble("L"); //$NON-NLS-1$
    if("t".equals(_name)) _model.t = getDouble("t"); //$NON-NLS-1$
    if("t1".equals(_name)) _model.t1 = getDouble("t1"); //$NON-NLS-1$
    if("x1".equals(_name)) _model.x1 = getDouble("x1"); //$NON-NLS-1$
    if("t2".equals(_name)) _model.t2 = getDouble("t2"); //$NON-NLS-1$
    if("x2".equals(_name)) _model.x2 = getDouble("x2"); //$NON-NLS-1$
    if("td".equals(_name)) _model.td = getDouble("td"); //$NON-NLS-1$
    if("xd".equals(_name)) _model.xd = getDouble("xd"); //$NON-NLS-1$
    if("xu1".equals(_name)) _model.xu1 = getDouble("xu1"); //$NON-NLS-1$
    if("xu2".equals(_name)) _model.xu2 = getDouble("xu2"); //$NON-NLS-1$
    if("xup1".equals(_name)) _model.xup1 = getDouble("xup1"); //$NON-NLS-1$
    if("xup2".equals(_name)) _model.xup2 = getDouble("xup2"); //$NON-NLS-1$
    if("xr1".equals(_name)) _model.xr1 = getDouble("xr1"); //$NON-NLS-1$
    if("xr2".equals(_name)) _model.xr2 = getDouble("xr2"); //$NON-NLS-1$
    if("xrp1".equals(_name)) _model.xrp1 = getDouble("xrp1"); //$NON-NLS-1$
    if("xrp2".equals(_name)) _model.xrp2 = getDouble("xrp2"); //$NON-NLS-1$
    // From here the flags are read with getBoolean. The control variables they feed are the ones
    // bound by the ShowDiagrama, ShowAxes and StopEvents check boxes, along with three stopped
    // flags that no element in this class binds directly.
    if("showTrain".equals(_name)) _model.showTrain = getBoolean("showTrain"); //$NON-NLS-1$
    if("showDiagram".equals(_name)) _model.showDiagram = getBoolean("showDiagram"); //$NON-NLS-1$
    if("showAxes".equals(_name)) _model.showAxes = getBoolean("showAxes"); //$NON-NLS-1$
    if("dt".equals(_name)) _model.dt = getDouble("dt"); //$NON-NLS-1$
    if("u1".equals(_name)) _model.u1 = getDouble("u1"); //$NON-NLS-1$
    if("u2".equals(_name)) _model.u2 = getDouble("u2"); //$NON-NLS-1$
    if("r1".equals(_name)) _model.r1 = getDouble("r1"); //$NON-NLS-1$
    if("r2".equals(_name)) _model.r2 = getDouble("r2"); //$NON-NLS-1$
    if("t0".equals(_name)) _model.t0 = getDouble("t0"); //$NON-NLS-1$
    if("xmin".equals(_name)) _model.xmin = getDouble("xmin"); //$NON-NLS-1$
    if("xmax".equals(_name)) _model.xmax = getDouble("xmax"); //$NON-NLS-1$
    if("ymin".equals(_name)) _model.ymin = getDouble("ymin"); //$NON-NLS-1$
    if("ymax".equals(_name)) _model.ymax = getDouble("ymax"); //$NON-NLS-1$
    if("htunnel".equals(_name)) _model.htunnel = getDouble("htunnel"); //$NON-NLS-1$
    if("stopEvent".equals(_name)) _model.stopEvent = getBoolean("stopEvent"); //$NON-NLS-1$
    if("stopped1".equals(_name)) _model.stopped1 = getBoolean("stopped1"); //$NON-NLS-1$
    if("stopped2".equals(_name)) _model.stopped2 = getBoolean("stopped2"); //$NON-NLS-1$
    if("stoppedd".equals(_name)) _model.stoppedd = getBoolean("stoppedd"); //$NON-NLS-1$
    if("sina".equals(_name)) _model.sina = getDouble("sina"); //$NON-NLS-1$
    if("cosa".equals(_name)) _model.cosa = getDouble("cosa"); //$NON-NLS-1$
  }

  /**
   * Pushes the whole model state into the control variables, the reverse of read(String). Every
   * field goes out on each call, regardless of which one changed. Element properties that name a
   * variable, such as "xmin" or "u1", take their values from the setValue calls made here.
   */
  public void propagateValues() {
    // These two values come from the simulation, not the model. startButton is bound to _isPaused,
    // and continueButton's enabled property names _isPaused, so removing these lines leaves the
    // play and continue buttons with no state to show.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    // Each value goes out under the same name that read(String) and addListener use. Keeping the
    // three lists in step is what makes the round trip from model to control and back work.
    setValue("beta",_model.beta);
    setValue("gamma",_model.gamma);
    setValue("L",_model.L);
    setValue("t",_model.t);
    setValue("t1",_model.t1);
    setValue("x1",_model.x1);
    setValue("t2",_model.t2);
    setValue("x2",_model.x2);
    setValue("td",_model.td);
    setValue("xd",_model.xd);
    setValue("xu1",_model.xu1);
    setValue("xu2",_model.xu2);
    setValue("xup1",_model.xup1);
    setValue("xup2",_model.xup2);
    setValue("xr1",_model.xr1);
    setValue("xr2",_model.xr2);
    setValue("xrp1",_model.xrp1);
    setValue("xrp2",_model.xrp2);
    setValue("showTrain",_model.showTrain);
    setValue("showDiagram",_model.showDiagram);
    setValue("showAxes",_model.showAxes);
    setValue("dt",_model.dt);
    setValue("u1",_model.u1);
    setValue("u2",_model.u2);
    setValue("r1",_model.r1);
    setValue("r2",_model.r2);
    setValue("t0",_model.t0);
    setValue("xmin",_model.xmin);
    setValue("xmax",_model.xmax);
    setValue("ymin",_model.ymin);
    setValue("ymax",_model.ymax);
    setValue("htunnel",_model.htunnel);
    setValue("stopEvent",_model.stopEvent);
    setValue("stopped1",_model.stopped1);
    setValue("stopped2",_model.stopped2);
    setValue("stoppedd",_model.stoppedd);
    setValue("sina",_model.sina);
    setValue("cosa",_model.cosa);
  }

  /**
   * Creates every element in parent-before-child order, because each child names its parent by
   * string, for example "parent","Main". A property value that is a variable name binds to the
   * value set in propagateValues. A value wrapped in % signs is evaluated through the named _model
   * method. All other values are literals. Every visible string passes through translateString
   * with a View.<element>.<property> key and an English default.
   */
  private void createControl() {
// Create the elements
    addElement(new ControlFrame(),"_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100")
    ;
    // Main is the application frame. Closing it calls _model._onExit(). Every element from here on
    // sets _ejs_SecondAction_ to updateAfterModelAction(), which names the call paired with that
    // element's own action. Even the default size "640,250" is a translatable string, so a locale
    // entry can resize the window.
    Main = (Component)addElement(new ControlFrame(),"Main")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.Main.title","Einstein's train"))
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("size",_simulation.translateString("View.Main.size","640,250"))
      .getObject();
    // Upper sits in the center of Main's border layout, so it takes the space left over after
    // Lower claims the south edge.
    Upper = (JPanel)addElement(new ControlPanel(),"Upper")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Main")
      .setProperty("layout","border:0,0")
      .getObject();
    // Autoscaling is off and the visible range is fixed to xmin..xmax horizontally and ymin..ymax
    // vertically, using model values. With square set, one unit spans the same number of pixels on
    // both axes, so the door heights and the tunnel's height htunnel keep their true proportions.
    Space = (DrawingPanel2D)addElement(new ControlDrawingPanel(),"Space")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Upper")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","xmin")
      .setProperty("maximumX","xmax")
      .setProperty("minimumY","ymin")
      .setProperty("maximumY","ymax")
      .setProperty("square","true")
      .setProperty("background","white")
      .getObject();
    // A segment starting at the left edge xmin with sizey 0, so it is a horizontal line at the
    // default height. Its length comes from a model method, not a fixed number.
    Rails = (InteractiveArrow)addElement(new ControlArrow(),"Rails")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Space")
      .setProperty("x","xmin")
      .setProperty("sizex","%_model._method_for_Rails_sizex()%")
      .setProperty("sizey","0")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .getObject();
    // The train picture is placed by its SOUTH_EAST position at x = r2, the same coordinate that
    // the trainRight trace plots in the diagram. Its width comes from a model method and its
    // height is fixed at 0.45 units.
    Loco0 = (InteractiveImage)addElement(new ControlImage(),"Loco0")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Space")
      .setProperty("x","r2")
      .setProperty("sizex","%_model._method_for_Loco0_sizex()%")
      .setProperty("sizey",".45")
      .setProperty("enabled","false")
      .setProperty("image",_simulation.translateString("View.Loco0.image","./train3.gif"))
      .setProperty("elementposition","SOUTH_EAST")
      .getObject();
    // The tunnel roof is a thick red horizontal segment at height htunnel, starting at the left
    // tunnel end u1. Its length comes from the model, so it can change with the frame shown.
    Tunnel = (InteractiveArrow)addElement(new ControlArrow(),"Tunnel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Space")
      .setProperty("x","u1")
      .setProperty("y","htunnel")
      .setProperty("sizex","%_model._method_for_Tunnel_sizex()%")
      .setProperty("sizey","0")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .setProperty("color","red")
      .setProperty("stroke","7")
      .getObject();
    // TunnelLeft and TunnelRight are vertical light-red walls of height htunnel at u1 and u2.
    // Unlike most drawing elements here, they are created with enabled set to true.
    TunnelLeft = (InteractiveArrow)addElement(new ControlArrow(),"TunnelLeft")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Space")
      .setProperty("x","u1")
      .setProperty("sizex","0")
      .setProperty("sizey","htunnel")
      .setProperty("enabled","true")
      .setProperty("style","SEGMENT")
      .setProperty("color","255,192,192,255")
      .getObject();
    TunnelRight = (InteractiveArrow)addElement(new ControlArrow(),"TunnelRight")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Space")
      .setProperty("x","u2")
      .setProperty("sizex","0")
      .setProperty("sizey","htunnel")
      .setProperty("enabled","true")
      .setProperty("style","SEGMENT")
      .setProperty("color","255,192,192,255")
      .getObject();
    // The left door is drawn at x = u1, the left wall, but its vertical offset comes from the
    // model. Moving y shifts the whole htunnel-tall segment up or down, which is how the drawing
    // can show the door in different positions.
    LeftDoor = (InteractiveArrow)addElement(new ControlArrow(),"LeftDoor")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Space")
      .setProperty("x","u1")
      .setProperty("y","%_model._method_for_LeftDoor_y()%")
      .setProperty("sizex","0")
      .setProperty("sizey","htunnel")
      .setProperty("enabled","true")
      .setProperty("style","SEGMENT")
      .setProperty("color","red")
      .setProperty("stroke","5")
      .getObject();
    // The right door takes both x and y from the model, whereas the left door's x is tied directly
    // to u1.
    RightDoor = (InteractiveArrow)addElement(new ControlArrow(),"RightDoor")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Space")
      .setProperty("x","%_model._method_for_RightDoor_x()%")
      .setProperty("y","%_model._method_for_RightDoor_y()%")
      .setProperty("sizex","0")
      .setProperty("sizey","htunnel")
      .setProperty("enabled","true")
      .setProperty("style","SEGMENT")
      .setProperty("color","red")
      .setProperty("stroke","5")
      .getObject();
    // The "Caught!" label is placed and shown only through model methods, so whether it appears is
    // decided entirely by the model.
    Inside = (InteractiveText)addElement(new ControlText(),"Inside")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Space")
      .setProperty("x","%_model._method_for_Inside_x()%")
      .setProperty("y","%_model._method_for_Inside_y()%")
      .setProperty("visible","%_model._method_for_Inside_visible()%")
      .setProperty("enabled","false")
      .setProperty("text",_simulation.translateString("View.Inside.text","Caught!"))
      .setProperty("elementposition","SOUTH")
      .setProperty("color","blue")
      .getObject();
    // The "Broken!" label uses the same magenta as the Eventd marker in the diagram and is rotated
    // by an angle of 90. Its position and visibility come from the model.
    Broken = (InteractiveText)addElement(new ControlText(),"Broken")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Space")
      .setProperty("x","%_model._method_for_Broken_x()%")
      .setProperty("y","%_model._method_for_Broken_y()%")
      .setProperty("visible","%_model._method_for_Broken_visible()%")
      .setProperty("enabled","false")
      .setProperty("text",_simulation.translateString("View.Broken.text","Broken!"))
      .setProperty("elementposition","NORTH")
      .setProperty("angle","90")
      .setProperty("color","magenta")
      .getObject();
    // A static caption placed at a position computed by the model, drawn in the same red as the
    // tunnel.
    TunnelName = (InteractiveText)addElement(new ControlText(),"TunnelName")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Space")
      .setProperty("x","%_model._method_for_TunnelName_x()%")
      .setProperty("y","%_model._method_for_TunnelName_y()%")
      .setProperty("enabled","false")
      .setProperty("text",_simulation.translateString("View.TunnelName.text","Tunnel"))
      .setProperty("elementposition","SOUTH")
      .setProperty("color","red")
      .getObject();
    // Lower takes the south edge of Main and is split again: Systems on the west and Control in
    // the center.
    Lower = (JPanel)addElement(new ControlPanel(),"Lower")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","Main")
      .setProperty("layout","border:0,0")
      .setProperty("borderType","LOWERED_ETCHED")
      .getObject();
    // A 2-row, 1-column grid, so Stun sits above Stra.
    Systems = (JPanel)addElement(new ControlPanel(),"Systems")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","Lower")
      .setProperty("layout","grid:2,1,0,0")
      .getObject();
    // Stun starts selected, and its red foreground matches the red used for tunnel items in both
    // panels. Selecting or clearing it calls separate model methods for on and off.
    Stun = (JRadioButton)addElement(new ControlRadioButton(),"Stun")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Systems")
      .setProperty("selected","true")
      .setProperty("text",_simulation.translateString("View.Stun.text","Tunnel frame"))
      .setProperty("mnemonic",_simulation.translateString("View.Stun.mnemonic","t"))
      .setProperty("actionon","_model._method_for_Stun_actionon()")
      .setProperty("actionoff","_model._method_for_Stun_actionoff()")
      .setProperty("foreground","RED")
      .setProperty("tooltip",_simulation.translateString("View.Stun.tooltip","Choose tunnel's frame of reference"))
      .getObject();
    // Stra uses the same green (0,128,0) as the train traces and the time1 to time3 segments,
    // pairing this control with the train items.
    Stra = (JRadioButton)addElement(new ControlRadioButton(),"Stra")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Systems")
      .setProperty("text",_simulation.translateString("View.Stra.text","Train frame"))
      .setProperty("mnemonic",_simulation.translateString("View.Stra.mnemonic","r"))
      .setProperty("actionon","_model._method_for_Stra_actionon()")
      .setProperty("actionoff","_model._method_for_Stra_actionoff()")
      .setProperty("foreground","0,128,0,255")
      .setProperty("tooltip",_simulation.translateString("View.Stra.tooltip","Choose train's frame of reference"))
      .getObject();
    // A 2-row, 5-column grid that holds exactly the ten children added below, in order: Velocity,
    // Luzera, StepLength, StopEvents, ShowDiagrama in the first row, and Gamma, panel,
    // startButton, continueButton, resetButton in the second.
    Control = (JPanel)addElement(new ControlPanel(),"Control")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Lower")
      .setProperty("layout","grid:2,5,0,0")
      .getObject();
    // Edits beta. Whether it can be edited is asked of the model each time, and entering a value
    // runs a model method. The "position" property has no effect on where it lands here, because
    // its parent uses a grid layout.
    Velocity = (JTextField)addElement(new ControlNumberField(),"Velocity")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Control")
      .setProperty("variable","beta")
      .setProperty("format",_simulation.translateString("View.Velocity.format","v/c = 0.##"))
      .setProperty("editable","%_model._method_for_Velocity_editable()%")
      .setProperty("action","_model._method_for_Velocity_action()")
      .setProperty("tooltip",_simulation.translateString("View.Velocity.tooltip","Dimensionless velocity"))
      .getObject();
    // Edits L in the same way as Velocity, with a model-decided editable state and a model action
    // on entry.
    Luzera = (JTextField)addElement(new ControlNumberField(),"Luzera")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Control")
      .setProperty("variable","L")
      .setProperty("format",_simulation.translateString("View.Luzera.format","L = 0.##"))
      .setProperty("editable","%_model._method_for_Luzera_editable()%")
      .setProperty("action","_model._method_for_Luzera_action()")
      .setProperty("tooltip",_simulation.translateString("View.Luzera.tooltip","Quotioent of proper lengths of tunnel and train"))
      .getObject();
    // Edits dt. No action is attached, so a new value reaches the model only through the listener
    // and read("dt").
    StepLength = (JTextField)addElement(new ControlNumberField(),"StepLength")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Control")
      .setProperty("variable","dt")
      .setProperty("format",_simulation.translateString("View.StepLength.format","$\\Delta$t = 0.###"))
      .setProperty("editable","%_model._method_for_StepLength_editable()%")
      .setProperty("tooltip",_simulation.translateString("View.StepLength.tooltip","Animation step"))
      .getObject();
    // Bound to stopEvent. The model decides whether the box is enabled.
    StopEvents = (JCheckBox)addElement(new ControlCheckBox(),"StopEvents")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Control")
      .setProperty("variable","stopEvent")
      .setProperty("text",_simulation.translateString("View.StopEvents.text","Events"))
      .setProperty("mnemonic",_simulation.translateString("View.StopEvents.mnemonic","v"))
      .setProperty("enabled","%_model._method_for_StopEvents_enabled()%")
      .setProperty("tooltip",_simulation.translateString("View.StopEvents.tooltip","Stop when a door closes or breaks"))
      .getObject();
    // Bound to showDiagram. The Minkowski dialog's visible property names the same variable, so
    // ticking this box opens the dialog and clearing it hides the dialog.
    ShowDiagrama = (JCheckBox)addElement(new ControlCheckBox(),"ShowDiagrama")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Control")
      .setProperty("variable","showDiagram")
      .setProperty("selected","false")
      .setProperty("text",_simulation.translateString("View.ShowDiagrama.text","Minkowski"))
      .setProperty("mnemonic",_simulation.translateString("View.ShowDiagrama.mnemonic","m"))
      .setProperty("tooltip",_simulation.translateString("View.ShowDiagrama.tooltip","Show Minkowski's diagram"))
      .getObject();
    // Shows gamma as read-only, formatted to three decimals. Its value changes only when the model
    // sets gamma and propagateValues sends it out.
    Gamma = (JTextField)addElement(new ControlNumberField(),"Gamma")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Control")
      .setProperty("variable","gamma")
      .setProperty("format",_simulation.translateString("View.Gamma.format","$\\gamma$ = 0.###"))
      .setProperty("editable","false")
      .setProperty("tooltip",_simulation.translateString("View.Gamma.tooltip","Lorentz factor"))
      .getObject();
    // Has no children, so it just fills the seventh cell of the 2x5 grid, placing the three
    // buttons in the last three cells.
    panel = (JPanel)addElement(new ControlPanel(),"panel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Control")
      .setProperty("layout","border")
      .getObject();
    // A two-state button bound to _isPaused, showing the play image in one state and the pause
    // image in the other. Each state has its own model action, and the bound state comes from
    // _simulation.isPaused() in propagateValues.
    startButton = (JButton)addElement(new ControlTwoStateButton(),"startButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Control")
      .setProperty("variable","_isPaused")
      .setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation."))
      .setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
      .setProperty("actionOn","_model._method_for_startButton_actionOn()")
      .setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
      .setProperty("actionOff","_model._method_for_startButton_actionOff()")
      .getObject();
    // Enabled is bound to _isPaused, so this button can be clicked only while the simulation is
    // paused.
    continueButton = (JButton)addElement(new ControlButton(),"continueButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Control")
      .setProperty("image",_simulation.translateString("View.continueButton.image","/org/opensourcephysics/resources/controls/images/continue.gif"))
      .setProperty("mnemonic",_simulation.translateString("View.continueButton.mnemonic","c"))
      .setProperty("enabled","_isPaused")
      .setProperty("action","_model._method_for_continueButton_action()")
      .setProperty("tooltip",_simulation.translateString("View.continueButton.tooltip","Continue the simulation."))
      .getObject();
    // Runs the model's reset action. This is separate from the reset() method below, which
    // restores element properties.
    resetButton = (JButton)addElement(new ControlButton(),"resetButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Control")
      .setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
      .setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","h"))
      .setProperty("action","_model._method_for_resetButton_action()")
      .setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Reset initial settings"))
      .getObject();
    // A separate window whose visibility follows showDiagram. Its x location of 640 equals the
    // default width of Main, so with the default size it opens just to the right of the main
    // window.
    Minkowski = (JDialog)addElement(new ControlDialog(),"Minkowski")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.Minkowski.title","Minkowski"))
      .setProperty("layout","border")
      .setProperty("visible","showDiagram")
      .setProperty("location","640,-2")
      .setProperty("size",_simulation.translateString("View.Minkowski.size","300,340"))
      .getObject();
    // Shares the horizontal range xmin..xmax with the Space panel, so x positions line up between
    // the two views. The vertical range runs from t0 up to a model-computed maximum. square keeps
    // one unit of x equal to one unit of ct, so 45-degree lines keep that slope on screen.
    Diagram = (PlottingPanel2D)addElement(new ControlPlottingPanel(),"Diagram")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Minkowski")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","xmin")
      .setProperty("maximumX","xmax")
      .setProperty("minimumY","t0")
      .setProperty("maximumY","%_model._method_for_Diagram_maximumY()%")
      .setProperty("title",_simulation.translateString("View.Diagram.title","(ct,x)"))
      .setProperty("axesType","Cartesian3")
      .setProperty("titleX",_simulation.translateString("View.Diagram.titleX","x"))
      .setProperty("majorTicksX","false")
      .setProperty("titleY",_simulation.translateString("View.Diagram.titleY","ct"))
      .setProperty("majorTicksY","false")
      .setProperty("square","true")
      .setProperty("xFormat",_simulation.translateString("View.Diagram.xFormat","x = 0.##"))
      .setProperty("yFormat",_simulation.translateString("View.Diagram.yFormat","ct = 0.##"))
      .getObject();
    // Each trace adds the point (x, t) as t advances, building a world line. norepeat skips
    // repeated points, and connected joins successive points with lines. tunnelLeft and
    // tunnelRight follow u1 and u2 in red.
    tunnelLeft = (InteractiveTrace)addElement(new ControlTrace(),"tunnelLeft")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Diagram")
      .setProperty("x","u1")
      .setProperty("y","t")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("enabled","false")
      .setProperty("color","red")
      .setProperty("stroke","2")
      .getObject();
    tunnelRight = (InteractiveTrace)addElement(new ControlTrace(),"tunnelRight")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Diagram")
      .setProperty("x","u2")
      .setProperty("y","t")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("enabled","false")
      .setProperty("color","red")
      .setProperty("stroke","2")
      .getObject();
    // trainLeft and trainRight follow the train ends r1 and r2 in green, matching the Stra button
    // and the Loco0 anchor at r2.
    trainLeft = (InteractiveTrace)addElement(new ControlTrace(),"trainLeft")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Diagram")
      .setProperty("x","r1")
      .setProperty("y","t")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("enabled","false")
      .setProperty("color","0,128,0,255")
      .setProperty("stroke","2")
      .getObject();
    trainRight = (InteractiveTrace)addElement(new ControlTrace(),"trainRight")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Diagram")
      .setProperty("x","r2")
      .setProperty("y","t")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("enabled","false")
      .setProperty("color","0,128,0,255")
      .setProperty("stroke","2")
      .getObject();
    // time1 to time3 are green segments whose endpoints, extents and visibility are all computed
    // by the model. time3 uses alpha 128, so it is drawn half transparent.
    time1 = (InteractiveArrow)addElement(new ControlArrow(),"time1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Diagram")
      .setProperty("x","%_model._method_for_time1_x()%")
      .setProperty("y","%_model._method_for_time1_y()%")
      .setProperty("sizex","%_model._method_for_time1_sizex()%")
      .setProperty("sizey","%_model._method_for_time1_sizey()%")
      .setProperty("visible","%_model._method_for_time1_visible()%")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .setProperty("color","0,128,0,255")
      .getObject();
    time2 = (InteractiveArrow)addElement(new ControlArrow(),"time2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Diagram")
      .setProperty("x","%_model._method_for_time2_x()%")
      .setProperty("y","%_model._method_for_time2_y()%")
      .setProperty("sizex","%_model._method_for_time2_sizex()%")
      .setProperty("sizey","%_model._method_for_time2_sizey()%")
      .setProperty("visible","%_model._method_for_time2_visible()%")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .setProperty("color","0,128,0,255")
      .getObject();
    time3 = (InteractiveArrow)addElement(new ControlArrow(),"time3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Diagram")
      .setProperty("x","%_model._method_for_time3_x()%")
      .setProperty("y","%_model._method_for_time3_y()%")
      .setProperty("sizex","%_model._method_for_time3_sizex()%")
      .setProperty("sizey","%_model._method_for_time3_sizey()%")
      .setProperty("visible","%_model._method_for_time3_visible()%")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .setProperty("color","0,128,0,128")
      .getObject();
    // time4 to time6 are the red counterparts, also computed entirely by the model.
    time4 = (InteractiveArrow)addElement(new ControlArrow(),"time4")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Diagram")
      .setProperty("x","%_model._method_for_time4_x()%")
      .setProperty("y","%_model._method_for_time4_y()%")
      .setProperty("sizex","%_model._method_for_time4_sizex()%")
      .setProperty("sizey","%_model._method_for_time4_sizey()%")
      .setProperty("visible","%_model._method_for_time4_visible()%")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .setProperty("color","red")
      .getObject();
    time5 = (InteractiveArrow)addElement(new ControlArrow(),"time5")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Diagram")
      .setProperty("x","%_model._method_for_time5_x()%")
      .setProperty("y","%_model._method_for_time5_y()%")
      .setProperty("sizex","%_model._method_for_time5_sizex()%")
      .setProperty("sizey","%_model._method_for_time5_sizey()%")
      .setProperty("visible","%_model._method_for_time5_visible()%")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .setProperty("color","red")
      .getObject();
    time6 = (InteractiveArrow)addElement(new ControlArrow(),"time6")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Diagram")
      .setProperty("x","%_model._method_for_time6_x()%")
      .setProperty("y","%_model._method_for_time6_y()%")
      .setProperty("sizex","%_model._method_for_time6_sizex()%")
      .setProperty("sizey","%_model._method_for_time6_sizey()%")
      .setProperty("visible","%_model._method_for_time6_visible()%")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .setProperty("color","red")
      .getObject();
    // Event1 and Event2 mark the points (x1, t1) and (x2, t2) with red dots 0.15 units across. The
    // model decides when each dot is shown.
    Event1 = (InteractiveParticle)addElement(new ControlParticle(),"Event1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Diagram")
      .setProperty("x","x1")
      .setProperty("y","t1")
      .setProperty("sizex",".15")
      .setProperty("sizey",".15")
      .setProperty("visible","%_model._method_for_Event1_visible()%")
      .setProperty("enabled","false")
      .setProperty("color","red")
      .getObject();
    Event2 = (InteractiveParticle)addElement(new ControlParticle(),"Event2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Diagram")
      .setProperty("x","x2")
      .setProperty("y","t2")
      .setProperty("sizex",".15")
      .setProperty("sizey",".15")
      .setProperty("visible","%_model._method_for_Event2_visible()%")
      .setProperty("enabled","false")
      .setProperty("color","red")
      .getObject();
    // Eventd marks (xd, td) in magenta, the same colour as the "Broken!" label, and its visibility
    // also comes from the model.
    Eventd = (InteractiveParticle)addElement(new ControlParticle(),"Eventd")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Diagram")
      .setProperty("x","xd")
      .setProperty("y","td")
      .setProperty("sizex",".15")
      .setProperty("sizey",".15")
      .setProperty("visible","%_model._method_for_Eventd_visible()%")
      .setProperty("enabled","false")
      .setProperty("color","magenta")
      .getObject();
    // Placed on the south edge of the dialog and bound to showAxes.
    ShowAxes = (JCheckBox)addElement(new ControlCheckBox(),"ShowAxes")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","Minkowski")
      .setProperty("variable","showAxes")
      .setProperty("text",_simulation.translateString("View.ShowAxes.text","Show simultaneous"))
      .setProperty("mnemonic",_simulation.translateString("View.ShowAxes.mnemonic","l"))
      .setProperty("alignment","CENTER")
      .setProperty("background","WHITE")
      .setProperty("tooltip",_simulation.translateString("View.ShowAxes.tooltip","Show events simultaneous in the other frame"))
      .getObject();
  }

  /**
   * Sets a subset of literal properties back to the values createControl gave them: texts,
   * colours, styles, strokes, formats, tooltips and images. It does not touch parent, layout,
   * position, or any property bound to a variable or a %-expression, so coordinates and ranges
   * keep following the model. super.reset() runs last.
   */
  public void reset() {
    getElement("Main")
      .setProperty("title",_simulation.translateString("View.Main.title","Einstein's train"))
      .setProperty("visible","true")
    ;
    // Upper has no restored property, so the call only looks the element up. Systems, Control and
    // panel below are handled the same way.
    getElement("Upper");
    getElement("Space")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("square","true")
      .setProperty("background","white")
    ;
    // Only the fixed parts of the rails are restored. Their x and sizex stay bound to xmin and to
    // the model method.
    getElement("Rails")
      .setProperty("sizey","0")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
    ;
    getElement("Loco0")
      .setProperty("sizey",".45")
      .setProperty("enabled","false")
      .setProperty("image",_simulation.translateString("View.Loco0.image","./train3.gif"))
      .setProperty("elementposition","SOUTH_EAST")
    ;
    getElement("Tunnel")
      .setProperty("sizey","0")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .setProperty("color","red")
      .setProperty("stroke","7")
    ;
    getElement("TunnelLeft")
      .setProperty("sizex","0")
      .setProperty("enabled","true")
      .setProperty("style","SEGMENT")
      .setProperty("color","255,192,192,255")
    ;
    getElement("TunnelRight")
      .setProperty("sizex","0")
      .setProperty("enabled","true")
      .setProperty("style","SEGMENT")
      .setProperty("color","255,192,192,255")
    ;
    getElement("LeftDoor")
      .setProperty("sizex","0")
      .setProperty("enabled","true")
      .setProperty("style","SEGMENT")
      .setProperty("color","red")
      .setProperty("stroke","5")
    ;
    getElement("RightDoor")
      .setProperty("sizex","0")
      .setProperty("enabled","true")
      .setProperty("style","SEGMENT")
      .setProperty("color","red")
      .setProperty("stroke","5")
    ;
    getElement("Inside")
      .setProperty("enabled","false")
      .setProperty("text",_simulation.translateString("View.Inside.text","Caught!"))
      .setProperty("elementposition","SOUTH")
      .setProperty("color","blue")
    ;
    getElement("Broken")
      .setProperty("enabled","false")
      .setProperty("text",_simulation.translateString("View.Broken.text","Broken!"))
      .setProperty("elementposition","NORTH")
      .setProperty("angle","90")
      .setProperty("color","magenta")
    ;
    getElement("TunnelName")
      .setProperty("enabled","false")
      .setProperty("text",_simulation.translateString("View.TunnelName.text","Tunnel"))
      .setProperty("elementposition","SOUTH")
      .setProperty("color","red")
    ;
    getElement("Lower")
      .setProperty("borderType","LOWERED_ETCHED")
    ;
    getElement("Systems");
    // Stun is selected again, so after a reset the tunnel-frame choice is shown as active.
    getElement("Stun")
      .setProperty("selected","true")
      .setProperty("text",_simulation.translateString("View.Stun.text","Tunnel frame"))
      .setProperty("foreground","RED")
      .setProperty("tooltip",_simulation.translateString("View.Stun.tooltip","Choose tunnel's frame of reference"))
    ;
    getElement("Stra")
      .setProperty("text",_simulation.translateString("View.Stra.text","Train frame"))
      .setProperty("mnemonic",_simulation.translateString("View.Stra.mnemonic","r"))
      .setProperty("foreground","0,128,0,255")
      .setProperty("tooltip",_simulation.translateString("View.Stra.tooltip","Choose train's frame of reference"))
    ;
    getElement("Control");
    getElement("Velocity")
      .setProperty("format",_simulation.translateString("View.Velocity.format","v/c = 0.##"))
      .setProperty("tooltip",_simulation.translateString("View.Velocity.tooltip","Dimensionless velocity"))
    ;
    getElement("Luzera")
      .setProperty("format",_simulation.translateString("View.Luzera.format","L = 0.##"))
      .setProperty("tooltip",_simulation.translateString("View.Luzera.tooltip","Quotioent of proper lengths of tunnel and train"))
    ;
    getElement("StepLength")
      .setProperty("format",_simulation.translateString("View.StepLength.format","$\\Delta$t = 0.###"))
      .setProperty("tooltip",_simulation.translateString("View.StepLength.tooltip","Animation step"))
    ;
    getElement("StopEvents")
      .setProperty("text",_simulation.translateString("View.StopEvents.text","Events"))
      .setProperty("mnemonic",_simulation.translateString("View.StopEvents.mnemonic","v"))
      .setProperty("tooltip",_simulation.translateString("View.StopEvents.tooltip","Stop when a door closes or breaks"))
    ;
    // Unticks the Minkowski box. The dialog's visibility still follows the showDiagram variable,
    // not this property.
    getElement("ShowDiagrama")
      .setProperty("selected","false")
      .setProperty("text",_simulation.translateString("View.ShowDiagrama.text","Minkowski"))
      .setProperty("mnemonic",_simulation.translateString("View.ShowDiagrama.mnemonic","m"))
      .setProperty("tooltip",_simulation.translateString("View.ShowDiagrama.tooltip","Show Minkowski's diagram"))
    ;
    getElement("Gamma")
      .setProperty("format",_simulation.translateString("View.Gamma.format","$\\gamma$ = 0.###"))
      .setProperty("editable","false")
      .setProperty("tooltip",_simulation.translateString("View.Gamma.tooltip","Lorentz factor"))
    ;
    getElement("panel");
    getElement("startButton")
      .setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation."))
      .setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
      .setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
    ;
    getElement("continueButton")
      .setProperty("image",_simulation.translateString("View.continueButton.image","/org/opensourcephysics/resources/controls/images/continue.gif"))
      .setProperty("mnemonic",_simulation.translateString("View.continueButton.mnemonic","c"))
      .setProperty("tooltip",_simulation.translateString("View.continueButton.tooltip","Continue the simulation."))
    ;
    getElement("resetButton")
      .setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
      .setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","h"))
      .setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Reset initial settings"))
    ;
    getElement("Minkowski")
      .setProperty("title",_simulation.translateString("View.Minkowski.title","Minkowski"))
    ;
    getElement("Diagram")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("title",_simulation.translateString("View.Diagram.title","(ct,x)"))
      .setProperty("axesType","Cartesian3")
      .setProperty("titleX",_simulation.translateString("View.Diagram.titleX","x"))
      .setProperty("majorTicksX","false")
      .setProperty("titleY",_simulation.translateString("View.Diagram.titleY","ct"))
      .setProperty("majorTicksY","false")
      .setProperty("square","true")
      .setProperty("xFormat",_simulation.translateString("View.Diagram.xFormat","x = 0.##"))
      .setProperty("yFormat",_simulation.translateString("View.Diagram.yFormat","ct = 0.##"))
    ;
    getElement("tunnelLeft")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("enabled","false")
      .setProperty("color","red")
      .setProperty("stroke","2")
    ;
    getElement("tunnelRight")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("enabled","false")
      .setProperty("color","red")
      .setProperty("stroke","2")
    ;
    getElement("trainLeft")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("enabled","false")
      .setProperty("color","0,128,0,255")
      .setProperty("stroke","2")
    ;
    getElement("trainRight")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("enabled","false")
      .setProperty("color","0,128,0,255")
      .setProperty("stroke","2")
    ;
    getElement("time1")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .setProperty("color","0,128,0,255")
    ;
    getElement("time2")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .setProperty("color","0,128,0,255")
    ;
    getElement("time3")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .setProperty("color","0,128,0,128")
    ;
    getElement("time4")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .setProperty("color","red")
    ;
    getElement("time5")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .setProperty("color","red")
    ;
    getElement("time6")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .setProperty("color","red")
    ;
    getElement("Event1")
      .setProperty("sizex",".15")
      .setProperty("sizey",".15")
      .setProperty("enabled","false")
      .setProperty("color","red")
    ;
    getElement("Event2")
      .setProperty("sizex",".15")
      .setProperty("sizey",".15")
      .setProperty("enabled","false")
      .setProperty("color","red")
    ;
    getElement("Eventd")
      .setProperty("sizex",".15")
      .setProperty("sizey",".15")
      .setProperty("enabled","false")
      .setProperty("color","magenta")
    ;
    getElement("ShowAxes")
      .setProperty("text",_simulation.translateString("View.ShowAxes.text","Show simultaneous"))
      .setProperty("mnemonic",_simulation.translateString("View.ShowAxes.mnemonic","l"))
      .setProperty("alignment","CENTER")
      .setProperty("background","WHITE")
      .setProperty("tooltip",_simulation.translateString("View.ShowAxes.tooltip","Show events simultaneous in the other frame"))
    ;
    // Called after the properties above are restored, so the library's own reset sees the restored
    // values.
    super.reset();
  }
}
