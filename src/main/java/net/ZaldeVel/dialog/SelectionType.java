/*
 * Lists the window kinds that the content panel uses to choose its controls.
 */
package net.ZaldeVel.dialog;

// kinds of selection window
public enum SelectionType {
   AIRPORT_SELECTION,
   HELICOPTER_SELECTION,
   UTILITY_SELECTION,
   SCENE_SELECTION,
   FLIGHT_SELECTION,
   CURVE_SELECTION,
   FLY_FUN_SELECTION }
