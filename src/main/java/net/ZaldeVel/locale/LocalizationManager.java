/*
 * Holds the current language and country pair as a lazily created singleton, loads the matching
 * "Translation/MessagesBundle" resource bundle, wraps it in a new Localizer and then notifies
 * every registered LocaleListener. The selectable pairs come from languages.txt in the
 * miscellaneous path, or from a built-in list of nine pairs when that file cannot be read.
 * setLanguageIndex and setLocale change the codes and reload, and a failed load falls back to
 * en_US. Static and instance helpers also format dates and elapsed times.
 */
package net.ZaldeVel.locale;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import net.ZaldeVel.g.Paths;
import net.ZaldeVel.nifty.ConsoleLog;

/**
 * LocalizationManager provides an easy way for applications to support multiple
 * languages and locales. Registered listeners are notified when the language
 * is switched.
 */
public class LocalizationManager {
	
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static LocalizationManager instance = null;
	
	private ResourceBundle bundle = null;
	private String languageCode = "en";
	private String countryCode = "US";
	
	/**
	 * Parallel lists: entry i of each forms one language and country pair, which setLanguageIndex
	 * relies on.
	 */
	private Vector languageCodes, countryCodes;
	private ArrayList<LocaleListener> localeListeners;
	
	/**
	 * Shared and mutated by formatDate(int, int, int).
	 */
	private GregorianCalendar calendar = new GregorianCalendar();

	/**
	 * Replaced on every bundle load, so a Localizer fetched earlier keeps the old bundle.
	 */
	private Localizer localizer;
	
	private LocalizationManager() {
		
		localeListeners = new ArrayList<LocaleListener>();
		
		countryCodes = new Vector();
		languageCodes = new Vector();
		
		// read all languages from attached file. Otherwise make default list.
		if (!loadLanguagesFile()) {
			
			// Clearing discards pairs already read when the file failed to close, so only the
			// defaults remain.
			languageCodes.clear();
			countryCodes.clear();
			
			languageCodes.addElement("en");
			languageCodes.addElement("de");
			languageCodes.addElement("fr");
			languageCodes.addElement("nl");
			languageCodes.addElement("it");
			languageCodes.addElement("pl");
			languageCodes.addElement("ru");
			languageCodes.addElement("cs");
			languageCodes.addElement("ja");
			
			countryCodes.addElement("US");
			countryCodes.addElement("DE");
			countryCodes.addElement("FR");
			countryCodes.addElement("NL");
			countryCodes.addElement("IT");
			countryCodes.addElement("PL");
			countryCodes.addElement("RU");
			countryCodes.addElement("CZ");
			countryCodes.addElement("JP");
			
		}
		
		applyLocaleOrFallback();

	}
	
	private boolean loadLanguagesFile() {
		
		BufferedReader reader;
		
		try {
			
			reader = new BufferedReader(new FileReader(Paths.getMiscellaneousPath() + "languages.txt"));
			
		} catch (FileNotFoundException e) {
			
			ConsoleLog.getInstance().addLine("file not found");
			return false;
			
		}
		
		try {
		
			String line = null;
			
			try {
				
				line = reader.readLine();
				
			} catch (IOException e) {
				
				line = null;
				
			}
			
			while (line != null) {
				
				// Lines of eight or more characters with at least two whitespace-separated fields
				// count, and extra fields are ignored; "de DE German" gives language "de" and
				// country "DE". A line with leading whitespace yields an empty first field.
				if (line.length() > 7 && line.split("\\s+").length >= 2) {
					
					String[] fields = line.split("\\s+");
					
					// each line starts with language and country code
					String language = fields[0].trim();
					String country = fields[1].trim();
					
					languageCodes.addElement(language);
					countryCodes.addElement(country);
					
				}
				
				try {
					
					line = reader.readLine();
					
				} catch (IOException e) {
					
					line = null;
					
				}
				
			}
			
		} finally {
			
			try {
				
				reader.close();
				
			} catch (IOException e) {
				
				return false;
				
			}
			
		}
		
		return true;
		
	}
	
	public static LocalizationManager getInstance() {

		if (instance == null) {

			instance = new LocalizationManager();

		}

		return instance;

	}

	/**
	 * Attempts to apply the specified locale. If that locale cannot be found,
	 * the locale is reset back to en_US.
	 */
	private void applyLocaleOrFallback() {

		// Any exception, such as a missing bundle or a null code, triggers a retry with en_US; if
		// that retry also fails, the exception propagates to the caller.
		try {

			loadBundle();

		} catch (Exception e) {

			languageCode = "en";
			countryCode = "US";
			loadBundle();

		}

	}

	private void loadBundle() {

		bundle = ResourceBundle.getBundle("Translation/MessagesBundle", new Locale(languageCode, countryCode));
		localizer = new Localizer(bundle);
		
		// Listeners run after localizer is replaced, so getLocalizer already returns the new
		// strings.
		for (LocaleListener listener: localeListeners) {
			
			listener.onLocaleChanged();
			
		}

	}
	
	public final void setLanguageIndex(int index) {
		
		// The index must be below getLanguageCount, otherwise Vector.get throws.
		this.languageCode = (String) languageCodes.get(index);
		this.countryCode = (String) countryCodes.get(index);
		applyLocaleOrFallback();
		
	}

	public final void setLocale(String language, String country) {

		languageCode = language;
		this.countryCode = country;
		applyLocaleOrFallback();

	}

	public final boolean isGerman() {

		// Only the language code is checked, so "de" with any country counts as German.
		return languageCode.equalsIgnoreCase("de");

	}

	public final boolean isFrench() {

		return languageCode.equalsIgnoreCase("fr");

	}

	public final String getCountryCode() {

		return countryCode;

	}

	public final String getLanguageCode() {

		return languageCode;

	}
	
	public final Localizer getLocalizer() {
		
		return localizer;
		
	}
	
	public final void addLocaleListener(LocaleListener listener) {
		
		// Registering the same listener twice has no effect.
		if (!localeListeners.contains(listener)) {
			
			localeListeners.add(listener);
			
		}
		
	}
	
	/**
	 * Resolves the URL of this class's own .class file. A "jar:" URL has ':' at index 3; then
	 * "file:/" is stripped from the path up to "!", so "jar:file:/C:/x/app.jar!/net/..." gives
	 * "C:/x/app.jar". Any other URL breaks out and returns null; either way the loop makes one
	 * pass.
	 */
	public static String getJarPath() {
		
		String jarFilePath = null;
		
		// returns null when the class is not loaded from a jar URL
		while(jarFilePath==null) {
			
			final String className = LocalizationManager.class.getName().replace('.', '/');
			final String classFileName = className + ".class";
			
			final ClassLoader classLoader = LocalizationManager.class.getClassLoader();
			URL jarURL;
			if(classLoader!=null) {
				
				jarURL = classLoader.getResource(classFileName);
				
			} else {
				
				jarURL = ClassLoader.getSystemResource(classFileName);
				
			}
			final String jarResourceString = jarURL.toString();
			
			if(jarResourceString.replace("%20", " ").getBytes()[3]!=':') {
				break;
			}
			if(jarResourceString.replace("%20", " ").getBytes()[3]==':') {
				
				jarFilePath = jarURL.getPath().replace("%20", " ").substring(6, jarURL.getPath().replace("%20", " ").indexOf("!"));
				
			}
			
		}
		
		return jarFilePath;
		
	}
	
	/**
	 * Return the key of the appropriate comment key.
	 */
	public final String getCommentKey() {
		
		// Any language other than German or French maps to the plain "Comment" key.
		if (isGerman()) {
			
			return "GermanComment";
			
		} else if (isFrench()) {
			
			return "FrenchComment";
			
		} else {
			
			return "Comment";
			
		}
		
	}
	
	/**
	 * Format this date according to current locale.
	 */
	public final String formatDate(Date date) {
		
		SimpleDateFormat format;
		
		// US:
		if (!isGerman()) {
			
			format = new SimpleDateFormat("MMM d, yyyy");
			
		// DE
		} else {
			
			format = new SimpleDateFormat("dd.MM.yyyy");
			
		}
		
		return format.format(date);
		
	}

	/**
	 * Format this date according to current locale.
	 */
	public final String formatDate(int year, int month, int day) {
		
		SimpleDateFormat format;
		
		// US:
		if (!isGerman()) {
			
			format = new SimpleDateFormat("MMM d, yyyy");
			
		// DE
		} else {
			
			format = new SimpleDateFormat("dd.MM.yyyy");
			
		}
		
		// The caller passes a 1-based month while Calendar months are 0-based; time-of-day fields
		// keep whatever the shared calendar already holds.
		calendar.set(year, month - 1, day);
		
		return format.format(calendar.getTime());
		
	}

	/**
	 * Format time in a locale independent way.
	 * @param timeSeconds time in seconds. 
	 * @return human readable string format.
	 */
	public static String formatTime(long timeSeconds) {
		
		// 3725 seconds gives 5 s, 2 min and 1 h, so "1:02:05"; hours are neither wrapped nor
		// padded, so 90000 gives "25:00:00".
		long seconds = timeSeconds % 60;
		long minutes = (timeSeconds / 60) % 60;
		long hours = ((timeSeconds / 60) / 60);
		
		String time = "";
		// add hours
		time = time + hours + ":";
		// add minutes
		if (minutes < 10) {
			
			time = time + "0";
			
		}
		time = time + minutes + ":";
		// add seconds
		if (seconds < 10) {
			
			time = time + "0";
			
		}
		time = time + seconds;
		
		return time;
		
	}
	
	public final int getLanguageCount() {
		
		// Valid indices for setLanguageIndex and getLanguageCodeAt run from 0 to this count minus
		// one.
		return languageCodes.size();
		
	}
	
	public final String getLanguageCodeAt(int index) {
		
		return (String) languageCodes.get(index);
		
	}
	
	/**
	 * Each of these aliases returns the current Localizer, not the ResourceBundle itself.
	 */
	public final Localizer getBundle() { return localizer; }

	public final Localizer getTranslator() { return localizer; }

	public final Localizer getStrings() { return localizer; }

	public final Localizer getTexts() { return localizer; }

	public final Localizer getTranslations() { return localizer; }

	/**
	 * Follows the same duplicate rule as addLocaleListener.
	 */
	public final void addListener(LocaleListener listener) { addLocaleListener(listener); }

}
