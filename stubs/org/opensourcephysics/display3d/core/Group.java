// Stand-in for the outside simulation library: plain drawing, no renderer.
package org.opensourcephysics.display3d.core;

import java.awt.Graphics2D;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing.drawing2d.PanelDrawable;

/** A set of elements drawn together. */
public class Group implements PanelDrawable {
  private final List<PanelDrawable> elements = new CopyOnWriteArrayList<>();

  public List<PanelDrawable> getElements() { return elements; }

  public void draw(DrawingPanel2D panel, Graphics2D g) { for (PanelDrawable e : elements) e.draw(panel, g); }

  public double[] getBounds() {
    double[] b = null;
    for (PanelDrawable e : elements) {
      double[] eb = e.getBounds();
      if (eb == null || eb.length < 6) continue;
      if (b == null) b = eb.clone();
      else for (int i = 0; i < 6; i += 2) { b[i] = Math.min(b[i], eb[i]); b[i + 1] = Math.max(b[i + 1], eb[i + 1]); }
    }
    return b;
  }
}
