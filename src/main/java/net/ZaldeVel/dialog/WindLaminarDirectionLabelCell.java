/*
 * Builds the left 75% cell of the wind direction row, padded on the left by 10px times the scale.
 * It holds the localized direction label.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class WindLaminarDirectionLabelCell extends PanelBuilder
{
  /**
   * Package-visible because WindLaminarDirectionLabelText walks through it to the HudPanel.
   */
  WindLaminarDirectionRow owner;

  WindLaminarDirectionLabelCell(WindLaminarDirectionRow paramWindLaminarDirectionRow)
  {
    this.owner = paramWindLaminarDirectionRow;
    
    width("75%");

    childLayoutHorizontal();

    paddingLeft(10.0F * MainApp.resolutionScale + "px");
    
    text(new WindLaminarDirectionLabelText(this));
  }
}
