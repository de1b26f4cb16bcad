package net.ZaldeVel.nifty;

/**
 * One entry of a popup menu; submenu is null for an entry without one.
 */
public final class MenuItem {

   public String text;
   public boolean enabled;
   public boolean hasSubmenu;
   public ScreenController2 submenu;
   public boolean checked;
   public boolean checkable;
}
