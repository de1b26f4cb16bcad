/*
 * Builds a "helixtext" label whose text is looked up under "registrationName" through the bar,
 * content and window builders.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;

final class RegistrationTextBuilder extends TextBuilder {
    private RegistrationBarPanelBuilder parent;
    
    RegistrationTextBuilder(RegistrationBarPanelBuilder parent) {
        this.parent = parent;
        style("helixtext");
        text(parent.parent.window.popup.strings.getString("registrationName"));
    }
}
