/*
 * A mesh vertex with a position, texture coordinate, normal and index. Equality and hashing use
 * only the first three, so vertices that differ only in index compare equal.
 */
package net.ZaldeVel.config;

import com.jme3.math.Vector2f;
import com.jme3.math.Vector3f;

public final class Vertex
{
	Vector3f position;
	Vector2f uv;
	Vector3f normal;
	int index;

	protected Vertex() {}
	
	@Override
	public final boolean equals(final Object o)
	{
		if (o == null)
		{
			return false;
		}
		if (getClass() != o.getClass())
		{
			return false;
		}
		final Vertex v = (Vertex) o;
		// A field matches when both sides hold the same reference, including both null, or when
		// equals agrees; a null on only one side fails.
		if (position != v.position && (position == null || !position.equals(v.position)))
		{
			return false;
		}
		if (uv != v.uv && (uv == null || !uv.equals(v.uv)))
		{
			return false;
		}
		if (normal != v.normal && (normal == null || !normal.equals(v.normal)))
		{
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode()
	{
		int hash = 5;
		hash = 53 * hash + (position != null ? position.hashCode() : 0);
		hash = 53 * hash + (uv != null ? uv.hashCode() : 0);
		hash = 53 * hash + (normal != null ? normal.hashCode() : 0);
		return hash;
	}	
}
