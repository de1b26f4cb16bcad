/*
 * Lays out a full-width horizontal row: the type drop-down, the favorites checkbox and label, the
 * favorite label and checkbox, then a reload panel.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;

final class TypeRowBuilder extends PanelBuilder {

  private TypePanelBuilder parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  TypeRowBuilder(TypePanelBuilder parent) {
    super();
    this.parent = parent;
    childLayoutHorizontal();

    focusable(false);

    width("100%");

    // children
    control(new TypeDropDownBuilder(this, "#dropDownType"));
    control(new FavoritesCheckBoxBuilder(this, "#checkFavorites"));
    text(new FavoritesLabelBuilder(this));
    // The left pair puts its checkbox before the label and the right pair after it, matching their
    // left and right alignment.
    text(new FavoriteLabelBuilder(this));
    control(new FavoriteCheckBoxBuilder(this, "#checkFavorite"));
    panel(new ReloadPanelBuilder(this));
  }

}
