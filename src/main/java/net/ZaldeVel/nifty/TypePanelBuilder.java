package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Vertical container for the type row and a 9px spacer below it.
 */
final class TypePanelBuilder extends PanelBuilder {

  private TypeControlBuilder parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  TypePanelBuilder(TypeControlBuilder parent) {
    super();
    this.parent = parent;
    childLayoutVertical();

    focusable(false);

    // 920px at scale 1.0, the same as the resolution panel.
    width(920.0f * MainApp.resolutionScale + "px");

    // children
    panel(new TypeRowBuilder(this));
    panel(new TypeSpacerPanelBuilder(this));
  }

}
