// Stand-in for the outside simulation library: only what this project calls.
package org.opensourcephysics.display;

/** Run-time settings that the programs set at start-up. */
public class OSPRuntime {
  public static boolean javaLookAndFeel;
  public static boolean appletMode;
}
