// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveArrow;

/** A set of arrows. */
public class ControlArrowSet extends ControlElementSet {
  public ControlArrowSet() { super(InteractiveArrow::new); }
}
