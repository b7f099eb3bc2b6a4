package users.ehu.jma.oscillations.phasors;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class phasorsTest {

  // x'' + 2γx' + w²x - f for both the real and the imaginary part
  private static void assertSolves(phasors m) {
    assertEquals(m.fx, m.ax + 2*m.gamma*m.vx + m.w*m.w*m.x, 1e-9);
    assertEquals(m.fy, m.ay + 2*m.gamma*m.vy + m.w*m.w*m.y, 1e-9);
  }

  @Test
  void phasorsSolveTheDrivenOscillatorAndReachTheSteadyState() {
    phasors m = new phasors(new String[0]);
    m.w = 1;
    m.gamma = 0.1;
    m.F = 0.5;
    m.W = 0.5;
    m._method_for_W_action();
    assertEquals(1, m.x, 1e-12);
    for (int i = 0; i < 2000; i++) {
      m._step();
      if (i % 100 == 0) assertSolves(m);
    }
    assertEquals(100, m.t, 1e-9);
    // The transient has decayed as e^{-γt}: only the steady state F/√((w² - W²)² + 4γ²W²) is left.
    assertEquals(0.5/Math.sqrt(0.75*0.75 + 4*0.01*0.25), Math.hypot(m.x, m.y), 1e-4);
    // Overdamped, and resonant without damping: still solutions, starting from the present z.
    double x = m.x, y = m.y;
    m.gamma = 2;
    m._method_for_gamma_action();
    assertEquals(x, m.x, 1e-12);
    assertEquals(y, m.y, 1e-12);
    for (int i = 0; i < 50; i++) m._step();
    assertSolves(m);
    m.gamma = 0;
    m.W = 1;
    m._method_for_W_action();
    for (int i = 0; i < 50; i++) m._step();
    assertSolves(m);
    m._onExit();
  }
}
