/*
 * Builds and drives the Swing and phase-space display for a simulation whose model is a Liouville
 * object. It wires a plotting panel, a row of input controls and a pop-up space-view dialog to
 * named model variables. The constructor resets the model, builds every element with binding
 * updates turned off, then turns them back on and registers one listener per variable. After that,
 * propagateValues pushes model fields out to the view, and read(String) copies back one named
 * variable the user changed. reset() reapplies the constant, non-bound element properties before
 * handing off to the superclass reset.
 */
package users.ehu.jma.analytical_mechanics.Liouville;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlParticleSet;
import org.colos.ejs.library.control.displayejs.ControlSpring;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlComboBox;
import org.colos.ejs.library.control.swing.ControlDialog;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveSpring;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

/**
 * This class is the GUI of the model.
 */
class LiouvilleView extends EjsControl implements View  {

	/**
	 * Kept typed as LiouvilleSimulation so the view can ask it for isPlaying, isPaused and
	 * translated strings, and can reach the model through getModel().
	 */
	private LiouvilleSimulation _simulation = null;
	/**
	 * Model whose public fields are read and written by name in read(String) and propagateValues.
	 * Its methods are also the targets of the action strings built in createControl.
	 */
	private Liouville _model = null;
	/**
	 * These public handles to the built Swing and drawing objects stay null until createControl
	 * runs. Each is filled from getObject() of the element added under the same name, cast to the
	 * type declared here.
	 */
	public Component Main;
	public PlottingPanel2D PhaseSpace;
	public ElementSet PointSet;
	public InteractiveTrace Trajectory;
	public InteractiveParticle Center;
	public InteractiveParticle Origin;
	public InteractiveArrow mpi;
	public InteractiveArrow ppi;
	public JPanel Down;
	public JPanel Controls;
	public JTextField Kq;
	public JTextField Kqd;
	public JTextField Gamma;
	public JCheckBox Harmonics;
	public JTextField Kn;
	public JTextField Kd;
	public JComboBox Type;
	public JTextField Kdt;
	public JCheckBox Cylinder;
	public JCheckBox Traj;
	public JCheckBox showSpace;
	public JButton startButton;
	public JButton stepButton;
	public JButton resetButton;
	public JDialog Pendulum;
	public DrawingPanel2D DrawingPanel;
	public InteractiveArrow String;
	public InteractiveParticle pendulumMass;
	public InteractiveSpring spring;
	public InteractiveParticle shoMass;

	/**
	 * The order of steps matters. Targets are registered before any element action string names
	 * them, and the model is reset before its values are first read. Elements are built with
	 * updates off, and listeners are added only once the view exists.
	 */
	public LiouvilleView(LiouvilleSimulation _simulation,String _name,Frame _frame) {
		super(_simulation,_name,_frame);
		this._simulation = _simulation;
		// Unchecked cast; getModel() must return a Liouville, or construction fails here with a
		// ClassCastException.
		this._model = (Liouville) _simulation.getModel();

		// Registers the objects under the names used inside action strings such as
		// "_model._onExit()" and "_model._method_for_Kq_action()", so those strings have something
		// to resolve against.
		addTarget("_simulation",this._simulation);
		addTarget("_model",this._model);

		// The model is reset first so its fields, including the q and qd arrays, hold starting
		// values before the view binds to them.
		_model.reset();
		
		initialize();

		setUpdateSimulation(false); // Make sure values are not transferred during creation

		// When the jnlp.codebase property is absent, new URL receives null and throws. The catch
		// swallows that, so the user codebase is simply left unset and construction continues.
		try { this.setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch (Exception exc) { }

		// update() runs once before the elements exist and again after they are built, both while
		// simulation updates are still switched off.
		update();
		
		// Every visual element and its variable bindings are created here, after the model was
		// reset.
		createControl();
		
		// Runs after createControl so that the elements it adds menu entries for already exist.
		addElementsMenuEntries();

		update();
		setUpdateSimulation(true); // Restore simulation update
		
		// One listener per model variable, each running apply with that variable's own name.
		// read(String) has a matching branch for every one of these 24 names. _isPlaying and
		// _isPaused get no listener and no read branch, so they only ever flow from the simulation
		// to the view.
		addListener("t","apply(\"t\")");
		addListener("nmax","apply(\"nmax\")");
		addListener("q","apply(\"q\")");
		addListener("qd","apply(\"qd\")");
		addListener("gamma","apply(\"gamma\")");
		addListener("q0","apply(\"q0\")");
		addListener("qd0","apply(\"qd0\")");
		addListener("harmonic","apply(\"harmonic\")");
		addListener("x0","apply(\"x0\")");
		addListener("y0","apply(\"y0\")");
		addListener("n","apply(\"n\")");
		addListener("xmin","apply(\"xmin\")");
		addListener("xmax","apply(\"xmax\")");
		addListener("ymin","apply(\"ymin\")");
		addListener("ymax","apply(\"ymax\")");
		addListener("dt","apply(\"dt\")");
		addListener("tol","apply(\"tol\")");
		addListener("type","apply(\"type\")");
		addListener("d","apply(\"d\")");
		addListener("n0","apply(\"n0\")");
		addListener("cylinder","apply(\"cylinder\")");
		addListener("traj","apply(\"traj\")");
		addListener("npoints","apply(\"npoints\")");
		addListener("showSpace","apply(\"showSpace\")");
		
	}
	
	/**
	 * Takes no name and does nothing; the per-variable copying happens in read(String).
	 */
	public void read () { /* Free to be filled by programmer */ }

	/**
	 * Copies at most one view variable back into the model, chosen by _name. The tests are
	 * separate ifs rather than else-ifs, so every call checks all names, but the names are
	 * distinct and only one can match. An unknown name changes nothing.
	 */
	public void read(final String _name) {
		if ("t".equals(_name)) _model.t = getDouble("t");
		if ("nmax".equals(_name)) _model.nmax = getInt("nmax");
		if ("q".equals(_name)) { // User modified value of variable [_name]
			// The view value is cast to double[]; any other type stored under "q" would throw a
			// ClassCastException.
			final double[] object = (double[]) getValue("q").getObject();
			int jmax = object.length;
			// Copies only the overlapping length into the model's existing array instead of
			// replacing it. For example, a view array of 5 and a model array of 3 copies elements
			// 0 to 2 and drops the rest. A view array of 2 overwrites only elements 0 and 1 and
			// leaves element 2 unchanged.
			if (jmax>_model.q.length) jmax = _model.q.length;
			for (int j = 0; j<jmax; j++) _model.q[j] = object[j];
		}
		if ("qd".equals(_name)) { // User modified value of variable [_name]
			// Same bounded element-wise copy as for q, so the model's qd array keeps its own
			// length and identity.
			final double[] object = (double[]) getValue("qd").getObject();
			int jmax = object.length;
			if (jmax>_model.qd.length) jmax = _model.qd.length;
			for (int j = 0; j<jmax; j++) _model.qd[j] = object[j];
		}
		if ("gamma".equals(_name)) _model.gamma = getDouble("gamma");
		if ("q0".equals(_name)) _model.q0 = getDouble("q0");
		if ("qd0".equals(_name)) _model.qd0 = getDouble("qd0");
		if ("harmonic".equals(_name)) _model.harmonic = getBoolean("harmonic");
		if ("x0".equals(_name)) _model.x0 = getDouble("x0");
		if ("y0".equals(_name)) _model.y0 = getDouble("y0");
		if ("n".equals(_name)) _model.n = getInt("n");
		if ("xmin".equals(_name)) _model.xmin = getDouble("xmin");
		if ("xmax".equals(_name)) _model.xmax = getDouble("xmax");
		if ("ymin".equals(_name)) _model.ymin = getDouble("ymin");
		if ("ymax".equals(_name)) _model.ymax = getDouble("ymax");
		if ("dt".equals(_name)) _model.dt = getDouble("dt");
		if ("tol".equals(_name)) _model.tol = getDouble("tol");
		// type holds the combo box choice as a string, one of the option labels Square, Hollow,
		// Disk or Circle, or their translations.
		if ("type".equals(_name)) _model.type = getString("type");
		if ("d".equals(_name)) _model.d = getDouble("d");
		if ("n0".equals(_name)) _model.n0 = getInt("n0");
		if ("cylinder".equals(_name)) _model.cylinder = getBoolean("cylinder");
		if ("traj".equals(_name)) _model.traj = getBoolean("traj");
		if ("npoints".equals(_name)) _model.npoints = getInt("npoints");
		if ("showSpace".equals(_name)) _model.showSpace = getBoolean("showSpace");
	}

	/**
	 * Pushes model state into the view: first the simulation's play and pause flags, then every
	 * model field that read(String) can write back. The startButton is bound to _isPaused, so its
	 * icon follows the running state set here.
	 */
	@Override
	public void propagateValues() {
		setValue("_isPlaying",_simulation.isPlaying());
		setValue("_isPaused",_simulation.isPaused());
		setValue("t",_model.t);
		setValue("nmax",_model.nmax);
		// q and qd are handed over as whole arrays. PointSet binds its x to q and its y to qd, so
		// point i is drawn at (q[i], qd[i]).
		setValue("q",_model.q);
		setValue("qd",_model.qd);
		setValue("gamma",_model.gamma);
		setValue("q0",_model.q0);
		setValue("qd0",_model.qd0);
		setValue("harmonic",_model.harmonic);
		setValue("x0",_model.x0);
		setValue("y0",_model.y0);
		setValue("n",_model.n);
		setValue("xmin",_model.xmin);
		setValue("xmax",_model.xmax);
		setValue("ymin",_model.ymin);
		setValue("ymax",_model.ymax);
		setValue("dt",_model.dt);
		setValue("tol",_model.tol);
		setValue("type",_model.type);
		setValue("d",_model.d);
		setValue("n0",_model.n0);
		setValue("cylinder",_model.cylinder);
		setValue("traj",_model.traj);
		setValue("npoints",_model.npoints);
		setValue("showSpace",_model.showSpace);
	}

	/**
	 * Builds the element tree. Each element names its parent, and every parent is added before its
	 * children. Plain variable names in property values, such as "xmin", bind to the model field
	 * of that name. Values wrapped in percent signs call a model method. Every element except the
	 * hidden first frame runs updateAfterModelAction() as its second action.
	 */
	private void createControl() {
		// A frame that is never made visible, sized 100 by 100, and has no second action. reset()
		// leaves it untouched.
		addElement(new ControlFrame(),"_TOP_SECRET_")
					.setProperty("waitForReset","true")
					.setProperty("visible","false")
					.setProperty("background","green")
					.setProperty("size","100,100");

		// The main window. Closing it exits and first runs the model's _onExit(). Its title and
		// size go through translateString with built-in defaults, so a translation resource can
		// replace "Liouville's theorem" or "666,480".
		Main = (Component) addElement(new ControlFrame(),"Main")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("exit","true")
					.setProperty("onExit","_model._onExit()")
					.setProperty("waitForReset","true")
					.setProperty("title",_simulation.translateString("View.Main.title","Liouville's theorem"))
					.setProperty("layout","border")
					.setProperty("visible","true")
					.setProperty("size",_simulation.translateString("View.Main.size","666,480"))
					.getObject();
		
		// Autoscaling is off, so the visible window is exactly xmin..xmax by ymin..ymax and moves
		// only when those model variables change. square keeps both axes on the same scale. A
		// mouse press runs the model's press action.
		PhaseSpace = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"PhaseSpace")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("position","center")
					.setProperty("parent","Main")
					.setProperty("autoscaleX","false")
					.setProperty("autoscaleY","false")
					.setProperty("minimumX","xmin")
					.setProperty("maximumX","xmax")
					.setProperty("minimumY","ymin")
					.setProperty("maximumY","ymax")
					.setProperty("pressaction","_model._method_for_PhaseSpace_pressaction()")
					.setProperty("title",_simulation.translateString("View.PhaseSpace.title","Phase-space"))
					.setProperty("titleX",_simulation.translateString("View.PhaseSpace.titleX","$\\phi$"))
					.setProperty("titleY",_simulation.translateString("View.PhaseSpace.titleY","d$\\phi$/dt"))
					.setProperty("square","true")
					.setProperty("xFormat",_simulation.translateString("View.PhaseSpace.xFormat","$\\phi$=0.### /"))
					.setProperty("yFormat",_simulation.translateString("View.PhaseSpace.yFormat","d$\\phi$/dt=0.###"))
					.setProperty("tooltip",_simulation.translateString("View.PhaseSpace.tooltip","Use mouse to change center's position"))
					.getObject();
		
		// The number of particles comes from a model method, not from the array lengths. enabled
		// is false, so the points cannot be dragged; they move only as q and qd change.
		PointSet = (ElementSet) addElement(new ControlParticleSet(),"PointSet")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","PhaseSpace")
					.setProperty("elementnumber","%_model._method_for_PointSet_elementnumber()%")
					.setProperty("x","q")
					.setProperty("y","qd")
					.setProperty("sizex","0.01")
					.setProperty("sizey","0.01")
					.setProperty("enabled","false")
					.getObject();
		
		// Follows the same (q0, qd0) as Center. Both its active and visible properties are bound
		// to traj, so unticking the Trajectory box stops adding points and hides the path.
		Trajectory = (InteractiveTrace) addElement(new ControlTrace(),"Trajectory")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","PhaseSpace")
					.setProperty("x","q0")
					.setProperty("y","qd0")
					.setProperty("active","traj")
					.setProperty("norepeat","true")
					.setProperty("connected","true")
					.setProperty("visible","traj")
					.setProperty("color","red")
					.getObject();
		
		// The only draggable element on the phase plot. It sits on q0 and qd0, the same variables
		// the Kq and Kqd fields edit, and it runs a model action when moved.
		Center = (InteractiveParticle) addElement(new ControlParticle(),"Center")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","PhaseSpace")
					.setProperty("x","q0")
					.setProperty("y","qd0")
					.setProperty("enabled","true")
					.setProperty("action","_model._method_for_Center_action()")
					.setProperty("color","red")
					.getObject();
		
		// Non-interactive black marker; no coordinates are bound to it.
		Origin = (InteractiveParticle) addElement(new ControlParticle(),"Origin")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","PhaseSpace")
					.setProperty("enabled","false")
					.setProperty("color","black")
					.getObject();
		
		// sizex is fixed at 0, so this draws a vertical segment starting at ymin. Its x position
		// and height come from model methods, and it shows only while cylinder is true. ppi below
		// is built the same way.
		mpi = (InteractiveArrow) addElement(new ControlArrow(),"mpi")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","PhaseSpace")
					.setProperty("x","%_model._method_for_mpi_x()%")
					.setProperty("y","ymin")
					.setProperty("sizex","0")
					.setProperty("sizey","%_model._method_for_mpi_sizey()%")
					.setProperty("visible","cylinder")
					.setProperty("enabled","false")
					.setProperty("style","SEGMENT")
					.setProperty("color","green")
					.getObject();
		
		ppi = (InteractiveArrow) addElement(new ControlArrow(),"ppi")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","PhaseSpace")
					.setProperty("x","%_model._method_for_ppi_x()%")
					.setProperty("y","ymin")
					.setProperty("sizex","0")
					.setProperty("sizey","%_model._method_for_ppi_sizey()%")
					.setProperty("visible","cylinder")
					.setProperty("enabled","false")
					.setProperty("style","SEGMENT")
					.setProperty("color","green")
					.getObject();
		
		// Bottom strip of the main window. Its center holds the Controls grid.
		Down = (JPanel) addElement(new ControlPanel(),"Down")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("position","south")
					.setProperty("parent","Main")
					.setProperty("layout","border")
					.setProperty("borderType","LOWERED_ETCHED")
					.getObject();
		
		// The grid is 2 rows by 7 columns with no gaps, which exactly fits the 14 controls added
		// below. Filled in add order, row one runs Kq to Type and row two runs Kdt to resetButton,
		// so adding a control means changing this grid.
		Controls = (JPanel) addElement(new ControlPanel(),"Controls")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("position","center")
					.setProperty("parent","Down")
					.setProperty("layout","grid:2,7,0,0")
					.getObject();
		
		// Edits q0, the red center point's angle. The red foreground matches Center and
		// Trajectory. Its action calls back into the model after a new value is entered.
		Kq = (JTextField) addElement(new ControlNumberField(),"Kq")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","Controls")
					.setProperty("variable","q0")
					.setProperty("format",_simulation.translateString("View.Kq.format","$\\phi$ = 0.##"))
					.setProperty("action","_model._method_for_Kq_action()")
					.setProperty("foreground","red")
					.setProperty("tooltip",_simulation.translateString("View.Kq.tooltip","Center point's angular position"))
					.getObject();
		
		Kqd = (JTextField) addElement(new ControlNumberField(),"Kqd")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","Controls")
					.setProperty("variable","qd0")
					.setProperty("format",_simulation.translateString("View.Kqd.format","d$\\phi$/dt = 0.##"))
					.setProperty("action","_model._method_for_Kqd_action()")
					.setProperty("foreground","red")
					.setProperty("tooltip",_simulation.translateString("View.Kqd.tooltip","Center point's angular velocity"))
					.getObject();
		
		// Edits gamma. Its format shows three decimals, where the two coordinate fields show two.
		Gamma = (JTextField) addElement(new ControlNumberField(),"Gamma")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","Controls")
					.setProperty("variable","gamma")
					.setProperty("format",_simulation.translateString("View.Gamma.format","$\\gamma$ = 0.###"))
					.setProperty("action","_model._method_for_Gamma_action()")
					.setProperty("tooltip",_simulation.translateString("View.Gamma.tooltip","Double of the damping coefficient"))
					.getObject();
		
		// Besides setting harmonic, this box decides what the space-view dialog shows. spring and
		// shoMass are visible only when harmonic is true.
		Harmonics = (JCheckBox) addElement(new ControlCheckBox(),"Harmonics")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","Controls")
					.setProperty("variable","harmonic")
					.setProperty("text",_simulation.translateString("View.Harmonics.text","SHO"))
					.setProperty("mnemonic",_simulation.translateString("View.Harmonics.mnemonic","h"))
					.setProperty("action","_model._method_for_Harmonics_action()")
					.setProperty("tooltip",_simulation.translateString("View.Harmonics.tooltip","Simple harmonic oscillator instead of pendulum"))
					.getObject();
		
		// Edits the integer n; read(String) stores it with getInt.
		Kn = (JTextField) addElement(new ControlNumberField(),"Kn")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","Controls")
					.setProperty("variable","n")
					.setProperty("format",_simulation.translateString("View.Kn.format","N = 0"))
					.setProperty("action","_model._method_for_Kn_action()")
					.setProperty("tooltip",_simulation.translateString("View.Kn.tooltip","Number of points along a diameter"))
					.getObject();
		
		Kd = (JTextField) addElement(new ControlNumberField(),"Kd")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","Controls")
					.setProperty("variable","d")
					.setProperty("format",_simulation.translateString("View.Kd.format","d = 0.##"))
					.setProperty("action","_model._method_for_Kd_action()")
					.setProperty("tooltip",_simulation.translateString("View.Kd.tooltip","Set diameter"))
					.getObject();
		
		// The four options are given as one semicolon-separated string. The chosen label is stored
		// in type, which read(String) reads back as a string.
		Type = (JComboBox) addElement(new ControlComboBox(),"Type")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","Controls")
					.setProperty("options",_simulation.translateString("View.Type.options","Square;Hollow;Disk;Circle"))
					.setProperty("variable","%type%")
					.setProperty("action","_model._method_for_Type_action()")
					.setProperty("tooltip",_simulation.translateString("View.Type.tooltip","Geometrical form"))
					.getObject();
		
		// Edits the step length dt. Unlike its neighbours it has no action, so a change only
		// updates the variable.
		Kdt = (JTextField) addElement(new ControlNumberField(),"Kdt")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","Controls")
					.setProperty("variable","dt")
					.setProperty("format",_simulation.translateString("View.Kdt.format","$\\Delta$t = 0.##"))
					.setProperty("tooltip",_simulation.translateString("View.Kdt.tooltip","Integration step length"))
					.getObject();
		
		// Whether this box can be ticked is decided by a model method. Its value shows or hides
		// the mpi and ppi segments.
		Cylinder = (JCheckBox) addElement(new ControlCheckBox(),"Cylinder")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","Controls")
					.setProperty("variable","cylinder")
					.setProperty("text",_simulation.translateString("View.Cylinder.text","Cylinder"))
					.setProperty("mnemonic",_simulation.translateString("View.Cylinder.mnemonic","c"))
					.setProperty("enabled","%_model._method_for_Cylinder_enabled()%")
					.setProperty("action","_model._method_for_Cylinder_action()")
					.setProperty("tooltip",_simulation.translateString("View.Cylinder.tooltip","The angle goes from -pi to pi"))
					.getObject();
		
		Traj = (JCheckBox) addElement(new ControlCheckBox(),"Traj")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","Controls")
					.setProperty("variable","traj")
					.setProperty("text",_simulation.translateString("View.Traj.text","Trajectory"))
					.setProperty("mnemonic",_simulation.translateString("View.Traj.mnemonic","a"))
					.setProperty("action","_model._method_for_Traj_action()")
					.setProperty("tooltip",_simulation.translateString("View.Traj.tooltip","Draw center point's phase-trajectory"))
					.getObject();
		
		// Bound to showSpace, which is also the Pendulum dialog's visible property, so ticking it
		// opens the dialog and unticking it closes it. It has no action of its own.
		showSpace = (JCheckBox) addElement(new ControlCheckBox(),"showSpace")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","Controls")
					.setProperty("variable","showSpace")
					.setProperty("text",_simulation.translateString("View.showSpace.text","Space View"))
					.setProperty("mnemonic",_simulation.translateString("View.showSpace.mnemonic","p"))
					.setProperty("tooltip",_simulation.translateString("View.showSpace.tooltip","Show pendulum true evolution?"))
					.getObject();
		
		// Two-state button bound to _isPaused, which only propagateValues sets. Each state has its
		// own icon, mnemonic and model action, all icons being image resource paths.
		startButton = (JButton) addElement(new ControlTwoStateButton(),"startButton")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","Controls")
					.setProperty("variable","_isPaused")
					.setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and Stop the simulation."))
					.setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
					.setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g"))
					.setProperty("actionOn","_model._method_for_startButton_actionOn()")
					.setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
					.setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s"))
					.setProperty("actionOff","_model._method_for_startButton_actionOff()")
					.getObject();
		
		// Calls a model step action each time it is pressed.
		stepButton = (JButton) addElement(new ControlButton(),"stepButton")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","Controls")
					.setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif"))
					.setProperty("action","_model._method_for_stepButton_action()")
					.setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Step the simulation."))
					.getObject();
		
		// Calls the model's reset action.
		resetButton = (JButton) addElement(new ControlButton(),"resetButton")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","Controls")
					.setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
					.setProperty("action","_model._method_for_resetButton_action()")
					.setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Reset the simulation."))
					.getObject();
		
		// The space-view dialog's visibility follows showSpace. Its location "610,0" is fixed,
		// while its title and size go through translation.
		Pendulum = (JDialog) addElement(new ControlDialog(),"Pendulum")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("waitForReset","true")
					.setProperty("title",_simulation.translateString("View.Pendulum.title","Space view"))
					.setProperty("layout","border")
					.setProperty("visible","showSpace")
					.setProperty("location","610,0")
					.setProperty("size",_simulation.translateString("View.Pendulum.size","300,300"))
					.getObject();
		
		// Both axes are fixed at -1.1..1.1, a margin of 0.1 beyond a unit range, with autoscaling
		// off so the frame never rescales as the mass moves.
		DrawingPanel = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"DrawingPanel")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("position","center")
					.setProperty("parent","Pendulum")
					.setProperty("autoscaleX","false")
					.setProperty("autoscaleY","false")
					.setProperty("minimumX","-1.1")
					.setProperty("maximumX","1.1")
					.setProperty("minimumY","-1.1")
					.setProperty("maximumY","1.1")
					.getObject();
		
		// A segment whose size components are x0 and y0, the same values that place pendulumMass.
		// Its visibility comes from a model method.
		String = (InteractiveArrow) addElement(new ControlArrow(),"String")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","DrawingPanel")
					.setProperty("sizex","x0")
					.setProperty("sizey","y0")
					.setProperty("visible","%_model._method_for_String_visible()%")
					.setProperty("enabled","false")
					.setProperty("style","SEGMENT")
					.getObject();
		
		// Drawn at (x0, y0), with visibility from a model method. It is enabled, so it can be
		// picked up, but it has no action.
		pendulumMass = (InteractiveParticle) addElement(new ControlParticle(),"pendulumMass")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","DrawingPanel")
					.setProperty("x","x0")
					.setProperty("y","y0")
					.setProperty("visible","%_model._method_for_pendulumMass_visible()%")
					.setProperty("enabled","true")
					.setProperty("color","red")
					.getObject();
		
		// Anchored on the left edge at (-1.1, 0) and kept horizontal with sizey 0. Its length
		// comes from a model method, and it shows only in harmonic mode.
		spring = (InteractiveSpring) addElement(new ControlSpring(),"spring")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","DrawingPanel")
					.setProperty("x","-1.1")
					.setProperty("y","0")
					.setProperty("sizex","%_model._method_for_spring_sizex()%")
					.setProperty("sizey","0")
					.setProperty("visible","harmonic")
					.setProperty("enabled","false")
					.getObject();
		
		// Sits at (x0, 0), so in harmonic mode the mass moves only along the horizontal axis.
		shoMass = (InteractiveParticle) addElement(new ControlParticle(),"shoMass")
					.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
					.setProperty("parent","DrawingPanel")
					.setProperty("x","x0")
					.setProperty("y","0")
					.setProperty("visible","harmonic")
					.setProperty("enabled","true")
					.getObject();
		
	}

	
	@Override
	public void reset() {
		// Setting visible to true reopens the main window on every reset. The Pendulum dialog gets
		// only its title back, since its visibility is bound to showSpace.
		getElement("Main")
					.setProperty("title",_simulation.translateString("View.Main.title","Liouville's theorem"))
					.setProperty("visible","true");		
		// getElement("_TOP_SECRET_") -- No properties considered for reset --
		
		getElement("PhaseSpace")
					.setProperty("autoscaleX","false")
					.setProperty("autoscaleY","false")
					.setProperty("title",_simulation.translateString("View.PhaseSpace.title","Phase-space"))
					.setProperty("titleX",_simulation.translateString("View.PhaseSpace.titleX","$\\phi$"))
					.setProperty("titleY",_simulation.translateString("View.PhaseSpace.titleY","d$\\phi$/dt"))
					.setProperty("square","true")
					.setProperty("xFormat",_simulation.translateString("View.PhaseSpace.xFormat","$\\phi$=0.### /"))
					.setProperty("yFormat",_simulation.translateString("View.PhaseSpace.yFormat","d$\\phi$/dt=0.###"))
					.setProperty("tooltip",_simulation.translateString("View.PhaseSpace.tooltip","Use mouse to change center's position"));		
		getElement("PointSet")
					.setProperty("sizex","0.01")
					.setProperty("sizey","0.01")
					.setProperty("enabled","false");		
		getElement("Trajectory")
					.setProperty("norepeat","true")
					.setProperty("connected","true")
					.setProperty("color","red");		
		getElement("Center")
					.setProperty("enabled","true")
					.setProperty("color","red");		
		getElement("Origin")
					.setProperty("enabled","false")
					.setProperty("color","black");		
		getElement("mpi")
					.setProperty("sizex","0")
					.setProperty("enabled","false")
					.setProperty("style","SEGMENT")
					.setProperty("color","green");		
		getElement("ppi")
					.setProperty("sizex","0")
					.setProperty("enabled","false")
					.setProperty("style","SEGMENT")
					.setProperty("color","green");		
		getElement("Down")
					.setProperty("borderType","LOWERED_ETCHED");		
		// Controls is fetched but has no property reset.
		getElement("Controls");		
		getElement("Kq")
					.setProperty("format",_simulation.translateString("View.Kq.format","$\\phi$ = 0.##"))
					.setProperty("foreground","red")
					.setProperty("tooltip",_simulation.translateString("View.Kq.tooltip","Center point's angular position"));		
		getElement("Kqd")
					.setProperty("format",_simulation.translateString("View.Kqd.format","d$\\phi$/dt = 0.##"))
					.setProperty("foreground","red")
					.setProperty("tooltip",_simulation.translateString("View.Kqd.tooltip","Center point's angular velocity"));		
		getElement("Gamma")
					.setProperty("format",_simulation.translateString("View.Gamma.format","$\\gamma$ = 0.###"))
					.setProperty("tooltip",_simulation.translateString("View.Gamma.tooltip","Double of the damping coefficient"));		
		getElement("Harmonics")
					.setProperty("text",_simulation.translateString("View.Harmonics.text","SHO"))
					.setProperty("mnemonic",_simulation.translateString("View.Harmonics.mnemonic","h"))
					.setProperty("tooltip",_simulation.translateString("View.Harmonics.tooltip","Simple harmonic oscillator instead of pendulum"));		
		getElement("Kn")
					.setProperty("format",_simulation.translateString("View.Kn.format","N = 0"))
					.setProperty("tooltip",_simulation.translateString("View.Kn.tooltip","Number of points along a diameter"));		
		getElement("Kd")
					.setProperty("format",_simulation.translateString("View.Kd.format","d = 0.##"))
					.setProperty("tooltip",_simulation.translateString("View.Kd.tooltip","Set diameter"));		
		getElement("Type")
					.setProperty("options",_simulation.translateString("View.Type.options","Square;Hollow;Disk;Circle"))
					.setProperty("tooltip",_simulation.translateString("View.Type.tooltip","Geometrical form"));		
		getElement("Kdt")
					.setProperty("format",_simulation.translateString("View.Kdt.format","$\\Delta$t = 0.##"))
					.setProperty("tooltip",_simulation.translateString("View.Kdt.tooltip","Integration step length"));		
		getElement("Cylinder")
					.setProperty("text",_simulation.translateString("View.Cylinder.text","Cylinder"))
					.setProperty("mnemonic",_simulation.translateString("View.Cylinder.mnemonic","c"))
					.setProperty("tooltip",_simulation.translateString("View.Cylinder.tooltip","The angle goes from -pi to pi"));		
		getElement("Traj")
					.setProperty("text",_simulation.translateString("View.Traj.text","Trajectory"))
					.setProperty("mnemonic",_simulation.translateString("View.Traj.mnemonic","a"))
					.setProperty("tooltip",_simulation.translateString("View.Traj.tooltip","Draw center point's phase-trajectory"));		
		getElement("showSpace")
					.setProperty("text",_simulation.translateString("View.showSpace.text","Space View"))
					.setProperty("mnemonic",_simulation.translateString("View.showSpace.mnemonic","p"))
					.setProperty("tooltip",_simulation.translateString("View.showSpace.tooltip","Show pendulum true evolution?"));		
		getElement("startButton")
					.setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and Stop the simulation."))
					.setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
					.setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g"))
					.setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
					.setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s"));		
		getElement("stepButton")
					.setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif"))
					.setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Step the simulation."));		
		getElement("resetButton")
					.setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
					.setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Reset the simulation."));		
		getElement("Pendulum")
					.setProperty("title",_simulation.translateString("View.Pendulum.title","Space view"));		
		getElement("DrawingPanel")
					.setProperty("autoscaleX","false")
					.setProperty("autoscaleY","false")
					.setProperty("minimumX","-1.1")
					.setProperty("maximumX","1.1")
					.setProperty("minimumY","-1.1")
					.setProperty("maximumY","1.1");		
		getElement("String")
					.setProperty("enabled","false")
					.setProperty("style","SEGMENT");		
		getElement("pendulumMass")
					.setProperty("enabled","true")
					.setProperty("color","red");		
		getElement("spring")
					.setProperty("x","-1.1")
					.setProperty("y","0")
					.setProperty("sizey","0")
					.setProperty("enabled","false");		
		getElement("shoMass")
					.setProperty("y","0")
					.setProperty("enabled","true");		
		// Called last, after the constant properties above have been restored.
		super.reset();
	}


} // end of LiouvilleView class
