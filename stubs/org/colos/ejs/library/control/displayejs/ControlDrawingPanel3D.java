// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.opensourcephysics.displayejs.DrawingPanel3D;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;

/**
 * A drawing panel that shows its drawables in 3D. When the user turns the view with the mouse, the
 * new alpha and beta go back to their variables; the press, drag and release actions run.
 */
public class ControlDrawingPanel3D extends ControlDrawingPanel {
  public ControlDrawingPanel3D() {
    DrawingPanel3D panel3D = (DrawingPanel3D) panel;
    panel.setPanelListener((kind, px, py) -> {
      if (kind == DrawingPanel2D.PRESS) fireAction("pressaction");
      else if (kind == DrawingPanel2D.DRAG) {
        userChanged("alpha", panel3D.alpha);
        userChanged("beta", panel3D.beta);
        fireAction("dragaction");
      } else {
        runAction("releaseaction");
        fireAction("action");
      }
    });
  }

  protected DrawingPanel2D createPanel() { return new DrawingPanel3D(); }

  protected void propertyChanged(String property, Object value) {
    DrawingPanel3D panel3D = (DrawingPanel3D) panel;
    switch (property) {
      case "minimumz": panel3D.minZ = toDouble(value); break;
      case "maximumz": panel3D.maxZ = toDouble(value); break;
      case "autoscalez": panel3D.autoscaleZ = toBoolean(value); break;
      case "alpha": panel3D.alpha = toDouble(value); break;
      case "beta": panel3D.beta = toDouble(value); break;
      case "zoom": panel3D.zoom = toDouble(value); break;
      case "panx": panel3D.panX = toDouble(value); break;
      case "pany": panel3D.panY = toDouble(value); break;
      case "displaymode": panel3D.perspective = String.valueOf(value).toUpperCase().startsWith("PERSPECTIVE"); break;
      case "decoration": {
        String d = String.valueOf(value).toUpperCase();
        panel3D.decoration = d.equals("AXES") ? DrawingPanel3D.DECORATION_AXES
            : d.equals("NONE") ? DrawingPanel3D.DECORATION_NONE : DrawingPanel3D.DECORATION_CUBE;
        break;
      }
      default: super.propertyChanged(property, value); return;
    }
    panel.repaint();
  }
}
