/*
 * Builds one collision triangle from an XML element: it parses three comma-separated "Point"
 * children, takes the cross product of the edges as the normal, and turns that normal to agree
 * with an optional "Normal" child. It then reads optional attributes for thickness, friction,
 * crash sensitivity, alpha and several surface flags. A wrong point count, an unparsable point or
 * a zero-area triangle sets valid to false and returns at once, so fields assigned later keep Java
 * defaults (friction 0, normal possibly null). Callers should check isValid before using the
 * geometry.
 */
package net.ZaldeVel.collision;

import java.util.List;
import java.util.StringTokenizer;

import net.ZaldeVel.hud2.MainApp;
import net.ZaldeVel.nifty.ConsoleLog;

import org.jdom2.Attribute;
import org.jdom2.Element;
import org.openmali.FastMath;
import org.openmali.vecmath2.Point3f;
import org.openmali.vecmath2.Vector3f;

// Internally represented using the right-hand rule but 
// externally accepts normals that point out from the surface
public final class CollisionTriangle
{
	private Point3f vertexA;
	private Point3f vertexB;
	private Point3f vertexC;
	/**
	 * Fourth corner of the parallelogram spanned from A by B and C, that is B + C - A; set only
	 * for double-sided triangles and null otherwise.
	 */
	private Point3f mirroredVertex;
	private Vector3f normal;
	private boolean doubleSided;
	/**
	 * Holds the cross-product length first, then 0.01 times its square root, unless a Thickness
	 * attribute overrides it.
	 */
	private float thickness;
	private float frictionFactor;
	private float crashSensitivityFactor;
	private boolean ceiling;
	private boolean water;
	private float alpha;
	/**
	 * Starts true and is cleared by whichever check in the constructor fails first.
	 */
	private boolean valid = true;
	private boolean shadowReceiver;
	private boolean ground;
	private boolean makeCrashObject;
	private boolean vrBackground;

	public CollisionTriangle(Element element, boolean doubleSided)
	{
		this.doubleSided = doubleSided;
		List points = element.getChildren("Point");
		if (points.size() != 3)
		{
		    // Any count other than exactly three Point children rejects the triangle before any
		    // vertex is read.
		    ConsoleLog.getInstance().addLine("Number of points");
			valid = false;
			return;
		}
		
		vertexA = parsePoint((Element) points.get(0));
		vertexB = parsePoint((Element) points.get(1));
		vertexC = parsePoint((Element) points.get(2));
		// parsePoint returns null for unparsable text, so one bad point invalidates the whole
		// triangle.
		if (vertexA == null || vertexB == null || vertexC == null)
		{
            ConsoleLog.getInstance().addLine("a,b,c == null");
			valid = false;
			return;
		}

		// Area normal
		normal = new Vector3f
		(
				(vertexB.getY() - vertexA.getY()) * (vertexC.getZ() - vertexA.getZ()) - (vertexB.getZ() - vertexA.getZ()) * (vertexC.getY() - vertexA.getY()), 	// xs
				(vertexB.getZ() - vertexA.getZ()) * (vertexC.getX() - vertexA.getX()) - (vertexB.getX() - vertexA.getX()) * (vertexC.getZ() - vertexA.getZ()), 	// ys
				(vertexB.getX() - vertexA.getX()) * (vertexC.getY() - vertexA.getY()) - (vertexB.getY() - vertexA.getY()) * (vertexC.getX() - vertexA.getX())	// zs
		);

		// The cross product's length is twice the area: A=(0,0,0), B=(1,0,0), C=(0,1,0) gives
		// (0,0,1), length 1, area 0.5.
		thickness = normal.length();	// ~ 2*Area!
		// Collinear or coincident vertices give length 0; returning here keeps normalize from
		// dividing by zero.
		if (thickness <= 0)
		{
			valid = false;
			return;
		}
		normal.normalize();
		// The Normal child is optional and only the sign of its dot product with the computed
		// normal is used, so its length does not matter.
		Point3f pt = parsePoint(element.getChild("Normal"));
		if (pt != null)
		{
			// A negative dot product means the winding-derived normal points away from the given
			// one, so it is flipped to match the outward normal.
			if (normal.getX() * pt.getX() + normal.getY() * pt.getY() + normal.getZ() * pt.getZ() < 0)		// direction of the given normal?
				normal.negate();
		}
		// Default thickness grows with the square root of twice the area: a cross-product length
		// of 100 gives 0.01 * 10 = 0.1.
		thickness = 0.01f * FastMath.sqrt(thickness);

		Attribute attr = element.getAttribute("Thickness");
		// getAttribute returns null when the attribute is absent, and the resulting exception, or
		// a conversion error for a bad number, is swallowed so the default stays.
		try
		{
			thickness = attr.getFloatValue();
		}
		catch(Exception e)
		{
		}
		frictionFactor = 1;
		attr = element.getAttribute("FrictionFactor");
		try
		{
			frictionFactor = attr.getFloatValue();
		}
		catch(Exception e)
		{
		}
		crashSensitivityFactor = 1;
		attr = element.getAttribute("CrashSensitivityFactor");
		try
		{
			crashSensitivityFactor = attr.getFloatValue();
		}
		catch(Exception e)
		{
		}
		ceiling = false;
		attr = element.getAttribute("CeilingType");
		try
		{
			String f = attr.getValue();
			f = f.trim();
			// Ceiling and water flags accept true, yes or 1, case-insensitively after trimming;
			// anything else leaves them false.
			if (f.equalsIgnoreCase("true") || f.equalsIgnoreCase("yes") || f.equalsIgnoreCase("1"))
			{
				ceiling = true;
			}
		}
		catch(Exception e)
		{
		}
		water = false;
		attr = element.getAttribute("WaterType");
		try
		{
			String f = attr.getValue();
			f = f.trim();
			if (f.equalsIgnoreCase("true") || f.equalsIgnoreCase("yes") || f.equalsIgnoreCase("1"))
			{
				water = true;
			}
		}
		catch(Exception e)
		{
		}
		// This flag defaults to true and only false, no or 0 turn it off.
		makeCrashObject = true;
		attr = element.getAttribute("MakeCrashObject");
		try
		{
			String f = attr.getValue();
			f = f.trim();
			if (f.equalsIgnoreCase("false") || f.equalsIgnoreCase("no") || f.equalsIgnoreCase("0"))
			{
				makeCrashObject = false;
			}
		}
		catch(Exception e)
		{
		}
		alpha = 1;
		attr = element.getAttribute("Alpha");
		try
		{
			alpha = attr.getFloatValue();
		}
		catch(Exception e)
		{
		}
		
		// For double-sided only, otherwise: 'null'
		mirroredVertex = null;
		if (doubleSided)
		{
			// For the example triangle above, B + C - A gives (1,1,0).
			mirroredVertex = new Point3f(vertexB.getX() + vertexC.getX() - vertexA.getX(), vertexB.getY() + vertexC.getY() - vertexA.getY(), vertexB.getZ() + vertexC.getZ() - vertexA.getZ());
		}
		shadowReceiver = false;
		attr = element.getAttribute("ShadowReceiver");
		try
		{
			String f = attr.getValue();
			f = f.trim();
			// ShadowReceiver and GroundType accept only true or 1; yes is not recognised here.
			if (f.equalsIgnoreCase("true") || f.equalsIgnoreCase("1"))
			{
				shadowReceiver = true;
			}
		}
		catch(Exception e)
		{
		}
		ground = false;
		attr = element.getAttribute("GroundType");
		try
		{
			String f = attr.getValue();
			f = f.trim();
			if (f.equalsIgnoreCase("true") || f.equalsIgnoreCase("1"))
			{
				ground = true;
			}
		}
		catch(Exception e)
		{
		}
		vrBackground = false;
		// VrBackground is read only in VR mode; otherwise it stays false
		// whatever the file says.
		if (MainApp.getUtilities().isVrMode())
		{
			attr = element.getAttribute("VrBackground");
			try
			{
				String f = attr.getValue();
				f = f.trim();
				if (f.equalsIgnoreCase("true") || f.equalsIgnoreCase("1"))
				{
					vrBackground = true;
				}
			}
			catch(Exception e)
			{
			}
		}
	}

	/**
	 * A null element yields null, so an absent optional child such as Normal is not treated as an
	 * error.
	 */
	private Point3f parsePoint(Element source)
	{
		if (source == null)
			return null;
		return parsePoint(source.getValue());
	}

	private static Point3f parsePoint(String source)
	{
		// "1, 2.5, -3" gives (1, 2.5, -3); fewer than three tokens or a non-number throws, is
		// logged and yields null, and tokens after the third are ignored.
		StringTokenizer st = new StringTokenizer(source, ",");
		Point3f pt = new Point3f();
		try
		{
			for (int xsi = 0; xsi < 3; xsi++)
			{
				pt.setValue(xsi, Float.parseFloat(st.nextToken().trim()));
			}
		}
		catch(Exception e)
		{
			ConsoleLog.getInstance().addLine("Problems while parsing floats: " + source);
			return null;
		}
		return pt;
	}

	/**
	 * The getters return the internal objects, so changing a returned point or normal changes this
	 * triangle.
	 */
	public final Point3f getVertexA()
	{
		return vertexA;
	}
	public final Point3f getVertexB()
	{
		return vertexB;
	}
	public final Point3f getVertexC()
	{
		return vertexC;
	}
	public final Vector3f getNormal()
	{
		return normal;
	}
	public final boolean isDoubleSided()
	{
		return doubleSided;
	}
	public final float getThickness()
	{
		return thickness;
	}
	public final float getFrictionFactor()
	{
		return frictionFactor;
	}
	public final float getCrashSensitivityFactor()
	{
		return crashSensitivityFactor;
	}
	public final boolean isValid()
	{
		return valid;
	}
	public final float getAlpha()
	{
		return alpha;
	}
	public final boolean isCeiling()
	{
		return ceiling;
	}
	public final boolean isShadowReceiver()
	{
		return shadowReceiver;
	}
	public final boolean isGround()
	{
		return ground;
	}
	public final boolean isVrBackground()
	{
		return vrBackground;
	}
	public final boolean isMakeCrashObject()
	{
		return makeCrashObject;
	}
	public final boolean isWater()
	{
		return water;
	}
}
