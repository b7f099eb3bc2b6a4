// Stand-in for the outside simulation library: plain drawing, no renderer.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.awt.geom.Path2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/**
 * A 3D shape drawn plainly: lines on its surface in the main colour, the outline of all its points
 * filled in the secondary colour (the fill). Its points are given in a unit frame, scaled by the sizes,
 * turned by axes (the body x, y and z unit vectors, nine numbers) and moved to (x, y, z).
 */
public abstract class InteractiveSolid extends InteractiveElement {
  /** The body x, y and z unit vectors one after the other; null for none. */
  public double[] axes;
  public boolean drawLines = true, drawFill = true;
  public float stroke = 1;
  /** How finely lines are drawn (numbers of divisions), when the shape uses it. */
  public int[] resolution = { 1, 1, 1 };

  protected InteractiveSolid() { secondaryColor = Color.lightGray; }

  /** The lines drawn, as polylines of unit-frame points. */
  protected abstract List<double[][]> lines();

  /** Whether the shape has a surface to fill (an open tube of no height has none). */
  protected boolean hasArea() { return true; }

  /** More unit-frame points of the surface, used only for the outline. */
  protected List<double[]> points() { return List.of(); }

  /** The world point of a unit-frame point. */
  protected double[] world(double lx, double ly, double lz) {
    double ux = lx * sizex, uy = ly * sizey, uz = lz * sizez;
    double[] a = axes;
    if (a == null || a.length < 9) return new double[] { x + ux, y + uy, z + uz };
    return new double[] { x + ux * a[0] + uy * a[3] + uz * a[6], y + ux * a[1] + uy * a[4] + uz * a[7],
        z + ux * a[2] + uy * a[5] + uz * a[8] };
  }

  private List<double[]> allPoints() {
    List<double[]> all = new ArrayList<>();
    for (double[][] line : lines()) for (double[] p : line) all.add(world(p[0], p[1], p[2]));
    for (double[] p : points()) all.add(world(p[0], p[1], p[2]));
    return all;
  }

  public double[] getBounds() {
    if (!visible) return null;
    double[] b = { Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE, Double.MAX_VALUE, -Double.MAX_VALUE };
    for (double[] p : allPoints()) for (int i = 0; i < 3; i++) { b[2 * i] = Math.min(b[2 * i], p[i]); b[2 * i + 1] = Math.max(b[2 * i + 1], p[i]); }
    return b[0] > b[1] ? null : b;
  }

  /**
   * This stub fills only the convex outline of all the points and draws its lines over it, with no
   * shading or depth order, unlike the library, which draws the surface as tiles.
   */
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible) return;
    if (drawFill && secondaryColor != null && hasArea()) {
      List<double[]> all = allPoints();
      double[][] pixels = new double[all.size()][];
      for (int i = 0; i < pixels.length; i++) pixels[i] = panel.project(all.get(i)[0], all.get(i)[1], all.get(i)[2]);
      g.setColor(secondaryColor);
      g.fill(hull(pixels));
    }
    if (drawLines && color != null) {
      Stroke old = g.getStroke();
      g.setStroke(new BasicStroke(stroke));
      g.setColor(color);
      for (double[][] line : lines()) {
        Path2D.Double path = new Path2D.Double();
        for (int i = 0; i < line.length; i++) {
          double[] w = world(line[i][0], line[i][1], line[i][2]);
          double[] p = panel.project(w[0], w[1], w[2]);
          if (i == 0) path.moveTo(p[0], p[1]); else path.lineTo(p[0], p[1]);
        }
        g.draw(path);
      }
      g.setStroke(old);
    }
  }

  /** The convex hull of pixel points (monotone chain). */
  static Path2D.Double hull(double[][] p) {
    double[][] s = p.clone();
    Arrays.sort(s, (a, b) -> a[0] != b[0] ? Double.compare(a[0], b[0]) : Double.compare(a[1], b[1]));
    double[][] h = new double[2 * s.length + 1][];
    int k = 0;
    for (int pass = 0; pass < 2; pass++) {
      int start = k;
      for (int i = 0; i < s.length; i++) {
        double[] q = s[pass == 0 ? i : s.length - 1 - i];
        while (k >= start + 2 && cross(h[k - 2], h[k - 1], q) <= 0) k--;
        h[k++] = q;
      }
      k--;
    }
    Path2D.Double path = new Path2D.Double();
    for (int i = 0; i < k; i++) if (i == 0) path.moveTo(h[i][0], h[i][1]); else path.lineTo(h[i][0], h[i][1]);
    if (k > 0) path.closePath();
    return path;
  }

  private static double cross(double[] o, double[] a, double[] b) {
    return (a[0] - o[0]) * (b[1] - o[1]) - (a[1] - o[1]) * (b[0] - o[0]);
  }

  // Unit-frame pieces the shapes are made of

  /** A circle of radius r about the z axis at height z, with n sides. */
  protected static double[][] ring(double r, double z, int n) {
    double[][] c = new double[n + 1][];
    for (int i = 0; i <= n; i++) c[i] = new double[] { r * Math.cos(2 * Math.PI * i / n), r * Math.sin(2 * Math.PI * i / n), z };
    return c;
  }

  protected static double[][] segment(double x1, double y1, double z1, double x2, double y2, double z2) {
    return new double[][] { { x1, y1, z1 }, { x2, y2, z2 } };
  }
}
