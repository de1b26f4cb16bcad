/*
 * Builds a horizontal footer row with the "dotButtonOk" and "dotButtonCancel" buttons separated by
 * a fixed gap. The captions are localized through DotPanelBuilder's parent chain.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class FooterButtonRowBuilder extends PanelBuilder
{
	private DotPanelBuilder owner;

	FooterButtonRowBuilder(final DotPanelBuilder owner)
	{
		super();

		this.owner = owner;

		this.childLayoutHorizontal();

		this.control(new OkButtonBuilder3(this, "dotButtonOk", owner.parent.parent.localizer.getString("buttonOK")));
		this.panel(new FooterGapPanelBuilder(this));
		this.control(new CancelButtonBuilder3(this, "dotButtonCancel", owner.parent.parent.localizer.getString("buttonCancel")));
	}
}
