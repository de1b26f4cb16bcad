/*
 * Handles the session dialog's OK and Cancel buttons while it is the top popup. Cancel closes it.
 * OK runs validateFields, which reads the controls into the popup's fields and into the settings,
 * then closes the popup and starts the server process.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.controls.ButtonClickedEvent;
import net.ZaldeVel.chat.MultiplayerManager;
import net.ZaldeVel.nifty.PopupManager2;
import org.bushe.swing.event.EventTopicSubscriber;

final class ServerButtonListener implements EventTopicSubscriber
{
	private ServerPopup owner;

	ServerButtonListener(ServerPopup owner)
	{
		this.owner = owner;
	}

	public final void onEvent(final String id, final Object data)
	{
		final ButtonClickedEvent event = (ButtonClickedEvent) data;
		ServerButtonListener this2 = this;
		if (PopupManager2.getInstance().isTopPopup(this2.owner.getId2()))
		{
			// cancel was clicked, close the popup
			if (event.getButton().getId().equals("serverButtonCancel"))
			{
				this2.owner.refresh();
			}
			
			if (event.getButton().getId().equals("serverButtonOk"))
			{
				ServerPopup popup = this2.owner;
				// validateFields fills the session name, ports, password and flags passed below;
				// when it returns false the popup stays open and an error is shown.
				if (popup.validateFields())
				{
					// close popup
					popup.refresh();
					
					// start server
					MultiplayerManager.getInstance().startServerProcess(popup.application, popup.sessionName, popup.internetMode, popup.port, popup.publishedPort, popup.password, popup.communicationPort, popup.allowChange, popup.showGui);
				}
			}
		}
	}
}
