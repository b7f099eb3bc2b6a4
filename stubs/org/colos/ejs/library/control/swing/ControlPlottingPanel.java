// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.swing;

import org.opensourcephysics.drawing.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing.drawing2d.PlottingPanel2D;

/** A drawing panel with axes, a title and axis titles. */
public class ControlPlottingPanel extends ControlDrawingPanel {
  protected DrawingPanel2D createPanel() { return new PlottingPanel2D(); }
}
