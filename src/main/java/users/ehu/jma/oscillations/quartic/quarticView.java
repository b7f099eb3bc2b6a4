/*
 * Builds and runs the Swing window for a quartic oscillator: a bead on a vertical rod held between
 * two springs, with a phase-space plot of position q against velocity v. The constructor links the
 * view to the simulation and model, creates every control, then registers the model variables it
 * shares with them. Values move both ways: read(String) copies one edited view variable into a
 * model field, and propagateValues pushes every shared model field, plus the play and pause flags,
 * back into the view. Button, drag and press actions call model methods, and each element then
 * triggers a view refresh.
 */
package users.ehu.jma.oscillations.quartic;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlSpring;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;

/**
 * View for the program
 */
class quarticView extends EjsControl implements View
{
  /**
   * Kept typed so the constructor and propagateValues can ask for the playing and paused state and
   * call translateString for every label, tooltip and image path.
   */
  private quarticSimulation _simulation;
  /**
   * Model whose public fields q, v, L, t, x, dt and npoints are read and written directly by
   * read(String) and propagateValues, and whose methods handle every button, drag and press
   * action.
   */
  private quartic _model;

  /**
   * Public handles to the Swing and drawing objects behind each control, filled in by
   * createControl; the registered names used by getElement in reset match these field names.
   */
  public java.awt.Component Main;
  public javax.swing.JPanel PhaseSpace;
  public org.opensourcephysics.drawing.drawing2d.PlottingPanel2D Phase;
  public org.opensourcephysics.displayejs.InteractiveTrace Orbit;
  public javax.swing.JPanel Middle;
  public org.opensourcephysics.drawing.drawing2d.DrawingPanel2D Table;
  public org.opensourcephysics.displayejs.InteractiveParticle Wall1;
  public org.opensourcephysics.displayejs.InteractiveParticle Wall2;
  public org.opensourcephysics.displayejs.InteractiveSpring Spring1;
  public org.opensourcephysics.displayejs.InteractiveSpring Spring2;
  public org.opensourcephysics.displayejs.InteractiveParticle Rod;
  public org.opensourcephysics.displayejs.InteractiveParticle Bead;
  public javax.swing.JPanel Down;
  public javax.swing.JPanel Buttons;
  public javax.swing.JPanel Values;
  public javax.swing.JTextField Length;
  public javax.swing.JTextField Step;
  public javax.swing.JPanel But;
  public javax.swing.JButton startButton;
  public javax.swing.JButton continueButton;
  public javax.swing.JButton resetButton;
  public javax.swing.JButton Clear;
  public javax.swing.JButton Equilibrium;

  /**
   * quarticView constructor
   */
  public quarticView(quarticSimulation simulation, String _replace, java.awt.Frame _frame)
  {
    // The casts below repeat the parameter type; getModel's result is cast to quartic so its
    // fields can be used directly.
    super(simulation,_replace,_frame);
    _simulation = (quarticSimulation) simulation;
    _model = (quartic) simulation.getModel();
    // Registers the simulation and model under the names used in action strings such as
    // "_model._method_for_Bead_action()", so those strings can reach them.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // The model is reset before any control exists, so the first update() copies its initial
    // values rather than unset defaults.
    _model.reset(); 	// Initialize model variables
    initialize();	// Initialize _simulation variables
    // Model updates are switched off while controls are created, so property changes made during
    // construction are not written back into the model; they are switched on again only after the
    // second update().
    setUpdateSimulation(false);	// Prevent to update model before creation
    // If the "jnlp.codebase" property is absent or malformed, creating the URL throws and the
    // empty catch leaves the codebase unset, so startup carries on outside a launch that supplies
    // it.
    try { setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase"))); } catch (Exception exc) { }
    // First update: as the call's own note says, it sets variable values but not the drawing
    // elements, which do not exist yet.
    update();		// To initialize the values, but not the drawing elements
    // Controls are created after the first update so that bound properties such as the Bead's "x"
    // and "q" find values already set.
    createControl();	 // Create the view
    addElementsMenuEntries();
    // Second update, now that every element exists, so the drawing shows the model's current state
    // before model updates are allowed again.
    update(); // To update all values
    setUpdateSimulation(true);
    // Each listener name matches a branch in read(String) and a setValue call in propagateValues.
    // A variable that is bound to a control but has no listener here would not be copied back into
    // the model when the view changes it.
    addListener("q","apply(\"q\")");
    addListener("v","apply(\"v\")");
    addListener("L","apply(\"L\")");
    addListener("t","apply(\"t\")");
    addListener("x","apply(\"x\")");
    addListener("dt","apply(\"dt\")");
    addListener("npoints","apply(\"npoints\")");
  }

  /**
   * Empty on purpose: no bulk copy is made, and only the per-name read(String) below moves values
   * into the model.
   */
  public void read() { }

  /**
   * Copies a changed view variable into the model
   */
  public void read(String _name)
  {
    // The ifs are independent and compare the name exactly, so an unknown or differently cased
    // name changes no field, and each call copies at most one field.
    if("q".equals(_name)) { _model.q = getDouble("q"); }
    if("v".equals(_name)) { _model.v = getDouble("v"); }
    if("L".equals(_name)) { _model.L = getDouble("L"); }
    if("t".equals(_name)) { _model.t = getDouble("t"); }
    if("x".equals(_name)) { _model.x = getDouble("x"); }
    if("dt".equals(_name)) { _model.dt = getDouble("dt"); }
    // npoints is the only integer variable and so is read with getInt. It also sets the Orbit
    // trace's maximum point count.
    if("npoints".equals(_name)) { _model.npoints = getInt("npoints"); }
  }

  /**
   * Propagate model values into the view
   */
  public void propagateValues()
  {
    // The two flags come from the simulation, not the model, and are pushed first. The start
    // button is bound to "_isPaused", so it follows the run state even when the run state changes
    // without a click.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    // Pushes every field that read(String) can write, so values round-trip: after an edit is
    // applied, the next propagation writes the same value back.
    setValue("q", _model.q);
    setValue("v", _model.v);
    setValue("L", _model.L);
    setValue("t", _model.t);
    setValue("x", _model.x);
    setValue("dt", _model.dt);
    setValue("npoints", _model.npoints);
  }

  /**
   * Create all the control objects
   */
  private void createControl() 
  {
    // Invisible 100 by 100 frame added before the main frame. It is only registered and is never
    // given a field or touched again in this class.
    addElement(new ControlFrame(),"_TOP_SECRET_").setProperty("waitForReset","true") 
                                      .setProperty("visible","false") 
                                      .setProperty("background","green") 
                                      .setProperty("size","100,100");
    // Top-level window with a border layout. Its three children fill it: PhaseSpace in the east,
    // Middle in the centre and Down in the south. Closing it ends the program after
    // "_model._onExit()" runs. The default size is "628,300" unless the translation key gives
    // another.
    Main = (java.awt.Component) addElement(new ControlFrame(),"Main") 
      	.setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
        .setProperty("exit","true") 
        .setProperty("onExit","_model._onExit()") 
        .setProperty("waitForReset","true") 
      	.setProperty("title",_simulation.translateString("View.Main.title","Quartic oscillator")) 
        .setProperty("layout","border") 
        .setProperty("visible","true") 
        .setProperty("size", _simulation.translateString("View.Main.size","628,300")) 
        .getObject();
    	  // East panel that only holds the phase-space plot, so the plot can fill it through a
    	  // border layout.
    	  PhaseSpace = (javax.swing.JPanel) addElement(new ControlPanel(),"PhaseSpace") 
                .setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
                .setProperty("position","east") 
                .setProperty("parent","Main") 
                .setProperty("layout","border") 
                .getObject();
    		// Both axes autoscale with a 10 percent margin, so the orbit stays in view at any
    		// amplitude; this differs from the fixed range of the Table panel.
    		Phase = (org.opensourcephysics.drawing.drawing2d.PlottingPanel2D) addElement(new ControlPlottingPanel(),"Phase") 
                .setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
                .setProperty("position","center") 
                .setProperty("parent","PhaseSpace") 
                .setProperty("autoscaleX","true") 
                .setProperty("autoscaleY","true") 
                .setProperty("xMarginPercentage","10") 
                .setProperty("yMarginPercentage","10") 
	        	.setProperty("title",_simulation.translateString("View.Phase.title","Phase-space")) 
                .setProperty("axesType","Cartesian1") 
	        	.setProperty("titleX",_simulation.translateString("View.Phase.titleX","q")) 
	        	.setProperty("titleY",_simulation.translateString("View.Phase.titleY","v")) 
	        	.setProperty("xFormat",_simulation.translateString("View.Phase.xFormat","q=0.###")) 
	        	.setProperty("yFormat",_simulation.translateString("View.Phase.yFormat","v=0.##")) 
                .getObject();
    			// Plots v against q. maxpoints is bound to the model's npoints, so the number of
    			// stored points can be changed at run time. "norepeat" skips a point equal to the
    			// one before, which matters while the simulation is paused but still refreshing.
    			// "connected" joins the points into a line.
    			Orbit = (org.opensourcephysics.displayejs.InteractiveTrace) addElement(new ControlTrace(),"Orbit") 
                .setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
                .setProperty("parent","Phase") 
                .setProperty("x","q") 
                .setProperty("y","v") 
                .setProperty("maxpoints","npoints") 
                .setProperty("norepeat","true") 
                .setProperty("connected","true") 
                .setProperty("color","blue") 
                .getObject();
        	// Centre panel holding the mechanical drawing. Being in the centre of Main, it takes
        	// whatever width PhaseSpace and Down leave.
        	Middle = (javax.swing.JPanel) addElement(new ControlPanel(),"Middle") 
                .setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
                .setProperty("position","center") 
                .setProperty("parent","Main") 
                .setProperty("layout","border") 
                .getObject();
    		// The drawing range is fixed to x from -0.25 to 2.25 and y from -0.5 to 0.5: a width
    		// of 2.5 and a height of 1. "square" keeps equal units on both axes, so springs and
    		// bead are not distorted. A click on empty space calls the model's press method.
    		Table = (org.opensourcephysics.drawing.drawing2d.DrawingPanel2D) addElement(new ControlDrawingPanel(),"Table") 
                .setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
                .setProperty("position","center") 
                .setProperty("parent","Middle") 
                .setProperty("autoscaleX","false") 
                .setProperty("autoscaleY","false") 
                .setProperty("minimumX","-0.25") 
                .setProperty("maximumX","2.25") 
                .setProperty("minimumY","-0.5") 
                .setProperty("maximumY","0.5") 
                .setProperty("pressaction","_model._method_for_Table_pressaction()") 
                .setProperty("square","true") 
	        	.setProperty("xFormat",_simulation.translateString("View.Table.xFormat","null")) 
	        	.setProperty("yFormat",_simulation.translateString("View.Table.yFormat","q = 0.##")) 
	        	.setProperty("tooltip",_simulation.translateString("View.Table.tooltip","Use mouse to change position")) 
                .getObject();
    			// Orange circle of diameter 0.05 centred at x=-0.025, so its right edge sits at
    			// x=0, where Spring1 is anchored. It is disabled so it cannot be dragged.
    			Wall1 = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle(),"Wall1") 
                .setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
                .setProperty("parent","Table") 
                .setProperty("x","-.025") 
                .setProperty("y","0") 
                .setProperty("sizex",".05") 
                .setProperty("sizey",".05") 
                .setProperty("enabled","false") 
                .setProperty("style","ELLIPSE") 
                .setProperty("color","orange") 
                .getObject();
    			// Mirror of Wall1: centred at 2.025, so its left edge touches x=2, the anchor of
    			// Spring2.
    			Wall2 = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle(),"Wall2") 
                .setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
                .setProperty("parent","Table") 
                .setProperty("x","2.025") 
                .setProperty("y","0") 
                .setProperty("sizex",".05") 
                .setProperty("sizey",".05") 
                .setProperty("enabled","false") 
                .setProperty("style","ELLIPSE") 
                .setProperty("color","orange") 
                .getObject();
    			// Starts at (0,0) and reaches one unit to the right and q units up, so its free
    			// end is at (1,q), the bead's position on the rod when x is 1. Only sizey is
    			// bound, so it follows the motion while its anchor stays fixed.
    			Spring1 = (org.opensourcephysics.displayejs.InteractiveSpring) addElement(new ControlSpring(),"Spring1") 
                .setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
                .setProperty("parent","Table") 
                .setProperty("x","0") 
                .setProperty("y","0") 
                .setProperty("sizex","1") 
                .setProperty("sizey","q") 
                .setProperty("enabled","false") 
                .setProperty("radius","0.05") 
                .getObject();
    			// Anchored at (2,0) with sizex -1, so it points left and also ends at (1,q).
    			// Together with Spring1 the bead is pulled from both sides, and the two springs
    			// mirror each other.
    			Spring2 = (org.opensourcephysics.displayejs.InteractiveSpring) addElement(new ControlSpring(),"Spring2") 
                .setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
                .setProperty("parent","Table") 
                .setProperty("x","2") 
                .setProperty("y","0") 
                .setProperty("sizex","-1") 
                .setProperty("sizey","q") 
                .setProperty("enabled","false") 
                .setProperty("radius","0.05") 
                .getObject();
    			// Thin rectangle at x=1, two units tall and centred at y=0, so it spans y from -1
    			// to 1. That is taller than the visible -0.5 to 0.5 range and reads as an unbroken
    			// guide.
    			Rod = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle(),"Rod") 
                .setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
                .setProperty("parent","Table") 
                .setProperty("x","1") 
                .setProperty("y","0") 
                .setProperty("sizex","0.02") 
                .setProperty("sizey","2") 
                .setProperty("enabled","false") 
                .setProperty("style","RECTANGLE") 
                .setProperty("secondaryColor","0,128,128,255") 
                .setProperty("color","0,128,128,255") 
                .getObject();
    			// The only enabled drawing element. Its position is bound to model x and q, so
    			// dragging it writes those variables and then runs the model's action method.
    			// Because no size or style is set, the particle's defaults apply.
    			Bead = (org.opensourcephysics.displayejs.InteractiveParticle) addElement(new ControlParticle(),"Bead") 
                .setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
                .setProperty("parent","Table") 
                .setProperty("x","x") 
                .setProperty("y","q") 
                .setProperty("enabled","true") 
                .setProperty("action","_model._method_for_Bead_action()") 
                .getObject();
        // South strip holding every text field and button, with a lowered etched border that sets
        // it apart from the drawing.
        Down = (javax.swing.JPanel) addElement(new ControlPanel(),"Down") 
                .setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
                .setProperty("position","south") 
                .setProperty("parent","Main") 
                .setProperty("layout","border") 
                .setProperty("borderType","LOWERED_ETCHED") 
                .getObject();
        	// Horizontal box that places the Values and But panels side by side, in the order they
        	// are added.
        	Buttons = (javax.swing.JPanel) addElement(new ControlPanel(),"Buttons") 
                .setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
                .setProperty("position","center") 
                .setProperty("parent","Down") 
                .setProperty("layout","HBOX") 
                .getObject();
        		// Grid of one row and two columns for the two number fields, Length and Step, in
        		// that order.
        		Values = (javax.swing.JPanel) addElement(new ControlPanel(),"Values") 
                .setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
                .setProperty("parent","Buttons") 
                .setProperty("layout","GRID:1,2,0,0") 
                .getObject();
    				// Edits model L directly through the "variable" binding. The edited value
    				// reaches the model through the "L" listener and read(String).
    				Length = (javax.swing.JTextField) addElement(new ControlNumberField(),"Length") 
                .setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
                .setProperty("parent","Values") 
                .setProperty("variable","L") 
	        .setProperty("format",_simulation.translateString("View.Length.format","L = 0.##")) 
	        .setProperty("tooltip",_simulation.translateString("View.Length.tooltip","Proper length of both springs")) 
                .getObject();
    				// Edits the time step dt. The format key includes "$\\Delta$t" as its default
    				// text.
    				Step = (javax.swing.JTextField) addElement(new ControlNumberField(),"Step") 
                .setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
                .setProperty("parent","Values") 
                .setProperty("variable","dt") 
	        .setProperty("format",_simulation.translateString("View.Step.format","$\\Delta$t = 0.##")) 
	        .setProperty("tooltip",_simulation.translateString("View.Step.tooltip","Time interval between solution points")) 
                .getObject();
        		// Grid of one row and five columns, one cell for each of the five buttons below.
        		But = (javax.swing.JPanel) addElement(new ControlPanel(),"But") 
                .setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
                .setProperty("parent","Buttons") 
                .setProperty("layout","GRID:1,5,0,0") 
                .getObject();
    				// Two-state button bound to "_isPaused". Its actionOn and actionOff call
    				// separate model methods, and each state has its own image, so the icon
    				// follows the flag that propagateValues pushes.
    				startButton = (javax.swing.JButton) addElement(new ControlTwoStateButton(),"startButton") 
                .setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
                .setProperty("parent","But") 
                .setProperty("variable","_isPaused") 
	        		.setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation.")) 
	        		.setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")) 
	        		.setProperty("actionOn","_model._method_for_startButton_actionOn()") 
	        		.setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")) 
	        		.setProperty("actionOff","_model._method_for_startButton_actionOff()") 
                .getObject();
    				// Its enabled state is not a constant. The percent-wrapped string makes it the
    				// result of a model method, re-evaluated on update, so the model decides when
    				// stepping is allowed.
    				continueButton = (javax.swing.JButton) addElement(new ControlButton(),"continueButton") 
                .setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
                .setProperty("parent","But") 
	        		.setProperty("image",_simulation.translateString("View.continueButton.image","/org/opensourcephysics/resources/controls/images/continue.gif")) 
	        		.setProperty("mnemonic",_simulation.translateString("View.continueButton.mnemonic","c")) 
                .setProperty("enabled","%_model._method_for_continueButton_enabled()%") 
                .setProperty("action","_model._method_for_continueButton_action()") 
	        		.setProperty("tooltip",_simulation.translateString("View.continueButton.tooltip","Step the simulation.")) 
                .getObject();
    				// Calls the model's reset method. This is separate from the reset() of this
    				// class, which restores only visual properties.
    				resetButton = (javax.swing.JButton) addElement(new ControlButton(),"resetButton") 
                .setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
                .setProperty("parent","But") 
	        		.setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")) 
	        		.setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","h")) 
                .setProperty("action","_model._method_for_resetButton_action()") 
	        		.setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Reset initial settings")) 
                .getObject();
    				// Calls the model's clear method; the tooltip says it clears the phase-space
    				// trace.
    				Clear = (javax.swing.JButton) addElement(new ControlButton(),"Clear") 
                .setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
                .setProperty("parent","But") 
	        		.setProperty("image",_simulation.translateString("View.Clear.image","/org/opensourcephysics/resources/controls/images/erase.gif")) 
	        		.setProperty("mnemonic",_simulation.translateString("View.Clear.mnemonic","c")) 
                .setProperty("action","_model._method_for_Clear_action()") 
	        		.setProperty("tooltip",_simulation.translateString("View.Clear.tooltip","Clear phase space")) 
                .getObject();
    				// The only button with both text and an image. The image path starts with
    				// "./", so it is relative, unlike the classpath resources used by the other
    				// buttons. Like continueButton, its enabled state comes from a model method.
    				Equilibrium = (javax.swing.JButton) addElement(new ControlButton(),"Equilibrium") 
                .setProperty("_ejs_SecondAction_","updateAfterModelAction()") 
                .setProperty("parent","But") 
	        		.setProperty("text",_simulation.translateString("View.Equilibrium.text","Center")) 
	        		.setProperty("image",_simulation.translateString("View.Equilibrium.image","./center.gif")) 
	        		.setProperty("mnemonic",_simulation.translateString("View.Equilibrium.mnemonic","e")) 
                .setProperty("enabled","%_model._method_for_Equilibrium_enabled()%") 
                .setProperty("action","_model._method_for_Equilibrium_action()") 
	        		.setProperty("tooltip",_simulation.translateString("View.Equilibrium.tooltip","Set particle at the center point")) 
                .getObject();
  }

  /**
   * Reset the control object into the visual default state
   */
  public void reset()
  {
      	// Restores only the fixed visual properties set in createControl, such as titles, formats,
      	// ranges and colours. It does not restore bound properties such as "x", "y", "sizey" or
      	// "maxpoints", so elements tied to model variables keep following the model.
      	getElement("Main").setProperty("title",_simulation.translateString("View.Main.title","Quartic oscillator")) 
                            .setProperty("visible","true") 
                            ;
    	getElement("PhaseSpace"); 
    		// The same autoscale, margin and format settings as at creation, so a reset view is
    		// laid out like a new one.
    		getElement("Phase").setProperty("autoscaleX","true") 
                            .setProperty("autoscaleY","true") 
                            .setProperty("xMarginPercentage","10") 
                            .setProperty("yMarginPercentage","10") 
                            .setProperty("title",_simulation.translateString("View.Phase.title","Phase-space")) 
                            .setProperty("axesType","Cartesian1") 
                            .setProperty("xFormat",_simulation.translateString("View.Phase.xFormat","q=0.###")) 
                            .setProperty("yFormat",_simulation.translateString("View.Phase.yFormat","v=0.##")) 
                            ;
    			// Orbit's "x", "y" and "maxpoints" bindings are left alone here, so after a reset
    			// the trace still draws q against v with npoints points.
    			getElement("Orbit").setProperty("norepeat","true") 
                            .setProperty("connected","true") 
                            .setProperty("color","blue") 
                            ;
      	getElement("Middle"); 
    		// Fixed range and "square" are restored, so the scene keeps its 2.5 by 1 window and
    		// its equal axis units.
    		getElement("Table").setProperty("autoscaleX","false") 
                            .setProperty("autoscaleY","false") 
                            .setProperty("minimumX","-0.25") 
                            .setProperty("maximumX","2.25") 
                            .setProperty("minimumY","-0.5") 
                            .setProperty("maximumY","0.5") 
                            .setProperty("square","true") 
                            .setProperty("xFormat",_simulation.translateString("View.Table.xFormat","null")) 
                            .setProperty("yFormat",_simulation.translateString("View.Table.yFormat","q = 0.##")) 
                            .setProperty("tooltip",_simulation.translateString("View.Table.tooltip","Use mouse to change position")) 
                            ;
    			getElement("Wall1").setProperty("x","-.025") 
                            .setProperty("y","0") 
                            .setProperty("sizex",".05") 
                            .setProperty("sizey",".05") 
                            .setProperty("enabled","false") 
                            .setProperty("style","ELLIPSE") 
                            .setProperty("color","orange") 
                            ;
    			getElement("Wall2").setProperty("x","2.025") 
                            .setProperty("y","0") 
                            .setProperty("sizex",".05") 
                            .setProperty("sizey",".05") 
                            .setProperty("enabled","false") 
                            .setProperty("style","ELLIPSE") 
                            .setProperty("color","orange") 
                            ;
    			// "sizey" is not reset for either spring, so their free ends stay tied to q.
    			getElement("Spring1").setProperty("x","0") 
                            .setProperty("y","0") 
                            .setProperty("sizex","1") 
                            .setProperty("enabled","false") 
                            .setProperty("radius","0.05") 
                            ;
    			getElement("Spring2").setProperty("x","2") 
                            .setProperty("y","0") 
                            .setProperty("sizex","-1") 
                            .setProperty("enabled","false") 
                            .setProperty("radius","0.05") 
                            ;
    			getElement("Rod").setProperty("x","1") 
                            .setProperty("y","0") 
                            .setProperty("sizex","0.02") 
                            .setProperty("sizey","2") 
                            .setProperty("enabled","false") 
                            .setProperty("style","RECTANGLE") 
                            .setProperty("secondaryColor","0,128,128,255") 
                            .setProperty("color","0,128,128,255") 
                            ;
    			// Only "enabled" is restored for the bead. Its position stays bound to model x and
    			// q.
    			getElement("Bead").setProperty("enabled","true") 
                            ;
    	 	getElement("Down").setProperty("borderType","LOWERED_ETCHED") 
                            ;
      		getElement("Buttons"); 
    			getElement("Values"); 
    				// The bound "variable" property of both number fields is not reset; only the
    				// format and tooltip texts are translated again.
    				getElement("Length").setProperty("format",_simulation.translateString("View.Length.format","L = 0.##")) 
                            .setProperty("tooltip",_simulation.translateString("View.Length.tooltip","Proper length of both springs")) 
                            ;
    				getElement("Step").setProperty("format",_simulation.translateString("View.Step.format","$\\Delta$t = 0.##")) 
                            .setProperty("tooltip",_simulation.translateString("View.Step.tooltip","Time interval between solution points")) 
                            ;
    		   	getElement("But"); 
    				getElement("startButton").setProperty("tooltip",_simulation.translateString("View.startButton.tooltip","Start and stop the simulation.")) 
                            .setProperty("imageOn",_simulation.translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")) 
                            .setProperty("imageOff",_simulation.translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")) 
                            ;
    				getElement("continueButton").setProperty("image",_simulation.translateString("View.continueButton.image","/org/opensourcephysics/resources/controls/images/continue.gif")) 
                            .setProperty("mnemonic",_simulation.translateString("View.continueButton.mnemonic","c")) 
                            .setProperty("tooltip",_simulation.translateString("View.continueButton.tooltip","Step the simulation.")) 
                            ;
    				getElement("resetButton").setProperty("image",_simulation.translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")) 
                            .setProperty("mnemonic",_simulation.translateString("View.resetButton.mnemonic","h")) 
                            .setProperty("tooltip",_simulation.translateString("View.resetButton.tooltip","Reset initial settings")) 
                            ;
    				getElement("Clear").setProperty("image",_simulation.translateString("View.Clear.image","/org/opensourcephysics/resources/controls/images/erase.gif")) 
                            .setProperty("mnemonic",_simulation.translateString("View.Clear.mnemonic","c")) 
                            .setProperty("tooltip",_simulation.translateString("View.Clear.tooltip","Clear phase space")) 
                            ;
    				getElement("Equilibrium").setProperty("text",_simulation.translateString("View.Equilibrium.text","Center")) 
                            .setProperty("image",_simulation.translateString("View.Equilibrium.image","./center.gif")) 
                            .setProperty("mnemonic",_simulation.translateString("View.Equilibrium.mnemonic","e")) 
                            .setProperty("tooltip",_simulation.translateString("View.Equilibrium.tooltip","Set particle at the center point")) 
                            ;

    // Called after the subclass settings, so the library's own reset runs last on elements already
    // restored to their creation values.
    super.reset();
  }
}
