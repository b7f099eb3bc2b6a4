/*
 * Builds and configures the EJS simulation for the torque-free symmetric top. The constructor
 * links itself and a newly built symmetricView into the model's _simulation and _view fields. It
 * sets a pace of 25 frames per second with one step per frame and ends with autoplay off and one
 * reset. getWindowsList and getMainWindow name the windows to store and restore, with Main as the
 * main one. setViewLocale pushes translatable titles, sizes, number formats, tooltips, mnemonics
 * and icon paths onto named view elements, then hands over to the superclass.
 */
package users.ehu.jma.rigid_bodies.symmetric;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;

import org.colos.ejs.library.Simulation;

/**
 * The simulation of the torque-free symmetric top.
 *
 */
class symmetricSimulation extends Simulation {

  /**
   * The model's _simulation field is filled before the view is constructed, and its _view field
   * right after, so both back-links exist before reset() runs.
   */
  public symmetricSimulation(symmetric model, String name, java.awt.Frame parentFrame, java.net.URL codeBase, boolean isStandalone) {
    try {
      // Only the exact string "true" in the osp_ejs system property turns the under-EJS flag on. A
      // missing property yields false, and so does any exception from reading it, such as a
      // security exception.
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception e) { setUnderEjs(false); }
    setCodebase(codeBase);
    setModel(model);
    ((symmetric) model)._simulation = this;
    
    symmetricView view = new symmetricView(this,name,parentFrame);
    ((symmetric) model)._view = view;
    setView(view);
    // With one step per display at 25 frames per second, a running simulation advances about 25
    // model steps each second.
    setFPS(25); // frames per second
    setStepsPerDisplay(1); // steps per rendering
    // Both branches leave autoplay off after exactly one reset. They differ only in whether
    // autoplay is switched off before or after that reset.
    if (isStandalone) {
      setAutoplay(false);
      reset();
    } else {
      reset();
      setAutoplay(false);
    }
  }

  /**
   * Defines the windows to be stored and restored.
   */
  public java.util.ArrayList getWindowsList() {
		// Raw, untyped list of window names. "Main" must match getMainWindow and the element
		// configured in setViewLocale, and "Angles" and "Velocities" match the other two windows
		// whose titles are set there.
		java.util.ArrayList list = new java.util.ArrayList();
		list.add("Main");list.add("Angles");list.add("Velocities");
		return list;
  }

  /**
   * Returns the name of the main window.
   */
  public String getMainWindow() { return "Main"; }

  /**
   * Retrieves from libraries and sets translatable strings and formats.
   */
  protected void setViewLocale() {
		// Each translateString call pairs a resource key of the form View.<element>.<property>
		// with a default value, and setProperty returns the element so calls chain. Sizes are
		// given as "width,height", so Main defaults to 640 by 400.
		getView().getElement("Main").setProperty("title", translateString("View.Main.title","Torque-free symmetric top")).setProperty("size", translateString("View.Main.size","640,400"));
		getView().getElement("Values").setProperty("size", translateString("View.Values.size","120,0"));
		// Format strings mix fixed label text, LaTeX-like markup such as $\\theta$ and a trailing
		// numeric pattern. Here 0.## keeps at most two decimals, so a ratio of 1.5 reads as Iz /
		// Ix = 1.5.
		getView().getElement("Iz").setProperty("format", translateString("View.Iz.format","Iz / Ix = 0.##")).setProperty("tooltip", translateString("View.Iz.tooltip","Quotient of principal moments of inertia"));
		getView().getElement("dt").setProperty("format", translateString("View.dt.format","$\\Delta$t = 0.####")).setProperty("tooltip", translateString("View.dt.tooltip","Animation step"));
		getView().getElement("Initial").setProperty("text", translateString("View.Initial.text","Initial values")).setProperty("tooltip", translateString("View.Initial.tooltip","Select below the initial conditions"));
		getView().getElement("Theta").setProperty("format", translateString("View.Theta.format","$\\theta$ = 0.##")).setProperty("tooltip", translateString("View.Theta.tooltip","Euler angle theta angelua (in degrees)"));
		getView().getElement("PhiD").setProperty("format", translateString("View.PhiD.format","d$\\phi$ / dt = 0.##")).setProperty("tooltip", translateString("View.PhiD.tooltip","Time derivative of Euler angle phi (precession)"));
		getView().getElement("ThetaD").setProperty("format", translateString("View.ThetaD.format","d$\\theta$ / dt = 0.##")).setProperty("tooltip", translateString("View.ThetaD.tooltip","Time derivative of Euler angle theta (Nutation)"));
		getView().getElement("PsiD").setProperty("format", translateString("View.PsiD.format","d$\\psi$ / dt = 0.##")).setProperty("tooltip", translateString("View.PsiD.tooltip","Time derivative of Euler angle psi (Spin)"));

		// The start button has two states, each with its own icon and mnemonic: play with g and
		// pause with s. Icon defaults are classpath resource paths beginning with a slash.
		getView().getElement("startButton").setProperty("tooltip", translateString("View.startButton.tooltip","Start and stop the simulation.")).setProperty("imageOn", translateString("View.startButton.imageOn","/org/opensourcephysics/resources/controls/images/play.gif")).setProperty("mnemonicOn", translateString("View.startButton.mnemonicOn","g")).setProperty("imageOff", translateString("View.startButton.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif")).setProperty("mnemonicOff", translateString("View.startButton.mnemonicOff","s"));
		getView().getElement("continueButton").setProperty("image", translateString("View.continueButton.image","/org/opensourcephysics/resources/controls/images/continue.gif")).setProperty("mnemonic", translateString("View.continueButton.mnemonic","c")).setProperty("tooltip", translateString("View.continueButton.tooltip","Continue simulation"));
		getView().getElement("stepButton").setProperty("image", translateString("View.stepButton.image","/org/opensourcephysics/resources/controls/images/stepforward.gif")).setProperty("tooltip", translateString("View.stepButton.tooltip","Step the simulation."));
		getView().getElement("resetButton").setProperty("image", translateString("View.resetButton.image","/org/opensourcephysics/resources/controls/images/reset.gif")).setProperty("tooltip", translateString("View.resetButton.tooltip","Reset initial settings"));

		// Elements with nothing translatable are only looked up here. The returned element is
		// discarded and no property is set.
		getView().getElement("Right");

		getView().getElement("Display");

		getView().getElement("LabelFrame");
		getView().getElement("LabelS").setProperty("text", translateString("View.LabelS.text","Space frame"));
		getView().getElement("LabelB").setProperty("text", translateString("View.LabelB.text","Body frame"));

		getView().getElement("Graphics");

		getView().getElement("Space");

		// Alpha and Beta carry the viewpoint tooltips for the space frame, and AlphaB and BetaB
		// below do the same for the body frame.
		getView().getElement("Alpha").setProperty("tooltip", translateString("View.Alpha.tooltip","Viewpoint (space frame)"));
		getView().getElement("Beta").setProperty("tooltip", translateString("View.Beta.tooltip","Viewpoint (space frame)"));

		getView().getElement("Projection");

		getView().getElement("AxisX");
		getView().getElement("AxisY");
		getView().getElement("AxisZ");

		getView().getElement("Omega");
		getView().getElement("L");
		getView().getElement("OmegaTraj");
		getView().getElement("ZTraj");

		getView().getElement("BodyS");

		getView().getElement("Body");

		getView().getElement("AlphaB").setProperty("tooltip", translateString("View.AlphaB.tooltip","Viewpoint (body frame)"));
		getView().getElement("BetaB").setProperty("tooltip", translateString("View.BetaB.tooltip","Viewpoint (body frame)"));

		getView().getElement("ProjectionB");
		getView().getElement("AxisXB");
		getView().getElement("AxisYB");
		getView().getElement("AxisZB");

		getView().getElement("OmegaB");
		getView().getElement("Lb");
		getView().getElement("OmegaTrajB");
		getView().getElement("Ltraj");

		getView().getElement("BodyB");

		getView().getElement("ConeB");
		getView().getElement("ConeS");

		getView().getElement("LabelVectors");

		// These tooltips name the drawing colours of the Z axis, the angular momentum and the
		// angular velocity, so changing those colours means changing these texts too.
		getView().getElement("LabelZaxis").setProperty("tooltip", translateString("View.LabelZaxis.tooltip","Axis Z in blue"));
		getView().getElement("LabelLvector").setProperty("tooltip", translateString("View.LabelLvector.tooltip","Angular momentum in magenta"));
		getView().getElement("Labelomegavector").setProperty("tooltip", translateString("View.Labelomegavector.tooltip","Angular velocity in orange"));

		getView().getElement("Bottom");

		getView().getElement("Buttons");
		// Each Show toggle gets a one-letter mnemonic, and ShowVectors is the only one in this
		// group without one. The keys b, v, e, x, n, i and l are distinct here, and reusing one
		// would give two controls the same key.
		getView().getElement("ShowBody").setProperty("text", translateString("View.ShowBody.text","Body")).setProperty("mnemonic", translateString("View.ShowBody.mnemonic","b")).setProperty("tooltip", translateString("View.ShowBody.tooltip","Show body?"));
		getView().getElement("ShowEuler").setProperty("text", translateString("View.ShowEuler.text","Variables")).setProperty("mnemonic", translateString("View.ShowEuler.mnemonic","v")).setProperty("tooltip", translateString("View.ShowEuler.tooltip","Show definition of Euler angles?"));
		getView().getElement("ShowVelocities").setProperty("text", translateString("View.ShowVelocities.text","Velocities")).setProperty("mnemonic", translateString("View.ShowVelocities.mnemonic","e")).setProperty("tooltip", translateString("View.ShowVelocities.tooltip","Show components of angulat velocity?"));
		getView().getElement("ShowAxes").setProperty("text", translateString("View.ShowAxes.text","Axes")).setProperty("mnemonic", translateString("View.ShowAxes.mnemonic","x")).setProperty("tooltip", translateString("View.ShowAxes.tooltip","Show principal axes of inertia?"));
		getView().getElement("ShowCones").setProperty("text", translateString("View.ShowCones.text","Cones")).setProperty("mnemonic", translateString("View.ShowCones.mnemonic","n")).setProperty("tooltip", translateString("View.ShowCones.tooltip","Show space and body cones?"));
		getView().getElement("ShowVectors").setProperty("text", translateString("View.ShowVectors.text","Vectors")).setProperty("tooltip", translateString("View.ShowVectors.tooltip","Show angular velocity and momentum?"));
		getView().getElement("Trajectories").setProperty("text", translateString("View.Trajectories.text","Trajectories")).setProperty("mnemonic", translateString("View.Trajectories.mnemonic","i")).setProperty("tooltip", translateString("View.Trajectories.tooltip","Show trajectories of axis Z and angular velocity and momentum?"));
		getView().getElement("Clear").setProperty("image", translateString("View.Clear.image","/org/opensourcephysics/resources/controls/images/erase.gif")).setProperty("mnemonic", translateString("View.Clear.mnemonic","l")).setProperty("tooltip", translateString("View.Clear.tooltip","Reset trajectories"));

		getView().getElement("Angles").setProperty("title", translateString("View.Angles.title","Euler  angles")).setProperty("size", translateString("View.Angles.size","400,400"));
		getView().getElement("Definition").setProperty("size", translateString("View.Definition.size","386,336")).setProperty("tooltip", translateString("View.Definition.tooltip","Definition of Euler angles"));
		// The Euler image path starts with ./ and so is relative, unlike the slash-rooted
		// classpath paths of the button icons.
		getView().getElement("Euler").setProperty("image", translateString("View.Euler.image","./euler.gif"));

		getView().getElement("Velocities").setProperty("title", translateString("View.Velocities.title","Angular velocity")).setProperty("size", translateString("View.Velocities.size","439,417"));

		getView().getElement("Systems");

		// Both graphs label the x axis as time with three decimals and the y axis as ω, so the
		// space-frame and body-frame plots read alike. Their curves Wsx to Wsz and Wx to Wz are
		// only looked up.
		getView().getElement("GraphS").setProperty("title", translateString("View.GraphS.title","Space frame")).setProperty("xFormat", translateString("View.GraphS.xFormat","t = 0.###")).setProperty("yFormat", translateString("View.GraphS.yFormat","$\\omega$ = 0.###"));
		getView().getElement("Wsx");
		getView().getElement("Wsy");
		getView().getElement("Wsz");
		getView().getElement("GraphB").setProperty("title", translateString("View.GraphB.title","Body frame")).setProperty("xFormat", translateString("View.GraphB.xFormat","t = 0.###")).setProperty("yFormat", translateString("View.GraphB.yFormat","$\\omega$ = 0.###"));
		getView().getElement("Wx");
		getView().getElement("Wy");
		getView().getElement("Wz");

		getView().getElement("Text");

		getView().getElement("Ws");

		// The component labels tie x, y and z to red, green and blue in their tooltips, the same
		// blue stated for the Z axis in the Main window's vector labels.
		getView().getElement("lWx").setProperty("text", translateString("View.lWx.text","x component")).setProperty("tooltip", translateString("View.lWx.tooltip","Component X in red"));
		getView().getElement("lWy").setProperty("text", translateString("View.lWy.text","y component")).setProperty("tooltip", translateString("View.lWy.tooltip","Component Y in green"));
		getView().getElement("lWz").setProperty("text", translateString("View.lWz.text","z component")).setProperty("tooltip", translateString("View.lWz.tooltip","Component Z in blue"));

		getView().getElement("But");
		// ResetTraj reuses the erase icon default of the Clear button.
		getView().getElement("ResetTraj").setProperty("image", translateString("View.ResetTraj.image","/org/opensourcephysics/resources/controls/images/erase.gif")).setProperty("mnemonic", translateString("View.ResetTraj.mnemonic","c")).setProperty("tooltip", translateString("View.ResetTraj.tooltip","Erase graphs"));

		// Runs last, after every element-specific value above has been applied.
		super.setViewLocale();
  }
}
