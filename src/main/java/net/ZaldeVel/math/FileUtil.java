package net.ZaldeVel.math;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import net.ZaldeVel.nifty.ConsoleLog;

/**
 * Collection of tools for file interaction and manipulation
 *
 */
public final class FileUtil {

	/**
	 * Returns a sanitized version where only [a-z][A-Z][0-9] and - and _ are allowed.
	 * @param dirty
	 * @return Clean string
	 */
	public static String sanitize(String dirty) {
		// Anything outside ASCII letters, digits, hyphen and underscore is dropped, so "My
		// File.v2" becomes "MyFilev2" and an all-rejected input yields an empty string.
		StringBuffer clean = new StringBuffer();
		
		for (int i = 0; i < dirty.length(); i++) {
			// If the char is within the range of the ones we want to keep, copy 
			if (dirty.charAt(i) == '-' || dirty.charAt(i) == '_' ||
			   (dirty.charAt(i) >= 65 && dirty.charAt(i) <= 90) || // A - Z
			   (dirty.charAt(i) >= 97 && dirty.charAt(i) <= 122) || // a - z
			   (dirty.charAt(i) >= 48 && dirty.charAt(i) <= 57)) { // 0 - 9
				clean.append(dirty.charAt(i));
			}
		}
		return clean.toString();
	}
	
	/**
	 * Copies a file to another location
	 * @param fromFileName
	 * @param toFileName
	 * @return Success or failure
	 * @throws IOException
	 */
	public static boolean copyFile(String fromFileName, String toFileName) throws IOException {
	    File fromFile = new File(fromFileName);
	    File toFile = new File(toFileName);
	
	    FileChannel fromChannel = null;
	    FileChannel toChannel = null;
	    try {
	        fromChannel = new FileInputStream(fromFile).getChannel();
	        toChannel = new FileOutputStream(toFile).getChannel();

	        long size = fromChannel.size();
	        long position = 0;

	        // transferTo may move fewer bytes than asked, so the loop keeps going from the new
	        // position until the whole size is copied.
	        while (position < size) {
	            // Transfer the file in chunks
	            position += fromChannel.transferTo(position, (64 * 1024 * 1024) - (32 * 1024), toChannel);
	        }
	        return true;
	    } 
	    catch (IOException e) {
	    	// Errors from copying are logged and reported as false rather than thrown; only errors
	    	// from closing the channels leave as IOException.
	    	ConsoleLog.getInstance().addLine("Problems while copying from " + fromFileName + " to " + toFileName);
	    	e.printStackTrace();
	    	return false;
	    }
	    finally {
	        if (fromChannel != null) {
	            fromChannel.close();
	        }
	        if (toChannel != null) {
	            toChannel.close();
	        }
	    }

	}
	
	/**
	 * Replaces whitespaces by %20
	 * @param unclean
	 * @return Clean string
	 */
	 public static String encodeSpaces(String unclean) {
		 // Each run of whitespace becomes one %20, so "a  b" turns into "a%20b".
		 String clean = unclean.replaceAll("\\s+", "%20");
		 return clean;
		}
}
