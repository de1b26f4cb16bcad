/*
 * Content of the session dialog: a vertical stack starting with the header, then for each setting
 * a spacer followed by its row, in the order internet mode, session name, server port, published
 * port, password, communication port, allow change and open GUI, and finally a spacer and the
 * button row.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ServerPanelBuilder extends PanelBuilder
{
	final ServerWindowBuilder window;
	
	ServerPanelBuilder(ServerWindowBuilder window)
	{
		this.window = window;
		childLayoutVertical();

		panel(new ServerHeaderPanel(this));

		panel(new InternetSpacer(this));
		panel(new InternetRow(this));
		panel(new SessionSpacer(this));
		panel(new SessionRow(this));
		panel(new ServerPortSpacer(this));
		panel(new ServerPortRow(this));
		panel(new PublishedPortSpacer(this));
		panel(new PublishedPortRow(this));
		panel(new PasswordSpacer(this));
		panel(new PasswordRow(this));
		panel(new CommPortSpacer(this));
		panel(new CommPortRow(this));
		panel(new AllowChangeSpacer(this));
		panel(new AllowChangeRow(this));
		panel(new OpenGuiSpacer(this));
		panel(new OpenGuiRow(this));
		panel(new ButtonRowSpacer(this));
		panel(new ButtonRow(this));
	}
}
