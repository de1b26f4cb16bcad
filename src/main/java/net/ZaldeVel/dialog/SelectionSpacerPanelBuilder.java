/*
 * Adds an empty gap, six units high and scaled by resolution, between the new selection control
 * and the load button row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

//== CLASS ==============================================================
final class SelectionSpacerPanelBuilder extends PanelBuilder {
   //CONSTRUCTION ----------------------------------------------------
   SelectionSpacerPanelBuilder( SelectionContentPanelBuilder abuilder ) {
      super();
      parent = abuilder;

      childLayoutCenter();
      // At scale 2 the gap is 12.0px.
      height( 6.0f * MainApp.resolutionScale + "px" );
   }
   //DATA MEMBERS ----------------------------------------------------
   private SelectionContentPanelBuilder  parent;

}// end of class
