/*
 * Writes three scene files and a scene list into a temporary folder, then asks a CategoryFilter
 * over that list for the favourites among all types.
 */
package net.ZaldeVel.model.catalog;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import net.ZaldeVel.hud2.NameFilterList;

import org.junit.jupiter.api.Test;

/** The load dialog's list of scenes, flights and curves (LoadPopup's CategoryFilter). */
class CategoryFilterTest {

	@Test
	void favouritesOfAllTypesListOnlyTheFavourites() throws Exception {
		File home = Files.createTempDirectory("category-filter").toFile();
		Vector models = new Vector();
		for (String name : new String[] { "Field", "Lake", "Hill" }) {
			File file = new File(home, "Scenes/" + name + "/" + name + ".xml");
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), "<project></project>");
			// Each entry takes the file's path with backslashes turned into forward slashes.
			models.add(new ModelEntry(file.getPath().replace('\\', '/'), "Scenes"));
		}
		File list = new File(home, "sceneList.xml");
		// Only Lake is marked favourite, so of Field, Lake and Hill just the entry at index 1 may
		// pass the filter.
		Files.writeString(list.toPath(), "<project><Name Favorite=\"true\">Lake</Name></project>");

		CategoryFilter filter = new CategoryFilter(new NameFilterList(list.getPath()));
		filter.setFavoritesOnly(true); // the dialog's favourites box, with the category at "All types"

		assertArrayEquals(new ModelEntry[] { (ModelEntry) models.get(1) }, filter.filterModels(models));
	}
}
