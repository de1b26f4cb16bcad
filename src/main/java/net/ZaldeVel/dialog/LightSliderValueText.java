/*
 * Builds the black, right-aligned readout with id sliderLightValue, filling the value cell's width
 * in the shared font; its initial text is 0%.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

final class LightSliderValueText extends TextBuilder
{
  private LightSliderValueCell owner;

  LightSliderValueText(LightSliderValueCell paramLightSliderValueCell, String paramString)
  {
    super(paramString);
    this.owner = paramLightSliderValueCell;

    // Shares the row's 22px-times-scale height, so the text stays level with the slider beside it.
    height(22.0F * MainApp.resolutionScale + "px");
    width("100%");
    font(FontManager.getInstance().getFontName());
    textHAlignRight();

    color(Color.BLACK);
    text("0%");
  }
}
