// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.display3d;

import org.opensourcephysics.display3d.core.ElementBox;

/** A box in a 3D panel. */
public class ControlElement3DBox extends ControlElement3D {
  public ControlElement3DBox() { super(new ElementBox()); }
}
