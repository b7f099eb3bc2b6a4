/*
 * Runs the periodic-orbits model as an applet. The static block turns on applet mode when the
 * class loads. init adds resource search paths and the library path under the code base, then
 * builds the model with a parent frame when one exists and without one otherwise. _reset,
 * _initialize and stop forward to that model.
 */
package users.ehu.jma.central_forces.periodic;

import java.awt.Component;
import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class periodicApplet extends LauncherApplet {
	static {
		// Set in a static block, so applet mode is already on before init builds any model or
		// view.
		OSPRuntime.appletMode = true;
	}

	private Component mainComponent = null;

	public void init() {
		super.init();
		ResourceLoader.addSearchPath(getCodeBase() + "users/ehu/jma/central_forces/");
		ResourceLoader.addSearchPath("users/ehu/jma/central_forces/");
		Simulation.setPathToLibrary(getCodeBase() + "_library");

		// With a parent frame the model is built around a window named "Main", and that window
		// becomes mainComponent. Without one, mainComponent stays null and null is what
		// setParentComponent receives.
		if (getParentFrame() != null && getParentFrame() instanceof Frame) {
			_model = new periodic("Main", getParentFrame(), getCodeBase(), this, null, true);
			_simulation = _model.getSimulation();
			_view = _model.getView();

			mainComponent = captureWindow(_model.getView(), "Main");
		}
		else {
			_model = new periodic(null, null, getCodeBase(), this, null, true);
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
		((periodic) _model)._reset();
	}

	public void _initialize() {
		((periodic) _model)._initialize();
	}

	public void stop() {
		((periodic) _model)._onExit();
	}
}
