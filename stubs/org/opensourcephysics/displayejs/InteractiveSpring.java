// Stand-in for the outside simulation library: plain drawing, no renderer.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/** A spring from (x, y, z) to (x + sizex, y + sizey, z + sizez), drawn as a zigzag of the given radius. */
public class InteractiveSpring extends InteractiveElement {
  public double radius = 0.1;
  private static final int LOOPS = 12;

  public InteractiveSpring() { color = java.awt.Color.black; position = "SOUTH_WEST"; }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible || color == null) return;
    double length = Math.sqrt(sizex * sizex + sizey * sizey + sizez * sizez);
    // A unit vector across the spring, in the plane of the spring and the z axis (or y when it lies along z)
    double nx = -sizey, ny = sizex, nz = 0;
    double n = Math.hypot(nx, ny);
    if (n == 0) { nx = 1; ny = 0; n = 1; }
    nx /= n; ny /= n;
    Path2D.Double path = new Path2D.Double();
    int parts = 4 * LOOPS;
    for (int i = 0; i <= parts; i++) {
      double f = (double) i / parts;
      double side = (i == 0 || i == parts || length == 0) ? 0 : radius * Math.sin(2 * Math.PI * i / 4.0);
      double[] p = panel.project(x + f * sizex + side * nx, y + f * sizey + side * ny, z + f * sizez + side * nz);
      if (i == 0) path.moveTo(p[0], p[1]); else path.lineTo(p[0], p[1]);
    }
    g.setColor(color);
    g.draw(path);
  }
}
