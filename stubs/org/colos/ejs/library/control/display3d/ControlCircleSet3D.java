// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.display3d;

import java.awt.Color;
import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display3d.core.ElementSphere;
import org.opensourcephysics.display3d.core.Group;
import org.opensourcephysics.drawing.drawing2d.PanelDrawable;

/**
 * A set of numberOfElements small round marks in a 3D panel, at the points given by the arrays x, y, z,
 * filled in the fill colour, with no outline.
 */
public class ControlCircleSet3D extends ControlElement {
  private final Group group = new Group();
  private double[] x = new double[0], y = new double[0], z = new double[0];
  private double sizeX, sizeY, sizeZ;
  private Color fillColor = Color.blue;

  public Object getObject() { return group; }

  protected void propertyChanged(String property, Object value) {
    switch (property) {
      case "numberofelements": {
        int n = Math.max(0, toInt(value));
        while (group.getElements().size() > n) group.getElements().remove(n);
        while (group.getElements().size() < n) group.getElements().add(new ElementSphere());
        break;
      }
      case "x": x = ControlTrailSet3D.toArray(value); break;
      case "y": y = ControlTrailSet3D.toArray(value); break;
      case "z": z = ControlTrailSet3D.toArray(value); break;
      case "sizex": sizeX = toDouble(value); break;
      case "sizey": sizeY = toDouble(value); break;
      case "sizez": sizeZ = toDouble(value); break;
      case "fillcolor": fillColor = toColor(value); break;
      default: return;
    }
    place();
  }

  private void place() {
    int i = 0;
    for (PanelDrawable d : group.getElements()) {
      ElementSphere s = (ElementSphere) d;
      s.x = i < x.length ? x[i] : 0;
      s.y = i < y.length ? y[i] : 0;
      s.z = i < z.length ? z[i] : 0;
      s.sizex = sizeX; s.sizey = sizeY; s.sizez = sizeZ;
      s.color = null; s.secondaryColor = fillColor;
      i++;
    }
  }
}
