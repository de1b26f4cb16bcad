/*
 * Builds a horizontal, right-aligned Nifty button bar with four buttons, a spacer panel, then OK
 * and Cancel buttons. Each button label is translated from a key through the owning window's popup
 * localizer.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ButtonBarPanelBuilder extends PanelBuilder {

    /**
     * This is the reference to the enclosing builder.
     * @see net.ZaldeVel.ui.WindowContentBuilder
     */
    private WindowContentBuilder owner;

    /**
     * Creates a new instance of ButtonBarPanelBuilder.
     * @param windowContent the WindowContentBuilder holding this panel
     * @see net.ZaldeVel.ui.WindowContentBuilder
     */
    ButtonBarPanelBuilder(final WindowContentBuilder windowContent) {
        super();
        this.owner = windowContent;
        // Horizontal layout places children left to right in the order they are added below, so
        // reordering these calls reorders the buttons.
        childLayoutHorizontal();
        alignRight();
        // The chain windowContent.window.popup.localizer must be non-null here, or construction
        // throws a NullPointerException.
        this.control(new ShowNoneButtonBuilder(this,
                "buttonButtonShowNone", windowContent.window.popup.localizer.translate("buttonShowNone")));
        this.control(new HideUnusedButtonBuilder(this,
                "buttonButtonHideUnused", windowContent.window.popup.localizer.translate("buttonHideUnused")));
        this.control(new ShowAllButtonBuilder(this,
                "buttonButtonShowAll", windowContent.window.popup.localizer.translate("buttonShowAll")));
        this.control(new ClearButtonBuilder(this,
                "buttonButtonClear", windowContent.window.popup.localizer.translate("buttonErase")));
        // The spacer sits between the four buttons before it and the OK and Cancel buttons after
        // it.
        this.panel(new ButtonBarSpacerPanelBuilder(this));
        this.control(new OkButtonBuilder4(this,
                "buttonButtonOk", windowContent.window.popup.localizer.translate("buttonOK")));
        this.control(new CancelButtonBuilder4(this,
                "buttonButtonCancel", windowContent.window.popup.localizer.translate("buttonCancel")));
    }
}
