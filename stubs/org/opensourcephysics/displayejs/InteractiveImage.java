// Stand-in for the outside simulation library: plain drawing, no renderer.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.awt.Image;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/**
 * An image in the box of the element (or at its own pixel size with trueSize). Without an image a blank
 * rectangle of the element's size stands in for it.
 */
public class InteractiveImage extends InteractiveElement {
  public Image image;
  public boolean trueSize;

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!visible) return;
    double[] o = origin();
    double[] a = panel.project(o[0], o[1], z), b = panel.project(o[0] + sizex, o[1] + sizey, z);
    double left = Math.min(a[0], b[0]), top = Math.min(a[1], b[1]);
    double w = Math.abs(b[0] - a[0]), h = Math.abs(b[1] - a[1]);
    if (image != null && trueSize) {
      double[] c = panel.project(x, y, z);
      w = image.getWidth(null);
      h = image.getHeight(null);
      String p = position.toUpperCase();
      left = p.contains("WEST") ? c[0] : p.contains("EAST") ? c[0] - w : c[0] - w / 2;
      top = p.contains("NORTH") ? c[1] : p.contains("SOUTH") ? c[1] - h : c[1] - h / 2;
    }
    if (image != null) {
      g.drawImage(image, (int) left, (int) top, (int) Math.max(1, w), (int) Math.max(1, h), null);
    } else {
      g.setColor(java.awt.Color.white);
      g.fillRect((int) left, (int) top, (int) w, (int) h);
      g.setColor(java.awt.Color.lightGray);
      g.drawRect((int) left, (int) top, (int) w, (int) h);
    }
  }
}
