package users.ehu.jma.analytical_mechanics.Liouville;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class LiouvilleTest {

  // Area of the polygon through the first n0 points (the circle around the centre point)
  private static double area(Liouville model) {
    double sum = 0;
    for (int i = 0; i < model.n0; i++) {
      int j = (i+1) % model.n0;
      sum += model.q[i]*model.qd[j] - model.q[j]*model.qd[i];
    }
    return Math.abs(sum)/2;
  }

  @Test
  void phaseSpaceAreaShrinksAsExpOfMinusGammaT() {
    Liouville model = new Liouville(new String[0]);
    model.type = "Circle";
    model.n = 61;
    model.gamma = 0.5;
    model._method_for_Type_action();
    double a0 = area(model);
    for (int i = 0; i < 40; i++) model._step();
    assertEquals(2.0, model.t, 1e-6);
    // div(q', qd') = -gamma, so the area goes as exp(-gamma t); the centre moved with the flow.
    assertEquals(Math.exp(-1.0), area(model)/a0, 5e-3);
    assertEquals(model.q[model.n0], model.q0, 0);
    model._onExit();
  }
}
