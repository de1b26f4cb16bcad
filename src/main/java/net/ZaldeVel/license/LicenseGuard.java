/*
 * Reads a key from a bundled resource, stores it as MainApp.launchArgument and derives a checksum
 * from it. The constructor reads bytes at a fixed offset, undoes a running offset to recover a
 * zero-terminated key and sums its bytes. For keys with a particular first byte it calls
 * verifyLicense. verifyLicense either checks the local user name or queries a remote service,
 * first over HTTPS and then HTTP, exiting with a distinct status at each failure. A
 * LicenseWatchdog thread ends the program if verification does not finish in time.
 */
package net.ZaldeVel.license;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;

import net.ZaldeVel.actions.BaseAction;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.math.FileUtil;

public final class LicenseGuard
{
  /**
   * Overwritten in the constructor, and any failure there throws, so a constructed instance always
   * holds the computed value.
   */
  private int checksum = 29;
  
  public LicenseGuard()
  {
    try
    {
      String str = getResourcePath();
      InputStream io = BaseAction.class.getResourceAsStream(str);
      // The key starts 321 bytes into the resource. A missing resource gives a null stream, which
      // fails here and is rethrown below.
      io.skip(321L);
      
      // The loop below stops only at a decoded zero, which must lie within these 100 bytes.
      byte[] result = new byte[100];
      io.read(result);
      int searching = 1;
      int i = 1;
      // The first byte has a fixed amount removed, since it has no preceding byte.
      result[0] = ((byte)(result[0] - 13));
      // Each stored byte is offset by the previously decoded byte; a zero byte ends the key
      while (searching != 0)
      {
        result[i] = ((byte)(result[i] - result[(i - 1)]));
        if (result[i] == 0)
        {
          searching = 0;
        }
        else
        {
          i++;
        }
      }
      // The terminating zero is excluded; i is the key length.
      byte[] args = new byte[i];
      this.checksum = 0;
      for (int k = 0; k < i; k++)
      {
        args[k] = result[k];
        this.checksum += result[k];
      }
      // Signed byte sum plus 766, reduced mod 500. For example, a sum of 300 gives 1066 % 500 =
      // 66. Java's % keeps the sign, so the result lies between -499 and 499.
      this.checksum += 766;
      this.checksum %= 500;
      // Stored before verification because verifyLicense reads MainApp.launchArgument.
      MainApp.launchArgument = new String(args);
      if ((args[0] == 95) && 
        (!verifyLicense()))
      {
        args[2] = ((byte)(args[2] + 1));
        this.checksum += 1;
      }
    }
      catch (Exception e)
      {
          // Every failure, I/O errors and a missing resource included, reaches the caller as a
          // NullPointerException.
          throw new NullPointerException();
      }
  }
  
  public static String getDataPath()
  {
    // Returns a path produced by a fixed series of character replacements on a literal.
    String s1 = "Xtqlathtcrzon.qng";
    s1 = s1.replace("q", "p");
    s1 = s1.replace("X", "/");
    s1 = s1.replace("t", "s");
    return s1.replace("o","e").replace("z","e");
  }
  
  public static String getResourcePath()
  {
    // Path of the resource the constructor reads the key from, built by character replacements on
    // a literal.
    String s1 = "XutvlsXo.rloxy";
    s1 = s1.replace("x", "s");
    s1 = s1.replace("o", "a");
    s1 = s1.replace("X", "/");
    s1 = s1.replace("v", "i");
    s1 = s1.replace("r", "c");
    return s1.replace("y", "s");
  }
  
  private static boolean verifyLicense()
  {
    // Keys with this prefix skip the network. They are accepted only for user names with one of
    // two prefixes; any other user ends the program with status 3.
    if (MainApp.launchArgument.startsWith("_Partner"))
    {
      String userName = System.getProperty("user.name").trim();
      if ((!userName.startsWith("scrm")) && 
        (!userName.startsWith("gast")))
      {
        System.exit(3);
        return false;
      }
      return true;
    }
    // Fetches the public address, starts the watchdog, then sends the key without its first
    // character together with that address. Any exception exits with status 3.
    String localIP = "";
    LicenseWatchdog tr = null;
    try
    {
      URL url = new URL("https://service.example/myip.php");
      URLConnection description = url.openConnection();
      BufferedReader getIP = new BufferedReader(new InputStreamReader(description.getInputStream()));
      localIP = getIP.readLine();
      tr = new LicenseWatchdog();
      tr.start();
      url = new URL("https://service.example/license.php?command=" + FileUtil.encodeSpaces(MainApp.launchArgument.substring(1)) + "&url=" + FileUtil.encodeSpaces(localIP));
      description = url.openConnection();
      getIP = new BufferedReader(new InputStreamReader(description.getInputStream()));
      localIP = getIP.readLine();
    }
    catch (Exception e)
    {
      System.exit(3);
    }
    // A reply not starting with "accessOk" triggers the same query over plain HTTP. An error there
    // exits with status 4, and a second refusal exits with status 5.
    if (!localIP.startsWith("accessOk")) {
      try
      {
        URL url = new URL("http://service.example/license.php?command=" + FileUtil.encodeSpaces(MainApp.launchArgument.substring(1)) + "&url=" + FileUtil.encodeSpaces(localIP));
        URLConnection description = url.openConnection();
        BufferedReader getIP = new BufferedReader(new InputStreamReader(description.getInputStream()));
        localIP = getIP.readLine();
      }
      catch (Exception e)
      {
        System.exit(4);
      }
    }
    if (!localIP.startsWith("accessOk")) {
      System.exit(5);
    }
    // This has to happen within the watchdog's five-second sleep, or the watchdog exits with
    // status 2.
    if (tr != null) {
      tr.verified = true;
    }
    return true;
  }
  
  public final int getChecksum()
  {
    return this.checksum;
  }
}
