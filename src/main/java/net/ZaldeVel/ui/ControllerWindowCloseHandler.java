package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.WindowClosedEvent;

import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Treats closing the window like Cancel, so both paths run the same cancelled() cleanup.
 */
final class ControllerWindowCloseHandler implements EventTopicSubscriber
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
	ControllerWindowCloseHandler(ControllerSetupPopup owner)
	{
		this.owner = owner;
	}



	//
	// Implementierung der Schnittstelle EventTopicSubscriber
	//

	/**
	 * Diese Methode wird aufgerufen, wenn ein WindowClosedEvent auftritt.
	 *
	 * @param topic Das Event-Topic (wird nicht benutzt).
	 * @param data  Das eigentliche Event-Objekt.
	 */
	public final void onEvent(final String topic, final Object data)
	{
		WindowClosedEvent event = (WindowClosedEvent)data;
		ControllerWindowCloseHandler handler = this;

		// ist das Popup aktiv?
		if (PopupManager2.getInstance().isTopPopup(handler.owner.getId2()))
		{
			// This runs only if the popup is topmost. A close while a sub-dialog covers it is
			// ignored.
			handler.owner.cancel();
		}
	}
}
