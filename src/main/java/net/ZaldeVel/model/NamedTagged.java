package net.ZaldeVel.model;

import java.util.Vector;

// Common name and tag handling for model metadata
public class NamedTagged {
	public String name;
	protected String[] tags; // these can be retrieved through hasTag calls

	// Updates the list of tags for the part
	protected final void setTags(Vector vTags) {
		// vTags must hold only Strings; each one is trimmed before it is stored.
		this.tags = new String[vTags.size()];

		for (int index = 0; index < vTags.size(); index++)
			this.tags[index] = ((String) vTags.get(index)).trim();
	}

	// Checks whether the part has the passed tag assigned to it
	public final boolean hasTag(String tag) {
		// hasTag throws a NullPointerException if setTags has not run first.
		for (int index = 0; index < this.tags.length; index++)
			if (this.tags[index].equalsIgnoreCase(tag))
				return true;

		return false;
	}

	// Adds additional tags to a part
	protected final void addTags(String[] tags) {
		if (tags == null)
			return;

		Vector currentTags = new Vector();

		for (int i = 0; i < this.tags.length; i++)
			currentTags.add(this.tags[i]);
		
		// The duplicate check is case-sensitive and the new tags are not trimmed, unlike the ones
		// given to setTags.
		for (int i = 0; i < tags.length; i++)
			if (!currentTags.contains(tags[i]))
				currentTags.add(tags[i]);

		this.tags = new String[currentTags.size()];

		for (int i = 0; i < currentTags.size(); i++)
			this.tags[i] = (String) currentTags.get(i);
	}
}
