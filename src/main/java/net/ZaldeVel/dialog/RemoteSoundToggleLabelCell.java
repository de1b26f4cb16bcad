/*
 * Label cell taking 70% of the toggle row, indented by 10 scaled pixels. Its owner is set before
 * the caption, which reads it during construction.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RemoteSoundToggleLabelCell extends PanelBuilder {

   RemoteSoundToggleRow owner;

   RemoteSoundToggleLabelCell(final RemoteSoundToggleRow owner) {
      super();
      this.owner = owner;
      this.width("70%");
      this.childLayoutHorizontal();
      this.paddingLeft(10.0F * MainApp.resolutionScale + "px");
      this.text(new RemoteSoundOnLabel(this));
   }
}
