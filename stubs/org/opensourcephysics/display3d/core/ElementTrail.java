// Stand-in for the outside simulation library: plain drawing, no renderer.
package org.opensourcephysics.display3d.core;

import org.opensourcephysics.displayejs.InteractiveTrace;

/** The line through the points it is given, one per update. */
public class ElementTrail extends InteractiveTrace {
  public ElementTrail() { noRepeat = true; }
}
