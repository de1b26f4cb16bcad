/*
 * Lays out OK, Send and Cancel buttons left to right, with a gap panel between each pair.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ButtonRow
  extends PanelBuilder
{
  private HelixDialogContent parent;
  
  ButtonRow(HelixDialogContent parent)
  {
    this.parent = parent;
    
    childLayoutHorizontal();
    

    // Labels come from keys "buttonOK", "buttonSend" and "buttonCancel" in the config reached
    // through the dialog content's parent.
    control(new OkButton(this, "ringButtonOk", parent.parent.window.ringMenu.config.getText("buttonOK")));
    panel(new OkButtonGap(this));
    
    childLayoutHorizontal();
    control(new SendButton(this, "ringButtonSend", parent.parent.window.ringMenu.config.getText("buttonSend")));
    
    panel(new SendButtonGap(this));
    
    control(new CancelButton(this, "ringButtonCancel", parent.parent.window.ringMenu.config.getText("buttonCancel")));
  }
}
