// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;
import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.TextFormat;

/**
 * A radio button. The radio buttons of one parent panel form one group, so selecting one deselects the
 * others. A click that selects the button runs actionOff of the button that was selected before, then
 * actionOn of this one; a click on the selected button does nothing. Setting "selected" from the view
 * moves the selection without running actions.
 */
public class ControlRadioButton extends ControlSwingElement {
  /** The group of each parent element, and its members in the order they joined. */
  private static final Map<ControlElement, ButtonGroup> GROUPS = new WeakHashMap<>();
  private static final Map<ButtonGroup, List<ControlRadioButton>> MEMBERS = new WeakHashMap<>();

  protected final JRadioButton button = new JRadioButton();
  private ButtonGroup group;
  /** The selection the actions last reported; compared with the button's to find what changed. */
  private boolean selected;

  public ControlRadioButton() {
    button.addActionListener(e -> clicked());
  }

  public Component getComponent() { return button; }

  public ControlElement setProperty(String property, String value) {
    super.setProperty(property, value);
    if ("parent".equalsIgnoreCase(property)) joinGroup();
    return this;
  }

  /** Leaves the old group, if any, and joins the group of the current parent. */
  private void joinGroup() {
    if (group != null) {
      group.remove(button);
      MEMBERS.get(group).remove(this);
      group = null;
    }
    ControlElement parent = getParent();
    if (parent == null) return;
    group = GROUPS.computeIfAbsent(parent, p -> new ButtonGroup());
    group.add(button);
    MEMBERS.computeIfAbsent(group, g -> new ArrayList<>()).add(this);
    noteSelection();
  }

  /** Records the selection of every member of the group without running actions. */
  private void noteSelection() {
    if (group == null) selected = button.isSelected();
    else for (ControlRadioButton member : MEMBERS.get(group)) member.selected = member.button.isSelected();
  }

  private void clicked() {
    if (selected || !button.isSelected()) return;
    if (group != null) {
      for (ControlRadioButton member : new ArrayList<>(MEMBERS.get(group))) {
        if (member != this && member.selected && !member.button.isSelected()) {
          member.selected = false;
          member.fireAction("actionoff");
        }
      }
    }
    selected = true;
    fireAction("actionon");
  }

  protected void propertyChanged(String property, Object value) {
    switch (property) {
      case "selected": {
        boolean on = toBoolean(value);
        if (on) button.setSelected(true);
        else if (group != null && button.isSelected()) group.clearSelection();
        else button.setSelected(false);
        noteSelection();
        break;
      }
      case "text": button.setText(value == null ? "" : TextFormat.tex((String) value)); break;
      case "mnemonic": {
        String mnemonic = (String) value;
        if (mnemonic != null && !mnemonic.isEmpty()) button.setMnemonic(Character.toUpperCase(mnemonic.charAt(0)));
        break;
      }
      default: super.propertyChanged(property, value);
    }
  }
}
