/*
 * Popup for creating a multiplayer session. The constructor builds the window into a new absolute
 * Nifty popup, shows it, fills the internet drop-down, subscribes the button and window-close
 * listeners, and loads stored values from AppSettings2 into the controls. When OK is clicked,
 * ServerButtonListener calls validateFields, which reads and checks the controls, keeps the
 * results in this popup's package fields and writes most of them back to AppSettings2. The
 * listener then passes those fields to MultiplayerManager.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.DropDown;
import de.lessvoid.nifty.controls.TextField;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;
import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.AppSettings2;

public final class ServerPopup extends ResizablePopupBase
{
	private Screen screen;
	private Nifty nifty;
	FlightSimulation application;
	Localizer translator;

	private boolean popupOpened;
	private Element popupElement = null;

	// listeners
  private ServerButtonListener buttonListener;
  private ServerWindowCloseListener windowListener;
  
  // server parameters

  String sessionName;
  /**
   * These parameter fields hold what validateFields last read; ServerButtonListener hands them to
   * the server process only after it returns true.
   */
  int port;
  int publishedPort;
  private int unusedValue;
  String password;
  boolean internetMode;
  boolean allowChange;
  boolean showGui;

  /**
   * Parsed from the communicationPort field; falls back to 8080 when the text is not a number.
   */
  int communicationPort;
  
	public ServerPopup(FlightSimulation application)
	{
		// Sizes derive from 420 by 328 times the display scale, e.g. 840 and 656 at scale 2.
		super((int)(420 * MainApp.resolutionScale), (int) (328 * MainApp.resolutionScale), 
				   (int)(420 * MainApp.resolutionScale), (int)(420 * MainApp.resolutionScale),
				 (int)(328 * MainApp.resolutionScale), (int)(328 * MainApp.resolutionScale), 
				 "popupServer");

		this.application = application;
		this.screen = application.getScreen();
		this.nifty = application.getNifty();
		this.translator = LocalizationManager.getInstance().getLocalizer(); 
    
    // popupElement starts null, so each construction registers and creates a fresh popup whose id
    // is getId2().
    if (popupElement == null) {
			// we use an absolute popup which we create right here in this class and even assign an id
			PopupBuilder builder = new PopupBuilder(getId2() + "Builder");
			builder.childLayoutAbsolute();
			
			// register our popup
			builder.registerPopup(nifty);
			
			// and create the popup
			popupElement = nifty.createPopupWithId(getId2() + "Builder", getId2());
		}

		if (element == null) {
			// now we create the dialog
			element = (new ServerWindowBuilder(this, "windowServer", "Create Session")).build(popupElement);
		}
  	
		// show the popup
		PopupManager2.getInstance().showPopup(screen, this.getId2(), this);

		// add items to internet combo
		DropDown combo = popupElement.findNiftyControl("dropDownInternet", DropDown.class);
		// Item order matters: index 0 means internet and index 1 means local network, both when
		// loading the setting below and in validateFields.
		combo.addItem(translator.getText("internet"));
		combo.addItem(translator.getText("localNet"));

		// subscribe controls		
		buttonListener = new ServerButtonListener(this);
		windowListener = new ServerWindowCloseListener(this);
		
		// These ids must match the ones used by the row builders and ServerWindowBuilder, or the
		// listeners never fire.
		nifty.subscribe(screen, "serverButtonCancel", ButtonClickedEvent.class, buttonListener);
		nifty.subscribe(screen, "serverButtonOk", ButtonClickedEvent.class, buttonListener);
		nifty.subscribe(screen, "windowServer", WindowClosedEvent.class, windowListener);
	
		// fill in the stored settings
		
		TextField portControl = popupElement.findNiftyControl("serverPort", TextField.class);
		portControl.setText(AppSettings2.getInstance().getPortName());
		
		TextField publishedPortControl = popupElement.findNiftyControl("publishedPort", TextField.class);
		
		String value = AppSettings2.getInstance().getPublishedPortName();
		// A stored published port of "0" (written when there was no valid port) is shown as
		// empty.
		if (value.trim().equals("0"))
			value = "";
		
		publishedPortControl.setText(value);

		TextField sessionNameControl = popupElement.findNiftyControl("sessionName", TextField.class);
		sessionNameControl.setText(AppSettings2.getInstance().getSessionName());

		TextField communicationPortControl = popupElement.findNiftyControl("communicationPort", TextField.class);
		communicationPortControl.setText(AppSettings2.getInstance().getCommunicationPortName());

		CheckBox checkBoxAllowChange = popupElement.findNiftyControl("checkBoxAllowChange", CheckBox.class);
		checkBoxAllowChange.setChecked(AppSettings2.getInstance().isServerAllowChange());
		
		CheckBox checkBoxShowGui = popupElement.findNiftyControl("checkBoxShowGui", CheckBox.class);
		checkBoxShowGui.setChecked(AppSettings2.getInstance().isServerShowGui());
		
		DropDown internetCombo = popupElement.findNiftyControl("dropDownInternet", DropDown.class);
		internetCombo.selectItemByIndex(AppSettings2.getInstance().isServerInternet()? 0:1);		
	}

	@Override
	public final void refresh()
	{
		// Only closes the popup; Cancel, a successful OK and the window's close control all use
		// it.
		PopupManager2.getInstance().closePopup(getId2());
	}
	
	/**
	 * Reads each control in turn and returns false with an error on the first invalid server port
	 * or empty session name. Each value is saved to AppSettings2 as soon as it is read, so a later
	 * failure, e.g. an empty session name, still leaves the ports and internet mode stored.
	 */
	final boolean validateFields()
	{
		port = 0;
		
		// read server port
		final TextField portControl = popupElement.findNiftyControl("serverPort", TextField.class);
		try
		{
			// The text is trimmed first, so " 5000 " parses as 5000; empty or non-numeric text
			// lands in the catch and aborts.
			port = Integer.parseInt(portControl.getRealText().trim());
		}
		catch (Exception ex)
		{
			PopupManager.getInstance().showError(translator.getText("invalidPortOfServer"));
			return false;
		}
		
		// Only negative numbers are rejected here; zero passes.
		if (port < 0)
		{
			PopupManager.getInstance().showError(translator.getText("invalidPortOfServer"));
			return false;
		}

		AppSettings2.getInstance().setPortName("" + port);
		
		publishedPort = 0;
		
		// read published server port
		final TextField publishedPortControl = popupElement.findNiftyControl("publishedPort", TextField.class);
		try
		{
			// The published port is optional: empty, non-numeric or negative input becomes 0,
			// which the constructor later shows as an empty field.
			publishedPort = Integer.parseInt(publishedPortControl.getRealText().trim());
		}
		catch (Exception ex)
		{
			publishedPort = 0;
		}

		if (publishedPort < 0)
		{
			publishedPort = 0;
		}

		AppSettings2.getInstance().setPublishedPortName("" + publishedPort);

		// Default used when the field does not parse, e.g. empty text stores 8080.
		communicationPort = 8080;
		
		// read communicationPort
		final TextField communicationPortControl = popupElement.findNiftyControl("communicationPort", TextField.class);
		try
		{
			communicationPort = Integer.parseInt(communicationPortControl.getRealText().trim());
		}
		catch (Exception ex)
		{
			communicationPort = 8080;
		}
		
		if (publishedPort < 0)
		{
			publishedPort = 0;
		}

		AppSettings2.getInstance().setCommunicationPortName("" + communicationPort);
		// unused
		unusedValue = 0;

		DropDown internetCombo = popupElement.findNiftyControl("dropDownInternet", DropDown.class);
		this.internetMode = (internetCombo.getSelectedIndex() == 0);
		
		AppSettings2.getInstance().setServerInternet(this.internetMode);
		
		// The name is trimmed, so a name made only of spaces counts as empty and aborts with
		// sessionNameRequired.
		this.sessionName = popupElement.findNiftyControl("sessionName", TextField.class).getRealText().trim();
		if (this.sessionName.equals(""))
		{
			PopupManager.getInstance().showError(translator.getText("sessionNameRequired"));
			return false;
		}
		
		AppSettings2.getInstance().setSessionName(this.sessionName);
		
		// The password is kept only in this field; it is not written to AppSettings2 here.
		this.password = popupElement.findNiftyControl("password", TextField.class).getRealText().trim();

		CheckBox checkBoxAllowChange = popupElement.findNiftyControl("checkBoxAllowChange", CheckBox.class);
		this.allowChange = checkBoxAllowChange.isChecked();
		
		AppSettings2.getInstance().setServerAllowChange(this.allowChange);

		CheckBox checkBoxShowGui = popupElement.findNiftyControl("checkBoxShowGui", CheckBox.class);
		this.showGui = checkBoxShowGui.isChecked();
		
		AppSettings2.getInstance().setServerShowGui(this.showGui);
		
		return true;
	}
}
