/*
 * Supplies the logging subsystem's message texts as a ListResourceBundle: each row of contents
 * pairs a key with its text, and {0} marks where a resource bundle name is substituted. The keys
 * are the constants' string values, and three of those read ITS002 rather than ITS_002, so lookups
 * must go through the constants rather than a typed name. LoggingMonitor passes ITS_002_012_0002
 * to ConfigManager.getKeyAndString when initialization fails.
 */
package us.ms.state.its.common.logging;

import java.util.ListResourceBundle;

/** This class, LocalStrings, implements a resource bundle by extending
the ListResourceBundle class in the java i18n package, and imbedding an
array that conforms to the structure required by the
the ListResourceBundle class.

*/
public class LocalStrings extends ListResourceBundle
{
  // RESOURCE KEYS
	static private final String  COPYRIGHT =
    "Copyright (c) 2001 Example Co.";

  /** ID: ITS_002_012_0002<br>
  TEXT: A LoggingMonitor could not be created due to an exception thrown during instantiation.<br> */
  public static final String ITS_002_012_0002 = "ITS_002_012_0002";

  /** ID: ITS_002_012_0003<br>
  TEXT: The logging subsystem could not initialize because it is missing one or more required configuration properties.<br> */
  public static final String ITS_002_012_0003 = "ITS002_012_0003";

  /** ID: ITS_002_012_0009<br>
  TEXT: Exception occurred while monitoring updates to configuration files for resourceBundleName={0}<br> */
  public static final String ITS_002_012_0009 = "ITS002_012_0009";

  /** ID: ITS_002_012_0011<br>
  TEXT: The monitoring of configuration parameters for logging was interrupted for resourceBundleName={0}<br> */
  public static final String ITS_002_012_0011 = "ITS002_012_0011";


/* END OF RESOURCE KEY LIST */

/* START OF CONTENTS[][] ARRAY */

  static final Object[][] contents =
  {
     {ITS_002_012_0002, "A LoggingMonitor could not be created due to an exception thrown during instantiation."},
     {ITS_002_012_0003, "The logging subsystem could not initialize because it is missing one or more required configuration properties."},
     {ITS_002_012_0009, "Exception occurred while monitoring updates to configuration files for resourceBundleName={0}"},
     {ITS_002_012_0011, "The monitoring of configuration parameters for logging was interrupted for resourceBundleName={0}"},

     {"ITS_LAST", "ITS_LAST"}
  };

  // METHODS
  public Object[][] getContents()
  {
      // Returns the shared static array itself rather than a copy; the trailing ITS_LAST row is an
      // ordinary key whose text equals its key.
      return contents;
  }

}
