/*
 * Empty interface that declares no methods for implementers to provide.
 */
package net.ZaldeVel.input;

public interface InputDevice {

}
