/*
 * Runs the oscillator model as an applet. init builds the model, which in turn creates its
 * simulation and view, then keeps references to all three, gives the simulation its parent
 * component and calls initEmersion. The remaining lifecycle methods forward reset, initialize and
 * stop to the model.
 */
package users.ehu.jma.oscillations.anisotropic;

import java.awt.Frame;

public class anisotropicApplet extends org.colos.ejs.library.LauncherApplet {
  private java.awt.Component mainComponent = null;
  static {org.opensourcephysics.display.OSPRuntime.appletMode= true;}

  public void init () {
    super.init(); // Methods from LauncherApplet are invoked
    org.opensourcephysics.tools.ResourceLoader.addSearchPath(this.getCodeBase()+"users/ehu/jma/oscillations/");
    org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/ehu/jma/oscillations/");
    org.colos.ejs.library.Simulation.setPathToLibrary(this.getCodeBase()+"_library");
    // Only with a parent frame is the view's "Main" window captured as the main component;
    // otherwise mainComponent stays null and null is what reaches setParentComponent below.
    if (this.getParentFrame()!=null && this.getParentFrame() instanceof Frame) {
      _model = new anisotropic("Main",this.getParentFrame(),this.getCodeBase(),this,(String[]) null, true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(),"Main");
    }
    else {
      _model = new anisotropic(null,null,this.getCodeBase(),this,(String[]) null, true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

  public java.awt.Component _getMainComponent () {
    return mainComponent;
  }

  public void _reset() {
    ((anisotropic) _model)._reset();
  }

  public void _initialize() {
    ((anisotropic) _model)._initialize();
  }

  /**
   * Leaving the applet page runs the model's exit handling through _onExit.
   */
  public void stop() {
    ((anisotropic) _model)._onExit();
  }

}
