/*
 * Creates and shows the reaction-training configuration popup. It registers a Nifty popup, builds
 * a ReactionWindow into it, fills the height and orientation drop-downs with three localized
 * choices each, and preselects the indices stored in TrainingSettings. Button clicks go to
 * ButtonClickListener2 and window closing goes to WindowCloseListener2. Both listeners read the
 * package-visible popupElement and listener fields and call refresh, which closes the popup
 * through PopupManager2. All of this happens in the constructor, so creating an instance is what
 * displays the popup.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;
import net.ZaldeVel.training.Disturbance;
import net.ZaldeVel.dialog.ResizablePopupBase;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.TrainingSettings;
import net.ZaldeVel.app.FlightSimulation;

public final class ReactionPopup extends ResizablePopupBase {
    /**
     * The Nifty popup element that holds the window; the listeners search it for the drop-downs by
     * id.
     */
    Element popupElement;
    private Nifty nifty;
    private Screen screen;
    /**
     * Supplies the screen, the Nifty instance and the root element; ReactionWindow uses the root
     * element's size to centre the window.
     */
    FlightSimulation owner;
    Localizer localizer;
    private ButtonClickListener2 buttonListener;
    private WindowCloseListener2 windowListener;
    boolean active;
    /**
     * Receives onClose after Cancel and onStart after OK. It may be null, and the listeners check
     * for that.
     */
    TrainingCallback listener;

    public ReactionPopup(FlightSimulation owner, boolean active, Disturbance listener) {
        // Each size is scaled and truncated to int: at a scale of 1.5, 320 becomes 480 and 160
        // becomes 240.
        super((int) (320 * MainApp.resolutionScale), (int) (160 * MainApp.resolutionScale),
                (int) (320 * MainApp.resolutionScale), (int) (320 * MainApp.resolutionScale),
                (int) (160 * MainApp.resolutionScale), (int) (160 * MainApp.resolutionScale), "popupReaction");
        popupElement = null;
        this.owner = owner;
        this.listener = listener;

        screen = owner.getScreen();
        nifty = owner.getNifty();
        localizer = LocalizationManager.getInstance().getLocalizer();
        this.active = active;
        // A popup template with absolute child layout is registered under the popup id plus
        // "Builder", then instantiated under the plain popup id.
        if (popupElement == null) {
            PopupBuilder popupBuilder = new PopupBuilder(getId2() + "Builder");
            popupBuilder.childLayoutAbsolute();
            popupBuilder.registerPopup(nifty);
            popupElement = nifty.createPopupWithId(getId2() + "Builder", getId2());
        }
        // The window is built into the popup element only while the inherited element field is
        // null, and the built result is kept in that field.
        if (element == null) {
            ReactionWindow windowBuilder = new ReactionWindow(this, "windowReaction", localizer.getText("reactionTrainingConfiguraation"));
            element = windowBuilder.build(popupElement);
        }
        // The popup is shown before the drop-downs below are looked up, filled and selected.
        PopupManager2.getInstance().showPopup(screen, getId2(), this);
        DropDown dropDown = popupElement.findNiftyControl("dropDownHeight", DropDown.class);
        String difficultys[] = {
                localizer.getText("rtEasy"),
                localizer.getText("rtMedium"),
                localizer.getText("rtDifficult")
        };
        // Items are added in easy, medium, difficult order, so a stored index of 0, 1 or 2 maps to
        // that order.
        for (int i = 0; i < difficultys.length; i++) {
            dropDown.addItem(difficultys[i]);
        }

        DropDown dropDown2 = popupElement.findNiftyControl("dropDownOrientation", DropDown.class);
        String orientations[] = {
                localizer.getText("rtEasy"),
                localizer.getText("rtMedium"),
                localizer.getText("rtDifficult")
        };
        for (int i = 0; i < orientations.length; i++) {
            dropDown2.addItem(orientations[i]);
        }

        dropDown = popupElement.findNiftyControl("dropDownHeight", DropDown.class);
        // The stored index picks the entry, so it must fall within the three added items; a stored
        // 1 selects the medium entry.
        dropDown.selectItemByIndex(TrainingSettings.getInstance().getReactionHeight());
        dropDown2 = popupElement.findNiftyControl("dropDownOrientation", DropDown.class);
        dropDown2.selectItemByIndex(TrainingSettings.getInstance().getReactionOrientation());

        // One button listener serves both button ids and tells them apart by the clicked button's
        // id.
        buttonListener = new ButtonClickListener2(this);
        windowListener = new WindowCloseListener2(this);
        nifty.subscribe(screen, "reactionButtonCancel", ButtonClickedEvent.class, buttonListener);
        nifty.subscribe(screen, "reactionButtonOk", ButtonClickedEvent.class, buttonListener);
        // Closing the window itself closes the popup without calling the callback.
        nifty.subscribe(screen, "windowReaction", WindowClosedEvent.class, windowListener);
        // Asks the inherited helper to give focus to the OK button.
        focusButtonLater("reactionButtonOk");
    }

    @Override
    public final void refresh() {
        PopupManager2.getInstance().closePopup(getId2());
    }
}
