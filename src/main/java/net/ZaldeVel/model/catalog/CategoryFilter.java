/*
 * Selects catalog entries by category folder and, optionally, by whether they are in a favorites
 * list. filterModels counts the matches in one pass, sizes an array and fills it in a second pass,
 * then trims the array when fewer slots were filled. The setters take effect only on the next call
 * to filterModels.
 */
package net.ZaldeVel.model.catalog;

import java.util.Vector;

import net.ZaldeVel.hud2.NameFilterList;

public final class CategoryFilter implements ModelFilter {

	public CategoryFilter(NameFilterList list) {
		this.favorites = list;
	}

	private NameFilterList favorites;
	
	/**
	 * Any category text ending in "All types" turns the folder test off.
	 */
	private String category = "All types";
	private boolean favoritesOnly = false;

	public final void setCategory(String rcat) {
		this.category = rcat;
	}
		
	public final ModelEntry[] filterModels(Vector m) {
		int i;
		int n = 0;
		int si = m.size();

		// With every category selected the array is sized to the whole vector, but favorites mode
		// may fill fewer slots, so the array is trimmed to the filled length afterwards.
		if (!category.endsWith("All types")) {
			for (i = 0; i < si; i++) {
				if (((ModelEntry)m.elementAt(i)).getFolder().equals(category)) {
					if (!favoritesOnly)
						n++;
					else {
						// A model counts as a favorite if the list knows either its bare name or
						// its folder/name path.
						if (favorites.isFavorite(((ModelEntry)m.elementAt(i)).getModelName()))
							n++;
						else if (favorites.isFavorite(((ModelEntry)m.elementAt(i)).getModelPath()))
							n++;
					}
				}
			}
		} else {
			n = m.size();
		}
		
		ModelEntry result[] = new ModelEntry[n];
		int j = 0;
		for (i = 0; i < si; i++) {
			if (category.endsWith("All types") || ((ModelEntry)m.elementAt(i)).getFolder().equals(category)) {
				if (!favoritesOnly)
					result[j++] = (ModelEntry) m.elementAt(i);
				else {
					if (favorites.isFavorite(((ModelEntry)m.elementAt(i)).getModelName()))
						result[j++] = (ModelEntry) m.elementAt(i);
					else if (favorites.isFavorite(((ModelEntry)m.elementAt(i)).getModelPath()))
						result[j++] = (ModelEntry) m.elementAt(i);
				}
			}
		}
		if (j < n) {
			ModelEntry trimmed[] = new ModelEntry[j];
			System.arraycopy(result, 0, trimmed, 0, j);
			result = trimmed;
		}
		return result;
	}

	public final void setFavoritesOnly(boolean favoritesOnly) {
		this.favoritesOnly = favoritesOnly;
		// Without a favorites list the mode is forced off, so filterModels never asks a null list.
		if (favorites == null)
			this.favoritesOnly = false;
	}

}
