// Stand-in for the outside numerics library: only what this project calls.
package org.opensourcephysics.numerics;

/**
 * An event for ODEBisectionEventSolver. It happens when evaluate() goes from positive to negative along
 * a step; the solver then locates it to within getTolerance() and calls action() with the ODE state
 * moved to the event.
 */
public interface StateEvent {
  public double getTolerance();

  public double evaluate(double[] state);

  /** Returns true to end the solver step at the event, false to go on to the end of the step. */
  public boolean action();
}
