/*
 * Title strip of the helix bar: a panel styled helixbar that contains the hover details text.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HelixBarTitlePanel extends PanelBuilder{
    HelixBarBodyPanel parent;
    
    HelixBarTitlePanel(HelixBarBodyPanel parent){
        this.parent = parent;
        style("helixbar");
        text(new HoverDetailsText(this));
    }
}
