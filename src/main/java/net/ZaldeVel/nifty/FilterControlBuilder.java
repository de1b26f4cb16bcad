/*
 * Defines FilterControl. Its layout comes from FilterPanelBuilder, the class named in controller()
 * handles its behaviour, and keys are translated through Nifty's MenuInputMapping.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.ControlDefinitionBuilder;

final class FilterControlBuilder
  extends ControlDefinitionBuilder
{
  private ControlDefinitionRegistry parent;
  
  FilterControlBuilder(ControlDefinitionRegistry registry, String id)
  {
    super(id);
    parent = registry;
    controller("net.ZaldeVel.nifty.FilterController");
    inputMapping("de.lessvoid.nifty.input.mapping.MenuInputMapping");
    panel(new FilterPanelBuilder(this));
  }
}
