/*
 * Builds a full-width, non-focusable panel 140px times the resolution scale tall, filled with the
 * theme's light colour. It centres a WrappedTextBuilder child built with this panel as its owner.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.NiftyTheme;

final class SettingsPanel extends PanelBuilder
{
  DialogBodyPanel owner;

  SettingsPanel(DialogBodyPanel paramParticleState)
  {

    this.owner = paramParticleState;

    width("100%");

    height(140.0F * MainApp.resolutionScale + "px");

    focusable(false);

    childLayoutCenter();

    backgroundColor(NiftyTheme.lightColor);

    text(new WrappedTextBuilder(this));
  }
}
