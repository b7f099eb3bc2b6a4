/*
 * Runs the cylinders model inside an applet. init builds the model and reads back its simulation
 * and view, and the reset, initialize and stop calls are passed on to that model.
 */
package users.ehu.jma.oscillations.cylinders;

import java.awt.Component;
import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class cylindersApplet extends LauncherApplet{

  private Component mainComponent = null;

  static {
    // Runs once when the class loads, so applet mode is set before any instance or model is built.
    OSPRuntime.appletMode = true;
  }

  public void init() {
    super.init();
    ResourceLoader.addSearchPath(getCodeBase()+"users/ehu/jma/oscillations/");
    ResourceLoader.addSearchPath("users/ehu/jma/oscillations/");
    Simulation.setPathToLibrary(getCodeBase()+"_library");
    if((getParentFrame()!=null) && (getParentFrame() instanceof Frame)) {
			// Get the frame
    	_model = new cylinders("Main",getParentFrame(),getCodeBase(),this,
    			(String[])null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      // The Main window is captured only in this branch. With no parent frame, mainComponent stays
      // null and that null is passed to setParentComponent below.
      mainComponent = captureWindow(_model.getView(),"Main");
    }
    else {
      _model = new cylinders(null,null,getCodeBase(),this,(String[])null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

  public Component _getMainComponent() {
    return mainComponent;
  }

  public void _reset() {
    ((cylinders)_model)._reset();
  }

  public void _initialize() {
    ((cylinders)_model)._initialize();
  }

  /**
   * Stopping the applet runs the model's exit handling rather than a plain pause.
   */
  public void stop() {
    ((cylinders)_model)._onExit();
  }

}
