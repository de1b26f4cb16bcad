/*
 * Builds the heading text in the helixtext style, reading key leftStick through the parent chain
 * up to the popup's bundle.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;

final class LeftStickTextBuilder extends TextBuilder
{


    LeftStickTextBuilder(HelixBarPanelBuilder helixBarPanelBuilder)
    {
        super();
        parent = helixBarPanelBuilder;
        super.style("helixtext");
        super.text(helixBarPanelBuilder.parent.parent.panel.window.popup.bundle.getString("leftStick"));
    }

    private HelixBarPanelBuilder parent;
}
