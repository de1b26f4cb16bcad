/*
 * Configures the dialog's right-aligned checkbox at a scaled 20 by 20 pixel size, kept out of
 * keyboard focus.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import net.ZaldeVel.hud2.MainApp;

final class DialogActiveCheckbox
  extends CheckboxBuilder
{
  private DialogActiveCheckboxCell parent;
  
  DialogActiveCheckbox(DialogActiveCheckboxCell parent, String id)
  {
    super(id);
    this.parent = parent;
    
    alignRight();
    // At scale 1 the width string is "20.0px".
    width(20.0F * MainApp.resolutionScale + "px");
    height(20.0F * MainApp.resolutionScale + "px");
    
    focusable(false);
  }
}
