// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import javax.swing.JSplitPane;
import org.colos.ejs.library.control.ControlElement;

/**
 * A split pane: the first child goes left (top when VERTICAL), the second right (bottom). A half that is
 * shown again gets its share back, as at the start.
 */
public class ControlSplitPanel extends ControlSwingElement {
  private final JSplitPane split = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT);

  public ControlSplitPanel() { split.setResizeWeight(0.5); }

  public Component getComponent() { return split; }

  protected void addChild(ControlElement child) {
    if (!(child instanceof ControlSwingElement)) return;
    Component component = ((ControlSwingElement) child).getComponent();
    component.addComponentListener(new ComponentAdapter() {
      public void componentShown(ComponentEvent e) { split.resetToPreferredSizes(); }
    });
    if (split.getLeftComponent() == null) split.setLeftComponent(component);
    else split.setRightComponent(component);
    revalidate();
  }

  protected void removeChild(ControlElement child) {
    if (child instanceof ControlSwingElement) split.remove(((ControlSwingElement) child).getComponent());
  }

  protected void propertyChanged(String property, Object value) {
    switch (property) {
      case "orientation":
        split.setOrientation("VERTICAL".equalsIgnoreCase(String.valueOf(value)) ? JSplitPane.VERTICAL_SPLIT : JSplitPane.HORIZONTAL_SPLIT);
        break;
      case "expandable": split.setOneTouchExpandable(toBoolean(value)); break;
      default: super.propertyChanged(property, value);
    }
  }
}
