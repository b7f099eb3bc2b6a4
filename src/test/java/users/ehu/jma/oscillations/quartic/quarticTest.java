package users.ehu.jma.oscillations.quartic;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class quarticTest {

  /** Energy of q'' = -q(1 - L/sqrt(q^2+1)): v^2/2 + q^2/2 - L sqrt(q^2+1). */
  private static double energy(quartic m) {
    return m.v * m.v / 2 + m.q * m.q / 2 - m.L * Math.sqrt(m.q * m.q + 1);
  }

  @Test
  void oscillatesWithConstantEnergyAndResets() throws Exception {
    quartic m = new quartic(new String[0]);
    // The user types a new spring length into its field and presses Enter.
    javax.swing.JTextField length = m._view.Length;
    javax.swing.SwingUtilities.invokeAndWait(() -> { length.setText("L = 0.8"); length.postActionEvent(); });
    assertEquals(0.8, m.L, 1e-12);
    m.q = 0.5;
    double e0 = energy(m);
    double qmin = m.q;
    for (int i = 0; i < 400; i++) {
      m._step();
      qmin = Math.min(qmin, m.q);
    }
    assertEquals(40, m.t, 1e-9);
    assertEquals(e0, energy(m), 1e-4);
    // The potential is even, so the bead swings to the mirror point.
    assertEquals(-0.5, qmin, 1e-2);
    double[] drawn = ((org.opensourcephysics.displayejs.InteractiveTrace) m._view.getElement("Orbit").getObject()).getBounds();
    assertEquals(1, drawn[1] - drawn[0], 2e-2);
    m._reset();
    assertEquals(0, m.q, 0);
    assertEquals(1, m.L, 0);
    drawn = ((org.opensourcephysics.displayejs.InteractiveTrace) m._view.getElement("Orbit").getObject()).getBounds();
    assertEquals(0, drawn[1] - drawn[0], 0);
  }
}
