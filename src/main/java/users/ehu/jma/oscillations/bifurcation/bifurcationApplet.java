/*
 * Applet entry point that builds a bifurcation model inside the browser page, points resource
 * lookup and the library at the code base, and forwards reset, initialize and stop to that model.
 */
package users.ehu.jma.oscillations.bifurcation;

public class bifurcationApplet
				extends org.colos.ejs.library.LauncherApplet
{
	static { org.opensourcephysics.display.OSPRuntime.appletMode = true; }
// -----------------------------------------
// Applet Methods
// -----------------------------------------

	public void init() {
		super.init();
		org.opensourcephysics.tools.ResourceLoader.addSearchPath(getCodeBase()+"users/ehu/jma/oscillations/");
		org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/ehu/jma/oscillations/");
		org.colos.ejs.library.Simulation.setPathToLibrary(getCodeBase()+"_library");
		// With a parent Frame, the model is named Main and its Main window is captured into the
		// applet. Otherwise the name and frame are null and mainComponent stays null.
		if(getParentFrame()!=null && (getParentFrame() instanceof java.awt.Frame)) {
			_model = new bifurcation("Main",getParentFrame(),getCodeBase(),this,(String[])null,true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
			mainComponent = captureWindow(_model.getView(),"Main");
		}
		else {
			_model = new bifurcation(null,null,getCodeBase(),this,(String[])null,true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}
		// In the no-frame case this passes null as the parent component.
		_simulation.setParentComponent(mainComponent);
		_simulation.initEmersion();
	}
	public java.awt.Component _getMainComponent() { return mainComponent; }
	private java.awt.Component mainComponent = null;
	public void _reset() { ((bifurcation) _model)._reset(); };
	public void _initialize() { ((bifurcation) _model)._initialize(); };
	/**
	 * Stopping the applet calls the model's exit handling.
	 */
	public void stop() { ((bifurcation) _model)._onExit(); };

}
// End of class
