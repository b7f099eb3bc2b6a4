/*
 * Links the oscillator model to the simulation loop and its view, and supplies the translatable
 * texts of the view. The constructor ties model, simulation and view to each other in both
 * directions, sets the frame rate and steps per frame, then resets with autoplay off.
 * setViewLocale runs again on each language change and pushes translated properties onto the named
 * view elements.
 */
package users.ehu.jma.oscillations.anisotropic;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

class anisotropicSimulation extends Simulation {

  public anisotropicSimulation (anisotropic _model, String _name, Frame _frame, URL _codebase, boolean _enableExit) {
    try {
      // The EJS flag is true only when the osp_ejs property equals exactly "true"; if reading the
      // property throws, the flag is set to false.
      setUnderEjs("true".equals(java.lang.System.getProperty("osp_ejs")));
    } catch (Exception exc) { setUnderEjs(false); }
    setCodebase(_codebase);
    this.setModel(_model);
    // These links are made here, before the view exists and before the reset below, so the model
    // can already reach its simulation and view while they are set up; the model's constructor
    // later assigns _view again from getView().
    _model._simulation = this;
    anisotropicView _view = new anisotropicView(this,_name,_frame);
    _model._view = _view;
    this.setView(_view);
    // The loop targets 25 frames per second with one ODE step per frame. With the default dt of
    // 0.1, simulated time advances 0.1 per frame, so about 2.5 time units per second at that rate.
    this.setFPS(25);
    this.setStepsPerDisplay(1);
    // Both branches turn autoplay off and reset; the two branches differ only in the order of
    // these two calls.
    if (_enableExit) {
      this.setAutoplay(false);
      this.reset();
    } else {
      this.reset();
      this.setAutoplay(false);
    }

  }

  /**
   * The list holds the single window "Main", the same name getMainWindow returns.
   */
  public ArrayList getWindowsList() {
    ArrayList _list = new ArrayList();
    _list.add("Main");
    return _list;
  }

  public String getMainWindow() { return "Main"; }


  /**
   * Each text is looked up under the key "View.<element>.<property>", and the English literal is
   * the fallback. Elements fetched without setProperty only get looked up. The parent's
   * setViewLocale runs last.
   */
  protected void setViewLocale() { // invoked when language changes
    getView().getElement("Main").setProperty("title", translateString("View.Main.title","Anharmonic anisotropic oscillator")).setProperty("size", translateString("View.Main.size","667,431"));
    getView().getElement("Phase");
    getView().getElement("Space").setProperty("title", translateString("View.Space.title","Orbit"));
    getView().getElement("Orbit");
    getView().getElement("Middle");
    getView().getElement("Table").setProperty("tooltip", translateString("View.Table.tooltip","Use mouse to choose initial position"));
    getView().getElement("Fixed1");
    getView().getElement("Fixed2");
    getView().getElement("Spring1");
    getView().getElement("Spring2");
    getView().getElement("Particle");
    getView().getElement("Bottom");
    getView().getElement("Buttons");
    getView().getElement("Values");
    getView().getElement("Length").setProperty("format", translateString("View.Length.format","L = 0.##")).setProperty("tooltip", translateString("View.Length.tooltip","Proper length of both springs"));
    getView().getElement("Step").setProperty("format", translateString("View.Step.format","$\\Delta$t = 0.##")).setProperty("tooltip", translateString("View.Step.tooltip","Time interval between solution points"));
    getView().getElement("But");
    getView().getElement("startButton").setProperty("tooltip", translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn", translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn", translateString("View.startButton.mnemonicOn","g")).setProperty("imageOff", translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff", translateString("View.startButton.mnemonicOff","s"));
    getView().getElement("stepButton").setProperty("image", translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("tooltip", translateString("View.stepButton.tooltip","Step the simulation."));
    getView().getElement("resetButton").setProperty("image", translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic", translateString("View.resetButton.mnemonic","r")).setProperty("tooltip", translateString("View.resetButton.tooltip","Reset the initial conditions."));
    getView().getElement("Clear").setProperty("image", translateString("View.Clear.image","/org/opensourcephysics/resources/controls/images/erase.gif")).setProperty("mnemonic", translateString("View.Clear.mnemonic","c")).setProperty("tooltip", translateString("View.Clear.tooltip","Clear phase space"));
    // "./center.gif" is the same image listed in the model's resource set.
    getView().getElement("Equilibrium").setProperty("text", translateString("View.Equilibrium.text","Center")).setProperty("image", translateString("View.Equilibrium.image","./center.gif")).setProperty("mnemonic", translateString("View.Equilibrium.mnemonic","e")).setProperty("tooltip", translateString("View.Equilibrium.tooltip","Set particle at the center point"));
    super.setViewLocale();
  }

}
