/*
 * Tab with the given Nifty id whose content is one TabContentPanelBuilder.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.tabs.builder.TabBuilder;

final class OptionsTabBuilder extends TabBuilder {
   SettingsTabGroup holder;

   OptionsTabBuilder(SettingsTabGroup holder, String id) {
      super(id);
      // holder is set first because labels reach it through tab.holder during construction.
      this.holder = holder;
      this.panel(new TabContentPanelBuilder(this));
   }
}
