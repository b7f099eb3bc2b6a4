/*
 * Builds and drives the window of a pendulum simulation using the EJS control library: a 2D
 * phase-space plot and a 3D view drawn around a wireframe cylinder, plus start, reset and clear
 * buttons and a time-step field. The constructor resets the model, creates every element once in
 * _createElements, then registers one listener per shared variable name. Data moves both ways
 * through named variables. propagateValues copies model fields such as Norb, phi, z and h into the
 * view, and read(String) copies one changed view variable back into the same model field. reset
 * re-sends the constant element properties before handing over to the library's own reset.
 */
package users.ehu.jma.analytical_mechanics.pendulum;

/**
 * The public element fields stay null until _createElements runs inside the constructor. Code that
 * uses them must run after construction.
 */
class pendulumView extends org.colos.ejs.library.control.EjsControl implements org.colos.ejs.library.View {
  /**
   * _simulation and _model hold the same pair passed to the constructor. _model is
   * _simulation.getModel() cast to pendulum, and every read and propagate goes straight through
   * its public fields.
   */
  private pendulumSimulation _simulation;
  private pendulum _model;

//  public access variables
  public java.awt.Component main;	// Mathematical pendulum
  public javax.swing.JPanel drawingPanel;	// panel to contain graph and 3D
  public org.opensourcephysics.drawing.drawing2d.PlottingPanel2D phaseSpace;	// pendulum phase space
  public org.opensourcephysics.displayejs.InteractiveArrow ppi;
  public org.opensourcephysics.displayejs.InteractiveArrow mpi;
  public org.opensourcephysics.displayejs.TraceSet porbits;
  public org.opensourcephysics.displayejs.ElementSet ppoints;
  public org.opensourcephysics.displayejs.InteractiveArrow Yaxis;
  public org.opensourcephysics.displayejs.InteractiveArrow Xaxis;
  public org.opensourcephysics.display3d.core.DrawingPanel3D cylinder;	// DrawingPanel3D associated to the 3D view of the phase space
  public org.opensourcephysics.display3d.core.ElementCylinder phase;
  public org.opensourcephysics.display3d.core.ElementCylinder xaxis;
  public org.opensourcephysics.display3d.core.ElementSegment YAxis;
  public org.opensourcephysics.display3d.core.ElementSegment Ident;
  public org.opensourcephysics.display3d.core.Group orbits;
  public org.opensourcephysics.display3d.core.Group points;
  public javax.swing.JPanel controlPanel;	// control panel
  public javax.swing.JPanel buttonsPanel;
  public javax.swing.JButton startButton;	// Button to start-pause the simulation
  public javax.swing.JButton resetButton;	// Button to reset the simulation
  public javax.swing.JButton clearButton;	// Button to clean the simulation trajectories
  public javax.swing.JPanel parameterPanel;
  public javax.swing.JLabel dtLabel;
  public javax.swing.JTextField dt;	// time step


/**
 * pendulumView constructor
 * @param _simulation pendulumSimulation
 * @param _modelName String
 * @param _viewContainer Frame
 */
  public pendulumView(pendulumSimulation _simulation, String _modelName, java.awt.Frame _viewContainer) {
    super(_simulation,_modelName,_viewContainer);
    this._simulation = _simulation;
    // The cast throws ClassCastException if the simulation's model is not a pendulum, so this view
    // can only be paired with that model.
    this._model = (pendulum) _simulation.getModel();
    // The two targets are registered under the names "_simulation" and "_model". Action strings
    // such as "_model._method_for_resetButton_action()" and the %...% property expressions in
    // _createElements refer to these names.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);

    // The model is reset before initialize() and before any element exists. Its fields therefore
    // hold starting values by the time update() first pushes them into the view.
    _model.reset();

    initialize();
    // Updates of the simulation are switched off while the two update() calls and element creation
    // run. They are switched back on only after the second update.
    setUpdateSimulation(false);
    try {
      // If the jnlp.codebase property is unset, getProperty returns null and the URL constructor
      // throws MalformedURLException. The empty catch swallows it and the user codebase is simply
      // left unset.
      this.setUserCodebase(new java.net.URL( System.getProperty("jnlp.codebase") ));
    } 
    catch (Exception exc) { }
		// The first update() runs before any element exists. The second runs once they all do, so
		// bound properties such as Norb, phi and h reach the new elements.
		update();
    _createElements();
    addElementsMenuEntries();
		update();
    setUpdateSimulation(true);

    // Each listener ties a view variable to the action apply("name"). The names match both the
    // cases in read(String) and the values set in propagateValues, so a variable added there needs
    // a listener here too.
    addListener("Norb","apply(\"Norb\")");
    addListener("Nl","apply(\"Nl\")");
    addListener("Norbmax","apply(\"Norbmax\")");
    addListener("phi","apply(\"phi\")");
    addListener("omega","apply(\"omega\")");
    addListener("gl","apply(\"gl\")");
    addListener("t","apply(\"t\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("z","apply(\"z\")");
    addListener("h","apply(\"h\")");
    addListener("xmax","apply(\"xmax\")");
  }

  /**
   * The bulk read does nothing. Values come back one variable at a time through read(String).
   */
  public void read() { }

  /**
   * Copies the view variable named _vName into the matching model field. Each name is tested by
   * its own if, not else-if, so an unknown name simply changes nothing. Ints use getInt, doubles
   * use getDouble, and arrays are copied element by element.
   */
  public void read(String _vName) { 
    if ("Norb".equals(_vName)) _model.Norb = getInt("Norb");
    if ("Nl".equals(_vName)) _model.Nl = getInt("Nl");
    if ("Norbmax".equals(_vName)) _model.Norbmax = getInt("Norbmax");
    // Arrays are copied into the existing model array rather than replacing it, so only min(view
    // length, model length) entries change. For example, a view array of 5 values into a model phi
    // of length 3 copies 3 values. A view array of 2 into length 3 leaves phi[2] as it was.
    if ("phi".equals(_vName)) {
      double[] _t = (double[]) ((double[]) getValue("phi").getObject());
      int _num = _t.length;
      if (_num>_model.phi.length) _num = _model.phi.length;
      for (int _i=0; _i<_num; _i++) _model.phi[_i] = _t[_i];
    }
    if ("omega".equals(_vName)) {
      double[] _t = (double[]) ((double[]) getValue("omega").getObject());
      int _num = _t.length;
      if (_num>_model.omega.length) _num = _model.omega.length;
      for (int _i=0; _i<_num; _i++) _model.omega[_i] = _t[_i];
    }
    // gl, t, h and xmax are single doubles. h is the value edited through the dt field, which is
    // bound to the variable "h".
    if ("gl".equals(_vName)) _model.gl = getDouble("gl");
    if ("t".equals(_vName)) _model.t = getDouble("t");
    if ("x".equals(_vName)) {
      double[] _t = (double[]) ((double[]) getValue("x").getObject());
      int _num = _t.length;
      if (_num>_model.x.length) _num = _model.x.length;
      for (int _i=0; _i<_num; _i++) _model.x[_i] = _t[_i];
    }
    if ("y".equals(_vName)) {
      double[] _t = (double[]) ((double[]) getValue("y").getObject());
      int _num = _t.length;
      if (_num>_model.y.length) _num = _model.y.length;
      for (int _i=0; _i<_num; _i++) _model.y[_i] = _t[_i];
    }
    if ("z".equals(_vName)) {
      double[] _t = (double[]) ((double[]) getValue("z").getObject());
      int _num = _t.length;
      if (_num>_model.z.length) _num = _model.z.length;
      for (int _i=0; _i<_num; _i++) _model.z[_i] = _t[_i];
    }
    if ("h".equals(_vName)) _model.h = getDouble("h");
    if ("xmax".equals(_vName)) _model.xmax = getDouble("xmax");
  }

  /**
   * Pushes the whole model state into the view's named variables in one pass. _isPlaying and
   * _isPaused come from the simulation rather than the model; startButton reads _isPaused to pick
   * its state. Arrays are handed over as the model's own array objects.
   */
  public void propagateValues() {
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    setValue("Norb",_model.Norb);
    setValue("Nl",_model.Nl);
    setValue("Norbmax",_model.Norbmax);
    setValue("phi",_model.phi);
    setValue("omega",_model.omega);
    setValue("gl",_model.gl);
    setValue("t",_model.t);
    setValue("x",_model.x);
    setValue("y",_model.y);
    setValue("z",_model.z);
    setValue("h",_model.h);
    setValue("xmax",_model.xmax);
  }

  /**
   * Creates every element once, each with a name and a parent that places it in the tree. main
   * holds drawingPanel and controlPanel. drawingPanel holds phaseSpace (centre) and cylinder
   * (east). Property values between % signs call model methods. Bare names such as xmax, Norb,
   * phi, z and h bind to the variables set in propagateValues.
   */
  private void _createElements() {
    // An extra frame that is never visible, sized 100 by 100 and set to wait for reset. It is
    // added before main.
    addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"_TOP_SECRET_")
		.setProperty("waitForReset","true")
		.setProperty("visible","false")
		.setProperty("background","green")
		.setProperty("size","100,100");
    // The top-level window with a border layout. Closing it exits and runs _model._onExit(). Title
    // and size go through translateString, with "747,436" as the default size text.
    main = (java.awt.Component) addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"main")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("exit","true")
		.setProperty("onExit","_model._onExit()")
		.setProperty("waitForReset","true")
		.setProperty("title",_simulation.translateString("View.main.title","Mathematical pendulum"))
		.setProperty("layout","border")
		.setProperty("visible","true")
		.setProperty("location","53,3")
		.setProperty("size",_simulation.translateString("View.main.size","747,436"))
		.getObject();
    drawingPanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"drawingPanel")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","center")
		.setProperty("parent","main")
		.setProperty("layout","border")
		.getObject();
    // Both axes are fixed (autoscale off). The x range runs from a model method up to the variable
    // xmax, and y is locked to -1.5..1.5. The vertical lines below span exactly that y range.
    phaseSpace = (org.opensourcephysics.drawing.drawing2d.PlottingPanel2D) addElement(new org.colos.ejs.library.control.swing.ControlPlottingPanel(),"phaseSpace")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","center")
		.setProperty("parent","drawingPanel")
		.setProperty("autoscaleX","false")
		.setProperty("autoscaleY","false")
		.setProperty("minimumX","%_model._method_for_phaseSpace_minimumX()%")
		.setProperty("maximumX","xmax")
		.setProperty("minimumY","-1.5")
		.setProperty("maximumY","1.5")
		.setProperty("title",_simulation.translateString("View.phaseSpace.title","Phase space"))
		.setProperty("titleX",_simulation.translateString("View.phaseSpace.titleX","$\\phi$"))
		.setProperty("titleY",_simulation.translateString("View.phaseSpace.titleY","d$\\phi$/dt"))
		.setProperty("background","WHITE")
		.getObject();
    // A vertical magenta line: it starts at y = -1.5 with sizey 3, so it ends at 1.5 and covers
    // the full y range. Its x comes from a model method and is recomputed on update. mpi below is
    // the same line at another model-given x.
    ppi = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(),"ppi")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","phaseSpace")
		.setProperty("x","%_model._method_for_ppi_x()%")
		.setProperty("y","-1.5")
		.setProperty("sizex","0")
		.setProperty("sizey","3")
		.setProperty("enabledSecondary","false")
		.setProperty("enabled","false")
		.setProperty("style","SEGMENT")
		.setProperty("color","MAGENTA")
		.setProperty("stroke","2")
		.getObject();
    mpi = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(),"mpi")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","phaseSpace")
		.setProperty("x","%_model._method_for_mpi_x()%")
		.setProperty("y","-1.5")
		.setProperty("sizex","0")
		.setProperty("sizey","3")
		.setProperty("enabledSecondary","false")
		.setProperty("enabled","false")
		.setProperty("style","SEGMENT")
		.setProperty("color","MAGENTA")
		.setProperty("stroke","2")
		.getObject();
    // Norb connected traces, one per orbit, taking phi as the horizontal value and z as the
    // vertical one. The vertical data is the z array, the same array the 3D view uses for height.
    porbits = (org.opensourcephysics.displayejs.TraceSet) addElement(new org.colos.ejs.library.control.displayejs.ControlTraceSet(),"porbits")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","phaseSpace")
		.setProperty("elementnumber","Norb")
		.setProperty("x","phi")
		.setProperty("y","z")
		.setProperty("connected","true")
		.setProperty("enabled","false")
		.setProperty("color","BLUE")
		.getObject();
    // Marks the current point of each of the Norb orbits from the same phi and z arrays. It is
    // drawn as small red particles 0.1 wide and 0.05 high in plot units.
    ppoints = (org.opensourcephysics.displayejs.ElementSet) addElement(new org.colos.ejs.library.control.displayejs.ControlParticleSet(),"ppoints")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","phaseSpace")
		.setProperty("elementnumber","Norb")
		.setProperty("x","phi")
		.setProperty("y","z")
		.setProperty("sizex",".1")
		.setProperty("sizey",".05")
		.setProperty("enabled","false")
		.setProperty("color","RED")
		.getObject();
    // A red vertical line spanning y -1.5..1.5 (start -1.5, length 3). It has no x set, so it sits
    // at the element's default x.
    Yaxis = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(),"Yaxis")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","phaseSpace")
		.setProperty("y","-1.5")
		.setProperty("sizex","0")
		.setProperty("sizey","3")
		.setProperty("enabledSecondary","false")
		.setProperty("enabled","false")
		.setProperty("style","SEGMENT")
		.setProperty("color","RED")
		.setProperty("secondaryColor","RED")
		.setProperty("stroke","3")
		.getObject();
    // A green horizontal line with sizey 0. Both its start x and its length come from model
    // methods, so it can follow the current x range.
    Xaxis = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(),"Xaxis")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","phaseSpace")
		.setProperty("x","%_model._method_for_Xaxis_x()%")
		.setProperty("sizex","%_model._method_for_Xaxis_sizex()%")
		.setProperty("sizey","0")
		.setProperty("enabledSecondary","false")
		.setProperty("enabled","false")
		.setProperty("style","SEGMENT")
		.setProperty("color","0,128,0,255")
		.setProperty("secondaryColor","0,128,0,255")
		.setProperty("stroke","3")
		.getObject();
    // The 3D panel fixes its box to -1..1 on each axis and sets a fixed camera, with no
    // decoration. When the mouse is released it runs _model._method_for_cylinder_releaseAction().
    cylinder = (org.opensourcephysics.display3d.core.DrawingPanel3D) addElement(new org.colos.ejs.library.control.display3d.ControlDrawingPanel3D(),"cylinder")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","east")
		.setProperty("parent","drawingPanel")
		.setProperty("minimumX","-1.0")
		.setProperty("maximumX","1.0")
		.setProperty("minimumY","-1.0")
		.setProperty("maximumY","1.0")
		.setProperty("minimumZ","-1.0")
		.setProperty("maximumZ","1.0")
		.setProperty("cameraAzimuth","-0.9399999999999995")
		.setProperty("cameraAltitude","0.3800000000000001")
		.setProperty("cameraFocusX","0.0")
		.setProperty("cameraFocusY","0.0")
		.setProperty("cameraFocusZ","0.0")
		.setProperty("cameraRotation","0.0")
		.setProperty("cameraDistanceToScreen","4.5")
		.setProperty("releaseAction","_model._method_for_cylinder_releaseAction()")
		.setProperty("decorationType","NONE")
		.setProperty("background","WHITE")
		.getObject();
    // An open grey wireframe cylinder centred at the origin. Its diameter is 1.96 and its height
    // is 3, so it reaches z = -1.5..1.5, the same span as the 2D y axis. Fill is off, so orbits
    // inside stay visible.
    phase = (org.opensourcephysics.display3d.core.ElementCylinder) addElement(new org.colos.ejs.library.control.display3d.ControlElement3DCylinder(),"phase")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","cylinder")
		.setProperty("x","0")
		.setProperty("y","0")
		.setProperty("z","0")
		.setProperty("sizeX","1.96")
		.setProperty("sizeY","1.96")
		.setProperty("sizeZ","3")
		.setProperty("visible","true")
		.setProperty("enabledPosition","false")
		.setProperty("closedTop","false")
		.setProperty("closedBottom","false")
		.setProperty("lineColor","GRAY")
		.setProperty("fillColor","null")
		.setProperty("drawingLines","true")
		.setProperty("drawingFill","false")
		.setProperty("resolution","12,12,6")
		.getObject();
    // With sizeZ 0, this cylinder has no height and shows as a green ring of diameter 2 in the z =
    // 0 plane.
    xaxis = (org.opensourcephysics.display3d.core.ElementCylinder) addElement(new org.colos.ejs.library.control.display3d.ControlElement3DCylinder(),"xaxis")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","cylinder")
		.setProperty("sizeX","2")
		.setProperty("sizeY","2")
		.setProperty("sizeZ","0")
		.setProperty("enabledPosition","false")
		.setProperty("closedTop","false")
		.setProperty("closedBottom","false")
		.setProperty("lineColor","0,128,0,255")
		.setProperty("lineWidth","3")
		.setProperty("resolution","20,20,0,")
		.getObject();
    // A red vertical segment at x = 1 from z = -1.5 to 1.5 (start -1.5, length 3), the same colour
    // as the 2D Yaxis line. Its position and size cannot be changed by dragging.
    YAxis = (org.opensourcephysics.display3d.core.ElementSegment) addElement(new org.colos.ejs.library.control.display3d.ControlElement3DSegment(),"YAxis")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","cylinder")
		.setProperty("x","1")
		.setProperty("y","0")
		.setProperty("z","-1.5")
		.setProperty("sizeX","0")
		.setProperty("sizeY","0")
		.setProperty("sizeZ","3")
		.setProperty("enabledPosition","false")
		.setProperty("enabledSize","false")
		.setProperty("lineColor","RED")
		.setProperty("lineWidth","5")
		.getObject();
    // A magenta vertical segment at x = -1 with the same span as YAxis. It uses the same colour as
    // the ppi and mpi lines of the 2D plot.
    Ident = (org.opensourcephysics.display3d.core.ElementSegment) addElement(new org.colos.ejs.library.control.display3d.ControlElement3DSegment(),"Ident")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","cylinder")
		.setProperty("x","-1")
		.setProperty("y","0")
		.setProperty("z","-1.5")
		.setProperty("sizeX","0")
		.setProperty("sizeY","0")
		.setProperty("sizeZ","3")
		.setProperty("enabledPosition","false")
		.setProperty("enabledSize","false")
		.setProperty("lineColor","MAGENTA")
		.setProperty("lineWidth","3")
		.setProperty("resolution","15,15,5")
		.getObject();
    // Norb blue trails in 3D, each fed from the x, y and z arrays.
    orbits = (org.opensourcephysics.display3d.core.Group) addElement(new org.colos.ejs.library.control.display3d.ControlTrailSet3D(),"orbits")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","cylinder")
		.setProperty("numberOfElements","Norb")
		.setProperty("inputX","x")
		.setProperty("inputY","y")
		.setProperty("inputZ","z")
		.setProperty("enabledPosition","false")
		.setProperty("lineColor","BLUE")
		.getObject();
    // Norb small red circles of size 0.05 at the current x, y, z of each orbit. Together with the
    // orbits trails, they match the ppoints and porbits elements of the 2D plot.
    points = (org.opensourcephysics.display3d.core.Group) addElement(new org.colos.ejs.library.control.display3d.ControlCircleSet3D(),"points")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","cylinder")
		.setProperty("numberOfElements","Norb")
		.setProperty("x","x")
		.setProperty("y","y")
		.setProperty("z","z")
		.setProperty("sizeX",".05")
		.setProperty("sizeY",".05")
		.setProperty("sizeZ",".05")
		.setProperty("enabledPosition","false")
		.setProperty("fillColor","RED")
		.getObject();
    // The bottom strip of main. It holds buttonsPanel on the west and parameterPanel on the east.
    controlPanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"controlPanel")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","south")
		.setProperty("parent","main")
		.setProperty("layout","BORDER:0,0")
		.setProperty("borderType","LOWERED_ETCHED")
		.getObject();
    // The grid layout gives one row with as many columns as there are buttons.
    buttonsPanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"buttonsPanel")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","west")
		.setProperty("parent","controlPanel")
		.setProperty("layout","grid:1,0,0,0")
		.getObject();
    // The two-state button is bound to _isPaused, which propagateValues keeps in step with the
    // simulation. It runs actionOn or actionOff, each a separate model method, and swaps between
    // the play and pause images.
    startButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlTwoStateButton(),"startButton")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","buttonsPanel")
		.setProperty("variable","_isPaused")
		.setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation."))
		.setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
		.setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g"))
		.setProperty("actionOn","_model._method_for_startButton_actionOn()")
		.setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
		.setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s"))
		.setProperty("actionOff","_model._method_for_startButton_actionOff()")
		.getObject();
    // Each button runs its own model method. Reset restores the initial conditions and clear
    // erases the drawn orbits, as their tooltips state.
    resetButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(),"resetButton")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","buttonsPanel")
		.setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
		.setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","r"))
		.setProperty("action","_model._method_for_resetButton_action()")
		.setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Reset the initial conditions."))
		.getObject();
    clearButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(),"clearButton")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("parent","buttonsPanel")
		.setProperty("image",_simulation.translateString("View.clearButton.image","/org/opensourcephysics/resources/controls/images/erase.gif"))
		.setProperty("mnemonic",_simulation.translateString("View.clearButton.mnemonic","e"))
		.setProperty("action","_model._method_for_clearButton_action()")
		.setProperty("tooltip",_simulation.translateString("View.clearButton.tooltip","Erase the orbits."))
		.getObject();
    parameterPanel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"parameterPanel")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","east")
		.setProperty("parent","controlPanel")
		.setProperty("layout","border")
		.getObject();
    dtLabel = (javax.swing.JLabel) addElement(new org.colos.ejs.library.control.swing.ControlLabel(),"dtLabel")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","west")
		.setProperty("parent","parameterPanel")
		.setProperty("text",_simulation.translateString("View.dtLabel.text","$\\Delta$t = "))
		.getObject();
    // A number field bound to h, so typing a value changes the model's h through read("h"). The
    // format pattern 0.####### shows up to seven decimal places.
    dt = (javax.swing.JTextField) addElement(new org.colos.ejs.library.control.swing.ControlParsedNumberField(),"dt")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
		.setProperty("position","center")
		.setProperty("parent","parameterPanel")
		.setProperty("variable","h")
		.setProperty("format",_simulation.translateString("View.dt.format","0.#######"))
		.setProperty("size",_simulation.translateString("View.dt.size","40,20"))
		.setProperty("tooltip",_simulation.translateString("View.dt.tooltip","Time step."))
		.getObject();
  }

  /**
   * Re-applies the constant properties of each element after a reset, with titles and labels run
   * through translateString again. Parents, layouts, actions and every property tied to a variable
   * or a %...% expression are left out, so those keep their live bindings. Bare getElement calls
   * whose results are unused set nothing.
   */
  public void reset() {
    getElement("main" /*main*/)
		.setProperty("title",_simulation.translateString("View.main.title","Mathematical pendulum"))
		.setProperty("visible","true");
    getElement("drawingPanel" /*drawingPanel*/);
    getElement("phaseSpace" /*phaseSpace*/)
		.setProperty("autoscaleX","false")
		.setProperty("autoscaleY","false")
		.setProperty("minimumY","-1.5")
		.setProperty("maximumY","1.5")
		.setProperty("title",_simulation.translateString("View.phaseSpace.title","Phase space"))
		.setProperty("titleX",_simulation.translateString("View.phaseSpace.titleX","$\\phi$"))
		.setProperty("titleY",_simulation.translateString("View.phaseSpace.titleY","d$\\phi$/dt"))
		.setProperty("background","WHITE");
    getElement("ppi" /*ppi*/)
		.setProperty("y","-1.5")
		.setProperty("sizex","0")
		.setProperty("sizey","3")
		.setProperty("enabledSecondary","false")
		.setProperty("enabled","false")
		.setProperty("style","SEGMENT")
		.setProperty("color","MAGENTA")
		.setProperty("stroke","2");
    getElement("mpi" /*mpi*/)
		.setProperty("y","-1.5")
		.setProperty("sizex","0")
		.setProperty("sizey","3")
		.setProperty("enabledSecondary","false")
		.setProperty("enabled","false")
		.setProperty("style","SEGMENT")
		.setProperty("color","MAGENTA")
		.setProperty("stroke","2");
    getElement("porbits" /*porbits*/)
		.setProperty("connected","true")
		.setProperty("enabled","false")
		.setProperty("color","BLUE");
    getElement("ppoints" /*ppoints*/)
		.setProperty("sizex",".1")
		.setProperty("sizey",".05")
		.setProperty("enabled","false")
		.setProperty("color","RED");
    getElement("Yaxis" /*Yaxis*/)
		.setProperty("y","-1.5")
		.setProperty("sizex","0")
		.setProperty("sizey","3")
		.setProperty("enabledSecondary","false")
		.setProperty("enabled","false")
		.setProperty("style","SEGMENT")
		.setProperty("color","RED")
		.setProperty("secondaryColor","RED")
		.setProperty("stroke","3");
    getElement("Xaxis" /*Xaxis*/)
		.setProperty("sizey","0")
		.setProperty("enabledSecondary","false")
		.setProperty("enabled","false")
		.setProperty("style","SEGMENT")
		.setProperty("color","0,128,0,255")
		.setProperty("secondaryColor","0,128,0,255")
		.setProperty("stroke","3");
    getElement("cylinder" /*cylinder*/)
		.setProperty("minimumX","-1.0")
		.setProperty("maximumX","1.0")
		.setProperty("minimumY","-1.0")
		.setProperty("maximumY","1.0")
		.setProperty("minimumZ","-1.0")
		.setProperty("maximumZ","1.0")
		.setProperty("cameraAzimuth","-0.9399999999999995")
		.setProperty("cameraAltitude","0.3800000000000001")
		.setProperty("cameraFocusX","0.0")
		.setProperty("cameraFocusY","0.0")
		.setProperty("cameraFocusZ","0.0")
		.setProperty("cameraRotation","0.0")
		.setProperty("cameraDistanceToScreen","4.5")
		.setProperty("decorationType","NONE")
		.setProperty("background","WHITE");
    getElement("phase" /*phase*/)
		.setProperty("x","0")
		.setProperty("y","0")
		.setProperty("z","0")
		.setProperty("sizeX","1.96")
		.setProperty("sizeY","1.96")
		.setProperty("sizeZ","3")
		.setProperty("visible","true")
		.setProperty("enabledPosition","false")
		.setProperty("closedTop","false")
		.setProperty("closedBottom","false")
		.setProperty("lineColor","GRAY")
		.setProperty("fillColor","null")
		.setProperty("drawingLines","true")
		.setProperty("drawingFill","false")
		.setProperty("resolution","12,12,6");
    getElement("xaxis" /*xaxis*/)
		.setProperty("sizeX","2")
		.setProperty("sizeY","2")
		.setProperty("sizeZ","0")
		.setProperty("enabledPosition","false")
		.setProperty("closedTop","false")
		.setProperty("closedBottom","false")
		.setProperty("lineColor","0,128,0,255")
		.setProperty("lineWidth","3")
		.setProperty("resolution","20,20,0,");
    getElement("YAxis" /*YAxis*/)
		.setProperty("x","1")
		.setProperty("y","0")
		.setProperty("z","-1.5")
		.setProperty("sizeX","0")
		.setProperty("sizeY","0")
		.setProperty("sizeZ","3")
		.setProperty("enabledPosition","false")
		.setProperty("enabledSize","false")
		.setProperty("lineColor","RED")
		.setProperty("lineWidth","5");
    getElement("Ident" /*Ident*/)
		.setProperty("x","-1")
		.setProperty("y","0")
		.setProperty("z","-1.5")
		.setProperty("sizeX","0")
		.setProperty("sizeY","0")
		.setProperty("sizeZ","3")
		.setProperty("enabledPosition","false")
		.setProperty("enabledSize","false")
		.setProperty("lineColor","MAGENTA")
		.setProperty("lineWidth","3")
		.setProperty("resolution","15,15,5");
    getElement("orbits" /*orbits*/)
		.setProperty("enabledPosition","false")
		.setProperty("lineColor","BLUE");
    getElement("points" /*points*/)
		.setProperty("sizeX",".05")
		.setProperty("sizeY",".05")
		.setProperty("sizeZ",".05")
		.setProperty("enabledPosition","false")
		.setProperty("fillColor","RED");
    getElement("controlPanel" /*controlPanel*/)
		.setProperty("borderType","LOWERED_ETCHED");
    getElement("buttonsPanel" /*buttonsPanel*/);
    getElement("startButton" /*startButton*/)
		.setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation."))
		.setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
		.setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g"))
		.setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
		.setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s"));
    getElement("resetButton" /*resetButton*/)
		.setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
		.setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","r"))
		.setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Reset the initial conditions."));
    getElement("clearButton" /*clearButton*/)
		.setProperty("image",_simulation.translateString("View.clearButton.image","/org/opensourcephysics/resources/controls/images/erase.gif"))
		.setProperty("mnemonic",_simulation.translateString("View.clearButton.mnemonic","e"))
		.setProperty("tooltip",_simulation.translateString("View.clearButton.tooltip","Erase the orbits."));
    getElement("parameterPanel" /*parameterPanel*/);
    getElement("dtLabel" /*dtLabel*/)
		.setProperty("text",_simulation.translateString("View.dtLabel.text","$\\Delta$t = "));
    getElement("dt" /*dt*/)
		.setProperty("format",_simulation.translateString("View.dt.format","0.#######"))
		.setProperty("size",_simulation.translateString("View.dt.size","40,20"))
		.setProperty("tooltip",_simulation.translateString("View.dt.tooltip","Time step."));
    // The library's own reset runs only after every constant property has been re-sent.
    super.reset();
  }
}
