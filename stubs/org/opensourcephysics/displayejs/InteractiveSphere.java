// Stand-in for the outside simulation library: plain drawing, no renderer.
package org.opensourcephysics.displayejs;

import java.util.ArrayList;
import java.util.List;

/** An ellipsoid centred at (x, y, z) with diameters sizex, sizey, sizez along its axes. */
public class InteractiveSphere extends InteractiveSolid {
  protected List<double[][]> lines() {
    double[][] xz = ring(0.5, 0, 24), yz = ring(0.5, 0, 24);
    for (double[] p : xz) { p[2] = p[1]; p[1] = 0; }
    for (double[] p : yz) { p[2] = p[0]; p[0] = 0; }
    return List.of(ring(0.5, 0, 24), xz, yz);
  }

  protected List<double[]> points() {
    List<double[]> points = new ArrayList<>();
    for (int i = 1; i < 8; i++) {
      double a = Math.PI * i / 8;
      for (double[] p : ring(0.5 * Math.sin(a), 0.5 * Math.cos(a), 16)) points.add(p);
    }
    return points;
  }
}
