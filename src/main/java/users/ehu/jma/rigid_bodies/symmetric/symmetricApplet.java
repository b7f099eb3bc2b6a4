/*
 * Starts the symmetric top simulation inside an applet. init builds the symmetric model, copies
 * its simulation and view into the launcher's fields and, only when a parent Frame exists,
 * captures the Main window as the main component. The reset, initialize and stop hooks forward to
 * the model.
 */
package users.ehu.jma.rigid_bodies.symmetric;

import java.awt.Component;
import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * An applet that launches the symmetric top simulation.
 */
public class symmetricApplet extends LauncherApplet {

	static {
		// Set in a static initializer so applet mode holds before any instance of this class
		// exists.
		OSPRuntime.appletMode = true;
	}

	private Component mainComponent = null;

	@Override
	public void init() {
		super.init();
		ResourceLoader.addSearchPath(getCodeBase() + "users/ehu/jma/rigid_bodies/");
		ResourceLoader.addSearchPath("users/ehu/jma/rigid_bodies/");
		Simulation.setPathToLibrary(getCodeBase() + "_library");
		if (getParentFrame() != null && getParentFrame() instanceof java.awt.Frame) {
			_model = new symmetric("Main", getParentFrame(),getCodeBase(),this,(String[])null,true);
			_simulation =  _model.getSimulation();
			_view = _model.getView();
			mainComponent = captureWindow(_model.getView(), "Main");
		}
		else {
			_model = new symmetric(null, null,getCodeBase(),this,(String[])null,true);
			_simulation =  _model.getSimulation();
			_view = _model.getView();
		}
		// Without a parent Frame, mainComponent stays null, and that null is what the simulation
		// receives.
		_simulation.setParentComponent(mainComponent);
		_simulation.initEmersion();
	}

	@Override
	public Component _getMainComponent() {
		return mainComponent;
	}

	@Override
	public void _reset() {
		((symmetric) _model)._reset();
	}

	@Override
	public void _initialize() {
		((symmetric) _model)._initialize();
	}

	@Override
	public void stop() {
		((symmetric) _model)._onExit();
	}
}
