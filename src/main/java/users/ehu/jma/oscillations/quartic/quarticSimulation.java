/*
 * Builds the simulation that drives the quartic model. It records whether it runs under Ejs, links
 * itself and a new quarticView to the model, fixes the frame rate and leaves autoplay off before
 * resetting. The view has one window, "Main", which both getWindowsList and getMainWindow report.
 * setViewLocale fills the view's titles, number formats, tooltips and button images from
 * translatable strings with English defaults.
 */
package users.ehu.jma.oscillations.quartic;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

class quarticSimulation extends Simulation {

  public quarticSimulation (quartic _model,String _name,Frame _frame,URL _codebase,boolean _isStrict) {
  // Program running under Ejs ?
    try {
      // Putting the literal first makes a missing property give false instead of a
      // NullPointerException; any value other than exactly "true", such as "TRUE" or "1", also
      // gives false.
      setUnderEjs ("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception _exc) {
      // A SecurityException from getProperty lands here and is treated the same as not running
      // under Ejs.
      setUnderEjs (false);
    }
    setCodebase(_codebase);
  // Link model and simulation 

    setModel(_model);
    // The back-reference is set before the view is built and before reset runs, so the model
    // already points at this simulation during both; the quartic constructor assigns the same
    // field again afterwards.
    _model._simulation = this;

  // Create the View and link to the simulation and model 

    setView (_model._view = new quarticView (this, _name, _frame));

  // Set control variables 
  
    setFPS(25);
    setStepsPerDisplay(1);  
  // Autoplay stays off; only the order of reset and setAutoplay depends on the strict flag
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
    // A new list is built on each call, so a caller that changes it does not affect later calls.
    ArrayList list = new ArrayList();
    list.add("Main");
    return list;
  }

  public String getMainWindow () { //overridden from class Simulation
    return "Main";
  }


// Method to set locale-specific strings

  protected void setViewLocale() {
    // The second argument of each translateString call is the default text, so untranslated the
    // window is titled "Quartic oscillator" with size "628,300".
    getView().getElement("Main").setProperty("title",translateString("View.Main.title","Quartic oscillator")).setProperty("size",translateString("View.Main.size","628,300"));
    // Elements with nothing to localize are still looked up in view order, but these lookups leave
    // their properties unchanged.
    getView().getElement("PhaseSpace"); // Empty statement
    getView().getElement("Phase").setProperty("title",translateString("View.Phase.title","Phase-space")).setProperty("xFormat",translateString("View.Phase.xFormat","q=0.###")).setProperty("yFormat",translateString("View.Phase.yFormat","v=0.##"));
    getView().getElement("Orbit"); // Empty statement
    getView().getElement("Middle"); // Empty statement
    getView().getElement("Table").setProperty("xFormat",translateString("View.Table.xFormat","null")).setProperty("yFormat",translateString("View.Table.yFormat","q = 0.##")).setProperty("tooltip",translateString("View.Table.tooltip","Use mouse to change position"));
    getView().getElement("Wall1"); // Empty statement
    getView().getElement("Wall2"); // Empty statement
    getView().getElement("Spring1"); // Empty statement
    getView().getElement("Spring2"); // Empty statement
    getView().getElement("Rod"); // Empty statement
    getView().getElement("Bead"); // Empty statement
    getView().getElement("Down"); // Empty statement
    getView().getElement("Buttons"); // Empty statement
    getView().getElement("Values"); // Empty statement
    getView().getElement("Length").setProperty("format",translateString("View.Length.format","L = 0.##")).setProperty("tooltip",translateString("View.Length.tooltip","Proper length of both springs"));
    // The doubled backslash leaves a single backslash in the Java string, giving $\Delta$t as the
    // default format text.
    getView().getElement("Step").setProperty("format",translateString("View.Step.format","$\\Delta$t = 0.##")).setProperty("tooltip",translateString("View.Step.tooltip","Time interval between solution points"));
    getView().getElement("But"); // Empty statement
    getView().getElement("startButton").setProperty("tooltip",translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn",translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("imageOff",translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
    getView().getElement("continueButton").setProperty("image",translateString("View.continueButton.image","/org/opensourcephysics/resources/controls/images/continue.gif")).setProperty("mnemonic",translateString("View.continueButton.mnemonic","c")).setProperty("tooltip",translateString("View.continueButton.tooltip","Step the simulation."));
    getView().getElement("resetButton").setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",translateString("View.resetButton.mnemonic","h")).setProperty("tooltip",translateString("View.resetButton.tooltip","Reset initial settings"));
    getView().getElement("Clear").setProperty("image",translateString("View.Clear.image","/org/opensourcephysics/resources/controls/images/erase.gif")).setProperty("mnemonic",translateString("View.Clear.mnemonic","c")).setProperty("tooltip",translateString("View.Clear.tooltip","Clear phase space"));
    getView().getElement("Equilibrium").setProperty("text",translateString("View.Equilibrium.text","Center")).setProperty("image",translateString("View.Equilibrium.image","./center.gif")).setProperty("mnemonic",translateString("View.Equilibrium.mnemonic","e")).setProperty("tooltip",translateString("View.Equilibrium.tooltip","Set particle at the center point"));
    // The base-class locale handling runs only after all the element properties above have been
    // set.
    super.setViewLocale ();
  }

}
