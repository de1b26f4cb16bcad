package net.ZaldeVel.locale;

import java.util.ResourceBundle;

import net.ZaldeVel.nifty.ConsoleLog;

/**
 * Looks up messages in one resource bundle.
 */
public final class Localizer {
	
	private ResourceBundle bundle;

	/**
	 * Create a new localizer for the specified bundle.
	 */
	public Localizer(ResourceBundle bundle) {

		this.bundle = bundle;

	}

	/**
	 * Get the localized version of the message specified by the given key. If
	 * no message with the given key could be found, then the key param is
	 * returned instead.
	 */
	public final String localize(String key) {

		String value;

		// Any lookup failure is logged and the key itself is returned, so callers always get text.
		try {

			value = bundle.getString(key);

		} catch (Exception e) {
			
			ConsoleLog.getInstance().addLine("Key not found: " + key);
			value = key;

		}

		return value;

	}
	
	public final String getString(String key) { return localize(key); }

	public final String getText(String key) { return localize(key); }

	public final String translate(String key) { return localize(key); }

	public final String get(String key) { return localize(key); }

}
