/*
 * Wires a bifurcation model to a newly built bifurcationView, fixes the frame rate and steps per
 * frame, and resets the model before any arguments are processed. It reports Main as the only
 * window and, when the locale is set, supplies the text, tooltips, formats and images of the view
 * elements through translateString, each with an English default.
 */
package users.ehu.jma.oscillations.bifurcation;

class bifurcationSimulation
				extends org.colos.ejs.library.Simulation
{
  public bifurcationSimulation(bifurcation _model, String _name, java.awt.Frame _frame,
                            java.net.URL _codebase, boolean _invokeLater) {
    //_____________________ initialize _______________________
    try {
      // Unlike main, which only checks that osp_ejs is set, this requires the exact value true; on
      // any exception it treats the run as outside EJS.
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch(Exception _exc) {
      setUnderEjs(false);
    }
    setCodebase(_codebase);
    setModel(_model);
    // The model's fields are set here, before setView, so the model constructor's later getView
    // cast returns this same view.
    _model._simulation = this;
    _model._view = new bifurcationView(this,_name,_frame);
    setView(((bifurcationView) _model._view));
    //_____________________ various settings _______________________
    setFPS(15);
    setStepsPerDisplay(1);
    // Set the states of autoplay and delayed-reset
    if(_invokeLater) {
      // called with arguments that are processed later
      setAutoplay(false);  // will be done later in processArguments
      // Both branches reset and turn autoplay off; they differ only in order, and here autoplay is
      // left for processArguments to decide.
      reset();             // to use the arguments
    } else {
      // called by the no-argument constructor
      reset();
      setAutoplay(false);
    }

  }
  public java.util.ArrayList getWindowsList() {
    // Main is the only window listed, matching getMainWindow.
    java.util.ArrayList list = new java.util.ArrayList();
    list.add("Main");
    return list;
  }
  public String getMainWindow() {
    return "Main";
  }
/**
* Translateable strings
*/
  protected void setViewLocale() {
     // Each translateString call takes a key and an English default; the default main window size
     // is 640 by 380.
     getView().getElement("Main").setProperty("title",translateString("View.Main.title","Relative equilibrium")).setProperty("size",translateString("View.Main.size","640,380"));
     // Elements fetched here with no property set have no translatable text.
     getView().getElement("Graphics");
     getView().getElement("Projection");
     getView().getElement("Space").setProperty("tooltip",translateString("View.Space.tooltip","Use the mouse to change the view direction"));
     getView().getElement("Axes");
     getView().getElement("Ring2");
     getView().getElement("Mass");
     getView().getElement("g");
     getView().getElement("Labelg").setProperty("text",translateString("View.Labelg.text","g"));
     getView().getElement("Alpha").setProperty("tooltip",translateString("View.Alpha.tooltip","Orientation"));
     getView().getElement("Beta").setProperty("tooltip",translateString("View.Beta.tooltip","Orientation"));
     getView().getElement("Evolution").setProperty("title",translateString("View.Evolution.title","Evolution")).setProperty("titleY",translateString("View.Evolution.titleY","$\\theta$")).setProperty("xFormat",translateString("View.Evolution.xFormat","t=0.###")).setProperty("yFormat",translateString("View.Evolution.yFormat","$\\theta$=0.###")).setProperty("tooltip",translateString("View.Evolution.tooltip","Click to clear"));
     getView().getElement("theta0");
     getView().getElement("theta1");
     getView().getElement("theta2");
     getView().getElement("thetat");
     getView().getElement("DownPanel");
     getView().getElement("Controls");
     getView().getElement("Values");
     getView().getElement("W").setProperty("format",translateString("View.W.format","$\\omega$ = 0.##")).setProperty("tooltip",translateString("View.W.tooltip","Ring angular velocity"));
     getView().getElement("Theta").setProperty("format",translateString("View.Theta.format","$\\theta$ = 0.##")).setProperty("tooltip",translateString("View.Theta.tooltip","Initial theta value in degrees"));
     getView().getElement("dt").setProperty("format",translateString("View.dt.format","$\\Delta$t = 0.###")).setProperty("tooltip",translateString("View.dt.tooltip","Integration step length"));
     getView().getElement("ShowG").setProperty("text",translateString("View.ShowG.text","Show g?")).setProperty("mnemonic",translateString("View.ShowG.mnemonic","s")).setProperty("tooltip",translateString("View.ShowG.tooltip","Show g acceleration?"));
     getView().getElement("Buttons").setProperty("size",translateString("View.Buttons.size","140,0"));
     getView().getElement("startButton").setProperty("tooltip",translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn",translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn",translateString("View.startButton.mnemonicOn","g")).setProperty("imageOff",translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff",translateString("View.startButton.mnemonicOff","s"));
     getView().getElement("resetButton").setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",translateString("View.resetButton.mnemonic","h")).setProperty("tooltip",translateString("View.resetButton.tooltip","Reset initial settings"));
     // The parent method runs only after all element properties above are set.
     super.setViewLocale();
  }
}
