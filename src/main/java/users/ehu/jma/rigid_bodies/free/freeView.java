/*
 * Builds the whole interface of a torque-free top simulation out of EJS control elements and keeps
 * it in step with the public fields of the model object. The constructor resets the model, builds
 * the element tree and registers one listener per model name. propagateValues then pushes every
 * model field into a view variable of the same name, and read(String) copies one named value back
 * into the model. Widgets and drawables bind to those names as plain strings, or to model methods
 * written between percent signs, so a name must match across propagateValues, read(String), the
 * listener list and the element properties. reset() re-applies the constant element properties
 * before calling the library's own reset.
 */
package users.ehu.jma.rigid_bodies.free;

import java.awt.Component;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlDrawingPanel3D;
import org.colos.ejs.library.control.displayejs.ControlImage;
import org.colos.ejs.library.control.displayejs.ControlSphere;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDialog;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;

/**
 * View side of the simulation: element bookkeeping comes from EjsControl, and the class implements
 * View. It holds no physics; every number it shows comes from the model's public fields or from
 * model methods named inside element properties.
 */
class freeView extends EjsControl implements View {
  //Variables
  private freeSimulation _simulation;
  /**
   * Model taken from the simulation and cast to free; the cast throws ClassCastException if the
   * simulation returns another model type. All reads and writes of state in this class go straight
   * to its public fields.
   */
  private free _model;

  //Elements
  public Component Main;
  /**
   * Left-hand column with a 15-row grid. In creation order it holds the Ix, Iy and Iz fields, the
   * dt field, the Initial label, six Euler-angle fields and four buttons, which is exactly 15
   * items.
   */
  public javax.swing.JPanel Values;
  public javax.swing.JTextField Ix;
  public javax.swing.JTextField Iy;
  public javax.swing.JTextField Iz;
  public javax.swing.JTextField dt;
  public javax.swing.JLabel Initial;
  public javax.swing.JTextField Phi;
  public javax.swing.JTextField Theta;
  public javax.swing.JTextField Psi;
  public javax.swing.JTextField PhiD;
  public javax.swing.JTextField ThetaD;
  public javax.swing.JTextField PsiD;
  /**
   * Two-state button bound to _isPaused; its on and off actions call two separate model methods.
   */
  public javax.swing.JButton startButton;
  public javax.swing.JButton continueButton;
  public javax.swing.JButton stepButton;
  public javax.swing.JButton resetButton;
  public javax.swing.JPanel Right;
  public javax.swing.JPanel Display;
  public javax.swing.JPanel LabelFrame;
  public javax.swing.JLabel LabelS;
  public javax.swing.JLabel LabelB;
  public javax.swing.JPanel Graphics;
  public javax.swing.JPanel Space;
  public javax.swing.JSlider Alpha;
  public javax.swing.JSlider Beta;
  /**
   * Space-frame 3D panel. It shares xmax and zoom with ProjectionB but is turned by its own slider
   * pair.
   */
  public org.opensourcephysics.displayejs.DrawingPanel3D Projection;
  public org.opensourcephysics.displayejs.InteractiveArrow AxisX;
  public org.opensourcephysics.displayejs.InteractiveArrow AxisY;
  public org.opensourcephysics.displayejs.InteractiveArrow AxisZ;
  public org.opensourcephysics.displayejs.InteractiveArrow Omega;
  public org.opensourcephysics.displayejs.InteractiveArrow L;
  /**
   * 3D traces whose points come from model methods, each capped at Nvel points.
   */
  public org.opensourcephysics.displayejs.InteractiveTrace OmegaTraj;
  public org.opensourcephysics.displayejs.InteractiveTrace ZTraj;
  public org.opensourcephysics.displayejs.InteractiveSphere BodyS;
  public javax.swing.JPanel Body;
  public javax.swing.JSlider AlphaB;
  public javax.swing.JSlider BetaB;
  public org.opensourcephysics.displayejs.DrawingPanel3D ProjectionB;
  public org.opensourcephysics.displayejs.InteractiveArrow AxisXB;
  public org.opensourcephysics.displayejs.InteractiveArrow AxisYB;
  public org.opensourcephysics.displayejs.InteractiveArrow AxisZB;
  public org.opensourcephysics.displayejs.InteractiveArrow OmegaB;
  public org.opensourcephysics.displayejs.InteractiveArrow Lb;
  public org.opensourcephysics.displayejs.InteractiveTrace OmegaTrajB;
  public org.opensourcephysics.displayejs.InteractiveTrace Ltraj;
  public org.opensourcephysics.displayejs.InteractiveSphere BodyB;
  public javax.swing.JPanel LabelVectors;
  public javax.swing.JLabel LabelZaxis;
  public javax.swing.JLabel LabelLvector;
  public javax.swing.JLabel Labelomegavector;
  public javax.swing.JPanel Bottom;
  public javax.swing.JPanel Buttons;
  public javax.swing.JLabel LabelVectors2;
  public javax.swing.JCheckBox ShowBody;
  public javax.swing.JCheckBox ShowEuler;
  public javax.swing.JCheckBox ShowVelocities;
  public javax.swing.JCheckBox ShowAxes;
  public javax.swing.JCheckBox ShowVectors;
  public javax.swing.JCheckBox Trajectories;
  public javax.swing.JButton Clear;
  /**
   * Dialog shown while showEuler is true; it holds only a fixed image inside a drawing panel that
   * runs from 0 to 1 on both axes.
   */
  public javax.swing.JDialog Angles;
  public org.opensourcephysics.drawing.drawing2d.DrawingPanel2D Definition;
  public org.opensourcephysics.displayejs.InteractiveImage Euler;
  /**
   * Dialog shown while showVelocities is true; it plots angular velocity components against t in
   * two stacked graphs.
   */
  public javax.swing.JDialog Velocities;
  public javax.swing.JPanel Systems;
  public org.opensourcephysics.drawing.drawing2d.PlottingPanel2D GraphS;
  public org.opensourcephysics.displayejs.InteractiveTrace Wsx;
  public org.opensourcephysics.displayejs.InteractiveTrace Wsy;
  public org.opensourcephysics.displayejs.InteractiveTrace Wsz;
  public org.opensourcephysics.drawing.drawing2d.PlottingPanel2D GraphB;
  public org.opensourcephysics.displayejs.InteractiveTrace Wx;
  public org.opensourcephysics.displayejs.InteractiveTrace Wy;
  public org.opensourcephysics.displayejs.InteractiveTrace Wz;
  public javax.swing.JPanel Text;
  public javax.swing.JPanel Ws;
  public javax.swing.JLabel lWx;
  public javax.swing.JLabel lWy;
  public javax.swing.JLabel lWz;
  public javax.swing.JPanel But;
  public javax.swing.JButton ResetTraj;

  // --------------------------
  // Constructor
  // --------------------------

  public freeView (freeSimulation simulation, String _reference, java.awt.Frame _frame) {
    // The library constructor receives the simulation, a reference string and an owner frame
    // before any element exists.
    super(simulation,_reference,_frame);
    _simulation = simulation;
    _model = (free)simulation.getModel();
    // Both objects are registered under the names the action strings use; every action in
    // createControl starts with _model., matching the second registration.
    addTarget ("_simulation",_simulation);
    addTarget ("_model",_model);
    // The model is reset before initialize() and before either update(), so anything read from it
    // during the steps below sees the reset values.
    _model.reset ();
    initialize();
    // Updating the simulation is switched off while elements are built and refreshed, and turned
    // back on only after the second update(). The calls in between have to stay inside this
    // window.
    setUpdateSimulation (false);
      // If the jnlp.codebase property is absent, getProperty returns null and the URL constructor
      // throws. The exception is caught and ignored, so the user codebase is simply not set. A
      // malformed value is handled the same way.
      try { setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase"))); } catch (Exception _e) {}
    // The first update() runs before any element exists. The second, after createControl and the
    // menu entries, reaches the newly built elements.
    update();
    createControl();
    addElementsMenuEntries();
    update ();
    setUpdateSimulation (true);
    // One listener per model name, 53 in all, and each action string calls apply with that same
    // name. read(String) has a matching branch for every one of them in the same order, and
    // propagateValues sets each one. _isPlaying and _isPaused get no listener and no read branch,
    // so they only travel from the simulation to the view.
    addListener("h","apply(\"h\")");
    addListener("dx","apply(\"dx\")");
    addListener("dy","apply(\"dy\")");
    addListener("dz","apply(\"dz\")");
    addListener("Ix","apply(\"Ix\")");
    addListener("Iy","apply(\"Iy\")");
    addListener("Iz","apply(\"Iz\")");
    addListener("axes","apply(\"axes\")");
    addListener("t","apply(\"t\")");
    addListener("thetaDegrees","apply(\"thetaDegrees\")");
    addListener("phiDegrees","apply(\"phiDegrees\")");
    addListener("psiDegrees","apply(\"psiDegrees\")");
    addListener("thetad0","apply(\"thetad0\")");
    addListener("phid0","apply(\"phid0\")");
    addListener("psid0","apply(\"psid0\")");
    addListener("state","apply(\"state\")");
    addListener("scaleW","apply(\"scaleW\")");
    addListener("scaleL","apply(\"scaleL\")");
    addListener("wx","apply(\"wx\")");
    addListener("wy","apply(\"wy\")");
    addListener("wz","apply(\"wz\")");
    addListener("wsx","apply(\"wsx\")");
    addListener("wsy","apply(\"wsy\")");
    addListener("wsz","apply(\"wsz\")");
    addListener("Lx","apply(\"Lx\")");
    addListener("Ly","apply(\"Ly\")");
    addListener("Lz","apply(\"Lz\")");
    addListener("Lsx","apply(\"Lsx\")");
    addListener("Lsy","apply(\"Lsy\")");
    addListener("Lsz","apply(\"Lsz\")");
    addListener("dt","apply(\"dt\")");
    addListener("tol","apply(\"tol\")");
    addListener("alpha","apply(\"alpha\")");
    addListener("alphab","apply(\"alphab\")");
    addListener("beta","apply(\"beta\")");
    addListener("betab","apply(\"betab\")");
    addListener("showBody","apply(\"showBody\")");
    addListener("showEuler","apply(\"showEuler\")");
    addListener("showAxes","apply(\"showAxes\")");
    addListener("showVelocities","apply(\"showVelocities\")");
    addListener("showVectors","apply(\"showVectors\")");
    addListener("showTrajectories","apply(\"showTrajectories\")");
    addListener("Nvel","apply(\"Nvel\")");
    addListener("dd","apply(\"dd\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("canContinue","apply(\"canContinue\")");
    addListener("zoom","apply(\"zoom\")");
    addListener("labelZ0","apply(\"labelZ0\")");
    addListener("labelZ","apply(\"labelZ\")");
    addListener("labelL0","apply(\"labelL0\")");
    addListener("labelL","apply(\"labelL\")");
    addListener("labelOmega0","apply(\"labelOmega0\")");
    addListener("labelOmega","apply(\"labelOmega\")");
  }

  /**
   * The bulk read does nothing; model fields change only through the per-name read(String) below.
   */
  public void read () { }

  /**
   * Copies one named view value into the matching model field. Every if is tested, since this is
   * not an else-if chain, but the names are distinct, so at most one branch matches and an unknown
   * name changes nothing. Doubles use getDouble, Nvel uses getInt, the show flags and canContinue
   * use getBoolean, and the six label names use getString. The view value for each name must
   * therefore be of that kind.
   */
  public void read (String _element) {
    if ("h".equals(_element)) _model.h = getDouble("h");
    if ("dx".equals(_element)) _model.dx = getDouble("dx");
    if ("dy".equals(_element)) _model.dy = getDouble("dy");
    if ("dz".equals(_element)) _model.dz = getDouble("dz");
    if ("Ix".equals(_element)) _model.Ix = getDouble("Ix");
    if ("Iy".equals(_element)) _model.Iy = getDouble("Iy");
    if ("Iz".equals(_element)) _model.Iz = getDouble("Iz");
    // Arrays are copied element by element into the model's existing array, which keeps its
    // identity and length. The count is the shorter of the two lengths. A 5-entry view array going
    // into a 3-entry model array copies entries 0 to 2 and drops the rest. A 2-entry one
    // overwrites entries 0 and 1 and leaves entry 2 as it was. The view value must be a double[],
    // or the cast throws.
    if ("axes".equals(_element)) {
      double[] newValues = (double[]) getValue("axes").getObject();
      int n = newValues.length;
      if (n>_model.axes.length) n = _model.axes.length;
      for (int i=0; i<n; i++)  _model.axes[i] = newValues[i];
    }
    if ("t".equals(_element)) _model.t = getDouble("t");
    if ("thetaDegrees".equals(_element)) _model.thetaDegrees = getDouble("thetaDegrees");
    if ("phiDegrees".equals(_element)) _model.phiDegrees = getDouble("phiDegrees");
    if ("psiDegrees".equals(_element)) _model.psiDegrees = getDouble("psiDegrees");
    if ("thetad0".equals(_element)) _model.thetad0 = getDouble("thetad0");
    if ("phid0".equals(_element)) _model.phid0 = getDouble("phid0");
    if ("psid0".equals(_element)) _model.psid0 = getDouble("psid0");
    // Same bounded copy as for axes, into the model's state array; incoming values beyond the
    // model's length are ignored, and missing ones leave old entries in place.
    if ("state".equals(_element)) {
      double[] newValues = (double[]) getValue("state").getObject();
      int n = newValues.length;
      if (n>_model.state.length) n = _model.state.length;
      for (int i=0; i<n; i++)  _model.state[i] = newValues[i];
    }
    if ("scaleW".equals(_element)) _model.scaleW = getDouble("scaleW");
    if ("scaleL".equals(_element)) _model.scaleL = getDouble("scaleL");
    if ("wx".equals(_element)) _model.wx = getDouble("wx");
    if ("wy".equals(_element)) _model.wy = getDouble("wy");
    if ("wz".equals(_element)) _model.wz = getDouble("wz");
    if ("wsx".equals(_element)) _model.wsx = getDouble("wsx");
    if ("wsy".equals(_element)) _model.wsy = getDouble("wsy");
    if ("wsz".equals(_element)) _model.wsz = getDouble("wsz");
    if ("Lx".equals(_element)) _model.Lx = getDouble("Lx");
    if ("Ly".equals(_element)) _model.Ly = getDouble("Ly");
    if ("Lz".equals(_element)) _model.Lz = getDouble("Lz");
    if ("Lsx".equals(_element)) _model.Lsx = getDouble("Lsx");
    if ("Lsy".equals(_element)) _model.Lsy = getDouble("Lsy");
    if ("Lsz".equals(_element)) _model.Lsz = getDouble("Lsz");
    if ("dt".equals(_element)) _model.dt = getDouble("dt");
    if ("tol".equals(_element)) _model.tol = getDouble("tol");
    if ("alpha".equals(_element)) _model.alpha = getDouble("alpha");
    if ("alphab".equals(_element)) _model.alphab = getDouble("alphab");
    if ("beta".equals(_element)) _model.beta = getDouble("beta");
    if ("betab".equals(_element)) _model.betab = getDouble("betab");
    // Six show flags drive visibility. showBody controls both spheres, showAxes the six axis
    // arrows and showVectors the four vector arrows. showEuler opens the Angles dialog, and
    // showVelocities opens the Velocities dialog and sets the active flag of its six traces.
    // showTrajectories is set by its check box, while the 3D traces take their visibility from
    // model methods.
    if ("showBody".equals(_element)) _model.showBody = getBoolean("showBody");
    if ("showEuler".equals(_element)) _model.showEuler = getBoolean("showEuler");
    if ("showAxes".equals(_element)) _model.showAxes = getBoolean("showAxes");
    if ("showVelocities".equals(_element)) _model.showVelocities = getBoolean("showVelocities");
    if ("showVectors".equals(_element)) _model.showVectors = getBoolean("showVectors");
    if ("showTrajectories".equals(_element)) _model.showTrajectories = getBoolean("showTrajectories");
    // Nvel is the only integer read here; it is also the maxpoints value of every trace built in
    // createControl.
    if ("Nvel".equals(_element)) _model.Nvel = getInt("Nvel");
    if ("dd".equals(_element)) _model.dd = getDouble("dd");
    if ("xmax".equals(_element)) _model.xmax = getDouble("xmax");
    if ("canContinue".equals(_element)) _model.canContinue = getBoolean("canContinue");
    if ("zoom".equals(_element)) _model.zoom = getDouble("zoom");
    // Label strings are read back as text. The three labels under the 3D panels display labelZ,
    // labelL and labelOmega through percent placeholders. labelZ0, labelL0 and labelOmega0 are
    // only copied back and forth in this class.
    if ("labelZ0".equals(_element)) _model.labelZ0 = getString("labelZ0");
    if ("labelZ".equals(_element)) _model.labelZ = getString("labelZ");
    if ("labelL0".equals(_element)) _model.labelL0 = getString("labelL0");
    if ("labelL".equals(_element)) _model.labelL = getString("labelL");
    if ("labelOmega0".equals(_element)) _model.labelOmega0 = getString("labelOmega0");
    if ("labelOmega".equals(_element)) _model.labelOmega = getString("labelOmega");
  }

  /**
   * Pushes the model's current values into the view under the same names read(String) uses, plus
   * _isPlaying and _isPaused taken from the simulation. Element properties bound by name follow
   * these values, such as editable on the input fields or visible on the dialogs. The arrays are
   * handed over as the model's own arrays; no copy is made here.
   */
  public void propagateValues () {
    // Play and pause state are set first. startButton's state, continueButton's enabled flag and
    // the editable flag of nine input fields all follow _isPaused.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    setValue("h",_model.h);
    setValue("dx",_model.dx);
    setValue("dy",_model.dy);
    setValue("dz",_model.dz);
    setValue("Ix",_model.Ix);
    setValue("Iy",_model.Iy);
    setValue("Iz",_model.Iz);
    // Passes the model's array objects themselves, the same arrays read(String) later fills in
    // place.
    setValue("axes",_model.axes);
    setValue("t",_model.t);
    setValue("thetaDegrees",_model.thetaDegrees);
    setValue("phiDegrees",_model.phiDegrees);
    setValue("psiDegrees",_model.psiDegrees);
    setValue("thetad0",_model.thetad0);
    setValue("phid0",_model.phid0);
    setValue("psid0",_model.psid0);
    setValue("state",_model.state);
    setValue("scaleW",_model.scaleW);
    setValue("scaleL",_model.scaleL);
    setValue("wx",_model.wx);
    setValue("wy",_model.wy);
    setValue("wz",_model.wz);
    setValue("wsx",_model.wsx);
    setValue("wsy",_model.wsy);
    setValue("wsz",_model.wsz);
    setValue("Lx",_model.Lx);
    setValue("Ly",_model.Ly);
    setValue("Lz",_model.Lz);
    setValue("Lsx",_model.Lsx);
    setValue("Lsy",_model.Lsy);
    setValue("Lsz",_model.Lsz);
    setValue("dt",_model.dt);
    setValue("tol",_model.tol);
    setValue("alpha",_model.alpha);
    setValue("alphab",_model.alphab);
    setValue("beta",_model.beta);
    setValue("betab",_model.betab);
    setValue("showBody",_model.showBody);
    setValue("showEuler",_model.showEuler);
    setValue("showAxes",_model.showAxes);
    setValue("showVelocities",_model.showVelocities);
    setValue("showVectors",_model.showVectors);
    setValue("showTrajectories",_model.showTrajectories);
    setValue("Nvel",_model.Nvel);
    setValue("dd",_model.dd);
    setValue("xmax",_model.xmax);
    setValue("canContinue",_model.canContinue);
    setValue("zoom",_model.zoom);
    setValue("labelZ0",_model.labelZ0);
    setValue("labelZ",_model.labelZ);
    setValue("labelL0",_model.labelL0);
    setValue("labelL",_model.labelL);
    setValue("labelOmega0",_model.labelOmega0);
    setValue("labelOmega",_model.labelOmega);
  }

  /**
   * Builds every element with parents before children. Each addElement gives the element a name,
   * later elements refer to that name through their parent property, and getObject returns the
   * Swing or drawing object stored in the public field. Every element gets
   * updateAfterModelAction() as its second action. Creation continues in createControl50 from the
   * vector labels on.
   */
  private void createControl () {
    // Hidden 100 by 100 frame named _TOP_SECRET_, waiting for reset like the other windows. No
    // field keeps it and no element names it as parent.
    addElement (new ControlFrame (),"_TOP_SECRET_")
      .setProperty ("waitForReset","true")
      .setProperty ("visible","false")
      .setProperty ("background","green")
      .setProperty ("size","100,100");
    // Main window with border layout: Values sits on the west and Right in the centre. exit is
    // true and onExit calls the model's _onExit(). Title and size go through translateString with
    // the given text as default, here 641 by 415.
    Main = (Component) addElement (new ControlFrame (),"Main")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("exit","true")
      .setProperty ("onExit","_model._onExit()")
      .setProperty ("waitForReset","true")
      .setProperty ("title",_simulation.translateString("View.Main.title","Torque free top"))
      .setProperty ("layout","border")
      .setProperty ("visible","true")
      .setProperty ("location","4,-2")
      .setProperty ("size",_simulation.translateString("View.Main.size","641,415"))
      .getObject();

    //Left panel

    Values = (javax.swing.JPanel) addElement (new ControlPanel (),"Values")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("position","west")
      .setProperty ("parent","Main")
      .setProperty ("layout","grid:15,1,0,0")
      .setProperty ("size",_simulation.translateString("View.Values.size","120,0"))
      .setProperty ("borderType","LOWERED_ETCHED")
      .getObject();
    // Three principal-moment fields, each bound to the model name on its label. They are editable
    // only while _isPaused is true and call their own model action when entered. Their colours,
    // red, green 0,128,0 and blue, match the x, y and z axis arrows in both 3D panels.
    Ix = (javax.swing.JTextField) addElement (new ControlNumberField (),"Ix")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","Values")
      .setProperty ("variable","Ix")
      .setProperty ("format",_simulation.translateString("View.Ix.format","Ix = 0.##"))
      .setProperty ("editable","_isPaused")
      .setProperty ("action","_model._method_for_Ix_action()")
      .setProperty ("foreground","red")
      .setProperty ("tooltip",_simulation.translateString("View.Ix.tooltip","First principal momentum"))
      .getObject();
    Iy = (javax.swing.JTextField) addElement (new ControlNumberField (),"Iy")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","Values")
      .setProperty ("variable","Iy")
      .setProperty ("format",_simulation.translateString("View.Iy.format","Iy = 0.##"))
      .setProperty ("editable","_isPaused")
      .setProperty ("action","_model._method_for_Iy_action()")
      .setProperty ("foreground","0,128,0,255")
      .setProperty ("tooltip",_simulation.translateString("View.Iy.tooltip","Second principal momentum"))
      .getObject();
    Iz = (javax.swing.JTextField) addElement (new ControlNumberField (),"Iz")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","Values")
      .setProperty ("variable","Iz")
      .setProperty ("format",_simulation.translateString("View.Iz.format","Iz = 0.##"))
      .setProperty ("editable","_isPaused")
      .setProperty ("action","_model._method_for_Iz_action()")
      .setProperty ("foreground","blue")
      .setProperty ("tooltip",_simulation.translateString("View.Iz.tooltip","Third principal momentum"))
      .getObject();
    // Unlike the other input fields, dt has no editable binding and no action. It is not tied to
    // _isPaused, and its new value reaches the model only through the dt listener and
    // read(String).
    dt = (javax.swing.JTextField) addElement (new ControlNumberField (),"dt")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","Values")
      .setProperty ("variable","dt")
      .setProperty ("format",_simulation.translateString("View.dt.format","$\\Delta$t = 0.####"))
      .setProperty ("tooltip",_simulation.translateString("View.dt.tooltip","Animation step"))
      .getObject();
    // Plain heading in the grid that separates the three moments and dt from the six
    // initial-condition fields below it.
    Initial = (javax.swing.JLabel) addElement (new ControlLabel (),"Initial")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","Values")
      .setProperty ("text",_simulation.translateString("View.Initial.text","Initial values"))
      .setProperty ("alignment","CENTER")
      .setProperty ("tooltip",_simulation.translateString("View.Initial.tooltip","Select below the initial conditions"))
      .getObject();
    // The angle fields bind to phiDegrees, thetaDegrees and psiDegrees, and the rate fields below
    // bind to phid0, thetad0 and psid0. Element names and bound model names differ, so renaming a
    // model field means editing the variable property here, not the element name.
    Phi = (javax.swing.JTextField) addElement (new ControlNumberField (),"Phi")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","Values")
      .setProperty ("variable","phiDegrees")
      .setProperty ("format",_simulation.translateString("View.Phi.format","$\\phi$ = 0.##"))
      .setProperty ("editable","_isPaused")
      .setProperty ("action","_model._method_for_Phi_action()")
      .setProperty ("tooltip",_simulation.translateString("View.Phi.tooltip","Euler angle phi (in degrees)"))
      .getObject();
    Theta = (javax.swing.JTextField) addElement (new ControlNumberField (),"Theta")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","Values")
      .setProperty ("variable","thetaDegrees")
      .setProperty ("format",_simulation.translateString("View.Theta.format","$\\theta$ = 0.##"))
      .setProperty ("editable","_isPaused")
      .setProperty ("action","_model._method_for_Theta_action()")
      .setProperty ("tooltip",_simulation.translateString("View.Theta.tooltip","Euler angle theta (in degrees)"))
      .getObject();
    Psi = (javax.swing.JTextField) addElement (new ControlNumberField (),"Psi")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","Values")
      .setProperty ("variable","psiDegrees")
      .setProperty ("format",_simulation.translateString("View.Psi.format","$\\psi$ = 0.##"))
      .setProperty ("editable","_isPaused")
      .setProperty ("action","_model._method_for_Psi_action()")
      .setProperty ("tooltip",_simulation.translateString("View.Psi.tooltip","Euler angle psi (in degrees)"))
      .getObject();
    PhiD = (javax.swing.JTextField) addElement (new ControlNumberField (),"PhiD")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","Values")
      .setProperty ("variable","phid0")
      .setProperty ("format",_simulation.translateString("View.PhiD.format","d$\\phi$ / dt = 0.##"))
      .setProperty ("editable","_isPaused")
      .setProperty ("action","_model._method_for_PhiD_action()")
      .setProperty ("tooltip",_simulation.translateString("View.PhiD.tooltip","Derivative of the Euler angle phi"))
      .getObject();
    ThetaD = (javax.swing.JTextField) addElement (new ControlNumberField (),"ThetaD")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","Values")
      .setProperty ("variable","thetad0")
      .setProperty ("format",_simulation.translateString("View.ThetaD.format","d$\\theta$ / dt = 0.##"))
      .setProperty ("editable","_isPaused")
      .setProperty ("action","_model._method_for_ThetaD_action()")
      .setProperty ("tooltip",_simulation.translateString("View.ThetaD.tooltip","Derivative of the Euler angle theta"))
      .getObject();
    PsiD = (javax.swing.JTextField) addElement (new ControlNumberField (),"PsiD")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","Values")
      .setProperty ("variable","psid0")
      .setProperty ("format",_simulation.translateString("View.PsiD.format","d$\\psi$ / dt = 0.##"))
      .setProperty ("editable","_isPaused")
      .setProperty ("action","_model._method_for_PsiD_action()")
      .setProperty ("tooltip",_simulation.translateString("View.PsiD.tooltip","Derivative of the Euler angle psi"))
      .getObject();
    // Bound to _isPaused. actionOn shows the play image and actionOff the pause image, and each
    // calls its own model method, so the model decides what starting and pausing do.
    startButton = (javax.swing.JButton) addElement (new ControlTwoStateButton (),"startButton")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","Values")
      .setProperty ("variable","_isPaused")
      .setProperty ("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation."))
      .setProperty ("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
      .setProperty ("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g"))
      .setProperty ("actionOn","_model._method_for_startButton_actionOn()")
      .setProperty ("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
      .setProperty ("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s"))
      .setProperty ("actionOff","_model._method_for_startButton_actionOff()")
      .getObject();
    // Enabled only while _isPaused is true, so continuing is offered only from a paused state; the
    // model method does the work.
    continueButton = (javax.swing.JButton) addElement (new ControlButton (),"continueButton")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","Values")
      .setProperty ("image",_simulation.translateString("View.continueButton.image","/org/opensourcephysics/resources/controls/images/continue.gif"))
      .setProperty ("mnemonic",_simulation.translateString("View.continueButton.mnemonic","c"))
      .setProperty ("enabled","_isPaused")
      .setProperty ("action","_model._method_for_continueButton_action()")
      .setProperty ("tooltip",_simulation.translateString("View.continueButton.tooltip","Continue previous simulation"))
      .getObject();
    // Step and reset carry no enabled binding, so neither is tied to _isPaused the way
    // continueButton is.
    stepButton = (javax.swing.JButton) addElement (new ControlButton (),"stepButton")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","Values")
      .setProperty ("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif"))
      .setProperty ("action","_model._method_for_stepButton_action()")
      .setProperty ("tooltip",_simulation.translateString("View.stepButton.tooltip","Step the simulation."))
      .getObject();
    resetButton = (javax.swing.JButton) addElement (new ControlButton (),"resetButton")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","Values")
      .setProperty ("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
      .setProperty ("mnemonic",_simulation.translateString("View.resetButton.mnemonic","h"))
      .setProperty ("action","_model._method_for_resetButton_action()")
      .setProperty ("tooltip",_simulation.translateString("View.resetButton.tooltip","Reset initial settings"))
      .getObject();

    //Right panel

    Right = (javax.swing.JPanel) addElement (new ControlPanel (),"Right")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("position","center")
      .setProperty ("parent","Main")
      .setProperty ("layout","border")
      .getObject();

    //Display panel

    Display = (javax.swing.JPanel) addElement (new ControlPanel (),"Display")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("position","center")
      .setProperty ("parent","Right")
      .setProperty ("layout","border")
      .getObject();
    // Two-cell row above the drawings: LabelS then LabelB, lined up with the Space and Body cells
    // of the Graphics grid below.
    LabelFrame = (javax.swing.JPanel) addElement (new ControlPanel (),"LabelFrame")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("position","north")
      .setProperty ("parent","Display")
      .setProperty ("layout","grid:1,2,0,0")
      .getObject();
    LabelS = (javax.swing.JLabel) addElement (new ControlLabel (),"LabelS")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("position","center")
      .setProperty ("parent","LabelFrame")
      .setProperty ("text",_simulation.translateString("View.LabelS.text","Space frame"))
      .setProperty ("alignment","CENTER")
      .getObject();
    LabelB = (javax.swing.JLabel) addElement (new ControlLabel (),"LabelB")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","LabelFrame")
      .setProperty ("text",_simulation.translateString("View.LabelB.text","Body frame"))
      .setProperty ("alignment","CENTER")
      .getObject();
    // One row with two cells: Space is added first and sits on the left, Body second on the right.
    Graphics = (javax.swing.JPanel) addElement (new ControlPanel (),"Graphics")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("position","center")
      .setProperty ("parent","Display")
      .setProperty ("layout","grid:1,2,0,0")
      .getObject();
    Space = (javax.swing.JPanel) addElement (new ControlPanel (),"Space")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("position","center")
      .setProperty ("parent","Graphics")
      .setProperty ("layout","border")
      .getObject();
    // The slider writes the alpha variable, which is also the Projection panel's alpha property,
    // so dragging it turns the space-frame view. Its range comes from two model methods. Beta does
    // the same through the vertical slider, and AlphaB and BetaB do it for the body-frame panel
    // through alphab and betab.
    Alpha = (javax.swing.JSlider) addElement (new ControlSlider (),"Alpha")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("position","north")
      .setProperty ("parent","Space")
      .setProperty ("variable","alpha")
      .setProperty ("minimum","%_model._method_for_Alpha_minimum()%")
      .setProperty ("maximum","%_model._method_for_Alpha_maximum()%")
      .setProperty ("tooltip",_simulation.translateString("View.Alpha.tooltip","Orientation (space frame)"))
      .getObject();
    Beta = (javax.swing.JSlider) addElement (new ControlSlider (),"Beta")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("position","east")
      .setProperty ("parent","Space")
      .setProperty ("variable","beta")
      .setProperty ("minimum","%_model._method_for_Beta_minimum()%")
      .setProperty ("maximum","%_model._method_for_Beta_maximum()%")
      .setProperty ("orientation","VERTICAL")
      .setProperty ("tooltip",_simulation.translateString("View.Beta.tooltip","Orientation (space frame)"))
      .getObject();
    // Bounds on all three axes run from a model method up to xmax, so changing xmax rescales both
    // 3D panels together. zoom is shared with ProjectionB as well.
    Projection = (org.opensourcephysics.displayejs.DrawingPanel3D) addElement (new ControlDrawingPanel3D (),"Projection")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("position","center")
      .setProperty ("parent","Space")
      .setProperty ("minimumX","%_model._method_for_Projection_minimumX()%")
      .setProperty ("maximumX","xmax")
      .setProperty ("minimumY","%_model._method_for_Projection_minimumY()%")
      .setProperty ("maximumY","xmax")
      .setProperty ("minimumZ","%_model._method_for_Projection_minimumZ()%")
      .setProperty ("maximumZ","xmax")
      .setProperty ("alpha","alpha")
      .setProperty ("beta","beta")
      .setProperty ("zoom","zoom")
      .setProperty ("decoration","AXES")
      .setProperty ("background","white")
      .getObject();
    // Space-frame axis arrows start at the origin and take their three components from model
    // methods, unlike AxisXB to AxisZB, which use fixed directions of length dd. Interaction is
    // switched off by setting enabled and enabledSecondary to false, and showAxes controls
    // visibility.
    AxisX = (org.opensourcephysics.displayejs.InteractiveArrow) addElement (new ControlArrow (),"AxisX")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","Projection")
      .setProperty ("x","0")
      .setProperty ("y","0")
      .setProperty ("z","0")
      .setProperty ("sizex","%_model._method_for_AxisX_sizex()%")
      .setProperty ("sizey","%_model._method_for_AxisX_sizey()%")
      .setProperty ("sizez","%_model._method_for_AxisX_sizez()%")
      .setProperty ("visible","showAxes")
      .setProperty ("enabledSecondary","false")
      .setProperty ("enabled","false")
      .setProperty ("color","red")
      .setProperty ("secondaryColor","red")
      .setProperty ("resolution","10,1,1")
      .getObject();
    // AxisY and AxisZ set no x, y or z, so their origin is whatever the arrow element uses when
    // none is given, while AxisX sets 0,0,0 explicitly.
    AxisY = (org.opensourcephysics.displayejs.InteractiveArrow) addElement (new ControlArrow (),"AxisY")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","Projection")
      .setProperty ("sizex","%_model._method_for_AxisY_sizex()%")
      .setProperty ("sizey","%_model._method_for_AxisY_sizey()%")
      .setProperty ("sizez","%_model._method_for_AxisY_sizez()%")
      .setProperty ("visible","showAxes")
      .setProperty ("enabledSecondary","false")
      .setProperty ("enabled","false")
      .setProperty ("color","0,128,0,255")
      .setProperty ("secondaryColor","0,128,0,255")
      .setProperty ("resolution","10,1,1")
      .getObject();
    AxisZ = (org.opensourcephysics.displayejs.InteractiveArrow) addElement (new ControlArrow (),"AxisZ")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","Projection")
      .setProperty ("sizex","%_model._method_for_AxisZ_sizex()%")
      .setProperty ("sizey","%_model._method_for_AxisZ_sizey()%")
      .setProperty ("sizez","%_model._method_for_AxisZ_sizez()%")
      .setProperty ("visible","showAxes")
      .setProperty ("enabledSecondary","false")
      .setProperty ("enabled","false")
      .setProperty ("color","blue")
      .setProperty ("secondaryColor","blue")
      .setProperty ("resolution","10,1,1")
      .getObject();
    // Orange space-frame arrow from the origin with components wsx, wsy and wsz, each scaled by
    // scaleW. The body-frame counterpart, OmegaB, uses wx, wy and wz with the same scale.
    Omega = (org.opensourcephysics.displayejs.InteractiveArrow) addElement (new ControlArrow (),"Omega")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","Projection")
      .setProperty ("x","0")
      .setProperty ("y","0")
      .setProperty ("z","0")
      .setProperty ("sizex","wsx")
      .setProperty ("sizey","wsy")
      .setProperty ("sizez","wsz")
      .setProperty ("scalex","scaleW")
      .setProperty ("scaley","scaleW")
      .setProperty ("scalez","scaleW")
      .setProperty ("visible","showVectors")
      .setProperty ("enabledSecondary","false")
      .setProperty ("enabled","false")
      .setProperty ("color","orange")
      .setProperty ("secondaryColor","orange")
      .setProperty ("stroke","2")
      .setProperty ("resolution","10,1,1")
      .getObject();
    // Magenta arrow built like Omega but from Lsx, Lsy and Lsz with scaleL; Lb in the body panel
    // uses Lx, Ly and Lz. All four vector arrows follow showVectors, so they appear and vanish
    // together.
    L = (org.opensourcephysics.displayejs.InteractiveArrow) addElement (new ControlArrow (),"L")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","Projection")
      .setProperty ("x","0")
      .setProperty ("y","0")
      .setProperty ("z","0")
      .setProperty ("sizex","Lsx")
      .setProperty ("sizey","Lsy")
      .setProperty ("sizez","Lsz")
      .setProperty ("scalex","scaleL")
      .setProperty ("scaley","scaleL")
      .setProperty ("scalez","scaleL")
      .setProperty ("visible","showVectors")
      .setProperty ("enabledSecondary","false")
      .setProperty ("enabled","false")
      .setProperty ("color","magenta")
      .setProperty ("secondaryColor","magenta")
      .setProperty ("stroke","2")
      .setProperty ("resolution","10,1,1")
      .getObject();
    // Trace points come from three model methods rather than plain variables. maxpoints is Nvel,
    // and norepeat and connected are both true. Visibility comes from a model method as well, not
    // from showTrajectories directly.
    OmegaTraj = (org.opensourcephysics.displayejs.InteractiveTrace) addElement (new ControlTrace (),"OmegaTraj")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","Projection")
      .setProperty ("x","%_model._method_for_OmegaTraj_x()%")
      .setProperty ("y","%_model._method_for_OmegaTraj_y()%")
      .setProperty ("z","%_model._method_for_OmegaTraj_z()%")
      .setProperty ("maxpoints","Nvel")
      .setProperty ("norepeat","true")
      .setProperty ("connected","true")
      .setProperty ("visible","%_model._method_for_OmegaTraj_visible()%")
      .setProperty ("enabled","false")
      .setProperty ("color","orange")
      .getObject();
    // Blue trace built like OmegaTraj, with its own set of model methods for points and
    // visibility.
    ZTraj = (org.opensourcephysics.displayejs.InteractiveTrace) addElement (new ControlTrace (),"ZTraj")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","Projection")
      .setProperty ("x","%_model._method_for_ZTraj_x()%")
      .setProperty ("y","%_model._method_for_ZTraj_y()%")
      .setProperty ("z","%_model._method_for_ZTraj_z()%")
      .setProperty ("maxpoints","Nvel")
      .setProperty ("norepeat","true")
      .setProperty ("connected","true")
      .setProperty ("visible","%_model._method_for_ZTraj_visible()%")
      .setProperty ("enabled","false")
      .setProperty ("color","blue")
      .getObject();
    // Space-frame sphere sized by dx, dy and dz, with its axes property bound to the model's axes
    // array. BodyB takes the same sizes but has no axes binding and no position, so only this
    // sphere follows that array.
    BodyS = (org.opensourcephysics.displayejs.InteractiveSphere) addElement (new ControlSphere (),"BodyS")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","Projection")
      .setProperty ("x","0")
      .setProperty ("y","0")
      .setProperty ("z","0")
      .setProperty ("sizex","dx")
      .setProperty ("sizey","dy")
      .setProperty ("sizez","dz")
      .setProperty ("visible","showBody")
      .setProperty ("enabled","false")
      .setProperty ("axes","axes")
      .setProperty ("secondaryColor","gray")
      .setProperty ("color","lightGray")
      .getObject();
    // Right-hand cell of Graphics, laid out like Space: a slider on top, a vertical slider on the
    // right and the 3D panel in the centre.
    Body = (javax.swing.JPanel) addElement (new ControlPanel (),"Body")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","Graphics")
      .setProperty ("layout","border")
      .getObject();
    AlphaB = (javax.swing.JSlider) addElement (new ControlSlider (),"AlphaB")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("position","north")
      .setProperty ("parent","Body")
      .setProperty ("variable","alphab")
      .setProperty ("minimum","%_model._method_for_AlphaB_minimum()%")
      .setProperty ("maximum","%_model._method_for_AlphaB_maximum()%")
      .setProperty ("tooltip",_simulation.translateString("View.AlphaB.tooltip","Orientation (body frame)"))
      .getObject();
    BetaB = (javax.swing.JSlider) addElement (new ControlSlider (),"BetaB")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("position","east")
      .setProperty ("parent","Body")
      .setProperty ("variable","betab")
      .setProperty ("minimum","%_model._method_for_BetaB_minimum()%")
      .setProperty ("maximum","%_model._method_for_BetaB_maximum()%")
      .setProperty ("orientation","VERTICAL")
      .setProperty ("tooltip",_simulation.translateString("View.BetaB.tooltip","Orientation (body frame)"))
      .getObject();
    // Body-frame counterpart of Projection. It uses the same xmax upper bounds and zoom, its own
    // model methods for the lower bounds, and orientation from alphab and betab.
    ProjectionB = (org.opensourcephysics.displayejs.DrawingPanel3D) addElement (new ControlDrawingPanel3D (),"ProjectionB")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("position","center")
      .setProperty ("parent","Body")
      .setProperty ("minimumX","%_model._method_for_ProjectionB_minimumX()%")
      .setProperty ("maximumX","xmax")
      .setProperty ("minimumY","%_model._method_for_ProjectionB_minimumY()%")
      .setProperty ("maximumY","xmax")
      .setProperty ("minimumZ","%_model._method_for_ProjectionB_minimumZ()%")
      .setProperty ("maximumZ","xmax")
      .setProperty ("alpha","alphab")
      .setProperty ("beta","betab")
      .setProperty ("zoom","zoom")
      .setProperty ("decoration","AXES")
      .setProperty ("background","white")
      .getObject();
    // Body-frame axis arrows lie along x, y and z with length dd; for dd = 1.5, AxisXB runs from
    // 0,0,0 to 1.5,0,0. reset() re-applies only the origin and the zero components; sizex stays
    // bound to dd.
    AxisXB = (org.opensourcephysics.displayejs.InteractiveArrow) addElement (new ControlArrow (),"AxisXB")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","ProjectionB")
      .setProperty ("x","0")
      .setProperty ("y","0")
      .setProperty ("z","0")
      .setProperty ("sizex","dd")
      .setProperty ("sizey","0")
      .setProperty ("sizez","0")
      .setProperty ("visible","showAxes")
      .setProperty ("enabledSecondary","false")
      .setProperty ("enabled","false")
      .setProperty ("color","red")
      .setProperty ("secondaryColor","red")
      .setProperty ("resolution","10,1,1")
      .getObject();
    AxisYB = (org.opensourcephysics.displayejs.InteractiveArrow) addElement (new ControlArrow (),"AxisYB")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","ProjectionB")
      .setProperty ("sizex","0")
      .setProperty ("sizey","dd")
      .setProperty ("sizez","0")
      .setProperty ("visible","showAxes")
      .setProperty ("enabledSecondary","false")
      .setProperty ("enabled","false")
      .setProperty ("color","0,128,0,255")
      .setProperty ("secondaryColor","0,128,0,255")
      .setProperty ("resolution","10,1,1")
      .getObject();
    AxisZB = (org.opensourcephysics.displayejs.InteractiveArrow) addElement (new ControlArrow (),"AxisZB")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","ProjectionB")
      .setProperty ("sizex","0")
      .setProperty ("sizey","0")
      .setProperty ("sizez","dd")
      .setProperty ("visible","showAxes")
      .setProperty ("enabledSecondary","false")
      .setProperty ("enabled","false")
      .setProperty ("color","blue")
      .setProperty ("secondaryColor","blue")
      .setProperty ("resolution","10,1,1")
      .getObject();
    // Body-frame arrow in orange like Omega, with components wx, wy and wz and the shared scaleW.
    OmegaB = (org.opensourcephysics.displayejs.InteractiveArrow) addElement (new ControlArrow (),"OmegaB")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","ProjectionB")
      .setProperty ("x","0")
      .setProperty ("y","0")
      .setProperty ("z","0")
      .setProperty ("sizex","wx")
      .setProperty ("sizey","wy")
      .setProperty ("sizez","wz")
      .setProperty ("scalex","scaleW")
      .setProperty ("scaley","scaleW")
      .setProperty ("scalez","scaleW")
      .setProperty ("visible","showVectors")
      .setProperty ("enabledSecondary","false")
      .setProperty ("enabled","false")
      .setProperty ("color","orange")
      .setProperty ("secondaryColor","orange")
      .setProperty ("stroke","2")
      .setProperty ("resolution","10,1,1")
      .getObject();
    Lb = (org.opensourcephysics.displayejs.InteractiveArrow) addElement (new ControlArrow (),"Lb")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","ProjectionB")
      .setProperty ("x","0")
      .setProperty ("y","0")
      .setProperty ("z","0")
      .setProperty ("sizex","Lx")
      .setProperty ("sizey","Ly")
      .setProperty ("sizez","Lz")
      .setProperty ("scalex","scaleL")
      .setProperty ("scaley","scaleL")
      .setProperty ("scalez","scaleL")
      .setProperty ("visible","showVectors")
      .setProperty ("enabledSecondary","false")
      .setProperty ("enabled","false")
      .setProperty ("color","magenta")
      .setProperty ("secondaryColor","magenta")
      .setProperty ("stroke","2")
      .setProperty ("resolution","10,1,1")
      .getObject();
    // Body-frame traces take their points and visibility from their own model methods. OmegaTrajB
    // is orange and Ltraj magenta, matching the arrow colours, and each holds at most Nvel points.
    OmegaTrajB = (org.opensourcephysics.displayejs.InteractiveTrace) addElement (new ControlTrace (),"OmegaTrajB")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","ProjectionB")
      .setProperty ("x","%_model._method_for_OmegaTrajB_x()%")
      .setProperty ("y","%_model._method_for_OmegaTrajB_y()%")
      .setProperty ("z","%_model._method_for_OmegaTrajB_z()%")
      .setProperty ("maxpoints","Nvel")
      .setProperty ("norepeat","true")
      .setProperty ("connected","true")
      .setProperty ("visible","%_model._method_for_OmegaTrajB_visible()%")
      .setProperty ("enabled","false")
      .setProperty ("color","orange")
      .getObject();
    Ltraj = (org.opensourcephysics.displayejs.InteractiveTrace) addElement (new ControlTrace (),"Ltraj")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","ProjectionB")
      .setProperty ("x","%_model._method_for_Ltraj_x()%")
      .setProperty ("y","%_model._method_for_Ltraj_y()%")
      .setProperty ("z","%_model._method_for_Ltraj_z()%")
      .setProperty ("maxpoints","Nvel")
      .setProperty ("norepeat","true")
      .setProperty ("connected","true")
      .setProperty ("visible","%_model._method_for_Ltraj_visible()%")
      .setProperty ("enabled","false")
      .setProperty ("color","magenta")
      .getObject();
    // Lacks the x, y, z and axes properties that BodyS sets; size and visibility match BodyS.
    BodyB = (org.opensourcephysics.displayejs.InteractiveSphere) addElement (new ControlSphere (),"BodyB")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","ProjectionB")
      .setProperty ("sizex","dx")
      .setProperty ("sizey","dy")
      .setProperty ("sizez","dz")
      .setProperty ("visible","showBody")
      .setProperty ("enabled","false")
      .setProperty ("secondaryColor","gray")
      .setProperty ("color","lightGray")
      .getObject();
    // White strip of three cells under both drawings; its three labels are created at the start of
    // createControl50.
    LabelVectors = (javax.swing.JPanel) addElement (new ControlPanel (),"LabelVectors")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("position","south")
      .setProperty ("parent","Display")
      .setProperty ("layout","grid:1,3,0,0")
      .setProperty ("background","white")
      .getObject();

    // Element creation continues in a second method; this call is the last step here, so the order
    // of creation is the same as one long method.
    createControl50();
  }
  /**
   * Second half of element creation, in the same pattern: three vector labels, the bottom row of
   * check boxes, and the two dialogs with their contents.
   */
  private void createControl50 () {
    // The text is the placeholder %labelZ%, so the label shows the model's labelZ string;
    // LabelLvector and Labelomegavector use labelL and labelOmega the same way. The placeholder
    // goes through translateString, so a translated text has to keep it.
    LabelZaxis = (javax.swing.JLabel) addElement (new ControlLabel (),"LabelZaxis")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","LabelVectors")
      .setProperty ("text",_simulation.translateString("View.LabelZaxis.text","%labelZ%"))
      .setProperty ("alignment","CENTER")
      .setProperty ("foreground","blue")
      .setProperty ("tooltip",_simulation.translateString("View.LabelZaxis.tooltip","Axis Z in blue"))
      .getObject();
    LabelLvector = (javax.swing.JLabel) addElement (new ControlLabel (),"LabelLvector")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","LabelVectors")
      .setProperty ("text",_simulation.translateString("View.LabelLvector.text","%labelL%"))
      .setProperty ("alignment","CENTER")
      .setProperty ("foreground","magenta")
      .setProperty ("tooltip",_simulation.translateString("View.LabelLvector.tooltip","Angular momentum in magenta"))
      .getObject();
    Labelomegavector = (javax.swing.JLabel) addElement (new ControlLabel (),"Labelomegavector")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","LabelVectors")
      .setProperty ("text",_simulation.translateString("View.Labelomegavector.text","%labelOmega%"))
      .setProperty ("alignment","CENTER")
      .setProperty ("foreground","orange")
      .setProperty ("tooltip",_simulation.translateString("View.Labelomegavector.tooltip","Angular velocity in orange"))
      .getObject();

    //Bottom

    Bottom = (javax.swing.JPanel) addElement (new ControlPanel (),"Bottom")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("position","south")
      .setProperty ("parent","Right")
      .setProperty ("layout","border")
      .setProperty ("borderType","LOWERED_ETCHED")
      .getObject();
    // Grid of two rows and four columns holding eight items in creation order: the Show label, six
    // check boxes and the Clear button.
    Buttons = (javax.swing.JPanel) addElement (new ControlPanel (),"Buttons")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("position","center")
      .setProperty ("parent","Bottom")
      .setProperty ("layout","grid:2,4,0,0")
      .setProperty ("border","1,1,1,1")
      .getObject();
    LabelVectors2 = (javax.swing.JLabel) addElement (new ControlLabel (),"LabelVectors2")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","Buttons")
      .setProperty ("text",_simulation.translateString("View.LabelVectors2.text","Show:"))
      .setProperty ("tooltip",_simulation.translateString("View.LabelVectors2.tooltip","Select here what has to be shown"))
      .getObject();
    // ShowBody and ShowAxes start selected, and each is bound to its model flag, showBody or
    // showAxes, which drives sphere or axis-arrow visibility.
    ShowBody = (javax.swing.JCheckBox) addElement (new ControlCheckBox (),"ShowBody")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","Buttons")
      .setProperty ("variable","showBody")
      .setProperty ("selected","true")
      .setProperty ("text",_simulation.translateString("View.ShowBody.text","Body"))
      .setProperty ("mnemonic",_simulation.translateString("View.ShowBody.mnemonic","b"))
      .setProperty ("tooltip",_simulation.translateString("View.ShowBody.tooltip","Show body?"))
      .getObject();
    ShowEuler = (javax.swing.JCheckBox) addElement (new ControlCheckBox (),"ShowEuler")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","Buttons")
      .setProperty ("variable","showEuler")
      .setProperty ("text",_simulation.translateString("View.ShowEuler.text","Euler angles"))
      .setProperty ("mnemonic",_simulation.translateString("View.ShowEuler.mnemonic","v"))
      .setProperty ("tooltip",_simulation.translateString("View.ShowEuler.tooltip","Show definition for Euler angles?"))
      .getObject();
    // Bound to showVelocities, which opens the Velocities dialog and sets the active flag of all
    // six velocity traces; its action also calls a model method. ShowAxes and ShowVectors likewise
    // call model actions, while ShowBody, ShowEuler and Trajectories only set their variable.
    ShowVelocities = (javax.swing.JCheckBox) addElement (new ControlCheckBox (),"ShowVelocities")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","Buttons")
      .setProperty ("variable","showVelocities")
      .setProperty ("text",_simulation.translateString("View.ShowVelocities.text","Velocities"))
      .setProperty ("mnemonic",_simulation.translateString("View.ShowVelocities.mnemonic","e"))
      .setProperty ("action","_model._method_for_ShowVelocities_action()")
      .setProperty ("tooltip",_simulation.translateString("View.ShowVelocities.tooltip","Show components of the angular velocity?"))
      .getObject();
    ShowAxes = (javax.swing.JCheckBox) addElement (new ControlCheckBox (),"ShowAxes")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","Buttons")
      .setProperty ("variable","showAxes")
      .setProperty ("selected","true")
      .setProperty ("text",_simulation.translateString("View.ShowAxes.text","Axes"))
      .setProperty ("mnemonic",_simulation.translateString("View.ShowAxes.mnemonic","x"))
      .setProperty ("action","_model._method_for_ShowAxes_action()")
      .setProperty ("tooltip",_simulation.translateString("View.ShowAxes.tooltip","Show principal axes?"))
      .getObject();
    ShowVectors = (javax.swing.JCheckBox) addElement (new ControlCheckBox (),"ShowVectors")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("position","west")
      .setProperty ("parent","Buttons")
      .setProperty ("variable","showVectors")
      .setProperty ("text",_simulation.translateString("View.ShowVectors.text","Vectors"))
      .setProperty ("mnemonic",_simulation.translateString("View.ShowVectors.mnemonic","c"))
      .setProperty ("action","_model._method_for_ShowVectors_action()")
      .setProperty ("tooltip",_simulation.translateString("View.ShowVectors.tooltip","Show angular velocity and momentum?"))
      .getObject();
    Trajectories = (javax.swing.JCheckBox) addElement (new ControlCheckBox (),"Trajectories")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","Buttons")
      .setProperty ("variable","showTrajectories")
      .setProperty ("text",_simulation.translateString("View.Trajectories.text","Trajectories"))
      .setProperty ("mnemonic",_simulation.translateString("View.Trajectories.mnemonic","j"))
      .setProperty ("tooltip",_simulation.translateString("View.Trajectories.tooltip","Show trajectories of Z axis and angular velocity and momentum?"))
      .getObject();
    // Calls its own model method. The Velocities dialog has a separate ResetTraj button with a
    // different model action.
    Clear = (javax.swing.JButton) addElement (new ControlButton (),"Clear")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","Buttons")
      .setProperty ("image",_simulation.translateString("View.Clear.image","/org/opensourcephysics/resources/controls/images/erase.gif"))
      .setProperty ("mnemonic",_simulation.translateString("View.Clear.mnemonic","l"))
      .setProperty ("action","_model._method_for_Clear_action()")
      .setProperty ("tooltip",_simulation.translateString("View.Clear.tooltip","Reset trajectories"))
      .getObject();

    //Euler dialog

    Angles = (javax.swing.JDialog) addElement (new ControlDialog (),"Angles")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("waitForReset","true")
      .setProperty ("title",_simulation.translateString("View.Angles.title","Euler angles"))
      .setProperty ("layout","border")
      .setProperty ("visible","showEuler")
      .setProperty ("location","530,2")
      .setProperty ("size",_simulation.translateString("View.Angles.size","396,400"))
      .setProperty ("resizable","true")
      .getObject();
    // Drawing panel with fixed 0 to 1 ranges on both axes and no autoscaling, so the image placed
    // at 0.5, 0.5 stays centred in the 386 by 336 panel.
    Definition = (org.opensourcephysics.drawing.drawing2d.DrawingPanel2D) addElement (new ControlDrawingPanel (),"Definition")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("position","center")
      .setProperty ("parent","Angles")
      .setProperty ("autoscaleX","false")
      .setProperty ("autoscaleY","false")
      .setProperty ("minimumX","0")
      .setProperty ("maximumX","1.0")
      .setProperty ("minimumY","0")
      .setProperty ("maximumY","1.0")
      .setProperty ("square","false")
      .setProperty ("size",_simulation.translateString("View.Definition.size","386,336"))
      .setProperty ("tooltip",_simulation.translateString("View.Definition.tooltip","Definition of Eulerian angles"))
      .getObject();
    // The image path is relative, ./euler.gif, and passes through translateString like every other
    // resource string. trueSize is on, and interaction is off through enabled false.
    Euler = (org.opensourcephysics.displayejs.InteractiveImage) addElement (new ControlImage (),"Euler")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","Definition")
      .setProperty ("x",".5")
      .setProperty ("y",".5")
      .setProperty ("trueSize","true")
      .setProperty ("sizex","1")
      .setProperty ("sizey","1")
      .setProperty ("scalex","1")
      .setProperty ("scaley","1")
      .setProperty ("enabled","false")
      .setProperty ("image",_simulation.translateString("View.Euler.image","./euler.gif"))
      .setProperty ("elementposition","CENTERED")
      .getObject();

    //Velocities dialog

    Velocities = (javax.swing.JDialog) addElement (new ControlDialog (),"Velocities")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("waitForReset","true")
      .setProperty ("title",_simulation.translateString("View.Velocities.title","Angular velocity"))
      .setProperty ("layout","border")
      .setProperty ("visible","showVelocities")
      .setProperty ("location","162,554")
      .setProperty ("size",_simulation.translateString("View.Velocities.size","500,300"))
      .getObject();
    // Two stacked graphs in a 2 by 1 grid: GraphS, added first, sits on top and GraphB below, with
    // the Text strip south of them in the dialog.
    Systems = (javax.swing.JPanel) addElement (new ControlPanel (),"Systems")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("position","center")
      .setProperty ("parent","Velocities")
      .setProperty ("layout","grid:2,1,0,0")
      .getObject();
    // Autoscales both axes with a 10 percent margin in y, so the plot follows the traces as t
    // grows.
    GraphS = (org.opensourcephysics.drawing.drawing2d.PlottingPanel2D) addElement (new ControlPlottingPanel (),"GraphS")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","Systems")
      .setProperty ("autoscaleX","true")
      .setProperty ("autoscaleY","true")
      .setProperty ("yMarginPercentage","10")
      .setProperty ("title",_simulation.translateString("View.GraphS.title","Space frame"))
      .setProperty ("titleX",_simulation.translateString("View.GraphS.titleX","t"))
      .setProperty ("titleY",_simulation.translateString("View.GraphS.titleY","$\\omega$"))
      .setProperty ("xFormat",_simulation.translateString("View.GraphS.xFormat","t = 0.###"))
      .setProperty ("yFormat",_simulation.translateString("View.GraphS.yFormat","$\\omega$ = 0.###"))
      .getObject();
    // Each velocity trace plots t on x against one component on y, holds at most Nvel points, and
    // has active bound to showVelocities. GraphS shows wsx, wsy and wsz, and GraphB shows wx, wy
    // and wz. They are coloured red, green and blue to match the lWx, lWy and lWz labels.
    Wsx = (org.opensourcephysics.displayejs.InteractiveTrace) addElement (new ControlTrace (),"Wsx")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","GraphS")
      .setProperty ("x","t")
      .setProperty ("y","wsx")
      .setProperty ("maxpoints","Nvel")
      .setProperty ("active","showVelocities")
      .setProperty ("norepeat","true")
      .setProperty ("connected","true")
      .setProperty ("color","red")
      .getObject();
    Wsy = (org.opensourcephysics.displayejs.InteractiveTrace) addElement (new ControlTrace (),"Wsy")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","GraphS")
      .setProperty ("x","t")
      .setProperty ("y","wsy")
      .setProperty ("maxpoints","Nvel")
      .setProperty ("active","showVelocities")
      .setProperty ("norepeat","true")
      .setProperty ("connected","true")
      .setProperty ("color","0,128,0,255")
      .getObject();
    Wsz = (org.opensourcephysics.displayejs.InteractiveTrace) addElement (new ControlTrace (),"Wsz")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","GraphS")
      .setProperty ("x","t")
      .setProperty ("y","wsz")
      .setProperty ("maxpoints","Nvel")
      .setProperty ("active","showVelocities")
      .setProperty ("norepeat","true")
      .setProperty ("connected","true")
      .setProperty ("color","blue")
      .getObject();
    // Body-frame graph with the same scaling and formats as GraphS and its own translated title.
    GraphB = (org.opensourcephysics.drawing.drawing2d.PlottingPanel2D) addElement (new ControlPlottingPanel (),"GraphB")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("position","center")
      .setProperty ("parent","Systems")
      .setProperty ("autoscaleX","true")
      .setProperty ("autoscaleY","true")
      .setProperty ("yMarginPercentage","10")
      .setProperty ("title",_simulation.translateString("View.GraphB.title","Body frame"))
      .setProperty ("titleX",_simulation.translateString("View.GraphB.titleX","t"))
      .setProperty ("titleY",_simulation.translateString("View.GraphB.titleY","$\\omega$"))
      .setProperty ("xFormat",_simulation.translateString("View.GraphB.xFormat","t = 0.###"))
      .setProperty ("yFormat",_simulation.translateString("View.GraphB.yFormat","$\\omega$ = 0.###"))
      .getObject();
    Wx = (org.opensourcephysics.displayejs.InteractiveTrace) addElement (new ControlTrace (),"Wx")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","GraphB")
      .setProperty ("x","t")
      .setProperty ("y","wx")
      .setProperty ("maxpoints","Nvel")
      .setProperty ("active","showVelocities")
      .setProperty ("norepeat","true")
      .setProperty ("connected","true")
      .setProperty ("color","red")
      .getObject();
    Wy = (org.opensourcephysics.displayejs.InteractiveTrace) addElement (new ControlTrace (),"Wy")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","GraphB")
      .setProperty ("x","t")
      .setProperty ("y","wy")
      .setProperty ("maxpoints","Nvel")
      .setProperty ("active","showVelocities")
      .setProperty ("norepeat","true")
      .setProperty ("connected","true")
      .setProperty ("color","0,128,0,255")
      .getObject();
    Wz = (org.opensourcephysics.displayejs.InteractiveTrace) addElement (new ControlTrace (),"Wz")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","GraphB")
      .setProperty ("x","t")
      .setProperty ("y","wz")
      .setProperty ("maxpoints","Nvel")
      .setProperty ("active","showVelocities")
      .setProperty ("norepeat","true")
      .setProperty ("connected","true")
      .setProperty ("color","blue")
      .getObject();
    // South strip with border layout: the three-cell Ws legend in the centre and the But panel
    // holding ResetTraj on the east.
    Text = (javax.swing.JPanel) addElement (new ControlPanel (),"Text")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("position","south")
      .setProperty ("parent","Velocities")
      .setProperty ("layout","BORDER:0,0")
      .setProperty ("border","0,2,0,2")
      .setProperty ("borderType","LOWERED_ETCHED")
      .getObject();
    Ws = (javax.swing.JPanel) addElement (new ControlPanel (),"Ws")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("position","center")
      .setProperty ("parent","Text")
      .setProperty ("layout","GRID:1,3,0,0")
      .getObject();
    // Legend labels in the trace colours: red for x, green 0,128,0 for y and blue for z.
    lWx = (javax.swing.JLabel) addElement (new ControlLabel (),"lWx")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","Ws")
      .setProperty ("text",_simulation.translateString("View.lWx.text","x component"))
      .setProperty ("alignment","CENTER")
      .setProperty ("background","white")
      .setProperty ("foreground","red")
      .setProperty ("tooltip",_simulation.translateString("View.lWx.tooltip","In red component X"))
      .getObject();
    lWy = (javax.swing.JLabel) addElement (new ControlLabel (),"lWy")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","Ws")
      .setProperty ("text",_simulation.translateString("View.lWy.text","y component"))
      .setProperty ("alignment","CENTER")
      .setProperty ("background","white")
      .setProperty ("foreground","0,128,0,255")
      .setProperty ("tooltip",_simulation.translateString("View.lWy.tooltip","In green component Y"))
      .getObject();
    lWz = (javax.swing.JLabel) addElement (new ControlLabel (),"lWz")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","Ws")
      .setProperty ("text",_simulation.translateString("View.lWz.text","z component"))
      .setProperty ("alignment","CENTER")
      .setProperty ("background","white")
      .setProperty ("foreground","blue")
      .setProperty ("tooltip",_simulation.translateString("View.lWz.tooltip","In blue component Z"))
      .getObject();
    But = (javax.swing.JPanel) addElement (new ControlPanel (),"But")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("position","east")
      .setProperty ("parent","Text")
      .setProperty ("layout","FLOW:center,0,0")
      .getObject();
    // Clears the graphs through its own model method, using the same erase icon as the Clear
    // button.
    ResetTraj = (javax.swing.JButton) addElement (new ControlButton (),"ResetTraj")
      .setProperty ("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty ("parent","But")
      .setProperty ("image",_simulation.translateString("View.ResetTraj.image","/org/opensourcephysics/resources/controls/images/erase.gif"))
      .setProperty ("mnemonic",_simulation.translateString("View.ResetTraj.mnemonic","e"))
      .setProperty ("action","_model._method_for_ResetTraj_action()")
      .setProperty ("tooltip",_simulation.translateString("View.ResetTraj.tooltip","Reset graphs"))
      .getObject();
  }

  /**
   * Restores constant element properties to their creation values: translated texts, tooltips,
   * images, mnemonics, colours and flags. Properties bound to model names or to percent-sign model
   * methods are not listed here and keep their bindings. For AxisXB, sizey and sizez go back to 0
   * while sizex stays bound to dd.
   */
  public void reset() {
    // The title is looked up again through translateString, so a changed translation shows after
    // reset; location and size set at creation are not re-applied here.
    getElement("Main")
      .setProperty ("title",_simulation.translateString("View.Main.title","Torque free top"))
      .setProperty ("visible","true");
    getElement("Values")
      .setProperty ("size",_simulation.translateString("View.Values.size","120,0"))
      .setProperty ("borderType","LOWERED_ETCHED");
    // The input fields only get their format, colour and tooltip back; variable, editable and
    // action stay as createControl set them.
    getElement("Ix")
      .setProperty ("format",_simulation.translateString("View.Ix.format","Ix = 0.##"))
      .setProperty ("foreground","red")
      .setProperty ("tooltip",_simulation.translateString("View.Ix.tooltip","First principal momentum"));
    getElement("Iy")
      .setProperty ("format",_simulation.translateString("View.Iy.format","Iy = 0.##"))
      .setProperty ("foreground","0,128,0,255")
      .setProperty ("tooltip",_simulation.translateString("View.Iy.tooltip","Second principal momentum"));
    getElement("Iz")
      .setProperty ("format",_simulation.translateString("View.Iz.format","Iz = 0.##"))
      .setProperty ("foreground","blue")
      .setProperty ("tooltip",_simulation.translateString("View.Iz.tooltip","Third principal momentum"));
    getElement("dt")
      .setProperty ("format",_simulation.translateString("View.dt.format","$\\Delta$t = 0.####"))
      .setProperty ("tooltip",_simulation.translateString("View.dt.tooltip","Animation step"));
    getElement("Initial")
      .setProperty ("text",_simulation.translateString("View.Initial.text","Initial values"))
      .setProperty ("alignment","CENTER")
      .setProperty ("tooltip",_simulation.translateString("View.Initial.tooltip","Select below the initial conditions"));
    getElement("Phi")
      .setProperty ("format",_simulation.translateString("View.Phi.format","$\\phi$ = 0.##"))
      .setProperty ("tooltip",_simulation.translateString("View.Phi.tooltip","Euler angle phi (in degrees)"));
    getElement("Theta")
      .setProperty ("format",_simulation.translateString("View.Theta.format","$\\theta$ = 0.##"))
      .setProperty ("tooltip",_simulation.translateString("View.Theta.tooltip","Euler angle theta (in degrees)"));
    getElement("Psi")
      .setProperty ("format",_simulation.translateString("View.Psi.format","$\\psi$ = 0.##"))
      .setProperty ("tooltip",_simulation.translateString("View.Psi.tooltip","Euler angle psi (in degrees)"));
    getElement("PhiD")
      .setProperty ("format",_simulation.translateString("View.PhiD.format","d$\\phi$ / dt = 0.##"))
      .setProperty ("tooltip",_simulation.translateString("View.PhiD.tooltip","Derivative of the Euler angle phi"));
    getElement("ThetaD")
      .setProperty ("format",_simulation.translateString("View.ThetaD.format","d$\\theta$ / dt = 0.##"))
      .setProperty ("tooltip",_simulation.translateString("View.ThetaD.tooltip","Derivative of the Euler angle theta"));
    getElement("PsiD")
      .setProperty ("format",_simulation.translateString("View.PsiD.format","d$\\psi$ / dt = 0.##"))
      .setProperty ("tooltip",_simulation.translateString("View.PsiD.tooltip","Derivative of the Euler angle psi"));
    // Images and mnemonics for both states are re-applied; the _isPaused binding and the two model
    // actions are left alone.
    getElement("startButton")
      .setProperty ("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation."))
      .setProperty ("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
      .setProperty ("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g"))
      .setProperty ("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
      .setProperty ("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s"));
    getElement("continueButton")
      .setProperty ("image",_simulation.translateString("View.continueButton.image","/org/opensourcephysics/resources/controls/images/continue.gif"))
      .setProperty ("mnemonic",_simulation.translateString("View.continueButton.mnemonic","c"))
      .setProperty ("tooltip",_simulation.translateString("View.continueButton.tooltip","Continue previous simulation"));
    getElement("stepButton")
      .setProperty ("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif"))
      .setProperty ("tooltip",_simulation.translateString("View.stepButton.tooltip","Step the simulation."));
    getElement("resetButton")
      .setProperty ("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
      .setProperty ("tooltip",_simulation.translateString("View.resetButton.tooltip","Reset initial settings"));
    getElement("Right");
    getElement("Display");
    getElement("LabelFrame");
    getElement("LabelS")
      .setProperty ("text",_simulation.translateString("View.LabelS.text","Space frame"))
      .setProperty ("alignment","CENTER");
    getElement("LabelB")
      .setProperty ("text",_simulation.translateString("View.LabelB.text","Body frame"))
      .setProperty ("alignment","CENTER");
    getElement("Graphics");
    getElement("Space");
    getElement("Alpha")
      .setProperty ("tooltip",_simulation.translateString("View.Alpha.tooltip","Orientation (space frame)"));
    getElement("Beta")
      .setProperty ("orientation","VERTICAL")
      .setProperty ("tooltip",_simulation.translateString("View.Beta.tooltip","Orientation (space frame)"));
    // Only decoration and background are restored; bounds, alpha, beta and zoom remain bound to
    // their variables and model methods.
    getElement("Projection")
      .setProperty ("decoration","AXES")
      .setProperty ("background","white");
    // Axis arrows get back their constant origin, colour, resolution and disabled interaction;
    // their component sizes stay with the model methods.
    getElement("AxisX")
      .setProperty ("x","0")
      .setProperty ("y","0")
      .setProperty ("z","0")
      .setProperty ("enabledSecondary","false")
      .setProperty ("enabled","false")
      .setProperty ("color","red")
      .setProperty ("secondaryColor","red")
      .setProperty ("resolution","10,1,1");
    getElement("AxisY")
      .setProperty ("enabledSecondary","false")
      .setProperty ("enabled","false")
      .setProperty ("color","0,128,0,255")
      .setProperty ("secondaryColor","0,128,0,255")
      .setProperty ("resolution","10,1,1");
    getElement("AxisZ")
      .setProperty ("enabledSecondary","false")
      .setProperty ("enabled","false")
      .setProperty ("color","blue")
      .setProperty ("secondaryColor","blue")
      .setProperty ("resolution","10,1,1");
    getElement("Omega")
      .setProperty ("x","0")
      .setProperty ("y","0")
      .setProperty ("z","0")
      .setProperty ("enabledSecondary","false")
      .setProperty ("enabled","false")
      .setProperty ("color","orange")
      .setProperty ("secondaryColor","orange")
      .setProperty ("stroke","2")
      .setProperty ("resolution","10,1,1");
    getElement("L")
      .setProperty ("x","0")
      .setProperty ("y","0")
      .setProperty ("z","0")
      .setProperty ("enabledSecondary","false")
      .setProperty ("enabled","false")
      .setProperty ("color","magenta")
      .setProperty ("secondaryColor","magenta")
      .setProperty ("stroke","2")
      .setProperty ("resolution","10,1,1");
    // Traces get back norepeat, connected, enabled and colour; maxpoints, coordinates and
    // visibility stay bound to Nvel and the model methods.
    getElement("OmegaTraj")
      .setProperty ("norepeat","true")
      .setProperty ("connected","true")
      .setProperty ("enabled","false")
      .setProperty ("color","orange");
    getElement("ZTraj")
      .setProperty ("norepeat","true")
      .setProperty ("connected","true")
      .setProperty ("enabled","false")
      .setProperty ("color","blue");
    getElement("BodyS")
      .setProperty ("x","0")
      .setProperty ("y","0")
      .setProperty ("z","0")
      .setProperty ("enabled","false")
      .setProperty ("secondaryColor","gray")
      .setProperty ("color","lightGray");
    getElement("Body");
    getElement("AlphaB")
      .setProperty ("tooltip",_simulation.translateString("View.AlphaB.tooltip","Orientation (body frame)"));
    getElement("BetaB")
      .setProperty ("orientation","VERTICAL")
      .setProperty ("tooltip",_simulation.translateString("View.BetaB.tooltip","Orientation (body frame)"));
    getElement("ProjectionB")
      .setProperty ("decoration","AXES")
      .setProperty ("background","white");
    getElement("AxisXB")
      .setProperty ("x","0")
      .setProperty ("y","0")
      .setProperty ("z","0")
      .setProperty ("sizey","0")
      .setProperty ("sizez","0")
      .setProperty ("enabledSecondary","false")
      .setProperty ("enabled","false")
      .setProperty ("color","red")
      .setProperty ("secondaryColor","red")
      .setProperty ("resolution","10,1,1");
    getElement("AxisYB")
      .setProperty ("sizex","0")
      .setProperty ("sizez","0")
      .setProperty ("enabledSecondary","false")
      .setProperty ("enabled","false")
      .setProperty ("color","0,128,0,255")
      .setProperty ("secondaryColor","0,128,0,255")
      .setProperty ("resolution","10,1,1");
    getElement("AxisZB")
      .setProperty ("sizex","0")
      .setProperty ("sizey","0")
      .setProperty ("enabledSecondary","false")
      .setProperty ("enabled","false")
      .setProperty ("color","blue")
      .setProperty ("secondaryColor","blue")
      .setProperty ("resolution","10,1,1");
    getElement("OmegaB")
      .setProperty ("x","0")
      .setProperty ("y","0")
      .setProperty ("z","0")
      .setProperty ("enabledSecondary","false")
      .setProperty ("enabled","false")
      .setProperty ("color","orange")
      .setProperty ("secondaryColor","orange")
      .setProperty ("stroke","2")
      .setProperty ("resolution","10,1,1");
    getElement("Lb")
      .setProperty ("x","0")
      .setProperty ("y","0")
      .setProperty ("z","0")
      .setProperty ("enabledSecondary","false")
      .setProperty ("enabled","false")
      .setProperty ("color","magenta")
      .setProperty ("secondaryColor","magenta")
      .setProperty ("stroke","2")
      .setProperty ("resolution","10,1,1");
    getElement("OmegaTrajB")
      .setProperty ("norepeat","true")
      .setProperty ("connected","true")
      .setProperty ("enabled","false")
      .setProperty ("color","orange");
    getElement("Ltraj")
      .setProperty ("norepeat","true")
      .setProperty ("connected","true")
      .setProperty ("enabled","false")
      .setProperty ("color","magenta");
    getElement("BodyB")
      .setProperty ("enabled","false")
      .setProperty ("secondaryColor","gray")
      .setProperty ("color","lightGray");
    getElement("LabelVectors")
      .setProperty ("background","white");
    getElement("LabelZaxis")
      .setProperty ("alignment","CENTER")
      .setProperty ("foreground","blue")
      .setProperty ("tooltip",_simulation.translateString("View.LabelZaxis.tooltip","Axis Z in blue"));
    getElement("LabelLvector")
      .setProperty ("alignment","CENTER")
      .setProperty ("foreground","magenta")
      .setProperty ("tooltip",_simulation.translateString("View.LabelLvector.tooltip","Angular momentum in magenta"));
    getElement("Labelomegavector")
      .setProperty ("alignment","CENTER")
      .setProperty ("foreground","orange")
      .setProperty ("tooltip",_simulation.translateString("View.Labelomegavector.tooltip","Angular velocity in orange"));
    getElement("Bottom")
      .setProperty ("borderType","LOWERED_ETCHED");
    getElement("Buttons")
      .setProperty ("border","1,1,1,1");
    getElement("LabelVectors2")
      .setProperty ("text",_simulation.translateString("View.LabelVectors2.text","Show:"))
      .setProperty ("tooltip",_simulation.translateString("View.LabelVectors2.tooltip","Select here what has to be shown"));
    // Sets selected to true again, as at creation, for ShowBody and ShowAxes only; the other four
    // check boxes get no selected value here.
    getElement("ShowBody")
      .setProperty ("selected","true")
      .setProperty ("text",_simulation.translateString("View.ShowBody.text","Body"))
      .setProperty ("mnemonic",_simulation.translateString("View.ShowBody.mnemonic","b"))
      .setProperty ("tooltip",_simulation.translateString("View.ShowBody.tooltip","Show body?"));
    getElement("ShowEuler")
      .setProperty ("text",_simulation.translateString("View.ShowEuler.text","Euler angles"))
      .setProperty ("mnemonic",_simulation.translateString("View.ShowEuler.mnemonic","v"))
      .setProperty ("tooltip",_simulation.translateString("View.ShowEuler.tooltip","Show definition for Euler angles?"));
    getElement("ShowVelocities")
      .setProperty ("text",_simulation.translateString("View.ShowVelocities.text","Velocities"))
      .setProperty ("mnemonic",_simulation.translateString("View.ShowVelocities.mnemonic","e"))
      .setProperty ("tooltip",_simulation.translateString("View.ShowVelocities.tooltip","Show components of the angular velocity?"));
    getElement("ShowAxes")
      .setProperty ("selected","true")
      .setProperty ("text",_simulation.translateString("View.ShowAxes.text","Axes"))
      .setProperty ("mnemonic",_simulation.translateString("View.ShowAxes.mnemonic","x"))
      .setProperty ("tooltip",_simulation.translateString("View.ShowAxes.tooltip","Show principal axes?"));
    getElement("ShowVectors")
      .setProperty ("text",_simulation.translateString("View.ShowVectors.text","Vectors"))
      .setProperty ("mnemonic",_simulation.translateString("View.ShowVectors.mnemonic","c"))
      .setProperty ("tooltip",_simulation.translateString("View.ShowVectors.tooltip","Show angular velocity and momentum?"));
    getElement("Trajectories")
      .setProperty ("text",_simulation.translateString("View.Trajectories.text","Trajectories"))
      .setProperty ("mnemonic",_simulation.translateString("View.Trajectories.mnemonic","j"))
      .setProperty ("tooltip",_simulation.translateString("View.Trajectories.tooltip","Show trajectories of Z axis and angular velocity and momentum?"));
    getElement("Clear")
      .setProperty ("image",_simulation.translateString("View.Clear.image","/org/opensourcephysics/resources/controls/images/erase.gif"))
      .setProperty ("mnemonic",_simulation.translateString("View.Clear.mnemonic","l"))
      .setProperty ("tooltip",_simulation.translateString("View.Clear.tooltip","Reset trajectories"));
    // Dialogs get back their title and, for Angles, the resizable flag; visibility, location and
    // size stay as they were.
    getElement("Angles")
      .setProperty ("title",_simulation.translateString("View.Angles.title","Euler angles"))
      .setProperty ("resizable","true");
    getElement("Definition")
      .setProperty ("autoscaleX","false")
      .setProperty ("autoscaleY","false")
      .setProperty ("minimumX","0")
      .setProperty ("maximumX","1.0")
      .setProperty ("minimumY","0")
      .setProperty ("maximumY","1.0")
      .setProperty ("square","false")
      .setProperty ("size",_simulation.translateString("View.Definition.size","386,336"))
      .setProperty ("tooltip",_simulation.translateString("View.Definition.tooltip","Definition of Eulerian angles"));
    // Every property of the Euler image is constant, so the whole creation list is repeated here.
    getElement("Euler")
      .setProperty ("x",".5")
      .setProperty ("y",".5")
      .setProperty ("trueSize","true")
      .setProperty ("sizex","1")
      .setProperty ("sizey","1")
      .setProperty ("scalex","1")
      .setProperty ("scaley","1")
      .setProperty ("enabled","false")
      .setProperty ("image",_simulation.translateString("View.Euler.image","./euler.gif"))
      .setProperty ("elementposition","CENTERED");
    getElement("Velocities")
      .setProperty ("title",_simulation.translateString("View.Velocities.title","Angular velocity"));
    getElement("Systems");
    // Graph settings are re-applied, apart from titleX, which is only set at creation.
    getElement("GraphS")
      .setProperty ("autoscaleX","true")
      .setProperty ("autoscaleY","true")
      .setProperty ("yMarginPercentage","10")
      .setProperty ("title",_simulation.translateString("View.GraphS.title","Space frame"))
      .setProperty ("titleY",_simulation.translateString("View.GraphS.titleY","$\\omega$"))
      .setProperty ("xFormat",_simulation.translateString("View.GraphS.xFormat","t = 0.###"))
      .setProperty ("yFormat",_simulation.translateString("View.GraphS.yFormat","$\\omega$ = 0.###"));
    // Velocity traces get back norepeat, connected and colour; x, y, maxpoints and active stay
    // bound to t, their component, Nvel and showVelocities.
    getElement("Wsx")
      .setProperty ("norepeat","true")
      .setProperty ("connected","true")
      .setProperty ("color","red");
    getElement("Wsy")
      .setProperty ("norepeat","true")
      .setProperty ("connected","true")
      .setProperty ("color","0,128,0,255");
    getElement("Wsz")
      .setProperty ("norepeat","true")
      .setProperty ("connected","true")
      .setProperty ("color","blue");
    getElement("GraphB")
      .setProperty ("autoscaleX","true")
      .setProperty ("autoscaleY","true")
      .setProperty ("yMarginPercentage","10")
      .setProperty ("title",_simulation.translateString("View.GraphB.title","Body frame"))
      .setProperty ("titleY",_simulation.translateString("View.GraphB.titleY","$\\omega$"))
      .setProperty ("xFormat",_simulation.translateString("View.GraphB.xFormat","t = 0.###"))
      .setProperty ("yFormat",_simulation.translateString("View.GraphB.yFormat","$\\omega$ = 0.###"));
    getElement("Wx")
      .setProperty ("norepeat","true")
      .setProperty ("connected","true")
      .setProperty ("color","red");
    getElement("Wy")
      .setProperty ("norepeat","true")
      .setProperty ("connected","true")
      .setProperty ("color","0,128,0,255");
    getElement("Wz")
      .setProperty ("norepeat","true")
      .setProperty ("connected","true")
      .setProperty ("color","blue");
    getElement("Text")
      .setProperty ("border","0,2,0,2")
      .setProperty ("borderType","LOWERED_ETCHED");
    getElement("Ws");
    // Legend labels are fully constant, so text, alignment, both colours and tooltip are all
    // restored.
    getElement("lWx")
      .setProperty ("text",_simulation.translateString("View.lWx.text","x component"))
      .setProperty ("alignment","CENTER")
      .setProperty ("background","white")
      .setProperty ("foreground","red")
      .setProperty ("tooltip",_simulation.translateString("View.lWx.tooltip","In red component X"));
    getElement("lWy")
      .setProperty ("text",_simulation.translateString("View.lWy.text","y component"))
      .setProperty ("alignment","CENTER")
      .setProperty ("background","white")
      .setProperty ("foreground","0,128,0,255")
      .setProperty ("tooltip",_simulation.translateString("View.lWy.tooltip","In green component Y"));
    getElement("lWz")
      .setProperty ("text",_simulation.translateString("View.lWz.text","z component"))
      .setProperty ("alignment","CENTER")
      .setProperty ("background","white")
      .setProperty ("foreground","blue")
      .setProperty ("tooltip",_simulation.translateString("View.lWz.tooltip","In blue component Z"));
    getElement("But");
    getElement("ResetTraj")
      .setProperty ("image",_simulation.translateString("View.ResetTraj.image","/org/opensourcephysics/resources/controls/images/erase.gif"))
      .setProperty ("mnemonic",_simulation.translateString("View.ResetTraj.mnemonic","e"))
      .setProperty ("tooltip",_simulation.translateString("View.ResetTraj.tooltip","Reset graphs"));
    // The library's reset runs last, after every element above has its constant properties back.
    super.reset();
  }

}
