package users.ehu.jma.oscillations.loaded;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

/**
 * Simulation object of the loaded string: it links the loaded model with the view it creates and
 * re-applies the translated texts of that view.
 */
class loadedSimulation extends Simulation {

  /**
   * _isStrict changes only the order of reset() and setAutoplay(false); _name and _frame are
   * passed on to the view.
   */
  public loadedSimulation (loaded _model,String _name,Frame _frame,URL _codebase,boolean _isStrict) {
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
    // runs below; the loaded constructor assigns it again only after this constructor returns.
    _model._simulation = this;

  // Create the View and link to the simulation and model.
  // The view is stored in the model before reset(), because the model's initialization uses _view.

    setView (_model._view = new loadedView (this, _name, _frame));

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
    }
  }

// Additional code for the simulation object

  public ArrayList getWindowsList () {
    // Window names as created by loadedView, main frame first; "Main" is the frame the applet captures.
    ArrayList list = new ArrayList();
    list.add("Main");
    return list;
  }

  /**
   * This must equal the first entry of getWindowsList() and the frame element titled in
   * setViewLocale().
   */
  public String getMainWindow () { //overridden from class Simulation
    return "Main";
  }


// Method to set locale-specific strings

  protected void setViewLocale() {
    // Keys and default texts are the same as those loadedView uses when it builds and resets its elements.
    getView().getElement("Main").setProperty("title",translateString("View.Main.title","Normal modes in a loaded string")).setProperty("size",translateString("View.Main.size","640,400"));
    getView().getElement("Controls").setProperty("size",translateString("View.Controls.size","80,0"));
    getView().getElement("Sliders"); // Empty statement
    getView().getElement("Nmodes").setProperty("format",translateString("View.Nmodes.format","0 masses")).setProperty("tooltip",translateString("View.Nmodes.tooltip","Number of particles"));
    getView().getElement("Buttons"); // Empty statement
    getView().getElement("ShowMasses").setProperty("text",translateString("View.ShowMasses.text","Masses")).setProperty("mnemonic",translateString("View.ShowMasses.mnemonic","m")).setProperty("tooltip",translateString("View.ShowMasses.tooltip","Show particles?"));
    getView().getElement("ShowStrings").setProperty("text",translateString("View.ShowStrings.text","String")).setProperty("mnemonic",translateString("View.ShowStrings.mnemonic","s")).setProperty("tooltip",translateString("View.ShowStrings.tooltip","Show string rest position?"));
    getView().getElement("ShowAmplitude").setProperty("text",translateString("View.ShowAmplitude.text","A")).setProperty("mnemonic",translateString("View.ShowAmplitude.mnemonic","a")).setProperty("tooltip",translateString("View.ShowAmplitude.tooltip","Show the envolvent of amplitudes?"));
    // The default format is passed on as it stands; an entry under View.dt.format in the
    // translation table replaces it.
    getView().getElement("dt").setProperty("format",translateString("View.dt.format","$\\Delta$t = 0.######")).setProperty("tooltip",translateString("View.dt.tooltip","Animation step length"));
    // Image paths go through translateString as well, so the translation table can replace the
    // button images along with the mnemonics.
    getView().getElement("startButton").setProperty("tooltip",translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn",translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn",translateString("View.startButton.mnemonicOn","g")).setProperty("imageOff",translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff",translateString("View.startButton.mnemonicOff","s"));
    getView().getElement("stepButton").setProperty("image",translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("tooltip",translateString("View.stepButton.tooltip","Step the simulation."));
    getView().getElement("resetButton").setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",translateString("View.resetButton.mnemonic","h")).setProperty("tooltip",translateString("View.resetButton.tooltip","Reset initial settings"));
    getView().getElement("Drawings"); // Empty statement
    getView().getElement("Strings"); // Empty statement
    // Ten numbered elements of each kind, Amplitude, Amplitude…m and Mode, from 0 to 9, are only
    // looked up here and carry no translated text.
    getView().getElement("Amplitude0"); // Empty statement
    getView().getElement("Amplitude1"); // Empty statement
    getView().getElement("Amplitude2"); // Empty statement
    getView().getElement("Amplitude3"); // Empty statement
    getView().getElement("Amplitude4"); // Empty statement
    getView().getElement("Amplitude5"); // Empty statement
    getView().getElement("Amplitude6"); // Empty statement
    getView().getElement("Amplitude7"); // Empty statement
    getView().getElement("Amplitude8"); // Empty statement
    getView().getElement("Amplitude9"); // Empty statement
    getView().getElement("Amplitude0m"); // Empty statement
    getView().getElement("Amplitude1m"); // Empty statement
    getView().getElement("Amplitude2m"); // Empty statement
    getView().getElement("Amplitude3m"); // Empty statement
    getView().getElement("Amplitude4m"); // Empty statement
    getView().getElement("Amplitude5m"); // Empty statement
    getView().getElement("Amplitude6m"); // Empty statement
    getView().getElement("Amplitude7m"); // Empty statement
    getView().getElement("Amplitude8m"); // Empty statement
    getView().getElement("Amplitude9m"); // Empty statement
    getView().getElement("Mode0"); // Empty statement
    getView().getElement("Mode1"); // Empty statement
    getView().getElement("Mode2"); // Empty statement
    getView().getElement("Mode3"); // Empty statement
    getView().getElement("Mode4"); // Empty statement
    getView().getElement("Mode5"); // Empty statement
    getView().getElement("Mode6"); // Empty statement
    getView().getElement("Mode7"); // Empty statement
    getView().getElement("Mode8"); // Empty statement
    getView().getElement("Mode9"); // Empty statement
    getView().getElement("Masses"); // Empty statement
    super.setViewLocale ();
  }

}
