package utils;

import java.io.IOException;
import java.lang.reflect.Method;

import javax.swing.JOptionPane;

import net.ZaldeVel.nifty.ConsoleLog;

/**
 * <b>Browser Launcher</b> - Utility methods to open a browser to a specific
 * website. <p>
 * <code>BrowserLaunch</code> implements the following
 * <code>public static</code> utility methods for performing common web-browser
 * launch actions:
 * <ul>
 * <li><b>{@link #openURL}</b> - Opens a default browser window to the specified
 * URL.</li>
 * <li><b>{@link #openFile}</b> - Opens a file.</li>
 *
 * </ul>
 */
public class BrowserLaunch {

    /**
     * Opens a file.
     *
     * @param address path of the file.
     */
    public static void openFile(String address) {
        // A bare path is prefixed with "file:", so relative paths are resolved by the launched
        // program, not by Java.
        String str = "file:" + address;
        openURL(str);
    }

    /**
     * Opens a default web-browser at the specified <code>url</code> address.
     *
     * @param url The requested document URL to launch the browser to.
     */
    public static void openURL(String url) {
        try {
            // Compared in lower case, so "Mac OS X" and "Windows 10" both match their branches.
            String osName = System.getProperty("os.name").toLowerCase();
            if (osName.contains("mac")) {
                // Passed as an argument array, so a URL with spaces stays a single argument.
                Runtime.getRuntime().exec(new String[]{"open", url});
            } else if (osName.contains("nix") || osName.contains("nux")
                    || osName.contains("aix")) {
                Runtime.getRuntime().exec(new String[]{"xdg-open", url});
            } else if (osName.contains("win")) {
                Runtime.getRuntime().exec(new String[]{"rundll32", "url.dll,FileProtocolHandler", url});
            } else {
                // Unknown systems open nothing and show nothing to the user.
                return; //nothing else we can do
            }
        } catch (IOException ex) {
            // Launch failures are only logged to the console; the caller is not told.
            ConsoleLog.getInstance().addLine(ex.toString());
        }
    }

    /**
     * Opens the specified web page in the user's default browser
     *
     * @param url - A web address (URL) of a web page <p>
     */
    public static void openURLOld(String url) {
        String osName = System.getProperty("os.name");
        try {
            if (osName.startsWith("Mac OS")) {
                Class<?> fileMgr = Class.forName("com.apple.eio.FileManager");
                Method openURL = fileMgr.getDeclaredMethod("openURL",
                        new Class[]{String.class});
                openURL.invoke(null, url);
            } else if (osName.startsWith("Windows")) {
                // Uses a single command string that is split on whitespace, so a URL containing
                // spaces breaks into several arguments.
                Runtime.getRuntime().exec("rundll32 url.dll,FileProtocolHandler " + url);
            } else { //assume Unix or Linux
                String[] browsers = {
                    "firefox", "opera", "konqueror", "epiphany", "mozilla", "netscape"};
                String browser = null;
                // Stops at the first browser that "which" finds, so the array order sets the
                // preference.
                for (int count = 0; count < browsers.length && browser == null; count++) {
                    if (Runtime.getRuntime().exec(
                            new String[]{"which", browsers[count]}).waitFor() == 0) {
                        browser = browsers[count];
                    }
                }
                if (browser == null) {
                    throw new Exception("Could not find web browser");
                } else {
                    Runtime.getRuntime().exec(new String[]{browser, url});
                }
            }
        } catch (Exception e) {
            // Unlike openURL, failures here show a modal dialog with no parent window.
            JOptionPane.showMessageDialog(null, "Error attempting to launch web browser:"
                    + "\n" + e.getLocalizedMessage());
        }
    }
}
