/*
 * Builds and keeps in step the Swing window of a simulation whose state x and v is drawn as a
 * phase-space orbit, with an area value plotted against time t. The constructor resets the model,
 * builds the element tree in createControl and registers one listener per model variable.
 * propagateValues copies model fields into the view's named variables, and read(String) copies one
 * edited variable back into the matching model field. Elements refer to those variables by name,
 * so plots, fields and check boxes follow the model without further code. reset restores the fixed
 * display properties and then calls the library reset.
 */
package users.ehu.jma.analytical_mechanics.adiabatic;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlArrowSet;
import org.colos.ejs.library.control.displayejs.ControlParticleSet;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBoxMenuItem;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

/**
 * View for the adiabatic model, built on EjsControl, which holds a table of named variables and
 * named elements that this class fills and reads.
 */
class adiabaticView extends EjsControl implements View {
	/**
	 * Simulation passed to the constructor; it supplies the model, the play and pause state, and
	 * translated strings for every visible text.
	 */
	private adiabaticSimulation _simulation = null;
	/**
	 * Model obtained by casting the simulation's model, so the simulation must hold an adiabatic
	 * instance or the constructor throws ClassCastException.
	 */
	private adiabatic _model = null;
	/**
	 * Public handles to the Swing and drawing objects, assigned in createControl from each
	 * element's getObject; they stay null until createControl has run.
	 */
	public Component Main;
	public JPanel center;
	public JPanel upper;
	public JPanel biesp;
	public PlottingPanel2D phase;
	public InteractiveTrace orbit;
	public PlottingPanel2D phase2;
	public ElementSet fillvectors;
	public InteractiveTrace orbit2;
	public InteractiveArrow position;
	public JPanel controls;
	public JTextField omega0;
	public JTextField alpha;
	public JTextField beta;
	public JTextField dt;
	public JTextField tolerance;
	public JCheckBoxMenuItem partial;
	public JCheckBoxMenuItem fillarea;
	public JButton startButton;
	public JButton stepButton;
	public JButton resetButton;
	public JPanel down;
	public JPanel numeric;
	public JLabel areaVal;
	public JLabel Eval;
	public JLabel omegaVal;
	public PlottingPanel2D evolution;
	public InteractiveTrace areatrace;
	public ElementSet endareas;
	/**
	 * Order matters here: the model is reset, the view initialized and the variable table filled
	 * before any element is created. Listeners are added last, once the elements and values exist.
	 */
	public adiabaticView (adiabaticSimulation simulation,String _name,Frame _frame) {
		super (simulation,_name,_frame);
		_simulation = simulation;
		_model = (adiabatic) simulation.getModel();
		// Registers the simulation and model under the names that the action strings in
		// createControl call, such as _model._onExit().
		addTarget("_simulation",_simulation);
		addTarget("_model",_model);
		// Resetting the model first means the first update below pushes fresh initial values
		// rather than whatever the model held before.
		_model.reset();
		initialize();
		// Simulation updates stay off while elements are built and first filled; they are turned
		// back on once both update calls are done.
		setUpdateSimulation(false);
// Uses the jnlp.codebase system property as the base for relative resources; if the property is
// absent or not a valid URL the constructor throws, and the empty catch leaves the codebase as it
// was.
try { setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); } catch(Exception ex) {}
		update(); // update first, then create control
		createControl();
		// The second update fills the newly created elements from the variable table, since they
		// did not exist at the first update.
		addElementsMenuEntries();
		update();
		setUpdateSimulation(true);
		// One listener per variable, each with the action apply and the same name, pairing every
		// listener with the branch of read(String) that tests that name.
		addListener("t","apply(\"t\")");
		addListener("x","apply(\"x\")");
		addListener("v","apply(\"v\")");
		addListener("Pi2","apply(\"Pi2\")");
		addListener("dt","apply(\"dt\")");
		addListener("area","apply(\"area\")");
		addListener("omega","apply(\"omega\")");
		addListener("alpha","apply(\"alpha\")");
		addListener("m","apply(\"m\")");
		addListener("beta","apply(\"beta\")");
		addListener("x0","apply(\"x0\")");
		addListener("v0","apply(\"v0\")");
		addListener("omega0","apply(\"omega0\")");
		addListener("nPoincare","apply(\"nPoincare\")");
		addListener("nPoincareMax","apply(\"nPoincareMax\")");
		addListener("areas","apply(\"areas\")");
		addListener("periods","apply(\"periods\")");
		addListener("sign","apply(\"sign\")");
		addListener("lastOmega","apply(\"lastOmega\")");
		addListener("lastE","apply(\"lastE\")");
		addListener("tol","apply(\"tol\")");
		addListener("partial","apply(\"partial\")");
		addListener("fill","apply(\"fill\")");
		addListener("wide","apply(\"wide\")");
		addListener("nFillMax","apply(\"nFillMax\")");
		addListener("nFill","apply(\"nFill\")");
		addListener("fillX","apply(\"fillX\")");
		addListener("fillY","apply(\"fillY\")");
		addListener("showFill","apply(\"showFill\")");
		addListener("fillVisible","apply(\"fillVisible\")");
		addListener("Jformat","apply(\"Jformat\")");
	}
	/**
	 * Empty because values are read back one name at a time through read(String).
	 */
	public void read () {}
		/**
		 * Copies the view's current value for one variable into the model field of the same name.
		 * Each test is an exact string match, so an unknown name changes nothing. Scalars are
		 * assigned directly; arrays are copied element by element into the model's existing array.
		 */
		public void read (String _name) {
		if ("t".equals (_name) ) {
			_model.t = getDouble ("t");
		}
		if ("x".equals (_name) ) {
			_model.x = getDouble ("x");
		}
		if ("v".equals (_name) ) {
			_model.v = getDouble ("v");
		}
		if ("Pi2".equals (_name) ) {
			_model.Pi2 = getDouble ("Pi2");
		}
		if ("dt".equals (_name) ) {
			_model.dt = getDouble ("dt");
		}
		if ("area".equals (_name) ) {
			_model.area = getDouble ("area");
		}
		if ("omega".equals (_name) ) {
			_model.omega = getDouble ("omega");
		}
		if ("alpha".equals (_name) ) {
			_model.alpha = getDouble ("alpha");
		}
		if ("m".equals (_name) ) {
			_model.m = getDouble ("m");
		}
		if ("beta".equals (_name) ) {
			_model.beta = getDouble ("beta");
		}
		if ("x0".equals (_name) ) {
			_model.x0 = getDouble ("x0");
		}
		if ("v0".equals (_name) ) {
			_model.v0 = getDouble ("v0");
		}
		if ("omega0".equals (_name) ) {
			_model.omega0 = getDouble ("omega0");
		}
		if ("nPoincare".equals (_name) ) {
			// Counters such as nPoincare and nPoincareMax are read with getInt, matching their int
			// fields in the model.
			_model.nPoincare = getInt ("nPoincare");
		}
		if ("nPoincareMax".equals (_name) ) {
			_model.nPoincareMax = getInt ("nPoincareMax");
		}
		if ("areas".equals (_name) ) {
			// The copy length is the smaller of the two arrays: a view array of 5 values into a
			// model array of 3 copies indices 0 to 2 and drops the rest. A shorter view array
			// leaves the model's remaining entries unchanged.
			double [] values = (double[])getValue ("areas").getObject ();
			int length = values.length;
			if (length>_model.areas.length) {
				length = _model.areas.length;
			}
			for (int i=0;i<length;i++) {
				_model.areas[i] = values[i];
			}
		}
		if ("periods".equals (_name) ) {
			double [] values = (double[])getValue ("periods").getObject ();
			int length = values.length;
			if (length>_model.periods.length) {
				length = _model.periods.length;
			}
			for (int i=0;i<length;i++) {
				_model.periods[i] = values[i];
			}
		}
		if ("sign".equals (_name) ) {
			_model.sign = getDouble ("sign");
		}
		if ("lastOmega".equals (_name) ) {
			_model.lastOmega = getDouble ("lastOmega");
		}
		if ("lastE".equals (_name) ) {
			_model.lastE = getDouble ("lastE");
		}
		if ("tol".equals (_name) ) {
			_model.tol = getDouble ("tol");
		}
		if ("partial".equals (_name) ) {
			// Flags bound to check boxes are read with getBoolean.
			_model.partial = getBoolean ("partial");
		}
		if ("fill".equals (_name) ) {
			_model.fill = getBoolean ("fill");
		}
		if ("wide".equals (_name) ) {
			_model.wide = getDouble ("wide");
		}
		if ("nFillMax".equals (_name) ) {
			_model.nFillMax = getInt ("nFillMax");
		}
		if ("nFill".equals (_name) ) {
			_model.nFill = getInt ("nFill");
		}
		if ("fillX".equals (_name) ) {
			// fillX and fillY use the same truncating copy as areas and feed the per-element sizes
			// of the fillvectors arrow set.
			double [] values = (double[])getValue ("fillX").getObject ();
			int length = values.length;
			if (length>_model.fillX.length) {
				length = _model.fillX.length;
			}
			for (int i=0;i<length;i++) {
				_model.fillX[i] = values[i];
			}
		}
		if ("fillY".equals (_name) ) {
			double [] values = (double[])getValue ("fillY").getObject ();
			int length = values.length;
			if (length>_model.fillY.length) {
				length = _model.fillY.length;
			}
			for (int i=0;i<length;i++) {
				_model.fillY[i] = values[i];
			}
		}
		if ("showFill".equals (_name) ) {
			_model.showFill = getBoolean ("showFill");
		}
		if ("fillVisible".equals (_name) ) {
			// Per-element visibility flags for fillvectors, copied with the same truncating rule
			// as the double arrays.
			boolean [] values = (boolean[])getValue ("fillVisible").getObject ();
			int length = values.length;
			if (length>_model.fillVisible.length) {
				length = _model.fillVisible.length;
			}
			for (int i=0;i<length;i++) {
				_model.fillVisible[i] = values[i];
			}
		}
		if ("Jformat".equals (_name) ) {
			// Jformat is the only string variable and is read with getString.
			_model.Jformat = getString ("Jformat");
		}
	}
	@Override
	public void propagateValues () {
		// _isPlaying and _isPaused are not model fields; they come from the simulation, and
		// startButton binds to _isPaused to choose its image and action.
		setValue ("_isPlaying",_simulation.isPlaying () );
		setValue ("_isPaused",_simulation.isPaused () );
		setValue ("t",_model.t);
		setValue ("x",_model.x);
		setValue ("v",_model.v);
		setValue ("Pi2",_model.Pi2);
		setValue ("dt",_model.dt);
		setValue ("area",_model.area);
		setValue ("omega",_model.omega);
		setValue ("alpha",_model.alpha);
		setValue ("m",_model.m);
		setValue ("beta",_model.beta);
		setValue ("x0",_model.x0);
		setValue ("v0",_model.v0);
		setValue ("omega0",_model.omega0);
		setValue ("nPoincare",_model.nPoincare);
		setValue ("nPoincareMax",_model.nPoincareMax);
		// Arrays are handed to the view whole, and the element sets read their entries by index.
		setValue ("areas",_model.areas);
		setValue ("periods",_model.periods);
		setValue ("sign",_model.sign);
		setValue ("lastOmega",_model.lastOmega);
		setValue ("lastE",_model.lastE);
		setValue ("tol",_model.tol);
		setValue ("partial",_model.partial);
		setValue ("fill",_model.fill);
		setValue ("wide",_model.wide);
		setValue ("nFillMax",_model.nFillMax);
		setValue ("nFill",_model.nFill);
		setValue ("fillX",_model.fillX);
		setValue ("fillY",_model.fillY);
		setValue ("showFill",_model.showFill);
		setValue ("fillVisible",_model.fillVisible);
		setValue ("Jformat",_model.Jformat);
	}
	/**
	 * Creates every element and sets its properties, naming each parent so the library can nest
	 * components. Each element sets _ejs_SecondAction_ to updateAfterModelAction(), so after any
	 * user action runs, the view is refreshed from the model.
	 */
	private void createControl () {
		// A hidden 100 by 100 frame that waits for reset; it is never made visible and holds no
		// children here.
		addElement (new ControlFrame (),"_TOP_SECRET_").setProperty ("waitForReset","true").setProperty ("visible","false").setProperty ("background","green").setProperty ("size","100,100");
		
		// Main frame with border layout; closing it exits the program and runs _model._onExit().
		// Its title and size pass through translateString with a key and a default.
		Main = (Component) addElement (new ControlFrame (),"Main").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("exit","true").setProperty ("onExit","_model._onExit()").setProperty ("waitForReset","true").setProperty ("title",_simulation.translateString("View.Main.title","Adiabatic theorem") ).setProperty ("layout","border").setProperty ("visible","true").setProperty ("size",_simulation.translateString("View.Main.size","650,561") ).getObject ();
		
		// Two-row grid that stacks the upper panel (plots and controls) over the down panel
		// (numbers and time plot).
		center = (JPanel) addElement (new ControlPanel (),"center").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("position","center").setProperty ("parent","Main").setProperty ("layout","grid:2,1,0,0").getObject ();
		
		upper = (JPanel) addElement (new ControlPanel (),"upper").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("parent","center").setProperty ("layout","border").getObject ();
		
		// One-row, two-column grid that places the phase and phase2 plots side by side.
		biesp = (JPanel) addElement (new ControlPanel (),"biesp").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("position","center").setProperty ("parent","upper").setProperty ("layout","grid:1,2,0,0").getObject ();
		
		// Full orbit plot, autoscaled from an initial range of -1 to 1 on both axes with a square
		// aspect; a mouse press calls the model's pressaction method, described to the user as
		// erasing the plot.
		phase = (PlottingPanel2D) addElement (new ControlPlottingPanel (),"phase").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("position","center").setProperty ("parent","biesp").setProperty ("autoscaleX","true").setProperty ("autoscaleY","true").setProperty ("minimumX","-1").setProperty ("maximumX","1").setProperty ("minimumY","-1").setProperty ("maximumY","1").setProperty ("xMarginPercentage","5").setProperty ("yMarginPercentage","5").setProperty ("pressaction","_model._method_for_phase_pressaction()").setProperty ("title",_simulation.translateString("View.phase.title","Phase orbit") ).setProperty ("titleX",_simulation.translateString("View.phase.titleX","x") ).setProperty ("titleY",_simulation.translateString("View.phase.titleY","p") ).setProperty ("square","true").setProperty ("xFormat",_simulation.translateString("View.phase.xFormat","x = 0.###") ).setProperty ("yFormat",_simulation.translateString("View.phase.yFormat","v = 0.###") ).setProperty ("tooltip",_simulation.translateString("View.phase.tooltip","Click to erase") ).getObject ();
		
		// Trace of the point (x, v) in the phase plot; norepeat skips a point equal to the last
		// one, and connected joins points into a line.
		orbit = (InteractiveTrace) addElement (new ControlTrace (),"orbit").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("parent","phase").setProperty ("x","x").setProperty ("y","v").setProperty ("norepeat","true").setProperty ("connected","true").setProperty ("enabled","false").setProperty ("color","BLUE").getObject ();
		
		// Second phase plot for the current cycle, with the same scaling as phase but no press
		// action.
		phase2 = (PlottingPanel2D) addElement (new ControlPlottingPanel (),"phase2").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("position","center").setProperty ("parent","biesp").setProperty ("autoscaleX","true").setProperty ("autoscaleY","true").setProperty ("minimumX","-1").setProperty ("maximumX","1").setProperty ("minimumY","-1").setProperty ("maximumY","1").setProperty ("xMarginPercentage","5").setProperty ("yMarginPercentage","5").setProperty ("title",_simulation.translateString("View.phase2.title","Current cycle") ).setProperty ("titleX",_simulation.translateString("View.phase2.titleX","x") ).setProperty ("titleY",_simulation.translateString("View.phase2.titleY","p") ).setProperty ("square","true").setProperty ("xFormat",_simulation.translateString("View.phase2.xFormat","x = 0.###") ).setProperty ("yFormat",_simulation.translateString("View.phase2.yFormat","v = 0.###") ).getObject ();
		
		// Set of red segments whose count is nFillMax; segment i has sizes fillX[i] and fillY[i]
		// and is drawn only where fillVisible[i] is true, so the model shows or hides fill by
		// changing that array.
		fillvectors = (ElementSet) addElement (new ControlArrowSet (),"fillvectors").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("parent","phase2").setProperty ("elementnumber","nFillMax").setProperty ("sizex","fillX").setProperty ("sizey","fillY").setProperty ("visible","fillVisible").setProperty ("enabledSecondary","false").setProperty ("enabled","false").setProperty ("style","SEGMENT").setProperty ("color","RED").setProperty ("secondaryColor","RED").getObject ();
		
		// Same (x, v) trace as orbit, but drawn in phase2.
		orbit2 = (InteractiveTrace) addElement (new ControlTrace (),"orbit2").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("parent","phase2").setProperty ("x","x").setProperty ("y","v").setProperty ("norepeat","true").setProperty ("connected","true").setProperty ("enabled","false").setProperty ("color","BLUE").getObject ();
		
		// Arrow whose components are the current x and v, showing the present state in the cycle
		// plot; it cannot be dragged.
		position = (InteractiveArrow) addElement (new ControlArrow (),"position").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("parent","phase2").setProperty ("sizex","x").setProperty ("sizey","v").setProperty ("enabledSecondary","false").setProperty ("enabled","false").getObject ();
		
		// Ten-row, one-column grid holding exactly the ten controls below, one per row, placed
		// east of the plots.
		controls = (JPanel) addElement (new ControlPanel (),"controls").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("position","east").setProperty ("parent","upper").setProperty ("layout","grid:10,1,0,0").setProperty ("borderType","LOWERED_ETCHED").getObject ();
		
		// Number fields bound to model variables: an edit updates the bound variable, which
		// reaches the model through the listener and read(String). The format strings put the
		// symbol inside the displayed text.
		omega0 = (JTextField) addElement (new ControlParsedNumberField (),"omega0").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("parent","controls").setProperty ("variable","omega0").setProperty ("format",_simulation.translateString("View.omega0.format","$\\omega$ = 0.###") ).setProperty ("tooltip",_simulation.translateString("View.omega0.tooltip","Initial omega") ).getObject ();
		
		alpha = (JTextField) addElement (new ControlParsedNumberField (),"alpha").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("parent","controls").setProperty ("variable","alpha").setProperty ("format",_simulation.translateString("View.alpha.format","$\\alpha$ = 0.###") ).setProperty ("tooltip",_simulation.translateString("View.alpha.tooltip","alpha coefficient") ).getObject ();
		
		beta = (JTextField) addElement (new ControlParsedNumberField (),"beta").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("parent","controls").setProperty ("variable","beta").setProperty ("format",_simulation.translateString("View.beta.format","$\\beta$ = 0.###") ).setProperty ("tooltip",_simulation.translateString("View.beta.tooltip","Beta exponent") ).getObject ();
		
		dt = (JTextField) addElement (new ControlParsedNumberField (),"dt").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("parent","controls").setProperty ("variable","dt").setProperty ("format",_simulation.translateString("View.dt.format","$\\Delta$t = 0.###") ).setProperty ("tooltip",_simulation.translateString("View.dt.tooltip","Integration step") ).getObject ();
		
		// Named tolerance but bound to the model variable tol; its format shows scientific
		// notation with up to two decimals.
		tolerance = (JTextField) addElement (new ControlParsedNumberField (),"tolerance").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("parent","controls").setProperty ("variable","tol").setProperty ("format",_simulation.translateString("View.tolerance.format","tol = 0.##E00") ).setProperty ("tooltip",_simulation.translateString("View.tolerance.tooltip","Maximum relative error") ).getObject ();
		
		// Bound to partial; only the off action calls back into the model, while turning it on
		// just sets the flag.
		partial = (JCheckBoxMenuItem) addElement (new ControlCheckBoxMenuItem (),"partial").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("parent","controls").setProperty ("variable","partial").setProperty ("text",_simulation.translateString("View.partial.text","Partial") ).setProperty ("accelerator",_simulation.translateString("View.partial.accelerator","p") ).setProperty ("actionoff","_model._method_for_partial_actionoff()").setProperty ("tooltip",_simulation.translateString("View.partial.tooltip","Show partial area") ).getObject ();
		
		// Bound to showFill, not to fill, with model calls on both on and off.
		fillarea = (JCheckBoxMenuItem) addElement (new ControlCheckBoxMenuItem (),"fillarea").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("parent","controls").setProperty ("variable","showFill").setProperty ("text",_simulation.translateString("View.fillarea.text","Fill") ).setProperty ("accelerator",_simulation.translateString("View.fillarea.accelerator","f") ).setProperty ("actionon","_model._method_for_fillarea_actionon()").setProperty ("actionoff","_model._method_for_fillarea_actionoff()").setProperty ("tooltip",_simulation.translateString("View.fillarea.tooltip","Fill area") ).getObject ();
		
		// Two-state button bound to _isPaused: in one state it shows play and runs actionOn, in
		// the other it shows pause and runs actionOff; both actions are model methods.
		startButton = (JButton) addElement (new ControlTwoStateButton (),"startButton").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("parent","controls").setProperty ("variable","_isPaused").setProperty ("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation.") ).setProperty ("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif") ).setProperty ("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g") ).setProperty ("actionOn","_model._method_for_startButton_actionOn()").setProperty ("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif") ).setProperty ("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s") ).setProperty ("actionOff","_model._method_for_startButton_actionOff()").getObject ();
		
		// Step and reset buttons each run a single model method; reset also has mnemonic h.
		stepButton = (JButton) addElement (new ControlButton (),"stepButton").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("parent","controls").setProperty ("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif") ).setProperty ("action","_model._method_for_stepButton_action()").setProperty ("tooltip",_simulation.translateString("View.stepButton.tooltip","Step the simulation.") ).getObject ();
		
		resetButton = (JButton) addElement (new ControlButton (),"resetButton").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("parent","controls").setProperty ("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif") ).setProperty ("mnemonic",_simulation.translateString("View.resetButton.mnemonic","h") ).setProperty ("action","_model._method_for_resetButton_action()").setProperty ("tooltip",_simulation.translateString("View.resetButton.tooltip","Reset initial settings") ).getObject ();
		
		down = (JPanel) addElement (new ControlPanel (),"down").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("parent","center").setProperty ("layout","border").getObject ();
		
		// One-row, three-column grid that puts the three labels side by side above the time plot.
		numeric = (JPanel) addElement (new ControlPanel (),"numeric").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("position","north").setProperty ("parent","down").setProperty ("layout","grid:1,3,0,0").getObject ();
		
		// Labels with centred alignment and tooltips only; no text or variable is bound here, so
		// their text is set elsewhere.
		areaVal = (JLabel) addElement (new ControlLabel (),"areaVal").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("parent","numeric").setProperty ("alignment","CENTER").setProperty ("tooltip",_simulation.translateString("View.areaVal.tooltip","Proportional change of J") ).getObject ();
		
		Eval = (JLabel) addElement (new ControlLabel (),"Eval").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("parent","numeric").setProperty ("alignment","CENTER").setProperty ("tooltip",_simulation.translateString("View.Eval.tooltip","Proportional change of the energy") ).getObject ();
		
		omegaVal = (JLabel) addElement (new ControlLabel (),"omegaVal").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("parent","numeric").setProperty ("alignment","CENTER").setProperty ("tooltip",_simulation.translateString("View.omegaVal.tooltip","Proportional change of omega") ).getObject ();
		
		// Time plot of the area, autoscaled from an initial range of 0 to 10 in t and 0 to 1 in A
		// with 10 percent margins.
		evolution = (PlottingPanel2D) addElement (new ControlPlottingPanel (),"evolution").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("position","center").setProperty ("parent","down").setProperty ("autoscaleX","true").setProperty ("autoscaleY","true").setProperty ("minimumX","0").setProperty ("maximumX","10").setProperty ("minimumY","0").setProperty ("maximumY","1").setProperty ("xMarginPercentage","10").setProperty ("yMarginPercentage","10").setProperty ("title",_simulation.translateString("View.evolution.title","Area") ).setProperty ("titleX",_simulation.translateString("View.evolution.titleX","t") ).setProperty ("titleY",_simulation.translateString("View.evolution.titleY","A") ).setProperty ("xFormat",_simulation.translateString("View.evolution.xFormat","t = 0.###") ).setProperty ("yFormat",_simulation.translateString("View.evolution.yFormat","A = 0.###") ).getObject ();
		
		// Trace of (t, area), teal by RGBA 0,128,128,255, with the same norepeat and connected
		// rules as the orbit traces.
		areatrace = (InteractiveTrace) addElement (new ControlTrace (),"areatrace").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("parent","evolution").setProperty ("x","t").setProperty ("y","area").setProperty ("norepeat","true").setProperty ("connected","true").setProperty ("enabled","false").setProperty ("color","0,128,128,255").getObject ();
		
		// Red rectangles, nPoincare of them; rectangle i is centred at (periods[i], areas[i]),
		// wide across and 0.05 high. Visibility comes from a model method evaluated through the
		// percent-delimited expression.
		endareas = (ElementSet) addElement (new ControlParticleSet (),"endareas").setProperty ("_ejs_SecondAction_","updateAfterModelAction()").setProperty ("parent","evolution").setProperty ("elementnumber","nPoincare").setProperty ("x","periods").setProperty ("y","areas").setProperty ("sizex","wide").setProperty ("sizey",".05").setProperty ("visible","%_model._method_for_endareas_visible()%").setProperty ("enabled","false").setProperty ("style","RECTANGLE").setProperty ("secondaryColor","RED").setProperty ("color","RED").getObject ();
	}
	/**
	 * Restores the fixed properties of each element to their createControl values, then runs the
	 * library reset. Properties bound to model variables are not set here, since propagateValues
	 * supplies them.
	 */
	@Override
	public void reset () {
		
		// Main is made visible again and its title translated anew.
		getElement ("Main").setProperty ("title",_simulation.translateString("View.Main.title","Adiabatic theorem") ).setProperty ("visible","true");
		
		getElement ("center");
		
		getElement ("upper");
		
		getElement ("biesp");
		
		// Phase plot scaling, titles, formats and tooltip are reapplied; the press action and
		// parent are left as created.
		getElement ("phase").setProperty ("autoscaleX","true").setProperty ("autoscaleY","true").setProperty ("minimumX","-1").setProperty ("maximumX","1").setProperty ("minimumY","-1").setProperty ("maximumY","1").setProperty ("xMarginPercentage","5").setProperty ("yMarginPercentage","5").setProperty ("title",_simulation.translateString("View.phase.title","Phase orbit") ).setProperty ("titleY",_simulation.translateString("View.phase.titleY","p") ).setProperty ("square","true").setProperty ("xFormat",_simulation.translateString("View.phase.xFormat","x = 0.###") ).setProperty ("yFormat",_simulation.translateString("View.phase.yFormat","v = 0.###") ).setProperty ("tooltip",_simulation.translateString("View.phase.tooltip","Click to erase") );
		
		getElement ("orbit").setProperty ("norepeat","true").setProperty ("connected","true").setProperty ("enabled","false").setProperty ("color","BLUE");
		
		getElement ("phase2").setProperty ("autoscaleX","true").setProperty ("autoscaleY","true").setProperty ("minimumX","-1").setProperty ("maximumX","1").setProperty ("minimumY","-1").setProperty ("maximumY","1").setProperty ("xMarginPercentage","5").setProperty ("yMarginPercentage","5").setProperty ("title",_simulation.translateString("View.phase2.title","Current cycle") ).setProperty ("titleY",_simulation.translateString("View.phase2.titleY","p") ).setProperty ("square","true").setProperty ("xFormat",_simulation.translateString("View.phase2.xFormat","x = 0.###") ).setProperty ("yFormat",_simulation.translateString("View.phase2.yFormat","v = 0.###") );
		
		// Only the constant look of fillvectors is reset; its count, sizes and visibility stay
		// bound to nFillMax, fillX, fillY and fillVisible.
		getElement ("fillvectors").setProperty ("enabledSecondary","false").setProperty ("enabled","false").setProperty ("style","SEGMENT").setProperty ("color","RED").setProperty ("secondaryColor","RED");
		
		getElement ("orbit2").setProperty ("norepeat","true").setProperty ("connected","true").setProperty ("enabled","false").setProperty ("color","BLUE");
		
		getElement ("position").setProperty ("enabledSecondary","false").setProperty ("enabled","false");
		
		// Only the border of the controls panel is reset; layout and position keep their created
		// values.
		getElement ("controls").setProperty ("borderType","LOWERED_ETCHED");
		
		// Formats and tooltips of the number fields are reset, while their bound variables are
		// kept.
		getElement ("omega0").setProperty ("format",_simulation.translateString("View.omega0.format","$\\omega$ = 0.###") ).setProperty ("tooltip",_simulation.translateString("View.omega0.tooltip","Initial omega") );
		
		getElement ("alpha").setProperty ("format",_simulation.translateString("View.alpha.format","$\\alpha$ = 0.###") ).setProperty ("tooltip",_simulation.translateString("View.alpha.tooltip","alpha coefficient") );
		
		getElement ("beta").setProperty ("format",_simulation.translateString("View.beta.format","$\\beta$ = 0.###") ).setProperty ("tooltip",_simulation.translateString("View.beta.tooltip","Beta exponent") );
		
		getElement ("dt").setProperty ("format",_simulation.translateString("View.dt.format","$\\Delta$t = 0.###") ).setProperty ("tooltip",_simulation.translateString("View.dt.tooltip","Integration step") );
		
		getElement ("tolerance").setProperty ("format",_simulation.translateString("View.tolerance.format","tol = 0.##E00") ).setProperty ("tooltip",_simulation.translateString("View.tolerance.tooltip","Maximum relative error") );
		
		getElement ("partial").setProperty ("text",_simulation.translateString("View.partial.text","Partial") ).setProperty ("accelerator",_simulation.translateString("View.partial.accelerator","p") ).setProperty ("tooltip",_simulation.translateString("View.partial.tooltip","Show partial area") );
		
		getElement ("fillarea").setProperty ("text",_simulation.translateString("View.fillarea.text","Fill") ).setProperty ("accelerator",_simulation.translateString("View.fillarea.accelerator","f") ).setProperty ("tooltip",_simulation.translateString("View.fillarea.tooltip","Fill area") );
		
		// Start button images, mnemonics and tooltip are reset; its binding to _isPaused and its
		// actions stay unchanged.
		getElement ("startButton").setProperty ("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation.") ).setProperty ("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif") ).setProperty ("mnemonicOn",_simulation.translateString("View.startButton.mnemonicOn","g") ).setProperty ("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif") ).setProperty ("mnemonicOff",_simulation.translateString("View.startButton.mnemonicOff","s") );
		
		getElement ("stepButton").setProperty ("image",_simulation.translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif") ).setProperty ("tooltip",_simulation.translateString("View.stepButton.tooltip","Step the simulation.") );
		
		getElement ("resetButton").setProperty ("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif") ).setProperty ("mnemonic",_simulation.translateString("View.resetButton.mnemonic","h") ).setProperty ("tooltip",_simulation.translateString("View.resetButton.tooltip","Reset initial settings") );
		
		getElement ("down");
		
		getElement ("numeric");
		
		getElement ("areaVal").setProperty ("alignment","CENTER").setProperty ("tooltip",_simulation.translateString("View.areaVal.tooltip","Proportional change of J") );
		
		getElement ("Eval").setProperty ("alignment","CENTER").setProperty ("tooltip",_simulation.translateString("View.Eval.tooltip","Proportional change of the energy") );
		
		getElement ("omegaVal").setProperty ("alignment","CENTER").setProperty ("tooltip",_simulation.translateString("View.omegaVal.tooltip","Proportional change of omega") );
		
		// Evolution plot range and margins go back to 0 to 10 by 0 to 1 with 10 percent margins,
		// as at creation.
		getElement ("evolution").setProperty ("autoscaleX","true").setProperty ("autoscaleY","true").setProperty ("minimumX","0").setProperty ("maximumX","10").setProperty ("minimumY","0").setProperty ("maximumY","1").setProperty ("xMarginPercentage","10").setProperty ("yMarginPercentage","10").setProperty ("title",_simulation.translateString("View.evolution.title","Area") ).setProperty ("titleY",_simulation.translateString("View.evolution.titleY","A") ).setProperty ("xFormat",_simulation.translateString("View.evolution.xFormat","t = 0.###") ).setProperty ("yFormat",_simulation.translateString("View.evolution.yFormat","A = 0.###") );
		
		getElement ("areatrace").setProperty ("norepeat","true").setProperty ("connected","true").setProperty ("enabled","false").setProperty ("color","0,128,128,255");
		
		// Only the fixed look of endareas is reset; its count, positions, width and visibility
		// remain bound to model values.
		getElement ("endareas").setProperty ("sizey",".05").setProperty ("enabled","false").setProperty ("style","RECTANGLE").setProperty ("secondaryColor","RED").setProperty ("color","RED");
		// Called after the properties above, so the library reset runs on elements whose display
		// settings have already been restored.
		super.reset();
	}
}
