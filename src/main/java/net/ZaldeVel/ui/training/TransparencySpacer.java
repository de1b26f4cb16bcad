/*
 * Adds a scaled 16 pixel gap, with centered child layout, into the dynamic column.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class TransparencySpacer
  extends PanelBuilder
{
  private DynamicColumn parent;
  
  TransparencySpacer(DynamicColumn parent)
  {
    this.parent = parent;
    
    childLayoutCenter();
    height(16.0F * MainApp.resolutionScale + "px");
  }
}
