package net.ZaldeVel.control;

/**
 * Runs a command on each check and reports completion after a given number of checks.
 */
public abstract class CountdownTask implements Check {


    protected int remaining;


    public CountdownTask (int remaining) {
        this.remaining = remaining;
    }


    @Override
    public final boolean test (long clock, long elapsedTime) {
        // runOnce's result is ignored. The count falls each check, so a starting value of 0 or
        // less completes after the first run.
        runOnce ();
        this.remaining--;

        if (this.remaining <= 0) {
            return true;
        }

        return false;
    }


    /**
     * Execute command.
     */
    public abstract boolean runOnce ();
}
