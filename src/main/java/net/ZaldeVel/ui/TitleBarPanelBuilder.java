package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Title bar strip that holds the window caption.
 */
final class TitleBarPanelBuilder extends PanelBuilder
{
	//
	// Deklaration der Datenfelder
	//

	/**
	 * Verweis auf das Eigner-Objekt.
	 */
	ControllerPanelBuilder owner;



	//
	// Konstruktoren
	//

	/**
	 * Dieser Konstruktor erzeugt ein neues Panel-Builder-Objekt, welches das
	 * angegebene Panel-Builder-Objekt als Eigner besitzt.
	 *
	 * @param owner Das Panel-Builder-Objekt, das als Eigner des neuen
	 *              Panel-Builder-Objekts registriert werden soll.
	 */
	TitleBarPanelBuilder(ControllerPanelBuilder owner)
	{
		super();

		this.owner = owner;

		childLayoutVertical();
		focusable(false);
		style("helixbar");
		width("100%");
		// All pixel sizes scale with MainApp.resolutionScale. For example, 10 at scale 1.5 gives
		// "15.0px".
		paddingLeft(10.0F * MainApp.resolutionScale + "px");
		text(new TitleTextBuilder(this));
	}
}
