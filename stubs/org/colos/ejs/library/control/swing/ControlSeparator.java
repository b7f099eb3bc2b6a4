// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

/** A separating line, horizontal unless its orientation is VERTICAL. */
public class ControlSeparator extends ControlSwingElement {
  private final JSeparator separator = new JSeparator();

  public Component getComponent() { return separator; }

  protected void propertyChanged(String property, Object value) {
    if (property.equals("orientation")) {
      separator.setOrientation(String.valueOf(value).trim().equalsIgnoreCase("VERTICAL")
          ? SwingConstants.VERTICAL : SwingConstants.HORIZONTAL);
      revalidate();
    } else {
      super.propertyChanged(property, value);
    }
  }
}
