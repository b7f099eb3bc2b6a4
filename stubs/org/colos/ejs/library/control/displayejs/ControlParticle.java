// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveParticle;

/** A particle in a drawing panel, each size multiplied by its scale. */
public class ControlParticle extends ControlInteractiveElement {
  private double sizex, sizey, scalex = 1, scaley = 1;

  public ControlParticle() { super(new InteractiveParticle()); }

  protected void propertyChanged(String property, Object value) {
    switch (property) {
      case "angle": ((InteractiveParticle) element).angle = toDouble(value); return;
      case "sizex": sizex = toDouble(value); break;
      case "sizey": sizey = toDouble(value); ((InteractiveParticle) element).heightGiven = true; break;
      case "scalex": scalex = toDouble(value); break;
      case "scaley": scaley = toDouble(value); break;
      default: super.propertyChanged(property, value); return;
    }
    element.sizex = sizex * scalex;
    element.sizey = sizey * scaley;
  }
}
