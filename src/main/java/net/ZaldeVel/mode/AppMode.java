/*
 * Lists the application-wide modes, with DEFAULT as ModeManager's starting value.
 */
package net.ZaldeVel.mode;

/**
 * Application mode
 */
public enum AppMode {
    DEFAULT, ONLINE_SERVER, ONLINE_CLIENT, VIDEO, TRAINING_WITH_OBJECTS
}
