package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Option row laid out like the other two: indent, then checkbox, then label.
 */
final class IgnoreExpoDualRateRowBuilder extends PanelBuilder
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
	IgnoreExpoDualRateRowBuilder(ControllerPanelBuilder owner)
	{
		super();
		this.owner = owner;

		width("100%");
		height(25.0F * MainApp.resolutionScale + "px");
		childLayoutHorizontal();
		panel(new IgnoreExpoDualRateLabelPanelBuilder(this));
		control(new IgnoreExpoDualRateCheckboxBuilder(this, "ignoreExpoDualRate"));
		text(new IgnoreExpoDualRateTextBuilder(this));
	}
}
