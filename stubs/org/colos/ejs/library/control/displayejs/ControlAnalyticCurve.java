// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.displayejs;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;
import net.objecthunter.exp4j.function.Function;
import org.opensourcephysics.displayejs.InteractivePoligon;

/**
 * A parametric curve: functionX, functionY (and functionZ) are formulas in the curve variable (e.g. "s")
 * and the view's variables, evaluated at "points" values of the variable from min to max on every
 * update. Java syntax such as Math.sin and Math.PI is accepted. The curve is drawn in its colour.
 */
public class ControlAnalyticCurve extends ControlInteractiveElement {
  private static final Pattern NAME = Pattern.compile("[A-Za-z_][A-Za-z_0-9]*");
  private static final Function[] FUNCTIONS = {
    new Function("pow", 2) { public double apply(double... a) { return Math.pow(a[0], a[1]); } },
    new Function("atan2", 2) { public double apply(double... a) { return Math.atan2(a[0], a[1]); } },
    new Function("min", 2) { public double apply(double... a) { return Math.min(a[0], a[1]); } },
    new Function("max", 2) { public double apply(double... a) { return Math.max(a[0], a[1]); } },
    new Function("hypot", 2) { public double apply(double... a) { return Math.hypot(a[0], a[1]); } },
  };

  private final InteractivePoligon curve;
  private final String[] formulas = { "0", "0", "0" };
  private final Expression[] expressions = new Expression[3];
  private final Set<String>[] names = newNames();
  private String variable = "t";
  private double min, max = 1;
  private int points = 100;

  @SuppressWarnings("unchecked")
  private static Set<String>[] newNames() { return new Set[] { new LinkedHashSet<>(), new LinkedHashSet<>(), new LinkedHashSet<>() }; }

  public ControlAnalyticCurve() {
    super(new InteractivePoligon());
    curve = (InteractivePoligon) element;
  }

  /** The curve variable is a name of its own, never a view variable. */
  protected boolean isBindable(String property) { return !property.equals("variable"); }

  protected void propertyChanged(String property, Object value) {
    switch (property) {
      case "functionx": setFormula(0, value); break;
      case "functiony": setFormula(1, value); break;
      case "functionz": setFormula(2, value); break;
      case "variable":
        variable = String.valueOf(value).trim();
        for (int i = 0; i < 3; i++) expressions[i] = null;
        break;
      case "min": min = toDouble(value); break;
      case "max": max = toDouble(value); break;
      case "points": points = Math.max(2, toInt(value)); break;
      case "javasyntax": break;
      case "color": element.secondaryColor = toColor(value); break;
      case "stroke": curve.stroke = (float) toDouble(value); break;
      default: super.propertyChanged(property, value);
    }
  }

  private void setFormula(int i, Object value) {
    formulas[i] = value == null ? "0" : value.toString().replaceAll("\\bMath\\.PI\\b", "PI").replaceAll("\\bMath\\.", "");
    expressions[i] = null;
  }

  /** Builds the expression, with the curve variable and every other name not called as a function. */
  private Expression expression(int i) {
    if (expressions[i] != null) return expressions[i];
    names[i].clear();
    Matcher m = NAME.matcher(formulas[i]);
    while (m.find()) {
      int after = m.end();
      while (after < formulas[i].length() && formulas[i].charAt(after) == ' ') after++;
      boolean call = after < formulas[i].length() && formulas[i].charAt(after) == '(';
      boolean exponent = m.start() > 0 && Character.isDigit(formulas[i].charAt(m.start() - 1)) && m.group().matches("[eE]\\d*");
      if (!call && !exponent) names[i].add(m.group());
    }
    names[i].add(variable);
    expressions[i] = new ExpressionBuilder(formulas[i]).variables(names[i]).functions(FUNCTIONS).build();
    return expressions[i];
  }

  /** The value of a name in a formula: a view variable, or pi for PI. */
  private double valueOf(String name) {
    Object value = control.getVariable(name);
    if (value instanceof Number) return ((Number) value).doubleValue();
    if (value instanceof Boolean) return (Boolean) value ? 1 : 0;
    if (name.equals("PI") || name.equals("pi")) return Math.PI;
    return Double.NaN;
  }

  /** Recomputes the points of the curve from the current values. */
  protected void updated() {
    double[][] xyz = new double[3][points];
    int n = 0;
    try {
      Expression[] e = { expression(0), expression(1), expression(2) };
      for (int i = 0; i < 3; i++) {
        for (String name : names[i]) if (!name.equals(variable)) e[i].setVariable(name, valueOf(name));
      }
      for (int k = 0; k < points; k++) {
        double s = min + (max - min) * k / (points - 1);
        double[] p = new double[3];
        boolean finite = true;
        for (int i = 0; i < 3; i++) {
          try {
            p[i] = e[i].setVariable(variable, s).evaluate();
          } catch (ArithmeticException divisionByZero) {
            p[i] = Double.NaN;
          }
          finite &= Double.isFinite(p[i]);
        }
        if (!finite) continue;
        for (int i = 0; i < 3; i++) xyz[i][n] = p[i];
        n++;
      }
    } catch (RuntimeException ex) {
      n = 0;
    }
    curve.setData(java.util.Arrays.copyOf(xyz[0], n), java.util.Arrays.copyOf(xyz[1], n), java.util.Arrays.copyOf(xyz[2], n));
  }
}
