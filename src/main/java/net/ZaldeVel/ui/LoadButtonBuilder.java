package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Load button, the same size as the other bar buttons at 137 × 22 × scale.
 */
final class LoadButtonBuilder extends ButtonBuilder
{
	//
	// Deklaration der Datenfelder
	//

	/**
	 * Verweis auf das Eigner-Objekt.
	 */
	private ButtonRowBuilder2 owner;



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
	LoadButtonBuilder(ButtonRowBuilder2 owner, String id, String text)
	{
		super(id, text);
		this.owner = owner;

		// Konfiguration
		width(137.0F * MainApp.resolutionScale + "px");
		height(22.0F * MainApp.resolutionScale + "px");
		focusable(false);
		marginLeft(6.0F * MainApp.resolutionScale + " px");
		marginRight(6.0F * MainApp.resolutionScale + "px");
	}
}
