/*
 * Lists the flight modes; FlightModeManager starts at DEFAULT and maps most to status text.
 */
package net.ZaldeVel.mode;

/**
 * Flight mode
 */
public enum FlightMode {

    DEFAULT, HOVER, PROMENADE, REACTION, AUTOROTATION, BALLON, BASKET, LASSO, CAGE, CARGO, RECORD, PLAY, RACE, TORQUE,EMERGENCY,PROMENADE_PLANE
}
