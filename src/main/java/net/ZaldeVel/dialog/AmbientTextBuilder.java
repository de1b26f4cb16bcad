/*
 * Builds the "helixtext" caption, whose text is looked up under the key "ambientSound" in the
 * settings reached through the parent chain.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;

final class AmbientTextBuilder extends TextBuilder {
   private AmbientHeaderBuilder parent;

   AmbientTextBuilder(AmbientHeaderBuilder parent) {
      super();
      this.parent = parent;
      this.style("helixtext");
      this.text(parent.parent.owner.column.window.popup.settings.getText("ambientSound"));
   }
}
