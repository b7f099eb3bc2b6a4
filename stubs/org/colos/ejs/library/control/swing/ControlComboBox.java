// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import javax.swing.JComboBox;

/**
 * A combo box of the options "a;b;c". It shows the option equal to its String variable; choosing one
 * writes it back to the variable and runs the action.
 */
public class ControlComboBox extends ControlSwingElement {
  private final JComboBox<String> combo = new JComboBox<>();
  private boolean showing;
  private String value;

  public ControlComboBox() {
    combo.addActionListener(e -> chosen());
  }

  public Component getComponent() { return combo; }

  private void chosen() {
    if (showing || combo.getSelectedItem() == null) return;
    String chosen = combo.getSelectedItem().toString();
    if (chosen.equals(value)) return;
    value = chosen;
    userChanged("variable", value);
    fireAction("action");
  }

  protected void propertyChanged(String property, Object v) {
    switch (property) {
      case "options":
        showing = true;
        combo.removeAllItems();
        if (v != null) for (String option : v.toString().split(";")) combo.addItem(option);
        showing = false;
        show();
        break;
      case "variable": value = v == null ? null : v.toString(); show(); break;
      default: super.propertyChanged(property, v);
    }
  }

  private void show() {
    showing = true;
    if (value != null) combo.setSelectedItem(value);
    showing = false;
  }
}
