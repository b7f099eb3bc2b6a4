package users.ehu.jma.chaos.Poincare;

/**
 * The LauncherApplet-part of your simulation.
 * <br>It contains all the variables and methods necessary to run the simulation.
 */

public class PoincareApplet extends org.colos.ejs.library.LauncherApplet {

  private java.awt.Component mainComponent = null;

  static {
    // Applet mode is set when the class loads, before any model is created.
    org.opensourcephysics.display.OSPRuntime.appletMode = true;
  }

  /**
   * Initialize the applet in an AWT frame
   */
  public void init() {
    super.init();

    // Resources are searched both relative to the codebase and by the bare relative path.
    org.opensourcephysics.tools.ResourceLoader.addSearchPath(getCodeBase()+"users/ehu/jma/chaos/");
    org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/ehu/jma/chaos/");
    org.colos.ejs.library.Simulation.setPathToLibrary(getCodeBase() + "_library");

    boolean _useControl = true;
    
    // With a parent frame, the "Main" window is captured as the applet component. Without one,
    // mainComponent stays null.
    if (getParentFrame() != null && getParentFrame() instanceof java.awt.Frame) {
      _model = new Poincare("Main",getParentFrame(), getCodeBase(),this, (String[]) null,_useControl);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(),"Main");

    } else {
      _model = new Poincare(null,null, getCodeBase(),this, (String[]) null,_useControl);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.setParentComponent(mainComponent); // may be null
    _simulation.initEmersion();
  }

  public java.awt.Component _getMainComponent() { return mainComponent; } 
  public void _reset() { ((Poincare)_model)._reset(); }
  public void _initialize() { ((Poincare)_model)._initialize(); }
  /**
   * Stopping the applet is passed on to the model's exit handling.
   */
  public void stop() { ((Poincare)_model)._onExit(); } 

} // End of LauncherApplet class
