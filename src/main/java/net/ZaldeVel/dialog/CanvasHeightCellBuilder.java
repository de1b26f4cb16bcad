/*
 * Builds the left half of the canvas height row. It is a light-themed horizontal panel holding the
 * translated height label, padded by ten units on each side and scaled by the resolution factor.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.NiftyTheme;

//== CLASS ==============================================================
final class CanvasHeightCellBuilder extends PanelBuilder {
   //DATA MEMBERS ----------------------------------------------------
   CanvasHeightRowBuilder  parent;
   //CONSTRUCTION ----------------------------------------------------
   CanvasHeightCellBuilder( CanvasHeightRowBuilder par ) {
      // Set before the label is created below, because the label reads its caption through this
      // link.
      parent = par;

      width( "50%" );
      childLayoutHorizontal();
      paddingLeft( 10.0f * MainApp.resolutionScale + "px" );
      paddingRight( 10.0f * MainApp.resolutionScale + "px" );
      backgroundColor( NiftyTheme.lightColor );
      text( new CanvasHeightLabelBuilder( this ) );
   }} // end of class
