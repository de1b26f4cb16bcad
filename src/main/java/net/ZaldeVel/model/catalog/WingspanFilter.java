/*
 * Selects aircraft entries by category, wingspan band, engine type, model class and, optionally,
 * favorite name. It counts the matches in one pass to size the array, then fills the array in a
 * second pass with the same tests.
 */
package net.ZaldeVel.model.catalog;

import java.util.Vector;

import net.ZaldeVel.hud2.NameFilterList;

public final class WingspanFilter implements ModelFilter {

	public WingspanFilter(NameFilterList list) {
		this.favorites = list;
	}

	/**
	 * The band excludes its lower bound and includes its upper bound, so with these defaults a
	 * model whose wingspan is 0 is left out.
	 */
	private float minWingspan = 0, maxWingspan = Float.MAX_VALUE;
	private String category = "All types";
	private int engineType = 0;
	private int modelClass = 0;
	private NameFilterList favorites;
	private boolean favoritesOnly = false;

	public final void setCategory(String acat) {
		this.category = acat;
	}
		
	public final ModelEntry[] filterModels(Vector a) {
		int i;
		int n = 0;
		int si = a.size();

		for (i = 0; i < si; i++) {
			try {
				AircraftModel l = (AircraftModel) a.get(i);
				if (l != null) {
					if (category.endsWith("All types") || l.getFolder().equals(category)) {
						// A zero engineType or modelClass accepts any value; otherwise the value
						// must equal the code AircraftModel derived, such as engine type 2 or
						// class 3.
						if (l.getWingspan() > minWingspan && l.getWingspan() <= maxWingspan)
							if (engineType == 0 || (engineType > 0 && l.getEngineType() == engineType))
								if (modelClass == 0 || (modelClass > 0 && l.getModelClass() == modelClass)) {
									if (!favoritesOnly)
										n++;
									else {
										if (favorites.isFavorite(l.getModelName()))
											n++;
									}
								}
					}
				}
			} catch (Exception e) {
				// An entry that throws while being tested is logged and left out of the count.
				e.printStackTrace();
			}
		}
	
		ModelEntry result[] = new ModelEntry[n];
		int j = 0;
		for (i = 0; i < si; i++) {
			AircraftModel l = (AircraftModel) a.get(i);
			if (l != null) {
				if (l != null) {
					if (category.endsWith("All types") || l.getFolder().equals(category)) {
						if (l.getWingspan() > minWingspan && l.getWingspan() <= maxWingspan)
							if (engineType == 0 || (engineType > 0 && l.getEngineType() == engineType))
								if (modelClass == 0 || (modelClass > 0 && l.getModelClass() == modelClass)) {
									if (!favoritesOnly)
										result[j++] = (ModelEntry) a.elementAt(i);
									else {
										if (favorites.isFavorite(l.getModelName()))
											result[j++] = (ModelEntry) a.elementAt(i);
									}
								}
					}
				}
			}
		}
		return result;
	}

	public final void setModelClass(int w){
		modelClass = w;
	}

	public final void setEngineType(int n){
		engineType = n;
	}

	/**
	 * For example, class 3 keeps 1.0 < wingspan <= 1.5, so a wingspan of exactly 1.5 falls in
	 * class 3 and not class 4. Classes 0 and 1 start at -1, so a wingspan of 0 passes. Any other
	 * value of w leaves the band unchanged.
	 */
	public final void setWingspanClass(int w){
		switch (w) {
		case 0: minWingspan = -1; maxWingspan = Float.MAX_VALUE; break;
		case 1: minWingspan = -1; maxWingspan = 0.6f; break;
		case 2: minWingspan = 0.6f; maxWingspan = 1.0f; break;
		case 3: minWingspan = 1.0f; maxWingspan = 1.5f; break;
		case 4: minWingspan = 1.5f; maxWingspan = 2.0f; break;
		case 5: minWingspan = 2.0f; maxWingspan = Float.MAX_VALUE; break;
		}
	}

	public final void setFavoritesOnly(boolean favoritesOnly) {
		this.favoritesOnly = favoritesOnly;
		if (favorites == null)
			this.favoritesOnly = false;
	}

}
