/*
 * Builds the window of a simulation, keeps its named view variables in step with the public fields
 * of the model, and draws a 3D view of a ring and a mass, a plot of traces against time, sliders,
 * a check box and start and reset buttons. The constructor resets the model, builds the controls
 * through createControl, and then registers one listener per shared variable. Values go from view
 * to model through read(name), which copies one named value into the matching model field. They go
 * from model to view through propagateValues, which pushes the same fourteen fields plus the
 * simulation's playing and paused flags. Control properties bound to variable names or model
 * methods keep the display live, and reset reapplies the fixed literal settings before the
 * superclass reset.
 */
package users.ehu.jma.oscillations.bifurcation;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlAnalyticCurve;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlDrawingPanel3D;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlText;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;

/**
 * Extends EjsControl for its element registry and property binding, and implements View so the
 * simulation can call read, propagateValues and reset on it.
 */
class bifurcationView extends EjsControl implements View {
  /**
   * Simulation that owns this view; it supplies the play and pause state pushed into _isPlaying
   * and _isPaused, and the translateString lookups used for every label.
   */
  private bifurcationSimulation _simulation;
  /**
   * Model whose public fields are mirrored by read and propagateValues; it comes from casting
   * simulation.getModel(), so construction fails with ClassCastException if the simulation carries
   * any other model type.
   */
  private bifurcation _model;

  // VARIABLE DECLARATION
  public javax.swing.JPanel Projection, Graphics, Controls, DownPanel, Buttons, Values;
  public javax.swing.JSlider Alpha, Beta;
  public javax.swing.JCheckBox ShowG;
  public org.opensourcephysics.drawing.drawing2d.PlottingPanel2D Evolution;
  public org.opensourcephysics.displayejs.InteractivePoligon Ring2;
  public org.opensourcephysics.displayejs.InteractiveParticle Mass;
  public org.opensourcephysics.displayejs.InteractiveArrow g, Axes;
  public org.opensourcephysics.displayejs.InteractiveTrace theta0, theta1, theta2, thetat;
  public java.awt.Component Main;
  public org.opensourcephysics.displayejs.InteractiveText Labelg;
  public org.opensourcephysics.displayejs.DrawingPanel3D Space;
  public javax.swing.JSlider W, Theta, dt;
  public javax.swing.JButton startButton, resetButton;
  // END VARIABLE DECLARATION

  public bifurcationView(bifurcationSimulation simulation, String name,
      java.awt.Frame frame) {
    super(simulation, name, frame);
    _simulation = simulation;
    _model = (bifurcation) simulation.getModel();

    // Registers the simulation and model under these names so that action strings such as
    // _model._method_for_W_action() and the onExit handler can be resolved against them.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    // The model is reset before any control exists, so its fields already hold starting values
    // when the first update and createControl read them.
    _model.reset();
    initialize();
    // Pushing view changes to the simulation is switched off while controls are built and first
    // filled, and switched back on once construction is done.
    setUpdateSimulation(false);
    // System.getProperty returns null when jnlp.codebase is not set, and new URL(null) then throws
    // MalformedURLException; the empty catch leaves the codebase unset, so construction goes on
    // either way.
    try {
      setUserCodebase(
          new java.net.URL(System.getProperty("jnlp.codebase")));
    } catch (Exception exc) {
    }
    // This first update runs before the controls exist; the second one, after createControl and
    // the menu entries, fills the new controls from the model.
    update();
    createControl();
    addElementsMenuEntries();
    update();
    setUpdateSimulation(true);

    // One listener per shared variable, each with an action string naming the variable that
    // changed; the fourteen names match the branches of read(name) and the setValue calls of
    // propagateValues, so a variable added to one list must be added to the other two.
    addListener("t", "apply(\"t\")");
    addListener("theta", "apply(\"theta\")");
    addListener("phi", "apply(\"phi\")");
    addListener("x", "apply(\"x\")");
    addListener("y", "apply(\"y\")");
    addListener("z", "apply(\"z\")");
    addListener("w", "apply(\"w\")");
    addListener("thetap", "apply(\"thetap\")");
    addListener("dt", "apply(\"dt\")");
    addListener("tol", "apply(\"tol\")");
    addListener("alpha", "apply(\"alpha\")");
    addListener("beta", "apply(\"beta\")");
    addListener("thetaDegrees", "apply(\"thetaDegrees\")");
    addListener("showg", "apply(\"showg\")");
  }

  /**
   * The no-argument read does nothing; values come in one name at a time through read(String).
   */
  public void read() {
  }

  /**
   * Copies the single view variable called name into the matching model field. The ifs are
   * independent but the names are distinct, so at most one branch runs; an unknown name, or null
   * (literal.equals(null) is false), changes nothing.
   */
  public void read(String name) {
    if ("t".equals(name)) {
      _model.t = getDouble("t");
    }
    if ("theta".equals(name)) {
      _model.theta = getDouble("theta");
    }
    if ("phi".equals(name)) {
      _model.phi = getDouble("phi");
    }
    if ("x".equals(name)) {
      _model.x = getDouble("x");
    }
    if ("y".equals(name)) {
      _model.y = getDouble("y");
    }
    if ("z".equals(name)) {
      _model.z = getDouble("z");
    }
    if ("w".equals(name)) {
      _model.w = getDouble("w");
    }
    if ("thetap".equals(name)) {
      _model.thetap = getDouble("thetap");
    }
    if ("dt".equals(name)) {
      _model.dt = getDouble("dt");
    }
    if ("tol".equals(name)) {
      _model.tol = getDouble("tol");
    }
    if ("alpha".equals(name)) {
      _model.alpha = getDouble("alpha");
    }
    if ("beta".equals(name)) {
      _model.beta = getDouble("beta");
    }
    if ("thetaDegrees".equals(name)) {
      _model.thetaDegrees = getDouble("thetaDegrees");
    }
    // showg is the only boolean and is read with getBoolean; the other thirteen are read with
    // getDouble.
    if ("showg".equals(name)) {
      _model.showg = getBoolean("showg");
    }
  }

  @Override
  public void propagateValues() {
    // The play and pause flags come from the simulation, not the model. startButton is bound to
    // _isPaused, so its state follows the simulation here; no listener exists for these two, so
    // read never copies them back.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    // Pushes each model field into the view variable of the same name, the reverse of read(name).
    setValue("t", _model.t);
    setValue("theta", _model.theta);
    setValue("phi", _model.phi);
    setValue("x", _model.x);
    setValue("y", _model.y);
    setValue("z", _model.z);
    setValue("w", _model.w);
    setValue("thetap", _model.thetap);
    setValue("dt", _model.dt);
    setValue("tol", _model.tol);
    setValue("alpha", _model.alpha);
    setValue("beta", _model.beta);
    setValue("thetaDegrees", _model.thetaDegrees);
    setValue("showg", _model.showg);
  }

  /**
   * Builds every element with addElement(control, name) and chains property strings onto it. Each
   * parent property names an element added earlier, so every parent exists before its children.
   * Text values go through translateString with a key and a default literal.
   */
  private void createControl() {
    // A frame registered as _TOP_SECRET_, created hidden at 100 by 100 with a green background; no
    // element in this file names it as parent.
    addElement(new ControlFrame(), "_TOP_SECRET_")
        .setProperty("waitForReset", "true")
        .setProperty("visible", "false")
        .setProperty("background", "green")
        .setProperty("size", "100,100");
    // Main frame with border layout, holding Graphics in the center and DownPanel to the south;
    // closing it exits and runs _model._onExit().
    Main = (java.awt.Component) addElement(new ControlFrame(), "Main")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("exit", "true")
        .setProperty("onExit", "_model._onExit()")
        .setProperty("waitForReset", "true")
        .setProperty("title",
            _simulation.translateString("View.Main.title", "Relative equilibrium"))
        .setProperty("layout", "border")
        .setProperty("visible", "true")
        .setProperty("size",
            _simulation.translateString("View.Main.size", "640,380"))
        .getObject();
    // grid:1,2 gives one row of two cells, which hold Projection and the Evolution plot.
    Graphics = (javax.swing.JPanel) addElement(new ControlPanel(), "Graphics")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "center")
        .setProperty("parent", "Main")
        .setProperty("layout", "grid:1,2,0,0")
        .getObject();
    Projection = (javax.swing.JPanel) addElement(new ControlPanel(), "Projection")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "Graphics")
        .setProperty("layout", "border")
        .getObject();
    // The cube from -1 to 1 on each axis is drawn square. Its alpha and beta properties are bound
    // to the model variables of those names, which the Alpha and Beta sliders also edit, so moving
    // a slider changes the viewing angles.
    Space = (org.opensourcephysics.displayejs.DrawingPanel3D) addElement(
        new ControlDrawingPanel3D(), "Space")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("position", "center")
            .setProperty("parent", "Projection")
            .setProperty("minimumX", "-1.")
            .setProperty("maximumX", "1.0")
            .setProperty("minimumY", "-1.")
            .setProperty("maximumY", "1.")
            .setProperty("minimumZ", "-1.")
            .setProperty("maximumZ", "1.")
            .setProperty("square", "true")
            .setProperty("alpha", "alpha")
            .setProperty("beta", "beta")
            .setProperty("decoration", "NONE")
            .setProperty("tooltip", _simulation.translateString("View.Space.tooltip",
                "Use the mouse to change the view direction"))
            .getObject();
    // A segment starting at (0,0,1) and extending 0.25 along z, so it ends at (0,0,1.25); it is
    // disabled for mouse interaction.
    Axes = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(
        new ControlArrow(), "Axes")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "Space")
            .setProperty("z", "1")
            .setProperty("sizex", "0")
            .setProperty("sizey", "0")
            .setProperty("sizez", ".25")
            .setProperty("enabled", "false")
            .setProperty("style", "SEGMENT")
            .setProperty("stroke", "3")
            .getObject();
    // A curve on the unit sphere in the vertical plane at azimuth phi: at s=0 the point is
    // (0,0,1), and at s=π/2 it is (cos phi, sin phi, 0). The end value of s comes from the model
    // method named inside the percent signs, sampled with 100 points.
    Ring2 = (org.opensourcephysics.displayejs.InteractivePoligon) addElement(
        new ControlAnalyticCurve(), "Ring2")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "Space")
            .setProperty("points", "100")
            .setProperty("min", "0")
            .setProperty("max", "%_model._method_for_Ring2_max()%")
            .setProperty("variable", "s")
            .setProperty("functionx", "Math.sin(s)*Math.cos(phi)")
            .setProperty("functiony", "Math.sin(s)*Math.sin(phi)")
            .setProperty("functionz", "Math.cos(s)")
            .setProperty("stroke", "3")
            .setProperty("enabled", "false")
            .getObject();
    // Mass is drawn at the model's x, y and z, so its position follows each propagateValues.
    Mass = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(
        new ControlParticle(), "Mass")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "Space")
            .setProperty("x", "x")
            .setProperty("y", "y")
            .setProperty("z", "z")
            .setProperty("sizex", ".15")
            .setProperty("sizey", ".15")
            .setProperty("sizez", ".15")
            .setProperty("enabled", "false")
            .getObject();
    // A red arrow from (0,1.5,0) down to (0,1.5,-0.5), shown only when showg is true; Labelg sits
    // just beyond it at (0,1.7,-0.2) under the same flag.
    g = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(
        new ControlArrow(), "g")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "Space")
            .setProperty("x", "0")
            .setProperty("y", "1.5")
            .setProperty("z", "0")
            .setProperty("sizex", "0")
            .setProperty("sizey", "0")
            .setProperty("sizez", "-.5")
            .setProperty("visible", "showg")
            .setProperty("enabled", "false")
            .setProperty("color", "red")
            .setProperty("secondaryColor", "red")
            .setProperty("stroke", "3")
            .getObject();
    Labelg = (org.opensourcephysics.displayejs.InteractiveText) addElement(
        new ControlText(), "Labelg")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "Space")
            .setProperty("x", "0")
            .setProperty("y", "1.7")
            .setProperty("z", "-.2")
            .setProperty("visible", "showg")
            .setProperty("enabled", "false")
            .setProperty("text",
                _simulation.translateString("View.Labelg.text", "g"))
            .setProperty("color", "red")
            .getObject();
    // The Alpha slider sits above the 3D view and the vertical Beta slider to its right. Both
    // write the angle variables bound to Space, and their limits come from model methods.
    Alpha = (javax.swing.JSlider) addElement(new ControlSlider(), "Alpha")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "north")
        .setProperty("parent", "Projection")
        .setProperty("variable", "alpha")
        .setProperty("minimum", "%_model._method_for_Alpha_minimum()%")
        .setProperty("maximum", "%_model._method_for_Alpha_maximum()%")
        .setProperty("tooltip",
            _simulation.translateString("View.Alpha.tooltip", "Orientation"))
        .getObject();
    Beta = (javax.swing.JSlider) addElement(new ControlSlider(), "Beta")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "east")
        .setProperty("parent", "Projection")
        .setProperty("variable", "beta")
        .setProperty("minimum", "%_model._method_for_Beta_minimum()%")
        .setProperty("maximum", "%_model._method_for_Beta_maximum()%")
        .setProperty("orientation", "VERTICAL")
        .setProperty("tooltip",
            _simulation.translateString("View.Beta.tooltip", "Orientation"))
        .getObject();
    // Plot placed west in Graphics; a press on it runs _model._method_for_Evolution_pressaction().
    // Both axes autoscale, with a 10 percent margin on y.
    Evolution = (org.opensourcephysics.drawing.drawing2d.PlottingPanel2D) addElement(
        new ControlPlottingPanel(), "Evolution")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("position", "west")
            .setProperty("parent", "Graphics")
            .setProperty("autoscaleX", "true")
            .setProperty("autoscaleY", "true")
            .setProperty("yMarginPercentage", "10")
            .setProperty("pressaction", "_model._method_for_Evolution_pressaction()")
            .setProperty("title",
                _simulation.translateString("View.Evolution.title", "Evolution"))
            .setProperty("titleX",
                _simulation.translateString("View.Evolution.titleX", "t"))
            .setProperty("titleY",
                _simulation.translateString("View.Evolution.titleY", "$\\theta$"))
            .setProperty("square", "false")
            .setProperty("showCoordinates", "true")
            .setProperty("xFormat",
                _simulation.translateString("View.Evolution.xFormat", "t=0.###"))
            .setProperty("yFormat",
                _simulation.translateString("View.Evolution.yFormat", "$\\theta$=0.###"))
            .setProperty("tooltip",
                _simulation.translateString("View.Evolution.tooltip", "Click to clear"))
            .getObject();
    // Every trace plots t on x. theta0 keeps y at 0 as a black baseline; connected joins
    // successive points into a line.
    theta0 = (org.opensourcephysics.displayejs.InteractiveTrace) addElement(
        new ControlTrace(), "theta0")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "Evolution")
            .setProperty("x", "t")
            .setProperty("y", "0")
            .setProperty("norepeat", "true")
            .setProperty("connected", "true")
            .setProperty("color", "black")
            .getObject();
    // theta1 and theta2 are both red. Their y values and their visibility come from model methods,
    // so the model decides when each one appears.
    theta1 = (org.opensourcephysics.displayejs.InteractiveTrace) addElement(
        new ControlTrace(), "theta1")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "Evolution")
            .setProperty("x", "t")
            .setProperty("y", "%_model._method_for_theta1_y()%")
            .setProperty("norepeat", "true")
            .setProperty("connected", "true")
            .setProperty("visible", "%_model._method_for_theta1_visible()%")
            .setProperty("color", "red")
            .getObject();
    theta2 = (org.opensourcephysics.displayejs.InteractiveTrace) addElement(
        new ControlTrace(), "theta2")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "Evolution")
            .setProperty("x", "t")
            .setProperty("y", "%_model._method_for_theta2_y()%")
            .setProperty("norepeat", "true")
            .setProperty("connected", "true")
            .setProperty("visible", "%_model._method_for_theta2_visible()%")
            .setProperty("color", "red")
            .getObject();
    // Blue trace of a model-supplied value against t; unlike theta1 and theta2, it has no
    // visibility binding.
    thetat = (org.opensourcephysics.displayejs.InteractiveTrace) addElement(
        new ControlTrace(), "thetat")
            .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
            .setProperty("parent", "Evolution")
            .setProperty("x", "t")
            .setProperty("y", "%_model._method_for_thetat_y()%")
            .setProperty("norepeat", "true")
            .setProperty("connected", "true")
            .setProperty("color", "blue")
            .getObject();
    // Bottom strip: DownPanel holds Controls, which holds the hbox Values where the sliders, the
    // check box and the Buttons panel line up side by side.
    DownPanel = (javax.swing.JPanel) addElement(new ControlPanel(), "DownPanel")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "south")
        .setProperty("parent", "Main")
        .setProperty("layout", "border")
        .setProperty("borderType", "LOWERED_ETCHED")
        .getObject();
    Controls = (javax.swing.JPanel) addElement(new ControlPanel(), "Controls")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "center")
        .setProperty("parent", "DownPanel")
        .setProperty("layout", "border:0,0")
        .getObject();
    Values = (javax.swing.JPanel) addElement(new ControlPanel(), "Values")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "center")
        .setProperty("parent", "Controls")
        .setProperty("layout", "hbox")
        .getObject();
    // Ring speed w runs from 0 to 2 and starts at 0.6. With 11 ticks the marks fall every 0.2 (2.0
    // over 10 intervals). Moving the slider runs _model._method_for_W_action().
    W = (javax.swing.JSlider) addElement(new ControlSlider(), "W")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "center")
        .setProperty("parent", "Values")
        .setProperty("variable", "w")
        .setProperty("value", "0.6")
        .setProperty("minimum", "0.0")
        .setProperty("maximum", "2.0")
        .setProperty("format",
            _simulation.translateString("View.W.format", "$\\omega$ = 0.##"))
        .setProperty("ticks", "11")
        .setProperty("closest", "true")
        .setProperty("action", "_model._method_for_W_action()")
        .setProperty("tooltip",
            _simulation.translateString("View.W.tooltip", "Ring angular velocity"))
        .getObject();
    // Edits thetaDegrees, not theta. With 19 ticks over -180 to 180 the marks fall every 20
    // degrees (360 over 18 intervals). Its enabled state and its change action come from the
    // model.
    Theta = (javax.swing.JSlider) addElement(new ControlSlider(), "Theta")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "Values")
        .setProperty("variable", "thetaDegrees")
        .setProperty("minimum", "-180")
        .setProperty("maximum", "180")
        .setProperty("format",
            _simulation.translateString("View.Theta.format", "$\\theta$ = 0.##"))
        .setProperty("ticks", "19")
        .setProperty("enabled", "%_model._method_for_Theta_enabled()%")
        .setProperty("action", "_model._method_for_Theta_action()")
        .setProperty("tooltip",
            _simulation.translateString("View.Theta.tooltip", "Initial theta value in degrees"))
        .getObject();
    // The step length dt has no minimum or maximum set here; only its format, 20 ticks and closest
    // are fixed.
    dt = (javax.swing.JSlider) addElement(new ControlSlider(), "dt")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "Values")
        .setProperty("variable", "dt")
        .setProperty("format",
            _simulation.translateString("View.dt.format", "$\\Delta$t = 0.###"))
        .setProperty("ticks", "20")
        .setProperty("closest", "true")
        .setProperty("tooltip",
            _simulation.translateString("View.dt.tooltip", "Integration step length"))
        .getObject();
    // Bound to showg, which controls the visibility of both the g arrow and its label.
    ShowG = (javax.swing.JCheckBox) addElement(new ControlCheckBox(), "ShowG")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "Values")
        .setProperty("variable", "showg")
        .setProperty("text",
            _simulation.translateString("View.ShowG.text", "Show g?"))
        .setProperty("mnemonic",
            _simulation.translateString("View.ShowG.mnemonic", "s"))
        .setProperty("foreground", "red")
        .setProperty("tooltip",
            _simulation.translateString("View.ShowG.tooltip", "Show g acceleration?"))
        .getObject();
    // grid:2,1 stacks startButton above resetButton in one column with a size of 140 by 0.
    Buttons = (javax.swing.JPanel) addElement(new ControlPanel(), "Buttons")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("position", "south")
        .setProperty("parent", "Values")
        .setProperty("layout", "grid:2,1,0,0")
        .setProperty("size",
            _simulation.translateString("View.Buttons.size", "140,0"))
        .getObject();
    // Two-state button bound to _isPaused, which propagateValues sets from the simulation; each
    // state has its own image, mnemonic and model action.
    startButton = (javax.swing.JButton) addElement(new ControlTwoStateButton(), "startButton")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "Buttons")
        .setProperty("variable", "_isPaused")
        .setProperty("tooltip",
            _simulation.translateString("View.startButton.tooltip",
                "Start and stop the simulation."))
        .setProperty("imageOn",
            _simulation.translateString("View.startButton.imageOn",
                "/org/opensourcephysics/resources/controls/images/play.gif"))
        .setProperty("mnemonicOn",
            _simulation.translateString("View.startButton.mnemonicOn", "g"))
        .setProperty("actionOn", "_model._method_for_startButton_actionOn()")
        .setProperty("imageOff",
            _simulation.translateString("View.startButton.imageOff",
                "/org/opensourcephysics/resources/controls/images/pause.gif"))
        .setProperty("mnemonicOff",
            _simulation.translateString("View.startButton.mnemonicOff", "s"))
        .setProperty("actionOff", "_model._method_for_startButton_actionOff()")
        .getObject();
    // Single-action button that runs _model._method_for_resetButton_action().
    resetButton = (javax.swing.JButton) addElement(new ControlButton(), "resetButton")
        .setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
        .setProperty("parent", "Buttons")
        .setProperty("image",
            _simulation.translateString("View.resetButton.image",
                "/org/opensourcephysics/resources/controls/images/reset.gif"))
        .setProperty("mnemonic",
            _simulation.translateString("View.resetButton.mnemonic", "h"))
        .setProperty("action", "_model._method_for_resetButton_action()")
        .setProperty("tooltip",
            _simulation.translateString("View.resetButton.tooltip", "Reset initial settings"))
        .getObject();
  }

  /**
   * Reapplies the literal properties of the elements and leaves those bound to variables or model
   * methods as createControl set them; super.reset() runs last, after every property is restated.
   */
  @Override
  public void reset() {
    // Main's title is translated again and the frame made visible again.
    getElement("Main")
        .setProperty("title",
            _simulation.translateString("View.Main.title", "Relative equilibrium"))
        .setProperty("visible", "true");
    getElement("Graphics");
    getElement("Projection");
    getElement("Space")
        .setProperty("minimumX", "-1.")
        .setProperty("maximumX", "1.0")
        .setProperty("minimumY", "-1.")
        .setProperty("maximumY", "1.")
        .setProperty("minimumZ", "-1.")
        .setProperty("maximumZ", "1.")
        .setProperty("square", "true")
        .setProperty("decoration", "NONE")
        .setProperty("tooltip", _simulation.translateString("View.Space.tooltip",
            "Use the mouse to change the view direction"));
    getElement("Axes")
        .setProperty("z", "1")
        .setProperty("sizex", "0")
        .setProperty("sizey", "0")
        .setProperty("sizez", ".25")
        .setProperty("enabled", "false")
        .setProperty("style", "SEGMENT")
        .setProperty("stroke", "3");
    // Ring2's max is not restated here, so it stays bound to the model method set in
    // createControl.
    getElement("Ring2")
        .setProperty("points", "100")
        .setProperty("min", "0")
        .setProperty("variable", "s")
        .setProperty("functionx", "Math.sin(s)*Math.cos(phi)")
        .setProperty("functiony", "Math.sin(s)*Math.sin(phi)")
        .setProperty("functionz", "Math.cos(s)")
        .setProperty("stroke", "3")
        .setProperty("enabled", "false");
    // Only size and enabled are reapplied for Mass; its position stays bound to x, y and z.
    getElement("Mass")
        .setProperty("sizex", ".15")
        .setProperty("sizey", ".15")
        .setProperty("sizez", ".15")
        .setProperty("enabled", "false");
    // Arrow g gets its fixed position, size and colours back, while its visibility stays bound to
    // showg.
    getElement("g")
        .setProperty("x", "0")
        .setProperty("y", "1.5")
        .setProperty("z", "0")
        .setProperty("sizex", "0")
        .setProperty("sizey", "0")
        .setProperty("sizez", "-.5")
        .setProperty("enabled", "false")
        .setProperty("color", "red")
        .setProperty("secondaryColor", "red")
        .setProperty("stroke", "3");
    getElement("Labelg")
        .setProperty("x", "0")
        .setProperty("y", "1.7")
        .setProperty("z", "-.2")
        .setProperty("enabled", "false")
        .setProperty("text",
            _simulation.translateString("View.Labelg.text", "g"))
        .setProperty("color", "red");
    // Slider limits for Alpha and Beta stay bound to model methods; only tooltips and Beta's
    // vertical orientation are reapplied.
    getElement("Alpha")
        .setProperty("tooltip",
            _simulation.translateString("View.Alpha.tooltip", "Orientation"));
    getElement("Beta")
        .setProperty("orientation", "VERTICAL")
        .setProperty("tooltip",
            _simulation.translateString("View.Beta.tooltip", "Orientation"));
    // The plot's scaling, titles and formats are reapplied, while its press action keeps its
    // binding.
    getElement("Evolution")
        .setProperty("autoscaleX", "true")
        .setProperty("autoscaleY", "true")
        .setProperty("yMarginPercentage", "10")
        .setProperty("title",
            _simulation.translateString("View.Evolution.title", "Evolution"))
        .setProperty("titleY",
            _simulation.translateString("View.Evolution.titleY", "$\\theta$"))
        .setProperty("square", "false")
        .setProperty("showCoordinates", "true")
        .setProperty("xFormat",
            _simulation.translateString("View.Evolution.xFormat", "t=0.###"))
        .setProperty("yFormat",
            _simulation.translateString("View.Evolution.yFormat", "$\\theta$=0.###"))
        .setProperty("tooltip",
            _simulation.translateString("View.Evolution.tooltip", "Click to clear"));
    // theta0 gets its fixed y of 0 back; theta1, theta2 and thetat keep their model-bound y values
    // and only regain style settings.
    getElement("theta0")
        .setProperty("y", "0")
        .setProperty("norepeat", "true")
        .setProperty("connected", "true")
        .setProperty("color", "black");
    getElement("theta1")
        .setProperty("norepeat", "true")
        .setProperty("connected", "true")
        .setProperty("color", "red");
    getElement("theta2")
        .setProperty("norepeat", "true")
        .setProperty("connected", "true")
        .setProperty("color", "red");
    getElement("thetat")
        .setProperty("norepeat", "true")
        .setProperty("connected", "true")
        .setProperty("color", "blue");
    getElement("DownPanel")
        .setProperty("borderType", "LOWERED_ETCHED");
    getElement("Controls");
    getElement("Values");
    // W returns to a value of 0.6 together with its 0 to 2 range, 11 ticks and closest setting.
    getElement("W")
        .setProperty("value", "0.6")
        .setProperty("minimum", "0.0")
        .setProperty("maximum", "2.0")
        .setProperty("format",
            _simulation.translateString("View.W.format", "$\\omega$ = 0.##"))
        .setProperty("ticks", "11")
        .setProperty("closest", "true")
        .setProperty("tooltip",
            _simulation.translateString("View.W.tooltip", "Ring angular velocity"));
    // Theta's range of -180 to 180 and its 19 ticks are reapplied; enabled and action keep their
    // model bindings.
    getElement("Theta")
        .setProperty("minimum", "-180")
        .setProperty("maximum", "180")
        .setProperty("format",
            _simulation.translateString("View.Theta.format", "$\\theta$ = 0.##"))
        .setProperty("ticks", "19")
        .setProperty("tooltip",
            _simulation.translateString("View.Theta.tooltip", "Initial theta value in degrees"));
    getElement("dt")
        .setProperty("format",
            _simulation.translateString("View.dt.format", "$\\Delta$t = 0.###"))
        .setProperty("ticks", "20")
        .setProperty("closest", "true")
        .setProperty("tooltip",
            _simulation.translateString("View.dt.tooltip", "Integration step length"));
    getElement("ShowG")
        .setProperty("text",
            _simulation.translateString("View.ShowG.text", "Show g?"))
        .setProperty("mnemonic",
            _simulation.translateString("View.ShowG.mnemonic", "s"))
        .setProperty("foreground", "red")
        .setProperty("tooltip",
            _simulation.translateString("View.ShowG.tooltip", "Show g acceleration?"));
    getElement("Buttons")
        .setProperty("size",
            _simulation.translateString("View.Buttons.size", "140,0"));
    // Images and mnemonics for both button states are translated again; the variable and both
    // actions stay as built.
    getElement("startButton")
        .setProperty("tooltip",
            _simulation.translateString("View.startButton.tooltip",
                "Start and stop the simulation."))
        .setProperty("imageOn",
            _simulation.translateString("View.startButton.imageOn",
                "/org/opensourcephysics/resources/controls/images/play.gif"))
        .setProperty("mnemonicOn",
            _simulation.translateString("View.startButton.mnemonicOn", "g"))
        .setProperty("imageOff",
            _simulation.translateString("View.startButton.imageOff",
                "/org/opensourcephysics/resources/controls/images/pause.gif"))
        .setProperty("mnemonicOff",
            _simulation.translateString("View.startButton.mnemonicOff", "s"));
    getElement("resetButton")
        .setProperty("image",
            _simulation.translateString("View.resetButton.image",
                "/org/opensourcephysics/resources/controls/images/reset.gif"))
        .setProperty("mnemonic",
            _simulation.translateString("View.resetButton.mnemonic", "h"))
        .setProperty("tooltip",
            _simulation.translateString("View.resetButton.tooltip", "Reset initial settings"));
    // The superclass reset runs only after every literal property above is back in place.
    super.reset();
  }
}
