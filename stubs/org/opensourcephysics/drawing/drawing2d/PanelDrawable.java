// Stand-in for the outside simulation library: helper type of the plain drawing.
package org.opensourcephysics.drawing.drawing2d;

import java.awt.Graphics2D;

/** Something drawn in a drawing panel. */
public interface PanelDrawable {
  void draw(DrawingPanel2D panel, Graphics2D g);

  /** {minX, maxX, minY, maxY, minZ, maxZ} of what is drawn, for autoscaling; null when there is nothing. */
  double[] getBounds();

  /** Whether the user can drag it, and whether the pixel point hits it. */
  default boolean hits(DrawingPanel2D panel, int px, int py) { return false; }

  /** The user pressed (0), dragged (1) or released (2) it at world point x, y. */
  default void interacted(int kind, double x, double y) { }
}
