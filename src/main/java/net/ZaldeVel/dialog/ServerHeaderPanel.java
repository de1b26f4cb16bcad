/*
 * Title bar of the session dialog, styled helixbar, holding the localized sessionDetails heading.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class ServerHeaderPanel extends PanelBuilder
{
	ServerPanelBuilder parent;
	
	ServerHeaderPanel(ServerPanelBuilder parent)
	{
		this.parent = parent;
		style("helixbar");
		text(new ServerHeaderText(this));
	}
}
