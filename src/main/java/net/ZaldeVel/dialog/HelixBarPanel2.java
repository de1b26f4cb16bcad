/*
 * Header bar styled "helixbar" that holds one title. Its owner is package-visible because the
 * title reads it.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HelixBarPanel2 extends PanelBuilder {

   SoundSettingsLeftColumn owner;

   HelixBarPanel2(final SoundSettingsLeftColumn owner) {
      super();
      this.owner = owner;
      this.style("helixbar");
      this.text(new HelixBarTitle(this));
   }
}
