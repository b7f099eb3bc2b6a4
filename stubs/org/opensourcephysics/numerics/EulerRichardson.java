// Stand-in for the outside numerics library: only what this project calls.
package org.opensourcephysics.numerics;

/** Euler-Richardson (midpoint) method: one step of the given size per call. */
public class EulerRichardson implements Stepper {
  private final ODE ode;
  private double stepSize, tol = 1e-6;
  private double[] rate, mid;

  public EulerRichardson(ODE ode) {
    this.ode = ode;
  }

  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    int n = ode.getState().length;
    rate = new double[n];
    mid = new double[n];
  }

  public double step() {
    double[] state = ode.getState();
    int n = state.length;
    if (rate==null || rate.length!=n) initialize(stepSize);
    if (stepSize==0) return 0;
    ode.getRate(state, rate);
    for (int i = 0; i<n; i++) mid[i] = state[i]+0.5*stepSize*rate[i];
    ode.getRate(mid, rate);
    for (int i = 0; i<n; i++) state[i] += stepSize*rate[i];
    return stepSize;
  }

  public double getStepSize() { return stepSize; }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  /** Kept only; a fixed-step method has no error control. */
  public double getTolerance() { return tol; }

  public void setTolerance(double tol) { this.tol = tol; }
}
