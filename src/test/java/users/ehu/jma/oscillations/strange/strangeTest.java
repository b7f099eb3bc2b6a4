package users.ehu.jma.oscillations.strange;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class strangeTest {

  @Test
  void rodTurnsAtRateSetByEnergy() {
    strange m = new strange(new String[0]);
    // Kinetic energy only: E = θ'²/2 for unit masses on a unit rod, so E = 2 turns it at 2 rad per unit time.
    m.E = 2;
    m._method_for_Energy_action();
    for (int i = 0; i < 100; i++) m._step();
    assertEquals(5, m.t, 1e-9);
    assertEquals(Math.cos(10), m.x, 1e-9);
    assertEquals(Math.sin(10), m.y, 1e-9);
    // A new energy keeps the masses where they are and restarts the time.
    double x = m.x, y = m.y;
    m.E = 0.5;
    m._method_for_Energy_action();
    assertEquals(0, m.t, 0);
    for (int i = 0; i < 20; i++) m._step();
    assertEquals(Math.cos(10 + 1), m.x, 1e-9);
    assertEquals(Math.sin(10 + 1), m.y, 1e-9);
    assertEquals(1, x*x + y*y, 1e-12);
    m._onExit();
  }
}
