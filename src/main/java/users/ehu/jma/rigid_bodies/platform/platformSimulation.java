/*
 * Connects the platform model to its view and its run settings, and gives the view's elements
 * their titles, formats, tooltips and button images. The constructor links the model and the
 * simulation in both directions and builds the view. It then sets 25 frames per second with one
 * model step per frame, and resets. setViewLocale looks up each element by name and applies
 * strings through translateString, pairing each key with an English text.
 */
package users.ehu.jma.rigid_bodies.platform;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

class platformSimulation extends Simulation {

	/**
	 * The model's _simulation and _view fields are assigned here, before setView. The platform
	 * constructor reads getView right after this constructor returns, so the view must already be
	 * set by then.
	 */
	public platformSimulation(platform _model, String _name, Frame _frame, URL _codebase, boolean _isApplication) {
		try {
			// System.getProperty can throw a SecurityException in a restricted environment such as
			// an applet; the catch then treats the run as not under EJS.
			setUnderEjs("true".equals(System.getProperty("osp_ejs")));
		} catch (Exception exc) { setUnderEjs(false); }
		setCodebase(_codebase);
		setModel(_model);
		
		_model._simulation = this;
		_model._view       = new platformView(this,_name,_frame);
		setView(_model._view);
		
		// Each model step adds dt to t. With the default dt of 0.02 at 25 frames per second and
		// one step per frame, simulated time advances 25 × 0.02 = 0.5 per second of wall-clock
		// time.
		setFPS(25);
		setStepsPerDisplay(1);
		// Both branches turn autoplay off and reset. They differ only in order: an application
		// turns autoplay off before reset, otherwise it is turned off after reset.
		if (_isApplication) {
			setAutoplay(false);
			reset();
		}
		else{
			reset();
			setAutoplay(false);
		}
	}

	/**
	 * Returns a new list holding only "Main". This is the same name getMainWindow returns and the
	 * applet uses to capture its window.
	 */
	@Override
	public ArrayList getWindowsList() { 
		ArrayList list = new ArrayList(); 
		list.add("Main"); 
		return list; 
	} 

	@Override
	public String getMainWindow() { return "Main"; } 

	/**
	 * Keys follow the pattern "View.<element>.<property>". Elements fetched without any
	 * setProperty call, such as Floor or Platform, get no text set here.
	 */
	@Override
	protected void setViewLocale() {
		getView().getElement("Main")
			.setProperty("title",translateString("View.Main.title","Accelerated platform and cylinder"))
			.setProperty("size",translateString("View.Main.size","640,218"));
		getView().getElement("Space")
			.setProperty("tooltip",translateString("View.Space.tooltip","Use the mouse to move the cylinder (when the simulation is paused)"));
		getView().getElement("Floor");
		getView().getElement("Platform");
		getView().getElement("Cylinder");
		getView().getElement("VField");
		getView().getElement("V");
		getView().getElement("vPlatform");
		getView().getElement("Down");
		getView().getElement("Controls");
		getView().getElement("Values");
		getView().getElement("vValue")
			.setProperty("format",translateString("View.vValue.format","v = 0.###"))
			.setProperty("tooltip",translateString("View.vValue.tooltip","Platform initial velocity"));
		getView().getElement("aValue")
			.setProperty("format",translateString("View.aValue.format","a = 0.###"))
			.setProperty("tooltip",translateString("View.aValue.tooltip","Platform acceleration"));
		getView().getElement("XValue")
			.setProperty("format",translateString("View.XValue.format","X = 0.###"))
			.setProperty("tooltip",translateString("View.XValue.tooltip","Cylinder initial position"));
		getView().getElement("VValue")
			.setProperty("format",translateString("View.VValue.format","V = 0.###"))
			.setProperty("tooltip",translateString("View.VValue.tooltip","Cylinder initial velocity"));
		getView().getElement("nPoints")
			.setProperty("format",translateString("View.nPoints.format","N = 0"))
			.setProperty("tooltip",translateString("View.nPoints.tooltip","Number of points in velocity field"));
		getView().getElement("Scale")
			.setProperty("format",translateString("View.Scale.format","scale = 0.###"))
			.setProperty("tooltip",translateString("View.Scale.tooltip","Scale for velocities"));
		getView().getElement("dt")
			.setProperty("format",translateString("View.dt.format","$\\Delta$t = 0.####"))
			.setProperty("tooltip",translateString("View.dt.tooltip","Animation step length"));
		getView().getElement("Buttons");
		getView().getElement("lButtons");
		getView().getElement("ShowV")
			.setProperty("text",translateString("View.ShowV.text","V                         "))
			.setProperty("tooltip",translateString("View.ShowV.tooltip","Show the velocity of the center of mass"));
		getView().getElement("refFrame")
			.setProperty("tooltip",translateString("View.refFrame.tooltip","Select the reference frame: laboratory (green) or platform (blue)"))
			.setProperty("textOn",translateString("View.refFrame.textOn","Platform frame"))
			.setProperty("textOff",translateString("View.refFrame.textOff","Laboratory frame"));
		getView().getElement("rButtons");
		getView().getElement("startButton")
			.setProperty("tooltip",translateString("View.startButton.tooltip","Start and stop the simulation."))
			.setProperty("imageOn",translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
			.setProperty("mnemonicOn",translateString("View.startButton.mnemonicOn","g"))
			.setProperty("imageOff",translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
			.setProperty("mnemonicOff",translateString("View.startButton.mnemonicOff","s"));
		getView().getElement("continueButton")
			.setProperty("image",translateString("View.continueButton.image","/org/opensourcephysics/resources/controls/images/continue.gif"))
			.setProperty("mnemonic",translateString("View.continueButton.mnemonic","c"))
			.setProperty("tooltip",translateString("View.continueButton.tooltip","Continue simulation"));
		getView().getElement("stepButton")
			.setProperty("image",translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif"))
			.setProperty("tooltip",translateString("View.stepButton.tooltip","Step the simulation."));
		getView().getElement("resetButton")
			.setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
			.setProperty("mnemonic",translateString("View.resetButton.mnemonic","h"))
			.setProperty("tooltip",translateString("View.resetButton.tooltip","Reset initial settings"));
		// The superclass version runs last, after every element's properties in this method have
		// been set.
		super.setViewLocale();
	}
} // End of class platformSimulation
