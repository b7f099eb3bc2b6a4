// Stand-in for the outside simulation library: plain drawing, no renderer.
package org.opensourcephysics.display3d.core;

/**
 * A 3D panel seen by a camera: azimuth and altitude give the direction of the eye (the alpha and beta
 * of the plain 3D panel), the focus is the centre of the view and the distance to the screen sets the
 * perspective.
 */
public class DrawingPanel3D extends org.opensourcephysics.displayejs.DrawingPanel3D {
  public DrawingPanel3D() {
    perspective = true;
    focus = new double[3];
  }
}
