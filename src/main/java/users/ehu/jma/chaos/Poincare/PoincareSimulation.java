package users.ehu.jma.chaos.Poincare;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

/**
 * Simulation object of the Poincaré section program: links the model with its view and re-applies
 * the translated texts of the view.
 */
class PoincareSimulation extends Simulation {

  public PoincareSimulation (Poincare _model,String _name,Frame _frame,URL _codebase,boolean _isStrict) {
  // Program running under the outside simulation library ?
    try {
      // System.getProperty can throw SecurityException when access is restricted, as in an applet;
      // the program is then treated as not running under the outside simulation library.
      setUnderEjs ("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception _exc) {
      setUnderEjs (false);
    }
    // The codebase may be null, as when the model's default constructors pass no URL.
    setCodebase(_codebase);
  // Link model and simulation

    setModel(_model);
    // Set here so the model already points to this simulation while the view is built and reset()
    // runs below; the Poincare constructor assigns it again only after this constructor returns.
    _model._simulation = this;

  // Create the View and link to the simulation and model.
  // The view is stored in the model before reset(), because the model's initialization uses _view.

    setView (_model._view = new PoincareView (this, _name, _frame));

  // Set control variables

    setFPS(25);
    // One model step per repaint, so at 25 frames per second the model advances 25 steps each
    // second.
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
    // Window names as created by PoincareView, main frame first; "Main" is the frame the applet captures.
    ArrayList list = new ArrayList();
    // The window name must match getMainWindow() and the element name "Main" in setViewLocale(),
    // or the main frame is not found by that name.
    list.add("Main");
    return list;
  }

  /**
   * Must be the same name as the first entry of getWindowsList().
   */
  public String getMainWindow () { //overridden from class Simulation
    return "Main";
  }


// Method to set locale-specific strings

  protected void setViewLocale() {
    // Keys and default texts are the same as those PoincareView uses when it builds and resets its elements.
    getView().getElement("Main").setProperty("title",translateString("View.Main.title","Poincaré section")).setProperty("size",translateString("View.Main.size","640,360"));
    // The returned element is discarded; these lookups only list the elements that have no
    // translatable text.
    getView().getElement("Upper"); // Empty statement
    getView().getElement("Phase_space").setProperty("tooltip",translateString("View.Phase_space.tooltip","Use mouse to change projection"));
    getView().getElement("SectionPlane"); // Empty statement
    getView().getElement("Xaxis"); // Empty statement
    getView().getElement("Yaxis"); // Empty statement
    getView().getElement("Zaxis"); // Empty statement
    getView().getElement("Xlabel").setProperty("text",translateString("View.Xlabel.text","X"));
    getView().getElement("Ylabel").setProperty("text",translateString("View.Ylabel.text","Y"));
    getView().getElement("Zlabel").setProperty("text",translateString("View.Zlabel.text","Z"));
    getView().getElement("Orbit"); // Empty statement
    getView().getElement("Points"); // Empty statement
    getView().getElement("Section").setProperty("title",translateString("View.Section.title","y = 0")).setProperty("titleX",translateString("View.Section.titleX","x")).setProperty("titleY",translateString("View.Section.titleY","z"));
    getView().getElement("SectionPoints"); // Empty statement
    getView().getElement("Bottom"); // Empty statement
    getView().getElement("Controls"); // Empty statement
    getView().getElement("xx").setProperty("format",translateString("View.xx.format","x = 0.##")).setProperty("tooltip",translateString("View.xx.tooltip","Initial coordinate x"));
    getView().getElement("yy").setProperty("format",translateString("View.yy.format","y = 0.##")).setProperty("tooltip",translateString("View.yy.tooltip","Initial coordinate y"));
    getView().getElement("zz").setProperty("format",translateString("View.zz.format","z = 0.##")).setProperty("tooltip",translateString("View.zz.tooltip","Initial coordinate z"));
    getView().getElement("aValue").setProperty("format",translateString("View.aValue.format","a = 0.###")).setProperty("tooltip",translateString("View.aValue.tooltip","Parameter a"));
    getView().getElement("bValue").setProperty("format",translateString("View.bValue.format","b = 0.###")).setProperty("tooltip",translateString("View.bValue.tooltip","Parameter b"));
    getView().getElement("cValue").setProperty("format",translateString("View.cValue.format","c = 0.###")).setProperty("tooltip",translateString("View.cValue.tooltip","Parameter c"));
    getView().getElement("dValue").setProperty("format",translateString("View.dValue.format","d = 0.###")).setProperty("tooltip",translateString("View.dValue.tooltip","Parameter d"));
    // The backslash is doubled for Java, so the format text itself holds $\Delta$, as does the
    // default of Omega below.
    getView().getElement("dt").setProperty("format",translateString("View.dt.format","$\\Delta$t = 0.###")).setProperty("tooltip",translateString("View.dt.tooltip","Integration step"));
    getView().getElement("Omega").setProperty("format",translateString("View.Omega.format","$\\Omega$ = 0.##")).setProperty("tooltip",translateString("View.Omega.tooltip","Angular velocity of presentation"));
    getView().getElement("ShowAxes").setProperty("text",translateString("View.ShowAxes.text","Axes")).setProperty("mnemonic",translateString("View.ShowAxes.mnemonic","a")).setProperty("tooltip",translateString("View.ShowAxes.tooltip","Show axes?"));
    getView().getElement("ShowPoincaré").setProperty("text",translateString("View.ShowPoincaré.text","Plane")).setProperty("mnemonic",translateString("View.ShowPoincaré.mnemonic","p")).setProperty("tooltip",translateString("View.ShowPoincaré.tooltip","Show plane y = 0?"));
    // Image paths and mnemonics go through translateString as well, so a locale can replace icons
    // and keys along with the texts.
    getView().getElement("startButton").setProperty("tooltip",translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn",translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn",translateString("View.startButton.mnemonicOn","q")).setProperty("imageOff",translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff",translateString("View.startButton.mnemonicOff","s"));
    getView().getElement("resetButton").setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",translateString("View.resetButton.mnemonic","r")).setProperty("tooltip",translateString("View.resetButton.tooltip","Resets the initial conditions."));
    getView().getElement("Clear").setProperty("image",translateString("View.Clear.image","/org/opensourcephysics/resources/controls/images/erase.gif")).setProperty("mnemonic",translateString("View.Clear.mnemonic","c")).setProperty("tooltip",translateString("View.Clear.tooltip","Clear solution"));
    // The superclass version runs only after every element property above has been set.
    super.setViewLocale ();
  }

}
