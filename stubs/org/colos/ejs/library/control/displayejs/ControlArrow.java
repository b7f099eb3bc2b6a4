// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveArrow;

/** An arrow from (x, y) along (sizex, sizey), each size multiplied by its scale; style SEGMENT or ARROW. */
public class ControlArrow extends ControlInteractiveElement {
  private double sizex, sizey, sizez, scalex = 1, scaley = 1, scalez = 1;

  public ControlArrow() { super(new InteractiveArrow()); }

  protected void propertyChanged(String property, Object value) {
    switch (property) {
      case "sizex": sizex = toDouble(value); break;
      case "sizey": sizey = toDouble(value); break;
      case "sizez": sizez = toDouble(value); break;
      case "scalex": scalex = toDouble(value); break;
      case "scaley": scaley = toDouble(value); break;
      case "scalez": scalez = toDouble(value); break;
      case "stroke": ((InteractiveArrow) element).stroke = (float) toDouble(value); return;
      default: super.propertyChanged(property, value); return;
    }
    element.sizex = sizex * scalex;
    element.sizey = sizey * scaley;
    element.sizez = sizez * scalez;
  }
}
