/*
 * Links a periodic model to its view and to the run loop. The constructor sets the under-EJS flag
 * from the osp_ejs system property and links model and simulation in both directions. It then
 * builds the view, which itself resets the model, sets 25 frames per second and one step per
 * display, and finishes with one reset and autoplay off. getWindowsList and getMainWindow report
 * the single window "Main". setViewLocale reapplies every translatable title, size, format,
 * tooltip, image and mnemonic when the language changes.
 */
package users.ehu.jma.central_forces.periodic;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

class periodicSimulation extends Simulation {
// --------------------------
// Constructor
// --------------------------

	public periodicSimulation(periodic model, String _name, Frame _frame, URL _codebase, boolean _autoplay) {
		// Reading a system property can throw a SecurityException in a restricted applet; any
		// exception here falls back to false.
		try {
			setUnderEjs("true".equals(System.getProperty("osp_ejs"))); // try to set it under EJS just in case
		}
		catch (Exception _exc) {
			setUnderEjs(false);
		}
		setCodebase(_codebase);
		// links model and simulation
		setModel(model);
		model._simulation = this;
		// The view must be built after setModel, because its constructor fetches the model with
		// getModel() and casts it to periodic. It is also stored in model._view so the model can
		// reach it.
		periodicView _view = new periodicView(this, _name, _frame);
		setView(model._view = _view);
		// Other stuff
		setFPS(25); // default: frames per second
		setStepsPerDisplay(1); // default: steps per display
		// Both branches end with autoplay off after one reset; they differ only in order. With
		// _autoplay true, autoplay is cleared before reset; with false, after it. So the argument
		// never leaves autoplay switched on.
		if (_autoplay) {
			this.setAutoplay(false);
			reset();
		}
		else {
			reset();
			this.setAutoplay(false);
		}
	}

// ----------------------------------
// Sets the list of windows shown in the window menu item
// ----------------------------------
	public ArrayList getWindowsList() { // for windows registry
		// The names returned here must match element names created in periodicView.createControl,
		// where "Main" is the only visible frame.
		ArrayList list = new ArrayList();
		list.add("Main");
		return list;
	}

	public String getMainWindow() { // for windows registry
		return "Main";
	}

// --------------------------
// View's locale management
// --------------------------
	protected void setViewLocale() { // language has been set
		// Uses the same keys and fallback strings as periodicView.createControl and
		// periodicView.reset, so a text change must be made in all three places to stay
		// consistent.
		getView().getElement("Main")
				.setProperty("title", translateString("View.Main.title", "Periodic orbits"))
				.setProperty("size", translateString("View.Main.size", "600,400"));
		// Elements with no translatable property are only looked up, so the list follows every
		// element of the view in creation order.
		getView().getElement("Down");
		getView().getElement("Controls");
		getView().getElement("bdt")
				.setProperty("format", translateString("View.bdt.format", "$\\Delta$t = 0.###"))
				.setProperty("tooltip", translateString("View.bdt.tooltip", "Integration step length"));
		getView().getElement("btol")
				.setProperty("format", translateString("View.btol.format", "tol = 0.0E0"))
				.setProperty("tooltip", translateString("View.btol.tooltip", "Maximum relative error"));
		getView().getElement("bOrbits")
				.setProperty("format", translateString("View.bOrbits.format", "N = 0"))
				.setProperty("tooltip", translateString("View.bOrbits.tooltip", "Number of points in each orbit"));
		getView().getElement("startButton")
				.setProperty("tooltip", translateString("View.startButton.tooltip", "Start and stop the simulation."))
				.setProperty("imageOn",
						translateString("View.startButton.imageOn",
								"/org/opensourcephysics/resources/controls/images/play.gif"))
				.setProperty("mnemonicOn", translateString("View.startButton.mnemonicOn", "g"))
				.setProperty("imageOff",
						translateString("View.startButton.imageOff",
								"/org/opensourcephysics/resources/controls/images/pause.gif"))
				.setProperty("mnemonicOff", translateString("View.startButton.mnemonicOff", "s"));
		getView().getElement("stepButton")
				.setProperty("image", translateString("View.stepButton.image",
						"/org/opensourcephysics/resources/controls/images/stepforward.gif"))
				.setProperty("tooltip", translateString("View.stepButton.tooltip", "Single step the simulation"));
		getView().getElement("resetButton")
				.setProperty("image",
						translateString("View.resetButton.image",
								"/org/opensourcephysics/resources/controls/images/reset.gif"))
				.setProperty("mnemonic", translateString("View.resetButton.mnemonic", "r"))
				.setProperty("tooltip", translateString("View.resetButton.tooltip", "Resets the initial conditions."));
		getView().getElement("Types");
		getView().getElement("NameLabel")
				.setProperty("text", translateString("View.NameLabel.text", "More particles."))
				.setProperty("tooltip", translateString("View.NameLabel.tooltip", "Orbit selected above"));
		getView().getElement("Type")
				.setProperty("tooltip", translateString("View.Type.tooltip", "Select here an orbit"));
		getView().getElement("Graph")
				.setProperty("title", translateString("View.Graph.title", "Plane of motion"))
				.setProperty("titleX", translateString("View.Graph.titleX", "X"))
				.setProperty("titleY", translateString("View.Graph.titleY", "Y"))
				.setProperty("tooltip", translateString("View.Graph.tooltip", "Click to erase"));
		getView().getElement("Orbits");
		getView().getElement("Particles");
		getView().getElement("bZoom")
				.setProperty("tooltip", translateString("View.bZoom.tooltip", "Zoom"));
		// The superclass step runs only after every element's texts above have been set.
		super.setViewLocale();
	}
}
