/*
 * Selects catalog entries whose multi-position name equals the name given to the constructor,
 * optionally within one category folder. filterModels counts the matches first, then fills an
 * array of exactly that size, using the same tests in the same order.
 */
package net.ZaldeVel.model.catalog;

import java.util.Vector;

public final class MultiPositionFilter implements ModelFilter{
	
	private String positionName;
	private int level;
	private String category;
	
	
	
	public MultiPositionFilter(String positionName) {
		this.positionName = positionName;
		this.category = "All types";
		this.level = 0;
	}



	@Override
	public final void setCategory(String category) {
		this.category = category;
	}

	@Override
	public final void setFavoritesOnly(boolean favoritesOnly) {
		
	}

	@Override
	public final ModelEntry[] filterModels(Vector m) {
		int i;
		int n = 0;
		int si = m.size();

		for (i = 0; i < si; i++) {
//			If the model m(i) is defined
			if (((ModelEntry) m.elementAt(i)) != null) {
				// Null entries are skipped, and a category ending in "All types" accepts every
				// folder.
				if (category.endsWith("All types") || ((ModelEntry)m.elementAt(i)).getFolder().equals(category)) {
					boolean[] resolutions = ((ModelEntry)m.elementAt(i)).getResolutions();
					if(level == 0) {						
						// The comparison is exact and case-sensitive, so a name that differs only
						// in case or spacing does not match.
						if (((ModelEntry)m.elementAt(i)).getMultiPositionName().equals(positionName))
							n++;
					}
				}
			}
		}

		ModelEntry result[] = new ModelEntry[n];
		int j = 0;
		for (i = 0; i < si; i++) {
			if (((ModelEntry) m.elementAt(i)) != null) {
				if (category.endsWith("All types") || ((ModelEntry)m.elementAt(i)).getFolder().equals(category)) {
					boolean[] resolutions = ((ModelEntry)m.elementAt(i)).getResolutions();
					if(level == 0) {						
						if (((ModelEntry)m.elementAt(i)).getMultiPositionName().equals(positionName))
							result[j++] = (ModelEntry) m.elementAt(i);
					}
				}
			}
		}
		return result;
	}
	

}
