package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Indent spacer that keeps this checkbox aligned with the other rows.
 */
final class IgnorePitchThrustLabelPanelBuilder extends PanelBuilder
{
	//
	// Deklaration der Datenfelder
	//

	/**
	 * Verweis auf das Eigner-Objekt.
	 */
	private IgnorePitchThrustRowBuilder owner;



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
	IgnorePitchThrustLabelPanelBuilder(IgnorePitchThrustRowBuilder owner)
	{
		super();

		this.owner = owner;

		width(200.0F * MainApp.resolutionScale + "px");
	}
}
