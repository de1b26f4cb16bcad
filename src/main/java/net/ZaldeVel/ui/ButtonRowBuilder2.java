package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Bottom button bar. The IDs given here are the ones ControllerButtonHandler compares against.
 */
final class ButtonRowBuilder2 extends PanelBuilder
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
	ButtonRowBuilder2(ControllerPanelBuilder owner)
	{
		super();

		this.owner = owner;

		// The buttons are laid out left to right in the order added: OK, Cancel, Load, Save.
		childLayoutHorizontal();

		// OK
		control(new OkButtonBuilder5(this, "controllerButtonOk", owner.window.owner.strings.getText("buttonOK")));

		// Cancel
		control(new CancelButtonBuilder5(this, "controllerButtonCancel", owner.window.owner.strings.getText("buttonCancel")));

		// Load
		control(new LoadButtonBuilder(this, "controllerButtonLoad", owner.window.owner.strings.getText("buttonLoad")));

		// Save
		control(new SaveButtonBuilder(this, "controllerButtonSave", owner.window.owner.strings.getText("buttonSave")));
	}
}
