/*
 * Callback contract: test receives a time and a delta and returns a boolean.
 */
package net.ZaldeVel.control;

public abstract interface Check {
    public abstract boolean test(long time, long delta);
}
