/*
 * Runs the model inside an applet. init sets the resource and library paths, then builds a
 * Henon_Poincare with this applet as launcher. With a parent Frame, it captures the "Main" window
 * as the applet's component. It then starts the simulation, while reset, initialize and stop
 * forward to the model.
 */
package users.ehu.jma.chaos.Henon_Poincare;

import java.awt.Component;
import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class Henon_PoincareApplet extends LauncherApplet {
  
  private Component mainComponent = null;
  
  static {
  	// Set in a static block, so applet mode already holds when init builds the model.
  	OSPRuntime.appletMode = true;
  }
  
  /* (non-Javadoc)
   * @see org.colos.ejs.library.LauncherApplet#init()
   */
  public void init() {
		super.init();

		// The paths are registered before the model is constructed below.
		ResourceLoader.addSearchPath(getCodeBase()+"users/ehu/jma/chaos/");
		ResourceLoader.addSearchPath("users/ehu/jma/chaos/");
		Simulation.setPathToLibrary(getCodeBase()+"_library");
		
		// Without a parent Frame, mainComponent stays null and is passed as null to
		// setParentComponent.
		if ((getParentFrame()!=null) && (getParentFrame() instanceof Frame)) {
			_model = new Henon_Poincare("Main", getParentFrame(), getCodeBase(), this, null,true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
			
			mainComponent = captureWindow(_model.getView(),"Main");
		}
		else {
			_model = new Henon_Poincare(null,null,getCodeBase(),this, null,true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}
		_simulation.setParentComponent(mainComponent);
		_simulation.initEmersion();
	}

	public Component _getMainComponent() {
		return mainComponent;
	}

	public void _reset() { ((Henon_Poincare) _model )._reset(); }
	
	public void _initialize() {((Henon_Poincare) _model )._initialize(); }
	
	/**
	 * Stopping the applet ends the model through _onExit.
	 */
	public void stop() { ((Henon_Poincare) _model )._onExit(); }
}
