/*
 * Builds and binds the Swing user interface of a driven, damped oscillator simulation on top of
 * the EJS control framework. The constructor resets the model, builds every widget in
 * createControl(), then registers one listener per shared variable. Values flow both ways by name:
 * propagateValues() pushes model fields into the view before each redraw, and read(String) copies
 * one edited view value back into the matching model field. Widget properties written as %...%
 * call methods on the model, while plain names such as showPhase or N bind to the registered
 * variables. reset() restores the fixed and translated widget properties before the framework's
 * own reset runs.
 */
package users.ehu.jma.chaos.Duffing;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JSplitPane;
import javax.swing.JTextField;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlAnalyticCurve;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.colos.ejs.library.control.displayejs.ControlParticleSet;
import org.colos.ejs.library.control.displayejs.ControlTrace;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDialog;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlSlider;
import org.colos.ejs.library.control.swing.ControlSplitPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveParticle;
import org.opensourcephysics.displayejs.InteractivePoligon;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

/**
 * View half of the simulation: EjsControl supplies the element registry and the name-based
 * variable table, and View is the contract the simulation uses to push and pull values.
 */
class DuffingView 
        extends EjsControl 
        implements View {
    /**
     * Simulation that owns this view; it provides translated strings, the playing and paused
     * state, and the model.
     */
    private DuffingSimulation _simulation;
    /**
     * Model whose public fields are read and written by name in read(String) and
     * propagateValues(); it is the same object the simulation returns from getModel().
     */
    private Duffing _model;
    /**
     * Each public component field below holds the Swing or drawing object that createControl()
     * gets from getObject(). They stay null until createControl() has run in the constructor.
     */
    public Component Main;
    public JPanel Left;
    /**
     * Number fields for the initial position and velocity; they are bound to x0 and v0, not to the
     * running x and v.
     */
    public JTextField xx;
    public JTextField vv;
    public JTextField Gamma;
    public JTextField Force;
    public JTextField ddt;
    public JTextField Tolerance;
    public JTextField N;
    public JCheckBox ShowPhase;
    public JCheckBox Showxt;
    public JCheckBox ShowPoincare;
    public JCheckBox ShowV;
    public JButton startButton;
    public JButton continueButton;
    public JButton resetButton;
    public JSlider Zoom;
    public JSplitPane splitPanel;
    /**
     * Plot of velocity against position; its axis limits come from model methods instead of
     * autoscaling.
     */
    public PlottingPanel2D PhaseSpace;
    /**
     * Blue trace of the orbit (x, v) in phase space, holding at most N points.
     */
    public InteractiveTrace Orbit;
    /**
     * Marker on the current phase point; it can be dragged to set the state through model
     * callbacks.
     */
    public InteractiveParticle Point;
    /**
     * Autoscaled plot of x against time.
     */
    public PlottingPanel2D Evolution;
    public InteractiveTrace xt;
    /**
     * Separate window for the stroboscopic section; it is shown while showPoincare is true.
     */
    public JDialog PoincareDialog;
    public PlottingPanel2D Section;
    /**
     * Set of particles drawn from the PoincareX and PoincareY arrays, with nPoincare elements.
     */
    public ElementSet PoincarePoints;
    public JPanel Buttons;
    public JTextField Phase0;
    public JTextField PoincareTolerance;
    public JButton Clear;
    public JButton Close;
    /**
     * Separate energy window; it is shown while showV is true.
     */
    public JDialog VDialog;
    public PlottingPanel2D Energiak;
    /**
     * Fixed potential curve drawn from the formula set in createControl().
     */
    public InteractivePoligon Vgraph;
    public InteractiveTrace Egraph;
    public InteractiveParticle PointE;

    /**
     * Order matters here: the model must be reset before initialize() and createControl() read its
     * values. Simulation updates are switched off while widgets are built and back on once the two
     * update() calls have synced both sides.
     */
    public DuffingView(DuffingSimulation simulation, String basePackage, Frame frame) {
        super(simulation, basePackage, frame);
        _simulation = simulation;
        _model = (Duffing) simulation.getModel();
        // Registering the simulation and model as targets under these names lets action strings
        // such as "_model._method_for_xx_action()" resolve to calls on these objects.
        addTarget("_simulation", _simulation);
        addTarget("_model", _model);
        _model.reset();
        initialize();
        setUpdateSimulation(false);
        // The codebase comes from the jnlp.codebase system property. When that property is missing
        // or is not a valid URL, the URL constructor throws, the exception is ignored, and no user
        // codebase is set.
        try {
            setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase")));
        } catch (Exception localException) {}

        // The first update() syncs variable values before the elements exist, and the second syncs
        // them again after createControl() has bound every element to its variables.
        update();
        createControl();
        addElementsMenuEntries();
        update();
        // From here on, edits in the view are applied to the simulation again.
        setUpdateSimulation(true);
        // Registers all 33 shared variables, each with an action naming the same variable. The set
        // is exactly the set of names read(String) handles and propagateValues() sends, apart from
        // _isPlaying and _isPaused, which flow only from model to view.
        addListener("t", "apply(\"t\")");
        addListener("x", "apply(\"x\")");
        addListener("v", "apply(\"v\")");
        addListener("phase", "apply(\"phase\")");
        addListener("gamma", "apply(\"gamma\")");
        addListener("f", "apply(\"f\")");
        addListener("dt", "apply(\"dt\")");
        addListener("x0", "apply(\"x0\")");
        addListener("v0", "apply(\"v0\")");
        addListener("phase00", "apply(\"phase00\")");
        addListener("tol", "apply(\"tol\")");
        addListener("x1", "apply(\"x1\")");
        addListener("y1", "apply(\"y1\")");
        addListener("x2", "apply(\"x2\")");
        addListener("y2", "apply(\"y2\")");
        addListener("N", "apply(\"N\")");
        addListener("Pi2", "apply(\"Pi2\")");
        addListener("showPhase", "apply(\"showPhase\")");
        addListener("showxt", "apply(\"showxt\")");
        addListener("showV", "apply(\"showV\")");
        addListener("v1", "apply(\"v1\")");
        addListener("v2", "apply(\"v2\")");
        addListener("scale", "apply(\"scale\")");
        addListener("showPoincare", "apply(\"showPoincare\")");
        addListener("PoincareMax", "apply(\"PoincareMax\")");
        addListener("nPoincare", "apply(\"nPoincare\")");
        addListener("PoincareX", "apply(\"PoincareX\")");
        addListener("PoincareY", "apply(\"PoincareY\")");
        addListener("sign", "apply(\"sign\")");
        addListener("epsPoincare", "apply(\"epsPoincare\")");
        addListener("phase0", "apply(\"phase0\")");
        addListener("sx", "apply(\"sx\")");
        addListener("sy", "apply(\"sy\")");
    }

    /**
     * Bulk read is empty; values come back into the model one variable at a time through
     * read(String).
     */
    public void read() {
    }

    /**
     * Copies the view's current value for one variable name into the matching model field. Names
     * are compared with equals, so an unknown name or null matches no branch and changes nothing.
     * Every test runs even after a match, and because the names are distinct at most one branch
     * fires. Integer variables use getInt, flags use getBoolean, and the rest use getDouble.
     */
    public void read(String name) {
        if ("t".equals(name)) {
            _model.t = getDouble("t");
        }

        if ("x".equals(name)) {
            _model.x = getDouble("x");
        }

        if ("v".equals(name)) {
            _model.v = getDouble("v");
        }

        if ("phase".equals(name)) {
            _model.phase = getDouble("phase");
        }

        if ("gamma".equals(name)) {
            _model.gamma = getDouble("gamma");
        }

        if ("f".equals(name)) {
            _model.f = getDouble("f");
        }

        if ("dt".equals(name)) {
            _model.dt = getDouble("dt");
        }

        if ("x0".equals(name)) {
            _model.x0 = getDouble("x0");
        }

        if ("v0".equals(name)) {
            _model.v0 = getDouble("v0");
        }

        if ("phase00".equals(name)) {
            _model.phase00 = getDouble("phase00");
        }

        if ("tol".equals(name)) {
            _model.tol = getDouble("tol");
        }

        if ("x1".equals(name)) {
            _model.x1 = getDouble("x1");
        }

        if ("y1".equals(name)) {
            _model.y1 = getDouble("y1");
        }

        if ("x2".equals(name)) {
            _model.x2 = getDouble("x2");
        }

        if ("y2".equals(name)) {
            _model.y2 = getDouble("y2");
        }

        // N, PoincareMax and nPoincare are the integer-typed variables.
        if ("N".equals(name)) {
            _model.N = getInt("N");
        }

        if ("Pi2".equals(name)) {
            _model.Pi2 = getDouble("Pi2");
        }

        if ("showPhase".equals(name)) {
            _model.showPhase = getBoolean("showPhase");
        }

        if ("showxt".equals(name)) {
            _model.showxt = getBoolean("showxt");
        }

        if ("showV".equals(name)) {
            _model.showV = getBoolean("showV");
        }

        if ("v1".equals(name)) {
            _model.v1 = getDouble("v1");
        }

        if ("v2".equals(name)) {
            _model.v2 = getDouble("v2");
        }

        if ("scale".equals(name)) {
            _model.scale = getDouble("scale");
        }

        if ("showPoincare".equals(name)) {
            _model.showPoincare = getBoolean("showPoincare");
        }

        if ("PoincareMax".equals(name)) {
            _model.PoincareMax = getInt("PoincareMax");
        }

        if ("nPoincare".equals(name)) {
            _model.nPoincare = getInt("nPoincare");
        }

        // Arrays are copied element by element into the model's existing array rather than
        // replacing it, so the model keeps its own array and length. The count is the smaller of
        // the two lengths: a 500-element view array into a 300-element model array copies indices
        // 0 to 299 and drops the rest. A 100-element view array overwrites only indices 0 to 99
        // and leaves the model's tail unchanged.
        if ("PoincareX".equals(name)) {
            // The cast assumes the stored object is a double[]; any other type would throw
            // ClassCastException.
            double[] newValue = (double[]) (double[]) getValue("PoincareX").getObject();
            int tamanyo = newValue.length;
            if (tamanyo > _model.PoincareX.length) {
                tamanyo = _model.PoincareX.length;
            }

            for (int j = 0; j < tamanyo; j++) {
                _model.PoincareX[j] = newValue[j];
            }
        }

        // Same bounded element-wise copy as for PoincareX, so the two coordinate arrays stay in
        // the model's own storage.
        if ("PoincareY".equals(name)) {
            double[] newValue = (double[]) (double[]) getValue("PoincareY").getObject();
            int tamanyo = newValue.length;
            if (tamanyo > _model.PoincareY.length) {
                tamanyo = _model.PoincareY.length;
            }

            for (int j = 0; j < tamanyo; j++) {
                _model.PoincareY[j] = newValue[j];
            }
        }

        if ("sign".equals(name)) {
            _model.sign = getDouble("sign");
        }

        if ("epsPoincare".equals(name)) {
            _model.epsPoincare = getDouble("epsPoincare");
        }

        if ("phase0".equals(name)) {
            _model.phase0 = getDouble("phase0");
        }

        if ("sx".equals(name)) {
            _model.sx = getDouble("sx");
        }

        if ("sy".equals(name)) {
            _model.sy = getDouble("sy");
        }
    }

    /**
     * Pushes the current model state into the view's variable table, so every bound widget, trace
     * and plot limit sees fresh values on the next update. It is the mirror image of read(String),
     * with the same 33 names plus the simulation's playing and paused flags.
     */
    public void propagateValues() {
        // These two flags come from the simulation, not the model. _isPaused drives the start
        // button's state and enables the continue button.
        setValue("_isPlaying", _simulation.isPlaying());
        setValue("_isPaused", _simulation.isPaused());
        setValue("t", _model.t);
        setValue("x", _model.x);
        setValue("v", _model.v);
        setValue("phase", _model.phase);
        setValue("gamma", _model.gamma);
        setValue("f", _model.f);
        setValue("dt", _model.dt);
        setValue("x0", _model.x0);
        setValue("v0", _model.v0);
        setValue("phase00", _model.phase00);
        setValue("tol", _model.tol);
        setValue("x1", _model.x1);
        setValue("y1", _model.y1);
        setValue("x2", _model.x2);
        setValue("y2", _model.y2);
        setValue("N", _model.N);
        setValue("Pi2", _model.Pi2);
        setValue("showPhase", _model.showPhase);
        setValue("showxt", _model.showxt);
        setValue("showV", _model.showV);
        setValue("v1", _model.v1);
        setValue("v2", _model.v2);
        setValue("scale", _model.scale);
        setValue("showPoincare", _model.showPoincare);
        setValue("PoincareMax", _model.PoincareMax);
        setValue("nPoincare", _model.nPoincare);
        // The Poincaré arrays are passed as whole arrays; PoincarePoints draws nPoincare elements
        // from them.
        setValue("PoincareX", _model.PoincareX);
        setValue("PoincareY", _model.PoincareY);
        setValue("sign", _model.sign);
        setValue("epsPoincare", _model.epsPoincare);
        setValue("phase0", _model.phase0);
        setValue("sx", _model.sx);
        setValue("sy", _model.sy);
    }

    /**
     * Creates every element in parent-before-child order, because each child names its parent by
     * its string name, and that name must already be registered. Every element sets
     * _ejs_SecondAction_ to updateAfterModelAction(), so each user action is followed by that
     * refresh. Properties given as %...% call the named model method, while bare names bind to
     * shared variables.
     */
    private void createControl() {
        // Hidden helper frame: it is never made visible and has a small fixed size.
        addElement(new ControlFrame(), "_TOP_SECRET_").setProperty("waitForReset", "true").setProperty("visible", "false").setProperty("background", "green").setProperty("size", "100,100");
        // Main window with a border layout: the control column goes west, the zoom slider east and
        // the split plots in the centre. Closing it exits and first calls the model's _onExit().
        Main = (Component) addElement(new ControlFrame(), "Main").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("exit", "true").setProperty("onExit", "_model._onExit()").setProperty("waitForReset", "true").setProperty("title", _simulation.translateString("View.Main.title", "Duffing")).setProperty("layout", "border").setProperty("visible", "true").setProperty("location", "0,0").setProperty("size", _simulation.translateString("View.Main.size", "625,458")).getObject();
        // The 14 grid rows match the 14 controls that name Left as parent: seven number fields,
        // four check boxes and three buttons.
        Left = (JPanel) addElement(new ControlPanel(), "Left").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "west").setProperty("parent", "Main").setProperty("layout", "grid:14,1,0,1").setProperty("borderType", "LOWERED_ETCHED").getObject();
        // Editability and the enter action are delegated to model methods, so the model decides
        // when the initial position may be changed.
        xx = (JTextField) addElement(new ControlNumberField(), "xx").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Left").setProperty("variable", "x0").setProperty("format", _simulation.translateString("View.xx.format", "x = 0.##")).setProperty("editable", "%_model._method_for_xx_editable()%").setProperty("action", "_model._method_for_xx_action()").setProperty("tooltip", _simulation.translateString("View.xx.tooltip", "Initial x")).getObject();
        vv = (JTextField) addElement(new ControlNumberField(), "vv").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Left").setProperty("variable", "v0").setProperty("format", _simulation.translateString("View.vv.format", "v = 0.##")).setProperty("editable", "%_model._method_for_vv_editable()%").setProperty("action", "_model._method_for_vv_action()").setProperty("tooltip", _simulation.translateString("View.vv.tooltip", "Initial velocity")).getObject();
        Gamma = (JTextField) addElement(new ControlNumberField(), "Gamma").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Left").setProperty("variable", "gamma").setProperty("format", _simulation.translateString("View.Gamma.format", "$\\gamma$ = 0.###")).setProperty("editable", "%_model._method_for_Gamma_editable()%").setProperty("action", "_model._method_for_Gamma_action()").setProperty("tooltip", _simulation.translateString("View.Gamma.tooltip", "Damping coefficient")).getObject();
        Force = (JTextField) addElement(new ControlNumberField(), "Force").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Left").setProperty("variable", "f").setProperty("format", _simulation.translateString("View.Force.format", "f = 0.###")).setProperty("editable", "%_model._method_for_Force_editable()%").setProperty("action", "_model._method_for_Force_action()").setProperty("tooltip", _simulation.translateString("View.Force.tooltip", "Amplitude of external force")).getObject();
        // The time step and tolerance fields have no action and no editable rule; they only write
        // dt and tol.
        ddt = (JTextField) addElement(new ControlNumberField(), "ddt").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Left").setProperty("variable", "dt").setProperty("format", _simulation.translateString("View.ddt.format", "$\\Delta$t = 0.##")).setProperty("tooltip", _simulation.translateString("View.ddt.tooltip", "Interval between frames")).getObject();
        Tolerance = (JTextField) addElement(new ControlNumberField(), "Tolerance").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Left").setProperty("variable", "tol").setProperty("format", _simulation.translateString("View.Tolerance.format", "tol = 0.##E0")).setProperty("tooltip", _simulation.translateString("View.Tolerance.tooltip", "Maximum error in integration")).getObject();
        // The action on N lets the model respond when the maximum trace length changes; the three
        // traces also use N as their maxpoints.
        N = (JTextField) addElement(new ControlNumberField(), "N").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Left").setProperty("variable", "N").setProperty("format", _simulation.translateString("View.N.format", "N = 0")).setProperty("action", "_model._method_for_N_action()").setProperty("tooltip", _simulation.translateString("View.N.tooltip", "Number of solution points")).getObject();
        ShowPhase = (JCheckBox) addElement(new ControlCheckBox(), "ShowPhase").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Left").setProperty("variable", "showPhase").setProperty("text", _simulation.translateString("View.ShowPhase.text", "Phase space")).setProperty("mnemonic", _simulation.translateString("View.ShowPhase.mnemonic", "a")).setProperty("tooltip", _simulation.translateString("View.ShowPhase.tooltip", "Show the phase space (x,x')")).getObject();
        Showxt = (JCheckBox) addElement(new ControlCheckBox(), "Showxt").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Left").setProperty("variable", "showxt").setProperty("text", _simulation.translateString("View.Showxt.text", "x(t)")).setProperty("mnemonic", _simulation.translateString("View.Showxt.mnemonic", "x")).setProperty("tooltip", _simulation.translateString("View.Showxt.tooltip", "Show solution x(t)")).getObject();
        // Only the Poincaré box has an extra action, which runs when it is switched on, so the
        // model can prepare the section.
        ShowPoincare = (JCheckBox) addElement(new ControlCheckBox(), "ShowPoincare").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Left").setProperty("variable", "showPoincare").setProperty("text", _simulation.translateString("View.ShowPoincare.text", "Poincaré")).setProperty("mnemonic", _simulation.translateString("View.ShowPoincare.mnemonic", "p")).setProperty("actionon", "_model._method_for_ShowPoincare_actionon()").setProperty("tooltip", _simulation.translateString("View.ShowPoincare.tooltip", "Compute Poincaré section dr/dt=0")).getObject();
        // The energy box starts unchecked, and reset() sets it unchecked again.
        ShowV = (JCheckBox) addElement(new ControlCheckBox(), "ShowV").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Left").setProperty("variable", "showV").setProperty("selected", "false").setProperty("text", _simulation.translateString("View.ShowV.text", "Energy")).setProperty("mnemonic", _simulation.translateString("View.ShowV.mnemonic", "e")).setProperty("tooltip", _simulation.translateString("View.ShowV.tooltip", "Show mechanical and potential energies")).getObject();
        // A two-state button bound to _isPaused: one state shows the play image and calls the
        // model's actionOn, the other shows the pause image and calls actionOff.
        startButton = (JButton) addElement(new ControlTwoStateButton(), "startButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Left").setProperty("variable", "_isPaused").setProperty("tooltip", _simulation.translateString("View.startButton.tooltip", "Start and stop the simulation.")).setProperty("imageOn", _simulation.translateString("View.startButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn", _simulation.translateString("View.startButton.mnemonicOn", "g")).setProperty("actionOn", "_model._method_for_startButton_actionOn()").setProperty("imageOff", _simulation.translateString("View.startButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff", _simulation.translateString("View.startButton.mnemonicOff", "s")).setProperty("actionOff", "_model._method_for_startButton_actionOff()").getObject();
        // Enabled only while _isPaused is true, so single stepping is offered only when the run is
        // paused.
        continueButton = (JButton) addElement(new ControlButton(), "continueButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Left").setProperty("image", _simulation.translateString("View.continueButton.image", "/org/opensourcephysics/resources/controls/images/continue.gif")).setProperty("mnemonic", _simulation.translateString("View.continueButton.mnemonic", "c")).setProperty("enabled", "_isPaused").setProperty("action", "_model._method_for_continueButton_action()").setProperty("tooltip", _simulation.translateString("View.continueButton.tooltip", "Single step the simulation")).getObject();
        resetButton = (JButton) addElement(new ControlButton(), "resetButton").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Left").setProperty("image", _simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic", _simulation.translateString("View.resetButton.mnemonic", "r")).setProperty("action", "_model._method_for_resetButton_action()").setProperty("tooltip", _simulation.translateString("View.resetButton.tooltip", "Resets the initial conditions.")).getObject();
        // Vertical slider bound to scale, limited to the range 0.25 to 5.0 with snapping to the
        // nearest tick. Plot limits that depend on scale can follow it through the model's limit
        // methods.
        Zoom = (JSlider) addElement(new ControlSlider(), "Zoom").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "east").setProperty("parent", "Main").setProperty("variable", "scale").setProperty("minimum", "0.25").setProperty("maximum", "5.0").setProperty("orientation", "VERTICAL").setProperty("ticks", "20").setProperty("closest", "true").setProperty("tooltip", _simulation.translateString("View.Zoom.tooltip", "Zoom")).getObject();
        // Vertical split holding the phase-space plot above the x(t) plot; each plot hides when
        // its check box variable is false.
        splitPanel = (JSplitPane) addElement(new ControlSplitPanel(), "splitPanel").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "Main").setProperty("orientation", "VERTICAL").setProperty("expandable", "true").getObject();
        // Fixed axes whose four limits come from model methods; pressing on the plot calls the
        // model's press action, and the tooltip describes it as erasing.
        PhaseSpace = (PlottingPanel2D) addElement(new ControlPlottingPanel(), "PhaseSpace").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "splitPanel").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("minimumX", "%_model._method_for_PhaseSpace_minimumX()%").setProperty("maximumX", "%_model._method_for_PhaseSpace_maximumX()%").setProperty("minimumY", "%_model._method_for_PhaseSpace_minimumY()%").setProperty("maximumY", "%_model._method_for_PhaseSpace_maximumY()%").setProperty("pressaction", "_model._method_for_PhaseSpace_pressaction()").setProperty("title", _simulation.translateString("View.PhaseSpace.title", "Phase space")).setProperty("titleX", _simulation.translateString("View.PhaseSpace.titleX", "x")).setProperty("titleY", _simulation.translateString("View.PhaseSpace.titleY", "v = x'")).setProperty("square", "false").setProperty("xFormat", _simulation.translateString("View.PhaseSpace.xFormat", "x = 0.###")).setProperty("yFormat", _simulation.translateString("View.PhaseSpace.yFormat", "v = 0.###")).setProperty("visible", "showPhase").setProperty("tooltip", _simulation.translateString("View.PhaseSpace.tooltip", "Click to erase")).getObject();
        // norepeat stops a point identical to the previous one from being added again, and
        // maxpoints N caps the stored history.
        Orbit = (InteractiveTrace) addElement(new ControlTrace(), "Orbit").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "PhaseSpace").setProperty("x", "x").setProperty("y", "v").setProperty("maxpoints", "N").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("visible", "%_model._method_for_Orbit_visible()%").setProperty("color", "blue").getObject();
        // Both drag and release callbacks go to the model, so the model can move the state to
        // where the user drops the point.
        Point = (InteractiveParticle) addElement(new ControlParticle(), "Point").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "PhaseSpace").setProperty("x", "x").setProperty("y", "v").setProperty("sizex", ".05").setProperty("enabled", "true").setProperty("dragaction", "_model._method_for_Point_dragaction()").setProperty("action", "_model._method_for_Point_action()").getObject();
        // Unlike the phase plot, both axes autoscale, with a 5 percent vertical margin.
        Evolution = (PlottingPanel2D) addElement(new ControlPlottingPanel(), "Evolution").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "splitPanel").setProperty("autoscaleX", "true").setProperty("autoscaleY", "true").setProperty("yMarginPercentage", "5").setProperty("pressaction", "_model._method_for_Evolution_pressaction()").setProperty("title", _simulation.translateString("View.Evolution.title", "x(t)")).setProperty("titleX", _simulation.translateString("View.Evolution.titleX", "t")).setProperty("titleY", _simulation.translateString("View.Evolution.titleY", "x")).setProperty("square", "false").setProperty("xFormat", _simulation.translateString("View.Evolution.xFormat", "t = 0.###")).setProperty("yFormat", _simulation.translateString("View.Evolution.yFormat", "x = 0.###")).setProperty("visible", "showxt").setProperty("tooltip", _simulation.translateString("View.Evolution.tooltip", "Click to erase")).getObject();
        xt = (InteractiveTrace) addElement(new ControlTrace(), "xt").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Evolution").setProperty("x", "t").setProperty("y", "x").setProperty("maxpoints", "N").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("visible", "%_model._method_for_xt_visible()%").setProperty("color", "red").getObject();
        // Dialog at a fixed screen offset, to the right of the main window's default 625-pixel
        // width.
        PoincareDialog = (JDialog) addElement(new ControlDialog(), "PoincareDialog").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("waitForReset", "true").setProperty("title", _simulation.translateString("View.PoincareDialog.title", "Poincare section")).setProperty("layout", "border").setProperty("visible", "showPoincare").setProperty("location", "642,0").setProperty("size", _simulation.translateString("View.PoincareDialog.size", "460,460")).getObject();
        Section = (PlottingPanel2D) addElement(new ControlPlottingPanel(), "Section").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "PoincareDialog").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("minimumX", "%_model._method_for_Section_minimumX()%").setProperty("maximumX", "%_model._method_for_Section_maximumX()%").setProperty("minimumY", "%_model._method_for_Section_minimumY()%").setProperty("maximumY", "%_model._method_for_Section_maximumY()%").setProperty("title", _simulation.translateString("View.Section.title", "Stroboscopic section")).setProperty("titleX", _simulation.translateString("View.Section.titleX", "x")).setProperty("majorTicksX", "false").setProperty("titleY", _simulation.translateString("View.Section.titleY", "v = x'")).setProperty("majorTicksY", "false").setProperty("square", "false").setProperty("xFormat", _simulation.translateString("View.Section.xFormat", "x = 0.###")).setProperty("yFormat", _simulation.translateString("View.Section.yFormat", "v = 0.###")).getObject();
        // Particle sizes come from sx and sy, and enabled false stops the points from being
        // dragged.
        PoincarePoints = (ElementSet) addElement(new ControlParticleSet(), "PoincarePoints").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Section").setProperty("elementnumber", "nPoincare").setProperty("x", "PoincareX").setProperty("y", "PoincareY").setProperty("sizex", "sx").setProperty("sizey", "sy").setProperty("visible", "%_model._method_for_PoincarePoints_visible()%").setProperty("enabled", "false").setProperty("secondaryColor", "blue").setProperty("color", "blue").getObject();
        // One row of four cells for the section phase, the tolerance, Erase and Close.
        Buttons = (JPanel) addElement(new ControlPanel(), "Buttons").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "south").setProperty("parent", "PoincareDialog").setProperty("layout", "grid:1,4,0,0").getObject();
        // Edits phase00, the drive phase at which the section samples the orbit; the model
        // controls whether it is editable and what happens on enter.
        Phase0 = (JTextField) addElement(new ControlNumberField(), "Phase0").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Buttons").setProperty("variable", "phase00").setProperty("format", _simulation.translateString("View.Phase0.format", "$\\phi$ = 0.###")).setProperty("editable", "%_model._method_for_Phase0_editable()%").setProperty("action", "_model._method_for_Phase0_action()").setProperty("tooltip", _simulation.translateString("View.Phase0.tooltip", "Poincaré section is omega t = phi")).getObject();
        PoincareTolerance = (JTextField) addElement(new ControlNumberField(), "PoincareTolerance").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Buttons").setProperty("variable", "epsPoincare").setProperty("format", _simulation.translateString("View.PoincareTolerance.format", "$\\epsilon$ = 0.##E0")).setProperty("tooltip", _simulation.translateString("View.PoincareTolerance.tooltip", "Maximum error in Poincaré section")).getObject();
        // Erase's enabled state is computed by the model each update.
        Clear = (JButton) addElement(new ControlButton(), "Clear").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Buttons").setProperty("text", _simulation.translateString("View.Clear.text", "Erase")).setProperty("image", _simulation.translateString("View.Clear.image", "images/erase.gif")).setProperty("mnemonic", _simulation.translateString("View.Clear.mnemonic", "e")).setProperty("enabled", "%_model._method_for_Clear_enabled()%").setProperty("action", "_model._method_for_Clear_action()").setProperty("tooltip", _simulation.translateString("View.Clear.tooltip", "Clear screen")).getObject();
        Close = (JButton) addElement(new ControlButton(), "Close").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Buttons").setProperty("text", _simulation.translateString("View.Close.text", "Close")).setProperty("image", _simulation.translateString("View.Close.image", "images/close.gif")).setProperty("mnemonic", _simulation.translateString("View.Close.mnemonic", "c")).setProperty("action", "_model._method_for_Close_action()").setProperty("tooltip", _simulation.translateString("View.Close.tooltip", "Close this window")).getObject();
        VDialog = (JDialog) addElement(new ControlDialog(), "VDialog").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("waitForReset", "true").setProperty("title", _simulation.translateString("View.VDialog.title", "Energy")).setProperty("layout", "border").setProperty("visible", "showV").setProperty("location", "522,263").setProperty("size", _simulation.translateString("View.VDialog.size", "506,300")).getObject();
        Energiak = (PlottingPanel2D) addElement(new ControlPlottingPanel(), "Energiak").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("position", "center").setProperty("parent", "VDialog").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("minimumX", "%_model._method_for_Energiak_minimumX()%").setProperty("maximumX", "%_model._method_for_Energiak_maximumX()%").setProperty("minimumY", "%_model._method_for_Energiak_minimumY()%").setProperty("maximumY", "%_model._method_for_Energiak_maximumY()%").setProperty("pressaction", "_model._method_for_Energiak_pressaction()").setProperty("title", _simulation.translateString("View.Energiak.title", "Mechanical energy")).setProperty("titleX", _simulation.translateString("View.Energiak.titleX", "x")).setProperty("titleY", _simulation.translateString("View.Energiak.titleY", "Energy")).setProperty("square", "false").setProperty("xFormat", _simulation.translateString("View.Energiak.xFormat", "x = 0.###")).setProperty("yFormat", _simulation.translateString("View.Energiak.yFormat", "E = 0.###")).setProperty("tooltip", _simulation.translateString("View.Energiak.tooltip", "Click to clear")).getObject();
        // Draws the curve (s, -0.25·s²·(2 − s²)) between model-supplied limits. For example, s = 0
        // gives 0, s = 1 gives -0.25·1·1 = -0.25, and s = √2 gives 0 again, so the curve has wells
        // at s = ±1 and a hump at 0.
        Vgraph = (InteractivePoligon) addElement(new ControlAnalyticCurve(), "Vgraph").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Energiak").setProperty("min", "%_model._method_for_Vgraph_min()%").setProperty("max", "%_model._method_for_Vgraph_max()%").setProperty("variable", "s").setProperty("functionx", "s").setProperty("functiony", "-.25*s*s*(2.0-s*s)").setProperty("color", "red").setProperty("stroke", "2").setProperty("visible", "%_model._method_for_Vgraph_visible()%").setProperty("enabled", "false").getObject();
        // Energy trace plotted against x, with its y value computed by a model method on each
        // update and capped at N points like the other traces.
        Egraph = (InteractiveTrace) addElement(new ControlTrace(), "Egraph").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Energiak").setProperty("x", "x").setProperty("y", "%_model._method_for_Egraph_y()%").setProperty("maxpoints", "N").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("visible", "%_model._method_for_Egraph_visible()%").setProperty("color", "blue").getObject();
        // Current-state marker on the energy plot. It is not draggable, unlike the phase-space
        // Point.
        PointE = (InteractiveParticle) addElement(new ControlParticle(), "PointE").setProperty("_ejs_SecondAction_", "updateAfterModelAction()").setProperty("parent", "Energiak").setProperty("x", "x").setProperty("y", "%_model._method_for_PointE_y()%").setProperty("sizex", ".05").setProperty("sizey", ".02").setProperty("enabled", "false").getObject();
    }

    /**
     * Re-applies only the fixed and translated properties set in createControl(), fetching each
     * element by name. Properties bound to variables or %...% model methods are left alone,
     * because later updates refresh them. super.reset() runs last, so the framework resets with
     * the properties already restored.
     */
    public void reset() {
        getElement("Main").setProperty("title", _simulation.translateString("View.Main.title", "Duffing")).setProperty("visible", "true");
        getElement("Left").setProperty("borderType", "LOWERED_ETCHED");
        getElement("xx").setProperty("format", _simulation.translateString("View.xx.format", "x = 0.##")).setProperty("tooltip", _simulation.translateString("View.xx.tooltip", "Initial x"));
        getElement("vv").setProperty("format", _simulation.translateString("View.vv.format", "v = 0.##")).setProperty("tooltip", _simulation.translateString("View.vv.tooltip", "Initial velocity"));
        getElement("Gamma").setProperty("format", _simulation.translateString("View.Gamma.format", "$\\gamma$ = 0.###")).setProperty("tooltip", _simulation.translateString("View.Gamma.tooltip", "Damping coefficient"));
        getElement("Force").setProperty("format", _simulation.translateString("View.Force.format", "f = 0.###")).setProperty("tooltip", _simulation.translateString("View.Force.tooltip", "Amplitude of external force"));
        getElement("ddt").setProperty("format", _simulation.translateString("View.ddt.format", "$\\Delta$t = 0.##")).setProperty("tooltip", _simulation.translateString("View.ddt.tooltip", "Interval between frames"));
        getElement("Tolerance").setProperty("format", _simulation.translateString("View.Tolerance.format", "tol = 0.##E0")).setProperty("tooltip", _simulation.translateString("View.Tolerance.tooltip", "Maximum error in integration"));
        getElement("N").setProperty("format", _simulation.translateString("View.N.format", "N = 0")).setProperty("tooltip", _simulation.translateString("View.N.tooltip", "Number of solution points"));
        getElement("ShowPhase").setProperty("text", _simulation.translateString("View.ShowPhase.text", "Phase space")).setProperty("mnemonic", _simulation.translateString("View.ShowPhase.mnemonic", "a")).setProperty("tooltip", _simulation.translateString("View.ShowPhase.tooltip", "Show the phase space (x,x')"));
        getElement("Showxt").setProperty("text", _simulation.translateString("View.Showxt.text", "x(t)")).setProperty("tooltip", _simulation.translateString("View.Showxt.tooltip", "Show solution x(t)"));
        getElement("ShowPoincare").setProperty("text", _simulation.translateString("View.ShowPoincare.text", "Poincaré")).setProperty("mnemonic", _simulation.translateString("View.ShowPoincare.mnemonic", "p")).setProperty("tooltip", _simulation.translateString("View.ShowPoincare.tooltip", "Compute Poincaré section dr/dt=0"));
        // Setting selected to false again unchecks the energy box on every reset.
        getElement("ShowV").setProperty("selected", "false").setProperty("text", _simulation.translateString("View.ShowV.text", "Energy")).setProperty("mnemonic", _simulation.translateString("View.ShowV.mnemonic", "e")).setProperty("tooltip", _simulation.translateString("View.ShowV.tooltip", "Show mechanical and potential energies"));
        getElement("startButton").setProperty("tooltip", _simulation.translateString("View.startButton.tooltip", "Start and stop the simulation.")).setProperty("imageOn", _simulation.translateString("View.startButton.imageOn", "/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn", _simulation.translateString("View.startButton.mnemonicOn", "g")).setProperty("imageOff", _simulation.translateString("View.startButton.imageOff", "/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff", _simulation.translateString("View.startButton.mnemonicOff", "s"));
        getElement("continueButton").setProperty("image", _simulation.translateString("View.continueButton.image", "/org/opensourcephysics/resources/controls/images/continue.gif")).setProperty("mnemonic", _simulation.translateString("View.continueButton.mnemonic", "c")).setProperty("tooltip", _simulation.translateString("View.continueButton.tooltip", "Single step the simulation"));
        getElement("resetButton").setProperty("image", _simulation.translateString("View.resetButton.image", "/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic", _simulation.translateString("View.resetButton.mnemonic", "r")).setProperty("tooltip", _simulation.translateString("View.resetButton.tooltip", "Resets the initial conditions."));
        getElement("Zoom").setProperty("minimum", "0.25").setProperty("maximum", "5.0").setProperty("orientation", "VERTICAL").setProperty("ticks", "20").setProperty("closest", "true").setProperty("tooltip", _simulation.translateString("View.Zoom.tooltip", "Zoom"));
        getElement("splitPanel").setProperty("orientation", "VERTICAL").setProperty("expandable", "true");
        getElement("PhaseSpace").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("title", _simulation.translateString("View.PhaseSpace.title", "Phase space")).setProperty("titleY", _simulation.translateString("View.PhaseSpace.titleY", "v = x'")).setProperty("square", "false").setProperty("xFormat", _simulation.translateString("View.PhaseSpace.xFormat", "x = 0.###")).setProperty("yFormat", _simulation.translateString("View.PhaseSpace.yFormat", "v = 0.###")).setProperty("tooltip", _simulation.translateString("View.PhaseSpace.tooltip", "Click to erase"));
        getElement("Orbit").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "blue");
        getElement("Point").setProperty("sizex", ".05").setProperty("enabled", "true");
        getElement("Evolution").setProperty("autoscaleX", "true").setProperty("autoscaleY", "true").setProperty("yMarginPercentage", "5").setProperty("title", _simulation.translateString("View.Evolution.title", "x(t)")).setProperty("square", "false").setProperty("xFormat", _simulation.translateString("View.Evolution.xFormat", "t = 0.###")).setProperty("yFormat", _simulation.translateString("View.Evolution.yFormat", "x = 0.###")).setProperty("tooltip", _simulation.translateString("View.Evolution.tooltip", "Click to erase"));
        getElement("xt").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "red");
        getElement("PoincareDialog").setProperty("title", _simulation.translateString("View.PoincareDialog.title", "Poincare section"));
        getElement("Section").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("title", _simulation.translateString("View.Section.title", "Stroboscopic section")).setProperty("majorTicksX", "false").setProperty("titleY", _simulation.translateString("View.Section.titleY", "v = x'")).setProperty("majorTicksY", "false").setProperty("square", "false").setProperty("xFormat", _simulation.translateString("View.Section.xFormat", "x = 0.###")).setProperty("yFormat", _simulation.translateString("View.Section.yFormat", "v = 0.###"));
        getElement("PoincarePoints").setProperty("enabled", "false").setProperty("secondaryColor", "blue").setProperty("color", "blue");
        getElement("Buttons");
        getElement("Phase0").setProperty("format", _simulation.translateString("View.Phase0.format", "$\\phi$ = 0.###")).setProperty("tooltip", _simulation.translateString("View.Phase0.tooltip", "Poincaré section is omega t = phi"));
        getElement("PoincareTolerance").setProperty("format", _simulation.translateString("View.PoincareTolerance.format", "$\\epsilon$ = 0.##E0")).setProperty("tooltip", _simulation.translateString("View.PoincareTolerance.tooltip", "Maximum error in Poincaré section"));
        getElement("Clear").setProperty("text", _simulation.translateString("View.Clear.text", "Erase")).setProperty("image", _simulation.translateString("View.Clear.image", "images/erase.gif")).setProperty("mnemonic", _simulation.translateString("View.Clear.mnemonic", "e")).setProperty("tooltip", _simulation.translateString("View.Clear.tooltip", "Clear screen"));
        getElement("Close").setProperty("text", _simulation.translateString("View.Close.text", "Close")).setProperty("image", _simulation.translateString("View.Close.image", "images/close.gif")).setProperty("mnemonic", _simulation.translateString("View.Close.mnemonic", "c")).setProperty("tooltip", _simulation.translateString("View.Close.tooltip", "Close this window"));
        getElement("VDialog").setProperty("title", _simulation.translateString("View.VDialog.title", "Energy"));
        getElement("Energiak").setProperty("autoscaleX", "false").setProperty("autoscaleY", "false").setProperty("title", _simulation.translateString("View.Energiak.title", "Mechanical energy")).setProperty("titleY", _simulation.translateString("View.Energiak.titleY", "Energy")).setProperty("square", "false").setProperty("xFormat", _simulation.translateString("View.Energiak.xFormat", "x = 0.###")).setProperty("yFormat", _simulation.translateString("View.Energiak.yFormat", "E = 0.###")).setProperty("tooltip", _simulation.translateString("View.Energiak.tooltip", "Click to clear"));
        // The potential formula and its variable are restored here, while the min and max limits
        // remain tied to the model methods.
        getElement("Vgraph").setProperty("variable", "s").setProperty("functionx", "s").setProperty("functiony", "-.25*s*s*(2.0-s*s)").setProperty("color", "red").setProperty("stroke", "2").setProperty("enabled", "false");
        getElement("Egraph").setProperty("norepeat", "true").setProperty("connected", "true").setProperty("color", "blue");
        getElement("PointE").setProperty("sizex", ".05").setProperty("sizey", ".02").setProperty("enabled", "false");
        // Runs after all elements have their properties back, so the framework's reset sees a
        // consistent view.
        super.reset();
    }
}
