/*
 * Callback that LocalizationManager invokes on its listeners each time it loads a bundle.
 */
package net.ZaldeVel.locale;

public interface LocaleListener {
	
	public void onLocaleChanged();
	
}
