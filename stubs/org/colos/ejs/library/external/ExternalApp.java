// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.external;

/** An external application whose initial conditions the model resets. */
public interface ExternalApp {
  void resetIC();
}
