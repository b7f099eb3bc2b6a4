/*
 * Builds and configures the Ejs simulation driver for a Henon_Poincare model. The constructor
 * reads the osp_ejs system property to set whether it runs under Ejs, links itself and a newly
 * built Henon_PoincareView into the model, and then sets the loop rate. It finishes with a reset
 * and with autoplay off. getWindowsList and getMainWindow both report one window, "Main".
 * setViewLocale looks up view elements by name and pushes localized titles, number formats,
 * tooltips, mnemonics and button images onto them before handing over to the superclass.
 */
package users.ehu.jma.chaos.Henon_Poincare;

/**
 * Class to define the Simulation part of the model in Ejs
 */
class Henon_PoincareSimulation extends org.colos.ejs.library.Simulation {

  /** Constructor */
  public Henon_PoincareSimulation(Henon_Poincare _model, String _name,java.awt.Frame _mainFrame, java.net.URL _codeBase, boolean _useControl) {
    // Reading a system property can throw a SecurityException under a security manager, as in a
    // browser applet; the catch then treats the run as outside Ejs.
    try {
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception exc) {
      setUnderEjs(false);
    }

    setCodebase(_codeBase);

    setModel(_model);
    // The link runs both ways: the model keeps this simulation here and its view below, so model
    // code can call into both.
    _model._simulation = this;

    /** The view is constructed passing this class as argument */
    _model._view = new Henon_PoincareView(this,_name,_mainFrame);
    setView(_model._view);

    // At 25 frames per second with one step per display, each redraw follows exactly one model
    // step.
    setFPS(25);
    setStepsPerDisplay(1);
    // Both branches reset and turn autoplay off, and only the order differs: with control enabled
    // autoplay is cleared before the reset runs, otherwise after it.
    if (_useControl) {
      setAutoplay(false);
      reset();
    } else {
      reset();
      setAutoplay(false);
    }
  }

  @Override
public java.util.ArrayList getWindowsList() {
    // "Main" is the only window listed, and the same name is returned by getMainWindow and used as
    // the first element key in setViewLocale.
    java.util.ArrayList<String> list = new java.util.ArrayList<String>();
    list.add("Main");
    return list;
  }

  @Override
  public String getMainWindow() { return "Main"; }

  @Override
  protected void setViewLocale () {
    // Each translateString call pairs a resource key with the default text shown, and the
    // setProperty calls chain on the same element.
    getView().getElement("Main").setProperty("title", translateString("View.Main.title","Hénon-Heiles Hamiltonian")).setProperty("size", translateString("View.Main.size","640,360"));
    // Bare lookups like this one set no property on their element.
    getView().getElement("Upper");
    getView().getElement("Phase_space").setProperty("tooltip", translateString("View.Phase_space.tooltip","Use mouse to change projection"));
    getView().getElement("SectionPlane");
    getView().getElement("Xaxis");
    getView().getElement("Yaxis");
    getView().getElement("Zaxis");
    getView().getElement("Xlabel").setProperty("text", translateString("View.Xlabel.text","X"));
    getView().getElement("Ylabel").setProperty("text", translateString("View.Ylabel.text","Y"));
    getView().getElement("Zlabel").setProperty("text", translateString("View.Zlabel.text","Py"));
    getView().getElement("Orbit");
    getView().getElement("Points");
    // The x and y formats label the section plot's axes as y and py, which matches the tooltip's
    // (y0, py0) pick for the next run.
    getView().getElement("Section").setProperty("title", translateString("View.Section.title","x = 0")).setProperty("xFormat", translateString("View.Section.xFormat","y = 0.###")).setProperty("yFormat", translateString("View.Section.yFormat","py = 0.###")).setProperty("tooltip", translateString("View.Section.tooltip","Select with mouse (y0, py0) for next run"));
    getView().getElement("SectionPoints");
    getView().getElement("borderu");
    getView().getElement("borderd");
    getView().getElement("Bottom");
    getView().getElement("Controls");
    getView().getElement("yy").setProperty("format", translateString("View.yy.format","y = 0.##")).setProperty("tooltip", translateString("View.yy.tooltip","Initial coordinate y"));
    getView().getElement("pyy").setProperty("format", translateString("View.pyy.format","py = 0.##")).setProperty("tooltip", translateString("View.pyy.tooltip","Initial momentum py"));
    getView().getElement("energy").setProperty("format", translateString("View.energy.format","E = 0.#######")).setProperty("tooltip", translateString("View.energy.tooltip","Total energy"));
    // The Java literal holds a single backslash, so the format text is $\Delta$t = 0.###.
    getView().getElement("dt").setProperty("format", translateString("View.dt.format","$\\Delta$t = 0.###")).setProperty("tooltip", translateString("View.dt.tooltip","Integration step"));
    getView().getElement("tolerance").setProperty("format", translateString("View.tolerance.format","tol = 0.##E0")).setProperty("tooltip", translateString("View.tolerance.tooltip","Maximum relative error in numerical integration"));
    getView().getElement("Omega").setProperty("format", translateString("View.Omega.format","$\\Omega$ = 0.##")).setProperty("tooltip", translateString("View.Omega.tooltip","Angular velocity of presentation"));
    getView().getElement("ShowAxes").setProperty("text", translateString("View.ShowAxes.text","Axes")).setProperty("mnemonic", translateString("View.ShowAxes.mnemonic","a")).setProperty("tooltip", translateString("View.ShowAxes.tooltip","Show axes?"));
    getView().getElement("ShowPoincaré").setProperty("text", translateString("View.ShowPoincaré.text","Plane")).setProperty("mnemonic", translateString("View.ShowPoincaré.mnemonic","p")).setProperty("tooltip", translateString("View.ShowPoincaré.tooltip","Show plane y = 0?"));
    // The On and Off pairs give the image and mnemonic for each state of the two-state start
    // button.
    getView().getElement("startButton").setProperty("tooltip", translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn", translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn", translateString("View.startButton.mnemonicOn","g")).setProperty("imageOff", translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff", translateString("View.startButton.mnemonicOff","s"));
    getView().getElement("resetButton").setProperty("image", translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("tooltip", translateString("View.resetButton.tooltip","Resets the initial conditions."));
    getView().getElement("clearOrbit").setProperty("text", translateString("View.clearOrbit.text","Orbit")).setProperty("image", translateString("View.clearOrbit.image","/org/opensourcephysics/resources/controls/images/erase.gif")).setProperty("mnemonic", translateString("View.clearOrbit.mnemonic","o")).setProperty("tooltip", translateString("View.clearOrbit.tooltip","Clear projection of phase orbit"));
    getView().getElement("clearAll").setProperty("text", translateString("View.clearAll.text","All")).setProperty("image", translateString("View.clearAll.image","/org/opensourcephysics/resources/controls/images/erase.gif")).setProperty("mnemonic", translateString("View.clearAll.mnemonic","a")).setProperty("tooltip", translateString("View.clearAll.tooltip","Clear solution"));
    // The superclass is called after the element properties above have been set.
    super.setViewLocale();
  }

}
