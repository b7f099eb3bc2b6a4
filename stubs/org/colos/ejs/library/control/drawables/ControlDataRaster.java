// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.drawables;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display2d.DataRaster;

/**
 * A raster of points in the drawing panel it is placed in: on every update the point (x, y) lights its
 * pixel of the rectangle minimumX..maximumX, minimumY..maximumY in the colour of index; reset() clears
 * it.
 */
public class ControlDataRaster extends ControlElement {
  private final DataRaster raster = new DataRaster();
  private double x, y, minimumX = 0, maximumX = 1, minimumY = 0, maximumY = 1;
  private int index;

  public Object getObject() { return raster; }

  protected void propertyChanged(String property, Object value) {
    switch (property) {
      case "x": x = toDouble(value); break;
      case "y": y = toDouble(value); break;
      case "index": index = toInt(value); break;
      case "minimumx": minimumX = toDouble(value); break;
      case "maximumx": maximumX = toDouble(value); break;
      case "minimumy": minimumY = toDouble(value); break;
      case "maximumy": maximumY = toDouble(value); break;
      default: return;
    }
    raster.setLimits(minimumX, maximumX, minimumY, maximumY);
  }

  protected void updated() { raster.append(index, x, y); }

  public void reset() { raster.clear(); }
}
