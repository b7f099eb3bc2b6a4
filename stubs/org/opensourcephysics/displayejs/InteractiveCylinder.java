// Stand-in for the outside simulation library: plain drawing, no renderer.
package org.opensourcephysics.displayejs;

import java.util.ArrayList;
import java.util.List;

/** A cylinder whose base of diameters sizex, sizey is centred at (x, y, z) and whose top is sizez along its axis. */
public class InteractiveCylinder extends InteractiveSolid {
  protected List<double[][]> lines() {
    List<double[][]> lines = new ArrayList<>();
    lines.add(ring(0.5, 0, 24));
    lines.add(ring(0.5, 1, 24));
    for (double[] p : ring(0.5, 0, 8)) lines.add(segment(p[0], p[1], 0, p[0], p[1], 1));
    return lines;
  }
}
