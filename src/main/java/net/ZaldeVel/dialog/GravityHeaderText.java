/*
 * Builds the helixtext-styled header caption, with its text looked up in the localizer under the
 * key gravity.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;

final class GravityHeaderText extends TextBuilder
{
  private GravityHeaderPanel owner;

  GravityHeaderText(GravityHeaderPanel paramGravityHeaderPanel)
  {
    this.owner = paramGravityHeaderPanel;

    style("helixtext");
    // The owner assignment must come first, since the lookup walks from the header panel through
    // its HudPanel and windowBuilder.
    text(this.owner.owner.windowBuilder.owner.localizer.getString("gravity"));
  }
}
