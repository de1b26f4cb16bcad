/*
 * Builds one collision plane from an XML element: a Normal child of three comma-separated floats,
 * a Distance child, optional FrictionFactor and CrashSensitivityFactor attributes and an optional
 * ShadowReceiver child. The constructor does all the parsing. A failure in the normal or the
 * distance is logged to the console and clears valid instead of throwing, so callers must check
 * isValid before they use getNormal or getDistance. The two factors default to 1 and
 * shadowReceiver to false when they are absent or cannot be parsed.
 */
package net.ZaldeVel.collision;

import java.util.StringTokenizer;
import java.util.Vector;

import net.ZaldeVel.nifty.ConsoleLog;

import org.jdom2.Attribute;
import org.jdom2.Element;
import org.openmali.FastMath;

public final class ContactSurface
{
	private float [] normal;
	private float distance;
	private float frictionFactor;
	private float crashSensitivityFactor;
	private boolean valid = true;
	private boolean shadowReceiver;
		
	public ContactSurface(Element planeSet)
	{
		Element child = null;
		
		// Normal
		{
			float len;
			child = planeSet.getChild("Normal");
		
			try
			{			
				// parseFloats returns null when the count is not three. A missing Normal child
				// makes child null, and that ends in the catch below.
				normal = parseFloats(child.getValue(), 3);
					
				if (null==normal)
				{
					valid = false;
					ConsoleLog.getInstance().addLine("Normal missing?");
				}
				else  // Normalize the input
				{
					// Scales the normal to unit length. For example, 0,3,4 has length 5 and
					// becomes 0,0.6,0.8. A near-zero vector is rejected instead of being divided.
					len = FastMath.sqrt(normal[0]*normal[0]+normal[1]*normal[1]+normal[2]*normal[2]);
					if (len>1e-6)
					{
						normal[0] /= len;
						normal[1] /= len;
						normal[2] /= len;
					}
					else
					{
						valid = false;
						ConsoleLog.getInstance().addLine("Normal has length 0");						
					}
				}
			} 
			catch (Exception e) 
			{
				ConsoleLog.getInstance().addLine("Problems parsing normals");
				valid = false;
			}
		}
		
		// Distance
		{
			child = planeSet.getChild("Distance");
			try
			{					
				distance = Float.parseFloat(child.getValue());				
			} 
			catch (Exception e) 
			{
				ConsoleLog.getInstance().addLine("Problems parsing distance.");
				valid = false;
			}
		}		
				
		frictionFactor = 1.0f;
		{
			// An absent or non-numeric attribute fails inside the try and keeps the default of
			// 1.0; the same holds for the sensitivity factor below.
			Attribute att = planeSet.getAttribute("FrictionFactor");
			try
			{ 
				frictionFactor = att.getFloatValue();
			}
			catch(Exception e)
			{				 
			}
		}
		
		crashSensitivityFactor = 1.0f;
		{
			Attribute att = planeSet.getAttribute("CrashSensitivityFactor");
			try
			{ 
				crashSensitivityFactor = att.getFloatValue();
			}
			catch(Exception e)
			{				 
			}
		}
		
		shadowReceiver = false;
		{
			child = planeSet.getChild("ShadowReceiver");
			try
			{					
				String val = child.getValue().trim();
				// Only "true" or "1" turns the flag on, in any case and with surrounding spaces
				// ignored. Any other text or a missing child leaves it false.
				if (val.equalsIgnoreCase("true") || val.equalsIgnoreCase("1"))
				{
					shadowReceiver = true;					
				}
			} 
			catch (Exception e) 
			{
			}
		}				
	}
	
	/**
	 * Returns whether the surface was parsed successfully.
	 */
	public final boolean isValid()
	{
		return valid;
	}
	
	/**
	 * Returns a list of floats extracted from an input string. If the number of floats in the string
	 * doesn't match, a null pointer is returned.
	 */
	private static float[] parseFloats(String input, int size)
	{
		// A token that fails to parse ends the loop early, so the count check below rejects the
		// input. For example, "1,x,3" collects one float and returns null for size 3.
		StringTokenizer st = new StringTokenizer(input, ",");
		Vector<Float> temp = new Vector<Float>();
		
		try
		{
	        while (st.hasMoreTokens()) 
	        {
	            temp.add(Float.parseFloat(st.nextToken().trim()));
	        }
		} 
        catch (Exception e) 
        {
        	ConsoleLog.getInstance().addLine("Problems while parsing floats: " + input);
        }
        
        // Empty input gives no tokens, and so null for any positive size.
        if (size != temp.size()) return null;
        
        float [] val = new float[size];
        for (int i=0; i<size; ++i)
        {
        	val[i] = temp.elementAt(i);
        }
        
        return val;
	}
	
	/**
	 * Getter.
	 */
	final public float[] getNormal()
	{
		// Returns the stored array itself, so changes made by the caller alter this surface. It
		// may be null or unnormalized if parsing failed.
		return normal;
	}
	
	/**
	 * Getter.
	 */
	final public float getDistance()
	{
		return distance;
	}
	
	/**
	 * Getter.
	 *  
	 * @return the frictionFactor
	 */
	final public float getFrictionFactor() {
		return frictionFactor;
	}
	
	/**
	 * Getter.
	 */
	final public float getCrashSensitivityFactor()
	{
		return crashSensitivityFactor;
	}
	
	/**
	 * Getter.
	 */
	final public boolean isShadowReceiver()
	{
		return shadowReceiver;
	}
}
