// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveParticle;

/** A set of particles. */
public class ControlParticleSet extends ControlElementSet {
  public ControlParticleSet() { super(InteractiveParticle::new); }
}
