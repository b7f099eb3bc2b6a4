/*
 * Builds the window, controls and plots for a model of one mass moving along the x axis and one
 * along the y axis, and keeps them in step with the model's public fields x, y, E, t, dt, graph
 * and npoints. propagateValues copies those fields and the play/pause state into the view under
 * the same names, and read(String) copies one named view value back into the matching field. The
 * constructor runs in a fixed order: it resets the model, builds every element with model-update
 * callbacks switched off, refreshes twice, then switches callbacks on and registers listeners.
 * reset() puts back the fixed properties of each element and leaves the variable-bound ones to the
 * model.
 */
package users.ehu.jma.oscillations.strange;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSlider;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDialog;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

/**
 * View for the simulation; elements are addressed by the string names given to addElement, and the
 * public fields hold the underlying Swing or drawing objects for direct access.
 */
class strangeView extends EjsControl implements View {
	/**
	 * Owning simulation, used for its play/pause state and for translateString lookups of every
	 * user-visible text.
	 */
	private strangeSimulation _simulation;
	/**
	 * Model obtained from the simulation and cast to strange; its fields are read and written
	 * directly, with no accessors.
	 */
	private strange _model;
	/**
	 * Top-level frame; closing it runs _model._onExit() because its "exit" property is true.
	 */
	public Component Main;
	public JPanel Controls;
	public JPanel Values;
	/**
	 * Slider bound to the model's E, ranging from 0 to 4.0.
	 */
	public JSlider Energy;
	public JCheckBox Graph;
	public JButton startButton;
	public JButton resetButton;
	/**
	 * Drawing area with autoscaling off and both axes fixed to -1.05..1.05, kept square so the two
	 * guide channels look alike.
	 */
	public DrawingPanel2D Figure;
	/**
	 * The eight green segments form two channels 0.05 wide, one along each axis; each segment is
	 * 1.025 long, so starting at -1.05 it ends at -0.025, leaving an open square of side 0.05 at
	 * the origin.
	 */
	public InteractiveArrow xaxis1;
	public InteractiveArrow yaxis1;
	public InteractiveArrow xaxis2;
	public InteractiveArrow yaxis2;
	public InteractiveArrow xaxis3;
	public InteractiveArrow yaxis3;
	public InteractiveArrow xaxis4;
	public InteractiveArrow yaxis4;
	/**
	 * Thick segment drawn from the horizontal mass toward the vertical one.
	 */
	public InteractiveArrow Rod;
	/**
	 * Blue disc tracking (x, 0); Vertical is the red disc tracking (0, y).
	 */
	public InteractiveParticle Horizontal;
	public InteractiveParticle Vertical;
	/**
	 * Separate window for the time plot, shown and hidden with the model's graph flag.
	 */
	public JDialog graphDialog;
	public PlottingPanel2D Axis;
	/**
	 * Traces of x against t (blue) and y against t (red), each capped at npoints points.
	 */
	public InteractiveTrace xt;
	public InteractiveTrace yt;

	public strangeView(strangeSimulation _strangeSimulation, String _strangeName, Frame _strangeFrame) {
		// Hands the simulation, name and frame to EjsControl before any element exists.
		super(_strangeSimulation,_strangeName,_strangeFrame);
		_simulation = _strangeSimulation;
		_model = (strange) _strangeSimulation.getModel();
		// Registers the objects under the names used inside action strings such as
		// "_model._method_for_Energy_action()", so those strings can be resolved.
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);
	// Model values are reset before the view is built, so the first update shows the starting
	// state.
	_model.reset();
		initialize();
		// Model-update callbacks stay off while elements are created and refreshed, and are
		// switched back on only after the second update.
		setUpdateSimulation(false);
		try {
			// Uses the Java Web Start codebase property; when it is missing or is not a valid URL
			// the constructor throws, the exception is ignored and no codebase is set.
			setUserCodebase(new URL(System.getProperty("jnlp.codebase")));
		} catch(Exception exc) { }
		// One refresh before the elements exist and another after they are built and menu entries
		// are added.
		update();
		createControl();
		addElementsMenuEntries();
		update();
		setUpdateSimulation(true);
		// One listener per model variable; the names match exactly those handled in read(String)
		// and propagateValues, so adding a variable means touching all three places.
		addListener("x","apply(\"x\")");
		addListener("y","apply(\"y\")");
		addListener("E","apply(\"E\")");
		addListener("t","apply(\"t\")");
		addListener("dt","apply(\"dt\")");
		addListener("graph","apply(\"graph\")");
		addListener("npoints","apply(\"npoints\")");
	}
	/**
	 * Empty; model fields are updated one variable at a time through read(String).
	 */
	public void read() { }
	/**
	 * Compares the name against each variable in turn and copies the view value into the model
	 * field; an unknown name changes nothing, and npoints is read as an int while graph is read as
	 * a boolean.
	 */
	public void read(String _strangeVariable) {
	if( "x".equals(_strangeVariable) ) _model.x = getDouble("x");
	if( "y".equals(_strangeVariable) ) _model.y = getDouble("y");
	if( "E".equals(_strangeVariable) ) _model.E = getDouble("E");
	if( "t".equals(_strangeVariable) ) _model.t = getDouble("t");
	if( "dt".equals(_strangeVariable) ) _model.dt = getDouble("dt");
	if( "graph".equals(_strangeVariable) ) _model.graph = getBoolean("graph");
	if( "npoints".equals(_strangeVariable) ) _model.npoints = getInt("npoints");
	}
	/**
	 * Pushes the model state into the view; _isPaused drives the two-state start button and
	 * "graph" drives the dialog's visibility.
	 */
	public void propagateValues() {
		setValue("_isPlaying",_simulation.isPlaying());
		setValue("_isPaused",_simulation.isPaused());
		setValue("x",_model.x);
		setValue("y",_model.y);
		setValue("E",_model.E);
		setValue("t",_model.t);
		setValue("dt",_model.dt);
		setValue("graph",_model.graph);
		setValue("npoints",_model.npoints);
	}
	/**
	 * Adds every element by name; "parent" nests an element in one already added, so each parent
	 * comes before its children. A property value naming a variable (such as "x") binds to it, a
	 * %...% value is evaluated through a model method, and _ejs_SecondAction_ makes each action be
	 * followed by updateAfterModelAction().
	 */
	private void createControl() {
		// Invisible 100x100 frame registered before the visible window, with waitForReset set like
		// the other windows.
		addElement(new ControlFrame(),"_TOP_SECRET_")
			.setProperty("waitForReset","true")
			.setProperty("visible","false")
			.setProperty("background","green")
			.setProperty("size","100,100");
		// Border-layout window holding the drawing area in the centre and the controls at the
		// south edge.
		Main = (Component) addElement(new ControlFrame(),"Main")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("exit","true")
			.setProperty("onExit","_model._onExit()")
			.setProperty("waitForReset","true")
			.setProperty("title",_simulation.translateString("View.Main.title","Strange oscillator"))
			.setProperty("layout","border")
			.setProperty("visible","true")
			.setProperty("location","-2,-8")
			.setProperty("size",_simulation.translateString("View.Main.size","340,371"))
			.getObject();
		// Etched panel along the bottom; Values fills its centre with a horizontal box of
		// controls.
		Controls = (JPanel) addElement(new ControlPanel(),"Controls")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","Main")
			.setProperty("layout","border:0,0")
			.setProperty("borderType","LOWERED_ETCHED")
			.getObject();
		Values = (JPanel) addElement(new ControlPanel(),"Values")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","Controls")
			.setProperty("layout","hbox")
			.getObject();
		// Dragging the slider writes E and then runs the model's Energy action; the label shows E
		// with up to two decimals.
		Energy = (JSlider) addElement(new ControlSlider(),"Energy")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Values")
			.setProperty("variable","E")
			.setProperty("minimum","0")
			.setProperty("maximum","4.0")
			.setProperty("format",_simulation.translateString("View.Energy.format","E = 0.##"))
			.setProperty("action","_model._method_for_Energy_action()")
			.setProperty("tooltip",_simulation.translateString("View.Energy.tooltip","Energy"))
			.getObject();
		// Checkbox bound to graph, so ticking it shows graphDialog through that dialog's "visible"
		// binding.
		Graph = (JCheckBox) addElement(new ControlCheckBox(),"Graph")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Values")
			.setProperty("variable","graph")
			.setProperty("selected","false")
			.setProperty("text",_simulation.translateString("View.Graph.text","Graph"))
			.setProperty("mnemonic",_simulation.translateString("View.Graph.mnemonic","g"))
			.setProperty("tooltip",_simulation.translateString("View.Graph.tooltip","Show solution graph?"))
			.getObject();
		// Button bound to _isPaused: in one state it shows the play image and runs actionOn, in
		// the other the pause image and actionOff, so its look follows the simulation's paused
		// flag set in propagateValues.
		startButton = (JButton) addElement(new ControlTwoStateButton(),"startButton")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Values")
			.setProperty("variable","_isPaused")
			.setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation."))
			.setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
			.setProperty("actionOn","_model._method_for_startButton_actionOn()")
			.setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
			.setProperty("actionOff","_model._method_for_startButton_actionOff()")
			.getObject();
		// Runs the model's reset action; Alt+H acts as its mnemonic.
		resetButton = (JButton) addElement(new ControlButton(),"resetButton")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Values")
			.setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
			.setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","h"))
			.setProperty("action","_model._method_for_resetButton_action()")
			.setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Reset initial settings"))
			.getObject();
		// Pressing in the drawing area runs the model's Figure press action; coordinates are not
		// displayed.
		Figure = (DrawingPanel2D) addElement(new ControlDrawingPanel(),"Figure")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","Main")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("minimumX","-1.05")
			.setProperty("maximumX","1.05")
			.setProperty("minimumY","-1.05")
			.setProperty("maximumY","1.05")
			.setProperty("pressaction","_model._method_for_Figure_pressaction()")
			.setProperty("square","true")
			.setProperty("showCoordinates","false")
			.setProperty("tooltip",_simulation.translateString("View.Figure.tooltip","Click to stop simulation"))
			.getObject();
		// Upper-left half of the x channel: from x = -1.05 to -0.025 at y = 0.025; enabled is
		// false so the user cannot drag it.
		xaxis1 = (InteractiveArrow) addElement(new ControlArrow(),"xaxis1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Figure")
			.setProperty("x","-1.05")
			.setProperty("y","0.025")
			.setProperty("sizex","1.025")
			.setProperty("sizey","0")
			.setProperty("enabled","false")
			.setProperty("style","SEGMENT")
			.setProperty("color","0,128,0,255")
			.setProperty("stroke","1")
			.getObject();
		// Right-hand side of the lower half of the y channel, at x = 0.025 from y = -1.05 to
		// -0.025.
		yaxis1 = (InteractiveArrow) addElement(new ControlArrow(),"yaxis1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Figure")
			.setProperty("x","0.025")
			.setProperty("y","-1.05")
			.setProperty("sizex","0")
			.setProperty("sizey","1.025")
			.setProperty("enabled","false")
			.setProperty("style","SEGMENT")
			.setProperty("color","0,128,0,255")
			.setProperty("stroke","1")
			.getObject();
		// Lower-left half of the x channel, mirroring xaxis1 at y = -0.025.
		xaxis2 = (InteractiveArrow) addElement(new ControlArrow(),"xaxis2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Figure")
			.setProperty("x","-1.05")
			.setProperty("y","-0.025")
			.setProperty("sizex","1.025")
			.setProperty("sizey","0")
			.setProperty("enabled","false")
			.setProperty("style","SEGMENT")
			.setProperty("color","0,128,0,255")
			.setProperty("stroke","1")
			.getObject();
		// Left-hand side of the lower half of the y channel, at x = -0.025.
		yaxis2 = (InteractiveArrow) addElement(new ControlArrow(),"yaxis2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Figure")
			.setProperty("x","-0.025")
			.setProperty("y","-1.05")
			.setProperty("sizex","0")
			.setProperty("sizey","1.025")
			.setProperty("enabled","false")
			.setProperty("style","SEGMENT")
			.setProperty("color","0,128,0,255")
			.setProperty("stroke","1")
			.getObject();
		// Lower-right half of the x channel: from x = 0.025 to 1.05 at y = -0.025.
		xaxis3 = (InteractiveArrow) addElement(new ControlArrow(),"xaxis3")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Figure")
			.setProperty("x",".025")
			.setProperty("y","-0.025")
			.setProperty("sizex","1.025")
			.setProperty("sizey","0")
			.setProperty("enabled","false")
			.setProperty("style","SEGMENT")
			.setProperty("color","0,128,0,255")
			.setProperty("stroke","1")
			.getObject();
		// Left-hand side of the upper half of the y channel, from y = 0.025 to 1.05 at x = -0.025.
		yaxis3 = (InteractiveArrow) addElement(new ControlArrow(),"yaxis3")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Figure")
			.setProperty("x","-0.025")
			.setProperty("y","0.025")
			.setProperty("sizex","0")
			.setProperty("sizey","1.025")
			.setProperty("enabled","false")
			.setProperty("style","SEGMENT")
			.setProperty("color","0,128,0,255")
			.setProperty("stroke","1")
			.getObject();
		// Upper-right half of the x channel at y = 0.025.
		xaxis4 = (InteractiveArrow) addElement(new ControlArrow(),"xaxis4")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Figure")
			.setProperty("x",".025")
			.setProperty("y","0.025")
			.setProperty("sizex","1.025")
			.setProperty("sizey","0")
			.setProperty("enabled","false")
			.setProperty("style","SEGMENT")
			.setProperty("color","0,128,0,255")
			.setProperty("stroke","1")
			.getObject();
		// Right-hand side of the upper half of the y channel at x = 0.025.
		yaxis4 = (InteractiveArrow) addElement(new ControlArrow(),"yaxis4")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Figure")
			.setProperty("x","0.025")
			.setProperty("y","0.025")
			.setProperty("sizex","0")
			.setProperty("sizey","1.025")
			.setProperty("enabled","false")
			.setProperty("style","SEGMENT")
			.setProperty("color","0,128,0,255")
			.setProperty("stroke","1")
			.getObject();
		// Starts at (x, 0); its horizontal extent comes from the model's Rod sizex method and its
		// vertical extent is y, so the tip reaches height y at the offset that method returns.
		Rod = (InteractiveArrow) addElement(new ControlArrow(),"Rod")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Figure")
			.setProperty("x","x")
			.setProperty("y","0")
			.setProperty("sizex","%_model._method_for_Rod_sizex()%")
			.setProperty("sizey","y")
			.setProperty("enabled","false")
			.setProperty("style","SEGMENT")
			.setProperty("stroke","4")
			.getObject();
		// Disc 0.05 across, following x along the horizontal axis; it cannot be dragged because
		// enabled is false.
		Horizontal = (InteractiveParticle) addElement(new ControlParticle(),"Horizontal")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Figure")
			.setProperty("x","x")
			.setProperty("y","0")
			.setProperty("sizex",".05")
			.setProperty("sizey",".05")
			.setProperty("enabled","false")
			.setProperty("style","ELLIPSE")
			.setProperty("secondaryColor","blue")
			.setProperty("color","blue")
			.getObject();
		// Red disc of the same size, following y along the vertical axis.
		Vertical = (InteractiveParticle) addElement(new ControlParticle(),"Vertical")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Figure")
			.setProperty("x","0")
			.setProperty("y","y")
			.setProperty("sizex",".05")
			.setProperty("sizey",".05")
			.setProperty("enabled","false")
			.setProperty("style","ELLIPSE")
			.setProperty("secondaryColor","red")
			.setProperty("color","red")
			.getObject();
		// Dialog visibility follows graph; by default Main spans x from -2 to 338, so placing the
		// dialog at 346 puts it just to the right of the main window.
		graphDialog = (JDialog) addElement(new ControlDialog(),"graphDialog")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("waitForReset","true")
			.setProperty("title",_simulation.translateString("View.graphDialog.title","Posizioak"))
			.setProperty("layout","border")
			.setProperty("visible","graph")
			.setProperty("location","346,-12")
			.setProperty("size",_simulation.translateString("View.graphDialog.size","446,274"))
			.getObject();
		// Time axis autoscales while the vertical range stays at -1..1; pressing the plot runs the
		// model's Axis press action.
		Axis = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"Axis")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","graphDialog")
			.setProperty("autoscaleX","true")
			.setProperty("autoscaleY","false")
			.setProperty("minimumY","-1")
			.setProperty("maximumY","1")
			.setProperty("pressaction","_model._method_for_Axis_pressaction()")
			.setProperty("title",_simulation.translateString("View.Axis.title","Motion of masses"))
			.setProperty("titleX",_simulation.translateString("View.Axis.titleX","t"))
			.setProperty("titleY",_simulation.translateString("View.Axis.titleY","x(t), y(t)"))
			.setProperty("xFormat",_simulation.translateString("View.Axis.xFormat","t = 0.##"))
			.setProperty("yFormat",_simulation.translateString("View.Axis.yFormat","x = 0.##"))
			.setProperty("tooltip",_simulation.translateString("View.Axis.tooltip","Click to erase"))
			.getObject();
		// Plots (t, x) as a connected line, keeping at most npoints points; norepeat skips a point
		// identical to the last one, as when time does not advance.
		xt = (InteractiveTrace) addElement(new ControlTrace(),"xt")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Axis")
			.setProperty("x","t")
			.setProperty("y","x")
			.setProperty("maxpoints","npoints")
			.setProperty("norepeat","true")
			.setProperty("connected","true")
			.setProperty("color","blue")
			.getObject();
		// Same as xt but for (t, y) in red, sharing the same npoints limit.
		yt = (InteractiveTrace) addElement(new ControlTrace(),"yt")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Axis")
			.setProperty("x","t")
			.setProperty("y","y")
			.setProperty("maxpoints","npoints")
			.setProperty("norepeat","true")
			.setProperty("connected","true")
			.setProperty("color","red")
			.getObject();
	}
	/**
	 * Restores only the fixed properties; bound ones such as Rod's x and sizes, the particles'
	 * moving coordinates, the traces' data and maxpoints, and graphDialog's visibility are left to
	 * follow the model.
	 */
	public void reset() {
		getElement("Main")
			.setProperty("title",_simulation.translateString("View.Main.title","Strange oscillator"))
			.setProperty("visible","true");
		getElement("Controls")
			.setProperty("borderType","LOWERED_ETCHED");
		// Only looks the element up; no property of Values is reset.
		getElement("Values");
		getElement("Energy")
			.setProperty("minimum","0")
			.setProperty("maximum","4.0")
			.setProperty("format",_simulation.translateString("View.Energy.format","E = 0.##"))
			.setProperty("tooltip",_simulation.translateString("View.Energy.tooltip","Energy"));
		getElement("Graph")
			.setProperty("selected","false")
			.setProperty("text",_simulation.translateString("View.Graph.text","Graph"))
			.setProperty("mnemonic",_simulation.translateString("View.Graph.mnemonic","g"))
			.setProperty("tooltip",_simulation.translateString("View.Graph.tooltip","Show solution graph?"));
		getElement("startButton")
			.setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation."))
			.setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
			.setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
		getElement("resetButton")
			.setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
			.setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","h"))
			.setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Reset initial settings"));
		getElement("Figure")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("minimumX","-1.05")
			.setProperty("maximumX","1.05")
			.setProperty("minimumY","-1.05")
			.setProperty("maximumY","1.05")
			.setProperty("square","true")
			.setProperty("showCoordinates","false")
			.setProperty("tooltip",_simulation.translateString("View.Figure.tooltip","Click to stop simulation"));
		getElement("xaxis1")
			.setProperty("x","-1.05")
			.setProperty("y","0.025")
			.setProperty("sizex","1.025")
			.setProperty("sizey","0")
			.setProperty("enabled","false")
			.setProperty("style","SEGMENT")
			.setProperty("color","0,128,0,255")
			.setProperty("stroke","1");
		getElement("yaxis1")
			.setProperty("x","0.025")
			.setProperty("y","-1.05")
			.setProperty("sizex","0")
			.setProperty("sizey","1.025")
			.setProperty("enabled","false")
			.setProperty("style","SEGMENT")
			.setProperty("color","0,128,0,255")
			.setProperty("stroke","1");
		getElement("xaxis2")
			.setProperty("x","-1.05")
			.setProperty("y","-0.025")
			.setProperty("sizex","1.025")
			.setProperty("sizey","0")
			.setProperty("enabled","false")
			.setProperty("style","SEGMENT")
			.setProperty("color","0,128,0,255")
			.setProperty("stroke","1");
		getElement("yaxis2")
			.setProperty("x","-0.025")
			.setProperty("y","-1.05")
			.setProperty("sizex","0")
			.setProperty("sizey","1.025")
			.setProperty("enabled","false")
			.setProperty("style","SEGMENT")
			.setProperty("color","0,128,0,255")
			.setProperty("stroke","1");
		getElement("xaxis3")
			.setProperty("x",".025")
			.setProperty("y","-0.025")
			.setProperty("sizex","1.025")
			.setProperty("sizey","0")
			.setProperty("enabled","false")
			.setProperty("style","SEGMENT")
			.setProperty("color","0,128,0,255")
			.setProperty("stroke","1");
		getElement("yaxis3")
			.setProperty("x","-0.025")
			.setProperty("y","0.025")
			.setProperty("sizex","0")
			.setProperty("sizey","1.025")
			.setProperty("enabled","false")
			.setProperty("style","SEGMENT")
			.setProperty("color","0,128,0,255")
			.setProperty("stroke","1");
		getElement("xaxis4")
			.setProperty("x",".025")
			.setProperty("y","0.025")
			.setProperty("sizex","1.025")
			.setProperty("sizey","0")
			.setProperty("enabled","false")
			.setProperty("style","SEGMENT")
			.setProperty("color","0,128,0,255")
			.setProperty("stroke","1");
		getElement("yaxis4")
			.setProperty("x","0.025")
			.setProperty("y","0.025")
			.setProperty("sizex","0")
			.setProperty("sizey","1.025")
			.setProperty("enabled","false")
			.setProperty("style","SEGMENT")
			.setProperty("color","0,128,0,255")
			.setProperty("stroke","1");
		// Only the constant parts of the rod are restored; its position and size stay bound to the
		// model.
		getElement("Rod")
			.setProperty("y","0")
			.setProperty("enabled","false")
			.setProperty("style","SEGMENT")
			.setProperty("stroke","4");
		getElement("Horizontal")
			.setProperty("y","0")
			.setProperty("sizex",".05")
			.setProperty("sizey",".05")
			.setProperty("enabled","false")
			.setProperty("style","ELLIPSE")
			.setProperty("secondaryColor","blue")
			.setProperty("color","blue");
		getElement("Vertical")
			.setProperty("x","0")
			.setProperty("sizex",".05")
			.setProperty("sizey",".05")
			.setProperty("enabled","false")
			.setProperty("style","ELLIPSE")
			.setProperty("secondaryColor","red")
			.setProperty("color","red");
		// Only the title is reapplied; size and location stay as the user left them.
		getElement("graphDialog")
			.setProperty("title",_simulation.translateString("View.graphDialog.title","Posizioak"));
		getElement("Axis")
			.setProperty("autoscaleX","true")
			.setProperty("autoscaleY","false")
			.setProperty("minimumY","-1")
			.setProperty("maximumY","1")
			.setProperty("title",_simulation.translateString("View.Axis.title","Motion of masses"))
			.setProperty("titleY",_simulation.translateString("View.Axis.titleY","x(t), y(t)"))
			.setProperty("xFormat",_simulation.translateString("View.Axis.xFormat","t = 0.##"))
			.setProperty("yFormat",_simulation.translateString("View.Axis.yFormat","x = 0.##"))
			.setProperty("tooltip",_simulation.translateString("View.Axis.tooltip","Click to erase"));
		getElement("xt")
			.setProperty("norepeat","true")
			.setProperty("connected","true")
			.setProperty("color","blue");
		getElement("yt")
			.setProperty("norepeat","true")
			.setProperty("connected","true")
			.setProperty("color","red");
		// Called last, after every element has its fixed properties back, so the base class resets
		// with them already in place.
		super.reset();
	}
}
