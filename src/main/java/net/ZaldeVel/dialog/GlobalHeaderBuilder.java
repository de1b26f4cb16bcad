/*
 * Builds a "helixbar"-styled vertical header holding the global-sound caption.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class GlobalHeaderBuilder extends PanelBuilder {
   SoundSettingsColumn parent;

   GlobalHeaderBuilder(SoundSettingsColumn parent) {
      super();
      // Set before the caption is built, because the caption reads it to reach the settings.
      this.parent = parent;
      this.childLayoutVertical();
      this.style("helixbar");
      this.text(new GlobalTextBuilder(this));
   }
}
