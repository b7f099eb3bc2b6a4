package users.ehu.jma.oscillations.oscillator;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class oscillatorTest {

  @Test
  void motionFollowsTheDampedAndTheDrivenSolutions() {
    oscillator m = new oscillator(new String[0]);
    double x0 = m.x0;
    // Damped, free: x = exp(-g t) (x0 cos(w t) + g x0 / w sin(w t)), w = sqrt(1 - g^2).
    m.gamma = 0.1;
    m._initialize();
    for (int i = 0; i < 100; i++) m._step();
    double g = m.gamma, w = Math.sqrt(1 - g * g), t = m.t;
    assertEquals(10, t, 1e-9);
    assertEquals(Math.exp(-g * t) * (x0 * Math.cos(w * t) + g * x0 / w * Math.sin(w * t)), m.x, 1e-4);
    // Undamped, driven by f cos(Omega t): x = (x0 - A) cos t + A cos(Omega t), A = f / (1 - Omega^2).
    m.gamma = 0;
    m.f = 0.5;
    m._initialize();
    assertEquals(0, m.t);
    for (int i = 0; i < 100; i++) m._step();
    double a = m.f / (1 - m.Omega * m.Omega);
    t = m.t;
    assertEquals((x0 - a) * Math.cos(t) + a * Math.cos(m.Omega * t), m.x, 1e-4);
    assertEquals(-(x0 - a) * Math.sin(t) - a * m.Omega * Math.sin(m.Omega * t), m.v, 1e-4);
  }
}
