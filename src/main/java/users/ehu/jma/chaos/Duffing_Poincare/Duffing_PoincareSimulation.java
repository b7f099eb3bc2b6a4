/*
 * Wires the Duffing_Poincare model to a new Duffing_PoincareView: the constructor links
 * simulation, model, view and code base, sets 25 frames a second with one model step each, and
 * ends after one reset with autoplay off. getWindowsList and getMainWindow name the single window,
 * "Main". setViewLocale passes the view's labels, formats, tooltips, mnemonics and icon paths
 * through translateString with English defaults. These include the texts of the section plot and
 * the transient label.
 */
package users.ehu.jma.chaos.Duffing_Poincare;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

//---------------------------------------------------------------------------------------------------
// Class for the Simulation
//---------------------------------------------------------------------------------------------------
class Duffing_PoincareSimulation extends Simulation {

  public Duffing_PoincareSimulation(final Duffing_Poincare _model, final String _viewName, final Frame _frame, final URL _codeBase, final boolean _haveFrame) {
    try {
      // Only the exact text "true" counts as running under EJS. A SecurityException from reading
      // the property falls to the catch and gives false.
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch(Exception exc) {
      setUnderEjs(false);
    }
    setCodebase(_codeBase);
    setModel(_model);
    // The model gets its back-reference to the simulation before the view is created, and its view
    // before the first reset, because the model's initialization clears the view's drawings.
    _model._simulation=this;
    setView(_model._view = new Duffing_PoincareView(this,_viewName,_frame));
    // One forcing period per frame: the raster only receives the point shown in each frame.
    setFPS(25);
    setStepsPerDisplay(1);
    // Either way the run starts paused. The start button's action then reinitializes from x0, v0
    // and φ before playing.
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
    getView().getElement("Main").setProperty("title", translateString("View.Main.title", "Duffing attractor")).setProperty("size", translateString("View.Main.size", "640,473"));
    getView().getElement("Left");
    getView().getElement("xx").setProperty("format", translateString("View.xx.format", "x = 0.##")).setProperty("tooltip", translateString("View.xx.tooltip", "Initial x"));
    getView().getElement("vv").setProperty("format", translateString("View.vv.format", "dx/dt = 0.##")).setProperty("tooltip", translateString("View.vv.tooltip", "Initial velocity"));
    getView().getElement("Gamma").setProperty("format", translateString("View.Gamma.format", "gamma = 0.###")).setProperty("tooltip", translateString("View.Gamma.tooltip", "Damping coefficient"));
    getView().getElement("Force").setProperty("format", translateString("View.Force.format", "f = 0.###")).setProperty("tooltip", translateString("View.Force.tooltip", "Amplitude of external force"));
    // The default 1e-6 shows as tol = 1E-6. The model's solver compares tol with its own before
    // every step, so an edit applies on the next step.
    getView().getElement("Tolerance").setProperty("format", translateString("View.Tolerance.format", "tol = 0.##E0")).setProperty("tooltip", translateString("View.Tolerance.tooltip", "Maximum relative error in integration"));
    // The model's initialization turns these degrees into radians with Math.toRadians, so φ = 90
    // places the section at force phase π/2.
    getView().getElement("Phase0").setProperty("format", translateString("View.Phase0.format", "$\\phi$ = 0.###")).setProperty("tooltip", translateString("View.Phase0.tooltip", "Poincare section for t = phi (in degrees)"));
    // The 0 marks where the value goes, so the default skip of 10 reads skip 10 cycle(s).
    getView().getElement("Skip").setProperty("format", translateString("View.Skip.format", "skip 0 cycle(s)")).setProperty("tooltip", translateString("View.Skip.tooltip", "How many initial cycles must be erased"));
    getView().getElement("startButton").setProperty("tooltip", translateString("View.startButton.tooltip", "Start and stop the simulation.")).setProperty("imageOn", translateString("View.startButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn", translateString("View.startButton.mnemonicOn", "g")).setProperty("imageOff", translateString("View.startButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff", translateString("View.startButton.mnemonicOff", "s"));
    getView().getElement("continueButton").setProperty("image", translateString("View.continueButton.image", "/org/opensourcephysics/resources/controls/images/continue.gif")).setProperty("mnemonic", translateString("View.continueButton.mnemonic", "c")).setProperty("tooltip", translateString("View.continueButton.tooltip", "Continue simulation"));
    getView().getElement("resetButton").setProperty("image", translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic", translateString("View.resetButton.mnemonic", "r")).setProperty("tooltip", translateString("View.resetButton.tooltip", "Resets the initial conditions."));
    getView().getElement("Clear").setProperty("image", translateString("View.Clear.image", "/org/opensourcephysics/resources/controls/images/erase.gif")).setProperty("mnemonic", translateString("View.Clear.mnemonic", "c")).setProperty("tooltip", translateString("View.Clear.tooltip", "Clear window"));
    // The model enables this button only while the window differs from the initial one, x from
    // -1.6 to 1.6 and v from -1 to 1. Its action restores that window and clears the points.
    getView().getElement("FullSize").setProperty("text", translateString("View.FullSize.text", "Window")).setProperty("image", translateString("View.FullSize.image", "/org/opensourcephysics/resources/controls/images/window.gif")).setProperty("mnemonic", translateString("View.FullSize.mnemonic", "w")).setProperty("tooltip", translateString("View.FullSize.tooltip", "Recover initial window"));
    // The model's press, drag and release handlers act on this plot. A release after dragging a
    // non-empty rectangle makes it the new x and v range and empties the raster.
    getView().getElement("Section").setProperty("title", translateString("View.Section.title", "Stroboscopic Poincare section")).setProperty("titleX", translateString("View.Section.titleX", "x")).setProperty("titleY", translateString("View.Section.titleY", "v = x'")).setProperty("xFormat", translateString("View.Section.xFormat", "x = 0.###")).setProperty("yFormat", translateString("View.Section.yFormat", "v = 0.###")).setProperty("tooltip", translateString("View.Section.tooltip", "Use the mouse to select the window"));
    getView().getElement("Points");
    // Window is the selection rectangle, shown only while dragging, with size wx2-wx1 by wy2-wy1.
    getView().getElement("Window");
    // The label shows while the model's transitory flag is set. With skip 10, the flag clears at
    // the tenth step: t = 20π there first reaches (10-0.5)·2π = 19π, and the points drawn so far
    // are erased.
    getView().getElement("Transitory").setProperty("text", translateString("View.Transitory.text", "Transitory solution"));
    super.setViewLocale();
  }
}
