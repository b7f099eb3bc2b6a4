// Stand-in for the outside numerics library: only what this project calls.
package org.opensourcephysics.numerics;

/** What ODEBisectionEventSolver needs from the solver it wraps. */
interface Stepper {
  void initialize(double stepSize);

  /** Advances ode.getState() in place by exactly the step size and returns it. */
  double step();

  double getStepSize();

  void setStepSize(double stepSize);

  double getTolerance();

  void setTolerance(double tol);
}
