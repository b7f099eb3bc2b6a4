// Stand-in for the outside simulation library: helper for the texts and number formats of elements.
package org.colos.ejs.library.control;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A number format such as "$\Delta$t = 0.##" or "0 collision(s)": free text around a DecimalFormat
 * pattern. TeX-like names such as $\omega$ are shown as Greek letters.
 */
public class TextFormat {
  private static final Map<String, String> GREEK = Map.ofEntries(Map.entry("alpha", "\u03b1"),
      Map.entry("beta", "\u03b2"), Map.entry("gamma", "\u03b3"), Map.entry("delta", "\u03b4"),
      Map.entry("Delta", "\u0394"), Map.entry("epsilon", "\u03b5"), Map.entry("theta", "\u03b8"),
      Map.entry("mu", "\u03bc"), Map.entry("sigma", "\u03c3"), Map.entry("phi", "\u03c6"),
      Map.entry("psi", "\u03c8"), Map.entry("omega", "\u03c9"), Map.entry("Omega", "\u03a9"));
  private static final Pattern TEX = Pattern.compile("\\$\\\\(\\w+)\\$");
  private static final Pattern NUMBER = Pattern.compile("(?<![\\w.])([#0][#0,]*(?:\\.[#0]*)?(?:E0+)?)(?![\\w.])");
  private static final Pattern VALUE = Pattern.compile("[-+]?(?:\\d+\\.?\\d*|\\.\\d+)(?:[eE][-+]?\\d+)?");

  private final String prefix;
  private final String suffix;
  private final DecimalFormat format;

  public TextFormat(String pattern) {
    String text = tex(pattern == null ? "0.###" : pattern);
    Matcher m = NUMBER.matcher(text);
    int start = -1, end = -1;
    while (m.find()) { start = m.start(1); end = m.end(1); }
    if (start < 0) {
      prefix = text.equals("null") ? "" : text;
      suffix = "";
      format = null;
    } else {
      prefix = text.substring(0, start);
      suffix = text.substring(end);
      format = new DecimalFormat(text.substring(start, end), DecimalFormatSymbols.getInstance(Locale.US));
    }
  }

  public String format(double value) {
    return prefix + (format == null ? "" : format.format(value)) + suffix;
  }

  /** The number in a text the user typed, with or without the format's free text; NaN if none. */
  public static double parse(String text) {
    Matcher m = VALUE.matcher(text);
    double value = Double.NaN;
    int from = text.lastIndexOf('=') + 1;
    if (m.find(from)) value = Double.parseDouble(m.group());
    return value;
  }

  /** Replaces TeX-like names ($\omega$) by Greek letters. */
  public static String tex(String text) {
    if (text == null) return null;
    Matcher m = TEX.matcher(text);
    StringBuilder out = new StringBuilder();
    while (m.find()) m.appendReplacement(out, Matcher.quoteReplacement(GREEK.getOrDefault(m.group(1), m.group(1))));
    m.appendTail(out);
    return out.toString();
  }
}
