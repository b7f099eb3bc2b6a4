// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.display3d;

import org.opensourcephysics.display3d.core.DrawingPanel3D;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/**
 * A 3D panel seen by a camera (azimuth, altitude, focus, distance to the screen). Dragging turns the
 * camera; the press, drag and release actions run.
 */
public class ControlDrawingPanel3D extends org.colos.ejs.library.control.displayejs.ControlDrawingPanel3D {
  protected DrawingPanel2D createPanel() { return new DrawingPanel3D(); }

  protected void propertyChanged(String property, Object value) {
    DrawingPanel3D panel3D = (DrawingPanel3D) panel;
    switch (property) {
      case "cameraazimuth": super.propertyChanged("alpha", value); break;
      case "cameraaltitude": super.propertyChanged("beta", value); break;
      case "camerafocusx": panel3D.focus[0] = toDouble(value); break;
      case "camerafocusy": panel3D.focus[1] = toDouble(value); break;
      case "camerafocusz": panel3D.focus[2] = toDouble(value); break;
      case "cameradistancetoscreen": panel3D.distance = toDouble(value); break;
      case "decorationtype": super.propertyChanged("decoration", value); break;
      default: super.propertyChanged(property, value); return;
    }
    panel.repaint();
  }
}
