package users.ehu.jma.central_forces.scattering;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

class scatteringSimulation extends Simulation {

  /**
   * The strict flag only decides whether autoplay is turned off before or after reset; it stays
   * off either way.
   */
  public scatteringSimulation (scattering _model,String _name,Frame _frame,URL _codebase,boolean _isStrict) {
  // Program running under the outside simulation library ?
    try {
      // System.getProperty can throw SecurityException when access is restricted, as in an applet;
      // the program is then treated as not running under the outside simulation library.
      setUnderEjs ("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception _exc) {
      setUnderEjs (false);
    }
    setCodebase(_codebase);
  // Link model and simulation

    setModel(_model);
    // Set here so the model already points to this simulation while the view is built and reset()
    // runs below; the scattering constructor assigns it again only after this constructor returns.
    _model._simulation = this;

  // Create the View and link to the simulation and model.
  // The view is stored in the model before reset(), because the model's initialization uses _view.

    setView (_model._view = new scatteringView (this, _name, _frame));

  // Set control variables

    setFPS(25);
    // At 25 frames per second with one step per frame, 25 integration steps are shown each second.
    setStepsPerDisplay(1);
  // Autoplay stays off; only the order of reset and setAutoplay depends on the strict flag
    if (_isStrict) {
      setAutoplay (false);
      reset();
    } else {
      reset();
      setAutoplay(false);
    }
  }

// Additional code for the simulation object

  public ArrayList getWindowsList () {
    // Window names as created by scatteringView, main frame first; "Main" is the frame the applet captures.
    ArrayList list = new ArrayList();
    // A single window, so the list and the main window name are both "Main".
    list.add("Main");
    return list;
  }

  public String getMainWindow () { //overridden from class Simulation
    return "Main";
  }


// Method to set locale-specific strings

  protected void setViewLocale() {
    // Keys and default texts are the same as those scatteringView uses when it builds and resets its elements.
    getView().getElement("Main").setProperty("title",translateString("View.Main.title","Newtonian scattering")).setProperty("size",translateString("View.Main.size","602,364"));
    getView().getElement("Evolution").setProperty("tooltip",translateString("View.Evolution.tooltip","Click to erase"));
    // Container elements carry no text of their own, so they are only looked up.
    getView().getElement("Orbits"); // Empty statement
    getView().getElement("Particles"); // Empty statement
    getView().getElement("Target"); // Empty statement
    getView().getElement("Controls"); // Empty statement
    getView().getElement("Values"); // Empty statement
    getView().getElement("x0").setProperty("format",translateString("View.x0.format","x = 0.##")).setProperty("tooltip",translateString("View.x0.tooltip","Initial abscissa"));
    getView().getElement("bmax").setProperty("format",translateString("View.bmax.format","bmax = 0.##")).setProperty("tooltip",translateString("View.bmax.tooltip","Maximum impact parameter"));
    getView().getElement("v0").setProperty("format",translateString("View.v0.format","v = 0.##")).setProperty("tooltip",translateString("View.v0.tooltip","Initial velocity"));
    getView().getElement("k").setProperty("format",translateString("View.k.format","k = 0.##")).setProperty("tooltip",translateString("View.k.tooltip","Force constant"));
    getView().getElement("R").setProperty("format",translateString("View.R.format","R = 0.##")).setProperty("tooltip",translateString("View.R.tooltip","Target radius"));
    // An integer format, so 12 particles show as "n = 12".
    getView().getElement("n").setProperty("format",translateString("View.n.format","n = 0")).setProperty("tooltip",translateString("View.n.tooltip","Number of particles"));
    getView().getElement("dt").setProperty("format",translateString("View.dt.format","$\\Delta$t = 0.##")).setProperty("tooltip",translateString("View.dt.tooltip","Integration step length"));
    // Scientific notation with one decimal, so 0.00012 shows as "tol = 1.2E-4".
    getView().getElement("tol").setProperty("format",translateString("View.tol.format","tol = 0.0E0")).setProperty("tooltip",translateString("View.tol.tooltip","Maximum relative error in integration"));
    getView().getElement("startButton").setProperty("tooltip",translateString("View.startButton.tooltip","Start/stop the simulation.")).setProperty("imageOn",translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn",translateString("View.startButton.mnemonicOn","g")).setProperty("imageOff",translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff",translateString("View.startButton.mnemonicOff","s"));
    getView().getElement("stepButton").setProperty("image",translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("tooltip",translateString("View.stepButton.tooltip","Single step the simulation"));
    getView().getElement("resetButton").setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",translateString("View.resetButton.mnemonic","r")).setProperty("tooltip",translateString("View.resetButton.tooltip","Resets the initial conditions."));
    getView().getElement("Clear").setProperty("image",translateString("View.Clear.image","/org/opensourcephysics/resources/controls/images/erase.gif")).setProperty("mnemonic",translateString("View.Clear.mnemonic","c")).setProperty("tooltip",translateString("View.Clear.tooltip","Clear screen"));
    // The superclass runs after the properties above are set.
    super.setViewLocale ();
  }

}
