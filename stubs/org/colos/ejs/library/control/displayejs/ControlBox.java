// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveBox;

/** A box in a drawing panel (flat in a 2D one). */
public class ControlBox extends ControlInteractiveSolid {
  public ControlBox() { super(new InteractiveBox()); }
}
