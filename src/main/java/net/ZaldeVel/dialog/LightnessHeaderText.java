/*
 * Builds the helixtext-styled header caption, with its text taken from the localizer under the key
 * lightness.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;

final class LightnessHeaderText extends TextBuilder
{
  private LightnessHeaderPanel owner;

  LightnessHeaderText(LightnessHeaderPanel paramLightnessHeaderPanel)
  {
    this.owner = paramLightnessHeaderPanel;

    style("helixtext");
    // This depends on owner being assigned above; the lookup walks the header panel, then
    // HudPanel, then windowBuilder.
    text(this.owner.owner.windowBuilder.owner.localizer.getString("lightness"));
  }
}
