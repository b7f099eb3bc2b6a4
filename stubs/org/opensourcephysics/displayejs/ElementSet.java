// Stand-in for the outside simulation library: plain drawing, no renderer.
package org.opensourcephysics.displayejs;

import java.awt.Graphics2D;
import java.util.function.Supplier;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing.drawing2d.PanelDrawable;

/** A number of elements of one kind, drawn together. A drag of one of them goes to the set's listener. */
public class ElementSet implements PanelDrawable {
  /** Receives the presses (0), drags (1) and releases (2) of element index. */
  public interface Listener { void interacted(int index, int kind, double x, double y); }

  private final Supplier<InteractiveElement> factory;
  private InteractiveElement[] elements = new InteractiveElement[0];
  private int selected = -1;
  private Listener listener;

  public ElementSet(Supplier<InteractiveElement> factory) { this.factory = factory; }

  public void setListener(Listener listener) { this.listener = listener; }

  /** Keeps the first elements and adds new ones (or drops the last ones) to have n of them. */
  public synchronized void setNumberOfElements(int n) {
    n = Math.max(0, n);
    if (n == elements.length) return;
    InteractiveElement[] next = new InteractiveElement[n];
    for (int i = 0; i < n; i++) {
      if (i < elements.length) next[i] = elements[i];
      else {
        InteractiveElement element = factory.get();
        final int index = i;
        element.setListener((kind, px, py) -> { if (listener != null) listener.interacted(index, kind, px, py); });
        next[i] = element;
      }
    }
    elements = next;
  }

  public synchronized int getNumberOfElements() { return elements.length; }

  public synchronized InteractiveElement elementAt(int i) { return elements[i]; }

  public synchronized void draw(DrawingPanel2D panel, Graphics2D g) {
    for (InteractiveElement element : elements) element.draw(panel, g);
  }

  public synchronized double[] getBounds() {
    double[] b = null;
    for (InteractiveElement element : elements) {
      double[] e = element.getBounds();
      if (e == null) continue;
      if (b == null) b = e.clone();
      else for (int k = 0; k < 6; k++) b[k] = k % 2 == 0 ? Math.min(b[k], e[k]) : Math.max(b[k], e[k]);
    }
    return b;
  }

  public synchronized boolean hits(DrawingPanel2D panel, int px, int py) {
    for (int i = elements.length - 1; i >= 0; i--) {
      if (elements[i].hits(panel, px, py)) {
        selected = i;
        return true;
      }
    }
    return false;
  }

  public void interacted(int kind, double x, double y) {
    InteractiveElement element;
    synchronized (this) {
      if (selected < 0 || selected >= elements.length) return;
      element = elements[selected];
    }
    element.interacted(kind, x, y);
  }
}
