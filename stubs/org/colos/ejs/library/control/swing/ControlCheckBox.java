// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.SwingConstants;
import org.colos.ejs.library.control.TextFormat;

/**
 * A check box showing a boolean variable. A click writes the new state back to the variable, then runs
 * the action and, after it, actionOn or actionOff. Setting "selected" or the variable from the view
 * changes the state without running actions; "selected" is only the initial state of a bound box.
 */
public class ControlCheckBox extends ControlSwingElement {
  protected final AbstractButton button;

  public ControlCheckBox() { this(new JCheckBox()); }

  protected ControlCheckBox(AbstractButton button) {
    this.button = button;
    button.addActionListener(e -> clicked());
  }

  public Component getComponent() { return button; }

  private void clicked() {
    boolean on = button.isSelected();
    userChanged("variable", on);
    if (!control.isUpdateSimulation()) return;
    runAction("action");
    runAction(on ? "actionon" : "actionoff");
    fireAction(null);
  }

  protected void propertyChanged(String property, Object value) {
    switch (property) {
      case "variable": button.setSelected(toBoolean(value)); break;
      case "selected":
        // Only the initial state: a bound variable shows again on the next update.
        button.setSelected(toBoolean(value));
        forgetShown("variable");
        break;
      case "text": button.setText(value == null ? "" : TextFormat.tex((String) value)); break;
      case "mnemonic": {
        String mnemonic = (String) value;
        if (mnemonic != null && !mnemonic.isEmpty()) button.setMnemonic(Character.toUpperCase(mnemonic.charAt(0)));
        break;
      }
      case "alignment": button.setHorizontalAlignment(toAlignment(String.valueOf(value))); break;
      default: super.propertyChanged(property, value);
    }
  }

  /** CENTER, LEFT, RIGHT, LEADING or TRAILING as a SwingConstants value. */
  static int toAlignment(String alignment) {
    switch (alignment.trim().toUpperCase()) {
      case "LEFT": return SwingConstants.LEFT;
      case "RIGHT": return SwingConstants.RIGHT;
      case "TRAILING": return SwingConstants.TRAILING;
      case "LEADING": return SwingConstants.LEADING;
      default: return SwingConstants.CENTER;
    }
  }
}
