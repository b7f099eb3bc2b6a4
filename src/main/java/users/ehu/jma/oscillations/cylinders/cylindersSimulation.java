/*
 * Builds and configures the Simulation for the cylinders model. The constructor links model and
 * simulation both ways, creates the view, sets the frame rate and steps per display, and resets.
 * getWindowsList and getMainWindow name the two windows, Main and Graphics, which setViewLocale
 * fills with translated titles, sizes, formats and tooltips. The model's constructor reads the
 * view back through getView after this constructor returns, so the view must be set here.
 */
package users.ehu.jma.oscillations.cylinders;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

class cylindersSimulation extends Simulation{

  public cylindersSimulation(cylinders aModel,String simName,Frame parentFrame,URL codeBase,boolean processArguments) {
    super();
    try {
      // Only the exact string "true" counts. A missing property or any other value marks the
      // simulation as not running under EJS.
      boolean invokedByEjs = "true".equals(System.getProperty("osp_ejs"));
      setUnderEjs(invokedByEjs);
  } catch(Exception exc) { 
    setUnderEjs(false);
  }
    setCodebase(codeBase);
    setModel(aModel);
    // Sets the model's back reference now, because the model constructor's own assignment only
    // runs after this constructor returns and after the reset below.
    aModel._simulation  = this;
    // The new view is stored both in the model's _view field and as this simulation's view in one
    // expression.
    this.setView(aModel._view = new cylindersView(this,simName,parentFrame));
    // Redraws at 15 frames per second with one model step per redraw. With the model's default dt
    // of 0.05, model time advances by 0.75 per second of play.
    this.setFPS(15);
    this.setStepsPerDisplay(1);
    // Both branches reset and turn autoplay off. The only difference is order: autoplay is set
    // before the reset when arguments are to be processed.
    if (processArguments){
      this.setAutoplay(false);
      this.reset();
    }
    else {
      this.reset();
      this.setAutoplay(false);
    }
  }

  /**
   * Lists the window names in the same spelling that setViewLocale uses for its getElement calls.
   */
  public ArrayList getWindowsList() {
    ArrayList winList = new ArrayList();
    winList.add("Main");
    winList.add("Graphics");
    return winList;
  }

  public String getMainWindow() {
      return "Main";
  }

  protected void setViewLocale() {
    // Each translateString call takes a resource key and the default text for it, here the title
    // Cylinders and the size 513,277.
    getView().getElement("Main").setProperty("title", translateString("View.Main.title","Cylinders")).setProperty("size", translateString("View.Main.size","513,277"));
    getView().getElement("Buttons");
    getView().getElement("Bmu").setProperty("format", translateString("View.Bmu.format","$\\mu$ = 0.##")).setProperty("tooltip", translateString("View.Bmu.tooltip","Coefficient of dynamic friction"));
    getView().getElement("Bxc").setProperty("format", translateString("View.Bxc.format","a = 0.##")).setProperty("tooltip", translateString("View.Bxc.tooltip","Half the distance between cylinders"));
    getView().getElement("Bdt").setProperty("format", translateString("View.Bdt.format","$\\Delta$t  = 0.##")).setProperty("tooltip", translateString("View.Bdt.tooltip","Simulation step"));
    getView().getElement("Number").setProperty("format", translateString("View.Number.format","N = 0")).setProperty("tooltip", translateString("View.Number.tooltip","Number of point displayed in graphics"));
    getView().getElement("Vectors").setProperty("text", translateString("View.Vectors.text","Forces")).setProperty("mnemonic", translateString("View.Vectors.mnemonic","f")).setProperty("tooltip", translateString("View.Vectors.tooltip","Show contact forces"));
    getView().getElement("startButton").setProperty("tooltip", translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn", translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn", translateString("View.startButton.mnemonicOn","g")).setProperty("imageOff", translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff", translateString("View.startButton.mnemonicOff","s"));
    getView().getElement("stepButton").setProperty("image", translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("tooltip", translateString("View.stepButton.tooltip","Step the simulation."));
    getView().getElement("resetButton").setProperty("image", translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic", translateString("View.resetButton.mnemonic","h")).setProperty("tooltip", translateString("View.resetButton.tooltip","Reset initial settings"));
    getView().getElement("Figure").setProperty("tooltip", translateString("View.Figure.tooltip","Move with mouse centers of bar and right cylinder"));
    getView().getElement("Cylinder1");
    getView().getElement("Cylinder2");
    getView().getElement("CylinderCenter1");
    getView().getElement("CylinderCenter2");
    getView().getElement("Bar");
    getView().getElement("N1");
    getView().getElement("N2");
    getView().getElement("R1");
    getView().getElement("R2");
    getView().getElement("Center");
    getView().getElement("Point1");
    getView().getElement("Point2");
    getView().getElement("Label1").setProperty("text", translateString("View.Label1.text","Normal forces"));
    getView().getElement("Label2").setProperty("text", translateString("View.Label2.text","Friction"));
    getView().getElement("Graphics").setProperty("title", translateString("View.Graphics.title","Evolution")).setProperty("size", translateString("View.Graphics.size","442,300")).setProperty("tooltip", translateString("View.Graphics.tooltip","Click to erase"));
    getView().getElement("GraphPanel").setProperty("title", translateString("View.GraphPanel.title","(t,x)")).setProperty("tooltip", translateString("View.GraphPanel.tooltip","Click to erase"));
    getView().getElement("Orbit");
    // Called last, after every element of this view has been given its text.
    super.setViewLocale();
  }
}
