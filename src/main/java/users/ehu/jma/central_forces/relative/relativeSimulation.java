/*
 * Controls the relative-motion simulation. The constructor binds the model and builds its view,
 * and gives the model links to both. It then sets a pace of 15 frames per second with one model
 * step per frame, and resets with autoplay off. The window list and the main window both name only
 * "Main", the element whose title and size setViewLocale sets. setViewLocale looks up the view's
 * elements by name and fills their titles, sizes, tooltips, mnemonics, number formats and button
 * images through translateString, then calls the base-class version.
 */
package users.ehu.jma.central_forces.relative;

import java.awt.Frame;
import java.net.URL;

/**
 * relativeSimulation is the Simulation controller subclass
 **/
class relativeSimulation extends org.colos.ejs.library.Simulation {

  /**
   * The model's _simulation field points here before the view is built. The new view is stored in
   * the model's _view field in the same statement that hands it to setView, so both links exist
   * before reset() runs.
   */
  public relativeSimulation(relative _model,
    String _modelName,
    Frame _theFrame,
    URL _theCodeBase,
    boolean _isControl) {
    // Reading the property can throw where access is restricted, and that counts as not running
    // under the outside simulation library.
    try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); } catch(Exception _exc) { setUnderEjs(false); }
    setCodebase(_theCodeBase);
    setModel(_model);
    _model._simulation = this;
    setView(_model._view = new relativeView(this,_modelName,_theFrame));
    // One step per frame, so at 15 frames per second the model takes 15 steps for each second of
    // play.
    setFPS(15);
    setStepsPerDisplay(1);
    // Both branches call reset() once and leave autoplay off; _isControl only decides whether
    // autoplay is switched off before or after that reset.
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
    // A new list is made on each call, holding only "Main". getMainWindow returns the same name,
    // so the two must be changed together.
    java.util.ArrayList<String> __theWindowList = new java.util.ArrayList<String>();
    __theWindowList.add("Main");
    return __theWindowList;
  }

  @Override
  public String getMainWindow() { return "Main"; }

  @Override
  protected void setViewLocale() {
    // Keys follow the pattern View.<element>.<property>, and the second argument is the default
    // text. For example, the frame title is looked up as View.Main.title with default "Relative
    // motion and center-of-mass", and the size as View.Main.size with default 720,480.
    getView().getElement("Main")
      .setProperty("title",translateString("View.Main.title","Relative motion and center-of-mass"))
      .setProperty("size",translateString("View.Main.size","720,480"))
;
    // Elements such as Up that have no translatable property are only looked up by name and left
    // unchanged.
    getView().getElement("Up")
;
    getView().getElement("Zoom")
      .setProperty("tooltip",translateString("View.Zoom.tooltip","Zoom"))
;
    getView().getElement("Labels")
;
    getView().getElement("cm")
      .setProperty("text",translateString("View.cm.text","Inertial frame"))
;
    getView().getElement("rel")
      .setProperty("text",translateString("View.rel.text","Relative motion"))
;
    getView().getElement("Graphics")
;
    getView().getElement("CM")
      .setProperty("tooltip",translateString("View.CM.tooltip","Click to erase"))
;
    getView().getElement("Runge2")
;
    getView().getElement("PolarOrbit1")
;
    getView().getElement("PolarOrbit2")
;
    getView().getElement("Center2")
;
    getView().getElement("Pos2")
;
    getView().getElement("Particle2")
;
    getView().getElement("Orb2")
;
    getView().getElement("Pos1")
;
    getView().getElement("Particle1")
;
    getView().getElement("Orb1")
;
    getView().getElement("Separator")
;
    getView().getElement("Relative")
      .setProperty("tooltip",translateString("View.Relative.tooltip","Use mouse to choose relative position"))
;
    getView().getElement("Runge")
;
    getView().getElement("PolarOrbit")
;
    getView().getElement("RelativePos")
;
    getView().getElement("Particle")
;
    getView().getElement("Center")
;
    getView().getElement("CoM")
;
    getView().getElement("Down")
;
    getView().getElement("Left")
;
    getView().getElement("Buttons")
;
    // Number fields get a format made of a label and a digit pattern. 0.### allows up to three
    // decimals, while alpha further down uses 0.## for two.
    getView().getElement("BE")
      .setProperty("format",translateString("View.BE.format","E = 0.###"))
      .setProperty("tooltip",translateString("View.BE.tooltip","Mechanical energy"))
;
    getView().getElement("Br")
      .setProperty("format",translateString("View.Br.format","r = 0.###"))
      .setProperty("tooltip",translateString("View.Br.tooltip","Polar distance"))
;
    getView().getElement("Bphi")
      .setProperty("format",translateString("View.Bphi.format","$\\phi$ = 0.###"))
      .setProperty("tooltip",translateString("View.Bphi.tooltip","Polar angle"))
;
    getView().getElement("VVx")
      .setProperty("format",translateString("View.VVx.format","Vx = 0.###"))
      .setProperty("tooltip",translateString("View.VVx.tooltip","x component of the center-of-mass velocity"))
;
    // Check boxes get a label, a mnemonic key and a tooltip. Their mnemonics a, v and o differ
    // from each other and from the g, s and r of the control buttons.
    getView().getElement("Battractive")
      .setProperty("text",translateString("View.Battractive.text","Attractive"))
      .setProperty("mnemonic",translateString("View.Battractive.mnemonic","a"))
      .setProperty("tooltip",translateString("View.Battractive.tooltip","Is force attractive?"))
;
    getView().getElement("Baway")
      .setProperty("text",translateString("View.Baway.text","Vectors"))
      .setProperty("mnemonic",translateString("View.Baway.mnemonic","v"))
      .setProperty("tooltip",translateString("View.Baway.tooltip","Draw position vectors?"))
;
    getView().getElement("Borbits")
      .setProperty("text",translateString("View.Borbits.text","Orbit"))
      .setProperty("mnemonic",translateString("View.Borbits.mnemonic","o"))
      .setProperty("tooltip",translateString("View.Borbits.tooltip","Show orbit?"))
;
    getView().getElement("Becc")
      .setProperty("format",translateString("View.Becc.format","$\\epsilon$ = 0.###"))
      .setProperty("tooltip",translateString("View.Becc.tooltip","Eccentricity"))
;
    getView().getElement("Bdt")
      .setProperty("format",translateString("View.Bdt.format","$\\Delta$t = 0.###"))
      .setProperty("tooltip",translateString("View.Bdt.tooltip","Integration step"))
;
    getView().getElement("Bphi0")
      .setProperty("format",translateString("View.Bphi0.format","per = 0.###"))
      .setProperty("tooltip",translateString("View.Bphi0.tooltip","Pericentron direction"))
;
    getView().getElement("VVy")
      .setProperty("format",translateString("View.VVy.format","Vy = 0.###"))
      .setProperty("tooltip",translateString("View.VVy.tooltip","y component of the center-of-mass velocity"))
;
    // The start button has one image and mnemonic for each of its two states: play.gif with g, and
    // pause.gif with s.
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
      .setProperty("mnemonic",translateString("View.resetButton.mnemonic","r"))
      .setProperty("tooltip",translateString("View.resetButton.tooltip","Resets the initial conditions."))
;
    getView().getElement("Right")
      .setProperty("size",translateString("View.Right.size","100,0"))
;
    getView().getElement("alpha")
      .setProperty("format",translateString("View.alpha.format","m2/m1 = 0.##"))
      .setProperty("tooltip",translateString("View.alpha.tooltip","Quotient of masses in the range [0,1]"))
;
    // Called last, so the base-class step runs after every element above has its translated
    // properties.
    super.setViewLocale();
  } // end of setViewLocale method

} // end of Simulation class
