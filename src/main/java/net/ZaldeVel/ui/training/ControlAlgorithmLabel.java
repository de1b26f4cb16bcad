/*
 * Creates a text in the "helixtext" style showing the "controlAlgorithm" string, read from the
 * popup config through the owning bar panel's owner.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.TextBuilder;

final class ControlAlgorithmLabel extends TextBuilder {
   private HelixBarPanel2 owner;

   ControlAlgorithmLabel(HelixBarPanel2 owner) {
      this.owner = owner;
      this.style("helixtext");
      this.text(owner.owner.windowBuilder.popup.config.getText("controlAlgorithm"));
   }
}
