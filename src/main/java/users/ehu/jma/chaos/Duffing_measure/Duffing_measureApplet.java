/*
 * Runs the Duffing_measure model as an applet. A static block switches the runtime into applet
 * mode, and init registers resource search paths and the library location, then builds the model.
 * When a parent Frame exists, the "Main" window is captured as the applet's main component. The
 * reset, initialize and stop calls are forwarded to the model.
 */
package users.ehu.jma.chaos.Duffing_measure;

import java.awt.Component;
import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Duffing_measureApplet allows the model to be run as an applet.
 */
public class Duffing_measureApplet extends LauncherApplet {
  private Component mainComponent = null; 

  static {
    // Runs once when the class loads, before any applet instance exists.
    OSPRuntime.appletMode = true;
  }

  /**
   * Initializes this applet
   */
  @Override
  public void init() {
    super.init();

    // Resources are searched relative to the applet code base and also by the plain relative path.
    ResourceLoader.addSearchPath(getCodeBase()+"users/ehu/jma/chaos/");
    ResourceLoader.addSearchPath("users/ehu/jma/chaos/");

    Simulation.setPathToLibrary(getCodeBase()+"_library");

    // Only with a parent Frame is the model built with the view name "Main" and its window
    // captured; otherwise mainComponent stays null.
    if(getParentFrame()!=null && (getParentFrame() instanceof Frame)) {
      _model = new Duffing_measure("Main", getParentFrame(), getCodeBase(), this, null , true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(), "Main");
    }
    else {
      _model = new Duffing_measure(null, null, getCodeBase(), this, null , true);
      _simulation = _model.getSimulation();
      _view = _model.getView();
    }

    // Receives null when no window was captured.
    _simulation.setParentComponent(mainComponent);

    _simulation.initEmersion();

  }

  @Override
  public Component _getMainComponent() {
    return mainComponent;
  }

  /**
   * Resets the simulation for this applet
   */
  @Override
  public void _reset() {
    ((Duffing_measure) _model)._reset();
  }

  /**
   * Initializes the simulation for this applet
   */
  @Override
  public void _initialize() {
    ((Duffing_measure) _model)._initialize();
  }

  /**
   * Calls the model's _onExit() method when the applet stops
   */
  @Override
  public void stop() {
    ((Duffing_measure) _model)._onExit();
  }

}
