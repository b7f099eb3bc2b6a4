// Stand-in for the outside simulation library: plain drawing, no renderer.
package org.opensourcephysics.display3d.core;

import java.util.ArrayList;
import java.util.List;
import org.opensourcephysics.displayejs.InteractiveSolid;

/**
 * A cylinder centred at (x, y, z), of diameters sizeX, sizeY and height sizeZ: circles around it
 * (resolution[2] divisions along the height) and resolution[0] lines along it. Open at both ends and of
 * no height it is only a circle, with nothing to fill.
 */
public class ElementCylinder extends InteractiveSolid {
  public boolean closedTop = true, closedBottom = true;

  public ElementCylinder() { color = java.awt.Color.black; secondaryColor = java.awt.Color.blue; }

  protected boolean hasArea() { return sizez != 0 || closedTop || closedBottom; }

  protected List<double[][]> lines() {
    List<double[][]> lines = new ArrayList<>();
    int around = resolution[0] >= 3 ? resolution[0] : 24;
    int along = sizez == 0 ? 1 : Math.max(1, resolution.length > 2 ? resolution[2] : 1);
    for (int i = 0; i <= (sizez == 0 ? 0 : along); i++) lines.add(ring(0.5, -0.5 + (double) i / along, around));
    if (sizez != 0) for (double[] p : ring(0.5, 0, around)) lines.add(segment(p[0], p[1], -0.5, p[0], p[1], 0.5));
    return lines;
  }
}
