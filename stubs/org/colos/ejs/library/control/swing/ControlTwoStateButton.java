// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.swing;

import java.awt.Color;

/**
 * A button with two states, picked by its boolean variable. In the "on" state (variable true) it shows
 * the "on" image and text and a click runs actionOn; otherwise the "off" ones and actionOff. A click
 * writes the other state back to the variable.
 */
public class ControlTwoStateButton extends ControlButton {
  private boolean on = true;
  private String textOn, textOff, imageOn, imageOff, mnemonicOn, mnemonicOff;
  private Color background, backgroundOff, foreground, foregroundOff;

  protected void clicked() {
    boolean wasOn = on;
    on = !on;
    refreshState();
    userChanged("variable", on);
    fireAction(wasOn ? "actionon" : "actionoff");
  }

  protected void propertyChanged(String property, Object value) {
    switch (property) {
      case "variable": on = toBoolean(value); break;
      case "texton": textOn = (String) value; break;
      case "textoff": textOff = (String) value; break;
      case "imageon": imageOn = (String) value; break;
      case "imageoff": imageOff = (String) value; break;
      case "mnemonicon": mnemonicOn = (String) value; break;
      case "mnemonicoff": mnemonicOff = (String) value; break;
      case "background": background = toColor(value); break;
      case "backgroundoff": backgroundOff = toColor(value); break;
      case "foreground": foreground = toColor(value); break;
      case "foregroundoff": foregroundOff = toColor(value); break;
      default: super.propertyChanged(property, value); return;
    }
    refreshState();
  }

  private void refreshState() {
    show(on ? textOn : textOff, on ? imageOn : imageOff);
    setMnemonic(on ? mnemonicOn : mnemonicOff);
    Color back = on ? background : backgroundOff;
    Color fore = on ? foreground : foregroundOff;
    if (back != null) button.setBackground(back);
    if (fore != null) button.setForeground(fore);
  }
}
