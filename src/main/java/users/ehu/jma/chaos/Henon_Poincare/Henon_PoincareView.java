/*
 * Builds the window of a Hénon-Heiles simulation and keeps it in step with the model: a 3D panel
 * draws the orbit in (x, y, py) with its section points, a 2D plot shows the section in the (y,
 * py) plane, and a bottom row holds fields, check boxes and buttons. Values travel by name:
 * propagateValues pushes every model field, plus the simulation's playing and paused flags, into
 * view variables, and read(String) copies one named variable back into its model field. Element
 * properties name those same variables or _model methods, so a renamed variable must change in
 * propagateValues, read, the listener list and createControl together.
 */
package users.ehu.jma.chaos.Henon_Poincare;

import java.net.URL;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlDrawingPanel3D;
import org.colos.ejs.library.control.displayejs.ControlParticleSet;
import org.colos.ejs.library.control.displayejs.ControlPlane;
import org.colos.ejs.library.control.displayejs.ControlText;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;

/**
 * This class contains the view elements that interact with the simulation.
 */
@SuppressWarnings("all")
class Henon_PoincareView extends EjsControl implements View {

	/**
	 * Simulation that owns this view; propagateValues asks it for the playing and paused flags,
	 * and every translateString lookup goes through it.
	 */
	private Henon_PoincareSimulation _simulation;
	/**
	 * The object returned by getModel, cast to Henon_Poincare; read(String) writes into its fields
	 * and propagateValues reads them, so this view works on that one model object rather than a
	 * copy.
	 */
	private Henon_Poincare _model;

	/**
	 * The element fields below stay null until createControl assigns them from the objects it
	 * builds; Main holds the top frame typed only as a Component.
	 */
	public java.awt.Component Main;
	public javax.swing.JPanel Upper;
	/**
	 * 3D panel showing the orbit; its axis ranges and viewing angles are bound to model variables
	 * in createControl.
	 */
	public org.opensourcephysics.displayejs.DrawingPanel3D Phase_space;
	public org.opensourcephysics.displayejs.InteractivePlane SectionPlane;
	public org.opensourcephysics.displayejs.InteractiveArrow Xaxis;
	public org.opensourcephysics.displayejs.InteractiveArrow Yaxis;
	public org.opensourcephysics.displayejs.InteractiveArrow Zaxis;
	public org.opensourcephysics.displayejs.InteractiveText Xlabel;
	public org.opensourcephysics.displayejs.InteractiveText Ylabel;
	public org.opensourcephysics.displayejs.InteractiveText Zlabel;
	public org.opensourcephysics.displayejs.InteractiveTrace Orbit;
	/**
	 * Particle sets: Points inside the 3D panel, SectionPoints inside the 2D Section plot, and
	 * borderu and borderd drawing two rows of border markers in that same plot.
	 */
	public org.opensourcephysics.displayejs.ElementSet Points;
	public org.opensourcephysics.drawing.drawing2d.PlottingPanel2D Section;
	public org.opensourcephysics.displayejs.ElementSet SectionPoints;
	public org.opensourcephysics.displayejs.ElementSet borderu;
	public org.opensourcephysics.displayejs.ElementSet borderd;
	public javax.swing.JPanel Bottom;
	public javax.swing.JPanel Controls;
	/**
	 * Text fields, each bound in createControl to one model variable: yy to y0, pyy to py0, energy
	 * to Energy, dt to dt, tolerance to tol and Omega to omega.
	 */
	public javax.swing.JTextField yy;
	public javax.swing.JTextField pyy;
	public javax.swing.JTextField energy;
	public javax.swing.JTextField dt;
	public javax.swing.JTextField tolerance;
	public javax.swing.JTextField Omega;
	public javax.swing.JCheckBox ShowAxes;
	/**
	 * The field and the element key both keep the accented name; reset looks the element up by the
	 * same string, so the key in createControl and in reset must change together.
	 */
	public javax.swing.JCheckBox ShowPoincaré;
	public javax.swing.JButton startButton;
	public javax.swing.JButton resetButton;
	public javax.swing.JButton clearOrbit;
	public javax.swing.JButton clearAll;

	/**
	 * Wires the view to the simulation and its model, builds every element, then registers one
	 * listener per model variable; the steps run in the order below.
	 */
	public Henon_PoincareView(Henon_PoincareSimulation _simulation, String _string, java.awt.Frame _frame) {
		super(_simulation,_string,_frame);
		this._simulation = _simulation;
		this._model = (Henon_Poincare) _simulation.getModel();

		// The target names _simulation and _model match the prefix of every action and %...%
		// expression passed to setProperty in createControl, such as _model._onExit().
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);

		// Initialize the model
		this._model.reset();

		// initialize runs only after the model reset above, so it works on freshly reset model
		// values.
		initialize();

 		// Simulation updates stay off while the elements are created and are switched back on by
 		// setUpdateSimulation(true) once the second update has run.
 		setUpdateSimulation(false);

 		// Use the JNLP codebase for user resources, if one is given
 		try {setUserCodebase( new URL(System.getProperty("jnlp.codebase")) ); }
 		catch ( Exception exc ) {}

 		// Reached whether or not a codebase was set: when jnlp.codebase is absent or not a valid
 		// URL, the URL constructor throws and the empty catch lets construction go on. This first
 		// update runs before any element exists.
 		update();
 		// Builds all elements; the expressions they hold refer to the targets registered above and
 		// to the variables propagateValues publishes.
 		createControl();
		// Runs after createControl, when the elements it adds menu entries for already exist.
		addElementsMenuEntries();
		// Second update, now with elements present, fills them from the model before simulation
		// updates are turned back on.
		update();
		setUpdateSimulation(true);

		// Copy view changes of each variable back into the model
        addListener("t","apply(\"t\")");
        // The listener list covers the same 37 model variables as read(String) and
        // propagateValues, without _isPlaying and _isPaused; a variable left out of any one of the
        // three does not make the full round trip between view and model.
        addListener("x","apply(\"x\")");
        addListener("y","apply(\"y\")");
        addListener("px","apply(\"px\")");
        addListener("py","apply(\"py\")");
        addListener("Pi2","apply(\"Pi2\")");
        addListener("dt","apply(\"dt\")");
        addListener("Energy","apply(\"Energy\")");
        addListener("x0","apply(\"x0\")");
        addListener("y0","apply(\"y0\")");
        addListener("px0","apply(\"px0\")");
        addListener("py0","apply(\"py0\")");
        addListener("xx","apply(\"xx\")");
        addListener("tol","apply(\"tol\")");
        addListener("showAxes","apply(\"showAxes\")");
        // alpha and beta are also the viewing angles of Phase_space, so a projection change made
        // in that panel can reach the model through these two listeners.
        addListener("alpha","apply(\"alpha\")");
        addListener("beta","apply(\"beta\")");
        addListener("omega","apply(\"omega\")");
        // maxd has a listener, a read branch and a setValue, but no element in createControl names
        // it.
        addListener("maxd","apply(\"maxd\")");
        addListener("xmin","apply(\"xmin\")");
        addListener("xmax","apply(\"xmax\")");
        addListener("ymax","apply(\"ymax\")");
        addListener("bordern","apply(\"bordern\")");
        addListener("borderx","apply(\"borderx\")");
        addListener("borderyu","apply(\"borderyu\")");
        addListener("borderyd","apply(\"borderyd\")");
        addListener("epsPoincare","apply(\"epsPoincare\")");
        // showPoincare is written by the ShowPoincaré check box and also decides whether
        // SectionPlane is visible.
        addListener("showPoincare","apply(\"showPoincare\")");
        addListener("nPoincare","apply(\"nPoincare\")");
        addListener("PoincareMax","apply(\"PoincareMax\")");
        addListener("PoincareX","apply(\"PoincareX\")");
        addListener("PoincareY","apply(\"PoincareY\")");
        addListener("PoincarePy","apply(\"PoincarePy\")");
        addListener("r","apply(\"r\")");
        addListener("sign","apply(\"sign\")");
        addListener("OY","apply(\"OY\")");
        addListener("OZ","apply(\"OZ\")");
	}

	/**
	 * The bulk read copies nothing; model fields change only through read(String) with a single
	 * variable name.
	 */
	public void read() {
	}

	/**
	 * Reads the named view variable into the model
	 */
	public void read(String _name) {
		// Each test is a separate if rather than else-if, so every call runs all 37 comparisons;
		// an unknown name, or null, matches none of them and leaves the model unchanged, since
		// "t".equals(null) is false.
		if("t".equals(_name)) {
			_model.t = getDouble("t");
		}
		if("x".equals(_name)) {
			_model.x = getDouble("x");
		}
		if("y".equals(_name)) {
			_model.y = getDouble("y");
		}
		if("px".equals(_name)) {
			_model.px = getDouble("px");
		}
		if("py".equals(_name)) {
			_model.py = getDouble("py");
		}
		if("Pi2".equals(_name)) {
			_model.Pi2 = getDouble("Pi2");
		}
		if("dt".equals(_name)) {
			_model.dt = getDouble("dt");
		}
		if("Energy".equals(_name)) {
			_model.Energy = getDouble("Energy");
		}
		if("x0".equals(_name)) {
			_model.x0 = getDouble("x0");
		}
		if("y0".equals(_name)) {
			_model.y0 = getDouble("y0");
		}
		if("px0".equals(_name)) {
			_model.px0 = getDouble("px0");
		}
		if("py0".equals(_name)) {
			_model.py0 = getDouble("py0");
		}
		if("xx".equals(_name)) {
			_model.xx = getDouble("xx");
		}
		if("tol".equals(_name)) {
			_model.tol = getDouble("tol");
		}
		if("showAxes".equals(_name)) {
			// Boolean variables are read with getBoolean and the counts bordern, nPoincare and
			// PoincareMax with getInt; every other scalar is read with getDouble, so the getter
			// must match the model field type.
			_model.showAxes = getBoolean("showAxes");
		}
		if("alpha".equals(_name)) {
			_model.alpha = getDouble("alpha");
		}
		if("beta".equals(_name)) {
			_model.beta = getDouble("beta");
		}
		if("omega".equals(_name)) {
			_model.omega = getDouble("omega");
		}
		if("maxd".equals(_name)) {
			_model.maxd = getDouble("maxd");
		}
		if("xmin".equals(_name)) {
			_model.xmin = getDouble("xmin");
		}
		if("xmax".equals(_name)) {
			_model.xmax = getDouble("xmax");
		}
		if("ymax".equals(_name)) {
			_model.ymax = getDouble("ymax");
		}
		if("bordern".equals(_name)) {
			// bordern is the element count both border particle sets draw in createControl.
			_model.bordern = getInt("bordern");
		}
		if("borderx".equals(_name)) {
			// Array variables are copied element by element into the model's existing array
			// instead of replacing it, so the model array keeps its length and identity. The copy
			// stops at the shorter length: a view array of 5 into a model array of 3 copies 3
			// values, while a view array of 2 into a model array of 3 overwrites indices 0 and 1
			// and leaves index 2 as it was.
			double[] array = (double[])getValue("borderx").getObject();
		  	int length = array.length;
		  	// The clamp keeps the loop inside the model array, so a longer view array cannot cause
		  	// an ArrayIndexOutOfBoundsException.
		  	if(length>_model.borderx.length) length = _model.borderx.length;
		  	for(int i=0;i<length;i++) _model.borderx[i] = array[i];
		}
		if("borderyu".equals(_name)) {
			double[] array = (double[])getValue("borderyu").getObject();
		  	int length = array.length;
		  	if(length>_model.borderyu.length) length = _model.borderyu.length;
		  	for(int i=0;i<length;i++) _model.borderyu[i] = array[i];
		}
		if("borderyd".equals(_name)) {
			double[] array = (double[])getValue("borderyd").getObject();
		  	int length = array.length;
		  	if(length>_model.borderyd.length) length = _model.borderyd.length;
		  	for(int i=0;i<length;i++) _model.borderyd[i] = array[i];
		}
		if("epsPoincare".equals(_name)) {
			_model.epsPoincare = getDouble("epsPoincare");
		}
		if("showPoincare".equals(_name)) {
			_model.showPoincare = getBoolean("showPoincare");
		}
		if("nPoincare".equals(_name)) {
			// nPoincare sets how many section points both Points and SectionPoints draw from the
			// Poincaré arrays.
			_model.nPoincare = getInt("nPoincare");
		}
		if("PoincareMax".equals(_name)) {
			_model.PoincareMax = getInt("PoincareMax");
		}
		if("PoincareX".equals(_name)) {
			// The three Poincaré arrays use the same clamped in-place copy; Points reads all
			// three, SectionPoints only PoincareY and PoincarePy.
			double[] array = (double[])getValue("PoincareX").getObject();
		  	int length = array.length;
		  	if(length>_model.PoincareX.length) length = _model.PoincareX.length;
		  	for(int i=0;i<length;i++) _model.PoincareX[i] = array[i];
		}
		if("PoincareY".equals(_name)) {
			double[] array = (double[])getValue("PoincareY").getObject();
		  	int length = array.length;
		  	if(length>_model.PoincareY.length) length = _model.PoincareY.length;
		  	for(int i=0;i<length;i++) _model.PoincareY[i] = array[i];
		}
		if("PoincarePy".equals(_name)) {
			double[] array = (double[])getValue("PoincarePy").getObject();
		  	int length = array.length;
		  	if(length>_model.PoincarePy.length) length = _model.PoincarePy.length;
		  	for(int i=0;i<length;i++) _model.PoincarePy[i] = array[i];
		}
		if("r".equals(_name)) {
			// r is the particle size shared by Points and SectionPoints.
			_model.r = getDouble("r");
		}
		if("sign".equals(_name)) {
			// sign is read as a double like the other scalars.
			_model.sign = getDouble("sign");
		}
		if("OY".equals(_name)) {
			// OY and OZ are the two direction arrays SectionPlane is drawn along; they too are
			// copied in place with the length clamp.
			double[] array = (double[])getValue("OY").getObject();
		  	int length = array.length;
		  	if(length>_model.OY.length) length = _model.OY.length;
		  	for(int i=0;i<length;i++) _model.OY[i] = array[i];
		}
		if("OZ".equals(_name)) {
			double[] array = (double[])getValue("OZ").getObject();
		  	int length = array.length;
		  	if(length>_model.OZ.length) length = _model.OZ.length;
		  	for(int i=0;i<length;i++) _model.OZ[i] = array[i];
		}
	}

	/**
	 * Copies the model variables into the view
	 */
	@Override
	public void propagateValues() {
		// _isPlaying and _isPaused come from the simulation, not the model; startButton shows
		// _isPaused, and read(String) has no branch for either, so these two flow only from
		// simulation to view.
		setValue("_isPlaying",_simulation.isPlaying());
		setValue("_isPaused",_simulation.isPaused());
		// The remaining calls mirror read(String) name for name, one setValue per model field,
		// with arrays passed whole.
		setValue("t",_model.t);
		setValue("x",_model.x);
		setValue("y",_model.y);
		setValue("px",_model.px);
		setValue("py",_model.py);
		setValue("Pi2",_model.Pi2);
		setValue("dt",_model.dt);
		setValue("Energy",_model.Energy);
		setValue("x0",_model.x0);
		setValue("y0",_model.y0);
		setValue("px0",_model.px0);
		setValue("py0",_model.py0);
		setValue("xx",_model.xx);
		setValue("tol",_model.tol);
		setValue("showAxes",_model.showAxes);
		setValue("alpha",_model.alpha);
		setValue("beta",_model.beta);
		setValue("omega",_model.omega);
		setValue("maxd",_model.maxd);
		setValue("xmin",_model.xmin);
		setValue("xmax",_model.xmax);
		setValue("ymax",_model.ymax);
		setValue("bordern",_model.bordern);
		setValue("borderx",_model.borderx);
		setValue("borderyu",_model.borderyu);
		setValue("borderyd",_model.borderyd);
		setValue("epsPoincare",_model.epsPoincare);
		setValue("showPoincare",_model.showPoincare);
		setValue("nPoincare",_model.nPoincare);
		setValue("PoincareMax",_model.PoincareMax);
		setValue("PoincareX",_model.PoincareX);
		setValue("PoincareY",_model.PoincareY);
		setValue("PoincarePy",_model.PoincarePy);
		setValue("r",_model.r);
		setValue("sign",_model.sign);
		setValue("OY",_model.OY);
		setValue("OZ",_model.OZ);
	}

	/**
	 * Creates all the objects in this view
	 */
	private void createControl() {
              // Hidden 100 by 100 frame created before Main; it sets waitForReset, stays
              // invisible, and, unlike every element after it, is given no second action.
              addElement(new ControlFrame(),"_TOP_SECRET_")
                      .setProperty("waitForReset","true")
                      .setProperty("visible","false")
                      .setProperty("background","green")
                      .setProperty("size","100,100");
		// Main frame with a border layout holding Upper in the center and Bottom to the south;
		// closing it exits and calls _model._onExit(). Its title and size go through
		// translateString with a key and the text given beside it. Every element from here on gets
		// the same second action, updateAfterModelAction().
		Main = (java.awt.Component)addElement(new ControlFrame(),"Main")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("exit","true")
				.setProperty("onExit","_model._onExit()")
				.setProperty("waitForReset","true")
				.setProperty("title",_simulation.translateString("View.Main.title","Hénon-Heiles Hamiltonian"))
				.setProperty("layout","border")
				.setProperty("visible","true")
				.setProperty("location","1,2")
				.setProperty("size",_simulation.translateString("View.Main.size","640,360"))
				.getObject();
		// Upper is a one-row, two-column grid: Phase_space is added first and Section second,
		// which sets their left-to-right order.
		Upper = (javax.swing.JPanel)addElement(new ControlPanel(),"Upper")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","center")
				.setProperty("parent","Main")
				.setProperty("layout","grid:1,2,0,1")
				.getObject();
		// Autoscaling is off on all three axes: x and y both span xmin to xmax, and z spans from a
		// model method up to ymax. square is on, and alpha and beta tie the viewing angles to the
		// model variables of the same names.
		Phase_space = (org.opensourcephysics.displayejs.DrawingPanel3D)addElement(new ControlDrawingPanel3D(),"Phase_space")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","center")
				.setProperty("parent","Upper")
				.setProperty("autoscaleX","false")
				.setProperty("autoscaleY","false")
				.setProperty("autoscaleZ","false")
				.setProperty("minimumX","xmin")
				.setProperty("maximumX","xmax")
				.setProperty("minimumY","xmin")
				.setProperty("maximumY","xmax")
				.setProperty("minimumZ","%_model._method_for_Phase_space_minimumZ()%")
				.setProperty("maximumZ","ymax")
				.setProperty("square","true")
				.setProperty("alpha","alpha")
				.setProperty("beta","beta")
				.setProperty("decoration","NONE")
				.setProperty("background","white")
				.setProperty("tooltip",_simulation.translateString("View.Phase_space.tooltip","Use mouse to change projection"))
				.getObject();
		// The plane sits at x = 0 starting at y = xmin, with its z and its two sizes from model
		// methods and its two directions from OY and OZ; it is visible only while showPoincare is
		// true, and like every drawable here it has enabled set to false.
		SectionPlane = (org.opensourcephysics.displayejs.InteractivePlane)addElement(new ControlPlane(),"SectionPlane")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Phase_space")
				.setProperty("x","0")
				.setProperty("y","xmin")
				.setProperty("z","%_model._method_for_SectionPlane_z()%")
				.setProperty("sizex","%_model._method_for_SectionPlane_sizex()%")
				.setProperty("sizey","%_model._method_for_SectionPlane_sizey()%")
				.setProperty("visible","showPoincare")
				.setProperty("enabled","false")
				.setProperty("direction1","OY")
				.setProperty("direction2","OZ")
				.setProperty("color","null")
				.setProperty("secondaryColor","orange")
				.setProperty("resolution","10,10,10")
				.getObject();
		// Each arrow has one nonzero size, taken from a model method, along its own axis and zero
		// along the other two; all three arrows and all three labels follow showAxes.
		Xaxis = (org.opensourcephysics.displayejs.InteractiveArrow)addElement(new ControlArrow(),"Xaxis")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Phase_space")
				.setProperty("sizex","%_model._method_for_Xaxis_sizex()%")
				.setProperty("sizey","0")
				.setProperty("sizez","0")
				.setProperty("visible","showAxes")
				.setProperty("enabled","false")
				.setProperty("color","0,128,0,255")
				.setProperty("secondaryColor","0,128,0,255")
				.getObject();
		Yaxis = (org.opensourcephysics.displayejs.InteractiveArrow)addElement(new ControlArrow(),"Yaxis")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Phase_space")
				.setProperty("sizex","0")
				.setProperty("sizey","%_model._method_for_Yaxis_sizey()%")
				.setProperty("sizez","0")
				.setProperty("visible","showAxes")
				.setProperty("enabled","false")
				.setProperty("color","0,128,0,255")
				.setProperty("secondaryColor","0,128,0,255")
				.getObject();
		Zaxis = (org.opensourcephysics.displayejs.InteractiveArrow)addElement(new ControlArrow(),"Zaxis")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Phase_space")
				.setProperty("sizex","0")
				.setProperty("sizey","0")
				.setProperty("sizez","%_model._method_for_Zaxis_sizez()%")
				.setProperty("visible","showAxes")
				.setProperty("enabled","false")
				.setProperty("color","0,128,0,255")
				.setProperty("secondaryColor","0,128,0,255")
				.getObject();
		// Each label is placed by a model method along its own axis and at 0 on the other two; the
		// third label reads Py because the vertical axis carries py, as Orbit shows.
		Xlabel = (org.opensourcephysics.displayejs.InteractiveText)addElement(new ControlText(),"Xlabel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Phase_space")
				.setProperty("x","%_model._method_for_Xlabel_x()%")
				.setProperty("y","0.")
				.setProperty("z","0")
				.setProperty("visible","showAxes")
				.setProperty("enabled","false")
				.setProperty("text",_simulation.translateString("View.Xlabel.text","X"))
				.setProperty("color","0,128,0,255")
				.setProperty("font","Dialog,ITALIC,14")
				.getObject();
		Ylabel = (org.opensourcephysics.displayejs.InteractiveText)addElement(new ControlText(),"Ylabel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Phase_space")
				.setProperty("x","0")
				.setProperty("y","%_model._method_for_Ylabel_y()%")
				.setProperty("z","0")
				.setProperty("visible","showAxes")
				.setProperty("enabled","false")
				.setProperty("text",_simulation.translateString("View.Ylabel.text","Y"))
				.setProperty("color","0,128,0,255")
				.setProperty("font","Dialog,ITALIC,14")
				.getObject();
		Zlabel = (org.opensourcephysics.displayejs.InteractiveText)addElement(new ControlText(),"Zlabel")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Phase_space")
				.setProperty("x","0")
				.setProperty("y","0")
				.setProperty("z","%_model._method_for_Zlabel_z()%")
				.setProperty("visible","showAxes")
				.setProperty("enabled","false")
				.setProperty("text",_simulation.translateString("View.Zlabel.text","Py"))
				.setProperty("color","0,128,0,255")
				.setProperty("font","Dialog,ITALIC,14")
				.getObject();
		// Orbit uses x, y and py as its x, y and z, the same mapping Points uses for PoincareX,
		// PoincareY and PoincarePy, so both sets share one coordinate frame.
		Orbit = (org.opensourcephysics.displayejs.InteractiveTrace)addElement(new ControlTrace(),"Orbit")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Phase_space")
				.setProperty("x","x")
				.setProperty("y","y")
				.setProperty("z","py")
				.setProperty("norepeat","true")
				.setProperty("connected","true")
				.setProperty("enabled","false")
				.setProperty("color","blue")
				.getObject();
		// Draws nPoincare particles positioned from PoincareX, PoincareY and PoincarePy, each of
		// size r in every direction; whether they show comes from a model method.
		Points = (org.opensourcephysics.displayejs.ElementSet)addElement(new ControlParticleSet(),"Points")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Phase_space")
				.setProperty("elementnumber","nPoincare")
				.setProperty("x","PoincareX")
				.setProperty("y","PoincareY")
				.setProperty("z","PoincarePy")
				.setProperty("sizex","r")
				.setProperty("sizey","r")
				.setProperty("sizez","r")
				.setProperty("visible","%_model._method_for_Points_visible()%")
				.setProperty("enabled","false")
				.setProperty("secondaryColor","red")
				.setProperty("color","red")
				.getObject();
		// Section has fixed ranges: y across from xmin to xmax, and py upward from a model method
		// to ymax. Its x and y properties are bound to y0 and py0, which its tooltip describes as
		// picking the starting point of the next run with the mouse.
		Section = (org.opensourcephysics.drawing.drawing2d.PlottingPanel2D)addElement(new ControlPlottingPanel(),"Section")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Upper")
				.setProperty("autoscaleX","false")
				.setProperty("autoscaleY","false")
				.setProperty("minimumX","xmin")
				.setProperty("maximumX","xmax")
				.setProperty("minimumY","%_model._method_for_Section_minimumY()%")
				.setProperty("maximumY","ymax")
				.setProperty("x","y0")
				.setProperty("y","py0")
				.setProperty("title",_simulation.translateString("View.Section.title","x = 0"))
				.setProperty("titleX",_simulation.translateString("View.Section.titleX","y"))
				.setProperty("titleY",_simulation.translateString("View.Section.titleY","py"))
				.setProperty("square","true")
				.setProperty("xFormat",_simulation.translateString("View.Section.xFormat","y = 0.###"))
				.setProperty("yFormat",_simulation.translateString("View.Section.yFormat","py = 0.###"))
				.setProperty("tooltip",_simulation.translateString("View.Section.tooltip","Select with mouse (y0, py0) for next run"))
				.getObject();
		// SectionPoints reuses the Poincaré arrays but leaves out PoincareX: PoincareY goes across
		// and PoincarePy goes up, matching Section's axis titles y and py.
		SectionPoints = (org.opensourcephysics.displayejs.ElementSet)addElement(new ControlParticleSet(),"SectionPoints")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Section")
				.setProperty("elementnumber","nPoincare")
				.setProperty("x","PoincareY")
				.setProperty("y","PoincarePy")
				.setProperty("sizex","r")
				.setProperty("sizey","r")
				.setProperty("visible","%_model._method_for_SectionPoints_visible()%")
				.setProperty("enabled","false")
				.setProperty("secondaryColor","red")
				.setProperty("color","red")
				.getObject();
		// borderu and borderd share borderx and the count bordern and differ only in their
		// vertical arrays, borderyu and borderyd, each drawing 0.01-sized markers.
		borderu = (org.opensourcephysics.displayejs.ElementSet)addElement(new ControlParticleSet(),"borderu")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Section")
				.setProperty("elementnumber","bordern")
				.setProperty("x","borderx")
				.setProperty("y","borderyu")
				.setProperty("sizex",".01")
				.setProperty("sizey",".01")
				.setProperty("enabled","false")
				.setProperty("secondaryColor","0,128,0,255")
				.setProperty("color","0,128,0,255")
				.getObject();
		borderd = (org.opensourcephysics.displayejs.ElementSet)addElement(new ControlParticleSet(),"borderd")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Section")
				.setProperty("elementnumber","bordern")
				.setProperty("x","borderx")
				.setProperty("y","borderyd")
				.setProperty("sizex",".01")
				.setProperty("sizey",".01")
				.setProperty("enabled","false")
				.setProperty("secondaryColor","0,128,0,255")
				.setProperty("color","0,128,0,255")
				.getObject();
		// Bottom sits south of Upper in Main; Controls is the only element given Bottom as parent
		// and fills its center.
		Bottom = (javax.swing.JPanel)addElement(new ControlPanel(),"Bottom")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","south")
				.setProperty("parent","Main")
				.setProperty("layout","BORDER:0,0")
				.setProperty("borderType","LOWERED_ETCHED")
				.getObject();
		// Twelve controls are added to this grid in the order below, so moving an addElement call
		// moves its control.
		Controls = (javax.swing.JPanel)addElement(new ControlPanel(),"Controls")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","center")
				.setProperty("parent","Bottom")
				.setProperty("layout","GRID:2,8,0,0")
				.getObject();
		// yy, pyy and energy take their editable flag from model methods and run a model method on
		// action; dt, tolerance and Omega set neither and only write their variable.
		yy = (javax.swing.JTextField)addElement(new ControlNumberField(),"yy")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Controls")
				.setProperty("variable","y0")
				.setProperty("format",_simulation.translateString("View.yy.format","y = 0.##"))
				.setProperty("editable","%_model._method_for_yy_editable()%")
				.setProperty("action","_model._method_for_yy_action()")
				.setProperty("tooltip",_simulation.translateString("View.yy.tooltip","Initial coordinate y"))
				.getObject();
		pyy = (javax.swing.JTextField)addElement(new ControlNumberField(),"pyy")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Controls")
				.setProperty("variable","py0")
				.setProperty("format",_simulation.translateString("View.pyy.format","py = 0.##"))
				.setProperty("editable","%_model._method_for_pyy_editable()%")
				.setProperty("action","_model._method_for_pyy_action()")
				.setProperty("tooltip",_simulation.translateString("View.pyy.tooltip","Initial momentum py"))
				.getObject();
		// energy and tolerance use the parsed number field, while yy, pyy, dt and Omega use the
		// plain one.
		energy = (javax.swing.JTextField)addElement(new ControlParsedNumberField(),"energy")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Controls")
				.setProperty("variable","Energy")
				.setProperty("format",_simulation.translateString("View.energy.format","E = 0.#######"))
				.setProperty("editable","%_model._method_for_energy_editable()%")
				.setProperty("action","_model._method_for_energy_action()")
				.setProperty("tooltip",_simulation.translateString("View.energy.tooltip","Total energy"))
				.getObject();
		dt = (javax.swing.JTextField)addElement(new ControlNumberField(),"dt")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Controls")
				.setProperty("variable","dt")
				.setProperty("format",_simulation.translateString("View.dt.format","$\\Delta$t = 0.###"))
				.setProperty("tooltip",_simulation.translateString("View.dt.tooltip","Integration step"))
				.getObject();
		tolerance = (javax.swing.JTextField)addElement(new ControlParsedNumberField(),"tolerance")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Controls")
				.setProperty("variable","tol")
				.setProperty("format",_simulation.translateString("View.tolerance.format","tol = 0.##E0"))
				.setProperty("tooltip",_simulation.translateString("View.tolerance.tooltip","Maximum relative error in numerical integration"))
				.getObject();
		Omega = (javax.swing.JTextField)addElement(new ControlNumberField(),"Omega")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Controls")
				.setProperty("variable","omega")
				.setProperty("format",_simulation.translateString("View.Omega.format","$\\Omega$ = 0.##"))
				.setProperty("tooltip",_simulation.translateString("View.Omega.tooltip","Angular velocity of presentation"))
				.getObject();
		// The two check boxes write showAxes and showPoincare, which the axes, the labels and
		// SectionPlane use for visibility.
		ShowAxes = (javax.swing.JCheckBox)addElement(new ControlCheckBox(),"ShowAxes")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Controls")
				.setProperty("variable","showAxes")
				.setProperty("text",_simulation.translateString("View.ShowAxes.text","Axes"))
				.setProperty("mnemonic",_simulation.translateString("View.ShowAxes.mnemonic","a"))
				.setProperty("foreground","0,128,0,255")
				.setProperty("tooltip",_simulation.translateString("View.ShowAxes.tooltip","Show axes?"))
				.getObject();
		ShowPoincaré = (javax.swing.JCheckBox)addElement(new ControlCheckBox(),"ShowPoincaré")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Controls")
				.setProperty("variable","showPoincare")
				.setProperty("text",_simulation.translateString("View.ShowPoincaré.text","Plane"))
				.setProperty("mnemonic",_simulation.translateString("View.ShowPoincaré.mnemonic","p"))
				.setProperty("foreground","orange")
				.setProperty("tooltip",_simulation.translateString("View.ShowPoincaré.tooltip","Show plane y = 0?"))
				.getObject();
		// The button mirrors the _isPaused state published in propagateValues and runs actionOn or
		// actionOff depending on that state; each state has its own image and mnemonic.
		startButton = (javax.swing.JButton)addElement(new ControlTwoStateButton(),"startButton")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Controls")
				.setProperty("variable","_isPaused")
				.setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation."))
				.setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
				.setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g"))
				.setProperty("actionOn","_model._method_for_startButton_actionOn()")
				.setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
				.setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s"))
				.setProperty("actionOff","_model._method_for_startButton_actionOff()")
				.getObject();
		// resetButton, clearOrbit and clearAll each call one model method; clearOrbit and clearAll
		// share the erase image and differ in text and mnemonic.
		resetButton = (javax.swing.JButton)addElement(new ControlButton(),"resetButton")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Controls")
				.setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
				.setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","r"))
				.setProperty("action","_model._method_for_resetButton_action()")
				.setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Resets the initial conditions."))
				.getObject();
		clearOrbit = (javax.swing.JButton)addElement(new ControlButton(),"clearOrbit")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Controls")
				.setProperty("text",_simulation.translateString("View.clearOrbit.text","Orbit"))
				.setProperty("image",_simulation.translateString("View.clearOrbit.image","/org/opensourcephysics/resources/controls/images/erase.gif"))
				.setProperty("mnemonic",_simulation.translateString("View.clearOrbit.mnemonic","o"))
				.setProperty("action","_model._method_for_clearOrbit_action()")
				.setProperty("tooltip",_simulation.translateString("View.clearOrbit.tooltip","Clear projection of phase orbit"))
				.getObject();
		clearAll = (javax.swing.JButton)addElement(new ControlButton(),"clearAll")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Controls")
				.setProperty("text",_simulation.translateString("View.clearAll.text","All"))
				.setProperty("image",_simulation.translateString("View.clearAll.image","/org/opensourcephysics/resources/controls/images/erase.gif"))
				.setProperty("mnemonic",_simulation.translateString("View.clearAll.mnemonic","a"))
				.setProperty("action","_model._method_for_clearAll_action()")
				.setProperty("tooltip",_simulation.translateString("View.clearAll.tooltip","Clear solution"))
				.getObject();
	}

	/**
	 * Restores the constant properties of the view elements
	 */
	@Override
	public void reset() {
		// Only title and visible are restored on Main; location, size, layout and exit handling
		// set in createControl are left as they are.
		getElement("Main")
			.setProperty("title",_simulation.translateString("View.Main.title","Hénon-Heiles Hamiltonian"))
			.setProperty("visible","true");
		// Upper and Controls are only looked up: all their properties are parent, position or
		// layout settings, none of which reset reapplies.
		getElement("Upper");
		// Bound properties such as minimumX, maximumZ, alpha and beta are skipped here; only
		// literal values are reapplied, and bound values are left to propagateValues.
		getElement("Phase_space")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("autoscaleZ","false")
			.setProperty("square","true")
			.setProperty("decoration","NONE")
			.setProperty("background","white")
			.setProperty("tooltip",_simulation.translateString("View.Phase_space.tooltip","Use mouse to change projection"));
		// SectionPlane gets back its fixed x = 0, its colors and its resolution; y, z, sizes,
		// directions and visibility stay bound to model variables and methods.
		getElement("SectionPlane")
			.setProperty("x","0")
			.setProperty("enabled","false")
			.setProperty("color","null")
			.setProperty("secondaryColor","orange")
			.setProperty("resolution","10,10,10");
		// Each arrow gets back its two zero sizes; the one size computed by a model method is not
		// reset.
		getElement("Xaxis")
			.setProperty("sizey","0")
			.setProperty("sizez","0")
			.setProperty("enabled","false")
			.setProperty("color","0,128,0,255")
			.setProperty("secondaryColor","0,128,0,255");
		getElement("Yaxis")
			.setProperty("sizex","0")
			.setProperty("sizez","0")
			.setProperty("enabled","false")
			.setProperty("color","0,128,0,255")
			.setProperty("secondaryColor","0,128,0,255");
		getElement("Zaxis")
			.setProperty("sizex","0")
			.setProperty("sizey","0")
			.setProperty("enabled","false")
			.setProperty("color","0,128,0,255")
			.setProperty("secondaryColor","0,128,0,255");
		// Labels regain their literal coordinates, text, color and font; the coordinate from a
		// model method and visibility are not touched.
		getElement("Xlabel")
			.setProperty("y","0.")
			.setProperty("z","0")
			.setProperty("enabled","false")
			.setProperty("text",_simulation.translateString("View.Xlabel.text","X"))
			.setProperty("color","0,128,0,255")
			.setProperty("font","Dialog,ITALIC,14");
		getElement("Ylabel")
			.setProperty("x","0")
			.setProperty("z","0")
			.setProperty("enabled","false")
			.setProperty("text",_simulation.translateString("View.Ylabel.text","Y"))
			.setProperty("color","0,128,0,255")
			.setProperty("font","Dialog,ITALIC,14");
		getElement("Zlabel")
			.setProperty("x","0")
			.setProperty("y","0")
			.setProperty("enabled","false")
			.setProperty("text",_simulation.translateString("View.Zlabel.text","Py"))
			.setProperty("color","0,128,0,255")
			.setProperty("font","Dialog,ITALIC,14");
		// Orbit's x, y and z bindings are not reset, so the trace keeps following x, y and py.
		getElement("Orbit")
			.setProperty("norepeat","true")
			.setProperty("connected","true")
			.setProperty("enabled","false")
			.setProperty("color","blue");
		// Points keeps its count, positions, sizes and visibility binding; only enabled and colors
		// are reapplied.
		getElement("Points")
			.setProperty("enabled","false")
			.setProperty("secondaryColor","red")
			.setProperty("color","red");
		// Section regains its autoscale flags, title, formats and tooltip; its ranges and its y0
		// and py0 bindings stay as they are.
		getElement("Section")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("title",_simulation.translateString("View.Section.title","x = 0"))
			.setProperty("square","true")
			.setProperty("xFormat",_simulation.translateString("View.Section.xFormat","y = 0.###"))
			.setProperty("yFormat",_simulation.translateString("View.Section.yFormat","py = 0.###"))
			.setProperty("tooltip",_simulation.translateString("View.Section.tooltip","Select with mouse (y0, py0) for next run"));
		getElement("SectionPoints")
			.setProperty("enabled","false")
			.setProperty("secondaryColor","red")
			.setProperty("color","red");
		// The border sets get back their 0.01 sizes and colors; bordern and the border arrays stay
		// bound.
		getElement("borderu")
			.setProperty("sizex",".01")
			.setProperty("sizey",".01")
			.setProperty("enabled","false")
			.setProperty("secondaryColor","0,128,0,255")
			.setProperty("color","0,128,0,255");
		getElement("borderd")
			.setProperty("sizex",".01")
			.setProperty("sizey",".01")
			.setProperty("enabled","false")
			.setProperty("secondaryColor","0,128,0,255")
			.setProperty("color","0,128,0,255");
		// Only the border type is literal on Bottom; its parent, position and layout are left
		// alone.
		getElement("Bottom")
			.setProperty("borderType","LOWERED_ETCHED");
		getElement("Controls");
		// Text fields regain format and tooltip only; variable, editable and action bindings are
		// left as set in createControl.
		getElement("yy")
			.setProperty("format",_simulation.translateString("View.yy.format","y = 0.##"))
			.setProperty("tooltip",_simulation.translateString("View.yy.tooltip","Initial coordinate y"));
		getElement("pyy")
			.setProperty("format",_simulation.translateString("View.pyy.format","py = 0.##"))
			.setProperty("tooltip",_simulation.translateString("View.pyy.tooltip","Initial momentum py"));
		getElement("energy")
			.setProperty("format",_simulation.translateString("View.energy.format","E = 0.#######"))
			.setProperty("tooltip",_simulation.translateString("View.energy.tooltip","Total energy"));
		getElement("dt")
			.setProperty("format",_simulation.translateString("View.dt.format","$\\Delta$t = 0.###"))
			.setProperty("tooltip",_simulation.translateString("View.dt.tooltip","Integration step"));
		getElement("tolerance")
			.setProperty("format",_simulation.translateString("View.tolerance.format","tol = 0.##E0"))
			.setProperty("tooltip",_simulation.translateString("View.tolerance.tooltip","Maximum relative error in numerical integration"));
		getElement("Omega")
			.setProperty("format",_simulation.translateString("View.Omega.format","$\\Omega$ = 0.##"))
			.setProperty("tooltip",_simulation.translateString("View.Omega.tooltip","Angular velocity of presentation"));
		// The check boxes regain text, mnemonic, color and tooltip, but their variable bindings
		// are not touched.
		getElement("ShowAxes")
			.setProperty("text",_simulation.translateString("View.ShowAxes.text","Axes"))
			.setProperty("mnemonic",_simulation.translateString("View.ShowAxes.mnemonic","a"))
			.setProperty("foreground","0,128,0,255")
			.setProperty("tooltip",_simulation.translateString("View.ShowAxes.tooltip","Show axes?"));
		getElement("ShowPoincaré")
			.setProperty("text",_simulation.translateString("View.ShowPoincaré.text","Plane"))
			.setProperty("mnemonic",_simulation.translateString("View.ShowPoincaré.mnemonic","p"))
			.setProperty("foreground","orange")
			.setProperty("tooltip",_simulation.translateString("View.ShowPoincaré.tooltip","Show plane y = 0?"));
		// variable, actionOn and actionOff are not reset, so the button keeps tracking _isPaused.
		getElement("startButton")
			.setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation."))
			.setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
			.setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g"))
			.setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
			.setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s"));
		getElement("resetButton")
			.setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
			.setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Resets the initial conditions."));
		getElement("clearOrbit")
			.setProperty("text",_simulation.translateString("View.clearOrbit.text","Orbit"))
			.setProperty("image",_simulation.translateString("View.clearOrbit.image","/org/opensourcephysics/resources/controls/images/erase.gif"))
			.setProperty("mnemonic",_simulation.translateString("View.clearOrbit.mnemonic","o"))
			.setProperty("tooltip",_simulation.translateString("View.clearOrbit.tooltip","Clear projection of phase orbit"));
		getElement("clearAll")
			.setProperty("text",_simulation.translateString("View.clearAll.text","All"))
			.setProperty("image",_simulation.translateString("View.clearAll.image","/org/opensourcephysics/resources/controls/images/erase.gif"))
			.setProperty("mnemonic",_simulation.translateString("View.clearAll.mnemonic","a"))
			.setProperty("tooltip",_simulation.translateString("View.clearAll.tooltip","Clear solution"));
		// super.reset() runs last, after every literal property has been reapplied.
		super.reset();
	}
}
