/*
 * Runs the kepler model as an applet. init sets resource and library paths from the code base and
 * then builds the model. With a parent frame, the model gets that frame and its Main window is
 * captured as the main component; otherwise the model is inline and mainComponent stays null. That
 * component goes to the controller before initEmersion is called. Reset, initialize and stop are
 * forwarded to the model.
 */
package users.ehu.jma.central_forces.kepler;

/**
 * An applet that loads the simulation
 **/

public class keplerApplet extends org.colos.ejs.library.LauncherApplet {
  static { org.opensourcephysics.display.OSPRuntime.appletMode = true;  }
  private java.awt.Component mainComponent = null;
  
  @Override
  public void init() {
    super.init();  
    org.opensourcephysics.tools.ResourceLoader.addSearchPath(getCodeBase()+"users/ehu/jma/central_forces/"); // adds the path of the applet
    org.opensourcephysics.tools.ResourceLoader.addSearchPath("users/ehu/jma/central_forces/");
		org.colos.ejs.library.Simulation.setPathToLibrary(getCodeBase()+"_library");
   
    if(getParentFrame()!=null && getParentFrame() instanceof java.awt.Frame) {  // NormalApplet: the applet window has its own frame
      _model = new kepler("Main",getParentFrame(),getCodeBase(),this,null,true);
      _simulation = _model.getSimulation();     
      _view = _model.getView();
      mainComponent = captureWindow(_model.getView(),"Main");
    } else {  // Inline Applet
      _model = new kepler(null,null,getCodeBase(),this,null,true);
      _simulation = _model.getSimulation();     
      _view = _model.getView();
    }
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }
  
  
  @Override
  public java.awt.Component _getMainComponent(){ return mainComponent; }
  
  @Override
  public void _reset() { ((kepler)_model)._reset(); }
  
  @Override
  public void _initialize() { ((kepler)_model)._initialize(); }
  
  @Override
  public void stop() { ((kepler)_model)._onExit(); }


} // end of applet class
