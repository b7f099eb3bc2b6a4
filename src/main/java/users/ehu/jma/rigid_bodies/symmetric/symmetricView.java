/*
 * Builds and drives the user interface of a torque-free symmetric top simulation by binding named
 * model variables to Swing controls, two 3D drawing panels and two time plots. The constructor
 * registers the simulation and the model as targets and resets the model. It then builds the
 * element tree through createControl and createControl50 and registers one listener per model
 * variable. Values flow out through propagateValues, which copies every model field into the view
 * under its own name. They flow back through read(String), which copies one named view value into
 * the matching model field, and reset re-applies each element's fixed and translated properties
 * before the superclass reset.
 */
package users.ehu.jma.rigid_bodies.symmetric;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlCone;
import org.colos.ejs.library.control.displayejs.ControlDrawingPanel3D;
import org.colos.ejs.library.control.displayejs.ControlImage;
import org.colos.ejs.library.control.displayejs.ControlSphere;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDialog;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.DrawingPanel3D;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveCone;
import org.opensourcephysics.displayejs.InteractiveImage;
import org.opensourcephysics.displayejs.InteractiveSphere;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

class symmetricView extends EjsControl implements View {
	/**
	 * The simulation passed to the constructor. Its isPlaying and isPaused results feed two view
	 * flags, and its translateString supplies every caption, format, size and image path.
	 */
	private symmetricSimulation _simulation;
	/**
	 * The same object the simulation returns from getModel. read(String) writes into its public
	 * fields and propagateValues reads them, so this view and the model share that state directly
	 * rather than through copies held here.
	 */
	private symmetric _model;
	/**
	 * Main is typed as Component because it is cast from the frame element's object. The other
	 * fields keep the Swing or drawing type that each element's getObject is cast to.
	 */
	public Component Main;
	public JPanel Values;
	public JTextField Iz;
	public JTextField dt;
	public JLabel Initial;
	public JTextField Theta;
	public JTextField PhiD;
	public JTextField ThetaD;
	public JTextField PsiD;
	public JButton startButton;
	public JButton continueButton;
	public JButton stepButton;
	public JButton resetButton;
	public JPanel Right;
	public JPanel Display;
	public JPanel LabelFrame;
	public JLabel LabelS;
	public JLabel LabelB;
	public JPanel Graphics;
	public JPanel Space;
	public JSlider Alpha;
	public JSlider Beta;
	public DrawingPanel3D Projection;
	public InteractiveArrow AxisX;
	public InteractiveArrow AxisY;
	public InteractiveArrow AxisZ;
	public InteractiveArrow Omega;
	public InteractiveArrow L;
	public InteractiveTrace OmegaTraj;
	public InteractiveTrace ZTraj;
	public InteractiveSphere BodyS;
	public JPanel Body;
	public JSlider AlphaB;
	public JSlider BetaB;
	public DrawingPanel3D ProjectionB;
	public InteractiveArrow AxisXB;
	public InteractiveArrow AxisYB;
	public InteractiveArrow AxisZB;
	public InteractiveArrow OmegaB;
	public InteractiveArrow Lb;
	public InteractiveTrace OmegaTrajB;
	public InteractiveTrace Ltraj;
	public InteractiveSphere BodyB;
	public InteractiveCone ConeB;
	public InteractiveCone ConeS;
	public JPanel LabelVectors;
	public JLabel LabelZaxis;
	public JLabel LabelLvector;
	public JLabel Labelomegavector;
	public JPanel Bottom;
	public JPanel Buttons;
	public JCheckBox ShowBody;
	public JCheckBox ShowEuler;
	public JCheckBox ShowVelocities;
	public JCheckBox ShowAxes;
	public JCheckBox ShowCones;
	public JCheckBox ShowVectors;
	public JCheckBox Trajectories;
	public JButton Clear;
	public JDialog Angles;
	public DrawingPanel2D Definition;
	public InteractiveImage Euler;
	public JDialog Velocities;
	public JPanel Systems;
	public PlottingPanel2D GraphS;
	public InteractiveTrace Wsx;
	public InteractiveTrace Wsy;
	public InteractiveTrace Wsz;
	public PlottingPanel2D GraphB;
	public InteractiveTrace Wx;
	public InteractiveTrace Wy;
	public InteractiveTrace Wz;
	public JPanel Text;
	public JPanel Ws;
	public JLabel lWx;
	public JLabel lWy;
	public JLabel lWz;
	public JPanel But;
	public JButton ResetTraj;
	/**
	 * Order matters here. The model and simulation are registered as targets before any element is
	 * created, because the action and property strings in createControl call methods on _model by
	 * that name. The model is reset before initialize and before the first update. Updates to the
	 * simulation are switched off while elements are built and switched back on only after the
	 * second update, and the listeners are added last.
	 */
	public symmetricView(symmetricSimulation simulation, String _style, Frame _frame) {
		super(simulation, _style, _frame);
		_simulation = simulation;
		// The cast assumes the simulation's model is a symmetric instance. Any other model type
		// fails here with ClassCastException before any element exists.
		_model = (symmetric) simulation.getModel();
		addTarget("_simulation", _simulation);
		addTarget("_model", _model);
		_model.reset();
		initialize();
		setUpdateSimulation(false);
		try {
			// When the jnlp.codebase system property is missing, getProperty returns null and the
			// URL constructor throws. The empty catch swallows that and any other exception,
			// leaving the user codebase as it was.
			setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
		} catch(Exception exc) {}
		update();
		createControl();
		addElementsMenuEntries();
		// The second update runs now that createControl has created every element, so those
		// elements can take their values from the model.
		update();
		setUpdateSimulation(true);
		// Each variable name gets a listener whose action string applies that same name. Every
		// name registered here has a matching branch in read(String) and a matching setValue in
		// propagateValues. A new model variable must therefore be added in all three places to
		// travel both ways.
		addListener("h", "apply(\"h\")");
		addListener("dx", "apply(\"dx\")");
		addListener("dy", "apply(\"dy\")");
		addListener("dz", "apply(\"dz\")");
		addListener("Ix", "apply(\"Ix\")");
		addListener("Iz", "apply(\"Iz\")");
		addListener("axes", "apply(\"axes\")");
		addListener("t", "apply(\"t\")");
		addListener("thetaDegrees", "apply(\"thetaDegrees\")");
		addListener("thetad0", "apply(\"thetad0\")");
		addListener("phid0", "apply(\"phid0\")");
		addListener("psid0", "apply(\"psid0\")");
		addListener("state", "apply(\"state\")");
		addListener("scaleL", "apply(\"scaleL\")");
		addListener("scaleW", "apply(\"scaleW\")");
		addListener("wx", "apply(\"wx\")");
		addListener("wy", "apply(\"wy\")");
		addListener("wz", "apply(\"wz\")");
		addListener("wsx", "apply(\"wsx\")");
		addListener("wsy", "apply(\"wsy\")");
		addListener("wsz", "apply(\"wsz\")");
		addListener("Lx", "apply(\"Lx\")");
		addListener("Ly", "apply(\"Ly\")");
		addListener("Lz", "apply(\"Lz\")");
		addListener("Lsx", "apply(\"Lsx\")");
		addListener("Lsy", "apply(\"Lsy\")");
		addListener("Lsz", "apply(\"Lsz\")");
		addListener("axesB", "apply(\"axesB\")");
		addListener("bd", "apply(\"bd\")");
		addListener("bh", "apply(\"bh\")");
		addListener("bx", "apply(\"bx\")");
		addListener("by", "apply(\"by\")");
		addListener("bz", "apply(\"bz\")");
		addListener("scaleC", "apply(\"scaleC\")");
		addListener("axesS", "apply(\"axesS\")");
		addListener("sd", "apply(\"sd\")");
		addListener("sh", "apply(\"sh\")");
		addListener("sx", "apply(\"sx\")");
		addListener("sy", "apply(\"sy\")");
		addListener("sz", "apply(\"sz\")");
		addListener("scaleS", "apply(\"scaleS\")");
		addListener("dt", "apply(\"dt\")");
		addListener("tol", "apply(\"tol\")");
		addListener("alpha", "apply(\"alpha\")");
		addListener("alphab", "apply(\"alphab\")");
		addListener("beta", "apply(\"beta\")");
		addListener("betab", "apply(\"betab\")");
		addListener("showBody", "apply(\"showBody\")");
		addListener("showEuler", "apply(\"showEuler\")");
		addListener("showAxes", "apply(\"showAxes\")");
		addListener("showVelocities", "apply(\"showVelocities\")");
		addListener("showVectors", "apply(\"showVectors\")");
		addListener("showTrajectories", "apply(\"showTrajectories\")");
		addListener("showCones", "apply(\"showCones\")");
		addListener("Nvel", "apply(\"Nvel\")");
		addListener("dd", "apply(\"dd\")");
		addListener("xmax", "apply(\"xmax\")");
		addListener("canContinue", "apply(\"canContinue\")");
		addListener("zoom", "apply(\"zoom\")");
		addListener("labelZ0", "apply(\"labelZ0\")");
		addListener("labelZ", "apply(\"labelZ\")");
		addListener("labelL0", "apply(\"labelL0\")");
		addListener("labelL", "apply(\"labelL\")");
		addListener("labelOmega0", "apply(\"labelOmega0\")");
		addListener("labelOmega", "apply(\"labelOmega\")");
	}
	/**
	 * The no-argument read does nothing. All copying back into the model happens per variable in
	 * read(String).
	 */
	public void read() {}
	/**
	 * Copies one named view variable into the model field of the same name. Each branch is a
	 * separate if rather than else-if, but the names are distinct, so at most one matches; an
	 * unknown name matches none and changes nothing. Numeric fields use getDouble, Nvel uses
	 * getInt, the show flags and canContinue use getBoolean, and the label fields use getString.
	 * Each getter must agree with the type of its model field.
	 */
	public void read(String _var) {
		if("h".equals(_var)) {
			_model.h = getDouble("h");
		}
		if("dx".equals(_var)) {
			_model.dx = getDouble("dx");
		}
		if("dy".equals(_var)) {
			_model.dy = getDouble("dy");
		}
		if("dz".equals(_var)) {
			_model.dz = getDouble("dz");
		}
		if("Ix".equals(_var)) {
			_model.Ix = getDouble("Ix");
		}
		if("Iz".equals(_var)) {
			_model.Iz = getDouble("Iz");
		}
		if("axes".equals(_var)) {
			// Arrays are copied element by element into the model's existing array rather than
			// replacing it, so the model keeps its own array object. The copy length is the
			// shorter of the two lengths. With a view array of 5 and a model array of 3, indices 0
			// to 2 are copied and the extra view values are dropped; with a shorter view array,
			// the model's tail keeps its old values.
			double[] _array = (double[]) getValue("axes").getObject();
			int length = _array.length;
			if(length>_model.axes.length) length = _model.axes.length;
			for(int i = 0; i<length; i++) {
				_model.axes[i] = _array[i];
			}
		}
		if("t".equals(_var)) {
			_model.t = getDouble("t");
		}
		if("thetaDegrees".equals(_var)) {
			_model.thetaDegrees = getDouble("thetaDegrees");
		}
		if("thetad0".equals(_var)) {
			_model.thetad0 = getDouble("thetad0");
		}
		if("phid0".equals(_var)) {
			_model.phid0 = getDouble("phid0");
		}
		if("psid0".equals(_var)) {
			_model.psid0 = getDouble("psid0");
		}
		if("state".equals(_var)) {
			// Same bounded in-place copy as for axes. The value must be a double[] or the cast
			// throws.
			double[] _array = (double[]) getValue("state").getObject();
			int length = _array.length;
			if(length>_model.state.length) length = _model.state.length;
			for(int i = 0; i<length; i++) {
				_model.state[i] = _array[i];
			}
		}
		if("scaleL".equals(_var)) {
			_model.scaleL = getDouble("scaleL");
		}
		if("scaleW".equals(_var)) {
			_model.scaleW = getDouble("scaleW");
		}
		if("wx".equals(_var)) {
			_model.wx = getDouble("wx");
		}
		if("wy".equals(_var)) {
			_model.wy = getDouble("wy");
		}
		if("wz".equals(_var)) {
			_model.wz = getDouble("wz");
		}
		if("wsx".equals(_var)) {
			_model.wsx = getDouble("wsx");
		}
		if("wsy".equals(_var)) {
			_model.wsy = getDouble("wsy");
		}
		if("wsz".equals(_var)) {
			_model.wsz = getDouble("wsz");
		}
		if("Lx".equals(_var)) {
			_model.Lx = getDouble("Lx");
		}
		if("Ly".equals(_var)) {
			_model.Ly = getDouble("Ly");
		}
		if("Lz".equals(_var)) {
			_model.Lz = getDouble("Lz");
		}
		if("Lsx".equals(_var)) {
			_model.Lsx = getDouble("Lsx");
		}
		if("Lsy".equals(_var)) {
			_model.Lsy = getDouble("Lsy");
		}
		if("Lsz".equals(_var)) {
			_model.Lsz = getDouble("Lsz");
		}
		if("axesB".equals(_var)) {
			// Same bounded copy for axesB, which propagateValues also hands to the axes property
			// of ConeB.
			double[] _array = (double[]) getValue("axesB").getObject();
			int length = _array.length;
			if(length>_model.axesB.length) length = _model.axesB.length;
			for(int i = 0; i<length; i++) {
				_model.axesB[i] = _array[i];
			}
		}
		if("bd".equals(_var)) {
			_model.bd = getDouble("bd");
		}
		if("bh".equals(_var)) {
			_model.bh = getDouble("bh");
		}
		if("bx".equals(_var)) {
			_model.bx = getDouble("bx");
		}
		if("by".equals(_var)) {
			_model.by = getDouble("by");
		}
		if("bz".equals(_var)) {
			_model.bz = getDouble("bz");
		}
		if("scaleC".equals(_var)) {
			_model.scaleC = getDouble("scaleC");
		}
		if("axesS".equals(_var)) {
			// Same bounded copy for axesS, the array bound to the axes property of ConeS.
			double[] _array = (double[]) getValue("axesS").getObject();
			int length = _array.length;
			if(length>_model.axesS.length) length = _model.axesS.length;
			for(int i = 0; i<length; i++) {
				_model.axesS[i] = _array[i];
			}
		}
		if("sd".equals(_var)) {
			_model.sd = getDouble("sd");
		}
		if("sh".equals(_var)) {
			_model.sh = getDouble("sh");
		}
		if("sx".equals(_var)) {
			_model.sx = getDouble("sx");
		}
		if("sy".equals(_var)) {
			_model.sy = getDouble("sy");
		}
		if("sz".equals(_var)) {
			_model.sz = getDouble("sz");
		}
		if("scaleS".equals(_var)) {
			_model.scaleS = getDouble("scaleS");
		}
		if("dt".equals(_var)) {
			_model.dt = getDouble("dt");
		}
		if("tol".equals(_var)) {
			_model.tol = getDouble("tol");
		}
		if("alpha".equals(_var)) {
			_model.alpha = getDouble("alpha");
		}
		if("alphab".equals(_var)) {
			_model.alphab = getDouble("alphab");
		}
		if("beta".equals(_var)) {
			_model.beta = getDouble("beta");
		}
		if("betab".equals(_var)) {
			_model.betab = getDouble("betab");
		}
		if("showBody".equals(_var)) {
			_model.showBody = getBoolean("showBody");
		}
		if("showEuler".equals(_var)) {
			_model.showEuler = getBoolean("showEuler");
		}
		if("showAxes".equals(_var)) {
			_model.showAxes = getBoolean("showAxes");
		}
		if("showVelocities".equals(_var)) {
			_model.showVelocities = getBoolean("showVelocities");
		}
		if("showVectors".equals(_var)) {
			_model.showVectors = getBoolean("showVectors");
		}
		if("showTrajectories".equals(_var)) {
			_model.showTrajectories = getBoolean("showTrajectories");
		}
		if("showCones".equals(_var)) {
			_model.showCones = getBoolean("showCones");
		}
		if("Nvel".equals(_var)) {
			// Nvel is read as an int. It is also the maxpoints limit of every trace created in
			// createControl and createControl50, so changing it changes how many points all ten
			// traces keep.
			_model.Nvel = getInt("Nvel");
		}
		if("dd".equals(_var)) {
			_model.dd = getDouble("dd");
		}
		if("xmax".equals(_var)) {
			_model.xmax = getDouble("xmax");
		}
		if("canContinue".equals(_var)) {
			_model.canContinue = getBoolean("canContinue");
		}
		if("zoom".equals(_var)) {
			_model.zoom = getDouble("zoom");
		}
		if("labelZ0".equals(_var)) {
			// The label strings are read as text. labelZ, labelL and labelOmega are the ones the
			// LabelVectors captions display, while labelZ0, labelL0 and labelOmega0 are only
			// passed between view and model here and in propagateValues.
			_model.labelZ0 = getString("labelZ0");
		}
		if("labelZ".equals(_var)) {
			_model.labelZ = getString("labelZ");
		}
		if("labelL0".equals(_var)) {
			_model.labelL0 = getString("labelL0");
		}
		if("labelL".equals(_var)) {
			_model.labelL = getString("labelL");
		}
		if("labelOmega0".equals(_var)) {
			_model.labelOmega0 = getString("labelOmega0");
		}
		if("labelOmega".equals(_var)) {
			_model.labelOmega = getString("labelOmega");
		}
	}
	/**
	 * Pushes the whole model state into the view, in a fixed order, under the same names that
	 * read(String) reads back. Two flags from the simulation go first. Arrays are handed over as
	 * the model's own array objects.
	 */
	public void propagateValues() {
		// _isPlaying and _isPaused come from the simulation, not the model, and have no listener
		// or read branch, so they only flow outward. _isPaused sets whether the initial-value
		// fields are editable, whether continueButton is enabled and which state startButton
		// shows.
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		setValue("h", _model.h);
		setValue("dx", _model.dx);
		setValue("dy", _model.dy);
		setValue("dz", _model.dz);
		setValue("Ix", _model.Ix);
		setValue("Iz", _model.Iz);
		setValue("axes", _model.axes);
		setValue("t", _model.t);
		setValue("thetaDegrees", _model.thetaDegrees);
		setValue("thetad0", _model.thetad0);
		setValue("phid0", _model.phid0);
		setValue("psid0", _model.psid0);
		setValue("state", _model.state);
		setValue("scaleL", _model.scaleL);
		setValue("scaleW", _model.scaleW);
		setValue("wx", _model.wx);
		setValue("wy", _model.wy);
		setValue("wz", _model.wz);
		setValue("wsx", _model.wsx);
		setValue("wsy", _model.wsy);
		setValue("wsz", _model.wsz);
		setValue("Lx", _model.Lx);
		setValue("Ly", _model.Ly);
		setValue("Lz", _model.Lz);
		setValue("Lsx", _model.Lsx);
		setValue("Lsy", _model.Lsy);
		setValue("Lsz", _model.Lsz);
		setValue("axesB", _model.axesB);
		setValue("bd", _model.bd);
		setValue("bh", _model.bh);
		setValue("bx", _model.bx);
		setValue("by", _model.by);
		setValue("bz", _model.bz);
		setValue("scaleC", _model.scaleC);
		setValue("axesS", _model.axesS);
		setValue("sd", _model.sd);
		setValue("sh", _model.sh);
		setValue("sx", _model.sx);
		setValue("sy", _model.sy);
		setValue("sz", _model.sz);
		setValue("scaleS", _model.scaleS);
		setValue("dt", _model.dt);
		setValue("tol", _model.tol);
		setValue("alpha", _model.alpha);
		setValue("alphab", _model.alphab);
		setValue("beta", _model.beta);
		setValue("betab", _model.betab);
		setValue("showBody", _model.showBody);
		setValue("showEuler", _model.showEuler);
		setValue("showAxes", _model.showAxes);
		setValue("showVelocities", _model.showVelocities);
		setValue("showVectors", _model.showVectors);
		setValue("showTrajectories", _model.showTrajectories);
		setValue("showCones", _model.showCones);
		setValue("Nvel", _model.Nvel);
		setValue("dd", _model.dd);
		setValue("xmax", _model.xmax);
		setValue("canContinue", _model.canContinue);
		setValue("zoom", _model.zoom);
		setValue("labelZ0", _model.labelZ0);
		setValue("labelZ", _model.labelZ);
		setValue("labelL0", _model.labelL0);
		setValue("labelL", _model.labelL);
		setValue("labelOmega0", _model.labelOmega0);
		setValue("labelOmega", _model.labelOmega);
	}
	/**
	 * Builds the first 49 elements of the view tree, counting the hidden frame, then hands over to
	 * createControl50 for the rest. Each element is added after the element it names as parent,
	 * and within a grid panel the order of addition sets the cell order. A bare property value
	 * such as xmax binds to the model variable of that name, text between percent signs is
	 * evaluated (mostly calls to _model methods), and numbers or colour names are constants.
	 */
	private void createControl() {
		// A hidden frame, 100 by 100 with a green background and visible set to false, is created
		// before Main. No element in this view names it as parent.
		addElement(new ControlFrame(), "_TOP_SECRET_")
			.setProperty("waitForReset", "true")
			.setProperty("visible", "false")
			.setProperty("background", "green")
			.setProperty("size", "100,100");
		// Main is the top frame with a border layout; Values goes to its west and Right to its
		// centre. Closing it is set to exit, with _model._onExit() as its exit action. Its title
		// and size go through translateString, whose second argument is the fallback text, here
		// 640 by 400.
		Main = (Component) addElement(new ControlFrame(), "Main")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("exit", "true")
			.setProperty("onExit", "_model._onExit()")
			.setProperty("waitForReset", "true")
			.setProperty("title", _simulation.translateString("View.Main.title", "Torque-free symmetric top"))
			.setProperty("layout", "border")
			.setProperty("visible", "true")
			.setProperty("location", "-1,10")
			.setProperty("size", _simulation.translateString("View.Main.size", "640,400")).getObject();
		// Values is a single column of 11 rows, and exactly 11 elements name it as parent: Iz, dt,
		// Initial, the four initial-condition fields and the four run buttons. Adding a twelfth
		// control here needs the grid size raised. Its default width is 120 and its height 0,
		// leaving the height to the border layout.
		Values = (JPanel) addElement(new ControlPanel(), "Values")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "west")
			.setProperty("parent", "Main")
			.setProperty("layout", "grid:11,1,0,0")
			.setProperty("size", _simulation.translateString("View.Values.size", "120,0"))
			.setProperty("borderType", "LOWERED_ETCHED").getObject();
		// Shows and edits the model variable Iz with the pattern 0.## after the Iz / Ix caption,
		// so 1.5 shows as 1.5 and 1.234 as 1.23. It is editable only while _isPaused is true, and
		// editing it calls the model's Iz action method.
		Iz = (JTextField) addElement(new ControlNumberField(), "Iz")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Values")
			.setProperty("variable", "Iz")
			.setProperty("format", _simulation.translateString("View.Iz.format", "Iz / Ix = 0.##"))
			.setProperty("editable", "_isPaused")
			.setProperty("action", "_model._method_for_Iz_action()")
			.setProperty("tooltip", _simulation.translateString("View.Iz.tooltip", "Quotient of principal moments of inertia")).getObject();
		// Unlike the fields around it, dt sets neither editable nor an action, so it is not tied
		// to _isPaused and editing it calls no model method. Its pattern keeps up to four
		// decimals, so 0.01234 shows as 0.0123.
		dt = (JTextField) addElement(new ControlNumberField(), "dt")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Values")
			.setProperty("variable", "dt")
			.setProperty("format", _simulation.translateString("View.dt.format", "$\\Delta$t = 0.####"))
			.setProperty("tooltip", _simulation.translateString("View.dt.tooltip", "Animation step")).getObject();
		// A plain caption in the Values column; it binds to no variable.
		Initial = (JLabel) addElement(new ControlLabel(), "Initial")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Values")
			.setProperty("text", _simulation.translateString("View.Initial.text", "Initial values"))
			.setProperty("alignment", "CENTER")
			.setProperty("tooltip", _simulation.translateString("View.Initial.tooltip", "Select below the initial conditions")).getObject();
		// Theta edits thetaDegrees, not a variable named Theta, with up to two decimals. Like the
		// three fields below it, it is editable only while paused and calls its own model action
		// method.
		Theta = (JTextField) addElement(new ControlNumberField(), "Theta")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Values")
			.setProperty("variable", "thetaDegrees")
			.setProperty("format", _simulation.translateString("View.Theta.format", "$\\theta$ = 0.##"))
			.setProperty("editable", "_isPaused")
			.setProperty("action", "_model._method_for_Theta_action()")
			.setProperty("tooltip", _simulation.translateString("View.Theta.tooltip", "Euler angle theta angelua (in degrees)")).getObject();
		// PhiD, ThetaD and PsiD edit phid0, thetad0 and psid0, each shown with up to two decimals.
		// Each is locked while the simulation plays and runs its own model action when edited.
		PhiD = (JTextField) addElement(new ControlNumberField(), "PhiD")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Values")
			.setProperty("variable", "phid0")
			.setProperty("format", _simulation.translateString("View.PhiD.format", "d$\\phi$ / dt = 0.##"))
			.setProperty("editable", "_isPaused")
			.setProperty("action", "_model._method_for_PhiD_action()")
			.setProperty("tooltip", _simulation.translateString("View.PhiD.tooltip", "Time derivative of Euler angle phi (precession)")).getObject();
		ThetaD = (JTextField) addElement(new ControlNumberField(), "ThetaD")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Values")
			.setProperty("variable", "thetad0")
			.setProperty("format", _simulation.translateString("View.ThetaD.format", "d$\\theta$ / dt = 0.##"))
			.setProperty("editable", "_isPaused")
			.setProperty("action", "_model._method_for_ThetaD_action()")
			.setProperty("tooltip", _simulation.translateString("View.ThetaD.tooltip", "Time derivative of Euler angle theta (Nutation)")).getObject();
		PsiD = (JTextField) addElement(new ControlNumberField(), "PsiD")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Values")
			.setProperty("variable", "psid0")
			.setProperty("format", _simulation.translateString("View.PsiD.format", "d$\\psi$ / dt = 0.##"))
			.setProperty("editable", "_isPaused")
			.setProperty("action", "_model._method_for_PsiD_action()")
			.setProperty("tooltip", _simulation.translateString("View.PsiD.tooltip", "Time derivative of Euler angle psi (Spin)")).getObject();
		// startButton is a two-state button bound to _isPaused. It swaps between the play and
		// pause images and between the mnemonics g and s. Depending on its state it runs actionOn
		// or actionOff, both of which are model methods. Its object is cast to JButton.
		startButton = (JButton) addElement(new ControlTwoStateButton(), "startButton")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Values")
			.setProperty("variable", "_isPaused")
			.setProperty("tooltip", _simulation.translateString("View.startButton.tooltip", "Start and stop the simulation."))
			.setProperty("imageOn", _simulation.translateString("View.startButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
			.setProperty("mnemonicOn", _simulation.translateString("View.startButton.mnemonicOn", "g"))
			.setProperty("actionOn", "_model._method_for_startButton_actionOn()")
			.setProperty("imageOff", _simulation.translateString("View.startButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"))
			.setProperty("mnemonicOff", _simulation.translateString("View.startButton.mnemonicOff", "s"))
			.setProperty("actionOff", "_model._method_for_startButton_actionOff()").getObject();
		// continueButton is enabled only while _isPaused is true. It can be pressed while paused
		// but is disabled during play.
		continueButton = (JButton) addElement(new ControlButton(), "continueButton")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Values")
			.setProperty("image", _simulation.translateString("View.continueButton.image", "/org/opensourcephysics/resources/controls/images/continue.gif"))
			.setProperty("mnemonic", _simulation.translateString("View.continueButton.mnemonic", "c"))
			.setProperty("enabled", "_isPaused")
			.setProperty("action", "_model._method_for_continueButton_action()")
			.setProperty("tooltip", _simulation.translateString("View.continueButton.tooltip", "Continue simulation")).getObject();
		// stepButton has no enabled binding, so it stays clickable whether the simulation is
		// playing or paused.
		stepButton = (JButton) addElement(new ControlButton(), "stepButton")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Values")
			.setProperty("image", _simulation.translateString("View.stepButton.image", "/org/opensourcephysics/resources/controls/images/stepforward.gif"))
			.setProperty("action", "_model._method_for_stepButton_action()")
			.setProperty("tooltip", _simulation.translateString("View.stepButton.tooltip", "Step the simulation.")).getObject();
		// resetButton likewise has no enabled binding. It only calls the model's reset-button
		// action.
		resetButton = (JButton) addElement(new ControlButton(), "resetButton")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Values")
			.setProperty("image", _simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"))
			.setProperty("mnemonic", _simulation.translateString("View.resetButton.mnemonic", "h"))
			.setProperty("action", "_model._method_for_resetButton_action()")
			.setProperty("tooltip", _simulation.translateString("View.resetButton.tooltip", "Reset initial settings")).getObject();
		// Right fills the centre of Main. It holds the Display panel in its centre and the Bottom
		// check-box bar to its south.
		Right = (JPanel) addElement(new ControlPanel(), "Right")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "center")
			.setProperty("parent", "Main")
			.setProperty("layout", "border")
			.setProperty("borderType", "LOWERED_ETCHED").getObject();
		Display = (JPanel) addElement(new ControlPanel(), "Display")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "center")
			.setProperty("parent", "Right")
			.setProperty("layout", "border").getObject();
		// LabelFrame sits above the drawing panels as a one-row, two-column grid. Its captions,
		// LabelS then LabelB, line up over Space and Body, which Graphics lays out in the same
		// one-by-two grid and in the same order.
		LabelFrame = (JPanel) addElement(new ControlPanel(), "LabelFrame")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "north")
			.setProperty("parent", "Display")
			.setProperty("layout", "grid:1,2,0,0").getObject();
		LabelS = (JLabel) addElement(new ControlLabel(), "LabelS")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "center")
			.setProperty("parent", "LabelFrame")
			.setProperty("text", _simulation.translateString("View.LabelS.text", "Space frame"))
			.setProperty("alignment", "CENTER").getObject();
		LabelB = (JLabel) addElement(new ControlLabel(), "LabelB")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "LabelFrame")
			.setProperty("text", _simulation.translateString("View.LabelB.text", "Body frame"))
			.setProperty("alignment", "CENTER").getObject();
		Graphics = (JPanel) addElement(new ControlPanel(), "Graphics")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "center")
			.setProperty("parent", "Display")
			.setProperty("layout", "grid:1,2,0,0").getObject();
		Space = (JPanel) addElement(new ControlPanel(), "Space")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "center")
			.setProperty("parent", "Graphics")
			.setProperty("layout", "border").getObject();
		// The Alpha slider sits above the space-frame panel and writes alpha, which Projection
		// uses as its alpha viewing angle. Its range comes from two model methods rather than
		// constants.
		Alpha = (JSlider) addElement(new ControlSlider(), "Alpha")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "north")
			.setProperty("parent", "Space")
			.setProperty("variable", "alpha")
			.setProperty("minimum", "%_model._method_for_Alpha_minimum()%")
			.setProperty("maximum", "%_model._method_for_Alpha_maximum()%")
			.setProperty("tooltip", _simulation.translateString("View.Alpha.tooltip", "Viewpoint (space frame)")).getObject();
		// Beta is the vertical slider on the east edge. It writes beta, Projection's second
		// viewing angle, with its range again supplied by model methods.
		Beta = (JSlider) addElement(new ControlSlider(), "Beta")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "east")
			.setProperty("parent", "Space")
			.setProperty("variable", "beta")
			.setProperty("minimum", "%_model._method_for_Beta_minimum()%")
			.setProperty("maximum", "%_model._method_for_Beta_maximum()%")
			.setProperty("orientation", "VERTICAL")
			.setProperty("tooltip", _simulation.translateString("View.Beta.tooltip", "Viewpoint (space frame)")).getObject();
		// The space-frame 3D panel. Its lower bounds come from model methods, while all three
		// upper bounds are the single variable xmax. zoom is shared with ProjectionB, so both
		// panels change scale together. alpha and beta belong only to this panel, so the two views
		// can be turned independently.
		Projection = (DrawingPanel3D) addElement(new ControlDrawingPanel3D(), "Projection")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "center")
			.setProperty("parent", "Space")
			.setProperty("minimumX", "%_model._method_for_Projection_minimumX()%")
			.setProperty("maximumX", "xmax")
			.setProperty("minimumY", "%_model._method_for_Projection_minimumY()%")
			.setProperty("maximumY", "xmax")
			.setProperty("minimumZ", "%_model._method_for_Projection_minimumZ()%")
			.setProperty("maximumZ", "xmax")
			.setProperty("alpha", "alpha")
			.setProperty("beta", "beta")
			.setProperty("zoom", "zoom")
			.setProperty("decoration", "AXES")
			.setProperty("background", "white").getObject();
		// AxisX starts at the origin and takes its three components from model methods. It shows
		// only while showAxes is true, and enabled false keeps it from being dragged. Red with
		// resolution 10,1,1 matches AxisXB in the body panel.
		AxisX = (InteractiveArrow) addElement(new ControlArrow(), "AxisX")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Projection")
			.setProperty("x", "0")
			.setProperty("y", "0")
			.setProperty("z", "0")
			.setProperty("sizex", "%_model._method_for_AxisX_sizex()%")
			.setProperty("sizey", "%_model._method_for_AxisX_sizey()%")
			.setProperty("sizez", "%_model._method_for_AxisX_sizez()%")
			.setProperty("visible", "showAxes")
			.setProperty("enabledSecondary", "false")
			.setProperty("enabled", "false")
			.setProperty("color", "red")
			.setProperty("secondaryColor", "red")
			.setProperty("resolution", "10,1,1").getObject();
		// AxisY and AxisZ set no x, y or z, so they start at the arrow's default position. In this
		// panel only AxisX, Omega, L and BodyS set x, y and z to 0. Green is given as the RGBA
		// tuple 0,128,0,255.
		AxisY = (InteractiveArrow) addElement(new ControlArrow(), "AxisY")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Projection")
			.setProperty("sizex", "%_model._method_for_AxisY_sizex()%")
			.setProperty("sizey", "%_model._method_for_AxisY_sizey()%")
			.setProperty("sizez", "%_model._method_for_AxisY_sizez()%")
			.setProperty("visible", "showAxes")
			.setProperty("enabledSecondary", "false")
			.setProperty("enabled", "false")
			.setProperty("color", "0,128,0,255")
			.setProperty("secondaryColor", "0,128,0,255")
			.setProperty("resolution", "10,1,1").getObject();
		AxisZ = (InteractiveArrow) addElement(new ControlArrow(), "AxisZ")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Projection")
			.setProperty("sizex", "%_model._method_for_AxisZ_sizex()%")
			.setProperty("sizey", "%_model._method_for_AxisZ_sizey()%")
			.setProperty("sizez", "%_model._method_for_AxisZ_sizez()%")
			.setProperty("visible", "showAxes")
			.setProperty("enabledSecondary", "false")
			.setProperty("enabled", "false")
			.setProperty("color", "blue")
			.setProperty("secondaryColor", "blue")
			.setProperty("resolution", "10,1,1").getObject();
		// Omega draws the space-frame components wsx, wsy and wsz from the origin, each multiplied
		// by scaleW; with wsx = 2 and scaleW = 0.5, the arrow reaches 1 along x. Its orange
		// matches OmegaB, OmegaTraj and the Labelomegavector caption.
		Omega = (InteractiveArrow) addElement(new ControlArrow(), "Omega")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Projection")
			.setProperty("x", "0")
			.setProperty("y", "0")
			.setProperty("z", "0")
			.setProperty("sizex", "wsx")
			.setProperty("sizey", "wsy")
			.setProperty("sizez", "wsz")
			.setProperty("scalex", "scaleW")
			.setProperty("scaley", "scaleW")
			.setProperty("scalez", "scaleW")
			.setProperty("visible", "showVectors")
			.setProperty("enabledSecondary", "false")
			.setProperty("enabled", "false")
			.setProperty("color", "orange")
			.setProperty("secondaryColor", "orange")
			.setProperty("stroke", "2")
			.setProperty("resolution", "10,1,1").getObject();
		// L is drawn the same way from Lsx, Lsy and Lsz with its own factor scaleL, so the two
		// vectors are scaled independently of each other. Both are shown only while showVectors is
		// true.
		L = (InteractiveArrow) addElement(new ControlArrow(), "L")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Projection")
			.setProperty("x", "0")
			.setProperty("y", "0")
			.setProperty("z", "0")
			.setProperty("sizex", "Lsx")
			.setProperty("sizey", "Lsy")
			.setProperty("sizez", "Lsz")
			.setProperty("scalex", "scaleL")
			.setProperty("scaley", "scaleL")
			.setProperty("scalez", "scaleL")
			.setProperty("visible", "showVectors")
			.setProperty("enabledSecondary", "false")
			.setProperty("enabled", "false")
			.setProperty("color", "magenta")
			.setProperty("secondaryColor", "magenta")
			.setProperty("stroke", "2")
			.setProperty("resolution", "10,1,1").getObject();
		// OmegaTraj adds the point given by three model methods on each update and keeps at most
		// Nvel points. It skips a point equal to the previous one (norepeat) and joins the points
		// with lines. Its visibility comes from a model method, not directly from a flag.
		OmegaTraj = (InteractiveTrace) addElement(new ControlTrace(), "OmegaTraj")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Projection")
			.setProperty("x", "%_model._method_for_OmegaTraj_x()%")
			.setProperty("y", "%_model._method_for_OmegaTraj_y()%")
			.setProperty("z", "%_model._method_for_OmegaTraj_z()%")
			.setProperty("maxpoints", "Nvel")
			.setProperty("norepeat", "true")
			.setProperty("connected", "true")
			.setProperty("visible", "%_model._method_for_OmegaTraj_visible()%")
			.setProperty("enabled", "false")
			.setProperty("color", "orange").getObject();
		// ZTraj records a second path in the same panel with the same Nvel limit and norepeat
		// rule. It is blue like AxisZ and the LabelZaxis caption.
		ZTraj = (InteractiveTrace) addElement(new ControlTrace(), "ZTraj")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Projection")
			.setProperty("x", "%_model._method_for_ZTraj_x()%")
			.setProperty("y", "%_model._method_for_ZTraj_y()%")
			.setProperty("z", "%_model._method_for_ZTraj_z()%")
			.setProperty("maxpoints", "Nvel")
			.setProperty("norepeat", "true")
			.setProperty("connected", "true")
			.setProperty("visible", "%_model._method_for_ZTraj_visible()%")
			.setProperty("enabled", "false")
			.setProperty("color", "blue").getObject();
		// BodyS is a sphere element at the origin with sizes dx, dy and dz and the model's axes
		// array as its axes. Its orientation in the space frame therefore follows whatever the
		// model writes into that array; BodyB below uses the same sizes but sets no axes.
		BodyS = (InteractiveSphere) addElement(new ControlSphere(), "BodyS")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Projection")
			.setProperty("x", "0")
			.setProperty("y", "0")
			.setProperty("z", "0")
			.setProperty("sizex", "dx")
			.setProperty("sizey", "dy")
			.setProperty("sizez", "dz")
			.setProperty("visible", "showBody")
			.setProperty("enabled", "false")
			.setProperty("axes", "axes")
			.setProperty("secondaryColor", "gray")
			.setProperty("color", "lightGray").getObject();
		// Body is the right-hand cell of Graphics and mirrors Space. It has sliders for alphab and
		// betab on its north and east edges and ProjectionB in its centre.
		Body = (JPanel) addElement(new ControlPanel(), "Body")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Graphics")
			.setProperty("layout", "border").getObject();
		AlphaB = (JSlider) addElement(new ControlSlider(), "AlphaB")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "north")
			.setProperty("parent", "Body")
			.setProperty("variable", "alphab")
			.setProperty("minimum", "%_model._method_for_AlphaB_minimum()%")
			.setProperty("maximum", "%_model._method_for_AlphaB_maximum()%")
			.setProperty("tooltip", _simulation.translateString("View.AlphaB.tooltip", "Viewpoint (body frame)")).getObject();
		BetaB = (JSlider) addElement(new ControlSlider(), "BetaB")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "east")
			.setProperty("parent", "Body")
			.setProperty("variable", "betab")
			.setProperty("minimum", "%_model._method_for_BetaB_minimum()%")
			.setProperty("maximum", "%_model._method_for_BetaB_maximum()%")
			.setProperty("orientation", "VERTICAL")
			.setProperty("tooltip", _simulation.translateString("View.BetaB.tooltip", "Viewpoint (body frame)")).getObject();
		// ProjectionB takes its lower bounds from its own model methods but shares xmax and zoom
		// with Projection. Both panels therefore have the same upper limits and scale, and their
		// viewpoints differ through alphab and betab.
		ProjectionB = (DrawingPanel3D) addElement(new ControlDrawingPanel3D(), "ProjectionB")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "center")
			.setProperty("parent", "Body")
			.setProperty("minimumX", "%_model._method_for_ProjectionB_minimumX()%")
			.setProperty("maximumX", "xmax")
			.setProperty("minimumY", "%_model._method_for_ProjectionB_minimumY()%")
			.setProperty("maximumY", "xmax")
			.setProperty("minimumZ", "%_model._method_for_ProjectionB_minimumZ()%")
			.setProperty("maximumZ", "xmax")
			.setProperty("alpha", "alphab")
			.setProperty("beta", "betab")
			.setProperty("zoom", "zoom")
			.setProperty("decoration", "AXES")
			.setProperty("background", "white").getObject();
		// In the body panel the three axes are constant. AxisXB, AxisYB and AxisZB each have
		// length dd along one coordinate axis and zero along the other two, in the same red, green
		// and blue as the space-frame axes. With dd = 1 they are the arrows (1,0,0), (0,1,0) and
		// (0,0,1).
		AxisXB = (InteractiveArrow) addElement(new ControlArrow(), "AxisXB")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "ProjectionB")
			.setProperty("x", "0")
			.setProperty("y", "0")
			.setProperty("z", "0")
			.setProperty("sizex", "dd")
			.setProperty("sizey", "0")
			.setProperty("sizez", "0")
			.setProperty("visible", "showAxes")
			.setProperty("enabledSecondary", "false")
			.setProperty("enabled", "false")
			.setProperty("color", "red")
			.setProperty("secondaryColor", "red")
			.setProperty("resolution", "10,1,1").getObject();
		AxisYB = (InteractiveArrow) addElement(new ControlArrow(), "AxisYB")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "ProjectionB")
			.setProperty("sizex", "0")
			.setProperty("sizey", "dd")
			.setProperty("sizez", "0")
			.setProperty("visible", "showAxes")
			.setProperty("enabledSecondary", "false")
			.setProperty("enabled", "false")
			.setProperty("color", "0,128,0,255")
			.setProperty("secondaryColor", "0,128,0,255")
			.setProperty("resolution", "10,1,1").getObject();
		AxisZB = (InteractiveArrow) addElement(new ControlArrow(), "AxisZB")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "ProjectionB")
			.setProperty("sizex", "0")
			.setProperty("sizey", "0")
			.setProperty("sizez", "dd")
			.setProperty("visible", "showAxes")
			.setProperty("enabledSecondary", "false")
			.setProperty("enabled", "false")
			.setProperty("color", "blue")
			.setProperty("secondaryColor", "blue")
			.setProperty("resolution", "10,1,1").getObject();
		// OmegaB draws the body-frame components wx, wy and wz with the same scaleW as Omega. Lb
		// draws Lx, Ly and Lz with scaleL as L does, so each vector uses one length scale in both
		// panels.
		OmegaB = (InteractiveArrow) addElement(new ControlArrow(), "OmegaB")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "ProjectionB")
			.setProperty("x", "0")
			.setProperty("y", "0")
			.setProperty("z", "0")
			.setProperty("sizex", "wx")
			.setProperty("sizey", "wy")
			.setProperty("sizez", "wz")
			.setProperty("scalex", "scaleW")
			.setProperty("scaley", "scaleW")
			.setProperty("scalez", "scaleW")
			.setProperty("visible", "showVectors")
			.setProperty("enabledSecondary", "false")
			.setProperty("enabled", "false")
			.setProperty("color", "orange")
			.setProperty("secondaryColor", "orange")
			.setProperty("stroke", "2")
			.setProperty("resolution", "10,1,1").getObject();
		Lb = (InteractiveArrow) addElement(new ControlArrow(), "Lb")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "ProjectionB")
			.setProperty("x", "0")
			.setProperty("y", "0")
			.setProperty("z", "0")
			.setProperty("sizex", "Lx")
			.setProperty("sizey", "Ly")
			.setProperty("sizez", "Lz")
			.setProperty("scalex", "scaleL")
			.setProperty("scaley", "scaleL")
			.setProperty("scalez", "scaleL")
			.setProperty("visible", "showVectors")
			.setProperty("enabledSecondary", "false")
			.setProperty("enabled", "false")
			.setProperty("color", "magenta")
			.setProperty("secondaryColor", "magenta")
			.setProperty("stroke", "2")
			.setProperty("resolution", "10,1,1").getObject();
		// OmegaTrajB and Ltraj trace paths in the body panel under the same Nvel limit and
		// norepeat rule as the space-frame traces. Their coordinates and visibility are supplied
		// by model methods.
		OmegaTrajB = (InteractiveTrace) addElement(new ControlTrace(), "OmegaTrajB")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "ProjectionB")
			.setProperty("x", "%_model._method_for_OmegaTrajB_x()%")
			.setProperty("y", "%_model._method_for_OmegaTrajB_y()%")
			.setProperty("z", "%_model._method_for_OmegaTrajB_z()%")
			.setProperty("maxpoints", "Nvel")
			.setProperty("norepeat", "true")
			.setProperty("connected", "true")
			.setProperty("visible", "%_model._method_for_OmegaTrajB_visible()%")
			.setProperty("enabled", "false")
			.setProperty("color", "orange").getObject();
		Ltraj = (InteractiveTrace) addElement(new ControlTrace(), "Ltraj")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "ProjectionB")
			.setProperty("x", "%_model._method_for_Ltraj_x()%")
			.setProperty("y", "%_model._method_for_Ltraj_y()%")
			.setProperty("z", "%_model._method_for_Ltraj_z()%")
			.setProperty("maxpoints", "Nvel")
			.setProperty("norepeat", "true")
			.setProperty("connected", "true")
			.setProperty("visible", "%_model._method_for_Ltraj_visible()%")
			.setProperty("enabled", "false")
			.setProperty("color", "magenta").getObject();
		// BodyB has the same dx, dy and dz sizes as BodyS but sets neither axes nor position. In
		// the body panel it therefore keeps the element's default orientation while the bound
		// arrows and cones change.
		BodyB = (InteractiveSphere) addElement(new ControlSphere(), "BodyB")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "ProjectionB")
			.setProperty("sizex", "dx")
			.setProperty("sizey", "dy")
			.setProperty("sizez", "dz")
			.setProperty("visible", "showBody")
			.setProperty("enabled", "false")
			.setProperty("secondaryColor", "gray")
			.setProperty("color", "lightGray").getObject();
		// ConeB is placed at bx, by, bz with size bd in both x and y and height bh, oriented by
		// axesB and left open at the bottom. Its visibility comes from a model method, not from
		// showCones directly.
		ConeB = (InteractiveCone) addElement(new ControlCone(), "ConeB")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "ProjectionB")
			.setProperty("x", "bx")
			.setProperty("y", "by")
			.setProperty("z", "bz")
			.setProperty("sizex", "bd")
			.setProperty("sizey", "bd")
			.setProperty("sizez", "bh")
			.setProperty("visible", "%_model._method_for_ConeB_visible()%")
			.setProperty("enabled", "false")
			.setProperty("axes", "axesB")
			.setProperty("closedBottom", "false")
			.setProperty("secondaryColor", "gray")
			.setProperty("color", "lightGray").getObject();
		// ConeS is built the same way from sx, sy, sz, sd, sh and axesS. It is also a child of
		// ProjectionB, so both cones are drawn in the body-frame panel.
		ConeS = (InteractiveCone) addElement(new ControlCone(), "ConeS")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "ProjectionB")
			.setProperty("x", "sx")
			.setProperty("y", "sy")
			.setProperty("z", "sz")
			.setProperty("sizex", "sd")
			.setProperty("sizey", "sd")
			.setProperty("sizez", "sh")
			.setProperty("visible", "%_model._method_for_ConeS_visible()%")
			.setProperty("enabled", "false")
			.setProperty("axes", "axesS")
			.setProperty("closedBottom", "false")
			.setProperty("secondaryColor", "gray")
			.setProperty("color", "lightGray").getObject();
		// LabelVectors is a one-row, three-column white strip under the drawing panels. Three
		// labels fill it: two created here and Labelomegavector in createControl50.
		LabelVectors = (JPanel) addElement(new ControlPanel(), "LabelVectors")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "south")
			.setProperty("parent", "Display")
			.setProperty("layout", "grid:1,3,0,0")
			.setProperty("background", "white").getObject();
		// The default text %labelZ% refers to the model variable labelZ, so the caption shows
		// whatever string the model puts there. The blue foreground matches AxisZ and ZTraj.
		LabelZaxis = (JLabel) addElement(new ControlLabel(), "LabelZaxis")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "LabelVectors")
			.setProperty("text", _simulation.translateString("View.LabelZaxis.text", "%labelZ%"))
			.setProperty("alignment", "CENTER")
			.setProperty("foreground", "blue")
			.setProperty("tooltip", _simulation.translateString("View.LabelZaxis.tooltip", "Axis Z in blue")).getObject();
		// Same arrangement for labelL, in magenta to match L, Lb and Ltraj.
		LabelLvector = (JLabel) addElement(new ControlLabel(), "LabelLvector")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "LabelVectors")
			.setProperty("text", _simulation.translateString("View.LabelLvector.text", "%labelL%"))
			.setProperty("alignment", "CENTER")
			.setProperty("foreground", "magenta")
			.setProperty("tooltip", _simulation.translateString("View.LabelLvector.tooltip", "Angular momentum in magenta")).getObject();
		// The remaining elements are built in a separate method. It must run after the calls above
		// because its first element names LabelVectors as parent.
		createControl50();
	}

	/**
	 * Continues element creation from the 50th element, the third caption of LabelVectors. It then
	 * builds the bottom check-box bar, the Euler angles dialog and the angular velocity dialog
	 * with its two plots.
	 */
	private void createControl50() {
		Labelomegavector = (JLabel) addElement(new ControlLabel(), "Labelomegavector")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "LabelVectors")
			.setProperty("text", _simulation.translateString("View.Labelomegavector.text", "%labelOmega%"))
			.setProperty("alignment", "CENTER")
			.setProperty("foreground", "orange")
			.setProperty("tooltip", _simulation.translateString("View.Labelomegavector.tooltip", "Angular velocity in orange")).getObject();
		// Bottom sits south of Right and holds only the Buttons grid in its centre.
		Bottom = (JPanel) addElement(new ControlPanel(), "Bottom")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "south")
			.setProperty("parent", "Right")
			.setProperty("layout", "border")
			.setProperty("borderType", "LOWERED_ETCHED").getObject();
		// Buttons is a grid of 2 rows by 4 columns and receives exactly eight controls. ShowBody,
		// ShowEuler, ShowVelocities and ShowAxes fill the first row, then ShowCones, ShowVectors,
		// Trajectories and Clear fill the second, so the order of the calls below is the on-screen
		// order.
		Buttons = (JPanel) addElement(new ControlPanel(), "Buttons")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "center")
			.setProperty("parent", "Bottom")
			.setProperty("layout", "grid:2,4,0,0")
			.setProperty("border", "1,1,1,1").getObject();
		// Each check box is bound to one boolean model variable. showBody is the visible property
		// of both BodyS and BodyB.
		ShowBody = (JCheckBox) addElement(new ControlCheckBox(), "ShowBody")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Buttons")
			.setProperty("variable", "showBody")
			.setProperty("text", _simulation.translateString("View.ShowBody.text", "Body"))
			.setProperty("mnemonic", _simulation.translateString("View.ShowBody.mnemonic", "b"))
			.setProperty("tooltip", _simulation.translateString("View.ShowBody.tooltip", "Show body?")).getObject();
		// showEuler is the visible property of the Angles dialog, so this box shows and hides that
		// dialog.
		ShowEuler = (JCheckBox) addElement(new ControlCheckBox(), "ShowEuler")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Buttons")
			.setProperty("variable", "showEuler")
			.setProperty("text", _simulation.translateString("View.ShowEuler.text", "Variables"))
			.setProperty("mnemonic", _simulation.translateString("View.ShowEuler.mnemonic", "v"))
			.setProperty("tooltip", _simulation.translateString("View.ShowEuler.tooltip", "Show definition of Euler angles?")).getObject();
		// showVelocities sets both the visibility of the Velocities dialog and the active flag of
		// its six traces, so the plots collect points only while the box is ticked. This box also
		// calls a model action method when toggled.
		ShowVelocities = (JCheckBox) addElement(new ControlCheckBox(), "ShowVelocities")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Buttons")
			.setProperty("variable", "showVelocities")
			.setProperty("text", _simulation.translateString("View.ShowVelocities.text", "Velocities"))
			.setProperty("mnemonic", _simulation.translateString("View.ShowVelocities.mnemonic", "e"))
			.setProperty("action", "_model._method_for_ShowVelocities_action()")
			.setProperty("tooltip", _simulation.translateString("View.ShowVelocities.tooltip", "Show components of angulat velocity?")).getObject();
		// showAxes is the visible property of all six axis arrows in both panels. This box also
		// calls a model action.
		ShowAxes = (JCheckBox) addElement(new ControlCheckBox(), "ShowAxes")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Buttons")
			.setProperty("variable", "showAxes")
			.setProperty("text", _simulation.translateString("View.ShowAxes.text", "Axes"))
			.setProperty("mnemonic", _simulation.translateString("View.ShowAxes.mnemonic", "x"))
			.setProperty("action", "_model._method_for_ShowAxes_action()")
			.setProperty("tooltip", _simulation.translateString("View.ShowAxes.tooltip", "Show principal axes of inertia?")).getObject();
		// showCones is not bound to either cone directly; ConeB and ConeS take their visibility
		// from model methods.
		ShowCones = (JCheckBox) addElement(new ControlCheckBox(), "ShowCones")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Buttons")
			.setProperty("variable", "showCones")
			.setProperty("text", _simulation.translateString("View.ShowCones.text", "Cones"))
			.setProperty("mnemonic", _simulation.translateString("View.ShowCones.mnemonic", "n"))
			.setProperty("tooltip", _simulation.translateString("View.ShowCones.tooltip", "Show space and body cones?")).getObject();
		// showVectors is the visible property of Omega, L, OmegaB and Lb. This box also runs a
		// model action.
		ShowVectors = (JCheckBox) addElement(new ControlCheckBox(), "ShowVectors")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "west")
			.setProperty("parent", "Buttons")
			.setProperty("variable", "showVectors")
			.setProperty("text", _simulation.translateString("View.ShowVectors.text", "Vectors"))
			.setProperty("mnemonic", _simulation.translateString("View.ShowVectors.mnemonic", "t"))
			.setProperty("action", "_model._method_for_ShowVectors_action()")
			.setProperty("tooltip", _simulation.translateString("View.ShowVectors.tooltip", "Show angular velocity and momentum?")).getObject();
		// No element in this view binds to showTrajectories directly. The four 3D traces take
		// their visibility from model methods instead.
		Trajectories = (JCheckBox) addElement(new ControlCheckBox(), "Trajectories")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Buttons")
			.setProperty("variable", "showTrajectories")
			.setProperty("text", _simulation.translateString("View.Trajectories.text", "Trajectories"))
			.setProperty("mnemonic", _simulation.translateString("View.Trajectories.mnemonic", "i"))
			.setProperty("tooltip", _simulation.translateString("View.Trajectories.tooltip", "Show trajectories of axis Z and angular velocity and momentum?")).getObject();
		// Clear only calls a model action. It is the eighth and last cell of the Buttons grid.
		Clear = (JButton) addElement(new ControlButton(), "Clear")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Buttons")
			.setProperty("image", _simulation.translateString("View.Clear.image", "/org/opensourcephysics/resources/controls/images/erase.gif"))
			.setProperty("mnemonic", _simulation.translateString("View.Clear.mnemonic", "l"))
			.setProperty("action", "_model._method_for_Clear_action()")
			.setProperty("tooltip", _simulation.translateString("View.Clear.tooltip", "Reset trajectories")).getObject();
		// Angles is a separate resizable dialog, not a child of Main, placed at 530,2 with a
		// default size of 400 by 400. Its visibility follows showEuler.
		Angles = (JDialog) addElement(new ControlDialog(), "Angles")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("waitForReset", "true")
			.setProperty("title", _simulation.translateString("View.Angles.title", "Euler  angles"))
			.setProperty("layout", "border")
			.setProperty("visible", "showEuler")
			.setProperty("location", "530,2")
			.setProperty("size", _simulation.translateString("View.Angles.size", "400,400"))
			.setProperty("resizable", "true").getObject();
		// Definition has fixed ranges from 0 to 1 on both axes with autoscaling off, so the image
		// below can be placed by fractional coordinates. square set to false lets the ranges
		// stretch to the panel's shape.
		Definition = (DrawingPanel2D) addElement(new ControlDrawingPanel(), "Definition")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "center")
			.setProperty("parent", "Angles")
			.setProperty("autoscaleX", "false")
			.setProperty("autoscaleY", "false")
			.setProperty("minimumX", "0")
			.setProperty("maximumX", "1.0")
			.setProperty("minimumY", "0")
			.setProperty("maximumY", "1.0")
			.setProperty("square", "false")
			.setProperty("size", _simulation.translateString("View.Definition.size", "386,336"))
			.setProperty("tooltip", _simulation.translateString("View.Definition.tooltip", "Definition of Euler angles")).getObject();
		// Euler places the image file at the centre point 0.5, 0.5 with CENTERED positioning.
		// trueSize makes it draw at its own pixel size rather than stretch over the 1 by 1 size it
		// is given. enabled is false, so it cannot be dragged.
		Euler = (InteractiveImage) addElement(new ControlImage(), "Euler")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Definition")
			.setProperty("x", ".5")
			.setProperty("y", ".5")
			.setProperty("trueSize", "true")
			.setProperty("sizex", "1")
			.setProperty("sizey", "1")
			.setProperty("scalex", "1")
			.setProperty("scaley", "1")
			.setProperty("enabled", "false")
			.setProperty("image", _simulation.translateString("View.Euler.image", "./euler.gif"))
			.setProperty("elementposition", "CENTERED").getObject();
		// Velocities is a second free dialog, visible while showVelocities is true. It holds the
		// two plots in its centre and the caption and erase strip to the south.
		Velocities = (JDialog) addElement(new ControlDialog(), "Velocities")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("waitForReset", "true")
			.setProperty("title", _simulation.translateString("View.Velocities.title", "Angular velocity"))
			.setProperty("layout", "border")
			.setProperty("visible", "showVelocities")
			.setProperty("location", "516,18")
			.setProperty("size", _simulation.translateString("View.Velocities.size", "439,417")).getObject();
		// Systems stacks two plots in a two-row, one-column grid: GraphS for the space frame on
		// top and GraphB for the body frame below.
		Systems = (JPanel) addElement(new ControlPanel(), "Systems")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "center")
			.setProperty("parent", "Velocities")
			.setProperty("layout", "grid:2,1,0,0").getObject();
		// GraphS autoscales both axes with a 10 percent margin on y, so its range follows the
		// points the traces add. Its axis formats show t and ω to three decimals.
		GraphS = (PlottingPanel2D) addElement(new ControlPlottingPanel(), "GraphS")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Systems")
			.setProperty("autoscaleX", "true")
			.setProperty("autoscaleY", "true")
			.setProperty("yMarginPercentage", "10")
			.setProperty("title", _simulation.translateString("View.GraphS.title", "Space frame"))
			.setProperty("titleX", _simulation.translateString("View.GraphS.titleX", "t"))
			.setProperty("xFormat", _simulation.translateString("View.GraphS.xFormat", "t = 0.###"))
			.setProperty("yFormat", _simulation.translateString("View.GraphS.yFormat", "$\\omega$ = 0.###")).getObject();
		// Wsx, Wsy and Wsz plot the space-frame components wsx, wsy and wsz against t in red,
		// green and blue, matching the lWx, lWy and lWz captions. They keep at most Nvel points,
		// skip repeated points and record only while showVelocities is true.
		Wsx = (InteractiveTrace) addElement(new ControlTrace(), "Wsx")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "GraphS")
			.setProperty("x", "t")
			.setProperty("y", "wsx")
			.setProperty("maxpoints", "Nvel")
			.setProperty("active", "showVelocities")
			.setProperty("norepeat", "true")
			.setProperty("connected", "true")
			.setProperty("color", "red").getObject();
		Wsy = (InteractiveTrace) addElement(new ControlTrace(), "Wsy")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "GraphS")
			.setProperty("x", "t")
			.setProperty("y", "wsy")
			.setProperty("maxpoints", "Nvel")
			.setProperty("active", "showVelocities")
			.setProperty("norepeat", "true")
			.setProperty("connected", "true")
			.setProperty("color", "0,128,0,255").getObject();
		Wsz = (InteractiveTrace) addElement(new ControlTrace(), "Wsz")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "GraphS")
			.setProperty("x", "t")
			.setProperty("y", "wsz")
			.setProperty("maxpoints", "Nvel")
			.setProperty("active", "showVelocities")
			.setProperty("norepeat", "true")
			.setProperty("connected", "true")
			.setProperty("color", "blue").getObject();
		// GraphB repeats GraphS's scaling and format settings, titled for the body frame.
		GraphB = (PlottingPanel2D) addElement(new ControlPlottingPanel(), "GraphB")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "center")
			.setProperty("parent", "Systems")
			.setProperty("autoscaleX", "true")
			.setProperty("autoscaleY", "true")
			.setProperty("yMarginPercentage", "10")
			.setProperty("title", _simulation.translateString("View.GraphB.title", "Body frame"))
			.setProperty("titleX", _simulation.translateString("View.GraphB.titleX", "t"))
			.setProperty("xFormat", _simulation.translateString("View.GraphB.xFormat", "t = 0.###"))
			.setProperty("yFormat", _simulation.translateString("View.GraphB.yFormat", "$\\omega$ = 0.###")).getObject();
		// Wx, Wy and Wz plot the body-frame components wx, wy and wz, the same values OmegaB draws
		// as an arrow. They use the same colours, Nvel limit and active flag as the space-frame
		// traces.
		Wx = (InteractiveTrace) addElement(new ControlTrace(), "Wx")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "GraphB")
			.setProperty("x", "t")
			.setProperty("y", "wx")
			.setProperty("maxpoints", "Nvel")
			.setProperty("active", "showVelocities")
			.setProperty("norepeat", "true")
			.setProperty("connected", "true")
			.setProperty("color", "red").getObject();
		Wy = (InteractiveTrace) addElement(new ControlTrace(), "Wy")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "GraphB")
			.setProperty("x", "t")
			.setProperty("y", "wy")
			.setProperty("maxpoints", "Nvel")
			.setProperty("active", "showVelocities")
			.setProperty("norepeat", "true")
			.setProperty("connected", "true")
			.setProperty("color", "0,128,0,255").getObject();
		Wz = (InteractiveTrace) addElement(new ControlTrace(), "Wz")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "GraphB")
			.setProperty("x", "t")
			.setProperty("y", "wz")
			.setProperty("maxpoints", "Nvel")
			.setProperty("active", "showVelocities")
			.setProperty("norepeat", "true")
			.setProperty("connected", "true")
			.setProperty("color", "blue").getObject();
		// Text is the strip under the plots, with Ws in its centre and But on its east edge. Its
		// border leaves 2 on the left and right and none on the top and bottom.
		Text = (JPanel) addElement(new ControlPanel(), "Text")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "south")
			.setProperty("parent", "Velocities")
			.setProperty("layout", "BORDER:0,0")
			.setProperty("border", "0,2,0,2").getObject();
		Ws = (JPanel) addElement(new ControlPanel(), "Ws")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "center")
			.setProperty("parent", "Text")
			.setProperty("layout", "GRID:1,3,0,0").getObject();
		// lWx, lWy and lWz are fixed captions whose foreground colours are red, green (RGBA
		// 0,128,0,255) and blue. They are the key for both plots, so a colour change must be made
		// on the trace and its caption together.
		lWx = (JLabel) addElement(new ControlLabel(), "lWx")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Ws")
			.setProperty("text", _simulation.translateString("View.lWx.text", "x component"))
			.setProperty("alignment", "CENTER")
			.setProperty("background", "white")
			.setProperty("foreground", "red")
			.setProperty("tooltip", _simulation.translateString("View.lWx.tooltip", "Component X in red")).getObject();
		lWy = (JLabel) addElement(new ControlLabel(), "lWy")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Ws")
			.setProperty("text", _simulation.translateString("View.lWy.text", "y component"))
			.setProperty("alignment", "CENTER")
			.setProperty("background", "white")
			.setProperty("foreground", "0,128,0,255")
			.setProperty("tooltip", _simulation.translateString("View.lWy.tooltip", "Component Y in green")).getObject();
		lWz = (JLabel) addElement(new ControlLabel(), "lWz")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "Ws")
			.setProperty("text", _simulation.translateString("View.lWz.text", "z component"))
			.setProperty("alignment", "CENTER")
			.setProperty("background", "white")
			.setProperty("foreground", "blue")
			.setProperty("tooltip", _simulation.translateString("View.lWz.tooltip", "Component Z in blue")).getObject();
		// But is a one-cell grid holding ResetTraj at the east end of the strip.
		But = (JPanel) addElement(new ControlPanel(), "But")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("position", "east")
			.setProperty("parent", "Text")
			.setProperty("layout", "GRID:1,1,0,0").getObject();
		// ResetTraj calls its own model action, separate from Clear's, and uses the same erase
		// image as Clear.
		ResetTraj = (JButton) addElement(new ControlButton(), "ResetTraj")
			.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
			.setProperty("parent", "But")
			.setProperty("image", _simulation.translateString("View.ResetTraj.image", "/org/opensourcephysics/resources/controls/images/erase.gif"))
			.setProperty("mnemonic", _simulation.translateString("View.ResetTraj.mnemonic", "c"))
			.setProperty("action", "_model._method_for_ResetTraj_action()")
			.setProperty("tooltip", _simulation.translateString("View.ResetTraj.tooltip", "Erase graphs")).getObject();
	}
	/**
	 * Re-applies the constant properties of each element except the hidden first frame, in
	 * creation order, then calls the superclass reset. Each translated string is fetched again
	 * through translateString, so captions follow whatever it returns at reset time. Parent,
	 * layout, position and bound properties are not set again. The bare getElement calls for
	 * layout-only panels such as Display only look the element up.
	 */
	public void reset() {
		// Main's visible flag is forced back to true. It is the only visible property that reset
		// re-applies.
		getElement("Main")
			.setProperty("title", _simulation.translateString("View.Main.title", "Torque-free symmetric top"))
			.setProperty("visible", "true");
		getElement("Values")
			.setProperty("size", _simulation.translateString("View.Values.size", "120,0"))
			.setProperty("borderType", "LOWERED_ETCHED");
		getElement("Iz")
			.setProperty("format", _simulation.translateString("View.Iz.format", "Iz / Ix = 0.##"))
			.setProperty("tooltip", _simulation.translateString("View.Iz.tooltip", "Quotient of principal moments of inertia"));
		getElement("dt")
			.setProperty("format", _simulation.translateString("View.dt.format", "$\\Delta$t = 0.####"))
			.setProperty("tooltip", _simulation.translateString("View.dt.tooltip", "Animation step"));
		getElement("Initial")
			.setProperty("text", _simulation.translateString("View.Initial.text", "Initial values"))
			.setProperty("alignment", "CENTER")
			.setProperty("tooltip", _simulation.translateString("View.Initial.tooltip", "Select below the initial conditions"));
		getElement("Theta")
			.setProperty("format", _simulation.translateString("View.Theta.format", "$\\theta$ = 0.##"))
			.setProperty("tooltip", _simulation.translateString("View.Theta.tooltip", "Euler angle theta angelua (in degrees)"));
		getElement("PhiD")
			.setProperty("format", _simulation.translateString("View.PhiD.format", "d$\\phi$ / dt = 0.##"))
			.setProperty("tooltip", _simulation.translateString("View.PhiD.tooltip", "Time derivative of Euler angle phi (precession)"));
		getElement("ThetaD")
			.setProperty("format", _simulation.translateString("View.ThetaD.format", "d$\\theta$ / dt = 0.##"))
			.setProperty("tooltip", _simulation.translateString("View.ThetaD.tooltip", "Time derivative of Euler angle theta (Nutation)"));
		getElement("PsiD")
			.setProperty("format", _simulation.translateString("View.PsiD.format", "d$\\psi$ / dt = 0.##"))
			.setProperty("tooltip", _simulation.translateString("View.PsiD.tooltip", "Time derivative of Euler angle psi (Spin)"));
		getElement("startButton")
			.setProperty("tooltip", _simulation.translateString("View.startButton.tooltip", "Start and stop the simulation."))
			.setProperty("imageOn", _simulation.translateString("View.startButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
			.setProperty("mnemonicOn", _simulation.translateString("View.startButton.mnemonicOn", "g"))
			.setProperty("imageOff", _simulation.translateString("View.startButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"))
			.setProperty("mnemonicOff", _simulation.translateString("View.startButton.mnemonicOff", "s"));
		getElement("continueButton")
			.setProperty("image", _simulation.translateString("View.continueButton.image", "/org/opensourcephysics/resources/controls/images/continue.gif"))
			.setProperty("mnemonic", _simulation.translateString("View.continueButton.mnemonic", "c"))
			.setProperty("tooltip", _simulation.translateString("View.continueButton.tooltip", "Continue simulation"));
		getElement("stepButton")
			.setProperty("image", _simulation.translateString("View.stepButton.image", "/org/opensourcephysics/resources/controls/images/stepforward.gif"))
			.setProperty("tooltip", _simulation.translateString("View.stepButton.tooltip", "Step the simulation."));
		getElement("resetButton")
			.setProperty("image", _simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"))
			.setProperty("tooltip", _simulation.translateString("View.resetButton.tooltip", "Reset initial settings"));
		getElement("Right")
			.setProperty("borderType", "LOWERED_ETCHED");
		getElement("Display");
		getElement("LabelFrame");
		getElement("LabelS")
			.setProperty("text", _simulation.translateString("View.LabelS.text", "Space frame"))
			.setProperty("alignment", "CENTER");
		getElement("LabelB")
			.setProperty("text", _simulation.translateString("View.LabelB.text", "Body frame"))
			.setProperty("alignment", "CENTER");
		getElement("Graphics");
		getElement("Space");
		getElement("Alpha")
			.setProperty("tooltip", _simulation.translateString("View.Alpha.tooltip", "Viewpoint (space frame)"));
		getElement("Beta")
			.setProperty("orientation", "VERTICAL")
			.setProperty("tooltip", _simulation.translateString("View.Beta.tooltip", "Viewpoint (space frame)"));
		// Only decoration and background are restored for the drawing panels; their ranges,
		// viewing angles and zoom stay bound to model values.
		getElement("Projection")
			.setProperty("decoration", "AXES")
			.setProperty("background", "white");
		// Arrows get back their explicit origin where one was set, their colours, their resolution
		// and the two disabled flags. Sizes and visibility remain bound to the model.
		getElement("AxisX")
			.setProperty("x", "0")
			.setProperty("y", "0")
			.setProperty("z", "0")
			.setProperty("enabledSecondary", "false")
			.setProperty("enabled", "false")
			.setProperty("color", "red")
			.setProperty("secondaryColor", "red")
			.setProperty("resolution", "10,1,1");
		getElement("AxisY")
			.setProperty("enabledSecondary", "false")
			.setProperty("enabled", "false")
			.setProperty("color", "0,128,0,255")
			.setProperty("secondaryColor", "0,128,0,255")
			.setProperty("resolution", "10,1,1");
		getElement("AxisZ")
			.setProperty("enabledSecondary", "false")
			.setProperty("enabled", "false")
			.setProperty("color", "blue")
			.setProperty("secondaryColor", "blue")
			.setProperty("resolution", "10,1,1");
		getElement("Omega")
			.setProperty("x", "0")
			.setProperty("y", "0")
			.setProperty("z", "0")
			.setProperty("enabledSecondary", "false")
			.setProperty("enabled", "false")
			.setProperty("color", "orange")
			.setProperty("secondaryColor", "orange")
			.setProperty("stroke", "2")
			.setProperty("resolution", "10,1,1");
		getElement("L")
			.setProperty("x", "0")
			.setProperty("y", "0")
			.setProperty("z", "0")
			.setProperty("enabledSecondary", "false")
			.setProperty("enabled", "false")
			.setProperty("color", "magenta")
			.setProperty("secondaryColor", "magenta")
			.setProperty("stroke", "2")
			.setProperty("resolution", "10,1,1");
		getElement("OmegaTraj")
			.setProperty("norepeat", "true")
			.setProperty("connected", "true")
			.setProperty("enabled", "false")
			.setProperty("color", "orange");
		getElement("ZTraj")
			.setProperty("norepeat", "true")
			.setProperty("connected", "true")
			.setProperty("enabled", "false")
			.setProperty("color", "blue");
		getElement("BodyS")
			.setProperty("x", "0")
			.setProperty("y", "0")
			.setProperty("z", "0")
			.setProperty("enabled", "false")
			.setProperty("secondaryColor", "gray")
			.setProperty("color", "lightGray");
		getElement("Body");
		getElement("AlphaB")
			.setProperty("tooltip", _simulation.translateString("View.AlphaB.tooltip", "Viewpoint (body frame)"));
		getElement("BetaB")
			.setProperty("orientation", "VERTICAL")
			.setProperty("tooltip", _simulation.translateString("View.BetaB.tooltip", "Viewpoint (body frame)"));
		getElement("ProjectionB")
			.setProperty("decoration", "AXES")
			.setProperty("background", "white");
		// AxisXB, AxisYB and AxisZB get their zero components back, while each one's dd component
		// stays bound.
		getElement("AxisXB")
			.setProperty("x", "0")
			.setProperty("y", "0")
			.setProperty("z", "0")
			.setProperty("sizey", "0")
			.setProperty("sizez", "0")
			.setProperty("enabledSecondary", "false")
			.setProperty("enabled", "false")
			.setProperty("color", "red")
			.setProperty("secondaryColor", "red")
			.setProperty("resolution", "10,1,1");
		getElement("AxisYB")
			.setProperty("sizex", "0")
			.setProperty("sizez", "0")
			.setProperty("enabledSecondary", "false")
			.setProperty("enabled", "false")
			.setProperty("color", "0,128,0,255")
			.setProperty("secondaryColor", "0,128,0,255")
			.setProperty("resolution", "10,1,1");
		getElement("AxisZB")
			.setProperty("sizex", "0")
			.setProperty("sizey", "0")
			.setProperty("enabledSecondary", "false")
			.setProperty("enabled", "false")
			.setProperty("color", "blue")
			.setProperty("secondaryColor", "blue")
			.setProperty("resolution", "10,1,1");
		getElement("OmegaB")
			.setProperty("x", "0")
			.setProperty("y", "0")
			.setProperty("z", "0")
			.setProperty("enabledSecondary", "false")
			.setProperty("enabled", "false")
			.setProperty("color", "orange")
			.setProperty("secondaryColor", "orange")
			.setProperty("stroke", "2")
			.setProperty("resolution", "10,1,1");
		getElement("Lb")
			.setProperty("x", "0")
			.setProperty("y", "0")
			.setProperty("z", "0")
			.setProperty("enabledSecondary", "false")
			.setProperty("enabled", "false")
			.setProperty("color", "magenta")
			.setProperty("secondaryColor", "magenta")
			.setProperty("stroke", "2")
			.setProperty("resolution", "10,1,1");
		getElement("OmegaTrajB")
			.setProperty("norepeat", "true")
			.setProperty("connected", "true")
			.setProperty("enabled", "false")
			.setProperty("color", "orange");
		getElement("Ltraj")
			.setProperty("norepeat", "true")
			.setProperty("connected", "true")
			.setProperty("enabled", "false")
			.setProperty("color", "magenta");
		getElement("BodyB")
			.setProperty("enabled", "false")
			.setProperty("secondaryColor", "gray")
			.setProperty("color", "lightGray");
		getElement("ConeB")
			.setProperty("enabled", "false")
			.setProperty("closedBottom", "false")
			.setProperty("secondaryColor", "gray")
			.setProperty("color", "lightGray");
		getElement("ConeS")
			.setProperty("enabled", "false")
			.setProperty("closedBottom", "false")
			.setProperty("secondaryColor", "gray")
			.setProperty("color", "lightGray");
		getElement("LabelVectors")
			.setProperty("background", "white");
		getElement("LabelZaxis")
			.setProperty("alignment", "CENTER")
			.setProperty("foreground", "blue")
			.setProperty("tooltip", _simulation.translateString("View.LabelZaxis.tooltip", "Axis Z in blue"));
		getElement("LabelLvector")
			.setProperty("alignment", "CENTER")
			.setProperty("foreground", "magenta")
			.setProperty("tooltip", _simulation.translateString("View.LabelLvector.tooltip", "Angular momentum in magenta"));
		getElement("Labelomegavector")
			.setProperty("alignment", "CENTER")
			.setProperty("foreground", "orange")
			.setProperty("tooltip", _simulation.translateString("View.Labelomegavector.tooltip", "Angular velocity in orange"));
		getElement("Bottom")
			.setProperty("borderType", "LOWERED_ETCHED");
		getElement("Buttons")
			.setProperty("border", "1,1,1,1");
		getElement("ShowBody")
			.setProperty("text", _simulation.translateString("View.ShowBody.text", "Body"))
			.setProperty("mnemonic", _simulation.translateString("View.ShowBody.mnemonic", "b"))
			.setProperty("tooltip", _simulation.translateString("View.ShowBody.tooltip", "Show body?"));
		getElement("ShowEuler")
			.setProperty("text", _simulation.translateString("View.ShowEuler.text", "Variables"))
			.setProperty("mnemonic", _simulation.translateString("View.ShowEuler.mnemonic", "v"))
			.setProperty("tooltip", _simulation.translateString("View.ShowEuler.tooltip", "Show definition of Euler angles?"));
		getElement("ShowVelocities")
			.setProperty("text", _simulation.translateString("View.ShowVelocities.text", "Velocities"))
			.setProperty("mnemonic", _simulation.translateString("View.ShowVelocities.mnemonic", "e"))
			.setProperty("tooltip", _simulation.translateString("View.ShowVelocities.tooltip", "Show components of angulat velocity?"));
		getElement("ShowAxes")
			.setProperty("text", _simulation.translateString("View.ShowAxes.text", "Axes"))
			.setProperty("mnemonic", _simulation.translateString("View.ShowAxes.mnemonic", "x"))
			.setProperty("tooltip", _simulation.translateString("View.ShowAxes.tooltip", "Show principal axes of inertia?"));
		getElement("ShowCones")
			.setProperty("text", _simulation.translateString("View.ShowCones.text", "Cones"))
			.setProperty("mnemonic", _simulation.translateString("View.ShowCones.mnemonic", "n"))
			.setProperty("tooltip", _simulation.translateString("View.ShowCones.tooltip", "Show space and body cones?"));
		getElement("ShowVectors")
			.setProperty("text", _simulation.translateString("View.ShowVectors.text", "Vectors"))
			.setProperty("tooltip", _simulation.translateString("View.ShowVectors.tooltip", "Show angular velocity and momentum?"));
		getElement("Trajectories")
			.setProperty("text", _simulation.translateString("View.Trajectories.text", "Trajectories"))
			.setProperty("mnemonic", _simulation.translateString("View.Trajectories.mnemonic", "i"))
			.setProperty("tooltip", _simulation.translateString("View.Trajectories.tooltip", "Show trajectories of axis Z and angular velocity and momentum?"));
		getElement("Clear")
			.setProperty("image", _simulation.translateString("View.Clear.image", "/org/opensourcephysics/resources/controls/images/erase.gif"))
			.setProperty("mnemonic", _simulation.translateString("View.Clear.mnemonic", "l"))
			.setProperty("tooltip", _simulation.translateString("View.Clear.tooltip", "Reset trajectories"));
		// Angles gets back its title and resizable flag. Its location and size are not restored
		// here.
		getElement("Angles")
			.setProperty("title", _simulation.translateString("View.Angles.title", "Euler  angles"))
			.setProperty("resizable", "true");
		getElement("Definition")
			.setProperty("autoscaleX", "false")
			.setProperty("autoscaleY", "false")
			.setProperty("minimumX", "0")
			.setProperty("maximumX", "1.0")
			.setProperty("minimumY", "0")
			.setProperty("maximumY", "1.0")
			.setProperty("square", "false")
			.setProperty("size", _simulation.translateString("View.Definition.size", "386,336"))
			.setProperty("tooltip", _simulation.translateString("View.Definition.tooltip", "Definition of Euler angles"));
		// Every property set on Euler in createControl50 other than its parent is a constant, so
		// reset restores all of them.
		getElement("Euler")
			.setProperty("x", ".5")
			.setProperty("y", ".5")
			.setProperty("trueSize", "true")
			.setProperty("sizex", "1")
			.setProperty("sizey", "1")
			.setProperty("scalex", "1")
			.setProperty("scaley", "1")
			.setProperty("enabled", "false")
			.setProperty("image", _simulation.translateString("View.Euler.image", "./euler.gif"))
			.setProperty("elementposition", "CENTERED");
		getElement("Velocities")
			.setProperty("title", _simulation.translateString("View.Velocities.title", "Angular velocity"));
		getElement("Systems");
		getElement("GraphS")
			.setProperty("autoscaleX", "true")
			.setProperty("autoscaleY", "true")
			.setProperty("yMarginPercentage", "10")
			.setProperty("title", _simulation.translateString("View.GraphS.title", "Space frame"))
			.setProperty("xFormat", _simulation.translateString("View.GraphS.xFormat", "t = 0.###"))
			.setProperty("yFormat", _simulation.translateString("View.GraphS.yFormat", "$\\omega$ = 0.###"));
		getElement("Wsx")
			.setProperty("norepeat", "true")
			.setProperty("connected", "true")
			.setProperty("color", "red");
		getElement("Wsy")
			.setProperty("norepeat", "true")
			.setProperty("connected", "true")
			.setProperty("color", "0,128,0,255");
		getElement("Wsz")
			.setProperty("norepeat", "true")
			.setProperty("connected", "true")
			.setProperty("color", "blue");
		getElement("GraphB")
			.setProperty("autoscaleX", "true")
			.setProperty("autoscaleY", "true")
			.setProperty("yMarginPercentage", "10")
			.setProperty("title", _simulation.translateString("View.GraphB.title", "Body frame"))
			.setProperty("xFormat", _simulation.translateString("View.GraphB.xFormat", "t = 0.###"))
			.setProperty("yFormat", _simulation.translateString("View.GraphB.yFormat", "$\\omega$ = 0.###"));
		getElement("Wx")
			.setProperty("norepeat", "true")
			.setProperty("connected", "true")
			.setProperty("color", "red");
		getElement("Wy")
			.setProperty("norepeat", "true")
			.setProperty("connected", "true")
			.setProperty("color", "0,128,0,255");
		getElement("Wz")
			.setProperty("norepeat", "true")
			.setProperty("connected", "true")
			.setProperty("color", "blue");
		getElement("Text")
			.setProperty("border", "0,2,0,2");
		getElement("Ws");
		getElement("lWx")
			.setProperty("text", _simulation.translateString("View.lWx.text", "x component"))
			.setProperty("alignment", "CENTER")
			.setProperty("background", "white")
			.setProperty("foreground", "red")
			.setProperty("tooltip", _simulation.translateString("View.lWx.tooltip", "Component X in red"));
		getElement("lWy")
			.setProperty("text", _simulation.translateString("View.lWy.text", "y component"))
			.setProperty("alignment", "CENTER")
			.setProperty("background", "white")
			.setProperty("foreground", "0,128,0,255")
			.setProperty("tooltip", _simulation.translateString("View.lWy.tooltip", "Component Y in green"));
		getElement("lWz")
			.setProperty("text", _simulation.translateString("View.lWz.text", "z component"))
			.setProperty("alignment", "CENTER")
			.setProperty("background", "white")
			.setProperty("foreground", "blue")
			.setProperty("tooltip", _simulation.translateString("View.lWz.tooltip", "Component Z in blue"));
		getElement("But");
		getElement("ResetTraj")
			.setProperty("image", _simulation.translateString("View.ResetTraj.image", "/org/opensourcephysics/resources/controls/images/erase.gif"))
			.setProperty("mnemonic", _simulation.translateString("View.ResetTraj.mnemonic", "c"))
			.setProperty("tooltip", _simulation.translateString("View.ResetTraj.tooltip", "Erase graphs"));
		// The superclass reset runs last, after every listed element's constant properties have
		// been re-applied.
		super.reset();
	}
}
