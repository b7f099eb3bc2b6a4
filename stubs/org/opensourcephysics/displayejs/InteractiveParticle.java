// Stand-in for the outside simulation library: plain drawing, no renderer.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;
import java.awt.Shape;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/**
 * A particle: an ellipse, rectangle or wheel of the given world size (10 pixels when it has none; as high as
 * wide when its height is never given or, with a height, when its width is 0; flat when its height is 0).
 */
public class InteractiveParticle extends InteractiveElement {
  /** Whether sizey was set: only then is a height of 0 drawn flat. */
  public boolean heightGiven;
  /** Turn of the shape about (x, y), in radians counterclockwise. */
  public double angle;

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible) return;
    java.awt.geom.AffineTransform saved = g.getTransform();
    if (angle != 0) {
      double[] p = panel.project(x, y, z);
      g.rotate(-angle, p[0], p[1]);
    }
    double[] o = origin();
    double[] a = panel.project(o[0], o[1], z), b = panel.project(o[0] + sizex, o[1] + sizey, z + sizez);
    double w = Math.abs(b[0] - a[0]), h = Math.abs(b[1] - a[1]);
    double cx = (a[0] + b[0]) / 2, cy = (a[1] + b[1]) / 2;
    if (sizex == 0 && sizey == 0) {
      double[] c = panel.project(x, y, z);
      cx = c[0]; cy = c[1]; w = h = 10;
    } else if (sizey == 0 && !heightGiven) {
      h = w;
    } else if (sizex == 0) {
      w = h;
    }
    w = Math.max(w, 1); h = Math.max(h, 1);
    String s = style.toUpperCase();
    Shape shape = s.equals("RECTANGLE") ? new Rectangle2D.Double(cx - w / 2, cy - h / 2, w, h)
        : s.equals("ROUND_RECTANGLE") ? new RoundRectangle2D.Double(cx - w / 2, cy - h / 2, w, h, w / 3, h / 3)
        : new Ellipse2D.Double(cx - w / 2, cy - h / 2, w, h);
    if (color != null) { g.setColor(color); g.fill(shape); }
    if (secondaryColor != null) { g.setColor(secondaryColor); g.draw(shape); }
    if (s.equals("WHEEL") && secondaryColor != null) {
      g.drawLine((int) (cx - w / 2), (int) cy, (int) (cx + w / 2), (int) cy);
      g.drawLine((int) cx, (int) (cy - h / 2), (int) cx, (int) (cy + h / 2));
    }
    g.setTransform(saved);
  }
}
