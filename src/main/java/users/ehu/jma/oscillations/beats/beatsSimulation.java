/*
 * Builds the simulation object around a beats model. The constructor links model, simulation and a
 * new beatsView in both directions, sets the display rate, and runs reset() with autoplay off. The
 * overrides getWindowsList and getMainWindow name the one window. setViewLocale re-reads each
 * translatable title, size, format, tooltip, icon and mnemonic of the view through
 * translateString, so the element names used there must match those of beatsView.
 */
package users.ehu.jma.oscillations.beats;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

/**
 * Simulation object of the beats of two oscillations: links the model with its view and
 * re-applies the translated texts of the view.
 */
class beatsSimulation extends Simulation {

  public beatsSimulation (beats _model,String _name,Frame _frame,URL _codebase,boolean _isStrict) {
  // Program running under the outside simulation library ?
    try {
      // System.getProperty gives null when osp_ejs is unset, and "true".equals(null) is false, so
      // only the exact value true turns the flag on.
      setUnderEjs ("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception _exc) {
      // Reached when reading system properties is refused, for example with a SecurityException;
      // the flag then falls back to false.
      setUnderEjs (false);
    }
    setCodebase(_codebase);
  // Link model and simulation 

    setModel(_model);
    // Back-link from model to simulation, assigned before the view is built and before reset()
    // runs.
    _model._simulation = this;

  // Create the View and link to the simulation and model 
  // The view is stored in the model before reset(), because the model's initialization uses _view.

    setView (_model._view = new beatsView (this, _name, _frame));

  // Set control variables 
  
    setFPS(25);
    // One model step between redraws, at the rate of 25 frames set above.
    setStepsPerDisplay(1);  
      // Both branches end with reset() done and autoplay off; _isStrict only decides whether
      // autoplay is cleared before or after the reset.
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
    // "Main" is the only window listed, and the name must match the element that setViewLocale
    // looks up.
    ArrayList list = new ArrayList();
    list.add("Main");
    return list;
  }

  /**
   * Names the same window that getWindowsList returns.
   */
  public String getMainWindow () { //overridden from class Simulation
    return "Main";
  }


// Method to set locale-specific strings

  protected void setViewLocale() {
    // Each translateString call takes a key of the form View.<element>.<property> and the built-in
    // text as its default. setProperty returns the element, which lets several properties of one
    // element be chained. The window size is a translatable "width,height" string, so a locale can
    // resize it.
    getView().getElement("Main").setProperty("title",translateString("View.Main.title","Beats")).setProperty("size",translateString("View.Main.size","645,429"));
    // Elements with no translatable property are still looked up by name; the result is not used.
    getView().getElement("Left"); // Empty statement
    getView().getElement("Up"); // Empty statement
    getView().getElement("Values"); // Empty statement
    // Each format puts a label before a number pattern, and every # is an optional decimal, so
    // "A2/A1 = 0.###" shows at most three decimals.
    getView().getElement("A2").setProperty("format",translateString("View.A2.format","A2/A1 = 0.###")).setProperty("tooltip",translateString("View.A2.tooltip","Quotient of amplitudes"));
    // $\\omega$ is markup inside the text, and the backslash is doubled only for the Java literal.
    // Six # allow frequency ratios to six decimals.
    getView().getElement("W2").setProperty("format",translateString("View.W2.format","$\\omega$2/$\\omega$1 = 0.######")).setProperty("tooltip",translateString("View.W2.tooltip","Quotient of frequencies"));
    getView().getElement("Delta").setProperty("format",translateString("View.Delta.format","$\\delta$ = 0.###")).setProperty("tooltip",translateString("View.Delta.tooltip","Phase difference (in degrees)"));
    getView().getElement("Step").setProperty("format",translateString("View.Step.format","dt = 0.##")).setProperty("tooltip",translateString("View.Step.tooltip","Time interval between solution points"));
    // The pattern 0 has no decimal part, so the point count shows as a whole number.
    getView().getElement("Npoints").setProperty("format",translateString("View.Npoints.format","N = 0")).setProperty("tooltip",translateString("View.Npoints.tooltip","Number of evolution points"));
    getView().getElement("Buttons"); // Empty statement
    // Icon paths and mnemonics go through translation too, so a locale can swap them. By their
    // defaults, imageOn and mnemonicOn go with the play image, and imageOff and mnemonicOff go
    // with the pause image.
    getView().getElement("startButton").setProperty("tooltip",translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn",translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn",translateString("View.startButton.mnemonicOn","g")).setProperty("imageOff",translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff",translateString("View.startButton.mnemonicOff","s"));
    getView().getElement("stepButton").setProperty("image",translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("tooltip",translateString("View.stepButton.tooltip","Step the simulation."));
    getView().getElement("resetButton").setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",translateString("View.resetButton.mnemonic","h")).setProperty("tooltip",translateString("View.resetButton.tooltip","Reset initial settings"));
    getView().getElement("Clear").setProperty("image",translateString("View.Clear.image","/org/opensourcephysics/resources/controls/images/erase.gif")).setProperty("mnemonic",translateString("View.Clear.mnemonic","c")).setProperty("tooltip",translateString("View.Clear.tooltip","Erase solution"));
    getView().getElement("Options"); // Empty statement
    getView().getElement("ShowProj").setProperty("text",translateString("View.ShowProj.text","Projection")).setProperty("mnemonic",translateString("View.ShowProj.mnemonic","p")).setProperty("tooltip",translateString("View.ShowProj.tooltip","Show projection of sum and its real part"));
    getView().getElement("BothPhasors").setProperty("text",translateString("View.BothPhasors.text","All phasors")).setProperty("mnemonic",translateString("View.BothPhasors.mnemonic","a")).setProperty("tooltip",translateString("View.BothPhasors.tooltip","Show the phasors for both oscillations and their sum"));
    getView().getElement("ShowSum").setProperty("text",translateString("View.ShowSum.text","Sum paralelogram")).setProperty("mnemonic",translateString("View.ShowSum.mnemonic","u")).setProperty("tooltip",translateString("View.ShowSum.tooltip","Use a paralelogram to show the phasor sum"));
    getView().getElement("BothGraphs").setProperty("text",translateString("View.BothGraphs.text","All graphs")).setProperty("mnemonic",translateString("View.BothGraphs.mnemonic","g")).setProperty("tooltip",translateString("View.BothGraphs.tooltip","Show the time evolution of both oscillations and that of their sum"));
    getView().getElement("ShowEnvolvent").setProperty("text",translateString("View.ShowEnvolvent.text","Amplitude evolution")).setProperty("mnemonic",translateString("View.ShowEnvolvent.mnemonic","e")).setProperty("tooltip",translateString("View.ShowEnvolvent.tooltip","Show the time evolution of amplitude"));
    getView().getElement("Phasors").setProperty("title",translateString("View.Phasors.title","Phasors")).setProperty("titleX",translateString("View.Phasors.titleX","x")).setProperty("titleY",translateString("View.Phasors.titleY","y"));
    getView().getElement("f1"); // Empty statement
    getView().getElement("f2"); // Empty statement
    getView().getElement("f3"); // Empty statement
    getView().getElement("f13"); // Empty statement
    getView().getElement("f23"); // Empty statement
    getView().getElement("x3"); // Empty statement
    getView().getElement("Projection"); // Empty statement
    getView().getElement("Down"); // Empty statement
    getView().getElement("Evolution").setProperty("size",translateString("View.Evolution.size","0,160"));
    // Number formats for the t and x axes of the evolution graph, three decimals each.
    getView().getElement("Graph").setProperty("title",translateString("View.Graph.title","Time evolution")).setProperty("titleX",translateString("View.Graph.titleX","t")).setProperty("titleY",translateString("View.Graph.titleY","x")).setProperty("xFormat",translateString("View.Graph.xFormat","t=0.###")).setProperty("yFormat",translateString("View.Graph.yFormat","x=0.###"));
    getView().getElement("Osc1"); // Empty statement
    getView().getElement("Osc2"); // Empty statement
    getView().getElement("Inguratzailea1"); // Empty statement
    getView().getElement("Inguratzailea2"); // Empty statement
    getView().getElement("Sum"); // Empty statement
    // Runs the base class's own locale step after this class has set its element texts.
    super.setViewLocale ();
  }

}
