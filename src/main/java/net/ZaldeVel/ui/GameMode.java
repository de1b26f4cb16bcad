/*
 * Five modes of the application; the shown code only declares them.
 */
package net.ZaldeVel.ui;

public enum GameMode {
  SCENE,
  FLIGHT,
  STICK_CURVE,
  REPLAY_FLIGHT,
  FLIGHT_PART
}
