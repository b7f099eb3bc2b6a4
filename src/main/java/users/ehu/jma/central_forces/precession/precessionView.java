/*
 * Builds and runs the Swing window for a central-force simulation. One panel plots the energy
 * curve -1/s + (1+sigma)/(2s²) against r, with the particle's energy level and turning distances.
 * A second panel traces the orbit in the x-y plane, and a bottom grid holds number fields, check
 * boxes and play, step and reset buttons. The constructor attaches the model and simulation,
 * builds every element in createControl and then registers listeners. Values go from model to view
 * through propagateValues and from view to model one name at a time through read(String), while
 * widget actions call methods on _model.
 */
package users.ehu.jma.central_forces.precession;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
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
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractivePoligon;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

/**
 * View side of the simulation: it keeps the model and simulation it was built for, exposes each
 * widget as a public field, and maps nineteen model field names to view values in both directions.
 */
class precessionView extends EjsControl implements View {

  /**
   * The order of steps matters here. The model is reset and the base initialized before any
   * control exists. Updates to the simulation are switched off before the first update() and stay
   * off until after the second. Listeners are attached only after updates are back on.
   */
  public precessionView(precessionSimulation simulation, String _interface, Frame _frame) {
    super(simulation,_interface,_frame);
    _simulation = simulation;
    _model = (precession) simulation.getModel();
    // Registering the two objects under these names is what lets the action strings in
    // createControl, all written as _model._method_for_... or _model._onExit(), reach the model.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    _model.reset();
    initialize();
    setUpdateSimulation(false);
    // When the jnlp.codebase property is unset, getProperty returns null and the URL constructor
    // throws. The empty catch swallows that, or any malformed value, and construction goes on
    // without setUserCodebase being called.
    try {
      setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
    } catch(Exception exc) {}
    // This first update() runs before any element exists. The second, after createControl and the
    // menu entries, is the first to run with the widgets in place.
    update();
    createControl();
    addElementsMenuEntries();
    update();
    setUpdateSimulation(true);
    // Each listener is keyed by one of the nineteen names that read(String) and propagateValues
    // handle, and it calls apply with that same name. A variable added to the model needs an entry
    // here, in read(String) and in propagateValues to stay in step both ways.
    addListener("t","apply(\"t\")");
    addListener("r","apply(\"r\")");
    addListener("phi","apply(\"phi\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("E","apply(\"E\")");
    addListener("rv","apply(\"rv\")");
    addListener("sigma","apply(\"sigma\")");
    addListener("E0","apply(\"E0\")");
    addListener("areavel","apply(\"areavel\")");
    addListener("dt","apply(\"dt\")");
    addListener("orbits","apply(\"orbits\")");
    addListener("apsides","apply(\"apsides\")");
    addListener("phimax","apply(\"phimax\")");
    addListener("rmax","apply(\"rmax\")");
    addListener("rmin","apply(\"rmin\")");
    addListener("tol","apply(\"tol\")");
    addListener("dtt","apply(\"dtt\")");
    addListener("rr","apply(\"rr\")");
  }
  /**
   * The no-argument form does nothing, so model fields are only copied back one name at a time
   * through read(String).
   */
  public void read() {}
  /**
   * Copies the view's current value for the named variable into the matching public field of
   * _model. It uses getBoolean for the three flags areavel, orbits and apsides and getDouble for
   * the other sixteen. The names are distinct, so at most one branch runs, and an unknown or null
   * name matches none and leaves the model untouched. For example, read("rr") after the Zoom
   * slider moves stores the slider's value in _model.rr.
   */
  public void read(String _element) {
    if("t".equals(_element)) _model.t = getDouble("t");
    if("r".equals(_element)) _model.r = getDouble("r");
    if("phi".equals(_element)) _model.phi = getDouble("phi");
    if("x".equals(_element)) _model.x = getDouble("x");
    if("y".equals(_element)) _model.y = getDouble("y");
    if("E".equals(_element)) _model.E = getDouble("E");
    if("rv".equals(_element)) _model.rv = getDouble("rv");
    if("sigma".equals(_element)) _model.sigma = getDouble("sigma");
    if("E0".equals(_element)) _model.E0 = getDouble("E0");
    if("areavel".equals(_element)) _model.areavel = getBoolean("areavel");
    if("dt".equals(_element)) _model.dt = getDouble("dt");
    if("orbits".equals(_element)) _model.orbits = getBoolean("orbits");
    if("apsides".equals(_element)) _model.apsides = getBoolean("apsides");
    if("phimax".equals(_element)) _model.phimax = getDouble("phimax");
    if("rmax".equals(_element)) _model.rmax = getDouble("rmax");
    if("rmin".equals(_element)) _model.rmin = getDouble("rmin");
    if("tol".equals(_element)) _model.tol = getDouble("tol");
    if("dtt".equals(_element)) _model.dtt = getDouble("dtt");
    if("rr".equals(_element)) _model.rr = getDouble("rr");
  }
  /**
   * Works in the reverse direction of read(String). It first sets the simulation's playing and
   * paused flags, and _isPaused drives startButton and the editable state of BE and Br. It then
   * sets every one of the nineteen model fields under its own name.
   */
  public void propagateValues() {
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    setValue("t",_model.t);
    setValue("r",_model.r);
    setValue("phi",_model.phi);
    setValue("x",_model.x);
    setValue("y",_model.y);
    setValue("E",_model.E);
    setValue("rv",_model.rv);
    setValue("sigma",_model.sigma);
    setValue("E0",_model.E0);
    setValue("areavel",_model.areavel);
    setValue("dt",_model.dt);
    setValue("orbits",_model.orbits);
    setValue("apsides",_model.apsides);
    setValue("phimax",_model.phimax);
    setValue("rmax",_model.rmax);
    setValue("rmin",_model.rmin);
    setValue("tol",_model.tol);
    setValue("dtt",_model.dtt);
    setValue("rr",_model.rr);
  }
  /**
   * Both are assigned once in the constructor before anything else uses them. _model is the
   * simulation's model cast to precession, so a simulation holding another model type fails there
   * with a ClassCastException.
   */
  private precessionSimulation _simulation = null;
  private precession _model = null;

  /**
   * Widget handles, all null until createControl assigns each one from the object its element
   * wraps. The field names match the element names that reset passes to getElement.
   */
  public Component Main;
  public JPanel Graphs;
  public PlottingPanel2D Dim1;
  public InteractiveParticle Axis0;
  public InteractivePoligon Effective;
  public InteractiveArrow EnergyLevel;
  public InteractiveArrow Min;
  public InteractiveArrow Max;
  public InteractiveParticle Particle1;
  public PlottingPanel2D Orb;
  public InteractiveParticle Center;
  public InteractiveTrace Orbit;
  public InteractiveParticle zmin;
  public InteractiveParticle zmax;
  public InteractiveParticle Particle;
  public JSlider Zoom;
  public JPanel Bottom;
  public JPanel Buttons;
  public JTextField sigmaParameter;
  public JTextField BE;
  public JTextField Br;
  public JCheckBox Borbits;
  public JCheckBox bLimits;
  public JCheckBox AreaVel;
  public JTextField Bdt;
  public JTextField bTol;
  public JTextField Bphi;
  public JButton startButton;
  public JButton stepButton;
  public JButton resetButton;

  private void createControl() {
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");;
    // Main is the window, with a border layout that puts Graphs in the center and Bottom to the
    // south. Closing it exits and calls _model._onExit(). Its title and its default size of 636 by
    // 354 are looked up under View.Main keys, with the literals as fallback text.
    Main = (Component) addElement(new ControlFrame(),"Main").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.Main.title","Non Newtonian central force")).setProperty("layout","border").setProperty("visible","true").setProperty("size",_simulation.translateString("View.Main.size","636,354")).getObject();
    // Graphs places the energy panel Dim1 to the west, the orbit panel Orb in the center and the
    // Zoom slider to the east, with zero gaps between them.
    Graphs = (JPanel) addElement(new ControlPanel(),"Graphs").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Main").setProperty("layout","border:0,0").getObject();
    // Dim1 uses fixed axes. r runs from 0 to the model value rr, so moving the Zoom slider
    // rescales it, and energy runs from a model-computed minimum up to 3. Pressing on the panel
    // calls a model method.
    Dim1 = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"Dim1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","Graphs").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","0").setProperty("maximumX","rr").setProperty("minimumY","%_model._method_for_Dim1_minimumY()%").setProperty("maximumY","3").setProperty("pressaction","_model._method_for_Dim1_pressaction()").setProperty("title",_simulation.translateString("View.Dim1.title","Equivalent problem")).setProperty("axesType","Cartesian2").setProperty("titleX",_simulation.translateString("View.Dim1.titleX","r")).setProperty("titleY",_simulation.translateString("View.Dim1.titleY","Energy")).setProperty("square","false").setProperty("showCoordinates","true").setProperty("xFormat",_simulation.translateString("View.Dim1.xFormat","r=0.###")).setProperty("yFormat",_simulation.translateString("View.Dim1.yFormat","E=0.###")).setProperty("tooltip",_simulation.translateString("View.Dim1.tooltip","You may use the mouse to change E and r")).getObject();
    // Among the elements placed in Dim1, only Particle1 is enabled. Axis0 and the curve, level and
    // apsis segments are all disabled, so only Particle1 can be picked up with the mouse.
    Axis0 = (InteractiveParticle) addElement(new ControlParticle(),"Axis0").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Dim1").setProperty("x","0").setProperty("y","0").setProperty("sizex","100").setProperty("sizey","0").setProperty("enabled","false").setProperty("color","null").getObject();
    // Effective samples 100 points of -1/s + (1+sigma)/(2s²) for s from 0.1 to rr. With a =
    // 1+sigma, the minimum lies at s = a with the value -1/(2a). For sigma = 0 that gives -0.5 at
    // s = 1, and at s = 2 the value is -0.5 + 0.125 = -0.375. Starting at 0.1 avoids dividing by
    // zero. At s = 0.1 the value is already -10 + 50 = 40 for sigma = 0, well above the panel's
    // top of 3.
    Effective = (InteractivePoligon) addElement(new ControlAnalyticCurve(),"Effective").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Dim1").setProperty("points","100").setProperty("min",".1").setProperty("max","rr").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-1/s+.5*(1+sigma)/s/s").setProperty("javaSyntax","true").setProperty("color","red").setProperty("stroke","2").setProperty("enabled","false").getObject();
    // A horizontal blue segment at height E that starts at rmin. Its length comes from a model
    // method rather than from a bound variable.
    EnergyLevel = (InteractiveArrow) addElement(new ControlArrow(),"EnergyLevel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Dim1").setProperty("x","rmin").setProperty("y","E").setProperty("sizex","%_model._method_for_EnergyLevel_sizex()%").setProperty("sizey","0").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","blue").getObject();
    // Min and Max are vertical segments of length E placed at rmin and rmax. They are shown only
    // while apsides is true, and the bLimits check box writes that flag.
    Min = (InteractiveArrow) addElement(new ControlArrow(),"Min").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Dim1").setProperty("x","rmin").setProperty("sizex","0").setProperty("sizey","E").setProperty("visible","apsides").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","0,128,0,255").getObject();
    Max = (InteractiveArrow) addElement(new ControlArrow(),"Max").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Dim1").setProperty("x","rmax").setProperty("sizex","0").setProperty("sizey","E").setProperty("visible","apsides").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","0,128,0,255").getObject();
    // Particle1 marks the current pair (r, E) on the energy diagram. Its marker size comes from
    // two model methods, and both dragging it and its action call further model methods.
    Particle1 = (InteractiveParticle) addElement(new ControlParticle(),"Particle1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Dim1").setProperty("x","r").setProperty("y","E").setProperty("z","0.0").setProperty("sizex","%_model._method_for_Particle1_sizex()%").setProperty("sizey","%_model._method_for_Particle1_sizey()%").setProperty("enabled","true").setProperty("dragaction","_model._method_for_Particle1_dragaction()").setProperty("action","_model._method_for_Particle1_action()").setProperty("color","magenta").getObject();
    // Orb shows the orbit in the x-y plane. Its four bounds come from model methods rather than
    // fixed numbers, and square keeps one unit the same length on both axes. Pressing on the panel
    // calls a model method, which the tooltip describes as erasing the orbit.
    Orb = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"Orb").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Graphs").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","%_model._method_for_Orb_minimumX()%").setProperty("maximumX","%_model._method_for_Orb_maximumX()%").setProperty("minimumY","%_model._method_for_Orb_minimumY()%").setProperty("maximumY","%_model._method_for_Orb_maximumY()%").setProperty("pressaction","_model._method_for_Orb_pressaction()").setProperty("title",_simulation.translateString("View.Orb.title","Orbit")).setProperty("axesType","Cartesian3").setProperty("titleX",_simulation.translateString("View.Orb.titleX","x")).setProperty("titleY",_simulation.translateString("View.Orb.titleY","y")).setProperty("square","true").setProperty("tooltip",_simulation.translateString("View.Orb.tooltip","Click to erase the orbit")).getObject();
    Center = (InteractiveParticle) addElement(new ControlParticle(),"Center").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Orb").setProperty("enabled","false").setProperty("color","black").getObject();
    // Orbit connects the successive (x, y) positions into a blue line. It is hidden while orbits
    // is false, and the Borbits check box writes that flag.
    Orbit = (InteractiveTrace) addElement(new ControlTrace(),"Orbit").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Orb").setProperty("x","x").setProperty("y","y").setProperty("norepeat","true").setProperty("connected","true").setProperty("visible","orbits").setProperty("color","blue").getObject();
    // zmin and zmax take their sizes from model methods and set no position here. The bLimits
    // tooltip calls them the circles of minimum and maximum distance, and like Min and Max they
    // follow apsides.
    zmin = (InteractiveParticle) addElement(new ControlParticle(),"zmin").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Orb").setProperty("sizex","%_model._method_for_zmin_sizex()%").setProperty("sizey","%_model._method_for_zmin_sizey()%").setProperty("visible","apsides").setProperty("enabled","false").setProperty("secondaryColor","0,128,0,255").setProperty("color","null").getObject();
    zmax = (InteractiveParticle) addElement(new ControlParticle(),"zmax").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Orb").setProperty("sizex","%_model._method_for_zmax_sizex()%").setProperty("sizey","%_model._method_for_zmax_sizey()%").setProperty("visible","apsides").setProperty("enabled","false").setProperty("secondaryColor","0,128,0,255").setProperty("color","null").getObject();
    // Particle is the body in the orbit view at (x, y), drawn at a fixed 0.2 by 0.2 in plot units.
    // Like Particle1, it calls one model method on drag and another on its action.
    Particle = (InteractiveParticle) addElement(new ControlParticle(),"Particle").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Orb").setProperty("x","x").setProperty("y","y").setProperty("sizex",".2").setProperty("sizey",".2").setProperty("enabled","true").setProperty("dragaction","_model._method_for_Particle_dragaction()").setProperty("action","_model._method_for_Particle_action()").setProperty("color","magenta").getObject();
    // Zoom writes rr, the largest r shown, within 1 to 15. rr feeds both Dim1's maximumX and
    // Effective's max, so moving the slider from 5 to 10 doubles the r range of the energy diagram
    // and extends the curve out to s = 10.
    Zoom = (JSlider) addElement(new ControlSlider(),"Zoom").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","Graphs").setProperty("variable","rr").setProperty("minimum","1").setProperty("maximum","15").setProperty("orientation","VERTICAL").setProperty("tooltip",_simulation.translateString("View.Zoom.tooltip","Maximum r displayed")).getObject();
    Bottom = (JPanel) addElement(new ControlPanel(),"Bottom").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Main").setProperty("layout","border").setProperty("borderType","LOWERED_ETCHED").getObject();
    // A 2 by 6 grid with no gaps. The twelve widgets added after it, from sigmaParameter through
    // resetButton, fill it in the order they are added.
    Buttons = (JPanel) addElement(new ControlPanel(),"Buttons").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Bottom").setProperty("layout","grid:2,6,0,0").getObject();
    // A model method decides whether sigma can be typed in, and entering a value runs another
    // model method. The format shows up to seven decimals.
    sigmaParameter = (JTextField) addElement(new ControlNumberField(),"sigmaParameter").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","sigma").setProperty("format",_simulation.translateString("View.sigmaParameter.format","$\\sigma$ = 0.#######")).setProperty("editable","%_model._method_for_sigmaParameter_editable()%").setProperty("action","_model._method_for_sigmaParameter_action()").setProperty("tooltip",_simulation.translateString("View.sigmaParameter.tooltip","Relative value of non-Newtonian term")).getObject();
    // BE and Br edit E and r only while _isPaused is true. After an edit, each one calls its own
    // model method.
    BE = (JTextField) addElement(new ControlNumberField(),"BE").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","E").setProperty("format",_simulation.translateString("View.BE.format","E = 0.######")).setProperty("editable","_isPaused").setProperty("action","_model._method_for_BE_action()").setProperty("foreground","blue").setProperty("tooltip",_simulation.translateString("View.BE.tooltip","Mechanical energy")).getObject();
    Br = (JTextField) addElement(new ControlNumberField(),"Br").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","r").setProperty("format",_simulation.translateString("View.Br.format","r = 0.###")).setProperty("editable","_isPaused").setProperty("action","_model._method_for_Br_action()").setProperty("foreground","magenta").setProperty("tooltip",_simulation.translateString("View.Br.tooltip","Polar distance")).getObject();
    Borbits = (JCheckBox) addElement(new ControlCheckBox(),"Borbits").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","orbits").setProperty("text",_simulation.translateString("View.Borbits.text","Orbit")).setProperty("mnemonic",_simulation.translateString("View.Borbits.mnemonic","o")).setProperty("foreground","blue").setProperty("tooltip",_simulation.translateString("View.Borbits.tooltip","Draw orbit?")).getObject();
    bLimits = (JCheckBox) addElement(new ControlCheckBox(),"bLimits").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","apsides").setProperty("text",_simulation.translateString("View.bLimits.text","Apsides")).setProperty("mnemonic",_simulation.translateString("View.bLimits.mnemonic","a")).setProperty("foreground","0,128,0,255").setProperty("tooltip",_simulation.translateString("View.bLimits.tooltip","Show circles of maximum and minimum distance?")).getObject();
    AreaVel = (JCheckBox) addElement(new ControlCheckBox(),"AreaVel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","areavel").setProperty("text",_simulation.translateString("View.AreaVel.text","Use L")).setProperty("mnemonic",_simulation.translateString("View.AreaVel.mnemonic","u")).setProperty("tooltip",_simulation.translateString("View.AreaVel.tooltip","Use angular momentum conservation in animation?")).getObject();
    // Bdt and bTol bind dt and tol with no action, so a new step or tolerance only changes the
    // model field through the listeners.
    Bdt = (JTextField) addElement(new ControlNumberField(),"Bdt").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","dt").setProperty("format",_simulation.translateString("View.Bdt.format","$\\Delta$t = 0.###")).setProperty("tooltip",_simulation.translateString("View.Bdt.tooltip","Integration step")).getObject();
    bTol = (JTextField) addElement(new ControlNumberField(),"bTol").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","tol").setProperty("format",_simulation.translateString("View.bTol.format","tol = 0.##E0")).setProperty("tooltip",_simulation.translateString("View.bTol.tooltip","Maximum relative error in integration")).getObject();
    // Bphi only displays phi; its editable flag is the literal false.
    Bphi = (JTextField) addElement(new ControlNumberField(),"Bphi").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","phi").setProperty("format",_simulation.translateString("View.Bphi.format","$\\phi$ = 0.###")).setProperty("editable","false").setProperty("tooltip",_simulation.translateString("View.Bphi.tooltip","Polar angle")).getObject();
    // Bound to _isPaused, which propagateValues refreshes from the simulation. The On state
    // carries the play image and actionOn, and the Off state carries the pause image and
    // actionOff.
    startButton = (JButton) addElement(new ControlTwoStateButton(),"startButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","_isPaused").setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g")).setProperty("actionOn","_model._method_for_startButton_actionOn()").setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s")).setProperty("actionOff","_model._method_for_startButton_actionOff()").getObject();
    // The step and reset buttons each run a single model method and are not tied to any variable.
    stepButton = (JButton) addElement(new ControlButton(),"stepButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("action","_model._method_for_stepButton_action()").setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Single step the simulation")).getObject();
    resetButton = (JButton) addElement(new ControlButton(),"resetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","r")).setProperty("action","_model._method_for_resetButton_action()").setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Resets the initial conditions.")).getObject();
  }
  /**
   * Puts back the fixed, literal properties of every element: titles, colors, formats, tooltips,
   * images, mnemonics and limits, as createControl first set them. It then calls the base reset.
   * Properties tied to model names or model methods, such as Dim1's maximumX of rr or Particle1's
   * x and y, are not repeated here, so their bindings are left as they are.
   */
  public void reset() {
    getElement("Main") // Main (type Component)
      .setProperty("title",_simulation.translateString("View.Main.title","Non Newtonian central force"))
      .setProperty("visible","true");
    getElement("Graphs"); // Graphs (type JPanel)
    getElement("Dim1") // Dim1 (type PlottingPanel2D)
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","0")
      .setProperty("maximumY","3")
      .setProperty("title",_simulation.translateString("View.Dim1.title","Equivalent problem"))
      .setProperty("axesType","Cartesian2")
      .setProperty("titleY",_simulation.translateString("View.Dim1.titleY","Energy"))
      .setProperty("square","false")
      .setProperty("showCoordinates","true")
      .setProperty("xFormat",_simulation.translateString("View.Dim1.xFormat","r=0.###"))
      .setProperty("yFormat",_simulation.translateString("View.Dim1.yFormat","E=0.###"))
      .setProperty("tooltip",_simulation.translateString("View.Dim1.tooltip","You may use the mouse to change E and r"));
    getElement("Axis0") // Axis0 (type InteractiveParticle)
      .setProperty("x","0")
      .setProperty("y","0")
      .setProperty("sizex","100")
      .setProperty("sizey","0")
      .setProperty("enabled","false")
      .setProperty("color","null");
    // The formula, the sample count and the 0.1 start come back, but max is not set here and stays
    // tied to rr.
    getElement("Effective") // Effective (type InteractivePoligon)
      .setProperty("points","100")
      .setProperty("min",".1")
      .setProperty("variable","s")
      .setProperty("functionx","s")
      .setProperty("functiony","-1/s+.5*(1+sigma)/s/s")
      .setProperty("javaSyntax","true")
      .setProperty("color","red")
      .setProperty("stroke","2")
      .setProperty("enabled","false");
    getElement("EnergyLevel") // EnergyLevel (type InteractiveArrow)
      .setProperty("sizey","0")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .setProperty("color","blue");
    getElement("Min") // Min (type InteractiveArrow)
      .setProperty("sizex","0")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .setProperty("color","0,128,0,255");
    getElement("Max") // Max (type InteractiveArrow)
      .setProperty("sizex","0")
      .setProperty("enabled","false")
      .setProperty("style","SEGMENT")
      .setProperty("color","0,128,0,255");
    getElement("Particle1") // Particle1 (type InteractiveParticle)
      .setProperty("z","0.0")
      .setProperty("enabled","true")
      .setProperty("color","magenta");
    // The four bounds and the press action are not restored; they keep following the model
    // methods.
    getElement("Orb") // Orb (type PlottingPanel2D)
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("title",_simulation.translateString("View.Orb.title","Orbit"))
      .setProperty("axesType","Cartesian3")
      .setProperty("square","true")
      .setProperty("tooltip",_simulation.translateString("View.Orb.tooltip","Click to erase the orbit"));
    getElement("Center") // Center (type InteractiveParticle)
      .setProperty("enabled","false")
      .setProperty("color","black");
    getElement("Orbit") // Orbit (type InteractiveTrace)
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("color","blue");
    getElement("zmin") // zmin (type InteractiveParticle)
      .setProperty("enabled","false")
      .setProperty("secondaryColor","0,128,0,255")
      .setProperty("color","null");
    getElement("zmax") // zmax (type InteractiveParticle)
      .setProperty("enabled","false")
      .setProperty("secondaryColor","0,128,0,255")
      .setProperty("color","null");
    getElement("Particle") // Particle (type InteractiveParticle)
      .setProperty("sizex",".2")
      .setProperty("sizey",".2")
      .setProperty("enabled","true")
      .setProperty("color","magenta");
    getElement("Zoom") // Zoom (type JSlider)
      .setProperty("minimum","1")
      .setProperty("maximum","15")
      .setProperty("orientation","VERTICAL")
      .setProperty("tooltip",_simulation.translateString("View.Zoom.tooltip","Maximum r displayed"));
    getElement("Bottom") // Bottom (type JPanel)
      .setProperty("borderType","LOWERED_ETCHED");
    getElement("Buttons"); // Buttons (type JPanel)
    // The editable and action properties of sigmaParameter, BE and Br stay bound and are not
    // restored here; only their look comes back.
    getElement("sigmaParameter") // sigmaParameter (type JTextField)
      .setProperty("format",_simulation.translateString("View.sigmaParameter.format","$\\sigma$ = 0.#######"))
      .setProperty("tooltip",_simulation.translateString("View.sigmaParameter.tooltip","Relative value of non-Newtonian term"));
    getElement("BE") // BE (type JTextField)
      .setProperty("format",_simulation.translateString("View.BE.format","E = 0.######"))
      .setProperty("foreground","blue")
      .setProperty("tooltip",_simulation.translateString("View.BE.tooltip","Mechanical energy"));
    getElement("Br") // Br (type JTextField)
      .setProperty("format",_simulation.translateString("View.Br.format","r = 0.###"))
      .setProperty("foreground","magenta")
      .setProperty("tooltip",_simulation.translateString("View.Br.tooltip","Polar distance"));
    getElement("Borbits") // Borbits (type JCheckBox)
      .setProperty("text",_simulation.translateString("View.Borbits.text","Orbit"))
      .setProperty("mnemonic",_simulation.translateString("View.Borbits.mnemonic","o"))
      .setProperty("foreground","blue")
      .setProperty("tooltip",_simulation.translateString("View.Borbits.tooltip","Draw orbit?"));
    getElement("bLimits") // bLimits (type JCheckBox)
      .setProperty("text",_simulation.translateString("View.bLimits.text","Apsides"))
      .setProperty("mnemonic",_simulation.translateString("View.bLimits.mnemonic","a"))
      .setProperty("foreground","0,128,0,255")
      .setProperty("tooltip",_simulation.translateString("View.bLimits.tooltip","Show circles of maximum and minimum distance?"));
    getElement("AreaVel") // AreaVel (type JCheckBox)
      .setProperty("text",_simulation.translateString("View.AreaVel.text","Use L"))
      .setProperty("mnemonic",_simulation.translateString("View.AreaVel.mnemonic","u"))
      .setProperty("tooltip",_simulation.translateString("View.AreaVel.tooltip","Use angular momentum conservation in animation?"));
    getElement("Bdt") // Bdt (type JTextField)
      .setProperty("format",_simulation.translateString("View.Bdt.format","$\\Delta$t = 0.###"))
      .setProperty("tooltip",_simulation.translateString("View.Bdt.tooltip","Integration step"));
    getElement("bTol") // bTol (type JTextField)
      .setProperty("format",_simulation.translateString("View.bTol.format","tol = 0.##E0"))
      .setProperty("tooltip",_simulation.translateString("View.bTol.tooltip","Maximum relative error in integration"));
    // Bphi is the only number field whose editable flag is a literal, so it is reset to false
    // along with its format and tooltip.
    getElement("Bphi") // Bphi (type JTextField)
      .setProperty("format",_simulation.translateString("View.Bphi.format","$\\phi$ = 0.###"))
      .setProperty("editable","false")
      .setProperty("tooltip",_simulation.translateString("View.Bphi.tooltip","Polar angle"));
    // The variable and both actions stay bound, so only the tooltip, the two images and the two
    // mnemonics come back.
    getElement("startButton") // startButton (type JButton)
      .setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation."))
      .setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
      .setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g"))
      .setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
      .setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s"));
    getElement("stepButton") // stepButton (type JButton)
      .setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif"))
      .setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Single step the simulation"));
    getElement("resetButton") // resetButton (type JButton)
      .setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
      .setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Resets the initial conditions."));
    // Runs only after every literal property above has been set again.
    super.reset();
  }
}
