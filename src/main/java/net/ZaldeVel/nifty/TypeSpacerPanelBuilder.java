package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Spacer under the type row; 9px at scale 1.0, larger than the 3px spacers.
 */
final class TypeSpacerPanelBuilder extends PanelBuilder {

  private TypePanelBuilder parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  TypeSpacerPanelBuilder(TypePanelBuilder parent) {
    super();
    this.parent = parent;
    height(9.0f * MainApp.resolutionScale + "px");

    width("100%");
  }

}
