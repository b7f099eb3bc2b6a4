// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveSphere;

/** A sphere in a 3D drawing panel. */
public class ControlSphere extends ControlInteractiveSolid {
  public ControlSphere() { super(new InteractiveSphere()); }
}
