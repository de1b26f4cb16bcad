/*
 * Contract for nestable popup menu controllers: a menu holds indexed items, each of which may link
 * a child controller shown as a submenu, and it reports choices to a MenuListener. Items are
 * addressed by int index for state changes, but by a string index in highlightItem and clickItem.
 */
package net.ZaldeVel.nifty;

public interface ScreenController2
{
    public void setPosition(final int x, final int y, final int screenWidth);
    public void placeAsChild(int x, int y, String menuId, PopupMenu parent);
    public void prepare();
	public void hide();
	public void open();
	public void reset();
	public void uncheckAll();
	public int getItemWidth();
	public void closeChain();
	public int getDepth();
	public boolean isHorizontal();
	public void setLabel(int index, String text);
	public int getPosY();
	public int getItemCount();
	
	/**
	 * The simplest form; the two variants below add checkable, submenu and keep-open flags.
	 */
	public void addChild(String name, boolean enabled, ScreenController2 child);
	public void addChildWithFlags(String name, boolean enabled, ScreenController2 child, boolean checkable, boolean hasSubmenu);
	/**
	 * The checkable, hasSubmenu and keepOpen flags choose how the child entry looks and behaves.
	 */
	public void addChildWithOptions(String name, boolean enabled, ScreenController2 child, boolean checkable, boolean hasSubmenu, boolean keepOpen);
	
	
	public void setCallback(MenuListener callback);
	public void setEnabledAt(int index, boolean enabled);
	public void setChildAt(int index, ScreenController2 child);
	public void select(int index);
    
    public String getMenuId();
    public void highlightItem(String itemIndex);
    public void clickItem(String itemIndex);
    /**
     * Static helper that always returns 0.
     */
    public static int getDefaultIndex() { return 0; };
    /**
     * Called after mouse input: the open menus drop the highlight of items the cursor has left.
     */
    public static void refreshScreens() { PopupMenu.refreshOpenMenus(); }
    public void setMenuId(String id);
    public void setCheckedAt(int index, boolean checked);
	public boolean isVisible();
}
