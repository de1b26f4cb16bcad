package net.ZaldeVel.hud2;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import net.ZaldeVel.settings.XmlConfig;

import org.jdom2.Element;

/**
 * Per-name Ignore and Favorite flags, loaded from and saved to an XML settings file through
 * XmlConfig.
 */
public final class NameFilterList extends XmlConfig {



private HashMap flags;
private boolean hasFavorites = false;





/**
 * Creates a settings instance.
 * @param  filename  the path of the settings file
 */
public NameFilterList(String filename) {

    super(filename);

    flags = new HashMap();

    // Query all flags and store them in the hash map
    boolean value;
    String name;
    NameFlags entry;
    Element ne;
    // Each <Name> element's text is a key, with surrounding whitespace trimmed. Blank names are
    // skipped, and a later duplicate name replaces the earlier entry.
    List categories = this.root.getChildren("Name");
    for (Iterator i = categories.iterator(); i.hasNext();) {
        ne = (Element)i.next();
        name = ne.getText().trim();
        if (!name.equalsIgnoreCase("")) {
            entry = new NameFlags(this);
            try {
                // A missing or non-boolean attribute throws, and the flag then defaults to false.
                value = ne.getAttribute("Ignore").getBooleanValue();
            } catch (Exception e) {
                value = false;
            }
            entry.ignored = value;
            try {
                value = ne.getAttribute("Favorite").getBooleanValue();
            } catch (Exception e) {
                value = false;
            }
            entry.favorite = value;
            flags.put(name, entry);
            if (entry.favorite) {
                hasFavorites = true;
            }
        }
    }

}





/**
 * Sets the 'ignored' attribute of a shape.
 * The information is stored together with other flags.
 * @param  name      the shape name
 * @param  ignored   the flag
 */
public final void setIgnored(String name, boolean ignored) {
    // Names are matched case-sensitively here, unlike the paths in FileEntry.
    NameFlags entry;
    if (flags.containsKey(name)) {
        entry = (NameFlags)flags.get(name);
        entry.ignored = ignored;
    } else {
        entry = new NameFlags(this);
        entry.ignored = ignored;
        flags.put(name, entry);
    }
}




/**
 * Sets the 'favorite' attribute of a shape.
 * The information is stored together with other flags.
 * @param  name      the shape name
 * @param  favorite   the flag
 */
public final void setFavorite(String name, boolean favorite) {
    NameFlags entry;
    if (flags.containsKey(name)) {
        entry = (NameFlags)flags.get(name);
        entry.favorite = favorite;
    } else {
        entry = new NameFlags(this);
        entry.favorite = favorite;
        flags.put(name, entry);
    }
    // hasFavorites only ever turns on; clearing the last favorite does not reset it.
    if (favorite) {
        hasFavorites = true;
    }
}




/**
 * Returns the value of the 'ignored' flag of a given name.
 * @param  name  the tag name
 * @return    the flag value, false if the name is unknown
 */
public final boolean reportMissingTag(String name) {
    NameFlags entry = null;
    boolean value = false;
    if (flags.containsKey(name)) {
        entry = (NameFlags)flags.get(name);
        value = entry.ignored;
    }
    return value;
}




/**
 * Returns the value of the 'favorite' flag of a given shape.
 * @param  name  the shape name
 * @return    the flag value
 */
public final boolean isFavorite(String name) {
    NameFlags entry = null;
    boolean value = false;
    if (flags.containsKey(name)) {
        entry = (NameFlags)flags.get(name);
        value = entry.favorite;
    }
    return value;
}




/**
 * Saves the flags to the settings file.
 */
public final void save2() {

    // Rewrites the file from the map. Names are written in HashMap order, so the element order is
    // not stable.
    clearContent();
    NameFlags entry;
    Set keys = flags.keySet();
    String key;
    for (Iterator i = keys.iterator(); i.hasNext();) {
        key = (String)i.next();
        entry = (NameFlags)flags.get(key);
        addElement("Name",
                   key,
                   "Ignore",
                   entry.ignored,
                   "Favorite",
                   entry.favorite);
    }
    save();
}




/**
 * Returns the names flagged as favorite, in HashMap iteration order.
 */
public final Vector getFavorites() {

    Vector result = new Vector();
    NameFlags entry;
    Set keys = flags.keySet();
    String key;
    for (Iterator i = keys.iterator(); i.hasNext();) {
        key = (String)i.next();
        entry = (NameFlags)flags.get(key);
        if (entry.favorite) {
            result.add(key);
        }
    }
    return result;
}





}
