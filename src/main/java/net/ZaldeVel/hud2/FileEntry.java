package net.ZaldeVel.hud2;

import net.ZaldeVel.g.Paths;

/**
 * One history entry: the full path plus its base name, which is computed once in the constructor.
 */
public final class FileEntry {



private String path;
private String name;





/**
 * Creates an instance from a given file path.
 * @param	path	the file path
 */
public FileEntry(String path) {
    this.path = path;
    name = Paths.getBaseName(path);
}




/**
 * Returns the file path.
 * @return	the path
 */
public final String getPath() {
    return path;
}




/**
 * Returns the name for the GUI list (extracted from the file path).
 * @return	the name
 */
public final String getName() {
    return name;
}




/**
 * Returns the name for the GUI list, extended with the sub-folder.
 * @return	the name
 */
public final String getDisplayName() {
    // Expects paths with "/" separators. For "a/Env/Scene/file.xml", i1=14, i2=8, i3=4, so the
    // result is "file (Env)", the folder two levels above the file. With fewer separators, i2 can
    // be -1 and substring throws.
    int i1 = path.lastIndexOf("/");
    int i2 = path.lastIndexOf("/", i1 - 1);
    int i3 = path.lastIndexOf("/", i2 - 1);
    return name + " (" + path.substring(i3 + 1, i2) + ")";
}




/**
 * Compares a path with the element's own path.
 * @param	other	the path to compare
 * @return	true if equal
 */
public final boolean matchesPath(String other) {
    // Case is ignored, so the same path with different capitalisation counts as a duplicate in
    // RecentList.
    return path.equalsIgnoreCase(other);
}




}
