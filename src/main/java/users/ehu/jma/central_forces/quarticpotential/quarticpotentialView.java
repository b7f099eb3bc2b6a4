/*
 * Builds the Easy Java Simulations window for a particle moving in a central potential, and keeps
 * it in step with the model object. The constructor resets the model, builds every element in
 * createControl, then registers a listener for each of the eighteen model variable names. Data
 * flows both ways through those same names: read(String) copies one edited view value into the
 * matching model field, and propagateValues pushes every model field, plus the simulation's
 * playing and paused flags, back into the view. Element properties given as a variable name such
 * as "xmax", "E" or "orbits" tie the display to those shared values, and action strings call
 * methods on the registered "_model" target.
 */
package users.ehu.jma.central_forces.quarticpotential;

import java.awt.Component;
import java.awt.Frame;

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
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractivePoligon;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

/**
 * Ties one quarticpotentialSimulation and its model to the widgets and drawables below; the public
 * fields hold the built components for direct access.
 */
class quarticpotentialView extends EjsControl implements View {
/**
 * Source of the playing and paused flags pushed by propagateValues and of the translated texts
 * used in createControl and reset.
 */
private quarticpotentialSimulation _simulation;
/**
 * Cast from simulation.getModel() in the constructor, so a model of another type fails there with
 * a ClassCastException; read and propagateValues access its fields directly.
 */
private quarticpotential _model;

	/**
	 * These references are null until createControl runs in the constructor, and each is the
	 * object returned by getObject() for the element of the same name.
	 */
	public Component Main;
	public JPanel Graphics;
	/**
	 * Left panel of the Graphics grid, plotting energies against r; Plane is the right panel
	 * showing the orbit in x and y.
	 */
	public PlottingPanel2D Dim1;
	public InteractiveParticle Axis0;
	public InteractivePoligon Effective;
	public InteractivePoligon Potential;
	public InteractivePoligon Centrifugal;
	public InteractiveArrow Energy;
	public InteractiveArrow Energy2;
	public InteractiveParticle Particle1;
	public PlottingPanel2D Plane;
	public InteractiveParticle Center;
	public InteractiveTrace Orbit;
	public InteractiveParticle zmin;
	public InteractiveParticle zmax;
	public InteractiveParticle Particle;
	public JPanel Bottom;
	public JPanel Buttons;
	/**
	 * Number fields and check boxes inside the Buttons panel, each bound to the model variable
	 * named in its "variable" property.
	 */
	public JTextField BE;
	public JTextField Br;
	public JCheckBox Borbits;
	public JCheckBox Blimits;
	public JCheckBox Forward;
	public JTextField Bdt;
	public JTextField bTol;
	/**
	 * Run, single-step and reset controls; startButton switches on the "_isPaused" value set in
	 * propagateValues.
	 */
	public JButton startButton;
	public JButton stepButton;
	public JButton resetButton;
	public JSlider Zoom;

/**
 * The order of steps matters: the model is reset before initialize and createControl, so the first
 * update() pushes initialized field values, and simulation updates stay off until every element
 * exists.
 */
public quarticpotentialView(quarticpotentialSimulation simulation, String _ejs_vm_name, Frame _ejs_vm_frame) {
  super(simulation, _ejs_vm_name, _ejs_vm_frame);
  _simulation = simulation;
  // The model is taken from the simulation rather than passed in, so view and simulation share a
  // single model object.
  _model = (quarticpotential) simulation.getModel();
  // Registering both objects under these names lets action strings such as
  // "_model._method_for_BE_action()" below resolve to methods of this model.
  addTarget("_simulation",_simulation);
  addTarget("_model",_model);
  // Resetting here gives the model its starting values before any element is created or any value
  // is propagated.
  _model.reset();
  initialize();
  setUpdateSimulation(false);	// updates are disabled during initialization
  // Reads the jnlp.codebase system property as a URL; when the property is unset or malformed the
  // exception is swallowed and this call sets no codebase.
  try {
	  setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase")));
	} catch(Exception exc) { }
  // update() runs once before createControl and once after, so values are pushed both before and
  // after the elements exist.
  update();
  createControl();
  addElementsMenuEntries();
  update();
  // Only after this point can changes made in the view reach the simulation.
  setUpdateSimulation(true);	// updates are enabled after initialization
  // Each listener is registered under one model variable name with an action string that repeats
  // that name; the set of names matches the branches of read(String) and the variables in
  // propagateValues, so a new model variable needs an entry in all three places.
  addListener("t","apply(\"t\")");
  addListener("r","apply(\"r\")");
  addListener("phi","apply(\"phi\")");
  addListener("x","apply(\"x\")");
  addListener("y","apply(\"y\")");
  addListener("E","apply(\"E\")");
  addListener("k","apply(\"k\")");
  addListener("rp","apply(\"rp\")");
  addListener("dt","apply(\"dt\")");
  addListener("orbits","apply(\"orbits\")");
  addListener("limits","apply(\"limits\")");
  addListener("phimax","apply(\"phimax\")");
  addListener("rmax","apply(\"rmax\")");
  addListener("rmin","apply(\"rmin\")");
  addListener("tol","apply(\"tol\")");
  addListener("xmax","apply(\"xmax\")");
  addListener("forward","apply(\"forward\")");
  addListener("dtt","apply(\"dtt\")");
}

/**
 * The no-argument read does nothing; values reach the model only one name at a time through
 * read(String).
 */
public void read() {
}

/**
 * Copies the single view value called _ejs_vm_name into the model field of the same name, using
 * getDouble for numbers and getBoolean for the flags orbits, limits and forward. The tests are
 * independent, so an unknown name, or null (since "t".equals(null) is false), changes nothing.
 */
public void read(String _ejs_vm_name) {
  if ("t".equals(_ejs_vm_name)) {
    _model.t = getDouble("t");
  }
  if ("r".equals(_ejs_vm_name)) {
    _model.r = getDouble("r");
  }
  if ("phi".equals(_ejs_vm_name)) {
    _model.phi = getDouble("phi");
  }
  if ("x".equals(_ejs_vm_name)) {
    _model.x = getDouble("x");
  }
  if ("y".equals(_ejs_vm_name)) {
    _model.y = getDouble("y");
  }
  if ("E".equals(_ejs_vm_name)) {
    _model.E = getDouble("E");
  }
  if ("k".equals(_ejs_vm_name)) {
    _model.k = getDouble("k");
  }
  if ("rp".equals(_ejs_vm_name)) {
    _model.rp = getDouble("rp");
  }
  if ("dt".equals(_ejs_vm_name)) {
    _model.dt = getDouble("dt");
  }
  if ("orbits".equals(_ejs_vm_name)) {
    _model.orbits = getBoolean("orbits");
  }
  if ("limits".equals(_ejs_vm_name)) {
    _model.limits = getBoolean("limits");
  }
  if ("phimax".equals(_ejs_vm_name)) {
    _model.phimax = getDouble("phimax");
  }
  if ("rmax".equals(_ejs_vm_name)) {
    _model.rmax = getDouble("rmax");
  }
  if ("rmin".equals(_ejs_vm_name)) {
    _model.rmin = getDouble("rmin");
  }
  if ("tol".equals(_ejs_vm_name)) {
    _model.tol = getDouble("tol");
  }
  if ("xmax".equals(_ejs_vm_name)) {
    _model.xmax = getDouble("xmax");
  }
  if ("forward".equals(_ejs_vm_name)) {
    _model.forward = getBoolean("forward");
  }
  if ("dtt".equals(_ejs_vm_name)) {
    _model.dtt = getDouble("dtt");
  }
}

/**
 * Pushes every model field into the view under the names used by read(String) and by the element
 * properties, so any element bound to "r", "E", "xmax" and so on shows the model's current value
 * after this call.
 */
public void propagateValues() {
  // These two flags are not model fields; they come from the simulation and drive BE's and Br's
  // "editable", Forward's "enabled" and startButton's state.
  setValue("_isPlaying", _simulation.isPlaying());
  setValue("_isPaused", _simulation.isPaused());
  setValue("t", _model.t);
  setValue("r", _model.r);
  setValue("phi", _model.phi);
  setValue("x", _model.x);
  setValue("y", _model.y);
  setValue("E", _model.E);
  setValue("k", _model.k);
  setValue("rp", _model.rp);
  setValue("dt", _model.dt);
  setValue("orbits", _model.orbits);
  setValue("limits", _model.limits);
  setValue("phimax", _model.phimax);
  setValue("rmax", _model.rmax);
  setValue("rmin", _model.rmin);
  setValue("tol", _model.tol);
  setValue("xmax", _model.xmax);
  setValue("forward", _model.forward);
  setValue("dtt", _model.dtt);
}

/**
 * Creates each element with its parent, so an element must be added after the element it names as
 * "parent". Property values are either literal text, names of model variables ("xmax", "E",
 * "orbits"), or "%...%" strings calling a model method; every element also gets
 * "updateAfterModelAction()" as its second action.
 */
private void createControl() {
  // A hidden 100 by 100 frame named "_TOP_SECRET_" that is never made visible; like Main it waits
  // for reset.
  addElement((new ControlFrame()), "_TOP_SECRET_")
    .setProperty("waitForReset","true")
 	.setProperty("visible","false")
 	.setProperty("background","green")
 	.setProperty("size","100,100");
  // Main window with a border layout: Graphics in the centre, Bottom in the south and Zoom in the
  // east. Closing it calls the model's _onExit method and exits.
  Main = (java.awt.Component)addElement((new ControlFrame()), "Main")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
 	.setProperty("exit","true")
 	.setProperty("onExit","_model._onExit()")
 	.setProperty("waitForReset","true")
 	.setProperty("title",_simulation.translateString("View.Main.title","Central potential -k/r^4"))
 	.setProperty("layout","border")
 	.setProperty("visible","true")
 	.setProperty("size",_simulation.translateString("View.Main.size","640,380"))
 	.getObject();
  // A one-row, two-column grid; children fill it in the order they are added, so Dim1 takes the
  // left cell and Plane the right, whatever "position" they carry.
  Graphics = (JPanel)addElement((new ControlPanel()), "Graphics")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
 	.setProperty("position","center")
 	.setProperty("parent","Main")
 	.setProperty("layout","grid:1,2,0,0")
 	.getObject();
  // Fixed axes from r = 0 to xmax and energy from -0.1 to 0.4. Because maximumX is bound to
  // "xmax", the Zoom slider widens or narrows this plot as well as Plane. Clicks call the model's
  // Dim1 press method.
  Dim1 = (PlottingPanel2D)addElement((new ControlPlottingPanel()), "Dim1")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
 	.setProperty("position","west")
 	.setProperty("parent","Graphics")
 	.setProperty("autoscaleX","false")
 	.setProperty("autoscaleY","false")
 	.setProperty("minimumX","0")
 	.setProperty("maximumX","xmax")
 	.setProperty("minimumY","-.1")
 	.setProperty("maximumY",".4")
 	.setProperty("pressaction","_model._method_for_Dim1_pressaction()")
 	.setProperty("title",_simulation.translateString("View.Dim1.title","Equivalent problem"))
 	.setProperty("axesType","Cartesian2")
 	.setProperty("titleX",_simulation.translateString("View.Dim1.titleX","r"))
 	.setProperty("titleY",_simulation.translateString("View.Dim1.titleY","Energy"))
 	.setProperty("showCoordinates","true")
 	.setProperty("xFormat",_simulation.translateString("View.Dim1.xFormat","r=0.###"))
 	.setProperty("yFormat",_simulation.translateString("View.Dim1.yFormat","E=0.###"))
 	.getObject();
  // A zero-height element of width xmax at energy 0, drawn with the secondary green color and no
  // main color, so it marks the E = 0 level across the plot; its x comes from a model method.
  Axis0 = (InteractiveParticle)addElement((new ControlParticle()), "Axis0")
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
  // Effective curve 0.5/s² − 0.25/s⁴, the sum of the Centrifugal and Potential curves below. Its
  // slope −1/s³ + 1/s⁵ is zero at s = 1, where it peaks at 0.5 − 0.25 = 0.25, the same value BE
  // starts with. At s = 0.2 it gives 12.5 − 156.25 = −143.75, far below the minimumY of −0.1.
  Effective = (InteractivePoligon)addElement((new ControlAnalyticCurve()), "Effective")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
 	.setProperty("parent","Dim1")
 	.setProperty("points","100")
 	.setProperty("min",".2")
 	.setProperty("max","xmax")
 	.setProperty("variable","s")
 	.setProperty("functionx","s")
 	.setProperty("functiony",".5/s/s-0.25/(s*s*s*s)")
 	.setProperty("javaSyntax","true")
 	.setProperty("color","red")
 	.setProperty("stroke","2")
 	.setProperty("enabled","false")
 	.getObject();
  // Potential curve −0.25/s⁴, sampled at 100 points from 0.1 rather than 0.2. At s = 1 it is
  // −0.25; at s = 0.1 it is −2500.
  Potential = (InteractivePoligon)addElement((new ControlAnalyticCurve()), "Potential")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
 	.setProperty("parent","Dim1")
 	.setProperty("points","100")
 	.setProperty("min","0.1")
 	.setProperty("max","xmax")
 	.setProperty("variable","s")
 	.setProperty("functionx","s")
 	.setProperty("functiony","-0.25/(s*s*s*s)")
 	.setProperty("javaSyntax","true")
 	.setProperty("color","green")
 	.setProperty("stroke","1")
 	.setProperty("enabled","false")
 	.getObject();
  // Centrifugal term 0.5/s², always positive: 0.5 at s = 1 and 12.5 at s = 0.2.
  Centrifugal = (InteractivePoligon)addElement((new ControlAnalyticCurve()), "Centrifugal")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
 	.setProperty("parent","Dim1")
 	.setProperty("points","100")
 	.setProperty("min",".2")
 	.setProperty("max","xmax")
 	.setProperty("variable","s")
 	.setProperty("functionx","s")
 	.setProperty("functiony",".5/s/s")
 	.setProperty("javaSyntax","true")
 	.setProperty("color","orange")
 	.setProperty("stroke","1")
 	.setProperty("enabled","false")
 	.getObject();
  // Horizontal segment at height E starting at r = 0, with its length taken from a model method.
  // Together with Energy2 it draws the energy level, and both show only while "orbits" is true.
  Energy = (InteractiveArrow)addElement((new ControlArrow()), "Energy")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
 	.setProperty("parent","Dim1")
 	.setProperty("x","0")
 	.setProperty("y","E")
 	.setProperty("sizex","%_model._method_for_Energy_sizex()%")
 	.setProperty("sizey","0")
 	.setProperty("visible","orbits")
 	.setProperty("enabled","false")
 	.setProperty("style","SEGMENT")
 	.setProperty("color","blue")
 	.getObject();
  // Second level segment at height E, starting at rmax and running 1000 units to the right, far
  // past any xmax the Zoom slider allows.
  Energy2 = (InteractiveArrow)addElement((new ControlArrow()), "Energy2")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
 	.setProperty("parent","Dim1")
 	.setProperty("x","rmax")
 	.setProperty("y","E")
 	.setProperty("sizex","1000")
 	.setProperty("sizey","0")
 	.setProperty("visible","orbits")
 	.setProperty("enabled","false")
 	.setProperty("style","SEGMENT")
 	.setProperty("color","blue")
 	.getObject();
  // Marker at (r, E) on the energy plot and the only interactive element there; dragging or
  // releasing it calls model methods, and its r matches the polar distance of Particle in Plane.
  Particle1 = (InteractiveParticle)addElement((new ControlParticle()), "Particle1")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
 	.setProperty("parent","Dim1")
 	.setProperty("x","r")
 	.setProperty("y","E")
 	.setProperty("z","0.0")
 	.setProperty("sizex","0.075")
 	.setProperty("sizey","0.015")
 	.setProperty("enabled","true")
 	.setProperty("dragaction","_model._method_for_Particle1_dragaction()")
 	.setProperty("action","_model._method_for_Particle1_action()")
 	.setProperty("color","magenta")
 	.getObject();
  // Square plot whose upper limits are both xmax, while the lower limits come from model methods.
  // Clicks call the model's Plane press method, which the tooltip describes as erasing.
  Plane = (PlottingPanel2D)addElement((new ControlPlottingPanel()), "Plane")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
 	.setProperty("parent","Graphics")
 	.setProperty("autoscaleX","false")
 	.setProperty("autoscaleY","false")
 	.setProperty("minimumX","%_model._method_for_Plane_minimumX()%")
 	.setProperty("maximumX","xmax")
 	.setProperty("minimumY","%_model._method_for_Plane_minimumY()%")
 	.setProperty("maximumY","xmax")
 	.setProperty("pressaction","_model._method_for_Plane_pressaction()")
 	.setProperty("title",_simulation.translateString("View.Plane.title","Plane of motion"))
 	.setProperty("titleX",_simulation.translateString("View.Plane.titleX","x"))
 	.setProperty("titleY",_simulation.translateString("View.Plane.titleY","y"))
 	.setProperty("square","true")
 	.setProperty("tooltip",_simulation.translateString("View.Plane.tooltip","Click to erase"))
 	.getObject();
  // Fixed black marker at the panel's default position, not bound to any variable.
  Center = (InteractiveParticle)addElement((new ControlParticle()), "Center")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
 	.setProperty("parent","Plane")
 	.setProperty("enabled","false")
 	.setProperty("color","black")
 	.getObject();
  // Joins successive (x, y) positions of the particle into a line; "norepeat" skips a point equal
  // to the previous one, and the trace is shown only while "orbits" is true.
  Orbit = (InteractiveTrace)addElement((new ControlTrace()), "Orbit")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
 	.setProperty("parent","Plane")
 	.setProperty("x","x")
 	.setProperty("y","y")
 	.setProperty("norepeat","true")
 	.setProperty("connected","true")
 	.setProperty("visible","orbits")
 	.setProperty("enabled","false")
 	.setProperty("color","blue")
 	.getObject();
  // Sizes come from model methods and the element is drawn only with the green secondary color; it
  // and zmax are shown only while "limits" is true.
  zmin = (InteractiveParticle)addElement((new ControlParticle()), "zmin")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
 	.setProperty("parent","Plane")
 	.setProperty("sizex","%_model._method_for_zmin_sizex()%")
 	.setProperty("sizey","%_model._method_for_zmin_sizey()%")
 	.setProperty("visible","limits")
 	.setProperty("enabled","false")
 	.setProperty("secondaryColor","0,128,0,255")
 	.setProperty("color","null")
 	.getObject();
  zmax = (InteractiveParticle)addElement((new ControlParticle()), "zmax")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
 	.setProperty("parent","Plane")
 	.setProperty("sizex","%_model._method_for_zmax_sizex()%")
 	.setProperty("sizey","%_model._method_for_zmax_sizey()%")
 	.setProperty("visible","limits")
 	.setProperty("enabled","false")
 	.setProperty("secondaryColor","0,128,0,255")
 	.setProperty("color","null")
 	.getObject();
  // Draggable particle at (x, y); its drag and release actions call model methods, presumably to
  // move the particle and keep r and phi consistent.
  Particle = (InteractiveParticle)addElement((new ControlParticle()), "Particle")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
 	.setProperty("parent","Plane")
 	.setProperty("x","x")
 	.setProperty("y","y")
 	.setProperty("sizex",".15")
 	.setProperty("sizey",".15")
 	.setProperty("enabled","true")
 	.setProperty("dragaction","_model._method_for_Particle_dragaction()")
 	.setProperty("action","_model._method_for_Particle_action()")
 	.setProperty("color","magenta")
 	.getObject();
  // Bottom strip in Main's south area holding the Buttons grid in its centre.
  Bottom = (JPanel)addElement((new ControlPanel()), "Bottom")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
 	.setProperty("position","south")
 	.setProperty("parent","Main")
 	.setProperty("layout","border")
 	.setProperty("borderType","LOWERED_ETCHED")
 	.getObject();
  // GridLayout ignores the column count when rows is nonzero, so with 2 rows and the 10 children
  // added below it uses (10 + 2 − 1) / 2 = 5 columns: BE through Bdt on the first row, bTol
  // through resetButton on the second.
  Buttons = (JPanel)addElement((new ControlPanel()), "Buttons")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
 	.setProperty("position","center")
 	.setProperty("parent","Bottom")
 	.setProperty("layout","grid:2,6,0,0")
 	.getObject();
  // Edits E only while the simulation is paused, since "editable" follows "_isPaused"; the value
  // "0.25" matches the peak of the Effective curve at r = 1. The model's BE action runs after an
  // edit.
  BE = (JTextField)addElement((new ControlNumberField()), "BE")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
 	.setProperty("parent","Buttons")
 	.setProperty("variable","E")
 	.setProperty("value","0.25")
 	.setProperty("format",_simulation.translateString("View.BE.format","E = 0.######"))
 	.setProperty("editable","_isPaused")
 	.setProperty("action","_model._method_for_BE_action()")
 	.setProperty("foreground","blue")
 	.setProperty("tooltip",_simulation.translateString("View.BE.tooltip","Mechanical energy"))
 	.getObject();
  // Field for r, editable only while paused, with its own model action after an edit.
  Br = (JTextField)addElement((new ControlNumberField()), "Br")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
 	.setProperty("parent","Buttons")
 	.setProperty("variable","r")
 	.setProperty("format",_simulation.translateString("View.Br.format","r = 0.###"))
 	.setProperty("editable","_isPaused")
 	.setProperty("action","_model._method_for_Br_action()")
 	.setProperty("foreground","magenta")
 	.setProperty("tooltip",_simulation.translateString("View.Br.tooltip","Polar distance"))
 	.getObject();
  // Shows or hides Orbit, Energy and Energy2 by toggling the shared "orbits" value.
  Borbits = (JCheckBox)addElement((new ControlCheckBox()), "Borbits")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
 	.setProperty("parent","Buttons")
 	.setProperty("variable","orbits")
 	.setProperty("text",_simulation.translateString("View.Borbits.text","Orbit"))
 	.setProperty("mnemonic",_simulation.translateString("View.Borbits.mnemonic","o"))
 	.setProperty("foreground","blue")
 	.setProperty("tooltip",_simulation.translateString("View.Borbits.tooltip","Show orbit?"))
 	.getObject();
  Blimits = (JCheckBox)addElement((new ControlCheckBox()), "Blimits")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
 	.setProperty("parent","Buttons")
 	.setProperty("variable","limits")
 	.setProperty("text",_simulation.translateString("View.Blimits.text","Limits"))
 	.setProperty("mnemonic",_simulation.translateString("View.Blimits.mnemonic","l"))
 	.setProperty("foreground","0,128,0,255")
 	.setProperty("tooltip",_simulation.translateString("View.Blimits.tooltip","Show circles of maximum and minimum radius?"))
 	.getObject();
  // Enabled only while paused; turning it on or off calls separate model methods.
  Forward = (JCheckBox)addElement((new ControlCheckBox()), "Forward")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
 	.setProperty("parent","Buttons")
 	.setProperty("variable","forward")
 	.setProperty("text",_simulation.translateString("View.Forward.text","Forward"))
 	.setProperty("mnemonic",_simulation.translateString("View.Forward.mnemonic","f"))
 	.setProperty("enabled","_isPaused")
 	.setProperty("actionon","_model._method_for_Forward_actionon()")
 	.setProperty("actionoff","_model._method_for_Forward_actionoff()")
 	.setProperty("tooltip",_simulation.translateString("View.Forward.tooltip","Initially moving away?"))
 	.getObject();
  // Integration step dt and the tolerance tol below stay editable while running, unlike BE and Br;
  // each edit calls its model action.
  Bdt = (JTextField)addElement((new ControlNumberField()), "Bdt")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
 	.setProperty("parent","Buttons")
 	.setProperty("variable","dt")
 	.setProperty("format",_simulation.translateString("View.Bdt.format","$\\Delta$t = 0.###"))
 	.setProperty("action","_model._method_for_Bdt_action()")
 	.setProperty("tooltip",_simulation.translateString("View.Bdt.tooltip","Integration step"))
 	.getObject();
  bTol = (JTextField)addElement((new ControlNumberField()), "bTol")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
 	.setProperty("parent","Buttons")
 	.setProperty("variable","tol")
 	.setProperty("format",_simulation.translateString("View.bTol.format","tol = 0.##E0"))
 	.setProperty("action","_model._method_for_bTol_action()")
 	.setProperty("tooltip",_simulation.translateString("View.bTol.tooltip","Maximum integration error"))
 	.getObject();
  // Shows the play image when "_isPaused" is true and the pause image otherwise, calling the
  // model's actionOn or actionOff method on a click.
  startButton = (JButton)addElement((new ControlTwoStateButton()), "startButton")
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
  // Each press calls the model's step method once; this button has no mnemonic, unlike
  // resetButton.
  stepButton = (JButton)addElement((new ControlButton()), "stepButton")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
 	.setProperty("parent","Buttons")
 	.setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif"))
 	.setProperty("action","_model._method_for_stepButton_action()")
 	.setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Single step the simulation"))
 	.getObject();
  resetButton = (JButton)addElement((new ControlButton()), "resetButton")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
 	.setProperty("parent","Buttons")
 	.setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
 	.setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","r"))
 	.setProperty("action","_model._method_for_resetButton_action()")
 	.setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Resets the initial conditions."))
 	.getObject();
  // Vertical slider on Main's east side bound to "xmax" within 1 to 6, so it sets the upper limit
  // of both plots, the width of Axis0 and the range of the three curves at once.
  Zoom = (JSlider)addElement((new ControlSlider()), "Zoom")
    .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
 	.setProperty("position","east")
 	.setProperty("parent","Main")
 	.setProperty("variable","xmax")
 	.setProperty("minimum","1")
 	.setProperty("maximum","6")
 	.setProperty("orientation","VERTICAL")
 	.setProperty("tooltip",_simulation.translateString("View.Zoom.tooltip","Zoom"))
 	.getObject();
}

/**
 * Sends fixed texts, colors, sizes and ranges from createControl to the elements again, then lets
 * the superclass finish the reset. Properties bound to model names or expressions, parents,
 * layouts and actions are not set here; the bindings carry those values instead.
 */
public void reset() {
  getElement("Main")
    .setProperty("title",_simulation.translateString("View.Main.title","Central potential -k/r^4"))
 	.setProperty("visible","true");
  // Looked up with no property set, so nothing on this panel changes during reset; the same holds
  // for Buttons below.
  getElement("Graphics");
  // maximumX is left out because it follows "xmax".
  getElement("Dim1")
    .setProperty("autoscaleX","false")
 	.setProperty("autoscaleY","false")
 	.setProperty("minimumX","0")
 	.setProperty("minimumY","-.1")
 	.setProperty("maximumY",".4")
 	.setProperty("title",_simulation.translateString("View.Dim1.title","Equivalent problem"))
 	.setProperty("axesType","Cartesian2")
 	.setProperty("titleY",_simulation.translateString("View.Dim1.titleY","Energy"))
 	.setProperty("showCoordinates","true")
 	.setProperty("xFormat",_simulation.translateString("View.Dim1.xFormat","r=0.###"))
 	.setProperty("yFormat",_simulation.translateString("View.Dim1.yFormat","E=0.###"));
  getElement("Axis0")
    .setProperty("y","0")
 	.setProperty("sizey","0")
 	.setProperty("enabled","false")
 	.setProperty("secondaryColor","0,128,0,255")
 	.setProperty("color","null");
  getElement("Effective")
    .setProperty("points","100")
 	.setProperty("min",".2")
 	.setProperty("variable","s")
 	.setProperty("functionx","s")
 	.setProperty("functiony",".5/s/s-0.25/(s*s*s*s)")
 	.setProperty("javaSyntax","true")
 	.setProperty("color","red")
 	.setProperty("stroke","2")
 	.setProperty("enabled","false");
  getElement("Potential")
    .setProperty("points","100")
 	.setProperty("min","0.1")
 	.setProperty("variable","s")
 	.setProperty("functionx","s")
 	.setProperty("functiony","-0.25/(s*s*s*s)")
 	.setProperty("javaSyntax","true")
 	.setProperty("color","green")
 	.setProperty("stroke","1")
 	.setProperty("enabled","false");
  getElement("Centrifugal")
    .setProperty("points","100")
 	.setProperty("min",".2")
 	.setProperty("variable","s")
 	.setProperty("functionx","s")
 	.setProperty("functiony",".5/s/s")
 	.setProperty("javaSyntax","true")
 	.setProperty("color","orange")
 	.setProperty("stroke","1")
 	.setProperty("enabled","false");
  getElement("Energy")
    .setProperty("x","0")
 	.setProperty("sizey","0")
 	.setProperty("enabled","false")
 	.setProperty("style","SEGMENT")
 	.setProperty("color","blue");
  getElement("Energy2")
    .setProperty("sizex","1000")
 	.setProperty("sizey","0")
 	.setProperty("enabled","false")
 	.setProperty("style","SEGMENT")
 	.setProperty("color","blue");
  getElement("Particle1")
    .setProperty("z","0.0")
 	.setProperty("sizex","0.075")
 	.setProperty("sizey","0.015")
 	.setProperty("enabled","true")
 	.setProperty("color","magenta");
  getElement("Plane")
    .setProperty("autoscaleX","false")
 	.setProperty("autoscaleY","false")
 	.setProperty("title",_simulation.translateString("View.Plane.title","Plane of motion"))
 	.setProperty("square","true")
 	.setProperty("tooltip",_simulation.translateString("View.Plane.tooltip","Click to erase"));
  getElement("Center")
    .setProperty("enabled","false")
 	.setProperty("color","black");
  getElement("Orbit")
    .setProperty("norepeat","true")
 	.setProperty("connected","true")
 	.setProperty("enabled","false")
 	.setProperty("color","blue");
  getElement("zmin")
    .setProperty("enabled","false")
 	.setProperty("secondaryColor","0,128,0,255")
 	.setProperty("color","null");
  getElement("zmax")
    .setProperty("enabled","false")
 	.setProperty("secondaryColor","0,128,0,255")
 	.setProperty("color","null");
  getElement("Particle")
    .setProperty("sizex",".15")
 	.setProperty("sizey",".15")
 	.setProperty("enabled","true")
 	.setProperty("color","magenta");
  getElement("Bottom")
    .setProperty("borderType","LOWERED_ETCHED");
  getElement("Buttons");
  // Sends the literal value 0.25 to the field again while its "variable" binding to E stays in
  // place.
  getElement("BE")
    .setProperty("value","0.25")
 	.setProperty("format",_simulation.translateString("View.BE.format","E = 0.######"))
 	.setProperty("foreground","blue")
 	.setProperty("tooltip",_simulation.translateString("View.BE.tooltip","Mechanical energy"));
  getElement("Br")
    .setProperty("format",_simulation.translateString("View.Br.format","r = 0.###"))
 	.setProperty("foreground","magenta")
 	.setProperty("tooltip",_simulation.translateString("View.Br.tooltip","Polar distance"));
  getElement("Borbits")
    .setProperty("text",_simulation.translateString("View.Borbits.text","Orbit"))
 	.setProperty("mnemonic",_simulation.translateString("View.Borbits.mnemonic","o"))
 	.setProperty("foreground","blue")
 	.setProperty("tooltip",_simulation.translateString("View.Borbits.tooltip","Show orbit?"));
  getElement("Blimits")
    .setProperty("text",_simulation.translateString("View.Blimits.text","Limits"))
 	.setProperty("mnemonic",_simulation.translateString("View.Blimits.mnemonic","l"))
 	.setProperty("foreground","0,128,0,255")
 	.setProperty("tooltip",_simulation.translateString("View.Blimits.tooltip","Show circles of maximum and minimum radius?"));
  getElement("Forward")
    .setProperty("text",_simulation.translateString("View.Forward.text","Forward"))
 	.setProperty("mnemonic",_simulation.translateString("View.Forward.mnemonic","f"))
 	.setProperty("tooltip",_simulation.translateString("View.Forward.tooltip","Initially moving away?"));
  getElement("Bdt")
    .setProperty("format",_simulation.translateString("View.Bdt.format","$\\Delta$t = 0.###"))
 	.setProperty("tooltip",_simulation.translateString("View.Bdt.tooltip","Integration step"));
  getElement("bTol")
    .setProperty("format",_simulation.translateString("View.bTol.format","tol = 0.##E0"))
 	.setProperty("tooltip",_simulation.translateString("View.bTol.tooltip","Maximum integration error"));
  getElement("startButton")
    .setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation."))
 	.setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
 	.setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g"))
 	.setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"))
 	.setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s"));
  getElement("stepButton")
    .setProperty("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif"))
 	.setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip","Single step the simulation"));
  getElement("resetButton")
    .setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
 	.setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Resets the initial conditions."));
  getElement("Zoom")
    .setProperty("minimum","1")
 	.setProperty("maximum","6")
 	.setProperty("orientation","VERTICAL")
 	.setProperty("tooltip",_simulation.translateString("View.Zoom.tooltip","Zoom"));
  // Runs after every element above has been updated.
  super.reset();
}


}
