/*
 * Connects an action model to a new actionView and to the outside simulation library's loop, and
 * gives the library its window names and translated view texts. The constructor first reads
 * whether it runs under the library, then stores the codebase and model and links the model back
 * to this simulation. Only after that does it build the view, which it hands to both the model and
 * this simulation. Last, it fixes the timing and resets once with autoplay off. setViewLocale
 * writes each translated property onto its element by key and then hands over to the superclass.
 */
package users.ehu.jma.analytical_mechanics.action;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

//---------------------------------------------------------------------------------------------------
// Class for the Simulation
//---------------------------------------------------------------------------------------------------
class actionSimulation extends Simulation {

  public actionSimulation(final action _model, final String _viewName, final Frame _frame, final URL _codeBase, final boolean _haveFrame) {
    try {
      // Reading a system property can throw, for example under a security manager, so any failure
      // is treated as not running under the outside simulation library.
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch(Exception exc) {
      setUnderEjs(false);
    }
    setCodebase(_codeBase);
    setModel(_model);
    // The model gets its back-reference before the view is built and before reset runs, so by the
    // time it is reset it already points to this simulation.
    _model._simulation=this;
    // The same view object is kept in the model's _view field and in this simulation.
    setView(_model._view = new actionView(this,_viewName,_frame));
    // Nothing is played, so the rate only matters for redrawing.
    setFPS(25);
    // Each redraw follows exactly one model step.
    setStepsPerDisplay(1);
    // Both branches end with autoplay off and a single reset. Only the order of the two calls
    // depends on _haveFrame.
    if (_haveFrame) {
      setAutoplay(false);
      reset();
    } else {
      reset();
      setAutoplay(false);
    }
  }
  /**
   * The only window, which is also the main window.
   */
  public ArrayList getWindowsList() {
    ArrayList windowsList = new ArrayList();
    // "Main" is the same name that getMainWindow returns and that setViewLocale looks up for the
    // window title and size.
    windowsList.add("Main");
    return windowsList;
  }
  public String getMainWindow() {
    return "Main";
  }
  /**
   * Re-applies every translated property of the view, with the same keys and defaults.
   */
  protected void setViewLocale() {
    // Each key is built as View, then the element name, then the property name. The second
    // argument is the English text the element gets by default.
    getView().getElement("Main").setProperty("title", translateString("View.Main.title","Action of the harmonic oscillator")).setProperty("size", translateString("View.Main.size","640,440"));
    getView().getElement("Left").setProperty("size", translateString("View.Left.size","104,0"));
    getView().getElement("Bomega").setProperty("format", translateString("View.Bomega.format","$\\omega$ = 0.##")).setProperty("tooltip", translateString("View.Bomega.tooltip","Frequency"));
    getView().getElement("Bt1").setProperty("format", translateString("View.Bt1.format","t1 = 0.##")).setProperty("tooltip", translateString("View.Bt1.tooltip","Initial time"));
    getView().getElement("Bt2").setProperty("format", translateString("View.Bt2.format","t2  = 0.##")).setProperty("tooltip", translateString("View.Bt2.tooltip","Final time"));
    getView().getElement("Bx1").setProperty("format", translateString("View.Bx1.format","x1  = 0.##")).setProperty("tooltip", translateString("View.Bx1.tooltip","Initial position"));
    getView().getElement("Bx2").setProperty("format", translateString("View.Bx2.format","x2 = 0.##")).setProperty("tooltip", translateString("View.Bx2.tooltip","Final position"));
    // Unlike the other number formats, this pattern has no fraction part, so N is shown as a whole
    // number.
    getView().getElement("BN").setProperty("format", translateString("View.BN.format","N = 0")).setProperty("tooltip", translateString("View.BN.tooltip","Number of points in the mathematical trajectory"));
    getView().getElement("Baction").setProperty("format", translateString("View.Baction.format","I = 0.##")).setProperty("tooltip", translateString("View.Baction.tooltip","Action"));
    getView().getElement("Bmin").setProperty("format", translateString("View.Bmin.format","Imin  = 0.##")).setProperty("tooltip", translateString("View.Bmin.tooltip","Action along the physical solution"));
    getView().getElement("Bphysical").setProperty("text", translateString("View.Bphysical.text","Physical")).setProperty("mnemonic", translateString("View.Bphysical.mnemonic","p")).setProperty("tooltip", translateString("View.Bphysical.tooltip","Always show the physical solution (in red)."));
    getView().getElement("Physical").setProperty("text", translateString("View.Physical.text","Solution")).setProperty("mnemonic", translateString("View.Physical.mnemonic","s")).setProperty("tooltip", translateString("View.Physical.tooltip","Show the physical trajectory."));
    // The image is given as a resource path, and it is translated like the other texts so that
    // each locale can swap it.
    getView().getElement("Start").setProperty("image", translateString("View.Start.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic", translateString("View.Start.mnemonic","r")).setProperty("tooltip", translateString("View.Start.tooltip","Reset the initial conditions."));
    getView().getElement("Configuration").setProperty("title", translateString("View.Configuration.title","Configuration")).setProperty("titleX", translateString("View.Configuration.titleX","t")).setProperty("titleY", translateString("View.Configuration.titleY","x")).setProperty("xFormat", translateString("View.Configuration.xFormat","t=0.### /")).setProperty("yFormat", translateString("View.Configuration.yFormat","x=0.###")).setProperty("tooltip", translateString("View.Configuration.tooltip","Use mouse to move trajectory points"));
    getView().getElement("PhysicalSol");
    getView().getElement("Trajectory");
    getView().getElement("LeftEnd");
    getView().getElement("RightEnd");
    // The superclass's locale handling runs last, after every element above has its translated
    // texts.
    super.setViewLocale();
  }
}
