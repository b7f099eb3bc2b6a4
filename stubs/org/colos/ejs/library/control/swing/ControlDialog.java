// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.swing;

import java.awt.Window;
import javax.swing.JDialog;
import javax.swing.WindowConstants;

/** A secondary window, shown and hidden through its visible property; closing it writes false back. */
public class ControlDialog extends ControlWindow {
  private final JDialog dialog = new JDialog();

  public ControlDialog() {
    dialog.setContentPane(content);
    dialog.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    listen();
  }

  protected Window getWindow() { return dialog; }

  protected void propertyChanged(String property, Object value) {
    switch (property) {
      case "title": dialog.setTitle(org.colos.ejs.library.control.TextFormat.tex((String) value)); break;
      case "resizable": dialog.setResizable(toBoolean(value)); break;
      default: super.propertyChanged(property, value);
    }
  }

  protected void closedByUser() {
    dialog.setVisible(false);
    userChanged("visible", false);
    fireAction(null);
  }
}
