package users.ehu.jma.oscillations.normal;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class normalTest {

  @Test
  void equalAndOppositeDisplacementsAreTheNormalModes() {
    normal m = new normal(new String[0]);
    double a = m.x1;
    // In phase: only Q1 moves, at the frequency sqrt(k) of the outer springs.
    m.x2 = a;
    m._method_for_kx2_action();
    for (int i = 0; i < 100; i++) m._step();
    assertEquals(10, m.t, 1e-9);
    assertEquals(Math.sqrt(2) * a * Math.cos(Math.sqrt(m.k) * m.t), m.Q1, 1e-4);
    assertEquals(0, m.Q2, 1e-9);
    // In opposition: only Q2 moves, and the middle spring adds to the stiffness: sqrt(k + 2 kk).
    m.x1 = a;
    m.x2 = -a;
    m._method_for_kx1_action();
    assertEquals(0, m.t);
    for (int i = 0; i < 100; i++) m._step();
    assertEquals(Math.sqrt(2) * a * Math.cos(Math.sqrt(m.k + 2 * m.kk) * m.t), m.Q2, 1e-4);
    assertEquals(0, m.Q1, 1e-9);
    assertEquals(m.sl + m.x1, m.pos1, 1e-12);
  }
}
