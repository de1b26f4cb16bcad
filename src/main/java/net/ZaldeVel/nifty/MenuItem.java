package net.ZaldeVel.nifty;

/**
 * One entry of a popup menu; action holds the submenu, if any.
 */
public final class MenuItem {

   public String text;
   public boolean enabled;
   public boolean hasSubmenu;
   public ScreenController2 action;
   public boolean checked;
   public boolean checkable;
}
