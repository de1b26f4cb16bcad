/*
 * The three requests WindAction can carry: force on, flip, or force off.
 */
package net.ZaldeVel.actions;

enum WindMode {
   on,
   toggle,
   off;
}
