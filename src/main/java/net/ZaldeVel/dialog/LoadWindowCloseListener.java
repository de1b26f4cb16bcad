/*
 * Refreshes the load popup when a window-closed event arrives, but only if that popup is currently
 * the top popup. Close events received while another popup is on top therefore leave it untouched.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

import net.ZaldeVel.nifty.PopupManager2;

//== CLASS ==============================================================
final class LoadWindowCloseListener implements EventTopicSubscriber<WindowClosedEvent> {
   //DATA MEMBERS ----------------------------------------------------
   private LoadPopup    owner;
   //CONSTRUCTION ----------------------------------------------------
   LoadWindowCloseListener( LoadPopup dialog )
      { owner = dialog;  }
   //EVENT INTERFACE -------------------------------------------------
   public final void onEvent( String topic, WindowClosedEvent event ) {
      // getId2 gives the id that the popup manager checks against its top popup.
      if ( PopupManager2.getInstance().isTopPopup(owner.getId2()) )
         owner.refresh();
   }} // end of class
