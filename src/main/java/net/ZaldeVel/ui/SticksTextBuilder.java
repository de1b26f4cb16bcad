package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * Heading text for the sticks section.
 */
final class SticksTextBuilder extends TextBuilder
{
	//
	// Deklaration der Datenfelder
	//

	/**
	 * Verweis auf das Eigner-Objekt.
	 */
	private SticksPanelBuilder owner;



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
	SticksTextBuilder(SticksPanelBuilder owner)
	{
		super();

		this.owner = owner;

		alignLeft();
		textHAlignLeft();
		height(20.0F * MainApp.resolutionScale + "px");
		font(FontManager.getInstance().getFontName());
		paddingLeft(4.0F * MainApp.resolutionScale + "px");
		style("helixtext");
		text(owner.owner.window.owner.strings.getText("sticks2"));
	}
}
