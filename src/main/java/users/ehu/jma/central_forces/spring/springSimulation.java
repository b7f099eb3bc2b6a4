/*
 * Connects the spring model to a new springView, sets the frame rate and steps per frame, and
 * resets the model, with the order of the autoplay and reset calls depending on whether this is
 * the main simulation. It lists the two windows, "Main" and "GraphL", and names "Main" as the main
 * one. setViewLocale fills the view's titles, sizes, tooltips, number formats and button images
 * through translateString before passing on to the base class.
 */
package users.ehu.jma.central_forces.spring;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

class springSimulation
	extends Simulation {
	public springSimulation(spring _model, String _vName, Frame _invoker,
							URL _codebase, boolean _mainSimulation) {
		boolean _underEjs;
		try {
			// Under Ejs only when the osp_ejs property is exactly "true". A missing property or a
			// SecurityException counts as false.
			_underEjs = "true".equals(System.getProperty("osp_ejs"));
		}
		catch(Exception exc) {
			_underEjs = false;
		}
		setUnderEjs(_underEjs);
		setCodebase(_codebase);
		setModel(_model);
		// The model must point to this simulation before springView is built, because the view is
		// constructed from this object and the model's callbacks reach it through
		// _model._simulation.
		_model._simulation = this;
		_model._view = new springView(this, _vName, _invoker);
		setView(_model._view);
		// At 25 frames per second with one step per frame and the default dt of 0.05, t would
		// advance by 1.25 per second of wall-clock time if that rate is reached.
		setFPS(25);
		setStepsPerDisplay(1);

		// For the main simulation autoplay is switched off before reset runs; otherwise it is
		// switched off only after reset.
		if(_mainSimulation) {
			setAutoplay(false);
			reset();
		}
		else {
			reset();
			setAutoplay(false);
		}
	}

	@Override
	public ArrayList<String> getWindowsList() {
		// A new list is built on each call, with "Main" first and then the "GraphL" window.
		ArrayList<String> windowList = new ArrayList<String>();
		windowList.add("Main");
		windowList.add("GraphL");
		return windowList;
	}

	@Override
	public String getMainWindow() {
		return  "Main";
	}

	@Override
	protected void setViewLocale() {
		// Each translateString takes a key and the default text to use for it. Calls that chain
		// setProperty apply the result straight to the named view element.
		getView().getElement("Main").setProperty("title",  translateString("View.Main.title", "Spring")).setProperty("size",  translateString("View.Main.size", "620,360"));
		getView().getElement("Evolution").setProperty("tooltip",  translateString("View.Evolution.tooltip", "You may use mouse to select initial position"));
		// These lookups fetch elements without setting any property on them.
		getView().getElement("Rod");
		getView().getElement("Spring");
		getView().getElement("Particle");
		getView().getElement("Center");
		getView().getElement("Drawing").setProperty("tooltip",  translateString("View.Drawing.tooltip", "Click to erase"));
		getView().getElement("Orbit");
		getView().getElement("Rmax");
		getView().getElement("Rmin");
		getView().getElement("Down");
		getView().getElement("Values");
		getView().getElement("xx").setProperty("format",  translateString("View.xx.format", "x = 0.##")).setProperty("tooltip",  translateString("View.xx.tooltip", "x coordinate"));
		getView().getElement("yy").setProperty("format",  translateString("View.yy.format", "y = 0.##")).setProperty("tooltip",  translateString("View.yy.tooltip", "y coordinate"));
		getView().getElement("uu").setProperty("format",  translateString("View.uu.format", "vx = 0.##")).setProperty("tooltip",  translateString("View.uu.tooltip", "x component of velocity"));
		getView().getElement("vv").setProperty("format",  translateString("View.vv.format", "vy = 0.##")).setProperty("tooltip",  translateString("View.vv.tooltip", "y component of velocity"));
		// Unlike the other formats here, this pattern starts with a TeX-style escape and so needs
		// the doubled backslash in the Java string.
		getView().getElement("ddt").setProperty("format",  translateString("View.ddt.format", "$\\Delta$t = 0.##")).setProperty("tooltip",  translateString("View.ddt.tooltip", "Simulation step"));
		getView().getElement("bTol").setProperty("format",  translateString("View.bTol.format", "tol = 0.##E0")).setProperty("tooltip",  translateString("View.bTol.tooltip", "Maximum relative error in integration"));
		getView().getElement("kk").setProperty("format",  translateString("View.kk.format", "k/m = 0.##")).setProperty("tooltip",  translateString("View.kk.tooltip", "Spring constant / mass"));
		getView().getElement("ll").setProperty("format",  translateString("View.ll.format", "l = 0.##")).setProperty("tooltip",  translateString("View.ll.tooltip", "Spring proper length"));
		getView().getElement("Graph").setProperty("text",  translateString("View.Graph.text", "Graph?")).setProperty("mnemonic",  translateString("View.Graph.mnemonic", "a")).setProperty("tooltip",  translateString("View.Graph.tooltip", "Display equivalent one-dimensional problem?"));
		getView().getElement("startButton").setProperty("tooltip",  translateString("View.startButton.tooltip", "Start and stop the simulation.")).setProperty("imageOn",  translateString("View.startButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn",  translateString("View.startButton.mnemonicOn", "g")).setProperty("imageOff",  translateString("View.startButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff",  translateString("View.startButton.mnemonicOff", "s"));
		getView().getElement("stepButton").setProperty("image",  translateString("View.stepButton.image", "/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("tooltip",  translateString("View.stepButton.tooltip", "Single step the simulation"));
		getView().getElement("resetButton").setProperty("image",  translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("tooltip",  translateString("View.resetButton.tooltip", "Resets the initial conditions."));
		getView().getElement("Zoom").setProperty("tooltip",  translateString("View.Zoom.tooltip", "Zoom"));
		getView().getElement("GraphL").setProperty("title",  translateString("View.GraphL.title", "Equivalent problem")).setProperty("size",  translateString("View.GraphL.size", "300,300"));
		getView().getElement("Graphs").setProperty("titleY",  translateString("View.Graphs.titleY", "Energy")).setProperty("xFormat",  translateString("View.Graphs.xFormat", "r = 0.###")).setProperty("yFormat",  translateString("View.Graphs.yFormat", "E = 0.###")).setProperty("tooltip",  translateString("View.Graphs.tooltip", "Click to erase"));
		getView().getElement("Effective");
		getView().getElement("Current");
		getView().getElement("EnergyLevel");
		// The base class runs only after every element above has its text set.
		super.setViewLocale();
	}

}
