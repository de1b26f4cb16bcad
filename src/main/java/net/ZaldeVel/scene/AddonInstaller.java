/*
 * Installs, updates or removes one addon folder on disk for a category type, keeping a "_back"
 * copy so that a failed update can be rolled back. The constructor fixes the local base folder
 * and, unless offline, the download host for the type. installAddon clears old backups, renames
 * the current folder or folders to "_back", streams the addon's zip into place through
 * extractEntry, and finally deletes the backups. If the backup or the extraction fails, it renames
 * the backups back through cleanCategory(path, false). Type 1 works on four environment subfolders
 * at once and can also pull optional HD and 4K picture zips; progress text goes to the
 * StatusListener.
 */
package net.ZaldeVel.scene;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import net.ZaldeVel.g.Paths;
import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.ui.AbstractTimedTask;

public final class AddonInstaller {
  /**
   * One static copy buffer, reused by extractEntry for every entry.
   */
  public static final byte[] buffer = new byte[65535];
  
  private int type;
  
  private String basePath;
  
  private String baseUrl;
  
  /**
   * Set from the constructor's task, which must therefore be a StatusListener for the assignment
   * to compile; the constructor itself calls it without a null check.
   */
  private StatusListener listener;
  
  /**
   * When true, baseUrl stays null and installAddon only deletes the addon instead of downloading
   * it.
   */
  private boolean offline;
  
  public AddonInstaller(AbstractTimedTask task, int type, boolean offline) {
    this.type = type;
    this.listener = task;
    this.offline = offline;
    // Types other than 1 to 5, including 0, keep the models folder and host.
    this.basePath = Paths.getModelsPath();
    if (type == 1) {
      this.basePath = Paths.getEnvironmentsPath();
    } else if (type == 2) {
      this.basePath = Paths.getScenesPath();
    } else if (type == 3) {
      this.basePath = Paths.getUtilsPath();
    } else if (type == 4) {
      this.basePath = Paths.getFlightsPath();
    } else if (type == 5) {
      this.basePath = Paths.getFlyFunPath();
    } 
    task.onStatus("Set path to " + this.basePath);
    if (!offline) {
      this.baseUrl = "https://models11.rotorsim.example/";
      if (type == 1) {
        this.baseUrl = "https://airports11.rotorsim.example/";
      } else if (type == 2) {
        this.baseUrl = "https://scenes7.rotorsim.example/";
      } else if (type == 3) {
        this.baseUrl = "https://utils.rotorsim.example/";
      } else if (type == 4) {
        this.baseUrl = "https://flights10.rotorsim.example/";
      } else if (type == 5) {
        this.baseUrl = "https://flyfun.rotorsim.example/";
      } 
    } 
  }
  
  /**
   * With delete true this removes the addon's folders; with delete false it renames each "_back"
   * copy back to its original name. Type 0 handles the helicopter and plane subfolders, type 1
   * breaks out to the four environment subfolders, and every other type uses path directly.
   */
  private void cleanCategory(String path, boolean delete) {
    switch (this.type) {
      default:
        cleanPath(path, delete);
        return;
      case 0:
        cleanPath("helicopter/" + path, delete);
        cleanPath("plane/" + path, delete);
        return;
      case 1:
        break;
    } 
    // Reached only for type 1, since every other case returns inside the switch.
    cleanPath("SkyBox/" + path, delete);
    cleanPath("SkyBox1024/" + path, delete);
    cleanPath("SkyBoxHD/" + path, delete);
    cleanPath("Scene3D/" + path, delete);
  }
  
  private void cleanPath(String path, boolean delete) {
    File file = new File(this.basePath + "/" + path);
    if (delete) {
      if (file.exists())
        deleteRecursive(file); 
      return;
    } 
    // Restore step: a missing backup is ignored, so folders that were never backed up stay as they
    // are.
    File backup = new File(this.basePath + "/" + path + "_back");
    if (backup.exists())
      backup.renameTo(new File(this.basePath + "/" + path)); 
  }
  
  /**
   * Children are deleted before their directory so that the directory is empty when its own delete
   * runs; a file that doesn't exist counts as success.
   */
  private boolean deleteRecursive(File file) {
    if (file.exists()) {
      // Stops recursion into entries named for the current or parent directory.
      if (file.getName().equalsIgnoreCase(".") || file.getName().equalsIgnoreCase("..")) {
        return true;
      } 
      if (this.listener != null)
        this.listener.onStatus("Deleting " + file.getAbsolutePath()); 
      if (file.isDirectory()) {
        File[] children = file.listFiles();
        for (int i = 0; i < children.length; i++)
          deleteRecursive(children[i]); 
      } 
      try {
        file.delete();
      } catch (Exception exception) {
        if (this.listener != null)
          this.listener.onStatus(exception.getMessage()); 
        return false;
      } 
    } 
    return true;
  }
  
  /**
   * Type 1 clears the backups of all four environment subfolders, while other types clear one
   * backup next to the addon. Returns false only if an exception escapes the deletes.
   */
  private boolean deleteBackups(String path) {
    try {
      if (this.type != 1) {
        File file = new File(this.basePath + path + "_back");
        deleteRecursive(file);
      } else {
        File file = new File(this.basePath + "SkyBox/" + path + "_back");
        deleteRecursive(file);
        file = new File(this.basePath + "SkyBox1024/" + path + "_back");
        deleteRecursive(file);
        file = new File(this.basePath + "SkyBoxHD/" + path + "_back");
        deleteRecursive(file);
        file = new File(this.basePath + "Scene3D/" + path + "_back");
        deleteRecursive(file);
      } 
    } catch (Exception exception) {
      ConsoleLog.getInstance().addLine("Problems when deleting backup " + path);
      if (this.listener != null)
        this.listener.onStatus("Problems when deleting backup " + path); 
      return false;
    } 
    return true;
  }
  
  /**
   * Returns true once the addon is extracted and its backups removed. Returns false if the backup
   * or the download failed, after renaming the backups back. In offline mode it removes the addon
   * instead and returns true; withHd and with4k matter only for type 1.
   */
  public final boolean installAddon(String path, boolean withHd, boolean with4k) {
    if (this.offline) {
      // offline is true here, so this call deletes rather than restores.
      cleanCategory(path, this.offline);
      return true;
    } 
    if (this.listener != null)
      this.listener.onStatus("Start Updating " + path); 
    // Clears leftovers from an earlier run so that the renames below can use the "_back" name.
    deleteBackups(path);
    boolean backupOk = true;
    if (this.type != 1) {
      File file = new File(this.basePath + "/" + path);
      if (file.exists()) {
        if (this.listener != null)
          this.listener.onStatus("Making Backup " + file.getAbsolutePath() + "_back"); 
        // Only an existing folder is renamed; a fresh install has nothing to back up and keeps
        // backupOk true.
        backupOk &= file.renameTo(new File(file.getAbsolutePath() + "_back"));
      } 
    } else {
      // starts as true and becomes false if any environment folder can't be backed up
      boolean skyboxOk = true;
      File file = new File(this.basePath + "SkyBox/" + path);
      if (file.exists()) {
        if (this.listener != null)
          this.listener.onStatus("Making Backup " + file.getAbsolutePath() + "_back"); 
        skyboxOk &= file.renameTo(new File(file.getAbsolutePath() + "_back"));
      } 
      if ((file = new File(this.basePath + "SkyBox1024/" + path)).exists()) {
        if (this.listener != null)
          this.listener.onStatus("Making Backup " + file.getAbsolutePath() + "_back"); 
        skyboxOk &= file.renameTo(new File(file.getAbsolutePath() + "_back"));
      } 
      if ((file = new File(this.basePath + "SkyBoxHD/" + path)).exists()) {
        if (this.listener != null)
          this.listener.onStatus("Making Backup " + file.getAbsolutePath() + "_back"); 
        skyboxOk &= file.renameTo(new File(file.getAbsolutePath() + "_back"));
      } 
      if ((file = new File(this.basePath + "Scene3D/" + path)).exists()) {
        if (this.listener != null)
          this.listener.onStatus("Making Backup " + file.getAbsolutePath() + "_back"); 
        skyboxOk &= file.renameTo(new File(file.getAbsolutePath() + "_back"));
        backupOk = skyboxOk;
      } else {
        backupOk = skyboxOk;
      } 
    } 
    if (!backupOk) {
      ConsoleLog.getInstance().addLine("Can't make backup: " + path);
      if (this.listener != null)
        this.listener.onStatus("Can't make backup: " + path); 
      // Puts back whatever was already renamed before reporting the failure.
      cleanCategory(path, false);
      return false;
    } 
    // Example: path "sub/dir/Lake" gives slash 7, fileName "Lake" and folder "sub/dir/". The zip
    // is read from path + "/Lake.zip" and extracted under basePath + "sub/dir/". A path without
    // '/' leaves folder empty, so entries land directly in basePath.
    int slash = path.lastIndexOf('/');
    String fileName = path.substring(slash + 1);
    String folder = "";
    if (slash != -1)
      folder = path.substring(0, slash + 1); 
    try {
      URL url = new URL(this.baseUrl + path + "/" + fileName + ".zip");
      InputStream inputStream = url.openStream();
      ZipInputStream zipInputStream = new ZipInputStream(inputStream);
      // Entries are written in stream order; the first rejected entry or read error aborts the
      // whole install through the catch.
      for (ZipEntry zipEntry = zipInputStream.getNextEntry(); zipEntry != null; zipEntry = zipInputStream.getNextEntry()) {
        extractEntry(zipInputStream, zipEntry, this.basePath + folder);
        if (this.listener != null)
          this.listener.onStatus("Extracting: " + zipEntry.getName()); 
        zipInputStream.closeEntry();
      } 
    } catch (Exception exception) {
      ConsoleLog.getInstance().addLine("Can't extract: " + path);
      if (this.listener != null)
        this.listener.onStatus("Can't extract: " + path); 
      // Rolls back by renaming the "_back" copies to their original names.
      cleanCategory(path, false);
      return false;
    } 
    // The optional picture zips run only after the main zip succeeded; their failures are reported
    // but never change the result.
    if (this.type == 1 && withHd)
      extractHdPictures(path, folder, fileName, "HD"); 
    if (this.type == 1 && with4k)
      extractHdPictures(path, folder, fileName, "4K"); 
    // The final result is whether the backups could be removed.
    return deleteBackups(path);
  }
  
  /**
   * Fetches fileName plus suffix, such as "LakeHD.zip" or "Lake4K.zip", from the addon's remote
   * folder and extracts it over the same target. A zip that can't be opened is treated as absent;
   * if extraction fails midway, entries already written stay in place.
   */
  private void extractHdPictures(String path, String folder, String fileName, String suffix) {
    InputStream inputStream;
    ZipInputStream zipInputStream;
    try {
      URL url = new URL(this.baseUrl + path + "/" + fileName + suffix + ".zip");
      inputStream = url.openStream();
      zipInputStream = new ZipInputStream(inputStream);
    } catch (Exception exception) {
      if (this.listener != null)
        this.listener.onStatus("No HD pictures found"); 
      return;
    } 
    try {
      for (ZipEntry zipEntry = zipInputStream.getNextEntry(); zipEntry != null; zipEntry = zipInputStream.getNextEntry()) {
        extractEntry(zipInputStream, zipEntry, this.basePath + folder);
        if (this.listener != null)
          this.listener.onStatus("Extracting: " + zipEntry.getName()); 
        zipInputStream.closeEntry();
      } 
    } catch (Exception exception) {
      ConsoleLog.getInstance().addLine("Can't extract " + suffix + " pictures: " + path);
      if (this.listener != null)
        this.listener.onStatus("Can't extract " + suffix + " pictures: " + path); 
    } 
  }
  
  /**
   * The entry's canonical path must equal targetDir's canonical path or start with it plus a
   * separator. A name such as "../x" therefore throws before anything is written.
   */
  private void extractEntry(ZipInputStream zipInputStream, ZipEntry zipEntry, String targetDir) throws IOException {
    File file = new File(targetDir, zipEntry.getName());
    String targetPath = new File(targetDir).getCanonicalPath();
    String entryPath = file.getCanonicalPath();
    // Appending the separator keeps a sibling folder such as "dataX" from passing as inside
    // "data".
    if (!entryPath.equals(targetPath) && !entryPath.startsWith(targetPath + File.separator))
      throw new IOException("Invalid entry: " + zipEntry.getName());
    if (zipEntry.isDirectory()) {
      file.mkdirs();
    } else {
      (new File(file.getParent())).mkdirs();
      FileOutputStream fileOutputStream = null;
      try {
        fileOutputStream = new FileOutputStream(file);
        int read;
        // ZipInputStream.read returns -1 at the end of the current entry, not the whole archive,
        // so this loop copies exactly one entry.
        while ((read = zipInputStream.read(buffer)) != -1)
          fileOutputStream.write(buffer, 0, read); 
      } catch (Exception exception) {
        if (this.listener != null)
          this.listener.onStatus("Problems extracting " + file); 
        // Rethrowing as IOException lets the caller's catch stop the extraction loop.
        throw new IOException(exception);
      } finally {
        if (fileOutputStream != null)
          fileOutputStream.close(); 
      } 
    } 
  }
}
