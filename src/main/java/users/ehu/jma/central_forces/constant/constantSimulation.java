package users.ehu.jma.central_forces.constant;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

/**
 * Wires the constant model to its view and to the framework's run loop. It also supplies the
 * single window name "Main" and the translatable texts of the view elements.
 */
class constantSimulation extends Simulation {

  public constantSimulation(constant _model, String _interfaceTitle,
                       Frame _interfaceFrame, URL _codebase,
                       boolean _addToTabs) {
    boolean _under_ejs = false;
    try {
      // Unlike the model's main, this check needs the property to equal "true".
      _under_ejs = "true".equals(System.getProperty("osp_ejs"));
    } catch (Exception exc) {
        _under_ejs = false;
    }
    setUnderEjs(_under_ejs);

    // The initial conditions are initialized in reset()
    setCodebase(_codebase);
    setModel(_model);
    // The model's reference is set here, before the view is built, because the model's own
    // constructor assigns _simulation only after this constructor returns.
    _model._simulation = this;
    constantView _view = new constantView(this,_interfaceTitle,_interfaceFrame);

    // Run the simulation
    setView(_model._view = _view);
    // Aims at 15 frames a second with one model step per frame; with the default dt of 0.1 that is
    // about 1.5 units of t per second.
    setFPS(15);
    setStepsPerDisplay(1);
    // Both branches call reset and turn autoplay off, so the simulation always waits for the start
    // button; they differ only in the order of the two calls.
    if (_addToTabs) {
      setAutoplay(false);
      reset();
    }
    else {
      reset();
      setAutoplay(false);
    }

  }

  public ArrayList getWindowsList() {
    ArrayList ans = new ArrayList();
    ans.add("Main");
    return ans;
  }

  public String getMainWindow() {
    return "Main";
  }

  /**
   * Each translateString call looks up its key and falls back to the English default given beside
   * it. Elements fetched without setProperty have no translatable properties. The superclass call
   * comes last, after these properties are set.
   */
  protected void setViewLocale() {
    getView().getElement("Main").setProperty("title", translateString("View.Main.title", "Constant force")).setProperty("size", translateString("View.Main.size", "640,380"));;
    getView().getElement("Graphics");
    getView().getElement("Dim1").setProperty("title", translateString("View.Dim1.title", "Equivalent problem")).setProperty("titleY", translateString("View.Dim1.titleY", "Energy")).setProperty("xFormat", translateString("View.Dim1.xFormat", "r=0.###")).setProperty("yFormat", translateString("View.Dim1.yFormat", "E=0.###"));;
    getView().getElement("Axis0");
    getView().getElement("Effective");
    getView().getElement("Energy");
    getView().getElement("Particle1");
    getView().getElement("Potential");
    getView().getElement("Centrifugal");
    getView().getElement("Min");
    getView().getElement("Max");
    getView().getElement("Plane").setProperty("title", translateString("View.Plane.title", "Plane of motion")).setProperty("tooltip", translateString("View.Plane.tooltip", "Click to erase orbit"));;
    getView().getElement("Center");
    getView().getElement("Orbit");
    getView().getElement("zmin");
    getView().getElement("zmax");
    getView().getElement("Particle");
    getView().getElement("Behekoa");
    getView().getElement("Buttons");
    getView().getElement("BE").setProperty("format", translateString("View.BE.format", "E = 0.######")).setProperty("tooltip", translateString("View.BE.tooltip", "Mechanical energy"));;
    getView().getElement("Br").setProperty("format", translateString("View.Br.format", "r = 0.###")).setProperty("tooltip", translateString("View.Br.tooltip", "Polar distance"));;
    getView().getElement("Bphi").setProperty("format", translateString("View.Bphi.format", "$\\phi$ = 0.###")).setProperty("tooltip", translateString("View.Bphi.tooltip", "Polar angle"));;
    getView().getElement("Borbits").setProperty("text", translateString("View.Borbits.text", "Orbit")).setProperty("mnemonic", translateString("View.Borbits.mnemonic", "o")).setProperty("tooltip", translateString("View.Borbits.tooltip", "Show orbit?"));;
    getView().getElement("bLimits").setProperty("text", translateString("View.bLimits.text", "Limits")).setProperty("mnemonic", translateString("View.bLimits.mnemonic", "l")).setProperty("tooltip", translateString("View.bLimits.tooltip", "Show circles of maximum and minimum radius?"));;
    getView().getElement("Bdt").setProperty("format", translateString("View.Bdt.format", "$\\Delta$t = 0.###")).setProperty("tooltip", translateString("View.Bdt.tooltip", "Integration step"));;
    getView().getElement("bTol").setProperty("format", translateString("View.bTol.format", "tol = 0.##E0")).setProperty("tooltip", translateString("View.bTol.tooltip", "Maximum integration error"));;
    getView().getElement("startButton").setProperty("tooltip", translateString("View.startButton.tooltip", "Starts and stops the simulation.")).setProperty("imageOn", translateString("View.startButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn", translateString("View.startButton.mnemonicOn", "g")).setProperty("imageOff", translateString("View.startButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff", translateString("View.startButton.mnemonicOff", "s"));;
    getView().getElement("stepButton").setProperty("image", translateString("View.stepButton.image", "/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("tooltip", translateString("View.stepButton.tooltip", "Steps the simulation"));;
    getView().getElement("Reset").setProperty("image", translateString("View.Reset.image", "/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("tooltip", translateString("View.Reset.tooltip", "Resets the initial conditions."));;
    getView().getElement("Zoom").setProperty("tooltip", translateString("View.Zoom.tooltip", "Zoom"));;
    super.setViewLocale();
  }

}
