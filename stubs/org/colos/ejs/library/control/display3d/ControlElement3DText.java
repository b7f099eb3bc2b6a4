// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.display3d;

import org.colos.ejs.library.control.TextFormat;
import org.opensourcephysics.display3d.core.ElementText;

/** A text in a 3D panel, in the line colour. */
public class ControlElement3DText extends ControlElement3D {
  public ControlElement3DText() { super(new ElementText()); }

  protected void propertyChanged(String property, Object value) {
    ElementText text = (ElementText) element;
    switch (property) {
      case "text": text.text = TextFormat.tex(String.valueOf(value)); break;
      case "font": text.font = java.awt.Font.decode(String.valueOf(value).replace(',', '-')); break;
      default: super.propertyChanged(property, value);
    }
  }
}
