/*
 * Vertical header bar styled "helixbar" holding the transmitter title. Its owner is
 * package-visible because the title reads it.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class TransmitterHeaderPanel extends PanelBuilder {

   SoundColumnPanel owner;

   TransmitterHeaderPanel(final SoundColumnPanel owner) {
      super();
      this.owner = owner;
      super.childLayoutVertical();
      this.style("helixbar");
      super.text(new TransmitterSoundTitle(this));
   }
}
