package users.ehu.jma.central_forces.precession;

import java.awt.Component;
import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class precessionApplet extends LauncherApplet {

  private Component mainComponent = null;

  static { OSPRuntime.appletMode = true; }

  /**
   * The Java init method. Called when the Applet is initialized
   */
  public void init() {
    super.init();

    // Resources are searched both relative to the code base and by their plain path.
    ResourceLoader.addSearchPath( getCodeBase()+"users/ehu/jma/central_forces/");
    ResourceLoader.addSearchPath( "users/ehu/jma/central_forces/");
    Simulation.setPathToLibrary(getCodeBase()+"_library");

    // mainComponent stays null when the applet runs from the web, and that null is what gets
    // passed to setParentComponent.
    if(getParentFrame()!=null && getParentFrame() instanceof Frame) {
      // This launcher applet runs inside Frame: just make the model
      _model = new precession("Main",getParentFrame(),getCodeBase(),this,(String[])null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(),"Main");

    } else {
      // This launcher applet runs from the web
      _model = new precession(null,null,getCodeBase(),this,(String[])null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();

    }
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

  public Component _getMainComponent() { return mainComponent; }

  /**
   * Resets the model.
   */
  public void _reset() {
    ((precession)_model)._reset();
  }

  /*
   * Initializes the model.
   */
  public void _initialize() {
    ((precession)_model)._initialize();
  }

  /*
   * Cleanup when the browser exits or reloads the page.
   */
  public void stop() {
    ((precession)_model)._onExit();
  }
}
