// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.display3d;

import org.opensourcephysics.display3d.core.ElementTrail;

/** A trail in a 3D panel: on every update it adds the point (inputX, inputY, inputZ); reset() clears it. */
public class ControlElement3DTrail extends ControlElement3D {
  private double inputX, inputY, inputZ;

  public ControlElement3DTrail() { super(new ElementTrail()); }

  protected void propertyChanged(String property, Object value) {
    switch (property) {
      case "inputx": inputX = toDouble(value); break;
      case "inputy": inputY = toDouble(value); break;
      case "inputz": inputZ = toDouble(value); break;
      default: super.propertyChanged(property, value);
    }
  }

  protected void updated() { ((ElementTrail) element).addPoint(inputX, inputY, inputZ); }

  public void reset() { ((ElementTrail) element).clear(); }
}
