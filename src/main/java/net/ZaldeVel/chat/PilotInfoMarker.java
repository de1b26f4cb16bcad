/*
 * Marker interface with no members; implementing it adds no behaviour.
 */
package net.ZaldeVel.chat;

public interface PilotInfoMarker {
}
