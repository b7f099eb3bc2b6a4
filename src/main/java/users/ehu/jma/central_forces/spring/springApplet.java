/*
 * Runs the spring model as an applet, either embedding its "Main" window when the applet sits
 * inside a parent Frame or running it without a parent component. Reset, initialize and stop are
 * forwarded to the model.
 */
package users.ehu.jma.central_forces.spring;

import java.awt.Component;
import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class springApplet
	extends LauncherApplet {
	/**
	 * The main window component that is obtained from the Simulation by the applet
	 */
	private Component mainComponent = null;

	static {
		// Runs once when the class loads, before any instance is built, so the runtime is already
		// in applet mode when init creates the model.
		OSPRuntime.appletMode = true;
	}

	public springApplet() {
		super();
	}


	@Override
	public void init() {
		super.init();
		ResourceLoader.addSearchPath(getCodeBase() +
				"users/ehu/jma/central_forces/");
		ResourceLoader.addSearchPath(
				"users/ehu/jma/central_forces/");
		// The library path is resolved against the applet's code base.
		Simulation.setPathToLibrary(getCodeBase() + "_library");

		if( (getParentFrame() != null) && (getParentFrame() instanceof Frame)) { // inside a parent frame
			// The window named "Main" matches springSimulation.getMainWindow, and capturing it
			// makes that window the applet's main component.
			_model = new spring("Main", getParentFrame(), getCodeBase(), this,
								(String[]) null, true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
			mainComponent = captureWindow(_model.getView(), "Main");
		}
		else { // no parent frame
			// In this branch mainComponent stays null, and that null is what setParentComponent
			// receives below.
			_model = new spring(null, null, getCodeBase(), this, (String[]) null, true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}

		// Set the parent and initialize
		_simulation.setParentComponent(mainComponent);
		_simulation.initEmersion();
	}

	@Override
	public Component _getMainComponent() {
		return  mainComponent;
	}

	@Override
	public void _reset() {
		( (spring) _model)._reset();
	}

	@Override
	public void _initialize() {
		( (spring) _model)._initialize();
	}

	@Override
	public void stop() {
		( (spring) _model)._onExit();
	}
}
