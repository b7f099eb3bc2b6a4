/*
 * Builds an EJS view for a three-dimensional orbit and its Poincaré section, and keeps a table of
 * named view variables in step with the public fields of the Poincare model. The constructor
 * registers the simulation and model as targets and resets the model. It then creates every
 * element through createControl and adds one listener per variable, so edits in the view reach
 * read(String). propagateValues copies model fields out to the view under the same names, and
 * read(String) copies one named value back into the model. reset reapplies the fixed element
 * properties and then defers to the superclass.
 */
package users.ehu.jma.chaos.Poincare;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextField;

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
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.DrawingPanel3D;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractivePlane;
import org.opensourcephysics.displayejs.InteractiveText;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

/**
 * Extends EjsControl for its element registry and variable table, and implements View so the
 * simulation can call read, propagateValues and reset on it.
 */
class PoincareView extends EjsControl implements View {
	/**
	 * Owning simulation; supplies translated strings, the play and pause state pushed in
	 * propagateValues, and the model.
	 */
	private PoincareSimulation _simulation = null;
	/**
	 * The simulation's model, cast once; read(String) writes its fields directly and
	 * propagateValues reads them, so every variable name used below must exist as a field on it.
	 */
	private Poincare _model = null;

	/**
	 * These public fields hold the objects returned by getObject for each element, cast to the
	 * concrete Swing or drawing type; each cast must match the control class added in
	 * createControl, or construction fails with a ClassCastException.
	 */
	public Component Main;
	public JPanel Upper;
	public DrawingPanel3D Phase_space;
	public InteractivePlane SectionPlane;
	public InteractiveArrow Xaxis;
	public InteractiveArrow Yaxis;
	public InteractiveArrow Zaxis;
	public InteractiveText Xlabel;
	public InteractiveText Ylabel;
	public InteractiveText Zlabel;
	public InteractiveTrace Orbit;
	public ElementSet Points;
	public PlottingPanel2D Section;
	public ElementSet SectionPoints;
	public JPanel Bottom;
	public JPanel Controls;
	public JTextField xx;
	public JTextField yy;
	public JTextField zz;
	public JTextField aValue;
	public JTextField bValue;
	public JTextField cValue;
	public JTextField dValue;
	public JTextField dt;
	public JTextField Omega;
	public JCheckBox ShowAxes;
	public JCheckBox ShowPoincaré;
	public JButton startButton;
	public JButton resetButton;
 public JButton Clear;

	/**
	 * The constructor's steps depend on their order: targets before elements, model reset before
	 * the first update, and listeners only after simulation updates are switched back on.
	 */
	public PoincareView(PoincareSimulation _simulation, String _name, Frame _frame) {
		super(_simulation, _name, _frame);
		this._simulation = _simulation;
		// Fails with a ClassCastException if the simulation's model is not a Poincare.
		this._model = (Poincare) _simulation.getModel();
		// The target names "_simulation" and "_model" are what action strings such as
		// "_model._method_for_xx_action()" in createControl refer to, so they must be registered
		// before the elements are created.
		addTarget("_simulation", this._simulation);
		addTarget("_model", this._model);
		// Resetting the model first gives its fields their starting values before initialize and
		// the first update read them.
		_model.reset();
		initialize();
		// Simulation updates stay off while the elements are being built and are turned back on
		// only after the second update.
		setUpdateSimulation(false);
		// With no jnlp.codebase property, getProperty returns null and the URL constructor throws;
		// any such failure is ignored and the user codebase is simply left unset.
		try {
			setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
		} catch (Exception exc) {}
		// update runs once before the elements exist and again after createControl and the menu
		// entries, so the newly created elements are refreshed from the current variable values.
		update();
		createControl();
		addElementsMenuEntries();
		update();
		setUpdateSimulation(true);
		// Each listener maps a variable name to apply on that same name; the names here, in
		// read(String) and in propagateValues must match, so a new model variable needs an entry
		// in all three places.
		addListener("t","apply(\"t\")");
		addListener("x","apply(\"x\")");
		addListener("y","apply(\"y\")");
		addListener("z","apply(\"z\")");
		addListener("Pi2","apply(\"Pi2\")");
		addListener("dt","apply(\"dt\")");
		addListener("a","apply(\"a\")");
		addListener("b","apply(\"b\")");
		addListener("c","apply(\"c\")");
		addListener("d","apply(\"d\")");
		addListener("x0","apply(\"x0\")");
		addListener("y0","apply(\"y0\")");
		addListener("z0","apply(\"z0\")");
		addListener("tol","apply(\"tol\")");
		addListener("showAxes","apply(\"showAxes\")");
		addListener("alpha","apply(\"alpha\")");
		addListener("beta","apply(\"beta\")");
		addListener("omega","apply(\"omega\")");
		addListener("maxd","apply(\"maxd\")");
		addListener("epsPoincare","apply(\"epsPoincare\")");
		addListener("showPoincare","apply(\"showPoincare\")");
		addListener("nPoincare","apply(\"nPoincare\")");
		addListener("PoincareMax","apply(\"PoincareMax\")");
		addListener("PoincareX","apply(\"PoincareX\")");
		addListener("PoincareY","apply(\"PoincareY\")");
		addListener("PoincareZ","apply(\"PoincareZ\")");
		addListener("r","apply(\"r\")");
		addListener("sign","apply(\"sign\")");
		addListener("OX","apply(\"OX\")");
		addListener("OZ","apply(\"OZ\")");
	}

	/**
	 * Intentionally does nothing; all reading happens one variable at a time through read(String).
	 */
	public void read() {
	}

	/**
	 * Each branch is an independent test on the name; names are distinct, so at most one branch
	 * runs, and an unknown name leaves the model unchanged. Scalars are fetched with getDouble,
	 * getBoolean or getInt to match the model field's type.
	 */
	public void read(final String _name) {
		if ("t".equals(_name)) {
			_model.t = getDouble("t");
		}
		if ("x".equals(_name)) {
			_model.x = getDouble("x");
		}
		if ("y".equals(_name)) {
			_model.y = getDouble("y");
		}
		if ("z".equals(_name)) {
			_model.z = getDouble("z");
		}
		if ("Pi2".equals(_name)) {
			_model.Pi2 = getDouble("Pi2");
		}
		if ("dt".equals(_name)) {
			_model.dt = getDouble("dt");
		}
		if ("a".equals(_name)) {
			_model.a = getDouble("a");
		}
		if ("b".equals(_name)) {
			_model.b = getDouble("b");
		}
		if ("c".equals(_name)) {
			_model.c = getDouble("c");
		}
		if ("d".equals(_name)) {
			_model.d = getDouble("d");
		}
		if ("x0".equals(_name)) {
			_model.x0 = getDouble("x0");
		}
		if ("y0".equals(_name)) {
			_model.y0 = getDouble("y0");
		}
		if ("z0".equals(_name)) {
			_model.z0 = getDouble("z0");
		}
		if ("tol".equals(_name)) {
			_model.tol = getDouble("tol");
		}
		if ("showAxes".equals(_name)) {
			_model.showAxes = getBoolean("showAxes");
		}
		if ("alpha".equals(_name)) {
			_model.alpha = getDouble("alpha");
		}
		if ("beta".equals(_name)) {
			_model.beta = getDouble("beta");
		}
		if ("omega".equals(_name)) {
			_model.omega = getDouble("omega");
		}
		if ("maxd".equals(_name)) {
			_model.maxd = getDouble("maxd");
		}
		if ("epsPoincare".equals(_name)) {
			_model.epsPoincare = getDouble("epsPoincare");
		}
		if ("showPoincare".equals(_name)) {
			_model.showPoincare = getBoolean("showPoincare");
		}
		// nPoincare and PoincareMax are read as ints, unlike the other scalars.
		if ("nPoincare".equals(_name)) {
			_model.nPoincare = getInt("nPoincare");
		}
		if ("PoincareMax".equals(_name)) {
			_model.PoincareMax = getInt("PoincareMax");
		}
	// Arrays are copied element by element into the model's existing array rather than replacing
	// it, truncated to the shorter length. For example, five incoming values into a model array of
	// length 3 copy only indices 0 to 2, while two incoming values leave index 2 unchanged. A
	// stored object that is not a double[] makes the cast throw.
	if ("PoincareX".equals(_name)) {
    Object _tempObj = getValue("PoincareX").getObject();
    double _tempNewArray[] = (double []) _tempObj;
    int _tempLength = _tempNewArray.length;
    if (_tempLength > _model.PoincareX.length) _tempLength = _model.PoincareX.length;
    for (int _index = 0; _index < _tempLength; _index++) 
      _model.PoincareX[_index] = _tempNewArray[_index];
  }
	// Same truncating element-wise copy as for PoincareX, into the model's PoincareY array.
	if ("PoincareY".equals(_name)) {
    Object _tempObj = getValue("PoincareY").getObject();
    double _tempNewArray[] = (double []) _tempObj;
    int _tempLength = _tempNewArray.length;
    if (_tempLength > _model.PoincareY.length) _tempLength = _model.PoincareY.length;
    for (int _index = 0; _index < _tempLength; _index++) 
      _model.PoincareY[_index] = _tempNewArray[_index];
  }
	// Same truncating element-wise copy, into the model's PoincareZ array.
	if ("PoincareZ".equals(_name)) {
    Object _tempObj = getValue("PoincareZ").getObject();
    double _tempNewArray[] = (double []) _tempObj;
    int _tempLength = _tempNewArray.length;
    if (_tempLength > _model.PoincareZ.length) _tempLength = _model.PoincareZ.length;
    for (int _index = 0; _index < _tempLength; _index++) 
      _model.PoincareZ[_index] = _tempNewArray[_index];
  }
		// r is the value createControl binds to the particle sizes of Points and SectionPoints.
		if ("r".equals(_name)) {
			_model.r = getDouble("r");
		}
		if ("sign".equals(_name)) {
			_model.sign = getDouble("sign");
		}
	// OX and OZ feed the two direction properties of SectionPlane; they are copied the same
	// truncating way as the Poincaré arrays.
	if ("OX".equals(_name)) {
    Object _tempObj = getValue("OX").getObject();
    double _tempNewArray[] = (double []) _tempObj;
    int _tempLength = _tempNewArray.length;
    if (_tempLength > _model.OX.length) _tempLength = _model.OX.length;
    for (int _index = 0; _index < _tempLength; _index++) 
      _model.OX[_index] = _tempNewArray[_index];
  }
	if ("OZ".equals(_name)) {
    Object _tempObj = getValue("OZ").getObject();
    double _tempNewArray[] = (double []) _tempObj;
    int _tempLength = _tempNewArray.length;
    if (_tempLength > _model.OZ.length) _tempLength = _model.OZ.length;
    for (int _index = 0; _index < _tempLength; _index++) 
      _model.OZ[_index] = _tempNewArray[_index];
  }
	}

	/**
	 * Pushes every model field, plus the simulation's play and pause state, into the view
	 * variables under the names the elements are bound to.
	 */
	@Override
	public void propagateValues() {
		// _isPlaying and _isPaused come from the simulation, not the model; _isPaused is the
		// variable startButton is bound to, so the button follows the pause state.
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		setValue("t", _model.t);
		setValue("x", _model.x);
		setValue("y", _model.y);
		setValue("z", _model.z);
		setValue("Pi2", _model.Pi2);
		setValue("dt", _model.dt);
		setValue("a", _model.a);
		setValue("b", _model.b);
		setValue("c", _model.c);
		setValue("d", _model.d);
		setValue("x0", _model.x0);
		setValue("y0", _model.y0);
		setValue("z0", _model.z0);
		setValue("tol", _model.tol);
		setValue("showAxes", _model.showAxes);
		setValue("alpha", _model.alpha);
		setValue("beta", _model.beta);
		setValue("omega", _model.omega);
		setValue("maxd", _model.maxd);
		setValue("epsPoincare", _model.epsPoincare);
		setValue("showPoincare", _model.showPoincare);
		setValue("nPoincare", _model.nPoincare);
		setValue("PoincareMax", _model.PoincareMax);
		// The three coordinate arrays are pushed alongside nPoincare, which sets how many
		// particles Points and SectionPoints draw from them.
		setValue("PoincareX", _model.PoincareX);
		setValue("PoincareY", _model.PoincareY);
		setValue("PoincareZ", _model.PoincareZ);
		setValue("r", _model.r);
		setValue("sign", _model.sign);
		setValue("OX", _model.OX);
		setValue("OZ", _model.OZ);
	}

	/**
	 * Creates every element by name. Each child names its parent by string, and here every parent
	 * is added before its children. A property given as a plain name such as "x" or "showAxes"
	 * links to the view variable of that name, while fixed values are given as literal strings.
	 */
	private void createControl() {
		// An invisible 100 by 100 frame added before Main, with waitForReset set as on Main.
		addElement(new ControlFrame(),"_TOP_SECRET_")
			.setProperty("waitForReset","true")
			.setProperty("visible","false")
			.setProperty("background","green")
			.setProperty("size","100,100");
		// Main exits the program on close, calling the model's _onExit first. Its border layout
		// holds Upper in the center and Bottom to the south. Title and size go through
		// translateString, with "Poincaré section" and "640,360" as the fallbacks.
		Main = (Component) addElement(new ControlFrame(),"Main")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("exit","true")
			.setProperty("onExit","_model._onExit()")
			.setProperty("waitForReset","true")
			.setProperty("title",_simulation.translateString("View.Main.title","Poincaré section"))
			.setProperty("layout","border")
			.setProperty("visible","true")
			.setProperty("location","0,0")
			.setProperty("size",_simulation.translateString("View.Main.size","640,360"))
			.getObject();
		// One row of two columns: Phase_space on the left and Section on the right, in the order
		// they are added with Upper as parent.
		Upper = (JPanel) addElement(new ControlPanel(),"Upper")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","Main")
			.setProperty("layout","grid:1,2,0,1")
			.getObject();
		// Autoscaling is off, so the box stays fixed at x and y in [-1.1, 1.1] and z in [-0.2, 2]
		// however far the orbit wanders. The viewing angles are bound to the model's alpha and
		// beta.
		Phase_space = (DrawingPanel3D) addElement(new ControlDrawingPanel3D(),"Phase_space")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","Upper")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("autoscaleZ","false")
			.setProperty("minimumX","-1.1")
			.setProperty("maximumX","1.1")
			.setProperty("minimumY","-1.1")
			.setProperty("maximumY","1.1")
			.setProperty("minimumZ","-.2")
			.setProperty("maximumZ","2.")
			.setProperty("square","true")
			.setProperty("alpha","alpha")
			.setProperty("beta","beta")
			.setProperty("decoration","NONE")
			.setProperty("background","white")
			.setProperty("tooltip",_simulation.translateString("View.Phase_space.tooltip","Use mouse to change projection"))
			.getObject();
		// The plane's corner is at (-1.3, 0, 0.1), with edges along the model's OX and OZ vectors,
		// sized 2.6 and 1.9. If those are unit vectors along x and z, it spans x from -1.3 to 1.3
		// and z from 0.1 to 2.0 at y = 0. It is shown only while showPoincare is true.
		SectionPlane = (InteractivePlane) addElement(new ControlPlane(),"SectionPlane")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Phase_space")
			.setProperty("x","-1.3")
			.setProperty("y","0")
			.setProperty("z","0.1")
			.setProperty("sizex","2.6")
			.setProperty("sizey","1.9")
			.setProperty("visible","showPoincare")
			.setProperty("enabled","false")
			.setProperty("direction1","OX")
			.setProperty("direction2","OZ")
			.setProperty("color","null")
			.setProperty("secondaryColor","orange")
			.setProperty("resolution","10,10,10")
			.getObject();
		// Each axis arrow has length only along its own axis: 1.4 for X and Y, and 2.3 for Z to
		// fit the taller z range. All three are shown only while showAxes is true and cannot be
		// dragged since enabled is false.
		Xaxis = (InteractiveArrow) addElement(new ControlArrow(),"Xaxis")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Phase_space")
			.setProperty("sizex","1.4")
			.setProperty("sizey","0")
			.setProperty("sizez","0")
			.setProperty("visible","showAxes")
			.setProperty("enabled","false")
			.setProperty("color","0,128,0,255")
			.setProperty("secondaryColor","0,128,0,255")
			.getObject();
		Yaxis = (InteractiveArrow) addElement(new ControlArrow(),"Yaxis")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Phase_space")
			.setProperty("sizex","0")
			.setProperty("sizey","1.4")
			.setProperty("sizez","0")
			.setProperty("visible","showAxes")
			.setProperty("enabled","false")
			.setProperty("color","0,128,0,255")
			.setProperty("secondaryColor","0,128,0,255")
			.getObject();
		Zaxis = (InteractiveArrow) addElement(new ControlArrow(),"Zaxis")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Phase_space")
			.setProperty("sizex","0")
			.setProperty("sizey","0")
			.setProperty("sizez","2.3")
			.setProperty("visible","showAxes")
			.setProperty("enabled","false")
			.setProperty("color","0,128,0,255")
			.setProperty("secondaryColor","0,128,0,255")
			.getObject();
		// Each label sits 0.1 beyond its arrow tip (1.5 past 1.4 here, and 2.4 past 2.3 for Z),
		// and shares the arrows' green and showAxes visibility.
		Xlabel = (InteractiveText) addElement(new ControlText(),"Xlabel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Phase_space")
			.setProperty("x","1.5")
			.setProperty("y","0.")
			.setProperty("z","0")
			.setProperty("visible","showAxes")
			.setProperty("enabled","false")
			.setProperty("text",_simulation.translateString("View.Xlabel.text","X"))
			.setProperty("color","0,128,0,255")
			.setProperty("font","Dialog,ITALIC,14")
			.getObject();
		Ylabel = (InteractiveText) addElement(new ControlText(),"Ylabel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Phase_space")
			.setProperty("x","0")
			.setProperty("y","1.5")
			.setProperty("z","0")
			.setProperty("visible","showAxes")
			.setProperty("enabled","false")
			.setProperty("text",_simulation.translateString("View.Ylabel.text","Y"))
			.setProperty("color","0,128,0,255")
			.setProperty("font","Dialog,ITALIC,14")
			.getObject();
		Zlabel = (InteractiveText) addElement(new ControlText(),"Zlabel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Phase_space")
			.setProperty("x","0")
			.setProperty("y","0")
			.setProperty("z","2.4")
			.setProperty("visible","showAxes")
			.setProperty("enabled","false")
			.setProperty("text",_simulation.translateString("View.Zlabel.text","Z"))
			.setProperty("color","0,128,0,255")
			.setProperty("font","Dialog,ITALIC,14")
			.getObject();
		// The trace follows the model's current x, y, z, joining successive positions with lines.
		Orbit = (InteractiveTrace) addElement(new ControlTrace(),"Orbit")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Phase_space")
			.setProperty("x","x")
			.setProperty("y","y")
			.setProperty("z","z")
			.setProperty("norepeat","true")
			.setProperty("connected","true")
			.setProperty("enabled","false")
			.setProperty("color","blue")
			.getObject();
		// Draws nPoincare red particles in 3D, the i-th at PoincareX[i], PoincareY[i],
		// PoincareZ[i], each of size r. Visibility is computed by a model method rather than a
		// variable.
		Points = (ElementSet) addElement(new ControlParticleSet(),"Points")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Phase_space")
			.setProperty("elementnumber","nPoincare")
			.setProperty("x","PoincareX")
			.setProperty("y","PoincareY")
			.setProperty("z","PoincareZ")
			.setProperty("sizex","r")
			.setProperty("sizey","r")
			.setProperty("sizez","r")
			.setProperty("visible","%_model._method_for_Points_visible()%")
			.setProperty("enabled","false")
			.setProperty("secondaryColor","red")
			.setProperty("color","red")
			.getObject();
		// A 2D plot with x horizontal and z vertical, fixed at x in [-1.2, 1.2] and z in [-0.1,
		// 2.3], slightly wider than the 3D box so section points near its edges stay inside.
		Section = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"Section")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Upper")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("minimumX","-1.2")
			.setProperty("maximumX","1.2")
			.setProperty("minimumY","-.1")
			.setProperty("maximumY","2.3")
			.setProperty("title",_simulation.translateString("View.Section.title","y = 0"))
			.setProperty("titleX",_simulation.translateString("View.Section.titleX","x"))
			.setProperty("titleY",_simulation.translateString("View.Section.titleY","z"))
			.setProperty("square","true")
			.getObject();
		// Draws the same nPoincare points as Points but from PoincareX and PoincareZ only,
		// dropping y, so the 3D and 2D views always show the same set of crossings.
		SectionPoints = (ElementSet) addElement(new ControlParticleSet(),"SectionPoints")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Section")
			.setProperty("elementnumber","nPoincare")
			.setProperty("x","PoincareX")
			.setProperty("y","PoincareZ")
			.setProperty("sizex","r")
			.setProperty("sizey","r")
			.setProperty("visible","%_model._method_for_SectionPoints_visible()%")
			.setProperty("enabled","false")
			.setProperty("secondaryColor","red")
			.setProperty("color","red")
			.getObject();
		// Bottom sits south of Upper in Main and holds Controls in its center.
		Bottom = (JPanel) addElement(new ControlPanel(),"Bottom")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","Main")
			.setProperty("layout","border")
			.setProperty("borderType","LOWERED_ETCHED")
			.getObject();
		// A 2 by 7 grid gives 14 cells, exactly matching the 14 controls added below: three
		// coordinates, four parameters, dt, Omega, two checkboxes and three buttons.
		Controls = (JPanel) addElement(new ControlPanel(),"Controls")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","Bottom")
			.setProperty("layout","grid:2,7,0,0")
			.getObject();
		// Each coordinate field edits the starting value (x0, y0, z0) rather than the current x,
		// y, z. Whether it is editable comes from a model method, and its action calls another
		// model method. The format string puts the label, such as "x = ", before the number.
		xx = (JTextField) addElement(new ControlNumberField(),"xx")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","Controls")
			.setProperty("variable","x0")
			.setProperty("format",_simulation.translateString("View.xx.format","x = 0.##"))
			.setProperty("editable","%_model._method_for_xx_editable()%")
			.setProperty("action","_model._method_for_xx_action()")
			.setProperty("tooltip",_simulation.translateString("View.xx.tooltip","Initial coordinate x"))
			.getObject();
		yy = (JTextField) addElement(new ControlNumberField(),"yy")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Controls")
			.setProperty("variable","y0")
			.setProperty("format",_simulation.translateString("View.yy.format","y = 0.##"))
			.setProperty("editable","%_model._method_for_yy_editable()%")
			.setProperty("action","_model._method_for_yy_action()")
			.setProperty("tooltip",_simulation.translateString("View.yy.tooltip","Initial coordinate y"))
			.getObject();
		zz = (JTextField) addElement(new ControlNumberField(),"zz")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Controls")
			.setProperty("variable","z0")
			.setProperty("format",_simulation.translateString("View.zz.format","z = 0.##"))
			.setProperty("editable","%_model._method_for_zz_editable()%")
			.setProperty("action","_model._method_for_zz_action()")
			.setProperty("tooltip",_simulation.translateString("View.zz.tooltip","Initial coordinate z"))
			.getObject();
		// The parameter fields a to d follow the same pattern as the coordinate fields, with three
		// decimals instead of two.
		aValue = (JTextField) addElement(new ControlNumberField(),"aValue")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Controls")
			.setProperty("variable","a")
			.setProperty("format",_simulation.translateString("View.aValue.format","a = 0.###"))
			.setProperty("editable","%_model._method_for_aValue_editable()%")
			.setProperty("action","_model._method_for_aValue_action()")
			.setProperty("tooltip",_simulation.translateString("View.aValue.tooltip","Parameter a"))
			.getObject();
		bValue = (JTextField) addElement(new ControlNumberField(),"bValue")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Controls")
			.setProperty("variable","b")
			.setProperty("format",_simulation.translateString("View.bValue.format","b = 0.###"))
			.setProperty("editable","%_model._method_for_bValue_editable()%")
			.setProperty("action","_model._method_for_bValue_action()")
			.setProperty("tooltip",_simulation.translateString("View.bValue.tooltip","Parameter b"))
			.getObject();
		cValue = (JTextField) addElement(new ControlNumberField(),"cValue")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Controls")
			.setProperty("variable","c")
			.setProperty("format",_simulation.translateString("View.cValue.format","c = 0.###"))
			.setProperty("editable","%_model._method_for_cValue_editable()%")
			.setProperty("action","_model._method_for_cValue_action()")
			.setProperty("tooltip",_simulation.translateString("View.cValue.tooltip","Parameter c"))
			.getObject();
		dValue = (JTextField) addElement(new ControlNumberField(),"dValue")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Controls")
			.setProperty("variable","d")
			.setProperty("format",_simulation.translateString("View.dValue.format","d = 0.###"))
			.setProperty("editable","%_model._method_for_dValue_editable()%")
			.setProperty("action","_model._method_for_dValue_action()")
			.setProperty("tooltip",_simulation.translateString("View.dValue.tooltip","Parameter d"))
			.getObject();
		// Unlike the coordinate and parameter fields, dt and Omega have no editable or action
		// properties and are bound straight to dt and omega.
		dt = (JTextField) addElement(new ControlNumberField(),"dt")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Controls")
			.setProperty("variable","dt")
			.setProperty("format",_simulation.translateString("View.dt.format","$\\Delta$t = 0.###"))
			.setProperty("tooltip",_simulation.translateString("View.dt.tooltip","Integration step"))
			.getObject();
		Omega = (JTextField) addElement(new ControlNumberField(),"Omega")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Controls")
			.setProperty("variable","omega")
			.setProperty("format",_simulation.translateString("View.Omega.format","$\\Omega$ = 0.##"))
			.setProperty("tooltip",_simulation.translateString("View.Omega.tooltip","Angular velocity of presentation"))
			.getObject();
		// Toggles showAxes, which controls the visibility of the three arrows and their labels.
		ShowAxes = (JCheckBox) addElement(new ControlCheckBox(),"ShowAxes")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Controls")
			.setProperty("variable","showAxes")
			.setProperty("text",_simulation.translateString("View.ShowAxes.text","Axes"))
			.setProperty("mnemonic",_simulation.translateString("View.ShowAxes.mnemonic","a"))
			.setProperty("foreground","0,128,0,255")
			.setProperty("tooltip",_simulation.translateString("View.ShowAxes.tooltip","Show axes?"))
			.getObject();
		// Toggles showPoincare, which controls the visibility of SectionPlane.
		ShowPoincaré = (JCheckBox) addElement(new ControlCheckBox(),"ShowPoincaré")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Controls")
			.setProperty("variable","showPoincare")
			.setProperty("text",_simulation.translateString("View.ShowPoincaré.text","Plane"))
			.setProperty("mnemonic",_simulation.translateString("View.ShowPoincaré.mnemonic","p"))
			.setProperty("foreground","orange")
			.setProperty("tooltip",_simulation.translateString("View.ShowPoincaré.tooltip","Show plane y = 0?"))
			.getObject();
		// Bound to _isPaused, set from the simulation in propagateValues. The button switches
		// between the play and pause images and calls actionOn or actionOff on the model depending
		// on its state.
		startButton = (JButton) addElement(new ControlTwoStateButton(),"startButton")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Controls")
			.setProperty("variable","_isPaused")
			.setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation."))
			.setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
			.setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","q"))
			.setProperty("actionOn","_model._method_for_startButton_actionOn()")
			.setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
			.setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s"))
			.setProperty("actionOff","_model._method_for_startButton_actionOff()")
			.getObject();
		// Calls the model's reset action; like every element here, it also runs
		// updateAfterModelAction afterward.
		resetButton = (JButton) addElement(new ControlButton(),"resetButton")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Controls")
			.setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
			.setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","r"))
			.setProperty("action","_model._method_for_resetButton_action()")
			.setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Resets the initial conditions."))
			.getObject();
		// Calls the model's Clear action, which the tooltip describes as clearing the solution.
		Clear = (JButton) addElement(new ControlButton(),"Clear")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Controls")
			.setProperty("image",_simulation.translateString("View.Clear.image","/org/opensourcephysics/resources/controls/images/erase.gif"))
			.setProperty("mnemonic",_simulation.translateString("View.Clear.mnemonic","c"))
			.setProperty("action","_model._method_for_Clear_action()")
			.setProperty("tooltip",_simulation.translateString("View.Clear.tooltip","Clear solution"))
			.getObject();
	}

	/**
	 * Reapplies the fixed literal properties from createControl, looking up translated strings
	 * again, and leaves variable-bound properties such as visible, x, alpha and the number fields'
	 * variables untouched. A constant added in createControl must also be added here if it should
	 * survive a reset.
	 */
	@Override
	public void reset() {
		getElement("Main")
			.setProperty("title",_simulation.translateString("View.Main.title","Poincaré section"))
			.setProperty("visible","true");
		getElement("Upper");
		getElement("Phase_space")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("autoscaleZ","false")
			.setProperty("minimumX","-1.1")
			.setProperty("maximumX","1.1")
			.setProperty("minimumY","-1.1")
			.setProperty("maximumY","1.1")
			.setProperty("minimumZ","-.2")
			.setProperty("maximumZ","2.")
			.setProperty("square","true")
			.setProperty("decoration","NONE")
			.setProperty("background","white")
			.setProperty("tooltip",_simulation.translateString("View.Phase_space.tooltip","Use mouse to change projection"));
		getElement("SectionPlane")
			.setProperty("x","-1.3")
			.setProperty("y","0")
			.setProperty("z","0.1")
			.setProperty("sizex","2.6")
			.setProperty("sizey","1.9")
			.setProperty("enabled","false")
			.setProperty("color","null")
			.setProperty("secondaryColor","orange")
			.setProperty("resolution","10,10,10");
		getElement("Xaxis")
			.setProperty("sizex","1.4")
			.setProperty("sizey","0")
			.setProperty("sizez","0")
			.setProperty("enabled","false")
			.setProperty("color","0,128,0,255")
			.setProperty("secondaryColor","0,128,0,255");
		getElement("Yaxis")
			.setProperty("sizex","0")
			.setProperty("sizey","1.4")
			.setProperty("sizez","0")
			.setProperty("enabled","false")
			.setProperty("color","0,128,0,255")
			.setProperty("secondaryColor","0,128,0,255");
		getElement("Zaxis")
			.setProperty("sizex","0")
			.setProperty("sizey","0")
			.setProperty("sizez","2.3")
			.setProperty("enabled","false")
			.setProperty("color","0,128,0,255")
			.setProperty("secondaryColor","0,128,0,255");
		getElement("Xlabel")
			.setProperty("x","1.5")
			.setProperty("y","0.")
			.setProperty("z","0")
			.setProperty("enabled","false")
			.setProperty("text",_simulation.translateString("View.Xlabel.text","X"))
			.setProperty("color","0,128,0,255")
			.setProperty("font","Dialog,ITALIC,14");
		getElement("Ylabel")
			.setProperty("x","0")
			.setProperty("y","1.5")
			.setProperty("z","0")
			.setProperty("enabled","false")
			.setProperty("text",_simulation.translateString("View.Ylabel.text","Y"))
			.setProperty("color","0,128,0,255")
			.setProperty("font","Dialog,ITALIC,14");
		getElement("Zlabel")
			.setProperty("x","0")
			.setProperty("y","0")
			.setProperty("z","2.4")
			.setProperty("enabled","false")
			.setProperty("text",_simulation.translateString("View.Zlabel.text","Z"))
			.setProperty("color","0,128,0,255")
			.setProperty("font","Dialog,ITALIC,14");
		getElement("Orbit")
			.setProperty("norepeat","true")
			.setProperty("connected","true")
			.setProperty("enabled","false")
			.setProperty("color","blue");
		getElement("Points")
			.setProperty("enabled","false")
			.setProperty("secondaryColor","red")
			.setProperty("color","red");
		getElement("Section")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("minimumX","-1.2")
			.setProperty("maximumX","1.2")
			.setProperty("minimumY","-.1")
			.setProperty("maximumY","2.3")
			.setProperty("title",_simulation.translateString("View.Section.title","y = 0"))
			.setProperty("square","true");
		getElement("SectionPoints")
			.setProperty("enabled","false")
			.setProperty("secondaryColor","red")
			.setProperty("color","red");
		getElement("Bottom")
			.setProperty("borderType","LOWERED_ETCHED");
		getElement("Controls");
		getElement("xx")
			.setProperty("format",_simulation.translateString("View.xx.format","x = 0.##"))
			.setProperty("tooltip",_simulation.translateString("View.xx.tooltip","Initial coordinate x"));
		getElement("yy")
			.setProperty("format",_simulation.translateString("View.yy.format","y = 0.##"))
			.setProperty("tooltip",_simulation.translateString("View.yy.tooltip","Initial coordinate y"));
		getElement("zz")
			.setProperty("format",_simulation.translateString("View.zz.format","z = 0.##"))
			.setProperty("tooltip",_simulation.translateString("View.zz.tooltip","Initial coordinate z"));
		getElement("aValue")
			.setProperty("format",_simulation.translateString("View.aValue.format","a = 0.###"))
			.setProperty("tooltip",_simulation.translateString("View.aValue.tooltip","Parameter a"));
		getElement("bValue")
			.setProperty("format",_simulation.translateString("View.bValue.format","b = 0.###"))
			.setProperty("tooltip",_simulation.translateString("View.bValue.tooltip","Parameter b"));
		getElement("cValue")
			.setProperty("format",_simulation.translateString("View.cValue.format","c = 0.###"))
			.setProperty("tooltip",_simulation.translateString("View.cValue.tooltip","Parameter c"));
		getElement("dValue")
			.setProperty("format",_simulation.translateString("View.dValue.format","d = 0.###"))
			.setProperty("tooltip",_simulation.translateString("View.dValue.tooltip","Parameter d"));
		getElement("dt")
			.setProperty("format",_simulation.translateString("View.dt.format","$\\Delta$t = 0.###"))
			.setProperty("tooltip",_simulation.translateString("View.dt.tooltip","Integration step"));
		getElement("Omega")
			.setProperty("format",_simulation.translateString("View.Omega.format","$\\Omega$ = 0.##"))
			.setProperty("tooltip",_simulation.translateString("View.Omega.tooltip","Angular velocity of presentation"));
		getElement("ShowAxes")
			.setProperty("text",_simulation.translateString("View.ShowAxes.text","Axes"))
			.setProperty("foreground","0,128,0,255")
			.setProperty("tooltip",_simulation.translateString("View.ShowAxes.tooltip","Show axes?"));
		getElement("ShowPoincaré")
			.setProperty("text",_simulation.translateString("View.ShowPoincaré.text","Plane"))
			.setProperty("mnemonic",_simulation.translateString("View.ShowPoincaré.mnemonic","p"))
			.setProperty("foreground","orange")
			.setProperty("tooltip",_simulation.translateString("View.ShowPoincaré.tooltip","Show plane y = 0?"));
		getElement("startButton")
			.setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation."))
			.setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
			.setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","q"))
			.setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
			.setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s"));
		getElement("resetButton")
			.setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
			.setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Resets the initial conditions."));
		getElement("Clear")
			.setProperty("image",_simulation.translateString("View.Clear.image","/org/opensourcephysics/resources/controls/images/erase.gif"))
			.setProperty("tooltip",_simulation.translateString("View.Clear.tooltip","Clear solution"));
		// The superclass reset runs last, after the element properties have been restored.
		super.reset();
	}
}
