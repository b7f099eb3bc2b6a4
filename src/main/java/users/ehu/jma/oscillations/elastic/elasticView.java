/*
 * Builds a window that draws a mass on a spring, its orbit with Poincaré section points, a dialog
 * plotting r and phi over time, and the number fields, check boxes, buttons and slider that edit
 * the model's fields. The constructor resets the model, creates every element, then registers one
 * listener per model variable. Data moves two ways: propagateValues copies model fields and the
 * simulation's play and pause flags into named view variables, and read(String) copies one named
 * view variable back into the matching model field. Element properties refer to those same
 * variable names, so a model variable must be named identically in the listener list, read(String)
 * and propagateValues.
 */
package users.ehu.jma.oscillations.elastic;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlParticleSet;
import org.colos.ejs.library.control.displayejs.ControlSpring;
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
 * Both a control container that owns the elements and a View that the simulation drives; the
 * public fields expose the Swing and drawing objects behind the elements once createControl has
 * run.
 */
class elasticView extends EjsControl implements View {
  /**
   * Simulation passed to the constructor; it supplies the play and pause state for propagateValues
   * and the translated texts used for titles, tooltips and formats.
   */
  private elasticSimulation   _simulation;
  /**
   * Model taken from the simulation; read(String) and propagateValues work on its fields directly.
   */
  private elastic             _model;

  /**
   * Each field below is filled in createControl from getObject() of the element of the same name,
   * cast to the concrete component type, and stays null until then.
   */
  public java.awt.Component Main;
  public javax.swing.JPanel Upper;
  public org.opensourcephysics.drawing.drawing2d.DrawingPanel2D Evolution;
  public org.opensourcephysics.displayejs.InteractiveArrow Rod;
  public org.opensourcephysics.displayejs.InteractiveSpring Spring;
  public org.opensourcephysics.displayejs.InteractiveParticle Particle;
  public org.opensourcephysics.displayejs.InteractiveParticle Center;
  public org.opensourcephysics.drawing.drawing2d.PlottingPanel2D Drawing;
  public org.opensourcephysics.displayejs.InteractiveTrace Orbit;
  public org.opensourcephysics.displayejs.ElementSet PoincarePoints;
  public javax.swing.JPanel Down;
  public javax.swing.JPanel Values;
  public javax.swing.JTextField k;
  public javax.swing.JTextField xx;
  public javax.swing.JTextField yy;
  public javax.swing.JTextField uu;
  public javax.swing.JTextField vv;
  public javax.swing.JTextField ddt;
  public javax.swing.JCheckBox ShowOrbit;
  public javax.swing.JCheckBox ShowAngle;
  public javax.swing.JCheckBox ShowPoincare;
  public javax.swing.JButton startButton;
  public javax.swing.JButton stepButton;
  public javax.swing.JButton resetButton;
  public javax.swing.JSlider Zoom;
  public javax.swing.JDialog GraphL;
  public javax.swing.JPanel Title;
  public javax.swing.JLabel Labelr;
  public javax.swing.JLabel Labelphi;
  public org.opensourcephysics.drawing.drawing2d.PlottingPanel2D Graphs;
  public org.opensourcephysics.displayejs.InteractiveTrace Evolutionr;
  public org.opensourcephysics.displayejs.InteractiveTrace Evolutionphi;

  /**
   * Construction order matters: the targets and the model reset must come before the elements are
   * built, and the listeners are added only after the elements exist and simulation updates are
   * switched back on.
   */
  public elasticView(elasticSimulation _simulation, String _name, java.awt.Frame _frame) {
    super(_simulation, _name, _frame);
    this._simulation = _simulation;
    // The cast throws ClassCastException if the simulation's model is not an elastic instance.
    this._model = (elastic) _simulation.getModel();
    // Action and property strings such as "_model._method_for_k_action()" and "_model._onExit()"
    // name these targets, so both must be registered before createControl uses them.
    addTarget( "_simulation", _simulation);
    addTarget( "_model", _model);
    // Resetting first puts the model fields at their starting values before any view variable or
    // element is set up from them.
    _model.reset();
    
    initialize();
    
    // Turned off while the elements are built and refreshed, and turned back on at the end of
    // construction.
    setUpdateSimulation(false);
    // The codebase is only set when running from a JNLP launch
    try {
      setUserCodebase( new java.net.URL( System.getProperty("jnlp.codebase")));
    } catch (Exception exc) { }
    // Runs once before any element exists and again after the elements and menu are built, with
    // simulation updates still off both times.
    update();
    createControl();
    addElementsMenuEntries();   // Now we are ready to create the menu for properties
    update();
    setUpdateSimulation(true);
    
    // Each listener ties a view variable name to apply("name"); all 27 names here are exactly
    // those handled in read(String) and sent in propagateValues, while _isPlaying and _isPaused
    // are only ever sent and so get no listener.
    addListener( "t", "apply(\"t\")");
    addListener( "x", "apply(\"x\")");
    addListener( "y", "apply(\"y\")");
    addListener( "u", "apply(\"u\")");
    addListener( "v", "apply(\"v\")");
    addListener( "dt", "apply(\"dt\")");
    addListener( "E", "apply(\"E\")");
    addListener( "L", "apply(\"L\")");
    addListener( "phi", "apply(\"phi\")");
    addListener( "r", "apply(\"r\")");
    addListener( "rd", "apply(\"rd\")");
    addListener( "phid", "apply(\"phid\")");
    addListener( "k", "apply(\"k\")");
    addListener( "L0", "apply(\"L0\")");
    addListener( "tol", "apply(\"tol\")");
    addListener( "graph", "apply(\"graph\")");
    addListener( "xmax", "apply(\"xmax\")");
    addListener( "Emax", "apply(\"Emax\")");
    addListener( "a", "apply(\"a\")");
    addListener( "showOrbit", "apply(\"showOrbit\")");
    addListener( "showPoincare", "apply(\"showPoincare\")");
    addListener( "PoincareMax", "apply(\"PoincareMax\")");
    addListener( "nPoincare", "apply(\"nPoincare\")");
    addListener( "PoincareX", "apply(\"PoincareX\")");
    addListener( "PoincareY", "apply(\"PoincareY\")");
    addListener( "sign", "apply(\"sign\")");
    addListener( "epsPoincare", "apply(\"epsPoincare\")");
  }

  /**
   * Deliberately empty, so a bulk read changes nothing in the model; values come back only one
   * variable at a time through read(String).
   */
  public void read() {
  }

  /**
   * Copies the single view variable named by _vname into the model field of the same name. The
   * tests are separate ifs, not else-if, so every test runs, but at most one matches. An unknown
   * name leaves the model untouched. The getter must match the field's type: getDouble for real
   * fields, getBoolean for the flags, getInt for the two counts.
   */
  public void read(String _vname) {
    if ("t".equals(_vname)) _model.t = getDouble( "t");
    if ("x".equals(_vname)) _model.x = getDouble( "x");
    if ("y".equals(_vname)) _model.y = getDouble( "y");
    if ("u".equals(_vname)) _model.u = getDouble( "u");
    if ("v".equals(_vname)) _model.v = getDouble( "v");
    if ("dt".equals(_vname)) _model.dt = getDouble( "dt");
    if ("E".equals(_vname)) _model.E = getDouble( "E");
    if ("L".equals(_vname)) _model.L = getDouble( "L");
    if ("phi".equals(_vname)) _model.phi = getDouble( "phi");
    if ("r".equals(_vname)) _model.r = getDouble( "r");
    if ("rd".equals(_vname)) _model.rd = getDouble( "rd");
    if ("phid".equals(_vname)) _model.phid = getDouble( "phid");
    if ("k".equals(_vname)) _model.k = getDouble( "k");
    if ("L0".equals(_vname)) _model.L0 = getDouble( "L0");
    if ("tol".equals(_vname)) _model.tol = getDouble( "tol");
    if ("graph".equals(_vname)) _model.graph = getBoolean( "graph");
    if ("xmax".equals(_vname)) _model.xmax = getDouble( "xmax");
    if ("Emax".equals(_vname)) _model.Emax = getDouble( "Emax");
    if ("a".equals(_vname)) _model.a = getDouble( "a");
    if ("showOrbit".equals(_vname)) _model.showOrbit = getBoolean( "showOrbit");
    if ("showPoincare".equals(_vname)) _model.showPoincare = getBoolean( "showPoincare");
    // PoincareMax and nPoincare are the only int fields; nPoincare is also the element count of
    // the PoincarePoints set.
    if ("PoincareMax".equals(_vname)) _model.PoincareMax = getInt( "PoincareMax");
    if ("nPoincare".equals(_vname)) _model.nPoincare = getInt( "nPoincare");
    // The view array is copied element by element into the model's existing array, never assigned,
    // so the model keeps its own array object. At most as many values as the model array holds are
    // copied. With a model array of length 100 and a view array of 120, size becomes 100 and the
    // last 20 values are dropped. With a view array of 30, only indices 0 to 29 change and the
    // rest keep their old values.
    if ("PoincareX".equals(_vname)) {
        // The cast throws ClassCastException if the view variable does not hold a double[].
        double[] array = (double[]) getValue( "PoincareX").getObject();
        int size = array.length;
        if (size>_model.PoincareX.length) size = _model.PoincareX.length;
        for (int i = 0; i < size; i++) {
          _model.PoincareX[i] = array[i];
        }
    }
    // Same bounded copy as for PoincareX, so the two arrays are truncated independently to their
    // own model lengths.
    if ("PoincareY".equals(_vname)) {
        double[] array = (double[]) getValue( "PoincareY").getObject();
        int size = array.length;
        if (size>_model.PoincareY.length) size = _model.PoincareY.length;
        for (int i = 0; i < size; i++) {
          _model.PoincareY[i] = array[i];
        }
    }
    if ("sign".equals(_vname)) _model.sign = getDouble( "sign");
    if ("epsPoincare".equals(_vname)) _model.epsPoincare = getDouble( "epsPoincare");
  }

  /**
   * Pushes the whole model state plus the simulation's play and pause flags into the view
   * variables. _isPaused is the variable the start button is bound to, so the button's image
   * follows the simulation state. The arrays are handed over by reference, which read(String) then
   * copies back into.
   */
  @Override
  public void propagateValues() {
    setValue( "_isPlaying", _simulation.isPlaying());
    setValue( "_isPaused", _simulation.isPaused());
    setValue( "t", _model.t);
    setValue( "x", _model.x);
    setValue( "y", _model.y);
    setValue( "u", _model.u);
    setValue( "v", _model.v);
    setValue( "dt", _model.dt);
    setValue( "E", _model.E);
    setValue( "L", _model.L);
    setValue( "phi", _model.phi);
    setValue( "r", _model.r);
    setValue( "rd", _model.rd);
    setValue( "phid", _model.phid);
    setValue( "k", _model.k);
    setValue( "L0", _model.L0);
    setValue( "tol", _model.tol);
    setValue( "graph", _model.graph);
    setValue( "xmax", _model.xmax);
    setValue( "Emax", _model.Emax);
    setValue( "a", _model.a);
    setValue( "showOrbit", _model.showOrbit);
    setValue( "showPoincare", _model.showPoincare);
    setValue( "PoincareMax", _model.PoincareMax);
    setValue( "nPoincare", _model.nPoincare);
    setValue( "PoincareX", _model.PoincareX);
    setValue( "PoincareY", _model.PoincareY);
    setValue( "sign", _model.sign);
    setValue( "epsPoincare", _model.epsPoincare);
  }

  /**
   * Builds every element with addElement and chained setProperty calls. Each child names its
   * parent by string, such as "parent","Main", so a parent must be created before its children.
   * Property values are either literal settings, view variable names, %...% expressions calling
   * model methods, or action strings run on events. Every stored element also gets
   * updateAfterModelAction() as its second action.
   */
  private void createControl() {
    // An invisible 100 by 100 frame that is created but not kept in any field.
    addElement( new ControlFrame(), "_TOP_SECRET_").setProperty( "waitForReset","true").setProperty( "visible","false").setProperty( "background","green").setProperty( "size","100,100");
    // Top frame with border layout; its children take the center, south and east slots. Closing it
    // runs the model's _onExit(). Title and size come from translateString, with the given texts
    // as defaults.
    Main = (java.awt.Component) addElement(new ControlFrame(), "Main").setProperty( "_ejs_SecondAction_","updateAfterModelAction()").setProperty( "exit","true").setProperty( "onExit","_model._onExit()").setProperty( "waitForReset","true").setProperty( "title",_simulation.translateString( "View.Main.title", "Elastic pendulum")).setProperty( "layout","border").setProperty( "visible","true").setProperty( "location","0,0").setProperty( "size",_simulation.translateString( "View.Main.size", "620,360")).getObject();
    // One-row, two-column grid that puts the Evolution and Drawing panels side by side.
    Upper = (javax.swing.JPanel) addElement(new ControlPanel(), "Upper").setProperty( "_ejs_SecondAction_","updateAfterModelAction()").setProperty( "position","center").setProperty( "parent","Main").setProperty( "layout","grid:1,2,0,0").getObject();
    // Fixed scale: both maxima are bound to xmax, which the Zoom slider sets, while both minima
    // come from model methods. A mouse press runs the model's pressaction method.
    Evolution = (org.opensourcephysics.drawing.drawing2d.DrawingPanel2D) addElement(new ControlDrawingPanel(), "Evolution").setProperty( "_ejs_SecondAction_","updateAfterModelAction()").setProperty( "position","west").setProperty( "parent","Upper").setProperty( "autoscaleX","false").setProperty( "autoscaleY","false").setProperty( "minimumX","%_model._method_for_Evolution_minimumX()%").setProperty( "maximumX","xmax").setProperty( "minimumY","%_model._method_for_Evolution_minimumY()%").setProperty( "maximumY","xmax").setProperty( "pressaction","_model._method_for_Evolution_pressaction()").setProperty( "square","true").setProperty( "tooltip",_simulation.translateString( "View.Evolution.tooltip", "Use the mouse to select the initial position")).getObject();
    // Drawn as a plain segment two units thick, with both extents computed by model methods.
    Rod = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow(), "Rod").setProperty( "_ejs_SecondAction_","updateAfterModelAction()").setProperty( "parent","Evolution").setProperty( "sizex","%_model._method_for_Rod_sizex()%").setProperty( "sizey","%_model._method_for_Rod_sizey()%").setProperty( "enabled","true").setProperty( "style","SEGMENT").setProperty( "stroke","2").getObject();
    // Anchored at the origin with extents x and y, so the spring always runs from (0,0) to the
    // particle's position; its coil radius comes from a model method.
    Spring = (org.opensourcephysics.displayejs.InteractiveSpring) addElement(new ControlSpring(), "Spring").setProperty( "_ejs_SecondAction_","updateAfterModelAction()").setProperty( "parent","Evolution").setProperty( "x","0").setProperty( "y","0").setProperty( "sizex","x").setProperty( "sizey","y").setProperty( "enabledSecondary","false").setProperty( "enabled","true").setProperty( "radius","%_model._method_for_Spring_radius()%").getObject();
    // Sits at (x,y), is a centered a-by-a rectangle rotated by phi, and runs the model's
    // dragaction when dragged.
    Particle = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle(), "Particle").setProperty( "_ejs_SecondAction_","updateAfterModelAction()").setProperty( "parent","Evolution").setProperty( "x","x").setProperty( "y","y").setProperty( "sizex","a").setProperty( "sizey","a").setProperty( "enabled","true").setProperty( "dragaction","_model._method_for_Particle_dragaction()").setProperty( "style","RECTANGLE").setProperty( "elementposition","CENTERED").setProperty( "angle","phi").getObject();
    // Fixed marker at the origin with interaction disabled, so it can't be dragged.
    Center = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle(), "Center").setProperty( "_ejs_SecondAction_","updateAfterModelAction()").setProperty( "parent","Evolution").setProperty( "x","0").setProperty( "y","0").setProperty( "enabled","false").setProperty( "style","ELLIPSE").setProperty( "color","cyan").getObject();
    // Second panel using the same xmax upper bound as Evolution, so the zoom acts on both. Tick
    // marks are off and gutters are zero. A press runs a model method, and the tooltip tells the
    // user that a click erases the orbit.
    Drawing = (org.opensourcephysics.drawing.drawing2d.PlottingPanel2D) addElement(new ControlPlottingPanel(), "Drawing").setProperty( "_ejs_SecondAction_","updateAfterModelAction()").setProperty( "position","center").setProperty( "parent","Upper").setProperty( "autoscaleX","false").setProperty( "autoscaleY","false").setProperty( "minimumX","%_model._method_for_Drawing_minimumX()%").setProperty( "maximumX","xmax").setProperty( "minimumY","%_model._method_for_Drawing_minimumY()%").setProperty( "maximumY","xmax").setProperty( "pressaction","_model._method_for_Drawing_pressaction()").setProperty( "axesType","Cartesian3").setProperty( "titleX",_simulation.translateString( "View.Drawing.titleX", "x")).setProperty( "majorTicksX","false").setProperty( "titleY",_simulation.translateString( "View.Drawing.titleY", "y")).setProperty( "majorTicksY","false").setProperty( "square","true").setProperty( "gutters","0,0,0,0").setProperty( "tooltip",_simulation.translateString( "View.Drawing.tooltip", "Click to erase orbit")).getObject();
    // Records successive (x,y) positions as a connected line; the norepeat setting is on, and
    // visibility is bound to showOrbit, which the ShowOrbit check box sets.
    Orbit = (org.opensourcephysics.displayejs.InteractiveTrace) addElement(new ControlTrace(), "Orbit").setProperty( "_ejs_SecondAction_","updateAfterModelAction()").setProperty( "parent","Drawing").setProperty( "x","x").setProperty( "y","y").setProperty( "norepeat","true").setProperty( "connected","true").setProperty( "visible","showOrbit").setProperty( "color","blue").getObject();
    // Draws nPoincare red points from the PoincareX and PoincareY arrays, which read(String)
    // copies in bounded by the model array lengths. Visibility comes from a model method, not
    // directly from a variable.
    PoincarePoints = (org.opensourcephysics.displayejs.ElementSet) addElement(new ControlParticleSet(), "PoincarePoints").setProperty( "_ejs_SecondAction_","updateAfterModelAction()").setProperty( "parent","Drawing").setProperty( "elementnumber","nPoincare").setProperty( "x","PoincareX").setProperty( "y","PoincareY").setProperty( "visible","%_model._method_for_PoincarePoints_visible()%").setProperty( "enabled","true").setProperty( "secondaryColor","red").setProperty( "color","red").getObject();
    // South strip with a lowered etched border, holding the Values grid in its center.
    Down = (javax.swing.JPanel) addElement(new ControlPanel(), "Down").setProperty( "_ejs_SecondAction_","updateAfterModelAction()").setProperty( "position","south").setProperty( "parent","Main").setProperty( "layout","border").setProperty( "borderType","LOWERED_ETCHED").getObject();
    // The grid is 2 rows by 6 columns, giving 12 cells; exactly 12 elements name Values as parent:
    // six number fields, three check boxes and three buttons.
    Values = (javax.swing.JPanel) addElement(new ControlPanel(), "Values").setProperty( "_ejs_SecondAction_","updateAfterModelAction()").setProperty( "position","center").setProperty( "parent","Down").setProperty( "layout","grid:2,6,0,1").getObject();
    // Number fields bind a view variable and display it through a format pattern that carries its
    // own prefix, here "k = " before the number. Whether the field can be edited is decided by a
    // model method, and an entered value runs a model action.
    k = (javax.swing.JTextField) addElement(new ControlNumberField(), "k").setProperty( "_ejs_SecondAction_","updateAfterModelAction()").setProperty( "parent","Values").setProperty( "variable","k").setProperty( "format",_simulation.translateString( "View.k.format", "k = 0.##")).setProperty( "editable","%_model._method_for_k_editable()%").setProperty( "action","_model._method_for_k_action()").setProperty( "tooltip",_simulation.translateString( "View.k.tooltip", "Dimensionless spring constant kl/mg")).getObject();
    // Shows x; this field is named xx because k and the others already use the view variable
    // names.
    xx = (javax.swing.JTextField) addElement(new ControlNumberField(), "xx").setProperty( "_ejs_SecondAction_","updateAfterModelAction()").setProperty( "parent","Values").setProperty( "variable","x").setProperty( "format",_simulation.translateString( "View.xx.format", "x = 0.##")).setProperty( "editable","%_model._method_for_xx_editable()%").setProperty( "action","_model._method_for_xx_action()").setProperty( "tooltip",_simulation.translateString( "View.xx.tooltip", "x coordinate")).getObject();
    yy = (javax.swing.JTextField) addElement(new ControlNumberField(), "yy").setProperty( "_ejs_SecondAction_","updateAfterModelAction()").setProperty( "parent","Values").setProperty( "variable","y").setProperty( "format",_simulation.translateString( "View.yy.format", "y = 0.##")).setProperty( "editable","%_model._method_for_yy_editable()%").setProperty( "action","_model._method_for_yy_action()").setProperty( "tooltip",_simulation.translateString( "View.yy.tooltip", "y coordinate")).getObject();
    uu = (javax.swing.JTextField) addElement(new ControlNumberField(), "uu").setProperty( "_ejs_SecondAction_","updateAfterModelAction()").setProperty( "parent","Values").setProperty( "variable","u").setProperty( "format",_simulation.translateString( "View.uu.format", "vx = 0.##")).setProperty( "editable","%_model._method_for_uu_editable()%").setProperty( "action","_model._method_for_uu_action()").setProperty( "tooltip",_simulation.translateString( "View.uu.tooltip", "Horizontal velocity")).getObject();
    vv = (javax.swing.JTextField) addElement(new ControlNumberField(), "vv").setProperty( "_ejs_SecondAction_","updateAfterModelAction()").setProperty( "parent","Values").setProperty( "variable","v").setProperty( "format",_simulation.translateString( "View.vv.format", "vy = 0.##")).setProperty( "editable","%_model._method_for_vv_editable()%").setProperty( "action","_model._method_for_vv_action()").setProperty( "tooltip",_simulation.translateString( "View.vv.tooltip", "Vertical velocity")).getObject();
    // Unlike the other five fields, the step field sets no editable or action property, so
    // entering a value only changes dt through the variable binding.
    ddt = (javax.swing.JTextField) addElement(new ControlNumberField(), "ddt").setProperty( "_ejs_SecondAction_","updateAfterModelAction()").setProperty( "parent","Values").setProperty( "variable","dt").setProperty( "format",_simulation.translateString( "View.ddt.format", "$\\Delta$t = 0.##")).setProperty( "tooltip",_simulation.translateString( "View.ddt.tooltip", "Integration step length")).getObject();
    ShowOrbit = (javax.swing.JCheckBox) addElement(new ControlCheckBox(), "ShowOrbit").setProperty( "_ejs_SecondAction_","updateAfterModelAction()").setProperty( "parent","Values").setProperty( "variable","showOrbit").setProperty( "text",_simulation.translateString( "View.ShowOrbit.text", "Orbit")).setProperty( "mnemonic",_simulation.translateString( "View.ShowOrbit.mnemonic", "o")).setProperty( "tooltip",_simulation.translateString( "View.ShowOrbit.tooltip", "Show orbit?")).getObject();
    // Bound to graph, which also drives the GraphL dialog's visibility, so ticking this box shows
    // the time plots and unticking hides them. It starts unselected.
    ShowAngle = (javax.swing.JCheckBox) addElement(new ControlCheckBox(), "ShowAngle").setProperty( "_ejs_SecondAction_","updateAfterModelAction()").setProperty( "parent","Values").setProperty( "variable","graph").setProperty( "selected","false").setProperty( "text",_simulation.translateString( "View.ShowAngle.text", "Graphics")).setProperty( "mnemonic",_simulation.translateString( "View.ShowAngle.mnemonic", "g")).setProperty( "tooltip",_simulation.translateString( "View.ShowAngle.tooltip", "Show evolution of polar variables?")).getObject();
    // Separate model methods run when the box is switched on and when it is switched off, besides
    // setting showPoincare.
    ShowPoincare = (javax.swing.JCheckBox) addElement(new ControlCheckBox(), "ShowPoincare").setProperty( "_ejs_SecondAction_","updateAfterModelAction()").setProperty( "parent","Values").setProperty( "variable","showPoincare").setProperty( "text",_simulation.translateString( "View.ShowPoincare.text", "Poincaré")).setProperty( "mnemonic",_simulation.translateString( "View.ShowPoincare.mnemonic", "p")).setProperty( "actionon","_model._method_for_ShowPoincare_actionon()").setProperty( "actionoff","_model._method_for_ShowPoincare_actionoff()").setProperty( "tooltip",_simulation.translateString( "View.ShowPoincare.tooltip", "Compute Poincare section dr/dt=0")).getObject();
    // Two-state button bound to _isPaused, which propagateValues takes from the simulation; it
    // shows the play image with one action and the pause image with the other.
    startButton = (javax.swing.JButton) addElement(new ControlTwoStateButton(), "startButton").setProperty( "_ejs_SecondAction_","updateAfterModelAction()").setProperty( "parent","Values").setProperty( "variable","_isPaused").setProperty( "tooltip",_simulation.translateString( "View.startButton.tooltip", "Start and stop the simulation.")).setProperty( "imageOn",_simulation.translateString( "View.startButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")).setProperty( "mnemonicOn",_simulation.translateString( "View.startButton.mnemonicOn", "g")).setProperty( "actionOn","_model._method_for_startButton_actionOn()").setProperty( "imageOff",_simulation.translateString( "View.startButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty( "mnemonicOff",_simulation.translateString( "View.startButton.mnemonicOff", "s")).setProperty( "actionOff","_model._method_for_startButton_actionOff()").getObject();
    stepButton = (javax.swing.JButton) addElement(new ControlButton(), "stepButton").setProperty( "_ejs_SecondAction_","updateAfterModelAction()").setProperty( "parent","Values").setProperty( "image",_simulation.translateString( "View.stepButton.image", "/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty( "action","_model._method_for_stepButton_action()").setProperty( "tooltip",_simulation.translateString( "View.stepButton.tooltip", "Step the simulation.")).getObject();
    resetButton = (javax.swing.JButton) addElement(new ControlButton(), "resetButton").setProperty( "_ejs_SecondAction_","updateAfterModelAction()").setProperty( "parent","Values").setProperty( "image",_simulation.translateString( "View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty( "mnemonic",_simulation.translateString( "View.resetButton.mnemonic", "h")).setProperty( "action","_model._method_for_resetButton_action()").setProperty( "tooltip",_simulation.translateString( "View.resetButton.tooltip", "Reset initial settings")).getObject();
    // Vertical slider in the frame's east slot that writes xmax in the range 1 to 10; xmax is the
    // maximum X and Y of both the Evolution and Drawing panels.
    Zoom = (javax.swing.JSlider) addElement(new ControlSlider(), "Zoom").setProperty( "_ejs_SecondAction_","updateAfterModelAction()").setProperty( "position","east").setProperty( "parent","Main").setProperty( "variable","xmax").setProperty( "minimum","1").setProperty( "maximum","10").setProperty( "orientation","VERTICAL").setProperty( "tooltip",_simulation.translateString( "View.Zoom.tooltip", "Zoom")).getObject();
    // Placed at x=640, while the main frame starts at x=0 and is 620 wide by default, so the
    // dialog opens just to the right of it. It is shown only while graph is true.
    GraphL = (javax.swing.JDialog) addElement(new ControlDialog(), "GraphL").setProperty( "_ejs_SecondAction_","updateAfterModelAction()").setProperty( "waitForReset","true").setProperty( "title",_simulation.translateString( "View.GraphL.title", "Graphics")).setProperty( "layout","border").setProperty( "visible","graph").setProperty( "location","640,0").setProperty( "size",_simulation.translateString( "View.GraphL.size", "300,300")).getObject();
    // One-row, two-column header above the plot, holding the two colored labels.
    Title = (javax.swing.JPanel) addElement(new ControlPanel(), "Title").setProperty( "_ejs_SecondAction_","updateAfterModelAction()").setProperty( "position","north").setProperty( "parent","GraphL").setProperty( "layout","grid:1,2,0,0").getObject();
    // The foreground color 0,128,0,255 matches the Evolutionr trace, so each label works as the
    // legend for its curve.
    Labelr = (javax.swing.JLabel) addElement(new ControlLabel(), "Labelr").setProperty( "_ejs_SecondAction_","updateAfterModelAction()").setProperty( "parent","Title").setProperty( "text",_simulation.translateString( "View.Labelr.text", "r(t)")).setProperty( "alignment","CENTER").setProperty( "background","white").setProperty( "foreground","0,128,0,255").getObject();
    Labelphi = (javax.swing.JLabel) addElement(new ControlLabel(), "Labelphi").setProperty( "_ejs_SecondAction_","updateAfterModelAction()").setProperty( "parent","Title").setProperty( "text",_simulation.translateString( "View.Labelphi.text", "$\\phi$(t)")).setProperty( "alignment","CENTER").setProperty( "background","white").setProperty( "foreground","blue").getObject();
    // Autoscaled on both axes, unlike the two main panels, because r and phi over time have no
    // fixed range; a press runs a model method.
    Graphs = (org.opensourcephysics.drawing.drawing2d.PlottingPanel2D) addElement(new ControlPlottingPanel(), "Graphs").setProperty( "_ejs_SecondAction_","updateAfterModelAction()").setProperty( "position","center").setProperty( "parent","GraphL").setProperty( "autoscaleX","true").setProperty( "autoscaleY","true").setProperty( "pressaction","_model._method_for_Graphs_pressaction()").setProperty( "titleX",_simulation.translateString( "View.Graphs.titleX", "t")).setProperty( "titleY",_simulation.translateString( "View.Graphs.titleY", "r, $\\phi$")).setProperty( "square","false").setProperty( "xFormat",_simulation.translateString( "View.Graphs.xFormat", "t = 0.###")).setProperty( "yFormat",_simulation.translateString( "View.Graphs.yFormat", "phi = 0.###")).setProperty( "tooltip",_simulation.translateString( "View.Graphs.tooltip", "Click to erase")).getObject();
    // Plots r against t in the same green as Labelr; Evolutionphi below plots phi against t in
    // blue, matching Labelphi.
    Evolutionr = (org.opensourcephysics.displayejs.InteractiveTrace) addElement(new ControlTrace(), "Evolutionr").setProperty( "_ejs_SecondAction_","updateAfterModelAction()").setProperty( "parent","Graphs").setProperty( "x","t").setProperty( "y","r").setProperty( "norepeat","true").setProperty( "connected","true").setProperty( "color","0,128,0,255").getObject();
    Evolutionphi = (org.opensourcephysics.displayejs.InteractiveTrace) addElement(new ControlTrace(), "Evolutionphi").setProperty( "_ejs_SecondAction_","updateAfterModelAction()").setProperty( "parent","Graphs").setProperty( "x","t").setProperty( "y","phi").setProperty( "norepeat","true").setProperty( "connected","true").setProperty( "color","blue").getObject();
  }

  /**
   * Reapplies only the constant properties: titles, tooltips, formats, styles, colors and ranges.
   * Properties bound to variables or model methods, and the action strings, are not repeated here,
   * so they keep what createControl set. Lookups with no setProperty, such as Upper, Values and
   * Title, change nothing.
   */
  @Override
  public void reset() {
    getElement( "Main").setProperty( "title",_simulation.translateString( "View.Main.title", "Elastic pendulum")).setProperty( "visible","true");
    getElement( "Upper");
    getElement( "Evolution").setProperty( "autoscaleX","false").setProperty( "autoscaleY","false").setProperty( "square","true").setProperty( "tooltip",_simulation.translateString( "View.Evolution.tooltip", "Use the mouse to select the initial position"));
    getElement( "Rod").setProperty( "enabled","true").setProperty( "style","SEGMENT").setProperty( "stroke","2");
    getElement( "Spring").setProperty( "x","0").setProperty( "y","0").setProperty( "enabledSecondary","false").setProperty( "enabled","true");
    getElement( "Particle").setProperty( "enabled","true").setProperty( "style","RECTANGLE").setProperty( "elementposition","CENTERED");
    getElement( "Center").setProperty( "x","0").setProperty( "y","0").setProperty( "enabled","false").setProperty( "style","ELLIPSE").setProperty( "color","cyan");
    getElement( "Drawing").setProperty( "autoscaleX","false").setProperty( "autoscaleY","false").setProperty( "axesType","Cartesian3").setProperty( "majorTicksX","false").setProperty( "majorTicksY","false").setProperty( "square","true").setProperty( "gutters","0,0,0,0").setProperty( "tooltip",_simulation.translateString( "View.Drawing.tooltip", "Click to erase orbit"));
    getElement( "Orbit").setProperty( "norepeat","true").setProperty( "connected","true").setProperty( "color","blue");
    getElement( "PoincarePoints").setProperty( "enabled","true").setProperty( "secondaryColor","red").setProperty( "color","red");
    getElement( "Down").setProperty( "borderType","LOWERED_ETCHED");
    getElement( "Values");
    getElement( "k").setProperty( "format",_simulation.translateString( "View.k.format", "k = 0.##")).setProperty( "tooltip",_simulation.translateString( "View.k.tooltip", "Dimensionless spring constant kl/mg"));
    getElement( "xx").setProperty( "format",_simulation.translateString( "View.xx.format", "x = 0.##")).setProperty( "tooltip",_simulation.translateString( "View.xx.tooltip", "x coordinate"));
    getElement( "yy").setProperty( "format",_simulation.translateString( "View.yy.format", "y = 0.##")).setProperty( "tooltip",_simulation.translateString( "View.yy.tooltip", "y coordinate"));
    getElement( "uu").setProperty( "format",_simulation.translateString( "View.uu.format", "vx = 0.##")).setProperty( "tooltip",_simulation.translateString( "View.uu.tooltip", "Horizontal velocity"));
    getElement( "vv").setProperty( "format",_simulation.translateString( "View.vv.format", "vy = 0.##")).setProperty( "tooltip",_simulation.translateString( "View.vv.tooltip", "Vertical velocity"));
    getElement( "ddt").setProperty( "format",_simulation.translateString( "View.ddt.format", "$\\Delta$t = 0.##")).setProperty( "tooltip",_simulation.translateString( "View.ddt.tooltip", "Integration step length"));
    getElement( "ShowOrbit").setProperty( "text",_simulation.translateString( "View.ShowOrbit.text", "Orbit")).setProperty( "mnemonic",_simulation.translateString( "View.ShowOrbit.mnemonic", "o")).setProperty( "tooltip",_simulation.translateString( "View.ShowOrbit.tooltip", "Show orbit?"));
    getElement( "ShowAngle").setProperty( "selected","false").setProperty( "text",_simulation.translateString( "View.ShowAngle.text", "Graphics")).setProperty( "mnemonic",_simulation.translateString( "View.ShowAngle.mnemonic", "g")).setProperty( "tooltip",_simulation.translateString( "View.ShowAngle.tooltip", "Show evolution of polar variables?"));
    getElement( "ShowPoincare").setProperty( "text",_simulation.translateString( "View.ShowPoincare.text", "Poincaré")).setProperty( "mnemonic",_simulation.translateString( "View.ShowPoincare.mnemonic", "p")).setProperty( "tooltip",_simulation.translateString( "View.ShowPoincare.tooltip", "Compute Poincare section dr/dt=0"));
    getElement( "startButton").setProperty( "tooltip",_simulation.translateString( "View.startButton.tooltip", "Start and stop the simulation.")).setProperty( "imageOn",_simulation.translateString( "View.startButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")).setProperty( "mnemonicOn",_simulation.translateString( "View.startButton.mnemonicOn", "g")).setProperty( "imageOff",_simulation.translateString( "View.startButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty( "mnemonicOff",_simulation.translateString( "View.startButton.mnemonicOff", "s"));
    getElement( "stepButton").setProperty( "image",_simulation.translateString( "View.stepButton.image", "/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty( "tooltip",_simulation.translateString( "View.stepButton.tooltip", "Step the simulation."));
    getElement( "resetButton").setProperty( "image",_simulation.translateString( "View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty( "mnemonic",_simulation.translateString( "View.resetButton.mnemonic", "h")).setProperty( "tooltip",_simulation.translateString( "View.resetButton.tooltip", "Reset initial settings"));
    getElement( "Zoom").setProperty( "minimum","1").setProperty( "maximum","10").setProperty( "orientation","VERTICAL").setProperty( "tooltip",_simulation.translateString( "View.Zoom.tooltip", "Zoom"));
    getElement( "GraphL").setProperty( "title",_simulation.translateString( "View.GraphL.title", "Graphics"));
    getElement( "Title");
    getElement( "Labelr").setProperty( "text",_simulation.translateString( "View.Labelr.text", "r(t)")).setProperty( "alignment","CENTER").setProperty( "background","white").setProperty( "foreground","0,128,0,255");
    getElement( "Labelphi").setProperty( "text",_simulation.translateString( "View.Labelphi.text", "$\\phi$(t)")).setProperty( "alignment","CENTER").setProperty( "background","white").setProperty( "foreground","blue");
    getElement( "Graphs").setProperty( "autoscaleX","true").setProperty( "autoscaleY","true").setProperty( "titleY",_simulation.translateString( "View.Graphs.titleY", "r, $\\phi$")).setProperty( "square","false").setProperty( "xFormat",_simulation.translateString( "View.Graphs.xFormat", "t = 0.###")).setProperty( "yFormat",_simulation.translateString( "View.Graphs.yFormat", "phi = 0.###")).setProperty( "tooltip",_simulation.translateString( "View.Graphs.tooltip", "Click to erase"));
    getElement( "Evolutionr").setProperty( "norepeat","true").setProperty( "connected","true").setProperty( "color","0,128,0,255");
    getElement( "Evolutionphi").setProperty( "norepeat","true").setProperty( "connected","true").setProperty( "color","blue");
    // Runs after the constant properties above have been restored.
    super.reset();
  }

}
