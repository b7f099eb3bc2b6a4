package users.ehu.jma.chaos.Duffing_phase;

import java.awt.Component;
import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

//=====================================================
/**
 * An applet wrapper for a Ejs model.
 */
public class Duffing_phaseApplet extends LauncherApplet {
  // static constructor
  static {
    // The static block sets applet mode before any model or view is created.
    OSPRuntime.appletMode=true;  // sets applet mode in OSP
  }
  

  // Instance variables
  
  /** 
   * A reference to the main view 
   */
  private Component mainComponent = null;


  // Methods

  /**
   * Initializes this applet
   */
  public void init() {
    super.init();
    // Resources are searched both under the code base and by relative path.
    ResourceLoader.addSearchPath(getCodeBase()+"users/ehu/jma/chaos/");
    ResourceLoader.addSearchPath("users/ehu/jma/chaos/");
    Simulation.setPathToLibrary(getCodeBase()+"_library");

    // With a parent frame, the Main window is captured as the applet's component. Otherwise
    // mainComponent stays null.
    if (getParentFrame()!=null  &&  getParentFrame() instanceof Frame) {
      _model = new Duffing_phase("Main",getParentFrame(), getCodeBase(), this,null,true);
      _simulation = _model.getSimulation();
  	  _view = _model.getView();	    
      mainComponent = captureWindow(_model.getView(),"Main");
    }
    else {
      _model = new Duffing_phase(null,null, getCodeBase(), this,null,true);
      _simulation = _model.getSimulation();
  	  _view = _model.getView();	    
    }
 	  // The parent component may be null when no frame was found.
 	  _simulation.setParentComponent(mainComponent);
    
    _simulation.initEmersion();
  } // end of init

  public Component _getMainComponent() {
    return mainComponent;
  }

  /**
   * Resets the model.
   */
  public void _reset() {
    ((Duffing_phase) _model)._reset();
  }

  /**
   * Initializes the model.
   */
  public void _initialize() {
    ((Duffing_phase) _model)._initialize();
  }

  /**
   * Called by the browser or applet viewer to inform this JApplet that it
   * should stop its execution. Stops animation and frees any system resources
   * used by it.
   * <p>
   */
  public void stop() {
    ((Duffing_phase) _model)._onExit();
  }

 }
