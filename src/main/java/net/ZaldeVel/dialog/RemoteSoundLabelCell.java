/*
 * Indented horizontal cell holding the remote sound volume caption. Its owner is package-visible
 * and set before the caption, which reads it during construction.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RemoteSoundLabelCell extends PanelBuilder {

   RemoteSoundRowPanel owner;

   RemoteSoundLabelCell(final RemoteSoundRowPanel owner) {
      super();
      this.owner = owner;
      this.childLayoutHorizontal();
      this.paddingLeft(10.0F * MainApp.resolutionScale + "px");
      this.text(new RemoteSoundVolumeLabel(this));
   }
}
