// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.swing;

import java.awt.Color;
import java.awt.Component;
import javax.swing.JTextField;
import org.colos.ejs.library.control.TextFormat;

/**
 * A text field that shows its number variable in its format. Pressing Enter writes the typed number
 * back to the variable and runs the action (nothing, when the field is not editable); while the user types,
 * the field turns yellow.
 */
public class ControlNumberField extends ControlSwingElement {
  protected final JTextField field = new JTextField(6);
  private TextFormat format = new TextFormat("0.###");
  private double value;
  private Color background = Color.white;

  public ControlNumberField() {
    field.setBackground(background);
    field.setMinimumSize(field.getPreferredSize());
    field.addActionListener(e -> entered());
    field.addKeyListener(new java.awt.event.KeyAdapter() {
      public void keyTyped(java.awt.event.KeyEvent e) {
        if (field.isEditable() && e.getKeyChar() != '\n') field.setBackground(Color.yellow);
      }
    });
  }

  public Component getComponent() { return field; }

  /** The typed value, or NaN when the text holds no number. */
  protected double typedValue() { return TextFormat.parse(field.getText()); }

  protected void entered() {
    if (!field.isEditable()) return;
    double typed = typedValue();
    field.setBackground(background);
    if (Double.isNaN(typed)) {
      show();
      return;
    }
    value = typed;
    show();
    userChanged("variable", value);
    fireAction("action");
  }

  protected void propertyChanged(String property, Object v) {
    switch (property) {
      case "variable": case "value": value = toDouble(v); show(); break;
      case "format": format = new TextFormat((String) v); show(); break;
      case "editable": field.setEditable(toBoolean(v)); break;
      case "background":
        if (toColor(v) != null) background = toColor(v);
        field.setBackground(background);
        break;
      default: super.propertyChanged(property, v);
    }
  }

  /** Shows the value; the field widens when the text would not fit. */
  private void show() {
    String text = format.format(value);
    field.setText(text);
    int columns = (3 * text.length() + 3) / 4;
    if (columns > field.getColumns()) {
      field.setColumns(columns);
      field.setMinimumSize(field.getPreferredSize());
      revalidate();
    }
  }
}
