/*
 * Keeps one news configuration backed by NewsSettings.xml in the application path and turns its
 * NewsEntry elements into a sorted list. The constructor first reads the stored Year, Month and
 * Day, then fetches a remote XML news document. If that document's date is strictly later, the
 * fetched document is passed to setDocument, saved, and hasNewerNews is set. getEntries parses the
 * current root once, picks localised text and links, sorts newest first and caches the result.
 */
package net.ZaldeVel.settings;

import java.net.URL;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.g.Paths;
import net.ZaldeVel.locale.LocalizationManager;
import net.ZaldeVel.math.FileUtil;
import net.ZaldeVel.nifty.ConsoleLog;

import org.jdom2.Document;
import org.jdom2.Element;
import org.jdom2.input.SAXBuilder;

public final class NewsManager extends XmlConfig {

    /**
     * Date of the last accepted news, read from the stored settings; a fetched document must be
     * strictly later than this to replace it.
     */
    private int minYear;
    private int minMonth;
    private int minDay;
    /**
     * Fallbacks used when the stored settings have no Year, Month or Day value.
     */
    private final int defaultYear = 2014;
    private final int defaultMonth = 2;
    private final int defaultDay = 1;
    /**
     * Stays null until the first getEntries call, which fills it; the filled list is returned as
     * is on every later call.
     */
    private Vector entries = null;
    private static NewsManager instance = null;
    /**
     * Set to true only when the constructor accepted and saved a newer fetched document.
     */
    private boolean hasNewerNews = false;

    private NewsManager(final FlightSimulation flightSim) {
        super(Paths.getApplicationPath() + "NewsSettings.xml");
        // The minimum date must be loaded before fetchNewerNews runs, because the comparison reads
        // these fields.
        this.minYear = this.getInt("Year", false, this.defaultYear);
        this.minMonth = this.getInt("Month", false, this.defaultMonth);
        this.minDay = this.getInt("Day", false, this.defaultDay);
        if (this.fetchNewerNews(flightSim)) {
            this.save();
            this.hasNewerNews = true;
        }
    }

    /**
     * Downloads and parses the remote news document and returns true only if it parsed, carries
     * numeric Year, Month and Day, and is later than the stored minimum. Any network or parse
     * failure returns false and leaves the current document untouched.
     */
    private boolean fetchNewerNews(final FlightSimulation flightSim) {
        Document d;
        try {
            String checkString = flightSim.getCheckString().trim();
            checkString = FileUtil.sanitize(checkString);
            FileUtil.encodeSpaces(checkString);
            final SAXBuilder b = new SAXBuilder();
            // the feed comes from the network, so external entities are not resolved
            b.setFeature("http://xml.org/sax/features/external-general-entities", false);
            b.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            d = b.build(new URL("https://updates.example/news.php"));
        }
        catch (Exception ex) {
            return false;
        }
        int year;
        int month;
        int day;
        try {
            // A missing Year, Month or Day child makes getChild return null and getValue throw,
            // and a non-numeric value fails parseInt; either way the catch below returns false.
            final Element root = d.getRootElement();
            final Element eYear = root.getChild("Year");
            year = Integer.parseInt(eYear.getValue().trim());
            final Element eMonth = root.getChild("Month");
            month = Integer.parseInt(eMonth.getValue().trim());
            final Element eDay = root.getChild("Day");
            day = Integer.parseInt(eDay.getValue().trim());
        }
        catch (Exception ex2) {
            return false;
        }
        boolean newer;
        // Example with a stored minimum of 5-3-10: fetched 4-12-31 is older by year, 5-2-20 is
        // older by month, and 5-3-10 is not newer because the day is not greater. 5-3-11, 5-4-1
        // and 6-1-1 are all newer.
        if (year < this.minYear) {
            newer = false;
        }
        else if (year <= this.minYear) {
            if (month < this.minMonth) {
                newer = false;
            }
            else if (month <= this.minMonth && day <= this.minDay) {
                newer = false;
            }
            else {
                newer = true;
            }
        }
        else {
            newer = true;
        }
        if (!newer) {
            return false;
        }
        // Only a document already known to be newer replaces the loaded one, so a failed or stale
        // fetch never overwrites the stored news.
        this.setDocument(d);
        return true;
    }

    /**
     * Lazily creates the single instance; the flightSim argument is used only by the first call,
     * and later calls return the existing instance whatever they pass.
     */
    public static NewsManager getInstance(final FlightSimulation flightSim) {
        if (NewsManager.instance == null) {
            NewsManager.instance = new NewsManager(flightSim);
        }
        return NewsManager.instance;
    }

    /**
     * Builds the list on the first call from the NewsEntry children of the current root, then
     * returns the same cached Vector each time. Changes to the document after that first call are
     * not reflected.
     */
    public final Vector getEntries() {
        if (this.entries == null) {
            this.entries = new Vector();
            final List l = this.root.getChildren("NewsEntry");
            final Iterator iter = l.iterator();
            while (iter.hasNext()) {
                final Element c = (Element) iter.next();
                final NewsEntry entry = new NewsEntry(this);
                // Year, Month, Day and Text are required: a missing child throws and the outer
                // catch logs a line and skips just this entry. The numbers are not trimmed here,
                // so a value with surrounding whitespace also makes parseInt throw.
                try {
                    final Element y = c.getChild("Year");
                    entry.year = Integer.parseInt(y.getValue());
                    final Element m = c.getChild("Month");
                    entry.month = Integer.parseInt(m.getValue());
                    final Element d = c.getChild("Day");
                    entry.day = Integer.parseInt(d.getValue());
                    final Element e = c.getChild("Text");
                    entry.text = new String(e.getValue());
                    // A localised text replaces the default only when its element exists; a
                    // missing GermanText or FrenchText throws inside the inner try, which keeps
                    // the default. If both language checks are true, the French text wins because
                    // it is applied last.
                    if (LocalizationManager.getInstance().isGerman()) {
                        try {
                            final Element german = c.getChild("GermanText");
                            entry.text = german.getValue();
                        }
                        catch (Exception ex) {}
                    }
                    if (LocalizationManager.getInstance().isFrench()) {
                        try {
                            final Element france = c.getChild("FrenchText");
                            entry.text = france.getValue();
                        }
                        catch (Exception ex2) {}
                    }
                    // The link defaults to an empty string. Without a WWW child, the outer try is
                    // left before the localised links are tried, so the link stays empty.
                    entry.url = "";
                    try {
                        final Element url = c.getChild("WWW");
                        entry.url = url.getValue();
                        if (LocalizationManager.getInstance().isGerman()) {
                            try {
                                final Element german2 = c.getChild("GermanWWW");
                                entry.url = german2.getValue();
                            }
                            catch (Exception ex3) {}
                        }
                        if (LocalizationManager.getInstance().isFrench()) {
                            try {
                                final Element france2 = c.getChild("FrenchWWW");
                                entry.url = france2.getValue();
                            }
                            catch (Exception ex4) {}
                        }
                    }
                    catch (Exception ex5) {}
                    this.entries.add(entry);
                }
                catch (Exception ex6) {
                    ConsoleLog.getInstance().addLine("Problems parsing news");
                }
            }
            // Sorting after all entries are parsed puts the newest entry first, as defined by
            // NewsEntryComparator.
            Collections.sort(this.entries, new NewsEntryComparator(this));
        }
        return this.entries;
    }
}
