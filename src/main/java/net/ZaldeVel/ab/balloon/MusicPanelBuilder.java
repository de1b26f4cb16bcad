/*
 * Builds the vertical content panel of the music window, stacking rows and spacers top to bottom
 * in the order they are added here. Each child receives this builder, so label builders can follow
 * it to the window and its popup for localized texts.
 */
package net.ZaldeVel.ab.balloon;

import de.lessvoid.nifty.builder.PanelBuilder;

final class MusicPanelBuilder extends PanelBuilder
{
	/**
	 * Label builders follow this field to window.popup.textBundle; it is final so that chain
	 * cannot change after construction.
	 */
	final MusicWindowBuilder window;
	
	MusicPanelBuilder( final MusicWindowBuilder window )
	{
		super();
		this.window = window;
		this.childLayoutVertical();
		// Reordering these calls reorders the rows on screen, since the layout is vertical.
		this.panel(new HeaderSpacerBuilder( this ));
		this.panel(new FilenamePanelBuilder( this ));
		this.panel(new SpacerPanelBuilder3( this ));
		this.panel(new FileButtonRowPanelBuilder( this ));
		this.panel(new SpacerPanelBuilder4( this ));
		this.panel(new FilenameRowPanelBuilder( this ));
		this.panel(new SpacerPanelBuilder5( this ));
		this.panel(new AutostartRowPanelBuilder( this ));
		this.panel(new OptionsSpacerPanelBuilder( this ));
		this.panel(new PlayEndlessRowBuilder( this ));
		this.panel(new MiddleSpacerBuilder3( this ));
		this.panel(new InitialPauseRowBuilder( this ));
		this.panel(new BottomSpacerBuilder2( this ));
		this.panel(new ActivationPanelBuilder( this ));
		this.panel(new FooterSpacerBuilder2( this ));
		this.panel(new ButtonRowBuilder3( this ));
		this.panel(new SpacerPanelBuilder( this ));
		this.panel(new SpacerPanelBuilder2( this ));
		this.panel(new ButtonRowPanelBuilder( this ));
	}
}
