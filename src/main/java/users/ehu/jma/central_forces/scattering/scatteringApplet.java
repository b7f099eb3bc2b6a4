/*
 * Runs the scattering model inside an applet: init() sets resource and library paths from the code
 * base and builds the model. When the applet has a parent Frame, it also captures the model's
 * window named Main as the applet's component. Reset, initialize and stop are forwarded to the
 * model.
 */
package users.ehu.jma.central_forces.scattering;

import java.awt.Component;
import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class scatteringApplet extends LauncherApplet {

  /** The captured main window */
  private Component mainComponent = null;

  static {
     // Set in a static block so applet mode is on before any instance is constructed.
     OSPRuntime.appletMode = true;
  }
  
  public scatteringApplet () { super(); }

  public void init() {
    super.init();
    ResourceLoader.addSearchPath(getCodeBase()+"users/ehu/jma/central_forces/");
    ResourceLoader.addSearchPath("users/ehu/jma/central_forces/");
    Simulation.setPathToLibrary(getCodeBase()+"_library");


    // Without a usable parent Frame the model gets no window name and mainComponent stays null.
    if ((getParentFrame() == null) || !(getParentFrame() instanceof Frame)) {
      _model = new scattering(null,null,getCodeBase(),this,(String[])null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    } else { 
      // We deal with the main frame of the window.
          _model = new scattering("Main",getParentFrame(),getCodeBase(),this,(String[])null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(),"Main");
    }

    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

  public Component _getMainComponent() {
  return mainComponent;
  }

  /**
   * Lifecycle calls are forwarded to the model; stop() runs its exit handling.
   */
  public void _reset() {
    ((scattering) _model)._reset();
  }

  public void _initialize() {
    ((scattering) _model)._initialize();
  }

  public void stop() {
     ((scattering) _model)._onExit();
  }
}
