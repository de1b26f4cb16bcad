package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Right quarter of the row, filled with the light color.
 */
final class RightColumnPanelBuilder extends PanelBuilder {

  private ExtendedButtonRowBuilder parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  RightColumnPanelBuilder(ExtendedButtonRowBuilder parent) {
    super();
    this.parent = parent;
    focusable(false);

    childLayoutVertical();

    backgroundColor(NiftyTheme.lightColorHex);

    // 25% of the row width, matching the left column.
    width("25%");

    height("100%");

  }

}
