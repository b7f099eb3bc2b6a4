// Stand-in for the outside simulation library: plain drawing, no renderer.
package org.opensourcephysics.displayejs;

import java.util.ArrayList;
import java.util.List;

/** A cone whose base of diameters sizex, sizey is centred at (x, y, z) and whose apex is sizez along its axis. */
public class InteractiveCone extends InteractiveSolid {
  protected List<double[][]> lines() {
    List<double[][]> lines = new ArrayList<>();
    lines.add(ring(0.5, 0, 24));
    for (double[] p : ring(0.5, 0, 8)) lines.add(segment(p[0], p[1], 0, 0, 0, 1));
    return lines;
  }
}
