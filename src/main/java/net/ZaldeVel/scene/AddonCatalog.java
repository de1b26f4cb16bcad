/*
 * Builds the list of downloadable addons for one category and fills in each addon's release date
 * and, for category 1, its texture resolution flags. The constructor fetches a single-line list of
 * paths and turns each path into an Addon named after its last segment. loadAddons then tries one
 * catalog XML for the whole category and falls back to a separate XML per addon if that catalog
 * can't be read. Each addon whose data parses is handed to the listener's onAddon. The category
 * number picks every remote address through the same 1 to 5 mapping, and any other value means
 * models.
 */
package net.ZaldeVel.scene;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.ui.DownloadMessageQueueTask;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;

public final class AddonCatalog {
  /**
   * Filled once by the constructor; loadAddons later updates these same Addon objects in place.
   */
  private Vector addons;
  /**
   * Selects the remote list, the catalog and the per-addon host; the value 1 also enables reading
   * the four resolution flags.
   */
  private int category;
  
  /**
   * Any failure is swallowed, leaving addons empty or partly filled. This includes an empty
   * response, where readLine returns null and StringTokenizer throws.
   */
  public AddonCatalog(int category) {
    this.category = category;
    this.addons = new Vector<>();
    String listUrl = buildUrl(category, ".php");
    try {
      URL url = new URL(listUrl);
      InputStreamReader inputStreamReader = new InputStreamReader(url.openStream());
      BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
      // the list is a single line of ';'-separated addon paths
      String line = bufferedReader.readLine();
      StringTokenizer stringTokenizer = new StringTokenizer(line, ";");
      while (stringTokenizer.hasMoreTokens()) {
        String token = stringTokenizer.nextToken();
        // Tokens of one character or less are skipped, so a trailing ';' adds nothing. Example:
        // "heli/Alpha;x;scn/Beta" gives two addons, named "Alpha" and "Beta", with paths
        // "heli/Alpha" and "scn/Beta".
        if (token != null && token.length() > 1) {
          Addon addon = new Addon();
          addon.path = token.trim();
          // lastIndexOf returns -1 when there is no '/', so the +1 makes a path without slashes
          // its own name.
          addon.name = addon.path.substring(addon.path.lastIndexOf('/') + 1);
          this.addons.add(addon);
        } 
      } 
      bufferedReader.close();
      inputStreamReader.close();
    } catch (Exception exception) {}
  }
  
  /**
   * Returns the internal vector itself rather than a copy, so the caller and loadAddons share the
   * same list and Addon objects.
   */
  public final Vector getAddons() {
    return this.addons;
  }
  
  /**
   * Both the list (".php") and the date catalog (".xml") addresses come from here, so a new
   * category number needs a branch here and in the subdomain choice of loadAddons.
   */
  private static String buildUrl(int category, String extension) {
    String url = "https://www.rotorsim.example/dir_models11" + extension;
    if (category == 1) {
      url = "https://www.rotorsim.example/dir_airports11" + extension;
    } else if (category == 2) {
      url = "https://www.rotorsim.example/dir_scenes7" + extension;
    } else if (category == 3) {
      url = "https://www.rotorsim.example/dir_utils" + extension;
    } else if (category == 4) {
      url = "https://www.rotorsim.example/dir_flights10" + extension;
    } else if (category == 5) {
      url = "https://www.rotorsim.example/dir_flyfun" + extension;
    } 
    return url;
  }
  
  /**
   * Meant to run after the constructor has filled addons; with an empty list nothing is reported.
   */
  public final void loadAddons(DownloadMessageQueueTask listener) {
    Iterator iterator = this.addons.iterator();
    SAXBuilder builder = new SAXBuilder();
    // remote XML: do not resolve external entities or DTDs
    builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
    builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
    builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
    String catalogUrl = buildUrl(this.category, ".xml");
    // Stays true only when the whole-category catalog parsed; it decides which of the two
    // per-addon branches below runs.
    boolean catalogLoaded = true;
    Element rootElement;
    try {
      Document document = builder.build(new URL(catalogUrl));
      rootElement = document.getRootElement();
    } catch (Exception exception) {
      ConsoleLog.getInstance().addLine("Problems during access of xml file");
      catalogLoaded = false;
      rootElement = null;
    } 
    // Host prefix for per-addon XML files, chosen with the same category numbers as buildUrl.
    String subdomain = "models11";
    if (this.category == 1) {
      subdomain = "airports11";
    } else if (this.category == 2) {
      subdomain = "scenes7";
    } else if (this.category == 3) {
      subdomain = "utils";
    } else if (this.category == 4) {
      subdomain = "flights10";
    } else if (this.category == 5) {
      subdomain = "flyfun";
    } 
    while (iterator.hasNext()) {
      Addon addon = (Addon)iterator.next();
      // Fallback date, kept when the catalog has no entry for this addon or the per-addon file
      // lacks a Version element or some of its tokens.
      addon.year = 2011;
      addon.month = 1;
      addon.day = 1;
      if (catalogLoaded) {
        try {
          // Catalog children are named "A_" plus the addon name; an addon with no such child is
          // still reported with the fallback date.
          Element entry = rootElement.getChild("A_" + addon.name);
          if (entry != null) {
            Element value = entry.getChild("Year");
            // A missing or non-numeric Year, Month or Day child throws, so the catch below logs
            // the addon and it never reaches the listener. Fields set before the throw keep their
            // new values.
            addon.year = Integer.parseInt(value.getTextTrim());
            value = entry.getChild("Month");
            addon.month = Integer.parseInt(value.getTextTrim());
            value = entry.getChild("Day");
            addon.day = Integer.parseInt(value.getTextTrim());
            if (this.category == 1) {
              value = entry.getChild("Resolution1024");
              // Boolean.parseBoolean yields true only for "true" in any case, so a catalog value
              // of "1" reads as false here, unlike the per-addon branch.
              addon.resolution1024 = Boolean.parseBoolean(value.getTextTrim());
              value = entry.getChild("Resolution2048");
              addon.resolution2048 = Boolean.parseBoolean(value.getTextTrim());
              value = entry.getChild("Resolution4096");
              addon.resolution4096 = Boolean.parseBoolean(value.getTextTrim());
              value = entry.getChild("Resolution8192");
              addon.resolution8192 = Boolean.parseBoolean(value.getTextTrim());
            } 
          } 
          if (listener != null)
            listener.onAddon(addon); 
        } catch (Exception exception) {
          ConsoleLog.getInstance().addLine("Problems with " + addon.name);
        } 
        // Skips the per-addon branch below, which runs only when the catalog failed.
        continue;
      } 
      try {
        // The file is addon.path, then "/", then addon.name plus ".xml" on the category subdomain.
        // Example: path "a/Bridge" requests ".../a/Bridge/Bridge.xml".
        Document document = builder.build(new URL("https://" + subdomain + ".rotorsim.example/" + addon.path + "/" + addon.name + ".xml"));
        rootElement = document.getRootElement();
        Element version = rootElement.getChild("Version");
        if (version != null) {
          // Version text is split on '-' into year, month and day in that order. Fewer tokens
          // leave the remaining fields at their fallback values, and a non-numeric token aborts
          // this addon through the catch.
          StringTokenizer stringTokenizer = new StringTokenizer(version.getValue().trim(), "-");
          if (stringTokenizer.hasMoreTokens())
            addon.year = Integer.parseInt(stringTokenizer.nextToken()); 
          if (stringTokenizer.hasMoreTokens())
            addon.month = Integer.parseInt(stringTokenizer.nextToken()); 
          if (stringTokenizer.hasMoreTokens())
            addon.day = Integer.parseInt(stringTokenizer.nextToken()); 
        } 
        if (this.category == 1) {
          addon.resolution1024 = false;
          Element res1024 = rootElement.getChild("Resolution1024");
          // A flag becomes true for element text such as "true" or "1", compared without case; a
          // missing element leaves the flag as it was.
          if (res1024 != null && (res1024.getValue().trim().equalsIgnoreCase("true") || res1024.getValue().equalsIgnoreCase("1")))
            addon.resolution1024 = true; 
          Element res2048 = rootElement.getChild("Resolution2048");
          if (res2048 != null && (res2048.getValue().equalsIgnoreCase("true") || res2048.getValue().trim().equalsIgnoreCase("1")))
            addon.resolution2048 = true; 
          Element res4096 = rootElement.getChild("Resolution4096");
          if (res4096 != null && (res4096.getValue().equalsIgnoreCase("true") || res4096.getValue().trim().equalsIgnoreCase("1")))
            addon.resolution4096 = true; 
          Element res8192 = rootElement.getChild("Resolution8192");
          if (res8192 != null && (res8192.getValue().equalsIgnoreCase("true") || res8192.getValue().trim().equalsIgnoreCase("1")))
            addon.resolution8192 = true; 
        } 
        if (listener != null)
          listener.onAddon(addon); 
      } catch (Exception exception) {
        // Any network, parse or number error lands here, so the addon is logged and skipped
        // without reaching the listener.
        ConsoleLog.getInstance().addLine("xml-File corrupt: " + addon.name);
      } 
    } 
  }
}
