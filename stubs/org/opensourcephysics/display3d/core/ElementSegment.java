// Stand-in for the outside simulation library: plain drawing, no renderer.
package org.opensourcephysics.display3d.core;

import java.util.List;
import org.opensourcephysics.displayejs.InteractiveSolid;

/** A segment from (x, y, z) to (x + sizeX, y + sizeY, z + sizeZ). */
public class ElementSegment extends InteractiveSolid {
  public ElementSegment() { color = java.awt.Color.black; drawFill = false; }

  protected List<double[][]> lines() { return java.util.Collections.singletonList(segment(0, 0, 0, 1, 1, 1)); }
}
