// Stand-in for the outside simulation library: plain drawing, no renderer.
package org.opensourcephysics.displayejs;

import java.util.ArrayList;
import java.util.List;

/** A box of sizes sizex, sizey, sizez placed at (x, y, z) by its position anchor (its centre by default). */
public class InteractiveBox extends InteractiveSolid {
  protected List<double[][]> lines() { return edges(); }

  /** The twelve edges of the unit cube about the origin. */
  static List<double[][]> edges() {
    List<double[][]> lines = new ArrayList<>();
    double[] s = { -0.5, 0.5 };
    for (double a : s) for (double b : s) {
      lines.add(segment(-0.5, a, b, 0.5, a, b));
      lines.add(segment(a, -0.5, b, a, 0.5, b));
      lines.add(segment(a, b, -0.5, a, b, 0.5));
    }
    return lines;
  }

  protected double[] world(double lx, double ly, double lz) {
    double[] o = origin();
    double[] w = super.world(lx, ly, lz);
    w[0] += o[0] + sizex / 2 - x;
    w[1] += o[1] + sizey / 2 - y;
    return w;
  }
}
