/*
 * Builds the window of an EJS simulation and keeps its widgets and drawings in step with the
 * public fields of a model object. The constructor resets the model, creates every element in
 * createControl, and registers one listener per model variable. propagateValues copies model
 * fields and the run state into the view, while read(String) copies a single named view value back
 * into the matching model field. Elements are bound to variable names such as "r", "E" or "xmax",
 * and to model methods written inside percent signs. The left plot draws the curves k*s, 0.5/s/s
 * and their sum against r, and the right plot draws the motion in x and y. reset restores the
 * fixed look of each element and then hands over to the base class.
 */
package users.ehu.jma.central_forces.constant;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlAnalyticCurve;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;

/**
 * A class to generate Frame-based views
 */
class constantView extends EjsControl implements View {
  /**
   * The simulation that owns the model; propagateValues reads its play and pause state from it,
   * and every visible text goes through its translateString.
   */
  private constantSimulation _simulation;
  /**
   * The model whose public fields read(String) writes and propagateValues reads; it is also
   * registered as the "_model" target, so action strings such as
   * "_model._method_for_Reset_action()" call methods on this object.
   */
  private constant      	_model;

  // Interactive public View elements
  public JCheckBox bLimits,Borbits;
  /**
   * Each public field here is assigned only in createControl, so all of them stay null until the
   * constructor has run that step; they give direct access to the Swing components and drawables
   * behind the named elements.
   */
  public Component Main;
  public javax.swing.JButton Reset;
  public org.opensourcephysics.displayejs.InteractiveTrace Orbit;
  public javax.swing.JPanel Buttons;
  public org.opensourcephysics.displayejs.InteractiveArrow Max,Energy,Min;
  public org.opensourcephysics.displayejs.InteractiveParticle Particle1,zmax,zmin,Particle,Center,Axis0;
  public org.opensourcephysics.drawing.drawing2d.PlottingPanel2D Plane,Dim1;
  public org.opensourcephysics.displayejs.InteractivePoligon Centrifugal,Potential,Effective;
  public JTextField Bphi,BE,Br,Bdt,bTol;
  public JPanel Behekoa,Graphics;
  public JSlider Zoom;
  public javax.swing.JButton startButton,stepButton;

  /**
   * Constructor constantView
   *
   * @param _simulation constantSimulation
   * @param _name String
   * @param _frame Frame
   */
  public constantView(constantSimulation _simulation,String _name,Frame _frame) {
  // The base constructor gets the simulation, name and frame before any element exists; the cast
  // two lines below needs getModel() to return a constant instance, or a ClassCastException ends
  // construction.
  super(_simulation,_name,_frame);
  this._simulation = _simulation;
  _model = (constant) _simulation.getModel();
    // Registering both objects under these names lets property strings refer to "_simulation" and
    // "_model"; this has to come before createControl, whose actions and percent expressions name
    // "_model".
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // Create interface elements
    _model.reset();
    // The model is reset before initialize and before any element is created, so the values pushed
    // by the update calls below come from the model's starting state.
    initialize();
    // Simulation updates are disabled for the whole build and re-enabled only after the second
    // update; any step inserted between these two calls runs with them off.
    setUpdateSimulation(false);
		// With no jnlp.codebase property, System.getProperty returns null and new URL(null) throws
		// MalformedURLException; the empty catch swallows that or any other failure and leaves the
		// codebase unset, so a launch outside JNLP is not an error.
		try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch (Exception exc) {}
    update();
    // createControl sits between two update calls, so the newly added elements go through one
    // update before updates are re-enabled and listeners are added.
    createControl();
    addElementsMenuEntries();
    update();
    setUpdateSimulation(true);
    // Add listeners
    addListener("t","apply(\"t\")");
    // Each of the sixteen variables handled by read(String) gets a listener whose action string is
    // apply with that variable's name, registered after updates are re-enabled; when adding a
    // model variable, keep this list, read and propagateValues naming the same set.
    addListener("r","apply(\"r\")");
    addListener("phi","apply(\"phi\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("E","apply(\"E\")");
    addListener("k","apply(\"k\")");
    addListener("rp","apply(\"rp\")");
    addListener("dt","apply(\"dt\")");
    addListener("orbits","apply(\"orbits\")");
    addListener("limits","apply(\"limits\")");
    addListener("phimax","apply(\"phimax\")");
    addListener("rmax","apply(\"rmax\")");
    addListener("rmin","apply(\"rmin\")");
    addListener("tol","apply(\"tol\")");
    addListener("xmax","apply(\"xmax\")");
  }

  /**
   * The no-argument read does nothing; values come back from the view one variable at a time
   * through read(String).
   */
  public void read() {}
  /** 
   * read method gets values from the view.
   */
  public void read(final String _name) { 
    // These are independent ifs, not else-if, so each call tests all sixteen names; a name that
    // matches none, including null, leaves the model unchanged, because equals is called on the
    // literal.
    if("t".equals(_name)) _model.t = getDouble("t"); 
    if("r".equals(_name)) _model.r = getDouble("r"); 
    if("phi".equals(_name)) _model.phi = getDouble("phi"); 
    if("x".equals(_name)) _model.x = getDouble("x"); 
    if("y".equals(_name)) _model.y = getDouble("y"); 
    if("E".equals(_name)) _model.E = getDouble("E"); 
    if("k".equals(_name)) _model.k = getDouble("k"); 
    if("rp".equals(_name)) _model.rp = getDouble("rp"); 
    if("dt".equals(_name)) _model.dt = getDouble("dt"); 
    // orbits and limits are booleans bound to the Borbits and bLimits check boxes, so they use
    // getBoolean; every other field is a double read with getDouble.
    if("orbits".equals(_name)) _model.orbits = getBoolean("orbits"); 
    if("limits".equals(_name)) _model.limits = getBoolean("limits"); 
    if("phimax".equals(_name)) _model.phimax = getDouble("phimax"); 
    if("rmax".equals(_name)) _model.rmax = getDouble("rmax"); 
    if("rmin".equals(_name)) _model.rmin = getDouble("rmin"); 
    if("tol".equals(_name)) _model.tol = getDouble("tol"); 
    if("xmax".equals(_name)) _model.xmax = getDouble("xmax"); 
  } //end of read()

  /** 
   * propagateValues method passes the model values to the view.
   */
  public void propagateValues() {
    // The two underscore entries carry the simulation's run state rather than model fields;
    // startButton and the editable flags of BE and Br are bound to _isPaused.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // The remaining sixteen values match the names in read(String) and the listener list, in the
    // same order.
    setValue("t",_model.t);
    setValue("r",_model.r);
    setValue("phi",_model.phi);
    setValue("x",_model.x);
    setValue("y",_model.y);
    setValue("E",_model.E);
    setValue("k",_model.k);
    setValue("rp",_model.rp);
    setValue("dt",_model.dt);
    setValue("orbits",_model.orbits);
    setValue("limits",_model.limits);
    setValue("phimax",_model.phimax);
    setValue("rmax",_model.rmax);
    setValue("rmin",_model.rmin);
    setValue("tol",_model.tol);
    setValue("xmax",_model.xmax);
  }

  /**
   * Creates the control and all the interface elements
   */
  private void createControl() {
    // Every element gets the same second action, updateAfterModelAction(), and each one names as
    // its parent an element added earlier in this method, so new elements belong after their
    // parent. This first element is a 100 by 100 frame whose visible property is false.
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // Main is the visible window with a border layout: Graphics goes in the centre, Behekoa in the
    // south and the Zoom slider in the east. Closing it exits and runs _model._onExit(). Each
    // visible text passes through translateString with a key and an English fallback, here
    // "Constant force" at 640 by 380.
    Main = (Component) addElement(new ControlFrame(),"Main").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.Main.title","Constant force")).setProperty("layout","border").setProperty("visible","true").setProperty("size",_simulation.translateString("View.Main.size","640,380")).getObject();
    // A one-row, two-column grid, so Dim1 and Plane share the width in the order they are added.
    Graphics = (JPanel) addElement(new ControlPanel(),"Graphics").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Main").setProperty("layout","grid:1,2,0,0").getObject();
    // Dim1 plots energy against r on fixed axes: r from 0 to the model's xmax, energy from 0 to 4.
    // A string such as "xmax" names a bound variable, so moving the Zoom slider widens or narrows
    // this range.
    Dim1 = (org.opensourcephysics.drawing.drawing2d.PlottingPanel2D) addElement(new ControlPlottingPanel(),"Dim1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","Graphics").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","0").setProperty("maximumX","xmax").setProperty("minimumY","0").setProperty("maximumY","4").setProperty("pressaction","_model._method_for_Dim1_pressaction()").setProperty("title",_simulation.translateString("View.Dim1.title","Equivalent problem")).setProperty("axesType","Cartesian2").setProperty("titleX",_simulation.translateString("View.Dim1.titleX","r")).setProperty("titleY",_simulation.translateString("View.Dim1.titleY","Energy")).setProperty("square","false").setProperty("showCoordinates","true").setProperty("xFormat",_simulation.translateString("View.Dim1.xFormat","r=0.###")).setProperty("yFormat",_simulation.translateString("View.Dim1.yFormat","E=0.###")).getObject();
    // A value in percent signs is computed by the named model method rather than bound to one
    // field; here the x position comes from _method_for_Axis0_x. The particle has zero height, is
    // xmax wide, sits at y 0 and has a null fill colour.
    Axis0 = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle(),"Axis0").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Dim1").setProperty("x","%_model._method_for_Axis0_x()%").setProperty("y","0").setProperty("sizex","xmax").setProperty("sizey","0").setProperty("enabled","false").setProperty("secondaryColor","0,128,0,255").setProperty("color","null").getObject();
    // Effective draws k*s + 0.5/s/s, the sum of the Potential and Centrifugal formulas, with s
    // sampled at 100 points from 0.2 to xmax; starting at 0.2 keeps s away from zero, where
    // 0.5/s/s divides by zero. With k 1, s 1 gives 1 + 0.5 = 1.5, while s 0.2 gives a centrifugal
    // part of 0.5/0.04 = 12.5, above the top of the 0 to 4 axis.
    Effective = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new ControlAnalyticCurve(),"Effective").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Dim1").setProperty("points","100").setProperty("min",".2").setProperty("max","xmax").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","k*s+.5/s/s").setProperty("javaSyntax","true").setProperty("color","red").setProperty("stroke","2").setProperty("enabled","false").getObject();
    // A horizontal segment at height E starting at rmin, with its length given by
    // _method_for_Energy_sizex; it shows only while orbits is true.
    Energy = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow(),"Energy").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Dim1").setProperty("x","rmin").setProperty("y","E").setProperty("sizex","%_model._method_for_Energy_sizex()%").setProperty("sizey","0").setProperty("visible","orbits").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","blue").getObject();
    // Particle1 marks the state (r, E) on the energy plot and is enabled for interaction; dragging
    // and releasing it call the two model methods named.
    Particle1 = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle(),"Particle1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Dim1").setProperty("x","r").setProperty("y","E").setProperty("z","0.0").setProperty("sizex","0.05").setProperty("sizey","0.1").setProperty("enabled","true").setProperty("dragaction","_model._method_for_Particle1_dragaction()").setProperty("action","_model._method_for_Particle1_action()").setProperty("color","magenta").getObject();
    // A straight line k*s starting at 0, so 10 sample points are enough to draw it; it can start
    // at zero because, unlike the 0.5/s/s curves, it has no division.
    Potential = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new ControlAnalyticCurve(),"Potential").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Dim1").setProperty("points","10").setProperty("min","0").setProperty("max","xmax").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","k*s").setProperty("javaSyntax","true").setProperty("color","green").setProperty("stroke","1").setProperty("enabled","false").getObject();
    // The 0.5/s/s term alone, sampled like Effective from 0.2 to keep s away from zero.
    Centrifugal = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new ControlAnalyticCurve(),"Centrifugal").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Dim1").setProperty("points","100").setProperty("min",".2").setProperty("max","xmax").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony",".5/s/s").setProperty("javaSyntax","true").setProperty("color","orange").setProperty("stroke","1").setProperty("enabled","false").getObject();
    // Min and Max are vertical segments of height E at rmin and rmax, in the same green as zmin
    // and zmax, and they share their visibility through limits.
    Min = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow(),"Min").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Dim1").setProperty("x","rmin").setProperty("sizex","0").setProperty("sizey","E").setProperty("visible","limits").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","0,128,0,255").getObject();
    Max = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow(),"Max").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Dim1").setProperty("x","rmax").setProperty("sizex","0").setProperty("sizey","E").setProperty("visible","limits").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","0,128,0,255").getObject();
    // Plane shows the motion in x and y with square scaling; both upper limits are xmax, shared
    // with Dim1 and the Zoom slider, while the lower limits come from two model methods. A press
    // runs _method_for_Plane_pressaction.
    Plane = (org.opensourcephysics.drawing.drawing2d.PlottingPanel2D) addElement(new ControlPlottingPanel(),"Plane").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Graphics").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","%_model._method_for_Plane_minimumX()%").setProperty("maximumX","xmax").setProperty("minimumY","%_model._method_for_Plane_minimumY()%").setProperty("maximumY","xmax").setProperty("pressaction","_model._method_for_Plane_pressaction()").setProperty("title",_simulation.translateString("View.Plane.title","Plane of motion")).setProperty("titleX",_simulation.translateString("View.Plane.titleX","x")).setProperty("titleY",_simulation.translateString("View.Plane.titleY","y")).setProperty("square","true").setProperty("tooltip",_simulation.translateString("View.Plane.tooltip","Click to erase orbit")).getObject();
    // Center has no position properties set here.
    Center = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle(),"Center").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Plane").setProperty("enabled","false").setProperty("color","black").getObject();
    // Orbit traces the bound x and y with norepeat set and points connected; it appears only while
    // orbits is true.
    Orbit = (org.opensourcephysics.displayejs.InteractiveTrace) addElement(new ControlTrace(),"Orbit").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Plane").setProperty("x","x").setProperty("y","y").setProperty("norepeat","true").setProperty("connected","true").setProperty("visible","orbits").setProperty("enabled","false").setProperty("color","blue").getObject();
    // zmin and zmax take their width and height from model methods and appear only while limits is
    // true; their fill colour is null with a green secondary colour.
    zmin = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle(),"zmin").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Plane").setProperty("sizex","%_model._method_for_zmin_sizex()%").setProperty("sizey","%_model._method_for_zmin_sizey()%").setProperty("visible","limits").setProperty("enabled","false").setProperty("secondaryColor","0,128,0,255").setProperty("color","null").getObject();
    zmax = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle(),"zmax").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Plane").setProperty("sizex","%_model._method_for_zmax_sizex()%").setProperty("sizey","%_model._method_for_zmax_sizey()%").setProperty("visible","limits").setProperty("enabled","false").setProperty("secondaryColor","0,128,0,255").setProperty("color","null").getObject();
    // Particle sits at the bound (x, y) and, like Particle1, is enabled with drag and release
    // actions on the model.
    Particle = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle(),"Particle").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Plane").setProperty("x","x").setProperty("y","y").setProperty("sizex",".15").setProperty("sizey",".15").setProperty("enabled","true").setProperty("dragaction","_model._method_for_Particle_dragaction()").setProperty("action","_model._method_for_Particle_action()").setProperty("color","magenta").getObject();
    // Behekoa is the south strip with a lowered etched border, holding the Buttons grid in its
    // centre.
    Behekoa = (JPanel) addElement(new ControlPanel(),"Behekoa").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Main").setProperty("layout","border").setProperty("borderType","LOWERED_ETCHED").getObject();
    // A two-row, six-column grid whose ten children take cells in the order they are added below.
    Buttons = (javax.swing.JPanel) addElement(new ControlPanel(),"Buttons").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Behekoa").setProperty("layout","grid:2,6,0,0").getObject();
    // BE shows E with six decimals and is editable only while _isPaused is true; its action runs
    // _method_for_BE_action. Br below follows the same rule for r.
    BE = (JTextField) addElement(new ControlNumberField(),"BE").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","E").setProperty("format",_simulation.translateString("View.BE.format","E = 0.######")).setProperty("editable","_isPaused").setProperty("action","_model._method_for_BE_action()").setProperty("foreground","blue").setProperty("tooltip",_simulation.translateString("View.BE.tooltip","Mechanical energy")).getObject();
    Br = (JTextField) addElement(new ControlNumberField(),"Br").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","r").setProperty("format",_simulation.translateString("View.Br.format","r = 0.###")).setProperty("editable","_isPaused").setProperty("action","_model._method_for_Br_action()").setProperty("foreground","magenta").setProperty("tooltip",_simulation.translateString("View.Br.tooltip","Polar distance")).getObject();
    // Bphi shows phi but its editable property is false, so this field never writes phi.
    Bphi = (JTextField) addElement(new ControlNumberField(),"Bphi").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","phi").setProperty("format",_simulation.translateString("View.Bphi.format","$\\phi$ = 0.###")).setProperty("editable","false").setProperty("tooltip",_simulation.translateString("View.Bphi.tooltip","Polar angle")).getObject();
    // The two check boxes write the booleans orbits and limits; orbits switches the visibility of
    // Energy and Orbit, and limits switches Min, Max, zmin and zmax.
    Borbits = (javax.swing.JCheckBox) addElement(new ControlCheckBox(),"Borbits").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","orbits").setProperty("text",_simulation.translateString("View.Borbits.text","Orbit")).setProperty("mnemonic",_simulation.translateString("View.Borbits.mnemonic","o")).setProperty("tooltip",_simulation.translateString("View.Borbits.tooltip","Show orbit?")).getObject();
    bLimits = (javax.swing.JCheckBox) addElement(new ControlCheckBox(),"bLimits").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","limits").setProperty("text",_simulation.translateString("View.bLimits.text","Limits")).setProperty("mnemonic",_simulation.translateString("View.bLimits.mnemonic","l")).setProperty("tooltip",_simulation.translateString("View.bLimits.tooltip","Show circles of maximum and minimum radius?")).getObject();
    // Bdt and bTol edit dt and tol and have no editable binding, so they stay editable while
    // running; tol uses a scientific format.
    Bdt = (JTextField) addElement(new ControlNumberField(),"Bdt").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","dt").setProperty("format",_simulation.translateString("View.Bdt.format","$\\Delta$t = 0.###")).setProperty("tooltip",_simulation.translateString("View.Bdt.tooltip","Integration step")).getObject();
    bTol = (JTextField) addElement(new ControlNumberField(),"bTol").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","tol").setProperty("format",_simulation.translateString("View.bTol.format","tol = 0.##E0")).setProperty("tooltip",_simulation.translateString("View.bTol.tooltip","Maximum integration error")).getObject();
    // Bound to _isPaused, so its state follows the pause flag sent in propagateValues; actionOn
    // and actionOff call the two model methods named, with play and pause images loaded from the
    // resource paths given.
    startButton = (javax.swing.JButton) addElement(new ControlTwoStateButton(),"startButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","_isPaused").setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Starts and stops the simulation.")).setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g")).setProperty("actionOn","_model._method_for_startButton_actionOn()").setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s")).setProperty("actionOff","_model._method_for_startButton_actionOff()").getObject();
    // Stepping and resetting go to the model methods named in the action properties of this button
    // and the next.
    stepButton = (javax.swing.JButton) addElement(new ControlButton(),"stepButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("action","_model._method_for_stepButton_action()").setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Steps the simulation")).getObject();
    Reset = (javax.swing.JButton) addElement(new ControlButton(),"Reset").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("image",_simulation.translateString("View.Reset.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",_simulation.translateString("View.Reset.mnemonic","r")).setProperty("action","_model._method_for_Reset_action()").setProperty("tooltip",_simulation.translateString("View.Reset.tooltip","Resets the initial conditions.")).getObject();
    // The vertical slider writes xmax between 1 and 6, and xmax sets the upper limits of both
    // plots and of the three curves, so it serves as the zoom.
    Zoom = (javax.swing.JSlider) addElement(new ControlSlider(),"Zoom").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","Main").setProperty("variable","xmax").setProperty("minimum","1").setProperty("maximum","6").setProperty("orientation","VERTICAL").setProperty("tooltip",_simulation.translateString("View.Zoom.tooltip","Zoom")).getObject();
  }

  /** reset method sets the view to its initial condition
   */
  public void reset () {
    // Reapply the initial properties of the elements
    getElement("Main").setProperty("title",_simulation.translateString("View.Main.title","Constant force")).setProperty("visible","true");
    getElement("Graphics");
    // reset reapplies only literal properties; those bound to variables, percent expressions or
    // action methods, such as maximumX or pressaction, are not repeated here. Texts go through
    // translateString again.
    getElement("Dim1").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","0").setProperty("minimumY","0").setProperty("maximumY","4").setProperty("title",_simulation.translateString("View.Dim1.title","Equivalent problem")).setProperty("axesType","Cartesian2").setProperty("titleY",_simulation.translateString("View.Dim1.titleY","Energy")).setProperty("square","false").setProperty("showCoordinates","true").setProperty("xFormat",_simulation.translateString("View.Dim1.xFormat","r=0.###")).setProperty("yFormat",_simulation.translateString("View.Dim1.yFormat","E=0.###"));
    getElement("Axis0").setProperty("y","0").setProperty("sizey","0").setProperty("enabled","false").setProperty("secondaryColor","0,128,0,255").setProperty("color","null");
    // The curves get their formulas, sample counts and lower limits back; their upper limit, the
    // bound xmax, is left alone.
    getElement("Effective").setProperty("points","100").setProperty("min",".2").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","k*s+.5/s/s").setProperty("javaSyntax","true").setProperty("color","red").setProperty("stroke","2").setProperty("enabled","false");
    getElement("Energy").setProperty("sizey","0").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","blue");
    getElement("Particle1").setProperty("z","0.0").setProperty("sizex","0.05").setProperty("sizey","0.1").setProperty("enabled","true").setProperty("color","magenta");
    getElement("Potential").setProperty("points","10").setProperty("min","0").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","k*s").setProperty("javaSyntax","true").setProperty("color","green").setProperty("stroke","1").setProperty("enabled","false");
    getElement("Centrifugal").setProperty("points","100").setProperty("min",".2").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony",".5/s/s").setProperty("javaSyntax","true").setProperty("color","orange").setProperty("stroke","1").setProperty("enabled","false");
    getElement("Min").setProperty("sizex","0").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","0,128,0,255");
    getElement("Max").setProperty("sizex","0").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","0,128,0,255");
    getElement("Plane").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("title",_simulation.translateString("View.Plane.title","Plane of motion")).setProperty("square","true").setProperty("tooltip",_simulation.translateString("View.Plane.tooltip","Click to erase orbit"));
    getElement("Center").setProperty("enabled","false").setProperty("color","black");
    getElement("Orbit").setProperty("norepeat","true").setProperty("connected","true").setProperty("enabled","false").setProperty("color","blue");
    getElement("zmin").setProperty("enabled","false").setProperty("secondaryColor","0,128,0,255").setProperty("color","null");
    getElement("zmax").setProperty("enabled","false").setProperty("secondaryColor","0,128,0,255").setProperty("color","null");
    getElement("Particle").setProperty("sizex",".15").setProperty("sizey",".15").setProperty("enabled","true").setProperty("color","magenta");
    getElement("Behekoa").setProperty("borderType","LOWERED_ETCHED");
    getElement("Buttons");
    getElement("BE").setProperty("format",_simulation.translateString("View.BE.format","E = 0.######")).setProperty("foreground","blue").setProperty("tooltip",_simulation.translateString("View.BE.tooltip","Mechanical energy"));
    getElement("Br").setProperty("format",_simulation.translateString("View.Br.format","r = 0.###")).setProperty("foreground","magenta").setProperty("tooltip",_simulation.translateString("View.Br.tooltip","Polar distance"));
    getElement("Bphi").setProperty("format",_simulation.translateString("View.Bphi.format","$\\phi$ = 0.###")).setProperty("editable","false").setProperty("tooltip",_simulation.translateString("View.Bphi.tooltip","Polar angle"));
    getElement("Borbits").setProperty("text",_simulation.translateString("View.Borbits.text","Orbit")).setProperty("mnemonic",_simulation.translateString("View.Borbits.mnemonic","o")).setProperty("tooltip",_simulation.translateString("View.Borbits.tooltip","Show orbit?"));
    getElement("bLimits").setProperty("text",_simulation.translateString("View.bLimits.text","Limits")).setProperty("mnemonic",_simulation.translateString("View.bLimits.mnemonic","l")).setProperty("tooltip",_simulation.translateString("View.bLimits.tooltip","Show circles of maximum and minimum radius?"));
    getElement("Bdt").setProperty("format",_simulation.translateString("View.Bdt.format","$\\Delta$t = 0.###")).setProperty("tooltip",_simulation.translateString("View.Bdt.tooltip","Integration step"));
    getElement("bTol").setProperty("format",_simulation.translateString("View.bTol.format","tol = 0.##E0")).setProperty("tooltip",_simulation.translateString("View.bTol.tooltip","Maximum integration error"));
    getElement("startButton").setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Starts and stops the simulation.")).setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g")).setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s"));
    getElement("stepButton").setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Steps the simulation"));
    getElement("Reset").setProperty("image",_simulation.translateString("View.Reset.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("tooltip",_simulation.translateString("View.Reset.tooltip","Resets the initial conditions."));
    getElement("Zoom").setProperty("minimum","1").setProperty("maximum","6").setProperty("orientation","VERTICAL").setProperty("tooltip",_simulation.translateString("View.Zoom.tooltip","Zoom"));
    // The base reset runs last, after every literal property has been restored.
    super.reset();
  }
}
