/*
 * Stacks the size dialog's content top to bottom: width row, a six-pixel spacer, height row, a
 * scaled spacer and the button row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

//== CLASS ==============================================================
final class SizeRootPanelBuilder extends PanelBuilder {
   //DATA MEMBERS ----------------------------------------------------
   final SizeWindowBuilder      window;
   //CONSTRUCTION ----------------------------------------------------
   SizeRootPanelBuilder( SizeWindowBuilder win ) {
      // Set first, because the row and button children read window to reach the popup's text
      // provider.
      window = win;

      childLayoutVertical();    
      panel( new CanvasWidthRowBuilder( this ) );
      panel( new SizeSpacerPanelBuilder( this ) );
      panel( new CanvasHeightRowBuilder( this ) ); 
      panel( new SizeButtonSpacerBuilder( this ) ); 
      panel( new SizeButtonRowBuilder( this ) );
   }} // end of class
