package users.ehu.jma.analytical_mechanics.cone;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * This class extends LauncherApplet so the model can be embedded within a web page
 */
public class coneApplet extends org.colos.ejs.library.LauncherApplet {
	/**
	 * The main component of the view, captured when a parent frame exists
	 */
	private java.awt.Component mainComponent = null;

	/**
	 * Marks the runtime as running in applet mode
	 */
	static {
		// Set in a static block so applet mode is on before any model is built.
		OSPRuntime.appletMode = true;
	}

	/**
	 *  Initializes the simulation with the model and view
	 */
	public void init() {
		super.init(); // Always called first
		// Resources are searched both under the code base and by the bare relative path.
		ResourceLoader.addSearchPath(getCodeBase()+"users/ehu/jma/analytical_mechanics/");
		ResourceLoader.addSearchPath("users/ehu/jma/analytical_mechanics/");
		Simulation.setPathToLibrary(getCodeBase()+"_library"); // To load external classes
		// With a parent frame, the "Main" window is captured into the page. Otherwise
		// mainComponent stays null and is passed as null below.
		if ( (getParentFrame()!=null) && (getParentFrame() instanceof java.awt.Frame) ) {
			_model = new cone("Main",getParentFrame(),getCodeBase(),this,(String[]) null,true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
			mainComponent = captureWindow(_model.getView(),"Main");
		}
		else {
			_model = new cone(null,null,getCodeBase(),this,(String[]) null,true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}
		_simulation.setParentComponent(mainComponent);
		_simulation.initEmersion();
	}

	/**
	 * Gets the main component
	 */
	public java.awt.Component _getMainComponent() { return mainComponent; }

	/** 
	 * Resets the model
	 */
	public void _reset() {
		((cone)_model)._reset();
	}

	/** 
	 * Initializes the model
	 */
	public void _initialize () {
		((cone)_model)._initialize();
	}

	/**
	 * Calls the model _onExit method
	 */
	public void stop () {
		((cone)_model)._onExit();
	}

}
