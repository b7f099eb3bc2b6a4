// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.display3d;

import org.opensourcephysics.display3d.core.ElementArrow;

/** A arrow in a 3D panel. */
public class ControlElement3DArrow extends ControlElement3D {
  public ControlElement3DArrow() { super(new ElementArrow()); }
}
