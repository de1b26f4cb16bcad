/*
 * Builds the black, right-aligned readout with id sliderMagneticDirectionValue, filling the cell
 * in the shared font. Its initial text, 0°, matches the slider's initial value of 0 on its 0 to
 * 360 scale.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class MagneticDirectionValueText extends TextBuilder
{
  private MagneticDirectionValueCell owner;

  MagneticDirectionValueText(MagneticDirectionValueCell paramMagneticDirectionValueCell, String paramString)
  {
    super(paramString);
    this.owner = paramMagneticDirectionValueCell;

    // Uses the same 22px-times-scale height as the row, so the readout aligns with the slider.
    height(22.0F * MainApp.resolutionScale + "px");
    width("100%");
    font(FontManager.getInstance().getFontName());
    textHAlignRight();

    color(Color.BLACK);
    text("0°");
  }
}
