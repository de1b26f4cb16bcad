package net.ZaldeVel.ui;

import de.lessvoid.nifty.builder.PanelBuilder;

import net.ZaldeVel.hud2.MainApp;

/**
 * Fixed-size holder for the controller scroll panel. Its 410 × 247 must match the panel inside it.
 */
final class ScrollContainerPanelBuilder extends PanelBuilder
{
	//
	// Deklaration der Datenfelder
	//

	/**
	 * Verweis auf das Eigner-Objekt.
	 */
	private CameraViewRow owner;



	//
	// Konstruktoren
	//

	/**
	 * Dieser Konstruktor erzeugt ein neues Panel-Builder-Objekt, welches das
	 * angegebene Panel-Builder-Objekt als Eigner besitzt.
	 *
	 * @param owner Das Panel-Builder-Objekt, das als Eigner des neuen
	 *              Panel-Builder-Objekts registriert werden soll.
	 */
	ScrollContainerPanelBuilder(CameraViewRow owner)
	{
		super();

		this.owner = owner;

		width(410.0F * MainApp.resolutionScale + "px");
		height(247.0F * MainApp.resolutionScale + "px");
		childLayoutHorizontal();
		control(new ControllerScrollPanelBuilder(this, "scrollpanel"));
	}
}
