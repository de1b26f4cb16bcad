/*
 * Header text styled "helixtext" that shows the "remoteSound" settings entry, reached through the
 * header panel and the left column.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;

final class HelixBarTitle extends TextBuilder {

   private HelixBarPanel2 owner;

   HelixBarTitle(final HelixBarPanel2 owner) {
      super();
      this.owner = owner;
      this.style("helixtext");
      this.text(owner.owner.row.column.window.popup.settings.get("remoteSound"));
   }
}
