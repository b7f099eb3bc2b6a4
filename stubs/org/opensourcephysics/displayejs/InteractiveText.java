// Stand-in for the outside simulation library: plain drawing, no renderer.
package org.opensourcephysics.displayejs;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/** A text written at (x, y, z) in its font and main colour, placed by its anchor, turned by angle radians. */
public class InteractiveText extends InteractiveElement {
  public String text = "";
  public Font font;
  public double angle;

  public InteractiveText() { color = java.awt.Color.black; }

  public double[] getBounds() {
    return visible ? new double[] { x, x, y, y, z, z } : null;
  }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible || color == null || text == null || text.isEmpty()) return;
    if (font != null) g.setFont(font);
    FontMetrics fm = g.getFontMetrics();
    double[] p = panel.project(x, y, z);
    int w = fm.stringWidth(text), h = fm.getAscent();
    String anchor = position.toUpperCase();
    double dx = anchor.contains("WEST") ? 0 : anchor.contains("EAST") ? -w : -w / 2.0;
    double dy = anchor.contains("SOUTH") ? 0 : anchor.contains("NORTH") ? h : h / 2.0;
    AffineTransform saved = g.getTransform();
    g.translate(p[0], p[1]);
    g.rotate(-angle);
    g.setColor(color);
    g.drawString(text, (float) dx, (float) dy);
    g.setTransform(saved);
  }
}
