package net.ZaldeVel.nifty;

/**
 * Observer of a type selection control: type, favorites filter, favorite mark and reload.
 */
public interface TypeCallbacks {
	public void setTypeName(String typeName);

	public void setLoadFavorites(boolean favoritesOnly);

	public void setFavorite(boolean isFavorite);

	/**
	 * Asks the observer to reload its list; TypeResetListener calls this for the reset button.
	 */
	public void reset();

	/** True while the observer sets the favorite check box itself. */
	public boolean isFavoriteMode();
}
