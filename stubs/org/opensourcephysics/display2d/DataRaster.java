// Stand-in for the outside simulation library: plain drawing, no renderer.
package org.opensourcephysics.display2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing.drawing2d.PanelDrawable;

/**
 * A colour raster over a world rectangle: every point appended lights the pixel under it, in the
 * colour of its index, and stays lit until clear(). The points are kept, so the raster is drawn again
 * at the panel's resolution whenever the panel or the rectangle changes size.
 */
public class DataRaster implements PanelDrawable {
  private double xmin = 0, xmax = 1, ymin = 0, ymax = 1;
  private double[] xs = new double[1024], ys = new double[1024];
  private int[] indexes = new int[1024];
  private int count;
  // The image of the points, one image pixel per screen pixel, and how far it is up to date
  private BufferedImage image;
  private double imageXmin, imageXmax, imageYmin, imageYmax;
  private int drawn;

  /** The world rectangle the raster covers. */
  public synchronized void setLimits(double xmin, double xmax, double ymin, double ymax) {
    this.xmin = xmin;
    this.xmax = xmax;
    this.ymin = ymin;
    this.ymax = ymax;
  }

  /** Lights the pixel of the world point (x, y) in the colour of the index. */
  public synchronized void append(int index, double x, double y) {
    if (!Double.isFinite(x) || !Double.isFinite(y)) return;
    if (count > 0 && xs[count - 1] == x && ys[count - 1] == y && indexes[count - 1] == index) return;
    if (count == xs.length) {
      xs = java.util.Arrays.copyOf(xs, 2 * count);
      ys = java.util.Arrays.copyOf(ys, 2 * count);
      indexes = java.util.Arrays.copyOf(indexes, 2 * count);
    }
    xs[count] = x;
    ys[count] = y;
    indexes[count] = index;
    count++;
  }

  /** Removes every point. */
  public synchronized void clear() {
    count = 0;
    drawn = 0;
    image = null;
  }

  /** Index 0 is black; the others are well separated hues. */
  public static Color indexColor(int index) {
    if (index <= 0) return Color.black;
    return Color.getHSBColor((float) (((index - 1) * 0.618034) % 1.0), 1f, 0.85f);
  }

  public synchronized void draw(DrawingPanel2D panel, Graphics2D g) {
    double[] corner1 = panel.project(xmin, ymax, 0), corner2 = panel.project(xmax, ymin, 0);
    int px = (int) Math.round(corner1[0]), py = (int) Math.round(corner1[1]);
    int w = (int) Math.round(corner2[0]) - px, h = (int) Math.round(corner2[1]) - py;
    if (w <= 0 || h <= 0 || w > 8000 || h > 8000) return;
    if (image == null || image.getWidth() != w || image.getHeight() != h
        || imageXmin != xmin || imageXmax != xmax || imageYmin != ymin || imageYmax != ymax) {
      image = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
      imageXmin = xmin; imageXmax = xmax; imageYmin = ymin; imageYmax = ymax;
      drawn = 0;
    }
    for (; drawn < count; drawn++) {
      int i = (int) Math.floor((xs[drawn] - xmin) / (xmax - xmin) * w);
      int j = (int) Math.floor((ymax - ys[drawn]) / (ymax - ymin) * h);
      if (i >= 0 && i < w && j >= 0 && j < h) image.setRGB(i, j, indexColor(indexes[drawn]).getRGB());
    }
    g.drawImage(image, px, py, null);
  }

  public synchronized double[] getBounds() {
    return new double[] { xmin, xmax, ymin, ymax, 0, 0 };
  }
}
