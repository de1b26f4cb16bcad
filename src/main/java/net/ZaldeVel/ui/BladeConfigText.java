/*
 * Header text in "helixtext" style showing the "bladeConfig" string, reached by following eight
 * owner links up the builder tree.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;

final class BladeConfigText extends TextBuilder {
    private BladeConfigPanel owner;

    BladeConfigText(BladeConfigPanel owner) {
        super();
        this.owner = owner;
        style("helixtext");
        text(this.owner.owner.owner.owner.owner.owner.owner.owner.strings.getText("bladeConfig"));
    }

}
