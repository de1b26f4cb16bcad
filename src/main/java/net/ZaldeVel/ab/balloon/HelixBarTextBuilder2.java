/*
 * Builds the top bar's text, styled helixtext, reading loopBackDetails from the popup's localized
 * texts through the panel and window builders.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;

final class HelixBarTextBuilder2 extends TextBuilder {
    private HelixBarPanelBuilder4 parent;
    
    HelixBarTextBuilder2(HelixBarPanelBuilder4 parent) {
        super();
        this.parent = parent;
        
        style("helixtext");
        
        text(parent.parent.builder.popup.textResources.getText("loopBackDetails")); 
    }
}
