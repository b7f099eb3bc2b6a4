// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import javax.swing.JLabel;
import org.colos.ejs.library.control.TextFormat;

/** A label showing a text (a "%variable%" text follows its variable). */
public class ControlLabel extends ControlSwingElement {
  private final JLabel label = new JLabel();

  public Component getComponent() { return label; }

  protected void propertyChanged(String property, Object value) {
    switch (property) {
      case "text": label.setText(value == null ? "" : TextFormat.tex(value.toString())); break;
      case "alignment": label.setHorizontalAlignment(ControlCheckBox.toAlignment(String.valueOf(value))); break;
      case "background":
        label.setOpaque(toColor(value) != null);
        super.propertyChanged(property, value);
        break;
      default: super.propertyChanged(property, value);
    }
  }
}
