package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Middle half of the row; the "#panel" id lets it be found later.
 */
final class CenterPanelBuilder extends PanelBuilder {

  private ExtendedButtonRowBuilder parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  CenterPanelBuilder(ExtendedButtonRowBuilder parent, String id) {
    super(id);
    this.parent = parent;
    focusable(false);

    childLayoutVertical();

    backgroundColor(NiftyTheme.blueHex);

    // 50% of the row width, between the two 25% side columns.
    width("50%");

    height("100%");

  }

}
