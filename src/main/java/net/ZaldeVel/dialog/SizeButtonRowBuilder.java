/*
 * Places the size dialog's OK and Cancel buttons right-aligned in one row, with captions from the
 * size popup's text provider. The size dialog button listener matches clicks against the ids
 * sizeButtonOk and sizeButtonCancel.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

//== CLASS ==============================================================
final class SizeButtonRowBuilder extends PanelBuilder {
   //DATA MEMBERS ----------------------------------------------------
   private SizeRootPanelBuilder  parent;
   //CONSTRUCTION ----------------------------------------------------
   SizeButtonRowBuilder( SizeRootPanelBuilder aparent ) {
      super();
      // Set before the buttons, whose captions go through parent.window.
      parent = aparent;

      childLayoutHorizontal();
      alignRight();
      control( new SizeOkButtonBuilder( this, "sizeButtonOk", parent.window.owner.textProvider.translate( "buttonOK" ) ) );
      control( new SizeCancelButtonBuilder( this, "sizeButtonCancel", parent.window.owner.textProvider.translate( "buttonCancel" ) ) );
   }} // end of class
