/*
 * Applet launcher that builds the model inside the browser's parent frame when one exists,
 * capturing its Main window as the applet's component. Otherwise it builds the model without a
 * frame and leaves that component null. Reset, initialize and stop are forwarded to the model.
 */
package users.ehu.jma.analytical_mechanics.adiabatic;

import java.awt.Component;
import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class adiabaticApplet extends LauncherApplet {

  static {
	// Set in a static block so that applet mode is on before any model or view is created.
	OSPRuntime.appletMode = true;
  }

  private Component mainComponent = null;

  @Override
public void init() {

    super.init();

    ResourceLoader.addSearchPath(this.getCodeBase()+"users/ehu/jma/analytical_mechanics/");
    ResourceLoader.addSearchPath("users/ehu/jma/analytical_mechanics/");
    Simulation.setPathToLibrary(this.getCodeBase()+"_library");

    if ((this.getParentFrame()!=null) && (this.getParentFrame() instanceof Frame)) {
      _model = new adiabatic("Main",this.getParentFrame(),this.getCodeBase(),this,(String[]) null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(),"Main");
    } else {
      _model = new adiabatic(null,null,this.getCodeBase(),this,(String[]) null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    // mainComponent stays null when there is no parent frame.
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

  @Override
public Component _getMainComponent() { return mainComponent; }

  @Override
public void _reset() { ((adiabatic)_model)._reset(); }

  @Override
public void _initialize() { ((adiabatic)_model)._initialize(); }

  @Override
public void stop() {  ((adiabatic)_model)._onExit(); }

}
