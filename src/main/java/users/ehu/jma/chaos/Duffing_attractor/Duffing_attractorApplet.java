/*
 * Runs the Duffing model as an applet: init() points resource and library lookup at the code base,
 * builds the model and gives the simulation its parent component, and the other methods pass
 * reset, initialize and exit requests to the model.
 */
package users.ehu.jma.chaos.Duffing_attractor;

import java.awt.Component;
import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * An Easy Java Simulations generated model
 * as a running applet or application
 */
public class Duffing_attractorApplet extends LauncherApplet {


  static  { 
     // Set in a static block so applet mode is on before any instance exists.
     OSPRuntime.appletMode = true; 
  }
  private Component mainComponent = null;

  public void init () {
      super.init();
      // The model folder is searched both under the code base and as a plain path.
      ResourceLoader.addSearchPath(getCodeBase()+"users/ehu/jma/chaos/");
      ResourceLoader.addSearchPath("users/ehu/jma/chaos/");
      Simulation.setPathToLibrary(getCodeBase()+"_library");
      // With a parent frame the model is named Main and its Main window becomes the main
      // component; otherwise mainComponent stays null.
      if (getParentFrame() != null && getParentFrame() instanceof Frame) {
          _model = new Duffing_attractor("Main",getParentFrame(),getCodeBase(),this,(String[]) null,true);
          _simulation = _model.getSimulation();
          _view =  _model.getView();
          mainComponent = captureWindow(_model.getView(),"Main");
      } else {
        _model = new Duffing_attractor((String) null,null,getCodeBase(),this,(String[]) null,true);
        _simulation = _model.getSimulation();
        _view =  _model.getView();
      }
      _simulation.setParentComponent(mainComponent);
      _simulation.initEmersion();
  }

  public Component _getMainComponent() {
      return mainComponent;
  }


  public void _reset () {
     ((Duffing_attractor)_model)._reset();
  }

  public void _initialize () {
     ((Duffing_attractor)_model)._initialize();
  }

  /**
   * Stopping the applet runs the model's exit handling.
   */
  public void stop () { 
     ((Duffing_attractor)_model)._onExit(); 
  }
}
