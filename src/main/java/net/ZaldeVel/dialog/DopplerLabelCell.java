/*
 * Label cell taking 70% of the Doppler row, indented by 10 scaled pixels. It sets owner before
 * creating the caption, which reads it.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DopplerLabelCell extends PanelBuilder {

   DopplerRow owner;

   DopplerLabelCell(final DopplerRow owner) {
      super();
      this.owner = owner;
      this.width("70%");
      this.childLayoutHorizontal();
      this.paddingLeft(10.0F * MainApp.resolutionScale + "px");
      this.text(new DopplerLabel(this));
   }
}
