/*
 * Orders news entries newest first by comparing year, then month, then day in turn. It returns 1
 * when the second entry is later, so for entries dated 5-3-10 and 5-4-1 the second sorts ahead.
 * Any non-NewsEntry argument fails the cast with a ClassCastException.
 */
package net.ZaldeVel.settings;

import java.util.Comparator;

final class NewsEntryComparator implements Comparator
{
    private NewsManager manager;
    
    NewsEntryComparator(final NewsManager manager) {
        this.manager = manager;
    }
    
    @Override
    public final int compare(final Object o1, final Object o2) {
        final NewsEntry obj1 = (NewsEntry)o1;
        final NewsEntry obj2 = (NewsEntry)o2;
        if (obj2.year > obj1.year) {
            return 1;
        }
        if (obj2.year < obj1.year) {
            return -1;
        }
        if (obj2.month > obj1.month) {
            return 1;
        }
        if (obj2.month < obj1.month) {
            return -1;
        }
        if (obj2.day > obj1.day) {
            return 1;
        }
        if (obj2.day < obj1.day) {
            return -1;
        }
        return 0;
    }
}
