package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.ButtonClickedEvent;

import org.bushe.swing.event.EventTopicSubscriber;

import utils.BrowserLaunch;

import net.ZaldeVel.model.catalog.ModelEntry;
import net.ZaldeVel.nifty.PopupManager2;

//== CLASS ==============================================================
final class LoadButtonListener implements EventTopicSubscriber<ButtonClickedEvent> {
   //DATA MEMBERS ----------------------------------------------------
   private LoadPopup  owner;
   //CONSTRUCTION ----------------------------------------------------
   LoadButtonListener( LoadPopup dialog )
      { owner = dialog; }
   //EVENT INTERFACE -------------------------------------------------
   public final void onEvent( String topic, ButtonClickedEvent event ) {
      // Every action happens only while this popup is the topmost one.
      if ( PopupManager2.getInstance().isTopPopup(owner.getId2()) ) {
         // The confirmed flag lets only the first OK or Cancel click through; later clicks are
         // ignored.
         if ( event.getButton().getId().equals( "loadButtonCancel" ) && !owner.confirmed ) {
            owner.confirmed = true;
            owner.refresh();
         }
         if ( event.getButton().getId().equals( "loadButtonOk" ) && !owner.confirmed ) {
            owner.confirmed = true;
            owner.confirmSelection();
         }
         // The closing flag blocks repeat web clicks. It is cleared after each click, whether or
         // not a browser was launched, so a null entry or website leaves the button working.
         if ( event.getButton().getId().equals( "loadButtonWeb" ) && !owner.closing ) {
            owner.closing = true;
            // An empty list, or an index past its end, counts as no entry.
            ModelEntry entry = owner.selectedIndex < owner.entries.length ? owner.entries[ owner.selectedIndex ] : null;
            if ( entry != null ) {
               if ( entry.getWebsite() != null ) {
                  String url = entry.getWebsite();
                  BrowserLaunch.openURL( url );
               }
            }
            owner.closing = false;
         }
      }
   }} // end of class
