/*
 * Panel styled helixbar whose only content is the no-pitch details text, built under a promenade
 * options builder.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HelixBarHeaderPanel extends PanelBuilder{
     PromenadeOptionsPanelBuilder parent;
    
    HelixBarHeaderPanel(PromenadeOptionsPanelBuilder parent){
        this.parent = parent;
        style("helixbar");
        text(new NoPitchDetailsText(this));
    }
}
