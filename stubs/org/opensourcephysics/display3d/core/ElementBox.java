// Stand-in for the outside simulation library: plain drawing, no renderer.
package org.opensourcephysics.display3d.core;

import org.opensourcephysics.displayejs.InteractiveBox;

/** A box centred at (x, y, z) with sides sizeX, sizeY, sizeZ, turned by its transformation. */
public class ElementBox extends InteractiveBox {
  public ElementBox() { color = java.awt.Color.black; secondaryColor = java.awt.Color.blue; }
}
