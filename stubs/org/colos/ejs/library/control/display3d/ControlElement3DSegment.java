// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.display3d;

import org.opensourcephysics.display3d.core.ElementSegment;

/** A segment in a 3D panel. */
public class ControlElement3DSegment extends ControlElement3D {
  public ControlElement3DSegment() { super(new ElementSegment()); }
}
