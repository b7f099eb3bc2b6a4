// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveCylinder;

/** A cylinder in a 3D drawing panel. */
public class ControlCylinder extends ControlInteractiveSolid {
  public ControlCylinder() { super(new InteractiveCylinder()); }
}
