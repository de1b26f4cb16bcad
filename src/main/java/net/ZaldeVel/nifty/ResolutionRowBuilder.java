/*
 * Lays out a full-width horizontal row on the light theme colour: an empty "#typeString" text, the
 * preferred-resolution label, then the drop-down.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class ResolutionRowBuilder extends PanelBuilder {

  private ResolutionPanelBuilder parent;

  /**
   * Specific Constructor to take the parent element as a parameter.
   */
  ResolutionRowBuilder(ResolutionPanelBuilder parent) {
    super();
    this.parent = parent;
    childLayoutHorizontal();

    focusable(false);

    width("100%");

    // This padding adds to TypeStringLabelBuilder's own scaled 10-pixel padding, indenting that
    // text by 20 pixels at scale 1.0.
    paddingLeft(10.0f * MainApp.resolutionScale + "px");

    backgroundColor(NiftyTheme.lightColor);

    // children
    text(new TypeStringLabelBuilder(this, "#typeString"));
    text(new PreferredResolutionLabelBuilder(this));
    control(new PreferredResolutionDropDownBuilder(this, "#dropDownPreferredResolution"));
  }

}
