package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.ControlDefinitionBuilder;

/**
 * Control definition without a controller; it only supplies the three-column layout.
 */
final class ExtendedButtonControlBuilder extends ControlDefinitionBuilder {

  private ControlDefinitionRegistry parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  ExtendedButtonControlBuilder(ControlDefinitionRegistry parent, String id) {
    // The definition holds just this single row panel.
    super(id);
    this.parent = parent;
    // children
    panel(new ExtendedButtonRowBuilder(this));
  }

}
