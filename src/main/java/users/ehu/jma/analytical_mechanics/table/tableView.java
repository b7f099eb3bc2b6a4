/*
 * Builds an EJS interface with two sides: a 3D scene (a flat cone, two boxes, three cylinders, a
 * trail, a downward arrow with a text label and two flat circles) and a 2D energy plot (three
 * analytic curves, marker segments and a draggable point), plus a strip of number fields, check
 * boxes and buttons below them. Data passes between model and view by variable name.
 * propagateValues copies every shared model field, plus the simulation's play and pause state,
 * into view variables. read(String) copies a single changed view variable back into the public
 * field of the same name on the model. The constructor sets the order: register targets, reset the
 * model, build the elements with simulation updates off, then attach one listener per shared
 * variable.
 */
package users.ehu.jma.analytical_mechanics.table;

import java.awt.Frame;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;

/**
 * Package-private, so only classes in this package can construct it. It extends EjsControl, which
 * holds the named elements, and implements View, whose read and propagateValues methods it
 * overrides below.
 */
class tableView extends EjsControl implements View {

  /**
   * The simulation given to the constructor. propagateValues reads its playing and paused flags
   * from it, and every piece of user-visible text in createControl and reset goes through its
   * translateString.
   */
  private tableSimulation _simulation;
  /**
   * The object returned by the simulation's getModel(), cast to table. read and propagateValues
   * touch its public fields directly by name, so a field renamed in table must also be renamed in
   * both of those methods.
   */
  private table _model;
  
  // Declare variables
	public java.awt.Component Main;
	/**
	 * Like Main above, each component field from here on is assigned in createControl from
	 * getObject() on the element of the same name, cast to that element's type. These fields stay
	 * null until createControl has run inside the constructor.
	 */
	public javax.swing.JPanel Graphics;
	/**
	 * The 3D panel. Its upper axis limits follow xmax, and its lower limits come from model
	 * methods.
	 */
	public org.opensourcephysics.display3d.core.DrawingPanel3D Space;
	public org.opensourcephysics.display3d.core.ElementCone Table;
	public org.opensourcephysics.display3d.core.ElementSegment Vertical;
	public org.opensourcephysics.display3d.core.ElementSegment Horizontal;
	public org.opensourcephysics.display3d.core.ElementBox BlockM;
	public org.opensourcephysics.display3d.core.ElementBox Blockm;
	public org.opensourcephysics.display3d.core.ElementTrail Orbit;
	public org.opensourcephysics.display3d.core.ElementArrow g;
	public org.opensourcephysics.display3d.core.ElementText Label_g;
	public org.opensourcephysics.display3d.core.ElementCylinder Rminimum;
	public org.opensourcephysics.display3d.core.ElementCylinder Rmaximum;
	public org.opensourcephysics.display3d.core.ElementCylinder Leg1;
	public org.opensourcephysics.display3d.core.ElementCylinder Leg2;
	public org.opensourcephysics.display3d.core.ElementCylinder Leg3;
	/**
	 * The 2D plot. Every element from Axis0 to Max names it as parent.
	 */
	public org.opensourcephysics.drawing.drawing2d.PlottingPanel2D Dim1;
	public org.opensourcephysics.displayejs.InteractiveParticle Axis0;
	public org.opensourcephysics.displayejs.InteractivePoligon Effective;
	public org.opensourcephysics.displayejs.InteractiveArrow Energy;
	public org.opensourcephysics.displayejs.InteractiveParticle Particle1;
	public org.opensourcephysics.displayejs.InteractivePoligon Potential;
	public org.opensourcephysics.displayejs.InteractivePoligon Centrifugal;
	public org.opensourcephysics.displayejs.InteractiveArrow Min;
	public org.opensourcephysics.displayejs.InteractiveArrow Max;
	public javax.swing.JPanel Behekoa;
	public javax.swing.JPanel Buttons;
	public javax.swing.JTextField BE;
	public javax.swing.JTextField Br;
	public javax.swing.JTextField Bphi;
	public javax.swing.JCheckBox bLimits;
	public javax.swing.JCheckBox Borbits;
	public javax.swing.JCheckBox gBox;
	public javax.swing.JTextField bMm;
	public javax.swing.JTextField Bdt;
	public javax.swing.JButton startButton;
	public javax.swing.JButton stepButton;
	public javax.swing.JButton Reset;
	public javax.swing.JButton Clear;

	/** Constructor */
	public tableView(tableSimulation simulation, String _name, Frame _frame) {
		// The superclass is built first with the simulation, element name and frame; only then are
		// the simulation and its model stored for use below.
		super(simulation ,_name, _frame);
		_simulation = simulation;
		_model = (table) simulation.getModel();

		// Registers the two objects under the names "_simulation" and "_model". Every action
		// string passed to elements in createControl starts with "_model.", which is the name
		// registered here.
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);
		// The model is reset before initialize, before either update and before any element is
		// built. As a result, the first values copied into the view are the model's reset values.
		_model.reset();
		
		initialize();
		// Simulation updates are switched off while the elements are created and first mapped.
		// They are switched back on only after the second update, so building the interface does
		// not write view values into the model.
		setUpdateSimulation(false);
		
		// Use the JNLP codebase, if any, as the user codebase
		try { setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase"))); } catch(Exception exc) { /* ignore */ }
		
		// Outside a JNLP launch, System.getProperty("jnlp.codebase") returns null; new URL(null)
		// then throws MalformedURLException, and the empty catch leaves the user codebase
		// unchanged. This first update runs before createControl, so no elements exist yet.
		update();
		
		// Create the view items
		createControl();
		// Add EJS menu entries
		addElementsMenuEntries();

		// Update mapping
		update();

		// Re-enabled only after createControl, the menu entries and the second update. Only from
		// here on do changes made in the view reach the simulation.
		setUpdateSimulation(true);

		// listeners
		addListener("t","apply(\"t\")");
		// Each shared variable gets the script apply("name") with its own name. This list, the
		// branches of read(String) and the setValue calls in propagateValues all cover the same 24
		// names, so a new model variable needs an entry in all three places.
		addListener("r","apply(\"r\")");
		addListener("phi","apply(\"phi\")");
		addListener("x","apply(\"x\")");
		addListener("y","apply(\"y\")");
		addListener("z","apply(\"z\")");
		addListener("E","apply(\"E\")");
		addListener("rp","apply(\"rp\")");
		addListener("Mm","apply(\"Mm\")");
		addListener("L","apply(\"L\")");
		addListener("r0","apply(\"r0\")");
		addListener("E0","apply(\"E0\")");
		addListener("dt","apply(\"dt\")");
		addListener("orbits","apply(\"orbits\")");
		addListener("limits","apply(\"limits\")");
		addListener("showGravity","apply(\"showGravity\")");
		addListener("phimax","apply(\"phimax\")");
		addListener("rmax","apply(\"rmax\")");
		addListener("rmin","apply(\"rmin\")");
		addListener("tol","apply(\"tol\")");
		addListener("xmax","apply(\"xmax\")");
		addListener("axes","apply(\"axes\")");
		// R sizes the Table cone in x and y, so an edit to R in the view reaches both the model
		// and the cone's radius.
		addListener("R","apply(\"R\")");
		// a is the edge length used in all three dimensions of both boxes, BlockM and Blockm.
		addListener("a","apply(\"a\")");
	}
	
	// Add a handler to listen to "apply"
	@Override
	public void read() { /* Do nothing */ }
	/**
	 * Called with the name of a single changed view variable. Each name is tested with a plain if
	 * rather than else-if, so all 24 comparisons run, but no name can match more than one. A name
	 * not in the list changes nothing. Numeric variables are read with getDouble and the three
	 * flags with getBoolean.
	 */
	@Override
	public void read(String _vName) {
		// The string literal is the receiver of equals, so a null _vName simply fails every test
		// instead of throwing.
		if("t".equals(_vName)) _model.t = getDouble("t");
		if("r".equals(_vName)) _model.r = getDouble("r");
		if("phi".equals(_vName)) _model.phi = getDouble("phi");
		if("x".equals(_vName)) _model.x = getDouble("x");
		if("y".equals(_vName)) _model.y = getDouble("y");
		if("z".equals(_vName)) _model.z = getDouble("z");
		if("E".equals(_vName)) _model.E = getDouble("E");
		if("rp".equals(_vName)) _model.rp = getDouble("rp");
		if("Mm".equals(_vName)) _model.Mm = getDouble("Mm");
		if("L".equals(_vName)) _model.L = getDouble("L");
		if("r0".equals(_vName)) _model.r0 = getDouble("r0");
		if("E0".equals(_vName)) _model.E0 = getDouble("E0");
		if("dt".equals(_vName)) _model.dt = getDouble("dt");
		// These three flags drive visibility. orbits controls Orbit and Energy, limits controls
		// Rminimum, Rmaximum, Min and Max, and showGravity controls g and Label_g.
		if("orbits".equals(_vName)) _model.orbits = getBoolean("orbits");
		if("limits".equals(_vName)) _model.limits = getBoolean("limits");
		if("showGravity".equals(_vName)) _model.showGravity = getBoolean("showGravity");
		if("phimax".equals(_vName)) _model.phimax = getDouble("phimax");
		if("rmax".equals(_vName)) _model.rmax = getDouble("rmax");
		if("rmin".equals(_vName)) _model.rmin = getDouble("rmin");
		if("tol".equals(_vName)) _model.tol = getDouble("tol");
		if("xmax".equals(_vName)) _model.xmax = getDouble("xmax");
		// axes is copied entry by entry into the model's existing array, and the model's reference
		// is never replaced. For example, if the model array has 9 entries and the view array 12,
		// indices 0–8 are copied and the rest are dropped. If the view array has 4 entries, only
		// indices 0–3 are overwritten and 4–8 keep their old values.
		if("axes".equals(_vName)) {
			// The cast expects the stored object to be a double[]. Any other type throws
			// ClassCastException here.
			double[] value = (double[]) getValue("axes").getObject();
			int max = value.length;
			// Limits the copy to the shorter of the two lengths, so neither array is indexed past
			// its end.
			if(max>_model.axes.length) max = _model.axes.length;
			for(int i=0; i<max; i++) _model.axes[i] = value[i];
		}
		if("R".equals(_vName)) _model.R = getDouble("R");
		if("a".equals(_vName)) _model.a = getDouble("a");
	}

	/**
	 * Copies model to view for the same 24 variables that read handles, plus _isPlaying and
	 * _isPaused, which come from the simulation rather than the model. _isPaused controls whether
	 * BE and Br can be edited and which state startButton shows.
	 */
	@Override
	public void propagateValues() {
		// These two values have no listener and no branch in read, so they only ever flow from the
		// simulation to the view.
		setValue("_isPlaying",_simulation.isPlaying());
		setValue("_isPaused",_simulation.isPaused());
		setValue("t",_model.t); // from model to view
		setValue("r",_model.r); // from model to view
		setValue("phi",_model.phi); // from model to view
		setValue("x",_model.x); // from model to view
		setValue("y",_model.y); // from model to view
		setValue("z",_model.z); // from model to view
		setValue("E",_model.E); // from model to view
		setValue("rp",_model.rp); // from model to view
		setValue("Mm",_model.Mm); // from model to view
		setValue("L",_model.L); // from model to view
		setValue("r0",_model.r0); // from model to view
		setValue("E0",_model.E0); // from model to view
		setValue("dt",_model.dt); // from model to view
		setValue("orbits",_model.orbits); // from model to view
		setValue("limits",_model.limits); // from model to view
		setValue("showGravity",_model.showGravity); // from model to view
		setValue("phimax",_model.phimax); // from model to view
		setValue("rmax",_model.rmax); // from model to view
		setValue("rmin",_model.rmin); // from model to view
		setValue("tol",_model.tol); // from model to view
		setValue("xmax",_model.xmax); // from model to view
		// The whole array is handed to the view. The reverse path in read copies it back entry by
		// entry.
		setValue("axes",_model.axes); // from model to view
		setValue("R",_model.R); // from model to view
		setValue("a",_model.a); // from model to view
	}

	/**
	 * Adds every element in a fixed order, each one after the element it names as parent. Every
	 * element except the first hidden frame gets updateAfterModelAction() as its second action. A
	 * property value that names a model variable, such as "xmax", follows that variable. A number
	 * string is a constant. A value wrapped in % calls the named model method. The first element
	 * is a hidden 100×100 frame that no other element uses as a parent.
	 */
	private void createControl() {
	
		// The elements of the simulation
		addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"_TOP_SECRET_")
				.setProperty("waitForReset","true")
				.setProperty("visible","false")
				.setProperty("background","green")
				.setProperty("size","100,100");
		// The main window uses border layout: Graphics fills the centre and Behekoa sits to the
		// south. Closing it runs _model._onExit(). Its title and size go through translateString,
		// each with its own key.
		Main = (java.awt.Component)
	          addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"Main")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("exit","true")
				.setProperty("onExit","_model._onExit()")
				.setProperty("waitForReset","true")
				.setProperty("title",_simulation.translateString("View.Main.title",
					"Table"
					))
				.setProperty("layout","border")
				.setProperty("visible","true")
				.setProperty("size",_simulation.translateString("View.Main.size",
					"749,584"
					)).getObject();
				
		// A one-row, two-column grid. Its two children, Space and Dim1, are placed side by side in
		// the order they are added.
		Graphics = (javax.swing.JPanel)
	          addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"Graphics")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","center")
				.setProperty("parent","Main")
				.setProperty("layout","grid:1,2,0,0").getObject();
				
		// The three lower axis limits come from model methods and the three upper limits from
		// xmax, so the visible box follows xmax when it changes. The camera values set here are
		// restored by reset(), which undoes any mouse rotation.
		Space = (org.opensourcephysics.display3d.core.DrawingPanel3D)
	          addElement(new org.colos.ejs.library.control.display3d.ControlDrawingPanel3D(),"Space")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Graphics")
				.setProperty("minimumX","%_model._method_for_Space_minimumX()%")
				.setProperty("maximumX","xmax")
				.setProperty("minimumY","%_model._method_for_Space_minimumY()%")
				.setProperty("maximumY","xmax")
				.setProperty("minimumZ","%_model._method_for_Space_minimumZ()%")
				.setProperty("maximumZ","xmax")
				.setProperty("cameraAzimuth","0.45")
				.setProperty("cameraAltitude","0.3")
				.setProperty("cameraFocusX","0.0")
				.setProperty("cameraFocusY","0.0")
				.setProperty("cameraFocusZ","0.0")
				.setProperty("cameraRotation","0.0")
				.setProperty("cameraDistanceToScreen","12.0")
				.setProperty("decorationType","NONE")
				.setProperty("tooltip",_simulation.translateString("View.Space.tooltip",
					"Use mouse to change projection"
					)).getObject();
				
		// A cone centred on the origin with radius R in x and y. It sits at z = −.02 with a very
		// small height, and its top and bottom are both open. It is filled orange and drawn
		// without lines.
		Table = (org.opensourcephysics.display3d.core.ElementCone)
	          addElement(new org.colos.ejs.library.control.display3d.ControlElement3DCone(),"Table")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Space")
				.setProperty("x","0")
				.setProperty("y","0")
				.setProperty("z","-.02")
				.setProperty("sizeX","R")
				.setProperty("sizeY","R")
				.setProperty("sizeZ",".001")
				.setProperty("truncationHeight",".000975")
				.setProperty("visible","true")
				.setProperty("closedTop","false")
				.setProperty("closedBottom","false")
				.setProperty("fillColor","orange")
				.setProperty("drawingLines","false")
				.setProperty("resolution","50,50,50").getObject();
				
		// A segment whose extent is (0, 0, z), so it runs straight along the z axis and its length
		// follows z.
		Vertical = (org.opensourcephysics.display3d.core.ElementSegment)
	          addElement(new org.colos.ejs.library.control.display3d.ControlElement3DSegment(),"Vertical")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Space")
				.setProperty("sizeX","0")
				.setProperty("sizeY","0")
				.setProperty("sizeZ","z")
				.setProperty("lineColor","lightGray")
				.setProperty("lineWidth","3")
				.setProperty("resolution","10,1,1").getObject();
				
		// A segment whose x and y extent is (x, y), so it reaches from its origin to the point (x,
		// y). Its z extent comes from a model method.
		Horizontal = (org.opensourcephysics.display3d.core.ElementSegment)
	          addElement(new org.colos.ejs.library.control.display3d.ControlElement3DSegment(),"Horizontal")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Space")
				.setProperty("sizeX","x")
				.setProperty("sizeY","y")
				.setProperty("sizeZ","%_model._method_for_Horizontal_sizeZ()%")
				.setProperty("lineColor","lightGray")
				.setProperty("lineWidth","3")
				.setProperty("resolution","10,10,1").getObject();
				
		// A cube of edge a. y is fixed at 0 and z follows the model's z, while x is left unset, so
		// the cube moves only vertically as z changes.
		BlockM = (org.opensourcephysics.display3d.core.ElementBox)
	          addElement(new org.colos.ejs.library.control.display3d.ControlElement3DBox(),"BlockM")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Space")
				.setProperty("y","0")
				.setProperty("z","z")
				.setProperty("sizeX","a")
				.setProperty("sizeY","a")
				.setProperty("sizeZ","a")
				.setProperty("lineColor","gray")
				.setProperty("fillColor","lightGray")
				.setProperty("resolution","1,1,1").getObject();
				
		// A cube of edge a placed at (x, y) with z from a model method. Its transformation is
		// bound to axes, the array that read copies entry by entry, so changes to axes reorient
		// this box.
		Blockm = (org.opensourcephysics.display3d.core.ElementBox)
	          addElement(new org.colos.ejs.library.control.display3d.ControlElement3DBox(),"Blockm")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Space")
				.setProperty("x","x")
				.setProperty("y","y")
				.setProperty("z","%_model._method_for_Blockm_z()%")
				.setProperty("sizeX","a")
				.setProperty("sizeY","a")
				.setProperty("sizeZ","a")
				.setProperty("transformation","axes")
				.setProperty("lineColor","gray")
				.setProperty("fillColor","lightGray")
				.setProperty("resolution","1,1,1").getObject();
				
		// Adds a point built from x, y and a model-computed z each time it updates, building the
		// path in the 3D view. It is shown only while orbits is true. Clear's model action is the
		// one whose tooltip refers to clearing this path.
		Orbit = (org.opensourcephysics.display3d.core.ElementTrail)
	          addElement(new org.colos.ejs.library.control.display3d.ControlElement3DTrail(),"Orbit")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Space")
				.setProperty("inputX","x")
				.setProperty("inputY","y")
				.setProperty("inputZ","%_model._method_for_Orbit_inputZ()%")
				.setProperty("visible","orbits")
				.setProperty("lineColor","blue").getObject();
				
		// Starts at z = 2 and extends −1 in z, so it points down and ends at z = 1. The label
		// below sits at z = 1.5 beside it. Both are shown only while showGravity is true.
		g = (org.opensourcephysics.display3d.core.ElementArrow)
	          addElement(new org.colos.ejs.library.control.display3d.ControlElement3DArrow(),"g")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Space")
				.setProperty("z","2")
				.setProperty("sizeX","0")
				.setProperty("sizeY","0")
				.setProperty("sizeZ","-1")
				.setProperty("visible","showGravity")
				.setProperty("lineColor","red")
				.setProperty("fillColor","red")
				.setProperty("lineWidth","2").getObject();
				
		Label_g = (org.opensourcephysics.display3d.core.ElementText)
	          addElement(new org.colos.ejs.library.control.display3d.ControlElement3DText(),"Label_g")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Space")
				.setProperty("x",".25")
				.setProperty("y",".25")
				.setProperty("z","1.5")
				.setProperty("visible","showGravity")
				.setProperty("text",_simulation.translateString("View.Label_g.text",
					"g"
					))
				.setProperty("lineColor","red")
				.setProperty("fillColor","red")
				.setProperty("font","Dialog,BOLD,14").getObject();
				
		// A zero-height cylinder drawn without fill, which shows as a green circle. Its z position
		// and x and y sizes come from model methods. It is shown only while limits is true, like
		// the Min and Max segments in the plot, which use the same colour.
		Rminimum = (org.opensourcephysics.display3d.core.ElementCylinder)
	          addElement(new org.colos.ejs.library.control.display3d.ControlElement3DCylinder(),"Rminimum")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Space")
				.setProperty("z","%_model._method_for_Rminimum_z()%")
				.setProperty("sizeX","%_model._method_for_Rminimum_sizeX()%")
				.setProperty("sizeY","%_model._method_for_Rminimum_sizeY()%")
				.setProperty("sizeZ","0")
				.setProperty("visible","limits")
				.setProperty("closedTop","false")
				.setProperty("closedBottom","false")
				.setProperty("lineColor","0,128,0,255")
				.setProperty("drawingFill","false")
				.setProperty("resolution","30,30,30").getObject();
				
		// Built the same way as Rminimum, with its own model methods for z and size, so the two
		// circles differ only in what the model computes for them.
		Rmaximum = (org.opensourcephysics.display3d.core.ElementCylinder)
	          addElement(new org.colos.ejs.library.control.display3d.ControlElement3DCylinder(),"Rmaximum")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Space")
				.setProperty("z","%_model._method_for_Rmaximum_z()%")
				.setProperty("sizeX","%_model._method_for_Rmaximum_sizeX()%")
				.setProperty("sizeY","%_model._method_for_Rmaximum_sizeY()%")
				.setProperty("sizeZ","0")
				.setProperty("visible","limits")
				.setProperty("closedTop","false")
				.setProperty("closedBottom","false")
				.setProperty("lineColor","0,128,0,255")
				.setProperty("drawingFill","false")
				.setProperty("resolution","30,30,30").getObject();
				
		// A thin orange cylinder of height L. This one is pinned at (xmax, 0), while the other two
		// get x, y and z from model methods.
		Leg1 = (org.opensourcephysics.display3d.core.ElementCylinder)
	          addElement(new org.colos.ejs.library.control.display3d.ControlElement3DCylinder(),"Leg1")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Space")
				.setProperty("x","xmax")
				.setProperty("y","0")
				.setProperty("z","%_model._method_for_Leg1_z()%")
				.setProperty("sizeX",".1")
				.setProperty("sizeY",".1")
				.setProperty("sizeZ","L")
				.setProperty("fillColor","orange")
				.setProperty("drawingLines","false")
				.setProperty("resolution","30,30,30").getObject();
				
		Leg2 = (org.opensourcephysics.display3d.core.ElementCylinder)
	          addElement(new org.colos.ejs.library.control.display3d.ControlElement3DCylinder(),"Leg2")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Space")
				.setProperty("x","%_model._method_for_Leg2_x()%")
				.setProperty("y","%_model._method_for_Leg2_y()%")
				.setProperty("z","%_model._method_for_Leg2_z()%")
				.setProperty("sizeX",".1")
				.setProperty("sizeY",".1")
				.setProperty("sizeZ","L")
				.setProperty("fillColor","orange")
				.setProperty("drawingLines","false")
				.setProperty("resolution","30,30,30").getObject();
				
		Leg3 = (org.opensourcephysics.display3d.core.ElementCylinder)
	          addElement(new org.colos.ejs.library.control.display3d.ControlElement3DCylinder(),"Leg3")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Space")
				.setProperty("x","%_model._method_for_Leg3_x()%")
				.setProperty("y","%_model._method_for_Leg3_y()%")
				.setProperty("z","%_model._method_for_Leg3_z()%")
				.setProperty("sizeX",".1")
				.setProperty("sizeY",".1")
				.setProperty("sizeZ","L")
				.setProperty("fillColor","orange")
				.setProperty("drawingLines","false")
				.setProperty("resolution","30,30,30").getObject();
				
		// Autoscaling is off, so both axes stay fixed at 0 to 4 whatever the curves contain. A
		// mouse press on the plot calls a model method, and coordinates are shown using the r= and
		// E= formats.
		Dim1 = (org.opensourcephysics.drawing.drawing2d.PlottingPanel2D)
	          addElement(new org.colos.ejs.library.control.swing.ControlPlottingPanel(),"Dim1")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","west")
				.setProperty("parent","Graphics")
				.setProperty("autoscaleX","false")
				.setProperty("autoscaleY","false")
				.setProperty("minimumX","0")
				.setProperty("maximumX","4")
				.setProperty("minimumY","0")
				.setProperty("maximumY","4")
				.setProperty("pressaction","_model._method_for_Dim1_pressaction()")
				.setProperty("title",_simulation.translateString("View.Dim1.title",
					"Radial motion"
					))
				.setProperty("axesType","Cartesian2")
				.setProperty("titleX",_simulation.translateString("View.Dim1.titleX",
					"r"
					))
				.setProperty("titleY",_simulation.translateString("View.Dim1.titleY",
					"Energy"
					))
				.setProperty("square","true")
				.setProperty("showCoordinates","true")
				.setProperty("xFormat",_simulation.translateString("View.Dim1.xFormat",
					"r=0.###"
					))
				.setProperty("yFormat",_simulation.translateString("View.Dim1.yFormat",
					"E=0.###"
					))
				.setProperty("tooltip",_simulation.translateString("View.Dim1.tooltip",
					"Select energy and initial distance"
					)).getObject();
				
		// A particle at the origin, 10 wide and 0 high, with no colour and no interaction. Only
		// its size and position are set, and no model variable drives it.
		Axis0 = (org.opensourcephysics.displayejs.InteractiveParticle)
	          addElement(new org.colos.ejs.library.control.displayejs.ControlParticle(),"Axis0")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Dim1")
				.setProperty("x","0")
				.setProperty("y","0")
				.setProperty("sizex","10")
				.setProperty("sizey","0")
				.setProperty("enabled","false")
				.setProperty("color","null").getObject();
				
		// Plots Mm·s + 0.5/s², which is the Potential curve plus the Centrifugal curve. For
		// example, with Mm = 1 and s = 1, it gives 1 + 0.5 = 1.5. The range starts at 0.2 because
		// 0.5/s² grows without limit as s nears 0. At s = 0.2 that term is already 12.5, well
		// above the plot's top of 4.
		Effective = (org.opensourcephysics.displayejs.InteractivePoligon)
	          addElement(new org.colos.ejs.library.control.displayejs.ControlAnalyticCurve(),"Effective")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Dim1")
				.setProperty("points","100")
				.setProperty("min",".2")
				.setProperty("max","4")
				.setProperty("variable","s")
				.setProperty("functionx","s")
				.setProperty("functiony","Mm*s+.5/s/s")
				.setProperty("javaSyntax","true")
				.setProperty("color","red")
				.setProperty("stroke","2")
				.setProperty("enabled","false").getObject();
				
		// A horizontal segment at height E that starts at x = rmin, with its length computed by a
		// model method. It is shown only while orbits is true.
		Energy = (org.opensourcephysics.displayejs.InteractiveArrow)
	          addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(),"Energy")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Dim1")
				.setProperty("x","rmin")
				.setProperty("y","E")
				.setProperty("sizex","%_model._method_for_Energy_sizex()%")
				.setProperty("sizey","0")
				.setProperty("visible","orbits")
				.setProperty("enabled","false")
				.setProperty("style","SEGMENT")
				.setProperty("color","blue").getObject();
				
		// The only plot element with interaction enabled. It sits at (r, E), and both dragging it
		// and its action call model methods, which is how the user sets r and E from the plot.
		Particle1 = (org.opensourcephysics.displayejs.InteractiveParticle)
	          addElement(new org.colos.ejs.library.control.displayejs.ControlParticle(),"Particle1")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Dim1")
				.setProperty("x","r")
				.setProperty("y","E")
				.setProperty("z","0.0")
				.setProperty("sizex","0.1")
				.setProperty("sizey","0.1")
				.setProperty("enabled","true")
				.setProperty("dragaction","_model._method_for_Particle1_dragaction()")
				.setProperty("action","_model._method_for_Particle1_action()")
				.setProperty("color","magenta").getObject();
				
		// Mm·s is a straight line, so 10 sample points draw it exactly. Unlike the other two
		// curves it can start at 0, because nothing here divides by s.
		Potential = (org.opensourcephysics.displayejs.InteractivePoligon)
	          addElement(new org.colos.ejs.library.control.displayejs.ControlAnalyticCurve(),"Potential")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Dim1")
				.setProperty("points","10")
				.setProperty("min","0")
				.setProperty("max","4")
				.setProperty("variable","s")
				.setProperty("functionx","s")
				.setProperty("functiony","Mm*s")
				.setProperty("javaSyntax","true")
				.setProperty("color","green")
				.setProperty("stroke","1")
				.setProperty("enabled","false").getObject();
				
		// 0.5/s², sampled at 100 points from 0.2. At s = 1 it gives 0.5, and at s = 0.5 it gives
		// 2.
		Centrifugal = (org.opensourcephysics.displayejs.InteractivePoligon)
	          addElement(new org.colos.ejs.library.control.displayejs.ControlAnalyticCurve(),"Centrifugal")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Dim1")
				.setProperty("points","100")
				.setProperty("min",".2")
				.setProperty("max","4")
				.setProperty("variable","s")
				.setProperty("functionx","s")
				.setProperty("functiony",".5/s/s")
				.setProperty("javaSyntax","true")
				.setProperty("color","orange")
				.setProperty("stroke","1")
				.setProperty("enabled","false").getObject();
				
		// A vertical segment at x = rmin that rises by E from its y position. Max, below, does the
		// same at rmax. Both are shown only while limits is true.
		Min = (org.opensourcephysics.displayejs.InteractiveArrow)
	          addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(),"Min")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Dim1")
				.setProperty("x","rmin")
				.setProperty("sizex","0")
				.setProperty("sizey","E")
				.setProperty("visible","limits")
				.setProperty("enabled","false")
				.setProperty("style","SEGMENT")
				.setProperty("color","0,128,0,255").getObject();
				
		Max = (org.opensourcephysics.displayejs.InteractiveArrow)
	          addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(),"Max")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Dim1")
				.setProperty("x","rmax")
				.setProperty("sizex","0")
				.setProperty("sizey","E")
				.setProperty("visible","limits")
				.setProperty("enabled","false")
				.setProperty("style","SEGMENT")
				.setProperty("color","0,128,0,255").getObject();
				
		// The southern strip of Main. Its border layout puts Buttons in the centre, inside an
		// etched border.
		Behekoa = (javax.swing.JPanel)
	          addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"Behekoa")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","south")
				.setProperty("parent","Main")
				.setProperty("layout","border")
				.setProperty("borderType","LOWERED_ETCHED").getObject();
				
		// Twelve controls are added to this panel. In java.awt.GridLayout a non-zero row count
		// takes priority over the column count, so 2 rows give (12 + 2 − 1) / 2 = 6 columns rather
		// than the 5 given here.
		Buttons = (javax.swing.JPanel)
	          addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"Buttons")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("position","center")
				.setProperty("parent","Behekoa")
				.setProperty("layout","GRID:2,5,0,0").getObject();
				
		// Bound to E and editable only while _isPaused is true, so the energy cannot be typed in
		// while the simulation runs. Entering a value also runs a model method.
		BE = (javax.swing.JTextField)
	          addElement(new org.colos.ejs.library.control.swing.ControlNumberField(),"BE")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Buttons")
				.setProperty("variable","E")
				.setProperty("format",_simulation.translateString("View.BE.format",
					"E = 0.######"
					))
				.setProperty("editable","_isPaused")
				.setProperty("action","_model._method_for_BE_action()")
				.setProperty("foreground","blue")
				.setProperty("tooltip",_simulation.translateString("View.BE.tooltip",
					"Mechanical energy"
					)).getObject();
				
		// The same pattern as BE, applied to r: editable only while paused, with its own model
		// action.
		Br = (javax.swing.JTextField)
	          addElement(new org.colos.ejs.library.control.swing.ControlNumberField(),"Br")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Buttons")
				.setProperty("variable","r")
				.setProperty("format",_simulation.translateString("View.Br.format",
					"r = 0.###"
					))
				.setProperty("editable","_isPaused")
				.setProperty("action","_model._method_for_Br_action()")
				.setProperty("foreground","magenta")
				.setProperty("tooltip",_simulation.translateString("View.Br.tooltip",
					"Polar distance"
					)).getObject();
				
		// Shows phi but can never be edited. phi changes only through the model, or through the
		// listener when the view sets it.
		Bphi = (javax.swing.JTextField)
	          addElement(new org.colos.ejs.library.control.swing.ControlNumberField(),"Bphi")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Buttons")
				.setProperty("variable","phi")
				.setProperty("format",_simulation.translateString("View.Bphi.format",
					"$\\phi$ = 0.###"
					))
				.setProperty("editable","false")
				.setProperty("tooltip",_simulation.translateString("View.Bphi.tooltip",
					"Polar angle"
					)).getObject();
				
		// Each of these three check boxes writes its flag straight to a view variable. The
		// listener and read(String) then carry it to the model, and the visible properties bound
		// to that flag follow.
		bLimits = (javax.swing.JCheckBox)
	          addElement(new org.colos.ejs.library.control.swing.ControlCheckBox(),"bLimits")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Buttons")
				.setProperty("variable","limits")
				.setProperty("text",_simulation.translateString("View.bLimits.text",
					"Limits"
					))
				.setProperty("mnemonic",_simulation.translateString("View.bLimits.mnemonic",
					"l"
					))
				.setProperty("tooltip",_simulation.translateString("View.bLimits.tooltip",
					"Show circles of maximum and minimum radius?"
					)).getObject();
				
		Borbits = (javax.swing.JCheckBox)
	          addElement(new org.colos.ejs.library.control.swing.ControlCheckBox(),"Borbits")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Buttons")
				.setProperty("variable","orbits")
				.setProperty("text",_simulation.translateString("View.Borbits.text",
					"Orbit"
					))
				.setProperty("mnemonic",_simulation.translateString("View.Borbits.mnemonic",
					"o"
					))
				.setProperty("tooltip",_simulation.translateString("View.Borbits.tooltip",
					"Show orbit?"
					)).getObject();
				
		gBox = (javax.swing.JCheckBox)
	          addElement(new org.colos.ejs.library.control.swing.ControlCheckBox(),"gBox")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Buttons")
				.setProperty("variable","showGravity")
				.setProperty("text",_simulation.translateString("View.gBox.text",
					"g"
					)).getObject();
				
		// Its editability comes from a model method rather than from _isPaused, so the model
		// decides when the mass ratio can be changed.
		bMm = (javax.swing.JTextField)
	          addElement(new org.colos.ejs.library.control.swing.ControlNumberField(),"bMm")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Buttons")
				.setProperty("variable","Mm")
				.setProperty("format",_simulation.translateString("View.bMm.format",
					"M / m = 0.###"
					))
				.setProperty("editable","%_model._method_for_bMm_editable()%")
				.setProperty("action","_model._method_for_bMm_action()")
				.setProperty("tooltip",_simulation.translateString("View.bMm.tooltip",
					"Mass quotient M/m"
					)).getObject();
				
		// It has no action, so an edit changes dt only through the variable binding and its
		// listener.
		Bdt = (javax.swing.JTextField)
	          addElement(new org.colos.ejs.library.control.swing.ControlNumberField(),"Bdt")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Buttons")
				.setProperty("variable","dt")
				.setProperty("format",_simulation.translateString("View.Bdt.format",
					"$\\Delta$t = 0.###"
					))
				.setProperty("tooltip",_simulation.translateString("View.Bdt.tooltip",
					"Integration step"
					)).getObject();
				
		// A two-state button bound to _isPaused. It shows the play image with actionOn and the
		// pause image with actionOff, and each action calls its own model method.
		startButton = (javax.swing.JButton)
	          addElement(new org.colos.ejs.library.control.swing.ControlTwoStateButton(),"startButton")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Buttons")
				.setProperty("variable","_isPaused")
				.setProperty("tooltip",_simulation.translateString("View.startButton.tooltip",
					"Start and stop the simulation."
					))
				.setProperty("imageOn",_simulation.translateString("View.startButton.imageOn",
					"/org/opensourcephysics/resources/controls/images/play.gif"
					))
				.setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn",
					"g"
					))
				.setProperty("actionOn","_model._method_for_startButton_actionOn()")
				.setProperty("imageOff",_simulation.translateString("View.startButton.imageOff",
					"/org/opensourcephysics/resources/controls/images/pause.gif"
					))
				.setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff",
					"s"
					))
				.setProperty("actionOff","_model._method_for_startButton_actionOff()").getObject();
				
		// Each press runs the model's step action once. It has no state of its own.
		stepButton = (javax.swing.JButton)
	          addElement(new org.colos.ejs.library.control.swing.ControlButton(),"stepButton")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Buttons")
				.setProperty("image",_simulation.translateString("View.stepButton.image",
					"/org/opensourcephysics/resources/controls/images/stepforward.gif"
					))
				.setProperty("action","_model._method_for_stepButton_action()")
				.setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip",
					"One integration step each time"
					)).getObject();
				
		// Reset and Clear are plain buttons whose behaviour is entirely in the model methods they
		// call.
		Reset = (javax.swing.JButton)
	          addElement(new org.colos.ejs.library.control.swing.ControlButton(),"Reset")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Buttons")
				.setProperty("image",_simulation.translateString("View.Reset.image",
					"/org/opensourcephysics/resources/controls/images/reset.gif"
					))
				.setProperty("mnemonic",_simulation.translateString("View.Reset.mnemonic",
					"r"
					))
				.setProperty("action","_model._method_for_Reset_action()")
				.setProperty("tooltip",_simulation.translateString("View.Reset.tooltip",
					"Recover initial settings"
					)).getObject();
				
		Clear = (javax.swing.JButton)
	          addElement(new org.colos.ejs.library.control.swing.ControlButton(),"Clear")
				.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
				.setProperty("parent","Buttons")
				.setProperty("image",_simulation.translateString("View.Clear.image",
					"/org/opensourcephysics/resources/controls/images/erase.gif"
					))
				.setProperty("mnemonic",_simulation.translateString("View.Clear.mnemonic",
					"e"
					))
				.setProperty("action","_model._method_for_Clear_action()")
				.setProperty("tooltip",_simulation.translateString("View.Clear.tooltip",
					"Clear orbit"
					)).getObject();
				
	}
	
	/** Resets the interface to its initial condition */
	public void reset() {
		// Reapplies only the properties that were given constant values in createControl.
		// Properties bound to variables or computed by model methods are left alone, as are
		// parents, layouts and actions, so the bound properties keep following their variables.
		// All user-visible text is fetched again through translateString.
		getElement("Main")
				.setProperty("title",_simulation.translateString("View.Main.title",
					"Table"
					))
				.setProperty("visible","true");
		getElement("Graphics");
		// Restores exactly the camera used at construction, undoing any projection change made
		// with the mouse.
		getElement("Space")
				.setProperty("cameraAzimuth","0.45")
				.setProperty("cameraAltitude","0.3")
				.setProperty("cameraFocusX","0.0")
				.setProperty("cameraFocusY","0.0")
				.setProperty("cameraFocusZ","0.0")
				.setProperty("cameraRotation","0.0")
				.setProperty("cameraDistanceToScreen","12.0")
				.setProperty("decorationType","NONE")
				.setProperty("tooltip",_simulation.translateString("View.Space.tooltip",
					"Use mouse to change projection"
					));
		// Only the constant geometry and colours are reset. The radius stays bound to R.
		getElement("Table")
				.setProperty("x","0")
				.setProperty("y","0")
				.setProperty("z","-.02")
				.setProperty("sizeZ",".001")
				.setProperty("truncationHeight",".000975")
				.setProperty("visible","true")
				.setProperty("closedTop","false")
				.setProperty("closedBottom","false")
				.setProperty("fillColor","orange")
				.setProperty("drawingLines","false")
				.setProperty("resolution","50,50,50");
		getElement("Vertical")
				.setProperty("sizeX","0")
				.setProperty("sizeY","0")
				.setProperty("lineColor","lightGray")
				.setProperty("lineWidth","3")
				.setProperty("resolution","10,1,1");
		getElement("Horizontal")
				.setProperty("lineColor","lightGray")
				.setProperty("lineWidth","3")
				.setProperty("resolution","10,10,1");
		getElement("BlockM")
				.setProperty("y","0")
				.setProperty("lineColor","gray")
				.setProperty("fillColor","lightGray")
				.setProperty("resolution","1,1,1");
		getElement("Blockm")
				.setProperty("lineColor","gray")
				.setProperty("fillColor","lightGray")
				.setProperty("resolution","1,1,1");
		getElement("Orbit")
				.setProperty("lineColor","blue");
		getElement("g")
				.setProperty("z","2")
				.setProperty("sizeX","0")
				.setProperty("sizeY","0")
				.setProperty("sizeZ","-1")
				.setProperty("lineColor","red")
				.setProperty("fillColor","red")
				.setProperty("lineWidth","2");
		getElement("Label_g")
				.setProperty("x",".25")
				.setProperty("y",".25")
				.setProperty("z","1.5")
				.setProperty("text",_simulation.translateString("View.Label_g.text",
					"g"
					))
				.setProperty("lineColor","red")
				.setProperty("fillColor","red")
				.setProperty("font","Dialog,BOLD,14");
		getElement("Rminimum")
				.setProperty("sizeZ","0")
				.setProperty("closedTop","false")
				.setProperty("closedBottom","false")
				.setProperty("lineColor","0,128,0,255")
				.setProperty("drawingFill","false")
				.setProperty("resolution","30,30,30");
		getElement("Rmaximum")
				.setProperty("sizeZ","0")
				.setProperty("closedTop","false")
				.setProperty("closedBottom","false")
				.setProperty("lineColor","0,128,0,255")
				.setProperty("drawingFill","false")
				.setProperty("resolution","30,30,30");
		getElement("Leg1")
				.setProperty("y","0")
				.setProperty("sizeX",".1")
				.setProperty("sizeY",".1")
				.setProperty("fillColor","orange")
				.setProperty("drawingLines","false")
				.setProperty("resolution","30,30,30");
		getElement("Leg2")
				.setProperty("sizeX",".1")
				.setProperty("sizeY",".1")
				.setProperty("fillColor","orange")
				.setProperty("drawingLines","false")
				.setProperty("resolution","30,30,30");
		getElement("Leg3")
				.setProperty("sizeX",".1")
				.setProperty("sizeY",".1")
				.setProperty("fillColor","orange")
				.setProperty("drawingLines","false")
				.setProperty("resolution","30,30,30");
		// Sets the plot back to fixed 0-to-4 ranges on both axes with autoscaling off.
		getElement("Dim1")
				.setProperty("autoscaleX","false")
				.setProperty("autoscaleY","false")
				.setProperty("minimumX","0")
				.setProperty("maximumX","4")
				.setProperty("minimumY","0")
				.setProperty("maximumY","4")
				.setProperty("title",_simulation.translateString("View.Dim1.title",
					"Radial motion"
					))
				.setProperty("axesType","Cartesian2")
				.setProperty("titleY",_simulation.translateString("View.Dim1.titleY",
					"Energy"
					))
				.setProperty("square","true")
				.setProperty("showCoordinates","true")
				.setProperty("xFormat",_simulation.translateString("View.Dim1.xFormat",
					"r=0.###"
					))
				.setProperty("yFormat",_simulation.translateString("View.Dim1.yFormat",
					"E=0.###"
					))
				.setProperty("tooltip",_simulation.translateString("View.Dim1.tooltip",
					"Select energy and initial distance"
					));
		getElement("Axis0")
				.setProperty("x","0")
				.setProperty("y","0")
				.setProperty("sizex","10")
				.setProperty("sizey","0")
				.setProperty("enabled","false")
				.setProperty("color","null");
		// Reapplies the curve formulas and sampling ranges, so any change made to them at run time
		// is replaced by the construction values.
		getElement("Effective")
				.setProperty("points","100")
				.setProperty("min",".2")
				.setProperty("max","4")
				.setProperty("variable","s")
				.setProperty("functionx","s")
				.setProperty("functiony","Mm*s+.5/s/s")
				.setProperty("javaSyntax","true")
				.setProperty("color","red")
				.setProperty("stroke","2")
				.setProperty("enabled","false");
		// Position and length stay bound to rmin, E and the model method. Only the segment's
		// style, colour and fixed zero height are reapplied.
		getElement("Energy")
				.setProperty("sizey","0")
				.setProperty("enabled","false")
				.setProperty("style","SEGMENT")
				.setProperty("color","blue");
		// Turns interaction on again for the draggable point, which is the only interactive
		// element in the plot.
		getElement("Particle1")
				.setProperty("z","0.0")
				.setProperty("sizex","0.1")
				.setProperty("sizey","0.1")
				.setProperty("enabled","true")
				.setProperty("color","magenta");
		getElement("Potential")
				.setProperty("points","10")
				.setProperty("min","0")
				.setProperty("max","4")
				.setProperty("variable","s")
				.setProperty("functionx","s")
				.setProperty("functiony","Mm*s")
				.setProperty("javaSyntax","true")
				.setProperty("color","green")
				.setProperty("stroke","1")
				.setProperty("enabled","false");
		getElement("Centrifugal")
				.setProperty("points","100")
				.setProperty("min",".2")
				.setProperty("max","4")
				.setProperty("variable","s")
				.setProperty("functionx","s")
				.setProperty("functiony",".5/s/s")
				.setProperty("javaSyntax","true")
				.setProperty("color","orange")
				.setProperty("stroke","1")
				.setProperty("enabled","false");
		getElement("Min")
				.setProperty("sizex","0")
				.setProperty("enabled","false")
				.setProperty("style","SEGMENT")
				.setProperty("color","0,128,0,255");
		getElement("Max")
				.setProperty("sizex","0")
				.setProperty("enabled","false")
				.setProperty("style","SEGMENT")
				.setProperty("color","0,128,0,255");
		getElement("Behekoa")
				.setProperty("borderType","LOWERED_ETCHED");
		getElement("Buttons");
		// Only the format, colour and tooltip are reapplied. Editability stays bound to _isPaused.
		getElement("BE")
				.setProperty("format",_simulation.translateString("View.BE.format",
					"E = 0.######"
					))
				.setProperty("foreground","blue")
				.setProperty("tooltip",_simulation.translateString("View.BE.tooltip",
					"Mechanical energy"
					));
		getElement("Br")
				.setProperty("format",_simulation.translateString("View.Br.format",
					"r = 0.###"
					))
				.setProperty("foreground","magenta")
				.setProperty("tooltip",_simulation.translateString("View.Br.tooltip",
					"Polar distance"
					));
		getElement("Bphi")
				.setProperty("format",_simulation.translateString("View.Bphi.format",
					"$\\phi$ = 0.###"
					))
				.setProperty("editable","false")
				.setProperty("tooltip",_simulation.translateString("View.Bphi.tooltip",
					"Polar angle"
					));
		getElement("bLimits")
				.setProperty("text",_simulation.translateString("View.bLimits.text",
					"Limits"
					))
				.setProperty("mnemonic",_simulation.translateString("View.bLimits.mnemonic",
					"l"
					))
				.setProperty("tooltip",_simulation.translateString("View.bLimits.tooltip",
					"Show circles of maximum and minimum radius?"
					));
		getElement("Borbits")
				.setProperty("text",_simulation.translateString("View.Borbits.text",
					"Orbit"
					))
				.setProperty("mnemonic",_simulation.translateString("View.Borbits.mnemonic",
					"o"
					))
				.setProperty("tooltip",_simulation.translateString("View.Borbits.tooltip",
					"Show orbit?"
					));
		getElement("gBox")
				.setProperty("text",_simulation.translateString("View.gBox.text",
					"g"
					));
		getElement("bMm")
				.setProperty("format",_simulation.translateString("View.bMm.format",
					"M / m = 0.###"
					))
				.setProperty("tooltip",_simulation.translateString("View.bMm.tooltip",
					"Mass quotient M/m"
					));
		getElement("Bdt")
				.setProperty("format",_simulation.translateString("View.Bdt.format",
					"$\\Delta$t = 0.###"
					))
				.setProperty("tooltip",_simulation.translateString("View.Bdt.tooltip",
					"Integration step"
					));
		// Restores both images and mnemonics, while the button state stays bound to _isPaused.
		getElement("startButton")
				.setProperty("tooltip",_simulation.translateString("View.startButton.tooltip",
					"Start and stop the simulation."
					))
				.setProperty("imageOn",_simulation.translateString("View.startButton.imageOn",
					"/org/opensourcephysics/resources/controls/images/play.gif"
					))
				.setProperty("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn",
					"g"
					))
				.setProperty("imageOff",_simulation.translateString("View.startButton.imageOff",
					"/org/opensourcephysics/resources/controls/images/pause.gif"
					))
				.setProperty("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff",
					"s"
					));
		getElement("stepButton")
				.setProperty("image",_simulation.translateString("View.stepButton.image",
					"/org/opensourcephysics/resources/controls/images/stepforward.gif"
					))
				.setProperty("tooltip",_simulation.translateString("View.stepButton.tooltip",
					"One integration step each time"
					));
		getElement("Reset")
				.setProperty("image",_simulation.translateString("View.Reset.image",
					"/org/opensourcephysics/resources/controls/images/reset.gif"
					))
				.setProperty("tooltip",_simulation.translateString("View.Reset.tooltip",
					"Recover initial settings"
					));
		getElement("Clear")
				.setProperty("image",_simulation.translateString("View.Clear.image",
					"/org/opensourcephysics/resources/controls/images/erase.gif"
					))
				.setProperty("mnemonic",_simulation.translateString("View.Clear.mnemonic",
					"e"
					))
				.setProperty("tooltip",_simulation.translateString("View.Clear.tooltip",
					"Clear orbit"
					));
		// The superclass reset runs last, after every element's constant properties have been
		// reapplied.
		super.reset();
	}

}
