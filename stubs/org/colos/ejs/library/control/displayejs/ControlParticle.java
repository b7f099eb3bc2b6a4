// Stand-in for the outside EJS library: only what this project calls.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveParticle;

/** A particle in a drawing panel. */
public class ControlParticle extends ControlInteractiveElement {
  public ControlParticle() { super(new InteractiveParticle()); }

  protected void propertyChanged(String property, Object value) {
    if (property.equals("angle")) ((InteractiveParticle) element).angle = toDouble(value);
    else super.propertyChanged(property, value);
  }
}
