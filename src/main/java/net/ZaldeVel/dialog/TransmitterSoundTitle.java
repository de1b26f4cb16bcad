/*
 * Header text styled "helixtext" that shows the "transmitterSound" settings entry, reached through
 * the header panel, the column panel and its owner.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;

final class TransmitterSoundTitle extends TextBuilder {

   private TransmitterHeaderPanel owner;

   TransmitterSoundTitle(final TransmitterHeaderPanel owner) {
      super();
      this.owner = owner;
      super.style("helixtext");
      super.text(owner.owner.owner.column.window.popup.settings.get("transmitterSound"));
   }
}
