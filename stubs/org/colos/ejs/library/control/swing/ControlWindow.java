// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import javax.swing.JPanel;

/**
 * A frame or dialog. With waitForReset it is shown only once the view has been reset. Its content can be
 * captured into an applet, and then the window itself stays hidden.
 */
public abstract class ControlWindow extends ControlSwingElement {
  protected final JPanel content = new JPanel(new BorderLayout());
  private boolean waitForReset;
  private boolean wasReset;
  private boolean wantVisible;
  private boolean captured;

  protected abstract Window getWindow();

  /** What closing the window by its button does. */
  protected abstract void closedByUser();

  protected void listen() {
    getWindow().addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) { closedByUser(); }
    });
  }

  public Component getComponent() { return getWindow(); }
  protected Container getContainer() { return content; }

  protected void propertyChanged(String property, Object value) {
    Window window = getWindow();
    switch (property) {
      case "waitforreset": waitForReset = toBoolean(value); break;
      case "visible":
        wantVisible = toBoolean(value);
        if (!captured && (wasReset || !waitForReset)) window.setVisible(wantVisible);
        break;
      case "size": {
        double[] size = toNumbers(value);
        window.setSize((int) size[0], (int) size[1]);
        break;
      }
      case "location": {
        double[] at = toNumbers(value);
        window.setLocation((int) at[0], (int) at[1]);
        break;
      }
      case "background":
        if (toColor(value) != null) content.setBackground(toColor(value));
        break;
      default: super.propertyChanged(property, value);
    }
  }

  protected void resetDone() {
    if (!wasReset && !captured) getWindow().setVisible(wantVisible);
    wasReset = true;
  }

  /** Takes the content out of the window, which is not shown any more. */
  public Component capture() {
    captured = true;
    getWindow().setVisible(false);
    getWindow().remove(content);
    return content;
  }
}
