package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.ControlDefinitionBuilder;

/**
 * Control definition that ties the resolution row to its controller and the standard menu input
 * mapping.
 */
final class ResolutionControlBuilder extends ControlDefinitionBuilder {

  private ControlDefinitionRegistry parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  ResolutionControlBuilder(ControlDefinitionRegistry parent, String id) {
    // The controller is named by its class name as a string, so renaming that class breaks this
    // link.
    super(id);
    this.parent = parent;
    // apply the controller and its class
    controller("net.ZaldeVel.nifty.ResolutionController");

    // apply the input
    inputMapping("de.lessvoid.nifty.input.mapping.MenuInputMapping");

    // children
    panel(new ResolutionPanelBuilder(this));
  }

}
