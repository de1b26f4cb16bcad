/*
 * Receives a value either as a string or as a float, through separate callbacks.
 */
package net.ZaldeVel.nifty;

public interface ValueListener2 {

   void onStringValue(String value);

   void onFloatValue(float value);
}
