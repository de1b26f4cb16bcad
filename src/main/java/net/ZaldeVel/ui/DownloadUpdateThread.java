package net.ZaldeVel.ui;

/**
 * this thread will run the download/update process in the background.
 */
final class DownloadUpdateThread extends Thread {

    private boolean forced;
    private DownloadPopup owner;

    /**
     * forced is passed on to updateThread as its first argument. The foreground button passes
     * false and the background button passes true.
     */
    public DownloadUpdateThread(DownloadPopup owner, boolean forced) {
        this.owner = owner;
        this.forced = forced;
    }

    @Override
    public final void run() {
        owner.startDownload(forced, false);
    }
}
