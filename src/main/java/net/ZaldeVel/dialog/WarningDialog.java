/*
 * Builds a message dialog inside the given parent element, titled by type: 1 warning, 2 error, any
 * other value info. It uses one of two window builders depending on whether customLayout is given,
 * subscribes WindowCloseListener to the window's close event, and focuses either the update button
 * or OK. refresh does nothing.
 */
package net.ZaldeVel.dialog;

import static net.ZaldeVel.hud2.MainApp.resolutionScale;

import com.jme3.asset.plugins.FileLocator;

import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;

import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.g.Paths;

public final class WarningDialog extends PopupBase {

	String message;
	private int type;
	String customLayout = null;

	private WindowCloseListener closeListener;
	boolean update;

	public WarningDialog(FlightSimulation simulation, Element parent, String message, int type, String customLayout) {
		this(simulation, parent, message, type, false, customLayout);
	}

	public WarningDialog(FlightSimulation simulation, Element parent, String message, int type, boolean update, String customLayout) {
		super((int) (300F * resolutionScale), (int) (185F * resolutionScale), simulation, parent);
		this.message = message;
		this.customLayout = customLayout;
		this.update = update;
		this.type = type;
		// The images path is registered as an asset location only while the window is built and is
		// removed right after.
		simulation.getAssetManager().registerLocator(Paths.getImagesPath(), FileLocator.class);
		String title;
		switch (this.type) {
			case 1 :
				title = LocalizationManager.getInstance().getLocalizer().getText("windowTitleWarning");
				break;
			case 2 :
				title = LocalizationManager.getInstance().getLocalizer().getText("windowTitleError");
				break;
			default :
				title = LocalizationManager.getInstance().getLocalizer().getText("windowTitleInfo");
		}

		// A null customLayout uses ConfigWindowBuilder; any non-null value uses
		// SettingsWindowBuilder. Both get the id windowError, which the close subscription below
		// relies on.
		if (this.customLayout == null) {
			this.element = (new ConfigWindowBuilder(this, "windowError", title)).build(this.element2);
		} else {
			this.element = (new SettingsWindowBuilder(this, "windowError", title)).build(this.element2);
		}
		simulation.getAssetManager().unregisterLocator(Paths.getImagesPath(), FileLocator.class);
		this.closeListener = new WindowCloseListener(this);
		nifty.subscribe(screen, "windowError", WindowClosedEvent.class, this.closeListener);

		// The five-argument constructor passes update as false, so those dialogs focus the OK
		// button.
		if (update) {
			this.focusButtonLater("buttonWarningUpdate");
		} else {
			this.focusButtonLater("buttonWarningOk");
		}
	}

	@Override
	public final void refresh() {
	}
}
