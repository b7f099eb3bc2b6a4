package users.ehu.jma.rigid_bodies.faster;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlParticle;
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
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

@SuppressWarnings("serial") //$NON-NLS-1$
class fasterView extends EjsControl implements View {
  private fasterSimulation           _simulation;
  private faster                     _model;
  public javax.swing.JPanel Times; //$NON-NLS-1$
  public javax.swing.JLabel t1; //$NON-NLS-1$
  public javax.swing.JLabel t2; //$NON-NLS-1$
  public java.awt.Component Main; //$NON-NLS-1$
  public javax.swing.JPanel Left; //$NON-NLS-1$
  public javax.swing.JPanel Void; //$NON-NLS-1$
  public javax.swing.JSlider Height; //$NON-NLS-1$
  public javax.swing.JPanel Center; //$NON-NLS-1$
  public javax.swing.JPanel Graph; //$NON-NLS-1$
  public org.opensourcephysics.drawing.drawing2d.PlottingPanel2D Heights; //$NON-NLS-1$
  public org.opensourcephysics.displayejs.InteractiveTrace LeftHeight; //$NON-NLS-1$
  public org.opensourcephysics.displayejs.InteractiveTrace RightHeight; //$NON-NLS-1$
  public org.opensourcephysics.drawing.drawing2d.DrawingPanel2D Space; //$NON-NLS-1$
  public org.opensourcephysics.displayejs.InteractiveArrow Rod; //$NON-NLS-1$
  public org.opensourcephysics.displayejs.InteractiveParticle Articulation; //$NON-NLS-1$
  public org.opensourcephysics.displayejs.InteractiveParticle Axis; //$NON-NLS-1$
  public org.opensourcephysics.displayejs.InteractiveParticle Particle; //$NON-NLS-1$
  public org.opensourcephysics.displayejs.InteractiveArrow Table; //$NON-NLS-1$
  public org.opensourcephysics.displayejs.InteractiveTrace RodTrace; //$NON-NLS-1$
  public org.opensourcephysics.displayejs.InteractiveTrace ParticleTrace; //$NON-NLS-1$
  public javax.swing.JPanel Bottom; //$NON-NLS-1$
  public javax.swing.JPanel Controls; //$NON-NLS-1$
  public javax.swing.JPanel Display; //$NON-NLS-1$
  public javax.swing.JTextField z0; //$NON-NLS-1$
  public javax.swing.JTextField dt; //$NON-NLS-1$
  public javax.swing.JCheckBox ShowVelocities; //$NON-NLS-1$
  public javax.swing.JCheckBox Pause; //$NON-NLS-1$
  public javax.swing.JPanel Buttons; //$NON-NLS-1$
  public javax.swing.JButton startButton; //$NON-NLS-1$
  public javax.swing.JButton continueButton; //$NON-NLS-1$
  public javax.swing.JButton stepButton; //$NON-NLS-1$
  public javax.swing.JButton resetButton; //$NON-NLS-1$
  public javax.swing.JDialog VelocitiesDialog; //$NON-NLS-1$
  public org.opensourcephysics.drawing.drawing2d.PlottingPanel2D Velocities; //$NON-NLS-1$
  public org.opensourcephysics.displayejs.InteractiveTrace vel1; //$NON-NLS-1$
  public org.opensourcephysics.displayejs.InteractiveTrace vel2; //$NON-NLS-1$

  /**
   * Builds the view for one simulation. The model's fields are bound to view elements by name: the
   * same names are used in addListener, read and propagateValues, so renaming a model variable
   * means changing all three.
   */
  public fasterView(fasterSimulation simulation, String name, Frame frame) {
    super(simulation,name,frame);
    _simulation = simulation;
    _model = (faster) _simulation.getModel();
    addTarget("_simulation",_simulation); //$NON-NLS-1$
    addTarget("_model",_model); //$NON-NLS-1$
    // The model is reset before the elements are built, so that the first update() pushes initial
    // values rather than unset fields.
    _model.reset();
    initialize();
    // Element creation and the first updates should not write back into the simulation. Updates
    // are switched back on only once every element exists.
    setUpdateSimulation(false);
    // If the jnlp.codebase property is absent, System.getProperty returns null and the URL
    // constructor throws. The catch leaves the user codebase unset in that case and in any
    // malformed case.
    try {
      setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); //$NON-NLS-1$
    }
    catch(Exception exc) { /* ignored */ }
    // Two updates surround createControl: the first one runs before any element exists, and the
    // second fills the new elements with current model values.
    update();
    createControl();
    addElementsMenuEntries();
    update();
    setUpdateSimulation(true);
    // Each listener ties a view variable name to apply() with that same name. A name that is
    // listed here but not handled in read() has no effect on the model.
    addListener("t","apply(\"t\")"); //$NON-NLS-2$
    addListener("phi","apply(\"phi\")"); //$NON-NLS-2$
    addListener("phid","apply(\"phid\")"); //$NON-NLS-2$
    addListener("z","apply(\"z\")"); //$NON-NLS-2$
    addListener("phi0","apply(\"phi0\")"); //$NON-NLS-2$
    addListener("z0","apply(\"z0\")"); //$NON-NLS-2$
    addListener("t1","apply(\"t1\")"); //$NON-NLS-2$
    addListener("t2","apply(\"t2\")"); //$NON-NLS-2$
    addListener("dt","apply(\"dt\")"); //$NON-NLS-2$
    addListener("tol","apply(\"tol\")"); //$NON-NLS-2$
    addListener("eps","apply(\"eps\")"); //$NON-NLS-2$
    addListener("stopEvents","apply(\"stopEvents\")"); //$NON-NLS-2$
    addListener("showVelocities","apply(\"showVelocities\")"); //$NON-NLS-2$
    addListener("x1","apply(\"x1\")"); //$NON-NLS-2$
    addListener("x2","apply(\"x2\")"); //$NON-NLS-2$
    addListener("t1Label","apply(\"t1Label\")"); //$NON-NLS-2$
    addListener("t2Label","apply(\"t2Label\")"); //$NON-NLS-2$
    addListener("formatString","apply(\"formatString\")"); //$NON-NLS-2$
  }

  /**
   * The no-argument read does nothing. Values reach the model only through read(String), one
   * variable at a time.
   */
  @Override
  public void read( ) {
  }

  /**
   * Gets the value of a variable and saves it in the corresponding variable
   */
  @Override
  public void read(String _name) {
    // The checks are independent ifs on exact names. An unknown name matches none of them and
    // changes nothing, and every name sets at most one field.
    if ("t".equals(_name)) { //$NON-NLS-1$
      _model.t = getDouble("t"); //$NON-NLS-1$
    }
    if ("phi".equals(_name)) { //$NON-NLS-1$
      _model.phi = getDouble("phi"); //$NON-NLS-1$
    }
    if ("phid".equals(_name)) { //$NON-NLS-1$
      _model.phid = getDouble("phid"); //$NON-NLS-1$
    }
    if ("z".equals(_name)) { //$NON-NLS-1$
      _model.z = getDouble("z"); //$NON-NLS-1$
    }
    if ("phi0".equals(_name)) { //$NON-NLS-1$
      _model.phi0 = getDouble("phi0"); //$NON-NLS-1$
    }
    if ("z0".equals(_name)) { //$NON-NLS-1$
      _model.z0 = getDouble("z0"); //$NON-NLS-1$
    }
    if ("t1".equals(_name)) { //$NON-NLS-1$
      _model.t1 = getDouble("t1"); //$NON-NLS-1$
    }
    if ("t2".equals(_name)) { //$NON-NLS-1$
      _model.t2 = getDouble("t2"); //$NON-NLS-1$
    }
    if ("dt".equals(_name)) { //$NON-NLS-1$
      _model.dt = getDouble("dt"); //$NON-NLS-1$
    }
    if ("tol".equals(_name)) { //$NON-NLS-1$
      _model.tol = getDouble("tol"); //$NON-NLS-1$
    }
    if ("eps".equals(_name)) { //$NON-NLS-1$
      _model.eps = getDouble("eps"); //$NON-NLS-1$
    }
    if ("stopEvents".equals(_name)) { //$NON-NLS-1$
      // stopEvents and showVelocities are read as booleans, while t1Label, t2Label and
      // formatString are read as strings. The getter has to match the field's type.
      _model.stopEvents = getBoolean("stopEvents"); //$NON-NLS-1$
    }
    if ("showVelocities".equals(_name)) { //$NON-NLS-1$
      _model.showVelocities = getBoolean("showVelocities"); //$NON-NLS-1$
    }
    if ("x1".equals(_name)) { //$NON-NLS-1$
      _model.x1 = getDouble("x1"); //$NON-NLS-1$
    }
    if ("x2".equals(_name)) { //$NON-NLS-1$
      _model.x2 = getDouble("x2"); //$NON-NLS-1$
    }
    if ("t1Label".equals(_name)) { //$NON-NLS-1$
      _model.t1Label = getString("t1Label"); //$NON-NLS-1$
    }
    if ("t2Label".equals(_name)) { //$NON-NLS-1$
      _model.t2Label = getString("t2Label"); //$NON-NLS-1$
    }
    if ("formatString".equals(_name)) { //$NON-NLS-1$
      _model.formatString = getString("formatString"); //$NON-NLS-1$
    }
  }

  /**
   * Sends the values of the model variables to the view
   */
  @Override
  public void propagateValues() {
    // _isPlaying and _isPaused are pushed first. They are not model fields, but several elements
    // bind their enabled or editable state to _isPaused.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    setValue("t",_model.t); //$NON-NLS-1$
    setValue("phi",_model.phi); //$NON-NLS-1$
    setValue("phid",_model.phid); //$NON-NLS-1$
    setValue("z",_model.z); //$NON-NLS-1$
    setValue("phi0",_model.phi0); //$NON-NLS-1$
    setValue("z0",_model.z0); //$NON-NLS-1$
    setValue("t1",_model.t1); //$NON-NLS-1$
    setValue("t2",_model.t2); //$NON-NLS-1$
    setValue("dt",_model.dt); //$NON-NLS-1$
    setValue("tol",_model.tol); //$NON-NLS-1$
    setValue("eps",_model.eps); //$NON-NLS-1$
    setValue("stopEvents",_model.stopEvents); //$NON-NLS-1$
    setValue("showVelocities",_model.showVelocities); //$NON-NLS-1$
    setValue("x1",_model.x1); //$NON-NLS-1$
    setValue("x2",_model.x2); //$NON-NLS-1$
    setValue("t1Label",_model.t1Label); //$NON-NLS-1$
    setValue("t2Label",_model.t2Label); //$NON-NLS-1$
    setValue("formatString",_model.formatString); //$NON-NLS-1$
  }

  /**
   * Elements are created in order, each naming its parent by string. A parent has to be added
   * before any child that refers to it, so reordering these lines can break the layout.
   */
  private void createControl() {
    // This hidden 100x100 frame is never shown ("visible" is false). It is added before Main, so
    // it exists before any visible element.
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    // Closing Main exits the program and runs _model._onExit(). "waitForReset" delays showing the
    // frame until the reset has completed. Its title and size go through translateString, so a
    // translation can change them.
    Main = (Component) addElement(new ControlFrame(),"Main").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.Main.title","Faster than g")).setProperty("layout","border").setProperty("visible","true").setProperty("location","0,-4").setProperty("size",_simulation.translateString("View.Main.size","640,460")).getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
    // The two-row grid stacks Void above the Height slider in the west column.
    Left = (JPanel) addElement(new ControlPanel(),"Left").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","Main").setProperty("layout","grid:2,1,0,0").getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    Void = (JPanel) addElement(new ControlPanel(),"Void").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("layout","border").setProperty("background","239,239,255,255").getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
    // The slider and the z0 number field are both bound to phi0, so either one changes the other.
    // The range stops at 89.9 rather than 90. The slider is enabled only while the simulation is
    // paused.
    Height = (JSlider) addElement(new ControlSlider(),"Height").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Left").setProperty("variable","phi0").setProperty("minimum","0.0").setProperty("maximum","89.9").setProperty("orientation","VERTICAL").setProperty("enabled","_isPaused").setProperty("dragaction","_model._method_for_Height_dragaction()").setProperty("action","_model._method_for_Height_action()").setProperty("background","239,239,255,255").setProperty("tooltip",_simulation.translateString("View.Height.tooltip","Initial height")).getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ //$NON-NLS-15$ //$NON-NLS-16$ //$NON-NLS-17$ //$NON-NLS-18$ //$NON-NLS-19$
    Center = (JPanel) addElement(new ControlPanel(),"Center").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Main").setProperty("layout","border").getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    Graph = (JPanel) addElement(new ControlPanel(),"Graph").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Center").setProperty("layout","grid:2,1,0,0").getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    // The x axis autoscales as time grows. The y axis is fixed to -0.1 .. 1.1, so heights outside
    // that band are drawn off the plot.
    Heights = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"Heights").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Graph").setProperty("autoscaleX","true").setProperty("autoscaleY","false").setProperty("minimumY","-.1").setProperty("maximumY","1.1").setProperty("title",_simulation.translateString("View.Heights.title","Heights")).setProperty("titleX",_simulation.translateString("View.Heights.titleX","t")).setProperty("titleY",_simulation.translateString("View.Heights.titleY","z")).setProperty("xFormat",_simulation.translateString("View.Heights.xFormat","t = 0.###")).setProperty("yFormat",_simulation.translateString("View.Heights.yFormat","z = 0.###")).setProperty("tooltip",_simulation.translateString("View.Heights.tooltip","Height evolution")).getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ //$NON-NLS-15$ //$NON-NLS-16$ //$NON-NLS-17$ //$NON-NLS-18$ //$NON-NLS-19$ //$NON-NLS-20$ //$NON-NLS-21$ //$NON-NLS-22$ //$NON-NLS-23$ //$NON-NLS-24$
    // Values wrapped in % marks are evaluated each update through the named model method instead
    // of a plain variable. Here the left curve's y comes from _method_for_LeftHeight_y() and its x
    // is t.
    LeftHeight = (InteractiveTrace) addElement(new ControlTrace(),"LeftHeight").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Heights").setProperty("x","t").setProperty("y","%_model._method_for_LeftHeight_y()%").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","red").setProperty("stroke","2").getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ //$NON-NLS-15$ //$NON-NLS-16$
    // "norepeat" skips a point equal to the previous one. The right curve plots z against t
    // directly.
    RightHeight = (InteractiveTrace) addElement(new ControlTrace(),"RightHeight").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Heights").setProperty("x","t").setProperty("y","z").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","blue").setProperty("stroke","2").getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$
    // The fixed limits together with "square" keep one unit equal on both axes: x spans -1 .. 1
    // and y spans -0.05 .. 1.05.
    Space = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"Space").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Graph").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-1.").setProperty("maximumX","1.").setProperty("minimumY","-.05").setProperty("maximumY","1.05").setProperty("square","true").setProperty("showCoordinates","false").getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$
    // The rod is drawn from (x1, 0), and its extent comes from two model methods.
    // "enabledSecondary" is off, so the arrow's far end cannot be dragged.
    Rod = (InteractiveArrow) addElement(new ControlArrow(),"Rod").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Space").setProperty("x","x1").setProperty("y","0").setProperty("sizex","%_model._method_for_Rod_sizex()%").setProperty("sizey","%_model._method_for_Rod_sizey()%").setProperty("enabledSecondary","false").setProperty("enabled","true").setProperty("style","SEGMENT").setProperty("color","red").setProperty("stroke","3").getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ //$NON-NLS-15$ //$NON-NLS-16$ //$NON-NLS-17$ //$NON-NLS-18$
    // Articulation, Axis and Particle are disabled, so they cannot be dragged and they only
    // display model positions.
    Articulation = (InteractiveParticle) addElement(new ControlParticle(),"Articulation").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Space").setProperty("x","x1").setProperty("sizex",".1").setProperty("enabled","false").getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    Axis = (InteractiveParticle) addElement(new ControlParticle(),"Axis").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Space").setProperty("x","x1").setProperty("sizex",".05").setProperty("sizey",".05").setProperty("enabled","false").setProperty("color","red").getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$
    Particle = (InteractiveParticle) addElement(new ControlParticle(),"Particle").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Space").setProperty("x","x2").setProperty("y","z").setProperty("sizex",".05").setProperty("sizey",".05").setProperty("enabled","false").getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$
    // The table spans x from -2 to 3 (−2 + 5), which is wider than the panel's -1 .. 1. Its ends
    // therefore never show. It sits at y = -0.03, just below zero.
    Table = (InteractiveArrow) addElement(new ControlArrow(),"Table").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Space").setProperty("x","-2").setProperty("y","-.03").setProperty("sizex","5").setProperty("sizey","0").setProperty("enabled","true").setProperty("style","SEGMENT").setProperty("color","green").setProperty("stroke","9").getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ //$NON-NLS-15$ //$NON-NLS-16$ //$NON-NLS-17$ //$NON-NLS-18$
    // The rod trace's coordinates are computed through model methods. The particle trace uses x2
    // and z directly.
    RodTrace = (InteractiveTrace) addElement(new ControlTrace(),"RodTrace").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Space").setProperty("x","%_model._method_for_RodTrace_x()%").setProperty("y","%_model._method_for_RodTrace_y()%").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","255,128,128,255").getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$
    ParticleTrace = (InteractiveTrace) addElement(new ControlTrace(),"ParticleTrace").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Space").setProperty("x","x2").setProperty("y","z").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","128,128,255,255").getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$
    Times = (JPanel) addElement(new ControlPanel(),"Times").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Center").setProperty("layout","grid:1,2,0,0").getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    // The label text is bound to the t1Label variable through the % marks. The model sets that
    // string, and the view does not format it.
    t1 = (JLabel) addElement(new ControlLabel(),"t1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Times").setProperty("text",_simulation.translateString("View.t1.text","%t1Label%")).setProperty("alignment","CENTER").setProperty("background","white").setProperty("foreground","red").setProperty("tooltip",_simulation.translateString("View.t1.tooltip","Time the rod needs to reach the horizontal")).getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ //$NON-NLS-15$ //$NON-NLS-16$ //$NON-NLS-17$ //$NON-NLS-18$
    t2 = (JLabel) addElement(new ControlLabel(),"t2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Times").setProperty("text",_simulation.translateString("View.t2.text","%t2Label%")).setProperty("alignment","CENTER").setProperty("background","white").setProperty("foreground","blue").setProperty("tooltip",_simulation.translateString("View.t2.tooltip","Time the particle needs to reach the table")).getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ //$NON-NLS-15$ //$NON-NLS-16$ //$NON-NLS-17$ //$NON-NLS-18$
    Bottom = (JPanel) addElement(new ControlPanel(),"Bottom").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Main").setProperty("layout","border").setProperty("borderType","LOWERED_ETCHED").getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
    Controls = (JPanel) addElement(new ControlPanel(),"Controls").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Bottom").setProperty("layout","border").getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    Display = (JPanel) addElement(new ControlPanel(),"Display").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Controls").setProperty("layout","hbox").getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    // The field named z0 edits phi0 (an angle in degrees, per its tooltip), not the z0 variable.
    // It is editable only while paused.
    z0 = (JTextField) addElement(new ControlNumberField(),"z0").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Display").setProperty("variable","phi0").setProperty("format",_simulation.translateString("View.z0.format","$\\phi$ = 0.##")).setProperty("editable","_isPaused").setProperty("action","_model._method_for_z0_action()").setProperty("tooltip",_simulation.translateString("View.z0.tooltip","Initial angle (in degrees)")).getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ //$NON-NLS-15$ //$NON-NLS-16$
    dt = (JTextField) addElement(new ControlNumberField(),"dt").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Display").setProperty("variable","dt").setProperty("format",_simulation.translateString("View.dt.format","$\\Delta$t = 0.####")).setProperty("tooltip",_simulation.translateString("View.dt.tooltip","Integration step")).getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
    ShowVelocities = (JCheckBox) addElement(new ControlCheckBox(),"ShowVelocities").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Display").setProperty("variable","showVelocities").setProperty("text",_simulation.translateString("View.ShowVelocities.text","Velocities")).setProperty("mnemonic",_simulation.translateString("View.ShowVelocities.mnemonic","v")).setProperty("tooltip",_simulation.translateString("View.ShowVelocities.tooltip","Show the velocities of particle and rod free end")).getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ //$NON-NLS-15$ //$NON-NLS-16$ //$NON-NLS-17$ //$NON-NLS-18$
    // The checkbox named Pause is bound to stopEvents, not to the pause state.
    Pause = (JCheckBox) addElement(new ControlCheckBox(),"Pause").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Display").setProperty("variable","stopEvents").setProperty("text",_simulation.translateString("View.Pause.text","Events")).setProperty("mnemonic",_simulation.translateString("View.Pause.mnemonic","e")).setProperty("tooltip",_simulation.translateString("View.Pause.tooltip","Pause when the rod or the particle reaches the table")).getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ //$NON-NLS-15$ //$NON-NLS-16$ //$NON-NLS-17$
    Buttons = (JPanel) addElement(new ControlPanel(),"Buttons").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","Controls").setProperty("layout","grid:1,3,0,0").getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
    // The two-state button follows _isPaused. It shows the play image and actionOn when paused,
    // and the pause image and actionOff when running.
    startButton = (JButton) addElement(new ControlTwoStateButton(),"startButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","_isPaused").setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g")).setProperty("actionOn","_model._method_for_startButton_actionOn()").setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s")).setProperty("actionOff","_model._method_for_startButton_actionOff()").getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ //$NON-NLS-15$ //$NON-NLS-16$ //$NON-NLS-17$ //$NON-NLS-18$ //$NON-NLS-19$ //$NON-NLS-20$
    // Continue is enabled only while paused.
    continueButton = (JButton) addElement(new ControlButton(),"continueButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("image",_simulation.translateString("View.continueButton.image","/org/opensourcephysics/resources/controls/images/continue.gif")).setProperty("mnemonic",_simulation.translateString("View.continueButton.mnemonic","c")).setProperty("enabled","_isPaused").setProperty("action","_model._method_for_continueButton_action()").setProperty("tooltip",_simulation.translateString("View.continueButton.tooltip","Continue previous simualtion")).getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ //$NON-NLS-15$ //$NON-NLS-16$ //$NON-NLS-17$ //$NON-NLS-18$ //$NON-NLS-19$ //$NON-NLS-20$
    stepButton = (JButton) addElement(new ControlButton(),"stepButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("action","_model._method_for_stepButton_action()").setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Step the simulation.")).getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$
    resetButton = (JButton) addElement(new ControlButton(),"resetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","h")).setProperty("action","_model._method_for_resetButton_action()").setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Reset initial settings")).getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$
    // The dialog's visibility is bound to showVelocities, so the ShowVelocities checkbox opens and
    // closes it. Its x position of 648 puts it just right of Main's default width of 640.
    VelocitiesDialog = (JDialog) addElement(new ControlDialog(),"VelocitiesDialog").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.VelocitiesDialog.title","Velocities")).setProperty("layout","border").setProperty("visible","showVelocities").setProperty("location","648,0").setProperty("size",_simulation.translateString("View.VelocitiesDialog.size","300,300")).getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$
    // Both axes autoscale. A press on the plot calls _method_for_Velocities_pressaction(); the
    // tooltip describes this as clearing the plot.
    Velocities = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"Velocities").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","VelocitiesDialog").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("pressaction","_model._method_for_Velocities_pressaction()").setProperty("title",_simulation.translateString("View.Velocities.title","Velocities vs height")).setProperty("titleX",_simulation.translateString("View.Velocities.titleX","z")).setProperty("titleY",_simulation.translateString("View.Velocities.titleY","v")).setProperty("xFormat",_simulation.translateString("View.Velocities.xFormat","z = 0.###")).setProperty("yFormat",_simulation.translateString("View.Velocities.yFormat","v = 0.###")).setProperty("tooltip",_simulation.translateString("View.Velocities.tooltip","Click to clear")).getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ //$NON-NLS-15$ //$NON-NLS-16$ //$NON-NLS-17$ //$NON-NLS-18$ //$NON-NLS-19$ //$NON-NLS-20$ //$NON-NLS-21$ //$NON-NLS-22$ //$NON-NLS-23$ //$NON-NLS-24$
    // Both velocity traces are enabled through model methods, so the model decides when each one
    // records points.
    vel1 = (InteractiveTrace) addElement(new ControlTrace(),"vel1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Velocities").setProperty("x","%_model._method_for_vel1_x()%").setProperty("y","%_model._method_for_vel1_y()%").setProperty("norepeat","true").setProperty("connected","true").setProperty("enabled","%_model._method_for_vel1_enabled()%").setProperty("color","red").getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ //$NON-NLS-15$ //$NON-NLS-16$ //$NON-NLS-17$ //$NON-NLS-18$
    vel2 = (InteractiveTrace) addElement(new ControlTrace(),"vel2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Velocities").setProperty("x","z").setProperty("y","%_model._method_for_vel2_y()%").setProperty("norepeat","true").setProperty("connected","true").setProperty("enabled","%_model._method_for_vel2_enabled()%").setProperty("color","blue").getObject(); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$
  }

  /**
   * This method is called by the simulation engine to reset the view. It should reset the default displayed properties.
   */
  @Override
  public void reset() {
    // reset() reapplies only constant properties such as colours, limits, texts and tooltips.
    // Bindings to model variables (variable, x, y, enabled expressions) are set once in
    // createControl and left as they are here.
    getElement("Main").setProperty("title",_simulation.translateString("View.Main.title","Faster than g")).setProperty("visible","true"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    // A bare getElement call sets nothing. It only looks the element up by name.
    getElement("Left"); //$NON-NLS-1$
    getElement("Void").setProperty("background","239,239,255,255"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    // The slider's range is reapplied here, so a change to 0.0 .. 89.9 has to be made both here
    // and in createControl.
    getElement("Height").setProperty("minimum","0.0").setProperty("maximum","89.9").setProperty("orientation","VERTICAL").setProperty("background","239,239,255,255").setProperty("tooltip",_simulation.translateString("View.Height.tooltip","Initial height")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$
    getElement("Center"); //$NON-NLS-1$
    getElement("Graph"); //$NON-NLS-1$
    getElement("Heights").setProperty("autoscaleX","true").setProperty("autoscaleY","false").setProperty("minimumY","-.1").setProperty("maximumY","1.1").setProperty("title",_simulation.translateString("View.Heights.title","Heights")).setProperty("xFormat",_simulation.translateString("View.Heights.xFormat","t = 0.###")).setProperty("yFormat",_simulation.translateString("View.Heights.yFormat","z = 0.###")).setProperty("tooltip",_simulation.translateString("View.Heights.tooltip","Height evolution")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$ //$NON-NLS-15$ //$NON-NLS-16$
    getElement("LeftHeight").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","red").setProperty("stroke","2"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$
    getElement("RightHeight").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","blue").setProperty("stroke","2"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$
    // These limits duplicate those in createControl. If only one copy is changed, the panel
    // changes scale after the first reset.
    getElement("Space").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-1.").setProperty("maximumX","1.").setProperty("minimumY","-.05").setProperty("maximumY","1.05").setProperty("square","true").setProperty("showCoordinates","false"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$
    getElement("Rod").setProperty("y","0").setProperty("enabledSecondary","false").setProperty("enabled","true").setProperty("style","SEGMENT").setProperty("color","red").setProperty("stroke","3"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$
    getElement("Articulation").setProperty("sizex",".1").setProperty("enabled","false"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    getElement("Axis").setProperty("sizex",".05").setProperty("sizey",".05").setProperty("enabled","false").setProperty("color","red"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    getElement("Particle").setProperty("sizex",".05").setProperty("sizey",".05").setProperty("enabled","false"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    // The table's geometry is constant and is restored in full.
    getElement("Table").setProperty("x","-2").setProperty("y","-.03").setProperty("sizex","5").setProperty("sizey","0").setProperty("enabled","true").setProperty("style","SEGMENT").setProperty("color","green").setProperty("stroke","9"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$
    getElement("RodTrace").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","255,128,128,255"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    getElement("ParticleTrace").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","128,128,255,255"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    getElement("Times"); //$NON-NLS-1$
    getElement("t1").setProperty("alignment","CENTER").setProperty("background","white").setProperty("foreground","red").setProperty("tooltip",_simulation.translateString("View.t1.tooltip","Time the rod needs to reach the horizontal")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$
    getElement("t2").setProperty("alignment","CENTER").setProperty("background","white").setProperty("foreground","blue").setProperty("tooltip",_simulation.translateString("View.t2.tooltip","Time the particle needs to reach the table")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$
    getElement("Bottom").setProperty("borderType","LOWERED_ETCHED"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    getElement("Controls"); //$NON-NLS-1$
    getElement("Display"); //$NON-NLS-1$
    getElement("z0").setProperty("format",_simulation.translateString("View.z0.format","$\\phi$ = 0.##")).setProperty("tooltip",_simulation.translateString("View.z0.tooltip","Initial angle (in degrees)")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    getElement("dt").setProperty("format",_simulation.translateString("View.dt.format","$\\Delta$t = 0.####")).setProperty("tooltip",_simulation.translateString("View.dt.tooltip","Integration step")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$
    getElement("ShowVelocities").setProperty("text",_simulation.translateString("View.ShowVelocities.text","Velocities")).setProperty("mnemonic",_simulation.translateString("View.ShowVelocities.mnemonic","v")).setProperty("tooltip",_simulation.translateString("View.ShowVelocities.tooltip","Show the velocities of particle and rod free end")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
    getElement("Pause").setProperty("text",_simulation.translateString("View.Pause.text","Events")).setProperty("mnemonic",_simulation.translateString("View.Pause.mnemonic","e")).setProperty("tooltip",_simulation.translateString("View.Pause.tooltip","Pause when the rod or the particle reaches the table")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
    getElement("Buttons"); //$NON-NLS-1$
    getElement("startButton").setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g")).setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$
    getElement("continueButton").setProperty("image",_simulation.translateString("View.continueButton.image","/org/opensourcephysics/resources/controls/images/continue.gif")).setProperty("mnemonic",_simulation.translateString("View.continueButton.mnemonic","c")).setProperty("tooltip",_simulation.translateString("View.continueButton.tooltip","Continue previous simualtion")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$
    getElement("stepButton").setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Step the simulation.")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
    getElement("resetButton").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","h")).setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Reset initial settings")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
    getElement("VelocitiesDialog").setProperty("title",_simulation.translateString("View.VelocitiesDialog.title","Velocities")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    getElement("Velocities").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("title",_simulation.translateString("View.Velocities.title","Velocities vs height")).setProperty("titleY",_simulation.translateString("View.Velocities.titleY","v")).setProperty("xFormat",_simulation.translateString("View.Velocities.xFormat","z = 0.###")).setProperty("yFormat",_simulation.translateString("View.Velocities.yFormat","v = 0.###")).setProperty("tooltip",_simulation.translateString("View.Velocities.tooltip","Click to clear")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$ //$NON-NLS-9$ //$NON-NLS-10$ //$NON-NLS-11$ //$NON-NLS-12$ //$NON-NLS-13$ //$NON-NLS-14$
    getElement("vel1").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","red"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
    getElement("vel2").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","blue"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$
    // The library's own reset runs last, after the default properties above have been restored.
    super.reset();
  }
}
