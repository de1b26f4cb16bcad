/*
 * Builds a spacer for an IdleUp2Content parent, 10 pixels times MainApp.resolutionScale tall, so a
 * scale of 2 gives "20.0px".
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

/**
 * Used to render the spacer panel.
 * 
 */
final class CenterSpacerPanelBuilder
extends PanelBuilder
{
  private IdleUp2Content parent;

  CenterSpacerPanelBuilder(IdleUp2Content parent)
  { super();
    this.parent = parent;

    childLayoutCenter();

    height(10.0F * MainApp.resolutionScale + "px");
  }  
}
