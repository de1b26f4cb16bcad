/*
 * Produces the title text in style helixtext, using the translator string for key
 * failureActivation, reached through the bar and content panel.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;

final class HeaderTitleTextBuilder extends TextBuilder {

    private HeaderBarPanel parent;

    HeaderTitleTextBuilder(HeaderBarPanel parent) {
        super();
        this.parent = parent;
        style("helixtext");
        text(parent.screen.parent.parent.translator.getString("failureActivation"));
    }
}
