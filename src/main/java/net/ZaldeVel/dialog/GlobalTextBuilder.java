/*
 * Builds the "helixtext" caption, whose text is looked up under "globalSound" through the header's
 * column, window, popup and settings.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;

final class GlobalTextBuilder extends TextBuilder {
   private GlobalHeaderBuilder parent;

   GlobalTextBuilder(GlobalHeaderBuilder parent) {
      super();
      this.parent = parent;
      this.style("helixtext");
      this.text(parent.parent.window.popup.settings.getText("globalSound"));
   }
}
