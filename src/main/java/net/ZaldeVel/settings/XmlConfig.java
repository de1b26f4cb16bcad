/*
 * Wraps one XML file as a JDOM tree whose settings are direct children of the root, each found by
 * its tag name. The constructor parses the file; if that fails, it starts an empty document whose
 * root is named project. The typed getters read a child's trimmed text and return the caller's
 * default when the tag is missing or unparsable. Plain setters change only the in-memory tree, and
 * save() writes the whole tree back to the same path, so callers must call save() after setting
 * values. The shape and rotor helpers save on their own.
 */
package net.ZaldeVel.settings;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.StringTokenizer;
import java.util.Vector;

import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.model.Block;
import net.ZaldeVel.rotor.WheelDynamics;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.JDOMException;
import org.jdom2.input.SAXBuilder;
import org.jdom2.output.Format;
import org.jdom2.output.XMLOutputter;

public class XmlConfig
{

	/**
	 * document and root are replaced together; the getters and setters work on root, while save()
	 * writes document.
	 */
	private Document document = null;
	protected Element root = null;
	private String filePath;

	//opens the xml file
	public XmlConfig(String inputFilePath)
	{
		this.filePath = inputFilePath;
		SAXBuilder builder = new SAXBuilder();

		builder.setIgnoringElementContentWhitespace(true);
		// external entities and DTDs are never loaded
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		builder.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);

		FileReader fr = null;
		File confFile = null;
		try
		{
			confFile = new File(inputFilePath);
			fr = new FileReader(confFile);

			// Warning: non-validating!
			this.document = builder.build(fr);
			this.root = this.document.getRootElement();
			fr.close();
		}
		catch (JDOMException e)
		{
			// A malformed file is only logged and then replaced by an empty tree below, so a later
			// save() rewrites the file with only the tags set since then.
			ConsoleLog.getInstance().addLine("Problems with the xml document " + inputFilePath);
		}
		catch (IOException ex)
		{
			// unreadable file: an empty document is created below
		}
		catch (Exception ex)
		{
			ConsoleLog.getInstance().addLine("Problems whith the xml document " + inputFilePath);
		}

		// Reached on any failure, including a missing file; every getter then returns its default.
		if (this.document == null)
		{
			builder.setIgnoringElementContentWhitespace(true);
			this.document = new Document();
			this.root = new Element("project");
			this.document.setRootElement(this.root);
		}
	}

	/**
	 * Swaps in another tree; the document must already have a root element, because root is read
	 * from it at once.
	 */
	protected final void setDocument(Document doc) 
	{
		this.document = doc;
		this.root = this.document.getRootElement();
	}

	/**
	 * A missing tag returns the default silently; a tag with unparsable text is reported only when
	 * showErrorMessage is true. Example: " 2.5 " returns 2.5, and "abc" returns defaultValue.
	 */
	public final float getFloat(String childName, boolean showErrorMessage, float defaultValue)
	{
		Element element = this.root.getChild(childName);
		if (element == null)
		{
			return defaultValue;
		}
		try
		{
			return Float.parseFloat(element.getValue().trim());
		}
		catch (Exception e)
		{
			if (showErrorMessage)
			{
				this.reportMissingTag(childName);
			}
			return defaultValue;
		}
	}

	/**
	 * Follows the same rules as getFloat; a decimal such as "2.5" fails Integer.parseInt and
	 * yields the default.
	 */
	public final int getInt(String childName, boolean showErrorMessage, int defaultValue)
	{
		try
		{
			Element element = this.root.getChild(childName);
			if (element == null)
			{
				return defaultValue;
			}
			return Integer.parseInt(element.getValue().trim());
		}
		catch (Exception e)
		{
			if (showErrorMessage)
			{
				this.reportMissingTag(childName);
			}
			return defaultValue;
		}
	}

	/**
	 * Works like getInt, but failures are never logged.
	 */
	public final long getLong(String childName, boolean showErrorMessage, long defaultValue)
	{
		try
		{
			Element element = this.root.getChild(childName);
			if (element == null)
			{
				return defaultValue;
			}
			return Long.parseLong(element.getValue().trim());
		}
		catch (Exception e)
		{
			return defaultValue;
		}

	}

	/**
	 * Returns the trimmed text, or an empty string when the tag is missing.
	 */
	public final String getString(String childName)
	{
		return this.getStringOrDefault(childName, true, "");
	}

	public final String getStringOrDefault(String childName, boolean showErrorMessage, String defaultValue)
	{
		try
		{
			Element element = this.root.getChild(childName);
			if (element == null)
			{
				return defaultValue;
			}
			return element.getValue().trim();
		}
		catch (Exception e)
		{
			if (showErrorMessage)
			{
				this.reportMissingTag(childName);
			}
			return defaultValue;
		}
	}

	/**
	 * Boolean.parseBoolean does not throw: "true" in any letter case gives true, and any other
	 * present text gives false rather than the default.
	 */
	public final boolean getBoolean(String childName, boolean defaultValue)
	{
		Element element = this.root.getChild(childName);
		if (element == null)
		{
			return defaultValue;
		}
		try
		{
			return Boolean.parseBoolean(element.getValue().trim());
		}
		catch (Exception e)
		{
			return defaultValue;
		}
	}

	/**
	 * Splits on any character contained in delim and skips empty tokens, so "1, 2,,3" with ","
	 * gives {1, 2, 3}. A token that is not a number throws NumberFormatException to the caller,
	 * and an empty string gives an empty array.
	 */
	public static float[] parseFloatArray(String eleValue, String delim)
	{
		Vector<Float> floatList = new Vector<Float>();
		StringTokenizer stTokens = new StringTokenizer(eleValue, delim);
		while (stTokens.hasMoreTokens())
		{
			floatList.add(Float.valueOf(Float.parseFloat(stTokens.nextToken().trim())));
		}

		int n = floatList.size();
		float[] array = new float[n];
		for (int i = 0; i < n; i++)
		{
			array[i] = floatList.elementAt(i);
		}
		return array;
	}

	/**
	 * A missing tag makes the getValue call on null throw, which returns defaultValue; parse
	 * errors from parseFloatArray are not caught here.
	 */
	public final float[] getFloatArray(String name, String delim, float[] defaultValue)
	{
		Element element = this.root.getChild(name);
		String data;
		try
		{
			data = element.getValue();
		}
		catch (Exception e)
		{
			return defaultValue;
		}
		return parseFloatArray(data, delim);
	}

	/**
	 * A missing tag is logged and yields {0, 0, 0}; otherwise the text is split as in
	 * parseFloatArray, so a bad token throws.
	 */
	public final float[] getFloatArrayOrZeros(String childName, String delimiter, boolean showErrorMessage)
	{
		Vector<Float> floatList = new Vector<Float>();

		Element element = this.root.getChild(childName);
		String eleValue;
		StringTokenizer stTokens;
		try
		{
			eleValue = element.getValue();
		}
		catch (Exception e)
		{
			this.reportMissingTag(childName);
			return new float[] { 0.0f, 0.0f, 0.0f };
		}
		stTokens = new StringTokenizer(eleValue, delimiter);
		while (stTokens.hasMoreTokens())
		{
			floatList.add(Float.valueOf(Float.parseFloat(stTokens.nextToken().trim())));
		}

		int n = floatList.size();
		float[] array = new float[n];
		for (int i = 0; i < n; i++)
		{
			array[i] = floatList.elementAt(i);
		}
		return array;
	}

	public final int[] getIntArray(String name, String delim)
	{
		return this.getIntArrayOrDefault(name, delim, true, null);
	}

	/**
	 * A missing tag is logged and returns defaultValue, which is null when called through
	 * getIntArray; bad tokens throw NumberFormatException.
	 */
	public final int[] getIntArrayOrDefault(String name, String delim, boolean showErrorMessage, int[] defaultValue)
	{
		Vector<Integer> intList = new Vector<Integer>();
		Element element;
		String eleValue;
		StringTokenizer stTokens;

		try
		{
			element = this.root.getChild(name);
			eleValue = element.getValue();
		}
		catch (Exception e)
		{
			this.reportMissingTag(name);
			return defaultValue;
		}
		stTokens = new StringTokenizer(eleValue, delim);
		while (stTokens.hasMoreTokens())
		{
			intList.add(Integer.valueOf(Integer.parseInt(stTokens.nextToken().trim())));
		}

		int n = intList.size();
		int[] array = new int[n];
		for (int i = 0; i < n; i++)
		{
			array[i] = intList.elementAt(i);
		}
		return array;
	}

	private void reportMissingTag(String childName)
	{
		ConsoleLog.getInstance().addLine("Couldn't find tag \"" + childName + "\" in file \"" + this.filePath + "\"");
	}

	/**
	 * Rewrites the whole file at filePath in indented form; an IOException is only logged, and the
	 * tree in memory stays as it is.
	 */
	public final void save()
	{
		try
		{
			File outputFileProject = new File(this.filePath);
			FileWriter out = new FileWriter(outputFileProject);

			// Output format
			XMLOutputter outputter = new XMLOutputter(Format.getPrettyFormat());
			outputter.output(this.document, out);
			out.close();
		}
		catch (IOException ex)
		{
			ConsoleLog.getInstance().addLine("Problems writing file" + this.filePath);
			return;
		}
	}

	/**
	 * Updates the first child with this tag or appends a new one; the change stays in memory until
	 * save().
	 */
	public final void setChildText(String tag, String value)
	{
		Element element = this.root.getChild(tag);
		if (element != null)
		{
			element.setText(value);
		}
		else
		{
			element = new Element(tag);
			this.root.addContent(element);
			element.setText(value);
		}
	}

	/**
	 * Uses the ColorShapes elements if their count equals shapes.length, otherwise the ColorShape
	 * elements; if neither count matches, it logs and changes nothing. Element i gets block i's
	 * getDepth() in its color attribute, and the file is then saved.
	 */
	public final void setColorShapes(Block shapes[])
	{
		List list = this.root.getChildren("ColorShapes");
		if (list.size() != shapes.length)
			list = this.root.getChildren("ColorShape");
		if (list.size() != shapes.length)
		{
			ConsoleLog.getInstance().addLine("Problems in ColorShape");
			return;
		}

		for (int i = 0; i < shapes.length; i++)
		{
			Element e = (Element) list.get(i);
			e.setAttribute("color", shapes[i].getDepth() + "");
		}
		save();
	}

	/**
	 * Matches elements as setColorShapes does, but with the TextureShapes and TextureShape tags,
	 * and writes the texture attribute.
	 */
	public final void setTextureShapes(Block shapes[])
	{
		List list = this.root.getChildren("TextureShapes");
		if (list.size() != shapes.length)
			list = this.root.getChildren("TextureShape");
		if (list.size() != shapes.length)
		{
			ConsoleLog.getInstance().addLine("Problems in TextureShape");
			return;
		}

		for (int i = 0; i < shapes.length; i++)
		{
			Element e = (Element) list.get(i);
			e.setAttribute("texture", shapes[i].getDepth() + "");
		}
		save();
	}

	/**
	 * Matches elements as setColorShapes does, but with the MaterialShapes and MaterialShape tags,
	 * and writes the material attribute.
	 */
	public final void setMaterialShapes(Block shapes[])
	{
		List list = this.root.getChildren("MaterialShapes");
		if (list.size() != shapes.length)
			list = this.root.getChildren("MaterialShape");
		if (list.size() != shapes.length)
		{
			ConsoleLog.getInstance().addLine("Problems in MaterialShape");
			return;
		}

		for (int i = 0; i < shapes.length; i++)
		{
			Element e = (Element) list.get(i);
			e.setAttribute("material", shapes[i].getDepth() + "");
		}
		save();
	}

	/**
	 * Only a newly created element gets edit="no"; an existing one keeps its attributes and just
	 * gets new text.
	 */
	private void setTextElement(String tag, String value, boolean editable)
	{
		Element e = this.root.getChild(tag);
		if (e != null)
		{
			e.setText(value);
		}
		else
		{
			e = new Element(tag);
			this.root.addContent(e);
			e.setText(value);
			e.setAttribute("edit", "no");
		}
	}

	public final void setInt(String name, int value)
	{
		setChildText(name, Integer.toString(value));
	}

	public final void setBoolean(String name, boolean value)
	{
		if (value) setChildText(name, "true");
		else setChildText(name, "false");
	}

	/**
	 * Always appends, so two calls with one name create duplicate children, and the getters read
	 * only the first of them.
	 */
	protected final void addElement(String name, String value, String attribute1, boolean value1, String attribute2,
			boolean value2)
	{
		Element e = new Element(name);
		this.root.addContent(e);
		e.setText(value);
		e.setAttribute(attribute1, String.valueOf(value1));
		e.setAttribute(attribute2, String.valueOf(value2));
	}

	public boolean hasChild(String name)
	{
		Element e = this.root.getChild(name);
		if (e == null)
			return false;
		else
			return true;
	}

	/**
	 * Removes every child of the root while the root itself stays; the file changes only on
	 * save().
	 */
	public final void clearContent()
	{
		this.root.removeContent();
	}

	public final Element getRoot()
	{
		return this.root;
	}

	/**
	 * Splits on commas and returns null if any token is not an integer; for example, "1, 2,3"
	 * gives {1, 2, 3}.
	 */
	protected static int[] parseIntList(String str)
	{
		try
		{
			Vector<Integer> intList = new Vector<Integer>();
			StringTokenizer stTokens = new StringTokenizer(str, ",");
			while (stTokens.hasMoreTokens())
			{
				intList.add(Integer.valueOf(Integer.parseInt(stTokens.nextToken().trim())));
			}

			int n = intList.size();
			int[] array = new int[n];
			for (int i = 0; i < n; i++)
			{
				array[i] = intList.elementAt(i);
			}
			return array;
		}
		catch (Exception exception)
		{
			return null;
		}
	}

	/**
	 * Splits on commas like parseIntList and returns null on any bad token.
	 */
	protected static float[] parseFloatList(String str)
	{
		try
		{
			Vector<Float> floatList = new Vector<Float>();
			StringTokenizer stTokens = new StringTokenizer(str, ",");
			while (stTokens.hasMoreTokens())
			{
				floatList.add(Float.valueOf(Float.parseFloat(stTokens.nextToken().trim())));
			}

			int n = floatList.size();
			float[] array = new float[n];
			for (int i = 0; i < n; i++)
			{
				array[i] = floatList.elementAt(i);
			}
			return array;
		}
		catch (Exception exception)
		{
			return null;
		}
	}

	protected static float parseFloatOrDefault(String str, float defaultValue)
	{
		try
		{
			return Float.parseFloat(str);
		}
		catch (Exception e)
		{
			return defaultValue;
		}
	}

	protected static int parseIntOrDefault(String str, int defaultValue)
	{
		try
		{
			return Integer.parseInt(str);
		}
		catch (Exception e)
		{
			return defaultValue;
		}
	}

	/**
	 * Writes one tag per suffix for each parameter, so every array read from rd must hold at least
	 * four entries and each curve row at least five values. The pitch and throttle curves go
	 * through setTextElement, so newly created curve tags get edit="no". For the speed, ru = 100
	 * rad/s gives 100 * 60 / (2 * pi) ≈ 954.9, stored as 955. The method ends with save().
	 */
	public final void saveRotorSettings(WheelDynamics rd, float ru)
	{
		// rad/s to revolutions per minute
		this.setChildText("RotorRevPerMin100", Integer.toString((int) Math.round(ru * (60.0 / (Math.PI * 2)))));

		// Suffix index t selects element t of every array read below.
		String nickNames[] = { "", "2", "3", "A" };
		for (int t = 0; t < nickNames.length; t++)
			this.setChildText("NickExpo" + nickNames[t], rd.getPhaseAngles()[t] + "");
		for (int t = 0; t < nickNames.length; t++)
			this.setChildText("NickDualRate" + nickNames[t], rd.getRampA()[t] + "");
		for (int t = 0; t < nickNames.length; t++)
			this.setChildText("NickDeadBand" + nickNames[t], rd.getRampB()[t] + "");
		for (int t = 0; t < nickNames.length; t++)
			this.setChildText("RollExpo" + nickNames[t], rd.getAngleB()[t] + "");
		for (int t = 0; t < nickNames.length; t++)
			this.setChildText("RollDualRate" + nickNames[t], rd.getRampC()[t] + "");
		for (int t = 0; t < nickNames.length; t++)
			this.setChildText("RollDeadBand" + nickNames[t], rd.getRampD()[t] + "");
		for (int t = 0; t < nickNames.length; t++)
			this.setChildText("YawExpo" + nickNames[t], rd.getAngleC()[t] + "");
		for (int t = 0; t < nickNames.length; t++)
			this.setChildText("YawDualRate" + nickNames[t], rd.getRampE()[t] + "");
		for (int t = 0; t < nickNames.length; t++)
			this.setChildText("YawDeadBand" + nickNames[t], rd.getRampF()[t] + "");
		for (int t = 0; t < nickNames.length; t++)
			this.setTextElement("PitchCurve" + nickNames[t],
					rd.getCurvesC()[t][0] + "," + rd.getCurvesC()[t][1] + "," + rd.getCurvesC()[t][2] + ","
							+ rd.getCurvesC()[t][3] + "," + rd.getCurvesC()[t][4], false);
		for (int t = 0; t < nickNames.length; t++)
			this.setTextElement("ThrottleCurve" + nickNames[t],
					rd.getCurvesD()[t][0] + "," + rd.getCurvesD()[t][1] + "," + rd.getCurvesD()[t][2] + ","
							+ rd.getCurvesD()[t][3] + "," + rd.getCurvesD()[t][4], false);
		this.save();
	}

	/**
	 * Writes the four trim values for each suffix, using the same suffix list as
	 * saveRotorSettings, and then saves the file.
	 */
	public final void saveTrimSettings(WheelDynamics rd)
	{
		String nickNames[] = { "", "2", "3", "A" };
		for (int t = 0; t < nickNames.length; t++)
			this.setChildText("PitchTrimInt" + nickNames[t], rd.getRangeU()[t] + "");
		for (int t = 0; t < nickNames.length; t++)
			this.setChildText("NickTrimInt2" + nickNames[t], rd.getRangeV()[t] + "");
		for (int t = 0; t < nickNames.length; t++)
			this.setChildText("RollTrimInt2" + nickNames[t], rd.getRangeX()[t] + "");
		for (int t = 0; t < nickNames.length; t++)
			this.setChildText("YawTrimInt2" + nickNames[t], rd.getRangeW()[t] + "");
		this.save();
	}
}
