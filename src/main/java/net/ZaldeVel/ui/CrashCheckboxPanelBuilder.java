/*
 * Right 20% of a crash row, beside the 80% label panel, holding the checkbox with Nifty id
 * checkBoxIgnoreCrashInRecording.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

final class CrashCheckboxPanelBuilder extends PanelBuilder {
   private CrashRowBuilder parent;

   CrashCheckboxPanelBuilder(CrashRowBuilder parent) {
      this.parent = parent;
      this.width("20%");
      this.childLayoutVertical();
      this.control(new CrashCheckboxBuilder(this, "checkBoxIgnoreCrashInRecording"));
   }
}
