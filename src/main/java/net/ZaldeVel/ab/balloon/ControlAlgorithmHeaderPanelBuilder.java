/*
 * Builds a header panel styled "helixbar" that holds a single text child.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ControlAlgorithmHeaderPanelBuilder extends PanelBuilder {
    HoverContentBuilder owner;

    ControlAlgorithmHeaderPanelBuilder(HoverContentBuilder owner) {
      // This is assigned before the text child is built, because ControlAlgorithmHeaderTextBuilder
      // reads owner.owner.window.
      this.owner = owner;
      this.style("helixbar");
      this.text(new ControlAlgorithmHeaderTextBuilder(this));
    }
  }
