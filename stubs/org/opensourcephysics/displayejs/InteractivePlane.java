// Stand-in for the outside simulation library: plain drawing, no renderer.
package org.opensourcephysics.displayejs;

import java.util.ArrayList;
import java.util.List;

/**
 * A plane piece from the corner (x, y, z): sizex along direction1 and sizey along direction2, filled in
 * the secondary colour, with a grid of resolution[0] by resolution[1] cells in the main colour.
 */
public class InteractivePlane extends InteractiveSolid {
  public double[] direction1 = { 1, 0, 0 }, direction2 = { 0, 1, 0 };

  protected List<double[][]> lines() {
    List<double[][]> lines = new ArrayList<>();
    int n1 = Math.max(1, resolution[0]), n2 = Math.max(1, resolution.length > 1 ? resolution[1] : 1);
    for (int i = 0; i <= n1; i++) lines.add(segment((double) i / n1, 0, 0, (double) i / n1, 1, 0));
    for (int j = 0; j <= n2; j++) lines.add(segment(0, (double) j / n2, 0, 1, (double) j / n2, 0));
    return lines;
  }

  protected double[] world(double u, double v, double unused) {
    double[] w = new double[3];
    double[] p = { x, y, z };
    for (int i = 0; i < 3; i++) w[i] = p[i] + u * sizex * component(direction1, i) + v * sizey * component(direction2, i);
    return w;
  }

  private static double component(double[] d, int i) { return d != null && d.length > i ? d[i] : 0; }
}
