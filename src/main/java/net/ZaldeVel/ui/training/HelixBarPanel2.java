/*
 * Builds a panel in the "helixbar" style holding a ControlAlgorithmLabel; owner is package-visible
 * because that label reads it.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class HelixBarPanel2 extends PanelBuilder {
   TorqueContentBuilder owner;

   HelixBarPanel2(TorqueContentBuilder owner) {
      this.owner = owner;
      this.style("helixbar");
      this.text(new ControlAlgorithmLabel(this));
   }
}
