// Stand-in for the outside numerics library: only what this project calls.
package org.opensourcephysics.numerics;

/**
 * Advances the ODE by exactly the step size per call, keeping the error under the tolerance with
 * adaptive internal steps (an embedded Runge-Kutta pair; no multistep history is kept).
 */
public class ODEMultistepSolver extends DormandPrince45 {
  public ODEMultistepSolver(ODE ode) {
    super(ode);
  }
}
