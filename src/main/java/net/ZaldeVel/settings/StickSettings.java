/*
 * Loads StickSettings.xml from the user Application folder into fields once, then serves them
 * through getters and setters. Setters change only the fields; nothing reaches the file until
 * saveSettings writes every field back and calls save. The file path is read from Paths on the
 * first getInstance call, so a user directory set after that has no effect on this instance.
 */
package net.ZaldeVel.settings;

import net.ZaldeVel.g.Paths;

public final class StickSettings extends XmlConfig {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static StickSettings instance = null;
    
    /**
     * Defaults are pitch 0, yaw 1, nick 2 and roll 3, four distinct numbers.
     */
    private int displayNumberPitch;
    private int displayNumberRoll;
    private int displayNumberNick;
    private int displayNumberYaw;
    
    /**
     * Each invert flag defaults to true except roll.
     */
    private boolean invertPitch;
    private boolean invertRoll;
    private boolean invertNick;
    private boolean invertYaw;
    
    /**
     * These initializers are overwritten by the constructor with the same defaults from getInt.
     */
    private int indexColorSticks = 6;
    private int indexColorController = 10;
    
    // stick mover expo values
    private int stickMoverExpoNick;
    private int stickMoverExpoRoll;
    private int stickMoverExpoYaw;
    private int stickMoverExpoThrottle;

    public static StickSettings getInstance() {
        if(instance == null)
            instance = new StickSettings();
        return instance;
    }
    
    /**
     * Each field falls back to its default when the file has no value for its key; every key read
     * here is written back by saveSettings.
     */
    private StickSettings() {
        super(Paths.getApplicationPath() + "StickSettings.xml");

        displayNumberPitch  = getInt("StickDisplayNumberPitch", false, 0);
        displayNumberRoll   = getInt("StickDisplayNumberRoll",  false, 3);
        displayNumberNick   = getInt("StickDisplayNumberNick",  false, 2);
        displayNumberYaw    = getInt("StickDisplayNumberYaw",   false, 1);

        invertPitch = getBoolean("StickDisplayInvertPitch", true);
        invertRoll  = getBoolean("StickDisplayInvertRoll",  false);
        invertNick  = getBoolean("StickDisplayInvertNick",  true);
        invertYaw   = getBoolean("StickDisplayInvertYaw",   true);
        
        indexColorSticks = getInt("IndexColorSticks", false, 6);
        indexColorController = getInt("IndexColorController", false, 10);

        stickMoverExpoNick     = getInt("StickMoverExpoNick",     false, 0);
        stickMoverExpoRoll     = getInt("StickMoverExpoRoll",     false, 0);
        stickMoverExpoYaw      = getInt("StickMoverExpoYaw",      false, 0);
        stickMoverExpoThrottle = getInt("StickMoverExpoThrottle", false, 0);
    }
    
    public final int getStickMoverExpoNick() {
        return stickMoverExpoNick;
    }

    public final int getStickMoverExpoRoll() {
        return stickMoverExpoRoll;
    }

    public final int getStickMoverExpoYaw() {
        return stickMoverExpoYaw;
    }

    public final int getStickMoverExpoThrottle() {
        return stickMoverExpoThrottle;
    }

    /**
     * The expo setters update memory only; call saveSettings to persist them.
     */
    public final void setStickMoverExpoNick(final int stickMoverExpoNick) {
        this.stickMoverExpoNick = stickMoverExpoNick;
    }

    public final void setStickMoverExpoRoll(final int stickMoverExpoRoll) {
        this.stickMoverExpoRoll = stickMoverExpoRoll;
    }

    public final void setStickMoverExpoYaw(final int stickMoverExpoYaw) {
        this.stickMoverExpoYaw = stickMoverExpoYaw;
    }

    public final void setStickMoverExpoThrottle(final int stickMoverExpoThrottle) {
        this.stickMoverExpoThrottle = stickMoverExpoThrottle;
    }

    public final int getDisplayNumberPitch() {
        return displayNumberPitch;
    }

    public final int getDisplayNumberRoll() {
        return displayNumberRoll;
    }

    public final int getDisplayNumberNick() {
        return displayNumberNick;
    }

    public final int getDisplayNumberYaw() {
        return displayNumberYaw;
    }

    public final boolean isInvertPitch() {
        return invertPitch;
    }

    public final boolean isInvertRoll() {
        return invertRoll;
    }

    public final boolean isInvertNick() {
        return invertNick;
    }

    public final boolean isInvertYaw() {
        return invertYaw;
    }

    public final int getIndexColorSticks() {
        return indexColorSticks;
    }

    public final void setIndexColorController(final int indexColorController) {
        this.indexColorController = indexColorController;
    }

    public final int getIndexColorController() {
        return indexColorController;
    }
        
    public final void setIndexColorSticks(final int index) {
        indexColorSticks = index;
    }
    
    /**
     * Number and invert flag are always set together for an axis.
     */
    public final void setDisplayNumberPitch(final int number, final boolean invert) {
        displayNumberPitch = number;
        invertPitch = invert;
    }
    
    public final void setDisplayNumberRoll(final int number, final boolean invert) {
        displayNumberRoll = number;
        invertRoll = invert;
    }
    
    public final void setDisplayNumberNick(final int number, final boolean invert) {
        displayNumberNick = number;
        invertNick = invert;
    }
    
    public final void setDisplayNumberYaw(final int number, final boolean invert) {
        displayNumberYaw = number;
        invertYaw = invert;
    }
    
    /**
     * Writes every field, then calls save once. The two colour indexes go through setChildText as
     * text, so 6 is stored as "6", while the other numbers use setInt.
     */
    public final void saveSettings() {
        this.setInt("StickDisplayNumberPitch", this.displayNumberPitch);
        this.setInt("StickDisplayNumberRoll",  this.displayNumberRoll);
        this.setInt("StickDisplayNumberNick",  this.displayNumberNick);
        this.setInt("StickDisplayNumberYaw",   this.displayNumberYaw);
        
        this.setBoolean("StickDisplayInvertPitch", this.invertPitch);
        this.setBoolean("StickDisplayInvertRoll",  this.invertRoll);
        this.setBoolean("StickDisplayInvertNick",  this.invertNick);
        this.setBoolean("StickDisplayInvertYaw",   this.invertYaw);

        this.setChildText("IndexColorSticks", "" + indexColorSticks);
        this.setChildText("IndexColorController", "" + indexColorController);
        
        this.setInt("StickMoverExpoNick",     this.stickMoverExpoNick);
        this.setInt("StickMoverExpoRoll",     this.stickMoverExpoRoll);
        this.setInt("StickMoverExpoYaw",      this.stickMoverExpoYaw);
        this.setInt("StickMoverExpoThrottle", this.stickMoverExpoThrottle);

        // Called last so the single write contains all values set above.
        this.save();
    }
}
