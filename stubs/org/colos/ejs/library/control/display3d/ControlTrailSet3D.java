// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.display3d;

import java.awt.Color;
import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display3d.core.ElementTrail;
import org.opensourcephysics.display3d.core.Group;
import org.opensourcephysics.drawing.drawing2d.PanelDrawable;

/**
 * A set of numberOfElements trails in a 3D panel: on every update trail i adds the point of the i-th
 * entries of the arrays inputX, inputY, inputZ; reset() clears them.
 */
public class ControlTrailSet3D extends ControlElement {
  private final Group group = new Group();
  private double[] inputX = new double[0], inputY = new double[0], inputZ = new double[0];
  private Color color = Color.black;

  public Object getObject() { return group; }

  protected void propertyChanged(String property, Object value) {
    switch (property) {
      case "numberofelements": {
        int n = Math.max(0, toInt(value));
        while (group.getElements().size() > n) group.getElements().remove(n);
        while (group.getElements().size() < n) group.getElements().add(new ElementTrail());
        break;
      }
      case "inputx": inputX = toArray(value); break;
      case "inputy": inputY = toArray(value); break;
      case "inputz": inputZ = toArray(value); break;
      case "linecolor": color = toColor(value); break;
      default: return;
    }
    for (PanelDrawable d : group.getElements()) { ((ElementTrail) d).color = color; }
  }

  static double[] toArray(Object value) { return value instanceof double[] ? (double[]) value : new double[] { toDouble(value) }; }

  protected void updated() {
    int i = 0;
    for (PanelDrawable d : group.getElements()) {
      if (i < inputX.length && i < inputY.length && i < inputZ.length) ((ElementTrail) d).addPoint(inputX[i], inputY[i], inputZ[i]);
      i++;
    }
  }

  public void reset() { for (PanelDrawable d : group.getElements()) ((ElementTrail) d).clear(); }
}
