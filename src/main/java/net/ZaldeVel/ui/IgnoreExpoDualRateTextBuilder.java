package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.TextBuilder;
import de.lessvoid.nifty.tools.Color;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.FontManager;

/**
 * Label for the expo/dual-rate option, using the same key as the checkbox ID.
 */
final class IgnoreExpoDualRateTextBuilder extends TextBuilder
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
	 * Dieser Konstruktor erzeugt ein neues Text-Builder-Objekt, welches das
	 * angegebene Panel-Builder-Objekt als Eigner besitzt.
	 *
	 * @param owner Das Panel-Builder-Objekt, das als Eigner des neuen
	 *              Text-Builder-Objekts registriert werden soll.
	 */
	IgnoreExpoDualRateTextBuilder(IgnoreExpoDualRateRowBuilder owner)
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
		text(owner.owner.window.owner.strings.getText("ignoreExpoDualRate"));
	}
}
