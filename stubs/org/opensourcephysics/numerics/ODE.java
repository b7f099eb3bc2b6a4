// Stand-in for the outside numerics library: only what this project calls.
package org.opensourcephysics.numerics;

/**
 * A system of first-order equations. The solver reads and writes the array getState() returns, and asks
 * for rates at states it owns.
 */
public interface ODE {
  public double[] getState();

  public void getRate(double[] state, double[] rate);
}
