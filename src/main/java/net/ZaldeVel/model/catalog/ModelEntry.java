package net.ZaldeVel.model.catalog;

import java.io.File;
import java.util.StringTokenizer;

import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.settings.XmlConfig;

/**
* This class defines a model. 
* It reads its information from a XML config file. It is subclassed by AircraftModel which takes into account Aircraft specific parameters.
*/

public class ModelEntry {
	public ModelEntry() {
		
	}
	
	/**
	* Instantiates a new ModelEntry from a model file path and a category folder.
	*
	* @param rfn the path of the model file
	* @param folder the category folder of the model
	*/
	public ModelEntry(String rfn, String folder) {
		this.filePath = rfn;
		this.folder = folder;
		
		// Takes the text between the last slash and the last dot, so the path must contain a dot
		// after its last slash or substring throws.
		modelName = rfn.substring(rfn.lastIndexOf("/") + 1, rfn.lastIndexOf(".")); // takes the file's name without the extension.
		previewPath = rfn.substring(0, rfn.lastIndexOf("/") + 1) + "preview.jpg";
		File file = null;				
		// Each resolution flag is set when a folder or file named after that size sits next to the
		// model file: index 0 for 1024 up to index 3 for 8192.
		file = new File(rfn.substring(0, rfn.lastIndexOf("/")+1) + "1024"); 
		if(file.exists())
			resolutions[0] = true;
		else
			resolutions[0] = false;

		file = null;				
		file = new File(rfn.substring(0, rfn.lastIndexOf("/")+1) + "2048"); 
		if(file.exists())
			resolutions[1] = true;
		else
			resolutions[1] = false;

		file = null;				
		file = new File(rfn.substring(0, rfn.lastIndexOf("/")+1) + "4096"); 
		if(file.exists())
			resolutions[2] = true;
		else
			resolutions[2] = false;

		file = null;				
		file = new File(rfn.substring(0, rfn.lastIndexOf("/")+1) + "8192"); 
		if(file.exists())
			resolutions[3] = true;
		else
			resolutions[3] = false;

		XmlConfig xml = openInfoFile(); // gets the XmlConfig file	
		
		parseInfo(xml); // Then open the file and retrieves the information
	}
	/**
	* Instantiates a new Model Entry with a file path and no category folder.
	*
	* @param rfn the path of the model file
	*/
	public ModelEntry(String rfn) {
		this.filePath = rfn;
		this.folder = "";
		modelName = rfn.substring(rfn.lastIndexOf("/") + 1, rfn.lastIndexOf("."));
		// Models built from a bare path get a fixed preview name and never check for resolution
		// folders, so all four flags stay false.
		this.previewPath = "curvepreview";
		
		XmlConfig xml = openInfoFile(); // reads the model's XML file
		parseInfo(xml);
	}

	/**	 Path to the model file. */
	public String filePath;
	/** Name of the model file without the extension. */
 	protected String modelName;
	/**	 Category folder of the model. */
	protected String folder;
	/**	 Path to the model photo preview. */
 	protected String previewPath;
	
	//MODEL PROPERTIES
	private String version;
 	private String author;
 	private String description;
 	private String website;
	
	private boolean[] resolutions = new boolean[4]; // This array is used to store wich resolutions are supported by the model
	
	//VALID ATTRIBUTES
 	private boolean hasWebsite;
 	private int versionYear;
	private int versionMonth;
	private int versionDay;
	private boolean topography = false;
	private boolean windActive = false;
	
	//Multi Orientation
	private String multiPositionName;
	
	/**
	* Opens the base XML (Extensible Markup Language) file
	* @return a XmlConfig instance where the model has been parsed and read.
	*/
	protected final XmlConfig openInfoFile() {
		int p;
		String fn;
	
		// A dot at position 0 is not treated as an extension, so such a name gets ".xml" appended
		// to the whole path.
		if ((p = filePath.lastIndexOf(".")) > 0)
			fn = filePath.substring(0, p).trim() + ".xml";
		else
			fn = filePath + ".xml";

		return new XmlConfig(fn);
	}
	
	/**
	* Reads specific data from an XML (Extensible Markup Language) file and stores it in specific attributes of ModelEntry.
	*
	* @param xml a XmlConfig instance specifying the XML file to be parsed.
	*/
	protected final void parseInfo(XmlConfig xml) {
		String st;
		
		if (xml == null) { // Without a XmlConfig, initializes the following attributes.
			version = ""; 
			author = "";
			website = "no address";
			description = "";
			hasWebsite = false;
			topography = false;
			windActive = false;
			multiPositionName = "";
			return;
		}

		version = xml.getStringOrDefault("Version", false, "");
		// These defaults stay for any part missing from the version text; a part that fails to
		// parse leaves it and every later part at the default, because the exception is swallowed.
		versionYear = 2010;
		versionMonth = 21;
		versionDay = 31;
		StringTokenizer token = new StringTokenizer(version, "-");
		try {
			if (token.hasMoreTokens())
				versionYear = Integer.parseInt(token.nextToken());
			if (token.hasMoreTokens())
				versionMonth = Integer.parseInt(token.nextToken());
			if (token.hasMoreTokens())
				versionDay = Integer.parseInt(token.nextToken());
		} catch (Exception e) {}
		author = xml.getStringOrDefault("Author", false, "");
		// A description in the current language tag is preferred, with the generic comment as
		// fallback.
		description = xml.getStringOrDefault(LocalizationManager.getInstance().getCommentKey(), false, "");
		if (description == null || description.length() == 0)
			description = xml.getStringOrDefault("Comment", false, "");
		website = xml.getStringOrDefault("WWW", false, "");
		hasWebsite = false;
		if (website != null && website.length() > 0)
			hasWebsite = true;
		// Without a website the field holds localized display text rather than an empty string.
		if (!hasWebsite)
			website = LocalizationManager.getInstance().getTexts().getText("noAddress");

		st = xml.getStringOrDefault("TopographyFile", false, "");
		topography = false;
		// A topography file name must be longer than three characters to count.
		if (st != null && st.length() > 3)
			topography = true;

		st = xml.getStringOrDefault("WindActive", false, "");
		windActive = false;
		if (st != null) {
			st = st.trim();
			// Only "true" or "1", in any case and with surrounding spaces ignored, turn wind on.
			if (st.equalsIgnoreCase("true") || st.equalsIgnoreCase("1"))
				windActive = true;
		}

		multiPositionName = xml.getStringOrDefault("MultiPositionName", false, "");
	}
	
	public final String getMultiPositionName() { return multiPositionName; }

	public final String getAuthor() { return author; }
	public final String getVersion() { return version; }
	public final String getDescription() { return description; }
	public final String getWebsite() { return website; }
	public final String getModelName() { return modelName; }
	public final String getModelPath(){ return folder+"/"+modelName; }	
	public final int getVersionYear() { return versionYear; }
	public final int getVersionMonth() { return versionMonth; }
	public final int getVersionDay() { return versionDay; }
	public final String getFolder() { return folder; }
	public final String getPreviewPath() { return previewPath; }

	public String toString() {
		return modelName;
	}
	
	public final boolean hasTopography() { return topography; }
	
	public final boolean isWindActive() { return windActive; }
	
	/**
	 * Returns the live array, so callers that change it change this entry.
	 */
	public final boolean[] getResolutions() { return resolutions; }
	
}
