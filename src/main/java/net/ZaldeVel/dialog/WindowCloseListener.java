package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

import net.ZaldeVel.nifty.PopupManager2;

//== CLASS ==============================================================
final class WindowCloseListener implements EventTopicSubscriber<WindowClosedEvent> {
   //DATA MEMBERS ----------------------------------------------------
   private WarningDialog   owner;
   private WindSelectionScreen windOwner;
   //CONSTRUCTION ----------------------------------------------------
   WindowCloseListener( WarningDialog dialog )
      { owner = dialog; }
   WindowCloseListener( WindSelectionScreen screen )
      { windOwner = screen; }
   //EVENT INTERFACE -------------------------------------------------
   public final void onEvent( String topic, WindowClosedEvent event ) {
      // Closing the wind window counts as Cancel, so the lightness preview is undone.
      if ( windOwner != null ) { windOwner.cancel(); return; }
      // Reacts only when this popup is the topmost one, and even then the branch takes no action.
      if ( PopupManager2.getInstance().isTopPopup(owner.getId2()) ) {
      }
   }} // end of class
