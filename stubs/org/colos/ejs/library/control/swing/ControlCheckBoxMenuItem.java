// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.swing;

import java.awt.Toolkit;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.KeyStroke;

/** A check box menu item: behaves as a check box, with a keyboard accelerator (the menu key and a letter). */
public class ControlCheckBoxMenuItem extends ControlCheckBox {
  public ControlCheckBoxMenuItem() { super(new JCheckBoxMenuItem()); }

  protected void propertyChanged(String property, Object value) {
    if (property.equals("accelerator")) {
      String key = value == null ? "" : value.toString().trim();
      KeyStroke stroke = key.length() == 1
          ? KeyStroke.getKeyStroke(Character.toUpperCase(key.charAt(0)), Toolkit.getDefaultToolkit().getMenuShortcutKeyMaskEx())
          : KeyStroke.getKeyStroke(key);
      ((JCheckBoxMenuItem) button).setAccelerator(stroke);
    } else {
      super.propertyChanged(property, value);
    }
  }
}
