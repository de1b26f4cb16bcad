/*
 * Builds a full-width, right-aligned button row 30 scaled units tall that holds exactly one
 * button, chosen by a flag reached through the content panel's owner chain.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;

final class WarningButtonRowBuilder extends PanelBuilder {

    private SoundContentPanel contentBuilder;

    WarningButtonRowBuilder(SoundContentPanel contentBuilder) {
        super();
        this.contentBuilder = contentBuilder;
        width("100%");
        height(30.0f * MainApp.resolutionScale + "px");
        focusable(false);
        childLayoutVertical();
        alignRight();
        marginRight(10.0f * MainApp.resolutionScale + "px");
        // When the update flag is true the row gets the "buttonUpdate" button, otherwise the
        // "buttonOK" one; both captions come from LocalizationManager's bundle, not the popup's
        // text resources.
        if (contentBuilder.root.owner.owner.update)
            control(new WarningUpdateButtonBuilder(this, "buttonWarningUpdate", LocalizationManager.getInstance().getBundle().getText("buttonUpdate")));
        else
            control(new WarningOkButtonBuilder2(this, "buttonWarningOk", LocalizationManager.getInstance().getBundle().getText("buttonOK")));
    }
}
