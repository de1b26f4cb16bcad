/*
 * Top-aligned vertical tab body holding the options list followed by SpacerPanelBuilder2.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class TabContentPanelBuilder extends PanelBuilder {
   OptionsTabBuilder tab;

   TabContentPanelBuilder(OptionsTabBuilder tab) {
      // Set first, since the options list's labels read tab.holder while they are built.
      this.tab = tab;
      this.childLayoutVertical();
      this.valignTop();
      this.textVAlignTop();
      this.panel(new GraphicsOptionsListBuilder(this));
      this.panel(new SpacerPanelBuilder2(this));
   }
}
