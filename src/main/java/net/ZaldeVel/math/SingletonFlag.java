package net.ZaldeVel.math;

/**
 * Singleton class holding a system flag
 *
 */
public final class SingletonFlag {
	
	/** Tells whether a flag is set or not */
	private boolean enabled;
	
    /** The single instance */
    private static SingletonFlag instance = null;
    
    /**
     * Private constructor to prevent instantiation
     */
    private SingletonFlag(){
    	enabled = false;
    }
    
    /**
     * Gets the instance
     * @return instance
     */
    public static SingletonFlag getInstance(){
        // Creation is not synchronized; every caller is expected to reach this from a single
        // thread.
        if(instance == null) 
            instance = new SingletonFlag();
        
        return instance;
    }  
    
    /**
     * Sets the flag
     * @param enabled 
     */
    public final void setEnabled(boolean enabled) {
    	this.enabled = enabled;
    }
    
    /**
     * Tells whether the flag is enabled or not
     * @return is flag enabled?
     */
    public final boolean isEnabled() {
    	return enabled;
    }
}
