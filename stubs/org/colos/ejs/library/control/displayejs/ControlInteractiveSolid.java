// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveSolid;

/** A 3D shape in a drawing panel: besides the common properties, its axes, stroke and resolution. */
public abstract class ControlInteractiveSolid extends ControlInteractiveElement {
  protected final InteractiveSolid solid;

  protected ControlInteractiveSolid(InteractiveSolid solid) {
    super(solid);
    this.solid = solid;
  }

  protected void propertyChanged(String property, Object value) {
    switch (property) {
      case "axes": solid.axes = value instanceof double[] ? ((double[]) value).clone() : null; break;
      case "stroke": solid.stroke = (float) toDouble(value); break;
      case "resolution": {
        double[] r = toNumbers(value);
        solid.resolution = new int[r.length];
        for (int i = 0; i < r.length; i++) solid.resolution[i] = (int) r[i];
        break;
      }
      default: super.propertyChanged(property, value);
    }
  }
}
