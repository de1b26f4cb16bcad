/*
 * Kinds of unavailable object; PopupManager offers downloads only for HELICOPTER, AIRPORT and
 * UTILITY.
 */
package net.ZaldeVel.dialog;

public enum ObjectKind {

    HELICOPTER,
    AIRPORT,
    SCENE,
    UTILITY,
    FLIGHT

}
