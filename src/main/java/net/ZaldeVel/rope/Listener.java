/*
 * Callbacks to attach a vehicle, with a split flag, or detach one.
 */
package net.ZaldeVel.rope;

public interface Listener {
    public void attachVehicle(Vehicle vehicle, boolean split);
    public void detachVehicle(Vehicle remove);
}
