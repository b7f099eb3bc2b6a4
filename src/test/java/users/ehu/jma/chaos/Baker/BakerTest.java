package users.ehu.jma.chaos.Baker;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class BakerTest {

  @Test
  void mapStretchesAlongXSqueezesAlongYAndFallsOntoTheBands() {
    Baker model = new Baker(new String[0]);
    model.deltaX = 1e-9;
    model.deltaY = 1e-3;
    model.skip = 4;
    model._method_for_dx_action();
    for (int i = 1; i <= 6; i++) {
      model._step();
      // While both orbits stay in the same strip, their distance grows a = 3 times along x and
      // shrinks b = 5 times along y in every step.
      assertEquals(1e-9*Math.pow(3, i), model.xd-model.x, 1e-9*Math.pow(3, i)*1e-5);
      assertEquals(1e-3/Math.pow(5, i), model.yd-model.y, 1e-3/Math.pow(5, i)*1e-5);
      assertEquals(i, model.n);
      assertEquals(i < 4, model.transitory);
    }
    for (int i = 0; i < 100; i++) {
      model._step();
      // On the attractor y lies in one of the bands k/a <= y < k/a+1/b.
      double inBand = model.y*model.a-Math.floor(model.y*model.a);
      assertTrue(inBand < 3.0/5.0+1e-12, "y = "+model.y);
      assertTrue(model.x >= 0 && model.x < 1);
    }
    model._onExit();
  }
}
