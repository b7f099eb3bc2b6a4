// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.display3d;

import org.opensourcephysics.display3d.core.ElementSphere;

/** A sphere in a 3D panel, of the given radius. */
public class ControlElement3DSphere extends ControlElement3D {
  public ControlElement3DSphere() { super(new ElementSphere()); }

  protected void propertyChanged(String property, Object value) {
    if (property.equals("radius")) ((ElementSphere) element).setRadius(toDouble(value));
    else super.propertyChanged(property, value);
  }
}
