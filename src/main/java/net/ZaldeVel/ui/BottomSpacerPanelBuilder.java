package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Gap of 16px × scale between the option rows and the button bar.
 */
final class BottomSpacerPanelBuilder extends PanelBuilder
{
	//
	// Deklaration der Datenfelder
	//

	/**
	 * Verweis auf das Eigner-Objekt.
	 */
	private ControllerPanelBuilder owner;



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
	BottomSpacerPanelBuilder(ControllerPanelBuilder owner)
	{
		super();

		this.owner = owner;

		childLayoutCenter();
		height(16.0F * MainApp.resolutionScale + "px");
	}
}
