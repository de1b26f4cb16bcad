/*
 * The three requests SoundAction can carry: force on, flip, or force off.
 */
package net.ZaldeVel.actions;

enum SoundMode {
   on,
   toggle,
   off;
}
