/*
 * Wires the model to its view and sets up the run loop, and supplies the window list and the
 * translatable strings for the view's elements. The constructor registers itself on the model
 * before the view is created. The new view is stored straight into the model's _view field, which
 * the model's constructor then reads back through getView. setViewLocale looks up each element by
 * name and sets titles, formats, tooltips and button images through translateString, whose second
 * argument is the default text.
 */
package users.ehu.jma.analytical_mechanics.adiabatic;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

class adiabaticSimulation extends Simulation {

  public adiabaticSimulation(adiabatic _model,String _name, Frame _frame, URL _codebase, boolean _application) {

    // Runs under EJS only when the osp_ejs system property is exactly "true"; any exception from
    // reading the property falls back to false.
    try { this.setUnderEjs("true".equals(System.getProperty("osp_ejs"))); }
    catch (Exception _exc) { this.setUnderEjs(false); }
    this.setCodebase(_codebase);
    this.setModel(_model);

    // all programs start with these two lines:
    _model._simulation = this;
    // One assignment stores the view on the model and passes the same object to setView.
    this.setView(_model._view = new adiabaticView(this,_name,_frame));

    // 25 frames per second
    this.setFPS(25);
    this.setStepsPerDisplay(1); // Perform 1 step per cycle

    // Both branches leave autoplay off; they differ only in whether it is switched off before or
    // after reset().
    if (_application) {
      this.setAutoplay(false);
      this.reset();
    } else {
      this.reset();
      this.setAutoplay(false);
    }
  }

  @Override
public ArrayList getWindowsList () {
    // A single window named Main, the same name that getMainWindow returns and setViewLocale gives
    // a title.
    ArrayList res = new ArrayList();
    res.add("Main");
      return res;
  }

  @Override
public String getMainWindow () { return "Main"; }

  @Override
protected void setViewLocale  () {
    // The default title and the size 650,561 apply when no translation exists for the key.
    getView().getElement("Main").setProperty("title", translateString("View.Main.title", "Adiabatic theorem")).setProperty("size", translateString("View.Main.size", "650,561"));
    // Elements fetched without setting any property have no translatable text here.
    getView().getElement("center");
    getView().getElement("upper");
    getView().getElement("biesp");
    // The erase tooltip matches the model's phase press action, which resets the orbit trace.
    getView().getElement("phase").setProperty("title", translateString("View.phase.title", "Phase orbit")).setProperty("titleY", translateString("View.phase.titleY", "p")).setProperty("xFormat", translateString("View.phase.xFormat", "x = 0.###")).setProperty("yFormat", translateString("View.phase.yFormat", "v = 0.###")).setProperty("tooltip", translateString("View.phase.tooltip", "Click to erase"));
    getView().getElement("orbit");
    getView().getElement("phase2").setProperty("title", translateString("View.phase2.title", "Current cycle")).setProperty("titleY", translateString("View.phase2.titleY", "p")).setProperty("xFormat", translateString("View.phase2.xFormat", "x = 0.###")).setProperty("yFormat", translateString("View.phase2.yFormat", "v = 0.###"));
    getView().getElement("fillvectors");
    getView().getElement("orbit2");
    getView().getElement("position");
    getView().getElement("controls");
    getView().getElement("omega0").setProperty("format", translateString("View.omega0.format", "$\\omega$ = 0.###")).setProperty("tooltip", translateString("View.omega0.tooltip", "Initial omega"));
    getView().getElement("alpha").setProperty("format", translateString("View.alpha.format", "$\\alpha$ = 0.###")).setProperty("tooltip", translateString("View.alpha.tooltip", "alpha coefficient"));
    getView().getElement("beta").setProperty("format", translateString("View.beta.format", "$\\beta$ = 0.###")).setProperty("tooltip", translateString("View.beta.tooltip", "Beta exponent"));
    getView().getElement("dt").setProperty("format", translateString("View.dt.format", "$\\Delta$t = 0.###")).setProperty("tooltip", translateString("View.dt.tooltip", "Integration step"));
    getView().getElement("tolerance").setProperty("format", translateString("View.tolerance.format", "tol = 0.##E00")).setProperty("tooltip", translateString("View.tolerance.tooltip", "Maximum relative error"));
    getView().getElement("partial").setProperty("text", translateString("View.partial.text", "Partial")).setProperty("accelerator", translateString("View.partial.accelerator", "p")).setProperty("tooltip", translateString("View.partial.tooltip", "Show partial area"));
    getView().getElement("fillarea").setProperty("text", translateString("View.fillarea.text", "Fill")).setProperty("accelerator", translateString("View.fillarea.accelerator", "f")).setProperty("tooltip", translateString("View.fillarea.tooltip", "Fill area"));
    // Play/pause toggle: the on state shows the play image and the off state shows the pause
    // image.
    getView().getElement("startButton").setProperty("tooltip", translateString("View.startButton.tooltip", "Start and stop the simulation.")).setProperty("imageOn", translateString("View.startButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn", translateString("View.startButton.mnemonicOn", "g")).setProperty("imageOff", translateString("View.startButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff", translateString("View.startButton.mnemonicOff", "s"));
    getView().getElement("stepButton").setProperty("image", translateString("View.stepButton.image", "/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("tooltip", translateString("View.stepButton.tooltip", "Step the simulation."));
    getView().getElement("resetButton").setProperty("image", translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic", translateString("View.resetButton.mnemonic", "h")).setProperty("tooltip", translateString("View.resetButton.tooltip", "Reset initial settings"));
    getView().getElement("down");
    getView().getElement("numeric");
    // The text of these labels is set by the model's event action; only their tooltips are
    // translated here.
    getView().getElement("areaVal").setProperty("tooltip", translateString("View.areaVal.tooltip", "Proportional change of J"));
    getView().getElement("Eval").setProperty("tooltip", translateString("View.Eval.tooltip", "Proportional change of the energy"));
    getView().getElement("omegaVal").setProperty("tooltip", translateString("View.omegaVal.tooltip", "Proportional change of omega"));
    getView().getElement("evolution").setProperty("title", translateString("View.evolution.title", "Area")).setProperty("titleY", translateString("View.evolution.titleY", "A")).setProperty("xFormat", translateString("View.evolution.xFormat", "t = 0.###")).setProperty("yFormat", translateString("View.evolution.yFormat", "A = 0.###"));
    getView().getElement("areatrace");
    getView().getElement("endareas");
    // The base implementation runs after all the element strings above are set.
    super.setViewLocale();
  }

}
