/*
 * Builds the left half of the canvas width row. It is a light-themed horizontal panel with scaled
 * side padding, holding the translated width label.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.NiftyTheme;

//== CLASS ==============================================================
final class CanvasWidthCellBuilder extends PanelBuilder {
   //DATA MEMBERS ----------------------------------------------------
   CanvasWidthRowBuilder   parent;
   //CONSTRUCTION ----------------------------------------------------
   CanvasWidthCellBuilder( CanvasWidthRowBuilder par ) {
      // Must come first: the label built at the end of this constructor follows this link up to
      // the popup.
      parent = par;

      width( "50%" );
      childLayoutHorizontal();
      backgroundColor( NiftyTheme.lightColor );
      paddingLeft( 10.0f * MainApp.resolutionScale + "px" );
      paddingRight( 10.0f * MainApp.resolutionScale + "px" );
      text( new CanvasWidthLabelBuilder( this ) );
   }} // end of class
