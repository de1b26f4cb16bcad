/*
 * Builds the helixtext-styled header caption, with its text looked up in the localizer under the
 * key magneticForce.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.TextBuilder;

final class MagneticForceHeaderText extends TextBuilder
{
  private MagneticForceHeaderPanel owner;

  MagneticForceHeaderText(MagneticForceHeaderPanel paramMagneticForceHeaderPanel)
  {
    this.owner = paramMagneticForceHeaderPanel;

    style("helixtext");
    // Needs owner to be set first; the lookup walks the header panel, its HudPanel, then
    // windowBuilder and its owner.
    text(this.owner.owner.windowBuilder.owner.localizer.getString("magneticForce"));
  }
}
