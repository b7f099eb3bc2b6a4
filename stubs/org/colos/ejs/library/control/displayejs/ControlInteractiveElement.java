// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveElement;

/**
 * An element drawn in a drawing panel: position, size, colours, style, visibility. When enabled the user
 * can drag it: its x and y go back to their variables and the press, drag and release actions run
 * (the action runs on release). When it is not enabled but has a press action, a press and release on it
 * run the press, release and action methods, and it is not dragged.
 */
public abstract class ControlInteractiveElement extends ControlElement {
  protected final InteractiveElement element;

  protected ControlInteractiveElement(InteractiveElement element) {
    this.element = element;
    element.setListener((kind, x, y) -> {
      if (element.enabled) {
        userChanged("x", x);
        userChanged("y", y);
      }
      if (kind == 0) fireAction("pressaction");
      else if (kind == 1) { if (element.enabled) fireAction("dragaction"); }
      else {
        runAction("releaseaction");
        fireAction("action");
      }
    });
  }

  public Object getObject() { return element; }

  public ControlElement setProperty(String property, String value) {
    if (property.equalsIgnoreCase("pressaction")) element.pressable = value != null;
    return super.setProperty(property, value);
  }

  protected void propertyChanged(String property, Object value) { applyTo(element, property, value); }

  private final double[] size = new double[3], scale = { 1, 1, 1 };

  /**
   * For elements drawn at each size times its scale: takes sizex, sizey, sizez, scalex, scaley or scalez
   * and sets the drawn sizes. Returns whether the property was one of them.
   */
  protected boolean sizeTimesScale(String property, Object value) {
    int axis = property.charAt(property.length() - 1) - 'x';
    boolean isSize = property.length() == 5 && property.startsWith("size");
    if (axis < 0 || axis > 2 || !(isSize || property.length() == 6 && property.startsWith("scale"))) return false;
    (isSize ? size : scale)[axis] = toDouble(value);
    element.sizex = size[0] * scale[0];
    element.sizey = size[1] * scale[1];
    element.sizez = size[2] * scale[2];
    return true;
  }

  /** Applies a value of one of the common drawable properties to an element. */
  static void applyTo(InteractiveElement element, String property, Object value) {
    switch (property) {
      case "x": element.x = toDouble(value); break;
      case "y": element.y = toDouble(value); break;
      case "z": element.z = toDouble(value); break;
      case "sizex": element.sizex = toDouble(value); break;
      case "sizey": element.sizey = toDouble(value); break;
      case "sizez": element.sizez = toDouble(value); break;
      case "visible": element.visible = toBoolean(value); break;
      case "enabled": element.enabled = toBoolean(value); break;
      case "color": element.color = toColor(value); break;
      case "secondarycolor": element.secondaryColor = toColor(value); break;
      case "style": element.style = String.valueOf(value); break;
      case "elementposition": element.position = String.valueOf(value); break;
      default: break;
    }
  }
}
