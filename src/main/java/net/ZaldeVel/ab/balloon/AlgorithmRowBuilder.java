/*
 * Builds one fixed-height horizontal row holding a slow label, a horizontal slider, a fast label
 * and a value text. Their widths of 20%, 40%, 20% and 20% add up to the whole row.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class AlgorithmRowBuilder extends PanelBuilder {
    HoverContentBuilder owner;

    AlgorithmRowBuilder(HoverContentBuilder owner) {
      // This is assigned before the children are built, because the slow and fast labels read
      // owner.owner to reach the popup configuration for their text.
      this.owner = owner;
      this.childLayoutHorizontal();
      this.focusable(false);
      this.height((MainApp.resolutionScale * 22) + "px");
      this.paddingLeft((MainApp.resolutionScale * 10) + "px");
      this.paddingRight((MainApp.resolutionScale * 10) + "px");
      this.text(new SlowAlgorithmLabelBuilder(this));
      this.control(new AlgorithmSliderBuilder(this, "sliderAlgorithm", false));
      this.text(new FastAlgorithmLabelBuilder(this));
      this.text(new AlgorithmValueTextBuilder(this, "textAlgorithm"));
    }
  }
