/*
 * Builds and binds the interface of a two-panel orbit simulation: a plot of energy against r with
 * an effective-potential curve, a square x–y panel with the orbit drawn in polar form, a zoom
 * slider and a grid of fields, check boxes and buttons. The constructor links the view to the
 * simulation and its kepler model, builds every element in createControl and then registers one
 * listener per model variable. Data flows both ways through named variables: propagateValues
 * copies model fields into the view, and read(String) copies a single changed view variable back
 * into the matching model field. reset reapplies the fixed and translated element properties
 * before handing off to the superclass reset.
 */
package users.ehu.jma.central_forces.kepler;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlAnalyticCurve;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractivePoligon;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

/**
 * View class for the kepler model.
 */
	class keplerView extends EjsControl implements View
{

	/**
	 * Simulation this view serves; supplies the playing/paused state in propagateValues and
	 * translateString for every user-visible text.
	 */
	private keplerSimulation _simulation = null;
	/**
	 * Model obtained by casting the simulation's model; read(String) writes its public fields
	 * directly, and element actions name its _method_for_ methods.
	 */
	private kepler _model = null;
	/**
	 * The widget fields from here down stay null until createControl runs inside the constructor,
	 * which fills each one from the object its element returns.
	 */
	public Component Main;
	public JPanel Graphs;
	public PlottingPanel2D Dim1;
	public InteractiveParticle Axis0;
	public InteractivePoligon Effective;
	public InteractivePoligon Orbit1;
	public InteractiveParticle Particle1;
	public DrawingPanel2D Dim2;
	public InteractiveArrow Runge;
	public InteractivePoligon PolarOrbit;
	public InteractiveParticle Particle;
	public InteractiveParticle Center;
	public JSlider Zoom;
	public JPanel Down;
	public JPanel Buttons;
	public JTextField BE;
	public JTextField Br;
	public JTextField Bphi;
	public JCheckBox Battractive;
	public JCheckBox Baway;
	public JCheckBox Borbits;
	public JTextField Besz;
	public JTextField Bdt;
	public JTextField Bphi0;
	public JButton startButton;
	public JButton stepButton;
	public JButton resetButton;

	/**
	 * The order of steps matters: the model is reset before the elements exist, element updates
	 * are switched off while they are built, and the listeners come last, after the second
	 * update() has pushed model values into the new elements.
	 */
	public keplerView (final keplerSimulation _simulation, final String _vName, final Frame _vFrame) {
		super(_simulation, _vName, _vFrame);
		// Remember the simulation and the model
		this._simulation = _simulation;
		// The cast fails with a ClassCastException if the simulation's model is not a kepler
		// instance.
		_model = (kepler) _simulation.getModel();
		// Registers the simulation and model as targets so that action strings such as
		// "_model._method_for_BE_action()" can be resolved to calls on them.
		addTarget("_simulation", _simulation);
		addTarget("_model", _model);
		// Resetting the model before the view is built means the first propagateValues already
		// sees the model's initial state.
		_model.reset();
		// Prepare variables
		initialize();
		// Disable updating
		setUpdateSimulation(false);
		// Set the codebase for document base images
		try { setUserCodebase(new URL(java.lang.System.getProperty("jnlp.codebase"))); }
		catch (Exception exc) {}
		// Creates all views
		update();
		// Creates control after views (if they are placed over views)
		createControl ();
		// Enable updating
		addElementsMenuEntries();
		// This second update runs after createControl, so the elements now exist and receive the
		// current model values through the variables they are bound to.
		update();
		// Model updates from the view are switched back on only now, so building and filling the
		// elements does not write half-set values back into the model.
		setUpdateSimulation(true);
		// Each of the 17 names registered here is also handled by read(String) and set in
		// propagateValues; a new model variable needs an entry in all three places, or view
		// changes to it will not reach the model.
		addListener("t", "apply(\"t\")");
		addListener("r", "apply(\"r\")");
		addListener("phi", "apply(\"phi\")");
		addListener("x", "apply(\"x\")");
		addListener("y", "apply(\"y\")");
		addListener("E", "apply(\"E\")");
		addListener("phi0", "apply(\"phi0\")");
		addListener("ecc", "apply(\"ecc\")");
		addListener("k", "apply(\"k\")");
		addListener("attractive", "apply(\"attractive\")");
		addListener("away", "apply(\"away\")");
		addListener("dt", "apply(\"dt\")");
		addListener("orbits", "apply(\"orbits\")");
		addListener("phimax", "apply(\"phimax\")");
		addListener("rmax","apply(\"rmax\")");	// System receives that someone has changed rmax; it just executes apply("rmax")
		addListener("rmin","apply(\"rmin\")");	// System receives that someone has changed rmin; it just executes apply("rmin")
		addListener("xmax","apply(\"xmax\")");	// System receives that someone has changed xmax; it just executes apply("xmax")
	}

	/**
	 * To properly update when something changes
	 */
	public void read () {}

	/**
	 * To properly update when something changes
	 * @param _vName String
	 */
	public void read (final String _vName) {
		// The tests are separate ifs rather than else-ifs, but the names are distinct, so at most
		// one branch runs; an unknown or null name matches none ("t".equals(null) is false) and
		// nothing changes.
		if ("t".equals(_vName)) {
			_model.t = getDouble("t");
		}
		if ("r".equals(_vName)) {
			_model.r = getDouble("r");
		}
		if ("phi".equals(_vName)) {
			_model.phi = getDouble("phi");
		}
		if ("x".equals(_vName)) {
			_model.x = getDouble("x");
		}
		if ("y".equals(_vName)) {
			_model.y = getDouble("y");
		}
		if ("E".equals(_vName)) {
			_model.E = getDouble("E");
		}
		if ("phi0".equals(_vName)) {
			_model.phi0 = getDouble("phi0");
		}
		if ("ecc".equals(_vName)) {
			_model.ecc = getDouble("ecc");
		}
		if ("k".equals(_vName)) {
			_model.k = getDouble("k");
		}
		if ("attractive".equals(_vName)) {
			// Boolean variables are read with getBoolean and the rest with getDouble, matching the
			// types setValue publishes in propagateValues.
			_model.attractive = getBoolean("attractive");
		}
		if ("away".equals(_vName)) {
			_model.away = getBoolean("away");
		}
		if ("dt".equals(_vName)) {
			_model.dt = getDouble("dt");
		}
		if ("orbits".equals(_vName)) {
			_model.orbits = getBoolean("orbits");
		}
		if ("phimax".equals(_vName)) {
			_model.phimax = getDouble("phimax");
		}
		if ("rmax".equals(_vName)) {
			_model.rmax = getDouble("rmax");
		}
		if ("rmin".equals(_vName)) {
			_model.rmin = getDouble("rmin");
		}
		if ("xmax".equals(_vName)) {
			_model.xmax = getDouble("xmax");
		}
	}

	/**
	 * Copies the current model values into the view
	 */
	@Override
	public void propagateValues () {
		// _isPlaying and _isPaused come from the simulation, not the model; _isPaused drives the
		// enabled and editable properties of the particles, the text fields and the check boxes,
		// and also backs the start button.
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		// The remaining values are copied one for one from the model fields, under the same names
		// that read(String) uses in the other direction.
		setValue("t", _model.t);
		setValue("r", _model.r);
		setValue("phi", _model.phi);
		setValue("x", _model.x);
		setValue("y", _model.y);
		setValue("E", _model.E);
		setValue("phi0", _model.phi0);
		setValue("ecc", _model.ecc);
		setValue("k", _model.k);
		setValue("attractive", _model.attractive);
		setValue("away", _model.away);
		setValue("dt", _model.dt);
		setValue("orbits", _model.orbits);
		setValue("phimax", _model.phimax);
		setValue("rmax", _model.rmax);
		setValue("rmin", _model.rmin);
		setValue("xmax", _model.xmax);
	}

	/**
	 * Create the control elements
	 */
	private void createControl () {
		// Hidden 100x100 frame added before Main; it is never made visible and reset does not
		// touch it.
		addElement (new ControlFrame(), "_TOP_SECRET_")
			.setProperty("waitForReset","true")
			.setProperty("visible","false")
			.setProperty("background","green")
			.setProperty("size","100,100");
		// Main uses a border layout: Graphs goes in the center, the Zoom slider on the east side
		// and the Down panel at the south; exiting the window runs the model's _onExit. Every
		// element here sets _ejs_SecondAction_ to updateAfterModelAction(), a second call made
		// after the element's own action.
		Main = (Component) addElement (new ControlFrame(), "Main")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("exit","true")
			.setProperty("onExit","_model._onExit()")
			.setProperty("waitForReset","true")
			.setProperty("title",_simulation.translateString("View.Main.title","Newtonian orbits and equivalent problem"))
			.setProperty("layout","border")
			.setProperty("visible","true")
			.setProperty("location","-2,7")
			.setProperty("size",_simulation.translateString("View.Main.size","636,354"))
			.getObject();
		// A 1x2 grid with no gaps, so Dim1 and Dim2 share the width equally, side by side.
		Graphs = (JPanel) addElement (new ControlPanel(), "Graphs")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","Main")
			.setProperty("layout","grid:1,2,0,0")
			.getObject();
		// Fixed vertical range from -0.6 to 2 while the horizontal range runs from 0 to the
		// current xmax, so the Zoom slider rescales only the r axis; a mouse press calls the
		// model's Dim1 press handler.
		Dim1 = (PlottingPanel2D) addElement (new ControlPlottingPanel(), "Dim1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","west")
			.setProperty("parent","Graphs")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("minimumX","0")
			.setProperty("maximumX","xmax")
			.setProperty("minimumY","-.6")
			.setProperty("maximumY","2")
			.setProperty("pressaction","_model._method_for_Dim1_pressaction()")
			.setProperty("title",_simulation.translateString("View.Dim1.title","Equivalent problem"))
			.setProperty("axesType","Cartesian2")
			.setProperty("titleX",_simulation.translateString("View.Dim1.titleX","r"))
			.setProperty("titleY",_simulation.translateString("View.Dim1.titleY","Energy"))
			.setProperty("square","false")
			.setProperty("xFormat",_simulation.translateString("View.Dim1.xFormat","r=0.###"))
			.setProperty("yFormat",_simulation.translateString("View.Dim1.yFormat","E=0.###"))
			.setProperty("tooltip",_simulation.translateString("View.Dim1.tooltip","Use mouse to select position and energy"))
			.getObject();
		// Drawn at height 0 with zero height and width xmax, so it shows as a flat marker along
		// E=0 that stretches with the zoom; its x position comes from a model method.
		Axis0 = (InteractiveParticle) addElement (new ControlParticle(), "Axis0")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Dim1")
			.setProperty("x","%_model._method_for_Axis0_x()%")
			.setProperty("y","0")
			.setProperty("sizex","xmax")
			.setProperty("sizey","0")
			.setProperty("enabled","false")
			.setProperty("secondaryColor","0,128,0,255")
			.setProperty("color","null")
			.getObject();
		// Plots y = -k/s + 0.5/s² for s from 0.1 to xmax with 100 points; with k=1, at s=1 this
		// gives -1+0.5 = -0.5, the lowest point of the curve, while at s=0.1 it gives -10+50 = 40,
		// far above the top of the plot at 2.
		Effective = (InteractivePoligon) addElement (new ControlAnalyticCurve(), "Effective")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Dim1")
			.setProperty("points","100")
			.setProperty("min",".1")
			.setProperty("max","xmax")
			.setProperty("variable","s")
			.setProperty("functionx","s")
			.setProperty("functiony","-k/s+.5/s/s")
			.setProperty("javaSyntax","true")
			.setProperty("color","red")
			.setProperty("stroke","2")
			.setProperty("enabled","false")
			.getObject();
		// Only two points, from rmin to rmax at constant height E, so it draws a horizontal
		// segment between the two radii; shown only while orbits is true.
		Orbit1 = (InteractivePoligon) addElement (new ControlAnalyticCurve(), "Orbit1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Dim1")
			.setProperty("points","2")
			.setProperty("min","rmin")
			.setProperty("max","rmax")
			.setProperty("variable","s")
			.setProperty("functionx","s")
			.setProperty("functiony","E")
			.setProperty("javaSyntax","true")
			.setProperty("color","blue")
			.setProperty("visible","orbits")
			.setProperty("enabled","false")
			.getObject();
		// Marks the current (r, E) on the energy plot; it can be dragged only while paused, and
		// the drag and release actions hand the new position to model methods.
		Particle1 = (InteractiveParticle) addElement (new ControlParticle(), "Particle1")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Dim1")
			.setProperty("x","r")
			.setProperty("y","E")
			.setProperty("z","0.0")
			.setProperty("sizex","0.12")
			.setProperty("sizey","0.08")
			.setProperty("enabled","_isPaused")
			.setProperty("dragaction","_model._method_for_Particle1_dragaction()")
			.setProperty("action","_model._method_for_Particle1_action()")
			.setProperty("color","0,128,0,255")
			.getObject();
		// Square panel whose upper limits on both axes follow xmax; the lower limits come from
		// model methods, so the visible region depends on both the model and the zoom.
		Dim2 = (DrawingPanel2D) addElement (new ControlDrawingPanel(), "Dim2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Graphs")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("minimumX","%_model._method_for_Dim2_minimumX()%")
			.setProperty("maximumX","xmax")
			.setProperty("minimumY","%_model._method_for_Dim2_minimumY()%")
			.setProperty("maximumY","xmax")
			.setProperty("pressaction","_model._method_for_Dim2_pressaction()")
			.setProperty("square","true")
			.setProperty("background","white")
			.setProperty("tooltip",_simulation.translateString("View.Dim2.tooltip","Choose position with mouse"))
			.getObject();
		// Arrow whose origin and components all come from model methods; shown only while orbits
		// is true.
		Runge = (InteractiveArrow) addElement (new ControlArrow(), "Runge")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Dim2")
			.setProperty("x","%_model._method_for_Runge_x()%")
			.setProperty("y","%_model._method_for_Runge_y()%")
			.setProperty("sizex","%_model._method_for_Runge_sizex()%")
			.setProperty("sizey","%_model._method_for_Runge_sizey()%")
			.setProperty("visible","orbits")
			.setProperty("enabled","false")
			.setProperty("color","magenta")
			.setProperty("secondaryColor","magenta")
			.getObject();
		// Polar curve with r = 1/(ecc·cos(s−phi0)+k), plotted as x = r·cos s, y = r·sin s over a
		// range of s set by model methods; with ecc=0 and k=1, r is 1 for every s and the curve is
		// a unit circle around the origin.
		PolarOrbit = (InteractivePoligon) addElement (new ControlAnalyticCurve(), "PolarOrbit")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Dim2")
			.setProperty("points","100")
			.setProperty("min","%_model._method_for_PolarOrbit_min()%")
			.setProperty("max","%_model._method_for_PolarOrbit_max()%")
			.setProperty("variable","s")
			.setProperty("functionx","Math.cos(s)/(ecc*Math.cos(s-phi0)+k)")
			.setProperty("functiony","Math.sin(s)/(ecc*Math.cos(s-phi0)+k)")
			.setProperty("javaSyntax","true")
			.setProperty("color","blue")
			.setProperty("visible","orbits")
			.setProperty("enabled","false")
			.getObject();
		// Sits at the model's (x, y); pressing, dragging and releasing it while paused call model
		// methods, so a new start position can be picked with the mouse.
		Particle = (InteractiveParticle) addElement (new ControlParticle(), "Particle")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Dim2")
			.setProperty("x","x")
			.setProperty("y","y")
			.setProperty("sizex",".2")
			.setProperty("sizey",".2")
			.setProperty("enabled","_isPaused")
			.setProperty("pressaction","_model._method_for_Particle_pressaction()")
			.setProperty("dragaction","_model._method_for_Particle_dragaction()")
			.setProperty("action","_model._method_for_Particle_action()")
			.setProperty("color","0,128,0,255")
			.getObject();
		// No position is set, so it stays at the element's default position; it is not
		// interactive.
		Center = (InteractiveParticle) addElement (new ControlParticle(), "Center")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Dim2")
			.setProperty("enabled","false")
			.setProperty("color","black")
			.getObject();
		// Vertical slider that writes xmax directly, between 1 and 10; lowering it shrinks the r
		// axis of Dim1, the range of the effective curve and both axes of Dim2.
		Zoom = (JSlider) addElement (new ControlSlider(), "Zoom")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","east")
			.setProperty("parent","Main")
			.setProperty("variable","xmax")
			.setProperty("minimum","1")
			.setProperty("maximum","10")
			.setProperty("orientation","VERTICAL")
			.setProperty("tooltip",_simulation.translateString("View.Zoom.tooltip","Zoom"))
			.getObject();
		// Bottom strip in border layout with an etched border; its only child, Buttons, fills the
		// center.
		Down = (JPanel) addElement (new ControlPanel(), "Down")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","Main")
			.setProperty("layout","border")
			.setProperty("borderType","LOWERED_ETCHED")
			.getObject();
		// Grid of 2 rows by 6 columns; the twelve children added below (nine fields and check
		// boxes, then start, step and reset) fill it exactly, in the order they are added.
		Buttons = (JPanel) addElement (new ControlPanel(), "Buttons")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","Down")
			.setProperty("layout","grid:2,6,0,0")
			.getObject();
		// Energy field bound to E; it can be edited only while paused, and entering a value runs
		// the model's BE action.
		BE = (JTextField) addElement (new ControlNumberField(), "BE")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Buttons")
			.setProperty("variable","E")
			.setProperty("format",_simulation.translateString("View.BE.format","E = 0.###"))
			.setProperty("editable","_isPaused")
			.setProperty("action","_model._method_for_BE_action()")
			.setProperty("foreground","blue")
			.setProperty("tooltip",_simulation.translateString("View.BE.tooltip","Mechanical energy"))
			.getObject();
		Br = (JTextField) addElement (new ControlNumberField(), "Br")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Buttons")
			.setProperty("variable","r")
			.setProperty("format",_simulation.translateString("View.Br.format","r = 0.###"))
			.setProperty("editable","_isPaused")
			.setProperty("action","_model._method_for_Br_action()")
			.setProperty("foreground","0,128,0,255")
			.setProperty("tooltip",_simulation.translateString("View.Br.tooltip","Polar distance"))
			.getObject();
		// Display-only field for phi; there is no action, so the angle cannot be set here.
		Bphi = (JTextField) addElement (new ControlNumberField(), "Bphi")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Buttons")
			.setProperty("variable","phi")
			.setProperty("format",_simulation.translateString("View.Bphi.format","$\\phi$ = 0.###"))
			.setProperty("editable","false")
			.setProperty("tooltip",_simulation.translateString("View.Bphi.tooltip","Polar angle"))
			.getObject();
		// Starts selected; it can be changed only while paused, and the change runs a model action
		// as well as writing the attractive variable.
		Battractive = (JCheckBox) addElement (new ControlCheckBox(), "Battractive")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Buttons")
			.setProperty("variable","attractive")
			.setProperty("selected","true")
			.setProperty("text",_simulation.translateString("View.Battractive.text","Attractive"))
			.setProperty("mnemonic",_simulation.translateString("View.Battractive.mnemonic","a"))
			.setProperty("enabled","_isPaused")
			.setProperty("action","_model._method_for_Battractive_action()")
			.setProperty("tooltip",_simulation.translateString("View.Battractive.tooltip","Attractive or repulsive force"))
			.getObject();
		Baway = (JCheckBox) addElement (new ControlCheckBox(), "Baway")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Buttons")
			.setProperty("variable","away")
			.setProperty("selected","false")
			.setProperty("text",_simulation.translateString("View.Baway.text","Away"))
			.setProperty("mnemonic",_simulation.translateString("View.Baway.mnemonic","w"))
			.setProperty("enabled","_isPaused")
			.setProperty("action","_model._method_for_Baway_action()")
			.setProperty("tooltip",_simulation.translateString("View.Baway.tooltip","Initially moving away"))
			.getObject();
		// Unlike the other check boxes, it has no enabled binding or action, so it works while
		// running; toggling orbits shows or hides Orbit1, the arrow and PolarOrbit.
		Borbits = (JCheckBox) addElement (new ControlCheckBox(), "Borbits")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Buttons")
			.setProperty("variable","orbits")
			.setProperty("text",_simulation.translateString("View.Borbits.text","Orbit"))
			.setProperty("mnemonic",_simulation.translateString("View.Borbits.mnemonic","o"))
			.setProperty("tooltip",_simulation.translateString("View.Borbits.tooltip","Show orbit?"))
			.getObject();
		// Display-only field bound to ecc.
		Besz = (JTextField) addElement (new ControlNumberField(), "Besz")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Buttons")
			.setProperty("variable","ecc")
			.setProperty("format",_simulation.translateString("View.Besz.format","$\\epsilon$ = 0.###"))
			.setProperty("editable","false")
			.setProperty("tooltip",_simulation.translateString("View.Besz.tooltip","Eccentricity"))
			.getObject();
		// Bound to dt with no action and no editable property set, so any value typed in reaches
		// the model only through read(String).
		Bdt = (JTextField) addElement (new ControlNumberField(), "Bdt")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Buttons")
			.setProperty("variable","dt")
			.setProperty("format",_simulation.translateString("View.Bdt.format","$\\Delta$t = 0.###"))
			.setProperty("tooltip",_simulation.translateString("View.Bdt.tooltip","Integration step length"))
			.getObject();
		// Editable only while paused; the model's Bphi0 action runs after an edit. The magenta
		// text matches the color of the arrow in Dim2.
		Bphi0 = (JTextField) addElement (new ControlNumberField(), "Bphi0")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Buttons")
			.setProperty("variable","phi0")
			.setProperty("format",_simulation.translateString("View.Bphi0.format","per = 0.###"))
			.setProperty("editable","_isPaused")
			.setProperty("action","_model._method_for_Bphi0_action()")
			.setProperty("foreground","magenta")
			.setProperty("tooltip",_simulation.translateString("View.Bphi0.tooltip","Pericentron direction"))
			.getObject();
		// Two-state button bound to _isPaused: the play image and actionOn appear in one state,
		// the pause image and actionOff in the other, and both actions are model methods.
		startButton = (JButton) addElement (new ControlTwoStateButton(), "startButton")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Buttons")
			.setProperty("variable","_isPaused")
			.setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation."))
			.setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
			.setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g"))
			.setProperty("actionOn","_model._method_for_startButton_actionOn()")
			.setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
			.setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s"))
			.setProperty("actionOff","_model._method_for_startButton_actionOff()")
			.getObject();
		// Runs the model's step action once per click.
		stepButton = (JButton) addElement (new ControlButton(), "stepButton")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Buttons")
			.setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif"))
			.setProperty("action","_model._method_for_stepButton_action()")
			.setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Single step the simulation"))
			.getObject();
		// Runs the model's reset action; the mnemonic is a translated string whose default is "r".
		resetButton = (JButton) addElement (new ControlButton(), "resetButton")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Buttons")
			.setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
			.setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","r"))
			.setProperty("action","_model._method_for_resetButton_action()")
			.setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Resets the initial conditions."))
			.getObject();
	}

	/**
	 * Reset the elements in the control
	 */
	@Override
	public void reset () {
		// Only literal and translated properties are reapplied here; properties bound to variables
		// (xmax, rmin, E and so on) and most action strings are not set again, since they follow
		// the model through the variable bindings.
		getElement ("Main")
			.setProperty("title",_simulation.translateString("View.Main.title","Newtonian orbits and equivalent problem"))
			.setProperty("visible","true");
		// Fetches the element without setting any properties.
		getElement ("Graphs");
		getElement ("Dim1")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("minimumX","0")
			.setProperty("minimumY","-.6")
			.setProperty("maximumY","2")
			.setProperty("title",_simulation.translateString("View.Dim1.title","Equivalent problem"))
			.setProperty("axesType","Cartesian2")
			.setProperty("titleY",_simulation.translateString("View.Dim1.titleY","Energy"))
			.setProperty("square","false")
			.setProperty("xFormat",_simulation.translateString("View.Dim1.xFormat","r=0.###"))
			.setProperty("yFormat",_simulation.translateString("View.Dim1.yFormat","E=0.###"))
			.setProperty("tooltip",_simulation.translateString("View.Dim1.tooltip","Use mouse to select position and energy"));
		// Width and x position are not reset because they follow xmax and a model method.
		getElement ("Axis0")
			.setProperty("y","0")
			.setProperty("sizey","0")
			.setProperty("enabled","false")
			.setProperty("secondaryColor","0,128,0,255")
			.setProperty("color","null");
		getElement ("Effective")
			.setProperty("points","100")
			.setProperty("min",".1")
			.setProperty("variable","s")
			.setProperty("functionx","s")
			.setProperty("functiony","-k/s+.5/s/s")
			.setProperty("javaSyntax","true")
			.setProperty("color","red")
			.setProperty("stroke","2")
			.setProperty("enabled","false");
		// Its range and height are left out because they are bound to rmin, rmax and E; visibility
		// stays bound to orbits.
		getElement ("Orbit1")
			.setProperty("points","2")
			.setProperty("variable","s")
			.setProperty("functionx","s")
			.setProperty("javaSyntax","true")
			.setProperty("color","blue")
			.setProperty("enabled","false");
		// Position, enabled state and actions are left out; only size, depth and color are
		// restored.
		getElement ("Particle1")
			.setProperty("z","0.0")
			.setProperty("sizex","0.12")
			.setProperty("sizey","0.08")
			.setProperty("color","0,128,0,255");
		getElement ("Dim2")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("square","true")
			.setProperty("background","white")
			.setProperty("tooltip",_simulation.translateString("View.Dim2.tooltip","Choose position with mouse"));
		getElement ("Runge")
			.setProperty("enabled","false")
			.setProperty("color","magenta")
			.setProperty("secondaryColor","magenta");
		getElement ("PolarOrbit")
			.setProperty("points","100")
			.setProperty("variable","s")
			.setProperty("functionx","Math.cos(s)/(ecc*Math.cos(s-phi0)+k)")
			.setProperty("functiony","Math.sin(s)/(ecc*Math.cos(s-phi0)+k)")
			.setProperty("javaSyntax","true")
			.setProperty("color","blue")
			.setProperty("enabled","false");
		getElement ("Particle")
			.setProperty("sizex",".2")
			.setProperty("sizey",".2")
			.setProperty("color","0,128,0,255");
		getElement ("Center")
			.setProperty("enabled","false")
			.setProperty("color","black");
		getElement ("Zoom")
			.setProperty("minimum","1")
			.setProperty("maximum","10")
			.setProperty("orientation","VERTICAL")
			.setProperty("tooltip",_simulation.translateString("View.Zoom.tooltip","Zoom"));
		getElement ("Down")
			.setProperty("borderType","LOWERED_ETCHED");
		getElement ("Buttons");
		getElement ("BE")
			.setProperty("format",_simulation.translateString("View.BE.format","E = 0.###"))
			.setProperty("foreground","blue")
			.setProperty("tooltip",_simulation.translateString("View.BE.tooltip","Mechanical energy"));
		getElement ("Br")
			.setProperty("format",_simulation.translateString("View.Br.format","r = 0.###"))
			.setProperty("foreground","0,128,0,255")
			.setProperty("tooltip",_simulation.translateString("View.Br.tooltip","Polar distance"));
		getElement ("Bphi")
			.setProperty("format",_simulation.translateString("View.Bphi.format","$\\phi$ = 0.###"))
			.setProperty("editable","false")
			.setProperty("tooltip",_simulation.translateString("View.Bphi.tooltip","Polar angle"));
		getElement ("Battractive")
			.setProperty("selected","true")
			.setProperty("text",_simulation.translateString("View.Battractive.text","Attractive"))
			.setProperty("mnemonic",_simulation.translateString("View.Battractive.mnemonic","a"))
			.setProperty("tooltip",_simulation.translateString("View.Battractive.tooltip","Attractive or repulsive force"));
		getElement ("Baway")
			.setProperty("selected","false")
			.setProperty("text",_simulation.translateString("View.Baway.text","Away"))
			.setProperty("mnemonic",_simulation.translateString("View.Baway.mnemonic","w"))
			.setProperty("tooltip",_simulation.translateString("View.Baway.tooltip","Initially moving away"));
		getElement ("Borbits")
			.setProperty("text",_simulation.translateString("View.Borbits.text","Orbit"))
			.setProperty("mnemonic",_simulation.translateString("View.Borbits.mnemonic","o"))
			.setProperty("tooltip",_simulation.translateString("View.Borbits.tooltip","Show orbit?"));
		getElement ("Besz")
			.setProperty("format",_simulation.translateString("View.Besz.format","$\\epsilon$ = 0.###"))
			.setProperty("editable","false")
			.setProperty("tooltip",_simulation.translateString("View.Besz.tooltip","Eccentricity"));
		getElement ("Bdt")
			.setProperty("format",_simulation.translateString("View.Bdt.format","$\\Delta$t = 0.###"))
			.setProperty("tooltip",_simulation.translateString("View.Bdt.tooltip","Integration step length"));
		getElement ("Bphi0")
			.setProperty("format",_simulation.translateString("View.Bphi0.format","per = 0.###"))
			.setProperty("foreground","magenta")
			.setProperty("tooltip",_simulation.translateString("View.Bphi0.tooltip","Pericentron direction"));
		getElement ("startButton")
			.setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation."))
			.setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
			.setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g"))
			.setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
			.setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s"));
		getElement ("stepButton")
			.setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif"))
			.setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Single step the simulation"));
		getElement ("resetButton")
			.setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
			.setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Resets the initial conditions."));
		// The superclass reset runs only after every element's properties have been restored.
		super.reset();
	}
}
