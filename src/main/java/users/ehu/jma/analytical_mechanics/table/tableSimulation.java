/*
 * Wires a table model to a new tableView and to the simulation framework. The constructor links
 * model, simulation and view in both directions, sets the frame rate and steps per redraw, and
 * then resets with autoplay turned off. The other methods report "Main" as the only window and
 * push translated titles, formats, tooltips, mnemonics and images onto named view elements. The
 * view is created here and stored in the model's _view field before setView receives it.
 */
package users.ehu.jma.analytical_mechanics.table;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

class tableSimulation extends Simulation {
  public tableSimulation (table _model, String _name, Frame _frame, URL _codebase, boolean _isStandalone) {
    super();
    // Sets ejs status
    try {
      // Only the exact text "true" in the osp_ejs system property counts; a missing property gives
      // false, and an exception while reading it, such as a SecurityException, also falls back to
      // false.
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception exc) {        
      setUnderEjs(false);
    }
    // Simulation setup
    setCodebase(_codebase);
    setModel(_model); // simulation points to model
    // Set here because the model's own assignment to _simulation only happens after this
    // constructor returns, while the reset calls below already run.
    _model._simulation = this; // model points to simulation
    // The assignment inside the argument fills the model's _view before setView and before reset,
    // so model code that uses _view finds a view in place.
    setView(_model._view = new tableView(this,_name,_frame)); // view points to model's view
    // Sets the general simulation parameters
    setFPS(15);
    // With one step per redraw at 15 frames a second and the default dt of 0.2, simulated time
    // advances about 15 × 0.2 = 3 units per second of play.
    setStepsPerDisplay(1);
    // Sets the control variables
    if (_isStandalone) {
      // Both branches reset and disable autoplay; only the order of the two calls differs.
      setAutoplay(false);
      reset();
    } else {
      reset();
      setAutoplay(false);
    }
  }
  /**
   * The single entry must match the name returned by getMainWindow and used in setViewLocale.
   */
  public ArrayList getWindowsList () {
    ArrayList _windowsList = new ArrayList();
    _windowsList.add("Main");
    return _windowsList;
  }
  /** Gets the main window name to be used as default in the EjsMonitor */
  public String getMainWindow () {
    return "Main";
  }
  /** Sets the values for all strings translatable in the view */
  protected void setViewLocale() {
    // Each translateString call takes a key and the default text used when no translation exists;
    // the size default "749,584" is given as text. Elements with no translatable text are only
    // looked up.
    getView().getElement("Main").setProperty("title",translateString("View.Main.title","Table")).setProperty("size",translateString("View.Main.size","749,584"));
    getView().getElement("Graphics");
    getView().getElement("Space").setProperty("tooltip",translateString("View.Space.tooltip","Use mouse to change projection"));
    getView().getElement("Table");
    getView().getElement("Vertical");
    getView().getElement("Horizontal");
    getView().getElement("BlockM");
    getView().getElement("Blockm");
    getView().getElement("Orbit");
    getView().getElement("g");
    getView().getElement("Label_g").setProperty("text",translateString("View.Label_g.text","g"));
    getView().getElement("Rminimum");
    getView().getElement("Rmaximum");
    getView().getElement("Leg1");
    getView().getElement("Leg2");
    getView().getElement("Leg3");
    // Patterns such as "r=0.###" show the value with at most three decimals, so r = 1.25 displays
    // as r=1.25.
    getView().getElement("Dim1").setProperty("title",translateString("View.Dim1.title","Radial motion")).setProperty("titleY",translateString("View.Dim1.titleY","Energy")).setProperty("xFormat",translateString("View.Dim1.xFormat","r=0.###")).setProperty("yFormat",translateString("View.Dim1.yFormat","E=0.###")).setProperty("tooltip",translateString("View.Dim1.tooltip","Select energy and initial distance"));
    getView().getElement("Axis0");
    getView().getElement("Effective");
    getView().getElement("Energy");
    getView().getElement("Particle1");
    getView().getElement("Potential");
    getView().getElement("Centrifugal");
    getView().getElement("Min");
    getView().getElement("Max");
    getView().getElement("Behekoa");
    getView().getElement("Buttons");
    getView().getElement("BE").setProperty("format",translateString("View.BE.format","E = 0.######")).setProperty("tooltip",translateString("View.BE.tooltip","Mechanical energy"));
    getView().getElement("Br").setProperty("format",translateString("View.Br.format","r = 0.###")).setProperty("tooltip",translateString("View.Br.tooltip","Polar distance"));
    // The doubled backslash in the Java literal yields the text $\phi$ for the label.
    getView().getElement("Bphi").setProperty("format",translateString("View.Bphi.format","$\\phi$ = 0.###")).setProperty("tooltip",translateString("View.Bphi.tooltip","Polar angle"));
    getView().getElement("bLimits").setProperty("text",translateString("View.bLimits.text","Limits")).setProperty("mnemonic",translateString("View.bLimits.mnemonic","l")).setProperty("tooltip",translateString("View.bLimits.tooltip","Show circles of maximum and minimum radius?"));
    getView().getElement("Borbits").setProperty("text",translateString("View.Borbits.text","Orbit")).setProperty("mnemonic",translateString("View.Borbits.mnemonic","o")).setProperty("tooltip",translateString("View.Borbits.tooltip","Show orbit?"));
    getView().getElement("gBox").setProperty("text",translateString("View.gBox.text","g"));
    getView().getElement("bMm").setProperty("format",translateString("View.bMm.format","M / m = 0.###")).setProperty("tooltip",translateString("View.bMm.tooltip","Mass quotient M/m"));
    getView().getElement("Bdt").setProperty("format",translateString("View.Bdt.format","$\\Delta$t = 0.###")).setProperty("tooltip",translateString("View.Bdt.tooltip","Integration step"));
    // The start button keeps a separate image and mnemonic for its on and off states.
    getView().getElement("startButton").setProperty("tooltip",translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn",translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn",translateString("View.startButton.mnemonicOn","g")).setProperty("imageOff",translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff",translateString("View.startButton.mnemonicOff","s"));
    getView().getElement("stepButton").setProperty("image",translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("tooltip",translateString("View.stepButton.tooltip","One integration step each time"));
    getView().getElement("Reset").setProperty("image",translateString("View.Reset.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("tooltip",translateString("View.Reset.tooltip","Recover initial settings"));
    getView().getElement("Clear").setProperty("image",translateString("View.Clear.image","/org/opensourcephysics/resources/controls/images/erase.gif")).setProperty("mnemonic",translateString("View.Clear.mnemonic","e")).setProperty("tooltip",translateString("View.Clear.tooltip","Clear orbit"));
    // The base class call comes last, after every property above is set.
    super.setViewLocale();
  }
}
