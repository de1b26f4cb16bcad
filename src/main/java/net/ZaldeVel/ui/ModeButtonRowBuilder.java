package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Row of sub-editor buttons. Each one is blocked by the handler while the owner's changed flag is
 * set.
 */
final class ModeButtonRowBuilder extends PanelBuilder
{
	//
	// Deklaration der Datenfelder
	//

	/**
	 * Verweis auf das Eigner-Objekt.
	 */
	private ControllerPanelBuilder owner;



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
	ModeButtonRowBuilder(ControllerPanelBuilder owner)
	{
		super();
		this.owner = owner;

		// Left-to-right order of these buttons is their display order. The IDs must match the
		// handler's comparisons.
		childLayoutHorizontal();

		// Auto configuration button
		control(new AutoConfigButtonBuilder(this, "controllerButtonSticks",
				owner.window.owner.strings.getText("buttonAutoConfiguration")));

		// Quick buttons button
		control(new QuickButtonsButtonBuilder(this, "controllerButtonQuickButtons",
				owner.window.owner.strings.getText("buttonQuickButtonConfiguration")));

		// Buttons
		control(new ButtonsButtonBuilder(this, "controllerButtonButtons",
				owner.window.owner.strings.getText("buttonButtonConfiguration")));

		// Keyboard button
		control(new KeyboardButtonBuilder(this, "controllerButtonKeyboard",
				owner.window.owner.strings.getText("buttonKeysConfiguration")));
	}
}
