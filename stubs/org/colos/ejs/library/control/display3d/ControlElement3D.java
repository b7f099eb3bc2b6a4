// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.display3d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveElement;
import org.opensourcephysics.displayejs.InteractiveSolid;

/**
 * An element of a 3D panel: position, sizes, visibility, line and fill colours, line width, whether lines
 * and fill are drawn, resolution and transformation (a rotation: an angle and the axis it turns about).
 * The elements cannot be dragged here.
 */
public abstract class ControlElement3D extends ControlElement {
  protected final InteractiveElement element;

  protected ControlElement3D(InteractiveElement element) { this.element = element; }

  public Object getObject() { return element; }

  protected void propertyChanged(String property, Object value) {
    InteractiveSolid solid = element instanceof InteractiveSolid ? (InteractiveSolid) element : null;
    switch (property) {
      case "x": element.x = toDouble(value); break;
      case "y": element.y = toDouble(value); break;
      case "z": element.z = toDouble(value); break;
      case "sizex": element.sizex = toDouble(value); break;
      case "sizey": element.sizey = toDouble(value); break;
      case "sizez": element.sizez = toDouble(value); break;
      case "visible": element.visible = toBoolean(value); break;
      case "linecolor": element.color = toColor(value); break;
      case "fillcolor": element.secondaryColor = toColor(value); break;
      default: break;
    }
    if (solid == null) return;
    switch (property) {
      case "linewidth": solid.stroke = (float) toDouble(value); break;
      case "drawinglines": solid.drawLines = toBoolean(value); break;
      case "drawingfill": solid.drawFill = toBoolean(value); break;
      case "resolution": {
        double[] r = toNumbers(value);
        solid.resolution = new int[r.length];
        for (int i = 0; i < r.length; i++) solid.resolution[i] = (int) r[i];
        break;
      }
      case "transformation": solid.axes = value instanceof double[] ? rotation((double[]) value) : null; break;
      default: break;
    }
  }

  /** The body x, y and z unit vectors of a rotation by t[0] about the axis (t[1], t[2], t[3]). */
  static double[] rotation(double[] t) {
    if (t.length >= 9) return t.clone();
    if (t.length < 4) return null;
    double n = Math.sqrt(t[1] * t[1] + t[2] * t[2] + t[3] * t[3]);
    if (n == 0) return null;
    double ux = t[1] / n, uy = t[2] / n, uz = t[3] / n, c = Math.cos(t[0]), s = Math.sin(t[0]), k = 1 - c;
    return new double[] { c + ux * ux * k, uy * ux * k + uz * s, uz * ux * k - uy * s,
        ux * uy * k - uz * s, c + uy * uy * k, uz * uy * k + ux * s,
        ux * uz * k + uy * s, uy * uz * k - ux * s, c + uz * uz * k };
  }
}
