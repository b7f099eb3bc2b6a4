// Stand-in for the outside simulation library: plain drawing, no renderer.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Path2D;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/**
 * A polygon through given vertices: its edges are drawn in the secondary colour (none when null) and,
 * when closed, its inside is filled in the main colour (none when null). Only the first maxPoints
 * vertices are used (all when maxPoints is negative). With enabledSecondary the user can drag a vertex
 * that is not fixed; indexSelected is the vertex being dragged.
 */
public class InteractivePoligon extends InteractiveElement {
  private double[] xs = new double[0], ys = new double[0], zs = new double[0];
  public int maxPoints = -1;
  public boolean closed, enabledSecondary;
  public boolean[] fixed;
  public float stroke = 1;
  public int indexSelected = -1;

  public InteractivePoligon() { color = null; }

  /** Copies the vertices; a missing coordinate array counts as zeros. */
  public synchronized void setData(double[] x, double[] y, double[] z) {
    int n = Math.max(x == null ? 0 : x.length, Math.max(y == null ? 0 : y.length, z == null ? 0 : z.length));
    xs = copy(x, n);
    ys = copy(y, n);
    zs = copy(z, n);
  }

  private static double[] copy(double[] a, int n) {
    double[] c = new double[n];
    if (a != null) System.arraycopy(a, 0, c, 0, Math.min(n, a.length));
    return c;
  }

  /** The number of vertices in use. */
  public synchronized int getNumberOfPoints() {
    return maxPoints < 0 ? xs.length : Math.min(maxPoints, xs.length);
  }

  public synchronized double[] getX() { return xs.clone(); }
  public synchronized double[] getY() { return ys.clone(); }

  public synchronized double[] getBounds() {
    int n = getNumberOfPoints();
    if (!visible || n == 0) return null;
    double[] b = { Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE };
    for (int i = 0; i < n; i++) {
      b[0] = Math.min(b[0], xs[i]); b[1] = Math.max(b[1], xs[i]);
      b[2] = Math.min(b[2], ys[i]); b[3] = Math.max(b[3], ys[i]);
      b[4] = Math.min(b[4], zs[i]); b[5] = Math.max(b[5], zs[i]);
    }
    return b;
  }

  public synchronized void draw(DrawingPanel2D panel, Graphics2D g) {
    int n = getNumberOfPoints();
    if (!visible || n == 0) return;
    Path2D.Double path = new Path2D.Double();
    for (int i = 0; i < n; i++) {
      double[] p = panel.project(xs[i], ys[i], zs[i]);
      if (i == 0) path.moveTo(p[0], p[1]); else path.lineTo(p[0], p[1]);
    }
    if (closed) {
      path.closePath();
      if (color != null) { g.setColor(color); g.fill(path); }
    }
    if (secondaryColor != null) {
      Stroke old = g.getStroke();
      g.setStroke(new BasicStroke(stroke));
      g.setColor(secondaryColor);
      g.draw(path);
      g.setStroke(old);
    }
  }

  /** A press hits the nearest free vertex within 8 pixels, when vertices can be dragged. */
  public synchronized boolean hits(DrawingPanel2D panel, int px, int py) {
    if (!enabledSecondary || !visible) return false;
    int n = getNumberOfPoints(), best = -1;
    double bestDistance = 8;
    for (int i = 0; i < n; i++) {
      if (fixed != null && i < fixed.length && fixed[i]) continue;
      double[] p = panel.project(xs[i], ys[i], zs[i]);
      double d = Math.hypot(p[0] - px, p[1] - py);
      if (d <= bestDistance) { bestDistance = d; best = i; }
    }
    if (best < 0) return false;
    indexSelected = best;
    return true;
  }

  /** Moves the selected vertex to the world point, then tells the listener. */
  public void interacted(int kind, double x, double y) {
    synchronized (this) {
      if (indexSelected >= 0 && indexSelected < xs.length) {
        xs[indexSelected] = x;
        ys[indexSelected] = y;
      }
    }
    super.interacted(kind, x, y);
  }
}
