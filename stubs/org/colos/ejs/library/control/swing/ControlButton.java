// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import org.colos.ejs.library.control.TextFormat;
import org.opensourcephysics.tools.ResourceLoader;

/** A push button that runs its action. */
public class ControlButton extends ControlSwingElement {
  protected final JButton button = new JButton();
  private String text;
  private String image;

  public ControlButton() {
    button.setMargin(new java.awt.Insets(2, 4, 2, 4));
    button.addActionListener(e -> clicked());
  }

  public Component getComponent() { return button; }

  protected void clicked() { fireAction("action"); }

  protected void propertyChanged(String property, Object value) {
    switch (property) {
      case "text": text = (String) value; show(text, image); break;
      case "image": image = (String) value; show(text, image); break;
      case "mnemonic": setMnemonic((String) value); break;
      default: super.propertyChanged(property, value);
    }
  }

  /**
   * Shows the image, or where it can't be loaded the text, or else the image's base name in a small font
   * with no margins, so that it takes about the room of the image.
   */
  protected void show(String text, String image) {
    ImageIcon icon = ResourceLoader.getIcon(image);
    button.setIcon(icon);
    String label = text != null && !text.isEmpty() ? TextFormat.tex(text) : null;
    if (label == null && icon == null && image != null) {
      label = image.replaceAll(".*/", "").replaceAll("\\.[^.]*$", "");
      button.setMargin(new java.awt.Insets(0, 1, 0, 1));
      button.setFont(button.getFont().deriveFont(9f));
    }
    button.setText(label == null ? "" : label);
  }

  protected void setMnemonic(String mnemonic) {
    if (mnemonic != null && !mnemonic.isEmpty()) button.setMnemonic(Character.toUpperCase(mnemonic.charAt(0)));
  }
}
