// Stand-in for the outside simulation library: plain drawing, no renderer.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.List;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing.drawing2d.PanelDrawable;

/**
 * A number of traces drawn together. A point added while its trace is not connected starts a new piece
 * of line (or, when no point is joined, all are dots).
 */
public class TraceSet implements PanelDrawable {
  /** One trace: its points (x, y, z, 1 if joined to the one before) and how it is drawn. */
  public static class Trace {
    private final List<double[]> points = new ArrayList<>();
    public Color color = Color.black;
    public boolean connected = true, noRepeat, visible = true;
    public int maxPoints;

    public void addPoint(double x, double y, double z) {
      if (noRepeat && !points.isEmpty()) {
        double[] last = points.get(points.size() - 1);
        if (last[0] == x && last[1] == y && last[2] == z) return;
      }
      points.add(new double[] { x, y, z, connected ? 1 : 0 });
      while (maxPoints > 0 && points.size() > maxPoints) points.remove(0);
    }

    public void clear() { points.clear(); }
  }

  private Trace[] traces = new Trace[0];

  /** Keeps the first traces and adds empty ones (or drops the last ones) to have n of them. */
  public synchronized void setNumberOfElements(int n) {
    n = Math.max(0, n);
    if (n == traces.length) return;
    Trace[] next = new Trace[n];
    for (int i = 0; i < n; i++) next[i] = i < traces.length ? traces[i] : new Trace();
    traces = next;
  }

  public synchronized int getNumberOfElements() { return traces.length; }

  public synchronized Trace elementAt(int i) { return traces[i]; }

  public synchronized void draw(DrawingPanel2D panel, Graphics2D g) {
    for (Trace trace : traces) {
      if (!trace.visible || trace.color == null || trace.points.isEmpty()) continue;
      g.setColor(trace.color);
      Path2D.Double path = new Path2D.Double();
      boolean first = true;
      for (double[] p : trace.points) {
        double[] q = panel.project(p[0], p[1], p[2]);
        if (p[3] == 0) g.fillRect((int) q[0] - 1, (int) q[1] - 1, 2, 2);
        if (first || p[3] == 0) path.moveTo(q[0], q[1]); else path.lineTo(q[0], q[1]);
        first = false;
      }
      g.draw(path);
    }
  }

  public synchronized double[] getBounds() {
    double[] b = null;
    for (Trace trace : traces) {
      if (!trace.visible) continue;
      for (double[] p : trace.points) {
        if (b == null) b = new double[] { p[0], p[0], p[1], p[1], p[2], p[2] };
        for (int k = 0; k < 3; k++) {
          b[2 * k] = Math.min(b[2 * k], p[k]);
          b[2 * k + 1] = Math.max(b[2 * k + 1], p[k]);
        }
      }
    }
    return b;
  }
}
