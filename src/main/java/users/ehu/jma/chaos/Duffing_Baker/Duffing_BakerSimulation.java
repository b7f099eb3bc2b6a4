/*
 * Wires a model to a new view and runs it: the constructor links simulation, model, view and code
 * base, sets the frame rate, and ends after one reset with autoplay off. getWindowsList and
 * getMainWindow both name the single window, "Main". setViewLocale passes each label, number
 * format, tooltip, mnemonic and icon path of the view through translateString, falling back to the
 * English literal given with each key.
 */
package users.ehu.jma.chaos.Duffing_Baker;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

//---------------------------------------------------------------------------------------------------
// Class for the Simulation
//---------------------------------------------------------------------------------------------------
class Duffing_BakerSimulation extends Simulation {

  public Duffing_BakerSimulation(final Duffing_Baker _model, final String _viewName, final Frame _frame, final URL _codeBase, final boolean _haveFrame) {
    try {
      // Only the exact text "true" in the osp_ejs property counts. A missing property gives null,
      // which equals nothing. If reading the property throws a SecurityException, the catch treats
      // the run as outside EJS.
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch(Exception exc) {
      setUnderEjs(false);
    }
    setCodebase(_codeBase);
    setModel(_model);
    // The model gets its back-reference to the simulation before the view is created, and its view
    // before the first reset, because the model's initialization clears the view's drawings.
    _model._simulation=this;
    setView(_model._view = new Duffing_BakerView(this,_viewName,_frame));
    // One section point per frame: the raster only receives the point shown in each frame.
    setFPS(25);
    setStepsPerDisplay(1);
    // Both branches do one reset and leave autoplay off. They differ only in whether autoplay is
    // switched off before or after that reset.
    if (_haveFrame) {
      setAutoplay(false);
      reset();
    } else {
      reset();
      setAutoplay(false);
    }
  }
  /**
   * The main window first, then the dialogs, in the order the view creates them.
   */
  public ArrayList getWindowsList() {
    // The list is rebuilt on each call and holds only "Main", the same name getMainWindow returns.
    ArrayList windowsList = new ArrayList();
    windowsList.add("Main");
    return windowsList;
  }
  public String getMainWindow() {
    return "Main";
  }
  /**
   * Each translateString call takes a key and a literal default, so the texts here apply when no
   * translation is found. Element names and defaults must match those in the view.
   */
  protected void setViewLocale() {
    getView().getElement("Main").setProperty("title", translateString("View.Main.title", "Baker transformation")).setProperty("size", translateString("View.Main.size", "640,480"));
    getView().getElement("Left").setProperty("size", translateString("View.Left.size", "120,0"));
    // Elements with no translatable property, such as this panel, are only looked up, and nothing
    // on them changes.
    getView().getElement("Values");
    // In a format such as "x = 0.##" the digit pattern follows the label text, so 1.5 shows as x =
    // 1.5 and 2 as x = 2.
    getView().getElement("xx").setProperty("format", translateString("View.xx.format", "x = 0.##")).setProperty("tooltip", translateString("View.xx.tooltip", "Initial elongation"));
    getView().getElement("vv").setProperty("format", translateString("View.vv.format", "v = 0.##")).setProperty("tooltip", translateString("View.vv.tooltip", "Initial velocity"));
    // The doubled backslash leaves a single backslash in the text, so at run time the format
    // begins with $\gamma$.
    getView().getElement("Gamma").setProperty("format", translateString("View.Gamma.format", "$\\gamma$ = 0.###")).setProperty("tooltip", translateString("View.Gamma.tooltip", "Damping coefficient"));
    getView().getElement("Force").setProperty("format", translateString("View.Force.format", "f = 0.###")).setProperty("tooltip", translateString("View.Force.tooltip", "Amplitude of external force"));
    // The exponent pattern prints in scientific form, for example 0.000001 as tol = 1E-6.
    getView().getElement("Tolerance").setProperty("format", translateString("View.Tolerance.format", "tol = 0.##E0")).setProperty("tooltip", translateString("View.Tolerance.tooltip", "Maximum relative error"));
    getView().getElement("Phase0").setProperty("format", translateString("View.Phase0.format", "$\\phi$ = 0.###")).setProperty("tooltip", translateString("View.Phase0.tooltip", "Poincaré sections are t = phi+360 n/N^2 (in degrees)"));
    // The 0 marks where the number goes, so a value of 10 reads forget 10 cycle(s).
    getView().getElement("Skip").setProperty("format", translateString("View.Skip.format", "forget 0 cycle(s)")).setProperty("tooltip", translateString("View.Skip.tooltip", "Length of the transitory to be erased"));
    getView().getElement("Colors").setProperty("text", translateString("View.Colors.text", "Colors")).setProperty("mnemonic", translateString("View.Colors.mnemonic", "c")).setProperty("tooltip", translateString("View.Colors.tooltip", "Use colors"));
    getView().getElement("Buttons");
    // The start button has two states: imageOn and mnemonicOn apply in one, imageOff and
    // mnemonicOff in the other. Icon paths also go through translateString, so a translation can
    // replace them.
    getView().getElement("startButton").setProperty("tooltip", translateString("View.startButton.tooltip", "Start and stop the simulation.")).setProperty("imageOn", translateString("View.startButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn", translateString("View.startButton.mnemonicOn", "g")).setProperty("imageOff", translateString("View.startButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff", translateString("View.startButton.mnemonicOff", "s"));
    getView().getElement("continueButton").setProperty("image", translateString("View.continueButton.image", "/org/opensourcephysics/resources/controls/images/continue.gif")).setProperty("mnemonic", translateString("View.continueButton.mnemonic", "c")).setProperty("tooltip", translateString("View.continueButton.tooltip", "Continue previous simulation"));
    getView().getElement("resetButton").setProperty("image", translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic", translateString("View.resetButton.mnemonic", "r")).setProperty("tooltip", translateString("View.resetButton.tooltip", "Resets the initial conditions."));
    getView().getElement("Clear").setProperty("image", translateString("View.Clear.image", "/org/opensourcephysics/resources/controls/images/erase.gif")).setProperty("mnemonic", translateString("View.Clear.mnemonic", "e")).setProperty("tooltip", translateString("View.Clear.tooltip", "Clear screen"));
    // Number gets its own size in the same "width,height" form as the window, and the pattern N =
    // 0 shows whole numbers only.
    getView().getElement("Number").setProperty("format", translateString("View.Number.format", "N = 0")).setProperty("size", translateString("View.Number.size", "120,50")).setProperty("tooltip", translateString("View.Number.tooltip", "Square root of the number of sections"));
    getView().getElement("Sections");
    getView().getElement("Points");
    getView().getElement("Transitory").setProperty("text", translateString("View.Transitory.text", "Transitory solution"));
    super.setViewLocale();
  }
}
