/*
 * Stacks the calibration rows top to bottom in call order: spacer, title row, spacer, slider row,
 * then the CgSliderRowBuilder and CgButtonRowBuilder rows.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.builder.PanelBuilder;

final class CalibrationPanelBuilder extends PanelBuilder {
	final CalibrationWindowBuilder owner;
	CalibrationPanelBuilder(final CalibrationWindowBuilder owner){
		super();
		// Set before the rows are built, because TitleTextBuilder reads the popup's texts through
		// this field.
		this.owner = owner;

		childLayoutVertical();
		panel(new TopSpacerBuilder(this));
		panel(new CalibrationRowBuilder(this));
		panel(new BottomSpacerBuilder(this));
		panel(new SliderRowBuilder(this));
		panel(new CgSliderRowBuilder(this));
		panel(new CgButtonRowBuilder(this));
	}
}
