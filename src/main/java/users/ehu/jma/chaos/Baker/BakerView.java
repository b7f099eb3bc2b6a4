/*
 * Builds and drives the Swing window for a Baker map simulation. The constructor resets the Baker
 * model, lays out the widgets with createControl, and registers one listener per model variable.
 * Values move between model and view by variable name. propagateValues copies every model field,
 * plus the simulation's playing and paused flags, into the view's named values. read(String)
 * copies one named value back into the matching _model field. Widget properties refer to these
 * same names, so the phase-space plot, the selection rectangle and the distance trace all follow
 * the model. The name lists in the constructor, read(String) and propagateValues must stay in
 * step, and reset() restores fixed widget settings before the base reset.
 */
package users.ehu.jma.chaos.Baker;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlText;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.drawables.ControlDataRaster;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDialog;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.display2d.DataRaster;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveText;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

/**
 * Keeps the simulation and model it was built for, and exposes each created widget as a public
 * field for code that needs the Swing object itself rather than its control element.
 */
class BakerView extends EjsControl implements View {
	/**
	 * Kept so propagateValues can read the playing and paused state and createControl and reset
	 * can look up translated texts.
	 */
	private BakerSimulation _simulation = null;
	/**
	 * Every read and write of simulation variables goes through this model's public fields; its
	 * type must match what getModel returns, or the cast in the constructor throws
	 * ClassCastException.
	 */
	private Baker _model = null;
	/**
	 * Held as a plain Component because that is the type the frame element's object is cast to in
	 * createControl.
	 */
	public Component Main;
	public JPanel Left;
	public JTextField aa;
	public JTextField bb;
	public JTextField xx;
	public JTextField vv;
	public JTextField dx;
	public JTextField dy;
	public JTextField Skip;
	public JCheckBox evol;
	public JButton startButton;
	public JButton continueButton;
	public JButton resetButton;
	public JButton Clear;
	public JButton FullSize;
	/**
	 * Section is the phase-space plot and Points the raster drawn on it; both use the same x1..x2,
	 * y1..y2 bounds.
	 */
	public PlottingPanel2D Section;
	public DataRaster Points;
	public InteractiveParticle Window;
	public InteractiveText Transitory;
	/**
	 * Dialog holding the distance trace; its visibility is bound to the distance variable.
	 */
	public JDialog Distance;
	public PlottingPanel2D Evolution;
	public InteractiveTrace traceDist;

	/**
	 * Order matters here: the model is reset, the view initialized, widgets created and shown, and
	 * only then are listeners attached, so nothing built during construction fires a listener.
	 */
	public BakerView(BakerSimulation _simulation, String _name, Frame _frame) {
		super(_simulation, _name, _frame);
		this._simulation = _simulation;
		_model = (Baker) _simulation.getModel();
		// Registers both objects under these names so property strings such as
		// _model._method_for_aa_action() can refer to them.
		addTarget("_simulation", _simulation);
		addTarget("_model", _model);
		// The model is reset before initialize() and before any widget exists, so the widgets
		// start from the model's starting values.
		_model.reset();
		initialize();
		// Switched off here and back on only after the second update(), so the updates done while
		// widgets are built run with this flag off.
		setUpdateSimulation(false);
		try {
			// When jnlp.codebase is not set, System.getProperty returns null, new URL(null)
			// throws, and the empty catch lets construction continue with no user codebase set.
			setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
		} catch (Exception _e){}
		// This first update() runs before any widget exists; the second one, after createControl
		// and the menu entries, pushes the model's values into the new widgets.
		update();
		createControl();
		addElementsMenuEntries();
		update();
		setUpdateSimulation(true);
		// One listener per model variable, each naming apply with that same variable. The 34 names
		// here match the branches of read(String) and the setValue calls in propagateValues;
		// _isPlaying and _isPaused appear only in propagateValues. A new model variable needs an
		// entry in all three places.
		addListener("n", "apply(\"n\")");
		addListener("x", "apply(\"x\")");
		addListener("y", "apply(\"y\")");
		addListener("xd", "apply(\"xd\")");
		addListener("yd", "apply(\"yd\")");
		addListener("deltaX", "apply(\"deltaX\")");
		addListener("deltaY", "apply(\"deltaY\")");
		addListener("a", "apply(\"a\")");
		addListener("b", "apply(\"b\")");
		addListener("x0", "apply(\"x0\")");
		addListener("y0", "apply(\"y0\")");
		addListener("x10", "apply(\"x10\")");
		addListener("y10", "apply(\"y10\")");
		addListener("x20", "apply(\"x20\")");
		addListener("y20", "apply(\"y20\")");
		addListener("x1", "apply(\"x1\")");
		addListener("y1", "apply(\"y1\")");
		addListener("x2", "apply(\"x2\")");
		addListener("y2", "apply(\"y2\")");
		addListener("transitory", "apply(\"transitory\")");
		addListener("skip", "apply(\"skip\")");
		addListener("distance", "apply(\"distance\")");
		addListener("selecting", "apply(\"selecting\")");
		addListener("first", "apply(\"first\")");
		addListener("mx", "apply(\"mx\")");
		addListener("my", "apply(\"my\")");
		addListener("mx1", "apply(\"mx1\")");
		addListener("my1", "apply(\"my1\")");
		addListener("mx2", "apply(\"mx2\")");
		addListener("my2", "apply(\"my2\")");
		addListener("wx1", "apply(\"wx1\")");
		addListener("wy1", "apply(\"wy1\")");
		addListener("wx2", "apply(\"wx2\")");
		addListener("wy2", "apply(\"wy2\")");
	}

	/**
	 * Bulk read does nothing; model fields are updated one variable at a time by read(String).
	 */
	public void read() {
	}

	/**
	 * Copies the named view value into the matching _model field. The tests are separate ifs, not
	 * else-if, but the names are distinct, so at most one matches. An unknown name matches none
	 * and changes nothing, and a null name is harmless because the literal is the receiver of
	 * equals.
	 */
	public void read(String _variable) {
		if ("n".equals(_variable))
			_model.n = getInt("n");
		if ("x".equals(_variable))
			_model.x = getDouble("x");
		if ("y".equals(_variable))
			_model.y = getDouble("y");
		if ("xd".equals(_variable))
			_model.xd = getDouble("xd");
		if ("yd".equals(_variable))
			_model.yd = getDouble("yd");
		if ("deltaX".equals(_variable))
			_model.deltaX = getDouble("deltaX");
		if ("deltaY".equals(_variable))
			_model.deltaY = getDouble("deltaY");
		// a and b are int fields read with getInt; their widgets use the whole-number pattern a =
		// 0 and b = 0.
		if ("a".equals(_variable))
			_model.a = getInt("a");
		if ("b".equals(_variable))
			_model.b = getInt("b");
		if ("x0".equals(_variable))
			_model.x0 = getDouble("x0");
		if ("y0".equals(_variable))
			_model.y0 = getDouble("y0");
		if ("x10".equals(_variable))
			_model.x10 = getDouble("x10");
		if ("y10".equals(_variable))
			_model.y10 = getDouble("y10");
		if ("x20".equals(_variable))
			_model.x20 = getDouble("x20");
		if ("y20".equals(_variable))
			_model.y20 = getDouble("y20");
		if ("x1".equals(_variable))
			_model.x1 = getDouble("x1");
		if ("y1".equals(_variable))
			_model.y1 = getDouble("y1");
		if ("x2".equals(_variable))
			_model.x2 = getDouble("x2");
		if ("y2".equals(_variable))
			_model.y2 = getDouble("y2");
		// Flags use getBoolean: transitory, distance, selecting and first. The getter must match
		// the field's declared type, or the assignment will not compile.
		if ("transitory".equals(_variable))
			_model.transitory = getBoolean("transitory");
		// skip is an int, like n, a and b; every other variable here is a double read with
		// getDouble.
		if ("skip".equals(_variable))
			_model.skip = getInt("skip");
		if ("distance".equals(_variable))
			_model.distance = getBoolean("distance");
		if ("selecting".equals(_variable))
			_model.selecting = getBoolean("selecting");
		if ("first".equals(_variable))
			_model.first = getBoolean("first");
		if ("mx".equals(_variable))
			_model.mx = getDouble("mx");
		if ("my".equals(_variable))
			_model.my = getDouble("my");
		if ("mx1".equals(_variable))
			_model.mx1 = getDouble("mx1");
		if ("my1".equals(_variable))
			_model.my1 = getDouble("my1");
		if ("mx2".equals(_variable))
			_model.mx2 = getDouble("mx2");
		if ("my2".equals(_variable))
			_model.my2 = getDouble("my2");
		if ("wx1".equals(_variable))
			_model.wx1 = getDouble("wx1");
		if ("wy1".equals(_variable))
			_model.wy1 = getDouble("wy1");
		if ("wx2".equals(_variable))
			_model.wx2 = getDouble("wx2");
		if ("wy2".equals(_variable))
			_model.wy2 = getDouble("wy2");
	}

	/**
	 * Pushes the full model state out in one pass, whatever changed, so any element bound to one
	 * of these names sees the current value.
	 */
	public void propagateValues() {
		// These two come from the simulation, not the model; startButton's state and
		// continueButton's enabled flag both read _isPaused.
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		setValue("n", _model.n);
		setValue("x", _model.x);
		setValue("y", _model.y);
		setValue("xd", _model.xd);
		setValue("yd", _model.yd);
		setValue("deltaX", _model.deltaX);
		setValue("deltaY", _model.deltaY);
		setValue("a", _model.a);
		setValue("b", _model.b);
		setValue("x0", _model.x0);
		setValue("y0", _model.y0);
		setValue("x10", _model.x10);
		setValue("y10", _model.y10);
		setValue("x20", _model.x20);
		setValue("y20", _model.y20);
		setValue("x1", _model.x1);
		setValue("y1", _model.y1);
		setValue("x2", _model.x2);
		setValue("y2", _model.y2);
		setValue("transitory", _model.transitory);
		setValue("skip", _model.skip);
		setValue("distance", _model.distance);
		setValue("selecting", _model.selecting);
		setValue("first", _model.first);
		setValue("mx", _model.mx);
		setValue("my", _model.my);
		setValue("mx1", _model.mx1);
		setValue("my1", _model.my1);
		setValue("mx2", _model.mx2);
		setValue("my2", _model.my2);
		setValue("wx1", _model.wx1);
		setValue("wy1", _model.wy1);
		setValue("wx2", _model.wx2);
		setValue("wy2", _model.wy2);
	}

	/**
	 * Creates each element once, in parent-before-child order: a frame is added before the panels
	 * and plots it contains. Each element is then cast to its Swing or drawing type and stored in
	 * its field. Every element sets _ejs_SecondAction_ to updateAfterModelAction().
	 */
	private void createControl() {
		// An invisible 100 by 100 frame added before Main; like Main and Distance it sets
		// waitForReset, and no element here names it as parent.
		addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true").setProperty("visible","false").setProperty("background","green").setProperty("size","100,100");
		// Main is 567 by 493 at the screen origin, and closing it calls _model._onExit(). Title
		// and size go through translateString with a key and a default text, so a translation
		// entry can change the size as well as the title.
		Main = (Component) addElement(new ControlFrame(),"Main").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("onExit","_model._onExit()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.Main.title","Baker map")).setProperty("layout","border").setProperty("visible","true").setProperty("location","0,0").setProperty("size",_simulation.translateString("View.Main.size","567,493")).getObject();
		// Left has exactly 13 children stacked in one column: aa, bb, xx, vv, dx, dy, Skip, evol
		// and five buttons. That matches grid:13,1, so adding a control here needs the row count
		// raised.
		Left = (JPanel) addElement(new ControlPanel(),"Left").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","Main").setProperty("layout","grid:13,1,0,1").setProperty("borderType","LOWERED_ETCHED").getObject();
		// The editable and action properties refer to _model methods, while variable names the
		// model field the field edits, here a.
		aa = (JTextField) addElement(new ControlParsedNumberField(),"aa").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("variable","a").setProperty("format",_simulation.translateString("View.aa.format","a = 0")).setProperty("editable","%_model._method_for_aa_editable()%").setProperty("action","_model._method_for_aa_action()").setProperty("tooltip",_simulation.translateString("View.aa.tooltip","a parameter")).getObject();
		bb = (JTextField) addElement(new ControlParsedNumberField(),"bb").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("variable","b").setProperty("format",_simulation.translateString("View.bb.format","b = 0")).setProperty("editable","%_model._method_for_bb_editable()%").setProperty("action","_model._method_for_bb_action()").setProperty("tooltip",_simulation.translateString("View.bb.tooltip","b parameter")).getObject();
		// xx and vv edit the initial point x0, y0, not the current iterate x, y that Points draws.
		xx = (JTextField) addElement(new ControlNumberField(),"xx").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("variable","x0").setProperty("format",_simulation.translateString("View.xx.format","x = 0.##")).setProperty("editable","%_model._method_for_xx_editable()%").setProperty("action","_model._method_for_xx_action()").setProperty("tooltip",_simulation.translateString("View.xx.tooltip","Initial x coordinate")).getObject();
		vv = (JTextField) addElement(new ControlNumberField(),"vv").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("variable","y0").setProperty("format",_simulation.translateString("View.vv.format","y = 0.##")).setProperty("editable","%_model._method_for_vv_editable()%").setProperty("action","_model._method_for_vv_action()").setProperty("tooltip",_simulation.translateString("View.vv.tooltip","Initial y coordinate")).getObject();
		// The pattern 0.##E00 shows deltaX in scientific notation, so a separation of 0.000012
		// displays as 1.2E-05 after the prefix.
		dx = (JTextField) addElement(new ControlParsedNumberField(),"dx").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("variable","deltaX").setProperty("format",_simulation.translateString("View.dx.format","$\\delta$x = 0.##E00")).setProperty("editable","%_model._method_for_dx_editable()%").setProperty("action","_model._method_for_dx_action()").setProperty("tooltip",_simulation.translateString("View.dx.tooltip","Horizontal distance between initial conditions")).getObject();
		dy = (JTextField) addElement(new ControlParsedNumberField(),"dy").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("variable","deltaY").setProperty("format",_simulation.translateString("View.dy.format","$\\delta$y = 0.0E00")).setProperty("editable","%_model._method_for_dy_editable()%").setProperty("action","_model._method_for_dy_action()").setProperty("tooltip",_simulation.translateString("View.dy.tooltip","Vertical distance between initial conditions")).getObject();
		// Bound to skip, the number of initial steps to ignore; unlike the fields above it sets no
		// action property.
		Skip = (JTextField) addElement(new ControlNumberField(),"Skip").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("variable","skip").setProperty("format",_simulation.translateString("View.Skip.format","skip 0 step(s)")).setProperty("editable","%_model._method_for_Skip_editable()%").setProperty("tooltip",_simulation.translateString("View.Skip.tooltip","How many initial steps must be ignored")).getObject();
		// evol writes the distance variable, which is also the Distance dialog's visible property,
		// so ticking the box shows the dialog and unticking hides it.
		evol = (JCheckBox) addElement(new ControlCheckBox(),"evol").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("variable","distance").setProperty("text",_simulation.translateString("View.evol.text","Distance?")).setProperty("mnemonic",_simulation.translateString("View.evol.mnemonic","d")).setProperty("tooltip",_simulation.translateString("View.evol.tooltip","Show evolution of distance between orbits")).getObject();
		// Two-state button bound to _isPaused; actionOn and actionOff call different model
		// methods, and the image and mnemonic switch between the play and pause settings.
		startButton = (JButton) addElement(new ControlTwoStateButton(),"startButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("variable","_isPaused").setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g")).setProperty("actionOn","_model._method_for_startButton_actionOn()").setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s")).setProperty("actionOff","_model._method_for_startButton_actionOff()").getObject();
		// Enabled only while _isPaused is true, as pushed by propagateValues.
		continueButton = (JButton) addElement(new ControlButton(),"continueButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("image",_simulation.translateString("View.continueButton.image","/org/opensourcephysics/resources/controls/images/continue.gif")).setProperty("mnemonic",_simulation.translateString("View.continueButton.mnemonic","c")).setProperty("enabled","_isPaused").setProperty("action","_model._method_for_continueButton_action()").setProperty("tooltip",_simulation.translateString("View.continueButton.tooltip","Continue previous simulation")).getObject();
		resetButton = (JButton) addElement(new ControlButton(),"resetButton").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","r")).setProperty("action","_model._method_for_resetButton_action()").setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Resets the initial conditions.")).getObject();
		Clear = (JButton) addElement(new ControlButton(),"Clear").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("image",_simulation.translateString("View.Clear.image","/org/opensourcephysics/resources/controls/images/erase.gif")).setProperty("mnemonic",_simulation.translateString("View.Clear.mnemonic","c")).setProperty("action","_model._method_for_Clear_action()").setProperty("tooltip",_simulation.translateString("View.Clear.tooltip","Clear window")).getObject();
		FullSize = (JButton) addElement(new ControlButton(),"FullSize").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Left").setProperty("text",_simulation.translateString("View.FullSize.text","Whole space")).setProperty("image",_simulation.translateString("View.FullSize.image","/org/opensourcephysics/resources/controls/images/window.gif")).setProperty("mnemonic",_simulation.translateString("View.FullSize.mnemonic","w")).setProperty("enabled","%_model._method_for_FullSize_enabled()%").setProperty("action","_model._method_for_FullSize_action()").setProperty("tooltip",_simulation.translateString("View.FullSize.tooltip","Recover initial window")).getObject();
		// Autoscale is off, so the axes stay fixed to x1..x2 and y1..y2, and the mouse position is
		// written to mx, my. The press, drag and action properties each call a model method; per
		// the tooltip, this is how the user selects a window with the mouse.
		Section = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"Section").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Main").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","x1").setProperty("maximumX","x2").setProperty("minimumY","y1").setProperty("maximumY","y2").setProperty("x","mx").setProperty("y","my").setProperty("pressaction","_model._method_for_Section_pressaction()").setProperty("dragaction","_model._method_for_Section_dragaction()").setProperty("action","_model._method_for_Section_action()").setProperty("title",_simulation.translateString("View.Section.title","Phase space")).setProperty("titleX",_simulation.translateString("View.Section.titleX","x")).setProperty("majorTicksX","false").setProperty("titleY",_simulation.translateString("View.Section.titleY","y")).setProperty("majorTicksY","false").setProperty("square","true").setProperty("xFormat",_simulation.translateString("View.Section.xFormat","x = 0.###")).setProperty("yFormat",_simulation.translateString("View.Section.yFormat","y = 0.###")).setProperty("tooltip",_simulation.translateString("View.Section.tooltip","Use the mouse to select the window")).getObject();
		// Draws the current (x, y) into raster index 0 within the same bounds as Section, so each
		// iterate lands at its phase-space position on the plot.
		Points = (DataRaster) addElement(new ControlDataRaster(),"Points").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Section").setProperty("x","x").setProperty("y","y").setProperty("index","0").setProperty("minimumX","x1").setProperty("maximumX","x2").setProperty("minimumY","y1").setProperty("maximumY","y2").getObject();
		// The rectangle's south-west corner sits at (wx1, wy1) and its sizes come from model
		// methods, so it extends right and up from that corner. The fill 255,255,0,64 is yellow
		// with alpha 64 of 255, so points under it stay visible.
		Window = (InteractiveParticle) addElement(new ControlParticle(),"Window").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Section").setProperty("x","wx1").setProperty("y","wy1").setProperty("sizex","%_model._method_for_Window_sizex()%").setProperty("sizey","%_model._method_for_Window_sizey()%").setProperty("visible","%_model._method_for_Window_visible()%").setProperty("enabled","false").setProperty("style","RECTANGLE").setProperty("elementposition","SOUTH_WEST").setProperty("secondaryColor","blue").setProperty("color","255,255,0,64").setProperty("stroke","1").getObject();
		// Text placed at (.5, .5) whose visibility comes from a model method.
		Transitory = (InteractiveText) addElement(new ControlText(),"Transitory").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Section").setProperty("x",".5").setProperty("y",".5").setProperty("visible","%_model._method_for_Transitory_visible()%").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.Transitory.text","Transitory solution")).setProperty("color","BLUE").getObject();
		// Placed at x 568, one pixel past Main's 567-pixel width starting at x 0, so the two
		// windows sit side by side when both keep their default sizes.
		Distance = (JDialog) addElement(new ControlDialog(),"Distance").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.Distance.title","Distance between orbits")).setProperty("layout","border").setProperty("visible","distance").setProperty("location","568,0").setProperty("size",_simulation.translateString("View.Distance.size","640,299")).getObject();
		// x autoscales to the steps plotted while y is fixed to 0..1.3; pressing calls a model
		// method, which the tooltip describes as erasing.
		Evolution = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"Evolution").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Distance").setProperty("autoscaleX","true").setProperty("autoscaleY","false").setProperty("minimumY","0").setProperty("maximumY","1.3").setProperty("pressaction","_model._method_for_Evolution_pressaction()").setProperty("title",_simulation.translateString("View.Evolution.title","Evolution of distance")).setProperty("titleX",_simulation.translateString("View.Evolution.titleX","n")).setProperty("xFormat",_simulation.translateString("View.Evolution.xFormat","n = 0.###")).setProperty("yFormat",_simulation.translateString("View.Evolution.yFormat","d = 0.###")).setProperty("tooltip",_simulation.translateString("View.Evolution.tooltip","Click to erase")).getObject();
		// Plots n on x against a value returned by a model method, with consecutive points
		// connected, at most 200 points and norepeat set.
		traceDist = (InteractiveTrace) addElement(new ControlTrace(),"traceDist").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Evolution").setProperty("x","n").setProperty("y","%_model._method_for_traceDist_y()%").setProperty("maxpoints","200").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","BLUE").getObject();
	}

	/**
	 * Reapplies fixed properties and translated texts to every element by name, then calls the
	 * base reset. Variable bindings, bounds, sizes, locations and actions set in createControl are
	 * not repeated here. The names passed to getElement must match those used in createControl.
	 */
	public void reset() {
		getElement("Main").setProperty("title",_simulation.translateString("View.Main.title","Baker map")).setProperty("visible","true");
		getElement("Left").setProperty("borderType","LOWERED_ETCHED");
		getElement("aa").setProperty("format",_simulation.translateString("View.aa.format","a = 0")).setProperty("tooltip",_simulation.translateString("View.aa.tooltip","a parameter"));
		getElement("bb").setProperty("format",_simulation.translateString("View.bb.format","b = 0")).setProperty("tooltip",_simulation.translateString("View.bb.tooltip","b parameter"));
		getElement("xx").setProperty("format",_simulation.translateString("View.xx.format","x = 0.##")).setProperty("tooltip",_simulation.translateString("View.xx.tooltip","Initial x coordinate"));
		getElement("vv").setProperty("format",_simulation.translateString("View.vv.format","y = 0.##")).setProperty("tooltip",_simulation.translateString("View.vv.tooltip","Initial y coordinate"));
		getElement("dx").setProperty("format",_simulation.translateString("View.dx.format","$\\delta$x = 0.##E00")).setProperty("tooltip",_simulation.translateString("View.dx.tooltip","Horizontal distance between initial conditions"));
		getElement("dy").setProperty("format",_simulation.translateString("View.dy.format","$\\delta$y = 0.0E00")).setProperty("tooltip",_simulation.translateString("View.dy.tooltip","Vertical distance between initial conditions"));
		getElement("Skip").setProperty("format",_simulation.translateString("View.Skip.format","skip 0 step(s)")).setProperty("tooltip",_simulation.translateString("View.Skip.tooltip","How many initial steps must be ignored"));
		getElement("evol").setProperty("text",_simulation.translateString("View.evol.text","Distance?")).setProperty("mnemonic",_simulation.translateString("View.evol.mnemonic","d")).setProperty("tooltip",_simulation.translateString("View.evol.tooltip","Show evolution of distance between orbits"));
		getElement("startButton").setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g")).setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s"));
		getElement("continueButton").setProperty("image",_simulation.translateString("View.continueButton.image","/org/opensourcephysics/resources/controls/images/continue.gif")).setProperty("mnemonic",_simulation.translateString("View.continueButton.mnemonic","c")).setProperty("tooltip",_simulation.translateString("View.continueButton.tooltip","Continue previous simulation"));
		getElement("resetButton").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","r")).setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Resets the initial conditions."));
		getElement("Clear").setProperty("image",_simulation.translateString("View.Clear.image","/org/opensourcephysics/resources/controls/images/erase.gif")).setProperty("mnemonic",_simulation.translateString("View.Clear.mnemonic","c")).setProperty("tooltip",_simulation.translateString("View.Clear.tooltip","Clear window"));
		getElement("FullSize").setProperty("text",_simulation.translateString("View.FullSize.text","Whole space")).setProperty("image",_simulation.translateString("View.FullSize.image","/org/opensourcephysics/resources/controls/images/window.gif")).setProperty("mnemonic",_simulation.translateString("View.FullSize.mnemonic","w")).setProperty("tooltip",_simulation.translateString("View.FullSize.tooltip","Recover initial window"));
		getElement("Section").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("title",_simulation.translateString("View.Section.title","Phase space")).setProperty("majorTicksX","false").setProperty("majorTicksY","false").setProperty("square","true").setProperty("xFormat",_simulation.translateString("View.Section.xFormat","x = 0.###")).setProperty("yFormat",_simulation.translateString("View.Section.yFormat","y = 0.###")).setProperty("tooltip",_simulation.translateString("View.Section.tooltip","Use the mouse to select the window"));
		// Only the raster index is reapplied for Points; its x, y and bound bindings stay as
		// createControl set them.
		getElement("Points").setProperty("index","0");
		getElement("Window").setProperty("enabled","false").setProperty("style","RECTANGLE").setProperty("elementposition","SOUTH_WEST").setProperty("secondaryColor","blue").setProperty("color","255,255,0,64").setProperty("stroke","1");
		getElement("Transitory").setProperty("x",".5").setProperty("y",".5").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.Transitory.text","Transitory solution")).setProperty("color","BLUE");
		getElement("Distance").setProperty("title",_simulation.translateString("View.Distance.title","Distance between orbits"));
		// The fixed y range 0..1.3 and x autoscaling are restored along with texts, matching the
		// values given in createControl.
		getElement("Evolution").setProperty("autoscaleX","true").setProperty("autoscaleY","false").setProperty("minimumY","0").setProperty("maximumY","1.3").setProperty("title",_simulation.translateString("View.Evolution.title","Evolution of distance")).setProperty("xFormat",_simulation.translateString("View.Evolution.xFormat","n = 0.###")).setProperty("yFormat",_simulation.translateString("View.Evolution.yFormat","d = 0.###")).setProperty("tooltip",_simulation.translateString("View.Evolution.tooltip","Click to erase"));
		getElement("traceDist").setProperty("maxpoints","200").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","BLUE");
		// Runs after every element's fixed properties have been reapplied.
		super.reset();
	}

}
