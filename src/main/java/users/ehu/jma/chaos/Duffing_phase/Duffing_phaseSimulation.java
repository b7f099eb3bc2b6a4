/*
 * Connects a Duffing_phase model to its view within the EJS Simulation framework, and supplies the
 * window list and the translated view text. The constructor links the model and the simulation
 * both ways and builds the view. It then sets the frame rate and the steps per display, and resets
 * with autoplay off; _cFirst only chooses whether autoplay is turned off before or after the
 * reset. setViewLocale pushes translated titles, number formats, tooltips and button images into
 * the named view elements, then hands over to the superclass.
 */
package users.ehu.jma.chaos.Duffing_phase;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

class Duffing_phaseSimulation extends Simulation {

	public Duffing_phaseSimulation(Duffing_phase _model, String _vName, Frame _pFrame, URL _codebase, boolean _cFirst) {
		boolean _runingUnderEjs;
		// System.getProperty can throw a SecurityException under a restrictive security manager,
		// so the read is guarded and any failure counts as not running under EJS.
		try {
		  _runingUnderEjs = "true".equals(System.getProperty("osp_ejs"));
	  }
	  catch(Exception _exc) { _runingUnderEjs = false; }
	  setUnderEjs(_runingUnderEjs);
		setCodebase(_codebase);
		setModel(_model);
		// The back-reference is set before the view is built, so the model can already reach its
		// simulation.
		_model._simulation = this;
		// The view is stored on both the model and the simulation. It is built after setModel and
		// after the back-reference, since its constructor receives this simulation.
		setView( _model._view = new Duffing_phaseView(this,_vName,_pFrame) );
		// 25 frames per second with one model step per frame means 25 model steps per second while
		// playing.
		setFPS(25);
		setStepsPerDisplay(1);
		// Both branches leave autoplay off once the constructor returns; they differ only in
		// whether reset runs before or after autoplay is switched off.
		if(_cFirst) {
			setAutoplay(false);
			reset();
		} else {
			reset();
			setAutoplay(false);
		}
	}

	/** 
	* Get the list of windows
	* @return ArrayList of strings with the names of the WindowElements in the view
	*/
	public ArrayList getWindowsList() {
		// The list holds the single name "Main", the same name getMainWindow returns.
		ArrayList _windows = new ArrayList();
		_windows.add("Main");
		return _windows;
	}

	/** 
	* Get the name of the main window
	* @return String with name of the Main window
	*/
	public String getMainWindow() { return "Main"; } 

	/** 
	* Sets up the view elements locale
	*/
	protected void setViewLocale() {
		// Each translateString call looks up a key such as "View.Main.title" and falls back to the
		// literal second argument. Each setProperty returns the element, which lets the calls be
		// chained.
		getView().getElement("Main").setProperty("title",translateString("View.Main.title","Duffing oscillator")).setProperty("size",translateString("View.Main.size","640,480"));
		getView().getElement("PhaseSpace").setProperty("title",translateString("View.PhaseSpace.title","Phase space")).setProperty("titleX",translateString("View.PhaseSpace.titleX","x")).setProperty("titleY",translateString("View.PhaseSpace.titleY","dx/dt")).setProperty("xFormat",translateString("View.PhaseSpace.xFormat","x=0.### /")).setProperty("yFormat",translateString("View.PhaseSpace.yFormat","dx/dt=0.###")).setProperty("tooltip",translateString("View.PhaseSpace.tooltip","Use the mouse to choose the position of the center"));
		// These elements get no translated properties; they are only fetched, and the results are
		// discarded.
		getView().getElement("PointSet");
		getView().getElement("Trajectory");
		getView().getElement("Center");
		getView().getElement("Down");
		getView().getElement("Controls");
		getView().getElement("tVal").setProperty("format",translateString("View.tVal.format","t = 0.##")).setProperty("tooltip",translateString("View.tVal.tooltip","Time"));
		// In these formats the text before the pattern is a fixed label. For example, "0.##" shows
		// at most two decimals, and "0.###" in the following lines shows at most three.
		getView().getElement("Kq").setProperty("format",translateString("View.Kq.format","x = 0.##")).setProperty("tooltip",translateString("View.Kq.tooltip","Center position"));
		getView().getElement("Kqd").setProperty("format",translateString("View.Kqd.format","dx/dt = 0.##")).setProperty("tooltip",translateString("View.Kqd.tooltip","Center velocity"));
		getView().getElement("Gamma").setProperty("format",translateString("View.Gamma.format","$\\gamma$ = 0.###")).setProperty("tooltip",translateString("View.Gamma.tooltip","Damping coefficient"));
		getView().getElement("f0").setProperty("format",translateString("View.f0.format","f = 0.###")).setProperty("tooltip",translateString("View.f0.tooltip","Amplitude of external force"));
		getView().getElement("Kdt").setProperty("format",translateString("View.Kdt.format","$\\Delta$t = 0.##")).setProperty("tooltip",translateString("View.Kdt.tooltip","Integration step"));
		getView().getElement("Traj").setProperty("text",translateString("View.Traj.text","Trajectory")).setProperty("tooltip",translateString("View.Traj.tooltip","Show the trajectory of middle point"));
		getView().getElement("Kn").setProperty("format",translateString("View.Kn.format","N = 0")).setProperty("tooltip",translateString("View.Kn.tooltip","Number of points in a diameter"));
		getView().getElement("Kd").setProperty("format",translateString("View.Kd.format","d = 0.##")).setProperty("tooltip",translateString("View.Kd.tooltip","Set diameter"));
		getView().getElement("Rval").setProperty("format",translateString("View.Rval.format","R = 0.###")).setProperty("tooltip",translateString("View.Rval.tooltip","Point radius"));
		// The options value is one semicolon-separated string, which yields three choices for the
		// point-set shape.
		getView().getElement("Type").setProperty("options",translateString("View.Type.options","Square;Hollow;Circle")).setProperty("tooltip",translateString("View.Type.tooltip","Geometric form of point set"));
		getView().getElement("startButton").setProperty("tooltip",translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn",translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("imageOff",translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
		getView().getElement("stepButton").setProperty("image",translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("mnemonic",translateString("View.stepButton.mnemonic","s")).setProperty("tooltip",translateString("View.stepButton.tooltip","Single step the simulation"));
		getView().getElement("resetButton").setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",translateString("View.resetButton.mnemonic","r")).setProperty("tooltip",translateString("View.resetButton.tooltip","Resets the initial conditions."));
		// The superclass call comes last, after every element-specific property has been applied.
		super.setViewLocale();
	}

}
