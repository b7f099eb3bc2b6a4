/*
 * Runs the coin model as an applet. The static block puts the library in applet mode before any
 * instance exists. init registers resource paths and the library location, then builds the model.
 * When the applet sits inside a Frame, init also captures the model's Main window as the main
 * component. _reset, _initialize and stop forward to the model.
 */
package users.ehu.jma.rigid_bodies.coin;

import java.awt.Component;
import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;

public class coinApplet
			extends LauncherApplet {
	private Component mainComponent=null;
	static {
		org.opensourcephysics.display.OSPRuntime.appletMode = true;
	}

	public void init() {
		super.init();
		// Initialize library
		org.opensourcephysics.tools.ResourceLoader.addSearchPath(getCodeBase()+"users/ehu/jma/rigid_bodies/");
		org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/ehu/jma/rigid_bodies/");
		Simulation.setPathToLibrary(getCodeBase()+"_library");
		if ((getParentFrame()!=null) && (getParentFrame() instanceof Frame)) {
			_model = new coin("Main",getParentFrame(),getCodeBase(),this,null,true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
			mainComponent = captureWindow(_model.getView(),"Main");
		} else {
			// With no enclosing Frame no window is captured, so mainComponent stays null when
			// handed to the simulation.
			_model = new coin(null,null,getCodeBase(),this,null,true);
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
		((coin) _model)._reset();
	}

	public void _initialize() {
		((coin) _model)._initialize();
	}

	public void stop() {
		((coin) _model)._onExit();
	}
}
