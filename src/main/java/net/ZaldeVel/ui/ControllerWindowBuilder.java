package net.ZaldeVel.ui;

import de.lessvoid.nifty.controls.window.builder.WindowBuilder;

/**
 * Window for the controller setup, centred on the root element and sized from the owner.
 */
final class ControllerWindowBuilder extends WindowBuilder
{
	//
	// Deklaration der Datenfelder
	//

	/**
	 * Verweis auf das Eigner-Objekt.
	 */
	ControllerSetupPopup owner;



	//
	// Konstruktoren
	//

	/**
	 * Dieser Konstruktor erzeugt ein neues Fenster-Builder-Objekt mit der
	 * angegebenen ID und dem angegebenen Titel. Als Eigner wird das angegebene
	 * Control-Setup-Popup-Objekt registriert.
	 *
	 * @param owner Das Control-Setup-Popup-Objekt, das als Eigner des neuen
	 *              Fenster-Builder-Objekts registriert werden soll.
	 * @param id    Die (eindeutige) ID, unter der das neue Fenster-Builder-Objekt
	 *              in der Nifty-GUI-Engine registriert werden soll.
	 * @param title Der Titel, mit dem das neue Fenster-Builder-Objekt ausgestattet
	 *              werden soll.
	 */
	ControllerWindowBuilder(ControllerSetupPopup owner, String id, String title)
	{
		super(id, title);
		this.owner = owner;

		// Konfiguration
		set("revert", "false");
		set("drop", "false");
		set("hideOnClose", "true");

		// The window itself takes no focus, so the focusable OK button can.
		focusable(false);

		// Centring example: root 1280 wide, window 600 gives x = 640 - 300 = 340px. The same rule
		// sets y from the heights.
		x(owner.game.getRootElement().getWidth() / 2 - owner.width / 2 + "px");
		y(owner.game.getRootElement().getHeight() / 2 - owner.height / 2 + "px");
		width(owner.width + "px");
		height(owner.height + "px");

		// Panel
		panel(new ControllerPanelBuilder(this));
	}
}
