// Stand-in for the outside numerics library: only what this project calls.
package org.opensourcephysics.numerics;

/**
 * Adaptive Dormand-Prince 5(4) pair. Each step() advances the ODE state by exactly the step size, in as
 * many internal steps as needed to keep the estimated error of each below tol*(1+|y|).
 */
abstract class DormandPrince45 implements Stepper {
  /**
   * Unlike the library's public DormandPrince45, this stub is abstract and package-private.
   */
  private static final double[][] A = {
    {},
    {1.0/5},
    {3.0/40, 9.0/40},
    {44.0/45, -56.0/15, 32.0/9},
    {19372.0/6561, -25360.0/2187, 64448.0/6561, -212.0/729},
    {9017.0/3168, -355.0/33, 46732.0/5247, 49.0/176, -5103.0/18656},
    {35.0/384, 0, 500.0/1113, 125.0/192, -2187.0/6784, 11.0/84}};
  /** Fifth-order weights minus fourth-order weights: the error estimate. */
  private static final double[] E = {71.0/57600, 0, -71.0/16695, 71.0/1920, -17253.0/339200, 22.0/525, -1.0/40};
  private final ODE ode;
  private double stepSize, tol = 1e-6;
  /** Size of the next internal step (positive); 0 means not yet known. */
  private double trial;
  private double[][] k;
  private double[] y, ynew;

  DormandPrince45(ODE ode) {
    this.ode = ode;
  }

  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    trial = Math.abs(stepSize);
    int n = ode.getState().length;
    k = new double[7][n];
    y = new double[n];
    ynew = new double[n];
  }

  public double step() {
    double[] state = ode.getState();
    int n = state.length;
    if (k==null || y.length!=n) initialize(stepSize);
    if (stepSize==0 || !Double.isFinite(stepSize)) return 0;
    if (!(trial>0) || Double.isInfinite(trial)) trial = Math.abs(stepSize);
    double sign = Math.signum(stepSize), done = 0;
    System.arraycopy(state, 0, y, 0, n);
    boolean last = false;
    while (!last) {
      double remaining = Math.abs(stepSize-done), h = trial;
      last = h>=remaining;
      if (last) h = remaining;
      double err = attempt(sign*h, n);
      // An internal step below 1e-12 of the step size is accepted anyway, so the loop always ends.
      if (err<=1 || h<=1e-12*Math.abs(stepSize)) {
        System.arraycopy(ynew, 0, y, 0, n);
        done = last ? stepSize : done+sign*h;
        double grown = h*Math.min(5, 0.9*Math.pow(Math.max(err, 1e-10), -0.2));
        trial = last ? Math.max(trial, grown) : grown;
      } else {
        last = false;
        trial = h*(Double.isNaN(err) ? 0.1 : Math.max(0.1, 0.9*Math.pow(err, -0.2)));
      }
    }
    System.arraycopy(y, 0, state, 0, n);
    // Always the full step size here; the library's adaptive solver may take a different step and
    // change getStepSize.
    return stepSize;
  }

  /** Tries one step of size h from y into ynew and returns the scaled error (below 1 is accepted). */
  private double attempt(double h, int n) {
    for (int s = 0; s<7; s++) {
      for (int i = 0; i<n; i++) {
        double sum = 0;
        for (int j = 0; j<s; j++) sum += A[s][j]*k[j][i];
        ynew[i] = y[i]+h*sum;
      }
      ode.getRate(ynew, k[s]);
    }
    double err = 0, eps = Math.max(tol, 1e-14);
    for (int i = 0; i<n; i++) {
      double e = 0;
      for (int s = 0; s<7; s++) e += E[s]*k[s][i];
      double scale = eps*(1+Math.max(Math.abs(y[i]), Math.abs(ynew[i])));
      double r = Math.abs(h*e)/scale;
      if (Double.isNaN(r)) return r;
      if (r>err) err = r;
    }
    return err;
  }

  public double getStepSize() { return stepSize; }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  public double getTolerance() { return tol; }

  public void setTolerance(double tol) { this.tol = tol; }
}
