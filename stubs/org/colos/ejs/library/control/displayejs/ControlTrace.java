// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveTrace;

/** A trace: on every update it adds its (x, y, z) point; reset() clears it. */
public class ControlTrace extends ControlInteractiveElement {
  private final InteractiveTrace trace;

  public ControlTrace() {
    super(new InteractiveTrace());
    trace = (InteractiveTrace) element;
  }

  protected void propertyChanged(String property, Object value) {
    switch (property) {
      case "maxpoints": trace.maxPoints = toInt(value); break;
      case "connected": trace.connected = toBoolean(value); break;
      case "norepeat": trace.noRepeat = toBoolean(value); break;
      case "active": trace.active = toBoolean(value); break;
      default: super.propertyChanged(property, value);
    }
  }

  protected void updated() { trace.addPoint(trace.x, trace.y, trace.z); }

  public void reset() { trace.clear(); }
}
