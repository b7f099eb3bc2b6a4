// Stand-in for the outside simulation library: plain drawing, no renderer.
package org.opensourcephysics.drawing.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.JPanel;

/**
 * A panel that draws its drawables in world coordinates: fixed limits or autoscaled to what is drawn,
 * optionally with the same scale on both axes. The user can drag interactive drawables; presses
 * elsewhere go to the panel's listener.
 */
public class DrawingPanel2D extends JPanel {
  /** Receives the presses (0), drags (1) and releases (2) that hit no drawable, in world coordinates. */
  public interface PanelListener { void mouse(int kind, double x, double y); }

  public static final int PRESS = 0, DRAG = 1, RELEASE = 2;

  protected final List<PanelDrawable> drawables = new CopyOnWriteArrayList<>();
  public double minX = -1, maxX = 1, minY = -1, maxY = 1;
  public boolean autoscaleX, autoscaleY, square;
  public double xMargin, yMargin;
  public int gutterLeft = 4, gutterRight = 4, gutterTop = 4, gutterBottom = 4;
  private PanelListener listener;
  // The scale of the last paint
  protected double xmin, xmax, ymin, ymax, scaleX = 1, scaleY = 1;

  public DrawingPanel2D() {
    setBackground(Color.white);
    setPreferredSize(new java.awt.Dimension(300, 300));
    MouseAdapter mouse = new MouseAdapter() {
      private PanelDrawable dragged;

      public void mousePressed(MouseEvent e) {
        dragged = null;
        for (int i = drawables.size() - 1; i >= 0 && dragged == null; i--) {
          if (drawables.get(i).hits(DrawingPanel2D.this, e.getX(), e.getY())) dragged = drawables.get(i);
        }
        send(PRESS, e);
      }

      public void mouseDragged(MouseEvent e) { send(DRAG, e); }

      public void mouseReleased(MouseEvent e) {
        send(RELEASE, e);
        dragged = null;
      }

      private void send(int kind, MouseEvent e) {
        double[] world = toWorld(e.getX(), e.getY());
        if (dragged != null) dragged.interacted(kind, world[0], world[1]);
        else if (listener != null) listener.mouse(kind, world[0], world[1]);
        repaint();
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  public void setPanelListener(PanelListener listener) { this.listener = listener; }

  public void addDrawable(PanelDrawable drawable) {
    if (!drawables.contains(drawable)) drawables.add(drawable);
    repaint();
  }

  public void removeDrawable(PanelDrawable drawable) { drawables.remove(drawable); }

  /** Works out the world window (limits, autoscale, margins, square aspect) for the current size. */
  protected void computeScale() {
    xmin = minX; xmax = maxX; ymin = minY; ymax = maxY;
    if (autoscaleX || autoscaleY) {
      double[] b = null;
      for (PanelDrawable d : drawables) {
        double[] db = d.getBounds();
        if (db == null) continue;
        if (b == null) b = db.clone();
        else {
          b[0] = Math.min(b[0], db[0]); b[1] = Math.max(b[1], db[1]);
          b[2] = Math.min(b[2], db[2]); b[3] = Math.max(b[3], db[3]);
        }
      }
      if (b != null) {
        if (autoscaleX) { xmin = b[0]; xmax = b[1]; }
        if (autoscaleY) { ymin = b[2]; ymax = b[3]; }
      }
      if (autoscaleX) { double m = (xmax - xmin) * xMargin / 100; xmin -= m; xmax += m; }
      if (autoscaleY) { double m = (ymax - ymin) * yMargin / 100; ymin -= m; ymax += m; }
    }
    if (!(xmax > xmin)) { double c = Double.isFinite(xmin) ? xmin : 0; xmin = c - 1; xmax = c + 1; }
    if (!(ymax > ymin)) { double c = Double.isFinite(ymin) ? ymin : 0; ymin = c - 1; ymax = c + 1; }
    int w = Math.max(1, getWidth() - gutterLeft - gutterRight);
    int h = Math.max(1, getHeight() - gutterTop - gutterBottom);
    scaleX = w / (xmax - xmin);
    scaleY = h / (ymax - ymin);
    if (square) {
      double s = Math.min(scaleX, scaleY);
      double cx = (xmin + xmax) / 2, cy = (ymin + ymax) / 2;
      scaleX = scaleY = s;
      xmin = cx - w / s / 2; xmax = cx + w / s / 2;
      ymin = cy - h / s / 2; ymax = cy + h / s / 2;
    }
  }

  /** The pixel point of a world point (z is used by 3D panels only). */
  public double[] project(double x, double y, double z) {
    return new double[] { gutterLeft + (x - xmin) * scaleX, gutterTop + (ymax - y) * scaleY };
  }

  public double[] toWorld(int px, int py) {
    return new double[] { xmin + (px - gutterLeft) / scaleX, ymax - (py - gutterTop) / scaleY };
  }

  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    computeScale();
    paintBehind(g2);
    g2.clipRect(gutterLeft, gutterTop, getWidth() - gutterLeft - gutterRight, getHeight() - gutterTop - gutterBottom);
    for (PanelDrawable d : drawables) d.draw(this, g2);
    g2.dispose();
  }

  /** What is drawn behind the drawables (axes in plotting panels). */
  protected void paintBehind(Graphics2D g) { }
}
