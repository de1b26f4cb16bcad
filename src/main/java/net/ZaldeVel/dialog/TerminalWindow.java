/*
 * Builds and runs a resizable, scrollable terminal window in the Nifty GUI, attached to the
 * simulation host's root element. The constructor creates the window, then a scroll panel, then a
 * fixed-height content panel holding one wrapped text element, then a footer with a clickable
 * resize strip, and finally subscribes a close listener for the window id "terminal". backspace
 * rewrites the shown text and scrolls to the end. The base class keeps width and height, and
 * onPointer and onResized use those values to resize the window and re-fit its children.
 */
package net.ZaldeVel.dialog;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.controls.ScrollPanel;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.controls.dynamic.PanelCreator;
import de.lessvoid.nifty.controls.dynamic.TextCreator;
import de.lessvoid.nifty.controls.scrollpanel.builder.ScrollPanelBuilder;
import de.lessvoid.nifty.controls.window.builder.WindowBuilder;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.screen.Screen;
import de.lessvoid.nifty.tools.SizeValue;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.nifty.ConsoleLog;
import net.ZaldeVel.nifty.FontManager;
import net.ZaldeVel.nifty.NiftyTheme;
import net.ZaldeVel.app.FlightSimulation;

public final class TerminalWindow extends ResizablePopupBase {
    /**
     * Capacity of the lines array, which the constructor allocates with this size.
     */
    private int lineLimit = 50;
    private Screen screen;
    private Nifty nifty;
    /**
     * Internal child root of the scroll panel and parent of the content panel.
     */
    private Element scrollChildRoot;
    /**
     * The single text element that shows the terminal content.
     */
    private Element textElement;
    private Element contentPanel;
    private FlightSimulation host;
    /**
     * Scroll panel element whose control backspace uses to scroll to the bottom.
     */
    private Element scrollPanel;
    private String[] lines;
    private int lineCount = 0;
    /**
     * Subscriber registered in the constructor for this window's close event.
     */
    private WindowClosedSubscriber3 closeListener;

    public TerminalWindow(FlightSimulation host, int posX, int posY, int initialWidth, int initialHeight) {
        // The base class gets the initial size, four values scaled by the resolution scale (200,
        // 1200, 100 and 800 at scale 1) and the id of the host's root element.
        super(initialWidth, initialHeight, (int)(200.0F * MainApp.resolutionScale), (int)(1200.0F * MainApp.resolutionScale), (int)(100.0F * MainApp.resolutionScale), (int)(800.0F * MainApp.resolutionScale), host.getRootElement().getId());
        this.host = host;
        this.screen = host.getScreen();
        this.nifty = host.getNifty();
        this.lines = new String[this.lineLimit];
        PanelCreator panelCreator;
        PanelCreator footerCreator;
        // Widgets are built only when the base class has no element yet; the close subscription
        // below runs in either case.
        if (this.element == null) {
            WindowBuilder windowBuilder;
            (windowBuilder = new WindowBuilder("terminal", LocalizationManager.getInstance().getBundle().getText("terminal"))).set("revert", "false");
            windowBuilder.set("drop", "false");
            windowBuilder.height(this.height + "px");
            windowBuilder.width(this.width + "px");
            windowBuilder.x(posX + "px");
            windowBuilder.y(posY + "px");
            // With hideOnClose, closing hides the window instead of removing it, so the same
            // element can be shown again.
            windowBuilder.set("hideOnClose", "true");
            windowBuilder.backgroundColor("#666a");
            windowBuilder.childLayoutVertical();
            windowBuilder.focusable(false);
            // The window has to exist first, because the scroll panel and the footer are built
            // into it.
            this.element = windowBuilder.build(this.host.getRootElement());
            ScrollPanelBuilder scrollBuilder;
            (scrollBuilder = new ScrollPanelBuilder("terminal_")).width("100%");
            // Leaves 40 scaled pixels of the window height for the rest of the window, footer
            // included; with height 400 at scale 1 the string is "360.0px".
            scrollBuilder.height(this.height - 40.0F * MainApp.resolutionScale + "px");
            scrollBuilder.childLayoutCenter();
            scrollBuilder.childClip(true);
            scrollBuilder.set("horizontal", "false");
            scrollBuilder.font(FontManager.getInstance().getFontName());
            scrollBuilder.focusable(false);
            scrollBuilder.style("base-font");
            scrollBuilder.set("vertical", "true");
            scrollBuilder.set("stepSizeY", 18.0F * MainApp.resolutionScale + "");
            this.scrollPanel = scrollBuilder.build(this.element);
            // Lays out the new scroll panel before its internal child root is looked up and
            // filled.
            this.scrollPanel.layoutElements();
            // Content goes into this internal child root rather than into the scroll panel
            // element, so that it scrolls.
            this.scrollChildRoot = this.scrollPanel.findElementById("#nifty-scrollpanel-child-root");
            (panelCreator = new PanelCreator()).setWidth("100%");
            // Fixed content height of 1000 pixels; the text inside it is aligned to the bottom.
            panelCreator.setHeight("1000px");
            panelCreator.setChildLayout("center");
            panelCreator.setX("0px");
            panelCreator.setY("0px");
            panelCreator.setChildClip("true");
            panelCreator.setFocusable("true");
            this.contentPanel = panelCreator.create(this.nifty, this.screen, this.scrollChildRoot);
            this.contentPanel.layoutElements();
            TextCreator textCreator;
            (textCreator = new TextCreator("")).setWidth("100%");
            textCreator.setHeight("100%");
            textCreator.setFocusable("true");
            textCreator.setStyle("base-font");
            textCreator.setTextHAlign("left");
            // Bottom alignment keeps the text against the lower edge of the 1000-pixel content
            // panel.
            textCreator.setVAlign("bottom");
            textCreator.setVisibleToMouse("true");
            // Wrapping depends on the element's width, which backspace resets from the parent's
            // width.
            textCreator.setWrap(true);
            textCreator.setColor(NiftyTheme.whiteHex);
            this.textElement = textCreator.create(this.nifty, this.screen, this.contentPanel);
            (footerCreator = new PanelCreator()).setWidth("100%");
            footerCreator.setHeight(20.0F * MainApp.resolutionScale + "px");
            footerCreator.setStyle("helix-panel");
            footerCreator.setChildLayout("horizontal");
            footerCreator.setFocusable("false");
            // The footer is a horizontal strip split 60%, 30% and 10%; only the last part is
            // visible to the mouse.
            Element footer = footerCreator.create(this.nifty, this.screen, this.element);
            (panelCreator = new PanelCreator()).setWidth("60%");
            panelCreator.setHeight("100%");
            panelCreator.setStyle("helix-panel");
            panelCreator.setChildLayout("horizontal");
            panelCreator.setFocusable("false");
            panelCreator.create(this.nifty, this.screen, footer);
            (panelCreator = new PanelCreator()).setWidth("30%");
            panelCreator.setHeight("100%");
            panelCreator.setChildLayout("horizontal");
            panelCreator.setFocusable("false");
            panelCreator.setStyle("base-font");
            panelCreator.create(this.nifty, this.screen, footer);
            (panelCreator = new PanelCreator("resizePanel")).setWidth("10%");
            panelCreator.setHeight("100%");
            panelCreator.setChildLayout("horizontal");
            panelCreator.setFocusable("false");
            panelCreator.setVisibleToMouse("true");
            // Clicking and releasing on the resize strip call the screen controller methods
            // onResizeTerminalClick() and onResizeTerminalRelease().
            panelCreator.setInteractOnClick("onResizeTerminalClick()");
            panelCreator.setInteractOnRelease("onResizeTerminalRelease()");
            panelCreator.create(this.nifty, this.screen, footer);
        }

        this.closeListener = new WindowClosedSubscriber3(this);
        // Listens for close events on the id "terminal", the same id given to the window builder
        // above.
        this.nifty.subscribe(this.screen, "terminal", WindowClosedEvent.class, this.closeListener);
    }

    // Shows the text without its last character and scrolls to the bottom.
    public final void backspace(String text) {
        // Empty text is ignored, so substring never gets an end index of -1.
        if (text.length() > 0) {
            this.textElement.getRenderer(TextRenderer.class).setText(text.substring(0, text.length() - 1));
            // The width is set to the parent's width minus 4 pixels before resetLayout, so the
            // wrapped text is measured against the content panel.
            this.textElement.setWidth(this.textElement.getParent().getWidth() - 4);
            this.textElement.resetLayout();
            int height = this.scrollPanel.getNiftyControl(ScrollPanel.class).getHeight();
            // The position asked for is the control's height plus 10000, for example 10300 for a
            // 300-pixel panel, which lies well past the content.
            this.scrollPanel.getNiftyControl(ScrollPanel.class).setVerticalPos(height + 10000);
            this.scrollPanel.getNiftyControl(ScrollPanel.class).setFocusable(true);
        }

    }

    /**
     * Reports the width kept by the base class, as a float.
     */
    @Override
    public final float getWidth4() {
        return (float)this.width;
    }

    /**
     * Reports the height kept by the base class, as a float.
     */
    @Override
    public final float getHeight4() {
        return (float)this.height;
    }

    /**
     * Reapplies the full-width constraints and works out the scroll height with the same
     * 40-scaled-pixel reserve as the constructor, then asks the console log to refresh.
     */
    @Override
    protected final void onResized() {
        this.scrollPanel.setConstraintWidth(new SizeValue("100%"));
        this.textElement.setConstraintWidth(new SizeValue("100%"));
        this.scrollPanel.setConstraintHeight(new SizeValue(this.height - 40.0F * MainApp.resolutionScale + "px"));
        ConsoleLog.getInstance().refresh();
    }

    /**
     * Adds the pointer delta to the element's current size; for example width 400 with dx 12.7
     * gives 412, because the cast truncates.
     */
    @Override
    public final void onPointer(float dx, float dy) {
        this.newSize(0, 0, (int)((float)this.element.getWidth() + dx), (int)((float)this.element.getHeight() + dy));
    }

    /**
     * Does nothing for this window.
     */
    @Override
    public final void refresh() {
    }
}
