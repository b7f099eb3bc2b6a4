/*
 * Builds and drives the window for a spinning-top simulation, keeping named view variables and the
 * fields of a Lagrange model in step. The constructor registers the simulation and model as
 * targets, builds every Swing and drawing element, and then ties each variable name to a listener.
 * propagateValues copies model fields and the play/pause state out to the elements. read(String)
 * copies a single changed variable back into the matching model field. reset puts the fixed
 * display properties back on each element by name before handing over to the base class.
 */
package users.ehu.jma.rigid_bodies.Lagrange;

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
import org.colos.ejs.library.control.displayejs.ControlCone;
import org.colos.ejs.library.control.displayejs.ControlCylinder;
import org.colos.ejs.library.control.displayejs.ControlDrawingPanel3D;
import org.colos.ejs.library.control.displayejs.ControlImage;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDialog;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.DrawingPanel3D;
import org.opensourcephysics.displayejs.InteractiveCone;
import org.opensourcephysics.displayejs.InteractiveCylinder;
import org.opensourcephysics.displayejs.InteractiveImage;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

/**
 * A class that defines the view for the Lagrange model.
 */

class LagrangeView extends EjsControl implements View {

// ------------------------------
// Set up 
// ------------------------------

	private LagrangeSimulation  _simulation=null;
	/**
	 * Model that every variable name in read and propagateValues maps onto. It is taken from the
	 * simulation in the constructor and cast to Lagrange, so a simulation holding any other model
	 * type fails there with a ClassCastException.
	 */
	private Lagrange  _model=null;

	/**
	 * The public fields hold the objects returned by createControl for each named element. They
	 * stay null until createControl runs inside the constructor.
	 */
	public Component Main;
	public JPanel Graphics;
	public JSlider Alpha;
	public JSlider Beta;
	/**
	 * 3D panel that holds Fixed, Cone, Body and Orbit. Its view orientation follows the same alpha
	 * and beta variables that the Alpha and Beta sliders edit.
	 */
	public DrawingPanel3D Panel3D;
	public InteractiveCone Fixed;
	public InteractiveCone Cone;
	public InteractiveCylinder Body;
	public InteractiveTrace Orbit;
	public JPanel Values;
	/**
	 * Text field for the time step. It is distinct from the model's dt value, which reaches it
	 * only through the "dt" variable binding.
	 */
	public JTextField dt;
	/**
	 * Text field for the orbit length. The model's N reaches it only through the "N" variable,
	 * which also caps the Orbit trace.
	 */
	public JTextField N;
	public JCheckBox ShowBody;
	public JCheckBox ShowEuler;
	public JCheckBox ShowVelocities;
	public JLabel Initial;
	public JTextField Theta;
	public JTextField PhiD;
	public JTextField ThetaD;
	public JTextField PsiD;
	public JPanel Bottom;
	public JPanel Buttons;
	public JButton startButton;
	public JButton continueButton;
	public JButton stepButton;
	public JButton resetButton;
	public JPanel sliderPanel;
	public JSlider Izx;
	/**
	 * Parsed number field bound to the same Izx variable as the Izx slider, so an edit in either
	 * one changes the same model field.
	 */
	public JTextField IzxField;
	public JLabel IzxLabel;
	public JDialog Angles;
	public DrawingPanel2D Definition;
	public InteractiveImage Euler;
	public JDialog Velocities;
	public PlottingPanel2D Graph;
	public InteractiveTrace Precession;
	public InteractiveTrace Nutation;
	public InteractiveTrace Spin;
	public JPanel Text;
	public JLabel lPrecession;
	public JLabel lNutation;
	public JLabel lSpin;

	/**
	 * Builds the view in a fixed order: targets, model reset, base initialization, first update,
	 * element creation, second update, then listeners. Listeners are added last, so building and
	 * filling the elements does not trigger them.
	 */
	public LagrangeView(LagrangeSimulation simulation, String _basePackage, Frame _viewedWindow) {
		super(simulation,_basePackage,_viewedWindow);
		_simulation = simulation;
		// Both the model and the simulation are kept, because element actions call methods on the
		// model and propagateValues reads the play and pause state from the simulation.
		_model = (Lagrange) simulation.getModel();
		// The names "_simulation" and "_model" are the prefixes used in action strings such as
		// "_model._onExit()". Registering them here lets those strings reach these objects.
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);
		// The model is reset before the first update, so the values first pushed to the view come
		// from the model's reset state.
		_model.reset();
		initialize();
		// Updating the simulation from the view stays off while the elements are built and filled.
		// It is switched back on once both updates have run.
		setUpdateSimulation(false);
		try {
			// When present, the jnlp.codebase system property becomes the codebase for resources.
			// Any exception from building the URL is swallowed, and the codebase is then not set.
			setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
		} catch(Exception exc) { /* ignore */ }
		// This first update runs before any element exists. The second update, after
		// createControl, is the one that fills the new elements with model values.
		update();
		createControl();
		// Runs after createControl, so the menu entries can cover every element added there.
		addElementsMenuEntries();
		update();
		setUpdateSimulation(true);
		// Each listener ties one view variable to an apply action that carries the same name.
		// read(String) below has a branch for each of these names, copying the value into the
		// model field of that name. A new variable needs an entry here, a branch in read and a
		// line in propagateValues.
		addListener("h","apply(\"h\")");
		addListener("r","apply(\"r\")");
		addListener("Ix","apply(\"Ix\")");
		addListener("Izx","apply(\"Izx\")");
		addListener("R","apply(\"R\")");
		addListener("g","apply(\"g\")");
		addListener("cx","apply(\"cx\")");
		addListener("cy","apply(\"cy\")");
		addListener("cz","apply(\"cz\")");
		addListener("axes","apply(\"axes\")");
		addListener("t","apply(\"t\")");
		addListener("theta","apply(\"theta\")");
		addListener("phi","apply(\"phi\")");
		addListener("psi","apply(\"psi\")");
		addListener("thetaDegrees","apply(\"thetaDegrees\")");
		addListener("thetad","apply(\"thetad\")");
		addListener("phid","apply(\"phid\")");
		addListener("psid","apply(\"psid\")");
		addListener("ptheta","apply(\"ptheta\")");
		addListener("pphi","apply(\"pphi\")");
		addListener("ppsi","apply(\"ppsi\")");
		addListener("vp","apply(\"vp\")");
		addListener("vn","apply(\"vn\")");
		addListener("vs","apply(\"vs\")");
		addListener("dt","apply(\"dt\")");
		addListener("alpha","apply(\"alpha\")");
		addListener("beta","apply(\"beta\")");
		addListener("N","apply(\"N\")");
		addListener("showBody","apply(\"showBody\")");
		addListener("showEuler","apply(\"showEuler\")");
		addListener("showVelocities","apply(\"showVelocities\")");
		addListener("Nvel","apply(\"Nvel\")");
	}

// ------------------------------------
// Methods to read the variable values 
// ------------------------------------

	public void read() { }

	/**
	 * Copies one named variable from the view into the model. The if statements are independent,
	 * but the names are all different, so one call runs at most one branch. An unknown name
	 * changes nothing. Plain numbers use getDouble, N and Nvel use getInt, and the three show
	 * flags use getBoolean.
	 */
	public void read(String _variable) {
		if("h".equals(_variable)) {
			_model.h=getDouble("h");
		}
		if("r".equals(_variable)) {
			_model.r=getDouble("r");
		}
		if("Ix".equals(_variable)) {
			_model.Ix=getDouble("Ix");
		}
		if("Izx".equals(_variable)) {
			_model.Izx=getDouble("Izx");
		}
		if("R".equals(_variable)) {
			_model.R=getDouble("R");
		}
		if("g".equals(_variable)) {
			_model.g=getDouble("g");
		}
		if("cx".equals(_variable)) {
			_model.cx=getDouble("cx");
		}
		if("cy".equals(_variable)) {
			_model.cy=getDouble("cy");
		}
		if("cz".equals(_variable)) {
			_model.cz=getDouble("cz");
		}
		// The axes array is copied element by element into the model's own array, not swapped for
		// the view's array. Cone and Body are bound to "axes", so they keep reading the same
		// array.
		if("axes".equals(_variable)) {
			double[] _newValue = (double[]) getValue("axes").getObject();
			int _length = _newValue.length;
			// Copying stops at the shorter of the two lengths. For example, if the view supplies 5
			// values and the model array has 3, only the first 3 are copied. If the view supplies
			// fewer values than the model holds, the remaining model entries keep their old
			// values.
			if(_length>_model.axes.length) _length = _model.axes.length;
			for(int _index=0;_index<_length;_index++) {
				_model.axes[_index]=_newValue[_index];
			}
		}
		if("t".equals(_variable)) {
			_model.t=getDouble("t");
		}
		if("theta".equals(_variable)) {
			_model.theta=getDouble("theta");
		}
		if("phi".equals(_variable)) {
			_model.phi=getDouble("phi");
		}
		if("psi".equals(_variable)) {
			_model.psi=getDouble("psi");
		}
		if("thetaDegrees".equals(_variable)) {
			_model.thetaDegrees=getDouble("thetaDegrees");
		}
		if("thetad".equals(_variable)) {
			_model.thetad=getDouble("thetad");
		}
		if("phid".equals(_variable)) {
			_model.phid=getDouble("phid");
		}
		if("psid".equals(_variable)) {
			_model.psid=getDouble("psid");
		}
		if("ptheta".equals(_variable)) {
			_model.ptheta=getDouble("ptheta");
		}
		if("pphi".equals(_variable)) {
			_model.pphi=getDouble("pphi");
		}
		if("ppsi".equals(_variable)) {
			_model.ppsi=getDouble("ppsi");
		}
		if("vp".equals(_variable)) {
			_model.vp=getDouble("vp");
		}
		if("vn".equals(_variable)) {
			_model.vn=getDouble("vn");
		}
		if("vs".equals(_variable)) {
			_model.vs=getDouble("vs");
		}
		if("dt".equals(_variable)) {
			_model.dt=getDouble("dt");
		}
		if("alpha".equals(_variable)) {
			_model.alpha=getDouble("alpha");
		}
		if("beta".equals(_variable)) {
			_model.beta=getDouble("beta");
		}
		// N is read as an int. It sets the maxpoints of the Orbit trace, so it caps how many
		// points that trace keeps.
		if("N".equals(_variable)) {
			_model.N=getInt("N");
		}
		// The three show flags drive element visibility: showBody for Fixed and Body, showEuler
		// for the Angles dialog, and showVelocities for the Velocities dialog and its traces.
		if("showBody".equals(_variable)) {
			_model.showBody=getBoolean("showBody");
		}
		if("showEuler".equals(_variable)) {
			_model.showEuler=getBoolean("showEuler");
		}
		if("showVelocities".equals(_variable)) {
			_model.showVelocities=getBoolean("showVelocities");
		}
		// Nvel is read as an int and sets maxpoints for each of the three velocity traces.
		if("Nvel".equals(_variable)) {
			_model.Nvel=getInt("Nvel");
		}
	}

// -----------------------------------------------
// Method to update the values displayed in panels
// -----------------------------------------------

	public void propagateValues() {
		// _isPlaying and _isPaused come from the simulation, not the model. _isPaused is the
		// startButton's variable and sets whether the initial-value fields, the continue button
		// and the Izx slider are editable or enabled. Because read has no branch for either name,
		// they only flow outward to the view.
		setValue("_isPlaying",_simulation.isPlaying());
		setValue("_isPaused",_simulation.isPaused());
		setValue("h",_model.h);
		setValue("r",_model.r);
		setValue("Ix",_model.Ix);
		setValue("Izx",_model.Izx);
		setValue("R",_model.R);
		setValue("g",_model.g);
		setValue("cx",_model.cx);
		setValue("cy",_model.cy);
		setValue("cz",_model.cz);
		// The model's array is passed itself, so the same array object backs both the view value
		// and the model field.
		setValue("axes",_model.axes);
		setValue("t",_model.t);
		setValue("theta",_model.theta);
		setValue("phi",_model.phi);
		setValue("psi",_model.psi);
		setValue("thetaDegrees",_model.thetaDegrees);
		setValue("thetad",_model.thetad);
		setValue("phid",_model.phid);
		setValue("psid",_model.psid);
		setValue("ptheta",_model.ptheta);
		setValue("pphi",_model.pphi);
		setValue("ppsi",_model.ppsi);
		setValue("vp",_model.vp);
		setValue("vn",_model.vn);
		setValue("vs",_model.vs);
		setValue("dt",_model.dt);
		setValue("alpha",_model.alpha);
		setValue("beta",_model.beta);
		setValue("N",_model.N);
		setValue("showBody",_model.showBody);
		setValue("showEuler",_model.showEuler);
		setValue("showVelocities",_model.showVelocities);
		setValue("Nvel",_model.Nvel);
	}

// -----------------------------------------------
// Method to create the elements in the view
// -----------------------------------------------

	private void createControl() {
		// A frame that is never shown, sized 100 by 100. No element in this method names it as a
		// parent.
		addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
		// Main window. Closing it exits and first calls _model._onExit(). Its border layout places
		// Graphics in the center, Values on the west and Bottom on the south. Each element in this
		// method names its parent, and every parent is added before its children.
		Main = (Component) addElement(new ControlFrame(),"Main").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.Main.title","Lagrange top")).setProperty("layout","border").setProperty("visible","true").setProperty("size",_simulation.translateString("View.Main.size","535,476")).getObject();
		Graphics = (JPanel) addElement(new ControlPanel(),"Graphics").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Main").setProperty("layout","border").getObject();
		// Horizontal orientation slider bound to alpha. Its limits come from model methods, which
		// are evaluated through the %...% form. Panel3D reads the same alpha variable.
		Alpha = (JSlider) addElement(new ControlSlider(),"Alpha").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","Graphics").setProperty("variable","alpha").setProperty("minimum","%_model._method_for_Alpha_minimum()%").setProperty("maximum","%_model._method_for_Alpha_maximum()%").setProperty("tooltip",_simulation.translateString("View.Alpha.tooltip","Orientation")).getObject();
		// Vertical counterpart of Alpha, bound to beta, which Panel3D also uses for its
		// orientation.
		Beta = (JSlider) addElement(new ControlSlider(),"Beta").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","Graphics").setProperty("variable","beta").setProperty("minimum","%_model._method_for_Beta_minimum()%").setProperty("maximum","%_model._method_for_Beta_maximum()%").setProperty("orientation","VERTICAL").setProperty("tooltip",_simulation.translateString("View.Beta.tooltip","Orientation")).getObject();
		// Fixed 3D bounds: x and y span -1.1 to 1.1 and z spans -0.1 to 2.1. A press runs a model
		// method, and the tooltip describes a click as erasing.
		Panel3D = (DrawingPanel3D) addElement(new ControlDrawingPanel3D(),"Panel3D").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Graphics").setProperty("minimumX","-1.1").setProperty("maximumX","1.1").setProperty("minimumY","-1.1").setProperty("maximumY","1.1").setProperty("minimumZ","-.1").setProperty("maximumZ","2.1").setProperty("alpha","alpha").setProperty("beta","beta").setProperty("pressaction","_model._method_for_Panel3D_pressaction()").setProperty("decoration","AXES").setProperty("tooltip",_simulation.translateString("View.Panel3D.tooltip","Click to erase")).getObject();
		// Stationary cone set at constant coordinates. It is hidden along with the body when
		// showBody is false, and it is disabled so the user cannot drag it.
		Fixed = (InteractiveCone) addElement(new ControlCone(),"Fixed").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel3D").setProperty("x","0").setProperty("y","0").setProperty("z","-.3").setProperty("sizex",".2").setProperty("sizey",".2").setProperty("sizez",".3").setProperty("visible","showBody").setProperty("enabled","false").setProperty("secondaryColor","gray").setProperty("color","lightGray").getObject();
		// Moving cone. Its position and length come from model methods, and its orientation comes
		// from the shared axes array. It has no visible property, so it stays shown when showBody
		// is false, unlike Fixed and Body.
		Cone = (InteractiveCone) addElement(new ControlCone(),"Cone").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel3D").setProperty("x","%_model._method_for_Cone_x()%").setProperty("y","%_model._method_for_Cone_y()%").setProperty("z","%_model._method_for_Cone_z()%").setProperty("sizex",".1").setProperty("sizey",".1").setProperty("sizez","%_model._method_for_Cone_sizez()%").setProperty("enabled","false").setProperty("axes","axes").setProperty("secondaryColor","gray").setProperty("color","lightGray").getObject();
		// Cylinder whose transverse sizes follow r and whose height follows h. Its position comes
		// from model methods, and it turns with the same axes array as Cone.
		Body = (InteractiveCylinder) addElement(new ControlCylinder(),"Body").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel3D").setProperty("x","%_model._method_for_Body_x()%").setProperty("y","%_model._method_for_Body_y()%").setProperty("z","%_model._method_for_Body_z()%").setProperty("sizex","r").setProperty("sizey","r").setProperty("sizez","h").setProperty("visible","showBody").setProperty("enabled","false").setProperty("axes","axes").setProperty("secondaryColor","gray").setProperty("color","lightGray").getObject();
		// Red trace of points supplied by model methods. It keeps at most N points, and whether it
		// records is decided by a model method.
		Orbit = (InteractiveTrace) addElement(new ControlTrace(),"Orbit").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Panel3D").setProperty("x","%_model._method_for_Orbit_x()%").setProperty("y","%_model._method_for_Orbit_y()%").setProperty("z","%_model._method_for_Orbit_z()%").setProperty("maxpoints","N").setProperty("active","%_model._method_for_Orbit_active()%").setProperty("norepeat","true").setProperty("connected","true").setProperty("enabled","false").setProperty("color","red").getObject();
		// The 10 by 1 grid gives one row to each of its ten children, from dt down to PsiD, in the
		// order they are added below.
		Values = (JPanel) addElement(new ControlPanel(),"Values").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","Main").setProperty("layout","grid:10,1,0,0").setProperty("size",_simulation.translateString("View.Values.size","120,0")).setProperty("borderType","LOWERED_ETCHED").getObject();
		dt = (JTextField) addElement(new ControlNumberField(),"dt").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("variable","dt").setProperty("format",_simulation.translateString("View.dt.format","$\\Delta$t = 0.####")).setProperty("tooltip",_simulation.translateString("View.dt.tooltip","Animation step")).getObject();
		// Editing N also runs a model action, on top of updating the bound variable.
		N = (JTextField) addElement(new ControlNumberField(),"N").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("variable","N").setProperty("format",_simulation.translateString("View.N.format","N = 0")).setProperty("action","_model._method_for_N_action()").setProperty("tooltip",_simulation.translateString("View.N.tooltip","Number of orbit points")).getObject();
		// Binds showBody, which sets whether Fixed and Body are visible.
		ShowBody = (JCheckBox) addElement(new ControlCheckBox(),"ShowBody").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("variable","showBody").setProperty("text",_simulation.translateString("View.ShowBody.text","Body?")).setProperty("mnemonic",_simulation.translateString("View.ShowBody.mnemonic","b")).setProperty("tooltip",_simulation.translateString("View.ShowBody.tooltip","Show body (or only the axis)?")).getObject();
		ShowEuler = (JCheckBox) addElement(new ControlCheckBox(),"ShowEuler").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("variable","showEuler").setProperty("text",_simulation.translateString("View.ShowEuler.text","Euler angles")).setProperty("mnemonic",_simulation.translateString("View.ShowEuler.mnemonic","v")).setProperty("tooltip",_simulation.translateString("View.ShowEuler.tooltip","Show the definitions of Euler angles?")).getObject();
		// Besides toggling showVelocities, which shows the Velocities dialog and activates its
		// traces, this runs a model action.
		ShowVelocities = (JCheckBox) addElement(new ControlCheckBox(),"ShowVelocities").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("variable","showVelocities").setProperty("text",_simulation.translateString("View.ShowVelocities.text","Velocities")).setProperty("mnemonic",_simulation.translateString("View.ShowVelocities.mnemonic","e")).setProperty("action","_model._method_for_ShowVelocities_action()").setProperty("tooltip",_simulation.translateString("View.ShowVelocities.tooltip","Show precession, nutation and spin?")).getObject();
		Initial = (JLabel) addElement(new ControlLabel(),"Initial").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("text",_simulation.translateString("View.Initial.text","Initial values")).setProperty("alignment","CENTER").setProperty("foreground","magenta").setProperty("tooltip",_simulation.translateString("View.Initial.tooltip","Choose below the initial conditions")).getObject();
		// Bound to thetaDegrees, not theta. Editing is allowed only while _isPaused is true, and
		// each edit runs a model action. The three rate fields below follow the same rule.
		Theta = (JTextField) addElement(new ControlNumberField(),"Theta").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("variable","thetaDegrees").setProperty("format",_simulation.translateString("View.Theta.format","$\\theta$ = 0.##")).setProperty("editable","_isPaused").setProperty("action","_model._method_for_Theta_action()").setProperty("foreground","magenta").setProperty("tooltip",_simulation.translateString("View.Theta.tooltip","Euler angle theta")).getObject();
		// Red matches the Precession trace and its label, so the colour pairs this field with that
		// curve.
		PhiD = (JTextField) addElement(new ControlNumberField(),"PhiD").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("variable","phid").setProperty("format",_simulation.translateString("View.PhiD.format","d$\\phi$ / dt = 0.##")).setProperty("editable","_isPaused").setProperty("action","_model._method_for_PhiD_action()").setProperty("foreground","red").setProperty("tooltip",_simulation.translateString("View.PhiD.tooltip","Derivative of Euler angle phi (precession)")).getObject();
		// Green, given as 0,128,0,255, matches the Nutation trace and its label.
		ThetaD = (JTextField) addElement(new ControlNumberField(),"ThetaD").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("variable","thetad").setProperty("format",_simulation.translateString("View.ThetaD.format","d$\\theta$ / dt = 0.##")).setProperty("editable","_isPaused").setProperty("action","_model._method_for_ThetaD_action()").setProperty("foreground","0,128,0,255").setProperty("tooltip",_simulation.translateString("View.ThetaD.tooltip","Derivative of Euler angle theta (nutation)")).getObject();
		// Blue matches the Spin trace and its label.
		PsiD = (JTextField) addElement(new ControlNumberField(),"PsiD").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Values").setProperty("variable","psid").setProperty("format",_simulation.translateString("View.PsiD.format","d$\\psi$ / dt = 0.##")).setProperty("editable","_isPaused").setProperty("action","_model._method_for_PsiD_action()").setProperty("foreground","blue").setProperty("tooltip",_simulation.translateString("View.PsiD.tooltip","Derivative of Euler angle psi (spin)")).getObject();
		// Border layout with a horizontal gap of 5. Buttons sit on the east and the Izx slider
		// panel fills the center.
		Bottom = (JPanel) addElement(new ControlPanel(),"Bottom").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Main").setProperty("layout","BORDER:5,0").setProperty("borderType","LOWERED_ETCHED").getObject();
		// The 1 by 4 grid holds the four buttons added next: start, continue, step and reset.
		Buttons = (JPanel) addElement(new ControlPanel(),"Buttons").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","Bottom").setProperty("layout","GRID:1,4,0,0").setProperty("border","1,1,1,1").getObject();
		// Two-state button bound to _isPaused. Its on and off states each have their own image,
		// mnemonic and model action.
		startButton = (JButton) addElement(new ControlTwoStateButton(),"startButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("variable","_isPaused").setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g")).setProperty("actionOn","_model._method_for_startButton_actionOn()").setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s")).setProperty("actionOff","_model._method_for_startButton_actionOff()").getObject();
		// Enabled only while _isPaused is true.
		continueButton = (JButton) addElement(new ControlButton(),"continueButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("image",_simulation.translateString("View.continueButton.image","/org/opensourcephysics/resources/controls/images/continue.gif")).setProperty("mnemonic",_simulation.translateString("View.continueButton.mnemonic","c")).setProperty("enabled","_isPaused").setProperty("action","_model._method_for_continueButton_action()").setProperty("tooltip",_simulation.translateString("View.continueButton.tooltip","Continue previous simulation")).getObject();
		stepButton = (JButton) addElement(new ControlButton(),"stepButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("action","_model._method_for_stepButton_action()").setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Step the simulation.")).getObject();
		resetButton = (JButton) addElement(new ControlButton(),"resetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Buttons").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","h")).setProperty("action","_model._method_for_resetButton_action()").setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Reset initial settings")).getObject();
		sliderPanel = (JPanel) addElement(new ControlPanel(),"sliderPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Bottom").setProperty("layout","border").getObject();
		// Slider from 0.1 to 1.2 that starts at the given literal value. It is enabled only while
		// paused, and each change runs a model action.
		Izx = (JSlider) addElement(new ControlSlider(),"Izx").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","sliderPanel").setProperty("variable","Izx").setProperty("value","0.49995999999999996").setProperty("minimum","0.1").setProperty("maximum","1.2").setProperty("closest","true").setProperty("enabled","_isPaused").setProperty("action","_model._method_for_Izx_action()").setProperty("tooltip",_simulation.translateString("View.Izx.tooltip","Iz/Ix")).getObject();
		IzxField = (JTextField) addElement(new ControlParsedNumberField(),"IzxField").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","sliderPanel").setProperty("variable","Izx").setProperty("format",_simulation.translateString("View.IzxField.format","0.##")).setProperty("size",_simulation.translateString("View.IzxField.size","40,15")).getObject();
		IzxLabel = (JLabel) addElement(new ControlLabel(),"IzxLabel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","sliderPanel").setProperty("text",_simulation.translateString("View.IzxLabel.text","  Iz / Ix = ")).getObject();
		// Dialog whose visibility follows showEuler, so ticking the ShowEuler box opens it and
		// clearing the box hides it.
		Angles = (JDialog) addElement(new ControlDialog(),"Angles").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.Angles.title","Euler angles")).setProperty("layout","border").setProperty("visible","showEuler").setProperty("location","530,2").setProperty("size",_simulation.translateString("View.Angles.size","398,398")).setProperty("resizable","true").getObject();
		// Fixed 0 to 1 range on both axes with no autoscaling, which gives the image below stable
		// coordinates.
		Definition = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"Definition").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Angles").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","0").setProperty("maximumX","1.0").setProperty("minimumY","0").setProperty("maximumY","1.0").setProperty("square","false").setProperty("size",_simulation.translateString("View.Definition.size","386,336")).setProperty("tooltip",_simulation.translateString("View.Definition.tooltip","Definition of Euler angles")).getObject();
		// Image centered at 0.5, 0.5 in Definition's 0 to 1 frame, drawn at true size and disabled
		// so it cannot be dragged.
		Euler = (InteractiveImage) addElement(new ControlImage(),"Euler").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Definition").setProperty("x",".5").setProperty("y",".5").setProperty("trueSize","true").setProperty("sizex","1").setProperty("sizey","1").setProperty("scalex","1").setProperty("scaley","1").setProperty("enabled","false").setProperty("image",_simulation.translateString("View.Euler.image","./euler.gif")).setProperty("elementposition","CENTERED").getObject();
		// Dialog whose visibility follows showVelocities.
		Velocities = (JDialog) addElement(new ControlDialog(),"Velocities").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.Velocities.title","Velocities")).setProperty("layout","border").setProperty("visible","showVelocities").setProperty("location","540,3").setProperty("size",_simulation.translateString("View.Velocities.size","500,300")).getObject();
		// Autoscaling plot with a 10 percent vertical margin. A press runs a model method, and the
		// tooltip describes a click as erasing.
		Graph = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"Graph").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Velocities").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("yMarginPercentage","10").setProperty("pressaction","_model._method_for_Graph_pressaction()").setProperty("titleX",_simulation.translateString("View.Graph.titleX","t")).setProperty("xFormat",_simulation.translateString("View.Graph.xFormat","t = 0.###")).setProperty("yFormat",_simulation.translateString("View.Graph.yFormat","$\\omega$ = 0.###")).setProperty("tooltip",_simulation.translateString("View.Graph.tooltip","Click to erase")).getObject();
		// Plots vp against t and keeps up to Nvel points. Its active property is bound to
		// showVelocities, the same flag that shows the dialog. Nutation and Spin work the same way
		// with vn and vs.
		Precession = (InteractiveTrace) addElement(new ControlTrace(),"Precession").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Graph").setProperty("x","t").setProperty("y","vp").setProperty("maxpoints","Nvel").setProperty("active","showVelocities").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","red").getObject();
		Nutation = (InteractiveTrace) addElement(new ControlTrace(),"Nutation").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Graph").setProperty("x","t").setProperty("y","vn").setProperty("maxpoints","Nvel").setProperty("active","showVelocities").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","0,128,0,255").getObject();
		Spin = (InteractiveTrace) addElement(new ControlTrace(),"Spin").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Graph").setProperty("x","t").setProperty("y","vs").setProperty("maxpoints","Nvel").setProperty("active","showVelocities").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","blue").getObject();
		Text = (JPanel) addElement(new ControlPanel(),"Text").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Velocities").setProperty("layout","grid:1,4,0,0").setProperty("border","0,2,0,2").getObject();
		lPrecession = (JLabel) addElement(new ControlLabel(),"lPrecession").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Text").setProperty("text",_simulation.translateString("View.lPrecession.text","Precession (d $\\phi$ / dt)")).setProperty("alignment","CENTER").setProperty("background","white").setProperty("foreground","red").getObject();
		lNutation = (JLabel) addElement(new ControlLabel(),"lNutation").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Text").setProperty("text",_simulation.translateString("View.lNutation.text","Nutation (d $\\theta$ / dt)")).setProperty("alignment","CENTER").setProperty("background","white").setProperty("foreground","0,128,0,255").getObject();
		lSpin = (JLabel) addElement(new ControlLabel(),"lSpin").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Text").setProperty("text",_simulation.translateString("View.lSpin.text","Spin (d $\\psi$ / dt)")).setProperty("alignment","CENTER").setProperty("background","white").setProperty("foreground","blue").getObject();
	}

	/**
	 * Reapplies only the literal and translated properties of each element. Properties bound to
	 * variables or model methods, such as positions, variables, actions and visibility flags, are
	 * left out. The base reset runs only after these are set.
	 */
	public void reset() {
		// The visible property of Main is reset to the literal "true", not to a variable.
		getElement("Main").setProperty("title",_simulation.translateString("View.Main.title","Lagrange top")).setProperty("visible","true");
		getElement("Graphics");
		getElement("Alpha").setProperty("tooltip",_simulation.translateString("View.Alpha.tooltip","Orientation"));
		getElement("Beta").setProperty("orientation","VERTICAL").setProperty("tooltip",_simulation.translateString("View.Beta.tooltip","Orientation"));
		getElement("Panel3D").setProperty("minimumX","-1.1").setProperty("maximumX","1.1").setProperty("minimumY","-1.1").setProperty("maximumY","1.1").setProperty("minimumZ","-.1").setProperty("maximumZ","2.1").setProperty("decoration","AXES").setProperty("tooltip",_simulation.translateString("View.Panel3D.tooltip","Click to erase"));
		getElement("Fixed").setProperty("x","0").setProperty("y","0").setProperty("z","-.3").setProperty("sizex",".2").setProperty("sizey",".2").setProperty("sizez",".3").setProperty("enabled","false").setProperty("secondaryColor","gray").setProperty("color","lightGray");
		getElement("Cone").setProperty("sizex",".1").setProperty("sizey",".1").setProperty("enabled","false").setProperty("secondaryColor","gray").setProperty("color","lightGray");
		getElement("Body").setProperty("enabled","false").setProperty("secondaryColor","gray").setProperty("color","lightGray");
		getElement("Orbit").setProperty("norepeat","true").setProperty("connected","true").setProperty("enabled","false").setProperty("color","red");
		getElement("Values").setProperty("size",_simulation.translateString("View.Values.size","120,0")).setProperty("borderType","LOWERED_ETCHED");
		getElement("dt").setProperty("format",_simulation.translateString("View.dt.format","$\\Delta$t = 0.####")).setProperty("tooltip",_simulation.translateString("View.dt.tooltip","Animation step"));
		getElement("N").setProperty("format",_simulation.translateString("View.N.format","N = 0")).setProperty("tooltip",_simulation.translateString("View.N.tooltip","Number of orbit points"));
		getElement("ShowBody").setProperty("text",_simulation.translateString("View.ShowBody.text","Body?")).setProperty("mnemonic",_simulation.translateString("View.ShowBody.mnemonic","b")).setProperty("tooltip",_simulation.translateString("View.ShowBody.tooltip","Show body (or only the axis)?"));
		getElement("ShowEuler").setProperty("text",_simulation.translateString("View.ShowEuler.text","Euler angles")).setProperty("mnemonic",_simulation.translateString("View.ShowEuler.mnemonic","v")).setProperty("tooltip",_simulation.translateString("View.ShowEuler.tooltip","Show the definitions of Euler angles?"));
		getElement("ShowVelocities").setProperty("text",_simulation.translateString("View.ShowVelocities.text","Velocities")).setProperty("mnemonic",_simulation.translateString("View.ShowVelocities.mnemonic","e")).setProperty("tooltip",_simulation.translateString("View.ShowVelocities.tooltip","Show precession, nutation and spin?"));
		getElement("Initial").setProperty("text",_simulation.translateString("View.Initial.text","Initial values")).setProperty("alignment","CENTER").setProperty("foreground","magenta").setProperty("tooltip",_simulation.translateString("View.Initial.tooltip","Choose below the initial conditions"));
		getElement("Theta").setProperty("format",_simulation.translateString("View.Theta.format","$\\theta$ = 0.##")).setProperty("foreground","magenta").setProperty("tooltip",_simulation.translateString("View.Theta.tooltip","Euler angle theta"));
		getElement("PhiD").setProperty("format",_simulation.translateString("View.PhiD.format","d$\\phi$ / dt = 0.##")).setProperty("foreground","red").setProperty("tooltip",_simulation.translateString("View.PhiD.tooltip","Derivative of Euler angle phi (precession)"));
		getElement("ThetaD").setProperty("format",_simulation.translateString("View.ThetaD.format","d$\\theta$ / dt = 0.##")).setProperty("foreground","0,128,0,255").setProperty("tooltip",_simulation.translateString("View.ThetaD.tooltip","Derivative of Euler angle theta (nutation)"));
		getElement("PsiD").setProperty("format",_simulation.translateString("View.PsiD.format","d$\\psi$ / dt = 0.##")).setProperty("foreground","blue").setProperty("tooltip",_simulation.translateString("View.PsiD.tooltip","Derivative of Euler angle psi (spin)"));
		getElement("Bottom").setProperty("borderType","LOWERED_ETCHED");
		getElement("Buttons").setProperty("border","1,1,1,1");
		getElement("startButton").setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g")).setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s"));
		getElement("continueButton").setProperty("image",_simulation.translateString("View.continueButton.image","/org/opensourcephysics/resources/controls/images/continue.gif")).setProperty("mnemonic",_simulation.translateString("View.continueButton.mnemonic","c")).setProperty("tooltip",_simulation.translateString("View.continueButton.tooltip","Continue previous simulation"));
		getElement("stepButton").setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Step the simulation."));
		getElement("resetButton").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Reset initial settings"));
		getElement("sliderPanel");
		// Puts the slider's literal start value and limits back, along with its tooltip.
		getElement("Izx").setProperty("value","0.49995999999999996").setProperty("minimum","0.1").setProperty("maximum","1.2").setProperty("closest","true").setProperty("tooltip",_simulation.translateString("View.Izx.tooltip","Iz/Ix"));
		getElement("IzxField").setProperty("format",_simulation.translateString("View.IzxField.format","0.##")).setProperty("size",_simulation.translateString("View.IzxField.size","40,15"));
		getElement("IzxLabel").setProperty("text",_simulation.translateString("View.IzxLabel.text","  Iz / Ix = "));
		getElement("Angles").setProperty("title",_simulation.translateString("View.Angles.title","Euler angles")).setProperty("resizable","true");
		getElement("Definition").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","0").setProperty("maximumX","1.0").setProperty("minimumY","0").setProperty("maximumY","1.0").setProperty("square","false").setProperty("size",_simulation.translateString("View.Definition.size","386,336")).setProperty("tooltip",_simulation.translateString("View.Definition.tooltip","Definition of Euler angles"));
		getElement("Euler").setProperty("x",".5").setProperty("y",".5").setProperty("trueSize","true").setProperty("sizex","1").setProperty("sizey","1").setProperty("scalex","1").setProperty("scaley","1").setProperty("enabled","false").setProperty("image",_simulation.translateString("View.Euler.image","./euler.gif")).setProperty("elementposition","CENTERED");
		getElement("Velocities").setProperty("title",_simulation.translateString("View.Velocities.title","Velocities"));
		getElement("Graph").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("yMarginPercentage","10").setProperty("xFormat",_simulation.translateString("View.Graph.xFormat","t = 0.###")).setProperty("yFormat",_simulation.translateString("View.Graph.yFormat","$\\omega$ = 0.###")).setProperty("tooltip",_simulation.translateString("View.Graph.tooltip","Click to erase"));
		getElement("Precession").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","red");
		getElement("Nutation").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","0,128,0,255");
		getElement("Spin").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","blue");
		getElement("Text").setProperty("border","0,2,0,2");
		getElement("lPrecession").setProperty("text",_simulation.translateString("View.lPrecession.text","Precession (d $\\phi$ / dt)")).setProperty("alignment","CENTER").setProperty("background","white").setProperty("foreground","red");
		getElement("lNutation").setProperty("text",_simulation.translateString("View.lNutation.text","Nutation (d $\\theta$ / dt)")).setProperty("alignment","CENTER").setProperty("background","white").setProperty("foreground","0,128,0,255");
		getElement("lSpin").setProperty("text",_simulation.translateString("View.lSpin.text","Spin (d $\\psi$ / dt)")).setProperty("alignment","CENTER").setProperty("background","white").setProperty("foreground","blue");
		// Runs last, after every element's fixed properties have been set again.
		super.reset();
	}
}
