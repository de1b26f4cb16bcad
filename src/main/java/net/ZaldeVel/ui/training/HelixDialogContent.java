/*
 * Stacks the dialog's header bar, gaps, active row and button row top to bottom in a full-width
 * panel.
 */
package net.ZaldeVel.ui.training;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class HelixDialogContent
  extends PanelBuilder
{
  final RingBodyPanelBuilder parent;
  
  HelixDialogContent(RingBodyPanelBuilder parent)
  {
    this.parent = parent;
    
    width("100%");
    // At scale 1, the fixed rows above the buttons use 10+8+22+16 = 56 of these 100 pixels.
    height(100.0F * MainApp.resolutionScale + "px");
    childLayoutVertical();
    



    panel(new DialogHeaderBar(this));
    panel(new DialogSpacer(this));
    panel(new DialogActiveRow(this));
    
    panel(new DialogSpacerLarge(this));
    
    panel(new ButtonRow(this));
  }
}
