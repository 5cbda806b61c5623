package us.ms.state.its.common.validation;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.oro.text.regex.MalformedPatternException;
import org.apache.oro.text.regex.Pattern;
import org.apache.oro.text.regex.PatternCompiler;
import org.apache.oro.text.regex.PatternMatcher;
import org.apache.oro.text.regex.Perl5Compiler;
import org.apache.oro.text.regex.Perl5Matcher;
import org.apache.oro.text.regex.StringSubstitution;
import org.apache.oro.text.regex.Substitution;
import org.apache.oro.text.regex.Util;

import us.ms.state.its.common.struts.HtmlSelectOption;

/**
*RegEx Validator
*<br>Static helpers for regular expression matching, string padding and date, year and list validation.
*/

public class RegExValidator{

/**
*<P>Trim A String To The Specified Length<br>
*String trimed = regExValidator.trimToLength (str, 80 );
*
*@param src the String to be trimmed
* @param maxLength the maximum length
*@return String
*
**/
  public static String trimToLength( String src, int maxLength){

    // A null src throws NullPointerException. For example "abcdef" with 4 gives "abcd".
    if( src.length() > maxLength ){
       src = src.substring ( 0 , maxLength);
      }
    return src;
  }
/**
* useful method that will pad a string with spaces on the right side to
* a passed target length
*
* String paddedString = padString("dd",64);
*
* @param src the String to be padded
* @param maxLength the target length
* @return String src padded to fill the maxLength
*/
  public static String padString( String src, int maxLength){
    // For example padString("dd",5) gives "dd" plus three spaces. A src already at or over
    // maxLength is returned unchanged.
    String pad = "";
    if( src.length() < maxLength ){
       int numSpaces = maxLength - src.length();
       for( int i = 0; i < numSpaces; i++)
           pad += " ";
		   src += pad;
           return src;
    }
    return src;
   }
/**
 * Checks a date string passed as str in the MM/DD/YYYY format.
 * @return boolean
 * <br>returns true if str is not a valid date, lies in the future or more than 110 years back
 * <br>returns false otherwise
 * @param str is of type String
*/

  public static boolean validDate( String str ){
        // This returns true on a bad date, despite its name. Lenient parsing is off, so
        // "02/30/2020" fails instead of rolling into March. SimpleDateFormat is created on each
        // call because it is not thread-safe.
        boolean retVal = false;
        //set the format to use as a constructor argument
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
        //reject dates that only a lenient parse would accept
        format.setLenient(false);
        try{
          //parse the passed date string using the above format
          Date d = format.parse(str);
          Calendar c1 = Calendar.getInstance();
          Calendar c2 = Calendar.getInstance();
          c2.setTime(d);
          int cal1Year = c2.get(Calendar.YEAR);
          int cal2Year = c1.get(Calendar.YEAR);
          retVal = false;
          // The age check compares years only. Today's year minus 111 is rejected whatever the
          // month and day.
          if ( (cal2Year - cal1Year) > 110)
            retVal = true;
          // c1 is the current instant, so today's date parsed at midnight is not after it and is
          // accepted.
          if (c2.after(c1)) {
            retVal = true;
		  }
        } catch(ParseException pe) {
          retVal = true;
        }
		catch (java.lang.NullPointerException nfe){

		}
    return  retVal;
  }
  /**
   * Returns true for a year after the current year, for one more than 110 years back, or for a
   * non-numeric year. A null year gives NumberFormatException from parseInt, so it returns true.
   */
  public static boolean notValidYearLess(String year){
        boolean retVal = false;
        try{
          //parse the passed year string
          int myYear = Integer.parseInt( year);
          Calendar c1 = Calendar.getInstance();
          int cal2Year = c1.get(Calendar.YEAR);
          retVal = false;
          if ( (cal2Year - myYear) > 110)
            retVal = true;
          if ( (cal2Year - myYear) < 0)
            retVal = true;
        }
		catch (java.lang.NullPointerException nfe){

        }catch(NumberFormatException nfe){
            retVal = true;
        }

    return  retVal;
  }
  public static int currentYear(){
    int currentYear = 0;
    try{
	          Calendar c1 = Calendar.getInstance();
			   currentYear = c1.get(Calendar.YEAR);
	}
		catch (java.lang.NullPointerException nfe){

	   }catch(NumberFormatException nfe){

	}
  return currentYear;
  }

  public static int currentMonth(){
    int currentMonth = 0;
	try{
		  Calendar c1 = Calendar.getInstance();
           currentMonth = c1.get(Calendar.MONTH);
		   // Calendar.MONTH counts from zero, so January is 0. Adding one gives 1 to 12.
		   currentMonth++;
	 }
		catch (java.lang.NullPointerException nfe){

	   }catch(NumberFormatException nfe){

	}
  return currentMonth;
  }

  public static int currentDay(){
    int currentDay = 0;
	try{
	        Calendar c1 = Calendar.getInstance();
            currentDay = c1.get(Calendar.DAY_OF_MONTH);
		}
		catch (java.lang.NullPointerException nfe){

	   }catch(NumberFormatException nfe){

	}
  return currentDay;
  }


public static String currentDate(){
    String currentDate =  "";
	int currentYear = 0;
	int myMonth;
	int myDay;
	try{
	  Calendar c1 = Calendar.getInstance();
	  currentYear = c1.get(Calendar.YEAR);
	  myMonth = c1.get(Calendar.MONTH);
	  myDay = c1.get(Calendar.DAY_OF_MONTH);
	  myMonth++;
// No zero padding is added. For example March 5, 2024 becomes "3/5/2024", not "03/05/2024".
currentDate = myMonth + "/" + myDay + "/" + currentYear;
	}
		catch (java.lang.NullPointerException nfe){

	   }catch(NumberFormatException nfe){

	   }
	   return currentDate;
   }

  /**
   * Because of the "> 0" check, any year before the current year is rejected, so only the current
   * or a later year passes.
   */
  public static boolean notValidYearMore(String year){
        boolean retVal = false;
        try{
          //parse the passed year string
          int myYear = Integer.parseInt( year );
          Calendar c1 = Calendar.getInstance();
          int cal2Year = c1.get(Calendar.YEAR);
          retVal = false;
          if ( (cal2Year - myYear) > 110)
                retVal = true;
          if ( (cal2Year - myYear) > 0)
                retVal = true;
           }catch (java.lang.NullPointerException nfe){

        }catch(NumberFormatException nfe){
                retVal = true;
        }
     return  retVal;
  }

  /**
   * Same as validDate. It returns true when str is unparseable, in the future, or more than 110
   * calendar years back. A null str returns false.
   */
  public static boolean notValidDate( String str ){
        boolean retVal = false;
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy");
        format.setLenient(false);
        try{
          Date d = format.parse(str);
          Calendar c1 = Calendar.getInstance();
          Calendar c2 = Calendar.getInstance();
          c2.setTime(d);
          int cal1Year = c2.get(Calendar.YEAR);
          int cal2Year = c1.get(Calendar.YEAR);
          retVal = false;
          if ( (cal2Year - cal1Year) > 110)
            retVal = true;
          if (c2.after(c1)) {
            retVal = true;
          }
        } catch (ParseException pe){
               retVal = true;
        }
		catch (java.lang.NullPointerException nfe){
        }
    return  retVal;
  }

  /**
   * regExMethod must be exactly "contains" or "matches". Any other value returns false. "matches"
   * needs the whole string to match, and "contains" needs any substring. The pattern is compiled
   * again on every call.
   */
  public static boolean regEx( String str, String exp, String regExMethod ){
    boolean found = false;
    Pattern pattern = null;
    PatternCompiler compiler = new Perl5Compiler();
    PatternMatcher matcher = new Perl5Matcher();
    try {
         pattern = compiler.compile( exp );
    } catch (MalformedPatternException e) {
           System.err.println("Bad pattern.");
           System.err.println(e.getMessage());
    }
    //Method Contains
    if ( regExMethod.compareTo("contains") == 0 ) {
         if ( matcher.contains( str, pattern))
           {
            // This result is not used. The boolean from contains or matches already decides the
            // return value.
            matcher.getMatch();
            found = true;
            }
         else
            found = false;
    }
    //Matches
    if ( regExMethod.compareTo("matches") == 0 ) {
         if ( matcher.matches( str, pattern))
            {
             matcher.getMatch();
             found = true;
             }
          else
             found = false;
    }
    return found;
  }

  public static boolean notValidMonth( String month ){
    boolean retVal = false;
    try{
      //parse the passed month string
      int myMonth = Integer.parseInt( month );
	  // Accepts 1 to 12. Leading zeros such as "07" parse and pass. A null month gives
	  // NumberFormatException and returns true.
	  if ( myMonth <1 || myMonth > 12 ){
      retVal = true;
	  }
    }
  catch(NumberFormatException nfe){
      retVal = true;
  }
    return  retVal;
  }

public static boolean notValidYear( String year ){
      boolean retVal = false;
      try{
        //parse the passed year string
        int myYear = Integer.parseInt( year);
        Calendar c1 = Calendar.getInstance();
        int cal2Year = c1.get(Calendar.YEAR);
        retVal = false;
        if ( (cal2Year - myYear) > 110)
                retVal = true;
        if ( (cal2Year - myYear) < 0)
                retVal = true;
        }catch (java.lang.NullPointerException nfe){

    }catch(NumberFormatException nfe){
            retVal = true;
    }
    return  retVal;
}


/**
 * Compares the map's values, not its keys, with value. Every value is cast to String, so a
 * non-String value throws ClassCastException.
 */
public static boolean notValidList( String value, Map myMap){
boolean notListed = true;
Set mySet = myMap.entrySet();
Iterator iter = mySet.iterator();
while(iter.hasNext()) {
   Map.Entry entry = (Map.Entry)iter.next();
   String myKey = (String)entry.getKey();
   String myValue = (String)entry.getValue();
   // A null entry value throws NullPointerException here, but a null value argument is only
   // reached when the map is not empty.
   if ( myValue.compareTo( value ) == 0 )
        {
         notListed = false;
        }
}
return notListed;
}


public static boolean notValidListItem( String item,
                                        ArrayList myArrayList,
                                        String requiredOrOptional
                                       ){
boolean notListed = true;
//clone locally so the caller's list is not changed by the added NA option
ArrayList optionList = (ArrayList) myArrayList.clone( );
// When optional, the "NA" id also counts as listed, so a form can leave the field unselected.
if ( "optional".equals ( requiredOrOptional ) ){
     optionList.add( new HtmlSelectOption( "NA", "Select From List") );
}
HtmlSelectOption myOption;
Iterator myit = optionList.iterator( );
while( myit.hasNext( ) ){
       myOption = (HtmlSelectOption)myit.next( );
        if ( item.equals( myOption.getId( ) ) ) {
             notListed = false;
        }
}
// Clears only the local shallow copy. The caller's list and its option objects are left as they
// were.
optionList.clear( );
return notListed;
}

  public static String substitute(String input,String expression, String mySub )  {
    PatternCompiler compiler = new Perl5Compiler();
    PatternMatcher matcher = new Perl5Matcher();
    Pattern pattern = null;
    String retVal="";
    Substitution sub = new StringSubstitution(mySub);
    try {
      // Matching ignores case. A bad pattern prints to stderr and returns an empty string, not the
      // input.
      pattern = compiler.compile( expression, Perl5Compiler.CASE_INSENSITIVE_MASK );
    } catch ( MalformedPatternException e ) {
      System.err.println("Bad pattern.");
      System.err.println(e.getMessage());
      return "";
    }
    // A limit of -1 means every match is replaced, not just the first.
    retVal = Util.substitute( matcher, pattern, sub, input, -1 );
     return  retVal;
  }

}
