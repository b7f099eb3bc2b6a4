/*
 * Builds the simulation that ties the inelastic model to its view and drives the model at a fixed
 * frame rate. The constructor links the model and the new view to this simulation in both
 * directions, then resets. The order of that reset against turning autoplay off depends on whether
 * this is the first load. setViewLocale supplies the translatable titles, tooltips, formats,
 * mnemonics and images for the view's elements. Each of these looks up a key of the form
 * View.<element>.<property> and passes an English default alongside it. Only one window, "Main",
 * is reported, and it is also the main window.
 */
package users.ehu.jma.oscillations.inelastic;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

/**
 * This class is the Simulation for the inelastic Model
 */
class inelasticSimulation extends Simulation {

    /**
     * Constructor for inelasticSimulation
     * @param _model inelastic
     * @param _view String
     * @param _frame Frame
     * @param _codebase URL
     * @param _first boolean
     */
    public inelasticSimulation(inelastic _model,String _view,
              Frame _frame,URL _codebase,boolean _first) {
        try {
            // The flag is true only when the osp_ejs system property is exactly "true"; a missing
            // property gives false.
            setUnderEjs("true".equals(System.getProperty("osp_ejs")));
        }
        catch (Exception exc) {
            // System.getProperty can throw a SecurityException when property access is denied, so
            // that case falls back to not running under EJS.
            setUnderEjs(false);
        }
        setCodebase(_codebase);

        // Set the model and its simulation
        setModel(_model);
        // The model gets its back-reference to this simulation before the view is built and before
        // reset runs.
        _model._simulation = this;
        // Set the view and the main window
        setView(_model._view = new inelasticView(this,_view,_frame));
        // Twenty frames per second with one model step per frame, so the model advances twenty
        // steps each second while playing.
        setFPS(20);
        setStepsPerDisplay(1);
        // Other actions to execute when loading
        if(_first) { setAutoplay(false); reset(); } else {reset(); setAutoplay(false); }
    }


    /**
     * Returns a raw list holding only "Main", the same name getMainWindow reports and the key used
     * for the window in setViewLocale.
     */
    public ArrayList getWindowsList() {
        ArrayList windowNames = new ArrayList();
        windowNames.add("Main");
        return windowNames;
    }

    public String getMainWindow() { return "Main"; }

  protected void setViewLocale() {
 // The size default is the text "640,280", not numbers, so a translation can replace the window's
 // dimensions as well as its title.
 getView().getElement("Main").setProperty("title",translateString("View.Main.title","Inelastic collision")).setProperty("size",translateString("View.Main.size","640,280"));
 // Elements fetched with no properties set have nothing translatable, and their calls have no
 // further effect here.
 getView().getElement("Upper");
 getView().getElement("Figures");
 getView().getElement("Zoom").setProperty("tooltip",translateString("View.Zoom.tooltip","Zoom"));
 getView().getElement("Drawing").setProperty("tooltip",translateString("View.Drawing.tooltip","Evolution"));
 getView().getElement("Axis");
 getView().getElement("xLeft");
 getView().getElement("xRigth");
 getView().getElement("yLeft");
 getView().getElement("yRight");
 getView().getElement("springLeft");
 getView().getElement("springRight");
 getView().getElement("partLeft");
 getView().getElement("partRight");
 getView().getElement("Table");
 getView().getElement("boxLeft");
 getView().getElement("boxRight");
 getView().getElement("v1right");
 getView().getElement("v1left");
 getView().getElement("v2right");
 getView().getElement("v2left");
 getView().getElement("Vright");
 getView().getElement("Vleft");
 getView().getElement("Controls");
 getView().getElement("Upanel");
 getView().getElement("Lpanel");
 // Each format default puts the label text, such as $\alpha$ =, before a numeric pattern, so with
 // 0.## a value shows at most two decimals.
 getView().getElement("Alphavalue").setProperty("format",translateString("View.Alphavalue.format","$\\alpha$ = 0.##")).setProperty("tooltip",translateString("View.Alphavalue.tooltip","Alpha parameter"));
 getView().getElement("Lvalue").setProperty("format",translateString("View.Lvalue.format","L = 0.##")).setProperty("tooltip",translateString("View.Lvalue.tooltip","Natural length of springs"));
 getView().getElement("dtValue").setProperty("format",translateString("View.dtValue.format","$\\delta$t = 0.###")).setProperty("tooltip",translateString("View.dtValue.tooltip","Integration setp"));
 getView().getElement("stopCol").setProperty("text",translateString("View.stopCol.text","Stop on collision")).setProperty("mnemonic",translateString("View.stopCol.mnemonic","o")).setProperty("tooltip",translateString("View.stopCol.tooltip","Stop every time the inner masses collide?"));
 getView().getElement("Colnumber");
 // The number of collisions is rendered through this format pattern, which includes the word
 // collision(s).
 getView().getElement("Collisions").setProperty("format",translateString("View.Collisions.format","0 collision(s)")).setProperty("tooltip",translateString("View.Collisions.tooltip","Number of collisions so far"));
 // The restitution element and vxValue below share the same tooltip text.
 getView().getElement("restitution").setProperty("tooltip",translateString("View.restitution.tooltip","Coefficient of restitution = Velocity of the center-of-mass / |v|"));
 getView().getElement("vxValue").setProperty("format",translateString("View.vxValue.format","e = 0.###")).setProperty("tooltip",translateString("View.vxValue.tooltip","Coefficient of restitution = Velocity of the center-of-mass / |v|"));
 getView().getElement("Rpanel");
 getView().getElement("ShowCOM").setProperty("text",translateString("View.ShowCOM.text","Center-of-mass")).setProperty("mnemonic",translateString("View.ShowCOM.mnemonic","m")).setProperty("tooltip",translateString("View.ShowCOM.tooltip","Show center-of-mass?"));
 getView().getElement("Velocities").setProperty("text",translateString("View.Velocities.text","Velocities")).setProperty("mnemonic",translateString("View.Velocities.mnemonic","v")).setProperty("tooltip",translateString("View.Velocities.tooltip","Show velocity vectors"));
 getView().getElement("ShowBox").setProperty("text",translateString("View.ShowBox.text","Body")).setProperty("tooltip",translateString("View.ShowBox.tooltip","Show macroscopic body?"));
 // The element name ShoeEl is the key used for it, including in its translation keys
 // View.ShoeEl.*.
 getView().getElement("ShoeEl").setProperty("text",translateString("View.ShoeEl.text","Elements")).setProperty("mnemonic",translateString("View.ShoeEl.mnemonic","e")).setProperty("tooltip",translateString("View.ShoeEl.tooltip","Show microscopic components?"));
 getView().getElement("Dpanel");
 // The start button takes separate images and mnemonics for its on and off states: play with g,
 // and pause with s.
 getView().getElement("startButton").setProperty("tooltip",translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn",translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn", translateString("View.startButton.mnemonicOn","g")).setProperty("imageOff",translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff", translateString("View.startButton.mnemonicOff","s"));
 getView().getElement("continueButton").setProperty("image",translateString("View.continueButton.image","/org/opensourcephysics/resources/controls/images/continue.gif")).setProperty("mnemonic",translateString("View.continueButton.mnemonic","c")).setProperty("tooltip",translateString("View.continueButton.tooltip","Continue previous simulation"));
 getView().getElement("stepButton").setProperty("image",translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("tooltip",translateString("View.stepButton.tooltip","Step the simulation."));
 getView().getElement("initialButton").setProperty("image",translateString("View.initialButton.image","/org/opensourcephysics/resources/controls/images/initial.gif")).setProperty("tooltip",translateString("View.initialButton.tooltip","Put the system in the initial configuration"));
 getView().getElement("resetButton").setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",translateString("View.resetButton.mnemonic","h")).setProperty("tooltip",translateString("View.resetButton.tooltip","Reset initial settings"));
 // Only the text property is set, so the credit line can be translated like any other label.
 getView().getElement("Copyright").setProperty("text",translateString("View.Copyright.text","Copyright © 2008 Alex Example, Sam Sample and Jordan Placeholder. Program released under GNU GPL license."));
    // The base class's locale handling runs after all of this class's element properties have been
    // set.
    super.setViewLocale();
  }

} // End of class inelasticSimulation
