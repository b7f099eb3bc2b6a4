// Stand-in for the outside EJS library: only what this project calls.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveArrow;
import org.opensourcephysics.displayejs.InteractiveElement;

/** A set of arrows. */
public class ControlArrowSet extends ControlElementSet {
  public ControlArrowSet() { super(InteractiveArrow::new); }

  protected void apply(InteractiveElement element, String property, Object value) {
    if (property.equals("stroke")) ((InteractiveArrow) element).stroke = (float) toDouble(value);
    else super.apply(element, property, value);
  }
}
