/*
 * Builds the simulation object that ties a phasors model to a new phasorsView, sets its pacing and
 * re-applies the view's translated texts. The constructor links the model in both directions, then
 * creates the view and stores it in the model before reset runs. It then fixes the pacing and
 * calls reset with autoplay off. getWindowsList and getMainWindow name windows by the same element
 * names that setViewLocale looks up, so renaming a view element means changing every place that
 * uses it.
 */
package users.ehu.jma.oscillations.phasors;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

/**
 * Simulation object of the phasors of the driven, damped oscillator: links the model with its
 * view and re-applies the translated texts of the view.
 */
class phasorsSimulation extends Simulation {

  public phasorsSimulation (phasors _model,String _name,Frame _frame,URL _codebase,boolean _isStrict) {
  // Program running under the outside simulation library ?
    try {
      // The equals call on the literal gives false when the property is absent, and the catch
      // covers a security manager refusing the property read, so both cases run as outside the
      // library.
      setUnderEjs ("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception _exc) {
      setUnderEjs (false);
    }
    setCodebase(_codebase);
  // Link model and simulation 

    setModel(_model);
    // The back reference is set before the view is built, so the link already exists in both
    // directions when the view and reset first run.
    _model._simulation = this;

  // Create the View and link to the simulation and model 
  // The view is stored in the model before reset(), because the model's initialization uses _view.

    setView (_model._view = new phasorsView (this, _name, _frame));

  // Set control variables 
  
    setFPS(25);
    // With 25 frames per second and one model step per frame, the model advances 25 steps per
    // second of wall time, as long as each step finishes within its 40 ms frame.
    setStepsPerDisplay(1);  
      // Both branches end with autoplay off and one call to reset. They differ only in whether
      // autoplay is switched off before or after reset runs.
      if (_isStrict) {
        setAutoplay (false);
        reset();
      } else {
        reset();
        setAutoplay(false);
      };
  }

// Additional code for the simulation object

  public ArrayList getWindowsList () {
    // Each entry must match a view element name. Main is listed first, and getMainWindow returns
    // the same name.
    ArrayList list = new ArrayList();
    list.add("Main");
    list.add("Evolution");
    return list;
  }

  public String getMainWindow () { //overridden from class Simulation
    return "Main";
  }


// Method to set locale-specific strings

  protected void setViewLocale() {
    // Each translateString call takes a key built from the element name and property, plus a
    // literal used as that key's default. Sizes are given as "width,height" strings, such as 520
    // by 401 for the main window.
    getView().getElement("Main").setProperty("title",translateString("View.Main.title","Phasors")).setProperty("size",translateString("View.Main.size","520,401"));
    getView().getElement("Controls").setProperty("size",translateString("View.Controls.size","110,0"));
    // The part between dollar signs marks a symbol in the label, and the rest of the pattern sets
    // how many decimals the shown value keeps.
    getView().getElement("w").setProperty("format",translateString("View.w.format","$\\omega$ = 0.###")).setProperty("tooltip",translateString("View.w.tooltip","Natural frequency"));
    getView().getElement("gamma").setProperty("format",translateString("View.gamma.format","$\\gamma$ = 0.###")).setProperty("tooltip",translateString("View.gamma.tooltip","Damping coefficient"));
    getView().getElement("F").setProperty("format",translateString("View.F.format","f = 0.###")).setProperty("tooltip",translateString("View.F.tooltip","External force amplitude"));
    getView().getElement("W").setProperty("format",translateString("View.W.format","$\\Omega$ = 0.###")).setProperty("tooltip",translateString("View.W.tooltip","Frequency of external force"));
    getView().getElement("delta").setProperty("format",translateString("View.delta.format","$\\alpha$ = 0.###")).setProperty("tooltip",translateString("View.delta.tooltip","Phase of external force"));
    getView().getElement("Velocity").setProperty("text",translateString("View.Velocity.text","Velocity")).setProperty("mnemonic",translateString("View.Velocity.mnemonic","v")).setProperty("tooltip",translateString("View.Velocity.tooltip","Show velocity phasor?"));
    getView().getElement("Acceleration").setProperty("text",translateString("View.Acceleration.text","Acceleration")).setProperty("mnemonic",translateString("View.Acceleration.mnemonic","a")).setProperty("tooltip",translateString("View.Acceleration.tooltip","Show acceleration phasor?"));
    getView().getElement("Force").setProperty("text",translateString("View.Force.text","Force")).setProperty("mnemonic",translateString("View.Force.mnemonic","f")).setProperty("tooltip",translateString("View.Force.tooltip","Show force phasor?"));
    getView().getElement("Graph").setProperty("text",translateString("View.Graph.text","Graph")).setProperty("mnemonic",translateString("View.Graph.mnemonic","g")).setProperty("tooltip",translateString("View.Graph.tooltip","Show evolution x(t)?"));
    getView().getElement("Points").setProperty("format",translateString("View.Points.format","N = 0")).setProperty("tooltip",translateString("View.Points.tooltip","Number of trajectory points"));
    getView().getElement("dt").setProperty("format",translateString("View.dt.format","$\\Delta$t = 0.##")).setProperty("tooltip",translateString("View.dt.tooltip","Animation step"));
    // Icon paths also go through translateString, so a locale file can replace the play, pause,
    // step and reset images.
    getView().getElement("startButton").setProperty("tooltip",translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn",translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("imageOff",translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
    getView().getElement("stepButton").setProperty("image",translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("tooltip",translateString("View.stepButton.tooltip","Step the simulation."));
    getView().getElement("resetButton").setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",translateString("View.resetButton.mnemonic","h")).setProperty("tooltip",translateString("View.resetButton.tooltip","Reset initial settings"));
    getView().getElement("Figure").setProperty("title",translateString("View.Figure.title","Harmonic oscillator")).setProperty("titleX",translateString("View.Figure.titleX","x")).setProperty("titleY",translateString("View.Figure.titleY","y")).setProperty("xFormat",translateString("View.Figure.xFormat","x=0.### /")).setProperty("yFormat",translateString("View.Figure.yFormat","y=0.###")).setProperty("tooltip",translateString("View.Figure.tooltip","Use mouse to set initial values and click to erase"));
    // Elements with no translatable property are still looked up, one line each, so every view
    // element is listed here. These lookups set nothing.
    getView().getElement("trajectory"); // Empty statement
    getView().getElement("fz"); // Empty statement
    getView().getElement("zp"); // Empty statement
    getView().getElement("xp"); // Empty statement
    getView().getElement("fv"); // Empty statement
    getView().getElement("vvp"); // Empty statement
    getView().getElement("vp"); // Empty statement
    getView().getElement("fa"); // Empty statement
    getView().getElement("aap"); // Empty statement
    getView().getElement("ap"); // Empty statement
    getView().getElement("ff"); // Empty statement
    getView().getElement("ffp"); // Empty statement
    getView().getElement("fj"); // Empty statement
    getView().getElement("Zoom"); // Empty statement
    // The second window gets its own title and a default size of 500 by 300.
    getView().getElement("Evolution").setProperty("title",translateString("View.Evolution.title","Evolution")).setProperty("size",translateString("View.Evolution.size","500,300"));
    getView().getElement("Graphics").setProperty("titleX",translateString("View.Graphics.titleX","t")).setProperty("titleY",translateString("View.Graphics.titleY","x")).setProperty("xFormat",translateString("View.Graphics.xFormat","t=0.##")).setProperty("yFormat",translateString("View.Graphics.yFormat","x=0.##")).setProperty("tooltip",translateString("View.Graphics.tooltip","Click to erase"));
    getView().getElement("xt"); // Empty statement
    getView().getElement("vt"); // Empty statement
    getView().getElement("at"); // Empty statement
    getView().getElement("ft"); // Empty statement
    // The superclass call comes after all element properties above have been set.
    super.setViewLocale ();
  }

}
