// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.displayejs;

import javax.swing.ImageIcon;
import org.opensourcephysics.displayejs.InteractiveImage;
import org.opensourcephysics.tools.ResourceLoader;

/** An image in a drawing panel, found through the ResourceLoader (a blank rectangle when missing). */
public class ControlImage extends ControlInteractiveElement {
  public ControlImage() { super(new InteractiveImage()); }

  protected void propertyChanged(String property, Object value) {
    InteractiveImage image = (InteractiveImage) element;
    switch (property) {
      case "image": {
        ImageIcon icon = ResourceLoader.getIcon(value == null ? null : value.toString());
        image.image = icon == null ? null : icon.getImage();
        break;
      }
      case "truesize": image.trueSize = toBoolean(value); break;
      default: super.propertyChanged(property, value);
    }
  }
}
