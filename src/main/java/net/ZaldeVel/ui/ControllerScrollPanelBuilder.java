package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.scrollpanel.builder.ScrollPanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Vertical-only scroll panel. Content outside its bounds is clipped.
 */
final class ControllerScrollPanelBuilder extends ScrollPanelBuilder
{
	//
	// Deklaration der Datenfelder
	//

	/**
	 * Verweis auf das Eigner-Objekt.
	 */
	private ScrollContainerPanelBuilder owner;



	//
	// Konstruktoren
	//

	/**
	 * Dieser Konstruktor erzeugt ein neues Scrollpanel-Builder-Objekt, welches das
	 * angegebene Panel-Builder-Objekt als Eigner besitzt.
	 *
	 * @param owner Das Panel-Builder-Objekt, das als Eigner des neuen
	 *              Scrollpanel-Builder-Objekts registriert werden soll.
	 * @param id    Die (eindeutige) ID, unter der das neue Scrollpanel-Builder-Objekt
	 *              in der Nifty-GUI-Engine registriert werden soll.
	 */
	ControllerScrollPanelBuilder(ScrollContainerPanelBuilder owner, String id)
	{
		super(id);
		this.owner = owner;

		// Konfiguration
		width(410.0F * MainApp.resolutionScale + "px");
		height(247.0F * MainApp.resolutionScale + "px");
		// Without clipping, scrolled children would draw outside the 410 × 247 area.
		childClip(true);
		set("horizontal", "false");
		focusable(false);
		style("base-font");
		set("vertical", "true");
		set("stepSizeY", "18");
		set("pageSizeY", "18");
	}
}
