/*
 * Builds the simulation object for the elastic model. The constructor links model, simulation and
 * a new elasticView in both directions, sets the display rate, and runs reset() with autoplay off.
 * Two windows are named: Main, and the GraphL dialog that holds the r(t) and φ(t) graphs.
 * setViewLocale re-reads each translatable text of the view through translateString. It uses
 * element names that must match elasticView and the names the model's action methods look up, such
 * as Orbit, Evolutionr and Evolutionphi.
 */
package users.ehu.jma.oscillations.elastic;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

/**
 * Simulation object of the elastic pendulum: links the model with its view and re-applies the
 * translated texts of the view.
 */
class elasticSimulation extends Simulation {

  public elasticSimulation (elastic _model,String _name,Frame _frame,URL _codebase,boolean _isStrict) {
  // Program running under the outside simulation library ?
    try {
      // Only the exact string true sets the flag; an unset property gives null and therefore
      // false.
      setUnderEjs ("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception _exc) {
      // Reached when reading system properties is refused.
      setUnderEjs (false);
    }
    // Gets _vmbase from the model's general constructor; both shorter model constructors pass null
    // here.
    setCodebase(_codebase);
  // Link model and simulation 

    setModel(_model);
    // The model's action methods call _simulation.disableLoop and enableLoop, so this link must be
    // in place before any of them runs.
    _model._simulation = this;

  // Create the View and link to the simulation and model 
  // The view is stored in the model before reset(), because the model's initialization uses _view.

    setView (_model._view = new elasticView (this, _name, _frame));

  // Set control variables 
  
    setFPS(25);
    // One model step per redraw, at the 25 frames per second set above.
    setStepsPerDisplay(1);  
      // Both branches end with reset() done and autoplay off. _isStrict, which is true from the
      // model's String[] constructor and false from its no-argument one, only decides whether
      // autoplay is cleared first.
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
    // GraphL is listed beside Main so it is known as a window; its title and its 300 by 300 size
    // are set in setViewLocale.
    ArrayList list = new ArrayList();
    list.add("Main");
    list.add("GraphL");
    return list;
  }

  /**
   * Main, not GraphL, is the main window.
   */
  public String getMainWindow () { //overridden from class Simulation
    return "Main";
  }


// Method to set locale-specific strings

  protected void setViewLocale() {
    // Every key has the form View.<element>.<property>, and its second argument is the default
    // text used when no translation exists. setProperty returns the element, which lets several
    // properties of one element be chained.
    getView().getElement("Main").setProperty("title",translateString("View.Main.title","Elastic pendulum")).setProperty("size",translateString("View.Main.size","620,360"));
    getView().getElement("Upper"); // Empty statement
    // The Evolution press action pauses the run. Dragging the bob then calls newState, which
    // restarts the motion from the dropped position at t = 0.
    getView().getElement("Evolution").setProperty("tooltip",translateString("View.Evolution.tooltip","Use the mouse to select the initial position"));
    getView().getElement("Rod"); // Empty statement
    getView().getElement("Spring"); // Empty statement
    getView().getElement("Particle"); // Empty statement
    getView().getElement("Center"); // Empty statement
    // The click described here triggers the model's Drawing press action, which clears the Orbit
    // trace and sets nPoincare to 0 while the motion goes on.
    getView().getElement("Drawing").setProperty("titleX",translateString("View.Drawing.titleX","x")).setProperty("titleY",translateString("View.Drawing.titleY","y")).setProperty("tooltip",translateString("View.Drawing.tooltip","Click to erase orbit"));
    getView().getElement("Orbit"); // Empty statement
    getView().getElement("PoincarePoints"); // Empty statement
    getView().getElement("Down"); // Empty statement
    getView().getElement("Values"); // Empty statement
    // k, xx, yy, uu and vv edit model variables. The model allows edits only while paused and
    // calls newState after each one, so every edit starts a new run from t = 0.
    getView().getElement("k").setProperty("format",translateString("View.k.format","k = 0.##")).setProperty("tooltip",translateString("View.k.tooltip","Dimensionless spring constant kl/mg"));
    getView().getElement("xx").setProperty("format",translateString("View.xx.format","x = 0.##")).setProperty("tooltip",translateString("View.xx.tooltip","x coordinate"));
    getView().getElement("yy").setProperty("format",translateString("View.yy.format","y = 0.##")).setProperty("tooltip",translateString("View.yy.tooltip","y coordinate"));
    getView().getElement("uu").setProperty("format",translateString("View.uu.format","vx = 0.##")).setProperty("tooltip",translateString("View.uu.tooltip","Horizontal velocity"));
    getView().getElement("vv").setProperty("format",translateString("View.vv.format","vy = 0.##")).setProperty("tooltip",translateString("View.vv.tooltip","Vertical velocity"));
    // The ODE step compares dt with the solver's step size on each call, so an edited value
    // applies from the next step without a reset.
    getView().getElement("ddt").setProperty("format",translateString("View.ddt.format","$\\Delta$t = 0.##")).setProperty("tooltip",translateString("View.ddt.tooltip","Integration step length"));
    getView().getElement("ShowOrbit").setProperty("text",translateString("View.ShowOrbit.text","Orbit")).setProperty("mnemonic",translateString("View.ShowOrbit.mnemonic","o")).setProperty("tooltip",translateString("View.ShowOrbit.tooltip","Show orbit?"));
    getView().getElement("ShowAngle").setProperty("text",translateString("View.ShowAngle.text","Graphics")).setProperty("mnemonic",translateString("View.ShowAngle.mnemonic","g")).setProperty("tooltip",translateString("View.ShowAngle.tooltip","Show evolution of polar variables?"));
    // Turning this on empties the section and resets the solver from the present state; turning it
    // off only sets nPoincare to 0.
    getView().getElement("ShowPoincare").setProperty("text",translateString("View.ShowPoincare.text","Poincaré")).setProperty("mnemonic",translateString("View.ShowPoincare.mnemonic","p")).setProperty("tooltip",translateString("View.ShowPoincare.tooltip","Compute Poincare section dr/dt=0"));
    getView().getElement("startButton").setProperty("tooltip",translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn",translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn",translateString("View.startButton.mnemonicOn","g")).setProperty("imageOff",translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff",translateString("View.startButton.mnemonicOff","s"));
    getView().getElement("stepButton").setProperty("image",translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("tooltip",translateString("View.stepButton.tooltip","Step the simulation."));
    getView().getElement("resetButton").setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",translateString("View.resetButton.mnemonic","h")).setProperty("tooltip",translateString("View.resetButton.tooltip","Reset initial settings"));
    getView().getElement("Zoom").setProperty("tooltip",translateString("View.Zoom.tooltip","Zoom"));
    getView().getElement("GraphL").setProperty("title",translateString("View.GraphL.title","Graphics")).setProperty("size",translateString("View.GraphL.size","300,300"));
    getView().getElement("Title"); // Empty statement
    getView().getElement("Labelr").setProperty("text",translateString("View.Labelr.text","r(t)"));
    getView().getElement("Labelphi").setProperty("text",translateString("View.Labelphi.text","$\\phi$(t)"));
    // The click described here triggers the model's Graphs press action, which resets the
    // Evolutionr and Evolutionphi traces.
    getView().getElement("Graphs").setProperty("titleX",translateString("View.Graphs.titleX","t")).setProperty("titleY",translateString("View.Graphs.titleY","r, $\\phi$")).setProperty("xFormat",translateString("View.Graphs.xFormat","t = 0.###")).setProperty("yFormat",translateString("View.Graphs.yFormat","phi = 0.###")).setProperty("tooltip",translateString("View.Graphs.tooltip","Click to erase"));
    getView().getElement("Evolutionr"); // Empty statement
    getView().getElement("Evolutionphi"); // Empty statement
    // Runs the base class's own locale step after the element texts above are set.
    super.setViewLocale ();
  }

}
