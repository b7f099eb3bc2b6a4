package users.ehu.jma.oscillations.cylinders;

/**
 * The View class for cylinders.EJS model
 * @generated
 */
class cylindersView extends org.colos.ejs.library.control.EjsControl implements org.colos.ejs.library.View {
	private cylindersSimulation _simulation = null;
	private cylinders _model = null;
	public java.awt.Component Main;
	public javax.swing.JPanel Buttons;
	public javax.swing.JTextField Bmu;
	public javax.swing.JTextField Bxc;
	public javax.swing.JTextField Bdt;
	public javax.swing.JTextField Number;
	public javax.swing.JCheckBox Vectors;
	public javax.swing.JButton startButton;
	public javax.swing.JButton stepButton;
	public javax.swing.JButton resetButton;
	public org.opensourcephysics.drawing.drawing2d.DrawingPanel2D Figure;
	public org.opensourcephysics.displayejs.InteractiveParticle Cylinder1;
	public org.opensourcephysics.displayejs.InteractiveParticle Cylinder2;
	public org.opensourcephysics.displayejs.InteractiveParticle CylinderCenter1;
	public org.opensourcephysics.displayejs.InteractiveParticle CylinderCenter2;
	public org.opensourcephysics.displayejs.InteractiveParticle Bar;
	public org.opensourcephysics.displayejs.InteractiveArrow N1;
	public org.opensourcephysics.displayejs.InteractiveArrow N2;
	public org.opensourcephysics.displayejs.InteractiveArrow R1;
	public org.opensourcephysics.displayejs.InteractiveArrow R2;
	public org.opensourcephysics.displayejs.InteractiveParticle Center;
	public org.opensourcephysics.displayejs.InteractiveParticle Point1;
	public org.opensourcephysics.displayejs.InteractiveParticle Point2;
	public org.opensourcephysics.displayejs.InteractiveText Label1;
	public org.opensourcephysics.displayejs.InteractiveText Label2;
	public javax.swing.JDialog Graphics;
	public org.opensourcephysics.drawing.drawing2d.PlottingPanel2D GraphPanel;
	public org.opensourcephysics.displayejs.InteractiveTrace Orbit;

/**
 * cylindersView constructor
 */
public cylindersView(cylindersSimulation _simulation, String _name, java.awt.Frame _frame) {
	super(_simulation, _name, _frame);
    	this._simulation = _simulation;
    	_model = (cylinders) _simulation.getModel();
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);
    	_model.reset();
    	initialize();
    	
		setUpdateSimulation(false);
		try {
			setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase")));
		} catch(Exception _exc) { /* ignore */ }
    	// propagate initial values of input Java Variables to model
    	update(); // first push values in the View to the model
    	createControl(); 	 // then create the view elements
		addElementsMenuEntries();
		update(); // reget all values of the view objects
		setUpdateSimulation(true);
        addListener("t","apply(\"t\")");
        addListener("x","apply(\"x\")");
        addListener("y","apply(\"y\")");
        addListener("v","apply(\"v\")");
        addListener("g","apply(\"g\")");
        addListener("w","apply(\"w\")");
        addListener("mu","apply(\"mu\")");
        addListener("dt","apply(\"dt\")");
        addListener("N1","apply(\"N1\")");
        addListener("N2","apply(\"N2\")");
        addListener("R1","apply(\"R1\")");
        addListener("R2","apply(\"R2\")");
        addListener("L","apply(\"L\")");
        addListener("db","apply(\"db\")");
        addListener("xc","apply(\"xc\")");
        addListener("W","apply(\"W\")");
        addListener("rc","apply(\"rc\")");
        addListener("xp","apply(\"xp\")");
        addListener("yp","apply(\"yp\")");
        addListener("N","apply(\"N\")");
        addListener("Nmax","apply(\"Nmax\")");
        addListener("vectors","apply(\"vectors\")");
	}

	public void read() { /* do nothing */ }

	public void read(String name) {
		if ("t".equals(name)) {
			_model.t = getDouble("t");
        }
		if ("x".equals(name)) {
			_model.x = getDouble("x");
        }
		if ("y".equals(name)) {
			_model.y = getDouble("y");
        }
		if ("v".equals(name)) {
			_model.v = getDouble("v");
        }
		if ("g".equals(name)) {
			_model.g = getDouble("g");
        }
		if ("w".equals(name)) {
			_model.w = getDouble("w");
        }
		if ("mu".equals(name)) {
			_model.mu = getDouble("mu");
        }
		if ("dt".equals(name)) {
			_model.dt = getDouble("dt");
        }
		if ("N1".equals(name)) {
			_model.N1 = getDouble("N1");
        }
		if ("N2".equals(name)) {
			_model.N2 = getDouble("N2");
        }
		if ("R1".equals(name)) {
			_model.R1 = getDouble("R1");
        }
		if ("R2".equals(name)) {
			_model.R2 = getDouble("R2");
        }
		if ("L".equals(name)) {
			_model.L = getDouble("L");
        }
		if ("db".equals(name)) {
			_model.db = getDouble("db");
        }
		if ("xc".equals(name)) {
			_model.xc = getDouble("xc");
        }
		if ("W".equals(name)) {
			_model.W = getDouble("W");
        }
		if ("rc".equals(name)) {
			_model.rc = getDouble("rc");
        }
		if ("xp".equals(name)) {
			_model.xp = getDouble("xp");
        }
		if ("yp".equals(name)) {
			_model.yp = getDouble("yp");
        }
		if ("N".equals(name)) {
			_model.N = getInt("N");
        }
		if ("Nmax".equals(name)) {
			_model.Nmax = getInt("Nmax");
        }
		if ("vectors".equals(name)) {
			_model.vectors = getBoolean("vectors");
        }
	}

	@Override
	public void propagateValues () {
		setValue("_isPlaying", _simulation.isPlaying());
		setValue("_isPaused", _simulation.isPaused());
		setValue("t",_model.t);
		setValue("x",_model.x);
		setValue("y",_model.y);
		setValue("v",_model.v);
		setValue("g",_model.g);
		setValue("w",_model.w);
		setValue("mu",_model.mu);
		setValue("dt",_model.dt);
		setValue("N1",_model.N1);
		setValue("N2",_model.N2);
		setValue("R1",_model.R1);
		setValue("R2",_model.R2);
		setValue("L",_model.L);
		setValue("db",_model.db);
		setValue("xc",_model.xc);
		setValue("W",_model.W);
		setValue("rc",_model.rc);
		setValue("xp",_model.xp);
		setValue("yp",_model.yp);
		setValue("N",_model.N);
		setValue("Nmax",_model.Nmax);
		setValue("vectors",_model.vectors);
	}

private void createControl() {
		addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "_TOP_SECRET_")
				.setProperty("waitForReset", "true")
				.setProperty("visible", "false")
				.setProperty("background", "green")
				.setProperty("size", "100,100");

		this.Main = (java.awt.Component) addElement(new org.colos.ejs.library.control.swing.ControlFrame(), "Main")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("exit", "true")
				.setProperty("onExit", "_model._onExit()")
				.setProperty("waitForReset", "true")
				.setProperty("title", _simulation.translateString("View.Main.title", "Cylinders"))
				.setProperty("layout", "border")
				.setProperty("visible", "true")
				.setProperty("size", _simulation.translateString("View.Main.size", "513,277"))
				.getObject();

		this.Buttons = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(), "Buttons")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "west")
				.setProperty("parent", "Main")
				.setProperty("layout", "grid:8,1,0,0")
				.setProperty("borderType", "LOWERED_ETCHED")
				.getObject();

		this.Bmu = (javax.swing.JTextField) addElement(new org.colos.ejs.library.control.swing.ControlNumberField(), "Bmu")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Buttons")
				.setProperty("variable", "mu")
				.setProperty("format", _simulation.translateString("View.Bmu.format", "$\\mu$ = 0.##"))
				.setProperty("action", "_model._method_for_Bmu_action()")
				.setProperty("tooltip", _simulation.translateString("View.Bmu.tooltip", "Coefficient of dynamic friction"))
				.getObject();

		this.Bxc = (javax.swing.JTextField) addElement(new org.colos.ejs.library.control.swing.ControlNumberField(), "Bxc")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Buttons")
				.setProperty("variable", "xc")
				.setProperty("format", _simulation.translateString("View.Bxc.format", "a = 0.##"))
				.setProperty("action", "_model._method_for_Bxc_action()")
				.setProperty("tooltip", _simulation.translateString("View.Bxc.tooltip", "Half the distance between cylinders"))
				.getObject();

		this.Bdt = (javax.swing.JTextField) addElement(new org.colos.ejs.library.control.swing.ControlNumberField(), "Bdt")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Buttons")
				.setProperty("variable", "dt")
				.setProperty("format", _simulation.translateString("View.Bdt.format", "$\\Delta$t  = 0.##"))
				.setProperty("tooltip", _simulation.translateString("View.Bdt.tooltip", "Simulation step"))
				.getObject();

		this.Number = (javax.swing.JTextField) addElement(new org.colos.ejs.library.control.swing.ControlNumberField(), "Number")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Buttons")
				.setProperty("variable", "N")
				.setProperty("format", _simulation.translateString("View.Number.format", "N = 0"))
				.setProperty("action", "_model._method_for_Number_action()")
				.setProperty("tooltip", _simulation.translateString("View.Number.tooltip", "Number of point displayed in graphics"))
				.getObject();

		this.Vectors = (javax.swing.JCheckBox) addElement(new org.colos.ejs.library.control.swing.ControlCheckBox(), "Vectors")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Buttons")
				.setProperty("variable", "vectors")
				.setProperty("text", _simulation.translateString("View.Vectors.text", "Forces"))
				.setProperty("mnemonic", _simulation.translateString("View.Vectors.mnemonic", "f"))
				.setProperty("tooltip", _simulation.translateString("View.Vectors.tooltip", "Show contact forces"))
				.getObject();

		this.startButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlTwoStateButton(), "startButton")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Buttons")
				.setProperty("variable", "_isPaused")
				.setProperty("tooltip", _simulation.translateString("View.startButton.tooltip", "Start and stop the simulation."))
				.setProperty("imageOn", _simulation.translateString("View.startButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
				.setProperty("mnemonicOn", _simulation.translateString("View.startButton.mnemonicOn", "g"))
				.setProperty("actionOn", "_model._method_for_startButton_actionOn()")
				.setProperty("imageOff", _simulation.translateString("View.startButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"))
				.setProperty("mnemonicOff", _simulation.translateString("View.startButton.mnemonicOff", "s"))
				.setProperty("actionOff", "_model._method_for_startButton_actionOff()")
				.getObject();

		this.stepButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(), "stepButton")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Buttons")
				.setProperty("image", _simulation.translateString("View.stepButton.image", "/org/opensourcephysics/resources/controls/images/stepforward.gif"))
				.setProperty("action", "_model._method_for_stepButton_action()")
				.setProperty("tooltip", _simulation.translateString("View.stepButton.tooltip", "Step the simulation."))
				.getObject();

		this.resetButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(), "resetButton")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Buttons")
				.setProperty("image", _simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"))
				.setProperty("mnemonic", _simulation.translateString("View.resetButton.mnemonic", "h"))
				.setProperty("action", "_model._method_for_resetButton_action()")
				.setProperty("tooltip", _simulation.translateString("View.resetButton.tooltip", "Reset initial settings"))
				.getObject();

		this.Figure = (org.opensourcephysics.drawing.drawing2d.DrawingPanel2D) addElement(new org.colos.ejs.library.control.swing.ControlDrawingPanel(), "Figure")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center")
				.setProperty("parent", "Main")
				.setProperty("autoscaleX", "false")
				.setProperty("autoscaleY", "false")
				.setProperty("minimumX", "-2.0")
				.setProperty("maximumX", "2.0")
				.setProperty("minimumY", "-0.5")
				.setProperty("maximumY", "1.5")
				.setProperty("pressaction", "_model._method_for_Figure_pressaction()")
				.setProperty("square", "true")
				.setProperty("showCoordinates", "false")
				.setProperty("tooltip", _simulation.translateString("View.Figure.tooltip", "Move with mouse centers of bar and right cylinder"))
				.getObject();

		this.Cylinder1 = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new org.colos.ejs.library.control.displayejs.ControlParticle(), "Cylinder1")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Figure")
				.setProperty("x", "xc")
				.setProperty("y", "%_model._method_for_Cylinder1_y()%")
				.setProperty("sizex", "rc")
				.setProperty("sizey", "rc")
				.setProperty("enabled", "true")
				.setProperty("action", "_model._method_for_Cylinder1_action()")
				.setProperty("color", "lightGray")
				.getObject();

		this.Cylinder2 = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new org.colos.ejs.library.control.displayejs.ControlParticle(), "Cylinder2")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Figure")
				.setProperty("x", "%_model._method_for_Cylinder2_x()%")
				.setProperty("y", "%_model._method_for_Cylinder2_y()%")
				.setProperty("sizex", "rc")
				.setProperty("sizey", "rc")
				.setProperty("enabled", "false")
				.setProperty("color", "lightGray")
				.getObject();

		this.CylinderCenter1 = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new org.colos.ejs.library.control.displayejs.ControlParticle(), "CylinderCenter1")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Figure")
				.setProperty("x", "%_model._method_for_CylinderCenter1_x()%")
				.setProperty("y", "yp")
				.setProperty("sizex", "%_model._method_for_CylinderCenter1_sizex()%")
				.setProperty("sizey", "%_model._method_for_CylinderCenter1_sizey()%")
				.setProperty("enabled", "false")
				.setProperty("color", "black")
				.getObject();

		this.CylinderCenter2 = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new org.colos.ejs.library.control.displayejs.ControlParticle(), "CylinderCenter2")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Figure")
				.setProperty("x", "%_model._method_for_CylinderCenter2_x()%")
				.setProperty("y", "yp")
				.setProperty("sizex", "%_model._method_for_CylinderCenter2_sizex()%")
				.setProperty("sizey", "%_model._method_for_CylinderCenter2_sizey()%")
				.setProperty("enabled", "false")
				.setProperty("color", "black")
				.getObject();

		this.Bar = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new org.colos.ejs.library.control.displayejs.ControlParticle(), "Bar")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Figure")
				.setProperty("x", "x")
				.setProperty("y", "y")
				.setProperty("sizex", "L")
				.setProperty("sizey", "db")
				.setProperty("enabled", "true")
				.setProperty("action", "_model._method_for_Bar_action()")
				.setProperty("style", "RECTANGLE")
				.setProperty("elementposition", "CENTERED")
				.getObject();

		this.N1 = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(), "N1")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Figure")
				.setProperty("x", "xc")
				.setProperty("y", "0")
				.setProperty("sizex", "0")
				.setProperty("sizey", "N1")
				.setProperty("visible", "vectors")
				.setProperty("enabled", "false")
				.setProperty("color", "0,128,0,255")
				.setProperty("secondaryColor", "0,128,0,255")
				.setProperty("stroke", "2")
				.getObject();

		this.N2 = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(), "N2")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Figure")
				.setProperty("x", "%_model._method_for_N2_x()%")
				.setProperty("y", "0")
				.setProperty("sizex", "0")
				.setProperty("sizey", "N2")
				.setProperty("visible", "vectors")
				.setProperty("enabled", "false")
				.setProperty("color", "0,128,0,255")
				.setProperty("secondaryColor", "0,128,0,255")
				.setProperty("stroke", "2")
				.getObject();

		this.R1 = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(), "R1")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Figure")
				.setProperty("x", "xc")
				.setProperty("y", "0")
				.setProperty("sizex", "R1")
				.setProperty("sizey", "0")
				.setProperty("visible", "vectors")
				.setProperty("enabled", "false")
				.setProperty("color", "red")
				.setProperty("secondaryColor", "red")
				.setProperty("stroke", "3")
				.getObject();

		this.R2 = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(), "R2")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Figure")
				.setProperty("x", "%_model._method_for_R2_x()%")
				.setProperty("y", "0")
				.setProperty("sizex", "R2")
				.setProperty("sizey", "0")
				.setProperty("visible", "vectors")
				.setProperty("enabled", "false")
				.setProperty("color", "red")
				.setProperty("secondaryColor", "red")
				.setProperty("stroke", "3")
				.getObject();

		this.Center = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new org.colos.ejs.library.control.displayejs.ControlParticle(), "Center")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Figure")
				.setProperty("x", "x")
				.setProperty("y", "y")
				.setProperty("sizex", "%_model._method_for_Center_sizex()%")
				.setProperty("sizey", "%_model._method_for_Center_sizey()%")
				.setProperty("enabled", "false")
				.setProperty("color", "white")
				.getObject();

		this.Point1 = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new org.colos.ejs.library.control.displayejs.ControlParticle(), "Point1")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Figure")
				.setProperty("x", "xc")
				.setProperty("y", "%_model._method_for_Point1_y()%")
				.setProperty("sizex", "%_model._method_for_Point1_sizex()%")
				.setProperty("sizey", "%_model._method_for_Point1_sizey()%")
				.setProperty("enabled", "false")
				.setProperty("color", "white")
				.getObject();

		this.Point2 = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new org.colos.ejs.library.control.displayejs.ControlParticle(), "Point2")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Figure")
				.setProperty("x", "%_model._method_for_Point2_x()%")
				.setProperty("y", "%_model._method_for_Point2_y()%")
				.setProperty("sizex", "%_model._method_for_Point2_sizex()%")
				.setProperty("sizey", "%_model._method_for_Point2_sizey()%")
				.setProperty("enabled", "false")
				.setProperty("color", "white")
				.getObject();

		this.Label1 = (org.opensourcephysics.displayejs.InteractiveText) addElement(new org.colos.ejs.library.control.displayejs.ControlText(), "Label1")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Figure")
				.setProperty("x", "-1.5")
				.setProperty("y", "1.4")
				.setProperty("visible", "vectors")
				.setProperty("enabled", "false")
				.setProperty("text", _simulation.translateString("View.Label1.text", "Normal forces"))
				.setProperty("color", "0,128,0,255")
				.getObject();

		this.Label2 = (org.opensourcephysics.displayejs.InteractiveText) addElement(new org.colos.ejs.library.control.displayejs.ControlText(), "Label2")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "Figure")
				.setProperty("x", "1.4")
				.setProperty("y", "1.4")
				.setProperty("visible", "vectors")
				.setProperty("enabled", "false")
				.setProperty("text", _simulation.translateString("View.Label2.text", "Friction"))
				.setProperty("color", "red")
				.getObject();

		this.Graphics = (javax.swing.JDialog) addElement(new org.colos.ejs.library.control.swing.ControlDialog(), "Graphics")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("waitForReset", "true")
				.setProperty("title", _simulation.translateString("View.Graphics.title", "Evolution"))
				.setProperty("layout", "border")
				.setProperty("visible", "%_model._method_for_Graphics_visible()%")
				.setProperty("location", "349,251")
				.setProperty("size", _simulation.translateString("View.Graphics.size", "442,300"))
				.setProperty("tooltip", _simulation.translateString("View.Graphics.tooltip", "Click to erase"))
				.getObject();

		this.GraphPanel = (org.opensourcephysics.drawing.drawing2d.PlottingPanel2D) addElement(new org.colos.ejs.library.control.swing.ControlPlottingPanel(), "GraphPanel")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("position", "center")
				.setProperty("parent", "Graphics")
				.setProperty("autoscaleX", "true")
				.setProperty("autoscaleY", "true")
				.setProperty("pressaction", "_model._method_for_GraphPanel_pressaction()")
				.setProperty("title", _simulation.translateString("View.GraphPanel.title", "(t,x)"))
				.setProperty("titleX", _simulation.translateString("View.GraphPanel.titleX", "t"))
				.setProperty("titleY", _simulation.translateString("View.GraphPanel.titleY", "x"))
				.setProperty("tooltip", _simulation.translateString("View.GraphPanel.tooltip", "Click to erase"))
				.getObject();

		this.Orbit = (org.opensourcephysics.displayejs.InteractiveTrace) addElement(new org.colos.ejs.library.control.displayejs.ControlTrace(), "Orbit")
				.setProperty("_ejs_SecondAction_", "updateAfterModelAction()")
				.setProperty("parent", "GraphPanel")
				.setProperty("x", "t")
				.setProperty("y", "x")
				.setProperty("maxpoints", "N")
				.setProperty("norepeat", "true")
				.setProperty("connected", "true")
				.setProperty("color", "blue")
				.getObject();
	}

	@Override
	public void reset() {
		((org.colos.ejs.library.control.swing.ControlFrame) getElement("Main"))
				.setProperty("title", _simulation.translateString("View.Main.title", "Cylinders"))
				.setProperty("visible", "true");

		((org.colos.ejs.library.control.swing.ControlPanel) getElement("Buttons"))
				.setProperty("borderType", "LOWERED_ETCHED");

		((org.colos.ejs.library.control.swing.ControlNumberField) getElement("Bmu"))
				.setProperty("format", _simulation.translateString("View.Bmu.format", "$\\mu$ = 0.##"))
				.setProperty("tooltip", _simulation.translateString("View.Bmu.tooltip", "Coefficient of dynamic friction"));

		((org.colos.ejs.library.control.swing.ControlNumberField) getElement("Bxc"))
				.setProperty("format", _simulation.translateString("View.Bxc.format", "a = 0.##"))
				.setProperty("tooltip", _simulation.translateString("View.Bxc.tooltip", "Half the distance between cylinders"));

		((org.colos.ejs.library.control.swing.ControlNumberField) getElement("Bdt"))
				.setProperty("format", _simulation.translateString("View.Bdt.format", "$\\Delta$t  = 0.##"))
				.setProperty("tooltip", _simulation.translateString("View.Bdt.tooltip", "Simulation step"));

		((org.colos.ejs.library.control.swing.ControlNumberField) getElement("Number"))
				.setProperty("format", _simulation.translateString("View.Number.format", "N = 0"))
				.setProperty("tooltip", _simulation.translateString("View.Number.tooltip", "Number of point displayed in graphics"));

		((org.colos.ejs.library.control.swing.ControlCheckBox) getElement("Vectors"))
				.setProperty("text", _simulation.translateString("View.Vectors.text", "Forces"))
				.setProperty("mnemonic", _simulation.translateString("View.Vectors.mnemonic", "f"))
				.setProperty("tooltip", _simulation.translateString("View.Vectors.tooltip", "Show contact forces"));

		((org.colos.ejs.library.control.swing.ControlTwoStateButton) getElement("startButton"))
				.setProperty("tooltip", _simulation.translateString("View.startButton.tooltip", "Start and stop the simulation."))
				.setProperty("imageOn", _simulation.translateString("View.startButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif"))
				.setProperty("mnemonicOn", _simulation.translateString("View.startButton.mnemonicOn", "g"))
				.setProperty("imageOff", _simulation.translateString("View.startButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif"))
				.setProperty("mnemonicOff", _simulation.translateString("View.startButton.mnemonicOff", "s"));

		((org.colos.ejs.library.control.swing.ControlButton) getElement("stepButton"))
				.setProperty("image", _simulation.translateString("View.stepButton.image", "/org/opensourcephysics/resources/controls/images/stepforward.gif"))
				.setProperty("tooltip", _simulation.translateString("View.stepButton.tooltip", "Step the simulation."));

		((org.colos.ejs.library.control.swing.ControlButton) getElement("resetButton"))
				.setProperty("image", _simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif"))
				.setProperty("mnemonic", _simulation.translateString("View.resetButton.mnemonic", "h"))
				.setProperty("tooltip", _simulation.translateString("View.resetButton.tooltip", "Reset initial settings"));

		((org.colos.ejs.library.control.swing.ControlDrawingPanel) getElement("Figure"))
				.setProperty("autoscaleX", "false")
				.setProperty("autoscaleY", "false")
				.setProperty("minimumX", "-2.0")
				.setProperty("maximumX", "2.0")
				.setProperty("minimumY", "-0.5")
				.setProperty("maximumY", "1.5")
				.setProperty("square", "true")
				.setProperty("showCoordinates", "false")
				.setProperty("tooltip", _simulation.translateString("View.Figure.tooltip", "Move with mouse centers of bar and right cylinder"));

		((org.colos.ejs.library.control.displayejs.ControlParticle) getElement("Cylinder1"))
				.setProperty("enabled", "true")
				.setProperty("color", "lightGray");

		((org.colos.ejs.library.control.displayejs.ControlParticle) getElement("Cylinder2"))
				.setProperty("enabled", "false")
				.setProperty("color", "lightGray");

		((org.colos.ejs.library.control.displayejs.ControlParticle) getElement("CylinderCenter1"))
				.setProperty("enabled", "false")
				.setProperty("color", "black");

		((org.colos.ejs.library.control.displayejs.ControlParticle) getElement("CylinderCenter2"))
				.setProperty("enabled", "false")
				.setProperty("color", "black");

		((org.colos.ejs.library.control.displayejs.ControlParticle) getElement("Bar"))
				.setProperty("enabled", "true")
				.setProperty("style", "RECTANGLE")
				.setProperty("elementposition", "CENTERED");

		((org.colos.ejs.library.control.displayejs.ControlArrow) getElement("N1"))
				.setProperty("y", "0")
				.setProperty("sizex", "0")
				.setProperty("enabled", "false")
				.setProperty("color", "0,128,0,255")
				.setProperty("secondaryColor", "0,128,0,255")
				.setProperty("stroke", "2");

		((org.colos.ejs.library.control.displayejs.ControlArrow) getElement("N2"))
				.setProperty("y", "0")
				.setProperty("sizex", "0")
				.setProperty("enabled", "false")
				.setProperty("color", "0,128,0,255")
				.setProperty("secondaryColor", "0,128,0,255")
				.setProperty("stroke", "2");

		((org.colos.ejs.library.control.displayejs.ControlArrow) getElement("R1"))
				.setProperty("y", "0")
				.setProperty("sizey", "0")
				.setProperty("enabled", "false")
				.setProperty("color", "red")
				.setProperty("secondaryColor", "red")
				.setProperty("stroke", "3");

		((org.colos.ejs.library.control.displayejs.ControlArrow) getElement("R2"))
				.setProperty("y", "0")
				.setProperty("sizey", "0")
				.setProperty("enabled", "false")
				.setProperty("color", "red")
				.setProperty("secondaryColor", "red")
				.setProperty("stroke", "3");

		((org.colos.ejs.library.control.displayejs.ControlParticle) getElement("Center"))
				.setProperty("enabled", "false")
				.setProperty("color", "white");

		((org.colos.ejs.library.control.displayejs.ControlParticle) getElement("Point1"))
				.setProperty("enabled", "false")
				.setProperty("color", "white");

		((org.colos.ejs.library.control.displayejs.ControlParticle) getElement("Point2"))
				.setProperty("enabled", "false")
				.setProperty("color", "white");

		((org.colos.ejs.library.control.displayejs.ControlText) getElement("Label1"))
				.setProperty("x", "-1.5")
				.setProperty("y", "1.4")
				.setProperty("enabled", "false")
				.setProperty("text", _simulation.translateString("View.Label1.text", "Normal forces"))
				.setProperty("color", "0,128,0,255");

		((org.colos.ejs.library.control.displayejs.ControlText) getElement("Label2"))
				.setProperty("x", "1.4")
				.setProperty("y", "1.4")
				.setProperty("enabled", "false")
				.setProperty("text", _simulation.translateString("View.Label2.text", "Friction"))
				.setProperty("color", "red");

		((org.colos.ejs.library.control.swing.ControlDialog) getElement("Graphics"))
				.setProperty("title", _simulation.translateString("View.Graphics.title", "Evolution"))
				.setProperty("tooltip", _simulation.translateString("View.Graphics.tooltip", "Click to erase"));

		((org.colos.ejs.library.control.swing.ControlPlottingPanel) getElement("GraphPanel"))
				.setProperty("autoscaleX", "true")
				.setProperty("autoscaleY", "true")
				.setProperty("title", _simulation.translateString("View.GraphPanel.title", "(t,x)"))
				.setProperty("tooltip", _simulation.translateString("View.GraphPanel.tooltip", "Click to erase"));

		((org.colos.ejs.library.control.displayejs.ControlTrace) getElement("Orbit"))
				.setProperty("norepeat", "true")
				.setProperty("connected", "true")
				.setProperty("color", "blue");

		super.reset();
	}


}
