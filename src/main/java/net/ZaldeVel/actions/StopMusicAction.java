/*
 * Stops the shared music player from menu or flight; the input mode is ignored.
 */
package net.ZaldeVel.actions;

import net.ZaldeVel.audio.MusicPlayer2;

public final class StopMusicAction extends BaseAction {
   public StopMusicAction() {
      super(true, true);
   }

   @Override
   public final String getLabel() {
      return "functionStopMusic";
   }

   @Override
   public final void execute(int inputMode) {
      MusicPlayer2.getInstance().stop();
   }
}
