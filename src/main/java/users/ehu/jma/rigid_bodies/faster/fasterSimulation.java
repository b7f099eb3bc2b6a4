/*
 * Builds the simulation controller for the faster model. The constructor links the model, a new
 * fasterView and this object to each other, sets the frame rate and steps per display, then resets
 * with autoplay off. getWindowsList and getMainWindow name the view's two windows and make "Main"
 * the main one. setViewLocale looks up view elements by name and sets their titles, sizes,
 * tooltips, formats, images and mnemonics from translated strings, then calls the superclass.
 */
package users.ehu.jma.rigid_bodies.faster;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

class fasterSimulation extends Simulation { 
    /**
     * Constructor fasterSimulation
     */
    public fasterSimulation(faster _model, String _name, Frame _frame, URL _codebase, boolean _isStandAlone) {
        // If the osp_ejs property is unset, getProperty returns null and equals throws a
        // NullPointerException. A denied property read throws a SecurityException. Either
        // exception ends in setUnderEjs(false), so the flag is true only when the property is
        // exactly "true".
        try { this.setUnderEjs(System.getProperty("osp_ejs").equals("true"));} catch(Exception ex) {setUnderEjs(false);} 
        setCodebase(_codebase);
        setModel(_model);
        // Links the model back to this simulation before the view is built and reset runs.
        // faster's constructor later stores the same object again.
        _model._simulation = this;
        // One expression both stores the new view in the model's _view field and registers it
        // here. faster's constructor then reads it back through getView.
        setView(_model._view = new fasterView(this,_name,_frame));
        // Simulation control
        setFPS(25);
        setStepsPerDisplay(1);
        // Both branches reset with autoplay off. They differ only in whether autoplay is disabled
        // before or after reset.
        if(_isStandAlone) { setAutoplay(false); reset(); }
        else { reset(); setAutoplay(false); }
    }
    
    /**
     * Get arrayList with the window names.
     * @return ArrayList
     */
	public ArrayList getWindowsList() {
		// A new list is built on each call. Its names match the window elements set up in
		// setViewLocale.
		ArrayList windows = new ArrayList();
		windows.add("Main");
		windows.add("VelocitiesDialog");
		return windows;
	}
	
	/**
	 * fasterApplet captures this same "Main" window into the applet when it has a parent frame.
	 */
	public String getMainWindow() { return "Main"; } 

    /**
     * Sets the translated texts of the view elements
     */    
    protected void setViewLocale() {
        // Each value comes from translateString with a View.<element>.<property> key and the
        // English text given with it.
        getView().getElement("Main")
            .setProperty("title", translateString("View.Main.title", "Faster than g"))
            .setProperty("size", translateString("View.Main.size", "640,460"));
        // Elements with no translatable properties are only looked up, and the result is
        // discarded.
        getView().getElement("Left");
        getView().getElement("Void");
        getView().getElement("Height")
            .setProperty("tooltip", translateString("View.Height.tooltip", "Initial height"));
        getView().getElement("Center");
        getView().getElement("Graph");
        getView().getElement("Heights")
            .setProperty("title", translateString("View.Heights.title", "Heights"))
            .setProperty("xFormat", translateString("View.Heights.xFormat", "t = 0.###"))
            .setProperty("yFormat", translateString("View.Heights.yFormat", "z = 0.###"))
            .setProperty("tooltip", translateString("View.Heights.tooltip", "Height evolution"));
        getView().getElement("LeftHeight");
        getView().getElement("RightHeight");
        getView().getElement("Space");
        getView().getElement("Rod");
        getView().getElement("Articulation");
        getView().getElement("Axis");
        getView().getElement("Particle");
        getView().getElement("Table");
        getView().getElement("RodTrace");
        getView().getElement("ParticleTrace");
        getView().getElement("Times");
        getView().getElement("t1")
            .setProperty("tooltip", translateString("View.t1.tooltip", "Time the rod needs to reach the horizontal"));
        getView().getElement("t2")
            .setProperty("tooltip", translateString("View.t2.tooltip", "Time the particle needs to reach the table"));
        getView().getElement("Bottom");
        getView().getElement("Controls");
        getView().getElement("Display");
        // Despite the element's name, its format and tooltip describe the initial angle in
        // degrees, not a height.
        getView().getElement("z0")
            .setProperty("format", translateString("View.z0.format", "$\\phi$ = 0.##"))
            .setProperty("tooltip", translateString("View.z0.tooltip", "Initial angle (in degrees)"));
        getView().getElement("dt")
            .setProperty("format", translateString("View.dt.format", "$\\Delta$t = 0.####"))
            .setProperty("tooltip", translateString("View.dt.tooltip", "Integration step"));
        getView().getElement("ShowVelocities")
            .setProperty("text", translateString("View.ShowVelocities.text", "Velocities"))
            .setProperty("mnemonic", translateString("View.ShowVelocities.mnemonic", "v"))
            .setProperty("tooltip", translateString("View.ShowVelocities.tooltip", "Show the velocities of particle and rod free end"));
        // Its text and tooltip describe the pause that faster makes when stopEvents is true, on
        // the rod event or the particle's landing.
        getView().getElement("Pause")
            .setProperty("text", translateString("View.Pause.text", "Events"))
            .setProperty("mnemonic", translateString("View.Pause.mnemonic", "e"))
            .setProperty("tooltip", translateString("View.Pause.tooltip", "Pause when the rod or the particle reaches the table"));
        getView().getElement("Buttons");
        // The start button has separate on and off images and mnemonics, matching faster's
        // actionOn and actionOff handlers.
        getView().getElement("startButton")
            .setProperty("tooltip", translateString("View.startButton.tooltip", "Start and stop the simulation."))
            .setProperty("imageOn", translateString("View.startButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
            .setProperty("mnemonicOn", translateString("View.startButton.mnemonicOn", "g"))
            .setProperty("imageOff", translateString("View.startButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"))
            .setProperty("mnemonicOff", translateString("View.startButton.mnemonicOff", "s"));
        getView().getElement("continueButton")
            .setProperty("image", translateString("View.continueButton.image", "/org/opensourcephysics/resources/controls/images/continue.gif"))
            .setProperty("mnemonic", translateString("View.continueButton.mnemonic", "c"))
            .setProperty("tooltip", translateString("View.continueButton.tooltip", "Continue previous simualtion"));
        getView().getElement("stepButton")
            .setProperty("image", translateString("View.stepButton.image", "/org/opensourcephysics/resources/controls/images/stepforward.gif"))
            .setProperty("tooltip", translateString("View.stepButton.tooltip", "Step the simulation."));
        getView().getElement("resetButton")
            .setProperty("image", translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"))
            .setProperty("mnemonic", translateString("View.resetButton.mnemonic", "h"))
            .setProperty("tooltip", translateString("View.resetButton.tooltip", "Reset initial settings"));
        getView().getElement("VelocitiesDialog")
            .setProperty("title", translateString("View.VelocitiesDialog.title", "Velocities"))
            .setProperty("size", translateString("View.VelocitiesDialog.size", "300,300"));
        // The tooltip matches faster's press action for Velocities, which resets the vel1 and vel2
        // elements.
        getView().getElement("Velocities")
            .setProperty("title", translateString("View.Velocities.title", "Velocities vs height"))
            .setProperty("titleY", translateString("View.Velocities.titleY", "v"))
            .setProperty("xFormat", translateString("View.Velocities.xFormat", "z = 0.###"))
            .setProperty("yFormat", translateString("View.Velocities.yFormat", "v = 0.###"))
            .setProperty("tooltip", translateString("View.Velocities.tooltip", "Click to clear"));
        getView().getElement("vel1");
        getView().getElement("vel2");
        // The superclass step runs after the element-specific properties are set.
        super.setViewLocale();
    }
    
} // Simulation class for fasterSimulation
