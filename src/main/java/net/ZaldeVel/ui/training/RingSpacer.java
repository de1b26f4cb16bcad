/*
 * Adds a scaled 6 pixel gap, with centered child layout, into the dynamic column.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class RingSpacer
  extends PanelBuilder
{
  private DynamicColumn parent;
  
  RingSpacer(DynamicColumn parent)
  {
    this.parent = parent;
    
    childLayoutCenter();
    height(6.0F * MainApp.resolutionScale + "px");
  }
}
