/*
 * Binds the rod model to a view and configures playback. The constructor links model, simulation
 * and view in both directions, runs at 25 frames per second with one step per frame, and leaves
 * autoplay off. Main is the only listed and main window. setViewLocale sets titles, sizes,
 * formats, tooltips, button images and mnemonics for named view elements. Each element passes a
 * key and its default English text to translateString, then hands over to the base class.
 */
package users.ehu.jma.analytical_mechanics.rod;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

class rodSimulation extends Simulation {

  public rodSimulation(rod _model, String _name, Frame _frame, URL _codebase, boolean _isStandAlone) {
    // Running under EJS is signalled by the osp_ejs system property equal to "true"; any failure
    // reading it means not under EJS.
    try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); }
    catch (Exception _exc) { setUnderEjs(false); }
    setCodebase(_codebase);
    setModel(_model);
    _model._simulation=this;
    // The view is created here and stored in the model before reset, since the model's
    // initialization calls _view.resetTraces.
    setView(_model._view = new rodView(this, _name, _frame));
    setFPS(25);
    setStepsPerDisplay(1);
    // Only the order differs between the two branches: autoplay is turned off before or after
    // reset, and both leave it off.
    if (_isStandAlone) { setAutoplay(false); reset(); }
    else {
      reset();
      setAutoplay(false);
    }
  }

  public ArrayList getWindowsList() {
    ArrayList _list = new ArrayList();
    _list.add("Main");
    return _list;
  }

  public String getMainWindow() { return "Main"; }


  protected void setViewLocale() {
    // Set the title, size and such properties of each view
    getView().getElement("Main").setProperty("title",translateString("View.Main.title","Falling rod")).setProperty("size",translateString("View.Main.size","640,460"));
    // Elements with nothing to translate are still looked up, in the same order as the others.
    getView().getElement("Left");
    getView().getElement("Void");
    getView().getElement("Height").setProperty("tooltip",translateString("View.Height.tooltip","Initial height of upper end"));
    getView().getElement("Center");
    getView().getElement("Graph");
    getView().getElement("Evolution").setProperty("title",translateString("View.Evolution.title","Evolution of the upper end height")).setProperty("titleY",translateString("View.Evolution.titleY","y")).setProperty("xFormat",translateString("View.Evolution.xFormat","t = 0.###")).setProperty("yFormat",translateString("View.Evolution.yFormat","y = 0.###"));
    getView().getElement("HeightEvolution");
    getView().getElement("Space").setProperty("xFormat",translateString("View.Space.xFormat","null")).setProperty("yFormat",translateString("View.Space.yFormat","y = 0.###"));
    getView().getElement("Table");
    getView().getElement("Wall");
    getView().getElement("Rod");
    getView().getElement("Upper");
    getView().getElement("CenterPoint");
    getView().getElement("UpperTraj");
    getView().getElement("CenterTraj");
    getView().getElement("Times");
    getView().getElement("t1").setProperty("tooltip",translateString("View.t1.tooltip","At this time the rod leaves the wall"));
    getView().getElement("t2").setProperty("tooltip",translateString("View.t2.tooltip","At this time the rod reaches the horizontal"));
    getView().getElement("Bottom");
    getView().getElement("Controls");
    getView().getElement("Display");
    getView().getElement("h").setProperty("format",translateString("View.h.format","h = 0.###")).setProperty("tooltip",translateString("View.h.tooltip","Initial height of upper end"));
    // The $\Delta$ text is the display form of Δ for the step-size field's label.
    getView().getElement("dt").setProperty("format",translateString("View.dt.format","$\\Delta$t = 0.####")).setProperty("tooltip",translateString("View.dt.tooltip","Integration step"));
    getView().getElement("Pause").setProperty("text",translateString("View.Pause.text","Events")).setProperty("mnemonic",translateString("View.Pause.mnemonic","e")).setProperty("tooltip",translateString("View.Pause.tooltip","Pause when the rod leaves the wall or reaches the horizontal"));
    getView().getElement("ShowTrajectories").setProperty("text",translateString("View.ShowTrajectories.text","Trajectories")).setProperty("tooltip",translateString("View.ShowTrajectories.tooltip","Show the trajectories of the upper end and the center point"));
    getView().getElement("Buttons");
    getView().getElement("Start").setProperty("image",translateString("View.Start.image","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonic",translateString("View.Start.mnemonic","g")).setProperty("tooltip",translateString("View.Start.tooltip","Start simulation from initial conditions"));
    getView().getElement("Continue").setProperty("image",translateString("View.Continue.image","/org/opensourcephysics/resources/controls/images/continue.gif")).setProperty("mnemonic",translateString("View.Continue.mnemonic","c")).setProperty("tooltip",translateString("View.Continue.tooltip","Continue simulation"));
    getView().getElement("Stop").setProperty("image",translateString("View.Stop.image","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonic",translateString("View.Stop.mnemonic","s")).setProperty("tooltip",translateString("View.Stop.tooltip","Stop simulation"));
    getView().getElement("Reset").setProperty("text",translateString("View.Reset.text","Reset")).setProperty("image",translateString("View.Reset.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",translateString("View.Reset.mnemonic","r")).setProperty("tooltip",translateString("View.Reset.tooltip","Reciver initial settings"));
    // The base class runs after the element properties are set.
    super.setViewLocale();
  }

}
