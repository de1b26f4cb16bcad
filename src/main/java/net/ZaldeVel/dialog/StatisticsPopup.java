/*
 * Builds and shows a tabbed statistics dialog with three filled tab panels: training counts and
 * durations, flight time per helicopter, and news. The constructor does everything in one pass. It
 * creates the popup and its window and shows them, then fills each tab with header cells and rows
 * of TrainingStatControl or NewsStatControl, taking the data from StatisticsSettings and
 * NewsManager. Last, it subscribes the OK-button and window-closed listeners and loads the check
 * boxes. StatisticsButtonListener reads the controller arrays back when OK is pressed, and refresh
 * closes the popup.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.ControlBuilder;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.TabGroup;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.controls.dynamic.PanelCreator;
import de.lessvoid.nifty.controls.scrollpanel.builder.ScrollPanelBuilder;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;
import de.lessvoid.nifty.tools.SizeValue;

import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.settings.HelicopterStat;
import net.ZaldeVel.settings.NewsEntry;
import net.ZaldeVel.settings.NewsManager;
import net.ZaldeVel.settings.StatisticsSettings;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.NewsStatController;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.nifty.TrainingStatController;
import net.ZaldeVel.app.FlightSimulation;

/**
 * Statistics popup
 */
public final class StatisticsPopup extends ResizablePopupBase {

	private Screen screen;
	private Nifty nifty;
	FlightSimulation gameHost;
	/**
	 * The header builders read this to localize their labels.
	 */
	Localizer textResources;

	// Helper - Button listener
	private StatisticsButtonListener buttonListener;
	
	// Helper - Window closed subscriber
	private StatisticsWindowClosedSubscriber windowListener;

	/**
	 * The popup created in the constructor; the tab panels, check boxes and tab group are all
	 * looked up beneath it.
	 */
	Element popupElement;
	/**
	 * The button listener sets this on the first OK click, so later clicks do nothing.
	 */
	boolean handled;
	
	public StatisticsPopup(final FlightSimulation gameHost, int tabIndex) {
		
		// Every size is scaled by the resolution factor and truncated to int: 740 becomes 1110 at
		// a scale of 1.5.
		super((int) (740 * MainApp.resolutionScale),
			  (int) (540 * MainApp.resolutionScale), 
			  (int) (600 * MainApp.resolutionScale), 
			  (int) (800 * MainApp.resolutionScale), 
			  (int) (340 * MainApp.resolutionScale), 
			  (int) (340 * MainApp.resolutionScale), 
			  "popupStatistics");
		
		this.gameHost  = gameHost;
		this.screen    = gameHost.getScreen();
		this.nifty     = gameHost.getNifty();
		this.textResources = LocalizationManager.getInstance().getLocalizer();
	    popupElement   = null;
	    handled        = false;
		
	    // Create new popup, if needed.
	    final StatisticsPopup self = this;

	    // popupElement was set to null just above, so this branch always runs and registers a new
	    // popup under the id plus "Builder".
	    if (self.popupElement == null) {		
	    	final PopupBuilder pBuilder = new PopupBuilder(self.getId2() + "Builder");
	    	pBuilder.childLayoutAbsolute();
	    	pBuilder.registerPopup(self.nifty);
	    	// The popup element takes getId2() as its id, which the popup manager and the button
	    	// listener use to check that it is on top.
	    	self.popupElement = self.nifty.createPopupWithId(self.getId2() + "Builder", self.getId2());
	    }

	    if (self.element == null) { 
	    	final StatisticsWindowBuilder wBuilder = new StatisticsWindowBuilder(this,"windowStatistics", textResources.getText("statWindow"));
	    	// The window is built inside the popup element, and the tab panels are later found
	    	// beneath that element by id.
	    	self.element = wBuilder.build(self.popupElement);
	    }
	    
	    // The dialog is shown before its tabs are filled; the layoutElements call at the end
	    // arranges everything added after this point.
	    PopupManager2.getInstance().showPopup(screen, getId2(),this);
	    
		///////// Training /////////////////////////////////
		final StatisticsPopup popup = self;
		
		// Table header
		Element panel = popupElement.findElementById("panelTraining");
		// The header cells are built into the row returned here, so the row must exist before its
		// cells.
		final Element headerPanel = (new TableHeaderRowBuilder(popup)).build(panel);
		(new ActionLabelBuilder(popup)).build(headerPanel);
		(new NumberLabelBuilder(popup)).build(headerPanel);
		(new FirstSinceLabelBuilder(popup)).build(headerPanel);
		// Spacer
		(new TableSpacerPanelBuilder(popup)).build(panel);
		
		// Stat value controls
		final Element contentsPanel = (new ContentPanelBuilder(popup)).build(panel);		
		final String crash = LocalizationManager.getInstance().getLocalizer().getText("statCrash");
		final String autorotation = LocalizationManager.getInstance().getLocalizer().getText("statAR");
		final String ballons = LocalizationManager.getInstance().getLocalizer().getText("statBallons");
		final String ropes = LocalizationManager.getInstance().getLocalizer().getText("statRopes");
		final String cargo = LocalizationManager.getInstance().getLocalizer().getText("statCargo");
		final String reaction = LocalizationManager.getInstance().getLocalizer().getText("statReaction");
		final String goodReaction = LocalizationManager.getInstance().getLocalizer().getText("statGoodReaction");
		final String chat = LocalizationManager.getInstance().getLocalizer().getText("statChat");
		
		// labels, numbers and since share one index for each training action, and the button
		// listener resets by that same index, so 0 is crash and 7 is chat throughout.
		final String[] labels = {
			crash,
			autorotation,
			ballons,
			ropes,
			cargo,
			reaction,
			goodReaction,
			chat
		};
		
		final long [] numbers = {
			StatisticsSettings.getInstance().getCrashNumber(),
			StatisticsSettings.getInstance().getAutorotationNumber(),
			StatisticsSettings.getInstance().getBallonsNumber(),
			StatisticsSettings.getInstance().getRopesNumber(),
			StatisticsSettings.getInstance().getCargoNumber(),
			StatisticsSettings.getInstance().getReactionNumber(),
			StatisticsSettings.getInstance().getGoodReactionNumber(),
			StatisticsSettings.getInstance().getChatNumber()
		};
		
		final Date []since = {
			 StatisticsSettings.getInstance().getCrashSince(),
			 StatisticsSettings.getInstance().getAutorotationSince(),
			 StatisticsSettings.getInstance().getBallonsSince(),
			 StatisticsSettings.getInstance().getRopesSince(),
			 StatisticsSettings.getInstance().getCargoSince(),
			 StatisticsSettings.getInstance().getReactionSince(),
			 StatisticsSettings.getInstance().getGoodReactionSince(),
			 StatisticsSettings.getInstance().getChatSince()
		};
				
		popup.trainingStats = new TrainingStatController[8];
		
		// Each row gets a unique control id, such as statNumber.3 for ropes. Counts are passed
		// with false, while the duration seconds further down pass true.
		for (int i=0;i<8;i++) {
		    final ControlBuilder ctlBuilder = new ControlBuilder("statNumber." + i,"TrainingStatControl");
		    ctlBuilder.set("thename", labels[i]);
		    ctlBuilder.set("reset", popup.textResources.getText("statReset"));
		    final Element ctl = ctlBuilder.build(contentsPanel);
		    popup.trainingStats[i] = ctl.getControl(TrainingStatController.class);
		    popup.trainingStats[i].setValue(numbers[i],false);
		    popup.trainingStats[i].setSince(since[i]);
		}
		
		// Spacer
		(new SpacerBuilder(popup)).build(panel);
		
		// Table header
		final Element headerPanel3 = (new TrainingHeaderBuilder(popup)).build(panel);
		(new ActionColumnBuilder(popup)).build(headerPanel3);
		(new TimesColumnBuilder(popup)).build(headerPanel3);
		(new SinceColumnBuilder(popup)).build(headerPanel3);
		
		// Separator
		(new SeparatorBuilder(popup)).build(panel);
		
		// Duration rows
		final Element panel2 = (new StatRowsBuilder(popup)).build(panel);
		
		final String hours = LocalizationManager.getInstance().getLocalizer().getText("statTotalTime");
		final String hover = LocalizationManager.getInstance().getLocalizer().getText("statHoverTime");
		final String walking = LocalizationManager.getInstance().getLocalizer().getText("statPromenadeTime");
		final String cage = LocalizationManager.getInstance().getLocalizer().getText("statCage");
		final String online = LocalizationManager.getInstance().getLocalizer().getText("statOnline");
			
		final String[] durationLabels = {
			hours,
			hover,
			walking,
			cage,
			online
		};
		
		final long [] durations = {
			StatisticsSettings.getInstance().getTotalSeconds(),
			StatisticsSettings.getInstance().getHoverSeconds(),
			StatisticsSettings.getInstance().getPromenadeSeconds(),
			StatisticsSettings.getInstance().getCageSeconds(),
			StatisticsSettings.getInstance().getOnlineSeconds()
		};
		
		final Date []durationSince = {
			 StatisticsSettings.getInstance().getTotalSince(),
			 StatisticsSettings.getInstance().getHoverSince(),
			 StatisticsSettings.getInstance().getPromenadeSince(),
			 StatisticsSettings.getInstance().getCageSince(),
			 StatisticsSettings.getInstance().getOnlineSince()
		};
		
		popup.durationStats = new TrainingStatController[8];
				
		// Five duration rows, indexed like the listener's reset calls: 0 total, 1 hover, 2
		// promenade, 3 cage, 4 online. The values are in seconds.
		for (int i=0;i<5;i++) {
		    final ControlBuilder ctlBuilder = new ControlBuilder("statDuration." + i,"TrainingStatControl");
		    ctlBuilder.set("thename", durationLabels[i]);
		    ctlBuilder.set("reset", popup.textResources.getText("statReset"));
		    final Element ctl = ctlBuilder.build(panel2);
		    popup.durationStats[i] = ctl.getControl(TrainingStatController.class);
		    popup.durationStats[i].setValue(durations[i],true);
		    popup.durationStats[i].setSince(durationSince[i]);
		}
		
		////////// Helicopter ////////////////////////////////
		// Table header
		panel = popupElement.findElementById("panelHelicopter");
		// The helicopter tab repeats the training layout: a header row of cells, a spacer, then a
		// scrollable list of rows.
		final Element helicopterHeaderPanel = (new HelicopterHeaderBuilder(popup)).build(panel);
		(new HelicopterColumnBuilder(popup)).build(helicopterHeaderPanel);
		(new HelicopterTimesBuilder(popup)).build(helicopterHeaderPanel);
		(new SinceLabelBuilder(popup)).build(helicopterHeaderPanel);
		
		// Spacer
		(new TopSpacerPanelBuilder(popup)).build(panel);
				
		// Helicopter stats in scrollpanel
		PanelCreator scrollPanelCreator = new PanelCreator();
		scrollPanelCreator.setWidth("100%");
		scrollPanelCreator.setHeight(264*MainApp.resolutionScale + "px"); // 12 rows of 22px
		scrollPanelCreator.setChildLayout("vertical");
		Element scrollerOuterPanel = scrollPanelCreator.create(nifty, screen, panel);
		
			   // The inner scroll panel is 300 px high inside a 264 px outer panel and scrolls
			   // only vertically, 18 px per step; each size is scaled by the resolution.
			   final ScrollPanelBuilder scrollPanelBuilder = new ScrollPanelBuilder("helicopterScroll");
			   scrollPanelBuilder.width(690*MainApp.resolutionScale + "px");
	           scrollPanelBuilder.height(300*MainApp.resolutionScale + "px");
	           scrollPanelBuilder.childLayoutCenter();
	           scrollPanelBuilder.childClip(true);
		       scrollPanelBuilder.set("horizontal", "false");
		       scrollPanelBuilder.font(FontManager.getInstance().getFontName());
		       scrollPanelBuilder.focusable(false);
		       scrollPanelBuilder.style("base-font");
	           scrollPanelBuilder.set("vertical", "true");
	           scrollPanelBuilder.set("stepSizeY", ""+(18f*MainApp.resolutionScale));
	           scrollPanelBuilder.set("buttonStepSize", ""+(18f*MainApp.resolutionScale));
	           final Element scrollPanel = scrollPanelBuilder.build(scrollerOuterPanel);

	           // The scroll panel is laid out before its child-root panel is searched for and
	           // filled.
	           scrollPanel.layoutElements();
			
	     	    // Search for the child-root panel of the scroll-panel      
			    final Element child = scrollPanel.findElementById("#nifty-scrollpanel-child-root");

			    PanelCreator panelCreator = new PanelCreator();
				panelCreator.setHeight(300*MainApp.resolutionScale + "px");
				panelCreator.setChildLayout("vertical");
				panelCreator.setChildClip("true");
				panelCreator.setFocusable("true");

				// Create the sub panel to host helicopter stat controls
				Element helicopterList = panelCreator.create(nifty, screen, child);

				// It is laid out again so that the new list panel is placed inside the child root.
				scrollPanel.layoutElements();
			    
			// Get statistics
			long[] statValues;
			
			// The arrays are sized from the count setting, while heliNames and statValues are
			// filled from the map's key set below.
			int helicopterNumber = StatisticsSettings.getInstance().getHelicopterCount();
			statValues = new long[helicopterNumber];
			
			sortOrder = new int[helicopterNumber];
			
			heliNames = new String[helicopterNumber];
			
			// sortOrder starts as the identity 0, 1, 2, and so on, and only this array is
			// permuted; names and values stay where they are stored.
			for(int i=0;i<helicopterNumber;i++)
				sortOrder[i] = i;
			
			// Convert hash map 
			final HashMap<String, HelicopterStat> helicopters = StatisticsSettings.getInstance().getHelicopters();
			
			// Stat index
			int k = 0;
			// The key-set order of a HashMap is unspecified, so the stored indices carry no
			// ordering until sortOrder is sorted.
			for (String idx: helicopters.keySet()) {
				heliNames[k] = idx;
				statValues[k] = helicopters.get(heliNames[k]).seconds;
				k++;
			}
			
		    // Use a simple selection sort algorithm.
		    // This method is not particularly efficient but not too bad for a small number of data.
			for(int i=0; i<helicopterNumber-1; i++) {
				for(int j=i+1; j<helicopterNumber; j++) {
					// This exchange sort orders sortOrder by descending seconds. Values {30, 90,
					// 60} start as {0, 1, 2}; they become {1, 0, 2} because 30<90, then {1, 2, 0}
					// because 30<60, so the rows show 90, 60, 30. Equal values are never swapped.
					if(statValues[sortOrder[i]] < statValues[sortOrder[j]]) {
						final int temp = sortOrder[i];
						sortOrder[i] = sortOrder[j];
						sortOrder[j] = temp;
					}
				}
			}
			
			// Create stat elements
			heliStats = new TrainingStatController[helicopterNumber];
			// Row i shows the helicopter at sortOrder[i], so heliStats is in display order and the
			// listener maps back to names through sortOrder.
			for(int i=0;i<helicopterNumber;i++) {
			    final ControlBuilder ctlBuilder = new ControlBuilder("statHeli." + i,"TrainingStatControl");
			    ctlBuilder.set("thename", heliNames[sortOrder[i]]);
			    ctlBuilder.set("reset", popup.textResources.getText("statReset"));
			    final Element ctl = ctlBuilder.build(helicopterList);
			    heliStats[i] = ctl.getControl(TrainingStatController.class);
			    heliStats[i].setValue(statValues[sortOrder[i]],true);
			    
			    heliStats[i].setSince(helicopters.get(heliNames[sortOrder[i]]).since);
			}

			// Each row is 22px high
			helicopterList.setConstraintWidth(new SizeValue((660)*MainApp.resolutionScale + "px"));
			// The list is sized to its rows so the scroll panel covers all of them: 5 helicopters
			// at a scale of 1.5 give 5*22*1.5 = 165 px, and no helicopters give 0 px.
			helicopterList.setConstraintHeight(new SizeValue((helicopterNumber * 22)*MainApp.resolutionScale + "px"));
			helicopterList.setConstraintX(new SizeValue((0)*MainApp.resolutionScale + "px"));
			helicopterList.setConstraintY(new SizeValue((0)*MainApp.resolutionScale + "px"));
			// Laying out through the parent applies the new size and position constraints.
			helicopterList.getParent().layoutElements();
			
			final StatisticsPopup popup1 = self;
			
			////////// News ////////////////////////////////
			// Table header
			panel = popupElement.findElementById("panelNews");
			// The news tab follows the same pattern as the helicopter tab, with its own header
			// cells and scroll panel.
			final Element newsHeaderPanel = (new HeaderRowBuilder(popup1)).build(panel);
			(new NewsLabelBuilder(popup1)).build(newsHeaderPanel);
			(new DateLabelBuilder(popup1)).build(newsHeaderPanel);
					
			// Spacer
			(new HeaderSpacerPanelBuilder(popup1)).build(panel);
					
			// News list in scrollpanel
			scrollPanelCreator = new PanelCreator();
			scrollPanelCreator.setWidth("100%");
			scrollPanelCreator.setHeight(264*MainApp.resolutionScale + "px"); // 12 rows of 22px
			scrollPanelCreator.setChildLayout("vertical");
			scrollerOuterPanel = scrollPanelCreator.create(nifty, screen, panel);
			
				   final ScrollPanelBuilder newsScrollPanelBuilder = new ScrollPanelBuilder("newsScroll");
				   newsScrollPanelBuilder.width(690*MainApp.resolutionScale + "px");
		           newsScrollPanelBuilder.height(300*MainApp.resolutionScale + "px");
		           newsScrollPanelBuilder.childLayoutCenter();
		           newsScrollPanelBuilder.childClip(true);
			       newsScrollPanelBuilder.set("horizontal", "false");
			       newsScrollPanelBuilder.font(FontManager.getInstance().getFontName());
			       newsScrollPanelBuilder.focusable(false);
			       newsScrollPanelBuilder.style("base-font");
		           newsScrollPanelBuilder.set("vertical", "true");
		           newsScrollPanelBuilder.set("stepSizeY", ""+(18f*MainApp.resolutionScale));
		           newsScrollPanelBuilder.set("buttonStepSize", ""+(18f*MainApp.resolutionScale));
		           final Element scrollPanel1 = newsScrollPanelBuilder.build(scrollerOuterPanel);
		           scrollPanel1.layoutElements();
				
		     	    // Search for the child-root panel of the scroll-panel      
				    final Element child1 = scrollPanel1.findElementById("#nifty-scrollpanel-child-root");

				    panelCreator = new PanelCreator();
					panelCreator.setHeight(300*MainApp.resolutionScale + "px");
					panelCreator.setChildLayout("vertical");
					panelCreator.setChildClip("true");
					panelCreator.setFocusable("true");

					// Create the sub panel to host news panels
					Element newsList = panelCreator.create(nifty, screen, child1);

					scrollPanel1.layoutElements();
				    
				// Get news
				final Vector <NewsEntry> newsEntries = NewsManager.getInstance(gameHost).getEntries();
				
				int newsNumber = newsEntries.size();			
				    
				// Create news elements
				for(int i=0;i<newsNumber;i++) {
				    final ControlBuilder ctlBuilder = new ControlBuilder("statNews." + i,"NewsStatControl");
				    // Each entry's text is wrapped to 480 px times the scale before it is handed
				    // to the control.
				    final String wrappedString = FontManager.getInstance().wrapText(newsEntries.get(i).text, 480*MainApp.resolutionScale);
				    ctlBuilder.set("thename", wrappedString);
				    ctlBuilder.set("online", popup.textResources.getText("statDetails"));
				    final Element ctl = ctlBuilder.build(newsList);
				    NewsStatController locStat = ctl.getControl(NewsStatController.class);
				    // Each row shows the entry's year, month and day, and links its details label
				    // to the entry's url.
				    locStat.setDate(newsEntries.get(i).year, newsEntries.get(i).month, newsEntries.get(i).day);
				    locStat.setOnline(newsEntries.get(i).url);
				}

				// Each row is 22px high
				newsList.setConstraintWidth(new SizeValue((660)*MainApp.resolutionScale + "px"));
				// Each entry is sized as a 22 px row, the same as the helicopter rows; an empty
				// news list gives a height of 0.
				newsList.setConstraintHeight(new SizeValue((newsNumber * 22)*MainApp.resolutionScale + "px"));
				newsList.setConstraintX(new SizeValue((0)*MainApp.resolutionScale + "px"));
				newsList.setConstraintY(new SizeValue((0)*MainApp.resolutionScale + "px"));
				newsList.getParent().layoutElements();

		
		
		final StatisticsPopup popup2 = self;
		
		// Create button and window event listeners
		popup2.buttonListener = new StatisticsButtonListener(popup2);
		// Both listeners are subscribed by element id on this screen: OK clicks come from
		// statisticsButtonOk, and close events come from windowStatistics.
		popup2.windowListener = new StatisticsWindowClosedSubscriber(popup2);
		
		// Subscribe button events to the listener
		popup2.nifty.subscribe(popup2.screen, "statisticsButtonOk", 
				ButtonClickedEvent.class, popup2.buttonListener);
		
		// Subscribe window closed events to the listener
		popup2.nifty.subscribe(popup2.screen, "windowStatistics", 
				WindowClosedEvent.class, popup2.windowListener);
		
		// Load the variables into the checkboxes
	    CheckBox ckBox = popup2.popupElement.findNiftyControl("checkBoxShowStatisticsAtStart", CheckBox.class);
	    // The check boxes start from the stored settings; the button listener writes their states
	    // back on OK.
	    ckBox.setChecked(StatisticsSettings.getInstance().getShowAtStart());
		
	    CheckBox ckBoxNews = popup2.popupElement.findNiftyControl("checkBoxCheckNews", CheckBox.class);
	    ckBoxNews.setChecked(StatisticsSettings.getInstance().getShowNewNewsAtStart());
	    
	    final TabGroup tabGroup = popupElement.findNiftyControl("statisticsTabGroup", TabGroup.class);
	    // The caller's tabIndex chooses which tab is shown first.
	    tabGroup.setSelectedTabIndex(tabIndex);
	    
		// Give focus to OK button
		popup2.focusButtonLater("statisticsButtonOk");
		
		// A final layout of the whole window, once all rows and size constraints are in place.
		element.layoutElements();
	}
	
	// Close this dialog
	@Override
	public final void refresh() {
		// Closes the popup by its id; the button listener calls this as its last step.
		PopupManager2.getInstance().closePopup(getId2());
	}

	// Child controls (read by the button listener)
	TrainingStatController[] trainingStats;
	/**
	 * Duration rows, indexed 0 to 4 in the same order as the duration labels.
	 */
	TrainingStatController[] durationStats;
	// Sort order of the helicopter stats
	int[] sortOrder;
	// Names
	String[] heliNames;
	/**
	 * Helicopter rows in sorted display order, matching sortOrder index by index.
	 */
	TrainingStatController[] heliStats;	
}
