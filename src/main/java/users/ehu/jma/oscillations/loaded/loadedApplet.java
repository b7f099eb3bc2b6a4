package users.ehu.jma.oscillations.loaded;

import java.awt.Component;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;

/**
 * This class is an Applet to show the loaded Model
 */
public class loadedApplet extends LauncherApplet {

  /** The current main component */
  private Component mainComponent = null;

  static {
    // Runs once when the class loads, before any applet instance or model is created.
    org.opensourcephysics.display.OSPRuntime.appletMode = true; // true for applets
  }

  /**
   * Constructor loadedApplet
   */
  public loadedApplet() { }

  /** Initialize the applet. */
  public void init() {
    super.init();
    // Add the path to the model resources
    org.opensourcephysics.tools.ResourceLoader.addSearchPath(getCodeBase()+"users/ehu/jma/oscillations/");
    org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/ehu/jma/oscillations/");
    Simulation.setPathToLibrary(getCodeBase()+"_library"); // Add the path to the library
    // The instanceof test also excludes null. Only with a frame is the view captured into the
    // applet.
    if((getParentFrame()!=null) && (getParentFrame() instanceof java.awt.Frame)) {
      _model = new loaded("Main",getParentFrame(),getCodeBase(),this,(String[])null, true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(),"Main");
    }
    else {
      _model = new loaded(null,null,getCodeBase(),this,(String[])null, true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    // mainComponent stays null when no parent frame was found.
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion(); 
  } // End of init()
  
  /**
   * Gets the main component
   * @return Component
   */
  public Component _getMainComponent() {
    return mainComponent;
  } // End of _getMainComponent
  
  /**
   * Resets the model
   */
  public void _reset() {
    ((loaded)_model)._reset();
  } // End of _reset
  
  /**
   * Initializes the model
   */
  public void _initialize() {
    ((loaded)_model)._initialize();
  } // End of _initialize
  
  /**
   * Stops the model
   */
  public void stop() {
    ((loaded)_model)._onExit();
  } // End of stop()

} // End of loadedApplet class
