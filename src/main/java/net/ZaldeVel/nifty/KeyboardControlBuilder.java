package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.ControlDefinitionBuilder;

/**
 * Control definition for one key binding row; it uses the custom keyboard input mapping.
 */
final class KeyboardControlBuilder extends ControlDefinitionBuilder {

  private ControlDefinitionRegistry parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  KeyboardControlBuilder(ControlDefinitionRegistry parent, String id) {
    // Both the controller and the input mapping are named by class name strings.
    super(id);
    this.parent = parent;
    // apply the controller and its class
    controller("net.ZaldeVel.nifty.KeyboardInputController");

    // apply the input
    inputMapping("net.ZaldeVel.nifty.InputMappingKeyboard");

    // children
    panel(new KeyboardRowBuilder(this));
  }

}
