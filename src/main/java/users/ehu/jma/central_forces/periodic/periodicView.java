/*
 * Builds and updates the periodic-orbits window. It holds a plotting panel with orbit traces and
 * draggable particles, a vertical zoom slider, and a bottom bar with number fields, play, step and
 * reset buttons and an orbit selector. The constructor registers the simulation and model as
 * targets and resets the model. It creates every element between two updates while simulation
 * updates are off, then adds one listener per model variable. Values pass by variable name in both
 * directions: propagateValues copies every model field into the view, and read(String) copies one
 * named value back into the model. reset reapplies the fixed properties and translated texts.
 */
package users.ehu.jma.central_forces.periodic;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlParticleSet;
import org.colos.ejs.library.control.displayejs.ControlTraceSet;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.TraceSet;
import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

class periodicView extends EjsControl implements View {
	/**
	 * Same object passed to super, kept with its concrete type for translateString and for the
	 * playing and paused flags.
	 */
	private periodicSimulation _simulation;
	private periodic _model;

	/**
	 * Each public element field holds the object returned by getObject() for the element of the
	 * same name, cast to its Swing or drawing type; all stay null until createControl runs.
	 */
	public Component Main;
	public JPanel Down;
	public JPanel Controls;
	public JTextField bdt;
	public JTextField btol;
	public JTextField bOrbits;
	public JButton startButton;
	public JButton stepButton;
	public JButton resetButton;
	public JPanel Types;
	public JLabel NameLabel;
	public JSlider Type;
	public PlottingPanel2D Graph;
	/**
	 * Orbits and Particles are both bound to n, x, y and colors, so trace i and particle i
	 * describe the same body in the same color.
	 */
	public TraceSet Orbits;
	public ElementSet Particles;
	public JSlider bZoom;

// --------------------------
// Constructor
// --------------------------
	public periodicView(periodicSimulation _simulation, String _name, Frame _frame) {
		super(_simulation, _name, _frame);
		this._simulation = _simulation;
		// This cast relies on periodicSimulation calling setModel with a periodic instance before
		// it builds this view.
		this._model = (periodic) _simulation.getModel();
		// 1st target wake-up
		addTarget("_simulation", _simulation);
		// The target names "_simulation" and "_model" are the prefixes used in createControl's
		// action strings, such as "_model._method_for_stepButton_action()", so both are registered
		// before any element is created.
		addTarget("_model", _model);
		// The model is reset before initialize() and before any element exists, so the first
		// update works from the reset state of the model's fields.
		_model.reset(); // cause model to reset
		initialize();
		// 2nd target wake-up
		setUpdateSimulation(false);
		// When jnlp.codebase is absent, new URL(null) throws MalformedURLException. That exception
		// is swallowed, so the user code base is just left unset.
		try {
			setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
		}
		catch (Exception exc) {
		}
		// One update runs before createControl and another after it, so elements are created
		// between two passes of the view's values.
		update(); // target wake up
		createControl();
		addElementsMenuEntries();
		update();
		setUpdateSimulation(true);
		// addListeners
		addListener("nmax", "apply(\"nmax\")");
		addListener("n", "apply(\"n\")");
		addListener("x", "apply(\"x\")");
		addListener("y", "apply(\"y\")");
		addListener("u", "apply(\"u\")");
		addListener("v", "apply(\"v\")");
		addListener("t", "apply(\"t\")");
		addListener("tol", "apply(\"tol\")");
		addListener("dt", "apply(\"dt\")");
		addListener("orbits", "apply(\"orbits\")");
		addListener("type", "apply(\"type\")");
		addListener("colors", "apply(\"colors\")");
		addListener("xmax", "apply(\"xmax\")");
		addListener("norbits", "apply(\"norbits\")");
	}

// --------------------------
// View's read and propagateValues
// --------------------------
	public void read() { /* nothing */
	}

	/**
	 * Copies one named view value into the model field of the same name; an unknown name changes
	 * nothing. The checks are separate ifs, but since the names differ, at most one branch runs
	 * per call.
	 */
	public void read(String _variableName) {
		if ("nmax".equals(_variableName)) {
			_model.nmax = getInt("nmax");
		}
		if ("n".equals(_variableName)) {
			_model.n = getInt("n");
		}
		if ("x".equals(_variableName)) {
			// Arrays are copied element by element into the model's existing array, so the model
			// keeps its own array and length. At most min(view length, model length) items are
			// copied. For example, a view array of 5 into a model array of 3 copies indices 0 to
			// 2. A view array of 2 leaves model index 2 unchanged.
			double[] object = (double[]) getValue("x").getObject();
			int length = object.length;
			if (length > _model.x.length) {
				length = _model.x.length;
			}
			for (int i = 0; i < length; i++) {
				_model.x[i] = object[i];
			}
		}
		if ("y".equals(_variableName)) {
			double[] object = (double[]) getValue("y").getObject();
			int length = object.length;
			if (length > _model.y.length) {
				length = _model.y.length;
			}
			for (int i = 0; i < length; i++) {
				_model.y[i] = object[i];
			}
		}
		if ("u".equals(_variableName)) {
			double[] object = (double[]) getValue("u").getObject();
			int length = object.length;
			if (length > _model.u.length) {
				length = _model.u.length;
			}
			for (int i = 0; i < length; i++) {
				_model.u[i] = object[i];
			}
		}
		if ("v".equals(_variableName)) {
			double[] object = (double[]) getValue("v").getObject();
			int length = object.length;
			if (length > _model.v.length) {
				length = _model.v.length;
			}
			for (int i = 0; i < length; i++) {
				_model.v[i] = object[i];
			}
		}
		if ("t".equals(_variableName)) {
			_model.t = getDouble("t");
		}
		if ("tol".equals(_variableName)) {
			_model.tol = getDouble("tol");
		}
		if ("dt".equals(_variableName)) {
			_model.dt = getDouble("dt");
		}
		if ("orbits".equals(_variableName)) {
			_model.orbits = getInt("orbits");
		}
		if ("type".equals(_variableName)) {
			_model.type = getInt("type");
		}
		if ("colors".equals(_variableName)) {
			// colors uses the same clamped copy as the coordinate arrays, with Object elements
			// instead of doubles.
			Object[] object = (Object[]) getValue("colors").getObject();
			int length = object.length;
			if (length > _model.colors.length) {
				length = _model.colors.length;
			}
			for (int i = 0; i < length; i++) {
				_model.colors[i] = object[i];
			}
		}
		if ("xmax".equals(_variableName)) {
			_model.xmax = getDouble("xmax");
		}
		if ("norbits".equals(_variableName)) {
			_model.norbits = getInt("norbits");
		}
	}

	/**
	 * Pushes every model field, plus the simulation's playing and paused flags, into view values
	 * under the names the elements are bound to. _isPaused is the variable startButton shows.
	 */
	public void propagateValues() {
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		setValue("nmax", _model.nmax);
		setValue("n", _model.n);
		setValue("x", _model.x);
		setValue("y", _model.y);
		setValue("u", _model.u);
		setValue("v", _model.v);
		setValue("t", _model.t);
		setValue("tol", _model.tol);
		setValue("dt", _model.dt);
		setValue("orbits", _model.orbits);
		setValue("type", _model.type);
		setValue("colors", _model.colors);
		setValue("xmax", _model.xmax);
		setValue("norbits", _model.norbits);
	}

// --------------------------
// Create control
// --------------------------
	private void createControl() {
		// Elements are added so that each "parent" names one added earlier: Main first, Down on
		// its south side, Controls and Types inside Down, Graph in Main's center with Orbits and
		// Particles drawn on it, and bZoom on Main's east side. The first frame added stays
		// invisible, with a fixed 100 by 100 size.
		addElement(new ControlFrame(), "_TOP_SECRET_")
				.setProperty("waitForReset", "true")
				.setProperty("visible", "false")
				.setProperty("background", "green")
				.setProperty("size", "100,100");
		// The onExit action calls _model._onExit(), the same model method the applet's stop()
		// calls.
		Main = (Component) addElement(new ControlFrame(), "Main")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("exit", "true")
				.setProperty("onExit", "_model._onExit()")
				.setProperty("waitForReset", "true")
				.setProperty("title", _simulation.translateString("View.Main.title", "Periodic orbits"))
				.setProperty("layout", "border")
				.setProperty("visible", "true")
				.setProperty("size", _simulation.translateString("View.Main.size", "600,400"))
				.getObject();
		Down = (JPanel) addElement(new ControlPanel(), "Down")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "south")
				.setProperty("parent", "Main")
				.setProperty("layout", "border")
				.setProperty("borderType", "LOWERED_ETCHED")
				.getObject();
		// A two-by-three grid with no gaps, filled by exactly the six controls added next: bdt,
		// btol and bOrbits, then the start, step and reset buttons.
		Controls = (JPanel) addElement(new ControlPanel(), "Controls")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center")
				.setProperty("parent", "Down")
				.setProperty("layout", "grid:2,3,0,0")
				.getObject();
		// The three number fields are bound by name to dt, tol and orbits, the same names
		// read(String) copies back into the model.
		bdt = (JTextField) addElement(new ControlNumberField(), "bdt")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Controls")
				.setProperty("variable", "dt")
				.setProperty("format", _simulation.translateString("View.bdt.format", "$\\Delta$t = 0.###"))
				.setProperty("tooltip", _simulation.translateString("View.bdt.tooltip", "Integration step length"))
				.getObject();
		btol = (JTextField) addElement(new ControlNumberField(), "btol")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Controls")
				.setProperty("variable", "tol")
				.setProperty("format", _simulation.translateString("View.btol.format", "tol = 0.0E0"))
				.setProperty("tooltip", _simulation.translateString("View.btol.tooltip", "Maximum relative error"))
				.getObject();
		bOrbits = (JTextField) addElement(new ControlNumberField(), "bOrbits")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Controls")
				.setProperty("variable", "orbits")
				.setProperty("format", _simulation.translateString("View.bOrbits.format", "N = 0"))
				.setProperty("tooltip", _simulation.translateString("View.bOrbits.tooltip", "Number of points in each orbit"))
				.getObject();
		// Two-state button bound to _isPaused, which propagateValues fills from the simulation.
		// The play image goes with actionOn and the pause image with actionOff, each calling its
		// own model method.
		startButton = (JButton) addElement(new ControlTwoStateButton(), "startButton")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center")
				.setProperty("parent", "Controls")
				.setProperty("variable", "_isPaused")
				.setProperty("tooltip", _simulation.translateString("View.startButton.tooltip", "Start and stop the simulation."))
				.setProperty("imageOn",
						_simulation.translateString("View.startButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
				.setProperty("mnemonicOn", _simulation.translateString("View.startButton.mnemonicOn", "g"))
				.setProperty("actionOn", "_model._method_for_startButton_actionOn()")
				.setProperty("imageOff", _simulation.translateString("View.startButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"))
				.setProperty("mnemonicOff", _simulation.translateString("View.startButton.mnemonicOff", "s"))
				.setProperty("actionOff", "_model._method_for_startButton_actionOff()")
				.getObject();
		stepButton = (JButton) addElement(new ControlButton(), "stepButton")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Controls")
				.setProperty("image", _simulation.translateString("View.stepButton.image", "/org/opensourcephysics/resources/controls/images/stepforward.gif"))
				.setProperty("action", "_model._method_for_stepButton_action()")
				.setProperty("tooltip", _simulation.translateString("View.stepButton.tooltip", "Single step the simulation"))
				.getObject();
		resetButton = (JButton) addElement(new ControlButton(), "resetButton")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Controls")
				.setProperty("image", _simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"))
				.setProperty("mnemonic", _simulation.translateString("View.resetButton.mnemonic", "r"))
				.setProperty("action", "_model._method_for_resetButton_action()")
				.setProperty("tooltip", _simulation.translateString("View.resetButton.tooltip", "Resets the initial conditions."))
				.getObject();
		Types = (JPanel) addElement(new ControlPanel(), "Types")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "west")
				.setProperty("parent", "Down")
				.setProperty("layout", "border")
				.getObject();
		NameLabel = (JLabel) addElement(new ControlLabel(), "NameLabel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "south")
				.setProperty("parent", "Types")
				.setProperty("text", _simulation.translateString("View.NameLabel.text", "More particles."))
				.setProperty("alignment", "CENTER")
				.setProperty("tooltip", _simulation.translateString("View.NameLabel.tooltip", "Orbit selected above"))
				.getObject();
		// Orbit selector bound to type. Strings between % signs are resolved through a model
		// method, here the slider's maximum, while bare strings such as norbits name a variable.
		// ticks follows norbits, and closest is set to true.
		Type = (JSlider) addElement(new ControlSlider(), "Type")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center")
				.setProperty("parent", "Types")
				.setProperty("variable", "type")
				.setProperty("minimum", "0")
				.setProperty("maximum", "%_model._method_for_Type_maximum()%")
				.setProperty("ticks", "norbits")
				.setProperty("closest", "true")
				.setProperty("pressaction", "_model._method_for_Type_pressaction()")
				.setProperty("dragaction", "_model._method_for_Type_dragaction()")
				.setProperty("action", "_model._method_for_Type_action()")
				.setProperty("tooltip", _simulation.translateString("View.Type.tooltip", "Select here an orbit"))
				.getObject();
		// Both axes are fixed, with autoscale off. The maxima are bound to xmax and the minima
		// come from model methods, so moving bZoom, which is also bound to xmax, rescales the
		// plot. A press on the panel calls a model method.
		Graph = (PlottingPanel2D) addElement(new ControlPlottingPanel(), "Graph")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center")
				.setProperty("parent", "Main")
				.setProperty("autoscaleX", "false")
				.setProperty("autoscaleY", "false")
				.setProperty("minimumX", "%_model._method_for_Graph_minimumX()%")
				.setProperty("maximumX", "xmax")
				.setProperty("minimumY", "%_model._method_for_Graph_minimumY()%")
				.setProperty("maximumY", "xmax")
				.setProperty("pressaction", "_model._method_for_Graph_pressaction()")
				.setProperty("title", _simulation.translateString("View.Graph.title", "Plane of motion"))
				.setProperty("titleX", _simulation.translateString("View.Graph.titleX", "X"))
				.setProperty("titleY", _simulation.translateString("View.Graph.titleY", "Y"))
				.setProperty("square", "true")
				.setProperty("BRmessage", "%_model._method_for_Graph_BRmessage()%")
				.setProperty("tooltip", _simulation.translateString("View.Graph.tooltip", "Click to erase"))
				.getObject();
		// Each trace is capped at orbits points, the value edited in bOrbits. Orbits are disabled
		// while Particles are enabled, and only Particles carry press and action handlers that
		// call into the model.
		Orbits = (TraceSet) addElement(new ControlTraceSet(), "Orbits")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Graph")
				.setProperty("elementnumber", "n")
				.setProperty("x", "x")
				.setProperty("y", "y")
				.setProperty("maxpoints", "orbits")
				.setProperty("norepeat", "true")
				.setProperty("connected", "true")
				.setProperty("visible", "%_model._method_for_Orbits_visible()%")
				.setProperty("enabled", "false")
				.setProperty("color", "colors")
				.getObject();
		Particles = (ElementSet) addElement(new ControlParticleSet(), "Particles")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Graph")
				.setProperty("elementnumber", "n")
				.setProperty("x", "x")
				.setProperty("y", "y")
				.setProperty("enabled", "true")
				.setProperty("pressaction", "_model._method_for_Particles_pressaction()")
				.setProperty("action", "_model._method_for_Particles_action()")
				.setProperty("secondaryColor", "null")
				.setProperty("color", "colors")
				.getObject();
		// Vertical zoom slider that writes xmax directly, within 0.5 to 2.5; xmax is the upper
		// bound of both Graph axes.
		bZoom = (JSlider) addElement(new ControlSlider(), "bZoom")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "east")
				.setProperty("parent", "Main")
				.setProperty("variable", "xmax")
				.setProperty("minimum", ".5")
				.setProperty("maximum", "2.5")
				.setProperty("orientation", "VERTICAL")
				.setProperty("tooltip", _simulation.translateString("View.bZoom.tooltip", "Zoom"))
				.getObject();
	}

// --------------------------
// View's reset
// --------------------------
	public void reset() {
		// Reapplies each element's constant properties and translated texts, with the same keys
		// and defaults as createControl. Properties bound to variables or to model methods are not
		// reset here.
		getElement("Main")
				.setProperty("title", _simulation.translateString("View.Main.title", "Periodic orbits"))
				.setProperty("visible", "true");
		getElement("Down")
				.setProperty("borderType", "LOWERED_ETCHED");
		getElement("Controls");
		getElement("bdt")
				.setProperty("format", _simulation.translateString("View.bdt.format", "$\\Delta$t = 0.###"))
				.setProperty("tooltip", _simulation.translateString("View.bdt.tooltip", "Integration step length"));
		getElement("btol")
				.setProperty("format", _simulation.translateString("View.btol.format", "tol = 0.0E0"))
				.setProperty("tooltip", _simulation.translateString("View.btol.tooltip", "Maximum relative error"));
		getElement("bOrbits")
				.setProperty("format", _simulation.translateString("View.bOrbits.format", "N = 0"))
				.setProperty("tooltip", _simulation.translateString("View.bOrbits.tooltip", "Number of points in each orbit"));
		getElement("startButton")
				.setProperty("tooltip", _simulation.translateString("View.startButton.tooltip", "Start and stop the simulation."))
				.setProperty("imageOn",
						_simulation.translateString("View.startButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
				.setProperty("mnemonicOn", _simulation.translateString("View.startButton.mnemonicOn", "g"))
				.setProperty("imageOff", _simulation.translateString("View.startButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"))
				.setProperty("mnemonicOff", _simulation.translateString("View.startButton.mnemonicOff", "s"));
		getElement("stepButton")
				.setProperty("image", _simulation.translateString("View.stepButton.image", "/org/opensourcephysics/resources/controls/images/stepforward.gif"))
				.setProperty("tooltip", _simulation.translateString("View.stepButton.tooltip", "Single step the simulation"));
		getElement("resetButton")
				.setProperty("image", _simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"))
				.setProperty("mnemonic", _simulation.translateString("View.resetButton.mnemonic", "r"))
				.setProperty("tooltip", _simulation.translateString("View.resetButton.tooltip", "Resets the initial conditions."));
		getElement("Types");
		getElement("NameLabel")
				.setProperty("text", _simulation.translateString("View.NameLabel.text", "More particles."))
				.setProperty("alignment", "CENTER")
				.setProperty("tooltip", _simulation.translateString("View.NameLabel.tooltip", "Orbit selected above"));
		// Type's maximum and ticks are left out because they are bound to a model method and to
		// norbits rather than to constants.
		getElement("Type")
				.setProperty("minimum", "0")
				.setProperty("closest", "true")
				.setProperty("tooltip", _simulation.translateString("View.Type.tooltip", "Select here an orbit"));
		getElement("Graph")
				.setProperty("autoscaleX", "false")
				.setProperty("autoscaleY", "false")
				.setProperty("title", _simulation.translateString("View.Graph.title", "Plane of motion"))
				.setProperty("titleX", _simulation.translateString("View.Graph.titleX", "X"))
				.setProperty("titleY", _simulation.translateString("View.Graph.titleY", "Y"))
				.setProperty("square", "true")
				.setProperty("tooltip", _simulation.translateString("View.Graph.tooltip", "Click to erase"));
		getElement("Orbits")
				.setProperty("norepeat", "true")
				.setProperty("connected", "true")
				.setProperty("enabled", "false");
		getElement("Particles")
				.setProperty("enabled", "true")
				.setProperty("secondaryColor", "null");
		getElement("bZoom")
				.setProperty("minimum", ".5")
				.setProperty("maximum", "2.5")
				.setProperty("orientation", "VERTICAL")
				.setProperty("tooltip", _simulation.translateString("View.bZoom.tooltip", "Zoom"));
		// The superclass reset runs last, after every element has its properties set again.
		super.reset();
	}
}
