/*
 * Builds the simulation object that ties the model to its view and frame rate, and supplies the
 * view's localized text. The constructor checks whether it runs under EJS, registers the model,
 * creates the view, stores model and view back into the model's public fields, sets 15 frames per
 * second with one model step per frame, and resets. setViewLocale then sets the titles, formats,
 * tooltips, mnemonics and images of named elements by passing translateString a
 * View.<element>.<property> key and a default text.
 */
package users.ehu.jma.central_forces.quarticpotential;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

/**
 * This class is the simulation for the quarticpotential model
 */
class quarticpotentialSimulation extends Simulation {

  /**
   * Called from the model's constructor; the model's _simulation and _view are assigned here,
   * before setView, so the model can use them once this returns.
   */
  public quarticpotentialSimulation(quarticpotential _model,String _replacedName,
      Frame _replacedFrame, URL _replacedCodeBase, boolean _replacedWithControl) {
    super();
    try { 
      // Only the exact value true turns EJS mode on; an unset property gives false, and the catch
      // handles a security manager refusing property access.
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch(Exception _exc) {
      setUnderEjs(false); 
    }
    setCodebase(_replacedCodeBase);
    setModel(_model);
    _model._simulation = this;
    _model._view = new quarticpotentialView(this,_replacedName, _replacedFrame);
    setView(_model._view);
    setFPS(15);
    setStepsPerDisplay(1);
    // Both branches reset the model and leave autoplay off; they differ only in whether autoplay
    // is switched off before or after the reset.
    if(_replacedWithControl) {
      setAutoplay(false);
      reset();
    } else {
      reset();
      setAutoplay(false); // To make sure it does not start alone!
    }
  }

  /**
   * A single window named Main, matching getMainWindow and the first element set in setViewLocale.
   */
  public ArrayList getWindowsList() {
    ArrayList<String> _windowsList = new ArrayList<String>();
    _windowsList.add(0,"Main");
    return _windowsList;
  }

  public String getMainWindow() {
    return "Main";
  }

  protected void setViewLocale() {
    getView().getElement("Main").setProperty("title",translateString("View.Main.title","Central potential -k/r^4"))       
           .setProperty("size",translateString("View.Main.size","640,380"));
    // Elements with no translatable text are only fetched by name; no property is changed on them.
    getView().getElement("Graphics");
    getView().getElement("Dim1").setProperty("title",translateString("View.Dim1.title","Equivalent problem"))       
           .setProperty("titleY",translateString("View.Dim1.titleY","Energy"))       
           .setProperty("xFormat",translateString("View.Dim1.xFormat","r=0.###"))       
           .setProperty("yFormat",translateString("View.Dim1.yFormat","E=0.###"));
    getView().getElement("Axis0");
    getView().getElement("Effective");
    getView().getElement("Potential");
    getView().getElement("Centrifugal");
    getView().getElement("Energy");
    getView().getElement("Energy2");
    getView().getElement("Particle1");
    getView().getElement("Plane").setProperty("title",translateString("View.Plane.title","Plane of motion"))       
           .setProperty("tooltip",translateString("View.Plane.tooltip","Click to erase"));
    getView().getElement("Center");
    getView().getElement("Orbit");
    getView().getElement("zmin");
    getView().getElement("zmax");
    getView().getElement("Particle");
    getView().getElement("Bottom");
    getView().getElement("Buttons");
    getView().getElement("BE").setProperty("format",translateString("View.BE.format","E = 0.######"))       
           .setProperty("tooltip",translateString("View.BE.tooltip","Mechanical energy"));
    getView().getElement("Br").setProperty("format",translateString("View.Br.format","r = 0.###"))       
           .setProperty("tooltip",translateString("View.Br.tooltip","Polar distance"));
    getView().getElement("Borbits").setProperty("text",translateString("View.Borbits.text","Orbit"))       
           .setProperty("mnemonic",translateString("View.Borbits.mnemonic","o"))       
           .setProperty("tooltip",translateString("View.Borbits.tooltip","Show orbit?"));
    getView().getElement("Blimits").setProperty("text",translateString("View.Blimits.text","Limits"))       
           .setProperty("mnemonic",translateString("View.Blimits.mnemonic","l"))       
           .setProperty("tooltip",translateString("View.Blimits.tooltip","Show circles of maximum and minimum radius?"));
    getView().getElement("Forward").setProperty("text",translateString("View.Forward.text","Forward"))       
           .setProperty("mnemonic",translateString("View.Forward.mnemonic","f"))       
           .setProperty("tooltip",translateString("View.Forward.tooltip","Initially moving away?"));
    getView().getElement("Bdt").setProperty("format",translateString("View.Bdt.format","$\\Delta$t = 0.###"))       
           .setProperty("tooltip",translateString("View.Bdt.tooltip","Integration step"));
    // The pattern 0.##E0 shows tol in scientific notation, so 1e-10 appears as 1E-10.
    getView().getElement("bTol").setProperty("format",translateString("View.bTol.format","tol = 0.##E0"))       
           .setProperty("tooltip",translateString("View.bTol.tooltip","Maximum integration error"));
    // The On and Off pairs give the start button's images and mnemonics for its two states.
    getView().getElement("startButton").setProperty("tooltip",translateString("View.startButton.tooltip","Start and stop the simulation."))       
           .setProperty("imageOn",translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))       
           .setProperty("mnemonicOn",translateString("View.startButton.mnemonicOn","g"))       
           .setProperty("imageOff",translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))       
           .setProperty("mnemonicOff",translateString("View.startButton.mnemonicOff","s"));
    getView().getElement("stepButton").setProperty("image",translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif"))       
           .setProperty("tooltip",translateString("View.stepButton.tooltip","Single step the simulation"));
    getView().getElement("resetButton").setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))       
           .setProperty("tooltip",translateString("View.resetButton.tooltip","Resets the initial conditions."));
    getView().getElement("Zoom").setProperty("tooltip",translateString("View.Zoom.tooltip","Zoom"));
    // The superclass call comes last, after all the element properties above are set.
    super.setViewLocale();
  }

} // End of class quarticpotentialSimulation
