// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.colos.ejs.library.Simulation;

/**
 * The binding engine behind every View. It holds the view's variables (pushed from the model with
 * setValue), the elements by name, and the targets that action strings name ("_model", "_simulation").
 * update() pushes the model values and refreshes every element property bound to a variable or to a
 * "%_model.method()%" expression. A change made by the user goes back through userChangedValue: the
 * listeners run (apply("x") ends in the View's read("x")), then the model's constraints, then the
 * element's actions.
 */
public class EjsControl {
  private final Simulation simulation;
  private final Map<String, Object> targets = new HashMap<>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<>();
  private final Map<String, Object> variables = new HashMap<>();
  private final Map<String, List<String>> listeners = new HashMap<>();
  private boolean updateSimulation = true;

  /** The name and frame (a window to be replaced) are not used: applets capture windows instead. */
  public EjsControl(Simulation simulation, String name, java.awt.Frame frame) {
    this.simulation = simulation;
  }

  public void addTarget(String name, Object target) { targets.put(name, target); }

  public void addListener(String variable, String method) {
    listeners.computeIfAbsent(variable, k -> new ArrayList<>()).add(method);
  }

  public ControlElement addElement(ControlElement element, String name) {
    elements.put(name, element);
    element.attach(this, name);
    return element;
  }

  public ControlElement getElement(String name) { return elements.get(name); }

  /** Elements have no context menus here. */
  public void addElementsMenuEntries() { }

  /** The simulation variables need no preparation. */
  public void initialize() { }

  public void setUpdateSimulation(boolean update) { updateSimulation = update; }
  public boolean isUpdateSimulation() { return updateSimulation; }

  /** Resources are found on the class path, not under a code base. */
  public void setUserCodebase(java.net.URL url) { }

  // Hooks the View overrides
  public void read() { }
  public void read(String variable) { }
  public void propagateValues() { }

  /** Pushes the model values, then refreshes every element from its bindings. */
  public void update() {
    propagateValues();
    for (ControlElement element : new ArrayList<>(elements.values())) element.refresh();
  }

  /** Resets every element (traces are cleared) and shows the windows that waited for a reset. */
  public void reset() {
    for (ControlElement element : elements.values()) {
      element.reset();
      element.resetDone();
    }
  }

  public void resetTraces() {
    for (ControlElement element : elements.values()) element.reset();
  }

  /** Runs the model's constraints and refreshes the view; the second action of every element. */
  public void updateAfterModelAction() {
    if (updateSimulation && simulation != null) simulation.updateAfterModelAction();
  }

  /**
   * Runs the model's constraints without showing the result. Constraints written to run after an action
   * that bounds the new value first may fail on the raw value: then the action and the update after it
   * run as they would have.
   */
  void updateModel() {
    if (simulation == null) return;
    try {
      simulation.getModel().update();
    } catch (RuntimeException e) {
      // the action bounds the value, and the update after it runs the constraints again
    }
  }

  /** Listener method: copies the view variable into the model. */
  public void apply(String variable) { read(variable); }

  // The view's variables

  public boolean hasVariable(String name) { return variables.containsKey(name); }
  public Object getVariable(String name) { return variables.get(name); }

  public void setValue(String name, boolean value) { variables.put(name, value); }
  public void setValue(String name, int value) { variables.put(name, value); }
  public void setValue(String name, double value) { variables.put(name, value); }
  public void setValue(String name, String value) { variables.put(name, value); }
  public void setValue(String name, double[] value) { variables.put(name, value); }
  public void setValue(String name, boolean[] value) { variables.put(name, value); }
  public void setValue(String name, Object[] value) { variables.put(name, value); }

  /** A value changed by the user: stored, then the listeners of the variable run. */
  public void userChangedValue(String name, Object value) {
    Object old = variables.get(name);
    if (old instanceof Integer && value instanceof Number) value = (int) Math.round(((Number) value).doubleValue());
    variables.put(name, value);
    for (String method : listeners.getOrDefault(name, List.of())) invoke(method);
  }

  public double getDouble(String name) { return ControlElement.toDouble(variables.get(name)); }
  public int getInt(String name) { return (int) Math.round(getDouble(name)); }
  public boolean getBoolean(String name) { return ControlElement.toBoolean(variables.get(name)); }
  public String getString(String name) {
    Object value = variables.get(name);
    return value == null ? null : value.toString();
  }
  public Value getValue(String name) { return new Value(variables.get(name)); }

  /** What getValue returns: the object held for a variable. */
  public static class Value {
    private final Object object;
    Value(Object object) { this.object = object; }
    public Object getObject() { return object; }
  }

  /**
   * Invokes a method string such as "_model._method_for_X()", "updateAfterModelAction()" or
   * "apply(\"x\")": an optional target name, a method name, and no argument or one quoted string.
   * A string with no target runs on this control. Returns what the method returns.
   */
  public Object invoke(String call) {
    String text = call.trim();
    int open = text.indexOf('(');
    if (open < 0 || !text.endsWith(")")) throw new IllegalArgumentException("Not a method call: " + call);
    String head = text.substring(0, open).trim();
    String argument = text.substring(open + 1, text.length() - 1).trim();
    Object target = this;
    int dot = head.lastIndexOf('.');
    if (dot >= 0) {
      target = targets.get(head.substring(0, dot));
      if (target == null) throw new IllegalArgumentException("No target for " + call);
      head = head.substring(dot + 1);
    }
    Object[] args = argument.isEmpty() ? new Object[0] : new Object[] { argument.replaceAll("^\"|\"$", "") };
    Method method = findMethod(target.getClass(), head, args.length);
    if (method == null) throw new IllegalArgumentException("No method for " + call);
    try {
      return method.invoke(target, args);
    } catch (java.lang.reflect.InvocationTargetException e) {
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException) throw (RuntimeException) cause;
      if (cause instanceof Error) throw (Error) cause;
      throw new RuntimeException(cause);
    } catch (IllegalAccessException e) {
      throw new RuntimeException(e);
    }
  }

  private final Map<String, Method> methods = new HashMap<>();

  private Method findMethod(Class<?> type, String name, int count) {
    String key = type.getName() + "#" + name + "/" + count;
    Method cached = methods.get(key);
    if (cached != null) return cached;
    for (Class<?> c = type; c != null; c = c.getSuperclass()) {
      for (Method m : c.getDeclaredMethods()) {
        if (m.getName().equals(name) && m.getParameterCount() == count
            && (count == 0 || m.getParameterTypes()[0] == String.class)) {
          m.setAccessible(true);
          methods.put(key, m);
          return m;
        }
      }
    }
    return null;
  }
}
