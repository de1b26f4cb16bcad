package net.ZaldeVel.hud2;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * A most-recently-used list of file paths, newest first, capped at capacity entries.
 */
public final class RecentList {



private final int capacity = 10;

private Vector entries = new Vector();
private boolean changed = false;
private HistoryMenuScreen listener = null;




// This flag indicates whether the short names or the names together with
// the sub-folders are used as a label for the GUI
private boolean showNames;

// This label is shown in the list if the history is empty
private String fallback;





/**
 * Creates an instance based on a comma separated list of file paths.
 * @param	history			the comma separated list of file paths
 * @param	extendedLabel	flag indicating whether the short names or the names together with the sub-folders are to be used as a label for the GUI
 * @param	fallback		this label is shown in the list if the history is empty
 */
public RecentList(String history, boolean extendedLabel, String fallback) {
    showNames = extendedLabel;
    this.fallback = fallback;
    // History is stored as a comma separated list.
    StringTokenizer st = new StringTokenizer(history, ",");
    // Empty tokens are dropped. StringTokenizer already skips runs of commas, so "a,,b" yields two
    // entries.
    while (st.hasMoreElements()) {
        String path = st.nextToken();
        if (path.length() > 0) {
            FileEntry entry = new FileEntry(path);
            entries.add(entry);
        }
    }
}




/**
 * Returns the label of a certain list element for the GUI.
 * @param	index	list index
 * @return	the label
 */
public final String getLabel(int index) {
    // If an empty history is passed, fallback has to be returned to avoid an empty drop down list that could not be closed anymore.
    if (index >= entries.size()) {
        return fallback;
    }
    if (showNames) {
        return ((FileEntry)entries.get(index)).getDisplayName();
    } else {
        return ((FileEntry)entries.get(index)).getName();
    }
}




/**
 * Returns the file path of a certain list element.
 * @param	index	list index
 * @return	the file path
 */
public final String getPath(int index) {
    return ((FileEntry)entries.get(index)).getPath();
}




/**
 * Queries whether the list order has changed.
 * @return	true if changed
 */
public final boolean isChanged() {
    return changed;
}




/**
 * Moves an entry to the first list element.
 * @param	n	the element that is to be moved
 */
private void moveToFront(int n) {
    // Shifts entries 0..n-1 down one place and puts entry n at the front. The order of the others
    // is kept, and changed is set only when something actually moved.
    if (n == 0) return;
    FileEntry current = ((FileEntry)entries.get(n));
    for (int i = n; i > 0; i--) {
        entries.set(i, ((FileEntry)entries.get(i - 1)));
    }
    entries.set(0, current);
    changed = true;
}




/**
 * Adds to the list a new entry passed as a file path.
 * If the entry already exists, it is moved to the first list element, otherwise it is added as the new first list element.
 * @param	filename	the file path
 * @param	update	flag used to determine whether the list has to be updated on the screen immediately
 */
public final void add(String filename, boolean update) {
    int n = -1;
    // Iterate through all list elements searching for a match
    for (int i = 0; i < entries.size(); i++) {
        if (((FileEntry)entries.get(i)).matchesPath(filename)) {
            n = i;
            break;
        }
    }
    if (n >= 0) {   // put the component at the first position within the list
        moveToFront(n);
    } else {
        // Add the component
        FileEntry entry = new FileEntry(filename);
        int last = entries.size();
        // Evicts the oldest entry by overwriting the last slot. The list never grows past
        // capacity, as long as the constructor was given no more than capacity paths.
        if (last == capacity) {
            // We are at the capacity limit so we replace the last entry and move it to the front
            entries.set(last - 1, entry);
            moveToFront(last - 1);
        } else {
            // We are below the limit. If this is the first entry, we don't need to move anything
            entries.add(entry);
            if (entries.size() == 1) {
                // A single entry is already at the front, but the list still counts as changed so
                // it gets saved.
                changed = true;
            } else {
                // last is the index of the entry just appended, so it moves to the front.
                moveToFront(last);
            }
        }
    }
    // Initiate a refresh of the drop down list
    if (update) {
        // Refreshes only when asked and only if a listener has been set; the change flag is
        // updated either way.
        if (listener != null) {
            listener.refresh();
        }
    }
}




/**
 * Returns the number of list entries.
 * @return	the number of entries
 */
public final int size() {
    return entries.size();
}




/**
 * Sets the menu that is refreshed when the list changes.
 * @param	theListener the listener
 */
public final void setListener(HistoryMenuScreen theListener) {
    listener = theListener;
}




}
