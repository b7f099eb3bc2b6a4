/*
 * Builds the simulation for the cone model and links the model to its view. The constructor
 * attaches the model, creates the view and resets. The remaining methods name the single window
 * and set the translatable texts of view elements. The model's _simulation and _view fields are
 * filled here before reset runs, because model code such as putE calls _view.resetTraces().
 * setViewLocale looks up each text through translateString, whose second argument is the English
 * default.
 */
package users.ehu.jma.analytical_mechanics.cone;

import org.colos.ejs.library.Simulation;

/**
 * This is the class to run the model. It builds the model, the view and links both.
 */
class coneSimulation extends Simulation {

	/**
	 * Builds a simulation out of a model and a view (with given name and parent component)
	 * Launches the model and the default view and links both. 
	 * @param _model
	 * @param _name
	 * @param _main
	 * @param _codebase
	 * @param _enterInitializeMode
	 */
	public coneSimulation(cone _model,String _name,java.awt.Frame _main,java.net.URL _codebase,boolean _enterInitializeMode) {
		 boolean _UnderEJS=false;
		 // Only the exact string "true" marks the run as under EjsS. An absent property or any
		 // other value leaves it false, and an exception while reading the property also gives
		 // false.
		 try { _UnderEJS = ("true".equals(System.getProperty("osp_ejs"))); }
		 catch (Exception _exc) { _UnderEJS = false; }
		 setUnderEjs(_UnderEJS);
		setCodebase(_codebase); 
		setModel(_model); 
		// The model's button handlers call _simulation.disableLoop() and enableLoop(), so the
		// model needs this reference before any view event can reach them.
		_model._simulation = this;
		
		// Assigning _model._view inside the call fills the model field before reset(). putE,
		// reached from the model's initialization, calls _view.resetTraces() and would otherwise
		// meet null.
		setView(_model._view = new coneView(this,_name,_main)); 
		// With one step per frame at 15 frames per second and the default dt of 0.2, model time
		// advances by about 3 units per second of display, if the frames keep pace.
		setFPS(15); setStepsPerDisplay(1); // Default values

		// Both branches reset and turn autoplay off; they differ only in whether autoplay is
		// disabled before or after the reset.
		if (_enterInitializeMode) {
			setAutoplay(false); reset(); 
		}
		else { reset(); setAutoplay(false); }
	}

	/**
	 * Lists the one window, "Main", the same name that getMainWindow returns and that coneApplet
	 * captures.
	 */
	public java.util.ArrayList getWindowsList() {
		java.util.ArrayList _list = new java.util.ArrayList();
		_list.add("Main");
		return _list;
	}

	public String getMainWindow() { return "Main"; }

	/**
	 * Each translateString call looks up a key of the form View.<element>.<property> and falls
	 * back to the given English text. Elements fetched without setProperty carry no translatable
	 * text here.
	 */
	protected void setViewLocale () {
		getView().getElement("Main").setProperty("title",translateString("View.Main.title","Motion inside a cone")).setProperty("size",translateString("View.Main.size","642,518"));
		getView().getElement("Graphics");
		getView().getElement("Space").setProperty("tooltip",translateString("View.Space.tooltip","Use mouse to change projection"));
		getView().getElement("Cone");
		getView().getElement("Orbit");
		getView().getElement("Body");
		getView().getElement("g");
		getView().getElement("Label_g").setProperty("text",translateString("View.Label_g.text","g"));
		getView().getElement("Rminimum");
		getView().getElement("Rmaximum");
		// The format patterns show at most three decimals and drop trailing zeros, so an energy of
		// 2.0 shows as E=2 and 1.25 as E=1.25.
		getView().getElement("Dim1").setProperty("title",translateString("View.Dim1.title","One-dimensional problem")).setProperty("titleY",translateString("View.Dim1.titleY","Energia")).setProperty("xFormat",translateString("View.Dim1.xFormat","r=0.###")).setProperty("yFormat",translateString("View.Dim1.yFormat","E=0.###")).setProperty("tooltip",translateString("View.Dim1.tooltip","Select energy and initial distance"));
		getView().getElement("Axis0");
		getView().getElement("Effective");
		getView().getElement("Energy");
		getView().getElement("Particle1");
		getView().getElement("Potential");
		getView().getElement("Centrifugal");
		getView().getElement("Min");
		getView().getElement("Max");
		getView().getElement("DownPanel");
		getView().getElement("Buttons");
		// BE and Br edit E and r. Their actions call putphixy, which raises E to at least the
		// effective potential at r and recomputes rp from the difference.
		getView().getElement("BE").setProperty("format",translateString("View.BE.format","E = 0.######")).setProperty("tooltip",translateString("View.BE.tooltip","Mechanical energy"));
		getView().getElement("Br").setProperty("format",translateString("View.Br.format","r = 0.###")).setProperty("tooltip",translateString("View.Br.tooltip","Polar distance (from cone apex)"));
		getView().getElement("Borbits").setProperty("text",translateString("View.Borbits.text","Orbit")).setProperty("mnemonic",translateString("View.Borbits.mnemonic","o")).setProperty("tooltip",translateString("View.Borbits.tooltip","Show orbit?"));
		getView().getElement("bLimits").setProperty("text",translateString("View.bLimits.text","Limits")).setProperty("mnemonic",translateString("View.bLimits.mnemonic","l")).setProperty("tooltip",translateString("View.bLimits.tooltip","Show circles of maximum and minimum radius?"));
		getView().getElement("ShowCone").setProperty("text",translateString("View.ShowCone.text","Cone")).setProperty("mnemonic",translateString("View.ShowCone.mnemonic","c")).setProperty("tooltip",translateString("View.ShowCone.tooltip","Show cone?"));
		getView().getElement("gBox").setProperty("text",translateString("View.gBox.text","g"));
		// Angle edits the half-opening angle in degrees and is editable only while paused. Its
		// action reruns _initialize, which clamps the value between alphaMin and alphaMax, 15 and
		// 75 by default.
		getView().getElement("Angle").setProperty("format",translateString("View.Angle.format","$\\alpha$ = 0.###")).setProperty("tooltip",translateString("View.Angle.tooltip","Half-opening angle"));
		getView().getElement("Bdt").setProperty("format",translateString("View.Bdt.format","$\\Delta$t = 0.###")).setProperty("tooltip",translateString("View.Bdt.tooltip","Integration step length"));
		getView().getElement("startButton").setProperty("tooltip",translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn",translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn",translateString("View.startButton.mnemonicOn","g")).setProperty("imageOff",translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff",translateString("View.startButton.mnemonicOff","s"));
		getView().getElement("stepButton").setProperty("image",translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/step.gif")).setProperty("tooltip",translateString("View.stepButton.tooltip","Step simulation."));
		getView().getElement("Reset").setProperty("image",translateString("View.Reset.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("tooltip",translateString("View.Reset.tooltip","Reset to the initial settings."));
		getView().getElement("Clear").setProperty("image",translateString("View.Clear.image","/org/opensourcephysics/resources/controls/images/erase.gif")).setProperty("mnemonic",translateString("View.Clear.mnemonic","e")).setProperty("tooltip",translateString("View.Clear.tooltip","Clear the orbit."));
		super.setViewLocale();
	}

}
