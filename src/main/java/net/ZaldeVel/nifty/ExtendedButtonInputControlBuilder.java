package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.ControlDefinitionBuilder;

/**
 * Control definition for the button variant that has a controller.
 */
final class ExtendedButtonInputControlBuilder extends ControlDefinitionBuilder {

  private ControlDefinitionRegistry parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  ExtendedButtonInputControlBuilder(ControlDefinitionRegistry parent, String id) {
    // The controller is named by its class name as a string, so renaming that class breaks this
    // link.
    super(id);
    this.parent = parent;
    // apply the controller and its class
    controller("net.ZaldeVel.nifty.ExtendedButtonInputController");

    // children
    panel(new ControlRowBuilder(this));
  }

}
