/*
 * Text styled helixtext whose content comes from the texts map of the header's options builder,
 * via mainBuilder and owner, under noPitchDetails.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;

final class NoPitchDetailsText extends TextBuilder {
    private HelixBarHeaderPanel parent;
  
    NoPitchDetailsText(HelixBarHeaderPanel parent){
        this.parent = parent;
        style("helixtext");
        text(parent.parent.mainBuilder.owner.texts.get("noPitchDetails"));
    }
}
