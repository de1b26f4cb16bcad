/*
 * Reads radio controller configuration from an XML file: inversion flags, channel options, a
 * keyboard key map, analog and switch channel configs, and per-servo gains and centers. Stick
 * servos resolve an axis name stored in the file to an index in a CameraSettings axis list, then
 * build a Channel using gains stored under that axis name. The save methods here change the XML
 * tree only and do not call save.
 */
package net.ZaldeVel.settings;

import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import net.ZaldeVel.actions.FunctionRegistry;
import net.ZaldeVel.input.AnalogChannel;
import net.ZaldeVel.input.CameraSettings;
import net.ZaldeVel.input.IndexedSlot;
import net.ZaldeVel.input.SwitchSlot;
import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.control.channel.Channel;
import net.ZaldeVel.control.channel.Toggle;

public final class RadioSettings extends XmlConfig {
    private boolean hasIdleUp1;
    private boolean hasIdleUp2;

    private boolean useFiveChannels;
    private boolean ignorePitchThrust;
    private boolean ignoreExpoDualRate;
    private boolean invertPitch;
    private boolean invertRoll;
    private boolean invertNick;
    private boolean invertYaw;
    private boolean invertThrust;

    private HashMap keyMap;

    private AnalogChannel[] analogConfigs;
    private IndexedSlot[] switchConfigs;

    /**
     * When bValidate is false, nothing is loaded: keyMap, analogConfigs and switchConfigs stay
     * null until loadSettings runs.
     */
    public RadioSettings(String sPath, boolean bValidate) {
        super(sPath);
        this.hasIdleUp1 = false;
        this.hasIdleUp2 = false;
        if (!bValidate) {
            return;
        }
        this.loadSettings();
    }

    public final void loadSettings() {
        invertPitch = getBoolean("InvertPitch", false);
        invertRoll = getBoolean("InvertRoll", false);
        invertNick = getBoolean("InvertNick", false);
        invertYaw = getBoolean("InvertYaw", false);
        // InvertThrust defaults to the InvertPitch value, so a file without that tag inherits the
        // pitch inversion; this is why InvertPitch must be read first.
        invertThrust = getBoolean("InvertThrust", invertPitch);
        useFiveChannels = getBoolean("UseFiveChannels", false);
        ignorePitchThrust = getBoolean("IgnorePitchThrust", false);
        ignoreExpoDualRate = getBoolean("IgnoreExpoDualRate", false);
        reportMissingTag("Keyboard");
        this.loadChannelConfigs();
    }

    /**
     * Reads AnalogConfig0, AnalogConfig1 and so on up to 99, stopping at the first entry that is
     * missing or shorter than 10 characters. A gap therefore ends the list: with entries 0, 1 and
     * 3 present, only 0 and 1 load. SwitchConfig entries follow the same rule.
     */
    private void loadChannelConfigs() {
        Vector vector = new Vector();
        for (int i = 0; i < 100; ++i) {
            final String s = "AnalogConfig" + i;
            String s2 = "";
            final String s3 = s;
            String s4 = getStringOrDefault(s, false, s2);
            if (s4.length() < 10) {
                break;
            }
            vector.add(new AnalogChannel(s4));
        }
        analogConfigs = new AnalogChannel[vector.size()];
        for (int j = 0; j < this.analogConfigs.length; ++j) {
            analogConfigs[j] = (AnalogChannel) vector.get(j);
        }
        Vector vector2 = new Vector();
        for (int k = 0; k < 100; ++k) {
            final String s5 = "SwitchConfig" + k;
            final String s6 = "";
            final String s3 = s5;
            String s4 = getStringOrDefault(s5, false, s6);
            if (s4.length() < 10) {
                break;
            }
            vector2.add(new IndexedSlot(s4));
        }
        switchConfigs = new IndexedSlot[vector2.size()];
        for (int j = 0; j < this.switchConfigs.length; ++j) {
            switchConfigs[j] = (IndexedSlot) vector2.get(j);
        }
    }

    // Parses "key,function;..." entries into the key map.
    private void reportMissingTag(final String s) {
        // Each ";"-separated token must contain a comma and an integer before it, or substring or
        // parseInt throws and loading stops. For example, "32,idleUp1" maps key 32 to the registry
        // index of idleUp1.
        final String text = getString(s);
        StringTokenizer stringTokenizer = new StringTokenizer(text, ";");
        // A fresh map is built on each call, so reloading replaces the old bindings, and a key
        // listed twice keeps its last function.
        keyMap = new HashMap();
        while (stringTokenizer.hasMoreTokens()) {
            final String nextToken = stringTokenizer.nextToken();
            final String trim = nextToken.substring(0, nextToken.indexOf(",")).trim();
            final String s2 = nextToken.substring(nextToken.indexOf(",") + 1).trim();
            final int int1 = Integer.parseInt(trim);
            final int index = FunctionRegistry.getInstance().indexOf(s2);
            // Names the registry does not know are left out of the map but are still checked for
            // the idle-up names below.
            if (index >= 0) {
                keyMap.put(int1, index);
            }
            // The idle-up flags are set whenever the name appears, ignoring case; only the
            // constructor resets them, so reloading never clears a flag.
            if (s2.equalsIgnoreCase("idleUp1")) {
                hasIdleUp1 = true;
            }
            if (s2.equalsIgnoreCase("idleUp2")) {
                hasIdleUp2 = true;
            }
        }
    }

    /**
     * Builds a channel named s with index n, whose gains and center come from ServoPlus<s>,
     * ServoMinus<s> and Offset<s>, each defaulting to 0. These are the same tags that
     * saveServoSetting writes.
     */
    public final Channel createServoSetting(final String s, final int n) {
        final Channel servoSetting = new Channel(s, n);
        final String s3 = "ServoPlus" + s;
        final String s2 = s3;
        servoSetting.setUpperGain(getFloat(s2, false, 0));
        final String s5 = "ServoMinus" + s;
        final String s3_1 = s5;
        servoSetting.setLowerGain(getFloat(s3_1, false, 0));
        String s7 = "Offset" + s;
        final String s3_2 = s7;
        servoSetting.setCenter(getFloat(s3_2, false, 0));
        return servoSetting;
    }

    /**
     * Reads the Moving<s> flag, the tag that saveMovingSetting writes.
     */
    public final Toggle createMovingSetting(final String s, final int n) {
        final Toggle movingSetting = new Toggle(s, n);
        movingSetting.setEnabled(this.getBoolean("Moving" + s, false));
        return movingSetting;
    }

    public final boolean isInvertYaw() {
        return invertYaw;
    }

    public final boolean isInvertThrust() {
        return invertThrust;
    }

    public final boolean isInvertNick() {
        return invertNick;
    }

    public final boolean isInvertPitch() {
        return invertPitch;
    }

    public final boolean isInvertRoll() {
        return invertRoll;
    }

    public final HashMap getKeyMap() {
        return this.keyMap;
    }

    /**
     * The channel is named by the text stored under tag s, not by s itself. So if Pitch holds the
     * name X, the gains are read from ServoPlusX, ServoMinusX and OffsetX.
     */
    private Channel createStickServo(final String s, final CameraSettings cameraSettings) {
        final int stickIndex = findStickIndex(s, cameraSettings);
        String s2 = "";
        final String s3 = s;
        final String text = getStringOrDefault(s, false, s2);
        final Channel creer = new Channel(text, stickIndex);
        String s4 = "ServoPlus" + text;
        s2 = s4;
        creer.setUpperGain(getFloat(s2, false, 0));
        s4 = "ServoMinus" + text;
        s2 = s4;
        creer.setLowerGain(getFloat(s2, false, 0));
        s4 = "Offset" + text;
        s2 = s4;
        creer.setCenter(getFloat(s2, false, 0));
        return creer;
    }

    /**
     * Matches the axis name stored under tag s against the camera's axis list, and the first match
     * wins. With no match it returns 0, logging only when a non-empty name was stored, so a
     * missing tag maps silently to axis 0.
     */
    private int findStickIndex(final String s, final CameraSettings cameraSettings) {
        String s2 = "";
        final String s3 = s;
        final String text = getStringOrDefault(s, false, s2);
        int i = -1;
        for (int n = 0; i == -1 && n < cameraSettings.getAxisCount(); ++n) {
            if (cameraSettings.getAxisName(n).equals(text)) {
                i = n;
            }
        }
        if (i == -1) {
            i = 0;
            if (!text.equalsIgnoreCase("")) {
                ConsoleLog.getInstance().addLine("Could not find stick " + text);
            }
        }
        return i;
    }

    public final int getPitchIndex(final CameraSettings cameraSettings) {
        return this.findStickIndex("Pitch", cameraSettings);
    }

    public final int getNickIndex(CameraSettings cameraSettings) {
        return this.findStickIndex("Nick", cameraSettings);
    }

    public final int getRollIndex(CameraSettings cameraSettings) {
        return this.findStickIndex("Roll", cameraSettings);
    }

    public final int getThrustIndex(CameraSettings cameraSettings) {
        return findStickIndex("Thrust", cameraSettings);
    }

    public final int getYawIndex(CameraSettings cameraSettings) {
        return findStickIndex("Yaw", cameraSettings);
    }

    public final Channel getPitchServo(CameraSettings cameraSettings) {
        return createStickServo("Pitch", cameraSettings);
    }

    /**
     * Stores the axis name under tag s and the flag under Invert<s>; for example, ("Roll", "X",
     * true) sets Roll to X and InvertRoll to "true". The in-memory flags change only when
     * loadSettings next runs.
     */
    public final void setTextElement(String s, String s2, boolean z) {
        setChildText(s, s2);
        setChildText("Invert" + s, z ? "true" : "false");
    }

    public final Channel getRollServo(CameraSettings cameraSettings) {
        return createStickServo("Roll", cameraSettings);
    }

    public final Channel getNickServo(CameraSettings cameraSettings) {
        return createStickServo("Nick", cameraSettings);
    }

    public final Channel getYawServo(CameraSettings cameraSettings) {
        return createStickServo("Yaw", cameraSettings);
    }

    public final Channel getThrustServo(CameraSettings cameraSettings) {
        // Uses the Pitch axis when the file has no Thrust element, matching the InvertThrust
        // default taken from InvertPitch.
        return this.root.getChild("Thrust") == null ? this.createStickServo("Pitch", cameraSettings) : this.createStickServo("Thrust", cameraSettings);
    }

    /**
     * The tag names come from the channel name, which is the reverse of the reading done in
     * createServoSetting and createStickServo.
     */
    public final void saveServoSetting(final Channel channel) {
        final String name = channel.getName();
        setChildText("ServoPlus" + name, channel.getUpperGain() + "");
        setChildText("ServoMinus" + name, channel.getLowerGain() + "");
        setChildText("Offset" + name, channel.getCenter() + "");
    }

    public final void saveMovingSetting(final Toggle toggle) {
        setChildText("Moving" + toggle.getName(), toggle.isEnabled() + "");
    }

    /**
     * Entries are numbered separately per kind, in vector order: [analog, switch, analog] writes
     * AnalogConfig0, SwitchConfig0 and AnalogConfig1. Every element is cast to SwitchSlot for
     * encode, so each must be one.
     */
    public final void saveChannelConfigs(Vector vector) {
        int analogCount = 0;
        int switchCount = 0;

        for (int i = 0; i < vector.size(); ++i) {
            String s;
            if (vector.get(i) instanceof AnalogChannel) {
                s = "AnalogConfig" + analogCount;
                analogCount++;
            } else {
                s = "SwitchConfig" + switchCount;
                switchCount++;
            }
            setChildText(s, ((SwitchSlot) vector.get(i)).encode());
        }
    }


    public final boolean isUseFiveChannels() {
        return useFiveChannels;
    }

    public final boolean isIgnorePitchThrust() {
        return ignorePitchThrust;
    }

    public final boolean isIgnoreExpoDualRate() {
        return ignoreExpoDualRate;
    }

    /**
     * Returns the internal array itself, which is null until the settings are loaded.
     */
    public final AnalogChannel[] getAnalogConfigs() {
        return analogConfigs;
    }

    public final IndexedSlot[] getSwitchConfigs() {
        return switchConfigs;
    }
}
