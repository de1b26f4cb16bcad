/*
 * Configures a right-aligned checkbox whose 20 by 20 pixel size scales with the screen.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ActiveCheckbox2
  extends CheckboxBuilder
{
  private ActiveCheckboxCell parent;
  
  ActiveCheckbox2(ActiveCheckboxCell parent, String id)
  {
    super(id);
    this.parent = parent;
    
    alignRight();
    // At scale 1.5, 20 * 1.5 is concatenated as "30.0px".
    width(20.0F * MainApp.resolutionScale + "px");
    height(20.0F * MainApp.resolutionScale + "px");
    
    focusable(false);
  }
}
