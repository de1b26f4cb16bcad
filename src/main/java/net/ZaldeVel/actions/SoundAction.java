/*
 * Turns sound on or off, or flips it, depending on the mode fixed at construction. The mode also
 * picks the label key: toggleSound, onSound or offSound.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.settings.SoundSettings;

public final class SoundAction extends BaseAction {
   private SoundMode mode;

   public SoundAction(SoundMode mode) {
      super(true, true);
      this.mode = mode;
   }

   @Override
   public final String getLabel() {
      String suffix = "Sound";
      switch(this.mode) {
         case toggle:
            return "toggle" + suffix;
         case on:
            return "on" + suffix;
         default:
            return "off" + suffix;
      }
   }

   @Override
   public final void execute(int inputMode) {
      // When the controller reports no audio, nothing happens, so the stored setting is also left
      // as it is.
      if(this.controller.isAudioAvailable()) {
         FlightSimulation simulation;
         boolean soundOn = (simulation = this.controller).isSoundOn();
         boolean changed = false;
         boolean newState = soundOn;
         // changed stays false when on or off asks for the state already in force, so nothing is
         // written; toggle always writes.
         switch(this.mode) {
            case toggle:
               changed = true;
               newState = !soundOn;
               break;
            case on:
               if(!soundOn) {
                  changed = true;
                  newState = true;
               }
               break;
            case off:
               if(soundOn) {
                  changed = true;
                  newState = false;
               }
         }

         // The live controller and the stored global setting get the same new state, so they stay
         // in step.
         if(changed) {
            this.controller.setSoundEnabled(newState);
            SoundSettings.getInstance().setGlobalSoundOn(newState);
         }

      }
   }
}
