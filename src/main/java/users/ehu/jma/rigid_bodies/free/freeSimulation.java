/*
 * Ties a free model to the outside simulation library's Simulation base class and supplies the
 * window and text data that class asks for. The constructor links model and simulation and builds
 * a freeView, stored both in the model and in the base class. It then fixes playback at 25 frames
 * per second with one step each and runs reset() with autoplay off. getWindowsList and
 * getMainWindow name the main frame and two dialogs. setViewLocale reapplies translated texts for
 * the space-frame and body-frame displays, the angle dialog and the angular-velocity graphs, then
 * defers to the base class.
 */
package users.ehu.jma.rigid_bodies.free;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

/**
 * The class is package-private and declares no fields, so only code in this package can create it.
 * All its state is what it passes to the base class.
 */
class freeSimulation extends Simulation {

  /**
   * _name and _frame go only to the freeView constructor, while _codebase is handed to the base
   * class before any view exists.
   */
  public freeSimulation (free _model,String _name,Frame _frame,URL _codebase,boolean _isStrict) {
  // Program running under the outside simulation library ?
    try {
      // System.getProperty can throw SecurityException when access is restricted, as in an applet;
      // the program is then treated as not running under the outside simulation library.
      setUnderEjs ("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception _exc) {
      setUnderEjs (false);
    }
    setCodebase(_codebase);
  // Link model and simulation

    setModel(_model);
    // Set here so the model already points to this simulation while the view is built and reset()
    // runs below; the free constructor assigns it again only after this constructor returns.
    _model._simulation = this;

  // Create the View and link to the simulation and model.
  // The view is stored in the model before reset(), because the model's initialization uses _view.

    setView (_model._view = new freeView (this, _name, _frame));

  // Set control variables

    setFPS(25);
    // At one step per display and 25 frames per second, the model advances up to 25 steps each
    // second, with a frame about every 40 ms. More steps per display speed up the motion without
    // adding redraws.
    setStepsPerDisplay(1);
  // Autoplay stays off; only the order of reset and setAutoplay depends on the strict flag
    if (_isStrict) {
      setAutoplay (false);
      reset();
    } else {
      reset();
      setAutoplay(false);
    }
  }

// Additional code for the simulation object

  public ArrayList getWindowsList () {
    // Window names as created by freeView, main frame first; "Main" is the frame the applet captures.
    ArrayList list = new ArrayList();
    // Each name is also an element fetched in setViewLocale. Renaming a window therefore means
    // changing it here, there and in getMainWindow. A fresh list is returned on every call.
    list.add("Main");
    list.add("Angles");
    list.add("Velocities");
    return list;
  }

  public String getMainWindow () { //overridden from class Simulation
    // Kept equal to the first entry of getWindowsList. Changing one without the other leaves the
    // main window name out of step with the list.
    return "Main";
  }


// Method to set locale-specific strings

  protected void setViewLocale() {
    // Keys and default texts are the same as those freeView uses when it builds and resets its elements.
    getView().getElement("Main").setProperty("title",translateString("View.Main.title","Torque free top")).setProperty("size",translateString("View.Main.size","641,415"));
    // Each value comes from translateString with a key of the form View.<element>.<property>, with
    // the text shown here as the default paired with that key. Chaining works because each
    // setProperty result accepts the next setProperty.
    getView().getElement("Values").setProperty("size",translateString("View.Values.size","120,0"));
    // Read as java.text.DecimalFormat patterns, the 0.## after each label keeps at most two
    // optional decimals. A momentum of 1.234 would read Ix = 1.23, and 2.5 would read 2.5.
    getView().getElement("Ix").setProperty("format",translateString("View.Ix.format","Ix = 0.##")).setProperty("tooltip",translateString("View.Ix.tooltip","First principal momentum"));
    getView().getElement("Iy").setProperty("format",translateString("View.Iy.format","Iy = 0.##")).setProperty("tooltip",translateString("View.Iy.tooltip","Second principal momentum"));
    getView().getElement("Iz").setProperty("format",translateString("View.Iz.format","Iz = 0.##")).setProperty("tooltip",translateString("View.Iz.tooltip","Third principal momentum"));
    // Four optional decimals here, so a step of 0.123456 would read 0.1235.
    getView().getElement("dt").setProperty("format",translateString("View.dt.format","$\\Delta$t = 0.####")).setProperty("tooltip",translateString("View.dt.tooltip","Animation step"));
    getView().getElement("Initial").setProperty("text",translateString("View.Initial.text","Initial values")).setProperty("tooltip",translateString("View.Initial.tooltip","Select below the initial conditions"));
    // The tooltips for Phi, Theta and Psi state the angles in degrees, while the three rate
    // tooltips give no unit. All six values keep at most two decimals.
    getView().getElement("Phi").setProperty("format",translateString("View.Phi.format","$\\phi$ = 0.##")).setProperty("tooltip",translateString("View.Phi.tooltip","Euler angle phi (in degrees)"));
    getView().getElement("Theta").setProperty("format",translateString("View.Theta.format","$\\theta$ = 0.##")).setProperty("tooltip",translateString("View.Theta.tooltip","Euler angle theta (in degrees)"));
    getView().getElement("Psi").setProperty("format",translateString("View.Psi.format","$\\psi$ = 0.##")).setProperty("tooltip",translateString("View.Psi.tooltip","Euler angle psi (in degrees)"));
    getView().getElement("PhiD").setProperty("format",translateString("View.PhiD.format","d$\\phi$ / dt = 0.##")).setProperty("tooltip",translateString("View.PhiD.tooltip","Derivative of the Euler angle phi"));
    getView().getElement("ThetaD").setProperty("format",translateString("View.ThetaD.format","d$\\theta$ / dt = 0.##")).setProperty("tooltip",translateString("View.ThetaD.tooltip","Derivative of the Euler angle theta"));
    getView().getElement("PsiD").setProperty("format",translateString("View.PsiD.format","d$\\psi$ / dt = 0.##")).setProperty("tooltip",translateString("View.PsiD.tooltip","Derivative of the Euler angle psi"));
    // The start button has separate On and Off keys for its image and mnemonic, so each state can
    // be translated on its own.
    getView().getElement("startButton").setProperty("tooltip",translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn",translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn",translateString("View.startButton.mnemonicOn","g")).setProperty("imageOff",translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff",translateString("View.startButton.mnemonicOff","s"));
    getView().getElement("continueButton").setProperty("image",translateString("View.continueButton.image","/org/opensourcephysics/resources/controls/images/continue.gif")).setProperty("mnemonic",translateString("View.continueButton.mnemonic","c")).setProperty("tooltip",translateString("View.continueButton.tooltip","Continue previous simulation"));
    getView().getElement("stepButton").setProperty("image",translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("tooltip",translateString("View.stepButton.tooltip","Step the simulation."));
    getView().getElement("resetButton").setProperty("image",translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("mnemonic",translateString("View.resetButton.mnemonic","h")).setProperty("tooltip",translateString("View.resetButton.tooltip","Reset initial settings"));
    getView().getElement("Right"); // Empty statement
    getView().getElement("Display"); // Empty statement
    getView().getElement("LabelFrame"); // Empty statement
    getView().getElement("LabelS").setProperty("text",translateString("View.LabelS.text","Space frame"));
    getView().getElement("LabelB").setProperty("text",translateString("View.LabelB.text","Body frame"));
    getView().getElement("Graphics"); // Empty statement
    getView().getElement("Space"); // Empty statement
    // Space-frame elements mostly pair with body-frame ones named with a trailing B, such as
    // AlphaB, BetaB, AxisXB and OmegaB. Each member of a pair has its own key, so both need their
    // own translated text.
    getView().getElement("Alpha").setProperty("tooltip",translateString("View.Alpha.tooltip","Orientation (space frame)"));
    getView().getElement("Beta").setProperty("tooltip",translateString("View.Beta.tooltip","Orientation (space frame)"));
    getView().getElement("Projection"); // Empty statement
    getView().getElement("AxisX"); // Empty statement
    getView().getElement("AxisY"); // Empty statement
    getView().getElement("AxisZ"); // Empty statement
    getView().getElement("Omega"); // Empty statement
    getView().getElement("L"); // Empty statement
    getView().getElement("OmegaTraj"); // Empty statement
    getView().getElement("ZTraj"); // Empty statement
    getView().getElement("BodyS"); // Empty statement
    getView().getElement("Body"); // Empty statement
    getView().getElement("AlphaB").setProperty("tooltip",translateString("View.AlphaB.tooltip","Orientation (body frame)"));
    getView().getElement("BetaB").setProperty("tooltip",translateString("View.BetaB.tooltip","Orientation (body frame)"));
    getView().getElement("ProjectionB"); // Empty statement
    getView().getElement("AxisXB"); // Empty statement
    getView().getElement("AxisYB"); // Empty statement
    getView().getElement("AxisZB"); // Empty statement
    getView().getElement("OmegaB"); // Empty statement
    getView().getElement("Lb"); // Empty statement
    getView().getElement("OmegaTrajB"); // Empty statement
    getView().getElement("Ltraj"); // Empty statement
    getView().getElement("BodyB"); // Empty statement
    getView().getElement("LabelVectors"); // Empty statement
    // The text defaults for the three vector labels are markers between percent signs, not
    // readable words. The readable description of each vector and its colour sits in the tooltip.
    getView().getElement("LabelZaxis").setProperty("text",translateString("View.LabelZaxis.text","%labelZ%")).setProperty("tooltip",translateString("View.LabelZaxis.tooltip","Axis Z in blue"));
    getView().getElement("LabelLvector").setProperty("text",translateString("View.LabelLvector.text","%labelL%")).setProperty("tooltip",translateString("View.LabelLvector.tooltip","Angular momentum in magenta"));
    getView().getElement("Labelomegavector").setProperty("text",translateString("View.Labelomegavector.text","%labelOmega%")).setProperty("tooltip",translateString("View.Labelomegavector.tooltip","Angular velocity in orange"));
    getView().getElement("Bottom"); // Empty statement
    getView().getElement("Buttons"); // Empty statement
    getView().getElement("LabelVectors2").setProperty("text",translateString("View.LabelVectors2.text","Show:")).setProperty("tooltip",translateString("View.LabelVectors2.tooltip","Select here what has to be shown"));
    getView().getElement("ShowBody").setProperty("text",translateString("View.ShowBody.text","Body")).setProperty("mnemonic",translateString("View.ShowBody.mnemonic","b")).setProperty("tooltip",translateString("View.ShowBody.tooltip","Show body?"));
    getView().getElement("ShowEuler").setProperty("text",translateString("View.ShowEuler.text","Euler angles")).setProperty("mnemonic",translateString("View.ShowEuler.mnemonic","v")).setProperty("tooltip",translateString("View.ShowEuler.tooltip","Show definition for Euler angles?"));
    getView().getElement("ShowVelocities").setProperty("text",translateString("View.ShowVelocities.text","Velocities")).setProperty("mnemonic",translateString("View.ShowVelocities.mnemonic","e")).setProperty("tooltip",translateString("View.ShowVelocities.tooltip","Show components of the angular velocity?"));
    getView().getElement("ShowAxes").setProperty("text",translateString("View.ShowAxes.text","Axes")).setProperty("mnemonic",translateString("View.ShowAxes.mnemonic","x")).setProperty("tooltip",translateString("View.ShowAxes.tooltip","Show principal axes?"));
    getView().getElement("ShowVectors").setProperty("text",translateString("View.ShowVectors.text","Vectors")).setProperty("mnemonic",translateString("View.ShowVectors.mnemonic","c")).setProperty("tooltip",translateString("View.ShowVectors.tooltip","Show angular velocity and momentum?"));
    getView().getElement("Trajectories").setProperty("text",translateString("View.Trajectories.text","Trajectories")).setProperty("mnemonic",translateString("View.Trajectories.mnemonic","j")).setProperty("tooltip",translateString("View.Trajectories.tooltip","Show trajectories of Z axis and angular velocity and momentum?"));
    // Clear and ResetTraj default to the same erase image but use separate keys, so either can be
    // changed alone.
    getView().getElement("Clear").setProperty("image",translateString("View.Clear.image","/org/opensourcephysics/resources/controls/images/erase.gif")).setProperty("mnemonic",translateString("View.Clear.mnemonic","l")).setProperty("tooltip",translateString("View.Clear.tooltip","Reset trajectories"));
    getView().getElement("Angles").setProperty("title",translateString("View.Angles.title","Euler angles")).setProperty("size",translateString("View.Angles.size","396,400"));
    getView().getElement("Definition").setProperty("size",translateString("View.Definition.size","386,336")).setProperty("tooltip",translateString("View.Definition.tooltip","Definition of Eulerian angles"));
    getView().getElement("Euler").setProperty("image",translateString("View.Euler.image","./euler.gif"));
    getView().getElement("Velocities").setProperty("title",translateString("View.Velocities.title","Angular velocity")).setProperty("size",translateString("View.Velocities.size","500,300"));
    getView().getElement("Systems"); // Empty statement
    // GraphS and GraphB use identical axis titles and formats under separate keys. Under the
    // pattern 0.###, a time of 12.34567 reads t = 12.346, and ω values also keep three decimals.
    getView().getElement("GraphS").setProperty("title",translateString("View.GraphS.title","Space frame")).setProperty("titleX",translateString("View.GraphS.titleX","t")).setProperty("titleY",translateString("View.GraphS.titleY","$\\omega$")).setProperty("xFormat",translateString("View.GraphS.xFormat","t = 0.###")).setProperty("yFormat",translateString("View.GraphS.yFormat","$\\omega$ = 0.###"));
    getView().getElement("Wsx"); // Empty statement
    getView().getElement("Wsy"); // Empty statement
    getView().getElement("Wsz"); // Empty statement
    getView().getElement("GraphB").setProperty("title",translateString("View.GraphB.title","Body frame")).setProperty("titleX",translateString("View.GraphB.titleX","t")).setProperty("titleY",translateString("View.GraphB.titleY","$\\omega$")).setProperty("xFormat",translateString("View.GraphB.xFormat","t = 0.###")).setProperty("yFormat",translateString("View.GraphB.yFormat","$\\omega$ = 0.###"));
    getView().getElement("Wx"); // Empty statement
    getView().getElement("Wy"); // Empty statement
    getView().getElement("Wz"); // Empty statement
    getView().getElement("Text"); // Empty statement
    getView().getElement("Ws"); // Empty statement
    getView().getElement("lWx").setProperty("text",translateString("View.lWx.text","x component")).setProperty("tooltip",translateString("View.lWx.tooltip","In red component X"));
    getView().getElement("lWy").setProperty("text",translateString("View.lWy.text","y component")).setProperty("tooltip",translateString("View.lWy.tooltip","In green component Y"));
    getView().getElement("lWz").setProperty("text",translateString("View.lWz.text","z component")).setProperty("tooltip",translateString("View.lWz.tooltip","In blue component Z"));
    getView().getElement("But"); // Empty statement
    getView().getElement("ResetTraj").setProperty("image",translateString("View.ResetTraj.image","/org/opensourcephysics/resources/controls/images/erase.gif")).setProperty("mnemonic",translateString("View.ResetTraj.mnemonic","e")).setProperty("tooltip",translateString("View.ResetTraj.tooltip","Reset graphs"));
    // The base class's own locale step runs only after every element above has its translated
    // properties.
    super.setViewLocale ();
  }

}
