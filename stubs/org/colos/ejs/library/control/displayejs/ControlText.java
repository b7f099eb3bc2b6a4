// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.TextFormat;
import org.opensourcephysics.displayejs.InteractiveText;

/** A text in a drawing panel (a "%variable%" text follows its variable). */
public class ControlText extends ControlInteractiveElement {
  public ControlText() { super(new InteractiveText()); }

  protected void propertyChanged(String property, Object value) {
    InteractiveText text = (InteractiveText) element;
    switch (property) {
      case "text": text.text = value == null ? "" : TextFormat.tex(value.toString()); break;
      case "font": {
        String[] parts = String.valueOf(value).split(",");
        String s = parts.length > 1 ? parts[1].trim().toUpperCase() : "PLAIN";
        int style = (s.contains("BOLD") ? java.awt.Font.BOLD : 0) | (s.contains("ITALIC") ? java.awt.Font.ITALIC : 0);
        text.font = new java.awt.Font(parts[0].trim(), style, parts.length > 2 ? toInt(parts[2]) : 12);
        break;
      }
      case "angle": text.angle = toDouble(value); break;
      default: super.propertyChanged(property, value);
    }
  }
}
