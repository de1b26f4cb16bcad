package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Heading strip above the axis controls, styled like the title bar.
 */
final class SticksPanelBuilder extends PanelBuilder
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
	SticksPanelBuilder(ControllerPanelBuilder owner)
	{
		super();

		this.owner = owner;

		childLayoutVertical();
		focusable(false);
		style("helixbar");
		width("100%");
		paddingLeft(10.0F * MainApp.resolutionScale + "px");
		text(new SticksTextBuilder(this));
	}
}
