package users.ehu.jma.central_forces.kepler;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class keplerTest {

  @Test
  void periodOfAnEllipseFollowsKeplersThirdLaw() throws Exception {
    kepler m = new kepler(new String[0]);
    javax.swing.JTextField energy = m._view.BE, step = m._view.Bdt;
    javax.swing.SwingUtilities.invokeAndWait(() -> {
      energy.setText("E = -0.3"); energy.postActionEvent();
      step.setText("Δt = 0.01"); step.postActionEvent();
    });
    assertEquals(Math.sqrt(0.4), m.ecc, 1e-12);
    // Count the steps between two passes of phi through pi.
    int first = -1, second = -1;
    double before = m.phi;
    for (int i = 0; i < 4000 && second < 0; i++) {
      m._step();
      if (m.phi < before) {
        if (first < 0) first = i; else second = i;
      }
      before = m.phi;
    }
    // Semi-major axis a = -1/(2E), period 2 pi a^(3/2).
    double a = -1 / (2 * m.E);
    assertEquals(2 * Math.PI * Math.pow(a, 1.5), (second - first) * m.dt, 0.1);
  }
}
