// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveSpring;

/** A spring in a drawing panel. */
public class ControlSpring extends ControlInteractiveElement {
  public ControlSpring() { super(new InteractiveSpring()); }

  protected void propertyChanged(String property, Object value) {
    if (property.equals("radius")) ((InteractiveSpring) element).radius = toDouble(value);
    else super.propertyChanged(property, value);
  }
}
