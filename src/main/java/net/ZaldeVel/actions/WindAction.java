/*
 * Turns wind motion on or off, or flips it, according to the fixed mode. The mode also gives the
 * label key: toggleWind, onWind or offWind.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.control.AircraftMotion;
import net.ZaldeVel.hud.MessageOverlay;
import net.ZaldeVel.settings.EnvironmentSettings;

public final class WindAction extends BaseAction {
   private WindMode mode;

   public WindAction(WindMode mode) {
      super(true, true);
      this.mode = mode;
   }

   @Override
   public final String getLabel() {
      String suffix = "Wind";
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
      boolean windOn = AircraftMotion.getInstance().isEnabled();
      boolean changed = false;
      boolean newState = windOn;
      // on and off leave changed false when the state already matches, so no message or setting
      // write follows; toggle always counts as a change.
      switch(this.mode) {
         case toggle:
            changed = true;
            newState = !windOn;
            break;
         case on:
            if(!windOn) {
               changed = true;
               newState = true;
            }
            break;
         case off:
            if(windOn) {
               changed = true;
               newState = false;
            }
      }

      // On a change, the motion source, an on-screen message and the stored environment setting
      // are all updated with the same new state.
      if(changed) {
         AircraftMotion.getInstance().setEnabled(newState);
         MessageOverlay.getInstance().show(newState?"Wind On":"Wind Off", true);
         EnvironmentSettings.getInstance().setWindActive(newState);
      }

   }
}
