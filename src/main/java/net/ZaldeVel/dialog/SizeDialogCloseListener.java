/*
 * Refreshes the size popup when its window is closed, which is the same call the Cancel button
 * makes, but only if the popup is the top popup at that moment.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

import net.ZaldeVel.nifty.PopupManager2;

//== CLASS ==============================================================
final class SizeDialogCloseListener implements EventTopicSubscriber<WindowClosedEvent> {
   //DATA MEMBERS ----------------------------------------------------
   private SizePopup    owner;
   //CONSTRUCTION ----------------------------------------------------
   SizeDialogCloseListener( SizePopup dialog )
      { owner = dialog;  }
   //EVENT INTERFACE -------------------------------------------------
   public final void onEvent( String topic, WindowClosedEvent event ) {
      // Without this check, closing a window while another popup is on top would refresh this
      // popup as well.
      if ( PopupManager2.getInstance().isTopPopup(owner.getId2()) )
         owner.refresh();
   }} // end of class
