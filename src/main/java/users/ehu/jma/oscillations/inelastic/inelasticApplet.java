/*
 * Runs the model inside an applet. init sets resource and library search paths relative to the
 * code base and builds the model. When a parent frame exists it captures the model's Main window
 * as the page component, then starts embedding the view. The other methods forward reset,
 * initialize and stop to the model.
 */
package users.ehu.jma.oscillations.inelastic;

import java.awt.Component;
import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class inelasticApplet extends LauncherApplet {

  // The component to be emersed
  private Component mainComponent = null;


  /** Static initializer for OSP applets */
  static {
    // Applet mode is switched on in a static block, so it is set before any instance is created.
    OSPRuntime.appletMode = true;  
  }

  /** Creates the model and view within the applet context */
  public void init () {
    super.init();
    ResourceLoader.addSearchPath(getCodeBase()+"users/ehu/jma/oscillations/");
    ResourceLoader.addSearchPath("users/ehu/jma/oscillations/");
    Simulation.setPathToLibrary(getCodeBase()+"_library");
    // Without a parent frame, the model is built with no title or frame and mainComponent stays
    // null, which is what setParentComponent then receives.
    if (getParentFrame()!=null && getParentFrame() instanceof Frame) {
      _model = new inelastic("Main", getParentFrame(), getCodeBase(),this,null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(),"Main");
    }
    else {
      _model = new inelastic(null, null, getCodeBase(),this,null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.setParentComponent(mainComponent);
   _simulation.initEmersion ();
  }

  public Component _getMainComponent() { return mainComponent; }

  public void _reset() {
    ((inelastic)_model)._reset();
  }

  public void _initialize () {
    ((inelastic)_model)._initialize();
  }

  public void stop() {
    ((inelastic)_model)._onExit();
  }

}
