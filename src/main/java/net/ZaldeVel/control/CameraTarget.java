/*
 * Empty interface used as the type of TrackingCamera's camera field.
 */
package net.ZaldeVel.control;

public interface CameraTarget
{
}
