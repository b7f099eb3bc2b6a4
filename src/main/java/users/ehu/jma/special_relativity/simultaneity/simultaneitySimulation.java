/*
 * Builds and drives the simulation for the simultaneity model. The constructor links the model to
 * this simulation, builds its view and resets once. getWindowsList and getMainWindow name the two
 * windows of that view, "Main" and "Minkowski". setViewLocale looks up view elements by name and
 * sets their titles, labels, mnemonics, tooltips, formats and images to translated texts. Each
 * text falls back to a built-in default.
 */
package users.ehu.jma.special_relativity.simultaneity;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

/**
 * Simulation wrapper for the simultaneity model; it owns the view, the "Main" window and the "Minkowski" dialog.
 */
class simultaneitySimulation extends Simulation {
    /**
     * Constructor simultaneitySimulation
     */
    public simultaneitySimulation(simultaneity _model, String _name, Frame _frame, URL _codebase, boolean _isStandAlone) {
        // getProperty returns null when osp_ejs is unset, and it may also throw. Either case is
        // caught and reported as not running under the outside simulation library.
        try { this.setUnderEjs("true".equals(System.getProperty("osp_ejs")));} catch(Exception ex) {setUnderEjs(false);}
        // The codebase and model are handed over before the view is built, so the view is created
        // for a simulation that already has its model.
        setCodebase(_codebase);
        setModel(_model);
        // The model's links are set before the view is built and before reset(), because the
        // model's initialization clears the view's traces through _view.
        _model._simulation = this;
        // One view object is stored twice: in the model's _view field, which the model uses
        // directly, and as the simulation's view returned by getView().
        setView(_model._view = new simultaneityView(this,_name,_frame));
        // Simulation control
        setFPS(25);
        setStepsPerDisplay(1);
        // Both branches leave the simulation paused after exactly one reset; only the order of the
        // two calls differs between a standalone run and an embedded one.
        if(_isStandAlone) { setAutoplay(false); reset(); }
        else { reset(); setAutoplay(false); }
    }

    /**
     * Get arrayList with the window names.
     * @return ArrayList
     */
	public ArrayList getWindowsList() {
		// The names here must match the element names looked up in setViewLocale; "Main" is listed
		// first and is also the name getMainWindow returns.
		ArrayList windows = new ArrayList();
		windows.add("Main");
		windows.add("Minkowski");
		return windows;
	}

	/**
	 * Must stay equal to the first entry of getWindowsList and to the "Main" element in
	 * setViewLocale.
	 */
	public String getMainWindow() { return "Main"; }

    /**
     * Sets the translated texts of the view elements, with the same keys and defaults as the view
     */
    protected void setViewLocale() {
        // Each translateString call takes a key built as "View.<element>.<property>" and a default
        // text. The size is a single "width,height" string, here 691 by 276, and so it can be
        // translated like any other text.
        getView().getElement("Main")
            .setProperty("title", translateString("View.Main.title", "Simultaneity"))
            .setProperty("size", translateString("View.Main.size", "691,276"));
        // Lookups like this one, with no setProperty after them, set nothing; their results are
        // discarded.
        getView().getElement("Upper");
        getView().getElement("Space");
        getView().getElement("XRedAxis");
        getView().getElement("RedAxis");
        getView().getElement("GreenAxis");
        getView().getElement("Xaxis");
        getView().getElement("RedLabel")
            .setProperty("text", translateString("View.RedLabel.text", "Y"));
        getView().getElement("GreenLabel")
            .setProperty("text", translateString("View.GreenLabel.text", "Y\'"));
        getView().getElement("RedOrigin")
            .setProperty("text", translateString("View.RedOrigin.text", "O"));
        getView().getElement("GreenOrigin")
            .setProperty("text", translateString("View.GreenOrigin.text", "O\'"));
        getView().getElement("Xlabel")
            .setProperty("text", translateString("View.Xlabel.text", "X = X\'"));
        getView().getElement("Source");
        getView().getElement("LeftDetector");
        getView().getElement("RightDetector");
        getView().getElement("Wavefront");
        getView().getElement("Lower");
        getView().getElement("Radio");
        getView().getElement("Systems");
        // Both system buttons carry a text, a one-letter mnemonic and a tooltip. Their tooltips
        // describe the S and S' frames: in S the source and detectors move, and in S' they are at
        // rest.
        getView().getElement("Ssystem")
            .setProperty("text", translateString("View.Ssystem.text", "S system"))
            .setProperty("mnemonic", translateString("View.Ssystem.mnemonic", "y"))
            .setProperty("tooltip", translateString("View.Ssystem.tooltip", "In this system source and detectors are in motion"));
        getView().getElement("Sprime")
            .setProperty("text", translateString("View.Sprime.text", "S\' system"))
            .setProperty("mnemonic", translateString("View.Sprime.mnemonic", "m"))
            .setProperty("tooltip", translateString("View.Sprime.tooltip", "In this system source and detectors are at rest"));
        getView().getElement("Waves");
        // Light selects the relativistic case and Sound selects the Galilean one, as their
        // tooltips state.
        getView().getElement("Argia")
            .setProperty("text", translateString("View.Argia.text", "Light"))
            .setProperty("mnemonic", translateString("View.Argia.mnemonic", "l"))
            .setProperty("tooltip", translateString("View.Argia.tooltip", "Choose the relativistic case with light"));
        getView().getElement("Sound")
            .setProperty("text", translateString("View.Sound.text", "Sound"))
            .setProperty("mnemonic", translateString("View.Sound.mnemonic", "o"))
            .setProperty("tooltip", translateString("View.Sound.tooltip", "Choose the Galilean case"));
        getView().getElement("Control");
        // The format is a number pattern with leading text: "v/c = 0.##" shows 0.6 as "v/c = 0.6"
        // and 0.456 as "v/c = 0.46". A translation has to keep the 0.## part for the number to
        // appear.
        getView().getElement("Velocity")
            .setProperty("format", translateString("View.Velocity.format", "v/c = 0.##"))
            .setProperty("tooltip", translateString("View.Velocity.tooltip", "Dimensionless velocity"));
        // The pattern keeps up to three decimals; the text around $...$ is passed on unchanged as
        // part of the label.
        getView().getElement("StepLength")
            .setProperty("format", translateString("View.StepLength.format", "$\\Delta$t = 0.###"))
            .setProperty("tooltip", translateString("View.StepLength.tooltip", "Animation step"));
        getView().getElement("StopEvents")
            .setProperty("text", translateString("View.StopEvents.text", "Events"))
            .setProperty("mnemonic", translateString("View.StopEvents.mnemonic", "e"))
            .setProperty("tooltip", translateString("View.StopEvents.tooltip", "Pause after detection"));
        getView().getElement("ShowDiagrama")
            .setProperty("text", translateString("View.ShowDiagrama.text", "Minkowski"))
            .setProperty("mnemonic", translateString("View.ShowDiagrama.mnemonic", "m"))
            .setProperty("tooltip", translateString("View.ShowDiagrama.tooltip", "Show Minkowski\'s diagram"));
        // The Lorentz factor is at least 1, so this pattern shows it with up to three decimals,
        // for example "= 1.25".
        getView().getElement("Gamma")
            .setProperty("format", translateString("View.Gamma.format", "$\\gamma$ = 0.###"))
            .setProperty("tooltip", translateString("View.Gamma.tooltip", "Lorentz factor"));
        // The start button has two states, each with its own image and mnemonic: play with "g" and
        // pause with "s". The image paths are resource paths and are translatable like the texts.
        getView().getElement("startButton")
            .setProperty("tooltip", translateString("View.startButton.tooltip", "Start and stop the simulation."))
            .setProperty("imageOn", translateString("View.startButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
            .setProperty("mnemonicOn", translateString("View.startButton.mnemonicOn", "g"))
            .setProperty("imageOff", translateString("View.startButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"))
            .setProperty("mnemonicOff", translateString("View.startButton.mnemonicOff", "s"));
        getView().getElement("continueButton")
            .setProperty("image", translateString("View.continueButton.image", "/org/opensourcephysics/resources/controls/images/continue.gif"))
            .setProperty("mnemonic", translateString("View.continueButton.mnemonic", "c"))
            .setProperty("tooltip", translateString("View.continueButton.tooltip", "Continue the simulation."));
        getView().getElement("resetButton")
            .setProperty("image", translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"))
            .setProperty("mnemonic", translateString("View.resetButton.mnemonic", "h"))
            .setProperty("tooltip", translateString("View.resetButton.tooltip", "Reset initial settings"));
        // The Minkowski dialog gets its own title and a "300,340" size string, in the same format
        // as the main window's.
        getView().getElement("Minkowski")
            .setProperty("title", translateString("View.Minkowski.title", "Minkowski"))
            .setProperty("size", translateString("View.Minkowski.size", "300,340"));
        // In the diagram, x runs along the horizontal axis and ct along the vertical one. The two
        // format patterns set how a point's coordinates are shown, each with up to two decimals.
        getView().getElement("Diagram")
            .setProperty("title", translateString("View.Diagram.title", "(ct,x)"))
            .setProperty("titleX", translateString("View.Diagram.titleX", "x"))
            .setProperty("titleY", translateString("View.Diagram.titleY", "ct"))
            .setProperty("xFormat", translateString("View.Diagram.xFormat", "x = 0.##"))
            .setProperty("yFormat", translateString("View.Diagram.yFormat", "ct = 0.##"));
        getView().getElement("SourceWL");
        getView().getElement("LeftWL");
        getView().getElement("RightWL");
        getView().getElement("BackWL");
        getView().getElement("ForwardWL");
        getView().getElement("time1");
        getView().getElement("time2");
        getView().getElement("time3");
        getView().getElement("time4");
        getView().getElement("time5");
        getView().getElement("time6");
        getView().getElement("Event1");
        getView().getElement("Event2");
        getView().getElement("Event0");
        getView().getElement("Status");
        // This checkbox controls whether the events simultaneous in the other frame are shown; its
        // mnemonic is "h".
        getView().getElement("ShowAxes")
            .setProperty("text", translateString("View.ShowAxes.text", "Show simultaneous"))
            .setProperty("mnemonic", translateString("View.ShowAxes.mnemonic", "h"))
            .setProperty("tooltip", translateString("View.ShowAxes.tooltip", "Show the events simultaneous in the other frame"));
        // Runs after every element property above has been set.
        super.setViewLocale();
    }

} // Simulation class for simultaneitySimulation
