// Stand-in for the outside simulation library: only what this project calls.
package org.opensourcephysics.tools;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import javax.swing.ImageIcon;

/** Finds resources such as button images on the class path, under the search paths, or as files. */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<>();

  public static synchronized void addSearchPath(String path) {
    if (path != null && !searchPaths.contains(path)) searchPaths.add(path);
  }

  /** The image with this name, or null if it can't be found. */
  public static synchronized ImageIcon getIcon(String name) {
    if (name == null) return null;
    String plain = name.replaceFirst("^\\./", "");
    List<String> candidates = new ArrayList<>();
    candidates.add(plain);
    for (String path : searchPaths) candidates.add(path.endsWith("/") ? path + plain : path + "/" + plain);
    for (String candidate : candidates) {
      URL url = ResourceLoader.class.getResource(candidate.startsWith("/") ? candidate : "/" + candidate);
      if (url == null && new File(candidate).isFile()) {
        try {
          url = new File(candidate).toURI().toURL();
        } catch (java.net.MalformedURLException e) {
          url = null;
        }
      }
      if (url != null) {
        ImageIcon icon = new ImageIcon(url);
        if (icon.getIconWidth() > 0) return icon;
      }
    }
    return null;
  }
}
