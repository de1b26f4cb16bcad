/*
 * Keeps the localized status line labels in fields. They are loaded once on construction and again
 * whenever the locale changes, so readers get the current texts without a bundle lookup each time.
 * Most labels are public fields that callers read directly.
 */
package net.ZaldeVel.hud2;

import net.ZaldeVel.locale.LocaleListener;
import net.ZaldeVel.locale.LocalizationManager;

/**
 * Caches strings from the localization maps.
 */
public final class StatusLineTexts implements LocaleListener {

    private String playBack;
    private String playBackTime;
    private String playBackSpeed;
    public String recording;
    public String recordingTime;
    public String height;
    public String rateOfAscent;
    public String groundSpeed;
    public String windSpeed;
    public String pitch;
    public String pitchLabel1;
    public String pitchLabel2;
    public String pitchLabel3;
    public String pitchLabel4;
    public String nick;
    public String roll;
    public String yaw;
    public String unitPerMinute;
    private String degreeUnit;
    public String position;
    public String lightDirection;
    public String elevatorAngle;
    public String aileronAngle;
    public String rudderAngle;

    /**
     * Loads the texts immediately, so the fields are filled before any locale change arrives.
     */
    public StatusLineTexts() {
        loadStrings();
    }

    @Override
    public final void onLocaleChanged() {
        loadStrings();
    }

    /**
     * Every field is overwritten on each call, so a locale change replaces all texts together; if
     * a lookup fails partway, the fields after it keep their previous values.
     */
    private void loadStrings() {
        playBack = LocalizationManager.getInstance().getBundle().getString("statusLinePlayBack");
        playBackTime = LocalizationManager.getInstance().getBundle().getString("statusLinePlayBackTime");
        playBackSpeed = LocalizationManager.getInstance().getBundle().getString("statusLinePlayBackSpeed");
        recording = LocalizationManager.getInstance().getBundle().getString("statusLineRecording");
        recordingTime = LocalizationManager.getInstance().getBundle().getString("statusLineRecordingTime");
        height = LocalizationManager.getInstance().getBundle().getString("statusLineHeight");
        rateOfAscent = LocalizationManager.getInstance().getBundle().getString("statusLineRateOfAscend");
        groundSpeed = LocalizationManager.getInstance().getBundle().getString("statusLineGroundSpeed");
        windSpeed = LocalizationManager.getInstance().getBundle().getString("statusLineWindSpeed");
        pitch = LocalizationManager.getInstance().getBundle().getString("statusLinePitch");
        // The four pitch labels are built from the localized pitch word plus a number. For
        // example, the word Pitch gives Pitch 1 through Pitch 4, so these labels follow the pitch
        // word after each locale change.
        pitchLabel1 = pitch + " 1";
        pitchLabel2 = pitch + " 2";
        pitchLabel3 = pitch + " 3";
        pitchLabel4 = pitch + " 4";
        nick = LocalizationManager.getInstance().getBundle().getString("statusLineNick");
        roll = LocalizationManager.getInstance().getBundle().getString("statusLineRoll");
        yaw = LocalizationManager.getInstance().getBundle().getString("statusLineYaw");
        unitPerMinute = LocalizationManager.getInstance().getBundle().getString("statusLineUnitUmin");
        // The degree-per-second unit is fixed and not read from the bundle, so it stays the same
        // in every locale.
        degreeUnit = "°/s";
        position = LocalizationManager.getInstance().getBundle().getString("statusLinePosition");
        lightDirection = LocalizationManager.getInstance().getBundle().getString("statusLineLightDirection");
        elevatorAngle = LocalizationManager.getInstance().getBundle().getString("statusLineElevatorAngle");
        aileronAngle = LocalizationManager.getInstance().getBundle().getString("statusLineAileronAngle");
        rudderAngle = LocalizationManager.getInstance().getBundle().getString("statusLineRudderAngle");
    }

}
