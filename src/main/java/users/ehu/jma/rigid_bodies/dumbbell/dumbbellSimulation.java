/*
 * Wires a dumbbell model to its view and sets the run parameters of the library's Simulation. The
 * constructor links model and simulation both ways, creates the dumbbellView only after that link
 * exists, and ends with a reset with autoplay off. The view has a single window, Main, whose
 * element texts are localized by setViewLocale.
 */
package users.ehu.jma.rigid_bodies.dumbbell;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;

class dumbbellSimulation extends Simulation
{
	public dumbbellSimulation(dumbbell _model, String _simName,
			Frame _frame, URL _codeBase, boolean _readFiles) {
		// Are we running under Ejs ?
		try {
			// Running under Ejs only when the osp_ejs property equals "true"; any exception while
			// reading it falls back to false.
			setUnderEjs("true".equals(System.getProperty("osp_ejs")));
		} catch (Exception e) {
			setUnderEjs(false);
		}
		setCodebase(_codeBase);
		setModel(_model);
		// The model's _simulation is set here, before the view exists, so it is already in place
		// when dumbbellView is constructed.
		_model._simulation = this;
		// And now the view
		_model._view = new dumbbellView(this, _simName, _frame);
		setView(_model._view);
		// Prepare to run
		setFPS(25);
		setStepsPerDisplay(1);
		// Both branches turn autoplay off and reset; only their order differs. _readFiles is true
		// when the model is started from main or the applet.
		if (_readFiles) {
			setAutoplay(false);
			reset();
		} else {
			reset();
			setAutoplay(false);
		}
	}

	public ArrayList getWindowsList() {
		ArrayList wList = new ArrayList();
		wList.add("Main");
		return wList;
	}

	public String getMainWindow() {
		return "Main";
	}

	/**
	 * Sets the locale for all the strings in the view classe
	 * @j2sIgnore
	 */
	protected void setViewLocale() {
		// Each translateString call looks up a key and falls back to the given default text.
		// Elements fetched without setting a property keep their values, and the superclass call
		// runs last.
		View theView = getView();
		theView.getElement("Main")
			.setProperty("title", translateString("View.Main.title", "Dumbbell"))
			.setProperty("size", translateString("View.Main.size", "480,317"));
		theView.getElement("Right");
		theView.getElement("Omega")
			.setProperty("format", translateString("View.Omega.format", "$\\omega$ = 0.##"))
			.setProperty("tooltip", translateString("View.Omega.tooltip", "Angular velocity"));
		theView.getElement("Theta")
			.setProperty("format", translateString("View.Theta.format", "$\\theta$ = 0"))
			.setProperty("tooltip", translateString("View.Theta.tooltip", "Angle between angular velocity and momentum"));
		theView.getElement("trajectories")
			.setProperty("text", translateString("View.trajectories.text", "Trajectories"))
			.setProperty("mnemonic", translateString("View.trajectories.mnemonic", "t"))
			.setProperty("tooltip", translateString("View.trajectories.tooltip", "Display the trajectories of both masses"));
		theView.getElement("vectors")
			.setProperty("text", translateString("View.vectors.text", "Vectors:"))
			.setProperty("mnemonic", translateString("View.vectors.mnemonic", "v"))
			.setProperty("tooltip", translateString("View.vectors.tooltip", "Show angular velocity and momentum, as well as the torque"));
		theView.getElement("OmegaLabel")
			.setProperty("text", translateString("View.OmegaLabel.text", "Angular velocity"));
		theView.getElement("L")
			.setProperty("text", translateString("View.L.text", "Angular momentum"));
		theView.getElement("Torque")
			.setProperty("text", translateString("View.Torque.text", "Torque"));
		theView.getElement("startButton")
			.setProperty("tooltip", translateString("View.startButton.tooltip", "Start and stop the simulation."))
			.setProperty("imageOn", translateString("View.startButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
			.setProperty("imageOff", translateString("View.startButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"));
		theView.getElement("stepButton")
			.setProperty("image", translateString("View.stepButton.image", "/org/opensourcephysics/resources/controls/images/stepforward.gif"))
			.setProperty("tooltip", translateString("View.stepButton.tooltip", "Step the simulation."));
		theView.getElement("resetButton")
			.setProperty("image", translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"))
			.setProperty("mnemonic", translateString("View.resetButton.mnemonic", "h"))
			.setProperty("tooltip", translateString("View.resetButton.tooltip", "Reset initial settings"));
		theView.getElement("Panel3D");
		theView.getElement("D3");
		theView.getElement("Bomega");
		theView.getElement("BL");
		theView.getElement("BN");
		theView.getElement("Rod");
		theView.getElement("Axis");
		theView.getElement("m1");
		theView.getElement("m2");
		theView.getElement("i1");
		theView.getElement("i2");
		theView.getElement("Alpha")
			.setProperty("tooltip", translateString("View.Alpha.tooltip", "Point of view"));
		theView.getElement("Beta")
			.setProperty("tooltip", translateString("View.Beta.tooltip", "Point of view"));
		super.setViewLocale();
	}

}
