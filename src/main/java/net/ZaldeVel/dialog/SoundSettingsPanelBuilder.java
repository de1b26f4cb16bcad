/*
 * Builds a non-focusable panel in NiftyTheme.lightColor, 190 by 140 units scaled by
 * resolutionScale, which gives 285.0px by 210.0px at scale 1.5. The panel centers a single text
 * child.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.NiftyTheme;

final class SoundSettingsPanelBuilder extends PanelBuilder {
   SoundSettingsBackgroundPanel owner;

   SoundSettingsPanelBuilder(SoundSettingsBackgroundPanel owner) {
      super();
      // Assigned before the text child is created, because the child is handed this builder.
      this.owner = owner;
      this.width(190.0F * MainApp.resolutionScale + "px");
      this.height(140.0F * MainApp.resolutionScale + "px");
      this.focusable(false);
      this.backgroundColor(NiftyTheme.lightColor);
      this.childLayoutCenter();
      this.text(new NewsTextBuilder(this));
   }
}
