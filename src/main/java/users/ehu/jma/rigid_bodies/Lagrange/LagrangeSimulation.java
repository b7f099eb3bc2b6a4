/*
 * Wires a Lagrange model to the outside simulation library's Simulation base class and supplies
 * the window and text data that base class asks for. The constructor links model, simulation and
 * view in a fixed order, sets the playback rate, then calls reset() with autoplay left off.
 * getWindowsList and getMainWindow name the main frame and two dialogs. setViewLocale reapplies
 * the translatable titles, sizes, formats, tooltips, mnemonics and images listed in it, then hands
 * over to the base class.
 */
package users.ehu.jma.rigid_bodies.Lagrange;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

/**
 * Simulation wrapper for the Lagrange top model; it owns the view, the "Main" window and the "Angles" and "Velocities" dialogs.
 */
class LagrangeSimulation extends Simulation {
    /**
     * Constructor LagrangeSimulation
     */
    public LagrangeSimulation(Lagrange _model, String _name, Frame _frame, URL _codebase, boolean _isStandAlone) {
        // getProperty returns null when osp_ejs is unset, and it may also throw. Either case is
        // caught and reported as not running under the outside simulation library.
        try { this.setUnderEjs("true".equals(System.getProperty("osp_ejs")));} catch(Exception ex) {setUnderEjs(false);}
        setCodebase(_codebase);
        setModel(_model);
        // The model's links are set before the view is built and before reset(), because the
        // model's initialization clears the view's traces through _view.
        _model._simulation = this;
        // The assignment inside the call stores the new view in the model's _view field and also
        // registers it with the base class, so model and simulation share one view instance.
        setView(_model._view = new LagrangeView(this,_name,_frame));
        // Simulation control
        setFPS(25);
        setStepsPerDisplay(1);
        // Both branches end with autoplay off after a single reset(), so the run does not start on
        // its own. Only the order of the two calls depends on _isStandAlone.
        if(_isStandAlone) { setAutoplay(false); reset(); }
        else { reset(); setAutoplay(false); }
    }

    /**
     * Get arrayList with the window names.
     * @return ArrayList
     */
	public ArrayList getWindowsList() {
		// The names match the window elements titled in setViewLocale, with "Main" first, the same
		// name getMainWindow returns. A new list is built on each call, so a caller that changes
		// it does not affect later calls.
		ArrayList windows = new ArrayList();
		windows.add("Main");
		windows.add("Angles");
		windows.add("Velocities");
		return windows;
	}

	/**
	 * Kept equal to the first entry of getWindowsList and to the frame titled "Lagrange top" in
	 * setViewLocale. Renaming the window means changing all three places.
	 */
	public String getMainWindow() { return "Main"; }

    /**
     * Sets the translated texts of the view elements, with the same keys and defaults as the view
     */
    protected void setViewLocale() {
        // Each value comes from translateString with a key of the form View.<element>.<property>,
        // and the English text shown here as the default paired with that key. Chaining works
        // because each setProperty result accepts the next setProperty.
        getView().getElement("Main")
            .setProperty("title", translateString("View.Main.title", "Lagrange top"))
            .setProperty("size", translateString("View.Main.size", "535,476"));
        // Graphics, and the other elements fetched with no setProperty, have no text to translate
        // here. The result of their lookup is not used.
        getView().getElement("Graphics");
        getView().getElement("Alpha")
            .setProperty("tooltip", translateString("View.Alpha.tooltip", "Orientation"));
        getView().getElement("Beta")
            .setProperty("tooltip", translateString("View.Beta.tooltip", "Orientation"));
        getView().getElement("Panel3D")
            .setProperty("tooltip", translateString("View.Panel3D.tooltip", "Click to erase"));
        getView().getElement("Fixed");
        getView().getElement("Cone");
        getView().getElement("Body");
        getView().getElement("Orbit");
        getView().getElement("Values")
            .setProperty("size", translateString("View.Values.size", "120,0"));
        // Read as a java.text.DecimalFormat pattern, the part after the label, 0.####, allows at
        // most four decimals, where # marks an optional digit. A step of 0.123456 would then read
        // 0.1235, and 0.01 would read 0.01.
        getView().getElement("dt")
            .setProperty("format", translateString("View.dt.format", "$\\Delta$t = 0.####"))
            .setProperty("tooltip", translateString("View.dt.tooltip", "Animation step"));
        // The pattern 0 has no decimal places, so a point count of 120 reads N = 120.
        getView().getElement("N")
            .setProperty("format", translateString("View.N.format", "N = 0"))
            .setProperty("tooltip", translateString("View.N.tooltip", "Number of orbit points"));
        getView().getElement("ShowBody")
            .setProperty("text", translateString("View.ShowBody.text", "Body?"))
            .setProperty("mnemonic", translateString("View.ShowBody.mnemonic", "b"))
            .setProperty("tooltip", translateString("View.ShowBody.tooltip", "Show body (or only the axis)?"));
        getView().getElement("ShowEuler")
            .setProperty("text", translateString("View.ShowEuler.text", "Euler angles"))
            .setProperty("mnemonic", translateString("View.ShowEuler.mnemonic", "v"))
            .setProperty("tooltip", translateString("View.ShowEuler.tooltip", "Show the definitions of Euler angles?"));
        getView().getElement("ShowVelocities")
            .setProperty("text", translateString("View.ShowVelocities.text", "Velocities"))
            .setProperty("mnemonic", translateString("View.ShowVelocities.mnemonic", "e"))
            .setProperty("tooltip", translateString("View.ShowVelocities.tooltip", "Show precession, nutation and spin?"));
        getView().getElement("Initial")
            .setProperty("text", translateString("View.Initial.text", "Initial values"))
            .setProperty("tooltip", translateString("View.Initial.tooltip", "Choose below the initial conditions"));
        // Theta and the three rates below keep at most two optional decimals, so 1.234 reads 1.23
        // and 2.5 reads 2.5.
        getView().getElement("Theta")
            .setProperty("format", translateString("View.Theta.format", "$\\theta$ = 0.##"))
            .setProperty("tooltip", translateString("View.Theta.tooltip", "Euler angle theta"));
        getView().getElement("PhiD")
            .setProperty("format", translateString("View.PhiD.format", "d$\\phi$ / dt = 0.##"))
            .setProperty("tooltip", translateString("View.PhiD.tooltip", "Derivative of Euler angle phi (precession)"));
        getView().getElement("ThetaD")
            .setProperty("format", translateString("View.ThetaD.format", "d$\\theta$ / dt = 0.##"))
            .setProperty("tooltip", translateString("View.ThetaD.tooltip", "Derivative of Euler angle theta (nutation)"));
        getView().getElement("PsiD")
            .setProperty("format", translateString("View.PsiD.format", "d$\\psi$ / dt = 0.##"))
            .setProperty("tooltip", translateString("View.PsiD.tooltip", "Derivative of Euler angle psi (spin)"));
        getView().getElement("Bottom");
        getView().getElement("Buttons");
        // The start button has separate On and Off keys for its image and mnemonic, so each state
        // can be translated on its own. Image paths are resource strings that a locale may replace
        // like any other text.
        getView().getElement("startButton")
            .setProperty("tooltip", translateString("View.startButton.tooltip", "Start and stop the simulation."))
            .setProperty("imageOn", translateString("View.startButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
            .setProperty("mnemonicOn", translateString("View.startButton.mnemonicOn", "g"))
            .setProperty("imageOff", translateString("View.startButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"))
            .setProperty("mnemonicOff", translateString("View.startButton.mnemonicOff", "s"));
        getView().getElement("continueButton")
            .setProperty("image", translateString("View.continueButton.image", "/org/opensourcephysics/resources/controls/images/continue.gif"))
            .setProperty("mnemonic", translateString("View.continueButton.mnemonic", "c"))
            .setProperty("tooltip", translateString("View.continueButton.tooltip", "Continue previous simulation"));
        getView().getElement("stepButton")
            .setProperty("image", translateString("View.stepButton.image", "/org/opensourcephysics/resources/controls/images/stepforward.gif"))
            .setProperty("tooltip", translateString("View.stepButton.tooltip", "Step the simulation."));
        getView().getElement("resetButton")
            .setProperty("image", translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"))
            .setProperty("mnemonic", translateString("View.resetButton.mnemonic", "h"))
            .setProperty("tooltip", translateString("View.resetButton.tooltip", "Reset initial settings"));
        getView().getElement("sliderPanel");
        getView().getElement("Izx")
            .setProperty("tooltip", translateString("View.Izx.tooltip", "Iz/Ix"));
        // The field shows the ratio named in the Izx tooltip with at most two decimals, so 1.333
        // reads 1.33.
        getView().getElement("IzxField")
            .setProperty("format", translateString("View.IzxField.format", "0.##"))
            .setProperty("size", translateString("View.IzxField.size", "40,15"));
        getView().getElement("IzxLabel")
            .setProperty("text", translateString("View.IzxLabel.text", "  Iz / Ix = "));
        getView().getElement("Angles")
            .setProperty("title", translateString("View.Angles.title", "Euler angles"))
            .setProperty("size", translateString("View.Angles.size", "398,398"));
        getView().getElement("Definition")
            .setProperty("size", translateString("View.Definition.size", "386,336"))
            .setProperty("tooltip", translateString("View.Definition.tooltip", "Definition of Euler angles"));
        getView().getElement("Euler")
            .setProperty("image", translateString("View.Euler.image", "./euler.gif"));
        getView().getElement("Velocities")
            .setProperty("title", translateString("View.Velocities.title", "Velocities"))
            .setProperty("size", translateString("View.Velocities.size", "500,300"));
        // The time axis pattern keeps three optional decimals, so t = 12.34567 reads t = 12.346.
        // The ω values on the other axis follow the same rule.
        getView().getElement("Graph")
            .setProperty("titleX", translateString("View.Graph.titleX", "t"))
            .setProperty("xFormat", translateString("View.Graph.xFormat", "t = 0.###"))
            .setProperty("yFormat", translateString("View.Graph.yFormat", "$\\omega$ = 0.###"))
            .setProperty("tooltip", translateString("View.Graph.tooltip", "Click to erase"));
        getView().getElement("Precession");
        getView().getElement("Nutation");
        getView().getElement("Spin");
        getView().getElement("Text");
        getView().getElement("lPrecession")
            .setProperty("text", translateString("View.lPrecession.text", "Precession (d $\\phi$ / dt)"));
        getView().getElement("lNutation")
            .setProperty("text", translateString("View.lNutation.text", "Nutation (d $\\theta$ / dt)"));
        getView().getElement("lSpin")
            .setProperty("text", translateString("View.lSpin.text", "Spin (d $\\psi$ / dt)"));
        // The base class's own locale step runs only after every element above has its translated
        // properties.
        super.setViewLocale();
    }

} // Simulation class for LagrangeSimulation
