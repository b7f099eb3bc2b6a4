package users.ehu.jma.analytical_mechanics.pendulum;

import java.awt.Component;
import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * An applet version of the pendulum model.
 *    This is an Easy Java Simulations automagically generated class.
 *    It launches the view of the simulation, together with its model.
 */
public class pendulumApplet extends LauncherApplet {
  private Component mainComponent=null;
	static {
    // This is set in a static initializer, so applet mode is already on before any instance, model
    // or view is created.
    OSPRuntime.appletMode = true;
  }
  /**
   * Default constructor.
   */
  public pendulumApplet () { super();}

	/**
	* Initializes the applet  
  */
  @Override
	public void init() { 
    super.init();
    // Default resource loader for images (icons and those in the HTML)
    ResourceLoader.addSearchPath(getCodeBase()+"users/ehu/jma/analytical_mechanics/");
    ResourceLoader.addSearchPath("users/ehu/jma/analytical_mechanics/");
    Simulation.setPathToLibrary(this.getCodeBase()+"_library");
    // The "main" window is captured into the applet only when there is a parent frame. Otherwise
    // mainComponent stays null and the simulation receives a null parent component.
    if (getParentFrame()!=null && getParentFrame() instanceof Frame) {
      _model = new pendulum("main",getParentFrame(), getCodeBase(), this, (String[]) null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(), "main");
    } else {
      _model = new pendulum(null, null, getCodeBase(), this, (String[]) null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    // Sets the parent of the main window
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }
  /**
   * Gets a component for the applet to display.
   * @return Component
   */
  @Override
  public Component _getMainComponent() {
    return mainComponent;
  }
	/**
	* Resets the model. Called from the applet's menu (if displayed)
	* Overrides LauncherApplet#_reset
	*/
	public void _reset() {
		((pendulum) _model)._reset();
  }

	/**
	* Initializes the model.
	* Overrides LauncherApplet#_initialize
	*/
	public void _initialize() {
		((pendulum) _model)._initialize();
  }

	/**
	* For model cleaning when the applet stops.
  */
  @Override
	public void stop() {
		((pendulum) _model)._onExit();
  }

}
