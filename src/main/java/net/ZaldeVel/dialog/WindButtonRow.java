/*
 * Lays out the OK, OK-and-save and cancel buttons left to right, in that order. Each caption comes
 * from the HudPanel's windowBuilder localizer under buttonOK, buttonOKSave or buttonCancel. The
 * three 31% widths fill 93% of the row, plus 30px of margins at scale 1.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class WindButtonRow extends PanelBuilder
{
  private HudPanel owner;

  WindButtonRow(HudPanel paramHudPanel)
  {
    this.owner = paramHudPanel;

    childLayoutHorizontal();
    
    HudPanel localHudPanel1 = paramHudPanel;
        
    // The ids windButtonOk, windButtonOkSave and windButtonCancel name the controls, separate from
    // their localized captions.
    control(new WindButtonOk(this, "windButtonOk", localHudPanel1.windowBuilder.owner.localizer.getString("buttonOK")));
    
    HudPanel localHudPanel2 = paramHudPanel;
    
    control(new WindButtonOkSave(this, "windButtonOkSave", localHudPanel2.windowBuilder.owner.localizer.getString("buttonOKSave")));
    
    HudPanel localHudPanel3 = paramHudPanel;

    control(new WindButtonCancel(this, "windButtonCancel", localHudPanel3.windowBuilder.owner.localizer.getString("buttonCancel")));
  }
}
