// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.swing;

import net.objecthunter.exp4j.ExpressionBuilder;
import org.colos.ejs.library.control.TextFormat;

/**
 * A number field whose typed text may be an arithmetic expression such as "2*pi/3" (after the format's
 * "name = ", if it was kept).
 */
public class ControlParsedNumberField extends ControlNumberField {
  protected double typedValue() {
    String text = field.getText();
    String expression = text.substring(text.lastIndexOf('=') + 1).trim();
    try {
      return new ExpressionBuilder(expression).build().evaluate();
    } catch (RuntimeException e) {
      return TextFormat.parse(text);
    }
  }
}
