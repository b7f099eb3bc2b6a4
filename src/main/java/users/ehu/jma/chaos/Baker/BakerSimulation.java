/*
 * Controls the baker-map simulation. The constructor binds the Baker model, builds a BakerView,
 * gives the model links to both, sets 25 frames per second with one step per frame, and resets
 * with autoplay off. Two windows are listed, the main frame and the Distance dialog, and "Main" is
 * the main window. setViewLocale fills each view element's title, size, tooltip, number format,
 * mnemonic or image through translateString, then calls the base-class version.
 */
package users.ehu.jma.chaos.Baker;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

//---------------------------------------------------------------------------------------------------
// Class for the Simulation
//---------------------------------------------------------------------------------------------------
class BakerSimulation extends Simulation {

  public BakerSimulation(final Baker _model, final String _viewName, final Frame _frame, final URL _codeBase, final boolean _haveFrame) {
    try {
      // A missing osp_ejs property yields null, and "true".equals(null) is false, so only the
      // exact text true counts as running under the outside library.
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch(Exception exc) {
      setUnderEjs(false);
    }
    // The code base is stored as given; the Baker constructors shown pass null for it.
    setCodebase(_codeBase);
    setModel(_model);
    // The model gets its back-reference to the simulation before the view is created, and its view
    // before the first reset, because the model's initialization clears the view's drawings.
    _model._simulation=this;
    setView(_model._view = new BakerView(this,_viewName,_frame));
    // One map iteration per frame: the raster only receives the point shown in each frame.
    setFPS(25);
    setStepsPerDisplay(1);
    // _haveFrame receives Baker's _isStandAlone flag: true from the Baker(String[]) constructor
    // that main uses, false from the no-argument one. Either way reset() runs once and autoplay
    // ends off; only their order changes.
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
    // Each name must be a view element. Main and Distance are the two elements that setViewLocale
    // gives a title and a size.
    ArrayList windowsList = new ArrayList();
    windowsList.add("Main");
    windowsList.add("Distance");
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
    // The main frame defaults to 567,493 and the Distance dialog to 640,299. These size strings
    // pass through translateString like the texts, so a translation can change them too.
    getView().getElement("Main").setProperty("title", translateString("View.Main.title", "Baker map")).setProperty("size", translateString("View.Main.size", "567,493"));
    // Left is only looked up; none of its properties is set.
    getView().getElement("Left");
    // Fields aa and bb use the pattern 0, with no decimals. xx and vv use 0.##, and the two
    // offsets dx and dy use exponent patterns, which fit Baker's default δx of 1e-6.
    getView().getElement("aa").setProperty("format", translateString("View.aa.format", "a = 0")).setProperty("tooltip", translateString("View.aa.tooltip", "a parameter"));
    getView().getElement("bb").setProperty("format", translateString("View.bb.format", "b = 0")).setProperty("tooltip", translateString("View.bb.tooltip", "b parameter"));
    getView().getElement("xx").setProperty("format", translateString("View.xx.format", "x = 0.##")).setProperty("tooltip", translateString("View.xx.tooltip", "Initial x coordinate"));
    getView().getElement("vv").setProperty("format", translateString("View.vv.format", "y = 0.##")).setProperty("tooltip", translateString("View.vv.tooltip", "Initial y coordinate"));
    getView().getElement("dx").setProperty("format", translateString("View.dx.format", "$\\delta$x = 0.##E00")).setProperty("tooltip", translateString("View.dx.tooltip", "Horizontal distance between initial conditions"));
    getView().getElement("dy").setProperty("format", translateString("View.dy.format", "$\\delta$y = 0.0E00")).setProperty("tooltip", translateString("View.dy.tooltip", "Vertical distance between initial conditions"));
    getView().getElement("Skip").setProperty("format", translateString("View.Skip.format", "skip 0 step(s)")).setProperty("tooltip", translateString("View.Skip.tooltip", "How many initial steps must be ignored"));
    getView().getElement("evol").setProperty("text", translateString("View.evol.text", "Distance?")).setProperty("mnemonic", translateString("View.evol.mnemonic", "d")).setProperty("tooltip", translateString("View.evol.tooltip", "Show evolution of distance between orbits"));
    // startButton swaps between play.gif with g and pause.gif with s as it toggles.
    getView().getElement("startButton").setProperty("tooltip", translateString("View.startButton.tooltip", "Start and stop the simulation.")).setProperty("imageOn", translateString("View.startButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn", translateString("View.startButton.mnemonicOn", "g")).setProperty("imageOff", translateString("View.startButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff", translateString("View.startButton.mnemonicOff", "s"));
    getView().getElement("continueButton").setProperty("image", translateString("View.continueButton.image", "/org/opensourcephysics/resources/controls/images/continue.gif")).setProperty("mnemonic", translateString("View.continueButton.mnemonic", "c")).setProperty("tooltip", translateString("View.continueButton.tooltip", "Continue previous simulation"));
    getView().getElement("resetButton").setProperty("image", translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic", translateString("View.resetButton.mnemonic", "r")).setProperty("tooltip", translateString("View.resetButton.tooltip", "Resets the initial conditions."));
    getView().getElement("Clear").setProperty("image", translateString("View.Clear.image", "/org/opensourcephysics/resources/controls/images/erase.gif")).setProperty("mnemonic", translateString("View.Clear.mnemonic", "c")).setProperty("tooltip", translateString("View.Clear.tooltip", "Clear window"));
    getView().getElement("FullSize").setProperty("text", translateString("View.FullSize.text", "Whole space")).setProperty("image", translateString("View.FullSize.image", "/org/opensourcephysics/resources/controls/images/window.gif")).setProperty("mnemonic", translateString("View.FullSize.mnemonic", "w")).setProperty("tooltip", translateString("View.FullSize.tooltip", "Recover initial window"));
    // Section is the phase-space plot, with x and y axis titles and coordinate formats of up to
    // three decimals. Its tooltip refers to the window selection carried out by Baker's Section
    // press, drag and release handlers.
    getView().getElement("Section").setProperty("title", translateString("View.Section.title", "Phase space")).setProperty("titleX", translateString("View.Section.titleX", "x")).setProperty("titleY", translateString("View.Section.titleY", "y")).setProperty("xFormat", translateString("View.Section.xFormat", "x = 0.###")).setProperty("yFormat", translateString("View.Section.yFormat", "y = 0.###")).setProperty("tooltip", translateString("View.Section.tooltip", "Use the mouse to select the window"));
    getView().getElement("Points");
    getView().getElement("Window");
    // Transitory is the label that Baker shows while its transitory flag is true, during the first
    // skip steps.
    getView().getElement("Transitory").setProperty("text", translateString("View.Transitory.text", "Transitory solution"));
    // Distance and Evolution belong to the second window in getWindowsList. Evolution plots the
    // distance between the two orbits against n, and a press on it clears the traceDist trace.
    getView().getElement("Distance").setProperty("title", translateString("View.Distance.title", "Distance between orbits")).setProperty("size", translateString("View.Distance.size", "640,299"));
    getView().getElement("Evolution").setProperty("title", translateString("View.Evolution.title", "Evolution of distance")).setProperty("titleX", translateString("View.Evolution.titleX", "n")).setProperty("xFormat", translateString("View.Evolution.xFormat", "n = 0.###")).setProperty("yFormat", translateString("View.Evolution.yFormat", "d = 0.###")).setProperty("tooltip", translateString("View.Evolution.tooltip", "Click to erase"));
    getView().getElement("traceDist");
    // The base-class step runs after every element above has its translated properties.
    super.setViewLocale();
  }
}
