/*
 * Left cell of the model sound row. It takes 70% of the row width, is indented by 10 scaled
 * pixels, and holds the slider with id "sliderModelSound".
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ModelSoundSliderCell extends PanelBuilder {

   private ModelSoundRow owner;

   ModelSoundSliderCell(final ModelSoundRow owner) {
      super();
      this.owner = owner;
      this.width("70%");
      super.childLayoutHorizontal();
      this.paddingLeft(10.0F * MainApp.resolutionScale + "px");
      super.control(new ModelSoundSlider(this, "sliderModelSound", false));
   }
}
