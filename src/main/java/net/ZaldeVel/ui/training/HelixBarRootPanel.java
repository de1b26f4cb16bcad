/*
 * Half-width, non-focusable wrapper with horizontal layout that holds the helix bar body, which
 * keeps a reference back to it.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HelixBarRootPanel extends PanelBuilder{
     PromenadeRowBuilder parent;
    
    HelixBarRootPanel(PromenadeRowBuilder parent){
        this.parent = parent;
        focusable(false);
        childLayoutHorizontal();
        width("50%");
        panel(new HelixBarBodyPanel(this));
    }
}
