/*
 * Creates the failure window heading in the "helixtext" style. Its caption is translated by the
 * popup's translator, which is reached four parent links up.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;

final class FailureHeaderText extends TextBuilder {

    private FailureHeaderPanel parent;

    FailureHeaderText(final FailureHeaderPanel parent) {
        super();

        this.parent = parent;

        this.style("helixtext");
        this.text(this.parent.parent.parent.parent.translator.translate("failureSelection"));
    }
}
