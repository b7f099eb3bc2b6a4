/*
 * Builds and runs the interface of a simulation with two masses and springs. The main frame draws
 * two particles, three springs, a table, two walls and three arrows above a row of number fields,
 * check boxes and buttons, and two dialogs plot time traces and a two-dimensional configuration
 * trace. Model values reach the widgets through propagateValues, which copies each model field
 * into the view variable of the same name. Edits come back through read(String), which copies one
 * named variable into the model. The constructor resets the model, builds every element in
 * createControl and then registers one listener per variable, while reset() puts back only the
 * fixed look of the elements.
 */
package users.ehu.jma.oscillations.normal;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlBox;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlSpring;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlCheckBoxMenuItem;
import org.colos.ejs.library.control.swing.ControlDialog;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveBox;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveSpring;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

/**
 * <p> Title: normalView </p>
 *
 *<p> Description: Graphical interface and animation for the normal model </p>
 */
class normalView extends EjsControl implements View {
  /**
   * The simulation that owns this view; it supplies the play and pause state and translated
   * strings for titles, tooltips, formats, mnemonics and image paths.
   */
  private normalSimulation _simulation;
  /**
   * The model, cast from the simulation. read(String) and propagateValues use its public fields
   * directly, and element property strings name its methods.
   */
  private normal _model;

  //-----------------------
  // Target View elements
  //-----------------------

  public Component  Main;
  /**
   * Drawing area inside Main. Every shape element names it as parent, so their x, y and sizes are
   * in its world coordinates.
   */
  public DrawingPanel2D  Graphics;
  /**
   * Two particles centred on (pos1, y1) and (pos2, y2), each d wide and d high; dragging and
   * clicking them call model methods.
   */
  public InteractiveParticle  p1,p2;
  /**
   * Left spring: it starts at an x computed by a model method and stretches by pos1 along the line
   * y = 0.
   */
  public InteractiveSpring  spring1;
  /**
   * Middle spring, whose start and length both come from model methods.
   */
  public InteractiveSpring  spring2;
  /**
   * Right spring, also placed and sized by model methods.
   */
  public InteractiveSpring  spring3;
  /**
   * The table and the two walls are boxes whose position and size come from model methods rather
   * than fixed numbers, so they follow the model.
   */
  public InteractiveBox  table;
  public InteractiveBox  wall1;
  public InteractiveBox  wall2;
  /**
   * Arrows v1 and v2 draw the displacements x1 and x2 as horizontal lengths; they do not use the
   * model variables that are also named v1 and v2.
   */
  public InteractiveArrow  v1,v2;
  /**
   * Arrow for the external force, shown only while fvisible is true.
   */
  public InteractiveArrow  vf;
  /**
   * Controls fills the south side of Main and holds Values in its north part.
   */
  public JPanel  Controls;
  /**
   * Grid that holds every number field, check box and button of the main frame.
   */
  public JPanel  Values;
  /**
   * Number fields bound to x1, x2, k and kk; each also names a model action method that runs after
   * an edit.
   */
  public JTextField  kx1,kx2,kk1,kk3;
  /**
   * Fields for g1, g2 and dt; only the two damping fields have an action method.
   */
  public JTextField  kg1,kg2,kdt;
  /**
   * Fields for f and W, both magenta, the same colour as the force arrow and the force trace.
   */
  public JTextField  fb,wb;
  /**
   * Check boxes bound to vectors, graphicsi and phase. These flags drive the visibility of the
   * arrows, of the Graph dialog and of the Phase_space dialog.
   */
  public JCheckBox  vect;
  public JCheckBox  doGraph;
  public JCheckBox  PhaseSpace;
  /**
   * startButton switches on _isPaused, which propagateValues refreshes from the simulation on
   * every pass.
   */
  public JButton  startButton,resetButton;
  /**
   * Dialog with the time plot; its visibility follows graphicsi, so the doGraph check box opens
   * and closes it.
   */
  public JDialog  Graph;
  /**
   * Plot inside Graph that holds the five time traces.
   */
  public PlottingPanel2D  Evolution;
  /**
   * Time traces of x1, x2, Q1, Q2 and a force value computed by the model, each plotted against t.
   */
  public InteractiveTrace  tx1,tx2,tq1,tq2,tf;
  /**
   * Panels at the bottom of Graph: shown holds TracesS and the erase button.
   */
  public JPanel  shown,TracesS;
  /**
   * Menu-item check boxes that switch the five time traces on and off through showx1, showx2,
   * showq1, showq2 and showf.
   */
  public JCheckBoxMenuItem  shx1,shx2,shq1,shq2,shf;
  /**
   * Erase button of the time plot.
   */
  public JButton  EraseE;
  /**
   * Dialog with the configuration plot; its visibility follows phase.
   */
  public JDialog  Phase_space;
  /**
   * Plot inside Phase_space that holds the two configuration traces.
   */
  public PlottingPanel2D  Configuration;
  /**
   * Traces of x1 against x2 and of Q1 against Q2.
   */
  public InteractiveTrace  x1x2,q1q2;
  /**
   * Bottom strip of Phase_space, holding shq1q2 and EraseP.
   */
  public JPanel  shown2;
  public JCheckBoxMenuItem  shq1q2;
  public JButton  EraseP;

  /**
   * Connects the view to the simulation and the model and builds the interface. The steps run in a
   * fixed order because each later step relies on the earlier ones.
   */
  public normalView (normalSimulation _simulation, String _name, Frame _frame) {
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    // The cast assumes the simulation's model is a normal instance; any other type throws
    // ClassCastException here.
    this._model = (normal)_simulation.getModel();
    // Registers the simulation and the model under the names used inside property strings such as
    // "_model._onExit()".
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // The model is reset before any element exists, so the updates below fill the widgets from its
    // reset values.
    _model.reset();
    initialize();
    // Simulation updating is off while the elements are created and first filled, and it is turned
    // back on only after the last update below.
    setUpdateSimulation(false);
    // jnlp.codebase is set only when running under Java Web Start. When it is absent, getProperty
    // returns null and new URL(null) throws MalformedURLException. The catch then skips setting a
    // user codebase, and construction continues.
    try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch (Exception exc) { /*-- Nothing to do --*/ }
    // update is called both before and after the elements are built; only the call after
    // createControl can reach the new elements.
    update();
    createControl();
    addElementsMenuEntries();
    // Pushes the model's current values into the elements that createControl has just added.
    update();
    setUpdateSimulation(true);
    // One listener per model variable, each with the action apply("name"). The names match those
    // in read(String) and propagateValues, so a new model variable needs an entry in all three
    // places.
    addListener("x1","apply(\"x1\")");
    addListener("x2","apply(\"x2\")");
    addListener("v1","apply(\"v1\")");
    addListener("v2","apply(\"v2\")");
    addListener("k","apply(\"k\")");
    addListener("kk","apply(\"kk\")");
    addListener("t","apply(\"t\")");
    addListener("f","apply(\"f\")");
    addListener("W","apply(\"W\")");
    addListener("Q1","apply(\"Q1\")");
    addListener("Q2","apply(\"Q2\")");
    addListener("SQRT2","apply(\"SQRT2\")");
    addListener("g1","apply(\"g1\")");
    addListener("g2","apply(\"g2\")");
    addListener("dt","apply(\"dt\")");
    addListener("sl","apply(\"sl\")");
    addListener("d","apply(\"d\")");
    addListener("pos1","apply(\"pos1\")");
    addListener("pos2","apply(\"pos2\")");
    addListener("y1","apply(\"y1\")");
    addListener("y2","apply(\"y2\")");
    addListener("vectors","apply(\"vectors\")");
    addListener("phase","apply(\"phase\")");
    addListener("graphicsi","apply(\"graphicsi\")");
    addListener("npoints","apply(\"npoints\")");
    addListener("fvisible","apply(\"fvisible\")");
    addListener("showx1","apply(\"showx1\")");
    addListener("showx2","apply(\"showx2\")");
    addListener("showq1","apply(\"showq1\")");
    addListener("showq2","apply(\"showq2\")");
    addListener("showf","apply(\"showf\")");
    addListener("shownormal","apply(\"shownormal\")");
  }

  /**
   * The no-argument read does nothing; copying back to the model goes through read(String), one
   * variable at a time.
   */
  public void read () { }

  /**
   * Copies the view value of the one variable named _n into the model field of the same name. The
   * checks are independent ifs, so at most one branch matches. An unknown name, or null, matches
   * none and leaves the model unchanged. For example, read("k") sets _model.k from getDouble("k").
   */
  public void read (String _n) {
    if ( "x1".equals(_n) ) {
      _model.x1 = getDouble("x1");
    }
    if ( "x2".equals(_n) ) {
      _model.x2 = getDouble("x2");
    }
    if ( "v1".equals(_n) ) {
      _model.v1 = getDouble("v1");
    }
    if ( "v2".equals(_n) ) {
      _model.v2 = getDouble("v2");
    }
    if ( "k".equals(_n) ) {
      _model.k = getDouble("k");
    }
    if ( "kk".equals(_n) ) {
      _model.kk = getDouble("kk");
    }
    if ( "t".equals(_n) ) {
      _model.t = getDouble("t");
    }
    if ( "f".equals(_n) ) {
      _model.f = getDouble("f");
    }
    if ( "W".equals(_n) ) {
      _model.W = getDouble("W");
    }
    if ( "Q1".equals(_n) ) {
      _model.Q1 = getDouble("Q1");
    }
    if ( "Q2".equals(_n) ) {
      _model.Q2 = getDouble("Q2");
    }
    if ( "SQRT2".equals(_n) ) {
      _model.SQRT2 = getDouble("SQRT2");
    }
    if ( "g1".equals(_n) ) {
      _model.g1 = getDouble("g1");
    }
    if ( "g2".equals(_n) ) {
      _model.g2 = getDouble("g2");
    }
    if ( "dt".equals(_n) ) {
      _model.dt = getDouble("dt");
    }
    if ( "sl".equals(_n) ) {
      _model.sl = getDouble("sl");
    }
    if ( "d".equals(_n) ) {
      _model.d = getDouble("d");
    }
    if ( "pos1".equals(_n) ) {
      _model.pos1 = getDouble("pos1");
    }
    if ( "pos2".equals(_n) ) {
      _model.pos2 = getDouble("pos2");
    }
    if ( "y1".equals(_n) ) {
      _model.y1 = getDouble("y1");
    }
    if ( "y2".equals(_n) ) {
      _model.y2 = getDouble("y2");
    }
    // Boolean flags are read with getBoolean, while the doubles above use getDouble; a mismatched
    // getter would read the wrong type.
    if ( "vectors".equals(_n) ) {
      _model.vectors = getBoolean("vectors");
    }
    if ( "phase".equals(_n) ) {
      _model.phase = getBoolean("phase");
    }
    if ( "graphicsi".equals(_n) ) {
      _model.graphicsi = getBoolean("graphicsi");
    }
    // npoints is the only integer variable and is read with getInt. It sets maxpoints of the five
    // time traces.
    if ( "npoints".equals(_n) ) {
      _model.npoints = getInt("npoints");
    }
    if ( "fvisible".equals(_n) ) {
      _model.fvisible = getBoolean("fvisible");
    }
    if ( "showx1".equals(_n) ) {
      _model.showx1 = getBoolean("showx1");
    }
    if ( "showx2".equals(_n) ) {
      _model.showx2 = getBoolean("showx2");
    }
    if ( "showq1".equals(_n) ) {
      _model.showq1 = getBoolean("showq1");
    }
    if ( "showq2".equals(_n) ) {
      _model.showq2 = getBoolean("showq2");
    }
    if ( "showf".equals(_n) ) {
      _model.showf = getBoolean("showf");
    }
    if ( "shownormal".equals(_n) ) {
      _model.shownormal = getBoolean("shownormal");
    }
  }

  /**
   * Copies every model field into the view variable of the same name, the reverse of read(String).
   */
  @Override
  public void propagateValues () {
    // Play and pause state come from the simulation, not the model. startButton is bound to
    // _isPaused, so its icon follows the running state.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    setValue("x1",_model.x1);
    setValue("x2",_model.x2);
    setValue("v1",_model.v1);
    setValue("v2",_model.v2);
    setValue("k",_model.k);
    setValue("kk",_model.kk);
    setValue("t",_model.t);
    setValue("f",_model.f);
    setValue("W",_model.W);
    setValue("Q1",_model.Q1);
    setValue("Q2",_model.Q2);
    setValue("SQRT2",_model.SQRT2);
    setValue("g1",_model.g1);
    setValue("g2",_model.g2);
    setValue("dt",_model.dt);
    setValue("sl",_model.sl);
    setValue("d",_model.d);
    setValue("pos1",_model.pos1);
    setValue("pos2",_model.pos2);
    setValue("y1",_model.y1);
    setValue("y2",_model.y2);
    // From here on, boolean flags set the visibility of arrows, dialogs and traces.
    setValue("vectors",_model.vectors);
    setValue("phase",_model.phase);
    setValue("graphicsi",_model.graphicsi);
    // npoints is sent as an int, matching getInt in read(String).
    setValue("npoints",_model.npoints);
    setValue("fvisible",_model.fvisible);
    setValue("showx1",_model.showx1);
    setValue("showx2",_model.showx2);
    setValue("showq1",_model.showq1);
    setValue("showq2",_model.showq2);
    setValue("showf",_model.showf);
    setValue("shownormal",_model.shownormal);
  }

  /**
   * Adds every element with each parent before its children: an element names its parent by the
   * name of an element added earlier, such as Graphics under Main or Values under Controls. Each
   * call chains setProperty on the element that addElement returns, and most cast getObject to the
   * type stored in the public fields. Every element lists updateAfterModelAction() as its second
   * action.
   */
  private void createControl () {
    // Hidden 100 by 100 frame registered under the name _TOP_SECRET_; it is never kept in a field.
    addElement(new ControlFrame(),"_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");
    // Main frame with a border layout; closing it exits and calls _model._onExit(). Title and size
    // default to "Coupled oscillations" and 600 by 200 unless a translation replaces them, and the
    // two dialogs are placed against that default size.
    Main = (Component)addElement(new ControlFrame(),"Main")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.Main.title","Coupled oscillations"))
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("size",_simulation.translateString("View.Main.size","600,200"))
      .getObject();
    // Fixed world window with no autoscaling: x from -0.5 to 3.9, a width of 4.4, and y from -0.3
    // to 0.3, a height of 0.6. Because square is set, both axes use the same scale, so the view
    // stays wide and flat.
    Graphics = (DrawingPanel2D)addElement(new ControlDrawingPanel(),"Graphics")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Main")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","-.5")
      .setProperty("maximumX","3.9")
      .setProperty("minimumY","-.3")
      .setProperty("maximumY",".3")
      .setProperty("square","true")
      .setProperty("showCoordinates","false")
      .setProperty("background","orange")
      .setProperty("tooltip",_simulation.translateString("View.Graphics.tooltip","Use the mouse to choose positions"))
      .getObject();
    // Left particle, blue, centred on (pos1, y1) with side d. A model method decides whether it is
    // enabled, and its drag and click actions call two more model methods.
    p1 = (InteractiveParticle)addElement(new ControlParticle(),"p1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Graphics")
      .setProperty("x","pos1")
      .setProperty("y","y1")
      .setProperty("sizex","d")
      .setProperty("sizey","d")
      .setProperty("enabled","%_model._method_for_p1_enabled()%")
      .setProperty("dragaction","_model._method_for_p1_dragaction()")
      .setProperty("action","_model._method_for_p1_action()")
      .setProperty("style","ROUND_RECTANGLE")
      .setProperty("elementposition","CENTERED")
      .setProperty("color","blue")
      .getObject();
    // Right particle, red, set up the same way at (pos2, y2) with its own model methods.
    p2 = (InteractiveParticle)addElement(new ControlParticle(),"p2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Graphics")
      .setProperty("x","pos2")
      .setProperty("y","y2")
      .setProperty("sizex","d")
      .setProperty("sizey","d")
      .setProperty("enabled","%_model._method_for_p2_enabled()%")
      .setProperty("dragaction","_model._method_for_p2_dragaction()")
      .setProperty("action","_model._method_for_p2_action()")
      .setProperty("style","ROUND_RECTANGLE")
      .setProperty("elementposition","CENTERED")
      .setProperty("color","red")
      .getObject();
    // All springs lie on y = 0 with zero vertical size and are disabled, so the mouse cannot pick
    // them. spring1 runs from an x computed by the model over a length of pos1.
    spring1 = (InteractiveSpring)addElement(new ControlSpring(),"spring1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Graphics")
      .setProperty("x","%_model._method_for_spring1_x()%")
      .setProperty("y","0")
      .setProperty("sizex","pos1")
      .setProperty("sizey","0")
      .setProperty("enabled","false")
      .getObject();
    // Middle spring, drawn gray like the kk field.
    spring2 = (InteractiveSpring)addElement(new ControlSpring(),"spring2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Graphics")
      .setProperty("x","%_model._method_for_spring2_x()%")
      .setProperty("y","0")
      .setProperty("sizex","%_model._method_for_spring2_sizex()%")
      .setProperty("sizey","0")
      .setProperty("enabled","false")
      .setProperty("color","GRAY")
      .getObject();
    // Right spring; like spring2, both its start and its length are computed by the model.
    spring3 = (InteractiveSpring)addElement(new ControlSpring(),"spring3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Graphics")
      .setProperty("x","%_model._method_for_spring3_x()%")
      .setProperty("y","0")
      .setProperty("sizex","%_model._method_for_spring3_sizex()%")
      .setProperty("sizey","0")
      .setProperty("enabled","false")
      .getObject();
    // Table box with a fixed height of 0.1 and stroke 3; its x, y and width come from model
    // methods.
    table = (InteractiveBox)addElement(new ControlBox(),"table")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Graphics")
      .setProperty("x","%_model._method_for_table_x()%")
      .setProperty("y","%_model._method_for_table_y()%")
      .setProperty("sizex","%_model._method_for_table_sizex()%")
      .setProperty("sizey","0.1")
      .setProperty("visible","true")
      .setProperty("enabled","true")
      .setProperty("color","gray")
      .setProperty("secondaryColor","gray")
      .setProperty("stroke","3")
      .getObject();
    // Walls take x, y and height from model methods and have no width set.
    wall1 = (InteractiveBox)addElement(new ControlBox(),"wall1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Graphics")
      .setProperty("x","%_model._method_for_wall1_x()%")
      .setProperty("y","%_model._method_for_wall1_y()%")
      .setProperty("sizey","%_model._method_for_wall1_sizey()%")
      .setProperty("enabled","true")
      .setProperty("color","gray")
      .setProperty("secondaryColor","gray")
      .getObject();
    wall2 = (InteractiveBox)addElement(new ControlBox(),"wall2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Graphics")
      .setProperty("x","%_model._method_for_wall2_x()%")
      .setProperty("y","%_model._method_for_wall2_y()%")
      .setProperty("sizey","%_model._method_for_wall2_sizey()%")
      .setProperty("enabled","true")
      .setProperty("color","gray")
      .setProperty("secondaryColor","gray")
      .getObject();
    // Blue arrow starting at x = sl on y = -0.3, the bottom edge of the panel, with length x1. A
    // displacement of 0.2 draws from sl to sl + 0.2. It is shown only while vectors is true.
    v1 = (InteractiveArrow)addElement(new ControlArrow(),"v1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Graphics")
      .setProperty("x","sl")
      .setProperty("y","-.3")
      .setProperty("sizex","x1")
      .setProperty("sizey","0")
      .setProperty("visible","vectors")
      .setProperty("enabled","false")
      .setProperty("color","blue")
      .setProperty("secondaryColor","blue")
      .getObject();
    // Red arrow on the same row with length x2, starting at an x computed by the model.
    v2 = (InteractiveArrow)addElement(new ControlArrow(),"v2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Graphics")
      .setProperty("x","%_model._method_for_v2_x()%")
      .setProperty("y","-0.3")
      .setProperty("sizex","x2")
      .setProperty("sizey","0")
      .setProperty("visible","vectors")
      .setProperty("enabled","false")
      .setProperty("color","red")
      .setProperty("secondaryColor","red")
      .getObject();
    // Magenta force arrow at height d, with start and length computed by the model. Its visibility
    // follows fvisible, not the vectors check box.
    vf = (InteractiveArrow)addElement(new ControlArrow(),"vf")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Graphics")
      .setProperty("x","%_model._method_for_vf_x()%")
      .setProperty("y","d")
      .setProperty("sizex","%_model._method_for_vf_sizex()%")
      .setProperty("sizey","0")
      .setProperty("visible","fvisible")
      .setProperty("enabled","false")
      .setProperty("color","MAGENTA")
      .setProperty("secondaryColor","MAGENTA")
      .setProperty("stroke","2")
      .getObject();
    // Bottom strip of Main with an etched border; Values sits in its north part.
    Controls = (JPanel)addElement(new ControlPanel(),"Controls")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","Main")
      .setProperty("layout","border")
      .setProperty("borderType","LOWERED_ETCHED")
      .getObject();
    // A 2 by 7 grid, 14 cells, which holds exactly the 14 controls added below with Values as
    // parent, from kx1 to resetButton.
    Values = (JPanel)addElement(new ControlPanel(),"Values")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","north")
      .setProperty("parent","Controls")
      .setProperty("layout","grid:2,7,0,0")
      .getObject();
    // Number fields show "name = value" through the translated format pattern and call a model
    // action method after an edit.
    kx1 = (JTextField)addElement(new ControlNumberField(),"kx1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("variable","x1")
      .setProperty("format",_simulation.translateString("View.kx1.format","x1 = 0.##"))
      .setProperty("action","_model._method_for_kx1_action()")
      .setProperty("foreground","blue")
      .setProperty("tooltip",_simulation.translateString("View.kx1.tooltip","Left particle displacement"))
      .getObject();
    // Same as kx1 for x2, in red to match the right particle.
    kx2 = (JTextField)addElement(new ControlNumberField(),"kx2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("variable","x2")
      .setProperty("format",_simulation.translateString("View.kx2.format","x2 = 0.##"))
      .setProperty("action","_model._method_for_kx2_action()")
      .setProperty("foreground","red")
      .setProperty("tooltip",_simulation.translateString("View.kx2.tooltip","Right particle displacement"))
      .getObject();
    // Field for k, the stiffness of the outer springs; it has no foreground colour of its own.
    kk1 = (JTextField)addElement(new ControlNumberField(),"kk1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Values")
      .setProperty("variable","k")
      .setProperty("format",_simulation.translateString("View.kk1.format","k = 0.##"))
      .setProperty("action","_model._method_for_kk1_action()")
      .setProperty("tooltip",_simulation.translateString("View.kk1.tooltip","Left and right springs' stiffnes"))
      .getObject();
    // Field for kk, the middle spring constant, in gray like spring2.
    kk3 = (JTextField)addElement(new ControlNumberField(),"kk3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("variable","kk")
      .setProperty("format",_simulation.translateString("View.kk3.format","kk = 0.##"))
      .setProperty("action","_model._method_for_kk3_action()")
      .setProperty("foreground","GRAY")
      .setProperty("tooltip",_simulation.translateString("View.kk3.tooltip","Middle spring stiffness"))
      .getObject();
    // The damping fields are parsed number fields, unlike the plain number fields around them, and
    // show three decimals instead of two.
    kg1 = (JTextField)addElement(new ControlParsedNumberField(),"kg1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("variable","g1")
      .setProperty("format",_simulation.translateString("View.kg1.format","$\\gamma$1 = 0.###"))
      .setProperty("action","_model._method_for_kg1_action()")
      .setProperty("foreground","BLUE")
      .setProperty("tooltip",_simulation.translateString("View.kg1.tooltip","Damping coefficient of left mass"))
      .getObject();
    // Damping field for g2, in red like the right particle.
    kg2 = (JTextField)addElement(new ControlParsedNumberField(),"kg2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("variable","g2")
      .setProperty("format",_simulation.translateString("View.kg2.format","$\\gamma$2 = 0.###"))
      .setProperty("action","_model._method_for_kg2_action()")
      .setProperty("foreground","RED")
      .setProperty("tooltip",_simulation.translateString("View.kg2.tooltip","Damping coefficient of left mass"))
      .getObject();
    // No action method is attached to the dt field, so an edit changes only dt.
    kdt = (JTextField)addElement(new ControlNumberField(),"kdt")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("variable","dt")
      .setProperty("format",_simulation.translateString("View.kdt.format","$\\Delta$t = 0.##"))
      .setProperty("tooltip",_simulation.translateString("View.kdt.tooltip","Animation step length"))
      .getObject();
    // The field for f also sets its displayed value to 0.0, here and again in reset().
    fb = (JTextField)addElement(new ControlNumberField(),"fb")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("variable","f")
      .setProperty("value","0.0")
      .setProperty("format",_simulation.translateString("View.fb.format","F/m = 0.##"))
      .setProperty("action","_model._method_for_fb_action()")
      .setProperty("foreground","MAGENTA")
      .setProperty("tooltip",_simulation.translateString("View.fb.tooltip","External force per unit mass applied on left particle"))
      .getObject();
    // Field for W, the driving frequency, in magenta like the force field.
    wb = (JTextField)addElement(new ControlNumberField(),"wb")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("variable","W")
      .setProperty("format",_simulation.translateString("View.wb.format","$\\Omega$ = 0.##"))
      .setProperty("action","_model._method_for_wb_action()")
      .setProperty("foreground","MAGENTA")
      .setProperty("tooltip",_simulation.translateString("View.wb.tooltip","Frequency of external force"))
      .getObject();
    // Check boxes with keyboard mnemonics taken from translations; each one toggles its boolean
    // variable.
    vect = (JCheckBox)addElement(new ControlCheckBox(),"vect")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("variable","vectors")
      .setProperty("text",_simulation.translateString("View.vect.text","Vectors"))
      .setProperty("mnemonic",_simulation.translateString("View.vect.mnemonic","v"))
      .setProperty("tooltip",_simulation.translateString("View.vect.tooltip","Show displacements (and forces)"))
      .getObject();
    // Toggles graphicsi, which is also the visible property of the Graph dialog.
    doGraph = (JCheckBox)addElement(new ControlCheckBox(),"doGraph")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("variable","graphicsi")
      .setProperty("text",_simulation.translateString("View.doGraph.text","Graph"))
      .setProperty("mnemonic",_simulation.translateString("View.doGraph.mnemonic","a"))
      .setProperty("tooltip",_simulation.translateString("View.doGraph.tooltip","Display time-evolution"))
      .getObject();
    // Toggles phase, which is also the visible property of the Phase_space dialog.
    PhaseSpace = (JCheckBox)addElement(new ControlCheckBox(),"PhaseSpace")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("variable","phase")
      .setProperty("text",_simulation.translateString("View.PhaseSpace.text","Plane"))
      .setProperty("mnemonic",_simulation.translateString("View.PhaseSpace.mnemonic","p"))
      .setProperty("tooltip",_simulation.translateString("View.PhaseSpace.tooltip","Show configuration planoa"))
      .getObject();
    // Two-state button bound to _isPaused. In one state it shows the play image and calls the
    // actionOn model method; in the other it shows the pause image and calls actionOff.
    startButton = (JButton)addElement(new ControlTwoStateButton(),"startButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("variable","_isPaused")
      .setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation."))
      .setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
      .setProperty("actionOn","_model._method_for_startButton_actionOn()")
      .setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
      .setProperty("actionOff","_model._method_for_startButton_actionOff()")
      .getObject();
    // Reset button with an image instead of text; the click is handled by a model method.
    resetButton = (JButton)addElement(new ControlButton(),"resetButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Values")
      .setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
      .setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","h"))
      .setProperty("action","_model._method_for_resetButton_action()")
      .setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Reset initial settings"))
      .getObject();
    // Time dialog at screen position 606,2, just right of the 600 pixel wide default Main. Like
    // Main it waits for reset, and it opens while graphicsi is true.
    Graph = (JDialog)addElement(new ControlDialog(),"Graph")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.Graph.title","Time evolution"))
      .setProperty("layout","border")
      .setProperty("visible","graphicsi")
      .setProperty("location","606,2")
      .setProperty("size",_simulation.translateString("View.Graph.size","360,300"))
      .getObject();
    // Time plot with an autoscaled time axis and a fixed vertical range of -1 to 1, so trace
    // values outside that band fall off the plot.
    Evolution = (PlottingPanel2D)addElement(new ControlPlottingPanel(),"Evolution")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Graph")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","false")
      .setProperty("minimumY","-1")
      .setProperty("maximumY","1")
      .setProperty("titleX",_simulation.translateString("View.Evolution.titleX","t"))
      .getObject();
    // Each time trace puts t on the x axis, keeps at most npoints points, skips a point equal to
    // the last one (norepeat) and joins the points with lines.
    tx1 = (InteractiveTrace)addElement(new ControlTrace(),"tx1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Evolution")
      .setProperty("x","t")
      .setProperty("y","x1")
      .setProperty("maxpoints","npoints")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("visible","showx1")
      .setProperty("color","blue")
      .getObject();
    // Trace of x2 in red, set up like tx1.
    tx2 = (InteractiveTrace)addElement(new ControlTrace(),"tx2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Evolution")
      .setProperty("x","t")
      .setProperty("y","x2")
      .setProperty("maxpoints","npoints")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("visible","showx2")
      .setProperty("color","red")
      .getObject();
    // Trace of Q1 in orange, matching the shq1 toggle.
    tq1 = (InteractiveTrace)addElement(new ControlTrace(),"tq1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Evolution")
      .setProperty("x","t")
      .setProperty("y","Q1")
      .setProperty("maxpoints","npoints")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("visible","showq1")
      .setProperty("color","ORANGE")
      .getObject();
    // Trace of Q2 in the colour 0,192,0,255, matching shq2.
    tq2 = (InteractiveTrace)addElement(new ControlTrace(),"tq2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Evolution")
      .setProperty("x","t")
      .setProperty("y","Q2")
      .setProperty("maxpoints","npoints")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("visible","showq2")
      .setProperty("color","0,192,0,255")
      .getObject();
    // The force trace plots a y value computed by a model method rather than a variable.
    tf = (InteractiveTrace)addElement(new ControlTrace(),"tf")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Evolution")
      .setProperty("x","t")
      .setProperty("y","%_model._method_for_tf_y()%")
      .setProperty("maxpoints","npoints")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("visible","showf")
      .setProperty("color","MAGENTA")
      .getObject();
    // South strip of Graph, laid out as a horizontal box: the trace toggles first, then the erase
    // button.
    shown = (JPanel)addElement(new ControlPanel(),"shown")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","Graph")
      .setProperty("layout","HBOX")
      .getObject();
    // A 1 by 5 grid for exactly the five toggles, shx1 to shf.
    TracesS = (JPanel)addElement(new ControlPanel(),"TracesS")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","shown")
      .setProperty("layout","GRID:1,5,0,0")
      .getObject();
    // Each toggle is bound to the visibility variable of one trace and uses that trace's colour;
    // for example shq2 and tq2 share 0,192,0,255.
    shx1 = (JCheckBoxMenuItem)addElement(new ControlCheckBoxMenuItem(),"shx1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","TracesS")
      .setProperty("variable","showx1")
      .setProperty("text",_simulation.translateString("View.shx1.text","x1"))
      .setProperty("foreground","BLUE")
      .setProperty("tooltip",_simulation.translateString("View.shx1.tooltip","Show first coordinate"))
      .getObject();
    shx2 = (JCheckBoxMenuItem)addElement(new ControlCheckBoxMenuItem(),"shx2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","TracesS")
      .setProperty("variable","showx2")
      .setProperty("text",_simulation.translateString("View.shx2.text","x2"))
      .setProperty("foreground","RED")
      .setProperty("tooltip",_simulation.translateString("View.shx2.tooltip","Show second coordinate"))
      .getObject();
    shq1 = (JCheckBoxMenuItem)addElement(new ControlCheckBoxMenuItem(),"shq1")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","TracesS")
      .setProperty("variable","showq1")
      .setProperty("text",_simulation.translateString("View.shq1.text","Q1"))
      .setProperty("foreground","ORANGE")
      .setProperty("tooltip",_simulation.translateString("View.shq1.tooltip","Show first normal coordinate"))
      .getObject();
    shq2 = (JCheckBoxMenuItem)addElement(new ControlCheckBoxMenuItem(),"shq2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","TracesS")
      .setProperty("variable","showq2")
      .setProperty("text",_simulation.translateString("View.shq2.text","Q2"))
      .setProperty("foreground","0,192,0,255")
      .setProperty("tooltip",_simulation.translateString("View.shq2.tooltip","Show second normal coordinate"))
      .getObject();
    shf = (JCheckBoxMenuItem)addElement(new ControlCheckBoxMenuItem(),"shf")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","TracesS")
      .setProperty("variable","showf")
      .setProperty("text",_simulation.translateString("View.shf.text","F"))
      .setProperty("foreground","MAGENTA")
      .setProperty("tooltip",_simulation.translateString("View.shf.tooltip","Show external force"))
      .getObject();
    // Erase button of the time plot; clearing is done by a model method.
    EraseE = (JButton)addElement(new ControlButton(),"EraseE")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","shown")
      .setProperty("image",_simulation.translateString("View.EraseE.image","/org/opensourcephysics/resources/controls/images/erase.gif"))
      .setProperty("action","_model._method_for_EraseE_action()")
      .setProperty("tooltip",_simulation.translateString("View.EraseE.tooltip","Erase traces"))
      .getObject();
    // Configuration dialog at 0,200, just under the 200 pixel high default Main; it opens while
    // phase is true.
    Phase_space = (JDialog)addElement(new ControlDialog(),"Phase_space")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("waitForReset","true")
      .setProperty("title",_simulation.translateString("View.Phase_space.title","Configuration space"))
      .setProperty("layout","border")
      .setProperty("visible","phase")
      .setProperty("location","0,200")
      .setProperty("size",_simulation.translateString("View.Phase_space.size","360,300"))
      .getObject();
    // Both axes autoscale with a 5 percent margin, and square keeps equal scales on x and y.
    Configuration = (PlottingPanel2D)addElement(new ControlPlottingPanel(),"Configuration")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","Phase_space")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("xMarginPercentage","5")
      .setProperty("yMarginPercentage","5")
      .setProperty("title",_simulation.translateString("View.Configuration.title","(x1,x2)"))
      .setProperty("titleX",_simulation.translateString("View.Configuration.titleX","x1"))
      .setProperty("titleY",_simulation.translateString("View.Configuration.titleY","x2"))
      .setProperty("square","true")
      .getObject();
    // x1 against x2, with no maxpoints, unlike the time traces; a model method decides its
    // visibility.
    x1x2 = (InteractiveTrace)addElement(new ControlTrace(),"x1x2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Configuration")
      .setProperty("x","x1")
      .setProperty("y","x2")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("visible","%_model._method_for_x1x2_visible()%")
      .setProperty("color","128,0,128,255")
      .getObject();
    // Q1 against Q2, shown while shownormal is true.
    q1q2 = (InteractiveTrace)addElement(new ControlTrace(),"q1q2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","Configuration")
      .setProperty("x","Q1")
      .setProperty("y","Q2")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("visible","shownormal")
      .setProperty("color","64,192,255")
      .getObject();
    // The remaining Phase_space elements are added in createControl50, after Phase_space and
    // Configuration exist.
    createControl50();
  }

  /**
   * Adds the bottom strip of the configuration dialog. It must run after Phase_space is added,
   * because shown2 names that dialog as parent.
   */
  private void createControl50 () {
    // A 1 by 2 grid for exactly the two controls below.
    shown2 = (JPanel)addElement(new ControlPanel(),"shown2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","Phase_space")
      .setProperty("layout","GRID:1,2,0,0")
      .getObject();
    // Toggles shownormal, which shows q1q2, and also calls a model action method.
    shq1q2 = (JCheckBoxMenuItem)addElement(new ControlCheckBoxMenuItem(),"shq1q2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","shown2")
      .setProperty("variable","shownormal")
      .setProperty("text",_simulation.translateString("View.shq1q2.text","Show normal coordinates"))
      .setProperty("action","_model._method_for_shq1q2_action()")
      .setProperty("background","WHITE")
      .setProperty("foreground","64,192,255")
      .setProperty("tooltip",_simulation.translateString("View.shq1q2.tooltip","Show normal coordinates (Q1,Q2), instead of (x1,x2)"))
      .getObject();
    // Erase button for the configuration traces; clearing is done by a model method.
    EraseP = (JButton)addElement(new ControlButton(),"EraseP")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","shown2")
      .setProperty("image",_simulation.translateString("View.EraseP.image","/org/opensourcephysics/resources/controls/images/erase.gif"))
      .setProperty("mnemonic",_simulation.translateString("View.EraseP.mnemonic","c"))
      .setProperty("action","_model._method_for_EraseP_action()")
      .setProperty("tooltip",_simulation.translateString("View.EraseP.tooltip","Erase traces"))
      .getObject();
  }

  /**
   * Puts back the fixed properties of each element by name: colours, styles, ranges, formats,
   * titles, mnemonics and tooltips. Properties bound to model variables or model methods are left
   * as they are, and so are the dialogs' sizes and locations.
   */
  @Override
  public void reset() {
    // Main is made visible again and its title translated again; its size is not reset.
    getElement("Main")
      .setProperty("title",_simulation.translateString("View.Main.title","Coupled oscillations"))
      .setProperty("visible","true");
    // Same fixed world window as in createControl: x from -0.5 to 3.9 and y from -0.3 to 0.3.
    getElement("Graphics")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","-.5")
      .setProperty("maximumX","3.9")
      .setProperty("minimumY","-.3")
      .setProperty("maximumY",".3")
      .setProperty("square","true")
      .setProperty("showCoordinates","false")
      .setProperty("background","orange")
      .setProperty("tooltip",_simulation.translateString("View.Graphics.tooltip","Use the mouse to choose positions"));
    // Only style, anchor and colour are reset for the particles; their positions keep following
    // pos1, y1, pos2 and y2.
    getElement("p1")
      .setProperty("style","ROUND_RECTANGLE")
      .setProperty("elementposition","CENTERED")
      .setProperty("color","blue");
    getElement("p2")
      .setProperty("style","ROUND_RECTANGLE")
      .setProperty("elementposition","CENTERED")
      .setProperty("color","red");
    // Springs go back to the line y = 0 with zero height and stay disabled; their x and length
    // stay bound to the model.
    getElement("spring1")
      .setProperty("y","0")
      .setProperty("sizey","0")
      .setProperty("enabled","false");
    getElement("spring2")
      .setProperty("y","0")
      .setProperty("sizey","0")
      .setProperty("enabled","false")
      .setProperty("color","GRAY");
    getElement("spring3")
      .setProperty("y","0")
      .setProperty("sizey","0")
      .setProperty("enabled","false");
    // Table and walls get their fixed look back; their positions and sizes stay bound to model
    // methods.
    getElement("table")
      .setProperty("sizey","0.1")
      .setProperty("visible","true")
      .setProperty("enabled","true")
      .setProperty("color","gray")
      .setProperty("secondaryColor","gray")
      .setProperty("stroke","3");
    getElement("wall1")
      .setProperty("enabled","true")
      .setProperty("color","gray")
      .setProperty("secondaryColor","gray");
    getElement("wall2")
      .setProperty("enabled","true")
      .setProperty("color","gray")
      .setProperty("secondaryColor","gray");
    // Arrows go back to the row at y = -0.3 with their colours; their visibility stays bound to
    // vectors.
    getElement("v1")
      .setProperty("y","-.3")
      .setProperty("sizey","0")
      .setProperty("enabled","false")
      .setProperty("color","blue")
      .setProperty("secondaryColor","blue");
    getElement("v2")
      .setProperty("y","-0.3")
      .setProperty("sizey","0")
      .setProperty("enabled","false")
      .setProperty("color","red")
      .setProperty("secondaryColor","red");
    getElement("vf")
      .setProperty("sizey","0")
      .setProperty("enabled","false")
      .setProperty("color","MAGENTA")
      .setProperty("secondaryColor","MAGENTA")
      .setProperty("stroke","2");
    // Only the border is set here; layout and position stay as built.
    getElement("Controls")
      .setProperty("borderType","LOWERED_ETCHED");
    getElement("Values");
    getElement("kx1")
      .setProperty("format",_simulation.translateString("View.kx1.format","x1 = 0.##"))
      .setProperty("foreground","blue")
      .setProperty("tooltip",_simulation.translateString("View.kx1.tooltip","Left particle displacement"));
    getElement("kx2")
      .setProperty("format",_simulation.translateString("View.kx2.format","x2 = 0.##"))
      .setProperty("foreground","red")
      .setProperty("tooltip",_simulation.translateString("View.kx2.tooltip","Right particle displacement"));
    getElement("kk1")
      .setProperty("format",_simulation.translateString("View.kk1.format","k = 0.##"))
      .setProperty("tooltip",_simulation.translateString("View.kk1.tooltip","Left and right springs' stiffnes"));
    getElement("kk3")
      .setProperty("format",_simulation.translateString("View.kk3.format","kk = 0.##"))
      .setProperty("foreground","GRAY")
      .setProperty("tooltip",_simulation.translateString("View.kk3.tooltip","Middle spring stiffness"));
    getElement("kg1")
      .setProperty("format",_simulation.translateString("View.kg1.format","$\\gamma$1 = 0.###"))
      .setProperty("foreground","BLUE")
      .setProperty("tooltip",_simulation.translateString("View.kg1.tooltip","Damping coefficient of left mass"));
    getElement("kg2")
      .setProperty("format",_simulation.translateString("View.kg2.format","$\\gamma$2 = 0.###"))
      .setProperty("foreground","RED")
      .setProperty("tooltip",_simulation.translateString("View.kg2.tooltip","Damping coefficient of left mass"));
    getElement("kdt")
      .setProperty("format",_simulation.translateString("View.kdt.format","$\\Delta$t = 0.##"))
      .setProperty("tooltip",_simulation.translateString("View.kdt.tooltip","Animation step length"));
    // The value 0.0 is set again on the f field, as in createControl.
    getElement("fb")
      .setProperty("value","0.0")
      .setProperty("format",_simulation.translateString("View.fb.format","F/m = 0.##"))
      .setProperty("foreground","MAGENTA")
      .setProperty("tooltip",_simulation.translateString("View.fb.tooltip","External force per unit mass applied on left particle"));
    getElement("wb")
      .setProperty("format",_simulation.translateString("View.wb.format","$\\Omega$ = 0.##"))
      .setProperty("foreground","MAGENTA")
      .setProperty("tooltip",_simulation.translateString("View.wb.tooltip","Frequency of external force"));
    getElement("vect")
      .setProperty("text",_simulation.translateString("View.vect.text","Vectors"))
      .setProperty("mnemonic",_simulation.translateString("View.vect.mnemonic","v"))
      .setProperty("tooltip",_simulation.translateString("View.vect.tooltip","Show displacements (and forces)"));
    getElement("doGraph")
      .setProperty("text",_simulation.translateString("View.doGraph.text","Graph"))
      .setProperty("mnemonic",_simulation.translateString("View.doGraph.mnemonic","a"))
      .setProperty("tooltip",_simulation.translateString("View.doGraph.tooltip","Display time-evolution"));
    getElement("PhaseSpace")
      .setProperty("text",_simulation.translateString("View.PhaseSpace.text","Plane"))
      .setProperty("mnemonic",_simulation.translateString("View.PhaseSpace.mnemonic","p"))
      .setProperty("tooltip",_simulation.translateString("View.PhaseSpace.tooltip","Show configuration planoa"));
    // Only the tooltip and images are put back; the binding to _isPaused and the model actions
    // stay as built.
    getElement("startButton")
      .setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation."))
      .setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
      .setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
    getElement("resetButton")
      .setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
      .setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","h"))
      .setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Reset initial settings"));
    // The dialogs get only their titles back; their location, size and visibility are left as they
    // are.
    getElement("Graph")
      .setProperty("title",_simulation.translateString("View.Graph.title","Time evolution"));
    // Puts back the autoscaled time axis and the fixed -1 to 1 vertical range.
    getElement("Evolution")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","false")
      .setProperty("minimumY","-1")
      .setProperty("maximumY","1");
    // Trace colours and drawing flags are put back; point limits, data and visibility stay bound
    // to variables.
    getElement("tx1")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("color","blue");
    getElement("tx2")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("color","red");
    getElement("tq1")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("color","ORANGE");
    getElement("tq2")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("color","0,192,0,255");
    getElement("tf")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("color","MAGENTA");
    getElement("shown");
    getElement("TracesS");
    getElement("shx1")
      .setProperty("foreground","BLUE")
      .setProperty("tooltip",_simulation.translateString("View.shx1.tooltip","Show first coordinate"));
    getElement("shx2")
      .setProperty("foreground","RED")
      .setProperty("tooltip",_simulation.translateString("View.shx2.tooltip","Show second coordinate"));
    getElement("shq1")
      .setProperty("foreground","ORANGE")
      .setProperty("tooltip",_simulation.translateString("View.shq1.tooltip","Show first normal coordinate"));
    getElement("shq2")
      .setProperty("foreground","0,192,0,255")
      .setProperty("tooltip",_simulation.translateString("View.shq2.tooltip","Show second normal coordinate"));
    getElement("shf")
      .setProperty("text",_simulation.translateString("View.shf.text","F"))
      .setProperty("foreground","MAGENTA")
      .setProperty("tooltip",_simulation.translateString("View.shf.tooltip","Show external force"));
    getElement("EraseE")
      .setProperty("image",_simulation.translateString("View.EraseE.image","/org/opensourcephysics/resources/controls/images/erase.gif"))
      .setProperty("tooltip",_simulation.translateString("View.EraseE.tooltip","Erase traces"));
    getElement("Phase_space")
      .setProperty("title",_simulation.translateString("View.Phase_space.title","Configuration space"));
    // Puts back autoscaling, margins, square scaling and the plot title; the axis titles are not
    // set again here.
    getElement("Configuration")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("xMarginPercentage","5")
      .setProperty("yMarginPercentage","5")
      .setProperty("title",_simulation.translateString("View.Configuration.title","(x1,x2)"))
      .setProperty("square","true");
    getElement("x1x2")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("color","128,0,128,255");
    getElement("q1q2")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("color","64,192,255");
    getElement("shown2");
    // Puts back the look of the normal-coordinate toggle; its binding to shownormal and its action
    // stay.
    getElement("shq1q2")
      .setProperty("text",_simulation.translateString("View.shq1q2.text","Show normal coordinates"))
      .setProperty("background","WHITE")
      .setProperty("foreground","64,192,255")
      .setProperty("tooltip",_simulation.translateString("View.shq1q2.tooltip","Show normal coordinates (Q1,Q2), instead of (x1,x2)"));
    getElement("EraseP")
      .setProperty("image",_simulation.translateString("View.EraseP.image","/org/opensourcephysics/resources/controls/images/erase.gif"))
      .setProperty("mnemonic",_simulation.translateString("View.EraseP.mnemonic","c"))
      .setProperty("tooltip",_simulation.translateString("View.EraseP.tooltip","Erase traces"));
    // The parent reset runs only after every fixed property above has been put back.
    super.reset();
  }
}
