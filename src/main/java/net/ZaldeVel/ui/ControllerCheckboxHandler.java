package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.CheckBoxStateChangedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Forwards checkbox state changes to the owner, but only while its popup is on top.
 */
final class ControllerCheckboxHandler implements EventTopicSubscriber
{
	//
	// Deklaration der Datenfelder
	//

	/**
	 * Verweis auf das Eigner-Objekt.
	 */
	private ControllerSetupPopup owner;



	//
	// Konstruktoren
	//

	/**
	 * Dieser Konstruktor erzeugt ein neues Event-Handler-Objekt, das mit dem
	 * angegebenen Control-Setup-Popup-Objekt assoziiert ist.
	 *
	 * @param owner Das Control-Setup-Popup-Objekt, mit dem dieses Handler-Objekt
	 *              assoziiert werden soll.
	 */
	ControllerCheckboxHandler(ControllerSetupPopup owner)
	{
		this.owner = owner;
	}



	//
	// Implementierung der Schnittstelle EventTopicSubscriber
	//

	/**
	 * Diese Methode wird aufgerufen, wenn ein CheckBoxStateChangedEvent auftritt.
	 *
	 * @param topic Das Event-Topic (wird nicht benutzt).
	 * @param data  Das eigentliche Event-Objekt.
	 */
	public final void onEvent(final String topic, final Object data)
	{
		// The cast assumes registration only for checkbox-change topics. One handler serves every
		// checkbox, so the owner gets only the checked state and not which box changed.
		CheckBoxStateChangedEvent event = (CheckBoxStateChangedEvent)data;
		ControllerCheckboxHandler handler = this;

		// ist das Popup aktiv?
		if (PopupManager2.getInstance().isTopPopup(handler.owner.getId2()))
		{
			handler.owner.applyExpoMode(event.isChecked());
		}
	}
}
