/*
 * Runs the owner's loadRemoteList on its own thread instead of the caller's.
 */
package net.ZaldeVel.ui;

final class ShowDownloadThread extends Thread {

    private DownloadPopup owner;

    ShowDownloadThread(DownloadPopup owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
    	owner.loadRemoteList();
    }
}
