package net.ZaldeVel.control;

/**
 * Each scene load operation can be in these states
 */

public enum LoadStep {
  /**
   * Order follows the load sequence: airport, then basic objects, then flight.
   */
  newAirport, loadBasicObjects, loadFlight,
}
