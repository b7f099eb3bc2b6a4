/*
 * Connects the Duffing_measure model to its view and sets the animation pace; it also pushes
 * localized labels, number formats and tooltips into the view's elements. The constructor checks
 * whether the program is running under EJS, then registers the code base, the model and a new
 * view. It sets the model's back-references along the way, fixes the frame rate and step rate, and
 * resets with autoplay left off. setViewLocale looks up each labelled element by name and sets its
 * properties from translation keys, each paired with English text, before handing over to the
 * superclass.
 */
package users.ehu.jma.chaos.Duffing_measure;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

//---------------------------------------------------------------------------------------------------
// Class for the Simulation
//---------------------------------------------------------------------------------------------------
class Duffing_measureSimulation extends Simulation {

  public Duffing_measureSimulation(final Duffing_measure _model, final String _viewName, final Frame _frame, final URL _codeBase, final boolean _haveFrame) {
    try {
      // System.getProperty can throw SecurityException under a security manager, so the catch
      // falls back to not running under EJS.
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch(Exception exc) {
      setUnderEjs(false);
    }
    setCodebase(_codeBase);
    setModel(_model);
    // The model gets its simulation back-reference before the view is built, and the same
    // expression stores the new view in the model and registers it here.
    _model._simulation=this;
    setView(_model._view = new Duffing_measureView(this,_viewName,_frame));
    // At 25 frames per second with one model step per display, a playing simulation advances about
    // 25 steps each second.
    setFPS(25);
    setStepsPerDisplay(1);
    // Both branches reset and leave autoplay off; they differ only in whether autoplay is switched
    // off before or after the reset runs.
    if (_haveFrame) {
      setAutoplay(false);
      reset();
    } else {
      reset();
      setAutoplay(false);
    }
  }
  /**
   * A new single-entry list is built on each call, so callers may change it without affecting
   * later calls.
   */
  public ArrayList getWindowsList() {
    ArrayList windowsList = new ArrayList();
    windowsList.add("Main");
    return windowsList;
  }
  public String getMainWindow() {
    return "Main";
  }
  protected void setViewLocale() {
     // Each property value is fetched by a "View.<element>.<property>" key through
     // translateString, with the English text passed alongside it; the size string is a
     // width,height pair.
     getView().getElement("Main").setProperty("title", translateString("View.Main.title","Duffing oscillator")).setProperty("size", translateString("View.Main.size","604,505"));
    // Container elements such as Controls, Graph, PointSet and Poincare are only looked up here
    // and get no translated properties.
    getView().getElement("Controls");
     getView().getElement("Kq").setProperty("format", translateString("View.Kq.format","x = 0.##")).setProperty("tooltip", translateString("View.Kq.tooltip","Center position"));
     getView().getElement("Kqd").setProperty("format", translateString("View.Kqd.format","dx/dt = 0.##")).setProperty("tooltip", translateString("View.Kqd.tooltip","Center velocity"));
     getView().getElement("Gamma").setProperty("format", translateString("View.Gamma.format","$\\gamma$ = 0.###")).setProperty("tooltip", translateString("View.Gamma.tooltip","Damping coefficient"));
     getView().getElement("f0").setProperty("format", translateString("View.f0.format","f = 0.###")).setProperty("tooltip", translateString("View.f0.tooltip","Amplitude of external force"));
     // The pattern "N = 0" shows the point count as a whole number, while the other fields show up
     // to two or three decimals.
     getView().getElement("Kn").setProperty("format", translateString("View.Kn.format","N = 0")).setProperty("tooltip", translateString("View.Kn.tooltip","Number of points in a diameter"));
     getView().getElement("Kd").setProperty("format", translateString("View.Kd.format","d = 0.##")).setProperty("tooltip", translateString("View.Kd.tooltip","Set diameter"));
     getView().getElement("Rval").setProperty("format", translateString("View.Rval.format","R = 0.###")).setProperty("tooltip", translateString("View.Rval.tooltip","Point radius"));
     getView().getElement("Skipping").setProperty("format", translateString("View.Skipping.format","skip 0 cycles")).setProperty("tooltip", translateString("View.Skipping.tooltip","How many cycles to skip before drawing the Poincaré section"));
     // The options value is one semicolon-separated string, here giving three choices for the
     // point-set shape.
     getView().getElement("Type").setProperty("options", translateString("View.Type.options","Square;Hollow;Circle")).setProperty("tooltip", translateString("View.Type.tooltip","Geomery of point set"));
    // Icon paths and mnemonics go through translation too, so a locale can replace the play,
    // pause, step and reset images and keys.
    getView().getElement("startButton").setProperty("tooltip", translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn", translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("imageOff", translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
    getView().getElement("stepButton").setProperty("image", translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("mnemonic", translateString("View.stepButton.mnemonic","s")).setProperty("tooltip", translateString("View.stepButton.tooltip","Single step the simulation"));
    getView().getElement("resetButton").setProperty("image", translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic", translateString("View.resetButton.mnemonic","r")).setProperty("tooltip", translateString("View.resetButton.tooltip","Resets the initial conditions."));
    getView().getElement("Graph");
     getView().getElement("Ensemble").setProperty("title", translateString("View.Ensemble.title","Set evolution")).setProperty("titleX", translateString("View.Ensemble.titleX","x")).setProperty("titleY", translateString("View.Ensemble.titleY","v = x'")).setProperty("xFormat", translateString("View.Ensemble.xFormat","x=0.### /")).setProperty("yFormat", translateString("View.Ensemble.yFormat","v=0.###")).setProperty("tooltip", translateString("View.Ensemble.tooltip","Use the mouse to choose the position of the middle point"));
    getView().getElement("PointSet");
     getView().getElement("Center");
     getView().getElement("Point").setProperty("title", translateString("View.Point.title","Poincaré section")).setProperty("titleX", translateString("View.Point.titleX","x")).setProperty("titleY", translateString("View.Point.titleY","v = x'")).setProperty("xFormat", translateString("View.Point.xFormat","x=0.### /")).setProperty("yFormat", translateString("View.Point.yFormat","v=0.###")).setProperty("tooltip", translateString("View.Point.tooltip","Use the mouse to choose the position of the middle point"));
    getView().getElement("Transitory").setProperty("text", translateString("View.Transitory.text","Transitory"));
    getView().getElement("Poincare");
    getView().getElement("Center2");
    // The superclass call comes last, after every element-specific property has been set.
    super.setViewLocale();
  }
}
