/*
 * Shows a resizable Nifty popup that lists add-ons of one category, chosen by mode 0 to 5. The
 * user ticks rows to download, ignore or mark as favorite, and the ticked ones are installed or
 * deleted. The constructor builds the window tree and shows the popup with its action buttons
 * disabled. It then creates the add-on catalog, picks the matching installed-entry list,
 * subscribes the button and close listeners and starts a ShowDownloadThread. Rows come from
 * addEntry, for remote add-ons, and from addInstalledEntries, for installed entries that addEntry
 * never marked offline; each row is appended to controls and itemNames at the same index.
 * startDownload and deleteSelected walk those rows and then rescan the installed list, while
 * refresh saves ignore and favorite choices and closes the popup.
 */
package net.ZaldeVel.ui;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.ControlBuilder;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.Button;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import de.lessvoid.nifty.controls.dynamic.PanelCreator;
import de.lessvoid.nifty.controls.scrollpanel.builder.ScrollPanelBuilder;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.screen.Screen;
import de.lessvoid.nifty.tools.SizeValue;

import java.util.HashMap;

import net.ZaldeVel.nifty.DownloadController;

/**
 * element, the root of the window tree, and getId2, the id the popup is created, shown and closed
 * under, are inherited from ResizablePopupBase.
 */
public final class DownloadPopup extends net.ZaldeVel.dialog.ResizablePopupBase {
	
    /**
     * Both are taken from app in the constructor; every element here is created against this
     * screen and Nifty instance, and every event subscription uses them too.
     */
    private Screen screen;
    private Nifty nifty;
    net.ZaldeVel.app.FlightSimulation app;
    net.ZaldeVel.locale.Localizer translator;
    
    private DownloadButtonClickListener clickListener;
    private WindowCloseListener2 closeListener;
    
    /**
     * Popup instance created from the popupDownloadBuilder definition; buttons, checkboxes and the
     * log text are all looked up through it.
     */
    Element popup = null;
    private Element scrollPanel;
    /**
     * Vertical panel inside the scroll panel's child root that receives one DownloadControl row
     * per entry; addRowElement grows its height as rows are added.
     */
    Element downloadList;
    private Element scrollChild;
    private Element contentPanel;
    private Element windowContent;
    
    /**
     * Reset to false in the constructor; startDownload and deleteSelected stop their row loops
     * once it is true.
     */
    boolean cancelled = false;
    
    /**
     * Non-null only while loadRemoteList runs the catalog load.
     */
    DownloadMessageQueueTask task = null;
    
    /**
     * Both are set true in the constructor. They gate the ignore and favorite boxes in addEntry,
     * addInstalledEntries and saveSettings, and the ignore check used when pre-ticking downloads.
     */
    boolean ignoreEnabled;
    boolean favoriteEnabled;
    
    /**
     * Parallel lists that are only appended, in display order. Index i of controls is a row's
     * DownloadController, and index i of itemNames is the name the installer and settings use for
     * that same row.
     */
    java.util.Vector controls;
    java.util.Vector itemNames;
    
    /**
     * Built by addInstalledEntries; it maps the row id of each installed-only row to that entry's
     * index in entries.
     */
    java.util.HashMap indexMap;
    
    /**
     * Filled from catalog.getAddons() in the constructor.
     */
    private java.util.Vector catalogItems;

    
    /**
     * Holds per-name ignore and favorite choices; reportMissingTag supplies the value shown in a
     * row's ignore box.
     */
    net.ZaldeVel.hud2.NameFilterList settings;
    
    /**
     * mode selects the window title, the installed-entry list and the rescan target. nextId is the
     * id suffix for the next row, and it equals the number of rows added since it was last reset
     * to zero.
     */
    int mode;
    int nextId;
    
    /**
     * Created for the current mode; loadRemoteList hands its add-ons a DownloadMessageQueueTask.
     */
    net.ZaldeVel.scene.AddonCatalog catalog;
    
    /**
     * Installed entries for the current mode, taken from the launcher; addEntry marks matched
     * entries offline in this list.
     */
    java.util.Vector entries;
    
    boolean busy = false;
    
    /**
     * When non-null, only the add-on whose name equals it, ignoring case, is pre-ticked for
     * download. When null, missing or outdated add-ons are pre-ticked.
     */
    private String filter;
    
    public DownloadPopup(
    		final String filter,
    		final net.ZaldeVel.app.FlightSimulation app,
    		final int mode,
    		final net.ZaldeVel.hud2.NameFilterList settings,
    		final boolean showIgnore,
    		final boolean showFavorite) {
        // The first two sizes are 760 by 570 scaled units, with 30 more in height for mode 1. Only
        // mode 1 adds the HD/4K checkbox row (22 units) and its 6-unit gap. At a scale of 1.0,
        // mode 1 gives 760 by 600.
        super(
            (int) (760 * net.ZaldeVel.hud2.MainApp.resolutionScale),
            (int) ((570 + ((mode == 1) ? 30 : 0)) * net.ZaldeVel.hud2.MainApp.resolutionScale),
            (int) (448 * net.ZaldeVel.hud2.MainApp.resolutionScale),
            (int) (448 * net.ZaldeVel.hud2.MainApp.resolutionScale),
            (int) (450 * net.ZaldeVel.hud2.MainApp.resolutionScale),
            (int) (450 * net.ZaldeVel.hud2.MainApp.resolutionScale),
            "popupDownload");
        this.app = app;
        this.mode = mode;
        this.favoriteEnabled = true;
        this.ignoreEnabled = true;
        this.settings = settings;
        this.filter = filter;
        this.controls = new java.util.Vector();
        this.itemNames = new java.util.Vector();
        this.screen = app.getScreen();
        this.nifty = app.getNifty();
        this.translator = net.ZaldeVel.locale.LocalizationManager.getInstance().getLocalizer();
        // Registers a popup definition with absolute child layout under popupDownloadBuilder. An
        // instance is then created under the id from getId2, the same id later used to show and
        // close it.
        if (popup == null)
        {
            PopupBuilder popupBuilder;
            (popupBuilder = new PopupBuilder("popupDownloadBuilder")).childLayoutAbsolute();
            popupBuilder.registerPopup(this.nifty);
            this.popup = this.nifty.createPopupWithId("popupDownloadBuilder", this.getId2());
        }
        
        // The window tree is built only while the inherited element is still unset. The title
        // depends on mode, and any mode outside 0 to 5 leaves it empty.
        if (this.element == null)
        {
        	String windowTitle = "";
        	switch (this.mode)
        	{
        	case 0:
        		windowTitle = net.ZaldeVel.locale.LocalizationManager.getInstance().getLocalizer().getText("downloadWindowHelicopter");
        		break;
        	case 1:
        		windowTitle = net.ZaldeVel.locale.LocalizationManager.getInstance().getLocalizer().getText("downloadWindowAirports");
        		break;
        	case 2:
        		windowTitle = net.ZaldeVel.locale.LocalizationManager.getInstance().getLocalizer().getText("downloadWindowScenes");
        		break;
        	case 3:
        		windowTitle = net.ZaldeVel.locale.LocalizationManager.getInstance().getLocalizer().getText("downloadWindowUtils");
        		break;
        	case 4:
        		windowTitle = net.ZaldeVel.locale.LocalizationManager.getInstance().getLocalizer().getText("downloadWindowFlights");
        		break;
        	case 5:
        		windowTitle = "Download Fly & Fun";
        		break;
        	}
            final DownloadWindowBuilder windowBuilder;
            this.element = (windowBuilder = new DownloadWindowBuilder(this, "windowDownload", windowTitle)).build(this.popup);
            // The window's #window-content element only serves as parent for a full-size vertical
            // panel created inside it, and every later section is added to that new panel.
            this.windowContent = this.element.findElementById("#window-content");
            PanelCreator windowCreator;
            (windowCreator = new PanelCreator()).setWidth("100%");
            windowCreator.setHeight("100%");
            windowCreator.setChildLayout("vertical");
            this.windowContent = windowCreator.create(this.nifty, this.screen, this.windowContent);
            
            // Header bar holding six column titles laid out horizontally in one row 20 scaled
            // units high.
            PanelCreator headerCreator;
            (headerCreator = new PanelCreator()).setWidth("100%");
            headerCreator.setHeight(20 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            headerCreator.setChildLayout("horizontal");
            headerCreator.setStyle("helixbar");
            final Element headerRow = headerCreator.create(this.nifty, this.screen, this.windowContent);
            
            DoDownloadHeaderText doDownloadHeader;
            (doDownloadHeader = new DoDownloadHeaderText(this)).build(headerRow);
            DownloadNameHeaderText downloadNameHeader;
            (downloadNameHeader = new DownloadNameHeaderText(this)).build(headerRow);
            RemoteDateHeaderText remoteDateHeader;
            (remoteDateHeader = new RemoteDateHeaderText(this)).build(headerRow);
            LocalDateHeaderText localDateHeader;
            (localDateHeader = new LocalDateHeaderText(this)).build(headerRow);
            IgnoreHeaderText ignoreHeader;
            (ignoreHeader = new IgnoreHeaderText(this)).build(headerRow);
            FavoriteHeaderText favoriteHeader;
            (favoriteHeader = new FavoriteHeaderText(this)).build(headerRow);
            
            PanelCreator headerGapCreator;
            (headerGapCreator = new PanelCreator()).setWidth("100%");
            headerGapCreator.setHeight(6 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            headerGapCreator.create(this.nifty, this.screen, this.windowContent);
            
            // Container for the scrollable list and everything below it. The log line, buttons and
            // the mode 1 checkboxes are all stacked here in vertical order.
            PanelCreator listCreator;
            (listCreator = new PanelCreator()).setWidth("100%");
            listCreator.setHeight("340");
            listCreator.setChildLayout("vertical");
            this.contentPanel = listCreator.create(this.nifty, this.screen, this.windowContent);
            
            // Vertical-only, non-focusable scroll panel of 740 by 340 scaled pixels that moves 18
            // units per scroll step or button click.
            final ScrollPanelBuilder scrollBuilder;
            (scrollBuilder = new ScrollPanelBuilder("keyboardScroll")).width(740 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            scrollBuilder.height(340 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            scrollBuilder.childLayoutCenter();
            scrollBuilder.childClip(true);
            scrollBuilder.set("horizontal", "false");
            scrollBuilder.font(net.ZaldeVel.nifty.FontManager.getInstance().getFontName());
            scrollBuilder.focusable(false);
            scrollBuilder.style("base-font");
            scrollBuilder.set("vertical", "true");
            scrollBuilder.set("stepSizeY", "18");
            scrollBuilder.set("buttonStepSize", "18");
            this.scrollPanel = scrollBuilder.build(this.contentPanel);
            // The panel is laid out before its internal child root is looked up. Rows go under
            // that root rather than under the scroll panel itself.
            this.scrollPanel.layoutElements();
            this.scrollChild = this.scrollPanel.findElementById("#nifty-scrollpanel-child-root");
            
            PanelCreator childCreator;
            (childCreator = new PanelCreator()).setWidth(240 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            childCreator.setHeight(340 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            childCreator.setChildLayout("vertical");
            childCreator.setChildClip("true");
            childCreator.setFocusable("true");
            this.downloadList = childCreator.create(this.nifty, this.screen, this.scrollChild);
            // Laid out again after the list panel is added; addRowElement later sets the list
            // height row by row.
            this.scrollPanel.layoutElements();
            
            PanelCreator gapCreator;
            (gapCreator = new PanelCreator()).set("width", "100%");
            gapCreator.set("height", 16 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            gapCreator.create(this.nifty, this.screen, this.contentPanel);
            // Log section: a styled header bar, then a single text line created with id textLog,
            // which is the element setLogText looks up.
            PanelCreator logHeaderCreator;
            (logHeaderCreator = new PanelCreator()).set("width", "100%");
            logHeaderCreator.set("height", 22 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            logHeaderCreator.set("childLayout", "vertical");
            logHeaderCreator.setStyle("helixbar");
            final Element logHeaderRow = logHeaderCreator.create(this.nifty, this.screen, this.contentPanel);
            LogHeaderText logHeader;
            (logHeader = new LogHeaderText(this)).build(logHeaderRow);
            PanelCreator logGapCreator;
            (logGapCreator = new PanelCreator()).set("width", "100%");
            logGapCreator.set("height", 6 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            logGapCreator.create(this.nifty, this.screen, this.contentPanel);
            PanelCreator logLineCreator;
            (logLineCreator = new PanelCreator()).set("width", "100%");
            logLineCreator.set("height", 22 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            logLineCreator.set("childLayout", "horizontal");
            final Element logLineRow = logLineCreator.create(this.nifty, this.screen, this.contentPanel);
            LogLineText logLine;
            (logLine = new LogLineText(this, "textLog")).build(logLineRow);
            PanelCreator logLineGapCreator;
            (logLineGapCreator = new PanelCreator()).set("width", "100%");
            logLineGapCreator.set("height", 6 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            logLineGapCreator.create(this.nifty, this.screen, this.contentPanel);
            // Header for the update section, followed by a 6-unit gap.
            PanelCreator updateHeaderCreator;
            (updateHeaderCreator = new PanelCreator()).set("width", "100%");
            updateHeaderCreator.set("height", 22 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            updateHeaderCreator.set("childLayout", "vertical");
            updateHeaderCreator.setStyle("helixbar");
            final Element updateHeaderRow = updateHeaderCreator.create(this.nifty, this.screen, this.contentPanel);
            UpdateHeaderText updateHeader;
            (updateHeader = new UpdateHeaderText(this)).build(updateHeaderRow);
            PanelCreator updateGapCreator;
            (updateGapCreator = new PanelCreator()).set("width", "100%");
            updateGapCreator.set("height", 6 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            updateGapCreator.create(this.nifty, this.screen, this.contentPanel);
            
            // Only mode 1 gets the HD and 4K checkboxes, with HD starting ticked and 4K unticked;
            // isHdSelected and is4kSelected read them by these ids.
            if (this.mode == 1)
            {
                PanelCreator checkRowCreator;
                (checkRowCreator = new PanelCreator()).set("width", "100%");
                checkRowCreator.set("height", 22 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
                checkRowCreator.set("childLayout", "horizontal");
                final Element checkRow = checkRowCreator.create(this.nifty, this.screen, this.contentPanel);
                
                final CheckboxBuilder hdBuilder;
                (hdBuilder = new CheckboxBuilder("checkBoxHD")).paddingLeft(10 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
                hdBuilder.paddingRight(10 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
                hdBuilder.alignLeft();
                hdBuilder.checked(true);
                hdBuilder.focusable(false); 
                hdBuilder.height(20 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
                hdBuilder.width(20 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
                hdBuilder.build(checkRow);
                
                HdHeaderText hdHeader;
                (hdHeader = new HdHeaderText(this)).build(checkRow);
                
                final CheckboxBuilder fourKBuilder;
                (fourKBuilder = new CheckboxBuilder("checkBox4K")).paddingLeft(10 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
                fourKBuilder.paddingRight(10 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
                fourKBuilder.alignLeft();
                fourKBuilder.checked(false);
                fourKBuilder.focusable(false); 
                fourKBuilder.height(20 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
                fourKBuilder.width(20 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
                fourKBuilder.build(checkRow);
                
                FourKHeaderText fourKHeader;
                (fourKHeader = new FourKHeaderText(this)).build(checkRow);
                
                PanelCreator checkGapCreator;
                (checkGapCreator = new PanelCreator()).set("width", "100%");
                checkGapCreator.set("height", 6 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
                checkGapCreator.create(this.nifty, this.screen, this.contentPanel);
            }
            
            // First button row holds select all, select none and delete selected, each 240 units
            // wide, with 10-unit spacer panels after each.
            PanelCreator buttonRowCreator;
            (buttonRowCreator = new PanelCreator()).set("width", "100%");
            buttonRowCreator.set("height", 22 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            buttonRowCreator.set("childLayout", "horizontal");
            final Element buttonRow = buttonRowCreator.create(this.nifty, this.screen, this.contentPanel);
            
            final ButtonBuilder selectAllBuilder;
            (selectAllBuilder = new ButtonBuilder("downloadButtonSelectAll", this.translator.getText("selectAll"))).width(240 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            selectAllBuilder.height(22 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            selectAllBuilder.paddingLeft(5 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            selectAllBuilder.paddingRight(5 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            selectAllBuilder.focusable(false);
            selectAllBuilder.build(buttonRow);
            PanelCreator selectAllGapCreator;
            (selectAllGapCreator = new PanelCreator()).set("width", 10 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            selectAllGapCreator.create(this.nifty, this.screen, buttonRow);
            
            final ButtonBuilder selectNoneBuilder;
            (selectNoneBuilder = new ButtonBuilder("downloadButtonSelectNone", this.translator.getText("selectNone"))).width(240 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            selectNoneBuilder.height(22 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            selectNoneBuilder.paddingLeft(5 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            selectNoneBuilder.paddingRight(5 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            selectNoneBuilder.focusable(false);
            selectNoneBuilder.build(buttonRow);
            PanelCreator selectNoneGapCreator;
            (selectNoneGapCreator = new PanelCreator()).set("width", 10 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            selectNoneGapCreator.create(this.nifty, this.screen, buttonRow);
            
            final ButtonBuilder deleteBuilder;
            (deleteBuilder = new ButtonBuilder("downloadButtonDeleteSelected", this.translator.getText("deleteSelected"))).width(240 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            deleteBuilder.height(22 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            deleteBuilder.paddingLeft(5 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            deleteBuilder.paddingRight(5 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            deleteBuilder.focusable(false);
            deleteBuilder.build(buttonRow);
            PanelCreator deleteGapCreator;
            (deleteGapCreator = new PanelCreator()).set("width", 10 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            deleteGapCreator.create(this.nifty, this.screen, buttonRow);
            
            PanelCreator updateSpacerCreator;
            (updateSpacerCreator = new PanelCreator()).set("width", "100%");
            updateSpacerCreator.set("height", 16 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            updateSpacerCreator.create(this.nifty, this.screen, this.contentPanel);
            
            // Second button row holds update, update in background and close, spaced the same way.
            PanelCreator updateRowCreator;
            (updateRowCreator = new PanelCreator()).set("width", "100%");
            updateRowCreator.set("height", 22 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            updateRowCreator.set("childLayout", "horizontal");
            final Element updateRow = updateRowCreator.create(this.nifty, this.screen, this.contentPanel);
            
            final ButtonBuilder updateBuilder;
            (updateBuilder = new ButtonBuilder("downloadButtonUpdate", this.translator.getText("updateButton"))).width(240 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            updateBuilder.height(22 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            updateBuilder.paddingLeft(5 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            updateBuilder.paddingRight(5 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            updateBuilder.focusable(false);
            updateBuilder.build(updateRow);
            PanelCreator updateGapOneCreator;
            (updateGapOneCreator = new PanelCreator()).set("width", 10 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            updateGapOneCreator.create(this.nifty, this.screen, updateRow);
            
            final ButtonBuilder updateBackgroundBuilder;
            (updateBackgroundBuilder = new ButtonBuilder("downloadButtonUpdateBackground", this.translator.getText("updateButtonBackground"))).width(240 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            updateBackgroundBuilder.height(22 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            updateBackgroundBuilder.paddingLeft(5 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            updateBackgroundBuilder.paddingRight(5 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            updateBackgroundBuilder.focusable(false);
            updateBackgroundBuilder.build(updateRow);
            PanelCreator updateBackgroundGapCreator;
            (updateBackgroundGapCreator = new PanelCreator()).set("width", 10 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            updateBackgroundGapCreator.create(this.nifty, this.screen, updateRow);
            
            final ButtonBuilder closeBuilder;
            (closeBuilder = new ButtonBuilder("downloadButtonClose", this.translator.getText("buttonClose"))).width(240 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            closeBuilder.height(22 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            closeBuilder.paddingLeft(5 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            closeBuilder.paddingRight(5 * net.ZaldeVel.hud2.MainApp.resolutionScale + "px");
            closeBuilder.focusable(false);
            closeBuilder.build(updateRow);
            // Lays out the finished window once, after all sections exist.
            this.element.layoutElements();
        }
        
        // Shown through PopupManager2 under getId2, the same id refresh uses to close it.
        net.ZaldeVel.nifty.PopupManager2.getInstance().showPopup(this.screen, this.getId2(), this);
        
        // These five buttons stay disabled until the list is filled, when addInstalledEntries
        // enables them; the close button is never disabled.
        Button updateButton;
        (updateButton = this.popup.findNiftyControl("downloadButtonUpdate", Button.class)).setEnabled(false);
        Button updateBackgroundButton;
        (updateBackgroundButton = this.popup.findNiftyControl("downloadButtonUpdateBackground", Button.class)).setEnabled(false);
        Button deleteButton;
        (deleteButton = this.popup.findNiftyControl("downloadButtonDeleteSelected", Button.class)).setEnabled(false);
        Button selectAllButton;
        (selectAllButton = this.popup.findNiftyControl("downloadButtonSelectAll", Button.class)).setEnabled(false);
        Button selectNoneButton;
        (selectNoneButton = this.popup.findNiftyControl("downloadButtonSelectNone", Button.class)).setEnabled(false);
        
        this.cancelled = false;
        
        // The catalog for this mode is created here; loadRemoteList later runs its load with a
        // task.
        this.catalog = new net.ZaldeVel.scene.AddonCatalog(this.mode);
        this.catalogItems = this.catalog.getAddons();
        
        // Picks the launcher's installed-entry list for this mode, using the same mode-to-list
        // mapping as rescanCatalog; any other mode leaves entries null.
        switch (this.mode)
        {
        case 0:
        	this.entries = this.app.getLauncher().getHeliXmlFiles().getEntries();
        	break;
        case 1:
        	this.entries = this.app.getLauncher().getScenesXmlFiles().getEntries();
         	break;
        case 2:
        	this.entries = this.app.getLauncher().getFlightXmlFiles().getEntries();
        	break;
        case 3:
        	this.entries = this.app.getLauncher().getAirportXmlFiles().getEntries();
        	break;
        case 4:
        	this.entries = this.app.getLauncher().getSettingsXmlFiles().getEntries();
        	break;
        case 5:
        	this.entries = this.app.getLauncher().getReplayXmlFiles().getEntries();
        	break;
        }
    	
        // One click listener instance is subscribed to all six button ids; the close listener
        // receives the window's close event.
        this.clickListener = new DownloadButtonClickListener(this);
        this.closeListener = new WindowCloseListener2(this);
        
        this.nifty.subscribe(this.screen, "downloadButtonSelectAll", ButtonClickedEvent.class, this.clickListener);
        this.nifty.subscribe(this.screen, "downloadButtonSelectNone", ButtonClickedEvent.class, this.clickListener);
        this.nifty.subscribe(this.screen, "downloadButtonUpdate", ButtonClickedEvent.class, this.clickListener);
        this.nifty.subscribe(this.screen, "downloadButtonUpdateBackground", ButtonClickedEvent.class, this.clickListener);
        this.nifty.subscribe(this.screen, "downloadButtonClose", ButtonClickedEvent.class, this.clickListener);
        this.nifty.subscribe(this.screen, "downloadButtonDeleteSelected", ButtonClickedEvent.class, this.clickListener);
        this.nifty.subscribe(this.screen, "windowDownload", WindowClosedEvent.class, this.closeListener);
        
        // Started last, after entries and listeners are in place; the constructor returns without
        // waiting for it.
        ShowDownloadThread showThread;
        (showThread = new ShowDownloadThread(this)).start();
    }
    
    /**
     * Persists every row's ignore and favorite choice before closing; closeWindow also goes
     * through here.
     */
    @Override
    public final void refresh() {
        this.saveSettings();
        net.ZaldeVel.nifty.PopupManager2.getInstance().closePopup(this.getId2());
    }
    
    /**
     * Adds one row for a remote add-on showing its remote version and, if installed, its local
     * version. It marks the matching installed entry offline and pre-ticks the download box when
     * the add-on is wanted. entries must be set first, because the match loop reads it without a
     * null check.
     */
    public final void addEntry(final net.ZaldeVel.scene.Addon addon)
    {
    	// Row ids run download.0, download.1 and so on from nextId; the shown name is addon.path
    	// wrapped to the 240-unit name column.
    	ControlBuilder builder;
        (builder = new ControlBuilder("download." + this.nextId, "DownloadControl")).set("thename", net.ZaldeVel.nifty.FontManager.getInstance().wrapText(addon.path, 240 * net.ZaldeVel.hud2.MainApp.resolutionScale));
        
        // Remote version text is year-month-day. Mode 1 appends the available texture sizes, so an
        // add-on with only the 1024 and 4096 flags shows year-month-day (L HD).
        String datetime = addon.year + "-" + addon.month + "-" + addon.day;
        if (this.mode == 1)
        {
        	datetime += " (";
        	
        	boolean first = true;
        	
        	if (addon.resolution1024)
        	{
        		datetime += "L";
        		first = false;
        	}
        	
        	if (addon.resolution2048)
        	{
        		if (!first)
        			datetime += " ";
        		datetime += "M";
        		first = false;
        	}
        	
        	if (addon.resolution4096)
        	{
        		if (!first)
        			datetime += " ";
        		datetime += "HD";
        		first = false;
        	}
        	
        	if (addon.resolution8192)
        	{
        		if (!first)
        			datetime += " ";
        		datetime += "4K";
        		first = false;
        	}
        	datetime += ")";
        }
        
        builder.set("remoteversion", datetime);
        
        String path = addon.path;
        
        boolean found = false;
        
        // Splits the path at its last slash: plane/foo gives folder plane and install name foo. A
        // bare foo has no folder, which becomes the helicopter folder in mode 0 and otherwise
        // stays null.
        int pos = path.lastIndexOf('/');
        String inst = path.substring(pos + 1);
        
        String serverPath = null;
        
        if (pos >= 0)
            serverPath = path.substring(0, pos);
        else
        {
        	// entries without a folder are helicopters when listing helicopters
        	if (this.mode == 0)
        		serverPath = "helicopter";
        }
        
        int index = -1;
        // Takes the first installed entry whose install path equals the name, ignoring case. It
        // must also be unconstrained by folder, stored under the same server folder, or, for
        // folderless helicopter-list entries, stored under plane.
        for (int i = 0; i < this.entries.size(); ++i)
        {
        	if (((net.ZaldeVel.scene.InstallConfig)this.entries.get(i)).getInstallPath().equalsIgnoreCase(inst))
        	{
        		if (serverPath == null)
        		{
        			found = true;
        			index = i;
        			break;
        		}
        		
        		if (((net.ZaldeVel.scene.InstallConfig)this.entries.get(i)).getServerUrl().equalsIgnoreCase(serverPath))
        		{
        			found = true;
        			index = i;
        			break;
        		}
        		
        		// Reference equality holds only when serverPath is the literal assigned above, so
        		// only for a path without a folder in mode 0. A folder cut from the path has
        		// already been compared by server URL in the check before.
        		if (serverPath == "helicopter")
        		{
        			if (((net.ZaldeVel.scene.InstallConfig)this.entries.get(i)).getServerUrl().equalsIgnoreCase("plane"))
        			{
        				found = true;
        				index = i;
        				break;
        			}
        		}
        	}
        }
        
        net.ZaldeVel.scene.InstallConfig data = null;
        // A matched entry is marked offline so addInstalledEntries skips it. Its local version is
        // built from the installed date, and SceneSpec flags 0 to 3 are labelled L, M, HD and 4K
        // like the remote text.
        if (index != -1)
        {
        	data = (net.ZaldeVel.scene.InstallConfig)this.entries.get(index);
        	data.setOffline(true);
        	
        	datetime = data.getYear() + "-" + data.getMonth() + "-" + data.getDay();
        	
            if (data instanceof net.ZaldeVel.scene.SceneSpec)
            {
            	datetime += " (";
            	
            	boolean first = true;
            	
            	if (((net.ZaldeVel.scene.SceneSpec)data).isFlag(0))
            	{
            		datetime += "L";
            		first = false;
            	}
            	
            	if (((net.ZaldeVel.scene.SceneSpec)data).isFlag(1))
            	{
            		if (!first)
            			datetime += " ";
            		datetime += "M";
            		first = false;
            	}
            	
            	if (((net.ZaldeVel.scene.SceneSpec)data).isFlag(2))
            	{
            		if (!first)
            			datetime += " ";
            		datetime += "HD";
            		first = false;
            	}
            	
            	if (((net.ZaldeVel.scene.SceneSpec)data).isFlag(3))
            	{
            		if (!first)
            			datetime += " ";
            		datetime += "4K";
            		first = false;
            	}
            	datetime += ")";
            }
        	
            builder.set("localversion", datetime);
        }
        
        final Element e;
        
        // The row is built in the list panel and its controller fetched; addRowElement runs before
        // nextId is incremented, so the height already counts this row.
        final DownloadController control = (e = builder.build(this.downloadList)).getControl(DownloadController.class);
        
        this.addRowElement(e);
        
        // Appended together so one index addresses both the controller and the name.
        this.controls.add(control);
        this.itemNames.add(addon.path);
        
        boolean downloadNeeded = false;
        
        // With a filter, only the add-on it names is pre-ticked, whatever its install state or
        // ignore flag.
        if (this.filter != null)
        {
        	if (addon.name.equalsIgnoreCase(this.filter))
        		control.setDownload(true);
        }
        else
        {
            // Not installed: the row is ticked unless ignoring is on and this path is flagged as
            // ignored.
            if (found == false)
            {
                if (!this.ignoreEnabled || !this.settings.reportMissingTag(addon.path))
                    control.setDownload(true);
            }
            else
            {
                // the remote date is newer than the installed one
                if ((data.getYear() < addon.year) ||
                        (data.getYear() <= addon.year && data.getMonth() < addon.month) ||
                        (data.getYear() <= addon.year && data.getMonth() <= addon.month && data.getDay() < addon.day))
                {
                    // Reached when the remote date is later field by field. With equal years,
                    // installed month 5 and remote month 6 pass the second clause; an installed
                    // year greater than the remote year fails all three. data is non-null here
                    // because found is set only together with index.
                    downloadNeeded = true;
                    
                    // An ignored path is never pre-ticked, even when a newer version exists.
                    if (this.ignoreEnabled && this.settings.reportMissingTag(addon.path))
                        downloadNeeded = false;
                }
                
                if (downloadNeeded)
                    control.setDownload(true);
            }
        }
        
        // The ignore and favorite boxes are filled from settings for every row, whichever branch
        // ran above.
        if (this.ignoreEnabled)
            control.setIgnore(this.settings.reportMissingTag(addon.path));
        if (this.favoriteEnabled)
            control.setFavorite(this.settings.isFavorite(addon.path));
        // Incremented last so the next row gets a fresh id and a height that includes it.
        ++this.nextId;
    }
    
    /**
     * Sets the list panel to full width and 22 scaled units per row, counting this row as 1 +
     * nextId. The fourth row (nextId 3) at scale 1.5 gives 22 × 4 × 1.5 = 132px. The parent of the
     * window element is then laid out again so the new height takes effect.
     */
    private void addRowElement(final Element element) {
        this.downloadList.setConstraintWidth(new SizeValue("100%"));
        this.downloadList.setConstraintHeight(new SizeValue(22 * (1 + this.nextId) * net.ZaldeVel.hud2.MainApp.resolutionScale + "px"));
        this.element.getParent().layoutElements();
    }
    
    /**
     * Only mode 1 builds checkBoxHD, so other modes return false without looking it up; in mode 1
     * the box's current state is returned.
     */
    final boolean isHdSelected() {
    	if (this.mode != 1)
    		return false;
        final CheckBox controlCheckBox;
        return (controlCheckBox = this.popup.findNiftyControl("checkBoxHD", CheckBox.class)).isChecked();
    }
    
    /**
     * Same as isHdSelected, for checkBox4K, which starts unticked.
     */
    final boolean is4kSelected() {
    	if (this.mode != 1)
    		return false;
        final CheckBox controlCheckBox;
        return (controlCheckBox = this.popup.findNiftyControl("checkBox4K", CheckBox.class)).isChecked();
    }
    
    /**
     * Writes to the textLog element's text renderer and does nothing when that element is not
     * found.
     */
    public final void setLogText(final String text) {
    	Element e;
        if ((e = this.popup.findElementById("textLog")) != null)
        {
        	TextRenderer textRenderer;
        	(textRenderer = e.getRenderer(TextRenderer.class)).setText(text);
        }
    }
    
    /**
     * Copies each row's ignore and favorite box into settings under its itemNames entry. An
     * exception for one row is logged to the console, and the loop goes on with the next row.
     */
    private void saveSettings()
    {
        if (!this.ignoreEnabled && !this.favoriteEnabled)
            return;
        
        for (int i = 0; i < this.controls.size(); ++i) {
        	try
        	{
				if (this.ignoreEnabled)
				    this.settings.setIgnored((String)this.itemNames.get(i), ((DownloadController)this.controls.get(i)).getIgnore());
				if (this.favoriteEnabled)
				    this.settings.setFavorite((String)this.itemNames.get(i), ((DownloadController)this.controls.get(i)).getFavorite());
			}
        	catch (Exception e)
        	{
        		net.ZaldeVel.nifty.ConsoleLog.getInstance().addLine(e.toString());
			}
        }
    }
    
    /**
     * Restarts row numbering at zero, then passes a DownloadMessageQueueTask to the catalog load.
     * finish is called on the task after loadAddons returns and the field is cleared, so task is
     * non-null only during the load.
     */
    void loadRemoteList()
    {
        this.nextId = 0;
        this.task = new DownloadMessageQueueTask(this);
        this.catalog.loadAddons(this.task);
        this.task.finish();
        this.task = null;
    }
    
    // lists installed items that were not matched by a remote entry
    void addInstalledEntries()
    {
        // Must run after the remote rows, since only entries addEntry did not mark offline are
        // listed. Each such row has an empty remote version, a disabled download box, its install
        // path as name, and an indexMap entry from its row id to its index in entries.
        this.indexMap = new HashMap<>();
        for (int i = 0; i < this.entries.size(); ++i)
        {
        	net.ZaldeVel.scene.InstallConfig entry = (net.ZaldeVel.scene.InstallConfig)this.entries.get(i);
        	if (!entry.isOffline())
        	{
        		ControlBuilder builder;
        		(builder = new ControlBuilder("download." + this.nextId, "DownloadControl")).set("thename", net.ZaldeVel.nifty.FontManager.getInstance().wrapText(entry.getVersionName(), 240 * net.ZaldeVel.hud2.MainApp.resolutionScale));
        		builder.set("remoteversion", "");
        		builder.set("localversion", entry.getYear() + "-" + entry.getMonth() + "-" + entry.getDay());
        		
        		final Element e;
        		final DownloadController control = (e = builder.build(this.downloadList)).getControl(DownloadController.class);
        		this.addRowElement(e);
        		this.controls.add(control);
        		control.setDownloadEnabled(false);
        		this.itemNames.add(entry.getInstallPath());
        		if (this.ignoreEnabled)
        			control.setIgnore(this.settings.reportMissingTag(entry.getInstallPath()));
        		if (this.favoriteEnabled)
        			control.setFavorite(this.settings.isFavorite(entry.getInstallPath()));
        		this.indexMap.put(this.nextId, i);
        		++this.nextId;
        	}
        }
        
        // Once the list is complete, the five buttons disabled in the constructor are enabled; any
        // lookup that returns null is skipped.
        Button updateButton;
        if ((updateButton = this.popup.findNiftyControl("downloadButtonUpdate", Button.class)) != null)
        	updateButton.setEnabled(true);
        Button updateBackgroundButton;
        if ((updateBackgroundButton = this.popup.findNiftyControl("downloadButtonUpdateBackground", Button.class)) != null)
        	updateBackgroundButton.setEnabled(true);
        Button selectAllButton;
        if ((selectAllButton = this.popup.findNiftyControl("downloadButtonSelectAll", Button.class)) != null)
        	selectAllButton.setEnabled(true);
        Button selectNoneButton;
        if ((selectNoneButton = this.popup.findNiftyControl("downloadButtonSelectNone", Button.class)) != null)
        	selectNoneButton.setEnabled(true);
        Button deleteButton;
        if ((deleteButton = this.popup.findNiftyControl("downloadButtonDeleteSelected", Button.class)) != null)
        	deleteButton.setEnabled(true);
    }
    
    /**
     * Installs every ticked row in order, reporting through a progress task. With an overlay, a
     * MessageLabel is attached under the root node and fed by ValueSubmitTask; otherwise a
     * ValueApplyTask built with this popup is used.
     */
    void startDownload(final boolean withOverlay, final boolean inBackground)
    {
        net.ZaldeVel.hud.MessageLabel overlay = null;
        AbstractTimedTask progress;
        if (withOverlay)
        {
        	overlay = new net.ZaldeVel.hud.MessageLabel(this.app);
        	this.app.addSceneEntry(new net.ZaldeVel.model.NodeBinding(overlay.getNode(), ((net.ZaldeVel.app.BaseApplication)this.app).getRootNode()));
        	progress = new ValueSubmitTask(this, overlay);
        }
        else
        {
        	progress = new ValueApplyTask(this);
        }
        
        net.ZaldeVel.scene.AddonInstaller installer = new net.ZaldeVel.scene.AddonInstaller(progress, this.mode, false);
        boolean success = true;
        // Stops at the first failed install or once cancelled. Rows installed so far are unticked,
        // so a later run starts again with the failed row and those after it.
        for (int i = 0; i < this.controls.size() && !this.cancelled; ++i)
        {
        	DownloadController controller = (DownloadController)this.controls.get(i);
        	String name = (String)this.itemNames.get(i);
        	if (controller.getDownload())
        	{
        		progress.onStatus("Downloading " + name);
        		// The HD and 4K choices are read for each row, and they can only be true in mode
        		// 1.
        		if (!(success = installer.installAddon(name, this.isHdSelected(), this.is4kSelected())))
        		{
        			progress.onStatus("Download failed: " + name);
        			break;
        		}
        		controller.setDownload(false);
        	}
        }
        
        if (success)
        	progress.onStatus("Download finished");
        else
        	progress.onStatus("Download finished with problem.");
        // markDone is called on every path, right after the final status line.
        progress.markDone();
        
        // The overlay is detached with a new binding of the same node and root node.
        if (overlay != null)
        	this.app.removeSceneEntry(new net.ZaldeVel.model.NodeBinding(overlay.getNode(), ((net.ZaldeVel.app.BaseApplication)this.app).getRootNode()));
        
        // Rescans the launcher's installed list for this mode after installing.
        this.rescanCatalog();
        
        // Update, background update and delete are re-enabled, and busy is cleared last; select
        // all and select none are left unchanged.
        Button updateButton;
        (updateButton = this.popup.findNiftyControl("downloadButtonUpdate", Button.class)).setEnabled(true);
        Button updateBackgroundButton;
        (updateBackgroundButton = this.popup.findNiftyControl("downloadButtonUpdateBackground", Button.class)).setEnabled(true);
        Button deleteButton;
        (deleteButton = this.popup.findNiftyControl("downloadButtonDeleteSelected", Button.class)).setEnabled(true);
        this.busy = false;
    }
    
    /**
     * Ticks or unticks the download box of every row, including installed-only rows whose download
     * box was disabled.
     */
    void setAllDownload(final boolean selected)
    {
        for (int i = 0; i < this.controls.size(); ++i)
        	((DownloadController)this.controls.get(i)).setDownload(selected);
    }
    
    /**
     * Removes every ticked row through an AddonInstaller built with true as its third argument,
     * where startDownload passes false, using the same installAddon call. Each processed row is
     * unticked, and the cancel flag is checked between rows.
     */
    void deleteSelected()
    {
        AbstractTimedTask progress = new ValueApplyTask(this);
        net.ZaldeVel.scene.AddonInstaller installer = new net.ZaldeVel.scene.AddonInstaller(progress, this.mode, true);
        boolean success = true;
        for (int i = 0; i < this.controls.size() && !this.cancelled; ++i)
        {
        	DownloadController controller = (DownloadController)this.controls.get(i);
        	String name = (String)this.itemNames.get(i);
        	if (controller.getDownload())
        	{
        		progress.onStatus("Deleting " + name);
        		// The install call sits left of && so it runs for every ticked row. A failure
        		// turns success false but does not stop the loop, unlike in startDownload.
        		success = installer.installAddon(name, this.isHdSelected(), this.is4kSelected()) && success;
        		controller.setDownload(false);
        	}
        }
        
        if (success)
        	progress.onStatus("Delete finished");
        else
        	progress.onStatus("Delete finished with problem.");
        progress.markDone();
        
        // Rescans the installed list for this mode; only the delete button is re-enabled here.
        this.rescanCatalog();
        
        Button deleteButton;
        (deleteButton = this.popup.findNiftyControl("downloadButtonDeleteSelected", Button.class)).setEnabled(true);
    }
    
    /**
     * Same as refresh: saves ignore and favorite settings, then closes the popup.
     */
    void closeWindow()
    {
        this.refresh();
    }
    
    /**
     * Calls rescan on the same launcher list the constructor picked for this mode; a mode outside
     * 0 to 5 does nothing.
     */
    private void rescanCatalog()
    {
        switch (this.mode)
        {
        case 0:
        	this.app.getLauncher().getHeliXmlFiles().rescan();
        	break;
        case 1:
        	this.app.getLauncher().getScenesXmlFiles().rescan();
        	break;
        case 2:
        	this.app.getLauncher().getFlightXmlFiles().rescan();
        	break;
        case 3:
        	this.app.getLauncher().getAirportXmlFiles().rescan();
        	break;
        case 4:
        	this.app.getLauncher().getSettingsXmlFiles().rescan();
        	break;
        case 5:
        	this.app.getLauncher().getReplayXmlFiles().rescan();
        	break;
        }
    }
}
