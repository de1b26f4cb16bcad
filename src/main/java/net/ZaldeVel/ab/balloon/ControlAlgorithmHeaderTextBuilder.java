/*
 * Builds header text styled "helixtext". Its content is the "controlAlgorithm" configuration
 * entry, reached through the header panel's HoverContentBuilder owner and its window's popup.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.TextBuilder;

final class ControlAlgorithmHeaderTextBuilder extends TextBuilder {
    private ControlAlgorithmHeaderPanelBuilder owner;

    ControlAlgorithmHeaderTextBuilder(ControlAlgorithmHeaderPanelBuilder owner) {
      this.owner = owner;
      this.style("helixtext");
      this.text(owner.owner.window.popup.configuration.get("controlAlgorithm"));
    }
  }
