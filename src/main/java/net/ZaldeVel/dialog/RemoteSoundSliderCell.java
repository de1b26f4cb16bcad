/*
 * Left cell of the remote sound row. It takes 70% of the row width, is indented by 10 scaled
 * pixels, and holds the slider with id "sliderRemoteSound".
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RemoteSoundSliderCell extends PanelBuilder {

   private RemoteSoundSliderRow owner;

   RemoteSoundSliderCell(final RemoteSoundSliderRow owner) {
      super();
      this.owner = owner;
      this.width("70%");
      super.childLayoutHorizontal();
      this.paddingLeft(10.0F * MainApp.resolutionScale + "px");
      super.control(new RemoteSoundSlider(this, "sliderRemoteSound", false));
   }
}
