package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

/**
 * Vertical content of the setup window. Children are stacked top to bottom in the order they are
 * added.
 */
final class ControllerPanelBuilder extends PanelBuilder
{
	//
	// Deklaration der Datenfelder
	//

	/**
	 * Verweis auf das Eigner-Objekt.
	 */
	final ControllerWindowBuilder window;



	//
	// Konstruktoren
	//

	/**
	 * Dieser Konstruktor erzeugt ein neues Panel-Builder-Objekt, welches das
	 * angegebene Fenster-Builder-Objekt als Eigner besitzt.
	 *
	 * @param window Das Fenster-Builder-Objekt, das als Eigner des neuen
	 *               Panel-Builder-Objekts registriert werden soll.
	 */
	ControllerPanelBuilder(ControllerWindowBuilder window)
	{
		super();
		this.window = window;

		// Call order below is display order. Moving a panel() or control() call moves that row on
		// screen.
		childLayoutVertical();

		// Überschrift
		panel(new TitleBarPanelBuilder(this));

		// Abstandhalter
		panel(new TopSpacerPanelBuilder(this));

		// Modus-Knöpfe
		panel(new ModeButtonRowBuilder(this));

		// Abstandhalter
		panel(new MiddleSpacerPanelBuilder(this));

		// Beschriftung Steuerknüppel
		panel(new SticksPanelBuilder(this));

		panel(new TopSpacerPanel(this));

		panel(new AxisLabelsPanel(this));

		panel(new ControllerSpacerPanel(this));

		// Regler
		control(new CollectivePitchControl(this, "controlPitch", "StickOutputControl"));
		// Each axis control reuses the "StickOutputControl" definition. Only the ID and label
		// differ, and the handlers look controls up by ID.
		control(new RollAxisBuilder(this, "controlRoll", "StickOutputControl"));
		control(new NickAxisBuilder(this, "controlNick", "StickOutputControl"));
		control(new RudderAxisBuilder(this, "controlRudder", "StickOutputControl"));
		control(new EngineSpeedAxisBuilder(this, "controlEngineSpeed", "StickOutputControl"));

		// Abstandhalter
		panel(new SpacerPanelBuilder8(this));

		// Option 1
		panel(new Use5ChannelsRowBuilder(this));

		// Option 2
		panel(new IgnorePitchThrustRowBuilder(this));

		// Option 3
		panel(new IgnoreExpoDualRateRowBuilder(this));

		// Abstand
		panel(new BottomSpacerPanelBuilder(this));

		// Knopfleiste
		panel(new ButtonRowBuilder2(this));
	}
}
