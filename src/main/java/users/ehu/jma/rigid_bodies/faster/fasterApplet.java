package users.ehu.jma.rigid_bodies.faster;

import java.awt.Component;
import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * LauncherApplet fasterApplet
 */
public class fasterApplet extends LauncherApplet {

  // -------------------------------------------------------------------------
  // Variables
  // -------------------------------------------------------------------------

  private Component mainComponent = null;

  // -------------------------------------------------------------------------
  // Methods
  // -------------------------------------------------------------------------

  /**
   * Initiate model and components
   * If there is a parent frame, the main window is captured into the applet
   */
  public void init() {
    super.init();
    // Resources are searched relative to the applet code base and also as a plain relative path.
    ResourceLoader.addSearchPath(getCodeBase()+"users/ehu/jma/rigid_bodies/");
    ResourceLoader.addSearchPath("users/ehu/jma/rigid_bodies/");
    Simulation.setPathToLibrary(getCodeBase()+"_library");

    // With a parent frame, the "Main" window is embedded in the applet. Otherwise it stays a
    // separate window and mainComponent remains null.
    if ((getParentFrame()!=null) && (getParentFrame() instanceof Frame)) { 
      _model = new faster("Main",// window name
         getParentFrame(),       // parent frame
         getCodeBase(),          // code base
         this,                   // EJS container
         (String[]) null,        // arguments
         true);                  
      _simulation = _model.getSimulation();
      _view = _model.getView();
      this.mainComponent = captureWindow(_model.getView(),"Main");
    } else {
      _model = new faster(null, // windows name
         null,                  // parent
         getCodeBase(),         // code base
         this,                  // EJS container
         (String[]) null,       // arguments
         true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    // Receives null when there is no parent frame.
    _simulation.setParentComponent(this.mainComponent);
    _simulation.initEmersion();
  }

  /**
   * Gets the main component 
   */
  public Component _getMainComponent() {
    return this.mainComponent;
  }

  /**
   * Resets the application
   */
  public void _reset() { 
    ((faster) _model)._reset();
  }

  /**
   * Initializes the application
   */
  public void _initialize() { 
    ((faster) _model)._initialize();
  }

  /**
   * Stops the application
   */
  public void stop() { 
    ((faster) _model)._onExit();
  }
  
  // --------------------------------------
  // Control initialization static block
  // --------------------------------------
  static {
    // Runs when the class loads, before any model or view is created.
    OSPRuntime.appletMode = true;
  }
}
