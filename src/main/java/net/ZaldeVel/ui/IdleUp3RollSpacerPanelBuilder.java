/*
 * Builds a gap, 10 pixels times scale wide, between the roll and rudder curves in the IdleUp3 row.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;
import net.ZaldeVel.hud2.MainApp;

final class IdleUp3RollSpacerPanelBuilder
extends PanelBuilder
{
  private IdleUp3RowPanelBuilder parent;

  IdleUp3RollSpacerPanelBuilder(IdleUp3RowPanelBuilder parent)
  { super();
    this.parent = parent;
    width(10.0F * MainApp.resolutionScale + "px");
  }
}
