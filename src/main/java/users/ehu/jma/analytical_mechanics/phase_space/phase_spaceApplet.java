/*
 * Starts the phase_space model from an applet: a static block switches the runtime into applet
 * mode before any instance exists, and init() registers resource paths, builds the model, and
 * passes its main component to the simulation. If a parent Frame exists, the view's "Main" window
 * is captured into the applet; otherwise the model gets no frame. Reset, initialize and stop are
 * all forwarded to the model.
 */
package users.ehu.jma.analytical_mechanics.phase_space;

import java.awt.Component;
import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Applet launcher for the phase_space simulation
 */
public class phase_spaceApplet extends LauncherApplet {
	static {
		// A static initializer runs once when the class loads, so this flag is set before init()
		// builds any model.
		OSPRuntime.appletMode = true;
	}
	private Component mainComponent = null;

	@Override
	public void init() {
		super.init();
		ResourceLoader.addSearchPath(getCodeBase() + "users/ehu/jma/analytical_mechanics/");
		ResourceLoader.addSearchPath("users/ehu/jma/analytical_mechanics/");
		Simulation.setPathToLibrary(getCodeBase() + "_library");
		if ((getParentFrame() != null) && (getParentFrame() instanceof Frame)) {
			_model = new phase_space("Main", getParentFrame(), getCodeBase(),
					this, (String[]) null, true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
			mainComponent = captureWindow(_model.getView(), "Main");
		} else {
			_model = new phase_space(null, null, getCodeBase(), this,
					(String[]) null, true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}
		// In the branch without a parent frame, mainComponent is still null when it is passed
		// here.
		_simulation.setParentComponent(mainComponent);
		_simulation.initEmersion();
	}

	@Override
	public Component _getMainComponent() {
		return mainComponent;
	}

	@Override
	public void _reset() {	((phase_space)  _model)._reset();}
	@Override
	public void _initialize() {	((phase_space)  _model)._initialize();}

	@Override
	public void stop() {((phase_space)  _model)._onExit();}

}
