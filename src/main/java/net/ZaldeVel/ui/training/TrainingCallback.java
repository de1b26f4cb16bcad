/*
 * Defines two callbacks, onStart and onClose, which take no arguments and return nothing.
 */
package net.ZaldeVel.ui.training;

public interface TrainingCallback {
   void onStart();

   void onClose();
}
