/*
 * Builds and shows a resizable Nifty popup with the program's license and disclaimer text in
 * German or English, followed by version and graphics-adapter details. The constructor does all
 * the work in order: it registers and creates the popup, builds the window into it, composes the
 * text, fills the window's scroll panel with it, shows the popup through PopupManager2, then
 * subscribes the button and window-close listeners and focuses the OK button. The popup's id from
 * getId2() links creation, showing and closing, and refresh closes the popup by that same id.
 */
package net.ZaldeVel.ui;

import com.jme3.system.JmeVersion;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.ButtonClickedEvent;
import de.lessvoid.nifty.controls.WindowClosedEvent;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.screen.Screen;

import org.lwjgl.Version;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.dialog.ResizablePopupBase;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.locale.Localizer;
import net.ZaldeVel.nifty.PopupManager2;
import net.ZaldeVel.settings.AppSettings2;

/**
 * Sizes and content are fixed at construction; nothing in the class rebuilds the text afterwards.
 */
public final class AboutPopup extends ResizablePopupBase {

	/**
	 * Popup element created from the registered template; the window and its content are built
	 * into it.
	 */
	private Element popup;
	private Screen screen;
	/**
	 * Cached from the application so the subscriptions and the popup creation use the same Nifty
	 * instance and screen.
	 */
	private Nifty nifty;
	FlightSimulation app;
	Localizer settings;
	/**
	 * Listener references are kept in fields, so the instances subscribed in the constructor stay
	 * reachable from the popup.
	 */
	private AboutButtonListener buttonListener;
	private HudCloseListener windowListener;
	/**
	 * Language is read once in the constructor, so switching language later does not change the
	 * text of an already built popup.
	 */
	boolean german;
	boolean closing;

	public AboutPopup(FlightSimulation app) {
		// Each of the six arguments is multiplied by resolutionScale and truncated to int; at a
		// scale of 1.5, for example, 680 becomes 1020, 400 becomes 600, 280 becomes 420 and 150
		// becomes 225.
		super((int) (680 * MainApp.resolutionScale), (int) (400 * MainApp.resolutionScale), (int) (280 * MainApp.resolutionScale),
				(int) (280 * MainApp.resolutionScale), (int) (150 * MainApp.resolutionScale), (int) (150 * MainApp.resolutionScale), "popupAbout");
		this.popup = null;
		this.german = false;
		this.closing = false;
		this.app = app;
		screen = this.app.getScreen();
		nifty = app.getNifty();
		settings = LocalizationManager.getInstance().getLocalizer();
		if (LocalizationManager.getInstance().isGerman()) {
			german = true;
		}
		if (this.popup == null) {
			// The template is registered under the id plus "Builder" and then instantiated under
			// the bare id, which is the id later passed to showPopup and closePopup.
			final PopupBuilder popupBuilder = new PopupBuilder(this.getId2() + "Builder");
			popupBuilder.childLayoutAbsolute();
			popupBuilder.registerPopup(nifty);
			this.popup = nifty.createPopupWithId(this.getId2() + "Builder", this.getId2());
		}
		// The window and its text are built only while the inherited element is still null, so the
		// content is not built twice on the same element.
		if (element == null) {			
			// The window id "windowAbout" is the id that the WindowClosedEvent subscription below
			// listens on.
			ViewWindowBuilder windowBuilder = new ViewWindowBuilder(this, "windowAbout", "About HELI-X");
			element = windowBuilder.build(popup);
		
			// Content must go under the scroll panel's internal child root so that it scrolls; if
			// the window layout has no "scrollpanel", the lookup yields null and building the
			// content fails.
			Element scrollPanelElement = popup.findElementById("scrollpanel");
			Element scrollPanelChild = scrollPanelElement.findElementById("#nifty-scrollpanel-child-root");	

			// Text is assembled by concatenation; both language branches end with the same version
			// and graphics sections.
			String infoText = "";

			if (german){
				infoText += "\nHELI-X Modellflugsimulator. Copyright © 2008-2025 by www.rcsim.example (info@rcsim.example). Alle Rechte vorbehalten.\n\n";
				infoText += "Diese Version von HELI-X ist keine Freeware. Sie können die Demoversion von HELI-X von der Webseite www.rcsim.example und den von dort verlinkten Seiten ";
				infoText += "kostenlos downloaden und testen. Die Vollversion können Sie über die Webseite www.rcsim.example beziehen. In beiden Fällen erwerben Sie lediglich ";
				infoText += "das Recht, HELI-X zum privaten Gebrauch auf Ihren Computern zu verwenden.\n\n";
				infoText += "Es ist NICHT erlaubt, HELI-X für den Download zur Verfügung zu stellen, es zu verteilen, weiterzugeben oder zu verkaufen. Es ist verboten, HELI-X zu ";
				infoText += "vermieten, zu verleasen, zu verändern, zu übersetzen, zu dekompilieren, es zu reverse-engineeren oder hiervon abgeleitete Programme zu erstellen.\n\n";
				infoText += "Das Verwenden der Vollversion von HELI-X ohne Regstrierung bei www.rcsim.example ist illegal. Wenn Sie nicht sicher sind, ob Sie die Version nutzen dürfen, ";
				infoText += "informieren Sie sich per E-Mail bei info@rcsim.example.\n\n";
				infoText += "Wenn Sie an einer kommerziellen Nutzung von HELI-X interessiert sind, nehmen Sie Kontakt mit info@rcsim.example auf.\n\n";
				infoText += "Das Programm basiert auf Java, jMonkeyEngine, Joal, LWJGL, Jdom, der Java Networking Library, Jagatoo, Hial, Gluegen und jSerialComm. Vielen Dank ";
				infoText += "an alle Entwickler dieser grossartigen Projekte. Alle Lizenzen dieser Projekte sind in den entsprechenden Ordnern zu finden.\n\n";
				infoText += "Haftungsausschluss\n\n";
				infoText += "HELI-X und die beiliegende Software, die Files, Daten und anderes Material werden \"wie sie sind\" zur Verfügung gestellt. Es werden keine Garantie-";
				infoText += "Ansprüche von jedweder Form gewährt. Sie erkennen an, dass jede Art von Software (einschliesslich HELI-X) ausgiebig getestet werden muss, bevor man ";
				infoText += "sich auf sie verlassen kann (wenn überhaupt). Sie übernehmen das volle Risiko für Ihre eigene Verwendung dieses Programms. Dieser Haftungsausschluss ist ";
				infoText += "Bestandteil von dieser Lizenz. Die Entwickler von HELI-X lehnen alle Haftungs- und Gewährleistungsansprüche ab, und dies wird durch die Benutzung dieser ";
				infoText += "Software akzeptiert. Diese Haftungsauschlüsse schliessen auch alle Schäden ein, die im Zusammenhang mit HELI-X stehen könnten.\n\n";				
				infoText += "Es wird ausdrücklich darauf hingewiesen, dass das Fliegen von Modellhubschraubern  und modellflugzeugen gefährlich ist. Flugmodelle sind kein Spielzeug.\n\n";				
				infoText += "Viel Spass mit HELI-X!\n\n";
				// Version and adapter details follow the last paragraph's blank line, so they
				// appear as a separate block at the bottom.
				infoText += buildVersionInfo();
				infoText += buildGraphicsInfo();
			} else {
				infoText += "\nHELI-X R/C Flight Simulator. Copyright © 2008-2025 by www.rcsim.example (info@rcsim.example). All rights reserved.\n\n";
				infoText += "This version of HELI-X is not freeware. You can download the demo version of HELI-X from www.rcsim.example and the sites which are linked from this site ";
				infoText += "for testing purposes. The full version of HELI-X can be obtained via www.rcsim.example. For both version, you only obtain the right to use ";
				infoText += "HELI-X privately on your computers.\n\n";
				infoText += "It is NOT allowed to make HELI-X available for download or to distribute or sell it. You may not rent, lease, modify, translate, reverse engineer, ";
				infoText += "decompile, disassemble, or create derivative works based on HELI-X.\n\n";
				infoText += "The usage of HELI-X without registration at www.rcsim.example is not legal. If you are not sure whether you are allowed to use your copy of HELI-X, ask ";
				infoText += "at  info@rcsim.example.\n\n";
				infoText += "If you are interested in a commercial use of HELI-X, please contact info@rcsim.example.\n\n";
				infoText += "This program was built using Java, jMonkeyEngine, Joal, LWJGL, Jdom, the java networking library, Jagatoo, Hial, Gluegen und jSerialComm. Many thanks to ";
				infoText += "all developers involved in these great projects. All licenses for these projects are stored in the particular folder.\n\n";	
				infoText += "Warranty Disclaimers and Liability Limitations\n\n";	
				infoText += "HELI-X, and any and all accompanying software, files, data and materials, are distributed and provided “AS IS” and with no warranties of any kind, whether ";    
				infoText += "express or implied. You acknowledge that good data processing procedure dictates that any program, including HELI-X, must be thoroughly tested with ";      
				infoText += "non-critical data before you rely on it, and you hereby assume the entire risk of using the program. The same is true for flying R/C-helicopters. This is ";    
				infoText += "dangerous, so you do it on your own risk. This disclaimer of warranty constitutes an essential part of this license. Any liability of the developers ";        
				infoText += "of HELI-X will be limited to zero. In addition, in no event shall the developers of HELI-X, or its principals, be liable for any indirect, incidental, ";    
				infoText += "consequential, or punitive damages whatsoever relating to the use of HELI-X.\n\n";    
				infoText += "Note: Flying with model helicopters and planes may be dangerous. R/C models are no toy.\n\n";
				infoText += "Have fun with HELI-X.\n\n";
				infoText += buildVersionInfo();
				infoText += buildGraphicsInfo();
			}
			
	        // The whole composed text is handed to SidePanelBuilder2, which builds its elements
	        // into the scroll panel's child root.
	        final SidePanelBuilder2 panelBuilder2 = new SidePanelBuilder2(this, infoText);
	        panelBuilder2.build(scrollPanelChild);

		}
		// Shown only after the content exists, so the popup never appears empty.
		PopupManager2.getInstance().showPopup(screen, this.getId2(), this);
		// One button listener serves both "aboutButtonYeah" and "aboutButtonOk"; the subscriptions
		// are bound to the current screen.
		buttonListener = new AboutButtonListener(this);
		windowListener = new HudCloseListener(this);
		nifty.subscribe(screen, "aboutButtonYeah",ButtonClickedEvent.class, buttonListener);
		nifty.subscribe(screen, "aboutButtonOk",ButtonClickedEvent.class, buttonListener);
		nifty.subscribe(screen, "windowAbout", WindowClosedEvent.class, windowListener);
		// Focus is requested later rather than immediately, so the OK button can be focused once
		// the popup is on screen.
		this.focusButtonLater("aboutButtonOk");
	}

	@Override
	public final void refresh(){
		PopupManager2.getInstance().closePopup(this.getId2());
	}
    
	/**
	 * Static because it reads only global sources: fixed literals, the AppSettings2 singleton, the
	 * LWJGL and jME version constants, and the JVM's "java.version" property; each entry is one
	 * "label: value" line ending in a newline.
	 */
	private static String buildVersionInfo(){    

		// The first entry is a fixed literal, not read from settings.
		String infoText = "HELI-X: 11.0.2675\n";
		
		// Library and resource revisions come from AppSettings2 at the time the popup is built.
		infoText += "HELI-X - Lib: " + AppSettings2.getInstance().getLibRevision() + "\n";
		infoText += "HELI-X - Resources: " + AppSettings2.getInstance().getRessourcesRevision() + "\n";
		infoText += "LWJGL: " + Version.getVersion() + "\n";
		infoText += "com.jme3.system.JmeVersion " + JmeVersion.FULL_NAME + "\n";
		infoText += "Java " + System.getProperty("java.version") + "\n";
        
        // A fixed literal, not queried from the native library at run time.
        final String jeMallocVersion = "5.2.1-0-gea6b3e973b477b8061e0076bb257dbd7f3faa756";
        infoText += "JEmalloc: " + jeMallocVersion + "\n";
        
        return infoText;
	}
	
    /**
     * An instance method because it needs the application's renderer; it prints the renderer's
     * capability set with its default toString.
     */
    private String buildGraphicsInfo() {
    	final StringBuilder buf = new StringBuilder();

    	// The leading newline follows the version block's final newline, leaving a blank line
    	// between the two sections.
    	buf.append("\nGraphics adapter:\n");
    	buf.append(app.getRenderer().getCaps().toString()).append("\n");
    	
    	return buf.toString();
    }
}
