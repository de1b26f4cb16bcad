/*
 * Lays out OK, then a gap, then Cancel from left to right, and takes both labels from the dialog's
 * localizer.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class PointerButtonRowPanelBuilder extends PanelBuilder {
    private PointerContentPanelBuilder parent;

    PointerButtonRowPanelBuilder(PointerContentPanelBuilder parent) {
        super();
        this.parent = parent;
        childLayoutHorizontal();
        // The ids "pointerButtonOk" and "pointerButtonCancel" must match the ones PointerDialog
        // subscribes to and PointerButtonSubscriber compares against.
        control(new PointerOkButtonBuilder(this, "pointerButtonOk", parent.parent.dialog.messages.get("buttonOK")));
        panel(new PointerButtonGapPanelBuilder(this));
        control(new PointerCancelButtonBuilder(this, "pointerButtonCancel",
                parent.parent.dialog.messages.get("buttonCancel")));
    }
}
