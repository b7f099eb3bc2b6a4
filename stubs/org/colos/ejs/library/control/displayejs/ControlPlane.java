// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractivePlane;

/** A piece of plane in a 3D drawing panel, spanned by direction1 and direction2. */
public class ControlPlane extends ControlInteractiveSolid {
  public ControlPlane() { super(new InteractivePlane()); }

  protected void propertyChanged(String property, Object value) {
    InteractivePlane plane = (InteractivePlane) solid;
    switch (property) {
      case "direction1": if (value instanceof double[]) plane.direction1 = ((double[]) value).clone(); break;
      case "direction2": if (value instanceof double[]) plane.direction2 = ((double[]) value).clone(); break;
      default: super.propertyChanged(property, value);
    }
  }
}
