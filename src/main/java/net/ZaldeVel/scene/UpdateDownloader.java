/*
 * Static helpers that test whether a folder can be written and download a new application jar into
 * a target folder. Both download methods save the bytes under a fixed "_new.jar" name in
 * targetDir. They first copy any earlier file of that name to a ".back" copy and put that copy
 * back if the download fails or its size is rejected. downloadUpdate builds the address from the
 * letters of the name and accepts any file above a minimum size. downloadUpdateChecked first asks
 * the server for the expected size and requires an exact match.
 */
package net.ZaldeVel.scene;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

import net.ZaldeVel.math.FileUtil;
import net.ZaldeVel.nifty.ConsoleLog;

public final class UpdateDownloader {
  /**
   * Proves write access by creating and deleting a file named test.txt in the folder, so any
   * existing file of that name is overwritten and removed. Returns false if the path is not a
   * directory or either step fails.
   */
  public static boolean isDirectoryWritable(String path) {
    File file = new File(path);
    if (!file.isDirectory()) {
      ConsoleLog.getInstance().addLine("No directory: " + path);
      return false;
    } 
    // Example: "/opt/app" and "/opt/app/" both give "/opt/app/test.txt".
    String testPath = path.endsWith("/") ? (path + "test.txt") : (path + "/test.txt");
    File testFile = new File(testPath);
    try {
      FileOutputStream fileOutputStream = new FileOutputStream(testFile);
      BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
      bufferedOutputStream.write(new byte[] { 0, 17, 34, 51, 68 });
      bufferedOutputStream.close();
      // A file that can be written but not deleted still counts as not writable.
      if (!testFile.delete())
        throw new IOException(); 
    } catch (IOException iOException) {
      return false;
    } 
    return true;
  }
  
  /**
   * targetDir is joined to the file names without a separator, so it needs a trailing one. Returns
   * true only when at least 1500000 bytes arrived.
   */
  public static boolean downloadUpdate(String name, String targetDir) {
    name = FileUtil.encodeSpaces(name);
    ConsoleLog.getInstance().addLine("Second trial.");
    try {
      byte[] bytes = name.getBytes();
      // keep only '_' and ASCII letters
      String letters = "";
      for (int i = 0; i < bytes.length; i++) {
        if (bytes[i] == 95 || (bytes[i] >= 65 && bytes[i] <= 90) || (bytes[i] >= 97 && bytes[i] <= 122))
          letters = letters + new String(bytes, i, 1); 
      } 
      // A name with no letters or '_' leaves nothing to build the address from.
      if (letters.length() == 0)
        return false; 
      // Example: if the encoded name is "Ab_9", the kept text is "Ab_", so the address path is
      // "A/Ab_/" followed by the jar name.
      URL url = new URL("https://register11.rotorsim.example/" + letters.substring(0, 1) + "/" + letters + "/HeliX9.jar");
      boolean hadBackup = false;
      try {
        InputStream inputStream = url.openStream();
        File jarFile = new File(targetDir + "HeliX11_new.jar");
        if (jarFile.exists()) {
          // The earlier download is copied, not moved, so the copy survives while the new stream
          // overwrites the original file.
          FileUtil.copyFile(targetDir + "HeliX11_new.jar", targetDir + "HeliX11_new.jar.back");
          hadBackup = true;
          jarFile = new File(targetDir + "HeliX11_new.jar");
        } 
        FileOutputStream fileOutputStream = new FileOutputStream(jarFile);
        int count = 0;
        int read;
        // Copies one byte at a time, counting them for the size check below.
        while ((read = inputStream.read()) != -1) {
          fileOutputStream.write(read);
          count++;
        } 
        inputStream.close();
        fileOutputStream.close();
        ConsoleLog.getInstance().addLine("Read " + count + " bytes.");
        // a smaller download is treated as incomplete
        if (count < 1500000) {
          jarFile.delete();
          if (hadBackup) {
            File backup = new File(targetDir + "HeliX11_new.jar.back");
            backup.renameTo(jarFile);
          } 
          return false;
        } 
      } catch (Exception exception) {
        try {
          // Any error during the download removes the partial file and puts back the copy taken
          // above; errors during this cleanup are ignored.
          File file = new File(targetDir + "HeliX11_new.jar");
          if (file.exists())
            file.delete(); 
          file = new File(targetDir + "HeliX11_new.jar.back");
          if (hadBackup && file.exists())
            file.renameTo(new File(targetDir + "HeliX11_new.jar")); 
        } catch (Exception exception1) {}
        return false;
      } 
    } catch (MalformedURLException malformedURLException) {
      return false;
    } 
    // Success leaves the ".back" copy in place.
    return true;
  }
  
  /**
   * Sends the name, key, local user name, OS name and home path as query parameters, with the
   * three system values passed through sanitize and encodeSpaces first. Returns true only when the
   * byte count equals the size the size endpoint reports.
   */
  public static boolean downloadUpdateChecked(String name, String targetDir, long key) {
    name = FileUtil.encodeSpaces(name);
    try {
      String user = System.getProperty("user.name").trim();
      user = FileUtil.encodeSpaces(FileUtil.sanitize(user));
      String os = System.getProperty("os.name").trim();
      os = FileUtil.encodeSpaces(FileUtil.sanitize(os));
      String home = System.getProperty("user.home").trim();
      home = FileUtil.encodeSpaces(FileUtil.sanitize(home));
      URL downloadUrl = new URL("https://register11.rotorsim.example/register11.php?name=" + name + "&key=" + key + "&local=" + user + "&os=" + os + "&path=" + home);
      URL sizeUrl = new URL("https://register11.rotorsim.example/size11.php?name=" + name);
      int expectedSize = readRemoteInt(sizeUrl);
      // readRemoteInt returns 0 on any error, so an unreachable or unreadable size endpoint also
      // stops here before any download starts.
      if (expectedSize <= 10000) {
        ConsoleLog.getInstance().addLine("Size: " + expectedSize);
        return false;
      } 
      boolean hadBackup = false;
      try {
        InputStream inputStream = downloadUrl.openStream();
        File jarFile = new File(targetDir + "HeliX11_new.jar");
        if (jarFile.exists()) {
          FileUtil.copyFile(targetDir + "HeliX11_new.jar", targetDir + "HeliX11_new.jar.back");
          hadBackup = true;
          jarFile = new File(targetDir + "HeliX11_new.jar");
        } 
        FileOutputStream fileOutputStream = new FileOutputStream(jarFile);
        int count = 0;
        int read;
        while ((read = inputStream.read()) != -1) {
          fileOutputStream.write(read);
          count++;
        } 
        inputStream.close();
        fileOutputStream.close();
        ConsoleLog.getInstance().addLine("Read " + count + " (" + expectedSize + ")");
        // Unlike downloadUpdate, the count must match exactly; one byte more or less rejects the
        // file and restores the backup.
        if (count != expectedSize) {
          jarFile.delete();
          if (hadBackup) {
            File backup = new File(targetDir + "HeliX11_new.jar.back");
            backup.renameTo(jarFile);
          } 
          return false;
        } 
      } catch (Exception exception) {
        try {
          File file = new File(targetDir + "HeliX11_new.jar");
          if (file.exists())
            file.delete(); 
          file = new File(targetDir + "HeliX11_new.jar.back");
          if (hadBackup && file.exists())
            file.renameTo(new File(targetDir + "HeliX11_new.jar")); 
        } catch (Exception exception1) {}
        return false;
      } 
    } catch (MalformedURLException malformedURLException) {
      return false;
    } 
    return true;
  }
  
  /**
   * Reads the whole body, turning each byte into one char, and parses it as an int; any failure
   * yields 0. Example: "123456" gives 123456, while "123456\n" gives 0 because Integer.parseInt
   * rejects the newline.
   */
  private static int readRemoteInt(URL url) {
    int value = 0;
    try {
      InputStream inputStream = url.openStream();
      String text = "";
      int read;
      while ((read = inputStream.read()) != -1)
        text = text + new String(new char[] { (char)read }); 
      inputStream.close();
      value = Integer.parseInt(text);
    } catch (Exception exception) {}
    return value;
  }
}
