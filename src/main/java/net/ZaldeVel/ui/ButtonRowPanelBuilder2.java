/*
 * Lays out the popup's Ok and Cancel buttons side by side with a fixed gap between them, and takes
 * their captions from the popup's localizer.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * The row with the buttons.
 */
final class ButtonRowPanelBuilder2 extends PanelBuilder {
	/**
	 * The dialog this builder depends on.
	 */
	@SuppressWarnings("unused")
	private FixedStickMainPanelBuilder owner;
	
	ButtonRowPanelBuilder2(final FixedStickMainPanelBuilder owner) {
		super();
		this.owner = owner;
		childLayoutHorizontal();
		// These ids are the topics FixedStickPopup subscribes its button listener to, so renaming
		// one stops its clicks being handled. owner.owner.owner climbs from the main panel through
		// the window builder to the popup.
		control(new OkButtonBuilder6(this, "fixedStickButtonOk", owner.owner.owner.settings.getString("buttonOK")));
		panel(new ButtonGapPanelBuilder2(this));
		control(new CancelButtonBuilder6(this, "fixedStickButtonCancel", owner.owner.owner.settings.getString("buttonCancel")));
	}
}
