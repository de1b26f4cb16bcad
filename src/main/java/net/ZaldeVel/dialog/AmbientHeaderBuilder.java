/*
 * Builds a "helixbar"-styled vertical header panel holding one caption text.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class AmbientHeaderBuilder extends PanelBuilder {
   SoundColumnPanel parent;

   AmbientHeaderBuilder(SoundColumnPanel parent) {
      super();
      // Assigned before the caption is built, because the caption reads this field to find its
      // text.
      this.parent = parent;
      this.childLayoutVertical();
      this.style("helixbar");
      this.text(new AmbientTextBuilder(this));
   }
}
