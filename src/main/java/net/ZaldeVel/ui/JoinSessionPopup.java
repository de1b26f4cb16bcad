/*
 * Builds and shows a Nifty popup for joining a multiplayer session, with a table of sessions read
 * from a remote listing, a server IP and port form, and fields for the client's name, port and
 * password. The constructor builds the layout, shows the popup, reads the listing into the
 * sessions vector, and adds one ServerLineControl row per entry with this popup as the row
 * observer, so fillFromSession can copy a row's IP and port into the form. Button and window
 * events are subscribed with ButtonClickSubscriber and WindowClosedSubscriber instances built
 * around this popup. connect runs validateFields, which stores serverIp, serverPort, clientPort,
 * clientName and sessionPassword; only after that succeeds is the popup closed and a
 * NetworkAddressFinder started with this popup as its AddressCallback. When onAddress is called,
 * it hands those stored values and the found address to MultiplayerManager.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.ControlBuilder;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.ScrollPanel;
import de.lessvoid.nifty.controls.TextField;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import de.lessvoid.nifty.controls.dynamic.PanelCreator;
import de.lessvoid.nifty.controls.dynamic.TextCreator;
import de.lessvoid.nifty.controls.scrollpanel.builder.ScrollPanelBuilder;
import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;
import de.lessvoid.nifty.tools.SizeValue;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.URL;
import java.util.Vector;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.chat.MultiplayerManager;
import net.ZaldeVel.chat.ServerEntry;
import net.ZaldeVel.dialog.PopupManager;
import net.ZaldeVel.dialog.ResizablePopupBase;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.AddressCallback;
import net.ZaldeVel.nifty.NetworkAddressFinder;
import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.NiftyTheme;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.nifty.ServerLineObserver;
import net.ZaldeVel.nifty.ServerLineController;
import net.ZaldeVel.settings.AppSettings2;

/**
 * Acts both as the observer of the session rows and as the callback for the address lookup, so its
 * stored form values link the two paths.
 */
public final class JoinSessionPopup extends ResizablePopupBase implements ServerLineObserver, AddressCallback {

    /** Nifty {@link Screen} instance. */
    private Screen screen;
   
    /** Nifty instance. */
    private Nifty nifty;
    
    /** Reference to host. */
    FlightSimulation host;
    
    /** Localizer. */
    private Localizer localizer;
    
    /**
     * Receives clicks from the two buttons with ids clientButtonOk and clientButtonCancel,
     * subscribed at the end of the constructor.
     */
    private ButtonClickSubscriber buttonListener;
    
    /**
     * Receives the close event of the dialog window with id windowClient.
     */
    private WindowClosedSubscriber windowListener;
    
    /** Main popup element. */
    private Element popup = null;
    /**
     * contentPanel is the vertical column for the whole dialog; serverScrollPanel is the scroll
     * control for the session table, and serverListPanel, placed under its scrollChildRoot, holds
     * one row element per session.
     */
    private Element serverScrollPanel, serverListPanel, scrollChildRoot, scrollContainer, contentPanel;
    /**
     * Controller of the first session row, given focus at the end of the constructor; it stays
     * null when the listing yields no rows.
     */
    private ServerLineController selectedLine = null;
    
    /** Server IP address read from the popup. */
    private String serverIp;
    
    /** Password for joining server. */
    private String sessionPassword;
    
    /** Server port read from the popup. */
    private int serverPort;
    
    /** Client port read from the popup. */
    private int clientPort;
    
    /** Client name read from the popup. */
    private String clientName;
    
    /**
     * Raw Vector of ServerEntry objects in listing order; row "line.i" is built from entry i,
     * which fillFromSession and the password check in validateFields rely on.
     */
    private Vector sessions;
    
    public JoinSessionPopup(FlightSimulation host) {
	// Every size is a base pixel value times MainApp.resolutionScale, cast to int; at a scale of
	// 1.5, for example, 750 becomes 1125 and 365 becomes 547 (547.5 truncated).
	super(
		(int) (750 * MainApp.resolutionScale),
		(int) (365 * MainApp.resolutionScale),
		(int) (750 * MainApp.resolutionScale),
		(int) (750 * MainApp.resolutionScale),
		(int) (365 * MainApp.resolutionScale),
		(int) (365 * MainApp.resolutionScale),
		"popupClient"
	);
	this.host = host;
	// Screen and Nifty come from the host, so the host must have them ready before this popup is
	// constructed.
	this.screen = host.getScreen();
	this.nifty = host.getNifty();
	
	this.localizer = LocalizationManager.getInstance().getLocalizer();
	sessions = new Vector();
	if (popup == null) {
	    // The popup definition is registered under the builder id with absolute layout, then an
	    // instance is created under getId2(), the same id later used to show, look up and close
	    // it.
	    PopupBuilder popupBuilder = new PopupBuilder(
		    "popupClientBuilder");
	    popupBuilder.childLayoutAbsolute();
	    popupBuilder.registerPopup(nifty);
	    popup = nifty.createPopupWithId("popupClientBuilder", getId2());
	}
	
	if (element == null) {
	// The window id windowClient must match the WindowClosedEvent subscription at the end of the
	// constructor.
	element = new DialogWindowBuilder(this, "windowClient", localizer.getText("joinSession")).build(popup);
	
	Element windowContent = element.findElementById("#window-content");

	PanelCreator pCreator = new PanelCreator();
	pCreator.setWidth("100%");
	pCreator.setHeight("100%");
	pCreator.setChildLayout("vertical");
	// Children of this panel stack top to bottom: header row, gap, session table, gap, two form
	// columns, gap, button bar.
	contentPanel = pCreator.create(nifty, screen, windowContent);
	
	PanelCreator headerPanelC = new PanelCreator();
	headerPanelC.setWidth("100%");
	// The header is 20 scaled pixels high, the same height used per session row when the list
	// height is set.
	headerPanelC.setHeight(20 * MainApp.resolutionScale + "px");
	headerPanelC.setChildLayout("horizontal");
	headerPanelC.setBackgroundColor(NiftyTheme.midColorHex);
	Element headerPanel = headerPanelC.create(nifty, screen, contentPanel);
	
	// One TextCreator is reused for every caption: each create call adds a new text element using
	// the creator's current settings, so width and text are set again before each column.
	TextCreator headerC = new TextCreator("");	
	headerC.setWidth(160 * MainApp.resolutionScale + "px");
	headerC.setAlign("left");
	headerC.setTextHAlign("left");
	headerC.setHeight(20 * MainApp.resolutionScale + "px");
	headerC.setFont(FontManager.getInstance().getFontName());	
	headerC.setPaddingLeft(4 * MainApp.resolutionScale + "px");
	headerC.setColor("#000f");
	headerC.setText(localizer.getText("tableName"));
	headerC.create(nifty, screen, headerPanel);
	
	// Caption widths 160, 140, 60, 120, 60, 80 and 60 plus six 4-pixel gaps add up to 704 base
	// pixels, inside the 734-pixel scroll panel.
	PanelCreator splitterC1 = new PanelCreator();
	splitterC1.set("width", 4 * MainApp.resolutionScale + "px");
	splitterC1.set("height", 20 * MainApp.resolutionScale + "px");
	splitterC1.create(nifty, screen, headerPanel);
	
	headerC.setWidth(140 * MainApp.resolutionScale + "px");
	headerC.setAlign("left");
	headerC.setTextHAlign("left");
	headerC.setHeight(20 * MainApp.resolutionScale + "px");
	headerC.setFont(FontManager.getInstance().getFontName());	
	headerC.setPaddingLeft(4 * MainApp.resolutionScale + "px");
	headerC.setColor("#000f");
	headerC.setText(localizer.getText("tableAirport"));
	headerC.create(nifty, screen, headerPanel);
	
	PanelCreator splitterC2 = new PanelCreator();
	splitterC2.set("width", 4 * MainApp.resolutionScale + "px");
	splitterC2.set("height", 20 * MainApp.resolutionScale + "px");
	splitterC2.create(nifty, screen, headerPanel);

	headerC.setWidth(60 * MainApp.resolutionScale + "px");
	headerC.setAlign("left");
	headerC.setTextHAlign("left");
	headerC.setHeight(20 * MainApp.resolutionScale + "px");
	headerC.setFont(FontManager.getInstance().getFontName());	
	headerC.setPaddingLeft(4 * MainApp.resolutionScale + "px");
	headerC.setColor("#000f");
	headerC.setText(localizer.getText("tablePilots"));
	headerC.create(nifty, screen, headerPanel);
	
	
	// The first gap creator is reused for the later gaps, each create call adding another spacer.
	splitterC1.set("width", 4 * MainApp.resolutionScale + "px");
	splitterC1.set("height", 20 * MainApp.resolutionScale + "px");
	splitterC1.create(nifty, screen, headerPanel);
	
	headerC.setWidth(120 * MainApp.resolutionScale + "px");
	headerC.setAlign("left");
	headerC.setTextHAlign("left");
	headerC.setHeight(20 * MainApp.resolutionScale + "px");
	headerC.setFont(FontManager.getInstance().getFontName());	
	headerC.setPaddingLeft(4 * MainApp.resolutionScale + "px");
	headerC.setColor("#000f");
	headerC.setText(localizer.getText("tableIP"));
	headerC.create(nifty, screen, headerPanel);
	
	
	splitterC1.set("width", 4 * MainApp.resolutionScale + "px");
	splitterC1.set("height", 20 * MainApp.resolutionScale + "px");
	splitterC1.create(nifty, screen, headerPanel);
	
	headerC.setWidth(60 * MainApp.resolutionScale + "px");
	headerC.setAlign("left");
	headerC.setTextHAlign("left");
	headerC.setHeight(20 * MainApp.resolutionScale + "px");
	headerC.setFont(FontManager.getInstance().getFontName());	
	headerC.setPaddingLeft(4 * MainApp.resolutionScale + "px");
	headerC.setColor("#000f");
	headerC.setText(localizer.getText("tablePort"));
	headerC.create(nifty, screen, headerPanel);
	
	splitterC1.set("width", 4 * MainApp.resolutionScale + "px");
	splitterC1.set("height", 20 * MainApp.resolutionScale + "px");
	splitterC1.create(nifty, screen, headerPanel);
	
	headerC.setWidth(80 * MainApp.resolutionScale + "px");
	headerC.setAlign("left");
	headerC.setTextHAlign("left");
	headerC.setHeight(20 * MainApp.resolutionScale + "px");
	headerC.setFont(FontManager.getInstance().getFontName());	
	headerC.setPaddingLeft(4 * MainApp.resolutionScale + "px");
	headerC.setColor("#000f");
	headerC.setText(localizer.getText("tableMode"));
	headerC.create(nifty, screen, headerPanel);

	splitterC1.set("width", 4 * MainApp.resolutionScale + "px");
	splitterC1.set("height", 20 * MainApp.resolutionScale + "px");
	splitterC1.create(nifty, screen, headerPanel);	
	
	headerC.setWidth(60 * MainApp.resolutionScale + "px");
	headerC.setAlign("left");
	headerC.setTextHAlign("left");
	headerC.setHeight(20 * MainApp.resolutionScale + "px");
	headerC.setFont(FontManager.getInstance().getFontName());	
	headerC.setPaddingLeft(4 * MainApp.resolutionScale + "px");
	headerC.setColor("#000f");
	headerC.setText(localizer.getText("tablePrivate"));
	headerC.create(nifty, screen, headerPanel);
	
	PanelCreator pCreator2 = new PanelCreator();
	pCreator2.setWidth("100%");
	pCreator2.setHeight(6 * MainApp.resolutionScale + "px");
	pCreator2.create(nifty, screen, contentPanel);

	pCreator = new PanelCreator();
	pCreator.setWidth("100%");
	pCreator.setHeight(160 * MainApp.resolutionScale + "");
	pCreator.setChildLayout("vertical");
	scrollContainer = pCreator.create(nifty, screen, contentPanel);
	
	// The session table scrolls only vertically, and both the step size and the button step equal
	// one 20-pixel row, so each step moves exactly one row.
	ScrollPanelBuilder scrollPanelBuilder = new ScrollPanelBuilder("clientScroll");
	scrollPanelBuilder.width(734 * MainApp.resolutionScale + "px");
	scrollPanelBuilder.height(160 * MainApp.resolutionScale + "px");
	scrollPanelBuilder.childLayoutCenter();
	scrollPanelBuilder.childClip(true);
	scrollPanelBuilder.set("horizontal", "false");
	scrollPanelBuilder.font(FontManager.getInstance().getFontName());
	scrollPanelBuilder.focusable(false);
	scrollPanelBuilder.style("base-font");
	scrollPanelBuilder.set("vertical", "true");
	scrollPanelBuilder.set("stepSizeY", (20 * MainApp.resolutionScale) + "");
	scrollPanelBuilder.set("buttonStepSize", (20 * MainApp.resolutionScale) + "");
	serverScrollPanel = scrollPanelBuilder.build(scrollContainer);
	// The scroll panel is laid out before its inner child root is looked up and the list panel is
	// placed under it.
	serverScrollPanel.layoutElements();
	scrollChildRoot = serverScrollPanel.findElementById("#nifty-scrollpanel-child-root");
	PanelCreator serverListPanelC = new PanelCreator();
	// Starts at 160 scaled pixels high; after the listing is read, the height is replaced by the
	// row count times 20.
	serverListPanelC.setWidth(634 * MainApp.resolutionScale + "px");	
	serverListPanelC.setHeight(160 * MainApp.resolutionScale + "px");	
	serverListPanelC.setChildLayout("vertical");
	serverListPanelC.setChildClip("true");
	serverListPanelC.setFocusable("true");
	serverListPanel = serverListPanelC.create(nifty, screen, scrollChildRoot);
	// Laid out again so the scroll panel takes the new list panel into account.
	serverScrollPanel.layoutElements();
	
	PanelCreator pCreator3 = new PanelCreator();
	pCreator3.set("height", 4 * MainApp.resolutionScale + "px");
	pCreator3.create(nifty, screen, contentPanel);
	
	// Two 50% columns side by side: base1 holds the server form and base2 the fields for this
	// computer.
	PanelCreator dummyContainerC = new PanelCreator();
	dummyContainerC.setWidth("100%");	
	dummyContainerC.setChildLayout("horizontal");
	Element dummyContainer = dummyContainerC.create(nifty, screen, contentPanel);
	
	PanelCreator base1C = new PanelCreator();
	base1C.setWidth("50%");	
	base1C.setChildLayout("vertical");
	Element base1 = base1C.create(nifty, screen, dummyContainer);

	PanelCreator base2C = new PanelCreator();
	base2C.setWidth("50%");	
	base2C.setChildLayout("vertical");
	Element base2 = base2C.create(nifty, screen, dummyContainer);
	
	PanelCreator formBarControlPanelC = new PanelCreator();
	formBarControlPanelC.setBackgroundColor(NiftyTheme.midColorHex);
	formBarControlPanelC.setChildLayout("horizontal");
	Element formBarControlPanel = formBarControlPanelC.create(nifty, screen, base1);
	
	headerC.setWidth("92%");	
	headerC.setAlign("left");
	headerC.setTextHAlign("left");
	headerC.setHeight(20 * MainApp.resolutionScale + "px");
	headerC.setFont(FontManager.getInstance().getFontName());	
	headerC.setPaddingLeft(4 * MainApp.resolutionScale + "px");
	headerC.setColor("#000f");
	headerC.setText(localizer.getText("server"));
	headerC.create(nifty, screen, formBarControlPanel);	
			
	PanelCreator space = new PanelCreator();
	formBarControlPanelC.setChildLayout("horizontal");	
	space.setHeight(4 * MainApp.resolutionScale + "px");	
	space.create(nifty, screen, base1);		
	
	PanelCreator formPanelC = new PanelCreator();
	formPanelC.setChildLayout("horizontal");		
	formPanelC.setHeight(26 * MainApp.resolutionScale + "px");		
	Element formPanel = formPanelC.create(nifty, screen, base1);
		
	TextCreator textC2 = new TextCreator(localizer.getText("ip"));
	textC2.setAlign("left");
	textC2.setTextHAlign("left");
	textC2.setHeight(20 * MainApp.resolutionScale + "px");
	textC2.setColor("#000f");
	textC2.setFont(FontManager.getInstance().getFontName());			
	textC2.setWidth(100 * MainApp.resolutionScale + "px");
	textC2.create(nifty, screen, formPanel);			
		
	// The id textfieldip is read by validateFields and written by fillFromSession.
	TextFieldBuilder ipAddressBuilder = new TextFieldBuilder("textfieldip");
	ipAddressBuilder.set("align", "left");
	ipAddressBuilder.set("TextHAlign", "left");
	ipAddressBuilder.set("focusable", "true");
	ipAddressBuilder.set("font", FontManager.getInstance().getFontName());
	ipAddressBuilder.set("width", (190 * MainApp.resolutionScale) + "px");
	ipAddressBuilder.build(formPanel);	
	
	formPanelC = new PanelCreator();
	formPanelC.setChildLayout("horizontal");	
	formPanelC.setHeight(26 * MainApp.resolutionScale + "px");		
	formPanel = formPanelC.create(nifty, screen, base1);	
		
	textC2 = new TextCreator(localizer.getText("port"));
	textC2.setAlign("left");
	textC2.setTextHAlign("left");
	textC2.setHeight(20 * MainApp.resolutionScale + "px");
	textC2.setColor("#000f");
	textC2.setFont(FontManager.getInstance().getFontName());			
	textC2.setWidth(100 * MainApp.resolutionScale + "px");	
	textC2.create(nifty, screen, formPanel);	
		
	// The id textfieldport is parsed into serverPort by validateFields and written by
	// fillFromSession.
	TextFieldBuilder portBuilder = new TextFieldBuilder("textfieldport");
	portBuilder.set("align", "left");
	portBuilder.set("TextHAlign", "left");
	portBuilder.set("focusable", "true");
	portBuilder.set("font", FontManager.getInstance().getFontName());
	portBuilder.set("width", 190 * MainApp.resolutionScale + "px");	
	portBuilder.build(formPanel);	

	formBarControlPanelC = new PanelCreator();
	formBarControlPanelC.setBackgroundColor(NiftyTheme.midColorHex);
	formBarControlPanelC.setChildLayout("horizontal");
	formBarControlPanel = formBarControlPanelC.create(nifty, screen, base2);	
		
	headerC.setWidth("98%");
	headerC.setAlign("left");
	headerC.setTextHAlign("left");
	headerC.setHeight(20 * MainApp.resolutionScale + "px");
	headerC.setFont(FontManager.getInstance().getFontName());	
	headerC.setPaddingLeft(4 * MainApp.resolutionScale + "px");
	headerC.setColor("#000f");
	headerC.setText(localizer.getText("clientYourComputer"));
	headerC.create(nifty, screen, formBarControlPanel);	
			
	space = new PanelCreator();
	formBarControlPanelC.setChildLayout("horizontal");	
	space.setHeight(4 * MainApp.resolutionScale + "px");
	space.create(nifty, screen, base2);		
	
	formPanelC = new PanelCreator();
	formPanelC.setChildLayout("horizontal");		
	formPanelC.setHeight(26 * MainApp.resolutionScale + "px");	
	formPanel = formPanelC.create(nifty, screen, base2);
		
	textC2 = new TextCreator(localizer.getText("myName"));
	textC2.setAlign("left");
	textC2.setTextHAlign("left");
	textC2.setHeight(20 * MainApp.resolutionScale + "px");
	textC2.setColor("#000f");
	textC2.setFont(FontManager.getInstance().getFontName());			
	textC2.setWidth(180 * MainApp.resolutionScale + "px");
	textC2.create(nifty, screen, formPanel);			
		
	// The id myname is prefilled from the stored player name after the popup is shown.
	TextFieldBuilder nameBuilder = new TextFieldBuilder("myname");
	nameBuilder.set("align", "left");
	nameBuilder.set("TextHAlign", "left");
	nameBuilder.set("focusable", "true");
	nameBuilder.set("font", FontManager.getInstance().getFontName());
	nameBuilder.set("width", 185 * MainApp.resolutionScale + "px");	
	nameBuilder.build(formPanel);	
	
	formPanelC = new PanelCreator();
	formPanelC.setChildLayout("horizontal");		
	formPanelC.setHeight(26 * MainApp.resolutionScale + "px");		
	formPanel = formPanelC.create(nifty, screen, base2);	
		
	textC2 = new TextCreator(localizer.getText("myPort"));
	textC2.setAlign("left");
	textC2.setTextHAlign("left");
	textC2.setHeight(20 * MainApp.resolutionScale + "px");
	textC2.setColor("#000f");
	textC2.setFont(FontManager.getInstance().getFontName());			
	textC2.setWidth(180 * MainApp.resolutionScale + "px");	
	textC2.create(nifty, screen, formPanel);	
		
	TextFieldBuilder clientPortBuilder = new TextFieldBuilder("myport");
	clientPortBuilder.set("align", "left");
	clientPortBuilder.set("TextHAlign", "left");
	clientPortBuilder.set("focusable", "true");
	clientPortBuilder.set("font", FontManager.getInstance().getFontName());
	clientPortBuilder.set("width", 185 * MainApp.resolutionScale + "px");	
	// The client port field uses the input mapping class named here in place of the default text
	// field mapping.
	clientPortBuilder.set("inputMapping", "net.ZaldeVel.nifty.InputMappingNumber");
	clientPortBuilder.build(formPanel);
	
	formPanelC = new PanelCreator();
	formPanelC.setChildLayout("horizontal");		
	formPanelC.setHeight(26 * MainApp.resolutionScale + "px");		
	formPanel = formPanelC.create(nifty, screen, base2);
		
	textC2 = new TextCreator(localizer.getText("password"));
	textC2.setAlign("left");
	textC2.setTextHAlign("left");
	textC2.setHeight(20 * MainApp.resolutionScale + "px");
	textC2.setColor("#000f");
	textC2.setFont(FontManager.getInstance().getFontName());			
	textC2.setWidth(180 * MainApp.resolutionScale + "px");
	textC2.create(nifty, screen, formPanel);			
		
	// Its trimmed text becomes sessionPassword in validateFields.
	TextFieldBuilder passwordBuilder = new TextFieldBuilder("password");
	passwordBuilder.set("align", "left");
	passwordBuilder.set("TextHAlign", "left");
	passwordBuilder.set("focusable", "true");
	passwordBuilder.set("font", FontManager.getInstance().getFontName());
	passwordBuilder.set("width", 185 * MainApp.resolutionScale + "px");	
	passwordBuilder.build(formPanel);	
	
	PanelCreator spaceBar2 = new PanelCreator();
	spaceBar2.set("width", "100%");
	spaceBar2.set("height", 16 * MainApp.resolutionScale + "px");
	spaceBar2.create(nifty, screen, contentPanel);
	
	PanelCreator buttonsPanel = new PanelCreator();
	buttonsPanel.set("width", "100%");
	buttonsPanel.set("height", 22 * MainApp.resolutionScale + "px");
	buttonsPanel.set("childLayout", "horizontal");
	Element buttonBar = buttonsPanel.create(nifty, screen, contentPanel);
	
	// The ids clientButtonOk and clientButtonCancel are the ones subscribed to buttonListener;
	// renaming a button needs the subscription changed too.
	ButtonBuilder connectButton = new ButtonBuilder(
		"clientButtonOk", localizer.getText("connect"));
	// Two buttons at 49% each, with 5-pixel side margins, share the bar.
	connectButton.width("49%");
	connectButton.height(22 * MainApp.resolutionScale + "px");
	connectButton.marginLeft(5 * MainApp.resolutionScale + "px");
	connectButton.marginRight(5 * MainApp.resolutionScale + "px");	
	connectButton.focusable(false);

	ButtonBuilder cancelButton = new ButtonBuilder(
		"clientButtonCancel", localizer.getText("buttonCancel"));
	cancelButton.width("49%");
	cancelButton.height(22 * MainApp.resolutionScale + "px");
	cancelButton.marginLeft(5 * MainApp.resolutionScale + "px");
	cancelButton.marginRight(5 * MainApp.resolutionScale + "px");
	
	connectButton.build(buttonBar);
	cancelButton.build(buttonBar);
	
	// The whole window is laid out once, after every child has been added.
	element.layoutElements();
	}
	
	// The popup is shown before the listing is read; the read below runs in the constructor on the
	// calling thread.
	PopupManager2.getInstance().showPopup(screen, getId2(), this);
	
	// Clears any previous entries so that a row index always equals an index into sessions.
	sessions.removeAllElements();
        // Make connection to the website to retrieve sessions information
	BufferedReader input = null;
	String str;
	// If opening the listing fails, the exception text goes to the console log and input stays
	// null, which skips the table fill and leaves the table empty.
	try {
	    URL url2 = new URL("http://sessions.example/sessions.php");
	    input = new BufferedReader(new InputStreamReader(url2.openStream()));
	} catch (Exception ex1) {
	    ConsoleLog.getInstance().addLine(ex1.toString());
	    input = null;
	}
	
	if (input != null) {
	    try {
		// Each line is parsed into one ServerEntry; a line whose parse throws is dropped without
		// notice, so indices count only accepted lines. A read error ends the loop and keeps the
		// entries read so far.
		while ((str = input.readLine()) != null) {
		    try {
			ServerEntry se = new ServerEntry(str);
			sessions.add(se);
		    } catch (Exception ex) {}
		}
	    } catch (Exception ex2) {
	    }
	    
	    try {
		// The reader is closed and any error from closing is ignored.
		input.close();
	    } catch (Exception ex) {}	    
	
	    // Refill the server line panel
	    int size = sessions.size();
	    nifty.findPopupByName(getId2());
	    // Builds one row per entry, with ids line.0, line.1 and so on; the ids are used again to
	    // find each row's controller.
	    for (int i = 0; i < size; i++) {
		ControlBuilder serverLine = new ControlBuilder(
		    "line." + i, "ServerLineControl");
		// Name and address are wrapped to the 160 and 140 scaled-pixel widths of the Name and
		// Airport captions.
		serverLine.set("nameServer",
		    FontManager.getInstance().wrapText(
		    ((ServerEntry)sessions.get(i)).getName(), 
			   160 * MainApp.resolutionScale));
		serverLine.set("airport", 
		    FontManager.getInstance().wrapText(
		    ((ServerEntry)sessions.get(i)).getAddress(), 
			   140 * MainApp.resolutionScale));
		serverLine.set("pilots", ((ServerEntry)sessions.get(i)).getPlayers() + "");
		// The IP column shows getId(), the same value validateFields compares against the entered
		// IP.
		serverLine.set("ip", ((ServerEntry)sessions.get(i)).getId());
		serverLine.set("port", ((ServerEntry)sessions.get(i)).getPort() + "");
		// The mode column is a fixed text for every row.
		serverLine.set("mode", "TCP/UDP");
		serverLine.set("private", ((ServerEntry)sessions.get(i)).getTagStatus());
		Element eLin = serverLine.build(serverListPanel);
		ServerLineController lineController = eLin.findControl(
			"line." + i, ServerLineController.class);
		// With this popup as observer, a row can call back into fillFromSession.
		lineController.setObserver(this);
		// Only the first row is kept, to be focused later.
		if (i == 0) {
		    selectedLine = eLin.getControl(ServerLineController.class);
		}
	    }
	    
	    // The list height is rows times 20 scaled pixels; with 12 rows at scale 1 it is 240 px,
	    // taller than the 160-pixel view, so the panel scrolls, while 0 rows give 0 px.
	    serverListPanel.setConstraintHeight(new SizeValue((size * 20 * MainApp.resolutionScale) + "px"));
	    element.layoutElements();
	    // After the relayout the scroll position is reset to the top of the list.
	    ScrollPanel scrollPanel3 = serverScrollPanel.getNiftyControl(ScrollPanel.class);
	    scrollPanel3.setVerticalPos(0.0f);	
	}
	
	// The name field is prefilled from the settings; the null check skips this if the control
	// isn't found.
	TextField nameTextField = popup.findNiftyControl("myname", TextField.class);
	if (nameTextField != null) {
	    nameTextField.setText(AppSettings2.getInstance().getPlayerName());
	}
	
	// Subscribe listeners
	this.buttonListener = new ButtonClickSubscriber(this);
	this.windowListener = new WindowClosedSubscriber(this);
	// Subscriptions are made per screen and element id, pairing both buttons with one listener and
	// the window close with the other.
	nifty.subscribe(screen, "clientButtonCancel", 
		ButtonClickedEvent.class, buttonListener);
	nifty.subscribe(screen, "clientButtonOk", 
		ButtonClickedEvent.class, buttonListener);
	nifty.subscribe(screen, "windowClient", 
		WindowClosedEvent.class, windowListener);
	
	// Focus goes to the first row only when at least one session row was built.
	if (selectedLine != null) {
	    selectedLine.setFocusFromExtern();
	}
    }    

    /**
     * Closes the popup.
     */
    @Override
    public final void refresh() {
	// Closes the popup by the same id it was shown with.
	PopupManager2.getInstance().closePopup(getId2());
    }
    
    /**
     * Reads and checks the fields of the popup and stores the entered
     * player name in the settings.
     * @return true if client info in popup fields is valid, false otherwise.
     */
    final boolean validateFields() {
	TextField textField1 = popup.findNiftyControl(
		"textfieldip", TextField.class);	
	// The server IP is only trimmed here; any text, the empty string included, is accepted.
	serverIp = textField1.getRealText().trim();
	
	TextField textField2 = popup.findNiftyControl(
		"textfieldport", TextField.class);	
	// A blank or non-numeric port makes parseInt throw, which shows an error and returns false;
	// "7777 " is trimmed to "7777" and parses to 7777.
	try {
	    String serverPortText = textField2.getRealText().trim();
	    serverPort = Integer.parseInt(serverPortText);
	} catch (Exception ex) {
	    PopupManager.getInstance().showError(
		    "Invalid port of server");
	    return false;
	}
	
	// A negative port is rejected; zero or any higher parsed value passes this check.
	if (serverPort < 0) {
	    PopupManager.getInstance().showError(
		    "Invalid port of server");
	    return false;
	}
	
	// Port of client - not obligatory
	clientPort = 0;
	TextField textField3 = popup.findNiftyControl(
		"myport", TextField.class);
	String clientPortText = textField3.getRealText().trim();
	// The client port is parsed only when the field is not blank, with the same rules as the
	// server port but a localized error message.
	if (!clientPortText.equals("")) {
	    try {
		clientPort = Integer.parseInt(clientPortText);
	    } catch (Exception ex) {
		PopupManager.getInstance().showError(localizer.getText(
			"invalidPortOfClient"));
		return false;
	    }
	    
	    if (clientPort < 0) {
		PopupManager.getInstance().showError(localizer.getText(
			"invalidPortOfClient"));
		return false;
	    }
	}
	    
	TextField textField4 = popup.findNiftyControl(
		"myname", TextField.class);
	// An empty name stops validation; a non-empty name is saved to the settings right away, even
	// if the password check below then fails.
	clientName = textField4.getRealText().trim();
	if (clientName.equals("")) {
	    // Name of player must not be empty
	    PopupManager.getInstance().showError(localizer.getText(
		"nameRequired"));
	    return false;
	} else {
	    // Store entered name in settings
	    AppSettings2.getInstance().setPlayerName(clientName);
	}
	
	// Check server's password
	TextField passwordField = popup.findNiftyControl(
		"password", TextField.class);
	// The trimmed password is kept for onAddress whether or not any listed server asks for one.
	sessionPassword = passwordField.getRealText().trim();
	boolean validPass = true;
	for (int i = 0; i < sessions.size(); i++) {
	    if ((((ServerEntry)sessions.get(i)).getPort() == serverPort) && 
		((ServerEntry)sessions.get(i)).getId().equals(serverIp) &&
		((ServerEntry)sessions.get(i)).hasTag()) {
		if (!sessionPassword.equals(((ServerEntry)sessions.get(i)).getTag())) {
		    validPass = false;
		    break;
		}
	    }		
	}
	
	if (!validPass) {
	    PopupManager.getInstance().showError(localizer.getText(
		"wrongPassword"));
	    return false;
	}
	
	// On success every field used by onAddress has been set by this call.
	return true;
    }

    /**
     * Fills the server IP and port fields from the selected session.
     * @param index Index of the server.
     */
    @Override
    public final void fillFromSession(int index) {
	// The index is a position in sessions, since row i was built from entry i.
	TextField textField2 = popup.findNiftyControl(
		"textfieldip", TextField.class);
	// Copies the entry's id into the IP field and its port, as text, into the port field; the
	// client fields are left unchanged.
	textField2.setText(((ServerEntry)sessions.get(index)).getId());
	
	TextField textField1 = popup.findNiftyControl(
		"textfieldport", TextField.class);
	textField1.setText(((ServerEntry)sessions.get(index)).getPort() + "");
    }

    /**
     * Starts the connection to the server with the given address.
     * @param address Mapped address of this client.
     */
    @Override
    public final void onAddress(InetAddress address) {
	// Start connection
	MultiplayerManager.getInstance().hostDemo(
	      host, clientName, serverIp, serverPort, clientPort, 
	      sessionPassword, address);
    }

    /**
     * Closes the popup without connecting.
     */
    final void cancel() {
	// Cancelling only closes the popup; no stored field is cleared.
	refresh();
    }

    /**
     * Checks the fields, closes the popup and starts the address lookup
     * that leads to the connection.
     */
    final void connect() {
	// Validation runs first; on failure the popup stays open with an error shown, and nothing else
	// happens.
	if (validateFields()) {
	    refresh();
	    // The finder gets this popup as its AddressCallback, so onAddress will use the values
	    // stored by the successful validation above.
	    new NetworkAddressFinder(host, this, 0);
	}
    }
}
