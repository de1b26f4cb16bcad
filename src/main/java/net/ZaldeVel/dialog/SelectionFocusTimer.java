/*
 * Counts down remaining seconds on a TimedTask created with 0.5. Once the countdown expires, it
 * makes the item control inactive for each entry whose file path the scene selector rejects, then
 * gives focus to the selected item if the index is valid. It then reports itself finished.
 */
package net.ZaldeVel.dialog;

import net.ZaldeVel.model.catalog.ModelEntry;
import net.ZaldeVel.g.SceneSelector;
import net.ZaldeVel.control.TimedTask;

//== CLASS ==============================================================
final class SelectionFocusTimer extends TimedTask {
   //DATA MEMBERS ----------------------------------------------------
   private LoadPopup    owner;
   //CONSTRUCTION ----------------------------------------------------
   public SelectionFocusTimer( LoadPopup dialog ) {
      super( 0.5f, true );
      owner = dialog;
   }
   //TASK INTERFACE --------------------------------------------------
   @Override
   public final boolean onTick( long nanoDeltaTime ) {
      // Nanoseconds to seconds: a 16,666,667 ns frame gives about 0.0167 s.
      float deltaT = nanoDeltaTime * 1.0e-9f;
      //update elapsed time, and trigger expiration
      remaining -= deltaT;
      // Strictly below zero, so a tick that lands exactly on zero waits for the next one.
      if ( remaining < 0.0f ) {
         // itemControls needs at least as many slots as entries, since both are indexed by i.
         for ( int i = 0; i < owner.entries.length; i++ ) {
            ModelEntry entry = owner.entries[i];
            if ( !SceneSelector.selectFromPath( entry.filePath ) )
               owner.itemControls[ i ].setInactive();
         }
         // A negative or past-the-end index, such as on an empty list, skips the focus step.
         if ( (owner.selectedIndex >= 0 ) && (owner.selectedIndex < owner.entries.length) ) {
            if ( owner.itemControls[ owner.selectedIndex ] != null)
               owner.itemControls[ owner.selectedIndex ].setTrueFocus();
         }  
         return true;           // signal we're done
         }
      // Returning false keeps the task ticking.
      return false;
      }} // end of class
