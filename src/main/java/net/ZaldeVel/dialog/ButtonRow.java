/*
 * Right-aligned horizontal row holding the OK button and then Cancel, with their captions looked
 * up through the translator under "createSession" and "buttonCancel".
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ButtonRow extends PanelBuilder {
    private ServerPanelBuilder owner;

    ButtonRow(ServerPanelBuilder owner) {
        this.owner = owner;
        childLayoutHorizontal();
        alignRight();

        control(new OkButton(this, "serverButtonOk", owner.window.owner.translator.getText("createSession")));
        control(new CancelButton(this, "serverButtonCancel", owner.window.owner.translator.getText("buttonCancel")));
    }
}
