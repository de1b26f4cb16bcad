/*
 * Routes clicks on the stick dialog's three buttons to its StickHost, and ignores them unless that
 * host's popup is the top popup.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.ButtonClickedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

final class StickButtonListener implements EventTopicSubscriber {
   private StickHost host;

   StickButtonListener(StickHost stickHost) {
      this.host = stickHost;
   }

   public final void onEvent(String topic, Object data) {
      ButtonClickedEvent event = (ButtonClickedEvent)data;
      if(PopupManager2.getInstance().isTopPopup(this.host.getId2())) {
         if(event.getButton().getId().equals("stickButtonCancel")) {
            this.host.refresh();
         }

         if(event.getButton().getId().equals("stickButtonNext")) {
            this.host.step = this.host.step + 1;
            this.host.runStep(this.host.step);
         }

         // Passes the picks in the order channel1, channel3, channel2, channel4, each followed
         // later by its reversed flag in the same order. Steps 4, 5, 6 and 7 fill channel1 to
         // channel4, so reordering these arguments changes which detected channel lands in which
         // parameter.
         if(event.getButton().getId().equals("stickButtonOk")) {
            this.host.setupPopup.applyStickAssignment(this.host.channel1, this.host.channel3, this.host.channel2, this.host.channel4, this.host.reversed1, this.host.reversed3, this.host.reversed2, this.host.reversed4);
            this.host.close();
         }
      }

   }
}
