package net.ZaldeVel.audio;

import net.ZaldeVel.settings.TrainingSettings;

/**
 * Four-axis stick notification detector.
 *
 * <p>Once an axis value has gone beyond its threshold on one side, a beep
 * is played when the value next reaches or crosses zero. The beep id per
 * axis and direction and the threshold sensitivity are read from
 * {@link TrainingSettings}.
 *
 */
public final class GearShiftSound {

    /**
     * A threshold of 10 matches sensitivity 0; reload overwrites these values from settings.
     */
    private int[] thresholds = new int[]{10, 10, 10, 10};
    private int[] upIds = new int[4];
    private int[] downIds = new int[4];
    private int[] lastValues = new int[4];
    private int[] values = new int[4];

    private boolean[] lowArmed = new boolean[4];
    private boolean[] highArmed = new boolean[4];

    private boolean notificationActive;

    public GearShiftSound() {
        reload();
    }

    /**
     * Higher sensitivity gives a smaller threshold: 0→10, 1→5, 2→1; any other value gives 5.
     */
    private static int thresholdFor(int sensitivity) {
        switch (sensitivity) {
            case 0:
                return 10;
            case 1:
                return 5;
            case 2:
                return 1;
        }
        return 5;
    }

    /**
     * Re-read the per-axis configuration from {@link net.ZaldeVel.settings.TrainingSettings}.
     */
    public final void reload() {

        upIds[0] = TrainingSettings.getInstance().getNotificationNickUp();
        upIds[1] = TrainingSettings.getInstance().getNotificationRollUp();
        upIds[2] = TrainingSettings.getInstance().getNotificationYawUp();
        upIds[3] = TrainingSettings.getInstance().getNotificationPitchUp();

        downIds[0] = TrainingSettings.getInstance().getNotificationNickDown();
        downIds[1] = TrainingSettings.getInstance().getNotificationRollDown();
        downIds[2] = TrainingSettings.getInstance().getNotificationYawDown();
        downIds[3] = TrainingSettings.getInstance().getNotificationPitchDown();

        thresholds[0] = thresholdFor(TrainingSettings.getInstance().getNotificationNickSensitivity());
        thresholds[1] = thresholdFor(TrainingSettings.getInstance().getNotificationRollSensitivity());
        thresholds[2] = thresholdFor(TrainingSettings.getInstance().getNotificationYawSensitivity());
        thresholds[3] = thresholdFor(TrainingSettings.getInstance().getNotificationPitchSensitivity());
        // The active flag is read here but update does not check it, so beeps fire whatever its
        // value.
        notificationActive = TrainingSettings.getInstance().isNotificationActive();
    }

    public final boolean isNotificationActive() {
        return notificationActive;
    }

    public final void setNotificationActive(boolean notificationActive) {
        this.notificationActive = notificationActive;
        TrainingSettings.getInstance().setNotificationActive(notificationActive);
    }

    /**
     * Run one detector tick with the current axis values.
     */
    public final void update(int yawValue, int pitchValue, int forwardValue, int rollValue) {
        // Slot order is forward, roll, yaw, pitch, which differs from the parameter order; upIds
        // and downIds use the slot order (nick, roll, yaw, pitch).
        values[0] = forwardValue;
        values[1] = rollValue;
        values[2] = yawValue;
        values[3] = pitchValue;

        for (int i = 0; i < 4; i++) {
            // A product ≤ 0 means a sign change or reaching zero. For large ints the product can
            // overflow and flip sign.
            if (values[i] * lastValues[i] <= 0) {
                if (lastValues[i] > 0) {
                    if (highArmed[i]) {
                        highArmed[i] = false;
                        // Returning from the high side plays the down id; from the low side, the
                        // up id.
                        fire(i, false);
                    }
                } else if (lastValues[i] < 0) {
                    if (lowArmed[i]) {
                        lowArmed[i] = false;
                        fire(i, true);
                    }
                }
            }
            // Arming is checked after the crossing check, so a jump straight from +15 to -15 fires
            // the high beep and then arms low.
            lastValues[i] = values[i];

            if (lastValues[i] > thresholds[i]) {
                highArmed[i] = true;
                lowArmed[i] = false;
            }
            if (lastValues[i] < -thresholds[i]) {
                highArmed[i] = false;
                lowArmed[i] = true;
            }
        }
    }

    private void fire(int axis, boolean inverted) {
        int id = inverted ? upIds[axis] : downIds[axis];
        // A stored id of 0 means no beep; ids are 1-based and map to beep index id-1.
        if (id > 0) {
            BeepPlayer.getInstance().beep(id - 1);
        }
    }
}
