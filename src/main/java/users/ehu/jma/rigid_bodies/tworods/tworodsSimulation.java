/*
 * Builds and runs the simulation for the two rods model. The constructor records whether the
 * osp_ejs system property equals "true", links the codebase and the model, and creates the view.
 * It stores that view both in the simulation and in the model's _view field, sets the pacing, and
 * resets with autoplay off. getWindowsList and getMainWindow both name the single window "Main".
 * setViewLocale pushes each translatable title, tooltip, format, mnemonic and image path into its
 * view element, then passes control to the superclass.
 */
package users.ehu.jma.rigid_bodies.tworods;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

/**
 * Simulation wrapper for the two rods model; it owns the view and the "Main" window.
 */
class tworodsSimulation extends Simulation {
    /**
     * Constructor tworodsSimulation
     */
    public tworodsSimulation(tworods _model, String _name, Frame _frame, URL _codebase, boolean _isStandAlone) {
        // getProperty returns null when osp_ejs is unset, and it may also throw. Either case is
        // caught and reported as not running under the outside simulation library.
        try { this.setUnderEjs("true".equals(System.getProperty("osp_ejs")));} catch(Exception ex) {setUnderEjs(false);}
        setCodebase(_codebase);
        setModel(_model);
        // The model's links are set before the view is built and before reset(), because the
        // model's initialization clears the view's traces through _view.
        _model._simulation = this;
        // The assignment expression sets the model's _view and hands the same object to setView,
        // so the model and the simulation share one view instance.
        setView(_model._view = new tworodsView(this,_name,_frame));
        // Simulation control
        setFPS(25);
        // One model step per redrawn frame: at 25 frames per second and the model's default dt =
        // 0.01, simulated time advances by 0.25 per second of wall time.
        setStepsPerDisplay(1);
        // _isStandAlone receives the model's _deferReset, which the String[] constructor of
        // tworods passes as true. Stand-alone runs turn autoplay off before reset(), the other
        // path turns it off after reset(), and both paths end with autoplay off.
        if(_isStandAlone) { setAutoplay(false); reset(); }
        else { reset(); setAutoplay(false); }
    }

    /**
     * Get arrayList with the window names.
     * @return ArrayList
     */
	public ArrayList getWindowsList() {
		// A new list is built on every call, so callers may change it without touching later
		// results.
		ArrayList windows = new ArrayList();
		windows.add("Main");
		return windows;
	}

	public String getMainWindow() { return "Main"; }

    /**
     * Sets the translated texts of the view elements, with the same keys and defaults as the view
     */
    protected void setViewLocale() {
        // Each translateString call takes a key and the default text used for it, and setProperty
        // returns the element, which lets the properties be chained.
        getView().getElement("Main")
            .setProperty("title", translateString("View.Main.title", "Falling rods"))
            .setProperty("size", translateString("View.Main.size", "640,460"));
        // Elements with no translatable property are only looked up here, and nothing is set on
        // them.
        getView().getElement("Left");
        getView().getElement("Void");
        getView().getElement("Height")
            .setProperty("tooltip", translateString("View.Height.tooltip", "Initial height of the free end"));
        getView().getElement("Center");
        getView().getElement("Graph");
        // titleY is the degree sign, because LeftAngle and RightAngle in the model plot the rod
        // angles converted to degrees.
        getView().getElement("Angles")
            .setProperty("title", translateString("View.Angles.title", "Angles"))
            .setProperty("titleX", translateString("View.Angles.titleX", "t"))
            .setProperty("titleY", translateString("View.Angles.titleY", "\u00b0"))
            .setProperty("xFormat", translateString("View.Angles.xFormat", "t = 0.###"))
            .setProperty("yFormat", translateString("View.Angles.yFormat", "$\\phi$ = 0.###"))
            .setProperty("tooltip", translateString("View.Angles.tooltip", "Evolution of the free ends"));
        getView().getElement("LeftAngle");
        getView().getElement("RightAngle");
        getView().getElement("Rods");
        getView().getElement("LeftRod");
        getView().getElement("RightRod");
        getView().getElement("Articulation");
        getView().getElement("Axis");
        getView().getElement("Table");
        getView().getElement("LeftTrace");
        getView().getElement("LeftTrace2");
        getView().getElement("RightTrace");
        getView().getElement("RightTrace2");
        getView().getElement("Bottom");
        getView().getElement("Controls");
        getView().getElement("Display");
        getView().getElement("z0")
            .setProperty("format", translateString("View.z0.format", "$\\phi$ = 0.##"))
            .setProperty("tooltip", translateString("View.z0.tooltip", "Initial orientation (in degrees)"));
        getView().getElement("dt")
            .setProperty("format", translateString("View.dt.format", "$\\Delta$t = 0.####"))
            .setProperty("tooltip", translateString("View.dt.tooltip", "Integration step"));
        getView().getElement("Trajectories")
            .setProperty("text", translateString("View.Trajectories.text", "Trajectories"))
            .setProperty("mnemonic", translateString("View.Trajectories.mnemonic", "t"))
            .setProperty("tooltip", translateString("View.Trajectories.tooltip", "Show trajectories of center-of-mass and free end"));
        getView().getElement("Pause")
            .setProperty("text", translateString("View.Pause.text", "Events"))
            .setProperty("mnemonic", translateString("View.Pause.mnemonic", "e"))
            .setProperty("tooltip", translateString("View.Pause.tooltip", "Pause when a rod reaches the horizontal"));
        getView().getElement("Buttons");
        // The start button has two states, each with its own image and mnemonic: imageOn and
        // mnemonicOn for one, imageOff and mnemonicOff for the other.
        getView().getElement("startButton")
            .setProperty("tooltip", translateString("View.startButton.tooltip", "Start and stop the simulation."))
            .setProperty("imageOn", translateString("View.startButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
            .setProperty("mnemonicOn", translateString("View.startButton.mnemonicOn", "g"))
            .setProperty("imageOff", translateString("View.startButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"))
            .setProperty("mnemonicOff", translateString("View.startButton.mnemonicOff", "s"));
        // The image defaults are class path resource paths, so a translation can swap the icon as
        // well as the text.
        getView().getElement("continueButton")
            .setProperty("image", translateString("View.continueButton.image", "/org/opensourcephysics/resources/controls/images/continue.gif"))
            .setProperty("mnemonic", translateString("View.continueButton.mnemonic", "c"))
            .setProperty("tooltip", translateString("View.continueButton.tooltip", "COntinue simulation"));
        getView().getElement("stepButton")
            .setProperty("image", translateString("View.stepButton.image", "/org/opensourcephysics/resources/controls/images/stepforward.gif"))
            .setProperty("tooltip", translateString("View.stepButton.tooltip", "Step the simulation."));
        getView().getElement("resetButton")
            .setProperty("image", translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"))
            .setProperty("mnemonic", translateString("View.resetButton.mnemonic", "h"))
            .setProperty("tooltip", translateString("View.resetButton.tooltip", "Reset initial settings"));
        super.setViewLocale();
    }

} // Simulation class for tworodsSimulation
