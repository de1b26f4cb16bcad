/*
 * Builds and drives the chat popup on a Nifty screen: a window holding a scrolling, wrapping text
 * area, an input row, and a footer with a show-on-changes checkbox, a send button and a resize
 * handle. ChatManager owns the history and pushes the full transcript through appendMessage, which
 * replaces the shown text and scrolls to the bottom. sendMessage goes the other way: it stores the
 * typed line through ChatManager and passes it to MultiplayerManager. onResized resets the layout
 * constraints and asks ChatManager to redraw so the text rewraps, and onPointer turns pointer
 * deltas into a new size.
 */
package net.ZaldeVel.chat;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.controls.CheckBox;
import de.lessvoid.nifty.controls.ScrollPanel;
import de.lessvoid.nifty.controls.TextField;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import de.lessvoid.nifty.controls.checkbox.builder.CheckboxBuilder;
import de.lessvoid.nifty.controls.dynamic.PanelCreator;
import de.lessvoid.nifty.controls.dynamic.TextCreator;
import de.lessvoid.nifty.controls.scrollpanel.builder.ScrollPanelBuilder;
import de.lessvoid.nifty.controls.textfield.builder.TextFieldBuilder;
import de.lessvoid.nifty.controls.window.builder.WindowBuilder;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.screen.Screen;
import de.lessvoid.nifty.tools.SizeValue;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.dialog.ResizablePopupBase;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.NiftyTheme;
import net.ZaldeVel.app.FlightSimulation;

public final class ChatWindow extends ResizablePopupBase {

	private Nifty nifty = null;
	private Screen screen = null;
	private Element scrollPanel = null;
	private Element panel = null;
	private Element textElement = null;
	private Element scrollChild = null;
	TextField inputField = null;
	private String channel = null;
	private int lineLimit = 20;
	private FlightSimulation client = null;
	private ChatEntry[] messages = null;
	private int cursor = 0;
	private WindowCloseListener closeListener;

	public ChatWindow(String channel, FlightSimulation client, int originX, int originY, int initWidth, int initHeight) {
		// Each fixed pixel value passed to the base is multiplied by MainApp.resolutionScale and
		// truncated to int; at a scale of 1.5 the 200 becomes 300.
		super(initWidth, initHeight, (int) (200 * MainApp.resolutionScale), (int) (1200 * MainApp.resolutionScale), (int) (100 * MainApp.resolutionScale), (int) (800 * MainApp.resolutionScale),
				client.getRootElement().getId());

		this.client = client;
		this.channel = channel;
		this.screen = client.getScreen();
		this.nifty = client.getNifty();
		this.messages = new ChatEntry[this.lineLimit];
		for (int i = 0; i < this.lineLimit; i++) {
			this.messages[i] = new ChatEntry();
		}

		// The widget tree is built only when the base holds no element yet; the input-field lookup
		// and the close subscription below run either way.
		if (this.element == null) {

			// create parent window (panel)
			WindowBuilder parentWindow = new WindowBuilder("chat_drag", LocalizationManager.getInstance().getBundle().getString("chatWindow"));
			// revert and drop are turned off for the window's drag behaviour, and hideOnClose
			// makes closing hide the window rather than remove it.
			parentWindow.set("revert", "false");
			parentWindow.set("drop", "false");
			parentWindow.height(this.height + "px");
			parentWindow.width(this.width + "px");
			parentWindow.x(originX + "px");
			parentWindow.y(originY + "px");
			parentWindow.set("hideOnClose", "true");
			parentWindow.backgroundColor("#666");
			// Children stack top to bottom in creation order: the scroll area, then the input row,
			// then the footer.
			parentWindow.childLayoutVertical();
			parentWindow.focusable(false);
			// Attached under the client's root element, whose id was also passed to the base
			// constructor.
			this.element = parentWindow.build(this.client.getRootElement());

			// create panel within parent
			ScrollPanelBuilder scrollpanelBuilder = new ScrollPanelBuilder("chat_");
			scrollpanelBuilder.width("100%");
			// The arithmetic runs before the concatenation: with height 300 and scale 1 this gives
			// "240.0px", keeping 60 scaled px for the rows below.
			scrollpanelBuilder.height(this.height - 60 * MainApp.resolutionScale + "px");
			scrollpanelBuilder.childLayoutCenter();
			scrollpanelBuilder.childClip(true);
			scrollpanelBuilder.set("horizontal", "false");
			scrollpanelBuilder.font(FontManager.getInstance().getFontName());
			scrollpanelBuilder.focusable(false);
			scrollpanelBuilder.style("base-font");
			scrollpanelBuilder.set("vertical", "true");
			scrollpanelBuilder.set("stepSizeY", "18");

			this.scrollPanel = scrollpanelBuilder.build(this.element);
			this.scrollPanel.layoutElements();
			// This is the scroll panel's internal content root; the panel created below goes
			// inside it, so it is the part that scrolls.
			this.scrollChild = this.scrollPanel.findElementById("#nifty-scrollpanel-child-root");

			// create panel
			PanelCreator panelCreator = new PanelCreator();
			panelCreator.setWidth("100%");
			// The content panel has a fixed height of 1000 scaled px ("1000.0px" at scale 1), and
			// the text element inside it is bottom-aligned.
			panelCreator.setHeight(1000f * MainApp.resolutionScale + "px");
			panelCreator.setChildLayout("center");
			panelCreator.setX(0 * MainApp.resolutionScale + "px");
			panelCreator.setY(0 * MainApp.resolutionScale + "px");
			panelCreator.setChildClip("true");
			panelCreator.setFocusable("true");

			this.panel = panelCreator.create(this.nifty, this.screen, this.scrollChild);
			this.panel.layoutElements();

			TextCreator textCreator = new TextCreator("chat_TextField");
			textCreator.setWidth("100%");
			textCreator.setHeight("100%");
			textCreator.setFocusable("true");
			textCreator.setStyle("base-font");
			textCreator.setTextHAlign("left");
			textCreator.setVAlign("bottom");
			textCreator.setVisibleToMouse("true");
			textCreator.setWrap(true);
			textCreator.setColor(NiftyTheme.whiteHex);

			// The TextRenderer of this element receives the transcript in appendMessage.
			this.textElement = textCreator.create(this.nifty, this.screen, this.panel);

			PanelCreator headerPanelCreator = new PanelCreator();
			headerPanelCreator.setWidth("100%");
			headerPanelCreator.setHeight(20f * MainApp.resolutionScale + "px");
			headerPanelCreator.setStyle("helix-panel");
			headerPanelCreator.setChildLayout("center");
			headerPanelCreator.setFocusable("false");

			// headerPanel holds the text input; because it is created after the scroll panel, it
			// sits below it.
			Element headerPanel = headerPanelCreator.create(this.nifty, this.screen, this.element);

			PanelCreator footerPanelCreator = new PanelCreator();
			footerPanelCreator.setWidth("100%");
			footerPanelCreator.setHeight(20f * MainApp.resolutionScale + "px");
			footerPanelCreator.setStyle("helix-panel");
			footerPanelCreator.setChildLayout("horizontal");
			footerPanelCreator.setFocusable("false");

			Element footerPanel = footerPanelCreator.create(this.nifty, this.screen, this.element);

			PanelCreator checkboxPanelCreator = new PanelCreator();
			// The footer splits its width 60/30/10 among the checkbox row, the send button and the
			// resize handle.
			checkboxPanelCreator.setWidth("60%");
			checkboxPanelCreator.setHeight("100%");
			checkboxPanelCreator.setStyle("helix-panel");
			checkboxPanelCreator.setChildLayout("horizontal");
			checkboxPanelCreator.setFocusable("false");

			Element checkboxPanel = checkboxPanelCreator.create(this.nifty, this.screen, footerPanel);

			PanelCreator buttonPanelCreator = new PanelCreator();
			buttonPanelCreator.setWidth("30%");
			buttonPanelCreator.setHeight("100%");
			buttonPanelCreator.setChildLayout("horizontal");
			buttonPanelCreator.setFocusable("false");
			buttonPanelCreator.setStyle("base-font");

			Element buttonPanel = buttonPanelCreator.create(this.nifty, this.screen, footerPanel);

			PanelCreator resizePanelCreator = new PanelCreator("resizePanel");
			resizePanelCreator.setWidth("10%");
			resizePanelCreator.setHeight("100%");
			resizePanelCreator.setChildLayout("horizontal");
			resizePanelCreator.setFocusable("false");
			resizePanelCreator.setVisibleToMouse("true");
			// Clicks and releases on this handle call the named interact methods through Nifty.
			resizePanelCreator.setInteractOnClick("onResizeChatClick()");
			resizePanelCreator.setInteractOnRelease("onResizeChatRelease()");
			resizePanelCreator.create(this.nifty, this.screen, footerPanel);

			// create send button in button panel
			ButtonBuilder buttonSend = new ButtonBuilder("buttonS1");
			buttonSend.label(LocalizationManager.getInstance().getBundle().getString("buttonSend"));
			buttonSend.width("100%");
			buttonSend.height("100%");
			buttonSend.focusable(false);
			buttonSend.build(buttonPanel);

			// create checkbox in checkbox panel
			CheckboxBuilder showOnChangesCheckbox = new CheckboxBuilder("chat_checkbox");
			showOnChangesCheckbox.height(20f * MainApp.resolutionScale + "px");
			showOnChangesCheckbox.width(20f * MainApp.resolutionScale + "px");
			showOnChangesCheckbox.font(FontManager.getInstance().getFontName());
			showOnChangesCheckbox.focusable(false);
			showOnChangesCheckbox.valignBottom();
			showOnChangesCheckbox.build(checkboxPanel);

			TextCreator textCreator2 = new TextCreator("chat_cbt");
			textCreator2.setWidth("80%");
			textCreator2.setHeight("100%");
			textCreator2.setFocusable("true");
			textCreator2.setStyle("base-font");
			textCreator2.setColor(NiftyTheme.whiteHex);
			textCreator2.setText(LocalizationManager.getInstance().getBundle().getString("showOnChanges"));
			textCreator2.setTextHAlign("left");

			textCreator2.create(this.nifty, this.screen, checkboxPanel);

			// create text input
			TextFieldBuilder inputField = new TextFieldBuilder("chat_inputfield");
			inputField.set("height", "100%");
			inputField.set("width", "100%");
			inputField.set("font", FontManager.getInstance().getFontName());

			inputField.build(headerPanel);

		}

		// Looked up by id on the screen, so the field is set whether or not this constructor built
		// the tree.
		this.inputField = this.screen.findNiftyControl("chat_inputfield", TextField.class);

		// subscribe to window close event

		this.closeListener = new WindowCloseListener(this);
		// Close events of the chat_drag window go to WindowCloseListener, which may hide the chat
		// through ChatManager.
		this.nifty.subscribe(this.screen, "chat_drag", WindowClosedEvent.class, this.closeListener);

	}

	/**
	 * Fetches the control by id on each call.
	 */
	private boolean isCheckboxChecked() {
		CheckBox checkbox = this.screen.findNiftyControl("chat_checkbox", CheckBox.class);
		if (checkbox.isChecked()) {
			return true;
		} else {
			return false;
		}
	}

	public final void sendMessage() {
		// The field is cleared before the empty check, so whitespace-only input is discarded
		// without being stored or sent.
		String message = this.inputField.getDisplayedText().trim();
		this.inputField.setText("");
		if (message.length() > 0) {
			// The line is stored through the shared manager, which redraws this window, and then
			// passed to MultiplayerManager.sendChat.
			ChatManager.getInstance().addRemoteMessage(this.channel, message);
			MultiplayerManager.getInstance().sendChat(message);
		}
	}

	/**
	 * Replaces the shown text with the whole transcript built by ChatManager; an empty string
	 * leaves the view as it was.
	 */
	public final void appendMessage(String text) {
		if (text.length() > 0) {
			// drop the trailing newline
			this.textElement.getRenderer(TextRenderer.class).setText(text.substring(0, text.length() - 1));
			// The text width is set to the parent's width minus 4 and the layout reset, so
			// wrapping is recomputed; a 400 px parent gives 396 px.
			this.textElement.setWidth(Integer.valueOf(this.textElement.getParent().getWidth() - 4));
			this.textElement.resetLayout();
			int viewHeight = this.scrollPanel.getNiftyControl(ScrollPanel.class).getHeight();
			// Scrolls to a position far past the view height (view height plus 10000), so the
			// newest line at the bottom is shown.
			this.scrollPanel.getNiftyControl(ScrollPanel.class).setVerticalPos(viewHeight + 10000);
			this.scrollPanel.getNiftyControl(ScrollPanel.class).setFocusable(true);
			// When the show-on-changes box is checked, any new text brings the window up.
			if (this.isCheckboxChecked() == true) {
				this.show();
			}
		}
	}

	/**
	 * getWidth4 and getHeight4 report the base class's current width and height as floats;
	 * ChatManager exposes them.
	 */
	@Override
	public final float getWidth4() {
		return (float) this.width;
	}

	@Override
	public final float getHeight4() {
		return (float) this.height;
	}

	/**
	 * Constraints are reset before the redraw so appendMessage measures the new parent width; the
	 * scroll height keeps the same 60 scaled px offset used at build time.
	 */
	@Override
	protected void onResized() {
		this.scrollPanel.setConstraintWidth(new de.lessvoid.nifty.tools.SizeValue("100%"));
		this.textElement.setConstraintWidth(new de.lessvoid.nifty.tools.SizeValue("100%"));

		this.scrollPanel.setConstraintHeight(new SizeValue(height - 60 * MainApp.resolutionScale + "px"));
		ChatManager.getInstance().refreshText();
	}

	@Override
	public void refresh() {
	}

	/**
	 * Sizes the window from its current size plus the pointer deltas: a 400 by 300 window with x
	 * 10 and y -20 asks for 410 by 280.
	 */
	@Override
	public void onPointer(float x, float y) {
		newSize(0, 0, (int) (element.getWidth() + x), (int) (element.getHeight() + y));
	}

}
