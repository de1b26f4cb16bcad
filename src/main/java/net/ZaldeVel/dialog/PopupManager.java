/*
 * Coordinates one shared popup slot with id popupWarning: init registers it once, then each show
 * method activates ModeToggle, opens the slot through PopupManager2 and shows a dialog object
 * inside it. The lazily created singleton keeps one current popup plus optional confirm and result
 * callbacks, which close and closeConfirmed invoke and clear. init must run before any show call,
 * since without a host each show method prints its text to standard output instead.
 * openSelectedObject reuses the kind and name saved by showObjectNotAvailable.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.elements.Element;

import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.nifty.BooleanListener2;
import net.ZaldeVel.nifty.CheckboxListener;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.app.ModeToggle;
import net.ZaldeVel.ui.DownloadPopup;

/**
 * Manages the shared warning/info popup.
 */
public final class PopupManager
{

    /**
     * Kind last passed to showObjectNotAvailable; openSelectedObject switches on it, and switching
     * on a null enum throws NullPointerException, so it must be set first.
     */
    private ObjectKind kind;
    private static PopupManager instance = null;

    private FlightSimulation host;

    /**
     * Static so the stripped name survives from the warning to the later download request.
     */
    private static String lastObjectName;

    /**
     * The dialog currently in the shared slot, or null when none is shown.
     */
    private PopupBase popup = null;
    private Element popupElement;

    /**
     * Receives the checkbox state when the popup is confirmed; close drops it without calling it.
     */
    private CheckboxListener confirmCallback = null;
    /**
     * Told true by closeConfirmed and false by close, then cleared so it fires at most once.
     */
    private BooleanListener2 resultCallback = null;

    private PopupManager()
    {

    }

    /**
     * Registers an empty absolute-layout popup definition and creates its instance under id
     * popupWarning; the resulting element is the parent for every dialog built later.
     */
    public final void init(FlightSimulation flightSimulation)
    {
        this.host = flightSimulation;
        String popupID = "popupWarning";
        PopupBuilder builder = new PopupBuilder(popupID + "Builder");
        builder.childLayoutAbsolute();
        builder.registerPopup(flightSimulation.getNifty());
        this.popupElement = flightSimulation.getNifty().createPopupWithId(
                popupID + "Builder", popupID);
    }

    public static PopupManager getInstance()
    {
        if (instance == null)
            instance = new PopupManager();
        return instance;
    }

    public final void showObjectNotAvailable(String file, ObjectKind what)
    {
        this.kind = what;

        if (host == null)
        {
            System.out.println("Not available: " + file);
            return;
        }

        // Activates ModeToggle only when it is inactive, so repeated shows do not activate it
        // again.
        if (!ModeToggle.getInstance().isActive())
            ModeToggle.getInstance().activate();
        PopupManager2.getInstance().showPopup(host.getScreen(),
                "popupWarning", null);

        // Strips folder and extension: "models/bell.cfg" gives start 7 and end 11, so the name is
        // "bell".
        int start = 0;
        int end = file.length();
        if (file.contains("/"))
            start = file.lastIndexOf("/") + 1;
        if (file.contains("."))
            end = file.lastIndexOf(".");

        lastObjectName = file.substring(start, end);

        String text = lastObjectName + ": "
                + LocalizationManager.getInstance().getTranslator()
                        .get("objectNotAvailable")
                + "\n"
                + LocalizationManager.getInstance().getTranslator()
                        .get("updateFromHelixServer");
        // Replaces any current popup after hiding it and marking it for removal.
        if (popup != null)
        {
            popup.hide2();
            popup.element.markForRemoval();
        }
        // Unlike the other show paths, this one always builds a fresh kind-1 WarningDialog in
        // place of any current popup.
        popup = new WarningDialog(host, popupElement, text, 1, true, null);
        popup.show();
    }

    /**
     * Closes the slot, hides and removes the popup, deactivates ModeToggle, drops the confirm
     * callback uncalled and passes false to the result callback.
     */
    public final void close()
    {
        PopupManager2.getInstance().closePopup("popupWarning");
        if (popup != null)
        {
            popup.hide2();
            popup.element.markForRemoval();
            PopupManager2.getInstance().closePopup("popupWarning");
        }
        ModeToggle.getInstance().deactivate();
        popup = null;

        if (confirmCallback != null)
            confirmCallback = null;
        if (resultCallback != null)
        {
            resultCallback.onChanged(false);
            resultCallback = null;
        }
    }

    public final void closeConfirmed()
    {
        PopupManager2.getInstance().closePopup("popupWarning");
        if (confirmCallback != null)
        {
            boolean isChecked = false;
            // The checkbox is read before the popup is hidden and removed; if no win_checkbox
            // control is found, the callback gets false.
            CheckBox checkBox = host.getScreen().findNiftyControl(
                    "win_checkbox", CheckBox.class);
            if (checkBox != null)
                isChecked = checkBox.isChecked();
            confirmCallback.onToggle(isChecked);
            confirmCallback = null;

        }
        if (popup != null)
        {
            popup.hide2();
            popup.element.markForRemoval();
            PopupManager2.getInstance().closePopup("popupWarning");
        }

        popup = null;
        if (resultCallback != null)
        {
            resultCallback.onChanged(true);
            resultCallback = null;
        }
    }

    public final void openSelectedObject()
    {
        if (!PopupManager2.getInstance().isTopPopup("popupWarning"))
            return;

        // Confirming first finishes the warning and fires its callbacks before any DownloadPopup
        // is created.
        closeConfirmed();

        // Each handled kind passes its own number and the launcher's matching writer list; SCENE
        // and FLIGHT open nothing.
        switch (kind)
        {
            case HELICOPTER:
                new DownloadPopup(lastObjectName, host, 0,
                        host.getLauncher().getHeliWriters(), true, true);
                break;
            case AIRPORT:
                new DownloadPopup(lastObjectName, host, 1,
                        host.getLauncher().getAirportWriters(), true, true);
                break;
            case UTILITY:
                new DownloadPopup(lastObjectName, host, 3,
                        host.getLauncher().getMiscWriters(), true, true);
                break;
            case SCENE:
            case FLIGHT:
            default:
                break;
        }
    }

    /**
     * Shared path for error (2), warning (1) and info (0) popups; while the slot is already on top
     * a new message is dropped, not queued.
     */
    private void showPopup(String text, int popupTypeWarning,
            String positionBottom)
    {
        if (host == null)
        {
            System.out.println("Error: " + text);
            return;
        }
        if (PopupManager2.getInstance().isTopPopup("popupWarning"))
            return;

        if (!ModeToggle.getInstance().isActive())
            ModeToggle.getInstance().activate();
        PopupManager2.getInstance().showPopup(host.getScreen(),
                "popupWarning", null);
        popup = new WarningDialog(host, popupElement, text, popupTypeWarning,
                positionBottom);
        popup.show();
    }

    public final void showError(String error)
    {
        showPopup(error, 2, null);
    }

    public final void showWarning(String message)
    {
        showPopup(message, 1, null);
    }

    public final void showInfo(String message)
    {
        showPopup(message, 0, null);
    }

    public final void showTimed(String message, float timeoutSeconds,
            String bottomPanelName)
    {
        // Returns before showPopup while a popup is on top, so no auto-close task starts for a
        // message that was never shown.
        if (host != null && PopupManager2.getInstance().isTopPopup("popupWarning"))
            return;
        showPopup(message, 0, bottomPanelName);
        // The task later closes the popup through closeConfirmed after timeoutSeconds.
        new PopupAutoCloseTask(this, timeoutSeconds);
    }

    public final void showConfirm(String message,
            CheckboxListener listener)
    {
        // Stored before the host check, so it is kept even when the message is only printed.
        confirmCallback = listener;

        if (host == null)
        {
            System.out.println("Error: " + message);
            return;
        }
        if (!ModeToggle.getInstance().isActive())
            ModeToggle.getInstance().activate();
        PopupManager2.getInstance().showPopup(host.getScreen(),
                "popupWarning", null);

        // An existing popup is reused and shown unchanged; a MessagePopup is built only when the
        // slot is empty.
        if (popup == null)
            popup = new MessagePopup(host, popupElement, message, 0);
        popup.show();
    }

    public final void showPrompt(String question, BooleanListener2 listener)
    {
        resultCallback = listener;

        if (host == null)
        {
            System.out.println("Error: " + question);
            return;
        }
        if (!ModeToggle.getInstance().isActive())
            ModeToggle.getInstance().activate();
        PopupManager2.getInstance().showPopup(host.getScreen(),
                "popupWarning", null);

        // Builds a kind-1 MessageDialog, which has the warning title, only when no popup is
        // current.
        if (popup == null)
            popup = new MessageDialog(host, popupElement, question, 1);
        popup.show();
    }

    public final void showPromptWithConfirm(String message,
            BooleanListener2 resultListener, CheckboxListener confirmListener)
    {
        // Both callbacks are set, so confirming reports the checkbox state and then true, while
        // closing reports false only.
        resultCallback = resultListener;
        confirmCallback = confirmListener;

        if (host == null)
        {
            System.out.println("Error: " + message);
            return;
        }
        if (!ModeToggle.getInstance().isActive())
            ModeToggle.getInstance().activate();
        PopupManager2.getInstance().showPopup(host.getScreen(),
                "popupWarning", null);

        if (popup == null)
            popup = new WarningWindow(host, popupElement, message, 0);
        popup.show();
    }

}
