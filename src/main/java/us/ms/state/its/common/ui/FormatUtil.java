/*
 * Static text-formatting helpers: mapping null or blank values to a fallback string, padding to a
 * fixed width, formatting numbers with DecimalFormat patterns and joining a Vector into an English
 * list. The numeric overloads box or parse their argument and funnel into decimalFormat(Object,
 * String) or decimalFormat(Object, String, String). Those look up a DecimalFormat for the pattern
 * in the shared static decimalFormats table, creating and caching it on first use, and pad the
 * result to the pattern's length through padString. No code here removes cache entries.
 */
package us.ms.state.its.common.ui;

import java.text.DecimalFormat;
import java.util.Hashtable;
import java.util.Vector;

/**
 * <pre>
 * This is a class of general utilities used by Formatter classes.
 * </pre>
 */

public class FormatUtil  {
  
  /** ***************************************************************** **/
  /** ****************************  MEMBERS  ************************** **/
  /** ***************************************************************** **/
  
  protected static Hashtable decimalFormats = new Hashtable();
  
  /** ***************************************************************** **/
  /** ****************************  METHODS  ************************** **/
  /** ***************************************************************** **/
  
  /**
   * <pre>
   * Constructor for FormatUtil class.
   * </pre>
   */
  public FormatUtil() {
  }
  
  /**
   * Return a string or nullString if the string is blank
   *
   *
   * @param string
   *
   * @param nullString
   */
  public static String nullString(String string, String nullString) {
    // The literal text "null" counts as blank, so null, "" and "null" all return nullString;
    // whitespace such as " " is returned unchanged.
    if (( string != null  ) && (!"null".equals(string)) && ( string.length() != 0 )){
      return string;
    } else
      return nullString;
  }
  
  /** 
   * Convert null Object to empty string
   *
   *
   * @param object
   */ 
  public static String nullString(Object object) {
    String result = "";
    
    if (object == null) {
      return result;
    } else {
      // A non-null object whose toString is empty or "null" also yields the empty string.
      return nullString(object.toString(), result);
    }
  }
  
  /** 
   * Convert null String to empty string
   *
   *
   * @param string 
   */ 
  public static String nullString(String string) {
    return nullString(string, "");
  }
  
  /**
   * Pads on the left with spaces; a string already fieldSize long or longer comes back unchanged,
   * never truncated.
   */
  public static String rightJustify(String singleString, int fieldSize) {
    return padString(singleString, fieldSize, ' ', true);
  }
  
  public static String leftJustify(String singleString, int fieldSize) {
    return padString(singleString, fieldSize, ' ', false);
  }
  
  /**
   * <pre>
   * Formats a number with the given DecimalFormat pattern and right-justifies
   * the result to the length of the pattern.  Formatters are cached per pattern.
   * </pre>
   *
   *
   * @param theObject
   *
   * @param format
   */
  public static synchronized String decimalFormat(Object theObject, String format) {
    if (theObject == null)
       return "";
    
    // The pattern string is the cache key, so each distinct pattern builds one DecimalFormat; an
    // invalid pattern throws from the constructor and nothing is cached.
    DecimalFormat formatter =
       (DecimalFormat) decimalFormats.get(format);
    
    if (formatter == null) {
      formatter = new DecimalFormat(format);
      decimalFormats.put(format,formatter);
    }

    // The width is the pattern's character count: with "#,##0.00" (8 chars), 1234.5 gives
    // "1,234.50" with no padding and 5 gives "    5.00".
    return rightJustify(formatter.format(theObject),format.length());
  }

/**
   * <pre>
   * Formats a number with the given DecimalFormat pattern and justifies
   * the result to the length of the pattern.  Formatters are cached per pattern.
   * </pre>
   *
   *
   * @param theObject
   * @param format
   * @param padType - String: "right" right-justifies, "left" left-justifies;
   * any other value returns an empty string
   *
   */
  public static synchronized String decimalFormat(Object theObject, String format, String padType) {
    if (theObject == null)
       return "";
    
    DecimalFormat formatter =
       (DecimalFormat) decimalFormats.get(format);
    
    if (formatter == null) {
      formatter = new DecimalFormat(format);
      decimalFormats.put(format,formatter);
    }

    // padType is compared case-sensitively, so "Right" falls through to the empty-string branch.
    if ("right".equals(padType))
        return rightJustify(formatter.format(theObject),format.length());
    else if ("left".equals(padType))
        return leftJustify(formatter.format(theObject),format.length());
    else
        return "";
  }


  public static String decimalFormat(int theObject, String format, String padType) {
     return decimalFormat(new Integer(theObject), format, padType);
  }

  public static String decimalFormat(float theObject, String format, String padType) {
     return decimalFormat(new Float(theObject), format, padType);
  }

  public static String decimalFormat(double theObject, String format, String padType) {
     return decimalFormat(new Double(theObject), format, padType);
  }

  public static String decimalFormat(String theObject, String format, String padType) {
    // first build a Double object... 
    if (theObject == null) return "";
    // Only null is screened, so an empty or non-numeric string makes Double.parseDouble throw
    // NumberFormatException to the caller.
    return decimalFormat(Double.parseDouble(theObject),
       format, padType);
  }

//////////////////////////////////
  public static String decimalFormat(int theObject, String format) {
     return decimalFormat(new Integer(theObject), format);
  }

  public static String decimalFormat(float theObject, String format) {
     return decimalFormat(new Float(theObject), format);
  }

  public static String decimalFormat(double theObject, String format) {
     return decimalFormat(new Double(theObject), format);
  }

  public static String decimalFormat(String theObject, String format) {
    // first build a Double object... 
    if (theObject == null) return "";
    return decimalFormat(Double.parseDouble(theObject), format);
  }

  /**
   * <pre>
   * Pad a String obtaining a padded length, pad char, and prepend boolean.
   * @string String to be padded.
   * @padToSize Size to which String should be padded.
   * @padChar Character with which to pad string.
   * @prepend If true, then prepend pad to front of string.  If false, then
     append the pad to the end of the string.
   * </pre>
   */
  public static String padString ( String str, int padToSize,
                            char padChar, boolean prepend) {

    // A null input returns null rather than a padded blank, so rightJustify and leftJustify pass
    // null through.
    if ( str == null )
      return null;

    StringBuffer strBuf = new StringBuffer();
    int size = 0; // start off with an empty size

    if ( str != null )
      size = str.length();
  
    // if prepend first, pad char first
    if ( prepend ) {

      // size counts up from the text's length to padToSize, one pad char per step: "ab" padded to
      // 5 gets three, giving "   ab"; a padToSize at or below the length adds none.
      while (size++ < padToSize)
        strBuf.append(padChar);
    }

    // then append string
    strBuf.append(str);   
   
    // if don't prepend, then add pad and return
    if ( !prepend ) {

      while (size++ < padToSize)
        strBuf.append(padChar);
    }

    // return the resultant string

    return strBuf.toString();
  } 

  /** 
   * Create a delimited string list of a vector of items.
   * e.g. give a vector of strings: Peter, Paul and Mary, it will return:
   *
   * Peter, Paul and Mary
   *
   *
   * @param listItems
   */ 
  public static String commaDelimitedList(Vector listItems) {
    // Both null and an empty Vector return null, not an empty string.
    if ( listItems == null || listItems.size() == 0 ) 
        return null;

    int maxItems = listItems.size();
    Object item = null;
    
    StringBuffer commaList = new StringBuffer();
    
    for (int itemCnt=0; itemCnt < maxItems; itemCnt++) {
        // A null element throws NullPointerException here.
        commaList.append(listItems.elementAt(itemCnt).toString());
    
        // Items before the last two get ", ", the second-to-last gets " and " and the last gets
        // nothing: A,B,C gives "A, B and C", A,B gives "A and B" and A gives "A".
        if (maxItems > 2 && itemCnt < (maxItems - 2)) {
            commaList.append(", ");
        } else if (maxItems > 1 && itemCnt == (maxItems - 2)) { 
            commaList.append(" and ");
        } 
    }

    return commaList.toString();
  }


} // END class FormatUtil
