package users.ehu.jma.oscillations.quartic;

import java.awt.Component;
import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/* Applet code */
public class quarticApplet extends LauncherApplet {
  static { OSPRuntime.appletMode = true; }

  private Component mainComponent = null; // Capture the parent Frame from the data in the xml file

  public void init() {
    super.init();
    // Resources are searched both under the code base and relative to the class path.
    ResourceLoader.addSearchPath(getCodeBase()+"users/ehu/jma/oscillations/");
    ResourceLoader.addSearchPath("users/ehu/jma/oscillations/");
    Simulation.setPathToLibrary (getCodeBase () + "_library");
    // Now it captures the parent Frame from the data in the xml file
    if (getParentFrame()!=null && getParentFrame() instanceof Frame) {
      _model = new quartic("Main",getParentFrame(),getCodeBase(),this,(String[]) null,true); // call the constructor with the Frame parent
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(),"Main");
    }
    else {
      _model = new quartic((String) null,(Frame) null,getCodeBase(),this,(String[]) null,true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion(); // ... and here an emersion is done
  }

  public Component _getMainComponent() { return mainComponent; }

  public void _reset () { ((quartic) _model)._reset (); }

  public void _initialize () { ((quartic) _model)._initialize (); }

  /**
   * Leaving the applet ends the model through _onExit.
   */
  public void stop () { ((quartic) _model)._onExit(); }

}
