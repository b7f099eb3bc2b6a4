// Stand-in for the outside simulation library: plain drawing, no renderer.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.List;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/**
 * The points a moving point has passed through, up to maxPoints of them. A point added while the trace is
 * not connected starts a new piece of line (or, when no point is joined, all are dots).
 */
public class InteractiveTrace extends InteractiveElement {
  private final List<double[]> points = new ArrayList<>();
  public int maxPoints;
  public boolean connected = true, noRepeat, active = true;

  public InteractiveTrace() { color = java.awt.Color.black; }

  public synchronized void addPoint(double x, double y, double z) {
    if (!active) return;
    if (noRepeat && !points.isEmpty()) {
      double[] last = points.get(points.size() - 1);
      if (last[0] == x && last[1] == y && last[2] == z) return;
    }
    points.add(new double[] { x, y, z, connected ? 1 : 0 });
    while (maxPoints > 0 && points.size() > maxPoints) points.remove(0);
  }

  public synchronized void clear() { points.clear(); }

  public synchronized double[] getBounds() {
    if (!visible || points.isEmpty()) return null;
    double[] b = { Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE };
    for (double[] p : points) {
      for (int i = 0; i < 3; i++) {
        b[2 * i] = Math.min(b[2 * i], p[i]);
        b[2 * i + 1] = Math.max(b[2 * i + 1], p[i]);
      }
    }
    return b;
  }

  public synchronized void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible || color == null || points.isEmpty()) return;
    g.setColor(color);
    Path2D.Double path = new Path2D.Double();
    boolean first = true;
    for (double[] p : points) {
      double[] q = panel.project(p[0], p[1], p[2]);
      if (p[3] == 0) g.fillRect((int) q[0] - 1, (int) q[1] - 1, 3, 3);
      if (first || p[3] == 0) path.moveTo(q[0], q[1]); else path.lineTo(q[0], q[1]);
      first = false;
    }
    g.draw(path);
  }
}
