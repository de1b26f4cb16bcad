/*
 * Builds the check box that FixedStickPopup looks up by its id to load and store the fixed stick
 * active flag. It cannot take focus and is sized 20 px times the resolution scale.
 */
package net.ZaldeVel.ui;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;

/**
 * The check box.
 */
final class ActiveCheckBoxBuilder2 extends CheckboxBuilder {
	/**
	 * The dialog this builder depends on.
	 */
	@SuppressWarnings("unused")
	private CheckBoxColumnPanelBuilder owner;
	
	ActiveCheckBoxBuilder2(final CheckBoxColumnPanelBuilder owner, final String id) {
		super(id);
		this.owner = owner;
		alignRight();
		// At scale 1.5 both sides come out as "30.0px", because a float joined to a string keeps
		// its decimal part.
		width(20f * resolutionScale + "px");
		height(20f * resolutionScale + "px");
		focusable(false);
	}
}
