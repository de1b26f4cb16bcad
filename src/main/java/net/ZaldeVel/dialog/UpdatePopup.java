/*
 * Runs the activation dialog. The constructor registers and opens a Nifty popup and builds its
 * window. It fills the name field and subscribes listeners that call back into this class.
 * validateKey checks the typed name against the numeric key and checks that the program folder is
 * writable, then downloads the update. downloadResources and downloadLibraries stream ZIP archives
 * into local folders through extractEntry. refresh closes the popup through PopupManager2, and
 * each failing path of validateKey calls it before showing a warning.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.TextField;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.hud2.FlightState;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.scene.AddonInstaller;
import net.ZaldeVel.scene.UpdateDownloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import net.ZaldeVel.audio.MusicPlayer2;

public final class UpdatePopup extends ResizablePopupBase {
    private Element popup = null;
    private Screen screen;
    private Nifty nifty;
    FlightSimulation host;
    Localizer strings;
    private ButtonClickSubscriber buttonListener;
    private WindowClosedSubscriber4 windowListener;
    private String userName;
    /**
     * Set by ButtonClickSubscriber on either button, so the OK steps run at most once for this
     * popup.
     */
    boolean handled = false;
    
    /**
     * Every size is a float times the resolution scale, cut to int. At scale 1.5, 500 gives 750
     * and 280 gives 420.
     */
    public UpdatePopup(final FlightSimulation host, final String userName) {
        // constructor for base class
        super((int) (500.0F * MainApp.resolutionScale), 
              (int) (280.0F * MainApp.resolutionScale), 
              (int) (500.0F * MainApp.resolutionScale), 
              (int) (500.0F * MainApp.resolutionScale),
              (int) (280.0F * MainApp.resolutionScale), 
              (int) (280.0F * MainApp.resolutionScale), 
              "popupUpdate");
        
        this.host = host;
        this.userName = userName;
        this.screen = host.getScreen();
        this.nifty = host.getNifty();
        
        this.strings = LocalizationManager.getInstance().getLocalizer();
                
        // Registers a popup definition with absolute child layout under the id getId2() +
        // "Builder", then creates the instance under the id getId2(). PopupManager2 and both
        // subscribers identify the popup by that id.
        if (popup == null) {
            PopupBuilder popupBuilder = new PopupBuilder(getId2() + "Builder");
            popupBuilder.childLayoutAbsolute();
            popupBuilder.registerPopup(nifty);
            popup = nifty.createPopupWithId(getId2() + "Builder", getId2());
        }
        
        // The window title is localized under "activateFullVersion", and the window is built into
        // the popup layer just created.
        if (element == null) {
            String text = strings.getString("activateFullVersion");
            element = new UpdateWindowBuilder(this, "windowUpdate", text).build(popup);
        }
        
        // Fills the name field with the name passed in, so the user normally only types the key.
        final TextField sufTextName = popup.findNiftyControl("name", TextField.class);
        sufTextName.setText(userName);
        
        // One subscriber serves both buttons and tells them apart by button id. Nifty matches
        // subscriptions by element id on this screen, so the ids must equal those given in
        // ButtonRowPanelBuilder and here for the window.
        buttonListener = new ButtonClickSubscriber(this);
        windowListener = new WindowClosedSubscriber4(this);
        nifty.subscribe(screen, "updateButtonCancel", ButtonClickedEvent.class, buttonListener);
        nifty.subscribe(screen, "updateButtonOk", ButtonClickedEvent.class, buttonListener);
        nifty.subscribe(screen, "windowUpdate", WindowClosedEvent.class, windowListener);
        
        // Shown only after the listeners are subscribed, so no click can arrive before they exist.
        PopupManager2.getInstance().showPopup(screen, getId2(), this);
    }
    
    @Override
    public final void refresh() {
        PopupManager2.getInstance().closePopup(getId2());
    }
   
    /**
     * Returns true only if the key check passes, the jar folder is writable and one of the two
     * download calls succeeds. Each false result has already closed the popup and shown a specific
     * warning.
     */
    final boolean validateKey() {
        int failCode = 0;
        
        // get data from form elements
        final TextField sufTextName = popup.findNiftyControl("name", TextField.class);
        // After trimming, only the first run of three spaces and then the first run of two spaces
        // shrink to one. For example "Ann   Lee  Ray" becomes "Ann Lee  Ray" and then "Ann Lee
        // Ray". The name's characters feed the checks below.
        String name = sufTextName.getRealText().trim();
        name = name.replaceFirst("   ", " ");
        name = name.replaceFirst("  ", " ");

        final TextField sufTextKey = popup.findNiftyControl("key", TextField.class);
        final String keyStr = sufTextKey.getRealText().trim();

        long key = 0;
        
        // check registration key
        try {
            // Empty or non-numeric text makes parseLong throw, which the catch turns into failCode
            // 1.
            key = Long.parseLong(keyStr);
            
            // After the offset is removed, the value must be non-negative and divisible by 31.
            // Only the quotient is checked further.
            long idx5 = key - 2547;
            long m5;
            long d5;
            long y5;
            
            boolean keyvalid = false;
            
            // The do/while(false) lets each failed check break out with keyvalid still false.
            do {
                // check1: mod 31
                if (idx5 < 0) break;
                if ((idx5 % 31) != 0) break;
                idx5 /= 31;
                // check2: id
                m5 = name.charAt(0);
                m5 = m5 % 100;
                // check3: data0
                d5 = name.charAt(5);
                d5 = d5 % 100;
                // check4: data1
                y5 = name.charAt(3);
                y5 = y5 % 100;
                // check5: sum name & mod 100
                long sum5 = 0;
                for (int i = 0; i < name.length(); ++i) {
                    long t5 = name.charAt(i);
                    long u5 = t5 % 100;
                    sum5 += u5;
                }
                sum5 = sum5 % 100;
                // The quotient is read as two-digit fields from the lowest: checksum, day (1–31),
                // month (1–12), one unchecked field, a field that must equal character 0, then
                // fields that must equal characters 5 and 3.
                long num5 = idx5 % 100;
                if (num5 != sum5) break;
                idx5 /= 100;
                long day5 = idx5 % 100;

                if ((day5 > 31) || (day5 <= 0)) break;
                idx5 /= 100;
                long month5 = idx5 % 100;

                if ((month5 > 12) || (month5 <= 0)) break;
                // skip the next two-digit field
                idx5 /= 100;
                idx5 /= 100;
                long id5 = idx5 % 100;

                if (m5 != id5) break;

                idx5 /= 100;
                long year15 = idx5 % 100;

                idx5 /= 100;
                long year25 = idx5 % 100;

                if (d5 != year15) break;
                if (y5 != year25) break;

                keyvalid = true;
            } while (false);

            if (!keyvalid) 
                failCode = 1;
        } 
        catch(Exception e) {
            failCode = 1;
        }

        // A bad key stops here, before any file-system or network work.
        if ( failCode > 0 ) {
            refresh();
            PopupManager.getInstance().showWarning(strings.getString("failActivationKey"));
            return false;
        }
        
        // find path
        final String path = Paths.getJarLocation();
        // A missing jar location and an unwritable folder give the same warning.
        if (path == null)
            failCode = 2;
        else if (!UpdateDownloader.isDirectoryWritable(path))
            failCode = 2;
        
        if ( failCode > 0 ) {
            refresh();
            PopupManager.getInstance().showWarning(strings.getString("noWritePermissions"));
            return false;
        }
      
        // download update
        final MainApp launcher = host.getLauncher();
        // Flight time is saved before the download starts.
        launcher.saveFlightTime();
        // First tries the download that takes the key. Only if that returns false does it fall
        // back to the download without the key. The update fails only when both return false.
        boolean stat = UpdateDownloader.downloadUpdateChecked(name, path, key);
        if (!stat)
            stat = UpdateDownloader.downloadUpdate(name, path);
        
        if (!stat) {
            MusicPlayer2.getInstance().stop();
                    
            refresh();
            PopupManager.getInstance().showWarning(strings.getString("noOnlineVersionAvailable"));
            return false;
        }
        return true;
    }

    /**
     * Builds the archive URL from FlightState's subtitle and extracts each entry into the
     * asset-manager jar folder. Any exception, including one rethrown by extractEntry, is logged
     * and returns false. Entries written before the failure stay on disk. On success it logs the
     * secondary id and notifies the primary side.
     */
    final boolean downloadLibraries() {
        try {
            URL url = new URL("https://version11.updates.example/" + FlightState.getInstance().getSubtitle());
            final ZipInputStream zipIn = new ZipInputStream(url.openStream());
            ZipEntry entry = zipIn.getNextEntry();
            // iterates over entries in the zip file

            while (entry != null) {
                extractEntry(zipIn, entry, Paths.getAssetManagerJarDir());

                // Closing the entry moves the stream to the end of the current entry before the
                // next one is read.
                zipIn.closeEntry();
                entry = zipIn.getNextEntry();
            }
        } catch (Exception e) {
            ConsoleLog.getInstance().addLine("Problmes during extraction");
            return false;
        }

        ConsoleLog.getInstance().addLine("Updated Libs to " + FlightState.getInstance().getSecondaryId());
        FlightState.getInstance().notifyPrimary();
        return true;
    }

    /**
     * Mirrors downloadLibraries, but it names the archive from FlightState's title and extracts
     * into the resources folder. On success it logs the primary id and notifies the secondary
     * side.
     */
    final boolean downloadResources() {
        try {
            URL url = new URL("https://version11.updates.example/" + FlightState.getInstance().getTitle());
            final ZipInputStream zipIn = new ZipInputStream(url.openStream());
            ZipEntry entry = zipIn.getNextEntry();
            // iterates over entries in the zip file

            while (entry != null) {
                extractEntry(zipIn, entry, Paths.getResourcesPath());

                zipIn.closeEntry();
                entry = zipIn.getNextEntry();
            }
        } catch (Exception e) {
            ConsoleLog.getInstance().addLine("Problmes during extraction");
            return false;
        }

        ConsoleLog.getInstance().addLine("Updated Resources to " + FlightState.getInstance().getPrimaryId());
        FlightState.getInstance().notifySecondary();
        return true;
    }

    /**
     * Writes one entry of an open ZIP stream below path. It reads only the current entry's bytes,
     * so the caller must call getNextEntry first and closeEntry afterwards.
     */
    private static void extractEntry(final ZipInputStream zipIn, final ZipEntry entry, final String path) throws IOException {
        final File outputEntry = new File(path, entry.getName());
        // ignore entries that would end up outside the target directory
        final File targetDir = new File(path == null ? "" : path);
        if (!outputEntry.getCanonicalPath().startsWith(targetDir.getCanonicalPath() + File.separator)) {
            return;
        }
        if (!entry.isDirectory()) {
            // Parent folders are created first, so file entries can arrive before their folder
            // entries.
            new File(outputEntry.getParent()).mkdirs();
            OutputStream output = null;
            try {
                try {
                    output = new FileOutputStream(outputEntry);
                    int len = 0;
                    // ZipInputStream.read returns -1 at the end of the current entry, not at the
                    // end of the archive. It copies through AddonInstaller's buffer, up to len
                    // bytes at a time.
                    while ((len = zipIn.read(AddonInstaller.buffer)) != -1) {
                        output.write(AddonInstaller.buffer, 0, len);
                    }
                } catch (Exception e) {
                    ConsoleLog.getInstance().addLine("Problems extracting " + outputEntry);
                    if (output != null) {
                        output.close();
                        output = null;
                    }
                    outputEntry.delete();
                    throw new IOException(e);
                }
            } finally {
                if (output != null)
                    output.close();
            }
        } else if (!outputEntry.exists()) {
            outputEntry.mkdirs();
        }
    }
}
