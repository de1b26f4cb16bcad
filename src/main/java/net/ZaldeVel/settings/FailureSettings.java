/*
 * Keeps ten failure entries. Each entry has a fixed name and a fixed duration, plus an enabled
 * flag, an alarm flag and a level read from an XML file. The constructor parses each entry's text
 * in the form "enabled,alarm,level". setFailure changes only memory, and saveFailures writes all
 * ten entries back in the same format and then saves. The level selects a timeout and a rate from
 * fixed tables, while the report-pending and auto-save flags are plain state kept for callers.
 * Indexes are used directly as array positions, so any index outside 0..9 throws
 * ArrayIndexOutOfBoundsException.
 */
package net.ZaldeVel.settings;

import java.util.StringTokenizer;

import net.ZaldeVel.g.Paths;

public final class FailureSettings extends XmlConfig {
    private static FailureSettings instance = null;
    private int maxIndex = 10;
    private int index0 = 0;
    private int index1 = 1;
    private int index2 = 2;
    private int index3 = 3;
    private int index4 = 4;
    private int index5 = 5;
    private int index6 = 6;
    private int index7 = 7;
    private int index8 = 8;
    private int index9 = 9;
    private String[] failureNames;
    private int[] failureDurations;
    private boolean[] failureEnabled;
    private boolean[] failureAlarm;
    private int[] failureLevels;
    private boolean reportPending;
    private boolean autoSave;

    private FailureSettings() {
        super(Paths.getApplicationPath() + "FailureSettings.xml");
        // These names double as the XML tag names, so renaming one means its stored entry is no
        // longer found and the defaults apply. Their order must match failureDurations.
        this.failureNames =
                new String[] { "SWServo", "SPServoGear", "TailServo", "TailServoGear", "BeltWearout", "BeltBroken", "DriveGearWearout",
                        "EngineBroken", "ControllerBroken", "ControllerFSBroken" };
        // Durations are listed per failure in the same order as the names; getFailureDuration
        // returns them as floats, so index 7 gives 5.0.
        this.failureDurations = new int[] { 20, 40, 20, 40, 40, 20, 40, 5, 4, 5 };
        this.failureEnabled = new boolean[10];
        this.failureAlarm = new boolean[10];
        this.failureLevels = new int[10];
        this.reportPending = false;
        this.autoSave = true;
        for (int i = 0; i < 10; ++i) {
            final String s = this.failureNames[i];
            // This default text is used when the tag is missing: disabled, no alarm, level 3.
            String s2 = "false, false,3";
            final String s3 = s;
            final String text = getStringOrDefault(s3, false, s2);
            // The defaults are set before parsing, so a malformed entry keeps whatever parsed
            // before the error. For example, "true,x" sets enabled, leaves the alarm false, then
            // the third nextToken throws and the level stays 3.
            this.failureEnabled[i] = false;
            this.failureAlarm[i] = false;
            this.failureLevels[i] = 3;
            final StringTokenizer stringTokenizer = new StringTokenizer(text, ",");
            try {
                final String nextToken = stringTokenizer.nextToken();
                // Tokens are not trimmed, so only the exact text "true" sets a flag; a value
                // written as " true" after a comma and space counts as false.
                if (nextToken.equals("true")) {
                    this.failureEnabled[i] = true;
                }
                final String nextToken2 = stringTokenizer.nextToken();
                if (nextToken2.equals("true")) {
                    this.failureAlarm[i] = true;
                }
                final String nextToken3 = stringTokenizer.nextToken();
                this.failureLevels[i] = Integer.parseInt(nextToken3);
            } catch (Exception ex) {
            }
        }
    }

    public static FailureSettings getInstance() {
        if (instance == null) {
            instance = new FailureSettings();
        }
        return instance;
    }

    /**
     * Changes memory only: nothing reaches the file until saveFailures runs, and the autoSave flag
     * is not consulted here.
     */
    public final void setFailure(final int n, final boolean b, final boolean b2, final int n2) {
        this.failureEnabled[n] = b;
        this.failureAlarm[n] = b2;
        this.failureLevels[n] = n2;
    }

    public final boolean isFailureEnabled(final int n) {
        return this.failureEnabled[n];
    }

    public final boolean isFailureAlarm(final int n) {
        return this.failureAlarm[n];
    }

    public final int getFailureLevel(final int n) {
        return this.failureLevels[n];
    }

    /**
     * The level maps to a timeout: 0 gives 15, 1 gives 40, 2 gives 100, 3 gives 300, and any other
     * level gives 5.
     */
    public final float getFailureTimeout(final int n) {
        switch (this.failureLevels[n]) {
            case 1: {
                return 40.0f;
            }
            case 2: {
                return 100.0f;
            }
            case 3: {
                return 300.0f;
            }
            case 0: {
                return 15.0f;
            }
            default: {
                return 5.0f;
            }
        }
    }

    public final String getFailureName(final int n) {
        return this.failureNames[n];
    }

    public final float getFailureDuration(final int n) {
        return this.failureDurations[n];
    }

    /**
     * The level maps to a rate: 0 gives 5, 1 gives 20, 2 gives 50, 3 gives 100, and any other
     * level gives 0.
     */
    public final float getFailureRate(final int n) {
        switch (this.failureLevels[n]) {
            case 0: {
                return 5.0f;
            }
            case 1: {
                return 20.0f;
            }
            case 2: {
                return 50.0f;
            }
            case 3: {
                return 100.0f;
            }
            default: {
                return 0.0f;
            }
        }
    }

    public final void setReportPending(final boolean reportPending) {
        this.reportPending = reportPending;
    }

    public final boolean isReportPending() {
        return this.reportPending;
    }

    /**
     * Fixed count equal to the size of every per-failure array.
     */
    public static int getFailureCount() {
        return 10;
    }

    public final void setAutoSave(final boolean autoSave) {
        this.autoSave = autoSave;
    }

    public final boolean isAutoSave() {
        return this.autoSave;
    }

    /**
     * Writes each entry as text such as "true,false,2", which the constructor parses back, and
     * then saves once.
     */
    public final void saveFailures() {
        for (int i = 0; i < 10; ++i) {
            this.setChildText(this.failureNames[i], this.failureEnabled[i] + "," + this.failureAlarm[i] + "," + this.failureLevels[i]);
        }
        this.save();
    }
}
