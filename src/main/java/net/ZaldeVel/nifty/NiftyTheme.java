/*
 * Holds the shared colors and hex strings used across the Nifty UI, for example the row highlight
 * colors in MiniOutputPanel. buildTheme loads the default control file and a style file chosen by
 * MainApp.resolutionScale, then registers the custom StyleBuilder styles, each of which receives
 * this theme. The tab-button style pair is chosen with the same scale thresholds as the style
 * file. Only one instance is handed out, through getInstance.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;

public final class NiftyTheme {

	/**
	 * Each hex string is paired with a Color built from it when the class loads.
	 */
	public static String lightColorHex = "#dbdbe7ff";
	public static Color lightColor = new Color(lightColorHex);

	public static String midColorHex = "#cbcbd7ff";
	public static Color midColor = new Color(midColorHex);

	// Unused color instance
	static {
		new Color("000f");
	}
	
	public static Color blueColor = new Color("#2ca3d6ff");

	public static Color blackColor = new Color("000f");
	
	public static Color darkColor = new Color("#000f");

	public static Color grayColor = new Color("#999f");

	public static Color lightBlueColor = new Color("#53bcfaff");

	public static Color paleColor = new Color("#cbcbd7ff");

	public static String whiteHex = "#ffff";
	public static Color whiteColor = new Color(whiteHex);

	/**
	 * This copies the string at class initialization; lightColorHex is declared earlier, so it
	 * already holds its value.
	 */
	public static String defaultLightHex = lightColorHex;

	public static String blueHex = "#2ca3d6ff"; // blue

	private static String shadowHex = "#000f";

	public static Color defaultLightColor = new Color(defaultLightHex);

	public static Color blueAccentColor = new Color(blueHex);

	public static Color shadowColor = new Color(shadowHex);

	public static String translucentBlueHex = "#2ca3d690"; // translucent blue

	public static String blackHex = "#000f";
	public static Color outlineColor = new Color(blackHex);

	public static Color grayHalfColor = new Color(0.5f, 0.5f, 0.5f, 1.0f);

	private static NiftyTheme thePanelDetailFactory = null; // Singleton instance

	// Singleton; use getInstance()
	private NiftyTheme() {
		super();
	}

	/**
	 * Created on the first call; later calls return the same instance.
	 */
	public static NiftyTheme getInstance() {
		if (thePanelDetailFactory == null) {
			thePanelDetailFactory = new NiftyTheme();
		}
		return thePanelDetailFactory;
	}

	/**
	 * Loads the control and style files and builds the styles for the current resolution scale
	 * @param nifty
	 */
	public final void buildTheme(final Nifty nifty) {
		nifty.loadControlFile("nifty-default-controls.xml");

		// Comparisons are strict. A scale of 1.0 loads the default file, 1.5 loads styles28, and
		// exactly 1.9 falls through to styles36.
		if (MainApp.resolutionScale < 1.2) {
			nifty.loadStyleFile("nifty-default-styles.xml");
		} else if (MainApp.resolutionScale < 1.4) {
			nifty.loadStyleFile("nifty-default-styles24.xml");
		} else if (MainApp.resolutionScale < 1.6) {
			nifty.loadStyleFile("nifty-default-styles28.xml");
		} else if (MainApp.resolutionScale < 1.9) {
			nifty.loadStyleFile("nifty-default-styles32.xml");
		} else {
			nifty.loadStyleFile("nifty-default-styles36.xml");
		}
		
		// Custom styles are built after the style file so they are registered after the file's
		// styles.
		new TextFieldStyle(this).build(nifty);
		
		new TabButtonTextStyle(this).build(nifty);

		// Each branch builds one normal and one active tab style. The active styles of different
		// branches share the id "nifty-tab-button-active", so only the pair matching the scale is
		// registered.
		if (MainApp.resolutionScale < 1.2) {
			new TabButtonStyle2(this).build(nifty);

			new ActiveTabButtonStyle(this).build(nifty);
		} else if (MainApp.resolutionScale < 1.4) {
			new TabButtonWideStyle(this).build(nifty);

			new ActiveTabButtonWideStyle(this).build(nifty);
		} else if (MainApp.resolutionScale < 1.6) {
			new TabButtonLargeStyle(this).build(nifty);

			new ActiveTabButtonLargeStyle(this).build(nifty);
		} else if (MainApp.resolutionScale < 1.9) {
			new TabButtonXLargeStyle(this).build(nifty);

			new TabButtonActiveStyle(this).build(nifty);
		} else {
			// From scale 1.9 upward, both tab styles are 320 by 46 px with 22 px side padding.
			new TabButtonStyle(this).build(nifty);

			new WideTabButtonActiveStyle(this).build(nifty);
		}

		// The remaining styles do not depend on the scale.
		new WindowContentStyle(this).build(nifty);
		new WindowBarStyle(this).build(nifty);
		new WindowCloseButtonStyle(this).build(nifty);
		new WindowTitleStyle(this).build(nifty);

		new BaseFontStyle(this).build(nifty);

		new ButtonFontStyle(this).build(nifty);

		new HelixBarStyle(this).build(nifty);

		new HelixTextStyle(this).build(nifty);

		new TextFieldStyle2(this).build(nifty);

		new DropDownPanelTextStyle(this).build(nifty);

		new ListBoxScrollPanelStyle(this).build(nifty);

		new ScrollPanelStyle(this).build(nifty);
	}
}
