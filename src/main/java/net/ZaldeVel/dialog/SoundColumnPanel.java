/*
 * Builds one column 48% wide as a vertical stack: a transmitter header, then a series of spacer,
 * row and header builders, ending with the transmitter sound toggle row, the ambient volume
 * caption row and the ambient slider row. Its owner is package-visible because the captions
 * further down read it.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SoundColumnPanel extends PanelBuilder {

   SoundSettingsRow owner;

   SoundColumnPanel(final SoundSettingsRow owner) {
      super();
      this.owner = owner;
      super.width("48%");
      super.childLayoutVertical();
      // A vertical layout stacks children in the order they are added, so reordering these calls
      // reorders the rows on screen.
      super.panel(new TransmitterHeaderPanel(this));
      super.panel(new CommandTopSpacerBuilder(this));
      super.panel(new CommandRowPanelBuilder(this));
      super.panel(new VolumeTopSpacerBuilder(this));
      super.panel(new VolumeRowPanelBuilder(this));
      super.panel(new SliderTopSpacerBuilder(this));
      super.panel(new CommandSliderRowBuilder(this));
      super.panel(new FooterSpacerBuilder(this));
      super.panel(new AmbientHeaderBuilder(this));
      super.panel(new TransmitterSpacer(this));
      super.panel(new TransmitterSoundRow(this));
      super.panel(new TransmitterBottomSpacer(this));
      super.panel(new AmbientVolumeRow(this));
      super.panel(new AmbientSpacer(this));
      super.panel(new AmbientSoundRow(this));
   }
}
