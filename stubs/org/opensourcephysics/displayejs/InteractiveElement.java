// Stand-in for the outside simulation library: plain drawing, no renderer.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing.drawing2d.PanelDrawable;

/**
 * A drawable with a position, a size, colours and a style. When enabled the user can drag it; the
 * listener receives the world point. When it is only pressable, the press and release reach the
 * listener and the element stays where it is.
 */
public abstract class InteractiveElement implements PanelDrawable {
  /** Receives the user's presses (0), drags (1) and releases (2). */
  public interface Listener { void interacted(int kind, double x, double y); }

  public double x, y, z, sizex, sizey, sizez;
  public boolean visible = true, enabled, pressable;
  /** The main colour (fill of shapes, line of lines) and the secondary one (edges, heads); null draws none. */
  public Color color = Color.blue, secondaryColor = Color.black;
  public String style = "";
  /** Where (x, y) lies on the element: CENTERED, SOUTH_WEST, … */
  public String position = "CENTERED";
  private Listener listener;

  public void setListener(Listener listener) { this.listener = listener; }

  public double[] getBounds() {
    if (!visible) return null;
    double[] o = origin();
    return new double[] { Math.min(o[0], o[0] + sizex), Math.max(o[0], o[0] + sizex),
        Math.min(o[1], o[1] + sizey), Math.max(o[1], o[1] + sizey), Math.min(z, z + sizez), Math.max(z, z + sizez) };
  }

  /** The lower left corner of the element's box, from its position and anchor. */
  protected double[] origin() {
    double ox = x, oy = y;
    String p = position.toUpperCase();
    if (!p.contains("WEST")) ox -= p.contains("EAST") ? sizex : sizex / 2;
    if (!p.contains("SOUTH")) oy -= p.contains("NORTH") ? sizey : sizey / 2;
    return new double[] { ox, oy };
  }

  public boolean hits(DrawingPanel2D panel, int px, int py) {
    if (!(enabled || pressable) || !visible) return false;
    double[] p = panel.project(x, y, z);
    return Math.hypot(p[0] - px, p[1] - py) <= 8;
  }

  public void interacted(int kind, double x, double y) {
    if (enabled) {
      this.x = x;
      this.y = y;
    }
    if (listener != null) listener.interacted(kind, x, y);
  }
}
