/*
 * Stacks the details content vertically, with the header bar, spacers and rows added in a fixed
 * top-to-bottom order, and closes with one button panel chosen by the parent's inverted flag.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class DetailsPanel extends PanelBuilder
{

	final PopupWindowBuilder owner;

	DetailsPanel(PopupWindowBuilder owner)
	{
		super();
		this.owner = owner;

		childLayoutVertical();

		panel(new DetailsHelixBar(this));
		panel(new EditorSpacerPanelBuilder(this));

		panel(new ParameterRowBuilder(this));
		panel(new HeightSpacerPanelBuilder(this));
		panel(new HeightRowPanelBuilder(this));
		panel(new NumberSpacerPanelBuilder(this));
		panel(new NumberRowPanelBuilder(this));
		panel(new ControlsSpacerBuilder(this));

		panel(new TimeRowBuilder(this));

		panel(new SpacerPanel(this));
		panel(new SettingRow(this));
		panel(new HeightSpacerPanel(this));

		// When inverted is true, AutorotationButtonsPanel is added; otherwise
		// AutorotationButtonsBuilder is added. Exactly one of the two ends the stack.
		if (owner.parent.inverted)
		{
			panel(new AutorotationButtonsPanel(this));
		}
		else
		{
			panel(new AutorotationButtonsBuilder(this));
		}

	}

}
