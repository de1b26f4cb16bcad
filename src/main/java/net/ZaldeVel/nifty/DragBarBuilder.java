/*
 * Builds a panel that lays its children out horizontally, pads its left edge by ten pixels times
 * the resolution scale, and takes its text from a Resources lookup.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

final class DragBarBuilder extends PanelBuilder {

   private ControlSliderPanelBuilder source;

   DragBarBuilder(ControlSliderPanelBuilder facet) {
      super();
      this.source = facet;

      this.childLayoutHorizontal();
      this.paddingLeft(10.0f * MainApp.resolutionScale + "px");
      this.text(new Resources(this, "#dr"));
   }
}
