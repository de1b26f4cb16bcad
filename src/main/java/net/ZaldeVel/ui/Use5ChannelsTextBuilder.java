package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * Label for the 5-channel option, drawn in black beside the checkbox.
 */
final class Use5ChannelsTextBuilder extends TextBuilder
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
	 * Dieser Konstruktor erzeugt ein neues Text-Builder-Objekt, welches das
	 * angegebene Panel-Builder-Objekt als Eigner besitzt.
	 *
	 * @param owner Das Panel-Builder-Objekt, das als Eigner des neuen
	 *              Text-Builder-Objekts registriert werden soll.
	 */
	Use5ChannelsTextBuilder(Use5ChannelsRowBuilder owner)
	{
		super();

		this.owner = owner;

		width(300.0F * MainApp.resolutionScale + "px");
		alignLeft();
		textHAlignLeft();
		height(20.0F * MainApp.resolutionScale + "px");
		font(FontManager.getInstance().getFontName());
		paddingLeft(4.0F * MainApp.resolutionScale + "px");
		color(Color.BLACK);
		text(owner.owner.window.owner.strings.getText("use5Channels"));
	}
}
