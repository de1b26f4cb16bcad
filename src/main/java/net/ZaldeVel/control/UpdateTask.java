/*
 * Base for per-tick work; the game loop passes total and elapsed nanoseconds.
 */
package net.ZaldeVel.control;

public abstract class UpdateTask
{
    public abstract void update(final long p0, final long p1);
    
    public void onStart() {
    }
    
    public void onStop() {
    }
}
