/*
 * Runs a step-by-step dialog that finds which analog inputs act as four stick channels and whether
 * each is reversed, then hands the result to a ControllerSetupPopup. The constructor builds the
 * Nifty popup and adds one analog output control per channel and one button output control per
 * toggle. It then subscribes StickButtonListener and HostWindowCloseListener and runs step 0. Each
 * Next click raises step and calls runStep: step 1 starts calibration threads, step 2 filters
 * channels by gain range, and steps 4 to 7 each read one OutputUpdater's pick. close stops every
 * thread and detector before removing the popup.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.ControlBuilder;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.Button;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.ScrollPanel;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import de.lessvoid.nifty.controls.dynamic.PanelCreator;
import de.lessvoid.nifty.controls.dynamic.TextCreator;
import de.lessvoid.nifty.controls.scrollpanel.builder.ScrollPanelBuilder;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.screen.Screen;
import de.lessvoid.nifty.tools.SizeValue;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.input.CameraSettings;
import net.ZaldeVel.control.channel.Channel;
import net.ZaldeVel.control.channel.OutputUpdater;
import net.ZaldeVel.control.channel.Toggle;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.AnalogCalibrationThread;
import net.ZaldeVel.nifty.AnalogOutputController;
import net.ZaldeVel.nifty.ButtonOutputController;
import net.ZaldeVel.nifty.ButtonOutputThread;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.NiftyTheme;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.nifty.BooleanListener;
import net.ZaldeVel.ui.ControllerSetupPopup;
import net.ZaldeVel.app.FlightSimulation;

public final class StickHost extends ResizablePopupBase {
   private Screen screen;
   private Nifty nifty;
   FlightSimulation controller;
   private Localizer strings;
   private StickButtonListener buttonListener;
   private HostWindowCloseListener closeListener;
   private Element popup = null;
   private Element scrollPanel;
   private Element leftColumn;
   private Element rightColumn;
   private Element scrollChildRoot;
   private Element scrollHolder;
   private Element windowContent;
   private BooleanListener popupHandle;
   private AnalogOutputController[] analogOutputs;
   private ButtonOutputController[] buttonOutputs;
   private Channel[] analogChannels;
   private Toggle[] buttonChannels;
   private AnalogCalibrationThread[] analogRenderers;
   private ButtonOutputThread[] buttonRenderers;
   private OutputUpdater firstDetector;
   private OutputUpdater secondDetector;
   private OutputUpdater thirdDetector;
   private OutputUpdater fourthDetector;
   private CameraSettings profile;
   /**
    * Indices into analogChannels picked at steps 4, 5, 6 and 7 respectively. A negative value
    * means that step's detector found no channel. The reversed flags below come from
    * hasNegativePeak of the same detector.
    */
   int channel1;
   int channel3;
   int channel2;
   int channel4;
   boolean reversed1;
   boolean reversed3;
   boolean reversed2;
   boolean reversed4;
   /**
    * Current step of the dialog, starting at 0. StickButtonListener adds one before each runStep
    * call, so successive Next clicks walk it through 1 to 7.
    */
   int step;
   private int analogCount;
   private int buttonCount;
   ControllerSetupPopup setupPopup;
   /**
    * One flag per analog channel. The same array object is passed to every OutputUpdater built
    * here. A true flag marks a channel that detectChannels filtered out or an earlier step already
    * picked.
    */
   private boolean[] selected;
   private String title;

   public StickHost(FlightSimulation controller, CameraSettings profile, Channel[] analogChannels, Toggle[] buttonChannels, ControllerSetupPopup setupPopup, ControllerSetupPopup popupHandle) {
      // The base class gets sizes of 548 and 420, each scaled by MainApp.resolutionScale and
      // truncated to int. For example, at a scale of 1.5 they become 822 and 630.
      super((int)(548.0F * MainApp.resolutionScale), (int)(420.0F * MainApp.resolutionScale), (int)(548.0F * MainApp.resolutionScale), (int)(548.0F * MainApp.resolutionScale), (int)(420.0F * MainApp.resolutionScale), (int)(420.0F * MainApp.resolutionScale), "popupStick");
      this.controller = controller;
      this.screen = controller.getScreen();
      this.nifty = controller.getNifty();
      this.setupPopup = setupPopup;
      this.strings = LocalizationManager.getInstance().getLocalizer();
      this.strings = LocalizationManager.getInstance().getLocalizer();
      this.profile = profile;
      this.analogCount = analogChannels.length;
      this.buttonCount = buttonChannels.length;
      // The arrays are new, but they hold the caller's Channel and Toggle objects, so reset and
      // deactivate act on the caller's instances.
      this.analogChannels = new Channel[this.analogCount];

      for(int i = 0; i < this.analogCount; ++i) {
         this.analogChannels[i] = analogChannels[i];
         this.analogChannels[i].reset();
      }

      this.buttonChannels = new Toggle[this.buttonCount];

      for(int i = 0; i < this.buttonCount; ++i) {
         this.buttonChannels[i] = buttonChannels[i];
         this.buttonChannels[i].deactivate();
      }

      this.popupHandle = popupHandle;
      this.title = this.strings.getString("autoConfiguration");
      if(this.popup == null) {
         // Registers a popup definition under getId2 plus "Builder", then creates the popup
         // instance with getId2 as its id. Later lookups through findPopupByName use that id.
         PopupBuilder popupBuilder = new PopupBuilder(new StringBuilder(String.valueOf(this.getId2())).append("Builder").toString());
         popupBuilder.childLayoutAbsolute();
         popupBuilder.registerPopup(this.nifty);
         this.popup = this.nifty.createPopupWithId(new StringBuilder(String.valueOf(this.getId2())).append("Builder").toString(), this.getId2());
      }

      if(this.element == null) {
         CenteredWindowBuilder windowBuilder = new CenteredWindowBuilder(this, "windowStick", this.title);
         this.element = windowBuilder.build(this.popup);
         this.windowContent = this.element.findElementById("#window-content");
         PanelCreator panelCreator = new PanelCreator();
         panelCreator.setWidth("100%");
         panelCreator.setHeight("100%");
         panelCreator.setChildLayout("vertical");
         panelCreator.setFocusable("false");
         // The window's content element is replaced as parent by a full-size vertical panel, and
         // all the following rows are stacked inside that panel.
         this.windowContent = panelCreator.create(this.nifty, this.screen, this.windowContent);
         panelCreator = new PanelCreator();
         panelCreator.setWidth("100%");
         panelCreator.setHeight(20.0F * MainApp.resolutionScale + "px");
         panelCreator.setChildLayout("vertical");
         panelCreator.setStyle("helixbar");
         panelCreator.setFocusable("false");
         Element headerBar = panelCreator.create(this.nifty, this.screen, this.windowContent);
         TextCreator headerText = new TextCreator("");
         headerText.setWidth("100%");
         headerText.setAlign("left");
         headerText.setTextHAlign("left");
         headerText.setHeight(20.0F * MainApp.resolutionScale + "px");
         headerText.setFont(FontManager.getInstance().getFontName());
         headerText.setPaddingLeft(4.0F * MainApp.resolutionScale + "px");
         headerText.setFocusable("false");
         headerText.setColor("#000f");
         headerText.setText(this.strings.getString("pleaseDo"));
         headerText.create(this.nifty, this.screen, headerBar);
         panelCreator = new PanelCreator();
         panelCreator.setWidth("100%");
         panelCreator.setChildLayout("vertical");
         panelCreator.setFocusable("false");
         Element infoPanel = panelCreator.create(this.nifty, this.screen, this.windowContent);
         // The ids acText1 and acText2 are looked up again by runStep, which swaps their text at
         // each step. Renaming them here breaks those lookups.
         TextCreator infoText = new TextCreator("acText1", "");
         infoText.setWidth("100%");
         infoText.setAlign("left");
         infoText.setTextHAlign("left");
         infoText.setHeight(20.0F * MainApp.resolutionScale + "px");
         infoText.setFont(FontManager.getInstance().getFontName());
         infoText.setPaddingLeft(4.0F * MainApp.resolutionScale + "px");
         infoText.setFocusable("false");
         infoText.setBackgroundColor(NiftyTheme.lightColorHex);
         infoText.setColor("#000f");
         infoText.setText(this.strings.getString("acText1"));
         infoText.create(this.nifty, this.screen, infoPanel);
         infoText = new TextCreator("acText2", "");
         infoText.setWidth("100%");
         infoText.setAlign("left");
         infoText.setTextHAlign("left");
         infoText.setHeight(20.0F * MainApp.resolutionScale + "px");
         infoText.setFont(FontManager.getInstance().getFontName());
         infoText.setPaddingLeft(4.0F * MainApp.resolutionScale + "px");
         infoText.setFocusable("false");
         infoText.setBackgroundColor(NiftyTheme.lightColorHex);
         infoText.setColor("#000f");
         infoText.setText(this.strings.getString("acText2"));
         infoText.create(this.nifty, this.screen, infoPanel);
         panelCreator = new PanelCreator();
         panelCreator.setWidth("100%");
         panelCreator.setHeight(6.0F * MainApp.resolutionScale + "px");
         panelCreator.setFocusable("false");
         panelCreator.create(this.nifty, this.screen, infoPanel);
         panelCreator = new PanelCreator();
         panelCreator.setWidth("100%");
         panelCreator.setHeight(20.0F * MainApp.resolutionScale + "px");
         panelCreator.setChildLayout("horizontal");
         panelCreator.setStyle("helixbar");
         panelCreator.setFocusable("false");
         // This header row splits its width 70% and 20% between the labels over the analog column
         // and the button column.
         Element columnHeader = panelCreator.create(this.nifty, this.screen, infoPanel);
         TextCreator columnText = new TextCreator("");
         columnText.setWidth("70%");
         columnText.setAlign("left");
         columnText.setTextHAlign("left");
         columnText.setHeight(20.0F * MainApp.resolutionScale + "px");
         columnText.setFont(FontManager.getInstance().getFontName());
         columnText.setPaddingLeft(4.0F * MainApp.resolutionScale + "px");
         columnText.setFocusable("false");
         columnText.setColor("#000f");
         columnText.setText(this.strings.getString("autoSticks"));
         columnText.create(this.nifty, this.screen, columnHeader);
         columnText = new TextCreator("");
         columnText.setWidth("20%");
         columnText.setAlign("left");
         columnText.setTextHAlign("left");
         columnText.setHeight(20.0F * MainApp.resolutionScale + "px");
         columnText.setFont(FontManager.getInstance().getFontName());
         columnText.setPaddingLeft(4.0F * MainApp.resolutionScale + "px");
         columnText.setFocusable("false");
         columnText.setColor("#000f");
         columnText.setText(this.strings.getString("autoSwitches"));
         columnText.create(this.nifty, this.screen, columnHeader);
         panelCreator = new PanelCreator();
         panelCreator.setWidth("100%");
         panelCreator.setHeight(6.0F * MainApp.resolutionScale + "px");
         panelCreator.setFocusable("false");
         panelCreator.create(this.nifty, this.screen, this.windowContent);
         panelCreator = new PanelCreator();
         panelCreator.setWidth("100%");
         panelCreator.setHeight(new StringBuilder().append(this.analogCount * 25).toString());
         panelCreator.setChildLayout("vertical");
         panelCreator.setFocusable("false");
         this.scrollHolder = panelCreator.create(this.nifty, this.screen, this.windowContent);
         ScrollPanelBuilder scrollBuilder = new ScrollPanelBuilder("stickScroll");
         scrollBuilder.width(530.0F * MainApp.resolutionScale + "px");
         scrollBuilder.height(260.0F * MainApp.resolutionScale + "px");
         scrollBuilder.childLayoutHorizontal();
         scrollBuilder.childClip(true);
         scrollBuilder.set("horizontal", "false");
         scrollBuilder.font(FontManager.getInstance().getFontName());
         scrollBuilder.focusable(false);
         scrollBuilder.style("base-font");
         scrollBuilder.set("vertical", "true");
         // Each vertical scroll step is 18 pixels scaled. For example, a scale of 1.5 gives
         // "27.0".
         scrollBuilder.set("stepSizeY", new StringBuilder().append(18.0F * MainApp.resolutionScale).toString());
         this.scrollPanel = scrollBuilder.build(this.scrollHolder);
         this.scrollPanel.layoutElements();
         // Content must go under the scroll panel's internal child root to scroll, so the
         // horizontal content panel is created there.
         this.scrollChildRoot = this.scrollPanel.findElementById("#nifty-scrollpanel-child-root");
         PanelCreator layoutCreator = new PanelCreator();
         layoutCreator.setWidth(500.0F * MainApp.resolutionScale + "px");
         layoutCreator.setHeight(260.0F * MainApp.resolutionScale + "px");
         layoutCreator.setChildLayout("horizontal");
         layoutCreator.setChildClip("false");
         layoutCreator.setFocusable("false");
         Element scrollContent = layoutCreator.create(this.nifty, this.screen, this.scrollChildRoot);
         this.scrollPanel.layoutElements();
         layoutCreator = new PanelCreator();
         layoutCreator.setWidth(380.0F * MainApp.resolutionScale + "px");
         layoutCreator.setHeight(260.0F * MainApp.resolutionScale + "px");
         layoutCreator.setChildLayout("vertical");
         layoutCreator.setChildClip("true");
         layoutCreator.setFocusable("false");
         // The left column, 380 pixels scaled, later receives the analog output controls. The
         // right column, 120 pixels scaled, receives the button output rows, and together they
         // fill the 500-pixel content panel.
         this.leftColumn = layoutCreator.create(this.nifty, this.screen, scrollContent);
         layoutCreator = new PanelCreator();
         layoutCreator.setWidth(120.0F * MainApp.resolutionScale + "px");
         layoutCreator.setHeight(260.0F * MainApp.resolutionScale + "px");
         layoutCreator.setChildLayout("vertical");
         layoutCreator.setChildClip("true");
         layoutCreator.setFocusable("false");
         this.rightColumn = layoutCreator.create(this.nifty, this.screen, scrollContent);
         scrollContent.layoutElements();
         this.scrollPanel.layoutElements();
         layoutCreator = new PanelCreator();
         layoutCreator.set("width", "100%");
         layoutCreator.set("height", 16.0F * MainApp.resolutionScale + "px");
         layoutCreator.create(this.nifty, this.screen, this.scrollHolder);
         layoutCreator = new PanelCreator();
         layoutCreator.set("width", "100%");
         layoutCreator.set("height", 22.0F * MainApp.resolutionScale + "px");
         layoutCreator.set("childLayout", "horizontal");
         Element buttonRow = layoutCreator.create(this.nifty, this.screen, this.scrollHolder);
         // These button ids must match both the subscriptions made at the end of the constructor
         // and the ids StickButtonListener compares against.
         ButtonBuilder nextButton = new ButtonBuilder("stickButtonNext", this.strings.getString("buttonNext"));
         nextButton.width(170.0F * MainApp.resolutionScale + "px");
         nextButton.height(22.0F * MainApp.resolutionScale + "px");
         nextButton.marginRight(5.0F * MainApp.resolutionScale + "px");
         nextButton.focusable(false);
         ButtonBuilder okButton = new ButtonBuilder("stickButtonOk", this.strings.getString("buttonOK"));
         okButton.width(170.0F * MainApp.resolutionScale + "px");
         okButton.height(22.0F * MainApp.resolutionScale + "px");
         okButton.marginLeft(5.0F * MainApp.resolutionScale + "px");
         okButton.focusable(false);
         ButtonBuilder cancelButton = new ButtonBuilder("stickButtonCancel", this.strings.getString("buttonCancel"));
         cancelButton.width(170.0F * MainApp.resolutionScale + "px");
         cancelButton.height(22.0F * MainApp.resolutionScale + "px");
         cancelButton.marginLeft(5.0F * MainApp.resolutionScale + "px");
         cancelButton.marginRight(5.0F * MainApp.resolutionScale + "px");
         cancelButton.focusable(false);
         // In the horizontal row the buttons appear in build order: Next, Cancel, then Ok.
         nextButton.build(buttonRow);
         cancelButton.build(buttonRow);
         okButton.build(buttonRow);
         this.element.layoutElements();
      }

      // The popup is shown before the output controls are built and before runStep runs, and
      // runStep relies on findPopupByName to locate its elements.
      PopupManager2.getInstance().showPopup(this.screen, this.getId2(), this);
      this.analogOutputs = new AnalogOutputController[this.analogCount];
      this.buttonOutputs = new ButtonOutputController[this.buttonCount];
      this.nifty.findPopupByName(this.getId2());

      for(int i = 0; i < this.analogCount; ++i) {
         // Control ids run "output.0", "output.1" and so on. The control at index i shows channel
         // i's name, so analogOutputs keeps the same indexing as analogChannels.
         ControlBuilder outputBuilder = new ControlBuilder("output.".concat(String.valueOf(i)), "AnalogOutputControl");
         outputBuilder.set("outputName", this.analogChannels[i].getName());
         Element outputElement = outputBuilder.build(this.leftColumn);
         this.analogOutputs[i] = outputElement.getControl(AnalogOutputController.class);
      }

      // Gives each analog row 25 pixels scaled. For example, 6 channels at scale 1 give "150.0px".
      this.leftColumn.setConstraintHeight(new SizeValue(this.analogCount * 25 * MainApp.resolutionScale + "px"));
      Element rowElement = null;

      // button outputs are laid out four per row
      for(int i = 0; i < this.buttonCount; ++i) {
         // A new 100-pixel horizontal row is started at indices 0, 4, 8 and so on. Button i is
         // then built into the most recent row, so buttons 0 to 3 share the first row.
         if(i % 4 == 0) {
            PanelCreator rowCreator = new PanelCreator();
            rowCreator.setWidth(100.0F * MainApp.resolutionScale + "px");
            rowCreator.setHeight(25.0F * MainApp.resolutionScale + "px");
            rowCreator.setChildLayout("horizontal");
            rowCreator.setFocusable("false");
            rowCreator.setChildClip("false");
            rowElement = rowCreator.create(this.nifty, this.screen, this.rightColumn);
         }

         ControlBuilder buttonBuilder = new ControlBuilder("buttonOutput.".concat(String.valueOf(i)), "ButtonOutputControl");
         Element buttonElement = buttonBuilder.build(rowElement);
         this.buttonOutputs[i] = buttonElement.getControl(ButtonOutputController.class);
      }

      // Number of rows is 1 + (buttonCount - 1) / 4 with integer division. For example, 10 buttons
      // give 1 + 2 = 3 rows, or 75 pixels at scale 1. Zero buttons still give one row's height,
      // because -1 / 4 truncates to 0 in Java.
      float buttonsHeight = (1 + (this.buttonCount - 1) / 4) * 25 * MainApp.resolutionScale;
      this.rightColumn.setConstraintHeight(new SizeValue(buttonsHeight + "px"));
      this.element.layoutElements();
      // Scrolls the list back to its top after the controls have been added and laid out.
      this.scrollPanel.getNiftyControl(ScrollPanel.class).setVerticalPos(0.0F);
      this.buttonListener = new StickButtonListener(this);
      this.closeListener = new HostWindowCloseListener(this);
      // All three buttons share one listener, which tells them apart by button id. Closing the
      // window is routed to HostWindowCloseListener.
      this.nifty.subscribe(this.screen, "stickButtonCancel", ButtonClickedEvent.class, this.buttonListener);
      this.nifty.subscribe(this.screen, "stickButtonOk", ButtonClickedEvent.class, this.buttonListener);
      this.nifty.subscribe(this.screen, "stickButtonNext", ButtonClickedEvent.class, this.buttonListener);
      this.nifty.subscribe(this.screen, "windowStick", WindowClosedEvent.class, this.closeListener);
      this.step = 0;
      // Starts with no channel filtered or picked, so step 2 sees a fresh array.
      this.selected = new boolean[this.analogCount];

      for(int i = 0; i < this.analogCount; ++i) {
         this.selected[i] = false;
      }

      // Step 0 only disables Ok, which stays disabled until step 7 has read all four picks.
      this.runStep(this.step);
   }

   // advances the auto-configuration wizard; steps 4 to 7 each pick up one stick channel
   final boolean runStep(int step) {
      // Every case, including default, sets result to true.
      boolean result;
      switch(step) {
      case 0:
         Element target = this.nifty.findPopupByName(this.getId2());
         Button okButton = target.findNiftyControl("stickButtonOk", Button.class);
         okButton.setEnabled(false);
         result = true;
         break;
      case 1:
         // Step 1 resets each channel and reloads its center from the profile before the
         // calibration threads start reading it.
         this.loadChannelConfig();
         target = this.nifty.findPopupByName(this.getId2()).findElementById("acText1");
         TextRenderer firstRenderer = target.getRenderer(TextRenderer.class);
         firstRenderer.setText(this.strings.getString("acText3"));
         Element secondText = this.nifty.findPopupByName(this.getId2()).findElementById("acText2");
         TextRenderer secondRenderer = secondText.getRenderer(TextRenderer.class);
         secondRenderer.setText(this.strings.getString("acText4"));
         this.analogRenderers = new AnalogCalibrationThread[this.analogCount];

         for(int i = 0; i < this.analogCount; ++i) {
            // One calibration thread per analog channel and one output thread per toggle, each
            // tied to the output control at the same index. detectChannels and releaseDetectors
            // later stop them and clear their slots.
            this.analogRenderers[i] = new AnalogCalibrationThread(this.profile, i, this.analogChannels[i], this.analogOutputs[i], 20, true);
         }

         this.buttonRenderers = new ButtonOutputThread[this.buttonCount];

         for(int i = 0; i < this.buttonCount; ++i) {
            this.buttonRenderers[i] = new ButtonOutputThread(this.profile, i, this.buttonChannels[i], this.buttonOutputs[i], 20);
         }

         result = true;
         break;
      case 2:
         // detectChannels reads analogRenderers and buttonRenderers, so it needs step 1 to have
         // run first. It marks outlier channels in selected before the first OutputUpdater is
         // built with that array.
         this.detectChannels();
         target = this.nifty.findPopupByName(this.getId2()).findElementById("acText1");
         firstRenderer = target.getRenderer(TextRenderer.class);
         firstRenderer.setText(this.strings.getString("acText1"));
         secondText = this.nifty.findPopupByName(this.getId2()).findElementById("acText2");
         secondRenderer = secondText.getRenderer(TextRenderer.class);
         secondRenderer.setText(this.strings.getString("acText2"));
         this.firstDetector = new OutputUpdater(this.profile, this.analogChannels, this.selected, this.analogOutputs);
         result = true;
         break;
      case 3:
         // Step 3 stops the detector from step 2 and starts a fresh one with the same arguments.
         // Step 4 reads its pick from this second detector.
         this.firstDetector.requestStop(true);
         this.firstDetector = new OutputUpdater(this.profile, this.analogChannels, this.selected, this.analogOutputs);
         target = this.nifty.findPopupByName(this.getId2()).findElementById("acText1");
         firstRenderer = target.getRenderer(TextRenderer.class);
         firstRenderer.setText(this.strings.getString("acText5"));
         secondText = this.nifty.findPopupByName(this.getId2()).findElementById("acText2");
         secondRenderer = secondText.getRenderer(TextRenderer.class);
         secondRenderer.setText(this.strings.getString("acText6"));
         result = true;
         break;
      case 4:
         target = this.nifty.findPopupByName(this.getId2()).findElementById("acText1");
         firstRenderer = target.getRenderer(TextRenderer.class);
         firstRenderer.setText(this.strings.getString("acText7"));
         secondText = this.nifty.findPopupByName(this.getId2()).findElementById("acText2");
         secondRenderer = secondText.getRenderer(TextRenderer.class);
         secondRenderer.setText(this.strings.getString("acText8"));
         // The detector from step 3 supplies channel1. A non-negative index is marked in selected
         // so it is already set when the next detector is built. A negative index shows an error
         // through PopupManager and marks nothing.
         this.channel1 = this.firstDetector.greyOutActive();
         this.reversed1 = this.firstDetector.hasNegativePeak();
         if(this.channel1 >= 0) {
            this.selected[this.channel1] = true;
         } else {
            PopupManager.getInstance().showError(this.strings.getString("couldNotDetectTheChannel"));
         }

         this.firstDetector.requestStop(true);
         // The previous detector is stopped before the next is created. Steps 5 and 6 repeat this
         // pattern for channel2 and channel3.
         this.secondDetector = new OutputUpdater(this.profile, this.analogChannels, this.selected, this.analogOutputs);
         result = true;
         break;
      case 5:
         target = this.nifty.findPopupByName(this.getId2()).findElementById("acText1");
         firstRenderer = target.getRenderer(TextRenderer.class);
         firstRenderer.setText(this.strings.getString("acText9"));
         secondText = this.nifty.findPopupByName(this.getId2()).findElementById("acText2");
         secondRenderer = secondText.getRenderer(TextRenderer.class);
         secondRenderer.setText(this.strings.getString("acText10"));
         this.channel2 = this.secondDetector.greyOutActive();
         this.reversed2 = this.secondDetector.hasNegativePeak();
         if(this.channel2 >= 0) {
            this.selected[this.channel2] = true;
         } else {
            PopupManager.getInstance().showError(this.strings.getString("couldNotDetectTheChannel"));
         }

         this.secondDetector.requestStop(true);
         this.thirdDetector = new OutputUpdater(this.profile, this.analogChannels, this.selected, this.analogOutputs);
         result = true;
         break;
      case 6:
         target = this.nifty.findPopupByName(this.getId2()).findElementById("acText1");
         firstRenderer = target.getRenderer(TextRenderer.class);
         firstRenderer.setText(this.strings.getString("acText11"));
         secondText = this.nifty.findPopupByName(this.getId2()).findElementById("acText2");
         secondRenderer = secondText.getRenderer(TextRenderer.class);
         secondRenderer.setText(this.strings.getString("acText12"));
         this.channel3 = this.thirdDetector.greyOutActive();
         this.reversed3 = this.thirdDetector.hasNegativePeak();
         if(this.channel3 >= 0) {
            this.selected[this.channel3] = true;
         } else {
            PopupManager.getInstance().showError(this.strings.getString("couldNotDetectTheChannel"));
         }

         this.thirdDetector.requestStop(true);
         this.fourthDetector = new OutputUpdater(this.profile, this.analogChannels, this.selected, this.analogOutputs);
         result = true;
         break;
      case 7:
         target = this.nifty.findPopupByName(this.getId2()).findElementById("acText1");
         firstRenderer = target.getRenderer(TextRenderer.class);
         firstRenderer.setText(this.strings.getString("acText13"));
         secondText = this.nifty.findPopupByName(this.getId2()).findElementById("acText2");
         secondRenderer = secondText.getRenderer(TextRenderer.class);
         secondRenderer.setText(this.strings.getString("acText14"));
         this.channel4 = this.fourthDetector.greyOutActive();
         this.reversed4 = this.fourthDetector.hasNegativePeak();
         if(this.channel4 >= 0) {
            this.selected[this.channel4] = true;
         } else {
            PopupManager.getInstance().showError(this.strings.getString("couldNotDetectTheChannel"));
         }

         this.fourthDetector.requestStop(true);
         // After the last pick Ok is enabled and Next is disabled, so step cannot pass 7 through
         // the buttons. Only Ok or Cancel remain.
         target = this.nifty.findPopupByName(this.getId2());
         okButton = target.findNiftyControl("stickButtonOk", Button.class);
         okButton.setEnabled(true);
         Element popupElement = this.nifty.findPopupByName(this.getId2());
         Button nextButton = popupElement.findNiftyControl("stickButtonNext", Button.class);
         nextButton.setEnabled(false);
         // Runs after all four picks are set, so only channels outside the chosen four are
         // rebalanced.
         this.resetUnusedChannels();
         result = true;
         break;
      default:
         // Steps outside 0 to 7 change nothing.
         result = true;
      }

      return result;
   }

   private void loadChannelConfig() {
      // Takes each channel's center from the profile at the same index, after reset.
      for(int i = 0; i < this.analogChannels.length; ++i) {
         this.analogChannels[i].reset();
         this.analogChannels[i].setCenter(this.profile.getCenter(i));
      }

   }

   private void releaseDetectors() {
      // Each stopped thread slot is set to null, so a second call skips it, and detectChannels may
      // have cleared some slots already.
      if(this.analogRenderers != null) {
         for(int i = 0; i < this.analogRenderers.length; ++i) {
            if(this.analogRenderers[i] != null) {
               this.analogRenderers[i].stop(true);
               this.analogRenderers[i] = null;
            }
         }

         for(int i = 0; i < this.buttonCount; ++i) {
            if(this.buttonRenderers[i] != null) {
               this.buttonRenderers[i].stop(true);
               this.buttonRenderers[i] = null;
            }
         }
      }

      // Stops whichever of the four detectors is still referenced, then drops the reference.
      if(this.firstDetector != null) {
         this.firstDetector.requestStop(true);
         this.firstDetector = null;
      }

      if(this.secondDetector != null) {
         this.secondDetector.requestStop(true);
         this.secondDetector = null;
      }

      if(this.thirdDetector != null) {
         this.thirdDetector.requestStop(true);
         this.thirdDetector = null;
      }

      if(this.fourthDetector != null) {
         this.fourthDetector.requestStop(true);
         this.fourthDetector = null;
      }

   }

   @Override
   public final void refresh() {
      // Cancel path: the setup popup's saved configurations are restored before the dialog closes.
      this.setupPopup.restoreSavedConfigs();
      this.close();
   }

   final void close() {
      // Threads and detectors are stopped before the popup is closed. popupHandle is notified
      // last, after the dialog is gone.
      this.releaseDetectors();
      PopupManager2.getInstance().closePopup(this.getId2());
      if(this.popupHandle != null) {
         this.popupHandle.onToggled(true);
      }

   }

   // channels whose range is not positive or far above the smallest range are excluded from detection
   private void detectChannels() {
      int counted = 0;
      float lowestRange = Float.MAX_VALUE;

      float range;
      int i;
      for(i = 0; i < this.analogCount; ++i) {
         range = this.analogChannels[i].getUpperGain() + this.analogChannels[i].getLowerGain();
         if(range > 0.0F && range < lowestRange) {
            lowestRange = range;
         }
      }

      // Range is the sum of upper and lower gain. For example, ranges 0.5, 0.6, 0.0 and 9.0 give a
      // lowest positive range of 0.5 and a limit of 8.0. Channels 0 and 1 are counted, while
      // channel 2 (not positive) and channel 3 (above 8.0) are marked. With no positive range,
      // lowestRange stays Float.MAX_VALUE and every channel is marked.
      for(i = 0; i < this.analogCount; ++i) {
         range = this.analogChannels[i].getUpperGain() + this.analogChannels[i].getLowerGain();
         if(range > 0.0F && range < lowestRange * 16.0F) {
            ++counted;
         } else {
            this.selected[i] = true;
         }
      }

      // Stops the calibration and output threads started in step 1 once their gains have been
      // read.
      for(i = 0; i < this.analogCount; ++i) {
         if(this.analogRenderers[i] != null) {
            this.analogRenderers[i].stop(true);
            this.analogRenderers[i] = null;
         }
      }

      for(i = 0; i < this.buttonCount; ++i) {
         if(this.buttonRenderers[i] != null) {
            this.buttonRenderers[i].stop(true);
            this.buttonRenderers[i] = null;
         }
      }

      // With fewer than four usable channels the wizard still goes on, but it warns and appends
      // the count found. For example, the case above appends 2.
      if(counted < 4) {
         PopupManager.getInstance().showWarning(String.valueOf(this.strings.getString("didNotDetect4Channels")) + " " + counted);
      }

   }

   private void resetUnusedChannels() {
      for(int i = 0; i < this.analogCount; ++i) {
         // A pick of -1 matches no index, so an undetected step excludes nothing. For example, 6
         // channels with picks 2, 0, 3 and 5 rebalance channels 1 and 4.
         if(i != this.channel1 && i != this.channel3 && i != this.channel4 && i != this.channel2) {
            this.analogChannels[i].rebalance();
         }
      }

   }
}
