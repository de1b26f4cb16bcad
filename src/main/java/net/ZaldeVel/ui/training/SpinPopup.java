/*
 * Creates and shows the spin configuration popup, then ties its controls to the stored training
 * settings. The constructor registers an empty Nifty popup and builds the window tree from
 * SpinWindowBuilder into it. It then shows the popup through PopupManager2, fills and preselects
 * the height drop-down, sets the checkbox, and subscribes the two listeners. The listeners later
 * close the popup through refresh and report to the callback, and trainingMode decides which
 * button row the builders add.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.dialog.ResizablePopupBase;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.TrainingSettings;

public final class SpinPopup extends ResizablePopupBase {
    private Screen screen;
    private Nifty nifty;

    FlightSimulation game;
    Localizer texts;

    private SpinButtonListener buttonListener;
    private SpinWindowCloseListener windowListener;

    Element popupElement;

    boolean trainingMode;

    TrainingCallback callback;

    private String[] heightItems;

    public SpinPopup(FlightSimulation game, boolean trainingMode, TrainingCallback callback, String[] heightItems) {
        // With a resolution scale of 1.5, 320f becomes 480, and 155f * 1.5 = 232.5 truncates to
        // 232 in each cast.
        super( (int) (320f * MainApp.resolutionScale),
                (int) (155f * MainApp.resolutionScale),
                (int) (320f * MainApp.resolutionScale),
                (int) (320f * MainApp.resolutionScale),
                (int) (155f * MainApp.resolutionScale),
                (int) (155f * MainApp.resolutionScale),
                "popupSpin");

        this.popupElement = null;

        this.game = game;

        this.callback = callback;

        this.heightItems = heightItems;

        this.screen = game.getScreen();
        this.nifty = game.getNifty();

        // This must be set before the window is built, since the label and button builders read
        // texts during construction.
        this.texts = LocalizationManager.getInstance().getLocalizer();

        // Also needed before building, because SpinRootPanelBuilder reads it to pick the button
        // row.
        this.trainingMode = trainingMode;

        if (this.popupElement == null) {
            PopupBuilder popup = new PopupBuilder(getId2() + "Builder");
            popup.childLayoutAbsolute();
            popup.registerPopup(nifty);
            // The window below is built into this popup element, so the element must exist first.
            this.popupElement = this.nifty.createPopupWithId(getId2() + "Builder", getId2());
        }

        if (this.element == null) {
            this.element = new SpinWindowBuilder(this, "windowSpin", this.texts.getText("spinConfiguration")).build(this.popupElement);
        }

        PopupManager2.getInstance().showPopup(this.screen, this.getId2(), this);

        // Items are added after the build and before the selection, so the stored index points
        // into a filled list.
        DropDown dropDown = this.popupElement.findNiftyControl("dropDownHeight", DropDown.class);
        for (int i=0; i < heightItems.length; i++) {
            dropDown.addItem(heightItems[i]);
        }

        DropDown dd = this.popupElement.findNiftyControl("dropDownHeight", DropDown.class);
        dd.selectItemByIndex(TrainingSettings.getInstance().getNoCollectiveHeight());

        CheckBox cb = this.popupElement.findNiftyControl("checkBoxOnlyHeightFixed", CheckBox.class);
        cb.setChecked(TrainingSettings.getInstance().isNoCollectiveOnlyHeightFixed());

        this.buttonListener = new SpinButtonListener(this);
        this.windowListener = new SpinWindowCloseListener(this);

        // Both buttons share one listener, which tells them apart by their ids.
        nifty.subscribe(this.screen, "spinButtonCancel", ButtonClickedEvent.class, this.buttonListener);
        nifty.subscribe(this.screen, "spinButtonOk", ButtonClickedEvent.class, this.buttonListener);
        nifty.subscribe(this.screen, "windowSpin", WindowClosedEvent.class, this.windowListener);

        // the OK button is the popup's default button
        focusButtonLater("spinButtonOk");
    }

    /**
     * Closes this popup by its id. The button listener calls it on cancel and OK, and the window
     * listener calls it on window close.
     */
    @Override
    public final void refresh() {
        PopupManager2.getInstance().closePopup(this.getId2());
    }
}
