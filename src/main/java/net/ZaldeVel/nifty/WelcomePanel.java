/*
 * Builds a centred overlay panel in its constructor. The overlay holds a logo strip, two
 * side-by-side scrolling text columns with the same notice in English and German, a footer with a
 * small red progress bar, and a row with one button. Each section is created at once through
 * Nifty's creator and builder classes, sized from the host's screen width and height, and attached
 * under the given parent element. The outer panel and the progress bar are kept in fields for
 * later access.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.controls.button.builder.ButtonBuilder;
import de.lessvoid.nifty.controls.dynamic.ImageCreator;
import de.lessvoid.nifty.controls.dynamic.PanelCreator;
import de.lessvoid.nifty.controls.dynamic.TextCreator;
import de.lessvoid.nifty.controls.scrollpanel.builder.ScrollPanelBuilder;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;

import net.ZaldeVel.app.FlightSimulation;

public final class WelcomePanel {

	private Screen screen;
	private Nifty nifty;
	private FlightSimulation host;
	private Element parent;
	/**
	 * Root of the whole overlay; each section below is created as its child.
	 */
	public Element panel;
	/**
	 * Package-visible handle on the red bar, which starts at 5% of the footer width.
	 */
	Element progressBar;

	public WelcomePanel(FlightSimulation host, Element parent) {
		this.host = host;
		this.screen = host.getScreen();
		this.nifty = host.getNifty();
		this.parent = parent;
		// The alias welcome points to this same object, so welcome.host and this.host are one
		// field.
		WelcomePanel welcome = this;

		int w0 = welcome.host.getScreenWidth();
		int h0 = welcome.host.getScreenHeight();
		// The overlay is 90% of the screen, in integer pixels. On a 1920x1080 screen, w is 1728
		// and h is 972.
		int w = w0 * 9 / 10;
		int h = h0 * 9 / 10;
		{
			PanelCreator panelCreator = new PanelCreator();
			panelCreator.setWidth(w + "px");
			panelCreator.setHeight(h + "px");
			// Centres the overlay: (1920 - 1728) / 2 = 96px from the left and (1080 - 972) / 2 =
			// 54px from the top.
			panelCreator.setX((w0 - w) / 2 + "px");
			panelCreator.setY((h0 - h) / 2 + "px");
			panelCreator.setFocusable("false");
			panelCreator.setChildLayout("vertical");
			panelCreator.setBackgroundColor("#000c");
			// The very large render order draws the overlay above sibling elements that have lower
			// values.
			panelCreator.setRenderOrder(100000000);
			welcome.panel = panelCreator.create(welcome.nifty, welcome.screen,
					welcome.parent);
		}

		// Logo
		{
			// A fixed 90px strip across the full width. Child clipping cuts off any part of the
			// logo image that does not fit.
			PanelCreator panelCreator = new PanelCreator();
			panelCreator.setWidth("100%");
			panelCreator.setHeight("90px");
			panelCreator.setFocusable("false");
			panelCreator.setChildLayout("horizontal");
			panelCreator.setChildClip("true");
			Element logoPanel = panelCreator.create(welcome.nifty, welcome.screen,
					welcome.panel);

			ImageCreator imageCreator = new ImageCreator();
			imageCreator.setId("imageLogo");
			imageCreator.setFilename("Logo.jpg");
			imageCreator.setBackgroundColor("#ffff");
			imageCreator.setBackgroundImage("Logo.jpg");
			imageCreator.setImageMode("normal");
			imageCreator.setImageMode("normal");
			imageCreator.create(welcome.nifty, welcome.screen, logoPanel);
		}

		// Text
		{
			PanelCreator panelCreator = new PanelCreator();
			panelCreator.setWidth("100%");
			// The text area gets the height left over for the columns: h - 190, which is 782px
			// when h is 972.
			panelCreator.setHeight((h - 190) + "px");
			panelCreator.setFocusable("false");
			panelCreator.setMarginBottom("10px");
			panelCreator.setMarginTop("10px");
			panelCreator.setMarginLeft("10px");
			panelCreator.setMarginRight("10px");
			panelCreator.setChildLayout("horizontal");
			panelCreator.setChildClip("true");
			Element textPanel = panelCreator.create(welcome.nifty, welcome.screen,
					welcome.panel);
			textPanel.layoutElements();

			// left
			{
				ScrollPanelBuilder spBuilder = new ScrollPanelBuilder("spLeft");
				// Each column is half the overlay width less 40px, so both columns and their
				// margins fit in the horizontal row. At w = 1728, each column is 824px.
				spBuilder.width((w / 2 - 40) + "px");
				// h - 200 keeps the scroll area 10px shorter than its h - 190 container.
				spBuilder.height((h - 200) + "px");
				spBuilder.childLayoutCenter();
				spBuilder.childClip(true);
				// Only vertical scrolling is on. One scroll step and one page both move 18px.
				spBuilder.set("horizontal", "false");
				spBuilder.focusable(false);
				spBuilder.style("base-font");
				spBuilder.set("vertical", "true");
				spBuilder.set("stepSizeY", "18");
				spBuilder.set("pageSizeY", "18");
				spBuilder.marginBottom("10px");
				spBuilder.marginTop("10px");
				spBuilder.marginLeft("10px");
				spBuilder.marginRight("10px");
				Element scrollPanel = spBuilder.build(textPanel);
				scrollPanel.layoutElements();
				// Content has to go into the scroll panel's inner child root, found by this id, to
				// scroll with it.
				Element scrollPanelContent = scrollPanel.findElementById("#nifty-scrollpanel-child-root");

				panelCreator = new PanelCreator();
				panelCreator.setWidth("100%");
				// The content panel is a fixed 800px tall. At h = 972 the visible area is 772px,
				// so the text can scroll by 28px.
				panelCreator.setHeight("800px");
				panelCreator.setStyle("helix-panel");
				panelCreator.setChildLayout("center");
				panelCreator.setBackgroundColor("#0000");
				panelCreator.setX("0px");
				panelCreator.setY("0px");
				panelCreator.setChildClip("true");
				panelCreator.setFocusable("false");
				Element leftPanel = panelCreator.create(welcome.nifty, welcome.screen,
						scrollPanelContent);
				leftPanel.layoutElements();

				// Created with empty text that setText fills below. Wrapping breaks long lines at
				// the column width.
				TextCreator textCreator = new TextCreator("");
				textCreator.setWidth("100%");
				textCreator.setHeight((h - 200) + "px");
				textCreator.setFocusable("false");
				// The font name comes from the shared FontManager instance.
				textCreator.setFont(FontManager.getInstance().getFontName());
				textCreator.setTextHAlign("left");
				textCreator.setVAlign("top");
				textCreator.setWrap(true);
				textCreator.setText("\n"
						+ "WELCOME TO THE DEMO VERSION OF HELI-X 11.0\n"
						+ "\n"
						+ "This version is identical to the full version of HELI-X with the following restrictions:\n"
						+ "- There are only two airports available:\n"
						+ "    - MVA-Almere (SkyBox)\n"
						+ "    - Plane-Flying-Field (Scene3D)\n"
						+ "- There is only one scene available.\n"
						+ "- There are only five models of different types available:\n"
						+ "    - Goblin Kraken (3D-helicopter with flybarless stabilisation system)\n"
						+ "    - AS350B Ecureuil (scale helicopter, rotor diameter: 1.86m)\n"
						+ "    - DJI Phantom (Quadrocopter with 4 flight modes (Position, altitude, sport, acro)\n"
						+ "    - Stearman (classical plane with 3m wing span)\n"
						+ "    - Extra330SC (Shock flyer from Finest Composite)\n"
						+ "- Utilities can not be loaded.\n"
						+ "- Some save functions do not work.\n"
						+ "- From time to time this window appears to remind you that this is only the demo version of HELI-X.\n"
						+ "\n"
						+ "Take some time to test HELI-X. If you like it you can obtain the full version. Details can be found at the home page of HELI-X: http://www.flightsim.example\n"
						+ "\n"
						+ "\n"
						+ "Have fun with HELI-X!\n"
						+ "\n");
				textCreator.create(welcome.nifty, welcome.screen, leftPanel);
			}

			// right
			{
				// Built like the left column, with the same width, height, margins and scroll
				// steps; only the ids, the text and its height differ.
				ScrollPanelBuilder spBuilder = new ScrollPanelBuilder("spRight");
				spBuilder.width((w / 2 - 40) + "px");
				spBuilder.height((h - 200) + "px");
				spBuilder.childLayoutCenter();
				spBuilder.childClip(true);
				spBuilder.set("horizontal", "false");
				spBuilder.focusable(false);
				spBuilder.marginBottom("10px");
				spBuilder.marginTop("10px");
				spBuilder.marginLeft("10px");
				spBuilder.marginRight("10px");
				spBuilder.style("base-font");
				spBuilder.set("vertical", "true");
				spBuilder.set("stepSizeY", "18");
				spBuilder.set("pageSizeY", "18");
				Element scrollPanel = spBuilder.build(textPanel);
				scrollPanel.layoutElements();
				Element scrollPanelContent = scrollPanel.findElementById("#nifty-scrollpanel-child-root");

				panelCreator = new PanelCreator();
				panelCreator.setWidth("100%");
				panelCreator.setHeight("800px");
				panelCreator.setStyle("helix-panel");
				panelCreator.setChildLayout("center");
				panelCreator.setX("0px");
				panelCreator.setY("0px");
				panelCreator.setBackgroundColor("#0000");
				panelCreator.setChildClip("true");
				panelCreator.setFocusable("false");
				Element rightPanel = panelCreator.create(welcome.nifty, welcome.screen,
						scrollPanelContent);
				rightPanel.layoutElements();

				TextCreator textCreator = new TextCreator("");
				textCreator.setWidth("100%");
				// The text height here is 80% of h - 120, truncated. At h = 972 that is (int) (852
				// * 0.8) = 681px.
				textCreator.setHeight(((int) ((h - 120) * 0.8)) + "px");
				textCreator.setFocusable("false");
				textCreator.setFont(FontManager.getInstance().getFontName());
				textCreator.setTextHAlign("left");
				textCreator.setVAlign("top");
				textCreator.setWrap(true);
				textCreator.setText("\n"
						+ "WILLKOMMEN ZUR DEMO-VERSION VON HELI-X 11.0\n"
						+ "\n"
						+ "Diese Version ist identisch mit der Vollversion von HELI-X mit folgenden Einschränkungen:\n"
						+ "- Es können nur zwei Airports verwendet werden:\n"
						+ "    - MVA-Almere (SkyBox)\n"
						+ "    - Plane-Flying-Field (Scene3D)\n"
						+ "- Es kann nur eine Szene verwendet werden.\n"
						+ "- Es sind nur fünf Modelle verfügbar:\n"
						+ "    - Goblin Kraken (3D-Helikopter mit Flybarless-Stabilisierungssystem)\n"
						+ "    - AS350B Ecureuil (Scale-Hubschrauber, Rotordurchmesser: 1.86m)\n"
						+ "    - DJI Phantom (Quadrocopter mit 4 Flugmodi: Position, Höhe, Sport, Akro)\n"
						+ "    - Stearman (klassisches Scale-Flugzeug mit 3m Spannweite)\n"
						+ "    - Extra330SC (Shock-Flyer von Finest Composite)\n"
						+ "- Es können keine Utilities geladen werden.\n"
						+ "- Einige Save-Funktionen funktionieren nicht.\n"
						+ "- Ab und zu erscheint dieser Bildschirm zur Erinnerung, dass es sich um eine Demoversion handelt.\n"
						+ "\n"
						+ "Testen Sie HELI-X in Ruhe, und wenn Ihnen das Programm gefällt, können Sie die Vollversion erwerben. Details dazu gibt es auf der HELI-X-Hompage http://www.flightsim.example\n"
						+ "\n"
						+ "\n"
						+ "Viel Spass mit HELI-X!\n"
						+ "\n");
				textCreator.create(welcome.nifty, welcome.screen, rightPanel);
			}
		}

		// Footer
		{
			// A 30px strip with margins, below the text area, whose only child is the progress
			// bar.
			PanelCreator panelCreator = new PanelCreator();
			panelCreator.setWidth("100%");
			panelCreator.setHeight("30px");
			panelCreator.setFocusable("false");
			panelCreator.setMarginBottom("10px");
			panelCreator.setMarginTop("10px");
			panelCreator.setMarginLeft("10px");
			panelCreator.setMarginRight("10px");
			panelCreator.setChildLayout("horizontal");
			panelCreator.setChildClip("true");
			Element footer = panelCreator.create(welcome.nifty, welcome.screen,
					welcome.panel);
			footer.layoutElements();

			// progress
			{
				// The only panel here given an id, "progress". It is red and starts at 5% of the
				// footer width.
				panelCreator = new PanelCreator("progress");
				panelCreator.setWidth("5%");
				panelCreator.setHeight("10px");
				panelCreator.setFocusable("false");
				panelCreator.setChildLayout("horizontal");
				panelCreator.setBackgroundColor("#c00f");
				panelCreator.setChildClip("true");
				welcome.progressBar = panelCreator.create(welcome.nifty, welcome.screen,
						footer);
			}
		}

		// Button
		{
			// The bottom row, 40px high, holding the single button.
			PanelCreator panelCreator = new PanelCreator();
			panelCreator.setWidth("100%");
			panelCreator.setHeight("40px");
			panelCreator.setFocusable("false");
			panelCreator.setMarginLeft("10px");
			panelCreator.setMarginRight("10px");
			panelCreator.setChildLayout("horizontal");
			panelCreator.setChildClip("true");
			Element buttonPanel = panelCreator.create(welcome.nifty, welcome.screen,
					welcome.panel);
			buttonPanel.layoutElements();

			// The button's size is fixed at 130 by 20 pixels and does not scale with the screen.
			int h1 = 20;
			{

				int w1 = 130;
				// No click handling is set up in this class; the id "buttonOrder" is what
				// identifies the button.
				ButtonBuilder builder = new ButtonBuilder("buttonOrder");
				{
					builder.label("Order");
					builder.width(w1 + "px");
					builder.height(h1 + "px");
					builder.focusable(false);
					// build attaches the button to buttonPanel right away.
					builder.build(buttonPanel);
				}
			}
		}
	}
}
