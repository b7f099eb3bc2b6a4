package users.ehu.jma.chaos.Duffing_phase;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlParticleSet;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlComboBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

/**
 * A CompiledView represents a view constructed from a subset of EJS elements.
 */
class Duffing_phaseView extends EjsControl implements View{
//Variables
private Duffing_phaseSimulation _simulation = null;
/**
 * Cast once from the simulation's model in the constructor. Every read and propagate goes straight
 * to its fields.
 */
private Duffing_phase _model = null;
public Component Main;
public PlottingPanel2D PhaseSpace;
public ElementSet PointSet;
public InteractiveTrace Trajectory;
public InteractiveParticle Center;
public JPanel Down;
public JPanel Controls;
public JTextField tVal;
public JTextField Kq;
public JTextField Kqd;
public JTextField Gamma;
public JTextField f0;
public JTextField Kdt;
public JCheckBox Traj;
public JTextField Kn;
public JTextField Kd;
public JTextField Rval;
public JComboBox Type;
public JButton startButton;
public JButton stepButton;
public JButton resetButton;

/**
 * Builds the view over the model held by the given simulation. The order of the steps below
 * matters: model defaults, initialize, codebase, a first update, the elements, a second update,
 * then the listeners.
 */
public Duffing_phaseView(
		Duffing_phaseSimulation _simulation, String _name, Frame _frame) {
	super(_simulation,_name,_frame);
	this._simulation = _simulation;
	_model = (Duffing_phase) _simulation.getModel();
	addTarget("_simulation", _simulation);
	addTarget("_model", _model);
	// The model must hold its default values before initialize() and the first update(). Otherwise
	// the elements built in createControl() would start from unset fields.
	_model.reset();	// Set the default variable values
	initialize();
	// Updates are switched off while the view is built and filled. This stops the first value
	// pushes from writing back into the simulation before every element exists.
	setUpdateSimulation(false);
	// The jnlp.codebase property is only set when launched that way. Otherwise new URL(null)
	// throws, the empty catch swallows it, and the user codebase stays unset.
	try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch(Exception _exc) { }
	// This first update() runs before createControl(), so it only fills the variable table. The
	// second update() after createControl() is what pushes those values into the new elements.
	update();
	createControl();
	// Add menu entries to the elements menus if any
	   addElementsMenuEntries();
	update();
	// Updating the simulation is switched back on only after both updates. Listeners are added
	// after that, so no apply() fires while the view is still being built.
	setUpdateSimulation(true);
	// Add variable change listeners
	addListener("t","apply(\"t\")");
	addListener("nmax","apply(\"nmax\")");
	addListener("q","apply(\"q\")");
	addListener("qd","apply(\"qd\")");
	addListener("gamma","apply(\"gamma\")");
	addListener("q0","apply(\"q0\")");
	addListener("qd0","apply(\"qd0\")");
	addListener("x0","apply(\"x0\")");
	addListener("y0","apply(\"y0\")");
	addListener("f","apply(\"f\")");
	addListener("n","apply(\"n\")");
	addListener("xmin","apply(\"xmin\")");
	addListener("xmax","apply(\"xmax\")");
	addListener("ymin","apply(\"ymin\")");
	addListener("ymax","apply(\"ymax\")");
	addListener("dt","apply(\"dt\")");
	addListener("tol","apply(\"tol\")");
	addListener("d","apply(\"d\")");
	addListener("n0","apply(\"n0\")");
	addListener("traj","apply(\"traj\")");
	addListener("npoints","apply(\"npoints\")");
	addListener("type","apply(\"type\")");
	addListener("R","apply(\"R\")");
	addListener("RR","apply(\"RR\")");
}

/**
 * Left empty, so nothing is read back as a whole. Values come back from the view one variable at a
 * time through read(String).
 */
public void read() {
/** Reads initial variable values from the view */	
}

/**
 * Copies one view variable, named by _namespace, into the matching model field. A name that
 * matches no branch changes nothing. Each branch is a separate if, so exactly one branch can
 * match.
 */
public void read(String _namespace) {
/** Reads the variable values of a given namespace from the view */	
	//---------------------------------------------------
	// t
	//---------------------------------------------------
	if("t".equals(_namespace)) {
		_model.t = getDouble("t");
	}
	//---------------------------------------------------
	// nmax
	//---------------------------------------------------
	if("nmax".equals(_namespace)) {
		_model.nmax = getInt("nmax");
	}
	//---------------------------------------------------
	// q
	//---------------------------------------------------
	if("q".equals(_namespace)) {
		// The view value is copied element by element into the model's own array. The model array
		// keeps its identity and length.
		double[] value = (double[]) (double[]) getValue("q").getObject();
		// Copy the array values up to the size of _model.q
		int size = value.length;
		// The copy is clipped to the shorter of the two lengths. For example, a view array of
		// length 5 into a model array of length 3 copies indices 0 to 2. A view array of length 2
		// into a model array of length 3 leaves model index 2 as it was.
		if(size>_model.q.length) size = _model.q.length;
		for(int i = 0; i<size; i++) {
			_model.q[i] = value[i];
		}
	}
	//---------------------------------------------------
	// qd
	//---------------------------------------------------
	if("qd".equals(_namespace)) {
		double[] value = (double[]) (double[]) getValue("qd").getObject();
		// Copy the array values up to the size of _model.qd
		int size = value.length;
		// Same clipping as for q, so qd never grows or shrinks from the view side.
		if(size>_model.qd.length) size = _model.qd.length;
		for(int i = 0; i<size; i++) {
			_model.qd[i] = value[i];
		}
	}
	//---------------------------------------------------
	// gamma
	//---------------------------------------------------
	if("gamma".equals(_namespace)) {
		_model.gamma = getDouble("gamma");
	}
	//---------------------------------------------------
	// q0
	//---------------------------------------------------
	if("q0".equals(_namespace)) {
		_model.q0 = getDouble("q0");
	}
	//---------------------------------------------------
	// qd0
	//---------------------------------------------------
	if("qd0".equals(_namespace)) {
		_model.qd0 = getDouble("qd0");
	}
	//---------------------------------------------------
	// x0
	//---------------------------------------------------
	if("x0".equals(_namespace)) {
		_model.x0 = getDouble("x0");
	}
	//---------------------------------------------------
	// y0
	//---------------------------------------------------
	if("y0".equals(_namespace)) {
		_model.y0 = getDouble("y0");
	}
	//---------------------------------------------------
	// f
	//---------------------------------------------------
	if("f".equals(_namespace)) {
		_model.f = getDouble("f");
	}
	//---------------------------------------------------
	// n
	//---------------------------------------------------
	if("n".equals(_namespace)) {
		_model.n = getInt("n");
	}
	//---------------------------------------------------
	// xmin
	//---------------------------------------------------
	if("xmin".equals(_namespace)) {
		_model.xmin = getDouble("xmin");
	}
	//---------------------------------------------------
	// xmax
	//---------------------------------------------------
	if("xmax".equals(_namespace)) {
		_model.xmax = getDouble("xmax");
	}
	//---------------------------------------------------
	// ymin
	//---------------------------------------------------
	if("ymin".equals(_namespace)) {
		_model.ymin = getDouble("ymin");
	}
	//---------------------------------------------------
	// ymax
	//---------------------------------------------------
	if("ymax".equals(_namespace)) {
		_model.ymax = getDouble("ymax");
	}
	//---------------------------------------------------
	// dt
	//---------------------------------------------------
	if("dt".equals(_namespace)) {
		_model.dt = getDouble("dt");
	}
	//---------------------------------------------------
	// tol
	//---------------------------------------------------
	if("tol".equals(_namespace)) {
		_model.tol = getDouble("tol");
	}
	//---------------------------------------------------
	// d
	//---------------------------------------------------
	if("d".equals(_namespace)) {
		_model.d = getDouble("d");
	}
	//---------------------------------------------------
	// n0
	//---------------------------------------------------
	if("n0".equals(_namespace)) {
		_model.n0 = getInt("n0");
	}
	//---------------------------------------------------
	// traj
	//---------------------------------------------------
	if("traj".equals(_namespace)) {
		_model.traj = getBoolean("traj");
	}
	//---------------------------------------------------
	// npoints
	//---------------------------------------------------
	if("npoints".equals(_namespace)) {
		_model.npoints = getInt("npoints");
	}
	//---------------------------------------------------
	// type
	//---------------------------------------------------
	if("type".equals(_namespace)) {
		// The combo box writes this variable from its selected option, so the model sees the
		// option text.
		_model.type = getString("type");
	}
	//---------------------------------------------------
	// R
	//---------------------------------------------------
	if("R".equals(_namespace)) {
		_model.R = getDouble("R");
	}
	//---------------------------------------------------
	// RR
	//---------------------------------------------------
	if("RR".equals(_namespace)) {
		_model.RR = getDouble("RR");
	}
}

/**
 * Pushes every model field into the view under the same names that read(String) uses. The two _is
 * flags come from the simulation rather than the model; startButton is bound to _isPaused and
 * picks its state from it.
 */
public void propagateValues() {
/**	Sets the variables from model to the view */
	setValue("_isPlaying",_simulation.isPlaying());
	setValue("_isPaused",_simulation.isPaused());
	setValue("t",_model.t);
	setValue("nmax",_model.nmax);
	// The model arrays are passed as they are. PointSet draws from q and qd, and npoints sets how
	// many elements it has.
	setValue("q",_model.q);
	setValue("qd",_model.qd);
	setValue("gamma",_model.gamma);
	setValue("q0",_model.q0);
	setValue("qd0",_model.qd0);
	setValue("x0",_model.x0);
	setValue("y0",_model.y0);
	setValue("f",_model.f);
	setValue("n",_model.n);
	setValue("xmin",_model.xmin);
	setValue("xmax",_model.xmax);
	setValue("ymin",_model.ymin);
	setValue("ymax",_model.ymax);
	setValue("dt",_model.dt);
	setValue("tol",_model.tol);
	setValue("d",_model.d);
	setValue("n0",_model.n0);
	setValue("traj",_model.traj);
	setValue("npoints",_model.npoints);
	setValue("type",_model.type);
	setValue("R",_model.R);
	setValue("RR",_model.RR);
}

/**
 * Creates every element and gives it a parent by name. A parent has to be added before its
 * children, so the order of the addElement calls must be kept. A property value that names a model
 * variable, such as xmin or q0, is a binding to that variable rather than a literal.
 */
private void createControl() {
	// A hidden 100 by 100 frame, marked waitForReset like Main, that is never shown and holds no
	// children here.
	addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true") 
			.setProperty("visible","false") 
			.setProperty("background","green") 
			.setProperty("size","100,100");
	// The frame title and size go through translateString with a key and an English default. A
	// translation can therefore change the size string as well as the text.
	Main = (Component) addElement(new ControlFrame(),"Main")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("exit","true") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("onExit","_model._onExit()") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("waitForReset","true") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("title",_simulation.translateString("View.Main.title","Duffing oscillator")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("layout","border") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("visible","true") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("location","2,0") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("size",_simulation.translateString("View.Main.size","640,480")).getObject(); 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	// Autoscaling is off on both axes, so the visible area always follows xmin, xmax, ymin and
	// ymax. square keeps one unit the same length on both axes.
	PhaseSpace = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"PhaseSpace")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("position","center") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("parent","Main") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("autoscaleX","false") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("autoscaleY","false") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("minimumX","xmin") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("maximumX","xmax") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("minimumY","ymin") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("maximumY","ymax") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("pressaction","_model._method_for_PhaseSpace_pressaction()") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("title",_simulation.translateString("View.PhaseSpace.title","Phase space")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("titleX",_simulation.translateString("View.PhaseSpace.titleX","x")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("titleY",_simulation.translateString("View.PhaseSpace.titleY","dx/dt")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("square","true") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("xFormat",_simulation.translateString("View.PhaseSpace.xFormat","x=0.### /")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("yFormat",_simulation.translateString("View.PhaseSpace.yFormat","dx/dt=0.###")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("tooltip",_simulation.translateString("View.PhaseSpace.tooltip","Use the mouse to choose the position of the center")).getObject(); 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	// One particle per point, with npoints elements. Positions come from q and qd, which are read
	// element by element. Every point has size R on both axes.
	PointSet = (ElementSet) addElement(new ControlParticleSet(),"PointSet")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("parent","PhaseSpace") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("elementnumber","npoints") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("x","q") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("y","qd") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("sizex","R") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("sizey","R") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("enabled","false") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("secondaryColor","BLUE") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("color","BLUE").getObject(); 			//$NON-NLS-1$ //$NON-NLS-2$
	// The trace follows the same q0 and qd0 as Center. norepeat skips repeated points and
	// connected joins them with lines. traj controls both whether it records and whether it shows.
	Trajectory = (InteractiveTrace) addElement(new ControlTrace(),"Trajectory")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("parent","PhaseSpace") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("x","q0") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("y","qd0") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("active","traj") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("norepeat","true") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("connected","true") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("visible","traj") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("color","red").getObject(); 			//$NON-NLS-1$ //$NON-NLS-2$
	// Center is enabled and bound to q0 and qd0, so dragging it changes them. Its size is RR, set
	// apart from the point size R.
	Center = (InteractiveParticle) addElement(new ControlParticle(),"Center")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("parent","PhaseSpace") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("x","q0") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("y","qd0") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("sizex","RR") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("sizey","RR") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("enabled","true") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("action","_model._method_for_Center_action()") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("color","red").getObject(); 			//$NON-NLS-1$ //$NON-NLS-2$
	Down = (JPanel) addElement(new ControlPanel(),"Down")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("position","south") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("parent","Main") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("layout","border") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("borderType","LOWERED_ETCHED").getObject(); 			//$NON-NLS-1$ //$NON-NLS-2$
	// The grid has 2 rows of 7, which is 14 cells for exactly the 14 controls below. Adding a
	// control without resizing the grid changes how they are laid out.
	Controls = (JPanel) addElement(new ControlPanel(),"Controls")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("position","center") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("parent","Down") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("layout","grid:2,7,0,0").getObject(); 			//$NON-NLS-1$ //$NON-NLS-2$
	// A read-only display of t. Time is changed only by the model, never typed in.
	tVal = (JTextField) addElement(new ControlParsedNumberField(),"tVal")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("parent","Controls") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("variable","t") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("format",_simulation.translateString("View.tVal.format","t = 0.##")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("editable","false") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("tooltip",_simulation.translateString("View.tVal.tooltip","Time")).getObject(); 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	// Kq and Kqd edit q0 and qd0, the same variables that Center shows. They are drawn in red to
	// match Center.
	Kq = (JTextField) addElement(new ControlNumberField(),"Kq")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("parent","Controls") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("variable","q0") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("format",_simulation.translateString("View.Kq.format","x = 0.##")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("action","_model._method_for_Kq_action()") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("foreground","red") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("tooltip",_simulation.translateString("View.Kq.tooltip","Center position")).getObject(); 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	Kqd = (JTextField) addElement(new ControlNumberField(),"Kqd")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("parent","Controls") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("variable","qd0") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("format",_simulation.translateString("View.Kqd.format","dx/dt = 0.##")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("action","_model._method_for_Kqd_action()") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("foreground","red") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("tooltip",_simulation.translateString("View.Kqd.tooltip","Center velocity")).getObject(); 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	Gamma = (JTextField) addElement(new ControlNumberField(),"Gamma")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("parent","Controls") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("variable","gamma") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("format",_simulation.translateString("View.Gamma.format","$\\gamma$ = 0.###")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("action","_model._method_for_Gamma_action()") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("tooltip",_simulation.translateString("View.Gamma.tooltip","Damping coefficient")).getObject(); 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	f0 = (JTextField) addElement(new ControlParsedNumberField(),"f0")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("parent","Controls") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("variable","f") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("format",_simulation.translateString("View.f0.format","f = 0.###")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("action","_model._method_for_f0_action()") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("tooltip",_simulation.translateString("View.f0.tooltip","Amplitude of external force")).getObject(); 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	// Kdt writes dt but has no action, so a new step is only stored and no model method runs.
	Kdt = (JTextField) addElement(new ControlNumberField(),"Kdt")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("parent","Controls") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("variable","dt") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("format",_simulation.translateString("View.Kdt.format","$\\Delta$t = 0.##")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("tooltip",_simulation.translateString("View.Kdt.tooltip","Integration step")).getObject(); 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	Traj = (JCheckBox) addElement(new ControlCheckBox(),"Traj")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("parent","Controls") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("variable","traj") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("text",_simulation.translateString("View.Traj.text","Trajectory")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("mnemonic",_simulation.translateString("View.Traj.mnemonic","t")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("action","_model._method_for_Traj_action()") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("tooltip",_simulation.translateString("View.Traj.tooltip","Show the trajectory of middle point")).getObject(); 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	// The format shows n as a whole number with no decimals.
	Kn = (JTextField) addElement(new ControlNumberField(),"Kn")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("parent","Controls") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("variable","n") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("format",_simulation.translateString("View.Kn.format","N = 0")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("action","_model._method_for_Kn_action()") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("tooltip",_simulation.translateString("View.Kn.tooltip","Number of points in a diameter")).getObject(); 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	Kd = (JTextField) addElement(new ControlNumberField(),"Kd")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("parent","Controls") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("variable","d") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("format",_simulation.translateString("View.Kd.format","d = 0.##")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("action","_model._method_for_Kd_action()") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("tooltip",_simulation.translateString("View.Kd.tooltip","Set diameter")).getObject(); 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	Rval = (JTextField) addElement(new ControlParsedNumberField(),"Rval")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("parent","Controls") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("variable","R") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("format",_simulation.translateString("View.Rval.format","R = 0.###")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("action","_model._method_for_Rval_action()") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("tooltip",_simulation.translateString("View.Rval.tooltip","Point radius")).getObject(); 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	// The options are split on semicolons into three choices. Unlike every other control, the
	// variable is given as %type%.
	Type = (JComboBox) addElement(new ControlComboBox(),"Type")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("parent","Controls") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("options",_simulation.translateString("View.Type.options","Square;Hollow;Circle")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("variable","%type%") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("action","_model._method_for_Type_action()") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("tooltip",_simulation.translateString("View.Type.tooltip","Geometric form of point set")).getObject(); 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	// Two-state button tied to _isPaused. actionOn and actionOff call separate model methods, and
	// imageOn and imageOff are swapped to match the state.
	startButton = (JButton) addElement(new ControlTwoStateButton(),"startButton")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("parent","Controls") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("variable","_isPaused") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation.")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("actionOn","_model._method_for_startButton_actionOn()") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("actionOff","_model._method_for_startButton_actionOff()").getObject(); 			//$NON-NLS-1$ //$NON-NLS-2$
	stepButton = (JButton) addElement(new ControlButton(),"stepButton")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("parent","Controls") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("mnemonic",_simulation.translateString("View.stepButton.mnemonic","s")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("action","_model._method_for_stepButton_action()") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Single step the simulation")).getObject(); 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	resetButton = (JButton) addElement(new ControlButton(),"resetButton")
		.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("parent","Controls") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","r")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("action","_model._method_for_resetButton_action()") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Resets the initial conditions.")).getObject(); 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
}

/**
 * Resets the view to its initial state.
 */
public void reset() {
	// Reapplies only the constant properties: titles, formats, tooltips, colors and images. Bound
	// properties such as variables, sizes and axis limits are left to the bindings.
	getElement("Main").setProperty("title",_simulation.translateString("View.Main.title","Duffing oscillator")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("visible","true");  			//$NON-NLS-1$ //$NON-NLS-2$
	getElement("PhaseSpace").setProperty("autoscaleX","false") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("autoscaleY","false") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("title",_simulation.translateString("View.PhaseSpace.title","Phase space")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("titleX",_simulation.translateString("View.PhaseSpace.titleX","x")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("titleY",_simulation.translateString("View.PhaseSpace.titleY","dx/dt")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("square","true") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("xFormat",_simulation.translateString("View.PhaseSpace.xFormat","x=0.### /")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("yFormat",_simulation.translateString("View.PhaseSpace.yFormat","dx/dt=0.###")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("tooltip",_simulation.translateString("View.PhaseSpace.tooltip","Use the mouse to choose the position of the center")); 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	getElement("PointSet").setProperty("enabled","false") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("secondaryColor","BLUE") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("color","BLUE");  			//$NON-NLS-1$ //$NON-NLS-2$
	getElement("Trajectory").setProperty("norepeat","true") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("connected","true") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("color","red");  			//$NON-NLS-1$ //$NON-NLS-2$
	getElement("Center").setProperty("enabled","true") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("color","red");  			//$NON-NLS-1$ //$NON-NLS-2$
	getElement("Down").setProperty("borderType","LOWERED_ETCHED");  			//$NON-NLS-1$ //$NON-NLS-2$
	// Controls has no constant property to reapply, so it is only looked up.
	getElement("Controls");
	getElement("tVal").setProperty("format",_simulation.translateString("View.tVal.format","t = 0.##")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("editable","false") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("tooltip",_simulation.translateString("View.tVal.tooltip","Time"));  			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	getElement("Kq").setProperty("format",_simulation.translateString("View.Kq.format","x = 0.##")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("foreground","red") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("tooltip",_simulation.translateString("View.Kq.tooltip","Center position"));  			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	getElement("Kqd").setProperty("format",_simulation.translateString("View.Kqd.format","dx/dt = 0.##")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("foreground","red") 			//$NON-NLS-1$ //$NON-NLS-2$
		.setProperty("tooltip",_simulation.translateString("View.Kqd.tooltip","Center velocity"));  			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	getElement("Gamma").setProperty("format",_simulation.translateString("View.Gamma.format","$\\gamma$ = 0.###")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("tooltip",_simulation.translateString("View.Gamma.tooltip","Damping coefficient"));  			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	getElement("f0").setProperty("format",_simulation.translateString("View.f0.format","f = 0.###")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("tooltip",_simulation.translateString("View.f0.tooltip","Amplitude of external force"));  			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	getElement("Kdt").setProperty("format",_simulation.translateString("View.Kdt.format","$\\Delta$t = 0.##")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("tooltip",_simulation.translateString("View.Kdt.tooltip","Integration step"));  			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	getElement("Traj").setProperty("text",_simulation.translateString("View.Traj.text","Trajectory")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("tooltip",_simulation.translateString("View.Traj.tooltip","Show the trajectory of middle point"));  			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	getElement("Kn").setProperty("format",_simulation.translateString("View.Kn.format","N = 0")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("tooltip",_simulation.translateString("View.Kn.tooltip","Number of points in a diameter"));  			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	getElement("Kd").setProperty("format",_simulation.translateString("View.Kd.format","d = 0.##")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("tooltip",_simulation.translateString("View.Kd.tooltip","Set diameter"));  			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	getElement("Rval").setProperty("format",_simulation.translateString("View.Rval.format","R = 0.###")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("tooltip",_simulation.translateString("View.Rval.tooltip","Point radius"));  			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	getElement("Type").setProperty("options",_simulation.translateString("View.Type.options","Square;Hollow;Circle")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("tooltip",_simulation.translateString("View.Type.tooltip","Geometric form of point set"));  			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	getElement("startButton").setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation.")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));  			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	getElement("stepButton").setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("mnemonic",_simulation.translateString("View.stepButton.mnemonic","s")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Single step the simulation"));  			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	getElement("resetButton").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","r")) 			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		.setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Resets the initial conditions."));  			//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	// The element properties are set first, and the base reset runs last.
	super.reset();
}

}
