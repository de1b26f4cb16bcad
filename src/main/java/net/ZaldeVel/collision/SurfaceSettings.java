/*
 * Mutable holder for a surface's offset, enabled flag, friction and bounce.
 */
package net.ZaldeVel.collision;

public final class SurfaceSettings
{
    public float offsetX, offsetY, offsetZ;
    public boolean enabled;
    public float friction;

    public float bounce;
}
