/*
 * Contract for catalog filters that pick model entries from a vector.
 */
package net.ZaldeVel.model.catalog;

import java.util.Vector;

public interface ModelFilter {
	

	void setCategory(String category);
	

	ModelEntry[] filterModels(Vector m);

	void setFavoritesOnly(boolean favorites);
}
