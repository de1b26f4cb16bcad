/*
 * Empty, centered gap under a SettingsRootBuilder, fixed at 16px regardless of resolutionScale.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class SectionSpacerBuilder extends PanelBuilder {
   private SettingsRootBuilder parent;

   SectionSpacerBuilder(SettingsRootBuilder parent) {
      this.parent = parent;
      this.childLayoutCenter();
      this.height("16px");
   }
}
