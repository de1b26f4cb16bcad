/*
 * Fills its parent with a horizontal row of three columns, the centre one carrying the "#panel"
 * id, and keeps the row out of mouse hit-testing and focus.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ExtendedButtonRowBuilder extends PanelBuilder {

  private ExtendedButtonControlBuilder parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  ExtendedButtonRowBuilder(ExtendedButtonControlBuilder parent) {
    super();
    this.parent = parent;
    childLayoutHorizontal();

    width("100%");

    height("100%");

    alignLeft();

    visibleToMouse(false);

    focusable(false);

    // children
    panel(new LeftColumnPanelBuilder(this));
    // The column widths come from the children: 25% + 50% + 25% fill the 100% row.
    panel(new CenterPanelBuilder(this, "#panel"));
    panel(new RightColumnPanelBuilder(this));
  }

}
