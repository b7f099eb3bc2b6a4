/*
 * Starts the Duffing_chaos model inside an applet. When the applet sits in a Frame it embeds the
 * model's Main window; otherwise the model builds its own view. Reset, initialize and stop are
 * forwarded to the model.
 */
package users.ehu.jma.chaos.Duffing_chaos;

import java.awt.Component;
import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
* An applet
*
*/
public class Duffing_chaosApplet extends LauncherApplet {

	// main window captured into the applet
	private Component mainComponent = null;

	static {
		// Runs once when the class loads, before any instance's init.
		OSPRuntime.appletMode = true;
	}

	public void init() {
		super.init();
		ResourceLoader.addSearchPath(getCodeBase()+"users/ehu/jma/chaos/");
		ResourceLoader.addSearchPath("users/ehu/jma/chaos/");
		Simulation.setPathToLibrary(getCodeBase() + "_library");
		// With a Frame parent, the view is built as Main and captured into the applet. Otherwise
		// mainComponent stays null and is passed as null below.
		if (getParentFrame()!=null && (getParentFrame() instanceof Frame)) {
			_model = new Duffing_chaos ("Main",getParentFrame(),getCodeBase(),this,(String[]) null,true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
			mainComponent = captureWindow(_model.getView(),"Main");
		} else {
			_model = new Duffing_chaos (null,null,getCodeBase(),this,(String[]) null,true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}
		_simulation.setParentComponent(mainComponent);
		_simulation.initEmersion();
	}

	public Component _getMainComponent() { return mainComponent; }

	public void _reset() { ((Duffing_chaos )_model)._reset();  }

	public void _initialize() { ((Duffing_chaos )_model)._initialize();  }

	/**
	* Exits the model when the applet stops
	*/
	public void stop() {((Duffing_chaos )_model)._onExit(); }

}
