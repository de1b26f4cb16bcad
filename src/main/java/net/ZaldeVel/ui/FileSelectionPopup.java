package net.ZaldeVel.ui;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;

import java.io.File;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.dialog.ResizablePopupBase;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.FileSelectionCallback;
import net.ZaldeVel.nifty.FileSelectionController;
import net.ZaldeVel.nifty.PopupManager2;

/**
 * this creates a popup that contains the file dialog
 */
public final class FileSelectionPopup extends ResizablePopupBase implements FileSelectionCallback {

    // nifty objects
    private Screen screen;
    private Nifty nifty;
    FlightSimulation host;
    Localizer settings;

    private PopupCloseListener closeListener;
    private Element popup = null;
    FileSelectionCallback observer;  // other object that is notified of state changes...
    // parameters of the popup
    String filterText;
    String filterEnding;
    private String windowId;
    String textButtonOpen;

    boolean closed = false;

    /**
     * constructor
     *
     * @param host      nifty parent
     * @param windowId     the title of the file window
     * @param filterText   the text to describe the type of files displayed e.g. "Images (*.png,*.jpg)"
     * @param filterEnding comma separated file endings to use as filter e.g. ".png,.jpg"
     * @param textButtonOpen text for the open button
     */
    public FileSelectionPopup(FlightSimulation host, String windowId, String filterText, String filterEnding, String textButtonOpen) {
        // The base class gets scaled sizes, e.g. a width of 620 * 1.5 = 930 px at scale 1.5, plus
        // the popup id "popupFile".
        super((int) (620 * MainApp.resolutionScale), (int) (400 * MainApp.resolutionScale), (int) (300 * MainApp.resolutionScale), (int) (300 * MainApp.resolutionScale), (int) (400 * MainApp.resolutionScale), (int) (400 * MainApp.resolutionScale), "popupFile");
        this.host = host;
        this.filterText = filterText;
        this.filterEnding = filterEnding;
        this.textButtonOpen = textButtonOpen;
        this.windowId = windowId;
        screen = host.getScreen();
        nifty = host.getNifty();
        settings = LocalizationManager.getInstance().getLocalizer();
        // Registers the popup builder under this popup's id plus "Builder", then creates the popup
        // element from it.
        if (popup == null) {
            PopupBuilder builder = new PopupBuilder(this.getId2() + "Builder");
            builder.childLayoutAbsolute();
            builder.registerPopup(nifty);
            popup = nifty.createPopupWithId(this.getId2() + "Builder", this.getId2());
        }
        // The window is built once, and this popup becomes the selector's observer so that it
        // receives onFilesChosen.
        if (element == null) {
            element = new FileSelectionWindowBuilder(this, "windowFile", windowId).build(popup);
            popup.findControl("fileSelector", FileSelectionController.class).setFileSelectorObserver(this);
        }
        closeListener = new PopupCloseListener(this);
        // Subscribes the close listener to "windowFile" before showing the popup, so a close event
        // is not missed.
        nifty.subscribe(screen, "windowFile", WindowClosedEvent.class, closeListener);
        PopupManager2.getInstance().showPopup(screen, this.getId2(), this);
        FileSelectionController controller2 = nifty.findPopupByName(this.getId2()).findControl("fileSelector", FileSelectionController.class);
    }

    @Override
    public void refresh() {
        PopupManager2.getInstance().closePopup(this.getId2());
    }

    public void setObserver(FileSelectionCallback observer) {
        this.observer = observer;
    }

    /**
     * onFilesChosen implementation...
     *
     * @param result true if user acknowledged selection. false if user cancelled
     * @param directory the directory containing the selected file (null if nothing is selected)
     * @param file the selected file (null if nothing is selected)
     */
    @Override
    public final void onFilesChosen(boolean result, File directory, File file) {
        if (!closed) {
            refresh();
            if (observer != null) {
                observer.onFilesChosen(result, directory,  file);
            }
        }
    }

    /**
     * selects the given directory in the file selector control (if it is displayed)
     * @param directory
     */
    public void selectDirectory(String directory) {
        FileSelectionController controller = popup.findControl("fileSelector", FileSelectionController.class);
        controller.setDirectory(new File(directory));
    }
}
