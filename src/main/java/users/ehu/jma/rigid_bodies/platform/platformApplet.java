/*
 * Runs the platform model as an applet. init registers resource search paths and the library path
 * relative to the code base, then builds the model and keeps its simulation and view; the reset,
 * initialize and stop overrides pass straight on to the model.
 */
package users.ehu.jma.rigid_bodies.platform;

import java.awt.Component;
import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class platformApplet extends LauncherApplet {
	private Component mainComponent = null;
	
	static { OSPRuntime.appletMode = true; }

	public platformApplet() { }

	@Override
	public void init() {
		super.init();
		ResourceLoader.addSearchPath(getCodeBase()+"users/ehu/jma/rigid_bodies/");
		ResourceLoader.addSearchPath("users/ehu/jma/rigid_bodies/");
		Simulation.setPathToLibrary(getCodeBase()+"_library");
		// With a parent frame, the model is built for the "Main" window and that window is
		// captured as the main component. Otherwise mainComponent stays null, and that null is
		// what setParentComponent receives below.
		if ((getParentFrame()!=null) && (getParentFrame() instanceof Frame)) {
			_model = new platform("Main",getParentFrame(),getCodeBase(),this,(String[]) null, true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
			mainComponent = captureWindow(_model.getView(),"Main");
		}
		else {
			_model = new platform(null,null,getCodeBase(),this,(String[]) null,true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}
		_simulation.setParentComponent(mainComponent);
		_simulation.initEmersion();
	}

	@Override
	public Component _getMainComponent() { return mainComponent; }

	@Override
	public void _reset() { ((platform) _model)._reset(); }

	@Override
	public void _initialize() { ((platform) _model)._initialize(); }

	@Override
	public void stop() { ((platform) _model)._onExit(); }
} // End of class platformApplet
