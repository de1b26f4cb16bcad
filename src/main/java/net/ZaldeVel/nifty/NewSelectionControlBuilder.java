/*
 * Defines NewSelectionControl as layout only: one NewSelectionPanelBuilder tree, with no
 * controller class or input mapping set here.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.ControlDefinitionBuilder;

final class NewSelectionControlBuilder
  extends ControlDefinitionBuilder
{
  private ControlDefinitionRegistry parent;
  
  NewSelectionControlBuilder(ControlDefinitionRegistry registry, String id)
  {
    super(id);
    parent = registry;
    panel(new NewSelectionPanelBuilder(this));
  }
}
