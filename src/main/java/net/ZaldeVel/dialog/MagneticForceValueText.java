/*
 * Builds the black, right-aligned readout with id sliderMagneticForceValue, filling the value cell
 * in the shared font; its initial text is 100%.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class MagneticForceValueText extends TextBuilder
{
  private MagneticForceValueCell owner;

  MagneticForceValueText(MagneticForceValueCell paramMagneticForceValueCell, String paramString)
  {
    super(paramString);
    this.owner = paramMagneticForceValueCell;

    // The height matches the row's 22px times the scale, so the readout lines up with the slider
    // next to it.
    height(22.0F * MainApp.resolutionScale + "px");
    width("100%");
    font(FontManager.getInstance().getFontName());
    textHAlignRight();

    color(Color.BLACK);
    text("100%");
  }
}
