package users.ehu.jma.rigid_bodies.symmetric;

import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JFrame;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.external.ExternalApp;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEMultistepSolver;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * This class is the model for Ejs Simulation
 */
public class symmetric extends AbstractModel {

  /**
   * Constructor
   */
  public symmetric() {
    this (null, null, null, null, null, false);
  }

  /**
   * Constructor
   */
  public symmetric(String [] _arguments) {
    this (null, null, null, null, _arguments, true);
  }

  /**
   * Constructor
   */
  public symmetric(String _replaceString, Frame _frame, URL _codeBase, LauncherApplet _applet, String[] _arguments, boolean _isStandAlone) {
    __theArguments = _arguments; // save the arguments
    __theApplet = _applet;
    NumberFormat nf = NumberFormat.getInstance();
    if (nf instanceof DecimalFormat) ((DecimalFormat) nf).getDecimalFormatSymbols().setDecimalSeparator('.');
 
    _simulation = new symmetricSimulation (this, _replaceString, _frame, _codeBase, _isStandAlone);
    _view = (symmetricView) _simulation.getView();
    _simulation.processArguments(_arguments);
  }


  // the three elements used by the Simulation Controller
  public symmetricSimulation _simulation = null;
  public symmetricView _view = null;
  public symmetric _model = this; // This model


  /**
   * Gets the view
   * @return View
   */
  @Override
  public View getView () {
    return _view;
  }

  /**
   * Gets the simulation
   * @return Simulation
   */
  @Override
  public Simulation getSimulation () {
    return _simulation;
  }


  /**
   * Gets the model .ejs file 
   * @return String
   */
  public static String _getEjsModel() {
    return "users/ehu/jma/rigid_bodies/symmetric.xml";
  }


  /**
   * Gets the resources to compile (other than the .ejs files)
   * @return Set<String>
   */
  public static Set<String> _getEjsResources() {
    Set<String> resources = new HashSet<String> ();
    resources.add("users/ehu/jma/rigid_bodies/euler.gif");
    return resources;
  }


  /**
   * Main method
   */
  public static void main(String[] args) {
    // Set the application to use Java look and feel for all its windows.
    OSPRuntime.javaLookAndFeel = true;
    // Forces the main frame to have the "Java look and feel" decorations
    JFrame.setDefaultLookAndFeelDecorated(true);
    // Forces the dialogs to have the "Java look and feel" decorations
    JDialog.setDefaultLookAndFeelDecorated (true);
		
    ResourceLoader.addSearchPath ("users/ehu/jma/rigid_bodies/" );
    boolean applet = false;
    try {
      if (System.getProperty("osp_ejs")!=null) {
        Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
        applet = true;
      }
    } catch (Exception exc) { applet = false; }
    if (!applet) Simulation.setPathToLibrary("C:/prog/Ejs/bin/");
    new symmetric (args);
  }



  public double dt = 0.01; // time step

  public double tol = 1.0e-06; // evaluation tolerance

  public double alpha = 0.15; // view azimuth

  public double alphab = 0.15; // view azimuth for body axes

  public double beta = 0.3; // view elevation

  public double betab = 0.3; // view elevation for body axes

  public boolean showBody = true; // whether the rigid body is visible

  public boolean showEuler = false; // showEuler

  public boolean showAxes = true; // whether the body-fixed axes are visible

  public boolean showVelocities = false; // whether the velocities are shown

  public boolean showVectors = false; // whether the angular velocity and angular momentum vectors are visible

  public boolean showTrajectories = false; // whether the trajectories are visible

  public boolean showCones = false; // whether the body and space cones are visible

  public int Nvel = 10000; // Nvel

  public double xmax = 0.7; // plotting boundary

  public double zoom = 1.0; // zoom

  public String labelZ0 = "Principal axis Z"; // label of the Z axis

  public String labelL0 = "Angular momentum"; // label of the angular momentum vector

  public String labelOmega0 = "Angular velocity"; // label of the angular velocity vector


  public double[] state; // Euler angles and their derivatives

  public double h=1;  // Height of surface
  public double dx=0, dy=0, dz=0; // Semi-axis to construct the surface
  public double Ix=1, Iz=.5; // Principal moments of inertia
  public double[] axes; // Cartesian unit vectors for drawing the axes

  public double   t = 0; // Time variable
  public double   thetaDegrees = 60; // Theta initial angle in degrees;
  public double   thetad0 = 2, phid0=3, psid0=4;  // Initial values;
  public double scaleL = 0, scaleW = 0; // Scaling of angular momentum vector and angular velocity
  public double wx=0, wy=0, wz=0, wsx=0, wsy=0, wsz=0; // Body and space components of angular velocity
  public double  Lx=0,  Ly=0,  Lz=0, Lsx=0, Lsy=0, Lsz=0; // Body and space components of angular momentum

  public double[] axesB; // Cartesian unit vectors for body axes
  public double  bd=0, bh=0, bx=0, by=0, bz=0; // Cone B parameters
  public double scaleC = 0; // Scaling of body & space cones
  public double[] axesS; // Cartesian unit vectors for space axes
  public double  sd=0, sh=0, sx=0, sy=0, sz=0; // Cone S parameters
  public double scaleS = 0; // Scaling of space cone

  /**
   * Equations of motion: rates of the Euler angles and of their derivatives
   */
  public double[] eqs(double t, double[] state) {
    double phi    =state[0];  // Euler angles
    double theta  =state[1];
    double psi    =state[2];
    double phid   =state[3];  // and their derivatives
    double thetad =state[4];
    double psid   =state[5];

    double cost = Math.cos(theta); // Handy substitutions
    double sint = Math.sin(theta);

    double[] rate = new double[6];
    rate[0] = phid;
    rate[1] = thetad;
    rate[2] = psid;
    // Valid only for a body with two equal transverse moments, Ix. The division by sin(theta)
    // makes the rates grow without bound as theta nears 0 or pi. With the defaults (Ix=1, Iz=0.5,
    // theta=60 deg, phid=3, thetad=2, psid=4) this gives about -0.577, and line 207 gives about
    // -3.25.
    rate[3] = (-cost*(2*Ix-Iz)*phid+Iz*psid)*thetad/(Ix*sint);
    rate[4] = ((Ix-Iz)*cost*phid-Iz*psid)*phid*sint/Ix;
    rate[5] = ((1+cost*cost)*Ix*phid-cost*Iz*(cost*phid+psid))*thetad/(Ix*sint);
    return rate;
  }


  /**
   * ResetVelocities
   */
  public void resetVelocities() {
    // Clearing the vertices starts the velocity plots afresh.
    _view.getElement("Wx").reset(); // Remove old vertices
    _view.getElement("Wy").reset();
    _view.getElement("Wz").reset();
    _view.getElement("Wsx").reset();
    _view.getElement("Wsy").reset();
    _view.getElement("Wsz").reset();
  }

  /**
   * ResetTrajectories
   */
  public void resetTrajectories() {
    // Trajectory traces restart from the current point.
    _view.getElement("OmegaTraj").reset(); // Remove old vertices
    _view.getElement("ZTraj").reset();
    _view.getElement("OmegaTrajB").reset(); // Remove old vertices
    _view.getElement("Ltraj").reset();
  }

  public String labelZ = labelZ0;
  /**
   * SetLabelAxis 
   */
  public void setLabelAxis() {
    // A single space blanks the label while the axis is hidden.
    labelZ = showAxes ? labelZ0 : " ";
  }

  public String labelL = " ";
  public String labelOmega = " ";
  /**
   * SetLabelVectors 
   */
  public void setLabelVectors() {
    // The same blank is used for both vector labels when vectors are off.
    labelL = showVectors ? labelL0 : " "; // label present only if vectors are plotted
    labelOmega = showVectors ? labelOmega0 : " ";
  }


  /**
   * Keeps Iz within its limits and computes the semi-axes of the surface
   * and the drawing size dd.
   */
  public void _constraints1() {
    // Iz is kept in [tol, 2*Ix]. 2*Ix is the largest Iz allowed by Ix+Iy>=Iz with Iy=Ix, and the
    // bound keeps sqrt(2*Ix-Iz) real. For Ix=1 and Iz=0.5: dx=dy=0.707, dz=1.225,
    // dd=0.7*1.225=0.857.
    if (Iz < tol) Iz = tol; // Positive moment
    else if (Iz >= 2*Ix) Iz = 2*Ix; // Largest
    dx = dy = Math.sqrt(Iz);
    dz = Math.sqrt(2*Ix - Iz);
    dd = dx; if (dz>dd) dd = dz; dd*=0.70;
  }

  /**
   * Computes the axes directions in global space and scales of vectors
   * It is called each time the state is updated
   */
  public void _constraints2() {
    double cosphi =   Math.cos(state[0]);
    double  sinphi =   Math.sin(state[0]);
    double  costheta = Math.cos(state[1]);
    double  sintheta = Math.sin(state[1]);
    double  cospsi =   Math.cos(state[2]); 
    double  sinpsi =   Math.sin(state[2]); 

    double  phid   = state[3];
    double  thetad = state[4];
    double  psid   = state[5];

    // axes[0..2], axes[3..5] and axes[6..8] are the body x, y and z unit vectors in space
    // coordinates.
    axes[0] = cosphi*cospsi-costheta*sinphi*sinpsi; // x-axis
    axes[1] = cospsi*sinphi+cosphi*costheta*sinpsi;
    axes[2] = sintheta*sinpsi;

    axes[3] = -costheta*cospsi*sinphi-cosphi*sinpsi; // y-axis
    axes[4] = cosphi*costheta*cospsi-sinphi*sinpsi;
    axes[5] = cospsi*sintheta;

    axes[6] = sinphi*sintheta;  // z-axis
    axes[7] = -cosphi*sintheta;
    axes[8] = costheta;     

    wx     = (thetad*cospsi+phid*sinpsi*sintheta); // Angular velocity in the body
    wy     = (phid*cospsi*sintheta-thetad*sinpsi); // (components along the rigid body axes)
    wz     = (psid+phid*costheta);
    // The drawn vector has length 1.1*dd whatever |w| is. At t=0 with the defaults, w=(2, 2.598,
    // 5.5), |w|=6.40, so scaleW=1.1*0.857/6.40, about 0.147.
    scaleW = 1.1*dd/Math.sqrt((wx*wx+wy*wy+wz*wz)); // scale for drawing the angular velocity vector
    // Along principal axes with equal transverse moments, L is simply (Ix*wx, Ix*wy, Iz*wz).
    Lx     = Ix*wx; // Angular momentum in the body
    Ly     = Ix*wy; // (components along the rigid body axes)
    Lz     = Iz*wz;
    scaleL = 1.2*dd/Math.sqrt((Lx*Lx+Ly*Ly+Lz*Lz)); // scale for drawing the angular momentum vector

    // Space components come straight from the Euler rates, not from rotating wx, wy, wz.
    wsx    = thetad*cosphi+psid*sinphi*sintheta; // Angular velocity in lab
    wsy    = thetad*sinphi-psid*cosphi*sintheta; // (components along global axes)
    wsz    = phid+psid*costheta;
    // Equivalent to axes[0]*Lx + axes[3]*Ly + axes[6]*Lz: body components mapped to space with the
    // same rotation as the axes.
    Lsx =  (cosphi*cospsi - sinphi*costheta*sinpsi) * Lx
      +  (-cosphi*sinpsi - sinphi*costheta*cospsi) * Ly
      +  sinphi*sintheta*Lz;
    Lsy = (sinphi*cospsi + cosphi*costheta*sinpsi) * Lx
      +  (-sinphi*sinpsi + cosphi*costheta*cospsi) * Ly
      + -cosphi*sintheta * Lz;
    Lsz = sintheta*sinpsi * Lx
      +   sintheta*cospsi * Ly
      +   costheta * Lz;
  }


  /**
   * Computes the parameters that represent the angular velocity cone in the body frame.
   * It is called each time the state is updated.
   */
  public void _constraints3() {
    // Needs scaleW from _constraints2 of the same update.
    scaleC = 0.75*scaleW;
    // The base diameter comes from the part of w across the body z-axis, and the height from wz.
    // The vertex is at the origin, so bh points from the base back to it.
    bd = 2*Math.sqrt(wx*wx+wy*wy)*scaleC; // dimensions of the body frame cone
    bh = -(bz = wz*scaleC); // vector parallel to the z direction joining the vertex and the base
    by = bx = 0; // point in the circular plane through which the angular velocity axis passes
  }


  /**
   * Computes the parameters and the axes of the space cone
   * It is called each time the state is updated
   */
  public void _constraints4() {
    /*
     * The space cone is a surface in the space through which angular velocity moves (rolls without sliding).
     * It therefore must contain L, w
     * L is used as the z-axis, and w - projection on L forms the perpendicular x-axis.
     * Then we compute the y axis as a cross product of the z and x axes.
     */
    // first we find the projections of angular velocity along the angular momentum and normal to it
    double Lmod2 = (Lx*Lx+Ly*Ly+Lz*Lz);
    // Scales L into the projection of w onto L. Lmod2 is zero only when L is zero.
    double factor = (wx*Lx+wy*Ly+wz*Lz)/Lmod2;
    double Lpx, Lpy, Lpz; // projection of w in the direction of L
    // The projection components are assigned inside the length expression and reused below.
    double T  = Math.sqrt((Lpx=factor*Lx)*Lpx+(Lpy=factor*Ly)*Lpy+(Lpz=factor*Lz)*Lpz); // modulus of projection
    double wpx = wx-Lpx, wpy = wy-Lpy, wpz = wz-Lpz; // perpendicular component
    double Rw = Math.sqrt(wpx*wpx+wpy*wpy+wpz*wpz); // module of perpendicular component
    scaleS = scaleC;
    sx = Lpx * scaleS; // base of cone
    sy = Lpy * scaleS;
    sz = Lpz * scaleS;
    sh = -T*scaleS; // height of cone
    sd = 2*Rw*scaleS; // diameter of cone

    // The normalisations divide by T and Rw, so this frame is defined only while w has a nonzero
    // component both along L and across it. When w is parallel to L, Rw is 0.
    double zx=axesS[6] = Lpx/T, zy=axesS[7] = Lpy/T, zz=axesS[8]= Lpz/T; // this is the z-axis
    /*
     * The x-axis (normalized perpendicular component of w) is rotated about the z-axis
     * by the angle phi*t.
     */
    double xx=wpx/Rw, xy=wpy/Rw, xz=wpz/Rw; // x-axis (normalized)
    // The perpendicular direction turns about L at rate phi. bd/sd is the ratio of the body-cone
    // and space-cone diameters from _constraints3 and above, and the sign is forced so the turn is
    // never positive.
    double phi = (Iz/Ix-1)*wz*bd/sd; if (phi>0) phi = -phi; // phi is never positive
    double cosphi = Math.cos(phi*t);
    double sinphi = Math.sin(phi*t);
    // Rotation of the unit vector (xx,xy,xz) by the angle phi*t about the unit axis (zx,zy,zz),
    // written out component by component.
    double rx = (cosphi + zx*zx*(1 - cosphi))*xx + (zx*zy*(1 - cosphi) - zz*sinphi)*xy + (zy*sinphi + zx*zz*(1 - cosphi))*xz;
    double ry = (zz*sinphi+zx*zy*(1 - cosphi)) *xx + (cosphi + zy*zy*(1 - cosphi))*xy + (-zx*sinphi + zy*zz*(1 - cosphi))*xz;
    double rz = (-zy*sinphi + zx*zz*(1 - cosphi))*xx + (zx*sinphi + zy*zz*(1 - cosphi))*xy + (cosphi + zz*zz*(1 - cosphi))*xz;
    axesS[0] = rx; // x-axis
    axesS[1] = ry;
    axesS[2] = rz;
    // y = z x x completes a right-handed frame. It has unit length because the rotation about z
    // keeps x orthogonal to z.
    axesS[3] = zy*rz-zz*ry; // y axis
    axesS[4] = zz*rx-zx*rz;
    axesS[5] = zx*ry-zy*rx;
  }


  /**
   * The ODE evolution class
   */
  private class _ODE_evolution1 implements ODE {
     private ODEMultistepSolver __solver = null;
     private double[] __state = null;

     _ODE_evolution1 () {
        initArrays();
        resetSolver();
     }

     private void initArrays () {
        // One extra slot holds t after the six state values. The solver integrates time as a
        // seventh variable.
        __state = new double [1+state.length];
        _state = new double [state.length];
     }

     private boolean arraysChanged () {
        // If the state array was replaced by one of another length, the buffers are reallocated
        // before any copying.
        if (state.length != _state.length) return true;
        return false;
     }

     void resetSolver () {
        if (arraysChanged()) initArrays();

        int i=0;
        for (int j=0, n=state.length; j<n; j++) __state[i++] = state[j];
        __state[i++] = t;
        // A fresh solver drops any history from the previous run. This must be called after every
        // change to the initial conditions.
        __solver = new ODEMultistepSolver (this);
        __solver.initialize(dt);
     }

     void step () {
        if (arraysChanged()) resetSolver();
        // Tolerance and step size are synced before each step, so edits to tol or dt take effect
        // without rebuilding the solver.
        if (tol != __solver.getTolerance()) __solver.setTolerance(tol);
        if (dt != __solver.getStepSize()) __solver.setStepSize(dt);
        int i=0;
        // State and t are copied in on every step, so values changed outside the solver
        // (initialisation, slider edits) are what gets integrated. They are copied back after the
        // step.
        for (int j=0, n=state.length; j<n; j++) __state[i++] = state[j];
        __state[i++] = t;
        __solver.step();
        i=0;
        for (int j=0, n=state.length; j<n; j++) state[j] = __state[i++];
        t = __state[i++];
     }

    private double[] _state;
    private double _t;

     public double[] getState () { return __state; }

     public void getRate (double[] _state_, double[] _rate_) {
        int i;
        i = 0;
        // Unpacks the solver's vector into the scratch array, so eqs sees only the six state
        // values and t separately.
        for (int j=0, _n=state.length; j<_n; j++) _state[j] = _state_[i++];
        _t = _state_[i++];

        i=0;
        System.arraycopy(_ODE_evolution1_1(_state,_t),0,_rate_,i,state.length);
        i+=state.length;


        // A rate of 1 for the last slot makes the solver advance t by exactly the step it takes.
        _rate_[i++] = 1; // the time eq. is always defined as the last element in the state array
     }

     private double[] _ODE_evolution1_1 (double[] _state, double t) {
        return eqs(t, _state);
     }
  }

  private _ODE_evolution1 _ODEi_evolution1;


  /**
   * Sets the initial conditions.
   */
  public void _initialization1() {
     t = 0.000;
     state[0] = 0;
     state[1] = Math.toRadians(thetaDegrees);
     state[2] = 0;
     state[3] = phid0;
     state[4] = thetad0;
     state[5] = psid0;
     // Body axes in the body frame are the identity matrix.
     axesB[0] = axesB[4] = axesB[8] = 1;
     axesB[1] = axesB[2] = axesB[3] = axesB[5] = axesB[6] = axesB[7] = 0;
  }

  /**
   * Stops continuation and clears the traces.
   */
  public void _initialization3() {
    // canContinue is cleared on every initialisation.
    canContinue = false;
    // Clean up old and create new trace path
    _view.resetTraces();
  }

  /**
   * Method to update the dynamic variables.
   */
  public synchronized void step () {
    _ODEi_evolution1.step();
  }

  /**
   * Sets the initial conditions and resets the solvers
   */
  public synchronized void initialize() {
    // Order matters: the initial state is set before _resetSolvers copies it into the solver.
    _initialization1();
    _initialization3();
    _resetSolvers(); // Resets solvers
  }

  /**
   * Sets the model to its "zero" condition
   */
  public synchronized void reset() {
    t = 0.0;
    thetaDegrees = 60;
    thetad0 = 2.0;
    phid0 = 3.0;
    psid0 = 4.0;
    state = new double[6];
    for (int i=0, n=state.length; i<n; i++) state[i] = 0.0;
    axes = new double[9];
    for (int i=0, n=axes.length; i<n; i++) axes[i] = 0.0;
    h = 1.0;
    dx = 0.0;
    dy = 0.0;
    dz = 0.0;
    Ix = 1.0;
    Iz = 0.5;
    scaleL = 0.0;
    scaleW = 0.0;
    wx = 0.0;
    wy = 0.0;
    wz = 0.0;
    wsx = 0.0;
    wsy = 0.0;
    wsz = 0.0;
    Lx = 0.0;
    Ly = 0.0;
    Lz = 0.0;
    Lsx = 0.0;
    Lsy = 0.0;
    Lsz = 0.0;
    axesB = new double[9];
    for (int i=0, n=axesB.length; i<n; i++) axesB[i] = 0.0;
    bd = 0.0;
    bh = 0.0;
    bx = 0.0;
    by = 0.0;
    bz = 0.0;
    scaleC = 0.0;
    axesS = new double[9];
    for (int i=0, n=axesS.length; i<n; i++) axesS[i] = 0.0;
    sd = 0.0;
    sh = 0.0;
    sx = 0.0;
    sy = 0.0;
    sz = 0.0;
    scaleS = 0.0;
    dt = 0.01;
    tol = 1.0e-06;
    alpha = 0.15;
    alphab = 0.15;
    beta = 0.3;
    betab = 0.3;
    showBody = true;
    showEuler = false;
    showAxes = true;
    showVelocities = false;
    showVectors = false;
    showTrajectories = false;
    showCones = false;
    Nvel = 10000;
    dd = 0.0;
    xmax = 0.7;
    canContinue = true;
    zoom = 1.0;
    labelZ0 = "Principal axis Z";
    labelZ = labelZ0;
    labelL0 = "Angular momentum";
    labelL = " ";
    labelOmega0 = "Angular velocity";
    labelOmega = " ";
    // This must stay last, because the constructor sizes its arrays from state and copies t and
    // dt. Those are only valid after the assignments above.
    _ODEi_evolution1 = new _ODE_evolution1();
  }

  /**
   * Updates all those variables that are not essential to the calculation.
   * But remember that this counts towards the calculation time of each frame.
   * So only update those things that you need
   */
  public synchronized void update () {
    // Order matters: 1 sets dd, 2 uses dd and sets w, L and scaleW, 3 uses scaleW and sets scaleC
    // and bd, and 4 uses all of them.
    _constraints1();
    _constraints2();
    _constraints3();
    _constraints4();
  }

  /**
   * Resets solvers
   */
  @Override
  public void _resetSolvers() { // Method
     _ODEi_evolution1.resetSolver();
     _external.resetIC(); // Sets external initial conditions
  }

  /**
   * Extra external variables initialization (called from AbstractModel)
   */
  @Override
  public String _externalInitCommand(String check) {
    StringBuffer buffer = new StringBuffer();
    return buffer.toString();
  }

  /**
   * Sets set values from external fields (called from AbstractModel)
   */
  @Override
  public synchronized void _externalSetValues(boolean external, ExternalApp externalApp) {
  }

  /**
   * Gets set values into external fields (called from AbstractModel)
   */
  @Override
  public synchronized void _externalGetValues(boolean external, ExternalApp externalApp) {
  }

  /**
   * _freeMemory
   */
  public void _freeMemory() {  // some classes can still be referenced accidentally
    // After this call, step and update cannot run until reset() recreates the arrays and the
    // solver.
    axes = null;
    state = null;
    axesB = null;
    axesS = null;
    _ODEi_evolution1 = null;
    System.gc();
  }

  /**
   * _method_for_Iz_action
   */
  public void _method_for_Iz_action() {
    // The loop is held off so no step runs while the initial conditions and solver are rebuilt.
    // The new Iz takes effect from t=0.
    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  /**
   * _method_for_Theta_action
   */
  public void _method_for_Theta_action() {
    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  /**
   * _method_for_PhiD_action
   */
  public void _method_for_PhiD_action() {
    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  /**
   * _method_for_ThetaD_action
   */
  public void _method_for_ThetaD_action() {
    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  /**
   * _method_for_PsiD_action
   */
  public void _method_for_PsiD_action() {
    _simulation.disableLoop();
    _initialize();
    _simulation.enableLoop();
  }

  public double dd = 0.0; // drawing size of the axes

  public boolean canContinue = true; // canContinue

  /**
   * _method_for_startButton_actionOn
   */
  public void _method_for_startButton_actionOn() {
    // Starting always re-initialises, so a run begins from the initial conditions set on the
    // controls.
    _simulation.disableLoop();
    _initialize();
    _play();
    _simulation.enableLoop();
  }

  /**
   * _method_for_startButton_actionOff
   */
  public void _method_for_startButton_actionOff() {
    _simulation.disableLoop();
    _pause();
    _simulation.enableLoop();
  }

  /**
   * _method_for_continueButton_action
   */
  public void _method_for_continueButton_action() { // continueButton "action" Action
    // Unlike start, this resumes from the current state without re-initialising.
    _simulation.disableLoop();
    _play();
    _simulation.enableLoop();
  }

  /**
   * _method_for_stepButton_action
   */
  public void _method_for_stepButton_action() { // stepButton "action" Action
    _simulation.disableLoop();
    _step();
    _simulation.enableLoop();
  }

  /**
   * _method_for_resetButton_action
   */
  public void _method_for_resetButton_action() { // resetButton "action" Action
    _simulation.disableLoop();
    _reset();
    _simulation.enableLoop();
  }

  /**
   * _method_for_Alpha_minimum
   */
  public double _method_for_Alpha_minimum() { // Alpha "minimum" Method
    // The view angle range is [-pi, pi].
    return -Math.PI;
  }

  /**
   * _method_for_Alpha_maximum
   */
  public double _method_for_Alpha_maximum() { // Alpha "maximum" Method
    return Math.PI;
  }

  /**
   * _method_for_Beta_minimum
   */
  public double _method_for_Beta_minimum() { // Beta "minimum" Method
    return -Math.PI;
  }

  /**
   * _method_for_Beta_maximum
   */
  public double _method_for_Beta_maximum() { // Beta "maximum" Method
    return Math.PI;
  }

  /**
   * _method_for_Projection_minimumX
   */
  public double _method_for_Projection_minimumX() { // Projection "minimumX" Method
    return -xmax;
  }

  /**
   * _method_for_Projection_minimumY
   */
  public double _method_for_Projection_minimumY() { // Projection "minimumY" Method
    return -xmax;
  }

  /**
   * _method_for_Projection_minimumZ
   */
  public double _method_for_Projection_minimumZ() { // Projection "minimumZ" Method
    return -xmax;
  }

  /**
   * _method_for_AxisX_sizex
   */
  public double _method_for_AxisX_sizex() { // AxisX "sizeX" Method
    // The axes entries are unit vectors, so each drawn axis has length dd.
    return dd*axes[0];
  }

  /**
   * _method_for_AxisX_sizey
   */
  public double _method_for_AxisX_sizey() { // AxisX "sizeY" Method
    return dd*axes[1];
  }

  /**
   * _method_for_AxisX_sizez
   */
  public double _method_for_AxisX_sizez() { // AxisX "sizeZ" Method
    return dd*axes[2];
  }

  /**
   * _method_for_AxisY_sizex
   */
  public double _method_for_AxisY_sizex() { // AxisY "sizeX" Method
    return dd*axes[3];
  }

  /**
   * _method_for_AxisY_sizey
   */
  public double _method_for_AxisY_sizey() { // AxisY "sizeY" Method
    return dd*axes[4];
  }

  /**
   * _method_for_AxisY_sizez
   */
  public double _method_for_AxisY_sizez() { // AxisY "sizeZ" Method
    return dd*axes[5];
  }

  /**
   * _method_for_AxisZ_sizex
   */
  public double _method_for_AxisZ_sizex() { // AxisZ "sizeX" Method
    return dd*axes[6];
  }

  /**
   * _method_for_AxisZ_sizey
   */
  public double _method_for_AxisZ_sizey() { // AxisZ "sizeY" Method
    return dd*axes[7];
  }

  /**
   * _method_for_AxisZ_sizez
   */
  public double _method_for_AxisZ_sizez() { // AxisZ "sizeZ" Method
    return dd*axes[8];
  }

  /**
   * _method_for_OmegaTraj_x
   */
  public double _method_for_OmegaTraj_x() { // OmegaTraj "x" Method
    // Space components share scaleW with the body-frame trace, so both traces use the same scale.
    return scaleW*wsx;
  }

  /**
   * _method_for_OmegaTraj_y
   */
  public double _method_for_OmegaTraj_y() { // OmegaTraj "y" Method
    return scaleW*wsy;
  }

  /**
   * _method_for_OmegaTraj_z
   */
  public double _method_for_OmegaTraj_z() { // OmegaTraj "z" Method
    return scaleW*wsz;
  }

  /**
   * _method_for_OmegaTraj_visible
   */
  public boolean _method_for_OmegaTraj_visible() { // OmegaTraj "visible" Method
    return showTrajectories && showVectors;
  }

  /**
   * _method_for_ZTraj_x
   */
  public double _method_for_ZTraj_x() { // ZTraj "x" Method
    // Traces the tip of the drawn body z-axis, the same point where AxisZ ends.
    return dd*axes[6];
  }

  /**
   * _method_for_ZTraj_y
   */
  public double _method_for_ZTraj_y() { // ZTraj "y" Method
    return dd*axes[7];
  }

  /**
   * _method_for_ZTraj_z
   */
  public double _method_for_ZTraj_z() { // ZTraj "z" Method
    return dd*axes[8];
  }

  /**
   * _method_for_ZTraj_visible
   */
  public boolean _method_for_ZTraj_visible() { // ZTraj "visible" Method
    return showTrajectories && showAxes;
  }

  /**
   * _method_for_AlphaB_minimum
   */
  public double _method_for_AlphaB_minimum() { // AlphaB "minimum" Method
    return -Math.PI;
  }

  /**
   * _method_for_AlphaB_maximum
   */
  public double _method_for_AlphaB_maximum() { // AlphaB "maximum" Method
    return Math.PI;
  }

  /**
   * _method_for_BetaB_minimum
   */
  public double _method_for_BetaB_minimum() { // BetaB "minimum" Method
    return -Math.PI;
  }

  /**
   * _method_for_BetaB_maximum
   */
  public double _method_for_BetaB_maximum() { // BetaB "maximum" Method
    return Math.PI;
  }

  /**
   * _method_for_ProjectionB_minimumX
   */
  public double _method_for_ProjectionB_minimumX() { // ProjectionB "minimumX" Method
    return -xmax;
  }

  /**
   * _method_for_ProjectionB_minimumY
   */
  public double _method_for_ProjectionB_minimumY() { // ProjectionB "minimumY" Method
    return -xmax;
  }

  /**
   * _method_for_ProjectionB_minimumZ
   */
  public double _method_for_ProjectionB_minimumZ() { // ProjectionB "minimumZ" Method
    return -xmax;
  }

  /**
   * _method_for_OmegaTrajB_x
   */
  public double _method_for_OmegaTrajB_x() { // OmegaTrajB "x" Method
    return scaleW*wx;
  }

  /**
   * _method_for_OmegaTrajB_y
   */
  public double _method_for_OmegaTrajB_y() { // OmegaTrajB "y" Method
    return scaleW*wy;
  }

  /**
   * _method_for_OmegaTrajB_z
   */
  public double _method_for_OmegaTrajB_z() { // OmegaTrajB "z" Method
    return scaleW*wz;
  }

  /**
   * _method_for_OmegaTrajB_visible
   */
  public boolean _method_for_OmegaTrajB_visible() { // OmegaTrajB "visible" Method
    return showTrajectories && showVectors;
  }

  /**
   * _method_for_Ltraj_x
   */
  public double _method_for_Ltraj_x() { // Ltraj "x" Method
    return scaleL*Lx;
  }

  /**
   * _method_for_Ltraj_y
   */
  public double _method_for_Ltraj_y() { // Ltraj "y" Method
    return scaleL*Ly;
  }

  /**
   * _method_for_Ltraj_z
   */
  public double _method_for_Ltraj_z() { // Ltraj "z" Method
    return scaleL*Lz;
  }

  /**
   * _method_for_Ltraj_visible
   */
  public boolean _method_for_Ltraj_visible() { // Ltraj "visible" Method
    return showTrajectories && showVectors;
  }

  /**
   * _method_for_ConeB_visible
   */
  public boolean _method_for_ConeB_visible() { // ConeB "visible" Method
    // Cones are hidden once scaleW drops to 0.001. With dd=0.857 that happens above |w| of about
    // 943.
    return showCones && scaleW>0.001;
  }

  /**
   * _method_for_ConeS_visible
   */
  public boolean _method_for_ConeS_visible() { // ConeS "visible" Method
    return showCones && scaleW>0.001;
  }

  /**
   * _method_for_ShowVelocities_action
   */
  public void _method_for_ShowVelocities_action() {
    _simulation.disableLoop();
    resetVelocities();
    _simulation.enableLoop();
  }

  /**
   * _method_for_ShowAxes_action
   */
  public void _method_for_ShowAxes_action() {
    _simulation.disableLoop();
    setLabelAxis();
    _simulation.enableLoop();
  }

  /**
   * _method_for_ShowVectors_action
   */
  public void _method_for_ShowVectors_action() {
    _simulation.disableLoop();
    setLabelVectors();
    _simulation.enableLoop();
  }

  /**
   * _method_for_Clear_action
   */
  public void _method_for_Clear_action() {
    _simulation.disableLoop();
    resetTrajectories();
    _simulation.enableLoop();
  }

  /**
   * _method_for_ResetTraj_action
   */
  public void _method_for_ResetTraj_action() {
    _simulation.disableLoop();
    resetVelocities();
    _simulation.enableLoop();
  }


}
