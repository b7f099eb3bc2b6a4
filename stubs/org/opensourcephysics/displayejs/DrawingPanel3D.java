// Stand-in for the outside simulation library: plain drawing, no renderer.
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing.drawing2d.PanelDrawable;

/**
 * A panel that shows a box of 3D space from the direction given by alpha (azimuth, about z) and beta
 * (elevation), projected orthographically or in perspective, scaled so that the box fits, enlarged by
 * zoom and shifted by panX, panY pixels. The drawables draw themselves through project(x, y, z).
 * Dragging the mouse turns the view; the panel listener then receives the mouse point in pixels.
 */
public class DrawingPanel3D extends DrawingPanel2D {
  /** The decorations. */
  public static final int DECORATION_NONE = 0, DECORATION_AXES = 1, DECORATION_CUBE = 2;

  public double minZ = -1, maxZ = 1;
  public boolean autoscaleZ;
  public double alpha, beta, zoom = 1, panX, panY;
  public boolean perspective;
  public int decoration = DECORATION_CUBE;
  /** The point at the centre of the view; the centre of the box when null. */
  public double[] focus;
  /** Distance from the eye to the focus in world units, for the perspective; 0: from the box size. */
  public double distance;

  // Drawn here, not in the list of the 2D panel: drags turn the view instead of moving drawables
  private final List<PanelDrawable> items = new CopyOnWriteArrayList<>();
  private PanelListener outside;
  private int lastX, lastY;
  // The projection of the last paint
  private double cx, cy, cz, scale = 1, eye = 10, zmin, zmax;
  private final double[] right = new double[3], up = new double[3], toEye = new double[3];

  public DrawingPanel3D() {
    super.setPanelListener((kind, px, py) -> {
      if (kind == DRAG) {
        alpha -= (px - lastX) * 0.01;
        beta = Math.max(-Math.PI / 2, Math.min(Math.PI / 2, beta + (py - lastY) * 0.01));
      }
      lastX = (int) px;
      lastY = (int) py;
      if (outside != null) outside.mouse(kind, px, py);
    });
  }

  public void setPanelListener(PanelListener listener) { outside = listener; }

  public void addDrawable(PanelDrawable drawable) {
    if (!items.contains(drawable)) items.add(drawable);
    repaint();
  }

  public void removeDrawable(PanelDrawable drawable) { items.remove(drawable); }

  /** The mouse point in pixels: a 3D panel has no single world point under the mouse. */
  public double[] toWorld(int px, int py) { return new double[] { px, py }; }

  protected void computeScale() {
    xmin = minX; xmax = maxX; ymin = minY; ymax = maxY; zmin = minZ; zmax = maxZ;
    if (autoscaleX || autoscaleY || autoscaleZ) {
      double[] b = null;
      for (PanelDrawable d : items) {
        double[] db = d.getBounds();
        if (db == null || db.length < 6) continue;
        if (b == null) b = db.clone();
        else for (int i = 0; i < 6; i += 2) { b[i] = Math.min(b[i], db[i]); b[i + 1] = Math.max(b[i + 1], db[i + 1]); }
      }
      if (b != null) {
        if (autoscaleX) { xmin = b[0]; xmax = b[1]; }
        if (autoscaleY) { ymin = b[2]; ymax = b[3]; }
        if (autoscaleZ) { zmin = b[4]; zmax = b[5]; }
      }
    }
    double dx = xmax - xmin, dy = ymax - ymin, dz = zmax - zmin;
    double diagonal = Math.sqrt(dx * dx + dy * dy + dz * dz);
    if (!(diagonal > 0) || !Double.isFinite(diagonal)) diagonal = 2;
    cx = focus != null ? focus[0] : (xmin + xmax) / 2;
    cy = focus != null ? focus[1] : (ymin + ymax) / 2;
    cz = focus != null ? focus[2] : (zmin + zmax) / 2;
    double ca = Math.cos(alpha), sa = Math.sin(alpha), cb = Math.cos(beta), sb = Math.sin(beta);
    toEye[0] = cb * ca; toEye[1] = cb * sa; toEye[2] = sb;
    right[0] = -sa; right[1] = ca; right[2] = 0;
    up[0] = -sb * ca; up[1] = -sb * sa; up[2] = cb;
    eye = distance > 0 ? distance : 2.5 * diagonal;
    int w = Math.max(1, getWidth() - gutterLeft - gutterRight), h = Math.max(1, getHeight() - gutterTop - gutterBottom);
    scale = zoom * 0.95 * Math.min(w, h) / diagonal;
  }

  public double[] project(double x, double y, double z) {
    double px = x - cx, py = y - cy, pz = z - cz;
    double f = scale;
    if (perspective) {
      double depth = px * toEye[0] + py * toEye[1] + pz * toEye[2];
      f *= eye / Math.max(eye * 0.1, eye - depth);
    }
    double sx = px * right[0] + py * right[1] + pz * right[2];
    double sy = px * up[0] + py * up[1] + pz * up[2];
    double w = getWidth() - gutterLeft - gutterRight, h = getHeight() - gutterTop - gutterBottom;
    return new double[] { gutterLeft + w / 2 + panX + f * sx, gutterTop + h / 2 + panY - f * sy };
  }

  protected void paintComponent(Graphics g) {
    g.setColor(getBackground());
    g.fillRect(0, 0, getWidth(), getHeight());
    Graphics2D g2 = (Graphics2D) g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    computeScale();
    paintBehind(g2);
    for (PanelDrawable d : items) d.draw(this, g2);
    g2.dispose();
  }

  /** The box edges or the three axes. */
  protected void paintBehind(Graphics2D g) {
    g.setColor(Color.lightGray);
    if (decoration == DECORATION_CUBE) {
      double[] xs = { xmin, xmax }, ys = { ymin, ymax }, zs = { zmin, zmax };
      for (int i = 0; i < 2; i++) for (int j = 0; j < 2; j++) {
        line(g, xmin, ys[i], zs[j], xmax, ys[i], zs[j]);
        line(g, xs[i], ymin, zs[j], xs[i], ymax, zs[j]);
        line(g, xs[i], ys[j], zmin, xs[i], ys[j], zmax);
      }
    } else if (decoration == DECORATION_AXES) {
      double ox = clamp(0, xmin, xmax), oy = clamp(0, ymin, ymax), oz = clamp(0, zmin, zmax);
      String[] names = { "X", "Y", "Z" };
      double[][] ends = { { xmax, oy, oz }, { ox, ymax, oz }, { ox, oy, zmax } };
      for (int i = 0; i < 3; i++) {
        g.setColor(Color.gray);
        line(g, ox, oy, oz, ends[i][0], ends[i][1], ends[i][2]);
        double[] p = project(ends[i][0], ends[i][1], ends[i][2]);
        g.drawString(names[i], (int) p[0] + 3, (int) p[1] - 3);
      }
    }
  }

  private static double clamp(double v, double a, double b) { return Math.max(Math.min(a, b), Math.min(Math.max(a, b), v)); }

  private void line(Graphics2D g, double x1, double y1, double z1, double x2, double y2, double z2) {
    double[] a = project(x1, y1, z1), b = project(x2, y2, z2);
    g.drawLine((int) a[0], (int) a[1], (int) b[0], (int) b[1]);
  }
}
