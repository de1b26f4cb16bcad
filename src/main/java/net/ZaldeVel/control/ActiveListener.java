/*
 * Callback that receives a boolean each time an active state flips.
 */
package net.ZaldeVel.control;

public interface ActiveListener
{
    void onActiveChanged(final boolean p0);
}
