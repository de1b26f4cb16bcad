package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.ControlDefinitionBuilder;

/**
 * Control definition for the type row with its controller and the standard menu input mapping.
 */
final class TypeControlBuilder extends ControlDefinitionBuilder {

  private ControlDefinitionRegistry parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  TypeControlBuilder(ControlDefinitionRegistry parent, String id) {
    // The controller is named by its class name as a string, so renaming that class breaks this
    // link.
    super(id);
    this.parent = parent;
    // apply the controller and its class
    controller("net.ZaldeVel.nifty.TypeController");

    // apply the input
    inputMapping("de.lessvoid.nifty.input.mapping.MenuInputMapping");

    // children
    panel(new TypePanelBuilder(this));
  }

}
