/*
 * Plain holder for one news item's date, text and link, filled in by the news manager.
 */
package net.ZaldeVel.settings;

public final class NewsEntry
{
    public int year;
    public int month;
    public int day;
    public String text;
    public String url;
    private NewsManager manager;
    
    public NewsEntry(final NewsManager manager) {
        this.manager = manager;
    }
}
