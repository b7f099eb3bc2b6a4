// Stand-in for the outside numerics library: only what this project calls.
package org.opensourcephysics.numerics;

/**
 * Adaptive Dormand-Prince solver: advances the ODE by exactly the step size per call, keeping the error
 * under the tolerance. The stand-in uses the 5(4) pair, not the 8(5,3) one.
 */
public class Dopri853 extends DormandPrince45 {
  public Dopri853(ODE ode) {
    super(ode);
  }
}
