// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.TextFormat;

/**
 * An element shown by a Swing component. Handles the properties all of them share (parent, position,
 * visible, enabled, size, colours, font, tooltip) and, for containers, the layout and the children.
 */
public abstract class ControlSwingElement extends ControlElement {
  private String position = "center";

  /** The component placed in the parent. */
  public abstract Component getComponent();

  /** The container that holds the children, or null if this element holds none. */
  protected Container getContainer() { return null; }

  public Object getObject() { return getComponent(); }

  protected boolean constraintsBeforeAction() { return true; }

  protected void propertyChanged(String property, Object value) {
    Component c = getComponent();
    switch (property) {
      case "position":
        position = String.valueOf(value).toLowerCase();
        if (getParent() instanceof ControlSwingElement) ((ControlSwingElement) getParent()).placeAgain(this);
        break;
      case "visible": c.setVisible(toBoolean(value)); revalidate(); break;
      case "enabled": c.setEnabled(toBoolean(value)); break;
      case "background": if (toColor(value) != null) c.setBackground(toColor(value)); break;
      case "foreground": if (toColor(value) != null) c.setForeground(toColor(value)); break;
      case "font": c.setFont(toFont(String.valueOf(value))); break;
      case "tooltip": if (c instanceof JComponent) ((JComponent) c).setToolTipText(TextFormat.tex((String) value)); break;
      case "size": {
        double[] size = toNumbers(value);
        Dimension preferred = c.getPreferredSize();
        c.setPreferredSize(new Dimension(size[0] > 0 ? (int) size[0] : preferred.width,
            size.length > 1 && size[1] > 0 ? (int) size[1] : preferred.height));
        revalidate();
        break;
      }
      case "layout": {
        Container container = getContainer();
        if (container != null) container.setLayout(toLayout(String.valueOf(value), container));
        break;
      }
      default: break;
    }
  }

  /** The BorderLayout constraint for this element's position. */
  private Object constraint() {
    switch (position) {
      case "north": return BorderLayout.NORTH;
      case "south": return BorderLayout.SOUTH;
      case "east": return BorderLayout.EAST;
      case "west": return BorderLayout.WEST;
      default: return BorderLayout.CENTER;
    }
  }

  protected void addChild(ControlElement child) {
    Container container = getContainer();
    if (container == null || !(child instanceof ControlSwingElement)) return;
    Component component = ((ControlSwingElement) child).getComponent();
    if (container.getLayout() instanceof BorderLayout) container.add(component, ((ControlSwingElement) child).constraint());
    else container.add(component);
    revalidate();
  }

  /** A child's position changed: in a border layout it moves to its new place. */
  private void placeAgain(ControlSwingElement child) {
    Container container = getContainer();
    Component component = child.getComponent();
    if (container == null || !(container.getLayout() instanceof BorderLayout) || component.getParent() != container) return;
    container.remove(component);
    container.add(component, child.constraint());
    revalidate();
  }

  protected void removeChild(ControlElement child) {
    Container container = getContainer();
    if (container != null && child instanceof ControlSwingElement) container.remove(((ControlSwingElement) child).getComponent());
  }

  protected void revalidate() {
    Component c = getComponent();
    c.revalidate();
    c.repaint();
  }

  /** "border[:h,v]", "grid:rows,cols,h,v", "hbox", "vbox" or "flow:align,h,v". */
  static LayoutManager toLayout(String spec, Container container) {
    String[] parts = spec.split(":", 2);
    String kind = parts[0].trim().toLowerCase();
    String[] args = parts.length > 1 ? parts[1].split(",") : new String[0];
    int[] n = new int[4];
    for (int i = 0; i < args.length && i < 4; i++) n[i] = args[i].trim().matches("-?\\d+") ? Integer.parseInt(args[i].trim()) : 0;
    switch (kind) {
      case "grid":
        if (n[0] == 0 && n[1] == 0) n[0] = 1;
        return new GridLayout(n[0], n[1], n[2], n[3]);
      case "hbox": return new BoxLayout(container, BoxLayout.X_AXIS);
      case "vbox": return new BoxLayout(container, BoxLayout.Y_AXIS);
      case "flow": {
        String align = args.length > 0 ? args[0].trim().toLowerCase() : "center";
        int a = align.equals("left") ? FlowLayout.LEFT : align.equals("right") ? FlowLayout.RIGHT : FlowLayout.CENTER;
        return new FlowLayout(a, args.length > 1 ? n[1] : 5, args.length > 2 ? n[2] : 5);
      }
      default: return new BorderLayout(n[0], n[1]);
    }
  }

  /** "Dialog,BOLD,12". */
  static java.awt.Font toFont(String spec) {
    String[] parts = spec.split(",");
    int style = java.awt.Font.PLAIN;
    String s = parts.length > 1 ? parts[1].trim().toUpperCase() : "PLAIN";
    if (s.contains("BOLD")) style |= java.awt.Font.BOLD;
    if (s.contains("ITALIC")) style |= java.awt.Font.ITALIC;
    return new java.awt.Font(parts[0].trim(), style, parts.length > 2 ? toInt(parts[2]) : 12);
  }
}
