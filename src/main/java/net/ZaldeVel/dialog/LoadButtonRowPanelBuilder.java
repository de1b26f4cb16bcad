/*
 * Lays out the load dialog's centred button row: OK, Cancel, an Edit button only when the dialog
 * is editable, and a web button last. The load button listener compares clicks against the Ok,
 * Cancel and Web ids used here, so renaming any of them changes how clicks are handled.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

//== CLASS ==============================================================
final class LoadButtonRowPanelBuilder extends PanelBuilder {
   //CONSTRUCTION ----------------------------------------------------
   LoadButtonRowPanelBuilder( SelectionContentPanelBuilder abuilder, final boolean isEditable ) {
      super();
      // Set before the buttons, whose captions read the translator through it.
      parent = abuilder;

      childLayoutHorizontal();
      alignCenter();
      control( new LoadOkButtonBuilder( this, "loadButtonOk", parent.owner.owner.owner.translator.translate( "buttonOK" ), isEditable ) ); 
      control( new LoadCancelButtonBuilder( this, "loadButtonCancel", parent.owner.owner.owner.translator.translate( "buttonCancel" ), isEditable ) ); 
      if ( isEditable )
         control( new LoadEditButtonBuilder( this, "loadButtonEdit", parent.owner.owner.owner.translator.translate( "buttonEdit" ), isEditable ) ); 
      // This caption is a fixed literal rather than a translation.
      control( new LoadWebButtonBuilder( this, "loadButtonWeb", "http://www.flightsim.example", isEditable ) );
   }
   //DATA MEMBERS ----------------------------------------------------
   private SelectionContentPanelBuilder  parent;

}// end of class
