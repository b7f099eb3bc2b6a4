/*
 * Runs the rod model as an applet. init adds resource search paths, points the library at the code
 * base, and builds the model with deferred reset. When a parent frame exists, it captures the Main
 * window as the applet's component; reset, initialize and stop are forwarded to the model.
 */
package users.ehu.jma.analytical_mechanics.rod;

import java.awt.Component;
import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class rodApplet extends LauncherApplet {
  private Component mainComponent = null;
  static {OSPRuntime.appletMode = true;}

  public void init() {
    super.init();
    ResourceLoader.addSearchPath(getCodeBase()+"users/ehu/jma/analytical_mechanics/");
    ResourceLoader.addSearchPath("users/ehu/jma/analytical_mechanics/");
    Simulation.setPathToLibrary(getCodeBase()+"_library");

    // Without a parent frame the model has no window, and mainComponent stays null when passed to
    // setParentComponent.
    if (getParentFrame()!=null && getParentFrame() instanceof Frame) {
      _model = new rod("Main",getParentFrame(), getCodeBase(), this, null, true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(), "Main");
    } else {
      _model = new rod(null,null,getCodeBase(), this, null, true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }


  public Component _getMainComponent() { return mainComponent; }
  public void _reset() { ((rod)_model)._reset(); }
  public void _initialize() { ((rod)_model)._initialize(); }
  public void stop() {   ((rod)_model)._onExit(); }
}
