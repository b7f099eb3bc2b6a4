/*
 * Launches the dumbbell model as an applet, building model, simulation and view in init and
 * forwarding reset, initialize and exit to the model.
 */
package users.ehu.jma.rigid_bodies.dumbbell;

import java.awt.Component;
import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/** Applet launcher for the EJS simulation Dumbbell */
public class dumbbellApplet extends LauncherApplet {

  private Component mainComponent = null;

  static {
        // Set in a static block so applet mode is on before any instance or model is built.
        OSPRuntime.appletMode = true;
  }

  public void init() {
          super.init();
        ResourceLoader.addSearchPath(getCodeBase()+ "users/ehu/jma/rigid_bodies/");
        ResourceLoader.addSearchPath("users/ehu/jma/rigid_bodies/");
        // Pone el path de las librerías
		Simulation.setPathToLibrary(getCodeBase()+ "_library");
    // With a parent frame the model is named Main and its Main window becomes the main component;
    // otherwise mainComponent stays null and is passed as null to setParentComponent.
    if ((getParentFrame() != null) && (getParentFrame() instanceof Frame)) {
      _model = new dumbbell("Main",getParentFrame(),
                                        getCodeBase(), this, (String[]) null, true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(),"Main");
    } else {
      _model = new dumbbell(null,null,getCodeBase(), this, (String[]) null, true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }

    // Packing the floating windows and emerse the initial one
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

  public Component _getMainComponent() { return mainComponent;}

  /** Reset the simulation */
  public void _reset() { ((dumbbell) _model)._reset(); }

  /** Initialize the simulation */
  public void _initialize() { ((dumbbell) _model)._initialize(); }

  /**
   * Stopping the applet runs the model's exit handling.
   */
  public void stop() {
    ((dumbbell) _model)._onExit();
  }

}
