package net.ZaldeVel.nifty;

/**
 * Menu or popup controller. Indexes address its items in the order they were added.
 */
public interface ScreenController2
{
    public void setPosition(final int x, final int y, final int screenWidth);
    public void addItem(int alignment, int enabledIcon, String label, PopupMenu popupMenu);
    public void show();
	public void hide();
	public void open();
	public void reset();
	public void refresh();
	public int getCount();
	public void update();
	public int getIndex();
	public boolean isEnabled();
	public void setLabel(int index, String text);
	public int getPosY();
	public int getHeight();
	
	public void addChild(String name, boolean command, ScreenController2 child);
	public void addChildWithFlags(String name, boolean command, ScreenController2 child, boolean arrow, boolean radio);
	/**
	 * The arrow, radio and toggle flags choose how the child entry looks and behaves.
	 */
	public void addChildWithOptions(String name, boolean command, ScreenController2 child, boolean arrow, boolean radio, boolean toggle);
	
	
	public void setCallback(MenuListener callback);
	public void setVisibleAt(int index, boolean visible);
	public void setChildAt(int index, ScreenController2 child);
	public void select(int index);
    
    public String getTitle();
    public void setTitle(String title);
    public void setText3(String text);
    /**
     * Static default for the selected index, always 0.
     */
    public static int getDefaultIndex() { return 0; };
    /**
     * Called after mouse input: the open menus drop the highlight of items the cursor has left.
     */
    public static void refreshScreens() { PopupMenu.refreshOpenMenus(); }
    public void setIcon(String image);
    public void setEnabledAt(int index, boolean enabled);
	public boolean isVisible();
}
