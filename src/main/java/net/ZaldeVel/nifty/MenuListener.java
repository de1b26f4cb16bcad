/*
 * Callbacks a menu fires with an item's index when it is clicked, checked or unchecked.
 */
package net.ZaldeVel.nifty;

public interface MenuListener {

   void itemClicked(int id);

   void itemChecked(int id);

   void itemUnchecked(int id);
}
