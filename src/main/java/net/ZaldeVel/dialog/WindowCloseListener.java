package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

import net.ZaldeVel.nifty.PopupManager2;

//== CLASS ==============================================================
final class WindowCloseListener implements EventTopicSubscriber<WindowClosedEvent> {
   //DATA MEMBERS ----------------------------------------------------
   private WarningDialog   owner;
   //CONSTRUCTION ----------------------------------------------------
   WindowCloseListener( WarningDialog dialog )
      { owner = dialog; }
   //EVENT INTERFACE -------------------------------------------------
   public final void onEvent( String topic, WindowClosedEvent event ) {
      // Reacts only when this popup is the topmost one, and even then the branch takes no action.
      if ( PopupManager2.getInstance().isTopPopup(owner.getPopup()) ) {
      }
   }} // end of class
