package users.ehu.jma.oscillations.harmonics;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JSeparator;
import javax.swing.JTextField;
import javax.swing.JToolBar;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlAnalyticCurve;
import org.colos.ejs.library.control.displayejs.ControlArrowSet;
import org.colos.ejs.library.control.displayejs.ControlParticleSet;
import org.colos.ejs.library.control.displayejs.ControlPoligon;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlComboBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlSeparator;
import org.colos.ejs.library.control.swing.ControlToolBar;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractivePoligon;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

class harmonicsView extends EjsControl implements View {

	/**
	 * Both references are fixed in the constructor and are used by every read and write below.
	 */
	private harmonicsSimulation _simulation;
	private harmonics _model;

	// Variables

	public Component Harmonics;
	/**
	 * Public fields hold the Swing and drawing objects created in createControl(). They are null
	 * until the constructor has run it.
	 */
	public DrawingPanel2D Series;
	public InteractivePoligon Axis;
	public InteractivePoligon xgraf;
	public InteractivePoligon gFull;
	public JSeparator Separator;
	public JLabel LabelAmp;
	public DrawingPanel2D Amplitudes;
	public ElementSet amp;
	public ElementSet avect;
	public JLabel LabelPhase;
	public DrawingPanel2D Phases;
	public ElementSet phas;
	public ElementSet phasvect;
	public JSeparator Separator2;
	public JToolBar Other;
	public JComboBox Type;
	public JTextField bkmax;
	public JCheckBox bFull;
	public JLabel InfoA;
	public JLabel InfoF;

	// Constructor

	public harmonicsView(harmonicsSimulation _simulation, String _name, Frame _frame) {
		super(_simulation, _name, _frame);
		this._simulation = _simulation;
		this._model = (harmonics) _simulation.getModel();
		addTarget("_simulation", this._simulation);
		addTarget("_model", this._model);
		// The model is reset before initialize() and createControl(), so every value that
		// propagateValues() pushes and every binding created below starts from the model's reset
		// state.
		_model.reset();
		initialize();
		// Updates to the simulation stay off while the elements are built and first refreshed.
		// Values written by the view in this phase therefore do not feed back into the model until
		// setUpdateSimulation(true) below.
		setUpdateSimulation(false); // Do not update simulation yet
		// set the user codebase from the JNLP codebase, if any
		try {
			URL codebase = new URL(System.getProperty("jnlp.codebase"));
			setUserCodebase(codebase);
		} catch (Exception exc) { /* ignore exception whenever the codebase is not set */
		}
		// update() runs once before createControl() and once after. The second call refreshes the
		// newly created elements with current model values, so keep both calls in this order if
		// elements are added or moved.
		update();
		createControl();
		addElementsMenuEntries();
		update();
		setUpdateSimulation(true); // Now we can enable the simulation
		// Each listener names the same variable inside apply(...). A new model variable needs a
		// matching listener here, a branch in read(String) and a line in propagateValues(), or
		// view changes to it are lost.
		addListener("nmax", "apply(\"nmax\")");
		addListener("N", "apply(\"N\")");
		addListener("x", "apply(\"x\")");
		addListener("xf", "apply(\"xf\")");
		addListener("t", "apply(\"t\")");
		addListener("kmaxx", "apply(\"kmaxx\")");
		addListener("kmax", "apply(\"kmax\")");
		addListener("kk", "apply(\"kk\")");
		addListener("A", "apply(\"A\")");
		addListener("f", "apply(\"f\")");
		addListener("xmin", "apply(\"xmin\")");
		addListener("xmax", "apply(\"xmax\")");
		addListener("ymin", "apply(\"ymin\")");
		addListener("ymax", "apply(\"ymax\")");
		addListener("type", "apply(\"type\")");
		addListener("nA", "apply(\"nA\")");
		addListener("nf", "apply(\"nf\")");
		addListener("full", "apply(\"full\")");
		addListener("PI", "apply(\"PI\")");
		addListener("PI2", "apply(\"PI2\")");
		addListener("dt", "apply(\"dt\")");
		addListener("dk", "apply(\"dk\")");
	}

	// Read / Write methods

	public void read() {
	} // invoked by initialize()

	/**
	 * Only the branch whose name matches _name runs, because the names are distinct. An unknown
	 * name changes nothing in the model. Scalars are read with the getter that matches the model
	 * field's type (getInt, getDouble, getString, getBoolean), so those types must stay in step.
	 */
	public void read(String _name) { // overrides EjsControl.read

		if (("nmax").equals(_name)) {
			_model.nmax = getInt("nmax");
		}

		if (("N").equals(_name)) {
			_model.N = getInt("N");
		}

		if (("x").equals(_name)) {
			// Array values are copied element by element into the model's existing array rather
			// than replacing the reference, so elements bound to "x" keep pointing at the same
			// array. The copy stops at the shorter of the two lengths: a longer incoming array is
			// truncated, and a shorter one leaves the model's trailing elements unchanged.
			double[] _array = (double[]) getValue("x").getObject();
			int _l = _array.length;
			if (_l > _model.x.length)
				_l = _model.x.length;
			for (int _i = 0; _i < _l; _i++) {
				_model.x[_i] = _array[_i];
			}
		}

		if (("xf").equals(_name)) {
			// Same bounded copy as for "x": at most xf.length values are written, and the model
			// array is never reallocated.
			double[] _array = (double[]) getValue("xf").getObject();
			int _l = _array.length;
			if (_l > _model.xf.length)
				_l = _model.xf.length;
			for (int _i = 0; _i < _l; _i++) {
				_model.xf[_i] = _array[_i];
			}
		}

		if (("t").equals(_name)) {
			// Same bounded copy. "t" supplies the horizontal coordinate for both xgraf and gFull,
			// so its length limits what either curve can draw.
			double[] _array = (double[]) getValue("t").getObject();
			int _l = _array.length;
			if (_l > _model.t.length)
				_l = _model.t.length;
			for (int _i = 0; _i < _l; _i++) {
				_model.t[_i] = _array[_i];
			}
		}

		if (("kmaxx").equals(_name)) {
			_model.kmaxx = getInt("kmaxx");
		}

		if (("kmax").equals(_name)) {
			_model.kmax = getInt("kmax");
		}

		if (("kk").equals(_name)) {
			// Same bounded copy. "kk" is the shared horizontal coordinate of amp, avect, phas and
			// phasvect.
			double[] _array = (double[]) getValue("kk").getObject();
			int _l = _array.length;
			if (_l > _model.kk.length)
				_l = _model.kk.length;
			for (int _i = 0; _i < _l; _i++) {
				_model.kk[_i] = _array[_i];
			}
		}

		if (("A").equals(_name)) {
			// Same bounded copy. "A" holds the heights of the draggable amp points, so user drags
			// come back through this branch.
			double[] _array = (double[]) getValue("A").getObject();
			int _l = _array.length;
			if (_l > _model.A.length)
				_l = _model.A.length;
			for (int _i = 0; _i < _l; _i++) {
				_model.A[_i] = _array[_i];
			}
		}

		if (("f").equals(_name)) {
			// Same bounded copy. "f" holds the heights of the draggable phas points.
			double[] _array = (double[]) getValue("f").getObject();
			int _l = _array.length;
			if (_l > _model.f.length)
				_l = _model.f.length;
			for (int _i = 0; _i < _l; _i++) {
				_model.f[_i] = _array[_i];
			}
		}

		if (("xmin").equals(_name)) {
			_model.xmin = getDouble("xmin");
		}

		if (("xmax").equals(_name)) {
			_model.xmax = getDouble("xmax");
		}

		if (("ymin").equals(_name)) {
			_model.ymin = getDouble("ymin");
		}

		if (("ymax").equals(_name)) {
			_model.ymax = getDouble("ymax");
		}

		if (("type").equals(_name)) {
			_model.type = getString("type");
		}

		if (("nA").equals(_name)) {
			_model.nA = getInt("nA");
		}

		if (("nf").equals(_name)) {
			_model.nf = getInt("nf");
		}

		if (("full").equals(_name)) {
			_model.full = getBoolean("full");
		}

		if (("PI").equals(_name)) {
			_model.PI = getDouble("PI");
		}

		if (("PI2").equals(_name)) {
			_model.PI2 = getDouble("PI2");
		}

		if (("dt").equals(_name)) {
			_model.dt = getDouble("dt");
		}

		if (("dk").equals(_name)) {
			_model.dk = getDouble("dk");
		}

	}

	/**
	 * Pushes the playing and paused state and every model variable to the view, in the same set of
	 * names that read(String) accepts back. Arrays are passed as the model's own arrays.
	 */
	public void propagateValues() { // overrides EjsControl.propagateValues
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		setValue("nmax", _model.nmax);
		setValue("N", _model.N);
		setValue("x", _model.x);
		setValue("xf", _model.xf);
		setValue("t", _model.t);
		setValue("kmaxx", _model.kmaxx);
		setValue("kmax", _model.kmax);
		setValue("kk", _model.kk);
		setValue("A", _model.A);
		setValue("f", _model.f);
		setValue("xmin", _model.xmin);
		setValue("xmax", _model.xmax);
		setValue("ymin", _model.ymin);
		setValue("ymax", _model.ymax);
		setValue("type", _model.type);
		setValue("nA", _model.nA);
		setValue("nf", _model.nf);
		setValue("full", _model.full);
		setValue("PI", _model.PI);
		setValue("PI2", _model.PI2);
		setValue("dt", _model.dt);
		setValue("dk", _model.dk);
	}

	// Create the view elements

	private void createControl() {
		// This frame is hidden, 100 by 100 and waits for reset. It is added before the visible
		// frame and has no children in this view.
		addElement(new ControlFrame(), "_TOP_SECRET_").setProperty("waitForReset", "true") // $NON-NLS-2$
				.setProperty("visible", "false") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("background", "green") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("size", "100,100"); // $NON-NLS-1$ // $NON-NLS-2$
		// Main window. Its children are stacked vertically in the order they are added below, so
		// reordering the addElement calls reorders the layout. Closing it exits and runs
		// _model._onExit() first.
		Harmonics = (Component) addElement(new ControlFrame(), "Harmonics") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("exit", "true") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("onExit", "_model._onExit()") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("waitForReset", "true") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("title", _simulation.translateString("View.Harmonics.title", "Harmonics")) // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("layout", "vbox") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("visible", "true") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("size", _simulation.translateString("View.Harmonics.size", "640,400")) // $NON-NLS-1$ // $NON-NLS-2$
				.getObject();
		// Autoscaling is off, so the visible range is fixed by the model's xmin, xmax, ymin and
		// ymax and changes only when those variables change.
		Series = (DrawingPanel2D) addElement(new ControlDrawingPanel(), "Series") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("parent", "Harmonics") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("autoscaleX", "false") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("autoscaleY", "false") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("minimumX", "xmin") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("maximumX", "xmax") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("minimumY", "ymin") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("maximumY", "ymax") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("xFormat", _simulation.translateString("View.Series.xFormat", "t=0.###")) // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("yFormat", _simulation.translateString("View.Series.yFormat", "x=0.###")) // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("background", "white") // $NON-NLS-1$ // $NON-NLS-2$
				.getObject();
		// A two-point curve from t = 0 to t = PI2 with y fixed at 0.0, which draws a straight
		// horizontal axis. It is disabled, so the user cannot drag it.
		Axis = (InteractivePoligon) addElement(new ControlAnalyticCurve(), "Axis") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("parent", "Series") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("points", "2") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("min", "0") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("max", "PI2") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("variable", "t") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("functionx", "t") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("functiony", "0.0") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("color", "0,128,128,255") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("enabled", "false") // $NON-NLS-1$ // $NON-NLS-2$
				.getObject();
		// Plots x against t. The point capacity comes from the model method named in "maxpoints"
		// and must be large enough for the t and x arrays. The primary color is "null", so the
		// line is drawn only in the blue secondary color with stroke 2.
		xgraf = (InteractivePoligon) addElement(new ControlPoligon(), "xgraf") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("parent", "Series") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("maxpoints", "%_model._method_for_xgraf_maxpoints()%") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("x", "t") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("y", "x") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("enabled", "false") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("enabledSecondary", "false") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("closed", "false") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("secondaryColor", "blue") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("color", "null") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("stroke", "2") // $NON-NLS-1$ // $NON-NLS-2$
				.getObject();
		// Plots xf against t only while "full" is true, which the bFull checkbox controls. It uses
		// the same null primary color with a red secondary color.
		gFull = (InteractivePoligon) addElement(new ControlPoligon(), "gFull") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("parent", "Series") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("maxpoints", "%_model._method_for_gFull_maxpoints()%") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("x", "t") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("y", "xf") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("visible", "full") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("enabled", "false") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("enabledSecondary", "false") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("closed", "false") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("secondaryColor", "red") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("color", "null") // $NON-NLS-1$ // $NON-NLS-2$
				.getObject();
		Separator = (JSeparator) addElement(new ControlSeparator(), "Separator") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("parent", "Harmonics") // $NON-NLS-1$ // $NON-NLS-2$
				.getObject();
		LabelAmp = (JLabel) addElement(new ControlLabel(), "LabelAmp") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("parent", "Harmonics") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("text", _simulation.translateString("View.LabelAmp.text", "Amplitude of each harmonic")) // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("alignment", "CENTER") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("foreground", "magenta") // $NON-NLS-1$ // $NON-NLS-2$
				.getObject();
		// The horizontal range is shared with Series through xmin and xmax, but the vertical range
		// is fixed at -0.2 to 1.7. This leaves room above the 1.5-unit avect segments.
		Amplitudes = (DrawingPanel2D) addElement(new ControlDrawingPanel(), "Amplitudes") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("parent", "Harmonics") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("autoscaleX", "false") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("autoscaleY", "false") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("minimumX", "xmin") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("maximumX", "xmax") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("minimumY", "-.2") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("maximumY", "1.7") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("showCoordinates", "false") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("background", "224,255,224,255") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("tooltip", _simulation.translateString("View.Amplitudes.tooltip", "Move point to change amplitudes")) // $NON-NLS-1$ // $NON-NLS-2$
				.getObject();
		// One draggable point per harmonic at (kk, A). The number of points comes from the model
		// method, and "elementSelected" stores the index of the dragged point in nA. The model's
		// amp action handles each drag.
		amp = (ElementSet) addElement(new ControlParticleSet(), "amp") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("parent", "Amplitudes") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("elementnumber", "%_model._method_for_amp_elementnumber()%") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("x", "kk") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("y", "A") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("enabled", "true") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("elementSelected", "nA") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("action", "_model._method_for_amp_action()") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("style", "ROUND_RECTANGLE") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("secondaryColor", "null") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("color", "magenta") // $NON-NLS-1$ // $NON-NLS-2$
				.getObject();
		// Vertical segments of height 1.5 and width 0 at each kk. They are disabled, so only the
		// amp points can be dragged.
		avect = (ElementSet) addElement(new ControlArrowSet(), "avect") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("parent", "Amplitudes") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("elementnumber", "%_model._method_for_avect_elementnumber()%") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("x", "kk") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("sizex", "0") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("sizey", "1.5") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("enabled", "false") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("style", "SEGMENT") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("color", "magenta") // $NON-NLS-1$ // $NON-NLS-2$
				.getObject();
		LabelPhase = (JLabel) addElement(new ControlLabel(), "LabelPhase") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("parent", "Harmonics") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("text", _simulation.translateString("View.LabelPhase.text", "Phase for each harmonic")) // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("alignment", "CENTER") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("foreground", "0,128,0,255") // $NON-NLS-1$ // $NON-NLS-2$
				.getObject();
		// Same horizontal range as Series. The vertical range is fixed at -0.2 to 1.2, just above
		// the 1-unit phasvect segments.
		Phases = (DrawingPanel2D) addElement(new ControlDrawingPanel(), "Phases") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("parent", "Harmonics") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("autoscaleX", "false") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("autoscaleY", "false") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("minimumX", "xmin") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("maximumX", "xmax") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("minimumY", "-.2") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("maximumY", "1.2") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("showCoordinates", "false") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("background", "255,224,224,255") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("tooltip", _simulation.translateString("View.Phases.tooltip", "Move points to change phases")) // $NON-NLS-1$ // $NON-NLS-2$
				.getObject();
		// One draggable point per harmonic at (kk, f). The dragged index goes into nf, and the
		// model's phas action runs on each drag.
		phas = (ElementSet) addElement(new ControlParticleSet(), "phas") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("parent", "Phases") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("elementnumber", "%_model._method_for_phas_elementnumber()%") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("x", "kk") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("y", "f") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("enabled", "true") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("elementSelected", "nf") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("action", "_model._method_for_phas_action()") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("style", "ROUND_RECTANGLE") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("secondaryColor", "null") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("color", "0,128,0,255") // $NON-NLS-1$ // $NON-NLS-2$
				.getObject();
		// Vertical segments of height 1 at each kk, disabled so they cannot be dragged.
		phasvect = (ElementSet) addElement(new ControlArrowSet(), "phasvect") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("parent", "Phases") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("elementnumber", "%_model._method_for_phasvect_elementnumber()%") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("x", "kk") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("sizex", "0") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("sizey", "1") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("enabled", "false") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("style", "SEGMENT") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("color", "0,128,0,255") // $NON-NLS-1$ // $NON-NLS-2$
				.getObject();
		Separator2 = (JSeparator) addElement(new ControlSeparator(), "Separator2") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("parent", "Harmonics") // $NON-NLS-1$ // $NON-NLS-2$
				.getObject();
		// A grid of one row by five columns, but only four children (Type, bkmax, bFull, InfoA,
		// InfoF counts five) are added, in left-to-right order.
		Other = (JToolBar) addElement(new ControlToolBar(), "Other") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("parent", "Harmonics") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("layout", "GRID:1,5,0,0") // $NON-NLS-1$ // $NON-NLS-2$
				.getObject();
		// The options string is separated by ";" and can be translated. The selection is bound to
		// the model's "type" string through "%type%", so translations that change option text also
		// change the value written to type.
		Type = (JComboBox) addElement(new ControlComboBox(), "Type") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("position", "center") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("parent", "Other") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("options", _simulation.translateString("View.Type.options", "0;Fundamental;Linear;Triangle;Saw;Square;Parabola;Direct;Half cycle")) // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("variable", "%type%") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("action", "_model._method_for_Type_action()") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("tooltip", _simulation.translateString("View.Type.tooltip", "Choose a profile")) // $NON-NLS-1$ // $NON-NLS-2$
				.getObject();
		// Edits kmax, shown with the format "N = 0", and runs the model's bkmax action when the
		// user commits a value.
		bkmax = (JTextField) addElement(new ControlNumberField(), "bkmax") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("parent", "Other") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("variable", "kmax") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("format", _simulation.translateString("View.bkmax.format", "N = 0")) // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("action", "_model._method_for_bkmax_action()") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("size", _simulation.translateString("View.bkmax.size", "100,0")) // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("tooltip", _simulation.translateString("View.bkmax.tooltip", "Number of harmonics")) // $NON-NLS-1$ // $NON-NLS-2$
				.getObject();
		// Bound to "full", so toggling it shows or hides gFull with no extra action.
		bFull = (JCheckBox) addElement(new ControlCheckBox(), "bFull") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("parent", "Other") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("variable", "full") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("text", _simulation.translateString("View.bFull.text", "Full series?")) // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("mnemonic", _simulation.translateString("View.bFull.mnemonic", "f")) // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("size", _simulation.translateString("View.bFull.size", "100,0")) // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("foreground", "red") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("tooltip", _simulation.translateString("View.bFull.tooltip", "Show the sum of the infinite series?")) // $NON-NLS-1$ // $NON-NLS-2$
				.getObject();
		// Has no bound text here, so it shows nothing until its text is set elsewhere.
		InfoA = (JLabel) addElement(new ControlLabel(), "InfoA") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("parent", "Other") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("alignment", "CENTER") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("size", _simulation.translateString("View.InfoA.size", "100,0")) // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("foreground", "magenta") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("tooltip", _simulation.translateString("View.InfoA.tooltip", "One amplitude value")) // $NON-NLS-1$ // $NON-NLS-2$
				.getObject();
		InfoF = (JLabel) addElement(new ControlLabel(), "InfoF") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("parent", "Other") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("alignment", "CENTER") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("size", _simulation.translateString("View.InfoF.size", "100,0")) // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("foreground", "0,128,0,255") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("tooltip", _simulation.translateString("View.InfoF.tooltip", "A phase value (in degrees)")) // $NON-NLS-1$ // $NON-NLS-2$
				.getObject();
	}

	// Methods to reset the view

	public void reset() {

		// reset() restores only fixed and translated properties. Properties bound to model
		// variables, such as ranges, x and y, are left to the bindings.
		getElement("Harmonics") // $NON-NLS-1$
				.setProperty("title", _simulation.translateString("View.Harmonics.title", "Harmonics")) // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("visible", "true"); // $NON-NLS-1$ // $NON-NLS-2$
		getElement("Series") // $NON-NLS-1$
				.setProperty("autoscaleX", "false") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("autoscaleY", "false") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("xFormat", _simulation.translateString("View.Series.xFormat", "t=0.###")) // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("yFormat", _simulation.translateString("View.Series.yFormat", "x=0.###")) // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("background", "white"); // $NON-NLS-1$ // $NON-NLS-2$
		// "max" and "functionx" are not reset here because they are bound to PI2 and t.
		getElement("Axis") // $NON-NLS-1$
				.setProperty("points", "2") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("min", "0") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("functiony", "0.0") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("color", "0,128,128,255") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("enabled", "false"); // $NON-NLS-1$ // $NON-NLS-2$
		getElement("xgraf") // $NON-NLS-1$
				.setProperty("enabled", "false") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("enabledSecondary", "false") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("closed", "false") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("secondaryColor", "blue") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("color", "null") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("stroke", "2"); // $NON-NLS-1$ // $NON-NLS-2$
		getElement("gFull") // $NON-NLS-1$
				.setProperty("enabled", "false") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("enabledSecondary", "false") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("closed", "false") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("secondaryColor", "red") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("color", "null"); // $NON-NLS-1$ // $NON-NLS-2$
		// These elements have no constant properties to restore. The lookup alone changes nothing.
		getElement("Separator"); // $NON-NLS-1$
		getElement("LabelAmp") // $NON-NLS-1$
				.setProperty("text", _simulation.translateString("View.LabelAmp.text", "Amplitude of each harmonic")) // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("alignment", "CENTER") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("foreground", "magenta"); // $NON-NLS-1$ // $NON-NLS-2$
		getElement("Amplitudes") // $NON-NLS-1$
				.setProperty("autoscaleX", "false") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("autoscaleY", "false") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("minimumY", "-.2") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("maximumY", "1.7") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("showCoordinates", "false") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("background", "224,255,224,255") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("tooltip", _simulation.translateString("View.Amplitudes.tooltip", "Move point to change amplitudes")); // $NON-NLS-1$ // $NON-NLS-2$
		getElement("amp") // $NON-NLS-1$
				.setProperty("enabled", "true") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("style", "ROUND_RECTANGLE") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("secondaryColor", "null") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("color", "magenta"); // $NON-NLS-1$ // $NON-NLS-2$
		getElement("avect") // $NON-NLS-1$
				.setProperty("sizex", "0") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("sizey", "1.5") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("enabled", "false") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("style", "SEGMENT") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("color", "magenta"); // $NON-NLS-1$ // $NON-NLS-2$
		getElement("LabelPhase") // $NON-NLS-1$
				.setProperty("text", _simulation.translateString("View.LabelPhase.text", "Phase for each harmonic")) // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("alignment", "CENTER") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("foreground", "0,128,0,255"); // $NON-NLS-1$ // $NON-NLS-2$
		getElement("Phases") // $NON-NLS-1$
				.setProperty("autoscaleX", "false") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("autoscaleY", "false") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("minimumY", "-.2") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("maximumY", "1.2") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("showCoordinates", "false") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("background", "255,224,224,255") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("tooltip", _simulation.translateString("View.Phases.tooltip", "Move points to change phases")); // $NON-NLS-1$ // $NON-NLS-2$
		getElement("phas") // $NON-NLS-1$
				.setProperty("enabled", "true") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("style", "ROUND_RECTANGLE") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("secondaryColor", "null") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("color", "0,128,0,255"); // $NON-NLS-1$ // $NON-NLS-2$
		getElement("phasvect") // $NON-NLS-1$
				.setProperty("sizex", "0") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("sizey", "1") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("enabled", "false") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("style", "SEGMENT") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("color", "0,128,0,255"); // $NON-NLS-1$ // $NON-NLS-2$
		getElement("Separator2"); // $NON-NLS-1$
		getElement("Other"); // $NON-NLS-1$
		getElement("Type") // $NON-NLS-1$
				.setProperty("options", _simulation.translateString("View.Type.options", "0;Fundamental;Linear;Triangle;Saw;Square;Parabola;Direct;Half cycle")) // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("tooltip", _simulation.translateString("View.Type.tooltip", "Choose a profile")); // $NON-NLS-1$ // $NON-NLS-2$
		getElement("bkmax") // $NON-NLS-1$
				.setProperty("format", _simulation.translateString("View.bkmax.format", "N = 0")) // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("size", _simulation.translateString("View.bkmax.size", "100,0")) // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("tooltip", _simulation.translateString("View.bkmax.tooltip", "Number of harmonics")); // $NON-NLS-1$ // $NON-NLS-2$
		getElement("bFull") // $NON-NLS-1$
				.setProperty("text", _simulation.translateString("View.bFull.text", "Full series?")) // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("size", _simulation.translateString("View.bFull.size", "100,0")) // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("foreground", "red") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("tooltip", _simulation.translateString("View.bFull.tooltip", "Show the sum of the infinite series?")); // $NON-NLS-1$ // $NON-NLS-2$
		getElement("InfoA") // $NON-NLS-1$
				.setProperty("alignment", "CENTER") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("size", _simulation.translateString("View.InfoA.size", "100,0")) // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("foreground", "magenta") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("tooltip", _simulation.translateString("View.InfoA.tooltip", "One amplitude value")); // $NON-NLS-1$ // $NON-NLS-2$
		getElement("InfoF") // $NON-NLS-1$
				.setProperty("alignment", "CENTER") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("size", _simulation.translateString("View.InfoF.size", "100,0")) // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("foreground", "0,128,0,255") // $NON-NLS-1$ // $NON-NLS-2$
				.setProperty("tooltip", _simulation.translateString("View.InfoF.tooltip", "A phase value (in degrees)")); // $NON-NLS-1$ // $NON-NLS-2$
		// The base reset runs after all properties are restored.
		super.reset();
	}

}
