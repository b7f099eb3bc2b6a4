package users.ehu.jma.oscillations.harmonics;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

/**
 * Simulation object of the harmonic synthesis: links the model with its view and re-applies the
 * translated texts of the view.
 */
class harmonicsSimulation extends Simulation {

  public harmonicsSimulation (harmonics _model,String _name,Frame _frame,URL _codebase,boolean _isStrict) {
  // Program running under the outside simulation library ?
    try {
      // System.getProperty can throw SecurityException where access is restricted; the program
      // then counts as not running under the outside simulation library.
      setUnderEjs ("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception _exc) {
      setUnderEjs (false);
    }
    setCodebase(_codebase);
  // Link model and simulation 

    setModel(_model);
    // This is set here so the model already points to this simulation while the view is built and
    // reset() runs, before the harmonics constructor assigns it again.
    _model._simulation = this;

  // Create the View and link to the simulation and model 
  // The view is stored in the model before reset(), because the model's initialization uses _view.

    setView (_model._view = new harmonicsView (this, _name, _frame));

  // Set control variables 
  
    setFPS(25);
    setStepsPerDisplay(1);  
      // Autoplay stays off either way; only the order of setAutoplay and reset() depends on the
      // strict flag.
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
    ArrayList list = new ArrayList();
    // This must match the frame element titled in setViewLocale() and the name returned by
    // getMainWindow().
    list.add("Harmonics");
    return list;
  }

  public String getMainWindow () { //overridden from class Simulation
    return "Harmonics";
  }


// Method to set locale-specific strings

  protected void setViewLocale() {
    getView().getElement("Harmonics").setProperty("title",translateString("View.Harmonics.title","Harmonics")).setProperty("size",translateString("View.Harmonics.size","640,400"));
    getView().getElement("Series").setProperty("xFormat",translateString("View.Series.xFormat","t=0.###")).setProperty("yFormat",translateString("View.Series.yFormat","x=0.###"));
    getView().getElement("Axis"); // Empty statement
    getView().getElement("xgraf"); // Empty statement
    getView().getElement("gFull"); // Empty statement
    getView().getElement("Separator"); // Empty statement
    getView().getElement("LabelAmp").setProperty("text",translateString("View.LabelAmp.text","Amplitude of each harmonic"));
    getView().getElement("Amplitudes").setProperty("tooltip",translateString("View.Amplitudes.tooltip","Move point to change amplitudes"));
    getView().getElement("amp"); // Empty statement
    getView().getElement("avect"); // Empty statement
    getView().getElement("LabelPhase").setProperty("text",translateString("View.LabelPhase.text","Phase for each harmonic"));
    getView().getElement("Phases").setProperty("tooltip",translateString("View.Phases.tooltip","Move points to change phases"));
    getView().getElement("phas"); // Empty statement
    getView().getElement("phasvect"); // Empty statement
    getView().getElement("Separator2"); // Empty statement
    getView().getElement("Other"); // Empty statement
    // After the first item, each option must equal one of the names that profile() compares type
    // with; any other string gives zero amplitudes and an empty profile.
    getView().getElement("Type").setProperty("options",translateString("View.Type.options","0;Fundamental;Linear;Triangle;Saw;Square;Parabola;Direct;Half cycle")).setProperty("tooltip",translateString("View.Type.tooltip","Choose a profile"));
    getView().getElement("bkmax").setProperty("format",translateString("View.bkmax.format","N = 0")).setProperty("size",translateString("View.bkmax.size","100,0")).setProperty("tooltip",translateString("View.bkmax.tooltip","Number of harmonics"));
    getView().getElement("bFull").setProperty("text",translateString("View.bFull.text","Full series?")).setProperty("mnemonic",translateString("View.bFull.mnemonic","f")).setProperty("size",translateString("View.bFull.size","100,0")).setProperty("tooltip",translateString("View.bFull.tooltip","Show the sum of the infinite series?"));
    getView().getElement("InfoA").setProperty("size",translateString("View.InfoA.size","100,0")).setProperty("tooltip",translateString("View.InfoA.tooltip","One amplitude value"));
    getView().getElement("InfoF").setProperty("size",translateString("View.InfoF.size","100,0")).setProperty("tooltip",translateString("View.InfoF.tooltip","A phase value (in degrees)"));
    super.setViewLocale ();
  }

}
