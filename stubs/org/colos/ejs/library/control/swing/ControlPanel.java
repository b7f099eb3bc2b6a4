// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import javax.swing.BorderFactory;
import javax.swing.JPanel;

/** A panel that lays out its children. */
public class ControlPanel extends ControlSwingElement {
  private final JPanel panel = new JPanel(new BorderLayout());

  public Component getComponent() { return panel; }
  protected Container getContainer() { return panel; }

  protected void propertyChanged(String property, Object value) {
    switch (property) {
      case "bordertype": panel.setBorder(BorderFactory.createEtchedBorder()); break;
      case "border": {
        double[] b = toNumbers(value);
        panel.setBorder(BorderFactory.createEmptyBorder((int) b[0], (int) b[1], (int) b[2], (int) b[3]));
        break;
      }
      default: super.propertyChanged(property, value);
    }
  }
}
