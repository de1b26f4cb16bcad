package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Empty spacer whose width lines the checkboxes up under each other in every option row.
 */
final class Use5ChannelsLabelPanelBuilder extends PanelBuilder
{
	//
	// Deklaration der Datenfelder
	//

	/**
	 * Verweis auf das Eigner-Objekt.
	 */
	private Use5ChannelsRowBuilder owner;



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
	Use5ChannelsLabelPanelBuilder(Use5ChannelsRowBuilder owner)
	{
		super();

		this.owner = owner;

		width(200.0F * MainApp.resolutionScale + "px");
	}
}
