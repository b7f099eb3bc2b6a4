// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.displayejs;

import java.util.LinkedHashMap;
import java.util.Map;
import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;
import org.opensourcephysics.displayejs.TraceSet;

/**
 * elementNumber traces: on every update trace i adds the point (x[i], y[i], z[i]) of the bound arrays.
 * Other properties are an array (one entry per trace) or one value for all; reset() clears them.
 */
public class ControlTraceSet extends ControlElement {
  private final TraceSet set = new TraceSet();
  private final Map<String, Object> values = new LinkedHashMap<>();

  public Object getObject() { return set; }

  protected void propertyChanged(String property, Object value) {
    if (property.equals("elementnumber")) {
      int n = Math.max(0, toInt(value));
      if (n == set.getNumberOfElements()) return;
      set.setNumberOfElements(n);
      for (Map.Entry<String, Object> entry : values.entrySet()) applyToAll(entry.getKey(), entry.getValue());
      return;
    }
    values.put(property, value);
    applyToAll(property, value);
  }

  private void applyToAll(String property, Object value) {
    for (int i = 0; i < set.getNumberOfElements(); i++) {
      Object v = entry(value, i);
      if (v == null) continue;
      InteractiveTrace trace = (InteractiveTrace) set.elementAt(i);
      switch (property) {
        case "color": trace.color = toColor(v); break;
        case "connected": trace.connected = toBoolean(v); break;
        case "norepeat": trace.noRepeat = toBoolean(v); break;
        case "maxpoints": trace.maxPoints = toInt(v); break;
        case "visible": trace.visible = toBoolean(v); break;
        default: break;
      }
    }
  }

  private static Object entry(Object value, int i) {
    if (value instanceof double[]) return i < ((double[]) value).length ? ((double[]) value)[i] : null;
    if (value instanceof boolean[]) return i < ((boolean[]) value).length ? ((boolean[]) value)[i] : null;
    if (value instanceof Object[]) return i < ((Object[]) value).length ? ((Object[]) value)[i] : null;
    return value;
  }

  protected void updated() {
    Object xs = values.get("x"), ys = values.get("y"), zs = values.get("z");
    for (int i = 0; i < set.getNumberOfElements(); i++) {
      Object x = entry(xs, i), y = entry(ys, i), z = entry(zs, i);
      if (x == null || y == null) continue;
      ((InteractiveTrace) set.elementAt(i)).addPoint(toDouble(x), toDouble(y), z == null ? 0 : toDouble(z));
    }
  }

  public void reset() {
    for (int i = 0; i < set.getNumberOfElements(); i++) ((InteractiveTrace) set.elementAt(i)).clear();
  }
}
