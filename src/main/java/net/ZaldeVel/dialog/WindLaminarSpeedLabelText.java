/*
 * Builds the black, left-aligned speed label in the shared font, 22px times the resolution scale
 * high, with its text looked up under the key speedkmh.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class WindLaminarSpeedLabelText extends TextBuilder
{
  private WindLaminarSpeedLabelCell owner;

  WindLaminarSpeedLabelText(WindLaminarSpeedLabelCell paramWindLaminarSpeedLabelCell)
  {
    this.owner = paramWindLaminarSpeedLabelCell;

    height(22.0F * MainApp.resolutionScale + "px");
    color(Color.BLACK);
    font(FontManager.getInstance().getFontName());
    textHAlignLeft();

    // The lookup walks from the label cell to the speed row to the HudPanel, then through
    // windowBuilder, so owner must be set before this line.
    text(this.owner.owner.owner.windowBuilder.owner.localizer.getString("speedkmh"));
  }
}
