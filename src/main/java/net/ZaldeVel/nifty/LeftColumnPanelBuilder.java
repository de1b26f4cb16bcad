package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Left quarter of the row, filled with the light color.
 */
final class LeftColumnPanelBuilder extends PanelBuilder {

  private ExtendedButtonRowBuilder parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  LeftColumnPanelBuilder(ExtendedButtonRowBuilder parent) {
    super();
    this.parent = parent;
    focusable(false);

    childLayoutVertical();

    backgroundColor(NiftyTheme.lightColorHex);

    // Together with the center 50% and the right 25%, this adds up to 100%.
    width("25%");

    height("100%");

  }

}
