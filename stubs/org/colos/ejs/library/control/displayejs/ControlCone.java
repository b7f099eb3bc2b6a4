// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveCone;

/** A cone in a 3D drawing panel. */
public class ControlCone extends ControlInteractiveSolid {
  public ControlCone() { super(new InteractiveCone()); }
}
