/*
 * Holds the core message table as a ListResourceBundle: getContents hands back the static contents
 * array of key and pattern pairs, and each public constant holds one key. ConfigManager and
 * ConfigUtil pass these constants to ConfigManager.getKeyAndString or getString, which fill the
 * {0}, {1}, {2} placeholders through MessageFormat. Inside a pattern, a doubled single quote such
 * as "Can''t" formats to one apostrophe. Each constant's value equals its own name and must match
 * its key in contents, or the lookup throws MissingResourceException.
 */
package us.ms.state.its.common.config;

import java.util.ListResourceBundle;

/**
 * This is the list of core messages. Message keys begin with the
 * identifier "ITS_" and are in the format "ITS_000_000_0000": a facility
 * code, a module number within that facility, and a serial number within
 * that module.
 *
 */

public class LocalStrings extends ListResourceBundle {

	private static final String COPYRIGHT =
		"Copyright (c) 2001 Example Agency.";

	// message keys are public so other classes can refer to them.
	
	public static final String ITS_002_014_0002 = "ITS_002_014_0002";
	public static final String ITS_002_014_0003 = "ITS_002_014_0003";
	public static final String ITS_002_014_0004 = "ITS_002_014_0004";
	public static final String ITS_002_014_0005 = "ITS_002_014_0005";
	public static final String ITS_002_014_0006 = "ITS_002_014_0006";
	/**
	 * Used by getKeyAndString to join a key with its resolved value. For example, key "port" with
	 * value "80" formats to "port:80". Every message routed through getKeyAndString is prefixed
	 * this way.
	 */
	public static final String ITS_002_014_0007 = "ITS_002_014_0007";
	/**
	 * Raised by ConfigManager.getManager when ResourceBundle cannot load a bundle. Here {0}
	 * receives package, bundle name, underscore and locale, such as "a.b.LocalStrings_en_US".
	 */
	public static final String ITS_002_014_0008 = "ITS_002_014_0008";
	/**
	 * ConfigManager.getString raises this when a trimmed value is exactly "_required", which marks
	 * a value that was never filled in.
	 */
	public static final String ITS_002_014_0009 = "ITS_002_014_0009";
	public static final String ITS_002_014_0019 = "ITS_002_014_0019";
	public static final String ITS_002_014_0037 = "ITS_002_014_0037";
	public static final String ITS_002_014_0038 = "ITS_002_014_0038";
	public static final String ITS_002_014_0065 = "ITS_002_014_0065";
	public static final String ITS_002_014_0066 = "ITS_002_014_0066";
	public static final String ITS_002_014_0067 = "ITS_002_014_0067";

	/**
	 * Used by ConfigUtil.processList when tokenizing throws IOException. The pipes around {0} make
	 * leading or trailing whitespace in the raw list visible.
	 */
	public static final String ITS_002_014_0071 = "ITS_002_014_0071";

	public static final String ITS_002_014_0093 = "ITS_002_014_0093";
	public static final String ITS_002_014_0094 = "ITS_002_014_0094";

    public static final String ITS_002_014_0095 = "ITS_002_014_0095";
    
	public static final String ITS_002_014_0101 = "ITS_002_014_0101";
	public static final String ITS_002_014_0104 = "ITS_002_014_0104";
	public static final String ITS_002_014_0105 = "ITS_002_014_0105";
	public static final String ITS_002_014_0106 = "ITS_002_014_0106";

	// ConfigManager messages
	public static final String ITS_002_014_0107 = "ITS_002_014_0107";

	/** The contents. */
	static final Object [][] contents = {

	    {ITS_002_014_0002, "Can''t find resource for bundle={0}, key={1}"},
	    {ITS_002_014_0003, "Integer resource not properly defined for bundle={0}, key={1}"},
	    {ITS_002_014_0004, "List resource not properly defined for bundle={0}, key={1}"},
	    {ITS_002_014_0005, "Boolean resource not properly defined for bundle={0}, key={1}"},
	    {ITS_002_014_0006, "MessageFormat resource illegal argument for bundle={0}, key={1}, value/args={2}"},
	    {ITS_002_014_0007, "{0}:{1}"},
	    {ITS_002_014_0008, "Can''t load resource bundle={0}"},
	    {ITS_002_014_0009, "Resource message set to \"_required\", bundle={0}, key={1}"},

		{ITS_002_014_0019, "[ Request Parameters:"},
		
	    {ITS_002_014_0037, "String to be encrypted ({0}) does not represent a number"},
	    {ITS_002_014_0038,  "String to be decrypted ({0}) does not represent a number"},
  	
		{ITS_002_014_0065, "ClassNotFound in getResourceAsStream."},
	    {ITS_002_014_0066, "ResourceContentReader Error reading the file: "},
	    {ITS_002_014_0067, "Couldn''t get resource based on filename passed in: {0}"},

		{ITS_002_014_0071,  "The string is not properly formatted as a list, values string=|{0}|"},

	    {ITS_002_014_0093, "Invalid date/time format {0}"},
	    {ITS_002_014_0094, "Date Range vector is missing a beginning or ending date"},

	    {ITS_002_014_0095, "Unable to decrypt value - looking for |{0}| in column {1}: not found - check crypto graph."},

		{ITS_002_014_0101, " {0} {1} {2} "},
		{ITS_002_014_0104, "Method passed null or empty argument(s)"},
		{ITS_002_014_0105, "{0} :file does not exist"},
		{ITS_002_014_0106, "Error reading file: {0}"},

		// ConfigManager messages
		{ITS_002_014_0107, "Required configuration property named {0} was not specified"},

	{"ITS_LAST","ITS_LAST"} };

	/**
	 * Get the contents array.
	 *
	 * @return the contents array.
	 */
	public Object [][] getContents() {
		// Returns the shared static array itself, not a copy, so anything written into it changes
		// the table for every instance.
		return contents;
	}
}
