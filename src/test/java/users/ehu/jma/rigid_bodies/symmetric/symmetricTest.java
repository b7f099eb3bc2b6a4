package users.ehu.jma.rigid_bodies.symmetric;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.opensourcephysics.displayejs.InteractiveSphere;

class symmetricTest {

  @Test
  void angularMomentumStaysFixedInSpace() {
    symmetric m = new symmetric(new String[0]);
    m._step();
    double lx = m.Lsx, ly = m.Lsy, lz = m.Lsz, wz = m.wz;
    for (int i = 0; i < 200; i++) m._step();
    assertEquals(lx, m.Lsx, 1e-4);
    assertEquals(ly, m.Lsy, 1e-4);
    assertEquals(lz, m.Lsz, 1e-4);
    // With equal transverse moments the spin about the symmetry axis is constant.
    assertEquals(wz, m.wz, 1e-5);
    // The body in the space-frame view is turned by the model's axes.
    assertArrayEquals(m.axes, ((InteractiveSphere) m._view.getElement("BodyS").getObject()).axes, 1e-12);
  }
}
