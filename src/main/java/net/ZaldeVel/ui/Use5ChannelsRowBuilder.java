package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * One option row: a 200px blank indent, then the checkbox, then its label.
 */
final class Use5ChannelsRowBuilder extends PanelBuilder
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
	Use5ChannelsRowBuilder(ControllerPanelBuilder owner)
	{
		super();
		this.owner = owner;

		width("100%");
		height(25.0F * MainApp.resolutionScale + "px");
		childLayoutHorizontal();
		panel(new Use5ChannelsLabelPanelBuilder(this));
		// The checkbox ID identifies the control. ControllerCheckboxHandler itself does not
		// receive this ID.
		control(new Use5ChannelsCheckboxBuilder(this, "use5channels"));
		text(new Use5ChannelsTextBuilder(this));
	}
}
