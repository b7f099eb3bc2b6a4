// Stand-in for the outside simulation library: plain drawing, no renderer.
package org.opensourcephysics.display3d.core;

import java.util.ArrayList;
import java.util.List;
import org.opensourcephysics.displayejs.InteractiveSolid;

/**
 * A cone centred at (x, y, z): its base of diameters sizeX, sizeY at -sizeZ/2 along its axis and its
 * apex at +sizeZ/2; cut at truncationHeight from the base when that is set.
 */
public class ElementCone extends InteractiveSolid {
  public double truncationHeight = Double.NaN;

  public ElementCone() { color = java.awt.Color.black; secondaryColor = java.awt.Color.blue; }

  protected List<double[][]> lines() {
    List<double[][]> lines = new ArrayList<>();
    int around = resolution[0] >= 3 ? resolution[0] : 24;
    double f = sizez != 0 ? truncationHeight / Math.abs(sizez) : Double.NaN;
    if (!(f > 0 && f < 1)) f = 1;
    lines.add(ring(0.5, -0.5, around));
    if (f < 1) lines.add(ring(0.5 * (1 - f), -0.5 + f, around));
    for (double[] p : ring(0.5, 0, Math.min(around, 16))) lines.add(segment(p[0], p[1], -0.5, p[0] * (1 - f), p[1] * (1 - f), -0.5 + f));
    return lines;
  }
}
