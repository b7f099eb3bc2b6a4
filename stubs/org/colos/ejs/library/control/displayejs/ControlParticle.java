// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveParticle;

/** A particle in a drawing panel, each size multiplied by its scale. */
public class ControlParticle extends ControlInteractiveElement {
  public ControlParticle() { super(new InteractiveParticle()); }

  protected void propertyChanged(String property, Object value) {
    if (property.equals("angle")) ((InteractiveParticle) element).angle = toDouble(value);
    else {
      if (property.equals("sizey")) ((InteractiveParticle) element).heightGiven = true;
      if (!sizeTimesScale(property, value)) super.propertyChanged(property, value);
    }
  }
}
