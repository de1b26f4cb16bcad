/*
 * Header text in "helixtext" style showing a fixed string instead of looking up the strings.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;

final class VBarText extends TextBuilder {
    private VBarPanel owner;

    VBarText(VBarPanel owner) {
        super();
        this.owner = owner;
        style("helixtext");
        text("VBar Control Touch (IP)");
    }

}
