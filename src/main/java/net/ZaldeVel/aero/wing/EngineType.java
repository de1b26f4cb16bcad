/*
 * Three engine kinds; LinearTyre treats ELECTRIC specially at small loads.
 */
package net.ZaldeVel.aero.wing;

public enum EngineType {
    NITRO,
    ELECTRIC,
    JET;
}
