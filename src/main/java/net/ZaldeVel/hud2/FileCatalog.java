/*
 * Recursively scans a root directory for files with one extension and keeps those matching a
 * folder-naming rule as ModelEntry objects. The entries are sorted by lower-cased model name, and
 * a category list is derived from their folders. getFilteredEntries folds entries into
 * InstallConfig records, merging entries that share a name, and caches the result until rescan
 * clears it. The records are SceneSpec when matching by name only and Resource otherwise.
 * getEntries returns the live vector, so callers see later rescans.
 */
package net.ZaldeVel.hud2;

import java.io.File;
import java.util.Collections;
import java.util.Vector;

import net.ZaldeVel.model.catalog.AircraftModel;
import net.ZaldeVel.model.catalog.ModelEntry;
import net.ZaldeVel.scene.InstallConfig;
import net.ZaldeVel.scene.Resource;
import net.ZaldeVel.scene.SceneSpec;

public final class FileCatalog
{
  /**
   * Raw Vector of ModelEntry, refilled by scanDirectory and re-sorted after each directory
   * visited.
   */
  private Vector entries = new Vector();
  /**
   * Lazily built cache of records; null means the next getFilteredEntries call rebuilds it.
   */
  private Vector filtered = null;
  /**
   * Always starts with "All types", followed by each distinct non-empty folder in sorted entry
   * order.
   */
  private String[] categories = { "All types" };
  private String rootPath;
  private String extension;
  /**
   * When true, only files named after their parent folder plus the extension are kept, and they
   * become AircraftModel entries.
   */
  private boolean groupByFolder;
  /**
   * When true, records merge on model name alone and are SceneSpec; otherwise name and folder must
   * both match and records are Resource.
   */
  private boolean matchNameOnly;
  
  public FileCatalog(String rootPath, String extension, boolean groupByFolder, boolean matchNameOnly)
  {
    this.rootPath = rootPath;
    this.groupByFolder = groupByFolder;
    this.matchNameOnly = matchNameOnly;
    this.extension = extension;
    
    // The scan runs on construction. A missing or unreadable root leaves the catalog with no
    // entries and only "All types".
    scanDirectory(new File(rootPath));
  }
  
  public final String getRootPath()
  {
    return this.rootPath;
  }
  
  public final void rescan()
  {
    this.entries.clear();
    scanDirectory(new File(this.rootPath));
    
    // Dropping the cache makes the next getFilteredEntries call rebuild from the new entries.
    this.filtered = null;
  }
  
  public final Vector getEntries()
  {
    return this.entries;
  }
  
  public final Vector getFilteredEntries()
  {
    if (this.filtered == null)
    {
      this.filtered = new Vector();
      for (int i = 0; i < this.entries.size(); i++)
      {
        ModelEntry entry = (ModelEntry)this.entries.get(i);
        String name = entry.getModelName();
        String folder = entry.getFolder();
        
        InstallConfig match = null;
        // Linear, case-insensitive search of the records built so far. The name is compared
        // against getInstallPath and, unless matching by name only, the folder against
        // getServerUrl.
        for (int k = 0; k < this.filtered.size(); k++) {
          if (name.equalsIgnoreCase(((InstallConfig)this.filtered.get(k)).getInstallPath()))
          {
            if (this.matchNameOnly)
            {
              match = (InstallConfig)this.filtered.get(k);
              break;
            }
            if (folder.equalsIgnoreCase(((InstallConfig)this.filtered.get(k)).getServerUrl()))
            {
              match = (InstallConfig)this.filtered.get(k);
              break;
            }
          }
        }
        // A merge overwrites the record's date, so among duplicates the entry later in sorted
        // order wins. In by-name mode the record also takes that entry's folder as its type.
        if (match != null)
        {
          match.setDate(entry.getVersionYear(), entry.getVersionMonth(), entry.getVersionDay());
          // The cast holds because only SceneSpec records are ever added in by-name mode.
          if (this.matchNameOnly) {
            ((SceneSpec)match).setType(folder);
          }
        }
        else if (this.matchNameOnly)
        {
          SceneSpec spec = new SceneSpec();
          spec.setDate(entry.getVersionYear(), entry.getVersionMonth(), entry.getVersionDay());
          spec.setFlags(entry.getResolutions());
          spec.setType(folder);
          spec.name = name;
          spec.setOffline(false);
          
          this.filtered.add(spec);
        }
        else
        {
          Resource resource = new Resource();
          resource.setDate(entry.getVersionYear(), entry.getVersionMonth(), entry.getVersionDay());
          resource.directory = folder;
          resource.name = name;
          resource.setOffline(false);
          
          this.filtered.add(resource);
        }
      }
    }
    // Runs on every call, cached or not, so each record reports online again even if something
    // marked it offline since.
    for (int i = 0; i < this.filtered.size(); i++) {
      ((InstallConfig)this.filtered.get(i)).setOffline(false);
    }
    return this.filtered;
  }
  
  public final String[] getCategories()
  {
    return this.categories;
  }
  
  private void scanDirectory(File dir)
  {
    // listFiles returns null for a non-directory or on an I/O error, which skips the loop.
    File[] children = dir.listFiles();
    if (children != null) {
      for (int i = 0; i < children.length; i++)
      {
        File child = children[i];
        if (child != null) {
          if (child.isDirectory()) {
            scanDirectory(child);
          } else if (child.getName().endsWith(this.extension)) {
            // With groupByFolder and extension ".ext", ".../Alpha/Alpha.ext" passes because parent
            // name plus extension equals the file name. ".../Alpha/Beta.ext" is dropped.
            if ((!this.groupByFolder) || (child.getName().equals(parseFolderName(child.getPath().replace("\\", "/")) + this.extension)))
            {
              String fullpath = child.getPath().replace("\\", "/");
              // The path is taken relative to the root. This needs rootPath to prefix the
              // forward-slash form of the path.
              String suffix = fullpath.substring(this.rootPath.length());
              if (suffix.indexOf("/") >= 0)
              {
                int upperSlash = suffix.indexOf("/");
                String lowerFolder = suffix.substring(upperSlash + 1);
                String upperFolder = suffix.substring(0, upperSlash);
                
                boolean saveEntry = false;
                int lowerSlash = lowerFolder.indexOf("/");
                // Two shapes are kept. In "Alpha/Alpha1.ext" the file name starts with its folder,
                // and the category is empty. In "Heli/Alpha/Alpha.ext" the file name starts with
                // the second folder, and the category is "Heli".
                if ((lowerSlash == -1) && (lowerFolder.startsWith(upperFolder)))
                {
                  upperFolder = "";
                  saveEntry = true;
                }
                if ((lowerSlash >= 0) && (lowerFolder.substring(lowerSlash + 1).startsWith(lowerFolder.substring(0, lowerSlash)))) {
                  saveEntry = true;
                }
                if (saveEntry)
                {
                  ModelEntry addEnt;
                  if (this.groupByFolder) {
                    addEnt = new AircraftModel(fullpath, upperFolder);
                  } else {
                    addEnt = new ModelEntry(fullpath, upperFolder);
                  }
                  this.entries.add(addEnt);
                }
              }
              else if (this.rootPath.endsWith("Curves/"))
              {
                ModelEntry save = new ModelEntry(fullpath);
                this.entries.add(save);
              }
            }
          }
        }
      }
    }
    // Sorting and rebuilding categories follow every recursive call, so this work repeats once per
    // directory visited.
    Collections.sort(this.entries, new FileNameComparator(this));
    buildCategories();
  }
  
  private static String parseFolderName(String filename)
  {
    // Returns the folder that directly holds the file. Tracing "a/b/c.ext": the last slash is at
    // 3, the one before it at 1, so the result is "b". A path like "/b/c.ext", whose earlier slash
    // sits at 0, gives "".
    int slashPos = filename.lastIndexOf("/");
    if (slashPos <= 0) {
      return "";
    }
    slashPos = filename.substring(0, slashPos).lastIndexOf("/");
    if (slashPos <= 0) {
      return "";
    }
    return filename.substring(slashPos + 1, filename.lastIndexOf("/"));
  }
  
  private void buildCategories()
  {
    // A Vector checked with contains keeps folders in first-seen order, which is the sorted entry
    // order.
    Vector temp = new Vector();
    temp.add("All types");
    for (int i = 0; i < this.entries.size(); i++)
    {
      String folder = ((ModelEntry)this.entries.get(i)).getFolder();
      if ((folder != null) && (folder.length() > 0) && (!temp.contains(folder))) {
        temp.add(folder);
      }
    }
    int cnt = temp.size();
    this.categories = new String[cnt];
    for (int i = 0; i < cnt; i++) {
      this.categories[i] = ((String)temp.elementAt(i));
    }
  }
}
