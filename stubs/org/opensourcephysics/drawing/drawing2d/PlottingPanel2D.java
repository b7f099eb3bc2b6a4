// Stand-in for the outside simulation library: plain drawing, no renderer.
package org.opensourcephysics.drawing.drawing2d;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;

/** A drawing panel with a frame, ticks with their values, a title and titles for the axes. */
public class PlottingPanel2D extends DrawingPanel2D {
  public String title = "", titleX = "", titleY = "";
  /** A message shown in the bottom right corner of the plot. */
  public String brMessage = "";

  public PlottingPanel2D() {
    gutterLeft = 50; gutterRight = 12; gutterTop = 24; gutterBottom = 38;
  }

  protected void paintBehind(Graphics2D g) {
    int w = getWidth(), h = getHeight();
    FontMetrics fm = g.getFontMetrics();
    g.setColor(Color.black);
    g.drawRect(gutterLeft, gutterTop, w - gutterLeft - gutterRight, h - gutterTop - gutterBottom);
    for (double v : ticks(xmin, xmax, (w - gutterLeft - gutterRight) / 60)) {
      int px = (int) project(v, 0, 0)[0];
      g.setColor(Color.lightGray);
      g.drawLine(px, gutterTop, px, h - gutterBottom);
      g.setColor(Color.black);
      String s = label(v);
      g.drawString(s, px - fm.stringWidth(s) / 2, h - gutterBottom + fm.getAscent() + 2);
    }
    for (double v : ticks(ymin, ymax, (h - gutterTop - gutterBottom) / 30)) {
      int py = (int) project(0, v, 0)[1];
      g.setColor(Color.lightGray);
      g.drawLine(gutterLeft, py, w - gutterRight, py);
      g.setColor(Color.black);
      String s = label(v);
      g.drawString(s, gutterLeft - fm.stringWidth(s) - 3, py + fm.getAscent() / 2);
    }
    g.drawString(title, (w - fm.stringWidth(title)) / 2, fm.getAscent() + 4);
    g.drawString(titleX, (w - fm.stringWidth(titleX)) / 2, h - 4);
    g.drawString(brMessage, w - gutterRight - fm.stringWidth(brMessage) - 4, h - gutterBottom - 4);
    AffineTransform saved = g.getTransform();
    g.rotate(-Math.PI / 2);
    g.drawString(titleY, -(h + fm.stringWidth(titleY)) / 2, fm.getAscent());
    g.setTransform(saved);
  }

  private static String label(double v) {
    if (Math.abs(v) < 1e-12) return "0";
    return Math.abs(v) >= 1e4 || Math.abs(v) < 1e-3 ? String.format("%.1e", v) : String.format("%.4g", v).replaceAll("\\.?0+$", "");
  }

  /** Round values between a and b, at most about n of them. */
  private static double[] ticks(double a, double b, int n) {
    n = Math.max(2, n);
    double step = Math.pow(10, Math.floor(Math.log10((b - a) / n)));
    double span = (b - a) / step;
    if (span > 5 * n) step *= 10; else if (span > 2.5 * n) step *= 5; else if (span > n) step *= 2;
    if (!(step > 0) || !Double.isFinite(a) || !Double.isFinite(b)) return new double[0];
    int first = (int) Math.ceil(a / step), last = (int) Math.floor(b / step);
    double[] t = new double[Math.max(0, Math.min(50, last - first + 1))];
    for (int i = 0; i < t.length; i++) t[i] = (first + i) * step;
    return t;
  }
}
