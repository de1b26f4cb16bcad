package net.ZaldeVel.scene;

/**
 * Identifies something that has a name, an offline flag and a date
 *
 */
public class Location {
	
	/** Name of the place */
	public String name;
	
	/** Does the place exist offline, or only online? */
	private boolean visible;
	
	/** Year part of the stored date */
    private int x = 0;
    
    /** Month part of the stored date */
    private int y = 0;
    
    /** Day part of the stored date */
    private int z = 0;
	
	/**
	 * Gets a Location object's name
	 * @return name
	 */
	public final String getInstallPath() {
		return this.name;
	}
	
	/**
	 * Sets this Location to offline mode
	 * @param isOffline yes or no
	 */
	public final void setOffline(boolean isOffline) {
		// The field named visible holds the offline flag; isOffline returns it unchanged.
		this.visible = isOffline;
	}
	
	/**
	 * Shall this place be used only in offline mode?
	 * @return true if yes, false if not
	 */
	public final boolean isOffline() {
		return visible;
	}
    
    /**
     * Gets the current Year from the Location object  
     * @return Year
     */
    public final int getYear() {
    	return this.x;
    }
    
    /**
     * Gets the current Month from the Location object  
     * @return Month
     */
    public final int getMonth() {
    	return this.y;
    }
    
    /**
     * Gets the current Day from the Location object  
     * @return Day
     */
    public final int getDay() {
    	return this.z;
    }
    
	/**
	 * Sets the stored values unconditionally
	 * @param x 
	 * @param y
	 * @param z
	 */
	public final void setPosition(int x, int y, int z) {
    	// No ordering check here, unlike setDate, so this can move the stored date backwards.
    	this.x = x;
    	this.y = y;
    	this.z = z;
	}
	
    /**
     * Sets a date for the Location object if it is later than the stored one
     * @param year
     * @param month
     * @param day
     */
    public final void setDate(int year, int month, int day) {
    	// only proceed if year's not lower than x
    	if (this.x > year) return;
    	// A later year replaces the whole date; the month and day checks that follow then compare
    	// against the new values and do nothing more.
    	if (year > this.x) {
        	setPosition(year, month, day);
    	}
    	// same now with month
    	if (this.y > month) return;
    	// Only reached when the year is equal, so a later month in the same year wins regardless
    	// of day.
    	if (month > this.y) {
        	setPosition(year, month, day);
    	}
    	// and with day
    	if (this.z > day) return;
    	// Equal year and month: only a strictly later day replaces the date, so an identical date
    	// leaves it as is.
    	if (day > this.z) {
        	setPosition(year, month, day);
    	}
    }
}
