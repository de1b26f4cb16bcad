package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * OK button, the only button in the window that can take focus.
 */
final class OkButtonBuilder5 extends ButtonBuilder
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
	OkButtonBuilder5(ButtonRowBuilder2 owner, String id, String text)
	{
		super(id, text);
		this.owner = owner;

		// Konfiguration
		width(137.0F * MainApp.resolutionScale + "px");
		height(22.0F * MainApp.resolutionScale + "px");
		// Keeping this focusable lets OK receive keyboard focus. The other buttons set
		// focusable(false).
		focusable(true);
		marginRight(5.0F * MainApp.resolutionScale + "px");
	}
}
