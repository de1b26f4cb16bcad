/*
 * Horizontal row 22 × resolutionScale px tall, with the crash label added first and its checkbox
 * after it.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class CrashRowBuilder extends PanelBuilder {
   GraphicsOptionsListBuilder parent;

   CrashRowBuilder(GraphicsOptionsListBuilder parent) {
      // Assigned before the children, which read it during their construction.
      this.parent = parent;
      this.childLayoutHorizontal();
      this.height(22.0F * MainApp.resolutionScale + "px");
      this.panel(new CrashLabelRowBuilder(this));
      this.panel(new CrashCheckboxPanelBuilder(this));
   }
}
