// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveArrow;

/** An arrow from (x, y) along (sizex, sizey), each size multiplied by its scale; style SEGMENT or ARROW. */
public class ControlArrow extends ControlInteractiveElement {
  public ControlArrow() { super(new InteractiveArrow()); }

  protected void propertyChanged(String property, Object value) {
    if (property.equals("stroke")) ((InteractiveArrow) element).stroke = (float) toDouble(value);
    else if (!sizeTimesScale(property, value)) super.propertyChanged(property, value);
  }
}
