package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.ButtonClickedEvent;

import net.ZaldeVel.dialog.KeyboardPopup;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.nifty.PopupManager2;

import org.bushe.swing.event.EventTopicSubscriber;

/**
 * Routes clicks from the controller setup window to its owner. Clicks are ignored unless the
 * owner's popup is the topmost one.
 */
final class ControllerButtonHandler implements EventTopicSubscriber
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
	ControllerButtonHandler(ControllerSetupPopup owner)
	{
		this.owner = owner;
	}



	//
	// Implementierung der Schnittstelle EventTopicSubscriber
	//

	/**
	 * Diese Methode wird aufgerufen, wenn ein ButtonClickedEvent auftritt.
	 *
	 * @param topic Das Event-Topic (wird nicht benutzt).
	 * @param data  Das eigentliche Event-Objekt.
	 */
	public final void onEvent(final String topic, final Object data)
	{
		// Feststellen, auf welchen Button geklickt wurde
		ButtonClickedEvent event = (ButtonClickedEvent)data;
		// The cast assumes this subscriber is registered only for button-click topics. Any other
		// payload throws ClassCastException.
		ControllerButtonHandler handler = this;

		// ist das Popup aktiv?
		if (PopupManager2.getInstance().isTopPopup(handler.owner.getId2()))
		{
			// feststellen, auf welchen Button gedrückt wurde
			if (event.getButton().getId().equals("controllerButtonCancel"))
			{
				handler.owner.cancel();
			}
			if (event.getButton().getId().equals("controllerButtonOk"))
			{
				handler.owner.confirm();
			}
			if (event.getButton().getId().equals("controllerButtonSticks"))
			{
				// While the owner's changed flag is set, this and every other editor or file
				// button below is blocked.
				if (!handler.owner.changed)
				{
					handler.owner.openStickEditor();
				}
			}
			if (event.getButton().getId().equals("controllerButtonButtons"))
			{
				if (!handler.owner.changed)
				{
					// The owner is marked as having a sub-dialog open before that dialog is
					// created.
					handler.owner.setButtonConfigOpened(true);
					new ButtonConfigPopup(handler.owner.game, handler.owner.sticks,
							handler.owner.buttons, handler.owner, handler.owner.axisConfigs,
							handler.owner.buttonConfigs);
				}
			}
			if (event.getButton().getId().equals("controllerButtonQuickButtons"))
			{
				if (!handler.owner.changed)
				{
					handler.owner.setButtonConfigOpened(true);
					new QuickButtonPopup(handler.owner.game, handler.owner.model,
							handler.owner.sticks, handler.owner.buttons, handler.owner, handler.owner.axisConfigs,
							handler.owner.buttonConfigs);
				}
			}
			if (event.getButton().getId().equals("controllerButtonKeyboard"))
			{
				if (!handler.owner.changed)
				{
					handler.owner.setButtonConfigOpened(true);
					new KeyboardPopup(handler.owner.game, handler.owner.keyboardMap, handler.owner);
				}
			}
			if (event.getButton().getId().equals("controllerButtonLoad"))
			{
				if (!handler.owner.changed)
				{
					handler.owner.setButtonConfigOpened(true);
					// The file dialog gets one observer for both load and save. This flag tells
					// the owner which one it is: true for load, false for save.
					handler.owner.fileSaved = true;

					// Lade-Dialog anzeigen
					FileSelectionPopup popup = new FileSelectionPopup(handler.owner.game,
							LocalizationManager.getInstance().getStrings().getText("loadControllerConfiguration"),
							"Controller Configuration Files (*.xml)", ".xml",
							LocalizationManager.getInstance().getStrings().getText("buttonLoad"));

					// The observer is set before the directory is chosen, so a selection always
					// reaches the owner.
					popup.observer = handler.owner;
					popup.selectDirectory(Paths.getControllerPath());
				}
			}
			if (event.getButton().getId().equals("controllerButtonSave"))
			{
				if (!handler.owner.changed)
				{
					handler.owner.setButtonConfigOpened(true);
					handler.owner.fileSaved = false;

					// Speichern-Dialog anzeigen
					FileSelectionPopup popup = new FileSelectionPopup(handler.owner.game,
							LocalizationManager.getInstance().getStrings().getText("saveControllerConfiguration"),
							"Controller Configuration Files (*.xml)", ".xml",
							LocalizationManager.getInstance().getStrings().getText("buttonSave"));

					popup.observer = handler.owner;
					popup.selectDirectory(Paths.getControllerPath());
				}
			}
		}
	}
}
