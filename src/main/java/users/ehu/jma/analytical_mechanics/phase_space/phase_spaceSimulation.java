/*
 * Builds the simulation that ties the phase_space model to its view and sets up how the view is
 * shown. The constructor reads whether it runs under Ejs, stores the codebase and model, and
 * creates the view. It then sets the frame rate and steps per display and calls reset().
 * setViewLocale() puts translatable titles, formats, tooltips, texts, images and mnemonics on the
 * named view elements. getWindowsList() and getMainWindow() both name the single "Main" window.
 */
package users.ehu.jma.analytical_mechanics.phase_space;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

/**
 * The simulation for the phase_space model
 */
class phase_spaceSimulation extends Simulation {

	public phase_spaceSimulation(phase_space _model, String _ejsRefName,
			Frame _frame, URL _codeBase, boolean autoPlay) {
		try {
			// Only the exact property value "true" turns the Ejs mode on; System.getProperty can
			// throw a SecurityException in a restricted runtime, and any exception here falls back
			// to false.
			setUnderEjs(("true".equals(System.getProperty("osp_ejs")) ? true
					: false));
		} catch (Exception exc) {
			setUnderEjs(false);
		}
		setCodebase(_codeBase);
		setModel(_model);
		// Both the simulation and a newly built view are stored on the model here, so the model
		// holds them before the view is registered and before its own constructor reads
		// _simulation.getView().
		_model._simulation = this;
		_model._view = new phase_spaceView(this, _ejsRefName, _frame);
		setView(_model._view);
		setFPS(25);
		setStepsPerDisplay(1);
		// Autoplay ends as false in both branches; the autoPlay argument only decides whether
		// reset() runs after or before that setting.
		if (autoPlay) {

			setAutoplay(false);
			reset();

		} else {

			reset();
			setAutoplay(false);

		}
	}

	@Override
	public ArrayList getWindowsList() {
        // The list holds one entry, the same "Main" name that getMainWindow() returns.
        ArrayList theList = new ArrayList();
      theList.add("Main");

        return theList;
    }

	@Override
	public String getMainWindow() {return "Main";}
	@Override
	protected void setViewLocale () {
		// Each property value comes from translateString with a View.<element>.<property> key and
		// the literal shown as its second argument; setProperty returns the element, so several
		// calls chain on one line.
		this.getView().getElement("Main").setProperty("title", translateString("View.Main.title", "Phase space") ).setProperty("size", translateString("View.Main.size", "640,480") );
		// The tooltip for clicking the plot matches the model's press action, which clears the
		// traces.
		this.getView().getElement("PhaseSpace").setProperty("title", translateString("View.PhaseSpace.title", "Phase space") ).setProperty("titleX", translateString("View.PhaseSpace.titleX","$\\phi$") ).setProperty("titleY", translateString("View.PhaseSpace.titleY", "d$\\phi$/dt") ).setProperty("xFormat", translateString("View.PhaseSpace.xFormat","$\\phi$=0.### /")  ).setProperty("yFormat", translateString("View.PhaseSpace.yFormat", "d$\\phi$/dt=0.###") ).setProperty("tooltip", translateString("View.PhaseSpace.tooltip", "Click to erase")  );
		// These elements are only looked up, and none of their properties are set.
		this.getView().getElement("Points");
		this.getView().getElement("Trajectories");
		this.getView().getElement("mpi");
		this.getView().getElement("ppi");
		this.getView().getElement("Down");
		this.getView().getElement("Controls");
		this.getView().getElement("Gamma").setProperty("format", translateString("View.Gamma.format", "$\\gamma$ = 0.###") ).setProperty("tooltip", translateString("View.Gamma.tooltip", "Double of the damping coefficient") );
		this.getView().getElement("Kn").setProperty("format", translateString("View.Kn.format", "N = 0") ).setProperty("tooltip", translateString("View.Kn.tooltip", "Number of trajectories") );
		this.getView().getElement("Harmonics").setProperty("text", translateString("View.Harmonics.text", "Harmonic") ).setProperty("mnemonic", translateString("View.Harmonics.mnemonic",  "h") ).setProperty("tooltip", translateString("View.Harmonics.tooltip", "Harmonic oscillator instead of pendulum") );
		this.getView().getElement("Cylinder").setProperty("text", translateString("View.Cylinder.text", "Cylinder") ).setProperty("mnemonic", translateString("View.Cylinder.mnemonic",  "c") ).setProperty("tooltip", translateString("View.Cylinder.tooltip", "Angle goes only from -pi to pi") );
		this.getView().getElement("Traj").setProperty("text", translateString("View.Traj.text", "Trajectories") ).setProperty("tooltip", translateString("View.Traj.tooltip", "Draw phase trajectories") );
		this.getView().getElement("Kdt").setProperty("format", translateString("View.Kdt.format", "$\\Delta$t = 0.##") ).setProperty("tooltip", translateString("View.Kdt.tooltip", "Integration step") );
		// The start button has one image and mnemonic for its "on" state and another pair for its
		// "off" state, matching the model's actionOn and actionOff handlers.
		this.getView().getElement("startButton").setProperty("tooltip", translateString("View.startButton.tooltip", "Start and stop the simulation.") ).setProperty("imageOn", translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")  ).setProperty("mnemonicOn", translateString("View.startButton.mnemonicOn",  "g") ).setProperty("imageOff", translateString("View.startButton.imageOff",  "/org/opensourcephysics/resources/controls/images/pause.gif") ).setProperty("mnemonicOff", translateString("View.startButton.mnemonicOff",  "s") );
		this.getView().getElement("stepButton").setProperty("image", translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")  ).setProperty("tooltip", translateString("View.stepButton.tooltip", "Step the simulation") );
		this.getView().getElement("initialButton").setProperty("text", translateString("View.initialButton.text", "") ).setProperty("image", translateString("View.initialButton.image","/org/opensourcephysics/resources/controls/images/initial.gif")  ).setProperty("tooltip", translateString("View.initialButton.tooltip", "Start from initial conditions") );
		this.getView().getElement("Reset").setProperty("image", translateString("View.Reset.image","/org/opensourcephysics/resources/controls/images/reset.gif")  ).setProperty("mnemonic", translateString("View.Reset.mnemonic",  "r") ).setProperty("tooltip", translateString("View.Reset.tooltip", "Recover initial settings") );
		super.setViewLocale();
	}
}
