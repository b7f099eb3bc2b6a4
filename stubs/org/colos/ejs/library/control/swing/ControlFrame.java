// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.swing;

import java.awt.Window;
import javax.swing.JFrame;
import javax.swing.WindowConstants;

/** A top-level window. Closing it runs its onExit action and, with exit=true, ends the program. */
public class ControlFrame extends ControlWindow {
  private final JFrame frame = new JFrame();
  private boolean exit;

  public ControlFrame() {
    frame.setContentPane(content);
    frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    listen();
  }

  protected Window getWindow() { return frame; }

  protected void propertyChanged(String property, Object value) {
    switch (property) {
      case "title": frame.setTitle(org.colos.ejs.library.control.TextFormat.tex((String) value)); break;
      case "exit": exit = toBoolean(value); break;
      case "resizable": frame.setResizable(toBoolean(value)); break;
      default: super.propertyChanged(property, value);
    }
  }

  protected void closedByUser() {
    runAction("onexit");
    frame.dispose();
    if (exit) System.exit(0);
  }
}
