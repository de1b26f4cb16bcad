package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Checkbox for the expo/dual-rate option. Its sizes match the other option checkboxes so the
 * column stays aligned.
 */
final class IgnoreExpoDualRateCheckboxBuilder extends CheckboxBuilder
{
	//
	// Deklaration der Datenfelder
	//

	/**
	 * Verweis auf das Eigner-Objekt.
	 */
	private IgnoreExpoDualRateRowBuilder owner;



	//
	// Konstruktoren
	//

	/**
	 * Dieser Konstruktor erzeugt ein neues Checkbox-Builder-Objekt mit der
	 * angegebenen ID. Als Eigner wird das angegebene Panel-Builder-Objekt
	 * gesetzt.
	 *
	 * @param owner Das Panel-Builder-Objekt, das als Eigner des neuen
	 *              Checkbox-Builder-Objekts registriert werden soll.
	 * @param id    Die (eindeutige) ID, unter der das neue Checkbox-Builder-Objekt
	 *              in der Nifty-GUI-Engine registriert werden soll.
	 */
	IgnoreExpoDualRateCheckboxBuilder(IgnoreExpoDualRateRowBuilder owner, String id)
	{
		super(id);
		this.owner = owner;

		// Konfiguration
		width(20.0F * MainApp.resolutionScale + "px");
		height(20.0F * MainApp.resolutionScale + "px");
		marginRight(20.0F * MainApp.resolutionScale + "px");
	}
}
