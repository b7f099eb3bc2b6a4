// Stand-in for the outside simulation library: plain drawing, no renderer.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/**
 * An arrow from (x, y, z) along (sizex, sizey, sizez), drawn in the main colour. Style SEGMENT draws no
 * head; ARROW (the default) draws a head filled with the secondary colour (the main one when null).
 */
public class InteractiveArrow extends InteractiveElement {
  public float stroke = 1;

  public InteractiveArrow() {
    position = "SOUTH_WEST";
    secondaryColor = null;
  }

  /** Where the arrow starts: after a drag, the point where it was dropped. */
  public double getX() { return x; }
  public double getY() { return y; }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible || color == null) return;
    double[] a = panel.project(x, y, z), b = panel.project(x + sizex, y + sizey, z + sizez);
    Stroke old = g.getStroke();
    g.setStroke(new BasicStroke(stroke));
    g.setColor(color);
    g.draw(new Line2D.Double(a[0], a[1], b[0], b[1]));
    g.setStroke(old);
    double length = Math.hypot(b[0] - a[0], b[1] - a[1]);
    if (style.equalsIgnoreCase("SEGMENT") || length < 1) return;
    double head = Math.min(10 + stroke, 0.4 * length);
    double ux = (b[0] - a[0]) / length, uy = (b[1] - a[1]) / length;
    Path2D.Double path = new Path2D.Double();
    path.moveTo(b[0], b[1]);
    path.lineTo(b[0] - head * ux - head / 3 * uy, b[1] - head * uy + head / 3 * ux);
    path.lineTo(b[0] - head * ux + head / 3 * uy, b[1] - head * uy - head / 3 * ux);
    path.closePath();
    Color fill = secondaryColor != null ? secondaryColor : color;
    g.setColor(fill);
    g.fill(path);
    g.setColor(color);
    g.draw(path);
  }
}
