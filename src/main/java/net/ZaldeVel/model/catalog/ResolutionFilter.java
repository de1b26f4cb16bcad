/*
 * Selects catalog entries by category folder, by the resolution folders found next to each model
 * file, and optionally by favorite name. filterModels runs the same test twice: first to count the
 * matches and size the result array, then to fill it, so the array has no empty slots.
 */
package net.ZaldeVel.model.catalog;

import java.util.Vector;

import net.ZaldeVel.hud2.NameFilterList;

public final class ResolutionFilter implements ModelFilter {

	public ResolutionFilter(NameFilterList list) {
		this.favorites = list;
	}

	private NameFilterList favorites;

	private String category = "All types";
	private int resolution = 0; // 0 matches every model; 1 to 4 check the model's resolution folders
	private boolean favoritesOnly = false;
	
	public final void setCategory(String rcat) {
		this.category = rcat;
	}
		
	public final ModelEntry[] filterModels(Vector m) {
		int i;
		int n = 0;
		int si = m.size();

		for (i = 0; i < si; i++) {
//			If the model m(i) is defined
			if (((ModelEntry) m.get(i)) != null) {
				if (category.endsWith("All types") || ((ModelEntry)m.get(i)).getFolder().equals(category)) {
					boolean[] resolutions = ((ModelEntry)m.get(i)).getResolutions();
					// Indexes 0 to 3 of getResolutions mark the 1024, 2048, 4096 and 8192 folders.
					// Level 1 needs 8192, level 2 needs 4096, level 3 either of those, and level 4
					// either 1024 or 2048. Because | binds tighter than &&, each pair is tested as
					// one unit.
					if(resolution == 0 || (resolution == 1 && resolutions[3]) || (resolution == 2 && resolutions[2]) || (resolution == 3 && resolutions[3] | resolutions[2]) || (resolution == 4 && resolutions[1] | resolutions[0])) {						
						if (!favoritesOnly)
							n++;
						else {
							// Only the model name is looked up here, not its folder path.
							if (favorites.isFavorite(((ModelEntry)m.get(i)).getModelName())) {
								n++;
							}
						}
					}
				}
			}
		}
	
		ModelEntry result[] = new ModelEntry[n];
		int j = 0;
		for (i = 0; i < si; i++) {
			if (((ModelEntry) m.get(i)) != null) {
				if (category.endsWith("All types") || ((ModelEntry)m.get(i)).getFolder().equals(category)) {
					boolean[] resolutions = ((ModelEntry)m.get(i)).getResolutions();
					if(resolution == 0 || (resolution == 1 && resolutions[3]) || (resolution == 2 && resolutions[2]) || (resolution == 3 && resolutions[3] | resolutions[2]) || (resolution == 4 && resolutions[1] | resolutions[0])) {						
						if (!favoritesOnly)
							result[j++] = (ModelEntry) m.elementAt(i);
						else {
							if (favorites.isFavorite(((ModelEntry)m.get(i)).getModelName())) {
								result[j++] = (ModelEntry) m.elementAt(i);
							}
						}						
					}
				}
			}
		}
		return result;
	}

	public final void setResolution(int resolution){
		this.resolution = resolution;
	}
	
	public final void setFavoritesOnly(boolean favoritesOnly) {
		this.favoritesOnly = favoritesOnly;
		if (favorites == null)
			this.favoritesOnly = false;
	}

}
