package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Builds a button from the given id and label, 31% of the row wide and 22px tall, with 5px side
 * margins, all pixel sizes scaled by resolution.
 */
final class WindButtonCancel extends ButtonBuilder
{
  private WindButtonRow owner;

  WindButtonCancel(WindButtonRow paramWindButtonRow, String paramString1, String paramString2)
  {
    // The first argument is the control id and the second is the visible, already localized
    // caption.
    super(paramString1, paramString2);
    this.owner = paramWindButtonRow;

    width("31%");

    height(22.0F * MainApp.resolutionScale + "px");
    marginLeft(5.0F * MainApp.resolutionScale + "px");
    marginRight(5.0F * MainApp.resolutionScale + "px");
  }
}
