// Stand-in for the outside simulation library: plain drawing, no renderer.
package org.opensourcephysics.display3d.core;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/** An arrow from (x, y, z) to (x + sizeX, y + sizeY, z + sizeZ), with a head filled in the fill colour. */
public class ElementArrow extends ElementSegment {
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    super.draw(panel, g);
    if (!visible || axes != null) return;
    double[] a = panel.project(x, y, z), b = panel.project(x + sizex, y + sizey, z + sizez);
    double dx = b[0] - a[0], dy = b[1] - a[1], length = Math.hypot(dx, dy);
    if (length < 1) return;
    double head = Math.min(12, length / 2), ux = dx / length, uy = dy / length;
    Path2D.Double tip = new Path2D.Double();
    tip.moveTo(b[0], b[1]);
    tip.lineTo(b[0] - head * ux + head * uy / 2, b[1] - head * uy - head * ux / 2);
    tip.lineTo(b[0] - head * ux - head * uy / 2, b[1] - head * uy + head * ux / 2);
    tip.closePath();
    if (secondaryColor != null) { g.setColor(secondaryColor); g.fill(tip); }
    if (color != null) { g.setColor(color); g.setStroke(new BasicStroke(1)); g.draw(tip); }
  }
}
