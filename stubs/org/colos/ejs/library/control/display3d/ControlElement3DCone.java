// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.display3d;

import org.opensourcephysics.display3d.core.ElementCone;

/** A cone in a 3D panel, possibly truncated. */
public class ControlElement3DCone extends ControlElement3D {
  public ControlElement3DCone() { super(new ElementCone()); }

  protected void propertyChanged(String property, Object value) {
    if (property.equals("truncationheight")) ((ElementCone) element).truncationHeight = toDouble(value);
    else super.propertyChanged(property, value);
  }
}
