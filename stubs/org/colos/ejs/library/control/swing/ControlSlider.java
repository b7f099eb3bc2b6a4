// Stand-in for the outside simulation library: only what this project calls.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import javax.swing.JSlider;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;
import org.colos.ejs.library.control.TextFormat;

/**
 * A slider over [minimum, maximum] showing a double variable. Moving it writes the value back to the
 * variable and runs dragAction while the knob is dragged and action when it is let go; pressAction runs
 * when it is pressed. With ticks, tick marks divide the range; with closest the value snaps to them.
 * A format shows the value above the slider.
 */
public class ControlSlider extends ControlSwingElement {
  private static final int STEPS = 1000;
  private final JSlider slider = new JSlider(0, STEPS, 0);
  private double minimum = 0, maximum = 1, value;
  private int ticks;
  private boolean closest;
  private TextFormat format;
  private boolean showing;

  public ControlSlider() {
    slider.addChangeListener(e -> moved());
    slider.addMouseListener(new MouseAdapter() {
      public void mousePressed(MouseEvent e) {
        if (slider.isEnabled()) fireAction("pressaction");
      }
    });
  }

  public Component getComponent() { return slider; }

  private void moved() {
    if (showing) return;
    double v = minimum + (maximum - minimum) * slider.getValue() / STEPS;
    if (closest && ticks > 1) {
      double step = (maximum - minimum) / (ticks - 1);
      v = minimum + Math.round((v - minimum) / step) * step;
    }
    boolean adjusting = slider.getValueIsAdjusting();
    if (v == value && adjusting) return;
    value = v;
    showTitle();
    userChanged("variable", value);
    fireAction(adjusting ? "dragaction" : "action");
  }

  protected void propertyChanged(String property, Object v) {
    switch (property) {
      case "variable": case "value": value = toDouble(v); break;
      case "minimum": minimum = toDouble(v); break;
      case "maximum": maximum = toDouble(v); break;
      case "ticks": ticks = toInt(v); break;
      case "closest": closest = toBoolean(v); break;
      case "format": format = v == null || "null".equals(v) ? null : new TextFormat((String) v); break;
      case "orientation":
        slider.setOrientation("VERTICAL".equalsIgnoreCase(String.valueOf(v)) ? SwingConstants.VERTICAL : SwingConstants.HORIZONTAL);
        break;
      default: super.propertyChanged(property, v); return;
    }
    show();
  }

  /** Moves the knob to the value without reporting a change. */
  private void show() {
    showing = true;
    if (ticks > 1) {
      slider.setMajorTickSpacing(Math.max(1, STEPS / (ticks - 1)));
      slider.setPaintTicks(true);
    } else {
      slider.setPaintTicks(false);
    }
    double fraction = maximum > minimum ? (value - minimum) / (maximum - minimum) : 0;
    slider.setValue((int) Math.round(Math.max(0, Math.min(1, fraction)) * STEPS));
    showing = false;
    showTitle();
  }

  private void showTitle() {
    if (format != null) slider.setBorder(new FittedTitle(format.format(value)));
  }

  /** A titled border whose title font shrinks, when it must, so that the whole title fits the width. */
  private static class FittedTitle extends TitledBorder {
    FittedTitle(String title) { super(title); }

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
      setTitleFont(null);
      Font font = getFont(c);
      Insets line = getBorder().getBorderInsets(c);
      int room = width - 2 * (EDGE_SPACING + TEXT_INSET_H) - line.left - line.right;
      while (c.getFontMetrics(font).stringWidth(getTitle()) > room && font.getSize2D() > 6) font = font.deriveFont(font.getSize2D() - 0.5f);
      setTitleFont(font);
      super.paintBorder(c, g, x, y, width, height);
    }
  }
}
