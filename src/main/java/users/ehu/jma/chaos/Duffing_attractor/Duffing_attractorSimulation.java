/*
 * Connects a Duffing_attractor model to its generated view under the EJS Simulation runtime and
 * fills the view's visible texts from translatable keys. The constructor links model, view and
 * simulation to each other, sets the frame rate and resets the model. setViewLocale later looks up
 * each named view element and applies translated titles, formats, tooltips, mnemonics and images,
 * falling back to built-in defaults.
 */
package users.ehu.jma.chaos.Duffing_attractor;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

class Duffing_attractorSimulation extends Simulation {
	/**
	 * Model and view are attached before reset() is called at the end, so reset acts on a fully
	 * wired simulation.
	 */
	public Duffing_attractorSimulation(Duffing_attractor model, String _viewClass, Frame _classFrame, URL _codebase, boolean _loadEJSData) {
		// Check the parameter defined by Easy Java Simulations: osp_ejs
		try {
			// Comparing from the literal side gives false when the property is unset (null)
			// instead of throwing. An exception from getProperty is caught below and also counts
			// as not running under EJS.
			setUnderEjs("true".equals(System.getProperty("osp_ejs")));
		}
		catch(Exception exc) {
			// The security manager may have turned off the execution of this code.
			setUnderEjs(false);
		}
		setCodebase(_codebase);
		setModel(model);
		// The model keeps its own back-reference to this simulation. It is set before the view is
		// built, so the model already points here while the view constructor runs.
		model._simulation = this; 
		// Creates the view with this simulation, stores it in the model's _view field and
		// registers it, all in one expression.
		setView(model._view = new Duffing_attractorView(this, _viewClass, _classFrame));
		// At 25 frames per second with one step per display, the model advances at most 25 steps
		// each second.
		setFPS(25);
		setStepsPerDisplay(1);
		// Both branches reset and disable autoplay. Only the order differs: autoplay is switched
		// off before reset when EJS data is loaded, and after it otherwise.
		if(_loadEJSData) { setAutoplay(false); reset(); }
		else { reset(); setAutoplay(false); }
	}
	
	/**
	 * Returns a new single-entry list on each call; its one name matches getMainWindow.
	 */
	public ArrayList getWindowsList() { ArrayList list=new ArrayList(); list.add("Main"); return list; }
	
	public String getMainWindow() { return "Main"; }
	
	/**
	 * Each translateString call returns the translation for the key or, when none exists, the
	 * given default; for example, key View.Main.size falls back to 640,480. Elements fetched
	 * without setting anything carry no translatable properties here. The superclass version runs
	 * last, after all element properties are set.
	 */
	protected void setViewLocale() {
		getView().getElement("Main").setProperty("title", translateString("View.Main.title", "Duffing attractor")).setProperty("size", translateString("View.Main.size", "640,480"));
		getView().getElement("Left").setProperty("size", translateString("View.Left.size", "120,0"));
		getView().getElement("Values");
		getView().getElement("xx").setProperty("format", translateString("View.xx.format", "x = 0.##")).setProperty("tooltip", translateString("View.xx.tooltip", "Initial elongation"));
		getView().getElement("vv").setProperty("format", translateString("View.vv.format", "v = 0.##")).setProperty("tooltip", translateString("View.vv.tooltip", "Initial velocity"));
		getView().getElement("Gamma").setProperty("format", translateString("View.Gamma.format", "$\\gamma$ = 0.###")).setProperty("tooltip", translateString("View.Gamma.tooltip", "Damping coefficient"));
		getView().getElement("Force").setProperty("format", translateString("View.Force.format", "f = 0.###")).setProperty("tooltip", translateString("View.Force.tooltip", "Amplitude of external force"));
		getView().getElement("Tolerance").setProperty("format", translateString("View.Tolerance.format", "tol = 0.##E0")).setProperty("tooltip", translateString("View.Tolerance.tooltip", "Tolerance in integration method"));
		getView().getElement("Phase0").setProperty("format", translateString("View.Phase0.format", "$\\phi$ = 0.###")).setProperty("tooltip", translateString("View.Phase0.tooltip", "The first Poincar\u00e9 section is t = phi (in degrees)"));
		getView().getElement("Omega").setProperty("format", translateString("View.Omega.format", "$\\Omega$ = 0.##")).setProperty("tooltip", translateString("View.Omega.tooltip", "Angular velocity of presentation"));
		getView().getElement("ShowOrbit").setProperty("text", translateString("View.ShowOrbit.text", "Orbit")).setProperty("mnemonic", translateString("View.ShowOrbit.mnemonic", "o")).setProperty("tooltip", translateString("View.ShowOrbit.tooltip", "Show orbit projection"));
		getView().getElement("ShowPoincare").setProperty("text", translateString("View.ShowPoincare.text", "Sections")).setProperty("mnemonic", translateString("View.ShowPoincare.mnemonic", "e")).setProperty("tooltip", translateString("View.ShowPoincare.tooltip", "Show Poincar\u00e9 sections"));
		getView().getElement("ShowAxes").setProperty("text", translateString("View.ShowAxes.text", "Axes")).setProperty("mnemonic", translateString("View.ShowAxes.mnemonic", "a")).setProperty("tooltip", translateString("View.ShowAxes.tooltip", "Show axes"));
		getView().getElement("ShowLabels").setProperty("text", translateString("View.ShowLabels.text", "Labels")).setProperty("mnemonic", translateString("View.ShowLabels.mnemonic", "l")).setProperty("tooltip", translateString("View.ShowLabels.tooltip", "Show section phase"));
		getView().getElement("Buttons");
		// The start button has two states, each with its own image and mnemonic: g with the play
		// image and s with the pause image.
		getView().getElement("startButton").setProperty("tooltip", translateString("View.startButton.tooltip", "Start and stop the simulation.")).setProperty("imageOn", translateString("View.startButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn", translateString("View.startButton.mnemonicOn", "g")).setProperty("imageOff", translateString("View.startButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff", translateString("View.startButton.mnemonicOff", "s"));
		getView().getElement("continueButton").setProperty("image", translateString("View.continueButton.image", "/org/opensourcephysics/resources/controls/images/continue.gif")).setProperty("mnemonic", translateString("View.continueButton.mnemonic", "c")).setProperty("tooltip", translateString("View.continueButton.tooltip", "Continue previous simulation"));
		getView().getElement("resetButton").setProperty("image", translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("tooltip", translateString("View.resetButton.tooltip", "Resets the initial conditions."));
		getView().getElement("Clear").setProperty("image", translateString("View.Clear.image", "/org/opensourcephysics/resources/controls/images/erase.gif")).setProperty("mnemonic", translateString("View.Clear.mnemonic", "c")).setProperty("tooltip", translateString("View.Clear.tooltip", "Erase display"));
		getView().getElement("Phase_space").setProperty("tooltip", translateString("View.Phase_space.tooltip", "Use the mouse to change the projection"));
		getView().getElement("Section1");
		getView().getElement("Section2");
		getView().getElement("Section3");
		getView().getElement("AxisPhase");
		getView().getElement("Axisx1");
		getView().getElement("Axisv1");
		getView().getElement("Axisx2");
		getView().getElement("Axisv2");
		getView().getElement("Axisv3");
		getView().getElement("Axisx3");
		getView().getElement("Phase");
		getView().getElement("PhaseLabel").setProperty("text", translateString("View.PhaseLabel.text", "$\\phi$"));
		getView().getElement("Label1");
		getView().getElement("Label2");
		getView().getElement("Label3");
		getView().getElement("Orbit");
		getView().getElement("Points");
		super.setViewLocale();
	}
}
