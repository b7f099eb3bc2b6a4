/*
 * Links the Lissajous model with its view and prepares it to run. The constructor records whether
 * the outside simulation library hosts the program, stores the codebase, wires model, simulation
 * and view to one another, sets the frame rate and resets the model with autoplay off.
 * setViewLocale later puts the translated titles, formats, tooltips and mnemonics onto the view
 * elements, looked up by name, before passing control to the superclass. The window methods name
 * the single "Main" window.
 */
package users.ehu.jma.oscillations.Lissajous;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

/**
 * Simulation object of the Lissajous figures: links the model with its view and re-applies the
 * translated texts of the view.
 */
class LissajousSimulation extends Simulation {

  public LissajousSimulation (Lissajous _model,String _name,Frame _frame,URL _codebase,boolean _isStrict) {
  // Program running under the outside simulation library ?
    try {
      // System.getProperty can throw SecurityException where access is restricted, as in an
      // applet; the catch below then treats the program as not running under the outside library.
      setUnderEjs ("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception _exc) {
      setUnderEjs (false);
    }
    setCodebase(_codebase);
  // Link model and simulation 

    setModel(_model);
    // Set here so the model already points to this simulation while the view is built and reset()
    // runs; the Lissajous constructor assigns the same object again after this constructor
    // returns.
    _model._simulation = this;

  // Create the View and link to the simulation and model 
  // The view is stored in the model before reset(), because the model's initialization uses _view.

    setView (_model._view = new LissajousView (this, _name, _frame));

  // Set control variables 
  
    setFPS(25);
    // With one model step per frame, each frame adds dt to t; at the default dt = 0.05 and 25
    // frames per second, model time advances 1.25 units per second.
    setStepsPerDisplay(1);  
      // Autoplay ends up off in both branches; the strict flag only decides whether it is switched
      // off before or after the reset.
      if (_isStrict) {
        setAutoplay (false);
        reset();
      } else {
        reset();
        setAutoplay(false);
      };
  }

// Additional code for the simulation object

  public ArrayList getWindowsList () {
    // The single name here matches getMainWindow, so the list and the main window always agree.
    ArrayList list = new ArrayList();
    list.add("Main");
    return list;
  }

  public String getMainWindow () { //overridden from class Simulation
    return "Main";
  }


// Method to set locale-specific strings

  protected void setViewLocale() {
    // Each second argument to translateString is the default text, and these match the texts
    // LissajousView uses to build its elements.
    getView().getElement("Main").setProperty("title",translateString("View.Main.title","Lissajous figures")).setProperty("size",translateString("View.Main.size","498,409"));
    getView().getElement("Left").setProperty("size",translateString("View.Left.size","110,0"));
    getView().getElement("a1").setProperty("format",translateString("View.a1.format","A1 = 0.##")).setProperty("tooltip",translateString("View.a1.tooltip","Horizontal amplitude"));
    getView().getElement("a2").setProperty("format",translateString("View.a2.format","A2 = 0.##")).setProperty("tooltip",translateString("View.a2.tooltip","Vertical amplitude"));
    getView().getElement("w1").setProperty("format",translateString("View.w1.format","$\\omega$1 = 0.###")).setProperty("tooltip",translateString("View.w1.tooltip","Horizontal frequency"));
    getView().getElement("w2").setProperty("format",translateString("View.w2.format","$\\omega$2 = 0.###")).setProperty("tooltip",translateString("View.w2.tooltip","Vertical frequency"));
    // The format "0" shows whole numbers, which suits the phase f kept in degrees in the model.
    getView().getElement("f").setProperty("format",translateString("View.f.format","$\\phi$ = 0")).setProperty("tooltip",translateString("View.f.tooltip","Phase difference in degrees"));
    // Here dt is the step in t between frames, so a larger value makes the point move faster and
    // the orbit coarser.
    getView().getElement("dt").setProperty("format",translateString("View.dt.format","$\\Delta$t = 0.##")).setProperty("tooltip",translateString("View.dt.tooltip","Interval between frames"));
    getView().getElement("points").setProperty("format",translateString("View.points.format","0 point(s)")).setProperty("tooltip",translateString("View.points.tooltip","Number of points in traces"));
    getView().getElement("Phasors").setProperty("text",translateString("View.Phasors.text","Phasors")).setProperty("mnemonic",translateString("View.Phasors.mnemonic","p")).setProperty("tooltip",translateString("View.Phasors.tooltip","Show phasors?"));
    getView().getElement("startButton").setProperty("tooltip",translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn",translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn",translateString("View.startButton.mnemonicOn","g")).setProperty("imageOff",translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff",translateString("View.startButton.mnemonicOff","s"));
    getView().getElement("continueButton").setProperty("image",translateString("View.continueButton.image","/org/opensourcephysics/resources/controls/images/continue.gif")).setProperty("mnemonic",translateString("View.continueButton.mnemonic","c")).setProperty("tooltip",translateString("View.continueButton.tooltip","Continue previous simulation"));
    getView().getElement("stepButton").setProperty("image",translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("tooltip",translateString("View.stepButton.tooltip","Step the simulation."));
    getView().getElement("resetButton").setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",translateString("View.resetButton.mnemonic","h")).setProperty("tooltip",translateString("View.resetButton.tooltip","Reset initial settings"));
    getView().getElement("Graphs").setProperty("tooltip",translateString("View.Graphs.tooltip","Click to erase"));
    // These lookups set no property; the elements keep the values the view gave them.
    getView().getElement("Orbit"); // Empty statement
    getView().getElement("Phasor1"); // Empty statement
    getView().getElement("Phasor2"); // Empty statement
    getView().getElement("proj1"); // Empty statement
    getView().getElement("proj2"); // Empty statement
    getView().getElement("Horizontal"); // Empty statement
    getView().getElement("Vertical"); // Empty statement
    getView().getElement("Xaxis"); // Empty statement
    getView().getElement("Yaxis"); // Empty statement
    getView().getElement("Xname").setProperty("text",translateString("View.Xname.text","x"));
    getView().getElement("Yname").setProperty("text",translateString("View.Yname.text","y"));
    getView().getElement("Down"); // Empty statement
    // Runs last, after every element has its translated text.
    super.setViewLocale ();
  }

}
