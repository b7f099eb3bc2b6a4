// Stand-in for the outside numerics library: only what this project calls.
package org.opensourcephysics.numerics;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps an inner solver (built by reflection from its class) and watches state events. An event
 * happens when its value goes from positive to negative within a step; a value that starts at
 * exactly 0 counts only once it falls below minus the event tolerance, so an event just handled at
 * a zero is not found again. The crossing is located by bisection in time, restepping the inner
 * solver from the state saved at the start of the step, until the value just past the crossing is
 * within the tolerance, or the time bracket is shorter than it. The ODE state is left there and
 * action() is called: true ends the step at the event, false goes on from the state action() left.
 */
public class ODEBisectionEventSolver {
  private static final int MAX_EVENTS_PER_STEP = 1000, MAX_BISECTIONS = 100;
  private final ODE ode;
  private final Stepper solver;
  private final List<StateEvent> events = new ArrayList<StateEvent>();
  private double stepSize;
  private double[] start, past, before;

  public ODEBisectionEventSolver(ODE ode, Class<?> solverClass) {
    this.ode = ode;
    try {
      solver = (Stepper) solverClass.getConstructor(ODE.class).newInstance(ode);
    } catch (ReflectiveOperationException | ClassCastException ex) {
      throw new IllegalArgumentException("Not a solver class: "+solverClass, ex);
    }
  }

  public void addEvent(StateEvent event) {
    events.add(event);
  }

  public void initialize(double stepSize) {
    this.stepSize = stepSize;
    solver.initialize(stepSize);
  }

  /** Advances by the step size, or less if an action returns true; returns the time advanced. */
  public double step() {
    double done = 0;
    for (int pass = 0; pass<MAX_EVENTS_PER_STEP; pass++) {
      double h = stepSize-done;
      if (h==0 || Math.signum(h)!=Math.signum(stepSize)) break;
      double[] state = ode.getState(); // read afresh: the model or an action may have changed it
      int n = state.length;
      if (start==null || start.length!=n) { start = new double[n]; past = new double[n]; }
      if (before==null || before.length!=events.size()) before = new double[events.size()];
      System.arraycopy(state, 0, start, 0, n);
      for (int i = 0; i<events.size(); i++) before[i] = events.get(i).evaluate(start);
      advance(h);
      StateEvent event = happened(state);
      if (event==null) return stepSize;
      // Bisection: no event has happened by lo, 'event' has happened by hi (the state kept in past).
      double lo = 0, hi = h;
      System.arraycopy(state, 0, past, 0, n);
      for (int k = 0; k<MAX_BISECTIONS; k++) {
        double tol = event.getTolerance();
        if (Math.abs(event.evaluate(past))<=tol || Math.abs(hi-lo)<=tol) break;
        double mid = 0.5*(lo+hi);
        if (mid==lo || mid==hi) break;
        System.arraycopy(start, 0, state, 0, n);
        advance(mid);
        StateEvent found = happened(state);
        if (found==null) lo = mid;
        else {
          hi = mid;
          event = found;
          System.arraycopy(state, 0, past, 0, n);
        }
      }
      System.arraycopy(past, 0, state, 0, n);
      done += hi;
      // The action may change the state, or even build a new solver on this ODE: nothing is
      // written to the state after it.
      if (event.action()) return done;
    }
    return done;
  }

  /** Steps the inner solver by h from the current ODE state. */
  private void advance(double h) {
    solver.setStepSize(h);
    solver.step();
    solver.setStepSize(stepSize);
  }

  /** The first event that has happened between the start of the step and the given state, or null. */
  private StateEvent happened(double[] state) {
    for (int i = 0; i<events.size(); i++) {
      StateEvent event = events.get(i);
      double value = event.evaluate(state);
      if (value<0 && (before[i]>0 || before[i]==0 && value<=-event.getTolerance())) return event;
    }
    return null;
  }

  public double getStepSize() { return stepSize; }

  public void setStepSize(double stepSize) {
    this.stepSize = stepSize;
    solver.setStepSize(stepSize);
  }

  public double getTolerance() { return solver.getTolerance(); }

  public void setTolerance(double tol) { solver.setTolerance(tol); }
}
