/*
 * Handles clicks in the size dialog. When the dialog's popup is the top popup, Cancel refreshes it
 * and OK calls onConfirm. Clicks arriving while another popup is on top are ignored.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.ButtonClickedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

import net.ZaldeVel.nifty.PopupManager2;

//== CLASS ==============================================================
final class SizeDialogButtonListener implements EventTopicSubscriber<ButtonClickedEvent> {
   //DATA MEMBERS ----------------------------------------------------
   private SizePopup  owner;
   //CONSTRUCTION ----------------------------------------------------
   SizeDialogButtonListener( SizePopup dialog )
      { owner = dialog; }
   //EVENT INTERFACE -------------------------------------------------
   public final void onEvent( String topic, ButtonClickedEvent event ) {
      if ( PopupManager2.getInstance().isTopPopup(owner.getId2()) ) {
         // Both checks compare against ids set by the size button row, so any other button id does
         // nothing.
         if ( event.getButton().getId().equals( "sizeButtonCancel" ) )        
            owner.refresh();
         if ( event.getButton().getId().equals( "sizeButtonOk" ) )        
            owner.onConfirm();
      }
      }} // end of class
