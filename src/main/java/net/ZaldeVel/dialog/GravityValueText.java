/*
 * Builds the black, right-aligned readout with id sliderGravityValue, filling the cell width in
 * the shared font. It starts as 100%, matching the slider's initial value of 100.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class GravityValueText extends TextBuilder
{
  private GravityValueCell owner;

  GravityValueText(GravityValueCell paramGravityValueCell, String paramString)
  {
    super(paramString);
    this.owner = paramGravityValueCell;

    // Uses the same 22px-times-scale height as the slider row, so the text lines up with the
    // slider.
    height(22.0F * MainApp.resolutionScale + "px");
    width("100%");
    font(FontManager.getInstance().getFontName());
    textHAlignRight();

    color(Color.BLACK);
    text("100%");
  }
}
