/*
 * Lays out the dialog's button row in order: OK button, an 8-pixel scaled spacer, then the cancel
 * button.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FailureDialogPanel extends PanelBuilder {

    private FailureWindowContentPanel screen;

    FailureDialogPanel(FailureWindowContentPanel screen) {
        super();
        this.screen = screen;
        childLayoutHorizontal();

        // Both button labels are translator strings, for keys buttonOK and buttonCancel, reached
        // through the content panel's parent links.
        this.control(new OkButtonBuilder4(this,"failureButtonOk", screen.parent.parent.translator.getString("buttonOK")));
        this.panel(new OkSpacerPanel(this));
        this.control(new CancelButtonBuilder4(this,"failureButtonCancel", screen.parent.parent.translator.getString("buttonCancel")));
    }
}
