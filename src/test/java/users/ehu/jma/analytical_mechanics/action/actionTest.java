package users.ehu.jma.analytical_mechanics.action;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class actionTest {

  @Test
  void physicalPathHasTheLeastAction() {
    action model = new action(new String[0]);
    model.x1 = 0.5;
    model._method_for_Bx1_action();
    model.N = 201;
    model._method_for_BN_action();
    // omega = 1, t2 - t1 = pi/2: Imin = ((x1^2+x2^2) cos(pi/2) - 2 x1 x2)/(2 sin(pi/2)) = -0.5
    assertEquals(-0.5, model.actionmin, 1e-9);
    // The straight path through the same ends has a larger action.
    assertTrue(model.action > model.actionmin + 0.01, "straight path " + model.action);
    model._method_for_Physical_action();
    assertEquals(model.x1, model.x[0], 0);
    assertEquals(model.x2, model.x[model.N-1], 0);
    assertEquals(model.actionmin, model.action, 1e-4);
    model._onExit();
  }
}
