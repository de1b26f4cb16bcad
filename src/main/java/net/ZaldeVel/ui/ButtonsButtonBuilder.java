package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Button that opens ButtonConfigPopup through its "controllerButtonButtons" ID.
 */
final class ButtonsButtonBuilder extends ButtonBuilder
{
	//
	// Deklaration der Datenfelder
	//

	/**
	 * Verweis auf das Eigner-Objekt.
	 */
	private ModeButtonRowBuilder owner;



	//
	// Konstruktoren
	//

	/**
	 * Dieser Konstruktor erzeugt ein neues Button-Builder-Objekt, welches die
	 * angegebene ID und den angegebenen Text besitzt und das angegebene
	 * Panel-Builder-Objekt als Eigner besitzt.
	 *
	 * @param owner Das Panel-Builder-Objekt, das als Eigner des neuen
	 *              Button-Builder-Objekts registriert werden soll.
	 * @param id    Die ID, welche das neue Button-Builder-Objekt erhalten soll.
	 * @param text  Der Text, welches das neue Button-Builder-Objekt anzeigen soll.
	 */
	ButtonsButtonBuilder(ModeButtonRowBuilder owner, String id, String text)
	{
		super(id, text);
		this.owner = owner;

		// Konfiguration
		width(148.0F * MainApp.resolutionScale + "px");
		height(22.0F * MainApp.resolutionScale + "px");
		focusable(false);
		marginRight(7.0F * MainApp.resolutionScale + "px");
	}
}
