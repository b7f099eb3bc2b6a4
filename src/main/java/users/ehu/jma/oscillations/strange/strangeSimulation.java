package users.ehu.jma.oscillations.strange;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

/**
 * Simulation object of the strange oscillator: links the model with its view and re-applies the
 * translated texts of the view.
 */
class strangeSimulation extends Simulation {

  /**
   * Sets the model and its back-link before the view is built, and both before reset() runs at the
   * end.
   */
  public strangeSimulation (strange _model,String _name,Frame _frame,URL _codebase,boolean _isStrict) {
  // Program running under the outside simulation library ?
    try {
      // "true".equals also covers a missing property. A SecurityException from getProperty lands
      // in the catch below, which runs as not under the library.
      setUnderEjs ("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception _exc) {
      setUnderEjs (false);
    }
    setCodebase(_codebase);
  // Link model and simulation 

    setModel(_model);
    // Back-link so the model's action methods can call disableLoop and enableLoop on this object.
    _model._simulation = this;

  // Create the View and link to the simulation and model 
  // The view is stored in the model before reset(), because the model's initialization uses _view.

    setView (_model._view = new strangeView (this, _name, _frame));

  // Set control variables 
  
    setFPS(25);
    // With setFPS(25), one model step (one turn of √(2E)·dt) is taken per displayed frame.
    setStepsPerDisplay(1);  
      // Both branches end with autoplay off and reset() done. Only the order of the two calls
      // differs.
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
    // These names must match the window elements given titles in setViewLocale ("Main",
    // "graphDialog").
    ArrayList list = new ArrayList();
    list.add("Main");
    list.add("graphDialog");
    return list;
  }

  /**
   * Must be one of the names returned by getWindowsList.
   */
  public String getMainWindow () { //overridden from class Simulation
    return "Main";
  }


// Method to set locale-specific strings

  protected void setViewLocale() {
    // Each key has the form View.<element>.<property>, and the second argument is the default
    // text.
    getView().getElement("Main").setProperty("title",translateString("View.Main.title","Strange oscillator")).setProperty("size",translateString("View.Main.size","340,371"));
    // These elements have no translatable property, so they are only looked up.
    getView().getElement("Controls"); // Empty statement
    getView().getElement("Values"); // Empty statement
    // DecimalFormat pattern: the energy is shown with up to two decimals.
    getView().getElement("Energy").setProperty("format",translateString("View.Energy.format","E = 0.##")).setProperty("tooltip",translateString("View.Energy.tooltip","Energy"));
    getView().getElement("Graph").setProperty("text",translateString("View.Graph.text","Graph")).setProperty("mnemonic",translateString("View.Graph.mnemonic","g")).setProperty("tooltip",translateString("View.Graph.tooltip","Show solution graph?"));
    getView().getElement("startButton").setProperty("tooltip",translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn",translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("imageOff",translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
    getView().getElement("resetButton").setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",translateString("View.resetButton.mnemonic","h")).setProperty("tooltip",translateString("View.resetButton.tooltip","Reset initial settings"));
    getView().getElement("Figure").setProperty("tooltip",translateString("View.Figure.tooltip","Click to stop simulation"));
    getView().getElement("xaxis1"); // Empty statement
    getView().getElement("yaxis1"); // Empty statement
    getView().getElement("xaxis2"); // Empty statement
    getView().getElement("yaxis2"); // Empty statement
    getView().getElement("xaxis3"); // Empty statement
    getView().getElement("yaxis3"); // Empty statement
    getView().getElement("xaxis4"); // Empty statement
    getView().getElement("yaxis4"); // Empty statement
    getView().getElement("Rod"); // Empty statement
    getView().getElement("Horizontal"); // Empty statement
    getView().getElement("Vertical"); // Empty statement
    getView().getElement("graphDialog").setProperty("title",translateString("View.graphDialog.title","Posizioak")).setProperty("size",translateString("View.graphDialog.size","446,274"));
    getView().getElement("Axis").setProperty("title",translateString("View.Axis.title","Motion of masses")).setProperty("titleX",translateString("View.Axis.titleX","t")).setProperty("titleY",translateString("View.Axis.titleY","x(t), y(t)")).setProperty("xFormat",translateString("View.Axis.xFormat","t = 0.##")).setProperty("yFormat",translateString("View.Axis.yFormat","x = 0.##")).setProperty("tooltip",translateString("View.Axis.tooltip","Click to erase"));
    getView().getElement("xt"); // Empty statement
    getView().getElement("yt"); // Empty statement
    super.setViewLocale ();
  }

}
