/*
 * Launches the constant-force model as an applet: it switches the runtime to applet mode before
 * any instance exists, adds resource search paths and builds the model. When a parent frame
 * exists, the "Main" window is captured as the applet's component. Reset, initialize and stop are
 * passed on to the model.
 */
package users.ehu.jma.central_forces.constant;

import java.awt.Component;
import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class constantApplet extends LauncherApplet {

  private Component mainComponent = null;

   static {
    OSPRuntime.appletMode = true;

  }
  public void init() {
    super.init();
        ResourceLoader.addSearchPath(this.getCodeBase()+"users/ehu/jma/central_forces/");
   ResourceLoader.addSearchPath("users/ehu/jma/central_forces/");
   Simulation.setPathToLibrary(this.getCodeBase()+ "_library") ;
   // Without a parent frame no window is captured, so mainComponent stays null when given to the
   // simulation.
   if (this.getParentFrame()!=null && this.getParentFrame() instanceof Frame) {
    _model = new constant("Main",this.getParentFrame(),this.getCodeBase(),this,null,true);
    _simulation = _model.getSimulation();
    _view = _model.getView();
    mainComponent = captureWindow(_model.getView(),"Main");
   }
   else{
    _model = new constant(null,null,this.getCodeBase(),this,null,true);
    _simulation = _model.getSimulation();
    _view = _model.getView();
   }
   // Pass the main component to the simulation
   _simulation.setParentComponent(mainComponent);
   _simulation.initEmersion();
  }

  public Component _getMainComponent(){
    return mainComponent;
  }

  public void _reset() {
    ((constant) _model)._reset();
  }

  public void _initialize() {
    ((constant) _model)._initialize();
  }

  public void stop() {
    ((constant) _model)._onExit();
  }



}
