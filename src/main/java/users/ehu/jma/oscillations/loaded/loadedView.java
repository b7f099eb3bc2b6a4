/*
 * Builds and runs the Swing view for a simulation of a string carrying point masses. The view
 * draws up to ten mode polygons, each between a pair of sine envelope curves, plus horizontal rest
 * lines and particles, with controls for the number of masses, display toggles, the time step, and
 * play, step and reset. The constructor resets the model, builds every element in createControl,
 * and then registers one listener for each of the 40 model variable names. Data passes both ways
 * through a name-keyed value table: propagateValues writes all model fields into it, and
 * read(String) copies one named entry back into the model. reset restores each element's constant
 * properties and then hands over to the parent class.
 */
package users.ehu.jma.oscillations.loaded;

/**
 * The View class for the loaded application
 * 
 */

class loadedView extends org.colos.ejs.library.control.EjsControl implements org.colos.ejs.library.View
{
  /**
   * Owning simulation. It supplies the model, the play and pause state and the translated texts.
   * It is registered as the target "_simulation" so that element actions can refer to it by that
   * name.
   */
  private loadedSimulation _simulation;
  /**
   * Model whose public fields mirror the view table. It is obtained by casting the simulation's
   * model, so any other model type makes the constructor throw ClassCastException before any
   * element exists.
   */
  private loaded _model;
  /**
   * Top window, typed as a plain Component. It is assigned from the ControlFrame's object in
   * createControl and is null until then, like every other public element field here.
   */
  public java.awt.Component Main;
  public javax.swing.JPanel Controls;
  public javax.swing.JPanel Sliders;
  /**
   * Vertical slider bound to nModes. Its range and tick count both come from nMaxModes, so
   * changing that variable rescales the slider.
   */
  public javax.swing.JSlider Nmodes;
  public javax.swing.JPanel Buttons;
  public javax.swing.JCheckBox ShowMasses;
  public javax.swing.JCheckBox ShowStrings;
  public javax.swing.JCheckBox ShowAmplitude;
  /**
   * Number field for the time step. Its element name and the model variable it edits are both
   * "dt", but they are separate strings in createControl and can be renamed independently.
   */
  public javax.swing.JTextField dt;
  public javax.swing.JButton startButton;
  public javax.swing.JButton stepButton;
  public javax.swing.JButton resetButton;
  /**
   * Plotting area that holds every drawn element. Its axis limits are bound to xmin, xmax, ymin
   * and ymax rather than computed from the content.
   */
  public org.opensourcephysics.drawing.drawing2d.DrawingPanel2D Drawings;
  /**
   * Set of horizontal segments, one per mode, drawn at the heights held in ys.
   */
  public org.opensourcephysics.displayejs.ElementSet Strings;
  /**
   * Upper envelope curves. Curve k, for k from 0 to 9, plots A·sin((k+1)·PI·s) above its own
   * baseline, so each higher index adds one more factor of PI·s to the sine argument.
   */
  public org.opensourcephysics.displayejs.InteractivePoligon Amplitude0;
  public org.opensourcephysics.displayejs.InteractivePoligon Amplitude1;
  public org.opensourcephysics.displayejs.InteractivePoligon Amplitude2;
  public org.opensourcephysics.displayejs.InteractivePoligon Amplitude3;
  public org.opensourcephysics.displayejs.InteractivePoligon Amplitude4;
  public org.opensourcephysics.displayejs.InteractivePoligon Amplitude5;
  public org.opensourcephysics.displayejs.InteractivePoligon Amplitude6;
  public org.opensourcephysics.displayejs.InteractivePoligon Amplitude7;
  public org.opensourcephysics.displayejs.InteractivePoligon Amplitude8;
  public org.opensourcephysics.displayejs.InteractivePoligon Amplitude9;
  /**
   * Lower envelope curves, the mirror images of Amplitude0 to Amplitude9 about the same baselines.
   * Curve k uses the same color as upper curve k.
   */
  public org.opensourcephysics.displayejs.InteractivePoligon Amplitude0m;
  public org.opensourcephysics.displayejs.InteractivePoligon Amplitude1m;
  public org.opensourcephysics.displayejs.InteractivePoligon Amplitude2m;
  public org.opensourcephysics.displayejs.InteractivePoligon Amplitude3m;
  public org.opensourcephysics.displayejs.InteractivePoligon Amplitude4m;
  public org.opensourcephysics.displayejs.InteractivePoligon Amplitude5m;
  public org.opensourcephysics.displayejs.InteractivePoligon Amplitude6m;
  public org.opensourcephysics.displayejs.InteractivePoligon Amplitude7m;
  public org.opensourcephysics.displayejs.InteractivePoligon Amplitude8m;
  public org.opensourcephysics.displayejs.InteractivePoligon Amplitude9m;
  /**
   * One polygon per mode. Mode k draws the point arrays xk and yk, and its visibility is decided
   * by a model method, so only the modes the model selects appear.
   */
  public org.opensourcephysics.displayejs.InteractivePoligon Mode0;
  public org.opensourcephysics.displayejs.InteractivePoligon Mode1;
  public org.opensourcephysics.displayejs.InteractivePoligon Mode2;
  public org.opensourcephysics.displayejs.InteractivePoligon Mode3;
  public org.opensourcephysics.displayejs.InteractivePoligon Mode4;
  public org.opensourcephysics.displayejs.InteractivePoligon Mode5;
  public org.opensourcephysics.displayejs.InteractivePoligon Mode6;
  public org.opensourcephysics.displayejs.InteractivePoligon Mode7;
  public org.opensourcephysics.displayejs.InteractivePoligon Mode8;
  public org.opensourcephysics.displayejs.InteractivePoligon Mode9;
  /**
   * Particle set drawn at the coordinates in xp and yp. The number of particles is supplied by a
   * model method rather than by a plain variable.
   */
  public org.opensourcephysics.displayejs.ElementSet Masses;
  
  /**
   * The order of steps matters. The model is reset first so its fields hold starting values.
   * Simulation updates are then held off while the elements are built, and they are switched back
   * on only after the view and model have been synchronised.
   */
  public loadedView(loadedSimulation _simulation, String _name, java.awt.Frame _frame) {
    super (_simulation, _name, _frame);
    this._simulation = _simulation;
    // The cast runs before any target or element is registered, so a wrong model type fails here
    // and not in some later element action.
    _model = (loaded) _simulation.getModel();
    // These two names are what element action strings such as
    // "_model._method_for_stepButton_action()" resolve against, so both must be registered before
    // createControl runs.
    addTarget("_simulation",this._simulation);
    addTarget("_model",this._model);
    
    
      		  // Gives the model its starting values before initialize and the first update read
      		  // them. Without this, the first synchronisation would copy whatever the fields held
      		  // at construction.
      		  _model.reset();

    initialize();
    // Stops view changes from being pushed into the simulation while the elements are still being
    // created. The matching call below turns this back on once everything exists.
    setUpdateSimulation(false);
    try {
      // System.getProperty returns null when the program is not launched through Java Web Start.
      // new URL(null) then throws MalformedURLException, which the empty catch swallows, so the
      // user codebase simply stays unset.
      setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase")));
    }
    catch (Exception exc) {
    }
    // Update the simulation with the view
    update();
    
    // Elements must exist before the second update, because that update is the one that pushes
    // model values into them. Calling createControl after it would leave the widgets showing their
    // defaults.
    createControl();
    addElementsMenuEntries();
    // Update the view with the simulation and enable capture
    update();
    // From here on, edits made in the view reach the simulation again. The listeners that follow
    // depend on this being re-enabled.
    setUpdateSimulation(true);
    // Each of the 40 model variable names gets the action string apply("name"). read(String) has a
    // branch for exactly these 40 names, so adding a model variable needs a listener here, a
    // branch in read(String) and a line in propagateValues.
    addListener("t", "apply(\"t\")");
    addListener("nMaxPoints", "apply(\"nMaxPoints\")");
    addListener("nMaxModes", "apply(\"nMaxModes\")");
    addListener("nPoints", "apply(\"nPoints\")");
    addListener("nModes", "apply(\"nModes\")");
    addListener("A", "apply(\"A\")");
    addListener("x0", "apply(\"x0\")");
    addListener("y0", "apply(\"y0\")");
    addListener("x1", "apply(\"x1\")");
    addListener("y1", "apply(\"y1\")");
    addListener("x2", "apply(\"x2\")");
    addListener("y2", "apply(\"y2\")");
    addListener("x3", "apply(\"x3\")");
    addListener("y3", "apply(\"y3\")");
    addListener("x4", "apply(\"x4\")");
    addListener("y4", "apply(\"y4\")");
    addListener("x5", "apply(\"x5\")");
    addListener("y5", "apply(\"y5\")");
    addListener("x6", "apply(\"x6\")");
    addListener("y6", "apply(\"y6\")");
    addListener("x7", "apply(\"x7\")");
    addListener("y7", "apply(\"y7\")");
    addListener("x8", "apply(\"x8\")");
    addListener("y8", "apply(\"y8\")");
    addListener("x9", "apply(\"x9\")");
    addListener("y9", "apply(\"y9\")");
    addListener("PI", "apply(\"PI\")");
    addListener("xmin", "apply(\"xmin\")");
    addListener("xmax", "apply(\"xmax\")");
    addListener("ymin", "apply(\"ymin\")");
    addListener("ymax", "apply(\"ymax\")");
    addListener("dt", "apply(\"dt\")");
    addListener("nPoints2", "apply(\"nPoints2\")");
    addListener("showMasses", "apply(\"showMasses\")");
    addListener("xp", "apply(\"xp\")");
    addListener("yp", "apply(\"yp\")");
    addListener("ys", "apply(\"ys\")");
    addListener("showAmplitude", "apply(\"showAmplitude\")");
    addListener("showStrings", "apply(\"showStrings\")");
    addListener("nSPoints", "apply(\"nSPoints\")");
  }
  
  /**
   * Bulk read is left empty. Values come back to the model only one name at a time, through
   * read(String).
   */
  public void read() {
  }
  
  /**
   * The branches are independent if statements rather than else-if, so all 40 comparisons run on
   * every call. A name that matches none of them, such as "_isPaused", leaves the model untouched.
   */
  public void read(String _name) {
    // Model variables
    if("t".equals(_name)){
       // Scalar variables are assigned directly from the typed getters getDouble, getInt and
       // getBoolean, each keyed by the same string that is tested.
       _model.t = getDouble("t");
    }
    if("nMaxPoints".equals(_name)){
       _model.nMaxPoints = getInt("nMaxPoints");
    }
    if("nMaxModes".equals(_name)){
       _model.nMaxModes = getInt("nMaxModes");
    }
    if("nPoints".equals(_name)){
       _model.nPoints = getInt("nPoints");
    }
    if("nModes".equals(_name)){
       _model.nModes = getInt("nModes");
    }
    if("A".equals(_name)){
       _model.A = getDouble("A");
    }
    if("x0".equals(_name)){
       // Array variables are copied element by element into the model's existing array instead of
       // replacing the reference. Any other holder of _model.x0 therefore sees the new values.
       double[] _tempVar = (double[]) getValue("x0").getObject();
       int _size = _tempVar.length;
       // Copies at most the model array's length. For example, a 12-element view array sent into a
       // 10-element x0 copies 10 entries. A 4-element view array copies 4 entries and leaves x0[4]
       // to x0[9] unchanged. An empty array copies nothing.
       if(_size > _model.x0.length)
        _size = _model.x0.length;
       // The same clamp-and-copy pattern repeats unchanged for y0 through y9 and for xp, yp and ys
       // below.
       for(int _i = 0;_i<_size;_i++){
        _model.x0[_i] = _tempVar[_i];
       }
    }
    if("y0".equals(_name)){
       double[] _tempVar = (double[]) getValue("y0").getObject();
       int _size = _tempVar.length;
       if(_size > _model.y0.length)
        _size = _model.y0.length;
       for(int _i = 0;_i<_size;_i++){
        _model.y0[_i] = _tempVar[_i];
       }
    }
    if("x1".equals(_name)){
       double[] _tempVar = (double[]) getValue("x1").getObject();
       int _size = _tempVar.length;
       if(_size > _model.x1.length)
        _size = _model.x1.length;
       for(int _i = 0;_i<_size;_i++){
        _model.x1[_i] = _tempVar[_i];
       }
    }
    if("y1".equals(_name)){
       double[] _tempVar = (double[]) getValue("y1").getObject();
       int _size = _tempVar.length;
       if(_size > _model.y1.length)
        _size = _model.y1.length;
       for(int _i = 0;_i<_size;_i++){
        _model.y1[_i] = _tempVar[_i];
       }
    }
    if("x2".equals(_name)){
       double[] _tempVar = (double[]) getValue("x2").getObject();
       int _size = _tempVar.length;
       if(_size > _model.x2.length)
        _size = _model.x2.length;
       for(int _i = 0;_i<_size;_i++){
        _model.x2[_i] = _tempVar[_i];
       }
    }
    if("y2".equals(_name)){
       double[] _tempVar = (double[]) getValue("y2").getObject();
       int _size = _tempVar.length;
       if(_size > _model.y2.length)
        _size = _model.y2.length;
       for(int _i = 0;_i<_size;_i++){
        _model.y2[_i] = _tempVar[_i];
       }
    }
    if("x3".equals(_name)){
       double[] _tempVar = (double[]) getValue("x3").getObject();
       int _size = _tempVar.length;
       if(_size > _model.x3.length)
        _size = _model.x3.length;
       for(int _i = 0;_i<_size;_i++){
        _model.x3[_i] = _tempVar[_i];
       }
    }
    if("y3".equals(_name)){
       double[] _tempVar = (double[]) getValue("y3").getObject();
       int _size = _tempVar.length;
       if(_size > _model.y3.length)
        _size = _model.y3.length;
       for(int _i = 0;_i<_size;_i++){
        _model.y3[_i] = _tempVar[_i];
       }
    }
    if("x4".equals(_name)){
       double[] _tempVar = (double[]) getValue("x4").getObject();
       int _size = _tempVar.length;
       if(_size > _model.x4.length)
        _size = _model.x4.length;
       for(int _i = 0;_i<_size;_i++){
        _model.x4[_i] = _tempVar[_i];
       }
    }
    if("y4".equals(_name)){
       double[] _tempVar = (double[]) getValue("y4").getObject();
       int _size = _tempVar.length;
       if(_size > _model.y4.length)
        _size = _model.y4.length;
       for(int _i = 0;_i<_size;_i++){
        _model.y4[_i] = _tempVar[_i];
       }
    }
    if("x5".equals(_name)){
       double[] _tempVar = (double[]) getValue("x5").getObject();
       int _size = _tempVar.length;
       if(_size > _model.x5.length)
        _size = _model.x5.length;
       for(int _i = 0;_i<_size;_i++){
        _model.x5[_i] = _tempVar[_i];
       }
    }
    if("y5".equals(_name)){
       double[] _tempVar = (double[]) getValue("y5").getObject();
       int _size = _tempVar.length;
       if(_size > _model.y5.length)
        _size = _model.y5.length;
       for(int _i = 0;_i<_size;_i++){
        _model.y5[_i] = _tempVar[_i];
       }
    }
    if("x6".equals(_name)){
       double[] _tempVar = (double[]) getValue("x6").getObject();
       int _size = _tempVar.length;
       if(_size > _model.x6.length)
        _size = _model.x6.length;
       for(int _i = 0;_i<_size;_i++){
        _model.x6[_i] = _tempVar[_i];
       }
    }
    if("y6".equals(_name)){
       double[] _tempVar = (double[]) getValue("y6").getObject();
       int _size = _tempVar.length;
       if(_size > _model.y6.length)
        _size = _model.y6.length;
       for(int _i = 0;_i<_size;_i++){
        _model.y6[_i] = _tempVar[_i];
       }
    }
    if("x7".equals(_name)){
       double[] _tempVar = (double[]) getValue("x7").getObject();
       int _size = _tempVar.length;
       if(_size > _model.x7.length)
        _size = _model.x7.length;
       for(int _i = 0;_i<_size;_i++){
        _model.x7[_i] = _tempVar[_i];
       }
    }
    if("y7".equals(_name)){
       double[] _tempVar = (double[]) getValue("y7").getObject();
       int _size = _tempVar.length;
       if(_size > _model.y7.length)
        _size = _model.y7.length;
       for(int _i = 0;_i<_size;_i++){
        _model.y7[_i] = _tempVar[_i];
       }
    }
    if("x8".equals(_name)){
       double[] _tempVar = (double[]) getValue("x8").getObject();
       int _size = _tempVar.length;
       if(_size > _model.x8.length)
        _size = _model.x8.length;
       for(int _i = 0;_i<_size;_i++){
        _model.x8[_i] = _tempVar[_i];
       }
    }
    if("y8".equals(_name)){
       double[] _tempVar = (double[]) getValue("y8").getObject();
       int _size = _tempVar.length;
       if(_size > _model.y8.length)
        _size = _model.y8.length;
       for(int _i = 0;_i<_size;_i++){
        _model.y8[_i] = _tempVar[_i];
       }
    }
    if("x9".equals(_name)){
       double[] _tempVar = (double[]) getValue("x9").getObject();
       int _size = _tempVar.length;
       if(_size > _model.x9.length)
        _size = _model.x9.length;
       for(int _i = 0;_i<_size;_i++){
        _model.x9[_i] = _tempVar[_i];
       }
    }
    if("y9".equals(_name)){
       double[] _tempVar = (double[]) getValue("y9").getObject();
       int _size = _tempVar.length;
       if(_size > _model.y9.length)
        _size = _model.y9.length;
       for(int _i = 0;_i<_size;_i++){
        _model.y9[_i] = _tempVar[_i];
       }
    }
    // PI is an ordinary model field, read back like any scalar. Every envelope curve expression
    // refers to PI, so a change here reshapes all twenty curves on the next redraw.
    if("PI".equals(_name)){
       _model.PI = getDouble("PI");
    }
    if("xmin".equals(_name)){
       _model.xmin = getDouble("xmin");
    }
    // xmin, xmax, ymin and ymax are the plotting area's axis limits. Because autoscaling is off,
    // these four values alone decide what part of the scene is visible.
    if("xmax".equals(_name)){
       _model.xmax = getDouble("xmax");
    }
    if("ymin".equals(_name)){
       _model.ymin = getDouble("ymin");
    }
    if("ymax".equals(_name)){
       _model.ymax = getDouble("ymax");
    }
    // The time step typed into the dt number field arrives here as a double.
    if("dt".equals(_name)){
       _model.dt = getDouble("dt");
    }
    // nPoints2 has a listener, a read branch and a propagate line, but no element in createControl
    // refers to it.
    if("nPoints2".equals(_name)){
       _model.nPoints2 = getInt("nPoints2");
    }
    // Written by the Masses checkbox. It also controls the visibility of the Masses particle set.
    if("showMasses".equals(_name)){
       _model.showMasses = getBoolean("showMasses");
    }
    // Particle x coordinates for the Masses set. The particle count itself comes from a model
    // method, not from this array's length.
    if("xp".equals(_name)){
       double[] _tempVar = (double[]) getValue("xp").getObject();
       int _size = _tempVar.length;
       if(_size > _model.xp.length)
        _size = _model.xp.length;
       for(int _i = 0;_i<_size;_i++){
        _model.xp[_i] = _tempVar[_i];
       }
    }
    if("yp".equals(_name)){
       double[] _tempVar = (double[]) getValue("yp").getObject();
       int _size = _tempVar.length;
       if(_size > _model.yp.length)
        _size = _model.yp.length;
       for(int _i = 0;_i<_size;_i++){
        _model.yp[_i] = _tempVar[_i];
       }
    }
    // Heights of the horizontal rest segments. One segment is drawn per mode, so the entries used
    // are those below nModes.
    if("ys".equals(_name)){
       double[] _tempVar = (double[]) getValue("ys").getObject();
       int _size = _tempVar.length;
       if(_size > _model.ys.length)
        _size = _model.ys.length;
       for(int _i = 0;_i<_size;_i++){
        _model.ys[_i] = _tempVar[_i];
       }
    }
    // Written by the checkbox labelled "A". It also controls the visibility of all twenty envelope
    // curves at once.
    if("showAmplitude".equals(_name)){
       _model.showAmplitude = getBoolean("showAmplitude");
    }
    // Written by the String checkbox. It also controls the visibility of the Strings segment set.
    if("showStrings".equals(_name)){
       _model.showStrings = getBoolean("showStrings");
    }
    // Number of sample points each envelope curve is evaluated at across s from 0 to 1.
    if("nSPoints".equals(_name)){
       _model.nSPoints = getInt("nSPoints");
    }
  }
  
  /**
   * Runs in the opposite direction to read(String): every model field is written into the view
   * table under the same name that the listeners and element bindings use. Elements bound to a
   * name, such as the Nmodes slider on "nModes", take their displayed value from these entries.
   */
  public void propagateValues() {
    // Put simulation variables in the view table
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
       setValue("t", _model.t);
       setValue("nMaxPoints", _model.nMaxPoints);
       setValue("nMaxModes", _model.nMaxModes);
       setValue("nPoints", _model.nPoints);
       setValue("nModes", _model.nModes);
       setValue("A", _model.A);
       // Arrays are handed over by reference, not copied element by element. The polygons,
       // particles and segments then read their point data from these entries.
       setValue("x0", _model.x0);
       setValue("y0", _model.y0);
       setValue("x1", _model.x1);
       setValue("y1", _model.y1);
       setValue("x2", _model.x2);
       setValue("y2", _model.y2);
       setValue("x3", _model.x3);
       setValue("y3", _model.y3);
       setValue("x4", _model.x4);
       setValue("y4", _model.y4);
       setValue("x5", _model.x5);
       setValue("y5", _model.y5);
       setValue("x6", _model.x6);
       setValue("y6", _model.y6);
       setValue("x7", _model.x7);
       setValue("y7", _model.y7);
       setValue("x8", _model.x8);
       setValue("y8", _model.y8);
       setValue("x9", _model.x9);
       setValue("y9", _model.y9);
       setValue("PI", _model.PI);
       setValue("xmin", _model.xmin);
       setValue("xmax", _model.xmax);
       setValue("ymin", _model.ymin);
       setValue("ymax", _model.ymax);
       setValue("dt", _model.dt);
       setValue("nPoints2", _model.nPoints2);
       setValue("showMasses", _model.showMasses);
       setValue("xp", _model.xp);
       setValue("yp", _model.yp);
       setValue("ys", _model.ys);
       setValue("showAmplitude", _model.showAmplitude);
       setValue("showStrings", _model.showStrings);
       setValue("nSPoints", _model.nSPoints);
  }
  
  /**
   * Creates every element in parent-before-child order, because each "parent" property names an
   * element that must already exist. Every element carries the same "_ejs_SecondAction_" of
   * updateAfterModelAction(). Each string naming a model variable, such as "nModes", binds that
   * property to the view table entry of that name. Values wrapped in percent signs bind to the
   * named model method instead.
   */
  private void createControl() {
    // Invisible 100 by 100 frame added ahead of Main. It holds no children, and no field keeps a
    // reference to it.
    addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
    // Main window with a border layout, so Controls takes the west side and Drawings the center.
    // Closing it exits and runs _model._onExit(). Title and size go through translateString with a
    // key and a default text.
    Main = (java.awt.Component) addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "Main").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title", _simulation.translateString("View.Main.title", "Normal modes in a loaded string")).setProperty("layout","border:0,0").setProperty("visible","true").setProperty("location","-2,-2").setProperty("size", _simulation.translateString("View.Main.size", "640,400")).getObject();
    // Left column, given a preferred width of 80 and zero height so the border layout supplies the
    // height. Sliders fills its center and Buttons its south side.
    Controls = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "Controls").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","Main").setProperty("layout","border").setProperty("size", _simulation.translateString("View.Controls.size", "80,0")).setProperty("borderType","LOWERED_ETCHED").getObject();
    Sliders = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "Sliders").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Controls").setProperty("layout","border:0,0").getObject();
    // Slider over nModes from 1 to nMaxModes. While it is dragged and when it is released, it
    // calls two separate model methods. Its enabled state is also decided by a model method, so
    // the model can lock the count, for example while running.
    Nmodes = (javax.swing.JSlider) addElement(new org.colos.ejs.library.control.swing.ControlSlider(), "Nmodes").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Sliders").setProperty("variable","nModes").setProperty("minimum","1").setProperty("maximum","nMaxModes").setProperty("format", _simulation.translateString("View.Nmodes.format", "0 masses")).setProperty("orientation","VERTICAL").setProperty("ticks","nMaxModes").setProperty("enabled","%_model._method_for_Nmodes_enabled()%").setProperty("dragaction","_model._method_for_Nmodes_dragaction()").setProperty("action","_model._method_for_Nmodes_action()").setProperty("tooltip", _simulation.translateString("View.Nmodes.tooltip", "Number of particles")).getObject();
    // Grid of seven rows by one column, which matches exactly the seven children added after it:
    // three checkboxes, the dt field and three buttons. Adding a control needs the row count
    // raised, or the grid reflows.
    Buttons = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "Buttons").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Controls").setProperty("layout","grid:7,1,0,0").getObject();
    // Bound to showMasses, so ticking it also shows or hides the Masses set. When switched on, it
    // additionally calls a model method, and its enabled state comes from another model method.
    ShowMasses = (javax.swing.JCheckBox) addElement(new org.colos.ejs.library.control.swing.ControlCheckBox(), "ShowMasses").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","showMasses").setProperty("text", _simulation.translateString("View.ShowMasses.text", "Masses")).setProperty("mnemonic", _simulation.translateString("View.ShowMasses.mnemonic", "m")).setProperty("enabled","%_model._method_for_ShowMasses_enabled()%").setProperty("actionon","_model._method_for_ShowMasses_actionon()").setProperty("tooltip", _simulation.translateString("View.ShowMasses.tooltip", "Show particles?")).getObject();
    ShowStrings = (javax.swing.JCheckBox) addElement(new org.colos.ejs.library.control.swing.ControlCheckBox(), "ShowStrings").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","showStrings").setProperty("text", _simulation.translateString("View.ShowStrings.text", "String")).setProperty("mnemonic", _simulation.translateString("View.ShowStrings.mnemonic", "s")).setProperty("tooltip", _simulation.translateString("View.ShowStrings.tooltip", "Show string rest position?")).getObject();
    // Bound to showAmplitude, which toggles all twenty envelope curves together.
    ShowAmplitude = (javax.swing.JCheckBox) addElement(new org.colos.ejs.library.control.swing.ControlCheckBox(), "ShowAmplitude").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","showAmplitude").setProperty("text", _simulation.translateString("View.ShowAmplitude.text", "A")).setProperty("mnemonic", _simulation.translateString("View.ShowAmplitude.mnemonic", "a")).setProperty("tooltip", _simulation.translateString("View.ShowAmplitude.tooltip", "Show the envolvent of amplitudes?")).getObject();
    // Edits dt directly through its binding, with no action of its own. The displayed text follows
    // the format pattern, which shows up to six decimal places.
    dt = (javax.swing.JTextField) addElement(new org.colos.ejs.library.control.swing.ControlNumberField(), "dt").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","dt").setProperty("format", _simulation.translateString("View.dt.format", "$\\Delta$t = 0.######")).setProperty("tooltip", _simulation.translateString("View.dt.tooltip", "Animation step length")).getObject();
    // Two-state button bound to _isPaused. In the paused state it shows the play image and calls
    // the model's actionOn method. In the playing state it shows the pause image and calls
    // actionOff, so the model decides how play and pause affect the simulation.
    startButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlTwoStateButton(), "startButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","_isPaused").setProperty("tooltip", _simulation.translateString("View.startButton.tooltip", "Start and stop the simulation.")).setProperty("imageOn", _simulation.translateString("View.startButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn", _simulation.translateString("View.startButton.mnemonicOn", "g")).setProperty("actionOn","_model._method_for_startButton_actionOn()").setProperty("imageOff", _simulation.translateString("View.startButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff", _simulation.translateString("View.startButton.mnemonicOff", "s")).setProperty("actionOff","_model._method_for_startButton_actionOff()").getObject();
    // Single step, done entirely by the model method named in its action.
    stepButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(), "stepButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("image", _simulation.translateString("View.stepButton.image", "/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("action","_model._method_for_stepButton_action()").setProperty("tooltip", _simulation.translateString("View.stepButton.tooltip", "Step the simulation.")).getObject();
    resetButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(), "resetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("image", _simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic", _simulation.translateString("View.resetButton.mnemonic", "h")).setProperty("action","_model._method_for_resetButton_action()").setProperty("tooltip", _simulation.translateString("View.resetButton.tooltip", "Reset initial settings")).getObject();
    // Fixed-scale plotting area with autoscale off in both directions, so moving modes never
    // rescale the axes. The limits follow xmin, xmax, ymin and ymax from the model.
    Drawings = (org.opensourcephysics.drawing.drawing2d.DrawingPanel2D) addElement(new org.colos.ejs.library.control.swing.ControlDrawingPanel(), "Drawings").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Main").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","xmin").setProperty("maximumX","xmax").setProperty("minimumY","ymin").setProperty("maximumY","ymax").setProperty("showCoordinates","false").setProperty("background","white").getObject();
    // One segment per mode, nModes in total. Each starts at x = 0 with length 1 and no vertical
    // extent, at the height given by the matching ys entry. With enabled false, the user cannot
    // drag them.
    Strings = (org.opensourcephysics.displayejs.ElementSet) addElement(new org.colos.ejs.library.control.displayejs.ControlArrowSet(), "Strings").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Drawings").setProperty("elementnumber","nModes").setProperty("x","0").setProperty("y","ys").setProperty("sizex","1").setProperty("sizey","0").setProperty("visible","showStrings").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","200,220,208").getObject();
    // Envelope for mode index 0, evaluated at nSPoints values of s from 0 to 1, with x equal to s.
    // Its baseline is -0.6 + 1.5·A. For example, with A = 0.1 the baseline is -0.45 and the curve
    // sits at -0.45 + 0.1·sin(PI·s).
    Amplitude0 = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.displayejs.ControlAnalyticCurve(), "Amplitude0").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Drawings").setProperty("points","nSPoints").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-.6+1.5*A+A*Math.sin(PI*s)").setProperty("color","red").setProperty("visible","showAmplitude").setProperty("enabled","false").getObject();
    // Each later index raises the baseline by 3·A. For index k the baseline is -0.6 + 3·A·k +
    // 1.5·A. With A = 0.1 and k = 2 this gives -0.6 + 0.6 + 0.15 = 0.15. Each band reaches A above
    // and below its baseline, so neighbouring bands keep a gap of at least A between them.
    Amplitude1 = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.displayejs.ControlAnalyticCurve(), "Amplitude1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Drawings").setProperty("points","nSPoints").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-.6+(3.0*A)+1.5*A+A*Math.sin(2*PI*s)").setProperty("color","0,128,0,255").setProperty("visible","showAmplitude").setProperty("enabled","false").getObject();
    Amplitude2 = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.displayejs.ControlAnalyticCurve(), "Amplitude2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Drawings").setProperty("points","nSPoints").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-.6+(3.0*A*2)+1.5*A+A*Math.sin(3*PI*s)").setProperty("color","blue").setProperty("visible","showAmplitude").setProperty("enabled","false").getObject();
    Amplitude3 = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.displayejs.ControlAnalyticCurve(), "Amplitude3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Drawings").setProperty("points","nSPoints").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-.6+(3.0*A*3)+1.5*A+A*Math.sin(4*PI*s)").setProperty("color","pink").setProperty("visible","showAmplitude").setProperty("enabled","false").getObject();
    Amplitude4 = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.displayejs.ControlAnalyticCurve(), "Amplitude4").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Drawings").setProperty("points","nSPoints").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-.6+(3.0*A*4)+1.5*A+A*Math.sin(5*PI*s)").setProperty("color","orange").setProperty("visible","showAmplitude").setProperty("enabled","false").getObject();
    Amplitude5 = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.displayejs.ControlAnalyticCurve(), "Amplitude5").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Drawings").setProperty("points","nSPoints").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-.6+(3.0*A*5)+1.5*A+A*Math.sin(6*PI*s)").setProperty("color","magenta").setProperty("visible","showAmplitude").setProperty("enabled","false").getObject();
    Amplitude6 = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.displayejs.ControlAnalyticCurve(), "Amplitude6").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Drawings").setProperty("points","nSPoints").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-.6+(3.0*A*6)+1.5*A+A*Math.sin(7*PI*s)").setProperty("color","gray").setProperty("visible","showAmplitude").setProperty("enabled","false").getObject();
    Amplitude7 = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.displayejs.ControlAnalyticCurve(), "Amplitude7").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Drawings").setProperty("points","nSPoints").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-.6+(3.0*A*7)+1.5*A+A*Math.sin(8*PI*s)").setProperty("color","0,64,128,255").setProperty("visible","showAmplitude").setProperty("enabled","false").getObject();
    Amplitude8 = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.displayejs.ControlAnalyticCurve(), "Amplitude8").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Drawings").setProperty("points","nSPoints").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-.6+(3.0*A*8)+1.5*A+A*Math.sin(9*PI*s)").setProperty("color","128,64,0,255").setProperty("visible","showAmplitude").setProperty("enabled","false").getObject();
    Amplitude9 = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.displayejs.ControlAnalyticCurve(), "Amplitude9").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Drawings").setProperty("points","nSPoints").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-.6+(3.0*A*9)+1.5*A+A*Math.sin(10*PI*s)").setProperty("color","black").setProperty("visible","showAmplitude").setProperty("enabled","false").getObject();
    // Lower twin of Amplitude0 on the same baseline, with the sine term subtracted. With A = 0.1
    // the pair spans -0.45 ± 0.1·sin(PI·s), which encloses the band where the mode 0 polygon is
    // drawn.
    Amplitude0m = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.displayejs.ControlAnalyticCurve(), "Amplitude0m").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Drawings").setProperty("points","nSPoints").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-.6+1.5*A-A*Math.sin(PI*s)").setProperty("color","red").setProperty("visible","showAmplitude").setProperty("enabled","false").getObject();
    Amplitude1m = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.displayejs.ControlAnalyticCurve(), "Amplitude1m").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Drawings").setProperty("points","nSPoints").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-.6+(3.0*A)+1.5*A-A*Math.sin(2*PI*s)").setProperty("color","0,128,0,255").setProperty("visible","showAmplitude").setProperty("enabled","false").getObject();
    Amplitude2m = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.displayejs.ControlAnalyticCurve(), "Amplitude2m").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Drawings").setProperty("points","nSPoints").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-.6+(3.0*A*2)+1.5*A-A*Math.sin(3*PI*s)").setProperty("color","blue").setProperty("visible","showAmplitude").setProperty("enabled","false").getObject();
    Amplitude3m = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.displayejs.ControlAnalyticCurve(), "Amplitude3m").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Drawings").setProperty("points","nSPoints").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-.6+(3.0*A*3)+1.5*A-A*Math.sin(4*PI*s)").setProperty("color","pink").setProperty("visible","showAmplitude").setProperty("enabled","false").getObject();
    Amplitude4m = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.displayejs.ControlAnalyticCurve(), "Amplitude4m").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Drawings").setProperty("points","nSPoints").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-.6+(3.0*A*4)+1.5*A-A*Math.sin(5*PI*s)").setProperty("color","orange").setProperty("visible","showAmplitude").setProperty("enabled","false").getObject();
    Amplitude5m = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.displayejs.ControlAnalyticCurve(), "Amplitude5m").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Drawings").setProperty("points","nSPoints").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-.6+(3.0*A*5)+1.5*A-A*Math.sin(6*PI*s)").setProperty("color","magenta").setProperty("visible","showAmplitude").setProperty("enabled","false").getObject();
    Amplitude6m = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.displayejs.ControlAnalyticCurve(), "Amplitude6m").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Drawings").setProperty("points","nSPoints").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-.6+(3.0*A*6)+1.5*A-A*Math.sin(7*PI*s)").setProperty("color","gray").setProperty("visible","showAmplitude").setProperty("enabled","false").getObject();
    Amplitude7m = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.displayejs.ControlAnalyticCurve(), "Amplitude7m").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Drawings").setProperty("points","nSPoints").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-.6+(3.0*A*7)+1.5*A-A*Math.sin(8*PI*s)").setProperty("color","0,64,128,255").setProperty("visible","showAmplitude").setProperty("enabled","false").getObject();
    Amplitude8m = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.displayejs.ControlAnalyticCurve(), "Amplitude8m").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Drawings").setProperty("points","nSPoints").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-.6+(3.0*A*8)+1.5*A-A*Math.sin(9*PI*s)").setProperty("color","128,64,0,255").setProperty("visible","showAmplitude").setProperty("enabled","false").getObject();
    Amplitude9m = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.displayejs.ControlAnalyticCurve(), "Amplitude9m").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Drawings").setProperty("points","nSPoints").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-.6+(3.0*A*9)+1.5*A-A*Math.sin(10*PI*s)").setProperty("color","black").setProperty("visible","showAmplitude").setProperty("enabled","false").getObject();
    // Polygon for mode 0 that draws nPoints points from x0 and y0, left open, with no line color.
    // Its secondaryColor matches the color of its envelope pair; for example, red here and red for
    // Amplitude0 and Amplitude0m. Visibility comes from a model method.
    Mode0 = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.displayejs.ControlPoligon(), "Mode0").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Drawings").setProperty("maxpoints","nPoints").setProperty("x","x0").setProperty("y","y0").setProperty("visible","%_model._method_for_Mode0_visible()%").setProperty("enabled","false").setProperty("closed","false").setProperty("secondaryColor","red").setProperty("color","null").getObject();
    Mode1 = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.displayejs.ControlPoligon(), "Mode1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Drawings").setProperty("maxpoints","nPoints").setProperty("x","x1").setProperty("y","y1").setProperty("visible","%_model._method_for_Mode1_visible()%").setProperty("enabled","false").setProperty("closed","false").setProperty("secondaryColor","0,128,0,255").setProperty("color","null").getObject();
    Mode2 = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.displayejs.ControlPoligon(), "Mode2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Drawings").setProperty("maxpoints","nPoints").setProperty("x","x2").setProperty("y","y2").setProperty("visible","%_model._method_for_Mode2_visible()%").setProperty("enabled","false").setProperty("closed","false").setProperty("secondaryColor","blue").setProperty("color","null").getObject();
    Mode3 = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.displayejs.ControlPoligon(), "Mode3").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Drawings").setProperty("maxpoints","nPoints").setProperty("x","x3").setProperty("y","y3").setProperty("visible","%_model._method_for_Mode3_visible()%").setProperty("enabled","false").setProperty("closed","false").setProperty("secondaryColor","pink").setProperty("color","null").getObject();
    Mode4 = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.displayejs.ControlPoligon(), "Mode4").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Drawings").setProperty("maxpoints","nPoints").setProperty("x","x4").setProperty("y","y4").setProperty("visible","%_model._method_for_Mode4_visible()%").setProperty("enabled","false").setProperty("closed","false").setProperty("secondaryColor","orange").setProperty("color","null").getObject();
    Mode5 = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.displayejs.ControlPoligon(), "Mode5").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Drawings").setProperty("maxpoints","nPoints").setProperty("x","x5").setProperty("y","y5").setProperty("visible","%_model._method_for_Mode5_visible()%").setProperty("enabled","false").setProperty("closed","false").setProperty("secondaryColor","magenta").setProperty("color","null").getObject();
    Mode6 = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.displayejs.ControlPoligon(), "Mode6").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Drawings").setProperty("maxpoints","nPoints").setProperty("x","x6").setProperty("y","y6").setProperty("visible","%_model._method_for_Mode6_visible()%").setProperty("enabled","false").setProperty("closed","false").setProperty("secondaryColor","gray").setProperty("color","null").getObject();
    Mode7 = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.displayejs.ControlPoligon(), "Mode7").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Drawings").setProperty("maxpoints","nPoints").setProperty("x","x7").setProperty("y","y7").setProperty("visible","%_model._method_for_Mode7_visible()%").setProperty("enabled","false").setProperty("closed","false").setProperty("secondaryColor","0,64,128,255").setProperty("color","null").getObject();
    Mode8 = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.displayejs.ControlPoligon(), "Mode8").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Drawings").setProperty("maxpoints","nPoints").setProperty("x","x8").setProperty("y","y8").setProperty("visible","%_model._method_for_Mode8_visible()%").setProperty("enabled","false").setProperty("closed","false").setProperty("secondaryColor","128,64,0,255").setProperty("color","null").getObject();
    Mode9 = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(new org.colos.ejs.library.control.displayejs.ControlPoligon(), "Mode9").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Drawings").setProperty("maxpoints","nPoints").setProperty("x","x9").setProperty("y","y9").setProperty("visible","%_model._method_for_Mode9_visible()%").setProperty("enabled","false").setProperty("closed","false").setProperty("secondaryColor","black").setProperty("color","null").getObject();
    // Particles sized 0.02 by 0.025 in world units, placed at xp and yp. The count comes from a
    // model method, so it can differ from the lengths of the xp and yp arrays.
    Masses = (org.opensourcephysics.displayejs.ElementSet) addElement(new org.colos.ejs.library.control.displayejs.ControlParticleSet(), "Masses").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Drawings").setProperty("elementnumber","%_model._method_for_Masses_elementnumber()%").setProperty("x","xp").setProperty("y","yp").setProperty("sizex",".02").setProperty("sizey",".025").setProperty("visible","showMasses").setProperty("enabled","false").getObject();
  }
  
  /**
   * Reapplies only the constant properties of each element. Properties bound to variables or model
   * methods are left out, because the next value propagation restores those. super.reset() is
   * called last so the parent's reset runs after these values are back in place.
   */
  public void reset() {
    // Only the title and visibility are restored. Size and location are left as the user may have
    // changed them.
    getElement("Main").setProperty("title", _simulation.translateString("View.Main.title", "Normal modes in a loaded string")).setProperty("visible","true");
    getElement("Controls").setProperty("size", _simulation.translateString("View.Controls.size", "80,0")).setProperty("borderType","LOWERED_ETCHED");
    // Sliders and Buttons are looked up with no properties to restore, because all their settings
    // are layout and parent.
    getElement("Sliders");
    // The maximum and ticks are left out here because they are bound to nMaxModes and come back
    // through value propagation.
    getElement("Nmodes").setProperty("minimum","1").setProperty("format", _simulation.translateString("View.Nmodes.format", "0 masses")).setProperty("orientation","VERTICAL").setProperty("tooltip", _simulation.translateString("View.Nmodes.tooltip", "Number of particles"));
    getElement("Buttons");
    getElement("ShowMasses").setProperty("text", _simulation.translateString("View.ShowMasses.text", "Masses")).setProperty("mnemonic", _simulation.translateString("View.ShowMasses.mnemonic", "m")).setProperty("tooltip", _simulation.translateString("View.ShowMasses.tooltip", "Show particles?"));
    getElement("ShowStrings").setProperty("text", _simulation.translateString("View.ShowStrings.text", "String")).setProperty("mnemonic", _simulation.translateString("View.ShowStrings.mnemonic", "s")).setProperty("tooltip", _simulation.translateString("View.ShowStrings.tooltip", "Show string rest position?"));
    getElement("ShowAmplitude").setProperty("mnemonic", _simulation.translateString("View.ShowAmplitude.mnemonic", "a")).setProperty("tooltip", _simulation.translateString("View.ShowAmplitude.tooltip", "Show the envolvent of amplitudes?"));
    getElement("dt").setProperty("format", _simulation.translateString("View.dt.format", "$\\Delta$t = 0.######")).setProperty("tooltip", _simulation.translateString("View.dt.tooltip", "Animation step length"));
    getElement("startButton").setProperty("tooltip", _simulation.translateString("View.startButton.tooltip", "Start and stop the simulation.")).setProperty("imageOn", _simulation.translateString("View.startButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn", _simulation.translateString("View.startButton.mnemonicOn", "g")).setProperty("imageOff", _simulation.translateString("View.startButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff", _simulation.translateString("View.startButton.mnemonicOff", "s"));
    getElement("stepButton").setProperty("image", _simulation.translateString("View.stepButton.image", "/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("tooltip", _simulation.translateString("View.stepButton.tooltip", "Step the simulation."));
    getElement("resetButton").setProperty("image", _simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic", _simulation.translateString("View.resetButton.mnemonic", "h")).setProperty("tooltip", _simulation.translateString("View.resetButton.tooltip", "Reset initial settings"));
    // Axis limits are left out because they are bound to model variables. Only the autoscale
    // switches, the coordinate display and the background are restored.
    getElement("Drawings").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("showCoordinates","false").setProperty("background","white");
    // The element count, the heights and the visibility of the segments come from nModes, ys and
    // showStrings, so only the fixed geometry, style and color are restored.
    getElement("Strings").setProperty("x","0").setProperty("sizex","1").setProperty("sizey","0").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","200,220,208");
    // All twenty curves get their full expressions back, with the same ones that createControl
    // used. Any change to a curve formula must therefore be made in both places.
    getElement("Amplitude0").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-.6+1.5*A+A*Math.sin(PI*s)").setProperty("color","red").setProperty("enabled","false");
    getElement("Amplitude1").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-.6+(3.0*A)+1.5*A+A*Math.sin(2*PI*s)").setProperty("color","0,128,0,255").setProperty("enabled","false");
    getElement("Amplitude2").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-.6+(3.0*A*2)+1.5*A+A*Math.sin(3*PI*s)").setProperty("color","blue").setProperty("enabled","false");
    getElement("Amplitude3").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-.6+(3.0*A*3)+1.5*A+A*Math.sin(4*PI*s)").setProperty("color","pink").setProperty("enabled","false");
    getElement("Amplitude4").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-.6+(3.0*A*4)+1.5*A+A*Math.sin(5*PI*s)").setProperty("color","orange").setProperty("enabled","false");
    getElement("Amplitude5").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-.6+(3.0*A*5)+1.5*A+A*Math.sin(6*PI*s)").setProperty("color","magenta").setProperty("enabled","false");
    getElement("Amplitude6").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-.6+(3.0*A*6)+1.5*A+A*Math.sin(7*PI*s)").setProperty("color","gray").setProperty("enabled","false");
    getElement("Amplitude7").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-.6+(3.0*A*7)+1.5*A+A*Math.sin(8*PI*s)").setProperty("color","0,64,128,255").setProperty("enabled","false");
    getElement("Amplitude8").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-.6+(3.0*A*8)+1.5*A+A*Math.sin(9*PI*s)").setProperty("color","128,64,0,255").setProperty("enabled","false");
    getElement("Amplitude9").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-.6+(3.0*A*9)+1.5*A+A*Math.sin(10*PI*s)").setProperty("color","black").setProperty("enabled","false");
    getElement("Amplitude0m").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-.6+1.5*A-A*Math.sin(PI*s)").setProperty("color","red").setProperty("enabled","false");
    getElement("Amplitude1m").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-.6+(3.0*A)+1.5*A-A*Math.sin(2*PI*s)").setProperty("color","0,128,0,255").setProperty("enabled","false");
    getElement("Amplitude2m").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-.6+(3.0*A*2)+1.5*A-A*Math.sin(3*PI*s)").setProperty("color","blue").setProperty("enabled","false");
    getElement("Amplitude3m").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-.6+(3.0*A*3)+1.5*A-A*Math.sin(4*PI*s)").setProperty("color","pink").setProperty("enabled","false");
    getElement("Amplitude4m").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-.6+(3.0*A*4)+1.5*A-A*Math.sin(5*PI*s)").setProperty("color","orange").setProperty("enabled","false");
    getElement("Amplitude5m").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-.6+(3.0*A*5)+1.5*A-A*Math.sin(6*PI*s)").setProperty("color","magenta").setProperty("enabled","false");
    getElement("Amplitude6m").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-.6+(3.0*A*6)+1.5*A-A*Math.sin(7*PI*s)").setProperty("color","gray").setProperty("enabled","false");
    getElement("Amplitude7m").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-.6+(3.0*A*7)+1.5*A-A*Math.sin(8*PI*s)").setProperty("color","0,64,128,255").setProperty("enabled","false");
    getElement("Amplitude8m").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-.6+(3.0*A*8)+1.5*A-A*Math.sin(9*PI*s)").setProperty("color","128,64,0,255").setProperty("enabled","false");
    getElement("Amplitude9m").setProperty("min","0").setProperty("max","1").setProperty("variable","s").setProperty("functionx","s").setProperty("functiony","-.6+(3.0*A*9)+1.5*A-A*Math.sin(10*PI*s)").setProperty("color","black").setProperty("enabled","false");
    // For each mode polygon, only the fixed drawing flags and colors are restored. Points, point
    // count and visibility remain bound to the model.
    getElement("Mode0").setProperty("enabled","false").setProperty("closed","false").setProperty("secondaryColor","red").setProperty("color","null");
    getElement("Mode1").setProperty("enabled","false").setProperty("closed","false").setProperty("secondaryColor","0,128,0,255").setProperty("color","null");
    getElement("Mode2").setProperty("enabled","false").setProperty("closed","false").setProperty("secondaryColor","blue").setProperty("color","null");
    getElement("Mode3").setProperty("enabled","false").setProperty("closed","false").setProperty("secondaryColor","pink").setProperty("color","null");
    getElement("Mode4").setProperty("enabled","false").setProperty("closed","false").setProperty("secondaryColor","orange").setProperty("color","null");
    getElement("Mode5").setProperty("enabled","false").setProperty("closed","false").setProperty("secondaryColor","magenta").setProperty("color","null");
    getElement("Mode6").setProperty("enabled","false").setProperty("closed","false").setProperty("secondaryColor","gray").setProperty("color","null");
    getElement("Mode7").setProperty("enabled","false").setProperty("closed","false").setProperty("secondaryColor","0,64,128,255").setProperty("color","null");
    getElement("Mode8").setProperty("enabled","false").setProperty("closed","false").setProperty("secondaryColor","128,64,0,255").setProperty("color","null");
    getElement("Mode9").setProperty("enabled","false").setProperty("closed","false").setProperty("secondaryColor","black").setProperty("color","null");
    // Only the particle size and the enabled flag are fixed. Count, position and visibility follow
    // the model.
    getElement("Masses").setProperty("sizex",".02").setProperty("sizey",".025").setProperty("enabled","false");
    // Runs after all the properties above are restored, so the parent's reset works on elements
    // that already hold their default values.
    super.reset();
  }
  
}
