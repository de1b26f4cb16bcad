package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.TextBuilder;

/**
 * Text builder for the title; the "$theTitle" text is resolved from a parameter of the same name
 * when the control is used.
 */
final class TitleTextBuilder extends TextBuilder {

  private FilterHeaderPanelBuilder2 parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  TitleTextBuilder(FilterHeaderPanelBuilder2 parent) {
    super();
    this.parent = parent;
    style("helixtext");

    // apply the text
    text("$theTitle");
  }

}
