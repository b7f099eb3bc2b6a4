// Stand-in for the outside simulation library: plain drawing, no renderer.
package org.opensourcephysics.displayejs;

/** A number of traces drawn together, each an InteractiveTrace. */
public class TraceSet extends ElementSet {
  public TraceSet() { super(InteractiveTrace::new); }
}
