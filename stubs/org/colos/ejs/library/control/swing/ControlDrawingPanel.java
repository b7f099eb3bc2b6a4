// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.TextFormat;
import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing.drawing2d.PanelDrawable;
import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

/**
 * A panel that draws its child drawables in world coordinates. Mouse presses, drags and releases that
 * hit no drawable write the point into the panel's x and y and run the press, drag and release actions.
 */
public class ControlDrawingPanel extends ControlSwingElement {
  protected final DrawingPanel2D panel = createPanel();

  public ControlDrawingPanel() {
    panel.setPanelListener((kind, x, y) -> {
      userChanged("x", x);
      userChanged("y", y);
      if (kind == DrawingPanel2D.PRESS) fireAction("pressaction");
      else if (kind == DrawingPanel2D.DRAG) fireAction("dragaction");
      else {
        runAction("releaseaction");
        fireAction("action");
      }
    });
  }

  protected DrawingPanel2D createPanel() { return new DrawingPanel2D(); }

  public Component getComponent() { return panel; }

  /** A point the user gives reaches the actions as it is, as a dragged drawable's does. */
  protected boolean constraintsBeforeAction() { return false; }

  protected void addChild(ControlElement child) {
    if (child.getObject() instanceof PanelDrawable) panel.addDrawable((PanelDrawable) child.getObject());
  }

  protected void removeChild(ControlElement child) {
    if (child.getObject() instanceof PanelDrawable) panel.removeDrawable((PanelDrawable) child.getObject());
  }

  protected void updated() { panel.repaint(); }

  protected void propertyChanged(String property, Object value) {
    PlottingPanel2D plot = panel instanceof PlottingPanel2D ? (PlottingPanel2D) panel : null;
    switch (property) {
      case "minimumx": panel.minX = toDouble(value); break;
      case "maximumx": panel.maxX = toDouble(value); break;
      case "minimumy": panel.minY = toDouble(value); break;
      case "maximumy": panel.maxY = toDouble(value); break;
      case "autoscalex": panel.autoscaleX = toBoolean(value); break;
      case "autoscaley": panel.autoscaleY = toBoolean(value); break;
      case "square": panel.square = toBoolean(value); break;
      case "xmarginpercentage": panel.xMargin = toDouble(value); break;
      case "ymarginpercentage": panel.yMargin = toDouble(value); break;
      case "gutters": {
        double[] g = toNumbers(value);
        panel.gutterLeft = (int) g[0]; panel.gutterTop = (int) g[1]; panel.gutterRight = (int) g[2]; panel.gutterBottom = (int) g[3];
        break;
      }
      case "title": if (plot != null) plot.title = TextFormat.tex((String) value); break;
      case "titlex": if (plot != null) plot.titleX = TextFormat.tex((String) value); break;
      case "titley": if (plot != null) plot.titleY = TextFormat.tex((String) value); break;
      case "brmessage": if (plot != null) plot.brMessage = String.valueOf(value); break;
      default: super.propertyChanged(property, value); return;
    }
    panel.repaint();
  }
}
