/*
 * Runs the oscillator simulation inside an applet. init sets resource search paths and the library
 * location from the code base. It then builds the model either inside a captured "Main" window or
 * with no root, and hands the result to the simulation. The reset, initialize and stop methods
 * forward to the model.
 */
package users.ehu.jma.oscillations.oscillator;

import java.awt.Component;
import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class oscillatorApplet extends LauncherApplet {

	static {
		// Runs once when the class loads, so applet mode is already set before any instance or
		// model is created.
		OSPRuntime.appletMode = true;
	}

	/**
	 * Stays null when init finds no parent Frame, so _getMainComponent can return null.
	 */
	private Component mainComponent = null; 

// ------------------------------------------------------------
// Access points for the framework
// ------------------------------------------------------------

	/**
	 * Constructor
	 */
	public oscillatorApplet() { super(); }

	/**
	 * Initializes the applet
	 */
	public void init() {
		super.init();
		ResourceLoader.addSearchPath(getCodeBase()+"users/ehu/jma/oscillations/");
		ResourceLoader.addSearchPath("users/ehu/jma/oscillations/");
		Simulation.setPathToLibrary(getCodeBase()+"_library");
		
		// With a Frame parent, the "Main" window is captured into the applet; otherwise the model
		// is built without a root or frame.
		if (getParentFrame() != null && getParentFrame() instanceof Frame) {
			_model = new oscillator("Main", getParentFrame(), getCodeBase(), this, (String[]) null, true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
			mainComponent = captureWindow(_model.getView(), "Main");
		}
		else {
			_model = new oscillator(null, null, getCodeBase(), this, (String[]) null, true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}

		// Set main window parent
		_simulation.setParentComponent(mainComponent);
		
		// Runs after the parent component is set, so it sees the final parent.
		_simulation.initEmersion();
	}

// ------------------------------------------------------------
// Invokes the view element methods
// ------------------------------------------------------------
	
	public Component _getMainComponent() { return mainComponent; }

	public void _reset() { ((oscillator) _model)._reset(); }
	public void _initialize() { ((oscillator) _model)._initialize(); }
	/**
	 * Stopping the applet makes the model run its exit handling.
	 */
	public void stop() { ((oscillator) _model)._onExit(); }


}
