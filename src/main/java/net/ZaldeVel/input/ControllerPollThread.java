/*
 * Background loop that calls CameraSettings.tick, sleeping 50 ms between calls, until shutdown
 * sets the stop flag. An interrupted sleep just continues the loop.
 */
package net.ZaldeVel.input;

public final class ControllerPollThread extends Thread {

    private CameraSettings target;
    private boolean stopped;

    public ControllerPollThread(final CameraSettings target) {
        this.stopped = false;
        this.target = target;
    }

    public final void shutdown(final boolean flag) {
        this.stopped = true;
    }

    @Override
    public final void run() {
        while (!this.stopped) {
            this.target.tick();
            try {
                Thread.sleep(50L);
            } catch (InterruptedException ex) {
                ;
            }
        }
    }

}
