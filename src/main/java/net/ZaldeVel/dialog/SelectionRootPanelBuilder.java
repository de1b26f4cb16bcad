/*
 * Wraps the content panel in a vertical root panel and forms the middle link of the owner chain
 * from content panel to window.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

//== CLASS ==============================================================
final class SelectionRootPanelBuilder extends PanelBuilder {
   //DATA MEMBERS ----------------------------------------------------
   final SelectionWindowBuilder      owner;
   //CONSTRUCTION ----------------------------------------------------
   SelectionRootPanelBuilder( SelectionWindowBuilder win, final String isCurveFlag, final boolean isEditable ) {
      // Must precede creation of the content panel, whose constructor immediately reads
      // owner.owner through this field.
      owner = win;

      childLayoutVertical();
      panel( new SelectionContentPanelBuilder( this, isCurveFlag, isEditable ) );
   }} // end of class
