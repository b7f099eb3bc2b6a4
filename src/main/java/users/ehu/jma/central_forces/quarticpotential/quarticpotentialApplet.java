package users.ehu.jma.central_forces.quarticpotential;

import java.awt.Component;
import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * This class is the main applet for the simulation
 */
public class quarticpotentialApplet extends LauncherApplet {
  static {
    // This is set in a static block so applet mode is already on before any model or view is
    // built.
    OSPRuntime.appletMode=true;  }
  private Component mainComponent    = null;

  /**
   * Initializes the applet.
   */
  public void init() {
    super.init();
    // Resources are searched both under the code base and as a plain relative path.
    ResourceLoader.addSearchPath(getCodeBase()+"users/ehu/jma/central_forces/");
    ResourceLoader.addSearchPath("users/ehu/jma/central_forces/");
    Simulation.setPathToLibrary(getCodeBase()+"_library");
    // With a parent frame, the Main window is captured into the applet. Otherwise mainComponent
    // stays null and is passed on as null.
    if((getParentFrame()!=null) && (getParentFrame() instanceof Frame)) {
      _model = new quarticpotential("Main", getParentFrame(), getCodeBase(), this, (String[]) null, true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(),"Main");
    } else {
      _model = new quarticpotential(null, null, getCodeBase(), this, (String[]) null,  true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

  /**
   * Gets the main component.
   * @return java.awt.Component
   */
  public Component _getMainComponent() { return mainComponent; }

  /**
   * Resets the model.
   */
  public void _reset() {   ((quarticpotential)_model)._reset();  }

  /**
   * Initializes the model.
   */
  public void _initialize() {   ((quarticpotential)_model)._initialize();  }

  /**
   * Performs additional commands when the applet is stopped.
   */
  public void stop() {
    ((quarticpotential)_model)._onExit();
  }

} // End of class quarticpotentialApplet
