package users.ehu.jma.analytical_mechanics.table;

import java.awt.Component;
import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class tableApplet extends LauncherApplet {

  /** The main simulation component */
  private Component mainComponent = null;

  static { // Static initialization     
    // Set in a static block so applet mode is in place before any instance or model is created.
    OSPRuntime.appletMode = true;
  }                

  /** The constructor */
  public tableApplet() {
    super();
  }

  /** Initialization */
  public void init() {
    super.init(); // initializes the launcher applet
    // Add the search paths for resources
    ResourceLoader.addSearchPath(getCodeBase()+"users/ehu/jma/analytical_mechanics/");
    ResourceLoader.addSearchPath("users/ehu/jma/analytical_mechanics/");
    Simulation.setPathToLibrary(getCodeBase()+"_library");
    if (getParentFrame()!=null && getParentFrame() instanceof Frame) {
      _model = new table("Main",getParentFrame(),getCodeBase(),this,null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      // The Main window is captured only when there is a parent frame. Otherwise mainComponent
      // stays null, and that null is passed on below.
      mainComponent = captureWindow(_model.getView(),"Main");
    } else {
      _model = new table(null,null,getCodeBase(),this,null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }
  
  /** Retrieves the main simulation component */
  public Component _getMainComponent() { return mainComponent; }

  /** Resets the applet */ 
  public void _reset() { ((table) _model)._reset(); }

  /** Initializes the applet */ 
  public void _initialize() { ((table) _model)._initialize(); }

  /** Handles applet stopping */ 
  public void stop() { ((table) _model)._onExit(); }

} // End of class tableApplet
