/*
 * Adds a scaled 16 pixel gap, with centered child layout, into the dynamic column.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class FadeInSpacer
  extends PanelBuilder
{
  private DynamicColumn parent;
  
  FadeInSpacer(DynamicColumn parent)
  {
    this.parent = parent;
    
    childLayoutCenter();
    height(16.0F * MainApp.resolutionScale + "px");
  }
}
