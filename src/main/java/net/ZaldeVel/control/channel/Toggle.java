package net.ZaldeVel.control.channel;

/**
 * Holds a name, an index and an on or off state; a new toggle starts disabled.
 */
public final class Toggle {
	
	/**
     * Creates a copy of the given toggle.
     */
	public Toggle(Toggle c) {
		// The copy shares the same name string; the other fields are primitives.
		name = c.name;
		index = c.index;
		enabled = c.enabled;
	}
	
	/**
     * Instantiates a new toggle with the given name and index.
     */
	public Toggle(String a_name, int a_index) {
		name = a_name;
		index = a_index;
		enabled = false;
	}
	
	/**	 Name of the toggle. */
	private String name;
	/**	 Index of the toggle. */
	private int index;
	/**	 True if the toggle is enabled. */
	private boolean enabled;
	
	/**
	* Gets the toggle name.
	*
	* @return name of the toggle as a String
	*/
	public final String getName() { return name; }

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	public final String toString() {
		return name;
	}
	
	/**
	* Checks if is enabled.
	*
	* @return true, if is enabled
	*/
	public final boolean isEnabled() { return enabled; }
	
	/**
	* Deactivate the toggle.
	*/
	public final void deactivate() { enabled = false; }
	
	/**
	* Sets the toggle enabled or not.
	*
	* @param enable true to enable the Toggle, false otherwise.
	*/
	public final void setEnabled(boolean enable) { enabled = enable; }
}
