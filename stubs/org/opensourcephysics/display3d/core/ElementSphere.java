// Stand-in for the outside simulation library: plain drawing, no renderer.
package org.opensourcephysics.display3d.core;

import org.opensourcephysics.displayejs.InteractiveSphere;

/** A sphere centred at (x, y, z); its radius sets the three sizes. */
public class ElementSphere extends InteractiveSphere {
  public ElementSphere() { color = java.awt.Color.black; secondaryColor = java.awt.Color.blue; }

  public void setRadius(double radius) { sizex = sizey = sizez = 2 * radius; }
}
