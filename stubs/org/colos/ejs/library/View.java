// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

/** A simulation's view: the elements by name, and the hooks that move values between model and view. */
public interface View {
  ControlElement getElement(String name);
  void read();
  void read(String variable);
  void propagateValues();
  void reset();
}
