package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.ControlBuilder;

/**
 * Control for the roll axis that sets only its localized label.
 */
final class RollAxisBuilder extends ControlBuilder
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
	 * Dieser Konstruktor erzeugt ein neues Regler-Builder-Objekt, welches die
	 * angegebene ID und den angegebenen Namen besitzt und das angegebene
	 * Panel-Builder-Objekt als Eigner besitzt.
	 *
	 * @param owner Das Panel-Builder-Objekt, das als Eigner des neuen
	 *              Regler-Builder-Objekts registriert werden soll.
	 * @param id    Die ID, welche das neue Regler-Builder-Objekt erhalten soll.
	 * @param name  Der Name des neuen Regler-Builder-Objekts.
	 */
	RollAxisBuilder(ControllerPanelBuilder owner, String id, String name)
	{
		super(id, name);
		this.owner = owner;

		// Eine Konfiguration besteht aus der Beschriftung
		set("axisName", owner.window.owner.strings.getText("cyclicRoll"));
	}
}
