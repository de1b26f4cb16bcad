/*
 * The three requests VisibilityAction can carry: show, toggle or hide.
 */
package net.ZaldeVel.actions;

enum VisibilityMode {
   show,
   toggle,
   hide;
}
