/*
 * Builds the black, left-aligned direction label in the shared font, 22px times the resolution
 * scale high, with its text looked up under the key direction.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class WindLaminarDirectionLabelText extends TextBuilder
{
  private WindLaminarDirectionLabelCell owner;

  WindLaminarDirectionLabelText(WindLaminarDirectionLabelCell paramWindLaminarDirectionLabelCell)
  {
    this.owner = paramWindLaminarDirectionLabelCell;
    
    color(Color.BLACK);

    height(22.0F * MainApp.resolutionScale + "px");
    
    font(FontManager.getInstance().getFontName());
    textHAlignLeft();

    // The chain runs from the label cell to the direction row to the HudPanel, then through
    // windowBuilder, so owner must be assigned before this line.
    text(this.owner.owner.owner.windowBuilder.owner.localizer.getString("direction"));
  }
}
