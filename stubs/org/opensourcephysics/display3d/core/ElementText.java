// Stand-in for the outside simulation library: plain drawing, no renderer.
package org.opensourcephysics.display3d.core;

import java.awt.Font;
import java.awt.Graphics2D;
import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/** A text centred at the point (x, y, z). */
public class ElementText extends InteractiveElement {
  public String text = "";
  public Font font;

  public ElementText() { color = java.awt.Color.black; }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible || color == null || text == null) return;
    if (font != null) g.setFont(font);
    double[] p = panel.project(x, y, z);
    java.awt.FontMetrics fm = g.getFontMetrics();
    g.setColor(color);
    g.drawString(text, (int) p[0] - fm.stringWidth(text) / 2, (int) p[1] + fm.getAscent() / 2);
  }
}
