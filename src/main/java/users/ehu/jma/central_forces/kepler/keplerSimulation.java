/*
 * Controller that ties a kepler model to a new keplerView and is created inside the model's
 * constructor. The constructor sets setUnderEjs from the osp_ejs system property and registers the
 * model. It writes itself and the view into the model's fields, then fixes 15 frames per second
 * with one step per display before resetting. It reports one window, Main, which is also the main
 * window. setViewLocale pushes translated titles, formats, tooltips, mnemonics and icons into the
 * view elements.
 */
package users.ehu.jma.central_forces.kepler;

import java.awt.Frame;
import java.net.URL;

/**
 * keplerSimulation is the Simulation controller subclass
 **/
class keplerSimulation extends org.colos.ejs.library.Simulation {

  public keplerSimulation(kepler _model,
    String _modelName,
    Frame _theFrame,
    URL _theCodeBase,
    boolean _isControl) {
    // Only the exact string "true" turns it on; a missing property, or any exception while reading
    // it, leaves it false.
    try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); } catch(Exception _exc) { setUnderEjs(false); }
    setCodebase(_theCodeBase);
    setModel(_model);
    // kepler's constructor casts getView's result right after this constructor returns, and
    // _model._view is set here as well.
    _model._simulation = this;
    setView(_model._view = new keplerView(this,_modelName,_theFrame));
    setFPS(15);
    setStepsPerDisplay(1);
    // Both branches reset with autoplay off; they differ only in whether setAutoplay comes before
    // or after reset.
    if (_isControl) {
      setAutoplay(false);
      reset();
    } else {
      reset();
      setAutoplay(false);
    }
  }

  @Override
  public java.util.ArrayList getWindowsList() {
    java.util.ArrayList<String> __theWindowList = new java.util.ArrayList<String>();
    __theWindowList.add("Main");
    return __theWindowList;
  }

  @Override
  public String getMainWindow() { return "Main"; }

  @Override
  protected void setViewLocale() {
    // Each translateString call gets a key and a default text for that property.
    getView().getElement("Main")
      .setProperty("title",translateString("View.Main.title","Newtonian orbits and equivalent problem"))
      .setProperty("size",translateString("View.Main.size","636,354"))
;
    // Elements with nothing to translate are only looked up, and no property is set on them.
    getView().getElement("Graphs")
;
    getView().getElement("Dim1")
      .setProperty("title",translateString("View.Dim1.title","Equivalent problem"))
      .setProperty("titleY",translateString("View.Dim1.titleY","Energy"))
      .setProperty("xFormat",translateString("View.Dim1.xFormat","r=0.###"))
      .setProperty("yFormat",translateString("View.Dim1.yFormat","E=0.###"))
      .setProperty("tooltip",translateString("View.Dim1.tooltip","Use mouse to select position and energy"))
;
    getView().getElement("Axis0")
;
    getView().getElement("Effective")
;
    getView().getElement("Orbit1")
;
    getView().getElement("Particle1")
;
    getView().getElement("Dim2")
      .setProperty("tooltip",translateString("View.Dim2.tooltip","Choose position with mouse"))
;
    getView().getElement("Runge")
;
    getView().getElement("PolarOrbit")
;
    getView().getElement("Particle")
;
    getView().getElement("Center")
;
    getView().getElement("Zoom")
      .setProperty("tooltip",translateString("View.Zoom.tooltip","Zoom"))
;
    getView().getElement("Down")
;
    getView().getElement("Buttons")
;
    getView().getElement("BE")
      .setProperty("format",translateString("View.BE.format","E = 0.###"))
      .setProperty("tooltip",translateString("View.BE.tooltip","Mechanical energy"))
;
    getView().getElement("Br")
      .setProperty("format",translateString("View.Br.format","r = 0.###"))
      .setProperty("tooltip",translateString("View.Br.tooltip","Polar distance"))
;
    // The double backslash in the Java literal leaves a single backslash in the format text.
    getView().getElement("Bphi")
      .setProperty("format",translateString("View.Bphi.format","$\\phi$ = 0.###"))
      .setProperty("tooltip",translateString("View.Bphi.tooltip","Polar angle"))
;
    getView().getElement("Battractive")
      .setProperty("text",translateString("View.Battractive.text","Attractive"))
      .setProperty("mnemonic",translateString("View.Battractive.mnemonic","a"))
      .setProperty("tooltip",translateString("View.Battractive.tooltip","Attractive or repulsive force"))
;
    getView().getElement("Baway")
      .setProperty("text",translateString("View.Baway.text","Away"))
      .setProperty("mnemonic",translateString("View.Baway.mnemonic","w"))
      .setProperty("tooltip",translateString("View.Baway.tooltip","Initially moving away"))
;
    getView().getElement("Borbits")
      .setProperty("text",translateString("View.Borbits.text","Orbit"))
      .setProperty("mnemonic",translateString("View.Borbits.mnemonic","o"))
      .setProperty("tooltip",translateString("View.Borbits.tooltip","Show orbit?"))
;
    getView().getElement("Besz")
      .setProperty("format",translateString("View.Besz.format","$\\epsilon$ = 0.###"))
      .setProperty("tooltip",translateString("View.Besz.tooltip","Eccentricity"))
;
    getView().getElement("Bdt")
      .setProperty("format",translateString("View.Bdt.format","$\\Delta$t = 0.###"))
      .setProperty("tooltip",translateString("View.Bdt.tooltip","Integration step length"))
;
    getView().getElement("Bphi0")
      .setProperty("format",translateString("View.Bphi0.format","per = 0.###"))
      .setProperty("tooltip",translateString("View.Bphi0.tooltip","Pericentron direction"))
;
    // The start button takes a separate icon and mnemonic for its on and off states, taken from
    // the library's control images.
    getView().getElement("startButton")
      .setProperty("tooltip",translateString("View.startButton.tooltip","Start and stop the simulation."))
      .setProperty("imageOn",translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
      .setProperty("mnemonicOn",translateString("View.startButton.mnemonicOn","g"))
      .setProperty("imageOff",translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
      .setProperty("mnemonicOff",translateString("View.startButton.mnemonicOff","s"))
;
    getView().getElement("stepButton")
      .setProperty("image",translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif"))
      .setProperty("tooltip",translateString("View.stepButton.tooltip","Single step the simulation"))
;
    getView().getElement("resetButton")
      .setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
      .setProperty("tooltip",translateString("View.resetButton.tooltip","Resets the initial conditions."))
;
    // The superclass call runs after all element properties have been set.
    super.setViewLocale();
  } // end of setViewLocale method

} // end of Simulation class
