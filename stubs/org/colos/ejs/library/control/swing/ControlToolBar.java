// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.Container;
import javax.swing.JToolBar;

/** A tool bar that holds other elements, laid out by its layout property. */
public class ControlToolBar extends ControlSwingElement {
  private final JToolBar toolBar = new JToolBar();

  public ControlToolBar() { toolBar.setFloatable(false); }

  public Component getComponent() { return toolBar; }
  protected Container getContainer() { return toolBar; }
}
