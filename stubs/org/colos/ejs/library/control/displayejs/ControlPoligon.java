// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractivePoligon;

/**
 * A polygon whose vertices are the arrays bound to x and y, up to maxpoints of them. When the user
 * drags a vertex (enabledSecondary, not fixed), the changed arrays go back to their variables and the
 * vertex index to indexSelected.
 */
public class ControlPoligon extends ControlInteractiveElement {
  private final InteractivePoligon poligon;
  private double[] x, y, z;

  public ControlPoligon() {
    super(new InteractivePoligon());
    poligon = (InteractivePoligon) element;
    poligon.setListener((kind, px, py) -> {
      userChanged("indexselected", poligon.indexSelected);
      userChanged("x", poligon.getX());
      userChanged("y", poligon.getY());
      if (kind == 0) fireAction("pressaction");
      else if (kind == 1) fireAction("dragaction");
      else {
        runAction("releaseaction");
        fireAction("action");
      }
    });
  }

  protected void propertyChanged(String property, Object value) {
    switch (property) {
      case "x": x = toArray(value); poligon.setData(x, y, z); break;
      case "y": y = toArray(value); poligon.setData(x, y, z); break;
      case "z": z = toArray(value); poligon.setData(x, y, z); break;
      case "maxpoints": poligon.maxPoints = toInt(value); break;
      case "closed": poligon.closed = toBoolean(value); break;
      case "enabledsecondary": poligon.enabledSecondary = toBoolean(value); break;
      case "fixed": poligon.fixed = value instanceof boolean[] ? (boolean[]) value : null; break;
      case "indexselected": poligon.indexSelected = toInt(value); break;
      case "stroke": poligon.stroke = (float) toDouble(value); break;
      default: super.propertyChanged(property, value);
    }
  }

  /** A bound array, or a single number repeated as one vertex. */
  private static double[] toArray(Object value) {
    if (value instanceof double[]) return (double[]) value;
    return new double[] { toDouble(value) };
  }
}
