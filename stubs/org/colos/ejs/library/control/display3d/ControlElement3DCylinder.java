// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.display3d;

import org.opensourcephysics.display3d.core.ElementCylinder;

/** A cylinder in a 3D panel, with or without its ends. */
public class ControlElement3DCylinder extends ControlElement3D {
  public ControlElement3DCylinder() { super(new ElementCylinder()); }

  protected void propertyChanged(String property, Object value) {
    ElementCylinder cylinder = (ElementCylinder) element;
    switch (property) {
      case "closedtop": cylinder.closedTop = toBoolean(value); break;
      case "closedbottom": cylinder.closedBottom = toBoolean(value); break;
      default: super.propertyChanged(property, value);
    }
  }
}
