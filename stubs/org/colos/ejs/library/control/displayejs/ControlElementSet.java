// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.displayejs;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveElement;

/**
 * A set of elementNumber drawables of one kind. Each property is an array (one entry per element) or a
 * single value for all of them. Dragging element i writes its position into the i-th entries of the
 * arrays bound to x and y, the index into elementSelected, and runs the press, drag and release actions.
 */
public abstract class ControlElementSet extends ControlElement {
  protected final ElementSet set;
  private final Map<String, Object> values = new LinkedHashMap<>();

  protected ControlElementSet(Supplier<InteractiveElement> factory) {
    set = new ElementSet(factory);
    set.setListener(this::dragged);
  }

  public Object getObject() { return set; }

  protected void propertyChanged(String property, Object value) {
    if (property.equals("elementnumber")) {
      int n = Math.max(0, toInt(value));
      if (n == set.getNumberOfElements()) return;
      set.setNumberOfElements(n);
      for (Map.Entry<String, Object> entry : values.entrySet()) applyToAll(entry.getKey(), entry.getValue());
      return;
    }
    if (property.equals("elementselected")) return;
    values.put(property, value);
    applyToAll(property, value);
    if (property.startsWith("scale")) applyToAll("size" + property.substring(5), values.get("size" + property.substring(5)));
  }

  private void applyToAll(String property, Object value) {
    if (value == null) return;
    for (int i = 0; i < set.getNumberOfElements(); i++) {
      Object v = entry(value, i);
      if (v != null) apply(set.elementAt(i), property, v);
    }
  }

  /** The value for element i: the i-th entry of an array (none past its end), or the single value. */
  private static Object entry(Object value, int i) {
    if (value instanceof double[]) return i < ((double[]) value).length ? ((double[]) value)[i] : null;
    if (value instanceof boolean[]) return i < ((boolean[]) value).length ? ((boolean[]) value)[i] : null;
    if (value instanceof Object[]) return i < ((Object[]) value).length ? ((Object[]) value)[i] : null;
    return value;
  }

  private double scale(String property) {
    Object s = values.get(property);
    return s == null || s.getClass().isArray() ? 1 : toDouble(s);
  }

  /** Applies one value to one element. */
  protected void apply(InteractiveElement element, String property, Object value) {
    if (property.startsWith("size")) value = toDouble(value) * scale("scale" + property.substring(4));
    ControlInteractiveElement.applyTo(element, property, value);
  }


  private void dragged(int index, int kind, double x, double y) {
    userChanged("elementselected", index);
    userChanged("x", withEntry("x", index, x));
    userChanged("y", withEntry("y", index, y));
    if (kind == 0) fireAction("pressaction");
    else if (kind == 1) fireAction("dragaction");
    else {
      runAction("releaseaction");
      fireAction("action");
    }
  }

  /** A copy of the array bound to the property with entry index changed, or the value itself. */
  private Object withEntry(String property, int index, double v) {
    Object value = values.get(property);
    if (!(value instanceof double[])) return v;
    double[] array = ((double[]) value).clone();
    if (index < array.length) array[index] = v;
    values.put(property, array);
    return array;
  }
}
