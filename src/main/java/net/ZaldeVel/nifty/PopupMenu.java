/*
 * Builds and drives one level of a Nifty popup menu whose items can open further PopupMenu levels.
 * Items are added first. prepare then places each submenu at its item's slot, prepares it
 * recursively and builds this menu's popup, item panels, labels and icons once. Item panels carry
 * mouse-over and click interactions naming menuId and the item index. highlightItem and clickItem
 * take that index as a string to highlight rows, open submenus, toggle checks, or close the chain
 * and notify the MenuListener. open and hide push and pop the popup on the shared PopupManager2
 * stack, which the static helpers inspect after mouse input.
 */
package net.ZaldeVel.nifty;

import de.lessvoid.nifty.Nifty;
import de.lessvoid.nifty.builder.PopupBuilder;
import de.lessvoid.nifty.controls.dynamic.ImageCreator;
import de.lessvoid.nifty.controls.dynamic.PanelCreator;
import de.lessvoid.nifty.controls.dynamic.TextCreator;
import de.lessvoid.nifty.controls.dynamic.attributes.ControlEffectAttributes;
import de.lessvoid.nifty.elements.Element;
import de.lessvoid.nifty.elements.render.PanelRenderer;
import de.lessvoid.nifty.elements.render.TextRenderer;
import de.lessvoid.nifty.screen.Screen;
import de.lessvoid.nifty.tools.SizeValue;

import net.ZaldeVel.app.FlightSimulation;
import net.ZaldeVel.hud2.HudLayout;
import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.hud2.SizeProvider;

import java.util.Vector;

/**
 * Popup menu built lazily on first prepare; items, panels, labels, check icons and keep-open flags
 * share one index per item, except arrow icons, which exist only for vertical items with a
 * submenu.
 */
public final class PopupMenu implements ScreenController2 {

   /**
    * Horizontal bars start at a ninth of the view width and are resized by setPosition; vertical
    * menus take the SizeProvider's size.
    */
   private int itemSize; // item width
   private int posX, posY; // position
   /**
    * MenuItem entries in insertion order; an item's index here is the index used by every parallel
    * list and by the listener callbacks.
    */
   private Vector items; // list of menu items
   private Vector itemPanels; // list of panels (for items)
   private Vector itemLabels; // list of labels (for items)
   private Vector checkIcons; // list of check images (for items)
   private Vector arrowIcons; // list of arrow images (for items)
   /**
    * One Boolean per item, added alongside each MenuItem; clickItem reads it to decide whether a
    * plain click closes the chain.
    */
   private Vector keepOpenFlags;
   private Screen screen; // the screen
   private Nifty nifty; // the Nifty instance
   private boolean horizontal; // menu layout orientation
   /**
    * Set by placeAsChild and null for a root menu, where closeChain and the edge shift in
    * setPosition stop.
    */
   private ScreenController2 parent; // reference to parent menu
   private int extent;
   /**
    * Guards build so the Nifty elements are created once; only reset sets it back to false.
    */
   private boolean built;
   /**
    * Defaults to "menu". prepare names each submenu after its parent id and item index, e.g.
    * "menu.2", and build and open derive popup and element ids from it, such as "popupmenu.2".
    */
   private String menuId;
   private boolean radioMode;
   /**
    * Keeps registerMenu to one call per instance; reset leaves it set.
    */
   private boolean registered;
   /**
    * True from open until hide; hide does nothing while it is false.
    */
   private boolean open;
   private Element popupElement;
   private Element panelElement;
   /**
    * Index of the highlighted item, or -1 when none is highlighted.
    */
   private int selectedIndex;
   private MenuListener listener;
   /**
    * Nesting level: 0 for a root menu, and the parent's depth plus one once placed as a child.
    */
   private int depth;
   /**
    * Pixel gap between horizontal items, also counted in the right-edge checks.
    */
   private static int itemGap = 1;
   /**
    * Shared by all menus: open sets it to the opened menu's depth and hide to one less, so
    * reaching -1 after hiding a root menu triggers the mouse-capture update.
    */
   private static int activeDepth = -1;
   /**
    * These creators are shared by all instances and reconfigured on every build before use, so
    * each menu's ids and sizes come from its own build call.
    */
   private static ControlEffectAttributes fadeAttributes = null;
   private static PopupBuilder popupBuilder = null;
   private static PanelCreator panelCreator = null;
   private static PanelCreator itemPanelCreator = null;
   private static PanelCreator lineBaseCreator = null;
   private static PanelCreator lineCreator = null;
   private static TextCreator textCreator = null;
   private static ImageCreator arrowCreator = null;
   private static ImageCreator checkImageCreator = null;
   /**
    * Camera from the HUD layout; its view width sizes horizontal items and bounds placeAsChild.
    */
   private FlightSimulation simulation;
   private SizeProvider context;

   /**
    * Starts unbuilt, unregistered, closed and at depth 0, with empty parallel lists; no Nifty
    * elements exist until prepare.
    */
   public PopupMenu(Nifty nifty, Screen screen, int posX, int posY,
         boolean horizontal, int extent, SizeProvider sizeProvider) {
      selectedIndex = -1;
      listener = null;
      registered = false;
      built = false;
      open = false;
      depth = 0;
      this.nifty = nifty;
      this.screen = screen;

      this.simulation = ((HudLayout) MainApp.getUtilities()).getCamera2();

      this.posX = posX;
      this.posY = posY;
      this.horizontal = horizontal;
      this.extent = extent;
      this.context = sizeProvider;
      items = new Vector();
      itemPanels = new Vector();
      itemLabels = new Vector();
      checkIcons = new Vector();
      arrowIcons = new Vector();
      keepOpenFlags = new Vector();
      parent = null;
      menuId = "menu";
      radioMode = false;
      if (horizontal) {
         // Rounded up so the items cover the width, e.g. a 1000 px view gives ceil(111.1) = 112.
         itemSize = (int) Math.ceil(this.simulation.getViewWidth() / 9f);
      } else {
         itemSize = sizeProvider.getSize();
      }
   }

   /**
    * Receives item clicks and check changes; plain clicks and select test it for null before
    * calling it.
    */
   @Override
   public final void setCallback(MenuListener listener) {
      this.listener = listener;
   }

   public PopupMenu(Nifty nifty, Screen screen, boolean radioMode,
         SizeProvider sizeProvider) {
      // Radio menus are vertical at the origin; placeAsChild or setPosition places them later.
      this(nifty, screen, 0, 0, false, 0, sizeProvider);
      // In radio mode every item gets a check icon, and a click on an unchecked item goes through
      // select.
      this.radioMode = radioMode;
   }

   @Override
   public final String getMenuId() {
      return menuId;
   }

   @Override
   public final void setMenuId(String id) {
      menuId = id;
   }

   @Override
   public final void addChild(String text, boolean enabled,
         ScreenController2 submenu) {
      // Not checkable and never kept open; it is flagged as having a submenu exactly when one is
      // given.
      this.addChildWithFlags(text, enabled, submenu, false, submenu != null);
   }

   @Override
   public final void addChildWithFlags(String text, boolean enabled,
         ScreenController2 submenu, boolean checkable, boolean hasSubmenu) {
      this.addChildWithOptions(text, enabled, submenu, checkable, hasSubmenu, false);
   }

   /**
    * Appends only the model entry; its panel, label and icons are created by build.
    */
   @Override
   public final void addChildWithOptions(String text, boolean enabled,
         ScreenController2 submenu, boolean checkable, boolean hasSubmenu, boolean keepOpen) {
      MenuItem menuItem = new MenuItem();
      menuItem.text = text;
      menuItem.enabled = enabled;
      menuItem.submenu = submenu;
      menuItem.hasSubmenu = hasSubmenu;
      menuItem.checkable = checkable;
      items.add(menuItem);
      // Stored as given: true means a plain click leaves the menu open.
      keepOpenFlags.add(keepOpen);
   }

   /**
    * Replaces an item's submenu and recomputes hasSubmenu from it; indexes at or past the item
    * count are ignored.
    */
   @Override
   public final void setChildAt(int index, ScreenController2 submenu) {
      MenuItem menuItem;
      if (index < items.size()) {
         menuItem = (MenuItem) (items.get(index));
         menuItem.submenu = submenu;
         menuItem.hasSubmenu = (submenu != null);
      }
   }

   /**
    * Records where a submenu opens, its id and its parent, then pulls it left if it would reach
    * the right edge. Under a horizontal parent it sits flush with the edge; under a vertical one
    * it moves left by 1.8 parent item widths.
    */
   @Override
   public final void placeAsChild(int x, int posY, String menuId,
         PopupMenu popupMenu) {
      this.posX = x;
      this.posY = posY;
      this.menuId = menuId;
      this.parent = popupMenu;
      // Example with an 800 px view, itemSize 150 and gap 1: x = 700 gives 851 >= 800, so a
      // horizontal parent puts it at 649 and a vertical parent of width 150 puts it at 700 - 270 =
      // 430.
      if (x + itemSize + itemGap >= simulation.getViewWidth()) {
         if (popupMenu.isHorizontal()) {
            this.posX = simulation.getViewWidth() - itemGap - itemSize;
         } else {
            this.posX = x - (int) (1.8 * popupMenu.getItemWidth());
         }
      }
      depth = popupMenu.getDepth() + 1;
   }

   /**
    * Moves this menu and, recursively, every submenu to new coordinates, and rewrites the
    * constraints of item panels already built; for a horizontal bar it first spreads the items
    * over the screen width.
    */
   @Override
   public final void setPosition(int x, int y, int screenWidth) {
      MenuItem item;
      if (horizontal) {
         // Four pixels are left over, e.g. 804 px and 4 items give 200 px per item.
         itemSize = (screenWidth - 4) / items.size();
      }
      // Only a submenu is shifted, so a root menu keeps its x even past the edge; a vertical
      // parent shifts it left by its own width plus the parent's.
      if (x + itemSize + itemGap >= screenWidth) {
         if (parent != null) {
            if (parent.isHorizontal()) {
               x = screenWidth - itemGap - itemSize;
            } else {
               x = x - (itemSize + parent.getItemWidth());
            }
         }
      }
      this.posX = x;
      this.posY = y;
      int childX;
      int childY;
      // Starts one step before item 0 so the loop's first increment lands on it. For a bar at x =
      // 0 with 200 px items and gap 1, children open at x 1, 202 and 403, one line below. For a
      // vertical menu they open at x + itemSize, y plus i line heights.
      if (horizontal) {
         childY = y + FontManager.getInstance().getLineHeight();
         childX = x - itemSize;
      } else {
         childX = x + itemSize;
         childY = y - FontManager.getInstance().getLineHeight();
      }

      for (int i = 0; i < items.size(); ++i) {
         if (horizontal) {
            childX += itemSize + itemGap;
         } else {
            childY += FontManager.getInstance().getLineHeight();
         }

         if ((item = (MenuItem) (items.get(i))).submenu != null) {
            (item.submenu)
                  .setPosition(childX, childY, screenWidth);
         }
      }

      // Item panels follow the same stepping as build, starting from the new top-left corner.
      int panelX = this.posX;
      int panelY = this.posY;

      for (int i = 0; i < itemPanels.size(); ++i) {
         ((Element) itemPanels.get(i))
               .setConstraintX(new SizeValue(panelX + "px"));
         ((Element) itemPanels.get(i))
               .setConstraintY(new SizeValue(panelY + "px"));
         // Only bars get a new width, since only they recompute itemSize here.
         if (horizontal) {
            ((Element) itemPanels.get(i))
                  .setConstraintWidth(new SizeValue(itemSize + "px"));
         }

         if (horizontal) {
            panelX += itemSize + itemGap;
         } else {
            panelY += FontManager.getInstance().getLineHeight();
         }
      }

   }

   /**
    * Registers once with the screen controller, places and prepares every submenu first, and
    * builds this menu last, so the whole tree is built depth-first with children before their
    * parent.
    */
   @Override
   public final void prepare() {
      if (!registered) {
         NiftyScreenController.getInstance().registerMenu(this);
         registered = true;
      }

      int childX = this.posX;
      int childY = this.posY;
      int i;
      if (horizontal) {
         childY += FontManager.getInstance().getLineHeight();
         // Same one-step-back start as setPosition, so children sit at their item's slot.
         childX -= itemSize;
      } else {
         childX += itemSize;
         childY -= FontManager.getInstance().getLineHeight();
      }

      MenuItem item;
      for (i = 0; i < items.size(); ++i) {
         if (horizontal) {
            childX += itemSize + itemGap;
         } else {
            childY += FontManager.getInstance().getLineHeight();
         }

         // The child id joins this id and the index, e.g. item 3 of "menu" becomes "menu.3".
         if ((item = (MenuItem) (items.get(i))).submenu != null) {
            (item.submenu)
                  .placeAsChild(childX, childY, menuId + "." + i, this);
            (item.submenu).prepare();
         }
      }

      this.build();
   }

   /**
    * Moves the highlight to the item whose index arrives as a string, hiding the old item's
    * submenu and opening the new one's. An out-of-range index or the one already highlighted
    * changes nothing, and a non-numeric string makes parseInt throw.
    */
   @Override
   public final void highlightItem(String itemIndex) {
      int index = Integer.parseInt(itemIndex);
      if (index >= 0 && index < itemPanels.size()) {
         if (index != selectedIndex) {
            MenuItem item;
            if (selectedIndex >= 0) {
               (((Element) itemPanels.get(selectedIndex))
                     .getRenderer(PanelRenderer.class))
                     .setBackgroundColor(
                           NiftyTheme.defaultLightColor);
               (((Element) itemLabels.get(selectedIndex))
                     .getRenderer(TextRenderer.class))
                     .setColor(NiftyTheme.outlineColor);
               if ((item = (MenuItem) (items.get(selectedIndex)))
                     .submenu != null) {
                  (item.submenu).hide();
               }
            }

            selectedIndex = index;
            (((Element) itemPanels.get(selectedIndex))
                  .getRenderer(PanelRenderer.class))
                  .setBackgroundColor(
                        NiftyTheme.blueAccentColor);
            (((Element) itemLabels.get(selectedIndex))
                  .getRenderer(TextRenderer.class))
                  .setColor(NiftyTheme.shadowColor);
            // Opening the submenu on highlight means hovering alone unfolds submenus.
            if ((item = (MenuItem) (items.get(index))).submenu != null) {
               (item.submenu)
                     .open();
            }
         }

      }
   }

   /**
    * Handles a click by the first matching case. A submenu opens. In radio mode an unchecked item
    * is selected and a checked one is left alone. A checkable item toggles and reports its new
    * state. Any other item closes the chain unless its keep-open flag is set, then reports the
    * click.
    */
   @Override
   public final void clickItem(String itemIndex) {
      int index = Integer.parseInt(itemIndex);
      if (index >= 0 && index < items.size()) {
         MenuItem item;
         if ((item = (MenuItem) (items.get(index))).submenu != null) {
            (item.submenu)
                  .open();
         } else if (radioMode) {
            if (!item.checked) {
               this.select(index);
            }
         } else if (item.checkable) {
            if (!item.checked) {
               item.checked = true;
               ((Element) checkIcons.get(index)).setVisible(true);
               listener.itemChecked(index);
            } else {
               item.checked = false;
               ((Element) checkIcons.get(index)).setVisible(false);
               listener.itemUnchecked(index);
            }
         } else {
            // Closing happens before itemClicked, so the listener runs with the menus already
            // hidden.
            if (!((Boolean) keepOpenFlags.get(index)).booleanValue()) {
               this.closeChain();
            }

            if (listener != null) {
               listener.itemClicked(index);
            }
         }

      }
   }

   /**
    * Pushes "popup" + menuId onto the shared PopupManager2 stack, shows that popup, then updates
    * the camera's mouse capture; the popup id must match the one build created.
    */
   @Override
   public final void open() {
      activeDepth = depth;
      PopupManager2 popupManager = PopupManager2.getInstance();
      String popupId = "popup" + menuId;
      // push this menu onto the popup stack and show it
      popupManager.top++;
      popupManager.popupIds[popupManager.top] = popupId;
      popupManager.menus[popupManager.top] = this;
      popupManager.nifty.showPopup(screen, popupId, null);
      open = true;
      ((HudLayout) MainApp.getUtilities()).getCamera2().updateMouseCapture();
   }

   /**
    * Hides submenus first, last item first, so popups pushed after this one leave the stack before
    * it. It then drops the highlight background, closes this popup and lowers activeDepth.
    */
   @Override
   public final void hide() {
      if (open) {
         MenuItem item;
         for (int i = items.size() - 1; i >= 0; --i) {
            if ((item = (MenuItem) (items.get(i))).submenu != null) {
               (item.submenu)
                     .hide();
            }
         }

         if (selectedIndex >= 0) {
            (((Element) itemPanels.get(selectedIndex))
                  .getRenderer(PanelRenderer.class))
                  .setBackgroundColor(
                        NiftyTheme.defaultLightColor);
            selectedIndex = -1;
         }

         PopupManager2 popupManager = PopupManager2.getInstance();
         String popupId = "popup" + menuId;
         // take this menu off the popup stack, also from under a popup shown over the open menus
         // (the demo panel every ten minutes), which would otherwise leave it drawn and the bar dead
         popupManager.closePopup(popupId);
         open = false;
         activeDepth = depth - 1;
         // Only hiding a root menu (depth 0) reaches -1 and updates the mouse capture.
         if (activeDepth == -1) {
            ((HudLayout) MainApp.getUtilities()).getCamera2().updateMouseCapture();
         }
      }
   }

   /**
    * After mouse input: each open menu drops the highlight of an item the cursor has left, unless
    * that item's submenu is open.
    */
   static void refreshOpenMenus() {
      PopupManager2 popupManager = PopupManager2.getInstance();
      // There is nothing to check before a Nifty instance is set on the manager.
      if (popupManager.nifty == null) {
         return;
      }
      int x = popupManager.nifty.getNiftyMouse().getX();
      int y = popupManager.nifty.getNiftyMouse().getY();
      // Walks every stack entry up to top inclusive; entries that are not PopupMenu instances are
      // skipped.
      for (int i = 0; i <= popupManager.top; i++) {
         if (popupManager.menus[i] instanceof PopupMenu) {
            ((PopupMenu) popupManager.menus[i]).dropHighlight(x, y);
         }
      }
   }

   /**
    * Whether the cursor is on an open menu's row whose submenu is open. A click there lands on the
    * submenu's full-screen layer, not on the row, and leaves the menus open, as the row's click
    * (opening its submenu) would.
    */
   static boolean isOnOpenSubmenuRow() {
      PopupManager2 popupManager = PopupManager2.getInstance();
      int x = popupManager.nifty.getNiftyMouse().getX();
      int y = popupManager.nifty.getNiftyMouse().getY();
      for (int i = 0; i <= popupManager.top; i++) {
         if (popupManager.menus[i] instanceof PopupMenu) {
            PopupMenu menu = (PopupMenu) popupManager.menus[i];
            // Only the highlighted row of each menu is tested against the cursor.
            if (menu.selectedIndex >= 0
                  && ((Element) menu.itemPanels.get(menu.selectedIndex)).isMouseInsideElement(x, y)) {
               MenuItem item = (MenuItem) menu.items.get(menu.selectedIndex);
               if (item.submenu != null && item.submenu.isVisible()) {
                  return true;
               }
            }
         }
      }
      return false;
   }

   /**
    * Keeps the highlight while nothing is selected, while the cursor is still on the selected row,
    * or while that row's submenu is open; otherwise it clears it.
    */
   private void dropHighlight(int x, int y) {
      if (selectedIndex < 0 || ((Element) itemPanels.get(selectedIndex)).isMouseInsideElement(x, y)) {
         return;
      }
      MenuItem item = (MenuItem) items.get(selectedIndex);
      if (item.submenu != null && item.submenu.isVisible()) {
         return;
      }
      clearHighlight();
   }

   /** Paints the selected item back to the plain colours and forgets the selection. */
   private void clearHighlight() {
      (((Element) itemPanels.get(selectedIndex))
            .getRenderer(PanelRenderer.class))
            .setBackgroundColor(
                  NiftyTheme.defaultLightColor);
      (((Element) itemLabels.get(selectedIndex))
            .getRenderer(TextRenderer.class))
            .setColor(NiftyTheme.outlineColor);
      selectedIndex = -1;
   }

   /**
    * Clears the highlight, including the label colour that hide does not reset, and hides this
    * menu with its submenus. It then repeats on the parent, so a plain click in "menu.1.0" closes
    * "menu.1.0", "menu.1" and "menu".
    */
   @Override
   public final void closeChain() {
      if (selectedIndex >= 0) {
         clearHighlight();
      }

      this.hide();
      if (parent != null) {
         parent.closeChain();
      }

   }

   @Override
   public final void select(int index) {
      // Exactly one item ends up checked; itemChecked fires even if it was already checked,
      // itemUnchecked only for items that change. Before build there are no icons yet: only the
      // flags are set, and build shows them.
      for (int i = 0; i < items.size(); ++i) {
         if (i == index) {
            if (i < checkIcons.size()) {
               ((Element) checkIcons.get(i)).setVisible(true);
            }
            ((MenuItem) (items.get(i))).checked = true;
            if (listener != null) {
               listener.itemChecked(index);
            }
         } else {
            if (i < checkIcons.size()) {
               ((Element) checkIcons.get(i)).setVisible(false);
            }
            if (((MenuItem) (items.get(i))).checked) {
               ((MenuItem) (items.get(i))).checked = false;
               if (listener != null) {
                  listener.itemUnchecked(i);
               }
            }
         }
      }

   }

   /**
    * Stores the flag, then, once built, greys or restores the label and disables or enables the
    * panel; an index outside the items is ignored.
    */
   @Override
   public final void setEnabledAt(int index, boolean enabled) {
      if (index >= 0 && index < items.size()) {
         ((MenuItem) (items.get(index))).enabled = enabled;
         if (enabled) {
            // Before build the label list is empty, and separators hold null, so both cases skip
            // the recolouring.
            if (index < itemLabels.size() && itemLabels.get(index) != null) {
               if (((Element) itemLabels.get(index))
                     .getRenderer(TextRenderer.class) != null) {
                  (((Element) itemLabels.get(index))
                        .getRenderer(TextRenderer.class))
                        .setColor(NiftyTheme.outlineColor);
               }
            }
         } else if (index < itemLabels.size() && itemLabels.get(index) != null) {
            if (((Element) itemLabels.get(index))
                  .getRenderer(TextRenderer.class) != null) {
               (((Element) itemLabels.get(index))
                     .getRenderer(TextRenderer.class))
                     .setColor(NiftyTheme.grayHalfColor);
            }
         }

         if (enabled) {
            // Before build itemPanels is empty and get throws IndexOutOfBoundsException, which is
            // caught so only the flag is kept; build reapplies it later.
            try {
               if (itemPanels.get(index) == null) {
                  return;
               }

               ((Element) itemPanels.get(index)).enable();
            } catch (IndexOutOfBoundsException e) {
            }
         } else {
            try {
               if (itemPanels.get(index) == null) {
                  return;
               }

               ((Element) itemPanels.get(index)).disable();
            } catch (IndexOutOfBoundsException e) {
            }
         }

      }
   }

   /**
    * Prefixes two spaces as build does; needs a built menu and a non-separator index, whose label
    * element exists.
    */
   @Override
   public final void setLabel(int index, String label) {
      ((Element) itemLabels.get(index))
            .getRenderer(TextRenderer.class)
            .setText("  " + label);
   }

   @Override
   public final int getItemWidth() {
      return itemSize;
   }

   /**
    * Recursively clears each submenu first, then removes this menu's elements from the screen:
    * icons and labels before their item panels, and the main panel last.
    */
   @Override
   public final void reset() {
      MenuItem item;
      for (int i = 0; i < items.size(); ++i) {
         if ((item = (MenuItem) (items.get(i))).submenu != null) {
            (item.submenu)
                  .reset();
         }
      }
      for (int i = 0; i < checkIcons.size(); ++i) {
         this.removeElement((Element) checkIcons.get(i));
      }
      for (int i = 0; i < itemLabels.size(); ++i) {
         this.removeElement((Element) itemLabels.get(i));
      }
      for (int i = 0; i < arrowIcons.size(); ++i) {
         this.removeElement((Element) arrowIcons.get(i));
      }
      for (int i = 0; i < itemPanels.size(); ++i) {
         this.removeElement((Element) itemPanels.get(i));
      }

      this.removeElement(panelElement);
      // The keep-open flags and the built state are reset too, so items added later are built
      // afresh on the next prepare.
      items.clear();
      keepOpenFlags.clear();
      built = false;
      itemPanels.clear();
      itemLabels.clear();
      checkIcons.clear();
      arrowIcons.clear();
   }

   @Override
   public final int getItemCount() {
      return items.size();
   }

   /**
    * Sets one item's flag with no listener calls and without touching other items, unlike select;
    * before build only the flag changes, and build shows the icon from it.
    */
   @Override
   public final void setCheckedAt(int index, boolean checked) {
      if (((MenuItem) (items.get(index))).checked != checked) {
         if (checked) {
            ((MenuItem) (items.get(index))).checked = true;
            if (index < checkIcons.size() && checkIcons.get(index) != null) {
               ((Element) checkIcons.get(index)).setVisible(true);
            }
         } else {
            ((MenuItem) (items.get(index))).checked = false;
            if (index < checkIcons.size() && checkIcons.get(index) != null) {
               ((Element) checkIcons.get(index)).setVisible(false);
            }
         }

      }
   }

   /**
    * Null entries in the lists, such as separator labels and items without a check icon, are
    * skipped.
    */
   private void removeElement(Element element) {
      if (element != null) {
         nifty.removeElement(screen, element);
      }

   }

   /**
    * Reports the open flag kept by open and hide, not Nifty's own visibility.
    */
   @Override
   public final boolean isVisible() {
      return open;
   }

   /**
    * Clears checks in this menu and all its submenus, hiding the icons that exist; no listener is
    * notified.
    */
   @Override
   public final void uncheckAll() {
      MenuItem item;
      for (int i = 0; i < items.size(); ++i) {
         if ((item = (MenuItem) (items.get(i))).submenu != null) {
            (item.submenu)
                  .uncheckAll();
         }
      }
      for (int i = 0; i < checkIcons.size(); ++i) {
         if (checkIcons.get(i) != null) {
            ((Element) checkIcons.get(i)).setVisible(false);
         }
      }
      for (int i = 0; i < items.size(); ++i) {
         ((MenuItem) (items.get(i))).checked = false;
      }

   }

   private void build() {
      if (!built) {
         built = true;
         int menuX;
         menuX = this.posX;
         int menuY = this.posY;
         // The fade attributes are created once and their values reset on every build; items add
         // them as the active effect and check icons as the show effect.
         if (fadeAttributes == null) {
            fadeAttributes = new ControlEffectAttributes();
         }

         fadeAttributes.setName("fade");
         fadeAttributes.setAttribute("start", "#0");
         fadeAttributes.setAttribute("end", "#f");
         fadeAttributes.setAttribute("length", "250");
         fadeAttributes.setAttribute("post", "false");
         // The builder is created with the first building menu's id, then renamed and registered
         // again for each menu, so Nifty holds a popup definition named "popupBuilder" + menuId.
         if (popupBuilder == null) {
            (popupBuilder = new PopupBuilder("popupBuilder" + menuId))
                  .registerPopup(nifty);
         }
         popupBuilder.id("popupBuilder" + menuId);
         popupBuilder.childLayoutAbsolute();
         // A click on the popup layer itself calls close with this menu's popup id.
         popupBuilder.interactOnClick("close(popup" + menuId + ")");
         popupBuilder.interactOnRelease("myOnRelease()");

         // creates the popup from builder
         popupBuilder.registerPopup(nifty);
         // The instance id "popup" + menuId is the one open shows and hide closes.
         popupElement = nifty.createPopupWithId("popupBuilder" + menuId,
               "popup" + menuId);
         if (panelCreator == null) {
            panelCreator = new PanelCreator("panelBuilder" + menuId);
         }

         // setup main panel
         panelCreator.setId("panelBuilder" + menuId);
         // A bar's main panel is one text line tall across the full width, while a vertical menu's
         // fills the popup; in both, items are placed absolutely inside.
         if (horizontal) {
            panelCreator.setChildLayout("absolute");
            panelCreator.setWidth("100%");
            panelCreator.setHeight(FontManager.getInstance().getLineHeight() + "px");
         } else {
            panelCreator.setChildLayout("absolute");
            panelCreator.setWidth("100%");
            panelCreator.setHeight("100%");
         }

         panelElement = panelCreator.create(nifty, screen, popupElement);

         // create item/line panels on the fly
         for (int i = 0; i < items.size(); i++) {
            if (itemPanelCreator == null) {
               itemPanelCreator = new PanelCreator();
            }

            // Ids and interactions carry menuId and the index, so a mouse-over or click on the
            // panel names both.
            itemPanelCreator.setId(menuId + i);
            itemPanelCreator.setChildLayout("horizontal");
            itemPanelCreator.setBackgroundColor(NiftyTheme.defaultLightHex);
            itemPanelCreator.setInteractOnMouseOver("mouseOverMenu(" + menuId + "," + i + ")");
            itemPanelCreator.setInteractOnClick("menuClicked(" + menuId + "," + i + ")");
            itemPanelCreator.addEffectsOnActive(fadeAttributes);
            if (horizontal) {
               itemPanelCreator.setHeight("100%");
               itemPanelCreator.setWidth(itemSize+"px");
            } else {
               itemPanelCreator.setHeight(FontManager.getInstance().getLineHeight() + "px");
               itemPanelCreator.setWidth(itemSize+"px");
            }
            // Items are placed absolutely from the menu's corner, stepping as setPosition does,
            // e.g. at y 40 with 20 px lines, vertical items sit at 40, 60 and 80.
            itemPanelCreator.setX(menuX+"px");
            itemPanelCreator.setY(menuY + "px");
            itemPanelCreator.setChildClip("true");
            Element panelElement2 = itemPanelCreator.create(nifty, screen, this.panelElement);
            itemPanels.add(panelElement2);
            if (!((MenuItem) items.get(i)).text.startsWith("---")) {
               textCreator = new TextCreator("text" + menuId + i);
               textCreator.setId("text" + menuId + i);
               // Labels are 20 scaled pixels narrower than the item.
               textCreator.setWidth((itemSize - 20 * MainApp.resolutionScale)+"px");
               textCreator.setHeight("100%");
               textCreator.setColor(NiftyTheme.blackHex);
               textCreator.setTextHAlign("left");
               textCreator.setFont(FontManager.getInstance().getFontName());
               textCreator.setText("  " + ((MenuItem) items.get(i)).text);
               itemLabels.add(textCreator.create(nifty, screen, panelElement2));
            } else {
               // separator line
               if (lineBaseCreator == null) {
                  lineBaseCreator = new PanelCreator();
               }
               lineBaseCreator.setId("pbl" + menuId + "linebase" + i);
               lineBaseCreator.setChildLayout("center");
               lineBaseCreator.setWidth("100%");
               lineBaseCreator.setHeight("100%");
               Element lineBase = lineBaseCreator.create(nifty, screen, panelElement2);
               if (lineCreator == null) {
                  lineCreator = new PanelCreator();
               }
               lineCreator.setId("pl" + menuId + "line" + i);
               lineCreator.setChildLayout("center");
               lineCreator.setBackgroundColor(NiftyTheme.blackHex);
               lineCreator.setWidth("90%");
               lineCreator.setHeight("1px");
               lineCreator.create(nifty, screen, lineBase);
               itemLabels.add(null);
            }

            // Every item in radio mode and each checkable item gets a hidden check icon; the
            // others get null so checkIcons stays index-aligned.
            if (radioMode || ((MenuItem) items.get(i)).checkable) {
               if (checkImageCreator == null) {
                  checkImageCreator = new ImageCreator();
               }
               checkImageCreator.setId(menuId + "image" + i);
               checkImageCreator.setFilename("images/okblue.png");
               checkImageCreator.setBackgroundImage("images/okblue.png");
               checkImageCreator.setImageMode("normal");
               checkImageCreator.setWidth(18.0F * MainApp.resolutionScale + "px");
               checkImageCreator.setHeight(18.0F * MainApp.resolutionScale + "px");
               checkImageCreator.addEffectsOnShow(fadeAttributes);
               Element checkIcon;
               (checkIcon = checkImageCreator.create(nifty, screen, panelElement2)).setVisible(false);
               checkIcons.add(checkIcon);
            } else {
               checkIcons.add(null);
            }

            if (!horizontal && ((MenuItem) items.get(i)).hasSubmenu) {
               if (arrowCreator == null) {
                  arrowCreator = new ImageCreator("pfeil" + menuId + i);
               }
               arrowCreator.setId("pfeil" + menuId + i);
               arrowCreator.setFilename("images/pfeilblack.png");
               arrowCreator.setBackgroundImage("images/pfeilblack.png");
               arrowCreator.setWidth(18.0F * MainApp.resolutionScale + "px");
               arrowCreator.setHeight(18.0F * MainApp.resolutionScale + "px");
               Element arrowIcon = arrowCreator.create(nifty, screen, panelElement2);
               arrowIcons.add(arrowIcon);
            }

            if (horizontal) {
               menuX += itemSize + itemGap;
            } else {
               menuY += FontManager.getInstance().getLineHeight();
            }
         }

         // Applies the stored enabled flags now that labels and panels exist.
         for (int i = 0; i < items.size(); ++i) {
            this.setEnabledAt(i, ((MenuItem) items.get(i)).enabled);
         }

         for (int i = 0; i < checkIcons.size(); ++i) {
            if (checkIcons.get(i) != null) {
               // shows the checks a select made before build
               ((Element) checkIcons.get(i)).setVisible(
                     ((MenuItem) items.get(i)).checked);
            }
         }
      }

   }

   @Override
   public final int getDepth() {
      return depth;
   }

   @Override
   public final boolean isHorizontal() {
      return horizontal;
   }

   /**
    * Last y set by the constructor, placeAsChild or setPosition.
    */
   @Override
   public final int getPosY() {
      return posY;
   }
}
