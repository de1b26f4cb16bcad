/*
 * Full-width strip 140 scaled pixels high with "nifty_st.png" as its background. It lays out the
 * image square and the settings panel side by side, left to right. Its final owner is read by the
 * image square.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class SoundSettingsBackgroundPanel extends PanelBuilder {

   final SoundContentPanel owner;

   SoundSettingsBackgroundPanel(final SoundContentPanel owner) {
      super();
      this.owner = owner;
      super.width("100%");
      super.height(140.0F * MainApp.resolutionScale + "px");
      super.backgroundImage("nifty_st.png");
      super.childLayoutHorizontal();
      super.panel(new BackgroundImagePanel(this));
      super.panel(new SoundSettingsPanelBuilder(this));
   }
}
