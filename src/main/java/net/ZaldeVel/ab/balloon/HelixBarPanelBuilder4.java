/*
 * Builds the top bar of the loop-back panel, styled helixbar, which holds one text element with
 * the panel's description.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HelixBarPanelBuilder4 extends PanelBuilder {
    LoopBackPanelBuilder parent;
    
    HelixBarPanelBuilder4(LoopBackPanelBuilder parent) {
        super();
        this.parent = parent;
        
        style("helixbar");
        text(new HelixBarTextBuilder2(this));
    }
}
