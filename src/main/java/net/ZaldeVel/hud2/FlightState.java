/*
 * Holds one lazily created, process-wide set of flight and HUD status values: title texts,
 * recording, pause and connection flags, HUD coordinates and two ids. The three flags are
 * package-visible fields, so classes in this package can set them directly, while the getters only
 * read them. The two notify methods copy one of the stored ids into the application settings.
 */
package net.ZaldeVel.hud2;

import net.ZaldeVel.settings.AppSettings2;

/**
 * Shared state singleton.
 */
public final class FlightState {

    private String titleText = "";
    private String subtitleText = "";
    boolean recording;
    boolean paused;
    boolean connected;

    private int hudX;
    private int primaryId;
    private int secondaryId;
    private int hudY;

    private static FlightState instance = null;

    private FlightState() {

        recording = false;

        paused = false;

        connected = false;

        hudX = 0;

        primaryId = 0;

        secondaryId = 0;

        hudY = 0;

    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static FlightState getInstance() {

        if(instance == null) {
            instance = new FlightState();
        }

        return instance;
    }


    public final String getTitle() {
        return titleText;
    }

    public final String getSubtitle() {
        return subtitleText;
    }

    public final boolean isRecording() {
        return recording;
    }

    public final boolean isPaused() {
        return paused;
    }

    public final boolean isConnected() {
        return connected;
    }

    public final void notifyPrimary() {

        AppSettings2.getInstance().setLibRevision(secondaryId);

    }

    public final void notifySecondary() {

        AppSettings2.getInstance().setRessourcesRevision(primaryId);

    }

    public final int getPrimaryId() {

        return primaryId;

    }

    
    public final int getSecondaryId() {

        return secondaryId;

    }

}
