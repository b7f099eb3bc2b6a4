/*
 * Runs the free-rotation model as an applet. init registers resource search paths and the library
 * path, then builds the model in one of two ways: attached to a parent Frame, with its "Main"
 * window captured as the main component, or with no frame. _reset, _initialize and stop pass
 * straight through to the model.
 */
package users.ehu.jma.rigid_bodies.free;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;

/**
 * LauncherApplet for exploring Free rotation of rigid bodies.
 */
public class freeApplet extends LauncherApplet {

	static {
		// Set once, when the class loads, so the flag is already in place before init builds any
		// model.
		OSPRuntime.appletMode = true;
	}
	private java.awt.Component mainComponent = null;

/** Override in subclasses to initialize the simulation parameters */
	public void init() {
		super.init();
		org.opensourcephysics.tools.ResourceLoader.addSearchPath(getCodeBase()+"users/ehu/jma/rigid_bodies/"); //$NON-NLS-1$
		org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/ehu/jma/rigid_bodies/"); //$NON-NLS-1$
		org.colos.ejs.library.Simulation.setPathToLibrary(getCodeBase() + "_library"); //$NON-NLS-1$
		if(getParentFrame()!=null && getParentFrame() instanceof java.awt.Frame) {
			_model = new free("Main",getParentFrame(),getCodeBase(),this,null, true); //$NON-NLS-1$
			_simulation = _model.getSimulation();
			_view = _model.getView();
			mainComponent = captureWindow(_model.getView(),"Main"); //$NON-NLS-1$
		} else {
			_model = new free(null,null,getCodeBase(),this,null, true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}
		// On the frameless branch mainComponent is still null at this point, so the simulation
		// gets a null parent.
		_simulation.setParentComponent(mainComponent);
		_simulation.initEmersion();
	}

	public java.awt.Component _getMainComponent() {
		return mainComponent;
	}

	public void _reset() {
		((free) _model)._reset();
	}

	public void _initialize() {
		((free) _model)._initialize();
	}

	/**
	 * Stopping the applet hands control to the model's exit routine.
	 */
	public void stop() {
		((free) _model)._onExit();
	}

}
